/*
 * Pairs the address screen's view, which can show a dialog and fill itself from a BaseInfoBean,
 * with the presenter calls that load, pick, locate and save that data.
 */
package com.cylero.zhyq.app.saveloaninfo.ui.addressinfo;

import com.cylero.zhyq.app.saveloaninfo.bean.BaseInfoBean;
import com.cylero.zhyq.lib.base.ui.base.IPresenter;
import com.cylero.zhyq.lib.base.ui.base.IView;

public  interface AddressInfoContract  {
    interface View extends IView{
        void showPerDialog();
        void setData(BaseInfoBean baseInfoBean);
    }


    interface Presenter extends IPresenter<View> {

        void getBaseInfo();//显示个人信息

        void saveAddressInfo();//保存客户信息

        void getCodeValue();

        void showAddress( int type);

        void getGPSInfo();   //GPS定位
    }
}
