package com.bravitec.galileoo.kiwiobd;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.ListView;
import com.telnetia.telnetia_ble_command.TelnetiaOSBLEManager;
import java.util.ArrayList;
import java.util.List;

import model.BluetoothSPP;
import model.DataPolling;
import model.MyApplication;
import model.TinyDB;
import model.TelnetiaOSBLEService;

public class DataLoggingActivity extends AppCompatActivity{

    String name = "";
    /**
     * StringBuffer rather than StringBuilder, so appends are synchronized if more than one thread
     * builds the long string.
     */
    StringBuffer tempStringLongString = new StringBuffer("");


    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;
    private boolean mBound = false;
    /**
     * mConnecting and mConnected are separate so a connect attempt in progress is not retried and
     * is not treated as an established link.
     */
    private boolean mConnected = false;
    private boolean mConnecting = false;
    private ServiceConnection mConnection;
    private Handler mHandler;
    private IntentFilter mReceiverIntentFilter;
    private TelnetiaOSBLEService mService;
    private BroadcastReceiver mBroadcastReceiver;
    private LocalBroadcastManager mLocalBroadcastManager;
    private Dialog mPermissionRationaleDialog;
    /**
     * Delayed tasks posted on mHandler; they must be removed when the scan stops or a connection
     * succeeds, or they fire later against a stale state.
     */
    private Runnable mStopScanTask;
    private Runnable mConnectTimeoutTask;


    /**
     * Coarse location is the permission Android ties to BLE scanning on the platform levels this
     * support-library activity targets; without it a scan can return no devices.
     */
    private static final String LOC_PERM = Manifest.permission.ACCESS_COARSE_LOCATION;
    /**
     * Matches a colon-separated MAC address of six hex pairs, e.g. "00:1A:2B:3C:4D:5E"; five "xx:"
     * groups and then one final pair with no trailing colon. Dash-separated or lowercase-only
     * forms are covered for case but not for dashes.
     */
    private static final String PATTERN_MAC_ADDRESS
            = "(\\p{XDigit}{2}:){5}\\p{XDigit}{2}";
    /**
     * Request codes must stay distinct so the activity result can tell the location-enable reply
     * (2) apart from the Bluetooth-enable reply (1).
     */
    private static final int LOC_ENABLE_REQ_CODE = 2;
    private static final int BLE_ENABLE_REQ_CODE = 1;
    /**
     * Scan and connect limits are both 30000 ms, i.e. 30 seconds each, and are meant to be posted
     * as delayed runnables on mHandler.
     */
    private static final long SCAN_PERIOD = 30000;
    private static final long CONNECT_TIMEOUT_MS = 30000;

    int choosedVehicle;
    Boolean mafAvailableOrNot;
    final String TAG = "Data Logging Activity";

    ListView listView;
    private ListAdapterForDataLoggingMainPage adapter;

    BluetoothSPP bt;
    DataPolling dataPolling;

    /*******
     * // Use of TinyDB
     *******/
    TinyDB tinyDB = new TinyDB(MyApplication.getContext());




    /**
     * Status texts compared against incoming values; a reading that matches one of these is not a
     * real measurement.
     */
    String searchingSubstring = "SEARCHING...";
    String dataSubstring = "NODATA";
    String stopSubstring = "STOPPED";

    /*********
     * // String for Data Logging
     *********/
    // CUR MPG
    private ArrayList<String> dataLoggingLocalCurMpgArray = new ArrayList<>();
    // MAP MAP
    private ArrayList<String> dataLoggingLocalMapArray = new ArrayList<>();
    // MAF MAF
    private ArrayList<String> dataLoggingLocalMafArray = new ArrayList<>();
    // Fuel System Status
    private ArrayList<String> dataLoggingLocalFuelSystemStatusArray = new ArrayList<>();
    // Fuel Efficiency Instantaneous
    private ArrayList<String> dataLoggingLocalFuelEffInstArray = new ArrayList<>();
    // Trip Fuel Efficiency
    private ArrayList<String> dataLoggingLocalTripFuelEffArray = new ArrayList<>();


    // Fuel Flow
    private ArrayList<String> dataLoggingLocalFuelFlowArray = new ArrayList<>();
    // Fuel Level
    private ArrayList<String> dataLoggingLocalFuelLevelArray = new ArrayList<>();

    // Calculated Load Value
    private ArrayList<String> dataLoggingLocalCalcLoadValueArray = new ArrayList<>();
    // Absolute Load Value
    private ArrayList<String> dataLoggingLocalAbsLoadValueArray = new ArrayList<>();
    // Throttle Position
    private ArrayList<String> dataLoggingLocalThrottlePositionArray = new ArrayList<>();

    // timing advance
    private ArrayList<String> dataLoggingLocalTimingAdvanceArray = new ArrayList<>();

    // Fuel Trim
    // 1. Short Term Fuel Trim Bank - 1
    private ArrayList<String> dataLoggingLocalShortTermFuelTrimBank1Array = new ArrayList<>();
    // 2. Long Term Fuel Trim Bank - 1
    private ArrayList<String> dataLoggingLocalLongTermFuelTrimBank1Array = new ArrayList<>();
    // 3. Short Term Fuel Trim Bank - 2
    private ArrayList<String> dataLoggingLocalShortTermFuelTrimBank2Array = new ArrayList<>();
    // 4. Long Term Fuel Trim Bank - 2
    private ArrayList<String> dataLoggingLocalLongTermFuelTrimBank2Array = new ArrayList<>();


