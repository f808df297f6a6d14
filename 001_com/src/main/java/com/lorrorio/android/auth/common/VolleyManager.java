/*
 * Provides one shared VolleyManager, created by the holder class on first use, which lazily builds
 * a single Volley RequestQueue and then reuses it.
 */
package com.lorrorio.android.auth.common;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class VolleyManager {

    private VolleyManager() {
    }

    private static class InstanceHolder {
        public static VolleyManager instance = new VolleyManager();
    }

    public static VolleyManager getInstance() {
        return InstanceHolder.instance;
    }

    private RequestQueue requestQueue;

    /**
     * Only the context from the first call builds the queue; later contexts are ignored.
     */
    public RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        return requestQueue;
    }

}
