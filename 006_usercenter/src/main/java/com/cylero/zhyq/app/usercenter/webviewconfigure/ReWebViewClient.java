/*
 * A Tencent smtt WebViewClient that cancels the page load whenever a certificate error is
 * reported.
 */
package com.cylero.zhyq.app.usercenter.webviewconfigure;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 证书校验失败时取消加载
 */
public class ReWebViewClient extends WebViewClient {
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // cancel stops the load instead of proceeding past the error.
        handler.cancel();
    }
}
