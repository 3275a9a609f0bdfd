/*
 * Tests the data-logging screen end to end against a Kiwi 3 on BLE. It covers choosing parameters,
 * showing their live values, recording to CSV with Start, Stop and Save, and listing the saved
 * files, and it checks that every button refuses without the licence. Tests reach the screen as a
 * user does, through a home screen that has connected. Each move to a new screen goes through
 * show, which keeps the controller in front in shown so that screen is paused and stopped before
 * the next comes up. Saved files are read back from external storage by the name that Save appends
 * to savedDataLoggingFileArray in TinyDB.
 */
package com.bravitec.galileoo.kiwiobd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bravitec.galileo.kiwi_obd.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.TinyDB;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import standin.BillingStandIn;
import standin.KiwiAdapter;

/** Job 13: the live parameter list, the licence gate, and logging to CSV files. */
@RunWith(RobolectricTestRunner.class)
public class DataLoggingTest {
    /**
     * Returned by freshApp; openLicensedLogging records the licence purchases on it.
     */
    private BillingStandIn billing;
    private KiwiAdapter adapter;
    /**
     * Controller of the screen now in front. openLicensedLogging sets it first, so show only works
     * after that call in the same test.
     */
    private ActivityController<? extends Activity> shown;

    @Before
    public void setUp() {
        billing = KiwiTestSupport.freshApp();
        adapter = KiwiTestSupport.bleAdapter(KiwiAdapter.KIWI3);
    }

    @Test
    public void chosenParametersShowLiveAndARecordingIsSavedAndListed() throws IOException {
        // A saved vehicle, chosen, an earlier recording, and the car's own readings
        TinyDB tinyDB = new TinyDB(KiwiTestSupport.app());
        // One saved vehicle, chosen as index 0 just below.
        tinyDB.putListString("vehicleMakeArray", new ArrayList<>(List.of("Toyota")));
        tinyDB.putListString("savedDataLoggingFileArray", new ArrayList<>(List.of("20261201093005.csv")));
        KiwiTestSupport.myPref().edit().putInt("chooseVehicle", 0).commit();
        // 25 °C shows as 77.0 ºF (25 × 9 / 5 + 32 = 77).
        adapter.setIntakeTempC(25);
        adapter.setFuelLevelPercent(40);
        // These three readings come back on the three oxygen-sensor rows as 0.6, 0.3 and 0.9 V.
        adapter.setValue(0x15, 0.6);
        adapter.setValue(0x18, 0.3);
        adapter.setValue(0x19, 0.9);

        DataLoggingActivity logging = openLicensedLogging();
        KiwiTestSupport.clickOptionsItem(logging, R.id.action_bar_add_parameters);
        DataLoggingChooseParameterActivity choose = show(DataLoggingChooseParameterActivity.class, shadowOf(logging).getNextStartedActivity());
        for (int box : new int[] {R.id.choose_parameters_checkbox_18, R.id.choose_parameters_checkbox_44,
                R.id.choose_parameters_checkbox_22, R.id.choose_parameters_checkbox_27, R.id.choose_parameters_checkbox_4,
                R.id.choose_parameters_checkbox_5, R.id.choose_parameters_checkbox_6}) {
            choose.findViewById(box).performClick();
        }
        // Ticking parameters leaves the saved vehicle list as it was.
        assertEquals(List.of("Toyota"), tinyDB.getListString("vehicleMakeArray"));
        KiwiTestSupport.clickOptionsItem(choose, R.id.action_bar_settings);
        logging = show(DataLoggingActivity.class, shadowOf(choose).getNextStartedActivity());
        // One slow PID a polling cycle: 0119 comes eighth
        KiwiTestSupport.idle(3000);
        // The list flattens to label/value pairs in screen order, seven rows for the seven boxes
        // ticked.
        assertEquals(Arrays.asList("Engine Speed", "1800", "Vehicle Speed", "37 MPH", "Fuel Level Input", "40 %",
                "Intake Air Temperature", "77.0 \u00BAF", "Bank 1, Sensor 2 Oxygen Sensor Voltage", "0.6 V",
                "Bank 2, Sensor 1 Oxygen Sensor Voltage", "0.3 V", "Bank 2, Sensor 2 Oxygen Sensor Voltage", "0.9 V"), rows(logging));

        // The first button starts recording and the second stops it, after about a second of
        // samples.
        logging.findViewById(R.id.data_logging_firstbutton).performClick();
        KiwiTestSupport.idle(1000);
        logging.findViewById(R.id.data_logging_secondbutton).performClick();
        List<String> csv = save(logging);
        // The first column is the timestamp, and there is at least one data row under the header.
        assertTrue(csv.get(0).startsWith("TimeStamp, Absolute Load Value,"));
        assertTrue(csv.size() > 1);

        logging.findViewById(R.id.data_logging_fourthbutton).performClick();
        DataLoggingHistoryActivity history = show(DataLoggingHistoryActivity.class, shadowOf(logging).getNextStartedActivity());
        ListView files = history.findViewById(R.id.list_view_data_logging_history);
        // The earlier file plus the one just saved, with the earlier one listed first.
        assertEquals(2, files.getCount());
        assertEquals("20261201093005.csv", files.getAdapter().getItem(0));
    }

