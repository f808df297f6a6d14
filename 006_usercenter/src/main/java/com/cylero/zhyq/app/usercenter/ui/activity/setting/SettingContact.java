/*
 * Contract between the settings screen and its presenter: the view reports messages, results and
 * errors, and the presenter supplies the list items, wires their clicks and performs logout.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.setting;

import android.support.v7.widget.RecyclerView;

import com.cylero.zhyq.app.usercenter.bean.SettingItemBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.ui.base.IPresenter;
import com.cylero.zhyq.lib.base.ui.base.IView;

import java.util.List;

public interface SettingContact {
    interface View extends IView {
        void showMessage(String msg, int state);
        void loadingData(HttpResult data);//加载布局数据
        void onError();
        void onSuccess();
    }

    interface Presenter extends IPresenter<View> {
        /**
         * Header and footer views for the list; the shown presenter returns null for both.
         */
        android.view.View getFooterLayout();
        android.view.View getHeaderLayout();
        void initInfoItemclickListener(RecyclerView recyclerView);
        List<SettingItemBean> initSettingItem();
        void exitLogin();//退出登录
    }
}
