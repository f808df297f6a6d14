/*
 * Changes a user's bank card through BankExchangeService. GetTdBankCardInfo loads the current card
 * record by the cached cust_no and fills the view's text fields. TDChangeBankCard submits the new
 * card details read from other view fields. Both build a JSON body, show the load dialog,
 * subscribe an HttpSubscriber and hand its disposable to mRxManager. A change answered with code
 * 200 opens ApplySuceedActivity tagged "BankExchangeActivity".
 */
package com.cylero.zhyq.app.usercenter.ui.activity.bankexchange;

import android.content.Intent;

import com.cylero.zhyq.app.usercenter.R;
import com.cylero.zhyq.app.usercenter.bean.TDBankBean;
import com.cylero.zhyq.app.usercenter.data.bankexchange.BankExchangeApi;
import com.cylero.zhyq.app.usercenter.data.bankexchange.BankExchangeService;
import com.cylero.zhyq.app.usercenter.ui.activity.applysuceed.ApplySuceedActivity;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.components.okhttp.HttpObserver;
import com.cylero.zhyq.lib.base.ui.base.BasePresenter;
import com.cylero.zhyq.lib.base.ui.base.HttpSubscriber;
import com.cylero.zhyq.lib.base.util.CommonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class BankExchangePresenter extends BasePresenter<BankExchangeContract.View> implements BankExchangeContract.Presenter {

    /**
     * Declared as BankExchangeService and backed by a BankExchangeApi created in the constructor.
     */
    private BankExchangeService mBankExchangeService;

    public BankExchangePresenter() {
        mBankExchangeService = new BankExchangeApi();
    }

    @Override
    public void GetTdBankCardInfo() {
        // Read from shared preferences, defaulting to "" when no cust_no is stored.
        String custno = (String) CommonUtil.get4SP("cust_no", "");
        JSONObject params = null;
        try {
            params = new JSONObject();
            params.put("cust_no", custno);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mView.showLoadDialog();
        HttpSubscriber<TDBankBean> httpSubscriber = new HttpSubscriber(mView, mActivity, new HttpObserver<TDBankBean>() {
            @Override
            public void onSuccess(HttpResult<TDBankBean> httpResult) {
                mView.setText(R.id.tv_bank_card_bank_binding, httpResult.getData().bankcardno);
                // Only the opening bank value passes through CommonUtil.getText; the other fields
                // are set as received.
                mView.setText(R.id.tv_open_bank_bank_binding, CommonUtil.getText(httpResult.getData().custopenorg));
                mView.setText(R.id.tet_bank_phone_bank_binding, httpResult.getData().mobile);
                // The notice masks the real name down to its first character followed by "**".
                mView.setText(R.id.tv_bank_exchange_message, "温馨提示:请输入" + httpResult.getData().realname.substring(0, 1) + "**本人名下银行卡，不得与原银行卡一致");
            }
        });
        mBankExchangeService.GetTdBankCardInfo(params.toString()).subscribe(httpSubscriber);
        mRxManager.add(httpSubscriber.getDisposable());
    }

    @Override
    public void TDChangeBankCard() {
        // Reads the apply_loan_key that BankCardBindingPresenter.GetIndexInfo caches, or "" if
        // none is stored.
        String apply_loan_key = (String) CommonUtil.get4SP("apply_loan_key", "");
        JSONObject params = null;
        try {
            params = new JSONObject();
            params.put("apply_loan_key", apply_loan_key);
            // The new details come from the "1"-suffixed fields, not from the fields
            // GetTdBankCardInfo filled with the current card.
            params.put("cust_account", mView.getTextZ(R.id.tv_bank_card_bank_binding1));
            params.put("cust_mobile", mView.getTextZ(R.id.tet_bank_phone_bank_binding1));
            // The opening bank is sent as "hint,text", joining the field's hint and its entered
            // text with a comma.
            params.put("cust_openorg", mView.getHint(R.id.tv_open_bank_bank_binding1) + "," + mView.getTextZ(R.id.tv_open_bank_bank_binding1));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mView.showLoadDialog();
        HttpSubscriber httpSubscriber = new HttpSubscriber(mView, mActivity, new HttpObserver<String>() {
            @Override
            public void onSuccess(HttpResult<String> httpResult) {
                // Only code 200 moves on to ApplySuceedActivity; any other code delivered to
                // onSuccess leaves the screen unchanged.
                if(httpResult.getCode()==200){
                    Intent intent = new Intent(mActivity, ApplySuceedActivity.class);
                    intent.putExtra("tag", "BankExchangeActivity");
                    mActivity.startActivity(intent);
                }

            }
        });
        mBankExchangeService.TDChangeBankCard(params.toString()).subscribe(httpSubscriber);
        mRxManager.add(httpSubscriber.getDisposable());
    }
}
