/*
 * HorizontalTabAdapter with no-op defaults that registers itself as its own tab listener, so
 * subclasses override only getItems, bindItem and onTabSelected.
 */
package com.lorrorio.android.auth.ui.adapter;

import android.content.Context;

import java.util.List;

public class SimpleTabAdapter extends HorizontalTabAdapter implements HorizontalTabAdapter.OnTabSelectListener {

    public SimpleTabAdapter(Context context) {
        super(context);
        setTabSelectListener(this);
    }

    @Override
    public List getItems() {
        // Null yields no tabs and a tab width of a third of the screen.
        return null;
    }

    @Override
    public void bindItem(ViewHolder holder, Object o) {

    }

    @Override
    public void onTabSelected(int position, Object tab) {

    }
}
