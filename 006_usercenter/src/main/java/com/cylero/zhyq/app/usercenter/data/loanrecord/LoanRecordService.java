/*
 * Declares the Retrofit call that posts a form-encoded paramJson field to the loan application
 * list endpoint and emits the wrapped list.
 */
package com.cylero.zhyq.app.usercenter.data.loanrecord;

import com.cylero.zhyq.app.usercenter.bean.LoanItemBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

// 获取借款记录
public interface LoanRecordService {

    @FormUrlEncoded
    @POST("GetAllLoanApplyByCustNo.spring")
    Observable<HttpResult<List<LoanItemBean>>> getLoanRecord(@Field("paramJson") String paramJson);

}
