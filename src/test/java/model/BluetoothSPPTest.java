/*
 * Tests BluetoothSPP, the classic serial link, through its shared singleton. The listeners set in
 * setUp collect connection events and received messages as strings. tearDown disconnects and stops
 * any paired link, so the next test starts unconnected. One test pairs a simulated adapter and
 * sends a command; the other writes raw bytes into the socket's input to show how replies are cut
 * into messages.
 */
package model;

import static com.bravitec.galileoo.kiwiobd.KiwiTestSupport.waitFor;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.KiwiAdapter;
import standin.KiwiSerialLink;

@RunWith(RobolectricTestRunner.class)
public class BluetoothSPPTest {
    private static final String ADDRESS = "00:0D:18:3A:67:89";

    private final List<String> events = new ArrayList<>();
    private final List<String> messages = new ArrayList<>();
    private BluetoothSPP bt;
    private KiwiSerialLink link;

    @Before
    public void setUp() {
        BluetoothSPPSingleton.getInstance();
        bt = BluetoothSPPSingleton.bt;
        bt.setOnDataReceivedListener(new BluetoothSPP.OnDataReceivedListener() {
            public void onDataReceived(byte[] data, String message) {
                // Each message must equal its bytes read as ISO-8859-1, so the text and byte forms
                // cannot differ.
                assertEquals(message, new String(data, StandardCharsets.ISO_8859_1));
                messages.add(message);
            }
        });
        bt.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() {
            public void onDeviceConnected(String name, String address) {
                events.add("connected " + name + " " + address);
            }

            public void onDeviceDisconnected() {
                events.add("disconnected");
            }

            public void onDeviceConnectionFailed() {
                events.add("failed");
            }
        });
    }

    @After
    public void tearDown() {
        bt.disconnect();
        if (link != null) {
            link.stop();
        }
    }

    @Test
    public void commandReachesThePairedKiwiAndItsReplyComesBackAsOneMessage() {
        link = KiwiSerialLink.pair(new KiwiAdapter(KiwiAdapter.KIWI2PLUS), "BraviTec Kiwi 2+", ADDRESS);
        assertTrue(bt.isBluetoothEnabled());
        bt.setupService();
        bt.startService(false);
        // as MainActivity.doDiscovery picks it: the paired device whose name holds "BraviTec"
        for (BluetoothDevice device : BluetoothAdapter.getDefaultAdapter().getBondedDevices()) {
            if (device.getName().contains("BraviTec")) {
                bt.connect(device.getAddress());
            }
        }
        // Connecting completes off the test thread, so waitFor polls until the listener has
        // recorded an event.
        waitFor(() -> !events.isEmpty());
        assertEquals("connected BraviTec Kiwi 2+ " + ADDRESS, events.get(0));

        bt.send("010C", true);
        waitFor(() -> !messages.isEmpty());
        String reply = messages.get(0);
        assertTrue(reply, reply.startsWith("010C") && reply.endsWith(">"));
        // The reply keeps the echoed command and the > prompt, but carriage returns and line feeds
        // are stripped.
        assertFalse(reply, reply.contains("\r") || reply.contains("\n"));
    }

    @Test
    public void repliesAreSplitAtThePromptWhateverTheReadsAndDisconnectIsHeardOnce() throws Exception {
        // No link is paired in this test; the connection is made to the address alone.
        bt.connect(ADDRESS);
        waitFor(() -> !events.isEmpty());
        // Robolectric hands the same socket to every RFCOMM connect: feed the app's end of it.
        OutputStream adapterSide = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS)
                .createRfcommSocketToServiceRecord(KiwiSerialLink.SERIAL_PORT)).getInputStreamFeeder();
        adapterSide.write("01".getBytes(StandardCharsets.ISO_8859_1));
        adapterSide.flush();
        // The pause makes the first two bytes arrive in a read of their own, so the reader must
        // join "01" with the "0C" that follows.
        Thread.sleep(50);
        // Two replies end with > and the trailing "01" has none, so only the two prompt-terminated
        // parts are checked.
        adapterSide.write("0C\r41 0C 1A F8\r\r>010D\r41 0D 00\r\r>01".getBytes(StandardCharsets.ISO_8859_1));
        adapterSide.flush();
        waitFor(() -> messages.size() >= 2);
        // Carriage returns are dropped and each message ends at its >; the command split over two
        // reads comes back as one message.
        assertEquals("010C41 0C 1A F8>", messages.get(0));
        assertEquals("010D41 0D 00>", messages.get(1));

        // Calling disconnect twice must still give a single disconnected event; idling the main
        // looper delivers any posted callbacks first.
        bt.disconnect();
        bt.disconnect();
        shadowOf(getMainLooper()).idle();
        // The name is null because no device with this address was paired in this test.
        assertEquals(List.of("connected null " + ADDRESS, "disconnected"), events);
    }
}
