package com.bravitec.galileoo.kiwiobd;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bravitec.galileo.kiwi_obd.R;
import com.wrapp.floatlabelededittext.FloatLabeledEditText;

import java.time.Duration;
import java.time.LocalDateTime;

import model.Constants0;
import model.TelnetiaOSBLEManagerSingleton;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import standin.KiwiAdapter;

/** Job 4: a locked Kiwi 4 is unlocked from the screen that the centre button or a module button opens. */
@RunWith(RobolectricTestRunner.class)
public class Kiwi4UnlockTest {
    private KiwiAdapter adapter;

    @Before
    public void setUp() {
        KiwiTestSupport.freshApp();
        // bleAdapter both advertises the device and stores Kiwi 4 as the chosen hardware, so the
        // centre button connects without asking which hardware to use.
        adapter = KiwiTestSupport.bleAdapter(KiwiAdapter.KIWI4);
        adapter.setPasscode("1234");
        adapter.setConfigured(true);
    }

    @Test
    public void centreButtonUnlocksWithTheRightPasscodeAndSavesIt() {
        ActivityController<UnlockMainScreenActivity> unlock =
                KiwiTestSupport.follow(KiwiTestSupport.connectFromHome(), UnlockMainScreenActivity.class);
        submit(unlock.get(), R.id.enterpasscode_page_edittext, R.id.enterpasscode_page_submit_button, "1234");
        // "Yes" stores the passcode in the default preferences together with the
        // "saveGlobalPasscode" flag.
        answer("Do you want Kiwi OBD save your passcode?", BUTTON_POSITIVE);

        ActivityController<MainActivity> home = KiwiTestSupport.follow(unlock, MainActivity.class);
        assertEquals("CONNECTED", ((TextView) home.get().findViewById(R.id.center_button_text)).getText().toString());
        // A successful unlock leaves the adapter out of configuration mode and sets its clock to
        // the phone's time, and the check allows two minutes of difference between the two clocks.
        assertFalse(adapter.isConfigurationMode());
        assertTrue(Duration.between(LocalDateTime.now(), adapter.getClock()).abs().toMinutes() < 2);
        SharedPreferences saved = PreferenceManager.getDefaultSharedPreferences(KiwiTestSupport.app());
        assertEquals("1234", saved.getString("passcode", null));
        assertEquals("saveGlobalPasscode", saved.getString("globalPasscodeSaving", null));
    }

    @Test
    public void moduleButtonOnASelfRunKiwi4UnlocksIntoSmartphoneMode() {
        // Mode 1 is the self-run mode named by the dialog below, which a module button must switch
        // away from.
        adapter.setKiwiMode(1);
        ActivityController<UnlockMainScreenActivity> unlock =
                KiwiTestSupport.follow(KiwiTestSupport.connectFromHome(), UnlockMainScreenActivity.class);
        submit(unlock.get(), R.id.enterpasscode_page_edittext, R.id.enterpasscode_page_submit_button, "1234");
        // "No" leads to "unsaveGlobalPasscode" in the default preferences, which is checked at the
        // end.
        answer("Do you want Kiwi OBD save your passcode?", BUTTON_NEGATIVE);
        ActivityController<MainActivity> home = KiwiTestSupport.follow(unlock, MainActivity.class);

        home.get().findViewById(R.id.multigauge_button).performClick();
        answer("Kiwi 4 is currently confirured to Self-Run mode. Do you want to temporarily switch to Smartphone mode "
                + "to operate the real-time functions in this app?", BUTTON_POSITIVE);
        // A self-run Kiwi 4 is unlocked on a separate screen with its own field and button ids.
        ActivityController<UnlockMainScreenForKiwi4ModeActivity> unlock4 =
                KiwiTestSupport.follow(home, UnlockMainScreenForKiwi4ModeActivity.class);
        submit(unlock4.get(), R.id.kiwi4mode_enterpasscode_page_edittext,
                R.id.kiwi4mode_enterpasscode_page_submit_button, "1234");

        // Skips any other started intents until MainActivity is found, and fails if it never was.
        KiwiTestSupport.started(MainActivity.class);
        SharedPreferences kiwi4 = KiwiTestSupport.app().getSharedPreferences("kiwi4_new_sp", Context.MODE_PRIVATE);
        assertEquals("set kiwimode 0\r", kiwi4.getString("kiwiModeString", null));
        // The passcode still lands in "kiwi4_new_sp" even though the global save was declined.
        assertEquals("1234", kiwi4.getString("passcode", null));
        assertEquals("unsaveGlobalPasscode", PreferenceManager.getDefaultSharedPreferences(KiwiTestSupport.app())
                .getString("globalPasscodeSaving", null));
        assertFalse(adapter.isConfigurationMode());
        // The adapter's own mode stays 1, so only a stored "set kiwimode 0" command changes, not
        // the adapter's setting.
        assertEquals(1, adapter.getKiwiMode());
    }

