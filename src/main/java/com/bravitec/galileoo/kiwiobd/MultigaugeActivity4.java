/*
 * Shows trip statistics (distance and time since engine start and trip reset, average and peak
 * engine speed, number of stops) fed by a polling loop that alternates the OBD requests 010C and
 * 010D. Requests go out over the shared serial Bluetooth link set up in onCreate, or over the BLE
 * service started and bound in onResume. Both paths gather reply text in tempStringLongString and
 * dispatch on the echoed command. Each engine speed reply updates figures in the per-vehicle
 * singleton store picked by the saved chooseVehicle preference, and each vehicle speed reply adds
 * a speed sample. Switcher buttons and swipes open sibling gauge pages and finish this one.
 */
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
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;
import com.telnetia.telnetia_ble.BLECallbacks;
import model.Constants0;
import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import com.bravitec.galileo.kiwi_obd.R;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import model.Constants1;
import model.Constants2;
import model.Constants3;
import model.Constants4;
import settings.SettingsActivity;
import android.view.GestureDetector;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import java.util.regex.Pattern;
import model.BluetoothSPPSingleton;
import model.ConstantsGlobal;

public class MultigaugeActivity4 extends AppCompatActivity {

    final String TAG = "Multigauge activity 4";
    /**
     * Last device name taken from a scan-result broadcast; it is stored even when the name does
     * not pass the connect test.
     */
    String name = "";
    /**
     * Shared serial link read from BluetoothSPPSingleton; onCreate installs this screen's data and
     * connection listeners on it, so replies are parsed here while this screen is alive.
     */
    BluetoothSPP bt;
    static final private double AIRFLOW_MIN = 0.5;
    static final private int MAX_SPEED = 95;
    static final private int MAX_TO_MIN_RATIO = 20;
    static final private int SPEED_ALLOWANCE = 50;
    /**
     * Request code for the Bluetooth enable prompt; startBLEEnableIntent passes the literal 1,
     * which has the same value.
     */
    private static final int BLE_ENABLE_REQ_CODE = 1;
    /**
     * Request code for the location permission; requestPermissions and the rationale dialog pass
     * the literal 2, which has the same value.
     */
    private static final int LOC_ENABLE_REQ_CODE = 2;
    private static final long CONNECT_TIMEOUT_MS = 30000L;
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
     * Reply buffer shared by the serial and BLE paths: pieces are appended until a reply is
     * complete, the process methods read it, and it is emptied after every dispatch so that each
     * reply starts from an empty buffer.
     */
    StringBuffer tempStringLongString = new StringBuffer("");
    TextView engineSpeedMaxTextView;
    /**
     * True from onServiceConnected until the next unbind; it decides whether onPause or onStop
     * unregisters the receiver and unbinds.
     */
    private boolean mBound = false;
    /**
     * Set back to false by the connect timeout task, together with mConnected.
     */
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

    /**
     * Recounted from zero on each onResume from the chosen vehicle's speed samples.
     */
    private int noOfStops = 0;

    String searchingSubstring="SEARCHING...";
    String dataSubstring="NODATA";
    String stopSubstring="STOPPED";

    /**
     * Saved vehicle slot: -1, the default when the preference is unset, selects Constants0, and 0
     * to 3 select Constants1 to Constants4 in both process methods; it is read again on every
     * resume.
     */
    int choosedVehicle;

    DataPolling dataPolling;

    TextView mg4dollarsign1Textview;
    TextView mg4dollarsign2Textview;
    TextView mg4dollarsign3Textview;

    Boolean mafAvailableOrNot=false;

    GestureDetectorCompat gestureObject;
    /**
     * Hours between the first and the newest timestamp of the chosen store, recomputed on every
     * engine speed reply and multiplied by the mean speed to give the distance labels.
     */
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
    /**
     * Null until onServiceConnected; the data-read case of the receiver checks it before calling
     * process010C, which writes through it without a check.
     */
    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView; Android throws if the order
        // is reversed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the display awake while the gauges keep updating.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_multigauge4);
        // The chained calls need an action bar from the theme; without one getSupportActionBar
        // returns null and this line throws.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1e1e1e")));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Records this screen as multigauge tab 4, the page the home screen opens next time.
        ConstantsGlobal.getInstance().setMgChooseTab(4);
        // The same file and key are read again in onResume, so a vehicle chosen on another screen
        // is picked up when this one returns.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("myPref", MODE_PRIVATE);
        choosedVehicle = pref.getInt("chooseVehicle", -1);

        dashboardSwitcherButton = (Button) findViewById(R.id.multigauge4_dashboard_switcher_button);
        engineSwitcherButton = (Button) findViewById(R.id.multigauge4_engine_switcher_button);
        fuelSwitcherButton = (Button) findViewById(R.id.multigauge4_fuel_switcher_button);
        tripSwitcherButton = (Button) findViewById(R.id.multigauge4_trip_switcher_button);
        gearSwitcherButton = (Button) findViewById(R.id.multigauge4_gear_switcher_button);
        customSwitcherButton = (Button) findViewById(R.id.multigauge4_custom_switcher_button);
        engineSpeedMaxTextView = (TextView) findViewById(R.id.multigauge4_engine_speed_max_label);
        engineSpeedAvgTextView = (TextView) findViewById(R.id.multigauge4_engine_speed_avg_label);
        distTraveledSinceTripResetTextView = (TextView) findViewById(R.id.multigauge4_dist_since_trip_reset_label);
        distTraveledSinceEngineStartTextView = (TextView) findViewById(R.id.multigauge4_dist_since_engine_start_label);
        dateTimeSinceTripResetTextView = (TextView) findViewById(R.id.multigauge4_time_since_trip_reset_label);
        dateTimeSinceEngineStartTextView = (TextView) findViewById(R.id.multigauge4_time_since_engine_start_label);
        numberOfStopsTextView = (TextView) findViewById(R.id.multigauge4_number_of_stops_label);
        mg4dollarsign1Textview = (TextView) findViewById(R.id.multigauge4_dollarsign1_label);
        mg4dollarsign2Textview = (TextView) findViewById(R.id.multigauge4_dollarsign2_label);
        mg4dollarsign3Textview = (TextView) findViewById(R.id.multigauge4_dollarsign3_label);

        // The detector receives touches through onTouchEvent and turns flings into page changes in
        // LearnGesture.
        gestureObject = new GestureDetectorCompat(this, new LearnGesture());

