package com.bravitec.galileoo.kiwiobd;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import com.telnetia.telnetia_ble.BLECallbacks;
import com.telnetia.telnetia_ble_command.TelnetiaOSBLEManager;
import model.TelnetiaOSBLEService;

public class ScanCodeActivity extends AppCompatActivity {

    private boolean mBound = false;
    private boolean mConnecting = false;
    private boolean mConnected = false;
    private ServiceConnection mConnection;
    private LocalBroadcastManager mLocalBroadcastManager;
    private IntentFilter mReceiverIntentFilter;

    private TelnetiaOSBLEService mService;
    private Handler mHandler;
    private Runnable mStopScanTask;
    private Runnable mConnectTimeoutTask;
    private BroadcastReceiver mBroadcastReceiver;
    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;



    int choosedVehicle;
    Boolean kiwi4ChoosedOrNot;
    Boolean kiwi3ChoosedOrNot;
    Boolean kiwi2ChoosedOrNot;
    Boolean elm327ChoosedOrNot;

    @Override
    protected void onStart() {
        super.onStart();


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Settings are re-read on each resume, so choices changed elsewhere take effect when this
        // screen returns.
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("myPref", 0);

        // -1 means no vehicle has been stored yet; the device flags default to false.
        choosedVehicle = sharedPreferences.getInt("chooseVehicle", -1);  // getting integer
        Log.d("", "Scan Code choosed vehicle ===== " +choosedVehicle);

        kiwi4ChoosedOrNot = sharedPreferences.getBoolean("kiwi4CheckBox", false);   // getting boolean for kiwi 4
        kiwi3ChoosedOrNot = sharedPreferences.getBoolean("kiwi3CheckBox", false);   // getting boolean for kiwi 3
        kiwi2ChoosedOrNot = sharedPreferences.getBoolean("kiwi2plusCheckBox", false);    // getting boolean for kiwi 2
        elm327ChoosedOrNot = sharedPreferences.getBoolean("otherelm327CheckBox", false);    // getting boolean for elm 327



        // The manager, connection, receiver and filter must all exist before the bind and register
        // calls at the end of onResume.
        initBroadcastManager();
        initServiceConnection();
        initBroadcastReceiver();
        initReceiverIntentFilter();

        Intent intent = new Intent(this, TelnetiaOSBLEService.class);
        startService(intent);

        mHandler = new Handler();
        mStopScanTask = new Runnable() {
            @Override
            public void run() {
                stopScan();
            }
        };

        mConnectTimeoutTask = new Runnable() {
            @Override
            public void run() {
                // The task may run off the main thread, so state changes and disconnect are posted
                // to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ScanCodeActivity.this.mConnecting = false;
                        ScanCodeActivity.this.mConnected = false;
                        // Disconnecting only when a manager exists and reports a link avoids a
                        // null dereference before the service binds.
                        if (ScanCodeActivity.this.mTelnetiaOSBLEManager != null && ScanCodeActivity.this.mTelnetiaOSBLEManager.isConnected()) {
                            ScanCodeActivity.this.mTelnetiaOSBLEManager.disconnect(true);
                        }
                    }
                });
            }
        };


        Intent bindIntent = new Intent(this, TelnetiaOSBLEService.class);
        // Binding happens after startService, so the service is already started when this activity
        // unbinds.
        bindService(bindIntent, mConnection, Context.BIND_AUTO_CREATE);
        // The receiver is registered on every resume; it needs the filter and receiver built by
        // the init calls above.
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, mReceiverIntentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Dropping the pending stop-scan task keeps stopScan from running after the screen leaves
        // the foreground.
        mHandler.removeCallbacks(mStopScanTask);

        // The receiver is unregistered and the service unbound only while mBound is set, so the
        // onPause and onStop calls never both unbind; the flag is cleared right after so the
        // second call skips the block.
        if(mBound) {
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
                        ScanCodeActivity.this.mConnecting = false;
                        ScanCodeActivity.this.mConnected = false;
                        if (ScanCodeActivity.this.mTelnetiaOSBLEManager != null && ScanCodeActivity.this.mTelnetiaOSBLEManager.isConnected()) {
                            ScanCodeActivity.this.mTelnetiaOSBLEManager.disconnect(true);
                        }
                    }
                });
            }
        };

    }

    @Override
    protected void onStop() {
        super.onStop();

        mHandler.removeCallbacks(mStopScanTask);

        // onStop repeats the onPause teardown; with mBound already cleared it only removes the
        // pending stop-scan task.
        if(mBound) {
            mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
            unbindService(mConnection);
            mBound = false;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }


    public void initBroadcastManager(){
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
    }



    public void initReceiverIntentFilter(){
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
                TelnetiaOSBLEService.LocalBinder binder = (TelnetiaOSBLEService.LocalBinder) service;
                mService = binder.getService();
                // mBound is set only once the binder arrives, so if the service never connects,
                // onPause and onStop leave the receiver registered and skip unbindService.
                mBound = true;
                mTelnetiaOSBLEManager = mService.getManager();
                // 1 selects command mode
                mTelnetiaOSBLEManager.setMode(1);
                mTelnetiaOSBLEManager.setReceiveMode(BLECallbacks.ReceiveMode.STRING);
                // The ELM327-style reset command is sent once, on every bind, in string receive
                // mode; the trailing carriage return ends the command line.
                mTelnetiaOSBLEManager.writeData("atz\r");
            }

            @Override
            public void onServiceDisconnected(ComponentName arg0) {
                // Only the flag is cleared; mService and mTelnetiaOSBLEManager keep their last
                // values.
                mBound = false;
            }
        };
    }

}
