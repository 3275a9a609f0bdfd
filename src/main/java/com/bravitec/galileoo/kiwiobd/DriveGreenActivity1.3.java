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
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.bravitec.galileo.kiwi_obd.R;
import com.telnetia.telnetia_ble.BLECallbacks;
import com.telnetia.telnetia_ble_command.ErrorCode;
import com.telnetia.telnetia_ble_command.TelnetiaOSBLEManager;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;
import model.Constants0;
import model.Constants1;
import model.Constants2;
import model.Constants3;
import model.Constants4;
import model.TelnetiaOSBLEService;

import settings.SettingsActivity;

public class DriveGreenActivity1 extends AppCompatActivity {

    private TelnetiaOSBLEService mService;
    private boolean mBound;
    private IntentFilter mReceiverIntentFilter;
    private LocalBroadcastManager mLocalBroadcastManager;
    private BroadcastReceiver mBroadcastReceiver;
    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;
    private ServiceConnection mConnection;
    private Runnable mStopScanTask;
    private Runnable mConnectTimeoutTask;
    private Handler mHandler;
    private boolean mConnecting;
    private boolean mConnected;
    private Dialog mPermissionRationaleDialog;
    String name;

    private int counterForCenterButton;
    private  int counterForTopLeft;
    private int counterForMiddleLeft;
    private int counterForBottomLeft;
    private int counterForTopRight;
    private int counterForMiddleRight;
    private int counterForBottomRight;
    StringBuffer tempStringLongString;
    GestureDetectorCompat gestureObject;
    int choosedVehicle;
    TextView topRightBottomLabel;


    @Override
    protected void onStart() {
        super.onStart();

    }



