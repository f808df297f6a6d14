/*
 * Declares the two authentication calls, both relative to the base URL set in ApiModule: a
 * form-encoded login posting paramJson, and a real-name check posting a raw request body.
 */
package com.cylero.zhyq.app.userauth.api.auth;

import com.cylero.zhyq.lib.base.bean.HttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AuthService {
    @FormUrlEncoded
    @POST("LoginByUser.spring")
    Observable<HttpResult<String>> toAuth(
            @Field("paramJson") String paramJson
    );

    @POST("AuthRealName.spring")
    Observable<HttpResult<String>> authRealName(@Body RequestBody requestBody);
}
