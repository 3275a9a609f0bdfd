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
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.bravitec.galileo.kiwi_obd.R;
import com.telnetia.telnetia_ble.BLECallbacks;
import com.telnetia.telnetia_ble_command.TelnetiaOSBLEManager;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import lecho.lib.hellocharts.model.ColumnChartData;
import model.ConstantsForKiwiFour;
import model.TelnetiaOSBLEService;

import settings.SettingsActivity;

public class MultigaugeActivity3 extends AppCompatActivity {


    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;

    String name;
    private Handler mHandler;
    private Runnable mStopScanTask;
    private Runnable mConnectTimeoutTask;

    private LocalBroadcastManager mLocalBroadcastManager;

    //ble
    private boolean mConnecting;
    private boolean mConnected;
    private TelnetiaOSBLEService mService;
    private boolean mBound;
    private IntentFilter mReceiverIntentFilter;
    private ServiceConnection mConnection;
    private BroadcastReceiver mBroadcastReceiver;

    private Dialog mPermissionRationaleDialog;

    private int counterForTopLeft;
    private int counterForMiddleLeft;
    private int counterForBottomLeft;
    private int counterForTopRight;
    private int counterForMiddleRight;
    private int counterForBottomRight;
    private ColumnChartData data;
    private BarChart mChart;

    StringBuffer tempStringLongString;
    ArrayList<BarEntry> localZeroToFiveArray;
    int accelCounter;
    int choosedVehicle;

