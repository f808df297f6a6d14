/*
 * Fetches repayment history. The request is forwarded to a paymentHistoryService from ApiModule
 * and moved through the io_main scheduler transformer, then logged and emitted unchanged.
 */
package com.cylero.zhyq.app.usercenter.data.paymenthistory;

import com.cylero.zhyq.app.usercenter.api.ApiModule;
import com.cylero.zhyq.app.usercenter.bean.PaymentHistoryBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.rxjava.RxSchedulers;
import com.cylero.zhyq.lib.base.util.JsonUtil;
import com.cylero.zhyq.lib.base.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

import retrofit2.http.Field;

public class paymentHistoryApi implements paymentHistoryService{

    /**
     * The field shares its name with its type, so paymentHistoryService in the method body refers
     * to this instance, not to the interface.
     */
    private paymentHistoryService paymentHistoryService = ApiModule.getrePaymentHistoryService();
    @Override
    public Observable<HttpResult<List<PaymentHistoryBean>>> getPaymentHistory(@Field("paramJson") String paramJson) {
        return paymentHistoryService.getPaymentHistory(paramJson)
                .compose(RxSchedulers.io_main())
                .map(new Function<Object, HttpResult<List<PaymentHistoryBean>>>() {
                    @Override
                    public HttpResult<List<PaymentHistoryBean>> apply(@NonNull Object o) throws Exception {
                        LogUtil.e("获取借款记录 : getPaymentHistory -> " + JsonUtil.parseBeanToJson(o.toString()));
                        // Unchecked cast that cannot fail under erasure; subscribers get the very
                        // object the service emitted.
                        return (HttpResult<List<PaymentHistoryBean>>) o;
                    }
                });
    }
}
