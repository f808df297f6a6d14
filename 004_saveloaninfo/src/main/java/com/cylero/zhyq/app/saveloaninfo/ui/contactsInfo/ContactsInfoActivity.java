/*
 * Shows four contact slots, each with a relation, a name and a phone, and lets the user fill them
 * by hand or from the device's contacts. After binding, initEventAndData gathers the slot views
 * into three parallel arrays indexed 0-3 and asks the presenter for saved contacts, which come
 * back through setData. Relation rows ask the presenter for a choice list, and the book icons open
 * a phone picker whose request code is the slot number. The submit button runs field validation;
 * only when it passes does the presenter save, reading names and phones back through getData.
 */
package com.cylero.zhyq.app.saveloaninfo.ui.contactsInfo;

import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mobsandgeeks.saripaar.annotation.Order;
import com.cylero.zhyq.app.saveloaninfo.R;
import com.cylero.zhyq.app.saveloaninfo.bean.ContactsInfoBean;
import com.cylero.zhyq.lib.base.saripaar.Verification;
import com.cylero.zhyq.lib.base.saripaar.VerificationType;
import com.cylero.zhyq.lib.base.ui.base.BaseActivity;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.cylero.zhyq.lib.base.util.EventHelper;
import com.cylero.zhyq.lib.base.view.editTextView.ClearEditText;
import com.cylero.zhyq.lib.base.view.editTextView.TelEditText;

import java.util.ArrayList;

/***
 * 联系人信息：四位联系人的关系、姓名、手机，手机可从通讯录选取 <br/>
 */

public class ContactsInfoActivity extends BaseActivity<ContactsInfoPresenter> implements ContactsInfoContract.View {

    @BindView(R.id.tv_relation1_contacts_info)
    @Order(0)
    @Verification(message = "请选择第一联系人关系", types = VerificationType.text)
    TextView mTvRelation1ContactsInfo;
    @BindView(R.id.ll_relation1_contacts_info)
    LinearLayout mLlRelation1ContactsInfo;
    @BindView(R.id.et_name1_contacts_info)
    @Order(1)
    @Verification(message = "请输入第一联系人姓名", types = VerificationType.text)
    ClearEditText mEtName1ContactsInfo;
    @BindView(R.id.et_phone1_contacts_info)
    @Order(2)
    @Verification(message = "请输入第一联系人手机号", message2 = "第一联系人手机号格式错误", types = VerificationType.phone)
    TelEditText mEtPhone1ContactsInfo;
    @BindView(R.id.iv_mailList1_contacts_info)
    ImageView mIvMailList1ContactsInfo;
    @BindView(R.id.ll_contacts1_contacts_info)
    LinearLayout mLlContacts1ContactsInfo;
    @BindView(R.id.tv_relation2_contacts_info)
    @Order(3)
    @Verification(message = "请选择第二联系人关系", types = VerificationType.text)
    TextView mTvRelation2ContactsInfo;
    @BindView(R.id.ll_relation2_contacts_info)
    LinearLayout mLlRelation2ContactsInfo;
    @BindView(R.id.et_name2_contacts_info)
    @Order(4)
    @Verification(message = "请输入第二联系人姓名", types = VerificationType.text)
    ClearEditText mEtName2ContactsInfo;
    @BindView(R.id.et_phone2_contacts_info)
    @Order(5)
    @Verification(message = "请输入第二联系人手机号", message2 = "第二联系人手机号格式错误", types = VerificationType.phone)
    TelEditText mEtPhone2ContactsInfo;
    @BindView(R.id.iv_mailList2_contacts_info)
    ImageView mIvMailList2ContactsInfo;
    @BindView(R.id.ll_contacts2_contacts_info)
    LinearLayout mLlContacts2ContactsInfo;
    @BindView(R.id.tv_relation3_contacts_info)
    @Order(6)
    @Verification(message = "请选择第三联系人关系", types = VerificationType.text)
    TextView mTvRelation3ContactsInfo;
    @BindView(R.id.ll_relation3_contacts_info)
    LinearLayout mLlRelation3ContactsInfo;
    @BindView(R.id.et_name3_contacts_info)
    @Order(7)
    @Verification(message = "请输入第三联系人姓名", types = VerificationType.text)
    ClearEditText mEtName3ContactsInfo;
    /**
     * Slots 3 and 4 use ClearEditText for the phone, where slots 1 and 2 use TelEditText; all four
     * are held as plain EditText in mPhones.
     */
    @BindView(R.id.et_phone3_contacts_info)
    @Order(8)
    @Verification(message = "请输入第三联系人手机号", message2 = "第三联系人手机号格式错误", types = VerificationType.phone)
    ClearEditText mEtPhone3ContactsInfo;
    @BindView(R.id.iv_mailList3_contacts_info)
    ImageView mIvMailList3ContactsInfo;
    @BindView(R.id.ll_contacts3_contacts_info)
    LinearLayout mLlContacts3ContactsInfo;
    @BindView(R.id.tv_relation4_contacts_info)
    @Order(9)
    @Verification(message = "请选择第四联系人关系", types = VerificationType.text)
    TextView mTvRelation4ContactsInfo;
    @BindView(R.id.ll_relation4_contacts_info)
    LinearLayout mLlRelation4ContactsInfo;
    @BindView(R.id.et_name4_contacts_info)
    @Order(10)
    @Verification(message = "请输入第四联系人姓名", types = VerificationType.text)
    ClearEditText mEtName4ContactsInfo;
    @BindView(R.id.et_phone4_contacts_info)
    @Order(11)
    @Verification(message = "请输入第四联系人手机号", message2 = "第四联系人手机号格式错误", types = VerificationType.phone)
    ClearEditText mEtPhone4ContactsInfo;
    @BindView(R.id.iv_mailList4_contacts_info)
    ImageView mIvMailList4ContactsInfo;
    @BindView(R.id.ll_contacts4_contacts_info)
    LinearLayout mLlContacts4ContactsInfo;
    @BindView(R.id.btn_contacts)
    Button mBtnContacts;
    @BindView(R.id.iv_contacts_line)
    ImageView mIvContactsLine;

