package com.cylero.zhyq.lib.base.components.okgo;

import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * An OkGo callback that reads the reply as HttpResult&lt;T&gt;, T being the subclass's type argument.
 */
public abstract class OkGoCallBack<T> extends AbsCallback<HttpResult<T>> {
    @Override
    public HttpResult<T> convertResponse(okhttp3.Response response) throws Throwable {
        Type data = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return new Gson().fromJson(response.body().charStream(), TypeToken.getParameterized(HttpResult.class, data).getType());
    }
}
