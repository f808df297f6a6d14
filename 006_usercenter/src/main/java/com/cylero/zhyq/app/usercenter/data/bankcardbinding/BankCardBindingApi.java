/*
 * Wraps the Retrofit service used when binding a bank card: card validation, submitting the
 * binding, and reading the index status data as a MainBean. The constructor takes the service from
 * ApiModule. Each method passes paramJson on, applies the shared io_main transformer and logs the
 * response in a map step before handing the same object on. Requests go out only when the returned
 * Observable is subscribed, once per subscription.
 */
package com.cylero.zhyq.app.usercenter.data.bankcardbinding;

import com.cylero.zhyq.app.usercenter.api.ApiModule;
import com.cylero.zhyq.app.usercenter.bean.BankCardVerificationBean;
import com.cylero.zhyq.app.usercenter.bean.MainBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.rxjava.RxSchedulers;
import com.cylero.zhyq.lib.base.util.JsonUtil;
import com.cylero.zhyq.lib.base.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import retrofit2.http.Field;

public class BankCardBindingApi implements BankCardBindingService{

    /**
     * Set once in the constructor and used by all three methods; every call goes through it.
     */
    private BankCardBindingService bankCardBindingService;


    public BankCardBindingApi() {
       this.bankCardBindingService = ApiModule.getBankCardBindingService();
    }

    /**
     * 校验银行卡号，并返回银行卡信息
     * @param paramJson 参数json
     * @return
     */
    @Override
    public Observable<HttpResult<BankCardVerificationBean>> validateBankCard(@Field("paramJson") String paramJson) {
        // Has the same method name as BankCardAddApi's validation call, but it is bound to this
        // module's service, whose validation endpoint uses a different path.
        return bankCardBindingService.validateBankCard(paramJson)
                .compose(RxSchedulers.<HttpResult<BankCardVerificationBean>>io_main())
                .map(new Function<Object, HttpResult<BankCardVerificationBean>>() {
                    @Override
                    public HttpResult<BankCardVerificationBean> apply(@NonNull Object o) throws Exception {
                        LogUtil.e("校验银行卡号 : validateBankCard -> " + JsonUtil.parseBeanToJson(o.toString()));
                        return (HttpResult<BankCardVerificationBean>)o;
                    }
                });
    }

    /**
     * 绑定银行卡信息
     * @param paramJson 参数json
     * @return
     */
    @Override
    public Observable<HttpResult<String>> bindingBankInfo(@Field("paramJson") String paramJson) {
        return bankCardBindingService.bindingBankInfo(paramJson)
                .compose(RxSchedulers.<HttpResult<String>>io_main())
                .map(new Function<Object, HttpResult<String>>() {
                    @Override
                    public HttpResult<String> apply(@NonNull Object o) throws Exception {
                        LogUtil.e("绑定银行卡信息 : bindingBankInfo -> " + JsonUtil.parseBeanToJson(o.toString()));
                        return (HttpResult<String>)o;
                    }
                });
    }

    /**
     * 获取各项状态
     * @param paramJson 参数json
     * @return
     */
    @Override
    public Observable<HttpResult<MainBean>> GetIndexInfo(@Field("paramJson") String paramJson) {
        // GetIndexInfo returns a MainBean rather than a String; the log takes its string form, and
        // the cast keeps the full bean for the caller.
        return bankCardBindingService.GetIndexInfo(paramJson)
                .compose(RxSchedulers.<HttpResult<MainBean>>io_main())
                .map(new Function<Object, HttpResult<MainBean>>() {
                    @Override
                    public HttpResult<MainBean> apply(@NonNull Object o) throws Exception {
                        LogUtil.e("获取各项状态 : GetIndexInfo -> " + JsonUtil.parseBeanToJson(o.toString()));
                        // At runtime the cast checks only for HttpResult, because the MainBean
                        // type argument is erased.
                        return (HttpResult<MainBean>)o;
                    }
                });
    }
}
