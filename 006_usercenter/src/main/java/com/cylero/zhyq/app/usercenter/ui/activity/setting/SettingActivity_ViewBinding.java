/*
 * Binds the settings screen's list, version text and logout button into the activity's fields, and
 * unbind sets them back to null. The one-argument constructor searches the window's decor view, so
 * the content view must already be set. Each lookup is required, so a missing view or a wrong type
 * throws while binding.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylero.zhyq.app.usercenter.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.rvContentInSetting = Utils.findRequiredViewAsType(source, R.id.rv_content_in_setting, "field 'rvContentInSetting'", RecyclerView.class);
    target.tvVersionInSetting = Utils.findRequiredViewAsType(source, R.id.tv_version_in_setting, "field 'tvVersionInSetting'", TextView.class);
    target.btnExitLoginInSetting = Utils.findRequiredViewAsType(source, R.id.btn_exitLogin_in_setting, "field 'btnExitLoginInSetting'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing the fields makes any later unbind hit the check above and
    // throw.
    this.target = null;

    target.rvContentInSetting = null;
    target.tvVersionInSetting = null;
    target.btnExitLoginInSetting = null;
  }
}
