/*
 * Robolectric tests that drive the user centre's message list, event list, identity page, settings
 * with logout and in-app web screen through their real views, against a backend each test seeds
 * first. Each test reaches its screen by clicking from the home or profile screen that
 * UserCenterTest's helpers open, then follows the activity that was started. Robolectric's web
 * view loads nothing, so the navigate helper plays the browser. It pushes the URL into the shadow
 * history, fetches the HTML over HTTP from the backend, and replays the page-started, title,
 * progress and page-finished callbacks, so the screen reacts as it would to a real page.
 */
package com.cylero.zhyq.app.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.PopupWindow;

import com.cylero.zhyq.AppTest;
import com.cylero.zhyq.app.login.UpdatePasswordActivity;
import com.cylero.zhyq.app.main.ui.main.MainActivity;
import com.cylero.zhyq.app.usercenter.ui.activity.bindingsuceed.BindingSucceedActivity;
import com.cylero.zhyq.app.usercenter.ui.activity.identityinformation.IdentityInformationActivity;
import com.cylero.zhyq.app.usercenter.ui.activity.mainwebview.MainWebViewActivity;
import com.cylero.zhyq.app.usercenter.ui.activity.setting.SettingActivity;
import com.cylero.zhyq.lib.base.util.CommonUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.Backend;
import server.Customer;
import server.LoanApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Messages, events, identity, settings and logout, and the in-app web page of the user centre.
 */
public class MessagesTest extends AppTest {
    /**
     * Preference keys that logout must empty; the settings test checks that each one reads back as
     * the empty string once the confirm button is pressed.
     */
    private static final String[] LOGIN_KEYS = {"cust_no", "phone", "user_name", "identity_code", "apply_loan_key",
            "base_state", "company_state"};
    /**
     * Bumped by every customer() call so each customer gets its own phone, e.g. the third call
     * gives 13900000003; UserCenterTest counts under the 1380000 prefix, so the two classes never
     * share a number.
     */
    private static int phones;

    @Test
    public void messagesMarkTheUnreadAndATapReadsOne() throws Exception {
        Customer c = customer();
        Backend.Message old = backend.addMessage(c.cust_no, "审核通过", "您的借款申请已审核通过");
        // The older message is marked read in the backend before the screen opens, so only the
        // fresh one should carry the unread mark.
        old.read = true;
        Backend.Message fresh = backend.addMessage(c.cust_no, "放款成功", "您的借款已放款");
        Activity home = UserCenterTest.home(c);
        home.findViewById(com.cylero.zhyq.app.main.R.id.iv_message).performClick();
        Activity messages = follow(home);
        assertTrue(messages instanceof MessageActivity);
        RecyclerView list = messages.findViewById(R.id.rv_messages);
        // Waits for both rows to arrive, then idles so the rows are bound before their views are
        // read.
        await(() -> list.getAdapter().getItemCount() == 2);
        idle();
        // Row 0 holds the message added last, so the list shows newest first.
        assertEquals("您的借款已放款", text(list, 0, R.id.msgItem_content));
        assertTrue(unread(list, 0));
        assertFalse(unread(list, 1));

        tap(list, 0);
        // Tapping the unread row must both mark it read in the backend and hide its marker; await
        // polls both together because the update is asynchronous.
        await(() -> fresh.read && !unread(list, 0));

        // This message is added after the screen opened, so it only shows once the downward pull
        // of 300 pixels refreshes the list, arriving at row 0 with the unread mark.
        backend.addMessage(c.cust_no, "还款提醒", "本期账单已生成");
        pull(messages.findViewById(R.id.refreshLayout), 300);
        await(() -> list.getAdapter().getItemCount() == 3);
        idle();
        assertEquals("本期账单已生成", text(list, 0, R.id.msgItem_content));
        assertTrue(unread(list, 0));
    }

