package com.bravitec.galileoo.kiwiobd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.bravitec.galileo.kiwi_obd.R;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import model.BluetoothSPPSingleton;
import model.Constants0;
import model.Constants3;
import model.ConstantsGlobal;
import model.TelnetiaOSBLEManagerSingleton;
import standin.KiwiAdapter;

/** Job 11: the fuel-efficiency button, Drive Green pages 1 and 2, and the reply rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class DriveGreenTest {
    /**
     * Kept so later steps can change what the adapter reports while the page polls it.
     */
    private KiwiAdapter adapter;
    private ActivityController<MainActivity> home;
    /**
     * Set only by the serial test, so that idle also lets real time pass for the serial link's own
     * thread.
     */
    private boolean serial;

    @Before
    public void setUp() {
        // Every test starts with fresh singletons; otherwise arrays filled by a previous test
        // would change the counts and averages asserted here.
        KiwiTestSupport.freshApp();
    }

    @Test
    public void fuelButtonOpensDriveGreenWhichScoresTheDrivingAndSwitchesToPageTwo() {
        adapter = KiwiTestSupport.bleAdapter(KiwiAdapter.KIWI4);
        adapter.setConfigured(true);
        // Held at 128 km/h until the tile taps, so the first readings below all come from one
        // speed.
        adapter.setSpeedKmh(128);
        ActivityController<? extends Activity> page1 = openDriveGreen();
        Activity dg1 = page1.get();
        assertTrue(dg1 instanceof DriveGreenActivity1);
        // 128 km/h = 80 mph: drag 100 - 30² * 100 / 45² = 56; MAF 12.5 g/s = 1.007 gal/h, 79.5 mph / 1.007 = 79 MPG
        assertEquals("56", text(dg1, R.id.drivegreen1_bottomleft_center_label));
        assertEquals("79", text(dg1, R.id.drivegreen1_topleft_center_label));
        // The air flow is kept as the Fuel page keeps it, in hundredths of g/s, which $ Saved reads
        assertEquals(1250f, Constants0.getInstance().getMaf().get(0), 0);
        // A tap turns the drag tile to the trip average: 55.6 each time, no fraction dropped
        dg1.findViewById(R.id.drivegreen1_bottom_left_button).performClick();
        // Gives the page a few polls at the same speed, so the trip average holds only 55.6 values
        // and still rounds to 56.
        idle(500);
        assertEquals("56", text(dg1, R.id.drivegreen1_bottomleft_center_label));
        // A second tap turns the tile again. The 100 read at 60 km/h cannot be a trip average,
        // because that average already holds the 56 readings.
        dg1.findViewById(R.id.drivegreen1_bottom_left_button).performClick();
        adapter.setSpeedKmh(60);
        idle(500);
        assertEquals("100", text(dg1, R.id.drivegreen1_bottomleft_center_label));
        // The air flow is still 12.5 g/s, or 1.007 gal/h: 60 km/h = 37.3 mph, and 37.3 / 1.007 =
        // 37 MPG.
        assertEquals("37", text(dg1, R.id.drivegreen1_topleft_center_label));
        // With no currency chosen the label uses the dollar sign; the serial test chooses the
        // euro.
        assertEquals("$ Saved", text(dg1, R.id.drivegreen1_top_right_bottom_label));

        // A tap turns the fuel-economy tile to the trip average; a long press turns the drag tile to text
        dg1.findViewById(R.id.drivegreen1_top_left_button).performClick();
        dg1.findViewById(R.id.drivegreen1_bottom_left_button).performLongClick();
        idle(500);
        assertEquals("Trip Fuel Eff", text(dg1, R.id.drivegreen1_top_left_bottom_label));
        assertEquals("Drag Inst", text(dg1, R.id.drivegreen1_bottom_left_bottom_label));
        // The value moves to the big label, which may carry padding, so it is trimmed; the centre
        // label is left empty.
        assertEquals("100", text(dg1, R.id.drivegreen1_bottom_left_big_label).trim());
        assertEquals("", text(dg1, R.id.drivegreen1_bottomleft_center_label));
        // The air flow swinging between 10 and 14 g/s: each six samples spread 4 g/s, which scores 96
        int windows = Constants0.getInstance().getSmoothnessScoreArray().size();
        // At most 1000 steps, so a scorer that never adds a window fails the assertion below
        // instead of hanging the run.
        for (int step = 0; step < 1000 && Constants0.getInstance().getSmoothnessScoreArray().size() < windows + 2; step++) {
            // Alternating on the parity of the stored samples keeps each sample 4 g/s from the one
            // before, whatever the poll timing.
            adapter.setMafGramsPerSecond(Constants0.getInstance().getMaf().size() % 2 == 0 ? 10 : 14);
            idle(10);
        }
        assertEquals("96", text(dg1, R.id.drivegreen1_middleleft_center_label));

        // The refresh button asks first; pressing the positive button clears the trip arrays.
        dg1.findViewById(R.id.dg1_refresh_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs only what is already queued, without moving the clock, so at most one reply can
        // land after the clear.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Constants0.getInstance().getDragScoreArray().size() <= 1); // one reply may be on its way
        idle(500);

        dg1.findViewById(R.id.drivegreen1_second_switcher_button).performClick();
        ActivityController<? extends Activity> page2 = KiwiTestSupport.follow(page1, DriveGreenActivity2.class);
        // The tiles' modes are saved when page 1 is left, so the page reopens as the user left it.
        assertEquals(2, KiwiTestSupport.myPref().getInt("dg1topleft", 0));
        assertEquals(3, KiwiTestSupport.myPref().getInt("dg1bottomleft", 0));
        // The remembered tab is what sends the fuel button straight to page 2 in the next test.
        assertEquals(2, ConstantsGlobal.getInstance().getDgChooseTab());
        // Long enough for page 2 to poll several times and fill its charts.
        idle(1500);
        assertEquals("100", text(page2.get(), R.id.drivegreen2_drag_value));
        LineChart drag = page2.get().findViewById(R.id.drivegreen2_drag_graphview);
        assertTrue(drag.getData().getEntryCount() > 0);
    }

    @Test
    public void aSelfRunKiwi4SwitchesToSmartphoneModeThenOpensTheRememberedPageTwoWhichPollsAndSwipesBack() {
        adapter = KiwiTestSupport.bleAdapter(KiwiAdapter.KIWI4);
        adapter.setConfigured(true);
        // Mode 1 is the self-run mode, so the fuel button first asks to switch to Smartphone mode.
        adapter.setKiwiMode(1);
        // Makes the fuel button open page 2 instead of page 1.
        ConstantsGlobal.getInstance().setDgChooseTab(2);
        connect();
        // As an unlock screen does: it marks the connection, then reopens the home screen
        Constants0.getInstance().centerButtonGreenOrNot = true;
        // The old home screen is stopped before the new one is built, as Android would do when the
        // home screen reopens.
        home.pause().stop();
        home = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<? extends Activity> page2 = tapFuelButton(DriveGreenActivity2.class);
        assertTrue(page2.get() instanceof DriveGreenActivity2);
        // The switch to Smartphone mode is stored as the command line itself, carriage return
        // included.
        assertEquals("set kiwimode 0\r", KiwiTestSupport.app().getSharedPreferences("kiwi4_new_sp", 0).getString("kiwiModeString", ""));

        // Taken before page 2 polls, so the growth checked below comes from page 2.
        int scored = Constants0.getInstance().getDriveGreenScoreArray().size();
        idle(1500);
        assertTrue(Constants0.getInstance().getDriveGreenScoreArray().size() > scored);
        LineChart driveGreen = page2.get().findViewById(R.id.drivegreen2_drivegreen_graphview);
        assertTrue(driveGreen.getData().getEntryCount() > scored);

        long now = SystemClock.uptimeMillis();
        // A 500 px swipe from left to right over 100 ms returns to page 1 and sets the remembered
        // tab back to 1.
        page2.get().onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 500, 0));
        page2.get().onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 350, 500, 0));
        page2.get().onTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 600, 500, 0));
        assertTrue(KiwiTestSupport.follow(page2, DriveGreenActivity1.class).get() instanceof DriveGreenActivity1);
        assertEquals(1, ConstantsGlobal.getInstance().getDgChooseTab());
    }

    @Test
    public void overSerialTheScoresGoToTheChosenVehicleInItsCurrencyAndABannerRereadsTheProtocol() {
        // Set before anything runs, so every idle in this test also sleeps for the serial link.
        serial = true;
        adapter = KiwiTestSupport.serialAdapter();
        adapter.setSpeedKmh(128);
        // With vehicle 2 chosen, the scores go to Constants3 and Constants0 stays empty, as
        // asserted below. The second currency box gives the euro label.
        KiwiTestSupport.myPref().edit().putInt("chooseVehicle", 2).putBoolean("setCurrencyCheckBox2", true).commit();
        Activity dg1 = openDriveGreen().get();
        assertEquals("\u20AC Saved", text(dg1, R.id.drivegreen1_top_right_bottom_label));
        assertEquals("56", text(dg1, R.id.drivegreen1_bottomleft_center_label));
        assertTrue(Constants3.getInstance().getDragScoreArray().size() > 0);
        assertEquals(0, Constants0.getInstance().getDragScoreArray().size());

        // "atz" makes the adapter answer with its banner, which makes the page read the protocol
        // again.
        BluetoothSPPSingleton.bt.send("atz", true);
        idle(500);
        assertEquals(adapter.getProtocolName(), Constants3.getInstance().getProtocolName());

        // A protocol the car doesn't speak answers NO DATA until a STOPPED reply's "at sp 0" reaches
        // the adapter; it echoes what it gets, so this line comes back as a stopped engine-speed reply
        adapter.reply("at sp 3");
        adapter.setRpm(2500);
        BluetoothSPPSingleton.bt.send("010C STOPPED", true);
        // 2500 rpm is stored as 10000, four times the rpm. The serial reply arrives on another
        // thread, hence the wait.
        KiwiTestSupport.waitFor(() -> Constants3.getInstance().getVehicleEngineArray()
                .get(Constants3.getInstance().getVehicleEngineArray().size() - 1) == 10000f);
    }

    @Test
    public void noDataGivesNoValueButPollingGoesOnAndWithoutMafTheFuelEconomyComesFromThePressure() {
        adapter = KiwiTestSupport.bleAdapter(KiwiAdapter.KIWI3);
        // PID 0x10 is the air flow; without it the fuel economy is worked out from the manifold
        // pressure.
        adapter.setSupported(0x10, false);
        adapter.setMapKpa(60);
        Activity dg1 = openDriveGreen().get();
        // MAP 60 kPa: 0.2953 * 60 = 17.7, (17.7 - 6) / 2.8 / 0.132277 = 31.6 as MAF,
        // 31.6 * 0.132277 / 100 / 14.7 * 60 / 6.701 = 0.0255; 60 km/h = 37.3 mph, 37.3 / 0.0255 / 100 = 15 MPG
        assertEquals("15", text(dg1, R.id.drivegreen1_topleft_center_label));

        // PID 0x0D is the vehicle speed; from now on it answers NO DATA.
        adapter.setSupported(0x0D, false);
        // Lets any speed reply already on its way land before the count is taken.
        idle(200);
        int speeds = Constants0.getInstance().getVehicleSpeedArray().size();
        int scored = Constants0.getInstance().getDriveGreenScoreArray().size();
        idle(500);
        // No value is stored for NO DATA, but the scoring goes on.
        assertEquals(speeds, Constants0.getInstance().getVehicleSpeedArray().size());
        assertTrue(Constants0.getInstance().getDriveGreenScoreArray().size() > scored);

        // A banner (the adapter reset) makes the page read the protocol again
        TelnetiaOSBLEManagerSingleton.telnetiaOSBLEManager.writeData("atz\r");
        idle(500);
        assertEquals(adapter.getProtocolName(), Constants0.getInstance().getProtocolName());
    }

    /** Connects from the home screen, taps the fuel-efficiency button and opens the page it starts. */
    private ActivityController<? extends Activity> openDriveGreen() {
        connect();
        return tapFuelButton(DriveGreenActivity1.class);
    }

    private void connect() {
        home = Robolectric.buildActivity(MainActivity.class).setup();
        idle(100);
        home.get().findViewById(R.id.center_button_background).performClick();
        // Time for the scan, the connection and the handshake to finish.
        idle(2000);
    }

    /** Taps the fuel-efficiency button, accepts the switch to Smartphone mode if asked, and opens the page. */
    private ActivityController<? extends Activity> tapFuelButton(Class<? extends Activity> page) {
        // Remembered so that a new dialog after the tap can only be the mode-switch question.
        Dialog shown = ShadowDialog.getLatestDialog();
        home.get().findViewById(R.id.fuel_effciency_button).performClick();
        if (ShadowDialog.getLatestDialog() != shown) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Time for the mode-switch command to reach the adapter before the page opens.
            idle(2000);
        }
        ActivityController<? extends Activity> opened = KiwiTestSupport.follow(home, page);
        idle(1000);
        return opened;
    }

    /** The serial link answers from its own thread, so its tests give it real time as well. */
    private void idle(long millis) {
        // In 10 ms steps: with serial on, each step also sleeps 2 ms, so idle(500) is about 100 ms
        // of real time.
        for (long done = 0; done < millis; done += 10) {
            KiwiTestSupport.idle(10);
            if (serial) {
                try {
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                    // An interrupted sleep fails the test rather than carrying on with too little
                    // time.
                    throw new AssertionError(e);
                }
            }
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
