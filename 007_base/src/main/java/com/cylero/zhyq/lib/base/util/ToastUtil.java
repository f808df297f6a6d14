/*
 * Shows short toasts on the application context, either plain or with an icon in a custom centred
 * view.
 */
package com.cylero.zhyq.lib.base.util;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cylero.zhyq.lib.base.R;

/**
 * Toasts on the app's context (CommonUtil.mBaseContext).
 */
public class ToastUtil {
    /**
     * The kind of a prompt, and its icon.
     */
    public enum PromptType {
        /**
         * The constant carries the icon that showToast(String, PromptType) draws.
         */
        warning(R.drawable.icon_point);

        private final int icon;

        PromptType(int icon) {
            this.icon = icon;
        }
    }

    public static void showToast(String msg) {
        // CommonUtil.init must have run, or the context is null.
        Toast.makeText(CommonUtil.mBaseContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A toast with the icon drawn before the text.
     */
    public static void showToast(String msg, int iconResId) {
        // The layout is inflated without a parent, because a toast hosts the view itself.
        View view = LayoutInflater.from(CommonUtil.mBaseContext).inflate(R.layout.dialog_message, null);
        ((ImageView) view.findViewById(R.id.iv_icon_message)).setImageResource(iconResId);
        ((TextView) view.findViewById(R.id.tv_text_message)).setText(msg);
        Toast toast = new Toast(CommonUtil.mBaseContext);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        // Custom toasts are centred, unlike the plain toast, which keeps the system position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showToast(String msg, PromptType type) {
        showToast(msg, type.icon);
    }
}
