/*
 * Wraps the Retrofit repayment plan service so that callers get the bill list request already
 * scheduled and logged. It implements the same interface it delegates to, so it can stand in for
 * the raw service. The call is composed with RxSchedulers.io_main(), then passed through a map
 * step that logs the response as JSON and returns it unchanged.
 */
package com.cylero.zhyq.app.usercenter.data.repaymentplan;

import com.cylero.zhyq.app.usercenter.api.ApiModule;
import com.cylero.zhyq.app.usercenter.bean.RepaymentPlanBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.rxjava.RxSchedulers;
import com.cylero.zhyq.lib.base.util.JsonUtil;
import com.cylero.zhyq.lib.base.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import retrofit2.http.Field;

public class RepaymentPlanApi implements RepaymentPlanService{

    /**
     * The delegate is obtained from ApiModule once per wrapper instance, when this field
     * initializer runs.
     */
    private RepaymentPlanService repaymentPlanService = ApiModule.getRepaymentPlanService();

    @Override
    public Observable<HttpResult<RepaymentPlanBean>> getRepaymentPlan(@Field("paramJson") String paramJson) {
        return repaymentPlanService.getRepaymentPlan(paramJson).compose(RxSchedulers.<HttpResult<RepaymentPlanBean>>io_main())
                .map(new Function<Object, HttpResult<RepaymentPlanBean>>() {
                    @Override
                    public HttpResult<RepaymentPlanBean> apply(@NonNull Object o) throws Exception {
                        LogUtil.e("获取账单列表（还款计划） : getRepaymentPlan -> " + JsonUtil.parseBeanToJson(o.toString()));
                        // The cast only restores the static type, so subscribers receive exactly
                        // what the delegate emitted.
                        return (HttpResult<RepaymentPlanBean>) o;
                    }
                });
    }
}
