/*
 * Screen where the user enters a login name, a password and an image captcha. It asks the
 * presenter for a captcha on start and again on each tap of the captcha image. Tapping next runs
 * the validator over the three annotated fields; success hands off to the presenter's credit auth
 * call, and failure toasts only the first error. A result that comes back with request code 1 and
 * non-null data sets the presenter's isflag to "2" for later requests.
 */
package com.cylero.zhyq.app.saveloaninfo.ui.credit;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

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

/**
 * 信用认证页面
 */

public class CreditActivity extends BaseActivity<CreditPresenter> implements CreditContract.View {

    @Order(1)
    @Verification(message = "请输入登录名", types = VerificationType.text)
    @BindView(R.id.et_credit_login_name)
    EditText mEtCreditLoginName;
    @Order(2)
    @Verification(message = "请输入密码", types = VerificationType.text)
    @BindView(R.id.et_credit_login_password)
    EditText mEtCreditLoginPassword;
    @Order(3)
    @Verification(message = "请请输入验证码", types = VerificationType.text)
    @BindView(R.id.et_credit_code)
    EditText mEtCreditCode;
    @BindView(R.id.img_credit_code)
    ImageView mImgCreditCode;
    @BindView(R.id.btn_credit_next)
    Button mBtnCreditNext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credit;
    }

    @Override
    protected CreditPresenter initPresent() {
        return new CreditPresenter();
    }

    /**
     * Fetches a captcha as soon as the presenter exists, then routes clicks on the captcha image
     * and the next button to processClick.
     */
    @Override
    protected void initEventAndData() {
        mPresenter.getVerifyCode();

        //事件
        EventHelper.click(this, mImgCreditCode,mBtnCreditNext);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            //获取验证码
            case R.id.img_credit_code:
                mPresenter.getVerifyCode();
                break;
            case R.id.btn_credit_next:
                // The result arrives through onValidationSucceeded or onValidationFailed below.
                validator.validate();
                break;
        }
    }


    @Override
    public Intent activityGetIntent() {
        return null;
    }

    @Override
    public void onValidationSucceeded() {
        mPresenter.creditAuth();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Only the first error is shown. For example, with name and password both empty, only the
        // login name prompt appears.
        String collatedErrorMessage = errors.get(0).getCollatedErrorMessage(this);
        ToastUtil.showToast(collatedErrorMessage, com.cylero.zhyq.lib.base.R.drawable.icon_point);

    }

    /**
     * Request code 1 matches the startActivityForResult in the presenter's auth success path.
     * resultCode is not checked; only the presence of data counts.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //从结束页面返回
        if (data != null && requestCode == 1) {
            mPresenter.isflag = "2";
        }

    }
}
