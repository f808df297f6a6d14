/*
 * Couples the contacts screen with its presenter. The presenter loads contacts, offers relation
 * choices and saves; the view shows loaded contacts and, when saving, hands back each slot's name
 * and phone by 1-based index.
 */
package com.cylero.zhyq.app.saveloaninfo.ui.contactsInfo;

import com.cylero.zhyq.app.saveloaninfo.bean.ContactsInfoBean;
import com.cylero.zhyq.lib.base.ui.base.IPresenter;
import com.cylero.zhyq.lib.base.ui.base.IView;

import java.util.ArrayList;

/**
 * 联系人信息 <br/>
 */

interface ContactsInfoContract {

    interface View extends IView {
        void setData(ArrayList<ContactsInfoBean> beans);

        /**
         * 第 index（1-4）个联系人的姓名和手机
         */
        ContactsInfoBean getData(int index, ContactsInfoBean bean);
    }

    interface Presenter extends IPresenter<ContactsInfoContract.View> {

        void getContactsInfo();

        void saveContactsInfo();

        /**
         * 第 index（1-4）个联系人的关系：1、2 为家庭关系 famRel，3、4 为其他关系 contactRel
         */
        void getCodeValue(int index);
    }
}
