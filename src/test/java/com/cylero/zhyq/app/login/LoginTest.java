/*
 * Drives the login, register, forgotten-password and change-password screens through their views
 * against the backend. It then checks what lands in SharedPreferences, in the backend's customer
 * records, in toasts and in the next started activity. Helpers type with setText and tap with
 * performClick, so listeners and text watchers run as for a user. await covers each reply that
 * arrives on another thread.
 */
package com.cylero.zhyq.app.login;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.cylero.zhyq.AppTest;
import com.cylero.zhyq.app.login.ui.forgetpassword.ForgetPasswordActivity;
import com.cylero.zhyq.app.login.ui.login.LoginActivity;
import com.cylero.zhyq.app.login.ui.register.RegisterActivity;
import com.cylero.zhyq.app.main.ui.main.MainActivity;
import com.cylero.zhyq.lib.base.util.CommonUtil;

import net.wequick.small.Small;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.Customer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login part's four jobs, run as a user would against the backend stand-in. */
public class LoginTest extends AppTest {
    /**
     * Everything the change-password flow must wipe from SharedPreferences.
     */
    private static final String[] LOGIN_KEYS = {"cust_no", "phone", "user_name", "identity_code", "apply_loan_key", "base_state", "company_state"};

    @Test
    public void logIn() throws Exception {
        Customer c = backend.addCustomer("13800138000", "secret12", "张三", "110101199001011234");
        // The phone is typed in its grouped form; the stored phone must be plain digits.
        LoginActivity login = logInAs("138 0013 8000", "secret12");
        assertEquals(c.cust_no, sp("cust_no"));
        assertEquals("13800138000", sp("phone"));
        assertEquals("张三", sp("user_name"));
        assertEquals("110101199001011234", sp("identity_code"));
        assertStarted(login, MainActivity.class.getName());
    }

    @Test
    public void headerTapAndBackOpenMain() throws Exception {
        // getNextStartedActivity removes the intent it returns, so each of the three checks sees
        // only the intent its own action started.
        LoginActivity login = open(LoginActivity.class, null);
        login.findViewById(R.id.titleTextTv).performClick();
        assertStarted(login, MainActivity.class.getName());
        login.findViewById(com.cylero.zhyq.lib.base.R.id.back1).performClick();
        assertStarted(login, MainActivity.class.getName());
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertStarted(login, MainActivity.class.getName());
    }

    @Test
    public void register() throws Exception {
        RegisterActivity reg = open(RegisterActivity.class, null);
        String code = sendCode(reg, R.id.et_register_phone, R.id.identify_send, "13900139000");
        TextView send = reg.findViewById(R.id.identify_send);
        // sendCode already ran the countdown's first tick; idling 60 seconds runs the rest and
        // re-enables the view.
        assertEquals("重新发送(59)", send.getText().toString());
        assertFalse(send.isEnabled());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", send.getText().toString());
        assertTrue(send.isEnabled());

        tap(reg, R.id.tv_register_treaty);
        Intent agreement = assertStarted(reg, "com.cylero.zhyq.app.saveloaninfo.AuthenticationActivity");
        assertEquals("4", agreement.getStringExtra("audit_type"));
        type(reg, R.id.et_register_verificationcode, code);
        type(reg, R.id.et_register_password, "pass1234");
        type(reg, R.id.et_register_code, "INV01");
        tap(reg, R.id.btn_register);
        // sp returns "" while unset, so a non-empty id means the reply was stored.
        await(() -> !sp("cust_no").isEmpty());
        assertEquals("13900139000", sp("phone"));
        // The invite code must reach the new customer's record on the server.
        assertEquals("INV01", backend.customer(sp("cust_no")).invite_code);
        assertStarted(reg, MainActivity.class.getName());
    }