    @Test
    public void theListComesInPagesOfSevenAndAPullUpLoadsTheNext() throws Exception {
        Customer c = customer();
        // Nine messages, two more than one page: the first load shows seven and the pull-up must
        // bring the remaining two.
        for (int i = 1; i <= 9; i++) {
            backend.addMessage(c.cust_no, "通知", "第" + i + "条");
        }
        Activity home = UserCenterTest.home(c);
        home.findViewById(com.cylero.zhyq.app.main.R.id.iv_message).performClick();
        Activity messages = follow(home);
        RecyclerView list = messages.findViewById(R.id.rv_messages);
        awaitLoaded();
        assertEquals(7, list.getAdapter().getItemCount());
        // Scrolls to the last loaded row; a negative dy in pull then starts near the bottom edge
        // and drags upward, the gesture that loads the next page.
        list.scrollToPosition(6);
        idle();
        pull(messages.findViewById(R.id.refreshLayout), -300);
        await(() -> list.getAdapter().getItemCount() == 9);
        idle();
        // Row 8 is the ninth and oldest message, added first, so the next page is appended after
        // the first seven in newest-first order.
        assertEquals("第1条", text(list, 8, R.id.msgItem_content));
    }

    @Test
    public void noMessagesLeaveTheListEmpty() throws Exception {
        Activity home = UserCenterTest.home(customer());
        home.findViewById(com.cylero.zhyq.app.main.R.id.iv_message).performClick();
        Activity messages = follow(home);
        awaitLoaded();
        assertEquals(0, ((RecyclerView) messages.findViewById(R.id.rv_messages)).getAdapter().getItemCount());
    }

    @Test
    public void eventsShowTheirPicturesAndATapOpensTheEventPage() throws Exception {
        Backend.Event e = backend.addEvent("4002", "0");
        e.activity_name = "新春借款送好礼";
        Activity home = UserCenterTest.home(customer());
        home.findViewById(com.cylero.zhyq.app.main.R.id.iv_find_friend).performClick();
        Activity events = follow(home);
        assertTrue(events instanceof EventActivity);
        RecyclerView list = events.findViewById(R.id.rv_events);
        await(() -> list.getAdapter().getItemCount() > 0);
        idle();
        // Uses the last row, taken to be the event added here, and waits for its picture to load
        // before tapping it.
        int row = list.getAdapter().getItemCount() - 1;
        await(() -> picture(list, row) != null);

        tap(list, row);
        Activity page = follow(events);
        assertTrue(page instanceof MainWebViewActivity);
        // The event name must reach both the screen's title bar and the HTML fetched from the URL
        // the web view was given.
        assertTrue(texts(page.getWindow().getDecorView()).contains("新春借款送好礼"));
        assertTrue(load(page).contains("新春借款送好礼"));
    }

    @Test
    public void identityShowsTheMaskedNameAndIdNumber() throws Exception {
        Customer c = customer();
        // home() waits until the stored check_status equals this value, so the profile opens with
        // the identity state already set.
        c.checkstatus = "S";
        Activity mine = UserCenterTest.profileOf(c);
        mine.findViewById(R.id.iv_userIcon).performClick();
        Activity identity = follow(mine);
        assertTrue(identity instanceof IdentityInformationActivity);
        // Masked values: the name 张三丰 keeps its first two characters as 张三*, and the 18-digit ID
        // keeps its first and last four digits around ten stars.
        assertTrue(texts(identity.getWindow().getDecorView()).contains("张三*"));
        assertTrue(texts(identity.getWindow().getDecorView()).contains("1101**********1234"));

        // With the stored user name emptied, the identity page must still show the masked ID
        // number.
        CommonUtil.set2SP("user_name", "");
        mine.findViewById(R.id.iv_userIcon).performClick();
        assertTrue(texts(follow(mine).getWindow().getDecorView()).contains("1101**********1234"));
    }

