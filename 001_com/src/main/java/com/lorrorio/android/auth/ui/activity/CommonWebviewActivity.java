/*
 * The SDK's web page: the data-collection agreement, or an e-commerce organization's own login
 * page. It loads PageInfo's login URL and runs the page's scripts after each page; once the page
 * reaches the success URL, the login cookies go to the server, which starts the task, and the
 * progress page opens.
 */
package com.lorrorio.android.auth.ui.activity;

import android.text.TextUtils;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import com.lorrorio.android.auth.bean.TaskInfo;
import com.lorrorio.android.auth.bean.area.JScript;
import com.lorrorio.android.auth.bean.area.PageInfo;
import com.lorrorio.android.auth.common.AccessApi;
import com.lorrorio.android.auth.common.ActivityNavigator;
import com.lorrorio.android.auth.common.CookieUtils;
import com.lorrorio.android.auth.common.Logger;
import com.lorrorio.android.auth.common.ResponseHandler;
import com.lorrorio.android.auth.common.WebViewScripts;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class CommonWebviewActivity extends BaseWebviewActivity {

    private static final String TAG = CommonWebviewActivity.class.getName();

    private PageInfo pageInfo;
    /**
     * Set when the success URL is reached, so the task starts once.
     */
    private boolean taskStarted;

    private ResponseHandler loginCallback = new ResponseHandler() {
        @Override
        public void onStart() {
            showLoading(null);
        }

        @Override
        public void onError(String errorMsg) {
            dismissLoading();
            showError(errorMsg);
        }

        @Override
        public void onData(JSONObject data) {
            Logger.debugLog(TAG, "LoginResponse :: " + data.toString());
            dismissLoading();
            TaskInfo taskInfo = TaskInfo.parseJson(data);
            if (!"0".equals(taskInfo.getReturnCode())) {
                showError(taskInfo.getReturnMessage());
            } else {
                taskInfo.setName(getOrganizationName());
                ActivityNavigator.openTaskProgress(CommonWebviewActivity.this, getPageParameter(), taskInfo);
            }
        }
    };

    private boolean isSuccessUrl(String url) {
        return (!TextUtils.isEmpty(pageInfo.getSuccessUrl()) && url.startsWith(pageInfo.getSuccessUrl()))
                || (!TextUtils.isEmpty(pageInfo.getTaobaoLoginUrl()) && url.startsWith(pageInfo.getTaobaoLoginUrl()));
    }

    private void startTask(String url) {
        taskStarted = true;
        Map<String, String> params = new HashMap<>();
        params.put("cookie", CookieUtils.syncCookies(url));
        AccessApi.startCrawler(this, loginCallback, params, getOrganizationId(), getToken(), null);
    }

    @Override
    public void onWebViewReady(WebView webView) {
        pageInfo = getIntent().getParcelableExtra("extra_page_info");
        CookieSyncManager.createInstance(this);
        if (!TextUtils.isEmpty(getOrganizationName())) {
            setFixedTitle(getOrganizationName());
        }
        webView.loadUrl(pageInfo.getLoginUrl());
    }

    @Override
    public void onPageStart(WebView view, String url) {
    }

    @Override
    public String getStopUrl() {
        return null;
    }

    @Override
    public void onPageFinish(WebView webview, String url) {
        if (url == null || taskStarted) {
            return;
        }
        if (isSuccessUrl(url)) {
            startTask(url);
        } else if (pageInfo.getjScript() != null) {
            for (JScript script : pageInfo.getjScript()) {
                WebViewScripts.executeJavascript(webview, script.getCrawlerScript());
            }
        }
    }

    @Override
    public boolean shouldInterceptPage(WebView webView) {
        return false;
    }
}
