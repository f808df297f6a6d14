/*
 * Callback fired when an item on a wheel is tapped, giving the tapped item's index.
 */
package com.cylero.zhyq.app.saveloaninfo.popwin.iListener;

import com.cylero.zhyq.app.saveloaninfo.popwin.view.WheelView;

public interface OnWheelClickedListener {

    /**
     * Callback method to be invoked when current item clicked
     *
     * @param wheel the wheel view
     * @param itemIndex the index of clicked item
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
