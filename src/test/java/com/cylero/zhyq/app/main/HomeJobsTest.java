/*
 * Launches the home screen against backend data made per test: notices, events and customers. It
 * waits for the dialogs, drawables or server records that the replies produce. Events and notices
 * outlive a test on the class-wide backend, so each test blanks them in finally. Dialogs are found
 * by a view id in their layout; awaitOnReturn cycles pause and resume to make the screen load its
 * index again.
 */
package com.cylero.zhyq.app.main;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.cylero.zhyq.AppTest;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.umeng.message.PushAgent;

import org.junit.Test;

import java.util.concurrent.Callable;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.Backend;
import server.Customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's jobs besides the loan card: notices, the activity popup, find-friend, push. */
public class HomeJobsTest extends AppTest {
    /**
     * Static and incremented per customer, so each test gets an unused phone number on the shared
     * backend. The first call yields "1371111" plus "0001".
     */
    private static int phones;

    @Test
    public void aNoticeShowsWithItsTitleAndTextUntilItsButtonClosesIt() throws Exception {
        Backend.Notice notice = backend.addNotice("系统通知", "今晚22:00至24:00系统维护，暂停借款申请");
        try {
            launch();
            await(() -> dialog(com.cylero.zhyq.lib.base.R.id.tv_main_type_title) != null);
            Dialog shown = dialog(com.cylero.zhyq.lib.base.R.id.tv_main_type_title);
            assertEquals("系统通知", text(shown, com.cylero.zhyq.lib.base.R.id.tv_main_type_title));
            assertEquals("今晚22:00至24:00系统维护，暂停借款申请", text(shown, com.cylero.zhyq.lib.base.R.id.tv_main_type_content));
            shown.findViewById(com.cylero.zhyq.lib.base.R.id.img_type_button).performClick();
            // The button alone must close the dialog.
            assertFalse(shown.isShowing());
        } finally {
            // Blanked for later tests, which use the same backend.
            notice.content = "";
        }
    }

    @Test
    public void anActivityPopsUpOnceForANewCustomerAndItsButtonLeadsToApplying() throws Exception {
        Backend.Event event = backend.addEvent("4001", "1");
        try {
            logIn(customer().cust_no);
            ActivityController<Activity> home = launch();
            // the popup waits for the update check; returning to the home screen loads the index again
            awaitOnReturn(home, () -> dialog(com.cylero.zhyq.lib.base.R.id.img_message_button) != null);
            dialog(com.cylero.zhyq.lib.base.R.id.img_message_button)
                    .findViewById(com.cylero.zhyq.lib.base.R.id.img_message_button).performClick();
            // The click may start the screen only after a reply, hence the wait.
            await(() -> shadowOf(home.get()).peekNextStartedActivity() != null);
            assertEquals("com.cylero.zhyq.app.userauth.ui.auth.AuthActivity",
                    shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
            // The flag saved by the popup's click is what keeps it from showing again.
            assertEquals(true, CommonUtil.get4SP("message_tag", false));

            // Clearing the dialogs and audit_status lets the reappearing status mark the end of
            // the reload, so the null check runs on a loaded screen.
            ShadowDialog.reset();
            CommonUtil.spClearKey("audit_status");
            home.pause().resume();
            await(() -> CommonUtil.get4SP("audit_status", null) != null);
            assertNull(dialog(com.cylero.zhyq.lib.base.R.id.img_message_button));
        } finally {
            event.pop = "0";
        }
    }

    @Test
    public void theActivityPopupSkipsLoggedOutUsersAndLoansUnderWay() throws Exception {
        Backend.Event event = backend.addEvent("4001", "1");
        Customer granted = customer();
        backend.apply(granted.cust_no, "5000").setAuditStatus("2");
        try {
            // First a logged-out user (""), then a customer whose application has status "2".
            for (String custNo : new String[]{"", granted.cust_no}) {
                logIn(custNo);
                int answered = backend.updates.answered();
                ActivityController<Activity> home = launch();
                // the popup waits for the update checks; returning to the home screen loads the index again
                awaitUpdateAnswers(answered + 6);
                CommonUtil.spClearKey("audit_status");
                home.pause().resume();
                await(() -> CommonUtil.get4SP("audit_status", null) != null);
                assertNull(custNo, dialog(com.cylero.zhyq.lib.base.R.id.img_message_button));
                // Destroys this home screen so the next round launches a fresh one.
                home.pause().stop().destroy();
            }
        } finally {
            event.pop = "0";
        }
    }

    @Test
    public void withAnActivityTheFindFriendGifShowsAndOpensTheEventPage() throws Exception {
        Backend.Event event = backend.addEvent("4002", "0");
        try {
            ActivityController<Activity> home = launch();
            final ImageView gif = home.get().findViewById(R.id.iv_find_friend);
            awaitOnReturn(home, () -> gif.getDrawable() instanceof GifDrawable);
            gif.performClick();
            assertEquals("com.cylero.zhyq.app.usercenter.EventActivity",
                    shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            event.pop = "0";
        }
    }

    @Test
    public void aLoggedInCustomersPushTokenReachesTheServer() throws Exception {
        final Customer customer = customer();
        logIn(customer.cust_no);
        launch();
        await(() -> customer.device_token != null);
        // The token the server holds must be the push SDK's own registration id.
        assertEquals(PushAgent.getInstance(app()).getRegistrationId(), customer.device_token);
        assertTrue(customer.device_token.length() > 0);
    }

    private static Customer customer() {
        return backend.addCustomer("1371111" + String.format("%04d", ++phones), "abc123", "李四", "110101199202021234");
    }

    /** Waits for the condition, leaving the home screen and coming back to it now and then. */
    private static void awaitOnReturn(final ActivityController<Activity> home, final Callable<Boolean> condition) throws Exception {
        // A one-element array, because the lambda cannot assign a local. Every 300 ms without
        // success the screen is paused and resumed.
        final long[] next = {System.currentTimeMillis() + 300};
        await(() -> {
            if (condition.call()) return true;
            if (System.currentTimeMillis() > next[0]) {
                home.pause().resume();
                next[0] = System.currentTimeMillis() + 300;
            }
            return false;
        });
    }

    /** The shown dialog that holds a view with this id, null if none. */
    private static Dialog dialog(int viewId) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // getShownDialogs still lists dismissed dialogs, hence the isShowing check.
            if (d.isShowing() && d.findViewById(viewId) != null) return d;
        }
        return null;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
