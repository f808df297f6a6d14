/*
 * Callback that receives each broadcast DataResult, routed by its success flag.
 */
package com.lorrorio.android.auth;

public interface IResultSubscriber {

    void onSuccess(DataResult result);

    void onError(DataResult result);
}
