/*
 * Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview, not served by any registry): the
 * hook that sets up the views of a picker's own layout.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
