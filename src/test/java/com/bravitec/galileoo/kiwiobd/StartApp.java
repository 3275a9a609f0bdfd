package com.bravitec.galileoo.kiwiobd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;

import com.bravitec.galileo.kiwi_obd.R;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import standin.KiwiAdapter;

/**
 * The start (not a test; surefire's default run leaves it out): MainActivity under Robolectric with
 * a Kiwi 4 stand-in in range over BLE (configured, its passcode saved in the app) and the store
 * stand-in bound (unpaid). The user takes the one-hour trial, picks the Kiwi 4, connects from the
 * centre button, and the home screen is saved to target/home.png.
 * Run: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {
    @Test
    public void start() throws IOException {
        KiwiTestSupport.freshApp();
        KiwiAdapter adapter = KiwiTestSupport.bleAdapter(KiwiAdapter.KIWI4);
        // The same passcode is set on the adapter and saved in the app, so the connection passes
        // the passcode check.
        adapter.setPasscode("2468");
        adapter.setConfigured(true);
        ConnectTest.savePasscode("2468");
        PreferenceManager.getDefaultSharedPreferences(KiwiTestSupport.app()).edit().putBoolean("firstTime", true).commit();

        MainActivity home = KiwiTestSupport.launch(MainActivity.class);
        // The trial dialog comes first and the hardware choice opens after it, so both take item 0
        // in this order.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // Try (1 Hour)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // Kiwi 4
        home.findViewById(R.id.center_button_background).performClick();
        KiwiTestSupport.idle(3000);
        assertEquals("CONNECTED", ConnectTest.centre(home));

        // At xxhdpi, 3 px per dp, the 360 × 640 dp screen is saved as 1080 × 1920 px; native
        // graphics mode draws real pixels.
        KiwiTestSupport.screenshot(home, "target/home.png");
    }
}
