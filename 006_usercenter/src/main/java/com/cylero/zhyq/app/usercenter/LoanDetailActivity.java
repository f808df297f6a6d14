/*
 * Shows the detail screen for one loan application and lets the user view its contract, open the
 * repayment plan or start a status-specific operation. initEventAndData builds the loan item from
 * the "model" intent extra, or from values stored through SPInfoUtil, fills the fields it already
 * knows and asks the presenter for full details. The presenter answers through loadingData, which
 * fills the bill fields and picks the operation type, or through errorData, which shows or hides
 * rows by the item's audit status. Pressing the operation button sets isReset, so the next
 * onActivityResult reloads the details.
 */
package com.cylero.zhyq.app.usercenter;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cylero.zhyq.app.usercenter.bean.LoanDetailBean;
import com.cylero.zhyq.app.usercenter.bean.LoanItemBean;
import com.cylero.zhyq.app.usercenter.ui.activity.loandetail.LoanDetailContact;
import com.cylero.zhyq.app.usercenter.ui.activity.loandetail.LoanDetailPresenter;
import com.cylero.zhyq.app.usercenter.ui.activity.mainwebview.MainWebViewActivity;
import com.cylero.zhyq.app.usercenter.ui.activity.repaymentplan.RepaymentPlanActivity;
import com.cylero.zhyq.app.usercenter.util.SPInfoUtil;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.ui.base.BaseActivity;
import com.cylero.zhyq.lib.base.util.EventHelper;
import com.cylero.zhyq.lib.base.util.ToastUtil;
import com.cylero.zhyq.lib.base.view.HeaderView;

public class LoanDetailActivity extends BaseActivity<LoanDetailPresenter> implements LoanDetailContact.View {

    @BindView(R.id.hv_title)
    HeaderView hv_title;
    @BindView(R.id.tv_loanInfo_in_loanDetail)
    LinearLayout tvLoanInfoInLoanDetail;
    @BindView(R.id.tv_loanMoney_in_loanDetail)
    TextView tvLoanMoneyInLoanDetail;
    @BindView(R.id.tv_loanTime_in_loanDetail)
    TextView tvLoanTimeInLoanDetail;
    @BindView(R.id.rl_loanTimeBtn_in_loanDetail)
    RelativeLayout rlLoanTimeBtnInLoanDetail;
    @BindView(R.id.tv_loanKey_in_loanDetail)
    TextView tvLoanKeyInLoanDetail;
    @BindView(R.id.rl_loanKeyBtn_in_loanDetail)
    RelativeLayout rlLoanKeyBtnInLoanDetail;
    @BindView(R.id.tv_applyTime_in_loanDetail)
    TextView tvApplyTimeInLoanDetail;
    @BindView(R.id.rl_applyTimeBtn_in_loanDetail)
    RelativeLayout rlApplyTimeBtnInLoanDetail;
    @BindView(R.id.tv_applyState_in_loanDetail)
    TextView tvApplyStateInLoanDetail;
    @BindView(R.id.rl_applyStateBtn_in_loanDetail)
    RelativeLayout rlApplyStateBtnInLoanDetail;
    @BindView(R.id.rl_viewContractBtn_in_loanDetail)
    RelativeLayout rlViewContractBtnInLoanDetail;
    @BindView(R.id.tv_overdueDaysBtn_in_loanDetail)
    TextView tvOverdueDaysBtnInLoanDetail;
    @BindView(R.id.rl_loanRecordBtn_in_loanDetail)
    RelativeLayout rlLoanRecordBtnInLoanDetail;
    @BindView(R.id.tv_loanAmt_in_loanDetail)
    TextView tvLoanAmtInLoanDetail;
    @BindView(R.id.rl_loanAmtBtn_in_loanDetail)
    RelativeLayout rlLoanAmtBtnInLoanDetail;
    @BindView(R.id.tv_loanCycle_in_loanDetail)
    TextView tvLoanCycleInLoanDetail;
    @BindView(R.id.rl_loanCycleBtn_in_loanDetail)
    RelativeLayout rlLoanCycleBtnInLoanDetail;
    @BindView(R.id.btn_operationBtn_in_loanDetail)
    Button btnOperationBtnInLoanDetail;
    @BindView(R.id.v_line_time)
    View v_line_time;

    /**
     * Operation code that the presenter derived from the latest audit status; it stays 0 until
     * loadingData has run, and the operation button passes it back to the presenter.
     */
    private int operationType = 0;
    /**
     * Loan being shown; its apply_loan_key drives every detail request and the contract link, and
     * its audit_status selects the layout in errorData.
     */
    private LoanItemBean itemBean;

