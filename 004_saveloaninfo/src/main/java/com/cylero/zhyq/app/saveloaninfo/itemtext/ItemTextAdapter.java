/*
 * ListView adapter for items sorted by sort letter, which shows a letter header only above the
 * first row of each letter group. getView gets the row's section from getSectionForPosition. It
 * shows the header when the row is the position that getPositionForSection returns for that
 * section. getPositionForSection scans from the top, so the list must already be grouped by
 * letter. updateListView swaps in a whole new list and redraws.
 */
package com.cylero.zhyq.app.saveloaninfo.itemtext;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.cylero.zhyq.app.saveloaninfo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 款项列表适配器：每组第一条显示首字母
 */
public class ItemTextAdapter extends BaseAdapter implements SectionIndexer {
    /**
     * Held by reference. Changes to it show only after updateListView or notifyDataSetChanged.
     */
    private List<ItemTextBean> list;
    private Context mContext;

    public ItemTextAdapter(Context context, ArrayList<ItemTextBean> list) {
        this.mContext = context;
        this.list = list;
    }

    /**
     * 列表数据变化时刷新
     */
    public void updateListView(List<ItemTextBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        ItemTextBean bean = list.get(position);
        // Rows are recycled: a ViewHolder is made once per inflated view and read from its tag
        // after that. This is why every call resets the header visibility as well as the texts.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_item_text, parent, false);
            viewHolder.tvLetter = (TextView) view.findViewById(R.id.tv_catalog);
            viewHolder.tvTitle = (TextView) view.findViewById(R.id.tv_item_text);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The section is the char code of the first sort letter; e.g. "B" gives 66. The header
        // shows if this row is the first one whose uppercased letter is 'B'.
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(bean.getSortLetters());
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }
        viewHolder.tvTitle.setText(bean.marName);
        viewHolder.key = bean.mar_no;
        viewHolder.name = bean.marName;
        return view;
    }

    static class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
        String key;
        String name;
    }

    /**
     * 某位置所在分组的首字母
     */
    @Override
    public int getSectionForPosition(int position) {
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * 首字母第一次出现的位置，没有时为 -1
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            if (list.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }
}
