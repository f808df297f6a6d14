package com.cylero.zhyq.app.common;

import android.app.Application;

import net.wequick.small.Small;

/**
 * The host application: loads every bundle listed in assets/bundle.json before the launcher opens.
 */
public class MyApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Small.setUp(this);
    }
}