    @Override
    protected void onStart() {
        super.onStart();



    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reads the selected vehicle each time the activity resumes; -1 means no vehicle has been
        // chosen.
        SharedPreferences getChoosedVehicle = getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
        choosedVehicle = getChoosedVehicle.getInt("chooseVehicle",-1);
        Log.d("Multigauge activity 3", "MG1 onCreate: choosed vehicle ===== " + choosedVehicle);

        initializeGauges();
        initBroadcastManager();
        initServiceConnection();
        initBroadcastReceiver();
        initReceiverIntentFilter();

        // The service is started as well as bound, so it stays alive across the unbind in onPause
        // and onStop.
        startService(new Intent(this, TelnetiaOSBLEService.class));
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
                // Note that we need to call this on the UI thread as there is no
                // guarantee that this function will run on the UI thread and it may cause
                // all kinds of problems if it does not.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        mConnecting = false;
                        mConnected = false;

                        // Only a live connection is dropped; the flags are reset whether or not a
                        // manager exists.
                        if (mTelnetiaOSBLEManager != null && mTelnetiaOSBLEManager.isConnected()) {
                            mTelnetiaOSBLEManager.disconnect(true);
                        }
                    }
                });
            }
        };
        // mBound becomes true only in onServiceConnected, so the unbind in onPause and onStop is
        // skipped if the service has not connected yet.
        bindService(new Intent(this, TelnetiaOSBLEService.class), mConnection, Context.BIND_AUTO_CREATE);
        // The receiver is registered here on every resume but unregistered only when mBound is
        // true, so resuming before the service connects can leave a registration without a
        // matching unregister.
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, mReceiverIntentFilter);

    }

    @Override
    protected void onPause() {
        super.onPause();
        mHandler.removeCallbacks(mStopScanTask);
        // onStop repeats this block; the mBound flag ensures that only one of the two actually
        // unbinds.
        if (mBound) {
            mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
            unbindService(mConnection);
            mBound = false;
        }
        mConnectTimeoutTask = new Runnable() {
            @Override
            public void run() {
                // Note that we need to call this on the UI thread as there is no
                // guarantee that this function will run on the UI thread and it may cause
                // all kinds of problems if it does not.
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
        // Saves the six gauge selections to "myPref" so they survive the pause.
        SharedPreferences gaugeCountPref = getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE); //get my preference file
        SharedPreferences.Editor setGaugeCountEditor = gaugeCountPref.edit();
        setGaugeCountEditor.putInt("mg3topleft", counterForTopLeft);
        setGaugeCountEditor.putInt("mg3middleleft", counterForMiddleLeft);
        setGaugeCountEditor.putInt("mg3bottomleft", counterForBottomLeft);
        setGaugeCountEditor.putInt("mg3topright", counterForTopRight);
        setGaugeCountEditor.putInt("mg3middleright", counterForMiddleRight);
        setGaugeCountEditor.putInt("mg3bottomright", counterForBottomRight);
        // commit writes synchronously, so the values are on disk before the activity can be
        // killed.
        setGaugeCountEditor.commit();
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_settings, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection

        int i = item.getItemId();

        if (i == R.id.action_bar_settings) {
            Intent settingsIntent = new Intent(this, SettingsActivity.class);
            startActivity(settingsIntent);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // respond to menu item selection
        finish();
        return true;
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
            public void onServiceConnected(ComponentName className,
                                           IBinder serviceBinder) {

                // We've bound to the TelnetiaOS BLE service, cast the IBinder and
                // get TelnetiaOS BLE service instance.

                TelnetiaOSBLEService.LocalBinder binder = (TelnetiaOSBLEService.LocalBinder) serviceBinder;
                mService = binder.getService();
                mBound = true;

                // Get the manager for quick access.
                mTelnetiaOSBLEManager = mService.getManager();

                // Set the connection mode and string receive mode.
                mTelnetiaOSBLEManager.setMode(1);
                mTelnetiaOSBLEManager.setReceiveMode(BLECallbacks.ReceiveMode.STRING);
                // The first request goes out as soon as the service is bound; every later request
                // is chained from the reply handler in onReceive.
                mTelnetiaOSBLEManager.writeData("010C\r");


            }

            @Override
            public void onServiceDisconnected(ComponentName arg0) {
                // Only the flag is cleared; mService and mTelnetiaOSBLEManager still hold their old
                // references.
                mBound = false;
            }
        };
    }

    /**
     * There are callbacks that need to be handled from the TelnetiaOS BLE service on
     * the UI thread so use a local broadcast manager so that we can receive the
     * callbacks on the UI thread.
     */
    private void initBroadcastReceiver() {
        mBroadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();

                // Assumes every broadcast carries an action; a null action would throw here
                // because switching on a String calls hashCode on it.
                switch (action) {

                    case "ACTION_SCAN_RESULT":
                        name = TelnetiaOSBLEService.getData(intent);
                        if (name != null) {
                            // Scan results whose name is a bare MAC address in the form
                            // XX:XX:XX:XX:XX:XX carry no advertised name and are skipped, so only
                            // named devices reach the "kiwi" check.
                            if (!Pattern.matches("(\\p{XDigit}{2}:){5}\\p{XDigit}{2}", name)) {
                                Log.d("M1 ", "onReceive: device name ====== " + name);
                                // The match ignores case, so any advertised name containing "kiwi"
                                // in any case triggers a connect; if several such devices are
                                // seen, connect is called once for each result.
                                if (name.toLowerCase().contains("kiwi")) {
                                    mTelnetiaOSBLEManager.connect(name);
                                }
                            }
                        }

                        break;


                    case "ACTION_STRING_DATA_READ":

                        StringBuffer sb = new StringBuffer();
                        sb.append(TelnetiaOSBLEService.getData(intent));
                        String eliminateCharacter = sb.toString();
                        String tempString;
                        //this will eliminate \r character
                        tempString = eliminateCharacter.replaceAll("\r", "");

                        Log.d("before assign string", "onReceive: " + tempString);

                        /* checked if the tempstring value the same with the previous tempStringLongString*/

                        if (tempString.length() == 1) {
                            tempStringLongString.append(tempString);
                        } else {
                            // Longer fragments are appended only when the buffer does not already
                            // contain them, so a repeated notification is dropped; a real reply
                            // that happens to repeat an earlier substring is dropped too.
                            if (!(tempStringLongString.toString().equals(tempString)) && !(tempStringLongString.toString().contains(tempString))) { //if tempString not equals to the value of tempStringLongString, append the new one with the previous one
                                tempStringLongString.append(tempString);
                            }
                        }
                        Log.d("tempstringlongstring", "onReceive: " + tempStringLongString); //result should be a long string

                        // The ">" prompt marks the end of a reply; nothing is dispatched until it
                        // arrives, so an incomplete reply keeps accumulating across broadcasts.
                        if (tempStringLongString.toString().contains(">")) {
                            // The branches are tested in order and only the first match runs, so a
                            // buffer holding both an identity banner and a command echo is treated
                            // as the banner.
                            if (tempStringLongString.toString().contains("PLXKiwi v2.0") || tempStringLongString.toString().contains("ELM327 V1.3") || tempStringLongString.toString().contains("ELM327 V2.1")) {
                                // Clearing sb has no effect on the reply buffer;
                                // tempStringLongString is reset after the branch chain.
                                sb.setLength(0);
                                Log.d("sb", "re-initialize sb string ==== " + sb);
                                mTelnetiaOSBLEManager.writeData("atdp\r"); //Actual commands
                            } else if (tempStringLongString.toString().contains("atdp")) {
                                setupProtocolName();
                                sb.setLength(0);
                                mTelnetiaOSBLEManager.writeData("010C\r"); //Actual commands
                            } else if (tempStringLongString.toString().contains("at sp 0")) {
                                sb.setLength(0);
                                mTelnetiaOSBLEManager.writeData("010C\r"); //Actual commands
                            } else if (tempStringLongString.toString().contains("010C")) {
                                process010C();
                            } else if (tempStringLongString.toString().contains("Accel:") && accelCounter == 1) {
                                String tempStringParseStringIntoArray;
                                // Skips the six characters of "Accel:" and drops the final
                                // character, which is expected to be the ">" prompt; a reply with
                                // fewer than four comma-separated fields throws
                                // ArrayIndexOutOfBoundsException below.
                                tempStringParseStringIntoArray = tempStringLongString.substring(6, tempStringLongString.length() - 1);

                                String[] parseTempString = tempStringParseStringIntoArray.split(","); //parsed data of old learned accel
                                Log.d("Multigauge activity 3", "onReceive: gravitylearned ====== " + parseTempString[0]);
                                Log.d("Multigauge activity 3", "onReceive: Accellearned ====== " + parseTempString[1]);
                                Log.d("Multigauge activity 3", "onReceive: magnitudelearned ====== " + parseTempString[2]);
                                Log.d("Multigauge activity 3", "onReceive: accellongitude ====== " + parseTempString[3]);
                                ConstantsForKiwiFour.getInstance().gravityParams1 = parseTempString[0];
                                ConstantsForKiwiFour.getInstance().gravityParams2 = parseTempString[1];
                                ConstantsForKiwiFour.getInstance().gravityParams3 = parseTempString[2];

                                // Only the first matching pattern is rewritten. For example,
                                // "0.0.5" becomes "0.5", while "-0-0" becomes "0".
                                if (parseTempString[3].contains("-0-0")){
                                    ConstantsForKiwiFour.getInstance().gravityParams4 = parseTempString[3].replace("-0-0","0");
                                } else if (parseTempString[3].contains("0.-0")){
                                    ConstantsForKiwiFour.getInstance().gravityParams4 = parseTempString[3].replace("0.-0","0");
                                }else if (parseTempString[3].contains("0.0.")){
                                    ConstantsForKiwiFour.getInstance().gravityParams4 = parseTempString[3].replace("0.0.","0.");
                                } else if (parseTempString[3].contains("-0.00.")){
                                    ConstantsForKiwiFour.getInstance().gravityParams4 = parseTempString[3].replace("-0.00.","0.");
                                } else if (parseTempString[3].contains("0..")){
                                    ConstantsForKiwiFour.getInstance().gravityParams4 = parseTempString[3].replace("0..","0.");
                                }else{
                                    ConstantsForKiwiFour.getInstance().gravityParams4 = parseTempString[3];
                                }

                                if (parseTempString.length >= 5) {
                                    ConstantsForKiwiFour.getInstance().gravityParams5 = parseTempString[4];
                                }
                                // Any "1" anywhere in the second field sets accelLearned; the flag
                                // is never cleared here.
                                if (ConstantsForKiwiFour.getInstance().gravityParams2.contains("1")) {
                                    ConstantsForKiwiFour.getInstance().accelLearned = true;
                                }

                                // Setting the counter to -1 hands the next "Accel:" reply to the
                                // second branch further down.
                                accelCounter = -1;
                                tempStringLongString.setLength(0);
                                mTelnetiaOSBLEManager.writeData("010D\r"); //Actual commands
                            } else if (tempStringLongString.toString().contains("010D")) {
                                process010D();
                            } else if (tempStringLongString.toString().contains("Accel:") && accelCounter == -1) {
                                String tempStringParseStringIntoArray;
                                tempStringParseStringIntoArray = tempStringLongString.substring(6, tempStringLongString.length() - 1);

                                String[] parseTempString = tempStringParseStringIntoArray.split(","); //parsed data of new learned accel
                                Log.d("Multigauge activity 3", "onReceive: gravitylearned ====== " + parseTempString[0]);
                                Log.d("Multigauge activity 3", "onReceive: Accellearned ====== " + parseTempString[1]);
                                Log.d("Multigauge activity 3", "onReceive: magnitudelearned ====== " + parseTempString[2]);
                                Log.d("Multigauge activity 3", "onReceive: accellongitude ====== " + parseTempString[3]);
                                ConstantsForKiwiFour.getInstance().gravityParams1 = parseTempString[0];
                                ConstantsForKiwiFour.getInstance().gravityParams2 = parseTempString[1];
                                ConstantsForKiwiFour.getInstance().gravityParams3 = parseTempString[2];

                                if (parseTempString[3].contains("-0-0")){
                                    ConstantsForKiwiFour.getInstance().gravityParams4 = parseTempString[3].replace("-0-0","0");
                                } else if (parseTempString[3].contains("0.-0")){
                                    ConstantsForKiwiFour.getInstance().gravityParams4 = parseTempString[3].replace("0.-0","0");
                                }else if (parseTempString[3].contains("0.0.")){
                                    ConstantsForKiwiFour.getInstance().gravityParams4 = parseTempString[3].replace("0.0.","0.");
                                } else if (parseTempString[3].contains("-0.00.")){
                                    ConstantsForKiwiFour.getInstance().gravityParams4 = parseTempString[3].replace("-0.00.","0.");
                                } else if (parseTempString[3].contains("0..")){
                                    ConstantsForKiwiFour.getInstance().gravityParams4 = parseTempString[3].replace("0..","0.");
                                }else{
                                    ConstantsForKiwiFour.getInstance().gravityParams4 = parseTempString[3];
                                }

                                if (parseTempString.length >= 5) {
                                    ConstantsForKiwiFour.getInstance().gravityParams5 = parseTempString[4];
                                }
                                if (ConstantsForKiwiFour.getInstance().gravityParams2.contains("1")) {
                                    ConstantsForKiwiFour.getInstance().accelLearned = true;
                                }

                                // Setting the counter back to 1 returns the next "Accel:" reply to
                                // the first branch.
                                accelCounter = 1;
                                tempStringLongString.setLength(0);
                                mTelnetiaOSBLEManager.writeData("0110\r"); //Actual commands
                            } else if (tempStringLongString.toString().contains("0110")) {
                                process0110();
                            }else if (tempStringLongString.toString().contains("010B")) {
                                process010B();
                            }
                            // Runs after every dispatched reply, so each prompt-terminated reply
                            // starts a fresh buffer.
                            tempStringLongString.setLength(0); //reset string builder of tempStringLongString
                        }
                        break;

                    case "ACTION_CONNECTED":
                        String deviceName;
                        deviceName = TelnetiaOSBLEService.getData(intent);
                        Log.d("M1  ", "device name test in action_connected onReceive: " + deviceName);
                        // The callbacks are initialised once a connection is reported, so data
                        // broadcasts only follow a successful connect.
                        mService.initCallbacks();


                        break;

                    case "ACTION_DISCONNECTED":

                        break;
                    case "ACTION_ERROR":
                        TelnetiaOSBLEService.getErrorCode(intent);
                        break;
                }
            }
        };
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



    private boolean requirementsMet() {
        // Make sure BLE is enabled.
        if (!mTelnetiaOSBLEManager.isInitialised()) {
            startBLEEnableIntent();
        } else {
            // If location permission has not been granted, request for permission.
            if (requestPermissions()) {
                return true;
            }
        }
        return false;
    }

    private boolean requestPermissions() {
        boolean locationEnabled = false;
        // If Location permission has not been granted, request for Location permission.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Display additional rationale for the request if required.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                showPermissionsRationaleDialog();
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        2);
            }

        } else {
            locationEnabled = true;
        }
        // Returns true only when the permission is already granted; a pending request or rationale
        // dialog returns false.
        return locationEnabled;
    }


    private void showPermissionsRationaleDialog() {
        mPermissionRationaleDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.permission_rationale_title)
                .setMessage(R.string.permission_rationale_msg)
                .setPositiveButton("Enable", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // Finally, requests the necessary Location permission.
                        ActivityCompat.requestPermissions(MultigaugeActivity3.this ,
                                new String[] { Manifest.permission.ACCESS_COARSE_LOCATION },
                                2);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create();
        mPermissionRationaleDialog.show();
    }



    private void startBLEEnableIntent() {
        Intent enableBleIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // Request code 1 identifies the Bluetooth enable request in onActivityResult.
        startActivityForResult(enableBleIntent, 1);
    }


    /**
     * Shows the units at half the size of the value. For example, ("3000", "rpm") renders as "3000
     * rpm" with "rpm" at half size.
     */
    private CharSequence formatNumericString(String sValue, String sUnits) {
        SpannableString firstSpannableString = new SpannableString(sValue);

        SpannableString secondSpannableString = new SpannableString(sUnits);
        // this is how you adjust text size but still allow the gauge to rescale automatically:
        firstSpannableString.setSpan(new RelativeSizeSpan(1.0f), 0, sValue.length(), 0);
        secondSpannableString.setSpan(new RelativeSizeSpan(0.5f), 0, sUnits.length(), 0);

        return TextUtils.concat(firstSpannableString, " ", secondSpannableString);
    }

    public static float sum(List<Float> list) {
        // The total is an int, so each addition truncates toward zero. For example, 1.5 plus 1.5
        // gives 1 and then 2 rather than 3.0.
        int local_sum = 0; // whole-number running total
        for (Float i : list)
            local_sum += i;
        return local_sum;
    }

    /**
     * Appends five zero-height bars at x = 0 to 4 on every call without clearing the list, so
     * repeated calls grow the list.
     */
    private void generateFiveMinData() {
        for (int i = 0; i < 5; i++) {
            localZeroToFiveArray.add(new BarEntry(i, 0));
        }

        // Reuses the existing first data set when the chart already has data, instead of replacing
        // the chart's data object.
        if (mChart.getData() != null &&

                ((BarData) mChart.getData()).getDataSetCount() > 0) {

            BarDataSet set1 = (BarDataSet) ((BarData) mChart.getData()).getDataSetByIndex(0);
            set1.setValues(localZeroToFiveArray);
            set1.setDrawValues(false);
            ((BarData) mChart.getData()).notifyDataChanged();
            // Both the data and the chart must be told about the change, or the chart keeps its
            // old bounds.
            mChart.notifyDataSetChanged();

        } else {

            BarDataSet set1 = new BarDataSet(localZeroToFiveArray, "Data Set");
            set1.setColor(Color.rgb(241, 107, 66));
            set1.setDrawValues(false);
            List<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);

            BarData viewportData = new BarData(dataSets);
            mChart.setData(viewportData);
            mChart.setFitBars(true);
        }
        // Redraws the chart so the new entries show immediately.
        mChart.invalidate();
    }
}
