/*
 * Pairs a main-screen presenter, typed through IPresenter on this contract's View, with a View
 * that receives a MainBean through setData.
 */
package com.cylero.zhyq.app.main.ui.main;

import com.cylero.zhyq.app.main.bean.MainBean;
import com.cylero.zhyq.lib.base.ui.base.IPresenter;
import com.cylero.zhyq.lib.base.ui.base.IView;

public interface MainContract {
    interface Presenter extends IPresenter<View> {

        void login();

        void SaveDeviceToken(String deviceToken);

        void checkNewVersion();

        void checkUpdate();

        void GetIndexInfo();

        void GetRefusedInfo();

        void toWrite();

        void getLoanDetail();

    }

    interface View extends IView {

        /**
         * This is the View's single declared callback, through which presenter results reach the
         * screen.
         */
        void setData(MainBean data);

    }
}
