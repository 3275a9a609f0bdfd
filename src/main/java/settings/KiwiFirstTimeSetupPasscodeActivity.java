/*
 * Lets the user choose and confirm a passcode during first-time setup, sends it to a BLE-connected
 * device as a text command, and moves on once the device reports the setting saved. The submit
 * button shows a notice dialog. On Ok the two fields are compared, and if they are equal "set
 * passcode <code>\r" is written through the manager and a progress indicator appears. Replies
 * arrive as local broadcasts from TelnetiaOSBLEService, which is started and bound in onResume.
 * The receiver collects text chunks into a buffer until a ">" prompt appears, then acts on what
 * the buffer holds: an echoed "set passcode" triggers "save\r", and "save done" stores the
 * passcode in two preference stores and opens Kiwi4VehicleParametersActivity.
 */
package settings;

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
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.bravitec.galileo.kiwi_obd.R;
import com.wrapp.floatlabelededittext.FloatLabeledEditText;
import com.telnetia.telnetia_ble.BLECallbacks;
import com.telnetia.telnetia_ble_command.ErrorCode;
import com.telnetia.telnetia_ble_command.TelnetiaOSBLEManager;

import model.TelnetiaOSBLEManagerSingleton;
import model.TelnetiaOSBLEService;

public class KiwiFirstTimeSetupPasscodeActivity extends AppCompatActivity {

    private static final String TAG = Kiwi4ResetPasscodeActivity.class.getSimpleName();

    KProgressHUD progressHUD;

    Button submitButton;

    FloatLabeledEditText passcodeEditText;
    FloatLabeledEditText confirmPasscodeEditText;

    /**
     * Collects string chunks across ACTION_STRING_DATA_READ broadcasts. It is cleared only after a
     * chunk containing ">" has been handled, so it holds one prompt-terminated response at a time.
     */
    StringBuffer tempStringLongString = new StringBuffer("");
    String name = "";

    private static final String LOC_PERM = "android.permission.ACCESS_COARSE_LOCATION";
    /**
     * Matches six colon-separated pairs of hex digits, for example "0A:1B:2C:3D:4E:5F".
     */
    private static final String PATTERN_MAC_ADDRESS = "(\\p{XDigit}{2}:){5}\\p{XDigit}{2}";

    /**
     * Request codes passed to startActivityForResult and ActivityCompat.requestPermissions, so
     * results can be told apart by sender.
     */
    private static final int BLE_ENABLE_REQ_CODE = 1;
    private static final int LOC_ENABLE_REQ_CODE = 2;

    //Stop scanning after 30 seconds
    private static final long SCAN_PERIOD = 30000;

    //Connection timeout
    private static final long CONNECT_TIMEOUT_MS = 30000;


    /**
     * Assigned first from the singleton in onCreate and replaced by the service's manager once
     * binding completes. Writes made before binding therefore go through the singleton's instance.
     */
    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;
    private ServiceConnection mConnection;
    private BroadcastReceiver mBroadcastReceiver;
    private TelnetiaOSBLEService mService;
    private Handler mHandler;
    /**
     * Posted by startScan to end a scan SCAN_PERIOD ms after it begins; onPause removes any
     * pending copies.
     */
    private Runnable mStopScanTask = new Runnable() {
        @Override
        public void run() {
            stopScan();
        }
    };
    private Runnable mConnectTimeoutTask;

    private Dialog mPermissionRationaleDialog;
    private LocalBroadcastManager mLocalBroadcastManager;
    private IntentFilter mReceiverIntentFilter;

