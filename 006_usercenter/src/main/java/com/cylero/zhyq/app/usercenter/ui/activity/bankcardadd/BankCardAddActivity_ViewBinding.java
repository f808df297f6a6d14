/*
 * Connects the add-bank-card screen's layout views to fields of BankCardAddActivity and later
 * clears them. Either constructor looks up thirteen views by id under a root view and assigns each
 * to its field, and unbind nulls the same fields. A required lookup fails if the id is missing or
 * the view has a different type. unbind may run only once per binding, because the held activity
 * reference marks whether the fields are still bound.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.bankcardadd;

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

import com.cylero.zhyq.app.usercenter.R;
import com.cylero.zhyq.lib.base.view.editTextView.ClearEditText;
import com.cylero.zhyq.lib.base.view.editTextView.MyBandCardEditText;
import com.cylero.zhyq.lib.base.view.editTextView.TelEditText;

public class BankCardAddActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings were already cleared, which is what the
   * guard in unbind tests.
   */
  private BankCardAddActivity target;

  @UiThread
  public BankCardAddActivity_ViewBinding(BankCardAddActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardAddActivity_ViewBinding(BankCardAddActivity target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the id is absent or the view
    // is not a MyBandCardEditText; the tv prefix does not match that type.
    target.tvBankCardBank = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_bank_add, "field 'tvBankCardBank'", MyBandCardEditText.class);
    target.ivBankCardLockBank = Utils.findRequiredViewAsType(source, R.id.iv_bank_card_lock_bank_add, "field 'ivBankCardLockBank'", ImageView.class);
    target.tvOpenBankBank = Utils.findRequiredViewAsType(source, R.id.tv_open_bank_bank_add, "field 'tvOpenBankBank'", TextView.class);
    target.ivOpenBankLockBank = Utils.findRequiredViewAsType(source, R.id.iv_open_bank_lock_bank_add, "field 'ivOpenBankLockBank'", ImageView.class);
    target.llOpenBankBank = Utils.findRequiredViewAsType(source, R.id.ll_open_bank_bank_add, "field 'llOpenBankBank'", LinearLayout.class);
    target.tetBankPhoneBank = Utils.findRequiredViewAsType(source, R.id.tet_bank_phone_bank_add, "field 'tetBankPhoneBank'", TelEditText.class);
    target.ivBankPhoneBank = Utils.findRequiredViewAsType(source, R.id.iv_bank_phone_bank_add, "field 'ivBankPhoneBank'", ImageView.class);
    // Bound as an EditText even though the field name starts with tv.
    target.tvRequestFocusBank = Utils.findRequiredViewAsType(source, R.id.tv_requestFocus_bank_add, "field 'tvRequestFocusBank'", EditText.class);
    target.tvAvailableBank = Utils.findRequiredViewAsType(source, R.id.tv_availableBank_bank_add, "field 'tvAvailableBank'", TextView.class);
    target.tvTitlePrompt = Utils.findRequiredViewAsType(source, R.id.tv_titlePrompt, "field 'tvTitlePrompt'", TextView.class);
    target.btnAddBtnInBankAdd = Utils.findRequiredViewAsType(source, R.id.btn_addBtn_in_bank_add, "field 'btnAddBtnInBankAdd'", Button.class);
    target.mEtRegisterVerificationcode = Utils.findRequiredViewAsType(source, R.id.et_register_verificationcode, "field 'mEtRegisterVerificationcode'", ClearEditText.class);
    target.mIdentifySend = Utils.findRequiredViewAsType(source, R.id.identify_send, "field 'mIdentifySend'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BankCardAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second call hits the guard above instead of nulling
    // fields again.
    this.target = null;

    // Dropping each view reference stops the activity from holding the layout's views after
    // unbinding.
    target.tvBankCardBank = null;
    target.ivBankCardLockBank = null;
    target.tvOpenBankBank = null;
    target.ivOpenBankLockBank = null;
    target.llOpenBankBank = null;
    target.tetBankPhoneBank = null;
    target.ivBankPhoneBank = null;
    target.tvRequestFocusBank = null;
    target.tvAvailableBank = null;
    target.tvTitlePrompt = null;
    target.btnAddBtnInBankAdd = null;
    target.mEtRegisterVerificationcode = null;
    target.mIdentifySend = null;
  }
}
