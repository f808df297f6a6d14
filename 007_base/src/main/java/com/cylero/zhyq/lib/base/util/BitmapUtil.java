/*
 * Scales a bitmap to an exact size, changing its aspect ratio when the two factors differ.
 */
package com.cylero.zhyq.lib.base.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitmapUtil {
    /**
     * The bitmap scaled to the given width and height.
     */
    public static Bitmap zoomImage(Bitmap bitmap, double newWidth, double newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // The factors are target over source: a 200×100 bitmap asked for 100×100 gets scale 0.5
        // and 1.0.
        matrix.postScale((float) (newWidth / width), (float) (newHeight / height));
        // The filter flag smooths the scaled pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }
}
