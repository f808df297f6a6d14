/*
 * The contract for the message screen. The View side receives paged message results, success and
 * error signals, and the update for one message once it has been marked read. The Presenter side
 * wires list taps and refresh/load-more to requests that fetch pages by customer number or mark
 * one message read. MessagePresenter implements the Presenter half and answers every request
 * through these View callbacks.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.message;

import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.cylero.zhyq.app.usercenter.bean.MessageBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.ui.base.IPresenter;
import com.cylero.zhyq.lib.base.ui.base.IView;

/**
 * 消息管理契约类
 */
public interface MessageContact {
    interface View extends IView {

        void showMessage(String msg, int state);

        void onError();

        void onSuccess();

        /**
         * Receives the raw result together with the page number that was requested, which
         * getMessages passes back unchanged.
         */
        void loadingData(HttpResult<MessageBean> httpResult, int pageIndex);

        /**
         * Called after the server accepts a read update; by then the item's is_readed is "1" and
         * its position field holds the tapped adapter position.
         */
        void resetMessageState(MessageBean.MsglistBean item);
    }

    interface Presenter extends IPresenter<MessageContact.View> {
        /**
         * 消息listview点击事件
         */
        void initMenuItemclickListener(RecyclerView recyclerview);

        void getMessages(int mPageIndex,int mPageSize,String custNo);

        android.view.View getHeaderLayout();

        android.view.View getFooterLayout();

        /**
         * 刷新和加载更多事件
         */
        void initRefreshListener(RefreshLayout refreshLayout);

        /**
         * 设置消息可读状态
         */
        void updateMessageState(MessageBean.MsglistBean msglistBean);
    }
}
