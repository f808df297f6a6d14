/*
 * Keeps the application and a main-thread Handler in static fields, and initializes CommonUtil
 * when the process starts.
 */
package com.cylero.zhyq.app.userauth;

import android.app.Application;
import android.os.Handler;

import com.cylero.zhyq.lib.base.util.CommonUtil;

public class MyApp extends Application {
    public static Application mContext;

    public static Handler mHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        CommonUtil.init(this);
        mHandler = new Handler();
    }
}
