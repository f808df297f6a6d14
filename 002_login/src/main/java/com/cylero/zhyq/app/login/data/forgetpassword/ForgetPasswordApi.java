/*
 * Wraps the Retrofit forgot-password service so callers get observables with the
 * RxSchedulers.io_main transformer already applied and each response logged. The constructor takes
 * the service from ApiModule. Each method forwards the paramJson string to that service, composes
 * the scheduler transformer, then maps every emitted value through a log call and a cast back to
 * its HttpResult type. Apart from the logging, results pass through unchanged.
 */
package com.cylero.zhyq.app.login.data.forgetpassword;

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
import retrofit2.http.Query;

public class ForgetPasswordApi implements ForgetPasswordService {
    /**
     * Service instance from ApiModule; both methods delegate their network call to it.
     */
    private ForgetPasswordService mForgetPasswordService;

    public ForgetPasswordApi() {
        this.mForgetPasswordService = ApiModule.getForgetPasswordService();
    }

    @Override
    public Observable<HttpResult<LoginBean>> login(@Query("paramJson") String JsonStr) {
        return mForgetPasswordService.login(JsonStr)
                .compose(RxSchedulers.<HttpResult<LoginBean>>io_main())
                .map(new Function<Object, HttpResult<LoginBean>>() {
                    @Override
                    public HttpResult<LoginBean> apply(@NonNull Object o) throws Exception {
                        // Logs JsonUtil.parseBeanToJson of the response's toString() after the
                        // scheduler transformer, then returns the same object cast to
                        // HttpResult<LoginBean>.
                        LogUtil.e("登录 : login -> "+ JsonUtil.parseBeanToJson(o.toString()));
                        return (HttpResult<LoginBean>) o;
                    }
                });
    }

    @Override
    public Observable<HttpResult<String>> forgetPassword(@Field("paramJson") String JsonStr) {
        return mForgetPasswordService.forgetPassword(JsonStr)
                .compose(RxSchedulers.<HttpResult<String>>io_main())
                .map(new Function<Object, HttpResult<String>>() {
                    @Override
                    public HttpResult<String> apply(@NonNull Object o) throws Exception {
                        // Same log-then-cast step as login, applied to the forgetPassword
                        // response.
                        LogUtil.e("登录 : login -> "+ JsonUtil.parseBeanToJson(o.toString()));
                        return (HttpResult<String>) o;
                    }
                });
    }
}
