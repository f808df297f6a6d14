/*
 * Drives the SDK's screens end to end under Robolectric, as the loan application would, and checks
 * them against backend.dataSdk. The test keeps its own stack of activity controllers: next builds
 * each started intent into a live screen, and settle tears down finished screens and passes their
 * results back. Each test seeds accounts, calls start to init the manager with a subscriber that
 * collects successes and errors, and then walks the list, login, progress and summary pages
 * through helpers such as loginForm, logIn, poll and complete. It then asserts on view texts,
 * backend task status and the collected results.
 */
package com.lorrorio.android.auth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cylero.zhyq.AppTest;
import com.lorrorio.android.auth.ui.activity.TaskCompleteActivity;
import com.lorrorio.android.auth.ui.adapter.SummaryAdapter;
import com.lorrorio.android.auth.ui.model.SummaryItem;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.DataSdk;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The data SDK's jobs, started as the loan application starts it, against the SDK server stand-in. */
public class DataSdkTest extends AppTest {
    /**
     * Filled by the subscriber that start passes to init, and never cleared within a test, so
     * counts here cover every start the test made.
     */
    private final List<DataResult> successes = new ArrayList<>();
    private final List<DataResult> errors = new ArrayList<>();
    /** The open screens, the last on top; each with the screen that started it. */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /**
     * Kept parallel to screens: the entry at the same index is the activity whose started intent
     * built that screen, and it is null for the host.
     */
    private final List<Activity> parents = new ArrayList<>();
    /**
     * Holds the token issued by the latest start; the agreement URL in loginForm is expected to
     * end with it.
     */
    private String token;

    /**
     * JUnit builds a fresh instance per test, so the lists start empty; the host set up here stays
     * at index 0 for the whole test because settle never looks below index 1.
     */
    @Before
    public void host() {
        // setup drives the bare host activity through create, start and resume so it can start
        // other screens.
        screens.add(Robolectric.buildActivity(Activity.class).setup());
        parents.add(null);
    }

    /** As the loan application does: init with a subscriber, then startPlatformActivity with a token. */
    private Activity start(FDPlatformType type) throws Exception {
        // Always the host, whatever is on top, since index 0 is never removed.
        Activity host = screens.get(0).get();
        // A new token per start; errorsShowTheirMessages shows that a token the backend never
        // issued is rejected with a dialog.
        token = backend.dataSdk.issueToken();
        // The anonymous subscriber only appends to the test's lists, so assertions read results
        // after the flow settles.
        LorroRioManager.newInstance().init(host, new IResultSubscriber() {
            @Override
            public void onSuccess(DataResult result) {
                successes.add(result);
            }

            @Override
            public void onError(DataResult result) {
                errors.add(result);
            }
        });
        FDConfig config = new FDConfig();
        config.setToken(token);
        // Under Robolectric this only records the intent; next turns it into a live screen.
        LorroRioManager.newInstance().startPlatformActivity(host, type, config);
        return next();
    }

    /** Opens the screen that the top screen started; screens that finished are closed first. */
    private Activity next() throws Exception {
        // The intent is read through the top screen's shadow; getNextStartedActivity consumes it,
        // so the same intent is never opened twice.
        Activity top = top();
        Intent intent = shadowOf(top).getNextStartedActivity();
        // The class is loaded by name from the intent's component and built with that intent, so
        // the new screen's getIntent returns the extras its starter put in.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        screens.add(c);
        parents.add(top);
        // A screen that finishes during its own setup after starting another is passed through by
        // recursing, so the caller receives the real page; the finished screen stays stacked until
        // settle removes it.
        if (c.get().isFinishing() && shadowOf(c.get()).peekNextStartedActivity() != null) {
            return next();
        }
        // settle may remove the screen just opened if it finished without starting anything, in
        // which case top is the screen below it.
        settle();
        return top();
    }

