/*
 * Home screen that connects the phone to an OBD adapter and sends the user on to the feature
 * screens. Two transports coexist. One is a classic serial link through the shared BluetoothSPP.
 * The other is a BLE link through a bound TelnetiaOSBLEService, whose events arrive as local
 * broadcasts and drive a text handshake in the broadcast receiver. The hardware choice stored in
 * "myPref" picks the transport, and the center button's label doubles as the connection state.
 * Process-wide singletons such as Constants0 and GlobalLicense carry the connection and license
 * flags to other screens. Module buttons either open their screen at once or, when the adapter is
 * in self-run mode, replay the handshake so that its final "exit done" reply opens the screen
 * recorded in markerWhichButtonClicked.
 */
package com.bravitec.galileoo.kiwiobd;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;
import com.marcoscg.easylicensesdialog.EasyLicensesDialogCompat;
import com.bravitec.galileo.kiwi_obd.R;
import com.telnetia.telnetia_ble.BLECallbacks;
import com.telnetia.telnetia_ble_command.ErrorCode;
import com.telnetia.telnetia_ble_command.TelnetiaOSBLEManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import model.BluetoothSPP;
import model.BluetoothSPPSingleton;
import model.Constants0;
import model.Constants1;
import model.Constants2;
import model.Constants3;
import model.Constants4;
import model.ConstantsForKiwiFour;
import model.ConstantsGlobal;
import model.GlobalLicense;
import model.MyApplication;
import model.TinyDB;
import model.VehicleManager;
import model.TelnetiaOSBLEManagerSingleton;
import model.TelnetiaOSBLEService;

import org.json.JSONException;
import org.json.JSONObject;

import settings.KiwiFirstTimeSetupPasscodeActivity;
import settings.SettingsActivity;

/**
 * Lifecycle order matters here. onCreate wires the views and listeners, and onStart brings up the
 * classic serial service. onResume rebuilds and binds the BLE service and registers the receiver,
 * while onPause and onStop drop them again, so BLE events only reach this screen while it is in
 * front.
 */
public class MainActivity extends AppCompatActivity {


    ImageView glowBlueImageView;
    ImageView frameImageView;
    ImageButton multiGaugeButton;
    ImageButton performanceButton;
    ImageButton fuelEfficiencyButton;
    ImageButton diagnosticsButton;
    ImageButton dataloggingButton;
    ImageButton videoOverlayButton;
    ImageButton settingsButton;
    ImageButton hardwareButton;
    TextView timeLabel;
    ImageButton centerButton;
    ImageView centerButtonBackground;
    /**
     * The text of this label is read back by the center button's click handler as the connection
     * state: text containing START means idle, while CONNECTED or CONNECTING means a link is up or
     * pending.
     */
    TextView centerButtonText;
    ImageView centerButtonMajorTicks;
    TextView chooseVehicleTextView;
    TextView counterTimerTextView;
    /**
     * Index of the selected vehicle in the VehicleManager lists, read from "chooseVehicle". It is
     * -1 when nothing was stored, and onResume shows "No Vehicle Selected" for any value outside 0
     * to 4.
     */
    int choosedVehicle;
    /**
     * Cached copies of the four hardware flags, refreshed in onCreate and onResume; the click
     * handlers read the preferences directly rather than these fields.
     */
    Boolean kiwi4ChoosedOrNot;
    Boolean kiwi3ChoosedOrNot;
    Boolean kiwi2ChoosedOrNot;
    Boolean elm327ChoosedOrNot;
    /**
     * Shared BLE manager. It is first taken from TelnetiaOSBLEManagerSingleton and replaced by the
     * bound service's own manager in onServiceConnected. Every BLE write in this class goes
     * through it.
     */
    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;
    // Bluetooth Setup
    private static final int BLE_ENABLE_REQ_CODE = 1;
    /**
     * Request code for the location permission dialog; requestPermissions passes the same value 2
     * as a literal.
     */
    private static final int LOC_ENABLE_REQ_CODE = 2;
    /**
     * Set when the binding connects; the ACTION_CONNECTED branch calls initCallbacks on it, so the
     * service must be bound before a connection is reported.
     */
    private TelnetiaOSBLEService mService;
    private LocalBroadcastManager mLocalBroadcastManager;
    private BroadcastReceiver mBroadcastReceiver;
    private IntentFilter mReceiverIntentFilter;
    private ServiceConnection mConnection;
    /**
     * mBound guards unbindService in onPause and onStop. mConnecting is true from a center-button
     * press until a connect failure or timeout. mConnected follows the BLE link as reported by the
     * service's broadcasts.
     */
    private boolean mBound = false;
    private boolean mConnecting = false;
    private boolean mConnected = false;
    private Handler mHandler;
    /**
     * Both tasks are created in onResume (and again by triggerOnResumeAgainWhenReconnect) on the
     * Handler made there; they are null before the first onResume.
     */
    private Runnable mStopScanTask;
    private Runnable mConnectTimeoutTask;
    /**
     * Both periods are 30 s. startScan posts mStopScanTask SCAN_PERIOD after a scan begins, and
     * mConnectTimeoutTask clears the flags and drops an open link after CONNECT_TIMEOUT_MS.
     */
    private static final long SCAN_PERIOD = 30000;
    private static final long CONNECT_TIMEOUT_MS = 30000;
    /**
     * Coarse location is the permission asked for because Android only delivers BLE scan results
     * to apps holding a location permission on many platform versions.
     */
    private static final String LOC_PERM = android.Manifest.permission.ACCESS_COARSE_LOCATION;
    private Dialog mPermissionRationaleDialog;
    /**
     * Key-value store holding the saved vehicle lists, which onResume loads into VehicleManager on
     * every return to this screen.
     */
    TinyDB tinyDB = new TinyDB(MyApplication.getContext());
    // ELM327 Communication Protocol
    BluetoothSPP bt;
    /**
     * Default adapter, used by doDiscovery to cancel or start classic discovery.
     */
    private BluetoothAdapter mBtAdapter;

    /**
     * Last device name reported by a scan broadcast. Names that are null or have the form of a MAC
     * address are ignored before any match is tried.
     */
    String name = "";

    /**
     * Collects BLE reply fragments until a '>' prompt arrives. The receiver then runs every reply
     * check against the whole buffer and empties it, so replies that arrive in pieces are judged
     * as one.
     */
    StringBuffer tempStringLongString = new StringBuffer("");

    /**
     * Code of the module button pressed last: "0" multigauge, "1" fuel efficiency, "3"
     * diagnostics, "4" data logging, "5" video overlay. It stays "-1" until one is pressed. The
     * "exit done" reply uses it to pick the screen to open.
     */
    String markerWhichButtonClicked = "-1";
    /**
     * Becomes "1" after any module button press and is never set back to "0" here. It picks which
     * of the two unlock screens opens when the adapter reports that it is locked.
     */
    String differentModuleButtonPressed = "0";

    /**
     * Set to "go" when the user agrees to leave self-run mode. Once the clock reply arrives, it
     * makes the receiver send "set tempspmode" instead of "get kiwimode".
     */
    String tempGoToSmartPhoneMode = "notGo";

    /**
     * Snapshot of bonded devices taken once in onCreate; doDiscovery searches only this set, so
     * devices paired after launch are not seen until the activity is recreated.
     */
    private Set<BluetoothDevice> pairedDevices;
    private ArrayAdapter<String> mPairedDevicesArrayAdapter;

    /**
     * Six pairs of hex digits separated by colons. Scan names matching it are skipped, so only
     * devices that advertise a real name can be matched and connected.
     */
    private static final String PATTERN_MAC_ADDRESS = "(\\p{XDigit}{2}:){5}\\p{XDigit}{2}";


