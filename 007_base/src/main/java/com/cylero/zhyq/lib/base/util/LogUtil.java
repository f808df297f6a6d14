/*
 * Thin wrappers over android.util.Log at error and info level, some with a fixed tag.
 */
package com.cylero.zhyq.lib.base.util;

import android.util.Log;

/**
 * Debug log.
 */
public class LogUtil {
    private static final String TAG = "zhyq";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, Throwable tr) {
        // String.valueOf gives the throwable's class and message as the log text, or "null", and
        // the stack trace follows.
        Log.e(tag, String.valueOf(tr), tr);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
