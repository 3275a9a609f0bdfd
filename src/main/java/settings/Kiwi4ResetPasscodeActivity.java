/*
 * Lets the user set a new passcode on a BLE-connected device by sending text commands through a
 * bound background service and reacting to the device's text replies. Submitting two matching
 * fields writes a "set passcode" command and shows a progress HUD. The broadcast receiver gathers
 * reply fragments in a shared buffer until a ">" prompt arrives, then moves the exchange along:
 * the passcode reply sends "save", "save done" stores the passcode locally and sends "exit", and
 * "exit done" opens SettingsActivity and closes this screen. onResume starts and binds the service
 * and registers the receiver, and onPause undoes the binding.
 */
package settings;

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
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

public class Kiwi4ResetPasscodeActivity extends AppCompatActivity {

    private static final String TAG = Kiwi4ResetPasscodeActivity.class.getSimpleName();
    /**
     * Delay in milliseconds (30000, so 30 s) after which startScan posts mStopScanTask to end the
     * scan it began.
     */
    private static final long SCAN_PERIOD = 30000;
    private static final long CONNECT_TIMEOUT_MS = 30000;
    /**
     * Matches six colon-separated pairs of hex digits, for example "00:11:22:AA:BB:CC".
     */
    private static final String PATTERN_MAC_ADDRESS = "(\\p{XDigit}{2}:){5}\\p{XDigit}{2}";

    /**
     * The two request codes are distinct, so the Bluetooth-enable request and the
     * location-permission request can be told apart.
     */
    private static final int BLE_ENABLE_REQ_CODE = 1;
    private static final int LOC_ENABLE_REQ_CODE = 2;
    /**
     * Android requires this location permission before BLE scans return results on many platform
     * versions.
     */
    private static final String LOC_PERM = Manifest.permission.ACCESS_COARSE_LOCATION;

    private ServiceConnection mConnection;
    /**
     * Set true in onServiceConnected and false again in onPause or onServiceDisconnected; onPause
     * checks it before unregistering and unbinding.
     */
    private boolean mBound = false;

    /**
     * Read from the singleton in onCreate, then replaced by the service's manager once the bind
     * completes.
     */
    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;
    private TelnetiaOSBLEService mService;

    private Dialog mPermissionRationaleDialog;
    private LocalBroadcastManager mLocalBroadcastManager;

    private BroadcastReceiver mBroadcastReceiver;
    private IntentFilter mReceiverIntentFilter;

    private Handler mHandler;
    /**
     * Removed from mHandler when ACTION_CONNECTED arrives; when run, it clears both connection
     * flags.
     */
    private Runnable mConnectTimeoutTask;

