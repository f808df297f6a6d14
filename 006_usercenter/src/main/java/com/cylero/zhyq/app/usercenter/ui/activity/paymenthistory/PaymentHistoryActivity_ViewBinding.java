/*
 * Binds the payment history screen's list and pull-to-refresh layout into the activity's fields,
 * and unbind sets them back to null. The one-argument constructor looks views up under the
 * window's decor view, so it must run after the content view is set. A missing or wrong-typed view
 * throws at bind time, with the field name in the message.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.paymenthistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cylero.zhyq.app.usercenter.R;

public class PaymentHistoryActivity_ViewBinding implements Unbinder {
  private PaymentHistoryActivity target;

  @UiThread
  public PaymentHistoryActivity_ViewBinding(PaymentHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentHistoryActivity_ViewBinding(PaymentHistoryActivity target, View source) {
    this.target = target;

    target.rvPaymentHistory = Utils.findRequiredViewAsType(source, R.id.rv_paymentHistory, "field 'rvPaymentHistory'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentHistoryActivity target = this.target;
    // A second unbind throws, because the first call has already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPaymentHistory = null;
    target.refreshLayout = null;
  }
}
