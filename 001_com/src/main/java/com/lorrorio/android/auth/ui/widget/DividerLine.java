/*
 * Inflates a fixed one-pixel gray line layout into this horizontal container in every constructor.
 * The constructor that takes two ints also applies left and right margins.
 */
package com.lorrorio.android.auth.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lorrorio.android.auth.R;

/**
 * 自定义的分割线,高度为 1px
 */
public class DividerLine extends LinearLayout {

    public DividerLine(Context context) {
        super(context);
        inflateLine(context);
    }

    public DividerLine(Context context, int leftMargin, int rightMargin) {
        super(context);
        inflateLine(context);
        setMargins(leftMargin, rightMargin);
    }

    public DividerLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLine(context);
    }

    public DividerLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLine(context);
    }

    private void inflateLine(Context context) {
        LayoutInflater.from(context).inflate(R.layout.lorrorio_divider_gray_line_1px, this);
    }

    /**
     * 设置左右边距
     *
     * @param left
     * @param right
     */
    public void setMargins(int left, int right) {
        // Replaces any earlier layout params with LinearLayout params: full parent width and a
        // height of exactly 1 pixel. Only the left and right margins are set; top and bottom stay
        // 0.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        params.setMargins(left, 0, right, 0);
        this.setLayoutParams(params);
    }
}
