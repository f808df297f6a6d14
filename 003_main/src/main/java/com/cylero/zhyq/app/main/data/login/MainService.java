/*
 * Retrofit interface listing the main module's POST endpoints, each relative to the base URL given
 * in ApiModule. All but getUpdateInfo are form-encoded and send one field, paramJson, and each
 * reply is read into HttpResult with a typed payload.
 */
package com.cylero.zhyq.app.main.data.login;

import com.cylero.zhyq.app.main.bean.LoanDetailBean;
import com.cylero.zhyq.app.main.bean.MainBean;
import com.cylero.zhyq.app.main.bean.UpDataBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MainService {

    //登录
    @FormUrlEncoded
    @POST("LoginByUser.spring")
    Observable<HttpResult<String>> login(@Field("paramJson")String paramJson);

    //首页
    @FormUrlEncoded
    @POST("GetIndexInfo.spring")
    Observable<HttpResult<MainBean>> GetIndexInfo(@Field("paramJson")String paramJson);

    //保存设备令牌
    @FormUrlEncoded
    @POST("SaveDeviceToken.spring")
    Observable<HttpResult<String>> SaveDeviceToken(@Field("paramJson")String paramJson);

    //被拒绝，显示原因
    @FormUrlEncoded
    @POST("GetRefusedInfo.spring")
    Observable<HttpResult<String>> GetRefusedInfo(@Field("paramJson")String paramJson);

    //更新
    @POST("CheckUpdate.spring")
    Observable<HttpResult<UpDataBean>> getUpdateInfo();

    //根据订单Id获取详情
    @FormUrlEncoded
    @POST("GetLoanDetailByApplyLoanKey.spring")
    Observable<HttpResult<LoanDetailBean>> getLoanDetail(@Field("paramJson")String paramJson);

}
