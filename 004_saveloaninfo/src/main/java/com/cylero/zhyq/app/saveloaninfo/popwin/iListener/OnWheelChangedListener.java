/*
 * Callback fired when a wheel's selected index moves, giving both the previous and the new index.
 */
package com.cylero.zhyq.app.saveloaninfo.popwin.iListener;

import com.cylero.zhyq.app.saveloaninfo.popwin.view.WheelView;

public interface OnWheelChangedListener {

    /**
     * Callback method to be invoked when current item changed
     *
     * @param wheel   the wheel view whose state has changed
     * @param oldValue the old value of current item
     * @param newValue the new value of current item
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
