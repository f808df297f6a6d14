/*
 * Wires the fragment's row layouts, their status text views, the commit button and the tip text to
 * views found by id in the given root view, and clears them all again on unbind. The constructor
 * must run once the layout is inflated so every id can be found, and unbind may be called only
 * once per binding.
 */
package com.cylero.zhyq.app.saveloaninfo.ui.thirdparty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylero.zhyq.app.saveloaninfo.R;

public class ThirdPartyFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind nulls it so a second call can be detected.
   */
  private ThirdPartyFragment target;

  @UiThread
  public ThirdPartyFragment_ViewBinding(ThirdPartyFragment target, View source) {
    this.target = target;

    target.mCbCredit = Utils.findRequiredViewAsType(source, R.id.cb_credit, "field 'mCbCredit'", TextView.class);
    target.mRlCredit = Utils.findRequiredViewAsType(source, R.id.rl_credit, "field 'mRlCredit'", RelativeLayout.class);
    target.mCbSesame = Utils.findRequiredViewAsType(source, R.id.cb_sesame, "field 'mCbSesame'", TextView.class);
    target.mRlSesame = Utils.findRequiredViewAsType(source, R.id.rl_sesame, "field 'mRlSesame'", RelativeLayout.class);
    target.mCbOperator = Utils.findRequiredViewAsType(source, R.id.cb_operator, "field 'mCbOperator'", TextView.class);
    target.mRlOperator = Utils.findRequiredViewAsType(source, R.id.rl_operator, "field 'mRlOperator'", RelativeLayout.class);
    target.mCbCommerce = Utils.findRequiredViewAsType(source, R.id.cb_commerce, "field 'mCbCommerce'", TextView.class);
    target.mRlCommerce = Utils.findRequiredViewAsType(source, R.id.rl_commerce, "field 'mRlCommerce'", RelativeLayout.class);
    target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    target.mTvAccreditTip = Utils.findRequiredViewAsType(source, R.id.tv_accredit_tip, "field 'mTvAccreditTip'", TextView.class);
    target.mCbShebao = Utils.findRequiredViewAsType(source, R.id.cb_shebao, "field 'mCbShebao'", TextView.class);
    target.mRlShebao = Utils.findRequiredViewAsType(source, R.id.rl_shebao, "field 'mRlShebao'", RelativeLayout.class);
    target.mCbGongjijin = Utils.findRequiredViewAsType(source, R.id.cb_gongjijin, "field 'mCbGongjijin'", TextView.class);
    target.mRlGongjijin = Utils.findRequiredViewAsType(source, R.id.rl_gongjijin, "field 'mRlGongjijin'", RelativeLayout.class);
    target.mCbWangyin = Utils.findRequiredViewAsType(source, R.id.cb_wangyin, "field 'mCbWangyin'", TextView.class);
    target.mRlWangyin = Utils.findRequiredViewAsType(source, R.id.rl_wangyin, "field 'mRlWangyin'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdPartyFragment target = this.target;
    // A repeated unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the fragment's references to its view hierarchy; the fragment
    // must not use these fields after unbind.
    target.mCbCredit = null;
    target.mRlCredit = null;
    target.mCbSesame = null;
    target.mRlSesame = null;
    target.mCbOperator = null;
    target.mRlOperator = null;
    target.mCbCommerce = null;
    target.mRlCommerce = null;
    target.mBtnCommit = null;
    target.mTvAccreditTip = null;
    target.mCbShebao = null;
    target.mRlShebao = null;
    target.mCbGongjijin = null;
    target.mRlGongjijin = null;
    target.mCbWangyin = null;
    target.mRlWangyin = null;
  }
}
