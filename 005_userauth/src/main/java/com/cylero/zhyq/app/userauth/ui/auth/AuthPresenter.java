/*
 * Drives the real-name check. It launches the ID-card scanner for each side with its own request
 * code, turns a scan result into IDCardViewData, and submits the name, number, nation and both
 * card pictures in one multipart request. toAuth reads imageFiles and mNation, which this class
 * never sets, so they must be filled before it runs. On success it records the user's state, name
 * and number, opens userauth/face and finishes the screen.
 */
package com.cylero.zhyq.app.userauth.ui.auth;

import android.content.Intent;

import com.cylero.zhyq.app.userauth.R;
import com.cylero.zhyq.app.userauth.api.auth.AuthApi;
import com.cylero.zhyq.app.userauth.api.auth.AuthService;
import com.cylero.zhyq.app.userauth.viewmodel.IDCardViewData;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.components.okhttp.HttpObserver;
import com.cylero.zhyq.lib.base.ui.base.BasePresenter;
import com.cylero.zhyq.lib.base.ui.base.HttpSubscriber;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.welvarex.ocr.card.Card;
import com.welvarex.ocr.idcard.IDCard;
import com.welvarex.ocr.idcard.IDCardActivity;

import net.wequick.small.Small;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 类描述: 实名认证P层: scans the two sides of the ID card and sends them with the name, number and
 * nation to AuthRealName; face recognition (userauth/face) follows.
 */
public class AuthPresenter extends BasePresenter<AuthContract.View> implements AuthContract.Presenter {

    /**
     * Distinct request codes let the two scans' results be told apart.
     */
    private static final int LF_SCAN_ID_CARD_FRONT_REQUEST = 100;
    private static final int LF_SCAN_ID_CARD_BACK_REQUEST = 101;

    /** 0: the front picture's file, 1: the back's */
    public String[] imageFiles = new String[2];
    /**
     * Sent as nation by toAuth; nothing in this class assigns it.
     */
    public String mNation;

    private IDCardViewData mBackCardViewData;
    private AuthService mAuthService = new AuthApi();

    /**
     * Result channel for getCardViewData: each call ends in exactly one of callback or fail,
     * invoked synchronously.
     */
    public interface ICardResultCallback {
        void callback(IDCardViewData cardViewData);

        void fail(String error);
    }

    public void toScanIdCardFront() {
        toScanIdCard(Card.Side.FRONT, LF_SCAN_ID_CARD_FRONT_REQUEST);
    }

    public void toScanIdCardBack() {
        toScanIdCard(Card.Side.BACK, LF_SCAN_ID_CARD_BACK_REQUEST);
    }

    /**
     * The scanner reads which side to expect from EXTRA_SCAN_SIDE, and its result comes back to
     * mActivity's onActivityResult under requestCode.
     */
    private void toScanIdCard(Card.Side side, int requestCode) {
        Intent intent = new Intent(mActivity, IDCardActivity.class);
        intent.putExtra(IDCardActivity.EXTRA_SCAN_SIDE, side);
        mActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * Reads the fields of a scanned card.
     */
    public void getCardViewData(IDCard card, ICardResultCallback callback) {
        if (card == null || card.getCardResult() == null) {
            callback.fail("没有识别结果");
            return;
        }
        try {
            // The scan result is read as UTF-8 JSON bytes. optString yields an empty string for
            // any missing field, so a partial scan still produces data instead of failing.
            JSONObject fields = new JSONObject(new String(card.getCardResult(), StandardCharsets.UTF_8));
            callback.callback(new IDCardViewData(fields.optString(IDCardActivity.FIELD_NAME),
                    fields.optString(IDCardActivity.FIELD_SEX), fields.optString(IDCardActivity.FIELD_NATION),
                    fields.optString(IDCardActivity.FIELD_BIRTHDAY), fields.optString(IDCardActivity.FIELD_ADDRESS),
                    fields.optString(IDCardActivity.FIELD_NUMBER), fields.optString(IDCardActivity.FIELD_AUTHORITY),
                    fields.optString(IDCardActivity.FIELD_VALIDITY)));
        } catch (JSONException e) {
            // Malformed JSON is reported through fail instead of being thrown.
            callback.fail("识别结果无法读取");
        }
    }

    @Override
    public void resultIdCardData(IDCardViewData cardViewData) {
        mBackCardViewData = cardViewData;
    }

    /**
     * No screen calls this: the card pictures come from the scans (toScanIdCardFront/Back).
     */
    @Override
    public void onActivityCameraResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * No screen calls this: the card pictures come from the scans (toScanIdCardFront/Back).
     */
    @Override
    public void startCamera(String imageFile) {
    }

    @Override
    public void toAuth() {
        // The name is trimmed and all spaces are removed from the number, so a spaced-out number
        // is sent as one unbroken run.
        final String name = mView.getTextZ(R.id.ce_card_name).trim();
        final String idCardNo = mView.getTextZ(R.id.ce_card_no).replace(" ", "");
        JSONObject json = new JSONObject();
        try {
            json.put("cust_no", CommonUtil.get4SP("cust_no", ""));
            json.put("realname", name);
            json.put("idcardno", idCardNo);
            json.put("nation", mNation);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType image = MediaType.parse("image/jpeg");
        // One form part, paramJson, carries the JSON. Both pictures share the part name imageFile
        // and differ by file name: SFZZM for imageFiles[0], the front, and SFZFM for
        // imageFiles[1], the back. The files are read when the body is written, so they must still
        // exist at that point.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("paramJson", json.toString())
                .addFormDataPart("imageFile", "SFZZM", RequestBody.create(image, new File(imageFiles[0])))
                .addFormDataPart("imageFile", "SFZFM", RequestBody.create(image, new File(imageFiles[1])))
                .build();

        mActivity.showDialog("实名认证中...");
        HttpSubscriber<String> httpSubscriber = new HttpSubscriber<String>(mView, mActivity, new HttpObserver<String>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                mView.showMessage(result.getMessage());
                CommonUtil.set2SP("user_state", "S");
                CommonUtil.set2SP("user_name", name);
                CommonUtil.set2SP("identity_code", idCardNo);
                Small.openUri("userauth/face", mActivity);
                mActivity.finish();
            }
        });
        mAuthService.authRealName(body).subscribe(httpSubscriber);
        mRxManager.add(httpSubscriber.getDisposable());
    }
}
