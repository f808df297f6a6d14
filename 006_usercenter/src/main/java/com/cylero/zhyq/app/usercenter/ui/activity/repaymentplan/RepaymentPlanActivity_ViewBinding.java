/*
 * Binds the activity's list and refresh layout fields to views found by id, and clears them again
 * on unbind.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.repaymentplan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cylero.zhyq.app.usercenter.R;

/**
 * 还款计划
 */
public class RepaymentPlanActivity_ViewBinding implements Unbinder {
  private RepaymentPlanActivity target;

  @UiThread
  public RepaymentPlanActivity_ViewBinding(RepaymentPlanActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepaymentPlanActivity_ViewBinding(RepaymentPlanActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has a different type.
    target.rvLoanRecord = Utils.findRequiredViewAsType(source, R.id.rv_loanRecord, "field 'rvLoanRecord'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepaymentPlanActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLoanRecord = null;
    target.refreshLayout = null;
  }
}
