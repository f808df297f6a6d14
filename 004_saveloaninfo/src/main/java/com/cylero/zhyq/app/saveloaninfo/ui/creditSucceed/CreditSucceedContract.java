/*
 * Pairs the success screen with its presenter. The view returns an intent, and the presenter adds
 * nothing to IPresenter.
 */
package com.cylero.zhyq.app.saveloaninfo.ui.creditSucceed;

import android.content.Intent;

import com.cylero.zhyq.lib.base.ui.base.IPresenter;
import com.cylero.zhyq.lib.base.ui.base.IView;

public interface CreditSucceedContract {
    interface View extends IView {
        Intent activityGetIntent();
    }

    interface Presenter extends IPresenter<View> {
    }
}
