/*
 * Login screen: phone and password are checked by the shared validator when the login button is
 * tapped, and only then does LoginPresenter send the request. Forget-password and register taps
 * open their own activities. A header tap, or the first back key press, opens the "main" URI
 * through Small instead of taking the normal path. The layout comes from activity_login, and
 * initPresent builds one presenter per activity.
 */
package com.cylero.zhyq.app.login.ui.login;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.mobsandgeeks.saripaar.annotation.Order;
import com.cylero.zhyq.app.login.R;
import com.cylero.zhyq.app.login.ui.forgetpassword.ForgetPasswordActivity;
import com.cylero.zhyq.app.login.ui.register.RegisterActivity;
import com.cylero.zhyq.lib.base.saripaar.Verification;
import com.cylero.zhyq.lib.base.saripaar.VerificationType;
import com.cylero.zhyq.lib.base.ui.base.BaseActivity;
import com.cylero.zhyq.lib.base.util.EventHelper;
import com.cylero.zhyq.lib.base.view.HeaderView;
import com.cylero.zhyq.lib.base.view.editTextView.ClearEditText;
import com.cylero.zhyq.lib.base.view.editTextView.TelEditText;

import net.wequick.small.Small;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    /**
     * Order sets the sequence in which the validator walks the fields, so an empty or malformed
     * phone is reported before the password rule is tried.
     */
    @Order(1)
    @Verification(types = VerificationType.phone, message = "请填写手机号", message2 = "手机号格式错误")
    @BindView(R.id.et_login_phone)
    TelEditText mEtLoginPhone;
    @Order(2)
    @Verification(types = VerificationType.password, message = "请填写密码", message2 = "密码必须为6-16位")
    @BindView(R.id.et_login_password)
    ClearEditText mEtLoginPassword;
    @BindView(R.id.tv_login_forget)
    TextView mTvLoginForget;
    @BindView(R.id.bt_login)
    Button mBtLogin;
    @BindView(R.id.tv_login_register)
    TextView mTvLoginRegister;

    @BindView(R.id.titleTextTv)
    HeaderView titleTextTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter initPresent() {
        return new LoginPresenter();
    }

    @Override
    protected void initEventAndData() {
        // The header shows no title text, a left image, no right view, and a colour.
        titleTextTv.setHeadText("");
        titleTextTv.setLeftImage(getResources().getDrawable(com.cylero.zhyq.lib.base.R.drawable.icon_left));
        titleTextTv.setHeadTextSize(50);
        titleTextTv.setRightView(false);
        titleTextTv.setHeadTextColor(getResources().getColor(com.cylero.zhyq.lib.base.R.color.white_ffffff));
        // These three views and the header are routed into this activity's click handling; the
        // two input fields are not.
        EventHelper.click(this, mTvLoginForget, mTvLoginRegister, mBtLogin, titleTextTv);
        // The header's left arrow takes its own taps, so it is routed here too.
        titleTextTv.setOnclickListener(new HeaderView.HeaderViewOnclickListener() {
            @Override
            public void leftClick() {
                Small.openUri("main", LoginActivity.this);
            }

            @Override
            public void rightClick() {
            }
        });
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login_forget:
                startActivity(ForgetPasswordActivity.class);
                break;
            case R.id.bt_login:
                // Login does not start here; it continues from onValidationSucceeded once every
                // annotated field passes.
                validator.validate();

                break;
            case R.id.tv_login_register:
                startActivity(RegisterActivity.class);
                break;
        }
    }

    @Override
    //如果验证成功，则执行这里
    public void onValidationSucceeded() {
        //重点:把控制权交给MVP
        mPresenter.login();
    }

    @Override
    public void onClick(View v) {
        // Header taps are caught before processClick, whose switch has no case for the header id.
        if (R.id.titleTextTv == v.getId()) {
            Small.openUri("main", this);
        } else {
            processClick(v);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event (repeat count 0) goes to "main" and skips super; repeated
        // events from a held key fall through to the base handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            Small.openUri("main", this);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
