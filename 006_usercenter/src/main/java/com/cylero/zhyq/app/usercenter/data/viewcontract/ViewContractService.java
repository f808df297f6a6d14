/*
 * Retrofit interface for the two contract endpoints, both of which POST with paramJson sent as a
 * URL query parameter, not as a form field.
 */
package com.cylero.zhyq.app.usercenter.data.viewcontract;

import com.cylero.zhyq.app.usercenter.bean.NoSignContractResultBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ViewContractService {

    @POST("CreateContract.spring")
    Observable<HttpResult<NoSignContractResultBean>> getNoSignContact(@Query("paramJson") String paramJson);

    //已签名 GetLookFilePath
    @POST("GetLookFilePath.spring")
    Observable<HttpResult<String>> getSignContract(@Query("paramJson") String paramJson);

}
