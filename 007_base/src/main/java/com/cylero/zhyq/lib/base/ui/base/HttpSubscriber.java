package com.cylero.zhyq.lib.base.ui.base;

import com.cylero.zhyq.lib.base.R;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.components.okhttp.HttpObserver;
import com.cylero.zhyq.lib.base.util.LogUtil;

import java.net.SocketTimeoutException;
import java.util.Collection;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Takes the reply of a request (an HttpResult, whatever the Observable's element type), closes the
 * loading dialog and hands the outcome to the HttpObserver: code 200 to onSuccess, a 200 with an
 * empty list to notData, other codes to onFailed. A request that fails goes to onFailed with a
 * message for a timeout, a missing network or any other fault.
 */
public class HttpSubscriber<T> implements Observer<Object> {
    private IView mView;
    private BaseActivity mActivity;
    private HttpObserver<T> mObserver;
    private Disposable mDisposable;

    public HttpSubscriber(IView view, BaseActivity activity, HttpObserver<T> observer) {
        mView = view;
        mActivity = activity;
        mObserver = observer;
    }

    /**
     * Set once subscribed, for the presenter's RxManager.
     */
    public Disposable getDisposable() {
        return mDisposable;
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(Object o) {
        mView.dismissDialog();
        HttpResult<T> result = (HttpResult<T>) o;
        if (result.getCode() != 200) {
            mObserver.onFailed(result);
        } else if (result.getData() instanceof Collection && ((Collection<?>) result.getData()).isEmpty()) {
            mObserver.notData(result);
        } else {
            mObserver.onSuccess(result);
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.e("HttpSubscriber", e);
        mView.dismissDialog();
        int message;
        if (e instanceof SocketTimeoutException) {
            message = R.string.service_timeout;
        } else if (!mActivity.checkNetworkState()) {
            message = R.string.no_net;
        } else {
            message = R.string.service_error;
        }
        HttpResult<T> result = new HttpResult<>();
        result.setMessage(mActivity.getString(message));
        mObserver.onFailed(result);
    }

    @Override
    public void onComplete() {
    }
}
