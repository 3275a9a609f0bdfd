/*
 * Collects a vehicle's details in a form, and when the save item is chosen it builds a Vehicle,
 * adds it to the VehicleManager singleton, writes every attribute list to TinyDB and opens
 * VehicleListActivity. While the screen is visible, onResume starts and binds TelnetiaOSBLEService
 * and registers a local broadcast receiver for the service's scan, connection and data events.
 * Once bound, the activity switches to the service's BLE manager, sets string receive mode and
 * sends a first request. The receiver connects to scanned devices whose names contain "kiwi". It
 * gathers the adapter's text replies in tempStringLongString and, on each ">" prompt, answers with
 * "atdp" or "at sp 0", storing the reported protocol name in the Constants singleton picked by
 * choosedVehicle.
 */
package com.bravitec.galileoo.kiwiobd;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.bravitec.galileo.kiwi_obd.R;
import com.reginald.editspinner.EditSpinner;
import com.telnetia.telnetia_ble.BLECallbacks;
import com.telnetia.telnetia_ble_command.ErrorCode;
import com.telnetia.telnetia_ble_command.TelnetiaOSBLEManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import model.Constants0;
import model.Constants1;
import model.Constants2;
import model.Constants3;
import model.Constants4;
import model.MyApplication;
import model.TinyDB;
import model.Vehicle;
import model.VehicleManager;
import model.TelnetiaOSBLEManagerSingleton;
import model.TelnetiaOSBLEService;

public class SetupVehicleActivity extends AppCompatActivity {

    /**
     * Key-value store that updateVehicleModel fills with one string list per vehicle attribute,
     * all lists in the same vehicle order.
     */
    TinyDB tinyDB;

    Switch tripDataOnOrOff;

    EditText vehicleMakeEditText;
    EditText vehicleModelEditText;
    EditSpinner yearEditSpinner;
    EditText vehicleWeightEditText;
    EditText vehicleTankSizeEditText;
    EditSpinner fuelTypeEditSpinner;
    EditText fuelCompensationFactorEditText;
    EditSpinner numberOfCylindersEditSpinner;
    EditText engineDisplacementEditText;
    EditSpinner engineRedlineEditSpinner;

    float hourDiffFinal;
    String name = "";

    TextView vehicleWeightUnitsText;
    TextView vehicleFuelTankSizeUnitsText;

    /**
     * Index of the selected vehicle slot read from the "myPref" preferences; -1 selects Constants0
     * and 0 to 3 select Constants1 to Constants4, while any other value matches no branch, so
     * neither the unit labels nor the protocol name are set.
     */
    int choosedVehicle;
    private static final int BLE_ENABLE_REQ_CODE = 1;
    private static final int LOC_ENABLE_REQ_CODE = 2;
    private static final String LOC_PERM = Manifest.permission.ACCESS_COARSE_LOCATION;

    private Handler mHandler;
    /**
     * Milliseconds a scan runs before mStopScanTask stops it, here 30 seconds.
     */
    private static final long SCAN_PERIOD = 30000;
    private static final long CONNECT_TIMEOUT_MS = 30 * 1000;
    /**
     * Matches six colon-separated pairs of hex digits, such as "01:23:45:67:89:AB", so scan
     * results that report only an address can be told apart from named devices.
     */
    private static final String PATTERN_MAC_ADDRESS = "(\\p{XDigit}{2}:){5}\\p{XDigit}{2}";

    private Dialog mPermissionRationaleDialog;
    private TelnetiaOSBLEService mService;
    private LocalBroadcastManager mLocalBroadcastManager;
    private ServiceConnection mConnection;
    private IntentFilter mReceiverIntentFilter;
    private BroadcastReceiver mBroadcastReceiver;

    final String TAG = "setup vehicle activity";

    /**
     * True from onServiceConnected until onPause, onStop or onServiceDisconnected clears it; it
     * decides whether unbinding and unregistering the receiver happen at all.
     */
    private boolean mBound = false;

    /**
     * Both flags are only ever set to false here, by the connect timeout task.
     */
    private boolean mConnecting = false;
    private boolean mConnected = false;

