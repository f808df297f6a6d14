/*
 * One Volley image loader for the SDK's network images, on the shared request queue and an
 * in-memory BitmapCache.
 */
package com.lorrorio.android.auth.common;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;

public class ImageLoaders {

    private static ImageLoader imageLoader;

    public static ImageLoader getImageLoader(Context context) {
        if (imageLoader == null) {
            imageLoader = new ImageLoader(VolleyManager.getInstance().getRequestQueue(context.getApplicationContext()), new BitmapCache());
        }
        return imageLoader;
    }

    public static ImageLoader getDisplayOptions(Context context) {
        return getImageLoader(context);
    }
}
