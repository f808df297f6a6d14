/* Stand-in for OkGo 3's AbsCallback (see com.lzy.okgo.OkGo). */
package com.lzy.okgo.callback;

import android.os.Handler;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

public abstract class AbsCallback<T> {
    private Handler handler;

    /** Turns the HTTP response into the body; runs off the main thread. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void downloadProgress(Progress progress) {
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /** Reports download progress on the main thread. */
    protected void postProgress(final Progress progress) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(progress);
            }
        });
    }
}
