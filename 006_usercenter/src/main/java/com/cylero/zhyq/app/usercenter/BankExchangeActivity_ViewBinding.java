/*
 * Connects BankExchangeActivity's fields to the views of its layout and clears them again on
 * unbind. The activity keeps two parallel groups of views, one unsuffixed and one with the "1"
 * suffix, plus shared controls. Each group is bound to its own ids, so the layout must define both
 * groups for the constructor to succeed. The one-argument constructor roots the search at the
 * window's decor view. unbind can run only once per instance.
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

public class BankExchangeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null in unbind, which marks the binding as
   * released.
   */
  private BankExchangeActivity target;

  @UiThread
  public BankExchangeActivity_ViewBinding(BankExchangeActivity target) {
    // Delegates with the decor view as root, so views are found wherever they sit in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankExchangeActivity_ViewBinding(BankExchangeActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class fails here with an error naming the field, so all
    // eighteen lookups must succeed for the activity to open.
    target.tvBankCardBank = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_bank_binding, "field 'tvBankCardBank'", MyBandCardEditText.class);
    target.ivBankCardLockBank = Utils.findRequiredViewAsType(source, R.id.iv_bank_card_lock_bank_binding, "field 'ivBankCardLockBank'", ImageView.class);
    target.tvOpenBankBank = Utils.findRequiredViewAsType(source, R.id.tv_open_bank_bank_binding, "field 'tvOpenBankBank'", TextView.class);
    target.ivOpenBankLockBank = Utils.findRequiredViewAsType(source, R.id.iv_open_bank_lock_bank_binding, "field 'ivOpenBankLockBank'", ImageView.class);
    target.llOpenBankBank = Utils.findRequiredViewAsType(source, R.id.ll_open_bank_bank_binding, "field 'llOpenBankBank'", LinearLayout.class);
    target.tetBankPhoneBank = Utils.findRequiredViewAsType(source, R.id.tet_bank_phone_bank_binding, "field 'tetBankPhoneBank'", TelEditText.class);
    // The suffixed lookups use separate ids from the unsuffixed ones, so the two groups never
    // share a view even though their field types match.
    target.tvBankCardBank1 = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_bank_binding1, "field 'tvBankCardBank1'", MyBandCardEditText.class);
    target.ivBankCardLockBank1 = Utils.findRequiredViewAsType(source, R.id.iv_bank_card_lock_bank_binding1, "field 'ivBankCardLockBank1'", ImageView.class);
    target.tvOpenBankBank1 = Utils.findRequiredViewAsType(source, R.id.tv_open_bank_bank_binding1, "field 'tvOpenBankBank1'", TextView.class);
    target.ivOpenBankLockBank1 = Utils.findRequiredViewAsType(source, R.id.iv_open_bank_lock_bank_binding1, "field 'ivOpenBankLockBank1'", ImageView.class);
    target.llOpenBankBank1 = Utils.findRequiredViewAsType(source, R.id.ll_open_bank_bank_binding1, "field 'llOpenBankBank1'", LinearLayout.class);
    target.tetBankPhoneBank1 = Utils.findRequiredViewAsType(source, R.id.tet_bank_phone_bank_binding1, "field 'tetBankPhoneBank1'", TelEditText.class);
    // Both the plain and the suffixed bank-card lock icons are bound, but only the plain phone
    // icon id is bound.
    target.ivBankPhoneBank = Utils.findRequiredViewAsType(source, R.id.iv_bank_phone_bank_binding, "field 'ivBankPhoneBank'", ImageView.class);
    target.tvAvailableBank = Utils.findRequiredViewAsType(source, R.id.tv_availableBank_bank_binding, "field 'tvAvailableBank'", TextView.class);
    target.btnBindingBtnInBankBinding = Utils.findRequiredViewAsType(source, R.id.btn_bindingBtn_in_bank_binding, "field 'btnBindingBtnInBankBinding'", Button.class);
    target.tvRequestFocusBank = Utils.findRequiredViewAsType(source, R.id.tv_requestFocus_bank_binding, "field 'tvRequestFocusBank'", EditText.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    target.mTvBankExchangeMessage = Utils.findRequiredViewAsType(source, R.id.tv_bank_exchange_message, "field 'mTvBankExchangeMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field cleared before the views are released, so
    // calling unbind again throws the IllegalStateException below.
    BankExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field, in both groups, is reset so none of the activity's fields still points at
    // a view after unbinding.
    target.tvBankCardBank = null;
    target.ivBankCardLockBank = null;
    target.tvOpenBankBank = null;
    target.ivOpenBankLockBank = null;
    target.llOpenBankBank = null;
    target.tetBankPhoneBank = null;
    target.tvBankCardBank1 = null;
    target.ivBankCardLockBank1 = null;
    target.tvOpenBankBank1 = null;
    target.ivOpenBankLockBank1 = null;
    target.llOpenBankBank1 = null;
    target.tetBankPhoneBank1 = null;
    target.ivBankPhoneBank = null;
    target.tvAvailableBank = null;
    target.btnBindingBtnInBankBinding = null;
    target.tvRequestFocusBank = null;
    target.mTextView = null;
    target.mTvBankExchangeMessage = null;
  }
}
