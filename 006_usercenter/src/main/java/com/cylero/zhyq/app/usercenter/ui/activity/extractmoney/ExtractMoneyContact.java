/*
 * Declares both sides of the withdrawal screen. The view holds the loan-term option labels, the
 * matching product list and the picker, and receives product and withdrawal-info results. The
 * presenter loads products and withdrawal info, builds the picker and its labels, runs the
 * repayment trial for a chosen product, and registers the contract.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.extractmoney;

import com.bigkoo.pickerview.OptionsPickerView;
import com.cylero.zhyq.app.usercenter.bean.ProductsBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.ui.base.IPresenter;
import com.cylero.zhyq.lib.base.ui.base.IView;

import java.util.List;

public interface ExtractMoneyContact {
    interface View extends IView {
        void showMessage(String message, int type);

        void onError();

        void loadingData(HttpResult object);

        void onSuccess();

        /**
         * Must stay index-aligned with the labels built by initOptionsPickerData, because the
         * picker reports the selection as an index into this list.
         */
        List<String> getOptions();

        List<ProductsBean> getProductsBeans();

        OptionsPickerView getPvCustomOptions();

        void loadingProductsListData(HttpResult object);

    }

    interface Presenter extends IPresenter<View> {
        android.view.View getHeaderLayout();

        android.view.View getFooterLayout();

        OptionsPickerView initOptionsPickerView();

        List<String> initOptionsPickerData(List<ProductsBean> productsBeans);

        /**
         * loanKey is sent as apply_loan_key together with the chosen product's fields.
         */
        void setTrialLoanParam(ProductsBean productsBeans, String loanKey);

        void getExtractMoneyInfo(String custNo);

        void contractRegister(String loanKey);

        void getAllProducts(String loanKey);
    }
}
