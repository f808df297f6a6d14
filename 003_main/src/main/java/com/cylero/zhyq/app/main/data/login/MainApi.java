/*
 * Wraps the Retrofit-generated MainService behind the same interface, so callers can use MainApi
 * wherever a MainService is expected. Every method forwards its argument unchanged to the
 * generated service and applies RxSchedulers.io_main to the Observable. It then adds a map step
 * that logs the HttpResult and passes the same object on. Nothing is sent until a caller
 * subscribes, since Retrofit's RxJava Observables make the request on subscription.
 */
package com.cylero.zhyq.app.main.data.login;

import com.cylero.zhyq.app.main.api.ApiModule;
import com.cylero.zhyq.app.main.bean.LoanDetailBean;
import com.cylero.zhyq.app.main.bean.MainBean;
import com.cylero.zhyq.app.main.bean.UpDataBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.rxjava.RxSchedulers;
import com.cylero.zhyq.lib.base.util.JsonUtil;
import com.cylero.zhyq.lib.base.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import retrofit2.http.Field;
import retrofit2.http.Query;

public class MainApi implements MainService {

    /**
     * Built once in the constructor from ApiModule; each method here delegates to it.
     */
    private MainService mMainService;

    public MainApi() {
        mMainService = ApiModule.getMainService();
    }

    @Override
    public Observable<HttpResult<String>> login(@Query("paramJson")String paramJson) {
        return mMainService.login(paramJson)
                .compose(RxSchedulers.<HttpResult<String>>io_main())
                .map(new Function<HttpResult<String>, HttpResult<String>>() {
                    // Only successful results reach this map; a network or parse error skips it
                    // and goes to the subscriber's onError, and if logging throws, RxJava turns
                    // that into onError too.
                    @Override
                    public HttpResult<String> apply(@NonNull HttpResult<String> stringHttpResult) throws Exception {
                        LogUtil.e("登录 : login -> "+JsonUtil.parseBeanToJson(stringHttpResult.toString()));
                        // Returning the same instance keeps the stream's type and content
                        // unchanged, so the map serves only for logging.
                        return stringHttpResult;
                    }
                });
    }

    @Override
    public Observable<HttpResult<MainBean>> GetIndexInfo(@Field("paramJson") String paramJson) {
        return mMainService.GetIndexInfo(paramJson)
                .compose(RxSchedulers.<HttpResult<MainBean>>io_main())
                .map(new Function<HttpResult<MainBean>, HttpResult<MainBean>>() {
                    @Override
                    public HttpResult<MainBean> apply(@NonNull HttpResult<MainBean> mainBeanHttpResult) throws Exception {
                        // This log line carries the login label, so GetIndexInfo responses appear
                        // under it when searching logs.
                        LogUtil.e("登录 : login -> "+JsonUtil.parseBeanToJson(mainBeanHttpResult.toString()));
                        return mainBeanHttpResult;
                    }
                });
    }

    @Override
    public Observable<HttpResult<String>> SaveDeviceToken(@Field("paramJson") String paramJson) {
        return mMainService.SaveDeviceToken(paramJson)
                .compose(RxSchedulers.<HttpResult<String>>io_main())
                .map(new Function<HttpResult<String>, HttpResult<String>>() {
                    @Override
                    public HttpResult<String> apply(@NonNull HttpResult<String> stringHttpResult) throws Exception {
                        // The login label again, so device-token responses are logged under it.
                        LogUtil.e("登录 : login -> "+JsonUtil.parseBeanToJson(stringHttpResult.toString()));
                        return stringHttpResult;
                    }
                });

    }

    @Override
    public Observable<HttpResult<String>> GetRefusedInfo(@Field("paramJson") String paramJson) {
        return mMainService.GetRefusedInfo(paramJson)
                .compose(RxSchedulers.<HttpResult<String>>io_main())
                .map(new Function<HttpResult<String>, HttpResult<String>>() {
                    @Override
                    public HttpResult<String> apply(@NonNull HttpResult<String> stringHttpResult) throws Exception {
                        // Refusal info is logged under its own GetRefusedInfo label.
                        LogUtil.e("登录 : GetRefusedInfo -> "+JsonUtil.parseBeanToJson(stringHttpResult.toString()));
                        return stringHttpResult;
                    }
                });
    }

    @Override
    public Observable<HttpResult<UpDataBean>> getUpdateInfo() {
        // Takes no argument, so nothing is forwarded, and the matching MainService method sends an
        // empty POST.
        return mMainService.getUpdateInfo()
                .compose(RxSchedulers.<HttpResult<UpDataBean>>io_main())
                .map(new Function<HttpResult<UpDataBean>, HttpResult<UpDataBean>>() {
                    @Override
                    public HttpResult<UpDataBean> apply(@NonNull HttpResult<UpDataBean> upDataBeanHttpResult) throws Exception {
                        // Logged under the login label as well.
                        LogUtil.e("登录 : login -> "+JsonUtil.parseBeanToJson(upDataBeanHttpResult.toString()));
                        return upDataBeanHttpResult;
                    }

                });
    }

    @Override
    public Observable<HttpResult<LoanDetailBean>> getLoanDetail(@Field("paramJson") String paramJson) {
        // The result type is LoanDetailBean, and the log uses its own getLoanDetail label.
        return mMainService.getLoanDetail(paramJson)
                .compose(RxSchedulers.<HttpResult<LoanDetailBean>>io_main())
                .map(new Function<HttpResult<LoanDetailBean>, HttpResult<LoanDetailBean>>() {
                    @Override
                    public HttpResult<LoanDetailBean> apply(@NonNull HttpResult<LoanDetailBean> loanDetailBeanHttpResult) throws Exception {
                        LogUtil.e("获取订单详情 : getLoanDetail -> "+JsonUtil.parseBeanToJson(loanDetailBeanHttpResult.toString()));
                        return loanDetailBeanHttpResult;
                    }
                });
    }
}
