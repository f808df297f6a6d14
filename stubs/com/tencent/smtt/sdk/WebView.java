/*
 * Stand-in for the Tencent X5 (TBS) web view SDK (com.tencent.smtt, not served by any registry):
 * the members the app calls, handed on to android.webkit. A layout holding one android.webkit.WebView
 * that shows the pages; the X5 clients are told what the inner view's clients hear. Where zhyq.server
 * is set, the pages at the code's server address come from there, as the app's requests do.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WebView extends FrameLayout {
    /** The address that the app's code names for its server and H5 pages. */
    private static final String CODE_SERVER = "https://203.0.113.10";
    private final android.webkit.WebView view;

    /** Where zhyq.server is set, a page at the code's address is fetched from there, same path. */
    private static String toServer(String url) {
        String server = System.getProperty("zhyq.server");
        return server == null || server.isEmpty() || url == null || !url.startsWith(CODE_SERVER) ? url
                : server + url.substring(CODE_SERVER.length());
    }

    /** ...and the app hears of a page from there under the code's address, as without the setting. */
    private static String fromServer(String url) {
        String server = System.getProperty("zhyq.server");
        return server == null || server.isEmpty() || url == null || !url.startsWith(server + "/") ? url
                : CODE_SERVER + url.substring(server.length());
    }

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        view = new android.webkit.WebView(context);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public WebSettings getSettings() {
        return new WebSettings(view.getSettings());
    }

    public void addJavascriptInterface(Object object, String name) {
        view.addJavascriptInterface(object, name);
    }

    public void setWebViewClient(final WebViewClient client) {
        view.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public void onPageStarted(android.webkit.WebView v, String url, Bitmap favicon) {
                client.onPageStarted(WebView.this, fromServer(url), favicon);
            }

            @Override
            public void onPageFinished(android.webkit.WebView v, String url) {
                client.onPageFinished(WebView.this, fromServer(url));
            }

            @Override
            public void onReceivedSslError(android.webkit.WebView v, final android.webkit.SslErrorHandler handler,
                                           android.net.http.SslError error) {
                client.onReceivedSslError(WebView.this, new com.tencent.smtt.export.external.interfaces.SslErrorHandler() {
                    @Override
                    public void cancel() {
                        handler.cancel();
                    }
                }, new com.tencent.smtt.export.external.interfaces.SslError() {
                });
            }
        });
    }

    public void setWebChromeClient(final WebChromeClient client) {
        view.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView v, int newProgress) {
                client.onProgressChanged(WebView.this, newProgress);
            }

            @Override
            public void onReceivedTitle(android.webkit.WebView v, String title) {
                client.onReceivedTitle(WebView.this, title);
            }
        });
    }

    public void loadUrl(String url) {
        view.loadUrl(toServer(url));
    }

    public boolean canGoBack() {
        return view.canGoBack();
    }

    public void goBack() {
        view.goBack();
    }

    public void destroy() {
        view.destroy();
    }
}
