/*
 * Drives the ID-card authentication screen: the user scans the front and back of a card, checks
 * the name and number filled in from the scan, and submits. A tap on a card slot first checks
 * camera permission; if it is missing, the request is made and the scan starts from
 * onRequestPermissionsResult instead. Scan results arrive through onActivityResult and are read by
 * key from a shared data store. Each side's photo is saved to a file, and its path goes into the
 * presenter's imageFiles array, which the submit button checks before form validation and toAuth
 * run.
 */
package com.cylero.zhyq.app.userauth.ui.auth;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.qqtheme.framework.util.LogUtils;

import com.welvarex.ocr.idcard.IDCard;
import com.welvarex.utils.LFIntentTransportData;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.cylero.zhyq.app.userauth.MyApp;
import com.cylero.zhyq.app.userauth.R;
import com.cylero.zhyq.app.userauth.view.AuthTipView;
import com.cylero.zhyq.app.userauth.viewmodel.IDCardViewData;
import com.cylero.zhyq.lib.base.saripaar.Verification;
import com.cylero.zhyq.lib.base.saripaar.VerificationType;
import com.cylero.zhyq.lib.base.ui.base.BaseActivity;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.cylero.zhyq.lib.base.util.EventHelper;
import com.cylero.zhyq.lib.base.util.LogUtil;
import com.cylero.zhyq.lib.base.util.ToastUtil;
import com.cylero.zhyq.lib.base.view.editTextView.ClearEditText;

public class AuthActivity extends BaseActivity<AuthPresenter> implements AuthContract.View {
    /**
     * 扫面身心证触发SDK需要的requestCode
     */
    private static final int LF_SCAN_ID_CARD_FRONT_REQUEST = 100;
    /**
     * dealScanIDCardResult sends request code 100 to the front handler and 101 to the back
     * handler.
     */
    private static final int LF_SCAN_ID_CARD_BACK_REQUEST = 101;

    /**
     * The permission codes reuse the scan values, 100 for front and 101 for back, so
     * toScanActivity knows which side to scan once camera access is granted.
     */
    private static final int KEY_PERMISSION_REQUEST_ID_CARD_FRONT = 100;
    private static final int KEY_PERMISSION_REQUEST_ID_CARD_BACK = 101;

    public static final String KEY_CROP_FRONT_IMAGE = "key_crop_front_image";
    public static final String KEY_CAMERA_APERTURE_FRONT_IMAGE = "key_camera_aperture_front_image";

    /**
     * Parsed data from the most recent scan, front or back; each scan callback overwrites it.
     */
    private IDCardViewData mCardViewData;
    /**
     * Shared by the front and back handlers, so it holds the image of whichever side was scanned
     * last.
     */
    private Bitmap mCardBitmap;

    @BindView(R.id.iv_show_card1)
    ImageView mIvShowCard1;
    @BindView(R.id.ll_card1_container)
    LinearLayout mLlCard1Container;
    @BindView(R.id.iv_show_card2)
    ImageView mIvShowCard2;
    @BindView(R.id.ll_card2_container)
    LinearLayout mLlCard2Container;
    @Order(1)
    @Verification(types = VerificationType.name,
            message = "请填写证件姓名",
            message2 = "姓名格式错误")
    @BindView(R.id.ce_card_name)
    ClearEditText mCeCardName;
    @Order(2)
    @Verification(types = VerificationType.idCard,
            message = "请填写证件号码",
            message2 = "证件号码格式错误")
    @BindView(R.id.ce_card_no)
    ClearEditText mCeCardNo;

    @BindView(R.id.ll_text1_container)
    LinearLayout mLlText1Container;
    @BindView(R.id.ll_text2_container)
    LinearLayout mLlText2Container;
    @BindView(R.id.btn_auth)
    Button mBtnAuth;
    
