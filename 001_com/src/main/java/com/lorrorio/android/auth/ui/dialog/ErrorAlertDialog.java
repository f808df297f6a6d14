/*
 * Shows a non-cancelable error message with a single OK button. It uses its own title and content
 * text views inside the body instead of the base title bar. By default OK only dismisses the
 * dialog, and callers may replace that through setConfirmListener.
 */
package com.lorrorio.android.auth.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorrorio.android.auth.R;

public class ErrorAlertDialog extends BaseDialog {

    private final TextView titleText;
    private final TextView contentText;

    public ErrorAlertDialog(Context context) {
        // Mode 1 gives the OK-only button bar.
        super(context, 1);
        LayoutInflater inflater = LayoutInflater.from(context);
        View container = inflater.inflate(R.layout.lorrorio_view_dialog_error_alert_view, null);
        setBodyView(container);
        titleText = (TextView) container.findViewById(R.id.TextView_Title);
        contentText = (TextView) container.findViewById(R.id.TextView_Content);
        // Overrides the base dialog's cancelable setting, so the back key cannot close it and only
        // OK acts.
        setCancelable(false);
        setConfirmListener(new OnConfirmListener() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }

    public void setContentText(String content) {
        contentText.setText(content);
    }
}
