/*
 * Turns a raw Volley outcome into two events. A reply with a top-level data object goes to onData
 * with only that object. Network errors, a missing data key and a data value that is not an object
 * all go to onError with the same fixed message.
 */
package com.lorrorio.android.auth.common;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ResponseHandler implements ResponseCallback {

    public abstract void onError(String message);

    public abstract void onData(JSONObject data);

    @Override
    public void onErrorResponse(VolleyError error) {
        onError("网络或服务器错误");
    }

    @Override
    public void onResponse(Object response) {
        // The cast relies on ApiRequest delivering JSONObject results.
        JSONObject jsonResponse = (JSONObject) response;
        handleResponse(jsonResponse);
    }

    public void handleResponse(JSONObject jsonResponse) {
        try {
            if (jsonResponse.has("data")) {
                JSONObject data = jsonResponse.getJSONObject("data");
                onData(data);
            } else {
                onError("网络或服务器错误");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            onError("网络或服务器错误");
        }
    }
}
