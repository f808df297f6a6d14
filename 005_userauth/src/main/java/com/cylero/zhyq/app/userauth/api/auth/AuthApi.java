/*
 * Wraps the network AuthService behind the same interface so callers get both calls with
 * scheduling and logging already applied. Each method forwards to the proxy from ApiModule and
 * applies the shared io_main transformer. It then logs the result as JSON and passes it on
 * unchanged.
 */
package com.cylero.zhyq.app.userauth.api.auth;

import com.cylero.zhyq.app.userauth.api.ApiModule;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.rxjava.RxSchedulers;
import com.cylero.zhyq.lib.base.util.JsonUtil;
import com.cylero.zhyq.lib.base.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Query;

public class AuthApi implements AuthService {
    private AuthService mAuthService;

    /**
     * The proxy is fetched once per AuthApi instance and reused for every call.
     */
    public AuthApi() {
        mAuthService = ApiModule.getAuthService();
    }

    @Override
    public Observable<HttpResult<String>> toAuth(@Query("paramJson") String paramJson) {
        // The map stage only logs and returns the same HttpResult, so subscribers see exactly the
        // object the service produced.
        return mAuthService.toAuth(paramJson).compose(RxSchedulers.<HttpResult<String>>io_main())
                .map(new Function<HttpResult<String>, HttpResult<String>>() {
                    @Override
                    public HttpResult<String> apply(@NonNull HttpResult<String> stringHttpResult) throws Exception {
                        LogUtil.e("实名认证 : login -> " + JsonUtil.parseBeanToJson(stringHttpResult.toString()));
                        return stringHttpResult;
                    }
                });
    }

    @Override
    public Observable<HttpResult<String>> authRealName(@Body RequestBody requestBody) {
        return mAuthService.authRealName(requestBody).compose(RxSchedulers.<HttpResult<String>>io_main())
                .map(new Function<HttpResult<String>, HttpResult<String>>() {
                    @Override
                    public HttpResult<String> apply(@NonNull HttpResult<String> stringHttpResult) throws Exception {
                        LogUtil.e("实名认证 : login -> " + JsonUtil.parseBeanToJson(stringHttpResult.toString()));
                        return stringHttpResult;
                    }
                });
    }


}
