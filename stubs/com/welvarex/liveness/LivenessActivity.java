/*
 * Stand-in for the welvarex liveness screen (a camera device here): the user gives the path of the
 * face picture the camera would have taken. Like the SDK it ends with RESULT_OK and the extras
 * KEY_DETECT_IMAGE_RESULT (an LFReturnResult with the picture) and KEY_LIVENESS_RESULT (the
 * liveness data the SDK packs; here the picture itself); cancelling ends with RESULT_CANCELED.
 */
package com.welvarex.liveness;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.welvarex.liveness.util.LFReturnResult;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LivenessActivity extends Activity {
    public static final String KEY_DETECT_IMAGE_RESULT = "key_detect_image_result";
    public static final String KEY_LIVENESS_RESULT = "livenessResult";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welvarex_activity_liveness);
        findViewById(R.id.btn_face_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishDetect();
            }
        });
        findViewById(R.id.welvarex_return_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    private void finishDetect() {
        byte[] image;
        try (InputStream in = new FileInputStream(((EditText) findViewById(R.id.et_face_image)).getText().toString().trim())) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            image = out.toByteArray();
        } catch (IOException e) {
            Toast.makeText(this, "无法读取照片", Toast.LENGTH_SHORT).show();
            return;
        }
        LFReturnResult result = new LFReturnResult();
        result.setImageResults(new LFLivenessSDK.LFLivenessImageResult[]{new LFLivenessSDK.LFLivenessImageResult(image)});
        setResult(RESULT_OK, new Intent().putExtra(KEY_DETECT_IMAGE_RESULT, result).putExtra(KEY_LIVENESS_RESULT, image));
        finish();
    }
}
