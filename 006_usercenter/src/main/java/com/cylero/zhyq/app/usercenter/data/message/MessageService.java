/*
 * Retrofit declarations for the message endpoints; each posts a single form field, paramJson,
 * holding the caller-built JSON.
 */
package com.cylero.zhyq.app.usercenter.data.message;

import com.cylero.zhyq.app.usercenter.bean.MessageBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MessageService {

    @FormUrlEncoded
    @POST("GetMessgeListByCustNo.spring")
    Observable<HttpResult<MessageBean>> getMessages(@Field("paramJson") String paramJson);


    /**
     * Posts to a different endpoint with the same single-field form body.
     */
    @FormUrlEncoded
    @POST("UpdateMessageState.spring")
    Observable<HttpResult<String>> updateMessageState(@Field("paramJson") String paramJson);
}
