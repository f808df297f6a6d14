/*
 * Presenter for the success screen, with no behaviour beyond BasePresenter.
 */
package com.cylero.zhyq.app.saveloaninfo.ui.creditSucceed;

import com.cylero.zhyq.lib.base.ui.base.BasePresenter;

public class CreditSucceedPresenter extends BasePresenter<CreditSucceedContract.View> implements CreditSucceedContract.Presenter {
}
