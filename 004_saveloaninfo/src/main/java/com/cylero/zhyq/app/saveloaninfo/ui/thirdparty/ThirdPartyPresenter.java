/*
 * Drives a loan authorization screen: it reads the stored loan application key, fetches the
 * order's state, requests reports, submits the application and runs a third-party authorization
 * flow of type COMMERCE. Each request puts apply_loan_key into a JSON body and subscribes an
 * HttpSubscriber whose success callback updates the view or navigates. Its disposable then goes to
 * mRxManager alongside the presenter's other requests. getAllLoanState is the only method that
 * sets mApply_loan_key, so it must run before the other calls, which otherwise send whatever key
 * it last stored. Loaded order data is kept in a static field shared by every presenter instance.
 */
package com.cylero.zhyq.app.saveloaninfo.ui.thirdparty;

import android.content.Intent;
import android.text.TextUtils;

import cn.tongdun.android.shell.FMAgent;

import com.lorrorio.android.auth.DataResult;
import com.lorrorio.android.auth.FDConfig;
import com.lorrorio.android.auth.FDPlatformType;
import com.lorrorio.android.auth.LorroRioManager;
import com.lorrorio.android.auth.IResultSubscriber;
import com.cylero.zhyq.app.saveloaninfo.api.authentication.AuthenticationApi;
import com.cylero.zhyq.app.saveloaninfo.api.thirdparty.ThirdPartyApi;
import com.cylero.zhyq.app.saveloaninfo.api.thirdparty.ThirdPartyService;
import com.cylero.zhyq.app.saveloaninfo.bean.OrderInfoBean;
import com.cylero.zhyq.app.saveloaninfo.ui.sign.SignatureActivity;
import com.cylero.zhyq.lib.base.AppManager;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.components.okhttp.HttpObserver;
import com.cylero.zhyq.lib.base.ui.base.BasePresenter;
import com.cylero.zhyq.lib.base.ui.base.HttpSubscriber;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.cylero.zhyq.lib.base.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class ThirdPartyPresenter extends BasePresenter<ThirdPartyContract.View>
        implements ThirdPartyContract.Presenter {

    private ThirdPartyService mThirdPartyService = new ThirdPartyApi();
    private AuthenticationApi mAuthenticationApi = new AuthenticationApi();
    /**
     * Read from shared preferences in getAllLoanState; null until that runs, and empty if nothing
     * was stored.
     */
    private String mApply_loan_key;
    /**
     * Static, so the last loaded order outlives this presenter and is seen by any other instance.
     */
    private static OrderInfoBean mOrderInfoBean;
    /**
     * Returns the cached order, creating an empty one when no load has succeeded yet, so callers
     * never receive null.
     */
    public OrderInfoBean getOrderInfoBean() {
        if(mOrderInfoBean==null){
            mOrderInfoBean = new OrderInfoBean();
        }
        return mOrderInfoBean;
    }


    @Override
    public void getAllLoanState() {
        // The default is an empty string, and an empty key skips the request entirely, leaving the
        // view as it was.
        mApply_loan_key = (String) CommonUtil.get4SP("apply_loan_key","");
        if(!TextUtils.isEmpty(mApply_loan_key)){
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put("apply_loan_key",mApply_loan_key);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            /** 显示 Load 提示框 */
            mView.dismissDialog();
            // Any open dialog is dismissed first so only one load dialog is on screen.
            mView.showLoadDialog();
            HttpSubscriber<OrderInfoBean> httpSubscriber = new HttpSubscriber<>(mView, mActivity, new HttpObserver<OrderInfoBean>() {
                @Override
                public void onSuccess(HttpResult<OrderInfoBean> httpResult) {
                    // The order is cached statically before the same data is handed to the view.
                    mOrderInfoBean = httpResult.getData();
                    mView.setData(httpResult.getData());
                }
            });

            mThirdPartyService.getAllLoanState(jsonObject.toString())
                    .subscribe(httpSubscriber);
            // Registering the disposable lets mRxManager dispose of this request together with the
            // presenter's other subscriptions.
            mRxManager.add( httpSubscriber.getDisposable());
        }
    }

    @Override
    public void generateReports() {
        // Sends the key last stored by getAllLoanState; no load dialog is shown, and success only
        // shows the server message.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("apply_loan_key",mApply_loan_key );
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpSubscriber<String> httpSubscriber = new HttpSubscriber<>(mView, mActivity, new HttpObserver<String>() {
            @Override
            public void onSuccess(HttpResult<String> httpResult) {
                mView.showMessage(httpResult.getMessage());
            }
        });

        mThirdPartyService.generateReports(jsonObject.toString())
                .subscribe(httpSubscriber);
         mRxManager.add( httpSubscriber.getDisposable());

    }


/**提交申请*/
    @Override
    public void commitLoanApply() {
        // The blackBox value from FMAgent is sent alongside the key in the submit body.
        String blackBox = FMAgent.onEvent(mActivity);   // 调用SDK获取blackBox
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("apply_loan_key",mApply_loan_key);
            jsonObject.put("blackBox",blackBox );
        } catch (JSONException e) {
            e.printStackTrace();
        }

        /** 显示 Load 提示框 */
        mView.dismissDialog();
        mView.showLoadDialog();
        HttpSubscriber<String> httpSubscriber = new HttpSubscriber<>(mView, mActivity, new HttpObserver<String>() {
            @Override
            public void onSuccess(HttpResult<String> httpResult) {
                // On success the signature screen is opened with the same key; this activity stays
                // open.
                Intent intent = new Intent(mActivity, SignatureActivity.class);
                intent.putExtra("apply_loan_key", mApply_loan_key);
                mActivity.startActivity(intent);

            }
        });

        mThirdPartyService.commitLoanApply(jsonObject.toString())
                .subscribe(httpSubscriber);
        mRxManager.add( httpSubscriber.getDisposable());
    }



    //获取SdkToken并调用第三方sdk
    @Override
    public void GetSdkToken() {

        // Without a key from getAllLoanState the user gets a toast asking for basic information
        // first, and no request is made.
        if(TextUtils.isEmpty(mApply_loan_key)){
            ToastUtil.showToast("请先填写基本信息");
              return;

        }

        //sdk配置开始----------------------------------------------
        JSONObject jsonObject = null;
        // Created before the request so the nested SDK success callback can fill it in later.
        JSONObject callbackJson = new JSONObject();
        try {
            jsonObject = new JSONObject();
            jsonObject.put("apply_loan_key",mApply_loan_key  );
            jsonObject .put("type","COMMERCE");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mView.showLoadDialog();
        HttpSubscriber<String> httpSubscriber = new HttpSubscriber<>(mView, mActivity, new HttpObserver<String>() {
            @Override
            public void onSuccess(HttpResult<String> httpResult) {
                // Branches on the response code: 200 starts the SDK flow, 500 repeats the whole
                // token request, and any other code closes the dialog and finishes the activity.
                if(200 == httpResult.getCode()){
                    //初始化SDK
                    LorroRioManager.newInstance().init(mActivity, new IResultSubscriber() {
                        @Override
                        public void onSuccess(DataResult result) {
                            //result成功回调的结果集对象，调用方法getTaskId()，返回一个String类型的taskId，用于查询任务的执行结果。

                            String taskId = result.getTaskId();

                            try {
                                // Key, taskId and type are posted back through CallbackTask.
                                callbackJson.put("apply_loan_key",mApply_loan_key);
                                callbackJson.put("taskId",taskId  );
                                callbackJson.put("type","COMMERCE"  ); //这里传个渠道代码
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                          mView.showLoadDialog();
                            HttpSubscriber<String> httpSubscriber = new HttpSubscriber<>(mView, mActivity, new HttpObserver<String>() {
                                @Override
                                public void onSuccess(HttpResult<String> httpResult) {
                                    // A successful callback reloads the order state, which
                                    // refreshes the view via setData.
                                    getAllLoanState();
                                }
                                @Override
                                public void onFailed(HttpResult<String> httpResult) {
                                    super.onFailed(httpResult);
                                    // After the default failure handling, the activity is closed.
                                    mActivity.finish();
                                }
                            });
                            mAuthenticationApi.CallbackTask(callbackJson.toString())
                                    .subscribe(httpSubscriber);
                            mRxManager.add( httpSubscriber.getDisposable());

                        }
                        @Override
                        public void onError(DataResult result) {
                        }
                    });

                    LorroRioManager.newInstance().setPrintLog(true);
                    FDConfig config = new FDConfig();
                    // The token is the data of the token response, turned into a string.
                    config.setToken(httpResult.getData().toString());  //这个token 接口过来的
                    // Opens the SDK's COMMERCE platform screen using the token set in config.
                    LorroRioManager.newInstance().startPlatformActivity(mActivity, FDPlatformType.COMMERCE, config);
                }else if(500 == httpResult.getCode()){


                    // Repeats the whole method, so the key check, request body and load dialog are
                    // all redone for the new attempt.
                    GetSdkToken(); //继续调用获取sdktoken接口
                } else {
                    mView.dismissDialog();
                    mActivity.finish();
                }
            }
        });

        // The body carries the key and type COMMERCE; the response code decides the branch above.
        mAuthenticationApi.GetSdkToken(jsonObject.toString())
                .subscribe(httpSubscriber);
        mRxManager.add(httpSubscriber.getDisposable());
    }
}
