/*
 * Connects MainWebViewActivity's WebView, progress bar, layout box and header fields to views
 * looked up by ID. When only the activity is given, the views come from its window's decor view,
 * and unbind drops those references.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.mainwebview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.cylero.zhyq.app.usercenter.R;
import com.cylero.zhyq.lib.base.view.HeaderView;

public class MainWebViewActivity_ViewBinding implements Unbinder {
  private MainWebViewActivity target;

  @UiThread
  public MainWebViewActivity_ViewBinding(MainWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainWebViewActivity_ViewBinding(MainWebViewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent under the source view or the view is not of the
    // requested type, and the message names the field.
    target.wbContainerMain = Utils.findRequiredViewAsType(source, R.id.wb_container_main, "field 'wbContainerMain'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'progressBar'", ProgressBar.class);
    target.layoutBox = Utils.findRequiredViewAsType(source, R.id.layout_box, "field 'layoutBox'", LinearLayout.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", HeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw "Bindings already cleared."
    this.target = null;

    target.wbContainerMain = null;
    target.progressBar = null;
    target.layoutBox = null;
    target.headerView = null;
  }
}
