/*
 * Stand-in for OkGo 3's PostRequest (see com.lzy.okgo.OkGo): headers and params, sent as a form or,
 * when a file is among them or isMultipart(true) was asked, as multipart/form-data; the result goes
 * to the callback on the main thread.
 */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.cylero.zhyq.app.common.AppModule;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class PostRequest<T> {
    private final String url;
    private final Request.Builder builder = new Request.Builder();
    private final List<Object[]> params = new ArrayList<>();
    private boolean multipart;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> headers(String key, String value) {
        builder.header(key, value);
        return this;
    }

    public PostRequest<T> isMultipart(boolean multipart) {
        this.multipart = multipart;
        return this;
    }

    public PostRequest<T> params(String key, String value) {
        params.add(new Object[]{key, value});
        return this;
    }

    public PostRequest<T> params(String key, File file, String fileName) {
        params.add(new Object[]{key, file, fileName});
        multipart = true;
        return this;
    }

    /**
     * As in GetRequest here, only onSuccess or onError is called, never OkGo's onStart, onFinish
     * or uploadProgress.
     */
    public void execute(final AbsCallback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        callback.setHandler(main);
        AppModule.getOkHttpClient().newCall(builder.url(url).post(body()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(main, callback, new Response<T>(-1, null, e), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try {
                    T body = callback.convertResponse(raw);
                    deliver(main, callback, new Response<T>(raw.code(), body, null), raw.isSuccessful());
                } catch (Throwable e) {
                    deliver(main, callback, new Response<T>(raw.code(), null, e), false);
                } finally {
                    raw.close();
                }
            }
        });
    }

    private RequestBody body() {
        if (!multipart) {
            FormBody.Builder form = new FormBody.Builder();
            for (Object[] p : params) {
                form.add((String) p[0], (String) p[1]);
            }
            return form.build();
        }
        final String boundary = UUID.randomUUID().toString();
        // This hand-written body reports no content length, so OkHttp sends it chunked, unlike the
        // MultipartBody that OkGo builds, whose length is known before sending.
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("multipart/form-data; boundary=" + boundary);
            }

            /** Written by hand: OkHttp 3's part headers refuse a file name that is not ASCII. */
            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                for (Object[] p : params) {
                    String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + p[0] + "\"";
                    if (p[1] instanceof File) {
                        // Every file part is typed application/octet-stream, where OkGo guesses
                        // the part's type from the file name.
                        head += "; filename=\"" + p[2] + "\"\r\nContent-Type: application/octet-stream";
                    }
                    sink.write((head + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                    if (p[1] instanceof File) {
                        try (Source file = Okio.source((File) p[1])) {
                            sink.writeAll(file);
                        }
                    } else {
                        sink.write(((String) p[1]).getBytes(StandardCharsets.UTF_8));
                    }
                    sink.write("\r\n".getBytes(StandardCharsets.UTF_8));
                }
                sink.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
            }
        };
    }

    private static <T> void deliver(Handler main, final AbsCallback<T> callback, final Response<T> response, final boolean ok) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
