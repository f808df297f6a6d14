/*
 * Screen where the user enters a login name and a verification code before the credit request is
 * sent. initEventAndData fills the name from the "creditName" extra and wires the next button. A
 * click runs the validator. On success the validator calls the presenter's creditInfo, which reads
 * the launch intent back through activityGetIntent. On failure it toasts the first error.
 */
package com.cylero.zhyq.app.saveloaninfo.ui.creditReport;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.cylero.zhyq.app.saveloaninfo.R;
import com.cylero.zhyq.lib.base.saripaar.Verification;
import com.cylero.zhyq.lib.base.saripaar.VerificationType;
import com.cylero.zhyq.lib.base.ui.base.BaseActivity;
import com.cylero.zhyq.lib.base.util.EventHelper;
import com.cylero.zhyq.lib.base.util.ToastUtil;

import java.util.List;

public class CreditReportActivity extends BaseActivity<CreditReportPresenter> implements CreditReportContract.View {


    @Order(1)
    @Verification(message = "请输入登录名", types = VerificationType.text)
    @BindView(R.id.et_credit_report_name)
    EditText mEtCreditReportName;
    @Order(2)
    @Verification(message = "请输入验证码", types = VerificationType.text)
    @BindView(R.id.et_credit_report_code)
    EditText mEtCreditReportCode;
    @BindView(R.id.btn_credit_next)
    Button mBtnCreditNext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credit_report;
    }

    @Override
    protected CreditReportPresenter initPresent() {
        return new CreditReportPresenter();
    }

    @Override
    protected void initEventAndData() {

        EventHelper.click(this, mBtnCreditNext);

        // A missing extra gives null, which setText shows as an empty field.
        final String name = getIntent().getStringExtra("creditName");
        mEtCreditReportName.setText(name);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_credit_next:
                // Nothing is sent here; the outcome arrives in onValidationSucceeded or
                // onValidationFailed.
                validator.validate();
                break;
        }
    }

    @Override
    public Intent activityGetIntent() {
        // Lets the presenter read the extras this screen was started with, such as isflag and
        // password.
        return getIntent();
    }

    @Override
    public void onValidationSucceeded() {
        mPresenter.creditInfo();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Only the first error is shown, even when both fields fail.
        ToastUtil.showToast(errors.get(0).getCollatedErrorMessage(this), com.cylero.zhyq.lib.base.R.drawable.icon_point);
    }


}
