/*
 * Retrofit declaration of two form-encoded POST calls, Login.spring and UpdatePassword.spring,
 * each sending a single paramJson field that holds a JSON string.
 */
package com.cylero.zhyq.app.login.data.updatepassword;

import com.cylero.zhyq.app.login.bean.LoginBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UpdatePasswordService {
    @FormUrlEncoded
    @POST("Login.spring")
    Observable<HttpResult<LoginBean>> login(@Field("paramJson") String JsonStr);

    @FormUrlEncoded
    @POST("UpdatePassword.spring")
    Observable<HttpResult<String>> updatePassword(@Field("paramJson") String JsonStr);
}
