/*
 * Declares the Retrofit endpoints for two supported-bank lists, one typed as BackingBanksBean
 * items and one as BankCardVerificationBean items; both POST a form-encoded paramJson field and
 * expect an HttpResult wrapping a list.
 */
package com.cylero.zhyq.app.usercenter.data.backingbanks;

import com.cylero.zhyq.app.usercenter.bean.BackingBanksBean;
import com.cylero.zhyq.app.usercenter.bean.BankCardVerificationBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Implemented by BackingBanksApi, which adds logging and threading around the instance it gets
 * from ApiModule.
 */
public interface BackingBanksService {

    /**
     * 获取支持银行（添加银行卡中的）
     * @param paramJson 参数json
     * @return
     */
    @FormUrlEncoded
    @POST("GetSupportBank.spring")
    Observable<HttpResult<List<BackingBanksBean>>> getBackingBanks(@Field("paramJson") String paramJson);

    /**
     * 获取支持银行（绑定银行卡中的）
     * @param paramJson 参数json
     * @return
     */
    @FormUrlEncoded
    @POST("GetCodeValue.spring")
    Observable<HttpResult<List<BankCardVerificationBean>>> getBackingBanksforBind(@Field("paramJson") String paramJson);

}
