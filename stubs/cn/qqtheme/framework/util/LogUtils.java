/* Stand-in for AndroidPicker's LogUtils (cn.qqtheme, not served by any registry): the debug log the app calls. */
package cn.qqtheme.framework.util;

import android.util.Log;

public class LogUtils {
    public static void error(Object object, String message) {
        Log.e(object.getClass().getSimpleName(), message);
    }
}
