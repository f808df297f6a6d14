/*
 * Retrofit endpoint that posts a raw request body to downloadVague and returns the unparsed
 * response body.
 */
package com.cylero.zhyq.app.usercenter.data.externalservice;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FileServer {
    @POST("downloadVague")
    Observable<ResponseBody> downContract(@Body RequestBody body );
}
