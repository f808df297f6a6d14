/*
 * Contract for the repayment screen: the presenter loads the user's cards, builds the list footer,
 * tracks the tapped card and starts verification, while the view receives card rows, results and
 * messages.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.repayment;

import android.support.v7.widget.RecyclerView;

import com.cylero.zhyq.app.usercenter.bean.BankItemBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.ui.base.IPresenter;
import com.cylero.zhyq.lib.base.ui.base.IView;

import java.util.List;

public interface RepaymentContact {

    interface View extends IView {
        void onError();
        void onSuccess();
        void loadingData(HttpResult httpResult);
        /**
         * Receives one row per card, in the order the card list response returned them.
         */
        void setAdapterData(List<BankItemBean> bankItemBeanList);
        void showMessage(String message, int code);
    }

    interface Presenter extends IPresenter<View> {
        void initMenuItem();
        boolean getIsChecked();
        android.view.View getHeaderLayout();
        android.view.View getFooterLayout();
        void startVerificationCode();
        void getUserInfo();

        void initInfoItemclickListener(RecyclerView rvBanks);
    }
}
