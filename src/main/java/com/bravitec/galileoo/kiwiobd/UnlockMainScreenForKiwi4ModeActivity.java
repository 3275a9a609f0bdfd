/*
 * Presents a passcode screen that unlocks a BLE-connected device and then walks it through a fixed
 * command sequence before handing over to MainActivity. Each onResume starts and binds the
 * background BLE service and registers a local broadcast receiver, and onPause undoes the binding
 * and the registration. The typed passcode is sent as an unlock command through the manager's
 * writeData. Replies arrive as ACTION_STRING_DATA_READ broadcasts and are gathered in a shared
 * buffer until a '>' prompt appears, then matched against known reply texts. Each matched reply
 * sends the next command, so the clock is set field by field from the phone's time, smartphone
 * mode is set, the session exits and MainActivity starts.
 */
package com.bravitec.galileoo.kiwiobd;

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
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.bravitec.galileo.kiwi_obd.R;
import com.wrapp.floatlabelededittext.FloatLabeledEditText;
import com.telnetia.telnetia_ble.BLECallbacks;
import com.telnetia.telnetia_ble_command.ErrorCode;
import com.telnetia.telnetia_ble_command.TelnetiaOSBLEManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import model.Constants0;
import model.TelnetiaOSBLEManagerSingleton;
import model.TelnetiaOSBLEService;

