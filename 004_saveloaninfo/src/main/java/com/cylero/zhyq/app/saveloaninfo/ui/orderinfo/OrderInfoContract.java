/*
 * Package-private contract in which the order-info view supplies its step checkbox rows and page
 * switching, and the presenter triggers their setup.
 */
package com.cylero.zhyq.app.saveloaninfo.ui.orderinfo;

import android.widget.CheckBox;

import com.cylero.zhyq.lib.base.ui.base.IPresenter;
import com.cylero.zhyq.lib.base.ui.base.IView;

interface OrderInfoContract {
    interface View extends IView {
        /**
         * Returns the dot row; the activity also stores it for later indexing.
         */
        CheckBox[] initPoint();

        CheckBox[] initText();

        void setViewPagerIndex(int index);

    }

    interface Presenter extends IPresenter<View> {
        void initView();

    }
}
