/*
 * Keeps process-wide static references that are set once in onCreate: the application instance,
 * its context and a shared Handler. It also initialises CommonUtil with the application before any
 * other component of the process runs.
 */
package com.cylero.zhyq.app.login;

import android.app.Application;
import android.os.Handler;

import com.cylero.zhyq.lib.base.util.CommonUtil;

public class MyApp extends Application {

    private static MyApp mMyApp;
    public static String mJson;

    private static final int MAX_HEAP_SIZE = (int) Runtime.getRuntime().maxMemory();

    /**
     * One eighth of the maximum heap in bytes: for example, a 256 MB heap gives 32 MB.
     */
    public static final int MAX_MEMORY_CACHE_SIZE = MAX_HEAP_SIZE / 8;
    public static Handler mHandler;//全局主线程handler

    public static Application mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        mMyApp = this;
        CommonUtil.init(this);
        // Created inside onCreate, which runs on the main thread, so this Handler posts work to
        // the main looper.
        mHandler = new Handler();
    }

    public static MyApp getApplication() {
        return mMyApp;
    }


}
