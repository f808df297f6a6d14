/*
 * Retrofit declarations for the withdrawal flow. Each of the five methods is a form-encoded POST
 * that sends a single paramJson field and returns an HttpResult Observable typed to that
 * endpoint's payload. ExtractMoneyApi implements this interface by delegating to an
 * ApiModule-built instance of it.
 */
package com.cylero.zhyq.app.usercenter.data.extractmoney;

import com.cylero.zhyq.app.usercenter.bean.ExtractMoneyBean;
import com.cylero.zhyq.app.usercenter.bean.LoanDetailBean;
import com.cylero.zhyq.app.usercenter.bean.ProductsBean;
import com.cylero.zhyq.app.usercenter.bean.TrialLoanBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Every endpoint expects its whole request as one JSON string in the paramJson form field, and
 * callers must build that string themselves.
 */
public interface ExtractMoneyService {
    /**
     * 提现申请单详情
     */
    @FormUrlEncoded
    @POST("GetLoanDetailByApplyLoanKey.spring")
    Observable<HttpResult<LoanDetailBean>> getLoanDetail(@Field("paramJson") String paramJson);

    /**
     * 获取所有产品列表
     */
    @FormUrlEncoded
    @POST("GetProductInfo.spring")
    Observable<HttpResult<List<ProductsBean>>> getAllProducts(@Field("paramJson") String paramJson);

    /**
     * 提交试算信息
     */
    @FormUrlEncoded
    @POST("SaveTrialInfo.spring")
    Observable<HttpResult<List<TrialLoanBean>>> setTrialLoanParam(@Field("paramJson") String paramJson);


    /**
     * 获取提现金额和其他相关
     */
    @FormUrlEncoded
    @POST("GetIndexInfo.spring")
    Observable<HttpResult<ExtractMoneyBean>> getExtractMoneyInfo(@Field("paramJson") String paramJson);

    /**
     * 合同注册（提现）
     */
    @FormUrlEncoded
    @POST("ContractRegister.spring")
    Observable<HttpResult<String>> contractRegister(@Field("paramJson") String paramJson);
}
