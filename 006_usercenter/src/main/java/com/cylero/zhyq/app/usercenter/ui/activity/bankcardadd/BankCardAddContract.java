/*
 * Defines the contract for adding a bank card. The view side exposes form checks, the stored HTTP
 * result, a countdown, messages and locking of the open-bank row. The presenter side validates
 * cards, requests and resends SMS codes, and saves.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.bankcardadd;

import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.ui.base.IPresenter;
import com.cylero.zhyq.lib.base.ui.base.IView;

public interface BankCardAddContract {

    interface View extends IView {
        void onSuccess();

        void onError();

        HttpResult getHttpResult();

        boolean checkSingleParam();

        void timing();

        void showMessage(String message, int state);

        void validateBankCard(HttpResult httpResult);

        void lockOpenBankView(boolean isLock);
    }

    interface Presenter extends IPresenter<View> {

        void saveBankInfo();

        void validateBankCard(String cardNo);

        void getPhoneCode();

        void BindCardResendSMS();
    }
}
