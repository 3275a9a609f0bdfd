/*
 * Drives the five multigauge pages under Robolectric. A KiwiAdapter is connected over BLE or the
 * serial link, the tests set raw readings on it, and they read the labels after idle time has let
 * the polling replies arrive. Pages are reached by following started intents, by swipes fed to the
 * activity and by switcher buttons. Figures shared between pages live in the Constants0 to
 * Constants3 singletons, which the tests seed and check directly. The chooseVehicle preference
 * picks which of Constants1 to Constants3 takes a vehicle's figures, while the speed and power
 * lists checked here sit in Constants0. Replies can also be injected as the local broadcast of the
 * BLE service, and dialogs are answered through the latest alert dialog.
 */
package com.bravitec.galileoo.kiwiobd;

import static com.bravitec.galileoo.kiwiobd.KiwiTestSupport.waitFor;
import static com.bravitec.galileoo.kiwiobd.KiwiTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bravitec.galileo.kiwi_obd.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import model.BluetoothSPP;
import model.BluetoothSPPSingleton;
import model.Constants0;
import model.Constants1;
import model.Constants2;
import model.Constants3;
import model.TelnetiaOSBLEManagerSingleton;
import model.TelnetiaOSBLEService;
import settings.SettingsActivity;
import standin.KiwiAdapter;

/** Job 10: the multigauge pages, their switchers, swipes, remembered page, trip reset and gear learning. */
@RunWith(RobolectricTestRunner.class)
public class MultigaugeTest {
    @Before
    public void setUp() {
        freshApp();
    }

