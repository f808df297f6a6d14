/*
 * Fetches a customer's loan records. The call is delegated to a LoanRecordService from ApiModule
 * and run through the shared io_main scheduler transformer, and each response is logged before
 * being passed on unchanged.
 */
package com.cylero.zhyq.app.usercenter.data.loanrecord;

import com.cylero.zhyq.app.usercenter.api.ApiModule;
import com.cylero.zhyq.app.usercenter.bean.LoanItemBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.rxjava.RxSchedulers;
import com.cylero.zhyq.lib.base.util.JsonUtil;
import com.cylero.zhyq.lib.base.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

import retrofit2.http.Field;

public class LoanRecordApi implements LoanRecordService{

    /**
     * Obtained once when the instance is built, so every call on this object goes through this
     * same service.
     */
    private LoanRecordService loanRecordService = ApiModule.getLoanRecordService();

    @Override
    public Observable<HttpResult<List<LoanItemBean>>> getLoanRecord(@Field("paramJson") String paramJson) {

        return loanRecordService.getLoanRecord(paramJson)
                .compose(RxSchedulers.io_main())
                .map(new Function<Object, HttpResult<List<LoanItemBean>>>() {
                    @Override
                    public HttpResult<List<LoanItemBean>> apply(@NonNull Object o) throws Exception {

                        LogUtil.e("获取借款记录 : getLoanRecords -> " + JsonUtil.parseBeanToJson(o.toString()));
                        // Unchecked cast: with erased generics it never fails at this point, and
                        // it returns the same object the service emitted.
                        return (HttpResult<List<LoanItemBean>>) o;
                    }
                });
    }
}
