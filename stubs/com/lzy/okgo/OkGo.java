/*
 * Stand-in for OkGo 3 (com.lzy.okgo, not served by any registry): the members the app calls,
 * handing each request on to OkHttp with the app's client (AppModule), so the zhyq.server
 * setting applies here too.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

public class OkGo {
    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
