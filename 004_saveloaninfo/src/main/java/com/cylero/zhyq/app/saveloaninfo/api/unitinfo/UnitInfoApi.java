/*
 * Delegating wrapper over the Retrofit UnitInfoService fetched from ApiModule, covering face
 * authentication, company-info lookup and save, and a code-value lookup. Each method passes its
 * argument unchanged to the delegate and runs the response through RxSchedulers.io_main(). It then
 * maps the response through a function that logs it and casts it back to the declared HttpResult
 * type. Nothing is sent until the caller subscribes to the returned Observable.
 */
package com.cylero.zhyq.app.saveloaninfo.api.unitinfo;

import com.cylero.zhyq.app.saveloaninfo.api.ApiModule;
import com.cylero.zhyq.app.saveloaninfo.bean.UnitInfoBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.rxjava.RxSchedulers;
import com.cylero.zhyq.lib.base.util.JsonUtil;
import com.cylero.zhyq.lib.base.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;

public class UnitInfoApi implements UnitInfoService {

    private UnitInfoService mUnitInfoService;

    public UnitInfoApi() {
        // The delegate is fetched once per instance, and all four calls share it.
        mUnitInfoService = ApiModule.getUnitInfoService();
    }

    /**
     * 实名认证
     */
    @Override
    public Observable<HttpResult<String>> toAuth(@Body RequestBody body) {
        // Only this call forwards a raw RequestBody; the other three pass a single paramJson
        // string, which the service form-encodes.
        return mUnitInfoService.toAuth(body)
                .compose(RxSchedulers.io_main())
                .map(new Function<Object, HttpResult<String>>() {
                    public HttpResult<String> apply(@NonNull Object resultBean) throws Exception {
                        // The logged text comes from resultBean.toString(), and the unchecked cast
                        // only restates the type the service interface already declares.
                        LogUtil.e("实名认证 : login -> " + JsonUtil.parseBeanToJson(resultBean.toString()));
                        return (HttpResult<String>) resultBean;
                    }
                });
    }

    /**
     * 单位信息查询
     */
    @Override
    public Observable<HttpResult<UnitInfoBean>> getCompanyInfo(@Field("paramJson") String paramJson) {
        // paramJson is passed through untouched, so the caller is responsible for building the
        // JSON text.
        return mUnitInfoService.getCompanyInfo(paramJson)
                .compose(RxSchedulers.io_main())
                .map(new Function<Object, HttpResult<UnitInfoBean>>() {
                    public HttpResult<UnitInfoBean> apply(@NonNull Object resultBean) throws Exception {
                        LogUtil.e("单位信息查询 : getCompanyInfo -> " + JsonUtil.parseBeanToJson(resultBean.toString()));
                        return (HttpResult<UnitInfoBean>) resultBean;
                    }
                });
    }

    /**
     * 保存单位信息
     */
    @Override
    public Observable<HttpResult<String>> saveCompanyInfo(@Field("paramJson") String paramJson) {
        return mUnitInfoService.saveCompanyInfo(paramJson)
                .compose(RxSchedulers.io_main())
                .map(new Function<Object, HttpResult<String>>() {
                    public HttpResult<String> apply(@NonNull Object resultBean) throws Exception {
                        LogUtil.e("单位信息保存 : saveCompanyInfo -> " + JsonUtil.parseBeanToJson(resultBean.toString()));
                        return (HttpResult<String>) resultBean;
                    }
                });
    }

    /**
     * 行业查询
     */
    @Override
    public Observable<HttpResult<String>> getCodeValue(@Field("paramJson") String paramJson) {
        // Same pipeline as the other methods; only the log label and the endpoint behind the
        // delegate differ.
        return mUnitInfoService.getCodeValue(paramJson)
                .compose(RxSchedulers.io_main())
                .map(new Function<Object, HttpResult<String>>() {
                    public HttpResult<String> apply(@NonNull Object resultBean) throws Exception {
                        LogUtil.e("行业查询 : getCodeValue -> " + JsonUtil.parseBeanToJson(resultBean.toString()));
                        return (HttpResult<String>) resultBean;
                    }
                });
    }
}
