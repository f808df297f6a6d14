/*
 * Binds MineActivity's rvContentZmine field to the rv_content_zmine view and clears the field
 * again on unbind. When no source is given, the view is looked up from the activity window's decor
 * view.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylero.zhyq.app.usercenter.R;

public class MineActivity_ViewBinding implements Unbinder {
  private MineActivity target;

  @UiThread
  public MineActivity_ViewBinding(MineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineActivity_ViewBinding(MineActivity target, View source) {
    this.target = target;

    // Throws an exception naming the field if the view is missing or is not a RecyclerView.
    target.rvContentZmine = Utils.findRequiredViewAsType(source, R.id.rv_content_zmine, "field 'rvContentZmine'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineActivity target = this.target;
    // Unbinding works once. A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContentZmine = null;
  }
}