public class UnlockMainScreenForKiwi4ModeActivity extends AppCompatActivity {
    private static final String TAG = UnlockMainScreenActivity.class.getSimpleName();
    private static final String LOC_PERM = "android.permission.ACCESS_COARSE_LOCATION";
    /**
     * 30000 ms, so each scan begun by startScan has 30 seconds before mStopScanTask is due to run
     * on mHandler.
     */
    private static final long SCAN_PERIOD = 30000;
    /**
     * Request codes that tag the Bluetooth enable result and the location permission request, so
     * their callbacks can tell the two apart.
     */
    private static final int BLE_ENABLE_REQ_CODE = 1;
    private static final int LOC_ENABLE_REQ_CODE = 2;
    /**
     * Matches six pairs of hex digits joined by five colons, for example 0A:1B:2C:3D:4E:5F.
     */
    private static final String PATTERN_MAC_ADDRESS = "(\\p{XDigit}{2}:){5}\\p{XDigit}{2}";
    private static final long CONNECT_TIMEOUT_MS = 30000;
    /**
     * Set from the singleton in onCreate and replaced by the bound service's manager in
     * onServiceConnected; every command on this screen is written through it.
     */
    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;
    FloatLabeledEditText passcodeEditText;
    Button submitButton;
    KProgressHUD progressHUD;
    private LocalBroadcastManager mLocalBroadcastManager;
    private ServiceConnection mConnection;
    private BroadcastReceiver mBroadcastReceiver;
    private IntentFilter mReceiverIntentFilter;
    private TelnetiaOSBLEService mService;
    /*To tell if activity is bound or not*/
    private boolean mBound = false;
    private Handler mHandler;
    private Runnable mStopScanTask;
    private Runnable mConnectTimeoutTask;
    private Dialog mPermissionRationaleDialog;
    /**
     * mConnected becomes true on ACTION_CONNECTED and false on disconnect, connect failure or
     * timeout; mConnecting is read by the error branch to decide which of the two flags a
     * CONNECT_FAILED error clears.
     */
    private boolean mConnecting = false;
    private boolean mConnected = false;
    String name = "";
    /**
     * Reply buffer shared across broadcasts: chunks accumulate here until one contains the '>'
     * prompt, after which the whole text is matched and the buffer is emptied.
     */
    StringBuffer tempStringLongString = new StringBuffer("");

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        /*So that screen doesn't sleep while app in running state*/
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Fullscreen hides the status bar while this screen is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_unlock_mainscreen_forkiwi4mode);
        // Keeps the soft keyboard hidden when the screen opens, even though the passcode field is
        // on it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        /*HUD progess bar element being initialized*/
        progressHUD = KProgressHUD.create(UnlockMainScreenForKiwi4ModeActivity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Processing")
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        /*Passcode element initializations*/
        passcodeEditText = (FloatLabeledEditText) findViewById(R.id.kiwi4mode_enterpasscode_page_edittext);
        submitButton = (Button) findViewById(R.id.kiwi4mode_enterpasscode_page_submit_button);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only input longer than four characters is rejected with a dialog; anything of
                // four characters or fewer, empty included, is sent as typed, so '1234' becomes
                // the command 'unlock 1234' followed by a carriage return.
                if (passcodeEditText.getEditText().getText().toString().length() > 4) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(UnlockMainScreenForKiwi4ModeActivity.this);
                    builder.setTitle("Invalid passcode");
                    builder.setMessage("Passcode should be four digit number.");
                    // Not cancelable, so the user has to press Dismiss to close it.
                    builder.setCancelable(false);

                    builder.setPositiveButton("Dismiss", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

                    AlertDialog alert11 = builder.create();
                    alert11.show();
                } else {
                    /*Send the unlock command with the entered passcode*/
                    mTelnetiaOSBLEManager.writeData(String.format("unlock %s\r", passcodeEditText.getEditText().getText().toString()));
                }
            }
        });

        /*Long press offers a factory reset of the Kiwi*/
        submitButton.setLongClickable(true);
        submitButton.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(UnlockMainScreenForKiwi4ModeActivity.this);
                builder.setMessage("Restore Kiwi 4 to factory defaults?");
                builder.setCancelable(false);

                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The HUD is shown non-cancellable and stays up until the receiver matches
                        // the restore reply, so the user cannot act on the screen in between.
                        mTelnetiaOSBLEManager.writeData("Xrestore defaultX\r");
                        progressHUD.setCancellable(false);
                        progressHUD.show();
                        dialog.cancel();
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                AlertDialog alert11 = builder.create();
                alert11.show();
                // Returning true consumes the long press so the normal click handling does not run.
                return true;
            }
        });

        /*Initialize instance for global access to telnetia manager*/
        TelnetiaOSBLEManagerSingleton.getInstance();
        // Gives the buttons a manager before the service binds; onServiceConnected later
        // overwrites this reference with the service's own manager.
        mTelnetiaOSBLEManager = TelnetiaOSBLEManagerSingleton.telnetiaOSBLEManager;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // All four helpers build fresh objects on every resume, so the receiver registered and the
        // connection bound below are the same instances that onPause unregisters and unbinds.
        initBroadcastManager();
        initServiceConnection();
        initBroadcastReceiver();
        initReceiverIntentFilter();
        // Start the Telnetia service
        startService(new Intent(this, TelnetiaOSBLEService.class));
        // Set our handler
        mHandler = new Handler();
        // Bind the service
        bindService(new Intent(this, TelnetiaOSBLEService.class), mConnection, Context.BIND_AUTO_CREATE);
        // Register our receiver
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, mReceiverIntentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While paused no replies are delivered, and the reply buffer keeps whatever partial text
        // it held until the next prompt arrives after resuming.
        mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
        // Unbinding drops only this activity's binding; the service was also started with
        // startService, so it keeps running until onDestroy stops it.
        unbindService(mConnection);
    }

    public void initBroadcastManager() {
        // Get an instance of the LocalBroadcastManager
        mLocalBroadcastManager = android.support.v4.content.LocalBroadcastManager.getInstance(getApplicationContext());
    }

    public void initReceiverIntentFilter() {
        // Setup the receiver intents we are interested in
        mReceiverIntentFilter = new IntentFilter();
        // These action names must match the strings the service broadcasts, and onReceive switches
        // on the same literals.
        mReceiverIntentFilter.addAction("ACTION_SCAN_RESULT");
        mReceiverIntentFilter.addAction("ACTION_CONNECTED");
        mReceiverIntentFilter.addAction("ACTION_DISCONNECTED");
        mReceiverIntentFilter.addAction("ACTION_ERROR");
        mReceiverIntentFilter.addAction("ACTION_STRING_DATA_READ");
    }

    private void initServiceConnection() {
        /*Defines callbacks for service binding,passed to bindService()*/
        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder service) {
                // We've bound to LocalService, cast the IBinder and get LocalService instance
                TelnetiaOSBLEService.LocalBinder binder = (TelnetiaOSBLEService.LocalBinder) service;
                // mBound records the binding; onServiceDisconnected clears it when the service
                // connection is lost.
                mService = binder.getService();
                mBound = true;
                // Get the Telnetia OS Manager
                mTelnetiaOSBLEManager = mService.getManager();
                // Set the Receive mode
                mTelnetiaOSBLEManager.setMode(1);
                // Strings are the form the receiver below works with, since it matches reply text
                // with contains.
                mTelnetiaOSBLEManager.setReceiveMode(BLECallbacks.ReceiveMode.STRING);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                // Only the flag is cleared; mService and the manager reference are left as they
                // were.
                mBound = false;
            }
        };
    }

    private void initBroadcastReceiver() {
        /*BroadcastReceivers are in-built Android component that allows an app to receive events or intents that are broadcast by the system or by other apps*/
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // Only the five actions added to the filter reach this switch.
                switch (intent.getAction()) {
                    // Scan results are ignored on this screen.
                    case "ACTION_SCAN_RESULT": {
                    }
                    break;
                    case "ACTION_CONNECTED": {

                        String dataString = TelnetiaOSBLEService.getData(intent);
                        mConnected = true;
                        // Cancels the pending connect timeout so it cannot disconnect the device
                        // that has just connected.
                        mHandler.removeCallbacks(mConnectTimeoutTask);
                        Log.d("Main Activity ", "device name test in action_connected onReceive: " + dataString);
                        // Callbacks are set up in the service only once a connection is reported.
                        mService.initCallbacks();
                    }
                    break;

                    case "ACTION_DISCONNECTED": {
                        // Our device has disconnected
                        mConnected = false;

                    }
                    break;

                    case "ACTION_ERROR": {

                        // Get the error code if contained in the intent
                        if (TelnetiaOSBLEService.getErrorCode(intent) == ErrorCode.CONNECT_FAILED) {
                            if (!mConnected && mConnecting) {
                                mConnecting = false;
                            } else {
                                mConnected = false;
                            }
                        }
                        // A scan restarts after every error, whatever its code.
                        startScan();

                    }
                    break;

                    case "ACTION_STRING_DATA_READ": {

                        String recievedData = new StringBuffer().append(TelnetiaOSBLEService.getData(intent)).toString();
                        // Carriage returns are stripped so the device's line endings play no part
                        // in the matching below.
                        recievedData = recievedData.replaceAll("\r", "");
                        Log.d("before assign string", "onReceive: " + recievedData);

                        // Single characters are always appended, so a '>' or short fragment is
                        // kept even if the buffer already holds it; longer chunks are appended
                        // only when the buffer does not already contain them, so a repeated
                        // delivery of the same text is stored once. Example: chunks 'Unlocking:
                        // Done' and then '>' leave 'Unlocking: Done>', which starts the clock
                        // sequence.
                        if (recievedData.length() == 1) {
                            tempStringLongString.append(recievedData);
                        } else if (!(tempStringLongString.toString().equals(recievedData)) && !tempStringLongString.toString().contains(recievedData)) {
                            tempStringLongString.append(recievedData);
                        }

                        // Nothing is matched until the prompt arrives; every check below then runs
                        // against the whole buffer in this order, and the buffer is emptied at the
                        // end of the block.
                        if (tempStringLongString.toString().contains(">")) {
                            // A complete response has arrived; react to it and send the next command
                            if (tempStringLongString.toString().contains("Unlocking: Done") || tempStringLongString.toString().contains("currently unlocked")) {
                                SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(context).edit();
                                editor2.putString("passcode", passcodeEditText.getEditText().getText().toString()).apply();

                                SharedPreferences.Editor editor = getSharedPreferences("kiwi4_new_sp", context.MODE_PRIVATE).edit();
                                editor.putString("passcode", passcodeEditText.getEditText().getText().toString());
                                // commit writes synchronously, unlike the apply used for the
                                // default preferences just above.
                                editor.commit();
                                Constants0.getInstance().centerButtonGreenOrNot = true;
                                // Every clock command here carries a space before its carriage
                                // return.
                                String year_command = "set clock year " + getDateAndTimeYear() + " \r";
                                mTelnetiaOSBLEManager.writeData(year_command);

                            }
                            // Each clock reply sends the next field in turn: year, month, day,
                            // hour, minute, then get clock; each value is read from the phone's
                            // current time at the moment its command is built.
                            if (tempStringLongString.toString().contains("year set to")) {
                                String month_command = "set clock month " + getDateAndTimeMonth() + " \r";
                                mTelnetiaOSBLEManager.writeData(month_command);
                            }
                            if (tempStringLongString.toString().contains("month set to")) {
                                String day_command = "set clock day " + getDateAndTimeDay() + " \r";
                                mTelnetiaOSBLEManager.writeData(day_command);
                            }
                            if (tempStringLongString.toString().contains("day set to")) {
                                String hour_command = "set clock hour " + getDateAndTimeHour() + " \r";
                                mTelnetiaOSBLEManager.writeData(hour_command);
                            }
                            if (tempStringLongString.toString().contains("hour set to")) {
                                String minute_command = "set clock minute " + getDateAndTimeMinute() + " \r";
                                mTelnetiaOSBLEManager.writeData(minute_command);
                            }

                            // After the minute is set the device clock is read back, and its
                            // 'Date:' reply moves the sequence on to smartphone mode.
                            if (tempStringLongString.toString().contains("minute set to")) {
                                mTelnetiaOSBLEManager.writeData("get clock\r");
                            }

                            if (tempStringLongString.toString().contains("Date:")) {
                                mTelnetiaOSBLEManager.writeData("set tempspmode\r");
                            }

                            // Saves the mode command under kiwiModeString in the private
                            // preferences file, then sends exit; clearing the buffer here means
                            // none of the later checks in this pass can match.
                            if (tempStringLongString.toString().contains("smartphone mode set")) {

                                SharedPreferences.Editor editor = getSharedPreferences("kiwi4_new_sp", context.MODE_PRIVATE).edit();
                                editor.putString("kiwiModeString", "set kiwimode 0\r");
                                editor.commit();
                                mTelnetiaOSBLEManager.writeData("exit\r");
                                tempStringLongString.setLength(0);

                            }
                            // The buffer is cleared first so only this branch acts on the exit
                            // reply; the command 010C is then sent and MainActivity is started
                            // with the shared flag set true.
                            if (tempStringLongString.toString().contains("exit done")) {
                                tempStringLongString.setLength(0);
                                mTelnetiaOSBLEManager.writeData("010C\r");
                                Constants0.getInstance().centerButtonGreenOrNot = true;
                                Intent intent2 = new Intent(UnlockMainScreenForKiwi4ModeActivity.this, MainActivity.class);
                                startActivity(intent2);
                            }


                            // Failure and retry-limit replies only show a dialog; the buffer is
                            // still emptied at the end, so the user can enter a passcode and
                            // submit again.
                            if (tempStringLongString.toString().contains("Unlocking: Failed")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(UnlockMainScreenForKiwi4ModeActivity.this);
                                builder.setMessage("Unlock Failed");
                                builder.setCancelable(false);

                                builder.setPositiveButton("Dismiss", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                                AlertDialog alert11 = builder.create();
                                alert11.show();
                            }
                            // Matches any reply that contains the word 'Exceeded'.
                            if (tempStringLongString.toString().contains("Exceeded")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(UnlockMainScreenForKiwi4ModeActivity.this);
                                builder.setMessage("Exceeded maximum number of retry attempts. Try 5min later.");
                                builder.setCancelable(false);

                                builder.setPositiveButton("Dismiss", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                                AlertDialog alert11 = builder.create();
                                alert11.show();
                            }

                            // Reply to the long-press factory restore; the device is then
                            // rebooted, and the progress HUD shown by the restore is hidden here.
                            if (tempStringLongString.toString().contains("restore default done")) {
                                // Emptying the buffer before the reboot command means the later
                                // checks in this pass see nothing.
                                tempStringLongString.setLength(0);
                                progressHUD.dismiss();
                                mTelnetiaOSBLEManager.writeData("reboot\r");

                            }

                            // A reply showing configuration mode sets the shared flag false, drops
                            // the connection and still opens MainActivity.
                            if (tempStringLongString.toString().contains("CONFIGURATION MODE")) {
                                tempStringLongString.setLength(0);
                                Constants0.getInstance().centerButtonGreenOrNot = false;
                                mTelnetiaOSBLEManager.disconnect(true);
                                Intent intent2 = new Intent(UnlockMainScreenForKiwi4ModeActivity.this, MainActivity.class);
                                startActivity(intent2);
                            }
                            // Emptied after every prompt, so the next response is matched on its
                            // own.
                            tempStringLongString.setLength(0);
                        }
                    }
                    break;
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stop the Telnetia service
        stopService(new Intent(this, TelnetiaOSBLEService.class));

    }

    // Start the BLE Enable Intent
    private void startBLEEnableIntent() {
        // The outcome returns through the activity result callback with request code
        // BLE_ENABLE_REQ_CODE.
        startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                BLE_ENABLE_REQ_CODE);
    }

    /**
     * Does nothing when no manager is set; the scan call is posted to the UI thread, and
     * mStopScanTask is scheduled on mHandler to run SCAN_PERIOD, 30 seconds, later.
     */
    private void startScan() {
        if (mTelnetiaOSBLEManager != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTelnetiaOSBLEManager.startScan();
                }
            });
            mHandler.postDelayed(mStopScanTask, SCAN_PERIOD);
        }
    }

    /**
     * Also skips when no manager is set; it only stops the scan and does not remove a stop task
     * already posted.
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
     * granted; otherwise it starts the Bluetooth enable request or a permission request and
     * returns false, so a caller has to try again after the result comes back.
     */
    private boolean requirementsMet() {
        // First check if telnetia initialised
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
     * Reports whether the permission is granted right now: a missing permission returns false at
     * once while the rationale dialog or the system prompt is shown.
     */
    private boolean requestPermissions() {
        boolean hasPermission = true;
        // Marshmallow specific permission needed for scanning
        if (ContextCompat.checkSelfPermission(this, LOC_PERM) !=
                PackageManager.PERMISSION_GRANTED) {
            hasPermission = false;

            // Android M Permission check
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, LOC_PERM)) {
                showPermissionsRationaleDialog();

            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{LOC_PERM},
                        LOC_ENABLE_REQ_CODE);
            }

        }
        return hasPermission;
    }

    private void showPermissionsRationaleDialog() {
        // Cancel only closes the dialog, so no request is made and the permission stays missing.
        mPermissionRationaleDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.permission_rationale_title)
                .setMessage(R.string.permission_rationale_msg)
                .setPositiveButton("Enable", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        ActivityCompat.requestPermissions(UnlockMainScreenForKiwi4ModeActivity.this,
                                new String[]{LOC_PERM},
                                LOC_ENABLE_REQ_CODE);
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


    /**
     * Repeats the onResume setup and also creates mStopScanTask, whose run does nothing, and
     * mConnectTimeoutTask, which resets the connection state.
     */
    private void triggerOnResumeAgainWhenReconnect() {
        initBroadcastManager();
        initServiceConnection();
        initBroadcastReceiver();
        initReceiverIntentFilter();
        // Start the Telnetia service
        startService(new Intent(this, TelnetiaOSBLEService.class));
        // Set our handler
        mHandler = new Handler();
        // Setup connectivity stop scan task
        mStopScanTask = new Runnable() {
            @Override
            public void run() {
            }
        };

        // Setup device connect timeout task
        mConnectTimeoutTask = new Runnable() {
            @Override
            public void run() {
                // The timeout work is moved onto the UI thread before the flags are reset and a
                // device that is still connected is disconnected.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mConnecting = false;
                        mConnected = false;

                        // Disconnect device
                        if (mTelnetiaOSBLEManager != null && mTelnetiaOSBLEManager.isConnected()) {
                            mTelnetiaOSBLEManager.disconnect(true);
                        }
                    }
                });
            }
        };
        bindService(new Intent(this, TelnetiaOSBLEService.class), mConnection, Context.BIND_AUTO_CREATE);
        // Register our receiver
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, mReceiverIntentFilter);
    }
