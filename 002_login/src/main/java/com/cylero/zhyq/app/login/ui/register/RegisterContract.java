/*
 * Declares what the register view and presenter offer each other: the view vets the phone alone
 * and runs the resend countdown, while the presenter requests a code and registers.
 */
package com.cylero.zhyq.app.login.ui.register;

import com.cylero.zhyq.lib.base.ui.base.IPresenter;
import com.cylero.zhyq.lib.base.ui.base.IView;

public class RegisterContract {
    /**
     * View 接口，需要实现IView接口这里可以添加与View 相关的接口方法
     */
    interface View extends IView {

        /**
         * True only when the phone is non-empty and well formed; the view shows its own toast
         * otherwise.
         */
        boolean checkSingleParam();

        void timing();

    }

    /**
     * Persenter接口，需要实现IPresenter 接口,这里可以添加与Persenter相关的接口方法
     */
    interface Presenter extends IPresenter<RegisterContract.View> {

        void login();

        void register();


        //获取验证码
        void getPhoneCode();
    }
}
