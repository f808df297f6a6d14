/*
 * Pairs the unit-info screen's view and presenter. The presenter loads, saves and edits one
 * UnitInfoBean. The view displays it, copies its edited fields back into it through getData, and
 * opens the industry list.
 */
package com.cylero.zhyq.app.saveloaninfo.ui.unitinfo;

import com.cylero.zhyq.app.saveloaninfo.bean.UnitInfoBean;
import com.cylero.zhyq.app.saveloaninfo.itemtext.ItemTextBean;
import com.cylero.zhyq.lib.base.ui.base.IPresenter;
import com.cylero.zhyq.lib.base.ui.base.IView;

import java.util.ArrayList;

/**
 * 单位信息 <br/>
 */

interface UnitInfoContract {

    interface View extends IView {
        void setData(UnitInfoBean bean);
        void startActivityTextActivity(ArrayList<ItemTextBean> beanList);
        UnitInfoBean getData(UnitInfoBean bean);
    }

    interface Presenter extends IPresenter<UnitInfoContract.View> {

        void getCompanyInfo();
        void saveCompanyInfo();
        void getCodeValue();
        void showAddress(int type);
    }
}
