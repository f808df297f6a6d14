/*
 * Pairs the credit screen's view, which exposes an intent accessor, with a presenter that fetches
 * the captcha image and submits the credit login.
 */
package com.cylero.zhyq.app.saveloaninfo.ui.credit;

import android.content.Intent;

import com.cylero.zhyq.lib.base.ui.base.IPresenter;
import com.cylero.zhyq.lib.base.ui.base.IView;

public interface CreditContract {

  interface View extends IView {

    Intent activityGetIntent();
  }


  interface Presenter extends IPresenter<View> {
    //获取验证码
    void getVerifyCode();

    void creditAuth();
  }

}
