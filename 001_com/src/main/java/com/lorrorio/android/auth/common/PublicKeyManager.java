/*
 * Supplies a PublicKeyConfig to its Callback. It uses the copy cached by PreferenceStore when one
 * is present and isPublicKeyExpiry() reports false; otherwise it requests a new key with the token
 * the subclass returns from getToken. A fresh reply is cached only when its return code is "0", so
 * a later fetchPublicKey can skip the network. The callback may be null, and every notification
 * checks for that first.
 */
package com.lorrorio.android.auth.common;

import android.content.Context;
import android.text.TextUtils;

import com.lorrorio.android.auth.bean.PublicKeyConfig;
import com.google.gson.Gson;

import org.json.JSONObject;

public abstract class PublicKeyManager {

    private Context context;
    private Callback callback;
    private String token;

    public PublicKeyManager(Context context) {
        this.context = context;
    }

    public PublicKeyManager setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public abstract String getToken();

    // Uses the cached public key unless it is missing or expired
    public void fetchPublicKey() {
        token = getToken();
        String publicKey = PreferenceStore.getPublicKey(context);
        if (TextUtils.isEmpty(publicKey)) {
            AccessApi.requestPublicKey(context, responseHandler, token);
        } else {
            // The cached string is the data object from an earlier reply, so it parses with the
            // same PublicKeyConfig mapping as a fresh response.
            PublicKeyConfig cachedPublicKeyConfig = new Gson().fromJson(publicKey, PublicKeyConfig.class);
            if (!cachedPublicKeyConfig.isPublicKeyExpiry()) {
                if (callback != null) {
                    // The cached path calls onSuccess synchronously and never calls onStart; only
                    // a network fetch reports onStart first.
                    callback.onSuccess(cachedPublicKeyConfig);
                }
            } else {
                AccessApi.requestPublicKey(context, responseHandler, token);
            }
        }
    }

    public interface Callback {
        void onStart();
        void onSuccess(PublicKeyConfig publicKeyConfig);
        void onError(String message);
    }

    /**
     * Receives the request's events. ResponseHandler has already unwrapped the data object before
     * onData runs.
     */
    private ResponseHandler responseHandler = new ResponseHandler() {
        @Override
        public void onStart() {
            if (callback != null) {
                callback.onStart();
            }
        }

        @Override
        public void onError(String message) {
            if (callback != null) {
                callback.onError(message);
            }
        }

        @Override
        public void onData(JSONObject data) {
            Logger.debugLog("PublicKeyManager", "PublicKeyResponse " + data.toString());
            try {
                PublicKeyConfig publicKeyConfig = new Gson().fromJson(data.toString(), PublicKeyConfig.class);
                if ("0".equals(publicKeyConfig.getReturnCode())) {
                    // Stores data.toString(), which is the unwrapped data object rather than the
                    // full response.
                    PreferenceStore.savePublicKey(context, data.toString());
                    if (callback != null) {
                        callback.onSuccess(publicKeyConfig);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(publicKeyConfig.getReturnMessage());
                    }
                }
            } catch (Exception e) {
                // Any parsing failure is reported through onError with a fixed message instead of
                // being thrown.
                e.printStackTrace();
                if (callback != null) {
                    callback.onError("数据加密失败");
                }
            }
        }
    };
}
