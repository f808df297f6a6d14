/*
 * Presenter for the order-info screen. initView asks the view to build its two checkbox rows.
 */
package com.cylero.zhyq.app.saveloaninfo.ui.orderinfo;

import com.cylero.zhyq.app.saveloaninfo.api.orderinfo.OrderInfoApi;
import com.cylero.zhyq.app.saveloaninfo.api.orderinfo.OrderInfoService;
import com.cylero.zhyq.lib.base.ui.base.BasePresenter;

class OrderInfoPresenter extends BasePresenter<OrderInfoContract.View> implements OrderInfoContract.Presenter {

    private OrderInfoService mOrderInfoService;

    public OrderInfoPresenter() {
        mOrderInfoService = new OrderInfoApi();
    }

    @Override
    public void initView() {
        // Both rows must exist before the view's onPageSelected runs.
        mView.initPoint();
        mView.initText();

    }


}
