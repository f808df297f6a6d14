/*
 * Binds the views of a MainActivity layout to that activity's fields and later clears them again.
 * A constructor looks up each view by resource id under a root view and stores it on the activity.
 * unbind then drops the target and nulls the same fields. Construct once, then call unbind at most
 * once, because a second call throws.
 */
package com.cylero.zhyq.app.main.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylero.zhyq.app.main.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private MainActivity target;

  /**
   * Uses the window's decor view as the lookup root, so every bound view must already be in the
   * activity's content hierarchy when this runs.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup is required. Butter Knife's Utils throws an IllegalStateException naming the
    // quoted field if the id is missing or the view is not of the given class, so binding stops at
    // the first miss.
    target.mFlHeader = Utils.findRequiredViewAsType(source, R.id.fl_header, "field 'mFlHeader'", FrameLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.mll_find_friend = Utils.findRequiredViewAsType(source, R.id.ll_find_friend, "field 'mll_find_friend'", LinearLayout.class);
    target.mIvFindFriend = Utils.findRequiredViewAsType(source, R.id.iv_find_friend, "field 'mIvFindFriend'", ImageView.class);
    target.mBtnRepay = Utils.findRequiredViewAsType(source, R.id.btn_repay, "field 'mBtnRepay'", Button.class);
    target.mIvMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    target.mIvMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'mIvMine'", ImageView.class);
    target.mTvMainNum = Utils.findRequiredViewAsType(source, R.id.tv_main_num, "field 'mTvMainNum'", TextView.class);
    target.mLlText2 = Utils.findRequiredViewAsType(source, R.id.ll_text2, "field 'mLlText2'", LinearLayout.class);
    target.mLlText1 = Utils.findRequiredViewAsType(source, R.id.ll_text1, "field 'mLlText1'", LinearLayout.class);
    target.mLlText = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'mLlText'", LinearLayout.class);
    target.mFlText = Utils.findRequiredViewAsType(source, R.id.fl_text, "field 'mFlText'", FrameLayout.class);
    target.mTvMainDaihuan = Utils.findRequiredViewAsType(source, R.id.tv_main_daihuan, "field 'mTvMainDaihuan'", TextView.class);
    target.mTvMainDate = Utils.findRequiredViewAsType(source, R.id.tv_main_date, "field 'mTvMainDate'", TextView.class);
    target.mLlHuankuan = Utils.findRequiredViewAsType(source, R.id.ll_huankuan, "field 'mLlHuankuan'", LinearLayout.class);
    target.tipsInMain = Utils.findRequiredViewAsType(source, R.id.tips_in_main, "field 'tipsInMain'", TextView.class);
    target.tv_states_text = Utils.findRequiredViewAsType(source, R.id.tv_states_text, "field 'tv_states_text'", TextView.class);
    target.tv_main_edu = Utils.findRequiredViewAsType(source, R.id.tv_main_edu, "field 'tv_main_edu'", TextView.class);
    target.tv_main_tixian = Utils.findRequiredViewAsType(source, R.id.tv_main_tixian, "field 'tv_main_tixian'", TextView.class);
    target.tv_main_message = Utils.findRequiredViewAsType(source, R.id.tv_main_message, "field 'tv_main_message'", TextView.class);
    target.tv_main_bottom_text = Utils.findRequiredViewAsType(source, R.id.tv_main_bottom_text, "field 'tv_main_bottom_text'", TextView.class);
    // unbind below nulls exactly this list of fields, so a field added here needs a matching line
    // there.
    target.ll_main_btn = Utils.findRequiredViewAsType(source, R.id.ll_main_btn, "field 'll_main_btn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is held in a local so that this.target can be cleared before the fields are
    // nulled.
    MainActivity target = this.target;
    // After the first unbind the target is null, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlHeader = null;
    target.imageView = null;
    target.mll_find_friend = null;
    target.mIvFindFriend = null;
    target.mBtnRepay = null;
    target.mIvMessage = null;
    target.mIvMine = null;
    target.mTvMainNum = null;
    target.mLlText2 = null;
    target.mLlText1 = null;
    target.mLlText = null;
    target.mFlText = null;
    target.mTvMainDaihuan = null;
    target.mTvMainDate = null;
    target.mLlHuankuan = null;
    target.tipsInMain = null;
    target.tv_states_text = null;
    target.tv_main_edu = null;
    target.tv_main_tixian = null;
    target.tv_main_message = null;
    target.tv_main_bottom_text = null;
    // Once every field is null, the activity no longer holds these views, and any use of them
    // after unbind sees null.
    target.ll_main_btn = null;
  }
}
