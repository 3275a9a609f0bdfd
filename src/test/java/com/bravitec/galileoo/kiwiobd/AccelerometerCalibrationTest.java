package com.bravitec.galileoo.kiwiobd;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.bravitec.galileo.kiwi_obd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import standin.KiwiAdapter;

/** Job 9: both calibration screens run their command chain on a locked Kiwi 4 and go on to the Dashboard. */
@RunWith(RobolectricTestRunner.class)
public class AccelerometerCalibrationTest {
    /**
     * Back returns to the previous screen, so each pass must leave no spinner showing. Sharing one
     * adapter also proves the second screen works from the state the first left behind.
     */
    @Test
    public void bothScreensCalibrateTheAccelerometerAndReturnToSmartphoneMode() {
        KiwiTestSupport.freshApp();
        KiwiAdapter adapter = KiwiTestSupport.kiwi4WithSavedPasscode("1234");
        ActivityController<?> previous = KiwiTestSupport.connectFromHome();

        // Each screen opens over the one the last pass left in front. The first opens over the
        // connected home screen.
        for (Class<? extends Activity> screen : new Class[] {CalibrateAccelerometerForMultigauge1Activity.class,
                CalibrateAccelerometerForVideoOverlayActivity.class}) {
            // Learned before: only the resets in the chain make the Kiwi 4 learn (and report) again
            adapter.setGravityLearned(true);
            adapter.setForwardAccelLearned(true);
            ActivityController<? extends Activity> calibration = KiwiTestSupport.open(previous, screen, new Intent());
            KiwiTestSupport.clickOptionsItem(calibration.get(), R.id.action_bar_settings_calibrate);
            Kiwi4UnlockTest.answer("Please perform calibration in a safe location, be aware of your surroundings.",
                    BUTTON_POSITIVE);
            // Lets the whole command chain finish before its saved settings are checked.
            KiwiTestSupport.idle(2000);

            // Self-Run mode with its poll list saved
            assertEquals(1, adapter.getKiwiMode());
            assertEquals("00 1 1 1", adapter.getSetting("pollpid 0"));
            assertEquals("00 1 0 0", adapter.getSetting("pollpid 15"));
            assertEquals("0", adapter.getSetting("calculated 6"));
            Kiwi4UnlockTest.answer("Accelerometer has been successfully calibrated.", BUTTON_POSITIVE);

            // A confirmed calibration opens the Dashboard.
            KiwiTestSupport.started(MultigaugeActivity1.class);
            // No spinner left over the screen that Back returns to
            assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
            previous = calibration;
            // Once done, the adapter is back in mode 0, out of configuration mode and locked
            // again.
            assertEquals(0, adapter.getKiwiMode());
            assertFalse(adapter.isConfigurationMode());
            assertTrue(adapter.isLocked());
        }
    }
}
