/*
 * Shows vehicle speed, engine speed and the current gear from an OBD-II adapter, and learns the
 * gear ratio table that the gear readout needs. Replies arrive in one of two ways: through a
 * BluetoothSPP data listener, or through a receiver that gathers the BLE service's string
 * broadcasts up to the > prompt and calls that same listener. sendCommand then answers on the link
 * the reply came from, with the next PID of the cycle 010C, 010D, 0110, 010B, 0133. Readings are
 * stored in the singleton picked by the saved vehicle choice: Constants0 for -1, and Constants1 to
 * Constants4 for 0 to 3. Learning is a chain of dialogs: settingGearProcess takes a gear count,
 * each gear's Proceed sets its flag, learnOrShowGear gathers 20 ratio samples per gear and opens
 * the next prompt, and saveGearRatios keeps the averages.
 */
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
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import com.bravitec.galileo.kiwi_obd.R;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import model.BluetoothSPPSingleton;
import model.Constants0;
import model.Constants1;
import model.Constants2;
import model.Constants3;
import model.Constants4;
import model.ConstantsGlobal;
import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;
import android.view.Menu;
import android.view.MenuItem;
import com.telnetia.telnetia_ble.BLECallbacks;
import settings.SettingsActivity;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.widget.EditText;
import java.util.List;
import java.util.Arrays;
import java.util.regex.Pattern;

// Gear multigauge screen: shows vehicle speed and engine speed and polls
// OBD-II PIDs through the Bluetooth adapter.
/**
 * Activity showing two NumberProgressBar gauges plus a gear number, receiving its progress
 * callbacks through OnProgressBarListener.
 *
 * Screen that recalibrates the gear ratio table of the chosen vehicle. The BLE link is reached
 * through a bound TelnetiaOSBLEService and is set up again on every onResume.
 */
public class MultigaugeActivity5 extends AppCompatActivity implements OnProgressBarListener {
    /**
     * Same value as the literal 1 that startBLEEnableIntent passes to startActivityForResult, so
     * changing one means changing the other to keep them in step.
     */
    private static final int BLE_ENABLE_REQ_CODE = 1;
    /**
     * Same value as the literal 2 passed to ActivityCompat.requestPermissions in
     * requestPermissions and in showPermissionsRationaleDialog; those two call sites write the
     * number directly rather than reading this constant.
     */
    private static final int LOC_ENABLE_REQ_CODE = 2;

    /**
     * 30 * 1000 gives 30000 in milliseconds, the unit Handler delays take; mStopScanTask is the
     * runnable that stops a scan.
     */
    private static final long SCAN_PERIOD = 30 * 1000; //stop scanning after thirty seconds
    /**
     * Also 30000 milliseconds; mConnectTimeoutTask, built in onResume and again in onPause, clears
     * both connection flags and disconnects a connected manager when it runs.
     */
    private static final long CONNECT_TIMEOUT_MS = 30 * 1000; // Maximum to 30 seconds

    /**
     * Same text as the literal tag passed to Log.d across the class.
     */
    final String TAG = "Multigauge activity 5";
    /**
     * Latest device name taken from an ACTION_SCAN_RESULT broadcast; it may be null, which the
     * receiver checks before matching it.
     */
    String name = "";

    /**
     * Matches a whole string of six two-digit hexadecimal groups joined by five colons, such as
     * 0A:1B:2C:3D:4E:5F. Pattern.matches needs the entire name to fit, so a name that merely
     * contains an address does not match.
     */
    private static final String PATTERN_MAC_ADDRESS = "(\\p{XDigit}{2}:){5}\\p{XDigit}{2}";


    /**
     * Coarse location permission; requestPermissions and the rationale dialog name
     * Manifest.permission.ACCESS_COARSE_LOCATION directly rather than this field.
     */
    private static final String LOC_PERM = Manifest.permission.ACCESS_COARSE_LOCATION;

    /**
     * Set true in onServiceConnected and false in onServiceDisconnected, onPause and onStop.
     * onPause and onStop unregister the receiver and unbind only while it is true, so those
     * releases happen once per completed bind.
     */
    private boolean mBound = false; //for determine is service bonded or not
    /**
     * Cleared, together with mConnected, by the timeout runnable.
     */
    private boolean mConnecting = false; // During connecting
    private boolean mConnected = false; // Now is connected or not

    /**
     * A new Handler is made in each onResume; onPause and onStop call removeCallbacks on it, which
     * relies on onResume having run first, as the activity lifecycle ensures.
     */
    private Handler mHandler;
    // show connect failed dialog after connecting timeout
    private Runnable mConnectTimeoutTask;

    /**
     * Calls stopScan, which posts to the UI thread and does nothing while the manager is null.
     */
    private Runnable mStopScanTask;

    /**
     * Taken from the LocalBinder in onServiceConnected; the ACTION_CONNECTED case calls
     * initCallbacks on it, so that broadcast has to follow a completed bind.
     */
    private TelnetiaOSBLEService mService;

    /**
     * Rebuilt by initServiceConnection in every onResume. bindService and unbindService must
     * receive the same instance, which holds because onPause reads the field that the latest
     * onResume set.
     */
    private ServiceConnection mConnection;
    // Handle for interacting with local broadcasts.
    private LocalBroadcastManager mLocalBroadcastManager;
    // Filter for intent that will be used to receive events via a
    // BroadcastReceiver.
    private IntentFilter mReceiverIntentFilter;

    /**
     * Null until onServiceConnected assigns it. The string-data case checks for null, and
     * sendCommand writes to it only while replyFromBle is true, which the receiver sets after that
     * check. requirementsMet and the scan result case use it without a check.
     */
    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;

    /**
     * Shared by the BLE receiver, which gathers reply pieces here, and by the reply handler, which
     * reads the reply from this buffer rather than from its argument and empties it at its end. On
     * the BLE path the receiver empties it just before handing the reply over, so the handler's
     * append leaves exactly that reply in it.
     */
    StringBuffer tempStringLongString = new StringBuffer();

    Button fuelSwitcherButton;
    Button engineSwitcherButton;
    Button customSwitcherButton;
    Button tripSwitcherButton;
    Button dashboardSwitcherButton;
    Button gearSwitcherButton;

    /**
     * The left label shows vehicle speed in MPH or KM/H and the right label shows engine speed in
     * RPM; the reply handler fills both through formatNumericString.
     */
    TextView leftBigLabel, rightBigLabel;

    BluetoothSPP bt;

    /**
     * Receives the activity's touch events from onTouchEvent and reports flings to LearnGesture.
     */
    GestureDetectorCompat gestureObject;

    /**
     * Read from the SharedPreferences key chooseVehicle, with default -1. The values -1, 0, 1, 2
     * and 3 select Constants0 to Constants4 in that order. Any other value matches no branch, so
     * readings are not stored, the labels are not updated and learnOrShowGear returns at once.
     */
    int choosedVehicle;
    private BroadcastReceiver mBroadcastReceiver;
    /**
     * Shows the sampling progress of the gear being learned, 0 to 100. learnOrShowGear sets it
     * from the sample count, and each gear's Proceed puts it back to 0.
     */
    private NumberProgressBar lowerProgressBar;
    /**
     * Hidden in onCreate and setupComplete; onProgressChange puts it back to 0 when it reaches its
     * maximum.
     */
    private NumberProgressBar upperProgressBar;

    /**
     * Kept so the rationale dialog built in showPermissionsRationaleDialog can be referred to
     * after it is shown.
     */
    private Dialog mPermissionRationaleDialog;

    /**
     * Set false in onCreate and true by the first 0110 reply that carries four hex digits. Nothing
     * in this class sets it false again, so from then on the 010B handler stops adding estimated
     * MAF values.
     */
    private Boolean mafAvailableOrNot;
    /**
     * Status texts of ELM327 replies. The handlers test processedString for "DATA", "SEARCHING"
     * and "STOPPED" literally, so these fields do not take part in matching.
     */
    String searchingSubstring = "SEARCHING...";
    String dataSubstring = "NODATA";
    String stopSubstring = "STOPPED";

    /**
     * Gear last shown, from 1 to numberOfGear. It stays 0 while numberOfGear is 0, because the
     * nearest-ratio loop then does not run.
     */
    int gearNumber = 0;

    /**
     * Hours between the first and newest time stamp of the chosen vehicle, rewritten on every 010C
     * reply. For stamps 140000 and 141530 the span is 930 seconds, and 930 / 3600 gives about
     * 0.258.
     */
    float hourDiffFinal;
    TextView mg5GearNumberTextView;
    /**
     * One flag per gear, set by that gear's Proceed tap and cleared in onCreate and by the
     * calibrate menu item. learnOrShowGear copies them into an array and collects samples for the
     * current gear only once its flag is true.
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
    /**
     * Set true once all ratios are saved at the end of learning, and false again by onCreate and
     * the calibrate menu item.
     */
    private Boolean gearSetupFinish;
    private TextView learningLabel;
    private ImageButton mg5ResetTripButton;
    /**
     * Raw text of the gear count, stored in the Save handler only after it has passed the 1 to 10
     * check.
     */
    private String m_Text = "";
    /**
     * Loaded from the chosen vehicle's singleton in onCreate, replaced by the entered count, and
     * set to 0 by the calibrate menu item until a new count is saved. It bounds the loops over the
     * ten ratio lists and savedRatios, so it has to stay within 0 to 10.
     */
    private int numberOfGear = 0;
    /**
     * Number of gears still to learn. The Save handler sets it equal to numberOfGear, and each
     * finished gear lowers it by one: with 5 gears it goes 5, 4, 3, 2, 1, 0. learnOrShowGear
     * learns gear numberOfGear - count + 1, so gears 1 to 5 come in order. 0 means no learning is
     * in progress.
     */
    private int countWhichStepIAmIn = 0;

    /**
     * Ratio samples, engine RPM divided by vehicle speed, for each gear; list n-1 belongs to gear
     * n. Each list fills up to GEAR_SAMPLES entries while its gear is learned, is averaged when
     * the last gear finishes, and is emptied by the calibrate menu item.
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
    // Ratio samples taken for each gear while it is learned
    private static final int GEAR_SAMPLES = 20;

    /**
     * Handles every reply, from the serial link and, handed on by mBroadcastReceiver, from BLE;
     * replyFromBle tells sendCommand which link the next command goes on.
     */
    private BluetoothSPP.OnDataReceivedListener dataReceivedListener;
    /**
     * True only while the BLE receiver's synchronous call into the reply handler runs, so
     * sendCommand answers BLE replies over BLE. At all other times it is false, and commands take
     * the serial path.
     */
    private boolean replyFromBle = false;

    public MultigaugeActivity5() {
    }



