/*
 * Pairs the view and presenter interfaces of the contract screen: the presenter builds the
 * contract entries and wires row clicks on the list, while the view receives messages and success
 * or error callbacks.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.viewcontract;

import android.support.v7.widget.RecyclerView;

import com.cylero.zhyq.app.usercenter.bean.ContractItemBean;
import com.cylero.zhyq.lib.base.ui.base.IPresenter;
import com.cylero.zhyq.lib.base.ui.base.IView;

import java.util.List;

public interface ViewContractContact {
    interface View extends IView {

        void showMessage(String msg, int sort);

        void onError();

        void onSuccess();

    }

    interface Presenter extends IPresenter<View> {

        void initParamInfo();

        List<ContractItemBean> initContractItem();

        void initContractItemclickListener(RecyclerView rv_contracts);

    }
}
