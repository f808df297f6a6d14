/*
 * Shows the user's bound bank cards in a list and lets them add or unbind one, while
 * MyBanksPresenter does all the network work. On start it registers the add button, turns off
 * pull-to-refresh and load-more, and asks the presenter for the card list. Results come back
 * through loadingData, onSuccess and onError. Adding a card goes through the presenter, and a 1303
 * result on return reloads the list. A swipe-menu tap on a card arrives through swipemenuClick and
 * is passed to the presenter to unbind.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.mybanks;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cylero.zhyq.app.usercenter.R;
import com.cylero.zhyq.app.usercenter.adapter.myBanks.MBanksItemAdapter;
import com.cylero.zhyq.app.usercenter.bean.BankCardInfo;
import com.cylero.zhyq.app.usercenter.util.SPInfoUtil;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.ui.base.BaseActivity;
import com.cylero.zhyq.lib.base.util.EventHelper;
import com.cylero.zhyq.lib.base.util.ToastUtil;

import java.util.List;

public class MyBanksActivity extends BaseActivity<MyBanksPresenter> implements MyBanksContact.View, MBanksItemAdapter.swipemenuClickCallBank {

    @BindView(R.id.rv_banks)
    RecyclerView rvBanks;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_addBtn_in_mBanks)
    Button addBtn;

    private MBanksItemAdapter mAdapter;

    @Override
    protected void processClick(View v) {
        switch (v.getId())
        {
            case R.id.btn_addBtn_in_mBanks:
                // The presenter first fetches the customer's name and only then opens the add-card
                // screen.
                mPresenter.initInsertPayCard(SPInfoUtil.getUserID());
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a__mbanks;
    }

    @Override
    protected MyBanksPresenter initPresent() {
        return new MyBanksPresenter();
    }

    @Override
    protected void initEventAndData() {
        EventHelper.click(this,addBtn);
        // With both gestures off, the list reloads only on start, after a 1303 result, or after a
        // successful unbind.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);
        //初始化RecyclerView的适配器
        mAdapter = new MBanksItemAdapter(this, this);
        rvBanks.setLayoutManager(new LinearLayoutManager(this));
        mPresenter.initMenuItemclickListener(rvBanks);
        mPresenter.getMyBanks(0, SPInfoUtil.getUserID());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This switches on resultCode, not requestCode, so any launched screen that finishes with
        // 1303 triggers a reload from page 0.
        switch (resultCode){
            case 1303:
                mPresenter.getMyBanks(0,SPInfoUtil.getUserID());
                break;
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        return this.rvBanks;
    }

    @Override
    public void showMessage(String msg, int state) {
        // The state argument is ignored, and every message is shown as a warning toast.
        ToastUtil.showToast(msg, ToastUtil.PromptType.warning);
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
    public void loadingData(HttpResult result) {
        if (mAdapter != null) {
            rvBanks.setAdapter(mAdapter);
            // Unchecked cast: the response data must be a List of BankCardInfo, and it replaces
            // whatever the adapter held.
            mAdapter.setNewData((List<BankCardInfo>) result.getData());
        }
    }

    @Override
    public void swipemenuClick(BankCardInfo clickItem) {
        // Passes the tapped card to the presenter, which builds the unbind request from its table
        // key and card number.
        mPresenter.unboundPayCard(clickItem);
    }
}
