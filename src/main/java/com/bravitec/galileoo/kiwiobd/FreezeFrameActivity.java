/*
 * Builds a full-screen screen that keeps the display on, using the data-logging layout, and reads
 * the chosen vehicle index from the "myPref" preferences. It then takes the shared BLE manager and
 * Bluetooth SPP link from their singletons, queues a delayed task on a main-thread Handler, and
 * sends the command string "010C" over the SPP link. All of this happens once, in onCreate.
 */
package com.bravitec.galileoo.kiwiobd;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.bravitec.galileo.kiwi_obd.R;
import com.telnetia.telnetia_ble_command.TelnetiaOSBLEManager;

import java.util.ArrayList;

import model.BluetoothSPP;
import model.BluetoothSPPSingleton;
import model.DataPolling;
import model.MyApplication;
import model.TinyDB;
import model.TelnetiaOSBLEManagerSingleton;
import model.TelnetiaOSBLEService;

public class FreezeFrameActivity extends AppCompatActivity {

    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;
    private static final int BLE_ENABLE_REQ_CODE = 1;
    private static final int LOC_ENABLE_REQ_CODE = 2;
    /**
     * Both periods are in milliseconds, so 30000 is 30 seconds. CONNECT_TIMEOUT_MS is the delay
     * used when onCreate posts the connect-timeout task.
     */
    private static final long SCAN_PERIOD = 30000;
    private static final long CONNECT_TIMEOUT_MS = 30000;
    /**
     * The pattern needs five hex-digit pairs that each end in a colon, then a final pair: six
     * pairs in all, with no colon at the end.
     */
    private static final String PATTERN_MAC_ADDRESS = "(\\p{XDigit}{2}:){5}\\p{XDigit}{2}";
    private static final String LOC_PERM = Manifest.permission.ACCESS_COARSE_LOCATION;
    private Handler mHandler;
    private Runnable mStopScanTask;
    private Runnable mConnectTimeoutTask;
    private Dialog mPermissionRationaleDialog;
    private TelnetiaOSBLEService mService;
    private boolean mConnecting;
    private boolean mConnected;
    private boolean mBound;

    final String TAG = "Freeze Frame Activity";
    private LocalBroadcastManager mLocalBroadcastManager;
    private IntentFilter mReceiverIntentFilter;
    private BroadcastReceiver mBroadcastReceiver;
    private ServiceConnection mConnection;

    ListView listView;
    private ListAdapterForFreezeFrame adapter;
    /**
     * The row list is created with the activity and starts empty. ListAdapterForFreezeFrame keeps
     * this same list object rather than a copy.
     */
    ArrayList<ListAdapterForFreezeFrame.FreezeFrameRowObject> concreteObjects = new ArrayList<>();

    String name = "";

    StringBuffer tempStringLongString = new StringBuffer("");
    BluetoothSPP bt;
    DataPolling dataPolling;

    /**
     * Built when the field is initialised, with the application context, so it exists before
     * onCreate runs.
     */
    TinyDB tinyDB = new TinyDB(MyApplication.getContext());
    int choosedVehicle;
    Boolean mafAvailableOrNot;
    String fuelSystemStatusString = "";
    String calcLoadValueString = "";
    String engineCoolantString = "";
    String ShortTermFuelTrimBank1String = "";
    String LongTermFuelTrimBank1String = "";
    String ShortTermFuelTrimBank2String = "";
    String LongTermFuelTrimBank2String = "";
    String fuelPressureString = "";
    String intakeManifoldAbsolutePressureString = "";
    String engineRPMString = "";
    String vehicleSpeedString = "";
    String intakeAirTemperatureString = "";
    String airFlowRateFromMAFSensorString = "";
    String searchingSubstring = "SEARCHING...";
    String dataSubstring = "NODATA";
    String absoluteThrottlePositionString = "";
    String stopSubstring = "STOPPED";

    @SuppressLint("CommitPrefEdits")
    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);

        // Window features must be requested before setContentView. If this ran later, Android
        // would throw an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_datalogging);

        //For top part
        getSupportActionBar().setBackgroundDrawable(new
                ColorDrawable(Color.parseColor("#383B94")));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        SharedPreferences prefs = getApplicationContext()
                .getSharedPreferences("myPref", MODE_PRIVATE);
        // If no vehicle has been saved under "chooseVehicle", the value is -1.
        choosedVehicle = prefs.getInt("chooseVehicle", -1);
        Log.d(TAG, "DL onCreate: choosed vehicle ===== " + choosedVehicle);

        // The MAF flag resets to false each time the activity is created.
        this.mafAvailableOrNot = false;

        listView = (ListView) findViewById(R.id.list_view_freeze_frame);

        // Obtain the Telnetia OS BLE manager
        TelnetiaOSBLEManagerSingleton.getInstance();
        // getInstance() is called only for its side effect of filling the static field, which is
        // then read directly. The two calls must stay in this order.
        mTelnetiaOSBLEManager = TelnetiaOSBLEManagerSingleton.telnetiaOSBLEManager;

        // This handler will be used to implement timeouts
        mHandler = new Handler();

        // The Handler was created on the thread running onCreate, the UI thread, so the task runs
        // on the main looper 30 s later.
        mHandler.postDelayed(mConnectTimeoutTask, CONNECT_TIMEOUT_MS);


        BluetoothSPPSingleton.getInstance();
        // As with the BLE manager, getInstance() must run before the static bt field is read.
        bt = BluetoothSPPSingleton.bt;

        // The command goes out once per onCreate, so a rotation or re-creation sends it again.
        bt.send("010C", true);


    }
}
