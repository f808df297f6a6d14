/*
 * Applies the theme colors from a Color object to views: a rounded button background, the progress
 * view's colors and the title bar background.
 */
package com.lorrorio.android.auth.common;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.lorrorio.android.auth.Color;
import com.lorrorio.android.auth.ui.widget.DataProgressView;
import com.lorrorio.android.auth.ui.widget.TitleLayout;

public class ViewStyler {

    public static void applyButtonStyle(Context context, Color color, View button) {
        GradientDrawable drawable = new GradientDrawable();
        // The 4 dp radius is converted to pixels for the current density, and the new drawable
        // replaces any existing button background.
        drawable.setCornerRadius(UiUtils.dpToPx(context, 4));
        drawable.setColor(color.getButtonColor());
        button.setBackgroundDrawable(drawable);
    }

    public static void applyProgressStyle(Color color, DataProgressView progressView) {
        progressView.setProgressColor(color);
    }

    public static void applyTitleStyle(Color color, TitleLayout titleLayout) {
        titleLayout.setBackgroundColor(color.getTitleColor());
    }
}
