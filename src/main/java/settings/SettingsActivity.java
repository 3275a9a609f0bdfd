package settings;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;

import com.bravitec.galileo.kiwi_obd.R;
import com.bravitec.galileoo.kiwiobd.VehicleListActivity;
import com.telnetia.telnetia_ble.BLECallbacks;
import com.telnetia.telnetia_ble_command.TelnetiaOSBLEManager;

import model.Constants0;
import model.Constants1;
import model.Constants2;
import model.Constants3;
import model.Constants4;
import model.TelnetiaOSBLEManagerSingleton;
import model.TelnetiaOSBLEService;

/**
 * The settings hub. Its first rows open the settings screens; below them it holds, as checkbox
 * rows with one box of each group checked at a time, the settings the other screens read from
 * "myPref": the OBD hardware (the same four keys MainActivity's hardware dialog writes), US or
 * metric units ("finalusornonus", true for US) and the currency ("setCurrencyCheckBox1" to 4 for
 * $, €, ¥ and £).
 * The Kiwi 4 screens (vehicle parameters, passcode reset, utility) send no "$" and no unlock, so
 * on a connected Kiwi 4 this screen first brings it to configuration mode and unlocks it with the
 * saved passcode, as the calibration screens do, and opens the screen on the unlock's reply.
 */
public class SettingsActivity extends AppCompatActivity {

    private static final String[] HARDWARE_KEYS = {"kiwi4CheckBox", "kiwi3CheckBox", "kiwi2plusCheckBox", "otherelm327CheckBox"};
    private static final String[] CURRENCY_KEYS = {"setCurrencyCheckBox1", "setCurrencyCheckBox2", "setCurrencyCheckBox3", "setCurrencyCheckBox4"};

    private final int[] hardwareRows = {R.id.settings_hardware_kiwi4, R.id.settings_hardware_kiwi3,
            R.id.settings_hardware_kiwi2plus, R.id.settings_hardware_otherelm327};
    private final int[] currencyRows = {R.id.settings_currency_dollar, R.id.settings_currency_euro,
            R.id.settings_currency_yen, R.id.settings_currency_pound};
    private final CheckBox[] hardwareCheckBoxes = new CheckBox[4];
    private final CheckBox[] currencyCheckBoxes = new CheckBox[4];
    private CheckBox usCheckBox, metricCheckBox;

    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;
    private LocalBroadcastManager mLocalBroadcastManager;
    private BroadcastReceiver mBroadcastReceiver;
    private ServiceConnection mConnection;
    StringBuffer tempStringLongString = new StringBuffer("");
    /** The Kiwi 4 screen tapped last, opened once the Kiwi 4 is unlocked. */
    private Class<?> kiwi4Screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        hardwareCheckBoxes[0] = (CheckBox) findViewById(R.id.settings_hardware_kiwi4_checkbox);
        hardwareCheckBoxes[1] = (CheckBox) findViewById(R.id.settings_hardware_kiwi3_checkbox);
        hardwareCheckBoxes[2] = (CheckBox) findViewById(R.id.settings_hardware_kiwi2plus_checkbox);
        hardwareCheckBoxes[3] = (CheckBox) findViewById(R.id.settings_hardware_otherelm327_checkbox);
        usCheckBox = (CheckBox) findViewById(R.id.settings_units_us_checkbox);
        metricCheckBox = (CheckBox) findViewById(R.id.settings_units_metric_checkbox);
        currencyCheckBoxes[0] = (CheckBox) findViewById(R.id.settings_currency_dollar_checkbox);
        currencyCheckBoxes[1] = (CheckBox) findViewById(R.id.settings_currency_euro_checkbox);
        currencyCheckBoxes[2] = (CheckBox) findViewById(R.id.settings_currency_yen_checkbox);
        currencyCheckBoxes[3] = (CheckBox) findViewById(R.id.settings_currency_pound_checkbox);

        TelnetiaOSBLEManagerSingleton.getInstance();
        mTelnetiaOSBLEManager = TelnetiaOSBLEManagerSingleton.telnetiaOSBLEManager;
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        initServiceConnection();
        initBroadcastReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Read again on every resume: the home screen's dialog and its connect also write the
        // hardware keys.
        SharedPreferences mSharedPreferences = getApplicationContext().getSharedPreferences("myPref", MODE_PRIVATE);
        for (int i = 0; i < 4; i++) {
            hardwareCheckBoxes[i].setChecked(mSharedPreferences.getBoolean(HARDWARE_KEYS[i], false));
            // The dollar is the currency when none has been chosen yet.
            currencyCheckBoxes[i].setChecked(mSharedPreferences.getBoolean(CURRENCY_KEYS[i], i == 0));
        }
        usCheckBox.setChecked(mSharedPreferences.getBoolean("finalusornonus", true));
        metricCheckBox.setChecked(!usCheckBox.isChecked());

        bindService(new Intent(this, TelnetiaOSBLEService.class), mConnection, BIND_AUTO_CREATE);
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, new IntentFilter("ACTION_STRING_DATA_READ"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
        unbindService(mConnection);
    }

