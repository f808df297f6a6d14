/*
 * Drives the address form: it loads the stored loan record, lets the user pick registered and
 * current regions and a housing option, reads the typed fields, and posts the whole record back.
 * Every pick and read writes into one lazily created BaseInfoBean, which getBaseInfo replaces with
 * the server copy when its reply arrives. Each request is wrapped in an HttpSubscriber whose
 * disposable is added to mRxManager. A successful save stores the key the server returns.
 * getGPSInfo reports the device position for the same loan key and enables btn_address once the
 * server accepts it.
 */
package com.cylero.zhyq.app.saveloaninfo.ui.addressinfo;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.CheckBox;

import cn.qqtheme.framework.picker.OptionPicker;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.cylero.zhyq.app.saveloaninfo.MyApp;
import com.cylero.zhyq.app.saveloaninfo.R;
import com.cylero.zhyq.app.saveloaninfo.api.addressinfo.AddressInfoApi;
import com.cylero.zhyq.app.saveloaninfo.api.baseinfo.BaseInfoApi;
import com.cylero.zhyq.app.saveloaninfo.bean.BaseInfoBean;
import com.cylero.zhyq.app.saveloaninfo.bean.CensusBean;
import com.cylero.zhyq.app.saveloaninfo.bean.CitiesBean;
import com.cylero.zhyq.app.saveloaninfo.bean.CitiesBeanS;
import com.cylero.zhyq.app.saveloaninfo.bean.ItemBean;
import com.cylero.zhyq.app.saveloaninfo.popwin.ProvinceCityPopwin;
import com.cylero.zhyq.lib.base.AppManager;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.components.okhttp.HttpObserver;
import com.cylero.zhyq.lib.base.ui.base.BasePresenter;
import com.cylero.zhyq.lib.base.ui.base.HttpSubscriber;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.cylero.zhyq.lib.base.util.DialogUtil;
import com.cylero.zhyq.lib.base.util.GpsUtil;
import com.cylero.zhyq.lib.base.util.JsonUtil;
import com.cylero.zhyq.lib.base.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressInfoPresenter extends BasePresenter<AddressInfoContract.View> implements AddressInfoContract.Presenter {
    private  AddressInfoApi mAddressInfoApi = new AddressInfoApi();
    private  BaseInfoApi mBaseInfoApi = new BaseInfoApi();

    private  ProvinceCityPopwin mProvinceCityPopwin;
    private BaseInfoBean mBaseInfoBean;
    /**
     * Read once when the presenter is built, so a key written later, as the save callback does, is
     * not seen by this instance. An empty key makes getBaseInfo do nothing.
     */
    private  String mApply_loan_key = (String) CommonUtil.get4SP("apply_loan_key", "") ;
   //按需创建
    public BaseInfoBean getBaseInfoBean(){
        // All field writes go through here, so a pick made before any load still has a bean to
        // land in.
        if(mBaseInfoBean == null){
            mBaseInfoBean = new BaseInfoBean();
        }
        return mBaseInfoBean;
    }


    /*获取个人借款信息*/
    @Override
    public void getBaseInfo() {
        // With no stored key there is nothing to fetch, so neither the request nor the loading
        // dialog is started.
        if (!TextUtils.isEmpty(mApply_loan_key)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put("apply_loan_key", mApply_loan_key);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            mView.showLoadDialog();
            HttpSubscriber<BaseInfoBean> httpSubscriber = new HttpSubscriber<>(mView, mActivity, new HttpObserver<BaseInfoBean>() {
                @Override
                public void onSuccess(HttpResult<BaseInfoBean> httpResult) {
                    // The server object replaces the local bean outright, so region or housing
                    // picks already stored in the old bean are dropped.
                    mBaseInfoBean = httpResult.getData();
                    mView.setData(mBaseInfoBean);
                }
            });
            mAddressInfoApi.getBaseInfo(jsonObject.toString()).subscribe(httpSubscriber);
            // Adding the disposable to mRxManager ties this request to the presenter's shared
            // subscription list.
            mRxManager.add(httpSubscriber.getDisposable());
        }
    }

  //显示城市
    @Override
    public void showAddress(final int type) {
        // The popup is built on the first call and reused after that; later calls only refresh its
        // data.
        if (mProvinceCityPopwin != null) {
            mProvinceCityPopwin.requestData();
        } else {
            mProvinceCityPopwin = new ProvinceCityPopwin(mActivity, MyApp.mJson);
        }
        mProvinceCityPopwin.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mProvinceCityPopwin.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mProvinceCityPopwin.requestData();
        // The listener is replaced on every call, so the type captured by the latest call decides
        // which set of fields the next confirmation fills.
        mProvinceCityPopwin.setConfirmLiner(new ProvinceCityPopwin.ConfirmLiner() {
            @Override
            public void confirmLiner(CensusBean provinceBean, CitiesBeanS cityBean, CitiesBean districtBean) {
                // Each value is stored as code then name. For example, province code 440000 named
                // Guangdong and city 440300 named Shenzhen give reg_prov "440000,Guangdong",
                // reg_city "440300,Shenzhen" and the display text "Guangdong Shenzhen " with a
                // trailing space.
                StringBuffer sb = new StringBuffer();
                // Type 0 fills the registered-address fields and type 1 the current-residence
                // fields. Any other value stores nothing and changes no text.
                switch (type) {
                    case 0:
                        /*注册地址省*/
                        getBaseInfoBean().reg_prov = provinceBean.province_code + "," + provinceBean.province_name;
                        sb.append(provinceBean.province_name).append(" ");
                        /*注册地址市*/
                        getBaseInfoBean().reg_city = cityBean.city_code + "," + cityBean.city_name;
                        sb.append(cityBean.city_name).append(" ");
                        /*注册地址区*/
                        if (districtBean != null) {
                            getBaseInfoBean().reg_area = districtBean.county_code + "," + districtBean.county_name;
                            sb.append(districtBean.county_name).append(" ");
                        } else {
                            // A missing district stores an empty string, so a district from an
                            // earlier pick is not left behind.
                            getBaseInfoBean().reg_area = "";
                        }
                        mView.setText(R.id.et_address_city, sb.toString());
                        break;
                    case 1:
                        /*现居住地址*/
                        getBaseInfoBean().live_prov = provinceBean.province_code + "," + provinceBean.province_name;
                        sb.append(provinceBean.province_name).append(" ");

                        getBaseInfoBean().live_city = cityBean.city_code + "," + cityBean.city_name;
                        sb.append(cityBean.city_name).append(" ");

                        if (districtBean != null) {
                            getBaseInfoBean().live_area = districtBean.county_code + "," + districtBean.county_name;
                            sb.append(districtBean.county_name).append(" ");
                        } else {
                            getBaseInfoBean().live_area = "";
                        }
                        mView.setText(R.id.et_address_xianju, sb.toString());
                        break;
                }
            }
        });
    }
    //保存地址信息
    @Override
    public void saveAddressInfo() {
        /*详细地址**/
        JSONObject jsonObject = null;
        // Typed text is read from the form only at save time, whereas the region and housing
        // fields were already stored by the pickers.
        getBaseInfoBean().reg_town=mView.getTextZ(R.id.et_address_details).toString().trim();

          /*和注册地一致*/
        getBaseInfoBean().isreglive=((CheckBox)mView.getView(R.id.cb_address)).isChecked()?"1":"0";  //复选框取值

          /* 现居地址**/
        getBaseInfoBean().live_town= mView.getTextZ(R.id.et_address_details1).toString().trim();
          /*居住年限*/
        getBaseInfoBean().live_time_span=mView.getTextZ(R.id.ce_address_time).toString().trim();
        try {
            // The bean's fields become the JSON body, and the loan key, the stored customer number
            // and a fixed facility value are then added on top.
            jsonObject =JsonUtil.parseBeanToJsonObject(getBaseInfoBean());
            jsonObject.put("apply_loan_key",mApply_loan_key);
            jsonObject.put("custno",  CommonUtil.get4SP("cust_no", "") );  //用户编号
            jsonObject.put("facility", "A");
        } catch (JSONException e) {
            e.printStackTrace();
        }
     //保存数据
        HttpSubscriber<String> httpSubscriber =new HttpSubscriber(mView , mActivity,new HttpObserver<String>(){

            @Override
            public void onSuccess(HttpResult<String> httpResult) {
                // The returned data becomes the stored loan key, and address_stats is set to "1"
                // before AppManager's finishActivity is called.
                CommonUtil.set2SP("apply_loan_key",  httpResult.getData().toString());
                CommonUtil.set2SP("address_stats","1");
                AppManager.getAppManager().finishActivity();
            }
        }) ;
        mAddressInfoApi.saveAddressInfo(jsonObject.toString())
                .subscribe(httpSubscriber);
        mRxManager.add(httpSubscriber.getDisposable());
    }

    //获取房屋状况信息
    public void  getCodeValue(){
        JSONObject jsonObject=null;
        try{
            jsonObject=new JSONObject();
            // The only parameter is the type key, and the reply is read as a list of items, each
            // with a name and a value.
            jsonObject.put("type","liveBuildType");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        mView.showLoadDialog() ;
        HttpSubscriber<ArrayList<ItemBean>> httpSubscriber =new HttpSubscriber(mView , mActivity,new HttpObserver<ArrayList<ItemBean>>(){

            @Override
            public void onSuccess(HttpResult<ArrayList<ItemBean>> httpResult) {
                ArrayList<ItemBean> mLiveBuildTypeBeanList = httpResult.getData();
                // An empty list opens no picker and leaves live_build_type unchanged.
                if (mLiveBuildTypeBeanList.size() == 0)
                    return;
                // Names and codes are kept in parallel arrays so the picked index maps back to its
                // code. For example, picking index 2 stores strCode[2], a comma and the shown name
                // in live_build_type.
                String[] strList = new String[mLiveBuildTypeBeanList.size()];
                final String[] strCode = new String[mLiveBuildTypeBeanList.size()];
                for (int i = 0; i < mLiveBuildTypeBeanList.size(); i++) {
                    strList[i] = mLiveBuildTypeBeanList.get(i).live_build_type_name;
                    strCode[i] = mLiveBuildTypeBeanList.get(i).live_build_type_value;
                }
                OptionPicker picker = DialogUtil.initPicker(mActivity);
                picker.setItems(strList);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        mView.setText(R.id.et_address_zhufang, item);
                        getBaseInfoBean().live_build_type = strCode[index] + "," + item;
                    }
                });
                picker.show();
            }
        }) ;

        mBaseInfoApi.getCodeValue(jsonObject.toString())
                .subscribe(httpSubscriber);
        mRxManager.add(httpSubscriber.getDisposable());
    }
     //GPS信息
    @Override
    public void getGPSInfo() {
        // A new listener is built on each call and handed to GpsUtil below.
        AMapLocationListener mLocationListener = new AMapLocationListener() {

            @Override
            public void onLocationChanged(AMapLocation aMapLocation ) {

                String address = "";
                // A null location leaves address empty. A non-zero error code also leaves it
                // empty, and the failure is only logged.
                if (null != aMapLocation) {
                    if (aMapLocation.getErrorCode() == 0) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(aMapLocation.getProvince());//省信息
                        sb.append(aMapLocation.getCity());//城市信息
                        sb.append(aMapLocation.getDistrict());//城区信息
                        sb.append(aMapLocation.getStreet());//街道信息
                        sb.append(aMapLocation.getStreetNum());//街道门牌号信息
                        sb.append(aMapLocation.getAoiName()); //详细地址
                        address = sb.toString();
                        // When every part joins to an empty string, the placeholder text is sent
                        // instead.
                        if(address.isEmpty())
                            address="暂无地址信息";
                    } else {
                        LogUtil.e("定位：", "定位失败, 错误Code:" + aMapLocation.getErrorCode()+",错误信息:"+aMapLocation.getErrorInfo());
                    }
                }
                JSONObject paramJson =new JSONObject();
                try {
                    String custNo=CommonUtil.get4SP("cust_no","").toString();  //用户编号
                    // Nothing is sent unless a customer number is stored and the fix succeeded, so
                    // in those cases btn_address keeps its current enabled state.
                    if(custNo!=null&&!custNo.isEmpty()&&aMapLocation!=null&&aMapLocation.getErrorCode()==0) {
                        paramJson.put("cust_no",custNo);
                        paramJson.put("apply_loan_key",mApply_loan_key);
                        paramJson.put("operate_type","saveLoan");
                        paramJson.put("longitude",aMapLocation.getLongitude());
                        paramJson.put("latitude",aMapLocation.getLatitude());
                        paramJson.put("address",address);
                        LogUtil.e("定位信息JSON", paramJson.toString());
                        HttpSubscriber<String> httpSubscriber = new HttpSubscriber<>(mView, mActivity, new HttpObserver<String>() {
                            @Override
                            public void onSuccess(HttpResult<String> httpResult) {
                                // btn_address is enabled only after the server accepts the
                                // location report.
                                mView.getView(R.id.btn_address).setEnabled(true);
                            }
                        });
                        mAddressInfoApi.SaveGPSInfo(paramJson.toString()).subscribe(httpSubscriber);
                        mRxManager.add(httpSubscriber.getDisposable());
                    }
                }catch (JSONException e1) {
                    e1.printStackTrace();
                }

            }
        };
        try {
            // Any exception from initGPS is caught and ignored, in which case the listener above
            // may never be called.
            GpsUtil.initGPS(mActivity,mLocationListener);
        } catch (Exception e) {
        }
    }
}
