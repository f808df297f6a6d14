/*
 * Wraps the Retrofit SignatureService obtained from ApiModule and implements the same interface,
 * so callers get the same SaveSign call with extra handling. The response goes through the
 * RxSchedulers.io_main() transformer and then a map that logs it and hands it on unchanged.
 */
package com.cylero.zhyq.app.saveloaninfo.api.signature;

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

public class SignatureApi implements SignatureService {

    private SignatureService mSignatureService;

    public SignatureApi() {
        mSignatureService = ApiModule.getSignatureService();
    }

    /**
     * 实名认证
     */
    @Override
    public Observable<HttpResult<String>> SaveSign(@Body RequestBody bean) {
        return mSignatureService.SaveSign(bean)
                .compose(RxSchedulers.io_main())
                .map(new Function<Object, HttpResult<String>>() {
                    public HttpResult<String> apply(@NonNull Object resultBean) throws Exception {
                        // The log text is built from resultBean.toString(), and the cast only
                        // restates the HttpResult type the service already declares.
                        LogUtil.e("实名认证 : login -> " + JsonUtil.parseBeanToJson(resultBean.toString()));
                        return (HttpResult<String>) resultBean;
                    }
                });
    }
}
