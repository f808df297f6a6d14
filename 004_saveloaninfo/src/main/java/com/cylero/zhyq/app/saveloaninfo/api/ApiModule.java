/*
 * Central factory for the loan-info network services: each static getter asks ModuleUtil for a
 * builder bound to the single base URL below and creates one service interface with the OkHttp
 * client supplied by AppModule. Wrapper classes such as AuthenticationApi, CreditApi and
 * OrderInfoApi call these getters in their constructors and send every request through the
 * returned object. Changing the host or the HTTP client here therefore affects all ten services at
 * once.
 */
package com.cylero.zhyq.app.saveloaninfo.api;

import com.cylero.zhyq.app.common.AppModule;
import com.cylero.zhyq.app.saveloaninfo.api.addressinfo.AddressInfoService;
import com.cylero.zhyq.app.saveloaninfo.api.authentication.AuthenticationService;
import com.cylero.zhyq.app.saveloaninfo.api.baseinfo.BaseInfoService;
import com.cylero.zhyq.app.saveloaninfo.api.contactsinfo.ContactsInfoService;
import com.cylero.zhyq.app.saveloaninfo.api.credit.CreditService;
import com.cylero.zhyq.app.saveloaninfo.api.creditReport.CreditReportService;
import com.cylero.zhyq.app.saveloaninfo.api.orderinfo.OrderInfoService;
import com.cylero.zhyq.app.saveloaninfo.api.signature.SignatureService;
import com.cylero.zhyq.app.saveloaninfo.api.thirdparty.ThirdPartyService;
import com.cylero.zhyq.app.saveloaninfo.api.unitinfo.UnitInfoService;
import com.cylero.zhyq.lib.base.util.ModuleUtil;

/**
 * get接口服务
 */
public class ApiModule {
    /**
     * Base URL shared by every getter, against which the relative paths in the service interfaces
     * (for example CreditAuth.spring) are resolved. Keep the trailing slash: under standard URL
     * resolution, a base without it would have its last segment, ZHYQWeb, replaced by the endpoint
     * path.
     */
    private static final String URL = "https://203.0.113.10/ZHYQWeb/";

    public static OrderInfoService getOrderInfoService() {
        return ModuleUtil.getInstant(URL)
                .createService(AppModule.getOkHttpClient(), OrderInfoService.class);
    }

    public static ThirdPartyService getThirdPartyService() {
        return ModuleUtil.getInstant(URL)
                .createService(AppModule.getOkHttpClient(), ThirdPartyService.class);
    }

    public static BaseInfoService getBaseInfoService() {
        return ModuleUtil.getInstant(URL)
                .createService(AppModule.getOkHttpClient(), BaseInfoService.class);
    }

    public static AddressInfoService getAddressInfoService() {
        return ModuleUtil.getInstant(URL)
                .createService(AppModule.getOkHttpClient(), AddressInfoService.class);
    }

    public static UnitInfoService getUnitInfoService() {
        return ModuleUtil.getInstant(URL)
                .createService(AppModule.getOkHttpClient(), UnitInfoService.class);
    }

    public static ContactsInfoService getContactsInfoService() {
        return ModuleUtil.getInstant(URL)
                .createService(AppModule.getOkHttpClient(), ContactsInfoService.class);
    }

    /**
     * Called once by each CreditApi constructor; the other getters follow the same pattern, with
     * only the interface class passed to createService changing.
     */
    public static CreditService getCreditService() {
        return ModuleUtil.getInstant(URL)
                .createService(AppModule.getOkHttpClient(), CreditService.class);
    }

    public static CreditReportService getCreditReportService() {
        return ModuleUtil.getInstant(URL)
                .createService(AppModule.getOkHttpClient(), CreditReportService.class);
    }

    public static AuthenticationService getAuthenticationService() {
        return ModuleUtil.getInstant(URL)
                .createService(AppModule.getOkHttpClient(), AuthenticationService.class);
    }

    public static SignatureService getSignatureService() {
        return ModuleUtil.getInstant(URL)
                .createService(AppModule.getOkHttpClient(), SignatureService.class);
    }
}
