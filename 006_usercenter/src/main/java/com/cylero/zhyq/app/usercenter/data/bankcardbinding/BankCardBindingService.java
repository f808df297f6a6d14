/*
 * Declares the Retrofit endpoints for card validation, binding submission and index status. Each
 * POSTs a form-encoded body with one paramJson field, and the HttpResult type argument tells the
 * converter which payload to expect: a verification bean, a plain String or a MainBean.
 */
package com.cylero.zhyq.app.usercenter.data.bankcardbinding;

import com.cylero.zhyq.app.usercenter.bean.BankCardVerificationBean;
import com.cylero.zhyq.app.usercenter.bean.MainBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Implemented by BankCardBindingApi, which adds logging and scheduling around the instance it gets
 * from ApiModule.
 */
public interface BankCardBindingService {

    /**
     * 校验银行卡号，并返回银行卡信息
     * @param paramJson 参数json
     * @return
     * */
    @FormUrlEncoded
    @POST("ValidateBankCard.spring")
    Observable<HttpResult<BankCardVerificationBean>> validateBankCard(@Field("paramJson") String paramJson);

    /**
     * 绑定银行卡信息
     * @param paramJson 参数json
     * @return
     */
    @FormUrlEncoded
    @POST("TDAuth.spring")
    Observable<HttpResult<String>> bindingBankInfo(@Field("paramJson") String paramJson);

    /**
     * 获取各项状态
     * @param paramJson 参数json
     * @return
     */
    @FormUrlEncoded
    @POST("GetIndexInfo.spring")
    Observable<HttpResult<MainBean>> GetIndexInfo(@Field("paramJson") String paramJson);

}
