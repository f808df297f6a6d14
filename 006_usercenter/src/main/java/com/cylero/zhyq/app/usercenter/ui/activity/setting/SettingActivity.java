/*
 * Shows the settings screen: a one-column list of setting items, the app version and a logout
 * button. The presenter supplies the list items and attaches the row click handling. The logout
 * button opens a confirm dialog, and its callback, popBtnClick, asks the presenter to clear the
 * stored login data and leave the screen. Network callbacks only dismiss the loading dialog or
 * show a warning toast.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.setting;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.cylero.zhyq.app.usercenter.R;
import com.cylero.zhyq.app.usercenter.adapter.setting.SettingItemAdapter;
import com.cylero.zhyq.app.usercenter.popupwindow.OptionDialog;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.ui.base.BaseActivity;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.cylero.zhyq.lib.base.util.EventHelper;
import com.cylero.zhyq.lib.base.util.ToastUtil;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContact.View, OptionDialog.OptionDialogCallBack {


    @BindView(R.id.rv_content_in_setting)
    RecyclerView rvContentInSetting;
    @BindView(R.id.tv_version_in_setting)
    TextView tvVersionInSetting;
    @BindView(R.id.btn_exitLogin_in_setting)
    Button btnExitLoginInSetting;

    private OptionDialog optionDialog;//退出登录提示

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_exitLogin_in_setting:
                // Passes this activity as the callback, so the user's choice comes back through
                // popBtnClick; the last argument is a flag handed to show.
                optionDialog.show("确定退出", "", "取消", "确认", this, 0);//提示是否退出登录
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a__setting;
    }

    @Override
    protected SettingPresenter initPresent() {
        return new SettingPresenter();
    }


    @Override
    protected void initEventAndData() {
        // Routes the logout button's clicks to processClick.
        EventHelper.click(this, btnExitLoginInSetting);

        // Created here, before any click can reach processClick, which calls show on it.
        optionDialog = new OptionDialog(this);
        //版本
        tvVersionInSetting.setText("V" + CommonUtil.getVersion(this));

        SettingItemAdapter mAdapter = new SettingItemAdapter(this);
        // The presenter builds the item list, and its click listener switches on the same row
        // positions, so any change to the item order must be matched there.
        mAdapter.setNewData(mPresenter.initSettingItem());
        rvContentInSetting.setLayoutManager(new LinearLayoutManager(this));
        rvContentInSetting.setAdapter(mAdapter);
        // Row clicks are handled by a touch listener the presenter adds to the RecyclerView, not
        // by the adapter.
        mPresenter.initInfoItemclickListener(rvContentInSetting);

    }

    @Override
    public void showMessage(String msg, int state) {
        // The state argument is ignored, so every message is shown as a warning.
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

    }

    @Override
    public void popBtnClick(int type, int flag) {
        // Only type 1 leads to logout; any other type does nothing here.
        switch (type) {
            case 1:
                mPresenter.exitLogin();
                break;
        }
    }
}
