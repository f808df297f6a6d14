/*
 * ListView adapter that shows each item in one TextView, using a layout and view id chosen by the
 * caller. Subclasses provide the first items through loadItems and set each row through
 * bindHolder. The selected row gets the fuColorInputName color. Other rows are reset to the normal
 * color only when bindHolder returns true.
 */
package com.lorrorio.android.auth.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrorio.android.auth.R;

import java.util.List;

public abstract class TextListAdapter<T> extends BaseAdapter {
    private final LayoutInflater inflater;
    private int layoutRes;
    private int textViewId;
    private List<T> items;
    private Context context;
    /**
     * 0 highlights the first row; -1 highlights none.
     */
    private int selectedPosition = 0;

    public TextListAdapter(Context context, int layoutRes, int textViewId) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);

        this.layoutRes = layoutRes;
        this.textViewId = textViewId;

        // loadItems runs inside this constructor, before the subclass's own field initializers.
        items = loadItems();
    }

    public abstract List<T> loadItems();

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setItems(List<T> items) {
        this.items = items;
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    public void setItemsAndReset(List<T> items, boolean firstPage) {
        this.items = items;
        // firstPage true highlights the first row, and false clears the highlight.
        selectedPosition = firstPage ? 0 : -1;
        notifyDataSetChanged();
    }

    public abstract boolean bindHolder(TextViewHolder holder, T text);

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        // Not guarded for null, but getCount is 0 when items is null, so a list view does not call
        // this.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextViewHolder holder;
        if (convertView == null) {
            holder = new TextViewHolder();
            convertView = inflater.inflate(layoutRes, null);
            holder.textView = (TextView) convertView.findViewById(textViewId);
            convertView.setTag(holder);
        }

        holder = (TextViewHolder) convertView.getTag();
        T t = getItem(position);
        if (t != null) {
            // Rows are recycled, so a false return leaves the color from an earlier row unless
            // bindHolder sets one itself.
            boolean resetColor = bindHolder(holder, t);
            if (selectedPosition == position) {
                holder.textView.setTextColor(context.getResources().getColor(R.color.fuColorInputName));
            } else if (resetColor) {
                holder.textView.setTextColor(context.getResources().getColor(R.color.fuColorClickNormal));
            }
        }

        return convertView;
    }

    /**
     * Inner class tied to its adapter instance; it can only be created through the adapter.
     */
    public class TextViewHolder {
        TextView textView;

        protected TextViewHolder() {

        }

        public void setColors(int textColor, int backgroundColor) {
            textView.setTextColor(textColor);
            textView.setBackgroundColor(backgroundColor);
        }

        public void setText(String text) {
            textView.setText(text);
        }
    }
}