    /**
     * Element i of each slot array holds the view for contact i+1, so the 1-based contact number n
     * used here and in the presenter maps to element n-1.
     */
    private TextView[] mRelations;
    private EditText[] mNames;
    private EditText[] mPhones;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contacts_info;
    }

    @Override
    protected ContactsInfoPresenter initPresent() {
        return new ContactsInfoPresenter();
    }

    @Override
    protected void initEventAndData() {
        // The arrays copy the field references when this runs, so the views must already be bound
        // by then.
        mRelations = new TextView[]{mTvRelation1ContactsInfo, mTvRelation2ContactsInfo, mTvRelation3ContactsInfo, mTvRelation4ContactsInfo};
        mNames = new EditText[]{mEtName1ContactsInfo, mEtName2ContactsInfo, mEtName3ContactsInfo, mEtName4ContactsInfo};
        mPhones = new EditText[]{mEtPhone1ContactsInfo, mEtPhone2ContactsInfo, mEtPhone3ContactsInfo, mEtPhone4ContactsInfo};
        // Only these nine views are routed to processClick; the name and phone fields are not.
        EventHelper.click(this, mLlRelation1ContactsInfo, mLlRelation2ContactsInfo, mLlRelation3ContactsInfo, mLlRelation4ContactsInfo,
                mIvMailList1ContactsInfo, mIvMailList2ContactsInfo, mIvMailList3ContactsInfo, mIvMailList4ContactsInfo, mBtnContacts);
        // The load runs last so that setData finds the arrays ready.
        mPresenter.getContactsInfo();
    }

    @Override
    protected void processClick(View v) {
        // Relation rows and book icons pass their 1-based slot number on, to the presenter and to
        // pickContact respectively.
        switch (v.getId()) {
            case R.id.ll_relation1_contacts_info:
                mPresenter.getCodeValue(1);
                break;
            case R.id.ll_relation2_contacts_info:
                mPresenter.getCodeValue(2);
                break;
            case R.id.ll_relation3_contacts_info:
                mPresenter.getCodeValue(3);
                break;
            case R.id.ll_relation4_contacts_info:
                mPresenter.getCodeValue(4);
                break;
            case R.id.iv_mailList1_contacts_info:
                pickContact(1);
                break;
            case R.id.iv_mailList2_contacts_info:
                pickContact(2);
                break;
            case R.id.iv_mailList3_contacts_info:
                pickContact(3);
                break;
            case R.id.iv_mailList4_contacts_info:
                pickContact(4);
                break;
            case R.id.btn_contacts:
                // Saving is not called here: it happens in onValidationSucceeded once every
                // annotated field passes.
                validator.validate();
                break;
        }
    }

    /**
     * 从通讯录选取第 index 个联系人，请求码即 index
     */
    private void pickContact(int index) {
        // Picking from Phone.CONTENT_URI returns a URI for one phone-number row, which
        // onActivityResult then queries. Reusing the slot number as the request code means no
        // separate mapping is needed.
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), index);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Drops cancelled picks, empty results and any request code outside 1-4, so requestCode -
        // 1 below is always a valid array index.
        if (resultCode != RESULT_OK || data == null || data.getData() == null || requestCode < 1 || requestCode > 4) {
            return;
        }
        // The projection order fixes the columns: 0 is the display name and 1 is the number.
        Cursor cursor = getContentResolver().query(data.getData(), new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        // query can return null; in that case nothing is filled.
        if (cursor == null) {
            return;
        }
        try {
            // An empty cursor leaves the slot unchanged; the finally block closes the cursor
            // either way.
            if (cursor.moveToFirst()) {
                mNames[requestCode - 1].setText(cursor.getString(0));
                // Keeps only digits, so a picked "138-1234 5678" becomes "13812345678"; a leading
                // + is dropped as well.
                mPhones[requestCode - 1].setText(cursor.getString(1).replaceAll("[^0-9]", ""));
            }
        } finally {
            cursor.close();
        }
    }

    @Override
    public void setData(ArrayList<ContactsInfoBean> beans) {
        // Beans may arrive in any order and any count. contract_index, not list position, picks
        // the slot: "3" fills element 2. Indexes outside 1-4 are skipped, and the value must parse
        // as an integer.
        for (ContactsInfoBean bean : beans) {
            int index = Integer.parseInt(bean.contract_index) - 1;
            if (index < 0 || index > 3) {
                continue;
            }
            mRelations[index].setText(CommonUtil.getText(bean.contact_rel));
            mNames[index].setText(bean.contact_name);
            mPhones[index].setText(bean.contact_mobile);
        }
    }

    @Override
    public ContactsInfoBean getData(int index, ContactsInfoBean bean) {
        // Copies the current text into the caller's bean and returns that same bean. Names are
        // trimmed and every space is removed from phones, so "138 1234 5678" becomes
        // "13812345678". index is 1-based, from 1 to 4.
        bean.contact_name = mNames[index - 1].getText().toString().trim();
        bean.contact_mobile = mPhones[index - 1].getText().toString().replace(" ", "");
        return bean;
    }

    @Override
    public void onValidationSucceeded() {
        // Reached only after validator.validate(), started by the submit button, succeeds.
        mPresenter.saveContactsInfo();
    }
}
