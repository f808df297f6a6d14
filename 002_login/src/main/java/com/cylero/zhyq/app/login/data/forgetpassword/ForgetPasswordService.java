/*
 * Retrofit declaration of two form-encoded POST calls, each sending a single paramJson field that
 * holds a JSON string and returning an observable HttpResult.
 */
package com.cylero.zhyq.app.login.data.forgetpassword;

import com.cylero.zhyq.app.login.bean.LoginBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ForgetPasswordService {
    @FormUrlEncoded
    @POST("Login.spring")
    Observable<HttpResult<LoginBean>> login(@Field("paramJson") String JsonStr);

    @FormUrlEncoded
    @POST("ForgetPassword.spring")
    Observable<HttpResult<String>> forgetPassword(@Field("paramJson") String JsonStr);

}
