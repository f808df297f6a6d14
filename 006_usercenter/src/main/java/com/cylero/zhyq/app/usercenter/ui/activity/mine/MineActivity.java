/*
 * The "me" screen: a RecyclerView whose adapter gets a header and footer built by MinePresenter, a
 * fixed list of menu rows and a touch listener that turns row taps into navigation. The
 * presenter's callbacks either close the loading dialog or show a warning toast.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cylero.zhyq.app.usercenter.R;
import com.cylero.zhyq.app.usercenter.adapter.mine.MenuItemAdapter;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.ui.base.BaseActivity;
import com.cylero.zhyq.lib.base.util.EventHelper;
import com.cylero.zhyq.lib.base.util.ToastUtil;

/**
 * 我页面展示层
 */
public class MineActivity extends BaseActivity<MinePresenter> implements MineContact.View {

    @BindView(R.id.rv_content_zmine)
    RecyclerView rvContentZmine;
    public boolean isResetUserState = false;

    @Override
    protected void processClick(View v) {
        switch (v.getId()){
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a__zmine;
    }

    @Override
    protected MinePresenter initPresent() {
        return new MinePresenter();
    }

    @Override
    protected void initEventAndData() {
        EventHelper.click(this);
        setTranslateBar();
        // The header and footer are attached before the adapter is set on the list and before data
        // arrives. So the header's name and badge reflect the stored values at this moment.
        MenuItemAdapter mAdapter = new MenuItemAdapter(this);
        mAdapter.setHeaderView(mPresenter.getHeaderLayout());
        mAdapter.setFooterView(mPresenter.getFooterLayout());
        rvContentZmine.setLayoutManager(new LinearLayoutManager(this));
        rvContentZmine.setAdapter(mAdapter);
        // The presenter maps adapter positions 1 to 5 to the five menu rows, in the order
        // initMenuItem builds them.
        mPresenter.initMenuItemclickListener(rvContentZmine);
        // The menu rows come from local arrays in the presenter, so no request is made here.
        mAdapter.setNewData(mPresenter.initMenuItem());
    }

    @Override
    public void showMessage(String msg, int state) {
        // The state argument is ignored; every message appears as a warning toast.
        ToastUtil.showToast(msg, ToastUtil.PromptType.warning);
    }


    @Override
    public void loadingData(HttpResult httpResult) {

    }

    @Override
    public void onError() {
        // Both outcomes only close the dialog that the presenter opened.
        dismissDialog();
    }

    @Override
    public void onSuccess() {
        dismissDialog();
    }

}
