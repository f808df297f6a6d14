/*
 * Runs bank card binding through BankCardBindingApi. Each method builds a JSON body, shows a
 * dialog, subscribes an HttpSubscriber and registers its disposable with mRxManager. saveBankInfo
 * sends the view's HttpResult data and, on success, opens MainWebViewActivity at the URL-decoded
 * address it gets back. validateBankCard posts the card number and passes the result to the view,
 * with extra handling for failure code 30001. GetIndexInfo fetches the user's index record, caches
 * its non-empty fields in shared preferences and moves to ExtractMoneyActivity when istd is "1".
 */
package com.cylero.zhyq.app.usercenter.ui.activity.bankcardbinding;

import android.text.TextUtils;

import com.cylero.zhyq.app.usercenter.BankCardBindingActivity;
import com.cylero.zhyq.app.usercenter.ExtractMoneyActivity;
import com.cylero.zhyq.app.usercenter.bean.BankCardBindingBean;
import com.cylero.zhyq.app.usercenter.bean.BankCardVerificationBean;
import com.cylero.zhyq.app.usercenter.bean.MainBean;
import com.cylero.zhyq.app.usercenter.data.bankcardbinding.BankCardBindingApi;
import com.cylero.zhyq.app.usercenter.ui.activity.mainwebview.MainWebViewActivity;
import com.cylero.zhyq.app.usercenter.util.SPInfoUtil;
import com.cylero.zhyq.lib.base.AppManager;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.components.okhttp.HttpObserver;
import com.cylero.zhyq.lib.base.ui.base.BasePresenter;
import com.cylero.zhyq.lib.base.ui.base.HttpSubscriber;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.cylero.zhyq.lib.base.util.JsonUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class BankCardBindingPresenter extends BasePresenter<BankCardBindingContract.View> implements BankCardBindingContract.Presenter {

    /**
     * Created once in the constructor and shared by all three requests.
     */
    private BankCardBindingApi bankCardBindingApi;

    public BankCardBindingPresenter() {
        bankCardBindingApi=new BankCardBindingApi();
    }

    @Override
    public void saveBankInfo() {
        // The view owns the bean to submit; its data is converted to JSON through JsonUtil, and a
        // JSONException is only printed.
        HttpResult<BankCardBindingBean> httpResult=mView.getHttpResult();
        JSONObject jsonObject=null;
        try {
            jsonObject= JsonUtil.parseBeanToJsonObject(httpResult.getData());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mActivity.showDialog("银行卡绑定中...");
        HttpSubscriber httpSubscriber = new HttpSubscriber(mView, mActivity,new HttpObserver<String>() {

            @Override
            public void onSuccess(HttpResult<String> httpResult) {
                String title_text,web_url;
                title_text = "资金托管认证";
                try {
                    // The response data is treated as URL-encoded and decoded as UTF-8, so "a%3Db"
                    // becomes "a=b". If the encoding is unsupported, the URL falls back to an
                    // empty string.
                    web_url = URLDecoder.decode(httpResult.getData().toString(), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    web_url = "";
                    e.printStackTrace();
                }
                // Extras are passed as "key,value" strings; the page opens with request code 1307
                // and operationType TD.
                start2Activity(MainWebViewActivity.class
                        , 1307
                        , new String[]{
                                "web_url," + web_url,
                                "title_text," + title_text,
                                "operationType,TD"});
                // The view is told of success only after the web page has been launched.
                mView.onSuccess();
            }
        });
        bankCardBindingApi.bindingBankInfo(jsonObject.toString()).subscribe(httpSubscriber);
        // The disposable is fetched after subscribing, so the running request is tracked with the
        // presenter's other subscriptions.
        mRxManager.add(httpSubscriber.getDisposable());

    }

    @Override
    public void validateBankCard(String bankCardNo) {
        JSONObject params = null;
        try {

            params=new JSONObject();
            // The body holds a single field, e.g. {"cardNo":"123"}.
            params.put("cardNo", bankCardNo);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        mActivity.showDialog();
        HttpSubscriber httpSubscriber = new HttpSubscriber(mView, mActivity,new HttpObserver<BankCardVerificationBean>() {

            @Override
            public void onSuccess(HttpResult<BankCardVerificationBean> httpResult) {
                // The view receives the full result before its generic success callback.
                mView.validateBankCard(httpResult);
                mView.onSuccess();
            }

            @Override
            public void onFailed(HttpResult<BankCardVerificationBean> httpResult) {
                // Default failure handling runs first; code 30001 then adds one extra step.
                super.onFailed(httpResult);
                // Only code 30001 calls lockOpenBankView(false); any other failure code gets just
                // the default handling.
                if(httpResult.getCode()==30001)
                {
                    mView.lockOpenBankView(false);
                }

            }
        });
        bankCardBindingApi.validateBankCard(params.toString()).subscribe(httpSubscriber);
        mRxManager.add(httpSubscriber.getDisposable());

    }


    @Override
    public void GetIndexInfo() {
        JSONObject params = null;
        try {
            params = new JSONObject();
            // The request is keyed by the user ID held in SPInfoUtil.
            params.put("custno",SPInfoUtil.getUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mView.showLoadDialog();
        HttpSubscriber<MainBean> httpSubscriber = new HttpSubscriber(mView, mActivity,new HttpObserver<MainBean>() {
            @Override
            public void onSuccess(HttpResult<MainBean> httpResult) {
                // apply_loan_key is the only field removed from preferences when empty. Every
                // other field below keeps its earlier stored value if the response leaves it
                // empty.
                if (!TextUtils.isEmpty(httpResult.getData().apply_loan_key)) {
                    CommonUtil.set2SP("apply_loan_key", httpResult.getData().apply_loan_key);
                } else {
                    CommonUtil.spClearKey("apply_loan_key");
                }
                if (!TextUtils.isEmpty(httpResult.getData().checkstatus)) {
                    // Some preference keys differ from the bean fields: checkstatus is stored as
                    // "check_status" and idcardno as "identity_code".
                    CommonUtil.set2SP("check_status", httpResult.getData().checkstatus);
                }
                if (!TextUtils.isEmpty(httpResult.getData().idcardno)) {
                    CommonUtil.set2SP("identity_code", httpResult.getData().idcardno);

                }
                if (!TextUtils.isEmpty(httpResult.getData().base_state)) {
                    CommonUtil.set2SP("base_state", httpResult.getData().base_state);
                }
                if (!TextUtils.isEmpty(httpResult.getData().company_state)) {
                    CommonUtil.set2SP("company_state", httpResult.getData().company_state);
                }
                if (!TextUtils.isEmpty(httpResult.getData().istd)) {
                    CommonUtil.set2SP("istd", httpResult.getData().istd);

                }
                if (!TextUtils.isEmpty(httpResult.getData().audit_status)) {
                    CommonUtil.set2SP("audit_status", httpResult.getData().audit_status);

                }
                if (!TextUtils.isEmpty(httpResult.getData().insert_date)) {
                    CommonUtil.set2SP("insert_date", httpResult.getData().insert_date);

                }
                // istd is cached before this check. A value of "1" opens ExtractMoneyActivity and
                // closes BankCardBindingActivity; any other value, empty included, leaves the user
                // on this screen.
                if ("1".equals(httpResult.getData().istd)) {
                    start2Activity(ExtractMoneyActivity.class, 1307, new String[]{});
                    AppManager.getAppManager().finishActivity(BankCardBindingActivity.class);
                }
            }
        });
        bankCardBindingApi.GetIndexInfo(params.toString()).subscribe(httpSubscriber);
        mRxManager.add(httpSubscriber.getDisposable());
    }

}
