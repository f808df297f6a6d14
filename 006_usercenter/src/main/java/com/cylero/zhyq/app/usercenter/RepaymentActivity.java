/*
 * Shows the repayment screen: it fills in the amount saved under "monthAmt", lists bank cards in a
 * RecyclerView, and asks the presenter to start code verification when the repay button is
 * pressed. The presenter owns the card list, the item click listener and the footer view. It
 * refreshes the cards on every onResume and hands them back through setAdapterData, while onError
 * and onSuccess only dismiss the dialog.
 */
package com.cylero.zhyq.app.usercenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cylero.zhyq.app.usercenter.adapter.repayment.BanksItemAdapter;
import com.cylero.zhyq.app.usercenter.bean.BankItemBean;
import com.cylero.zhyq.app.usercenter.ui.activity.repayment.RepaymentContact;
import com.cylero.zhyq.app.usercenter.ui.activity.repayment.RepaymentPresenter;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.ui.base.BaseActivity;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.cylero.zhyq.lib.base.util.EventHelper;
import com.cylero.zhyq.lib.base.util.ToastUtil;

import java.util.List;

public class RepaymentActivity extends BaseActivity<RepaymentPresenter> implements RepaymentContact.View {
    @BindView(R.id.tv_loanMoneyConfirm_in_payment)
    TextView loanMoneyConfirm;
    @BindView(R.id.tv_loanMoney_in_payment)
    EditText loanMoney;
    @BindView(R.id.rv_banks)
    RecyclerView rvBanks;
    @BindView(R.id.btn_repaymentBtn_in_payment)
    Button repaymentBtn;

    private BanksItemAdapter mAdapter;
    private String mOrderMoney;
    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_repaymentBtn_in_payment:
                // A null list and an empty list get the same warning, so verification starts only
                // when the presenter holds at least one card.
                if(mPresenter.mMyBankCardBeanArrayList==null){
                    ToastUtil.showToast("请添加还款银行卡", ToastUtil.PromptType.warning);
                    break;
                }
                if(mPresenter.mMyBankCardBeanArrayList.size()==0){
                    ToastUtil.showToast("请添加还款银行卡", ToastUtil.PromptType.warning);
                    break;
                }
                mPresenter.startVerificationCode();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a__payment;
    }

    @Override
    protected RepaymentPresenter initPresent() {
        return new RepaymentPresenter();
    }

    @Override
    protected void initEventAndData() {
        // With the empty default, nothing is filled in when the key is absent; a stored "500.00"
        // fills the field and makes the label read 本期还款金额:500.00.
        mOrderMoney = (String) CommonUtil.get4SP("monthAmt", "");
        if (!TextUtils.isEmpty(mOrderMoney)) {
            loanMoney.setText(mOrderMoney);
            loanMoneyConfirm.setText("本期还款金额:" + mOrderMoney);
        }
        EventHelper.click(this, repaymentBtn);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        rvBanks.setLayoutManager(layoutManager);
        // The listener and footer come from the presenter, and the footer is added to the adapter
        // so it appears after the card rows.
        mPresenter.initInfoItemclickListener(rvBanks);
        mAdapter = new BanksItemAdapter(this);
        mAdapter.setFooterView(mPresenter.getFooterLayout());
        rvBanks.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here fetches the cards again each time the screen comes back to the
        // foreground.
        mPresenter.initMenuItem();
    }

    @Override
    public void showMessage(String msg, int state) {
        // The state argument is ignored, so every message shows as a warning toast.
        ToastUtil.showToast(msg, ToastUtil.PromptType.warning);
    }

    @Override
    public void loadingData(HttpResult result) {

    }

    @Override
    public void onError() {
        dismissDialog();
    }

    @Override
    public void onSuccess() {
        dismissDialog();
    }

    @Override
    public void setAdapterData(List<BankItemBean> bankItemBeans) {
        mAdapter.setNewData(bankItemBeans);
        mAdapter.notifyDataSetChanged();
    }
}
