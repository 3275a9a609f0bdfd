/*
 * Dashboard gauge page that keeps one request in flight per link: each reply to 010C, 010D or, on
 * a Kiwi 4 over BLE, "#" is parsed and triggers the next request on the same link it came in on.
 * The serial chain starts in onCreate, and the BLE chain starts when onServiceConnected writes
 * 010C after onResume has started and bound TelnetiaOSBLEService. BLE pieces are gathered in
 * tempStringLongString until the ">" prompt and then fed to the same dataReceivedListener, with
 * replyFromBle set only for that call so sendCommand answers on BLE. Samples go into the chosen
 * vehicle's Constants store through static helpers that also serve trip resets.
 */
package com.bravitec.galileoo.kiwiobd;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.bravitec.galileo.kiwi_obd.R;
import com.telnetia.telnetia_ble.BLECallbacks;
import com.telnetia.telnetia_ble_command.TelnetiaOSBLEManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Pattern;

import model.BluetoothSPP;
import model.BluetoothSPPSingleton;
import model.Constants0;
import model.Constants1;
import model.Constants2;
import model.Constants3;
import model.Constants4;
import model.ConstantsForKiwiFour;
import model.ConstantsGlobal;
import model.TelnetiaOSBLEService;
import settings.SettingsActivity;

/**
 * "Dashboard" multigauge page: vehicle speed, engine speed and, on a Kiwi 4, the longitudinal
 * acceleration that its accelerometer reports once CalibrateAccelerometerForMultigauge1Activity
 * (the Calibrate menu) has calibrated it. It polls 010C, 010D and, on a Kiwi 4, "#" in turn, over
 * BLE through TelnetiaOSBLEService or over the shared serial link of a Kiwi 2+.
 */
public class MultigaugeActivity1 extends AppCompatActivity {
    /**
     * Matches six colon-separated pairs of hex digits, such as 00:1A:2B:3C:4D:5E, so scan results
     * that report an address instead of a device name are not connected to.
     */
    private static final String PATTERN_MAC_ADDRESS = "(\\p{XDigit}{2}:){5}\\p{XDigit}{2}";

    /**
     * Set by onServiceConnected and cleared on disconnect or unbind; onPause unbinds only while it
     * is true.
     */
    private boolean mBound = false;
    private TelnetiaOSBLEService mService;
    private ServiceConnection mConnection;
    private LocalBroadcastManager mLocalBroadcastManager;
    private IntentFilter mReceiverIntentFilter;
    private BroadcastReceiver mBroadcastReceiver;
    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;

    /**
     * Gathers the BLE pieces of one reply until its ">" prompt arrives, and is emptied each time a
     * full reply is handed on.
     */
    StringBuffer tempStringLongString = new StringBuffer();
    BluetoothSPP bt;
    /**
     * Handles every reply, from the serial link and, handed on by mBroadcastReceiver, from BLE;
     * replyFromBle tells sendCommand which link the next command goes on.
     */
    private BluetoothSPP.OnDataReceivedListener dataReceivedListener;
    /**
     * True only while the receiver is calling dataReceivedListener with a BLE reply, so every
     * other reply, and the command it triggers, uses the serial link.
     */
    private boolean replyFromBle = false;

    Button dashboardSwitcherButton;
    Button engineSwitcherButton;
    Button fuelSwitcherButton;
    Button tripSwitcherButton;
    Button gearSwitcherButton;
    Button customSwitcherButton;
    TextView vehicleSpeedLabel;
    TextView engineSpeedLabel;
    TextView accelerationLabel;

