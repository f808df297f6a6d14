/*
 * Wraps CreditService for the verification-code and credit-login calls. Each method forwards the
 * paramJson form string to a delegate from ApiModule, composes RxSchedulers.io_main, and logs the
 * response before passing the same HttpResult on. The two calls do not depend on each other here;
 * any ordering between them is left to the caller.
 */
package com.cylero.zhyq.app.saveloaninfo.api.credit;

import com.cylero.zhyq.app.saveloaninfo.api.ApiModule;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.rxjava.RxSchedulers;
import com.cylero.zhyq.lib.base.util.JsonUtil;
import com.cylero.zhyq.lib.base.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import retrofit2.http.Field;

public class CreditApi implements CreditService {

    /**
     * Delegate created in the constructor; it is what actually posts to GetVerifyCode.spring and
     * CreditAuth.spring.
     */
    private CreditService mCreditService;

    public CreditApi() {
        this.mCreditService = ApiModule.getCreditService();
    }

    /**
     * Returns HttpResult<String>; the log step returns its input, so the server's code and message
     * reach the subscriber unchanged.
     */
    @Override
    public Observable<HttpResult<String>> getVerifyCode(@Field("paramJson") String paramJson) {
        return mCreditService.getVerifyCode(paramJson)
                .compose(RxSchedulers.<HttpResult<String>>io_main())
                .map(new Function<HttpResult<String>, HttpResult<String>>() {
                    @Override
                    public HttpResult<String> apply(@NonNull HttpResult<String> s) throws Exception {
                        LogUtil.e("征信获取验证码 : getVerifyCode -> " + JsonUtil.parseBeanToJson(s.toString()));
                        return s;
                    }
                });
    }

    /**
     * Same wrapping as getVerifyCode, logged under the login label.
     */
    @Override
    public Observable<HttpResult<String>> creditAuth(@Field("paramJson") String paramJson) {
        return mCreditService.creditAuth(paramJson)
                .compose(RxSchedulers.<HttpResult<String>>io_main())
                .map(new Function<HttpResult<String>, HttpResult<String>>() {
                    @Override
                    public HttpResult<String> apply(@NonNull HttpResult<String> s) throws Exception {
                        LogUtil.e("征信登陆 : creditAuth -> " + JsonUtil.parseBeanToJson(s.toString()));
                        return s;
                    }
                });
    }
}