    @Test
    public void settingsShowTheVersionChangeThePasswordAndLogOut() throws Exception {
        Activity mine = UserCenterTest.profileOf(customer());
        // Menu row 5 opens settings and row 4 the help web page, the same order as the screens
        // array in UserCenterTest, which starts at row 1.
        tap(mine.findViewById(R.id.rv_content_zmine), 5);
        Activity setting = follow(mine);
        assertTrue(setting instanceof SettingActivity);
        assertTrue(texts(setting.getWindow().getDecorView()).contains("V1.0.5"));

        tap(setting.findViewById(R.id.rv_content_in_setting), 0);
        // Only the started intent is checked; the password screen itself is not built.
        assertEquals(UpdatePasswordActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());

        setting.findViewById(R.id.btn_exitLogin_in_setting).performClick();
        // Logout first asks for confirmation in a popup window, and nothing is cleared before its
        // right button is pressed, which is why cust_no is still set just before the click.
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(confirm.isShowing());
        assertTrue(texts(confirm.getContentView()).contains("确定退出"));
        assertNotNull(CommonUtil.get4SP("cust_no", null));
        confirm.getContentView().findViewById(R.id.btn_right).performClick();
        for (String key : LOGIN_KEYS) {
            assertEquals(key, "", CommonUtil.get4SP(key, ""));
        }
        // Confirming logout finishes both the profile and settings screens and starts the main
        // screen from settings.
        assertTrue(mine.isFinishing());
        assertTrue(setting.isFinishing());
        Activity main = follow(setting);
        assertTrue(main instanceof MainActivity);
        // After logout, tapping the profile icon on the main screen must lead to the login screen
        // instead of the profile.
        main.findViewById(com.cylero.zhyq.app.main.R.id.iv_mine).performClick();
        assertEquals("com.cylero.zhyq.app.login.ui.login.LoginActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theWebPageTakesTheTitleOfThePageAndBackGoesBackThenCloses() throws Exception {
        Activity mine = UserCenterTest.profileOf(customer());
        tap(mine.findViewById(R.id.rv_content_zmine), 4);
        Activity page = follow(mine);
        assertTrue(page instanceof MainWebViewActivity);
        // The title passed to the screen shows before any page loads; it changes once a page
        // reports its own title.
        assertTrue(texts(page.getWindow().getDecorView()).contains("帮助中心"));
        String index = load(page);
        // Finds the relative link whose text is 还款问题 in the help index and resolves it against the
        // last loaded URL, as a browser would.
        Matcher link = Pattern.compile("href=\"([^\"]+)\">还款问题<").matcher(index);
        assertTrue(link.find());
        String details = navigate(page, new URL(new URL(web(page).getLastLoadedUrl()), link.group(1)).toString());
        assertTrue(details.contains("最低还款额"));
        // The title bar now follows the page title delivered through onReceivedTitle.
        assertTrue(texts(page.getWindow().getDecorView()).contains("还款问题"));

        // The history holds the index and the details page, both pushed by navigate, so the first
        // back goes back once in the web view and leaves the screen open; with no earlier page
        // left, the second back closes it.
        back(page);
        assertFalse(page.isFinishing());
        assertEquals(1, web(page).getGoBackInvocations());
        back(page);
        assertTrue(page.isFinishing());
    }

    @Test
    public void theEscrowSuccessPageOpensTheBindingSucceededPage() throws Exception {
        logIn(customer().cust_no);
        // The screen is built straight from an intent carrying the URL, title text and operation
        // type, instead of through menu taps.
        Intent open = new Intent(app(), MainWebViewActivity.class)
                .putExtra("web_url", backend.url() + "/escrow/open.html")
                .putExtra("title_text", "资金托管认证").putExtra("operationType", "TD");
        Activity page = Robolectric.buildActivity(MainWebViewActivity.class, open).setup().get();
        // Reaching the success page with result=0 while the operation type is TD must store istd
        // as 1, start the binding-succeeded screen and finish the web screen.
        navigate(page, backend.url() + "/ZHYQWeb/H5Pages/success_page/TDSuccess.html?result=0");
        assertEquals("1", CommonUtil.get4SP("istd", ""));
        assertEquals(BindingSucceedActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void theLoanContractOpensInTheWebPage() throws Exception {
        Customer c = customer();
        // With audit status 4 the loan detail must show the contract row.
        LoanApplication loan = backend.apply(c.cust_no, "5000").setAuditStatus("4");
        Activity mine = UserCenterTest.profileOf(c);
        Activity records = follow(UserCenterTest.menuRow(mine, 1));
        RecyclerView list = records.findViewById(R.id.rv_loanRecord);
        await(() -> list.getAdapter().getItemCount() > 0);
        tap(list, 0);
        Activity detail = follow(records);
        assertTrue(detail instanceof LoanDetailActivity);
        TextView cycle = detail.findViewById(R.id.tv_loanCycle_in_loanDetail);
        // Waits until the detail's figures have loaded before checking the contract row.
        await(() -> cycle.getText().length() > 0);
        idle();
        View contractRow = detail.findViewById(R.id.rl_viewContractBtn_in_loanDetail);
        assertEquals(View.VISIBLE, contractRow.getVisibility());
        contractRow.performClick();
        Activity page = follow(detail);
        assertTrue(texts(page.getWindow().getDecorView()).contains("合同详情"));
        // The contract HTML is filled in per loan: it must hold the loan key, the customer's real
        // name and the amount.
        String contract = load(page);
        assertTrue(contract.contains(loan.apply_loan_key));
        assertTrue(contract.contains("张三丰"));
        assertTrue(contract.contains("5000"));
        // Once the page loads, the title bar switches from the title passed to the screen to the
        // page's own title.
        assertTrue(texts(page.getWindow().getDecorView()).contains("借款合同"));
    }

    // ---- helpers -------------------------------------------------------------------------------

    private static Customer customer() {
        // Phone numbers are the prefix plus the counter padded to four digits, so customers in one
        // run never collide.
        return backend.addCustomer("1390000" + String.format("%04d", ++phones), "abc123", "张三丰", "110101199001011234");
    }

    private static String text(RecyclerView list, int row, int id) {
        // Scrolls first because a RecyclerView only binds holders for rows it has laid out;
        // findViewHolderForAdapterPosition returns null for the others. Returns the first text
        // found under the given view.
        list.scrollToPosition(row);
        idle();
        return texts(list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).get(0);
    }

    private static boolean unread(RecyclerView list, int row) {
        idle();
        // A row counts as unread when its state view is visible.
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.msgItem_state).getVisibility() == View.VISIBLE;
    }

    private static Object picture(RecyclerView list, int row) {
        idle();
        // Null until a drawable is set on the image, which is why the event test waits for it.
        return ((ImageView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.eventItem_img)).getDrawable();
    }

    /** A finger drags over the layout by dy pixels (down if positive, up if not) and lets go. */
    private static void pull(View layout, float dy) {
        // Starts 10 pixels inside the top edge for a downward pull and 10 inside the bottom for an
        // upward one, so the drag stays inside the layout; e.g. with height 800 and dy -300 the
        // finger moves from y 790 to 490.
        float x = layout.getWidth() / 2f;
        float y = dy > 0 ? 10 : layout.getHeight() - 10;
        long t = SystemClock.uptimeMillis();
        // A down event, moves to half and then all of dy, and an up event, 50 ms apart, so the
        // layout sees a drag in steps rather than a jump.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y + dy, 0));
        idle();
    }

    private static void back(Activity activity) {
        // Both down and up are sent because an activity acts on back at key release, after having
        // seen the press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** The android.webkit view inside the screen's X5 web view. */
    private static ShadowWebView web(Activity page) {
        // The X5 view holds a platform WebView as its first child; that child's shadow records the
        // loads, the history and the clients the screen set.
        com.tencent.smtt.sdk.WebView x5 = page.findViewById(R.id.wb_container_main);
        return shadowOf((android.webkit.WebView) x5.getChildAt(0));
    }

    /** Shows the page the screen asked its web view for, as the browser engine would; its HTML. */
    private static String load(Activity page) throws Exception {
        String url = web(page).getLastLoadedUrl();
        // Only pages served by the backend can be fetched; on failure the URL is the assertion
        // message.
        assertTrue(url, url.startsWith(backend.url() + "/"));
        return navigate(page, url);
    }

    /**
     * The browser engine's part (Robolectric's web view fetches nothing): the page at url joins the
     * history, is fetched from the stand-in server, and the clients hear of its start, title and end.
     */
    private static String navigate(Activity page, String url) throws Exception {
        ShadowWebView web = web(page);
        com.tencent.smtt.sdk.WebView x5 = page.findViewById(R.id.wb_container_main);
        android.webkit.WebView view = (android.webkit.WebView) x5.getChildAt(0);
        // The entry joins the history before onPageStarted, as in a real load, so back handling
        // later finds it.
        web.pushEntryToHistory(url);
        web.getWebViewClient().onPageStarted(view, url, null);
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        // Responses with status 400 and up are read through the error stream, so a failing page
        // still yields its body and the callbacks still run.
        InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Copies in 8 KB chunks until read returns -1 at the end of the stream.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        String html = new String(out.toByteArray(), StandardCharsets.UTF_8);
        // Non-greedy, so only the first title counts; a page without a title fires no
        // onReceivedTitle and the screen keeps its earlier title.
        Matcher title = Pattern.compile("<title>(.*?)</title>").matcher(html);
        if (title.find()) web.getWebChromeClient().onReceivedTitle(view, title.group(1));
        // Progress 100 and onPageFinished come after the title; the idle then lets any screen
        // started or finished from these callbacks take effect before the HTML is returned.
        web.getWebChromeClient().onProgressChanged(view, 100);
        web.getWebViewClient().onPageFinished(view, url);
        idle();
        return html;
    }
}
