package com.cylero.zhyq.app.saveloaninfo;

import android.view.View;

import butterknife.BindView;

import com.cylero.zhyq.app.saveloaninfo.ui.authentication.AuthenticationContact;
import com.cylero.zhyq.app.saveloaninfo.ui.authentication.AuthenticationPresenter;
import com.cylero.zhyq.lib.base.ui.base.BaseActivity;
import com.cylero.zhyq.lib.base.util.ToastUtil;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 第三方授权页面：按 audit_type 打开对应的授权页
 * 1 芝麻信用、2 运营商、4 注册协议、5 帮助（web_url）、6 网银、7 公积金、8 社保
 */
public class AuthenticationActivity extends BaseActivity<AuthenticationPresenter> implements AuthenticationContact.View {

    @BindView(R.id.wv_authentication)
    WebView mWvAuthentication;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    protected AuthenticationPresenter initPresent() {
        return new AuthenticationPresenter();
    }

    @Override
    protected void initEventAndData() {
        mWvAuthentication.getSettings().setJavaScriptEnabled(true);
        mWvAuthentication.setWebViewClient(new WebViewClient());
        String auditType = getIntent().getStringExtra("audit_type");
        if (auditType == null) {
            return;
        }
        switch (auditType) {
            case "1":
                mPresenter.GetZhiMaScore();
                break;
            case "2":
                mPresenter.GenerateReports();
                break;
            case "4":
                mPresenter.register();
                break;
            case "5":
                initWebView(getIntent().getStringExtra("web_url"));
                break;
            case "6":
                mPresenter.GetFushuH5(1);
                break;
            case "7":
                mPresenter.GetFushuH5(2);
                break;
            case "8":
                mPresenter.GetFushuH5(0);
                break;
        }
    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    public void initWebView(String url) {
        mWvAuthentication.loadUrl(url);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void onError() {
        dismissDialog();
    }

    @Override
    public void showErrorMessage(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void onBackPressed() {
        if (mWvAuthentication.canGoBack()) {
            mWvAuthentication.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
