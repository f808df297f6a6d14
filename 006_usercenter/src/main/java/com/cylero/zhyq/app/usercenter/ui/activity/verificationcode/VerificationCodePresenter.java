/*
 * Drives the card-binding SMS steps through VerificationCodeApi. BindPayRequest sends the card's
 * first six and last four digits, the stored customer number and the amount. BindPayResendSMS
 * sends the held request number, and BindPayConfirm sends it together with the entered code. Each
 * success stores the returned request number for later calls, and a successful confirm also opens
 * ApplySuceedActivity. Each subscription's disposable is added to mRxManager.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.verificationcode;

import com.cylero.zhyq.app.usercenter.bean.RequestNoBean;
import com.cylero.zhyq.app.usercenter.data.verificationcode.VerificationCodeApi;
import com.cylero.zhyq.app.usercenter.ui.activity.applysuceed.ApplySuceedActivity;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.components.okhttp.HttpObserver;
import com.cylero.zhyq.lib.base.ui.base.BasePresenter;
import com.cylero.zhyq.lib.base.ui.base.HttpSubscriber;
import com.cylero.zhyq.lib.base.util.SPUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class VerificationCodePresenter extends BasePresenter<VerificationCodeContract.View> implements VerificationCodeContract.Presenter {
    public VerificationCodeApi mVerificationCodeApi;
    /**
     * The activity reads and writes this field too: while it is empty, the send button starts a
     * new request rather than a resend.
     */
    public  String requestno;//异步通信认证ID
    public VerificationCodePresenter() {
        mVerificationCodeApi = new VerificationCodeApi();
    }

    //发送验证码
    @Override
    public void BindPayRequest(String mCardNo, String mAmount) {
        // Starts the countdown before the request goes out, so the button is already disabled
        // while the reply is pending.
        mView.timing();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // For example, card "1234567890123456" gives cardtop "123456" and cardlast "3456".
            jsonObject.put("cardtop", mCardNo.substring(0, 6));
            jsonObject.put("cardlast", mCardNo.substring(mCardNo.length() - 4, mCardNo.length()));
            // Reads cust_no from shared preferences; the settings logout removes this key.
            jsonObject.put("cust_no", SPUtil.get(mActivity, "cust_no", ""));
            jsonObject.put("amount", mAmount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mView.showLoadDialog();
        // Only onSuccess is overridden: it shows the server message and replaces the held request
        // number with the returned one.
        HttpSubscriber<RequestNoBean> httpSubscriber = new HttpSubscriber<>(mView, mActivity, new HttpObserver<RequestNoBean>() {

            @Override
            public void onSuccess(HttpResult<RequestNoBean> httpResult) {
                mView.showMessage(httpResult.getMessage());
                requestno=httpResult.getData().requestno;
            }
        });
        mVerificationCodeApi.BindPayRequest(jsonObject.toString()).subscribe(httpSubscriber);
        // Adds the disposable to mRxManager so it is tracked with the presenter's other
        // subscriptions.
        mRxManager.add(httpSubscriber.getDisposable());
    }

    //验证验证码
    @Override
    public void BindPayConfirm(String smsCode) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // Holds the number from the last request or resend, or the one passed in through the
            // intent.
            jsonObject.put("requestno", requestno);
            jsonObject.put("validatecode", smsCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mView.showLoadDialog();
        HttpSubscriber<RequestNoBean> httpSubscriber = new HttpSubscriber<>(mView, mActivity, new HttpObserver<RequestNoBean>() {
            @Override
            public void onSuccess(HttpResult<RequestNoBean> httpResult) {
                mView.showMessage(httpResult.getMessage());
                requestno=httpResult.getData().requestno;
                // Opens the success screen only after the server accepts the code; the extra
                // string is passed on as written.
                start2Activity(ApplySuceedActivity.class,0,"tag,VerificationCodeActivity");
            }
        });
        mVerificationCodeApi.BindPayConfirm(jsonObject.toString()).subscribe(httpSubscriber);
        mRxManager.add(httpSubscriber.getDisposable());
    }

    //重发验证码
    @Override
    public void BindPayResendSMS() {
        // Restarts the countdown; timing() skips this if a countdown is still running.
        mView.timing();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("requestno", requestno);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mView.showLoadDialog();
        HttpSubscriber<RequestNoBean> httpSubscriber = new HttpSubscriber<>(mView, mActivity, new HttpObserver<RequestNoBean>() {
            @Override
            public void onSuccess(HttpResult<RequestNoBean> httpResult) {
                mView.showMessage(httpResult.getMessage());
                requestno=httpResult.getData().requestno;
            }
        });
        mVerificationCodeApi.BindPayResendSMS(jsonObject.toString()).subscribe(httpSubscriber);
        mRxManager.add(httpSubscriber.getDisposable());
    }
}