    private void initServiceConnection() {
        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder service) {
                mTelnetiaOSBLEManager = ((TelnetiaOSBLEService.LocalBinder) service).getService().getManager();
                mTelnetiaOSBLEManager.setMode(1);
                mTelnetiaOSBLEManager.setReceiveMode(BLECallbacks.ReceiveMode.STRING);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
            }
        };
    }

    private void initBroadcastReceiver() {
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Replies arrive in pieces; collect them until the prompt ">" shows up
                String incomingLine = TelnetiaOSBLEService.getData(intent).replaceAll("\r", "");
                if (incomingLine.length() == 1 || !tempStringLongString.toString().contains(incomingLine)) {
                    tempStringLongString.append(incomingLine);
                }
                if (tempStringLongString.toString().contains(">")) {
                    if (tempStringLongString.toString().contains("CONFIGURATION MODE") || tempStringLongString.toString().contains("Locked: Invalid command")) {
                        String passcode = getSharedPreferences("kiwi4_new_sp", MODE_PRIVATE).getString("passcode", "");
                        mTelnetiaOSBLEManager.writeData(String.format("unlock %s\r", passcode));
                    }
                    if (tempStringLongString.toString().contains("Unlocking: Done") || tempStringLongString.toString().contains("currently unlocked")) {
                        startActivity(new Intent(SettingsActivity.this, kiwi4Screen));
                    }
                    tempStringLongString.setLength(0);
                }
            }
        };
    }

    /**
     * Opens a Kiwi 4 screen: over a BLE connection after "$" and the unlock; with none at once, as
     * before, since there is nothing to unlock (the screen's commands then reach no device).
     */
    private void openKiwi4Screen(Class<?> screen) {
        if (mTelnetiaOSBLEManager.isConnected()) {
            kiwi4Screen = screen;
            mTelnetiaOSBLEManager.writeData("$\r");
        } else {
            startActivity(new Intent(this, screen));
        }
    }

    /**
     * Opens the settings screen of the tapped row.
     */
    public void onSettingsScreenRowClicked(View view) {
        switch (view.getId()) {
            case R.id.settings_fuel_efficiency_units:
                startActivity(new Intent(this, FuelEfficiencyUnitsActivity.class));
                break;
            case R.id.settings_fuel_price:
                startActivity(new Intent(this, FuelPriceActivity.class));
                break;
            case R.id.settings_vehicles:
                startActivity(new Intent(this, VehicleListActivity.class));
                break;
            case R.id.settings_kiwi4_vehicle_parameters:
                openKiwi4Screen(Kiwi4VehicleParametersActivity.class);
                break;
            case R.id.settings_kiwi4_reset_passcode:
                openKiwi4Screen(Kiwi4ResetPasscodeActivity.class);
                break;
            case R.id.settings_kiwi4_utility:
                openKiwi4Screen(Kiwi4UtilityActivity.class);
                break;
            case R.id.settings_purchased_license:
                startActivity(new Intent(this, PurchasedLicenseActivity.class));
                break;
        }
    }

    /**
     * Chooses the tapped OBD hardware and clears the other three, as MainActivity's dialog does.
     * The home screen's centre button reads these keys on each tap.
     */
    public void onHardwareRowClicked(View view) {
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("myPref", MODE_PRIVATE).edit();
        for (int i = 0; i < 4; i++) {
            hardwareCheckBoxes[i].setChecked(view.getId() == hardwareRows[i]);
            editor.putBoolean(HARDWARE_KEYS[i], hardwareCheckBoxes[i].isChecked());
        }
        editor.commit();
    }

    /**
     * Chooses US or metric units. Constants0..4 read "finalusornonus" only when they are built,
     * which is once per process, so the choice is also handed to them here to reach the screens
     * at once.
     */
    public void onUnitsRowClicked(View view) {
        boolean usOrNonus = view.getId() == R.id.settings_units_us;
        usCheckBox.setChecked(usOrNonus);
        metricCheckBox.setChecked(!usOrNonus);
        getApplicationContext().getSharedPreferences("myPref", MODE_PRIVATE).edit().putBoolean("finalusornonus", usOrNonus).commit();

        Constants0.getInstance().setUsOrNonus(usOrNonus);
        Constants1.getInstance().setUsOrNonus(usOrNonus);
        Constants2.getInstance().setUsOrNonus(usOrNonus);
        Constants3.getInstance().setUsOrNonus(usOrNonus);
        Constants4.getInstance().setUsOrNonus(usOrNonus);
    }

    /**
     * Chooses the tapped currency and clears the other three; the screens read the keys when they
     * open.
     */
    public void onCurrencyRowClicked(View view) {
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("myPref", MODE_PRIVATE).edit();
        for (int i = 0; i < 4; i++) {
            currencyCheckBoxes[i].setChecked(view.getId() == currencyRows[i]);
            editor.putBoolean(CURRENCY_KEYS[i], currencyCheckBoxes[i].isChecked());
        }
        editor.commit();
    }
}
