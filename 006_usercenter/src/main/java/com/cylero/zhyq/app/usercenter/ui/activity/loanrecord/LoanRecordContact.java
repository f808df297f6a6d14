/*
 * Declares the contract between the loan-record screen and its presenter. The view receives data
 * and outcome callbacks, and the presenter wires list clicks and pull-to-refresh and fetches
 * records by customer number.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.loanrecord;

import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.ui.base.IPresenter;
import com.cylero.zhyq.lib.base.ui.base.IView;

public interface LoanRecordContact {

    interface View extends IView {

        void showMessage(String msg, int state);

        void onError();

        void onSuccess();

        void loadingData(HttpResult result);
    }

    interface Presenter extends IPresenter<View> {
        void initMenuItemclickListener(RecyclerView recyclerView);

        void initRefreshListener(RefreshLayout refreshLayout);

        android.view.View getHeaderLayout();

        android.view.View getFooterLayout();

        void getLoanRecords(int loanStatus, String custNo);
    }
}
