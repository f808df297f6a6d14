/*
 * Uploads the user's drawn signature for a loan application and acts on the result. autograph
 * builds a JSON payload from the stored apply key, the Base64 image and an FMAgent value, then
 * posts it with OkGo. The response goes to isOnSuccess or isOnError with type 1. On success,
 * ApplySucceedActivity opens and both this screen and OrderInfoActivity are asked to finish. On
 * failure, the view gets a message and its onError callback, which enables its buttons again.
 */
package com.cylero.zhyq.app.saveloaninfo.ui.sign;

import android.content.Intent;
import android.text.TextUtils;

import cn.qqtheme.framework.util.LogUtils;
import cn.tongdun.android.shell.FMAgent;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.cylero.zhyq.app.saveloaninfo.R;
import com.cylero.zhyq.app.saveloaninfo.api.signature.SignatureApi;
import com.cylero.zhyq.app.saveloaninfo.ui.applysucceed.ApplySucceedActivity;
import com.cylero.zhyq.app.saveloaninfo.ui.orderinfo.OrderInfoActivity;
import com.cylero.zhyq.lib.base.AppManager;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.ui.base.BasePresenter;
import com.cylero.zhyq.lib.base.util.CommonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 电子签名
 */

public class SignaturePresenter extends BasePresenter<SignatureContact.View>
        implements SignatureContact.Presenter {
    private SignatureApi mSignatureApi;
    private int index;
    private int auditState;

    public SignaturePresenter() {
        mSignatureApi = new SignatureApi();
    }

    @Override
    public void initViewAndData() {

    }

    @Override
    public void autograph(String imageResult) {
        // blackBox is the value FMAgent.onEvent returns for the current activity, sent unchanged.
        String blackBox = FMAgent.onEvent(mActivity);
        String autographUrl = "SaveSign.spring";
        JSONObject jsonObject = null;
        try {
            // The object is created before any put, so if a put throws, the partly filled object
            // is still sent instead of null.
            jsonObject = new JSONObject();
            // The key is read with CommonUtil.get4SP, with an empty default. It is not the intent
            // extra the activity passed to getUserInfo.
            jsonObject.put("apply_loan_key", CommonUtil.get4SP("apply_loan_key", ""));
            jsonObject.put("signFile", imageResult);
            jsonObject.put("userType", "client");
            jsonObject.put("blackBox", blackBox);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mView.showLoadDialog();
        OkGo.<String>post("https://203.0.113.10/ZHYQWeb/" + autographUrl).headers("type", "A")
                .headers("version", "1.0.5")
                .params("paramJson", jsonObject.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only status code 200 counts as success. Any other code that reaches this
                        // callback becomes an error whose message is the raw response body.
                        if (TextUtils.equals("" + response.code(), "200")) {
                            isOnSuccess(1, null);
                            LogUtils.error(this, "签名成功！！");
                        } else {
                            HttpResult tHttpResult = new HttpResult();
                            tHttpResult.setMessage(response.body());
                            isOnError(1, tHttpResult);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        HttpResult tHttpResult = new HttpResult();
                        // The message is chosen in order. First, a timeout, found by the exception
                        // text containing SocketTimeoutException. Next, if the view reports a
                        // connection, the server-problem hint. Otherwise, the no-network hint; a
                        // null view also lands here.
                        if (response.getException().toString().contains("SocketTimeoutException")) {
                            tHttpResult.setMessage(mActivity.getString(R.string.zhyq_timeout_hint));
                        } else {
                            if (mView != null && mView.getNetworkState()) {
                                tHttpResult.setMessage(mActivity.getString(R.string.zhyq_problem_hint));
                            } else {
                                tHttpResult.setMessage(mActivity.getString(R.string.zhyq_network_hint));
                            }
                        }
                        isOnError(1, tHttpResult);
                    }
                });
    }

    @Override
    public void getUserInfo(String LoanApplyKey) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("loanApplyKey", LoanApplyKey);
            jsonObject.put("userType", "client");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void isOnError(int type, HttpResult t) {
        // Both the view and a result must be present. The message is shown before onError
        // dismisses the dialog.
        if (null != mView && t != null) {
            mView.showErrorMessage(t.getMessage());
            mView.onError();
        }
    }

    @Override
    public void isOnSuccess(int type, HttpResult t) {

        if (null != mView) {
            // For type 1, the view clears its dialog first. Then the success screen opens and
            // AppManager is asked to finish this activity and OrderInfoActivity.
            switch (type) {
                case 1:
                    auditState = 7;
                    mView.onSuccess();
                    Intent intent = new Intent(mActivity, ApplySucceedActivity.class);
                    mActivity.startActivity(intent);
                    AppManager.getAppManager().finishActivity(mActivity);
                    AppManager.getAppManager().finishActivity(OrderInfoActivity.class);
                    break;
                default:
                    break;
            }
        }
    }

}
