/*
 * Drives the withdrawal screen. Products are loaded and turned into "N个月" term labels for a bottom
 * options picker. Choosing a label maps it back to its product and runs a repayment trial, whose
 * first result fills the loan-cycle and monthly-amount text views. Withdrawal info is loaded for a
 * customer number. Registering the contract opens the apply-success screen. Each request shows a
 * loading dialog and registers its subscription with mRxManager.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.extractmoney;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.cylero.zhyq.app.usercenter.R;
import com.cylero.zhyq.app.usercenter.bean.ExtractMoneyBean;
import com.cylero.zhyq.app.usercenter.bean.ProductsBean;
import com.cylero.zhyq.app.usercenter.bean.TrialLoanBean;
import com.cylero.zhyq.app.usercenter.data.extractmoney.ExtractMoneyApi;
import com.cylero.zhyq.app.usercenter.ui.activity.applysuceed.ApplySuceedActivity;
import com.cylero.zhyq.app.usercenter.util.SPInfoUtil;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.components.okhttp.HttpObserver;
import com.cylero.zhyq.lib.base.ui.base.BasePresenter;
import com.cylero.zhyq.lib.base.ui.base.HttpSubscriber;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.cylero.zhyq.lib.base.util.EventHelper;
import com.cylero.zhyq.lib.base.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtractMoneyPresenter extends BasePresenter<ExtractMoneyContact.View> implements ExtractMoneyContact.Presenter, View.OnClickListener, OptionsPickerView.OnOptionsSelectListener {

    private ExtractMoneyApi extractMoneyApi = new ExtractMoneyApi();

    @Override
    public void getAllProducts(String loanKey) {
        // The request body is empty; the loanKey argument is not sent.
        JSONObject jsonObject = new JSONObject();
        mActivity.showDialog();
        HttpSubscriber<ProductsBean> subscriber = new HttpSubscriber<ProductsBean>(mView, mActivity, new HttpObserver<ProductsBean>() {
            @Override
            public void onSuccess(HttpResult<ProductsBean> productsBeanHttpResult) {
                // The view receives the product result and is then told the load finished.
                mView.loadingProductsListData(productsBeanHttpResult);
                mView.onSuccess();
            }
        });
        extractMoneyApi.getAllProducts(jsonObject.toString()).subscribe(subscriber);
        mRxManager.add(subscriber.getDisposable());
    }

    @Override
    public void setTrialLoanParam(ProductsBean productsBeans, String loanKey) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // The empty object is replaced by the product bean's JSON form, and the loan key is
            // then added to it.
            jsonObject = JsonUtil.parseBeanToJsonObject(productsBeans);
            jsonObject.put("apply_loan_key", loanKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mActivity.showDialog();
        HttpSubscriber<List<TrialLoanBean>> subscriber = new HttpSubscriber<>(mView, mActivity, new HttpObserver<List<TrialLoanBean>>() {
            @Override
            public void onSuccess(HttpResult<List<TrialLoanBean>> httpResult) {
                // A null or empty trial list only shows a message; onSuccess is not called on this
                // path.
                if (CommonUtil.isNullOrEmpty(httpResult.getData())) {
                    mView.showMessage("分期试算数据为空！", 0);
                } else {
                    // Only the first trial entry is shown. For example, periodNum 12 and
                    // mthRepayAmt 500 display "12个月" and "500元".
                    mView.setText(R.id.tv_loanCycle_in_extractMoney, httpResult.getData().get(0).getPeriodNum() + "个月");
                    mView.setText(R.id.tv_loanAmt_in_extractMoney, httpResult.getData().get(0).getMthRepayAmt() + "元");
                    mView.onSuccess();
                }
            }
        });
        extractMoneyApi.setTrialLoanParam(jsonObject.toString()).subscribe(subscriber);
        mRxManager.add(subscriber.getDisposable());
    }

    @Override
    public void getExtractMoneyInfo(String custNo) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // The customer number is sent under the key custno.
            jsonObject.put("custno", custNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The loading dialog comes from the view here, and success hands the result to loadingData
        // without calling onSuccess.
        mView.showLoadDialog();
        HttpSubscriber<ExtractMoneyBean> subscriber = new HttpSubscriber<>(mView, mActivity, new HttpObserver<ExtractMoneyBean>() {
            @Override
            public void onSuccess(HttpResult<ExtractMoneyBean> extractMoneyBeanHttpResult) {
                mView.loadingData(extractMoneyBeanHttpResult);
            }
        });
        extractMoneyApi.getExtractMoneyInfo(jsonObject.toString()).subscribe(subscriber);
        mRxManager.add(subscriber.getDisposable());
    }

    @Override
    public void contractRegister(String loanKey) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("apply_loan_key", loanKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mActivity.showDialog();
        HttpSubscriber<Object> subscriber = new HttpSubscriber<>(mView, mActivity, new HttpObserver<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> objectHttpResult) {
                // The view is told the request finished before ApplySuceedActivity is started with
                // request code 1309.
                mView.onSuccess();
                start2Activity(ApplySuceedActivity.class, 1309, new String[0]);
            }
        });
        extractMoneyApi.contractRegister(jsonObject.toString()).subscribe(subscriber);
        mRxManager.add(subscriber.getDisposable());
    }

    @Override
    public View getHeaderLayout() {
        return null;
    }

    @Override
    public View getFooterLayout() {
        return null;
    }

    @Override
    public OptionsPickerView initOptionsPickerView() {
        // This presenter receives the selection through onOptionsSelect; the custom layout
        // replaces the picker's default buttons.
        return new OptionsPickerView.Builder(mActivity, this)
                .setLayoutRes(R.layout.p__custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_complete);
                        final ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        // Clicks on the complete and cancel views of the custom layout reach
                        // onClick below.
                        EventHelper.click(ExtractMoneyPresenter.this, tvSubmit, ivCancel);
                        tvSubmit.setOnClickListener(ExtractMoneyPresenter.this);
                        ivCancel.setOnClickListener(ExtractMoneyPresenter.this);
                    }
                })
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View view) {
        // options1 indexes the view's label list. The suffix is stripped, so "12个月" becomes "12"
        // and is compared with each product's term. The first product that matches runs the trial
        // with the stored loan key. If nothing matches, no request is made.
        String tx = mView.getOptions().get(options1).replace("个月", "").trim();
        for (ProductsBean item : mView.getProductsBeans()) {
            if (tx.equals(item.getProd_term())) {
                setTrialLoanParam(item, SPInfoUtil.getLoankey());
                break;
            }
        }
    }

    @Override
    public List<String> initOptionsPickerData(List<ProductsBean> productsBeens) {
        // Builds one label per product, in product order, so label index i belongs to product i.
        // For example, term "6" becomes "6个月". An empty product list gives an empty list.
        final List<String> options = new ArrayList<>();
        for (ProductsBean item : productsBeens) {
            options.add(item.getProd_term() + "个月");
        }
        return options;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
                // Cancel closes the picker without reporting a selection.
                mView.getPvCustomOptions().dismiss();
                break;
            case R.id.tv_complete:
                // returnData reports the current selection to onOptionsSelect, which starts the
                // trial. The picker is closed afterwards.
                mView.getPvCustomOptions().returnData();
                mView.getPvCustomOptions().dismiss();
                break;
        }
    }
}
