/*
 * Declares the contract for the third-party authorization screen. The view only accepts an
 * OrderInfoBean to show, and the presenter offers four operations named for loan state, reports,
 * SDK token and submission.
 */
package com.cylero.zhyq.app.saveloaninfo.ui.thirdparty;

import com.cylero.zhyq.app.saveloaninfo.bean.OrderInfoBean;
import com.cylero.zhyq.lib.base.ui.base.IPresenter;
import com.cylero.zhyq.lib.base.ui.base.IView;

interface ThirdPartyContract {
    interface View extends IView{
        void setData(OrderInfoBean orderInfoBean);
    }

    interface Presenter extends IPresenter<View> {
        void commitLoanApply();

        void generateReports();

        void getAllLoanState();

        void GetSdkToken();
    }
}
