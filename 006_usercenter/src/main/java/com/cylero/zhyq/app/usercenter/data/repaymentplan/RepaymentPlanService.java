/*
 * Retrofit interface for the bill list endpoint: the caller's JSON string is sent as the
 * form-encoded field paramJson in a POST to GetBillList.spring.
 */
package com.cylero.zhyq.app.usercenter.data.repaymentplan;

import com.cylero.zhyq.app.usercenter.bean.RepaymentPlanBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RepaymentPlanService {

    @FormUrlEncoded
    @POST("GetBillList.spring")
    Observable<HttpResult<RepaymentPlanBean>> getRepaymentPlan(@Field("paramJson") String paramJson);
}
