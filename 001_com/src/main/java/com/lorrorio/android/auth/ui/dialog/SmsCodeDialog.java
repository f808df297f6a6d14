/*
 * Collects a single SMS verification code. On OK the spaces are stripped. An empty result shows
 * message as a toast and keeps the dialog open. Otherwise the code goes to inputListener as a
 * "MOBILE" check with an empty picture code, and the dialog closes. Cancel only closes the dialog.
 */
package com.lorrorio.android.auth.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.lorrorio.android.auth.R;
import com.lorrorio.android.auth.common.UiUtils;

public class SmsCodeDialog extends BaseDialog {

    private final EditText smsInput;

    public SmsCodeDialog(final Context context, final String message, String mobile) {
        super(context, 2);
        setCancelable(false);
        LayoutInflater inflater = LayoutInflater.from(context);
        View bodyView = inflater.inflate(R.layout.lorrorio_view_dialog_single_edit_text, null);
        setBodyView(bodyView);
        setTitle(R.string.lorrorio_dialog_verify_title);

        smsInput = (EditText) bodyView.findViewById(R.id.EditText_Input);
        // The hint is set in code, so it overrides any hint in the layout.
        smsInput.setHint(R.string.lorrorio_dialog_verify_sms_hint);
        setConfirmListener(new OnConfirmListener() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                String inputText = smsInput.getText().toString().replaceAll(" ", "").trim();
                if (TextUtils.isEmpty(inputText)) {
                    UiUtils.showToast(context, message);
                    return;
                }
                if (inputListener != null) {
                    // The picture-code slot gets "" and not null.
                    inputListener.onInput("MOBILE", inputText, "");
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
