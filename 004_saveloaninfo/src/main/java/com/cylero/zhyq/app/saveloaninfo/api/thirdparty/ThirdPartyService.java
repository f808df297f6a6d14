package com.cylero.zhyq.app.saveloaninfo.api.thirdparty;

import com.cylero.zhyq.app.saveloaninfo.bean.OrderInfoBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 资格认证
 */
public interface ThirdPartyService {

    /**
     * 借款申请各项认证状态
     */
    @FormUrlEncoded
    @POST("GetAllLoanState.spring")
    Observable<HttpResult<OrderInfoBean>> getAllLoanState(@Field("paramJson") String paramJson);

    /**
     * 生成报告
     */
    @FormUrlEncoded
    @POST("GenerateReports.spring")
    Observable<HttpResult<String>> generateReports(@Field("paramJson") String paramJson);

    /**
     * 提交借款申请
     */
    @FormUrlEncoded
    @POST("CommitLoanApply.spring")
    Observable<HttpResult<String>> commitLoanApply(@Field("paramJson") String paramJson);
}
