/*
 * Serves a fixed list of fragments to a pager, one page per entry in list order.
 */
package com.cylero.zhyq.lib.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment of the list.
 */
public class BasePagerAdapter extends FragmentPagerAdapter {
    private List<? extends Fragment> mFragments;

    public BasePagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the list's own instance for each position, and a position outside the list
        // throws.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The count is read from the list on each call, so the list must not change without
        // notifying the adapter.
        return mFragments.size();
    }
}
