/*
 * Robolectric tests of the home screen's update flow against the backend's update service. Each
 * test publishes an app APK or a bundle through backend.updates, launches home, waits for a
 * counted number of update answers, then drives the popup and checks the started service, the
 * install intent, the downloaded files and Small's bundle versions. The field answered is a
 * running total shared by one test's steps: holdNothing takes the backend's count, awaitPopup adds
 * each launch's answers to it, and later waits count on from there. After each test uninstall
 * deletes the app's files, so a downloaded APK or patch cannot carry into the next test.
 */
package com.cylero.zhyq.app.main;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cylero.zhyq.AppTest;
import com.cylero.zhyq.app.common.services.UpDataVersionService;

import net.wequick.small.Small;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The two update jobs of the home screen: a new app APK, and new bundles through Small. */
public class UpdateTest extends AppTest {
    /**
     * The bundle's package name, used three ways: as the file name under /updates/, as the bundle
     * file in the assets, and as the key into Small.getBundleVersions().
     */
    private static final String MAIN = "com.cylero.zhyq.app.main";
    /** The update answers that the server has given up to now. */
    private int answered;

    /**
     * Withdrawing everything means the server offers nothing newer unless a test publishes it.
     * Clearing killed processes keeps wasKilled from seeing an earlier test's kill. The backend's
     * answer count is not reset here, so each test counts from this snapshot instead.
     */
    @Before
    public void holdNothing() {
        backend.updates.withdrawAll();
        ShadowProcess.clearKilledProcesses();
        answered = backend.updates.answered();
    }

    /** Robolectric keeps the app's files from test to test: each test ends with the app uninstalled. */
    @After
    public void uninstall() {
        // The external cache dir is where the app writes update.apk, as the first test checks.
        for (File dir : new File[]{app().getFilesDir(), app().getCacheDir(), app().getExternalCacheDir()}) {
            delete(dir);
        }
    }

