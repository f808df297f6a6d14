/*
 * Opens the liveness screen as soon as this screen is set up and passes every activity result,
 * whatever its request code, to the presenter. The presenter answers through the view methods.
 * Success opens the saveloaninfo bundle; failure opens AuthResultActivity with auth_state "F" and
 * closes this screen; onAuthFaceOk only closes it.
 */
package com.cylero.zhyq.app.userauth;

import android.content.Intent;
import android.view.View;

import com.cylero.zhyq.app.userauth.ui.authResult.AuthResultActivity;
import com.cylero.zhyq.app.userauth.ui.face.FaceContract;
import com.cylero.zhyq.app.userauth.ui.face.FacePresenter;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.ui.base.BaseActivity;
import com.cylero.zhyq.lib.base.util.ToastUtil;
import com.welvarex.liveness.LivenessActivity;

import net.wequick.small.Small;

/**
 * 类描述: 人脸识别: starts the liveness check at once and hands its result to the presenter.
 */
public class FaceActivity extends BaseActivity<FacePresenter> implements FaceContract.View {

    private static final int KEY_TO_DETECT_REQUEST_CODE = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face;
    }

    @Override
    protected FacePresenter initPresent() {
        return new FacePresenter();
    }

    @Override
    protected void initEventAndData() {
        // No button starts the check; it starts here. processClick stays empty because no views
        // are registered for clicks.
        startActivityForResult(new Intent(this, LivenessActivity.class), KEY_TO_DETECT_REQUEST_CODE);
    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showMessage(String message, int type) {
        ToastUtil.showToast(message);
    }

    /**
     * Lets the presenter read the extras this screen was started with.
     */
    @Override
    public Intent activityGetIntent() {
        return getIntent();
    }

    @Override
    public void onSuccess() {
        dismissDialog();
        // Unlike onError, this does not finish the activity.
        Small.openUri("saveloaninfo", this);
    }

    @Override
    public void onError() {
        dismissDialog();
        Intent intent = new Intent(this, AuthResultActivity.class);
        intent.putExtra("auth_state", "F");
        startActivity(intent);
        finish();
    }

    @Override
    public void onAuthFaceOk(HttpResult ret) {
        finish();
    }
}
