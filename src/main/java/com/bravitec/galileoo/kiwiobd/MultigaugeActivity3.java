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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.anastr.speedviewlib.Speedometer;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarEntry;
import com.telnetia.telnetia_ble_command.TelnetiaOSBLEManager;
import java.util.ArrayList;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ColumnChartView;

import model.BluetoothSPP;
import model.TelnetiaOSBLEService;

public class MultigaugeActivity3 extends AppCompatActivity {

    /**
     * Request codes tell the two results apart when they come back to the activity, so the two
     * values must stay different.
     */
    private static final int BLE_ENABLE_REQ_CODE = 1;
    private static final int LOC_ENABLE_REQ_CODE = 2;
    private static final int MAX_TO_MIN_RATIO = 20;
    private static final double AIRFLOW_MIN = 0.5;
    private static final int MAX_SPEED = 95;
    private static final int SPEED_ALLOWANCE = 50;
    /**
     * The scan stops after 30000 ms, which is 30 seconds.
     */
    private static final long SCAN_PERIOD = 30000;
    /**
     * A connection attempt that has not finished after 30000 ms, which is 30 seconds, is treated
     * as timed out.
     */
    private static final long CONNECT_TIMEOUT_MS = 30000;
    private static final int DEFAULT_DATA = 0;
    /**
     * Matches six colon-separated pairs of hex digits in either case, such as "00:1A:2B:3C:4D:5E".
     * A string with dashes or no separators does not match.
     */
    private static final String PATTERN_MAC_ADDRESS = "(\\p{XDigit}{2}:){5}\\p{XDigit}{2}";
    /**
     * Android needs a location permission before a Bluetooth LE scan can return devices, so this
     * permission is requested alongside enabling Bluetooth.
     */
    private static final String LOC_PERM = Manifest.permission.ACCESS_COARSE_LOCATION;
    final String TAG = "Multigauge activity 3";

    float hourDiffFinal;

    private TelnetiaOSBLEService mService;
    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;

    private Dialog mPermissionRationaleDialog;

    private LineChart mg3TopLeftGraphView;
    private LineChart mg3MiddleRightGraphView;
    private LineChart mg3BottomRightGraphView;
    private TextView mg3TopLeftCenterTextView;
    private TextView mg3MiddleRightCenterTextView;
    private TextView mg3BottomRightCenterTextView;

    private TextView mg3TopLeftPlotText;
    private TextView mg3MiddleRightPlotText;
    private TextView mg3BottomRightPlotText;
    private TextView mg3TopRightCenterTextView;
    private LineChart mg3TopRightGraphView;
    private TextView mg3TopRightPlotText;
    private ImageButton mg3ResetTripButton;
    private ImageView mg3TopLeftBlackRainbowImageView;
    private ImageView mg3MiddleRightBlackRainbowImageView;
    private ImageView mg3BottomRightBlackRainbowImageView;
    private ImageView mg3TopLeftRainbowImageView;
    private ImageView mg3TopLeftNumbersImageView;
    private ImageView mg3TopLeftTicksImageView;
    private ImageView mg3TopLeftUnitsImageView;
    private ImageView mg3MiddleRightRainbowImageView;
    private ImageView mg3MiddleRightNumbersImageView;
    private ImageView mg3MiddleRightTicksImageView;
    private ImageView mg3MiddleRightUnitsImageView;
    private ImageView mg3BottomRightRainbowImageView;
    private ImageView mg3BottomRightNumbersImageView;
    private ImageView mg3BottomRightTicksImageView;
    private ImageView mg3BottomRightUnitsImageView;
    private ImageView mg3TopRightBlackRainbowImageView;
    private ImageView mg3TopRightRainbowImageView;
    private ImageView mg3TopRightNumbersImageView;
    private ImageView mg3TopRightTicksImageView;
    private ImageView mg3TopRightUnitsImageView;
    private float maxDrag;

    private ColumnChartData data;
    private ColumnChartView chart;
    private ArrayList<SubcolumnValue> values;
    private float curDrag;
    private float curSpeed;
    private float finalDrag;
    private float G_airflowMin;
    private float G_airflowCeil;
    private TextView zeroToThirtyTextView;
    private TextView zeroToFiveTextView;
    private TextView zeroToTwoTextView;
    int accelCounter;

    /**
     * Both the scan stop and the connect timeout are posted here as delayed runnables. Each
     * pending runnable has to be removed when its scan or connection ends, or it will still run
     * later.
     */
    private Handler mHandler; // Handler for BLE Stuff
    /**
     * Posted with SCAN_PERIOD as its delay.
     */
    private Runnable mStopScanTask; // Callback for BLE-Scanning
    /**
     * Posted with CONNECT_TIMEOUT_MS as its delay.
     */
    private Runnable mConnectTimeoutTask;

    /**
     * These counters start at 1, not 0.
     */
    private int counterForCenter = 1;
    private int counterForTopLeft = 1;
    private int counterForMiddleLeft = 1;
    private int counterForBottomLeft = 1;

    private int counterForTopRight = 1;
    private int counterForMiddleRight = 1;
    private int counterForBottomRight = 1;
    private Boolean mafAvailableOrNot = false;

    // Buttons
    Button engineSwitcherButton;
    Button gearSwitcherButton;
    Button fuelSwitcherButton;
    Button tripSwitcherButton;
    Button customSwitcherButton;
    Button dashboardSwitcherButton;

    Button topLeftButton;
    Button middleLeftButton;
    Button bottomLeftButton;

    Button topRightButton;
    Button middleRightButton;
    Button bottomRightButton;

    Button centerButton;

    // Labels
    TextView topLeftBigLabel;
    TextView topLeftBottomLabel;
    TextView middleLeftBigLabel;
    TextView middleLeftBottomLabel;
    TextView bottomLeftBigLabel;
    TextView bottomLeftBottomLabel;
    TextView topRightBigLabel;
    TextView topRightBottomLabel;
    TextView middleRightBigLabel;
    TextView middleRightBottomLabel;
    TextView bottomRightBigLabel;
    TextView bottomRightBottomLabel;

    ArrayList<BarEntry> localZeroToFiveArray = new ArrayList<>();
    ArrayList<BarEntry> localZeroToThirtyArray = new ArrayList<>();
    ArrayList<BarEntry> localZeroToTwoArray = new ArrayList<>();

    int choosedVehicle;
    Boolean elm327ChoosedOrNot;
    Boolean kiwi2ChoosedOrNot;
    Boolean kiwi3ChoosedOrNot;
    Boolean kiwi4ChoosedOrNot;

    Speedometer speedometer;

    GestureDetectorCompat gestureObject;

    private LocalBroadcastManager mLocalBroadcastManager;
    private BroadcastReceiver mBroadcastReceiver;
    private IntentFilter mReceiverIntentFilter;

    String name = "";
    StringBuffer tempStringLongString = new StringBuffer();

    /**
     * These flags track the service binding and the connection state separately, so being bound
     * does not mean a device is connected.
     */
    private boolean mBound = false;
    private boolean mConnecting = false;

    private boolean mConnected = false;

    String searchingSubstring = "SEARCHING...";
    String dataSubstring = "NODATA";
    String stopSubstring = "STOPPED";
    int marker = 0;

    private BarChart mChart;

    private boolean hasAxes = true;
    private boolean hasAxesNames = true;
    private boolean hasLabels = false;
    private boolean hasLabelForSelected = false;
    /**
     * Starts as DEFAULT_DATA, which is 0.
     */
    private int dataType = DEFAULT_DATA;

    private ArrayList<Column> columns = new ArrayList<>();

    BluetoothSPP bt;

}
