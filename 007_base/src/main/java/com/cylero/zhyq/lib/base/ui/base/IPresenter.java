package com.cylero.zhyq.lib.base.ui.base;

public interface IPresenter<V extends IView> {
    /**
     * Called by the screen before its initEventAndData.
     */
    void attachView(V view, BaseActivity activity);

    /**
     * Called when the screen is destroyed; cancels the running requests.
     */
    void detachView();
}
