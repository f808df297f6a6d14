/*
 * Screen for changing the password, with fields for the old password, the new one and its
 * confirmation. Tapping the update button runs the annotated field checks in Order 1 to 3. Once
 * they pass, onValidationSucceeded adds the one check the annotations cannot express: the new
 * password and its confirmation must match. Only then does it hand off to UpdatePasswordPresenter.
 * getLayoutId and initPresent supply BaseActivity with the layout and presenter. The views
 * themselves are injected by the ButterKnife binding before initEventAndData runs.
 */
package com.cylero.zhyq.app.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.mobsandgeeks.saripaar.annotation.Order;
import com.cylero.zhyq.app.login.ui.updatapassword.UpdatePasswordContract;
import com.cylero.zhyq.app.login.ui.updatapassword.UpdatePasswordPresenter;
import com.cylero.zhyq.lib.base.saripaar.Verification;
import com.cylero.zhyq.lib.base.saripaar.VerificationType;
import com.cylero.zhyq.lib.base.ui.base.BaseActivity;
import com.cylero.zhyq.lib.base.util.ToastUtil;
import com.cylero.zhyq.lib.base.view.editTextView.ClearEditText;

public class UpdatePasswordActivity extends BaseActivity<UpdatePasswordPresenter> implements UpdatePasswordContract.View {
    /**
     * Order decides the sequence in which the validator checks these fields. Each of the three
     * fields must be filled and be 6 to 16 characters long, and message and message2 supply the
     * texts for those two failures.
     */
    @Order(1)
    @Verification(message = "请填写旧密码", message2 = "密码必须为6-16位", types = VerificationType.password)
    @BindView(R.id.et_old_pwd)
    ClearEditText mEtOldPwd;
    @Order(2)
    @Verification(message = "请填写新密码", message2 = "密码必须为6-16位", types = VerificationType.password)
    @BindView(R.id.et_new_pwd)
    ClearEditText mEtNewPwd;
    @Order(3)
    @Verification(message = "请填写确认新密码", message2 = "密码必须为6-16位", types = VerificationType.password)
    @BindView(R.id.et_re_new_pwd)
    ClearEditText mEtReNewPwd;
    @BindView(R.id.btn_update_password)
    Button mBtnUpdatePassword;
    @BindView(R.id.activity_modify_password)
    LinearLayout mActivityModifyPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_password;
    }

    @Override
    protected UpdatePasswordPresenter initPresent() {
        return new UpdatePasswordPresenter();
    }

    @Override
    protected void initEventAndData() {
        mBtnUpdatePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts validation of every annotated field instead of submitting directly, so
                // the presenter is never reached with empty or badly sized passwords.
                validator.validate();
            }
        });
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onValidationSucceeded() {
        // TextUtils.equals compares the two strings exactly. For example, "abc123" and "abc124"
        // only show the toast and send no request, while identical entries proceed.
        if (!TextUtils.equals(mEtReNewPwd.getText().toString(), mEtNewPwd.getText().toString())) {
            ToastUtil.showToast("新密码与确认新密码不一致");
        } else {
            mPresenter.updatePassword();
        }
    }

}
