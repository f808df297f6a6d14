/*
 * Builds the auth and face service proxies from the app-wide OkHttp client and one fixed base URL.
 * Both getters repeat that URL, so pointing the screens at another server means changing both.
 */
package com.cylero.zhyq.app.userauth.api;

import com.cylero.zhyq.app.common.AppModule;
import com.cylero.zhyq.app.userauth.api.auth.AuthService;
import com.cylero.zhyq.app.userauth.api.face.FaceService;
import com.cylero.zhyq.lib.base.util.ModuleUtil;

public class ApiModule {
    public static AuthService getAuthService() {
        return ModuleUtil.getInstant("https://203.0.113.10/ZHYQWeb/").createService(AppModule.getOkHttpClient(), AuthService.class);
    }

    public static FaceService getFaceService() {
        return ModuleUtil.getInstant("https://203.0.113.10/ZHYQWeb/").createService(AppModule.getOkHttpClient(), FaceService.class);
    }
}
