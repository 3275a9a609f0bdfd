/*
 * Drives an accelerometer calibration on a Bluetooth LE device by exchanging text commands through
 * a bound TelnetiaOSBLEService. onResume starts and binds the service and registers a local
 * broadcast receiver. The receiver collects reply text until a ">" prompt arrives, then answers
 * each recognised reply with the next command, so the sequence advances one reply at a time. The
 * calibrate menu item sends "$" to begin a chain that sets kiwimode 1, resets gravity and
 * forward-acceleration learning, rewrites pollpid 0 to 15 and calculated 0 to 6, then saves and
 * exits. Once the device reports forward acceleration learned, dismissing the success dialog sends
 * "$" again, and the chain sets kiwimode 0, saves, exits and opens MultigaugeActivity1.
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
 * State lives in fields shared by the lifecycle callbacks, the dialogs and the broadcast receiver;
 * LocalBroadcastManager delivers to registered receivers on the main thread, so all of them run
 * there.
 */
public class CalibrateAccelerometerForMultigauge1Activity extends AppCompatActivity{
    /**
     * Starts as the singleton's manager in onCreate and is replaced by the service's manager in
     * onServiceConnected; every command sent to the device goes through writeData on it.
     */
    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;
    /**
     * Set only in onServiceConnected; the receiver's connected branch calls into it.
     */
    private TelnetiaOSBLEService mService;
    /**
     * localKiwiModeString records the mode the device last reported, "1" or "0", and is set to "1"
     * on success; both fields return to their starting values in onCreate, onResume and when
     * Proceed is tapped.
     */
    String localKiwiModeString = "", localKiwiModeStringChanged = "0";
    private static final String LOC_PERM = Manifest.permission.ACCESS_COARSE_LOCATION;
    private static final int BLE_ENABLE_REQ_CODE = 1;
    private static final int LOC_ENABLE_REQ_CODE = 2;
    /**
     * 30000 ms, that is 30 seconds.
     */
    private static final long CONNECT_TIMEOUT_MS = 30000;
    private static final String TAG = Kiwi4ResetPasscodeActivity.class.getSimpleName();
    /**
     * Matches six colon-separated pairs of hex digits, for example 00:1A:2B:3C:4D:5E.
     */
    private static final String PATTERN_MAC_ADDRESS = "(\\p{XDigit}{2}:){5}\\p{XDigit}{2}";
    /**
     * Delay, 30000 ms, after which startScan has mStopScanTask run on mHandler.
     */
    private static final long SCAN_PERIOD = 30000;
    private LocalBroadcastManager mLocalBroadcastManager;
    private IntentFilter mReceiverIntentFilter;
    private BroadcastReceiver mBroadcastReceiver;
    private ServiceConnection mConnection;
    private Handler mHandler;
    private Dialog mPermissionRationaleDialog;
    private Runnable mConnectTimeoutTask;
    private Runnable mStopScanTask;
    /**
     * mBound guards the unregister and unbind in onPause; mConnecting and mConnected are updated
     * by the receiver's connect, disconnect and error branches.
     */
    private boolean mBound = false;
    private boolean mConnecting = false;
    private boolean mConnected = false;

