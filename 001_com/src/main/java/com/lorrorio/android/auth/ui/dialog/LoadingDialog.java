/*
 * Shows a blocking progress dialog that neither the back key nor an outside touch can close, so
 * its owner must dismiss it. message replaces the layout's text only when non-empty, and null or
 * "" keeps the layout's default text.
 */
package com.lorrorio.android.auth.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.lorrorio.android.auth.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, String message) {
        super(context, R.style.LorroRioBaseDialog);
        setContentView(R.layout.lorrorio_view_loading_dialog);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        if (!TextUtils.isEmpty(message)) {
            TextView msgText = (TextView) findViewById(R.id.TextView_Content);
            msgText.setText(message);
        }
    }
}
