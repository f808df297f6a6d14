/*
 * The contract for the "me" screen. The View receives messages and success and error signals. The
 * Presenter supplies the header and footer views, the menu row data and the row tap handling.
 * MineActivity and MinePresenter implement the two halves.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.mine;

import android.support.v7.widget.RecyclerView;

import com.cylero.zhyq.app.usercenter.bean.MenuItemBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.ui.base.IPresenter;
import com.cylero.zhyq.lib.base.ui.base.IView;

import java.util.List;

/**
 *  “我”页面契约类
 */
public interface MineContact {
    interface View extends IView{

        void showMessage(String msg,int state);

        void onError();

        void onSuccess();

        /**
         * Takes an HttpResult with no type argument and no page number, unlike the message
         * contract's loadingData.
         */
        void loadingData(HttpResult httpResult);

    }

    interface Presenter extends IPresenter<MineContact.View> {

        /**
         * 点击
         */
        void initMenuItemclickListener(RecyclerView rvContentZmine);

        /**
         * 初始化menu数据
         */
        List<MenuItemBean> initMenuItem();

        android.view.View getHeaderLayout();

        android.view.View getFooterLayout();
    }
}
