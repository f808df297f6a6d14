/*
 * Shows and edits the company record of a loan application. Lazy loading asks the presenter to
 * fetch the record, and setData fills the fields with it. The auth button runs the annotated field
 * checks; when they succeed, a save reads the fields back through getData. The industry row asks
 * the presenter for code values and then opens ItemTextActivity with request code 11, whose result
 * writes the chosen key and name into the presenter's bean. Tapping the region text opens the
 * presenter's province picker. The Order values on the fields set the sequence in which they are
 * checked.
 */
package com.cylero.zhyq.app.saveloaninfo.ui.unitinfo;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mobsandgeeks.saripaar.annotation.Order;
import com.cylero.zhyq.app.saveloaninfo.R;
import com.cylero.zhyq.app.saveloaninfo.bean.UnitInfoBean;
import com.cylero.zhyq.app.saveloaninfo.itemtext.ItemTextActivity;
import com.cylero.zhyq.app.saveloaninfo.itemtext.ItemTextBean;
import com.cylero.zhyq.lib.base.saripaar.Verification;
import com.cylero.zhyq.lib.base.saripaar.VerificationType;
import com.cylero.zhyq.lib.base.ui.base.BaseFragment;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.cylero.zhyq.lib.base.util.EventHelper;
import com.cylero.zhyq.lib.base.view.editTextView.ClearEditText;

import java.util.ArrayList;

/***
 * 单位信息 <br/>
 */

public class UnitInfoFragment extends BaseFragment<UnitInfoPresenter> implements UnitInfoContract.View {

    /**
     * Order values run from 0 to 8 across the checked fields, and each Verification carries the
     * message for its own failing check.
     */
    @BindView(R.id.ce_unit_name)
    @Order(0)
    @Verification(message = "请输入单位名称", types = {VerificationType.text})
    ClearEditText mCeUnitName;
    /**
     * Checked with the phoneMobile type; this is the only field here that also carries a second
     * message.
     */
    @BindView(R.id.ce_unit_tel)
    @Order(1)
    @Verification(message = "请输入单位电话", message2 = "单位 电话格式错误", types = {VerificationType.phoneMobile})
    EditText mCeUnitTel;

    @BindView(R.id.et_industry_work_info)
    @Order(2)
    @Verification(message = "请选择所属行业", types = VerificationType.text)
    TextView mEtIndustryWorkInfo;
    /**
     * This row container, not the text inside it, is registered for clicks and opens the industry
     * list.
     */
    @BindView(R.id.ll_industry_work_info)
    LinearLayout mLlIndustryWorkInfo;
    @BindView(R.id.tv_reg_city)
    @Order(3)
    @Verification(message = "请选择省市", types = VerificationType.text)
    TextView mTvRegCity;
    @BindView(R.id.ll_reg_city)
    LinearLayout mLlRegCity;
    @BindView(R.id.ce_address)
    @Order(4)
    @Verification(message = "请输入详细地址", types = VerificationType.text)
    ClearEditText mCeAddress;
    @BindView(R.id.tv_job)
    @Order(5)
    @Verification(message = "请输入职位级别", types = VerificationType.text)
    ClearEditText mTvJob;
    @BindView(R.id.tv_time)
    @Order(6)
    @Verification(message = "请输入在职时长", types = VerificationType.text)
    ClearEditText mTvTime;
    @BindView(R.id.ll_job)
    LinearLayout mLlJob;