    /**
     * Deletes depth first, because File.delete fails on a directory that still has children.
     * listFiles returns null for a plain file or a missing path, which ends the recursion there.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
        file.delete();
    }

    /**
     * A newer app takes 3 update answers. Robolectric records the started service but does not run
     * it, so the test builds UpDataVersionService from the recorded intent and starts it itself.
     */
    @Test
    public void aNewerAppIsDownloadedWithProgressAndHandedToTheInstaller() throws Exception {
        File apk = held("app.apk");
        backend.updates.publishApp(apk);
        Activity home = launch().get();
        PopupWindow popup = awaitPopup(3);
        assertEquals("立即更新", text(popup, R.id.btn_update));
        popup.getContentView().findViewById(R.id.btn_update).performClick();

        Intent download = shadowOf((Application) app()).getNextStartedService();
        assertEquals(UpDataVersionService.class.getName(), download.getComponent().getClassName());
        Robolectric.buildService(UpDataVersionService.class, download).create().startCommand(0, 1);
        // Waits for the service to start the installer activity; the intent is only peeked here
        // and taken on the next line.
        await(() -> shadowOf((Application) app()).peekNextStartedActivity() != null);
        Intent install = shadowOf((Application) app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Runs the work queued on the main looper, so the progress posted to the bar is applied
        // before it is checked.
        shadowOf(getMainLooper()).idle();
        assertEquals(100, ((ProgressBar) popup.getContentView().findViewById(R.id.myProgressBar)).getProgress());
        // The APK is handed over through the FileProvider authority, and the next line checks that
        // the file in the external cache matches the published APK byte for byte.
        assertEquals("content://com.cylero.zhyq.app.common.fileprovider/update/update.apk", install.getData().toString());
        assertArrayEquals(bytes(apk), bytes(new File(app().getExternalCacheDir(), "update.apk")));
    }

    /**
     * Publishing both the bundle and the bundle.json manifest makes 6 answers per launch; the
     * installed version of MAIN is 1 before the update.
     */
    @Test
    public void anUpdatedBundleIsDownloadedAndRunsAfterTheRestart() throws Exception {
        backend.updates.publishBundle(held(MAIN + ".apk"));
        backend.updates.publishManifest(new String(read(app().getAssets().open("bundle.json")), "UTF-8"));
        assertEquals(Integer.valueOf(1), Small.getBundleVersions().get(MAIN));
        Activity home = launch().get();
        final PopupWindow popup = awaitPopup(6);
        popup.getContentView().findViewById(R.id.btn_update).performClick();
        final Button button = popup.getContentView().findViewById(R.id.btn_update);
        // The button is waited on because it becomes visible again only once the download has
        // finished, and by then it carries the restart label.
        await(() -> button.getVisibility() == View.VISIBLE);
        assertEquals("立即重启", button.getText().toString());
        assertEquals(MAIN + " 更新成功", text(popup, R.id.tv_updateInfo));
        assertEquals(100, ((ProgressBar) popup.getContentView().findViewById(R.id.myProgressBar)).getProgress());

        // The restart tap kills the process and schedules an alarm. The test replays the restart
        // itself: it takes the alarm's saved intent, runs the application's onCreate again so
        // Small reloads the bundles, and opens MainActivity with that intent.
        button.performClick();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        Intent restart = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
        // the next start: the host application loads the bundles again, then the launcher opens
        ((Application) app()).onCreate();
        Robolectric.buildActivity(com.cylero.zhyq.app.main.ui.main.MainActivity.class, restart).setup();
        assertEquals(Integer.valueOf(2), Small.getBundleVersions().get(MAIN));
        // Waits for the relaunch's 6 answers, so that none of them arrives during a later test.
        awaitUpdateAnswers(answered + 6);
    }

    /**
     * Publishes a byte copy of the bundle APK already in the assets, so the server holds nothing
     * newer. The copy sits in the cache dir, which uninstall deletes.
     */
    @Test
    public void noPopupShowsWhenTheServerHoldsNothingNewer() throws Exception {
        File same = new File(app().getCacheDir(), "same.apk");
        java.nio.file.Files.write(same.toPath(), read(app().getAssets().open("bundles/" + MAIN + ".apk")));
        backend.updates.publishBundle(same);
        launch();
        // All 6 answers are awaited first, so a popup would have had every chance to appear before
        // its absence is checked.
        awaitUpdateAnswers(answered + 6);
        assertNull(shadowOf((Application) app()).getLatestPopupWindow());
    }

    /**
     * The bundle is downloaded but the app is not restarted. On the next launch a new popup
     * appears. Tapping it closes the popup with a toast saying the app is already up to date,
     * while Small still reports version 1 and the downloaded patch file exists.
     */
    @Test
    public void anUpdateDownloadedButNotYetRestartedIsTheLatestVersion() throws Exception {
        backend.updates.publishBundle(held(MAIN + ".apk"));
        ActivityController<Activity> first = launch();
        PopupWindow popup = awaitPopup(6);
        popup.getContentView().findViewById(R.id.btn_update).performClick();
        final Button button = popup.getContentView().findViewById(R.id.btn_update);
        await(() -> button.getVisibility() == View.VISIBLE);
        first.pause().stop().destroy();

        launch();
        final PopupWindow again = awaitPopup(6);
        assertNotSame(popup, again);
        again.getContentView().findViewById(R.id.btn_update).performClick();
        await(() -> !again.isShowing());
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(1), Small.getBundleVersions().get(MAIN));
        assertTrue(Small.getPatchFile(app(), MAIN).exists());
    }

    /**
     * The popup of the launch, once all the launch's update answers (3 with a newer app held, else
     * 6) are in: each answer shows it again with its own callback, so a tap before the last one
     * may act on an earlier answer's.
     */
    private PopupWindow awaitPopup(int answers) throws Exception {
        // The += moves the running total before waiting. For example, with answered at 10,
        // awaitPopup(6) waits for 16 answers and leaves answered at 16 for the next wait.
        awaitUpdateAnswers(answered += answers);
        PopupWindow popup = shadowOf((Application) app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    private static String text(PopupWindow popup, int id) {
        return ((TextView) popup.getContentView().findViewById(id)).getText().toString();
    }

    /**
     * Reads from the test classpath. The URI form works only while the resources are plain files:
     * a resource inside a jar has no file URI, and new File(URI) rejects it.
     */
    private static File held(String name) throws Exception {
        return new File(UpdateTest.class.getResource("/updates/" + name).toURI());
    }

    private static byte[] bytes(File file) throws Exception {
        return java.nio.file.Files.readAllBytes(file.toPath());
    }

    /**
     * A read into a non-empty buffer returns at least one byte or -1, so the > 0 test ends the
     * loop only at the end of the stream. The stream is closed here but not when a read throws.
     */
    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }
}