    /**
     * Built once in onCreate and reused on every run; shown on Proceed and dismissed only when the
     * return path's final exit completes.
     */
    KProgressHUD progressHUD;
    TextView textView1, textView2;
    ImageView checkmark1, checkmark2;
    String name = "";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_calibrate_accelerometer);
        // A spinner that cannot be cancelled, over a half-dimmed background, so the user cannot
        // dismiss it while commands are in flight.
        progressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Processing")
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        // Hides the keyboard, keeps the screen awake and goes full screen, so the display stays on
        // through a calibration that waits on device replies.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1e1e1e")));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        textView1 = findViewById(R.id.calibrate_accelerometer_textview1);
        textView2 = findViewById(R.id.calibrate_accelerometer_textview2);
        checkmark1 = findViewById(R.id.calibrate_accelerometer_checkmark1);
        checkmark2 = findViewById(R.id.calibrate_accelerometer_checkmark2);
        localKiwiModeString = "";
        localKiwiModeStringChanged = "0";
        // The static field is read after getInstance(); this copy is used until onServiceConnected
        // swaps in the service's manager.
        TelnetiaOSBLEManagerSingleton.getInstance();
        mTelnetiaOSBLEManager = TelnetiaOSBLEManagerSingleton.telnetiaOSBLEManager;




    }
    /**
     * Rebuilds the broadcast manager, service connection, receiver and filter on every resume,
     * then starts, binds and registers. The connection and receiver must exist before bindService
     * and registerReceiver use them, and mHandler must exist before a broadcast can reach the
     * receiver.
     */
    protected void onResume() {
        super.onResume();
        localKiwiModeString = "";
        localKiwiModeStringChanged = "0";

        // Init broadcaster
        initBroadcastManager();

        // Init service conn
        initServiceConnection();

        // Init broadcast receiver
        initBroadcastReceiver();

        // Init intent filter for receiver
        initReceiverIntentFilter();

        // Start service
        startService(new Intent(this, TelnetiaOSBLEService.class));

        // Create Handler
        mHandler = new Handler();

        // Bind to service
        bindService(new Intent(this, TelnetiaOSBLEService.class), mConnection, BIND_AUTO_CREATE);

        // Register broadcast receiver
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, mReceiverIntentFilter);

    }
    /**
     * Removes pending scan work from mHandler. Only when bound does it unregister the receiver and
     * unbind. mBound is cleared here because unbindService does not call onServiceDisconnected.
     */
    protected void onPause() {
        super.onPause();
        mHandler.removeCallbacks(mStopScanTask);
        if (mBound) {
            // Unregister receiver
            mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);

            // Unbind and reset service
            unbindService(mConnection);
            mBound = false;
        }
        // Builds a task that, on the UI thread, clears both connection flags and disconnects the
        // manager if it is still connected; the receiver's connected branch removes it from
        // mHandler.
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
     * getInstance returns one app-wide instance; the application context is passed to it.
     */
    public void initBroadcastManager() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
    }
    /**
     * Lists the five actions the receiver's switch handles; a broadcast whose action is not listed
     * here never reaches the receiver.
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
                // Bound to TelnetiaOSBLEService, cast the IBinder and get the instance
                TelnetiaOSBLEService.LocalBinder binder = (TelnetiaOSBLEService.LocalBinder) service;
                // The LocalBinder cast holds because the service runs in this process; mBound, set
                // next, is what onPause checks before unbinding.
                mService = binder.getService();
                mBound = true;
                mTelnetiaOSBLEManager = mService.getManager();
                // Selects string receive mode, matching the receiver's handling of device replies
                // as text.
                mTelnetiaOSBLEManager.setMode(1);
                mTelnetiaOSBLEManager.setReceiveMode(BLECallbacks.ReceiveMode.STRING);
            }

            @Override
            public void onServiceDisconnected(ComponentName arg0) {
                // Android calls this only when the service is lost unexpectedly; clearing mBound
                // makes onPause skip the unregister and unbind.
                mBound = false;
            }
        };
    }
    /**
     * Runs the whole command sequence: each broadcast either updates connection state or adds
     * reply text, and a completed reply is matched against known responses to choose the next
     * command.
     */
    private void initBroadcastReceiver() {
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action;

                action = intent.getAction();
                switch (action) {
                    case "ACTION_CONNECTED":
                        // The connected broadcast carries the device name, which is only logged.
                        String deviceName = TelnetiaOSBLEService.getData(intent);
                        mConnected = true;
                        // The link is up, so the pending connect-timeout task is cancelled.
                        mHandler.removeCallbacks(mConnectTimeoutTask);

                        Log.d("Main Activity ", "device name test in action_connected onReceive: "+deviceName);

                        // The service's callbacks are set up only after the connection is
                        // reported.
                        mService.initCallbacks();

                        break;
                    case "ACTION_STRING_DATA_READ":

                        // Strips carriage returns, so a prompt sent as ">\r" becomes the single
                        // character ">" and takes the length-1 branch below.
                        String new_string = (new StringBuffer().append(TelnetiaOSBLEService.getData(intent))).toString().replaceAll("\r","");
                        Log.d("before assign string", "onReceive: "+new_string);

                        // Responses arrive in pieces; collect them until the prompt ">" shows up
                        if(new_string.length() == 1){
                            // A one-character chunk is always appended, even if the buffer already
                            // holds that character, so a bare ">" is never dropped. A longer chunk
                            // already in the buffer counts as a repeat and is skipped. For
                            // example, buffer "save done" plus chunk "save done" stays "save
                            // done", and chunk ">" then makes "save done>".
                            tempStringLongString.append(new_string);
                        }else if(tempStringLongString.toString().equals(new_string)|| tempStringLongString.toString().contains(new_string)){

                        }else{
                            tempStringLongString.append(new_string);
                        }
                        Log.d("tempstringlongstring", "onReceive: "+tempStringLongString);
                        // Replies are acted on only after the prompt arrives; until then the text
                        // keeps building up across broadcasts.
                        if(tempStringLongString.toString().contains(">")){


                            // Success for the second step turns the second label and checkmark
                            // green and shows a dialog that back and outside taps cannot close.
                            // This check and the gravity check leave the buffer as it is, so later
                            // checks in the same pass still see the text.
                            if(tempStringLongString.toString().contains("Forward Accel Learned")){
                                textView2.setTextColor(getResources().getColor(R.color.green));
                                checkmark2.setColorFilter(Color.argb(255, 0, 255, 0));
                                localKiwiModeString = "1";
                                AlertDialog.Builder builder1 = new AlertDialog.Builder(CalibrateAccelerometerForMultigauge1Activity.this);
                                builder1.setMessage("Accelerometer has been successfully calibrated.");
                                builder1.setCancelable(false);

                                builder1.setPositiveButton(
                                        "Dismiss",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                // Flips the flag so the chain that "$" starts again
                                                // takes the kiwimode 0 path and, at "exit done",
                                                // opens the next screen; accelLearned is published
                                                // on the shared singleton.
                                                beforeGoBackToMainScreenSwitchBackToSmartPhoneMode = "1";
                                                mTelnetiaOSBLEManager.writeData("$\r");
                                                ConstantsForKiwiFour.getInstance().accelLearned = true;
                                                dialog.cancel();
                                            }
                                        });
                                builder1.show();
                            }
                            // Gravity learning finished: only the first label and checkmark
                            // change, and no command is sent.
                            if(tempStringLongString.toString().contains("Gravity Learned")){
                                textView1.setTextColor(getResources().getColor(R.color.green));
                                checkmark1.setColorFilter(Color.argb(255, 0, 255, 0));
                            }

                            // Reply to "$". The flag picks the mode: while it is "0" during
                            // calibration, kiwimode 1 is sent; once it is "1" after success,
                            // kiwimode 0 is sent.
                            if(tempStringLongString.toString().contains("CONFIGURATION MODE")){
                                if(!beforeGoBackToMainScreenSwitchBackToSmartPhoneMode.contains("1")){
                                    mTelnetiaOSBLEManager.writeData("set kiwimode 1\r");
                                }else{
                                    mTelnetiaOSBLEManager.writeData("set kiwimode 0\r");
                                }
                                // Each handled reply clears the buffer, so no later check in this
                                // same pass can match the old text and send a second command.
                                tempStringLongString.setLength(0);
                            }




                            // A locked device gets unlock with the passcode stored under
                            // "passcode" in the private kiwi4_new_sp preferences; the buffer is
                            // left for the end-of-pass clear.
                            if(tempStringLongString.toString().contains("Locked: Invalid command")){
                                // if locked
                                SharedPreferences sp = getSharedPreferences("kiwi4_new_sp", Context.MODE_PRIVATE);
                                String passcode = sp.getString("passcode", "");
                                mTelnetiaOSBLEManager.writeData(String.format("unlock %s\r", passcode));
                            }
                            // After unlocking, or if already unlocked, the sequence resumes with
                            // the same flag-driven kiwimode choice that configuration mode uses.
                            if(tempStringLongString.toString().contains("Unlocking: Done") || tempStringLongString.toString().contains("currently unlocked") ){

                                if(!beforeGoBackToMainScreenSwitchBackToSmartPhoneMode.contains("1")){
                                    mTelnetiaOSBLEManager.writeData("set kiwimode 1\r");
                                }else{
                                    mTelnetiaOSBLEManager.writeData("set kiwimode 0\r");
                                }
                                tempStringLongString.setLength(0);
                            }

                            // A mode report records the current mode in localKiwiModeString, and
                            // for either value kiwimode 1 is requested.
                            if(tempStringLongString.toString().contains("KiwiMode: 1")){
                                localKiwiModeString = "1";
                                mTelnetiaOSBLEManager.writeData("set kiwimode 1\r");
                                tempStringLongString.setLength(0);
                            }

                            if(tempStringLongString.toString().contains("KiwiMode: 0")){
                                localKiwiModeString = "0";
                                mTelnetiaOSBLEManager.writeData("set kiwimode 1\r");
                                tempStringLongString.setLength(0);
                            }

                            // Calibration path: kiwimode 1 is confirmed, so learning is reset in
                            // order, gravity first, then forward acceleration once "GravityLearned
                            // Reset" arrives.
                            if(tempStringLongString.toString().contains("kiwi mode set to: 1")){
                                mTelnetiaOSBLEManager.writeData("reset gravity\r");
                                tempStringLongString.setLength(0);
                            }

                            // Return path: kiwimode 0 is confirmed, so settings are saved straight
                            // away, skipping the reset and pollpid steps.
                            if(tempStringLongString.toString().contains("kiwi mode set to: 0")){

                               mTelnetiaOSBLEManager.writeData("save\r");
                               tempStringLongString.setLength(0);
                            }

                            if(tempStringLongString.toString().contains("GravityLearned Reset")){
                                mTelnetiaOSBLEManager.writeData("reset forwardaccel\r");
                                tempStringLongString.setLength(0);
                            }
                            // Forward reset done, so the pollpid rewrite starts at index 00 with
                            // arguments 1 1 1; indexes 01 to 15 get 1 0 0.
                            if(tempStringLongString.toString().contains("ForwardAccelLearned Reset")){
                               mTelnetiaOSBLEManager.writeData("set pollpid 00 00 1 1 1\r");
                                tempStringLongString.setLength(0);
                            }



                            // Each confirmation sends the next index; for example, "pollpid 4 set
                            // to:" sends "set pollpid 05 00 1 0 0". The trailing " set to:" stops
                            // the index 1 check from matching replies for indexes 10 to 15.
                            if(tempStringLongString.toString().contains("pollpid 0 set to:")){
                                mTelnetiaOSBLEManager.writeData("set pollpid 01 00 1 0 0\r");
                                tempStringLongString.setLength(0);
                            }
                            if(tempStringLongString.toString().contains("pollpid 1 set to:")){
                                mTelnetiaOSBLEManager.writeData("set pollpid 02 00 1 0 0\r");
                                tempStringLongString.setLength(0);
                            }
                            if(tempStringLongString.toString().contains("pollpid 2 set to:")){
                                mTelnetiaOSBLEManager.writeData("set pollpid 03 00 1 0 0\r");
                                tempStringLongString.setLength(0);
                            }
                            if(tempStringLongString.toString().contains("pollpid 3 set to:")){
                                mTelnetiaOSBLEManager.writeData("set pollpid 04 00 1 0 0\r");
                                tempStringLongString.setLength(0);
                            }
                            if(tempStringLongString.toString().contains("pollpid 4 set to:")){
                                mTelnetiaOSBLEManager.writeData("set pollpid 05 00 1 0 0\r");
                                tempStringLongString.setLength(0);
                            }
                            if(tempStringLongString.toString().contains("pollpid 5 set to:")){
                                mTelnetiaOSBLEManager.writeData("set pollpid 06 00 1 0 0\r");
                                tempStringLongString.setLength(0);
                            }
                            if(tempStringLongString.toString().contains("pollpid 6 set to:")){
                                mTelnetiaOSBLEManager.writeData("set pollpid 07 00 1 0 0\r");
                                tempStringLongString.setLength(0);
                            }
                            if(tempStringLongString.toString().contains("pollpid 7 set to:")){
                                mTelnetiaOSBLEManager.writeData("set pollpid 08 00 1 0 0\r");
                                tempStringLongString.setLength(0);
                            }
                            if(tempStringLongString.toString().contains("pollpid 8 set to:")){
                                mTelnetiaOSBLEManager.writeData("set pollpid 09 00 1 0 0\r");
                                tempStringLongString.setLength(0);
                            }
                            if(tempStringLongString.toString().contains("pollpid 9 set to:")){
                                mTelnetiaOSBLEManager.writeData("set pollpid 10 00 1 0 0\r");
                                tempStringLongString.setLength(0);
                            }
                            if(tempStringLongString.toString().contains("pollpid 10 set to:")){
                                mTelnetiaOSBLEManager.writeData("set pollpid 11 00 1 0 0\r");
                                tempStringLongString.setLength(0);
                            }
                            if(tempStringLongString.toString().contains("pollpid 11 set to:")){
                                mTelnetiaOSBLEManager.writeData("set pollpid 12 00 1 0 0\r");
                                tempStringLongString.setLength(0);
                            }
                            if(tempStringLongString.toString().contains("pollpid 12 set to:")){
                                mTelnetiaOSBLEManager.writeData("set pollpid 13 00 1 0 0\r");
                                tempStringLongString.setLength(0);
                            }
                            if(tempStringLongString.toString().contains("pollpid 13 set to:")){
                                mTelnetiaOSBLEManager.writeData("set pollpid 14 00 1 0 0\r");
                                tempStringLongString.setLength(0);
                            }
                            if(tempStringLongString.toString().contains("pollpid 14 set to:")){
                                mTelnetiaOSBLEManager.writeData("set pollpid 15 00 1 0 0\r");
                                tempStringLongString.setLength(0);
                            }
                            // After index 15 the chain moves on to calculated entries 0 to 6,
                            // setting each to 0, one per confirmation.
                            if(tempStringLongString.toString().contains("pollpid 15 set to:")){
                                mTelnetiaOSBLEManager.writeData("set calculated 0 0\r");
                                tempStringLongString.setLength(0);
                            }
                            if(tempStringLongString.toString().contains("calculated 0 set to:")){
                                mTelnetiaOSBLEManager.writeData("set calculated 1 0\r");
                                tempStringLongString.setLength(0);
                            }
                            if(tempStringLongString.toString().contains("calculated 1 set to:")){
                                mTelnetiaOSBLEManager.writeData("set calculated 2 0\r");
                                tempStringLongString.setLength(0);
                            }
                            if(tempStringLongString.toString().contains("calculated 2 set to:")){
                                mTelnetiaOSBLEManager.writeData("set calculated 3 0\r");
                                tempStringLongString.setLength(0);
                            }
                            if(tempStringLongString.toString().contains("calculated 3 set to:")){
                                mTelnetiaOSBLEManager.writeData("set calculated 4 0\r");
                                tempStringLongString.setLength(0);
                            }
                            if(tempStringLongString.toString().contains("calculated 4 set to:")){
                                mTelnetiaOSBLEManager.writeData("set calculated 5 0\r");
                                tempStringLongString.setLength(0);
                            }
                            if(tempStringLongString.toString().contains("calculated 5 set to:")){
                                mTelnetiaOSBLEManager.writeData("set calculated 6 0\r");
                                tempStringLongString.setLength(0);
                            }
                            // The last calculated entry is confirmed, so settings are saved; "save
                            // done" then sends exit.
                            if(tempStringLongString.toString().contains("calculated 6 set to:")){
                                mTelnetiaOSBLEManager.writeData("save\r");
                                tempStringLongString.setLength(0);
                            }
                            if(tempStringLongString.toString().contains("save done")){
                               mTelnetiaOSBLEManager.writeData("exit\r");
                                tempStringLongString.setLength(0);
                            }
                            // Final step of either path. Only on the return path does the HUD hide
                            // and MultigaugeActivity1 open; on the calibration path only the
                            // buffer is cleared, and the HUD stays shown while the device learns.
                            if(tempStringLongString.toString().contains("exit done")){


                                if(beforeGoBackToMainScreenSwitchBackToSmartPhoneMode.contains("1")){
                                    progressHUD.dismiss();
                                    Intent intent_multigaugesettings = new Intent(CalibrateAccelerometerForMultigauge1Activity.this, MultigaugeActivity1.class);
                                    startActivity(intent_multigaugesettings);
                                }
                                tempStringLongString.setLength(0);
                            }

                            // Clears whatever is left, including replies no check recognised, so
                            // each prompt starts a fresh collection.
                            tempStringLongString.setLength(0);
                        }
                        break;
                    case "ACTION_DISCONNECTED":
                        mConnected = false;
                        break;
                    case "ACTION_ERROR":
                        // Only CONNECT_FAILED changes the flags: during a pending connect it ends
                        // the attempt, otherwise it marks the link down. A new scan starts for
                        // every error, whatever its code.
                        if (TelnetiaOSBLEService.getErrorCode(intent) == ErrorCode.CONNECT_FAILED) {
                            if (!mConnected && mConnecting) {
                                mConnecting = false;
                            } else {
                                mConnected = false;
                            }
                        }
                        startScan();
                        break;
                    case "ACTION_SCAN_RESULT":
                        // Scan results pass the filter but need no handling here.
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Shared across broadcasts and holds reply text until the next ">" prompt; it is cleared at
     * the end of every pass that sees one.
     */
    StringBuffer tempStringLongString = new StringBuffer("");
    /**
     * Set to "1" only by the success dialog; it decides which kiwimode value is sent and whether
     * "exit done" leaves this screen.
     */
    String beforeGoBackToMainScreenSwitchBackToSmartPhoneMode = "0";


    @Override
    protected void onDestroy() {
        // Stops the service started in onResume; because it was started as well as bound,
        // unbinding alone leaves it running.
        super.onDestroy();

        // Stop service
        stopService(new Intent(this, TelnetiaOSBLEService.class));
    }
    private void startBLEEnableIntent() {
        // Asks the system to turn Bluetooth on, with request code 1.
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(enableBtIntent, BLE_ENABLE_REQ_CODE);
    }
    private void startScan() {
        // Returns early when there is no manager. The scan call runs on the UI thread, and
        // mStopScanTask is queued on mHandler for SCAN_PERIOD, 30 s later.
        if (mTelnetiaOSBLEManager == null) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTelnetiaOSBLEManager.startScan();
            }
        });
        mHandler.postDelayed(mStopScanTask, SCAN_PERIOD);
    }
    private void stopScan() {
        // Counterpart of startScan; it does nothing when there is no manager.
        if (mTelnetiaOSBLEManager == null) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTelnetiaOSBLEManager.stopScan();
            }
        });
    }
    private boolean requirementsMet() {
        // Returns true only when the manager is initialised and location permission is already
        // granted. Otherwise it starts the Bluetooth enable request or the permission flow and
        // returns false, because those answers arrive later.
        if (!mTelnetiaOSBLEManager.isInitialised()) {
            startBLEEnableIntent();
        } else {
            if (requestPermissions()) {
                return true;
            }
        }
        return false;
    }
    private boolean requestPermissions() {
        boolean ret = true;
        // Returns false when coarse location is not granted. It then shows the rationale dialog if
        // the system says one is due, or otherwise requests the permission directly with
        // LOC_ENABLE_REQ_CODE, 2.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ret = false;
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                showPermissionsRationaleDialog();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, LOC_ENABLE_REQ_CODE);
            }
        }
        return ret;
    }
    private void showPermissionsRationaleDialog() {
        // Enable dismisses the dialog and makes the same request as requestPermissions; Cancel
        // only dismisses it, leaving the permission ungranted.
        mPermissionRationaleDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.permission_rationale_title)
                .setMessage(R.string.permission_rationale_msg)
                .setPositiveButton("Enable", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityCompat.requestPermissions(CalibrateAccelerometerForMultigauge1Activity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, LOC_ENABLE_REQ_CODE);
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_calibrate, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The calibrate item resets both labels and checkmarks, then asks for confirmation in a
        // dialog that back and outside taps cannot close; any other item falls through to the
        // superclass.
        int id = item.getItemId();
        switch (id){
            case R.id.action_bar_settings_calibrate:
                // ap_white comes from the androidplot library's resources, and the argb tints
                // below are opaque white, undoing the green of an earlier run.
                textView1.setTextColor(getResources().getColor(com.androidplot.R.color.ap_white));
                textView2.setTextColor(getResources().getColor(com.androidplot.R.color.ap_white));
                checkmark1.setColorFilter(Color.argb(255, 255, 255,255));
                checkmark2.setColorFilter(Color.argb(255, 255, 255,255));
                AlertDialog.Builder builder1 = new AlertDialog.Builder(CalibrateAccelerometerForMultigauge1Activity.this);
                builder1.setTitle("Ready?");
                builder1.setMessage("Please perform calibration in a safe location, be aware of your surroundings.");
                builder1.setCancelable(false);

                builder1.setPositiveButton(
                        "Proceed",
                        new DialogInterface.OnClickListener() {
                            // The progress HUD is not cancellable; it is hidden when the
                            // Dashboard opens. Sending "$" starts the configuration-mode chain
                            // handled in the receiver.
                            public void onClick(DialogInterface dialog, int id) {
                                progressHUD.setCancellable(false);
                                progressHUD.show();
                                // Clears the mode fields so reports from this run start fresh.
                                localKiwiModeString = "";
                                localKiwiModeStringChanged = "0";
                                mTelnetiaOSBLEManager.writeData("$\r");
                                dialog.cancel();
                            }
                        });
                builder1.show();
                return true;
        }


        return super.onOptionsItemSelected(item);
    }
    @Override public boolean onSupportNavigateUp() {
        // Finishing runs onPause and then onDestroy, which unbinds and stops the service.
        finish();
        return true;
    }
}
