/*
 * Delegates four form-POST calls, an activity query and three bind-pay calls, to the Retrofit
 * service from ApiModule, adding scheduling and logging. It implements the same interface, so
 * callers can use it in place of the raw service. Every method follows one pattern: it calls the
 * delegate with paramJson unchanged, composes RxSchedulers.io_main(), then maps the response
 * through a step that logs it as JSON and returns it as is.
 */
package com.cylero.zhyq.app.usercenter.data.verificationcode;

import com.cylero.zhyq.app.usercenter.api.ApiModule;
import com.cylero.zhyq.app.usercenter.bean.EventBean;
import com.cylero.zhyq.app.usercenter.bean.RequestNoBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.rxjava.RxSchedulers;
import com.cylero.zhyq.lib.base.util.JsonUtil;
import com.cylero.zhyq.lib.base.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

import retrofit2.http.Field;

public class VerificationCodeApi implements VerificationCodeService {

    private VerificationCodeService mVerificationCodeService;

    /**
     * The delegate is looked up when the wrapper is constructed, so each instance keeps the
     * reference ApiModule returned at that moment.
     */
    public VerificationCodeApi() {
        mVerificationCodeService = ApiModule.getVerificationCodeService();
    }

    @Override
    public Observable<HttpResult<List<EventBean>>> getEvents(@Field("paramJson") String paramJson) {
        // The request starts only when the returned Observable is subscribed to, because nothing
        // in this chain subscribes.
        return mVerificationCodeService.getEvents(paramJson).compose(RxSchedulers.<HttpResult<List<EventBean>>>io_main())
                .map(new Function<Object, HttpResult<List<EventBean>>>() {
                    @Override
                    public HttpResult<List<EventBean>> apply(@NonNull Object o) throws Exception {
                        // The other three methods log with this same label, and JsonUtil is given
                        // the response's toString() text rather than the response object.
                        LogUtil.e("活动查询 : getMessages -> " + JsonUtil.parseBeanToJson(o.toString()));
                        return (HttpResult<List<EventBean>>) o;
                    }
                });

    }

    @Override
    public Observable<HttpResult<RequestNoBean>> BindPayRequest(@Field("paramJson") String paramJson) {
        // This has the same wrapping as getEvents, but the payload type is RequestNoBean, which
        // BindPayConfirm and BindPayResendSMS also return.
        return mVerificationCodeService.BindPayRequest(paramJson).compose(RxSchedulers.<HttpResult<RequestNoBean>>io_main())
                .map(new Function<Object, HttpResult<RequestNoBean>>() {
                    @Override
                    public HttpResult<RequestNoBean> apply(@NonNull Object o) throws Exception {
                        LogUtil.e("活动查询 : getMessages -> " + JsonUtil.parseBeanToJson(o.toString()));
                        return (HttpResult<RequestNoBean>) o;
                    }
                });
    }

    @Override
    public Observable<HttpResult<RequestNoBean>> BindPayConfirm(@Field("paramJson") String paramJson) {
        // This is the same delegate, scheduling and logging pattern, applied to the confirm call.
        return mVerificationCodeService.BindPayConfirm(paramJson).compose(RxSchedulers.<HttpResult<RequestNoBean>>io_main())
                .map(new Function<Object, HttpResult<RequestNoBean>>() {
                    @Override
                    public HttpResult<RequestNoBean> apply(@NonNull Object o) throws Exception {
                        LogUtil.e("活动查询 : getMessages -> " + JsonUtil.parseBeanToJson(o.toString()));
                        return (HttpResult<RequestNoBean>) o;
                    }
                });
    }

    @Override
    public Observable<HttpResult<RequestNoBean>> BindPayResendSMS(@Field("paramJson") String paramJson) {
        // This is the same pattern again, applied to the resend call.
        return mVerificationCodeService.BindPayResendSMS(paramJson).compose(RxSchedulers.<HttpResult<RequestNoBean>>io_main())
                .map(new Function<Object, HttpResult<RequestNoBean>>() {
                    @Override
                    public HttpResult<RequestNoBean> apply(@NonNull Object o) throws Exception {
                        LogUtil.e("活动查询 : getMessages -> " + JsonUtil.parseBeanToJson(o.toString()));
                        return (HttpResult<RequestNoBean>) o;
                    }
                });
    }

}
