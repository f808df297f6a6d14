/*
 * Shows a pop-up with three linked wheels for choosing a province, a city and a county from a JSON
 * list. The JSON constructor inflates the layout, finds the wheels and buttons, and attaches
 * listeners. requestData must then be called: it parses the JSON, fills the province wheel, and
 * cascades through updateCities and updateAreas, which also shows the pop-up. When a province
 * scroll settles, the cities and then the districts are rebuilt; when a city scroll settles, only
 * the districts are. Confirm stores the three choices and passes them to the ConfirmLiner.
 */
package com.cylero.zhyq.app.saveloaninfo.popwin;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.cylero.zhyq.app.saveloaninfo.R;
import com.cylero.zhyq.app.saveloaninfo.bean.CensusBean;
import com.cylero.zhyq.app.saveloaninfo.bean.CitiesBean;
import com.cylero.zhyq.app.saveloaninfo.bean.CitiesBeanS;
import com.cylero.zhyq.app.saveloaninfo.popwin.adapter.ArrayWheelAdapter;
import com.cylero.zhyq.app.saveloaninfo.popwin.iListener.DataCallBack;
import com.cylero.zhyq.app.saveloaninfo.popwin.iListener.OnWheelChangedListener;
import com.cylero.zhyq.app.saveloaninfo.popwin.iListener.ScrollStateListener;
import com.cylero.zhyq.app.saveloaninfo.popwin.view.WheelView;
import com.cylero.zhyq.lib.base.util.JsonUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ProvinceCityPopwin extends PopupWindow implements View.OnClickListener, OnWheelChangedListener {
    private View mView;
    private WheelView mViewProvince;
    private WheelView mViewCity;
    private WheelView mViewDistrict;

    private TextView mBtnConfirm;
    private TextView mTvCancel;

    private ArrayList<CensusBean> mProvinceList;
    private ArrayList<CitiesBeanS> mCityList;
    private ArrayList<CitiesBean> mDistrictList;
    private int mPCurrent = 0;

    private CensusBean provinceBean;
    private CitiesBeanS cityBean;
    private CitiesBean districtBean;

    private static ProvinceCityPopwin sProvinceCityPopwin;
    private DataCallBack dataCallBack;
    private Activity activity;
    private String json;

    public ProvinceCityPopwin(Activity activity, AttributeSet attrs, int defStyleAttr, DataCallBack dataCallBack) {
        super(activity, attrs, defStyleAttr);
        this.dataCallBack = dataCallBack;
    }

    /**
     * Sets only the activity and the callback; unlike the JSON constructor, it inflates no layout
     * and wires no listeners.
     */
    public ProvinceCityPopwin(Activity activity, DataCallBack dataCallBack) {
        this(activity, null, 0, dataCallBack);
        this.activity = activity;
    }

    /**
     * Passes a null DataCallBack; the JSON is kept unparsed until requestData. setUpViews must run
     * before setUpListener, because the listeners are attached to the views it looks up.
     */
    public ProvinceCityPopwin(Activity activity,String json) {
        this(activity, null, 0, null);
        this.activity = activity;
        this.json = json;
        mView = View.inflate(activity, R.layout.dlg_provice_city, null);
        setUpViews();
        setUpListener();
        setContentView(mView);
    }

    /**
     * 初始化界面
     */
    private void setUpViews() {
        mViewProvince = (WheelView) mView.findViewById(R.id.id_province);
        mViewCity = (WheelView) mView.findViewById(R.id.id_city);
        mViewDistrict = (WheelView) mView.findViewById(R.id.id_district);
        mBtnConfirm = (TextView) mView.findViewById(R.id.tv_confirm);
        mTvCancel = (TextView) mView.findViewById(R.id.tv_cancel);
    }

    /**
     * 添加事件监听
     */
    private void setUpListener() {
        // 添加change事件
        mViewProvince.addChangingListener(this);
        // 添加change事件
        mViewCity.addChangingListener(this);
        // 添加change事件
        mViewDistrict.addChangingListener(this);
        // 添加onclick事件
        mBtnConfirm.setOnClickListener(this);
        // 添加onclick事件
        mTvCancel.setOnClickListener(this);

        // The province wheel reacts only when its scroll finishes, not on each step, so the city
        // list is rebuilt once per gesture.
        mViewProvince.initScrollingListener(new ScrollStateListener() {
            @Override
            public void onStarted() {

            }

            @Override
            public void onScroll(int distance) {

            }

            @Override
            public void onFinished() {
                // Rebuilding the cities resets the city wheel to 0, so the district wheel follows
                // the new province's first city.
                isFirst = true;
                updateCities();
            }
        });

        mViewCity.initScrollingListener(new ScrollStateListener() {
            @Override
            public void onStarted() {

            }

            @Override
            public void onScroll(int distance) {

            }

            @Override
            public void onFinished() {
                // Uses the province index stored in mPCurrent by the last updateCities, not a
                // fresh read of the province wheel.
                updateAreas();
            }
        });
    }

    /**
     * Must run after the JSON constructor and before confirm; an empty province list makes
     * updateCities' get(0) throw. The "unit_prov" tag makes the adapter label rows with
     * province_name.
     */
    public void requestData() {
        Type listType = new TypeToken<List<CensusBean>>() {}.getType();
        mProvinceList = (ArrayList<CensusBean>) JsonUtil.parseJsonToList(json, listType);

        ArrayWheelAdapter<CensusBean> adapter = new ArrayWheelAdapter<CensusBean>(activity, mProvinceList,"unit_prov");
        mViewProvince.setViewAdapter(adapter);
        // 设置可见条目数量
        mViewProvince.setVisibleItems(7);
        mViewCity.setVisibleItems(7);
        mViewDistrict.setVisibleItems(7);
        updateCities();
        updateAreas();
    }

    /**
     * 根据当前的省，更新市WheelView的信息
     */
    private void updateCities() {
        // Stored in a field so that updateAreas, which runs after the city wheel scrolls, can find
        // the same province without reading its wheel again.
        mPCurrent = mViewProvince.getCurrentItem();
        mCityList = mProvinceList.get(mPCurrent).citys;
        ArrayWheelAdapter<CitiesBeanS> adapter = new ArrayWheelAdapter<CitiesBeanS>(activity, mCityList, "city_name");
        mViewCity.setViewAdapter(adapter);
        // Resetting to 0 before updateAreas keeps the city index inside the new province's list,
        // which may be shorter than the old one.
        mViewCity.setCurrentItem(0);
        updateAreas();
    }

    private boolean isFirst = true;

    /**
     * 根据当前的市，更新区WheelView的信息
     */
    private void updateAreas() {
        int cityCurrent = mViewCity.getCurrentItem();
        // For example, with province index 2 and city index 0, this reads the countys of the first
        // city of the third province; that list may be empty.
        mDistrictList = mProvinceList.get(mPCurrent).citys.get(cityCurrent).countys;
        ArrayWheelAdapter<CitiesBean> adapter = new ArrayWheelAdapter<CitiesBean>(activity, mDistrictList, "area_name");
        mViewDistrict.setViewAdapter(adapter);
        mViewDistrict.setCurrentItem(0);

        // The first fill of the district wheel shows the pop-up, so requestData both loads and
        // displays it; later rebuilds leave it showing.
        if (!isShowing()) {
            View main = View.inflate(activity, R.layout.activity_main, null);
            showAsDropDown(main);
        }
        mViewDistrict.setCurrentItem(0);
    }


    /**
     * Left empty; selection changes are handled in the ScrollStateListener onFinished callbacks
     * instead.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                setProvinceBean(mProvinceList.get(mViewProvince.getCurrentItem()));
                setCityBean(mCityList.get(mViewCity.getCurrentItem()));
                // A city with no counties gives a null district instead of an index into an empty
                // list.
                setDistrictBean(mDistrictList.size()>0?mDistrictList.get(mViewDistrict.getCurrentItem()):null);
                // The same three values go to the listener; setConfirmLiner must have been called,
                // or confirm fails here.
                confirmLiner.confirmLiner(mProvinceList.get(mViewProvince.getCurrentItem()),
                        mCityList.get(mViewCity.getCurrentItem()),
                        mDistrictList.size()>0?mDistrictList.get(mViewDistrict.getCurrentItem()):null);
                dismiss();
                break;
        }
    }

    public CitiesBeanS getCityBean() {
        return cityBean;
    }

    public void setCityBean(CitiesBeanS cityBean) {
        this.cityBean = cityBean;
    }

    public CensusBean getProvinceBean() {
        return provinceBean;
    }

    public void setProvinceBean(CensusBean provinceBean) {
        this.provinceBean = provinceBean;
    }

    public CitiesBean getDistrictBean() {
        return districtBean;
    }

    public void setDistrictBean(CitiesBean districtBean) {
        this.districtBean = districtBean;
    }

    private ConfirmLiner confirmLiner;

    /**
     * Receives the confirmed province, city and district; the district is null when the chosen
     * city has no counties.
     */
    public interface ConfirmLiner{
        void confirmLiner(CensusBean provinceBean, CitiesBeanS citiesBean, CitiesBean districtBean);
    }

    public void setConfirmLiner(ConfirmLiner confirmLiner) {
        this.confirmLiner = confirmLiner;
    }
}
