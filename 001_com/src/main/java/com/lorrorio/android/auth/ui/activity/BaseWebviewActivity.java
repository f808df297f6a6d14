/*
 * Base for screens that show one WebView under a themed title bar with a top progress bar.
 * onCreate inflates the layout, configures the WebView and then calls the subclass hooks
 * onWebViewReady and shouldInterceptPage, in that order. Page start and finish events are
 * forwarded to onPageStart and onPageFinish. A navigation to any URL containing getStopUrl() is
 * not loaded, and page titles fill the title bar unless setFixedTitle has been called.
 */
package com.lorrorio.android.auth.ui.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.lorrorio.android.auth.Color;
import com.lorrorio.android.auth.R;
import com.lorrorio.android.auth.common.Logger;
import com.lorrorio.android.auth.common.ViewStyler;
import com.lorrorio.android.auth.ui.widget.TitleLayout;

public abstract class BaseWebviewActivity extends BasicActivity implements View.OnClickListener {

    private WebView webView;
    private TitleLayout titleLayout;
    private ProgressBar progressBar;
    /**
     * Set by setFixedTitle and never cleared, so from then on page titles are ignored for the life
     * of the activity.
     */
    private boolean titleOverridden;

    /**
     * Turns on JavaScript, DOM storage, the database and app cache, file access, zoom and wide
     * viewport, and lets scripts open windows.
     */
    private void configureWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setGeolocationEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setBlockNetworkImage(false);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true); // 开启Database缓存
        settings.setAllowFileAccess(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setTextSize(WebSettings.TextSize.NORMAL);

        // Hides the on-screen zoom buttons while pinch zoom stays enabled, and removes the named
        // JavaScript interfaces from the WebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            settings.setDisplayZoomControls(false);
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        }
        // configureWebView runs before onWebViewReady, so these clients are already in place
        // before a subclass can load anything.
        webView.setWebViewClient(new WebClient());
        webView.setWebChromeClient(new ChromeClient());
    }

    private void initViews() {
        webView = (WebView) findViewById(R.id.Webview_Base);
        titleLayout = (TitleLayout) findViewById(R.id.TitleLayout);
        progressBar = (ProgressBar) findViewById(R.id.ProgressBar_Top);
    }

    private void setupViews() {
        titleLayout.setLeftClickListener(this);
        configureWebView(webView);
        // onWebViewReady always runs before shouldInterceptPage, and the boolean that
        // shouldInterceptPage returns is ignored here.
        onWebViewReady(webView);
        this.shouldInterceptPage(webView);
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * 子类可以在这个方法中做一些操作
     *
     * @param webView WebView对象
     */
    public abstract void onWebViewReady(WebView webView);

    public abstract void onPageStart(WebView view, String url);

    /**
     * 接口，子类可以获取当前的页面主题，更改页面的显示样式
     *
     * @param color 当前选择的主题
     */
    @Override
    public void applyTheme(Color color) {
        ViewStyler.applyTitleStyle(color, titleLayout);
    }

    public void setFixedTitle(String title) {
        titleOverridden = true;
        titleLayout.setTitle(title);
    }

    /**
     * Passing false changes nothing: the WebView keeps its current user agent, so this method
     * cannot switch back to the default.
     */
    public void setDesktopUserAgent(boolean isDesktop) {
        if (isDesktop) {
            String desktopUserAgent = "Mozilla/5.0 (Windows NT 6.2; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/32.0.1667.0 Safari/537.36";
            webView.getSettings().setUserAgentString(desktopUserAgent);
        }
    }

    /**
     * A substring that marks URLs whose navigation is blocked. Null or an empty string turns the
     * check off.
     */
    public abstract String getStopUrl();

    /**
     * 页面加载完毕，子类必须处理这里的操作
     *
     * @param webview WebView
     * @param url     URL
     */
    public abstract void onPageFinish(WebView webview, String url);

    /**
     * WebView 初始化完成后调用一次，子类必须实现这个方法
     *
     * @param webView WebView
     */
    public abstract boolean shouldInterceptPage(WebView webView);

    @Override
    public void onClick(View v) {
        if (v.getId() == titleLayout.getLeftImage().getId()) {
            // 返回按钮点击
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lorrorio_activity_base_web);
        this.initViews();
        this.setupViews();
    }

    private class ChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // 显示进度
            progressBar.setProgress(newProgress);
            // The bar is hidden at 100 and shown again while a later page loads.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A fixed title set through setFixedTitle takes priority over page titles.
            if (!titleOverridden) titleLayout.setTitle(title);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
    }

    private class WebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            String stopUrl = getStopUrl();
            // Matching is a plain substring test: with a stop URL of "/done", a URL ending in
            // "/done?ok=1" is also blocked.
            if (!TextUtils.isEmpty(stopUrl) && url.contains(stopUrl)) {
                Logger.debugLog("CommonWebviewActivity", "shouldOverrideUrlLoading: stop ====>>>" + url);
                // Returning true means the WebView does not load this URL and stays on the current
                // page.
                return true;
            }
            return super.shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            BaseWebviewActivity.this.onPageStart(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            BaseWebviewActivity.this.onPageFinish(view, url);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            if (sslErrorHandler != null) {
                // Every certificate error cancels the load, so a page with an invalid certificate
                // is never shown.
                sslErrorHandler.cancel();
            }
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webRequest, WebResourceError webError) {
            super.onReceivedError(webView, webRequest, webError);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the WebView when the activity goes away, which releases its resources.
        if (webView != null) webView.destroy();
    }
}
