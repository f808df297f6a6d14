/*
 * Holds process-wide statics: the application instance and a main-thread Handler are set only in
 * onCreate, so they are null before it runs.
 */
package com.cylero.zhyq.app.main;

import android.app.Application;
import android.os.Handler;

import com.cylero.zhyq.lib.base.util.CommonUtil;

public class MyApp extends Application{
    public static Application mContext;

    public static Handler mHandler;

    public static String mJson;

    private static final int MAX_HEAP_SIZE = (int) Runtime.getRuntime().maxMemory();
    /**
     * One eighth of the heap limit; for example, a 256 MB heap gives 32 MB.
     */
    public static final int MAX_MEMORY_CACHE_SIZE = MAX_HEAP_SIZE / 8;
    private static MyApp mMyApp;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        mMyApp = this;

        CommonUtil.init(this);
        mHandler = new Handler();
    }

    public static MyApp getApplication() {
        return mMyApp;
    }
}