    @Override
    protected void onResume() {
        super.onResume();


        SharedPreferences prefs = getApplicationContext().getSharedPreferences("myPref",
                Context.MODE_PRIVATE);
        // -1 means no vehicle has been chosen and selects the default settings set when a protocol
        // name is stored.
        choosedVehicle = prefs.getInt("chooseVehicle", -1);

        Log.d("Drive Green Acitivity 1", "DG1 onCreate: choosed vehicle ===== " + choosedVehicle);
       initializeGauges();


        // The first checked currency box wins; with none checked the label falls back to dollars.
        if(prefs.getBoolean("setCurrencyCheckBox1", false)) {
            topRightBottomLabel.setText("$ Saved");
        } else if (prefs.getBoolean("setCurrencyCheckBox2", false)) {
            topRightBottomLabel.setText("\u20AC Saved");
        } else if (prefs.getBoolean("setCurrencyCheckBox3", false)) {
            topRightBottomLabel.setText("\u00A5 Saved");
        } else if (prefs.getBoolean("setCurrencyCheckBox4", false)) {
            topRightBottomLabel.setText("\u00A3 Saved");
        } else {
            topRightBottomLabel.setText("$ Saved");
        }
        initBroadcastManager();
        initServiceConnection();
        initBroadcastReceiver();
        initReceiverIntentFilter();

        // Starting the service as well as binding keeps it running after unbindService in onPause
        // or onStop.
        startService(new Intent(this, TelnetiaOSBLEService.class));

        mHandler = new Handler();
        mStopScanTask = new Runnable() {
            @Override
            public void run() {
                // Posted to mHandler and removed in onPause and onStop so a pending stop cannot
                // run after the activity leaves the foreground.
                stopScan();
            }
        };

        mConnectTimeoutTask = new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mConnecting = false;
                        mConnected = false;
                        // Disconnects only an active link; the flags are reset even if the manager
                        // is not yet available.
                        if (mTelnetiaOSBLEManager != null && mTelnetiaOSBLEManager.isConnected())
                            mTelnetiaOSBLEManager.disconnect(true);
                    }
                });
            }
        };


        Log.d("Drive Green Acitivity 1", "onResume: passing switch value from settings activity === " + Constants0.getInstance().getUsOrNonus());
        Intent serviceIntent = new Intent(this, TelnetiaOSBLEService.class);
        // onResume creates a new ServiceConnection each time, so the unbind in onPause always
        // matches the bind of the same cycle.
        bindService(serviceIntent, mConnection, Context.BIND_AUTO_CREATE);

        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, mReceiverIntentFilter);

    }

    @Override
    protected void onPause() {
        super.onPause();
        //stop timer and event listener
        mHandler.removeCallbacks(mStopScanTask);

        // The receiver is unregistered only when bound. If onPause ran before the service
        // connected, the receiver registered in onResume stays registered and is registered again
        // on the next onResume.
        if (mBound) {
            mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
            unbindService(mConnection);
            mBound = false;
        }

        // This replaces the timeout task built in onResume with an identical one; it is not posted
        // here.
        mConnectTimeoutTask = new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mConnecting = false;
                        mConnected = false;
                        if (mTelnetiaOSBLEManager != null && mTelnetiaOSBLEManager.isConnected())
                            mTelnetiaOSBLEManager.disconnect(true);
                    }
                });
            }
        };

        SharedPreferences myPrefs = getApplicationContext().getSharedPreferences(
                "myPref", MODE_PRIVATE);

        SharedPreferences.Editor prefsEditor = myPrefs.edit();

        prefsEditor.putInt("dg1center", counterForCenterButton);
        prefsEditor.putInt("dg1topleft", counterForTopLeft);
        prefsEditor.putInt("dg1middleleft", counterForMiddleLeft);
        prefsEditor.putInt("dg1bottomleft", counterForBottomLeft);
        prefsEditor.putInt("dg1topright", counterForTopRight);
        prefsEditor.putInt("dg1middleright", counterForMiddleRight);
        prefsEditor.putInt("dg1bottomright", counterForBottomRight);

        // commit writes synchronously, so the counters are on disk before the activity can be
        // killed after onPause.
        prefsEditor.commit();

    }

    @Override
    protected void onStop() {
        super.onStop();
        //stop timer and event listener
        mHandler.removeCallbacks(mStopScanTask);

        if (mBound) {
            mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
            unbindService(mConnection);
            mBound = false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_settings, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_bar_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }


    @Override
    public boolean onSupportNavigateUp() {

        finish();
        return true;
    }

    public void initBroadcastManager() {
        this.mLocalBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
    }

    public void initReceiverIntentFilter() {
        this.mReceiverIntentFilter = new IntentFilter();
        this.mReceiverIntentFilter.addAction("ACTION_SCAN_RESULT");
        this.mReceiverIntentFilter.addAction("ACTION_CONNECTED");
        this.mReceiverIntentFilter.addAction("ACTION_DISCONNECTED");
        this.mReceiverIntentFilter.addAction("ACTION_ERROR");
        this.mReceiverIntentFilter.addAction("ACTION_STRING_DATA_READ");


    }

    private void initServiceConnection() {
        this.mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                TelnetiaOSBLEService.LocalBinder binder = (TelnetiaOSBLEService.LocalBinder) service;
                mService = binder.getService();
                // mBound gates the unbind and unregister in onPause and onStop, so it is set only
                // once the service has actually connected.
                mBound = true;
                mTelnetiaOSBLEManager = mService.getManager();
                mTelnetiaOSBLEManager.setMode(1);
                mTelnetiaOSBLEManager.setReceiveMode(BLECallbacks.ReceiveMode.STRING);
                // Binding sends the engine RPM request right away, so string replies start flowing
                // as soon as the manager is in string receive mode; setReceiveMode must come
                // before this write for replies to arrive as ACTION_STRING_DATA_READ.
                mTelnetiaOSBLEManager.writeData("010C\r");

            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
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
                        name = TelnetiaOSBLEService.getData(intent);
                        // Scan results named only by a MAC address are skipped, and a connection
                        // is attempted only for names containing "kiwi" in any case.
                        if (name != null && !Pattern.matches("(\\p{XDigit}{2}:){5}\\p{XDigit}{2}", name)) {  //ignore MAC addresses as known device names
                            Log.d("M1 ", "onReceive: device name ====== " + name);
                            // mTelnetiaOSBLEManager is set only once the service is bound, so a scan
                            // result arriving before that would hit a null manager.
                            if (name.toLowerCase().contains("kiwi"))
                                mTelnetiaOSBLEManager.connect(name);

                        }
                        break;
                    case "ACTION_CONNECTED":
                        Log.d("M1  ", "device name test in action_connected onReceive: " + TelnetiaOSBLEService.getData(intent));

                        // Callbacks are set up only after the link is up, since the service has no
                        // connection to attach them to before this.
                        mService.initCallbacks();
                        break;
                    case "ACTION_DISCONNECTED":
                        break;
                    case "ACTION_ERROR":
                        ErrorCode errorCode = TelnetiaOSBLEService.getErrorCode(intent);
                        break;
                    case "ACTION_STRING_DATA_READ":

                        StringBuffer sb = new StringBuffer();
                        sb.append(TelnetiaOSBLEService.getData(intent));

                        //Capture stings pieces and append to a long string//

                        String tempShortString = sb.toString().replaceAll("\r", "");
                        Log.d("before assign string", "onReceive: " + tempShortString);

                        // A lone character, such as the ">" prompt, is always appended, even when
                        // it already occurs in the buffer; the duplicate check below would
                        // otherwise drop a second ">" or a repeated digit.
                        if(tempShortString.length()==1){
                            tempStringLongString.append(tempShortString);
                        }
                        else if(!tempStringLongString.toString().equals(tempShortString) && !tempStringLongString.toString().contains(tempShortString)){
                            tempStringLongString.append(tempShortString);
                        }

                        Log.d("tempstringlongstring", "onReceive: "+ tempStringLongString);

                        // The ">" prompt marks the end of a reply, so nothing is parsed until it
                        // arrives; the branches below run in order and the first match wins, so a
                        // buffer holding both an identity string and a command echo is treated as
                        // the identity reply.
                        if (tempStringLongString.toString().contains(">")) {

                            //Search for these strings and respond to them//
                            if (tempStringLongString.toString().contains("PLXKiwi v2.0") || tempStringLongString.toString().contains("ELM327 V1.3") || tempStringLongString.toString().contains("ELM327 V2.1")) {
                                sb.setLength(0);
                                Log.d("sb", "re-initialize sb string ==== " + sb);

                                mTelnetiaOSBLEManager.writeData("atdp\r");
                            } else if (tempStringLongString.toString().contains("atdp")) {

                                // The protocol name goes to the settings singleton matching the
                                // chosen vehicle; -1 (no vehicle saved) uses Constants0, and a
                                // value above 3 stores nothing but still sends the next request.
                                if (choosedVehicle == -1) {
                                    // The protocol name is taken from index 10 up to one character
                                    // before the end. A buffer shorter than 11 characters would
                                    // make substring throw here.
                                    Constants0.getInstance().setProtocolName(tempStringLongString.toString().substring(10, tempStringLongString.length() - 1));
                                } else if(choosedVehicle == 0) {
                                    Constants1.getInstance().setProtocolName(tempStringLongString.toString().substring(10, tempStringLongString.length() - 1));
                                } else if (choosedVehicle == 1) {
                                    Constants2.getInstance().setProtocolName(tempStringLongString.toString().substring(10, tempStringLongString.length() - 1));
                                } else if (choosedVehicle == 2) {
                                    Constants3.getInstance().setProtocolName(tempStringLongString.toString().substring(10, tempStringLongString.length() - 1));
                                } else if (choosedVehicle == 3) {
                                    Constants4.getInstance().setProtocolName(tempStringLongString.toString().substring(10, tempStringLongString.length() - 1));
                                }
                                sb.setLength(0);

                                mTelnetiaOSBLEManager.writeData("010C\r");
                            } else if (tempStringLongString.toString().contains("at sp 0")) {
                                sb.setLength(0);
                                mTelnetiaOSBLEManager.writeData("010C\r");
                            } else if (tempStringLongString.toString().contains("010C")) {
                                process010C();

                            } else if (tempStringLongString.toString().contains("010D")) {
                                process010D();
                            } else if (tempStringLongString.toString().contains("0110")) {

                                process0110();

                            } else if (tempStringLongString.toString().contains("010B")) {
                                process010B();
                            }

                            // The buffer is cleared only after a prompt, whether or not any branch
                            // matched, so the next reply starts from empty.
                            tempStringLongString.setLength(0);

                        }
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

    /**
     * Returns true only when the Bluetooth manager is initialised and location permission is
     * already granted; otherwise it starts the enable or permission request and returns false.
     */
    private boolean requirementsMet() {
        // The manager is null until the service binds, so this must not run before then.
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
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                // Show an explanation to the user *asynchronously* -- don't block
                // this thread waiting for the user's response! After the user
                // sees the explanation, try again to request the permission.
                showPermissionsRationaleDialog();

            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        2);
            }
            // False means the permission is not granted yet; the answer arrives later through the
            // permission result callback with request code 2.
            return false;
        }
        return true;
    }

    private void showPermissionsRationaleDialog() {
        mPermissionRationaleDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.permission_rationale_title)
                .setMessage(R.string.permission_rationale_msg)
                .setPositiveButton("Enable", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityCompat.requestPermissions(DriveGreenActivity1.this,
                                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                                2);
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

    private void startBLEEnableIntent() {
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(enableBtIntent, 1);
    }


    /**
     * The unit is drawn at half the size of the number, separated by a space, e.g. "45" and "mph"
     * give "45 mph" with a smaller "mph".
     */
    private CharSequence formatNumericString(String number, String unit) {
        SpannableString unitString;

        SpannableString numberString;
        numberString = new SpannableString(number);
        numberString.setSpan(new RelativeSizeSpan(1.0f), 0, number.length(), 0);

        unitString = new SpannableString(unit);
        unitString.setSpan(new RelativeSizeSpan(0.5f), 0, unit.length(), 0);

        return (TextUtils.concat(numberString, " ", unitString));
    }

    /**
     * Each value is added to an int, so fractions are truncated as the sum grows, e.g. 1.7 + 2.6
     * gives 1 + 2... rather than 4.3, and the result is a whole number.
     */
    public static float sum(List<Float> list) {
        Iterator<Float> iter = list.iterator();
        int sum = 0;
        // accumulates as int, dropping the fraction after each addition
        while (iter.hasNext()) {
            sum += iter.next();
        }
        return sum;
    }

    public void rotateAnim(ImageView img, float value) {
        RotateAnimation rotate;
        // Start and end angles are equal, and the duration is 0, so the view is simply set to the
        // given angle. The pivot is half the width and the full height, i.e. the bottom centre,
        // which suits a gauge needle.
        rotate = new RotateAnimation(value, value, 1, 0.5f, 1, 1.0f);
        rotate.setFillAfter(true); //leaves Imageview at the end of the animation
        rotate.setDuration(0);
        rotate.setInterpolator(new AccelerateInterpolator());
        img.startAnimation(rotate);

    }

    private void addEntry(LineChart chart, float data) {

        LineData data1 = chart.getData();

        // Nothing is plotted if the chart has no data object yet; a data set is created on demand
        // only inside one.
        if(data1 != null){

            LineDataSet set = (LineDataSet) data1.getDataSetByIndex(0);

            if(set==null){
                set = createSet();
                data1.addDataSet(set);
            }

            // The x value is the current entry count, so points are spaced one apart in arrival
            // order starting at 0.
            data1.addEntry(new Entry(set.getEntryCount(),data),0);
            chart.notifyDataSetChanged();

            //limit the number of visible entries
            chart.setVisibleXRangeMaximum(10);

            //move to the latest entry
            chart.moveViewToX(set.getEntryCount() - 10);
        }
    }

    private void clearChart(LineChart chart){
        chart.clear();
    }

    private LineDataSet createSet() {

        LineDataSet set = new LineDataSet(null, "");

        set.setDrawCircles(false);
        set.setDrawValues(false);
        set.setCubicIntensity(0.5f);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(Color.WHITE);
        set.setCircleColor(Color.WHITE);
        set.setLineWidth(2f);
        set.setCircleSize(1f);
        set.setFillAlpha(65);
        set.setFillColor(Color.WHITE);
        set.setValueTextColor(R.color.transparent);

        return set;
    }
}
