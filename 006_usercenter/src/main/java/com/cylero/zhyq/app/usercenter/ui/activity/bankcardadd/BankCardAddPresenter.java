/*
 * Drives the add-bank-card flow against BankCardAddApi and reports results to the contract view.
 * validateBankCard looks up the card's bank. getPhoneCode sends card, phone, customer number and
 * bank to the bind request and stores the returned requestno. BindCardResendSMS resends using that
 * requestno, and saveBankInfo confirms with requestno, the typed code and card number, then sets
 * result 1303 and finishes the activity. requestno is the state that links these calls, so
 * getPhoneCode must succeed before saving. Each subscriber's disposable is added to mRxManager.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.bankcardadd;

import android.text.TextUtils;

import com.cylero.zhyq.app.usercenter.R;
import com.cylero.zhyq.app.usercenter.bean.BankCardInfo;
import com.cylero.zhyq.app.usercenter.bean.BankCardVerificationBean;
import com.cylero.zhyq.app.usercenter.bean.RequestNoBean;
import com.cylero.zhyq.app.usercenter.data.bankcardadd.BankCardAddApi;
import com.cylero.zhyq.lib.base.AppManager;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.components.okhttp.HttpObserver;
import com.cylero.zhyq.lib.base.ui.base.BasePresenter;
import com.cylero.zhyq.lib.base.ui.base.HttpSubscriber;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.cylero.zhyq.lib.base.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class BankCardAddPresenter extends BasePresenter<BankCardAddContract.View> implements BankCardAddContract.Presenter {
    private BankCardAddApi bankCardAddApi;
    /**
     * Null until a getPhoneCode request succeeds. saveBankInfo and BindCardResendSMS both read it.
     */
    public String requestno;
    private String bank_name;
    private String bank_code;

    public BankCardAddPresenter() {
        this.bankCardAddApi = new BankCardAddApi();
    }

    @Override
    public void saveBankInfo() {
        // Without a requestno no SMS request has succeeded, so the user is told to resend the code
        // and nothing is sent.
        if (TextUtils.isEmpty(requestno)) {
            ToastUtil.showToast("请重新发送短信验证码！！", ToastUtil.PromptType.warning);
            return;
        }
        JSONObject param = new JSONObject();

        try {
            param.put("requestno", requestno);
            // replaceAll(" +", "") removes every run of spaces. For example, "6222 0200 1234"
            // becomes "622202001234". Tabs and other whitespace are kept.
            param.put("validatecode",
                    mView.getTextZ(R.id.et_register_verificationcode).toString().replaceAll(" +", ""));
            // The customer number comes from shared preferences and defaults to an empty string.
            param.put("cust_no", CommonUtil.get4SP("cust_no", ""));
            param.put("card_num",
                    mView.getTextZ(R.id.tv_bank_card_bank_add).toString().replaceAll(" +", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mActivity.showDialog("银行卡添加中...");
        HttpSubscriber<RequestNoBean> httpSubscriber =
                new HttpSubscriber<>(mView, mActivity, new HttpObserver<RequestNoBean>() {
                    @Override
                    public void onSuccess(HttpResult<RequestNoBean> httpResult) {
                        mView.showMessage(httpResult.getMessage(), 1);
                        mView.onSuccess();
                        // Result code 1303 with no data intent is what the calling activity
                        // receives before this screen is finished by class through AppManager.
                        mActivity.setResult(1303, null);
                        AppManager.getAppManager().finishActivity(new Class[]{BankCardAddActivity.class});
                    }
                });
        bankCardAddApi.BindCardConfirm(param.toString()).subscribe(httpSubscriber);
        // Registering the disposable lets mRxManager dispose this request together with the
        // presenter's other requests.
        mRxManager.add(httpSubscriber.getDisposable());
    }

    @Override
    public void validateBankCard(String cardNo) {
        JSONObject param = null;
        try {
            param = new JSONObject();
            param.put("cardNo", cardNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mActivity.showDialog();

        HttpSubscriber<BankCardVerificationBean> httpSubscriber = new HttpSubscriber<>(mView, mActivity,
                new HttpObserver<BankCardVerificationBean>() {
                    @Override
                    public void onSuccess(HttpResult<BankCardVerificationBean> httpResult) {
                        // The success path assumes getData() is non-null. The bank code and name
                        // are kept in fields, and the view receives the whole result.
                        bank_code=httpResult.getData().getBank_code();
                        bank_name=httpResult.getData().getBank_name();
                        mView.validateBankCard(httpResult);
                        mView.onSuccess();
                    }

                    @Override
                    public void onFailed(HttpResult<BankCardVerificationBean> httpResult) {
                        super.onFailed(httpResult);
                        // After the default failure handling, only code 30001 unlocks the
                        // open-bank view. Other codes leave it as it was.
                        if (httpResult.getCode() == 30001) {
                            mView.lockOpenBankView(false);
                        }
                    }
                });
        bankCardAddApi.validateBankCard(param.toString()).subscribe(httpSubscriber);
        mRxManager.add(httpSubscriber.getDisposable());
    }

    @Override
    public void getPhoneCode() {
        // If the view's own form check fails, no request is built or sent.
        if (!mView.checkSingleParam()) {
            return;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("card_num",
                    mView.getTextZ(R.id.tv_bank_card_bank_add).toString().replaceAll(" +", ""));
            jsonObject.put("mobile",
                    mView.getTextZ(R.id.tet_bank_phone_bank_add).toString().replaceAll(" +", ""));
            jsonObject.put("cust_no", CommonUtil.get4SP("cust_no", ""));
            // The view's stored HttpResult must carry BankCardInfo data. A different type throws
            // ClassCastException, which this catch does not handle.
            BankCardInfo bank = (BankCardInfo) mView.getHttpResult().getData();
            jsonObject.put("bank_name", bank.getBank_name());
            jsonObject.put("bank_code", bank.getBank_code());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mView.showLoadDialog();
        HttpSubscriber<RequestNoBean> httpSubscriber = new HttpSubscriber<>(mView,
                mActivity, new HttpObserver<RequestNoBean>() {
            @Override
            public void onSuccess(HttpResult<RequestNoBean> httpResult) {
                // Here the countdown starts only after the request succeeds, unlike the resend
                // path, which starts it before sending.
                mView.timing();
                mView.showMessage(httpResult.getMessage());
                // Overwrites any earlier requestno, so later resend and confirm calls use the
                // newest one.
                requestno = httpResult.getData().requestno;
            }
        });
        bankCardAddApi.BindCardRequest(jsonObject.toString()).subscribe(httpSubscriber);
        mRxManager.add(httpSubscriber.getDisposable());
    }

    @Override
    public void BindCardResendSMS() {
        //判断参数
        if (!mView.checkSingleParam()) {
            return;
        }
        //倒计时
        mView.timing();
        // The countdown has already started at this point, so it keeps running even if the resend
        // request fails.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();

            // If requestno is still null, org.json's put removes the key, so the request body is
            // sent without a requestno.
            jsonObject.put("requestno", requestno);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        mView.showLoadDialog();
        HttpSubscriber<String> httpSubscriber = new HttpSubscriber<>(mView, mActivity,
                new HttpObserver<String>() {
                    @Override
                    public void onSuccess(HttpResult<String> httpResult) {
                        // A successful resend only shows the server message and leaves requestno
                        // unchanged.
                        mView.showMessage(httpResult.getMessage());
                    }
                });
        bankCardAddApi.BindCardResendSMS(jsonObject.toString()).subscribe(httpSubscriber);
        mRxManager.add(httpSubscriber.getDisposable());
    }

}
