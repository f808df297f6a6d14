/*
 * Shows the payment history list with pull-to-refresh, and PaymentHistoryPresenter does the
 * loading. On start it attaches the adapter, turns on refresh with a classic header, lets the
 * presenter hook the refresh gesture, and requests the first load. Data returns through
 * loadingData, and onSuccess or onError close both the dialog and the refresh spinner.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.paymenthistory;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.cylero.zhyq.app.usercenter.R;
import com.cylero.zhyq.app.usercenter.adapter.paymenthistory.PaymentHistoryAdapter;
import com.cylero.zhyq.app.usercenter.util.SPInfoUtil;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.ui.base.BaseActivity;
import com.cylero.zhyq.lib.base.util.EventHelper;
import com.cylero.zhyq.lib.base.util.ToastUtil;

import java.util.List;

public class PaymentHistoryActivity extends BaseActivity<PaymentHistoryPresenter> implements PaymentHistoryContact.View {

    @BindView(R.id.rv_paymentHistory)
    RecyclerView rvPaymentHistory;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private PaymentHistoryAdapter mAdapter;
    @Override
    protected void processClick(View v) {
        switch (v.getId())
        {
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a__payment_history;
    }

    @Override
    protected PaymentHistoryPresenter initPresent() {
        return new PaymentHistoryPresenter();
    }

    @Override
    protected void initEventAndData() {
        EventHelper.click(this);
        //初始化RecyclerView的适配器
        mAdapter = new PaymentHistoryAdapter(this);
        rvPaymentHistory.setLayoutManager(new LinearLayoutManager(this));
        // Unlike the bank-card screen, the adapter is attached up front, so the list starts empty
        // rather than without an adapter.
        rvPaymentHistory.setAdapter(mAdapter);
        mPresenter.initMenuItemclickListener(rvPaymentHistory);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // After this, a pull-down calls getPaymentHistory again, and onSuccess or onError then
        // ends that refresh.
        mPresenter.initRefreshListener(refreshLayout);
        mPresenter.getPaymentHistory(SPInfoUtil.getLoankey());
    }

    @Override
    public void showMessage(String msg, int state) {
        ToastUtil.showToast(msg, ToastUtil.PromptType.warning);
    }

    @Override
    public void onError() {
        dismissDialog();
        // Finishing the refresh on failure as well stops the pull-down header from spinning with
        // no end.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onSuccess() {
        dismissDialog();
        refreshLayout.finishRefresh();
    }

    @Override
    public void loadingData(HttpResult result) {
        if (mAdapter != null) {
            // Raw cast: whatever list the response carries replaces the adapter's data.
            mAdapter.setNewData((List) result.getData());
        }
    }
}
