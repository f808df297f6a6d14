package com.cylero.zhyq.lib.base.util;

import android.view.View;

public class EventHelper {
    /**
     * Sends the taps of every view to the listener.
     */
    public static void click(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }
}