/**
 * Formats the current local time as twelve digits, year, month, day, hour, minute, and returns
 * characters 2 to 3, the last two digits of the year.
 */
private String getDateAndTimeYear(){
    Date dateRightNow = Calendar.getInstance().getTime();
    SimpleDateFormat format = new SimpleDateFormat(
            "yyyyMMddHHmm");
    String dateTime = format.format(dateRightNow);
    Log.d("", "onReceive: " + dateTime);
    String temp_year = dateTime.substring(2,4);
    return temp_year;
}
     /**
      * Same twelve-digit string; characters 4 to 5 are the zero-padded month, so the first month
      * gives '01'.
      */
     private String getDateAndTimeMonth(){
    Date dateRightNow = Calendar.getInstance().getTime();
    SimpleDateFormat format = new SimpleDateFormat(
            "yyyyMMddHHmm");
    String dateTime = format.format(dateRightNow);
    Log.d("", "onReceive: " + dateTime);
    String temp_month = dateTime.substring(4,6);
    return temp_month;
}

  /**
   * Characters 6 to 7 are the zero-padded day of the month.
   */
  private String getDateAndTimeDay(){
    Date dateRightNow = Calendar.getInstance().getTime();
    SimpleDateFormat format = new SimpleDateFormat(
            "yyyyMMddHHmm");
    String dateTime = format.format(dateRightNow);
    Log.d("", "onReceive: " + dateTime);
    String temp_day= dateTime.substring(6,8);
    return temp_day;
}

    /**
     * Characters 8 to 9 are the hour on the 24-hour clock because the pattern uses HH, so 3 pm
     * gives '15'.
     */
    private String getDateAndTimeHour(){
     Date dateRightNow = Calendar.getInstance().getTime();
     SimpleDateFormat format = new SimpleDateFormat(
             "yyyyMMddHHmm");
     String dateTime = format.format(dateRightNow);
     Log.d("", "onReceive: " + dateTime);
     String temp_hour= dateTime.substring(8,10);
     return temp_hour;
 }
    /**
     * Characters 10 to 11 are the zero-padded minute.
     */
    private String getDateAndTimeMinute(){
        Date dateRightNow = Calendar.getInstance().getTime();
        SimpleDateFormat format = new SimpleDateFormat(
                "yyyyMMddHHmm");
        String dateTime = format.format(dateRightNow);
        Log.d("", "onReceive: " + dateTime);
        String temp_minute= dateTime.substring(10,12);
        return temp_minute;
    }

    /**
     * The empty override means the back button does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }
}
