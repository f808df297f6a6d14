package com.cylero.zhyq.app.saveloaninfo.api.creditReport;

import com.cylero.zhyq.app.saveloaninfo.api.ApiModule;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.rxjava.RxSchedulers;
import com.cylero.zhyq.lib.base.util.JsonUtil;
import com.cylero.zhyq.lib.base.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import retrofit2.http.Field;

public class CreditReportApi implements CreditReportService {

    private CreditReportService mCreditReportService;

    public CreditReportApi() {
        this.mCreditReportService = ApiModule.getCreditReportService();
    }

    @Override
    public Observable<HttpResult<String>> creditInfo(@Field("paramJson") String paramJson) {
        return mCreditReportService.creditInfo(paramJson)
                .compose(RxSchedulers.<HttpResult<String>>io_main())
                .map(new Function<HttpResult<String>, HttpResult<String>>() {
                    @Override
                    public HttpResult<String> apply(@NonNull HttpResult<String> s) throws Exception {
                        LogUtil.e("征信信息 : creditInfo -> " + JsonUtil.parseBeanToJson(s.toString()));
                        return s;
                    }
                });
    }
}