    /** Closes finished screens from the top, handing each one's result to the screen that started it. */
    private void settle() {
        // Scans from the top down to index 1, and restarts from the new top after each removal.
        for (int i = screens.size() - 1; i > 0; i--) {
            Activity a = screens.get(i).get();
            // Live screens are skipped, but the scan goes on below them because a lower screen may
            // have finished too.
            if (!a.isFinishing()) continue;
            Activity parent = parents.get(i);
            // A result is handed over only by the topmost screen, and only if its starter is still
            // stacked and not finishing; controllerOf returns null for a starter already removed,
            // and screens holds no null, so that case sends nothing.
            if (i == screens.size() - 1 && screens.contains(controllerOf(parent)) && !parent.isFinishing()) {
                // Passes the finished screen's result code and data to the starter's shadow,
                // matched by the intent that started it.
                shadowOf(parent).receiveResult(a.getIntent(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
            }
            // Tears the controller down through pause, stop and destroy, then drops its parent
            // entry so both lists stay aligned.
            screens.remove(i).pause().stop().destroy();
            parents.remove(i);
            // Runs the main looper's pending work so anything posted by the result or by destroy
            // happens before the next check, which may finish more screens.
            shadowOf(getMainLooper()).idle();
            // Setting i to the size lets the loop's decrement land on the new top index; for
            // example, with host, list, login and a finished progress page at 3, removal leaves
            // size 3 and the scan resumes at index 2.
            i = screens.size();
        }
    }

    /**
     * Compares by identity; returns null when the activity is no longer on the stack.
     */
    private ActivityController<? extends Activity> controllerOf(Activity a) {
        for (ActivityController<? extends Activity> c : screens) if (c.get() == a) return c;
        return null;
    }

    /**
     * The stack is never empty, since the host is added before every test and never removed.
     */
    private Activity top() {
        return screens.get(screens.size() - 1).get();
    }

    /**
     * The generic return lets callers assign to any view type without a cast; a wrong type fails
     * with ClassCastException at the assignment.
     */
    private static <T extends View> T view(Activity a, int id) {
        return a.findViewById(id);
    }

    /** The organisation list's rows: name, and whether it shows as disabled. */
    private List<String> rows(Activity list) throws Exception {
        // The organisation list puts a header at position 0, so the wait is for more than one
        // entry and the loop starts at 1.
        ListView lv = view(list, R.id.ListView);
        await(() -> lv.getAdapter().getCount() > 1);
        List<String> out = new ArrayList<>();
        for (int i = 1; i < lv.getAdapter().getCount(); i++) {
            // Joins the row's texts with spaces, so a disabled row reads as its name followed by
            // its status label, as in the last bank row.
            out.add(String.join(" ", texts(lv.getAdapter().getView(i, null, lv))));
        }
        return out;
    }

    private void tapRow(ListView lv, int position) {
        // Builds a fresh row view and passes the position as the id; performItemClick fires the
        // listener whatever the row's enabled state, so a page must reject disabled rows itself,
        // which organisationList checks.
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
    }

    /** Types into the login form's field of that name. */
    private void fill(Activity login, String name, String value) {
        // Input rows are found by their view tag, such as "username" or "password"; an unknown tag
        // gives a null row and a NullPointerException.
        View row = ((View) view(login, R.id.LinearLayout_Input_List)).findViewWithTag(name);
        ((EditText) row.findViewById(R.id.EditText_Input_Value)).setText(value);
    }

    private Activity loginForm(Activity list, String orgName) throws Exception {
        // Adds one for the header row; a name missing from rows gives an indexOf of -1 and so taps
        // the header.
        tapRow(view(list, R.id.ListView), rows(list).indexOf(orgName) + 1);
        Activity login = next();
        // Waits until the content scroll view turns visible, which the tests treat as the form
        // having loaded.
        await(() -> ((View) view(login, R.id.ScrollView_Content)).getVisibility() == View.VISIBLE);
        return login;
    }

    private Activity logIn(Activity login, String username, String password) throws Exception {
        fill(login, "username", username);
        fill(login, "password", password);
        ((View) view(login, R.id.TextView_Button)).performClick();
        // The submit is asynchronous, so this waits until the login page records a started
        // activity and then opens it as the progress page.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next();
    }

    private String progressText(Activity progress) {
        return ((TextView) view(progress, R.id.TextView_Progress_Title)).getText().toString();
    }

    /** Lets the progress page poll once and waits for the reply, a dialog or the next page. */
    private void poll(Activity progress) throws Exception {
        // The title before polling is kept so that a changed reply can be told from no reply.
        String before = progressText(progress);
        // Moves the paused main looper's clock two seconds, so callbacks delayed within that
        // window run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Ends on a new title or a recorded next page, whichever comes first.
        await(() -> !progressText(progress).equals(before) || shadowOf(progress).peekNextStartedActivity() != null);
        // One more second lets work posted after the reply run, so a dialog shows before the
        // caller checks for it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Polls until the summary page opens. */
    private Activity complete(Activity progress) throws Exception {
        while (shadowOf(progress).peekNextStartedActivity() == null) poll(progress);
        // The loop stops as soon as a next page is recorded, which here is the summary page.
        Activity done = next();
        ListView lv = view(done, R.id.ListView);
        // The list is filled after the page opens, so this waits until the adapter is set and
        // holds more than one entry.
        await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 1);
        return done;
    }

    /**
     * Returns the backend's mutable account so tests can set fields such as failure, wait or
     * balance before starting; changes made after the flow has begun may not be seen.
     */
    private DataSdk.Account account(String org, String username, String password) {
        // Each account also gets the same name and phone, which the summary rows show; the phone
        // 13812345678 is shown as 138****5678 in webLogin.
        DataSdk.Account a = backend.dataSdk.addAccount(org, username, password);
        a.name = "张三";
        a.phone = "13812345678";
        return a;
    }

    @Test
    public void startAndResult() throws Exception {
        // The phone number doubles as the username.
        DataSdk.Account a = account("CMCC", "13812345678", "123456");
        // each start inits the SDK again: the result still comes once
        start(FDPlatformType.TELECOM).finish();
        settle();
        Activity list = start(FDPlatformType.TELECOM);
        Activity progress = logIn(loginForm(list, "中国移动"), "13812345678", "123456");
        // The task id comes from the parcelable the login page put in the progress page's intent.
        String taskId = progress.getIntent().<com.lorrorio.android.auth.bean.TaskInfo>getParcelableExtra("extra_task_info").getTaskId();
        Activity done = complete(progress);
        assertEquals("COMPLETE", backend.dataSdk.status(taskId));

        ((View) view(done, R.id.TextView_Complete)).performClick();
        settle();
        assertEquals(1, screens.size());
        assertEquals(1, successes.size());
        assertEquals(taskId, successes.get(0).getTaskId());
        // The open id is the one the backend assigned to the account, which ties the result to the
        // user who logged in.
        assertEquals(a.openId, successes.get(0).getOpenId());
        assertEquals("CMCC", successes.get(0).getOrganizationId());
        assertTrue(errors.isEmpty());

        // the summary keeps its row when given the same list again
        SummaryAdapter summary = (SummaryAdapter) ((HeaderViewListAdapter) ((ListView) view(done, R.id.ListView)).getAdapter()).getWrappedAdapter();
        // Passing the same list instance twice must still leave a single item.
        List<SummaryItem> rows = new ArrayList<>(java.util.Collections.singletonList(summary.getItemAt(0)));
        summary.setItems(rows);
        summary.setItems(rows);
        assertEquals(1, summary.getCount());
    }

    @Test
    public void failedTaskReportsError() throws Exception {
        // A failure message set on the account makes the task fail with exactly that text.
        account("CUCC", "13187654321", "654321").failure = "账号已停机，采集失败";
        Activity progress = logIn(loginForm(start(FDPlatformType.TELECOM), "中国联通"), "13187654321", "654321");
        while (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()) poll(progress);
        assertEquals("账号已停机，采集失败", progressText(progress));
        // The subscriber gets one error carrying the same message the page shows.
        assertEquals(1, errors.size());
        assertFalse(errors.get(0).isSuccess());
        assertEquals("账号已停机，采集失败", errors.get(0).getMessage());
        // The dialog's OK button finishes the progress page.
        ShadowDialog.getLatestDialog().findViewById(R.id.TextView_Ok_Button).performClick();
        assertTrue(progress.isFinishing());
        assertTrue(successes.isEmpty());
    }

    @Test
    public void organisationList() throws Exception {
        Activity list = start(FDPlatformType.BANK);
        // The bank type gives the list its title.
        assertEquals("网银", ((TextView) view(list, R.id.TextView_Title)).getText().toString());
        assertEquals(java.util.Arrays.asList("招商银行", "工商银行", "建设银行 维护中"), rows(list));
        ListView lv = view(list, R.id.ListView);
        // Position 3 is the third organisation, after the header, which is shown as disabled, so
        // nothing starts.
        tapRow(lv, 3);
        assertNull(shadowOf(list).peekNextStartedActivity());
        tapRow(lv, 2);
        // getNextStartedActivity consumes this intent, so it is only inspected and never opened.
        Intent login = shadowOf(list).getNextStartedActivity();
        // Bank organisations use the same login activity as telecom ones.
        assertEquals("com.lorrorio.android.auth.ui.activity.TelecomLoginActivity", login.getComponent().getClassName());
        assertEquals("ICBC", login.<com.lorrorio.android.auth.bean.PageParameter>getParcelableExtra("extra_page_parameter").getOrganizationId());

        Activity shops = start(FDPlatformType.COMMERCE);
        assertEquals(java.util.Arrays.asList("淘宝", "京东", "苏宁易购 维护中"), rows(shops));
        // The first commerce organisation opens a web page activity instead of a form.
        tapRow(view(shops, R.id.ListView), 1);
        assertEquals("com.lorrorio.android.auth.ui.activity.CommonWebviewActivity",
                shadowOf(shops).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fundAreas() throws Exception {
        Activity areas = start(FDPlatformType.FUND);
        // Regions are in the parent list and their organisations in the child list; neither has a
        // header, so indices start at 0.
        ListView regions = view(areas, R.id.ListView_Parent);
        ListView orgs = view(areas, R.id.ListView_Child);
        await(() -> regions.getAdapter().getCount() > 0);
        // the area tab and page show; the history tab turns to the history page
        ViewPager pager = view(areas, R.id.ViewPager);
        // The pager opens on page 1, the area page.
        assertEquals(1, pager.getCurrentItem());
        RecyclerView tabs = view(areas, R.id.RecyclerView_Tabs);
        // The RecyclerView has no view holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null without these two calls.
        tabs.measure(0, 0);
        tabs.layout(0, 0, 1000, 100);
        tabs.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(0, pager.getCurrentItem());
        // Returns to the area tab before the lists are checked.
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(java.util.Arrays.asList("杭州", "上海"), items(regions));
        assertEquals(java.util.Arrays.asList("杭州公积金", "余杭公积金"), items(orgs));
        // The second organisation under the first region starts nothing.
        tapRow(orgs, 1);
        assertNull(shadowOf(areas).peekNextStartedActivity());
        // Choosing the second region reloads the child list with that region's organisations.
        tapRow(regions, 1);
        assertEquals(java.util.Arrays.asList("上海公积金"), items(orgs));
        tapRow(orgs, 0);
        Activity login = next();
        await(() -> ((View) view(login, R.id.ScrollView_Content)).getVisibility() == View.VISIBLE);
        assertEquals("上海公积金", ((TextView) view(login, R.id.TextView_Title)).getText().toString());
    }

    /**
     * Starts at 0, unlike rows, for lists that have no header.
     */
    private static List<String> items(ListView lv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) out.add(String.join(" ", texts(lv.getAdapter().getView(i, null, lv))));
        return out;
    }

    private String label(Activity login, String name) {
        View row = ((View) view(login, R.id.LinearLayout_Input_List)).findViewWithTag(name);
        // Reads the label text of the input row with that tag.
        return ((TextView) row.findViewById(R.id.TextView_Input_Name)).getText().toString();
    }

    @Test
    public void loginForm() throws Exception {
        account("CMB", "6225880012345678", "pass88");
        Activity login = loginForm(start(FDPlatformType.BANK), "招商银行");
        assertEquals("招商银行", ((TextView) view(login, R.id.TextView_Title)).getText().toString());
        RecyclerView tabs = view(login, R.id.RecyclerView_Tabs);
        // The bank form has two tabs, debit card first and credit card second.
        assertEquals(2, tabs.getAdapter().getItemCount());
        // The label is padded with an ideographic space (U+3000) between its two characters.
        assertEquals("卡\u3000号", label(login, "username"));
        EditText password = ((View) view(login, R.id.LinearLayout_Input_List)).findViewWithTag("password").findViewById(R.id.EditText_Input_Value);
        // The password field masks what is typed.
        assertTrue(password.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);

        // the credit card tab: papers chosen in a drop-down list
        tabs.measure(0, 0);
        tabs.layout(0, 0, 1000, 100);
        // Switching to the credit card tab turns the username row into a papers drop-down.
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("身份证", label(login, "username"));
        View spinnerText = ((View) view(login, R.id.LinearLayout_Input_List)).findViewWithTag("username").findViewById(R.id.SpinnerFrame).findViewById(R.id.TextView_Item_Name);
        spinnerText.performClick();
        // The drop-down opens a popup window, which the application's shadow tracks; its content
        // holds the choice list.
        ListView choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ListView_Popup);
        assertEquals(java.util.Arrays.asList("身份证", "护照", "军官证", "港澳通行证"), items(choices));
        // Picking the second choice relabels the row with that choice.
        tapRow(choices, 1);
        assertEquals("护\u3000照", label(login, "username"));
        // new choices replace those the list showed
        ((com.lanrovan.android.spinnerframe.SpinnerFrame) ((View) view(login, R.id.LinearLayout_Input_List)).findViewWithTag("username")
                .findViewById(R.id.SpinnerFrame)).setData(java.util.Arrays.asList("身份证", "护照"));
        spinnerText.performClick();
        choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ListView_Popup);
        assertEquals(java.util.Arrays.asList("身份证", "护照"), items(choices));
        tapRow(choices, 1);

        // back to the debit card: empty fields, then the agreement
        tabs.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((View) view(login, R.id.TextView_Button)).performClick();
        assertEquals("请填写必填项", ShadowToast.getTextOfLatestToast());
        fill(login, "username", "6225880012345678");
        fill(login, "password", "pass88");
        ((View) view(login, R.id.FrameLayout_User_Agreement)).performClick();
        ((View) view(login, R.id.TextView_Button)).performClick();
        assertEquals("请查看并同意数据采集服务协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).peekNextStartedActivity());

        ((View) view(login, R.id.TextView_User_Agreement_Title)).performClick();
        // Tapping the agreement title opens the agreement page as a new screen.
        Activity agreement = next();
        assertEquals("运营商数据采集服务协议", ((TextView) view(agreement, R.id.TextView_Title)).getText().toString());
        String page = shadowOf((android.webkit.WebView) view(agreement, R.id.Webview_Base)).getLastLoadedUrl();
        // The page address is the backend's base URL, the protocol path, showNav=0 and the token
        // from start.
        assertEquals(backend.url() + "/mobile/access/h5/protocolUrl?showNav=0&p=" + token, page);
        // Fetches the page over real HTTP to check that the backend serves it.
        assertTrue(get(page).contains("数据采集服务协议"));
        // Finishing and settling returns the stack to the login form.
        agreement.finish();
        settle();

        ((View) view(login, R.id.FrameLayout_User_Agreement)).performClick();
        ((View) view(login, R.id.TextView_Button)).performClick();
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity progress = next();
        String taskId = progress.getIntent().<com.lorrorio.android.auth.bean.TaskInfo>getParcelableExtra("extra_task_info").getTaskId();
        // Right after login, the backend task is still logging in.
        assertEquals("LOGINNING", backend.dataSdk.status(taskId));
        assertEquals("招商银行", ((TextView) view(progress, R.id.TextView_Title)).getText().toString());
    }

    /**
     * The "\\A" delimiter makes Scanner return the whole body as one token; an empty body makes
     * next throw NoSuchElementException.
     */
    private static String get(String url) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        try (java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    private static java.net.HttpURLConnection post(String url, String form) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        // Redirects are not followed, so the 302 status, Location and Set-Cookie headers stay
        // readable.
        c.setInstanceFollowRedirects(false);
        // Enabling output makes HttpURLConnection send a POST, and writing the form opens the
        // connection; the response is read only when a caller asks for it.
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes("UTF-8"));
        return c;
    }

    /** The summary page's row. */
    private static View row(Activity done) {
        // Returns the adapter's first entry.
        ListView lv = view(done, R.id.ListView);
        View row = lv.getAdapter().getView(0, null, lv);
        // Measures at exactly 600 pixels wide with unbounded height and then lays out, so the
        // row's views have real sizes before texts and the avatar bitmap are read.
        row.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        row.layout(0, 0, 600, row.getMeasuredHeight());
        return row;
    }

    @Test
    public void webLogin() throws Exception {
        DataSdk.Account a = account("TAOBAO", "shopper", "taobao1");
        a.email = "zhangsan@example.com";
        Activity shops = start(FDPlatformType.COMMERCE);
        // Waits for the list to load before tapping.
        rows(shops);
        tapRow(view(shops, R.id.ListView), 1);
        Activity web = next();
        assertEquals("淘宝", ((TextView) view(web, R.id.TextView_Title)).getText().toString());
        android.webkit.WebView page = view(web, R.id.Webview_Base);
        String loginUrl = shadowOf(page).getLastLoadedUrl();
        assertEquals(backend.url() + "/mobile/access/web/login?org=TAOBAO", loginUrl);
        // The backend serves a real login page with a password field.
        assertTrue(get(loginUrl).contains("id=\"password\""));

        // the user signs in on the page: a wrong password stays there, the right one sets the
        // session cookie and goes on to the success address
        assertTrue(get(post(loginUrl, "username=shopper&password=nope")).contains("账号或密码错误"));
        java.net.HttpURLConnection signIn = post(loginUrl, "username=shopper&password=taobao1");
        assertEquals(302, signIn.getResponseCode());
        // Copies the session cookie into the WebView CookieManager, as a sign-in inside the page
        // would leave it.
        android.webkit.CookieManager.getInstance().setCookie(loginUrl, signIn.getHeaderField("Set-Cookie"));
        String success = signIn.getHeaderField("Location");
        // The shadow WebView loads nothing, so its client's page callbacks are called by hand with
        // the redirect target; the activity starts the progress page when it sees that address.
        shadowOf(page).getWebViewClient().onPageStarted(page, success, null);
        shadowOf(page).getWebViewClient().onPageFinished(page, success);
        await(() -> shadowOf(web).peekNextStartedActivity() != null);
        Activity progress = next();
        assertEquals("淘宝", ((TextView) view(progress, R.id.TextView_Title)).getText().toString());

        // The summary row shows the organisation, the name, the phone with its middle four digits
        // hidden and the masked email.
        assertEquals(java.util.Arrays.asList("淘宝", "张三", "138****5678", "zha***an@example.com"), texts(row(complete(progress))));
    }

    private static String get(java.net.HttpURLConnection c) throws Exception {
        // A status of 400 or above sends the body to the error stream, since getInputStream throws
        // for those.
        try (java.util.Scanner in = new java.util.Scanner(c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    private Activity waitForCode(Activity progress) throws Exception {
        while (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()) poll(progress);
        return progress;
    }

    private void enter(Dialog d, int id, String code) {
        ((EditText) d.findViewById(id)).setText(code);
    }

    private String taskId(Activity progress) {
        return progress.getIntent().<com.lorrorio.android.auth.bean.TaskInfo>getParcelableExtra("extra_task_info").getTaskId();
    }

    @Test
    public void progressWithCodes() throws Exception {
        // The MOBILE_PICTURE wait makes the task ask for both codes, which the page shows in one
        // combined dialog.
        account("CMCC", "13800000001", "111111").wait = "MOBILE_PICTURE";
        Activity progress = waitForCode(logIn(loginForm(start(FDPlatformType.TELECOM), "中国移动"), "13800000001", "111111"));
        String task = taskId(progress);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof com.lorrorio.android.auth.ui.dialog.SmsImageCaptchaDialog);
        // Step one stays disabled while codes are awaited.
        assertFalse(((View) view(progress, R.id.TextView_Progress_One)).isEnabled());
        // Enters whichever of two fixed six-digit values differs from the real SMS code, so the
        // first attempt is always wrong; if the real code is 000000, 111111 is sent.
        enter(d, R.id.EditText_SMS_Input, "000000".equals(backend.dataSdk.smsCode(task)) ? "111111" : "000000");
        enter(d, R.id.EditText_Image_Input, backend.dataSdk.pictureCode(task));
        d.findViewById(R.id.TextView_Ok_Button).performClick();
        // A wrong code closes the dialog and opens a new one.
        await(() -> ShadowDialog.getLatestDialog() != d);
        assertEquals("验证码错误，请重新输入", progressText(progress));
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        enter(again, R.id.EditText_SMS_Input, backend.dataSdk.smsCode(task));
        // The picture code is sent in lower case and still accepted.
        enter(again, R.id.EditText_Image_Input, backend.dataSdk.pictureCode(task).toLowerCase());
        again.findViewById(R.id.TextView_Ok_Button).performClick();
        await(() -> "正在采集数据".equals(progressText(progress)));
        assertTrue(((View) view(progress, R.id.TextView_Progress_One)).isEnabled());
        assertFalse(((View) view(progress, R.id.TextView_Progress_Two)).isEnabled());
        // One more poll enables step two.
        poll(progress);
        assertTrue(((View) view(progress, R.id.TextView_Progress_Two)).isEnabled());
        complete(progress);
        assertTrue(((View) view(progress, R.id.TextView_Progress_Four)).isEnabled());
        assertEquals("COMPLETE", backend.dataSdk.status(task));

        // an SMS code alone, a picture code alone
        String[][] waits = {{"MOBILE", "SmsCodeDialog"}, {"PICTURE", "ImageCaptchaDialog"}};
        for (int i = 0; i < waits.length; i++) {
            // The loop index makes the usernames 13100000000 and 13100000001, one account per
            // case.
            account("CUCC", "1310000000" + i, "222222").wait = waits[i][0];
            Activity p = waitForCode(logIn(loginForm(start(FDPlatformType.TELECOM), "中国联通"), "1310000000" + i, "222222"));
            Dialog code = ShadowDialog.getLatestDialog();
            assertEquals(waits[i][1], code.getClass().getSimpleName());
            String t = taskId(p);
            // Both single-code dialogs use the same input id.
            enter(code, R.id.EditText_Input, i == 0 ? backend.dataSdk.smsCode(t) : backend.dataSdk.pictureCode(t));
            code.findViewById(R.id.TextView_Ok_Button).performClick();
            await(() -> "正在采集数据".equals(progressText(p)));
            // Once the code is accepted, the backend task moves on to crawling.
            assertEquals("CRAWLING", backend.dataSdk.status(t));
        }
    }

    private Activity summary(FDPlatformType type, String org, String username, String password) throws Exception {
        Activity login;
        // Fund organisations are picked from the area page's child list, which has no header; the
        // other types go through the organisation list.
        if (type == FDPlatformType.FUND) {
            Activity areas = start(type);
            ListView orgs = view(areas, R.id.ListView_Child);
            await(() -> orgs.getAdapter().getCount() > 0);
            tapRow(orgs, items(orgs).indexOf(org));
            login = next();
            await(() -> ((View) view(login, R.id.ScrollView_Content)).getVisibility() == View.VISIBLE);
        } else {
            login = loginForm(start(type), org);
        }
        return complete(logIn(login, username, password));
    }

    /**
     * Native graphics mode gives views real bitmaps, so avatarColour can read actual pixels.
     */
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @Test
    public void summaries() throws Exception {
        DataSdk.Account card = account("ICBC", "6222020200112233", "card66");
        card.cardType = "信用卡";
        card.card = "6222020200112233";
        card.balance = "8800";
        // The limit is given in hundredths: 5000000 shows as 50000.00, and the card number shows
        // only its last four digits, 2233.
        card.consumeLimit = "5000000";
        assertEquals(java.util.Arrays.asList("工商银行", "张三", "额度：50000.00元", "尾号：2233", "信用卡"),
                texts(row(summary(FDPlatformType.BANK, "工商银行", "6222020200112233", "card66"))));

        DataSdk.Account fund = account("HZGJJ", "330106199001011234", "fund77");
        // 1234567 likewise shows as 12345.67.
        fund.balance = "1234567";
        fund.company = "杭州某某科技有限公司";
        View fundRow = row(summary(FDPlatformType.FUND, "杭州公积金", "330106199001011234", "fund77"));
        assertEquals(java.util.Arrays.asList("杭州公积金", "张三", "余额：12345.67元", "缴存公司：杭州某某科技有限公司"), texts(fundRow));
        // The avatar colour depends on the platform type: one colour for the fund row and another
        // for the telecom row.
        assertEquals(android.graphics.Color.rgb(240, 160, 40), avatarColour(fundRow));

        // The phone is set to the username, so the row shows it masked as 189****0000.
        account("CTCC", "18900000000", "tel888").phone = "18900000000";
        View telecomRow = row(summary(FDPlatformType.TELECOM, "中国电信", "18900000000", "tel888"));
        assertEquals(java.util.Arrays.asList("中国电信", "张三", "189****0000"), texts(telecomRow));
        assertEquals(android.graphics.Color.rgb(40, 160, 80), avatarColour(telecomRow));
    }

    private static int avatarColour(View row) {
        android.widget.ImageView avatar = row.findViewById(R.id.ImageView_Avatar);
        // Samples pixel (1, 1), just inside the edge; a drawable that is not a BitmapDrawable
        // would throw ClassCastException.
        return ((android.graphics.drawable.BitmapDrawable) avatar.getDrawable()).getBitmap().getPixel(1, 1);
    }

    /** The key fetched when the form opened has lapsed by the time the user taps log in. */
    @Test
    public void keyLapsedWhileFormOpen() throws Exception {
        account("CUCC", "13100001111", "333333");
        // The lifetime is in milliseconds, so keys issued now last two seconds.
        backend.dataSdk.setKeyLifetime(2000);
        try {
            Activity login = loginForm(start(FDPlatformType.TELECOM), "中国联通");
            // Waits until the form has fetched a public key and stored it in preferences.
            await(() -> !com.lorrorio.android.auth.common.PreferenceStore.getPublicKey(login).isEmpty());
            // Sleeps in real time, past the two-second lifetime, so the stored key has lapsed
            // before the submit.
            Thread.sleep(2500);
            // the key that the login fetches lives long enough for a busy machine to use it
            backend.dataSdk.setKeyLifetime(24 * 3600 * 1000L);
            // The login has to reach the progress page despite the lapsed key.
            Activity progress = logIn(login, "13100001111", "333333");
            assertEquals("中国联通", ((TextView) view(progress, R.id.TextView_Title)).getText().toString());
        } finally {
            // Restores the 24-hour lifetime, 86,400,000 ms, even if an assertion fails, so later
            // tests get long-lived keys.
            backend.dataSdk.setKeyLifetime(24 * 3600 * 1000L);
        }
    }

    private static String errorShown() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null when no dialog exists or it is hidden, so awaits keep waiting instead of
        // matching an old dialog.
        return d != null && d.isShowing() ? ((TextView) d.findViewById(R.id.TextView_Content)).getText().toString() : null;
    }

    @Test
    public void errorsShowTheirMessages() throws Exception {
        account("CMCC", "13800002222", "right1");
        Activity login = loginForm(start(FDPlatformType.TELECOM), "中国移动");
        fill(login, "username", "13800002222");
        fill(login, "password", "wrong1");
        ((View) view(login, R.id.TextView_Button)).performClick();
        // A wrong password shows an error dialog and starts no page.
        await(() -> "账号或密码错误".equals(errorShown()));
        assertNull(shadowOf(login).peekNextStartedActivity());

        Activity host = screens.get(0).get();
        FDConfig stale = new FDConfig();
        stale.setToken("T-not-issued");
        // Starts the SDK straight from the host with a token the backend never issued; the
        // subscriber is still the one set by the earlier start.
        LorroRioManager.newInstance().startPlatformActivity(host, FDPlatformType.BANK, stale);
        // The list page opens first, and its error dialog follows.
        Activity list = next();
        await(() -> "token无效".equals(errorShown()));

        String server = System.getProperty("zhyq.server");
        // Points the server property at port 1 on loopback, where the test expects every
        // connection to fail.
        System.setProperty("zhyq.server", "http://127.0.0.1:1");
        try {
            start(FDPlatformType.BANK);
            await(() -> "网络或服务器错误".equals(errorShown()));
        } finally {
            // Puts the earlier server address back, even when the assertion fails.
            System.setProperty("zhyq.server", server);
        }
    }
}
