/*
 * Wraps the Retrofit service behind the add-bank-card flow: card validation, the first SMS
 * request, SMS resend and final confirmation. The constructor takes the service once from
 * ApiModule. Each method passes paramJson on unchanged, applies the shared io_main transformer,
 * then logs the response in a map step and passes the same object on. Every returned Observable is
 * lazy, so the request is sent only on subscription, and again on each further subscription. The
 * order of calls across the flow is left to callers; no state is kept between them here.
 */
package com.cylero.zhyq.app.usercenter.data.bankcardadd;

import com.cylero.zhyq.app.usercenter.api.ApiModule;
import com.cylero.zhyq.app.usercenter.bean.BankCardVerificationBean;
import com.cylero.zhyq.app.usercenter.bean.RequestNoBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.rxjava.RxSchedulers;
import com.cylero.zhyq.lib.base.util.JsonUtil;
import com.cylero.zhyq.lib.base.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import retrofit2.http.Field;

/**
 * 添加银行卡
 * */
public class BankCardAddApi implements BankCardAddService {

    /**
     * Service instance shared by all four methods; replacing it changes where every request goes.
     */
    private BankCardAddService bankCardAddService;

    public BankCardAddApi() {
        this.bankCardAddService = ApiModule.getBankCardAddService();
    }

    /**
     * 校验银行卡号，并返回银行卡信息
     * @param paramJson 参数json
     * @return Observable
     * */
    @Override
    public Observable<HttpResult<BankCardVerificationBean>> validateBankCard(@Field("paramJson") String paramJson) {
        // The transformer comes first and map second, so the log line runs on the thread that
        // io_main delivers results on.
        return bankCardAddService.validateBankCard(paramJson)
                .compose(RxSchedulers.<HttpResult<BankCardVerificationBean>>io_main())
                .map(new Function<Object, HttpResult<BankCardVerificationBean>>() {
                    @Override
                    public HttpResult<BankCardVerificationBean> apply(@NonNull Object o) throws Exception {
                        LogUtil.e("校验银行卡号 : validateBankCard -> " + JsonUtil.parseBeanToJson(o.toString()));
                        // The cast is unchecked: map receives Object, but the value is the
                        // HttpResult the service emitted, so it comes back out unchanged.
                        return (HttpResult<BankCardVerificationBean>)o;
                    }
                });
    }

    /**
     * 添加银行卡确定信息
     * @param paramJson 参数json
     * @return Observable
     */
    @Override
    public Observable<HttpResult<RequestNoBean>> BindCardConfirm(@Field("paramJson") String paramJson) {
        return bankCardAddService.BindCardConfirm(paramJson)
                .compose(RxSchedulers.<HttpResult<RequestNoBean>>io_main())
                .map(new Function<Object, HttpResult<RequestNoBean>>() {
                    @Override
                    public HttpResult<RequestNoBean> apply(@NonNull Object o) throws Exception {
                        LogUtil.e("添加银行卡信息 : BindCardConfirm -> " + JsonUtil.parseBeanToJson(o.toString()));
                        return (HttpResult<RequestNoBean>)o;
                    }
                });
    }

    /**
     * 添加银行卡请求短信
     * @param paramJson 参数json
     * @return Observable
     */
    @Override
    public Observable<HttpResult<RequestNoBean>> BindCardRequest(@Field("paramJson") String paramJson) {
        // Returns a RequestNoBean result, as BindCardConfirm does, while the resend call below
        // returns only a String payload.
        return bankCardAddService.BindCardRequest(paramJson)
                .compose(RxSchedulers.<HttpResult<RequestNoBean>>io_main())
                .map(new Function<Object, HttpResult<RequestNoBean>>() {
                    @Override
                    public HttpResult<RequestNoBean> apply(@NonNull Object o) throws Exception {
                        // JsonUtil.parseBeanToJson is given o.toString(), so the log shows the
                        // string form of the result rather than a bean serialization of the
                        // object.
                        LogUtil.e("首次发送验证码 : BindCardRequest -> " + JsonUtil.parseBeanToJson(o.toString()));
                        return (HttpResult<RequestNoBean>)o;
                    }
                });
    }

    /**
     * 再次发送验证码
     * @param paramJson 参数json
     * @return Observable
     */
    @Override
    public Observable<HttpResult<String>> BindCardResendSMS(@Field("paramJson") String paramJson) {
        return bankCardAddService.BindCardResendSMS(paramJson)
                .compose(RxSchedulers.<HttpResult<String>>io_main())
                .map(new Function<Object, HttpResult<String>>() {
                    @Override
                    public HttpResult<String> apply(@NonNull Object o) throws Exception {
                        LogUtil.e("再次发送验证码 : BindCardResendSMS -> " + JsonUtil.parseBeanToJson(o.toString()));
                        return (HttpResult<String>)o;
                    }
                });
    }

}
