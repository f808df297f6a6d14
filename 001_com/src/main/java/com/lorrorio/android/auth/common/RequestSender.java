/*
 * Sends one form POST per call. It tells the callback the request is starting, then queues an
 * ApiRequest on the Volley queue that VolleyManager returns for this context.
 */
package com.lorrorio.android.auth.common;

import android.content.Context;

import java.util.Map;

public class RequestSender {

    private Context context;

    public RequestSender(Context context) {
        this.context = context;
    }

    public void send(String url, Map<String, String> params, ResponseCallback callback) {
        if (null != callback) {
            // onStart runs synchronously on the caller's thread, before the request is queued.
            callback.onStart();
        }
        VolleyManager.getInstance().getRequestQueue(this.context).add(new ApiRequest(url, params, callback));
    }
}
