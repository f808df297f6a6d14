/*
 * Contract for the SMS verification screen: the view runs the resend countdown and exposes its
 * intent, while the presenter requests, confirms and resends the code.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.verificationcode;

import android.content.Intent;

import com.cylero.zhyq.lib.base.ui.base.IPresenter;
import com.cylero.zhyq.lib.base.ui.base.IView;

public interface VerificationCodeContract {
    interface View extends IView {
        //发送验证码，开始计时
        void timing();
        /**
         * Gives the presenter access to the activity's intent.
         */
        Intent activityGetIntent();
    }

    interface Presenter extends IPresenter<View> {
        //发送验证码
        void BindPayRequest(String mCardNo, String mAmount);
        //验证验证码
        void BindPayConfirm(String textContent);
        //重发验证码
        void BindPayResendSMS();
    }
}
