/*
 * Holds at most one dialog of each kind for its activity and builds each one from a layout through
 * create. The loading dialog is built once and reused. Each other show method first closes its
 * previous dialog, then builds a fresh one with new listeners. Button taps only call the
 * DialogInterface, so the caller closes the dialog with the matching xxxDlgdismiss.
 */
package com.cylero.zhyq.lib.base.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylero.zhyq.lib.base.R;
import com.cylero.zhyq.lib.base.interfaces.DialogInterface;

import cn.qqtheme.framework.picker.OptionPicker;

/**
 * The dialogs of one activity; each xxxDlg has its xxxDlgdismiss, safe to call when none shows.
 */
public class DialogUtil {
    /**
     * The kind of a notice on the main page, and its panel.
     */
    public enum MessageType {
        /**
         * The constant carries the panel background that messageDlg(MessageType, ...) applies.
         */
        XITONG(R.drawable.bg_main_xitong);

        private final int background;

        MessageType(int background) {
            this.background = background;
        }
    }

    private Activity mActivity;
    private Dialog mLoadingDlg;
    private Dialog mMessageDlg;
    private Dialog mMainMessageDlg;
    private Dialog mToastDlg;

    public DialogUtil(Activity activity) {
        mActivity = activity;
    }

    /**
     * A touch outside does not close these dialogs; the back key still can, because the Dialog
     * stays cancelable.
     */
    private Dialog create(int layoutId) {
        Dialog dialog = new Dialog(mActivity, R.style.FullHeightDialog);
        dialog.setContentView(layoutId);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Ignoring null and hidden dialogs is what lets every xxxDlgdismiss be called before its
     * dialog has ever been shown.
     */
    private static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The modal loading dialog; msg null keeps the layout's text.
     */
    public void loadingDlg(String msg) {
        // Built lazily on the first call and kept, so later calls only update the text and show
        // it.
        if (mLoadingDlg == null) {
            mLoadingDlg = create(R.layout.dialog_loading);
        }
        if (msg != null) {
            ((TextView) mLoadingDlg.findViewById(R.id.tv_loading_msg)).setText(msg);
        }
        // Skipping show when the dialog is already visible lets repeated calls just change the
        // message.
        if (!mLoadingDlg.isShowing()) {
            mLoadingDlg.show();
        }
    }

    public void loadingDlgdismiss() {
        dismiss(mLoadingDlg);
    }

    /**
     * The activity popup: its button calls sure, its close calls cancel.
     */
    public void messageDlg(final DialogInterface listener) {
        // Closing the previous dialog first keeps at most one activity popup on screen; the old
        // instance is then dropped.
        dismiss(mMessageDlg);
        mMessageDlg = create(R.layout.dialog_message_apk);
        mMessageDlg.findViewById(R.id.img_message_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons pass null, and neither closes the dialog; the listener must call
                // messageDlgdismiss itself.
                listener.sure(null);
            }
        });
        mMessageDlg.findViewById(R.id.img_message_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancel(null);
            }
        });
        mMessageDlg.show();
    }

    public void messageDlgdismiss() {
        dismiss(mMessageDlg);
    }

    /**
     * A notice of the given type with its title and content.
     */
    public void messageDlg(MessageType type, String title, String content, final DialogInterface listener) {
        dismiss(mMainMessageDlg);
        mMainMessageDlg = create(R.layout.dialog_main_type);
        // The panel background comes from the type, so each kind gets its own look.
        mMainMessageDlg.findViewById(R.id.ll_dig_main_type).setBackgroundResource(type.background);
        ((TextView) mMainMessageDlg.findViewById(R.id.tv_main_type_title)).setText(title);
        ((TextView) mMainMessageDlg.findViewById(R.id.tv_main_type_content)).setText(content);
        mMainMessageDlg.findViewById(R.id.img_type_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.sure(null);
            }
        });
        mMainMessageDlg.findViewById(R.id.tv_main_type_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancel(null);
            }
        });
        mMainMessageDlg.show();
    }

    public void mainMessageDlgdismiss() {
        dismiss(mMainMessageDlg);
    }

    /**
     * A text with a title and one button, which calls sure.
     */
    public void toastDlg(String title, String button, final DialogInterface listener, String content) {
        dismiss(mToastDlg);
        mToastDlg = create(R.layout.dialog_contact);
        // The container belongs to a freshly built dialog, so the title and content views added
        // below never stack up from earlier calls.
        LinearLayout container = (LinearLayout) mToastDlg.findViewById(R.id.ll_tv_container_dialog);
        TextView titleView = new TextView(mActivity);
        titleView.setText(title);
        titleView.setTextSize(18);
        titleView.setTextColor(mActivity.getResources().getColor(R.color.color_text202020));
        container.addView(titleView);
        TextView contentView = new TextView(mActivity);
        contentView.setText(content);
        contentView.setTextSize(14);
        contentView.setTextColor(mActivity.getResources().getColor(R.color.gray_686868));
        // Twelve dp of top padding separates the content from the title, converted to pixels for
        // this screen.
        contentView.setPadding(0, DensityUtil.dp2px(mActivity, 12), 0, 0);
        container.addView(contentView);
        TextView sure = (TextView) mToastDlg.findViewById(R.id.tv_toast_sure);
        sure.setText(button);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.sure(null);
            }
        });
        mToastDlg.show();
    }

    public void toastDlgdismiss() {
        dismiss(mToastDlg);
    }

    /**
     * This class shows no prompt dialog, so there is none to close.
     */
    public void promptDlgdismiss() {
    }

    /**
     * An option picker for the activity; the caller sets its items and listener, then shows it.
     */
    public static OptionPicker initPicker(Activity activity) {
        // A new picker is created on every call; the activity is passed in because this method is
        // static.
        return new OptionPicker(activity);
    }
}
