/*
 * Creates Retrofit services bound to one base URL, using Gson to convert replies and RxJava2 to
 * return them as Observables.
 */
package com.cylero.zhyq.lib.base.util;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates the Retrofit services of one base URL: Gson replies, RxJava2 Observables.
 */
public class ModuleUtil {
    private final String mBaseUrl;

    private ModuleUtil(String baseUrl) {
        mBaseUrl = baseUrl;
    }

    /**
     * Each call returns a new instance, so nothing is shared between callers.
     */
    public static ModuleUtil getInstant(String baseUrl) {
        return new ModuleUtil(baseUrl);
    }

    public <S> S createService(OkHttpClient client, Class<S> service) {
        // A new Retrofit is built for every service created, from the given OkHttpClient.
        return new Retrofit.Builder()
                .baseUrl(mBaseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }
}
