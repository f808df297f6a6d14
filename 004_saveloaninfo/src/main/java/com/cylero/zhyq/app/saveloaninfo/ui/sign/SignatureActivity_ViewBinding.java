/*
 * Links SignatureActivity's three view fields to the views with the matching ids, and clears them
 * again in unbind.
 */
package com.cylero.zhyq.app.saveloaninfo.ui.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.whosmyqueen.signpad.views.SignaturePad;
import com.cylero.zhyq.app.saveloaninfo.R;

public class SignatureActivity_ViewBinding implements Unbinder {
  private SignatureActivity target;

  @UiThread
  public SignatureActivity_ViewBinding(SignatureActivity target) {
    // With no root view given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignatureActivity_ViewBinding(SignatureActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds each view by id and casts it to the given class. If a view is
    // missing it fails, and the quoted field name goes into the error message.
    target.signaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'signaturePad'", SignaturePad.class);
    target.btSignReset = Utils.findRequiredViewAsType(source, R.id.bt_sign_reset, "field 'btSignReset'", Button.class);
    target.btSignConfirm = Utils.findRequiredViewAsType(source, R.id.bt_sign_confirm, "field 'btSignConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignatureActivity target = this.target;
    // unbind may run only once: the first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signaturePad = null;
    target.btSignReset = null;
    target.btSignConfirm = null;
  }
}