    /**
     * mBound is set in onServiceConnected and decides whether onPause unregisters and unbinds.
     * mConnected follows the ACTION_CONNECTED and ACTION_DISCONNECTED broadcasts.
     */
    private boolean mBound = false;
    private boolean mConnecting = false;
    private boolean mConnected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kiwi4_firsttime_reset_passcode);

        progressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Processing")
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        // Keeps the soft keyboard hidden on entry, keeps the screen on while talking to the
        // device, and runs fullscreen.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //initialize edittexts
        passcodeEditText = (FloatLabeledEditText) findViewById(R.id.firsttime_passcode_edittext);
        confirmPasscodeEditText = (FloatLabeledEditText) findViewById(R.id.firsttime_confirm_passcode_edittext);

        submitButton = (Button) findViewById(R.id.firsttime_setup_page_step1_submit_button);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The notice must be acknowledged before anything is checked or sent. It is not
                // cancellable, so only Ok closes it.
                AlertDialog.Builder builder = new AlertDialog.Builder(KiwiFirstTimeSetupPasscodeActivity.this);
                builder.setTitle("Notice");
                builder.setMessage("Please write down your passcode in a safe location to ensure that you will never be permernently locked out.");
                builder.setCancelable(false);
                builder.setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                //if they don't match, show this
                                if(!passcodeEditText.getEditText().getText().toString().equals(confirmPasscodeEditText.getEditText().getText().toString())){

                                    // On a mismatch, a second dialog is shown whose Re-enter
                                    // button only closes it, leaving both fields as typed.
                                    AlertDialog.Builder builder = new AlertDialog.Builder(KiwiFirstTimeSetupPasscodeActivity.this);

                                    builder.setMessage("Passcode doesn't match");
                                    builder.setCancelable(false);
                                    builder.setPositiveButton("Re-enter",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {

                                                    dialog.cancel();
                                                }
                                            });

                                    AlertDialog alert11 = builder.create();
                                    alert11.show();

                                }else{

                                    //otherwise continue
                                    final String passcode = passcodeEditText.getEditText().getText().toString();
                                    // The command ends with a carriage return; for example,
                                    // passcode 1234 gives "set passcode 1234\r". Two empty fields
                                    // count as equal, which sends "set passcode \r". The receiver
                                    // later looks for this text echoed back.
                                    mTelnetiaOSBLEManager.writeData(String.format("set passcode %s\r", passcode));
                                    // The indicator was built non-cancellable. Here it becomes
                                    // cancellable, so a back press can dismiss it while waiting;
                                    // otherwise it stays until the receiver sees the echo.
                                    progressHUD.setCancellable(true);
                                    progressHUD.show();
                                }

                                // Closes the notice dialog in both branches, after any mismatch
                                // dialog has been shown.
                                dialog.cancel();

                            }
                        });


                AlertDialog alert11 = builder.create();
                alert11.show();

            }
        });

        // The static field is read only after getInstance() has run. The reference is replaced by
        // the service's manager when binding completes.
        TelnetiaOSBLEManagerSingleton.getInstance();
        mTelnetiaOSBLEManager = TelnetiaOSBLEManagerSingleton.telnetiaOSBLEManager;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // These builders must run before startService, bindService and registerReceiver below,
        // which use the connection, receiver and filter they create. All of them are rebuilt on
        // every resume.
        initBroadcastManager();
        initServiceConnection();
        initBroadcastReceiver();
        initReceiverIntentFilter();
        // Starting the service as well as binding it keeps it running after onPause unbinds;
        // onDestroy stops it.
        startService(new Intent(this,TelnetiaOSBLEService.class));

        // Created on the main thread, so tasks posted by startScan and the receiver run there.
        mHandler = new Handler();
        bindService(new Intent(this, TelnetiaOSBLEService.class), mConnection, Context.BIND_AUTO_CREATE);
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, mReceiverIntentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Cancels a pending scan stop so it cannot fire after the activity has paused.
        mHandler.removeCallbacks(mStopScanTask);
        // The receiver is unregistered and the service unbound only when onServiceConnected has
        // set mBound.
        if (mBound) {
            mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
            unbindService(mConnection);
            mBound = false;
        }

        // This task clears both connection flags on the UI thread and disconnects the manager if
        // it reports a live link. The ACTION_CONNECTED handler removes it from mHandler's queue.
        mConnectTimeoutTask = new Runnable() {
            @Override
            public void run() {
                KiwiFirstTimeSetupPasscodeActivity.this.runOnUiThread(new Runnable() {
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

    public void initBroadcastManager() {
        // Uses the application context, so the manager instance is not tied to this activity.
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
    }

    public void initReceiverIntentFilter() {
        // The receiver's switch matches these exact action strings. An action added here without a
        // matching case is received and ignored.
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
                // The cast holds only for the in-process LocalBinder that TelnetiaOSBLEService
                // returns from binding.
                TelnetiaOSBLEService.LocalBinder binder = (TelnetiaOSBLEService.LocalBinder) service;
                mService = binder.getService();
                mBound = true;
                // Replaces the singleton's reference with the service's manager. STRING receive
                // mode makes device replies arrive as text through ACTION_STRING_DATA_READ, which
                // the parsing below depends on.
                mTelnetiaOSBLEManager = mService.getManager();
                mTelnetiaOSBLEManager.setMode(1);
                mTelnetiaOSBLEManager.setReceiveMode(BLECallbacks.ReceiveMode.STRING); //STRING Mode for parsing data
            }

            @Override
            public void onServiceDisconnected(ComponentName arg0) {
                // Only the flag is cleared; mService and the manager reference keep their last
                // values.
                mBound = false;
            }
        };
    }


    private void initBroadcastReceiver() {
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();

                switch (action) {
                    case "ACTION_SCAN_RESULT":
                        break;
                    case "ACTION_CONNECTED":
                        // On connect, the connect-timeout task is cancelled and the service sets
                        // up its callbacks for the new link.
                        String btDeviceName = TelnetiaOSBLEService.getData(intent);
                        mConnected = true;
                        mHandler.removeCallbacks(mConnectTimeoutTask);
                        Log.d("Main Activity ", "device name test in action_connected onReceive: " + btDeviceName);
                        mService.initCallbacks();
                        break;

                    case "ACTION_STRING_DATA_READ":
                        StringBuffer tempString;

                        tempString = new StringBuffer()
                                .append(TelnetiaOSBLEService.getData(intent));


                        // Carriage returns are stripped, so "save done\r" is matched as "save
                        // done".
                        String tempStringReplaced = tempString.toString().replaceAll("\r", "");

                        Log.d("before assign string", "onReceive: " + tempStringReplaced);

                        // A single-character chunk is always appended, so repeated keys such as
                        // "1" then "1" both survive. A longer chunk is appended only if the buffer
                        // does not already contain it, which drops a repeat within the same
                        // response. For example, with the buffer at "set passcode 12", a second
                        // "set passcode 12" is skipped while "34>" is appended.
                        if (tempStringReplaced.length() == 1) {
                            tempStringLongString.append(tempStringReplaced);
                        } else {
                            if (!tempStringLongString.toString().equals(tempStringReplaced) && !tempStringLongString.toString().contains(tempStringReplaced)) {
                                tempStringLongString.append(tempStringReplaced);
                            }
                        }

                        Log.d("tempstringlongstring", "onReceive: " + tempStringLongString);

                        // ">" marks the end of a response. The checks below run only then, and the
                        // buffer is emptied afterwards whether or not anything matched.
                        if (tempStringLongString.toString().contains(">")) {

                            // When this banner text appears in the response, a status request is
                            // sent.
                            if(tempStringLongString.toString().contains("Legion Solar Regulator V2.2")){
                                mTelnetiaOSBLEManager.writeData("get sr status\r");

                            }

                            // The device's echo of the passcode command means it was accepted: the
                            // indicator is dismissed and "save\r" is sent, whose later reply
                            // contains "save done".
                            if(tempStringLongString.toString().contains("set passcode")){
                                progressHUD.dismiss();
                                //save
                                mTelnetiaOSBLEManager.writeData("save\r");

                            }

                            // The passcode is read again from the first field at this point, not
                            // kept from the send. It goes to the default preferences with apply,
                            // which writes asynchronously, and to "kiwi4_new_sp" with commit,
                            // which writes synchronously.
                            if(tempStringLongString.toString().contains("save done")) {

                                //Then save the passcode to shared preferences
                                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
                                SharedPreferences.Editor editor = settings.edit();
                                editor.putString("passcode", passcodeEditText.getEditText().getText().toString());
                                editor.apply();


                                SharedPreferences preferences = getSharedPreferences("kiwi4_new_sp", MODE_PRIVATE);
                                SharedPreferences.Editor editor1 = preferences.edit();

                                editor1.putString("passcode", passcodeEditText.getEditText().getText().toString());
                                editor1.commit();


                                //start activity
                                Intent intent1 = new Intent(KiwiFirstTimeSetupPasscodeActivity.this, Kiwi4VehicleParametersActivity.class);
                                startActivity(intent1);
                                finish();

                            }
                            tempStringLongString.setLength(0);
                        }
                        break;
                    case "ACTION_DISCONNECTED":
                        mConnected = false;
                        break;
                    case "ACTION_ERROR":
                        ErrorCode code = TelnetiaOSBLEService.getErrorCode(intent);
                        // For CONNECT_FAILED, a failure during an attempt clears mConnecting;
                        // otherwise mConnected is cleared. Every error, of any code, then starts a
                        // new scan.
                        if (code == ErrorCode.CONNECT_FAILED) {
                            if (!mConnected && mConnecting) {
                                mConnecting = false;
                            } else {
                                mConnected = false;

                            }
                        }
                        startScan();
                        break;
                }
            }
        };
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the startService call in onResume and ends the started state of the service.
        stopService(new Intent(this,TelnetiaOSBLEService.class));
    }

    private void startBLEEnableIntent() {
        // The user's answer returns through onActivityResult with BLE_ENABLE_REQ_CODE.
        startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), BLE_ENABLE_REQ_CODE);
    }

    /**
     * Does nothing while the manager is null. Each call starts a scan on the UI thread and queues
     * another stop 30000 ms later; removeCallbacks in onPause clears every queued copy.
     */
    private void startScan() {
        if (this.mTelnetiaOSBLEManager != null) {
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTelnetiaOSBLEManager.startScan();
                }
            });

            mHandler.postDelayed(mStopScanTask, SCAN_PERIOD);
        }
    }

    private void stopScan() {
        if (this.mTelnetiaOSBLEManager != null) {
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTelnetiaOSBLEManager.stopScan();
                }
            });
        }
    }

    /**
     * Returns true only when the manager is initialised and location permission is already
     * granted. If the manager is not initialised, it asks the user to enable Bluetooth and returns
     * false.
     */
    private boolean requirementsMet() {
        boolean status = false;

        if (!mTelnetiaOSBLEManager.isInitialised()) {
            startBLEEnableIntent();
        } else {
            if (requestPermissions()) {
                status = true;
            }
        }
        return status;
    }

    /**
     * Returns true only if coarse location is already granted. Otherwise it shows the rationale or
     * the system prompt and returns false at once, and the answer arrives later through the
     * permission callback.
     */
    private boolean requestPermissions() {
        boolean status = true;
        if (ContextCompat.checkSelfPermission(this, LOC_PERM) != PackageManager.PERMISSION_GRANTED) {
            status = false;
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, LOC_PERM)) {
                showPermissionsRationaleDialog();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{LOC_PERM}, LOC_ENABLE_REQ_CODE);
            }
        }
        return status;
    }

    /**
     * Enable closes the dialog and opens the system permission prompt; Cancel only closes it. The
     * dialog is kept in mPermissionRationaleDialog.
     */
    private void showPermissionsRationaleDialog() {
        mPermissionRationaleDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.permission_rationale_title)
                .setMessage(R.string.permission_rationale_msg)
                .setPositiveButton("Enable", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityCompat.requestPermissions(KiwiFirstTimeSetupPasscodeActivity.this, new String[]{LOC_PERM}, LOC_ENABLE_REQ_CODE);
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
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

}
