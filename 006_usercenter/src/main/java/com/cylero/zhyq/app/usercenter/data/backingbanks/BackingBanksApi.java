/*
 * Wraps the Retrofit service that lists supported banks and logs every response before it reaches
 * the caller. The constructor takes the service from ApiModule, and each method passes paramJson
 * on and returns a lazy Observable that sends the request on subscription. The two methods differ
 * in threading: getBackingBanks uses the shared io_main transformer, while getBackingBanksforBind
 * only subscribes on a new thread.
 */
package com.cylero.zhyq.app.usercenter.data.backingbanks;

import com.cylero.zhyq.app.usercenter.api.ApiModule;
import com.cylero.zhyq.app.usercenter.bean.BackingBanksBean;
import com.cylero.zhyq.app.usercenter.bean.BankCardVerificationBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.rxjava.RxSchedulers;
import com.cylero.zhyq.lib.base.util.JsonUtil;
import com.cylero.zhyq.lib.base.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.http.Field;

public class BackingBanksApi implements BackingBanksService {

    private BackingBanksService backingBanksService;

    public BackingBanksApi() {
        this.backingBanksService = ApiModule.getBackingBanksService();
    }

    /**
     * 获取支持银行（添加银行卡中的）
     * @param paramJson 参数json
     * @return
     */
    @Override
    public Observable<HttpResult<List<BackingBanksBean>>> getBackingBanks(@Field("paramJson") String paramJson) {
        return backingBanksService.getBackingBanks(paramJson)
                .compose(RxSchedulers.<HttpResult<List<BackingBanksBean>>>io_main())
                .map(new Function<Object, HttpResult<List<BackingBanksBean>>>() {
                    @Override
                    public HttpResult<List<BackingBanksBean>> apply(@NonNull Object o) throws Exception {
                        LogUtil.e("获取支持银行（添加银行卡中的） : getBackingBanks -> " + JsonUtil.parseBeanToJson(o.toString()));
                        return (HttpResult<List<BackingBanksBean>>)o;
                    }
                });
    }

    /**
     * 获取支持银行（绑定银行卡中的）
     * @param paramJson 参数json
     * @return
     */
    @Override
    public Observable<HttpResult<List<BankCardVerificationBean>>> getBackingBanksforBind(@Field("paramJson") String paramJson) {
        // Only subscribeOn is applied, with no observeOn, so the map below and the caller's
        // subscriber run off the main thread; a subscriber that updates views has to switch
        // threads itself. Each subscription starts its own new thread.
        return backingBanksService.getBackingBanksforBind(paramJson)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<Object, HttpResult<List<BankCardVerificationBean>>>() {
                    @Override
                    public HttpResult<List<BankCardVerificationBean>> apply(@NonNull Object o) throws Exception {
                        LogUtil.e("获取支持银行（绑定银行卡中的） : getBackingBanksforBind -> " + JsonUtil.parseBeanToJson(o.toString()));
                        // This is an unchecked cast of the same response object; the list inside
                        // holds whatever the converter produced.
                        return (HttpResult<List<BankCardVerificationBean>>)o;
                    }
                });
    }

}
