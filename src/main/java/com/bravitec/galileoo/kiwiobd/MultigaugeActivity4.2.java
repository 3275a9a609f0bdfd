package com.bravitec.galileoo.kiwiobd;

import android.annotation.SuppressLint;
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
import android.widget.TextView;
import com.telnetia.telnetia_ble.BLECallbacks;
import com.telnetia.telnetia_ble_command.TelnetiaOSBLEManager;
import model.Constants0;
import model.TelnetiaOSBLEService;

public class MultigaugeActivity4 extends AppCompatActivity {

    private TelnetiaOSBLEService mService;
    private LocalBroadcastManager mLocalBroadcastManager;
    private BroadcastReceiver mBroadcastReceiver;
    private ServiceConnection mConnection;
    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;
    private IntentFilter mReceiverIntentFilter;
    private boolean mConnected;
    private boolean mConnecting;
    private boolean mBound;
    TextView mg4dollarsign1Textview;
    TextView mg4dollarsign2Textview;
    TextView mg4dollarsign3Textview;
    int choosedVehicle;
    private Handler mHandler;
    private Runnable mStopScanTask;
    private Runnable mConnectTimeoutTask;

    TextView numberOfStopsTextView; private int noOfStops;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences pref2 = getApplicationContext().getSharedPreferences("myPref", 0);
        choosedVehicle = pref2.getInt("chooseVehicle", -1);
        Log.d("Multigauge activity 4", "MG1 onCreate: choosed vehicle ===== " + choosedVehicle);

        // Checkbox 1 defaults to true, so a missing preference shows dollars; the later boxes are
        // only checked when box 1 is explicitly false, and the first true box wins.
        if (pref2.getBoolean("setCurrencyCheckBox1", true)) {
            mg4dollarsign1Textview.setText("$ Used Since Trip Reset");
            mg4dollarsign2Textview.setText("$ Used Since Engine Start");
            mg4dollarsign3Textview.setText("$ Saved Since Engine Start");
        } else if (pref2.getBoolean("setCurrencyCheckBox2", false)) {
            mg4dollarsign1Textview.setText("€ Used Since Trip Reset");
            mg4dollarsign2Textview.setText("€ Used Since Engine Start");
            mg4dollarsign3Textview.setText("€ Saved Since Engine Start");
        } else if (pref2.getBoolean("setCurrencyCheckBox3", false)) {
            mg4dollarsign1Textview.setText("¥ Used Since Trip Reset");
            mg4dollarsign2Textview.setText("¥ Used Since Engine Start");
            mg4dollarsign3Textview.setText("¥ Saved Since Engine Start");
        } else if (pref2.getBoolean("setCurrencyCheckBox4", false)) {
            mg4dollarsign1Textview.setText("£ Used Since Trip Reset");
            mg4dollarsign2Textview.setText("£ Used Since Engine Start");
            mg4dollarsign3Textview.setText("£ Saved Since Engine Start");
        } else {
            mg4dollarsign1Textview.setText("$ Used Since Trip Reset");
            mg4dollarsign2Textview.setText("$ Used Since Engine Start");
            mg4dollarsign3Textview.setText("$ Saved Since Engine Start");
        }

        initBroadcastManager();
        initServiceConnection();
        initBroadcastReceiver();
        initReceiverIntentFilter();

        // Started as well as bound, so the service keeps running after unbindService in onPause or
        // onStop.
        startService(new Intent(this, TelnetiaOSBLEService.class));

        // Used to stop scan and to disconnect after a delay
        mHandler = new Handler();
        // Removed in onPause and onStop so a pending scan stop cannot fire after the activity
        // leaves the foreground.
        mStopScanTask = new Runnable() {
            @Override
            public void run() {
                stopScan();
            }
        };

        // Connect timeout: reset connection state and disconnect
        mConnectTimeoutTask = new Runnable() {
            @Override
            public void run() {
                // UI must be set on main thread
                MultigaugeActivity4.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mConnecting = false;
                        mConnected = false;
                        // Only disconnects when a manager exists and reports a connection; the
                        // flags are cleared either way.
                        if (mTelnetiaOSBLEManager != null && mTelnetiaOSBLEManager.isConnected()) {
                            mTelnetiaOSBLEManager.disconnect(true);
                        }
                    }
                });
            }
        };

        Log.d("Multigauge activity 4", "onResume: passing switch value from settings activity === " + Constants0.getInstance().getUsOrNonus());


        Intent intent = new Intent(this, TelnetiaOSBLEService.class);
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        // Registered on every resume but unregistered only while mBound is true; if the service
        // has not connected by onPause, the receiver stays registered.
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, mReceiverIntentFilter);

        // Count stops: a zero speed sample followed by a non-zero one
        noOfStops = 0;
        // Starts at 1 and stops before the last index, so the first sample is never checked as a
        // stop and i+1 stays in range; fewer than three samples gives zero stops.
        for(int i = 1; i < (Constants0.getInstance().getVehicleSpeedArray().size()-1); i++) {
            // Uses exact float comparison, so only a speed of exactly 0 counts as stopped; a run
            // of zeros counts once, when speed becomes non-zero again.
            if (Constants0.getInstance().getVehicleSpeedArray().get(i) == 0f && Constants0.getInstance().getVehicleSpeedArray().get(i+1) != 0f){
                noOfStops++;
            }
        }
        numberOfStopsTextView.setText(String.valueOf(noOfStops));
    }

    @Override
    protected void onPause() {
        super.onPause();
        mHandler.removeCallbacks(mStopScanTask);
        // mBound is set in onServiceConnected and cleared here, so onPause and onStop do not
        // unbind or unregister twice.
        if (mBound) {
            mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
            unbindService(mConnection);
            mBound = false;
        }



    // Connect timeout: reset connection state and disconnect
        mConnectTimeoutTask = new Runnable() {
        @Override
        public void run() {
            // UI must be set on main thread
            MultigaugeActivity4.this.runOnUiThread(new Runnable() {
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

    @Override
    protected void onStop() {
        super.onStop();
        mHandler.removeCallbacks(mStopScanTask);
        if (mBound) {
            mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
            unbindService(mConnection);
            mBound = false;
        }
    }

    public void initBroadcastManager() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
    }

    /**
     * Only these actions reach mBroadcastReceiver; a broadcast with any other action name is not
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
            public void onServiceConnected(ComponentName name, IBinder service) {
                TelnetiaOSBLEService.LocalBinder binder = (TelnetiaOSBLEService.LocalBinder) service;
                mService = binder.getService();
                // Set here rather than after bindService, so pause and stop only unbind once the
                // connection has actually been made.
                mBound = true;
                mTelnetiaOSBLEManager = mService.getManager();

                // Mode and receive mode are set before the first write so the reply arrives as
                // string data for the ACTION_STRING_DATA_READ broadcast.
                mTelnetiaOSBLEManager.setMode(1);
                mTelnetiaOSBLEManager.setReceiveMode(BLECallbacks.ReceiveMode.STRING);

                // The command ends with a carriage return, which the device needs to end a
                // request.
                mTelnetiaOSBLEManager.writeData("010C" + "\r");

            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Called when the service process is lost, not on unbindService, so the manager
                // reference is left as it was.
                mBound = false;

            }
        };
    }

}