    GestureDetectorCompat gestureObject;
    /**
     * Read from "chooseVehicle" in myPref on every resume; -1, the default when none is stored,
     * selects Constants0.
     */
    int choosedVehicle;
    /**
     * When "kiwi4CheckBox" is set, the BLE chain adds the "#" accelerometer request after each
     * speed reply.
     */
    boolean kiwi4ChoosedOrNot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView below, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_multigauge1);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1e1e1e")));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Records this screen as multigauge tab 1, the page the home screen opens next time.
        ConstantsGlobal.getInstance().setMgChooseTab(1);

        dashboardSwitcherButton = (Button) findViewById(R.id.multigauge1_dashboard_switcher_button);
        engineSwitcherButton = (Button) findViewById(R.id.multigauge1_engine_switcher_button);
        fuelSwitcherButton = (Button) findViewById(R.id.multigauge1_fuel_switcher_button);
        tripSwitcherButton = (Button) findViewById(R.id.multigauge1_trip_switcher_button);
        gearSwitcherButton = (Button) findViewById(R.id.multigauge1_gear_switcher_button);
        customSwitcherButton = (Button) findViewById(R.id.multigauge1_custom_switcher_button);
        vehicleSpeedLabel = (TextView) findViewById(R.id.multigauge1_vehicle_speed_label);
        engineSpeedLabel = (TextView) findViewById(R.id.multigauge1_engine_speed_label);
        accelerationLabel = (TextView) findViewById(R.id.multigauge1_acceleration_label);

        // Swipes reach this detector only through onTouchEvent below.
        gestureObject = new GestureDetectorCompat(this, new LearnGesture());

        // The dashboard button leads to this screen itself, and custom has no page, so both only log.
        dashboardSwitcherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("Multigauge activity 1", "onClick: 111111");
            }
        });
        // Each switcher opens its page and finishes this one, through SwitcherListener.
        engineSwitcherButton.setOnClickListener(new SwitcherListener(MultigaugeActivity2.class));
        fuelSwitcherButton.setOnClickListener(new SwitcherListener(MultigaugeActivity3.class));
        tripSwitcherButton.setOnClickListener(new SwitcherListener(MultigaugeActivity4.class));
        gearSwitcherButton.setOnClickListener(new SwitcherListener(MultigaugeActivity5.class));
        customSwitcherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("Multigauge activity 1", "onClick: 666666");
            }
        });

        // The returned singleton is not kept; the link is read from its static bt field on the
        // next line.
        BluetoothSPPSingleton.getInstance();
        bt = BluetoothSPPSingleton.bt;
        // Starts the serial chain with the engine speed request; its reply is handled by the
        // listener set further down.
        bt.send("010C", true);

        // Replies are told apart by the command echo they hold (the Kiwi 4's "Accel:" line has
        // none); each one asks for the next value: 010C, 010D, on a Kiwi 4 "#", then 010C again.
        dataReceivedListener = new BluetoothSPP.OnDataReceivedListener() {
            public void onDataReceived(byte[] data, String message) {
                // Spaces and prompts removed: the echo, then the reply, whose data bytes start at 8.
                String processedString = message.replaceAll(" ", "").replaceAll(">", "");
                // With spaces removed a NO DATA reply reads NODATA, so any of these words marks
                // the reply as carrying no value, and the branches below then skip parsing but
                // still send the chain's next command.
                boolean noData = processedString.contains("DATA") || processedString.contains("SEARCHING")
                        || processedString.contains("STOPPED");
                // A searching or stopped reply also sends "at sp 0" before the branch below sends
                // the chain's next command, so two commands go out for that reply.
                if (processedString.contains("SEARCHING") || processedString.contains("STOPPED")) {
                    sendCommand("at sp 0");
                }
                // Branches are tried in this order, so a banner holding ELM327 leads to atdp, and
                // the atdp echo leads to the first 010C.
                if (message.contains("ELM327")) {
                    sendCommand("atdp");
                } else if (message.contains("atdp")) {
                    sendCommand("010C");
                } else if (message.contains("010C")) {
                    // Characters 0 to 3 are the 010C echo and 4 to 7 the 410C header, so the two
                    // RPM data bytes are characters 8 to 11; anything shorter or not hexadecimal
                    // is skipped.
                    if (!noData && processedString.length() >= 12 && processedString.substring(8, 12).matches("\\p{XDigit}{4}")) {
                        // Engine speed in quarter RPM, stored raw as on the other pages.
                        int engineSpeed = (int) Long.parseLong(processedString.substring(8, 12), 16);
                        engineArray(choosedVehicle).add((float) engineSpeed);
                        // A time stamp such as 143005 is added only with an engine sample, so the
                        // time stamp list stays in step with the engine list, not with the speed
                        // list.
                        timeStampArray(choosedVehicle).add(new SimpleDateFormat("HHmmss").format(Calendar.getInstance().getTime()));
                        engineSpeedLabel.setText(String.format("%.0f RPM", engineSpeed / 4f));
                    }
                    sendCommand("010D");
                } else if (message.contains("010D")) {
                    if (!noData && processedString.length() >= 10 && processedString.substring(8, 10).matches("\\p{XDigit}{2}")) {
                        // Vehicle speed in km/h, shown in mph with US units.
                        int speed = (int) Long.parseLong(processedString.substring(8, 10), 16);
                        speedArray(choosedVehicle).add((float) speed);
                        if (usOrNonus(choosedVehicle)) {
                            // 60 km/h / 1.60934 = 37.28, shown as 37 MPH.
                            vehicleSpeedLabel.setText(String.format("%.0f MPH", speed / 1.60934));
                        } else {
                            vehicleSpeedLabel.setText(String.format("%d KM/H", speed));
                        }
                    }
                    // The serial chain always returns to 010C; only the BLE chain of a Kiwi 4 asks
                    // for the accelerometer line.
                    sendCommand(kiwi4ChoosedOrNot && replyFromBle ? "#" : "010C");
                } else if (message.contains("Accel:")) {
                    // Only the text from "Accel:" on is handed to the Fuel page's static parser,
                    // so any echo before it is dropped.
                    MultigaugeActivity3.parseAccelReply(message.substring(message.indexOf("Accel:")));
                    // Shows whatever gravityParams4 in ConstantsForKiwiFour holds after the parse,
                    // followed by g.
                    accelerationLabel.setText(ConstantsForKiwiFour.getInstance().gravityParams4 + " g");
                    sendCommand("010C");
                }
            }
        };
        // From here on, serial replies reach this page's command chain.
        bt.setOnDataReceivedListener(dataReceivedListener);
        // Connection events of the serial link are received but do nothing on this page.
        bt.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() {
            public void onDeviceConnected(String name, String address) {
            }

            public void onDeviceDisconnected() {
            }

            public void onDeviceConnectionFailed() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences pref = getApplicationContext().getSharedPreferences("myPref", MODE_PRIVATE);
        // Read again on each resume because the vehicle list can change the choice while this page
        // is away.
        choosedVehicle = pref.getInt("chooseVehicle", -1);
        kiwi4ChoosedOrNot = pref.getBoolean("kiwi4CheckBox", false);

        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        // Fresh connection and receiver objects are made on every resume; the receiver registered
        // below is the one onPause unregisters.
        initServiceConnection();
        initBroadcastReceiver();
        mReceiverIntentFilter = new IntentFilter();
        mReceiverIntentFilter.addAction("ACTION_SCAN_RESULT");
        mReceiverIntentFilter.addAction("ACTION_CONNECTED");
        mReceiverIntentFilter.addAction("ACTION_STRING_DATA_READ");

        // Started as well as bound, so the service can keep running after onPause unbinds it.
        startService(new Intent(this, TelnetiaOSBLEService.class));
        // When binding completes, onServiceConnected starts the BLE chain.
        bindService(new Intent(this, TelnetiaOSBLEService.class), mConnection, Context.BIND_AUTO_CREATE);
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, mReceiverIntentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so no BLE replies are handled while the page is
        // paused.
        mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
        if (mBound) {
            unbindService(mConnection);
            mBound = false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Both menu resources are inflated into the same menu, Calibrate first and then Settings.
        getMenuInflater().inflate(R.menu.menu_calibrate, menu);
        getMenuInflater().inflate(R.menu.menu_settings, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_bar_settings_calibrate) {
            startActivity(new Intent(this, CalibrateAccelerometerForMultigauge1Activity.class));
            return true;
        } else if (item.getItemId() == R.id.action_bar_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch is given to the swipe detector before the default handling, and the
        // detector's result is ignored.
        gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes this page and returns to whichever screen opened it.
        finish();
        return true;
    }

    private void initServiceConnection() {
        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mService = ((TelnetiaOSBLEService.LocalBinder) service).getService();
                mBound = true;
                mTelnetiaOSBLEManager = mService.getManager();
                mTelnetiaOSBLEManager.setMode(1);
                // String receive mode, to match the receiver, which reads each reply piece as
                // text.
                mTelnetiaOSBLEManager.setReceiveMode(BLECallbacks.ReceiveMode.STRING);
                // Starts the BLE chain; the carriage return ends the command, as sendCommand does
                // for later ones.
                mTelnetiaOSBLEManager.writeData("010C\r");
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                mBound = false;
            }
        };
    }

    /**
     * BLE replies come in pieces: carriage returns are stripped and the pieces gathered until the
     * ">" prompt, then the whole reply goes to the same handler as the serial link's replies.
     */
    private void initBroadcastReceiver() {
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getAction()) {
                    case "ACTION_SCAN_RESULT":
                        String name = TelnetiaOSBLEService.getData(intent);
                        // Connects only to a scanned name that is not an address and contains kiwi
                        // in any letter case.
                        if (name != null && !Pattern.matches(PATTERN_MAC_ADDRESS, name) && name.toLowerCase().contains("kiwi")) {
                            mTelnetiaOSBLEManager.connect(name);
                        }
                        break;
                    case "ACTION_CONNECTED":
                        mService.initCallbacks();
                        break;
                    case "ACTION_STRING_DATA_READ":
                        // Carriage returns are removed before the duplicate check, so pieces are
                        // compared by their text alone.
                        String tempString = TelnetiaOSBLEService.getData(intent).replaceAll("\r", "");
                        // A repeated notification of a piece already gathered is dropped.
                        if (tempString.length() == 1 || !tempStringLongString.toString().contains(tempString)) {
                            // A single character, such as a lone ">" or digit, is appended even
                            // when it already appears in the buffer, where it would nearly always
                            // be found.
                            tempStringLongString.append(tempString);
                        }
                        if (tempStringLongString.toString().contains(">")) {
                            String reply = tempStringLongString.toString();
                            // Emptied before the handler runs, so the command it sends starts a
                            // fresh buffer for its own reply.
                            tempStringLongString.setLength(0);
                            // Set only around this synchronous call, so sendCommand inside the
                            // handler writes to BLE.
                            replyFromBle = true;
                            dataReceivedListener.onDataReceived(null, reply);
                            // Cleared again so that a later serial reply is answered on the serial
                            // link.
                            replyFromBle = false;
                        }
                        break;
                }
            }
        };
    }

    // Sends a command on the link that the reply being handled came from.
    private void sendCommand(String command) {
        if (replyFromBle) {
            // Until the service is bound there is no manager; onServiceConnected starts the polling.
            if (mTelnetiaOSBLEManager != null) {
                // Over BLE each command is ended with a carriage return.
                mTelnetiaOSBLEManager.writeData(command + "\r");
            }
        } else {
            // Serial replies are answered through the shared BluetoothSPP link.
            bt.send(command, true);
        }
    }

    // The chosen vehicle's stores, mapped as on the other gauge pages: -1 is Constants0 and 0 to 3
    // are Constants1 to Constants4; another slot keeps no samples and uses the first store's units.
    static ArrayList<Float> engineArray(int vehicle) {
        switch (vehicle) {
            case -1: return Constants0.getInstance().getVehicleEngineArray();
            case 0: return Constants1.getInstance().getVehicleEngineArray();
            case 1: return Constants2.getInstance().getVehicleEngineArray();
            case 2: return Constants3.getInstance().getVehicleEngineArray();
            case 3: return Constants4.getInstance().getVehicleEngineArray();
            default: return new ArrayList<>();
        }
    }

    static ArrayList<Float> speedArray(int vehicle) {
        switch (vehicle) {
            case -1: return Constants0.getInstance().getVehicleSpeedArray();
            case 0: return Constants1.getInstance().getVehicleSpeedArray();
            case 1: return Constants2.getInstance().getVehicleSpeedArray();
            case 2: return Constants3.getInstance().getVehicleSpeedArray();
            case 3: return Constants4.getInstance().getVehicleSpeedArray();
            default: return new ArrayList<>();
        }
    }

    static ArrayList<String> timeStampArray(int vehicle) {
        switch (vehicle) {
            case -1: return Constants0.getInstance().getTimeStampArray();
            case 0: return Constants1.getInstance().getTimeStampArray();
            case 1: return Constants2.getInstance().getTimeStampArray();
            case 2: return Constants3.getInstance().getTimeStampArray();
            case 3: return Constants4.getInstance().getTimeStampArray();
            default: return new ArrayList<>();
        }
    }

    // Reset Trip on the Fuel, Trip, Gear and Drive Green pages: the chosen vehicle's trip figures,
    // after the page has cleared Constants0's. The newest speed and time stamp stay, as the start of
    // the new trip: the replies still on their way read them.
    static void resetTrip(int vehicle) {
        // The engine history is emptied completely, while the speed and time stamp lists keep
        // their last entry.
        engineArray(vehicle).clear();
        // subList().clear() removes the range from the store itself: speeds [30, 42, 50] become
        // [50]; on an empty list max(0, -1) = 0, so nothing is removed.
        speedArray(vehicle).subList(0, Math.max(0, speedArray(vehicle).size() - 1)).clear();
        timeStampArray(vehicle).subList(0, Math.max(0, timeStampArray(vehicle).size() - 1)).clear();
        // Only the four numbered vehicles have their fuel, score and 0-to-N lists cleared and
        // their MAF counter reset here; -1 or any other value clears nothing further.
        switch (vehicle) {
            case 0:
                clear(Constants1.getInstance().getMaf(), Constants1.getInstance().getVehicleMPGAVG(), Constants1.getInstance().getDriveGreenScoreArray(),
                        Constants1.getInstance().getSmoothnessScoreArray(), Constants1.getInstance().getDragScoreArray(), Constants1.getInstance().getAccelScoreArray(),
                        Constants1.getInstance().getDecelScoreArray(), Constants1.getInstance().getZeroToFiveArray(), Constants1.getInstance().getZeroToThirtyArray(),
                        Constants1.getInstance().getZeroToTwoArray());
                Constants1.getInstance().setCounterForEvery9ElementInMafArray(0);
                break;
            case 1:
                clear(Constants2.getInstance().getMaf(), Constants2.getInstance().getVehicleMPGAVG(), Constants2.getInstance().getDriveGreenScoreArray(),
                        Constants2.getInstance().getSmoothnessScoreArray(), Constants2.getInstance().getDragScoreArray(), Constants2.getInstance().getAccelScoreArray(),
                        Constants2.getInstance().getDecelScoreArray(), Constants2.getInstance().getZeroToFiveArray(), Constants2.getInstance().getZeroToThirtyArray(),
                        Constants2.getInstance().getZeroToTwoArray());
                Constants2.getInstance().setCounterForEvery9ElementInMafArray(0);
                break;
            case 2:
                clear(Constants3.getInstance().getMaf(), Constants3.getInstance().getVehicleMPGAVG(), Constants3.getInstance().getDriveGreenScoreArray(),
                        Constants3.getInstance().getSmoothnessScoreArray(), Constants3.getInstance().getDragScoreArray(), Constants3.getInstance().getAccelScoreArray(),
                        Constants3.getInstance().getDecelScoreArray(), Constants3.getInstance().getZeroToFiveArray(), Constants3.getInstance().getZeroToThirtyArray(),
                        Constants3.getInstance().getZeroToTwoArray());
                Constants3.getInstance().setCounterForEvery9ElementInMafArray(0);
                break;
            case 3:
                clear(Constants4.getInstance().getMaf(), Constants4.getInstance().getVehicleMPGAVG(), Constants4.getInstance().getDriveGreenScoreArray(),
                        Constants4.getInstance().getSmoothnessScoreArray(), Constants4.getInstance().getDragScoreArray(), Constants4.getInstance().getAccelScoreArray(),
                        Constants4.getInstance().getDecelScoreArray(), Constants4.getInstance().getZeroToFiveArray(), Constants4.getInstance().getZeroToThirtyArray(),
                        Constants4.getInstance().getZeroToTwoArray());
                Constants4.getInstance().setCounterForEvery9ElementInMafArray(0);
                break;
            default:
                break;
        }
    }

    /**
     * Empties each list it is given, in order.
     */
    private static void clear(ArrayList<?>... lists) {
        for (ArrayList<?> list : lists) {
            list.clear();
        }
    }

    /**
     * True means the vehicle speed is shown in MPH rather than km/h.
     */
    static boolean usOrNonus(int vehicle) {
        switch (vehicle) {
            case 0: return Constants1.getInstance().getUsOrNonus();
            case 1: return Constants2.getInstance().getUsOrNonus();
            case 2: return Constants3.getInstance().getUsOrNonus();
            case 3: return Constants4.getInstance().getUsOrNonus();
            default: return Constants0.getInstance().getUsOrNonus();
        }
    }

    // Opens another multigauge page in place of this one.
    private class SwitcherListener implements View.OnClickListener {
        private final Class<?> page;

        SwitcherListener(Class<?> page) {
            this.page = page;
        }

        @Override
        public void onClick(View v) {
            // This page finishes, so switching between pages does not pile them up on the back
            // stack.
            startActivity(new Intent(MultigaugeActivity1.this, page));
            finish();
        }
    }

    // A swipe to the left opens the next page; there is no page before this one.
    public class LearnGesture extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Only the x positions of the fling's first and last events are compared; its speed
            // and vertical movement are ignored.
            if (e2.getX() < e1.getX()) {
                startActivity(new Intent(MultigaugeActivity1.this, MultigaugeActivity2.class));
                finish();
            }
            // The fling counts as handled whether or not it moved left.
            return true;
        }
    }
}
