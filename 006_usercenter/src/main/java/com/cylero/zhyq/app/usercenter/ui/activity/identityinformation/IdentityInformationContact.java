/*
 * Pairs the identity-information presenter and view contracts. The presenter builds the info rows
 * and attaches row clicks to a RecyclerView. The view receives loaded results, messages, and
 * success or error signals.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.identityinformation;

import android.support.v7.widget.RecyclerView;

import com.cylero.zhyq.app.usercenter.bean.InfoItemBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.ui.base.IPresenter;
import com.cylero.zhyq.lib.base.ui.base.IView;

import java.util.List;

public interface IdentityInformationContact {
    interface Presenter extends IPresenter<View> {
        android.view.View getHeaderLayout();
        android.view.View getFooterLayout();

        void initInfoItemclickListener(RecyclerView recyclerView);
        List<InfoItemBean> initMenuItem();

    }


    interface View extends IView {
        void loadingData(HttpResult result);

        void showMessage(String msg, int state);
        void onError();
        void onSuccess();

    }
}
