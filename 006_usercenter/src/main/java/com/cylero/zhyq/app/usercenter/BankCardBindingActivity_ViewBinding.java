/*
 * Wires BankCardBindingActivity's annotated view fields to views in its layout and later releases
 * them. The one-argument constructor searches the window's decor view. The two-argument one looks
 * up each id under the given root and assigns the typed view to the matching field. unbind
 * reverses this exactly once.
 */
package com.cylero.zhyq.app.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylero.zhyq.lib.base.view.editTextView.MyBandCardEditText;
import com.cylero.zhyq.lib.base.view.editTextView.TelEditText;

public class BankCardBindingActivity_ViewBinding implements Unbinder {
  private BankCardBindingActivity target;

  @UiThread
  public BankCardBindingActivity_ViewBinding(BankCardBindingActivity target) {
    // Uses the whole decor view as the search root, so any id anywhere in the window can be
    // matched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardBindingActivity_ViewBinding(BankCardBindingActivity target, View source) {
    this.target = target;

    // Each lookup fails at once with the quoted field name if the id is absent or the view has the
    // wrong type, so the layout must contain all eleven ids.
    target.tvBankCardBank = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_bank_binding, "field 'tvBankCardBank'", MyBandCardEditText.class);
    target.ivBankCardLockBank = Utils.findRequiredViewAsType(source, R.id.iv_bank_card_lock_bank_binding, "field 'ivBankCardLockBank'", ImageView.class);
    target.tvOpenBankBank = Utils.findRequiredViewAsType(source, R.id.tv_open_bank_bank_binding, "field 'tvOpenBankBank'", TextView.class);
    target.ivOpenBankLockBank = Utils.findRequiredViewAsType(source, R.id.iv_open_bank_lock_bank_binding, "field 'ivOpenBankLockBank'", ImageView.class);
    target.llOpenBankBank = Utils.findRequiredViewAsType(source, R.id.ll_open_bank_bank_binding, "field 'llOpenBankBank'", LinearLayout.class);
    target.tetBankPhoneBank = Utils.findRequiredViewAsType(source, R.id.tet_bank_phone_bank_binding, "field 'tetBankPhoneBank'", TelEditText.class);
    target.ivBankPhoneBank = Utils.findRequiredViewAsType(source, R.id.iv_bank_phone_bank_binding, "field 'ivBankPhoneBank'", ImageView.class);
    target.tvAvailableBank = Utils.findRequiredViewAsType(source, R.id.tv_availableBank_bank_binding, "field 'tvAvailableBank'", TextView.class);
    target.tvRequestFocusBank = Utils.findRequiredViewAsType(source, R.id.tv_requestFocus_bank_binding, "field 'tvRequestFocusBank'", EditText.class);
    target.tvTitlePrompt = Utils.findRequiredViewAsType(source, R.id.tv_titlePrompt, "field 'tvTitlePrompt'", TextView.class);
    target.btnBindingBtnInBankBinding = Utils.findRequiredViewAsType(source, R.id.btn_bindingBtn_in_bank_binding, "field 'btnBindingBtnInBankBinding'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before the fields are reset, so a second unbind hits the null
    // check and throws instead of acting twice.
    BankCardBindingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views so the activity no longer holds the view tree after
    // unbinding.
    target.tvBankCardBank = null;
    target.ivBankCardLockBank = null;
    target.tvOpenBankBank = null;
    target.ivOpenBankLockBank = null;
    target.llOpenBankBank = null;
    target.tetBankPhoneBank = null;
    target.ivBankPhoneBank = null;
    target.tvAvailableBank = null;
    target.tvRequestFocusBank = null;
    target.tvTitlePrompt = null;
    target.btnBindingBtnInBankBinding = null;
  }
}
