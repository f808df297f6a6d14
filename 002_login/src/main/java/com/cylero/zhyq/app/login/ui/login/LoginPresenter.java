/*
 * Sends the login request: reads phone and password from the view, strips their spaces, and posts
 * them as JSON through LoginApi. On a 200 result it saves the returned customer data to shared
 * preferences and opens "main". mView and mActivity are used directly, so the view must be
 * attached when login runs.
 */
package com.cylero.zhyq.app.login.ui.login;

import com.cylero.zhyq.app.login.R;
import com.cylero.zhyq.app.login.bean.LoginBean;
import com.cylero.zhyq.app.login.data.login.LoginApi;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.components.okhttp.HttpObserver;
import com.cylero.zhyq.lib.base.ui.base.BasePresenter;
import com.cylero.zhyq.lib.base.ui.base.HttpSubscriber;
import com.cylero.zhyq.lib.base.util.CommonUtil;

import net.wequick.small.Small;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    public LoginApi mLoginApi = new LoginApi();


    public LoginPresenter() {
    }

    @Override
    public void login() {

       JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // replaceAll removes every run of spaces anywhere in the text, not just at the ends,
            // so "138 0013 8000" becomes "13800138000".
            jsonObject.put("username", mView.getTextZ(R.id.et_login_phone).toString().replaceAll(" +", ""));
            jsonObject.put("password", mView.getTextZ(R.id.et_login_password).toString().replaceAll(" +", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

         mView.showLoadDialog();

        HttpSubscriber<LoginBean> httpSubscriber = new HttpSubscriber<LoginBean>(mView, mActivity, new HttpObserver<LoginBean>() {

            @Override
            public void onSuccess(HttpResult<LoginBean> httpResult) {
                // Any other code leaves the screen as it is; only a 200 result stores data and
                // navigates.
                if (200 == httpResult.getCode()) {
                    mView.showMessage(httpResult.getMessage());
                    // The four preference keys are written before openUri, so they are already in
                    // place when "main" starts.
                    CommonUtil.set2SP("cust_no",httpResult.getData().custno);
                    CommonUtil.set2SP("phone",httpResult.getData().phoneno);
                    CommonUtil.set2SP("user_name",httpResult.getData().realname);
                    CommonUtil.set2SP("identity_code",httpResult.getData().idcardno);

                    Small.openUri("main",mActivity);


                }

            }
        });
        mLoginApi.login(jsonObject.toString())
                .subscribe(httpSubscriber);
        // The subscription is kept in mRxManager alongside the presenter's other work.
        mRxManager.add(httpSubscriber.getDisposable());

    }





}
