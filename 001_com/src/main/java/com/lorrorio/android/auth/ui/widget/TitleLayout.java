/*
 * A title bar that inflates a fixed layout into this FrameLayout and looks up its left image,
 * right image and title text view. The title text comes from the lorrorio_title_text attribute at
 * construction. A side image is made visible when an icon and click listener are assigned through
 * the setters. Callers can also get the two image views directly to change them.
 */
package com.lorrorio.android.auth.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrorio.android.auth.R;

/**
 * 自定义的标题栏
 */
public class TitleLayout extends FrameLayout {

    /**
     * Default icons: the left button uses BACK_ICON in setLeftClickListener, and the right button
     * uses RETURN_ICON in setRightClickListener.
     */
    public static final int BACK_ICON   = R.drawable.lorrorio_icon_white_back;
    public static final int RETURN_ICON = R.drawable.lorrorio_icon_white_return;

    private String titleText;
    private ImageView leftImage;
    private ImageView rightImage;
    private TextView  titleView;

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * The layout must be inflated before the findViewById calls, because the three child views
     * exist only once it is attached to this view. If the title attribute is missing, getString
     * gives null and the title shows as empty.
     */
    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.lorrorio_framelayout_title_view, this);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FuTitleLayout);
        titleText = array.getString(R.styleable.FuTitleLayout_lorrorio_title_text);
        array.recycle();

        leftImage = (ImageView) findViewById(R.id.ImageView_Left);
        rightImage = (ImageView) findViewById(R.id.ImageView_Right);
        titleView = (TextView) findViewById(R.id.TextView_Title);
        titleView.setText(titleText);
    }

    public ImageView getLeftImage() {
        return leftImage;
    }

    public ImageView getRightImage() {
        return rightImage;
    }

    /**
     * Sends the colour to the title text view instead of this frame, so this call leaves the
     * frame's own background unchanged.
     */
    @Override
    public void setBackgroundColor(int color) {
        titleView.setBackgroundColor(color);
    }

    /**
     * 点击左键的响应事件,并将左键图片设置默认的返回图标
     *
     * @param listener
     */
    public void setLeftClickListener(OnClickListener listener) {
        setLeftImage(BACK_ICON, listener);
    }

    /**
     * 可用于自定义设置左键的图标资源和响应事件
     *
     * @param resId
     * @param listener
     */
    public void setLeftImage(int resId, OnClickListener listener) {
        // Makes the image visible whatever its earlier visibility, then sets the icon and
        // listener. Passing a null listener still shows the icon.
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setImageResource(resId);
        leftImage.setOnClickListener(listener);
    }

    /**
     * 点击右键的响应事件,并将右键图片设置默认图标
     *
     * @param listener
     */
    public void setRightClickListener(OnClickListener listener) {
        setRightImage(RETURN_ICON, listener);
    }

    /**
     * 可用于自定义设置右键的图标资源和响应事件
     *
     * @param resId
     * @param listener
     */
    public void setRightImage(int resId, OnClickListener listener) {
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageResource(resId);
        rightImage.setOnClickListener(listener);
    }

    /**
     * 设置标题
     *
     * @param resId
     */
    public void setTitle(int resId) {
        // Takes a string resource id; the overload below takes the text itself.
        titleView.setText(resId);
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }
}
