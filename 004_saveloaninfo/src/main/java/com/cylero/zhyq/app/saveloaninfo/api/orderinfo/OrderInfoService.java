/*
 * Declares the raw-body endpoint: toAuth posts a caller-built RequestBody to FaceAuth.spring
 * without form encoding.
 */
package com.cylero.zhyq.app.saveloaninfo.api.orderinfo;

import com.cylero.zhyq.lib.base.bean.HttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OrderInfoService {

    /**
     * 实名认证
     */
    @POST("FaceAuth.spring")
    Observable<HttpResult<String>> toAuth(@Body RequestBody body);
}
