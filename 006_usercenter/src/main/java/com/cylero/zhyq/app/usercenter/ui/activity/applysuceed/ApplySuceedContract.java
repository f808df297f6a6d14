/*
 * MVP contract for the result screen. The view declares success, error and message callbacks; the
 * presenter adds nothing to IPresenter.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.applysuceed;

import com.cylero.zhyq.lib.base.ui.base.IPresenter;
import com.cylero.zhyq.lib.base.ui.base.IView;

public interface ApplySuceedContract {

    interface View extends IView {

        void onSuccess();

        void onError();

        void showMessage(String msg, int state);
    }

    interface Presenter extends IPresenter<ApplySuceedContract.View> {

    }
}
