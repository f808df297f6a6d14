/*
 * Pair of callbacks bracketing a wheel scroll: one when scrolling begins and one when it ends.
 */
package com.cylero.zhyq.app.saveloaninfo.popwin.iListener;

import com.cylero.zhyq.app.saveloaninfo.popwin.view.WheelView;

public interface OnWheelScrollListener {
	/**
	 * Callback method to be invoked when scrolling started.
	 * @param wheel the wheel view whose state has changed.
	 */
	void onScrollingStarted(WheelView wheel);
	
	/**
	 * Callback method to be invoked when scrolling ended.
	 * @param wheel the wheel view whose state has changed.
	 */
	void onScrollingFinished(WheelView wheel);
}
