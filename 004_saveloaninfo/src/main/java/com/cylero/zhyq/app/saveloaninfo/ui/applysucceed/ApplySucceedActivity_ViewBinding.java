/*
 * Binds the return button of ApplySucceedActivity to its field with Butterknife and clears it
 * again on unbind; the one-argument constructor searches from the window's decor view.
 */
package com.cylero.zhyq.app.saveloaninfo.ui.applysucceed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylero.zhyq.app.saveloaninfo.R;

public class ApplySucceedActivity_ViewBinding implements Unbinder {
  private ApplySucceedActivity target;

  @UiThread
  public ApplySucceedActivity_ViewBinding(ApplySucceedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplySucceedActivity_ViewBinding(ApplySucceedActivity target, View source) {
    this.target = target;

    target.mBtnReturn = Utils.findRequiredViewAsType(source, R.id.btn_return, "field 'mBtnReturn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplySucceedActivity target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnReturn = null;
  }
}
