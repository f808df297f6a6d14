/*
 * Generated ButterKnife binding that assigns UpdatePasswordActivity's annotated view fields from a
 * root view and clears them again on unbind. A binding owns exactly one target and can be unbound
 * only once.
 */
package com.cylero.zhyq.app.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylero.zhyq.lib.base.view.editTextView.ClearEditText;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    // With no source view given, the activity window's decor view serves as the root for every
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails instead of returning null when the id is absent or the view has
    // another type, so the layout must contain all five ids.
    target.mEtOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'mEtOldPwd'", ClearEditText.class);
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mEtNewPwd'", ClearEditText.class);
    target.mEtReNewPwd = Utils.findRequiredViewAsType(source, R.id.et_re_new_pwd, "field 'mEtReNewPwd'", ClearEditText.class);
    target.mBtnUpdatePassword = Utils.findRequiredViewAsType(source, R.id.btn_update_password, "field 'mBtnUpdatePassword'", Button.class);
    target.mActivityModifyPassword = Utils.findRequiredViewAsType(source, R.id.activity_modify_password, "field 'mActivityModifyPassword'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are nulled, so this binding keeps no reference to
    // the activity.
    this.target = null;

    target.mEtOldPwd = null;
    target.mEtNewPwd = null;
    target.mEtReNewPwd = null;
    target.mBtnUpdatePassword = null;
    target.mActivityModifyPassword = null;
  }
}
