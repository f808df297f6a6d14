/*
 * Builds in code a full-width list with no divider and no overscroll effect, fills it through an
 * ArrayAdapter with five identical fixed sample entries, and returns it as the fragment's view. It
 * reads no page parameter and makes no network request.
 */
package com.lorrorio.android.auth.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lorrorio.android.auth.R;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends BaseFragment {

    private FragmentActivity activity;
    private ListView listView;

    private View createView(Context context) {
        listView = new ListView(context);
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Disables the overscroll glow and bounce at the list ends.
        listView.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
        // 去掉Divider
        listView.setDivider(null);

        ArrayAdapter adapter = createAdapter();
        listView.setAdapter(adapter);
        return listView;
    }

    private ArrayAdapter createAdapter() {
        // The 49dp single-text row layout is reused, and each string is written into its
        // TextView_Item_Name view.
        ArrayAdapter adapter = new ArrayAdapter<String>(activity, R.layout.lorrorio_list_item_simple_text_view_height_49dp, R.id.TextView_Item_Name);
        adapter.addAll(getSampleItems());
        return adapter;
    }

    private List<String> getSampleItems() {
        List<String> items = new ArrayList<>();
        items.add("杭州公积金");
        items.add("杭州公积金");
        items.add("杭州公积金");
        items.add("杭州公积金");
        items.add("杭州公积金");
        return items;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must be assigned before createView, because createAdapter uses this field as the
        // adapter's context.
        activity = getActivity();
        return createView(activity);
    }
}
