/*
 * FragmentPagerAdapter over a replaceable fragment list: setFragments swaps the list and notifies
 * the pager, and the count stays zero until a list is set.
 */
package com.lorrorio.android.auth.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public FragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Assumes setFragments has supplied a list that covers the position.
        return fragments.get(position);
    }
}
