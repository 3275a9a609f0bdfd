/*
 * Part of the device stand-in: it carries a KiwiAdapter to the app over Robolectric's Bluetooth
 * shadows as a Bluetooth LE peripheral (a Kiwi 4 or Kiwi 3). The device shows up in scans, accepts a
 * GATT connection and offers the serial service that BleHandlerImpl looks for. Command text written
 * to rx is split at CR; each command's reply goes back as tx notifications of at most 20 bytes,
 * after a short delay on the main looper's clock (tests advance it with ShadowLooper.idleFor).
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.telnetia.telnetia_ble.BleHandlerImpl;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

import org.robolectric.shadows.ShadowBluetoothGatt;

public final class KiwiBleLink extends BluetoothGattCallback {
    /** How long the adapter takes to answer a command. */
    public static final long REPLY_DELAY_MS = 20;
    private static final UUID CLIENT_CONFIGURATION = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final KiwiAdapter adapter;
    private final BluetoothGatt gatt;
    private final ShadowBluetoothGatt shadowGatt;
    /** The app's own callback: the link sees each GATT report first, then hands it on. */
    private final BluetoothGattCallback app;
    private final BluetoothGattCharacteristic tx;
    private final BluetoothGattCharacteristic rx;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final StringBuilder line = new StringBuilder();
    private boolean notifying;

    /**
     * Turns the phone's Bluetooth on and puts the adapter in range under this name and address:
     * the next scan finds it and a GATT connection to it reaches the adapter.
     */
    public static void advertise(final KiwiAdapter adapter, String name, String address) {
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bluetooth).setEnabled(true);
        BluetoothDevice device = bluetooth.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(gatt -> new KiwiBleLink(adapter, gatt));
        shadowOf(bluetooth.getBluetoothLeScanner())
                .addScanResult(new ScanResult(device, null, -60, SystemClock.elapsedRealtimeNanos()));
    }

    private KiwiBleLink(KiwiAdapter adapter, BluetoothGatt gatt) {
        this.adapter = adapter;
        this.gatt = gatt;
        shadowGatt = shadowOf(gatt);
        app = shadowGatt.getGattCallback();
        shadowGatt.setGattCallback(this);

        BluetoothGattService service = new BluetoothGattService(BleHandlerImpl.SERIAL_SERVICE_UUID,
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        tx = new BluetoothGattCharacteristic(BleHandlerImpl.TX_CHARACTERISTIC_UUID,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        tx.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIGURATION,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        rx = new BluetoothGattCharacteristic(BleHandlerImpl.RX_CHARACTERISTIC_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic mode = new BluetoothGattCharacteristic(BleHandlerImpl.MODE_CHARACTERISTIC_UUID,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        mode.setValue(new byte[] {0});
        service.addCharacteristic(tx);
        service.addCharacteristic(rx);
        service.addCharacteristic(mode);
        shadowGatt.addDiscoverableService(service);
        shadowGatt.allowCharacteristicNotification(tx);
        // The link comes up once connectGatt has returned.
        handler.post(() -> shadowGatt.notifyConnection(gatt.getDevice().getAddress()));
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
        if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            notifying = false;
            handler.removeCallbacksAndMessages(null);
        }
        app.onConnectionStateChange(g, status, newState);
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt g, int status) {
        app.onServicesDiscovered(g, status);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
        if (descriptor.getCharacteristic() == tx) {
            notifying = Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        }
        app.onDescriptorWrite(g, descriptor, status);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
        if (characteristic == rx) {
            // At the default MTU a write carries at most 20 bytes; a longer one is refused.
            if (characteristic.getValue().length > BleHandlerImpl.MAX_CHUNK) {
                status = BluetoothGatt.GATT_INVALID_ATTRIBUTE_LENGTH;
            } else {
                take(characteristic.getValue());
            }
        }
        app.onCharacteristicWrite(g, characteristic, status);
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value,
                                     int status) {
        app.onCharacteristicRead(g, characteristic, value, status);
    }

    /** Collects written text; each CR ends a command, which the adapter answers after the delay. */
    private void take(byte[] written) {
        for (byte b : written) {
            if (b == '\r') {
                final String reply = adapter.reply(line.toString());
                line.setLength(0);
                handler.postDelayed(() -> send(reply), REPLY_DELAY_MS);
            } else if (b != '\n') {
                line.append((char) (b & 0xFF));
            }
        }
    }

    private void send(String reply) {
        if (!notifying || !shadowGatt.isConnected()) {
            return;
        }
        byte[] bytes = reply.getBytes(StandardCharsets.US_ASCII);
        for (int i = 0; i < bytes.length; i += BleHandlerImpl.MAX_CHUNK) {
            byte[] chunk = Arrays.copyOfRange(bytes, i, Math.min(bytes.length, i + BleHandlerImpl.MAX_CHUNK));
            tx.setValue(chunk);
            app.onCharacteristicChanged(gatt, tx, chunk);
        }
    }
}
