/*
 * Looks up the contacts page's views by resource id under a root view, stores each one in a field
 * of the activity, and clears those fields again when unbound. The constructor does all the
 * lookups once. unbind drops the activity reference first and then nulls every field, so a second
 * unbind fails at once. The views form four numbered groups of six (relation text and row, name
 * field, phone field, picker icon, contact row), plus a button and one more image.
 */
package com.cylero.zhyq.app.saveloaninfo.ui.contactsInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylero.zhyq.app.saveloaninfo.R;
import com.cylero.zhyq.lib.base.view.editTextView.ClearEditText;
import com.cylero.zhyq.lib.base.view.editTextView.TelEditText;

/**
 * Keeps the activity only between construction and unbind, and implements the library's Unbinder
 * so the owner can release the views through one call.
 */
public class ContactsInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses null here as the marker that the bindings were already
   * cleared.
   */
  private ContactsInfoActivity target;

  /**
   * Binds against the activity's window decor view, so it must run after the content view is set
   * or the required lookups throw.
   */
  @UiThread
  public ContactsInfoActivity_ViewBinding(ContactsInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of another type stops binding with an
   * exception whose text names the field. The quoted string is used only in that message.
   */
  @UiThread
  public ContactsInfoActivity_ViewBinding(ContactsInfoActivity target, View source) {
    this.target = target;

    target.mTvRelation1ContactsInfo = Utils.findRequiredViewAsType(source, R.id.tv_relation1_contacts_info, "field 'mTvRelation1ContactsInfo'", TextView.class);
    target.mLlRelation1ContactsInfo = Utils.findRequiredViewAsType(source, R.id.ll_relation1_contacts_info, "field 'mLlRelation1ContactsInfo'", LinearLayout.class);
    target.mEtName1ContactsInfo = Utils.findRequiredViewAsType(source, R.id.et_name1_contacts_info, "field 'mEtName1ContactsInfo'", ClearEditText.class);
    target.mEtPhone1ContactsInfo = Utils.findRequiredViewAsType(source, R.id.et_phone1_contacts_info, "field 'mEtPhone1ContactsInfo'", TelEditText.class);
    target.mIvMailList1ContactsInfo = Utils.findRequiredViewAsType(source, R.id.iv_mailList1_contacts_info, "field 'mIvMailList1ContactsInfo'", ImageView.class);
    target.mLlContacts1ContactsInfo = Utils.findRequiredViewAsType(source, R.id.ll_contacts1_contacts_info, "field 'mLlContacts1ContactsInfo'", LinearLayout.class);
    target.mTvRelation2ContactsInfo = Utils.findRequiredViewAsType(source, R.id.tv_relation2_contacts_info, "field 'mTvRelation2ContactsInfo'", TextView.class);
    target.mLlRelation2ContactsInfo = Utils.findRequiredViewAsType(source, R.id.ll_relation2_contacts_info, "field 'mLlRelation2ContactsInfo'", LinearLayout.class);
    target.mEtName2ContactsInfo = Utils.findRequiredViewAsType(source, R.id.et_name2_contacts_info, "field 'mEtName2ContactsInfo'", ClearEditText.class);
    target.mEtPhone2ContactsInfo = Utils.findRequiredViewAsType(source, R.id.et_phone2_contacts_info, "field 'mEtPhone2ContactsInfo'", TelEditText.class);
    target.mIvMailList2ContactsInfo = Utils.findRequiredViewAsType(source, R.id.iv_mailList2_contacts_info, "field 'mIvMailList2ContactsInfo'", ImageView.class);
    target.mLlContacts2ContactsInfo = Utils.findRequiredViewAsType(source, R.id.ll_contacts2_contacts_info, "field 'mLlContacts2ContactsInfo'", LinearLayout.class);
    target.mTvRelation3ContactsInfo = Utils.findRequiredViewAsType(source, R.id.tv_relation3_contacts_info, "field 'mTvRelation3ContactsInfo'", TextView.class);
    target.mLlRelation3ContactsInfo = Utils.findRequiredViewAsType(source, R.id.ll_relation3_contacts_info, "field 'mLlRelation3ContactsInfo'", LinearLayout.class);
    target.mEtName3ContactsInfo = Utils.findRequiredViewAsType(source, R.id.et_name3_contacts_info, "field 'mEtName3ContactsInfo'", ClearEditText.class);
    // Contacts 3 and 4 bind their phone fields as ClearEditText, while contacts 1 and 2 use
    // TelEditText, so the layout's widget type must match in each slot.
    target.mEtPhone3ContactsInfo = Utils.findRequiredViewAsType(source, R.id.et_phone3_contacts_info, "field 'mEtPhone3ContactsInfo'", ClearEditText.class);
    target.mIvMailList3ContactsInfo = Utils.findRequiredViewAsType(source, R.id.iv_mailList3_contacts_info, "field 'mIvMailList3ContactsInfo'", ImageView.class);
    target.mLlContacts3ContactsInfo = Utils.findRequiredViewAsType(source, R.id.ll_contacts3_contacts_info, "field 'mLlContacts3ContactsInfo'", LinearLayout.class);
    target.mTvRelation4ContactsInfo = Utils.findRequiredViewAsType(source, R.id.tv_relation4_contacts_info, "field 'mTvRelation4ContactsInfo'", TextView.class);
    target.mLlRelation4ContactsInfo = Utils.findRequiredViewAsType(source, R.id.ll_relation4_contacts_info, "field 'mLlRelation4ContactsInfo'", LinearLayout.class);
    target.mEtName4ContactsInfo = Utils.findRequiredViewAsType(source, R.id.et_name4_contacts_info, "field 'mEtName4ContactsInfo'", ClearEditText.class);
    target.mEtPhone4ContactsInfo = Utils.findRequiredViewAsType(source, R.id.et_phone4_contacts_info, "field 'mEtPhone4ContactsInfo'", ClearEditText.class);
    target.mIvMailList4ContactsInfo = Utils.findRequiredViewAsType(source, R.id.iv_mailList4_contacts_info, "field 'mIvMailList4ContactsInfo'", ImageView.class);
    target.mLlContacts4ContactsInfo = Utils.findRequiredViewAsType(source, R.id.ll_contacts4_contacts_info, "field 'mLlContacts4ContactsInfo'", LinearLayout.class);
    // The button and the last image stand outside the four contact groups and are bound after
    // them.
    target.mBtnContacts = Utils.findRequiredViewAsType(source, R.id.btn_contacts, "field 'mBtnContacts'", Button.class);
    target.mIvContactsLine = Utils.findRequiredViewAsType(source, R.id.iv_contacts_line, "field 'mIvContactsLine'", ImageView.class);
  }

  /**
   * Subclasses overriding this must call it. target is read into a local and the field is set to
   * null before the views are released, so a repeat call throws instead of touching the activity
   * again.
   */
  @Override
  @CallSuper
  public void unbind() {
    ContactsInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 26 fields in the same order they were bound, so the activity stops holding
    // the views.
    target.mTvRelation1ContactsInfo = null;
    target.mLlRelation1ContactsInfo = null;
    target.mEtName1ContactsInfo = null;
    target.mEtPhone1ContactsInfo = null;
    target.mIvMailList1ContactsInfo = null;
    target.mLlContacts1ContactsInfo = null;
    target.mTvRelation2ContactsInfo = null;
    target.mLlRelation2ContactsInfo = null;
    target.mEtName2ContactsInfo = null;
    target.mEtPhone2ContactsInfo = null;
    target.mIvMailList2ContactsInfo = null;
    target.mLlContacts2ContactsInfo = null;
    target.mTvRelation3ContactsInfo = null;
    target.mLlRelation3ContactsInfo = null;
    target.mEtName3ContactsInfo = null;
    target.mEtPhone3ContactsInfo = null;
    target.mIvMailList3ContactsInfo = null;
    target.mLlContacts3ContactsInfo = null;
    target.mTvRelation4ContactsInfo = null;
    target.mLlRelation4ContactsInfo = null;
    target.mEtName4ContactsInfo = null;
    target.mEtPhone4ContactsInfo = null;
    target.mIvMailList4ContactsInfo = null;
    target.mLlContacts4ContactsInfo = null;
    target.mBtnContacts = null;
    target.mIvContactsLine = null;
  }
}
