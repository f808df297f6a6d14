package com.cylero.zhyq.app.saveloaninfo.api.addressinfo;

import com.cylero.zhyq.app.saveloaninfo.bean.BaseInfoBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 地址信息
 */
public interface AddressInfoService {

    /**
     * 个人借款信息查询
     */
    @FormUrlEncoded
    @POST("GetBaseInfo.spring")
    Observable<HttpResult<BaseInfoBean>> getBaseInfo(@Field("paramJson") String paramJson);

    /**
     * 保存地址信息，返回 apply_loan_key
     */
    @FormUrlEncoded
    @POST("SaveAddressInfo.spring")
    Observable<HttpResult<String>> saveAddressInfo(@Field("paramJson") String paramJson);

    /**
     * 保存定位信息
     */
    @FormUrlEncoded
    @POST("SaveGPSInfo.spring")
    Observable<HttpResult<String>> SaveGPSInfo(@Field("paramJson") String paramJson);
}
