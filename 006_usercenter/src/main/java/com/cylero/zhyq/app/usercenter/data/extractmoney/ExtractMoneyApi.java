/*
 * Wraps five withdrawal-related endpoints from ExtractMoneyService, taking the service instance
 * from ApiModule in the constructor. Every method follows the same path: it forwards paramJson
 * unchanged, applies RxSchedulers.io_main(), and maps the HttpResult through a function that logs
 * it with a label and then returns the same object. The wrapper adds no state between calls and
 * does not check the order in which they are made. Any sequencing, such as trial calculation
 * before contract registration, is left to callers.
 */
package com.cylero.zhyq.app.usercenter.data.extractmoney;

import com.cylero.zhyq.app.usercenter.api.ApiModule;
import com.cylero.zhyq.app.usercenter.bean.ExtractMoneyBean;
import com.cylero.zhyq.app.usercenter.bean.LoanDetailBean;
import com.cylero.zhyq.app.usercenter.bean.ProductsBean;
import com.cylero.zhyq.app.usercenter.bean.TrialLoanBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.rxjava.RxSchedulers;
import com.cylero.zhyq.lib.base.util.JsonUtil;
import com.cylero.zhyq.lib.base.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

import retrofit2.http.Field;

public class ExtractMoneyApi implements ExtractMoneyService {
    /**
     * Every call is delegated to this ApiModule-supplied service, and the wrapper keeps no other
     * state.
     */
    private ExtractMoneyService extractMoneyService;

    public ExtractMoneyApi() {
        extractMoneyService = ApiModule.getExtractMoneyService();
    }

    @Override
    public Observable<HttpResult<LoanDetailBean>> getLoanDetail(@Field("paramJson") String paramJson) {
        // This posts to the same GetLoanDetailByApplyLoanKey.spring endpoint that
        // LoanDetailService uses, but through this module's service instance and with its own log
        // label.
        return extractMoneyService.getLoanDetail(paramJson)
                .compose(RxSchedulers.<HttpResult<LoanDetailBean>>io_main())
                .map(new Function<HttpResult<LoanDetailBean>, HttpResult<LoanDetailBean>>() {
                    @Override
                    public HttpResult<LoanDetailBean> apply(@NonNull HttpResult<LoanDetailBean> loanDetailBeanHttpResult) throws Exception {
                        LogUtil.e("获取提现详情 : getLoanDetail -> " + JsonUtil.parseBeanToJson(loanDetailBeanHttpResult.toString()));
                        return loanDetailBeanHttpResult;
                    }
                });
    }

    @Override
    public Observable<HttpResult<List<ProductsBean>>> getAllProducts(@Field("paramJson") String paramJson) {
        // The product list arrives as HttpResult<List<ProductsBean>>. Because it is logged and
        // passed through untouched, an empty or null list reaches subscribers as the server sent
        // it.
        return extractMoneyService.getAllProducts(paramJson)
                .compose(RxSchedulers.<HttpResult<List<ProductsBean>>>io_main())
                .map(new Function<HttpResult<List<ProductsBean>>, HttpResult<List<ProductsBean>>>() {
                    @Override
                    public HttpResult<List<ProductsBean>> apply(@NonNull HttpResult<List<ProductsBean>> listHttpResult) throws Exception {
                        LogUtil.e("获取所有产品列表 : getAllProducts -> " + JsonUtil.parseBeanToJson(listHttpResult.toString()));
                        return listHttpResult;
                    }
                });
    }

    @Override
    public Observable<HttpResult<List<TrialLoanBean>>> setTrialLoanParam(@Field("paramJson") String paramJson) {
        // Although the method is named as a setter, it returns the server's trial results as a
        // list of TrialLoanBean, which subscribers read from the emitted HttpResult.
        return extractMoneyService.setTrialLoanParam(paramJson)
                .compose(RxSchedulers.<HttpResult<List<TrialLoanBean>>>io_main())
                .map(new Function<HttpResult<List<TrialLoanBean>>, HttpResult<List<TrialLoanBean>>>() {
                    @Override
                    public HttpResult<List<TrialLoanBean>> apply(@NonNull HttpResult<List<TrialLoanBean>> listHttpResult) throws Exception {
                        LogUtil.e("提交试算信息 : setTrialLoanParam -> " + JsonUtil.parseBeanToJson(listHttpResult.toString()));
                        return listHttpResult;
                    }
                });
    }

    @Override
    public Observable<HttpResult<ExtractMoneyBean>> getExtractMoneyInfo(@Field("paramJson") String paramJson) {
        // The withdrawal limit and related info come back in one ExtractMoneyBean. This wrapper
        // does not inspect any field of it.
        return extractMoneyService.getExtractMoneyInfo(paramJson)
                .compose(RxSchedulers.<HttpResult<ExtractMoneyBean>>io_main())
                .map(new Function<HttpResult<ExtractMoneyBean>, HttpResult<ExtractMoneyBean>>() {
                    @Override
                    public HttpResult<ExtractMoneyBean> apply(@NonNull HttpResult<ExtractMoneyBean> extractMoneyApiHttpResult) throws Exception {
                        LogUtil.e("获取提现额度以及其他信息 : getExtractMoneyInfo -> " + JsonUtil.parseBeanToJson(extractMoneyApiHttpResult.toString()));
                        return extractMoneyApiHttpResult;
                    }
                });
    }

    @Override
    public Observable<HttpResult<String>> contractRegister(@Field("paramJson") String paramJson) {
        // Contract registration returns only a String payload inside HttpResult, and it is logged
        // and forwarded unchanged.
        return extractMoneyService.contractRegister(paramJson)
                .compose(RxSchedulers.<HttpResult<String>>io_main())
                .map(new Function<HttpResult<String>, HttpResult<String>>() {
                    @Override
                    public HttpResult<String> apply(@NonNull HttpResult<String> stringHttpResult) throws Exception {
                        LogUtil.e("合同注册（提现） : contractRegister -> " + JsonUtil.parseBeanToJson(stringHttpResult.toString()));
                        return stringHttpResult;
                    }
                });
    }
}
