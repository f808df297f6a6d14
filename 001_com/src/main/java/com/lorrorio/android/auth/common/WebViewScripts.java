/*
 * Runs JavaScript in a WebView by loading it as a javascript: URL. injectScriptUrl builds on this
 * to add an external script element to the loaded page.
 */
package com.lorrorio.android.auth.common;

import android.text.TextUtils;
import android.webkit.WebView;

public class WebViewScripts {

    public static void executeJavascript(WebView webview, String script) {
        // A null WebView or an empty script makes the call do nothing.
        if (webview == null || TextUtils.isEmpty(script)) {
            return;
        }
        webview.loadUrl("javascript:" + script);
    }

    public static void injectScriptUrl(WebView webView, String scriptUrl) {
        Logger.debugLog("JavaScriptInjectUtil", "Inject URL ： " + scriptUrl);
        // Escape the URL so it cannot break out of the JavaScript string literal
        String escapedUrl = scriptUrl == null ? null : scriptUrl.replace("\\", "\\\\").replace("\"", "\\\"");
        String jscontent = "var newscript = document.createElement(\"script\");";
        jscontent += "newscript.src = \"" + escapedUrl + "\";";
        // The page must already have a body element, because the new script is appended to
        // document.body.
        jscontent += "document.body.appendChild(newscript);";
        executeJavascript(webView, jscontent);
    }
}
