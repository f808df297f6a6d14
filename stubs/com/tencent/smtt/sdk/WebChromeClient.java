/*
 * Stand-in for the Tencent X5 (TBS) web view SDK (com.tencent.smtt, not served by any registry):
 * the members the app calls, handed on to android.webkit. Told of a page's progress and title.
 */
package com.tencent.smtt.sdk;

public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }
}
