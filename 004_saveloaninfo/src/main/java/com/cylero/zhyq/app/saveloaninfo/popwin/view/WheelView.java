/*
 * A wheel of rows from a WheelViewAdapter, with the current item in the middle row. Dragging moves
 * the current item one row per row height dragged; tapping a row moves it to that row. Each move
 * tells the changing listeners; the scrolling listener hears when a drag or tap starts, how far it
 * goes, and when it settles.
 */
package com.cylero.zhyq.app.saveloaninfo.popwin.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.cylero.zhyq.app.saveloaninfo.popwin.adapter.WheelViewAdapter;
import com.cylero.zhyq.app.saveloaninfo.popwin.iListener.OnWheelChangedListener;
import com.cylero.zhyq.app.saveloaninfo.popwin.iListener.ScrollStateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Each move rebuilds every row: rebuild removes all children and asks the adapter for new rows
 * with a null convertView.
 */
public class WheelView extends LinearLayout {
    private static final int SELECTED_COLOR = Color.parseColor("#EEEEEE");

    private WheelViewAdapter viewAdapter;
    /**
     * With 5, two rows sit above the current item and two below. An even count such as 4 gives two
     * above and one below.
     */
    private int visibleItems = 5;
    private int currentItem = 0;
    private List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private ScrollStateListener scrollingListener;

    /**
     * Drag state for one gesture: lastY is the previous touch Y, distance holds dragged pixels not
     * yet turned into whole rows, and scrolling tells whether onStarted has been sent.
     */
    private float lastY;
    private float distance;
    private boolean scrolling;
    private final int touchSlop;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // A movement smaller than this stays a tap on a row and does not become a drag of the
        // wheel.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void initScrollingListener(ScrollStateListener listener) {
        scrollingListener = listener;
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        viewAdapter = adapter;
        // Keeps the current item inside the new list, at 0 for an empty one; this clamp notifies
        // no listener.
        if (currentItem >= adapter.getItemsCount()) {
            currentItem = Math.max(0, adapter.getItemsCount() - 1);
        }
        rebuild();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuild();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        // Clamps the index into the list; e.g. with 10 items, 12 selects 9 and -3 selects 0. A
        // result equal to the current item neither rebuilds nor notifies.
        index = Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        rebuild();
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, currentItem);
        }
    }

    /**
     * Lays out visibleItems rows around the current item; rows past the list ends are blank.
     */
    private void rebuild() {
        if (viewAdapter == null) {
            return;
        }
        removeAllViews();
        int half = visibleItems / 2;
        // Walks list indexes from currentItem - half for visibleItems rows. E.g. current 0 with 5
        // rows asks for -2 to 2, so the top two rows are blank and only the middle one is
        // highlighted.
        for (int i = currentItem - half; i < currentItem - half + visibleItems; i++) {
            View row = i >= 0 && i < viewAdapter.getItemsCount()
                    ? viewAdapter.getItem(i, null, this)
                    : viewAdapter.getEmptyItem(null, this);
            row.setBackgroundColor(i == currentItem ? SELECTED_COLOR : Color.TRANSPARENT);
            final int index = i;
            // Each row captures its own list index, so tapping the row two below the middle moves
            // by +2. A tap on a blank row is clamped by setCurrentItem, possibly to no change.
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    moveBy(index - currentItem);
                }
            });
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * A tap: one whole scroll of that many rows.
     */
    private void moveBy(int rows) {
        // A tap on the middle row is not a scroll and sends no callbacks.
        if (rows == 0) {
            return;
        }
        // onScroll gets the requested count, which can be larger than the clamped move that
        // setCurrentItem makes.
        if (scrollingListener != null) {
            scrollingListener.onStarted();
            scrollingListener.onScroll(rows);
        }
        setCurrentItem(currentItem + rows);
        if (scrollingListener != null) {
            scrollingListener.onFinished();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                distance = 0;
                scrolling = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                // DOWN is left to the rows. The wheel takes the gesture only once vertical
                // movement passes the touch slop, so short taps still reach the row click
                // listeners.
                return Math.abs(ev.getY() - lastY) > touchSlop;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                distance = 0;
                scrolling = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!scrolling) {
                    scrolling = true;
                    if (scrollingListener != null) {
                        scrollingListener.onStarted();
                    }
                }
                distance += lastY - event.getY();
                lastY = event.getY();
                // Row height comes from the first child and is at least 1, so the division below
                // never divides by zero, even before layout.
                int rowHeight = getChildCount() > 0 ? Math.max(1, getChildAt(0).getHeight()) : 1;
                // Whole rows are taken, truncating toward zero, and the rest is kept. E.g. with 60
                // px rows, a 150 px upward drag moves 2 rows and keeps 30 px; -150 px moves -2 and
                // keeps -30.
                int rows = (int) (distance / rowHeight);
                if (rows != 0) {
                    distance -= rows * rowHeight;
                    setCurrentItem(currentItem + rows);
                    if (scrollingListener != null) {
                        scrollingListener.onScroll(rows);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // scrolling is set on the first MOVE, even one that moves no row, so each
                // onStarted of a drag is paired with one onFinished.
                if (scrolling) {
                    scrolling = false;
                    if (scrollingListener != null) {
                        scrollingListener.onFinished();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
