/*
 * Polls a vehicle's OBD-II adapter over Bluetooth LE one request at a time. It decodes each reply
 * into the chosen vehicle's sample lists and, while recording is on, also into formatted text
 * lists that saveCSVFile later joins into a CSV file. Reply text arrives as local broadcasts from
 * a started and bound service. The receiver collects fragments in tempStringLongString until the
 * '>' prompt, picks a handler by the command code the buffer contains, stores the value and writes
 * the next request, so the reply handlers themselves form the polling loop. A fixed chain of PIDs
 * runs every cycle, and the marker field adds one of twelve slower PIDs per cycle. The list view
 * is rebuilt from the chosen store's selected parameter codes after engine-speed and vehicle-speed
 * replies, and four buttons, each checking the license preference, start, stop, end and save, or
 * browse recordings.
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
import android.widget.ListView;
import com.telnetia.telnetia_ble_command.TelnetiaOSBLEManager;
import java.util.ArrayList;
import java.util.List;

import model.BluetoothSPP;
import model.DataPolling;
import model.MyApplication;
import model.TinyDB;
import model.TelnetiaOSBLEService;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import com.bravitec.galileo.kiwi_obd.R;
import com.telnetia.telnetia_ble.BLECallbacks;
import model.BluetoothSPPSingleton;
import model.Constants0;
import model.Constants1;
import model.Constants2;
import model.Constants3;
import model.Constants4;
import model.GlobalLicense;
import model.TelnetiaOSBLEManagerSingleton;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Menu;
import android.view.MenuItem;
import settings.SettingsActivity;
import android.os.Environment;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;

/**
 * The broadcast receiver is registered through LocalBroadcastManager, which delivers on the main
 * thread, the same thread as the button and dialog listeners. The receiver, the buttons and
 * saveCSVFile therefore share the fields below without locks, and one callback always finishes
 * before the next one starts.
 */
public class DataLoggingActivity extends AppCompatActivity{

    /**
     * Last name read from an ACTION_SCAN_RESULT broadcast; each scan result overwrites it, whether
     * or not that device is then connected.
     */
    String name = "";
    /**
     * Reply text gathered across broadcasts until the adapter's '>' prompt shows that a reply is
     * complete. Both the classic Bluetooth listener and the BLE receiver append here, and each
     * clears it after handling, so partial text from one link could meet text from the other if
     * both were active.
     */
    StringBuffer tempStringLongString = new StringBuffer("");


    /**
     * BLE manager read from the singleton in onCreate and replaced by the bound service's manager
     * in onServiceConnected; every command after that goes through the service's instance.
     */
    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;
    /**
     * True only from onServiceConnected until the unbind in onPause or onStop, or until
     * onServiceDisconnected; it guards the unregister and unbind calls so each binding is released
     * once.
     */
    private boolean mBound = false;
    /**
     * Cleared, together with mConnecting, by the connect-timeout task before it drops a live
     * connection.
     */
    private boolean mConnected = false;
    private boolean mConnecting = false;
    /**
     * Created again in every onResume by initServiceConnection; bindService and the later
     * unbindService must receive the same instance, which holds as long as no other resume
     * replaces it in between.
     */
    private ServiceConnection mConnection;
    /**
     * Main-thread handler for the delayed tasks. onCreate creates one and onResume replaces it,
     * and removeCallbacks only reaches tasks that were posted to the instance held at that moment.
     */
    private Handler mHandler;
    /**
     * Set of broadcast actions built by initReceiverIntentFilter and passed to registerReceiver in
     * onResume.
     */
    private IntentFilter mReceiverIntentFilter;
    /**
     * Service instance taken from the local binder; the ACTION_CONNECTED case calls initCallbacks
     * on it, so a connect broadcast has to come after onServiceConnected has set it.
     */
    private TelnetiaOSBLEService mService;
    private BroadcastReceiver mBroadcastReceiver;
    /**
     * In-process broadcast bus; the receiver is registered on it in onResume and removed in
     * onPause or onStop when a binding exists.
     */
    private LocalBroadcastManager mLocalBroadcastManager;
    /**
     * Dialog built by showPermissionsRationaleDialog; a new one replaces the reference on each
     * call.
     */
    private Dialog mPermissionRationaleDialog;
    /**
     * Runnable, built in onResume, that stops the BLE scan; onPause and onStop remove it from the
     * current handler so it cannot fire after the screen leaves the foreground.
     */
    private Runnable mStopScanTask;
    /**
     * Runnable that clears the connection flags and disconnects a live link; onResume and onPause
     * each assign a fresh instance with the same body.
     */
    private Runnable mConnectTimeoutTask;


    /**
     * Coarse location permission; requestPermissions and the rationale dialog spell out the same
     * constant in full.
     */
    private static final String LOC_PERM = Manifest.permission.ACCESS_COARSE_LOCATION;
    /**
     * Six colon-separated pairs of hex digits, such as 00:11:22:AA:BB:CC; the scan handler uses an
     * identical literal to skip results whose name is only an address.
     */
    private static final String PATTERN_MAC_ADDRESS
            = "(\\p{XDigit}{2}:){5}\\p{XDigit}{2}";
    /**
     * Same value as the literal request code passed with the location permission request.
     */
    private static final int LOC_ENABLE_REQ_CODE = 2;
    /**
     * Same value as the literal request code used in startBLEEnableIntent.
     */
    private static final int BLE_ENABLE_REQ_CODE = 1;
    /**
     * 30 000 ms, that is 30 seconds.
     */
    private static final long SCAN_PERIOD = 30000;
    /**
     * 30 seconds, the same value as the literal delay onCreate uses when it posts the timeout
     * task.
     */
    private static final long CONNECT_TIMEOUT_MS = 30000;

    /**
     * Vehicle index read from the 'myPref' preferences: -1, the default when nothing is chosen,
     * routes samples to Constants0, and 0 to 3 route them to Constants1 to Constants4. Any other
     * value makes every reply handler store nothing, though the next request is still written. It
     * is read again in onCreate and in each onResume.
     */
    int choosedVehicle;
    /**
     * Set false in onCreate and true after the first 0110 reply with four hex digits; while it is
     * false, each parsed 010B reply also adds an air-flow estimate derived from manifold pressure
     * to the maf series.
     */
    Boolean mafAvailableOrNot;
    final String TAG = "Data Logging Activity";

    ListView listView;
    /**
     * Adapter created by setupList; it stays null until a selected code in 1 to 44 is matched, and
     * while it is null the reply handlers skip their list refresh.
     */
    private ListAdapterForDataLoggingMainPage adapter;

    /**
     * Classic Bluetooth serial link, used only when the classic-Bluetooth preference checkbox is
     * set; taken from BluetoothSPPSingleton in onCreate.
     */
    BluetoothSPP bt;
    DataPolling dataPolling;

    /*******
     * // Use of TinyDB
     *******/
    TinyDB tinyDB = new TinyDB(MyApplication.getContext());




    String searchingSubstring = "SEARCHING...";
    /**
     * After spaces are stripped, an adapter reply of NO DATA reads as this text; the handlers test
     * for the substring 'DATA', which covers it.
     */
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
     * Full date stamps, one per valid vehicle-speed reply handled while recording. saveCSVFile
     * writes a row only for an index that has both a stamp here and a vehicle-speed entry, so this
     * list bounds the number of rows.
     */
    private ArrayList<String> csvTimeStampArray = new ArrayList<>();

    /*********
     * // String for Data Logging - Ends here
     *********/

    private Boolean recording = false;
    /**
     * Position, 0 to 12, of the last slow PID requested in the rotation 0106, 0107, 0108, 0109,
     * 0114, 0115, 0118, 0119, 013C, 013D, 013E, 013F; 0 means the rotation starts again at 0106.
     * The 010B handler reads it to choose the next slow PID, and each slow-PID handler sets it to
     * its own position.
     */
    int marker = 0;


    GestureDetectorCompat gestureObject;



    /**
     * One switch per PID, named after the PID's hex digits. The chain after 0110 and the marker
     * rotation skip any PID whose switch is false; onCreate sets every one of them to true.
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
     * Row titles appended by addParams, one per row that setupList builds.
     */
    List<String> selectedParamsList = new ArrayList<>();
    /**
     * Rows shown in the list. setupList clears and refills this list on each call, and every
     * adapter it creates wraps this same object, so the current adapter always sees the current
     * rows.
     */
    ArrayList<ListAdapterForDataLoggingMainPage.DataLoggingRowObject> concreteObjects = new ArrayList<>();


    /**
     * Start, stop, end-and-save and history buttons, in that order; the click handlers in onCreate
     * switch their enabled states to match the recording state.
     */
    Button firstButton, secondButton, thirdButton, fourthButton;



