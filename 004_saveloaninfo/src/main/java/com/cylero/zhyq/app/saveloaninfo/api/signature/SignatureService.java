/*
 * Retrofit interface for the sign-save call, which posts a raw RequestBody to SaveSign.spring and
 * returns a string HttpResult.
 */
package com.cylero.zhyq.app.saveloaninfo.api.signature;

import com.cylero.zhyq.lib.base.bean.HttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SignatureService {

    // 保存签名信息
    @POST("SaveSign.spring")
    Observable<HttpResult<String>> SaveSign(@Body RequestBody body);
}
