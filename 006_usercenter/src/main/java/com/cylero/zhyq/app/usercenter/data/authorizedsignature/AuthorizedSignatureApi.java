/*
 * Wraps the Retrofit service for SMS code requests and authorization confirmation, so each
 * response passes through the shared io_main scheduler transformer and is logged before it reaches
 * the subscriber. The constructor gets the service once from ApiModule. Both methods pass
 * paramJson on unchanged and return the resulting Observable, so no request is sent until
 * something subscribes.
 */
package com.cylero.zhyq.app.usercenter.data.authorizedsignature;

import com.cylero.zhyq.app.usercenter.api.ApiModule;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.rxjava.RxSchedulers;
import com.cylero.zhyq.lib.base.util.JsonUtil;
import com.cylero.zhyq.lib.base.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import retrofit2.http.Field;

public class AuthorizedSignatureApi implements AuthorizedSignatureService {

    /**
     * Service that makes the actual HTTP calls; it is set once in the constructor and shared by
     * both methods.
     */
    private AuthorizedSignatureService mAuthorizedSignatureService;

    public AuthorizedSignatureApi() {
        this.mAuthorizedSignatureService = ApiModule.getAuthorizedSignatureService();
    }

    /**
     * 获取短信验证码
     * @param paramJson 参数json
     * @return
     */
    @Override
    public Observable<HttpResult<String>> getPhoneCode(@Field("paramJson") String paramJson) {
        // compose comes before map, so the logging in map runs downstream of io_main's scheduling,
        // not on the thread where the request ran.
        return mAuthorizedSignatureService.getPhoneCode(paramJson)
                .compose(RxSchedulers.<HttpResult<String>>io_main())
                .map(new Function<Object, HttpResult<String>>() {
                    @Override
                    public HttpResult<String> apply(@NonNull Object o) throws Exception {
                        LogUtil.e("获取支持银行（添加银行卡中的） : getPhoneCode -> " + JsonUtil.parseBeanToJson(o.toString()));
                        // The cast is unchecked but returns the same object that map received, so
                        // the subscriber gets the server response unchanged.
                        return (HttpResult<String>)o;
                    }
                });
    }

    /**
     * 确认授权
     * @param paramJson 参数json
     * @return
     */
    @Override
    public Observable<HttpResult<String>> CheckAuthorization(@Field("paramJson") String paramJson) {
        return mAuthorizedSignatureService.CheckAuthorization(paramJson)
                .compose(RxSchedulers.<HttpResult<String>>io_main())
                .map(new Function<Object, HttpResult<String>>() {
                    @Override
                    public HttpResult<String> apply(@NonNull Object o) throws Exception {
                        LogUtil.e("获取支持银行（绑定银行卡中的） : CheckAuthorization -> " + JsonUtil.parseBeanToJson(o.toString()));
                        return (HttpResult<String>)o;
                    }
                });
    }

}
