/*
 * Shows progress as a bar, a percentage label and an indicator view that slides along the bar. The
 * constructors chain into init, which inflates the layout and registers a layout listener that
 * records the bar's measured width; setPb positions the indicator from that width.
 */
package com.cylero.zhyq.lib.base.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylero.zhyq.lib.base.R;
import com.cylero.zhyq.lib.base.util.LogUtil;

public class UpdateAppDialogProgress extends LinearLayout {
    private View layout;
    ProgressBar progressBar;
    TextView tv_pb;
    RelativeLayout indicator;
    private String TAG = "UpdateAppDialogProgress";
    private int width, indicator_ml;

    public UpdateAppDialogProgress(Context context) {
        this(context, null);
    }

    public UpdateAppDialogProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpdateAppDialogProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    public void init() {
        layout = LayoutInflater.from(this.getContext()).inflate(R.layout.updateapp_dialog_progress, this);
        progressBar = (ProgressBar) layout.findViewById(R.id.progressBar);
        tv_pb = (TextView) layout.findViewById(R.id.tv_pb);
        indicator = (RelativeLayout) layout.findViewById(R.id.indicator);

        // The listener is never removed, so width is refreshed on every layout pass.
        progressBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取progressBar宽度
                width = progressBar.getMeasuredWidth();
                LogUtil.i(TAG, "width:" + width);
            }
        });
    }

    public void setPb(int progress) {
        if (progress > 100) {
            progress = 100;
        }
        if (progress < 0) {
            progress = 0;
        }
        // Width is 0 until a layout has happened; measuring here covers an early call, though the
        // result can still be 0.
        if (this.width == 0) {
            this.width = progressBar.getMeasuredWidth();
        }
        // For example, width 400 and progress 25 give a margin of 400 × 0.25 = 100 pixels; the
        // 100f divisor avoids integer truncation to 0.
        indicator_ml = (int) (this.width * (progress / 100f));
        // This cast requires the indicator's parent to be a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) indicator.getLayoutParams();
        lp.leftMargin = indicator_ml;
        indicator.setLayoutParams(lp);
        tv_pb.setText(progress + "%");
        progressBar.setProgress(progress);
    }
}
