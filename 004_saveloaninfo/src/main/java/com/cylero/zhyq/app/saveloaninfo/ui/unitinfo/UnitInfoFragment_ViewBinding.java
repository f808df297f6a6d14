/*
 * Connects the fragment's view fields to the inflated layout and releases them again, as an
 * implementation of butterknife's Unbinder. The constructor looks up each id in the source view
 * and casts the view to the field's type. It fails when a view is missing or has another type.
 * unbind clears the same fields, so the fragment keeps no views once its layout is gone, and it
 * may run only once.
 */
package com.cylero.zhyq.app.saveloaninfo.ui.unitinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylero.zhyq.app.saveloaninfo.R;
import com.cylero.zhyq.lib.base.view.editTextView.ClearEditText;

public class UnitInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses the null to detect a second call.
   */
  private UnitInfoFragment target;

  @UiThread
  public UnitInfoFragment_ViewBinding(UnitInfoFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id cannot be found.
    target.mCeUnitName = Utils.findRequiredViewAsType(source, R.id.ce_unit_name, "field 'mCeUnitName'", ClearEditText.class);
    target.mCeUnitTel = Utils.findRequiredViewAsType(source, R.id.ce_unit_tel, "field 'mCeUnitTel'", EditText.class);
    target.mEtIndustryWorkInfo = Utils.findRequiredViewAsType(source, R.id.et_industry_work_info, "field 'mEtIndustryWorkInfo'", TextView.class);
    target.mLlIndustryWorkInfo = Utils.findRequiredViewAsType(source, R.id.ll_industry_work_info, "field 'mLlIndustryWorkInfo'", LinearLayout.class);
    target.mTvRegCity = Utils.findRequiredViewAsType(source, R.id.tv_reg_city, "field 'mTvRegCity'", TextView.class);
    target.mLlRegCity = Utils.findRequiredViewAsType(source, R.id.ll_reg_city, "field 'mLlRegCity'", LinearLayout.class);
    target.mCeAddress = Utils.findRequiredViewAsType(source, R.id.ce_address, "field 'mCeAddress'", ClearEditText.class);
    target.mTvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'mTvJob'", ClearEditText.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", ClearEditText.class);
    target.mLlJob = Utils.findRequiredViewAsType(source, R.id.ll_job, "field 'mLlJob'", LinearLayout.class);
    target.mCeMonthIncome = Utils.findRequiredViewAsType(source, R.id.ce_month_income, "field 'mCeMonthIncome'", ClearEditText.class);
    target.mCeOtherIncome = Utils.findRequiredViewAsType(source, R.id.ce_other_income, "field 'mCeOtherIncome'", ClearEditText.class);
    target.mBtnAuth = Utils.findRequiredViewAsType(source, R.id.btn_auth, "field 'mBtnAuth'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnitInfoFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same thirteen fields the constructor set, in the same order.
    target.mCeUnitName = null;
    target.mCeUnitTel = null;
    target.mEtIndustryWorkInfo = null;
    target.mLlIndustryWorkInfo = null;
    target.mTvRegCity = null;
    target.mLlRegCity = null;
    target.mCeAddress = null;
    target.mTvJob = null;
    target.mTvTime = null;
    target.mLlJob = null;
    target.mCeMonthIncome = null;
    target.mCeOtherIncome = null;
    target.mBtnAuth = null;
  }
}
