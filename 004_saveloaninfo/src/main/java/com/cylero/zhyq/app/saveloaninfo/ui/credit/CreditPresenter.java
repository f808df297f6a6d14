/*
 * Drives the credit login screen. getVerifyCode posts the stored id card and loan key, then
 * decodes the Base64 captcha in the reply into the captcha ImageView. creditAuth posts the entered
 * name, password and captcha together with isflag. isflag starts at "1" and becomes "2" after a
 * 500 on the captcha fetch, after any failed auth, or when the activity reports a return with
 * request code 1, and the next auth sends it. Each request shows the loading dialog and registers
 * its disposable with mRxManager.
 */
package com.cylero.zhyq.app.saveloaninfo.ui.credit;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;

import com.cylero.zhyq.app.saveloaninfo.R;
import com.cylero.zhyq.app.saveloaninfo.api.credit.CreditApi;
import com.cylero.zhyq.app.saveloaninfo.ui.creditReport.CreditReportActivity;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.components.okhttp.HttpObserver;
import com.cylero.zhyq.lib.base.ui.base.BasePresenter;
import com.cylero.zhyq.lib.base.ui.base.HttpSubscriber;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.cylero.zhyq.lib.base.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditPresenter extends BasePresenter<CreditContract.View>
        implements CreditContract.Presenter {

    /**
     * Set only in getVerifyCode. creditAuth reads it and relies on a captcha fetch having run
     * first, which the activity's start-up does.
     */
    private String mIdCard;
    public String apply_loan_key;
    public String isflag = "1";
    /**
     * One-time guard: once a 500 has triggered a retry, it stays false for the presenter's life,
     * so later 500s do not retry.
     */
    public boolean canRetry = true;
    public CreditApi mCreditApi = new CreditApi();

    @Override
    public void getVerifyCode() {
        // Both values are read again from shared preferences on every fetch, with "" as the
        // default when absent.
        mIdCard = (String) CommonUtil.get4SP("identity_code", "");
        apply_loan_key = (String) CommonUtil.get4SP("apply_loan_key", "");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("idCard", mIdCard);
            jsonObject.put("apply_loan_key", apply_loan_key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mView.showLoadDialog();
        HttpSubscriber<String> httpSubscriber = new HttpSubscriber<>(mView, mActivity, new HttpObserver<String>() {
            @Override
            public void onSuccess(HttpResult<String> httpResult) {

                // Null data leaves the previous captcha image in place. Otherwise the Base64 text
                // is decoded to bytes and then to a bitmap for the captcha view.
                if (httpResult.getData() != null) {
                    String imgBase64 = httpResult.getData();
                    byte[] decode = Base64.decode(imgBase64, Base64.DEFAULT);
                    ImageView viewById = mView.getView(R.id.img_credit_code);
                    viewById.setImageBitmap(BitmapFactory.decodeByteArray(decode, 0, decode.length));
                }
            }

            // on the first 500 response, retry once with isflag "2"
            @Override
            public void onFailed(HttpResult<String> httpResult) {
                // Runs the base observer's failure handling before the retry check.
                super.onFailed(httpResult);
                if (httpResult.getCode() == 500 && canRetry) {
                    canRetry = false;
                    isflag = "2";
                    getVerifyCode();
                }
            }
        });

        // The subscriber is passed to subscribe, and its disposable is registered right after.
        mCreditApi.getVerifyCode(jsonObject.toString()).subscribe(httpSubscriber);
        mRxManager.add(httpSubscriber.getDisposable());

    }

    @Override
    public void creditAuth() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("loginName", mView.getTextZ(R.id.et_credit_login_name));
            jsonObject.put("password", mView.getTextZ(R.id.et_credit_login_password));
            jsonObject.put("picCode", mView.getTextZ(R.id.et_credit_code));
            // The loan key is read fresh from preferences here rather than taken from
            // apply_loan_key, while idCard comes from the last captcha fetch.
            jsonObject.put("apply_loan_key", CommonUtil.get4SP("apply_loan_key", "").toString());
            jsonObject.put("idCard", mIdCard);
            jsonObject.put("isflag", isflag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mView.showLoadDialog();
        HttpSubscriber<String> httpSubscriber = new HttpSubscriber<>(mView,
                mActivity, new HttpObserver<String>() {
            @Override
            public void onSuccess(HttpResult<String> httpResult) {
                mView.showMessage(httpResult.getMessage());
                // The body code decides: 200 opens the report screen with request code 1, which
                // CreditActivity.onActivityResult checks; 300 toasts and fetches a new captcha;
                // any other code only shows the message.
                if (httpResult.getCode() == 200) {
                    Intent intent = new Intent(mActivity,CreditReportActivity.class);
                    intent.putExtra("isflag",isflag);
                    intent.putExtra("password",(CharSequence) mView.getTextZ(R.id.et_credit_login_password));
                    intent.putExtra("creditName",(CharSequence) mView.getTextZ(R.id.et_credit_login_name));

                    mActivity.startActivityForResult(intent ,1);
                } else if (httpResult.getCode() == 300) {

                    ToastUtil.showToast(httpResult.getMessage(), com.cylero.zhyq.lib.base.R.drawable.icon_point);
                    getVerifyCode();
                }
            }

            // Any failure sets isflag to "2" and fetches a new captcha, so the next auth attempt
            // is sent with flag "2".
            @Override
            public void onFailed(HttpResult<String> httpResult) {

                ToastUtil.showToast(httpResult.getMessage(), com.cylero.zhyq.lib.base.R.drawable.icon_point);
                isflag = "2";
                getVerifyCode();

            }
        });

        mCreditApi.creditAuth(jsonObject.toString()).subscribe(httpSubscriber);
        mRxManager.add(httpSubscriber.getDisposable());
    }

}
