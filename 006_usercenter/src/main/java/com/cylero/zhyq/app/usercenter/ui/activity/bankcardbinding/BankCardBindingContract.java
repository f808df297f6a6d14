/*
 * Declares the bank card binding presenter and view. The presenter sends card data, checks a card
 * number and loads index info. The view supplies the pending HttpResult, receives results and
 * toggles the opening-bank view.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.bankcardbinding;

import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.ui.base.IPresenter;
import com.cylero.zhyq.lib.base.ui.base.IView;

public interface BankCardBindingContract {
    public interface Presenter extends IPresenter<View> {
        void saveBankInfo();

        void validateBankCard(String bankCardNo);

        void GetIndexInfo();
    }

    public interface View extends IView {
        void onSuccess();

        void onError();

        HttpResult getHttpResult();

        void showMessage(String msg, int stage);

        void validateBankCard(HttpResult httpResult);

        void lockOpenBankView(boolean isLock);
    }
}
