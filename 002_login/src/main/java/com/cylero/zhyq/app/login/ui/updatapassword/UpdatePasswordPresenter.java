/*
 * Sends a password change for the stored phone number and logs the user out on success. The JSON
 * body goes through the update API into an HttpSubscriber tied to the view and activity. Its
 * observer shows the server message, closes the current activity, wipes the saved session keys and
 * opens the login screen. The subscription's disposable is kept in the presenter's RxManager.
 */
package com.cylero.zhyq.app.login.ui.updatapassword;

import com.cylero.zhyq.app.login.R;
import com.cylero.zhyq.app.login.data.register.RegisterApi;
import com.cylero.zhyq.app.login.data.updatepassword.UpdatePasswordApi;
import com.cylero.zhyq.lib.base.AppManager;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.components.okhttp.HttpObserver;
import com.cylero.zhyq.lib.base.ui.base.BasePresenter;
import com.cylero.zhyq.lib.base.ui.base.HttpSubscriber;
import com.cylero.zhyq.lib.base.util.CommonUtil;

import net.wequick.small.Small;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePasswordPresenter extends BasePresenter<UpdatePasswordContract.View> implements UpdatePasswordContract.Presenter {

    public UpdatePasswordApi mUpdatePasswordApi = new UpdatePasswordApi();
    public RegisterApi mRegisterApi = new RegisterApi();

    @Override
    public void updatePassword() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("phoneNum", CommonUtil.get4SP("phone", ""));
            // Every run of spaces is removed, so a typed "ab  c" is sent as "abc".
            jsonObject.put("oldPassword", mView.getTextZ(R.id.et_old_pwd).toString().replaceAll(" +", ""));
            jsonObject.put("newPassword", mView.getTextZ(R.id.et_new_pwd).toString().replaceAll(" +", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The dialog is shown before the request is built and subscribed.
        mView.showLoadDialog();
        HttpSubscriber<String> httpSubscriber = new HttpSubscriber<>(mView, mActivity, new HttpObserver<String>() {
            @Override
            public void onSuccess(HttpResult<String> t) {

                mView.showMessage(t.getMessage());
                CommonUtil.set2SP("cust_no", "");
                // The current activity is finished before the stored keys are cleared and the
                // login screen is opened.
                AppManager.getAppManager().finishActivity(mActivity);
                // 清除登录记录
                CommonUtil.spClearKey("cust_no");
                CommonUtil.spClearKey("phone");
                CommonUtil.spClearKey("user_name");
                CommonUtil.spClearKey("identity_code");

                // These loan and state keys are cleared too, so nothing from the old session is
                // left for the next login.
                CommonUtil.spClearKey("apply_loan_key");
                CommonUtil.spClearKey("base_state");
                CommonUtil.spClearKey("company_state");
                // The login screen is opened by its URI name through Small, not by an activity
                // class.
                Small.openUri("login", mActivity);

            }
        });
        mUpdatePasswordApi.updatePassword(jsonObject.toString()).subscribe(httpSubscriber);
        // The disposable is added after subscribing, so it joins the presenter's other tracked
        // subscriptions.
        mRxManager.add(httpSubscriber.getDisposable());
    }

    @Override
    public void login() {

    }
}
