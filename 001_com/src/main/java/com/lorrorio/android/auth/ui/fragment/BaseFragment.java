/*
 * Keeps the page parameter that subclasses receive in their arguments under
 * "extra_page_parameter", read in onCreate, and exposes it and its token. getToken returns null
 * before onCreate runs or when no parameter was stored.
 */
package com.lorrorio.android.auth.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.lorrorio.android.auth.bean.PageParameter;

public class BaseFragment extends Fragment {

    private PageParameter pageParameter;

    public PageParameter getPageParameter() {
        return pageParameter;
    }

    public String getToken() {
        return pageParameter == null ? null : pageParameter.getToken();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pageParameter = getArguments().getParcelable("extra_page_parameter");
    }

}
