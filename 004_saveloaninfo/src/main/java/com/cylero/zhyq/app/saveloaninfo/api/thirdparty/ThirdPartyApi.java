package com.cylero.zhyq.app.saveloaninfo.api.thirdparty;

import com.cylero.zhyq.app.saveloaninfo.api.ApiModule;
import com.cylero.zhyq.app.saveloaninfo.bean.OrderInfoBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.rxjava.RxSchedulers;
import com.cylero.zhyq.lib.base.util.JsonUtil;
import com.cylero.zhyq.lib.base.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import retrofit2.http.Field;

public class ThirdPartyApi implements ThirdPartyService {

    private ThirdPartyService mThirdPartyService;

    public ThirdPartyApi() {
        this.mThirdPartyService = ApiModule.getThirdPartyService();
    }

    @Override
    public Observable<HttpResult<OrderInfoBean>> getAllLoanState(@Field("paramJson") String paramJson) {
        return mThirdPartyService.getAllLoanState(paramJson)
                .compose(RxSchedulers.<HttpResult<OrderInfoBean>>io_main())
                .map(new Function<HttpResult<OrderInfoBean>, HttpResult<OrderInfoBean>>() {
                    @Override
                    public HttpResult<OrderInfoBean> apply(@NonNull HttpResult<OrderInfoBean> s) throws Exception {
                        LogUtil.e("认证状态查询 : getAllLoanState -> " + JsonUtil.parseBeanToJson(s.toString()));
                        return s;
                    }
                });
    }

    @Override
    public Observable<HttpResult<String>> generateReports(@Field("paramJson") String paramJson) {
        return mThirdPartyService.generateReports(paramJson)
                .compose(RxSchedulers.<HttpResult<String>>io_main())
                .map(new Function<HttpResult<String>, HttpResult<String>>() {
                    @Override
                    public HttpResult<String> apply(@NonNull HttpResult<String> s) throws Exception {
                        LogUtil.e("生成报告 : generateReports -> " + JsonUtil.parseBeanToJson(s.toString()));
                        return s;
                    }
                });
    }

    @Override
    public Observable<HttpResult<String>> commitLoanApply(@Field("paramJson") String paramJson) {
        return mThirdPartyService.commitLoanApply(paramJson)
                .compose(RxSchedulers.<HttpResult<String>>io_main())
                .map(new Function<HttpResult<String>, HttpResult<String>>() {
                    @Override
                    public HttpResult<String> apply(@NonNull HttpResult<String> s) throws Exception {
                        LogUtil.e("提交借款申请 : commitLoanApply -> " + JsonUtil.parseBeanToJson(s.toString()));
                        return s;
                    }
                });
    }
}
