/*
 * Robolectric tests of the qualification tab of the loan wizard, reached from home through the
 * saveloaninfo route, and of its follow-up screens: the authorisation web pages, the e-commerce
 * data SDK, the credit report login, submit and the signature. newApplication builds a signed-in
 * customer whose base and unit steps are done. It returns the backend's auth record for the
 * application, and tests edit that record directly before the screen asks for it. qualification
 * opens the wizard on the third tab and waits for the states request to finish. The field wizard
 * keeps that controller, and tests cycle it through pause, stop, restart and resume to stand for
 * leaving the wizard and coming back, which makes it load the states again.
 */
package com.cylero.zhyq.app.saveloaninfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cylero.zhyq.AppTest;
import com.cylero.zhyq.app.saveloaninfo.api.signature.SignatureApi;
import com.cylero.zhyq.app.saveloaninfo.api.unitinfo.UnitInfoApi;
import com.cylero.zhyq.app.saveloaninfo.ui.applysucceed.ApplySucceedActivity;
import com.cylero.zhyq.app.saveloaninfo.ui.credit.CreditActivity;
import com.cylero.zhyq.app.saveloaninfo.ui.creditReport.CreditReportActivity;
import com.cylero.zhyq.app.saveloaninfo.ui.creditSucceed.CreditSucceedActivity;
import com.cylero.zhyq.app.saveloaninfo.ui.sign.SignatureActivity;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.lorrorio.android.auth.bean.TaskInfo;
import com.lorrorio.android.auth.common.BroadcastSender;

import net.wequick.small.Small;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import server.Customer;
import server.LoanApplication;
import server.LoanAuth;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The qualification half of the loan application: authorisations, credit report, submit, signature. */
public class LoanAuthTest extends AppTest {
    /**
     * Counts customers across the whole test class so each gets its own phone number; the first
     * call yields 13712340001, the second 13712340002.
     */
    private static int phones;
    private Customer customer;
    private LoanApplication application;
    private ActivityController<Activity> wizard;

    /** A signed-in customer whose base and unit info are saved. */
    private LoanAuth.Auth newApplication() {
        customer = backend.addCustomer("1371234" + String.format("%04d", ++phones), "abc123", "张三", "110101199001011234");
        application = backend.apply(customer.cust_no, "8000");
        // With both states at "1" the application has reached the qualification step, so the
        // wizard offers its third tab.
        application.base_state = "1";
        application.company_state = "1";
        logIn(customer.cust_no);
        return state();
    }

    /** From the home screen into the wizard's qualification tab. */
    private Activity qualification() throws Exception {
        // An application that a test made with newApplication is reused, so the states the test
        // set on it before this call still hold.
        if (application == null) newApplication();
        Activity home = launch().get();
        // Home stores the application key in shared preferences once its answer is in. The wizard
        // is opened only after that, so it loads this application.
        await(() -> application.apply_loan_key.equals(CommonUtil.get4SP("apply_loan_key", "")));
        Small.openUri("saveloaninfo", home);
        wizard = open(home);
        // Dialogs shown by home are forgotten, so statesShown waits for the dialog of this tab's
        // states request.
        ShadowDialog.reset();
        wizard.get().findViewById(R.id.rb_point3).performClick();
        statesShown();
        return wizard.get();
    }

