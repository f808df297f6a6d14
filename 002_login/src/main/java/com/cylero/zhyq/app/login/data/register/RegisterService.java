/*
 * Retrofit declaration of three form-encoded POST endpoints, each sending one paramJson field that
 * holds a JSON string. RegisterApi implements this interface and also wraps an instance obtained
 * from ApiModule.
 */
package com.cylero.zhyq.app.login.data.register;

import com.cylero.zhyq.app.login.bean.LoginBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 注册和获取验证码
 */
public interface RegisterService {
    @FormUrlEncoded
    @POST("LoginByUser.spring")
    Observable<HttpResult<String>> login(@Field("paramJson") String JsonStr);

    @FormUrlEncoded
    @POST("GetPhoneCode.spring")
    Observable<HttpResult<String>> getPhoneCode(@Field("paramJson") String JsonStr);

    @FormUrlEncoded
    @POST("Register.spring")
    Observable<HttpResult<LoginBean>> register(@Field("paramJson") String JsonStr);
}
