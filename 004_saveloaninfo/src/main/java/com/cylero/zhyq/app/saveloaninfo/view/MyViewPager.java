/*
 * A ViewPager whose swiping can be switched off. While isScroll is false, both touch hooks return
 * false without calling the parent, so drags neither change the page nor get claimed by the pager
 * and instead reach child views. setCurrentItem still changes pages.
 */
package com.cylero.zhyq.app.saveloaninfo.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可以关闭左右滑动的ViewPager
 */
public class MyViewPager extends ViewPager {
    /**
     * Defaults to true, so the pager behaves like a plain ViewPager until told otherwise.
     */
    private boolean isScroll = true;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置是否可以滑动
     */
    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isScroll && super.onTouchEvent(ev);
    }
}