    /**
     * Sets up the page, loads the chosen vehicle and its gear count, and wires the buttons. It
     * offers gear setup when the chosen vehicle has no saved ratios, starts polling with 010C, and
     * installs the reply handler shared with the BLE receiver. The BLE service itself is started
     * and bound later, in onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the display on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mafAvailableOrNot = false;
        setContentView(R.layout.activity_multigauge5);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1e1e1e")));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Passes 5, the number of this page, to the global singleton as the chosen tab.
        ConstantsGlobal.getInstance().setMgChooseTab(5);
        // myPref in MODE_PRIVATE is the same store onResume reads. A missing chooseVehicle key
        // gives -1, which the branches below treat as no vehicle and map to Constants0.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("myPref", MODE_PRIVATE);
        choosedVehicle = pref.getInt("chooseVehicle", -1);
        Log.d("Multigauge activity 5", "MG 5 onCreate: choosed vehicle ===== " + choosedVehicle);

        dashboardSwitcherButton = (Button) findViewById(R.id.multigauge5_dashboard_switcher_button);
        engineSwitcherButton = (Button) findViewById(R.id.multigauge5_engine_switcher_button);
        fuelSwitcherButton = (Button) findViewById(R.id.multigauge5_fuel_switcher_button);
        tripSwitcherButton = (Button) findViewById(R.id.multigauge5_trip_switcher_button);
        gearSwitcherButton = (Button) findViewById(R.id.multigauge5_gear_switcher_button);
        customSwitcherButton = (Button) findViewById(R.id.multigauge5_custom_switcher_button);
        mg5GearNumberTextView = (TextView) findViewById(R.id.multigauge5_center_gear_number_text);

        upperProgressBar = (NumberProgressBar) findViewById(R.id.number_of_gear_progress_bar);
        lowerProgressBar = (NumberProgressBar) findViewById(R.id.single_gear_progress_bar);
        // Both bars start hidden; the Ok choice in settingGearProcess shows the lower one when
        // setup begins.
        upperProgressBar.setVisibility(View.INVISIBLE);
        lowerProgressBar.setVisibility(View.INVISIBLE);
        // The activity listens to both bars, but onProgressChange acts only on the upper one.
        upperProgressBar.setOnProgressBarListener(this);
        lowerProgressBar.setOnProgressBarListener(this);
        learningLabel = (TextView) findViewById(R.id.multigauge5_learning_label);

        gear1Switch = false;
        gear2Switch = false;
        gear3Switch = false;
        gear4Switch = false;
        gear5Switch = false;
        gear6Switch = false;
        gear7Switch = false;
        gear8Switch = false;
        gear9Switch = false;
        gear10Switch = false;
        // Starting from the saved gear count lets the show branch of learnOrShowGear compare
        // against saved ratios without a new setup. A choice outside -1 to 3 leaves numberOfGear
        // at 0.
        if (choosedVehicle == -1) {
            numberOfGear  = Constants0.getInstance().numberOfGear;
        } else if (choosedVehicle == 0) {
            numberOfGear  = Constants1.getInstance().numberOfGear;
        } else if (choosedVehicle == 1) {
            numberOfGear  = Constants2.getInstance().numberOfGear;
        } else if (choosedVehicle == 2) {
            numberOfGear  = Constants3.getInstance().numberOfGear;
        } else if (choosedVehicle == 3) {
            numberOfGear  = Constants4.getInstance().numberOfGear;
        }
        // Learning is not finished until the last gear's samples are averaged and saved.
        gearSetupFinish = false;

        leftBigLabel = (TextView) findViewById(R.id.multigauge5_vehicle_speed_label);
        rightBigLabel = (TextView) findViewById(R.id.multigauge5_engine_speed_label);

        // Flings are handled by LearnGesture; only a rightward swipe has an effect.
        gestureObject = new GestureDetectorCompat(this,new LearnGesture());

        mg5ResetTripButton = (ImageButton) findViewById(R.id.mg5_refresh_button);
        // Asks for confirmation before clearing trip statistics; nothing is cleared unless YES is
        // tapped.
        mg5ResetTripButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog alertDialog = new AlertDialog.Builder(MultigaugeActivity5.this).create();
                alertDialog.setTitle("Reset Trip Data?");
                alertDialog.setMessage("All trip statistics will be cleared");

                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // The newest speed and time stamp stay, as the start of the new trip:
                        // the replies still on their way read them.
                        Constants0.getInstance().vehicleSpeedArray.subList(0, Math.max(0, Constants0.getInstance().vehicleSpeedArray.size() - 1)).clear();
                        // subList(0, size - 1).clear() removes every entry but the last: with 5
                        // stamps it removes indices 0 to 3. Math.max keeps the end at 0 for an
                        // empty list, so subList(0, 0) removes nothing instead of failing. The
                        // kept stamp becomes index 0, from which the next elapsed-time calculation
                        // counts.
                        Constants0.getInstance().timeStampArray.subList(0, Math.max(0, Constants0.getInstance().timeStampArray.size() - 1)).clear();
                        // Only Constants0's lists are cleared here, whatever vehicle is chosen;
                        // choosedVehicle itself is passed on to MultigaugeActivity1.resetTrip
                        // below.
                        Constants0.getInstance().maf.clear();
                        Constants0.getInstance().vehicleMPGAVG.clear();

                        Constants0.getInstance().driveGreenScoreArray.clear();
                        Constants0.getInstance().smoothnessScoreArray.clear();
                        Constants0.getInstance().dragScoreArray.clear();
                        Constants0.getInstance().accelScoreArray.clear();
                        Constants0.getInstance().decelScoreArray.clear();

                        // The three windows are emptied. The shifting code in the 0110 and 010B
                        // handlers moves a window only when its size is not 0, so these stay empty
                        // until something refills them.
                        Constants0.getInstance().zeroToFiveArray.clear();
                        Constants0.getInstance().zeroToThirtyArray.clear();
                        Constants0.getInstance().zeroToTwoArray.clear();

                        Constants0.getInstance().enginePowerMax.clear();
                        Constants0.getInstance().engineTorqueMax.clear();
                        // Counter put back to 0 with the rest of the trip data.
                        Constants0.getInstance().counterForEvery9ElementInMafArray = 0;
                        MultigaugeActivity1.resetTrip(choosedVehicle);
                        // Stores the reset moment as the new drive start text.
                        getDateAndTimeSinceTripReset();
                        // Saved distance and fuel start again from 0.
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
                // getButton returns the buttons only once the dialog has been created, so the
                // colours are applied when it is shown rather than before show().
                alertDialog.setOnShowListener( new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface arg0) {
                        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.editgreen));
                        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
                    }
                });
                alertDialog.show();
            }
        });

        // Each page button starts its gauge page and then finishes this one, so moving between
        // pages replaces the current page instead of stacking them.
        dashboardSwitcherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MultigaugeActivity5.this , MultigaugeActivity1.class);
                startActivity(intent);
                finish();
            }
        });

        engineSwitcherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MultigaugeActivity5.this , MultigaugeActivity2.class);
                startActivity(intent);
                finish();
            }
        });

        fuelSwitcherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MultigaugeActivity5.this , MultigaugeActivity3.class);
                startActivity(intent);
                finish();
            }
        });

        tripSwitcherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MultigaugeActivity5.this , MultigaugeActivity4.class);
                startActivity(intent);
                finish();
            }
        });

        // This page's own button and the custom button only write a log line.
        gearSwitcherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("Multigauge activity 5", "onClick: 555555");
            }
        });

        customSwitcherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("Multigauge activity 5", "onClick: 666666");
            }
        });

        // start the gear setup unless the gear ratios of the chosen vehicle are already saved
        if (choosedVehicle == -1) {
            // Checked per vehicle. An unsaved table opens the setup prompt on every create. A
            // saved one keeps the label and the lower bar hidden so the gear number can show.
            if (Constants0.getInstance().gearRatioSaved == false) {
                settingGearProcess();
            } else {
                learningLabel.setVisibility(View.INVISIBLE);
                lowerProgressBar.setVisibility(View.INVISIBLE);
            }
        } else if (choosedVehicle == 0) {
            if (Constants1.getInstance().gearRatioSaved == false) {
                settingGearProcess();
            } else {
                learningLabel.setVisibility(View.INVISIBLE);
                lowerProgressBar.setVisibility(View.INVISIBLE);
            }
        } else if (choosedVehicle == 1) {
            if (Constants2.getInstance().gearRatioSaved == false) {
                settingGearProcess();
            } else {
                learningLabel.setVisibility(View.INVISIBLE);
                lowerProgressBar.setVisibility(View.INVISIBLE);
            }
        } else if (choosedVehicle == 2) {
            if (Constants3.getInstance().gearRatioSaved == false) {
                settingGearProcess();
            } else {
                learningLabel.setVisibility(View.INVISIBLE);
                lowerProgressBar.setVisibility(View.INVISIBLE);
            }
        } else if (choosedVehicle == 3) {
            if (Constants4.getInstance().gearRatioSaved == false) {
                settingGearProcess();
            } else {
                learningLabel.setVisibility(View.INVISIBLE);
                lowerProgressBar.setVisibility(View.INVISIBLE);
            }
        }


        // Engine speed is the first PID of the cycle 010C, 010D, 0110, 010B, 0133. The handler
        // asks for the next PID after each reply, so this single request starts the loop.
        String firstCommand = "010C";

        BluetoothSPPSingleton.getInstance();
        bt = BluetoothSPPSingleton.bt;
        bt.send(firstCommand, true);


        // Branch order matters: the reply is tested for "ELM327", then "atdp", "010C", "010D",
        // "0110", "010B" and "0133", in that order. The first text found decides the branch, so a
        // reply holding two of them is treated as the earlier one. On the BLE path data is null;
        // only the message is used.
        dataReceivedListener = new BluetoothSPP.OnDataReceivedListener() {
            public void onDataReceived(byte[] data, String message) {
                Log.d("", "onDataReceived: 010c return message ===== " + message);
                // The branches below read tempStringLongString, not message. On the BLE path the
                // receiver emptied the buffer first, so after this append it holds just this
                // reply.
                tempStringLongString.append(message);

                // A reply carrying the ELM327 banner leads to "atdp", which asks the adapter to
                // describe its protocol; the echoed "atdp" in the answer routes it to the next
                // branch.
                if (message.toString().contains("ELM327")) {
                    sendCommand("atdp");
                } else if (message.toString().contains("atdp")) {

                    if (choosedVehicle == -1) {
                        // The protocol name is the buffered reply without its first 10 characters
                        // and its last one: for a 30-character reply that is characters 10 to 28.
                        // The buffer must hold at least 11 characters, or substring throws
                        // StringIndexOutOfBoundsException. Each vehicle branch writes into its own
                        // singleton.
                        Constants0.getInstance().setProtocolName(tempStringLongString.toString().substring(10,tempStringLongString.length()-1));
                    } else if (choosedVehicle == 0) {
                        Constants1.getInstance().setProtocolName(tempStringLongString.toString().substring(10,tempStringLongString.length()-1));
                    } else if (choosedVehicle == 1) {
                        Constants2.getInstance().setProtocolName(tempStringLongString.toString().substring(10,tempStringLongString.length()-1));
                    } else if (choosedVehicle == 2) {
                        Constants3.getInstance().setProtocolName(tempStringLongString.toString().substring(10,tempStringLongString.length()-1));
                    } else if (choosedVehicle == 3) {
                        Constants4.getInstance().setProtocolName(tempStringLongString.toString().substring(10,tempStringLongString.length()-1));
                    }

                    // Once the protocol is stored, the PID cycle starts with engine speed.
                    sendCommand("010C");

                } else if (message.toString().contains("010C")) {

                    // Spaces and the > prompt are removed so the data sits at fixed offsets.
                    // Engine speed is read from characters 8 to 12, which assumes 8 characters
                    // come before the data bytes: in 010C410C1AF8 the data is 1AF8.
                    String processedString = new StringBuffer().append(tempStringLongString).toString().replaceAll(" ", "").replaceAll(">", "");

                    Date date = Calendar.getInstance().getTime();
                    // HHmmss gives six digits; for example, 14:03:27 becomes 140327. The parsing
                    // below takes hours from characters 0 to 2, minutes from 2 to 4 and seconds
                    // from 4 on.
                    SimpleDateFormat sdf = new SimpleDateFormat("HHmmss");
                    String formattedDate = sdf.format(date);
                    // The stamp is added before the span is computed, so the newest element is
                    // this reply's time and the first element is the trip start. Only hours,
                    // minutes and seconds are compared, so a span that crosses midnight comes out
                    // negative.
                    if (choosedVehicle == -1) {
                        Constants0.getInstance().getTimeStampArray().add(formattedDate);
                        double hourBegin = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(0,2));
                        double hourEnd = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size()-1).substring(0,2));
                        double minuteBegin = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(2,4));
                        double minuteEnd = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size()-1).substring(2,4));
                        double secondBegin = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(4));
                        double secondEnd = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size()-1).substring(4));
                        // Elapsed seconds are end minus start, with hours times 3600 and minutes
                        // times 60. From 140000 to 141530 that is -50400 - 0 - 0 + 50400 + 900 +
                        // 30 = 930.
                        double secondTotal = -hourBegin * 3600 - minuteBegin * 60 - secondBegin + hourEnd * 3600 + minuteEnd * 60 + secondEnd;
                        hourDiffFinal = (float) secondTotal / 3600;
                        float hourDiff = hourDiffFinal;

                        float sum1 = sum(Constants0.getInstance().getVehicleSpeedArray());
                        int count1 = Constants0.getInstance().getVehicleSpeedArray().size();

                        // Replies that say NO DATA, SEARCHING or STOPPED store nothing and leave
                        // the RPM label as it was. 010D is still requested afterwards, so the
                        // cycle goes on.
                        if (!processedString.contains("DATA")
                                && !processedString.contains("SEARCHING") && !processedString.contains("STOPPED") ) {
                            // The length test keeps substring in range, and the hex test keeps
                            // parseLong from throwing. A cut-off reply such as 010C410C1A, only 10
                            // characters long, is skipped.
                            if (processedString.length() >= 12 && processedString.substring(8, 12).matches("\\p{XDigit}{4}")) {
                                String hexString = processedString.substring(8, 12);
                                Log.d("before hex to int", "010c: " + hexString);
                                // Four hex digits give 0 to 65535, which fits in an int after the
                                // cast; 1AF8 gives 6904.
                                int engineSpeed = (int) Long.parseLong(hexString, 16);

                                Log.d("hex to int", "010c: " + engineSpeed);
                                // The raw value is stored, which is four times the RPM;
                                // learnOrShowGear divides the newest entry by 4 when it computes a
                                // ratio.
                                Constants0.getInstance().getVehicleEngineArray().add((float) engineSpeed);

                                // The label shows raw / 4 rounded to a whole number: 6904 / 4 =
                                // 1726 RPM.
                                rightBigLabel.setText(formatNumericString(String.format("%.0f", engineSpeed / 4f), "RPM"));
                            }

                        }
                    }
                    else if (choosedVehicle == 0) {
                        // Same steps as the no-vehicle branch, against the Constants1 singleton.
                        Constants1.getInstance().getTimeStampArray().add(formattedDate);
                        double hourBegin = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(0,2));
                        double hourEnd = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size()-1).substring(0,2));
                        double minuteBegin = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(2,4));
                        double minuteEnd = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size()-1).substring(2,4));
                        double secondBegin = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(4));
                        double secondEnd = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size()-1).substring(4));
                        double secondTotal = -hourBegin * 3600 - minuteBegin * 60 - secondBegin + hourEnd * 3600 + minuteEnd * 60 + secondEnd;
                        hourDiffFinal = (float) secondTotal / 3600;
                        float hourDiff = hourDiffFinal;

                        float sum1 = sum(Constants1.getInstance().getVehicleSpeedArray());
                        int count1 = Constants1.getInstance().getVehicleSpeedArray().size();

                        if (!processedString.contains("DATA")
                                && !processedString.contains("SEARCHING") && !processedString.contains("STOPPED")) {
                            if (processedString.length() >= 12 && processedString.substring(8, 12).matches("\\p{XDigit}{4}")) {
                                String hexString = processedString.substring(8, 12);
                                Log.d("before hex to int", "010c: " + hexString);
                                int engineSpeed = (int) Long.parseLong(hexString, 16);

                                Log.d("hex to int", "010c: " + engineSpeed);
                                Constants1.getInstance().getVehicleEngineArray().add((float) engineSpeed);

                                rightBigLabel.setText(formatNumericString(String.format("%.0f", engineSpeed / 4f), "RPM"));
                            }

                        }
                    }
                    else if (choosedVehicle == 1) {
                        // Same steps as the no-vehicle branch, against the Constants2 singleton.
                        Constants2.getInstance().getTimeStampArray().add(formattedDate);
                        double hourBegin = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(0,2));
                        double hourEnd = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size()-1).substring(0,2));
                        double minuteBegin = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(2,4));
                        double minuteEnd = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size()-1).substring(2,4));
                        double secondBegin = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(4));
                        double secondEnd = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size()-1).substring(4));
                        double secondTotal = -hourBegin * 3600 - minuteBegin * 60 - secondBegin + hourEnd * 3600 + minuteEnd * 60 + secondEnd;
                        hourDiffFinal = (float) secondTotal / 3600;
                        float hourDiff = hourDiffFinal;

                        float sum1 = sum(Constants2.getInstance().getVehicleSpeedArray());
                        int count1 = Constants2.getInstance().getVehicleSpeedArray().size();

                        if (!processedString.contains("DATA")
                                && !processedString.contains("SEARCHING") && !processedString.contains("STOPPED")) {
                            if (processedString.length() >= 12 && processedString.substring(8, 12).matches("\\p{XDigit}{4}")) {
                                String hexString = processedString.substring(8, 12);
                                Log.d("before hex to int", "010c: " + hexString);
                                int engineSpeed = (int) Long.parseLong(hexString, 16);

                                Log.d("hex to int", "010c: " + engineSpeed);
                                Constants2.getInstance().getVehicleEngineArray().add((float) engineSpeed);

                                rightBigLabel.setText(formatNumericString(String.format("%.0f", engineSpeed / 4f), "RPM"));
                            }

                        }
                    }
                    else if (choosedVehicle == 2) {
                        // Same steps as the no-vehicle branch, against the Constants3 singleton.
                        Constants3.getInstance().getTimeStampArray().add(formattedDate);
                        double hourBegin = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(0,2));
                        double hourEnd = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size()-1).substring(0,2));
                        double minuteBegin = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(2,4));
                        double minuteEnd = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size()-1).substring(2,4));
                        double secondBegin = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(4));
                        double secondEnd = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size()-1).substring(4));
                        double secondTotal = -hourBegin * 3600 - minuteBegin * 60 - secondBegin + hourEnd * 3600 + minuteEnd * 60 + secondEnd;
                        hourDiffFinal = (float) secondTotal / 3600;
                        float hourDiff = hourDiffFinal;

                        float sum1 = sum(Constants3.getInstance().getVehicleSpeedArray());
                        int count1 = Constants3.getInstance().getVehicleSpeedArray().size();

                        if (!processedString.contains("DATA")
                                && !processedString.contains("SEARCHING") && !processedString.contains("STOPPED")) {
                            if (processedString.length() >= 12 && processedString.substring(8, 12).matches("\\p{XDigit}{4}")) {
                                String hexString = processedString.substring(8, 12);
                                Log.d("before hex to int", "010c: " + hexString);
                                int engineSpeed = (int) Long.parseLong(hexString, 16);

                                Log.d("hex to int", "010c: " + engineSpeed);
                                Constants3.getInstance().getVehicleEngineArray().add((float) engineSpeed);

                                rightBigLabel.setText(formatNumericString(String.format("%.0f", engineSpeed / 4f), "RPM"));
                            }

                        }
                    }
                    else if (choosedVehicle == 3) {
                        // Same steps as the no-vehicle branch, against the Constants4 singleton.
                        Constants4.getInstance().getTimeStampArray().add(formattedDate);
                        double hourBegin = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(0,2));
                        double hourEnd = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size()-1).substring(0,2));
                        double minuteBegin = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(2,4));
                        double minuteEnd = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size()-1).substring(2,4));
                        double secondBegin = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(4));
                        double secondEnd = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size()-1).substring(4));
                        double secondTotal = -hourBegin * 3600 - minuteBegin * 60 - secondBegin + hourEnd * 3600 + minuteEnd * 60 + secondEnd;
                        hourDiffFinal = (float) secondTotal / 3600;
                        float hourDiff = hourDiffFinal;

                        float sum1 = sum(Constants4.getInstance().getVehicleSpeedArray());
                        int count1 = Constants4.getInstance().getVehicleSpeedArray().size();

                        if (!processedString.contains("DATA")
                                && !processedString.contains("SEARCHING") && !processedString.contains("STOPPED")) {
                            if (processedString.length() >= 12 && processedString.substring(8, 12).matches("\\p{XDigit}{4}")) {
                                String hexString = processedString.substring(8, 12);
                                Log.d("before hex to int", "010c: " + hexString);
                                int engineSpeed = (int) Long.parseLong(hexString, 16);

                                Log.d("hex to int", "010c: " + engineSpeed);
                                Constants4.getInstance().getVehicleEngineArray().add((float) engineSpeed);

                                rightBigLabel.setText(formatNumericString(String.format("%.0f", engineSpeed / 4f), "RPM"));
                            }

                        }
                    }

                    Log.d("010c", "processed string =======" + processedString);
                        // 010D is sent whatever the 010C reply contained, so a failed reading does
                        // not stop the loop.
                        sendCommand("010D");
                } else if (message.toString().contains("010D")) {
                    // Cleaned the same way as the 010C reply; vehicle speed is one byte at
                    // characters 8 to 10.
                    String processedString = new StringBuffer().append(tempStringLongString).toString().replaceAll(" ", "").replaceAll(">", "");
                    Log.d("010d", "processed string =======" + processedString);
                        if (!processedString.contains("DATA")
                                && !processedString.contains("SEARCHING") && !processedString.contains("STOPPED")) {
                            // With 010D410D3C the byte is 3C, which gives 60. Shorter or non-hex
                            // replies skip storage, the label and gear work, but still lead on to
                            // 0110.
                            if (processedString.length() >= 10 && processedString.substring(8, 10).matches("\\p{XDigit}{2}")) {

                                String hexString = processedString.substring(8, 10); // vehicle speed
                                Log.d("before hex to int", "010d: " + hexString);
                                int speed = (int) Long.parseLong(hexString, 16);

                                Log.d("hex to int", "010d: " + speed);

                                if (choosedVehicle == -1) {
                                    // Speed is stored as the adapter reports it, without
                                    // conversion; only the label converts.
                                    Constants0.getInstance().getVehicleSpeedArray().add((float) speed);

                                    // When getUsOrNonus is true the label shows MPH: 60 / 1.60934
                                    // = 37.28, shown as 37 MPH after %.0f rounds it.
                                    if (Constants0.getInstance().getUsOrNonus() == true) {
                                        leftBigLabel.setText(formatNumericString(String.format("%.0f", (speed / 1.60934)), "MPH"));
                                    } else if (Constants0.getInstance().getUsOrNonus() == false) {
                                        // Otherwise the value is shown as received, for example 60
                                        // KM/H.
                                        leftBigLabel.setText(formatNumericString(String.format("%.0f", (float) speed), "KM/H"));
                                    }
                                }
                                else if (choosedVehicle == 0) {
                                    // Same speed storing and display, for Constants1.
                                    Constants1.getInstance().getVehicleSpeedArray().add((float) speed);

                                    if (Constants1.getInstance().getUsOrNonus() == true) {
                                        leftBigLabel.setText(formatNumericString(String.format("%.0f", (speed / 1.60934)), "MPH"));
                                    } else if (Constants1.getInstance().getUsOrNonus() == false) {
                                        leftBigLabel.setText(formatNumericString(String.format("%.0f", (float) speed), "KM/H"));
                                    }
                                }
                                else if (choosedVehicle == 1) {
                                    // Same speed storing and display, for Constants2.
                                    Constants2.getInstance().getVehicleSpeedArray().add((float) speed);

                                    if (Constants2.getInstance().getUsOrNonus() == true) {
                                        leftBigLabel.setText(formatNumericString(String.format("%.0f", (speed / 1.60934)), "MPH"));
                                    } else if (Constants2.getInstance().getUsOrNonus() == false) {
                                        leftBigLabel.setText(formatNumericString(String.format("%.0f", (float) speed), "KM/H"));
                                    }
                                }
                                else if (choosedVehicle == 2) {
                                    // Same speed storing and display, for Constants3.
                                    Constants3.getInstance().getVehicleSpeedArray().add((float) speed);

                                    if (Constants3.getInstance().getUsOrNonus() == true) {
                                        leftBigLabel.setText(formatNumericString(String.format("%.0f", (speed / 1.60934)), "MPH"));
                                    } else if (Constants3.getInstance().getUsOrNonus() == false) {
                                        leftBigLabel.setText(formatNumericString(String.format("%.0f", (float) speed), "KM/H"));
                                    }
                                }
                                else if (choosedVehicle == 3) {
                                    // Same speed storing and display, for Constants4.
                                    Constants4.getInstance().getVehicleSpeedArray().add((float) speed);

                                    if (Constants4.getInstance().getUsOrNonus() == true) {
                                        leftBigLabel.setText(formatNumericString(String.format("%.0f", (speed / 1.60934)), "MPH"));
                                    } else if (Constants4.getInstance().getUsOrNonus() == false) {
                                        leftBigLabel.setText(formatNumericString(String.format("%.0f", (float) speed), "KM/H"));
                                    }
                                }
                                // Runs only after a valid speed reading. It uses the speed just
                                // parsed and the newest engine value stored by an earlier 010C
                                // reply.
                                learnOrShowGear(speed);

                            }

                        } else if (processedString.contains("STOPPED")) {
                            // On "STOPPED", "at sp 0" goes back on the link the reply came from.
                            // In ELM327 commands, "AT SP 0" selects automatic protocol search.
                            sendCommand("at sp 0");
                        }

                    // 0110 follows in every case; after a STOPPED reply it goes out right after
                    // "at sp 0".
                    sendCommand("0110");
                } else if (message.toString().contains("0110")) {
                        String processedString = new StringBuffer().append(tempStringLongString).toString().replaceAll(" ", "").replaceAll(">", "");
                        Log.d("0110", "processed string =======" + processedString);
                        if (!processedString.contains("DATA")
                                && !processedString.contains("SEARCHING") && !processedString.contains("STOPPED")) {
                            // MAF is two bytes at characters 8 to 12; 0110411001F4 gives 01F4,
                            // which is 500.
                            if (processedString.length() >= 12 && processedString.substring(8, 12).matches("\\p{XDigit}{4}")) {
                                // The first valid MAF reading turns off the estimate from manifold
                                // pressure in the 010B handler. From then on, only measured values
                                // go into the maf list.
                                mafAvailableOrNot = true;
                                String hexString = processedString.substring(8, 12); // maf high byte and low byte
                                Log.d("before hex to int", "0110: " + hexString);
                                int maf = (int) Long.parseLong(hexString, 16);

                                Log.d("hex to int", "0110: " + maf);

                                if (choosedVehicle == -1) {
                                    // The raw value is stored; under the OBD-II scaling for this
                                    // PID, 500 means 5.00 grams of air per second.
                                    Constants0.getInstance().getMaf().add((float) maf);

                                    float sum1 = sum(Constants0.getInstance().getMaf());
                                    int count1 = Constants0.getInstance().getMaf().size();

                                    Constants0.getInstance().getFuelTypeAFRRatio();
                                    Constants0.getInstance().getFuelCompensationFactor();

                                    float timeDiff = hourDiffFinal;
                                    // Fuel flow is maf * 0.132277 / 100 / 14.7 * 60 / 6.701. For
                                    // maf 500 the steps give 66.1385, then 0.661385, 0.044992,
                                    // 2.69953, and finally about 0.403.
                                    Constants0.getInstance().getFuelFlow().add(Float.valueOf((float) (maf * 0.132277 / 100 / 14.7 * 60 / 6.701 * 1)));

                                    float mafSum = sum(Constants0.getInstance().getVehicleMPGAVG());
                                    Log.d("Multigauge activity 5", "onReceive: sum mpg ====== " + mafSum);
                                    // mafAvg is the mean of getVehicleMPGAVG, not of the maf list:
                                    // for {20, 30} it is 25. An empty list gives 0 / 0, which is
                                    // NaN in float arithmetic, and that value then enters the
                                    // windows below.
                                    float mafAvg = mafSum / (Constants0.getInstance().getVehicleMPGAVG().size());

                                    double hourBegin = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(0, 2));
                                    double hourEnd = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
                                    double minuteBegin = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(2, 4));
                                    double minuteEnd = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(2, 4));
                                    double secondBegin = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(4));
                                    double secondEnd = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(4));
                                    double secondTotal = -hourBegin * 3600 - minuteBegin * 60 - secondBegin + hourEnd * 3600 + minuteEnd * 60 + secondEnd;
                                    // A span of 0 seconds is skipped, so a trip's first second
                                    // does not shift a window. Otherwise the whole-second span
                                    // decides which windows move: 120 s shifts the 60-second one,
                                    // 180 s the 60 and 180 ones, and 1800 s all three. The test
                                    // runs on every 0110 reply, so two replies stamped in the same
                                    // qualifying second shift a window twice.
                                    if (secondTotal != 0) {
                                        if ((int) secondTotal % 60 == 0) {
                                            if (Constants0.getInstance().getZeroToFiveArray().size() != 0) {
                                                Constants0.getInstance().getZeroToFiveArray().remove(0);
                                                Constants0.getInstance().getZeroToFiveArray().add(mafAvg);
                                                // Each shift drops the oldest value, appends mafAvg
                                                // and pads with zeros to 5 entries: a list of 2
                                                // becomes 1, then 2, then gets three zeros. A list
                                                // longer than 5 keeps its length. An empty list is
                                                // left alone because of the size check, since
                                                // remove(0) on it would throw.
                                                while (Constants0.getInstance().getZeroToFiveArray().size() < 5) {
                                                    Constants0.getInstance().getZeroToFiveArray().add((float) 0);
                                                }
                                            }
                                        }
                                        // Same shift for the 180-second window, padded to 10
                                        // entries.
                                        if ((int) secondTotal % 180 == 0) {
                                            if (Constants0.getInstance().getZeroToThirtyArray().size() != 0) {
                                                Constants0.getInstance().getZeroToThirtyArray().remove(0);
                                                Constants0.getInstance().getZeroToThirtyArray().add(mafAvg);
                                                while (Constants0.getInstance().getZeroToThirtyArray().size() < 10) {
                                                    Constants0.getInstance().getZeroToThirtyArray().add((float) 0);
                                                }
                                            }
                                        }
                                        // Same shift for the 1800-second window, padded to 4
                                        // entries.
                                        if ((int) secondTotal % 1800 == 0) {
                                            if (Constants0.getInstance().getZeroToTwoArray().size() != 0) {
                                                Constants0.getInstance().getZeroToTwoArray().remove(0);
                                                Constants0.getInstance().getZeroToTwoArray().add(mafAvg);
                                                while (Constants0.getInstance().getZeroToTwoArray().size() < 4) {
                                                    Constants0.getInstance().getZeroToTwoArray().add((float) 0);
                                                }
                                            }
                                        }
                                    }

                                    int speedSize = Constants0.getInstance().getVehicleSpeedArray().size();
                                } else if (choosedVehicle == 0) {
                                    // Same MAF storing, fuel flow and window shifting, for
                                    // Constants1.
                                    Constants1.getInstance().getMaf().add((float) maf);

                                    float sum1 = sum(Constants1.getInstance().getMaf());
                                    int count1 = Constants1.getInstance().getMaf().size();

                                    Constants1.getInstance().getFuelTypeAFRRatio();
                                    Constants1.getInstance().getFuelCompensationFactor();

                                    float timeDiff = hourDiffFinal;
                                    Constants1.getInstance().getFuelFlow().add(Float.valueOf((float) (maf * 0.132277 / 100 / 14.7 * 60 / 6.701 * 1)));

                                    float mafSum = sum(Constants1.getInstance().getVehicleMPGAVG());
                                    Log.d("Multigauge activity 5", "onReceive: sum mpg ====== " + mafSum);
                                    float mafAvg = mafSum / (Constants1.getInstance().getVehicleMPGAVG().size());

                                    double hourBegin = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(0, 2));
                                    double hourEnd = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
                                    double minuteBegin = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(2, 4));
                                    double minuteEnd = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(2, 4));
                                    double secondBegin = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(4));
                                    double secondEnd = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(4));
                                    double secondTotal = -hourBegin * 3600 - minuteBegin * 60 - secondBegin + hourEnd * 3600 + minuteEnd * 60 + secondEnd;
                                    if (secondTotal != 0) {
                                        if ((int) secondTotal % 60 == 0) {
                                            if (Constants1.getInstance().getZeroToFiveArray().size() != 0) {
                                                Constants1.getInstance().getZeroToFiveArray().remove(0);
                                                Constants1.getInstance().getZeroToFiveArray().add(mafAvg);
                                                while (Constants1.getInstance().getZeroToFiveArray().size() < 5) {
                                                    Constants1.getInstance().getZeroToFiveArray().add((float) 0);
                                                }
                                            }
                                        }
                                        if ((int) secondTotal % 180 == 0) {
                                            if (Constants1.getInstance().getZeroToThirtyArray().size() != 0) {
                                                Constants1.getInstance().getZeroToThirtyArray().remove(0);
                                                Constants1.getInstance().getZeroToThirtyArray().add(mafAvg);
                                                while (Constants1.getInstance().getZeroToThirtyArray().size() < 10) {
                                                    Constants1.getInstance().getZeroToThirtyArray().add((float) 0);
                                                }
                                            }
                                        }
                                        if ((int) secondTotal % 1800 == 0) {
                                            if (Constants1.getInstance().getZeroToTwoArray().size() != 0) {
                                                Constants1.getInstance().getZeroToTwoArray().remove(0);
                                                Constants1.getInstance().getZeroToTwoArray().add(mafAvg);
                                                while (Constants1.getInstance().getZeroToTwoArray().size() < 4) {
                                                    Constants1.getInstance().getZeroToTwoArray().add((float) 0);
                                                }
                                            }
                                        }
                                    }

                                    int speedSize = Constants1.getInstance().getVehicleSpeedArray().size();
                                }
                                else if (choosedVehicle == 1) {
                                    // Same MAF storing, fuel flow and window shifting, for
                                    // Constants2.
                                    Constants2.getInstance().getMaf().add((float) maf);

                                    float sum1 = sum(Constants2.getInstance().getMaf());
                                    int count1 = Constants2.getInstance().getMaf().size();

                                    Constants2.getInstance().getFuelTypeAFRRatio();
                                    Constants2.getInstance().getFuelCompensationFactor();

                                    float timeDiff = hourDiffFinal;
                                    Constants2.getInstance().getFuelFlow().add(Float.valueOf((float) (maf * 0.132277 / 100 / 14.7 * 60 / 6.701 * 1)));

                                    float mafSum = sum(Constants2.getInstance().getVehicleMPGAVG());
                                    Log.d("Multigauge activity 5", "onReceive: sum mpg ====== " + mafSum);
                                    float mafAvg = mafSum / (Constants2.getInstance().getVehicleMPGAVG().size());

                                    double hourBegin = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(0, 2));
                                    double hourEnd = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
                                    double minuteBegin = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(2, 4));
                                    double minuteEnd = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(2, 4));
                                    double secondBegin = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(4));
                                    double secondEnd = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(4));
                                    double secondTotal = -hourBegin * 3600 - minuteBegin * 60 - secondBegin + hourEnd * 3600 + minuteEnd * 60 + secondEnd;
                                    if (secondTotal != 0) {
                                        if ((int) secondTotal % 60 == 0) {
                                            if (Constants2.getInstance().getZeroToFiveArray().size() != 0) {
                                                Constants2.getInstance().getZeroToFiveArray().remove(0);
                                                Constants2.getInstance().getZeroToFiveArray().add(mafAvg);
                                                while (Constants2.getInstance().getZeroToFiveArray().size() < 5) {
                                                    Constants2.getInstance().getZeroToFiveArray().add((float) 0);
                                                }
                                            }
                                        }
                                        if ((int) secondTotal % 180 == 0) {
                                            if (Constants2.getInstance().getZeroToThirtyArray().size() != 0) {
                                                Constants2.getInstance().getZeroToThirtyArray().remove(0);
                                                Constants2.getInstance().getZeroToThirtyArray().add(mafAvg);
                                                while (Constants2.getInstance().getZeroToThirtyArray().size() < 10) {
                                                    Constants2.getInstance().getZeroToThirtyArray().add((float) 0);
                                                }
                                            }
                                        }
                                        if ((int) secondTotal % 1800 == 0) {
                                            if (Constants2.getInstance().getZeroToTwoArray().size() != 0) {
                                                Constants2.getInstance().getZeroToTwoArray().remove(0);
                                                Constants2.getInstance().getZeroToTwoArray().add(mafAvg);
                                                while (Constants2.getInstance().getZeroToTwoArray().size() < 4) {
                                                    Constants2.getInstance().getZeroToTwoArray().add((float) 0);
                                                }
                                            }
                                        }
                                    }

                                    int speedSize = Constants2.getInstance().getVehicleSpeedArray().size();
                                }
                                else if (choosedVehicle == 2) {
                                    // Same MAF storing, fuel flow and window shifting, for
                                    // Constants3.
                                    Constants3.getInstance().getMaf().add((float) maf);

                                    float sum1 = sum(Constants3.getInstance().getMaf());
                                    int count1 = Constants3.getInstance().getMaf().size();

                                    Constants3.getInstance().getFuelTypeAFRRatio();
                                    Constants3.getInstance().getFuelCompensationFactor();

                                    float timeDiff = hourDiffFinal;
                                    Constants3.getInstance().getFuelFlow().add(Float.valueOf((float) (maf * 0.132277 / 100 / 14.7 * 60 / 6.701 * 1)));

                                    float mafSum = sum(Constants3.getInstance().getVehicleMPGAVG());
                                    Log.d("Multigauge activity 5", "onReceive: sum mpg ====== " + mafSum);
                                    float mafAvg = mafSum / (Constants3.getInstance().getVehicleMPGAVG().size());

                                    double hourBegin = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(0, 2));
                                    double hourEnd = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
                                    double minuteBegin = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(2, 4));
                                    double minuteEnd = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(2, 4));
                                    double secondBegin = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(4));
                                    double secondEnd = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(4));
                                    double secondTotal = -hourBegin * 3600 - minuteBegin * 60 - secondBegin + hourEnd * 3600 + minuteEnd * 60 + secondEnd;
                                    if (secondTotal != 0) {
                                        if ((int) secondTotal % 60 == 0) {
                                            if (Constants3.getInstance().getZeroToFiveArray().size() != 0) {
                                                Constants3.getInstance().getZeroToFiveArray().remove(0);
                                                Constants3.getInstance().getZeroToFiveArray().add(mafAvg);
                                                while (Constants3.getInstance().getZeroToFiveArray().size() < 5) {
                                                    Constants3.getInstance().getZeroToFiveArray().add((float) 0);
                                                }
                                            }
                                        }
                                        if ((int) secondTotal % 180 == 0) {
                                            if (Constants3.getInstance().getZeroToThirtyArray().size() != 0) {
                                                Constants3.getInstance().getZeroToThirtyArray().remove(0);
                                                Constants3.getInstance().getZeroToThirtyArray().add(mafAvg);
                                                while (Constants3.getInstance().getZeroToThirtyArray().size() < 10) {
                                                    Constants3.getInstance().getZeroToThirtyArray().add((float) 0);
                                                }
                                            }
                                        }
                                        if ((int) secondTotal % 1800 == 0) {
                                            if (Constants3.getInstance().getZeroToTwoArray().size() != 0) {
                                                Constants3.getInstance().getZeroToTwoArray().remove(0);
                                                Constants3.getInstance().getZeroToTwoArray().add(mafAvg);
                                                while (Constants3.getInstance().getZeroToTwoArray().size() < 4) {
                                                    Constants3.getInstance().getZeroToTwoArray().add((float) 0);
                                                }
                                            }
                                        }
                                    }

                                    int speedSize = Constants3.getInstance().getVehicleSpeedArray().size();
                                }
                                else if (choosedVehicle == 3) {
                                    // Same MAF storing, fuel flow and window shifting, for
                                    // Constants4.
                                    Constants4.getInstance().getMaf().add((float) maf);

                                    float sum1 = sum(Constants4.getInstance().getMaf());
                                    int count1 = Constants4.getInstance().getMaf().size();

                                    Constants4.getInstance().getFuelTypeAFRRatio();
                                    Constants4.getInstance().getFuelCompensationFactor();

                                    float timeDiff = hourDiffFinal;
                                    Constants4.getInstance().getFuelFlow().add(Float.valueOf((float) (maf * 0.132277 / 100 / 14.7 * 60 / 6.701 * 1)));

                                    float mafSum = sum(Constants4.getInstance().getVehicleMPGAVG());
                                    Log.d("Multigauge activity 5", "onReceive: sum mpg ====== " + mafSum);
                                    float mafAvg = mafSum / (Constants4.getInstance().getVehicleMPGAVG().size());

                                    double hourBegin = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(0, 2));
                                    double hourEnd = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
                                    double minuteBegin = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(2, 4));
                                    double minuteEnd = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(2, 4));
                                    double secondBegin = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(4));
                                    double secondEnd = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(4));
                                    double secondTotal = -hourBegin * 3600 - minuteBegin * 60 - secondBegin + hourEnd * 3600 + minuteEnd * 60 + secondEnd;
                                    if (secondTotal != 0) {
                                        if ((int) secondTotal % 60 == 0) {
                                            if (Constants4.getInstance().getZeroToFiveArray().size() != 0) {
                                                Constants4.getInstance().getZeroToFiveArray().remove(0);
                                                Constants4.getInstance().getZeroToFiveArray().add(mafAvg);
                                                while (Constants4.getInstance().getZeroToFiveArray().size() < 5) {
                                                    Constants4.getInstance().getZeroToFiveArray().add((float) 0);
                                                }
                                            }
                                        }
                                        if ((int) secondTotal % 180 == 0) {
                                            if (Constants4.getInstance().getZeroToThirtyArray().size() != 0) {
                                                Constants4.getInstance().getZeroToThirtyArray().remove(0);
                                                Constants4.getInstance().getZeroToThirtyArray().add(mafAvg);
                                                while (Constants4.getInstance().getZeroToThirtyArray().size() < 10) {
                                                    Constants4.getInstance().getZeroToThirtyArray().add((float) 0);
                                                }
                                            }
                                        }
                                        if ((int) secondTotal % 1800 == 0) {
                                            if (Constants4.getInstance().getZeroToTwoArray().size() != 0) {
                                                Constants4.getInstance().getZeroToTwoArray().remove(0);
                                                Constants4.getInstance().getZeroToTwoArray().add(mafAvg);
                                                while (Constants4.getInstance().getZeroToTwoArray().size() < 4) {
                                                    Constants4.getInstance().getZeroToTwoArray().add((float) 0);
                                                }
                                            }
                                        }
                                    }

                                    int speedSize = Constants4.getInstance().getVehicleSpeedArray().size();
                                }

                            }

                        } else if (processedString.contains("STOPPED")) {
                            sendCommand("at sp 0");
                        }

                    // 010B follows whether or not the MAF reply held data.
                    sendCommand("010B");
                } else if (message.toString().contains("010B")) {
                    String processedString = new StringBuffer().append(tempStringLongString).toString().replaceAll(" ", "").replaceAll(">", "");
                    Log.d("010b", "processed string =======" + processedString);
                    if (!processedString.contains("DATA")
                            && !processedString.contains("SEARCHING") && !processedString.contains("STOPPED")) {
                        // Manifold pressure is one byte at characters 8 to 10; 010B410B28 gives
                        // 28, which is 40.
                        if (processedString.length() >= 10 && processedString.substring(8, 10).matches("\\p{XDigit}{2}")) {

                            String hexString = processedString.substring(8, 10); // intake manifold pressure
                            Log.d("before hex to int", "010b: " + hexString);
                            int intakePressure = (int) Long.parseLong(hexString, 16);
                            Log.d("hex to int", "010b: " + intakePressure);

                            if (choosedVehicle == -1) {
                                Constants0.getInstance().getMap().add((float) intakePressure);
                                // The measured pressure is stored either way; the MAF estimate
                                // runs only until a MAF reading has been seen.
                                if (!mafAvailableOrNot) {
                                    // no MAF sensor: estimate the air flow from the manifold pressure in inHg
                                    double pressureInHg = intakePressure * 0.2953;
                                    // 0.2953 converts kPa, the unit of this PID, to inches of
                                    // mercury. 40 kPa gives 11.812, which is at least 11.6, so the
                                    // value added is (11.812 - 6.0) / 2.8 / 0.132277, about 15.69.
                                    if (pressureInHg >= 11.6) {
                                        Constants0.getInstance().getMaf().add((float) ((pressureInHg - 6.0) / 2.8 / 0.132277));
                                    } else if (pressureInHg >= 7.8 && pressureInHg < 11.6) {
                                        // Between 7.8 and 11.6 inHg: 30 kPa gives 8.859, and
                                        // (8.859 - 3.8) / 4.0 / 0.132277 is about 9.56.
                                        Constants0.getInstance().getMaf().add((float) ((pressureInHg - 3.8) / 4.0 / 0.132277));
                                    } else {
                                        // Below 7.8 inHg: 20 kPa gives 5.906, and 5.906 / 7.8 /
                                        // 0.132277 is about 5.72.
                                        Constants0.getInstance().getMaf().add((float) (pressureInHg / 7.8 / 0.132277));
                                    }
                                    int speedSize = Constants0.getInstance().getVehicleSpeedArray().size();
                                    int mafSize = Constants0.getInstance().getMaf().size();
                                    // Reads the newest speed, so at least one speed must be stored
                                    // by now; with an empty list, get(-1) throws
                                    // IndexOutOfBoundsException. The estimate was appended just
                                    // above, so the newest maf entry is the value just computed.
                                    float speed = Constants0.getInstance().getVehicleSpeedArray().get(speedSize - 1);
                                    float lastMaf = Constants0.getInstance().getMaf().get(mafSize - 1);

                                    float mafSum = sum(Constants0.getInstance().getVehicleMPGAVG());
                                    Log.d("Multigauge activity 5", "onReceive: sum mpg ====== " + mafSum);
                                    float mafAvg = mafSum / (Constants0.getInstance().getVehicleMPGAVG().size());

                                    double hourBegin = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(0, 2));
                                    double hourEnd = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
                                    double minuteBegin = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(2, 4));
                                    double minuteEnd = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(2, 4));
                                    double secondBegin = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(4));
                                    double secondEnd = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(4));
                                    double secondTotal = -hourBegin * 3600 - minuteBegin * 60 - secondBegin + hourEnd * 3600 + minuteEnd * 60 + secondEnd;
                                    // Same window shifting as in the 0110 handler, with the same
                                    // mafAvg from vehicleMPGAVG, here triggered by manifold
                                    // pressure replies.
                                    if (secondTotal != 0) {
                                        if ((int) secondTotal % 60 == 0) {
                                            if (Constants0.getInstance().getZeroToFiveArray().size() != 0) {
                                                Constants0.getInstance().getZeroToFiveArray().remove(0);
                                                Constants0.getInstance().getZeroToFiveArray().add(mafAvg);
                                                while (Constants0.getInstance().getZeroToFiveArray().size() < 5) {
                                                    Constants0.getInstance().getZeroToFiveArray().add((float) 0);
                                                }
                                            }
                                        }
                                        if ((int) secondTotal % 180 == 0) {
                                            if (Constants0.getInstance().getZeroToThirtyArray().size() != 0) {
                                                Constants0.getInstance().getZeroToThirtyArray().remove(0);
                                                Constants0.getInstance().getZeroToThirtyArray().add(mafAvg);
                                                while (Constants0.getInstance().getZeroToThirtyArray().size() < 10) {
                                                    Constants0.getInstance().getZeroToThirtyArray().add((float) 0);
                                                }
                                            }
                                        }
                                        if ((int) secondTotal % 1800 == 0) {
                                            if (Constants0.getInstance().getZeroToTwoArray().size() != 0) {
                                                Constants0.getInstance().getZeroToTwoArray().remove(0);
                                                Constants0.getInstance().getZeroToTwoArray().add(mafAvg);
                                                while (Constants0.getInstance().getZeroToTwoArray().size() < 4) {
                                                    Constants0.getInstance().getZeroToTwoArray().add((float) 0);
                                                }
                                            }
                                        }
                                    }
                                }
                            } else if (choosedVehicle == 0) {
                                // Same pressure storing and MAF estimate, for Constants1.
                                Constants1.getInstance().getMap().add((float) intakePressure);
                                if (!mafAvailableOrNot) {
                                    // no MAF sensor: estimate the air flow from the manifold pressure in inHg
                                    double pressureInHg = intakePressure * 0.2953;
                                    if (pressureInHg >= 11.6) {
                                        Constants1.getInstance().getMaf().add((float) ((pressureInHg - 6.0) / 2.8 / 0.132277));
                                    } else if (pressureInHg >= 7.8 && pressureInHg < 11.6) {
                                        Constants1.getInstance().getMaf().add((float) ((pressureInHg - 3.8) / 4.0 / 0.132277));
                                    } else {
                                        Constants1.getInstance().getMaf().add((float) (pressureInHg / 7.8 / 0.132277));
                                    }
                                    int speedSize = Constants1.getInstance().getVehicleSpeedArray().size();
                                    int mafSize = Constants1.getInstance().getMaf().size();
                                    float speed = Constants1.getInstance().getVehicleSpeedArray().get(speedSize - 1);
                                    float lastMaf = Constants1.getInstance().getMaf().get(mafSize - 1);

                                    float mafSum = sum(Constants1.getInstance().getVehicleMPGAVG());
                                    Log.d("Multigauge activity 5", "onReceive: sum mpg ====== " + mafSum);
                                    float mafAvg = mafSum / (Constants1.getInstance().getVehicleMPGAVG().size());

                                    double hourBegin = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(0, 2));
                                    double hourEnd = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
                                    double minuteBegin = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(2, 4));
                                    double minuteEnd = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(2, 4));
                                    double secondBegin = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(4));
                                    double secondEnd = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(4));
                                    double secondTotal = -hourBegin * 3600 - minuteBegin * 60 - secondBegin + hourEnd * 3600 + minuteEnd * 60 + secondEnd;
                                    if (secondTotal != 0) {
                                        if ((int) secondTotal % 60 == 0) {
                                            if (Constants1.getInstance().getZeroToFiveArray().size() != 0) {
                                                Constants1.getInstance().getZeroToFiveArray().remove(0);
                                                Constants1.getInstance().getZeroToFiveArray().add(mafAvg);
                                                while (Constants1.getInstance().getZeroToFiveArray().size() < 5) {
                                                    Constants1.getInstance().getZeroToFiveArray().add((float) 0);
                                                }
                                            }
                                        }
                                        if ((int) secondTotal % 180 == 0) {
                                            if (Constants1.getInstance().getZeroToThirtyArray().size() != 0) {
                                                Constants1.getInstance().getZeroToThirtyArray().remove(0);
                                                Constants1.getInstance().getZeroToThirtyArray().add(mafAvg);
                                                while (Constants1.getInstance().getZeroToThirtyArray().size() < 10) {
                                                    Constants1.getInstance().getZeroToThirtyArray().add((float) 0);
                                                }
                                            }
                                        }
                                        if ((int) secondTotal % 1800 == 0) {
                                            if (Constants1.getInstance().getZeroToTwoArray().size() != 0) {
                                                Constants1.getInstance().getZeroToTwoArray().remove(0);
                                                Constants1.getInstance().getZeroToTwoArray().add(mafAvg);
                                                while (Constants1.getInstance().getZeroToTwoArray().size() < 4) {
                                                    Constants1.getInstance().getZeroToTwoArray().add((float) 0);
                                                }
                                            }
                                        }
                                    }
                                }
                            } else if (choosedVehicle == 1) {
                                // Same pressure storing and MAF estimate, for Constants2.
                                Constants2.getInstance().getMap().add((float) intakePressure);
                                if (!mafAvailableOrNot) {
                                    // no MAF sensor: estimate the air flow from the manifold pressure in inHg
                                    double pressureInHg = intakePressure * 0.2953;
                                    if (pressureInHg >= 11.6) {
                                        Constants2.getInstance().getMaf().add((float) ((pressureInHg - 6.0) / 2.8 / 0.132277));
                                    } else if (pressureInHg >= 7.8 && pressureInHg < 11.6) {
                                        Constants2.getInstance().getMaf().add((float) ((pressureInHg - 3.8) / 4.0 / 0.132277));
                                    } else {
                                        Constants2.getInstance().getMaf().add((float) (pressureInHg / 7.8 / 0.132277));
                                    }
                                    int speedSize = Constants2.getInstance().getVehicleSpeedArray().size();
                                    int mafSize = Constants2.getInstance().getMaf().size();
                                    float speed = Constants2.getInstance().getVehicleSpeedArray().get(speedSize - 1);
                                    float lastMaf = Constants2.getInstance().getMaf().get(mafSize - 1);

                                    float mafSum = sum(Constants2.getInstance().getVehicleMPGAVG());
                                    Log.d("Multigauge activity 5", "onReceive: sum mpg ====== " + mafSum);
                                    float mafAvg = mafSum / (Constants2.getInstance().getVehicleMPGAVG().size());

                                    double hourBegin = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(0, 2));
                                    double hourEnd = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
                                    double minuteBegin = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(2, 4));
                                    double minuteEnd = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(2, 4));
                                    double secondBegin = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(4));
                                    double secondEnd = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(4));
                                    double secondTotal = -hourBegin * 3600 - minuteBegin * 60 - secondBegin + hourEnd * 3600 + minuteEnd * 60 + secondEnd;
                                    if (secondTotal != 0) {
                                        if ((int) secondTotal % 60 == 0) {
                                            if (Constants2.getInstance().getZeroToFiveArray().size() != 0) {
                                                Constants2.getInstance().getZeroToFiveArray().remove(0);
                                                Constants2.getInstance().getZeroToFiveArray().add(mafAvg);
                                                while (Constants2.getInstance().getZeroToFiveArray().size() < 5) {
                                                    Constants2.getInstance().getZeroToFiveArray().add((float) 0);
                                                }
                                            }
                                        }
                                        if ((int) secondTotal % 180 == 0) {
                                            if (Constants2.getInstance().getZeroToThirtyArray().size() != 0) {
                                                Constants2.getInstance().getZeroToThirtyArray().remove(0);
                                                Constants2.getInstance().getZeroToThirtyArray().add(mafAvg);
                                                while (Constants2.getInstance().getZeroToThirtyArray().size() < 10) {
                                                    Constants2.getInstance().getZeroToThirtyArray().add((float) 0);
                                                }
                                            }
                                        }
                                        if ((int) secondTotal % 1800 == 0) {
                                            if (Constants2.getInstance().getZeroToTwoArray().size() != 0) {
                                                Constants2.getInstance().getZeroToTwoArray().remove(0);
                                                Constants2.getInstance().getZeroToTwoArray().add(mafAvg);
                                                while (Constants2.getInstance().getZeroToTwoArray().size() < 4) {
                                                    Constants2.getInstance().getZeroToTwoArray().add((float) 0);
                                                }
                                            }
                                        }
                                    }
                                }
                            } else if (choosedVehicle == 2) {
                                // Same pressure storing and MAF estimate, for Constants3.
                                Constants3.getInstance().getMap().add((float) intakePressure);
                                if (!mafAvailableOrNot) {
                                    // no MAF sensor: estimate the air flow from the manifold pressure in inHg
                                    double pressureInHg = intakePressure * 0.2953;
                                    if (pressureInHg >= 11.6) {
                                        Constants3.getInstance().getMaf().add((float) ((pressureInHg - 6.0) / 2.8 / 0.132277));
                                    } else if (pressureInHg >= 7.8 && pressureInHg < 11.6) {
                                        Constants3.getInstance().getMaf().add((float) ((pressureInHg - 3.8) / 4.0 / 0.132277));
                                    } else {
                                        Constants3.getInstance().getMaf().add((float) (pressureInHg / 7.8 / 0.132277));
                                    }
                                    int speedSize = Constants3.getInstance().getVehicleSpeedArray().size();
                                    int mafSize = Constants3.getInstance().getMaf().size();
                                    float speed = Constants3.getInstance().getVehicleSpeedArray().get(speedSize - 1);
                                    float lastMaf = Constants3.getInstance().getMaf().get(mafSize - 1);

                                    float mafSum = sum(Constants3.getInstance().getVehicleMPGAVG());
                                    Log.d("Multigauge activity 5", "onReceive: sum mpg ====== " + mafSum);
                                    float mafAvg = mafSum / (Constants3.getInstance().getVehicleMPGAVG().size());

                                    double hourBegin = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(0, 2));
                                    double hourEnd = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
                                    double minuteBegin = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(2, 4));
                                    double minuteEnd = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(2, 4));
                                    double secondBegin = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(4));
                                    double secondEnd = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(4));
                                    double secondTotal = -hourBegin * 3600 - minuteBegin * 60 - secondBegin + hourEnd * 3600 + minuteEnd * 60 + secondEnd;
                                    if (secondTotal != 0) {
                                        if ((int) secondTotal % 60 == 0) {
                                            if (Constants3.getInstance().getZeroToFiveArray().size() != 0) {
                                                Constants3.getInstance().getZeroToFiveArray().remove(0);
                                                Constants3.getInstance().getZeroToFiveArray().add(mafAvg);
                                                while (Constants3.getInstance().getZeroToFiveArray().size() < 5) {
                                                    Constants3.getInstance().getZeroToFiveArray().add((float) 0);
                                                }
                                            }
                                        }
                                        if ((int) secondTotal % 180 == 0) {
                                            if (Constants3.getInstance().getZeroToThirtyArray().size() != 0) {
                                                Constants3.getInstance().getZeroToThirtyArray().remove(0);
                                                Constants3.getInstance().getZeroToThirtyArray().add(mafAvg);
                                                while (Constants3.getInstance().getZeroToThirtyArray().size() < 10) {
                                                    Constants3.getInstance().getZeroToThirtyArray().add((float) 0);
                                                }
                                            }
                                        }
                                        if ((int) secondTotal % 1800 == 0) {
                                            if (Constants3.getInstance().getZeroToTwoArray().size() != 0) {
                                                Constants3.getInstance().getZeroToTwoArray().remove(0);
                                                Constants3.getInstance().getZeroToTwoArray().add(mafAvg);
                                                while (Constants3.getInstance().getZeroToTwoArray().size() < 4) {
                                                    Constants3.getInstance().getZeroToTwoArray().add((float) 0);
                                                }
                                            }
                                        }
                                    }
                                }
                            } else if (choosedVehicle == 3) {
                                // Same pressure storing and MAF estimate, for Constants4.
                                Constants4.getInstance().getMap().add((float) intakePressure);
                                if (!mafAvailableOrNot) {
                                    // no MAF sensor: estimate the air flow from the manifold pressure in inHg
                                    double pressureInHg = intakePressure * 0.2953;
                                    if (pressureInHg >= 11.6) {
                                        Constants4.getInstance().getMaf().add((float) ((pressureInHg - 6.0) / 2.8 / 0.132277));
                                    } else if (pressureInHg >= 7.8 && pressureInHg < 11.6) {
                                        Constants4.getInstance().getMaf().add((float) ((pressureInHg - 3.8) / 4.0 / 0.132277));
                                    } else {
                                        Constants4.getInstance().getMaf().add((float) (pressureInHg / 7.8 / 0.132277));
                                    }
                                    int speedSize = Constants4.getInstance().getVehicleSpeedArray().size();
                                    int mafSize = Constants4.getInstance().getMaf().size();
                                    float speed = Constants4.getInstance().getVehicleSpeedArray().get(speedSize - 1);
                                    float lastMaf = Constants4.getInstance().getMaf().get(mafSize - 1);

                                    float mafSum = sum(Constants4.getInstance().getVehicleMPGAVG());
                                    Log.d("Multigauge activity 5", "onReceive: sum mpg ====== " + mafSum);
                                    float mafAvg = mafSum / (Constants4.getInstance().getVehicleMPGAVG().size());

                                    double hourBegin = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(0, 2));
                                    double hourEnd = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
                                    double minuteBegin = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(2, 4));
                                    double minuteEnd = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(2, 4));
                                    double secondBegin = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(4));
                                    double secondEnd = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(4));
                                    double secondTotal = -hourBegin * 3600 - minuteBegin * 60 - secondBegin + hourEnd * 3600 + minuteEnd * 60 + secondEnd;
                                    if (secondTotal != 0) {
                                        if ((int) secondTotal % 60 == 0) {
                                            if (Constants4.getInstance().getZeroToFiveArray().size() != 0) {
                                                Constants4.getInstance().getZeroToFiveArray().remove(0);
                                                Constants4.getInstance().getZeroToFiveArray().add(mafAvg);
                                                while (Constants4.getInstance().getZeroToFiveArray().size() < 5) {
                                                    Constants4.getInstance().getZeroToFiveArray().add((float) 0);
                                                }
                                            }
                                        }
                                        if ((int) secondTotal % 180 == 0) {
                                            if (Constants4.getInstance().getZeroToThirtyArray().size() != 0) {
                                                Constants4.getInstance().getZeroToThirtyArray().remove(0);
                                                Constants4.getInstance().getZeroToThirtyArray().add(mafAvg);
                                                while (Constants4.getInstance().getZeroToThirtyArray().size() < 10) {
                                                    Constants4.getInstance().getZeroToThirtyArray().add((float) 0);
                                                }
                                            }
                                        }
                                        if ((int) secondTotal % 1800 == 0) {
                                            if (Constants4.getInstance().getZeroToTwoArray().size() != 0) {
                                                Constants4.getInstance().getZeroToTwoArray().remove(0);
                                                Constants4.getInstance().getZeroToTwoArray().add(mafAvg);
                                                while (Constants4.getInstance().getZeroToTwoArray().size() < 4) {
                                                    Constants4.getInstance().getZeroToTwoArray().add((float) 0);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    } else if (processedString.contains("STOPPED")) {
                        sendCommand("at sp 0");
                    }

                    // 0133 follows in every case.
                    sendCommand("0133");
                } else if (message.toString().contains("0133")) {
                    String processedString = new StringBuffer().append(tempStringLongString).toString().replaceAll(" ", "").replaceAll(">", "");
                    Log.d("0133", "processed string =======" + processedString);
                    if (!processedString.contains("DATA")
                            && !processedString.contains("SEARCHING") && !processedString.contains("STOPPED")) {
                            // Barometric pressure is one byte at characters 8 to 10; 0133413365
                            // gives 65, which is 101.
                            if (processedString.length() >= 10 && processedString.substring(8, 10).matches("\\p{XDigit}{2}")) {

                                String hexString = processedString.substring(8, 10); // barometric pressure
                                Log.d("before hex to int", "0133: " + hexString);
                                int baroPressure = (int) Long.parseLong(hexString, 16);
                                Log.d("hex to int", "0133: " + baroPressure);

                                // Stored without conversion in the chosen vehicle's list.
                                if (choosedVehicle == -1) {
                                    Constants0.getInstance().getBaroPressure().add((float) baroPressure);
                                } else if (choosedVehicle == 0) {
                                    Constants1.getInstance().getBaroPressure().add((float) baroPressure);
                                } else if (choosedVehicle == 1) {
                                    Constants2.getInstance().getBaroPressure().add((float) baroPressure);
                                } else if (choosedVehicle == 2) {
                                    Constants3.getInstance().getBaroPressure().add((float) baroPressure);
                                } else if (choosedVehicle == 3) {
                                    Constants4.getInstance().getBaroPressure().add((float) baroPressure);
                                }
                            }

                        }

                    // After the barometric reply, the cycle wraps back to engine speed.
                    sendCommand("010C");

                }

                // The buffer is emptied after every reply, so the next one is read alone. A reply
                // that matches none of the branches also ends here without any command being sent,
                // so the cycle then waits until something else sends one.
                tempStringLongString.setLength(0);
            } // End of onDataReceived
        };
        // Installs the handler built above; the BLE receiver calls the same object directly
        // through the dataReceivedListener field.
        bt.setOnDataReceivedListener(dataReceivedListener);

        // Connection events from this listener are accepted and have no effect on the page.
        bt.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() {
            @Override
            public void onDeviceConnected(String name, String address) {

            }
            @Override
            public void onDeviceDisconnected() {
            }
            @Override
            public void onDeviceConnectionFailed() {
            }
        });

    }

    /**
     * Called by both bars. Only the upper bar is reset to 0, when current equals max. The lower
     * bar stays at 100 after a gear's twentieth sample until the next gear's Proceed resets it.
     */
    @Override
    public void onProgressChange(int current, int max) {

        if(current == max) {
            upperProgressBar.setProgress(0);

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Reads the chosen vehicle again, builds a new broadcast manager, service connection, receiver
     * and filter, starts and binds the BLE service, and registers the receiver. The receiver and
     * filter must exist before registerReceiver at the end, and mConnection before bindService.
     */
    @Override
    protected void onResume() {
        super.onResume();

        SharedPreferences getChooseVehicle = getApplicationContext().getSharedPreferences("myPref", 0); // 0 - for private mode
        // Read again here so that a change of choice made while the page was paused takes effect
        // on return.
        choosedVehicle = getChooseVehicle.getInt("chooseVehicle", -1);
        Log.d("Multigauge activity 5", "MG 5 onCreate: choosed vehicle ===== " + choosedVehicle);

        /**
         * init receiver instance
         */
        initBroadcastManager();
        // Made before bindService below, which needs it.
        initServiceConnection();   // init service for set gear
        initBroadcastReceiver();
        initReceiverIntentFilter();

        /**
         * start services
         */
        startService(new Intent(MultigaugeActivity5.this, TelnetiaOSBLEService.class));

        /**
         * init handler and runnable
         */
        mHandler = new Handler();
        // The runnables are rebuilt on each resume, together with the handler.
        mStopScanTask = new Runnable() {
            @Override
            public void run() {
                stopScan();
            }
        };
        mConnectTimeoutTask = new Runnable() {
            @Override
            public void run() {
                // The flags and the disconnect run on the UI thread, whatever thread the runnable
                // itself runs on.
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

        // Binding is asynchronous. mTelnetiaOSBLEManager stays null, and mBound stays false, until
        // onServiceConnected runs, so nothing here may use the manager directly after this call.
        bindService(new Intent(MultigaugeActivity5.this, TelnetiaOSBLEService.class), mConnection, Context.BIND_AUTO_CREATE);
        // From here until onPause or onStop unregisters it, the scan, connection and string-data
        // broadcasts reach this activity.
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, mReceiverIntentFilter);

    } // end of onResume()

    /**
     * Removes the stop-scan runnable, releases the receiver and the binding if the service had
     * bound, and builds a new timeout runnable with the same steps as the one made in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();

        mHandler.removeCallbacks(mStopScanTask);
        // Unregistering is tied to mBound: before onServiceConnected runs, mBound is false and
        // this block is skipped.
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

    /**
     * Repeats the release steps of onPause; onPause has already set mBound false, so after a
     * normal pause the inner block is skipped.
     */
    @Override
    protected void onStop() {
        super.onStop();

        mHandler.removeCallbacks(mStopScanTask);
        if (mBound) {
            mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
            unbindService(mConnection);
            mBound = false;
        }
    }

    /**
     * Adds the recalibrate and settings items to the action bar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_recalibrate_gear, menu);
        return true;
    }

    /**
     * The calibrate item throws away the chosen vehicle's learned table and restarts setup. The
     * settings item opens SettingsActivity, and other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_bar_calibrate) {

            // The label and bar reappear only when Ok is chosen in the setup prompt.
            learningLabel.setVisibility(View.INVISIBLE);
            lowerProgressBar.setVisibility(View.INVISIBLE);
            mg5GearNumberTextView.setText("0");
            // Old samples are dropped so the next learning run averages only new ones.
            gear1RatioArray.clear();
            gear2RatioArray.clear();
            gear3RatioArray.clear();
            gear4RatioArray.clear();
            gear5RatioArray.clear();
            gear6RatioArray.clear();
            gear7RatioArray.clear();
            gear8RatioArray.clear();
            gear9RatioArray.clear();
            gear10RatioArray.clear();
            // Every ratio of the chosen vehicle is set to 0 and the saved flag is cleared, so the
            // show branch of learnOrShowGear stops until a new table is saved.
            if(choosedVehicle == -1) { // No vehicle
                Constants0.getInstance().setGear1Ratio(0.00F);
                Constants0.getInstance().setGear2Ratio(0.00F);
                Constants0.getInstance().setGear3Ratio(0.00F);
                Constants0.getInstance().setGear4Ratio(0.00F);
                Constants0.getInstance().setGear5Ratio(0.00F);
                Constants0.getInstance().setGear6Ratio(0.00F);
                Constants0.getInstance().setGear7Ratio(0.00F);
                Constants0.getInstance().setGear8Ratio(0.00F);
                Constants0.getInstance().setGear9Ratio(0.00F);
                Constants0.getInstance().setGear10Ratio(0.00F);
                Constants0.getInstance().gearRatioSaved = false;
            } else if(choosedVehicle == 0) {
                Constants1.getInstance().setGear1Ratio(0.00F);
                Constants1.getInstance().setGear2Ratio(0.00F);
                Constants1.getInstance().setGear3Ratio(0.00F);
                Constants1.getInstance().setGear4Ratio(0.00F);
                Constants1.getInstance().setGear5Ratio(0.00F);
                Constants1.getInstance().setGear6Ratio(0.00F);
                Constants1.getInstance().setGear7Ratio(0.00F);
                Constants1.getInstance().setGear8Ratio(0.00F);
                Constants1.getInstance().setGear9Ratio(0.00F);
                Constants1.getInstance().setGear10Ratio(0.00F);
                Constants1.getInstance().gearRatioSaved = false;
            } else if(choosedVehicle == 1) {
                Constants2.getInstance().setGear1Ratio(0.00F);
                Constants2.getInstance().setGear2Ratio(0.00F);
                Constants2.getInstance().setGear3Ratio(0.00F);
                Constants2.getInstance().setGear4Ratio(0.00F);
                Constants2.getInstance().setGear5Ratio(0.00F);
                Constants2.getInstance().setGear6Ratio(0.00F);
                Constants2.getInstance().setGear7Ratio(0.00F);
                Constants2.getInstance().setGear8Ratio(0.00F);
                Constants2.getInstance().setGear9Ratio(0.00F);
                Constants2.getInstance().setGear10Ratio(0.00F);
                Constants2.getInstance().gearRatioSaved = false;
            } else if(choosedVehicle == 2) {
                Constants3.getInstance().setGear1Ratio(0.00F);
                Constants3.getInstance().setGear2Ratio(0.00F);
                Constants3.getInstance().setGear3Ratio(0.00F);
                Constants3.getInstance().setGear4Ratio(0.00F);
                Constants3.getInstance().setGear5Ratio(0.00F);
                Constants3.getInstance().setGear6Ratio(0.00F);
                Constants3.getInstance().setGear7Ratio(0.00F);
                Constants3.getInstance().setGear8Ratio(0.00F);
                Constants3.getInstance().setGear9Ratio(0.00F);
                Constants3.getInstance().setGear10Ratio(0.00F);
                Constants3.getInstance().gearRatioSaved = false;
            } else if(choosedVehicle == 3) {
                Constants4.getInstance().setGear1Ratio(0.00F);
                Constants4.getInstance().setGear2Ratio(0.00F);
                Constants4.getInstance().setGear3Ratio(0.00F);
                Constants4.getInstance().setGear4Ratio(0.00F);
                Constants4.getInstance().setGear5Ratio(0.00F);
                Constants4.getInstance().setGear6Ratio(0.00F);
                Constants4.getInstance().setGear7Ratio(0.00F);
                Constants4.getInstance().setGear8Ratio(0.00F);
                Constants4.getInstance().setGear9Ratio(0.00F);
                Constants4.getInstance().setGear10Ratio(0.00F);
                Constants4.getInstance().gearRatioSaved = false;
            }

            // Reset setup process parameters
            gear1Switch = false;
            gear2Switch = false;
            gear3Switch = false;
            gear4Switch = false;
            gear5Switch = false;
            gear6Switch = false;
            gear7Switch = false;
            gear8Switch = false;
            gear9Switch = false;
            gear10Switch = false;
            gearSetupFinish = false;
            // With both counters at 0, no learning branch runs in learnOrShowGear until a new gear
            // count is saved.
            numberOfGear = 0;
            countWhichStepIAmIn = 0;
            // Opens the same prompt that onCreate shows for a vehicle with no saved ratios.
            settingGearProcess();

            return true;
        } else if (id == R.id.action_bar_settings) {
            /* Open the settings screen */
            Intent settings = new Intent(MultigaugeActivity5.this, SettingsActivity.class);
            // The settings screen opens on top of this page, which stays in place.
            startActivity(settings);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Feeds every touch to the gesture detector first; the return value comes from the superclass,
     * not from the detector.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);

    }

    /**
     * The up arrow finishes this page instead of navigating to a parent.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    // Init functions
    public void initBroadcastManager() {
        // The application context gives the process-wide LocalBroadcastManager, the same instance
        // on every resume.
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
    }

    /**
     * The five actions this activity listens for. ACTION_DISCONNECTED passes the filter but has no
     * case in the receiver, so it has no effect.
     */
    public void initReceiverIntentFilter() {
        mReceiverIntentFilter = new IntentFilter();
        mReceiverIntentFilter.addAction("ACTION_SCAN_RESULT");
        mReceiverIntentFilter.addAction("ACTION_CONNECTED");
        mReceiverIntentFilter.addAction("ACTION_DISCONNECTED");
        mReceiverIntentFilter.addAction("ACTION_ERROR");
        mReceiverIntentFilter.addAction("ACTION_STRING_DATA_READ");
    }

    /**
     * Init service for set gear
     */
    private void initServiceConnection() {
        // Binding callback. On connect it takes the service's manager and starts BLE polling; on
        // disconnect it only clears mBound.
        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The cast holds only for the in-process binder of TelnetiaOSBLEService, which is
                // bound with an explicit intent.
                TelnetiaOSBLEService.LocalBinder binder = (TelnetiaOSBLEService.LocalBinder) service;
                // mService is needed later by the ACTION_CONNECTED case.
                mService = binder.getService();
                mBound = true;
                // From here on, the receiver's string-data case and sendCommand can use the
                // manager.
                mTelnetiaOSBLEManager = mService.getManager();
                mTelnetiaOSBLEManager.setMode(1);
                // Replies then arrive as strings in ACTION_STRING_DATA_READ broadcasts, which the
                // receiver gathers.
                mTelnetiaOSBLEManager.setReceiveMode(BLECallbacks.ReceiveMode.STRING);
                // Starts the BLE side of the PID cycle; the trailing carriage return ends the
                // command, as ELM327 adapters expect.
                mTelnetiaOSBLEManager.writeData("010C\r");
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only the flag is cleared; mService and the manager keep their last values.
                mBound = false;
            }
        };
    }

    /**
     * BLE replies come in pieces: carriage returns are stripped and the pieces gathered until the
     * ">" prompt, then the whole reply goes to the same handler as the serial link's replies, which
     * sends the next command of the loop 010C, 010D, 0110, 010B, 0133 back over BLE.
     */
    private void initBroadcastReceiver() {
        // Built anew on each resume; onPause and onStop unregister the instance stored in this
        // field.
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getAction()) {
                    case "ACTION_SCAN_RESULT":
                        // The scanned name comes from the intent through the service's helper.
                        name = TelnetiaOSBLEService.getData(intent);
                        // Only named devices whose name holds "kiwi" are connected to.
                        if (name != null && !Pattern.matches(PATTERN_MAC_ADDRESS, name) && name.toLowerCase().contains("kiwi")) {
                            mTelnetiaOSBLEManager.connect(name);
                        }
                        break;
                    case "ACTION_STRING_DATA_READ":
                        // Until the service is bound there is no manager; onServiceConnected starts the polling.
                        if (mTelnetiaOSBLEManager == null) break;
                        // Carriage returns are removed so the gathered reply has the form the
                        // handler cleans. Pieces such as 010C, 410C1AF8 and > arrive one broadcast
                        // at a time.
                        String tempString = TelnetiaOSBLEService.getData(intent).replaceAll("\r", "");
                        // A repeated notification of a piece already gathered is dropped.
                        if (tempString.length() == 1 || !tempStringLongString.toString().contains(tempString)) {
                            // The test looks at text, not position: a piece of two or more
                            // characters is left out if the same text appears anywhere in the
                            // buffer, for example 0C after 010C. Single characters such as > are
                            // appended every time.
                            tempStringLongString.append(tempString);
                        }
                        // A reply is complete once the > prompt has been gathered; until then
                        // nothing is handed on.
                        if (tempStringLongString.toString().contains(">")) {
                            String reply = tempStringLongString.toString();
                            // Emptied before the handoff because the handler appends the reply
                            // again and empties the buffer at its end.
                            tempStringLongString.setLength(0);
                            // Set just around the synchronous call, so any command the handler
                            // sends goes back over BLE.
                            replyFromBle = true;
                            dataReceivedListener.onDataReceived(null, reply);
                            // Reset at once, so later serial replies are answered on the serial
                            // path.
                            replyFromBle = false;
                        }
                        break;
                    case "ACTION_CONNECTED":
                        // Depends on mService, which onServiceConnected sets.
                        mService.initCallbacks();
                        break;
                    case "ACTION_ERROR":
                        TelnetiaOSBLEService.getErrorCode(intent);
                        break;
                }
            }
        };
    }

    // Sends a command on the link that the reply being handled came from.
    private void sendCommand(String command) {
        // BLE commands get a carriage return appended here: 010D is written as 010D followed by
        // \r.
        if (replyFromBle) {
            mTelnetiaOSBLEManager.writeData(command + "\r");
        } else {
            bt.send(command, true);
        }
    }

    /**
     * Runs on every vehicle speed reply. While a gear is learned (its prompt's Proceed tapped), each
     * reply with the engine between 1500 and 5000 RPM adds one engine speed to vehicle speed ratio;
     * after GEAR_SAMPLES of them the next gear's prompt opens, and after the last gear the averaged
     * ratios are saved. Once they are saved, the gear whose ratio lies nearest is shown.
     */
    private void learnOrShowGear(int speed) {
        ArrayList<Float> engineArray;
        Boolean ratiosSaved;
        float[] savedRatios;
        // Picks the chosen vehicle's engine list, saved flag and a fresh array of its ten ratios
        // as they stand at this moment. Ratios saved later in this call are not seen by the show
        // branch until the next call.
        if (choosedVehicle == -1) {
            Constants0 c = Constants0.getInstance();
            engineArray = c.getVehicleEngineArray();
            ratiosSaved = c.gearRatioSaved;
            savedRatios = new float[]{c.gear1Ratio, c.gear2Ratio, c.gear3Ratio, c.gear4Ratio, c.gear5Ratio,
                    c.gear6Ratio, c.gear7Ratio, c.gear8Ratio, c.gear9Ratio, c.gear10Ratio};
        } else if (choosedVehicle == 0) {
            Constants1 c = Constants1.getInstance();
            engineArray = c.getVehicleEngineArray();
            ratiosSaved = c.gearRatioSaved;
            savedRatios = new float[]{c.gear1Ratio, c.gear2Ratio, c.gear3Ratio, c.gear4Ratio, c.gear5Ratio,
                    c.gear6Ratio, c.gear7Ratio, c.gear8Ratio, c.gear9Ratio, c.gear10Ratio};
        } else if (choosedVehicle == 1) {
            Constants2 c = Constants2.getInstance();
            engineArray = c.getVehicleEngineArray();
            ratiosSaved = c.gearRatioSaved;
            savedRatios = new float[]{c.gear1Ratio, c.gear2Ratio, c.gear3Ratio, c.gear4Ratio, c.gear5Ratio,
                    c.gear6Ratio, c.gear7Ratio, c.gear8Ratio, c.gear9Ratio, c.gear10Ratio};
        } else if (choosedVehicle == 2) {
            Constants3 c = Constants3.getInstance();
            engineArray = c.getVehicleEngineArray();
            ratiosSaved = c.gearRatioSaved;
            savedRatios = new float[]{c.gear1Ratio, c.gear2Ratio, c.gear3Ratio, c.gear4Ratio, c.gear5Ratio,
                    c.gear6Ratio, c.gear7Ratio, c.gear8Ratio, c.gear9Ratio, c.gear10Ratio};
        } else if (choosedVehicle == 3) {
            Constants4 c = Constants4.getInstance();
            engineArray = c.getVehicleEngineArray();
            ratiosSaved = c.gearRatioSaved;
            savedRatios = new float[]{c.gear1Ratio, c.gear2Ratio, c.gear3Ratio, c.gear4Ratio, c.gear5Ratio,
                    c.gear6Ratio, c.gear7Ratio, c.gear8Ratio, c.gear9Ratio, c.gear10Ratio};
        } else {
            // Any choice outside -1 to 3 skips gear work altogether.
            return;
        }
        // Speed 0 returns before the division, which also means no gear is shown at a standstill.
        // An empty engine list means no 010C reading is stored yet.
        if (speed == 0 || engineArray.isEmpty()) {
            return;
        }
        // Engine speed is stored in quarter RPM.
        float rpm = engineArray.get(engineArray.size() - 1) / 4f;
        // Engine RPM per unit of speed: a raw 8000 from the engine list is 2000 RPM, and 2000 RPM
        // at 50 gives 40.
        float ratio = rpm / speed;
        // The step counter counts the gears still to learn, so gear 1 is learned first.
        int learningGear = numberOfGear - countWhichStepIAmIn + 1;
        // Copies the current flag values. They are only read here; the Proceed handlers set the
        // fields themselves.
        Boolean[] gearSwitches = {gear1Switch, gear2Switch, gear3Switch, gear4Switch, gear5Switch,
                gear6Switch, gear7Switch, gear8Switch, gear9Switch, gear10Switch};
        // Arrays.asList keeps the ten list objects themselves, so adding to an element adds to the
        // matching gear field.
        List<ArrayList<Float>> ratioArrays = Arrays.asList(gear1RatioArray, gear2RatioArray, gear3RatioArray,
                gear4RatioArray, gear5RatioArray, gear6RatioArray, gear7RatioArray, gear8RatioArray,
                gear9RatioArray, gear10RatioArray);
        // Learning needs gears left to learn and the current gear's Proceed tapped; learningGear
        // must then lie in 1 to 10, which a count from the Save check ensures. Otherwise, once a
        // table is saved, the reply is used to show a gear.
        if (countWhichStepIAmIn > 0 && gearSwitches[learningGear - 1]) {
            // Readings below 1500 or above 5000 RPM are dropped; both limits themselves are
            // accepted.
            if (rpm < 1500 || rpm > 5000) {
                return;
            }
            ArrayList<Float> samples = ratioArrays.get(learningGear - 1);
            samples.add(ratio);
            // Integer percentage of GEAR_SAMPLES: 7 samples give 7 * 100 / 20 = 35.
            lowerProgressBar.setProgress(samples.size() * 100 / GEAR_SAMPLES);
            // Returns until the gear has 20 samples.
            if (samples.size() < GEAR_SAMPLES) {
                return;
            }
            // The finished gear no longer counts. With 5 gears, finishing gear 1 lowers the count
            // from 5 to 4, so the next call learns gear 5 - 4 + 1 = 2.
            countWhichStepIAmIn--;
            if (countWhichStepIAmIn > 0) {
                // Opens the next gear's prompt; gear 1's prompt comes from the Save handler, so
                // the cases start at 2. Until its Proceed is tapped, the new gear's flag is false
                // and readings are ignored.
                switch (learningGear + 1) {
                    case 2: secondGearSetup(); break;
                    case 3: thirdGearSetup(); break;
                    case 4: fourthGearSetup(); break;
                    case 5: fifthGearSetup(); break;
                    case 6: sixthGearSetup(); break;
                    case 7: seventhGearSetup(); break;
                    case 8: eighthGearSetup(); break;
                    case 9: ninthGearSetup(); break;
                    case 10: tenthGearSetup(); break;
                }
            } else {
                // Gears beyond numberOfGear stay 0 in this array and are saved as 0.
                float[] learnedRatios = new float[10];
                for (int i = 0; i < numberOfGear; i++) {
                    float total = 0;
                    for (float r : ratioArrays.get(i)) {
                        total += r;
                    }
                    // Mean of that gear's samples: 39, 40 and 41 give 40. Each list had to reach
                    // 20 samples before its gear could finish, so none is empty here.
                    learnedRatios[i] = total / ratioArrays.get(i).size();
                }
                // Stores the table in the chosen vehicle's singleton and marks it saved, so later
                // speed replies take the show branch.
                saveGearRatios(learnedRatios);
                gearSetupFinish = true;
                setupComplete();
            }
        } else if (ratiosSaved) {
            // The nearest saved ratio wins, and strict < keeps the lower gear on a tie. With
            // ratios 120, 70, 45, 33 and 27 and a reading of 40, the gaps are 80, 30, 5, 7 and 13,
            // so gear 3 is shown.
            float nearest = Float.MAX_VALUE;
            for (int i = 0; i < numberOfGear; i++) {
                if (Math.abs(savedRatios[i] - ratio) < nearest) {
                    nearest = Math.abs(savedRatios[i] - ratio);
                    gearNumber = i + 1;
                }
            }
            // Updated on every valid speed reply while the table is saved; learning mode leaves
            // the text alone.
            mg5GearNumberTextView.setText(String.valueOf(gearNumber));
        }
    }

    // Stores the learned ratios in the chosen vehicle's constants and marks them saved.
    private void saveGearRatios(float[] ratios) {
        // Writes all ten ratios, including the 0 entries of gears beyond numberOfGear, and marks
        // the table saved; a choice outside -1 to 3 writes nothing.
        if (choosedVehicle == -1) {
            Constants0.getInstance().setGear1Ratio(ratios[0]);
            Constants0.getInstance().setGear2Ratio(ratios[1]);
            Constants0.getInstance().setGear3Ratio(ratios[2]);
            Constants0.getInstance().setGear4Ratio(ratios[3]);
            Constants0.getInstance().setGear5Ratio(ratios[4]);
            Constants0.getInstance().setGear6Ratio(ratios[5]);
            Constants0.getInstance().setGear7Ratio(ratios[6]);
            Constants0.getInstance().setGear8Ratio(ratios[7]);
            Constants0.getInstance().setGear9Ratio(ratios[8]);
            Constants0.getInstance().setGear10Ratio(ratios[9]);
            Constants0.getInstance().gearRatioSaved = true;
        } else if (choosedVehicle == 0) {
            Constants1.getInstance().setGear1Ratio(ratios[0]);
            Constants1.getInstance().setGear2Ratio(ratios[1]);
            Constants1.getInstance().setGear3Ratio(ratios[2]);
            Constants1.getInstance().setGear4Ratio(ratios[3]);
            Constants1.getInstance().setGear5Ratio(ratios[4]);
            Constants1.getInstance().setGear6Ratio(ratios[5]);
            Constants1.getInstance().setGear7Ratio(ratios[6]);
            Constants1.getInstance().setGear8Ratio(ratios[7]);
            Constants1.getInstance().setGear9Ratio(ratios[8]);
            Constants1.getInstance().setGear10Ratio(ratios[9]);
            Constants1.getInstance().gearRatioSaved = true;
        } else if (choosedVehicle == 1) {
            Constants2.getInstance().setGear1Ratio(ratios[0]);
            Constants2.getInstance().setGear2Ratio(ratios[1]);
            Constants2.getInstance().setGear3Ratio(ratios[2]);
            Constants2.getInstance().setGear4Ratio(ratios[3]);
            Constants2.getInstance().setGear5Ratio(ratios[4]);
            Constants2.getInstance().setGear6Ratio(ratios[5]);
            Constants2.getInstance().setGear7Ratio(ratios[6]);
            Constants2.getInstance().setGear8Ratio(ratios[7]);
            Constants2.getInstance().setGear9Ratio(ratios[8]);
            Constants2.getInstance().setGear10Ratio(ratios[9]);
            Constants2.getInstance().gearRatioSaved = true;
        } else if (choosedVehicle == 2) {
            Constants3.getInstance().setGear1Ratio(ratios[0]);
            Constants3.getInstance().setGear2Ratio(ratios[1]);
            Constants3.getInstance().setGear3Ratio(ratios[2]);
            Constants3.getInstance().setGear4Ratio(ratios[3]);
            Constants3.getInstance().setGear5Ratio(ratios[4]);
            Constants3.getInstance().setGear6Ratio(ratios[5]);
            Constants3.getInstance().setGear7Ratio(ratios[6]);
            Constants3.getInstance().setGear8Ratio(ratios[7]);
            Constants3.getInstance().setGear9Ratio(ratios[8]);
            Constants3.getInstance().setGear10Ratio(ratios[9]);
            Constants3.getInstance().gearRatioSaved = true;
        } else if (choosedVehicle == 3) {
            Constants4.getInstance().setGear1Ratio(ratios[0]);
            Constants4.getInstance().setGear2Ratio(ratios[1]);
            Constants4.getInstance().setGear3Ratio(ratios[2]);
            Constants4.getInstance().setGear4Ratio(ratios[3]);
            Constants4.getInstance().setGear5Ratio(ratios[4]);
            Constants4.getInstance().setGear6Ratio(ratios[5]);
            Constants4.getInstance().setGear7Ratio(ratios[6]);
            Constants4.getInstance().setGear8Ratio(ratios[7]);
            Constants4.getInstance().setGear9Ratio(ratios[8]);
            Constants4.getInstance().setGear10Ratio(ratios[9]);
            Constants4.getInstance().gearRatioSaved = true;
        }
    }

    /**
     * @return true if the app meets all its ble requirements
     */
    private boolean requirementsMet() {
        // Returns true only when the manager reports it is initialised and location permission is
        // already granted. When the manager is not initialised, the Bluetooth enable request is
        // shown and false is returned without checking permission. The manager is read without a
        // null check, so the service must be bound first.
        boolean result = false;

        if (!mTelnetiaOSBLEManager.isInitialised()) {
            startBLEEnableIntent();
        } else if (requestPermissions()) {
            result = true;
        }

        return result;
    }


    /**
     * Posts stopScan to the UI thread; with no bound manager it does nothing.
     */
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
     * Returns true when coarse location is already granted. Otherwise it returns false at once and
     * either shows the rationale dialog, when the system says one should be shown, or asks the
     * system directly. The answer arrives later with request code 2.
     */
    private boolean requestPermissions() {
        boolean result = true;

        // check if we have an android permission to access coarse locations (required for ble scanning)
        int locationPermission_Result = ContextCompat.checkSelfPermission(MultigaugeActivity5.this, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (locationPermission_Result != PackageManager.PERMISSION_GRANTED) {
            // If we don't have the app needs this permission, ask th user
            if (ActivityCompat.shouldShowRequestPermissionRationale(MultigaugeActivity5.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                result = false;
                // Show a dialog explaining why we need the permission
                showPermissionsRationaleDialog();
            } else {
                result = false;
                // Ask the permission
                ActivityCompat.requestPermissions(
                        MultigaugeActivity5.this,
                        new String[]{ Manifest.permission.ACCESS_COARSE_LOCATION },
                        2  // request code checked in onRequestPermissionsResult
                );
            }
        }

        return result;
    }
    /**
     * Enable dismisses the dialog and asks the system for coarse location with request code 2;
     * Cancel only dismisses it, so nothing is requested.
     */
    private void showPermissionsRationaleDialog() {
        mPermissionRationaleDialog = new AlertDialog.Builder(MultigaugeActivity5.this)
                .setTitle(R.string.permission_rationale_title)
                .setMessage(R.string.permission_rationale_msg)
                .setPositiveButton("Enable", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();

                        ActivityCompat.requestPermissions(
                                MultigaugeActivity5.this,
                                new String[]{ Manifest.permission.ACCESS_COARSE_LOCATION },
                                2  // request code checked in onRequestPermissionsResult
                        );
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                    }
                })
                .create();
        mPermissionRationaleDialog.show();
    }
    /**
     * Starts the system request to turn Bluetooth on, with request code 1, the value of
     * BLE_ENABLE_REQ_CODE.
     */
    private void startBLEEnableIntent() {
        // Make sure Bluetooth is enabled.
        Intent enableBtIntent = new Intent(
                BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(enableBtIntent,
                1);
    }
    /**
     * One-item list dialog for gear 1. Tapping Proceed, item 0, sets gear1Switch so
     * learnOrShowGear starts collecting gear 1 samples, and puts the lower bar back to 0. Closing
     * the dialog any other way leaves the flag false, and learning waits.
     */
    private void firstGearSetup(){
         AlertDialog.Builder multiPicker = new AlertDialog.Builder(this);
         multiPicker.setTitle("Place your vehicle in gear #1, locate a safe road and drvie forward, keep RPM between 1500 - 5000 for best performance, Tap proceed to begin.");

        String[] buttName={"Proceed"};
        multiPicker.setItems(buttName, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if(which==0) {
                    gear1Switch = true;
                    lowerProgressBar.setProgress(0);
                    dialog.dismiss();
                }

            }
        });
        multiPicker.show();
    }
    /**
     * Prompt for gear 2, opened by learnOrShowGear once gear 1 has its 20 samples; Proceed sets
     * gear2Switch and resets the lower bar.
     */
    private void secondGearSetup(){
        AlertDialog.Builder multiPicker = new AlertDialog.Builder(this);
        multiPicker.setTitle("Place your vehicle in gear #2, locate a safe road and drvie forward, keep RPM between 1500 - 5000 for best performance, Tap proceed to begin.");

        String[] buttName={"Proceed"};
        multiPicker.setItems(buttName, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                if(which==0) {
                    gear2Switch = true;
                    lowerProgressBar.setProgress(0);
                    dialog.dismiss();
                }

            }
        });
        multiPicker.show();
    }
    /**
     * Prompt for gear 3, opened after gear 2 finishes; Proceed sets gear3Switch and resets the
     * lower bar.
     */
    private void thirdGearSetup(){
        AlertDialog.Builder multiPicker = new AlertDialog.Builder(this);
        multiPicker.setTitle("Place your vehicle in gear #3, locate a safe road and drvie forward, keep RPM between 1500 - 5000 for best performance, Tap proceed to begin.");

        String[] buttName={"Proceed"};
        multiPicker.setItems(buttName, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                if(which==0) {
                    gear3Switch = true;
                    lowerProgressBar.setProgress(0);
                    dialog.dismiss();
                }

            }
        });
        multiPicker.show();
    }
    /**
     * Prompt for gear 4, opened after gear 3 finishes; Proceed sets gear4Switch and resets the
     * lower bar.
     */
    private void fourthGearSetup(){
        AlertDialog.Builder multiPicker = new AlertDialog.Builder(this);
        multiPicker.setTitle("Place your vehicle in gear #4, locate a safe road and drvie forward, keep RPM between 1500 - 5000 for best performance, Tap proceed to begin.");

        String[] buttName={"Proceed"};
        multiPicker.setItems(buttName, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                if(which==0) {
                    gear4Switch = true;
                    lowerProgressBar.setProgress(0);
                    dialog.dismiss();
                }

            }
        });
        multiPicker.show();
    }
    /**
     * Prompt for gear 5, opened after gear 4 finishes; Proceed sets gear5Switch and resets the
     * lower bar.
     */
    private void fifthGearSetup(){
        AlertDialog.Builder multiPicker = new AlertDialog.Builder(this);
        multiPicker.setTitle("Place your vehicle in gear #5, locate a safe road and drvie forward, keep RPM between 1500 - 5000 for best performance, Tap proceed to begin.");

        String[] buttName={"Proceed"};
        multiPicker.setItems(buttName, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                if(which==0) {
                    gear5Switch = true;
                    lowerProgressBar.setProgress(0);
                    dialog.dismiss();
                }

            }
        });
        multiPicker.show();
    }
    /**
     * Prompt for gear 6, opened after gear 5 finishes; Proceed sets gear6Switch and resets the
     * lower bar.
     */
    private void sixthGearSetup(){
        AlertDialog.Builder multiPicker = new AlertDialog.Builder(this);
        multiPicker.setTitle("Place your vehicle in gear #6, locate a safe road and drvie forward, keep RPM between 1500 - 5000 for best performance, Tap proceed to begin.");

        String[] buttName={"Proceed"};
        multiPicker.setItems(buttName, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                if(which==0) {
                    gear6Switch = true;
                    lowerProgressBar.setProgress(0);
                    dialog.dismiss();
                }

            }
        });
        multiPicker.show();
    }
    /**
     * Prompt for gear 7, opened after gear 6 finishes; Proceed sets gear7Switch and resets the
     * lower bar.
     */
    private void seventhGearSetup(){
        AlertDialog.Builder multiPicker = new AlertDialog.Builder(this);
        multiPicker.setTitle("Place your vehicle in gear #7, locate a safe road and drvie forward, keep RPM between 1500 - 5000 for best performance, Tap proceed to begin.");

        String[] buttName={"Proceed"};
        multiPicker.setItems(buttName, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                if(which==0) {
                    gear7Switch = true;
                    lowerProgressBar.setProgress(0);
                    dialog.dismiss();
                }

            }
        });
        multiPicker.show();
    }
    /**
     * Prompt for gear 8, opened after gear 7 finishes; Proceed sets gear8Switch and resets the
     * lower bar.
     */
    private void eighthGearSetup(){
        AlertDialog.Builder multiPicker = new AlertDialog.Builder(this);
        multiPicker.setTitle("Place your vehicle in gear #8, locate a safe road and drvie forward, keep RPM between 1500 - 5000 for best performance, Tap proceed to begin.");

        String[] buttName={"Proceed"};
        multiPicker.setItems(buttName, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                if(which==0) {
                    gear8Switch = true;
                    lowerProgressBar.setProgress(0);
                    dialog.dismiss();
                }

            }
        });
        multiPicker.show();
    }
    /**
     * Prompt for gear 9, opened after gear 8 finishes; Proceed sets gear9Switch and resets the
     * lower bar.
     */
    private void ninthGearSetup(){
        AlertDialog.Builder multiPicker = new AlertDialog.Builder(this);
        multiPicker.setTitle("Place your vehicle in gear #9, locate a safe road and drvie forward, keep RPM between 1500 - 5000 for best performance, Tap proceed to begin.");

        String[] buttName={"Proceed"};
        multiPicker.setItems(buttName, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                if(which==0) {
                    gear9Switch = true;
                    lowerProgressBar.setProgress(0);
                    dialog.dismiss();
                }

            }
        });
        multiPicker.show();
    }
    /**
     * Prompt for gear 10, reached only when 10 gears were entered; Proceed sets gear10Switch and
     * resets the lower bar.
     */
    private void tenthGearSetup(){
        AlertDialog.Builder multiPicker = new AlertDialog.Builder(this);
        multiPicker.setTitle("Place your vehicle in gear #10, locate a safe road and drvie forward, keep RPM between 1500 - 5000 for best performance, Tap proceed to begin.");

        String[] buttName={"Proceed"};
        multiPicker.setItems(buttName, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                if(which==0) {
                    gear10Switch = true;
                    lowerProgressBar.setProgress(0);
                    dialog.dismiss();
                }

            }
        });
        multiPicker.show();
    }
    /**
     * Not cancelable, so only OK closes it. OK hides both bars and the learning label, and shows
     * the gear number text again, which the Ok choice of settingGearProcess had hidden.
     */
    private void setupComplete() {
        AlertDialog.Builder multiPicker = new AlertDialog.Builder(this);
        multiPicker.setMessage("Your gear ratios are now calibrated.").setTitle("Congratulations !")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        upperProgressBar.setVisibility(View.INVISIBLE);
                        lowerProgressBar.setVisibility(View.INVISIBLE);
                        learningLabel.setVisibility(View.INVISIBLE);
                        mg5GearNumberTextView.setVisibility(View.VISIBLE);
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = multiPicker.create();
        alert.show();
    }
    /**
     * Two-item prompt. Ok opens a text dialog for the gear count and shows the learning label and
     * lower bar straight away; No thanks only shows a notice that the gear number will not work.
     */
    private void settingGearProcess() {
        AlertDialog.Builder multiPicker = new AlertDialog.Builder(this);
        multiPicker.setTitle("Your gear ratios have not been learned yet, would you like to setup?");

        String[] buttName={"Ok", "No thanks"};
        multiPicker.setItems(buttName, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch(which){
                    case 0:
                        AlertDialog.Builder builder = new AlertDialog.Builder(MultigaugeActivity5.this);
                        builder.setTitle("How many gears you have?");

// Set up the input
                        final EditText input = new EditText(MultigaugeActivity5.this);
// Specify the type of input expected; this, for example, sets the input as a password, and will mask the text
                        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        builder.setView(input);

                        // Shown as soon as the count dialog opens, before Save is tapped; Cancel
                        // leaves them visible.
                        lowerProgressBar.setVisibility(View.VISIBLE);
                        mg5GearNumberTextView.setVisibility(View.INVISIBLE);
                        learningLabel.setVisibility(View.VISIBLE);

// Set up the buttons
                        builder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                int enteredGears;
                                // Empty or non-numeric text, such as six written as a word, fails
                                // Integer.parseInt and is treated as 0.
                                try {
                                    enteredGears = Integer.parseInt(input.getText().toString());
                                } catch (NumberFormatException e) {
                                    // Empty or non-numeric input is treated as invalid
                                    enteredGears = 0;
                                }

                                // 1 to 10 is accepted, matching the ten switches and ten ratio
                                // lists. 0, 11 or a negative number opens the Invalid Input
                                // notice, and setup does not move on.
                                if(enteredGears >0 &&  enteredGears <= 10){
                                    m_Text = input.getText().toString();

                                    // The text has already parsed, so this succeeds. An entry of 6
                                    // gives numberOfGear 6 and a step count of 6, so learning
                                    // starts at gear 6 - 6 + 1 = 1.
                                    numberOfGear = Integer.valueOf(input.getText().toString());
                                    countWhichStepIAmIn = numberOfGear;
                                    // The count is also kept in the chosen vehicle's singleton,
                                    // which onCreate reads on the next visit.
                                    if(choosedVehicle == -1){
                                        Constants0.getInstance().numberOfGear = numberOfGear;
                                    }else if(choosedVehicle == 0){
                                        Constants1.getInstance().numberOfGear = numberOfGear;
                                    }else if(choosedVehicle == 1){
                                        Constants2.getInstance().numberOfGear = numberOfGear;
                                    }else if(choosedVehicle == 2){
                                        Constants3.getInstance().numberOfGear = numberOfGear;
                                    }else if(choosedVehicle == 3){
                                        Constants4.getInstance().numberOfGear = numberOfGear;
                                    }




                                    // Opens gear 1's prompt; gears 2 and up are opened from
                                    // learnOrShowGear.
                                    firstGearSetup();
                                }else
                                {
                                    // The notice only closes; the setup prompt is not shown again
                                    // from here.
                                    AlertDialog.Builder multiPicker = new AlertDialog.Builder(MultigaugeActivity5.this);
                                    multiPicker.setTitle("Invalid Input");
                                    multiPicker.setMessage("We currently Only support 1 - 10 Gears, Try again?");

                                    String[] buttName={"Dismiss"};
                                    multiPicker.setItems(buttName, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {


                                            if(which==0) {

                                                dialog.dismiss();
                                            }

                                        }
                                    });
                                    multiPicker.show();

                                }

                            }
                        });
                        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancel closes the count dialog without changing any setup state.
                                dialog.cancel();
                            }
                        });

                        builder.show();

                    break;
                    case 1:
                        AlertDialog.Builder builder2 = new AlertDialog.Builder(MultigaugeActivity5.this);
                        // Shown when setup is declined. The saved flag stays false, so the setup
                        // prompt returns on the next create.
                        builder2.setTitle("Your Gear has not yet been calibrated. Center Gear number will not function.");

                        String[] buttName={"Dismiss"};
                        builder2.setItems(buttName, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {


                                if(which==0) {

                                    dialog.dismiss();
                                }

                            }
                        });
                        builder2.show();
                    break;
                }

            }
        });
        multiPicker.show();
    }
    /**
     * Builds the number, a space, then the unit at half size: 37 and MPH give 37 MPH, with MPH
     * drawn at 0.5 of the text size.
     */
    private CharSequence formatNumericString(String theInt, String theString){
        SpannableString intString = new SpannableString(theInt);
        intString.setSpan(new RelativeSizeSpan(1f), 0, theInt.length(), 0);

        SpannableString theStringTitled = new SpannableString(theString);
        theStringTitled.setSpan(new RelativeSizeSpan(0.5f), 0, theString.length(), 0);

        // TextUtils.concat keeps the spans of both parts.
        return TextUtils.concat(intString, " ", theStringTitled);
    }

    /**
     * An empty list gives 0.
     */
    public static float sum(List<Float> list) {
        // Each Float is unboxed, so a null element would throw NullPointerException.
        float sum = 0;
        for (float i: list)
            sum += i;
        return sum;
    }

    /**
     * Any fling whose end point lies to the right of its start opens page 4 and finishes this
     * page; a leftward fling is consumed and does nothing.
     */
    public class LearnGesture extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            // A swipe to the right goes back to the previous gauge page
            if (e2.getX() > e1.getX()) {
                Intent j = new Intent(MultigaugeActivity5.this, MultigaugeActivity4.class);
                startActivity(j);
                finish();
            } else if (e2.getX() < e1.getX()) {
                // No page to the right of this one
            }
            // Returns true for every fling, vertical ones included.
            return true;
        }
    }



    private void getDateAndTimeSinceTripReset(){
        Date currentTime = Calendar.getInstance().getTime();
        // Month-day-year, then 24-hour hours and minutes, followed by the AM or PM marker.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy HH:mm a");
        Log.d("Multigauge activity 5", "onReceive: engine start time ==== " + dateFormat.format(currentTime));
        // Stored in Constants0 whatever vehicle is chosen.
        Constants0.getInstance().setDriveTimeSinceEngineStart(dateFormat.format(currentTime));
    }
}
