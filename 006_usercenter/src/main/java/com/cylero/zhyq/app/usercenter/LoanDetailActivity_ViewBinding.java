/*
 * Connects each @BindView field of LoanDetailActivity to its view in the inflated layout and
 * clears those fields again later. The one-argument constructor searches from the window's decor
 * view. The two-argument constructor looks up every id and casts it to the field's type. unbind
 * nulls every field and drops the target, and it may run only once per binding.
 */
package com.cylero.zhyq.app.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylero.zhyq.lib.base.view.HeaderView;

public class LoanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private LoanDetailActivity target;

  @UiThread
  public LoanDetailActivity_ViewBinding(LoanDetailActivity target) {
    // Searching from the decor view covers the whole window content, so the activity's layout must
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanDetailActivity_ViewBinding(LoanDetailActivity target, View source) {
    // Each lookup carries a field description that Butterknife puts in its exception when the id
    // is missing or has the wrong type.
    this.target = target;

    target.hv_title = Utils.findRequiredViewAsType(source, R.id.hv_title, "field 'hv_title'", HeaderView.class);
    target.tvLoanInfoInLoanDetail = Utils.findRequiredViewAsType(source, R.id.tv_loanInfo_in_loanDetail, "field 'tvLoanInfoInLoanDetail'", LinearLayout.class);
    target.tvLoanMoneyInLoanDetail = Utils.findRequiredViewAsType(source, R.id.tv_loanMoney_in_loanDetail, "field 'tvLoanMoneyInLoanDetail'", TextView.class);
    target.tvLoanTimeInLoanDetail = Utils.findRequiredViewAsType(source, R.id.tv_loanTime_in_loanDetail, "field 'tvLoanTimeInLoanDetail'", TextView.class);
    target.rlLoanTimeBtnInLoanDetail = Utils.findRequiredViewAsType(source, R.id.rl_loanTimeBtn_in_loanDetail, "field 'rlLoanTimeBtnInLoanDetail'", RelativeLayout.class);
    target.tvLoanKeyInLoanDetail = Utils.findRequiredViewAsType(source, R.id.tv_loanKey_in_loanDetail, "field 'tvLoanKeyInLoanDetail'", TextView.class);
    target.rlLoanKeyBtnInLoanDetail = Utils.findRequiredViewAsType(source, R.id.rl_loanKeyBtn_in_loanDetail, "field 'rlLoanKeyBtnInLoanDetail'", RelativeLayout.class);
    target.tvApplyTimeInLoanDetail = Utils.findRequiredViewAsType(source, R.id.tv_applyTime_in_loanDetail, "field 'tvApplyTimeInLoanDetail'", TextView.class);
    target.rlApplyTimeBtnInLoanDetail = Utils.findRequiredViewAsType(source, R.id.rl_applyTimeBtn_in_loanDetail, "field 'rlApplyTimeBtnInLoanDetail'", RelativeLayout.class);
    target.tvApplyStateInLoanDetail = Utils.findRequiredViewAsType(source, R.id.tv_applyState_in_loanDetail, "field 'tvApplyStateInLoanDetail'", TextView.class);
    target.rlApplyStateBtnInLoanDetail = Utils.findRequiredViewAsType(source, R.id.rl_applyStateBtn_in_loanDetail, "field 'rlApplyStateBtnInLoanDetail'", RelativeLayout.class);
    target.rlViewContractBtnInLoanDetail = Utils.findRequiredViewAsType(source, R.id.rl_viewContractBtn_in_loanDetail, "field 'rlViewContractBtnInLoanDetail'", RelativeLayout.class);
    target.tvOverdueDaysBtnInLoanDetail = Utils.findRequiredViewAsType(source, R.id.tv_overdueDaysBtn_in_loanDetail, "field 'tvOverdueDaysBtnInLoanDetail'", TextView.class);
    target.rlLoanRecordBtnInLoanDetail = Utils.findRequiredViewAsType(source, R.id.rl_loanRecordBtn_in_loanDetail, "field 'rlLoanRecordBtnInLoanDetail'", RelativeLayout.class);
    target.tvLoanAmtInLoanDetail = Utils.findRequiredViewAsType(source, R.id.tv_loanAmt_in_loanDetail, "field 'tvLoanAmtInLoanDetail'", TextView.class);
    target.rlLoanAmtBtnInLoanDetail = Utils.findRequiredViewAsType(source, R.id.rl_loanAmtBtn_in_loanDetail, "field 'rlLoanAmtBtnInLoanDetail'", RelativeLayout.class);
    target.tvLoanCycleInLoanDetail = Utils.findRequiredViewAsType(source, R.id.tv_loanCycle_in_loanDetail, "field 'tvLoanCycleInLoanDetail'", TextView.class);
    target.rlLoanCycleBtnInLoanDetail = Utils.findRequiredViewAsType(source, R.id.rl_loanCycleBtn_in_loanDetail, "field 'rlLoanCycleBtnInLoanDetail'", RelativeLayout.class);
    target.btnOperationBtnInLoanDetail = Utils.findRequiredViewAsType(source, R.id.btn_operationBtn_in_loanDetail, "field 'btnOperationBtnInLoanDetail'", Button.class);
    // This field is declared as a plain View, so it is looked up without a type cast.
    target.v_line_time = Utils.findRequiredView(source, R.id.v_line_time, "field 'v_line_time'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanDetailActivity target = this.target;
    // A second unbind fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once the fields are null, the null checks in LoanDetailActivity see null, and the released
    // views can be garbage-collected.
    target.hv_title = null;
    target.tvLoanInfoInLoanDetail = null;
    target.tvLoanMoneyInLoanDetail = null;
    target.tvLoanTimeInLoanDetail = null;
    target.rlLoanTimeBtnInLoanDetail = null;
    target.tvLoanKeyInLoanDetail = null;
    target.rlLoanKeyBtnInLoanDetail = null;
    target.tvApplyTimeInLoanDetail = null;
    target.rlApplyTimeBtnInLoanDetail = null;
    target.tvApplyStateInLoanDetail = null;
    target.rlApplyStateBtnInLoanDetail = null;
    target.rlViewContractBtnInLoanDetail = null;
    target.tvOverdueDaysBtnInLoanDetail = null;
    target.rlLoanRecordBtnInLoanDetail = null;
    target.tvLoanAmtInLoanDetail = null;
    target.rlLoanAmtBtnInLoanDetail = null;
    target.tvLoanCycleInLoanDetail = null;
    target.rlLoanCycleBtnInLoanDetail = null;
    target.btnOperationBtnInLoanDetail = null;
    target.v_line_time = null;
  }
}