    @Test
    public void tooLongAndWrongPasscodesAreRefusedUntilTheLockOut() {
        ActivityController<UnlockMainScreenActivity> unlock =
                KiwiTestSupport.follow(KiwiTestSupport.connectFromHome(), UnlockMainScreenActivity.class);
        // Five digits fail the length check on the screen itself, before anything is sent.
        submit(unlock.get(), R.id.enterpasscode_page_edittext, R.id.enterpasscode_page_submit_button, "12345");
        answer("Passcode should be four digit number.", BUTTON_POSITIVE);
        // The too long one never reached the Kiwi 4: only the third wrong code locks it out
        for (int attempt = 1; attempt <= 2; attempt++) {
            // Each of the first two wrong codes brings only the "Unlock Failed" dialog.
            submit(unlock.get(), R.id.enterpasscode_page_edittext, R.id.enterpasscode_page_submit_button, "1111");
            answer("Unlock Failed", BUTTON_POSITIVE);
        }
        submit(unlock.get(), R.id.enterpasscode_page_edittext, R.id.enterpasscode_page_submit_button, "1111");
        answer("Exceeded maximum number of retry attempts. Try 5min later.", BUTTON_POSITIVE);

        // The Kiwi 4 reboots; the app drops the link and goes home
        KiwiTestSupport.started(MainActivity.class);
        // After the lock-out the adapter stays locked, the centre button is no longer green and
        // the BLE link is closed.
        assertTrue(adapter.isLocked());
        assertFalse(Constants0.getInstance().getCenterButtonGreenOrNot());
        assertFalse(TelnetiaOSBLEManagerSingleton.telnetiaOSBLEManager.isConnected());
    }

    @Test
    public void longPressOnSubmitRestoresFactoryDefaults() {
        ActivityController<UnlockMainScreenActivity> unlock =
                KiwiTestSupport.follow(KiwiTestSupport.connectFromHome(), UnlockMainScreenActivity.class);
        // A long press on submit asks about a factory restore instead of sending the typed code.
        unlock.get().findViewById(R.id.enterpasscode_page_submit_button).performLongClick();
        answer("Restore Kiwi 4 to factory defaults?", BUTTON_POSITIVE);
        KiwiTestSupport.idle(500);

        KiwiTestSupport.started(MainActivity.class);
        // A restore clears the adapter's passcode and its configured flag.
        assertNull(adapter.getPasscode());
        assertFalse(adapter.isConfigured());
    }

    /** Holding submit asks only about the restore, not also tries the typed code; the HUD goes once it is done. */
    @Test
    public void holdingSubmitOnlyRestoresAndClearsTheHud() {
        ActivityController<UnlockMainScreenActivity> unlock =
                KiwiTestSupport.follow(KiwiTestSupport.connectFromHome(), UnlockMainScreenActivity.class);
        ((FloatLabeledEditText) unlock.get().findViewById(R.id.enterpasscode_page_edittext)).getEditText().setText("1111");
        View submit = unlock.get().findViewById(R.id.enterpasscode_page_submit_button);
        // Holding the touch for 1000 ms of looper time turns it into a long press, so the release
        // is not a click and "1111" is never sent; answer then requires the restore question to be
        // the latest dialog.
        submit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        KiwiTestSupport.idle(1000);
        submit.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 1, 1, 0));
        KiwiTestSupport.idle(500);
        answer("Restore Kiwi 4 to factory defaults?", BUTTON_POSITIVE);

        KiwiTestSupport.started(MainActivity.class);
        assertNull(adapter.getPasscode());
        // Every dialog shown during the test, the progress HUD included, has been dismissed.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /**
     * Sets the code on the inner EditText of the labelled field, presses the button and then idles
     * 500 ms so the adapter's reply reaches the screen.
     */
    private static void submit(Activity screen, int field, int button, String passcode) {
        ((FloatLabeledEditText) screen.findViewById(field)).getEditText().setText(passcode);
        screen.findViewById(button).performClick();
        KiwiTestSupport.idle(500);
    }

    /** Checks the dialog on top and presses one of its buttons, then lets the adapter answer. */
    static void answer(String message, int button) {
        // Only the latest dialog is checked, so its message must match exactly; the 1000 ms idle
        // afterwards lets the adapter answer the chosen button.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(button).performClick();
        KiwiTestSupport.idle(1000);
    }
}
