/*
 * Shows the loan records of the user whose ID SPInfoUtil holds, in a pull-to-refresh list, using
 * the view side of LoanRecordContact. Setup builds the adapter and hands the RecyclerView and
 * refresh layout to LoanRecordPresenter, which attaches the item-click and refresh listeners and
 * starts the first fetch. The presenter then calls loadingData to fill the adapter, and onSuccess
 * or onError to close the loading dialog and end the refresh animation.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.loanrecord;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.cylero.zhyq.app.usercenter.R;
import com.cylero.zhyq.app.usercenter.adapter.loanRecord.LoanItemAdapter;
import com.cylero.zhyq.app.usercenter.util.SPInfoUtil;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.ui.base.BaseActivity;
import com.cylero.zhyq.lib.base.util.EventHelper;
import com.cylero.zhyq.lib.base.util.ToastUtil;

import java.util.List;

/**
 * @description: 贷款记录
 */
public class LoanRecordActivity extends BaseActivity<LoanRecordPresenter> implements LoanRecordContact.View {


    @BindView(R.id.rv_loanRecord)
    RecyclerView rvLoanRecord;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private LoanItemAdapter mAdapter;

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a__loan_record;
    }

    @Override
    protected LoanRecordPresenter initPresent() {
        return new LoanRecordPresenter();
    }

    @Override
    protected void initEventAndData() {
        EventHelper.click(this);
        mAdapter = new LoanItemAdapter(this);
        rvLoanRecord.setLayoutManager(new LinearLayoutManager(this));
        rvLoanRecord.setAdapter(mAdapter);
        // The adapter must already be set here, because item clicks read the clicked row back from
        // the RecyclerView's adapter.
        mPresenter.initMenuItemclickListener(rvLoanRecord);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mPresenter.initRefreshListener(refreshLayout);
        // The dialog opens before the first request and is closed by whichever of onSuccess or
        // onError the presenter calls.
        showDialog();
        mPresenter.getLoanRecords(0, SPInfoUtil.getUserID());
    }

    @Override
    public void showMessage(String msg, int state) {
        ToastUtil.showToast(msg, ToastUtil.PromptType.warning);
    }

    @Override
    public void onError() {
        dismissDialog();
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void onSuccess() {
        dismissDialog();
        refreshLayout.finishRefresh(true);
    }

    @Override
    public void loadingData(HttpResult result) {
        // Replaces the whole list with the response data, so each refresh shows only the latest
        // records instead of appending to them.
        if (mAdapter != null) mAdapter.setNewData((List) result.getData());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1310 from a started activity reloads the records; the request code is
        // not checked.
        switch (resultCode) {
            case 1310:
                mPresenter.getLoanRecords(0, SPInfoUtil.getUserID());
                break;
            default:
                break;
        }
    }

}
