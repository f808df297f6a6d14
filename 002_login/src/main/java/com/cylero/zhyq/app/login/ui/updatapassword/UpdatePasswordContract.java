/*
 * Defines a view with no extra methods and a presenter bound to that view, offering password
 * update and login.
 */
package com.cylero.zhyq.app.login.ui.updatapassword;

import com.cylero.zhyq.lib.base.ui.base.IPresenter;
import com.cylero.zhyq.lib.base.ui.base.IView;

public class UpdatePasswordContract {
    public interface View extends IView {

    }

    public interface Presenter extends IPresenter<View> {

        void updatePassword();

        void login();

    }
}