    /**
     * Popup tip shown shortly after the screen opens; onDestroy dismisses it and clears this
     * reference.
     */
    AuthTipView mAuthTipView;
    /**
     * Kept as a field so onDestroy can remove this same Runnable from the handler.
     */
    private Runnable mShowTip;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth;
    }

    @Override
    protected AuthPresenter initPresent() {
        return new AuthPresenter();
    }

    @Override
    protected void initEventAndData() {
        // These five views are exactly the ids that processClick handles: the submit button, plus
        // the container and image of each card slot.
        EventHelper.click(this, new View[]{mBtnAuth, mLlCard1Container, mLlCard2Container, mIvShowCard1, mIvShowCard2});

        mAuthTipView = new AuthTipView(this);
        mShowTip = new Runnable() {
            @Override
            public void run() {
                mAuthTipView.showPopupWindow();
            }
        };
        // Posted on the app-wide static handler, which outlives this activity, so onDestroy must
        // remove it.
        MyApp.mHandler.postDelayed(mShowTip, 500);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Marked for API 23 to match isHavePermission; that method checks the SDK level itself and
     * returns true below 23.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.ll_card1_container:
            case R.id.iv_show_card1:
                // When camera access is missing, isHavePermission starts the request and returns
                // false, so the front scan begins later from onRequestPermissionsResult with code
                // 100.
                if (isHavePermission(KEY_PERMISSION_REQUEST_ID_CARD_FRONT)) {
                    mPresenter.toScanIdCardFront();
                }

                break;
            case R.id.ll_card2_container:
            case R.id.iv_show_card2:
                // Same as the front slot, using code 101.
                if (isHavePermission(KEY_PERMISSION_REQUEST_ID_CARD_BACK)) {
                    mPresenter.toScanIdCardBack();
                }

                break;
            case R.id.btn_auth:
                // Both photo paths must be set before validation. TextUtils.isEmpty treats null
                // and "" as missing, so an unscanned side stops the submit here with a toast.
                if (TextUtils.isEmpty(mPresenter.imageFiles[0])) {
                    ToastUtil.showToast("请扫描身份证正面照片");
                    return;
                }
                if (TextUtils.isEmpty(mPresenter.imageFiles[1])) {
                    ToastUtil.showToast("请扫描身份证反面照片");
                    return;
                }
                // validator comes from the base class; on success, onValidationSucceeded submits
                // through the presenter.
                validator.validate();
                break;
        }
    }

    /**
     * 显示卡面的信息
     *
     * @param cardIndex cardIndex 0-正面 1-反面
     * @param isShow    是否显示图片，展示具体的卡面而不是text
     */
    @Override
    public void toggleShowCard(int cardIndex, boolean isShow) {
        View tipView = null;
        View showView = null;
        // cardIndex must be 0 or 1, the only indices mapped to a placeholder and an image view.
        switch (cardIndex) {
            case 0:
                tipView = mLlText1Container;
                showView = mIvShowCard1;
                break;
            case 1:
                tipView = mLlText2Container;
                showView = mIvShowCard2;
                break;

        }
        if (isShow) {
            tipView.setVisibility(View.GONE);
            showView.setVisibility(View.VISIBLE);
        } else {
            tipView.setVisibility(View.VISIBLE);
            showView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onValidationSucceeded() {
        // Reached only when both photos exist and both text fields pass, because processClick
        // checks the photos before it validates.
        mPresenter.toAuth();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("123", "onActivityResultresultCode   " + resultCode);
        // The switch reads resultCode first, and only code 1 carries a recognition result on to
        // the requestCode check. For example, requestCode 100 with resultCode 1 reaches
        // dealScanIDCardFrontResult.
        switch (resultCode) {
            case 0:
                // 用户取消扫描
                ToastUtil.showToast("扫描被取消");
                break;
            case 1:
                // 正常结束，有识别结果
                dealScanIDCardResult(requestCode, data);

                break;
            case 2:
                // 摄像头不可用，或用户拒绝授权使用
                ToastUtil.showToast("摄像头不可用，或用户拒绝授权使用");
                break;
            case 3:
                // 算法SDK初始化失败：可能是模型路径错误，SDK权限过期，包名绑定错误
                ToastUtil.showToast("算法SDK初始化失败：可能是模型路径错误，SDK权限过期，包名绑定错误");
                break;
            case 4:
                // 扫描失败，请重新扫描
                ToastUtil.showToast("扫描失败，请重新扫描");
                break;

            default:
                ToastUtil.showToast("未知结果");
                break;

        }
    }

    private void dealScanIDCardResult(int requestCode, Intent data) {

        // Request codes other than 100 and 101 do nothing.
        switch (requestCode) {
            case LF_SCAN_ID_CARD_FRONT_REQUEST:

                // 这里拿到身份证数据
                dealScanIDCardFrontResult(data);

                break;

            case LF_SCAN_ID_CARD_BACK_REQUEST:
                dealScanIDCardBackResult(data);
                break;

        }
    }

    /**
     * 处理身份证正面扫面返回结果
     */
    private void dealScanIDCardFrontResult(Intent data) {
        // Results are read by key from the shared data store, not from the Intent, and
        // getReturnResult removes each key as it reads it.
        IDCard cardResult = (IDCard) getReturnResult("com.welvarex.card.scanResult");
        byte[] cropCardImage = (byte[]) getReturnResult("com.welvarex.card.rectifiedImage");
        byte[] cameraFrontByte = (byte[]) getReturnResult("com.welvarex.card.image");

        // With no camera photo, the slot keeps its placeholder and imageFiles[0] is not updated.
        // The card data below is processed either way.
        if (cameraFrontByte != null) {
            mCardBitmap = BitmapFactory.decodeByteArray(cameraFrontByte, 0, cameraFrontByte.length);
            mIvShowCard1.setImageBitmap(mCardBitmap);

            mIvShowCard1.setVisibility(View.VISIBLE);
            mLlText1Container.setVisibility(View.GONE);
            // The presenter keeps the saved file path, not the bitmap; processClick checks
            // imageFiles[0] before submitting.
            String frontFile = CommonUtil.createFileWithByte(this, cameraFrontByte, "IMG_POSITIVE");
            mPresenter.imageFiles[0] = frontFile;
            LogUtils.error(this, "正面文件路径为------>" + mPresenter.imageFiles[0]);


        }

        // cardResult goes to the presenter without a null check. The callback fills the form and
        // records the nation on the presenter.
        mPresenter.getCardViewData(cardResult, new AuthPresenter.ICardResultCallback() {
            @Override
            public void callback(final IDCardViewData frontCardViewData) {

                // The text fields are updated through runOnUiThread, so the change lands on the
                // main thread whichever thread invokes the callback. mCardViewData is assigned
                // outside that Runnable.
                AuthActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCeCardName.setText(frontCardViewData.getStrName());
                        mCeCardNo.setText(frontCardViewData.getStrID());
                        // The nation has no form field, so the presenter holds it.
                        mPresenter.mNation = frontCardViewData.getStrNation();
                    }
                });

                mCardViewData = frontCardViewData;
                LogUtil.e("正面所有信息", frontCardViewData.getFrontalInfo());

            }

            @Override
            public void fail(String error) {

            }
        });

    }

    /**
     * 处理身份证反面扫面返回结果
     */
    private void dealScanIDCardBackResult(Intent data) {
        IDCard cardResult = (IDCard) getReturnResult("com.welvarex.card.scanResult");
        byte[] cropCardImage = (byte[]) getReturnResult("com.welvarex.card.rectifiedImage");
        byte[] cameraBackByte = (byte[]) getReturnResult("com.welvarex.card.image");

        // Same flow as the front handler, except that the path goes to imageFiles[1], which submit
        // checks second.
        if (cameraBackByte != null) {
            mCardBitmap = BitmapFactory.decodeByteArray(cameraBackByte, 0, cameraBackByte.length);
            mIvShowCard2.setImageBitmap(mCardBitmap);

            mIvShowCard2.setVisibility(View.VISIBLE);
            mLlText2Container.setVisibility(View.GONE);
            String backFile = CommonUtil.createFileWithByte(this, cameraBackByte, "IMG_OSITIVE");
            mPresenter.imageFiles[1] = backFile;
            LogUtils.error(this, "反面文件路径为------>" + mPresenter.imageFiles[1]);

        }

        // Back-side data is not shown in the form; it is handed to the presenter through
        // resultIdCardData.
        mPresenter.getCardViewData(cardResult, new AuthPresenter.ICardResultCallback() {
            @Override
            public void callback(IDCardViewData backCardViewData) {
                mCardViewData = backCardViewData;
                mPresenter.resultIdCardData(backCardViewData);
                LogUtil.e("反面所有信息", backCardViewData.getBackSideInfo());
            }

            @Override
            public void fail(String error) {

            }
        });
    }

    /**
     * 监测SDK返回结果是否存在，存在则读取，否则为null
     */
    private Object getReturnResult(String key) {
        // Removing the key after reading makes each result single-use, so a later scan cannot pick
        // up data left by an earlier one.
        Object o = LFIntentTransportData.getInstance().getData(key);
        LFIntentTransportData.getInstance().removeData(key);
        return o;
    }

    private Object getCardByKey(String key) {
        Object object = LFIntentTransportData.getInstance().getData(key);
        LFIntentTransportData.getInstance().removeData(key);
        return object;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If the activity closes within 500 ms, removing the pending Runnable keeps the tip from
        // opening on a destroyed screen.
        MyApp.mHandler.removeCallbacks(mShowTip);
        // The tip is dismissed without animation and its reference dropped, since the activity is
        // going away.
        if (mAuthTipView != null) {
            mAuthTipView.dismissWithOutAnima();
            mAuthTipView = null;
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean isHavePermission(int requestCode) {
        // Starts true, so below API 23, where camera access is granted at install, the caller
        // scans at once.
        boolean isHave = true;
        if (isMarshmallow()) {

            if (checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    // "not granted by user"
                }
                isHave = false;

                // The requestCode comes back in onRequestPermissionsResult, which maps it to the
                // matching scan. Returning false keeps the caller from scanning now.
                requestPermissions(new String[]{Manifest.permission.CAMERA}, requestCode);
            }
        }

        return isHave;
    }

    /**
     * 当前系统在Android api 23之上?
     *
     * @return true 在，否则 false
     */
    private static boolean isMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only CAMERA is requested, so grantResults[0] is its result. An empty array, as on an
        // interrupted request, counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // 映射成拍摄的requestCode
            toScanActivity(requestCode);
        } else {
            ToastUtil.showToast("Camera 权限被拒绝, 不能启动检测.");
        }
    }

    /*转移到扫描的页面*/
    private void toScanActivity(int requestCode) {

        // For example, a grant for code 101 calls toScanIdCardBack; any other code does nothing.
        switch (requestCode) {
            case KEY_PERMISSION_REQUEST_ID_CARD_FRONT:
                mPresenter.toScanIdCardFront();
                break;
            case KEY_PERMISSION_REQUEST_ID_CARD_BACK:
                mPresenter.toScanIdCardBack();
                break;
        }
    }

}
