/*
 * Retrofit endpoint declarations for face authentication and company-info requests. toAuth posts a
 * raw RequestBody. The other three are form-encoded posts that carry one field named paramJson, so
 * that field name must match what the server reads.
 */
package com.cylero.zhyq.app.saveloaninfo.api.unitinfo;

import com.cylero.zhyq.app.saveloaninfo.bean.UnitInfoBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UnitInfoService {

    /**
     * 实名认证
     */
    @POST("FaceAuth.spring")
    Observable<HttpResult<String>> toAuth(@Body RequestBody bean);

    /**
     * 单位信息查询
     */
    @FormUrlEncoded
    @POST("GetCompanyInfo.spring")
    Observable<HttpResult<UnitInfoBean>> getCompanyInfo(@Field("paramJson") String paramJson);

    /**
     * 保存单位信息
     */
    @FormUrlEncoded
    @POST("SaveCompanyInfo.spring")
    Observable<HttpResult<String>> saveCompanyInfo(@Field("paramJson") String paramJson);

    /**
     * 行业查询
     */
    @FormUrlEncoded
    @POST("GetCodeValue.spring")
    Observable<HttpResult<String>> getCodeValue(@Field("paramJson") String paramJson);
}
