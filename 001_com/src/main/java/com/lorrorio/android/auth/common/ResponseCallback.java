/*
 * Joins Volley's success and error listeners with an onStart hook, which RequestSender calls
 * before queuing.
 */
package com.lorrorio.android.auth.common;

import com.android.volley.Response;

public interface ResponseCallback<T> extends Response.ErrorListener, Response.Listener<T> {
    void onStart();
}
