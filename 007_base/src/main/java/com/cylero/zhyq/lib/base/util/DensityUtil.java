/*
 * Converts dp to pixels using the screen density.
 */
package com.cylero.zhyq.lib.base.util;

import android.content.Context;

public class DensityUtil {
    /**
     * Density-independent pixels to pixels.
     */
    public static int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10.2 dp at density 3.0 gives 30.6 + 0.5 = 31.1,
        // which truncates to 31.
        return (int) (dp * scale + 0.5f);
    }
}
