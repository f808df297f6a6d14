/*
 * Builds the MainService implementation from a fixed base URL and AppModule's shared OkHttp
 * client, asking ModuleUtil again on each call.
 */
package com.cylero.zhyq.app.main.api;

import com.cylero.zhyq.app.common.AppModule;
import com.cylero.zhyq.app.main.data.login.MainService;
import com.cylero.zhyq.lib.base.util.ModuleUtil;

public class ApiModule {
    public static MainService getMainService() {
        return ModuleUtil.getInstant("https://203.0.113.10/ZHYQWeb/")
                .createService(AppModule.getOkHttpClient(), MainService.class);
    }


}
