/*
 * Base for request callbacks: subclasses must implement completed, while failed defaults to doing
 * nothing.
 */
package com.cylero.zhyq.app.userauth.network;

public abstract class LFNetworkCallback {
    public void failed(int errorCode, String message) {
    }

    public abstract void completed(String response);
}
