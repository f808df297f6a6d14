/*
 * Wraps the activity query from EventService, taking the service from ApiModule in the
 * constructor. getEvents forwards paramJson, applies the io_main scheduler transformer and logs
 * the response list before returning it unchanged.
 */
package com.cylero.zhyq.app.usercenter.data.event;

import com.cylero.zhyq.app.usercenter.api.ApiModule;
import com.cylero.zhyq.app.usercenter.bean.EventBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.rxjava.RxSchedulers;
import com.cylero.zhyq.lib.base.util.JsonUtil;
import com.cylero.zhyq.lib.base.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

import retrofit2.http.Field;

public class EventApi implements EventService{

    /**
     * This is the only collaborator, and all work is delegated to it.
     */
    private EventService eventService;

    public EventApi(){
        eventService =  ApiModule.getEventService();
    }

    @Override
    public Observable<HttpResult<List<EventBean>>> getEvents(@Field("paramJson") String paramJson) {
        return eventService.getEvents(paramJson).compose(RxSchedulers.<HttpResult<List<EventBean>>>io_main()).map(new Function<HttpResult<List<EventBean>>, HttpResult<List<EventBean>>>() {
            @Override
            public HttpResult<List<EventBean>> apply(@NonNull HttpResult<List<EventBean>> listHttpResult) throws Exception {

                // The log label is written as it stands in the code. The map passes listHttpResult
                // through as the same object, so logging never changes what subscribers receive.
                LogUtil.e("活动查询 : getMessages -> " + JsonUtil.parseBeanToJson(listHttpResult.toString()));

                return listHttpResult;
            }
        });
    }
}
