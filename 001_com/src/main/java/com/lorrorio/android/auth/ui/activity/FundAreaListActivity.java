/*
 * Shows the fund payment-area chooser: a horizontal tab strip in a RecyclerView sits above a
 * ViewPager of fragments, and each one drives the other. onCreate must call initViews before
 * initTitle, initTabs and initPages, because those read the view fields it fills. A tab tap moves
 * the pager through onTabSelected, and a page change moves the tab highlight through
 * onPageSelected, so a tab position and a page index are the same number. The activity's page
 * parameter is handed to both fragments.
 */
package com.lorrorio.android.auth.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorrorio.android.auth.Color;
import com.lorrorio.android.auth.R;
import com.lorrorio.android.auth.common.ViewStyler;
import com.lorrorio.android.auth.ui.adapter.FragmentAdapter;
import com.lorrorio.android.auth.ui.adapter.HorizontalTabAdapter;
import com.lorrorio.android.auth.ui.adapter.SimpleTabAdapter;
import com.lorrorio.android.auth.ui.fragment.AreaFragment;
import com.lorrorio.android.auth.ui.fragment.HistoryFragment;
import com.lorrorio.android.auth.ui.widget.TitleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 公积金选择缴费地列表页
 */
public class FundAreaListActivity extends BasicActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private TitleLayout titleLayout;
    private RecyclerView tabRecyclerView;
    private ViewPager viewPager;
    private SimpleTabAdapter tabAdapter;

    private void initViews() {
        titleLayout = findViewById(R.id.TitleLayout);
        tabRecyclerView = findViewById(R.id.RecyclerView_Tabs);
        viewPager = findViewById(R.id.ViewPager);
    }

    private void initTitle() {
        titleLayout.setLeftClickListener(this);
        titleLayout.setTitle(R.string.lorrorio_fund_title);
    }

    private void initTabs() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The anonymous subclass supplies the tab labels from string resources in a fixed order,
        // history first and then area, so tab positions 0 and 1 are passed unchanged as pager
        // indices.
        tabAdapter = new SimpleTabAdapter(this) {
            @Override
            public List getItems() {
                List<String> items = new ArrayList<>();
                items.add(getResources().getString(R.string.lorrorio_history_tab));
                items.add(getResources().getString(R.string.lorrorio_area_tab));
                return items;
            }
            @Override
            public void onTabSelected(int position, Object item) {
                super.onTabSelected(position, item);
                // The jump uses false, so the page switches at once without the scroll animation.
                if (null != viewPager) {
                    viewPager.setCurrentItem(position, false);
                }
            }
            @Override
            public void bindItem(HorizontalTabAdapter.ViewHolder holder, Object item) {
                super.bindItem(holder, item);
                holder.setTabText((String)item);
            }
        };
        // The tab list comes from the fixed list in getItems, so the strip's size does not change
        // with its contents.
        tabRecyclerView.setHasFixedSize(true);
        tabRecyclerView.setLayoutManager(layoutManager);
        tabRecyclerView.setAdapter(tabAdapter);
    }

    private void initPages() {
        List<Fragment> fragments = new ArrayList<>();
        // One page per tab, in the tabs' order: history, then the area fragment; both get this
        // activity's page parameter.
        Bundle arguments = new Bundle();
        arguments.putParcelable("extra_page_parameter", getPageParameter());
        Fragment history = new HistoryFragment();
        history.setArguments(arguments);
        fragments.add(history);
        fragments.add(AreaFragment.newInstance(getPageParameter()));
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
        fragmentAdapter.setFragments(fragments);
        viewPager.setAdapter(fragmentAdapter);
        viewPager.addOnPageChangeListener(this);
        // Selects the last page, the area page; onPageSelected moves the tab highlight to it.
        viewPager.setCurrentItem(fragments.size() - 1);
    }

    @Override
    public void applyTheme(Color color) {
        ViewStyler.applyTitleStyle(color, titleLayout);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the title's left image closes the screen; clicks from any other view are ignored.
        if (id == titleLayout.getLeftImage().getId()) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lorrorio_activity_gjj_area_list);
        initViews();
        initTitle();
        initTabs();
        initPages();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (tabAdapter != null) {
            // Keeps the tab highlight in step with the page that was swiped to; tabAdapter is null
            // until initTabs runs, and a page event before then is ignored.
            tabAdapter.setSelectedIndex(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