    @Test
    public void multigaugeButtonOpensTheRememberedPageWhoseGaugesFollowTheAdapter() {
        // The adapter's state is set before MainActivity is built, so the connect from the centre
        // button finds the adapter in this state.
        KiwiAdapter adapter = bleAdapter(KiwiAdapter.KIWI4);
        adapter.setConfigured(true);
        adapter.setKiwiMode(1);
        adapter.setGravityLearned(true);
        adapter.setForwardAccelLearned(true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.center_button_background).performClick();
        // 3000 ms of idle time lets the connection started by the centre button finish before the
        // multigauge button is used.
        idle(3000);

        // Self-Run: the app offers Smartphone mode for the session ("$", the handshake, exit done)
        main.get().findViewById(R.id.multigauge_button).performClick();
        clickPositive();
        idle(3000);
        ActivityController<MultigaugeActivity1> dashboard = follow(main, MultigaugeActivity1.class);
        // At the adapter's starting readings, speed is the 60 km/h that the last test shows in
        // metric units (60 × 0.621 ≈ 37 MPH), and engine speed is 1800 RPM.
        assertEquals("37 MPH", text(dashboard, R.id.multigauge1_vehicle_speed_label));
        assertEquals("1800 RPM", text(dashboard, R.id.multigauge1_engine_speed_label));
        // New readings reach the page within 300 ms: 100 km/h shows as 62 MPH (100 × 0.621 =
        // 62.1), and the first of the two acceleration values shows as 0.25 g.
        adapter.setSpeedKmh(100);
        adapter.setRpm(2500);
        adapter.setAccelerationG(0.25, 0.1);
        idle(300);
        assertEquals("62 MPH", text(dashboard, R.id.multigauge1_vehicle_speed_label));
        assertEquals("2500 RPM", text(dashboard, R.id.multigauge1_engine_speed_label));
        assertEquals("0.25 g", text(dashboard, R.id.multigauge1_acceleration_label));

        // A leftward swipe, with x going from 600 to 100, takes page 1 to page 2; the same swipe
        // takes page 3 to page 4 below.
        swipe(dashboard.get(), true);
        ActivityController<MultigaugeActivity2> engine = follow(dashboard, MultigaugeActivity2.class);
        // Power stays about 13.5 HP at 2500 rpm, as at 1800 rpm in the serial test, because it
        // follows the air flow; torque is power over engine speed, 13.5 × 5252 / 2500 ≈ 28 lb-ft.
        assertEquals("13 HP", text(engine, R.id.multigauge2_engine_power_label));
        assertEquals("28 LB-FT", text(engine, R.id.multigauge2_engine_torque_label));
        engine.get().findViewById(R.id.multigauge2_fuel_switcher_button).performClick();
        ActivityController<MultigaugeActivity3> fuel = follow(engine, MultigaugeActivity3.class);
        swipe(fuel.get(), true);
        ActivityController<MultigaugeActivity4> trip = follow(fuel, MultigaugeActivity4.class);
        // Max engine speed keeps the highest rpm read so far, which is the 2500 set above and not
        // the starting 1800.
        assertEquals("2500", text(trip, R.id.multigauge4_engine_speed_max_label));
        // The action bar: Settings opens the settings, the Up arrow leaves the page
        clickOptionsItem(trip.get(), R.id.action_bar_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(trip.get()).getNextStartedActivity().getComponent().getClassName());
        // The Up arrow has no id here, so it is found in the decor view by its Navigate up content
        // description.
        ArrayList<View> up = new ArrayList<>();
        trip.get().getWindow().getDecorView().findViewsWithText(up, "Navigate up", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        up.get(0).performClick();
        assertTrue(trip.get().isFinishing());

        // After the trip page stops and MainActivity comes back, the multigauge button starts the
        // last page seen, page 4, without the dialog being answered.
        trip.pause().stop();
        main.restart().resume();
        main.get().findViewById(R.id.multigauge_button).performClick();
        assertEquals(MultigaugeActivity4.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gearPageLearnsTheRatiosThenShowsTheGearAndRecalibrateStartsOver() {
        KiwiAdapter adapter = connectBle();
        // chooseVehicle 0 makes Constants1 hold the learned ratios, as the checks on Constants1
        // and Constants0 below show.
        myPref().edit().putInt("chooseVehicle", 0).commit();
        ActivityController<MultigaugeActivity5> gear = Robolectric.buildActivity(MultigaugeActivity5.class).setup();
        idle(300);
        // Item 0 of the first dialog leads to a text field, which takes the number of gears to
        // learn, here 2.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("2");
        clickPositive();
        // Each ratio is rpm over km/h: 3000 / 30 = 100 for gear 1 and 3000 / 60 = 50 for gear 2.
        learnGear(adapter, "gear #1", 3000, 30);
        learnGear(adapter, "gear #2", 3000, 60);
        assertEquals("Congratulations !", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        clickPositive();
        assertTrue(Constants1.getInstance().gearRatioSaved);
        assertEquals(100, Constants1.getInstance().gear1Ratio, 0.01);
        assertEquals(50, Constants1.getInstance().gear2Ratio, 0.01);
        assertFalse(Constants0.getInstance().gearRatioSaved);

        // 2400 / 48 = 50 matches gear 2, and 2000 / 20 = 100 below matches gear 1.
        adapter.setRpm(2400);
        adapter.setSpeedKmh(48);
        idle(300);
        assertEquals("2", text(gear, R.id.multigauge5_center_gear_number_text));
        adapter.setRpm(2000);
        adapter.setSpeedKmh(20);
        idle(300);
        assertEquals("1", text(gear, R.id.multigauge5_center_gear_number_text));

        // Calibrate clears the saved ratios and opens the not-learned dialog, after which the page
        // shows gear 0.
        KiwiTestSupport.clickOptionsItem(gear.get(), R.id.action_bar_calibrate);
        assertFalse(Constants1.getInstance().gearRatioSaved);
        assertEquals(0, Constants1.getInstance().gear1Ratio, 0);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString().contains("not been learned"));
        idle(300);
        assertEquals("0", text(gear, R.id.multigauge5_center_gear_number_text));
    }

    @Test
    public void resetTripClearsTheTripFiguresAtAnyPointOfThePollingCycle() {
        KiwiAdapter adapter = connectBle();
        Constants0.getInstance().gearRatioSaved = true;
        // The 120 seeded into enginePowerMax must be gone after the reset.
        Constants0.getInstance().enginePowerMax.add(120f);
        ActivityController<MultigaugeActivity4> trip = Robolectric.buildActivity(MultigaugeActivity4.class).setup();
        idle(300);
        // Before any reset, the time-since-reset label reads 0.
        assertEquals("0", text(trip, R.id.multigauge4_time_since_trip_reset_label));
        resetTrip(trip, R.id.mg4_refresh_button);
        // After a reset, the label starts with today's date in MM-dd-yyyy, and the engine-start
        // label shows the same text.
        assertTrue(text(trip, R.id.multigauge4_time_since_trip_reset_label).startsWith(new SimpleDateFormat("MM-dd-yyyy").format(new Date())));
        assertEquals(text(trip, R.id.multigauge4_time_since_trip_reset_label), text(trip, R.id.multigauge4_time_since_engine_start_label));
        assertEquals("0.0Mi", text(trip, R.id.multigauge4_dist_since_trip_reset_label));
        // The reset empties the Constants0 power maxima, so stale trip figures do not outlive it.
        assertTrue(Constants0.getInstance().enginePowerMax.isEmpty());
        trip.pause().stop();
        idle(100);

        // The Fuel and Gear pages' replies still on their way after a reset read the trip's lists
        for (Class<? extends Activity> page : new Class[] {MultigaugeActivity3.class, MultigaugeActivity5.class}) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(page).setup();
            idle(300);
            resetTrip(controller, page == MultigaugeActivity3.class ? R.id.mg3_refresh_button : R.id.mg5_refresh_button);
            adapter.setSpeedKmh(80);
            idle(300);
            // After the reset, a speed change to 80 must still land as the last element of
            // vehicleSpeedArray in Constants0.
            assertEquals(80f, Constants0.getInstance().vehicleSpeedArray.get(Constants0.getInstance().vehicleSpeedArray.size() - 1), 0);
            controller.pause().stop();
            idle(100);
            // Puts the speed back to 60, so on the next page the 80 can only come from a reply
            // read after that page's reset.
            adapter.setSpeedKmh(60);
        }

        // A chosen vehicle: the Trip page counts its stops, and Reset Trip clears its store, the
        // engine speeds behind Max and Avg included
        myPref().edit().putInt("chooseVehicle", 0).commit();
        // The 90 seeded into the drive green score list of Constants1 must be cleared by the
        // reset.
        Constants1.getInstance().getDriveGreenScoreArray().add(90f);
        trip = Robolectric.buildActivity(MultigaugeActivity4.class).setup();
        // A reading of 0 km/h followed by 60 km/h is counted as one stop.
        adapter.setSpeedKmh(0);
        idle(300);
        adapter.setSpeedKmh(60);
        adapter.setRpm(3000);
        idle(300);
        trip.pause().resume();
        assertEquals("1", text(trip, R.id.multigauge4_number_of_stops_label));
        trip.get().findViewById(R.id.mg4_refresh_button).performClick();
        clickPositive();
        idle(300);
        // After the reset only 3000 rpm readings have come in, so Avg reads 3000 rather than a mix
        // with the 1800 read earlier.
        assertEquals("3000", text(trip, R.id.multigauge4_engine_speed_avg_label));
        assertTrue(Constants1.getInstance().getDriveGreenScoreArray().isEmpty());
    }

    @Test
    public void engineFiguresComeFromAirFlowAndEngineSpeedInTheChosenVehicleUnits() {
        KiwiAdapter adapter = serialAdapter();
        // A one-element array lets the anonymous listener set a flag that the lambda passed to
        // waitFor reads, since a plain local variable would have to be effectively final.
        boolean[] connected = {false};
        BluetoothSPPSingleton.bt.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() {
            public void onDeviceConnected(String name, String address) {
                connected[0] = true;
            }

            public void onDeviceDisconnected() {
            }

            public void onDeviceConnectionFailed() {
            }
        });
        BluetoothSPPSingleton.bt.connect(SERIAL_ADDRESS);
        // The test only goes on once onDeviceConnected has set the flag.
        waitFor(() -> connected[0]);
        myPref().edit().putInt("chooseVehicle", 2).commit();
        // setUsOrNonus(false) on Constants3, the store used for chooseVehicle 2, switches the
        // labels to kW and Nm.
        Constants3.getInstance().setUsOrNonus(false);
        ActivityController<MultigaugeActivity2> engine = Robolectric.buildActivity(MultigaugeActivity2.class).setup();
        // 12.5 g/s of air at 1800 rpm: 6.75 lb/h of fuel, 13.5 HP (10.1 kW), 39.4 lb-ft (53.4 Nm)
        waitFor(() -> text(engine, R.id.multigauge2_engine_torque_label).equals("53 Nm"));
        // Both labels drop the decimals: 10.1 kW shows as 10, and 53.4 Nm above shows as 53.
        assertEquals("10 kW", text(engine, R.id.multigauge2_engine_power_label));
        // For vehicle 2, the engine array fills in Constants3 and stays empty in Constants0.
        assertEquals(7200f, Constants3.getInstance().getVehicleEngineArray().get(0), 0);
        assertTrue(Constants0.getInstance().getVehicleEngineArray().isEmpty());

        // Doubling the air flow to 25 g/s doubles power to about 20 kW, and going back to 12.5 g/s
        // returns it to 10 kW.
        adapter.setMafGramsPerSecond(25);
        waitFor(() -> text(engine, R.id.multigauge2_engine_power_label).equals("20 kW"));
        adapter.setMafGramsPerSecond(12.5);
        waitFor(() -> text(engine, R.id.multigauge2_engine_power_label).equals("10 kW"));
        // the highest figures since the trip reset, in HP and lb-ft, for data logging
        assertEquals(27.0, Constants0.getInstance().enginePowerMax.get(Constants0.getInstance().enginePowerMax.size() - 1), 0.05);
        assertEquals(78.8, Constants0.getInstance().engineTorqueMax.get(Constants0.getInstance().engineTorqueMax.size() - 1), 0.05);

        // The Trip page's "at sp 0" after a STOPPED reply goes on the serial link: a protocol the car
        // doesn't speak answers NO DATA until then. The adapter echoes what it gets, so a line holding
        // 010C and STOPPED comes back to the page as a stopped engine speed reply.
        engine.pause().stop();
        adapter.reply("at sp 3");
        adapter.setRpm(2500);
        ActivityController<MultigaugeActivity4> trip = Robolectric.buildActivity(MultigaugeActivity4.class).setup();
        BluetoothSPPSingleton.bt.send("010C STOPPED", true);
        // Max engine speed reaching 2500 shows that requests no longer get NO DATA.
        waitFor(() -> text(trip, R.id.multigauge4_engine_speed_max_label).equals("2500"));
    }

    @Test
    public void noDataAndStoppedRepliesSkipTheirGaugeAndABannerReadsTheProtocol() {
        KiwiAdapter adapter = connectBle();
        // chooseVehicle 1 puts the units, the saved-ratio flag and the protocol name in
        // Constants2; with the ratio marked saved, the gear page opens no learning dialog to
        // answer.
        myPref().edit().putInt("chooseVehicle", 1).commit();
        Constants2.getInstance().setUsOrNonus(false);
        Constants2.getInstance().gearRatioSaved = true;
        // With PID 0x0C, engine speed, reported as unsupported, its label stays empty while the
        // speed label still fills.
        adapter.setSupported(0x0C, false);
        ActivityController<MultigaugeActivity5> gear = Robolectric.buildActivity(MultigaugeActivity5.class).setup();
        idle(300);
        assertEquals("", text(gear, R.id.multigauge5_engine_speed_label));
        assertEquals("60 KM/H", text(gear, R.id.multigauge5_vehicle_speed_label));

        // An adapter banner injected as a broadcast makes the page read the protocol name into
        // Constants2.
        adapterSays("atz\r\rELM327 V2.1\r\r>");
        idle(300);
        assertEquals("ISO 15765-4 (CAN 11/500)", Constants2.getInstance().getProtocolName());

        // A protocol the car doesn't speak: every request answers NO DATA until "at sp 0"
        adapter.reply("at sp 3");
        adapter.setSupported(0x0C, true);
        idle(300);
        // The label is still empty because each request now gets NO DATA, even though PID 0x0C is
        // supported again.
        assertEquals("", text(gear, R.id.multigauge5_engine_speed_label));
        // A STOPPED reply makes the page send at sp 0, after which engine speed reads 1800 RPM.
        adapterSays("0110\rSTOPPED\r\r>");
        idle(300);
        assertEquals("1800 RPM", text(gear, R.id.multigauge5_engine_speed_label));
    }

    /** The Kiwi 4 stand-in connected over BLE, as MainActivity leaves it after its handshake. */
    private static KiwiAdapter connectBle() {
        KiwiAdapter adapter = bleAdapter(KiwiAdapter.KIWI4);
        // The service is created before the scan and the connect, and the idle time after each
        // step lets their callbacks run.
        Robolectric.buildService(TelnetiaOSBLEService.class).create();
        TelnetiaOSBLEManagerSingleton.telnetiaOSBLEManager.startScan();
        idle(100);
        TelnetiaOSBLEManagerSingleton.telnetiaOSBLEManager.connect(KiwiAdapter.KIWI4);
        idle(300);
        return adapter;
    }

    /** A reply as the BLE service hands it to the screens. */
    private static void adapterSays(String reply) {
        // Sent on the app's LocalBroadcastManager with the action and extra that the screens
        // listen for.
        LocalBroadcastManager.getInstance(app()).sendBroadcast(new Intent("ACTION_STRING_DATA_READ").putExtra("EXTRA_DATA", reply));
    }

    private static void learnGear(KiwiAdapter adapter, String gear, int rpm, int speedKmh) {
        // Checks that the dialog asks for this gear, sets the readings, then picks item 0 to store
        // them; 2500 ms of idle time lets the next dialog appear.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString().contains(gear));
        adapter.setRpm(rpm);
        adapter.setSpeedKmh(speedKmh);
        idle(300);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle(2500);
    }

    private static void resetTrip(ActivityController<? extends Activity> page, int button) {
        // 130 ms apart: each reset falls 10 or 30 ms later in the 120 or 100 ms polling cycle
        for (int phase = 0; phase < 7; phase++) {
            // With 130 ms steps, the 120 ms cycle is hit at 0, 10, 20 … 60 ms, and the 100 ms
            // cycle at 0, 30, 60, 90, 20, 50, 80 ms.
            page.get().findViewById(button).performClick();
            clickPositive();
            idle(130);
        }
    }

    private static void clickPositive() {
        // The 10 ms of idle time after the press lets work posted by the dialog handler run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
    }

    private static void swipe(Activity page, boolean left) {
        // Feeds down, move and up events 10 ms apart at y 500 straight into onTouchEvent: left
        // runs x from 600 to 100, otherwise from 100 to 600.
        long t = SystemClock.uptimeMillis();
        float from = left ? 600 : 100;
        float to = left ? 100 : 600;
        page.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 500, 0));
        page.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (from + to) / 2, 500, 0));
        page.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, to, 500, 0));
    }

    private static String text(ActivityController<? extends Activity> page, int id) {
        return ((TextView) page.get().findViewById(id)).getText().toString();
    }
}
