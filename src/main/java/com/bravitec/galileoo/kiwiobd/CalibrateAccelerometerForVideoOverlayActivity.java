/*
 * Runs an accelerometer calibration on a BLE-connected device as a text command dialogue. The
 * calibrate menu item shows a confirmation dialog, then sends "$\r"; every later command is chosen
 * by the reply text, which arrives as local broadcasts from a bound background service. Replies
 * collect in a shared buffer and are acted on only once a '>' has arrived, and each matched phrase
 * sends the next command: mode change, gravity and forward-acceleration resets, sixteen poll-slot
 * and seven calculated-slot settings, save and exit. A "Forward Accel Learned" reply shows a
 * success dialog whose button sets a flag and restarts the dialogue, so the second pass switches
 * the mode back, saves, exits and opens MultigaugeActivity1. onResume must build the receiver,
 * filter and service connection before it registers and binds, and onPause undoes both while
 * bound.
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
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.bravitec.galileo.kiwi_obd.R;
import com.telnetia.telnetia_ble.BLECallbacks;
import com.telnetia.telnetia_ble_command.ErrorCode;
import com.telnetia.telnetia_ble_command.TelnetiaOSBLEManager;

import model.ConstantsForKiwiFour;
import model.TelnetiaOSBLEManagerSingleton;
import model.TelnetiaOSBLEService;

import settings.Kiwi4ResetPasscodeActivity;

/**
 * Activity that holds the BLE service binding and the calibration reply state; all reply handling
 * runs in the receiver built by initBroadcastReceiver.
 */
public class CalibrateAccelerometerForVideoOverlayActivity extends AppCompatActivity {

    //for kiwiobd
    KProgressHUD progressHUD;
    /**
     * Set to "1" when a reply holds "Forward Accel Learned" or "KiwiMode: 1", and to "0" for
     * "KiwiMode: 0"; cleared in onCreate, onResume and when calibration is started.
     */
    String localKiwiModeString = "";//used for working with kiwiobd
    String localKiwiModeStringChanged = "0";//used for working with kiwiobd
    private static final String TAG = Kiwi4ResetPasscodeActivity.class.getSimpleName();
    private LocalBroadcastManager mLocalBroadcastManager;
    private IntentFilter mReceiverIntentFilter;
    private BroadcastReceiver mBroadcastReceiver;
    /**
     * Recreated on every onResume; it delays the stop-scan task and is where the connect-timeout
     * task is cancelled.
     */
    private Handler mHandler;
    private ServiceConnection mConnection;
    /**
     * True from onServiceConnected until onPause or onServiceDisconnected; onPause unbinds and
     * unregisters only while it is true.
     */
    private boolean mBound = false;
    private TelnetiaOSBLEService mService;
    /**
     * First taken from the singleton in onCreate, then replaced by the service's manager once
     * bound; every command string is written through it.
     */
    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;
    private Runnable mConnectTimeoutTask;
    private Runnable mStopScanTask;
    private boolean mConnecting = false;
    private boolean mConnected = false;
    /**
     * Request codes passed with the enable-Bluetooth intent and the permission request so their
     * results can be told apart.
     */
    private static final int BLE_ENABLE_REQ_CODE = 1;
    private static final int LOC_ENABLE_REQ_CODE = 2;
    /**
     * 30000 ms, so the stop-scan task runs 30 seconds after a scan starts.
     */
    private static final long SCAN_PERIOD = 30000;
    private static final long CONNECT_TIMEOUT_MS = 30000;
    /**
     * The platform requires a location permission before BLE scans return results on recent
     * Android releases.
     */
    private static final String LOC_PERM = Manifest.permission.ACCESS_COARSE_LOCATION;
    private Dialog mPermissionRationaleDialog;
    /**
     * Matches six pairs of hex digits joined by colons, e.g. 00:1A:2B:3C:4D:5E.
     */
    private static final String PATTERN_MAC_ADDRESS = "(\\p{XDigit}{2}:){5}\\p{XDigit}{2}";
    String name = "";
    /**
     * Accumulates reply fragments until a '>' arrives; every branch that sends a command empties
     * it, and it is emptied again after each '>' pass.
     */
    StringBuffer tempStringLongString = new StringBuffer("");
    /**
     * "0" during the first pass; set to "1" by the success dialog, after which mode commands send
     * kiwimode 0 and "exit done" opens MultigaugeActivity1.
     */
    String beforeGoBackToMainScreenSwitchBackToSmartPhoneMode = "0";