    /**
     * Builds the screen, binds the billing service and attaches every listener. The BLE receiver
     * and service binding are left to onResume, which the platform always runs after this.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView; the platform throws if one is
        // requested after the content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        //set fullscreen mode
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_main);

        // The hardware flags and the vehicle index live in the "myPref" file. onResume reads them
        // again, so changes made in Settings show up when the user returns.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("myPref", MODE_PRIVATE);
        choosedVehicle = pref.getInt("chooseVehicle",-1);
        kiwi4ChoosedOrNot = pref.getBoolean("kiwi4CheckBox",false);
        kiwi3ChoosedOrNot = pref.getBoolean("kiwi3CheckBox",false);
        kiwi2ChoosedOrNot = pref.getBoolean("kiwi2plusCheckBox",false);
        elm327ChoosedOrNot = pref.getBoolean("otherelm327CheckBox",false);

        // Billing connection. Once bound, it refreshes the owned licenses and, if the agreement
        // was already accepted, shows either the trial offer or the expiry notice. On a first
        // launch the agreement's Accept button shows these instead.
        connection = new ServiceConnection(){
            @Override
            public void onServiceDisconnected(ComponentName name) {
                mservice2 = null;
            }

            @Override
            public void onServiceConnected(ComponentName name,
                                           IBinder service) {
                mservice2 = IInAppBillingService.Stub.asInterface(service);
                // Runs on the main thread right after binding. It may launch the store's purchase
                // screen for the basic license when the store returns a buy intent.
                checkWhichLicensePurchased();

                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

                //Check the last user selected value
                Boolean isFirstTime = prefs.getBoolean("firstTime", false);

                if(isFirstTime)
                {
                    // Neither alert appears when the basic license is owned. Without it, a
                    // still-valid trial offers the countdown and an expired one offers only
                    // purchase.
                    if (!GlobalLicense.getInstance().isBasicLicense() && GlobalLicense.getInstance().isTrialValid()) {
                        trialAlert();
                    } else if (!GlobalLicense.getInstance().isBasicLicense() && !GlobalLicense.getInstance().isTrialValid()) {
                        trialExpireAlert();
                    }
                }
            }
        };
        // The store's package is set explicitly because the platform rejects implicit intents in
        // bindService.
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);

        glowBlueImageView = (ImageView)findViewById(R.id.homescreen_glowblue);
        frameImageView = (ImageView)findViewById(R.id.homescreen_frame);
        multiGaugeButton = (ImageButton)findViewById(R.id.multigauge_button);
        performanceButton = (ImageButton)findViewById(R.id.performance_button);
        dataloggingButton = (ImageButton)findViewById(R.id.datalogging_button);
        hardwareButton = (ImageButton)findViewById(R.id.vehicle_button);
        fuelEfficiencyButton = (ImageButton)findViewById(R.id.fuel_effciency_button);
        diagnosticsButton = (ImageButton)findViewById(R.id.diagnostics_button);
        videoOverlayButton = (ImageButton)findViewById(R.id.video_overlay_button);
        settingsButton = (ImageButton)findViewById(R.id.settings_button);
        timeLabel = (TextView) findViewById(R.id.homescreen_time_text);
        centerButton = (ImageButton)findViewById(R.id.center_button_background);
        centerButtonBackground = (ImageView)findViewById(R.id.center_button_background_color);
        centerButtonText = (TextView) findViewById(R.id.center_button_text);
        centerButtonMajorTicks = (ImageView)findViewById(R.id.center_button_majorticks);
        chooseVehicleTextView = (TextView) findViewById(R.id.homescreen_choose_vehicle_textview);

        counterTimerTextView = (TextView) findViewById(R.id.trial_counter_textview);

        // The time label is filled once here and is not refreshed while the screen stays open.
        setTimeLabel();

        //Request BLE and Location permissions
        requestPermissions();


        //Telnetia's TelnetiaOS BLE Package Setup
        TelnetiaOSBLEManagerSingleton.getInstance();
        // getInstance() is called only for its side effect of creating the static
        // telnetiaOSBLEManager field that this line reads.
        mTelnetiaOSBLEManager = TelnetiaOSBLEManagerSingleton.telnetiaOSBLEManager;
        mHandler = new Handler();

        // Constants0 is a process-wide singleton, so a link made before this activity was
        // recreated still shows as connected.
        if (!Constants0.getInstance().getConnectedTrueOrFalse())
        {
            // The formatted idle label still contains the word START, which is what the center
            // button's handler tests to choose between connecting and disconnecting.
            centerButtonText.setText(formatNumericString("START\n", "CONNECTION"));
        }
        else
        {
            centerButtonText.setText("CONNECTED");
        }

        SharedPreferences prefs11 = getSharedPreferences("myPref", MODE_PRIVATE);
        // The basic-license flag is restored from the preferences before the billing query
        // finishes. A transparent text color hides the trial counter without removing it from the
        // layout.
        GlobalLicense.getInstance().setBasicLicense(prefs11.getBoolean("basiclicense",false));

        if (GlobalLicense.getInstance().isBasicLicense())
        {
            counterTimerTextView.setTextColor(this.getResources().getColor(R.color.transparent));
        }

        SharedPreferences kiwi4_mode_sp= getSharedPreferences("kiwi4_new_sp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorkiwi4_mode_sp = kiwi4_mode_sp.edit();

        editorkiwi4_mode_sp.putString("selecthardware","");

        // Reads the persisted value, which is "unselected" by default until the agreement's Accept
        // stores "selected". popUpLiscenceAgreement then chooses between the agreement and the
        // hardware chooser.
        if (kiwi4_mode_sp.getString("selecthardware","unselected").contains("un"))
        {
            popUpLiscenceAgreement();
        }

        BluetoothSPPSingleton.getInstance();
        bt = BluetoothSPPSingleton.bt;
        bt.setDeviceTarget(false);

        mBtAdapter = BluetoothAdapter.getDefaultAdapter();
        pairedDevices = mBtAdapter.getBondedDevices();
        mPairedDevicesArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        Log.d("", "onCreate: paired devices ===== " + pairedDevices);




        // Drives the classic handshake. The reset banner containing ELM327 is answered with "atdp"
        // (describe protocol). A reply naming AUTO is answered with "010C" (OBD mode 01, PID 0C,
        // engine RPM). An RPM reply "41 0C" or an UNABLE error then turns the button green, since
        // either means the adapter answered.
        bt.setOnDataReceivedListener(new BluetoothSPP.OnDataReceivedListener() {
            public void onDataReceived(byte[] data, String message) {
                Log.d("", "onDataReceived: return message ===== " + message);
                if (message.toString().contains("ELM327")) {
                    String changeProtocolCommand = "atdp";
                    bt.send(changeProtocolCommand, true);
                }
                else if (message.toString().contains("AUTO")) {
                    bt.send("010C", true);
                }
                else if (message.toString().contains("41 0C") || message.toString().contains("UNABLE")) {
                    centerButtonBackground.setImageResource(R.drawable.homescreen_centerbuttononlygreenlight);
                    centerButtonBackground.clearAnimation();
                    centerButtonMajorTicks.setImageResource(R.drawable.centergauge_majorticks);
                    centerButtonText.setText("CONNECTED");
                }


            }

        });





        // On a classic connection the shared connected flag is set first and an "atz" reset is
        // sent. Its banner starts the chain in the data listener above.
        bt.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() {

            public void onDeviceConnected(String name, String address) {
                Constants0.getInstance().setConnectedTrueOrFalse(true);

                String changeProtocolCommand = "atz";
                bt.send(changeProtocolCommand, true);
            }

            public void onDeviceDisconnected() {

            }

            public void onDeviceConnectionFailed() {

            }

        });

        // Acts as a toggle keyed on the button's own text. The hardware flags are re-read from the
        // preferences on each press, so a choice just made in the chooser dialog applies
        // immediately.
        centerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No hardware flag is set yet (fresh install, or "Later" chosen), so the user must
                // pick a type before any connection is tried.
                if ( !pref.getBoolean("kiwi4CheckBox",false) && !pref.getBoolean("kiwi3CheckBox",false)  && !pref.getBoolean("kiwi2plusCheckBox",false) && !pref.getBoolean("otherelm327CheckBox",false))
                {
                    chooseKiwiTypeAlert();
                }
                else
                {


                    // The idle label contains START. "CONNECTING" does not contain "CONNECTED",
                    // which is why the stop branch below tests both words.
                    if (centerButtonText.getText().toString().contains("START"))
                    {
                        // Classic serial path. It only connects to an adapter that is already
                        // paired; success arrives through the listeners attached above.
                        if (pref.getBoolean("kiwi2plusCheckBox",false) )
                        {

                            // Set the flag to scan
                            mConnecting = true;
                            // Set the image and animation to indicate the app is currently scanning
                            centerButtonBackground.setImageResource(R.drawable.homescreen_centerbuttononlyorangelight);
                            // A 600 ms fade from opaque to clear, reversed on each repeat. A
                            // repeatCount of 100 gives 101 passes, about 60.6 s of blinking,
                            // unless clearAnimation stops it when the link is confirmed.
                            AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
                            anim.setDuration(600);
                            anim.setInterpolator(new LinearInterpolator());
                            anim.setRepeatCount(100);
                            anim.setRepeatMode(Animation.REVERSE);
                            centerButtonBackground.startAnimation(anim);
                            // Show that the app is scanning
                            centerButtonText.setText("CONNECTING");

                            // Returns at once; the connection result comes back through the serial
                            // listeners, not from this call.
                            doDiscovery();


                        }
                        else if (pref.getBoolean("kiwi3CheckBox",false) )
                        {
                            // startScan does nothing while the manager is null. In that case only
                            // the last startScan in the branch below, made after the manager is
                            // fetched again, actually begins a scan.
                            startScan();

                            // When the manager is missing, permissions, the receiver and the
                            // service binding are set up again as onResume does, before the
                            // manager is read back from the singleton.
                            if(mTelnetiaOSBLEManager == null){
                                // Start scan for devices
                                startScan();
                                // Setup permission request if user hasn't already given them
                                requestPermissions();
                                // Run the service and receiver setup again
                                triggerOnResumeAgainWhenReconnect();
                                //Telnetia BLE Package Setup
                                TelnetiaOSBLEManagerSingleton.getInstance();
                                mTelnetiaOSBLEManager = TelnetiaOSBLEManagerSingleton.telnetiaOSBLEManager;
                                // Start scan for devices
                                startScan();
                            }
                            // Set the flag to scan
                            mConnecting = true;
                            // Set the image and animation to indicate the app is currently scanning
                            centerButtonBackground.setImageResource(R.drawable.homescreen_centerbuttononlyorangelight);
                            AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
                            anim.setDuration(600);
                            anim.setInterpolator(new LinearInterpolator());
                            anim.setRepeatCount(100);
                            anim.setRepeatMode(Animation.REVERSE);
                            centerButtonBackground.startAnimation(anim);
                            // Show that the app is scanning
                            centerButtonText.setText("CONNECTING");


                            // Scheduled only when the shared flag already says connected. It first
                            // fires after 20 s and then every 20 s, each time repainting the
                            // button green on the UI thread, because Timer threads must not touch
                            // views.
                            if (Constants0.getInstance().getConnectedTrueOrFalse())
                            {
                                new Timer().scheduleAtFixedRate(new TimerTask() {
                                    @Override
                                    public void run() {

                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                // It worked!
                                                centerButtonBackground.setImageResource(R.drawable.homescreen_centerbuttononlygreenlight);
                                                centerButtonBackground.clearAnimation();
                                                centerButtonMajorTicks.setImageResource(R.drawable.centergauge_majorticks);
                                                centerButtonText.setText("CONNECTED");
                                            }
                                        });
                                    }
                                }, 20000, 20000); // every 20 seconds restart
                            }


                        }
                        else if (pref.getBoolean("kiwi4CheckBox",false) )
                        {
                            // Same BLE sequence as the branch above. Which adapter generation
                            // answered is decided later from its replies in the broadcast
                            // receiver.
                            startScan();

                            if(mTelnetiaOSBLEManager == null){
                                // Start scan for devices
                                startScan();
                                // Setup permission request if user hasn't already given them
                                requestPermissions();
                                // Run the service and receiver setup again
                                triggerOnResumeAgainWhenReconnect();
                                //Telnetia BLE Package Setup
                                TelnetiaOSBLEManagerSingleton.getInstance();
                                mTelnetiaOSBLEManager = TelnetiaOSBLEManagerSingleton.telnetiaOSBLEManager;
                                // Start scan for devices
                                startScan();
                            }

                            // Set the flag to scan
                            mConnecting = true;

                            // Set the image and animation to indicate the app is currently scanning
                            centerButtonBackground.setImageResource(R.drawable.homescreen_centerbuttononlyorangelight);
                            AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
                            anim.setDuration(600);
                            anim.setInterpolator(new LinearInterpolator());
                            anim.setRepeatCount(100);
                            anim.setRepeatMode(Animation.REVERSE);
                            centerButtonBackground.startAnimation(anim);
                            // Show that the app is scanning
                            centerButtonText.setText("CONNECTING");




                            // Same 20 s repaint timer as in the kiwi3 branch, under the same
                            // condition.
                            if (Constants0.getInstance().getConnectedTrueOrFalse())
                            {
                                new Timer().scheduleAtFixedRate(new TimerTask() {
                                    @Override
                                    public void run() {

                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                // It worked!
                                                centerButtonBackground.setImageResource(R.drawable.homescreen_centerbuttononlygreenlight);
                                                centerButtonBackground.clearAnimation();
                                                centerButtonMajorTicks.setImageResource(R.drawable.centergauge_majorticks);
                                                centerButtonText.setText("CONNECTED");
                                            }
                                        });
                                    }
                                }, 20000, 20000); // every 20 seconds restart
                            }

                        }
                        else
                        {
                            // Reached when only "otherelm327CheckBox" is set. No connection starts
                            // here; the dialog points to Settings, and "Dismiss" (index 1) does
                            // nothing.
                            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                            builder.setTitle("Select your OBD Hardware");
                            String[] ModeList = {"Go to Settings",
                                    "Dismiss (Already Selected)"};
                            builder.setItems(ModeList, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == 0) {
                                        Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                                        startActivity(intent);
                                    }
                                }
                            });
                            builder.show();
                        }
                    }
                    else if (centerButtonText.getText().toString().contains("CONNECTED") || centerButtonText.getText().toString().contains("CONNECTING"))
                    {

                        // Only the classic link is closed explicitly here; the BLE disconnect
                        // below runs for every hardware type.
                        if (pref.getBoolean("kiwi2plusCheckBox",false))
                        {
                            bt.disconnect();
                        }

                        centerButtonMajorTicks.setImageDrawable(null);
                        centerButtonBackground.setImageDrawable(null);
                        centerButtonText.setText(formatNumericString("START\n", "CONNECTION"));

                        // Clearing both shared flags keeps onResume and incoming data broadcasts
                        // from repainting the button green after the user has disconnected.
                        Constants0.getInstance().setConnectedTrueOrFalse(false);
                        Constants0.getInstance().setCenterButtonGreenOrNot(false);
                        mTelnetiaOSBLEManager.disconnect(true);
                    }

                }








            }

        });

        // The target is recorded first so the handshake can open the right screen later. The
        // stored mode string is the last kiwimode reply the receiver saved, with mode 0 as the
        // default.
        multiGaugeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                markerWhichButtonClicked = "0";
                differentModuleButtonPressed = "1";

                SharedPreferences pref7= getSharedPreferences("kiwi4_new_sp", Context.MODE_PRIVATE);

                String kiwistatus = pref7.getString("kiwiModeString","set kiwimode 0\r");

                if (Constants0.getInstance().connectedTrueOrFalse)
                {
                    // A stored "set kiwimode 1\r", saved for both the KiwiMode: 1 and KiwiMode:
                    // 255 replies, means the adapter runs on its own. The user must agree to a
                    // temporary switch before real-time data can flow.
                    if (kiwistatus.contains("set kiwimode 1\r"))
                    {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setMessage("Kiwi 4 is currently confirured to Self-Run mode. Do you want to temporarily switch to Smartphone mode to operate the real-time functions in this app?");
                        builder.setCancelable(false);
                        builder.setPositiveButton(
                                "Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                        // Sending "$\r" replays the whole handshake. With this
                                        // flag at "go", the chain ends in "set tempspmode" and
                                        // then "exit", and the "exit done" reply opens the screen
                                        // chosen by markerWhichButtonClicked.
                                        tempGoToSmartPhoneMode = "go";

                                        //Send your command here
                                        mTelnetiaOSBLEManager.writeData("$\r");

                                        dialog.cancel();
                                    }
                                });

                        builder.setNegativeButton(
                                "No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                        // Only informs the user; nothing is sent to the adapter
                                        // and no screen opens.
                                        userChooseNotToSwitchToSmartphoneMode();

                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                    else
                    {
                        // Tabs 1 to 5 select the multigauge page last chosen; any other value
                        // opens nothing.
                        if (ConstantsGlobal.getInstance().getMgChooseTab() ==1)
                        {
                            Intent intent = new Intent(MainActivity.this, MultigaugeActivity1.class);
                            startActivity(intent);
                        }
                        else if (ConstantsGlobal.getInstance().getMgChooseTab() ==2)
                        {
                            Intent intent = new Intent(MainActivity.this, MultigaugeActivity2.class);
                            startActivity(intent);
                        }
                        else if (ConstantsGlobal.getInstance().getMgChooseTab() ==3)
                        {
                            Intent intent = new Intent(MainActivity.this, MultigaugeActivity3.class);
                            startActivity(intent);
                        }
                        else if (ConstantsGlobal.getInstance().getMgChooseTab() ==4)
                        {
                            Intent intent = new Intent(MainActivity.this, MultigaugeActivity4.class);
                            startActivity(intent);
                        }
                        else if (ConstantsGlobal.getInstance().getMgChooseTab() ==5)
                        {
                            Intent intent = new Intent(MainActivity.this, MultigaugeActivity5.class);
                            startActivity(intent);
                        }
                    }
                }
                else
                {
                    // Without a link the screen opens directly, with no mode check.
                    if (ConstantsGlobal.getInstance().getMgChooseTab() ==1)
                    {
                        Intent intent = new Intent(MainActivity.this, MultigaugeActivity1.class);
                        startActivity(intent);
                    }
                    else if (ConstantsGlobal.getInstance().getMgChooseTab() ==2)
                    {
                        Intent intent = new Intent(MainActivity.this, MultigaugeActivity2.class);
                        startActivity(intent);
                    }
                    else if (ConstantsGlobal.getInstance().getMgChooseTab() ==3)
                    {
                        Intent intent = new Intent(MainActivity.this, MultigaugeActivity3.class);
                        startActivity(intent);
                    }
                    else if (ConstantsGlobal.getInstance().getMgChooseTab() ==4)
                    {
                        Intent intent = new Intent(MainActivity.this, MultigaugeActivity4.class);
                        startActivity(intent);
                    }
                    else if (ConstantsGlobal.getInstance().getMgChooseTab() ==5)
                    {
                        Intent intent = new Intent(MainActivity.this, MultigaugeActivity5.class);
                        startActivity(intent);
                    }
                }







            }

        });

        performanceButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


            }

        });

        dataloggingButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Marker "4" routes the later "exit done" reply to the data logging screen.
                markerWhichButtonClicked = "4";
                differentModuleButtonPressed = "1";

                SharedPreferences pref= getSharedPreferences("kiwi4_new_sp", Context.MODE_PRIVATE);
                String kiwistatus = pref.getString("kiwiModeString","set kiwimode 0\r");

                // Same self-run mode check as the multigauge button.
                if (Constants0.getInstance().connectedTrueOrFalse)
                {
                    if (kiwistatus.contains("set kiwimode 1\r"))
                    {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setMessage("Kiwi 4 is currently confirured to Self-Run mode. Do you want to temporarily switch to Smartphone mode to operate the real-time functions in this app?");
                        builder.setCancelable(false);
                        builder.setPositiveButton(
                                "Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                        tempGoToSmartPhoneMode = "go";

                                        //Send your command here
                                        mTelnetiaOSBLEManager.writeData("$\r");

                                        dialog.cancel();
                                    }
                                });

                        builder.setNegativeButton(
                                "No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                        userChooseNotToSwitchToSmartphoneMode();

                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                    else
                    {
                        Intent intent = new Intent(MainActivity.this, DataLoggingActivity.class);
                        startActivity(intent);
                    }

                }
                else
                {

                    Intent intent = new Intent(MainActivity.this, DataLoggingActivity.class);
                    startActivity(intent);
                }


            }

        });

        hardwareButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MainActivity.this, VehicleListActivity.class);
                startActivity(intent);


            }

        });

        fuelEfficiencyButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Marker "1" is matched with equals in the receiver, because the initial value
                // "-1" also contains "1".
                markerWhichButtonClicked = "1";
                differentModuleButtonPressed = "1";

                SharedPreferences pref7= getSharedPreferences("kiwi4_new_sp", Context.MODE_PRIVATE);

                String kiwistatus = pref7.getString("kiwiModeString","set kiwimode 0\r");

                if (Constants0.getInstance().connectedTrueOrFalse)
                {
                    if (kiwistatus.contains("set kiwimode 1\r"))
                    {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setMessage("Kiwi 4 is currently confirured to Self-Run mode. Do you want to temporarily switch to Smartphone mode to operate the real-time functions in this app?");
                        builder.setCancelable(false);
                        builder.setPositiveButton(
                                "Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                        tempGoToSmartPhoneMode = "go";

                                        //Send your command here
                                        mTelnetiaOSBLEManager.writeData("$\r");

                                        dialog.cancel();
                                    }
                                });

                        builder.setNegativeButton(
                                "No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                        userChooseNotToSwitchToSmartphoneMode();

                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                    else
                    {
                        // Only tabs 1 and 2 exist for this screen; other values open nothing.
                        if (ConstantsGlobal.getInstance().getDgChooseTab() == 1)
                        {
                            Intent intent = new Intent(MainActivity.this, DriveGreenActivity1.class);
                            startActivity(intent);
                        }
                        else if (ConstantsGlobal.getInstance().getDgChooseTab() == 2)
                        {
                            Intent intent = new Intent(MainActivity.this, DriveGreenActivity2.class);
                            startActivity(intent);
                        }
                    }
                }
                else
                {
                    if (ConstantsGlobal.getInstance().getDgChooseTab() == 1)
                    {
                        Intent intent = new Intent(MainActivity.this, DriveGreenActivity1.class);
                        startActivity(intent);
                    }
                    else if (ConstantsGlobal.getInstance().getDgChooseTab() == 2)
                    {
                        Intent intent = new Intent(MainActivity.this, DriveGreenActivity2.class);
                        startActivity(intent);
                    }
                }


            }

        });

        diagnosticsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Marker "3" routes the later "exit done" reply to the code scan screen.
                markerWhichButtonClicked = "3";
                differentModuleButtonPressed = "1";

                SharedPreferences pref7= getSharedPreferences("kiwi4_new_sp", Context.MODE_PRIVATE);

                String kiwistatus = pref7.getString("kiwiModeString","set kiwimode 0\r");

                if (Constants0.getInstance().connectedTrueOrFalse)
                {
                    if (kiwistatus.contains("set kiwimode 1\r"))
                    {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setMessage("Kiwi 4 is currently confirured to Self-Run mode. Do you want to temporarily switch to Smartphone mode to operate the real-time functions in this app?");
                        builder.setCancelable(false);
                        builder.setPositiveButton(
                                "Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {


                                        tempGoToSmartPhoneMode = "go";

                                        //Send your command here
                                        mTelnetiaOSBLEManager.writeData("$\r");

                                        dialog.cancel();
                                    }
                                });

                        builder.setNegativeButton(
                                "No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                        userChooseNotToSwitchToSmartphoneMode();

                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                    else
                    {
                        Intent intent = new Intent(MainActivity.this, ScanCodeActivity.class);
                        startActivity(intent);
                    }
                }
                else
                {
                    Intent intent = new Intent(MainActivity.this, ScanCodeActivity.class);
                    startActivity(intent);
                }


            }

        });

        videoOverlayButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // Marker "5" routes the later "exit done" reply to the video overlay screen.
                markerWhichButtonClicked = "5";
                differentModuleButtonPressed = "1";

                SharedPreferences pref7= getSharedPreferences("kiwi4_new_sp", Context.MODE_PRIVATE);

                String kiwistatus = pref7.getString("kiwiModeString","set kiwimode 0\r");

                if (Constants0.getInstance().connectedTrueOrFalse)
                {
                    if (kiwistatus.contains("set kiwimode 1\r"))
                    {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setMessage("Kiwi 4 is currently confirured to Self-Run mode. Do you want to temporarily switch to Smartphone mode to operate the real-time functions in this app?");
                        builder.setCancelable(false);
                        builder.setPositiveButton(
                                "Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                        tempGoToSmartPhoneMode = "go";

                                        //Send your command here
                                        mTelnetiaOSBLEManager.writeData("$\r");

                                        dialog.cancel();
                                    }
                                });

                        builder.setNegativeButton(
                                "No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                        userChooseNotToSwitchToSmartphoneMode();

                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                    else
                    {
                        Intent intent = new Intent(MainActivity.this, VideoOverlayActivity.class);
                        startActivity(intent);
                    }
                }
                else
                {
                    Intent intent = new Intent(MainActivity.this, VideoOverlayActivity.class);
                    startActivity(intent);
                }


            }

        });

        settingsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                startActivity(intent);

            }

        });


        mHandler.postDelayed(mConnectTimeoutTask, CONNECT_TIMEOUT_MS);




    }

    /**
     * Asks the user to turn Bluetooth on when it is off (request code 385). Otherwise it starts
     * the classic serial service; the isServiceAvailable check keeps it from being set up twice
     * across restarts.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Reset scanning and connected flags
        mConnected = false;
        // Each start begins with neither a pending nor an established BLE connection as far as
        // this screen knows; the broadcast receiver sets both flags again.
        mConnecting = false;

        // If BT is not on, request that it be enabled.
        if (!bt.isBluetoothEnabled()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent, 385);
        }
        // Otherwise, setup the session
        else {
            if (!bt.isServiceAvailable()) {
                bt.setupService();
                bt.startService(false);
            }
        }


    }



    /**
     * Reloads everything that Settings or other screens may have changed, then rebuilds and binds
     * the BLE service. This runs after onCreate and after every return from another screen.
     */
    @Override
    protected void onResume() {

        super.onResume();

        SharedPreferences pref = getApplicationContext().getSharedPreferences("myPref", MODE_PRIVATE);
        choosedVehicle = pref.getInt("chooseVehicle",-1);
        Log.d("", "MG1 onCreate: choosed vehicle ===== " + choosedVehicle);

        kiwi4ChoosedOrNot = pref.getBoolean("kiwi4CheckBox",false);
        kiwi3ChoosedOrNot = pref.getBoolean("kiwi3CheckBox",false);
        kiwi2ChoosedOrNot = pref.getBoolean("kiwi2plusCheckBox",false);
        elm327ChoosedOrNot = pref.getBoolean("otherelm327CheckBox",false);

        // Each list holds one entry per saved vehicle at the same index. The setters below hand
        // these lists to VehicleManager so other screens read the current set.
        ArrayList<String> al1 = tinyDB.getListString("vehicleYearArray");
        ArrayList<String> al2 = tinyDB.getListString("vehicleMakeArray");
        ArrayList<String> al3 = tinyDB.getListString("vehicleModelArray");
        ArrayList<String> al4 = tinyDB.getListString("vehicleFuelTypeArray");
        ArrayList<String> al5 = tinyDB.getListString("vehicleNumberOfCylinderArray");
        ArrayList<String> al6 = tinyDB.getListString("vehicleEngineDisplacementArray");
        ArrayList<String> al7 = tinyDB.getListString("vehicleWeightArray");
        ArrayList<String> al8 = tinyDB.getListString("vehicleTankSizeArray");
        ArrayList<String> al9 = tinyDB.getListString("vehicleEngineRedLineArray");
        ArrayList<String> al10 = tinyDB.getListString("vehicleCompensationFactorArray");
        ArrayList<String> al11 = tinyDB.getListString("vehicleTripDataOnOrOffArray");

        VehicleManager.getInstance().setVehicleYearArray(al1);
        VehicleManager.getInstance().setVehicleMakeArray(al2);
        VehicleManager.getInstance().setVehicleModelArray(al3);
        VehicleManager.getInstance().setFuelTypeArray(al4);
        VehicleManager.getInstance().setNumberOfCylindersArray(al5);
        VehicleManager.getInstance().setEngineDisplacementArray(al6);
        VehicleManager.getInstance().setVehicleWeightArray(al7);
        VehicleManager.getInstance().setEngineRedlineArray(al9);
        VehicleManager.getInstance().setTankSizeArray(al8);
        VehicleManager.getInstance().setFuelCompensationFactorArray(al10);
        VehicleManager.getInstance().setTripDataOnOrOffArray(al11);

        // Vehicle i's store is Constants(i+1). The air-fuel ratio is the one its fuel type's name
        // gives, as in "E85 (9.7)"; a name or factor without a number leaves 14.7 or 1.
        for (int i = 0; i < al4.size() && i < 4; i++)
        {
            // Example: "Diesel (14.5)" splits on the parentheses into "Diesel " and "14.5", giving
            // a ratio of 14.5. The number test accepts forms such as "9", "9.7" or ".5"; "9." or
            // "-1" fall back.
            String[] fuelType = al4.get(i).split("[()]");
            float ratio = fuelType.length > 1 && fuelType[1].trim().matches("\\d*\\.?\\d+") ? Float.valueOf(fuelType[1].trim()) : 14.7f;
            // Precondition: the compensation list must be at least as long as the fuel-type list
            // for these indices, or get(i) throws. Example: " 0.95 " trims to 0.95, and an empty
            // entry yields 1.
            float factor = al10.get(i).trim().matches("\\d*\\.?\\d+") ? Float.valueOf(al10.get(i).trim()) : 1f;
            if (i == 0)
            {
                Constants1.getInstance().setFuelTypeAFRRatio(ratio);
                Constants1.getInstance().setFuelCompensationFactor(factor);
            }
            else if (i == 1)
            {
                Constants2.getInstance().setFuelTypeAFRRatio(ratio);
                Constants2.getInstance().setFuelCompensationFactor(factor);
            }
            else if (i == 2)
            {
                Constants3.getInstance().setFuelTypeAFRRatio(ratio);
                Constants3.getInstance().setFuelCompensationFactor(factor);
            }
            else
            {
                Constants4.getInstance().setFuelTypeAFRRatio(ratio);
                Constants4.getInstance().setFuelCompensationFactor(factor);
            }
        }

        // The green flag is set once a classification or status reply was seen. Restoring it here
        // marks the link as connected after returning from another screen.
        if (Constants0.getInstance().getCenterButtonGreenOrNot())
        {
            centerButtonBackground.setImageResource(R.drawable.homescreen_centerbuttononlygreenlight);
            centerButtonBackground.clearAnimation();
            centerButtonMajorTicks.setImageResource(R.drawable.centergauge_majorticks);
            centerButtonText.setText("CONNECTED");

            Constants0.getInstance().setConnectedTrueOrFalse(true);

        }

        // Reloaded on each resume, so a purchase made in Settings hides the counter when the user
        // comes back.
        GlobalLicense.getInstance().setBasicLicense(pref.getBoolean("basiclicense",false));

        if (GlobalLicense.getInstance().isBasicLicense())
        {
            counterTimerTextView.setTextColor(this.getResources().getColor(R.color.transparent));
        }

        // choosedVehicle picks one of up to five saved vehicles, and the size of the year list
        // guards the index. Example: index 2 with two saved vehicles gives size 2 < 3, so the
        // label reads "No Vehicle Selected". The make, model and displacement lists are assumed to
        // be as long as the year list.
        if (choosedVehicle == 0)
        {
            if (VehicleManager.getInstance().getVehicleYearArray().size()  <1)
            {
                chooseVehicleTextView.setText("No Vehicle Selected");
            }
            else
            {
                // Label format: year, make, model, then engine displacement followed by " L".
                chooseVehicleTextView.setText(VehicleManager.getInstance().getVehicleYearArray().get(0).toString() + " " + VehicleManager.getInstance().getVehicleMakeArray().get(0).toString()  + " " + VehicleManager.getInstance().getVehicleModelArray().get(0).toString() + " " + VehicleManager.getInstance().getEngineDisplacementArray().get(0).toString() + " L");
            }
        }
        else if (choosedVehicle == 1)
        {
            if (VehicleManager.getInstance().getVehicleYearArray().size()  <2)
            {
                chooseVehicleTextView.setText("No Vehicle Selected");
            }
            else
            {
                chooseVehicleTextView.setText(VehicleManager.getInstance().getVehicleYearArray().get(1).toString() + " " + VehicleManager.getInstance().getVehicleMakeArray().get(1).toString()  + " " + VehicleManager.getInstance().getVehicleModelArray().get(1).toString() + " " + VehicleManager.getInstance().getEngineDisplacementArray().get(1).toString() + " L");
            }
        }
        else if (choosedVehicle == 2)
        {
            if (VehicleManager.getInstance().getVehicleYearArray().size()  <3)
            {
                chooseVehicleTextView.setText("No Vehicle Selected");
            }
            else
            {
                chooseVehicleTextView.setText(VehicleManager.getInstance().getVehicleYearArray().get(2).toString() + " " + VehicleManager.getInstance().getVehicleMakeArray().get(2).toString()  + " " + VehicleManager.getInstance().getVehicleModelArray().get(2).toString() + " " + VehicleManager.getInstance().getEngineDisplacementArray().get(2).toString() + " L");
            }
        }
        else if (choosedVehicle == 3)
        {
            if (VehicleManager.getInstance().getVehicleYearArray().size()  <4)
            {
                chooseVehicleTextView.setText("No Vehicle Selected");
            }
            else
            {
                chooseVehicleTextView.setText(VehicleManager.getInstance().getVehicleYearArray().get(3).toString() + " " + VehicleManager.getInstance().getVehicleMakeArray().get(3).toString()  + " " + VehicleManager.getInstance().getVehicleModelArray().get(3).toString() + " " + VehicleManager.getInstance().getEngineDisplacementArray().get(3).toString() + " L");
            }
        }
        else if (choosedVehicle == 4)
        {
            if (VehicleManager.getInstance().getVehicleYearArray().size()  <5)
            {
                chooseVehicleTextView.setText("No Vehicle Selected");
            }
            else
            {
                chooseVehicleTextView.setText(VehicleManager.getInstance().getVehicleYearArray().get(4).toString() + " " + VehicleManager.getInstance().getVehicleMakeArray().get(4).toString()  + " " + VehicleManager.getInstance().getVehicleModelArray().get(4).toString() + " " + VehicleManager.getInstance().getEngineDisplacementArray().get(4).toString() + " L");
            }
        }
        else
        {
            chooseVehicleTextView.setText("No Vehicle Selected");
        }


        // The order matters: the receiver and filter must exist before registerReceiver below, and
        // mConnection before bindService.
        initBroadcastManager();
        initServiceConnection();
        initBroadcastReceiver();
        initReceiverIntentFilter();
        // The service is started as well as bound, so it keeps running through the unbind in
        // onPause and onStop; onDestroy stops it.
        startService(new Intent(this, TelnetiaOSBLEService.class));
        mHandler = new Handler();
        // The scan-stop and connect-timeout tasks are rebuilt on the new Handler. startScan posts
        // the first, and the ACTION_CONNECTED branch removes the second.
        mStopScanTask = new Runnable() {
            @Override
            public void run() {
                stopScan();
            }
        };
        mConnectTimeoutTask = new Runnable() {
            @Override
            public void run() {
                // The Handler belongs to the main thread, so this already runs there. On timeout
                // both flags are cleared, and an open link is dropped only if isConnected reports
                // one.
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

        Intent i = new Intent(this, TelnetiaOSBLEService.class);
        // Binding completes asynchronously. mTelnetiaOSBLEManager is switched to the service's
        // manager only when onServiceConnected runs.
        bindService(i, mConnection, Context.BIND_AUTO_CREATE);
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, mReceiverIntentFilter);

        // Repaints the button green whenever the shared flag is set, including when the green-flag
        // block above has just set it.
        if (Constants0.getInstance().connectedTrueOrFalse)
        {
            centerButtonBackground.setImageResource(R.drawable.homescreen_centerbuttononlygreenlight);
            centerButtonBackground.clearAnimation();
            centerButtonMajorTicks.setImageResource(R.drawable.centergauge_majorticks);
            centerButtonText.setText("CONNECTED");
        }

    }

    /**
     * Removes the pending scan stop and drops the service binding and the receiver, so BLE events
     * are not delivered while another screen is in front. The connect timeout task is then built
     * again for the next resume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Stop any scanning
        mHandler.removeCallbacks(mStopScanTask);
        // Clear all registered callbacks for the service
        if (mBound) {
            if (mBroadcastReceiver != null) {
                mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
            }
            unbindService(mConnection);
            mBound = false;
        }
        mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);


        // Recreate the connection timeout task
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
     * Mirrors onPause. Because onPause already cleared mBound, the unbind is skipped when both run
     * in sequence.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Stop any scanning
        mHandler.removeCallbacks(mStopScanTask);
        // Clear all registered callbacks for the service
        if (mBound) {
            mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
            unbindService(mConnection);
            mBound = false;
        }
        mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);

    }

    /**
     * Stops the service started in onResume; between onPause and here it keeps running even while
     * unbound.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopService(new Intent(this, TelnetiaOSBLEService.class));
    }

    public void initBroadcastManager() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
    }

    /**
     * These are the actions TelnetiaOSBLEService broadcasts, and initBroadcastReceiver switches on
     * exactly these five names.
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
     * The binding replaces mTelnetiaOSBLEManager with the service's own manager, so later writes
     * reach the connection the service holds.
     */
    private void initServiceConnection() {
        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName className, IBinder service) {
                // We've bound to TelnetiaOSBLEService, cast the IBinder and get TelnetiaOSBLEService instance.
                TelnetiaOSBLEService.LocalBinder binder = (TelnetiaOSBLEService.LocalBinder) service;
                mService = binder.getService();
                mBound = true;
                mTelnetiaOSBLEManager = mService.getManager();

                // Set the manager mode and receive data as strings
                mTelnetiaOSBLEManager.setMode(1);
                // String receive mode makes data broadcasts carry text, which the
                // ACTION_STRING_DATA_READ branch relies on.
                mTelnetiaOSBLEManager.setReceiveMode(BLECallbacks.ReceiveMode.STRING);
            }

            @Override
            public void onServiceDisconnected(ComponentName arg0) {
                // Called only when the service dies unexpectedly, not on unbindService. Clearing
                // mBound stops onPause and onStop from unbinding again.
                mBound = false;
            }
        };
    }

    /**
     * Runs on the main thread for every local broadcast from the service, so it may update views
     * directly. The data branch implements the adapter handshake as a chain of reply checks, where
     * each recognised reply triggers the next command.
     */
    private void initBroadcastReceiver() {
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                switch (intent.getAction()) {
                    case "ACTION_SCAN_RESULT":
                        name = TelnetiaOSBLEService.getData(intent);


                        // The first named device that passes the name test is connected to, and
                        // the scan stops at once so no second device is picked.
                        if(name != null && !Pattern.matches(PATTERN_MAC_ADDRESS, name)) {
                            Log.d("", "onReceive: device name ====== " + name);
                            //If the device name contains Kiwi, connects to Device
                            if (name.contains("Kiwi")) {
                                mTelnetiaOSBLEManager.connect(name);
                                // Immediately stop scanning
                                stopScan();
                            }
                        }
                        break;
                    case "ACTION_CONNECTED":
                        // A confirmed link cancels the connect timeout and installs the service's
                        // callbacks before anything is written. It then sends "$\r", the first
                        // command of the handshake handled under ACTION_STRING_DATA_READ.
                        String connectedDevice = TelnetiaOSBLEService.getData(intent);
                        mConnected = true;
                        mHandler.removeCallbacks(mConnectTimeoutTask);
                        Log.d("Main Activity ", "device name test in action_connected onReceive: " + connectedDevice);

                        mService.initCallbacks();

                        mTelnetiaOSBLEManager.writeData("$\r");
                        break;
                    case "ACTION_DISCONNECTED":
                        mConnected = false;

                        break;
                    case "ACTION_ERROR":
                        // A CONNECT_FAILED while still connecting only clears the pending flag;
                        // otherwise the failure ends an established link and clears mConnected.
                        // Every error, of any code, then restarts scanning.
                        if (TelnetiaOSBLEService.getErrorCode(intent) == ErrorCode.CONNECT_FAILED) {
                            if (!mConnected && mConnecting) {
                                mConnecting = false;
                            } else {
                                mConnected = false;
                            }
                        }

                        startScan();
                        break;
                    case "ACTION_STRING_DATA_READ":
                        // Build a string of the data that we received until an ending delimiter is received


                        if (Constants0.getInstance().getCenterButtonGreenOrNot())
                        {
                            // Once the green flag is set, every data fragment re-applies the
                            // connected look and sets the shared connected flag again.
                            centerButtonBackground.setImageResource(R.drawable.homescreen_centerbuttononlygreenlight);
                            centerButtonBackground.clearAnimation();
                            centerButtonMajorTicks.setImageResource(R.drawable.centergauge_majorticks);
                            centerButtonText.setText("CONNECTED");

                            Constants0.getInstance().setConnectedTrueOrFalse(true);
                        }


                        // Carriage returns are stripped so that replies compare as plain text.
                        // Appending to a StringBuffer turns a null payload into the text "null"
                        // instead of throwing.
                        String tempString = new StringBuffer("").append(TelnetiaOSBLEService.getData(intent)).toString().replaceAll("\r", "");

                        Log.d("before assign string", "onReceive: " + tempString);

                        // Single characters such as the '>' prompt are always appended. A longer
                        // fragment is appended only if the buffer does not already contain it,
                        // which drops repeated deliveries. Example: with "exit done" in the
                        // buffer, another "exit done" or "done" is ignored, while ">" makes it
                        // "exit done>".
                        if (tempString.length() == 1)
                        {
                            tempStringLongString.append(tempString);
                        }
                        else
                        {
                            if (!tempStringLongString.toString().equals(tempString) && !tempStringLongString.toString().contains(tempString))
                                tempStringLongString.append(tempString);
                        }

                        Log.d("tempstringlongstring", "onReceive: " + tempStringLongString);



                        // First we get the current result
                        if (tempStringLongString.toString().contains(">"))
                        {

                            // Classify kiwi 4 and kiwi 3

                            if(tempStringLongString.toString().contains("$?"))
                            {
                                // A "$?" reply to the initial "$\r" classifies the adapter as the
                                // older generation. The choice is saved so later presses take the
                                // kiwi3 path, the button is flagged green, and "atz" is sent.
                                ConstantsForKiwiFour.getInstance().setKiwi3orKiwi4("kiwi3");

                                // Now initialize SharedPreferences
                                SharedPreferences editor1 = MyApplication.getContext().getSharedPreferences("myPref", MODE_PRIVATE);
                                SharedPreferences.Editor mEditor = editor1.edit();
                                mEditor.putBoolean("kiwi4CheckBox",false);
                                mEditor.putBoolean("kiwi3CheckBox",true);
                                mEditor.commit();



                                Constants0.getInstance().setCenterButtonGreenOrNot(true);
                                mTelnetiaOSBLEManager.writeData("atz\r");
                            }

                        }


                        // First we get the current result
                        if (tempStringLongString.toString().contains(">"))
                        {


                            // For lock replies, a saved passcode is tried once with an unlock
                            // command. An "Unlocking: Failed" reply, or having no saved passcode,
                            // opens an unlock screen instead, so a wrong stored passcode is not
                            // resent in a loop.
                            if(tempStringLongString.toString().contains("Locked: Invalid command") || tempStringLongString.toString().contains("Unlocking: Failed"))
                            {

                                SharedPreferences prefs1234 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                String globalPasscodeSaving = prefs1234.getString("globalPasscodeSaving","unsaveGlobalPasscode");

                                if (globalPasscodeSaving.equals("saveGlobalPasscode") && !tempStringLongString.toString().contains("Unlocking: Failed"))
                                {
                                    mTelnetiaOSBLEManager.writeData(String.format("unlock %s\r", prefs1234.getString("passcode","")));
                                }
                                else
                                {
                                    Intent intent123;

                                    // Which unlock screen opens depends on whether a module button
                                    // was pressed since launch ("1") or only the center button was
                                    // used ("0").
                                    if (differentModuleButtonPressed.contains("1"))
                                    {
                                        intent123 = new Intent(MainActivity.this, UnlockMainScreenForKiwi4ModeActivity.class);
                                        startActivity(intent123);
                                    }
                                    else if (differentModuleButtonPressed.contains("0"))
                                    {
                                        intent123 = new Intent(MainActivity.this, UnlockMainScreenActivity.class);
                                        startActivity(intent123);
                                    }
                                }
                            }
                        }


                        // First we get the current result
                        if (tempStringLongString.toString().contains(">"))
                        {

                            if(tempStringLongString.toString().contains("Unlocking: Done") || tempStringLongString.toString().contains("currently unlocked"))
                            {
                                // After a successful unlock, or if the adapter was already
                                // unlocked, the version query resumes the normal chain.
                                mTelnetiaOSBLEManager.writeData("get ver\r");
                            }

                        }


                        // First we get the current result
                        if (tempStringLongString.toString().contains(">"))
                        {

                            // Classify kiwi 4

                            if(tempStringLongString.toString().contains("CONFIGURATION MODE") || tempStringLongString.toString().contains("RATION MODE"))
                            {
                                // A configuration-mode banner classifies the adapter as the newer
                                // generation and asks for its version. The shorter "RATION MODE"
                                // also matches a banner whose start is missing from the buffer.
                                ConstantsForKiwiFour.getInstance().setKiwi3orKiwi4("kiwi4");

                                // Now initialize SharedPreferences
                                SharedPreferences editor = MyApplication.getContext().getSharedPreferences("myPref", MODE_PRIVATE);
                                SharedPreferences.Editor mEditor = editor.edit();
                                mEditor.putBoolean("kiwi4CheckBox",true);
                                mEditor.putBoolean("kiwi3CheckBox",false);
                                mEditor.commit();

                                mTelnetiaOSBLEManager.writeData("get ver\r");
                            }
                        }


                        if (tempStringLongString.toString().contains(">"))
                        {

                            // Classify kiwi 3 and kiwi 4 software versions

                            if(tempStringLongString.toString().contains("Kiwi 4 Release"))
                            {
                                //set clock year
                                String setClockYearCommand = "set clock year " + getDateAndTimeYear() + " \r";
                                // A version banner starts setting the adapter's clock from the
                                // phone, one field per command, in the order year, month, day,
                                // hour, minute. Each "... set to" reply below triggers the next
                                // field.
                                mTelnetiaOSBLEManager.writeData(setClockYearCommand);
                            }

                        }



                        if (tempStringLongString.toString().contains(">"))
                        {
                            // Here after setting clock year, we turn to set clock month
                            if(tempStringLongString.toString().contains("year set to"))
                            {
                                //set clock month
                                String setClockMonthCommand = "set clock month " + getDateAndTimeMonth() + " \r";
                                mTelnetiaOSBLEManager.writeData(setClockMonthCommand);
                            }

                        }

                        if (tempStringLongString.toString().contains(">"))
                        {
                            // Here after setting clock month, we turn to set clock day
                            if(tempStringLongString.toString().contains("month set to"))
                            {
                                //set clock day
                                String setClockMonthCommand = "set clock day " + getDateAndTimeDay() + " \r";
                                mTelnetiaOSBLEManager.writeData(setClockMonthCommand);
                            }

                        }

                        if (tempStringLongString.toString().contains(">"))
                        {
                            // Here after setting clock day, we turn to set clock hour
                            if(tempStringLongString.toString().contains("day set to"))
                            {
                                //set clock hour
                                String setClockMonthCommand = "set clock hour " + getDateAndTimeHour() + " \r";
                                mTelnetiaOSBLEManager.writeData(setClockMonthCommand);
                            }

                        }

                        if (tempStringLongString.toString().contains(">"))
                        {
                            // Here after setting clock hour, we turn to set clock minute
                            if(tempStringLongString.toString().contains("hour set to"))
                            {
                                //set clock minute
                                String setClockMonthCommand = "set clock minute " + getDateAndTimeMinute() + " \r";
                                mTelnetiaOSBLEManager.writeData(setClockMonthCommand);
                            }

                        }


                        if (tempStringLongString.toString().contains(">"))
                        {
                            // Here after setting clock minute
                            if(tempStringLongString.toString().contains("minute set to"))
                            {
                                //Just Query the clock
                                String setClockMonthCommand = "get clock\r";
                                // After the minute is set, "get clock" reads the clock back; its
                                // "Date:" reply leads to the run-mode step.
                                mTelnetiaOSBLEManager.writeData(setClockMonthCommand);
                            }

                        }


                        // Here got the clock update
                        if (tempStringLongString.toString().contains(">"))
                        {
                            if(tempStringLongString.toString().contains("Date:"))
                            {

                                // The normal flow asks for the stored run mode. After the user
                                // agreed to leave self-run mode, the temporary smartphone mode is
                                // set instead.
                                if(tempGoToSmartPhoneMode.equals("notGo"))
                                {
                                    mTelnetiaOSBLEManager.writeData("get kiwimode\r");
                                }
                                else
                                {
                                    mTelnetiaOSBLEManager.writeData("set tempspmode\r");
                                }

                            }

                        }

                        if (tempStringLongString.toString().contains(">"))
                        {
                            if (tempStringLongString.toString().contains("smartphone mode set"))
                            {
                                // The temporary switch is saved as mode 0, so module buttons open
                                // screens directly from now on. Then "exit" leads to "exit done"
                                // and the screen chosen earlier.
                                SharedPreferences.Editor mEditor = getSharedPreferences("kiwi4_new_sp", Context.MODE_PRIVATE).edit();
                                mEditor.putString("kiwiModeString","set kiwimode 0\r").commit();
                                mTelnetiaOSBLEManager.writeData("exit\r");
                            }


                            // Got the kiwi mode 0, get real-time data
                            if (tempStringLongString.toString().contains("KiwiMode: 0"))
                            {
                                // Mode 0 is saved as the same "set kiwimode 0\r" string the module
                                // buttons compare against, and the status is asked for next.
                                SharedPreferences.Editor mEditor = getSharedPreferences("kiwi4_new_sp", Context.MODE_PRIVATE).edit();
                                mEditor.putString("kiwiModeString","set kiwimode 0\r").commit();

                                mTelnetiaOSBLEManager.writeData("get kiwi status\r");
                            }


                            // Got the kiwi mode 1, must go to smartphone mode
                            if (tempStringLongString.toString().contains("KiwiMode: 1"))
                            {
                                SharedPreferences.Editor mEditor = getSharedPreferences("kiwi4_new_sp", Context.MODE_PRIVATE).edit();
                                mEditor.putString("kiwiModeString","set kiwimode 1\r").commit();
                                mTelnetiaOSBLEManager.writeData("get kiwi status\r");
                            }
                            if (tempStringLongString.toString().contains("KiwiMode: 255"))
                            {
                                // 255 is saved like mode 1, so module buttons treat it as self-run
                                // mode as well.
                                SharedPreferences.Editor mEditor = getSharedPreferences("kiwi4_new_sp", Context.MODE_PRIVATE).edit();
                                mEditor.putString("kiwiModeString","set kiwimode 1\r").commit();
                                mTelnetiaOSBLEManager.writeData("get kiwi status\r");
                            }


                            // Got the kiwi status, if green light, means configured, just do exit. If red light means, not configured, do menu once-configured

                            if (tempStringLongString.toString().contains("KiwiConfigured:"))
                            {
                                // Any status reply marks the link live and green.
                                centerButtonBackground.setImageResource(R.drawable.homescreen_centerbuttononlygreenlight);
                                centerButtonBackground.clearAnimation();
                                centerButtonMajorTicks.setImageResource(R.drawable.centergauge_majorticks);
                                centerButtonText.setText("CONNECTED");
                                Constants0.getInstance().setCenterButtonGreenOrNot(true);


                                // "KiwiConfigured: 1" leaves setup mode with "exit". Any other
                                // value opens first-time setup instead, and no exit is sent from
                                // here.
                                if (tempStringLongString.toString().contains("KiwiConfigured: 1"))
                                {
                                    mTelnetiaOSBLEManager.writeData("exit\r");

                                }
                                else
                                {

                                    Intent intenttemp = new Intent(MainActivity.this, KiwiFirstTimeSetupPasscodeActivity.class);
                                    startActivity(intenttemp);
                                }

                            }


                            // Got the exit done message response
                            if (tempStringLongString.toString().contains("exit done"))
                            {
                                // do the following
                                if (markerWhichButtonClicked.contains("0"))
                                {
                                    // Each screen route first sends "at sp 0", which selects
                                    // automatic protocol search on ELM327-style chips, and its OK
                                    // reply is answered below. The "0" test comes first; "-1" does
                                    // not contain "0".
                                    mTelnetiaOSBLEManager.writeData("at sp 0\r");

                                    if (ConstantsGlobal.getInstance().getMgChooseTab() == 1)
                                    {
                                        Intent intentNext = new Intent(MainActivity.this, MultigaugeActivity1.class);
                                        startActivity(intentNext);
                                    }
                                    else if (ConstantsGlobal.getInstance().getMgChooseTab() == 2)
                                    {
                                        Intent intentNext = new Intent(MainActivity.this, MultigaugeActivity2.class);
                                        startActivity(intentNext);
                                    }
                                    else if (ConstantsGlobal.getInstance().getMgChooseTab() ==3)
                                    {
                                        Intent intentNext = new Intent(MainActivity.this, MultigaugeActivity3.class);
                                        startActivity(intentNext);
                                    }
                                    else if (ConstantsGlobal.getInstance().getMgChooseTab() ==4)
                                    {
                                        Intent intentNext = new Intent(MainActivity.this, MultigaugeActivity4.class);
                                        startActivity(intentNext);
                                    }
                                    else if (ConstantsGlobal.getInstance().getMgChooseTab() ==5)
                                    {
                                        Intent intentNext = new Intent(MainActivity.this, MultigaugeActivity5.class);
                                        startActivity(intentNext);
                                    }

                                }
                                else if (markerWhichButtonClicked.equals("1"))
                                {
                                    // The drive-green route only opens a screen for tabs 1 and 2,
                                    // but "at sp 0" is sent either way.
                                    mTelnetiaOSBLEManager.writeData("at sp 0\r");

                                    if (ConstantsGlobal.getInstance().getDgChooseTab() == 1)
                                    {
                                        Intent intentNext = new Intent(MainActivity.this, DriveGreenActivity1.class);
                                        startActivity(intentNext);
                                    }
                                    else if (ConstantsGlobal.getInstance().getDgChooseTab() == 2) {
                                        Intent intentNext = new Intent(MainActivity.this, DriveGreenActivity2.class);
                                        startActivity(intentNext);
                                    }

                                }
                                else if (markerWhichButtonClicked.contains("2"))
                                {
                                    // Marker "2" skips the protocol step and asks for vehicle
                                    // speed ("010D", mode 01, PID 0D) straight away.
                                    mTelnetiaOSBLEManager.writeData("010D\r");
                                }
                                else if (markerWhichButtonClicked.contains("3"))
                                {
                                    mTelnetiaOSBLEManager.writeData("at sp 0\r");

                                    Intent intentNext = new Intent(MainActivity.this, ScanCodeActivity.class);
                                    startActivity(intentNext);

                                }
                                else if (markerWhichButtonClicked.contains("4"))
                                {
                                    mTelnetiaOSBLEManager.writeData("at sp 0\r");

                                    Intent intentNext = new Intent(MainActivity.this, DataLoggingActivity.class);
                                    startActivity(intentNext);
                                }
                                else if (markerWhichButtonClicked.contains("5"))
                                {
                                    mTelnetiaOSBLEManager.writeData("at sp 0\r");

                                    Intent intentNext = new Intent(MainActivity.this, VideoOverlayActivity.class);
                                    startActivity(intentNext);
                                }
                                else
                                {
                                    // Reached for the initial "-1", which contains none of "0",
                                    // "2" to "5" and is not equal to "1".
                                    mTelnetiaOSBLEManager.writeData("at sp 0\r");
                                }



                            }

                            // Got the protocol set response
                            if (tempStringLongString.toString().contains(">"))
                            {
                                // do the following
                                if (tempStringLongString.toString().contains("at sp 0 OK"))
                                {
                                    // The protocol reply triggers the first live query, a speed
                                    // request ("010D").
                                    mTelnetiaOSBLEManager.writeData("010D\r");
                                }
                            }


                            // This is the only place the buffer is emptied. Clearing it inside the
                            // prompt check means each prompt-terminated reply is examined once,
                            // while fragments without a prompt keep accumulating.
                            tempStringLongString.setLength(0);
                        }

                        break;
                }
            }
        };
    }

    /**
     * The scan start runs on the UI thread, and a stop is posted SCAN_PERIOD (30 s) later. When
     * the manager is null, neither happens.
     */
    private void startScan() {
        // Start scan for devices
        if (mTelnetiaOSBLEManager != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTelnetiaOSBLEManager.startScan();
                }
            });
            // Stops scanning after a pre-defined scan period
            mHandler.postDelayed(mStopScanTask, SCAN_PERIOD);
        }
    }

    /**
     * Also called from the scan-result branch as soon as a matching device appears, so the 30 s
     * task may later stop a scan that has already ended.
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
     * Returns whether coarse location is granted right now. If it is not, it either explains why
     * first (when the platform says a rationale is due) or asks directly. The answer arrives
     * later, so false does not mean the permission was denied for good.
     */
    private boolean requestPermissions() {
        boolean permGranted = true;
        if (ContextCompat.checkSelfPermission(this, LOC_PERM) !=
                PackageManager.PERMISSION_GRANTED) {
            permGranted = false;
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, LOC_PERM)) {
                showPermissionsRationaleDialog();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{LOC_PERM}, 2);
            }
        }
        return permGranted;
    }

    private void showPermissionsRationaleDialog() {
        // "Enable" asks again with LOC_ENABLE_REQ_CODE; "Cancel" leaves the permission missing
        // until the next request.
        mPermissionRationaleDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.permission_rationale_title)
                .setMessage(R.string.permission_rationale_msg)
                .setPositiveButton("Enable", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{LOC_PERM}, LOC_ENABLE_REQ_CODE);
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

    private void startBLEEnableIntent() {
        Intent bleIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(bleIntent, BLE_ENABLE_REQ_CODE);
    }


    /**
     * mservice2 is null until the billing binding connects. The three ids are the store product
     * ids for the basic, data logging and video overlay licenses.
     */
    IInAppBillingService mservice2;
    ServiceConnection connection;
    String inappid = "com.bravitec.kiwiobd101.basiclicense";
    String inappidDataLogging = "kiwi_obd_datalogging_license";
    String inappidVideoOverlay = "kiwi_obd_videooverlay_license";

    /**
     * Shows the license agreement until it has been accepted once ("firstTime" in the default
     * preferences); after that it goes straight to the hardware chooser.
     */
    private void popUpLiscenceAgreement()
    {

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        Boolean isFirstTime = prefs.getBoolean("firstTime", false);

        if(!isFirstTime)
        {

            EasyLicensesDialogCompat easyLicensesDialog;
            easyLicensesDialog = new EasyLicensesDialogCompat(this);
            easyLicensesDialog
                    .setTitle("License Agreement")
                    .setPositiveButton("Accept", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            //Save the state
                            SharedPreferences.Editor editor = prefs.edit();
                            // Accept saves the acceptance and "selected", then reloads the
                            // basic-license flag to offer the trial or the expiry notice, the same
                            // way the billing connection does.
                            editor.putBoolean("firstTime", true);
                            editor.commit();
                            getSharedPreferences("kiwi4_new_sp", Context.MODE_PRIVATE).edit().putString("selecthardware","selected").commit();
                            SharedPreferences pref = getApplicationContext().getSharedPreferences("myPref", MODE_PRIVATE);
                            GlobalLicense.getInstance().setBasicLicense(pref.getBoolean("basiclicense", false));
                            if (!GlobalLicense.getInstance().isBasicLicense() && GlobalLicense.getInstance().isTrialValid()) {
                                trialAlert();
                            } else if (!GlobalLicense.getInstance().isBasicLicense() && !GlobalLicense.getInstance().isTrialValid()) {
                                trialExpireAlert();
                            }
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Declining closes this activity and every one below it in the task,
                            // so the app cannot be used without accepting.
                            finishAffinity();
                        }
                    })
                    .show();
        }
        else
        {
            chooseKiwiTypeAlert();
        }

    }

    /**
     * Offers the trial, a purchase through Settings, or the hardware store page. Only the trial
     * choice also opens the hardware chooser afterwards.
     */
    private void trialAlert() {

        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle("Thank you for downloading Kiwi\u00AE OBD. We hope you enjoy using it as much as we enjoyed creating it.");
        String[] ModeList = {"Try (1 Hour)",
                "Purchase License", "Purchase Hardware"};
        builder.setItems(ModeList, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {


                    SharedPreferences preferences = getApplicationContext().getSharedPreferences
                            ("myPref", MODE_PRIVATE);
                    // Remaining trial time in milliseconds, saved on every tick. It is 3600000 ms
                    // (one hour) when no trial has started. Example: leaving with 1500000 ms to go
                    // resumes from 25 minutes next time.
                    int milliseconds = preferences.getInt("currwholeseconds",3600000);

                    // The trial is flagged valid before the timer starts, so other screens see it
                    // at once.
                    GlobalLicense.getInstance().setTrialValid(true);
                    Log.d("", "onClick: remaining whole seconds === " + milliseconds);

                    new CountDownTimer(milliseconds, 1000) { // adjust the milli seconds here

                        public void onTick(long millisUntilFinished) {
                            // Example: 125000 ms left shows "Trial: 2 : 5", that is whole minutes
                            // and then leftover seconds, without zero padding.
                            counterTimerTextView.setText(""
                                    + String.format("Trial: %d : %d",
                                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)  ,
                                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));

                            SharedPreferences editor1 = getApplicationContext().getSharedPreferences("myPref", MODE_PRIVATE);
                            SharedPreferences.Editor mEditor = editor1.edit();

                            Log.d("", "onTick: mill is unitil finish" + millisUntilFinished );

                            // Remaining time only counts down from the starting value, so it fits
                            // the int the preference stores.
                            mEditor.putInt("currwholeseconds", (int) millisUntilFinished);

                            mEditor.putBoolean("trialvalid",true);
                            mEditor.commit();
                        }

                        public void onFinish() {

                            SharedPreferences editor12 = getApplicationContext().getSharedPreferences("myPref", MODE_PRIVATE);
                            SharedPreferences.Editor mEditor2 = editor12.edit();

                            // Zero remaining time is saved. A later trial choice then starts a
                            // timer of 0 ms, which finishes right away.
                            mEditor2.putInt("currwholeseconds", 0);

                            mEditor2.putBoolean("trialvalid",false);
                            mEditor2.commit();

                            // The expiry text appears only if no basic license was bought while
                            // the timer ran.
                            if (!GlobalLicense.getInstance().isBasicLicense())
                            {
                                counterTimerTextView.setText("Trial Expired");
                            }
                            else
                            {
                                counterTimerTextView.setText("");
                            }

                            GlobalLicense.getInstance().setTrialValid(false);

                        }
                    }.start();

                    //choose kiwi type
                    chooseKiwiTypeAlert();
                } else if (which == 1) {
                    Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                    startActivity(intent);
                } else if (which == 2) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://store.example/kiwipurchasehardware"));
                    startActivity(intent);
                }
            }
        });
        builder.create().show();
    }

    /**
     * The counter shows the expiry text at once, whatever the user picks. "Purchase License" opens
     * Settings, and "Dismiss" does nothing.
     */
    private void trialExpireAlert() {

        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle("Trial Expired.");

        counterTimerTextView.setText("Trial Expired");
        String[] ModeList = {"Purchase License", "Dismiss"};
        builder.setItems(ModeList, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                    startActivity(intent);
                }
            }
        });
        builder.create().show();

    }

    /**
     * Each of the first four choices writes all four flags, so exactly one is true, which the
     * center button's if-else chain relies on. "Later" writes nothing and only shows a reminder,
     * so the next center-button press asks again.
     */
    private void chooseKiwiTypeAlert()
    {


        String[] ModeList = {"Kiwi 4",
                "Kiwi 3", "Kiwi 2+",
                "Other ELM327", "Later"};

        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle("Select your OBD Hardware");

        builder.setItems(ModeList, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                SharedPreferences pref = MyApplication.getContext().getSharedPreferences("myPref", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();

                if (which == 0) {

                    //Set kiwi 4 to true

                    editor.putBoolean("kiwi4CheckBox",true);
                    editor.putBoolean("kiwi3CheckBox",false);

                    editor.putBoolean("kiwi2plusCheckBox",false);
                    editor.putBoolean("otherelm327CheckBox",false);

                    editor.commit();
                }
                else if (which == 1)
                {
                    //Set kiwi 3 to true
                    editor.putBoolean("kiwi4CheckBox",false);
                    editor.putBoolean("kiwi3CheckBox",true);

                    editor.putBoolean("kiwi2plusCheckBox",false);
                    editor.putBoolean("otherelm327CheckBox",false);

                    editor.commit();

                }
                else if (which == 2)
                {
                    //Set kiwi 2 to true
                    editor.putBoolean("kiwi4CheckBox",false);
                    editor.putBoolean("kiwi3CheckBox",false);

                    editor.putBoolean("kiwi2plusCheckBox",true);
                    editor.putBoolean("otherelm327CheckBox",false);

                    editor.commit();


                }
                else if (which == 3)
                {
                    //Set elm327 to true
                    editor.putBoolean("kiwi4CheckBox",false);
                    editor.putBoolean("kiwi3CheckBox",false);

                    editor.putBoolean("kiwi2plusCheckBox",false);
                    editor.putBoolean("otherelm327CheckBox",true);

                    editor.commit();
                }
                else if ( which == 4 )
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setTitle("You can always change your selection in Settings OBD Hardware section.");
                    String[] ModeList = {"Dismiss"};
                    builder.setItems(ModeList, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.show();
                }

            }
        });
        builder.show();


    }


    /**
     * Shows the phone's current time when the screen is created; nothing refreshes it later.
     */
    private void setTimeLabel() {

        Date date = Calendar.getInstance().getTime();

        // Display a date in month-day-year format
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd-yyyy HH:mm a");
        String today = formatter.format(date);
        timeLabel.setText(today);
    }


    /**
     * Builds a two-size label: the first part at 120% of the view's text size, a plain space, then
     * the second part at 80%. For ("START\n", "CONNECTION") this gives a larger START line above a
     * smaller CONNECTION, and the text still contains START for the click handler.
     */
    private CharSequence formatNumericString(String numberString,String unitString) {
        SpannableString spannableString = new SpannableString(numberString);
        RelativeSizeSpan largeSizeSpan = new RelativeSizeSpan(1.20f);
        spannableString.setSpan(largeSizeSpan, 0, numberString.length(), 0);
        SpannableString spannableString2 = new SpannableString(unitString);
        RelativeSizeSpan largeSizeSpan2 = new RelativeSizeSpan(0.80f);
        spannableString2.setSpan(largeSizeSpan2, 0, unitString.length(), 0);
        CharSequence finalString = TextUtils.concat(spannableString, " ", spannableString2);
        return finalString;
    }

    /**
     * Same setup as the end of onResume, run from the center button when the manager is missing.
     * Here mStopScanTask does nothing, so scans started afterwards are not stopped by the 30 s
     * timer until onResume replaces the task.
     */
    private void triggerOnResumeAgainWhenReconnect() {
        initBroadcastManager();
        initServiceConnection();
        initBroadcastReceiver();
        initReceiverIntentFilter();
        startService(new Intent(this, TelnetiaOSBLEService.class));
        mHandler = new Handler();
        mStopScanTask = new Runnable() {
            @Override
            public void run() {
            }
        };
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

        Intent i = new Intent(this, TelnetiaOSBLEService.class);
        bindService(i, mConnection, Context.BIND_AUTO_CREATE);
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, mReceiverIntentFilter);
    }


    private Boolean isVideoOverlayLicensePurchased()
    {
        Boolean status = false;

        try {
            Bundle ownedItems = mservice2.getPurchases(3, getPackageName(), "inapp", null);
            if(ownedItems.getInt("RESPONSE_CODE") == 0){
                ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                ArrayList<String> dataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> signatureList = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                String continuationToken = ownedItems.getString("INAPP_CONTINUATION_TOKEN");


                for (int i = 0; i < dataList.size(); ++i) {
                    String purchaseData = dataList.get(i);
                    String signature = signatureList.get(i);
                    String sku = purchaseDataList.get(i);
                    if (sku.equals(inappidVideoOverlay))
                    {
                        GlobalLicense.getInstance().setVideoOverlayLicense(true);

                        status = true;

                        SharedPreferences editor = getApplicationContext().getSharedPreferences("myPref", MODE_PRIVATE);
                        SharedPreferences.Editor mEditor = editor.edit();
                        mEditor.putBoolean("videooverlaylicense", true);
                        mEditor.commit();

                        break;
                    }
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return status;
    }

    /**
     * Asks the billing service (API version 3) for the basic license's details. When the product
     * is listed and the store returns a buy intent, the purchase screen is launched with request
     * code 1001. When it returns none, as for an item already owned, the owned purchases are read
     * instead. Each owned license is then set in GlobalLicense and saved to the preferences.
     * Returns true only if an owned license was found; failures are only logged.
     */
    private Boolean checkWhichLicensePurchased()
    {
        Boolean status = false;

        ArrayList skuList = new ArrayList();
        skuList.add(inappid);

        Bundle querySkus = new Bundle();
        querySkus.putStringArrayList("ITEM_ID_LIST", skuList);
        try {
            Bundle skuDetails = mservice2.getSkuDetails(3,
                    getPackageName(), "inapp", querySkus);

            int response = skuDetails.getInt("RESPONSE_CODE");
            // A RESPONSE_CODE of 0 means the query succeeded; any other code skips the whole
            // lookup and returns false.
            if (response == 0) {
                ArrayList<String> responseList
                        = skuDetails.getStringArrayList("DETAILS_LIST");

                for (String thisResponse : responseList) {
                    JSONObject object = new JSONObject(thisResponse);
                    String sku = object.getString("productId");
                    String price = object.getString("price");
                    if (sku.equals(inappid))
                    {
                        System.out.println("price = " + price);

                        Bundle buyIntentBundle = mservice2.getBuyIntent(3, getPackageName(),
                                sku, "inapp", "bGoa+V7g/yqDXvKRqq+JTFn4uQZbPiQJo4pf9RzJ");
                        // A null BUY_INTENT means the store will not start a purchase, so the
                        // owned-purchases query below is the only path that sets licenses.
                        PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
                        if (pendingIntent != null) {

                            startIntentSenderForResult(pendingIntent.getIntentSender(),
                                    1001, new Intent(), Integer.valueOf(0), Integer.valueOf(0),
                                    Integer.valueOf(0));
                        }
                        else
                        {
                            try {
                                Bundle availablePurchases = mservice2.getPurchases(3,
                                        getPackageName(), "inapp", null);
                                if (availablePurchases.getInt("RESPONSE_CODE") == 0) {
                                    // if we get here, then there is a purchase available
                                    ArrayList<String> purchaseDataList12
                                            = availablePurchases.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                                    ArrayList<String> dataList12
                                            = availablePurchases.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                                    ArrayList<String> signatureList
                                            = availablePurchases.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                                    String continuationToken
                                            = availablePurchases.getString("INAPP_CONTINUATION_TOKEN");


                                    if(purchaseDataList12.contains(inappid))
                                    {
                                        GlobalLicense.getInstance().setBasicLicense(true);

                                        status = true;

                                        SharedPreferences editor = getApplicationContext().getSharedPreferences("myPref", MODE_PRIVATE);
                                        SharedPreferences.Editor mEditor = editor.edit();
                                        mEditor.putBoolean("basiclicense", true);
                                        mEditor.commit();

                                    }

                                    if(purchaseDataList12.contains(inappidDataLogging))
                                    {
                                        GlobalLicense.getInstance().setDataLoggingLicense(true);

                                        status = true;

                                        SharedPreferences editor = getApplicationContext().getSharedPreferences("myPref", MODE_PRIVATE);
                                        SharedPreferences.Editor mEditor = editor.edit();
                                        mEditor.putBoolean("datalogginglicense", true);
                                        mEditor.commit();

                                    }

                                    if(purchaseDataList12.contains(inappidVideoOverlay))
                                    {
                                        GlobalLicense.getInstance().setVideoOverlayLicense(true);

                                        status = true;

                                        SharedPreferences editor = getApplicationContext().getSharedPreferences("myPref", MODE_PRIVATE);
                                        SharedPreferences.Editor mEditor = editor.edit();
                                        mEditor.putBoolean("videooverlaylicense", true);
                                        mEditor.commit();

                                    }


                                }


                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }

        return status;




    }

    /**
     * Informational only: the adapter stays in self-run mode and no screen opens.
     */
    private void userChooseNotToSwitchToSmartphoneMode()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setMessage("Kiwi 4 is currently set to Self-Run mode. This app will be unable to get real-time data from your vehicle unless Kiwi 4 is changed to Smartphone mode. Run modes can be configured in the Settings/Mode menu.");
        builder.setCancelable(false);
        builder.setPositiveButton(
                "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * The yyyyMMddHHmm text is 12 digits for four-digit years, so fixed offsets pick the fields.
     * Characters 2 to 3 give the two-digit year sent in "set clock year".
     */
    private String getDateAndTimeYear()
    {
        Date date = Calendar.getInstance().getTime();

        // Format as yyyyMMddHHmm
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmm");
        String today = formatter.format(date);

        Log.d("", "onReceive: " + today);

        return today.substring(2,4);

    }

    /**
     * Characters 4 to 5 give the month, 01 to 12, zero-padded.
     */
    private String getDateAndTimeMonth()
    {
        Date date = Calendar.getInstance().getTime();

        // Format as yyyyMMddHHmm
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmm");
        String today = formatter.format(date);

        Log.d("", "onReceive: " + today);

        return today.substring(4,6);

    }


    /**
     * Characters 6 to 7 give the day of the month, zero-padded.
     */
    private String getDateAndTimeDay()
    {
        Date date = Calendar.getInstance().getTime();

        // Format as yyyyMMddHHmm
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmm");
        String today = formatter.format(date);

        Log.d("", "onReceive: " + today);

        return today.substring(6,8);

    }

    /**
     * Characters 8 to 9 give the hour in 24-hour form, 00 to 23.
     */
    private String getDateAndTimeHour()
    {
        Date date = Calendar.getInstance().getTime();

        // Format as yyyyMMddHHmm
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmm");
        String today = formatter.format(date);

        Log.d("", "onReceive: " + today);

        return today.substring(8,10);

    }

    /**
     * Characters 10 to 11 give the minute, 00 to 59.
     */
    private String getDateAndTimeMinute()
    {
        Date date = Calendar.getInstance().getTime();

        // Format as yyyyMMddHHmm
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmm");
        String today = formatter.format(date);

        Log.d("", "onReceive: " + today);

        return today.substring(10,12);

    }


    /**
     * Classic path only. It connects to the first paired device whose name passes the name test,
     * on a new thread so bt.connect does not run on the UI thread. When none matches, a general
     * discovery is started instead.
     */
    @SuppressLint("MissingPermission")
    private void doDiscovery() {

        boolean kiwiConnecting = false;
        //If there are found paired devices
        if (pairedDevices.size() > 0) {
            //Step through all devices in this list to find kiwi connection
            for (BluetoothDevice device : pairedDevices) {
                // Connect to the first paired device whose name matches the Kiwi 2+ adapter
                if (device.getName().contains("BraviTec")) {

                    final String mac = device.getAddress();

                    // Discovery is cancelled before connecting, since an inquiry in progress
                    // competes with the connection for the radio.
                    mBtAdapter.cancelDiscovery();
                    kiwiConnecting = true;
                    new Thread(new Runnable() {
                        public void run() {
                            bt.connect(mac);
                        }
                    }).start();

                    Log.d("", "doDiscovery: kiwi2+ mac address =====  " + mac);
                    // Stops after the first match, so only one connection attempt is made even if
                    // several paired devices match.
                    break;

                }
            }
        } else {
            // With no paired devices, a message (from the launching intent's extra, or a default)
            // is added to the list adapter, and discovery is started below.
            String noDevices = getIntent().getStringExtra("no_devices_found");
            if (noDevices == null) {
                noDevices = "No devices found";
            }
            mPairedDevicesArrayAdapter.add(noDevices);

        }

        // If we're already discovering, stop it
        if (mBtAdapter.isDiscovering()) {
            // A discovery left running is stopped; when no paired match was found, a fresh one
            // starts right after.
            mBtAdapter.cancelDiscovery();
        }

        // Request discover from BluetoothAdapter
        if (!kiwiConnecting) {
            mBtAdapter.startDiscovery();
        }
    }


}
