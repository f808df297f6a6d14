package com.lorrorio.android.auth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cylero.zhyq.AppTest;
import com.lorrorio.android.auth.ui.activity.TaskCompleteActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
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
    private final List<DataResult> successes = new ArrayList<>();
    private final List<DataResult> errors = new ArrayList<>();
    /** The open screens, the last on top; each with the screen that started it. */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private final List<Activity> parents = new ArrayList<>();
    private String token;

    @Before
    public void host() {
        screens.add(Robolectric.buildActivity(Activity.class).setup());
        parents.add(null);
    }

    /** As the loan application does: init with a subscriber, then startPlatformActivity with a token. */
    private Activity start(FDPlatformType type) throws Exception {
        Activity host = screens.get(0).get();
        token = backend.dataSdk.issueToken();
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
        LorroRioManager.newInstance().startPlatformActivity(host, type, config);
        return next();
    }

    /** Opens the screen that the top screen started; screens that finished are closed first. */
    private Activity next() throws Exception {
        Activity top = top();
        Intent intent = shadowOf(top).getNextStartedActivity();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        screens.add(c);
        parents.add(top);
        if (c.get().isFinishing() && shadowOf(c.get()).peekNextStartedActivity() != null) {
            return next();
        }
        settle();
        return top();
    }

    /** Closes finished screens from the top, handing each one's result to the screen that started it. */
    private void settle() {
        for (int i = screens.size() - 1; i > 0; i--) {
            Activity a = screens.get(i).get();
            if (!a.isFinishing()) continue;
            Activity parent = parents.get(i);
            if (i == screens.size() - 1 && screens.contains(controllerOf(parent)) && !parent.isFinishing()) {
                shadowOf(parent).receiveResult(a.getIntent(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
            }
            screens.remove(i).pause().stop().destroy();
            parents.remove(i);
            shadowOf(getMainLooper()).idle();
            i = screens.size();
        }
    }

    private ActivityController<? extends Activity> controllerOf(Activity a) {
        for (ActivityController<? extends Activity> c : screens) if (c.get() == a) return c;
        return null;
    }

    private Activity top() {
        return screens.get(screens.size() - 1).get();
    }

    private static <T extends View> T view(Activity a, int id) {
        return a.findViewById(id);
    }

    /** The organisation list's rows: name, and whether it shows as disabled. */
    private List<String> rows(Activity list) throws Exception {
        ListView lv = view(list, R.id.ListView);
        await(() -> lv.getAdapter().getCount() > 1);
        List<String> out = new ArrayList<>();
        for (int i = 1; i < lv.getAdapter().getCount(); i++) {
            out.add(String.join(" ", texts(lv.getAdapter().getView(i, null, lv))));
        }
        return out;
    }

    private void tapRow(ListView lv, int position) {
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
    }

    /** Types into the login form's field of that name. */
    private void fill(Activity login, String name, String value) {
        View row = ((View) view(login, R.id.LinearLayout_Input_List)).findViewWithTag(name);
        ((EditText) row.findViewById(R.id.EditText_Input_Value)).setText(value);
    }

    private Activity loginForm(Activity list, String orgName) throws Exception {
        tapRow(view(list, R.id.ListView), rows(list).indexOf(orgName) + 1);
        Activity login = next();
        await(() -> ((View) view(login, R.id.ScrollView_Content)).getVisibility() == View.VISIBLE);
        return login;
    }

    private Activity logIn(Activity login, String username, String password) throws Exception {
        fill(login, "username", username);
        fill(login, "password", password);
        ((View) view(login, R.id.TextView_Button)).performClick();
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next();
    }

    private String progressText(Activity progress) {
        return ((TextView) view(progress, R.id.TextView_Progress_Title)).getText().toString();
    }

    /** Lets the progress page poll once and waits for the reply, a dialog or the next page. */
    private void poll(Activity progress) throws Exception {
        String before = progressText(progress);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> !progressText(progress).equals(before) || shadowOf(progress).peekNextStartedActivity() != null);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Polls until the summary page opens. */
    private Activity complete(Activity progress) throws Exception {
        while (shadowOf(progress).peekNextStartedActivity() == null) poll(progress);
        Activity done = next();
        ListView lv = view(done, R.id.ListView);
        await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 1);
        return done;
    }

    private DataSdk.Account account(String org, String username, String password) {
        DataSdk.Account a = backend.dataSdk.addAccount(org, username, password);
        a.name = "张三";
        a.phone = "13812345678";
        return a;
    }

    @Test
    public void startAndResult() throws Exception {
        DataSdk.Account a = account("CMCC", "13812345678", "123456");
        Activity list = start(FDPlatformType.TELECOM);
        Activity progress = logIn(loginForm(list, "中国移动"), "13812345678", "123456");
        String taskId = progress.getIntent().<com.lorrorio.android.auth.bean.TaskInfo>getParcelableExtra("extra_task_info").getTaskId();
        Activity done = complete(progress);
        assertEquals("COMPLETE", backend.dataSdk.status(taskId));

        ((View) view(done, R.id.TextView_Complete)).performClick();
        settle();
        assertEquals(1, screens.size());
        assertEquals(1, successes.size());
        assertEquals(taskId, successes.get(0).getTaskId());
        assertEquals(a.openId, successes.get(0).getOpenId());
        assertEquals("CMCC", successes.get(0).getOrganizationId());
        assertTrue(errors.isEmpty());
    }
}
