package com.cylero.zhyq.app.saveloaninfo.api.baseinfo;

import com.cylero.zhyq.app.saveloaninfo.api.ApiModule;
import com.cylero.zhyq.app.saveloaninfo.bean.BaseInfoBean;
import com.cylero.zhyq.app.saveloaninfo.bean.ItemBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.rxjava.RxSchedulers;
import com.cylero.zhyq.lib.base.util.JsonUtil;
import com.cylero.zhyq.lib.base.util.LogUtil;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import retrofit2.http.Field;

public class BaseInfoApi implements BaseInfoService {

    private BaseInfoService mBaseInfoService;

    public BaseInfoApi() {
        this.mBaseInfoService = ApiModule.getBaseInfoService();
    }

    @Override
    public Observable<HttpResult<ArrayList<ItemBean>>> getCodeValue(@Field("paramJson") String paramJson) {
        return mBaseInfoService.getCodeValue(paramJson)
                .compose(RxSchedulers.<HttpResult<ArrayList<ItemBean>>>io_main())
                .map(new Function<HttpResult<ArrayList<ItemBean>>, HttpResult<ArrayList<ItemBean>>>() {
                    @Override
                    public HttpResult<ArrayList<ItemBean>> apply(@NonNull HttpResult<ArrayList<ItemBean>> s) throws Exception {
                        LogUtil.e("下拉框查询 : getCodeValue -> " + JsonUtil.parseBeanToJson(s.toString()));
                        return s;
                    }
                });
    }

    @Override
    public Observable<HttpResult<BaseInfoBean>> getBaseInfo(@Field("paramJson") String paramJson) {
        return mBaseInfoService.getBaseInfo(paramJson)
                .compose(RxSchedulers.<HttpResult<BaseInfoBean>>io_main())
                .map(new Function<HttpResult<BaseInfoBean>, HttpResult<BaseInfoBean>>() {
                    @Override
                    public HttpResult<BaseInfoBean> apply(@NonNull HttpResult<BaseInfoBean> s) throws Exception {
                        LogUtil.e("基本信息查询 : getBaseInfo -> " + JsonUtil.parseBeanToJson(s.toString()));
                        return s;
                    }
                });
    }

    @Override
    public Observable<HttpResult<String>> saveBaseInfo(@Field("paramJson") String paramJson) {
        return mBaseInfoService.saveBaseInfo(paramJson)
                .compose(RxSchedulers.<HttpResult<String>>io_main())
                .map(new Function<HttpResult<String>, HttpResult<String>>() {
                    @Override
                    public HttpResult<String> apply(@NonNull HttpResult<String> s) throws Exception {
                        LogUtil.e("保存基本信息 : saveBaseInfo -> " + JsonUtil.parseBeanToJson(s.toString()));
                        return s;
                    }
                });
    }
}
