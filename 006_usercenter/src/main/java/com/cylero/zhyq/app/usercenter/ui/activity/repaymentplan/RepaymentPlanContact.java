/*
 * Contract between the repayment plan screen and its presenter: the presenter fetches the plan and
 * hooks list clicks, and the view receives the result and closes its dialog.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.repaymentplan;

import android.support.v7.widget.RecyclerView;

import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.ui.base.IPresenter;
import com.cylero.zhyq.lib.base.ui.base.IView;

public interface RepaymentPlanContact {

    interface View extends IView {
        void onError();
        void onSuccess();
        void loadingData(HttpResult httpResult);
        void showMessage(String message, int code);
    }

    interface Presenter extends IPresenter<View> {

        android.view.View getHeaderLayout();
        android.view.View getFooterLayout();
        /**
         * monthDate may be null or empty, in which case it is left out of the request.
         */
        void getRepaymentPlan(String loanKey,String monthDate);

        void initMenuItemclickListener(RecyclerView rvLoanRecord);

    }
}
