/*
 * Registration screen: phone, SMS code and password are validated in that order, then the protocol
 * checkbox must be ticked before RegisterPresenter.register runs. A separate send-code tap asks
 * the presenter for a code. The presenter calls back checkSingleParam to vet only the phone, and
 * timing to start a 60-second resend countdown on mIdentifySend. The countdown runs on a Handler
 * owned by this activity and is cancelled in onDestroy.
 */
package com.cylero.zhyq.app.login.ui.register;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

import net.wequick.small.Small;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {

    @Order(1)
    @Verification(types = VerificationType.phone, message = "请填写手机号", message2 = "手机号格式错误")
    @BindView(R.id.et_register_phone)
    TelEditText mEtRegisterPhone;
    @Order(2)
    @Verification(types = VerificationType.text, message = "请填写验证码")
    @BindView(R.id.et_register_verificationcode)
    ClearEditText mEtRegisterVerificationcode;
    @BindView(R.id.identify_send)
    TextView mIdentifySend;
    @BindView(R.id.register_verificationcode_box)
    LinearLayout mRegisterVerificationcodeBox;
    @Order(3)
    @Verification(types = VerificationType.password, message = "请填写密码", message2 = "密码必须为6-16位")
    @BindView(R.id.et_register_password)
    ClearEditText mEtRegisterPassword;
    /**
     * The invite code field has no validation annotation, so register may send it empty.
     */
    @BindView(R.id.et_register_code)
    ClearEditText mEtRegisterCode;
    @BindView(R.id.cb_register_protocol)
    CheckBox mCbRegisterProtocol;
    @BindView(R.id.tv_register_treaty)
    TextView mTvRegisterTreaty;
    @BindView(R.id.btn_register)
    Button mBtnRegister;
    /**
     * Countdown seconds. 60 means idle: timing checks for it before starting, and the runnable
     * restores it when the countdown ends.
     */
    public int time = 60;
    private Handler handler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected RegisterPresenter initPresent() {
        return new RegisterPresenter();
    }

    @Override
    protected void initEventAndData() {
        EventHelper.click(this, mIdentifySend, mBtnRegister, mTvRegisterTreaty);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.identify_send:
                mPresenter.getPhoneCode();
                break;
            case R.id.tv_register_treaty:
                // Tapping the treaty link also ticks the protocol box before leaving for the
                // agreement page.
                mCbRegisterProtocol.setChecked(true);
                Small.openUri("saveloaninfo/auth?audit_type=4", this);
                break;
            case R.id.btn_register:
                validator.validate();
                break;
        }
    }

    @Override
    public boolean checkSingleParam() {
        boolean possible = false;
        // The phone is trimmed and every space removed before both checks. An empty value gets the
        // empty message; otherwise a bad format gets the format message. Only a value that passes
        // both returns true.
        if (!CommonUtil.judgeNull(mEtRegisterPhone.getText().toString().trim().replace(" ", ""))) {
            ToastUtil.showToast("手机号不能为空");
        } else if (!CommonUtil.checkPhone(mEtRegisterPhone.getText().toString().trim().replace(" ", ""))) {
            ToastUtil.showToast("手机号格式错误");
        } else {
            possible = true;
        }
        return possible;
    }

    @Override
    //如果验证成功，则执行这里
    public void onValidationSucceeded() {
        // The box is checked after field validation, so field errors always show before the
        // protocol toast.
        if (!mCbRegisterProtocol.isChecked()) {
            ToastUtil.showToast("必须同意用户注册协议");
        } else {
            //重点:把控制权交给MVP
            mPresenter.register();
        }

    }


    @Override
    public void timing() {
        // Starting only at 60 stops a second call during the countdown from posting another
        // runnable that would tick alongside the first.
        if (time == 60) {
            mIdentifySend.setEnabled(false);
            handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Trace: the first run at 0 ms drops time to 59 and shows (59). Each later run
                    // follows 1000 ms apart, so time reaches 0 on the 60th run, about 59 s in.
                    // Then the view is re-enabled and time is reset to 60.
                    time--;
                    if (time > 0) {
                        mIdentifySend.setText("重新发送(" + time + ")");
                        handler.postDelayed(this, 1000);
                    } else {
                        mIdentifySend.setText("重新获取");
                        mIdentifySend.setEnabled(true);
                        time = 60;
                    }
                }
            };
            handler.postDelayed(runnable, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops every pending callback, so the countdown stops touching views after destroy.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
