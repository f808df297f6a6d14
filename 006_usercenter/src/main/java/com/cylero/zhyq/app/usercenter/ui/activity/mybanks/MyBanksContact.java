/*
 * Pairs the view and presenter contracts for the bank-card screen. The view renders results and
 * status, and the presenter loads the list, starts the add flow and unbinds a card.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.mybanks;

import android.support.v7.widget.RecyclerView;

import com.cylero.zhyq.app.usercenter.bean.BankCardInfo;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.ui.base.IPresenter;
import com.cylero.zhyq.lib.base.ui.base.IView;

public interface MyBanksContact {
    interface View extends IView
    {
        /**
         * Gives the presenter the list, which it passes along when the server reports no cards.
         */
        RecyclerView getRecyclerView();

        void loadingData(HttpResult result);

        void showMessage(String msg, int state);

        void onError();

        void onSuccess();
    }
    interface Presenter extends IPresenter<View>
    {

        android.view.View getHeaderLayout();

        /**
         * Callers pass 0 as pageIndex and the user ID as custNo.
         */
        void getMyBanks(int pageIndex, String custNo);

        void initMenuItemclickListener(RecyclerView recyclerView);

        android.view.View getFooterLayout();

        void initInsertPayCard(String userID);

        void unboundPayCard(BankCardInfo clickItem);
    }
}
