/*
 * Connects BackingBanksActivity's two annotated fields to their views. The constructor finds each
 * required view by id under a root view and casts it to the field's type. unbind nulls both fields
 * and drops the target.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.backingbanks;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cylero.zhyq.app.usercenter.R;

public class BackingBanksActivity_ViewBinding implements Unbinder {
  private BackingBanksActivity target;

  @UiThread
  public BackingBanksActivity_ViewBinding(BackingBanksActivity target) {
    // With no root given, the activity window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackingBanksActivity_ViewBinding(BackingBanksActivity target, View source) {
    this.target = target;

    target.rvBanks = Utils.findRequiredViewAsType(source, R.id.rv_banks, "field 'rvBanks'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackingBanksActivity target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBanks = null;
    target.refreshLayout = null;
  }
}
