/*
 * Connects each @BindView field of AuthActivity to its view. The constructor looks up every id in
 * the given root and assigns the typed result, and unbind clears the fields again. The
 * one-argument form uses the window's decor view as root, so the activity's content must be set
 * before it runs.
 */
package com.cylero.zhyq.app.userauth.ui.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylero.zhyq.app.userauth.R;
import com.cylero.zhyq.lib.base.view.editTextView.ClearEditText;

public class AuthActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private AuthActivity target;

  @UiThread
  public AuthActivity_ViewBinding(AuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthActivity_ViewBinding(AuthActivity target, View source) {
    this.target = target;

    // Each id must exist under source with the field's type; the description string names the
    // field if a lookup fails.
    target.mLlText1Container = Utils.findRequiredViewAsType(source, R.id.ll_text1_container, "field 'mLlText1Container'", LinearLayout.class);
    target.mIvShowCard1 = Utils.findRequiredViewAsType(source, R.id.iv_show_card1, "field 'mIvShowCard1'", ImageView.class);
    target.mLlCard1Container = Utils.findRequiredViewAsType(source, R.id.ll_card1_container, "field 'mLlCard1Container'", LinearLayout.class);
    target.mLlText2Container = Utils.findRequiredViewAsType(source, R.id.ll_text2_container, "field 'mLlText2Container'", LinearLayout.class);
    target.mIvShowCard2 = Utils.findRequiredViewAsType(source, R.id.iv_show_card2, "field 'mIvShowCard2'", ImageView.class);
    target.mLlCard2Container = Utils.findRequiredViewAsType(source, R.id.ll_card2_container, "field 'mLlCard2Container'", LinearLayout.class);
    target.mCeCardName = Utils.findRequiredViewAsType(source, R.id.ce_card_name, "field 'mCeCardName'", ClearEditText.class);
    target.mCeCardNo = Utils.findRequiredViewAsType(source, R.id.ce_card_no, "field 'mCeCardNo'", ClearEditText.class);
    target.mBtnAuth = Utils.findRequiredViewAsType(source, R.id.btn_auth, "field 'mBtnAuth'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the layout's views.
    target.mLlText1Container = null;
    target.mIvShowCard1 = null;
    target.mLlCard1Container = null;
    target.mLlText2Container = null;
    target.mIvShowCard2 = null;
    target.mLlCard2Container = null;
    target.mCeCardName = null;
    target.mCeCardNo = null;
    target.mBtnAuth = null;
  }
}
