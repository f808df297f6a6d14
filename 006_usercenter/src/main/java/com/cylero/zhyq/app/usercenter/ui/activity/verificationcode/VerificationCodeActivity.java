/*
 * Lets the user confirm a card binding with an SMS code. The card number, amount and any existing
 * request number arrive as intent extras, and the stored phone number is shown masked. A 60-second
 * resend countdown starts at once. The send button asks the presenter for a new request when no
 * request number is held and for a resend otherwise, and entering six characters submits the code.
 * The countdown runs on a Handler that is cleared in onDestroy.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.verificationcode;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cylero.zhyq.app.usercenter.R;
import com.cylero.zhyq.app.usercenter.view.IdentifyingCodeView;
import com.cylero.zhyq.lib.base.ui.base.BaseActivity;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.cylero.zhyq.lib.base.util.EventHelper;

public class VerificationCodeActivity extends BaseActivity<VerificationCodePresenter> implements VerificationCodeContract.View {

    @BindView(R.id.tv_verification_phone)
    TextView mTvVerificationPhone;
    @BindView(R.id.tv_verification_send)
    TextView mTvVerificationSend;
    @BindView(R.id.icv)
    IdentifyingCodeView mIcv;
    /**
     * Countdown seconds; the value 60 means no countdown is running, which is the condition
     * timing() checks before it starts one.
     */
    private int time = 60;
    private String mCardNo;
    private String mAmount;
    /**
     * Kept so onDestroy can remove its pending runnables.
     */
    private Handler handler;//定时器handler
    @Override
    protected int getLayoutId() {
        return R.layout.activity_verification_code;
    }

    @Override
    protected VerificationCodePresenter initPresent() {
        return new VerificationCodePresenter();
    }

    @Override
    protected void initEventAndData() {
        mCardNo = getIntent().getExtras().getString("cardNo", "");
        mAmount = getIntent().getExtras().getString("amount", "");
        // Written straight into the presenter, which reads it to choose between a new request and
        // a resend, and sends it with confirm and resend.
        mPresenter.requestno = getIntent().getExtras().getString("requestno", "");
        String phone = (String) CommonUtil.get4SP("phone", "");
        // Keeps the first three and last four characters; for "13812345678" this shows
        // "138****5678".
        mTvVerificationPhone.setText(phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4, phone.length()));
        EventHelper.click(this, mTvVerificationSend);
        // Starts the countdown on entry, so the send button stays disabled for the first 60
        // seconds.
        timing();
        mIcv.setInputCompleteListener(new IdentifyingCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                Log.i("icv_input", "length " + mIcv.getTextContent().length());
                // Submits only when exactly six characters are entered; any other length is only
                // logged.
                if (mIcv.getTextContent().length() == 6) {
                    mPresenter.BindPayConfirm(mIcv.getTextContent());
                }
            }

            @Override
            public void deleteContent() {
                Log.i("icv_delete", "length " + mIcv.getTextContent().length());
            }
        });
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.tv_verification_send:
                //发送验证码
                if (TextUtils.isEmpty(mPresenter.requestno)) {
                    //如果流水号为空，表要发送验证码
                    mPresenter.BindPayRequest(mCardNo, mAmount);
                } else {
                    // A request number is already held, so the presenter resends for that request
                    // instead of starting a new one.
                    mPresenter.BindPayResendSMS();
                }
                break;
        }
    }

    @Override
    public Intent activityGetIntent() {
        return getIntent();
    }

    @Override
    public void timing() {
        // While a countdown runs, time is below 60, so further calls, such as those from the
        // presenter, do not start a second runnable.
        if (time == 60) {
            mTvVerificationSend.setEnabled(false);
            //60秒可获取一次验证码
            handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Decrements first, so the first tick, posted with no delay, shows 59.
                    time--;
                    if (time > 0) {
                        // Two-digit counts pass the range 0 to 3 and one-digit counts 0 to 2,
                        // which is the length of the number plus the "s"; for example "59s" covers
                        // three characters and "9s" covers two.
                        if (time > 9) {
                            CommonUtil.setTextView(time + "s后重新发送", "#0690f0", 0, 3, mTvVerificationSend);
                        } else {
                            CommonUtil.setTextView(time + "s后重新发送", "#0690f0", 0, 2, mTvVerificationSend);
                        }
                        // Reposts itself every second until time reaches 0.
                        handler.postDelayed(this, 1000);
                    } else {
                        mTvVerificationSend.setText("获取验证码");
                        mTvVerificationSend.setEnabled(true);
                        // Resets to 60 so the next timing() call passes its guard.
                        time = 60;
                    }
                }
            };
            handler.postDelayed(runnable, 0);
        }
    }

    /**
     * 页面销毁时移除定时器handler
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // A null token removes all callbacks and messages, so the countdown stops and no
            // longer touches the views after the activity is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
