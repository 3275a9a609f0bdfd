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
import model.ConstantsGlobal;
import model.TelnetiaOSBLEService;
import settings.SettingsActivity;

/**
 * "Engine" multigauge page: the engine's power and torque, worked out from the mass air flow
 * (0110) and the engine speed (010C) that it polls in turn, over BLE through TelnetiaOSBLEService
 * or over the shared serial link of a Kiwi 2+. The highest figures since the trip reset go to
 * Constants0's enginePowerMax and engineTorqueMax, which data logging shows.
 */
public class MultigaugeActivity2 extends AppCompatActivity {
    /**
     * Six colon-separated hex pairs: a scan result whose name has this form is a bare address, not
     * a device name, so it is not connected to.
     */
    private static final String PATTERN_MAC_ADDRESS = "(\\p{XDigit}{2}:){5}\\p{XDigit}{2}";
    /**
     * Brake specific fuel consumption of a petrol engine, in pounds of fuel per horsepower and
     * hour: the power an engine gives for the fuel it burns.
     */
    private static final double BSFC = 0.5;

    private boolean mBound = false;
    private TelnetiaOSBLEService mService;
    private ServiceConnection mConnection;
    private LocalBroadcastManager mLocalBroadcastManager;
    private IntentFilter mReceiverIntentFilter;
    private BroadcastReceiver mBroadcastReceiver;
    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;

    StringBuffer tempStringLongString = new StringBuffer();
    BluetoothSPP bt;
    /**
     * Handles every reply, from the serial link and, handed on by mBroadcastReceiver, from BLE;
     * replyFromBle tells sendCommand which link the next command goes on.
     */
    private BluetoothSPP.OnDataReceivedListener dataReceivedListener;
    /**
     * True only while a BLE reply is being handled (set around the call in the broadcast
     * receiver), so sendCommand answers on the link the reply came from.
     */
    private boolean replyFromBle = false;

    Button dashboardSwitcherButton;
    Button engineSwitcherButton;
    Button fuelSwitcherButton;
    Button tripSwitcherButton;
    Button gearSwitcherButton;
    Button customSwitcherButton;
    TextView enginePowerLabel;
    TextView engineTorqueLabel;

