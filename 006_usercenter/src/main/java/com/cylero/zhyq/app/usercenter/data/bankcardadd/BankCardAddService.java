package com.cylero.zhyq.app.usercenter.data.bankcardadd;

import com.cylero.zhyq.app.usercenter.bean.BankCardVerificationBean;
import com.cylero.zhyq.app.usercenter.bean.RequestNoBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 添加银行卡
 * */
public interface BankCardAddService {

    /**
     * 校验银行卡号，并返回银行卡信息
     * @param paramJson 参数json
     * @return Observable
     * */
    @FormUrlEncoded
    @POST("ValidateUMPayCard.spring")
    Observable<HttpResult<BankCardVerificationBean>> validateBankCard(@Field("paramJson") String paramJson);

    /**
     * 添加银行卡确定信息
     * @param paramJson 参数json
     * @return Observable
     * */
    @FormUrlEncoded
    @POST("BindCardConfirm.spring")
    Observable<HttpResult<RequestNoBean>> BindCardConfirm(@Field("paramJson") String paramJson);

    /**
     * 添加银行卡请求短信
     * @param paramJson 参数json
     * @return Observable
     * */
    @FormUrlEncoded
    @POST("BindCardRequest.spring")
    Observable<HttpResult<RequestNoBean>> BindCardRequest(@Field("paramJson") String paramJson);

    /**
     * 再次发送验证码
     * @param paramJson 参数json
     * @return Observable
     * */
    @FormUrlEncoded
    @POST("BindCardResendSMS.spring")
    Observable<HttpResult<String>> BindCardResendSMS(@Field("paramJson") String paramJson);


}
