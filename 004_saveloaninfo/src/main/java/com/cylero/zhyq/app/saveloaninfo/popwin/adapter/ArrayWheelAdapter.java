/*
 * Adapts a list of province, city or county beans to wheel rows. The tag given at construction
 * picks which name field is shown.
 */
package com.cylero.zhyq.app.saveloaninfo.popwin.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.cylero.zhyq.app.saveloaninfo.bean.CensusBean;
import com.cylero.zhyq.app.saveloaninfo.bean.CitiesBean;
import com.cylero.zhyq.app.saveloaninfo.bean.CitiesBeanS;

import java.util.ArrayList;
import java.util.List;

public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
    // items
    private List<T> items;
    private String mTag;

    /**
     * Constructor
     * @param context the current context
     */
    public ArrayWheelAdapter(Context context, ArrayList<T> items,String tag) {
        super(context);
        this.items = items;
        this.mTag = tag;
    }

    @Override
    public CharSequence getItemText(int index) {
        CharSequence charSequence = null;
        // Indexes outside 0..size-1 return null, so the wheel can ask for rows beyond the list
        // ends.
        if (index >= 0 && index < items.size()) {
            T item = items.get(index);
            // Each tag assumes an element type: "unit_prov" needs CensusBean, "city_name" needs
            // CitiesBeanS, "area_name" needs CitiesBean; a mismatch throws ClassCastException.
            if (TextUtils.equals(mTag,"unit_prov")){
                CensusBean censusBean = (CensusBean) item;
                charSequence = censusBean.province_name;
            }else if (TextUtils.equals(mTag,"city_name")){
                CitiesBeanS cityBean = (CitiesBeanS) item;
                charSequence = cityBean.city_name;
            }else if (TextUtils.equals(mTag,"area_name")){
                CitiesBean countyBean = (CitiesBean) item;
                charSequence = countyBean.county_name;
            }else {
                // Any other tag falls back to the item's toString.
                charSequence = item.toString();
            }
            return charSequence;
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        // The list given to the constructor must be non-null, because its size is read directly.
        return items.size();
    }
}
