/*
 * Loads one loan application's details, then drives the detail screen from its state.
 * getloanDetail fetches and stores the record. initOperationType shows or hides rows and the
 * action button for a state code and returns an operation type. operationType turns that type into
 * navigation, a phone call or a repayment step when the button is clicked. mApplyLoanKey and
 * mLoanDetailBean are shared state set by getloanDetail and read by the later calls, so states
 * "4", "5" and "6" need the details to have loaded first.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.loandetail;

import android.text.TextUtils;
import android.view.View;

import com.cylero.zhyq.app.usercenter.BankCardBindingActivity;
import com.cylero.zhyq.app.usercenter.BankExchangeActivity;
import com.cylero.zhyq.app.usercenter.ExtractMoneyActivity;
import com.cylero.zhyq.app.usercenter.R;
import com.cylero.zhyq.app.usercenter.RepaymentActivity;
import com.cylero.zhyq.app.usercenter.bean.LoanDetailBean;
import com.cylero.zhyq.app.usercenter.data.loandetail.LoanDetailApi;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.components.okhttp.HttpObserver;
import com.cylero.zhyq.lib.base.ui.base.BasePresenter;
import com.cylero.zhyq.lib.base.ui.base.HttpSubscriber;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.cylero.zhyq.lib.base.util.PhoneUtil;

import net.wequick.small.Small;

import org.json.JSONException;
import org.json.JSONObject;

public class LoanDetailPresenter extends BasePresenter<LoanDetailContact.View> implements LoanDetailContact.Presenter, View.OnClickListener {
    /**
     * Client for the detail request, created once in the constructor.
     */
    private LoanDetailApi loanDetailApi;
    /**
     * Key of the last requested loan. It is saved at the start of getloanDetail, even if the
     * request then fails, and written to shared preferences on the repayment step.
     */
    private String mApplyLoanKey;
    /**
     * Detail record from the last successful request; it stays null until one succeeds.
     */
    private LoanDetailBean mLoanDetailBean;


    public LoanDetailPresenter() {
        loanDetailApi = new LoanDetailApi();
    }

    @Override
    public void getloanDetail(String applyLoanKey) {
        mApplyLoanKey = applyLoanKey;
        JSONObject param = null;
        try {
            // The request body is a JSON object with the single field apply_loan_key, sent as a
            // string.
            param = new JSONObject();
            param.put("apply_loan_key", applyLoanKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The progress dialog is shown before the request is subscribed.
        mActivity.showDialog();
        HttpSubscriber httpSubscriber = new HttpSubscriber(mView, mActivity, new HttpObserver() {

            @Override
            public void onSuccess(HttpResult result) {
                // The response data is cast to LoanDetailBean and stored before the view is told.
                // Code run from loadingData can therefore already read it, for example
                // initOperationType for states "4" to "6".
                mLoanDetailBean = (LoanDetailBean) result.getData();
                mView.loadingData(result);
                mView.onSuccess();
            }

            @Override
            public void onFailed(HttpResult httpResult) {
                // The base failure handling runs first, then the view gets the separate errorData
                // signal.
                super.onFailed(httpResult);
                mView.errorData();
            }
        });

        loanDetailApi.getLoanDetail(param.toString()).subscribe(httpSubscriber);
        // The subscription's disposable is handed to mRxManager so it can be disposed together
        // with the presenter's other requests.
        mRxManager.add(httpSubscriber.getDisposable());
    }

    @Override
    public android.view.View getHeaderLayout() {
        return null;
    }

    @Override
    public android.view.View getFooterLayout() {
        return null;
    }

    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()) {
        }
    }

    /**
     * 根据状态码确定按钮显示以及操作类型
     *
     * @param state 订单状态
     * @return 返回该状态码下的操作类型，用于点击事件的判断
     */
    public int initOperationType(String state) {
        // state must not be null, because a switch on a null String throws NullPointerException.
        // Views a case does not touch keep their current visibility, text and tag, so calling
        // again with another state does not reset them. Unknown codes return -1 without changing
        // any view.
        int operationType;
        switch (state) {
//            1、未申请  0
            case "0":
                // All detail rows and the divider are hidden, and only the button is shown,
                // reading "完善资料" (complete information). This gives type 1.
                mView.getView(R.id.tv_loanInfo_in_loanDetail).setVisibility(View.GONE);
                mView.getView(R.id.tv_loanInfoLine_in_loanDetail).setVisibility(View.GONE);
                mView.getView(R.id.rl_loanTimeBtn_in_loanDetail).setVisibility(View.GONE);
                mView.getView(R.id.rl_viewContractBtn_in_loanDetail).setVisibility(View.GONE);
                mView.getView(R.id.rl_loanRecordBtn_in_loanDetail).setVisibility(View.GONE);
                mView.getView(R.id.rl_loanAmtBtn_in_loanDetail).setVisibility(View.GONE);
                mView.getView(R.id.rl_loanCycleBtn_in_loanDetail).setVisibility(View.GONE);
                mView.getView(R.id.ll_division_in_loanDetail).setVisibility(View.GONE);

                mView.getView(R.id.btn_operationBtn_in_loanDetail).setVisibility(View.VISIBLE);
                mView.setText(R.id.btn_operationBtn_in_loanDetail, "完善资料");
                operationType = 1;
                break;
//            2、资料待补全  10
            case "10":
                // Unlike state "0", the loan info text and its line keep their visibility. The
                // button reads "修改资料" (edit information), giving type 2.
                mView.getView(R.id.rl_loanTimeBtn_in_loanDetail).setVisibility(View.GONE);
                mView.getView(R.id.rl_viewContractBtn_in_loanDetail).setVisibility(View.GONE);
                mView.getView(R.id.rl_loanRecordBtn_in_loanDetail).setVisibility(View.GONE);
                mView.getView(R.id.rl_loanAmtBtn_in_loanDetail).setVisibility(View.GONE);
                mView.getView(R.id.rl_loanCycleBtn_in_loanDetail).setVisibility(View.GONE);
                mView.getView(R.id.ll_division_in_loanDetail).setVisibility(View.GONE);

                mView.getView(R.id.btn_operationBtn_in_loanDetail).setVisibility(View.VISIBLE);
                mView.setText(R.id.btn_operationBtn_in_loanDetail, "修改资料");
                operationType = 2;
                break;
//          3 、待提现 2
            case "2":
                // The amount row and the divider keep their visibility here. The button reads
                // "去提现" (withdraw), giving type 3.
                mView.getView(R.id.tv_loanInfo_in_loanDetail).setVisibility(View.GONE);
                mView.getView(R.id.tv_loanInfoLine_in_loanDetail).setVisibility(View.GONE);
                mView.getView(R.id.rl_loanTimeBtn_in_loanDetail).setVisibility(View.GONE);
                mView.getView(R.id.rl_viewContractBtn_in_loanDetail).setVisibility(View.GONE);
                mView.getView(R.id.rl_loanRecordBtn_in_loanDetail).setVisibility(View.GONE);
                mView.getView(R.id.rl_loanCycleBtn_in_loanDetail).setVisibility(View.GONE);

                mView.getView(R.id.btn_operationBtn_in_loanDetail).setVisibility(View.VISIBLE);
                mView.setText(R.id.btn_operationBtn_in_loanDetail, "去提现");
                operationType = 3;
                break;
            //     4、待激活  1
            //     5、待绑卡  8
            //     6、额度冻结  9
            case "1":
            case "8":
            case "9":
            case "12":
                // These four states hide every detail row and the button, so there is no action
                // and the type is -1.
                mView.getView(R.id.tv_loanInfo_in_loanDetail).setVisibility(View.GONE);
                mView.getView(R.id.tv_loanInfoLine_in_loanDetail).setVisibility(View.GONE);
                mView.getView(R.id.rl_loanTimeBtn_in_loanDetail).setVisibility(View.GONE);
                mView.getView(R.id.rl_viewContractBtn_in_loanDetail).setVisibility(View.GONE);
                mView.getView(R.id.rl_loanRecordBtn_in_loanDetail).setVisibility(View.GONE);
                mView.getView(R.id.rl_loanAmtBtn_in_loanDetail).setVisibility(View.GONE);
                mView.getView(R.id.rl_loanCycleBtn_in_loanDetail).setVisibility(View.GONE);
                mView.getView(R.id.ll_division_in_loanDetail).setVisibility(View.GONE);

                mView.getView(R.id.btn_operationBtn_in_loanDetail).setVisibility(View.GONE);
                operationType = -1;
                break;
//                7、申请中  7
            case "7":
                // Only the info text, the time row and the button are hidden. The other rows keep
                // their visibility, and the type is -1.
                mView.getView(R.id.tv_loanInfo_in_loanDetail).setVisibility(View.GONE);
                mView.getView(R.id.rl_loanTimeBtn_in_loanDetail).setVisibility(View.GONE);
                mView.getView(R.id.btn_operationBtn_in_loanDetail).setVisibility(View.GONE);
                operationType = -1;
                break;
//                8、待签约   11
            case "11":
                mView.getView(R.id.tv_loanInfo_in_loanDetail).setVisibility(View.GONE);
                mView.getView(R.id.tv_loanInfoLine_in_loanDetail).setVisibility(View.GONE);
                mView.getView(R.id.rl_loanTimeBtn_in_loanDetail).setVisibility(View.GONE);
                mView.getView(R.id.rl_viewContractBtn_in_loanDetail).setVisibility(View.GONE);
                mView.getView(R.id.rl_loanRecordBtn_in_loanDetail).setVisibility(View.GONE);

                // The button shows a hotline number, and its tag holds the same digits without
                // dashes. operationType case 4 reads that tag from the clicked view to dial.
                mView.getView(R.id.btn_operationBtn_in_loanDetail).setVisibility(View.VISIBLE);
                mView.setText(R.id.btn_operationBtn_in_loanDetail, "咨询400-000-0000");
                mView.getView(R.id.btn_operationBtn_in_loanDetail).setTag("4000000000");
                operationType = 4;
                break;
//                9、待颁发银行卡  13
            case "13":
                mView.getView(R.id.tv_loanInfo_in_loanDetail).setVisibility(View.GONE);
                mView.getView(R.id.tv_loanInfoLine_in_loanDetail).setVisibility(View.GONE);
                mView.getView(R.id.rl_loanTimeBtn_in_loanDetail).setVisibility(View.GONE);
                mView.getView(R.id.rl_viewContractBtn_in_loanDetail).setVisibility(View.GONE);
                mView.getView(R.id.rl_loanRecordBtn_in_loanDetail).setVisibility(View.GONE);

                mView.getView(R.id.btn_operationBtn_in_loanDetail).setVisibility(View.VISIBLE);
                // The button reads "更换银行卡" (change bank card), giving type 5, which opens the bank
                // exchange screen.
                mView.setText(R.id.btn_operationBtn_in_loanDetail, "更换银行卡");
                mView.getView(R.id.btn_operationBtn_in_loanDetail).setTag("4000000000");
                operationType = 5;

                break;
            //3放款成功  4 放款成功、清算中   5还款逾期   6放款成功、部分还款
            case "3":
                // Same rows are hidden as for state "11", but the button is hidden too, so the
                // type is -1.
                mView.getView(R.id.tv_loanInfo_in_loanDetail).setVisibility(View.GONE);
                mView.getView(R.id.tv_loanInfoLine_in_loanDetail).setVisibility(View.GONE);
                mView.getView(R.id.rl_loanTimeBtn_in_loanDetail).setVisibility(View.GONE);
                mView.getView(R.id.rl_viewContractBtn_in_loanDetail).setVisibility(View.GONE);
                mView.getView(R.id.rl_loanRecordBtn_in_loanDetail).setVisibility(View.GONE);

                mView.getView(R.id.btn_operationBtn_in_loanDetail).setVisibility(View.GONE);

                operationType = -1;
                break;
            case "4":
            case "5":
            case "6":
                // These states show every detail row, including the key, apply time, state and
                // time line. They always return type 6, even when the button ends up hidden.
                mView.getView(R.id.rl_loanKeyBtn_in_loanDetail).setVisibility(View.VISIBLE);
                mView.getView(R.id.rl_applyTimeBtn_in_loanDetail).setVisibility(View.VISIBLE);
                mView.getView(R.id.rl_applyStateBtn_in_loanDetail).setVisibility(View.VISIBLE);
                mView.getView(R.id.ll_division_in_loanDetail).setVisibility(View.VISIBLE);
                mView.getView(R.id.rl_loanAmtBtn_in_loanDetail).setVisibility(View.VISIBLE);
                mView.getView(R.id.rl_loanCycleBtn_in_loanDetail).setVisibility(View.VISIBLE);
                mView.getView(R.id.rl_loanTimeBtn_in_loanDetail).setVisibility(View.VISIBLE);
                mView.getView(R.id.v_line_time).setVisibility(View.VISIBLE);

                mView.getView(R.id.rl_viewContractBtn_in_loanDetail).setVisibility(View.VISIBLE);
                mView.getView(R.id.rl_loanRecordBtn_in_loanDetail).setVisibility(View.VISIBLE);


                // Needs mLoanDetailBean from a finished getloanDetail. A billstate of 300 hides
                // the button whatever go_repay_btn says. Otherwise the button shows "去还款" (repay)
                // only when go_repay_btn is exactly "1", and TextUtils.equals treats a null flag
                // as not equal.
                if (mLoanDetailBean.getBillstate() == 300) {
                    mView.getView(R.id.btn_operationBtn_in_loanDetail).setVisibility(View.GONE);

                } else if (TextUtils.equals(mLoanDetailBean.getGo_repay_btn(), "1")) {
                    mView.getView(R.id.btn_operationBtn_in_loanDetail).setVisibility(View.VISIBLE);
                    mView.setText(R.id.btn_operationBtn_in_loanDetail, "去还款");
                } else {
                    mView.getView(R.id.btn_operationBtn_in_loanDetail).setVisibility(View.GONE);

                }

                operationType = 6;
                break;
            default:
                operationType = -1;
                break;
        }
        return operationType;
    }

    /**
     * 根据操作类型做不同的跳转
     *
     * @param operationType 返回的状态码
     */
    public void operationType(int operationType, android.view.View clickView) {
        // Maps the type returned by initOperationType to an action; -1 and any unknown type do
        // nothing. Types 1 and 2 both open the saveloaninfo route through Small.
        switch (operationType) {
//          1、未申请  0
            case 1:
                Small.openUri("saveloaninfo", mActivity);
                break;
//          2、资料待补全  10
            case 2:
                Small.openUri("saveloaninfo", mActivity);
                break;
//          3 、待提现 2//istd✿绑定标识;0未绑定，1绑定0户1绑定1户
            case 3:
                // The stored preference is cast to String and compared with "1". With no stored
                // value, the default "" leads to the card binding screen. Both screens are started
                // with 1310 and no extras.
                if (TextUtils.equals((String) CommonUtil.get4SP("istd", ""), "1")) {
                    start2Activity(ExtractMoneyActivity.class, 1310, new String[]{});
                } else {
                    start2Activity(BankCardBindingActivity.class, 1310, new String[]{});
                }

                break;
//            8、待签约   11
            case 4:
                // clickView must be the button tagged in state "11"; String.valueOf turns a
                // missing tag into the text "null".
                PhoneUtil.skipPhone(mActivity, String.valueOf(clickView.getTag()));
                break;
//            9、待颁发银行卡  13
            case 5:
                mActivity.startActivity(BankExchangeActivity.class);
                break;
            case 6:
                // The repayment screen gets one extra string: "order_money," followed by the
                // current text of the loan money view.
                start2Activity(RepaymentActivity.class, 0, new String[]{
                        "order_money," + mView.getTextZ(R.id.tv_loanMoney_in_loanDetail)});

                // The loan key is always saved. The repayment fields are saved only when details
                // have loaded; otherwise any values saved earlier under those keys remain.
                CommonUtil.set2SP("apply_loan_key", mApplyLoanKey);
                if (mLoanDetailBean != null) {
                    CommonUtil.set2SP("repay_term", mLoanDetailBean.getPeriod());
                    CommonUtil.set2SP("install_num", mLoanDetailBean.getInstallNum());
                    CommonUtil.set2SP("mthRepayDate", mLoanDetailBean.getMthRepayDate());
                    CommonUtil.set2SP("monthAmt", mLoanDetailBean.getMonthAmt());
                    CommonUtil.set2SP("repay_amt_min", mLoanDetailBean.getRepay_amt_min());
                }
                break;
            default:
                break;
        }
    }
}
