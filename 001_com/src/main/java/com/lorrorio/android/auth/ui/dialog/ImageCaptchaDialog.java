/*
 * Asks the user to type the text shown in a picture captcha, which arrives as a base64 string,
 * with OK and Cancel buttons. On OK the input is stripped of spaces. An empty result shows message
 * as a toast and keeps the dialog open. Otherwise the text goes to inputListener as a "PICTURE"
 * check and the dialog closes. Cancel only closes the dialog and notifies no one.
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

public class ImageCaptchaDialog extends BaseDialog {

    private final EditText captchaInput;
    private final ImageView captchaImage;

    public ImageCaptchaDialog(final Context context, final String message, String image) {
        super(context, 2);
        setCancelable(false);
        LayoutInflater inflater = LayoutInflater.from(context);
        View bodyView = inflater.inflate(R.layout.lorrorio_view_dialog_single_edit_text_image_view, null);
        setBodyView(bodyView);
        setTitle(R.string.lorrorio_dialog_verify_title);

        captchaInput = (EditText) bodyView.findViewById(R.id.EditText_Input);
        captchaInput.setHint(R.string.lorrorio_dialog_verify_image_hint);
        captchaImage = (ImageView) bodyView.findViewById(R.id.NetworkImageView);
        // The picture is decoded and set only here, in the constructor.
        captchaImage.setImageBitmap(UiUtils.decodeBase64Bitmap(image));
        setConfirmListener(new OnConfirmListener() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                // replaceAll also removes inner spaces, for example " a b c " becomes "abc", so
                // whitespace-only input counts as empty.
                String inputText = captchaInput.getText().toString().replaceAll(" ", "").trim();
                if (TextUtils.isEmpty(inputText)) {
                    UiUtils.showToast(context, message);
                    return;
                }
                // The dialog still closes when no inputListener is set, and the typed text is then
                // dropped.
                if (inputListener != null) {
                    inputListener.onInput("PICTURE", "", inputText);
                }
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
