/*
 * Hosts a WebView screen whose address, mode and title come from the launching Intent's web_url,
 * operationType and title_text extras. MainWebViewPresenter configures the view returned by
 * getWebView, registers this activity as a script object, loads the page, and calls back
 * setTitleText and onSuccessCall. The back key and the header's left button step back through page
 * history before leaving, and onDestroy tears the WebView down.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.mainwebview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebView;
import com.cylero.zhyq.app.usercenter.BankCardBindingActivity;
import com.cylero.zhyq.app.usercenter.R;
import com.cylero.zhyq.app.usercenter.ui.activity.bindingsuceed.BindingSucceedActivity;
import com.cylero.zhyq.lib.base.AppManager;
import com.cylero.zhyq.lib.base.ui.base.BaseActivity;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.cylero.zhyq.lib.base.util.LogUtil;
import com.cylero.zhyq.lib.base.util.ToastUtil;
import com.cylero.zhyq.lib.base.view.HeaderView;

/**
 * @tittle WebViewActivity
 */
@SuppressLint("SetJavaScriptEnabled")
public class MainWebViewActivity extends BaseActivity<MainWebViewPresenter> implements MainWebViewContract.View {


    /**
     * Passed to the presenter's page-start handler, where only "TD" turns on the success-page
     * check.
     */
    public String operationType;
    private String stageUrl;
    @BindView(R.id.wb_container_main)
    WebView wbContainerMain;
    @BindView(R.id.myProgressBar)
    ProgressBar progressBar;
    @BindView(R.id.layout_box)
    LinearLayout layoutBox;
    @BindView(R.id.headerView)
    HeaderView headerView;

    @Override
    protected int getLayoutId() {
        return R.layout.a_web_view_main;
    }

    @Override
    protected MainWebViewPresenter initPresent() {
        return new MainWebViewPresenter();
    }

    @Override
    protected void initEventAndData() {
        stageUrl = getIntent().getStringExtra("web_url");
        operationType = getIntent().getStringExtra("operationType");
        // The Intent title is only the starting text; setTitleText can replace it once the page
        // reports its own title.
        headerView.setHeadText(getIntent().getStringExtra("title_text"));
        LogUtil.e("MainWebViewActivity——当前的url为：" + stageUrl);
        mPresenter.initWebView(stageUrl, progressBar, operationType);
    }

    @Override
    public WebView getWebView() {
        return wbContainerMain;
    }

    @Override
    public void showMessage(String msg, int state) {
        ToastUtil.showToast(msg, ToastUtil.PromptType.warning);
    }

    @Override
    public void onError() {
        super.dismissDialog();
    }

    @Override
    public void onSuccess() {
        super.dismissDialog();
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // If there is history, the back key steps back in the page; if not, the default
            // handling applies.
            if (wbContainerMain.canGoBack()) {
                wbContainerMain.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new Intent only changes what getIntent returns; this method neither reloads
        // the page nor rereads the extras.
        setIntent(intent);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy, and any Throwable from destroy is ignored so
        // teardown still completes; the field is then nulled.
        if (wbContainerMain != null) {
            wbContainerMain.removeAllViews();
            try {
                wbContainerMain.destroy();
            } catch (Throwable e) {

            }
            wbContainerMain = null;
        }
    }

    public void onValidationSucceeded() {

    }

    @JavascriptInterface
    public void initTitleText(String titleText) {

    }

    @Override
    public void onSuccessCall() {
        // Sets the istd preference to "1", opens BindingSucceedActivity with request code 1308,
        // and finishes both the bank-card binding screen and this one through AppManager.
        CommonUtil.set2SP("istd", "1");
        mPresenter.start2Activity(BindingSucceedActivity.class, 1308, new String[]{});
        AppManager.getAppManager().finishActivity(new Class[]{BankCardBindingActivity.class, MainWebViewActivity.class});
    }

    public void onClick(View v) {
        switch (v.getId()) {
            // Unlike the back key, the header button finishes this activity directly when no page
            // history remains.
            case R.id.tv_left:
                //处理页面内部返回操作
                if (wbContainerMain.canGoBack()) {
                    wbContainerMain.goBack();
                } else {
                    this.finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setTitleText(String text) {
        // Empty or null titles are skipped, so the current header text is kept.
        if (!TextUtils.isEmpty(text)) {
            headerView.setHeadText(text);
        }
    }


}
