/*
 * Declares the callbacks the binding-success screen must offer. Its presenter contract adds
 * nothing beyond IPresenter.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.bindingsuceed;

import com.cylero.zhyq.lib.base.ui.base.IPresenter;
import com.cylero.zhyq.lib.base.ui.base.IView;

public interface BindingSucceedContract {
    interface View extends IView {
        void showMessage(String message, int type);

        void onError();

        void onSuccess();
    }

    interface Presenter extends IPresenter<View> {

    }
}
