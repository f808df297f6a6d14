/*
 * Queries messages and updates their state for the user centre. Both methods delegate to a
 * MessageService taken from ApiModule and apply the io_main scheduler transformer, then log each
 * emission and return it cast to the declared result type.
 */
package com.cylero.zhyq.app.usercenter.data.message;

import com.cylero.zhyq.app.usercenter.api.ApiModule;
import com.cylero.zhyq.app.usercenter.bean.MessageBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.rxjava.RxSchedulers;
import com.cylero.zhyq.lib.base.util.JsonUtil;
import com.cylero.zhyq.lib.base.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import retrofit2.http.Field;

public class MessageApi implements MessageService {

    private MessageService messageService = ApiModule.getMessageService();

    @Override
    public Observable<HttpResult<MessageBean>> getMessages(@Field("paramJson") String paramJson) {
        return messageService.getMessages(paramJson)
                .compose(RxSchedulers.io_main())
                .map(new Function<Object, HttpResult<MessageBean>>() {
                    @Override
                    public HttpResult<MessageBean> apply(@NonNull Object o) throws Exception {

                        // Logging runs inside map after the scheduler transformer, so it executes
                        // on whatever scheduler that transformer leaves downstream.
                        LogUtil.e("消息查询 : getMessages -> " + JsonUtil.parseBeanToJson(o.toString()));
                        return (HttpResult<MessageBean>) o;
                    }
                });
    }

    @Override
    public Observable<HttpResult<String>> updateMessageState(@Field("paramJson") String paramJson) {
        // Same pipeline as getMessages; the emitted String result is passed through untouched.
        return messageService.updateMessageState(paramJson)
                .compose(RxSchedulers.io_main())
                .map(new Function<Object, HttpResult<String>>() {
                    @Override
                    public HttpResult<String> apply(@NonNull Object o) throws Exception {
                        LogUtil.e("更新消息状态 : updateMessageState -> " + JsonUtil.parseBeanToJson(o.toString()));
                        return (HttpResult<String>) o;
                    }
                });
    }
}
