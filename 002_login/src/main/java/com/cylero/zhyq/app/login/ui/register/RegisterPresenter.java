/*
 * Drives the register screen's two requests through RegisterApi. getPhoneCode asks the view to vet
 * the phone, starts the countdown, then posts the phone number. register posts phone, password,
 * SMS code and invite code; on success it saves the customer number and phone to shared
 * preferences and opens "main". Both requests show a loading dialog and keep their subscription in
 * mRxManager.
 */
package com.cylero.zhyq.app.login.ui.register;

import com.cylero.zhyq.app.login.R;
import com.cylero.zhyq.app.login.bean.LoginBean;
import com.cylero.zhyq.app.login.data.register.RegisterApi;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.components.okhttp.HttpObserver;
import com.cylero.zhyq.lib.base.ui.base.BasePresenter;
import com.cylero.zhyq.lib.base.ui.base.HttpSubscriber;
import com.cylero.zhyq.lib.base.util.CommonUtil;

import net.wequick.small.Small;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {

    public RegisterApi mRegisterApi = new RegisterApi();

    public RegisterPresenter() {

    }

    @Override
    public void login() {

    }

    @Override
    public void getPhoneCode() {
        // Nothing happens, not even the countdown, unless the view accepts the phone.
        if (mView.checkSingleParam()) {

            // The countdown starts before the request is sent, so it runs whatever the server
            // answers.
            mView.timing();

            JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("phoneNum", mView.getTextZ(R.id.et_register_phone).toString().replaceAll(" +", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

            mView.showLoadDialog();

            HttpSubscriber<String> httpSubscriber = new HttpSubscriber<String>(mView, mActivity, new HttpObserver<String>() {
                @Override
                public void onSuccess(HttpResult<String> httpResult) {
                    // Only the server's message is shown; nothing from a code request is stored.
                    mView.showMessage(httpResult.getMessage());
                }
            });

            mRegisterApi.getPhoneCode(jsonObject.toString())
                    .subscribe(httpSubscriber);
            mRxManager.add(httpSubscriber.getDisposable());
        }

    }

    @Override
    public void register() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // Spaces are stripped from all four values, so a code typed as "12 34" is sent as
            // "1234".
            jsonObject.put("phoneNum", mView.getTextZ(R.id.et_register_phone).toString().replaceAll(" +", ""));
            jsonObject.put("password", mView.getTextZ(R.id.et_register_password).toString().replaceAll(" +", ""));
            //验证码
            jsonObject.put("phoneCode", mView.getTextZ(R.id.et_register_verificationcode).toString().replaceAll(" +", ""));
            jsonObject.put("invite_code", mView.getTextZ(R.id.et_register_code).toString().replaceAll(" +", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        mView.showLoadDialog();

        HttpSubscriber<LoginBean> httpSubscriber = new HttpSubscriber<LoginBean>(mView, mActivity, new HttpObserver<LoginBean>() {

            @Override
            public void onSuccess(HttpResult<LoginBean> httpResult) {
                CommonUtil.set2SP("cust_no",httpResult.getData().custno);
                // The stored phone comes from the input field, not from the response, so it is
                // read again from the view when the callback runs.
                CommonUtil.set2SP("phone",mView.getTextZ(R.id.et_register_phone).toString().replaceAll(" +", ""));
                mView.showMessage(httpResult.getMessage());
                //注册成功跳转
                Small.openUri("main",mActivity);
            }
        });
        mRegisterApi.register(jsonObject.toString())
                .subscribe(httpSubscriber);
        mRxManager.add(httpSubscriber.getDisposable());

    }
}
