package model;

import android.app.Service;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.telnetia.telnetia_ble.BLECallbacks;
import com.telnetia.telnetia_ble_command.ErrorCode;
import com.telnetia.telnetia_ble_command.TelnetiaOSBLEManager;

/**
 * The started and bound Service that every Bluetooth LE screen uses. It receives the reports of
 * the BLE stack and sends them on as local broadcasts: "ACTION_SCAN_RESULT" and "ACTION_CONNECTED"
 * carry a device name, "ACTION_STRING_DATA_READ" a fragment of the text received, "ACTION_ERROR"
 * an ErrorCode, and "ACTION_DISCONNECTED" nothing. getData and getErrorCode read them.
 */
public class TelnetiaOSBLEService extends Service {
    private static final String TAG = "TelnetiaOSBLEService";
    private static final String EXTRA_DATA = "EXTRA_DATA";
    private static final String EXTRA_ERROR_CODE = "EXTRA_ERROR_CODE";

    private final IBinder mBinder = new LocalBinder();
    private LocalBroadcastManager mLocalBroadcastManager;
    private TelnetiaOSBLEManager mManager;

    public class LocalBinder extends Binder {
        public TelnetiaOSBLEService getService() {
            return TelnetiaOSBLEService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        // The screens also reach this manager through TelnetiaOSBLEManagerSingleton before they bind.
        TelnetiaOSBLEManagerSingleton.getInstance();
        mManager = TelnetiaOSBLEManagerSingleton.telnetiaOSBLEManager;
        initCallbacks();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        // The connection stays up for the next screen; only the scan stops.
        mManager.deinit();
        super.onDestroy();
    }

    public TelnetiaOSBLEManager getManager() {
        return mManager;
    }

    /**
     * Makes this service the receiver of the BLE stack's reports.
     */
    public void initCallbacks() {
        mManager.init(this, mCallbacks);
    }

    public static String getData(Intent intent) {
        return intent.getStringExtra(EXTRA_DATA);
    }

    public static ErrorCode getErrorCode(Intent intent) {
        return (ErrorCode) intent.getSerializableExtra(EXTRA_ERROR_CODE);
    }

    private void broadcast(Intent intent) {
        mLocalBroadcastManager.sendBroadcast(intent);
    }

    private final BLECallbacks mCallbacks = new BLECallbacks() {
        @Override
        public void onScanResult(String address, String name) {
            // A device that advertises no name is reported by its address.
            broadcast(new Intent("ACTION_SCAN_RESULT").putExtra(EXTRA_DATA, name != null ? name : address));
        }

        @Override
        public void onConnect(String address, int status) {
            BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
            String name = bluetoothManager.getAdapter().getRemoteDevice(address).getName();
            broadcast(new Intent("ACTION_CONNECTED").putExtra(EXTRA_DATA, name));
        }

        @Override
        public void onConnectFailed(String address, Result result) {
            broadcast(new Intent("ACTION_ERROR").putExtra(EXTRA_ERROR_CODE, ErrorCode.CONNECT_FAILED));
        }

        @Override
        public void onDisconnect(String address) {
            broadcast(new Intent("ACTION_DISCONNECTED"));
        }

        @Override
        public void onStringDataRead(String address, String data) {
            broadcast(new Intent("ACTION_STRING_DATA_READ").putExtra(EXTRA_DATA, data));
        }

        @Override
        public void onError(String address, Error error, String event) {
            Log.e(TAG, address + ": " + error + " " + event);
        }

        // The screens receive text only, and do not follow writes, modes or versions.
        @Override
        public void onBinaryDataRead(String address, byte[] data) {
        }

        @Override
        public void onStringDataWrite(String address, String data) {
        }

        @Override
        public void onBinaryDataWrite(String address, byte[] data) {
        }

        @Override
        public void onModeChanged(String address, int state) {
        }

        @Override
        public void onModeRead(String address, int state) {
        }

        @Override
        public void onFirmwareVersionRead(String address, String rev) {
        }

        @Override
        public void onDisconnectFailed(String address) {
            Log.e(TAG, address + ": disconnect failed");
        }
    };
}
