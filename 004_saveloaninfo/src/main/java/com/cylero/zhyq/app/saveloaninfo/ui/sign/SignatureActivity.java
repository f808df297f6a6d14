/*
 * Runs the signature screen. The user draws on a SignaturePad: reset clears it, and confirm turns
 * the drawing into a Base64 PNG that SignaturePresenter uploads. The presenter drives the screen
 * through the SignatureContact.View callbacks. autograph disables both buttons and shows a
 * progress dialog, and the presenter's onSuccess or onError dismisses the dialog and enables the
 * buttons again. On start the activity also passes the apply_loan_key intent extra to the
 * presenter and shows an AuthTipView popup a moment later.
 */
package com.cylero.zhyq.app.saveloaninfo.ui.sign;

import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.whosmyqueen.signpad.views.SignaturePad;
import com.cylero.zhyq.app.saveloaninfo.MyApp;
import com.cylero.zhyq.app.saveloaninfo.R;
import com.cylero.zhyq.app.userauth.view.AuthTipView;
import com.cylero.zhyq.lib.base.ui.base.BaseActivity;
import com.cylero.zhyq.lib.base.util.BitmapUtil;
import com.cylero.zhyq.lib.base.util.DialogUtil;
import com.cylero.zhyq.lib.base.util.EventHelper;
import com.cylero.zhyq.lib.base.util.ToastUtil;

import java.io.ByteArrayOutputStream;

public class SignatureActivity extends BaseActivity<SignaturePresenter> implements SignatureContact.View

{
    private AuthTipView mAuthTipView;
    @BindView(R.id.signature_pad)
    SignaturePad signaturePad;
    @BindView(R.id.bt_sign_reset)
    Button btSignReset;
    @BindView(R.id.bt_sign_confirm)
    Button btSignConfirm;
    private DialogUtil mDialogUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signature;
    }

    @Override
    protected SignaturePresenter initPresent() {
        return new SignaturePresenter();
    }

    @Override
    protected void initEventAndData() {
        // Both buttons send their presses to processClick.
        EventHelper.click(this, btSignReset, btSignConfirm);
        mPresenter.initViewAndData();
        mPresenter.getUserInfo(getIntent().getStringExtra("apply_loan_key"));
        super.enableSwipe(false);
        mDialogUtil = new DialogUtil(this);

        mAuthTipView = new AuthTipView(this);
        // The tip popup is posted to run 200 ms later instead of being shown during setup.
        MyApp.mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {

                mAuthTipView.showPopupWindow();
            }
        }, 200);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.bt_sign_reset:
                ClearSignature();
                break;
            case R.id.bt_sign_confirm:
                // An untouched or cleared pad gets a toast instead, so an empty image is never
                // encoded or sent.
                if (signaturePad.isEmpty()) {
                    ToastUtil.showToast("请正确签署您的姓名");
                } else {
                    autograph();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Takes the drawing on a transparent background, passes it to BitmapUtil.zoomImage with 500
     * and 200, and writes it as PNG. PNG is lossless, so the quality value 90 has no effect.
     * Base64.DEFAULT output contains line breaks.
     */
    @Override
    public String getImageResult() {
        Bitmap bitmap;
        bitmap = signaturePad.getTransparentSignatureBitmap();
        Bitmap nbitmap = BitmapUtil.zoomImage(bitmap, 500, 200);
        ByteArrayOutputStream baos = null;
        baos = new ByteArrayOutputStream();
        nbitmap.compress(Bitmap.CompressFormat.PNG, 90, baos);
        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    @Override
    public void ClearSignature() {
        signaturePad.clear();
    }

    @Override
    public void start2Activity(Class cls) {

    }

    @Override
    public void showErrorMessage(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * Both callbacks undo what autograph set up, so the user can try again after a failure.
     */
    @Override
    public void onError() {
        super.dismissDialog();
        btSignReset.setEnabled(true);
        btSignConfirm.setEnabled(true);
    }

    @Override
    public void onSuccess() {
        super.dismissDialog();
        btSignReset.setEnabled(true);
        btSignConfirm.setEnabled(true);
    }

    @Override
    public void showSuccessMessage(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void setTitleSign(String titleSign) {
    }

    /**
     * The buttons are disabled and the dialog shown before the upload starts, so further taps are
     * ignored until onSuccess or onError enables the buttons again.
     */
    @Override
    public void autograph() {
        mDialogUtil.promptDlgdismiss();
        btSignReset.setEnabled(false);
        btSignConfirm.setEnabled(false);
        showDialog("正在进行签名，请稍候！");
        mPresenter.autograph(getImageResult());
    }

    @Override
    public boolean getNetworkState() {
        return super.checkNetworkState();
    }

}