    private boolean mConnecting = false;
    private boolean mConnected = false;
    KProgressHUD progressHUD;
    FloatLabeledEditText confirmPasscodeEditText, passcodeEditText;
    Button submitButton;
    String name="";
    /**
     * Collects reply fragments until a ">" prompt shows that a full reply has arrived; it is
     * emptied after each prompt.
     */
    StringBuffer tempStringLongString = new StringBuffer("");



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kiwi4_reset_passcode);

        // Built as not cancellable; the submit handler makes it cancellable before showing it.
        progressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Processing")
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Keeps the screen on, so the device exchange is not cut short when the display sleeps.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1e1e1e")));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        passcodeEditText = findViewById(R.id.passcode_edittext);
        confirmPasscodeEditText = findViewById(R.id.confirm_passcode_edittext);
        submitButton = (Button) findViewById(R.id.setup_page_step1_submit_button);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Compares the exact text, whitespace included, so two empty fields count as
                // matching. For example, "1234" against "1243" shows the dialog and returns
                // without writing anything.
                if (!passcodeEditText.getEditText().getText().toString().equals(confirmPasscodeEditText.getEditText().getText().toString())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Kiwi4ResetPasscodeActivity.this);
                    builder.setMessage("Passcode doesn't match");
                    builder.setCancelable(false);
                    builder.setPositiveButton("Re-enter", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                } else {

                    String passcode = passcodeEditText.getEditText().getText().toString();
                    // For passcode "1234" this sends "set passcode 1234\r"; the carriage return
                    // ends the command line.
                    mTelnetiaOSBLEManager.writeData(String.format("set passcode %s\r", passcode));
                    // The HUD stays up until the "set passcode" reply dismisses it, or the user
                    // cancels it.
                    progressHUD.setCancellable(true);
                    progressHUD.show();
                }

            }
        });


        // The return value is discarded; the manager is then read from the static field instead.
        TelnetiaOSBLEManagerSingleton.getInstance();
        mTelnetiaOSBLEManager = TelnetiaOSBLEManagerSingleton.telnetiaOSBLEManager;

    }

    @Override
    protected void onResume() {
        super.onResume();

        // These must run before the registerReceiver and bindService calls below, because those
        // calls use the receiver, the filter and the connection built here.
        initBroadcastManager();
        initServiceConnection();
        initBroadcastReceiver();
        initReceiverIntentFilter();

        // Start the service if not running already
        Intent intent = new Intent(Kiwi4ResetPasscodeActivity.this,
                TelnetiaOSBLEService.class);
        // Starting the service as well as binding it keeps it running between unbind and rebind;
        // onDestroy stops it.
        startService(intent);

        // A new handler is made on each resume; onPause and startScan post to and remove from this
        // instance.
        mHandler = new Handler();

        // The bind completes asynchronously. Until onServiceConnected runs, mTelnetiaOSBLEManager
        // is still the singleton's manager.
        bindService(new Intent(this, TelnetiaOSBLEService.class), mConnection,
                Context.BIND_AUTO_CREATE);
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver,
                mReceiverIntentFilter);


    }

    @Override
    protected void onPause() {
        super.onPause();

        // Drops a pending stop-scan, so it does not fire after the screen is paused.
        mHandler.removeCallbacks(mStopScanTask);

        // Unregistering and unbinding happen together. Resetting mBound keeps a second pause from
        // repeating them.
        if (mBound) {
            mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
            unbindService(mConnection);
            mBound = false;
        }

        // When run, the task switches to the UI thread, clears both flags and disconnects the
        // manager if it reports a connection.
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

    public void initBroadcastManager() {
        mLocalBroadcastManager = LocalBroadcastManager
                .getInstance(getApplicationContext());
    }

    public void initReceiverIntentFilter() {
        // The receiver's switch handles these five action strings.
        mReceiverIntentFilter = new IntentFilter();
        mReceiverIntentFilter.addAction("ACTION_SCAN_RESULT");
        mReceiverIntentFilter.addAction("ACTION_CONNECTED");
        mReceiverIntentFilter
                .addAction("ACTION_DISCONNECTED");
        mReceiverIntentFilter.addAction("ACTION_ERROR");
        mReceiverIntentFilter.addAction("ACTION_STRING_DATA_READ");

    }

    private void initServiceConnection() {
        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName className,
                                           IBinder service) {
                // The cast works only because the service hands back its own LocalBinder when
                // bound from this process.
                TelnetiaOSBLEService.LocalBinder binder = (TelnetiaOSBLEService.LocalBinder) service;
                mService = binder.getService();
                mBound = true;

                mTelnetiaOSBLEManager = mService.getManager();

                mTelnetiaOSBLEManager.setMode(1);
                // String receiving matches the ACTION_STRING_DATA_READ handling in the receiver,
                // which reads the reply as text.
                mTelnetiaOSBLEManager.setReceiveMode(BLECallbacks.ReceiveMode.STRING);

            }

            @Override
            public void onServiceDisconnected(ComponentName className) {
                mBound = false;
            }
        };
    }

    private void initBroadcastReceiver() {
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                switch (intent.getAction()) {

                    case "ACTION_SCAN_RESULT":
                        break;


                    case "ACTION_STRING_DATA_READ":
                        // Carriage returns are removed, so a fragment of "\r>" becomes ">" and
                        // "\r" alone becomes empty.
                        String incomingLine = new StringBuffer().append(TelnetiaOSBLEService.getData(intent)).toString().replaceAll("\r", "");
                        Log.d("before assign string", "onReceive: " + incomingLine);
                        // One-character fragments such as ">" are always appended. Longer ones are
                        // appended only if the buffer does not already contain them, so a repeated
                        // line is dropped: with the buffer holding "set passcode 1234", a second
                        // "set passcode 1234" is skipped. An empty fragment is also skipped,
                        // because every string contains "".
                        if (incomingLine.length()==1) {
                            tempStringLongString.append(incomingLine);
                        } else if (!tempStringLongString.toString().equals(incomingLine) && !tempStringLongString.toString().contains(incomingLine)) {
                            tempStringLongString.append(incomingLine);
                        }
                        Log.d("tempstringlongstring", "onReceive: " + tempStringLongString);
                        // A complete response ends with the ">" prompt
                        if (tempStringLongString.toString().contains(">")) {
                            // These checks are separate ifs rather than else-ifs, so a buffer
                            // holding several markers acts on each of them in order.
                            if (tempStringLongString.toString().contains("Legion Solar Regulator V2.2")) {
                                mTelnetiaOSBLEManager.writeData("get sr status\r");
                            }

                            // The device echoing the command marks it as accepted. The HUD is
                            // closed and the device is told to save.
                            if (tempStringLongString.toString().contains("set passcode")) {
                                progressHUD.dismiss();
                                mTelnetiaOSBLEManager.writeData("save\r");
                            }

                            // The passcode is read from the field again at this point, not from
                            // the submitted command.
                            if (tempStringLongString.toString().contains("save done")) {
                                // The app's saved copies follow, for the next auto-unlock and the
                                // calibration's unlock.
                                String passcode = passcodeEditText.getEditText().getText().toString();
                                // apply() writes the default preferences in the background, while
                                // commit() writes the named file before returning.
                                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("passcode", passcode).apply();
                                getSharedPreferences("kiwi4_new_sp", MODE_PRIVATE).edit().putString("passcode", passcode).commit();
                                mTelnetiaOSBLEManager.writeData("exit\r");
                            }

                            // The exchange ends here: the app returns to SettingsActivity and this
                            // activity is finished.
                            if (tempStringLongString.toString().contains("exit done")) {
                                Intent intent1 = new Intent(Kiwi4ResetPasscodeActivity.this, SettingsActivity.class);
                                startActivity(intent1);
                                finish();
                            }


                            // The buffer is cleared after every prompt, including replies that
                            // match no marker, so the next reply starts empty.
                            tempStringLongString.setLength(0);
                        }

                        break;
                    case "ACTION_DISCONNECTED":
                        mConnected = false;
                        break;
                    case "ACTION_CONNECTED":
                        String deviceName = TelnetiaOSBLEService.getData(intent);
                        mConnected = true;
                        // A completed connection cancels any pending timeout task.
                        mHandler.removeCallbacks(mConnectTimeoutTask);
                        Log.d("Main Activity ", "device name test in action_connected onReceive: " + deviceName);

                        // Relies on mService, which is set once onServiceConnected has run.
                        mService.initCallbacks();
                        break;
                    case "ACTION_ERROR":
                        // A CONNECT_FAILED error during an attempt only ends that attempt;
                        // otherwise it marks the link as lost. Every ACTION_ERROR, whatever its
                        // code, then starts a new scan.
                        if (TelnetiaOSBLEService.getErrorCode(intent) == ErrorCode.CONNECT_FAILED) {
                            if (!mConnected && mConnecting) {
                                mConnecting = false;
                            } else {
                                mConnected = false;
                            }
                        }
                        startScan();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the startService in onResume; stopping it here ends the service once nothing
        // remains bound.
        stopService(new Intent(this, TelnetiaOSBLEService.class));
    }


    // Asks the user to enable Bluetooth
    private void startBLEEnableIntent() {
        Intent enableIntent = new Intent(
                BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // The user's answer comes back through onActivityResult with BLE_ENABLE_REQ_CODE.
        startActivityForResult(enableIntent, BLE_ENABLE_REQ_CODE);
    }

    /**
     * Does nothing while the manager is null. Otherwise it starts the scan and schedules its stop
     * SCAN_PERIOD later.
     */
    private void startScan() {
        if (mTelnetiaOSBLEManager != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTelnetiaOSBLEManager.startScan();
                }
            });
            // Each call posts another stop task. onPause removes all pending ones.
            mHandler.postDelayed(mStopScanTask, SCAN_PERIOD);
        }
    }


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

    // Checks requirements (Bluetooth enabled and permission) and
    // suggests to enable missing requirement
    private boolean requirementsMet() {

        // Returns true only when the manager is initialised and the location permission is already
        // granted. An uninitialised manager leads to the Bluetooth-enable prompt instead.
        if (mTelnetiaOSBLEManager.isInitialised()) {
            if (requestPermissions()) {
                return true;
            }
        } else {
            startBLEEnableIntent();
        }
        return false;
    }

    // Requests the location permission; returns true only if it is already granted
    private boolean requestPermissions() {
        boolean hasPermissions = false;

        // When the permission is missing, the method returns false at once. The user's answer to
        // the dialog or the system prompt arrives later, in a callback.
        if (ContextCompat.checkSelfPermission(this, LOC_PERM) != PackageManager.PERMISSION_GRANTED) {
            hasPermissions = false;
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, LOC_PERM)) {
                showPermissionsRationaleDialog();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{LOC_PERM}, LOC_ENABLE_REQ_CODE);
            }
        } else {
            // Permissions have been previously approved.
            hasPermissions = true;
        }

        return hasPermissions;
    }

    private void showPermissionsRationaleDialog() {

        // "Enable" leads to the system permission prompt, while "Cancel" only closes the dialog.
        mPermissionRationaleDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.permission_rationale_title)
                .setMessage(R.string.permission_rationale_msg)
                .setPositiveButton("Enable",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                ActivityCompat.requestPermissions(Kiwi4ResetPasscodeActivity.this,
                                        new String[]{LOC_PERM},
                                        LOC_ENABLE_REQ_CODE);
                            }
                        }
                )
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        }).create();
        mPermissionRationaleDialog.show();
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation just finishes this activity, returning to whatever screen is below it in
        // the back stack.
        finish();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any items, so the options menu is shown empty.
        return true;
    }

    /**
     * Set when the activity object is created, so it already exists before startScan posts it or
     * onPause removes it.
     */
    private Runnable mStopScanTask = new Runnable() {
        @Override
        public void run() {
            stopScan();
        }
    };

}
