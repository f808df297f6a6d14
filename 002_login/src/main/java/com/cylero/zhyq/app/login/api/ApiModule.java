/*
 * Creates the login module's REST service interfaces for login, registration, password recovery
 * and password change. Every getter builds its service through ModuleUtil.getInstant with the same
 * base address and the OkHttp client from AppModule. Each method differs only in the interface
 * class it passes.
 */
package com.cylero.zhyq.app.login.api;

import com.cylero.zhyq.app.common.AppModule;
import com.cylero.zhyq.app.login.data.forgetpassword.ForgetPasswordService;
import com.cylero.zhyq.app.login.data.login.LoginService;
import com.cylero.zhyq.app.login.data.register.RegisterService;
import com.cylero.zhyq.app.login.data.updatepassword.UpdatePasswordService;
import com.cylero.zhyq.lib.base.util.ModuleUtil;

public class ApiModule {

    public static LoginService getLoginService() {
        // The base address is repeated in all four getters, so it must be changed in each of them
        // together.
        return ModuleUtil.getInstant("https://203.0.113.10/ZHYQWeb/").createService(AppModule.getOkHttpClient(), LoginService.class);
    }

    public static RegisterService getRegisterService() {
        return ModuleUtil.getInstant("https://203.0.113.10/ZHYQWeb/").createService(AppModule.getOkHttpClient(), RegisterService.class);
    }

    public static ForgetPasswordService getForgetPasswordService() {
        return ModuleUtil.getInstant("https://203.0.113.10/ZHYQWeb/").createService(AppModule.getOkHttpClient(), ForgetPasswordService.class);
    }

    public static UpdatePasswordService getUpdatePasswordService() {
        return ModuleUtil.getInstant("https://203.0.113.10/ZHYQWeb/").createService(AppModule.getOkHttpClient(), UpdatePasswordService.class);
    }
}
