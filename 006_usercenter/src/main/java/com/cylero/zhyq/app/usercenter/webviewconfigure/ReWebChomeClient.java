/*
 * Mirrors a web page's loading progress on the given ProgressBar, showing it below 100 and hiding
 * it at 100.
 */
package com.cylero.zhyq.app.usercenter.webviewconfigure;

import android.view.View;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * 网页加载进度显示在进度条上，加载完成后隐藏进度条
 */
public class ReWebChomeClient extends WebChromeClient {
    private ProgressBar progressBar;

    public ReWebChomeClient(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // At 100 the bar is hidden without a new value, so it keeps its last partial value until
        // the next load shows it again.
        if (newProgress == 100) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
