/*
 * Binds the views of ForgetPasswordActivity to its fields and later clears them. The one-argument
 * constructor searches the activity's decor view. The two-argument constructor fetches each view
 * by id with Utils.findRequiredViewAsType, which also checks the view's type and names the field
 * in its error. unbind nulls every field and the target; a second call throws.
 */
package com.cylero.zhyq.app.login.ui.forgetpassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylero.zhyq.app.login.R;
import com.cylero.zhyq.lib.base.view.editTextView.ClearEditText;
import com.cylero.zhyq.lib.base.view.editTextView.TelEditText;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the binding as released.
   */
  private ForgetPasswordActivity target;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as the search root, so each required id must be found in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    this.target = target;

    target.mForgetpasswordPhone = Utils.findRequiredViewAsType(source, R.id.forgetpassword_phone, "field 'mForgetpasswordPhone'", TelEditText.class);
    target.mForgetpasswordVerificationcode = Utils.findRequiredViewAsType(source, R.id.forgetpassword_verificationcode, "field 'mForgetpasswordVerificationcode'", ClearEditText.class);
    // This id comes from the base library's R, matching the field's @BindView.
    target.mIdentifySend = Utils.findRequiredViewAsType(source, com.cylero.zhyq.lib.base.R.id.identify_send, "field 'mIdentifySend'", TextView.class);
    target.mForgetpasswordVerificationcodeBox = Utils.findRequiredViewAsType(source, R.id.forgetpassword_verificationcode_box, "field 'mForgetpasswordVerificationcodeBox'", LinearLayout.class);
    target.mForgetpasswordPassword = Utils.findRequiredViewAsType(source, R.id.forgetpassword_password, "field 'mForgetpasswordPassword'", ClearEditText.class);
    target.mBtnForgetPassword = Utils.findRequiredViewAsType(source, R.id.btn_forget_password, "field 'mBtnForgetPassword'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A repeated unbind fails here instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mForgetpasswordPhone = null;
    target.mForgetpasswordVerificationcode = null;
    target.mIdentifySend = null;
    target.mForgetpasswordVerificationcodeBox = null;
    target.mForgetpasswordPassword = null;
    target.mBtnForgetPassword = null;
  }
}
