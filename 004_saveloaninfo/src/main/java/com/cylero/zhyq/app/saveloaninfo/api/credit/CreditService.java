package com.cylero.zhyq.app.saveloaninfo.api.credit;

import com.cylero.zhyq.lib.base.bean.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 征信接口
 */
public interface CreditService {

    /**
     * 征信获取验证码
     */
    @POST("GetVerifyCode.spring")
    @FormUrlEncoded
    Observable<HttpResult<String>> getVerifyCode(@Field("paramJson") String paramJson);

    /**
     * 征信登陆
     */
    @POST("CreditAuth.spring")
    @FormUrlEncoded
    Observable<HttpResult<String>> creditAuth(@Field("paramJson") String paramJson);
}
