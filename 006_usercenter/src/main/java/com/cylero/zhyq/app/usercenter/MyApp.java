/*
 * Application subclass that, at startup, stores itself and a Handler in static fields so that code
 * such as LoanDetailActivity can reach an application context.
 */
package com.cylero.zhyq.app.usercenter;

import android.app.Application;
import android.os.Handler;

import com.cylero.zhyq.lib.base.util.CommonUtil;

public class MyApp extends Application {
    public static Handler mHandler;
    public static Application mContext;
    private static MyApp mMyApp;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        mMyApp = this;
        CommonUtil.init(this);

        // Created in onCreate, which runs on the main thread, so the handler posts to the main
        // looper.
        mHandler = new Handler();
    }

    public static MyApp getApplication() {
        return mMyApp;
    }
}