    /**
     * Starts as the singleton's manager from onCreate and is replaced by the service's manager in
     * onServiceConnected; startScan, stopScan and the timeout task check it for null, while the
     * receiver and requirementsMet use it unchecked.
     */
    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;
    private Runnable mStopScanTask;
    private Runnable mConnectTimeoutTask;

    /**
     * Collects reply fragments across ACTION_STRING_DATA_READ broadcasts until a ">" arrives, then
     * is emptied, so it holds at most one reply at a time.
     */
    StringBuffer tempStringLongString = new StringBuffer();

    private Boolean mafAvailableOrNot;

    String searchingSubstring = "SEARCHING...";
    String dataSubstring = "NODATA";
    String stopSubstring = "STOPPED";

    /**
     * Uses the application context from MyApplication because an activity's own context is
     * attached only after its constructor returns.
     */
    public SetupVehicleActivity() {
        tinyDB = new TinyDB(MyApplication.getContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The platform requires window features to be requested before setContentView, so this
        // must stay ahead of the layout call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);// hide the status bar
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //keep screen on
        setContentView(R.layout.activity_setup_vehicle);

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1e1e1e")));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
        // -1 is returned when no vehicle has been chosen yet, which routes units and protocol name
        // to Constants0.
        choosedVehicle = sharedPreferences.getInt("chooseVehicle", -1);
        Log.d(TAG, "setup vehicle onCreate: choosed vehicle ===== " + choosedVehicle);
        vehicleMakeEditText = (EditText) findViewById(R.id.setup_vehicle_vehicle_make_edit_text);
        vehicleModelEditText = (EditText) findViewById(R.id.setup_vehicle_vehicle_model_edit_text);
        yearEditSpinner = (EditSpinner) findViewById(R.id.setup_vehicle_year_edit_spinner);
        String[] yearList = getResources().getStringArray(R.array.year_array);
        // Each EditSpinner offers the entries of its string array as choices; the value saved is
        // whatever getText returns in onOptionsItemSelected.
        ArrayAdapter yearAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, yearList);
        yearEditSpinner.setAdapter(yearAdapter);
        vehicleWeightEditText = (EditText) findViewById(R.id.setup_vehicle_vehicle_weight_edit_text);
        vehicleTankSizeEditText = (EditText) findViewById(R.id.setup_vehicle_fuel_tank_size_edit_text);
        fuelTypeEditSpinner = (EditSpinner) findViewById(R.id.setup_vehicle_fuel_type_edit_spinner);
        String[] fuelTypeList = getResources().getStringArray(R.array.fuel_type_array);
        ArrayAdapter fuelTypeAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, fuelTypeList);
        fuelTypeEditSpinner.setAdapter(fuelTypeAdapter);
        fuelCompensationFactorEditText = (EditText) findViewById(R.id.setup_vehicle_fuel_compensation_factor_edit_text);
        numberOfCylindersEditSpinner = (EditSpinner) findViewById(R.id.setup_vehicle_number_of_cylinders_edit_spinner);
        String[] numberOfCylindersArray = getResources().getStringArray(R.array.number_of_cylinder_array);
        ArrayAdapter cylinderAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, numberOfCylindersArray);
        numberOfCylindersEditSpinner.setAdapter(cylinderAdapter);
        engineDisplacementEditText = (EditText) findViewById(R.id.setup_vehicle_engine_displacement_edit_text);
        engineRedlineEditSpinner = (EditSpinner) findViewById(R.id.setup_vehicle_engine_redline_edit_spinner);
        String[] engineRedLineList = getResources().getStringArray(R.array.engine_redline_array);
        ArrayAdapter redlineAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, engineRedLineList);
        engineRedlineEditSpinner.setAdapter(redlineAdapter);
        tripDataOnOrOff = (Switch) findViewById(R.id.setup_vehicle_switch_trip_on_off);

        vehicleWeightUnitsText = (TextView) findViewById(R.id.setup_vehicle_vehicle_weight_units);
        vehicleFuelTankSizeUnitsText = (TextView) findViewById(R.id.setup_vehicle_fuel_tank_size_units);
        // Picks the unit labels from the selected slot's setting: a true getUsOrNonus gives "GAL"
        // and "LBS", false gives "Liter" and "kg"; an index outside -1 to 3 leaves the layout's
        // own text.
        if (choosedVehicle == -1) {
            if(Constants0.getInstance().getUsOrNonus()){
                vehicleFuelTankSizeUnitsText.setText("GAL");
                vehicleWeightUnitsText.setText("LBS");
            }else{
                vehicleFuelTankSizeUnitsText.setText("Liter");
                vehicleWeightUnitsText.setText("kg");
            }

        } else if (choosedVehicle == 0) {
            if(Constants1.getInstance().getUsOrNonus()){
                vehicleFuelTankSizeUnitsText.setText("GAL");
                vehicleWeightUnitsText.setText("LBS");
            }else{
                vehicleFuelTankSizeUnitsText.setText("Liter");
                vehicleWeightUnitsText.setText("kg");
            }
        } else if (choosedVehicle == 1) {
            if(Constants2.getInstance().getUsOrNonus()){
                vehicleFuelTankSizeUnitsText.setText("GAL");
                vehicleWeightUnitsText.setText("LBS");
            }else{
                vehicleFuelTankSizeUnitsText.setText("Liter");
                vehicleWeightUnitsText.setText("kg");
            }
        } else if (choosedVehicle == 2) {
            if(Constants3.getInstance().getUsOrNonus()){
                vehicleFuelTankSizeUnitsText.setText("GAL");
                vehicleWeightUnitsText.setText("LBS");
            }else{
                vehicleFuelTankSizeUnitsText.setText("Liter");
                vehicleWeightUnitsText.setText("kg");
            }
        } else if (choosedVehicle == 3) {
            if(Constants4.getInstance().getUsOrNonus()){
                vehicleFuelTankSizeUnitsText.setText("GAL");
                vehicleWeightUnitsText.setText("LBS");
            }else{
                vehicleFuelTankSizeUnitsText.setText("Liter");
                vehicleWeightUnitsText.setText("kg");
            }
        }

        // getInstance is called for its side effect of filling the static telnetiaOSBLEManager
        // before it is read. The service's manager replaces this one once the binding completes.
        TelnetiaOSBLEManagerSingleton.getInstance();
        mTelnetiaOSBLEManager = TelnetiaOSBLEManagerSingleton.telnetiaOSBLEManager;
        mHandler = new Handler();
        mHandler.postDelayed(mConnectTimeoutTask, CONNECT_TIMEOUT_MS);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
        // Read again on each resume, so protocol names caught by the receiver go to the slot
        // selected now rather than the one seen in onCreate.
        choosedVehicle = sharedPreferences.getInt("chooseVehicle", -1);
        Log.d(TAG, "MG 5 onCreate: choosed vehicle ===== " + choosedVehicle);

        // The connection, receiver and filter built by these calls must exist before bindService
        // and registerReceiver below use them.
        initBroadcastManager();
        initServiceConnection();
        initBroadcastReceiver();
        initReceiverIntentFilter();

        // Starting the service as well as binding it means it keeps running after unbindService in
        // onPause or onStop, until something stops it.
        startService(new Intent(this, TelnetiaOSBLEService.class));
        mHandler = new Handler();
        mStopScanTask = new Runnable() {
            @Override
            public void run() {
                stopScan();
            }
        };

        // When run, switches to the UI thread, clears both connection flags and disconnects the
        // manager only if it reports a live connection.
        mConnectTimeoutTask = new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mConnecting = false;
                        mConnected = false;
                        if (mTelnetiaOSBLEManager != null && mTelnetiaOSBLEManager.isConnected()) {
                            mTelnetiaOSBLEManager.disconnect(true);
                        }
                    }
                });
            }
        };

        Intent intent = new Intent(this, TelnetiaOSBLEService.class);
        // onServiceConnected runs later on the main thread; until then mService is null and
        // mTelnetiaOSBLEManager is still the singleton's manager.
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        // Registered on every resume; it is unregistered in onPause or onStop only while mBound is
        // true.
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, mReceiverIntentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops a pending stop-scan task so it cannot run after the activity leaves the
        // foreground.
        mHandler.removeCallbacks(mStopScanTask);
        // mBound is cleared after unbinding, so the same block in onStop, which follows onPause,
        // finds it false and does not unbind a second time.
        if (mBound) {
            mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
            unbindService(mConnection);
            mBound = false;
        }
        mConnectTimeoutTask = new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mConnecting = false;
                        mConnected = false;
                        if (mTelnetiaOSBLEManager != null && mTelnetiaOSBLEManager.isConnected()) {
                            mTelnetiaOSBLEManager.disconnect(true);
                        }
                    }
                });
            }
        };
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Repeats the onPause cleanup for the case where onPause left mBound true, as when the
        // binding was re-established in between.
        mHandler.removeCallbacks(mStopScanTask);
        if (mBound) {
            mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
            unbindService(mConnection);
            mBound = false;
        }
    }

    public void initBroadcastManager() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
    }

    public void initReceiverIntentFilter() {
        mReceiverIntentFilter = new IntentFilter();
        // These five actions are exactly the ones the receiver's switch handles; an action missing
        // here never reaches onReceive.
        mReceiverIntentFilter.addAction("ACTION_SCAN_RESULT");
        mReceiverIntentFilter.addAction("ACTION_CONNECTED");
        mReceiverIntentFilter.addAction("ACTION_DISCONNECTED");
        mReceiverIntentFilter.addAction("ACTION_ERROR");
        mReceiverIntentFilter.addAction("ACTION_STRING_DATA_READ");
    }

    private void initServiceConnection() {
        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                // The cast works only for the LocalBinder returned by the service running in this
                // process.
                TelnetiaOSBLEService.LocalBinder localBinder = (TelnetiaOSBLEService.LocalBinder) iBinder;
                mService = localBinder.getService();
                mBound = true;
                // From here on every write and connect goes through the service's own manager
                // instead of the singleton's.
                mTelnetiaOSBLEManager = mService.getManager();
                mTelnetiaOSBLEManager.setMode(1);
                mTelnetiaOSBLEManager.setReceiveMode(BLECallbacks.ReceiveMode.STRING);
                // In the OBD-II standard, mode 01 PID 0C asks for engine RPM; the trailing
                // carriage return ends the command for the adapter.
                mTelnetiaOSBLEManager.writeData("010C\r");
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                mBound = false;
            }
        };
    }

    private void initBroadcastReceiver() {
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                switch (action) {
                    case "ACTION_SCAN_RESULT":
                        // The scan result's data is kept in the name field, so it holds the last
                        // device seen.
                        name = TelnetiaOSBLEService.getData(intent);
                        // Results with no name or whose name is just a MAC address, such as
                        // "AA:BB:CC:DD:EE:FF", are skipped.
                        if (name != null && !Pattern.matches(PATTERN_MAC_ADDRESS, name)) {
                            Log.d("M1 ", "onReceive: device name ====== " + name);
                            // The match ignores case, so "PLX Kiwi" and "KIWI-3" both trigger a
                            // connect, and each matching result calls connect again.
                            if (name.toLowerCase().contains("kiwi")) {
                                mTelnetiaOSBLEManager.connect(name);
                            }
                        }
                        break;
                    case "ACTION_CONNECTED":
                        Log.d("M1  ", "device name test in action_connected onReceive: " + TelnetiaOSBLEService.getData(intent));
                        // Needs mService, which is set only in onServiceConnected, so a connected
                        // event before binding completes would find it null.
                        mService.initCallbacks();
                        break;
                    case "ACTION_DISCONNECTED":
                        break;
                    case "ACTION_ERROR":
                        ErrorCode errCode = TelnetiaOSBLEService.getErrorCode(intent);
                        break;

                    case "ACTION_STRING_DATA_READ":
                        StringBuffer sb = new StringBuffer();
                        sb.append(TelnetiaOSBLEService.getData(intent));
                        // Carriage returns are removed so that fragments compare and join as plain
                        // text.
                        String stringBeforeResultAfterReplace = sb.toString().replaceAll("\r", "");
                        Log.d("before assign string", "onReceive: " + stringBeforeResultAfterReplace);
                        // Single characters, such as a lone ">" prompt, are always appended even
                        // if the buffer already holds that character.
                        if (stringBeforeResultAfterReplace.length() == 1) {
                            tempStringLongString.append(stringBeforeResultAfterReplace);
                        } else {
                            // Longer fragments already inside the buffer are dropped, so a
                            // repeated notification is not stored twice; with buffer "atdpAUTO" an
                            // incoming "AUTO" is ignored, but "ISO" is appended.
                            if (tempStringLongString.toString().equals(stringBeforeResultAfterReplace) || tempStringLongString.toString().contains(stringBeforeResultAfterReplace)) {
                                //just do nothing
                            } else {
                                tempStringLongString.append(stringBeforeResultAfterReplace);
                            }
                        }

                        Log.d("tempstringlongstring", "onReceive: " + tempStringLongString);

                        // A ">" marks the end of a reply, so the whole buffer is handled once and
                        // then cleared at the end of this block.
                        if (tempStringLongString.toString().contains(">")) {
                            // A version banner means the adapter has finished starting up, so the
                            // next step asks for the protocol it is using.
                            if (tempStringLongString.toString().contains("PLXKiwi v2.0") || tempStringLongString.toString().contains("ELM327 V1.3") || tempStringLongString.toString().contains("ELM327 V2.1")) {
                                sb.setLength(0);
                                Log.d("sb", "re-initialize sb string ==== " + sb);
                                mTelnetiaOSBLEManager.writeData("atdp\r");
                            } else {
                                //after finishing initialze module, we will get the protocol, atdp to know what protocol name that obd is using
                                if (tempStringLongString.toString().contains("atdp")) {

                                    // substring(10, length - 1) needs a length of at least 11; at
                                    // exactly 11 it gives an empty name.
                                    if (tempStringLongString.length() <= 10) {
                                        // the reply is too short to hold a protocol name
                                    } else if (choosedVehicle == -1) {
                                        // Keeps everything after the first ten characters and
                                        // drops the last one; for a 25-character buffer that is
                                        // characters 10 to 23, fourteen in all.
                                        Constants0.getInstance().setProtocolName(tempStringLongString.toString().substring(10, tempStringLongString.length() - 1));
                                    } else if (choosedVehicle == 0) {
                                        Constants1.getInstance().setProtocolName(tempStringLongString.toString().substring(10, tempStringLongString.length() - 1));
                                    } else if (choosedVehicle == 1) {
                                        Constants2.getInstance().setProtocolName(tempStringLongString.toString().substring(10, tempStringLongString.length() - 1));
                                    } else if (choosedVehicle == 2) {
                                        Constants3.getInstance().setProtocolName(tempStringLongString.toString().substring(10, tempStringLongString.length() - 1));
                                    } else if (choosedVehicle == 3) {
                                        Constants4.getInstance().setProtocolName(tempStringLongString.toString().substring(10, tempStringLongString.length() - 1));
                                    }

                                    sb.setLength(0);
                                    // In the ELM327 command set "at sp 0" selects automatic
                                    // protocol search; its echoed reply is matched in the next
                                    // branch.
                                    mTelnetiaOSBLEManager.writeData("at sp 0\r");
                                } else if (tempStringLongString.toString().contains("at sp 0")) {
                                    sb.setLength(0);
                                }

                            }
                            // Cleared after every handled reply, including ones that match no
                            // branch, so the next reply starts from an empty buffer.
                            tempStringLongString.setLength(0);

                        }
                        break;
                }
            }
        };
    }

    /**
     * The scan itself starts on the UI thread, while the stop is posted through mHandler so it
     * fires SCAN_PERIOD later.
     */
    private void startScan() {
        if (mTelnetiaOSBLEManager != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTelnetiaOSBLEManager.startScan();
                }
            });

            mHandler.postDelayed(mStopScanTask, SCAN_PERIOD);
        }
    }

    private void stopScan() {
        if (mTelnetiaOSBLEManager != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTelnetiaOSBLEManager.stopScan();
                }
            });
        }
    }

    /**
     * Returns true only when the manager is initialised and location permission is already
     * granted; if it is not initialised, this asks the user to turn Bluetooth on and returns false
     * without checking permissions.
     */
    private boolean requirementsMet() {
        if (!mTelnetiaOSBLEManager.isInitialised()) {
            startBLEEnableIntent();
        } else {
            if (requestPermissions()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only if coarse location is already granted; otherwise it shows the rationale
     * dialog or the system prompt and returns false, so a grant the user gives now is not seen in
     * this return value.
     */
    private boolean requestPermissions() {
        boolean hasPermissions = false;
        if (ContextCompat.checkSelfPermission(this, LOC_PERM) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, LOC_PERM)) {
                showPermissionsRationaleDialog();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{LOC_PERM}, LOC_ENABLE_REQ_CODE);
            }
        } else {
            hasPermissions = true;
        }
        return hasPermissions;
    }

    private void showPermissionsRationaleDialog() {
        // "Enable" dismisses the dialog and raises the system permission prompt with
        // LOC_ENABLE_REQ_CODE; "Cancel" just dismisses it.
        mPermissionRationaleDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.permission_rationale_title)
                .setMessage(R.string.permission_rationale_msg)
                .setPositiveButton("Enable", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityCompat.requestPermissions(SetupVehicleActivity.this, new String[]{LOC_PERM}, LOC_ENABLE_REQ_CODE);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();

        mPermissionRationaleDialog.show();
    }

    /**
     * The result of the system Bluetooth enable screen comes back tagged with BLE_ENABLE_REQ_CODE.
     */
    private void startBLEEnableIntent() {
        Intent enableBLEIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(enableBLEIntent, BLE_ENABLE_REQ_CODE);
    }

    /**
     * Joins value and units with a space at different sizes; for data "12" and units "GAL" the
     * text is "12 GAL", with the value at full size.
     */
    private CharSequence formatNumericString(String data, String units) {
        SpannableString dataSS = new SpannableString(data);
        dataSS.setSpan(new RelativeSizeSpan(1.0f), 0, data.length(), 0);
        // units are shown at half size
        SpannableString unitsSS = new SpannableString(units);
        unitsSS.setSpan(new RelativeSizeSpan(0.5f), 0, units.length(), 0);

        return TextUtils.concat(dataSS, " ", unitsSS);

    }

    /**
     * An empty list gives 0; a null element throws NullPointerException when it is unboxed into
     * float.
     */
    public static float sum(List<Float> list) {
        float sum = 0;
        for (float i : list)
            sum = sum + i;
        return sum;
    }

    /**
     * Writes the current time to Constants0 whatever choosedVehicle holds.
     */
    private void getDateAndTimeSinceTripReset() {
        Date date = Calendar.getInstance().getTime();
        // HH is the 24-hour clock, so with the "a" marker a time at half past two in the afternoon
        // prints as "14:30 PM".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd-yyyy HH:mm a");
        Log.d("setup vehicle activity", "onReceive: engine start time ==== " + simpleDateFormat.format(date));
        Constants0.getInstance().setDriveTimeSinceEngineStart(simpleDateFormat.format(date));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuId = item.getItemId();

        if (menuId == R.id.action_bar_settings) {
            // Empty text fields are saved as a single space, not an empty string; the same rule
            // holds for the other text fields below.
            String vehicleMake = vehicleMakeEditText.getText().toString().length() == 0 ? " " : vehicleMakeEditText.getText().toString();
            Log.d("", "onOptionsItemSelected: vehicle make empty save what ???  === " + vehicleMake);
            String vehicleModel = vehicleModelEditText.getText().toString().length() == 0 ? " " : vehicleModelEditText.getText().toString();
            String year = yearEditSpinner.getText().toString().length() == 0 ? " " : yearEditSpinner.getText().toString();
            // Empty numeric fields save as 0; only non-empty text goes through the parsing below.
            Float weight = 0f;
            Integer tankSize = 0;
            // Float.valueOf and Integer.valueOf throw NumberFormatException for text that is not a
            // number, such as "1,500"; such text is refused with a message and nothing is saved.
            // The tank size must be a whole number.
            try {
                weight = vehicleWeightEditText.getText().toString().length() == 0 ? 0f : Float.valueOf(vehicleWeightEditText.getText().toString());
                tankSize = vehicleTankSizeEditText.getText().toString().length() == 0 ? 0 : Integer.valueOf(vehicleTankSizeEditText.getText().toString());
            } catch (NumberFormatException e) {
                Toast.makeText(this, "Please enter a valid weight and a whole-number tank size", Toast.LENGTH_SHORT).show();
                return true;
            }
            String fuelType = fuelTypeEditSpinner.getText().toString().length() == 0 ? " " : fuelTypeEditSpinner.getText().toString();
            String fuelCompensationFactor = fuelCompensationFactorEditText.getText().toString().length() == 0 ? " " : fuelCompensationFactorEditText.getText().toString();
            String numberOfCylinders = numberOfCylindersEditSpinner.getText().toString().length() == 0 ? " " : numberOfCylindersEditSpinner.getText().toString();
            String engineDispvalue = engineDisplacementEditText.getText().toString().length() == 0 ? " " : engineDisplacementEditText.getText().toString();
            Float redline = 0f;
            try {
                // A redline such as "6500" becomes 6500.0; text such as "6,500" is refused with a
                // message and nothing is saved.
                redline = engineRedlineEditSpinner.getText().toString().length() == 0 ? 0f : Float.valueOf(engineRedlineEditSpinner.getText().toString());
            } catch (NumberFormatException e) {
                Toast.makeText(this, "Please enter a valid engine redline", Toast.LENGTH_SHORT).show();
                return true;
            }
            Vehicle vehicle;
            // The switch decides the last constructor argument: 1 when checked, 0 otherwise.
            if (tripDataOnOrOff.isChecked()) {
                vehicle = new Vehicle(vehicleMake, vehicleModel, year, weight, tankSize, fuelType, fuelCompensationFactor, numberOfCylinders, engineDispvalue, redline, 1);
                VehicleManager.getInstance().addVehicle(vehicle);
                // The year list's size is used as the count for every attribute list that
                // updateVehicleModel copies.
                updateVehicleModel(VehicleManager.getInstance().getVehicleYearArray().size());
            } else if (!tripDataOnOrOff.isChecked()) {
                vehicle = new Vehicle(vehicleMake, vehicleModel, year, weight, tankSize, fuelType, fuelCompensationFactor, numberOfCylinders, engineDispvalue, redline, 0);

                VehicleManager.getInstance().addVehicle(vehicle);
                updateVehicleModel(VehicleManager.getInstance().getVehicleYearArray().size());
            }

            // Opened after the new vehicle has been added and written, and the event is reported
            // as handled.
            Intent intent = new Intent(this, VehicleListActivity.class);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Copies the first vehicleSize entries of each of VehicleManager's ten attribute lists,
     * converted with toString, into TinyDB under a fixed key per attribute, so all ten stored
     * lists have the same length and order.
     */
    public void updateVehicleModel(int vehicleSize) {
        SharedPreferences prefChoosedVehicle = getSharedPreferences("prefChoosedVehicle", 0);
        prefChoosedVehicle.edit();

        ArrayList<String> vehicleYearModelTemp = new ArrayList<>();
        // Each source list must hold at least vehicleSize entries, or get throws
        // IndexOutOfBoundsException partway through, leaving earlier keys already written.
        for (int i = 0; i < vehicleSize; i++) {
            vehicleYearModelTemp.add(VehicleManager.getInstance().getVehicleYearArray().get(i).toString());
        }
        // Replaces the whole stored list under this key; the other keys are replaced the same way.
        tinyDB.putListString("vehicleYearArray", vehicleYearModelTemp);

        ArrayList<String> vehicleMakeModelTemp = new ArrayList<>();
        for (int i = 0; i < vehicleSize; i++) {
            vehicleMakeModelTemp.add(VehicleManager.getInstance().getVehicleMakeArray().get(i).toString());
        }
        tinyDB.putListString("vehicleMakeArray", vehicleMakeModelTemp);

        ArrayList<String> vehicleModelModelTemp = new ArrayList<>();
        for (int i = 0; i < vehicleSize; i++) {
            vehicleModelModelTemp.add(VehicleManager.getInstance().getVehicleModelArray().get(i).toString());
        }
        tinyDB.putListString("vehicleModelArray", vehicleModelModelTemp);

        ArrayList<String> vehicleWeightModelTemp = new ArrayList<>();
        for (int i = 0; i < vehicleSize; i++) {
            vehicleWeightModelTemp.add(VehicleManager.getInstance().getVehicleWeightArray().get(i).toString());
        }
        tinyDB.putListString("vehicleWeightArray", vehicleWeightModelTemp);

        ArrayList<String> vehicleTankSizeModelTemp = new ArrayList<>();
        for (int i = 0; i < vehicleSize; i++) {
            vehicleTankSizeModelTemp.add(VehicleManager.getInstance().getTankSizeArray().get(i).toString());
        }
        tinyDB.putListString("vehicleTankSizeArray", vehicleTankSizeModelTemp);

        ArrayList<String> vehicleEngineRedlineModelTemp = new ArrayList<>();
        for (int i = 0; i < vehicleSize; i++) {
            vehicleEngineRedlineModelTemp.add(VehicleManager.getInstance().getEngineRedlineArray().get(i).toString());
        }
        tinyDB.putListString("vehicleEngineRedLineArray", vehicleEngineRedlineModelTemp);

        ArrayList<String> vehicleCompensationFactorModelTemp = new ArrayList<>();
        for (int i = 0; i < vehicleSize; i++) {
            vehicleCompensationFactorModelTemp.add(VehicleManager.getInstance().getFuelCompensationFactorArray().get(i).toString());
        }
        tinyDB.putListString("vehicleCompensationFactorArray", vehicleCompensationFactorModelTemp);

        ArrayList<String> vehicleTripDataOnOrOffModelTemp = new ArrayList<>();
        for (int i = 0; i < vehicleSize; i++) {
            vehicleTripDataOnOrOffModelTemp.add(VehicleManager.getInstance().getTripDataOnOrOffArray().get(i).toString());
        }
        tinyDB.putListString("vehicleTripDataOnOrOffArray", vehicleTripDataOnOrOffModelTemp);

        ArrayList<String> vehicleFuelTypeModelTemp = new ArrayList<>();
        for (int i = 0; i < vehicleSize; i++) {
            vehicleFuelTypeModelTemp.add(VehicleManager.getInstance().getFuelTypeArray().get(i).toString());
        }
        tinyDB.putListString("vehicleFuelTypeArray", vehicleFuelTypeModelTemp);

        ArrayList<String> vehicleNumberOfCylinderArrayModelTemp = new ArrayList<>();
        for (int i = 0; i < vehicleSize; i++) {
            vehicleNumberOfCylinderArrayModelTemp.add(VehicleManager.getInstance().getNumberOfCylindersArray().get(i).toString());
        }
        tinyDB.putListString("vehicleNumberOfCylinderArray", vehicleNumberOfCylinderArrayModelTemp);

        ArrayList<String> vehicleEngineDisplacementArrayModelTemp = new ArrayList<>();
        for (int i = 0; i < vehicleSize; i++) {
            vehicleEngineDisplacementArrayModelTemp.add(VehicleManager.getInstance().getEngineDisplacementArray().get(i).toString());
        }
        tinyDB.putListString("vehicleEngineDisplacementArray", vehicleEngineDisplacementArrayModelTemp);

        // These sets come from a separate "prefChoosedVehicle" file, not from TinyDB, and are only
        // logged; null is returned when a key is absent.
        Set<String> vehicleYearArrayTest = prefChoosedVehicle.getStringSet("vehicleYearArray", null);
        Set<String> vehicleMakeArrayTest = prefChoosedVehicle.getStringSet("vehicleMakeArray", null);

        Log.d("", "test test test updateVehicleModel: " + vehicleYearArrayTest);
        Log.d("", "test test test updateVehicleModel: " + vehicleMakeArrayTest);
        Log.d("", "test test test updateVehicleModel: ");
    }
}
