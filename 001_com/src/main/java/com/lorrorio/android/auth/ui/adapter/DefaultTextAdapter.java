/*
 * TextListAdapter with no initial items whose bindHolder sets no text and always returns true, so
 * every unselected row is reset to the normal color.
 */
package com.lorrorio.android.auth.ui.adapter;

import android.content.Context;

import java.util.List;

public class DefaultTextAdapter extends TextListAdapter {

    public DefaultTextAdapter(Context context, int layoutRes, int textViewId) {
        super(context, layoutRes, textViewId);
    }

    @Override
    public List loadItems() {
        return null;
    }

    @Override
    public boolean bindHolder(TextViewHolder holder, Object o) {
        return true;
    }
}
