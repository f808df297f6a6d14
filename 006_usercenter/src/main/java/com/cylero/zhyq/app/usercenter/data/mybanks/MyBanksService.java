/*
 * Retrofit declarations for bank card endpoints, each a form-encoded POST carrying one paramJson
 * field.
 */
package com.cylero.zhyq.app.usercenter.data.mybanks;

import com.cylero.zhyq.app.usercenter.bean.BankCardInfo;
import com.cylero.zhyq.app.usercenter.bean.InitInsertPayCardBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MyBanksService {

    /**
     * RepaymentService declares the same GetMyPayCards.spring path, typed as ArrayList instead of
     * List.
     */
    @FormUrlEncoded
    @POST("GetMyPayCards.spring")
    Observable<HttpResult<List<BankCardInfo>>> getMyBanks(@Field("paramJson") String paramJson);

    @FormUrlEncoded
    @POST("InitInsertPayCard.spring")
    Observable<HttpResult<InitInsertPayCardBean>> initInsertPayCard(@Field("paramJson") String paramJson);


    /**
     * Relative paths resolve against the base URL of the Retrofit instance that built this
     * service.
     */
    @FormUrlEncoded
    @POST("UnboundPayCard.spring")
    Observable<HttpResult<String>> unboundPayCard(@Field("paramJson") String paramJson);

}
