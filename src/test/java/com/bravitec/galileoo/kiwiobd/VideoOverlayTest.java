/*
 * Drives the video overlay screen end to end. Each test starts from a fresh app holding the basic
 * licence, with camera and coarse-location permissions granted. The first test connects a BLE
 * adapter from MainActivity's centre button, opens the overlay, and follows the adapter's
 * readings, the calibrate menu, the camera preview and one recording. The second reads speed and
 * RPM over the serial link. The third opens the page without the overlay licence and expects a
 * refusal.
 */
package com.bravitec.galileoo.kiwiobd;

import static com.bravitec.galileoo.kiwiobd.KiwiTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.bravitec.galileo.kiwi_obd.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSurfaceView;

import standin.BillingStandIn;
import standin.KiwiAdapter;

@RunWith(RobolectricTestRunner.class)
public class VideoOverlayTest {
    private BillingStandIn store;

    @Before
    public void setUp() {
        // freshApp returns the billing record that later purchases go into; the licensed tests add
        // the overlay licence here before MainActivity launches.
        store = KiwiTestSupport.freshApp();
        store.recordPurchase("com.bravitec.kiwiobd101.basiclicense");
        // Both permissions are granted before any screen starts, so no test has to answer a
        // runtime permission request.
        shadowOf(KiwiTestSupport.app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void licensedOverlayFollowsTheAdapterCalibratesAndRecords() {
        store.recordPurchase("kiwi_obd_videooverlay_license");
        KiwiAdapter adapter = KiwiTestSupport.bleAdapter(KiwiAdapter.KIWI4);
        adapter.setConfigured(true);
        adapter.setKiwiMode(1);
        MainActivity main = KiwiTestSupport.launch(MainActivity.class);
        main.findViewById(R.id.center_button_background).performClick();
        // Three seconds of looper time let the connection finish and the status reach the centre
        // button before its text is read.
        idle(3000);
        assertEquals("CONNECTED", text(main, R.id.center_button_text));

        // Self-Run mode: the button offers Smartphone mode; "$", the handshake and "exit done" open the page.
        main.findViewById(R.id.video_overlay_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(3000);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoOverlayActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric only records the start request, so the intent is built into a real
        // VideoOverlayActivity by hand.
        VideoOverlayActivity page = Robolectric.buildActivity(VideoOverlayActivity.class, next).setup().get();
        idle(1000);
        // The first readings come from the adapter's preset values, before the test changes
        // anything.
        assertEquals("37 MPH", text(page, R.id.video_overlay_speed_textview));
        assertEquals("1800 RPM", text(page, R.id.video_overlay_rpm_textview));
        assertEquals("0.00 G", text(page, R.id.video_overlay_accel_textview));
        adapter.setSpeedKmh(100);
        adapter.setForwardAccelLearned(true);
        adapter.setAccelerationG(0.25, 0);
        idle(1000);
        // 100 km/h times about 0.621 gives 62.1, shown as 62 MPH; the 0.25 G is read with forward
        // acceleration marked as learned.
        assertEquals("62 MPH", text(page, R.id.video_overlay_speed_textview));
        assertEquals("0.25 G", text(page, R.id.video_overlay_accel_textview));

        // The calibrate menu item starts the calibration screen; the check reads that start
        // request while the overlay page stays current.
        KiwiTestSupport.clickOptionsItem(page, R.id.action_bar_settings_calibrate);
        assertEquals(CalibrateAccelerometerForVideoOverlayActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // The window system creates the preview surface; Robolectric's holder only keeps the callbacks.
        ShadowSurfaceView.FakeSurfaceHolder holder =
                shadowOf((SurfaceView) page.findViewById(R.id.video_overlay_surfaceview)).getFakeSurfaceHolder();
        // Each registered callback is given a created surface and a 640x480 size, after which the
        // camera must be previewing.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, 0, 640, 480);
        }
        ShadowCamera camera = shadowOf(page.camera);
        assertTrue(camera.isPreviewing());
        // The first click starts recording into page.videoFile; the second click below stops it.
        page.findViewById(R.id.video_overlay_record_button).performClick();
        ShadowMediaRecorder recorder = shadowOf(page.mediaRecorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        assertEquals(page.videoFile.getAbsolutePath(), recorder.getOutputPath());
        // A null frame is passed straight to the listener, so one frame-available callback runs
        // while recording.
        page.onFrameAvailable(null);
        page.findViewById(R.id.video_overlay_record_button).performClick();
        // The status line names the saved file, and the recorder ends released, not just stopped.
        assertEquals("Saved " + page.videoFile.getName(), text(page, R.id.video_overlay_status_textview));
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
    }

    @Test
    public void overAKiwi2PlusTheOverlayPollsTheSerialLink() {
        store.recordPurchase("kiwi_obd_videooverlay_license");
        KiwiAdapter adapter = KiwiTestSupport.serialAdapter();
        adapter.setSpeedKmh(80);
        adapter.setRpm(2400);
        MainActivity main = KiwiTestSupport.launch(MainActivity.class);
        main.findViewById(R.id.center_button_background).performClick();
        awaitText(main, R.id.center_button_text, "CONNECTED");
        // Over the serial adapter the overlay button starts the page directly, with no mode dialog
        // to confirm.
        main.findViewById(R.id.video_overlay_button).performClick();
        VideoOverlayActivity page = Robolectric.buildActivity(VideoOverlayActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // 80 km/h times about 0.621 gives 49.7, shown rounded as 50 MPH.
        awaitText(page, R.id.video_overlay_speed_textview, "50 MPH");
        assertEquals("2400 RPM", text(page, R.id.video_overlay_rpm_textview));
    }

    @Test
    public void withoutItsLicenceThePageRefuses() {
        // The billing query at MainActivity's start finds the basic licence only.
        MainActivity main = KiwiTestSupport.launch(MainActivity.class);
        main.findViewById(R.id.video_overlay_button).performClick();
        VideoOverlayActivity page = Robolectric.buildActivity(VideoOverlayActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
        // The refusal is a dialog titled with the licence message, and the camera is never opened.
        assertEquals("You need Video Overlay License to enable this function", shadowOf(refusal).getTitle().toString());
        assertNull(page.camera);
        // The negative button finishes the page; a short idle lets the click's work run before
        // isFinishing is checked.
        refusal.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(10);
        assertTrue(page.isFinishing());
    }

    /**
     * Reads a TextView's current text by id; a view of another type would throw
     * ClassCastException.
     */
    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The serial link answers from its own threads: idles and waits until the text shows, or fails. */
    private static void awaitText(Activity page, int id, String expected) {
        KiwiTestSupport.waitFor(() -> text(page, id).equals(expected));
    }
}
