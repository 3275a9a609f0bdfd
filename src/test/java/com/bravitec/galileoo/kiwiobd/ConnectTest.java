/*
 * Drives the home screen's centre button through connecting and disconnecting a KiwiAdapter: over
 * BLE for a Kiwi 3 or Kiwi 4, and over the serial link for a Kiwi 2+. Each test starts from
 * freshApp, then sets up the adapter and saved preferences, launches MainActivity and taps the
 * centre button. It lets time pass with idle, or polls with waitFor on the serial link. Then it
 * checks the button text, any screen started, the adapter's own state and the Constants0 connected
 * flag. The package-private static helpers read and press the home screen the same way in every
 * test.
 */
package com.bravitec.galileoo.kiwiobd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.bravitec.galileo.kiwi_obd.R;

import java.time.Duration;
import java.time.LocalDateTime;

import model.BluetoothSPPSingleton;
import model.Constants0;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;
import standin.KiwiAdapter;

/** Job 2: connecting the adapter from the centre button, and disconnecting. */
@RunWith(RobolectricTestRunner.class)
public class ConnectTest {
    @Before
    public void setUp() {
        KiwiTestSupport.freshApp();
    }

    static void savePasscode(String passcode) {
        PreferenceManager.getDefaultSharedPreferences(KiwiTestSupport.app()).edit()
                .putString("globalPasscodeSaving", "saveGlobalPasscode").putString("passcode", passcode).commit();
    }

    static String centre(MainActivity home) {
        return HomeScreenTest.text(home, R.id.center_button_text);
    }

    static void tapCentre(MainActivity home) {
        home.findViewById(R.id.center_button_background).performClick();
    }

    /**
     * Robolectric's getNextStartedActivity removes the intent from its queue, so each call reports
     * the next screen started since the last call or clear. It returns null when no screen was
     * started or the intent names no component.
     */
    static String lastStarted(MainActivity home) {
        Intent next = shadowOf(home).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void kiwi4WithSavedPasscodeUnlocksSetsItsClockReadsItsStateAndDisconnects() {
        KiwiAdapter adapter = KiwiTestSupport.bleAdapter(KiwiAdapter.KIWI4);
        adapter.setPasscode("2468");
        adapter.setConfigured(true);
        adapter.setKiwiMode(1);
        adapter.setClock(LocalDateTime.of(2001, 1, 1, 0, 0));
        savePasscode("2468");
        MainActivity home = KiwiTestSupport.launch(MainActivity.class);
        // Drops whatever the launch itself started, so the later null check sees only what
        // connecting starts.
        shadowOf(home).clearNextStartedActivities();

        tapCentre(home);
        assertEquals("CONNECTING", centre(home));
        // The text turns to CONNECTED only once the whole chain has run: unlocking with the saved
        // passcode, setting the clock and reading the mode. In this test that fits within 3000 ms
        // of looper time.
        KiwiTestSupport.idle(3000);
        assertEquals("CONNECTED", centre(home));
        // The adapter's clock was set years back, so a reading within two minutes of now shows
        // that connecting wrote the phone's time to it.
        assertTrue(Duration.between(adapter.getClock(), LocalDateTime.now()).abs().toMinutes() < 2);
        // The mode the adapter held (1) is kept as the command that restores it, carriage return
        // included.
        assertEquals("set kiwimode 1\r", KiwiTestSupport.app().getSharedPreferences("kiwi4_new_sp", Context.MODE_PRIVATE)
                .getString("kiwiModeString", ""));
        assertFalse(adapter.isConfigurationMode());
        // Null means no screen was started: the saved passcode matched, so the unlock screen
        // stayed closed.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(Constants0.getInstance().getConnectedTrueOrFalse());

        tapCentre(home);
        KiwiTestSupport.idle(200);
        assertTrue(centre(home).startsWith("START"));
        assertFalse(home.mTelnetiaOSBLEManager.isConnected());
        assertFalse(Constants0.getInstance().getConnectedTrueOrFalse());
    }

    @Test
    public void kiwi3IsToldApartByItsAnswerToDollarAndConnects() {
        // The adapter answers as a Kiwi 3 although Kiwi 4 is the chosen hardware.
        KiwiTestSupport.bleAdapter(KiwiAdapter.KIWI3);
        KiwiTestSupport.chooseHardware("kiwi4CheckBox");
        MainActivity home = KiwiTestSupport.launch(MainActivity.class);
        tapCentre(home);
        KiwiTestSupport.idle(1000);
        assertEquals("CONNECTED", centre(home));
        // Each default is the opposite of the expected value, so a key that was never written
        // fails the check.
        assertTrue(KiwiTestSupport.myPref().getBoolean("kiwi3CheckBox", false));
        assertFalse(KiwiTestSupport.myPref().getBoolean("kiwi4CheckBox", true));
    }

    @Test
    public void kiwi2PlusChosenOnTheHomeScreenConnectsOverTheSerialLinkAndDisconnects() throws InterruptedException {
        KiwiTestSupport.serialAdapter();
        // With Kiwi 2+ not chosen, the first tap shows the hardware picker rather than connecting,
        // and the second tap connects.
        KiwiTestSupport.myPref().edit().putBoolean("kiwi2plusCheckBox", false).commit();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = screen.get();
        tapCentre(home);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2); // "Select your OBD Hardware": Kiwi 2+
        tapCentre(home);
        KiwiTestSupport.waitFor(() -> centre(home).equals("CONNECTED"));
        assertEquals("CONNECTED", centre(home));

        tapCentre(home);
        // Reads the private socket of the shared BluetoothSPPSingleton.bt; null means the
        // disconnect closed the link and dropped it.
        assertTrue("serial link left open", ReflectionHelpers.getField(BluetoothSPPSingleton.bt, "mSocket") == null);
        // The button text is read after a pause and resume, so the check covers what the screen
        // shows when it comes back.
        screen.pause().resume();
        assertTrue(centre(home).startsWith("START"));
    }

