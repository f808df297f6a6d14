/*
 * Retrofit declares two form-encoded POST endpoints here, one to query bank-card info and one to
 * change the card. Each sends a single paramJson field and returns an HttpResult Observable, which
 * BankExchangeApi wraps.
 */
package com.cylero.zhyq.app.usercenter.data.bankexchange;

import com.cylero.zhyq.app.usercenter.bean.TDBankBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BankExchangeService {

    @FormUrlEncoded
    @POST("GetTdBankCardInfo.spring")
    Observable<HttpResult<TDBankBean>> GetTdBankCardInfo(@Field("paramJson") String paramJson);

    @FormUrlEncoded
    @POST("TDChangeBankCard.spring")
    Observable<HttpResult<String>> TDChangeBankCard(@Field("paramJson") String paramJson);
}
