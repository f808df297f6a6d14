/*
 * Checks the home screen logged out and for customers with applications in given audit states,
 * launched through the launcher intent. homeOf waits until the app has stored the application's
 * audit_status, which marks the index reply as taken. Assertions then read the loan card's button
 * text, the visible block and the activity a click starts. Also covered are the exit double-press
 * and an unreachable server, after which the server setting is restored.
 */
package com.cylero.zhyq.app.main;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cylero.zhyq.AppTest;
import com.cylero.zhyq.app.main.ui.main.MainActivity;
import com.cylero.zhyq.lib.base.util.CommonUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


import server.Customer;
import server.LoanApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainTest extends AppTest {
    /**
     * Gives each created customer a distinct phone number on the class-wide backend.
     */
    private static int phones;

    @Test
    public void startsOnTheHomeScreenWithTheBundlesLoaded() throws Exception {
        Activity home = launch().get();
        assertTrue(home instanceof MainActivity);
        assertNotNull(MyApp.mHandler);
        assertNotNull(home.getDrawable(1006764042));
        assertEquals(0xFF282828, home.getColor(2030436353));
    }

    @Test
    public void loggedOutTheCardMessageAndMeOpenLogin() throws Exception {
        Activity home = launch().get();
        // Logged out, each of the three views must lead to login.
        for (int id : new int[]{R.id.btn_repay, R.id.iv_message, R.id.iv_mine}) {
            home.findViewById(id).performClick();
            assertEquals("com.cylero.zhyq.app.login.ui.login.LoginActivity",
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void loggedInTheCardFollowsTheApplication() throws Exception {
        // For each status: the button text, the block that becomes visible, and the screen the
        // button opens. A null route means no screen opens.
        assertCard("0", "立即申请", R.id.ll_text, "com.cylero.zhyq.app.userauth.ui.auth.AuthActivity");
        assertCard("1", "申请中", R.id.ll_text2, null);
        assertCard("2", "立即提现", R.id.ll_text1, "com.cylero.zhyq.app.usercenter.BankCardBindingActivity");
        assertCard("4", "去还款", R.id.ll_huankuan, "com.cylero.zhyq.app.usercenter.RepaymentActivity");
        assertCard("11", "立即提现", R.id.ll_text1, "com.cylero.zhyq.app.usercenter.LoanDetailActivity");
    }

    @Test
    public void aRecentlyRefusedCustomerIsToldWhenToApplyAgain() throws Exception {
        Activity home = homeOf(application("8"));
        home.findViewById(R.id.btn_repay).performClick();
        // The refusal is answered with a toast naming when to apply again, and no screen opens.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("后再申请"));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aGrantedAmountShowsWhenItLapses() throws Exception {
        LoanApplication application = application("2");
        application.audit_date = "2026-03-30 10:00:00";
        application.outday = 3;
        Activity home = homeOf(application);
        final TextView tips = home.findViewById(R.id.tips_in_main);
        await(() -> tips.getText().length() > 0);
        // The tip date is the audit date plus outday, 3 days.
        assertEquals("额度在2026年04月02日后失效", tips.getText().toString());
    }

    @Test
    public void whenTheServerIsDownTheHomeScreenSaysSo() throws Exception {
        // Points the app where the backend is not listening; finally restores the setting for the
        // later tests.
        System.setProperty("zhyq.server", "http://127.0.0.1:1");
        try {
            Activity home = launch().get();
            await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(home.getString(com.cylero.zhyq.lib.base.R.string.service_error), ShadowToast.getTextOfLatestToast());
        } finally {
            System.setProperty("zhyq.server", backend.url());
        }
    }

    @Test
    public void twoBackPressesWithinTwoSecondsClose() throws Exception {
        Activity home = launch().get();
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first press only shows the tip; the second, with no clock advance between them,
        // finishes.
        assertEquals(home.getString(R.string.exit_tip), ShadowToast.getTextOfLatestToast());
        assertTrue(!home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }

    private static LoanApplication application(String status) {
        Customer customer = backend.addCustomer("1390000" + String.format("%04d", ++phones), "abc123", "张三", "110101199001011234");
        LoanApplication application = backend.apply(customer.cust_no, "8000").setAuditStatus(status);
        if ("4".equals(status)) {
            // Status "4" gets a bill so the card has a repayment to show.
            application.setBill("2027-01-10", "1200");
        }
        return application;
    }

    private static Activity homeOf(final LoanApplication application) throws Exception {
        logIn(application.cust_no);
        final Activity home = launch().get();
        // Done once the app has saved the status the backend holds for this application.
        await(() -> application.audit_status.equals(CommonUtil.get4SP("audit_status", "")));
        return home;
    }

    private static void assertCard(String status, final String button, int block, String route) throws Exception {
        Activity home = homeOf(application(status));
        final Button repay = home.findViewById(R.id.btn_repay);
        // The button text changes only after the reply, so it is awaited first.
        await(() -> button.equals(repay.getText().toString()));
        // The status is the assertion message, so a failure names its case.
        assertEquals(status, View.VISIBLE, home.findViewById(block).getVisibility());
        repay.performClick();
        if (route == null) {
            assertNull(shadowOf(home).getNextStartedActivity());
            return;
        }
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(status, route, shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
