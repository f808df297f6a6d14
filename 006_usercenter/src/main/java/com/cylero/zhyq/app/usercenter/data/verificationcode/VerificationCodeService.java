/*
 * Retrofit interface for four form-encoded POST endpoints, each sending the caller's JSON string
 * as its single paramJson field.
 */
package com.cylero.zhyq.app.usercenter.data.verificationcode;

import com.cylero.zhyq.app.usercenter.bean.EventBean;
import com.cylero.zhyq.app.usercenter.bean.RequestNoBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface VerificationCodeService {

    @FormUrlEncoded
    @POST("GetActivitys.spring")
    Observable<HttpResult<List<EventBean>>> getEvents(@Field("paramJson") String paramJson);

    /**
     * All three bind-pay endpoints answer with a RequestNoBean, while the activity query returns a
     * list of EventBean.
     */
    @FormUrlEncoded
    @POST("BindPayRequest.spring")
    Observable<HttpResult<RequestNoBean>> BindPayRequest(@Field("paramJson") String paramJson);

    @FormUrlEncoded
    @POST("BindPayConfirm.spring")
    Observable<HttpResult<RequestNoBean>> BindPayConfirm(@Field("paramJson") String paramJson);

    @FormUrlEncoded
    @POST("BindPayResendSMS.spring")
    Observable<HttpResult<RequestNoBean>> BindPayResendSMS(@Field("paramJson") String paramJson);
}
