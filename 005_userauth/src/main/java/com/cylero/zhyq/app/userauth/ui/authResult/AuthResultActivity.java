/*
 * Shows a fixed face-authentication failure screen and sends the user back to face capture.
 * initEventAndData registers the result button for clicks and fills the bound views with failure
 * text, and processClick opens FaceActivity when that button is pressed.
 */
package com.cylero.zhyq.app.userauth.ui.authResult;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.cylero.zhyq.app.userauth.FaceActivity;
import com.cylero.zhyq.app.userauth.R;
import com.cylero.zhyq.lib.base.ui.base.BaseActivity;
import com.cylero.zhyq.lib.base.ui.base.IPresenter;
import com.cylero.zhyq.lib.base.util.EventHelper;

public class AuthResultActivity extends BaseActivity {

    @BindView(R.id.tv_tip1)
    TextView mTvTip1;
    @BindView(R.id.tv_tip2)
    TextView mTvTip2;
    @BindView(R.id.btn_auth_result)
    Button mBtnAuthResult;
    @BindView(R.id.cb_icon)
    CheckBox mCbIcon;

    boolean authState;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_result;
    }

    @Override
    protected IPresenter initPresent() {
        return null;
    }

    @Override
    protected void initEventAndData() {
        getIntent().getStringExtra("auth_state");
        // Taps on this button reach processClick, whose only case is this button's id.
        EventHelper.click(this, mBtnAuthResult);

        mBtnAuthResult.setText("返回认证");
        // The screen always shows the failed state, whatever the intent carries: the icon is
        // unchecked and both tips ask the user to retry.
        mCbIcon.setChecked(false);
        mTvTip1.setText("很抱歉!认证失败");
        mTvTip2.setText("你的身份认证未通过!请返回重新认证\n或者换个时间段再次认证");
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()){
            case R.id.btn_auth_result:
                // Opens face capture again so the user can retry authentication.
                startActivity(FaceActivity.class);
                break;
        }
    }
}
