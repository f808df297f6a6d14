/*
 * Handles bank card operations: listing the customer's cards, starting card binding, and
 * unbinding. Each method forwards paramJson to a MyBanksService from ApiModule and applies the
 * io_main scheduler transformer, then logs the emitted response and returns it cast to the
 * declared HttpResult type. Nothing is transformed or validated, so errors from the service reach
 * subscribers as onError.
 */
package com.cylero.zhyq.app.usercenter.data.mybanks;

import com.cylero.zhyq.app.usercenter.api.ApiModule;
import com.cylero.zhyq.app.usercenter.bean.BankCardInfo;
import com.cylero.zhyq.app.usercenter.bean.InitInsertPayCardBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.rxjava.RxSchedulers;
import com.cylero.zhyq.lib.base.util.JsonUtil;
import com.cylero.zhyq.lib.base.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

import retrofit2.http.Field;

public class MyBanksApi implements MyBanksService {

    /**
     * Fetched from ApiModule when the object is constructed and shared by all three methods.
     */
    private MyBanksService myBanksService = ApiModule.getMyBanksService();

    @Override
    public Observable<HttpResult<List<BankCardInfo>>> getMyBanks(@Field("paramJson") String paramJson) {
        // Returns a cold Observable: nothing is sent until it is subscribed, and each subscription
        // sends a new request.
        return myBanksService.getMyBanks(paramJson)
                .compose(RxSchedulers.io_main())
                .map(new Function<Object, HttpResult<List<BankCardInfo>>>() {
                    @Override
                    public HttpResult<List<BankCardInfo>> apply(@NonNull Object o) throws Exception {
                        LogUtil.e("获取我的银行卡列表 : getMyBanks -> " + JsonUtil.parseBeanToJson(o.toString()));
                        return (HttpResult<List<BankCardInfo>>) o;
                    }
                });
    }

    @Override
    public Observable<HttpResult<InitInsertPayCardBean>> initInsertPayCard(@Field("paramJson") String paramJson) {
        // Binding starts here; the InitInsertPayCardBean result is passed on without inspection.
        return myBanksService.initInsertPayCard(paramJson)
                .compose(RxSchedulers.io_main())
                .map(new Function<Object, HttpResult<InitInsertPayCardBean>>() {
                    @Override
                    public HttpResult<InitInsertPayCardBean> apply(@NonNull Object o) throws Exception {
                        LogUtil.e("初始化绑定银行卡 : initInsertPayCard -> " + JsonUtil.parseBeanToJson(o.toString()));
                        return (HttpResult<InitInsertPayCardBean>) o;
                    }
                });
    }

    @Override
    public Observable<HttpResult<String>> unboundPayCard(@Field("paramJson") String paramJson) {
        // Unbinding yields only a String payload, which subscribers receive as-is after logging.
        return myBanksService.unboundPayCard(paramJson)
                .compose(RxSchedulers.io_main())
                .map(new Function<Object, HttpResult<String>>() {
                    @Override
                    public HttpResult<String> apply(@NonNull Object o) throws Exception {

                        LogUtil.e("解绑银行卡 : unboundPayCard -> " + JsonUtil.parseBeanToJson(o.toString()));
                        return (HttpResult<String>) o;
                    }
                });
    }
}
