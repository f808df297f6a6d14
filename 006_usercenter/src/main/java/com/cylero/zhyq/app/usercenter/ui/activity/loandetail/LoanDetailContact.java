/*
 * Declares the loan-detail presenter, which requests one loan's details by its key. It also
 * declares the view, which receives the loaded result, a separate data-error signal, messages, and
 * success or error callbacks.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.loandetail;

import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.ui.base.IPresenter;
import com.cylero.zhyq.lib.base.ui.base.IView;

public interface LoanDetailContact {
    interface Presenter extends IPresenter<View> {
        void getloanDetail(String applyLoanKey);

        android.view.View getHeaderLayout();
        android.view.View getFooterLayout();
    }


    interface View extends IView{

        void loadingData(HttpResult result);

        void errorData();

        void showMessage(String msg, int state);

        void onError();

        void onSuccess();
    }
}
