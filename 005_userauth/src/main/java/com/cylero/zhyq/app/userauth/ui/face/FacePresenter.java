/*
 * Turns a liveness-detection activity result into an upload to the server. onActivityResult is the
 * entry point: an OK result for request code 1 goes to sendData. sendData saves the first captured
 * image and the raw liveness bytes to files, then posts them as a multipart request together with
 * the stored customer number. A reply code of 200 shows the message, opens the success page,
 * stores face_state as "S" and hands the reply to onAuthFaceOk. Other codes and transport errors
 * show the message and open the error page. The activity finishes without uploading when no image
 * file could be made.
 */
package com.cylero.zhyq.app.userauth.ui.face;

import android.app.Activity;
import android.content.Intent;

import com.welvarex.liveness.LFLivenessSDK;
import com.welvarex.liveness.util.LFReturnResult;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.cylero.zhyq.app.userauth.MyApp;
import com.cylero.zhyq.app.userauth.api.face.FaceApi;
import com.cylero.zhyq.app.userauth.api.face.FaceService;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.components.okgo.OkGoCallBack;
import com.cylero.zhyq.lib.base.ui.base.BasePresenter;
import com.cylero.zhyq.lib.base.util.CommonUtil;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述: 人脸识别P层</p>
 */

public class FacePresenter extends BasePresenter<FaceContract.View> implements FaceContract.Presenter {

    /**
     * Only results that arrive with this request code are handled in onActivityResult.
     */
    private static final int KEY_TO_DETECT_REQUEST_CODE = 1;

    private FaceService faceService = new FaceApi();

    @Override
    public void sendData(Intent data) {
        LFReturnResult mImageResult = new LFReturnResult();
        if (data != null) {
            // May give null when the extra is absent; the null check below then leaves imagePath
            // null.
            mImageResult = (LFReturnResult) data.getSerializableExtra("key_detect_image_result");
        }
        //读取客户编号
        String cust_no = (String) CommonUtil.get4SP("cust_no","");

        // Sent as the paramJson form field alongside the two files.
        JSONObject json = new JSONObject();
        try {
            json.put("cust_no",cust_no);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String imagePath = null;
        if (mImageResult != null) {
            //如果能获取到检测结果图片才往下走
            LFLivenessSDK.LFLivenessImageResult[] imageResults = mImageResult.getImageResults();
            if (imageResults != null) {
                // Only the first image result is saved and uploaded, even when there are several.
                if (imageResults.length > 0) {
                    //存图片
                    LFLivenessSDK.LFLivenessImageResult livenessResult = imageResults[0];
                    imagePath = CommonUtil.createFileWithByte(mActivity,livenessResult.image, "HUO_TI_IMAGE");
                }
            }
        }
        // With no saved image, nothing is uploaded and the activity closes.
        if (imagePath == null) {
            mActivity.finish();
            return;
        }

        // These raw liveness bytes are written to a second file, which is uploaded as the second
        // imageFile part.
        byte[] livenessResult = data.getByteArrayExtra("livenessResult");

        //存文件
        String file = CommonUtil.createFileWithByte(mActivity, livenessResult, "HUO_TI_FILE");

        String path1 = MyApp.mContext.getCacheDir().getAbsolutePath() + "/livenessEncryFile"; //活体数据加密文件
        String path2 = MyApp.mContext.getCacheDir().getAbsolutePath() + "/blinkFile.png"; //活体眨眼最优帧画面

        String[] images = {path1,path2};

        mActivity.showDialog("活体认证中...");
        // Both files are sent under the same form key, imageFile, with the detection photo first.
        // The third argument of each params call is the file name sent for that part.
        OkGo.<HttpResult<String>>post("https://203.0.113.10/ZHYQWeb/FaceAuth.spring")
                .headers("type", "A")
                .headers("version", "1.0.5")
                .isMultipart(true)

                .params("imageFile", new File(imagePath),
                        "HTJCZP,活体检测照片")
                        .params("paramJson", json.toString())
                        .params("imageFile",new File(file),"imageFile")
                .execute(new OkGoCallBack<String>() {

                    @Override
                    public void onSuccess(Response<HttpResult<String>> response) {
                        // Success is decided by the code inside the response body, not by the HTTP
                        // status.
                        if (response.body().getCode() == 200) {
                            mView.showMessage(response.body().getMessage(),1);
                            mView.onSuccess();

                            // Saves face_state as "S" in shared preferences after a successful
                            // authentication.
                            CommonUtil.set2SP("face_state", "S");

                            mView.onAuthFaceOk(response.body());
                        } else {
                            mView.showMessage(response.body().getMessage(),0);
                            mView.onError();
                        }
                    }


                    @Override
                    public void onError(Response<HttpResult<String>> response) {
                        // Transport failures have no body, so the exception's message is shown
                        // instead.
                        mView.showMessage(response.getException().getMessage(), 0);

                        mView.onError();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes are ignored.
        if (requestCode != KEY_TO_DETECT_REQUEST_CODE) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            sendData(data);
        } else {
            // A cancelled or failed detection closes the activity without any upload.
            mActivity.finish();
        }
    }

}
