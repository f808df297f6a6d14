/*
 * Assigns the credit-report screen's three view fields from the layout by ID and clears them
 * again. The one-argument constructor searches the window's decor view. unbind nulls every field
 * and may run only once.
 */
package com.cylero.zhyq.app.saveloaninfo.ui.creditReport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylero.zhyq.app.saveloaninfo.R;

public class CreditReportActivity_ViewBinding implements Unbinder {
  private CreditReportActivity target;

  @UiThread
  public CreditReportActivity_ViewBinding(CreditReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditReportActivity_ViewBinding(CreditReportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent from the source view or the view has
    // another type, so a layout change surfaces here.
    target.mEtCreditReportName = Utils.findRequiredViewAsType(source, R.id.et_credit_report_name, "field 'mEtCreditReportName'", EditText.class);
    target.mEtCreditReportCode = Utils.findRequiredViewAsType(source, R.id.et_credit_report_code, "field 'mEtCreditReportCode'", EditText.class);
    target.mBtnCreditNext = Utils.findRequiredViewAsType(source, R.id.btn_credit_next, "field 'mBtnCreditNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditReportActivity target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any repeat call is caught by the check above.
    this.target = null;

    target.mEtCreditReportName = null;
    target.mEtCreditReportCode = null;
    target.mBtnCreditNext = null;
  }
}
