/*
 * RecyclerView adapter for a horizontal strip of equal-width tabs with exactly one tab selected.
 * Subclasses supply the items through getItems, which is called once from the constructor, and
 * bind tab text through bindItem. The selected tab shows its underline and the red text color, and
 * the others hide the line and use black text. Tapping another tab moves the selection, rebinds
 * the old and new rows, and then tells the listener.
 */
package com.lorrorio.android.auth.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrorio.android.auth.R;
import com.lorrorio.android.auth.common.UiUtils;

import java.util.List;

public abstract class HorizontalTabAdapter<T> extends RecyclerView.Adapter {

    private List<T> items;
    private Context context;
    private LayoutInflater inflater;
    private OnTabSelectListener<T> tabSelectListener;
    private int screenWidth;
    private int itemWidth;
    /**
     * Starts at 0, so the first tab is selected until a tap changes it.
     */
    private int selectedIndex = 0;

    public HorizontalTabAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        screenWidth = UiUtils.getScreenWidth(context);
        // getItems is an override that runs during this constructor, before the subclass's own
        // field initializers. The list and the tab width are fixed here.
        setItems(getItems());
    }

    private void setItems(List<T> items) {
        this.items = items;
        // tabs share the screen width; without items a third of it is used
        if (this.items != null && this.items.size() > 0) {
            // Integer division: a 1080px screen with two items gives 540px tabs, and with seven it
            // gives 154px, leaving 2px unused.
            itemWidth = screenWidth / this.items.size();
        } else {
            itemWidth = screenWidth / 3;
        }
    }

    public ViewHolder createTabViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the width and height are set explicitly below.
        View view = inflater.inflate(R.layout.lorrorio_list_item_horizontal_tab_view, null);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.rootView = view.findViewById(R.id.RelativeLayout_Item);
        viewHolder.tabText = (TextView) view.findViewById(R.id.TextView_Tab);
        viewHolder.tabLine = (TextView) view.findViewById(R.id.TextView_Line);

        // Each tab takes the computed width and the full height of the strip.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        viewHolder.rootView.setLayoutParams(layoutParams);

        return viewHolder;
    }

    public abstract List<T> getItems();

    public void bindTabViewHolder(ViewHolder holder, final int position) {
        // With no item list, getItem returns null and the row is left unbound.
        final T item = getItem(position);
        if (item != null) {
            bindItem(holder, item);

            if (selectedIndex == position) {
                holder.tabLine.setVisibility(View.VISIBLE);
                holder.tabText.setTextColor(context.getResources().getColor(R.color.fuColorTabTextRed));
            } else {
                holder.tabLine.setVisibility(View.INVISIBLE);
                holder.tabText.setTextColor(context.getResources().getColor(R.color.fuColorTabTextBlack));
            }

            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener fires only when the selection actually changes.
                    if (setSelectedIndex(position)) {
                        if (tabSelectListener != null) {
                            tabSelectListener.onTabSelected(position, item);
                        }
                    }
                }
            });
        }

    }

    public abstract void bindItem(ViewHolder holder, T t);

    public void setTabSelectListener(OnTabSelectListener<T> tabSelectListener) {
        this.tabSelectListener = tabSelectListener;
    }

    /**
     * Returns true only for a new position; notifying both rows moves the highlight without
     * redrawing the whole strip.
     */
    public boolean setSelectedIndex(int position) {
        boolean selected = false;

        if (position != selectedIndex) {
            selected = true;
            int oldPosition = selectedIndex;
            selectedIndex = position;
            notifyItemChanged(oldPosition);
            notifyItemChanged(position);
        }

        return selected;
    }

    public T getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTabViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTabViewHolder(parent, viewType);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView tabText;
        TextView tabLine;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Returns the holder so that calls can be chained.
         */
        public ViewHolder setTabText(String text) {
            tabText.setText(text);
            return this;
        }
    }

    public interface OnTabSelectListener<T> {
        void onTabSelected(int position, T tab);
    }

}