    /**
     * Sets up a full-screen layout, reads the chosen vehicle, turns on every PID switch, builds
     * the list, takes the shared BLE manager, optionally hooks up the classic Bluetooth link, and
     * wires the four buttons. Polling over BLE starts later, when onResume binds the service and
     * onServiceConnected writes the first request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; window features cannot be requested once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The screen stays on while this window is visible, so the device does not sleep while
        // replies keep arriving.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_datalogging);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#383B94")));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        firstButton = (Button) findViewById(R.id.data_logging_firstbutton);
        secondButton = (Button) findViewById(R.id.data_logging_secondbutton);
        thirdButton = (Button) findViewById(R.id.data_logging_thirdbutton);
        fourthButton = (Button) findViewById(R.id.data_logging_fourthbutton);
        // The same preferences file is read again in onResume and in every button click, so a
        // vehicle or license changed elsewhere takes effect without recreating this activity.
        final SharedPreferences pref = getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
        // -1 when no vehicle has been chosen, which routes every sample to Constants0.
        choosedVehicle = pref.getInt("chooseVehicle", -1);
        Log.d("Data Logging Activity", "DL onCreate: choosed vehicle ===== "+ choosedVehicle);

        // Reset on each creation, so 010B replies add estimated air flow again until a real 0110
        // value arrives in this instance.
        mafAvailableOrNot = false;
        listView = (ListView) findViewById(R.id.list_view_data_logging_main_page);


        // Every switch starts true, so the first cycles ask for every PID. An adapter that does
        // not support one answers with NO DATA, and the handler then only adds N/A to its
        // recording list while recording is on.
        zeroOneZeroFiveAppearOrNotStatus = true; // engine coolant temperature
        zeroOneZeroFAppearOrNotStatus = true; //intake air temperature
        zeroOneThreeThreeAppearOrNotStatus = true; // barometric pressure
        zeroOneTwoFAppearOrNotStatus = true;
        zeroOneZeroAAppearOrNotStatus = true; // fuel pressure
        zeroOneFourTwoAppearOrNotStatus = true;
        zeroOneZeroThreeAppearOrNotStatus = true; // fuel system status
        zeroOneZeroFourAppearOrNotStatus = true; // calculated engine load
        zeroOneFourThreeAppearOrNotStatus = true;
        zeroOneOneOneAppearOrNotStatus = true;
        zeroOneZeroEAppearOrNotStatus = true; // timing advance
        zeroOneZeroSixAppearOrNotStatus = true; // short term fuel trim bank 1
        zeroOneZeroSevenAppearOrNotStatus = true;// long term fuel trim bank 1
        zeroOneZeroEightAppearOrNotStatus = true; // short term fuel trim bank 2
        zeroOneZeroNineAppearOrNotStatus = true; // long term fuel trim bank 2
        zeroOneOneFourAppearOrNotStatus = true; // oxygen sensor 1
        zeroOneOneFiveAppearOrNotStatus = true; // oxygen sensor 2
        zeroOneOneEightAppearOrNotStatus = true; //oxygen sensor 5
        zeroOneOneNineAppearOrNotStatus = true; //oxygen sensor 6
        zeroOneThreeCAppearOrNotStatus = true; // catalyst_temperature:_bank_1,_sensor_1
        zeroOneThreeDAppearOrNotStatus = true; // (B) catalyst_temperature:_bank_2,_sensor_1
        zeroOneThreeEAppearOrNotStatus = true; // catalyst_temperature:_bank_1,_sensor_2
        zeroOneThreeFAppearOrNotStatus = true; // catalyst_temperature:_bank_2,_sensor_2

        // First build of the list from the chosen store; it also creates the adapter that the 010C
        // and 010D handlers later refresh.
        setupList();
        // Row clicks are only written to the log.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Log.d("cell on click", "onItemClick: "+listView.getItemAtPosition(position).toString());
            }
        });

        // The return value is not used; the manager is read from the singleton's static field on
        // the next line.
        TelnetiaOSBLEManagerSingleton.getInstance();
        mTelnetiaOSBLEManager = TelnetiaOSBLEManagerSingleton.telnetiaOSBLEManager;
        // onResume replaces this handler with a new one.
        mHandler = new Handler();
        // 30 000 ms, the same value as CONNECT_TIMEOUT_MS.
        mHandler.postDelayed(mConnectTimeoutTask, 30000);

        // Classic Bluetooth path, taken only when the classic-Bluetooth preference checkbox is
        // set; it shares tempStringLongString with the BLE receiver.
        if(pref.getBoolean("kiwi2plusCheckBox", false)){
            BluetoothSPPSingleton.getInstance();
            bt = BluetoothSPPSingleton.bt;
            // Sends an engine-speed request on the serial link; the listener below answers the
            // adapter's identification banner with atdp.
            bt.send("010C", true);



            // Each message is handled on its own: it is appended to the buffer, tested, and the
            // buffer is cleared at the end, so no text carries over from one message to the next
            // on this link.
            bt.setOnDataReceivedListener(new BluetoothSPP.OnDataReceivedListener() {
                @Override
                public void onDataReceived(byte[] data, String message) {
                    Log.d("", "onDataReceived: 010c return message ===== "+message);
                    tempStringLongString.append(message);
                    // The banner text marks a fresh adapter; asking for the protocol description
                    // with atdp is the next step.
                    if(message.toString().contains("ELM327")){
                        bt.send("atdp", true);
                    }else if(message.toString().contains("atdp")){
                        if(choosedVehicle == -1){
                            Constants0.getInstance().setProtocolName(tempStringLongString.toString().substring(10,tempStringLongString.length()-1));
                        }else if(choosedVehicle == 0){
                            Constants1.getInstance().setProtocolName(tempStringLongString.toString().substring(10,tempStringLongString.length()-1));
                        }else if(choosedVehicle == 1){
                            Constants2.getInstance().setProtocolName(tempStringLongString.toString().substring(10,tempStringLongString.length()-1));
                        }else if(choosedVehicle == 2) {
                            Constants3.getInstance().setProtocolName(tempStringLongString.toString().substring(10,tempStringLongString.length()-1));
                        }else if(choosedVehicle == 3) {
                            Constants4.getInstance().setProtocolName(tempStringLongString.toString().substring(10,tempStringLongString.length()-1));
                        }
                        bt.send("010C", true);
                    }else if(message.toString().contains("010C")){

                    }else if(message.toString().contains("010D")){

                    }else if(message.toString().contains("0110")){

                    }else if(message.toString().contains("010B")){

                    }
                    // Clearing after every message means the protocol-name substring above sees
                    // only the current message.
                    tempStringLongString.setLength(0);
                }
            });

            // Connection events on the serial link change no state in this activity.
            bt.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() {
                public void onDeviceConnected(String name, String address) {
                }

                public void onDeviceDisconnected() {
                }

                public void onDeviceConnectionFailed() {
                }
            });

        }

        // Start recording. The license flag is copied from preferences into GlobalLicense on every
        // click, so a license granted elsewhere counts from the next press.
        firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalLicense.getInstance().setDataLoggingLicense(pref.getBoolean("datalogginglicense", false));
                if (GlobalLicense.getInstance().isDataLoggingLicense()) {
                    // From here on, each handled reply also appends formatted text to its
                    // recording list, and each valid vehicle-speed reply adds a CSV time stamp.
                    recording = true;
                    // While recording, only stop and end-and-save stay enabled; history stays
                    // disabled until a session is ended with the third button.
                    firstButton.setEnabled(false);
                    secondButton.setEnabled(true);
                    thirdButton.setEnabled(true);
                    fourthButton.setEnabled(false);
                    firstButtonBlink(); // Blinking function
                } else {
                    // Without the license no state changes; the dialog only offers to dismiss.
                    AlertDialog.Builder builder = new AlertDialog.Builder(DataLoggingActivity.this);
                    builder.setTitle("You need Data Logging License to enable this funtion");
                    builder.setNegativeButton("Dismiss", null);
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        });

        // Stop recording; the license is checked again in the same way as for the start button.
        secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalLicense.getInstance().setDataLoggingLicense(pref.getBoolean("datalogginglicense", false));
                if (GlobalLicense.getInstance().isDataLoggingLicense()){
                    // Stopping ends recording and the blink; start records on into the same lists.
                    recording = false;
                    firstButtonStopBlink(); // Stop blinking
                    firstButton.setEnabled(true);
                    thirdButton.setEnabled(true);
                    fourthButton.setEnabled(false);
                }else {

                    AlertDialog.Builder builder = new AlertDialog.Builder(DataLoggingActivity.this);
                    builder.setTitle("You need Data Logging License to enable this funtion");
                    builder.setNegativeButton("Dismiss", null);
                    AlertDialog alert = builder.create();
                    alert.show();

                }
            }
        });

        // End the session: start and history become available, stop and this button are disabled,
        // and a dialog asks whether to save.
        thirdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalLicense.getInstance().setDataLoggingLicense(pref.getBoolean("datalogginglicense", false));
                if (GlobalLicense.getInstance().isDataLoggingLicense()) {
                    firstButton.setEnabled(true);
                    secondButton.setEnabled(false);
                    thirdButton.setEnabled(false);
                    fourthButton.setEnabled(true);

                    // Built with the platform AlertDialog rather than the support one used for the
                    // license prompts; its buttons are coloured in the show listener below.
                    final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(DataLoggingActivity.this).create();

                    alertDialog.setTitle("Do you want to save your data logging?");
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "YES", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // saveCSVFile reads the recording lists as they stand; because it runs
                            // on the main thread, no reply can be handled in the middle of the
                            // save and add to a list while it is being written out.
                            saveCSVFile();
                            recording = false;
                            dialog.dismiss();
                        }
                    });

                    // NO only closes the dialog: recording keeps its current value, the recording
                    // lists are kept, and the start button keeps blinking if it was blinking.
                    alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "NO", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    // AlertDialog.getButton returns null until the dialog has been shown, so the
                    // colours are set once it is on screen.
                    alertDialog.setOnShowListener( new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface arg0) {
                            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(DataLoggingActivity.this.getResources().getColor(R.color.editgreen));
                            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED );
                        }

                    });
                    alertDialog.show();
                }else{
                    AlertDialog.Builder builder = new AlertDialog.Builder(DataLoggingActivity.this);
                    builder.setTitle("You need Data Logging License to enable this funtion");
                    builder.setNegativeButton("Dismiss", null);
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        });

        // Opens the saved-recordings history, again only with the license.
        fourthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalLicense.getInstance().setDataLoggingLicense(pref.getBoolean("datalogginglicense", false));
                if (GlobalLicense.getInstance().isDataLoggingLicense()) {
                    Intent intent = new Intent(DataLoggingActivity.this, DataLoggingHistoryActivity.class);
                    startActivity(intent);
                }else{
                    AlertDialog.Builder builder = new AlertDialog.Builder(DataLoggingActivity.this);
                    builder.setTitle("You need Data Logging License to enable this funtion");
                    builder.setNegativeButton("Dismiss", null);
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Rebuilds the service plumbing on each resume: reads the vehicle again, creates the broadcast
     * manager, connection, receiver and filter, starts and binds the service, and registers the
     * receiver. The order matters, since registerReceiver needs the filter and receiver and
     * bindService needs mConnection.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences pref = getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
        // A vehicle chosen elsewhere while this screen was paused takes new samples from here on;
        // samples already stored stay in the previous vehicle's store.
        choosedVehicle = pref.getInt("chooseVehicle", -1);
        Log.d("Data Logging Activity", "DG1 onCreate: choosed vehicle ===== "+ choosedVehicle);

        initBroadcastManager();
        initServiceConnection();
        initBroadcastReceiver();
        initReceiverIntentFilter();

        // Starting the service as well as binding it keeps it running after unbindService in
        // onPause, because a started service lives until it is stopped.
        startService(new Intent(this, TelnetiaOSBLEService.class));
        // A new handler; tasks posted to the handler from onCreate are no longer reachable through
        // this field.
        mHandler = new Handler();
        mStopScanTask = new Runnable() {
            @Override
            public void run() {
                stopScan();
            }
        };
        // The body is wrapped in runOnUiThread; when the task runs from mHandler it is already on
        // the main thread, and runOnUiThread then runs it at once.
        mConnectTimeoutTask = new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mConnecting = false;
                        mConnected = false;
                        // Disconnects only when a manager exists and it reports a live connection;
                        // the flags above are cleared in either case.
                        if (mTelnetiaOSBLEManager != null)
                            if (mTelnetiaOSBLEManager.isConnected())
                                mTelnetiaOSBLEManager.disconnect(true);
                    }
                });
            }
        };

        // BIND_AUTO_CREATE creates the service if needed; onServiceConnected arrives later,
        // asynchronously, and writes the first 010C.
        bindService(new Intent(this, TelnetiaOSBLEService.class), mConnection, Context.BIND_AUTO_CREATE);
        // From here the receiver gets the five actions in mReceiverIntentFilter for as long as it
        // stays registered.
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, mReceiverIntentFilter);

    }

    /*
   Unbind the service; this does not stop the service
  */
    @Override
    protected void onPause() {
        super.onPause();
        // Cancels a pending scan stop posted to the current handler.
        mHandler.removeCallbacks(mStopScanTask);
        // mBound keeps the unregister and unbind from running twice; onStop checks the same flag.
        if (mBound) {
            mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
            unbindService(mConnection);
            // Cleared here because onServiceDisconnected is not called when the client unbinds on
            // its own.
            mBound = false;
        }
        // A fresh timeout task with the same body as the one from onResume; it is only assigned
        // here, not posted.
        mConnectTimeoutTask = new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mConnecting = false;
                        mConnected = false;
                        if (mTelnetiaOSBLEManager != null)
                            if (mTelnetiaOSBLEManager.isConnected())
                                mTelnetiaOSBLEManager.disconnect(true);
                    }
                });
            }
        };

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Same cancellation as in onPause, against whatever handler the field holds now.
        mHandler.removeCallbacks(mStopScanTask);
        // After onPause has run, mBound is already false, so this block only acts if a binding
        // completed after the pause.
        if (mBound){
            mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
            unbindService(mConnection);
            mBound = false;
        }
    }

    /*
  Initialize LocalBroadcastManager instance
   */
    public void initBroadcastManager() {
        // LocalBroadcastManager.getInstance returns one process-wide instance, so each onResume
        // receives the same bus.
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
    }






    /*
  Add actions which we want to receive in our broadcast receiver
   */
    public void initReceiverIntentFilter() {
        // ACTION_SCAN_RESULT and ACTION_CONNECTED drive the connection, ACTION_STRING_DATA_READ
        // carries reply text, ACTION_ERROR is read and dropped, and ACTION_DISCONNECTED is
        // received but changes nothing.
        mReceiverIntentFilter = new IntentFilter();
        mReceiverIntentFilter.addAction("ACTION_SCAN_RESULT");
        mReceiverIntentFilter.addAction("ACTION_CONNECTED");
        mReceiverIntentFilter.addAction("ACTION_DISCONNECTED");
        mReceiverIntentFilter.addAction("ACTION_ERROR");
        mReceiverIntentFilter.addAction("ACTION_STRING_DATA_READ");
    }

    private void initServiceConnection() {
        mConnection = new ServiceConnection() {
            public void onServiceConnected(ComponentName className, IBinder service) {
                // We've bound to LocalService, cast the IBinder and get LocalService instance
                TelnetiaOSBLEService.LocalBinder binder = (TelnetiaOSBLEService.LocalBinder) service;
                mService = binder.getService();
                mBound = true;
                // Replaces the singleton manager taken in onCreate with the service's manager;
                // every later write uses this one.
                mTelnetiaOSBLEManager = mService.getManager();
                mTelnetiaOSBLEManager.setMode(1);
                // Replies are requested as text, which the service delivers as
                // ACTION_STRING_DATA_READ broadcasts.
                mTelnetiaOSBLEManager.setReceiveMode(BLECallbacks.ReceiveMode.STRING);
                // Starts the poll loop. The 010C reply's handler asks for 010D, and each handler
                // after it writes the next request, so normally one command is outstanding at a
                // time.
                mTelnetiaOSBLEManager.writeData("010C\r");

            }

            public void onServiceDisconnected(ComponentName arg0) {
                // Called only when the service's process stops unexpectedly; the receiver stays
                // registered and is not touched here.
                mBound = false;
            }
        };
    }





    @Override
    public boolean onSupportNavigateUp() {
        // Starts a new MainActivity with no intent flags; this activity is not finished here.
        Intent startIntent = new Intent(this, MainActivity.class);
        startActivity(startIntent);
        return true;
    }

    // Receives BLE events, parses OBD responses, stores the values per vehicle and requests the next PID
    private void initBroadcastReceiver()
    {
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The action string selects the case; the intent filter only lets the five listed
                // actions through.
                String action = intent.getAction();

                switch (action)
                {
                    case "ACTION_SCAN_RESULT":
                        // Device found; connect to it if it is a Kiwi
                        name = TelnetiaOSBLEService.getData(intent);
                        // Null names and names shaped like a hardware address, such as
                        // 00:11:22:AA:BB:CC, are skipped. The rest are lowercased and must contain
                        // the text tested below before a connect is attempted.
                        if(name != null && !Pattern.matches("(\\p{XDigit}{2}:){5}\\p{XDigit}{2}", name))
                        {
                            Log.d("M1 ", "onReceive: device name ====== " + name);
                            if (name.toLowerCase().contains("kiwi")) {
                                // Connects by name; every matching scan result calls connect
                                // again, because this case does not stop the scan.
                                mTelnetiaOSBLEManager.connect(name);
                            }
                        }
                        break;

                    case "ACTION_CONNECTED":
                        // Connected to device
                        Log.d("M1  ", "device name test in action_connected onReceive: " + TelnetiaOSBLEService.getData(intent));

                        // The service sets up its callbacks for the new link; mService is only
                        // assigned in onServiceConnected, so this needs the binding to be
                        // complete.
                        mService.initCallbacks();
                        break;

                    case "ACTION_DISCONNECTED":
                        // Selected device disconnected
                        break;

                    case "ACTION_STRING_DATA_READ":
                        // Until the service is bound there is no manager; onServiceConnected starts the polling.
                        if (mTelnetiaOSBLEManager == null) break;
                        {
                            // sb holds the raw fragment; carriage returns are stripped so that
                            // later substring indexes do not count them.
                            StringBuffer sb = new StringBuffer();
                            String tempString = TelnetiaOSBLEService.getData(intent);
                            sb.append(tempString);
                            tempString = sb.toString().replaceAll("\r", "");
                            Log.d("before assign string", "onReceive: " + tempString);
                            // Single-character fragments, such as a lone '>' prompt, are always
                            // appended. A longer fragment is dropped when the buffer already
                            // equals or contains it, which filters repeated deliveries of the same
                            // text; for example, with '010C' in the buffer, another '010C' is
                            // dropped while '>' is still added.
                            if (tempString.length() == 1)
                                tempStringLongString.append(tempString);
                            else {

                                if (!tempStringLongString.toString().equals(tempString) && !tempStringLongString.toString().contains(tempString))
                                    tempStringLongString.append(tempString);
                            }
                            Log.d("tempstringlongstring", "onReceive: " + tempStringLongString);
                            // Nothing is parsed until the '>' prompt is in the buffer; incomplete
                            // replies keep accumulating across broadcasts.
                            if (tempStringLongString.toString().contains(">")) {

                                // Any of the three banner texts means the adapter has just
                                // announced itself; sb is cleared here, but the shared buffer is
                                // cleared only at the end of this block.
                                if (tempStringLongString.toString().contains("PLXKiwi v2.0") || tempStringLongString.toString().contains("ELM327 V1.3") || tempStringLongString.toString().contains("ELM327 V2.1")) {
                                    sb.setLength(0);
                                    Log.d("sb", "re-initialize sb string ==== " + sb);
                                    mTelnetiaOSBLEManager.writeData("atdp\r");
                                } else if (tempStringLongString.toString().contains("atdp")) {

                                    if (choosedVehicle == -1) {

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
                                    // Protocol known, so fast polling starts with engine speed.
                                    mTelnetiaOSBLEManager.writeData("010C\r");
                                } else if (tempStringLongString.toString().contains("at sp 0")) {
                                    sb.setLength(0);
                                    mTelnetiaOSBLEManager.writeData("010C\r");
                                } else if (tempStringLongString.toString().contains("010C")) {

                                    // Branches are tested in this order and the first command code
                                    // found in the buffer wins. Each reply is recognised by the
                                    // command the adapter echoes at its start, so a new code must
                                    // not also appear inside an earlier code's replies.
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    // Removing spaces and the prompt leaves a fixed layout: four
                                    // characters of echoed command, four of response header, then
                                    // data from index 8. For example '010C41 0C 1A F8 >' becomes
                                    // '010C410C1AF8'.
                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");

                                    // Replies that contain DATA (from NO DATA), SEARCHING or
                                    // STOPPED carry no value and go to the else branch.
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        // Engine speed takes two data bytes. Unless the four
                                        // characters at indexes 8 to 11 are all hex digits, this
                                        // reply neither stores a sample nor logs an entry, not
                                        // even N/A.
                                        if (tempString.length() >= 12 && tempString.substring(8, 12).matches("\\p{XDigit}{4}")) {
                                            String alteredString = tempString.substring(8, 12);
                                            Log.d("before hex to int", "010c: " + alteredString);
                                            // Worked example: '1AF8' is 6904, and 6904 / 4 gives
                                            // 1726 rpm, stored as 1726.0 and logged as '1726'.
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "010c: " + num);
                                            if (choosedVehicle == -1) {
                                                // The vehicle's engine series receives every parsed
                                                // value; the recording list gets a copy only while
                                                // recording is true.
                                                Constants0.getInstance().getVehicleEngineArray().add((float) num / 4);

                                                if (recording)
                                                    dataLoggingLocalEngineSpeedArray.add(String.format("%.0f", ((float) num / 4)));

                                            } else if (choosedVehicle == 0) {
                                                // Vehicle index 0 runs the same steps against
                                                // Constants1; indexes 1 to 3 below use Constants2 to
                                                // Constants4.
                                                Constants1.getInstance().getVehicleEngineArray().add((float) num / 4);
                                                if (recording)
                                                    dataLoggingLocalEngineSpeedArray.add(String.format("%.0f", ((float) num / 4)));
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getVehicleEngineArray().add((float) num / 4);
                                                if (recording)
                                                    dataLoggingLocalEngineSpeedArray.add(String.format("%.0f", ((float) num / 4)));
                                            } else if (choosedVehicle == 2) {

                                                Constants3.getInstance().getVehicleEngineArray().add((float) num / 4);
                                                if (recording)
                                                    dataLoggingLocalEngineSpeedArray.add(String.format("%.0f", ((float) num / 4)));
                                            } else if (choosedVehicle == 3) {

                                                Constants4.getInstance().getVehicleEngineArray().add((float) num / 4);
                                                if (recording)
                                                    dataLoggingLocalEngineSpeedArray.add(String.format("%.0f", ((float) num / 4)));
                                            }

                                        }
                                    } else {
                                        // SEARCHING makes the adapter try protocols again with 'at
                                        // sp 0'; the 010D request further down is still written as
                                        // well, so both go out one after the other.
                                        if (tempString.contains("SEARCHING"))
                                            mTelnetiaOSBLEManager.writeData("at sp 0\r");
                                        // One N/A for a reply that carried no value keeps a row
                                        // for it in the engine-speed log.
                                        if (recording)
                                            dataLoggingLocalEngineSpeedArray.add("N/A");

                                    }

                                    // The refresh waits until an adapter exists;
                                    // notifyDataSetChanged updates the current adapter and
                                    // setupList then rebuilds the rows and sets a new one.
                                    if (adapter != null) {

                                        adapter.notifyDataSetChanged();
                                        setupList();
                                    }

                                    Log.d("010c", "processed string =======" + tempString);
                                    // Next in the fixed chain is vehicle speed, whether or not
                                    // this reply carried a value.
                                    mTelnetiaOSBLEManager.writeData("010D\r");

                                } else if (tempStringLongString.toString().contains("010D")) {

                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    // Same clean-up as for engine speed: with no spaces and no
                                    // prompt, the single data byte sits at indexes 8 and 9.
                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("010d", "processed string =======" + tempString);
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        // Each valid speed reply adds one HHmmss stamp per vehicle
                                        // and, while recording, one full date stamp for the CSV, so
                                        // the stamps are counted in cycles, not per PID.
                                        Date currentTime = Calendar.getInstance().getTime();
                                        // HHmmss keeps only the time of day; the elapsed-seconds
                                        // arithmetic in the 0110 and 010B handlers subtracts these
                                        // stamps and so assumes both lie on the same day.
                                        SimpleDateFormat dateFormat = new SimpleDateFormat("HHmmss");
                                        String time_stamp = dateFormat.format(currentTime);
                                        if (recording)
                                            csvTimeStampArray.add(getCurrentDateToSeconds());

                                        if (choosedVehicle == -1) {
                                            // The stamp is added before the value is checked, so a
                                            // reply whose byte fails the hex test still adds a
                                            // time stamp to the store.
                                            Constants0.getInstance().getTimeStampArray().add(time_stamp);
                                            // One data byte at indexes 8 and 9; anything else
                                            // stores no speed for this reply.
                                            if (tempString.length() >= 10 && tempString.substring(8, 10).matches("\\p{XDigit}{2}")) {
                                                String alteredString = tempString.substring(8, 10);
                                                Log.d("before hex to int", "010d: " + alteredString);
                                                int num = (int) Long.parseLong(alteredString, 16);

                                                Log.d("hex to int", "010d: " + num);

                                                // The byte is in km/h, divided by 1.60934 to give
                                                // mph: '32' is 50 km/h, stored as about 31.07 and
                                                // logged as '31'.
                                                Constants0.getInstance().getVehicleSpeedArray().add((float) (num / 1.60934));
                                                // While recording, the CSV stamp added above and
                                                // this speed entry come from the same reply, so
                                                // their indexes line up for every reply that passes
                                                // the hex test.
                                                if (recording)
                                                    dataLoggingLocalVehicleSpeedArray.add(String.format("%.0f", (float) (num / 1.60934)));
                                            }

                                        } else if (choosedVehicle == 0) {
                                            // Vehicle index 0: same stamp, check and conversion
                                            // against Constants1.
                                            Constants1.getInstance().getTimeStampArray().add(time_stamp);
                                            if (tempString.length() >= 10 && tempString.substring(8, 10).matches("\\p{XDigit}{2}")) {
                                                String alteredString = tempString.substring(8, 10);
                                                Log.d("before hex to int", "010d: " + alteredString);
                                                int num = (int) Long.parseLong(alteredString, 16);

                                                Log.d("hex to int", "010d: " + num);

                                                Constants1.getInstance().getVehicleSpeedArray().add((float) (num / 1.60934));
                                                if (recording)
                                                    dataLoggingLocalVehicleSpeedArray.add(String.format("%.0f", (float) (num / 1.60934)));
                                            }
                                        } else if (choosedVehicle == 1) {
                                            // Vehicle index 1 uses Constants2; only the store
                                            // differs from the branches above.
                                            Constants2.getInstance().getTimeStampArray().add(time_stamp);
                                            if (tempString.length() >= 10 && tempString.substring(8, 10).matches("\\p{XDigit}{2}")) {
                                                String alteredString = tempString.substring(8, 10);
                                                Log.d("before hex to int", "010d: " + alteredString);
                                                int num = (int) Long.parseLong(alteredString, 16);

                                                Log.d("hex to int", "010d: " + num);

                                                Constants2.getInstance().getVehicleSpeedArray().add((float) (num / 1.60934));
                                                if (recording)
                                                    dataLoggingLocalVehicleSpeedArray.add(String.format("%.0f", (float) (num / 1.60934)));
                                            }
                                        } else if (choosedVehicle == 2) {
                                            // Vehicle index 2 uses Constants3.
                                            Constants3.getInstance().getTimeStampArray().add(time_stamp);
                                            if (tempString.length() >= 10 && tempString.substring(8, 10).matches("\\p{XDigit}{2}")) {
                                                String alteredString = tempString.substring(8, 10);
                                                Log.d("before hex to int", "010d: " + alteredString);
                                                int num = (int) Long.parseLong(alteredString, 16);

                                                Log.d("hex to int", "010d: " + num);

                                                Constants3.getInstance().getVehicleSpeedArray().add((float) (num / 1.60934));
                                                if (recording)
                                                    dataLoggingLocalVehicleSpeedArray.add(String.format("%.0f", (float) (num / 1.60934)));

                                            }
                                        } else if (choosedVehicle == 3) {
                                            // Vehicle index 3 uses Constants4; a vehicle index
                                            // outside -1 to 3 matches no branch and stores neither
                                            // a stamp nor a speed.
                                            Constants4.getInstance().getTimeStampArray().add(time_stamp);
                                            if (tempString.length() >= 10 && tempString.substring(8, 10).matches("\\p{XDigit}{2}")) {
                                                String alteredString = tempString.substring(8, 10);
                                                Log.d("before hex to int", "010d: " + alteredString);
                                                int num = (int) Long.parseLong(alteredString, 16);

                                                Log.d("hex to int", "010d: " + num);

                                                Constants4.getInstance().getVehicleSpeedArray().add((float) (num / 1.60934));
                                                if (recording)
                                                    dataLoggingLocalVehicleSpeedArray.add(String.format("%.0f", (float) (num / 1.60934)));

                                            }
                                        }


                                    } else {
                                        // Here both SEARCHING and STOPPED trigger 'at sp 0', while
                                        // the engine-speed handler reacts to SEARCHING only.
                                        if (tempString.contains("SEARCHING") || tempString.contains("STOPPED")) {
                                            mTelnetiaOSBLEManager.writeData("at sp 0\r");
                                        }
                                        // This N/A entry has no CSV stamp to match, since stamps
                                        // are added only on the valid path; a row is written in
                                        // saveCSVFile only where a stamp exists at the same index.
                                        if (recording)
                                            dataLoggingLocalVehicleSpeedArray.add("N/A");

                                    }

                                    // Second refresh per cycle, after the speed value, so the list
                                    // shows both new speed values within one cycle.
                                    if (adapter != null) {

                                        adapter.notifyDataSetChanged();
                                        setupList();
                                    }
                                    // Next in the fixed chain: engine coolant temperature.
                                    mTelnetiaOSBLEManager.writeData("0105\r");
                                } else if (tempStringLongString.toString().contains("0105")) {
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    // The coolant reply has one data byte at indexes 8 and 9, in
                                    // the layout described for engine speed.
                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("0105", "processed string =======" + tempString);
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        // A reply that fails the hex test stores nothing and logs
                                        // nothing, not even N/A.
                                        if (tempString.length() >= 10 && tempString.substring(8, 10).matches("\\p{XDigit}{2}")) {
                                            String alteredString = tempString.substring(8, 10);
                                            Log.d("before hex to int", "0105: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "0105: " + num);
                                            if (choosedVehicle == -1) {
                                                // The raw byte is stored, and conversion happens
                                                // when it is shown or logged. Raw 123 is 83 °C, and
                                                // (123 − 40) × 1.8 + 32 = 181.4, logged as '181 ºF'.
                                                Constants0.getInstance().getEngineCoolant().add((float) num);

                                                if (recording) {
                                                    dataLoggingLocalVehicleECTArray.add(String.format("%.0f", (num - 40) * 1.8 + 32) + " \u00baF");
                                                }

                                            } else if (choosedVehicle == 0) {
                                                // Vehicle index 0 stores the same raw byte in
                                                // Constants1.
                                                Constants1.getInstance().getEngineCoolant().add((float) num);

                                                if (recording) {
                                                    dataLoggingLocalVehicleECTArray.add(String.format("%.0f", (num - 40) * 1.8 + 32) + " \u00baF");
                                                }

                                            } else if (choosedVehicle == 1) {
                                                // Vehicle index 1, Constants2; the logged text is
                                                // the same whatever the vehicle.
                                                Constants2.getInstance().getEngineCoolant().add((float) num);

                                                if (recording) {
                                                    dataLoggingLocalVehicleECTArray.add(String.format("%.0f", (num - 40) * 1.8 + 32) + " \u00baF");

                                                }

                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getEngineCoolant().add((float) num);

                                                if (recording) {
                                                    dataLoggingLocalVehicleECTArray.add(String.format("%.0f", (num - 40) * 1.8 + 32) + " \u00baF");

                                                }

                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getEngineCoolant().add((float) num);

                                                if (recording) {
                                                    dataLoggingLocalVehicleECTArray.add(String.format("%.0f", (num - 40) * 1.8 + 32) + " \u00baF");

                                                }

                                            }
                                        }
                                    } else {
                                        // No 'at sp 0' here; a SEARCHING reply to this request
                                        // only adds N/A while recording.
                                        if (recording)
                                            dataLoggingLocalVehicleECTArray.add("N/A");

                                    }


                                    // Next: intake air temperature.
                                    mTelnetiaOSBLEManager.writeData("010F\r");
                                } else if (tempStringLongString.toString().contains("010F")) {
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("010f", "processed string =======" + tempString);
                                    // Same three no-value markers as the other handlers.
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        // One data byte at indexes 8 and 9.
                                        if (tempString.length() >= 10 && tempString.substring(8, 10).matches("\\p{XDigit}{2}")) {
                                            String alteredString = tempString.substring(8, 10);
                                            Log.d("before hex to int", "010f: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "010f: " + num);
                                            if (choosedVehicle == -1) {
                                                // Raw 65 is 25 °C; (65 − 40) × 1.8 + 32 = 77.0,
                                                // logged as '77.0ºF' with one decimal, unlike the
                                                // whole-degree coolant entry.
                                                Constants0.getInstance().getIntakeAirTemperature().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalIntakeAirTempArray.add(String.format("%.1f", (num - 40) * 1.8 + 32) + "\u00baF");
                                            } else if (choosedVehicle == 0) {
                                                // Vehicle index 0 writes to Constants1's intake-air
                                                // series; the other indexes follow the same pattern.
                                                Constants1.getInstance().getIntakeAirTemperature().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalIntakeAirTempArray.add(String.format("%.1f", (num - 40) * 1.8 + 32) + "\u00baF");
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getIntakeAirTemperature().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalIntakeAirTempArray.add(String.format("%.1f", (num - 40) * 1.8 + 32) + "\u00baF");
                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getIntakeAirTemperature().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalIntakeAirTempArray.add(String.format("%.1f", (num - 40) * 1.8 + 32) + "\u00baF");
                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getIntakeAirTemperature().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalIntakeAirTempArray.add(String.format("%.1f", (num - 40) * 1.8 + 32) + "\u00baF");
                                            }
                                        }
                                    } else {
                                        // N/A while recording when the reply carried no value.
                                        if (recording)
                                            dataLoggingLocalIntakeAirTempArray.add("N/A");

                                    }


                                    // Next: barometric pressure.
                                    mTelnetiaOSBLEManager.writeData("0133\r");
                                } else if (tempStringLongString.toString().contains("0133")) {
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("0133", "processed string =======" + tempString);
                                    // Replies with a value go on to the one-byte check; the rest
                                    // log N/A.
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        // One data byte at indexes 8 and 9.
                                        if (tempString.length() >= 10 && tempString.substring(8, 10).matches("\\p{XDigit}{2}")) {
                                            String alteredString = tempString.substring(8, 10);
                                            Log.d("before hex to int", "0133: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "0133: " + num);
                                            if (choosedVehicle == -1) {
                                                // The raw byte is in kPa; times 0.2953 gives inches
                                                // of mercury, so raw 101 becomes 29.83, logged as
                                                // '29.8in/Hg'.
                                                Constants0.getInstance().getBaroPressure().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalBaroPressureArray.add(String.format("%.1f", 0.2953 * num) + "in/Hg");
                                            } else if (choosedVehicle == 0) {
                                                // Vehicle index 0 stores the raw kPa value in
                                                // Constants1.
                                                Constants1.getInstance().getBaroPressure().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalBaroPressureArray.add(String.format("%.1f", 0.2953 * num) + "in/Hg");
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getBaroPressure().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalBaroPressureArray.add(String.format("%.1f", 0.2953 * num) + "in/Hg");
                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getBaroPressure().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalBaroPressureArray.add(String.format("%.1f", 0.2953 * num) + "in/Hg");
                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getBaroPressure().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalBaroPressureArray.add(String.format("%.1f", 0.2953 * num) + "in/Hg");
                                            }
                                        }
                                    } else {
                                        // N/A while recording when the reply had no value.
                                        if (recording)
                                            dataLoggingLocalBaroPressureArray.add("N/A");

                                    }


                                    // Next: fuel level input.
                                    mTelnetiaOSBLEManager.writeData("012F\r");
                                } else if (tempStringLongString.toString().contains("012F")) {

                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("012F", "processed string =======" + tempString);
                                    // No-value replies go to the N/A branch below.
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        // One data byte at indexes 8 and 9.
                                        if (tempString.length() >= 10 && tempString.substring(8, 10).matches("\\p{XDigit}{2}")) {
                                            String alteredString = tempString.substring(8, 10);
                                            Log.d("before hex to int", "012F: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "012F: " + num);
                                            if (choosedVehicle == -1) {
                                                // Integer arithmetic: raw 128 gives 128 × 100 / 255
                                                // = 50 with the remainder dropped, logged as '50 %';
                                                // the stored sample is the raw byte.
                                                Constants0.getInstance().getFuelLevelInput().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalFuelLevelInputArray.add(String.valueOf(num * 100 / 255) + " %");
                                            } else if (choosedVehicle == 0) {
                                                // Vehicle index 0 uses Constants1 with the same
                                                // integer conversion.
                                                Constants1.getInstance().getFuelLevelInput().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalFuelLevelInputArray.add(String.valueOf(num * 100 / 255) + " %");
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getFuelLevelInput().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalFuelLevelInputArray.add(String.valueOf(num * 100 / 255) + " %");
                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getFuelLevelInput().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalFuelLevelInputArray.add(String.valueOf(num * 100 / 255) + " %");
                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getFuelLevelInput().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalFuelLevelInputArray.add(String.valueOf(num * 100 / 255) + " %");
                                            }
                                        }
                                    } else {
                                        // N/A while recording when no value came back.
                                        if (recording)
                                            dataLoggingLocalFuelLevelInputArray.add("N/A");

                                    }


                                    // Next: fuel pressure.
                                    mTelnetiaOSBLEManager.writeData("010A\r");
                                } else if (tempStringLongString.toString().contains("010A")) {

                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("010A", "processed string =======" + tempString);
                                    // No-value replies skip storing.
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        // One data byte at indexes 8 and 9.
                                        if (tempString.length() >= 10 && tempString.substring(8, 10).matches("\\p{XDigit}{2}")) {
                                            String alteredString = tempString.substring(8, 10);
                                            Log.d("before hex to int", "010A: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "010A: " + num);
                                            if (choosedVehicle == -1) {
                                                // Raw units are 3 kPa: raw 100 is 300 kPa, and 300 ×
                                                // 0.145038 psi per kPa = 43.5, logged as '43.5 PSI'.
                                                Constants0.getInstance().getFuelPressure().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalFuelPressureArray.add(String.format("%.1f", 3 * num * 0.145038) + " PSI");
                                            } else if (choosedVehicle == 0) {
                                                // Vehicle index 0: the raw byte goes to Constants1,
                                                // with the same PSI text in the log.
                                                Constants1.getInstance().getFuelPressure().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalFuelPressureArray.add(String.format("%.1f", 3 * num * 0.145038) + " PSI");
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getFuelPressure().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalFuelPressureArray.add(String.format("%.1f", 3 * num * 0.145038) + " PSI");
                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getFuelPressure().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalFuelPressureArray.add(String.format("%.1f", 3 * num * 0.145038) + " PSI");
                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getFuelPressure().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalFuelPressureArray.add(String.format("%.1f", 3 * num * 0.145038) + " PSI");
                                            }
                                        }
                                    } else {
                                        // N/A while recording when no value came back.
                                        if (recording)
                                            dataLoggingLocalFuelPressureArray.add("N/A");

                                    }


                                    // Next: module voltage.
                                    mTelnetiaOSBLEManager.writeData("0142\r");
                                } else if (tempStringLongString.toString().contains("0142")) {
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("0142", "processed string =======" + tempString);
                                    // No-value replies skip storing.
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        // This value takes two data bytes, so four hex digits at
                                        // indexes 8 to 11 are required.
                                        if (tempString.length() >= 12 && tempString.substring(8, 12).matches("\\p{XDigit}{4}")) {
                                            String alteredString = tempString.substring(8, 12);
                                            Log.d("before hex to int", "0142: " + alteredString);
                                            // The value is in millivolts: '3390' is 13200, logged
                                            // as '13.2 V'.
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "0142: " + num);
                                            if (choosedVehicle == -1) {
                                                // Stored in the battery-voltage series, while the
                                                // recording copy goes to the control-module-voltage
                                                // list.
                                                Constants0.getInstance().getBatteryVolrage().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalControlModuleVoltageArray.add(String.format("%.1f", num / 1000.0) + " V");
                                            } else if (choosedVehicle == 0) {
                                                // Vehicle index 0 uses Constants1 in the same way.
                                                Constants1.getInstance().getBatteryVolrage().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalControlModuleVoltageArray.add(String.format("%.1f", num / 1000.0) + " V");
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getBatteryVolrage().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalControlModuleVoltageArray.add(String.format("%.1f", num / 1000.0) + " V");
                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getBatteryVolrage().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalControlModuleVoltageArray.add(String.format("%.1f", num / 1000.0) + " V");
                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getBatteryVolrage().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalControlModuleVoltageArray.add(String.format("%.1f", num / 1000.0) + " V");
                                            }
                                        }
                                    } else {
                                        // N/A while recording when no value came back.
                                        if (recording)
                                            dataLoggingLocalControlModuleVoltageArray.add("N/A");

                                    }


                                    // Next: mass air flow, the last fixed member of the chain.
                                    mTelnetiaOSBLEManager.writeData("0110\r");
                                } else if (tempStringLongString.toString().contains("0110")) {
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("0110", "processed string =======" + tempString);
                                    // No-value replies skip storing but may still trigger 'at sp
                                    // 0' below.
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        // Two data bytes, four hex digits at indexes 8 to 11.
                                        if (tempString.length() >= 12 && tempString.substring(8, 12).matches("\\p{XDigit}{4}")) {
                                            // Any parsed MAF reply turns off the manifold-pressure
                                            // estimate in the 010B handler for the rest of this
                                            // activity instance.
                                            mafAvailableOrNot = true;
                                            String alteredString = tempString.substring(8, 12);
                                            Log.d("before hex to int", "0110: " + alteredString);
                                            // Worked example: '0190' is 400, which the standard
                                            // reads as 4.00 g/s; 0.132277 × 400 / 100 = 0.53,
                                            // logged as '0.5 lb/min'.
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "0110: " + num);
                                            if (choosedVehicle == -1) {
                                                // The raw value is stored in the maf series without
                                                // conversion.
                                                Constants0.getInstance().getMaf().add((float) num);

                                                if (recording)
                                                    dataLoggingLocalMafArray.add(String.format("%.1f", 0.132277 * num / 100.0) + " lb/min");
                                                DecimalFormat df = new DecimalFormat("#.#");
                                                float currentMPG = 0;

                                                // The current MPG is the mean of the vehicle's
                                                // MPGAVG series: sum divided by count, so samples
                                                // 20, 24 and 28 give 24.0.
                                                float sum = sum(Constants0.getInstance().getVehicleMPGAVG());
                                                Log.d("Data Logging Activity", "onReceive: sum mpg ====== " + sum);
                                                currentMPG = sum / Constants0.getInstance().getVehicleMPGAVG().size();

                                                // Logged with one decimal while recording, once per
                                                // parsed MAF reply.
                                                if (recording)
                                                    dataLoggingLocalCurMpgArray.add(String.format("%.1f", currentMPG));

                                                // The time windows update only when at least one
                                                // stamp exists; the stamps come from vehicle-speed
                                                // replies.
                                                if (Constants0.getInstance().getTimeStampArray().size() != 0) {
                                                // Hours, minutes and seconds are cut from the first
                                                // and the newest HHmmss stamps; characters 0 to 1
                                                // are hours, 2 to 3 minutes, 4 to 5 seconds.
                                                double startHour = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(0, 2));
                                                double endHour = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(0, 2));

                                                double startMinute = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(2, 4));
                                                double endMinute = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(2, 4));

                                                double startSecond = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(4));
                                                double endSecond = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(4));

                                                // Elapsed seconds between the first and the newest
                                                // stamp. For example, from '101500' to '101800'
                                                // gives 10 × 3600 + 18 × 60 − 10 × 3600 − 15 × 60 =
                                                // 180 seconds.
                                                double secondsResult = (endHour * 3600) + (endMinute * 60) + (endSecond) - (startHour * 3600) - (startMinute * 60) - (startSecond);
                                                // At zero elapsed seconds nothing shifts, so the
                                                // first second of a session does not count as a
                                                // multiple of every window.
                                                if (secondsResult != 0) {
                                                    // When the elapsed time is a whole number of
                                                    // minutes, the oldest of the per-minute values is
                                                    // dropped and the current MPG appended. An empty
                                                    // list is left empty, since the size check blocks
                                                    // the first insert.
                                                    if ((int) secondsResult % 60 == 0 && (Constants0.getInstance().getZeroToFiveArray().size() != 0)) {
                                                        Constants0.getInstance().getZeroToFiveArray().remove(0);
                                                        Constants0.getInstance().getZeroToFiveArray().add(currentMPG);
                                                        // Pads with zeros up to five entries, so a shorter
                                                        // list comes back with exactly five; a longer list
                                                        // keeps its length.
                                                        while (Constants0.getInstance().getZeroToFiveArray().size() < 5) {
                                                            Constants0.getInstance().getZeroToFiveArray().add((float) 0);
                                                        }
                                                    }
                                                    // A 180-second step over ten entries, three minutes
                                                    // per slot; at 180 seconds both this window and the
                                                    // per-minute one shift.
                                                    if ((int) secondsResult % 180 == 0 && (Constants0.getInstance().getZeroToThirtyArray().size() != 0)) {
                                                        Constants0.getInstance().getZeroToThirtyArray().remove(0);
                                                        Constants0.getInstance().getZeroToThirtyArray().add(currentMPG);
                                                        // Pads to ten entries, the same way the per-minute
                                                        // list is padded to five.
                                                        while (Constants0.getInstance().getZeroToThirtyArray().size() < 10) {
                                                            Constants0.getInstance().getZeroToThirtyArray().add((float) 0);
                                                        }
                                                    }
                                                    // A 1800-second step over four entries; at 1800
                                                    // seconds all three windows shift on the same reply.
                                                    if ((int) secondsResult % 1800 == 0 && (Constants0.getInstance().getZeroToTwoArray().size() != 0)) {
                                                        Constants0.getInstance().getZeroToTwoArray().remove(0);
                                                        Constants0.getInstance().getZeroToTwoArray().add(currentMPG);
                                                        // Pads to four entries.
                                                        while (Constants0.getInstance().getZeroToTwoArray().size() < 4) {
                                                            Constants0.getInstance().getZeroToTwoArray().add((float) 0);
                                                        }
                                                    }
                                                }


                                                }
                                            } else if (choosedVehicle == 0) {

                                                // Vehicle index 0 repeats the logging, mean and
                                                // window steps against Constants1.
                                                Constants1.getInstance().getMaf().add((float) num);

                                                if (recording)
                                                    dataLoggingLocalMafArray.add(String.format("%.1f", 0.132277 * num / 100.0) + " lb/min");
                                                DecimalFormat df = new DecimalFormat("#.#");
                                                float currentMPG = 0;

                                                float sum = sum(Constants1.getInstance().getVehicleMPGAVG());
                                                Log.d("Data Logging Activity", "onReceive: sum mpg ====== " + sum);
                                                // The mean covers every MPGAVG sample in
                                                // Constants1's store, not just recent ones.
                                                currentMPG = sum / Constants1.getInstance().getVehicleMPGAVG().size();

                                                if (recording)
                                                    dataLoggingLocalCurMpgArray.add(String.format("%.1f", currentMPG));

                                                // Stamps for this branch are Constants1's, added by
                                                // the 010D handler for vehicle index 0.
                                                if (Constants1.getInstance().getTimeStampArray().size() != 0) {
                                                double startHour = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(0, 2));
                                                double endHour = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(0, 2));

                                                double startMinute = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(2, 4));
                                                double endMinute = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(2, 4));

                                                double startSecond = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(4));
                                                double endSecond = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(4));

                                                // Because the check needs an exact multiple, a
                                                // minute boundary that passes between two replies
                                                // causes no shift at all.
                                                double secondsResult = (endHour * 3600) + (endMinute * 60) + (endSecond) - (startHour * 3600) - (startMinute * 60) - (startSecond);
                                                if (secondsResult != 0) {
                                                    // The check runs once per parsed MAF reply, so
                                                    // several replies landing in the same matching
                                                    // second each shift the list again.
                                                    if ((int) secondsResult % 60 == 0 && (Constants1.getInstance().getZeroToFiveArray().size() != 0)) {
                                                        Constants1.getInstance().getZeroToFiveArray().remove(0);
                                                        Constants1.getInstance().getZeroToFiveArray().add(currentMPG);
                                                        while (Constants1.getInstance().getZeroToFiveArray().size() < 5) {
                                                            Constants1.getInstance().getZeroToFiveArray().add((float) 0);
                                                        }
                                                    }
                                                    // The three-minute window for vehicle index 0.
                                                    if ((int) secondsResult % 180 == 0 && (Constants1.getInstance().getZeroToThirtyArray().size() != 0)) {
                                                        Constants1.getInstance().getZeroToThirtyArray().remove(0);
                                                        Constants1.getInstance().getZeroToThirtyArray().add(currentMPG);
                                                        while (Constants1.getInstance().getZeroToThirtyArray().size() < 10) {
                                                            Constants1.getInstance().getZeroToThirtyArray().add((float) 0);
                                                        }
                                                    }
                                                    // The thirty-minute window for vehicle index 0.
                                                    if ((int) secondsResult % 1800 == 0 && (Constants1.getInstance().getZeroToTwoArray().size() != 0)) {
                                                        Constants1.getInstance().getZeroToTwoArray().remove(0);
                                                        Constants1.getInstance().getZeroToTwoArray().add(currentMPG);
                                                        while (Constants1.getInstance().getZeroToTwoArray().size() < 4) {
                                                            Constants1.getInstance().getZeroToTwoArray().add((float) 0);
                                                        }
                                                    }
                                                }
                                                }
                                            } else if (choosedVehicle == 1) {
                                                // Vehicle index 1: the same steps against
                                                // Constants2.
                                                Constants2.getInstance().getMaf().add((float) num);

                                                if (recording)
                                                    dataLoggingLocalMafArray.add(String.format("%.1f", 0.132277 * num / 100.0) + " lb/min");

                                                DecimalFormat df = new DecimalFormat("#.#");
                                                float currentMPG = 0;

                                                float sum = sum(Constants2.getInstance().getVehicleMPGAVG());
                                                Log.d("Data Logging Activity", "onReceive: sum mpg ====== " + sum);
                                                // Mean of Constants2's MPGAVG samples; the result
                                                // goes to the shared recording list, which does not
                                                // say which vehicle it came from.
                                                currentMPG = sum / Constants2.getInstance().getVehicleMPGAVG().size();

                                                if (recording)
                                                    dataLoggingLocalCurMpgArray.add(String.format("%.1f", currentMPG));

                                                // Elapsed time comes from Constants2's stamps.
                                                if (Constants2.getInstance().getTimeStampArray().size() != 0) {
                                                double startHour = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(0, 2));
                                                double endHour = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(0, 2));

                                                double startMinute = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(2, 4));
                                                double endMinute = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(2, 4));

                                                double startSecond = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(4));
                                                double endSecond = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(4));

                                                // The same day-only seconds arithmetic as the other
                                                // vehicles.
                                                double secondsResult = (endHour * 3600) + (endMinute * 60) + (endSecond) - (startHour * 3600) - (startMinute * 60) - (startSecond);
                                                if (secondsResult != 0) {
                                                    // Per-minute window for Constants2.
                                                    if ((int) secondsResult % 60 == 0 && (Constants2.getInstance().getZeroToFiveArray().size() != 0)) {
                                                        Constants2.getInstance().getZeroToFiveArray().remove(0);
                                                        Constants2.getInstance().getZeroToFiveArray().add(currentMPG);
                                                        while (Constants2.getInstance().getZeroToFiveArray().size() < 5) {
                                                            Constants2.getInstance().getZeroToFiveArray().add((float) 0);
                                                        }
                                                    }
                                                    // Three-minute window for Constants2.
                                                    if ((int) secondsResult % 180 == 0 && (Constants2.getInstance().getZeroToThirtyArray().size() != 0)) {
                                                        Constants2.getInstance().getZeroToThirtyArray().remove(0);
                                                        Constants2.getInstance().getZeroToThirtyArray().add(currentMPG);
                                                        while (Constants2.getInstance().getZeroToThirtyArray().size() < 10) {
                                                            Constants2.getInstance().getZeroToThirtyArray().add((float) 0);
                                                        }
                                                    }
                                                    // Thirty-minute window for Constants2.
                                                    if ((int) secondsResult % 1800 == 0 && (Constants2.getInstance().getZeroToTwoArray().size() != 0)) {
                                                        Constants2.getInstance().getZeroToTwoArray().remove(0);
                                                        Constants2.getInstance().getZeroToTwoArray().add(currentMPG);
                                                        while (Constants2.getInstance().getZeroToTwoArray().size() < 4) {
                                                            Constants2.getInstance().getZeroToTwoArray().add((float) 0);
                                                        }
                                                    }
                                                }
                                                }


                                            } else if (choosedVehicle == 2) {

                                                // Vehicle index 2: the same steps against
                                                // Constants3.
                                                Constants3.getInstance().getMaf().add((float) num);

                                                if (recording)
                                                    dataLoggingLocalMafArray.add(String.format("%.1f", 0.132277 * num / 100.0) + " lb/min");

                                                DecimalFormat df = new DecimalFormat("#.#");
                                                float currentMPG = 0;

                                                float sum = sum(Constants3.getInstance().getVehicleMPGAVG());
                                                Log.d("Data Logging Activity", "onReceive: sum mpg ====== " + sum);
                                                // Mean of Constants3's MPGAVG samples.
                                                currentMPG = sum / Constants3.getInstance().getVehicleMPGAVG().size();

                                                if (recording)
                                                    dataLoggingLocalCurMpgArray.add(String.format("%.1f", currentMPG));

                                                // Window update for Constants3 only when it has
                                                // stamps.
                                                if (Constants3.getInstance().getTimeStampArray().size() != 0) {
                                                double startHour = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(0, 2));
                                                double endHour = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(0, 2));

                                                double startMinute = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(2, 4));
                                                double endMinute = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(2, 4));

                                                double startSecond = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(4));
                                                double endSecond = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(4));

                                                // Elapsed seconds from Constants3's first and newest
                                                // stamps.
                                                double secondsResult = (endHour * 3600) + (endMinute * 60) + (endSecond) - (startHour * 3600) - (startMinute * 60) - (startSecond);
                                                if (secondsResult != 0) {
                                                    // Per-minute window for Constants3.
                                                    if ((int) secondsResult % 60 == 0 && (Constants3.getInstance().getZeroToFiveArray().size() != 0)) {
                                                        Constants3.getInstance().getZeroToFiveArray().remove(0);
                                                        Constants3.getInstance().getZeroToFiveArray().add(currentMPG);
                                                        while (Constants3.getInstance().getZeroToFiveArray().size() < 5) {
                                                            Constants3.getInstance().getZeroToFiveArray().add((float) 0);
                                                        }
                                                    }
                                                    // Three-minute window for Constants3.
                                                    if ((int) secondsResult % 180 == 0 && (Constants3.getInstance().getZeroToThirtyArray().size() != 0)) {
                                                        Constants3.getInstance().getZeroToThirtyArray().remove(0);
                                                        Constants3.getInstance().getZeroToThirtyArray().add(currentMPG);
                                                        while (Constants3.getInstance().getZeroToThirtyArray().size() < 10) {
                                                            Constants3.getInstance().getZeroToThirtyArray().add((float) 0);
                                                        }
                                                    }
                                                    // Thirty-minute window for Constants3.
                                                    if ((int) secondsResult % 1800 == 0 && (Constants3.getInstance().getZeroToTwoArray().size() != 0)) {
                                                        Constants3.getInstance().getZeroToTwoArray().remove(0);
                                                        Constants3.getInstance().getZeroToTwoArray().add(currentMPG);
                                                        while (Constants3.getInstance().getZeroToTwoArray().size() < 4) {
                                                            Constants3.getInstance().getZeroToTwoArray().add((float) 0);
                                                        }
                                                    }
                                                }
                                                }

                                            } else if (choosedVehicle == 3) {
                                                // Vehicle index 3: the same steps against
                                                // Constants4.
                                                Constants4.getInstance().getMaf().add((float) num);

                                                if (recording)
                                                    dataLoggingLocalMafArray.add(String.format("%.1f", 0.132277 * num / 100.0) + " lb/min");
                                                DecimalFormat df = new DecimalFormat("#.#");
                                                float currentMPG = 0;

                                                float sum = sum(Constants4.getInstance().getVehicleMPGAVG());
                                                Log.d("Data Logging Activity", "onReceive: sum mpg ====== " + sum);
                                                // Mean of Constants4's MPGAVG samples.
                                                currentMPG = sum / Constants4.getInstance().getVehicleMPGAVG().size();

                                                if (recording)
                                                    dataLoggingLocalCurMpgArray.add(String.format("%.1f", currentMPG));

                                                // Window update for Constants4 only when it has
                                                // stamps.
                                                if (Constants4.getInstance().getTimeStampArray().size() != 0) {
                                                double startHour = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(0, 2));
                                                double endHour = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(0, 2));

                                                double startMinute = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(2, 4));
                                                double endMinute = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(2, 4));

                                                double startSecond = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(4));
                                                double endSecond = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(4));

                                                // Elapsed seconds from Constants4's first and newest
                                                // stamps.
                                                double secondsResult = (endHour * 3600) + (endMinute * 60) + (endSecond) - (startHour * 3600) - (startMinute * 60) - (startSecond);
                                                if (secondsResult != 0) {
                                                    // Per-minute window for Constants4.
                                                    if ((int) secondsResult % 60 == 0 && (Constants4.getInstance().getZeroToFiveArray().size() != 0)) {
                                                        Constants4.getInstance().getZeroToFiveArray().remove(0);
                                                        Constants4.getInstance().getZeroToFiveArray().add(currentMPG);
                                                        while (Constants4.getInstance().getZeroToFiveArray().size() < 5) {
                                                            Constants4.getInstance().getZeroToFiveArray().add((float) 0);
                                                        }
                                                    }
                                                    // Three-minute window for Constants4, padded to ten.
                                                    if ((int) secondsResult % 180 == 0 && (Constants4.getInstance().getZeroToThirtyArray().size() != 0)) {
                                                        Constants4.getInstance().getZeroToThirtyArray().remove(0);
                                                        Constants4.getInstance().getZeroToThirtyArray().add(currentMPG);
                                                        while (Constants4.getInstance().getZeroToThirtyArray().size() < 10) {

                                                            Constants4.getInstance().getZeroToThirtyArray().add((float) 0);
                                                        }
                                                    }
                                                    // Thirty-minute window for Constants4, padded to
                                                    // four.
                                                    if ((int) secondsResult % 1800 == 0 && (Constants4.getInstance().getZeroToTwoArray().size() != 0)) {
                                                        Constants4.getInstance().getZeroToTwoArray().remove(0);
                                                        Constants4.getInstance().getZeroToTwoArray().add(currentMPG);
                                                        while (Constants4.getInstance().getZeroToTwoArray().size() < 4) {
                                                            Constants4.getInstance().getZeroToTwoArray().add((float) 0);
                                                        }
                                                    }
                                                }
                                                }
                                            }
                                        }
                                    } else {
                                        // SEARCHING triggers 'at sp 0'; the next chain request
                                        // below is still written.
                                        if (tempString.contains("SEARCHING"))
                                            mTelnetiaOSBLEManager.writeData("at sp 0\r");
                                        if (recording)
                                            dataLoggingLocalMafArray.add("N/A");

                                    }

                                    // After MAF the chain asks for the first PID whose switch is
                                    // on among 0103, 0104, 0143, 0111 and 010E, or goes straight
                                    // to 010B; each later handler repeats the search from its own
                                    // position. With every switch on, as onCreate leaves them, the
                                    // order is 0103, 0104, 0143, 0111, 010E, 010B.
                                    if (zeroOneZeroThreeAppearOrNotStatus)
                                        mTelnetiaOSBLEManager.writeData("0103\r");
                                    else if (zeroOneZeroFourAppearOrNotStatus)
                                        mTelnetiaOSBLEManager.writeData("0104\r");
                                    else if (zeroOneFourThreeAppearOrNotStatus)
                                        mTelnetiaOSBLEManager.writeData("0143\r");
                                    else if (zeroOneOneOneAppearOrNotStatus)
                                        mTelnetiaOSBLEManager.writeData("0111\r");
                                    else if (zeroOneZeroEAppearOrNotStatus)
                                        mTelnetiaOSBLEManager.writeData("010E\r");
                                    else
                                        mTelnetiaOSBLEManager.writeData("010B\r");
                                } else if (tempStringLongString.toString().contains("0103")) {
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("0103", "processed string =======" + tempString);
                                    // No-value replies skip storing.
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        // One status byte at indexes 8 and 9.
                                        if (tempString.length() >= 10 && tempString.substring(8, 10).matches("\\p{XDigit}{2}")) {
                                            String alteredString = tempString.substring(8, 10);
                                            Log.d("before hex to int", "0103: " + alteredString);
                                            // The status is stored as a number; only the recording
                                            // copy is turned into text.
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "0103: " + num);

                                            if (choosedVehicle == -1) {

                                                // Values 1, 4 and 8 log 'Open', 2 and 16 log
                                                // 'Closed', and anything else logs 'N/A'.
                                                Constants0.getInstance().getFuelSystemStatus().add((float) num);

                                                // Only these exact single values are recognised; a
                                                // combined value such as 3 logs N/A.
                                                if (recording) {
                                                    if (num == 1)
                                                        dataLoggingLocalFuelSystemStatusArray.add("Open");
                                                    else if (num == 2)
                                                        dataLoggingLocalFuelSystemStatusArray.add("Closed");
                                                    else if (num == 4)
                                                        dataLoggingLocalFuelSystemStatusArray.add("Open");
                                                    else if (num == 8)
                                                        dataLoggingLocalFuelSystemStatusArray.add("Open");
                                                    else if (num == 16)
                                                        dataLoggingLocalFuelSystemStatusArray.add("Closed");
                                                    else
                                                        dataLoggingLocalFuelSystemStatusArray.add("N/A");
                                                } else {

                                                }
                                            } else if (choosedVehicle == 0) {
                                                // Vehicle index 0 stores the byte in Constants1 and
                                                // logs the same text.
                                                Constants1.getInstance().getFuelSystemStatus().add((float) num);
                                                if (recording) {
                                                    if (num == 1)
                                                        dataLoggingLocalFuelSystemStatusArray.add("Open");
                                                    else if (num == 2)
                                                        dataLoggingLocalFuelSystemStatusArray.add("Closed");
                                                    else if (num == 4)
                                                        dataLoggingLocalFuelSystemStatusArray.add("Open");
                                                    else if (num == 8)
                                                        dataLoggingLocalFuelSystemStatusArray.add("Open");
                                                    else if (num == 16)
                                                        dataLoggingLocalFuelSystemStatusArray.add("Closed");
                                                    else
                                                        dataLoggingLocalFuelSystemStatusArray.add("N/A");

                                                }
                                            } else if (choosedVehicle == 1) {
                                                // Vehicle index 1, Constants2, with the same
                                                // mapping.
                                                Constants2.getInstance().getFuelSystemStatus().add((float) num);
                                                if (recording) {
                                                if (num == 1)
                                                    dataLoggingLocalFuelSystemStatusArray.add("Open");
                                                else if (num == 2)
                                                    dataLoggingLocalFuelSystemStatusArray.add("Closed");
                                                else if (num == 4)
                                                    dataLoggingLocalFuelSystemStatusArray.add("Open");
                                                else if (num == 8)
                                                    dataLoggingLocalFuelSystemStatusArray.add("Open");
                                                else if (num == 16)
                                                    dataLoggingLocalFuelSystemStatusArray.add("Closed");
                                                else
                                                    dataLoggingLocalFuelSystemStatusArray.add("N/A");
                                                }
                                            } else if (choosedVehicle == 2) {
                                                // Vehicle index 2, Constants3.
                                                Constants3.getInstance().getFuelSystemStatus().add((float) num);
                                                if (recording) {
                                                if (num == 1)
                                                    dataLoggingLocalFuelSystemStatusArray.add("Open");
                                                else if (num == 2)
                                                    dataLoggingLocalFuelSystemStatusArray.add("Closed");
                                                else if (num == 4)
                                                    dataLoggingLocalFuelSystemStatusArray.add("Open");
                                                else if (num == 8)
                                                    dataLoggingLocalFuelSystemStatusArray.add("Open");
                                                else if (num == 16)
                                                    dataLoggingLocalFuelSystemStatusArray.add("Closed");
                                                else
                                                    dataLoggingLocalFuelSystemStatusArray.add("N/A");
                                                }
                                            } else if (choosedVehicle == 3) {
                                                // Vehicle index 3, Constants4.
                                                Constants4.getInstance().getFuelSystemStatus().add((float) num);
                                                if (recording) {
                                                if (num == 1)
                                                    dataLoggingLocalFuelSystemStatusArray.add("Open");
                                                else if (num == 2)
                                                    dataLoggingLocalFuelSystemStatusArray.add("Closed");
                                                else if (num == 4)
                                                    dataLoggingLocalFuelSystemStatusArray.add("Open");
                                                else if (num == 8)
                                                    dataLoggingLocalFuelSystemStatusArray.add("Open");
                                                else if (num == 16)
                                                    dataLoggingLocalFuelSystemStatusArray.add("Closed");
                                                else
                                                    dataLoggingLocalFuelSystemStatusArray.add("N/A");
                                                }
                                            }
                                        }
                                    } else {
                                        // N/A while recording when no value came back.
                                        if (recording)
                                            dataLoggingLocalFuelSystemStatusArray.add("N/A");

                                    }


                                    // The chain continues from 0104, skipping any PID whose switch
                                    // is off.
                                    if (zeroOneZeroFourAppearOrNotStatus)
                                        mTelnetiaOSBLEManager.writeData("0104\r");
                                    else if (zeroOneFourThreeAppearOrNotStatus)
                                        mTelnetiaOSBLEManager.writeData("0143\r");
                                    else if (zeroOneOneOneAppearOrNotStatus)
                                        mTelnetiaOSBLEManager.writeData("0111\r");
                                    else if (zeroOneZeroEAppearOrNotStatus)
                                        mTelnetiaOSBLEManager.writeData("010E\r");
                                    else
                                        mTelnetiaOSBLEManager.writeData("010B\r");
                                } else if (tempStringLongString.toString().contains("0104")) {
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("0104", "processed string =======" + tempString);
                                    // No-value replies skip storing.
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        // One data byte at indexes 8 and 9.
                                        if (tempString.length() >= 10 && tempString.substring(8, 10).matches("\\p{XDigit}{2}")) {
                                            String alteredString = tempString.substring(8, 10);
                                            Log.d("before hex to int", "0104: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "0104: " + num);
                                            if (choosedVehicle == -1) {
                                                // Float arithmetic here: raw 128 gives 128 × 100 /
                                                // 255 = 50.2, logged as '50 %' with no decimals.
                                                Constants0.getInstance().getCalcEngineLoad().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCalcLoadValueArray.add(String.format("%.0f", (float) (num * 100.0f / 255.0f)) + " %");
                                            } else if (choosedVehicle == 0) {
                                                // Vehicle index 0 uses Constants1's engine-load
                                                // series.
                                                Constants1.getInstance().getCalcEngineLoad().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCalcLoadValueArray.add(String.format("%.0f", (float) (num * 100.0f / 255.0f)) + " %");
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getCalcEngineLoad().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCalcLoadValueArray.add(String.format("%.0f", (float) (num * 100.0f / 255.0f)) + " %");
                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getCalcEngineLoad().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCalcLoadValueArray.add(String.format("%.0f", (float) (num * 100.0f / 255.0f)) + " %");
                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getCalcEngineLoad().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCalcLoadValueArray.add(String.format("%.0f", (float) (num * 100.0f / 255.0f)) + " %");
                                            }
                                        }
                                    } else {
                                        // N/A while recording when no value came back.
                                        if (recording)
                                            dataLoggingLocalCalcLoadValueArray.add("N/A");

                                    }

                                    // The chain continues from 0143.
                                    if (zeroOneFourThreeAppearOrNotStatus)
                                        mTelnetiaOSBLEManager.writeData("0143\r");
                                    else if (zeroOneOneOneAppearOrNotStatus)
                                        mTelnetiaOSBLEManager.writeData("0111\r");
                                    else if (zeroOneZeroEAppearOrNotStatus)
                                        mTelnetiaOSBLEManager.writeData("010E\r");
                                    else
                                        mTelnetiaOSBLEManager.writeData("010B\r");
                                } else if (tempStringLongString.toString().contains("0143")) {
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("0143", "processed string =======" + tempString);
                                    // No-value replies skip storing.
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        // This value takes two data bytes, four hex digits at
                                        // indexes 8 to 11.
                                        if (tempString.length() >= 12 && tempString.substring(8, 12).matches("\\p{XDigit}{4}")) {
                                            String alteredString = tempString.substring(8, 12);
                                            Log.d("before hex to int", "0143: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "0143: " + num);
                                            if (choosedVehicle == -1) {
                                                // Worked example: '0040' is 64, and 64 × 100 / 255 =
                                                // 25.1, logged as '25.1 %' with one decimal.
                                                Constants0.getInstance().getAbsLoadValue().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalAbsLoadValueArray.add(String.format("%.1f", (float) (num * 100.0f / 255.0f)) + " %");
                                            } else if (choosedVehicle == 0) {
                                                // Vehicle index 0 uses Constants1's absolute-load
                                                // series.
                                                Constants1.getInstance().getAbsLoadValue().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalAbsLoadValueArray.add(String.format("%.1f", (float) (num * 100.0f / 255.0f)) + " %");
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getAbsLoadValue().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalAbsLoadValueArray.add(String.format("%.1f", (float) (num * 100.0f / 255.0f)) + " %");
                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getAbsLoadValue().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalAbsLoadValueArray.add(String.format("%.1f", (float) (num * 100.0f / 255.0f)) + " %");
                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getAbsLoadValue().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalAbsLoadValueArray.add(String.format("%.1f", (float) (num * 100.0f / 255.0f)) + " %");
                                            }
                                        }
                                    } else {
                                        // N/A while recording when no value came back.
                                        if (recording)
                                            dataLoggingLocalAbsLoadValueArray.add("N/A");

                                    }


                                    // The chain continues from 0111.
                                    if (zeroOneOneOneAppearOrNotStatus)
                                        mTelnetiaOSBLEManager.writeData("0111\r");
                                    else if (zeroOneZeroEAppearOrNotStatus)
                                        mTelnetiaOSBLEManager.writeData("010E\r");
                                    else
                                        mTelnetiaOSBLEManager.writeData("010B\r");
                                } else if (tempStringLongString.toString().contains("0111")) {
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("0111", "processed string =======" + tempString);
                                    // No-value replies skip storing.
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        // One data byte at indexes 8 and 9.
                                        if (tempString.length() >= 10 && tempString.substring(8, 10).matches("\\p{XDigit}{2}")) {
                                            String alteredString = tempString.substring(8, 10);
                                            Log.d("before hex to int", "0111: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "0111: " + num);
                                            if (choosedVehicle == -1) {

                                                // The raw byte is stored; the logged percentage is
                                                // computed below.
                                                Constants0.getInstance().getThrottlePosition().add((float) num);

                                                // The division is integer before the cast: raw 200
                                                // gives 20000 / 255 = 78, logged as '78 %'.
                                                if (recording)
                                                    dataLoggingLocalThrottlePositionArray.add(String.format("%.0f", (float) (num * 100 / 255)) + " %");

                                            } else if (choosedVehicle == 0) {
                                                // Vehicle index 0 uses Constants1's throttle series.
                                                Constants1.getInstance().getThrottlePosition().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalThrottlePositionArray.add(String.format("%.0f", (float) (num * 100 / 255)) + " %");
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getThrottlePosition().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalThrottlePositionArray.add(String.format("%.0f", (float) (num * 100 / 255)) + " %");
                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getThrottlePosition().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalThrottlePositionArray.add(String.format("%.0f", (float) (num * 100 / 255)) + " %");
                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getThrottlePosition().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalThrottlePositionArray.add(String.format("%.0f", (float) (num * 100 / 255)) + " %");
                                            }
                                        }
                                    } else {
                                        // N/A while recording when no value came back.
                                        if (recording)
                                            dataLoggingLocalThrottlePositionArray.add("N/A");

                                    }

                                    // The chain continues from 010E, or goes to 010B.
                                    if (zeroOneZeroEAppearOrNotStatus)
                                        mTelnetiaOSBLEManager.writeData("010E\r");
                                    else
                                        mTelnetiaOSBLEManager.writeData("010B\r");
                                } else if (tempStringLongString.toString().contains("010E")) {
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("010E", "processed string =======" + tempString);
                                    // No-value replies skip storing.
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        // One data byte at indexes 8 and 9.
                                        if (tempString.length() >= 10 && tempString.substring(8, 10).matches("\\p{XDigit}{2}")) {
                                            String alteredString = tempString.substring(8, 10);
                                            Log.d("before hex to int", "010E: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "010E: " + num);
                                            if (choosedVehicle == -1) {
                                                // Raw 144 gives 144 / 2 − 64 = 8, logged as '8
                                                // ºDeg'; the stored sample stays 144.
                                                Constants0.getInstance().getTimingAdbvance().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalTimingAdvanceArray.add(String.format("%.0f", (float) num / 2 - 64) + " \u00baDeg");
                                            } else if (choosedVehicle == 0) {
                                                // Vehicle index 0 uses Constants1's timing series.
                                                Constants1.getInstance().getTimingAdbvance().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalTimingAdvanceArray.add(String.format("%.0f", (float) num / 2 - 64) + " \u00baDeg");
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getTimingAdbvance().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalTimingAdvanceArray.add(String.format("%.0f", (float) num / 2 - 64) + " \u00baDeg");
                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getTimingAdbvance().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalTimingAdvanceArray.add(String.format("%.0f", (float) num / 2 - 64) + " \u00baDeg");
                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getTimingAdbvance().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalTimingAdvanceArray.add(String.format("%.0f", (float) num / 2 - 64) + " \u00baDeg");
                                            }
                                        }
                                    } else {
                                        // N/A while recording when no value came back.
                                        if (recording)
                                            dataLoggingLocalTimingAdvanceArray.add("N/A");

                                    }

                                    // 010E always leads to manifold pressure, the last fixed step
                                    // of a cycle.
                                    mTelnetiaOSBLEManager.writeData("010B\r");
                                } else if (tempStringLongString.toString().contains("010B")) {
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("010b", "processed string =======" + tempString);
                                    // No-value replies go to the else branch, where STOPPED also
                                    // restarts polling.
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        // One data byte at indexes 8 and 9; without it neither the
                                        // estimate nor the window update below runs.
                                        if (tempString.length() >= 10 && tempString.substring(8, 10).matches("\\p{XDigit}{2}")) {
                                            String alteredString = tempString.substring(8, 10);
                                            Log.d("before hex to int", "010b: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "010b: " + num);
                                            if (choosedVehicle == -1) {
                                                // The raw byte is in kPa and logged in inches of
                                                // mercury: raw 34 gives 10.04, logged as
                                                // '10.0in/Hg'.
                                                Constants0.getInstance().getMap().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalMapArray.add(String.format("%.1f", 0.2953 * num) + "in/Hg");
                                            } else if (choosedVehicle == 0) {
                                                // Vehicle index 0 stores raw kPa in Constants1.
                                                Constants1.getInstance().getMap().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalMapArray.add(String.format("%.1f", 0.2953 * num) + "in/Hg");
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getMap().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalMapArray.add(String.format("%.1f", 0.2953 * num) + "in/Hg");
                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getMap().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalMapArray.add(String.format("%.1f", 0.2953 * num) + "in/Hg");
                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getMap().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalMapArray.add(String.format("%.1f", 0.2953 * num) + "in/Hg");
                                            }

                                            // Without a MAF sensor, estimate the air flow from the manifold pressure
                                            if (choosedVehicle == -1) {
                                                // The estimate uses three bands of manifold pressure
                                                // in in/Hg, each divided by 0.132277 at the end. At
                                                // raw 40 the pressure is 11.81, at least 11.6, so
                                                // (11.81 − 6) / 2.8 / 0.132277 ≈ 15.7.
                                                if (!mafAvailableOrNot) {
                                                    if ((0.2953 * num) >= 11.6) {
                                                        Constants0.getInstance().getMaf().add((float) (((0.2953 * num) - 6) / 2.8 / 0.132277));
                                                    } else if ((0.2953 * num) >= 7.8 && (0.2953 * num) < 11.6) {
                                                        // Raw 30 gives 8.86, which lies between 7.8 and
                                                        // 11.6, so (8.86 − 3.8) / 4 / 0.132277 ≈ 9.56.
                                                        Constants0.getInstance().getMaf().add((float) (((0.2953 * num) - 3.8) / 4 / 0.132277));
                                                    } else {
                                                        // Below 7.8: raw 20 gives 5.91, so 5.91 / 7.8 /
                                                        // 0.132277 ≈ 5.72.
                                                        Constants0.getInstance().getMaf().add((float) ((0.2953 * num) / 7.8 / 0.132277));
                                                    }
                                                }
                                                // The same mean and window update as in the MAF
                                                // handler runs here too, so a cycle in which both
                                                // the 0110 and 010B replies carry values runs the
                                                // window check twice.
                                                float sum = sum(Constants0.getInstance().getVehicleMPGAVG());
                                                Log.d("Data Logging Activity", "onReceive: sum mpg ====== " + sum);
                                                // This mean is not logged; only the MAF handler adds
                                                // current MPG to the recording list.
                                                float currentMPG = sum / Constants0.getInstance().getVehicleMPGAVG().size();

                                                // Skipped when Constants0 has no stamps yet.
                                                if (Constants0.getInstance().getTimeStampArray().size() != 0) {
                                                double startHour = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(0, 2));
                                                double endHour = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(0, 2));

                                                double startMinute = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(2, 4));
                                                double endMinute = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(2, 4));

                                                double startSecond = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(4));
                                                double endSecond = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(4));

                                                // Elapsed seconds from Constants0's first and newest
                                                // stamps, as in the MAF handler.
                                                double secondsResult = (endHour * 3600) + (endMinute * 60) + (endSecond) - (startHour * 3600) - (startMinute * 60) - (startSecond);
                                                if (secondsResult != 0) {
                                                    // Per-minute window, with the same size check and
                                                    // padding to five.
                                                    if ((int) secondsResult % 60 == 0 && (Constants0.getInstance().getZeroToFiveArray().size() != 0)) {
                                                        Constants0.getInstance().getZeroToFiveArray().remove(0);
                                                        Constants0.getInstance().getZeroToFiveArray().add(currentMPG);
                                                        while (Constants0.getInstance().getZeroToFiveArray().size() < 5) {
                                                            Constants0.getInstance().getZeroToFiveArray().add((float) 0);
                                                        }
                                                    }
                                                    // Three-minute window, padded to ten.
                                                    if ((int) secondsResult % 180 == 0 && (Constants0.getInstance().getZeroToThirtyArray().size() != 0)) {
                                                        Constants0.getInstance().getZeroToThirtyArray().remove(0);
                                                        Constants0.getInstance().getZeroToThirtyArray().add(currentMPG);
                                                        while (Constants0.getInstance().getZeroToThirtyArray().size() < 10) {
                                                            Constants0.getInstance().getZeroToThirtyArray().add((float) 0);
                                                        }
                                                    }
                                                    // Thirty-minute window, padded to four.
                                                    if ((int) secondsResult % 1800 == 0 && (Constants0.getInstance().getZeroToTwoArray().size() != 0)) {
                                                        Constants0.getInstance().getZeroToTwoArray().remove(0);
                                                        Constants0.getInstance().getZeroToTwoArray().add(currentMPG);
                                                        while (Constants0.getInstance().getZeroToTwoArray().size() < 4) {
                                                            Constants0.getInstance().getZeroToTwoArray().add((float) 0);
                                                        }
                                                    }
                                                }
                                                }


                                            } else if (choosedVehicle == 0) {

                                                // Vehicle index 0: estimate into Constants1's maf
                                                // series while no real MAF value has arrived.
                                                if (!mafAvailableOrNot) {
                                                    if ((0.2953 * num) >= 11.6) {
                                                        Constants1.getInstance().getMaf().add((float) (((0.2953 * num) - 6) / 2.8 / 0.132277));
                                                    } else if ((0.2953 * num) >= 7.8 && (0.2953 * num) < 11.6) {
                                                        Constants1.getInstance().getMaf().add((float) (((0.2953 * num) - 3.8) / 4 / 0.132277));
                                                    } else {
                                                        Constants1.getInstance().getMaf().add((float) ((0.2953 * num) / 7.8 / 0.132277));
                                                    }
                                                }
                                                // Mean of Constants1's MPGAVG samples for the window
                                                // update.
                                                float sum = sum(Constants1.getInstance().getVehicleMPGAVG());
                                                Log.d("Data Logging Activity", "onReceive: sum mpg ====== " + sum);
                                                float currentMPG = sum / Constants1.getInstance().getVehicleMPGAVG().size();

                                                // Window update only when Constants1 has stamps.
                                                if (Constants1.getInstance().getTimeStampArray().size() != 0) {
                                                double startHour = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(0, 2));
                                                double endHour = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(0, 2));

                                                double startMinute = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(2, 4));
                                                double endMinute = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(2, 4));

                                                double startSecond = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(4));
                                                double endSecond = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(4));

                                                // Elapsed seconds from Constants1's stamps.
                                                double secondsResult = (endHour * 3600) + (endMinute * 60) + (endSecond) - (startHour * 3600) - (startMinute * 60) - (startSecond);

                                                if (secondsResult != 0) {
                                                    // Per-minute window for Constants1.
                                                    if ((int) secondsResult % 60 == 0 && (Constants1.getInstance().getZeroToFiveArray().size() != 0)) {

                                                        Constants1.getInstance().getZeroToFiveArray().remove(0);
                                                        Constants1.getInstance().getZeroToFiveArray().add(currentMPG);
                                                        while (Constants1.getInstance().getZeroToFiveArray().size() < 5) {
                                                            Constants1.getInstance().getZeroToFiveArray().add((float) 0);
                                                        }
                                                    }
                                                    // Three-minute window for Constants1.
                                                    if ((int) secondsResult % 180 == 0 && (Constants1.getInstance().getZeroToThirtyArray().size() != 0)) {

                                                        Constants1.getInstance().getZeroToThirtyArray().remove(0);
                                                        Constants1.getInstance().getZeroToThirtyArray().add(currentMPG);
                                                        while (Constants1.getInstance().getZeroToThirtyArray().size() < 10) {
                                                            Constants1.getInstance().getZeroToThirtyArray().add((float) 0);
                                                        }
                                                    }
                                                    // Thirty-minute window for Constants1.
                                                    if ((int) secondsResult % 1800 == 0 && (Constants1.getInstance().getZeroToTwoArray().size() != 0)) {

                                                        Constants1.getInstance().getZeroToTwoArray().remove(0);
                                                        Constants1.getInstance().getZeroToTwoArray().add(currentMPG);
                                                        while (Constants1.getInstance().getZeroToTwoArray().size() < 4) {
                                                            Constants1.getInstance().getZeroToTwoArray().add((float) 0);
                                                        }
                                                    }
                                                }
                                                }
                                            } else if (choosedVehicle == 1) {

                                                // Vehicle index 1: estimate into Constants2's maf
                                                // series.
                                                if (!mafAvailableOrNot) {
                                                    if ((0.2953 * num) >= 11.6) {
                                                        Constants2.getInstance().getMaf().add((float) (((0.2953 * num) - 6) / 2.8 / 0.132277));
                                                    } else if ((0.2953 * num) >= 7.8 && (0.2953 * num) < 11.6) {
                                                        Constants2.getInstance().getMaf().add((float) (((0.2953 * num) - 3.8) / 4 / 0.132277));
                                                    } else {
                                                        Constants2.getInstance().getMaf().add((float) ((0.2953 * num) / 7.8 / 0.132277));
                                                    }
                                                }

                                                float sum = sum(Constants2.getInstance().getVehicleMPGAVG());
                                                Log.d("Data Logging Activity", "onReceive: sum mpg ====== " + sum);
                                                // Mean of Constants2's MPGAVG samples.
                                                float currentMPG = sum / Constants2.getInstance().getVehicleMPGAVG().size();

                                                // Window update only when Constants2 has stamps.
                                                if (Constants2.getInstance().getTimeStampArray().size() != 0) {
                                                double startHour = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(0, 2));
                                                double endHour = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(0, 2));

                                                double startMinute = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(2, 4));
                                                double endMinute = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(2, 4));

                                                double startSecond = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(4));
                                                double endSecond = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(4));

                                                // Elapsed seconds from Constants2's stamps.
                                                double secondsResult = (endHour * 3600) + (endMinute * 60) + (endSecond) - (startHour * 3600) - (startMinute * 60) - (startSecond);

                                                if (secondsResult != 0) {
                                                    // Per-minute window for Constants2.
                                                    if ((int) secondsResult % 60 == 0 && (Constants2.getInstance().getZeroToFiveArray().size() != 0)) {

                                                        Constants2.getInstance().getZeroToFiveArray().remove(0);
                                                        Constants2.getInstance().getZeroToFiveArray().add(currentMPG);
                                                        while (Constants2.getInstance().getZeroToFiveArray().size() < 5) {
                                                            Constants2.getInstance().getZeroToFiveArray().add((float) 0);
                                                        }
                                                    }
                                                    // Three-minute window for Constants2.
                                                    if ((int) secondsResult % 180 == 0 && (Constants2.getInstance().getZeroToThirtyArray().size() != 0)) {

                                                        Constants2.getInstance().getZeroToThirtyArray().remove(0);
                                                        Constants2.getInstance().getZeroToThirtyArray().add(currentMPG);
                                                        while (Constants2.getInstance().getZeroToThirtyArray().size() < 10) {

                                                            Constants2.getInstance().getZeroToThirtyArray().add((float) 0);
                                                        }
                                                    }
                                                    // Thirty-minute window for Constants2.
                                                    if ((int) secondsResult % 1800 == 0 && (Constants2.getInstance().getZeroToTwoArray().size() != 0)) {

                                                        Constants2.getInstance().getZeroToTwoArray().remove(0);
                                                        Constants2.getInstance().getZeroToTwoArray().add(currentMPG);
                                                        while (Constants2.getInstance().getZeroToTwoArray().size() < 4) {
                                                            Constants2.getInstance().getZeroToTwoArray().add((float) 0);
                                                        }
                                                    }
                                                }
                                                }


                                            } else if (choosedVehicle == 2) {

                                                // Vehicle index 2: estimate into Constants3's maf
                                                // series.
                                                if (!mafAvailableOrNot) {
                                                    if ((0.2953 * num) >= 11.6) {
                                                        Constants3.getInstance().getMaf().add((float) (((0.2953 * num) - 6) / 2.8 / 0.132277));
                                                    } else if ((0.2953 * num) >= 7.8 && (0.2953 * num) < 11.6) {
                                                        Constants3.getInstance().getMaf().add((float) (((0.2953 * num) - 3.8) / 4 / 0.132277));
                                                    } else {
                                                        Constants3.getInstance().getMaf().add((float) ((0.2953 * num) / 7.8 / 0.132277));
                                                    }
                                                }
                                                float sum = sum(Constants3.getInstance().getVehicleMPGAVG());
                                                Log.d("Data Logging Activity", "onReceive: sum mpg ====== " + sum);
                                                // Mean of Constants3's MPGAVG samples.
                                                float currentMPG = sum / Constants3.getInstance().getVehicleMPGAVG().size();

                                                // Window update only when Constants3 has stamps.
                                                if (Constants3.getInstance().getTimeStampArray().size() != 0) {
                                                double startHour = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(0, 2));
                                                double endHour = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(0, 2));

                                                double startMinute = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(2, 4));
                                                double endMinute = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(2, 4));

                                                double startSecond = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(4));
                                                double endSecond = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(4));

                                                // Elapsed seconds from Constants3's stamps.
                                                double secondsResult = (endHour * 3600) + (endMinute * 60) + (endSecond) - (startHour * 3600) - (startMinute * 60) - (startSecond);
                                                if (secondsResult != 0) {
                                                    // Per-minute window for Constants3.
                                                    if ((int) secondsResult % 60 == 0 && (Constants3.getInstance().getZeroToFiveArray().size() != 0)) {

                                                        Constants3.getInstance().getZeroToFiveArray().remove(0);
                                                        Constants3.getInstance().getZeroToFiveArray().add(currentMPG);
                                                        while (Constants3.getInstance().getZeroToFiveArray().size() < 5) {
                                                            Constants3.getInstance().getZeroToFiveArray().add((float) 0);
                                                        }
                                                    }
                                                    // Three-minute window for Constants3.
                                                    if ((int) secondsResult % 180 == 0 && (Constants3.getInstance().getZeroToThirtyArray().size() != 0)) {

                                                        Constants3.getInstance().getZeroToThirtyArray().remove(0);
                                                        Constants3.getInstance().getZeroToThirtyArray().add(currentMPG);
                                                        while (Constants3.getInstance().getZeroToThirtyArray().size() < 10) {
                                                            Constants3.getInstance().getZeroToThirtyArray().add((float) 0);
                                                        }
                                                    }
                                                    // Thirty-minute window for Constants3.
                                                    if ((int) secondsResult % 1800 == 0 && (Constants3.getInstance().getZeroToTwoArray().size() != 0)) {

                                                        Constants3.getInstance().getZeroToTwoArray().remove(0);
                                                        Constants3.getInstance().getZeroToTwoArray().add(currentMPG);
                                                        while (Constants3.getInstance().getZeroToTwoArray().size() < 4) {
                                                            Constants3.getInstance().getZeroToTwoArray().add((float) 0);
                                                        }
                                                    }
                                                }
                                                }

                                            } else if (choosedVehicle == 3) {

                                                // Vehicle index 3: estimate into Constants4's maf
                                                // series.
                                                if (!mafAvailableOrNot) {
                                                    if ((0.2953 * num) >= 11.6) {
                                                        Constants4.getInstance().getMaf().add((float) (((0.2953 * num) - 6) / 2.8 / 0.132277));
                                                    } else if ((0.2953 * num) >= 7.8 && (0.2953 * num) < 11.6) {
                                                        Constants4.getInstance().getMaf().add((float) (((0.2953 * num) - 3.8) / 4 / 0.132277));
                                                    } else {
                                                        Constants4.getInstance().getMaf().add((float) ((0.2953 * num) / 7.8 / 0.132277));
                                                    }
                                                }
                                                float sum = sum(Constants4.getInstance().getVehicleMPGAVG());
                                                Log.d("Data Logging Activity", "onReceive: sum mpg ====== " + sum);
                                                // Mean of Constants4's MPGAVG samples.
                                                float currentMPG = sum / Constants4.getInstance().getVehicleMPGAVG().size();

                                                // Window update only when Constants4 has stamps.
                                                if (Constants4.getInstance().getTimeStampArray().size() != 0) {
                                                double startHour = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(0, 2));
                                                double endHour = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(0, 2));

                                                double startMinute = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(2, 4));
                                                double endMinute = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(2, 4));

                                                double startSecond = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(4));
                                                double endSecond = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(4));

                                                // Elapsed seconds from Constants4's stamps.
                                                double secondsResult = (endHour * 3600) + (endMinute * 60) + (endSecond) - (startHour * 3600) - (startMinute * 60) - (startSecond);
                                                if (secondsResult != 0) {
                                                    // Per-minute window for Constants4.
                                                    if ((int) secondsResult % 60 == 0 && (Constants4.getInstance().getZeroToFiveArray().size() != 0)) {

                                                        Constants4.getInstance().getZeroToFiveArray().remove(0);
                                                        Constants4.getInstance().getZeroToFiveArray().add(currentMPG);
                                                        while (Constants4.getInstance().getZeroToFiveArray().size() < 5) {
                                                            Constants4.getInstance().getZeroToFiveArray().add((float) 0);
                                                        }
                                                    }
                                                    // Three-minute window for Constants4.
                                                    if ((int) secondsResult % 180 == 0 && (Constants4.getInstance().getZeroToThirtyArray().size() != 0)) {

                                                        Constants4.getInstance().getZeroToThirtyArray().remove(0);
                                                        Constants4.getInstance().getZeroToThirtyArray().add(currentMPG);
                                                        while (Constants4.getInstance().getZeroToThirtyArray().size() < 10) {
                                                            Constants4.getInstance().getZeroToThirtyArray().add((float) 0);
                                                        }
                                                    }
                                                    // Thirty-minute window for Constants4.
                                                    if ((int) secondsResult % 1800 == 0 && (Constants4.getInstance().getZeroToTwoArray().size() != 0)) {

                                                        Constants4.getInstance().getZeroToTwoArray().remove(0);
                                                        Constants4.getInstance().getZeroToTwoArray().add(currentMPG);
                                                        while (Constants4.getInstance().getZeroToTwoArray().size() < 4) {
                                                            Constants4.getInstance().getZeroToTwoArray().add((float) 0);
                                                        }
                                                    }
                                                }
                                                }
                                            }
                                        }
                                    } else {
                                        // N/A while recording when no value came back.
                                        if (recording)
                                            dataLoggingLocalMapArray.add("N/A");
                                        // STOPPED sends 010C here, and the marker step below still
                                        // writes its own request as well.
                                        if (tempString.contains("STOPPED"))
                                            mTelnetiaOSBLEManager.writeData("010C\r");

                                    }


                                    // Request the next supported PID after the one recorded in marker
                                    if (marker == 0) {
                                        // Marker 0: the first switched-on slow PID from 0106
                                        // onward. With none switched on, marker stays 0 and the
                                        // loop returns to 010C without a slow PID. With all on,
                                        // marker walks 1, 2 and on to 12, so each slow PID is read
                                        // once every twelve cycles.
                                        if (zeroOneZeroSixAppearOrNotStatus) {
                                            marker = 1;
                                            // Short-term fuel trim, bank 1; its handler sets
                                            // marker to 1 and restarts the fast chain.
                                            mTelnetiaOSBLEManager.writeData("0106\r");
                                        } else if (zeroOneZeroSevenAppearOrNotStatus) {
                                            marker = 2;
                                            mTelnetiaOSBLEManager.writeData("0107\r");
                                        } else if (zeroOneZeroEightAppearOrNotStatus) {
                                            marker = 3;
                                            mTelnetiaOSBLEManager.writeData("0108\r");
                                        } else if (zeroOneZeroNineAppearOrNotStatus) {
                                            marker = 4;
                                            mTelnetiaOSBLEManager.writeData("0109\r");
                                        } else if (zeroOneOneFourAppearOrNotStatus) {
                                            marker = 5;
                                            mTelnetiaOSBLEManager.writeData("0114\r");
                                        } else if (zeroOneOneFiveAppearOrNotStatus) {
                                            marker = 6;
                                            mTelnetiaOSBLEManager.writeData("0115\r");
                                        } else if (zeroOneOneEightAppearOrNotStatus) {
                                            marker = 7;
                                            mTelnetiaOSBLEManager.writeData("0118\r");
                                        } else if (zeroOneOneNineAppearOrNotStatus) {
                                            marker = 8;
                                            mTelnetiaOSBLEManager.writeData("0119\r");
                                        } else if (zeroOneThreeCAppearOrNotStatus) {
                                            marker = 9;
                                            mTelnetiaOSBLEManager.writeData("013C\r");
                                        } else if (zeroOneThreeDAppearOrNotStatus) {
                                            marker = 10;
                                            mTelnetiaOSBLEManager.writeData("013D\r");
                                        } else if (zeroOneThreeEAppearOrNotStatus) {
                                            marker = 11;
                                            mTelnetiaOSBLEManager.writeData("013E\r");
                                        } else if (zeroOneThreeFAppearOrNotStatus) {
                                            marker = 12;
                                            mTelnetiaOSBLEManager.writeData("013F\r");
                                        } else{
                                            // No slow PID is switched on, so the cycle ends
                                            // without one.
                                            marker = 0;
                                            mTelnetiaOSBLEManager.writeData("010C\r");
                                        }
                                    } else if (marker == 1) {
                                        // Marker 1, after 0106: the search resumes at 0107.
                                        if (zeroOneZeroSevenAppearOrNotStatus) {
                                            marker = 2;
                                            mTelnetiaOSBLEManager.writeData("0107\r");
                                        } else if (zeroOneZeroEightAppearOrNotStatus) {
                                            marker = 3;
                                            mTelnetiaOSBLEManager.writeData("0108\r");
                                        } else if (zeroOneZeroNineAppearOrNotStatus) {
                                            marker = 4;
                                            mTelnetiaOSBLEManager.writeData("0109\r");
                                        } else if (zeroOneOneFourAppearOrNotStatus) {
                                            marker = 5;
                                            mTelnetiaOSBLEManager.writeData("0114\r");
                                        } else if (zeroOneOneFiveAppearOrNotStatus) {
                                            marker = 6;
                                            mTelnetiaOSBLEManager.writeData("0115\r");
                                        } else if (zeroOneOneEightAppearOrNotStatus) {
                                            marker = 7;
                                            mTelnetiaOSBLEManager.writeData("0118\r");
                                        } else if (zeroOneOneNineAppearOrNotStatus) {
                                            marker = 8;
                                            mTelnetiaOSBLEManager.writeData("0119\r");
                                        } else if (zeroOneThreeCAppearOrNotStatus) {
                                            marker = 9;
                                            mTelnetiaOSBLEManager.writeData("013C\r");
                                        } else if (zeroOneThreeDAppearOrNotStatus) {
                                            marker = 10;
                                            mTelnetiaOSBLEManager.writeData("013D\r");
                                        } else if (zeroOneThreeEAppearOrNotStatus) {
                                            marker = 11;
                                            mTelnetiaOSBLEManager.writeData("013E\r");
                                        } else if (zeroOneThreeFAppearOrNotStatus) {
                                            marker = 12;
                                            mTelnetiaOSBLEManager.writeData("013F\r");
                                        } else{
                                            // Nothing further is switched on, so the rotation
                                            // wraps to 0 and polling returns to 010C.
                                            marker = 0;
                                            mTelnetiaOSBLEManager.writeData("010C\r");
                                        }
                                    } else if (marker == 2) {
                                        // Marker 2, after 0107: the search resumes at 0108.
                                        if (zeroOneZeroEightAppearOrNotStatus) {
                                            marker = 3;
                                            mTelnetiaOSBLEManager.writeData("0108\r");
                                        } else if (zeroOneZeroNineAppearOrNotStatus) {
                                            marker = 4;
                                            mTelnetiaOSBLEManager.writeData("0109\r");
                                        } else if (zeroOneOneFourAppearOrNotStatus) {
                                            marker = 5;
                                            mTelnetiaOSBLEManager.writeData("0114\r");
                                        } else if (zeroOneOneFiveAppearOrNotStatus) {
                                            marker = 6;
                                            mTelnetiaOSBLEManager.writeData("0115\r");
                                        } else if (zeroOneOneEightAppearOrNotStatus) {
                                            marker = 7;
                                            mTelnetiaOSBLEManager.writeData("0118\r");
                                        } else if (zeroOneOneNineAppearOrNotStatus) {
                                            marker = 8;
                                            mTelnetiaOSBLEManager.writeData("0119\r");
                                        } else if (zeroOneThreeCAppearOrNotStatus) {
                                            marker = 9;
                                            mTelnetiaOSBLEManager.writeData("013C\r");
                                        } else if (zeroOneThreeDAppearOrNotStatus) {
                                            marker = 10;
                                            mTelnetiaOSBLEManager.writeData("013D\r");
                                        } else if (zeroOneThreeEAppearOrNotStatus) {
                                            marker = 11;
                                            mTelnetiaOSBLEManager.writeData("013E\r");
                                        } else if (zeroOneThreeFAppearOrNotStatus) {
                                            marker = 12;
                                            mTelnetiaOSBLEManager.writeData("013F\r");
                                        } else{
                                            marker = 0;
                                            mTelnetiaOSBLEManager.writeData("010C\r");
                                        }
                                    } else if (marker == 3) {
                                        // Marker 3, after 0108: the search resumes at 0109.
                                        if (zeroOneZeroNineAppearOrNotStatus) {
                                            marker = 4;
                                            mTelnetiaOSBLEManager.writeData("0109\r");
                                        } else if (zeroOneOneFourAppearOrNotStatus) {
                                            marker = 5;
                                            mTelnetiaOSBLEManager.writeData("0114\r");
                                        } else if (zeroOneOneFiveAppearOrNotStatus) {
                                            marker = 6;
                                            mTelnetiaOSBLEManager.writeData("0115\r");
                                        } else if (zeroOneOneEightAppearOrNotStatus) {
                                            marker = 7;
                                            mTelnetiaOSBLEManager.writeData("0118\r");
                                        } else if (zeroOneOneNineAppearOrNotStatus) {
                                            marker = 8;
                                            mTelnetiaOSBLEManager.writeData("0119\r");
                                        } else if (zeroOneThreeCAppearOrNotStatus) {
                                            marker = 9;
                                            mTelnetiaOSBLEManager.writeData("013C\r");
                                        } else if (zeroOneThreeDAppearOrNotStatus) {
                                            marker = 10;
                                            mTelnetiaOSBLEManager.writeData("013D\r");
                                        } else if (zeroOneThreeEAppearOrNotStatus) {
                                            marker = 11;
                                            mTelnetiaOSBLEManager.writeData("013E\r");
                                        } else if (zeroOneThreeFAppearOrNotStatus) {
                                            marker = 12;
                                            mTelnetiaOSBLEManager.writeData("013F\r");
                                        } else{
                                            marker = 0;
                                            mTelnetiaOSBLEManager.writeData("010C\r");
                                        }
                                    } else if (marker == 4) {
                                        // Marker 4, after 0109: the search moves to the oxygen
                                        // sensors, starting at 0114.
                                        if (zeroOneOneFourAppearOrNotStatus) {
                                            marker = 5;
                                            mTelnetiaOSBLEManager.writeData("0114\r");
                                        } else if (zeroOneOneFiveAppearOrNotStatus) {
                                            marker = 6;
                                            mTelnetiaOSBLEManager.writeData("0115\r");
                                        } else if (zeroOneOneEightAppearOrNotStatus) {
                                            marker = 7;
                                            mTelnetiaOSBLEManager.writeData("0118\r");
                                        } else if (zeroOneOneNineAppearOrNotStatus) {
                                            marker = 8;
                                            mTelnetiaOSBLEManager.writeData("0119\r");
                                        } else if (zeroOneThreeCAppearOrNotStatus) {
                                            marker = 9;
                                            mTelnetiaOSBLEManager.writeData("013C\r");
                                        } else if (zeroOneThreeDAppearOrNotStatus) {
                                            marker = 10;
                                            mTelnetiaOSBLEManager.writeData("013D\r");
                                        } else if (zeroOneThreeEAppearOrNotStatus) {
                                            marker = 11;
                                            mTelnetiaOSBLEManager.writeData("013E\r");
                                        } else if (zeroOneThreeFAppearOrNotStatus) {
                                            marker = 12;
                                            mTelnetiaOSBLEManager.writeData("013F\r");
                                        } else{
                                            marker = 0;
                                            mTelnetiaOSBLEManager.writeData("010C\r");
                                        }
                                    } else if (marker == 5) {
                                        // Marker 5, after 0114: the search resumes at 0115.
                                        if (zeroOneOneFiveAppearOrNotStatus) {
                                            marker = 6;
                                            mTelnetiaOSBLEManager.writeData("0115\r");
                                        } else if (zeroOneOneEightAppearOrNotStatus) {
                                            marker = 7;
                                            mTelnetiaOSBLEManager.writeData("0118\r");
                                        } else if (zeroOneOneNineAppearOrNotStatus) {
                                            marker = 8;
                                            mTelnetiaOSBLEManager.writeData("0119\r");
                                        } else if (zeroOneThreeCAppearOrNotStatus) {
                                            marker = 9;
                                            mTelnetiaOSBLEManager.writeData("013C\r");
                                        } else if (zeroOneThreeDAppearOrNotStatus) {
                                            marker = 10;
                                            mTelnetiaOSBLEManager.writeData("013D\r");
                                        } else if (zeroOneThreeEAppearOrNotStatus) {
                                            marker = 11;
                                            mTelnetiaOSBLEManager.writeData("013E\r");
                                        } else if (zeroOneThreeFAppearOrNotStatus) {
                                            marker = 12;
                                            mTelnetiaOSBLEManager.writeData("013F\r");
                                        } else{
                                            marker = 0;
                                            mTelnetiaOSBLEManager.writeData("010C\r");
                                        }
                                    } else if (marker == 6) {
                                        // Marker 6, after 0115: the search resumes at 0118.
                                        if (zeroOneOneEightAppearOrNotStatus) {
                                            marker = 7;
                                            mTelnetiaOSBLEManager.writeData("0118\r");
                                        } else if (zeroOneOneNineAppearOrNotStatus) {
                                            marker = 8;
                                            mTelnetiaOSBLEManager.writeData("0119\r");
                                        } else if (zeroOneThreeCAppearOrNotStatus) {
                                            marker = 9;
                                            mTelnetiaOSBLEManager.writeData("013C\r");
                                        } else if (zeroOneThreeDAppearOrNotStatus) {
                                            marker = 10;
                                            mTelnetiaOSBLEManager.writeData("013D\r");
                                        } else if (zeroOneThreeEAppearOrNotStatus) {
                                            marker = 11;
                                            mTelnetiaOSBLEManager.writeData("013E\r");
                                        } else if (zeroOneThreeFAppearOrNotStatus) {
                                            marker = 12;
                                            mTelnetiaOSBLEManager.writeData("013F\r");
                                        } else{
                                            marker = 0;
                                            mTelnetiaOSBLEManager.writeData("010C\r");
                                        }
                                    } else if (marker == 7) {
                                        // Marker 7, after 0118: the search resumes at 0119.
                                        if (zeroOneOneNineAppearOrNotStatus) {
                                            marker = 8;
                                            mTelnetiaOSBLEManager.writeData("0119\r");
                                        } else if (zeroOneThreeCAppearOrNotStatus) {
                                            marker = 9;
                                            mTelnetiaOSBLEManager.writeData("013C\r");
                                        } else if (zeroOneThreeDAppearOrNotStatus) {
                                            marker = 10;
                                            mTelnetiaOSBLEManager.writeData("013D\r");
                                        } else if (zeroOneThreeEAppearOrNotStatus) {
                                            marker = 11;
                                            mTelnetiaOSBLEManager.writeData("013E\r");
                                        } else if (zeroOneThreeFAppearOrNotStatus) {
                                            marker = 12;
                                            mTelnetiaOSBLEManager.writeData("013F\r");
                                        } else{
                                            marker = 0;
                                            mTelnetiaOSBLEManager.writeData("010C\r");
                                        }
                                    } else if (marker == 8) {
                                        // Marker 8, after 0119: the search moves to the catalyst
                                        // temperatures, starting at 013C.
                                        if (zeroOneThreeCAppearOrNotStatus) {
                                            marker = 9;
                                            mTelnetiaOSBLEManager.writeData("013C\r");
                                        } else if (zeroOneThreeDAppearOrNotStatus) {
                                            marker = 10;
                                            mTelnetiaOSBLEManager.writeData("013D\r");
                                        } else if (zeroOneThreeEAppearOrNotStatus) {
                                            marker = 11;
                                            mTelnetiaOSBLEManager.writeData("013E\r");
                                        } else if (zeroOneThreeFAppearOrNotStatus) {
                                            marker = 12;
                                            mTelnetiaOSBLEManager.writeData("013F\r");
                                        } else{
                                            marker = 0;
                                            mTelnetiaOSBLEManager.writeData("010C\r");
                                        }
                                    } else if (marker == 9) {
                                        // Marker 9, after 013C: the search resumes at 013D.
                                        if (zeroOneThreeDAppearOrNotStatus) {
                                            marker = 10;
                                            mTelnetiaOSBLEManager.writeData("013D\r");
                                        } else if (zeroOneThreeEAppearOrNotStatus) {
                                            marker = 11;
                                            mTelnetiaOSBLEManager.writeData("013E\r");
                                        } else if (zeroOneThreeFAppearOrNotStatus) {
                                            marker = 12;
                                            mTelnetiaOSBLEManager.writeData("013F\r");
                                        } else{
                                            marker = 0;
                                            mTelnetiaOSBLEManager.writeData("010C\r");
                                        }
                                    } else if (marker == 10) {
                                        // Marker 10, after 013D: the search resumes at 013E.
                                        if (zeroOneThreeEAppearOrNotStatus) {
                                            marker = 11;
                                            mTelnetiaOSBLEManager.writeData("013E\r");
                                        } else if (zeroOneThreeFAppearOrNotStatus) {
                                            marker = 12;
                                            mTelnetiaOSBLEManager.writeData("013F\r");
                                        } else{
                                            marker = 0;
                                            mTelnetiaOSBLEManager.writeData("010C\r");
                                        }
                                    } else if (marker == 11) {
                                        // Marker 11, after 013E: only 013F remains.
                                        if (zeroOneThreeFAppearOrNotStatus) {
                                            marker = 12;
                                            mTelnetiaOSBLEManager.writeData("013F\r");
                                        } else{
                                            marker = 0;
                                            mTelnetiaOSBLEManager.writeData("010C\r");
                                        }
                                    } else if (marker == 12) {
                                        // Marker 12 wraps to 0; the 013F handler also resets
                                        // marker to 0 when its reply is handled.
                                        marker = 0;
                                        mTelnetiaOSBLEManager.writeData("010C\r");
                                    }
                                } else if(tempStringLongString.toString().contains("0106")){
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("0106", "processed string =======" + tempString);
                                    // No-value replies skip storing.
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        // One data byte at indexes 8 and 9.
                                        if (tempString.length() >= 10 && tempString.substring(8, 10).matches("\\p{XDigit}{2}")) {
                                            String alteredString = tempString.substring(8, 10);
                                            Log.d("before hex to int", "0106: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "0106: " + num);
                                            if (choosedVehicle == -1) {
                                                // Raw 140 gives 140 × 100 / 128 − 100 = 9.375,
                                                // logged as '9 %'; raw 128 means 0 %.
                                                Constants0.getInstance().getStFuelTrimB1().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalShortTermFuelTrimBank1Array.add(String.format("%.0f", ((float) num * 100 / 128 - 100)) + " %");
                                            } else if (choosedVehicle == 0) {
                                                // Vehicle index 0 uses Constants1's short-term trim
                                                // series.
                                                Constants1.getInstance().getStFuelTrimB1().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalShortTermFuelTrimBank1Array.add(String.format("%.0f", ((float) num * 100 / 128 - 100)) + " %");
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getStFuelTrimB1().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalShortTermFuelTrimBank1Array.add(String.format("%.0f", ((float) num * 100 / 128 - 100)) + " %");
                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getStFuelTrimB1().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalShortTermFuelTrimBank1Array.add(String.format("%.0f", ((float) num * 100 / 128 - 100)) + " %");
                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getStFuelTrimB1().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalShortTermFuelTrimBank1Array.add(String.format("%.0f", ((float) num * 100 / 128 - 100)) + " %");
                                            }
                                        }
                                    } else {
                                        // N/A while recording when no value came back.
                                        if (recording)
                                            dataLoggingLocalShortTermFuelTrimBank1Array.add("N/A");

                                    }

                                    // Records the rotation position as 1 and restarts the fast
                                    // chain with 010C; the next 010B reply then moves on past
                                    // 0106.
                                    marker = 1;
                                    mTelnetiaOSBLEManager.writeData("010C\r");
                                }
                                else if(tempStringLongString.toString().contains("0107")) {
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("0107", "processed string =======" + tempString);
                                    // No-value replies skip storing.
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        // One data byte at indexes 8 and 9.
                                        if (tempString.length() >= 10 && tempString.substring(8, 10).matches("\\p{XDigit}{2}")) {
                                            String alteredString = tempString.substring(8, 10);
                                            Log.d("before hex to int", "0107: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "0107: " + num);
                                            if (choosedVehicle == -1) {
                                                // The same trim formula as 0106: raw 140 is logged
                                                // as '9 %'.
                                                Constants0.getInstance().getLtFuelTrimB1().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalLongTermFuelTrimBank1Array.add(String.format("%.0f", ((float) num * 100 / 128 - 100)) + " %");
                                            } else if (choosedVehicle == 0) {
                                                // Vehicle index 0 uses Constants1's long-term trim
                                                // series.
                                                Constants1.getInstance().getLtFuelTrimB1().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalLongTermFuelTrimBank1Array.add(String.format("%.0f", ((float) num * 100 / 128 - 100)) + " %");
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getLtFuelTrimB1().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalLongTermFuelTrimBank1Array.add(String.format("%.0f", ((float) num * 100 / 128 - 100)) + " %");
                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getLtFuelTrimB1().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalLongTermFuelTrimBank1Array.add(String.format("%.0f", ((float) num * 100 / 128 - 100)) + " %");
                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getLtFuelTrimB1().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalLongTermFuelTrimBank1Array.add(String.format("%.0f", ((float) num * 100 / 128 - 100)) + " %");
                                            }
                                        }
                                    } else {
                                        if (recording)
                                            dataLoggingLocalLongTermFuelTrimBank1Array.add("N/A");

                                    }

                                    // Rotation position 2, then back to the fast chain.
                                    marker = 2;
                                    mTelnetiaOSBLEManager.writeData("010C\r");
                                }
                                else if(tempStringLongString.toString().contains("0108")){
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("0108", "processed string =======" + tempString);
                                    // No-value replies skip storing.
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        // One data byte at indexes 8 and 9.
                                        if (tempString.length() >= 10 && tempString.substring(8, 10).matches("\\p{XDigit}{2}")) {
                                            String alteredString = tempString.substring(8, 10);
                                            Log.d("before hex to int", "0108: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "0108: " + num);
                                            if (choosedVehicle == -1) {
                                                Constants0.getInstance().getStFuelTrimB2().add((float) num);
                                                // Logged with String.valueOf instead of a format, so
                                                // raw 140 gives '9.375 %' with all the float's
                                                // digits.
                                                if (recording)
                                                    dataLoggingLocalShortTermFuelTrimBank2Array.add(String.valueOf((float) num * 100 / 128 - 100) + " %");
                                            } else if (choosedVehicle == 0) {
                                                // Vehicle index 0 uses Constants1's bank-2
                                                // short-term trim series.
                                                Constants1.getInstance().getStFuelTrimB2().add((float) num);

                                                if (recording)
                                                    dataLoggingLocalShortTermFuelTrimBank2Array.add(String.valueOf((float) num * 100 / 128 - 100) + " %");
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getStFuelTrimB2().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalShortTermFuelTrimBank2Array.add(String.valueOf((float) num * 100 / 128 - 100) + " %");
                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getStFuelTrimB2().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalShortTermFuelTrimBank2Array.add(String.valueOf((float) num * 100 / 128 - 100) + " %");
                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getStFuelTrimB2().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalShortTermFuelTrimBank2Array.add(String.valueOf((float) num * 100 / 128 - 100) + " %");
                                            }
                                        }
                                    } else {
                                        if (recording)
                                            dataLoggingLocalShortTermFuelTrimBank2Array.add("N/A");

                                    }

                                    // Rotation position 3, then back to the fast chain.
                                    marker = 3;
                                    mTelnetiaOSBLEManager.writeData("010C\r");
                                }
                                else if(tempStringLongString.toString().contains("0109")){
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("0109", "processed string =======" + tempString);
                                    // No-value replies skip storing.
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        // One data byte at indexes 8 and 9.
                                        if (tempString.length() >= 10 && tempString.substring(8, 10).matches("\\p{XDigit}{2}")) {
                                            String alteredString = tempString.substring(8, 10);
                                            Log.d("before hex to int", "0109: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "0109: " + num);
                                            if (choosedVehicle == -1) {
                                                Constants0.getInstance().getLtFuelTrimB2().add((float) num);
                                                // Like 0108, the text comes from String.valueOf, so
                                                // raw 140 gives '9.375 %'.
                                                if (recording)
                                                    dataLoggingLocalLongTermFuelTrimBank2Array.add(String.valueOf((float) num * 100 / 128 - 100) + " %");
                                            } else if (choosedVehicle == 0) {
                                                // Vehicle index 0 uses Constants1's bank-2 long-term
                                                // trim series.
                                                Constants1.getInstance().getLtFuelTrimB2().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalLongTermFuelTrimBank2Array.add(String.valueOf((float) num * 100 / 128 - 100) + " %");
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getLtFuelTrimB2().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalLongTermFuelTrimBank2Array.add(String.valueOf((float) num * 100 / 128 - 100) + " %");
                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getLtFuelTrimB2().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalLongTermFuelTrimBank2Array.add(String.valueOf((float) num * 100 / 128 - 100) + " %");
                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getLtFuelTrimB2().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalLongTermFuelTrimBank2Array.add(String.valueOf((float) num * 100 / 128 - 100) + " %");
                                            }
                                        }
                                    } else {
                                        if (recording)
                                            dataLoggingLocalLongTermFuelTrimBank2Array.add("N/A");

                                    }

                                    // Rotation position 4, then back to the fast chain.
                                    marker = 4;
                                    mTelnetiaOSBLEManager.writeData("010C\r");
                                }
                                else if(tempStringLongString.toString().contains("0114")){
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("0114", "processed string =======" + tempString);
                                    DecimalFormat df = new DecimalFormat("#.#");
                                    // No-value replies skip storing.
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        // Two data bytes at indexes 8 to 11 are required even
                                        // though only the first is used.
                                        if (tempString.length() >= 12 && tempString.substring(8, 12).matches("\\p{XDigit}{4}")) {
                                            String alteredString = tempString.substring(8, 12);
                                            Log.d("before hex to int", "0114: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "0114: " + num);
                                            if (choosedVehicle == -1) {

                                                // Shifting right by 8 keeps the first byte, the
                                                // voltage in 0.005 V steps: '6480' gives 0x64 = 100,
                                                // so 0.5 V is stored and '0.5 V' logged.
                                                Constants0.getInstance().getO2SensorB1S1().add((float) (((float) (num >> 8)) * .005));
                                                if (recording)
                                                    dataLoggingLocalo2b1s1Array.add(String.format("%.1f", ((num >> 8) * .005)) + " V");
                                            } else if (choosedVehicle == 0) {
                                                // Vehicle index 0 stores the volts in Constants1;
                                                // unlike most series, these samples are already
                                                // converted.
                                                Constants1.getInstance().getO2SensorB1S1().add((float) (((float) (num >> 8)) * .005));
                                                if (recording)
                                                    dataLoggingLocalo2b1s1Array.add(String.format("%.1f", ((num >> 8) * .005)) + " V");
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getO2SensorB1S1().add((float) (((float) (num >> 8)) * .005));
                                                if (recording)
                                                    dataLoggingLocalo2b1s1Array.add(String.format("%.1f", ((num >> 8) * .005)) + " V");
                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getO2SensorB1S1().add((float) (((float) (num >> 8)) * .005));
                                                if (recording)
                                                    dataLoggingLocalo2b1s1Array.add(String.format("%.1f", ((num >> 8) * .005)) + " V");
                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getO2SensorB1S1().add((float) (((float) (num >> 8)) * .005));
                                                if (recording)
                                                    dataLoggingLocalo2b1s1Array.add(String.format("%.1f", ((num >> 8) * .005)) + " V");
                                            }
                                        }
                                    } else {
                                        if (recording)
                                            dataLoggingLocalo2b1s1Array.add("N/A");

                                    }

                                    // Rotation position 5, then back to the fast chain.
                                    marker = 5;
                                    mTelnetiaOSBLEManager.writeData("010C\r");
                                }
                                else if(tempStringLongString.toString().contains("0115")){
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("0115", "processed string =======" + tempString);
                                    DecimalFormat df = new DecimalFormat("#.#");
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        // Two data bytes at indexes 8 to 11; only the first one is
                                        // used.
                                        if (tempString.length() >= 12 && tempString.substring(8, 12).matches("\\p{XDigit}{4}")) {
                                            String alteredString = tempString.substring(8, 12);
                                            Log.d("before hex to int", "0115: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "0115: " + num);
                                            if (choosedVehicle == -1) {
                                                // Same voltage scaling as 0114: first byte times
                                                // 0.005.
                                                Constants0.getInstance().getO2SensorB1S2().add((float) (((float) (num >> 8)) * .005));
                                                if (recording)
                                                    dataLoggingLocalo2b1s2Array.add(String.format("%.1f", ((num >> 8) * .005)) + " V");
                                            } else if (choosedVehicle == 0) {
                                                Constants1.getInstance().getO2SensorB1S2().add((float) (((float) (num >> 8)) * .005));
                                                if (recording)
                                                    dataLoggingLocalo2b1s2Array.add(String.format("%.1f", ((num >> 8) * .005)) + " V");
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getO2SensorB1S2().add((float) (((float) (num >> 8)) * .005));
                                                if (recording)
                                                    dataLoggingLocalo2b1s2Array.add(String.format("%.1f", ((num >> 8) * .005)) + " V");
                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getO2SensorB1S2().add((float) (((float) (num >> 8)) * .005));
                                                if (recording)
                                                    dataLoggingLocalo2b1s2Array.add(String.format("%.1f", ((num >> 8) * .005)) + " V");
                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getO2SensorB1S2().add((float) (((float) (num >> 8)) * .005));
                                                if (recording)
                                                    dataLoggingLocalo2b1s2Array.add(String.format("%.1f", ((num >> 8) * .005)) + " V");
                                            }
                                        }
                                    } else {
                                        if (recording)
                                            dataLoggingLocalo2b1s2Array.add("N/A");

                                    }

                                    // Rotation position 6, then back to the fast chain.
                                    marker = 6;
                                    mTelnetiaOSBLEManager.writeData("010C\r");
                                }
                                else if(tempStringLongString.toString().contains("0118")){
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("0118", "processed string =======" + tempString);
                                    DecimalFormat df = new DecimalFormat("#.#");
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        // Two data bytes at indexes 8 to 11; only the first one is
                                        // used.
                                        if (tempString.length() >= 12 && tempString.substring(8, 12).matches("\\p{XDigit}{4}")) {
                                            String alteredString = tempString.substring(8, 12);
                                            Log.d("before hex to int", "0118: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "0118: " + num);
                                            if (choosedVehicle == -1) {
                                                // Same voltage scaling, stored in the O2SensorB2S1
                                                // series.
                                                Constants0.getInstance().getO2SensorB2S1().add((float) (((float) (num >> 8)) * .005));
                                                if (recording)
                                                    dataLoggingLocalo2b2s1Array.add(String.format("%.1f", ((num >> 8) * .005)) + " V");
                                            } else if (choosedVehicle == 0) {
                                                Constants1.getInstance().getO2SensorB2S1().add((float) (((float) (num >> 8)) * .005));
                                                if (recording)
                                                    dataLoggingLocalo2b2s1Array.add(String.format("%.1f", ((num >> 8) * .005)) + " V");
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getO2SensorB2S1().add((float) (((float) (num >> 8)) * .005));
                                                if (recording)
                                                    dataLoggingLocalo2b2s1Array.add(String.format("%.1f", ((num >> 8) * .005)) + " V");
                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getO2SensorB2S1().add((float) (((float) (num >> 8)) * .005));
                                                if (recording)
                                                    dataLoggingLocalo2b2s1Array.add(String.format("%.1f", ((num >> 8) * .005)) + " V");
                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getO2SensorB2S1().add((float) (((float) (num >> 8)) * .005));
                                                if (recording)
                                                    dataLoggingLocalo2b2s1Array.add(String.format("%.1f", ((num >> 8) * .005)) + " V");
                                            }
                                        }
                                    } else {
                                        if (recording)
                                            dataLoggingLocalo2b2s1Array.add("N/A");

                                    }

                                    // Rotation position 7, then back to the fast chain.
                                    marker = 7;
                                    mTelnetiaOSBLEManager.writeData("010C\r");
                                }
                                else if(tempStringLongString.toString().contains("0119")){
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("0119", "processed string =======" + tempString);
                                    DecimalFormat df = new DecimalFormat("#.#");
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        // Two data bytes at indexes 8 to 11; only the first one is
                                        // used.
                                        if (tempString.length() >= 12 && tempString.substring(8, 12).matches("\\p{XDigit}{4}")) {
                                            String alteredString = tempString.substring(8, 12);
                                            Log.d("before hex to int", "0119: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "0119: " + num);
                                            if (choosedVehicle == -1) {
                                                // Same voltage scaling, stored in the O2SensorB2S2
                                                // series.
                                                Constants0.getInstance().getO2SensorB2S2().add((float) (((float) (num >> 8)) * .005));
                                                if (recording)
                                                    dataLoggingLocalo2b2s2Array.add(String.format("%.1f", ((num >> 8) * .005)) + " V");
                                            } else if (choosedVehicle == 0) {
                                                Constants1.getInstance().getO2SensorB2S2().add((float) (((float) (num >> 8)) * .005));
                                                if (recording)
                                                    dataLoggingLocalo2b2s2Array.add(String.format("%.1f", ((num >> 8) * .005)) + " V");
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getO2SensorB2S2().add((float) (((float) (num >> 8)) * .005));
                                                if (recording)
                                                    dataLoggingLocalo2b2s2Array.add(String.format("%.1f", ((num >> 8) * .005)) + " V");
                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getO2SensorB2S2().add((float) (((float) (num >> 8)) * .005));
                                                if (recording)
                                                    dataLoggingLocalo2b2s2Array.add(String.format("%.1f", ((num >> 8) * .005)) + " V");
                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getO2SensorB2S2().add((float) (((float) (num >> 8)) * .005));
                                                if (recording)
                                                    dataLoggingLocalo2b2s2Array.add(String.format("%.1f", ((num >> 8) * .005)) + " V");
                                            }
                                        }
                                    } else {
                                        if (recording)
                                            dataLoggingLocalo2b2s2Array.add("N/A");

                                    }

                                    // Rotation position 8, then back to the fast chain.
                                    marker = 8;
                                    mTelnetiaOSBLEManager.writeData("010C\r");
                                }
                                else if(tempStringLongString.toString().contains("013C")){
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("013C", "processed string =======" + tempString);
                                    // No-value replies skip storing.
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        // Two data bytes at indexes 8 to 11.
                                        if (tempString.length() >= 12 && tempString.substring(8, 12).matches("\\p{XDigit}{4}")) {
                                            String alteredString = tempString.substring(8, 12);
                                            Log.d("before hex to int", "013C: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "013C: " + num);
                                            if (choosedVehicle == -1) {
                                                // Stored raw, in tenths of a degree with a 40-degree
                                                // offset: '1388' is 5000, 5000 / 10 − 40 = 460 °C, ×
                                                // 9 / 5 + 32 = 860, logged as '860 ºF'.
                                                Constants0.getInstance().getCatTempB1S1().add((float) num);

                                                if (recording)
                                                    dataLoggingLocalCataTempB1S1Array.add(String.format("%.0f", ((float) num / 10 - 40) * 9 / 5 + 32) + " \u00baF");
                                            } else if (choosedVehicle == 0) {
                                                // Vehicle index 0 uses Constants1's catTempB1S1
                                                // series.
                                                Constants1.getInstance().getCatTempB1S1().add((float) num);

                                                if (recording)
                                                    dataLoggingLocalCataTempB1S1Array.add(String.format("%.0f", ((float) num / 10 - 40) * 9 / 5 + 32) + " \u00baF");
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getCatTempB1S1().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCataTempB1S1Array.add(String.format("%.0f", ((float) num / 10 - 40) * 9 / 5 + 32) + " \u00baF");
                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getCatTempB1S1().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCataTempB1S1Array.add(String.format("%.0f", ((float) num / 10 - 40) * 9 / 5 + 32) + " \u00baF");
                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getCatTempB1S1().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCataTempB1S1Array.add(String.format("%.0f", ((float) num / 10 - 40) * 9 / 5 + 32) + " \u00baF");
                                            }
                                        }
                                    } else {
                                        if (recording)
                                            dataLoggingLocalCataTempB1S1Array.add("N/A");

                                    }

                                    // Rotation position 9, then back to the fast chain.
                                    marker = 9;
                                    mTelnetiaOSBLEManager.writeData("010C\r");
                                }
                                else if(tempStringLongString.toString().contains("013D")){
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("013D", "processed string =======" + tempString);
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        // Two data bytes at indexes 8 to 11.
                                        if (tempString.length() >= 12 && tempString.substring(8, 12).matches("\\p{XDigit}{4}")) {
                                            String alteredString = tempString.substring(8, 12);
                                            Log.d("before hex to int", "013D: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "013D: " + num);
                                            if (choosedVehicle == -1) {
                                                // Stored in the catTempB1S2 series, with the same
                                                // conversion for the log as 013C.
                                                Constants0.getInstance().getCatTempB1S2().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCataTempB1S2Array.add(String.format("%.0f", ((float) num / 10 - 40) * 9 / 5 + 32) + " \u00baF");
                                            } else if (choosedVehicle == 0) {
                                                Constants1.getInstance().getCatTempB1S2().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCataTempB1S2Array.add(String.format("%.0f", ((float) num / 10 - 40) * 9 / 5 + 32) + " \u00baF");
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getCatTempB1S2().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCataTempB1S2Array.add(String.format("%.0f", ((float) num / 10 - 40) * 9 / 5 + 32) + " \u00baF");
                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getCatTempB1S2().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCataTempB1S2Array.add(String.format("%.0f", ((float) num / 10 - 40) * 9 / 5 + 32) + " \u00baF");
                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getCatTempB1S2().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCataTempB1S2Array.add(String.format("%.0f", ((float) num / 10 - 40) * 9 / 5 + 32) + " \u00baF");
                                            }
                                        }
                                    } else {
                                        if (recording)
                                            dataLoggingLocalCataTempB1S2Array.add("N/A");

                                    }

                                    // Rotation position 10, then back to the fast chain.
                                    marker = 10;
                                    mTelnetiaOSBLEManager.writeData("010C\r");
                                }
                                else if(tempStringLongString.toString().contains("013E")){
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("013E", "processed string =======" + tempString);
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        // Two data bytes at indexes 8 to 11.
                                        if (tempString.length() >= 12 && tempString.substring(8, 12).matches("\\p{XDigit}{4}")) {
                                            String alteredString = tempString.substring(8, 12);
                                            Log.d("before hex to int", "013E: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "013E: " + num);
                                            if (choosedVehicle == -1) {
                                                // Stored in the catTempB2S1 series, with the same
                                                // conversion for the log.
                                                Constants0.getInstance().getCatTempB2S1().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCataTempB2S1Array.add(String.format("%.0f", ((float) num / 10 - 40) * 9 / 5 + 32) + " \u00baF");

                                            } else if (choosedVehicle == 0) {
                                                Constants1.getInstance().getCatTempB2S1().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCataTempB2S1Array.add(String.format("%.0f", ((float) num / 10 - 40) * 9 / 5 + 32) + " \u00baF");
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getCatTempB2S1().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCataTempB2S1Array.add(String.format("%.0f", ((float) num / 10 - 40) * 9 / 5 + 32) + " \u00baF");
                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getCatTempB2S1().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCataTempB2S1Array.add(String.format("%.0f", ((float) num / 10 - 40) * 9 / 5 + 32) + " \u00baF");
                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getCatTempB2S1().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCataTempB2S1Array.add(String.format("%.0f", ((float) num / 10 - 40) * 9 / 5 + 32) + " \u00baF");
                                            }
                                        }
                                    }else{
                                        if(recording)
                                            dataLoggingLocalCataTempB2S1Array.add("N/A");

                                    }


                                    // Rotation position 11, then back to the fast chain.
                                    marker = 11;
                                    mTelnetiaOSBLEManager.writeData("010C\r");
                                }
                                else if(tempStringLongString.toString().contains("013F")){
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("013E", "processed string =======" + tempString);
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        // Two data bytes at indexes 8 to 11.
                                        if (tempString.length() >= 12 && tempString.substring(8, 12).matches("\\p{XDigit}{4}")) {
                                            String alteredString = tempString.substring(8, 12);
                                            Log.d("before hex to int", "013F: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "013F: " + num);
                                            if (choosedVehicle == -1) {
                                                // Stored in the catTempB2S2 series, with the same
                                                // conversion for the log.
                                                Constants0.getInstance().getCatTempB2S2().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCataTempB2S2Array.add(String.format("%.0f", ((float) num / 10 - 40) * 9 / 5 + 32) + " \u00baF");

                                            } else if (choosedVehicle == 0) {
                                                Constants1.getInstance().getCatTempB2S2().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCataTempB2S2Array.add(String.format("%.0f", ((float) num / 10 - 40) * 9 / 5 + 32) + " \u00baF");
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getCatTempB2S2().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCataTempB2S2Array.add(String.format("%.0f", ((float) num / 10 - 40) * 9 / 5 + 32) + " \u00baF");
                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getCatTempB2S2().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCataTempB2S2Array.add(String.format("%.0f", ((float) num / 10 - 40) * 9 / 5 + 32) + " \u00baF");
                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getCatTempB2S2().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCataTempB2S2Array.add(String.format("%.0f", ((float) num / 10 - 40) * 9 / 5 + 32) + " \u00baF");
                                            }
                                        }
                                    }else{
                                        if(recording)
                                            dataLoggingLocalCataTempB2S2Array.add("N/A");

                                    }


                                    // The last slow PID: marker returns to 0, so the next 010B
                                    // reply starts the rotation again at 0106.
                                    marker = 0;
                                    mTelnetiaOSBLEManager.writeData("010C\r");
                                }
                                // Cleared only after the prompt has been seen and a branch has had
                                // its turn; a buffer that matched no code is dropped here and no
                                // new request goes out for it.
                                tempStringLongString.setLength(0);
                            }
                        }
                        break;


                    case "ACTION_ERROR":
                        // The error code is read and not used further.
                        TelnetiaOSBLEService.getErrorCode(intent);
                        break;
                }
            }
        };
    }


    /**
     * Stops the Bluetooth LE scan on the UI thread if the BLE manager exists.
     */
    private void stopScan() {
        // Does nothing without a manager; otherwise the stop runs on the main thread.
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
     * Determine if requirements are met for scanning and connecting to BLE device.
     *
     * @return True if all requirements are met.
     */
    private boolean requirementsMet() {
        // With Bluetooth not initialised, it asks the user to enable it and returns false at once;
        // permissions are checked only once the manager reports being initialised.
        if (!mTelnetiaOSBLEManager.isInitialised()) {
            startBLEEnableIntent();
        } else {
            // True only when coarse location is already granted.
            if (requestPermissions()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Helper to run permission checks for this application.
     *
     * @return True if requested permissions are granted.
     */
    private boolean requestPermissions() {
        // Returns true only when coarse location is already granted. Otherwise it shows the
        // rationale or asks for the permission and returns false; the user's answer arrives later
        // through the permission-result callback.
        boolean bResult = true;

        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            bResult = false;

            // The rationale is shown when the system reports that the user has refused before.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                showPermissionsRationaleDialog();
            } else {
                // The request code 2 equals LOC_ENABLE_REQ_CODE.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        2);
            }
        }

        return bResult;
    }

    /**
     * Show rationale for location permission.  Create and display a dialog asking the user
     * to enable it.
     */
    private void showPermissionsRationaleDialog() {

        // Create dialog to request location permission to be enabled.
        mPermissionRationaleDialog = new android.app.AlertDialog.Builder(this)
                .setTitle(R.string.permission_rationale_title)
                .setMessage(R.string.permission_rationale_msg)
                .setPositiveButton("Enable", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Close dialog and request permission from user again.
                        dialog.dismiss();
                        // Same permission and request code as in requestPermissions.
                        ActivityCompat.requestPermissions(DataLoggingActivity.this, new String[]
                                        {Manifest.permission.ACCESS_COARSE_LOCATION},
                                2);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel asks for nothing, and the permission stays denied.
                        dialog.dismiss();
                    }
                })
                .create();
        mPermissionRationaleDialog.show();
    }

    /**
     * Helper function to start intent to request bluetooth to be enabled.
     */
    private void startBLEEnableIntent() {
        // Request code 1 equals BLE_ENABLE_REQ_CODE; the result comes back through
        // onActivityResult.
        startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_datalogging, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Add-parameters uses break, so it goes on to super and returns that result; settings
        // returns true at once.
        switch(id){
            case R.id.action_bar_add_parameters:
                startActivity(new Intent(DataLoggingActivity.this,
                        DataLoggingChooseParameterActivity.class));
                break;
            case R.id.action_bar_settings:
                startActivity(new Intent(DataLoggingActivity.this, SettingsActivity.class));
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The chosen vehicle's list of the given name, in the store that the chooser and the reply
     * handlers use: Constants0 with no vehicle chosen, Constants1 to Constants4 for vehicles 0 to
     * 3. The five stores share no type, so the list is read by its field's name.
     */
    private ArrayList<?> chosen(String name) {
        Object store = Constants0.getInstance();
        if (choosedVehicle == 0) {
            store = Constants1.getInstance();
        } else if (choosedVehicle == 1) {
            store = Constants2.getInstance();
        } else if (choosedVehicle == 2) {
            store = Constants3.getInstance();
        } else if (choosedVehicle == 3) {
            store = Constants4.getInstance();
        }
        // getField finds only public fields, inherited ones included; a missing or non-public name
        // becomes an IllegalArgumentException that carries the name.
        try {
            // The field is read on every call, so the caller always gets the list object the store
            // holds right now.
            return (ArrayList<?>) store.getClass().getField(name).get(store);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(name, e);
        }
    }

    /** The chosen vehicle's samples of the given name; every series of samples holds Floats. */
    @SuppressWarnings("unchecked")
    private ArrayList<Float> series(String name) {
        // The cast is unchecked; an element that is not a Float fails only when it is read as one.
        return (ArrayList<Float>) chosen(name);
    }

    /**
     * Rebuilds the data-logging list from the parameter codes in the chosen vehicle's
     * selected-params array. One row is added per code, in the array's order, and each row shows
     * the newest sample of the matching series, from the same store; Engine Power Max and Engine
     * Torque Max come from Constants0, where the Engine page keeps them. A code that appears twice
     * gives two rows. A code outside 1 to 44 adds no row. Every matching case builds a new adapter
     * over the same concreteObjects list, so the adapter that ends up on the ListView is the one
     * from the last matching code.
     */
    private void setupList() {
        String value = "";
        // Counted once, while the codes are read again through chosen on each pass of the loop.
        int num = chosen("selectedParamsArray").size();
        int i, j;
        // The scroll position is saved before the rebuild and restored at the end, so the
        // refreshes after each reply keep the user's place.
        int firstVisiblePnt = listView.getFirstVisiblePosition();
        // The rows are rebuilt from scratch on every call.
        concreteObjects.clear();
        for (i = 0; i < num; i++) {
            // Always true inside the loop, since the loop only runs when num is above 0.
            if (!(num == 0)) {
                // Unboxed from Integer; the codes match the cases below.
                j = (Integer) chosen("selectedParamsArray").get(i);
                switch (j) {
                    case 1: //Load
                        if (series("absLoadValue").size() != 0) {
                            // Raw 64 gives 64 × 100 / 255 = 25.1, shown as '25 %', while the log
                            // keeps one decimal.
                            value = String.format("%.0f", (series("absLoadValue").get(series("absLoadValue").size() - 1) * 100 / 255)) + " %";
                            concreteObjects = addParams("Absolute Load Value", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Absolute Load Value", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 2: //TAMB
                        if (series("intakeAirTemperature").size() != 0) {
                            // Subtracts the 40 offset to get °C, then converts to °F. For example,
                            // a raw 100 gives 60 °C, which shows as 140.0 ºF.
                            value = String.format("%.1f", (((series("intakeAirTemperature").get(series("intakeAirTemperature").size() - 1) - 40) * 1.8 + 32))) + " \u00BAF";
                            concreteObjects = addParams("Ambient Air Temperature", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Ambient Air Temperature", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 3: //O2S1_B1
                        if (series("o2SensorB1S1").size() != 0) {
                            // Oxygen-sensor samples are stored already in volts, so they are shown
                            // directly with one decimal.
                            value = String.format("%.1f", (series("o2SensorB1S1").get(series("o2SensorB1S1").size() - 1))) + " V";
                            concreteObjects = addParams("Bank 1, Sensor 1 Oxygen Sensor Voltage", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Bank 1, Sensor 1 Oxygen Sensor Voltage", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 4: //O2S2_B1
                        if (series("o2SensorB1S2").size() != 0) {
                            // Bank 1 sensor 2, filled by the 0115 handler.
                            value = String.format("%.1f", (series("o2SensorB1S2").get(series("o2SensorB1S2").size() - 1))) + " V";
                            concreteObjects = addParams("Bank 1, Sensor 2 Oxygen Sensor Voltage", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Bank 1, Sensor 2 Oxygen Sensor Voltage", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 5: //O2S1_B2
                        if (series("o2SensorB2S1").size() != 0) {
                            // Bank 2 sensor 1, filled by the 0118 handler.
                            value = String.format("%.1f", (series("o2SensorB2S1").get(series("o2SensorB2S1").size() - 1))) + " V";
                            concreteObjects = addParams("Bank 2, Sensor 1 Oxygen Sensor Voltage", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Bank 2, Sensor 1 Oxygen Sensor Voltage", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 6: //O2S2_B2
                        if (series("o2SensorB2S2").size() != 0) {
                            // Bank 2 sensor 2, filled by the 0119 handler.
                            value = String.format("%.1f", (series("o2SensorB2S2").get(series("o2SensorB2S2").size() - 1))) + " V";
                            concreteObjects = addParams("Bank 2, Sensor 2 Oxygen Sensor Voltage", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Bank 2, Sensor 2 Oxygen Sensor Voltage", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 7: //Barometric pressure
                        if (series("baroPressure").size() != 0) {
                            // Raw 101 kPa gives 29.83, shown as '29.8 in/Hg'.
                            value = String.format("%.1f", (series("baroPressure").get(series("baroPressure").size() - 1) * 0.2953)) + " in/Hg";
                            concreteObjects = addParams("Barometric Pressure", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Barometric Pressure", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 8: //Battery voltage
                        if (series("batteryVolrage").size() != 0) {
                            // Millivolts to volts: 13200 is shown as '13.2 V'.
                            value = String.format("%.1f", (series("batteryVolrage").get(series("batteryVolrage").size() - 1) / 1000f)) + " V";
                            concreteObjects = addParams("Battery Voltage", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Battery Voltage", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 9: //Calculated engine load
                        if (series("calcEngineLoad").size() != 0) {
                            // Float division here: raw 128 gives 50.2, shown as '50.2 %'.
                            value = String.format("%.1f", (series("calcEngineLoad").get(series("calcEngineLoad").size() - 1) * 100 / 255)) + " %";
                            concreteObjects = addParams("Calculated Engine Load", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Calculated Engine Load", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 10: //CATEMP11
                        if (series("catTempB1S1").size() != 0) {
                            // Raw 5000 gives (5000 / 10 − 40) × 9 / 5 + 32 = 860.0, shown as
                            // '860.0 ºF'.
                            value = String.format("%.1f", (9 * ((series("catTempB1S1").get(series("catTempB1S1").size() - 1) / 10) - 40)) / 5 + 32) + " \u00BAF";
                            concreteObjects = addParams("Catalyst Temperature Bank 1, Sensor 1", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Catalyst Temperature Bank 1, Sensor 1", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 11: //CATEMP12
                        if (series("catTempB1S2").size() != 0) {
                            // Same conversion, for the catTempB1S2 series filled by 013D.
                            value = String.format("%.1f", (9 * ((series("catTempB1S2").get(series("catTempB1S2").size() - 1) / 10) - 40)) / 5 + 32) + " \u00BAF";
                            concreteObjects = addParams("Catalyst Temperature Bank 1, Sensor 2", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Catalyst Temperature Bank 1, Sensor 2", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 12: //CATEMP21
                        if (series("catTempB2S1").size() != 0) {
                            // Same conversion, for the catTempB2S1 series filled by 013E.
                            value = String.format("%.1f", (9 * ((series("catTempB2S1").get(series("catTempB2S1").size() - 1) / 10) - 40)) / 5 + 32) + " \u00BAF";
                            concreteObjects = addParams("Catalyst Temperature Bank 2, Sensor 1", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Catalyst Temperature Bank 2, Sensor 1", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 13: //CATEMP22
                        if (series("catTempB2S2").size() != 0) {
                            // Same conversion, for the catTempB2S2 series filled by 013F.
                            value = String.format("%.1f", (9 * ((series("catTempB2S2").get(series("catTempB2S2").size() - 1) / 10) - 40)) / 5 + 32) + " \u00BAF";
                            concreteObjects = addParams("Catalyst Temperature Bank 2, Sensor 2", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Catalyst Temperature Bank 2, Sensor 2", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 14: //CO2 emission rate
                        if (series("co2EmissionRateArray").size() != 0) {
                            // The newest emission-rate sample is shown whole, with no conversion.
                            value = String.format("%.0f", (series("co2EmissionRateArray").get(series("co2EmissionRateArray").size() - 1))) + " lbs/h";
                            concreteObjects = addParams("CO2 Emission Rate", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("CO2 Emission Rate", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 15: //Control module voltage, taken from the battery voltage readings
                        if (series("batteryVolrage").size() != 0) {
                            // The same millivolt series as the battery row, shown with no
                            // decimals: 13200 gives '13 V'.
                            value = String.format("%.0f", (series("batteryVolrage").get(series("batteryVolrage").size() - 1) / 1000f)) + " V";
                            concreteObjects = addParams("Control Module Voltage", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Control Module Voltage", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 16: //Coolant temperature
                        if (series("engineCoolant").size() != 0) {

                            // Raw 123 gives (123 − 40) × 1.8 + 32 = 181.4, shown as '181 ºF'.
                            value = String.format("%.0f", (((float) series("engineCoolant").get(series("engineCoolant").size() - 1) - 40) * 1.8 + 32)) + " \u00BAF";
                            concreteObjects = addParams("Engine Coolant Temperature", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Engine Coolant Temperature", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 17: //Max power
                        if (Constants0.getInstance().enginePowerMax.size() != 0) {
                            // Shown whole, with no conversion.
                            value = String.format("%.0f", (Constants0.getInstance().enginePowerMax.get(Constants0.getInstance().enginePowerMax.size() - 1))) + " HP";
                            concreteObjects = addParams("Engine Power Max", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Engine Power Max", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 18: //vehicleEngineArray RPM
                        if (series("vehicleEngineArray").size() != 0) {
                            // Samples are stored already divided by 4, so this is rpm shown whole.
                            value = String.format("%.0f", (series("vehicleEngineArray").get(series("vehicleEngineArray").size() - 1)));
                            concreteObjects = addParams("Engine Speed", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Engine Speed", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 19: //Max torque
                        if (Constants0.getInstance().engineTorqueMax.size() != 0) {
                            // Shown whole, with no conversion.
                            value = String.format("%.0f", (Constants0.getInstance().engineTorqueMax.get(Constants0.getInstance().engineTorqueMax.size() - 1))) + " ft-lbs";
                            concreteObjects = addParams("Engine Torque Max", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Engine Torque Max", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 20: //vehicleMPGAVG MPG (Instantaneous)
                        if (series("vehicleMPGAVG").size() != 0) {
                            // The newest MPGAVG sample, shown whole.
                            value = String.format("%.0f", (series("vehicleMPGAVG").get(series("vehicleMPGAVG").size() - 1))) + " MPG";
                            concreteObjects = addParams("Fuel Eff Inst", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Fuel Eff Inst", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 21: //Fuel flow rate
                        if (series("fuelFlow").size() != 0) {
                            // The newest fuel-flow sample, shown whole.
                            value = String.format("%.0f", (series("fuelFlow").get(series("fuelFlow").size() - 1))) + " GPH";
                            concreteObjects = addParams("Fuel Flow", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Fuel Flow", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 22: //Fuel level input
                        if (series("fuelLevelInput").size() != 0) {
                            // Float division here, unlike the integer version in the log: raw 128
                            // gives 50.2, shown as '50 %'.
                            value = String.format("%.0f", (series("fuelLevelInput").get(series("fuelLevelInput").size() - 1) * 100 / 255)) + " %";
                            concreteObjects = addParams("Fuel Level Input", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Fuel Level Input", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 23: //Fuel pressure
                        if (series("fuelPressure").size() != 0) {
                            // Raw 100 gives 300 kPa, or 43.5 psi, shown rounded as '44 PSI'.
                            value = String.format("%.0f", (series("fuelPressure").get(series("fuelPressure").size() - 1) * 3 * 0.145038)) + " PSI";
                            concreteObjects = addParams("Fuel Pressure", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Fuel Pressure", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 24: //Fuel rail pressure for diesel engines
                        if (series("fuelPressure").size() != 0) {
                            // The same fuel-pressure series and formula as code 23, under another
                            // title.
                            value = String.format("%.0f", (series("fuelPressure").get(series("fuelPressure").size() - 1) * 3 * 0.145038)) + " PSI";
                            concreteObjects = addParams("Fuel Rail Pressure (diesel)", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Fuel Rail Pressure (diesel)", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 25: //Fuel rail pressure relative to manifold vacuum
                        if (series("fuelPressure").size() != 0) {
                            // Again the fuel-pressure series, under a third title.
                            value = String.format("%.0f", (series("fuelPressure").get(series("fuelPressure").size() - 1) * 3 * 0.145038)) + " PSI";
                            concreteObjects = addParams("Fuel Rail Pressure (relative manifold vacuum)", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Fuel Rail Pressure (relative manifold vacuum)", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 26: //Fuel system status
                        if (series("fuelSystemStatus").size() != 0) {
                            // The newest sample is turned into text and compared with the listed
                            // codes; anything unmatched shows N/A.
                            value = String.valueOf((series("fuelSystemStatus").get(series("fuelSystemStatus").size() - 1)));
                            if (value.equals("1")) {
                                value = "Open";
                                concreteObjects = addParams("Fuel System Status", value);
                                adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);
                            } else if (value.equals("2")) {
                                value = "Closed";
                                concreteObjects = addParams("Fuel System Status", value);
                                adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);
                            } else if (value.equals("4")) {
                                value = "Open";
                                concreteObjects = addParams("Fuel System Status", value);
                                adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);
                            } else if (value.equals("8")) {
                                value = "Open";
                                concreteObjects = addParams("Fuel System Status", value);
                                adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);
                            } else if (value.equals("16")) {
                                value = "Closed";
                                concreteObjects = addParams("Fuel System Status", value);
                                adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);
                            } else {
                                value = "N/A";
                                concreteObjects = addParams("Fuel System Status", value);
                                adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);
                            }


                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Fuel System Status", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);
                        }
                        break;
                    case 27: //Intake air temperature
                        if (series("intakeAirTemperature").size() != 0) {
                            // The same series and formula as code 2: raw 100 is shown as '140.0
                            // ºF'.
                            value = String.format("%.1f", (((series("intakeAirTemperature").get(series("intakeAirTemperature").size() - 1) - 40) * 1.8 + 32))) + " \u00BAF";
                            concreteObjects = addParams("Intake Air Temperature", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Intake Air Temperature", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 28: //Intake manifold pressure
                        if (series("map").size() != 0) {
                            // Raw 34 kPa gives 10.04, shown as '10 in/Hg'.
                            value = String.format("%.0f", (series("map").get(series("map").size() - 1) * 0.2953)) + " in/Hg";
                            concreteObjects = addParams("Intake Manifold Pressure", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Intake Manifold Pressure", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 29: //accelScoreArray
                        if (series("accelScoreArray").size() != 0) {
                            // The newest score sample, shown whole.
                            value = String.format("%.0f", (series("accelScoreArray").get(series("accelScoreArray").size() - 1)));
                            concreteObjects = addParams("Kiwi Accel Score Inst", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Kiwi Accel Score Inst", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 30: //decelScoreArray
                        if (series("decelScoreArray").size() != 0) {
                            // The newest score sample, shown whole.
                            value = String.format("%.0f", (series("decelScoreArray").get(series("decelScoreArray").size() - 1)));
                            concreteObjects = addParams("Kiwi Decel Score Inst", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Kiwi Decel Score Inst", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 31: //dragScoreArray
                        if (series("dragScoreArray").size() != 0) {
                            // The newest score sample, shown whole.
                            value = String.format("%.0f", (series("dragScoreArray").get(series("dragScoreArray").size() - 1)));
                            concreteObjects = addParams("Kiwi Drag Score Inst", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Kiwi Drag Score Inst", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 32: //smoothnessScoreArray
                        if (series("smoothnessScoreArray").size() != 0) {
                            // The newest score sample, shown whole.
                            value = String.format("%.0f", (series("smoothnessScoreArray").get(series("smoothnessScoreArray").size() - 1)));
                            concreteObjects = addParams("Kiwi Smoothness Score Inst", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Kiwi Smoothness Score Inst", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 33: //driveGreenScoreArray
                        if (series("driveGreenScoreArray").size() != 0) {
                            // The total score row reads driveGreenScoreArray.
                            value = String.format("%.0f", (series("driveGreenScoreArray").get(series("driveGreenScoreArray").size() - 1)));
                            concreteObjects = addParams("Kiwi Total Score Inst", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Kiwi Total Score Inst", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 34: //ltFuelTrimB1
                        if (series("ltFuelTrimB1").size() != 0) {
                            // Raw 140 gives 140 × 100 / 128 − 100 = 9.375, shown as '9%'.
                            value = String.format("%.0f", ((series("ltFuelTrimB1").get(series("ltFuelTrimB1").size() - 1) * 100) / 128 - 100)) + "%";
                            concreteObjects = addParams("Long Term Fuel % Trim Bank1", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Long Term Fuel % Trim Bank1", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 35: //ltFuelTrimB2
                        if (series("ltFuelTrimB2").size() != 0) {
                            // The same formula as bank 1; here the format is applied to the whole
                            // expression as well.
                            value = String.format("%.0f", (series("ltFuelTrimB2").get(series("ltFuelTrimB2").size() - 1) * 100) / 128 - 100) + "%";
                            concreteObjects = addParams("Long Term Fuel % Trim Bank2", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Long Term Fuel % Trim Bank2", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 36: //MAF rate
                        if (series("maf").size() != 0) {
                            // The raw maf sample, which may be a real 0110 value or a 010B
                            // estimate, shown whole.
                            value = String.format("%.0f", (series("maf").get(series("maf").size() - 1))) + " lb/min";
                            concreteObjects = addParams("Mass Air Flow Rate", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Mass Air Flow Rate", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 37: //Relative throttle position
                        if (series("throttlePosition").size() != 0) {
                            // Float division here: raw 200 gives 78.4, shown as '78%'.
                            value = String.format("%.0f", ((series("throttlePosition").get(series("throttlePosition").size() - 1) * 100 / 255))) + "%";
                            concreteObjects = addParams("Relative Throttle Position", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Relative Throttle Position", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 38: //Short Term Fuel % Trim Bank1
                        if (series("stFuelTrimB1").size() != 0) {
                            // Raw 128 gives 0%, raw 140 gives '9%'.
                            value = String.format("%.0f", ((series("stFuelTrimB1").get(series("stFuelTrimB1").size() - 1) * 100) / 128 - 100)) + "%";
                            concreteObjects = addParams("Short Term Fuel % Trim Bank1", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Short Term Fuel % Trim Bank1", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 39: //Short Term Fuel % Trim Bank2
                        if (series("stFuelTrimB2").size() != 0) {
                            // The same formula, for the bank-2 short-term series.
                            value = String.format("%.0f", ((series("stFuelTrimB2").get(series("stFuelTrimB2").size() - 1) * 100) / 128 - 100)) + "%";
                            concreteObjects = addParams("Short Term Fuel % Trim Bank2", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Short Term Fuel % Trim Bank2", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 40: //Timing advance
                        if (series("timingAdbvance").size() != 0) {
                            // Raw 144 gives 144 / 2 − 64 = 8, shown as '8ºDeg'.
                            value = String.format("%.0f", ((series("timingAdbvance").get(series("timingAdbvance").size() - 1) / 2) - 64)) + "\u00BADeg";
                            concreteObjects = addParams("Timing Advance", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Timing Advance", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 41: //Throttle position
                        if (series("throttlePosition").size() != 0) {
                            // The same series and formula as code 37, under another title.
                            value = String.format("%.0f", ((series("throttlePosition").get(series("throttlePosition").size() - 1) * 100 / 255))) + "%";
                            concreteObjects = addParams("Throttle Position", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Throttle Position", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 42: //Trip CO2 emission
                        if (series("co2EmissionRateArray").size() != 0) {
                            // The same emission-rate series as code 14, labelled in lbs.
                            value = String.format("%.0f", (series("co2EmissionRateArray").get(series("co2EmissionRateArray").size() - 1))) + " lbs";
                            concreteObjects = addParams("Trip CO2 Emission", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Trip CO2 Emission", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 43: //Trip fuel efficiency
                        if (series("vehicleMPGAVG").size() != 0) {
                            // The same MPGAVG sample as code 20, under another title.
                            value = String.format("%.0f", (series("vehicleMPGAVG").get(series("vehicleMPGAVG").size() - 1))) + " MPG";
                            concreteObjects = addParams("Trip Fuel Eff", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Trip Fuel Eff", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 44: //VehicleSpeed
                        if (series("vehicleSpeedArray").size() != 0) {
                            // Samples are stored in mph already: 31.07 is shown as '31 MPH'.
                            value = String.format("%.0f", (series("vehicleSpeedArray").get(series("vehicleSpeedArray").size() - 1))) + " MPH";
                            concreteObjects = addParams("Vehicle Speed", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Vehicle Speed", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    // Codes outside 1 to 44 leave the rows and the adapter as they were.
                    default:
                        break;

                }


                // Runs for every code, matched or not, on whichever adapter is current.
                adapter.notifyDataSetChanged();

            }
        }
        // The last adapter built wraps concreteObjects, which by now holds every row.
        listView.setAdapter(adapter);
        // Restores the scroll position saved at the start.
        listView.setSelection(firstVisiblePnt);
    }

    private ArrayList<ListAdapterForDataLoggingMainPage.DataLoggingRowObject> addParams(String param, String value) {
        // The title is appended on every call.
        selectedParamsList.add(param);
        ListAdapterForDataLoggingMainPage.DataLoggingRowObject object = new ListAdapterForDataLoggingMainPage.DataLoggingRowObject(param, value);
        // Returns the same list it appended to, so the assignments in setupList bind the field to
        // the object it already held.
        concreteObjects.add(object);
        return concreteObjects;
    }

    public static float sum(List<Float> list) {
        // A plain float total: 0 for an empty list, and 20, 24 and 28 give 72.0; a null element
        // throws when it is unboxed.
        float sum = 0;
        for (Float item : list) {
            sum += item;
        }
        return sum;
    }

    private void saveCSVFile() {
        // The whole CSV is built in memory before anything is written.
        StringBuilder localStringBuilder = new StringBuilder();
        // The header names 45 columns, in the same order as the row loop below writes them.
        String csvHeaderRead = "TimeStamp, Absolute Load Value, Ambient Air Temperature, Bank1 Sensor1 Oxygen Sensor " +
                "Voltage,Bank1 Sensor2 Oxygen Sensor Voltage,Bank2 Sensor 1 Oxygen Sensor " +
                "Voltage,Bank2 Sensor2 Oxygen Sensor Voltage,Barometric Pressure,Battery " +
                "Voltage,Calculated Engine " +
                "Load,Catalyst Temperature Bank 1 Sensor 1,Catalyst Temperature Bank 1 Sensor " +
                "2,Catalyst Temperature Bank 2 Sensor 1,Catalyst Temperature Bank 2 " +
                "Sensor 2,CO2 Emission Rate,Control Module Voltage,Engine Coolant " +
                "Temperature,Engine Power,Engine Speed,Engine Torque,Fuel Eff Inst,Fuel " +
                "Flow,Fuel Level Input,Fuel Pressure,Fuel Rail Pressure " +
                "(diesel),Fuel Rail Pressure (relative manifold vacuum),Fuel System Status,Intake " +
                "Air Temperature,Intake Manifold Pressure,Kiwi Accel Score Inst,Kiwi Decel Score " +
                "Inst,Kiwi Drag Score Inst,Kiwi Smoothness Score Inst,Kiwi Total Score " +
                "Inst,Long Term Fuel % Trim Bank1,Long Term Fuel % Trim " +
                "Bank2,Mass Air Flow Rate,Relative Throttle Position,Short Term Fuel % Trim " +
                "Bank1,Short Term Fuel % Trim Bank2,Timing Advance,Throttle Position,Trip CO2 " +
                "Emission,Trip Fuel Eff,Vehicle Speed\n";
        localStringBuilder.append(csvHeaderRead);
        // The name is the yyyyMMddhhmmss stamp plus '.csv'; two saves in the same second share a
        // name, and the second write replaces the first file.
        final String dataLoggingTimeStamp = getCurrentDateToSeconds() + ".csv";
        // Add the new file name to the saved file list in tinyDB
        ArrayList<String> list = new ArrayList<>();

        list.add(dataLoggingTimeStamp);
        // A missing list is stored as a new one-element list; otherwise the name is appended and
        // the whole list written back.
        ArrayList<String> listSavedFileData = tinyDB.getListString("savedDataLoggingFileArray");
        if (listSavedFileData == null) {
            tinyDB.putListString("savedDataLoggingFileArray", list);
        } else {
            for (int t = 0; t < list.size(); t++) {
                listSavedFileData.add(list.get(t));
            }
            tinyDB.putListString("savedDataLoggingFileArray", listSavedFileData);
        }
        // Rows follow the vehicle-speed log: one row per entry that also has a CSV stamp at the
        // same index, so 5 speeds with 4 stamps give 4 rows.
        if (dataLoggingLocalVehicleSpeedArray != null) {
            for (int i = 0; i < dataLoggingLocalVehicleSpeedArray.size(); i++) {
                if (csvTimeStampArray.size() > i) {
                    String absLoadValueString;
                    String airTemp;
                    String o2b1s1;
                    String o2b1s2;
                    String o2b2s1;
                    String o2b2s2;
                    String baroPressure;
                    String batteryVoltage;
                    String calcLoadValue;
                    String cataTempB1S1;
                    String cataTempB1S2;
                    String cataTempB2S1;
                    String cataTempB2S2;
                    String co2EmissionRate;
                    String controlModuleVoltage;
                    String vehicleECT;
                    String enginePower;
                    String engineSpeed;
                    String engineTorque;
                    String fuelEffInst;
                    String fuelFlow;
                    String fuelLevel;
                    String fuelPressure;
                    String fuelSystemStatus;

                    String intakeAirTemp;
                    String map;
                    String kiwiAccelScore;
                    String kiwiDecelScore;
                    String kiwiDragScore;
                    String kiwiSmoothnessScore;
                    String kiwiTotalScore;
                    String longTermFuelTrimBank1;
                    String longTermFuelTrimBank2;
                    String maf;
                    String rel;
                    String shortTermFuelTrimBank1;
                    String shortTermFuelTrimBank2;
                    String timingAdvance;
                    String tripCO2Emission;
                    String tripFuelEff;
                    String vehicleSpeed;
                    // Each column takes the entry at the row index, else the newest entry, else an
                    // empty string. With speeds at indexes 0 to 2 and coolant entries at 0 and 1,
                    // row 2 repeats the coolant entry of row 1.
                    if (dataLoggingLocalAbsLoadValueArray.size() > i) {
                        absLoadValueString = dataLoggingLocalAbsLoadValueArray.get(i);
                    } else if (dataLoggingLocalAbsLoadValueArray.size() >= 1) {
                        absLoadValueString = dataLoggingLocalAbsLoadValueArray.get(dataLoggingLocalAbsLoadValueArray.size() - 1);
                    } else {
                        absLoadValueString = "";
                    }

                    // The ambient-air column is filled from the intake-air log, the same list that
                    // fills the intake-air column further on.
                    if (dataLoggingLocalIntakeAirTempArray.size() > i) {
                        airTemp = dataLoggingLocalIntakeAirTempArray.get(i);
                    } else if (dataLoggingLocalIntakeAirTempArray.size() >= 1) {
                        airTemp = dataLoggingLocalIntakeAirTempArray.get(dataLoggingLocalIntakeAirTempArray.size() - 1);
                    } else {
                        airTemp = "";
                    }

                    // The four oxygen-sensor columns use the same index, then newest, then empty
                    // rule.
                    if (dataLoggingLocalo2b1s1Array.size() > i) {
                        o2b1s1 = dataLoggingLocalo2b1s1Array.get(i);
                    } else if (dataLoggingLocalo2b1s1Array.size() >= 1) {
                        o2b1s1 = dataLoggingLocalo2b1s1Array.get(dataLoggingLocalo2b1s1Array.size() - 1);
                    } else {
                        o2b1s1 = "";
                    }

                    if (dataLoggingLocalo2b1s2Array.size() > i) {
                        o2b1s2 = dataLoggingLocalo2b1s2Array.get(i);
                    } else if (dataLoggingLocalo2b1s2Array.size() >= 1) {
                        o2b1s2 = dataLoggingLocalo2b1s2Array.get(dataLoggingLocalo2b1s2Array.size() - 1);
                    } else {
                        o2b1s2 = "";
                    }

                    if (dataLoggingLocalo2b2s1Array.size() > i) {
                        o2b2s1 = dataLoggingLocalo2b2s1Array.get(i);
                    } else if (dataLoggingLocalo2b2s1Array.size() >= 1) {
                        o2b2s1 = dataLoggingLocalo2b2s1Array.get(dataLoggingLocalo2b2s1Array.size() - 1);
                    } else {
                        o2b2s1 = "";
                    }
                    if (dataLoggingLocalo2b2s2Array.size() > i) {
                        o2b2s2 = dataLoggingLocalo2b2s2Array.get(i);
                    } else if (dataLoggingLocalo2b2s2Array.size() >= 1) {
                        o2b2s2 = dataLoggingLocalo2b2s2Array.get(dataLoggingLocalo2b2s2Array.size() - 1);
                    } else {
                        o2b2s2 = "";
                    }
                    // Barometric entries come from the 0133 handler.
                    if (dataLoggingLocalBaroPressureArray.size() > i) {
                        baroPressure = dataLoggingLocalBaroPressureArray.get(i);
                    } else if (dataLoggingLocalBaroPressureArray.size() >= 1) {
                        baroPressure = dataLoggingLocalBaroPressureArray.get(dataLoggingLocalBaroPressureArray.size() - 1);
                    } else {
                        baroPressure = "";
                    }
                    // The battery column uses the same rule; while its list is empty the column
                    // stays empty.
                    if (dataLoggingLocalBatteryVoltageArray.size() > i) {
                        batteryVoltage = dataLoggingLocalBatteryVoltageArray.get(i);
                    } else if (dataLoggingLocalBatteryVoltageArray.size() >= 1) {
                        batteryVoltage = dataLoggingLocalBatteryVoltageArray.get(dataLoggingLocalBatteryVoltageArray.size() - 1);
                    } else {
                        batteryVoltage = "";
                    }
                    // Calculated engine load, from the 0104 handler.
                    if (dataLoggingLocalCalcLoadValueArray.size() > i) {
                        calcLoadValue = dataLoggingLocalCalcLoadValueArray.get(i);
                    } else if (dataLoggingLocalCalcLoadValueArray.size() >= 1) {
                        calcLoadValue = dataLoggingLocalCalcLoadValueArray.get(dataLoggingLocalCalcLoadValueArray.size() - 1);
                    } else {
                        calcLoadValue = "";
                    }
                    // The four catalyst columns, from the 013C to 013F handlers.
                    if (dataLoggingLocalCataTempB1S1Array.size() > i) {
                        cataTempB1S1 = dataLoggingLocalCataTempB1S1Array.get(i);
                    } else if (dataLoggingLocalCataTempB1S1Array.size() >= 1) {
                        cataTempB1S1 = dataLoggingLocalCataTempB1S1Array.get(dataLoggingLocalCataTempB1S1Array.size() - 1);
                    } else {
                        cataTempB1S1 = "";
                    }
                    if (dataLoggingLocalCataTempB1S2Array.size() > i) {
                        cataTempB1S2 = dataLoggingLocalCataTempB1S2Array.get(i);
                    } else if (dataLoggingLocalCataTempB1S2Array.size() >= 1) {
                        cataTempB1S2 = dataLoggingLocalCataTempB1S2Array.get(dataLoggingLocalCataTempB1S2Array.size() - 1);
                    } else {
                        cataTempB1S2 = "";
                    }
                    if (dataLoggingLocalCataTempB2S1Array.size() > i) {
                        cataTempB2S1 = dataLoggingLocalCataTempB2S1Array.get(i);
                    } else if (dataLoggingLocalCataTempB2S1Array.size() >= 1) {
                        cataTempB2S1 = dataLoggingLocalCataTempB2S1Array.get(dataLoggingLocalCataTempB2S1Array.size() - 1);
                    } else {
                        cataTempB2S1 = "";
                    }
                    if (dataLoggingLocalCataTempB2S2Array.size() > i) {
                        cataTempB2S2 = dataLoggingLocalCataTempB2S2Array.get(i);
                    } else if (dataLoggingLocalCataTempB2S2Array.size() >= 1) {
                        cataTempB2S2 = dataLoggingLocalCataTempB2S2Array.get(dataLoggingLocalCataTempB2S2Array.size() - 1);
                    } else {
                        cataTempB2S2 = "";
                    }
                    // The emission-rate column uses the same rule; while its list is empty the
                    // column stays empty.
                    if (dataLoggingLocalCO2EmissionRate.size() > i) {
                        co2EmissionRate = dataLoggingLocalCO2EmissionRate.get(i);
                    } else if (dataLoggingLocalCO2EmissionRate.size() >= 1) {
                        co2EmissionRate = dataLoggingLocalCO2EmissionRate.get(dataLoggingLocalCO2EmissionRate.size() - 1);
                    } else {
                        co2EmissionRate = "";
                    }
                    // Module voltage, from the 0142 handler.
                    if (dataLoggingLocalControlModuleVoltageArray.size() > i) {
                        controlModuleVoltage = dataLoggingLocalControlModuleVoltageArray.get(i);
                    } else if (dataLoggingLocalControlModuleVoltageArray.size() >= 1) {
                        controlModuleVoltage = dataLoggingLocalControlModuleVoltageArray.get(dataLoggingLocalControlModuleVoltageArray.size() - 1);
                    } else {
                        controlModuleVoltage = "";
                    }
                    // Coolant entries, from the 0105 handler.
                    if (dataLoggingLocalVehicleECTArray.size() > i) {
                        vehicleECT = dataLoggingLocalVehicleECTArray.get(i);
                    } else if (dataLoggingLocalVehicleECTArray.size() >= 1) {
                        vehicleECT = dataLoggingLocalVehicleECTArray.get(dataLoggingLocalVehicleECTArray.size() - 1);
                    } else {
                        vehicleECT = "";
                    }
                    // The engine-power column uses the same rule; while its list is empty the
                    // column stays empty.
                    if (dataLoggingLocalEnginePowerArray.size() > i) {
                        enginePower = dataLoggingLocalEnginePowerArray.get(i);
                    } else if (dataLoggingLocalEnginePowerArray.size() >= 1) {
                        enginePower = dataLoggingLocalEnginePowerArray.get(dataLoggingLocalEnginePowerArray.size() - 1);
                    } else {
                        enginePower = "";
                    }
                    // Engine speed is logged once per 010C reply, before the speed reply of the
                    // same cycle.
                    if (dataLoggingLocalEngineSpeedArray.size() > i) {
                        engineSpeed = dataLoggingLocalEngineSpeedArray.get(i);
                    } else if (dataLoggingLocalEngineSpeedArray.size() >= 1) {
                        engineSpeed = dataLoggingLocalEngineSpeedArray.get(dataLoggingLocalEngineSpeedArray.size() - 1);
                    } else {
                        engineSpeed = "";
                    }
                    // The engine-torque column uses the same rule; while its list is empty the
                    // column stays empty.
                    if (dataLoggingLocalEngineTorqueArray.size() > i) {
                        engineTorque = dataLoggingLocalEngineTorqueArray.get(i);
                    } else if (dataLoggingLocalEngineTorqueArray.size() >= 1) {
                        engineTorque = dataLoggingLocalEngineTorqueArray.get(dataLoggingLocalEngineTorqueArray.size() - 1);
                    } else {
                        engineTorque = "";
                    }
                    // The instant-efficiency column uses the same rule; while its list is empty
                    // the column stays empty.
                    if (dataLoggingLocalFuelEffInstArray.size() > i) {
                        fuelEffInst = dataLoggingLocalFuelEffInstArray.get(i);
                    } else if (dataLoggingLocalFuelEffInstArray.size() >= 1) {
                        fuelEffInst = dataLoggingLocalFuelEffInstArray.get(dataLoggingLocalFuelEffInstArray.size() - 1);
                    } else {
                        fuelEffInst = "";
                    }
                    // The fuel-flow column uses the same rule; while its list is empty the column
                    // stays empty.
                    if (dataLoggingLocalFuelFlowArray.size() > i) {
                        fuelFlow = dataLoggingLocalFuelFlowArray.get(i);
                    } else if (dataLoggingLocalFuelFlowArray.size() >= 1) {
                        fuelFlow = dataLoggingLocalFuelFlowArray.get(dataLoggingLocalFuelFlowArray.size() - 1);
                    } else {
                        fuelFlow = "";
                    }
                    // Fuel level, from the 012F handler.
                    if (dataLoggingLocalFuelLevelInputArray.size() > i) {
                        fuelLevel = dataLoggingLocalFuelLevelInputArray.get(i);
                    } else if (dataLoggingLocalFuelLevelInputArray.size() >= 1) {
                        fuelLevel = dataLoggingLocalFuelLevelInputArray.get(dataLoggingLocalFuelLevelInputArray.size() - 1);
                    } else {
                        fuelLevel = "";
                    }
                    // One fuel-pressure value feeds three columns further down.
                    if (dataLoggingLocalFuelPressureArray.size() > i) {
                        fuelPressure = dataLoggingLocalFuelPressureArray.get(i);
                    } else if (dataLoggingLocalFuelPressureArray.size() >= 1) {
                        fuelPressure = dataLoggingLocalFuelPressureArray.get(dataLoggingLocalFuelPressureArray.size() - 1);
                    } else {
                        fuelPressure = "";
                    }
                    // Fuel-system text, from the 0103 handler.
                    if (dataLoggingLocalFuelSystemStatusArray.size() > i) {
                        fuelSystemStatus = dataLoggingLocalFuelSystemStatusArray.get(i);
                    } else if (dataLoggingLocalFuelSystemStatusArray.size() >= 1) {
                        fuelSystemStatus = dataLoggingLocalFuelSystemStatusArray.get(dataLoggingLocalFuelSystemStatusArray.size() - 1);
                    } else {
                        fuelSystemStatus = "";
                    }
                    if (dataLoggingLocalIntakeAirTempArray.size() > i) {
                        intakeAirTemp = dataLoggingLocalIntakeAirTempArray.get(i);
                    } else if (dataLoggingLocalIntakeAirTempArray.size() >= 1) {
                        intakeAirTemp = dataLoggingLocalIntakeAirTempArray.get(dataLoggingLocalIntakeAirTempArray.size() - 1);
                    } else {
                        intakeAirTemp = "";
                    }
                    // Manifold pressure, from the 010B handler.
                    if (dataLoggingLocalMapArray.size() > i) {
                        map = dataLoggingLocalMapArray.get(i);
                    } else if (dataLoggingLocalMapArray.size() >= 1) {
                        map = dataLoggingLocalMapArray.get(dataLoggingLocalMapArray.size() - 1);
                    } else {
                        map = "";
                    }
                    // The five score columns use the same rule; while their lists are empty they
                    // stay empty.
                    if (dataLoggingLocalKiwiAccelScoreArray.size() > i) {
                        kiwiAccelScore = dataLoggingLocalKiwiAccelScoreArray.get(i);
                    } else if (dataLoggingLocalKiwiAccelScoreArray.size() >= 1) {
                        kiwiAccelScore = dataLoggingLocalKiwiAccelScoreArray.get(dataLoggingLocalKiwiAccelScoreArray.size() - 1);
                    } else {
                        kiwiAccelScore = "";
                    }
                    if (dataLoggingLocalKiwiDecelScoreArray.size() > i) {
                        kiwiDecelScore = dataLoggingLocalKiwiDecelScoreArray.get(i);
                    } else if (dataLoggingLocalKiwiDecelScoreArray.size() >= 1) {
                        kiwiDecelScore = dataLoggingLocalKiwiDecelScoreArray.get(dataLoggingLocalKiwiDecelScoreArray.size() - 1);
                    } else {
                        kiwiDecelScore = "";
                    }
                    if (dataLoggingLocalKiwiDragScoreArray.size() > i) {
                        kiwiDragScore = dataLoggingLocalKiwiDragScoreArray.get(i);
                    } else if (dataLoggingLocalKiwiDragScoreArray.size() >= 1) {
                        kiwiDragScore = dataLoggingLocalKiwiDragScoreArray.get(dataLoggingLocalKiwiDragScoreArray.size() - 1);
                    } else {
                        kiwiDragScore = "";
                    }
                    if (dataLoggingLocalKiwiSmoothnessScoreArray.size() > i) {
                        kiwiSmoothnessScore = dataLoggingLocalKiwiSmoothnessScoreArray.get(i);
                    } else if (dataLoggingLocalKiwiSmoothnessScoreArray.size() >= 1) {
                        kiwiSmoothnessScore = dataLoggingLocalKiwiSmoothnessScoreArray.get(dataLoggingLocalKiwiSmoothnessScoreArray.size() - 1);
                    } else {
                        kiwiSmoothnessScore = "";
                    }
                    if (dataLoggingLocalKiwiTotalScoreArray.size() > i) {
                        kiwiTotalScore = dataLoggingLocalKiwiTotalScoreArray.get(i);
                    } else if (dataLoggingLocalKiwiTotalScoreArray.size() >= 1) {
                        kiwiTotalScore = dataLoggingLocalKiwiTotalScoreArray.get(dataLoggingLocalKiwiTotalScoreArray.size() - 1);
                    } else {
                        kiwiTotalScore = "";
                    }
                    // Long-term trims, from the 0107 and 0109 handlers.
                    if (dataLoggingLocalLongTermFuelTrimBank1Array.size() > i) {
                        longTermFuelTrimBank1 = dataLoggingLocalLongTermFuelTrimBank1Array.get(i);
                    } else if (dataLoggingLocalLongTermFuelTrimBank1Array.size() >= 1) {
                        longTermFuelTrimBank1 = dataLoggingLocalLongTermFuelTrimBank1Array.get(dataLoggingLocalLongTermFuelTrimBank1Array.size() - 1);
                    } else {
                        longTermFuelTrimBank1 = "";
                    }
                    if (dataLoggingLocalLongTermFuelTrimBank2Array.size() > i) {
                        longTermFuelTrimBank2 = dataLoggingLocalLongTermFuelTrimBank2Array.get(i);
                    } else if (dataLoggingLocalLongTermFuelTrimBank2Array.size() >= 1) {
                        longTermFuelTrimBank2 = dataLoggingLocalLongTermFuelTrimBank2Array.get(dataLoggingLocalLongTermFuelTrimBank2Array.size() - 1);
                    } else {
                        longTermFuelTrimBank2 = "";
                    }
                    // Short-term trims, from the 0106 and 0108 handlers.
                    if (dataLoggingLocalShortTermFuelTrimBank1Array.size() > i) {
                        shortTermFuelTrimBank1 = dataLoggingLocalShortTermFuelTrimBank1Array.get(i);
                    } else if (dataLoggingLocalShortTermFuelTrimBank1Array.size() >= 1) {
                        shortTermFuelTrimBank1 = dataLoggingLocalShortTermFuelTrimBank1Array.get(dataLoggingLocalShortTermFuelTrimBank1Array.size() - 1);
                    } else {
                        shortTermFuelTrimBank1 = "";
                    }
                    if (dataLoggingLocalShortTermFuelTrimBank2Array.size() > i) {
                        shortTermFuelTrimBank2 = dataLoggingLocalShortTermFuelTrimBank2Array.get(i);
                    } else if (dataLoggingLocalShortTermFuelTrimBank2Array.size() >= 1) {
                        shortTermFuelTrimBank2 = dataLoggingLocalShortTermFuelTrimBank2Array.get(dataLoggingLocalShortTermFuelTrimBank2Array.size() - 1);
                    } else {
                        shortTermFuelTrimBank2 = "";
                    }
                    // MAF entries, one per 0110 reply while recording.
                    if (dataLoggingLocalMafArray.size() > i) {
                        maf = dataLoggingLocalMafArray.get(i);
                    } else if (dataLoggingLocalMafArray.size() >= 1) {
                        maf = dataLoggingLocalMafArray.get(dataLoggingLocalMafArray.size() - 1);
                    } else {
                        maf = "";
                    }
                    // Throttle entries feed both throttle columns.
                    if (dataLoggingLocalThrottlePositionArray.size() > i) {
                        rel = dataLoggingLocalThrottlePositionArray.get(i);
                    } else if (dataLoggingLocalThrottlePositionArray.size() >= 1) {
                        rel = dataLoggingLocalThrottlePositionArray.get(dataLoggingLocalThrottlePositionArray.size() - 1);
                    } else {
                        rel = "";
                    }
                    // Timing advance, from the 010E handler.
                    if (dataLoggingLocalTimingAdvanceArray.size() > i) {
                        timingAdvance = dataLoggingLocalTimingAdvanceArray.get(i);
                    } else if (dataLoggingLocalTimingAdvanceArray.size() >= 1) {
                        timingAdvance = dataLoggingLocalTimingAdvanceArray.get(dataLoggingLocalTimingAdvanceArray.size() - 1);
                    } else {
                        timingAdvance = "";
                    }
                    // The trip-emission column uses the same rule; while its list is empty the
                    // column stays empty.
                    if (dataLoggingLocalTripCO2EmissionArray.size() > i) {
                        tripCO2Emission = dataLoggingLocalTripCO2EmissionArray.get(i);
                    } else if (dataLoggingLocalTripCO2EmissionArray.size() >= 1) {
                        tripCO2Emission = dataLoggingLocalTripCO2EmissionArray.get(dataLoggingLocalTripCO2EmissionArray.size() - 1);
                    } else {
                        tripCO2Emission = "";
                    }
                    // The trip-efficiency column uses the same rule; while its list is empty the
                    // column stays empty.
                    if (dataLoggingLocalTripFuelEffArray.size() > i) {
                        tripFuelEff = dataLoggingLocalTripFuelEffArray.get(i);
                    } else if (dataLoggingLocalTripFuelEffArray.size() >= 1) {
                        tripFuelEff = dataLoggingLocalTripFuelEffArray.get(dataLoggingLocalTripFuelEffArray.size() - 1);
                    } else {
                        tripFuelEff = "";
                    }
                    // The last column, taken from the list that also sets the row count.
                    if (dataLoggingLocalVehicleSpeedArray.size() > i) {
                        vehicleSpeed = dataLoggingLocalVehicleSpeedArray.get(i);
                    } else if (dataLoggingLocalVehicleSpeedArray.size() >= 1) {
                        vehicleSpeed = dataLoggingLocalVehicleSpeedArray.get(dataLoggingLocalVehicleSpeedArray.size() - 1);
                    } else {
                        vehicleSpeed = "";
                    }
                    // The time stamp comes first, then the columns in header order, joined by
                    // commas with no quoting; a value containing a comma would shift every column
                    // after it.
                    localStringBuilder.append(csvTimeStampArray.get(i));
                    localStringBuilder.append(",");
                    localStringBuilder.append(absLoadValueString);
                    localStringBuilder.append(",");
                    localStringBuilder.append(airTemp);
                    localStringBuilder.append(",");
                    localStringBuilder.append(o2b1s1);      // O2 B1S1  -Bank1 Sensor1 Oxygen Sensor Voltage,
                    localStringBuilder.append(",");
                    localStringBuilder.append(o2b1s2);      // O2 B1S2 - Bank1 Sensor2 Oxygen Sensor Voltage,
                    localStringBuilder.append(",");
                    localStringBuilder.append(o2b2s1);      // O2 B2S1 - Bank2 Sensor 1 Oxygen Sensor Voltage,
                    localStringBuilder.append(",");
                    localStringBuilder.append(o2b2s2);      // O2 B2S2 - Bank2 Sensor2 Oxygen Sensor Voltage,
                    localStringBuilder.append(",");
                    localStringBuilder.append(baroPressure);
                    localStringBuilder.append(",");
                    localStringBuilder.append(batteryVoltage);
                    localStringBuilder.append(",");
                    localStringBuilder.append(calcLoadValue);
                    localStringBuilder.append(",");
                    localStringBuilder.append(cataTempB1S1);
                    localStringBuilder.append(",");
                    localStringBuilder.append(cataTempB1S2);
                    localStringBuilder.append(",");
                    localStringBuilder.append(cataTempB2S1);
                    localStringBuilder.append(",");
                    localStringBuilder.append(cataTempB2S2);
                    localStringBuilder.append(",");
                    localStringBuilder.append(co2EmissionRate);
                    localStringBuilder.append(",");
                    localStringBuilder.append(controlModuleVoltage);
                    localStringBuilder.append(",");
                    localStringBuilder.append(vehicleECT);
                    localStringBuilder.append(",");
                    localStringBuilder.append(enginePower);
                    localStringBuilder.append(",");
                    localStringBuilder.append(engineSpeed);
                    localStringBuilder.append(",");
                    localStringBuilder.append(engineTorque);
                    localStringBuilder.append(",");
                    localStringBuilder.append(fuelEffInst);
                    localStringBuilder.append(",");
                    localStringBuilder.append(fuelFlow);
                    localStringBuilder.append(",");
                    localStringBuilder.append(fuelLevel);
                    localStringBuilder.append(",");
                    localStringBuilder.append(fuelPressure);
                    localStringBuilder.append(",");
                    localStringBuilder.append(fuelPressure); // Fuel rail pressure column, filled with fuel pressure
                    localStringBuilder.append(",");
                    localStringBuilder.append(fuelPressure); // Fuel rail pressure column, filled with fuel pressure
                    localStringBuilder.append(",");
                    localStringBuilder.append(fuelSystemStatus);
                    localStringBuilder.append(",");
                    localStringBuilder.append(intakeAirTemp);
                    localStringBuilder.append(",");
                    localStringBuilder.append(map);
                    localStringBuilder.append(",");
                    localStringBuilder.append(kiwiAccelScore);
                    localStringBuilder.append(",");
                    localStringBuilder.append(kiwiDecelScore);
                    localStringBuilder.append(",");
                    localStringBuilder.append(kiwiDragScore);
                    localStringBuilder.append(",");
                    localStringBuilder.append(kiwiSmoothnessScore);
                    localStringBuilder.append(",");
                    localStringBuilder.append(kiwiTotalScore);
                    localStringBuilder.append(",");
                    localStringBuilder.append(longTermFuelTrimBank1);
                    localStringBuilder.append(",");
                    localStringBuilder.append(longTermFuelTrimBank2);
                    localStringBuilder.append(",");
                    localStringBuilder.append(maf);
                    localStringBuilder.append(",");
                    localStringBuilder.append(rel); // Relative Throttle Position
                    localStringBuilder.append(",");
                    localStringBuilder.append(shortTermFuelTrimBank1);
                    localStringBuilder.append(",");
                    localStringBuilder.append(shortTermFuelTrimBank2);
                    localStringBuilder.append(",");
                    localStringBuilder.append(timingAdvance);
                    localStringBuilder.append(",");
                    localStringBuilder.append(rel); // Throttle Position, the same series
                    localStringBuilder.append(",");
                    localStringBuilder.append(tripCO2Emission);
                    localStringBuilder.append(",");
                    localStringBuilder.append(tripFuelEff);
                    localStringBuilder.append(",");
                    localStringBuilder.append(vehicleSpeed);
                    // Each row ends with a newline, as the header does.
                    localStringBuilder.append("\n");

                }
            }
        }


        // get path to external storage(SD card)
        File sdCard = Environment.getExternalStorageDirectory();
        // Store in directory
        File dir = new File(sdCard.getAbsolutePath());
        // The file goes in the root of external storage under the stamped name.
        File file = new File(dir, dataLoggingTimeStamp);
        try {
            // A failed write is only printed; the read-back below then runs against whatever file
            // exists.
            FileOutputStream f = new FileOutputStream(file);
            f.write(localStringBuilder.toString().getBytes());
            f.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The buffer is sized from the file length, which is 0 when the file is missing.
        byte[] bytes = new byte[(int) file.length()];
        try {
            FileInputStream in = new FileInputStream(file);
            try {
                // A single read call fills at most the buffer; the log shows whatever was read.
                in.read(bytes);
                in.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            String contents = new String(bytes);
            Log.d("Data Logging Activity", "saveCSVFile: savesavesave!!!!! ===== " + contents);

        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    /**
     * get current date formatted down to seconds
     */

    private String getCurrentDateToSeconds() {
        // In yyyyMMddhhmmss, hh is the 12-hour clock, so nine in the morning and nine in the
        // evening both give 09.
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMddhhmmss");
        Date date = new Date();
        // The same Date is formatted for the log and for the result, so the two match.
        Log.d("Data Logging Activity", "getCurrentDateToSeconds:  ========= " + dateFormat.format(date));
        return dateFormat.format(date);
    }


    /*
    * Function to make the first button blink
    * */
    private void firstButtonBlink() {
        // Alpha goes from 1 to 0 over 500 ms and reverses on each repeat, forever, so the button
        // fades out and back in once per second.
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(500); //You can manage the blinking time with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        // Looks up the same view that the firstButton field holds.
        Button button = (Button) findViewById(R.id.data_logging_firstbutton);
        button.startAnimation(anim);
    }

    /**
     * Stops the blink.
     */
    private void firstButtonStopBlink(){
        Button button = (Button) findViewById(R.id.data_logging_firstbutton);
        // Cancels the endless fade started by firstButtonBlink.
        button.clearAnimation();
    }
}
