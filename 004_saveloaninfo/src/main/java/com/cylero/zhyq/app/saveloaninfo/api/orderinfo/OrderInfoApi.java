/*
 * Wraps OrderInfoService's single call: the caller-built RequestBody goes unchanged to the
 * delegate from ApiModule, and the response passes through RxSchedulers.io_main and a logging map
 * that returns it as is. The body's content type and encoding are left entirely to whoever builds
 * the RequestBody.
 */
package com.cylero.zhyq.app.saveloaninfo.api.orderinfo;

import com.cylero.zhyq.app.saveloaninfo.api.ApiModule;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.rxjava.RxSchedulers;
import com.cylero.zhyq.lib.base.util.JsonUtil;
import com.cylero.zhyq.lib.base.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public class OrderInfoApi implements OrderInfoService {

    private OrderInfoService mOrderInfoService;

    public OrderInfoApi() {
        this.mOrderInfoService = ApiModule.getOrderInfoService();
    }

    /**
     * Takes a raw RequestBody instead of a paramJson field, matching the body-based declaration in
     * OrderInfoService.
     */
    @Override
    public Observable<HttpResult<String>> toAuth(@Body RequestBody body) {
        return mOrderInfoService.toAuth(body)
                .compose(RxSchedulers.<HttpResult<String>>io_main())
                .map(new Function<HttpResult<String>, HttpResult<String>>() {
                    @Override
                    public HttpResult<String> apply(@NonNull HttpResult<String> s) throws Exception {
                        // Logs the serialized response under the real-name label and hands back
                        // the same object.
                        LogUtil.e("实名认证 : login -> " + JsonUtil.parseBeanToJson(s.toString()));
                        return s;
                    }
                });
    }
}
