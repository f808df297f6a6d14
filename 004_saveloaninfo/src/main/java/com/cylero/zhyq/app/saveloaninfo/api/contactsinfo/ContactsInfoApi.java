package com.cylero.zhyq.app.saveloaninfo.api.contactsinfo;

import com.cylero.zhyq.app.saveloaninfo.api.ApiModule;
import com.cylero.zhyq.app.saveloaninfo.bean.ContactsInfoBean;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.rxjava.RxSchedulers;
import com.cylero.zhyq.lib.base.util.JsonUtil;
import com.cylero.zhyq.lib.base.util.LogUtil;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import retrofit2.http.Field;

public class ContactsInfoApi implements ContactsInfoService {

    private ContactsInfoService mContactsInfoService;

    public ContactsInfoApi() {
        this.mContactsInfoService = ApiModule.getContactsInfoService();
    }

    @Override
    public Observable<HttpResult<ArrayList<ContactsInfoBean>>> getContactsInfo(@Field("paramJson") String paramJson) {
        return mContactsInfoService.getContactsInfo(paramJson)
                .compose(RxSchedulers.<HttpResult<ArrayList<ContactsInfoBean>>>io_main())
                .map(new Function<HttpResult<ArrayList<ContactsInfoBean>>, HttpResult<ArrayList<ContactsInfoBean>>>() {
                    @Override
                    public HttpResult<ArrayList<ContactsInfoBean>> apply(@NonNull HttpResult<ArrayList<ContactsInfoBean>> s) throws Exception {
                        LogUtil.e("联系人信息查询 : getContactsInfo -> " + JsonUtil.parseBeanToJson(s.toString()));
                        return s;
                    }
                });
    }

    @Override
    public Observable<HttpResult<String>> saveContactsInfo(@Field("paramJson") String paramJson) {
        return mContactsInfoService.saveContactsInfo(paramJson)
                .compose(RxSchedulers.<HttpResult<String>>io_main())
                .map(new Function<HttpResult<String>, HttpResult<String>>() {
                    @Override
                    public HttpResult<String> apply(@NonNull HttpResult<String> s) throws Exception {
                        LogUtil.e("保存联系人信息 : saveContactsInfo -> " + JsonUtil.parseBeanToJson(s.toString()));
                        return s;
                    }
                });
    }
}
