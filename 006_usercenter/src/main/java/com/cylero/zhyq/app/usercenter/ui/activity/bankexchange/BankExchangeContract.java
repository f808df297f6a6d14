/*
 * Pairs a presenter that loads and changes the bank card with a view that adds nothing to IView.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.bankexchange;

import com.cylero.zhyq.lib.base.ui.base.IPresenter;
import com.cylero.zhyq.lib.base.ui.base.IView;

public interface BankExchangeContract {
    public interface Presenter extends IPresenter<View> {
        void GetTdBankCardInfo();

        void TDChangeBankCard();
    }

    public interface View extends IView {
    }
}
