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
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.daimajia.numberprogressbar.OnProgressBarListener;
import com.telnetia.telnetia_ble_command.TelnetiaOSBLEManager;
import java.util.ArrayList;

import model.BluetoothSPP;
import model.TelnetiaOSBLEService;

/**
 * Activity showing two NumberProgressBar gauges plus a gear number, receiving its progress
 * callbacks through OnProgressBarListener.
 */
public class MultigaugeActivity5 extends AppCompatActivity implements OnProgressBarListener {
    /**
     * Request codes must differ so the result callback can tell the Bluetooth enable request from
     * the location request.
     */
    private static final int BLE_ENABLE_REQ_CODE = 1;
    private static final int LOC_ENABLE_REQ_CODE = 2;

    /**
     * Measured in milliseconds, so 30 * 1000 is 30000 ms.
     */
    private static final long SCAN_PERIOD = 30 * 1000; //stop scanning after thirty seconds
    /**
     * Measured in milliseconds, like SCAN_PERIOD; 30 * 1000 fits in a long without overflow.
     */
    private static final long CONNECT_TIMEOUT_MS = 30 * 1000; // Maximum to 30 seconds

    final String TAG = "Multigauge activity 5";
    String name = "";

    /**
     * Matches six colon-separated pairs of hex digits, such as 00:1A:2B:3C:4D:5E; five "xx:"
     * groups followed by one final pair.
     */
    private static final String PATTERN_MAC_ADDRESS = "(\\p{XDigit}{2}:){5}\\p{XDigit}{2}";


    private static final String LOC_PERM = Manifest.permission.ACCESS_COARSE_LOCATION;

    /**
     * The three flags are separate booleans, so nothing here stops mConnecting and mConnected from
     * both being true.
     */
    private boolean mBound = false; //for determine is service bonded or not
    private boolean mConnecting = false; // During connecting
    private boolean mConnected = false; // Now is connected or not

    private Handler mHandler;
    // show connect failed dialog after connecting timeout
    private Runnable mConnectTimeoutTask;

    private Runnable mStopScanTask;

    private TelnetiaOSBLEService mService;

    private ServiceConnection mConnection;
    // Handle for interacting with local broadcasts.
    private LocalBroadcastManager mLocalBroadcastManager;
    // Filter for intent that will be used to receive events via a
    // BroadcastReceiver.
    private IntentFilter mReceiverIntentFilter;

    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;

    /**
     * StringBuffer is synchronized, so appends stay consistent if more than one thread writes to
     * it.
     */
    StringBuffer tempStringLongString = new StringBuffer();

    Button fuelSwitcherButton;
    Button engineSwitcherButton;
    Button customSwitcherButton;
    Button tripSwitcherButton;
    Button dashboardSwitcherButton;
    Button gearSwitcherButton;

    TextView leftBigLabel, rightBigLabel;

    BluetoothSPP bt;

    GestureDetectorCompat gestureObject;

    int choosedVehicle;
    private BroadcastReceiver mBroadcastReceiver;
    private NumberProgressBar lowerProgressBar;
    private NumberProgressBar upperProgressBar;

    private Dialog mPermissionRationaleDialog;

    /**
     * Boxed Boolean starts as null rather than false, so unboxing it before it is assigned throws
     * NullPointerException.
     */
    private Boolean mafAvailableOrNot;
    String searchingSubstring = "SEARCHING...";
    String dataSubstring = "NODATA";
    String stopSubstring = "STOPPED";

    int gearNumber = 0;

    float hourDiffFinal;
    TextView mg5GearNumberTextView;
    /**
     * Boxed like mafAvailableOrNot; each switch stays null until assigned, so unboxing it early
     * throws.
     */
    private Boolean gear1Switch;
    private Boolean gear2Switch;
    private Boolean gear3Switch;
    private Boolean gear4Switch;
    private Boolean gear5Switch;
    private Boolean gear6Switch;
    private Boolean gear7Switch;
    private Boolean gear8Switch;
    private Boolean gear9Switch;
    private Boolean gear10Switch;
    private Boolean gearSetupFinish;
    private TextView learningLabel;
    private ImageButton mg5ResetTripButton;
    private String m_Text = "";
    private int numberOfGear = 0;
    private int countWhichStepIAmIn = 0;

    /**
     * One list per gear, ten in all; each starts empty, so averaging one before any value is added
     * divides by zero.
     */
    private ArrayList<Float> gear1RatioArray = new ArrayList<>();
    private ArrayList<Float> gear2RatioArray = new ArrayList<>();
    private ArrayList<Float> gear3RatioArray = new ArrayList<>();
    private ArrayList<Float> gear4RatioArray = new ArrayList<>();
    private ArrayList<Float> gear5RatioArray = new ArrayList<>();
    private ArrayList<Float> gear6RatioArray = new ArrayList<>();
    private ArrayList<Float> gear7RatioArray = new ArrayList<>();
    private ArrayList<Float> gear8RatioArray = new ArrayList<>();
    private ArrayList<Float> gear9RatioArray = new ArrayList<>();
    private ArrayList<Float> gear10RatioArray = new ArrayList<>();

    public MultigaugeActivity5() {
    }


}
