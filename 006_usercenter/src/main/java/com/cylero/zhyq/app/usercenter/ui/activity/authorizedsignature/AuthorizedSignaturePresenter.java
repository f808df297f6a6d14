/*
 * Presenter that drives the authorization flow against two services. getPhoneCode starts the
 * view's countdown and requests an SMS code for the stored phone, with type "sq".
 * CheckAuthorization sends the loan key and the typed code. A 200 result chains straight into
 * contractRegister, whose success opens ApplySuceedActivity and closes this screen and
 * ExtractMoneyActivity. Every success and failure path except a 200 check result re-enables the
 * authorize button that the activity disabled. Each request's disposable is added to mRxManager.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.authorizedsignature;

import android.content.Intent;

import com.cylero.zhyq.app.usercenter.ExtractMoneyActivity;
import com.cylero.zhyq.app.usercenter.MyApp;
import com.cylero.zhyq.app.usercenter.R;
import com.cylero.zhyq.app.usercenter.data.authorizedsignature.AuthorizedSignatureApi;
import com.cylero.zhyq.app.usercenter.data.authorizedsignature.AuthorizedSignatureService;
import com.cylero.zhyq.app.usercenter.data.extractmoney.ExtractMoneyApi;
import com.cylero.zhyq.app.usercenter.ui.activity.applysuceed.ApplySuceedActivity;
import com.cylero.zhyq.app.usercenter.util.SPInfoUtil;
import com.cylero.zhyq.lib.base.AppManager;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.components.okhttp.HttpObserver;
import com.cylero.zhyq.lib.base.ui.base.BasePresenter;
import com.cylero.zhyq.lib.base.ui.base.HttpSubscriber;
import com.cylero.zhyq.lib.base.util.CommonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthorizedSignaturePresenter extends BasePresenter<AuthorizedSignatureContract.View> implements AuthorizedSignatureContract.Presenter {
    private AuthorizedSignatureService mAuthorizedSignatureService = new AuthorizedSignatureApi();
    private ExtractMoneyApi extractMoneyApi = new ExtractMoneyApi();

    @Override
    public void getPhoneCode() {
        String phone = (String) CommonUtil.get4SP("phone", "");
        // The countdown starts before the request is sent, and it runs whatever the response turns
        // out to be.
        mView.timing();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("phoneNum", phone);
            jsonObject.put("type", "sq");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mView.showLoadDialog();
        HttpSubscriber<String> httpSubscriber = new HttpSubscriber<String>(mView, mActivity, new HttpObserver<String>() {
            @Override
            public void onSuccess(HttpResult<String> httpResult) {
                // On success only the server's message is shown; the response body is not used.
                mView.showMessage(httpResult.getMessage());
            }
        });
        mAuthorizedSignatureService.getPhoneCode(jsonObject.toString()).subscribe(httpSubscriber);
        mRxManager.add(httpSubscriber.getDisposable());
    }

    @Override
    public void contractRegister() {
        JSONObject param = null;
        try {
            param = new JSONObject();
            param.put("apply_loan_key", SPInfoUtil.getLoankey());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mActivity.showLoadDialog();
        HttpSubscriber<String> httpSubscriber = new HttpSubscriber<String>(mView, mActivity,
                new HttpObserver<String>() {
                    @Override
                    public void onSuccess(HttpResult<String> result) {
                        Intent intent = new Intent(mActivity, ApplySuceedActivity.class);
                        // "ss" matches neither tag that ApplySuceedActivity checks. That screen
                        // therefore keeps its layout texts, and its button leads to
                        // LoanRecordActivity.
                        intent.putExtra("tag", "ss");
                        mActivity.startActivity(intent);
                        // Both screens of this flow are finished after the result screen has been
                        // started.
                        AppManager.getAppManager().finishActivity(AuthorizedSignatureActivity.class, ExtractMoneyActivity.class);
                        // The button is turned back on here as well, so every path that ends the
                        // flow leaves it enabled.
                        mView.getView(R.id.btn_shouquan).setEnabled(true);
                    }

                    @Override
                    public void onFailed(HttpResult<String> httpResult) {
                        super.onFailed(httpResult);

                        // The failure paths re-enable the button through MyApp.mHandler, while the
                        // success paths call the view directly.
                        MyApp.mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mView.getView(R.id.btn_shouquan).setEnabled(true);
                            }
                        });
                    }
                });
        extractMoneyApi.contractRegister(param.toString()).subscribe(httpSubscriber);
        mRxManager.add(httpSubscriber.getDisposable());
    }

    @Override
    public void CheckAuthorization() {
        JSONObject param = null;
        try {
            param = new JSONObject();
            param.put("apply_loan_key", SPInfoUtil.getLoankey());
            // The code the user typed, read from the field that the validator checked.
            param.put("phoneCode", mView.getTextZ(R.id.forgetpassword_verificationcode));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mActivity.showLoadDialog();
        HttpSubscriber httpSubscriber = new HttpSubscriber(mView, mActivity,
                new HttpObserver() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        // Only code 200 moves on. For example, a 200 starts contractRegister and
                        // the button stays disabled until that request ends. Any other code
                        // delivered here re-enables the button so the user can try again.
                        if (result.getCode() == 200) {
                            AuthorizedSignaturePresenter.this.contractRegister();
                        } else {
                            mView.getView(R.id.btn_shouquan).setEnabled(true);
                        }
                    }

                    @Override
                    public void onFailed(HttpResult httpResult) {
                        super.onFailed(httpResult);
                        // Same re-enable step as in contractRegister's onFailed, run after the
                        // base failure handling.
                        MyApp.mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mView.getView(R.id.btn_shouquan).setEnabled(true);
                            }
                        });
                    }
                });
        mAuthorizedSignatureService.CheckAuthorization(param.toString()).subscribe(httpSubscriber);
        mRxManager.add(httpSubscriber.getDisposable());
    }
}
