/*
 * Binds MyBanksActivity's list, refresh layout and add button by id and clears them again on
 * unbind. The one-argument constructor searches the window's decor view. findRequiredViewAsType
 * throws an exception naming the field when an id is missing or the view has the wrong type.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.mybanks;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cylero.zhyq.app.usercenter.R;

public class MyBanksActivity_ViewBinding implements Unbinder {
  private MyBanksActivity target;

  @UiThread
  public MyBanksActivity_ViewBinding(MyBanksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBanksActivity_ViewBinding(MyBanksActivity target, View source) {
    this.target = target;

    target.rvBanks = Utils.findRequiredViewAsType(source, R.id.rv_banks, "field 'rvBanks'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.btn_addBtn_in_mBanks, "field 'addBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBanksActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to these views after unbinding.
    target.rvBanks = null;
    target.refreshLayout = null;
    target.addBtn = null;
  }
}
