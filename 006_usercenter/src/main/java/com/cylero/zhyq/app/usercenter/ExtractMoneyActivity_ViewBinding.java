/*
 * Wires ExtractMoneyActivity's view fields to their layout views and clears them again. The
 * one-argument constructor searches the activity window's decor view. The two-argument form looks
 * up each id under the given root and assigns it to the matching field. unbind releases the view
 * references once and must not be called twice.
 */
package com.cylero.zhyq.app.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ExtractMoneyActivity_ViewBinding implements Unbinder {
  private ExtractMoneyActivity target;

  @UiThread
  public ExtractMoneyActivity_ViewBinding(ExtractMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtractMoneyActivity_ViewBinding(ExtractMoneyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has another type, so a layout change shows up at binding time.
    target.loanMoney = Utils.findRequiredViewAsType(source, R.id.tv_loanMoney_in_extractMoney, "field 'loanMoney'", TextView.class);
    target.loanCycle = Utils.findRequiredViewAsType(source, R.id.tv_loanCycle_in_extractMoney, "field 'loanCycle'", TextView.class);
    target.loanCycleBtn = Utils.findRequiredViewAsType(source, R.id.rl_loanCycleBtn_in_extractMoney, "field 'loanCycleBtn'", RelativeLayout.class);
    target.loanAmt = Utils.findRequiredViewAsType(source, R.id.tv_loanAmt_in_extractMoney, "field 'loanAmt'", TextView.class);
    target.lastCard = Utils.findRequiredViewAsType(source, R.id.tv_lastCard_in_extractMoney, "field 'lastCard'", TextView.class);
    target.protocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol_in_extractMoney, "field 'protocol'", CheckBox.class);
    target.treaty = Utils.findRequiredViewAsType(source, R.id.tv_treaty_in_extractMoney, "field 'treaty'", TextView.class);
    target.extractBtn = Utils.findRequiredViewAsType(source, R.id.btn_extractBtn_in_extractMoney, "field 'extractBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractMoneyActivity target = this.target;
    // A second unbind throws, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loanMoney = null;
    target.loanCycle = null;
    target.loanCycleBtn = null;
    target.loanAmt = null;
    target.lastCard = null;
    target.protocol = null;
    target.treaty = null;
    target.extractBtn = null;
  }
}
