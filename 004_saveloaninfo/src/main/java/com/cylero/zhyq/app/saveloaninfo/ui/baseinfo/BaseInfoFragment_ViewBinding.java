/*
 * Butterknife binding for BaseInfoFragment: the constructor looks up eighteen views in the given
 * source view and stores them in the fragment's fields, and unbind sets the same fields back to
 * null. Each lookup is required, so a layout that lacks one of these ids, or holds a view of
 * another type there, fails in the constructor. unbind may run once; a later call throws.
 */
package com.cylero.zhyq.app.saveloaninfo.ui.baseinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylero.zhyq.app.saveloaninfo.R;
import com.cylero.zhyq.lib.base.view.editTextView.ClearEditText;

public class BaseInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the bindings as cleared.
   */
  private BaseInfoFragment target;

  /**
   * The caller supplies the root view to search; unlike the activity binding, there is no
   * constructor that picks it.
   */
  @UiThread
  public BaseInfoFragment_ViewBinding(BaseInfoFragment target, View source) {
    this.target = target;

    // Each call finds the view by id, checks it against the given class, and fails with the quoted
    // field name in its message when the view is absent or of the wrong type.
    target.mTvNation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'mTvNation'", TextView.class);
    target.mLlNation = Utils.findRequiredViewAsType(source, R.id.ll_nation, "field 'mLlNation'", LinearLayout.class);
    target.mTvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'mTvEducation'", TextView.class);
    target.mLlEducation = Utils.findRequiredViewAsType(source, R.id.ll_education, "field 'mLlEducation'", LinearLayout.class);
    target.mTvMarriage = Utils.findRequiredViewAsType(source, R.id.tv_marriage, "field 'mTvMarriage'", TextView.class);
    target.mLlMarriage = Utils.findRequiredViewAsType(source, R.id.ll_marriage, "field 'mLlMarriage'", LinearLayout.class);
    target.mCeQq = Utils.findRequiredViewAsType(source, R.id.ce_qq, "field 'mCeQq'", ClearEditText.class);
    target.mCeWx = Utils.findRequiredViewAsType(source, R.id.ce_wx, "field 'mCeWx'", ClearEditText.class);
    target.mCeHomeTel = Utils.findRequiredViewAsType(source, R.id.ce_home_tel, "field 'mCeHomeTel'", ClearEditText.class);
    target.mEtEmailBasicInfo = Utils.findRequiredViewAsType(source, R.id.et_email_basicInfo, "field 'mEtEmailBasicInfo'", ClearEditText.class);
    target.mTvIsKnow = Utils.findRequiredViewAsType(source, R.id.tv_is_know, "field 'mTvIsKnow'", TextView.class);
    target.mLlIsKnow = Utils.findRequiredViewAsType(source, R.id.ll_is_know, "field 'mLlIsKnow'", LinearLayout.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mLlAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
    target.mTvContacts = Utils.findRequiredViewAsType(source, R.id.tv_contacts, "field 'mTvContacts'", TextView.class);
    target.mLlContacts = Utils.findRequiredViewAsType(source, R.id.ll_contacts, "field 'mLlContacts'", LinearLayout.class);
    target.mBtnAuth = Utils.findRequiredViewAsType(source, R.id.btn_auth, "field 'mBtnAuth'", Button.class);
    target.mLlQq = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'mLlQq'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before nulling the field, so the view fields below can still be
    // cleared after the guard.
    BaseInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field set in the constructor, in the same order, so the fragment keeps no
    // references to the old views.
    target.mTvNation = null;
    target.mLlNation = null;
    target.mTvEducation = null;
    target.mLlEducation = null;
    target.mTvMarriage = null;
    target.mLlMarriage = null;
    target.mCeQq = null;
    target.mCeWx = null;
    target.mCeHomeTel = null;
    target.mEtEmailBasicInfo = null;
    target.mTvIsKnow = null;
    target.mLlIsKnow = null;
    target.mTvAddress = null;
    target.mLlAddress = null;
    target.mTvContacts = null;
    target.mLlContacts = null;
    target.mBtnAuth = null;
    target.mLlQq = null;
  }
}