    /**
     * Only a press of the operation button sets this flag, so onActivityResult reloads only after
     * that flow; it is cleared on init and after each reload.
     */
    private boolean isReset = false;

    /**
     * Receives clicks only for the three views registered through EventHelper.click in
     * initEventAndData.
     */
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.rl_viewContractBtn_in_loanDetail:
                String url = "https://203.0.113.10/ZHYQWeb/H5Pages/user_contracts/contract.html?apply_loan_key=";
                // Extras are passed as "name,value" strings; the web_url value is the contract
                // page address with this loan's apply_loan_key appended.
                mPresenter.start2Activity(MainWebViewActivity.class, 1310, new String[]{"web_url," + url + itemBean.getApply_loan_key(), "title_text,合同详情", "operationType,HT"});
                break;
            case R.id.rl_loanRecordBtn_in_loanDetail:
                // Opens the repayment plan with no extras, using the same request code as the
                // contract page.
                mPresenter.start2Activity(RepaymentPlanActivity.class, 1310, new String[]{});
                break;
            case R.id.btn_operationBtn_in_loanDetail:
                mPresenter.operationType(operationType, view);
                // The flag is set after the hand-off, so the result of whatever screen the
                // presenter opened triggers a detail refresh.
                isReset = true;
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a__loan_detail;
    }

    @Override
    protected LoanDetailPresenter initPresent() {
        return new LoanDetailPresenter();
    }

    @Override
    protected void initEventAndData() {
        // Reset so that a repeated init doesn't carry an earlier button press into the next
        // onActivityResult.
        isReset = false;

        EventHelper.click(this, rlViewContractBtnInLoanDetail, rlLoanRecordBtnInLoanDetail, btnOperationBtnInLoanDetail);
        // Without a "model" extra the item is rebuilt from stored preference values; the loan
        // amount is not set on this path.
        if (getIntent().getSerializableExtra("model") == null) {
            itemBean = new LoanItemBean();
            itemBean.setApply_loan_key(SPInfoUtil.getLoankey());
            itemBean.setAudit_status(SPInfoUtil.getAuditState());
            itemBean.setStateName(SPInfoUtil.getStateName());
            itemBean.setInsert_date(SPInfoUtil.getInsertDate());
        } else {
            itemBean = (LoanItemBean) getIntent().getSerializableExtra("model");
        }
        // The request goes out before the fields are filled; the response comes back later through
        // loadingData or errorData and may overwrite the texts set below.
        mPresenter.getloanDetail(itemBean.getApply_loan_key());

        if (tvLoanKeyInLoanDetail != null) {
            tvLoanKeyInLoanDetail.setText(itemBean.getApply_loan_key());
        }
        if (tvApplyTimeInLoanDetail != null) {
            tvApplyTimeInLoanDetail.setText(itemBean.getInsert_date());
        }
        if (tvApplyStateInLoanDetail != null) {
            tvApplyStateInLoanDetail.setText(itemBean.getStateName());
        }
        if (tvLoanAmtInLoanDetail != null) {
            // Provisional text: loadingData later replaces it with the server's loanAmt plus "元".
            tvLoanAmtInLoanDetail.setText(itemBean.getLoan_amount());
        }

        // Long press copies the application key; returning true consumes the event so no ordinary
        // click follows.
        tvLoanKeyInLoanDetail.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                copyloanappalKey();
                return true;
            }
        });
    }

    /**
     * 根据状态确定操作类型
     *
     * @param state stateCode
     */
    private void initViewByState(String state) {
        // The presenter maps the audit status to an operation code, which the next button press
        // uses.
        operationType = mPresenter.initOperationType(state);
    }


    @Override
    public void showMessage(String msg, int state) {
        ToastUtil.showToast(msg, ToastUtil.PromptType.warning);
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
    public void loadingData(HttpResult result) {
        // Assumes the presenter puts a LoanDetailBean in the result; if the data is null, the
        // screen keeps what initEventAndData set.
        LoanDetailBean bean = (LoanDetailBean) result.getData();
        if (bean != null) {
            initViewByState(bean.getAudit_status());
            // Bill state 200 shows the monthly amount ("0" when empty) and the repayment date; 300
            // shows zero with a "not yet generated" notice; any other value leaves both texts
            // unchanged.
            switch (bean.getBillstate()) {
                case 200:
                    if (tvLoanMoneyInLoanDetail != null) {
                        tvLoanMoneyInLoanDetail.setText(TextUtils.isEmpty(bean.getMonthAmt()) ? "0" : bean.getMonthAmt());
                    }
                    if (tvLoanTimeInLoanDetail != null) {
                        tvLoanTimeInLoanDetail.setText(bean.getMthRepayDate());
                    }
                    break;
                case 300:
                    // 未生成
                    tvLoanMoneyInLoanDetail.setText("0");
                    tvLoanTimeInLoanDetail.setText("本月账单暂未生成！");
                    break;
            }

            if (tvOverdueDaysBtnInLoanDetail != null) {
                // The badge is hidden when overdue days are empty or "0"; for example "3" shows it
                // as 逾期3天.
                if (TextUtils.isEmpty(bean.getOverdueDays()) || bean.getOverdueDays().equals("0")) {
                    tvOverdueDaysBtnInLoanDetail.setVisibility(View.GONE);
                } else {
                    tvOverdueDaysBtnInLoanDetail.setVisibility(View.VISIBLE);
                    tvOverdueDaysBtnInLoanDetail.setText("逾期" + bean.getOverdueDays() + "天");
                }
            }
            if (tvLoanAmtInLoanDetail != null) {
                // For example loanAmt "5000" shows "5000元", and an empty value shows "0元".
                tvLoanAmtInLoanDetail.setText(TextUtils.isEmpty(bean.getLoanAmt()) ? "0元" : bean.getLoanAmt() + "元");
            }
            if (tvLoanCycleInLoanDetail != null) {
                // The instalment count is joined with 月, so 12 shows as "12月".
                tvLoanCycleInLoanDetail.setText(bean.getInstallNum() + "月");
            }
        }
    }

    @Override
    public void errorData() {
        // Branches on the locally held audit status, not on server data. Status "2" hides the loan
        // cycle row and every other status shows it; both hide the loan info, loan time, contract,
        // record and operation views.
        switch (itemBean.getAudit_status()) {
            case "2": // 拒绝
                tvLoanInfoInLoanDetail.setVisibility(View.GONE);
                rlLoanTimeBtnInLoanDetail.setVisibility(View.GONE);
                rlLoanKeyBtnInLoanDetail.setVisibility(View.VISIBLE);
                rlApplyTimeBtnInLoanDetail.setVisibility(View.VISIBLE);
                rlApplyStateBtnInLoanDetail.setVisibility(View.VISIBLE);

                rlLoanAmtBtnInLoanDetail.setVisibility(View.VISIBLE);
                rlLoanCycleBtnInLoanDetail.setVisibility(View.GONE);

                rlViewContractBtnInLoanDetail.setVisibility(View.GONE);
                rlLoanRecordBtnInLoanDetail.setVisibility(View.GONE);
                btnOperationBtnInLoanDetail.setVisibility(View.GONE);
                break;
            default:
                tvLoanInfoInLoanDetail.setVisibility(View.GONE);
                rlLoanTimeBtnInLoanDetail.setVisibility(View.GONE);
                rlLoanKeyBtnInLoanDetail.setVisibility(View.VISIBLE);
                rlApplyTimeBtnInLoanDetail.setVisibility(View.VISIBLE);
                rlApplyStateBtnInLoanDetail.setVisibility(View.VISIBLE);

                rlLoanAmtBtnInLoanDetail.setVisibility(View.VISIBLE);
                rlLoanCycleBtnInLoanDetail.setVisibility(View.VISIBLE);

                rlViewContractBtnInLoanDetail.setVisibility(View.GONE);
                rlLoanRecordBtnInLoanDetail.setVisibility(View.GONE);
                btnOperationBtnInLoanDetail.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * 长按复制贷款申请编号
     */
    private void copyloanappalKey() {
        // Uses the application context that MyApp.onCreate stores in a static field.
        ClipboardManager cm = (ClipboardManager) MyApp.mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (tvLoanKeyInLoanDetail != null) {
            // Spaces are stripped before copying, so "AB 12 34" is copied as "AB1234".
            cm.setText(tvLoanKeyInLoanDetail.getText().toString().replace(" ", ""));
            ToastUtil.showToast("订单号已复制！", ToastUtil.PromptType.warning);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and resultCode are ignored; only the isReset flag decides whether the
        // details are fetched again.
        if (isReset) {
            mPresenter.getloanDetail(itemBean.getApply_loan_key());
            isReset = false;
        }
    }

    @Override
    public void finish() {
        // Every close reports result code 1310 with no data; 1310 is also the request code used in
        // processClick.
        setResult(1310, null);
        super.finish();
    }
}
