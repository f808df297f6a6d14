/*
 * Stand-in for the Tencent X5 (TBS) web view SDK (com.tencent.smtt, not served by any registry):
 * the members the app calls, handed on to android.webkit. What to do about a certificate fault.
 */
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
    void cancel();
}
