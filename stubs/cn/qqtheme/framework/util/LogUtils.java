/*
 * Stand-in for the AndroidPicker library's LogUtils (cn.qqtheme.framework, not served by any
 * registry): writes an error line to the Android log, tagged with the caller's class.
 */
package cn.qqtheme.framework.util;

import android.util.Log;

public class LogUtils {
    public static void error(Object caller, String message) {
        Log.e(caller.getClass().getSimpleName(), message);
    }
}
