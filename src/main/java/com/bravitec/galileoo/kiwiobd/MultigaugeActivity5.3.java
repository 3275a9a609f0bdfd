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
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.daimajia.numberprogressbar.OnProgressBarListener;
import com.bravitec.galileo.kiwi_obd.R;
import com.telnetia.telnetia_ble.BLECallbacks;
import com.telnetia.telnetia_ble_command.TelnetiaOSBLEManager;
import java.util.ArrayList;
import model.Constants0;
import model.Constants1;
import model.Constants2;
import model.Constants3;
import model.Constants4;
import model.TelnetiaOSBLEService;

import settings.SettingsActivity;

/**
 * Screen that recalibrates the gear ratio table of the chosen vehicle. The BLE link is reached
 * through a bound TelnetiaOSBLEService and is set up again on every onResume.
 */
public class MultigaugeActivity5 extends AppCompatActivity implements OnProgressBarListener {
    TextView mg5GearNumberTextView;
    private NumberProgressBar upperProgressBar;
    private NumberProgressBar lowerProgressBar;
    private TextView learningLabel;
    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;
    private LocalBroadcastManager mLocalBroadcastManager;
    private BroadcastReceiver mBroadcastReceiver;
    private IntentFilter mReceiverIntentFilter;
    private Handler mHandler;
    private Runnable mStopScanTask;
    private Runnable mConnectTimeoutTask;
    private ServiceConnection mConnection;
    private TelnetiaOSBLEService mService;
    private boolean mBound;
    private boolean mConnected;
    private boolean mConnecting;
    private Boolean gear1Switch;
    private Boolean gear2Switch;
    private Boolean gear3Switch;
    private Boolean gear4Switch;
    private Boolean gear5Switch;
    private Boolean gear6Switch;
    private Boolean gear7Switch;
    private Boolean gear8Switch;
    private Boolean gear9Switch;
    private Boolean gear10Switch;
    private Boolean gearSetupFinish;
    private int numberOfGear;
    private int countWhichStepIAmIn;

    private ArrayList<Float> gear1RatioArray;
    private ArrayList<Float> gear2RatioArray;
    private ArrayList<Float> gear3RatioArray;
    private ArrayList<Float> gear4RatioArray;
    private ArrayList<Float> gear5RatioArray;
    private ArrayList<Float> gear6RatioArray;
    private ArrayList<Float> gear7RatioArray;
    private ArrayList<Float> gear8RatioArray;
    private ArrayList<Float> gear9RatioArray;
    private ArrayList<Float> gear10RatioArray;

    int choosedVehicle;

