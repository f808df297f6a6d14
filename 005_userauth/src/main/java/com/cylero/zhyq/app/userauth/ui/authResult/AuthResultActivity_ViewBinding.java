/*
 * Binds the four view fields of AuthResultActivity by looking up required views by id under a root
 * view, and clears them again on unbind. A binding can be unbound only once.
 */
package com.cylero.zhyq.app.userauth.ui.authResult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylero.zhyq.app.userauth.R;

public class AuthResultActivity_ViewBinding implements Unbinder {
  private AuthResultActivity target;

  @UiThread
  public AuthResultActivity_ViewBinding(AuthResultActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthResultActivity_ViewBinding(AuthResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // field name identifies the field in that failure.
    target.mTvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'mTvTip1'", TextView.class);
    target.mTvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'mTvTip2'", TextView.class);
    target.mBtnAuthResult = Utils.findRequiredViewAsType(source, R.id.btn_auth_result, "field 'mBtnAuthResult'", Button.class);
    target.mCbIcon = Utils.findRequiredViewAsType(source, R.id.cb_icon, "field 'mCbIcon'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthResultActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTip1 = null;
    target.mTvTip2 = null;
    target.mBtnAuthResult = null;
    target.mCbIcon = null;
  }
}
