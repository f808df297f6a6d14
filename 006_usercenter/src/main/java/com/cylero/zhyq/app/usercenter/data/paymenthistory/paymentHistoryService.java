/*
 * Declares the Retrofit POST for repayment history, sending paramJson as a form field and emitting
 * a wrapped list of entries.
 */
package com.cylero.zhyq.app.usercenter.data.paymenthistory;

import com.cylero.zhyq.app.usercenter.bean.PaymentHistoryBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface paymentHistoryService {

    @FormUrlEncoded
    @POST("GetRepayLogList.spring")
    Observable<HttpResult<List<PaymentHistoryBean>>> getPaymentHistory(@Field("paramJson") String paramJson);

}
