/*
 * Loads, saves and edits the company record of a loan application for the unit-info view.
 * getCompanyInfo reads the application key from shared preferences and keeps it as state that
 * saveCompanyInfo needs. A save attempted before that, or with no stored key, only shows a toast.
 * One lazily created bean collects data from the server record, the province picker, the industry
 * result and, at save time, the view's fields. Each request shows the load dialog, subscribes an
 * HttpSubscriber and registers its disposable with the rx manager.
 */
package com.cylero.zhyq.app.saveloaninfo.ui.unitinfo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.cylero.zhyq.app.saveloaninfo.MyApp;
import com.cylero.zhyq.app.saveloaninfo.R;
import com.cylero.zhyq.app.saveloaninfo.api.baseinfo.BaseInfoApi;
import com.cylero.zhyq.app.saveloaninfo.api.unitinfo.UnitInfoApi;
import com.cylero.zhyq.app.saveloaninfo.api.unitinfo.UnitInfoService;
import com.cylero.zhyq.app.saveloaninfo.bean.CensusBean;
import com.cylero.zhyq.app.saveloaninfo.bean.CitiesBean;
import com.cylero.zhyq.app.saveloaninfo.bean.CitiesBeanS;
import com.cylero.zhyq.app.saveloaninfo.bean.ItemBean;
import com.cylero.zhyq.app.saveloaninfo.bean.UnitInfoBean;
import com.cylero.zhyq.app.saveloaninfo.itemtext.ItemTextBean;
import com.cylero.zhyq.app.saveloaninfo.popwin.ProvinceCityPopwin;
import com.cylero.zhyq.app.saveloaninfo.ui.orderinfo.OrderInfoActivity;
import com.cylero.zhyq.app.saveloaninfo.ui.thirdparty.ThirdPartyFragment;
import com.cylero.zhyq.lib.base.adapter.BasePagerAdapter;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.components.okhttp.HttpObserver;
import com.cylero.zhyq.lib.base.ui.base.BasePresenter;
import com.cylero.zhyq.lib.base.ui.base.HttpSubscriber;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.cylero.zhyq.lib.base.util.JsonUtil;
import com.cylero.zhyq.lib.base.util.ToastUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UnitInfoPresenter extends BasePresenter<UnitInfoContract.View> implements UnitInfoContract.Presenter {

    /**
     * Created on demand by getUnitInfoBean and replaced as a whole by the loaded record. Picker
     * selections land on whichever instance is current at that moment.
     */
    private UnitInfoBean mUnitInfoBean;
    private UnitInfoService mUnitInfoService = new UnitInfoApi();
    private BaseInfoApi mBaseInfoApi = new BaseInfoApi();
    /**
     * Assigned only in getCompanyInfo; saveCompanyInfo refuses to run while it is null or empty.
     */
    private String mApply_loan_key;

    private ProvinceCityPopwin mProvinceCityPopwin;
    private BasePagerAdapter mBasePagerAdapter;

    /**
     * Never returns null, so picker results that arrive before the load still have a bean to write
     * to. A later successful load replaces that bean, along with those earlier picks.
     */
    public UnitInfoBean getUnitInfoBean() {
        if (mUnitInfoBean == null) {
            mUnitInfoBean = new UnitInfoBean();
        }
        return mUnitInfoBean;
    }

    @Override
    public void getCompanyInfo() {
        // The empty-string default makes a missing preference behave like an empty key, so the
        // load ends without sending any request.
        mApply_loan_key = (String) CommonUtil.get4SP("apply_loan_key", "");
        if (TextUtils.isEmpty(mApply_loan_key)) {
            return;
        }

        JSONObject jsonObject = null;


        try {
            jsonObject = new JSONObject();
            // The request body holds only the key, as {"apply_loan_key": key}.
            jsonObject.put("apply_loan_key", mApply_loan_key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mView.showLoadDialog();
        HttpSubscriber<UnitInfoBean> httpSubscriber = new HttpSubscriber<>(mView, mActivity, new HttpObserver<UnitInfoBean>() {
            @Override
            public void onSuccess(HttpResult<UnitInfoBean> result) {
                // The server record becomes the shared bean, so later picks and the save update
                // it.
                mUnitInfoBean = result.getData();
                mView.setData(mUnitInfoBean);
            }
        });

        mUnitInfoService.getCompanyInfo(jsonObject.toString()).subscribe(httpSubscriber);

        mRxManager.add(httpSubscriber.getDisposable());
    }

    @Override
    public void saveCompanyInfo() {
        if (TextUtils.isEmpty(mApply_loan_key)) {
            ToastUtil.showToast("请先填写基本信息");
            return;
        }

        JSONObject jsonObject = null;

        try {
            // getData writes the screen fields into the shared bean before it is serialized, so
            // the region and industry chosen earlier are sent with it. The key and the customer
            // number are added on top.
            jsonObject = JsonUtil.parseBeanToJsonObject(mView.getData(getUnitInfoBean()));
            jsonObject.put("apply_loan_key", mApply_loan_key);

            jsonObject.put("custno", CommonUtil.get4SP("cust_no", ""));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        mView.showLoadDialog();

        HttpSubscriber<String> httpSubscriber = new HttpSubscriber<>(mView, mActivity, new HttpObserver<String>() {
            @Override
            public void onSuccess(HttpResult<String> result) {

                mView.showMessage(result.getMessage());

                // The cast requires the host to be OrderInfoActivity. The step-three button is
                // enabled, the flag set and the tab changed before the pager moves.
                OrderInfoActivity orderInfoActivity = (OrderInfoActivity) mActivity;

                orderInfoActivity.mRbPoint3.setEnabled(true);
                orderInfoActivity.tagThird = true;

                orderInfoActivity.setTabChecked(1);

                // The size check stops repeated saves from adding a second third page. The pager
                // gets a new adapter only when the list has grown.
                if (orderInfoActivity.mFragments.size() == 2) {

                    orderInfoActivity.mFragments.add(new ThirdPartyFragment());
                    mBasePagerAdapter = new BasePagerAdapter(mActivity.getSupportFragmentManager(), orderInfoActivity.mFragments);
                    orderInfoActivity.mVpContainer.setAdapter(mBasePagerAdapter);
                }

                // Index 2 is the third page, which exists after the block above whenever the list
                // held two entries.
                orderInfoActivity.mVpContainer.setCurrentItem(2);

            }
        });

        mUnitInfoService.saveCompanyInfo(jsonObject.toString()).subscribe(httpSubscriber);

        mRxManager.add(httpSubscriber.getDisposable());
    }

    @Override
    public void getCodeValue() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // Asks for the code list of type industry.
            jsonObject.put("type", "industry");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mView.showLoadDialog();

        HttpSubscriber<ArrayList<ItemBean>> httpSubscriber = new HttpSubscriber<>(mView, mActivity, new HttpObserver<ArrayList<ItemBean>>() {
            @Override
            public void onSuccess(HttpResult<ArrayList<ItemBean>> result) {

                ArrayList<ItemTextBean> itemTextBeanArrayList = new ArrayList<>();
                // Each ItemBean's industry_name and industry_value become an item's marName and
                // mar_no, in server order. An empty list still reaches startActivityTextActivity.
                for (int i = 0; i < result.getData().size(); i++) {
                    ItemTextBean itemTextBean = new ItemTextBean();
                    itemTextBean.marName = result.getData().get(i).industry_name;
                    itemTextBean.mar_no = result.getData().get(i).industry_value;
                    itemTextBeanArrayList.add(itemTextBean);
                }

                mView.startActivityTextActivity(itemTextBeanArrayList);
            }
        });

        mBaseInfoApi.getCodeValue(jsonObject.toString()).subscribe(httpSubscriber);

        mRxManager.add(httpSubscriber.getDisposable());
    }

    @Override
    public void showAddress(final int type) {
        // The popup is created once from MyApp.mJson and reused on later calls.
        if (mProvinceCityPopwin != null) {
            mProvinceCityPopwin.requestData();
        } else {
            mProvinceCityPopwin = new ProvinceCityPopwin(mActivity, MyApp.mJson);
        }

        mProvinceCityPopwin.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mProvinceCityPopwin.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mProvinceCityPopwin.requestData();

        // The listener is set again on each call, so it always captures the type passed this time.
        mProvinceCityPopwin.setConfirmLiner(new ProvinceCityPopwin.ConfirmLiner() {
            @Override
            public void confirmLiner(CensusBean provinceBean, CitiesBeanS cityBean, CitiesBean districtBean) {
                StringBuffer sb = new StringBuffer();
                switch (type) {
                    case 0: {
                        // Codes and names are stored as "code,name" pairs; province code 44 with
                        // name P gives "44,P". The label shows only the names.
                        getUnitInfoBean().comp_prov = provinceBean.province_code + "," + provinceBean.province_name;
                        sb.append(provinceBean.province_name).append(" ");

                        getUnitInfoBean().comp_city = cityBean.city_code + "," + cityBean.city_name;
                        sb.append(cityBean.city_name).append(" ");

                        // A pick without a district sets comp_area to an empty string, so an older
                        // area never stays attached to a new city.
                        if (districtBean != null) {
                            getUnitInfoBean().comp_area = districtBean.county_code + "," + districtBean.county_name;
                            sb.append(districtBean.county_name).append(" ");
                        } else {
                            getUnitInfoBean().comp_area = "";
                        }

                        // The label keeps a trailing space; names P, C and D show as "P C D ".
                        mView.setText(R.id.tv_reg_city, sb.toString());
                    }

                    break;

                }

            }
        });
    }

    /**
     * Handles the same request code 11 result as the fragment, but updates the label through the
     * view's setText by id. A result with no data is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            switch (requestCode) {
                case 11: {
                    mView.setText(R.id.et_industry_work_info, data.getStringExtra("name"));
                    getUnitInfoBean().industry = data.getStringExtra("key") + "," + data.getStringExtra("name");
                    break;
                }

            }
        }
    }
}