    GestureDetectorCompat gestureObject;
    /**
     * Read in onResume; -1 when no vehicle is stored, which fuelTypeAFRRatio maps to Constants0's
     * store.
     */
    int choosedVehicle;
    // The last engine speed read, in RPM
    float engineRpm = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_multigauge2);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1e1e1e")));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Records this screen as multigauge tab 2, the page the home screen opens next time.
        ConstantsGlobal.getInstance().setMgChooseTab(2);

        dashboardSwitcherButton = (Button) findViewById(R.id.multigauge2_dashboard_switcher_button);
        engineSwitcherButton = (Button) findViewById(R.id.multigauge2_engine_switcher_button);
        fuelSwitcherButton = (Button) findViewById(R.id.multigauge2_fuel_switcher_button);
        tripSwitcherButton = (Button) findViewById(R.id.multigauge2_trip_switcher_button);
        gearSwitcherButton = (Button) findViewById(R.id.multigauge2_gear_switcher_button);
        customSwitcherButton = (Button) findViewById(R.id.multigauge2_custom_switcher_button);
        enginePowerLabel = (TextView) findViewById(R.id.multigauge2_engine_power_label);
        engineTorqueLabel = (TextView) findViewById(R.id.multigauge2_engine_torque_label);

        gestureObject = new GestureDetectorCompat(this, new LearnGesture());

        dashboardSwitcherButton.setOnClickListener(new SwitcherListener(MultigaugeActivity1.class));
        // The engine button leads to this screen itself, and custom has no page, so both only log.
        engineSwitcherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("Multigauge activity 2", "onClick: 222222");
            }
        });
        fuelSwitcherButton.setOnClickListener(new SwitcherListener(MultigaugeActivity3.class));
        tripSwitcherButton.setOnClickListener(new SwitcherListener(MultigaugeActivity4.class));
        gearSwitcherButton.setOnClickListener(new SwitcherListener(MultigaugeActivity5.class));
        customSwitcherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("Multigauge activity 2", "onClick: 666666");
            }
        });

        BluetoothSPPSingleton.getInstance();
        bt = BluetoothSPPSingleton.bt;
        // Starts the serial polling; every reply handled below asks for the next command, so this
        // one send keeps the loop going.
        bt.send("010C", true);

        // Replies are told apart by the command echo they hold; each one asks for the next value:
        // 010C, 0110, then 010C again.
        dataReceivedListener = new BluetoothSPP.OnDataReceivedListener() {
            public void onDataReceived(byte[] data, String message) {
                // Spaces and prompts removed: the echo, then the reply, whose data bytes start at 8.
                String processedString = message.replaceAll(" ", "").replaceAll(">", "");
                // "NO DATA" becomes "NODATA" once spaces are gone, so "DATA" catches it; such
                // replies are not parsed but still lead to the next command.
                boolean noData = processedString.contains("DATA") || processedString.contains("SEARCHING")
                        || processedString.contains("STOPPED");
                if (processedString.contains("SEARCHING") || processedString.contains("STOPPED")) {
                    // Asks the ELM327 to find the protocol by itself.
                    sendCommand("at sp 0");
                }
                // The banner after a reset leads to atdp; the atdp echo then starts the polling
                // with 010C.
                if (message.contains("ELM327")) {
                    sendCommand("atdp");
                } else if (message.contains("atdp")) {
                    sendCommand("010C");
                } else if (message.contains("010C")) {
                    // "010C" echo, "410C" answer, then A and B at 8 to 11: "010C410C1AF8" gives
                    // 0x1AF8 = 6904 quarter RPM, 1726 RPM.
                    if (!noData && processedString.length() >= 12 && processedString.substring(8, 12).matches("\\p{XDigit}{4}")) {
                        // Engine speed in quarter RPM, stored raw as on the other pages.
                        int engineSpeed = (int) Long.parseLong(processedString.substring(8, 12), 16);
                        MultigaugeActivity1.engineArray(choosedVehicle).add((float) engineSpeed);
                        MultigaugeActivity1.timeStampArray(choosedVehicle).add(new SimpleDateFormat("HHmmss").format(Calendar.getInstance().getTime()));
                        engineRpm = engineSpeed / 4f;
                    }
                    sendCommand("0110");
                } else if (message.contains("0110")) {
                    // Needs an engine speed above 0, since torque divides by it.
                    if (!noData && processedString.length() >= 12 && processedString.substring(8, 12).matches("\\p{XDigit}{4}") && engineRpm > 0) {
                        // Air flow in hundredths of g/s. The fuel burned, in lb/h, is worked out as
                        // on the fuel pages: 0.132277 turns g/s into lb/min, the vehicle's air-fuel
                        // ratio gives the fuel.
                        int maf = (int) Long.parseLong(processedString.substring(8, 12), 16);
                        // MAF 2500 (25.00 g/s) with a ratio of 14.7: 2500 * 0.132277 / 100 = 3.307
                        // lb/min air, / 14.7 * 60 = 13.5 lb/h fuel, / 0.5 = 27 HP.
                        double fuelPerHour = maf * 0.132277 / 100.0 / fuelTypeAFRRatio(choosedVehicle) * 60.0;
                        // Power in HP from the fuel burned; torque in lb-ft from power and speed.
                        float power = (float) (fuelPerHour / BSFC);
                        // HP and lb-ft meet at 5252 RPM: 27 HP at 1726 RPM gives 27 * 5252 / 1726
                        // = 82 lb-ft.
                        float torque = power * 5252 / engineRpm;
                        ArrayList<Float> powerMax = Constants0.getInstance().enginePowerMax;
                        ArrayList<Float> torqueMax = Constants0.getInstance().engineTorqueMax;
                        // Each entry is the highest value so far, so the last one is the maximum;
                        // an empty list takes the first reading as it is, and each list grows by
                        // one per reading.
                        powerMax.add(powerMax.isEmpty() ? power : Math.max(power, powerMax.get(powerMax.size() - 1)));
                        torqueMax.add(torqueMax.isEmpty() ? torque : Math.max(torque, torqueMax.get(torqueMax.size() - 1)));
                        if (MultigaugeActivity1.usOrNonus(choosedVehicle)) {
                            enginePowerLabel.setText(String.format("%.0f HP", power));
                            engineTorqueLabel.setText(String.format("%.0f LB-FT", torque));
                        } else {
                            // 1 HP = 0.7457 kW, 1 lb-ft = 1.35582 Nm: 27 HP shows as 20 kW, 82
                            // lb-ft as 111 Nm.
                            enginePowerLabel.setText(String.format("%.0f kW", power * 0.7457));
                            engineTorqueLabel.setText(String.format("%.0f Nm", torque * 1.35582));
                        }
                    }
                    // Sent even after an unusable reply, so the polling never stops on one.
                    sendCommand("010C");
                }
            }
        };
        bt.setOnDataReceivedListener(dataReceivedListener);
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
        choosedVehicle = pref.getInt("chooseVehicle", -1);

        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        initServiceConnection();
        initBroadcastReceiver();
        mReceiverIntentFilter = new IntentFilter();
        mReceiverIntentFilter.addAction("ACTION_SCAN_RESULT");
        mReceiverIntentFilter.addAction("ACTION_CONNECTED");
        mReceiverIntentFilter.addAction("ACTION_STRING_DATA_READ");

        // Started as well as bound, so unbinding in onPause does not stop the service.
        startService(new Intent(this, TelnetiaOSBLEService.class));
        bindService(new Intent(this, TelnetiaOSBLEService.class), mConnection, Context.BIND_AUTO_CREATE);
        // Registered here and unregistered in onPause, so the two always pair.
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, mReceiverIntentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
        if (mBound) {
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
        gestureObject.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onSupportNavigateUp() {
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
                mTelnetiaOSBLEManager.setReceiveMode(BLECallbacks.ReceiveMode.STRING);
                // Starts the BLE polling; the carriage return ends the command for the adapter.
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
                        // Only devices whose name holds "kiwi", in any case, are connected to.
                        if (name != null && !Pattern.matches(PATTERN_MAC_ADDRESS, name) && name.toLowerCase().contains("kiwi")) {
                            mTelnetiaOSBLEManager.connect(name);
                        }
                        break;
                    case "ACTION_CONNECTED":
                        mService.initCallbacks();
                        break;
                    case "ACTION_STRING_DATA_READ":
                        String tempString = TelnetiaOSBLEService.getData(intent).replaceAll("\r", "");
                        // A repeated notification of a piece already gathered is dropped.
                        if (tempString.length() == 1 || !tempStringLongString.toString().contains(tempString)) {
                            tempStringLongString.append(tempString);
                        }
                        if (tempStringLongString.toString().contains(">")) {
                            String reply = tempStringLongString.toString();
                            // Cleared before the reply is handled, so the next reply starts from
                            // an empty buffer.
                            tempStringLongString.setLength(0);
                            replyFromBle = true;
                            dataReceivedListener.onDataReceived(null, reply);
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
                mTelnetiaOSBLEManager.writeData(command + "\r");
            }
        } else {
            bt.send(command, true);
        }
    }

    // The chosen vehicle's air-fuel ratio, its store mapped as on the other gauge pages.
    static float fuelTypeAFRRatio(int vehicle) {
        // Vehicles 0 to 3 use Constants1 to Constants4; any other value, -1 included, uses
        // Constants0.
        switch (vehicle) {
            case 0: return Constants1.getInstance().getFuelTypeAFRRatio();
            case 1: return Constants2.getInstance().getFuelTypeAFRRatio();
            case 2: return Constants3.getInstance().getFuelTypeAFRRatio();
            case 3: return Constants4.getInstance().getFuelTypeAFRRatio();
            default: return Constants0.getInstance().getFuelTypeAFRRatio();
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
            startActivity(new Intent(MultigaugeActivity2.this, page));
            // Finished so switching pages does not stack them.
            finish();
        }
    }

    // A swipe to the right opens the previous page, a swipe to the left the next one.
    public class LearnGesture extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Equal start and end points open nothing, but the fling still counts as handled.
            if (e2.getX() > e1.getX()) {
                startActivity(new Intent(MultigaugeActivity2.this, MultigaugeActivity1.class));
                finish();
            } else if (e2.getX() < e1.getX()) {
                startActivity(new Intent(MultigaugeActivity2.this, MultigaugeActivity3.class));
                finish();
            }
            return true;
        }
    }
}
