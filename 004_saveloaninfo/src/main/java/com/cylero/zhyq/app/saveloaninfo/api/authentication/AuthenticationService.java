package com.cylero.zhyq.app.saveloaninfo.api.authentication;

import com.cylero.zhyq.app.saveloaninfo.bean.UrlBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;

import io.reactivex.Observable;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 第三方授权
 */
public interface AuthenticationService {

    /**
     * 芝麻信用授权页
     */
    @FormUrlEncoded
    @POST("GetZhiMaScore.spring")
    Observable<HttpResult<UrlBean>> GetZhiMaScore(@Field("paramJson") String paramJson);

    /**
     * 运营商授权页
     */
    @FormUrlEncoded
    @POST("GenerateReports.spring")
    Observable<HttpResult<UrlBean>> GenerateReports(@Field("paramJson") String paramJson);

    /**
     * 用户认证
     */
    @POST("UserAttestation.spring")
    Observable<HttpResult<String>> userAttestation(@Body JSONObject paramJson);

    /**
     * 数据SDK的token
     */
    @FormUrlEncoded
    @POST("GetSdkToken.spring")
    Observable<HttpResult<String>> GetSdkToken(@Field("paramJson") String paramJson);

    /**
     * SDK任务完成回调
     */
    @FormUrlEncoded
    @POST("CallbackTask.spring")
    Observable<HttpResult<String>> CallbackTask(@Field("paramJson") String paramJson);

    /**
     * 社保、网银、公积金授权页
     */
    @FormUrlEncoded
    @POST("GetFushuH5.spring")
    Observable<HttpResult<String>> GetFushuH5(@Field("paramJson") String paramJson);
}
