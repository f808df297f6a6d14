/*
 * Shows a fixed list of contract entries in a list with no pull gestures and passes taps on them
 * to the presenter. Setup runs in initEventAndData: the presenter's initParamInfo is called first,
 * then its entries fill a new adapter, and the click listener is attached last. showMessage shows
 * a warning toast, and onError and onSuccess both close the dialog through the base class.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.viewcontract;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cylero.zhyq.app.usercenter.R;
import com.cylero.zhyq.app.usercenter.adapter.viewContract.ViewContractAdapter;
import com.cylero.zhyq.lib.base.ui.base.BaseActivity;
import com.cylero.zhyq.lib.base.util.EventHelper;
import com.cylero.zhyq.lib.base.util.ToastUtil;

public class ViewContractActivity extends BaseActivity<ViewContractPresenter> implements ViewContractContact.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_contracts)
    RecyclerView rvContracts;

    @Override
    protected int getLayoutId() {
        return R.layout.a__view_contract;
    }

    @Override
    protected ViewContractPresenter initPresent() {
        return new ViewContractPresenter();
    }

    @Override
    protected void initEventAndData() {
        EventHelper.click(this);
        mPresenter.initParamInfo();
        ViewContractAdapter mAdapter = new ViewContractAdapter(this);
        // The list may be shorter than the presenter's table, because initContractItem stops at
        // the first malformed entry.
        mAdapter.setNewData(mPresenter.initContractItem());
        rvContracts.setLayoutManager(new LinearLayoutManager(this));
        rvContracts.setAdapter(mAdapter);
        // With both load-more and refresh turned off, the SmartRefreshLayout only wraps the list.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);
        // Must come after setAdapter, since the listener casts rv.getAdapter() to
        // ViewContractAdapter and reads its data by position.
        mPresenter.initContractItemclickListener(rvContracts);
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    public void showMessage(String msg, int sort) {
        // The sort argument is not used; every message becomes a warning toast.
        ToastUtil.showToast(msg, ToastUtil.PromptType.warning);
    }

    @Override
    public void onError() {
        super.dismissDialog();
    }

    @Override
    public void onSuccess() {
        super.dismissDialog();
    }

    @Override
    public void onValidationSucceeded() {

    }
}
