/*
 * Sets up the screen's WebView and loads the requested address. It turns off zooming, enables
 * JavaScript, and registers the host activity under the script name local_obj. It installs a
 * chrome client that forwards page titles and a view client that watches each page start. In "TD"
 * mode, a page start whose address matches a fixed success page calls onSuccessCall on the view.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.mainwebview;

import android.graphics.Bitmap;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.cylero.zhyq.app.usercenter.webviewconfigure.ReWebChomeClient;
import com.cylero.zhyq.app.usercenter.webviewconfigure.ReWebViewClient;
import com.cylero.zhyq.lib.base.ui.base.BasePresenter;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.cylero.zhyq.lib.base.util.LogUtil;

/**
 * @tittle MainWebViewPresenter
 */
public class MainWebViewPresenter extends BasePresenter<MainWebViewContract.View> implements MainWebViewContract.Presenter {

    private WebView webView;

    @Override
    public void initWebView(String stageUrl, ProgressBar progressBar, String operationType) {
        webView = mView.getWebView();
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);

        webSettings.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(mActivity, "local_obj");
        ReWebChomeClient reWebChomeClient = new ReWebChomeClient(progressBar) {

            @Override
            public void onReceivedTitle(WebView view, String title) { // 获取标题
                // Only titles that pass CommonUtil.checkTextIsChinese replace the header text; any
                // other title leaves it unchanged.
                if (CommonUtil.checkTextIsChinese(title)) {
                    mView.setTitleText(title);
                }
            }

        };
        ReWebViewClient webViewClient = new ReWebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // 开始加载网页时要做的工作
                LogUtil.e("当前url：",url);
                switch (operationType) {
                    case "TD":
                        //处理url
                        int pos = url.indexOf("?");

                        // The query string is dropped before the comparison, for example
                        // "page.html?a=1" becomes "page.html"; an address without '?' is compared
                        // as it is.
                        if (pos == -1) {

                        } else {
                            url = url.substring(0, pos);
                        }
                        LogUtil.e("处理过后的url：",url);
                        //处理跳转逻辑
                        if (url.equals("https://203.0.113.10/ZHYQWeb/H5Pages/success_page/TDSuccess.html")){
                            // Runs on every matching page start, so each visit to the success page
                            // repeats the success handling.
                            mView.onSuccessCall();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // 加载完成时调用
            }
        };
        webView.setWebChromeClient(reWebChomeClient); // 帮助WebView处理对化框，网站图标，网站标题等
        webView.setWebViewClient(webViewClient); // 辅助WebView处理各种通知请求事件

        // Both clients are installed before loading, so the first page already gets title and
        // page-start handling.
        webView.loadUrl(stageUrl);
    }
}
