/*
 * Builds the module's network service interfaces on demand through static factory methods. Each
 * method passes a base URL to ModuleUtil.getInstant and asks the result to createService for one
 * interface, using the OkHttp client from AppModule. getFileServer is the only method with a
 * different base URL; every other method uses one shared URL. ApiModule keeps no state, so each
 * call repeats the lookup and the client request, and callers decide whether to keep the returned
 * service.
 */
package com.cylero.zhyq.app.usercenter.api;

import com.cylero.zhyq.app.common.AppModule;
import com.cylero.zhyq.app.usercenter.data.authorizedsignature.AuthorizedSignatureService;
import com.cylero.zhyq.app.usercenter.data.backingbanks.BackingBanksService;
import com.cylero.zhyq.app.usercenter.data.bankcardadd.BankCardAddService;
import com.cylero.zhyq.app.usercenter.data.bankcardbinding.BankCardBindingService;
import com.cylero.zhyq.app.usercenter.data.bankexchange.BankExchangeService;
import com.cylero.zhyq.app.usercenter.data.event.EventService;
import com.cylero.zhyq.app.usercenter.data.externalservice.FileServer;
import com.cylero.zhyq.app.usercenter.data.extractmoney.ExtractMoneyService;
import com.cylero.zhyq.app.usercenter.data.loandetail.LoanDetailService;
import com.cylero.zhyq.app.usercenter.data.loanrecord.LoanRecordService;
import com.cylero.zhyq.app.usercenter.data.message.MessageService;
import com.cylero.zhyq.app.usercenter.data.mine.MineService;
import com.cylero.zhyq.app.usercenter.data.mybanks.MyBanksService;
import com.cylero.zhyq.app.usercenter.data.paymenthistory.paymentHistoryService;
import com.cylero.zhyq.app.usercenter.data.repayment.RepaymentService;
import com.cylero.zhyq.app.usercenter.data.repaymentplan.RepaymentPlanService;
import com.cylero.zhyq.app.usercenter.data.verificationcode.VerificationCodeService;
import com.cylero.zhyq.app.usercenter.data.viewcontract.ViewContractService;
import com.cylero.zhyq.lib.base.util.ModuleUtil;

public class ApiModule {
    /**
     * The same base URL literal appears in every method except getFileServer, so changing the
     * server means changing each copy.
     */
    public static MineService getMineService(){
        return ModuleUtil.getInstant("https://203.0.113.10/appweb/").createService(
                AppModule.getOkHttpClient(), MineService.class);
    }
    /**
     * Each factory follows one pattern: pass the base URL into getInstant, then call createService
     * with the client and the interface class. A new interface is added by copying that pattern.
     */
    public static ViewContractService getViewContractService(){
        return  ModuleUtil.getInstant("https://203.0.113.10/appweb/").createService(
                AppModule.getOkHttpClient(),ViewContractService.class);
    }
    /**
     * The file service is the only one built against a separate base URL, which has its own host,
     * port and path.
     */
    public static FileServer getFileServer() {
        return ModuleUtil.getInstant("https://203.0.113.11:8084/commonServices/webservice/hdfs/").createService(
                AppModule.getOkHttpClient(),FileServer.class);
    }
    public static BankCardAddService getBankCardAddService(){
        return ModuleUtil.getInstant("https://203.0.113.10/appweb/").createService(
                AppModule.getOkHttpClient(),BankCardAddService.class);
    }
    public static BankCardBindingService getBankCardBindingService(){
        return ModuleUtil.getInstant("https://203.0.113.10/appweb/").createService(
                AppModule.getOkHttpClient(), BankCardBindingService.class);
    }
    public static BackingBanksService getBackingBanksService(){
        return  ModuleUtil.getInstant("https://203.0.113.10/appweb/").createService(
                AppModule.getOkHttpClient(), BackingBanksService.class);
    }
    /**
     * The method name and the interface name differ here; callers use getBackExchangeService to
     * obtain a BankExchangeService.
     */
    public static BankExchangeService getBackExchangeService(){
        return  ModuleUtil.getInstant("https://203.0.113.10/appweb/").createService(
                AppModule.getOkHttpClient(), BankExchangeService.class);
    }
    public static LoanRecordService getLoanRecordService(){
        return ModuleUtil.getInstant("https://203.0.113.10/appweb/").createService(
                AppModule.getOkHttpClient(), LoanRecordService.class);
    }
    public static LoanDetailService getLoanDetailService(){
        return  ModuleUtil.getInstant("https://203.0.113.10/appweb/").createService(
                AppModule.getOkHttpClient(), LoanDetailService.class);
    }
    public static RepaymentPlanService getRepaymentPlanService(){
        return  ModuleUtil.getInstant("https://203.0.113.10/appweb/").createService(
                AppModule.getOkHttpClient(), RepaymentPlanService.class);
    }
    /**
     * Returns the paymentHistoryService interface; the method name and the interface name differ
     * in spelling, so search by both when tracing callers.
     */
    public static paymentHistoryService getrePaymentHistoryService(){
        return  ModuleUtil.getInstant("https://203.0.113.10/appweb/").createService(
                AppModule.getOkHttpClient(), paymentHistoryService.class);
    }

    public static MyBanksService getMyBanksService(){
        return ModuleUtil.getInstant("https://203.0.113.10/appweb/").createService(
                AppModule.getOkHttpClient(), MyBanksService.class);
    }

    public static MessageService getMessageService(){
        return ModuleUtil.getInstant("https://203.0.113.10/appweb/").createService(
                AppModule.getOkHttpClient(), MessageService.class);
    }

    public static EventService getEventService(){
        return ModuleUtil.getInstant("https://203.0.113.10/appweb/").createService(
                AppModule.getOkHttpClient(), EventService.class);
    }

    /**
     * Whether getInstant reuses an instance for a given base URL is decided in ModuleUtil, not
     * here.
     */
    public static ExtractMoneyService getExtractMoneyService(){
        return  ModuleUtil.getInstant("https://203.0.113.10/appweb/").createService(
                AppModule.getOkHttpClient(), ExtractMoneyService.class);
    }


    public static AuthorizedSignatureService getAuthorizedSignatureService(){
        return  ModuleUtil.getInstant("https://203.0.113.10/appweb/").createService(
                AppModule.getOkHttpClient(), AuthorizedSignatureService.class);
    }
    /**
     * The service depends only on the interface class and the base URL passed in; the method takes
     * no per-call arguments.
     */
    public static RepaymentService getRepaymentService(){
        return  ModuleUtil.getInstant("https://203.0.113.10/appweb/").createService(
                AppModule.getOkHttpClient(), RepaymentService.class);
    }
    /**
     * As with the other methods, nothing is cached here; each call returns whatever createService
     * produces for the shared URL and the client that AppModule supplies at that moment.
     */
    public static VerificationCodeService getVerificationCodeService(){
        return ModuleUtil.getInstant("https://203.0.113.10/appweb/").createService(
                AppModule.getOkHttpClient(), VerificationCodeService.class);
    }

}
