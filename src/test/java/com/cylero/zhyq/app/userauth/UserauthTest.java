/*
 * Robolectric tests of the identity-verification screens: the ID-card scan screen, the
 * camera-permission request before a scan, the face check with its liveness step, the result page
 * after a failed check, and the tip popup. Each test starts with a newly registered customer
 * logged in on the AppTest backend, with the camera granted unless the test denies it. Screens are
 * opened through Small URIs from the home activity and then started with AppTest's follow. The
 * scan and liveness screens are driven by typing into their fields, and their results are handed
 * back with receiveResult because Robolectric does not deliver activity results on its own. The
 * assertions check both the views and the customer record the backend holds.
 */
package com.cylero.zhyq.app.userauth;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cylero.zhyq.AppTest;
import com.cylero.zhyq.app.userauth.ui.auth.AuthActivity;
import com.cylero.zhyq.app.userauth.ui.authResult.AuthResultActivity;
import com.cylero.zhyq.lib.base.util.CommonUtil;

import com.welvarex.liveness.LivenessActivity;
import com.welvarex.liveness.util.LFReturnResult;
import com.welvarex.ocr.card.Card;
import com.welvarex.ocr.idcard.IDCardActivity;

import net.wequick.small.Small;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import server.Customer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserauthTest extends AppTest {
    /**
     * A number that passes both the screen's own check and the server's; the second test swaps
     * only its last character to get one the server refuses.
     */
    private static final String ID = "11010519491231002X";
    /**
     * Static, so it keeps counting across the test instances JUnit creates, and each setUp
     * registers a different phone: the first call gives "13700000001", the next "13700000002".
     */
    private static int phones;
    private Customer customer;
    private Activity home;

    @Before
    public void setUp() throws Exception {
        customer = backend.addCustomer("1370000" + String.format("%04d", ++phones), "pass1234", null, null);
        // The home activity is the origin of every Small.openUri in this class, so openAuth and
        // openFace follow from it.
        home = launch().get();
        logIn(customer.cust_no);
        // Granted after login so a tap on a card area opens the scanner at once; the permission
        // test denies it again before opening the screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void scanningBothSidesAndSubmittingStoresTheIdentityAndOpensTheFaceCheck() throws Exception {
        AuthActivity auth = openAuth();
        // Result code 1 is the scanner's success. The tap on the front area swaps the placeholder
        // text for the picture, which the next two assertions check.
        scan(auth, R.id.ll_card1_container, 1, "张三", "汉", ID, picture("front.png"));
        assertEquals(View.VISIBLE, auth.findViewById(R.id.iv_show_card1).getVisibility());
        assertEquals(View.GONE, auth.findViewById(R.id.ll_text1_container).getVisibility());
        assertEquals("张三", text(auth, R.id.ce_card_name));
        assertEquals(ID, text(auth, R.id.ce_card_no));
        // The back side is started from its picture view rather than its container, so that view
        // also accepts the tap.
        scan(auth, R.id.iv_show_card2, 1, null, null, null, picture("back.png"));
        assertEquals(View.VISIBLE, auth.findViewById(R.id.iv_show_card2).getVisibility());

        auth.findViewById(R.id.btn_auth).performClick();
        // Submitting goes through the server, so the test waits until the face screen has been
        // started before reading it.
        await(() -> shadowOf(auth).peekNextStartedActivity() != null);
        assertEquals(FaceActivity.class.getName(), shadowOf(auth).getNextStartedActivity().getComponent().getClassName());
        assertTrue(auth.isFinishing());
        assertEquals("S", customer.auth_state);
        assertEquals("张三", customer.realname);
        assertEquals(ID, customer.idcardno);
        assertEquals("汉", customer.nation);
        assertNotNull(customer.idcard_front);
        assertNotNull(customer.idcard_back);
        // Besides the server record, the number is kept in shared preferences under identity_code.
        assertEquals(ID, CommonUtil.get4SP("identity_code", ""));
    }

    @Test
    public void aMissingPictureACancelledScanOrAWrongNumberStopsTheSubmit() throws Exception {
        AuthActivity auth = openAuth();
        // Nothing scanned yet, so the first check to fail is the one for the front picture.
        auth.findViewById(R.id.btn_auth).performClick();
        assertEquals("请扫描身份证正面照片", ShadowToast.getTextOfLatestToast());

        // A cancelled scan returns no picture, so the front picture view stays hidden.
        scan(auth, R.id.ll_card1_container, 0, null, null, null, null);
        assertEquals("扫描被取消", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, auth.findViewById(R.id.iv_show_card1).getVisibility());

        // A ten-digit number fails on the screen itself: the toast is read straight after the
        // click, without waiting for any server reply.
        scan(auth, R.id.ll_card1_container, 1, "张三", "汉", "1101051949", picture("front.png"));
        scan(auth, R.id.ll_card2_container, 1, null, null, null, picture("back.png"));
        auth.findViewById(R.id.btn_auth).performClick();
        assertEquals("证件号码格式错误", ShadowToast.getTextOfLatestToast());

        // the right form with a wrong check digit: the server refuses it
        ((EditText) auth.findViewById(R.id.ce_card_no)).setText("110105194912310021");
        // Cleared so that the await below waits for the server's toast; the earlier toast has the
        // same text and would otherwise satisfy it at once.
        ShadowToast.reset();
        auth.findViewById(R.id.btn_auth).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("证件号码格式错误", ShadowToast.getTextOfLatestToast());
        // A refused number leaves the record in state F, and no face screen opens.
        assertEquals("F", customer.auth_state);
        assertNull(shadowOf(auth).getNextStartedActivity());
    }

    @Test
    public void withoutTheCameraTheScanWaitsForTheUsersAnswer() throws Exception {
        // Overrides the grant made in setUp.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        AuthActivity auth = openAuth();
        auth.findViewById(R.id.ll_card2_container).performClick();
        // Robolectric records a permission request as a started activity with this action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(auth).getNextStartedActivity().getAction());
        // The same code, 101, is passed back in both onRequestPermissionsResult calls below.
        assertEquals(101, shadowOf(auth).getLastRequestedPermission().requestCode);

        // A denial shows the toast and starts nothing, so the screen keeps waiting for a later
        // answer.
        auth.onRequestPermissionsResult(101, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Camera 权限被拒绝, 不能启动检测.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(auth).getNextStartedActivity());

        // A later grant with the same code starts the scanner for the back side, because the tap
        // that asked for the permission was on the back card area.
        auth.onRequestPermissionsResult(101, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent scan = shadowOf(auth).getNextStartedActivity();
        assertEquals(IDCardActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(Card.Side.BACK, scan.getSerializableExtra(IDCardActivity.EXTRA_SCAN_SIDE));
    }

    @Test
    public void theFaceCheckUploadsThePictureAndTheNextStepFollows() throws Exception {
        // Set on the backend record before the screen opens; the next test leaves the registration
        // value in place and sees the check fail.
        customer.auth_state = "S";
        Activity face = openFace();
        assertEquals(Activity.RESULT_OK, detect(face, picture("face.png")));
        await(() -> shadowOf(face).peekNextStartedActivity() != null);
        assertEquals("com.cylero.zhyq.app.saveloaninfo.ui.orderinfo.OrderInfoActivity",
                shadowOf(face).getNextStartedActivity().getComponent().getClassName());
        assertEquals("S", customer.face_state);
        assertNotNull(customer.face_image);
        // The face state is also copied into shared preferences.
        assertEquals("S", CommonUtil.get4SP("face_state", ""));
        assertTrue(face.isFinishing());
    }

    @Test
    public void aFailedFaceCheckShowsTheResultPageWhichOpensTheFaceCheckAgain() throws Exception {
        Activity face = openFace();
        detect(face, picture("face.png"));
        await(() -> shadowOf(face).peekNextStartedActivity() != null);
        Activity result = follow(face);
        assertTrue(result instanceof AuthResultActivity);
        // texts comes from AppTest and gathers the texts found under the window's view tree.
        assertTrue(texts(result.getWindow().getDecorView()).contains("很抱歉!认证失败"));
        assertEquals("F", customer.face_state);

        // The result page's button starts the face check again.
        result.findViewById(R.id.btn_auth_result).performClick();
        assertEquals(FaceActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLivenessCheckWithoutAPictureClosesTheFaceCheck() throws Exception {
        Activity face = openFace();
        // A liveness result of OK with no intent at all still closes the face screen.
        shadowOf(face).receiveResult(shadowOf(face).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertTrue(face.isFinishing());
        Activity again = openFace();
        // An empty LFReturnResult with a one-byte liveness result holds no picture, so the face
        // screen closes and starts nothing.
        shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra(LivenessActivity.KEY_DETECT_IMAGE_RESULT, new LFReturnResult()).putExtra(LivenessActivity.KEY_LIVENESS_RESULT, new byte[1]));
        assertTrue(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void theTipShowsHalfASecondAfterOpeningAndItsButtonClosesIt() throws Exception {
        // a screen left at once shows no tip
        Small.openUri("userauth", home);
        // The screen is created, then paused, stopped and destroyed before the 500 ms pass; after
        // that, no popup exists.
        Robolectric.buildActivity(AuthActivity.class, shadowOf(home).getNextStartedActivity()).setup().pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        AuthActivity auth = openAuth();
        // Straight after opening there is no popup yet; it appears only once the main looper has
        // run for 500 ms.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        PopupWindow tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(tip.isShowing());
        tip.getContentView().findViewById(R.id.tv_ok).performClick();
        assertFalse(tip.isShowing());
    }

    /**
     * Small.openUri starts the screen's intent from home, and follow builds the activity that was
     * started.
     */
    private AuthActivity openAuth() throws Exception {
        Small.openUri("userauth", home);
        return (AuthActivity) follow(home);
    }

    private Activity openFace() throws Exception {
        Small.openUri("userauth/face", home);
        return follow(home);
    }

    /** Taps a card area; the scan screen gets the fields and picture and ends with resultCode (1 ok, 0 cancel). */
    private void scan(Activity auth, int tap, int resultCode, String name, String nation, String number, File image) throws Exception {
        auth.findViewById(tap).performClick();
        // Peeked and kept before follow, so that the scan screen's result can be returned against
        // the same request.
        Intent request = shadowOf(auth).peekNextStartedActivity();
        Activity scan = follow(auth);
        if (resultCode == 1) {
            type(scan, com.welvarex.ocr.R.id.et_card_name, name);
            type(scan, com.welvarex.ocr.R.id.et_card_nation, nation);
            type(scan, com.welvarex.ocr.R.id.et_card_number, number);
            type(scan, com.welvarex.ocr.R.id.et_card_authority, "北京市公安局西城分局");
            type(scan, com.welvarex.ocr.R.id.et_card_image, image.getPath());
            scan.findViewById(com.welvarex.ocr.R.id.btn_card_ok).performClick();
        } else {
            scan.findViewById(com.welvarex.ocr.R.id.btn_card_cancel).performClick();
        }
        // Both the confirm and the cancel buttons finish the scan screen.
        assertTrue(scan.isFinishing());
        shadowOf(auth).receiveResult(request, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
    }

    /** The liveness screen that the face screen opened gets the picture; returns its result code. */
    private int detect(Activity face, File image) throws Exception {
        // Kept for the same reason as in scan: the result is returned against this request.
        Intent request = shadowOf(face).peekNextStartedActivity();
        Activity liveness = follow(face);
        type(liveness, com.welvarex.liveness.R.id.et_face_image, image.getPath());
        liveness.findViewById(com.welvarex.liveness.R.id.btn_face_ok).performClick();
        shadowOf(face).receiveResult(request, shadowOf(liveness).getResultCode(), shadowOf(liveness).getResultIntent());
        return shadowOf(liveness).getResultCode();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A picture file, as the camera would have taken it. */
    private static File picture(String name) throws Exception {
        // Written into the app's cache directory. It is a blank 16 by 10 RGB PNG, because the
        // tests only check that a picture was stored, not what it shows.
        File file = new File(app().getCacheDir(), name);
        ImageIO.write(new BufferedImage(16, 10, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }
}
