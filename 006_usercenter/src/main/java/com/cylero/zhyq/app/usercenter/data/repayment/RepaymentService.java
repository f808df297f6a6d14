/*
 * Retrofit declarations for the bill list and pay card endpoints, both form-encoded POSTs with a
 * single paramJson field.
 */
package com.cylero.zhyq.app.usercenter.data.repayment;

import com.cylero.zhyq.app.usercenter.bean.BankCardInfo;
import com.cylero.zhyq.app.usercenter.bean.RepaymentPlanBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

// 账单列表（还款计划），获取银行卡列表

public interface RepaymentService {

    /**
     * The response is a single RepaymentPlanBean inside HttpResult, not a list.
     */
    @FormUrlEncoded
    @POST("GetBillList.spring")
    Observable<HttpResult<RepaymentPlanBean>> getRepaymentPlan(@Field("paramJson") String paramJson);

    /**
     * Same path as MyBanksService.getMyBanks.
     */
    @FormUrlEncoded
    @POST("GetMyPayCards.spring")
    Observable<HttpResult<ArrayList<BankCardInfo>>> GetMyPayCards(@Field("paramJson") String paramJson);
}
