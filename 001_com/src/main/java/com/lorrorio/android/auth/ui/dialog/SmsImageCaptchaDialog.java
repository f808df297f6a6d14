/*
 * Collects an SMS code and a picture captcha together, with OK and Cancel buttons. On OK both
 * fields must be non-empty after spaces are removed; if either is blank, message is shown as a
 * toast and the dialog stays open. Otherwise the SMS code and picture code go to inputListener as
 * a "MOBILE_PICTURE" check and the dialog closes. Cancel only closes the dialog.
 */
package com.lorrorio.android.auth.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.lorrorio.android.auth.R;
import com.lorrorio.android.auth.common.UiUtils;

public class SmsImageCaptchaDialog extends BaseDialog {

    private final EditText smsInput;
    private final EditText imageInput;
    private final ImageView captchaImage;

    public SmsImageCaptchaDialog(final Context context, final String message, String mobile, String image) {
        super(context, 2);
        setCancelable(false);
        LayoutInflater inflater = LayoutInflater.from(context);
        View bodyView = inflater.inflate(R.layout.lorrorio_view_dialog_multi_edit_text_image_view, null);
        setBodyView(bodyView);
        setTitle(R.string.lorrorio_dialog_verify_title);

        smsInput = (EditText) bodyView.findViewById(R.id.EditText_SMS_Input);
        imageInput = (EditText) bodyView.findViewById(R.id.EditText_Image_Input);
        captchaImage = (ImageView) bodyView.findViewById(R.id.NetworkImageView);
        // The picture is decoded and set only once, in the constructor.
        captchaImage.setImageBitmap(UiUtils.decodeBase64Bitmap(image));
        setConfirmListener(new OnConfirmListener() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                String sms = smsInput.getText().toString().replaceAll(" ", "").trim();
                String code = imageInput.getText().toString().replaceAll(" ", "").trim();
                // Example: SMS "12 34" with an empty picture field stops here, even though the SMS
                // value becomes "1234".
                if (TextUtils.isEmpty(sms) || TextUtils.isEmpty(code)) {
                    UiUtils.showToast(context, message);
                    return;
                }
                if (inputListener != null) {
                    // The argument order follows OnInputListener: the SMS code comes second and
                    // the picture code third.
                    inputListener.onInput("MOBILE_PICTURE", sms, code);
                }
                // The dialog closes even when no inputListener is set.
                dialog.dismiss();
            }
        });
        setCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(BaseDialog dialog) {
                dialog.dismiss();
            }
        });
    }
}
