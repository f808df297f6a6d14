/*
 * Puts two Retrofit interfaces from ApiModule, the contract service and the file server, behind
 * one object that implements both. Callers reach the unsigned contract, the signed contract path
 * and the contract download from a single place. Each method passes its argument to the matching
 * delegate and appends a map step that logs the response as JSON and returns it unchanged.
 * Threading differs: getSignContract composes no scheduler, while the other two compose
 * RxSchedulers.io_main(), and the download also adds subscribeOn(Schedulers.newThread()).
 */
package com.cylero.zhyq.app.usercenter.data.viewcontract;

import com.cylero.zhyq.app.usercenter.api.ApiModule;
import com.cylero.zhyq.app.usercenter.bean.NoSignContractResultBean;
import com.cylero.zhyq.app.usercenter.data.externalservice.FileServer;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.rxjava.RxSchedulers;
import com.cylero.zhyq.lib.base.util.JsonUtil;
import com.cylero.zhyq.lib.base.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Query;

public class ViewContractApi implements ViewContractService,FileServer{

    private ViewContractService viewContractService;
    private FileServer mfileServer;

    /**
     * Both delegates are looked up once, when the wrapper is constructed.
     */
    public ViewContractApi(){
        viewContractService = ApiModule.getViewContractService();
        mfileServer = ApiModule.getFileServer();
    }

    @Override
    public Observable<HttpResult<NoSignContractResultBean>> getNoSignContact(@Query("paramJson") String paramJson) {
        return viewContractService.getNoSignContact(paramJson)
                .compose(RxSchedulers.<HttpResult<NoSignContractResultBean>>io_main())
                .map(new Function<Object, HttpResult<NoSignContractResultBean>>() {
                    @Override
                    public HttpResult<NoSignContractResultBean> apply(@NonNull Object o) throws Exception {
                        LogUtil.e("查看未签名合同 : getNoSignContact -> " + JsonUtil.parseBeanToJson(o.toString()));
                        return (HttpResult<NoSignContractResultBean>) o;
                    }
                });
    }

    @Override
    public Observable<HttpResult<String>> getSignContract(@Query("paramJson") String paramJson) {
        // No scheduler is composed in this chain, so the subscriber decides which threads the
        // request and the logging run on.
        return viewContractService.getSignContract(paramJson)
                .map(new Function<Object, HttpResult<String>>() {
                    @Override
                    public HttpResult<String> apply(@NonNull Object o) throws Exception {
                        LogUtil.e("查看签名合同 : getSignContract -> " + JsonUtil.parseBeanToJson(o.toString()));
                        return (HttpResult<String>) o;
                    }
                });
    }

    @Override
    public Observable<ResponseBody> downContract(@Body RequestBody paramJson) {
        return mfileServer.downContract(paramJson)
                .compose(RxSchedulers.<ResponseBody>io_main())
                .subscribeOn(Schedulers.newThread())
                .map(new Function<Object, ResponseBody>() {
                    @Override
                    public ResponseBody apply(@NonNull Object o) throws Exception {
                        LogUtil.e("下载合同 : downContract -> " + JsonUtil.parseBeanToJson(o.toString()));
                        // The raw body is passed on as is, leaving the caller to read and close
                        // it.
                        return (ResponseBody) o;
                    }
                });
    }
}
