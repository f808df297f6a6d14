package com.cylero.zhyq.lib.base.ui.base;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cylero.zhyq.lib.base.AppManager;
import com.cylero.zhyq.lib.base.saripaar.Verification;
import com.cylero.zhyq.lib.base.util.DialogUtil;
import com.cylero.zhyq.lib.base.util.ToastUtil;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

import butterknife.ButterKnife;

/**
 * A screen: onCreate shows getLayoutId(), binds the @BindView fields, joins the AppManager stack,
 * attaches the presenter from initPresent() (which may be null) and sets up the validator of the
 * @Verification fields, then calls initEventAndData(). Taps given to EventHelper.click(this, ...)
 * reach processClick.
 */
public abstract class BaseActivity<T extends IPresenter> extends AppCompatActivity
        implements IView, View.OnClickListener, Validator.ValidationListener {

    static {
        Validator.registerAnnotation(Verification.class);
    }

    protected T mPresenter;
    protected Validator validator;
    protected DialogUtil mDialogUtil;

    protected abstract int getLayoutId();

    protected abstract T initPresent();

    protected abstract void initEventAndData();

    protected abstract void processClick(View v);

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        mDialogUtil = new DialogUtil(this);
        mPresenter = initPresent();
        if (mPresenter != null) {
            mPresenter.attachView(this, this);
        }
        validator = new Validator(this);
        validator.setValidationListener(this);
        validator.setValidationMode(Validator.Mode.IMMEDIATE);
        initEventAndData();
    }

    /**
     * The presenter stays set: subclasses still read it after super.onDestroy(). The bound views
     * stay too, for the same reason.
     */
    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mDialogUtil.loadingDlgdismiss();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        processClick(v);
    }

    @Override
    public void onValidationSucceeded() {
    }

    /**
     * Shows the first failed rule's message.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        ToastUtil.showToast(errors.get(0).getCollatedErrorMessage(this));
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        return (V) findViewById(id);
    }

    @Override
    public String getTextZ(int id) {
        return ((TextView) findViewById(id)).getText().toString();
    }

    @Override
    public void setText(int id, CharSequence text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @Override
    public String getHint(int id) {
        CharSequence hint = ((TextView) findViewById(id)).getHint();
        return hint == null ? "" : hint.toString();
    }

    @Override
    public void showLoadDialog() {
        showDialog();
    }

    /**
     * The loading dialog, with its default text.
     */
    public void showDialog() {
        mDialogUtil.loadingDlg(null);
    }

    public void showDialog(String msg) {
        mDialogUtil.loadingDlg(msg);
    }

    @Override
    public void dismissDialog() {
        mDialogUtil.loadingDlgdismiss();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * These screens have no swipe-to-close gesture, so there is nothing to switch.
     */
    protected void enableSwipe(boolean enable) {
    }

    /**
     * True when a network is connected.
     */
    protected boolean checkNetworkState() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Lets the layout draw under a translucent status bar.
     */
    protected void setTranslateBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
