/*
 * Base of the wheel adapters that show text: each row is a TextView with the text of
 * getItemText(index); empty slots are blank rows of the same height.
 */
package com.cylero.zhyq.app.saveloaninfo.popwin.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are built in code, so a subclass supplies only the item count and getItemText.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
    protected Context context;
    private List<DataSetObserver> observers = new ArrayList<>();

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    /**
     * The text of the row at index, null outside the list.
     */
    public abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // An index out of range returns null, not a blank row. WheelView checks the range before
        // calling and uses getEmptyItem for slots past the list ends.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // A recycled view is reused only if it is a TextView; anything else is replaced by a new
        // row. A null text shows as an empty row.
        TextView view = convertView instanceof TextView ? (TextView) convertView : newRow();
        CharSequence text = getItemText(index);
        view.setText(text == null ? "" : text);
        return view;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : newRow();
        view.setText("");
        return view;
    }

    private TextView newRow() {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(16);
        view.setTextColor(0xff333333);
        view.setSingleLine();
        // The padding is 8 dp in pixels; e.g. at density 3.0 it is 24 px above and below. This
        // padding helps set the row height that WheelView uses for drag steps.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        return view;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }
}
