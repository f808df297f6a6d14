package com.cylero.zhyq.app.common;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The OkHttp client of every Retrofit service: common headers and userType through
 * HttpInterceptor, and the server address setting.
 */
public class AppModule {
    private static OkHttpClient sClient;

    public static synchronized OkHttpClient getOkHttpClient() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(new ServerInterceptor())
                    .addInterceptor(new HttpInterceptor())
                    .build();
        }
        return sClient;
    }

    /**
     * Where the system property zhyq.server (e.g. "http://127.0.0.1:5555") is set, sends every
     * request to that scheme, host and port, same path; unset, the request's own address stands.
     */
    private static class ServerInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String server = System.getProperty("zhyq.server");
            if (server != null && !server.isEmpty()) {
                HttpUrl target = HttpUrl.parse(server);
                HttpUrl url = request.url().newBuilder()
                        .scheme(target.scheme())
                        .host(target.host())
                        .port(target.port())
                        .build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        }
    }
}