    /**
     * The live backend record: reads show what the app has posted, and writes change what the next
     * states request returns.
     */
    private LoanAuth.Auth state() {
        return backend.loanAuth.auth(application.apply_loan_key);
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> open(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<Activity> cls = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup();
    }

    private String row(int id) {
        TextView v = wizard.get().findViewById(id);
        // An absent view yields "", so a missing row fails the comparison instead of throwing.
        return v == null ? "" : v.getText().toString();
    }

    /** Back from a screen the wizard opened: the wizard shows again and asks for the states. */
    private void backToWizard() throws Exception {
        // Without this reset, statesShown would find the dialog of the earlier request, already
        // closed, and return before the new answer arrives.
        ShadowDialog.reset();
        wizard.pause().stop().restart().start().resume();
        statesShown();
    }

    /** The qualification tab asked for the states and the answer is on screen. */
    private static void statesShown() throws Exception {
        // A dialog that has been shown and is no longer showing marks the states request as
        // answered.
        await(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
    }

    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // A toast with a custom view carries its text in that view, so the texts found there are
        // joined; otherwise the toast's plain text is used.
        if (t != null && t.getView() != null) {
            return String.join("", texts(t.getView()));
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static String get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // The URL is passed as the assertion's message, so a failure names the page. A body with
        // no content would make next() throw.
        assertEquals(url, 200, c.getResponseCode());
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            return s.useDelimiter("\\A").next();
        }
    }

    /** The page the auth screen's web view loaded (fetched as the web view would). */
    private static String page(Activity auth) throws Exception {
        // The web view is the first child of the wv_authentication container. The method returns
        // the last loaded URL rather than the page body; callers fetch it with get.
        android.webkit.WebView web = (android.webkit.WebView) ((android.view.ViewGroup) auth.findViewById(R.id.wv_authentication)).getChildAt(0);
        await(() -> shadowOf(web).getLastLoadedUrl() != null);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void theListShowsEachAuthorisationFromTheApplicationsStates() throws Exception {
        // The flags are set on the backend record before the tab asks, so the rows reflect the
        // server's answer: three rows show as verified and the other four as not.
        LoanAuth.Auth s = newApplication();
        s.zhima_state = 1;
        s.ecommerce_state = 1;
        s.social_state = 1;
        qualification();
        assertEquals("已认证", row(R.id.cb_sesame));
        assertEquals("已认证", row(R.id.cb_commerce));
        assertEquals("已认证", row(R.id.cb_shebao));
        assertEquals("未认证", row(R.id.cb_operator));
        assertEquals("未认证", row(R.id.cb_credit));
        assertEquals("未认证", row(R.id.cb_gongjijin));
        assertEquals("未认证", row(R.id.cb_wangyin));
    }

    @Test
    public void eachAuthorisationPageConfirmedMarksItsRow() throws Exception {
        Activity w = qualification();
        // Each pair holds the row to tap and the view that shows its state.
        int[][] rows = {{R.id.rl_sesame, R.id.cb_sesame}, {R.id.rl_operator, R.id.cb_operator},
                {R.id.rl_wangyin, R.id.cb_wangyin}, {R.id.rl_gongjijin, R.id.cb_gongjijin}, {R.id.rl_shebao, R.id.cb_shebao}};
        for (int[] r : rows) {
            w.findViewById(r[0]).performClick();
            // The wizard is stopped before the auth screen opens and restarted after it closes,
            // matching the lifecycle of a real visit. The restart makes the wizard ask for the
            // states again.
            wizard.pause().stop();
            Activity auth = open(w).get();
            assertTrue(auth instanceof AuthenticationActivity);
            // The confirm link on the served page is a path, so it is fetched against the
            // backend's base URL, as a tap in the web view would load it.
            Matcher confirm = Pattern.compile("href=\"([^\"]+)\"").matcher(get(page(auth)));
            assertTrue(confirm.find());
            get(backend.url() + confirm.group(1));
            auth.finish();
            wizard.restart().start().resume();
            final int cb = r[1];
            await(() -> "已认证".equals(row(cb)));
        }
        // The help tip opens another web screen, and the route with audit_type=4 opens the auth
        // screen on the registration protocol page.
        w.findViewById(R.id.tv_accredit_tip).performClick();
        String help = page(open(w).get());
        assertTrue(get(help).contains("授权问题"));

        Activity home = launch().get();
        Small.openUri("saveloaninfo/auth?audit_type=4", home);
        String protocol = page(open(home).get());
        assertTrue(protocol.endsWith("/AppWeb/H5Pages/register_protocol/register_protocol.html"));
        assertTrue(get(protocol).contains("注册协议"));
    }

    /**
     * The tap starts the SDK's PlatformActivity with the COMMERCE access type and the token the
     * backend has just issued for this application.
     */
    @Test
    public void eCommerceStartsTheDataSdkAndItsResultMarksTheRow() throws Exception {
        Activity w = qualification();
        w.findViewById(R.id.rl_commerce).performClick();
        await(() -> shadowOf(w).peekNextStartedActivity() != null);
        Intent sdk = shadowOf(w).getNextStartedActivity();
        assertEquals("com.lorrorio.android.auth.ui.activity.PlatformActivity", sdk.getComponent().getClassName());
        assertEquals("COMMERCE", sdk.getStringExtra("extra_access_type"));
        assertNotNull(state().sdkToken);
        assertEquals(state().sdkToken, sdk.getStringExtra("extra_access_token"));
        wizard.pause().stop();

        // Stands in for the SDK's finished task: the broadcast carries the task result, the app
        // reports it to the backend, and the test waits until the backend marks e-commerce as done
        // before resuming the wizard.
        TaskInfo task = new TaskInfo();
        task.setTaskId("TASK42");
        task.setOpenId("OID1");
        BroadcastSender.sendTaskResult(app(), task, "JD", "COMMERCE", true, "数据采集完成");
        await(() -> state().ecommerce_state == 1);
        wizard.restart().start().resume();
        await(() -> "已认证".equals(row(R.id.cb_commerce)));

        // the server's refusal shows its message and starts nothing
        application.setAuditStatus("1");
        // This step follows a line that marks the application as already submitted. The next tap
        // then gets the server's refusal as a toast, no SDK screen starts, and the wizard stays
        // open.
        ShadowToast.reset();
        w.findViewById(R.id.rl_commerce).performClick();
        await(() -> "该借款申请已提交".equals(toast()));
        assertNull(shadowOf(w).getNextStartedActivity());
        assertFalse(w.isFinishing());
    }

    @Test
    public void creditReportLogsInWithCaptchaAndSmsCode() throws Exception {
        Activity w = qualification();
        w.findViewById(R.id.rl_credit).performClick();
        wizard.pause().stop();
        ActivityController<Activity> credit = open(w);
        Activity c = credit.get();
        assertTrue(c instanceof CreditActivity);
        ImageView image = c.findViewById(R.id.img_credit_code);
        // The captcha image arrives asynchronously, so the test waits until a bitmap is set and
        // then checks its width of 100 pixels.
        await(() -> image.getDrawable() instanceof BitmapDrawable);
        assertEquals(100, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

        // a tap loads a new image
        String first = state().captcha;
        image.performClick();
        await(() -> !first.equals(state().captcha));

        // a wrong captcha: the server's message and a new image
        ((EditText) c.findViewById(R.id.et_credit_login_name)).setText("zhangsan");
        ((EditText) c.findViewById(R.id.et_credit_login_password)).setText("pw123456");
        ((EditText) c.findViewById(R.id.et_credit_code)).setText("0000");
        // Fails as a wrong captcha only while the backend's captcha differs from "0000". After the
        // error the app fetches a new image, so the following lines read the captcha afresh.
        ShadowToast.reset();
        c.findViewById(R.id.btn_credit_next).performClick();
        await(() -> "图片验证码错误".equals(toast()));
        await(() -> state().captcha != null);

        ((EditText) c.findViewById(R.id.et_credit_code)).setText(state().captcha);
        c.findViewById(R.id.btn_credit_next).performClick();
        await(() -> shadowOf(c).peekNextStartedActivity() != null);
        credit.pause().stop();
        ActivityController<Activity> report = open(c);
        Activity r = report.get();
        assertTrue(r instanceof CreditReportActivity);
        // The login name typed on the captcha screen is carried into the report screen, and the
        // SMS code is taken from the backend's record of the last code sent to this phone.
        assertEquals("zhangsan", ((EditText) r.findViewById(R.id.et_credit_report_name)).getText().toString());
        ((EditText) r.findViewById(R.id.et_credit_report_code)).setText(backend.lastCode(customer.phone));
        r.findViewById(R.id.btn_credit_next).performClick();
        await(() -> shadowOf(r).peekNextStartedActivity() != null);
        assertEquals(1, state().credit_auth_state);
        Activity done = open(r).get();
        assertTrue(done instanceof CreditSucceedActivity);
        done.findViewById(R.id.btn_credit_next).performClick();
        // The done button finishes the success screen together with the report and captcha
        // screens, which leaves the wizard on top.
        assertTrue(done.isFinishing() && r.isFinishing() && c.isFinishing());

        wizard.restart().start().resume();
        await(() -> "已认证".equals(row(R.id.cb_credit)));
    }

    @Test
    public void aWrongSmsCodeSendsTheCustomerBackToTheCaptcha() throws Exception {
        Activity w = qualification();
        w.findViewById(R.id.rl_credit).performClick();
        Activity c = open(w).get();
        await(() -> state().captcha != null);
        ((EditText) c.findViewById(R.id.et_credit_login_name)).setText("zhangsan");
        ((EditText) c.findViewById(R.id.et_credit_login_password)).setText("pw123456");
        ((EditText) c.findViewById(R.id.et_credit_code)).setText(state().captcha);
        c.findViewById(R.id.btn_credit_next).performClick();
        await(() -> shadowOf(c).peekNextStartedActivity() != null);
        Activity r = open(c).get();
        String sent = backend.lastCode(customer.phone);
        ((EditText) r.findViewById(R.id.et_credit_report_code)).setText(sent.equals("000000") ? "111111" : "000000");
        r.findViewById(R.id.btn_credit_next).performClick();
        await(r::isFinishing);
        assertEquals("征信报告生成出错，请重新刷新图片验证码，重新认证！！", toast());
        // The report screen closes with result code 2 and the credit state stays 0, so the
        // customer has to go through the captcha screen again.
        assertEquals(2, shadowOf(r).getResultCode());
        assertEquals(0, state().credit_auth_state);
    }

    @Test
    public void submitNeedsEachStepThenPutsTheApplicationUnderReview() throws Exception {
        Activity w = qualification();
        w.findViewById(R.id.btn_commit).performClick();
        assertEquals("请先进行运营商授权", toast());
        state().operator_state = 1;
        backToWizard();
        w.findViewById(R.id.btn_commit).performClick();
        assertEquals("请先进行电商授权", toast());
        assertEquals("0", application.audit_status);

        state().ecommerce_state = 1;
        backToWizard();
        w.findViewById(R.id.btn_commit).performClick();
        await(() -> shadowOf(w).peekNextStartedActivity() != null);
        assertEquals("1", application.audit_status);
        Intent sign = shadowOf(w).getNextStartedActivity();
        assertEquals(SignatureActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals(application.apply_loan_key, sign.getStringExtra("apply_loan_key"));

        // A new home launch shows the review status once its answer is in.
        Activity home = launch().get();
        TextView states = home.findViewById(com.cylero.zhyq.app.main.R.id.tv_states_text);
        await(() -> "审核中".equals(states.getText().toString()));
    }

    @Test
    public void aDrawnSignatureIsStoredAndTheApplicationCloses() throws Exception {
        Activity w = qualification();
        state().operator_state = 1;
        state().ecommerce_state = 1;
        backToWizard();
        w.findViewById(R.id.btn_commit).performClick();
        await(() -> shadowOf(w).peekNextStartedActivity() != null);
        Activity s = open(w).get();
        // Waits 300 ms of main-looper time before using the signature pad.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));

        // A confirm tap with nothing drawn is refused with a toast.
        s.findViewById(R.id.bt_sign_confirm).performClick();
        assertEquals("请正确签署您的姓名", toast());

        View pad = s.findViewById(R.id.signature_pad);
        long t = SystemClock.uptimeMillis();
        // Draws one stroke: down at (20,20), then ten moves 20 ms apart, each 15 right and 5 down,
        // ending at (170,70) at 200 ms, and up at 240 ms.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 20 + 15 * i, 20 + 5 * i, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, 170, 70, 0));
        s.findViewById(R.id.bt_sign_confirm).performClick();
        await(() -> shadowOf(s).peekNextStartedActivity() != null);
        assertEquals(ApplySucceedActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        // The stored signature starts with the PNG signature bytes, 0x89 then 'P'. The signature
        // screen and the wizard both finish.
        byte[] png = state().signature;
        assertNotNull(png);
        assertEquals((byte) 0x89, png[0]);
        assertEquals('P', png[1]);
        assertTrue(s.isFinishing());
        assertTrue(w.isFinishing());
    }

    @Test
    public void theSignatureAndFaceServicesSendTheirBodies() throws Exception {
        newApplication();
        // The customer is given auth state "S" before the services are called directly, without
        // any screen.
        customer.auth_state = "S";
        // Only the 8-byte PNG file signature, enough for the services to accept it as an image.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10};
        String json = "{\"apply_loan_key\":\"" + application.apply_loan_key + "\",\"signFile\":\""
                + Base64.getEncoder().encodeToString(png) + "\",\"cust_no\":\"" + customer.cust_no + "\"}";
        // The empty handlers swallow results and errors, so the test relies on the backend's
        // record to show that each body arrived.
        new SignatureApi().SaveSign(new FormBody.Builder().add("paramJson", json).build()).subscribe(r -> { }, e -> { });
        await(() -> state().signature != null);

        RequestBody image = RequestBody.create(MediaType.parse("image/png"), png);
        // The face service receives the JSON as a form field and two image parts under the same
        // name, imageFile.
        new UnitInfoApi().toAuth(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("paramJson", json)
                .addFormDataPart("imageFile", "a", image).addFormDataPart("imageFile", "b", image).build())
                .subscribe(r -> { }, e -> { });
        await(() -> "S".equals(customer.face_state));
    }
}
