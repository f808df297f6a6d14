/*
 * Basic-information form page of the loan application. The presenter loads the data lazily and
 * fills the form through setData. The three pick rows and the known-document row open pickers in
 * the presenter; these write the chosen label to the screen and the code to the presenter's bean.
 * The submit button runs the annotation validator. Only on success does onValidationSucceeded ask
 * the presenter to save, and the presenter reads the typed fields through getData. onResume
 * refreshes the address and contacts status from shared preferences.
 */
package com.cylero.zhyq.app.saveloaninfo.ui.baseinfo;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mobsandgeeks.saripaar.annotation.Order;
import com.cylero.zhyq.app.saveloaninfo.R;
import com.cylero.zhyq.app.saveloaninfo.bean.BaseInfoBean;
import com.cylero.zhyq.app.saveloaninfo.ui.addressinfo.AddressInfoActivity;
import com.cylero.zhyq.app.saveloaninfo.ui.contactsInfo.ContactsInfoActivity;
import com.cylero.zhyq.lib.base.saripaar.Verification;
import com.cylero.zhyq.lib.base.saripaar.VerificationType;
import com.cylero.zhyq.lib.base.ui.base.BaseFragment;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.cylero.zhyq.lib.base.util.EventHelper;
import com.cylero.zhyq.lib.base.view.editTextView.ClearEditText;

/***
 * 基本信息 <br/>
 */

public class BaseInfoFragment extends BaseFragment<BaseInfoPresenter> implements BaseInfoContract.View {

    @BindView(R.id.tv_nation)
    @Order(0)
    @Verification(message = "请选择民族", types = VerificationType.text)
    TextView mTvNation;
    @BindView(R.id.ll_nation)
    LinearLayout mLlNation;
    @BindView(R.id.tv_education)
    @Order(1)
    @Verification(message = "请选择学历", types = VerificationType.text)
    TextView mTvEducation;
    @BindView(R.id.ll_education)
    LinearLayout mLlEducation;
    @BindView(R.id.tv_marriage)
    @Order(2)
    @Verification(message = "请选择婚姻状况", types = VerificationType.text)
    TextView mTvMarriage;
    @BindView(R.id.ll_marriage)
    LinearLayout mLlMarriage;
    @BindView(R.id.ce_qq)
    @Order(3)
    @Verification(message = "请输入QQ号", types = VerificationType.text)
    ClearEditText mCeQq;
    @BindView(R.id.ce_wx)
    @Order(4)
    @Verification(message = "请输入微信号", types = VerificationType.text)
    ClearEditText mCeWx;
    @BindView(R.id.ce_home_tel)
    @Order(5)
    @Verification(message = "请输入家庭电话", message2 = "家庭电话格式错误", types = VerificationType.phoneMobile)
    ClearEditText mCeHomeTel;
    @BindView(R.id.et_email_basicInfo)
    @Order(6)
    @Verification(message = "请输入电子邮箱", types = VerificationType.text)
    ClearEditText mEtEmailBasicInfo;
    @BindView(R.id.tv_is_know)
    TextView mTvIsKnow;
    @BindView(R.id.ll_is_know)
    LinearLayout mLlIsKnow;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.tv_contacts)
    TextView mTvContacts;
    @BindView(R.id.ll_contacts)
    LinearLayout mLlContacts;
    @BindView(R.id.btn_auth)
    Button mBtnAuth;
    @BindView(R.id.ll_qq)
    LinearLayout mLlQq;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_info;
    }

    @Override
    protected BaseInfoPresenter initPresent() {
        return new BaseInfoPresenter();
    }

    @Override
    protected void initEventAndData() {
        EventHelper.click(this, mLlNation, mLlEducation, mLlMarriage, mLlIsKnow, mLlAddress, mLlContacts, mBtnAuth);
    }

    @Override
    protected void lazyLoadData() {
        mPresenter.getBaseInfo();
    }

    /**
     * 地址、联系人页面返回后刷新填写状态
     */
    @Override
    public void onResume() {
        super.onResume();
        // A status shows as filled only when an application key exists and its stored flag is
        // exactly "1". Without a key, both show as not filled, even if old flags remain.
        boolean applied = !TextUtils.isEmpty((String) CommonUtil.get4SP("apply_loan_key", ""));
        mTvAddress.setText(applied && TextUtils.equals((String) CommonUtil.get4SP("address_stats", ""), "1") ? "已填写" : "未填写");
        mTvContacts.setText(applied && TextUtils.equals((String) CommonUtil.get4SP("contacts_stats", ""), "1") ? "已填写" : "未填写");
    }

    @Override
    protected void processClick(android.view.View v) {
        switch (v.getId()) {
            case R.id.ll_nation:
                mPresenter.getCodeValue("nation");
                break;
            case R.id.ll_education:
                mPresenter.getCodeValue("education");
                break;
            case R.id.ll_marriage:
                mPresenter.getCodeValue("marStatus");
                break;
            case R.id.ll_is_know:
                mPresenter.showIsKnow();
                break;
            case R.id.ll_address:
                // Address and contacts are filled in separate activities; their state comes back
                // through onResume.
                startActivity(AddressInfoActivity.class);
                break;
            case R.id.ll_contacts:
                startActivity(ContactsInfoActivity.class);
                break;
            case R.id.btn_auth:
                // This call does not save; saving starts from onValidationSucceeded.
                validator.validate();
                break;
        }
    }

    @Override
    public void setData(BaseInfoBean bean) {
        // Pick fields hold stored codes (marriage and known-document are stored by the presenter
        // as value,name pairs) and are shown through CommonUtil.getText. Typed fields are shown as
        // stored.
        mTvNation.setText(CommonUtil.getText(bean.nation));
        mTvEducation.setText(CommonUtil.getText(bean.education));
        mTvMarriage.setText(CommonUtil.getText(bean.mar_status));
        mCeQq.setText(bean.qq);
        mCeWx.setText(bean.wechat);
        mCeHomeTel.setText(bean.home_mobile);
        mEtEmailBasicInfo.setText(bean.email);
        mTvIsKnow.setText(CommonUtil.getText(bean.is_known));
    }

    @Override
    public BaseInfoBean getData(BaseInfoBean bean) {
        // Only typed fields are copied, because the picked fields already sit in the presenter's
        // bean from the moment of picking. The home phone has every space removed, not just
        // trimmed; e.g. "010 1234 5678" becomes "01012345678".
        bean.qq = mCeQq.getText().toString().trim();
        bean.wechat = mCeWx.getText().toString().trim();
        bean.home_mobile = mCeHomeTel.getText().toString().replace(" ", "");
        bean.email = mEtEmailBasicInfo.getText().toString().trim();
        return bean;
    }

    @Override
    public void onValidationSucceeded() {
        // Reached only after every annotated field has passed.
        mPresenter.saveBaseInfo();
    }
}
