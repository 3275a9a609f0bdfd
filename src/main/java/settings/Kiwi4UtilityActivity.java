/*
 * Lets the user pick a command from an editable spinner, send it over BLE through the manager, and
 * show the device's string reply. onResume starts and binds the BLE service and registers a local
 * broadcast receiver; onPause undoes both and writes "exit\r". The manager first comes from the
 * singleton in onCreate and is replaced by the service's manager once the binding connects. The
 * menu action writes a command and shows the HUD. Replies arrive as ACTION_STRING_DATA_READ
 * broadcasts and are buffered until a '>' appears, then shown. A "restore default done" reply
 * triggers a follow-up "save\r" write.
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
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.bravitec.galileo.kiwi_obd.R;
import com.bravitec.galileoo.kiwiobd.MainActivity;
import com.reginald.editspinner.EditSpinner;
import com.telnetia.telnetia_ble.BLECallbacks;
import com.telnetia.telnetia_ble_command.ErrorCode;
import com.telnetia.telnetia_ble_command.TelnetiaOSBLEManager;

import model.TelnetiaOSBLEManagerSingleton;
import model.TelnetiaOSBLEService;

public class Kiwi4UtilityActivity extends AppCompatActivity {
    private static final String TAG = Kiwi4UtilityActivity.class.getSimpleName();
    /**
     * 30 000 ms, so each startScan schedules stopScan 30 seconds later through mStopScanTask.
     */
    private static final long SCAN_PERIOD = 30000;
    private static final long CONNECT_TIMEOUT_MS = 30000;
    private static final String PATTERN_MAC_ADDRESS = "(\\p{XDigit}{2}:){5}\\p{XDigit}{2}";
    /**
     * Coarse location is the only permission checked or requested, under request code
     * LOC_ENABLE_REQ_CODE.
     */
    private static final String LOC_PERM = Manifest.permission.ACCESS_COARSE_LOCATION;
    private static final int LOC_ENABLE_REQ_CODE = 2;
    /**
     * Tags the system Bluetooth-enable request started by startBLEEnableIntent.
     */
    private static final int BLE_ENABLE_REQ_CODE = 1;
    private boolean mBound = false;
    /**
     * Connection flags are set only by broadcasts: ACTION_CONNECTED sets mConnected,
     * ACTION_DISCONNECTED clears it, and CONNECT_FAILED errors clear one of the two.
     */
    private boolean mConnecting = false;
    private boolean mConnected = false;
    private IntentFilter mReceiverIntentFilter;
    private LocalBroadcastManager mLocalBroadcastManager;
    private BroadcastReceiver mBroadcastReceiver;
    private ServiceConnection mConnection;
    /**
     * Reassigned in onServiceConnected, so writes made before the binding connects go to the
     * singleton's manager.
     */
    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;
    private TelnetiaOSBLEService mService;
    /**
     * Created in onResume before the receiver is registered, so startScan, which runs only from
     * that receiver, always has a handler.
     */
    private Handler mHandler;
    private Runnable mStopScanTask = new Runnable() {
        @Override
        public void run() {
            stopScan();
        }
    };
    /**
     * Removed from mHandler when ACTION_CONNECTED arrives.
     */
    private Runnable mConnectTimeoutTask;
    private Dialog mPermissionRationaleDialog;
    KProgressHUD progressHUD;
    Button submitButton;
    TextView centerTextView;
    EditSpinner editSpinner;
    String name = "";
     /**
      * Accumulates reply chunks across broadcasts and is emptied after each chunk that brings a
      * '>' prompt.
      */
     StringBuffer tempStringLongString= new StringBuffer("");
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this stays ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_kiwi4_utility);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1e1e1e")));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Processing")
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        centerTextView = (TextView) findViewById(R.id.kiwi4_utility_page_center_text_view);
        editSpinner = (EditSpinner) findViewById(R.id.kiwi4_utility_edit_spinner);
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.kiwi4_utility_type_array));
        editSpinner.setAdapter(adapter);
        submitButton = (Button) findViewById(R.id.kiwi4_utility_page_submit_button);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // getInstance is called before reading the static telnetiaOSBLEManager field, which is
        // used until the service binding supplies its own manager.
        TelnetiaOSBLEManagerSingleton.getInstance();
        mTelnetiaOSBLEManager = TelnetiaOSBLEManagerSingleton.telnetiaOSBLEManager;


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The manager, connection, receiver and filter are rebuilt on every resume and must exist
        // before bindService and registerReceiver use them below.
        initBroadcastManager();
        initServiceConnection();
        initBroadcastReceiver();
        initReceiverIntentFilter();
        Intent startServiceIntent = new Intent(this, TelnetiaOSBLEService.class);
        // Started as well as bound, so the service outlives the unbind in onPause until onDestroy
        // stops it.
        startService(startServiceIntent);
        mHandler = new Handler();
        Intent bindServiceIntent = new Intent(this, TelnetiaOSBLEService.class);
        bindService(bindServiceIntent, mConnection, BIND_AUTO_CREATE);
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, mReceiverIntentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors the registration in onResume; each pause/resume pair registers and unregisters
        // exactly once.
        mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
        unbindService(mConnection);
        // Sent on every pause through whichever manager is current.
        mTelnetiaOSBLEManager.writeData("exit\r");

    }

    public void initBroadcastManager() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
    }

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
                // The cast requires the binder to be the service's LocalBinder.
                TelnetiaOSBLEService.LocalBinder binder = (TelnetiaOSBLEService.LocalBinder) iBinder;
                mService = binder.getService();
                mBound = true;
                mTelnetiaOSBLEManager = mService.getManager();
                // Mode and STRING receive mode are set again on each bind, before the menu can
                // write a command through this manager.
                mTelnetiaOSBLEManager.setMode(1);
                mTelnetiaOSBLEManager.setReceiveMode(BLECallbacks.ReceiveMode.STRING);




            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                // Losing the service returns the user to MainActivity.
                mBound = false;
                Intent launchMainActivity = new Intent(Kiwi4UtilityActivity.this, MainActivity.class);
                Kiwi4UtilityActivity.this.startActivity(launchMainActivity);
            }
        };
    }

    private void initBroadcastReceiver() {
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // ACTION_SCAN_RESULT is in the filter but has no case, so it is ignored.
                switch (action) {


                    case "ACTION_STRING_DATA_READ":
                        String dataReceived = new StringBuffer().append(TelnetiaOSBLEService.getData(intent)).toString();
                        // Carriage returns are stripped so chunks compare and display without
                        // them.
                        String s = dataReceived.replaceAll("\r", "");
                        Log.d("before assign string", "onReceive: "+s);
                        // One-character chunks, such as a lone '>' prompt, are appended even if
                        // already buffered; longer chunks are skipped when contained in the
                        // buffer, e.g. buffer "abc" skips "bc" but appends "b" as "abcb".
                        if(s.length()==1) {
                            tempStringLongString.append(s);
                        }
                        // skip chunks that repeat what has already been buffered
                        else if (!tempStringLongString.toString().equals(s)
                                && !tempStringLongString.toString().contains(s)) {
                            tempStringLongString.append(s);
                        }
                        Log.d("tempstringlongstring", "onReceive: "+tempStringLongString);
                        // '>' is the device prompt marking the end of a response
                        if (tempStringLongString.toString().contains(">")) {
                            // Snapshot taken before the buffer is cleared, so the checks below
                            // still see the whole reply.
                            String response = tempStringLongString.toString();
                            // Drops the final character whatever it is: "OK\n>" shows "OK\n".
                            centerTextView.setText(tempStringLongString.substring(0, tempStringLongString.length()-1));
                            tempStringLongString.setLength(0);
                            progressHUD.dismiss();
                            // A completed restore is followed by an automatic "save\r"; the save
                            // reply is handled as a new response.
                            if (response.contains("restore default done")) {
                                centerTextView.setText(response.substring(0, response.length()-1));
                                tempStringLongString.setLength(0);
                                progressHUD.dismiss();
                                mTelnetiaOSBLEManager.writeData("save\r");

                            }
                            if (response.contains("save done")) {
                                tempStringLongString.setLength(0);


                            }
                            // The buffer is emptied on every prompt, whichever reply matched.
                            tempStringLongString.setLength(0);


                        }
                        break;


                    case "ACTION_CONNECTED":
                        // The returned data is discarded.
                        TelnetiaOSBLEService.getData(intent);
                        mConnected = true;
                        // Cancels the pending connect timeout, then initialises the service's
                        // callbacks once the link is up.
                        mHandler.removeCallbacks(mConnectTimeoutTask);
                        mService.initCallbacks();
                        break;

                    // A disconnect sends the user back to MainActivity.
                    case "ACTION_DISCONNECTED":
                        mConnected = false;
                        Intent launchMainActivity = new Intent(Kiwi4UtilityActivity.this, MainActivity.class);
                        Kiwi4UtilityActivity.this.startActivity(launchMainActivity);
                        break;



                    case "ACTION_ERROR":
                        ErrorCode errorCode = TelnetiaOSBLEService.getErrorCode(intent);
                        // A failed attempt clears mConnecting; otherwise the established link is
                        // treated as lost.
                        if (errorCode == ErrorCode.CONNECT_FAILED) {
                            if (!mConnected && mConnecting) {
                                mConnecting = false;

                            } else {
                                mConnected = false;

                            }
                        }
                        // Every error, whatever its code, restarts scanning.
                        startScan();
                        break;
                }
            }
        };
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the service started in onResume.
        Intent stopServiceIntent = new Intent(this, TelnetiaOSBLEService.class);
        stopService(stopServiceIntent);
    }

    private void startBLEEnableIntent() {
        Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(enableIntent, BLE_ENABLE_REQ_CODE);
    }

    private void startScan() {
        // With no manager neither the scan nor its stop task is scheduled.
        if (mTelnetiaOSBLEManager != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTelnetiaOSBLEManager.startScan();
                }
            });
            // Each call posts another stop task, so repeated errors queue several stops.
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

    /**
     * Returns true only when the manager is initialised and location is granted; otherwise it
     * starts the enable request or permission flow and returns false so the caller can retry
     * later.
     */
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
     * A runtime request returns false immediately because the user's answer arrives later, so true
     * means the permission was already held.
     */
    private boolean requestPermissions() {
        boolean permissionsGranted = false;
        if (ContextCompat.checkSelfPermission(this, LOC_PERM)
                != PackageManager.PERMISSION_GRANTED) {
            // True after the user has denied once, so the rationale dialog is shown instead of
            // asking directly.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    LOC_PERM)) {
                showPermissionsRationaleDialog();
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{LOC_PERM},
                        LOC_ENABLE_REQ_CODE);
            }
        } else {
            permissionsGranted = true;
        }
        return permissionsGranted;
    }

    private void showPermissionsRationaleDialog() {
        mPermissionRationaleDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.permission_rationale_title)
                .setMessage(R.string.permission_rationale_msg)
                .setPositiveButton("Enable", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // Accepting the rationale issues the same request as the direct path.
                        ActivityCompat.requestPermissions(Kiwi4UtilityActivity.this,
                                new String[]{LOC_PERM},
                                LOC_ENABLE_REQ_CODE);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Cancelling only closes the dialog; nothing is requested.
                        dialogInterface.dismiss();
                    }
                })
                .create();
        mPermissionRationaleDialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu supplies action_bar_settings, which triggers the command write below.
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_bar_settings) {
                // The HUD is shown before any command is matched. Any other spinner text sends
                // nothing and dismisses the HUD.
                progressHUD.show();
                progressHUD.setCancellable(false);
                // Matching is exact and case-sensitive: "get variables" matches no branch. Each
                // command ends in "\r", like the exit and save writes.
                if (editSpinner.getText().toString().equals("Get Variables")) {
                    mTelnetiaOSBLEManager.writeData("get kiwivariables\r");
                }
                else if (editSpinner.getText().toString().equals("Restore to defaults")) {
                    mTelnetiaOSBLEManager.writeData("restore default\r");

                }
                else if (editSpinner.getText().toString().equals("Get Acceleration Variables")) {
                    mTelnetiaOSBLEManager.writeData("get kiwiaccelparam\r");

                }
                else {
                    progressHUD.dismiss();
                }


            // Returning true marks the item as handled so the superclass does not also process it.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishing runs onPause (unregister, unbind, "exit\r") and then onDestroy, which stops
        // the service.
        finish();
        return true;

    }
}
