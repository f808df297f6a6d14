/*
 * Authorization screen where a user enters an SMS code before contract registration. On start it
 * requests a code and shows the stored phone number with its middle digits masked. The send link
 * requests another code, and the presenter calls timing to run a 60-second resend countdown.
 * Tapping authorize runs the validator, which requires the code field to be filled. When
 * validation passes, the presenter's check is started and the button is disabled. The presenter
 * re-enables the button after a rejection, a failure or a successful registration.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.authorizedsignature;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mobsandgeeks.saripaar.annotation.Order;
import com.cylero.zhyq.app.usercenter.R;
import com.cylero.zhyq.lib.base.saripaar.Verification;
import com.cylero.zhyq.lib.base.saripaar.VerificationType;
import com.cylero.zhyq.lib.base.ui.base.BaseActivity;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.cylero.zhyq.lib.base.util.EventHelper;
import com.cylero.zhyq.lib.base.view.editTextView.ClearEditText;

public class AuthorizedSignatureActivity extends BaseActivity<AuthorizedSignaturePresenter> implements AuthorizedSignatureContract.View {

    /**
     * Seconds left in the countdown. A value of 60 means no countdown is running, and it is reset
     * to 60 when a countdown ends.
     */
    public         int     time = 60;
    @Order(1)
    @BindView(R.id.forgetpassword_verificationcode)
    @Verification(message = "请填写验证码", types = VerificationType.text)
    ClearEditText  mForgetpasswordVerificationcode;
    @BindView(R.id.forgetpassword_verificationcode_box)
    LinearLayout   mForgetpasswordVerificationcodeBox;
    @BindView(R.id.identify_send)
    TextView       mIdentifySend;
    @BindView(R.id.btn_shouquan)
    Button         mBtnShouquan;
    @BindView(R.id.tv_authorized_message)
    TextView       mTvAuthorizedMessage;
    private Handler handler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authorized_signature;
    }

    @Override
    protected AuthorizedSignaturePresenter initPresent() {
        return new AuthorizedSignaturePresenter();
    }

    @Override
    protected void initEventAndData() {
        mPresenter.getPhoneCode();
        EventHelper.click(this, mBtnShouquan, mIdentifySend);
        String phone = (String) CommonUtil.get4SP("phone", "");
        if (!TextUtils.isEmpty(phone)) {
            // Shows characters 0–2 and 7–10 of the stored number, so 13812345678 is displayed as
            // 138****5678.
            mTvAuthorizedMessage.setText("校验码已发送至：" + phone.substring(0, 3) + "****" + phone.substring(7, 11));
        }
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_shouquan:
                validator.validate();
                break;
            case R.id.identify_send:
                mPresenter.getPhoneCode();
                break;
        }
    }

    public void timing() {
        // Starts a countdown only when none is running. A second call mid-countdown sees time
        // below 60 and does nothing, and the send link stays disabled until the countdown ends.
        if (time == 60) {
            mIdentifySend.setEnabled(false);
            handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    time--;
                    if (time > 0) {
                        if (time > 9) {
                            // The 3 here and the 2 below match the length of the counter plus "s":
                            // "15s" has three characters and "9s" has two.
                            CommonUtil.setTextView(time + "s后重发", "#0690f0", 0, 3, mIdentifySend);
                        } else {
                            CommonUtil.setTextView(time + "s后重发", "#0690f0", 0, 2, mIdentifySend);
                        }
                        // Reposts itself every second. The first post has no delay, so the label
                        // shows 59 straight away.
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
            // Drops the pending tick so the runnable stops touching views after the activity is
            // destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onValidationSucceeded() {
        // The check request is sent first and the button is disabled next. The presenter's
        // callbacks turn it back on.
        mPresenter.CheckAuthorization();
        mBtnShouquan.setEnabled(false);
    }
}
