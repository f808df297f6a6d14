/*
 * Finds the credit screen's login name, password and captcha fields, the captcha image and the
 * next button under a root view, assigns them to the activity's fields, and clears them again on
 * unbind.
 */
package com.cylero.zhyq.app.saveloaninfo.ui.credit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylero.zhyq.app.saveloaninfo.R;

public class CreditActivity_ViewBinding implements Unbinder {
  private CreditActivity target;

  /**
   * Uses the window decor view as root, so the activity's content view must already be set.
   */
  @UiThread
  public CreditActivity_ViewBinding(CreditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a wrong widget type throws at once, with the field named in the message.
   */
  @UiThread
  public CreditActivity_ViewBinding(CreditActivity target, View source) {
    this.target = target;

    target.mEtCreditLoginName = Utils.findRequiredViewAsType(source, R.id.et_credit_login_name, "field 'mEtCreditLoginName'", EditText.class);
    target.mEtCreditLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_credit_login_password, "field 'mEtCreditLoginPassword'", EditText.class);
    target.mEtCreditCode = Utils.findRequiredViewAsType(source, R.id.et_credit_code, "field 'mEtCreditCode'", EditText.class);
    target.mImgCreditCode = Utils.findRequiredViewAsType(source, R.id.img_credit_code, "field 'mImgCreditCode'", ImageView.class);
    target.mBtnCreditNext = Utils.findRequiredViewAsType(source, R.id.btn_credit_next, "field 'mBtnCreditNext'", Button.class);
  }

  /**
   * A second call throws because the first one nulled target. The reference is dropped before the
   * fields are cleared so that check holds.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtCreditLoginName = null;
    target.mEtCreditLoginPassword = null;
    target.mEtCreditCode = null;
    target.mImgCreditCode = null;
    target.mBtnCreditNext = null;
  }
}
