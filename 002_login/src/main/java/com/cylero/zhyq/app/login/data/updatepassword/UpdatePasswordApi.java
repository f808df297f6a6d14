/*
 * Adds scheduling and logging around the update-password Retrofit service. The constructor fetches
 * that service from ApiModule. Each method forwards the paramJson string, composes
 * RxSchedulers.io_main, then maps the emitted value through a log line and a cast back to its
 * HttpResult type.
 */
package com.cylero.zhyq.app.login.data.updatepassword;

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

public class UpdatePasswordApi implements UpdatePasswordService {
    /**
     * Service from ApiModule. Both methods delegate to it, so the class holds no other state.
     */
    private UpdatePasswordService mUpdatePasswordService;

    public UpdatePasswordApi() {
        this.mUpdatePasswordService = ApiModule.getUpdatePasswordService();
    }

    @Override
    public Observable<HttpResult<LoginBean>> login(@Query("paramJson") String JsonStr) {
        return mUpdatePasswordService.login(JsonStr)
                .compose(RxSchedulers.<HttpResult<LoginBean>>io_main())
                .map(new Function<Object, HttpResult<LoginBean>>() {
                    @Override
                    public HttpResult<LoginBean> apply(@NonNull Object o) throws Exception {
                        // Logs the login response as JSON text and emits the same object, cast to
                        // HttpResult<LoginBean>.
                        LogUtil.e("登录 : login -> "+ JsonUtil.parseBeanToJson(o.toString()));
                        return (HttpResult<LoginBean>) o;
                    }
                });
    }

    @Override
    public Observable<HttpResult<String>> updatePassword(@Field("paramJson") String JsonStr) {
        // Posts to UpdatePassword.spring through the wrapped service. As with any Retrofit RxJava
        // call, nothing is sent until the observable is subscribed.
        return mUpdatePasswordService.updatePassword(JsonStr)
                .compose(RxSchedulers.<HttpResult<String>>io_main())
                .map(new Function<Object, HttpResult<String>>() {
                    @Override
                    public HttpResult<String> apply(@NonNull Object o) throws Exception {
                        LogUtil.e("修改密码 : updatePassword -> "+ JsonUtil.parseBeanToJson(o.toString()));
                        return (HttpResult<String>) o;
                    }
                });
    }
}
