/*
 * Exposes the login call through the LoginService interface and adds scheduling and logging. The
 * constructor fetches the Retrofit service from ApiModule. login forwards the paramJson string,
 * applies RxSchedulers.io_main, then logs each result and casts it before emitting it.
 */
package com.cylero.zhyq.app.login.data.login;

import com.cylero.zhyq.app.login.api.ApiModule;
import com.cylero.zhyq.app.login.bean.LoginBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.rxjava.RxSchedulers;
import com.cylero.zhyq.lib.base.util.JsonUtil;
import com.cylero.zhyq.lib.base.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import retrofit2.http.Query;

public class LoginApi implements LoginService {
    private LoginService mLoginService;

    public LoginApi() {
        this.mLoginService = ApiModule.getLoginService();
    }

    @Override
    public Observable<HttpResult<LoginBean>> login(@Query("paramJson") String JsonStr) {
        return mLoginService.login(JsonStr)
                .compose(RxSchedulers.<HttpResult<LoginBean>>io_main())
                .map(new Function<Object, HttpResult<LoginBean>>() {
                    @Override
                    public HttpResult<LoginBean> apply(@NonNull Object loginBeanHttpResult) throws Exception {
                        // The map step only logs: the cast returns the same object, so subscribers
                        // see the response exactly as received.
                        LogUtil.e("登录 : login -> "+ JsonUtil.parseBeanToJson(loginBeanHttpResult.toString()));
                        return (HttpResult<LoginBean>) loginBeanHttpResult;
                    }
                });
    }
}
