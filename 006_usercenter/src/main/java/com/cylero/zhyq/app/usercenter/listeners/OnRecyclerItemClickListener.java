/*
 * Turns taps on a RecyclerView into onItemClick calls for subclasses. Every touch event goes to a
 * gesture detector, whether it arrives while intercepting or while handling. On a single tap up,
 * the detector finds the child view under the finger and, if that child has an adapter position,
 * passes its ViewHolder to onItemClick.
 */
package com.cylero.zhyq.app.usercenter.listeners;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private RecyclerView recyclerView;
    private GestureDetectorCompat mGestureDetector;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        mGestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new ItemTouchHelperGestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
        // Returning false never claims the gesture, so scrolling and the row's own views still
        // receive the events.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public abstract void onItemClick(RecyclerView.ViewHolder vh, RecyclerView recyclerView);

    private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            // a row whose data was just replaced has no adapter position until the next layout
            if (child != null && recyclerView.getChildAdapterPosition(child) != RecyclerView.NO_POSITION) {
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
                onItemClick(vh,recyclerView);
            }
            // The tap is reported to the detector as consumed even when no row was under the
            // finger.
            return true;
        }
    }
}
