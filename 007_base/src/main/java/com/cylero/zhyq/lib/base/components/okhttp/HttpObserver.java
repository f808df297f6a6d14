package com.cylero.zhyq.lib.base.components.okhttp;

import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.util.ToastUtil;

/**
 * The outcomes HttpSubscriber hands on: code 200 to onSuccess, a 200 with an empty list to
 * notData, anything else (failed requests too) to onFailed.
 */
public abstract class HttpObserver<T> {
    public abstract void onSuccess(HttpResult<T> result);

    public void onFailed(HttpResult<T> result) {
        ToastUtil.showToast(result.getMessage());
    }

    /**
     * A screen without an empty page takes the empty list like any other data.
     */
    public void notData(HttpResult<T> result) {
        onSuccess(result);
    }
}
