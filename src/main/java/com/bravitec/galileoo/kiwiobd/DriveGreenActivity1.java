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
import android.widget.ImageView;
import android.widget.TextView;

import com.github.anastr.speedviewlib.Speedometer;
import com.github.mikephil.charting.charts.LineChart;
import com.telnetia.telnetia_ble_command.TelnetiaOSBLEManager;

import model.BluetoothSPP;
import model.TelnetiaOSBLEService;

public class DriveGreenActivity1 extends AppCompatActivity {
    final String TAG = "Drive Green Acitivity 1";
    String name = "";

    int choosedVehicle;
    StringBuffer tempStringLongString = new StringBuffer("");

    /**
     * Matches six two-digit hex pairs joined by colons, such as "00:1A:2B:3C:4D:5E". Dashes, a
     * trailing colon or single-digit pairs do not match.
     */
    private static final String PATTERN_MAC_ADDRESS = "(\\p{XDigit}{2}:){5}\\p{XDigit}{2}";
    private boolean mBound = false;

    private boolean mConnecting = false;
    private boolean mConnected = false;
    /**
     * 30000 ms, so a scan runs for 30 seconds. Changing it alters how long the device list keeps
     * filling.
     */
    private static final long SCAN_PERIOD = 30000;
    /**
     * The two request codes must stay different so that activity results for the Bluetooth-enable
     * and location prompts can be told apart.
     */
    private static final int BLE_ENABLE_REQ_CODE = 1;
    private static final int LOC_ENABLE_REQ_CODE = 2;
    /**
     * This literal must match the manifest permission name exactly. Android requires location
     * permission before BLE scans return results.
     */
    private static final String LOC_PERM = "android.permission.ACCESS_COARSE_LOCATION";
    /**
     * 30000 ms, so a connection attempt that has not finished within 30 seconds counts as timed
     * out. It equals SCAN_PERIOD, but the two values are independent.
     */
    private static final long CONNECT_TIMEOUT_MS = 30000;

    private Handler mHandler;

    private LocalBroadcastManager mLocalBroadcastManager;
    private BroadcastReceiver mBroadcastReceiver;
    private IntentFilter mReceiverIntentFilter;
    Button firstSwitcherButton, secondSwitcherButton;

    /**
     * Used for the classic Bluetooth serial link, while mService handles BLE. Both fields exist
     * side by side.
     */
    BluetoothSPP bt; //For SPP connection protocol

    private TelnetiaOSBLEService mService; // BLE service communication
    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;
    private Runnable mStopScanTask; // To implement the BLE scan and connection
    private Runnable mConnectTimeoutTask; // To implement the BLE scan and connection
    private Dialog mPermissionRationaleDialog; // To implement the BLE scan and connection

    /**
     * These strings are compared as substrings of incoming text, so a change in spelling or case
     * stops them matching.
     */
    String searchingSubstring = "SEARCHING...";
    String dataSubstring = "NODATA";
    String stopSubstring = "STOPPED";
    /**
     * This is a boxed Boolean and starts as null. Reading it as a plain boolean before it is
     * assigned throws a NullPointerException.
     */
    Boolean mafAvailableOrNot;

    Button topLeftButton, topRightButton, middleLeftButton, middleRightButton, bottomLeftButton, bottomRightButton;
    TextView topLeftBigLabel, topRightBigLabel, middleLeftBigLabel, middleRightBigLabel, bottomLeftBigLabel, bottomRightBigLabel;
    TextView topLeftBottomLabel, topRightBottomLabel, middleLeftBottomLabel, middleRightBottomLabel, bottomLeftBottomLabel, bottomRightBottomLabel;
    Speedometer speedometer;
    TextView centerGaugeText;
    Button centerButton;

    private LineChart dg1TopLeftGraphView;
    private ImageView dg1TopLeftRainbowImageView;
    private ImageView dg1TopLeftTicksImageView;
    private ImageView dg1TopLeftNumbersImageView;
    private TextView dg1TopLeftCenterTextView;
    private TextView dg1TopLeftPlotText;
    private ImageView dg1TopLeftUnitsImageView;
    private ImageView dg1TopLeftBlackRainbowImageView;

    private LineChart dg1MiddleLeftGraphView;
    private ImageView dg1MiddleLeftRainbowImageView;
    private ImageView dg1MiddleLeftTicksImageView;
    private ImageView dg1MiddleLeftNumbersImageView;
    private TextView dg1MiddleLeftCenterTextView;
    private TextView dg1MiddleLeftPlotText;
    private ImageView dg1MiddleLeftUnitsImageView;
    private ImageView dg1MiddleLeftBlackRainbowImageView;

    private LineChart dg1BottomLeftGraphView;
    private ImageView dg1BottomLeftRainbowImageView;
    private ImageView dg1BottomLeftTicksImageView;
    private ImageView dg1BottomLeftNumbersImageView;
    private TextView dg1BottomLeftCenterTextView;
    private TextView dg1BottomLeftPlotText;
    private ImageView dg1BottomLeftUnitsImageView;
    private ImageView dg1BottomLeftBlackRainbowImageView;

    private LineChart dg1MiddleRightGraphView;
    private ImageView dg1MiddleRightRainbowImageView;
    private ImageView dg1MiddleRightTicksImageView;
    private ImageView dg1MiddleRightNumbersImageView;
    private TextView dg1MiddleRightCenterTextView;
    private TextView dg1MiddleRightPlotText;
    private ImageView dg1MiddleRightUnitsImageView;
    private ImageView dg1MiddleRightBlackRainbowImageView;

    private LineChart dg1BottomRightGraphView;
    private ImageView dg1BottomRightRainbowImageView;
    private ImageView dg1BottomRightTicksImageView;
    private ImageView dg1BottomRightNumbersImageView;
    private TextView dg1BottomRightCenterTextView;
    private TextView dg1BottomRightPlotText;
    private ImageView dg1BottomRightUnitsImageView;
    private ImageView dg1BottomRightBlackRainbowImageView;

    ImageView averageMarker;
    private float maxDrag;

    private ImageButton dg1ResetTripButton;
    private float curDrag;

    /**
     * Each counter starts at 0 for its own button and is kept separately from the other buttons'
     * counters.
     */
    private int counterForTopLeft = 0;
    private int counterForTopRight = 0;
    private int counterForMiddleLeft = 0;
    private int counterForMiddleRight = 0;
    private int counterForBottomLeft = 0;
    private int counterForBottomRight = 0;
    private int counterForCenterButton = 0;

    private float curSpeed;
    GestureDetectorCompat gestureObject;

    float hourDiffFinal;
    private float finalDrag;

    /**
     * These limits are fixed for the activity's lifetime. G_airflowCeil and G_airflowMin hold the
     * values that can change at runtime.
     */
    private static final double AIRFLOW_MIN = 0.5;
    private static final int SPEED_ALLOWANCE = 50;
    private static final int MAX_SPEED = 95;
    private static final int MAX_TO_MIN_RATIO = 20;

    private float G_airflowCeil;
    private float G_airflowMin;

    private ServiceConnection mConnection;

}
