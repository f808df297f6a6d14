/*
 * Retrofit declaration of a single form-encoded POST to Login.spring, whose one paramJson field
 * carries a JSON string.
 */
package com.cylero.zhyq.app.login.data.login;

import com.cylero.zhyq.app.login.bean.LoginBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginService {
    @FormUrlEncoded
    @POST("Login.spring")
    Observable<HttpResult<LoginBean>> login(@Field("paramJson") String JsonStr);

}