    @Test
    public void lockedKiwi4WithoutAWorkingSavedPasscodeOpensTheUnlockScreen() {
        KiwiAdapter adapter = KiwiTestSupport.bleAdapter(KiwiAdapter.KIWI4);
        adapter.setPasscode("2468");
        adapter.setConfigured(true);
        MainActivity home = KiwiTestSupport.launch(MainActivity.class);
        shadowOf(home).clearNextStartedActivities();
        tapCentre(home);
        KiwiTestSupport.idle(1000);
        // Nothing is saved as a passcode, so a locked adapter can only be opened from the unlock
        // screen.
        assertEquals(UnlockMainScreenActivity.class.getName(), lastStarted(home));

        // Tapping while connected disconnects, so the next tap runs a fresh connect.
        tapCentre(home);
        KiwiTestSupport.idle(200);
        // 1357 differs from the adapter's 2468, so the saved passcode fails, the unlock screen
        // opens again and the adapter stays locked.
        savePasscode("1357");
        tapCentre(home);
        KiwiTestSupport.idle(1000);
        assertEquals(UnlockMainScreenActivity.class.getName(), lastStarted(home));
        assertTrue(adapter.isLocked());
    }

    @Test
    public void noAdapterFoundLeavesTheButtonConnecting() {
        KiwiTestSupport.chooseHardware("kiwi4CheckBox");
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bluetooth).setEnabled(true);
        MainActivity home = KiwiTestSupport.launch(MainActivity.class);
        tapCentre(home);
        KiwiTestSupport.idle(100);
        // No adapter was set up, so the tap only starts a BLE scan.
        assertEquals(1, shadowOf(bluetooth.getBluetoothLeScanner()).getActiveScans().size());
        KiwiTestSupport.idle(30000);
        // After 30000 ms the scan has ended without a result, yet the button still reads
        // CONNECTING until it is tapped again.
        assertEquals(0, shadowOf(bluetooth.getBluetoothLeScanner()).getActiveScans().size());
        assertEquals("CONNECTING", centre(home));
        tapCentre(home);
        assertTrue(centre(home).startsWith("START"));

        // A Kiwi 2+ chosen but none paired: discovery starts, and nothing connects.
        KiwiTestSupport.chooseHardware("kiwi2plusCheckBox");
        tapCentre(home);
        assertEquals("CONNECTING", centre(home));
        assertTrue(bluetooth.isDiscovering());
    }
}
