/*
 * Assigns the success screen's single button field from the layout by ID and clears it in unbind.
 * Calling unbind a second time throws.
 */
package com.cylero.zhyq.app.saveloaninfo.ui.creditSucceed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylero.zhyq.app.saveloaninfo.R;

public class CreditSucceedActivity_ViewBinding implements Unbinder {
  private CreditSucceedActivity target;

  @UiThread
  public CreditSucceedActivity_ViewBinding(CreditSucceedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditSucceedActivity_ViewBinding(CreditSucceedActivity target, View source) {
    this.target = target;

    target.mBtnCreditSucceedBack = Utils.findRequiredViewAsType(source, R.id.btn_credit_next, "field 'mBtnCreditSucceedBack'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditSucceedActivity target = this.target;
    // target is nulled on the first unbind, so a repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnCreditSucceedBack = null;
  }
}
