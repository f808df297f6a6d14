/*
 * Starts a single AMap location request with address lookup and reports the result to the given
 * listener.
 */
package com.cylero.zhyq.lib.base.util;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class GpsUtil {
    /**
     * Asks AMap for one location, with its address, and hands it to the listener.
     */
    public static void initGPS(Context context, AMapLocationListener listener) {
        // The application context is used, so the client does not hold on to an activity.
        AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        // One-shot mode stops the client after the first fix.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(listener);
        client.startLocation();
    }
}
