/*
 * Shows the repayment plan for the current loan as a fixed list. On start it sets up the adapter,
 * turns off pull-to-refresh and load-more, and asks the presenter for the plan using the stored
 * loan key. The presenter's response lands in loadingData, which fills the adapter, and onSuccess
 * or onError then closes the loading dialog.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.repaymentplan;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cylero.zhyq.app.usercenter.R;
import com.cylero.zhyq.app.usercenter.adapter.repaymentPlan.RepaymentPlanAdapter;
import com.cylero.zhyq.app.usercenter.bean.RepaymentPlanBean;
import com.cylero.zhyq.app.usercenter.util.SPInfoUtil;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.ui.base.BaseActivity;
import com.cylero.zhyq.lib.base.util.EventHelper;
import com.cylero.zhyq.lib.base.util.ToastUtil;

public class RepaymentPlanActivity extends BaseActivity<RepaymentPlanPresenter> implements RepaymentPlanContact.View {

    @BindView(R.id.rv_loanRecord)
    RecyclerView rvLoanRecord;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private RepaymentPlanAdapter mAdapter;

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {

            default:


                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a__repayment_plan;
    }

    @Override
    protected RepaymentPlanPresenter initPresent() {
        return new RepaymentPlanPresenter();
    }

    @Override
    protected void initEventAndData() {

        EventHelper.click(this);

        mAdapter = new RepaymentPlanAdapter(this);
        rvLoanRecord.setLayoutManager(new LinearLayoutManager(this));
        rvLoanRecord.setAdapter(mAdapter);

        // Both gestures are off, so the list loads only once, here in initEventAndData.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);

        mPresenter.initMenuItemclickListener(rvLoanRecord);

        // A null monthDate keeps the month filter out of the request.
        mPresenter.getRepaymentPlan(SPInfoUtil.getLoankey(), null);

    }

    @Override
    public void showMessage(String message, int code) {
        // The code is ignored; every message appears as a warning toast.
        ToastUtil.showToast(message, ToastUtil.PromptType.warning);
    }

    @Override
    public void onError() {
        dismissDialog();
    }

    @Override
    public void onSuccess() {
        dismissDialog();
    }

    @Override
    public void loadingData(HttpResult httpResult) {
        // The result data is cast to RepaymentPlanBean, and its list replaces the adapter's
        // contents.
        RepaymentPlanBean bean = (RepaymentPlanBean) httpResult.getData();
        mAdapter.setNewData(bean.getDataList());
    }
}
