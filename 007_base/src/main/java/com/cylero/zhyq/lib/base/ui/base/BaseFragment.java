/*
 * Builds a page whose view is inflated from the subclass layout, bound with ButterKnife, paired
 * with a presenter and given a Saripaar validator, then answers the presenter's IView calls
 * against that root view. Dialogs are forwarded to the host activity, and toasts go through
 * ToastUtil. onCreateView attaches the presenter before initEventAndData runs, so subclass setup
 * can already use mPresenter. Two lifecycle entry points, onActivityCreated and
 * setUserVisibleHint, funnel into loadIfVisible. onDestroyView resets the load flag, so a page
 * whose view is destroyed and recreated calls lazyLoadData again.
 */
package com.cylero.zhyq.lib.base.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylero.zhyq.lib.base.util.ToastUtil;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A page of a BaseActivity, built like one (see BaseActivity) each time its view is created; its
 * presenter's mActivity is the host activity, which also shows the dialogs. lazyLoadData() runs
 * once the page is first visible with its view.
 */
public abstract class BaseFragment<T extends IPresenter> extends Fragment
        implements IView, View.OnClickListener, Validator.ValidationListener {

    protected T mPresenter;
    protected Validator validator;
    protected BaseActivity mActivity;
    private View mRootView;
    private Unbinder mUnbinder;
    private boolean mLoaded;

    protected abstract int getLayoutId();

    protected abstract T initPresent();

    protected abstract void initEventAndData();

    protected abstract void lazyLoadData();

    protected abstract void processClick(View v);

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        mActivity = (BaseActivity) getActivity();
        mPresenter = initPresent();
        // initPresent may return null for a page without a presenter; every use of mPresenter in
        // this class checks for that.
        if (mPresenter != null) {
            mPresenter.attachView(this, mActivity);
        }
        // @Verification is registered by BaseActivity, the class of every host
        validator = new Validator(this);
        validator.setValidationListener(this);
        // IMMEDIATE mode reports only the first rule that fails, which matches onValidationFailed
        // showing just errors.get(0).
        validator.setValidationMode(Validator.Mode.IMMEDIATE);
        initEventAndData();
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
    }

    private void loadIfVisible() {
        // Either hint order works: if the hint arrives before the view exists, onActivityCreated
        // loads later; if the view exists first, the hint call loads it. mLoaded blocks a second
        // call.
        if (!mLoaded && mRootView != null && getUserVisibleHint()) {
            mLoaded = true;
            lazyLoadData();
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached first, so its running requests are cancelled while the bound
        // views still exist.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mUnbinder.unbind();
        // With mRootView null, loadIfVisible stays idle until a new view is created, and getView,
        // getTextZ, setText and getHint would throw NullPointerException.
        mRootView = null;
        mLoaded = false;
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        processClick(v);
    }

    @Override
    public void onValidationSucceeded() {
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        ToastUtil.showToast(errors.get(0).getCollatedErrorMessage(getActivity()));
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        // The cast is unchecked, so asking for the wrong view type fails only where the caller
        // assigns the result.
        return (V) mRootView.findViewById(id);
    }

    @Override
    public String getTextZ(int id) {
        return ((TextView) mRootView.findViewById(id)).getText().toString();
    }

    @Override
    public void setText(int id, CharSequence text) {
        ((TextView) mRootView.findViewById(id)).setText(text);
    }

    @Override
    public String getHint(int id) {
        CharSequence hint = ((TextView) mRootView.findViewById(id)).getHint();
        // A TextView without a hint returns null from getHint; it is mapped to "" here.
        return hint == null ? "" : hint.toString();
    }

    @Override
    public void showLoadDialog() {
        mActivity.showLoadDialog();
    }

    @Override
    public void dismissDialog() {
        mActivity.dismissDialog();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showToast(msg);
    }
}
