/*
 * Defines the contract through which a wheel gets its data: the item count, a view for each index,
 * and a filler view for empty slots. Views passed as convertView may be reused to avoid inflating
 * new ones. Observers registered here are notified when the underlying data changes, so the wheel
 * can redraw.
 */
package com.cylero.zhyq.app.saveloaninfo.popwin.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {

	/**
	 * Gets items count
	 * @return the count of wheel items
	 */
	public int getItemsCount();
	
	/**
	 * Gets a wheel item view
	 * @param index the item index
	 * @param convertView the old view to reuse if possible
	 * @param parent the parent that this view will eventually be attached to
	 * @return the wheel item view
	 */
	public View getItem(int index, View convertView, ViewGroup parent);

	/**
	 * Gets a empty item view
	 * @param convertView the old view to reuse if possible
	 * @param parent the parent that this view will eventually be attached to
	 * @return the wheel item view
	 */
	public View getEmptyItem(View convertView, ViewGroup parent);

	
	/**
	 * Register an observer that is called when changes happen to the data used by this adapter.
	 * @param observer the object that gets notified when the data set changes.
	 */
	public void registerDataSetObserver(DataSetObserver observer); 
	
	/**
	 * Unregister an observer that has previously been registered
	 * @param observer the object to unregister
	 */
	public void unregisterDataSetObserver(DataSetObserver observer); 
}
