/*
 * Loads a loan's repayment plan and hands it to the view. getRepaymentPlan builds a JSON body from
 * the loan key, the stored customer number and an optional month, and shows the activity's dialog.
 * On a successful response it passes the whole result to loadingData before calling onSuccess. The
 * subscription is kept in mRxManager with the presenter's others.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.repaymentplan;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.cylero.zhyq.app.usercenter.data.repaymentplan.RepaymentPlanApi;
import com.cylero.zhyq.app.usercenter.listeners.OnRecyclerItemClickListener;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.components.okhttp.HttpObserver;
import com.cylero.zhyq.lib.base.ui.base.BasePresenter;
import com.cylero.zhyq.lib.base.ui.base.HttpSubscriber;
import com.cylero.zhyq.lib.base.util.CommonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class RepaymentPlanPresenter extends BasePresenter<RepaymentPlanContact.View> implements RepaymentPlanContact.Presenter, View.OnClickListener {

    private RepaymentPlanApi repaymentPlanApi;

    public RepaymentPlanPresenter(){
        repaymentPlanApi = new RepaymentPlanApi();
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
    public void initMenuItemclickListener(RecyclerView rvLoanRecord) {

        rvLoanRecord.addOnItemTouchListener(new OnRecyclerItemClickListener(rvLoanRecord) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, RecyclerView recyclerView) {
                switch (vh.getAdapterPosition()) {

                    default:

                        break;
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:


                break;
        }
    }

    @Override
    public void getRepaymentPlan(String loanKey, String monthDate) {

        JSONObject param = null;
        try {
            param = new JSONObject();

            param.put("apply_loan_key",loanKey);
            // The customer number defaults to an empty string when none is stored.
            param.put("cust_no", CommonUtil.get4SP("cust_no",""));
            // An empty or null monthDate is left out entirely rather than sent as an empty value.
            if (!TextUtils.isEmpty(monthDate)){
                param.put("monthDate",monthDate);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The dialog is shown on the activity itself, and the view's onSuccess or onError closes
        // it.
        mActivity.showDialog();

        HttpSubscriber httpSubscriber = new HttpSubscriber(mView, mActivity, new HttpObserver() {
            @Override
            public void onSuccess(HttpResult result) {
                // No response code is checked here; the result goes to the view as it is.
                mView.loadingData(result);
                //页面请求结束显示内容
                mView.onSuccess();
            }
        });
        repaymentPlanApi.getRepaymentPlan(param.toString()).subscribe(httpSubscriber);
        mRxManager.add(httpSubscriber.getDisposable());

    }
}
