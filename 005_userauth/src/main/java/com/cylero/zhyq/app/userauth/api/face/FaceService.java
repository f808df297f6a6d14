/*
 * Declares one face-authentication call that posts a raw request body and returns a string result.
 */
package com.cylero.zhyq.app.userauth.api.face;

import com.cylero.zhyq.lib.base.bean.HttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FaceService {

    @POST("FaceAuth.spring")
    Observable<HttpResult<String>> toAuth(@Body RequestBody requestBody);

}
