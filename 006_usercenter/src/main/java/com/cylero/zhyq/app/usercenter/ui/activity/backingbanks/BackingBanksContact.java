/*
 * Pairs the presenter and view roles for the bank-list screen. The presenter side loads either
 * list and wires item clicks; the view side reports its operation type and receives the data and
 * the success or error callbacks.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.backingbanks;

import android.support.v7.widget.RecyclerView;

import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.ui.base.IPresenter;
import com.cylero.zhyq.lib.base.ui.base.IView;

public interface BackingBanksContact {
    //P层实现的接口 C连接 用来定义业务的
    public interface Presenter extends IPresenter<View> {
        void getBackingBanks(String car_type);

        void getBackingBanksforBind(String type);

        void initMenuItemclickListener(RecyclerView rvAddress);

        /**
         * Written out in full because the nested View interface hides android.view.View inside
         * this file.
         */
        android.view.View getHeaderLayout();

        android.view.View getFooterLayout();
    }


    public interface View extends IView {
        String getOperationType();

        /**
         * 展示错误信息
         *
         * @param mes   错误信息
         */
        void showMessage(String mes, int state);

        /**
         * 错误的回调
         */
        void onError();

        /**
         * 正确的回调
         */
        void onSuccess();

        /**
         * 加载数据
         */
        void loadingData(HttpResult httpResult);

    }
}
