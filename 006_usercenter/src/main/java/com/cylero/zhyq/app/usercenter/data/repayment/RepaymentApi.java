/*
 * Makes repayment-side calls: the bill list (repayment plan) and the customer's pay cards. Both
 * delegate to a RepaymentService obtained from ApiModule and apply the io_main scheduler
 * transformer, then log each response and return it cast to the declared type.
 */
package com.cylero.zhyq.app.usercenter.data.repayment;

import com.cylero.zhyq.app.usercenter.api.ApiModule;
import com.cylero.zhyq.app.usercenter.bean.BankCardInfo;
import com.cylero.zhyq.app.usercenter.bean.RepaymentPlanBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.rxjava.RxSchedulers;
import com.cylero.zhyq.lib.base.util.JsonUtil;
import com.cylero.zhyq.lib.base.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import retrofit2.http.Field;

public class RepaymentApi implements RepaymentService{

    /**
     * Captured at construction, so every call from this instance uses the service that ApiModule
     * returned then.
     */
    private RepaymentService repaymentService = ApiModule.getRepaymentService();

    @Override
    public Observable<HttpResult<RepaymentPlanBean>> getRepaymentPlan(@Field("paramJson") String paramJson) {
        // Each subscription to the returned Observable issues its own POST, so subscribing again
        // repeats the request.
        return repaymentService.getRepaymentPlan(paramJson)
                .compose(RxSchedulers.io_main())
                .map(new Function<Object, HttpResult<RepaymentPlanBean>>() {
                    @Override
                    public HttpResult<RepaymentPlanBean> apply(@NonNull Object o) throws Exception {

                        LogUtil.e("获取账单列表（还款计划） : getRepaymentPlan -> " + JsonUtil.parseBeanToJson(o.toString()));
                        return (HttpResult<RepaymentPlanBean>) o;
                    }
                });
    }

    @Override
    public Observable<HttpResult<ArrayList<BankCardInfo>>> GetMyPayCards(@Field("paramJson") String paramJson) {
        // Hits the same card-list endpoint as MyBanksApi.getMyBanks but is typed as an ArrayList.
        return repaymentService.GetMyPayCards(paramJson)
                .compose(RxSchedulers.io_main())
                .map(new Function<Object, HttpResult<ArrayList<BankCardInfo>>>() {
                    @Override
                    public HttpResult<ArrayList<BankCardInfo>> apply(@NonNull Object o) throws Exception {

                        LogUtil.e("获取账单列表（还款计划） : GetMyPayCards -> " + JsonUtil.parseBeanToJson(o.toString()));
                        // Unchecked cast: with erased generics it does not fail here, and it
                        // returns the emitted object itself.
                        return (HttpResult<ArrayList<BankCardInfo>>) o;
                    }
                });
    }
}
