/*
 * Screen for resetting a password using a phone number, an SMS code and a new password. Clicks go
 * to processClick. The send button asks the presenter for a code, and the presenter first calls
 * back checkSingleParam and then timing on this screen. The submit button runs the form validator,
 * which applies the @Order and @Verification rules on the input fields; on success
 * onValidationSucceeded asks the presenter to reset the password. timing runs a Handler-driven
 * countdown that disables the send button for about 60 seconds, and onDestroy cancels it.
 */
package com.cylero.zhyq.app.login.ui.forgetpassword;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mobsandgeeks.saripaar.annotation.Order;
import com.cylero.zhyq.app.login.R;
import com.cylero.zhyq.lib.base.saripaar.Verification;
import com.cylero.zhyq.lib.base.saripaar.VerificationType;
import com.cylero.zhyq.lib.base.ui.base.BaseActivity;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.cylero.zhyq.lib.base.util.EventHelper;
import com.cylero.zhyq.lib.base.util.ToastUtil;
import com.cylero.zhyq.lib.base.view.editTextView.ClearEditText;
import com.cylero.zhyq.lib.base.view.editTextView.TelEditText;

public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordPresenter> implements ForgetPasswordContract.View {
    @BindView(R.id.btn_forget_password)
    Button mBtnForgetPassword;
    @Order(3)
    @Verification(message = "请填写密码", message2 = "密码必须为6-16位", types = {VerificationType.password})
    @BindView(R.id.forgetpassword_password)
    ClearEditText mForgetpasswordPassword;
    /**
     * Send-code button. Its id comes from the base library's R, so processClick matches it by that
     * same id.
     */
    @BindView(com.cylero.zhyq.lib.base.R.id.identify_send)
    TextView mIdentifySend;
    @Order(1)
    @Verification(message = "请填写手机号", message2 = "手机号格式错误", types = {VerificationType.phone})
    @BindView(R.id.forgetpassword_phone)
    TelEditText mForgetpasswordPhone;
    @Order(2)
    @Verification(message = "请填写短信验证码", types = {VerificationType.text})
    @BindView(R.id.forgetpassword_verificationcode)
    ClearEditText mForgetpasswordVerificationcode;
    @BindView(R.id.forgetpassword_verificationcode_box)
    LinearLayout mForgetpasswordVerificationcodeBox;

    /**
     * Created when a countdown starts and kept so onDestroy can remove its pending callbacks.
     */
    private Handler handler;
    /**
     * Seconds left in the countdown. A value of 60 means no countdown is running, and timing
     * checks this to avoid starting a second one.
     */
    public int time = 60;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_foget_password;
    }

    @Override
    protected ForgetPasswordPresenter initPresent() {
        return new ForgetPasswordPresenter();
    }

    @Override
    protected void initEventAndData() {
        // Routes clicks on these two views to processClick.
        EventHelper.click(this, mIdentifySend, mBtnForgetPassword);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_forget_password:
                validator.validate();
                break;
            case com.cylero.zhyq.lib.base.R.id.identify_send:
                mPresenter.getPhoneCode();
                break;
        }

    }

    @Override
    public void onValidationSucceeded() {
        mPresenter.forgetPassword() ;
    }

    @Override
    public boolean checkSingleParam() {
        // Spaces are stripped before both checks; for example, "138 0000 0000" is checked as
        // "13800000000".
        if (!CommonUtil.judgeNull(mForgetpasswordPhone.getText().toString().trim().replace(" ", ""))) {
            ToastUtil.showToast("手机号不能为空");
            return false;
        } else if (!CommonUtil.checkPhone(mForgetpasswordPhone.getText().toString().trim().replace(" ", ""))) {
            ToastUtil.showToast("手机号格式错误");
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void timing() {
        mIdentifySend.setEnabled(false) ;
        // A countdown starts only when time is at its reset value. Taps while one is already
        // running just disable the button again.
        if(time == 60) {
            handler = new Handler();
            // Counts down once per second, then re-enables the send button
            Runnable task = new Runnable() {
                public void run() {
                    // The first run, posted with no delay, takes 60 to 59 and shows it. Each later
                    // run, one second apart, counts down by one. The 60th run reaches 0, restores
                    // the label, re-enables the button and resets time to 60 for the next tap.
                    time--;
                    if(time > 0) {
                        mIdentifySend.setText("重新发送("+time+")");
                        handler.postDelayed(this, 1000);
                    } else {
                        mIdentifySend.setText("重新获取");
                        time = 60;
                        mIdentifySend.setEnabled(true) ;
                    }
                }
            };
            // Zero delay, so the first countdown label appears immediately.
            handler.postDelayed(task, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending countdown runnable so it cannot touch views after the screen is
        // destroyed. handler is still null if no countdown was ever started.
        if(handler != null)
            handler.removeCallbacksAndMessages(null);
    }
}
