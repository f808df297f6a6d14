/*
 * Stand-in for the welvarex ID-card scan screen (a camera device here; its native libraries cannot be
 * had and are never loaded): the user enters the fields the camera would have read and the path of
 * the card's picture. Like the SDK it leaves an IDCard, the rectified picture and the picture in
 * LFIntentTransportData and ends with result code 1; cancelling ends with 0.
 * The IDCard's result bytes are the fields as a UTF-8 JSON object (names in the FIELD_ constants).
 */
package com.welvarex.ocr.idcard;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.welvarex.ocr.R;
import com.welvarex.ocr.card.Card;
import com.welvarex.utils.LFIntentTransportData;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class IDCardActivity extends Activity {
    /** Intent extra: the Card.Side to scan. */
    public static final String EXTRA_SCAN_SIDE = "com.welvarex.card.scanSide";
    public static final String KEY_SCAN_RESULT = "com.welvarex.card.scanResult";
    public static final String KEY_RECTIFIED_IMAGE = "com.welvarex.card.rectifiedImage";
    public static final String KEY_IMAGE = "com.welvarex.card.image";
    public static final int RESULT_CANCEL = 0;
    public static final int RESULT_SCAN_OK = 1;

    public static final String FIELD_NAME = "name", FIELD_SEX = "sex", FIELD_NATION = "nation",
            FIELD_BIRTHDAY = "birthday", FIELD_ADDRESS = "address", FIELD_NUMBER = "number",
            FIELD_AUTHORITY = "authority", FIELD_VALIDITY = "validity";

    private static final String[] FIELDS = {FIELD_NAME, FIELD_SEX, FIELD_NATION, FIELD_BIRTHDAY, FIELD_ADDRESS,
            FIELD_NUMBER, FIELD_AUTHORITY, FIELD_VALIDITY};
    private static final int[] FIELD_IDS = {R.id.et_card_name, R.id.et_card_sex, R.id.et_card_nation,
            R.id.et_card_birthday, R.id.et_card_address, R.id.et_card_number, R.id.et_card_authority,
            R.id.et_card_validity};

    private Card.Side side;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welvarex_activity_card_scan);
        side = (Card.Side) getIntent().getSerializableExtra(EXTRA_SCAN_SIDE);
        if (side == null) {
            side = Card.Side.FRONT;
        }
        findViewById(R.id.ll_card_front).setVisibility(side == Card.Side.FRONT ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_card_back).setVisibility(side == Card.Side.BACK ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_card_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishScan();
            }
        });
        findViewById(R.id.btn_card_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCEL);
                finish();
            }
        });
    }

    private void finishScan() {
        byte[] image;
        try {
            image = read(((EditText) findViewById(R.id.et_card_image)).getText().toString().trim());
        } catch (IOException e) {
            Toast.makeText(this, "无法读取照片", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject fields = new JSONObject();
        try {
            for (int i = 0; i < FIELDS.length; i++) {
                View field = findViewById(FIELD_IDS[i]);
                if (((View) field.getParent()).getVisibility() == View.VISIBLE) {
                    fields.put(FIELDS[i], ((EditText) field).getText().toString().trim());
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Parcel parcel = Parcel.obtain();
        parcel.writeByteArray(fields.toString().getBytes(StandardCharsets.UTF_8));
        parcel.writeSerializable(side);
        parcel.setDataPosition(0);
        IDCard card = IDCard.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        LFIntentTransportData data = LFIntentTransportData.getInstance();
        data.putData(KEY_SCAN_RESULT, card);
        data.putData(KEY_RECTIFIED_IMAGE, image);
        data.putData(KEY_IMAGE, image);
        setResult(RESULT_SCAN_OK);
        finish();
    }

    static byte[] read(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
