/*
 * Part of the device stand-in: the Bluetooth serial link of a Kiwi 2+ (see KiwiAdapter). It pairs
 * a KiwiAdapter with Robolectric's Bluetooth shadows as a bonded classic device, so that the app's
 * model.BluetoothSPP.connect(address) opens an RFCOMM socket to it, and it is the far end of that
 * socket: it reads what the app sends, splits the commands at CR and writes back each reply of the
 * adapter after REPLY_DELAY_MS on the main looper's clock.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.util.ReflectionHelpers;

public class KiwiSerialLink {
    public static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    public static final long REPLY_DELAY_MS = 20;

    private static KiwiSerialLink current;

    private final KiwiAdapter adapter;
    private final BluetoothDevice device;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Thread thread;
    private volatile boolean running = true;

    /**
     * Pairs the adapter as a bonded classic device with this name and address, turns Bluetooth on
     * and starts serving the socket that the app connects to. A link paired before is stopped.
     */
    public static synchronized KiwiSerialLink pair(KiwiAdapter adapter, String name, String address) {
        if (current != null) {
            current.stop();
        }
        current = new KiwiSerialLink(adapter, name, address);
        return current;
    }

    private KiwiSerialLink(KiwiAdapter adapter, String name, String address) {
        this.adapter = adapter;
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bluetooth).setEnabled(true);
        device = bluetooth.getRemoteDevice(address);
        ShadowBluetoothDevice shadowDevice = shadowOf(device);
        shadowDevice.setName(name);
        shadowDevice.setType(BluetoothDevice.DEVICE_TYPE_CLASSIC);
        shadowDevice.setBondState(BluetoothDevice.BOND_BONDED);
        shadowDevice.setUuids(new ParcelUuid[] {new ParcelUuid(SERIAL_PORT)});
        Set<BluetoothDevice> bonded = new HashSet<>(bluetooth.getBondedDevices());
        bonded.add(device);
        shadowOf(bluetooth).setBondedDevices(bonded);

        thread = new Thread(new Runnable() {
            public void run() {
                serve();
            }
        }, "KiwiSerialLink " + address);
        thread.setDaemon(true);
        thread.start();
    }

    /** Stops serving; the app's open connection then breaks at its next send. */
    public void stop() {
        running = false;
        thread.interrupt();
    }

    /**
     * Robolectric hands one socket to every RFCOMM connect; once the app has closed it, a fresh
     * one is made ready for its next connect.
     */
    private void serve() {
        try {
            while (running) {
                BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SERIAL_PORT);
                serve(socket);
                ShadowBluetoothDevice.reset();
            }
        } catch (IOException | InterruptedException e) {
            // stopped
        }
    }

    private void serve(final BluetoothSocket socket) throws IOException, InterruptedException {
        InputStream fromApp = shadowOf(socket).getOutputStreamSink();
        final OutputStream toApp = shadowOf(socket).getInputStreamFeeder();
        StringBuilder command = new StringBuilder();
        while (running && !isClosed(socket)) {
            // Polled rather than blocked on, since a pipe breaks once the thread that last wrote
            // to it ends.
            int count = fromApp.available();
            if (count == 0) {
                Thread.sleep(5);
                continue;
            }
            byte[] bytes = new byte[count];
            count = fromApp.read(bytes, 0, count);
            for (int i = 0; i < count; i++) {
                char c = (char) (bytes[i] & 0xFF);
                if (c == '\r') {
                    if (command.length() > 0) {
                        answer(socket, toApp, command.toString());
                    }
                    command.setLength(0);
                } else if (c != '\n') {
                    command.append(c);
                }
            }
        }
    }

    private void answer(final BluetoothSocket socket, final OutputStream toApp, final String command) {
        mainHandler.postDelayed(new Runnable() {
            public void run() {
                if (!running || isClosed(socket)) {
                    return;
                }
                try {
                    toApp.write(adapter.reply(command).getBytes(StandardCharsets.ISO_8859_1));
                    toApp.flush();
                } catch (IOException e) {
                    // the app's reading end is gone
                }
            }
        }, REPLY_DELAY_MS);
    }

    private static boolean isClosed(BluetoothSocket socket) {
        Object state = ReflectionHelpers.getField(shadowOf(socket), "state");
        return "CLOSED".equals(String.valueOf(state));
    }
}
