/*
 * Binds the activity's three view fields by id from a root view and clears them on unbind. The
 * one-argument constructor uses the window's decor view as the root, while the two-argument form
 * lets the caller supply another root.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.verificationcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylero.zhyq.app.usercenter.R;
import com.cylero.zhyq.app.usercenter.view.IdentifyingCodeView;

public class VerificationCodeActivity_ViewBinding implements Unbinder {
  private VerificationCodeActivity target;

  @UiThread
  public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.mTvVerificationPhone = Utils.findRequiredViewAsType(source, R.id.tv_verification_phone, "field 'mTvVerificationPhone'", TextView.class);
    target.mTvVerificationSend = Utils.findRequiredViewAsType(source, R.id.tv_verification_send, "field 'mTvVerificationSend'", TextView.class);
    target.mIcv = Utils.findRequiredViewAsType(source, R.id.icv, "field 'mIcv'", IdentifyingCodeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationCodeActivity target = this.target;
    // unbind can run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the activity reference before the fields are cleared, so this binder no longer holds
    // the activity.
    this.target = null;

    target.mTvVerificationPhone = null;
    target.mTvVerificationSend = null;
    target.mIcv = null;
  }
}
