/*
 * Retrofit declaration of the activity query. It posts one form field, paramJson, and expects the
 * server to answer with an HttpResult carrying a list of EventBean.
 */
package com.cylero.zhyq.app.usercenter.data.event;

import com.cylero.zhyq.app.usercenter.bean.EventBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface EventService {
    /**
     * 查询活动信息
     */
    @FormUrlEncoded
    @POST("GetActivitys.spring")
    Observable<HttpResult<List<EventBean>>> getEvents(@Field("paramJson") String paramJson);
}
