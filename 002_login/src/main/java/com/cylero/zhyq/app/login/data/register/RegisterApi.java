/*
 * Adds scheduling and logging to the registration service obtained from ApiModule, for the
 * verification-code and register calls. getPhoneCode and register each forward their paramJson
 * string to the Retrofit service and compose RxSchedulers.io_main. Each then logs the result and
 * casts it back to its HttpResult type before emitting it.
 */
package com.cylero.zhyq.app.login.data.register;

import com.cylero.zhyq.app.login.api.ApiModule;
import com.cylero.zhyq.app.login.bean.LoginBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.rxjava.RxSchedulers;
import com.cylero.zhyq.lib.base.util.JsonUtil;
import com.cylero.zhyq.lib.base.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import retrofit2.http.Field;

public class RegisterApi implements RegisterService {

    /**
     * Retrofit service from ApiModule that carries out both network calls.
     */
    private RegisterService mRegisterService;

    public RegisterApi() {
        this.mRegisterService = ApiModule.getRegisterService();
    }

    @Override
    public Observable<HttpResult<String>> login(@Field("paramJson") String JsonStr) {
        return null;
    }

    @Override
    public Observable<HttpResult<String>> getPhoneCode(@Field("paramJson") String JsonStr) {
        // ForgetPasswordPresenter calls this to request a verification code, with the phone number
        // stored under phoneNum in the JSON.
        return mRegisterService.getPhoneCode(JsonStr)
                .compose(RxSchedulers.<HttpResult<String>>io_main())
                .map(new Function<Object, HttpResult<String>>() {
                    @Override
                    public HttpResult<String> apply(@NonNull Object o) throws Exception {
                        // Logs the response through JsonUtil.parseBeanToJson(o.toString()), then
                        // passes the same object on, cast to HttpResult<String>.
                        LogUtil.e("获取验证码 : getPhoneCode -> "+ JsonUtil.parseBeanToJson(o.toString()));
                        return (HttpResult<String>) o;
                    }
                });
    }

    @Override
    public Observable<HttpResult<LoginBean>> register(@Field("paramJson") String JsonStr) {
        return mRegisterService.register(JsonStr)
                .compose(RxSchedulers.<HttpResult<LoginBean>>io_main())
                .map(new Function<Object, HttpResult<LoginBean>>() {
                    @Override
                    public HttpResult<LoginBean> apply(@NonNull Object o) throws Exception {
                        // Same log-then-cast step for the register response, whose payload is a
                        // LoginBean.
                        LogUtil.e("注册 : register -> "+ JsonUtil.parseBeanToJson(o.toString()));
                        return (HttpResult<LoginBean>) o;
                    }
                });
    }
}
