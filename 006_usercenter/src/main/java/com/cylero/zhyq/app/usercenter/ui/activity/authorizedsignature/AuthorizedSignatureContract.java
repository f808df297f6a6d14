/*
 * MVP contract for the authorization screen. The view adds only the countdown trigger. The
 * presenter sends the code, checks it and registers the contract.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.authorizedsignature;

import com.cylero.zhyq.lib.base.ui.base.IPresenter;
import com.cylero.zhyq.lib.base.ui.base.IView;

public interface AuthorizedSignatureContract {

    interface View extends IView {

        void timing();

    }

    interface Presenter extends IPresenter<AuthorizedSignatureContract.View> {
        void getPhoneCode();

        void contractRegister();

        void CheckAuthorization();
    }
}