    @Test
    public void forgetPassword() throws Exception {
        Customer c = backend.addCustomer("13500135000", "old12345", null, null);
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class, null);
        String code = sendCode(forget, R.id.forgetpassword_phone, com.cylero.zhyq.lib.base.R.id.identify_send, "13500135000");
        type(forget, R.id.forgetpassword_verificationcode, code);
        type(forget, R.id.forgetpassword_password, "new12345");
        tap(forget, R.id.btn_forget_password);
        // The screen finishes on success; logging in with the new password then proves the server
        // took it.
        await(forget::isFinishing);
        logInAs("13500135000", "new12345");
        assertEquals(c.cust_no, sp("cust_no"));
    }

    @Test
    public void changePassword() throws Exception {
        Customer c = backend.addCustomer("13300133000", "old12345", null, null);
        // Seeding every key with a dummy makes the null checks below prove clearing, not absence.
        for (String key : LOGIN_KEYS) CommonUtil.set2SP(key, "x");
        CommonUtil.set2SP("phone", "13300133000");
        // Opening through the router URI and building the activity from the intent it starts
        // covers the route mapping too.
        Small.openUri("login/updatePassword", app());
        Intent route = shadowOf((Application) app()).getNextStartedActivity();
        UpdatePasswordActivity update = open(UpdatePasswordActivity.class, route);
        changePassword(update, "old12345", "new12345", "new12345");
        await(update::isFinishing);
        assertEquals("new12345", backend.customer(c.cust_no).password);
        for (String key : LOGIN_KEYS) assertNull(key, CommonUtil.get4SP(key, null));
        assertStarted(update, LoginActivity.class.getName());
    }

    @Test
    public void errorsShowTheirMessages() throws Exception {
        backend.addCustomer("13700137000", "right123", null, null);
        LoginActivity login = open(LoginActivity.class, null);
        tap(login, R.id.bt_login);
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_login_phone, "2370013700");
        tap(login, R.id.bt_login);
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_login_phone, "13700137000");
        // The field regroups the typed digits 3-4-4.
        assertEquals("137 0013 7000", ((TextView) login.findViewById(R.id.et_login_phone)).getText().toString());
        type(login, R.id.et_login_password, "wrong");
        tap(login, R.id.bt_login);
        // "wrong" has 5 characters, one below the minimum the message states.
        assertEquals("密码必须为6-16位", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_login_password, "wrong123");
        tap(login, R.id.bt_login);
        awaitToast("手机号或密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());

        RegisterActivity reg = open(RegisterActivity.class, null);
        String code = sendCode(reg, R.id.et_register_phone, R.id.identify_send, "13600136000");
        // Picks whichever of two codes differs from the one sent, so the code is always wrong.
        type(reg, R.id.et_register_verificationcode, code.equals("123456") ? "654321" : "123456");
        type(reg, R.id.et_register_password, "pass1234");
        tap(reg, R.id.btn_register);
        // Without the protocol box the request is refused before any call, so no await is needed.
        assertEquals("必须同意用户注册协议", ShadowToast.getTextOfLatestToast());
        tap(reg, R.id.cb_register_protocol);
        tap(reg, R.id.btn_register);
        awaitToast("验证码错误");
        assertEquals("", sp("cust_no"));

        changePassword(open(UpdatePasswordActivity.class, null), "right123", "new12345", "new12346");
        // The mismatch is caught locally, so the toast is there right after the tap.
        assertEquals("新密码与确认新密码不一致", ShadowToast.getTextOfLatestToast());
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup takes the activity through create, start and resume.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static LoginActivity logInAs(String phone, String password) throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_login_password, password);
        tap(login, R.id.bt_login);
        await(() -> !sp("cust_no").isEmpty());
        return login;
    }

    /** Types the phone, taps the send-code view and returns the code the server sent. */
    private static String sendCode(Activity a, int phoneId, int sendId, String phone) throws Exception {
        type(a, phoneId, phone);
        tap(a, sendId);
        // Both must hold: the server recorded a code, and the app got the reply and disabled the
        // view for the countdown.
        await(() -> backend.lastCode(phone) != null && !a.findViewById(sendId).isEnabled());
        idle(); // the countdown's first tick
        return backend.lastCode(phone);
    }

    private static void changePassword(Activity a, String old, String fresh, String confirm) {
        type(a, R.id.et_old_pwd, old);
        type(a, R.id.et_new_pwd, fresh);
        type(a, R.id.et_re_new_pwd, confirm);
        tap(a, R.id.btn_update_password);
    }

    private static Intent assertStarted(Activity from, String activity) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails with a null pointer if nothing was started.
        assertEquals(activity, next.getComponent().getClassName());
        return next;
    }

    private static void awaitToast(String text) throws Exception {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void tap(Activity a, int id) {
        // Clicks synchronously, unlike the base class's row tap, which dispatches touch events.
        a.findViewById(id).performClick();
    }

    private static String sp(String key) {
        return (String) CommonUtil.get4SP(key, "");
    }
}
