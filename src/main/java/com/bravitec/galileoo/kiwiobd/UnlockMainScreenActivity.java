/*
 * Runs the passcode unlock screen for a Bluetooth LE device and walks the device through a chain
 * of text commands once the unlock succeeds. Submitting sends an unlock command through the shared
 * BLE manager, and a long press offers a factory restore. Text replies arrive as local broadcasts
 * from TelnetiaOSBLEService and collect in one shared buffer until a ">" prompt appears. Each
 * prompt drives the next step: saving the passcode, setting the clock field by field, reading the
 * mode and opening MainActivity. onResume starts, binds and registers; onPause unregisters and
 * unbinds; onDestroy stops the service.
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

public class UnlockMainScreenActivity extends AppCompatActivity {

    // Constants
    private static final String TAG = UnlockMainScreenActivity.class.getSimpleName();
    /**
     * Request code passed to startActivityForResult when asking the user to turn Bluetooth on.
     */
    private static final int BLE_ENABLE_REQ_CODE = 1;
    /**
     * Request code for the coarse-location permission request, used both directly and from the
     * rationale dialog.
     */
    private static final int LOC_ENABLE_REQ_CODE = 2;
    private static final String LOC_PERM = Manifest.permission.ACCESS_COARSE_LOCATION;
    /**
     * How long a scan runs before mStopScanTask is posted: 30000 ms, i.e. 30 seconds.
     */
    private static final long SCAN_PERIOD = 30000;
    /**
     * Connection timeout of 30 seconds, expressed in milliseconds.
     */
    private static final long CONNECT_TIMEOUT_MS = 30000;
    /**
     * Matches six groups of two hex digits joined by five colons.
     */
    private static final String PATTERN_MAC_ADDRESS = "(\\p{XDigit}{2}:){5}\\p{XDigit}{2}";

    // Members
    private boolean mBound = false;
    /**
     * Set while a connection attempt is in progress; cleared by a failed-connect error or by the
     * connect-timeout task.
     */
    private boolean mConnecting = false;
    /**
     * Tracks link state from the ACTION_CONNECTED and ACTION_DISCONNECTED broadcasts, and is also
     * reset on errors and timeouts.
     */
    private boolean mConnected = false;
    private TelnetiaOSBLEService mService;
    private Handler mHandler;
    private Runnable mStopScanTask;
    private Runnable mConnectTimeoutTask;
    private Dialog mPermissionRationaleDialog;
    // Bluetooth Management
    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;
    private LocalBroadcastManager mLocalBroadcastManager;
    private IntentFilter mReceiverIntentFilter;
    private ServiceConnection mConnection;
    private BroadcastReceiver mBroadcastReceiver;
    FloatLabeledEditText passcodeEditText;
    Button submitButton;

    String name = "";
    /**
     * Accumulates reply fragments across broadcasts until a ">" prompt arrives; it is emptied
     * after each handled prompt, so no reply is acted on twice.
     */
    StringBuffer tempStringLongString = new StringBuffer("");
    /**
     * Non-cancellable spinner shown while a factory restore runs and dismissed when the "restore
     * default done" reply arrives.
     */
    KProgressHUD progressHUD;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // keep screen from automatically locking
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Full-screen mode, together with the keep-screen-on flag above, keeps the device screen
        // visible during the exchange.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_unlock_mainscreen);
        // Keeps the soft keyboard hidden when the screen opens, until the user taps the passcode
        // field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        progressHUD = KProgressHUD.create(UnlockMainScreenActivity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Processing")
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        passcodeEditText = (FloatLabeledEditText) findViewById(R.id.enterpasscode_page_edittext);
        submitButton = (Button) findViewById(R.id.enterpasscode_page_submit_button);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only input longer than four characters is rejected; anything of four characters
                // or fewer, including empty text, goes to the else branch and is sent as typed.
                if (passcodeEditText.getEditText().getText().toString().length() > 4){
                    AlertDialog.Builder builder = new AlertDialog.Builder(UnlockMainScreenActivity.this);
                    builder.setTitle("Invalid passcode");
                    builder.setMessage("Passcode should be four digit number.");
                    builder.setCancelable(false);
                    builder.setPositiveButton(
                            "Dismiss",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    builder.create().show();
                }else{
                    // Builds the device command from the typed text, e.g. "1234" becomes "unlock
                    // 1234\r"; the reply is handled in the ACTION_STRING_DATA_READ case.
                    mTelnetiaOSBLEManager.writeData(String.format("unlock %s\r",passcodeEditText.getEditText().getText().toString()));
                }

            }
        });
        submitButton.setLongClickable(true);
        submitButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(UnlockMainScreenActivity.this);
                builder.setMessage("Restore Kiwi 4 to factory defaults?");
                builder.setCancelable(false);
                builder.setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // restore default
                                mTelnetiaOSBLEManager.writeData("Xrestore defaultX\r");
                                progressHUD.setCancellable(false);
                                progressHUD.show();
                                dialog.cancel();
                            }
                        });
                builder.setNegativeButton("No",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

                AlertDialog alert = builder.create();
                alert.show();

                // Returning true consumes the long press so the normal click handling does not run.
                return true;
            }
        });

        // getInstance() is called for its effect on the singleton before its static manager field
        // is read.
        TelnetiaOSBLEManagerSingleton.getInstance();
        // Gives the submit and long-press handlers a manager to use before the service binding
        // replaces it.
        mTelnetiaOSBLEManager = TelnetiaOSBLEManagerSingleton.telnetiaOSBLEManager;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The helpers must run before startService and bindService because they create the
        // connection, receiver and filter used below.
        initBroadcastManager();
        initServiceConnection();
        initBroadcastReceiver();
        initReceiverIntentFilter();
        startService(new Intent(this, TelnetiaOSBLEService.class));

        // init handler
        mHandler = new Handler();

        // BIND_AUTO_CREATE creates the service if needed; because startService was also called,
        // the service keeps running after onPause unbinds.
        bindService(new Intent(this, TelnetiaOSBLEService.class), mConnection, BIND_AUTO_CREATE);
        // Registration is with the local broadcast manager, so only broadcasts sent in-app through
        // it reach this receiver.
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, mReceiverIntentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregister broadcast receivers
        mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
        // Unbind from the service
        unbindService(mConnection);
    }

    /**
     * Uses the application context so the manager is not tied to this activity instance.
     */
    public void initBroadcastManager() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
    }

    /**
     * Lists the five action strings the receiver's switch handles; the service must broadcast
     * exactly these names.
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
            public void onServiceConnected(ComponentName className, IBinder service) {
                // The binder is cast to the service's LocalBinder, which works only because the
                // service runs in the same process.
                TelnetiaOSBLEService.LocalBinder binder = (TelnetiaOSBLEService.LocalBinder) service;
                mService = binder.getService();
                mBound = true;
                // From here on, commands go to the service's manager instead of the singleton's.
                mTelnetiaOSBLEManager = mService.getManager();
                // String receive mode matches the text-based reply parsing in the broadcast
                // receiver.
                mTelnetiaOSBLEManager.setMode(1);
                mTelnetiaOSBLEManager.setReceiveMode(BLECallbacks.ReceiveMode.STRING);

            }

            @Override
            public void onServiceDisconnected(ComponentName arg0) {
                // Only the bound flag changes; mService and the manager keep their last values.
                mBound = false;
            }
        };
    }

    /**
     * Dispatches each broadcast by its action string; all reply parsing and the command chain live
     * in the ACTION_STRING_DATA_READ case.
     */
    private void initBroadcastReceiver() {
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                final String action = intent.getAction();
                switch (action) {
                    case "ACTION_SCAN_RESULT":
                        break;
                    case "ACTION_CONNECTED":
                        String deviceName = TelnetiaOSBLEService.getData(intent);
                        mConnected = true;
                        // A successful connection cancels any pending connect-timeout task so it
                        // cannot later reset the flags and disconnect.
                        mHandler.removeCallbacks(mConnectTimeoutTask);
                        Log.d("Main Activity ","device name test in action_connected onReceive: "+deviceName);
                        // The service's callbacks are set up only after the link reports
                        // connected.
                        mService.initCallbacks();
                        break;
                    case "ACTION_DISCONNECTED":
                        mConnected = false;
                        break;
                    case "ACTION_ERROR":
                        // A failed connect while connecting clears the attempt flag; otherwise the
                        // link is treated as dropped. A scan restarts after every error, whatever
                        // its code.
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
                        String actionStringDataRead = TelnetiaOSBLEService.getData(intent);
                        // Carriage returns are stripped so the contains checks below match across
                        // fragments.
                        String tempString =  new StringBuffer().append(actionStringDataRead).toString().replaceAll("\r","");
                        Log.d("before assign string", "onReceive: "+tempString);
                        // Single-character fragments, such as the ">" prompt, are always appended.
                        // Longer fragments are appended only if the buffer does not already
                        // contain them, e.g. with the buffer "abc" a fragment "bc" is skipped.
                        if (tempString.length() == 1){
                            tempStringLongString.append(tempString);
                        }else if (!tempStringLongString.toString().equals(tempString) && !tempStringLongString.toString().contains(tempString)){
                            tempStringLongString.append(tempString);
                        }
                        // Nothing is acted on until the prompt character is in the buffer; then
                        // every check below runs against the same buffer in this order, and any
                        // step that clears it stops the later checks from matching.
                        if (tempStringLongString.toString().contains(">")){
                            // Either reply counts as a successful unlock; the dialog is
                            // cancelable, and dismissing it without choosing sends nothing, so the
                            // clock chain does not start.
                            if (tempStringLongString.toString().contains("Unlocking: Done")||tempStringLongString.toString().contains("currently unlocked")){
                                AlertDialog.Builder builder = new AlertDialog.Builder(UnlockMainScreenActivity.this);
                                builder.setMessage("Do you want Kiwi OBD save your passcode?");
                                builder.setPositiveButton("Yes",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                //save passcode
                                                // save using SharedPreference
                                                PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                                                        .edit()
                                                        .putString("passcode",passcodeEditText.getEditText().getText().toString()).apply();
                                                // The passcode is stored in both the default
                                                // preferences (asynchronous apply) and the
                                                // "kiwi4_new_sp" file (synchronous commit).
                                                getSharedPreferences("kiwi4_new_sp",MODE_PRIVATE).edit().putString("passcode",passcodeEditText.getEditText().getText().toString()).commit();
                                                Constants0.getInstance().centerButtonGreenOrNot = true;
                                                // Starts the clock chain: the year reply triggers
                                                // the month, and so on down to the minute, each
                                                // command sent only after the previous field's "set
                                                // to" reply.
                                                String numberString = "set clock year "+ getDateAndTimeYear() +" \r";
                                                mTelnetiaOSBLEManager.writeData(numberString);
                                                PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                                                        .edit().putString("globalPasscodeSaving","saveGlobalPasscode").commit();

                                                SharedPreferences.Editor editor = getSharedPreferences("kiwi4_new_sp",MODE_PRIVATE).edit();
                                                editor.putString("globalPasscodeSaving","saveGlobalPasscode");
                                                editor.commit();
                                            }
                                        });
                                builder.setNegativeButton("No",new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // The No branch stores the passcode and runs the same
                                        // clock chain as Yes; only the globalPasscodeSaving value
                                        // differs.
                                        PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                                                .edit()
                                                .putString("passcode",passcodeEditText.getEditText().getText().toString()).apply();
                                        getSharedPreferences("kiwi4_new_sp",MODE_PRIVATE).edit().putString("passcode",passcodeEditText.getEditText().getText().toString()).commit();
                                        Constants0.getInstance().centerButtonGreenOrNot = true;
                                        String numberString = "set clock year "+ getDateAndTimeYear() +" \r";
                                        mTelnetiaOSBLEManager.writeData(numberString);
                                        PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                                                .edit().putString("globalPasscodeSaving","unsaveGlobalPasscode").commit();
                                        getSharedPreferences("kiwi4_new_sp",MODE_PRIVATE).edit().putString("globalPasscodeSaving","unsaveGlobalPasscode").commit();

                                    }
                                });

                                builder.show();
                            }

                            // set clock month
                            if (tempStringLongString.toString().contains("year set to")){
                                // Each helper reads the current time when it is called, so every
                                // field reflects the moment its own command is sent.
                                String numberString = "set clock month "+ getDateAndTimeMonth() +" \r";
                                mTelnetiaOSBLEManager.writeData(numberString);
                            }
                            // set clock day
                            if (tempStringLongString.toString().contains("month set to")){
                                String numberString = "set clock day "+ getDateAndTimeDay() +" \r";
                                mTelnetiaOSBLEManager.writeData(numberString);
                            }
                            // set clock hour
                            if (tempStringLongString.toString().contains("day set to")){
                                String numberString = "set clock hour "+ getDateAndTimeHour() +" \r";
                                mTelnetiaOSBLEManager.writeData(numberString);
                            }
                            // set clock minute
                            if (tempStringLongString.toString().contains("hour set to")){
                                String numberString = "set clock minute "+ getDateAndTimeMinute() +" \r";
                                mTelnetiaOSBLEManager.writeData(numberString);
                            }
                            if (tempStringLongString.toString().contains("minute set to")){
                                // After the minute is set, the clock is read back; a reply
                                // containing "Date:" then triggers the mode query.
                                mTelnetiaOSBLEManager.writeData("get clock\r");
                            }

                            if(tempStringLongString.toString().contains("Date:"))
                            {
                                mTelnetiaOSBLEManager.writeData("get kiwimode\r");
                            }
                            // The reported mode is stored as the command string that sets it, then
                            // the session is exited and MainActivity opened; clearing the buffer
                            // keeps the later checks in this pass from matching.
                            if(tempStringLongString.toString().contains("KiwiMode: 1"))
                            {
                                SharedPreferences.Editor editor = getSharedPreferences("kiwi4_new_sp",MODE_PRIVATE).edit();
                                editor.putString("kiwiModeString","set kiwimode 1\r");
                                editor.commit();

                                mTelnetiaOSBLEManager.writeData("exit\r");
                                Intent intent1 = new Intent(UnlockMainScreenActivity.this, MainActivity.class);
                                startActivity(intent1);
                                tempStringLongString.setLength(0);
                            }
                            if(tempStringLongString.toString().contains("KiwiMode: 0"))
                            {
                                SharedPreferences.Editor editor = getSharedPreferences("kiwi4_new_sp",MODE_PRIVATE).edit();
                                editor.putString("kiwiModeString","set kiwimode 0\r");
                                editor.commit();

                                mTelnetiaOSBLEManager.writeData("exit\r");
                                Intent intent2 = new Intent(UnlockMainScreenActivity.this, MainActivity.class);
                                startActivity(intent2);
                                tempStringLongString.setLength(0);
                            }
                            // Shows the failure dialog; the buffer is cleared by the final reset
                            // below, so the user can submit again.
                            if (tempStringLongString.toString().contains("Unlocking: Failed")){
                                AlertDialog.Builder builder = new AlertDialog.Builder(UnlockMainScreenActivity.this);
                                builder.setMessage("Unlock Failed");
                                builder.setCancelable(false);
                                builder.setPositiveButton(
                                        "Dismiss",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });
                                builder.create().show();
                            }
                            // The lock-out is shown to the user; the buffer is cleared and the
                            // device is rebooted straight away.
                            if (tempStringLongString.toString().contains("Exceeded")){
                                AlertDialog.Builder builder = new AlertDialog.Builder(UnlockMainScreenActivity.this);
                                builder.setMessage("Exceeded maximum number of retry attempts. Try 5min later.");
                                builder.setCancelable(false);
                                builder.setPositiveButton(
                                        "Dismiss",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });
                                builder.create().show();
                                tempStringLongString.setLength(0);
                                // Sent right after the buffer is cleared, so a later reply starts
                                // in an empty buffer.
                                mTelnetiaOSBLEManager.writeData("reboot\r");
                            }
                            // Completes the long-press restore: the spinner is dismissed and the
                            // device rebooted.
                            if (tempStringLongString.toString().contains("restore default done")){
                                progressHUD.dismiss();
                                tempStringLongString.setLength(0);
                                mTelnetiaOSBLEManager.writeData("reboot\r");
                            }

                            if (tempStringLongString.toString().contains("CONFIGURATION MODE")){
                                // Goes back to Main Activity and disconnect the Kiwi 4 device.
                                tempStringLongString.setLength(0);
                                // Disconnect from the Telnetia OS device and change app Constants0 variable
                                Constants0.getInstance().centerButtonGreenOrNot = false;
                                // Disconnects before opening MainActivity, and the shared flag is
                                // reset to false, the opposite of the unlock path.
                                mTelnetiaOSBLEManager.disconnect(true);
                                Intent intent3 = new Intent(UnlockMainScreenActivity.this, MainActivity.class);
                                startActivity(intent3);
                            }

                            // Runs after every pass that saw a prompt, whether or not any check
                            // matched, so the next reply starts in an empty buffer.
                            tempStringLongString.setLength(0);
                        }
                        break;
                }
            }
        };
    }





    /**
     * Back presses are swallowed; the screen is left only through the startActivity calls in the
     * receiver.
     */
    @Override
    public void onBackPressed() {
        // prevent user from going back

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the service started in onResume; because onPause already unbound, stopping here
        // lets it end.
        stopService(new Intent(this, TelnetiaOSBLEService.class));
    }

    private void startBLEEnableIntent() {
        Intent bleIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // The user's answer comes back through onActivityResult with BLE_ENABLE_REQ_CODE.
        startActivityForResult(bleIntent, BLE_ENABLE_REQ_CODE);
    }

    /**
     * Does nothing when no manager is set; otherwise the scan starts on the UI thread and
     * mStopScanTask is posted to run after SCAN_PERIOD.
     */
    private void startScan() {
        // Start the scan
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
     * The stop call is also posted to the UI thread, matching startScan.
     */
    private void stopScan() {
        // stop the scan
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
     * Returns true only when Bluetooth is initialised and location permission is already granted;
     * otherwise it asks for the missing piece and returns false, so the caller must retry after
     * the user responds.
     */
    private boolean requirementsMet() {
        if (!mTelnetiaOSBLEManager.isInitialised()) {
            startBLEEnableIntent();
        }
        else if (requestPermissions()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only if the permission is granted at call time; a request or rationale dialog
     * makes it return false even if the user grants it afterwards.
     */
    private boolean requestPermissions() {
        boolean locPermAvailable = false;
        if (ContextCompat.checkSelfPermission(this, LOC_PERM) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, LOC_PERM)) {
                showPermissionsRationaleDialog();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, LOC_ENABLE_REQ_CODE);
            }
        }
        else {
            locPermAvailable = true;
        }
        return locPermAvailable;
    }

    private void showPermissionsRationaleDialog() {
        // Kept in a field so the dialog instance can be reached after it is shown.
        mPermissionRationaleDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.permission_rationale_title)
                .setMessage(R.string.permission_rationale_msg)
                .setPositiveButton("Enable", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityCompat.requestPermissions(UnlockMainScreenActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, LOC_ENABLE_REQ_CODE);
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
     * Repeats the onResume setup and also creates the scan-stop and connect-timeout tasks.
     */
    private void triggerOnResumeAgainWhenReconnect(){
        initBroadcastManager();
        initServiceConnection();
        initBroadcastReceiver();
        initReceiverIntentFilter();
        startService(new Intent(this, TelnetiaOSBLEService.class));

        // init handler
        mHandler = new Handler();

        // Posted by startScan after SCAN_PERIOD; its body is empty, so the scan is not stopped by
        // it.
        mStopScanTask = new Runnable() {
            @Override
            public void run() {
            }
        };
        // On timeout it clears both flags on the UI thread and disconnects only if the manager
        // reports a live link.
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
        bindService(new Intent(this, TelnetiaOSBLEService.class), mConnection, BIND_AUTO_CREATE);
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, mReceiverIntentFilter);
    }
    /**
     * Each date helper formats the current time with the 12-character "yyyyMMddHHmm" pattern and
     * cuts out one zero-padded two-digit field.
     */
    private String getDateAndTimeYear(){
        Date currentDate = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm");
        Log.d("", "onReceive: "+dateFormat.format(currentDate));
        // Characters 2 to 4 of the formatted string are the last two digits of the year.
        return dateFormat.format(currentDate).substring(2,4);
    }
    private String getDateAndTimeMonth(){
        Date currentDate = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm");
        Log.d("", "onReceive: "+dateFormat.format(currentDate));
        // Characters 4 to 6 are the month, from 01 to 12.
        return dateFormat.format(currentDate).substring(4,6);
    }
    private String getDateAndTimeDay(){
        Date currentDate = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm");
        Log.d("", "onReceive: "+dateFormat.format(currentDate));
        // Characters 6 to 8 are the day of the month.
        return dateFormat.format(currentDate).substring(6,8);
    }
    private String getDateAndTimeHour(){
        Date currentDate = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm");
        Log.d("", "onReceive: "+dateFormat.format(currentDate));
        // Characters 8 to 10 are the hour on the 24-hour clock, from 00 to 23.
        return dateFormat.format(currentDate).substring(8,10);
    }
    private String getDateAndTimeMinute(){
        Date currentDate = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm");
        Log.d("", "onReceive: "+dateFormat.format(currentDate));
        // Characters 10 to 12 are the minute, from 00 to 59.
        return dateFormat.format(currentDate).substring(10,12);
    }
}
