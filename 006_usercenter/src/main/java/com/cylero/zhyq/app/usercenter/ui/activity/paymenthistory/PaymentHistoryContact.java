/*
 * Pairs the payment-history view, which renders a result and reports status, with the presenter
 * that loads the history and wires up list touches and pull-to-refresh.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.paymenthistory;

import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.ui.base.IPresenter;
import com.cylero.zhyq.lib.base.ui.base.IView;

public interface PaymentHistoryContact {
    interface View extends IView
    {
        void loadingData(HttpResult result);

        void showMessage(String msg, int state);

        void onError();

        void onSuccess();
    }
    interface Presenter extends IPresenter<View>
    {

        android.view.View getHeaderLayout();

        void getPaymentHistory(String loankey);

        void initMenuItemclickListener(RecyclerView recyclerView);

        android.view.View getFooterLayout();

        /**
         * The presenter sets a listener on this layout so that each pull-down requests the history
         * again.
         */
        void initRefreshListener(RefreshLayout mSmartRefreshLayout);
    }
}
