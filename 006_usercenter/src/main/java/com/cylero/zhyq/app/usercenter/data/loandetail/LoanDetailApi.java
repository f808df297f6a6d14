/*
 * Wraps the loan-detail lookup from LoanDetailService, taking the service from ApiModule in the
 * constructor. getLoanDetail forwards paramJson, applies the io_main scheduler transformer, and
 * logs the response before returning the same HttpResult to subscribers.
 */
package com.cylero.zhyq.app.usercenter.data.loandetail;

import com.cylero.zhyq.app.usercenter.api.ApiModule;
import com.cylero.zhyq.app.usercenter.bean.LoanDetailBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.rxjava.RxSchedulers;
import com.cylero.zhyq.lib.base.util.JsonUtil;
import com.cylero.zhyq.lib.base.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import retrofit2.http.Field;

public class LoanDetailApi implements LoanDetailService {
    /**
     * The wrapper has no behaviour of its own beyond scheduling and logging; the request itself is
     * made by this ApiModule-supplied service.
     */
    private LoanDetailService loanDetailService;

    public LoanDetailApi() {
        loanDetailService = ApiModule.getLoanDetailService();
    }

    @Override
    public Observable<HttpResult<LoanDetailBean>> getLoanDetail(@Field("paramJson") String paramJson) {
        // The endpoint matches ExtractMoneyService.getLoanDetail, but the log label here names the
        // order-detail lookup instead.
        return loanDetailService.getLoanDetail(paramJson)
                .compose(RxSchedulers.<HttpResult<LoanDetailBean>>io_main())
                .map(new Function<HttpResult<LoanDetailBean>, HttpResult<LoanDetailBean>>() {
                    @Override
                    public HttpResult<LoanDetailBean> apply(@NonNull HttpResult<LoanDetailBean> loanDetailBeanHttpResult) throws Exception {
                        LogUtil.e("获取订单详情 : getLoanDetail -> " + JsonUtil.parseBeanToJson(loanDetailBeanHttpResult.toString()));
                        return loanDetailBeanHttpResult;
                    }
                });
    }
}
