/*
 * Declares both sides of the event-list screen. The view receives loaded results and success or
 * error signals. The presenter fetches pages by index and size, wires pull-to-refresh, load-more
 * and item clicks, and can supply header and footer views.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.event;

import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.ui.base.IPresenter;
import com.cylero.zhyq.lib.base.ui.base.IView;

public interface EventContact {
    interface View extends IView {
        void showMessage(String message, int type);

        void loadingData(HttpResult object);

        void onError();

        void onSuccess();
    }

    interface Presenter extends IPresenter<View> {
        void initMenuItemclickListener(RecyclerView recyclerView);

        /**
         * pageIndex counts from zero, since refresh in the presenter asks for page 0.
         */
        void getEvents(int pageIndex, int pageSize);

        android.view.View getHeaderLayout();

        android.view.View getFooterLayout();

        void initRefreshListener(RefreshLayout refreshLayout);
    }
}