    @Test
    public void withoutTheLicenceEveryButtonRefuses() {
        DataLoggingActivity logging = KiwiTestSupport.launch(DataLoggingActivity.class);
        for (int button : new int[] {R.id.data_logging_firstbutton, R.id.data_logging_secondbutton,
                R.id.data_logging_thirdbutton, R.id.data_logging_fourthbutton}) {
            // Cleared so the latest dialog is the one this button opened.
            ShadowAlertDialog.reset();
            logging.findViewById(button).performClick();
            assertEquals("You need Data Logging License to enable this funtion",
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        }
        // No screen was opened and no file name was saved by any button.
        assertNull(shadowOf(logging).getNextStartedActivity());
        assertEquals(List.of(), new TinyDB(KiwiTestSupport.app()).getListString("savedDataLoggingFileArray"));
    }

    /**
     * One row a sample while recording, each column from its own series; nothing is logged while
     * stopped, and Start records on after a Stop.
     */
    @Test
    public void theCsvHoldsARowPerRecordedSample() throws IOException {
        // Trace: Start, then 1 s at the adapter's first speed, then Stop. While stopped, 120 km/h
        // runs for 1 s, then 84 km/h for 300 ms before Start again and 1 s more.
        DataLoggingActivity logging = openLicensedLogging();
        logging.findViewById(R.id.data_logging_firstbutton).performClick();
        KiwiTestSupport.idle(1000);
        logging.findViewById(R.id.data_logging_secondbutton).performClick();
        adapter.setSpeedKmh(120);
        KiwiTestSupport.idle(1000);
        adapter.setSpeedKmh(84);
        KiwiTestSupport.idle(300);
        logging.findViewById(R.id.data_logging_firstbutton).performClick();
        KiwiTestSupport.idle(1000);

        List<String> csv = save(logging);
        // The header separates names with ", ", so the split allows spaces around each comma.
        List<String> header = Arrays.asList(csv.get(0).split(" *, *"));
        List<String> speeds = new ArrayList<>();
        for (String row : csv.subList(1, csv.size())) {
            // The limit of -1 keeps trailing empty cells, so a row with blank last columns still
            // has as many cells as the header.
            List<String> cells = Arrays.asList(row.split(",", -1));
            assertEquals(header.size(), cells.size());
            // Each row opens with a 14-digit timestamp.
            assertTrue(cells.get(0).matches("\\d{14}"));
            // These three readings are left unchanged on the adapter, so every recorded row must
            // carry the same values.
            assertEquals("65 %", cells.get(header.indexOf("Fuel Level Input")));
            assertEquals("18 %", cells.get(header.indexOf("Throttle Position")));
            assertEquals("12 \u00BADeg", cells.get(header.indexOf("Timing Advance")));
            speeds.add(cells.get(header.indexOf("Vehicle Speed")));
        }
        // 60 km/h = 37 mph while recording, 84 km/h = 52 mph after Start again; never 120 km/h
        assertEquals("37", speeds.get(0));
        assertEquals("52", speeds.get(speeds.size() - 1));
        // 120 km/h would read 75 (74.6 mph rounded), so its absence shows nothing was logged while
        // stopped. The first 52 must not be the first row, and every row after it must be 52.
        assertTrue(speeds.toString(), !speeds.contains("75") && speeds.indexOf("52") > 0
                && speeds.subList(speeds.indexOf("52"), speeds.size()).stream().allMatch("52"::equals));
    }

    /** A car that reports no speed still logs its MAF; fuel pressure (3 kPa a count) shows in PSI. */
    @Test
    public void aCarWithoutSpeedLogsOnAndFuelPressureShowsInPsi() {
        // The adapter reports PID 0x0D, vehicle speed, as unsupported.
        adapter.setSupported(0x0D, false);
        DataLoggingActivity logging = openLicensedLogging();
        KiwiTestSupport.clickOptionsItem(logging, R.id.action_bar_add_parameters);
        DataLoggingChooseParameterActivity choose = show(DataLoggingChooseParameterActivity.class, shadowOf(logging).getNextStartedActivity());
        choose.findViewById(R.id.choose_parameters_checkbox_23).performClick();
        KiwiTestSupport.clickOptionsItem(choose, R.id.action_bar_settings);
        logging = show(DataLoggingActivity.class, shadowOf(choose).getNextStartedActivity());
        KiwiTestSupport.idle(3000);
        // The value sits right after its label in the flattened rows.
        List<String> rows = rows(logging);
        // 300 kPa = 43.5 PSI
        assertEquals("44 PSI", rows.get(rows.indexOf("Fuel Pressure") + 1));
    }

    /** The licence bought, home connected to the adapter, and its data-logging button pressed. */
    private DataLoggingActivity openLicensedLogging() {
        // Both the basic licence and the data-logging licence are bought.
        billing.recordPurchase("com.bravitec.kiwiobd101.basiclicense");
        billing.recordPurchase("kiwi_obd_datalogging_license");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        shown = home;
        // 100 ms lets the home screen settle; the 1500 ms after the tap lets the connection finish
        // before logging opens.
        KiwiTestSupport.idle(100);
        home.get().findViewById(R.id.center_button_background).performClick();
        KiwiTestSupport.idle(1500);
        home.get().findViewById(R.id.datalogging_button).performClick();
        DataLoggingActivity logging = show(DataLoggingActivity.class, shadowOf(home.get()).getNextStartedActivity());
        KiwiTestSupport.idle(500);
        return logging;
    }

    /** The screen shown goes to the background as the started one comes up. */
    private <T extends Activity> T show(Class<T> screen, Intent intent) {
        // The intent must target the expected screen; a null intent or component fails here with
        // an exception.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Paused and stopped before the next screen is built, as Android would do.
        shown.pause().stop();
        ActivityController<T> next = Robolectric.buildActivity(screen, intent).setup();
        shown = next;
        return next.get();
    }

    /** Save, "YES", and the lines of the file it wrote. */
    private static List<String> save(DataLoggingActivity logging) throws IOException {
        logging.findViewById(R.id.data_logging_thirdbutton).performClick();
        // YES on the save prompt; 10 ms of looper time lets the file be written and its name
        // saved.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        KiwiTestSupport.idle(10);
        List<String> saved = new TinyDB(KiwiTestSupport.app()).getListString("savedDataLoggingFileArray");
        // The last name in the list is the file just written.
        return Files.readAllLines(new File(Environment.getExternalStorageDirectory(), saved.get(saved.size() - 1)).toPath());
    }

    private static List<String> rows(DataLoggingActivity logging) {
        ListView list = logging.findViewById(R.id.list_view_data_logging_main_page);
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes each row build afresh, so its labels hold what the adapter
            // gives now.
            android.view.View row = adapter.getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.data_logging_left_label)).getText().toString());
            rows.add(((TextView) row.findViewById(R.id.data_logging_right_label)).getText().toString());
        }
        return rows;
    }
}
