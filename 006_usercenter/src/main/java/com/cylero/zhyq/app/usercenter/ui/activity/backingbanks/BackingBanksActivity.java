/*
 * Screen that shows a list of banks in a RecyclerView, fed by BackingBanksPresenter. On start it
 * reads the operationType extra, wires the adapter and the item-click listener, then asks the
 * presenter for one of two bank lists depending on that string. The presenter pushes results back
 * through loadingData and closes the loading dialog through onSuccess or onError. It also reads
 * operationType back through getOperationType to decide whether a tap returns a bank to the
 * calling screen.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.backingbanks;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cylero.zhyq.app.usercenter.R;
import com.cylero.zhyq.app.usercenter.adapter.backingBanks.BackingBanksAdapter;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.ui.base.BaseActivity;
import com.cylero.zhyq.lib.base.util.EventHelper;
import com.cylero.zhyq.lib.base.util.ToastUtil;

import java.util.List;

public class BackingBanksActivity extends BaseActivity<BackingBanksPresenter> implements BackingBanksContact.View {
    private String                   operationType;
    @BindView(R.id.rv_banks)
    RecyclerView                     rvBanks;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout               refreshLayout;

    private BackingBanksAdapter mAdapter;


    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            default:
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a__backing_banks;
    }

    @Override
    protected BackingBanksPresenter initPresent() {
        return new BackingBanksPresenter();
    }

    @Override
    protected void initEventAndData() {
        EventHelper.click(this);
        operationType = getIntent().getStringExtra("operationType");
        // Pull-to-refresh and load-more are both off, so the list is fetched once each time the
        // screen opens.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);
        mAdapter = new BackingBanksAdapter(this);
        rvBanks.setLayoutManager(new LinearLayoutManager(this));
        rvBanks.setAdapter(mAdapter);
        mPresenter.initMenuItemclickListener(rvBanks);
        // add is tested first, so a value containing both add and bind takes this branch; a value
        // with neither loads nothing.
        if (operationType.contains("add")) {
            mPresenter.getBackingBanks("DC");
        } else if (operationType.contains("bind")) {
            mPresenter.getBackingBanksforBind("openOrg");
        }
    }

    @Override
    public String getOperationType() {
        return operationType;
    }



    public void showMessage(String info, final int state) {
        ToastUtil.showToast(info, ToastUtil.PromptType.warning);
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
        // Replaces the adapter's whole list with the response data; the cast is raw because
        // HttpResult arrives here without its type parameter.
        if (mAdapter != null) {
            mAdapter.setNewData((List) httpResult.getData());
        }
    }

}
