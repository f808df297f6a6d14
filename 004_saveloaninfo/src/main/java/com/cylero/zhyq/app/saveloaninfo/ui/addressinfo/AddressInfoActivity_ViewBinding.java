/*
 * Binds the address form's views into fields of an AddressInfoActivity when the binding is
 * constructed, and clears those fields again in unbind. One binding object holds the link to one
 * activity from creation until unbind is called.
 */
package com.cylero.zhyq.app.saveloaninfo.ui.addressinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylero.zhyq.app.saveloaninfo.R;
import com.cylero.zhyq.lib.base.view.editTextView.ClearEditText;

public class AddressInfoActivity_ViewBinding implements Unbinder {
  private AddressInfoActivity target;

  @UiThread
  public AddressInfoActivity_ViewBinding(AddressInfoActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must exist somewhere in
    // the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressInfoActivity_ViewBinding(AddressInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted field name only feeds that error message. The TextView fields show picker results set
    // by the presenter, while the ClearEditText fields take typed text.
    target.mEtAddressCity = Utils.findRequiredViewAsType(source, R.id.et_address_city, "field 'mEtAddressCity'", TextView.class);
    target.mRlAddressCity = Utils.findRequiredViewAsType(source, R.id.rl_address_city, "field 'mRlAddressCity'", RelativeLayout.class);
    target.mEtAddressDetails = Utils.findRequiredViewAsType(source, R.id.et_address_details, "field 'mEtAddressDetails'", ClearEditText.class);
    target.mCbAddress = Utils.findRequiredViewAsType(source, R.id.cb_address, "field 'mCbAddress'", CheckBox.class);
    target.mEtAddressXianju = Utils.findRequiredViewAsType(source, R.id.et_address_xianju, "field 'mEtAddressXianju'", TextView.class);
    target.mRlAddressCity1 = Utils.findRequiredViewAsType(source, R.id.rl_address_city1, "field 'mRlAddressCity1'", RelativeLayout.class);
    target.mEtAddressDetails1 = Utils.findRequiredViewAsType(source, R.id.et_address_details1, "field 'mEtAddressDetails1'", ClearEditText.class);
    target.mBtnAddress = Utils.findRequiredViewAsType(source, R.id.btn_address, "field 'mBtnAddress'", Button.class);
    target.mEtAddressZhufang = Utils.findRequiredViewAsType(source, R.id.et_address_zhufang, "field 'mEtAddressZhufang'", TextView.class);
    target.mRlAddressZhufang = Utils.findRequiredViewAsType(source, R.id.rl_address_zhufang, "field 'mRlAddressZhufang'", RelativeLayout.class);
    target.mCeAddressTime = Utils.findRequiredViewAsType(source, R.id.ce_address_time, "field 'mCeAddressTime'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressInfoActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields means the guard above catches any later call,
    // while the nulling below works on the local copy.
    this.target = null;

    // Nulling each field drops the activity's references to its views and makes any use after
    // unbind fail with a NullPointerException.
    target.mEtAddressCity = null;
    target.mRlAddressCity = null;
    target.mEtAddressDetails = null;
    target.mCbAddress = null;
    target.mEtAddressXianju = null;
    target.mRlAddressCity1 = null;
    target.mEtAddressDetails1 = null;
    target.mBtnAddress = null;
    target.mEtAddressZhufang = null;
    target.mRlAddressZhufang = null;
    target.mCeAddressTime = null;
  }
}
