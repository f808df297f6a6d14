/*
 * Pairs the web screen's view callbacks, including the WebView accessor and the title and success
 * hooks, with a presenter that sets up and loads that WebView for a given address, progress bar
 * and operation type.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.mainwebview;

import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebView;
import com.cylero.zhyq.lib.base.ui.base.IPresenter;
import com.cylero.zhyq.lib.base.ui.base.IView;

public interface MainWebViewContract {
    interface View extends IView {
        void showMessage(String msg, int state);

        void onError();

        void onSuccess();

        @JavascriptInterface
        void onSuccessCall();

        WebView getWebView();

        void setTitleText(String text);

    }

    interface Presenter extends IPresenter<View> {
        void initWebView(String stageUrl, ProgressBar progressBar, String operationType);
    }
}