        // Only the YES button of the dialog changes any data; NO, or dismissing the dialog, leaves
        // all statistics as they are.
        mg4ResetTripButton = (ImageButton) findViewById(R.id.mg4_refresh_button);
        mg4ResetTripButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog alertDialog = new AlertDialog.Builder(MultigaugeActivity4.this).create();
                alertDialog.setTitle("Reset Trip Data?");
                alertDialog.setMessage("All trip statistics will be cleared");
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The lists cleared here all belong to Constants0, whatever vehicle is
                        // chosen; the chosen slot itself is handed to
                        // MultigaugeActivity1.resetTrip further down.
                        Constants0.getInstance().vehicleSpeedArray.clear();
                        Constants0.getInstance().timeStampArray.clear();
                        Constants0.getInstance().maf.clear();
                        Constants0.getInstance().vehicleMPGAVG.clear();
                        Constants0.getInstance().driveGreenScoreArray.clear();
                        Constants0.getInstance().smoothnessScoreArray.clear();
                        Constants0.getInstance().dragScoreArray.clear();
                        Constants0.getInstance().accelScoreArray.clear();
                        Constants0.getInstance().decelScoreArray.clear();
                        Constants0.getInstance().zeroToFiveArray.clear();
                        Constants0.getInstance().zeroToThirtyArray.clear();
                        Constants0.getInstance().zeroToTwoArray.clear();
                        Constants0.getInstance().enginePowerMax.clear();
                        Constants0.getInstance().engineTorqueMax.clear();
                        Constants0.getInstance().counterForEvery9ElementInMafArray = 0;
                        // After the reset, getDateAndTimeSinceTripReset stores the current time,
                        // which both time labels show from the next engine speed reply on.
                        MultigaugeActivity1.resetTrip(choosedVehicle);
                        getDateAndTimeSinceTripReset();
                        // The saved distance and fuel totals are zeroed only after the new time
                        // stamp is stored.
                        Constants0.getInstance().savedDistTraveled = 0;
                        Constants0.getInstance().savedFuelUsed = 0;
                        dialog.dismiss();
                    }
                });
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // Colors are applied on show because AlertDialog.getButton returns the buttons
                // only once the dialog has been shown; calling it earlier gives null.
                alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface arg0) {
                        // NO is drawn in the app's green and YES in red, marking the destructive
                        // choice.
                        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.editgreen));
                        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
                    }
                });
                alertDialog.show();
            }
        });

        // Each switcher starts its sibling page and then finishes this one, so gauge pages replace
        // each other instead of piling up on the back stack.
        dashboardSwitcherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MultigaugeActivity4.this, MultigaugeActivity1.class);
                startActivity(intent);
                finish();
            }
        });
        engineSwitcherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MultigaugeActivity4.this, MultigaugeActivity2.class);
                startActivity(intent);
                finish();
            }
        });
        fuelSwitcherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MultigaugeActivity4.this, MultigaugeActivity3.class);
                startActivity(intent);
                finish();
            }
        });
        // The trip button leads to this screen itself, so it only logs.
        tripSwitcherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("Multigauge activity 4", "onClick: 444444");
            }
        });
        gearSwitcherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MultigaugeActivity4.this, MultigaugeActivity5.class);
                startActivity(intent);
                finish();
            }
        });
        // Like the trip button, the custom button only writes a log line and stays on this screen.
        customSwitcherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("Multigauge activity 4", "onClick: 666666");
            }
        });

        // Kiwi 2+ replies come over the shared serial link: an engine speed reply is processed and
        // asks for the vehicle speed, whose reply is kept and asks for the engine speed again.
        BluetoothSPPSingleton.getInstance();
        bt = BluetoothSPPSingleton.bt;
        // First request of the serial polling loop; every later request is sent from the handling
        // of a reply.
        bt.send("010C", true);
        bt.setOnDataReceivedListener(new BluetoothSPP.OnDataReceivedListener() {
            public void onDataReceived(byte[] data, String message) {
                // Each received message is appended and the buffer is emptied after the checks
                // below, so on this path a reply has to arrive whole within one message to be
                // parsed.
                tempStringLongString.append(message);
                // The 010C test runs first, so a message holding both echoes goes to the engine
                // speed path; a message with neither echo is discarded by the reset below.
                if (message.contains("010C")) {
                    process010CKiwi2();
                } else if (message.contains("010D")) {
                    process010D();
                    bt.send("010C", true);
                }
                tempStringLongString.setLength(0);
            }
        });
        // All three connection events are accepted and ignored.
        bt.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() {
            public void onDeviceDisconnected() {
            }

            public void onDeviceConnectionFailed() {
            }

            public void onDeviceConnected(String name, String address) {
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onResume() {
        super.onResume();
        // Mode 0 is MODE_PRIVATE, so this is the same file onCreate reads.
        SharedPreferences pref2 = getApplicationContext().getSharedPreferences("myPref", 0);
        choosedVehicle = pref2.getInt("chooseVehicle", -1);
        Log.d("Multigauge activity 4", "MG1 onCreate: choosed vehicle ===== " + choosedVehicle);

        // The first box defaults to true, so dollars show unless it is stored as off; the checks
        // run in order and the first set box wins, with dollars again when none is set.
        if (pref2.getBoolean("setCurrencyCheckBox1", true)) {
            mg4dollarsign1Textview.setText("$ Used Since Trip Reset");
            mg4dollarsign2Textview.setText("$ Used Since Engine Start");
            mg4dollarsign3Textview.setText("$ Saved Since Engine Start");
        } else if (pref2.getBoolean("setCurrencyCheckBox2", false)) {
            mg4dollarsign1Textview.setText("€ Used Since Trip Reset");
            mg4dollarsign2Textview.setText("€ Used Since Engine Start");
            mg4dollarsign3Textview.setText("€ Saved Since Engine Start");
        } else if (pref2.getBoolean("setCurrencyCheckBox3", false)) {
            mg4dollarsign1Textview.setText("¥ Used Since Trip Reset");
            mg4dollarsign2Textview.setText("¥ Used Since Engine Start");
            mg4dollarsign3Textview.setText("¥ Saved Since Engine Start");
        } else if (pref2.getBoolean("setCurrencyCheckBox4", false)) {
            mg4dollarsign1Textview.setText("£ Used Since Trip Reset");
            mg4dollarsign2Textview.setText("£ Used Since Engine Start");
            mg4dollarsign3Textview.setText("£ Saved Since Engine Start");
        } else {
            mg4dollarsign1Textview.setText("$ Used Since Trip Reset");
            mg4dollarsign2Textview.setText("$ Used Since Engine Start");
            mg4dollarsign3Textview.setText("$ Saved Since Engine Start");
        }

        // The four init calls build the manager, connection, receiver and filter that bindService
        // and registerReceiver use below, so they have to run first; all four objects are rebuilt
        // on every resume.
        initBroadcastManager();
        initServiceConnection();
        initBroadcastReceiver();
        initReceiverIntentFilter();

        // Starting the service as well as binding it lets it keep running after unbindService in
        // onPause or onStop.
        startService(new Intent(this, TelnetiaOSBLEService.class));

        // Used to stop scan and to disconnect after a delay
        mHandler = new Handler();
        mStopScanTask = new Runnable() {
            @Override
            public void run() {
                stopScan();
            }
        };

        // Connect timeout: reset connection state and disconnect
        mConnectTimeoutTask = new Runnable() {
            @Override
            public void run() {
                // UI must be set on main thread
                MultigaugeActivity4.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mConnecting = false;
                        mConnected = false;
                        // Disconnect is asked only when a manager exists and reports a link, so
                        // before binding or after the link drops the task just clears both flags.
                        if (mTelnetiaOSBLEManager != null && mTelnetiaOSBLEManager.isConnected()) {
                            mTelnetiaOSBLEManager.disconnect(true);
                        }
                    }
                });
            }
        };

        Log.d("Multigauge activity 4", "onResume: passing switch value from settings activity === " + Constants0.getInstance().getUsOrNonus());


        Intent intent = new Intent(this, TelnetiaOSBLEService.class);
        // Binding completes asynchronously: onServiceConnected later sets mBound, stores the
        // manager and sends the first BLE request.
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        // Registration is on the app-wide local broadcast manager, so only broadcasts sent inside
        // this app, such as those from the service, reach the receiver.
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, mReceiverIntentFilter);

        // Count stops: a zero speed sample followed by a non-zero one
        noOfStops = 0;
        // Index 0 is never taken as the zero sample and the last sample only as the follower; e.g.
        // speeds 5, 0, 0, 12, 0, 7 give i from 1 to 4 with hits at i = 2 and i = 4, so 2 stops.
        // Fewer than three samples give 0.
        for(int i = 1; i < (MultigaugeActivity1.speedArray(choosedVehicle).size()-1); i++) {
            // The stored Float is unboxed for the comparison with 0f, so only an exact zero counts
            // as standing still.
            if (MultigaugeActivity1.speedArray(choosedVehicle).get(i) == 0f && MultigaugeActivity1.speedArray(choosedVehicle).get(i+1) != 0f){
                noOfStops++;
            }
        }
        // The count is not refreshed while the screen stays open; only the next resume recounts
        // it.
        numberOfStopsTextView.setText(String.valueOf(noOfStops));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes a pending scan stop so it cannot run after the screen has left the foreground.
        mHandler.removeCallbacks(mStopScanTask);
        // mBound makes the teardown happen once: whichever of onPause and onStop runs it clears
        // the flag, and the other then skips it.
        if (mBound) {
            mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
            unbindService(mConnection);
            mBound = false;
        }



    // Connect timeout: reset connection state and disconnect
        mConnectTimeoutTask = new Runnable() {
        @Override
        public void run() {
            // UI must be set on main thread
            MultigaugeActivity4.this.runOnUiThread(new Runnable() {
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
        mHandler.removeCallbacks(mStopScanTask);
        // Acts only when binding finished after onPause had run with mBound still false; otherwise
        // onPause has already cleared the flag and only the callback removal above takes effect.
        if (mBound) {
            mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
            unbindService(mConnection);
            mBound = false;
        }
    }

    public void initBroadcastManager() {
        // getInstance with the application context returns the one manager for the whole app, the
        // same one the service can broadcast through.
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
    }

    public void initReceiverIntentFilter() {
        // The action names must match the strings the service broadcasts; the receiver's switch
        // has cases for four of them, and ACTION_DISCONNECTED reaches no case and is ignored.
        mReceiverIntentFilter = new IntentFilter();
        mReceiverIntentFilter.addAction("ACTION_SCAN_RESULT");
        mReceiverIntentFilter.addAction("ACTION_CONNECTED");
        mReceiverIntentFilter.addAction("ACTION_DISCONNECTED");
        mReceiverIntentFilter.addAction("ACTION_ERROR");
        mReceiverIntentFilter.addAction("ACTION_STRING_DATA_READ");
    }

    private void initServiceConnection() {
        // The connection's callbacks arrive on the main thread after bindService in onResume.
        mConnection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The cast holds only for a service in this process that returns its LocalBinder
                // from onBind.
                TelnetiaOSBLEService.LocalBinder binder = (TelnetiaOSBLEService.LocalBinder) service;
                mService = binder.getService();
                mBound = true;
                // From here the manager is non-null, which lets the receiver start processing
                // data-read broadcasts.
                mTelnetiaOSBLEManager = mService.getManager();

                mTelnetiaOSBLEManager.setMode(1);
                // Replies are handled as text; the receiver strips carriage returns from them and
                // gathers them into the shared buffer.
                mTelnetiaOSBLEManager.setReceiveMode(BLECallbacks.ReceiveMode.STRING);

                // First engine speed request of the BLE loop; every BLE command ends in a carriage
                // return, and each later request is written from a handled reply.
                mTelnetiaOSBLEManager.writeData("010C" + "\r");

            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only the flag is cleared; mService and mTelnetiaOSBLEManager keep their last
                // values.
                mBound = false;

            }
        };
    }

    /**
     * BLE replies come in pieces: carriage returns are stripped and the pieces gathered until the
     * ">" prompt, then the reply goes by its echo: an engine speed reply to process010C, which asks
     * for the vehicle speed, and a vehicle speed reply to process010D and a new engine speed request.
     */
    private void initBroadcastReceiver() {
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getAction()) {
                    case "ACTION_SCAN_RESULT":
                        name = TelnetiaOSBLEService.getData(intent);
                        // Only named devices whose name holds "kiwi" are connected to.
                        if (name != null && !Pattern.matches(PATTERN_MAC_ADDRESS, name) && name.toLowerCase().contains("kiwi")) {
                            // connect is called again for every matching scan result that arrives.
                            mTelnetiaOSBLEManager.connect(name);
                        }
                        break;
                    case "ACTION_STRING_DATA_READ":
                        // Until the service is bound there is no manager; onServiceConnected starts the polling.
                        if (mTelnetiaOSBLEManager == null) break;
                        // With carriage returns gone, and spaces removed later by the process
                        // methods, the echo and the reply join into one string such as
                        // 010C410C1AF8.
                        String tempString = TelnetiaOSBLEService.getData(intent).replaceAll("\r", "");
                        // A repeated notification of a piece already gathered is dropped.
                        if (tempString.length() == 1 || !tempStringLongString.toString().contains(tempString)) {
                            // A one-character piece is always kept, since a single character is
                            // likely to appear somewhere in the buffer already and would otherwise
                            // be lost.
                            tempStringLongString.append(tempString);
                        }
                        if (tempStringLongString.toString().contains(">")) {
                            // The echo picks the path; a complete reply holding neither echo is
                            // only cleared by the reset below and sends no request.
                            if (tempStringLongString.toString().contains("010C")) {
                                process010C();
                            } else if (tempStringLongString.toString().contains("010D")) {
                                process010D();
                                mTelnetiaOSBLEManager.writeData("010C\r");
                            }
                            // Emptied after every complete reply, decoded or not, so the next
                            // reply is gathered from an empty buffer.
                            tempStringLongString.setLength(0);
                        }
                        break;
                    case "ACTION_CONNECTED":
                        mService.initCallbacks();
                        break;
                    case "ACTION_ERROR":
                        TelnetiaOSBLEService.getErrorCode(intent);
                        break;
                }
            }
        };
    }

    // stop any scan in progress
    private void stopScan() {
        // Before binding there is no manager and nothing happens; otherwise the stop call is run
        // on the main thread.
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
     * Returns true only when the radio is on and location permission is already granted; in the
     * other cases it opens a prompt and returns false, so callers have to check again after the
     * user answers. The manager has to be bound before this is called.
     */
    private boolean requirementsMet() {
        boolean requirementsMet = false;

        // check that BLE radio is switched on
        if (!mTelnetiaOSBLEManager.isInitialised()) {
            // start the intent to switch it on.
            startBLEEnableIntent();
        } else {
            // BLE radio is switched on so check permissions are OK
            if (requestPermissions()) {
                requirementsMet = true;
            }
        }
        return requirementsMet;
    }

    /**
     * Returns true only if coarse location is already granted; otherwise it asks, through the
     * rationale dialog or a direct request, and returns false because the user's answer arrives
     * later.
     */
    private boolean requestPermissions() {
        boolean requirementsMet = true;

        // need to ask for permission to access the coarse location
        if (ContextCompat
                .checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {

            // The request below passes the literal 2, the value of LOC_ENABLE_REQ_CODE, so a
            // result can be told apart from the Bluetooth prompt's code 1.
            requirementsMet = false;

            // Should we show an explanation?
            if (ActivityCompat
                    .shouldShowRequestPermissionRationale(this, Manifest
                            .permission.ACCESS_COARSE_LOCATION)) {
                // Show the app specific rationale dialog
                showPermissionsRationaleDialog();
            } else {

                // No explanation needed, we can request the permission.

                ActivityCompat
                        .requestPermissions(this, new String[]{Manifest.permission
                                        .ACCESS_COARSE_LOCATION},
                                2);
            }
        }

        return requirementsMet;
    }

    private void showPermissionsRationaleDialog() {
        // Enable sends the same permission request with code 2 as requestPermissions does; Cancel
        // only closes the dialog and leaves the permission ungranted without asking again.
        mPermissionRationaleDialog = new AlertDialog.Builder(MultigaugeActivity4.this)
                .setTitle(R.string.permission_rationale_title)
                .setMessage(R.string.permission_rationale_msg)
                .setPositiveButton("Enable", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        ActivityCompat
                                .requestPermissions(MultigaugeActivity4.this, new String[]{Manifest.permission
                                                .ACCESS_COARSE_LOCATION},
                                        2);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).create();

        // Each call builds a new dialog and stores it in mPermissionRationaleDialog, replacing the
        // previous reference.
        mPermissionRationaleDialog.show();
    }

    private void startBLEEnableIntent() {
        // Opens the system prompt that asks the user to turn Bluetooth on.
        Intent enableBluetoothIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(enableBluetoothIntent, 1);
    }


    /**
     * Takes a string and a string representation of a unit of measurement,
     * and applies formatting for display.
     *
     * @param numericValue A string representation of a numerical value
     * @param unit         A unit of measurement ("mi", "km", etc.)
     * @return Styled string for display
     */
    private CharSequence formatNumericString(String numericValue, String unit) {
        Spannable spannable = new SpannableString(numericValue);
        // The number is drawn at 1.2 times the text size and the unit at half; e.g. ("12.3", "km")
        // gives 12.3 km with a small km.
        spannable.setSpan(new RelativeSizeSpan(1.2f), 0, numericValue.length(), 0);

        SpannableString unitString = new SpannableString(unit);
        unitString.setSpan(new RelativeSizeSpan(0.5f), 0, unit.length(), 0);

        // TextUtils.concat keeps the spans of both parts and joins them with one unstyled space.
        return TextUtils.concat(spannable, " ", unitString);
    }

    public static float sum(final List<Float> list) {
        // Adds in float starting from 0, so an empty list gives 0; each element is unboxed, so a
        // null element throws NullPointerException.
        float sum = 0;
        for (float x : list) {
            sum += x;
        }

        return sum;
    }

    /**
     * Inflates the menu; this adds items to the action bar if it is present.
     *
     * @param menu The menu provided by Android.
     * @return A value to show if the menu inflation was successful.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_settings, menu);

        return true;
    }

    /**
     * Called to manage the app bar selection events.
     *
     * @param item The menu item which has been selected.
     * @return A value to show if the menu item selection was successful.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        // Only the settings item is handled here; any other item id is passed to the superclass.
        if (itemId == R.id.action_bar_settings) {
            Intent settingsIntent = new Intent(this, SettingsActivity.class);
            startActivity(settingsIntent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /******
     * Passes touch events to the swipe gesture detector
     */

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // The detector's return value is ignored and the activity reports the superclass result;
        // touches consumed by a child view never reach this method.
        this.gestureObject.onTouchEvent(motionEvent);

        return super.onTouchEvent(motionEvent);
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Up just finishes this screen, going back to whatever lies below it on the back stack,
        // instead of starting a parent activity.
        this.finish();
        return true;
    }

    /*********
     * Stores the current date and time as the engine start time
     */
    private void getDateAndTimeSinceTripReset() {
        Calendar c = Calendar.getInstance();
        Date currentLocalTime = c.getTime();
        // HH is the 24-hour clock while a appends the AM/PM marker, so a quarter past two in the
        // afternoon shows as 14:15 PM; the formatter uses the default locale.
        DateFormat date = new SimpleDateFormat("MM-dd-yyyy HH:mm a");
        Log.d("Multigauge activity 4", "onReceive: engine start time ==== "+date.format(currentLocalTime));
        // The stamp is stored with setDriveTimeSinceEngineStart, the value both process methods
        // copy into both time labels.
        Constants0.getInstance().setDriveTimeSinceEngineStart(date.format(currentLocalTime));
    }


    /****
     * Processes the 010C (engine RPM) response, updates distance and RPM labels
     * for the chosen vehicle, then requests 010D.
     */

    private void process010CKiwi2() {

        // Works on a copy of the shared buffer with spaces and the > prompt removed, so a reply
        // read as 010C 41 0C 1A F8 > becomes 010C410C1AF8.
        StringBuffer processedString = new StringBuffer().append(tempStringLongString);
        String trimmedString = processedString.toString().replaceAll(" ", "");
        String t010cProcessed = trimmedString.replaceAll(">", "");
        // Both time labels show the same stamp from Constants0, whatever vehicle is chosen.
        dateTimeSinceEngineStartTextView.setText(Constants0.getInstance().getDriveTimeSinceEngineStart());
        dateTimeSinceTripResetTextView.setText(Constants0.getInstance().getDriveTimeSinceEngineStart());

        Date currentLocalTime = Calendar.getInstance().getTime();
        DateFormat date = new SimpleDateFormat("HHmmss");
        // The HHmmss stamp of this reply, e.g. 104500, is what the elapsed time below is built
        // from.
        String localTime = date.format(currentLocalTime);

        // Each branch repeats the same steps on its own store: -1 uses Constants0 and 0 to 3 use
        // Constants1 to Constants4; any other value skips every branch but still requests 010D at
        // the end.
        if (choosedVehicle == -1) {
            // The stamp is added before the elapsed time is computed, so the newest element is
            // this reply and a first reply gives 0 hours.
            Constants0.getInstance().getTimeStampArray().add(localTime);
            // Elapsed seconds are newest minus first, field by field: first 101500 and newest
            // 104500 give -36000 + 36000 - 900 + 2700 - 0 + 0 = 1800 s, then 0.5 h.
            double startHourPart = -3600 * Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(0, 2));
            double endHourPart = 3600 * Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
            double startMinutePart = -60 * Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(2, 4));
            double endMinutePart = 60 * Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(2, 4));
            double startSecondPart = -Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(4));
            double endSecondPart = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(4));
            double hourDifferenceSeconds = startHourPart + endHourPart + startMinutePart + endMinutePart + startSecondPart + endSecondPart;
            hourDiffFinal = (float) hourDifferenceSeconds / 3600;
            // Distance is hours times the mean of the stored speed samples: 0.5 h at an average of
            // 64 gives 32, shown as 32.0km or, when the US flag is set, 32 / 1.6 = 20.0Mi.
            float distanceTraveled1 = hourDiffFinal * sum(Constants0.getInstance().getVehicleSpeedArray()) / Constants0.getInstance().getVehicleSpeedArray().size();
            if (Constants0.getInstance().getUsOrNonus()) {
                distTraveledSinceEngineStartTextView.setText(String.format("%.1f", distanceTraveled1 / 1.6) + "Mi");
                distTraveledSinceTripResetTextView.setText(String.format("%.1f", distanceTraveled1 / 1.6) + "Mi");
            } else {
                distTraveledSinceEngineStartTextView.setText(String.format("%.1f", distanceTraveled1) + "km");
                distTraveledSinceTripResetTextView.setText(String.format("%.1f", distanceTraveled1) + "km");
            }
            // With spaces removed the NO DATA reply contains DATA; such replies change nothing,
            // while SEARCHING or STOPPED send at sp 0 over the serial link.
            if (t010cProcessed.contains("DATA") || t010cProcessed.contains("SEARCHING") || t010cProcessed.contains("STOPPED")) {
                if (t010cProcessed.contains("SEARCHING") || t010cProcessed.contains("STOPPED")) {
                    bt.send("at sp 0", true);
                }
            } else {
                // Only responses of at least 12 characters with four hex digits at 8 are decoded;
                // others skip the RPM update but still fall through to the 010D request.
                if (t010cProcessed.length() >= 12 && t010cProcessed.substring(8, 12).matches("\\p{XDigit}{4}")) {
                    String dataByteAReturned = t010cProcessed.substring(8, 12);
                    Log.d("before hex to int", "010c: " + dataByteAReturned);
                    // Four hex digits decode to at most 65535, so the int cast keeps the value;
                    // e.g. 1AF8 is 6904, stored raw in the engine list.
                    long x = Long.parseLong(dataByteAReturned, 16);
                    int returnedIntValue = (int) x;
                    Log.d("hex to int", "010c: " + returnedIntValue);

                    //****TextView displayed values
                    Constants0.getInstance().getVehicleEngineArray().add((float) returnedIntValue);
                    // The average and maximum divide the stored raw value by 4 to get RPM.
                    engineSpeedAvgTextView.setText(String.format("%.0f", sum(Constants0.getInstance().getVehicleEngineArray()) / Constants0.getInstance().getVehicleEngineArray().size() / 4));
                    // The maximum, like the average, is taken over the whole list on every reply;
                    // a peak raw value of 6904 shows as 1726.
                    engineSpeedMaxTextView.setText(String.format("%.0f", Collections.max(Constants0.getInstance().getVehicleEngineArray()) / 4));
                }
            }
        } else if (choosedVehicle == 0) {
            // Same steps as the -1 branch, on the Constants1 store.
            Constants1.getInstance().getTimeStampArray().add(localTime);
            double startHourPart = -3600 * Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(0, 2));
            double endHourPart = 3600 * Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
            double startMinutePart = -60 * Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(2, 4));
            double endMinutePart = 60 * Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(2, 4));
            double startSecondPart = -Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(4));
            double endSecondPart = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(4));
            double hourDifferenceSeconds = startHourPart + endHourPart + startMinutePart + endMinutePart + startSecondPart + endSecondPart;
            hourDiffFinal = (float) hourDifferenceSeconds / 3600;
            float distanceTraveled1 = hourDiffFinal * sum(Constants1.getInstance().getVehicleSpeedArray()) / Constants1.getInstance().getVehicleSpeedArray().size();
            if (Constants1.getInstance().getUsOrNonus()) {
                distTraveledSinceEngineStartTextView.setText(String.format("%.1f", distanceTraveled1 / 1.6) + "Mi");
                distTraveledSinceTripResetTextView.setText(String.format("%.1f", distanceTraveled1 / 1.6) + "Mi");
            } else {
                distTraveledSinceEngineStartTextView.setText(String.format("%.1f", distanceTraveled1) + "km");
                distTraveledSinceTripResetTextView.setText(String.format("%.1f", distanceTraveled1) + "km");
            }
            if (t010cProcessed.contains("DATA") || t010cProcessed.contains("SEARCHING") || t010cProcessed.contains("STOPPED")) {
                if (t010cProcessed.contains("SEARCHING") || t010cProcessed.contains("STOPPED")) {
                    bt.send("at sp 0", true);
                }
            } else {
                if (t010cProcessed.length() >= 12 && t010cProcessed.substring(8, 12).matches("\\p{XDigit}{4}")) {
                    String dataByteAReturned = t010cProcessed.substring(8, 12);
                    Log.d("before hex to int", "010c: " + dataByteAReturned);
                    long x = Long.parseLong(dataByteAReturned, 16);
                    int returnedIntValue = (int) x;
                    Log.d("hex to int", "010c: " + returnedIntValue);

                    //****TextView displayed values
                    Constants1.getInstance().getVehicleEngineArray().add((float) returnedIntValue);
                    engineSpeedAvgTextView.setText(String.format("%.0f", sum(Constants1.getInstance().getVehicleEngineArray()) / Constants1.getInstance().getVehicleEngineArray().size() / 4));
                    engineSpeedMaxTextView.setText(String.format("%.0f", Collections.max(Constants1.getInstance().getVehicleEngineArray()) / 4));
                }
            }
        } else if (choosedVehicle == 1) {
            // Same steps as the -1 branch, on the Constants2 store.
            Constants2.getInstance().getTimeStampArray().add(localTime);
            double startHourPart = -3600 * Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(0, 2));
            double endHourPart = 3600 * Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
            double startMinutePart = -60 * Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(2, 4));
            double endMinutePart = 60 * Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(2, 4));
            double startSecondPart = -Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(4));
            double endSecondPart = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(4));
            double hourDifferenceSeconds = startHourPart + endHourPart + startMinutePart + endMinutePart + startSecondPart + endSecondPart;
            hourDiffFinal = (float) hourDifferenceSeconds / 3600;
            float distanceTraveled1 = hourDiffFinal * sum(Constants2.getInstance().getVehicleSpeedArray()) / Constants2.getInstance().getVehicleSpeedArray().size();
            if (Constants2.getInstance().getUsOrNonus()) {
                distTraveledSinceEngineStartTextView.setText(String.format("%.1f", distanceTraveled1 / 1.6) + "Mi");
                distTraveledSinceTripResetTextView.setText(String.format("%.1f", distanceTraveled1 / 1.6) + "Mi");
            } else {
                distTraveledSinceEngineStartTextView.setText(String.format("%.1f", distanceTraveled1) + "km");
                distTraveledSinceTripResetTextView.setText(String.format("%.1f", distanceTraveled1) + "km");
            }
            if (t010cProcessed.contains("DATA") || t010cProcessed.contains("SEARCHING") || t010cProcessed.contains("STOPPED")) {
                if (t010cProcessed.contains("SEARCHING") || t010cProcessed.contains("STOPPED")) {
                    bt.send("at sp 0", true);
                }
            } else {
                if (t010cProcessed.length() >= 12 && t010cProcessed.substring(8, 12).matches("\\p{XDigit}{4}")) {
                    String dataByteAReturned = t010cProcessed.substring(8, 12);
                    Log.d("before hex to int", "010c: " + dataByteAReturned);
                    long x = Long.parseLong(dataByteAReturned, 16);
                    int returnedIntValue = (int) x;
                    Log.d("hex to int", "010c: " + returnedIntValue);

                    //****TextView displayed values
                    Constants2.getInstance().getVehicleEngineArray().add((float) returnedIntValue);
                    engineSpeedAvgTextView.setText(String.format("%.0f", sum(Constants2.getInstance().getVehicleEngineArray()) / Constants2.getInstance().getVehicleEngineArray().size() / 4));
                    engineSpeedMaxTextView.setText(String.format("%.0f", Collections.max(Constants2.getInstance().getVehicleEngineArray()) / 4));
                }
            }
        } else if (choosedVehicle == 2) {
            // Same steps as the -1 branch, on the Constants3 store.
            Constants3.getInstance().getTimeStampArray().add(localTime);
            double startHourPart = -3600 * Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(0, 2));
            double endHourPart = 3600 * Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
            double startMinutePart = -60 * Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(2, 4));
            double endMinutePart = 60 * Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(2, 4));
            double startSecondPart = -Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(4));
            double endSecondPart = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(4));
            double hourDifferenceSeconds = startHourPart + endHourPart + startMinutePart + endMinutePart + startSecondPart + endSecondPart;
            hourDiffFinal = (float) hourDifferenceSeconds / 3600;
            float distanceTraveled1 = hourDiffFinal * sum(Constants3.getInstance().getVehicleSpeedArray()) / Constants3.getInstance().getVehicleSpeedArray().size();
            if (Constants3.getInstance().getUsOrNonus()) {
                distTraveledSinceEngineStartTextView.setText(String.format("%.1f", distanceTraveled1 / 1.6) + "Mi");
                distTraveledSinceTripResetTextView.setText(String.format("%.1f", distanceTraveled1 / 1.6) + "Mi");
            } else {
                distTraveledSinceEngineStartTextView.setText(String.format("%.1f", distanceTraveled1) + "km");
                distTraveledSinceTripResetTextView.setText(String.format("%.1f", distanceTraveled1) + "km");
            }
            if (t010cProcessed.contains("DATA") || t010cProcessed.contains("SEARCHING") || t010cProcessed.contains("STOPPED")) {
                if (t010cProcessed.contains("SEARCHING") || t010cProcessed.contains("STOPPED")) {
                    bt.send("at sp 0", true);
                }
            } else {
                if (t010cProcessed.length() >= 12 && t010cProcessed.substring(8, 12).matches("\\p{XDigit}{4}")) {
                    String dataByteAReturned = t010cProcessed.substring(8, 12);
                    Log.d("before hex to int", "010c: " + dataByteAReturned);
                    long x = Long.parseLong(dataByteAReturned, 16);
                    int returnedIntValue = (int) x;
                    Log.d("hex to int", "010c: " + returnedIntValue);

                    //****TextView displayed values
                    Constants3.getInstance().getVehicleEngineArray().add((float) returnedIntValue);
                    engineSpeedAvgTextView.setText(String.format("%.0f", sum(Constants3.getInstance().getVehicleEngineArray()) / Constants3.getInstance().getVehicleEngineArray().size() / 4));
                    engineSpeedMaxTextView.setText(String.format("%.0f", Collections.max(Constants3.getInstance().getVehicleEngineArray()) / 4));
                }
            }
        } else if (choosedVehicle == 3) {
            // Same steps as the -1 branch, on the Constants4 store.
            Constants4.getInstance().getTimeStampArray().add(localTime);
            double startHourPart = -3600 * Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(0, 2));
            double endHourPart = 3600 * Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
            double startMinutePart = -60 * Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(2, 4));
            double endMinutePart = 60 * Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(2, 4));
            double startSecondPart = -Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(4));
            double endSecondPart = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(4));
            double hourDifferenceSeconds = startHourPart + endHourPart + startMinutePart + endMinutePart + startSecondPart + endSecondPart;
            hourDiffFinal = (float) hourDifferenceSeconds / 3600;
            float distanceTraveled1 = hourDiffFinal * sum(Constants4.getInstance().getVehicleSpeedArray()) / Constants4.getInstance().getVehicleSpeedArray().size();
            if (Constants4.getInstance().getUsOrNonus()) {
                distTraveledSinceEngineStartTextView.setText(String.format("%.1f", distanceTraveled1 / 1.6) + "Mi");
                distTraveledSinceTripResetTextView.setText(String.format("%.1f", distanceTraveled1 / 1.6) + "Mi");
            } else {
                distTraveledSinceEngineStartTextView.setText(String.format("%.1f", distanceTraveled1) + "km");
                distTraveledSinceTripResetTextView.setText(String.format("%.1f", distanceTraveled1) + "km");
            }
            if (t010cProcessed.contains("DATA") || t010cProcessed.contains("SEARCHING") || t010cProcessed.contains("STOPPED")) {
                if (t010cProcessed.contains("SEARCHING") || t010cProcessed.contains("STOPPED")) {
                    bt.send("at sp 0", true);
                }
            } else {
                if (t010cProcessed.length() >= 12 && t010cProcessed.substring(8, 12).matches("\\p{XDigit}{4}")) {
                    String dataByteAReturned = t010cProcessed.substring(8, 12);
                    Log.d("before hex to int", "010c: " + dataByteAReturned);
                    long x = Long.parseLong(dataByteAReturned, 16);
                    int returnedIntValue = (int) x;
                    Log.d("hex to int", "010c: " + returnedIntValue);

                    //****TextView displayed values
                    Constants4.getInstance().getVehicleEngineArray().add((float) returnedIntValue);
                    engineSpeedAvgTextView.setText(String.format("%.0f", sum(Constants4.getInstance().getVehicleEngineArray()) / Constants4.getInstance().getVehicleEngineArray().size() / 4));
                    engineSpeedMaxTextView.setText(String.format("%.0f", Collections.max(Constants4.getInstance().getVehicleEngineArray()) / 4));
                }
            }
        }

        Log.d("010c", "processed string =======" + t010cProcessed);
        // The vehicle speed request follows every engine speed reply, decoded or not, and its
        // reply sends the next 010C, which keeps the serial loop going.
        bt.send("010D", true);
    }
    private void process010C(){

        // Same parsing as process010CKiwi2 but on the BLE path: carriage returns were already
        // stripped by the receiver, and commands go out through the manager with a trailing
        // carriage return.
        String rawString = tempStringLongString + "";
        String noSpaces = rawString.replaceAll(" ","");
        String response = noSpaces.replaceAll(">","");

        float totalVehicleSpeed;
        String timeStamp;
        SimpleDateFormat sdf= new SimpleDateFormat("HHmmss");
        Date currentLocalTimes=Calendar.getInstance().getTime();
        // The HHmmss stamp of this reply, added to the chosen store before the elapsed time is
        // taken.
        timeStamp= sdf.format(currentLocalTimes);

        dateTimeSinceEngineStartTextView.setText(Constants0.getInstance().getDriveTimeSinceEngineStart());
        dateTimeSinceTripResetTextView.setText(Constants0.getInstance().getDriveTimeSinceEngineStart());

        // The branch order differs from process010CKiwi2 but the mapping is the same: 0 to 3
        // select Constants1 to Constants4, and -1, tested last, selects Constants0.
        if(choosedVehicle==0) {//we are within first vehicle
            Constants1.getInstance().getTimeStampArray().add(timeStamp);

            // Elapsed time is newest minus first in seconds, over 3600: first 093000 and newest
            // 100000 give 36000 + 0 + 0 - 32400 - 1800 - 0 = 1800 s, or 0.5 h.
            double hourStart = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(0, 2));
            double hourEnd = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
            hourDiffFinal=(float)((hourEnd*3600) +(Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(2, 4))*60)
                    +(Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(4)))
                    - (hourStart*3600) - (Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(2, 4))*60) - (Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(4))))/3600;
            // The variable holds a distance: hours times the mean speed sample, e.g. 0.5 h at an
            // average of 40 gives 20.0km or 12.5Mi.
            totalVehicleSpeed = hourDiffFinal*(MultigaugeActivity4.sum(Constants1.getInstance().getVehicleSpeedArray()))/Constants1.getInstance().getVehicleSpeedArray().size();
            if (Constants1.getInstance().getUsOrNonus()) {
                distTraveledSinceEngineStartTextView.setText(String.format("%.1f", (totalVehicleSpeed / 1.6)) + "Mi");
                distTraveledSinceTripResetTextView.setText(String.format("%.1f", (totalVehicleSpeed / 1.6)) + "Mi");
            } else {
                distTraveledSinceEngineStartTextView.setText(String.format("%.1f", (totalVehicleSpeed)) + "km");
                distTraveledSinceTripResetTextView.setText(String.format("%.1f", (totalVehicleSpeed)) + "km");
            }
            if (!response.contains("DATA") && !response.contains("SEARCHING")&& !response.contains("STOPPED")) {
                // The length and hex-digit checks guard substring(8, 12) and the parse. Any other
                // reply is ignored without any update.
                if (response.length()>=12 && response.substring(8, 12).matches("\\p{XDigit}{4}")) {
                    String engineSpeedString;
                    engineSpeedString = response.substring(8, 12);
                    Log.d("before hex to int", "010c: " + engineSpeedString);
                    // The value is parsed as a long and then narrowed. Four hex digits are at most
                    // 0xFFFF = 65535, so the cast is lossless.
                    int engineSpeedInteger = (int) Long.parseLong(engineSpeedString, 16);
                    Log.d("hex to int", "010c: " + engineSpeedInteger);

                    Constants1.getInstance().getVehicleEngineArray().add((float) engineSpeedInteger);
                    float engineSpeedAvg = MultigaugeActivity4.sum(Constants1.getInstance().getVehicleEngineArray()) / Constants1.getInstance().getVehicleEngineArray().size()/4;
                    engineSpeedAvgTextView.setText(String.format("%.0f", engineSpeedAvg));
                    float engineSpeedMax = Collections.max(Constants1.getInstance().getVehicleEngineArray())/4;
                    engineSpeedMaxTextView.setText(String.format("%.0f", engineSpeedMax));
                }

            }else if(response.contains("SEARCHING")||response.contains("STOPPED")){
                // A SEARCHING or STOPPED reply sends at sp 0 here, and the 010D request at the end
                // of the method still follows it.
                mTelnetiaOSBLEManager.writeData("at sp 0\r");
            }
        }else if(choosedVehicle==1) {//we are within second vehicle
            // Same steps as the vehicle 0 branch, on the Constants2 store.
            Constants2.getInstance().getTimeStampArray().add(timeStamp);

            double hourStart = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(0, 2));
            double hourEnd = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
            hourDiffFinal=(float)((hourEnd*3600) +(Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(2, 4))*60)
                    +(Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(4)))
                    - (hourStart*3600) - (Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(2, 4))*60) - (Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(4))))/3600;
            totalVehicleSpeed = hourDiffFinal*(MultigaugeActivity4.sum(Constants2.getInstance().getVehicleSpeedArray()))/Constants2.getInstance().getVehicleSpeedArray().size();
            if (Constants2.getInstance().getUsOrNonus()) {
                distTraveledSinceEngineStartTextView.setText(String.format("%.1f", (totalVehicleSpeed / 1.6)) + "Mi");
                distTraveledSinceTripResetTextView.setText(String.format("%.1f", (totalVehicleSpeed / 1.6)) + "Mi");
            } else {
                distTraveledSinceEngineStartTextView.setText(String.format("%.1f", (totalVehicleSpeed)) + "km");
                distTraveledSinceTripResetTextView.setText(String.format("%.1f", (totalVehicleSpeed)) + "km");
            }

            if (!response.contains("DATA") && !response.contains("SEARCHING")&& !response.contains("STOPPED")) {
                if (response.length()>=12 && response.substring(8, 12).matches("\\p{XDigit}{4}")) {
                    String engineSpeedString;
                    engineSpeedString = response.substring(8, 12);
                    Log.d("before hex to int", "010c: " + engineSpeedString);
                    int engineSpeedInteger = (int) Long.parseLong(engineSpeedString, 16);
                    Log.d("hex to int", "010c: " + engineSpeedInteger);

                    Constants2.getInstance().getVehicleEngineArray().add((float) engineSpeedInteger);
                    float engineSpeedAvg = MultigaugeActivity4.sum(Constants2.getInstance().getVehicleEngineArray()) / Constants2.getInstance().getVehicleEngineArray().size()/4;
                    engineSpeedAvgTextView.setText(String.format("%.0f", engineSpeedAvg));
                    float engineSpeedMax = Collections.max(Constants2.getInstance().getVehicleEngineArray())/4;
                    engineSpeedMaxTextView.setText(String.format("%.0f", engineSpeedMax));
                }
            }else if(response.contains("SEARCHING")||response.contains("STOPPED")){
                mTelnetiaOSBLEManager.writeData("at sp 0\r");
            }
        }else if(choosedVehicle==2) {//we are within third vehicle
            // Same steps as the vehicle 0 branch, on the Constants3 store.
            Constants3.getInstance().getTimeStampArray().add(timeStamp);

            double hourStart = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(0, 2));
            double hourEnd = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
            hourDiffFinal=(float)((hourEnd*3600) +(Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(2, 4))*60)
                    +(Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(4)))
                    - (hourStart*3600) - (Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(2, 4))*60) - (Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(4))))/3600;
            totalVehicleSpeed = hourDiffFinal*(MultigaugeActivity4.sum(Constants3.getInstance().getVehicleSpeedArray()))/Constants3.getInstance().getVehicleSpeedArray().size();
            if (Constants3.getInstance().getUsOrNonus()) {
                distTraveledSinceEngineStartTextView.setText(String.format("%.1f", (totalVehicleSpeed / 1.6)) + "Mi");
                distTraveledSinceTripResetTextView.setText(String.format("%.1f", (totalVehicleSpeed / 1.6)) + "Mi");
            } else {
                distTraveledSinceEngineStartTextView.setText(String.format("%.1f", (totalVehicleSpeed)) + "km");
                distTraveledSinceTripResetTextView.setText(String.format("%.1f", (totalVehicleSpeed)) + "km");
            }

            if (!response.contains("DATA") && !response.contains("SEARCHING")&& !response.contains("STOPPED")) {
                if (response.length()>=12 && response.substring(8, 12).matches("\\p{XDigit}{4}")) {
                    String engineSpeedString;
                    engineSpeedString = response.substring(8, 12);
                    Log.d("before hex to int", "010c: " + engineSpeedString);
                    int engineSpeedInteger = (int) Long.parseLong(engineSpeedString, 16);
                    Log.d("hex to int", "010c: " + engineSpeedInteger);

                    Constants3.getInstance().getVehicleEngineArray().add((float) engineSpeedInteger);
                    float engineSpeedAvg = MultigaugeActivity4.sum(Constants3.getInstance().getVehicleEngineArray()) / Constants3.getInstance().getVehicleEngineArray().size()/4;
                    engineSpeedAvgTextView.setText(String.format("%.0f", engineSpeedAvg));
                    float engineSpeedMax = Collections.max(Constants3.getInstance().getVehicleEngineArray())/4;
                    engineSpeedMaxTextView.setText(String.format("%.0f", engineSpeedMax));
                }

            }else if(response.contains("SEARCHING")||response.contains("STOPPED")){
                mTelnetiaOSBLEManager.writeData("at sp 0\r");
            }
        }else if(choosedVehicle==3) {//we are within fourth vehicle
            // Same steps as the vehicle 0 branch, on the Constants4 store.
            Constants4.getInstance().getTimeStampArray().add(timeStamp);

            double hourStart = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(0, 2));
            double hourEnd = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
            hourDiffFinal=(float)((hourEnd*3600) +(Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(2, 4))*60)
                    +(Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(4)))
                    - (hourStart*3600) - (Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(2, 4))*60) - (Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(4))))/3600;
            totalVehicleSpeed = hourDiffFinal*(MultigaugeActivity4.sum(Constants4.getInstance().getVehicleSpeedArray()))/Constants4.getInstance().getVehicleSpeedArray().size();
            if (Constants4.getInstance().getUsOrNonus()) {
                distTraveledSinceEngineStartTextView.setText(String.format("%.1f", (totalVehicleSpeed / 1.6)) + "Mi");
                distTraveledSinceTripResetTextView.setText(String.format("%.1f", (totalVehicleSpeed / 1.6)) + "Mi");
            } else {
                distTraveledSinceEngineStartTextView.setText(String.format("%.1f", (totalVehicleSpeed)) + "km");
                distTraveledSinceTripResetTextView.setText(String.format("%.1f", (totalVehicleSpeed)) + "km");
            }
            if (!response.contains("DATA") && !response.contains("SEARCHING")&& !response.contains("STOPPED")) {
                if (response.length()>=12 && response.substring(8, 12).matches("\\p{XDigit}{4}")) {
                    String engineSpeedString;
                    engineSpeedString = response.substring(8, 12);
                    Log.d("before hex to int", "010c: " + engineSpeedString);
                    int engineSpeedInteger = (int) Long.parseLong(engineSpeedString, 16);
                    Log.d("hex to int", "010c: " + engineSpeedInteger);

                    Constants4.getInstance().getVehicleEngineArray().add((float) engineSpeedInteger);
                    float engineSpeedAvg = MultigaugeActivity4.sum(Constants4.getInstance().getVehicleEngineArray()) / Constants4.getInstance().getVehicleEngineArray().size()/4;
                    engineSpeedAvgTextView.setText(String.format("%.0f", engineSpeedAvg));
                    float engineSpeedMax = Collections.max(Constants4.getInstance().getVehicleEngineArray())/4;
                    engineSpeedMaxTextView.setText(String.format("%.0f", engineSpeedMax));
                }

            }else if(response.contains("SEARCHING")||response.contains("STOPPED")){
                mTelnetiaOSBLEManager.writeData("at sp 0\r");
            }
        }else if(choosedVehicle==-1) {
            // -1 is the value read when no vehicle has been chosen, so this branch serves that
            // default on the Constants0 store.
            Constants0.getInstance().getTimeStampArray().add(timeStamp);

            double hourStart = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(0, 2));
            double hourEnd = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
            hourDiffFinal=(float)((hourEnd*3600) +(Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(2, 4))*60)
                    +(Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(4)))
                    - (hourStart*3600) - (Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(2, 4))*60) - (Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(4))))/3600;
            totalVehicleSpeed = hourDiffFinal*(MultigaugeActivity4.sum(Constants0.getInstance().getVehicleSpeedArray()))/Constants0.getInstance().getVehicleSpeedArray().size();
            if (Constants0.getInstance().getUsOrNonus()) {
                distTraveledSinceEngineStartTextView.setText(String.format("%.1f", (totalVehicleSpeed / 1.6)) + "Mi");
                distTraveledSinceTripResetTextView.setText(String.format("%.1f", (totalVehicleSpeed / 1.6)) + "Mi");
            } else {
                distTraveledSinceEngineStartTextView.setText(String.format("%.1f", (totalVehicleSpeed)) + "km");
                distTraveledSinceTripResetTextView.setText(String.format("%.1f", (totalVehicleSpeed)) + "km");
            }
            if (!response.contains("DATA") && !response.contains("SEARCHING")&& !response.contains("STOPPED")) {
                if (response.length()>=12 && response.substring(8, 12).matches("\\p{XDigit}{4}")) {
                    String engineSpeedString;
                    engineSpeedString = response.substring(8, 12);
                    Log.d("before hex to int", "010c: " + engineSpeedString);
                    int engineSpeedInteger = (int) Long.parseLong(engineSpeedString, 16);
                    Log.d("hex to int", "010c: " + engineSpeedInteger);

                    Constants0.getInstance().getVehicleEngineArray().add((float) engineSpeedInteger);
                    float engineSpeedAvg = MultigaugeActivity4.sum(Constants0.getInstance().getVehicleEngineArray()) / Constants0.getInstance().getVehicleEngineArray().size()/4;
                    engineSpeedAvgTextView.setText(String.format("%.0f", engineSpeedAvg));
                    float engineSpeedMax = Collections.max(Constants0.getInstance().getVehicleEngineArray())/4;
                    engineSpeedMaxTextView.setText(String.format("%.0f", engineSpeedMax));
                }

            }else if(response.contains("SEARCHING")||response.contains("STOPPED")){
                mTelnetiaOSBLEManager.writeData("at sp 0\r");
            }
        }

    Log.d("010c", "processed string =======" + response);
        // Sent for every engine speed reply, decoded or not; the receiver answers its reply by
        // calling process010D and writing a new 010C.
        mTelnetiaOSBLEManager.writeData("010D\r");
    }

    /**
     * Keeps the vehicle speed of a 010D reply (km/h, the byte at 8 once spaces and prompt are
     * removed) in the chosen vehicle's store, whose average the distance figures use.
     */
    private void process010D() {
        // E.g. 010D 41 0D 32 > becomes 010D410D32, and the byte at 8 is 32, stored as 50.0.
        String response = tempStringLongString.toString().replaceAll(" ", "").replaceAll(">", "");
        // Status words, a string shorter than ten characters, or non-hex characters at 8 and 9
        // leave the store unchanged.
        if (!response.contains("DATA") && !response.contains("SEARCHING") && !response.contains("STOPPED")
                && response.length() >= 10 && response.substring(8, 10).matches("\\p{XDigit}{2}")) {
            // Samples go to MultigaugeActivity1.speedArray for the chosen slot, the same list
            // onResume counts stops from.
            MultigaugeActivity1.speedArray(choosedVehicle).add((float) Long.parseLong(response.substring(8, 10), 16));
        }
    }

    // Swipe right opens the previous gauge page, swipe left the next one.
    public class LearnGesture extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
            // Only the horizontal positions are compared; a fling with equal start and end x opens
            // nothing but is still reported as handled.
            if (end.getX() > start.getX()) {
                Intent intent = new Intent(MultigaugeActivity4.this, MultigaugeActivity3.class);
                MultigaugeActivity4.this.startActivity(intent);
                MultigaugeActivity4.this.finish();
            } else if (end.getX() < start.getX()) {
                Intent intent = new Intent(MultigaugeActivity4.this, MultigaugeActivity5.class);
                MultigaugeActivity4.this.startActivity(intent);
                MultigaugeActivity4.this.finish();
            }
            return true;
        }
    }
}
