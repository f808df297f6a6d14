package com.cylero.zhyq.lib.base.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences file, shared with CommonUtil.
 */
public class SPUtil {
    static final String FILE_NAME = "zhyq_config";

    /**
     * Reads a value typed like the default: a Boolean default reads a boolean, any other a String.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
