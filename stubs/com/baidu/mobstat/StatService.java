/* Stand-in for the Baidu mobile statistics SDK (not served by any registry): it records nothing. */
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    public static void setDebugOn(boolean debug) {
    }

    public static void start(Context context) {
    }
}
