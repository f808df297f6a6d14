/*
 * Wraps the Retrofit bank-card service so that each call runs through the RxSchedulers.io_main()
 * transformer and logs the server response before passing it on unchanged. The constructor takes
 * the underlying service from ApiModule. Each method hands paramJson to the same-named method of
 * that service, applies the scheduler transformer, and then maps the HttpResult through a logging
 * function that returns the same object. Callers get back an Observable to subscribe to.
 */
package com.cylero.zhyq.app.usercenter.data.bankexchange;

import com.cylero.zhyq.app.usercenter.api.ApiModule;
import com.cylero.zhyq.app.usercenter.bean.TDBankBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.rxjava.RxSchedulers;
import com.cylero.zhyq.lib.base.util.JsonUtil;
import com.cylero.zhyq.lib.base.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import retrofit2.http.Field;

public class BankExchangeApi implements BankExchangeService {
    /**
     * Every call delegates to this ApiModule-supplied instance, so the class adds only threading
     * and logging on top of it.
     */
    private BankExchangeService mBackExchangeService;

    public BankExchangeApi() {
        mBackExchangeService = ApiModule.getBackExchangeService();
    }

    @Override
    public Observable<HttpResult<TDBankBean>> GetTdBankCardInfo(@Field("paramJson") String paramJson) {
        // The map comes after compose, so logging happens downstream of the scheduler switch.
        // Returning the same httpResult means subscribers see exactly what the server sent. If
        // logging throws, the error reaches the subscriber in place of the result.
        return mBackExchangeService.GetTdBankCardInfo(paramJson)
                .compose(RxSchedulers.<HttpResult<TDBankBean>>io_main())
                .map(new Function<HttpResult<TDBankBean>, HttpResult<TDBankBean>>() {
                    @Override
                    public HttpResult<TDBankBean> apply(@NonNull HttpResult<TDBankBean> httpResult) throws Exception {
                        LogUtil.e("查询银行卡信息 : GetTdBankCardInfo -> " + JsonUtil.parseBeanToJson(httpResult.toString()));
                        return httpResult;
                    }
                });
    }

    @Override
    public Observable<HttpResult<String>> TDChangeBankCard(@Field("paramJson") String paramJson) {
        return mBackExchangeService.TDChangeBankCard(paramJson)
                .compose(RxSchedulers.<HttpResult<String>>io_main())
                .map(new Function<HttpResult<String>, HttpResult<String>>() {
                    @Override
                    public HttpResult<String> apply(@NonNull HttpResult<String> httpResult) throws Exception {
                        LogUtil.e("换卡 : TDChangeBankCard -> " + JsonUtil.parseBeanToJson(httpResult.toString()));
                        return httpResult;
                    }
                });
    }
}
