package com.cylero.zhyq.app.saveloaninfo.api.baseinfo;

import com.cylero.zhyq.app.saveloaninfo.bean.BaseInfoBean;
import com.cylero.zhyq.app.saveloaninfo.bean.ItemBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;

import java.util.ArrayList;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 基本信息
 */
public interface BaseInfoService {

    /**
     * 下拉框数据查询（按 type）
     */
    @FormUrlEncoded
    @POST("GetCodeValue.spring")
    Observable<HttpResult<ArrayList<ItemBean>>> getCodeValue(@Field("paramJson") String paramJson);

    /**
     * 基本信息查询
     */
    @FormUrlEncoded
    @POST("GetBaseInfo.spring")
    Observable<HttpResult<BaseInfoBean>> getBaseInfo(@Field("paramJson") String paramJson);

    /**
     * 保存基本信息
     */
    @FormUrlEncoded
    @POST("SaveBaseInfo.spring")
    Observable<HttpResult<String>> saveBaseInfo(@Field("paramJson") String paramJson);
}
