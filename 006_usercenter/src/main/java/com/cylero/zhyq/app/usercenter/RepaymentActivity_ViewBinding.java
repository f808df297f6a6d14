/*
 * Binds the four views of the repayment screen into fields of RepaymentActivity and clears them
 * again. The constructors look each view up by id under a root view, and findRequiredViewAsType
 * fails if a view is missing or has the wrong type. unbind nulls the fields and can only succeed
 * once per binding.
 */
package com.cylero.zhyq.app.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RepaymentActivity_ViewBinding implements Unbinder {
  private RepaymentActivity target;

  @UiThread
  public RepaymentActivity_ViewBinding(RepaymentActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepaymentActivity_ViewBinding(RepaymentActivity target, View source) {
    this.target = target;

    target.loanMoney = Utils.findRequiredViewAsType(source, R.id.tv_loanMoney_in_payment, "field 'loanMoney'", EditText.class);
    target.loanMoneyConfirm = Utils.findRequiredViewAsType(source, R.id.tv_loanMoneyConfirm_in_payment, "field 'loanMoneyConfirm'", TextView.class);
    target.rvBanks = Utils.findRequiredViewAsType(source, R.id.rv_banks, "field 'rvBanks'", RecyclerView.class);
    target.repaymentBtn = Utils.findRequiredViewAsType(source, R.id.btn_repaymentBtn_in_payment, "field 'repaymentBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepaymentActivity target = this.target;
    // target is nulled on the first call, so a second unbind lands here and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loanMoney = null;
    target.loanMoneyConfirm = null;
    target.rvBanks = null;
    target.repaymentBtn = null;
  }
}
