/*
 * Retrofit declaration of a single form-encoded POST that sends paramJson and receives an
 * HttpResult wrapping one LoanDetailBean.
 */
package com.cylero.zhyq.app.usercenter.data.loandetail;

import com.cylero.zhyq.app.usercenter.bean.LoanDetailBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoanDetailService {

    /**
     * 贷款详情
     */
    @FormUrlEncoded
    @POST("GetLoanDetailByApplyLoanKey.spring")
    Observable<HttpResult<LoanDetailBean>> getLoanDetail(@Field("paramJson") String paramJson);
}
