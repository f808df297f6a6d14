/*
 * Connects the activity's two view fields to views found by id and clears them again on unbind.
 * Binding must happen before the fields are used, and unbind may be called only once.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.identityinformation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylero.zhyq.app.usercenter.R;

public class IdentityInformationActivity_ViewBinding implements Unbinder {
  private IdentityInformationActivity target;

  @UiThread
  public IdentityInformationActivity_ViewBinding(IdentityInformationActivity target) {
    // Without an explicit root, views are looked up in the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityInformationActivity_ViewBinding(IdentityInformationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is absent or the view
    // has the wrong type.
    target.rvContentIdentityInformation = Utils.findRequiredViewAsType(source, R.id.rv_content_in_identityInformation, "field 'rvContentIdentityInformation'", RecyclerView.class);
    target.btnOperationButton = Utils.findRequiredViewAsType(source, R.id.btn_operationButton_in_identityInformation, "field 'btnOperationButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityInformationActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContentIdentityInformation = null;
    target.btnOperationButton = null;
  }
}
