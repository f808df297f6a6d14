/*
 * Loads the customer's payment history and reports it to the view. getPaymentHistory posts a
 * cust_no body, shows the view's loading dialog, and subscribes an HttpSubscriber. On success its
 * observer passes the result to loadingData and then calls onSuccess. On failure it shows the
 * server message and then calls onError. initRefreshListener makes each pull-down repeat that
 * request.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.paymenthistory;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cylero.zhyq.app.usercenter.data.paymenthistory.paymentHistoryApi;
import com.cylero.zhyq.app.usercenter.listeners.OnRecyclerItemClickListener;
import com.cylero.zhyq.app.usercenter.util.SPInfoUtil;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.components.okhttp.HttpObserver;
import com.cylero.zhyq.lib.base.ui.base.BasePresenter;
import com.cylero.zhyq.lib.base.ui.base.HttpSubscriber;
import com.cylero.zhyq.lib.base.ui.base.IView;
import com.cylero.zhyq.lib.base.util.CommonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentHistoryPresenter extends BasePresenter<PaymentHistoryContact.View> implements PaymentHistoryContact.Presenter, View.OnClickListener {

    private paymentHistoryApi paymentHistoryApi;

    public PaymentHistoryPresenter()
    {
        paymentHistoryApi = new paymentHistoryApi();
    }
    @Override
    public void initMenuItemclickListener(RecyclerView recyclerView) {
        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, RecyclerView recyclerView) {
            }
        });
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
    public void getPaymentHistory(String applyLoanKey) {
        // param is assigned before put runs, so param.toString below still has an object even if
        // put throws.
        JSONObject param = null;
        try {
            param = new JSONObject();
            // cust_no is read from shared preferences, and an empty string is the default when it
            // is absent.
            param.put("cust_no", CommonUtil.get4SP("cust_no",""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mView.showLoadDialog();
        HttpSubscriber httpSubscriber = new HttpSubscriber(mView, mActivity, new HttpObserver() {
            @Override
            public void onSuccess(HttpResult result) {
                mView.loadingData(result);
                mView.onSuccess();
            }

            @Override
            public void onFailed(HttpResult httpResult) {
                mView.showMessage(httpResult.getMessage());
                // Calling onError after the message lets the activity close its dialog and stop
                // the refresh spinner.
                mView.onError();
            }
        });
        paymentHistoryApi.getPaymentHistory(param.toString()).subscribe(httpSubscriber);
        mRxManager.add(httpSubscriber.getDisposable());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
        }
    }

    @Override
    public void initRefreshListener(RefreshLayout refreshLayout) {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reads the loan key from SPInfoUtil again on every pull instead of keeping the
                // first value.
                getPaymentHistory(SPInfoUtil.getLoankey());
            }
        });
    }
}
