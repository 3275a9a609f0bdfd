/*
 * Tests the diagnostics screen, ScanCodeActivity, opened from the home screen's diagnostics button
 * after connecting to a KiwiAdapter. The adapter holds stored, pending and permanent trouble
 * codes. A scan fills the screen's list, which rows flattens into code-and-description pairs, and
 * a clear empties the adapter's stored and pending lists. The home field holds the connected home
 * screen so that openScan can follow the intent it started; connect, or the serial test itself,
 * sets it first. BLE tests advance time with idle, while the serial test polls with waitFor.
 */
package com.bravitec.galileoo.kiwiobd;

import static com.bravitec.galileoo.kiwiobd.KiwiTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bravitec.galileo.kiwi_obd.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.Constants0;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import standin.KiwiAdapter;

/** Job 12: trouble codes read, described and cleared from the diagnostics button. */
@RunWith(RobolectricTestRunner.class)
public class DiagnosticsTest {
    /**
     * Set by connect or by the serial test before openScan, which follows the screen this
     * controller started.
     */
    private ActivityController<MainActivity> home;

    @Before
    public void setUp() {
        KiwiTestSupport.freshApp();
    }

    @Test
    public void scanListsEachKindOfCodeAndClearEmptiesTheStoredOnes() {
        KiwiAdapter adapter = KiwiTestSupport.bleAdapter(KiwiAdapter.KIWI3);
        // Three stored codes take a multi-frame CAN reply
        adapter.setStoredCodes(Arrays.asList("P0301", "P0420", "P0171"));
        adapter.setPendingCodes(Arrays.asList("P0300"));
        adapter.setPermanentCodes(Arrays.asList("P0420"));
        // Idling: the engine speed reply that the screen asks for on opening holds "0A"
        adapter.setRpm(650);
        ScanCodeActivity scan = openDiagnostics();

        scan.findViewById(R.id.scan_code_button).performClick();
        KiwiTestSupport.idle(1000);
        // Each heading is paired with an empty string. P0420 shows twice, once as stored and once
        // as permanent, and the freeze-frame section closes the list.
        assertEquals(Arrays.asList("Diagnostics Trouble Code", "", "P0301", "Cylinder 1 -misfire detected",
                "P0420", "Catalytic converter system, bank 1 -efficiency below threshold",
                "P0171", "System too lean, bank 1", "Pending Trouble Code", "", "P0300",
                "Random/multiple cylinder(s) -misfire detected", "Permanent Trouble Code", "",
                "P0420", "Catalytic converter system, bank 1 -efficiency below threshold",
                "Freeze Frame", "", "No Active Freeze Frame", ""), rows(scan));

        scan.findViewById(R.id.clear_code_button).performClick();
        KiwiTestSupport.idle(200);
        // Clearing empties the stored and pending codes on the adapter.
        assertEquals(List.of(), adapter.getStoredCodes());
        assertEquals(List.of(), adapter.getPendingCodes());
        scan.findViewById(R.id.scan_code_button).performClick();
        KiwiTestSupport.idle(1000);
        List<String> rows = rows(scan);
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("No Trouble Code Found", "No Pending Code Found")));
        // The permanent code survives the clear and shows again on the next scan.
        assertTrue(rows.contains("P0420"));
    }

    @Test
    public void aKiwi4InSelfRunModeSwitchesToSmartphoneModeAndOpensDiagnostics() {
        KiwiAdapter adapter = KiwiTestSupport.bleAdapter(KiwiAdapter.KIWI4);
        adapter.setConfigured(true);
        adapter.setKiwiMode(1);
        adapter.setStoredCodes(Arrays.asList("P0301"));
        MainActivity main = connect();
        // What the home screen holds once connected (its BLE handshake alone doesn't set it yet)
        Constants0.getInstance().connectedTrueOrFalse = true;

        main.findViewById(R.id.diagnostics_button).performClick();
        // A Kiwi 4 in Self-Run mode makes the button ask first; the positive button accepts the
        // switch to smartphone mode.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        KiwiTestSupport.idle(1000);
        ScanCodeActivity scan = openScan();
        scan.findViewById(R.id.scan_code_button).performClick();
        KiwiTestSupport.idle(1000);
        // Index 2 is the first code, after the heading and its empty detail.
        assertEquals("P0301", rows(scan).get(2));
    }

    @Test
    public void withoutAnAdapterScanAndClearAskForOne() {
        KiwiTestSupport.chooseHardware("kiwi3CheckBox");
        // No adapter is set up and the screen is launched on its own, so nothing is connected.
        ScanCodeActivity scan = KiwiTestSupport.launch(ScanCodeActivity.class);
        scan.findViewById(R.id.scan_code_button).performClick();
        assertEquals("Please connect to Kiwi", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // The scan opens this one dialog and nothing else.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // Cleared so the latest dialog comes from the clear button.
        ShadowAlertDialog.reset();
        scan.findViewById(R.id.clear_code_button).performClick();
        assertEquals("Please connect to Kiwi", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    /**
     * The first hex digit of a code gives its letter and first digit (P, C, B, U); P0xxx codes
     * take their description from the table of their range, P0C00 to P0F00 included, and the
     * others the fallback. A non-CAN car: three codes a line.
     */
    @Test
    public void codesDecodeToTheirLetterAndTakeTheirDescriptionOrTheFallback() {
        KiwiAdapter adapter = KiwiTestSupport.bleAdapter(KiwiAdapter.KIWI3);
        adapter.setProtocol(3);
        adapter.setStoredCodes(Arrays.asList("P0C05", "P0D00", "P0E00", "P0F00", "P1234", "C1234", "B2345", "U0100"));
        ScanCodeActivity scan = openDiagnostics();

        scan.findViewById(R.id.scan_code_button).performClick();
        KiwiTestSupport.idle(1000);
        // 18 entries are the heading pair plus eight codes with their descriptions; the sections
        // after them are left out.
        assertEquals(Arrays.asList("Diagnostics Trouble Code", "", "P0C05", "Drive Motor \"A\" Phase U-V-W Circuit/Open",
                "P0D00", "ISO/SAE Reserved", "P0E00", "ISO/SAE Reserved", "P0F00", "ISO/SAE Reserved",
                "P1234", "No Description Found", "C1234", "No Description Found", "B2345", "No Description Found",
                "U0100", "No Description Found"), rows(scan).subList(0, 18));
    }

    /** A Kiwi 2+: the whole chain runs on the serial link, and one CAN frame's two codes both show. */
    @Test
    public void overSerialTheScanReadsAllKindsAndClears() {
        KiwiAdapter adapter = KiwiTestSupport.serialAdapter();
        adapter.setStoredCodes(Arrays.asList("P0301", "P0171"));
        adapter.setPendingCodes(Arrays.asList("P0300"));
        home = Robolectric.buildActivity(MainActivity.class).setup();
        home.get().findViewById(R.id.center_button_background).performClick();
        // The serial link is polled with waitFor rather than given a fixed idle.
        waitFor(() -> "CONNECTED".equals(((TextView) home.get().findViewById(R.id.center_button_text)).getText().toString()));
        home.get().findViewById(R.id.diagnostics_button).performClick();
        ScanCodeActivity scan = openScan();
        // Scanning waits until the protocol name reports CAN, so the CAN-frame path is what gets
        // read.
        waitFor(() -> Constants0.getInstance().getProtocolName().contains("CAN"));

        scan.findViewById(R.id.scan_code_button).performClick();
        // The freeze-frame row is the last the scan writes, so its presence marks the scan as
        // done.
        waitFor(() -> rows(scan).contains("No Active Freeze Frame"));
        assertEquals(Arrays.asList("Diagnostics Trouble Code", "", "P0301", "Cylinder 1 -misfire detected",
                "P0171", "System too lean, bank 1", "Pending Trouble Code", "", "P0300",
                "Random/multiple cylinder(s) -misfire detected"), rows(scan).subList(0, 10));
        scan.findViewById(R.id.clear_code_button).performClick();
        // Waits until the clear has reached the adapter before checking the pending list.
        waitFor(() -> adapter.getStoredCodes().isEmpty());
        assertEquals(List.of(), adapter.getPendingCodes());
    }

    /** Connects the home screen to the adapter and opens diagnostics from its button. */
    private ScanCodeActivity openDiagnostics() {
        // connect sets home, which openScan needs.
        MainActivity main = connect();
        main.findViewById(R.id.diagnostics_button).performClick();
        return openScan();
    }

    private MainActivity connect() {
        home = KiwiTestSupport.connectFromHome();
        // 500 ms lets the home screen finish connecting before its buttons are pressed.
        KiwiTestSupport.idle(500);
        return home.get();
    }

    /** The home screen goes to the background as the diagnostics screen it started comes up. */
    private ScanCodeActivity openScan() {
        // follow brings up the screen the home screen started, and the 400 ms idle lets it finish
        // its opening requests.
        ScanCodeActivity scan = KiwiTestSupport.follow(home, ScanCodeActivity.class).get();
        KiwiTestSupport.idle(400);
        return scan;
    }

    /** What the list shows: each row's code (or heading) and description. */
    private static List<String> rows(ScanCodeActivity scan) {
        ListView list = scan.findViewById(R.id.list_view);
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            TextView detail = row.findViewById(R.id.scan_code_detail);
            // The item gives the code or heading. A row without a detail view adds an empty
            // string, so the list always stays in pairs.
            rows.add(String.valueOf(adapter.getItem(i)));
            rows.add(detail == null ? "" : detail.getText().toString());
        }
        return rows;
    }
}
