/*
 * Fills RegisterActivity's nine view fields by id from a root view, and clears them in unbind,
 * which may run only once. The one-argument constructor takes the window decor view as the root,
 * so the content view must already be set.
 */
package com.cylero.zhyq.app.login.ui.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylero.zhyq.app.login.R;
import com.cylero.zhyq.lib.base.view.editTextView.ClearEditText;
import com.cylero.zhyq.lib.base.view.editTextView.TelEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the layout or the view is of
    // another type. A layout change must therefore be matched here and in the annotated fields.
    target.mEtRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'mEtRegisterPhone'", TelEditText.class);
    target.mEtRegisterVerificationcode = Utils.findRequiredViewAsType(source, R.id.et_register_verificationcode, "field 'mEtRegisterVerificationcode'", ClearEditText.class);
    target.mIdentifySend = Utils.findRequiredViewAsType(source, R.id.identify_send, "field 'mIdentifySend'", TextView.class);
    target.mRegisterVerificationcodeBox = Utils.findRequiredViewAsType(source, R.id.register_verificationcode_box, "field 'mRegisterVerificationcodeBox'", LinearLayout.class);
    target.mEtRegisterPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'mEtRegisterPassword'", ClearEditText.class);
    target.mEtRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'mEtRegisterCode'", ClearEditText.class);
    target.mCbRegisterProtocol = Utils.findRequiredViewAsType(source, R.id.cb_register_protocol, "field 'mCbRegisterProtocol'", CheckBox.class);
    target.mTvRegisterTreaty = Utils.findRequiredViewAsType(source, R.id.tv_register_treaty, "field 'mTvRegisterTreaty'", TextView.class);
    target.mBtnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'mBtnRegister'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run, and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding itself stops referring to the activity.
    this.target = null;

    // All nine fields are nulled, leaving the activity with no references to its views; using them
    // afterwards gives a NullPointerException.
    target.mEtRegisterPhone = null;
    target.mEtRegisterVerificationcode = null;
    target.mIdentifySend = null;
    target.mRegisterVerificationcodeBox = null;
    target.mEtRegisterPassword = null;
    target.mEtRegisterCode = null;
    target.mCbRegisterProtocol = null;
    target.mTvRegisterTreaty = null;
    target.mBtnRegister = null;
  }
}
