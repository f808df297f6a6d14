/*
 * Drives the authentication screen's server calls: each action shows the loading dialog, posts a
 * JSON body carrying the loan application key through AuthenticationApi, and hands the reply to
 * the view, mostly as a page address for its web view. GetZhiMaScore, GenerateReports and
 * GetSdkToken stop with a toast when the key is empty. GetSdkToken chains further: a server token
 * starts a third-party SDK flow, whose task id is then posted back through the CallbackTask API.
 * Each subscription's disposable is added to mRxManager.
 */
package com.cylero.zhyq.app.saveloaninfo.ui.authentication;

import android.text.TextUtils;

import com.lorrorio.android.auth.DataResult;
import com.lorrorio.android.auth.FDConfig;
import com.lorrorio.android.auth.FDPlatformType;
import com.lorrorio.android.auth.LorroRioManager;
import com.lorrorio.android.auth.IResultSubscriber;
import com.cylero.zhyq.app.saveloaninfo.AuthenticationActivity;
import com.cylero.zhyq.app.saveloaninfo.api.authentication.AuthenticationApi;
import com.cylero.zhyq.app.saveloaninfo.bean.UrlBean;
import com.cylero.zhyq.lib.base.AppManager;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.components.okhttp.HttpObserver;
import com.cylero.zhyq.lib.base.ui.base.BasePresenter;
import com.cylero.zhyq.lib.base.ui.base.HttpSubscriber;
import com.cylero.zhyq.lib.base.ui.base.IView;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.cylero.zhyq.lib.base.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticationPresenter
    extends BasePresenter<AuthenticationContact.View>
    implements AuthenticationContact.Presenter {
  public AuthenticationApi authenticationApi = new AuthenticationApi();
  /**
   * Read once through CommonUtil.get4SP when the presenter is built, and final, so a key saved
   * later is not seen here; the default is an empty string, which the isEmpty checks catch.
   */
  private final String mApply_loan_key = (String) CommonUtil.get4SP("apply_loan_key", "");
  @Override
  public void GetZhiMaScore() {
    if (TextUtils.isEmpty(mApply_loan_key)) {
      ToastUtil.showToast("请先填写基本信息");
    } else {
      JSONObject jsonObject = null;
      try {
        jsonObject = new JSONObject();
        jsonObject.put("apply_loan_key", mApply_loan_key);
      } catch (JSONException e1) {
        e1.printStackTrace();
      }
      mView.showLoadDialog();
      HttpSubscriber<UrlBean> httpSubscriber = new HttpSubscriber<>(mView, mActivity,
          new HttpObserver<UrlBean>() {
            @Override
            public void onSuccess(HttpResult<UrlBean> httpResult) {
              mView.initWebView(httpResult.getData().redirectUrl.toString());
            }

            @Override
            public void onFailed(HttpResult<UrlBean> httpResult) {
              super.onFailed(httpResult);
              // Code 100 closes the whole AuthenticationActivity through AppManager, after the
              // default failure handling in super.onFailed has run.
              if (httpResult.getCode() == 100) {
                AppManager.getAppManager().finishActivity(AuthenticationActivity.class);
              }
            }
          });
      authenticationApi.GetZhiMaScore(jsonObject.toString()).subscribe(httpSubscriber);
      // Adding the disposable lets mRxManager dispose this request together with the presenter's
      // other subscriptions.
      mRxManager.add(httpSubscriber.getDisposable());
    }
  }

  @Override
  public void GenerateReports() {
    if (TextUtils.isEmpty(mApply_loan_key)) {
      ToastUtil.showToast("请先填写基本信息");
    } else {
      JSONObject jsonObject = null;
      try {
        jsonObject = new JSONObject();
        jsonObject.put("apply_loan_key", mApply_loan_key);
      } catch (JSONException e1) {
        e1.printStackTrace();
      }
      mView.showLoadDialog();
      HttpSubscriber<UrlBean> httpSubscriber = new HttpSubscriber<>(mView, mActivity,
          new HttpObserver<UrlBean>() {
            // Same request shape as GetZhiMaScore, but failures get only the default HttpObserver
            // handling and no code closes the activity.
            @Override
            public void onSuccess(HttpResult<UrlBean> httpResult) {
              mView.initWebView(httpResult.getData().redirectUrl.toString());
            }
          });
      authenticationApi.GenerateReports(jsonObject.toString()).subscribe(httpSubscriber);
      mRxManager.add(httpSubscriber.getDisposable());
    }
  }

  /**
   * Left empty; the task callback is sent from inside GetSdkToken once the SDK reports success.
   */
  @Override public void CallbackTask() {

  }

  @Override
  public void initData() {

  }

  @Override public void register() {
    // Makes no request; it only loads a fixed registration agreement page into the web view.
    mView.initWebView("https://203.0.113.10/AppWeb/H5Pages/register_protocol/register_protocol.html");
  }

  @Override public void GetSdkToken() {
    if (TextUtils.isEmpty(mApply_loan_key)) {
      ToastUtil.showToast("请先填写基本信息");
    } else {
      // Created before the request and final so the nested SDK callback can fill it with the task
      // id and send it later.
      final JSONObject callbackJson = new JSONObject();
      JSONObject jsonObject = null;
      try {
        jsonObject = new JSONObject();
        jsonObject.put("apply_loan_key", mApply_loan_key);
        jsonObject.put("type", "COMMERCE");
      } catch (JSONException e1) {
        e1.printStackTrace();
      }
      mView.showLoadDialog();
      HttpSubscriber<String> httpSubscriber = new HttpSubscriber<>(mView, mActivity,
          new HttpObserver<String>() {
            @Override public void onSuccess(HttpResult<String> httpResult) {
              // The server's code picks the branch: 200 starts the SDK flow, 500 asks for a token
              // again by calling this method anew, and any other code shows the message and closes
              // the screen.
              if (200 == httpResult.getCode()) {
                LorroRioManager.newInstance()
                    .init(mActivity, new IResultSubscriber() {
                      @Override public void onSuccess(DataResult dataResult) {
                        String taskId = dataResult.getTaskId();
                        try {
                          callbackJson.put("apply_loan_key", mApply_loan_key);
                          callbackJson.put("taskId", taskId);
                          callbackJson.put("type", "COMMERCE");
                        } catch (JSONException e) {
                          e.printStackTrace();
                        }
                        mView.showLoadDialog();
                        HttpSubscriber<String> httpSubscriber =
                            new HttpSubscriber<>(mView, mActivity,
                                new HttpObserver<String>() {
                                  @Override public void onSuccess(
                                      HttpResult<String> httpResult) {
                                    mView.finishActivity();
                                  }

                                  @Override public void onFailed(HttpResult<String> httpResult) {
                                    super.onFailed(httpResult);
                                    mView.finishActivity();
                                  }
                                });
                        authenticationApi.CallbackTask(callbackJson.toString())
                            .subscribe(httpSubscriber);
                        mRxManager.add(httpSubscriber.getDisposable());
                      }

                      // An SDK error closes the screen without calling the server.
                      @Override public void onError(DataResult dataResult) {
                        mView.finishActivity();
                      }
                    });
                LorroRioManager.newInstance().setPrintLog(true);
                FDConfig fdConfig = new FDConfig();
                // The token handed to the SDK is the string form of the response data.
                fdConfig.setToken(httpResult.getData().toString());
                LorroRioManager.newInstance()
                    .startPlatformActivity(mActivity, FDPlatformType.COMMERCE, fdConfig);
                // Closes the view as soon as the launch call returns.
                mView.finishActivity();
              } else if (500 == httpResult.getCode()) {
                // Resends the whole token request, with a fresh loading dialog and a new
                // subscription.
                GetSdkToken();
              } else {
                mView.onError();
                mView.showErrorMessage(httpResult.getMessage());
                mView.finishActivity();
              }
            }
          });
      authenticationApi.GetSdkToken(jsonObject.toString()).subscribe(httpSubscriber);
      mRxManager.add(httpSubscriber.getDisposable());
    }
  }

  /**
   * Maps type 0, 1 and 2 to SOCIALSECURITY, BANK and FUND; any other value sends only the key,
   * with no type field. Unlike the methods above, it has no empty-key check.
   */
  @Override public void GetFushuH5(int type) {
    JSONObject jsonObject = null;
    try {
      jsonObject = new JSONObject();
      jsonObject.put("apply_loan_key", mApply_loan_key);
      switch (type) {
        case 0:
          jsonObject.put("type", "SOCIALSECURITY");//社保
          break;
        case 1:
          jsonObject.put("type", "BANK");//网银
          break;
        case 2:
          jsonObject.put("type", "FUND");//公积金
          break;
      }
    } catch (JSONException e1) {
      e1.printStackTrace();
    }
    mView.showLoadDialog();
    HttpSubscriber<String> httpSubscriber = new HttpSubscriber<>(mView, mActivity,
        new HttpObserver<String>() {
          @Override public void onSuccess(HttpResult<String> httpResult) {
            // Here the response data itself, not a redirectUrl field, is the page address loaded
            // into the web view.
            mView.initWebView(httpResult.getData().toString());
          }
        });
    authenticationApi.GetFushuH5(jsonObject.toString()).subscribe(httpSubscriber);
    mRxManager.add(httpSubscriber.getDisposable());
  }
}
