/*
 * Supplies the settings list and handles the actions it triggers. initSettingItem builds one item
 * per entry from parallel arrays. The touch listener maps the clicked adapter position to a route
 * opened through Small. exitLogin removes the stored user, loan and task-state keys, opens the
 * main route and then finishes the mine and settings screens.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cylero.zhyq.app.usercenter.bean.SettingItemBean;
import com.cylero.zhyq.app.usercenter.data.mine.MineApi;
import com.cylero.zhyq.app.usercenter.listeners.OnRecyclerItemClickListener;
import com.cylero.zhyq.app.usercenter.ui.activity.mine.MineActivity;
import com.cylero.zhyq.lib.base.AppManager;
import com.cylero.zhyq.lib.base.ui.base.BasePresenter;
import com.cylero.zhyq.lib.base.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import net.wequick.small.Small;

public class SettingPresenter extends BasePresenter<SettingContact.View> implements SettingContact.Presenter, View.OnClickListener {
    private MineApi mMineApi;

    @Override
    public View getHeaderLayout() {
        return null;
    }

    @Override
    public void initInfoItemclickListener(RecyclerView recyclerView) {

        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, RecyclerView recyclerView) {
                // Position 0 is the first entry built by initSettingItem, "修改密码", so the case
                // numbers must follow that array order.
                switch (vh.getAdapterPosition()) {
                    case 0:

                        // Uses the activity held by BasePresenter as the context for routing.
                        Small.openUri("login/updatePassword", SettingPresenter.this.mActivity);//修改用户密码
                        break;
                }
            }
        });
    }

    /**
     * 设置模块
     */
    @Override
    public List<SettingItemBean> initSettingItem() {
        // The five arrays are parallel: index i of each describes item i. The loop runs to
        // menuNames.length, so every other array must be at least that long.
        String[] menuNames = {"修改密码"};
        int[] menuIconIds = {0};
        String[] Notes = {""};
        boolean[] isHasRightIcon = {false};
        boolean[] isDivision = {false};
        List<SettingItemBean> ItemBeens = new ArrayList<>();
        for (int i = 0; i < menuNames.length; i++) {
            SettingItemBean bean = new SettingItemBean(menuIconIds[i], menuNames[i], Notes[i], isHasRightIcon[i], isDivision[i]);
            ItemBeens.add(bean);
        }
        return ItemBeens;
    }

    @Override
    public View getFooterLayout() {

        return null;
    }

    /**
     * 退出登录
     */
    @Override
    public void exitLogin() {
        // Each key removed here has to be read again from a fresh login; cust_no is what the
        // verification presenter sends as the customer number.
        CommonUtil.spClearKey("cust_no");
        CommonUtil.spClearKey("phone");
        CommonUtil.spClearKey("user_name");
        CommonUtil.spClearKey("identity_code");
        //清除申请借款的流水号
        CommonUtil.spClearKey("apply_loan_key");
        //清除各个子任务的提交状态
        CommonUtil.spClearKey("base_state");
        CommonUtil.spClearKey("company_state");

        // Opens the main route, then asks AppManager to finish both MineActivity and this screen
        // so they are not left on the back stack.
        Small.openUri("main", mActivity);
        AppManager.getAppManager().finishActivity(MineActivity.class, SettingActivity.class);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
