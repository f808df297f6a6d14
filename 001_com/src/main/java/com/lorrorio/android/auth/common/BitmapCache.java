/*
 * Gives Volley's ImageLoader an in-memory LRU store for bitmaps, bounded at 8 MiB. Each entry is
 * weighed by its pixel bytes, and the least recently used bitmaps are evicted once the total
 * passes that bound.
 */
package com.lorrorio.android.auth.common;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

class BitmapCache implements ImageLoader.ImageCache {
    private int cacheSize = 8 * 1024 * 1024;
    private LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(cacheSize) {
        protected int sizeOfBitmap(String key, Bitmap bitmap) {
            // Bytes per row times rows: a 100 by 100 ARGB_8888 bitmap weighs 400 × 100 = 40000
            // bytes.
            return bitmap.getRowBytes() * bitmap.getHeight();
        }

        @Override
        protected int sizeOf(String key, Bitmap bitmap) {
            return sizeOfBitmap(key, bitmap);
        }
    };

    public BitmapCache() {}

    @Override
    public Bitmap getBitmap(String key) {
        return cache.get(key);
    }

    @Override
    public void putBitmap(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }
}
