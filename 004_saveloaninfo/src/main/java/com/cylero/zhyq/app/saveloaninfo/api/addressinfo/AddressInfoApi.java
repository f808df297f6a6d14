package com.cylero.zhyq.app.saveloaninfo.api.addressinfo;

import com.cylero.zhyq.app.saveloaninfo.api.ApiModule;
import com.cylero.zhyq.app.saveloaninfo.bean.BaseInfoBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.rxjava.RxSchedulers;
import com.cylero.zhyq.lib.base.util.JsonUtil;
import com.cylero.zhyq.lib.base.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import retrofit2.http.Field;

public class AddressInfoApi implements AddressInfoService {

    private AddressInfoService mAddressInfoService;

    public AddressInfoApi() {
        this.mAddressInfoService = ApiModule.getAddressInfoService();
    }

    @Override
    public Observable<HttpResult<BaseInfoBean>> getBaseInfo(@Field("paramJson") String paramJson) {
        return mAddressInfoService.getBaseInfo(paramJson)
                .compose(RxSchedulers.<HttpResult<BaseInfoBean>>io_main())
                .map(new Function<HttpResult<BaseInfoBean>, HttpResult<BaseInfoBean>>() {
                    @Override
                    public HttpResult<BaseInfoBean> apply(@NonNull HttpResult<BaseInfoBean> s) throws Exception {
                        LogUtil.e("个人借款信息查询 : getBaseInfo -> " + JsonUtil.parseBeanToJson(s.toString()));
                        return s;
                    }
                });
    }

    @Override
    public Observable<HttpResult<String>> saveAddressInfo(@Field("paramJson") String paramJson) {
        return mAddressInfoService.saveAddressInfo(paramJson)
                .compose(RxSchedulers.<HttpResult<String>>io_main())
                .map(new Function<HttpResult<String>, HttpResult<String>>() {
                    @Override
                    public HttpResult<String> apply(@NonNull HttpResult<String> s) throws Exception {
                        LogUtil.e("保存地址信息 : saveAddressInfo -> " + JsonUtil.parseBeanToJson(s.toString()));
                        return s;
                    }
                });
    }

    @Override
    public Observable<HttpResult<String>> SaveGPSInfo(@Field("paramJson") String paramJson) {
        return mAddressInfoService.SaveGPSInfo(paramJson)
                .compose(RxSchedulers.<HttpResult<String>>io_main())
                .map(new Function<HttpResult<String>, HttpResult<String>>() {
                    @Override
                    public HttpResult<String> apply(@NonNull HttpResult<String> s) throws Exception {
                        LogUtil.e("保存定位信息 : SaveGPSInfo -> " + JsonUtil.parseBeanToJson(s.toString()));
                        return s;
                    }
                });
    }
}
