/*
 * Pairs the login view and presenter interfaces; the view adds nothing to IView and the presenter
 * adds a single login call.
 */
package com.cylero.zhyq.app.login.ui.login;

import com.cylero.zhyq.lib.base.ui.base.IPresenter;
import com.cylero.zhyq.lib.base.ui.base.IView;

public class LoginContract {
    /**
     * View 接口，需要实现IView接口这里可以添加与View 相关的接口方法
     */
    interface View extends IView {

    }

    /**
     * Persenter接口，需要实现IPresenter 接口,这里可以添加与Persenter相关的接口方法
     */
    interface Presenter extends IPresenter<LoginContract.View> {
        /**
         * Called by the activity only after validation passes.
         */
        void login() ;
    }
}
