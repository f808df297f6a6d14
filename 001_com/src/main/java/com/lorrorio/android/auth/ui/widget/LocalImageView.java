/*
 * Extends Volley's NetworkImageView so it can show either a URL-loaded image or a bitmap held in
 * memory. setLocalBitmap stores the bitmap, sets a flag and requests a layout. onLayout then
 * reapplies that bitmap after the superclass layout pass, which can set its own image. setImageUrl
 * clears the flag so the network image takes over again.
 */
package com.lorrorio.android.auth.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

/**
 * 可以显示本地Bitmap的NetworkImageView
 */
public class LocalImageView extends NetworkImageView {

    //使用本地的Bitmap
    private boolean useLocalBitmap;
    private Bitmap  localBitmap;

    public LocalImageView(Context context) {
        super(context);
    }

    public LocalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocalImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        //布局刷新后要重新设置本地Bitmap
        if (useLocalBitmap) {
            // Runs after super.onLayout, so the local bitmap replaces whatever the superclass
            // layout set.
            setImageBitmap(localBitmap);
        }
    }

    @Override
    public void setImageUrl(String url, ImageLoader imageLoader) {
        useLocalBitmap = false;
        super.setImageUrl(url, imageLoader);
    }

    /**
     * 设置ImageView使用本地资源
     *
     * @param bitmap
     */
    public void setLocalBitmap(Bitmap bitmap) {
        // A null or recycled bitmap is ignored, leaving the current mode and bitmap as they were.
        if (bitmap != null && !bitmap.isRecycled()) {
            useLocalBitmap = true;
            localBitmap = bitmap;
            requestLayout();
        }
    }

    /**
     * 使用本地资源设置
     *
     * @param resId
     */
    public void setLocalImageResource(int resId) {
        // If the resource cannot be decoded, decodeResource returns null and the null check above
        // makes this call do nothing.
        setLocalBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }
}
