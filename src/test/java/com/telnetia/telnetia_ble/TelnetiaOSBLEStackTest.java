/*
 * Tests the BLE connection path against a simulated adapter. Each test gets freshly built handler
 * and manager singletons, one advertised device, and a receiver that records the service's local
 * broadcasts for five actions. Tests drive TelnetiaOSBLEManager directly and check results only
 * through the recorded intents: scan results, connection changes, errors and string data. Time
 * passes only when idle advances the main looper, so every step that expects a broadcast idles
 * first.
 */
package com.telnetia.telnetia_ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.telnetia.telnetia_ble_command.ErrorCode;
import com.telnetia.telnetia_ble_command.TelnetiaOSBLEManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import model.TelnetiaOSBLEManagerSingleton;
import model.TelnetiaOSBLEService;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.KiwiAdapter;
import standin.KiwiBleLink;

/**
 * The BLE path the screens use: TelnetiaOSBLEService, its manager and BleHandlerImpl, connected to
 * the adapter stand-in over Robolectric's Bluetooth shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class TelnetiaOSBLEStackTest {
    private final List<Intent> broadcasts = new ArrayList<>();
    private TelnetiaOSBLEService service;
    private TelnetiaOSBLEManager manager;

    @Before
    public void setUp() throws Exception {
        // The singletons outlive a test: give each test a fresh stack.
        Field instance = BLEHandlerSingleton.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, new BleHandlerImpl(new DeviceRegistry(new ItemList<ScannedDevice>()),
                new ItemList<GattConnection>(), new RequestQueue()));
        // getInstance() runs before the field is set, so the fresh manager replaces whatever that
        // call leaves in telnetiaOSBLEManager.
        TelnetiaOSBLEManagerSingleton.getInstance();
        TelnetiaOSBLEManagerSingleton.telnetiaOSBLEManager = new TelnetiaOSBLEManager();

        // Makes one device with a KIWI4 adapter behind it visible to scans under this name and
        // address.
        KiwiBleLink.advertise(new KiwiAdapter(KiwiAdapter.KIWI4), "Kiwi 4", "00:11:22:33:44:55");
        Context context = RuntimeEnvironment.getApplication();
        IntentFilter filter = new IntentFilter();
        for (String action : new String[] {"ACTION_SCAN_RESULT", "ACTION_CONNECTED", "ACTION_DISCONNECTED",
                "ACTION_ERROR", "ACTION_STRING_DATA_READ"}) {
            filter.addAction(action);
        }
        // Every matching broadcast goes into broadcasts in arrival order; last() and
        // textReceived() read only this list.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                broadcasts.add(intent);
            }
        }, filter);
        // As the screens do: start, bind, then set the mode and the receive mode.
        TelnetiaOSBLEService created = Robolectric.buildService(TelnetiaOSBLEService.class).create().get();
        // The service is created but never bound through a connection; onBind is called directly
        // and its binder hands back the service instance.
        service = ((TelnetiaOSBLEService.LocalBinder) created.onBind(new Intent())).getService();
        manager = service.getManager();
        manager.setMode(1);
        manager.setReceiveMode(BLECallbacks.ReceiveMode.STRING);
    }

    private void idle(long millis) {
        // Advances the main looper's clock by millis and runs what falls due; idle(0) runs only
        // tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private Intent last(String action) {
        // found keeps being overwritten, so the latest intent with the action wins; null is
        // returned when none arrived.
        Intent found = null;
        for (Intent intent : broadcasts) {
            if (intent.getAction().equals(action)) {
                found = intent;
            }
        }
        return found;
    }

    private String textReceived() {
        // Joins the data of every string broadcast in arrival order, so a reply split over several
        // broadcasts is read as one text.
        StringBuilder text = new StringBuilder();
        for (Intent intent : broadcasts) {
            if (intent.getAction().equals("ACTION_STRING_DATA_READ")) {
                text.append(TelnetiaOSBLEService.getData(intent));
            }
        }
        return text.toString();
    }

    /** As MainActivity does: scan, connect to the name found, and on ACTION_CONNECTED initCallbacks. */
    private void connect() {
        manager.startScan();
        idle(0);
        assertEquals("Kiwi 4", TelnetiaOSBLEService.getData(last("ACTION_SCAN_RESULT")));
        manager.connect("Kiwi 4");
        manager.stopScan();
        idle(0);
        assertEquals("Kiwi 4", TelnetiaOSBLEService.getData(last("ACTION_CONNECTED")));
        assertTrue(manager.isConnected());
        service.initCallbacks();
    }

    @Test
    public void aCommandWrittenToTheAdapterComesBackAsStringData() {
        connect();
        manager.writeData("010C\r");
        // Idling past the link's reply delay lets the echoed command and the reply up to the >
        // prompt arrive.
        idle(KiwiBleLink.REPLY_DELAY_MS + 10);
        String reply = textReceived();
        assertTrue(reply, reply.startsWith("010C"));
        assertTrue(reply, reply.endsWith(">"));
    }

    @Test
    public void writesLongerThanOneChunkArriveWholeAndInOrder() {
        connect();
        // This command is longer than one chunk; the second write must queue behind it, so its
        // echo follows the first reply's prompt and ">010D" appears at a positive index.
        manager.writeData("set fuelcompfactor 100\r");
        manager.writeData("010D\r");
        idle(KiwiBleLink.REPLY_DELAY_MS + 10);
        String reply = textReceived();
        assertTrue(reply, reply.startsWith("set fuelcompfactor 100"));
        assertTrue(reply, reply.indexOf(">010D") > 0);
        assertTrue(reply, reply.endsWith(">"));
    }

    @Test
    public void disconnectIsReportedAndTheDeviceIsFoundAgain() {
        connect();
        manager.disconnect(true);
        idle(0);
        assertTrue(last("ACTION_DISCONNECTED") != null);
        assertFalse(manager.isConnected());

        // Clearing the list makes the second connect() check only the broadcasts of the new
        // connection.
        broadcasts.clear();
        connect();
        manager.writeData("010C\r");
        idle(KiwiBleLink.REPLY_DELAY_MS + 10);
        assertTrue(textReceived().endsWith(">"));
    }

    @Test
    public void connectingToANameTheScanDidNotReportFails() {
        manager.startScan();
        idle(0);
        // No device under this name was advertised, so the attempt must report CONNECT_FAILED and
        // never ACTION_CONNECTED.
        manager.connect("Kiwi 3");
        idle(0);
        assertEquals(ErrorCode.CONNECT_FAILED, TelnetiaOSBLEService.getErrorCode(last("ACTION_ERROR")));
        assertNull(last("ACTION_CONNECTED"));
        assertFalse(manager.isConnected());
    }
}
