/*
 * Builds and sends the credit-report request. creditInfo gathers these inputs into one JSON body:
 * the id card number and loan key from shared preferences, the flag and password from the launch
 * intent, and the name and code from the screen. It then shows a loading dialog and subscribes to
 * the API call. Code 200 opens the success screen. A failed call closes the screen with result 2
 * and isflag "2" so the caller can restart verification. The subscription's disposable is added to
 * mRxManager.
 */
package com.cylero.zhyq.app.saveloaninfo.ui.creditReport;

import android.content.Intent;

import com.cylero.zhyq.app.saveloaninfo.R;
import com.cylero.zhyq.app.saveloaninfo.api.creditReport.CreditReportApi;
import com.cylero.zhyq.app.saveloaninfo.ui.creditSucceed.CreditSucceedActivity;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.components.okhttp.HttpObserver;
import com.cylero.zhyq.lib.base.ui.base.BasePresenter;
import com.cylero.zhyq.lib.base.ui.base.HttpSubscriber;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.cylero.zhyq.lib.base.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditReportPresenter extends BasePresenter<CreditReportContract.View> implements CreditReportContract.Presenter {

    /**
     * 是否是重新认证
     */
    private String isflag = "1";
    private String mIdCard;
    public CreditReportApi mCreditReportApi = new CreditReportApi();

    @Override
    public void creditInfo() {
        // Replaces the default "1" on every call. If the intent has no isflag extra, this becomes
        // null, and JSONObject.put with a null value leaves the key out.
        isflag = mView.activityGetIntent().getStringExtra("isflag");
        mIdCard = (String) CommonUtil.get4SP("identity_code", "");

        JSONObject jsonObject = new JSONObject();
        // If put throws, the stack trace is printed and the partly filled object is still sent
        // below.
        try {
            jsonObject.put("idCard", mIdCard);//身份证号
            jsonObject.put("isflag", isflag);//认证标识
            jsonObject.put("messageCode", mActivity.getTextZ(R.id.et_credit_report_code));//验证码
            jsonObject.put("apply_loan_key", CommonUtil.get4SP("apply_loan_key", "").toString());
            jsonObject.put("loginName", mActivity.getTextZ(R.id.et_credit_report_name));//登录名
            jsonObject.put("password", mActivity.getIntent().getStringExtra("password"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The dialog is shown before subscribing, and both observer callbacks dismiss it.
        mView.showLoadDialog();

        HttpSubscriber<String> httpSubscriber = new HttpSubscriber<>(mView, mActivity, new HttpObserver<String>() {

            @Override
            public void onSuccess(HttpResult<String> httpResult) {
                mView.showMessage(httpResult.getMessage());

                // Codes other than 200 and 300 only get the showMessage call above.
                if (httpResult.getCode() == 200) {
                    mActivity.startActivity(CreditSucceedActivity.class);
                } else if (httpResult.getCode() == 300) {
                    ToastUtil.showToast(httpResult.getMessage(), com.cylero.zhyq.lib.base.R.drawable.icon_point);
                }
                mView.dismissDialog();
            }

            @Override
            public void onFailed(HttpResult<String> httpResult) {
                // The base handling runs first; this screen then closes itself.
                super.onFailed(httpResult);
                mView.dismissDialog();
                ToastUtil.showToast("征信报告生成出错，请重新刷新图片验证码，重新认证！！", com.cylero.zhyq.lib.base.R.drawable.icon_point);
                //如果 征信信息错误，跳转会 征信获取界面
                Intent intent = new Intent();
                // The caller reads resultCode 2 and isflag "2" in its onActivityResult.
                intent.putExtra("isflag", "2");
                mActivity.setResult(2, intent);
                mActivity.finish();
            }
        });
        mCreditReportApi.creditInfo(jsonObject.toString())
                .subscribe(httpSubscriber);
        // Hands the disposable to mRxManager together with the presenter's other subscriptions.
        mRxManager.add(httpSubscriber.getDisposable());


    }
}