    /**
     * Row 1 (textView1, checkmark1) turns green on "Gravity Learned" and row 2 on "Forward Accel
     * Learned"; both go back to white when a calibration starts.
     */
    TextView textView1, textView2;
    ImageView checkmark1, checkmark2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calibarte_accelerometer_for_videooverlay);

        // Non-cancellable spinner shown when Proceed is tapped and dismissed only in the "exit
        // done" branch once the success flag is "1".
        progressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Processing")
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        // The window stays awake, fullscreen and without a soft keyboard while this screen is
        // visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1e1e1e")));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//back arrow

        textView1 = (TextView)findViewById(R.id.calibrate_accelerometer_for_videooverlay_textview1);
        textView2 = (TextView)findViewById(R.id.calibrate_accelerometer_for_videooverlay_textview2);

        checkmark1 = (ImageView)findViewById(R.id.calibrate_accelerometer_for_videooverlay_checkmark1);
        checkmark2 = (ImageView)findViewById(R.id.calibrate_accelerometer_for_videooverlay_checkmark2);

        localKiwiModeString = "";//used for working with kiwiobd
        localKiwiModeStringChanged = "0";//used for working with kiwiobd

        // getInstance() is called for its effect only; the manager is then read from the
        // singleton's static field.
        TelnetiaOSBLEManagerSingleton.getInstance();
        mTelnetiaOSBLEManager = TelnetiaOSBLEManagerSingleton.telnetiaOSBLEManager;
    }//end of oncreate

    @Override
    protected void onResume() {
        super.onResume();
        localKiwiModeString = "";//used for working with kiwiobd
        localKiwiModeStringChanged = "0";//used for working with kiwiobd

        // Order matters: mConnection must exist before bindService and the receiver and filter
        // before registerReceiver, all of which follow.
        initBroadcastManager();
        initServiceConnection();
        initBroadcastReceiver();
        initReceiverIntentFilter();

        // Starting the service as well as binding keeps it running after onPause unbinds;
        // onDestroy is where it is stopped.
        startService(new Intent(CalibrateAccelerometerForVideoOverlayActivity.this, TelnetiaOSBLEService.class));
        mHandler = new Handler();
        Intent gattServiceIntent = new Intent(CalibrateAccelerometerForVideoOverlayActivity.this, TelnetiaOSBLEService.class);
        // BIND_AUTO_CREATE creates the service if needed; onServiceConnected then arrives
        // asynchronously, so mService and the bound manager are not ready on return.
        bindService(gattServiceIntent, mConnection, BIND_AUTO_CREATE);

        // From here on, broadcasts with any of the five filtered actions reach onReceive on the
        // main thread.
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, mReceiverIntentFilter);

    }//end of onResume

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels a pending stop-scan task so it cannot fire after the screen has left the
        // foreground.
        mHandler.removeCallbacks(mStopScanTask);

        // Unregistering and unbinding are paired under mBound, and clearing it lets the next
        // onResume bind again.
        if (mBound) {
            mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
            unbindService(mConnection);
            mBound = false;
        }
        // When run, this task clears both connection flags on the UI thread and disconnects the
        // manager if it reports a connection; ACTION_CONNECTED removes it from mHandler.
        mConnectTimeoutTask = new Runnable() {
            @Override
            public void run() {
                CalibrateAccelerometerForVideoOverlayActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mConnecting = false;
                        mConnected = false;
                        if (mTelnetiaOSBLEManager != null) {
                            if (mTelnetiaOSBLEManager.isConnected() == true)
                            {
                                mTelnetiaOSBLEManager.disconnect(true);
                            }
                        }
                    }
                });
            }
        };
    }//end of on pause

    /**
     * Uses the application context, so the same process-wide broadcast manager is shared with the
     * service.
     */
    public void initBroadcastManager() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
    }//end of init broadcaster manager

    /**
     * Each action here must match a case label in the receiver; an action left out is never
     * delivered to it.
     */
    public void initReceiverIntentFilter() {
        mReceiverIntentFilter = new IntentFilter();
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
                // The cast holds only because the service runs in this process and hands back its
                // LocalBinder.
                TelnetiaOSBLEService.LocalBinder localBinder = (TelnetiaOSBLEService.LocalBinder) iBinder;
                mService = localBinder.getService();
                mBound = true;

                // Commands are written through the service's own manager from here on, in place of
                // the one read in onCreate.
                mTelnetiaOSBLEManager = mService.getManager();
                mTelnetiaOSBLEManager.setMode(1);
                // Switches the manager to string receive mode; text replies are handled below
                // under ACTION_STRING_DATA_READ.
                mTelnetiaOSBLEManager.setReceiveMode(BLECallbacks.ReceiveMode.STRING);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                // The platform calls this when the service connection is lost unexpectedly, not on
                // unbindService; clearing mBound keeps onPause from unbinding again.
                mBound = false;
            }
        };
    }//end of init service connection

    private void initBroadcastReceiver() {
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                switch (action) {
                    case "ACTION_CONNECTED": {
                        // The device name is only logged.
                        String deviceName = TelnetiaOSBLEService.getData(intent);
                        mConnected = true;
                        // A successful connection cancels the pending connect-timeout task so it
                        // cannot disconnect afterwards.
                        mHandler.removeCallbacks(mConnectTimeoutTask);
                        Log.d("Main Activity ", "device name test in action_connected onReceive: " + deviceName);
                        // Relies on mService having been set by onServiceConnected before the
                        // first connect broadcast.
                        mService.initCallbacks();
                        break;
                    }
                    case "ACTION_STRING_DATA_READ": {
                        // Appending through StringBuffer turns a null payload into the text "null"
                        // instead of throwing.
                        String receivedString = new StringBuffer().append(TelnetiaOSBLEService.getData(intent)).toString();
                        // Carriage returns are stripped so the phrase checks and the duplicate
                        // test below ignore them.
                        receivedString = receivedString.replaceAll("\r", "");
                        Log.d("before assign string", "onReceive: " + receivedString);
                        // Single characters always append; longer chunks append only if the buffer
                        // does not already contain them. With buffer "save do", "ne" appends, but
                        // a repeated "save do" is dropped. A chunk that was only "\r" is now empty
                        // and is skipped, since every string contains "".
                        if (receivedString.length() == 1) {
                            tempStringLongString.append(receivedString);//single characters are always appended
                        } else if (!tempStringLongString.toString().equals(receivedString)
                                && !tempStringLongString.toString().contains(receivedString)) {
                            tempStringLongString.append(receivedString);
                        }
                        Log.d("tempstringlongstring", "onReceive: " + tempStringLongString);

                        // '>' marks the end of a reply; until it arrives fragments only
                        // accumulate.
                        if (tempStringLongString.toString().contains(">")) {

                            // Marks row 2 as learned and shows the success dialog; this branch
                            // leaves the buffer for the checks below.
                            if (tempStringLongString.toString().contains("Forward Accel Learned")) {
                                textView2.setTextColor(getResources().getColor(R.color.green));
                                checkmark2.setColorFilter(Color.argb(255, 0, 255, 0));

                                localKiwiModeString = "1";

                                //build and show calibrate success dialog box
                                AlertDialog.Builder builder = new AlertDialog.Builder(CalibrateAccelerometerForVideoOverlayActivity.this);
                                // The dialog can't be cancelled, so the Dismiss button is the only
                                // way on, and it starts the second pass.
                                builder.setMessage("Accelerometer has been successfully calibrated.");
                                builder.setCancelable(false);
                                builder.setPositiveButton("Dismiss", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        // With the flag at "1", the CONFIGURATION MODE and unlock
                                        // branches send kiwimode 0 and "exit done" opens
                                        // MultigaugeActivity1.
                                        beforeGoBackToMainScreenSwitchBackToSmartPhoneMode = "1";//used below
                                        // Re-enters the command dialogue; the reply containing
                                        // "CONFIGURATION MODE" then sends "set kiwimode 0".
                                        mTelnetiaOSBLEManager.writeData("$\r");

                                        // Records the learned state in the shared constants object
                                        // for other screens to read.
                                        ConstantsForKiwiFour.getInstance().accelLearned = true;
                                        dialog.cancel();
                                    }
                                });
                                builder.show();
                            }
                            if (tempStringLongString.toString().contains("Gravity Learned")) {
                                textView1.setTextColor(getResources().getColor(R.color.green));
                                checkmark1.setColorFilter(Color.argb(255, 0, 255, 0));
                            }
                            // First step of each pass: kiwimode 1 on the first pass, kiwimode 0
                            // once the success dialog set the flag.
                            if (tempStringLongString.toString().contains("CONFIGURATION MODE")) {

                                if (beforeGoBackToMainScreenSwitchBackToSmartPhoneMode.contains("1")) {
                                    mTelnetiaOSBLEManager.writeData("set kiwimode 0\r");
                                } else {
                                    mTelnetiaOSBLEManager.writeData("set kiwimode 1\r");
                                }

                                // Once any branch clears the buffer, the later checks in this pass
                                // see an empty string, so at most one clearing branch sends a
                                // command per '>'.
                                tempStringLongString.setLength(0);
                            }
                            // The buffer is not cleared here, so the final clear after this block
                            // drops the reply and the next one decides the next step.
                            if (tempStringLongString.toString().contains("Locked: Invalid command")) {
                                //if our device isn't unlocked, unlock it with previous entered password.
                                SharedPreferences myPrefs = getSharedPreferences(
                                        "kiwi4_new_sp", MODE_PRIVATE);
                                // Passcode from the private "kiwi4_new_sp" preferences; the unlock
                                // command is then built with String.format.
                                String loadPasscode = myPrefs.getString("passcode", "");
                                mTelnetiaOSBLEManager.writeData(String.format("unlock %s\r", loadPasscode));
                            }
                            // After an unlock, or when already unlocked, the same mode command as
                            // the CONFIGURATION MODE branch is sent.
                            if (tempStringLongString.toString().contains("Unlocking: Done")
                                    || tempStringLongString.toString().contains("currently unlocked")) {

                                if (beforeGoBackToMainScreenSwitchBackToSmartPhoneMode.contains("1")) {
                                    mTelnetiaOSBLEManager.writeData("set kiwimode 0\r");//reset our kiwimode back to 0 (Smartphone comms)
                                } else {
                                    mTelnetiaOSBLEManager.writeData("set kiwimode 1\r");
                                }

                                tempStringLongString.setLength(0);
                            }
                            // Both "KiwiMode: 1" and "KiwiMode: 0" record the mode seen and then
                            // send "set kiwimode 1".
                            if (tempStringLongString.toString().contains("KiwiMode: 1")) {
                                localKiwiModeString = "1";

                                mTelnetiaOSBLEManager.writeData("set kiwimode 1\r");
                                tempStringLongString.setLength(0);
                            }
                            if (tempStringLongString.toString().contains("KiwiMode: 0")) {
                                localKiwiModeString = "0";

                                mTelnetiaOSBLEManager.writeData("set kiwimode 1\r");
                                tempStringLongString.setLength(0);
                            }
                            // Mode 1 confirmed starts the reset chain: reset gravity, then reset
                            // forwardaccel, then the poll slots.
                            if (tempStringLongString.toString().contains("kiwi mode set to: 1")) {
                                mTelnetiaOSBLEManager.writeData("reset gravity\r");
                                tempStringLongString.setLength(0);
                            }
                            // Mode 0 confirmed, which happens on the second pass, skips the resets
                            // and goes straight to save and exit.
                            if (tempStringLongString.toString().contains("kiwi mode set to: 0")) {
                                mTelnetiaOSBLEManager.writeData("save\r");
                                tempStringLongString.setLength(0);
                            }
                            // Each reset confirmation sends the next reset; after the
                            // forward-acceleration reset the poll-slot chain begins.
                            if (tempStringLongString.toString().contains("GravityLearned Reset")) {
                                mTelnetiaOSBLEManager.writeData("reset forwardaccel\r");
                                tempStringLongString.setLength(0);
                            }
                            if (tempStringLongString.toString().contains("ForwardAccelLearned Reset")) {
                                // Slot 00 is sent with trailing values 1 1 1, while slots 01 to 15
                                // below use 1 0 0.
                                mTelnetiaOSBLEManager.writeData("set pollpid 00 00 1 1 1\r");
                                tempStringLongString.setLength(0);
                            }
                            // Each "pollpid N set to:" confirmation sends slot N+1. Commands use
                            // two-digit indexes and the matched text uses plain ones, e.g.
                            // "pollpid 3 set to:" sends "set pollpid 04 00 1 0 0". Matching cannot
                            // overlap: "pollpid 1 set to:" is not found inside "pollpid 11 set
                            // to:".
                            if (tempStringLongString.toString().contains("pollpid 0 set to:")) {
                                mTelnetiaOSBLEManager.writeData("set pollpid 01 00 1 0 0\r");
                                tempStringLongString.setLength(0);
                            }
                            if (tempStringLongString.toString().contains("pollpid 1 set to:")) {
                                mTelnetiaOSBLEManager.writeData("set pollpid 02 00 1 0 0\r");
                                tempStringLongString.setLength(0);
                            }
                            if (tempStringLongString.toString().contains("pollpid 2 set to:")) {
                                mTelnetiaOSBLEManager.writeData("set pollpid 03 00 1 0 0\r");
                                tempStringLongString.setLength(0);
                            }
                            if (tempStringLongString.toString().contains("pollpid 3 set to:")) {
                                mTelnetiaOSBLEManager.writeData("set pollpid 04 00 1 0 0\r");
                                tempStringLongString.setLength(0);
                            }
                            if (tempStringLongString.toString().contains("pollpid 4 set to:")) {
                                mTelnetiaOSBLEManager.writeData("set pollpid 05 00 1 0 0\r");
                                tempStringLongString.setLength(0);
                            }
                            if (tempStringLongString.toString().contains("pollpid 5 set to:")) {
                                mTelnetiaOSBLEManager.writeData("set pollpid 06 00 1 0 0\r");
                                tempStringLongString.setLength(0);
                            }
                            if (tempStringLongString.toString().contains("pollpid 6 set to:")) {
                                mTelnetiaOSBLEManager.writeData("set pollpid 07 00 1 0 0\r");
                                tempStringLongString.setLength(0);
                            }
                            if (tempStringLongString.toString().contains("pollpid 7 set to:")) {
                                mTelnetiaOSBLEManager.writeData("set pollpid 08 00 1 0 0\r");
                                tempStringLongString.setLength(0);
                            }
                            if (tempStringLongString.toString().contains("pollpid 8 set to:")) {
                                mTelnetiaOSBLEManager.writeData("set pollpid 09 00 1 0 0\r");
                                tempStringLongString.setLength(0);
                            }
                            if (tempStringLongString.toString().contains("pollpid 9 set to:")) {
                                mTelnetiaOSBLEManager.writeData("set pollpid 10 00 1 0 0\r");
                                tempStringLongString.setLength(0);
                            }
                            if (tempStringLongString.toString().contains("pollpid 10 set to:")) {
                                mTelnetiaOSBLEManager.writeData("set pollpid 11 00 1 0 0\r");
                                tempStringLongString.setLength(0);
                            }
                            if (tempStringLongString.toString().contains("pollpid 11 set to:")) {
                                mTelnetiaOSBLEManager.writeData("set pollpid 12 00 1 0 0\r");
                                tempStringLongString.setLength(0);
                            }
                            if (tempStringLongString.toString().contains("pollpid 12 set to:")) {
                                mTelnetiaOSBLEManager.writeData("set pollpid 13 00 1 0 0\r");
                                tempStringLongString.setLength(0);
                            }
                            if (tempStringLongString.toString().contains("pollpid 13 set to:")) {
                                mTelnetiaOSBLEManager.writeData("set pollpid 14 00 1 0 0\r");
                                tempStringLongString.setLength(0);
                            }
                            if (tempStringLongString.toString().contains("pollpid 14 set to:")) {
                                mTelnetiaOSBLEManager.writeData("set pollpid 15 00 1 0 0\r");
                                tempStringLongString.setLength(0);
                            }
                            // After slot 15 the chain moves to the calculated slots, each set with
                            // second value 0.
                            if (tempStringLongString.toString().contains("pollpid 15 set to:")) {
                                mTelnetiaOSBLEManager.writeData("set calculated 0 0\r");
                                tempStringLongString.setLength(0);
                            }
                            // Same pattern: "calculated N set to:" sends "set calculated N+1 0",
                            // up to slot 6.
                            if (tempStringLongString.toString().contains("calculated 0 set to:")) {
                                mTelnetiaOSBLEManager.writeData("set calculated 1 0\r");
                                tempStringLongString.setLength(0);
                            }
                            if (tempStringLongString.toString().contains("calculated 1 set to:")) {
                                mTelnetiaOSBLEManager.writeData("set calculated 2 0\r");
                                tempStringLongString.setLength(0);
                            }
                            if (tempStringLongString.toString().contains("calculated 2 set to:")) {
                                mTelnetiaOSBLEManager.writeData("set calculated 3 0\r");
                                tempStringLongString.setLength(0);
                            }
                            if (tempStringLongString.toString().contains("calculated 3 set to:")) {
                                mTelnetiaOSBLEManager.writeData("set calculated 4 0\r");
                                tempStringLongString.setLength(0);
                            }
                            if (tempStringLongString.toString().contains("calculated 4 set to:")) {
                                mTelnetiaOSBLEManager.writeData("set calculated 5 0\r");
                                tempStringLongString.setLength(0);
                            }
                            if (tempStringLongString.toString().contains("calculated 5 set to:")) {
                                mTelnetiaOSBLEManager.writeData("set calculated 6 0\r");
                                tempStringLongString.setLength(0);
                            }
                            // The last calculated slot ends the settings, so the configuration is
                            // saved.
                            if (tempStringLongString.toString().contains("calculated 6 set to:")) {
                                mTelnetiaOSBLEManager.writeData("save\r");
                                tempStringLongString.setLength(0);
                            }
                            // Both passes end here: a confirmed save is followed by exit.
                            if (tempStringLongString.toString().contains("save done")) {
                                mTelnetiaOSBLEManager.writeData("exit\r");
                                tempStringLongString.setLength(0);
                            }
                            // On the first pass the flag is "0", so this only clears the buffer
                            // and the HUD stays up until the success dialog's second pass reaches
                            // here.
                            if (tempStringLongString.toString().contains("exit done")) {

                                if (beforeGoBackToMainScreenSwitchBackToSmartPhoneMode.contains("1")) {
                                    // The HUD is dismissed only on this path, right before
                                    // MultigaugeActivity1 is started.
                                    progressHUD.dismiss();
                                    Intent multigaugeIntent = new Intent(CalibrateAccelerometerForVideoOverlayActivity.this, MultigaugeActivity1.class);
                                    startActivity(multigaugeIntent);
                                }

                                tempStringLongString.setLength(0);
                            }
                            // Clears the buffer after every '>' pass, so any unmatched reply, or
                            // text after the '>' in the same chunk, is discarded.
                            tempStringLongString.setLength(0);
                        }//process data
                        break;
                    }
                    case "ACTION_ERROR": {
                        // On a connect failure only one flag changes: mConnecting is cleared if a
                        // connect was pending and not yet connected, otherwise mConnected is
                        // cleared.
                        if (TelnetiaOSBLEService.getErrorCode(intent) == ErrorCode.CONNECT_FAILED) {
                            if (! mConnected && mConnecting)  {
                                mConnecting = false;
                            }
                            else {
                                mConnected = false;
                            }
                        }
                        // Every error, whatever its code, starts a new scan.
                        startScan();
                        break;
                    }
                    // Scan results are received but take no action here.
                    case "ACTION_SCAN_RESULT": {


                        break;
                    }
                    // Only the flag changes; the reply buffer and calibration state are left as
                    // they are.
                    case "ACTION_DISCONNECTED": {
                        mConnected = false;

                        break;
                    }
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        // Stops the service started in onResume; binding alone would not stop it.
        super.onDestroy();
        stopService(new Intent(CalibrateAccelerometerForVideoOverlayActivity.this, TelnetiaOSBLEService.class));
    }

    /**
     * Asks the user to turn Bluetooth on; the outcome comes back with BLE_ENABLE_REQ_CODE.
     */
    private void startBLEEnableIntent() {
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(intent, BLE_ENABLE_REQ_CODE);
    }

    /**
     * Does nothing while no manager is set; the scan call runs on the UI thread.
     */
    private void startScan() {
        if (mTelnetiaOSBLEManager != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTelnetiaOSBLEManager.startScan();
                }
            });
            // Schedules the stop task SCAN_PERIOD (30 s) after the scan starts; onPause cancels
            // it.
            mHandler.postDelayed(mStopScanTask, SCAN_PERIOD);
        }
    }

    /**
     * Like startScan, a null manager makes this a no-op and the call is made on the UI thread.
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
     * Returns true only when the manager is initialised and the location permission is already
     * granted. Otherwise it starts the enable-Bluetooth intent or the permission request and
     * returns false, so the caller must try again after that result.
     */
    private boolean requirementsMet() {
        if (! mTelnetiaOSBLEManager.isInitialised()) {
            startBLEEnableIntent();
        }
        else {
            if (requestPermissions()) {
                return true;
            }
        }
        return false;
    }

    /**
     * False means "not granted yet": the rationale dialog or the system request is started, and
     * the user's answer arrives later through the platform's permission callback.
     */
    private boolean requestPermissions() {
        boolean hasPermissions = false;

        if (ContextCompat.checkSelfPermission(this, LOC_PERM) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, LOC_PERM)) {
                showPermissionsRationaleDialog();
            }
            else {
                ActivityCompat.requestPermissions(this,
                        new String[] { LOC_PERM },
                        LOC_ENABLE_REQ_CODE);
            }
        }
        else {
            hasPermissions = true;
        }
        return hasPermissions;
    }

    /**
     * Enable dismisses the dialog and makes the permission request; Cancel only dismisses it, so
     * nothing is requested.
     */
    private void showPermissionsRationaleDialog() {
        mPermissionRationaleDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.permission_rationale_title)
                .setMessage(R.string.permission_rationale_msg)
                .setPositiveButton("Enable", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityCompat.requestPermissions(CalibrateAccelerometerForVideoOverlayActivity.this,
                                new String[] { LOC_PERM },
                                LOC_ENABLE_REQ_CODE);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        mPermissionRationaleDialog.show();

    }

    /**
     * Adds the calibrate item to the action bar; returning true makes the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_calibrate, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the calibrate item is handled; other items, including home, go to the superclass.
        int id = item.getItemId();

        switch (id)
        {
            case R.id.action_bar_settings_calibrate:
                // Both rows go back to white, using the plotting library's colour, so the green
                // marks only reflect the run about to start.
                textView1.setTextColor(getResources().getColor(com.androidplot.R.color.ap_white));
                textView2.setTextColor(getResources().getColor(com.androidplot.R.color.ap_white));
                checkmark1.setColorFilter(Color.argb(255, 255, 255, 255));
                checkmark2.setColorFilter(Color.argb(255, 255, 255, 255));

                // The warning dialog can't be cancelled; calibration starts only from Proceed.
                AlertDialog.Builder builder = new AlertDialog.Builder(CalibrateAccelerometerForVideoOverlayActivity.this);
                builder.setTitle("Ready?");
                builder.setMessage("Please perform calibration in a safe location, be aware of your surroundings.");
                builder.setCancelable(false);
                builder.setPositiveButton("Proceed", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        // The HUD blocks the screen for the whole exchange, and only the "exit
                        // done" branch dismisses it.
                        progressHUD.setCancellable(false);
                        progressHUD.show();

                        // Clears the mode fields before the device's first reply can set them
                        // again.
                        localKiwiModeString = "";//used for working with kiwiobd
                        localKiwiModeStringChanged = "0";//used for working with kiwiobd
                        // "$" starts the exchange; the device's replies are handled in
                        // ACTION_STRING_DATA_READ. The progress HUD shown above is dismissed when
                        // the Dashboard opens.
                        mTelnetiaOSBLEManager.writeData("$\r");

                        // The dialog closes after the command is written; everything after this is
                        // driven by broadcasts.
                        dialog.cancel();
                    }
                });

                builder.show();

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The back arrow enabled in onCreate simply finishes this screen; returning true marks the
     * navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

}//end of calibrate activity
