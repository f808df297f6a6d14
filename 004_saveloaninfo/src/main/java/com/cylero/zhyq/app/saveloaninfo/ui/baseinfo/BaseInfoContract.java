/*
 * MVP contract for the basic-information form. The view shows a BaseInfoBean and copies its typed
 * fields back into a given bean. The presenter loads and saves the record and offers the pick
 * lists.
 */
package com.cylero.zhyq.app.saveloaninfo.ui.baseinfo;

import com.cylero.zhyq.app.saveloaninfo.bean.BaseInfoBean;
import com.cylero.zhyq.lib.base.ui.base.IPresenter;
import com.cylero.zhyq.lib.base.ui.base.IView;

/**
 * 基本信息 <br/>
 */

interface BaseInfoContract {

    interface View extends IView {
        void setData(BaseInfoBean bean);

        BaseInfoBean getData(BaseInfoBean bean);
    }

    interface Presenter extends IPresenter<BaseInfoContract.View> {

        void getBaseInfo();

        void saveBaseInfo();

        void getCodeValue(String type);

        void showIsKnow();
    }
}
