/*
 * Assigns the order-info screen's nine view fields from the layout by ID and clears them all in
 * unbind. The one-argument constructor searches the window's decor view. A second unbind throws.
 */
package com.cylero.zhyq.app.saveloaninfo.ui.orderinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylero.zhyq.app.saveloaninfo.R;
import com.cylero.zhyq.app.saveloaninfo.view.MyViewPager;
import com.cylero.zhyq.lib.base.view.HeaderView;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  private OrderInfoActivity target;

  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target, View source) {
    this.target = target;

    target.mLlPointContainer = Utils.findRequiredViewAsType(source, R.id.ll_point_container, "field 'mLlPointContainer'", LinearLayout.class);
    // The pager is found as MyViewPager, so the layout must declare that type at vp_container or
    // the lookup throws.
    target.mVpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mVpContainer'", MyViewPager.class);
    // The six checkboxes are the dot and label rows that the activity later groups into mPoints
    // and mTexts.
    target.mRbPoint1 = Utils.findRequiredViewAsType(source, R.id.rb_point1, "field 'mRbPoint1'", CheckBox.class);
    target.mRbPoint2 = Utils.findRequiredViewAsType(source, R.id.rb_point2, "field 'mRbPoint2'", CheckBox.class);
    target.mRbPoint3 = Utils.findRequiredViewAsType(source, R.id.rb_point3, "field 'mRbPoint3'", CheckBox.class);
    target.mRbText1 = Utils.findRequiredViewAsType(source, R.id.rb_text1, "field 'mRbText1'", CheckBox.class);
    target.mRbText2 = Utils.findRequiredViewAsType(source, R.id.rb_text2, "field 'mRbText2'", CheckBox.class);
    target.mRbText3 = Utils.findRequiredViewAsType(source, R.id.rb_text3, "field 'mRbText3'", CheckBox.class);
    target.mHvHeader = Utils.findRequiredViewAsType(source, R.id.hv_header, "field 'mHvHeader'", HeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInfoActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's setViewPagerIndex skips its work because mVpContainer is null.
    target.mLlPointContainer = null;
    target.mVpContainer = null;
    target.mRbPoint1 = null;
    target.mRbPoint2 = null;
    target.mRbPoint3 = null;
    target.mRbText1 = null;
    target.mRbText2 = null;
    target.mRbText3 = null;
    target.mHvHeader = null;
  }
}
