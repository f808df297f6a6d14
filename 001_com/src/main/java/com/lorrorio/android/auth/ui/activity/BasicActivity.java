/*
 * Base for the flow's activities. It reads a PageParameter from the launching intent or from saved
 * state, keeps it across recreation, and exposes its token, organization fields and theme colour
 * through getters that return null when it is missing. It holds at most one error dialog and one
 * loading dialog at a time: a new one replaces one already showing, and both are dismissed on
 * destroy. When a theme colour is present, it tints the system bars in onCreate and is passed to
 * the subclass's applyTheme on each onStart.
 */
package com.lorrorio.android.auth.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lorrorio.android.auth.Color;
import com.lorrorio.android.auth.bean.PageParameter;
import com.lorrorio.android.auth.common.UiUtils;
import com.lorrorio.android.auth.ui.dialog.BaseDialog;
import com.lorrorio.android.auth.ui.dialog.ErrorAlertDialog;
import com.lorrorio.android.auth.ui.dialog.LoadingDialog;

public abstract class BasicActivity extends FragmentActivity {

    /**
     * Null when the intent carried no parameter and there was no saved state, and every getter
     * below then returns null.
     */
    private PageParameter pageParameter;

    private ErrorAlertDialog errorDialog;
    private LoadingDialog loadingDialog;

    /**
     * 子类必须实现这个方法，修改自己界面的主题样式
     *
     * @param color 当前选择的主题样式
     */
    public abstract void applyTheme(Color color);

    /**
     * Works like showError, but OK runs listener instead of the default dismiss. With a null
     * listener, OK does nothing and the dialog stays up.
     */
    public void showErrorDialog(String e, BaseDialog.OnConfirmListener listener) {
        if (!isActivityFinished()) {
            // Only one error dialog is kept: an open one is closed before a new one takes its
            // place.
            if (errorDialog != null && errorDialog.isShowing()) {
                errorDialog.dismiss();
            }
            errorDialog = new ErrorAlertDialog(this);
            errorDialog.setTitleText("错误内容");
            errorDialog.setContentText(e);
            errorDialog.setConfirmListener(listener);
            errorDialog.show();
        }
    }

    public void showError(String e) {
        if (!isActivityFinished()) {
            if (errorDialog != null && errorDialog.isShowing()) {
                errorDialog.dismiss();
            }
            errorDialog = new ErrorAlertDialog(this);
            errorDialog.setTitleText("错误内容");
            errorDialog.setContentText(e);
            errorDialog.show();
        }
    }

    /**
     * Calling this twice in a row replaces the first dialog instead of stacking two.
     */
    public void showLoading(String message) {
        dismissLoading();
        loadingDialog = new LoadingDialog(this, message);
        loadingDialog.show();
    }

    public boolean isActivityFinished() {
        return isFinishing();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The field is cleared even when the dialog was not showing, so the next showLoading
        // starts fresh.
        loadingDialog = null;
    }

    public void showToast(String text) {
        UiUtils.showToast(this, text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the screen started with request code 100 returns result code 357913941, this
        // activity returns the same code and data and finishes, so that result passes up through
        // every screen in the chain.
        if (requestCode == 100) {
            if (resultCode == 357913941) {
                setResult(357913941, data);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent extra is used first, and saved state is read only when the intent has none.
        pageParameter = getIntent().getParcelableExtra("extra_page_parameter");
        if (pageParameter == null && savedInstanceState != null) {
            pageParameter = savedInstanceState.getParcelable("extra_page_parameter");
        }
        // Runs after super.onCreate but before a subclass calls setContentView, as requestFeature
        // requires.
        applyStatusBarColor();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (errorDialog != null && errorDialog.isShowing()) errorDialog.dismiss();
        errorDialog = null;
        // 销毁对话框
        this.dismissLoading();
    }

    private void applyStatusBarColor() {
        Color color = getThemeColor();
        // With no colour the window is left as it is, title bar included.
        if (color != null) {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            // Below Lollipop only the title bar is removed, because colouring the bars needs that
            // API level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                        | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(color.getStatusBarColor());
                // The navigation bar reuses the status bar colour.
                window.setNavigationBarColor(color.getStatusBarColor());
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that onCreate can restore the parameter when the activity is recreated without
        // the intent extra.
        outState.putParcelable("extra_page_parameter", this.pageParameter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Color color = getThemeColor();
        // Runs on every onStart, after the subclass has built its views in onCreate, so applyTheme
        // can style them.
        if (color != null) applyTheme(color);
    }

    public PageParameter getPageParameter() {
        return pageParameter;
    }

    public Color getThemeColor() {
        return pageParameter == null ? null : pageParameter.getColor();
    }

    public String getToken() {
        return pageParameter == null ? null : pageParameter.getToken();
    }

    public String getOrganizationId() {
        return pageParameter == null ? null : pageParameter.getOrganizationId();
    }

    public String getOrganizationName() {
        return pageParameter == null ? null : pageParameter.getOrganizationName();
    }

    public String getOrganizationType() {
        return pageParameter == null ? null : pageParameter.getOrganizationType();
    }
}
