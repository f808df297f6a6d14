package com.cylero.zhyq.app.saveloaninfo.api.contactsinfo;

import com.cylero.zhyq.app.saveloaninfo.bean.ContactsInfoBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;

import java.util.ArrayList;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 联系人信息
 */
public interface ContactsInfoService {

    /**
     * 联系人信息查询
     */
    @FormUrlEncoded
    @POST("GetContactsInfo.spring")
    Observable<HttpResult<ArrayList<ContactsInfoBean>>> getContactsInfo(@Field("paramJson") String paramJson);

    /**
     * 保存联系人信息
     */
    @FormUrlEncoded
    @POST("SaveContactsInfo.spring")
    Observable<HttpResult<String>> saveContactsInfo(@Field("paramJson") String paramJson);
}
