/*
 * Writes debug-level log lines only while ServerConfig has debugging on; otherwise it logs nothing
 * and returns 0.
 */
package com.lorrorio.android.auth.common;

import android.util.Log;

import com.lorrorio.android.auth.config.ServerConfig;

public class Logger {
    public static int debugLog(String fileName, String message) {
        if (!ServerConfig.isDebugEnabled()) {
            return 0;
        }
        return Log.d(fileName, message);
    }
}