    // Oxygen sensor
    // o2b1s1
    private ArrayList<String> dataLoggingLocalo2b1s1Array = new ArrayList<>();
    // o2b1s2
    private ArrayList<String> dataLoggingLocalo2b1s2Array = new ArrayList<>();
    // o2b2s1
    private ArrayList<String> dataLoggingLocalo2b2s1Array = new ArrayList<>();
    // o2b2s2
    private ArrayList<String> dataLoggingLocalo2b2s2Array = new ArrayList<>();

    // Catalyst Temperature
    // Cata temp B1S1
    private ArrayList<String> dataLoggingLocalCataTempB1S1Array = new ArrayList<>();
    // Cata temp B1S2
    private ArrayList<String> dataLoggingLocalCataTempB1S2Array = new ArrayList<>();
    // Cata temp B2S1
    private ArrayList<String> dataLoggingLocalCataTempB2S1Array = new ArrayList<>();
    // Cata temp B2S2
    private ArrayList<String> dataLoggingLocalCataTempB2S2Array = new ArrayList<>();


    // CO2 emiision
    private ArrayList<String> dataLoggingLocalCO2EmissionRate = new ArrayList<>();
    // Trip CO2 emission
    private ArrayList<String> dataLoggingLocalTripCO2EmissionArray = new ArrayList<>();


    // Engine speed
    private ArrayList<String> dataLoggingLocalEngineSpeedArray = new ArrayList<>();
    // Engine Power (HP)
    private ArrayList<String> dataLoggingLocalEnginePowerArray = new ArrayList<>();
    // Engine Torque (N.m)
    private ArrayList<String> dataLoggingLocalEngineTorqueArray = new ArrayList<>();
    // Vehicle Speed
    private ArrayList<String> dataLoggingLocalVehicleSpeedArray = new ArrayList<>();
    // ECT - Engine Coolant Temperature
    private ArrayList<String> dataLoggingLocalVehicleECTArray = new ArrayList<>();
    // Intake Air Temperature
    private ArrayList<String> dataLoggingLocalIntakeAirTempArray = new ArrayList<>();
    // Barometric pressure
    private ArrayList<String> dataLoggingLocalBaroPressureArray = new ArrayList<>();
    // Fuel level Input
    private ArrayList<String> dataLoggingLocalFuelLevelInputArray = new ArrayList<>();
    // Fuel pressure array
    private ArrayList<String> dataLoggingLocalFuelPressureArray = new ArrayList<>();

    // Battery voltage
    private ArrayList<String> dataLoggingLocalBatteryVoltageArray = new ArrayList<>();

    // Control Module Voltage
    private ArrayList<String> dataLoggingLocalControlModuleVoltageArray = new ArrayList<>();


    // Kiwi driving scores
    private ArrayList<String> dataLoggingLocalKiwiAccelScoreArray = new ArrayList<>();
    private ArrayList<String> dataLoggingLocalKiwiDecelScoreArray = new ArrayList<>();
    private ArrayList<String> dataLoggingLocalKiwiDragScoreArray = new ArrayList<>();
    private ArrayList<String> dataLoggingLocalKiwiSmoothnessScoreArray = new ArrayList<>();
    private ArrayList<String> dataLoggingLocalKiwiTotalScoreArray = new ArrayList<>();


    /**
     * One timestamp per logged sample; every per-parameter list is expected to grow in step with
     * this one so rows line up when written as CSV columns.
     */
    private ArrayList<String> csvTimeStampArray = new ArrayList<>();

    /*********
     * // String for Data Logging - Ends here
     *********/

    private Boolean recording = false;
    /**
     * Starts at 0 before any sample is logged.
     */
    int marker = 0;


    GestureDetectorCompat gestureObject;



    /**
     * One flag per OBD-II mode 01 PID, named by its hex digits, e.g. zeroOneZeroC would be 010C.
     * Each records whether the vehicle reported that PID as supported; they stay null until set.
     */
    private Boolean zeroOneTwoFAppearOrNotStatus,
            zeroOneZeroSevenAppearOrNotStatus,zeroOneZeroSixAppearOrNotStatus,
            zeroOneZeroNineAppearOrNotStatus,zeroOneZeroAAppearOrNotStatus,zeroOneZeroEightAppearOrNotStatus,
            zeroOneZeroThreeAppearOrNotStatus,zeroOneOneFourAppearOrNotStatus,zeroOneZeroEAppearOrNotStatus,
            zeroOneZeroFiveAppearOrNotStatus,zeroOneOneFiveAppearOrNotStatus,zeroOneThreeThreeAppearOrNotStatus,
            zeroOneFourThreeAppearOrNotStatus,zeroOneFourTwoAppearOrNotStatus,
            zeroOneZeroFAppearOrNotStatus,zeroOneThreeFAppearOrNotStatus,
            zeroOneThreeEAppearOrNotStatus,
            zeroOneOneOneAppearOrNotStatus,zeroOneZeroFourAppearOrNotStatus,
            zeroOneOneEightAppearOrNotStatus,zeroOneOneNineAppearOrNotStatus,
            zeroOneThreeCAppearOrNotStatus,zeroOneThreeDAppearOrNotStatus;


    /**
     * Parameters the user picked to log; concreteObjects holds the matching rows shown in
     * listView.
     */
    List<String> selectedParamsList = new ArrayList<>();
    ArrayList<ListAdapterForDataLoggingMainPage.DataLoggingRowObject> concreteObjects = new ArrayList<>();


    Button firstButton, secondButton, thirdButton, fourthButton;


}
