package com.cylero.zhyq;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.cylero.zhyq.app.common.AppModule;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.lorrorio.android.auth.common.VolleyManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import server.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as Android would under Robolectric: the host Application (which loads the bundles)
 * against the backend stand-in on this machine, which the zhyq.server setting points the app at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start();
        System.setProperty("zhyq.server", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * The data SDK's request queue outlives the test that used it, and holds back a request while
     * one to the same address is unfinished. Each test ends once all its requests are delivered: a
     * delivery still waiting in the main looper would be lost with the test, and with it every
     * later request to that address.
     */
    @After
    public void deliverSdkRequests() throws Exception {
        Field field = RequestQueue.class.getDeclaredField("mCurrentRequests");
        field.setAccessible(true);
        final Set<?> unfinished = (Set<?>) field.get(VolleyManager.getInstance().getRequestQueue(app()));
        await(() -> {
            synchronized (unfinished) {
                return unfinished.isEmpty();
            }
        });
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Opens the launcher activity, as the home screen icon does, for a user who allows what it asks. */
    protected static ActivityController<Activity> launch() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_SMS);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        ResolveInfo launcher = app().getPackageManager().queryIntentActivities(main, 0).get(0);
        @SuppressWarnings("unchecked")
        Class<Activity> cls = (Class<Activity>) Class.forName(launcher.activityInfo.name);
        return Robolectric.buildActivity(cls, main.setClassName(app(), cls.getName())).setup();
    }

    /** Opens the activity that the app's next startActivity named. */
    protected static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<Activity> cls = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    protected static void logIn(String custNo) {
        CommonUtil.set2SP("cust_no", custNo);
    }

    /**
     * Runs the main looper until the condition holds (the backend answers on another thread). The
     * limit only decides how long a broken test takes to fail; a busy machine stays well within it.
     */
    protected static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Until the server has given this many update answers in all and the app has taken them: each
     * launch of the home screen checks for a newer app three times (both permission requests and
     * the storage check ask), and each check that finds none asks for the bundle list. The popup
     * that an answer brings shows half a second later.
     */
    protected static void awaitUpdateAnswers(int answered) throws Exception {
        await(() -> backend.updates.answered() >= answered
                && AppModule.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The texts that the visible views show, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Until the screen's loading dialog closes on the server's reply. */
    protected static void awaitLoaded() throws Exception {
        await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        idle();
    }

    protected static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A tap on a row of the list, as a finger gives it. */
    protected static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
