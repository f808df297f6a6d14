/*
 * Declares two Retrofit endpoints, one for requesting an SMS code and one for confirming
 * authorization; each POSTs a form-encoded body holding a single paramJson field to a path
 * resolved against the Retrofit base URL.
 */
package com.cylero.zhyq.app.usercenter.data.authorizedsignature;

import com.cylero.zhyq.lib.base.bean.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AuthorizedSignatureService {

    /**
     * 获取短信验证码
     * @param paramJson 参数json
     * @return
     */
    @FormUrlEncoded
    @POST("GetPhoneCode.spring")
    Observable<HttpResult<String>> getPhoneCode(@Field("paramJson") String paramJson);

    /**
     * 确认授权
     * @param paramJson 参数json
     * @return
     */
    @FormUrlEncoded
    @POST("CheckAuthorization.spring")
    Observable<HttpResult<String>> CheckAuthorization(@Field("paramJson") String paramJson);

}
