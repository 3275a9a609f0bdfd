/*
 * Robolectric checks of the home screen's first run: each test starts from a reset app, launches
 * MainActivity and then works through the dialogs it raises, always reading the latest one shown.
 * The first test seeds a saved vehicle and expects the dialogs in a fixed order: licence
 * agreement, then the trial offer once the agreement is accepted, then the hardware choice.
 * Choices are read back from the "myPref" and "kiwi4_new_sp" preference files.
 */
package com.bravitec.galileoo.kiwiobd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.bravitec.galileo.kiwi_obd.R;

import java.util.ArrayList;
import java.util.Arrays;

import model.TinyDB;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 1: the home screen, and the first run's licence agreement, trial and hardware question. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    @Before
    public void setUp() {
        // The app's singletons outlive a test, so each test clears them here before any screen
        // starts.
        KiwiTestSupport.freshApp();
    }

    /**
     * Package-level helper that reads a TextView's current text as a plain String.
     */
    static String text(MainActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    static String title(AlertDialog dialog) {
        return shadowOf(dialog).getTitle().toString();
    }

    @Test
    public void firstRunShowsClockAndVehicleThenAgreementTrialAndHardwareQuestion() {
        // Each vehicle field is stored as its own list, and "chooseVehicle" 0 picks entry 0 of
        // every list, which gives the label "2015 Toyota Prius 1.8 L" checked below.
        TinyDB tinyDB = new TinyDB(KiwiTestSupport.app());
        String[][] vehicle = {{"vehicleYearArray", "2015"}, {"vehicleMakeArray", "Toyota"},
                {"vehicleModelArray", "Prius"}, {"vehicleEngineDisplacementArray", "1.8"}};
        for (String[] field : vehicle) {
            tinyDB.putListString(field[0], new ArrayList<>(Arrays.asList(field[1])));
        }
        KiwiTestSupport.myPref().edit().putInt("chooseVehicle", 0).commit();

        MainActivity home = KiwiTestSupport.launch(MainActivity.class);
        // Two-digit month and day, a four-digit year, then 12-hour time with AM or PM.
        assertTrue(text(home, R.id.homescreen_time_text).matches("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d [AP]M"));
        assertEquals("2015 Toyota Prius 1.8 L", text(home, R.id.homescreen_choose_vehicle_textview));

        AlertDialog agreement = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("License Agreement", title(agreement));
        // The negative button cancels the agreement, so no acceptance is stored.
        agreement.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // Cancelled: the next start asks again.
        home = KiwiTestSupport.launch(MainActivity.class);
        agreement = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(agreement.isShowing());
        assertEquals("License Agreement", title(agreement));
        agreement.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting posts the trial dialog through the looper, so it is idled before that dialog
        // is read.
        KiwiTestSupport.idle(100);
        AlertDialog trial = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(title(trial).startsWith("Thank you for downloading"));
        shadowOf(trial).clickOnItem(0);
        // The trial counter updates on the looper clock, so 1.5 s of it must pass before the text
        // is read.
        KiwiTestSupport.idle(1500);
        TextView counter = home.findViewById(R.id.trial_counter_textview);
        assertEquals("Trial: 59 : 58", counter.getText().toString());
        // Shifting the colour right by 24 bits leaves its alpha byte, and a non-zero alpha means
        // the counter is not fully transparent.
        assertNotEquals(0, counter.getCurrentTextColor() >>> 24);

        AlertDialog hardware = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Select your OBD Hardware", title(hardware));
        // Item 2 of the hardware list sets the Kiwi 2+ key, and the choice is also marked as made
        // in "kiwi4_new_sp".
        shadowOf(hardware).clickOnItem(2);
        assertTrue(KiwiTestSupport.myPref().getBoolean("kiwi2plusCheckBox", false));
        assertTrue(KiwiTestSupport.app().getSharedPreferences("kiwi4_new_sp", Context.MODE_PRIVATE)
                .getString("selecthardware", "").equals("selected"));
    }

    @Test
    public void centreButtonAsksForTheHardwareWhileNoneIsChosen() {
        // The choice is marked as made but no hardware key is set, so launch skips the first-run
        // question and only the centre button asks for the hardware.
        KiwiTestSupport.app().getSharedPreferences("kiwi4_new_sp", Context.MODE_PRIVATE).edit()
                .putString("selecthardware", "selected").commit();
        MainActivity home = KiwiTestSupport.launch(MainActivity.class);
        home.findViewById(R.id.center_button_background).performClick();
        assertEquals("Select your OBD Hardware", title(ShadowAlertDialog.getLatestAlertDialog()));
        // The button text still starts with "START" because no connection was attempted.
        assertTrue(text(home, R.id.center_button_text).startsWith("START"));
    }
}
