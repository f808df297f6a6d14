/*
 * Builds the JSON requests for the forgot-password screen and sends them through ForgetPasswordApi
 * and RegisterApi. Each request reads field text through mView.getTextZ and strips spaces. It then
 * subscribes an HttpSubscriber and adds its disposable to mRxManager. A reset shows a loading
 * dialog first; on success it shows the server message and finishes the activity. A code request
 * first asks the view to check the phone number and start the countdown.
 */
package com.cylero.zhyq.app.login.ui.forgetpassword;

import com.cylero.zhyq.app.login.R;
import com.cylero.zhyq.app.login.data.forgetpassword.ForgetPasswordApi;
import com.cylero.zhyq.app.login.data.register.RegisterApi;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.components.okhttp.HttpObserver;
import com.cylero.zhyq.lib.base.ui.base.BasePresenter;
import com.cylero.zhyq.lib.base.ui.base.HttpSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordContract.View> implements ForgetPasswordContract.Presenter {
    public ForgetPasswordApi mForgetPasswordApi = new ForgetPasswordApi();
    /**
     * Used only for its getPhoneCode call, which posts to GetPhoneCode.spring.
     */
    public RegisterApi mRegisterApi = new RegisterApi();

    @Override
    public void login() {

    }

    @Override
    public void forgetPassword() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // replaceAll(" +","") removes every run of spaces; for example, "138 0000 0000"
            // becomes "13800000000".
            jsonObject.put("phoneNum", mView.getTextZ(R.id.forgetpassword_phone).toString().replaceAll(" +",""));
            jsonObject.put("newPassword", mView.getTextZ(R.id.forgetpassword_password).toString().replaceAll(" +",""));
            jsonObject.put("phoneCode", mView.getTextZ(R.id.forgetpassword_verificationcode).toString().replaceAll(" +",""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mView.showLoadDialog();
        // HttpSubscriber receives the view and activity along with the callback; only onSuccess is
        // overridden here.
        HttpSubscriber<String> httpSubscriber = new HttpSubscriber<String>(mView, mActivity, new HttpObserver<String>() {
            @Override
            public void onSuccess(HttpResult<String> httpResult) {
                mView.showMessage(httpResult.getMessage()) ;
                mActivity.finish() ;
            }
        });
        mForgetPasswordApi.forgetPassword(jsonObject.toString()).subscribe(httpSubscriber);
        // Keeps the disposable in mRxManager alongside the other requests this presenter starts.
        mRxManager.add(httpSubscriber.getDisposable());
    }

    @Override
    public void getPhoneCode() {
        if(mView.checkSingleParam()) {
            // The countdown starts before the request is sent, so the send button stays disabled
            // for the countdown even if the request fails.
            mView.timing() ;
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put("phoneNum", mView.getTextZ(R.id.forgetpassword_phone).toString().replaceAll(" +",""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpSubscriber<String> httpSubscriber = new HttpSubscriber<String>(mView, mActivity, new HttpObserver<String>() {
                @Override
                public void onSuccess(HttpResult<String> httpResult) {
                    mView.showMessage(httpResult.getMessage());
                }
            });
            mRegisterApi.getPhoneCode(jsonObject.toString()).subscribe(httpSubscriber);
            mRxManager.add(httpSubscriber.getDisposable());
        }
    }
}
