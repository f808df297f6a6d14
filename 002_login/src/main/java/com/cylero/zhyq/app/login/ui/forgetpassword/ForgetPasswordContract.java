/*
 * Pairs the forgot-password view, which offers a phone check and a countdown, with the presenter
 * that requests codes and resets passwords.
 */
package com.cylero.zhyq.app.login.ui.forgetpassword;

import com.cylero.zhyq.lib.base.ui.base.IPresenter;
import com.cylero.zhyq.lib.base.ui.base.IView;

public class ForgetPasswordContract {

    interface View extends IView {

        boolean checkSingleParam() ;

        void timing() ;
    }

    interface Presenter extends IPresenter<View> {
        void login();

        void forgetPassword();

        void getPhoneCode() ;
    }
}
