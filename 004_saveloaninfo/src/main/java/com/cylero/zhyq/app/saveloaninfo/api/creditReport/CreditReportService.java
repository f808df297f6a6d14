package com.cylero.zhyq.app.saveloaninfo.api.creditReport;

import com.cylero.zhyq.lib.base.bean.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 征信报告
 */
public interface CreditReportService {

    /**
     * 征信信息
     */
    @POST("CreditInfo.spring")
    @FormUrlEncoded
    Observable<HttpResult<String>> creditInfo(@Field("paramJson") String paramJson);
}
