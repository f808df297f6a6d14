/*
 * Adds two fixed headers to every outgoing OkHttp request. When the form body's first value
 * URL-decodes to a JSON object, it also rewrites the body so that object carries userType
 * "client". The body's encodedValues list is read by reflection. Any failure during the rewrite is
 * printed, and the request goes on with only the headers added.
 */
package com.cylero.zhyq.app.common;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 网络拦截器：添加公共请求头，并在表单参数的JSON中加入userType
 */
public class HttpInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {

        // addHeader appends rather than replaces, so a request that already has a type or version
        // header sends both values.
        Request request = chain.request()
                .newBuilder()
                .addHeader("type", "A")
                .addHeader("version", "1.0.5")
                .build();

        RequestBody requestBody = request.body();
        if (requestBody == null) {
            return chain.proceed(request);
        } else {
            try {

                // 设置成员变量校验链的键和值访问权限
                Field encodedNamesField = requestBody.getClass().getDeclaredField("encodedNames");
                encodedNamesField.setAccessible(true);
                Field encodedValuesField = requestBody.getClass().getDeclaredField("encodedValues");
                encodedValuesField.setAccessible(true);

                Object encodedValuesObj = encodedValuesField.get(requestBody);
                if (encodedValuesObj instanceof List) {
                    List encodedValuesList = (List) encodedValuesObj;
                    // Only the first form value is examined; an empty list makes get(0) throw, and
                    // the body stays unchanged.
                    Object param = encodedValuesList.get(0);
                    String paramJson = URLDecoder.decode(param.toString(),"utf-8");
                    // Example: "%7B%22a%22%3A1%7D" decodes to {"a":1}, passes this check, and is
                    // sent with userType "client" added; a value such as "abc" fails the check and
                    // the body is kept.
                    if (!paramJson.isEmpty() && paramJson.substring(0,1).equals("{")) {
                        JSONObject json = new JSONObject(paramJson);
                        json.put("userType", "client");

                        // The new body holds the single field paramJson, so other fields of the
                        // original form are not sent.
                        okhttp3.FormBody.Builder builder = new okhttp3.FormBody.Builder();
                        builder.add("paramJson", json.toString());

                        Request.Builder requestBuilder = request.newBuilder();
                        okhttp3.HttpUrl.Builder httpUrlBuilder =  request.url().newBuilder();
                        // post() makes the rebuilt request a POST.
                        requestBuilder.post(builder.build());
                        requestBuilder.url(httpUrlBuilder.build());
                        request = requestBuilder.build();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return chain.proceed(request);
        }
    }
}
