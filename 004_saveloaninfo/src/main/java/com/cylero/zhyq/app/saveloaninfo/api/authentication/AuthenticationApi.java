/*
 * Decorates the authentication service: every method forwards its argument unchanged to the
 * delegate obtained from ApiModule, applies the RxSchedulers.io_main transformer, then maps the
 * response through a logging step that returns the same HttpResult. Callers therefore get the
 * server's result unaltered. Because map turns an exception thrown in apply into onError, a
 * failure while converting the response for the log would fail the whole request.
 */
package com.cylero.zhyq.app.saveloaninfo.api.authentication;

import com.cylero.zhyq.app.saveloaninfo.api.ApiModule;
import com.cylero.zhyq.app.saveloaninfo.bean.UrlBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.rxjava.RxSchedulers;
import com.cylero.zhyq.lib.base.util.JsonUtil;
import com.cylero.zhyq.lib.base.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import org.json.JSONObject;

import retrofit2.http.Field;

public class AuthenticationApi implements AuthenticationService {

    /**
     * Built once in the constructor and reused for every call made on this instance.
     */
    private AuthenticationService mAuthenticationService;

    /**
     * Fetches the delegate eagerly, so creating an AuthenticationApi already sets up the
     * underlying service.
     */
    public AuthenticationApi() {
        this.mAuthenticationService = ApiModule.getAuthenticationService();
    }

    /**
     * Returns a UrlBean result rather than a plain string; the paramJson form value is passed
     * straight through to the delegate.
     */
    @Override
    public Observable<HttpResult<UrlBean>> GetZhiMaScore(@Field("paramJson") String paramJson) {
        return mAuthenticationService.GetZhiMaScore(paramJson)
                .compose(RxSchedulers.<HttpResult<UrlBean>>io_main())
                .map(new Function<HttpResult<UrlBean>, HttpResult<UrlBean>>() {
                    @Override
                    public HttpResult<UrlBean> apply(@NonNull HttpResult<UrlBean> s) throws Exception {
                        // Converts the result's toString output to JSON only for the error-level
                        // log, then passes s on untouched. This runs after compose, so it executes
                        // wherever the transformer placed downstream work.
                        LogUtil.e("婚姻状况查询 : GetZhiMaScore -> " + JsonUtil.parseBeanToJson(s.toString()));
                        return s;
                    }
                });
    }

    /**
     * Same wrapping as GetZhiMaScore, also typed as HttpResult<UrlBean>. The log label it writes
     * does not name this method.
     */
    @Override
    public Observable<HttpResult<UrlBean>> GenerateReports(@Field("paramJson") String paramJson) {
        return mAuthenticationService.GenerateReports(paramJson)
                .compose(RxSchedulers.<HttpResult<UrlBean>>io_main())
                .map(new Function<HttpResult<UrlBean>, HttpResult<UrlBean>>() {
                    @Override
                    public HttpResult<UrlBean> apply(@NonNull HttpResult<UrlBean> s) throws Exception {
                        LogUtil.e("婚姻状况查询 : getCodeValue -> " + JsonUtil.parseBeanToJson(s.toString()));
                        return s;
                    }
                });
    }

    /**
     * Unlike the other methods, this takes a JSONObject with no field annotation here; it is
     * handed to the delegate as is, and the delegate's own declaration decides how it is encoded.
     */
    @Override
    public Observable<HttpResult<String>> userAttestation(JSONObject paramJson) {
        return mAuthenticationService.userAttestation(paramJson)
                .compose(RxSchedulers.<HttpResult<String>>io_main())
                .map(new Function<HttpResult<String>, HttpResult<String>>() {
                    @Override
                    public HttpResult<String> apply(@NonNull HttpResult<String> s) throws Exception {
                        LogUtil.e("婚姻状况查询 : getCodeValue -> " + JsonUtil.parseBeanToJson(s.toString()));
                        return s;
                    }
                });
    }

    /**
     * Forwards paramJson for an SDK token and returns the string payload inside HttpResult; the
     * log tag names the method, so its output is easy to find.
     */
    @Override
    public Observable<HttpResult<String>> GetSdkToken(@Field("paramJson") String paramJson) {
        return mAuthenticationService.GetSdkToken(paramJson)
                .compose(RxSchedulers.<HttpResult<String>>io_main())
                .map(new Function<HttpResult<String>, HttpResult<String>>() {
                    @Override
                    public HttpResult<String> apply(@NonNull HttpResult<String> s) throws Exception {
                        LogUtil.e("婚姻状况查询 : GetSdkToken -> " + JsonUtil.parseBeanToJson(s.toString()));
                        return s;
                    }
                });
    }

    /**
     * Same pattern as GetSdkToken: the request is forwarded unchanged and the response is only
     * logged.
     */
    @Override
    public Observable<HttpResult<String>> CallbackTask(@Field("paramJson") String paramJson) {
        return mAuthenticationService.CallbackTask(paramJson)
                .compose(RxSchedulers.<HttpResult<String>>io_main())
                .map(new Function<HttpResult<String>, HttpResult<String>>() {
                    @Override
                    public HttpResult<String> apply(@NonNull HttpResult<String> s) throws Exception {
                        LogUtil.e("婚姻状况查询 : CallbackTask -> " + JsonUtil.parseBeanToJson(s.toString()));
                        return s;
                    }
                });
    }

    /**
     * The one method here logged under a different label; otherwise it follows the same forwarding
     * and scheduling steps.
     */
    @Override
    public Observable<HttpResult<String>> GetFushuH5(@Field("paramJson") String paramJson) {
        return mAuthenticationService.GetFushuH5(paramJson)
                .compose(RxSchedulers.<HttpResult<String>>io_main())
                .map(new Function<HttpResult<String>, HttpResult<String>>() {
                    @Override
                    public HttpResult<String> apply(@NonNull HttpResult<String> s) throws Exception {
                        LogUtil.e("社保网银公积金 : GetFushuH5 -> " + JsonUtil.parseBeanToJson(s.toString()));
                        return s;
                    }
                });
    }
}