    @BindView(R.id.ce_month_income)
    @Order(7)
    @Verification(message = "请输入月收入", types = VerificationType.text)
    ClearEditText mCeMonthIncome;
    @BindView(R.id.ce_other_income)
    @Order(8)
    @Verification(message = "请输入其他收入", types = VerificationType.text)
    ClearEditText mCeOtherIncome;
    @BindView(R.id.btn_auth)
    Button mBtnAuth;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_unit_info;
    }

    @Override
    protected UnitInfoPresenter initPresent() {
        return new UnitInfoPresenter();
    }

    @Override
    protected void initEventAndData() {
        // Only these three views are registered, so processClick only ever receives their ids. For
        // the region, the text view is registered rather than its row container.
        EventHelper.click(this, new android.view.View[]{mBtnAuth, mLlIndustryWorkInfo, mTvRegCity});
    }

    @Override
    protected void lazyLoadData() {
        mPresenter.getCompanyInfo();
    }

    @Override
    protected void processClick(android.view.View v) {
        switch (v.getId()) {
            case R.id.btn_auth:
                // Only starts the checks; a save happens later, through onValidationSucceeded,
                // once every annotated field passes.
                validator.validate();
                break;

            case R.id.ll_industry_work_info:
                mPresenter.getCodeValue();
                break;

            case R.id.tv_reg_city:
                // Type 0 is the only case the picker callback handles, and it writes the company
                // province, city and area.
                mPresenter.showAddress(0);
                break;

        }
    }

    @Override
    public void setData(UnitInfoBean bean) {

        mCeUnitName.setText(bean.comp_name);
        mCeUnitTel.setText(bean.comp_mobile);
        // Joins the three parts with single spaces, so parts A, B and C show as "A B C".
        String region = (
                CommonUtil.getText(bean.comp_prov) + " " +
                        CommonUtil.getText(bean.comp_city) + " " +
                        CommonUtil.getText(bean.comp_area));
        mTvRegCity.setText(region);
        mCeAddress.setText(bean.comp_town);
        mTvJob.setText(bean.comp_job);
        mCeMonthIncome.setText(bean.month_salary);
        mCeOtherIncome.setText(bean.other_salary);
        mTvTime.setText(bean.worktimespan);

        // The presenter's result handling stores industry as "key,name".
        mEtIndustryWorkInfo.setText(CommonUtil.getText(bean.industry));
    }

    @Override
    public void startActivityTextActivity(ArrayList<ItemTextBean> beanList) {
        // The list goes out under the extra "hangye", and the key extra carries that same name.
        // Request code 11 must match the case handled in onActivityResult. The picker is started
        // from the host activity, so its result arrives there first.
        Intent intent = new Intent(mActivity, ItemTextActivity.class);
        intent.putExtra("hangye", beanList);
        intent.putExtra("key", "hangye");
        intent.putExtra("title", "行业");

        mActivity.startActivityForResult(intent, 11);
    }

    @Override
    public UnitInfoBean getData(UnitInfoBean bean) {
        // Writes into the given bean in place and returns it. Region and industry are not read
        // here, because the picker callbacks have already set them on the same bean.
        bean.comp_name = mCeUnitName.getText().toString().trim();
        // Removes every space instead of trimming, so "138 0000 0000" becomes "13800000000".
        bean.comp_mobile = mCeUnitTel.getText().toString().replace(" ", "");
        bean.comp_town = mCeAddress.getText().toString().trim();
        bean.comp_job = mTvJob.getText().toString().trim();
        bean.month_salary = mCeMonthIncome.getText().toString().trim();
        bean.other_salary = mCeOtherIncome.getText().toString().trim();
        bean.worktimespan = mTvTime.getText().toString().trim();

        return bean;

    }

    @Override
    public void onValidationSucceeded() {
        mPresenter.saveCompanyInfo();
    }

    /**
     * Shows the picked name and stores "key,name" on the presenter's bean; key 05 with name X
     * gives "05,X".
     */
    public void setHangYeData(Intent data) {
        mEtIndustryWorkInfo.setText(data.getStringExtra("name"));
        mPresenter.getUnitInfoBean().industry = data.getStringExtra("key") + "," + data.getStringExtra("name");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with no data leaves the industry field and the bean unchanged.
        if (data != null) {
            switch (requestCode) {
                case 11: {
                    mEtIndustryWorkInfo.setText(data.getStringExtra("name"));
                    mPresenter.getUnitInfoBean().industry = data.getStringExtra("key") + "," + data.getStringExtra("name");
                    break;
                }

            }
        }
    }
}