    @Override
    public void onProgressChange(int current, int max) {

        // When the upper bar reaches its maximum it restarts at 0, so the bar loops instead of
        // staying full.
        if(current == max) {
            upperProgressBar.setProgress(0);

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Mode 0 is Context.MODE_PRIVATE. A missing "chooseVehicle" key gives -1, which selects
        // the no-vehicle ratio set.
        SharedPreferences getChooseVehicle = getApplicationContext().getSharedPreferences("myPref", 0); // 0 - for private mode
        choosedVehicle = getChooseVehicle.getInt("chooseVehicle", -1);
        Log.d("Multigauge activity 5", "MG 5 onCreate: choosed vehicle ===== " + choosedVehicle);

        /**
         * init receiver instance
         */
        initBroadcastManager();
        // Must run before bindService below, which passes mConnection and would get null
        // otherwise.
        initServiceConnection();   // init service for set gear
        initBroadcastReceiver();
        // The filter has to exist before registerReceiver at the end of this method.
        initReceiverIntentFilter();

        /**
         * start services
         */
        startService(new Intent(MultigaugeActivity5.this, TelnetiaOSBLEService.class));

        /**
         * init handler and runnable
         */
        mHandler = new Handler();
        mStopScanTask = new Runnable() {
            @Override
            public void run() {
                stopScan();
            }
        };
        // Ends a connection attempt. It is wrapped in runOnUiThread so the flags and the
        // disconnect run on the UI thread even when the task is posted from another one.
        mConnectTimeoutTask = new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mConnecting = false;
                        mConnected = false;
                        // The manager is null until the service connects, so the null check keeps
                        // an early timeout from crashing.
                        if (mTelnetiaOSBLEManager != null && mTelnetiaOSBLEManager.isConnected()) {
                            mTelnetiaOSBLEManager.disconnect(true);
                        }
                    }
                });
            }
        };

        // Binding is asynchronous. mTelnetiaOSBLEManager stays null, and mBound stays false, until
        // onServiceConnected runs, so nothing here may use the manager directly after this call.
        bindService(new Intent(MultigaugeActivity5.this, TelnetiaOSBLEService.class), mConnection, Context.BIND_AUTO_CREATE);
        // The receiver is registered on every resume. The pause and stop handlers unregister it
        // only when mBound is true, so a pause that comes before the service connects leaves it
        // registered, and the next resume registers it again.
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, mReceiverIntentFilter);

    } // end of onResume()

    @Override
    protected void onPause() {
        super.onPause();

        mHandler.removeCallbacks(mStopScanTask);
        // Unregistering and unbinding happen only while bound. onStop repeats this block, and it
        // runs once because mBound is cleared here.
        if (mBound) {
            mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
            unbindService(mConnection);
            mBound = false;
        }
        // Only replaces the timeout runnable. Nothing posts or removes it here, so a copy already
        // posted on mHandler still runs after the screen pauses.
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

    @Override
    protected void onStop() {
        super.onStop();

        // Same teardown as onPause. When onPause has already run, mBound is false and only the
        // scan callback removal has any effect.
        mHandler.removeCallbacks(mStopScanTask);
        if (mBound) {
            mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
            unbindService(mConnection);
            mBound = false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_recalibrate_gear, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_bar_calibrate) {

            learningLabel.setVisibility(View.INVISIBLE);
            lowerProgressBar.setVisibility(View.INVISIBLE);
            mg5GearNumberTextView.setText("0");
            // Clears the samples collected so far, so the new calibration does not average with
            // old data.
            gear1RatioArray.clear();
            gear2RatioArray.clear();
            gear3RatioArray.clear();
            gear4RatioArray.clear();
            gear5RatioArray.clear();
            gear6RatioArray.clear();
            gear7RatioArray.clear();
            gear8RatioArray.clear();
            gear9RatioArray.clear();
            gear10RatioArray.clear();
            // choosedVehicle picks the singleton, offset by one: -1 goes to Constants0, 0 to
            // Constants1, up to 3 to Constants4. Any other value resets no stored ratios, though
            // the local state below is still reset.
            if(choosedVehicle == -1) { // No vehicle
                Constants0.getInstance().setGear1Ratio(0.00F);
                Constants0.getInstance().setGear2Ratio(0.00F);
                Constants0.getInstance().setGear3Ratio(0.00F);
                Constants0.getInstance().setGear4Ratio(0.00F);
                Constants0.getInstance().setGear5Ratio(0.00F);
                Constants0.getInstance().setGear6Ratio(0.00F);
                Constants0.getInstance().setGear7Ratio(0.00F);
                Constants0.getInstance().setGear8Ratio(0.00F);
                Constants0.getInstance().setGear9Ratio(0.00F);
                Constants0.getInstance().setGear10Ratio(0.00F);
                // Marks the ratios as unsaved so the zeroed table is treated as needing
                // calibration.
                Constants0.getInstance().gearRatioSaved = false;
            } else if(choosedVehicle == 0) {
                Constants1.getInstance().setGear1Ratio(0.00F);
                Constants1.getInstance().setGear2Ratio(0.00F);
                Constants1.getInstance().setGear3Ratio(0.00F);
                Constants1.getInstance().setGear4Ratio(0.00F);
                Constants1.getInstance().setGear5Ratio(0.00F);
                Constants1.getInstance().setGear6Ratio(0.00F);
                Constants1.getInstance().setGear7Ratio(0.00F);
                Constants1.getInstance().setGear8Ratio(0.00F);
                Constants1.getInstance().setGear9Ratio(0.00F);
                Constants1.getInstance().setGear10Ratio(0.00F);
                Constants1.getInstance().gearRatioSaved = false;
            } else if(choosedVehicle == 1) {
                Constants2.getInstance().setGear1Ratio(0.00F);
                Constants2.getInstance().setGear2Ratio(0.00F);
                Constants2.getInstance().setGear3Ratio(0.00F);
                Constants2.getInstance().setGear4Ratio(0.00F);
                Constants2.getInstance().setGear5Ratio(0.00F);
                Constants2.getInstance().setGear6Ratio(0.00F);
                Constants2.getInstance().setGear7Ratio(0.00F);
                Constants2.getInstance().setGear8Ratio(0.00F);
                Constants2.getInstance().setGear9Ratio(0.00F);
                Constants2.getInstance().setGear10Ratio(0.00F);
                Constants2.getInstance().gearRatioSaved = false;
            } else if(choosedVehicle == 2) {
                Constants3.getInstance().setGear1Ratio(0.00F);
                Constants3.getInstance().setGear2Ratio(0.00F);
                Constants3.getInstance().setGear3Ratio(0.00F);
                Constants3.getInstance().setGear4Ratio(0.00F);
                Constants3.getInstance().setGear5Ratio(0.00F);
                Constants3.getInstance().setGear6Ratio(0.00F);
                Constants3.getInstance().setGear7Ratio(0.00F);
                Constants3.getInstance().setGear8Ratio(0.00F);
                Constants3.getInstance().setGear9Ratio(0.00F);
                Constants3.getInstance().setGear10Ratio(0.00F);
                Constants3.getInstance().gearRatioSaved = false;
            } else if(choosedVehicle == 3) {
                Constants4.getInstance().setGear1Ratio(0.00F);
                Constants4.getInstance().setGear2Ratio(0.00F);
                Constants4.getInstance().setGear3Ratio(0.00F);
                Constants4.getInstance().setGear4Ratio(0.00F);
                Constants4.getInstance().setGear5Ratio(0.00F);
                Constants4.getInstance().setGear6Ratio(0.00F);
                Constants4.getInstance().setGear7Ratio(0.00F);
                Constants4.getInstance().setGear8Ratio(0.00F);
                Constants4.getInstance().setGear9Ratio(0.00F);
                Constants4.getInstance().setGear10Ratio(0.00F);
                Constants4.getInstance().gearRatioSaved = false;
            }

            // Reset setup process parameters
            gear1Switch = false;
            gear2Switch = false;
            gear3Switch = false;
            gear4Switch = false;
            gear5Switch = false;
            gear6Switch = false;
            gear7Switch = false;
            gear8Switch = false;
            gear9Switch = false;
            gear10Switch = false;
            gearSetupFinish = false;
            numberOfGear = 0;
            countWhichStepIAmIn = 0;
            settingGearProcess();

            return true;
        } else if (id == R.id.action_bar_settings) {
            /* Open the settings screen */
            Intent settings = new Intent(MultigaugeActivity5.this, SettingsActivity.class);
            startActivity(settings);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    GestureDetectorCompat gestureObject;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // gestureObject has to be assigned before the first touch arrives, or this line throws.
        gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);

    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    // Init functions
    public void initBroadcastManager() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
    }

    public void initReceiverIntentFilter() {
        mReceiverIntentFilter = new IntentFilter();
        // The action strings must match the ones the service broadcasts exactly. An action not
        // listed here never reaches mBroadcastReceiver.
        mReceiverIntentFilter.addAction("ACTION_SCAN_RESULT");
        mReceiverIntentFilter.addAction("ACTION_CONNECTED");
        mReceiverIntentFilter.addAction("ACTION_DISCONNECTED");
        mReceiverIntentFilter.addAction("ACTION_ERROR");
        mReceiverIntentFilter.addAction("ACTION_STRING_DATA_READ");
    }

    /**
     * Init service for set gear
     */
    private void initServiceConnection() {
        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The cast holds only for the in-process binder of TelnetiaOSBLEService, which is
                // bound with an explicit intent.
                TelnetiaOSBLEService.LocalBinder binder = (TelnetiaOSBLEService.LocalBinder) service;
                mService = binder.getService();
                // mBound is set here rather than after bindService, so the teardown only unbinds a
                // connection that actually finished.
                mBound = true;
                mTelnetiaOSBLEManager = mService.getManager();
                // Mode and receive mode are set before the first write, so replies arrive as
                // strings, matching the ACTION_STRING_DATA_READ action in the filter.
                mTelnetiaOSBLEManager.setMode(1);
                mTelnetiaOSBLEManager.setReceiveMode(BLECallbacks.ReceiveMode.STRING);
                // Sends the OBD-II request for mode 01, PID 0C (engine RPM). The request is
                // terminated with a carriage return.
                mTelnetiaOSBLEManager.writeData("010C\r");
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // This runs only when the service process is lost, not on unbindService. Clearing
                // the flag keeps the pause and stop handlers from unbinding a connection that is
                // already gone.
                mBound = false;
            }
        };
    }
} // End of MultiGauge 5 Activity class
