package com.bravitec.galileoo.kiwiobd;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import com.telnetia.telnetia_ble_command.TelnetiaOSBLEManager;

import model.BluetoothSPP;
import model.DataPolling;
import model.TelnetiaOSBLEService;

public class MultigaugeActivity4 extends AppCompatActivity {

    final String TAG = "Multigauge activity 4";
    String name = "";
    BluetoothSPP bt;
    /**
     * Minimum airflow value kept as a floor; it is a double while the related G_airflowMin field
     * is a float, so storing it there needs a narrowing cast.
     */
    static final private double AIRFLOW_MIN = 0.5;
    static final private int MAX_SPEED = 95;
    /**
     * Ratio between maximum and minimum values; kept as an int, so dividing by it with integer
     * operands truncates (e.g. 95 / 20 gives 4, not 4.75).
     */
    static final private int MAX_TO_MIN_RATIO = 20;
    static final private int SPEED_ALLOWANCE = 50;
    /**
     * Request codes for the Bluetooth and location enable prompts; they must stay distinct so a
     * result can be matched to the prompt that produced it.
     */
    private static final int BLE_ENABLE_REQ_CODE = 1;
    private static final int LOC_ENABLE_REQ_CODE = 2;
    /**
     * Connection timeout in milliseconds: 30000 ms is 30 seconds, the delay for scheduling
     * mConnectTimeoutTask on mHandler.
     */
    private static final long CONNECT_TIMEOUT_MS = 30000L;
    /**
     * Scan period in milliseconds, also 30 seconds; the delay for mStopScanTask.
     */
    private static final long SCAN_PERIOD = 30000L;
    private static final String LOC_PERM = "android.permission.ACCESS_COARSE_LOCATION";
    // Matches a colon-separated Bluetooth MAC address, e.g. 00:11:22:AA:BB:CC
    private static final String PATTERN_MAC_ADDRESS = "(\\p{XDigit}{2}:){5}\\p{XDigit}{2}";
    private float curSpeed;
    private float maxDrag;
    private float finalDrag;
    private float G_airflowCeil;
    private float G_airflowMin;
    private float curDrag;
    /**
     * StringBuffer is synchronized, so appends from more than one thread do not interleave within
     * a single call.
     */
    StringBuffer tempStringLongString = new StringBuffer("");
    TextView engineSpeedMaxTextView;
    /**
     * Connection state flags; all start false.
     */
    private boolean mBound = false;
    private boolean mConnecting = false;
    private boolean mConnected = false;
    private ImageButton mg4ResetTripButton;
    TextView vehicleSpeedMaxTextView;
    TextView enginePowerMaxTextView;
    TextView engineTorqueMaxTextView;
    TextView engineSpeedAvgTextView;
    TextView vehicleSpeedAvgTextView;
    TextView fuelUsedSinceEngineStartTextView;
    Button engineSwitcherButton;
    Button dashboardSwitcherButton;
    Button customSwitcherButton;
    Button tripSwitcherButton;
    Button fuelSwitcherButton;
    TextView kiwiDriveGreenTripAvgTextView;
    TextView distTraveledSinceTripResetTextView;
    TextView fuelEfficiencyTripAvgTextView;
    TextView dollarUsedSinceTripResetTextView;
    TextView fuelUsedSinceTripResetTextView;
    TextView distTraveledSinceEngineStartTextView;
    TextView dollarSavedSinceEngineStartTextView;
    TextView dollarUsedSinceEngineStartTextView;
    TextView dateTimeSinceEngineStartTextView;
    TextView dateTimeSinceTripResetTextView;
    TextView fuelRemainingTextView;
    TextView distToEmptyTextView;
    TextView fuelFlowAverageTextView;
    TextView fuelFlowMaxTextView;
    TextView co2EmissionSinceTripResetTextView;
    TextView co2EmissionRateAvgTextView;
    TextView co2EmissionRateMaxTextView;
    TextView numberOfStopsTextView;
    Button gearSwitcherButton;

    private int noOfStops = 0;

    /**
     * Status markers that incoming text can be compared against.
     */
    String searchingSubstring="SEARCHING...";
    String dataSubstring="NODATA";
    String stopSubstring="STOPPED";

    int choosedVehicle;

    DataPolling dataPolling;

    TextView mg4dollarsign1Textview;
    TextView mg4dollarsign2Textview;
    TextView mg4dollarsign3Textview;

    /**
     * Boxed Boolean, so comparing with == tests identity rather than value.
     */
    Boolean mafAvailableOrNot=false;

    GestureDetectorCompat gestureObject;
    float hourDiffFinal;

    private BroadcastReceiver mBroadcastReceiver;
    private Runnable mConnectTimeoutTask;
    private ServiceConnection mConnection;
    private Handler mHandler;
    private LocalBroadcastManager mLocalBroadcastManager;
    private Dialog mPermissionRationaleDialog;
    private IntentFilter mReceiverIntentFilter;
    private TelnetiaOSBLEService mService;
    private Runnable mStopScanTask;
    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;

}
