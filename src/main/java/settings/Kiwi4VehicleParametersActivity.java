/*
 * Lets the user edit vehicle parameters (units, weight, fuel price, efficiency units, tank size,
 * fuel type and two compensation factors), restores them from shared preferences, and writes them
 * to a BLE device through TelnetiaOSBLEService. The submit menu item sends only the first command,
 * "set unitmeas". Each later command is sent from the broadcast receiver once the device's reply
 * to the previous one has been buffered up to a ">" character. The chain runs unitmeas,
 * vehiclelbs, fuelpricegal, fueleffunit, fueltankgal, fueltype, fuelcompfactor and vehspeedfactor,
 * then saves the entered text to preferences and closes the screen. When the metric switch is on,
 * weight, price and tank size are converted to pounds and gallons and zero-padded before sending,
 * and a validation alert or an unmatched label stops the chain. The service is started and bound
 * in onResume, unbound in onPause and stopped in onDestroy.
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
import android.content.SharedPreferences;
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
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.bravitec.galileo.kiwi_obd.R;
import com.bravitec.galileoo.kiwiobd.MainActivity;
import com.reginald.editspinner.EditSpinner;
import com.telnetia.telnetia_ble.BLECallbacks;
import com.telnetia.telnetia_ble_command.ErrorCode;
import com.telnetia.telnetia_ble_command.TelnetiaOSBLEManager;

import model.TelnetiaOSBLEService;

import java.util.Locale;

public class Kiwi4VehicleParametersActivity extends AppCompatActivity {

    final String TAG = "setup vehicle activity";

    /**
     * Kiwi OBD local broadcast manager
     */
    private LocalBroadcastManager mLocalBroadcastManager;

    /**
     * Intent filter for application broadcast receiver
     */
    private IntentFilter mReceiverIntentFilter;

    /**
     * Editable drop-downs. Their text is compared with fixed labels when the fueleffunit and
     * fueltype commands are built, so it must equal one of those labels exactly.
     */
    EditSpinner fuelType, fuelEffUnits;

    /**
     * Free-text numeric fields. The send chain parses them with Float.valueOf or Integer.valueOf,
     * so text that does not parse throws NumberFormatException there. checkIfEveryParamsIsFilledIn
     * only checks that each field is non-empty.
     */
    EditText fuelCompensationFactor, vehicleSpeedCompensationFactor, fuelPrice, vehicleWeight, fuelTankSize;

    /**
     * Checked means metric (kg, liters) and unchecked means US (lbs, gallons). The state is saved
     * as "1" or "0" and sent to the device as the unitmeas value.
     */
    Switch unitsOfMeasureUsStandardOrMetric;

    /**
     * Unit labels beside the weight, price and tank fields. The switch listener rewrites them on
     * every toggle, and onCreate sets them when the saved units are metric.
     */
    TextView vehicleWightUnits, fuelPriceUnits, fuelTankSizeUnits;

    /**
     * Each button opens an alert that explains its compensation factor. Neither changes a value.
     */
    ImageButton fuelCompensationFactorDetailButton, vehicleSpeedCompensationFactorDetailButton;

    /**
     * Modal spinner shown from the first write until the chain finishes, an alert's OK button is
     * pressed or an unmatched label is found. It is built non-cancellable, so the user cannot edit
     * fields mid-chain.
     */
    KProgressHUD progressHUD;

    /**
     * Handler for timer-based operations
     */
    private Handler mHandler;

    /**
     * Whether the BLE service is bound
     */
    private boolean mBound = false;

    /**
     * Request code for BLE enable intent.
     */
    private static final int BLE_ENABLE_REQ_CODE = 1;
    /**
     * Request code that both permission requests pass for coarse location.
     */
    private static final int LOC_ENABLE_REQ_CODE = 2;
    /**
     * Permission checked by requestPermissions before it returns true.
     */
    private static final String LOC_PERM = Manifest.permission.ACCESS_COARSE_LOCATION;

    /**
     * Bluetooth LE service objects
     */
    private ServiceConnection mConnection;
    /**
     * Set in onServiceConnected from the bound service, so it stays null until the first bind
     * completes. Every write to the device in this class goes through it.
     */
    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;
    /**
     * Bound service instance. ACTION_CONNECTED handling uses it to call initCallbacks.
     */
    private TelnetiaOSBLEService mService;

    /**
     * Flag for BLE connection status.
     */
    private boolean mConnecting = false;
    /**
     * Set true on ACTION_CONNECTED and false on ACTION_DISCONNECTED. Together with mConnecting, it
     * decides which flag a CONNECT_FAILED error clears.
     */
    private boolean mConnected = false;

    /**
     * Timeout task objects
     */
    private Runnable mStopScanTask = new Runnable() {
        // Posted SCAN_PERIOD after each startScan call, so a scan stops by itself.
        @Override
        public void run() {
            stopScan();
        }
    };
    /**
     * Removed from mHandler when ACTION_CONNECTED arrives.
     */
    private Runnable mConnectTimeoutTask;

    /**
     * Dialog instance that explains to the user why location permissions are required.
     */
    private Dialog mPermissionRationaleDialog;

    /**
     * Pattern matching a Bluetooth MAC address.
     */
    private static final String PATTERN_MAC_ADDRESS = "(\\p{XDigit}{2}:){5}\\p{XDigit}{2}";


    /**
     * 30 000 ms, the time startScan lets a scan run before mStopScanTask stops it.
     */
    private static final long SCAN_PERIOD = 30000;
    private static final long CONNECT_TIMEOUT_MS = 30000;


    private BroadcastReceiver mBroadcastReceiver;

    String searchingSubstring = "SEARCHING...";
    String dataSubstring = "NODATA";
    String stopSubstring = "STOPPED";

    /**
     * Collects reply fragments from the device across ACTION_STRING_DATA_READ broadcasts. It is
     * cleared after each reply is handled, so the next reply starts from an empty buffer.
     */
    StringBuffer tempStringLongString =  new StringBuffer("");

    /**
     * Zero-padded strings that are sent to the device. The editor listeners fill them while the
     * user types. The receiver chain recomputes each one from the current field text just before
     * sending it, so the send uses the current text rather than whatever the last editor action
     * saw.
     */
    String fuelPriceResString = "";
    String vehicleWeightResString = "";
    String fuelTankSizeResString = "";

    /**
     * Builds a full-screen, keep-screen-on form, restores every field from the "kiwi4_new_sp"
     * preferences and wires up the listeners. No BLE work happens here; that starts in onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, otherwise the platform throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_kiwi4_vehicle_parameters);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1e1e1e")));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The HUD is created once here and reused for every submit; onOptionsItemSelected shows
        // it.
        progressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Processing")
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        vehicleWightUnits = (TextView) findViewById(R.id.settings_sync_parameters_vehicle_weight_units);
        fuelPriceUnits = (TextView) findViewById(R.id.settings_sync_parameters_fuel_price_units);
        fuelTankSizeUnits = (TextView) findViewById(R.id.settings_sync_parameters_fuel_tank_size_units);

        // Mode 0 is Context.MODE_PRIVATE. Each saved field defaults to an empty string, and the
        // units default to "0" (US).
        final SharedPreferences kiwiNewPref = getSharedPreferences("kiwi4_new_sp", 0);
        //初始化的时候：0是英制 1是公制
        String getPrefKiwi4UnitsOfMeasure = kiwiNewPref.getString("syncParamsWithKiwi4UnitsOfMeasure", "0");
        String getPrefKiwi4VehicleWeight = kiwiNewPref.getString("syncParamsWithKiwi4VehicleWeight","");
        String getPrefKiwi4FuelPrice = kiwiNewPref.getString("syncParamsWithKiwi4FuelPrice","");
        String getPrefKiwi4FuelEffUnits = kiwiNewPref.getString("syncParamsWithKiwi4FuelEffUnits","");
        String getPrefKiwi4FuelTankSize = kiwiNewPref.getString("syncParamsWithKiwi4FuelTankSize","");
        String getPrefKiwi4FuelType = kiwiNewPref.getString("syncParamsWithKiwi4FuelType","");
        String getPrefKiwi4FuelCompensationFactor = kiwiNewPref.getString("syncParamsWithKiwi4FuelCompensationFactor","");
        String getPrefKiwi4VehicleSpeedCompensationFactor = kiwiNewPref.getString("syncParamsWithKiwi4VehicleSpeedCompensationFactor","");

        unitsOfMeasureUsStandardOrMetric = (Switch) findViewById(R.id.settings_sync_parameters_units_of_measure_switch);

        // The checked state is set before the listener below is attached, so restoring it does not
        // run the unit conversion on the restored values.
        unitsOfMeasureUsStandardOrMetric.setChecked(false);

        //初始化的时候是英制 为了保持按键状态和textview一直
        if (getPrefKiwi4UnitsOfMeasure.equals("1")) {
            // Saved units "1" switch the labels to metric. For "0" only the switch is reset and
            // the labels are left as they are.
            unitsOfMeasureUsStandardOrMetric.setChecked(true);
            vehicleWightUnits.setText("kg");
            fuelPriceUnits.setText("/Liter");
            fuelTankSizeUnits.setText("Liter");
        } else if(getPrefKiwi4UnitsOfMeasure.equals("0")) {
            unitsOfMeasureUsStandardOrMetric.setChecked(false);
        }

        // Converts the three numeric fields in place when the user flips units. The listener
        // refers to vehicleWeight, fuelPrice and fuelTankSize, which are assigned further down.
        // That works because the listener can only fire after onCreate has finished.
        unitsOfMeasureUsStandardOrMetric.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    vehicleWightUnits.setText("kg");
                    fuelPriceUnits.setText("/Liter");
                    fuelTankSizeUnits.setText("Liter");
                    // Each empty field is skipped, because Float.valueOf("") would throw
                    // NumberFormatException.
                    if (vehicleWeight.getText().toString().length() > 0) {
                        // Pounds to kilograms, rounded to a whole number: 3000 lbs × 0.453592 =
                        // 1360.776, shown as "1361".
                        vehicleWeight.setText(String.format("%.0f", (Float.valueOf(vehicleWeight.getText().toString()) * 0.453592)));
                    }
                    if (fuelPrice.getText().toString().length() > 0) {
                        // Price per gallon to price per liter, with two decimals. Locale.US keeps
                        // a dot as the decimal separator, so later Float.valueOf parses still
                        // work. Example: 3.50 / 3.78541 = 0.9246, shown as "0.92".
                        fuelPrice.setText(String.format(Locale.US, "%.2f", (Float.valueOf(fuelPrice.getText().toString()) / 3.78541)));
                    }
                    if (fuelTankSize.getText().toString().length() > 0) {
                        // Gallons to liters, as a whole number: 15 × 3.78541 = 56.78, shown as
                        // "57".
                        fuelTankSize.setText(String.format("%.0f", (Float.valueOf(fuelTankSize.getText().toString()) * 3.78541)));
                    }
                } else {
                    // Switching back to US relabels the fields and converts kilograms, per-liter
                    // price and liters back.
                    vehicleWightUnits.setText("LBS");
                    fuelPriceUnits.setText("/GAL");
                    fuelTankSizeUnits.setText("GAL");
                    if (vehicleWeight.getText().toString().length() > 0) {
                        // Kilograms to pounds: 1361 × 2.20462 = 3000.49, shown as "3000".
                        vehicleWeight.setText(String.format("%.0f", (Float.valueOf(vehicleWeight.getText().toString()) * 2.20462)));
                    }
                    if (fuelPrice.getText().toString().length() > 0) {
                        // Per liter back to per gallon: 0.92 × 3.78541 = 3.4826, shown as "3.48".
                        // Each toggle rounds the value again.
                        fuelPrice.setText(String.format(Locale.US, "%.2f", (Float.valueOf(fuelPrice.getText().toString()) * 3.78541)));
                    }
                    if (fuelTankSize.getText().toString().length() > 0) {
                        // Liters to gallons: 57 × 0.264172 = 15.06, shown as "15".
                        fuelTankSize.setText(String.format("%.0f", (Float.valueOf(fuelTankSize.getText().toString()) * 0.264172)));
                    }
                }
            }
        });

        // Restores the saved weight text. setText does not raise an editor action, so the listener
        // below does not run for it.
        vehicleWeight = (EditText) findViewById(R.id.settings_sync_parameters_vehicle_weight_edit_text);
        vehicleWeight.setText(getPrefKiwi4VehicleWeight);
        // Pads the typed weight to five digits when the user confirms. The receiver chain repeats
        // this padding with the current text at send time.
        vehicleWeight.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Acts on a hardware Enter key or the IME Done action. Other editor actions leave
                // vehicleWeightResString unchanged.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    // More than five characters cannot fit the five-digit field. Only the alert is
                    // shown, and the previous padded value is kept.
                    if (vehicleWeight.getText().toString().length() > 5) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(Kiwi4VehicleParametersActivity.this);
                        builder.setMessage("We currently only support vehicle weight less than 99999 lbs.");
                        builder.setCancelable(false);
                        builder.setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                    } else if (vehicleWeight.getText().toString().length() == 5) {
                        // Lengths 1 to 5 are left-padded with zeros to five characters, so "850"
                        // becomes "00850".
                        vehicleWeightResString = String.format("%s", vehicleWeight.getText().toString());
                    } else if (vehicleWeight.getText().toString().length() == 4) {
                        vehicleWeightResString = String.format("0%s", vehicleWeight.getText().toString());
                    } else if (vehicleWeight.getText().toString().length() == 3) {
                        vehicleWeightResString = String.format("00%s", vehicleWeight.getText().toString());
                    } else if (vehicleWeight.getText().toString().length() == 2) {
                        vehicleWeightResString = String.format("000%s", vehicleWeight.getText().toString());
                    } else if (vehicleWeight.getText().toString().length() == 1) {
                        vehicleWeightResString = String.format("0000%s", vehicleWeight.getText().toString());
                    }
                }
                // Returning false lets the default editor handling still run, such as hiding the
                // keyboard on Done.
                return false;
            }
        });

        fuelPrice = (EditText) findViewById(R.id.settings_sync_parameters_fuel_price_edit_text);
        fuelPrice.setText(getPrefKiwi4FuelPrice);
        // Unlike the weight listener, this one runs for any editor action or key event.
        fuelPrice.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Empty text is skipped before parsing, so Float.valueOf never sees "".
                if (fuelPrice.getText().toString().length() == 0) {
                    return false;
                }
                // Rounds to two decimals first, then to whole cents: 3.499 formats as "3.50", and
                // times 100 gives 350.
                int fuelPriceInCents = Math.round(Float.valueOf(String.format(Locale.US, "%.2f",Float.valueOf(fuelPrice.getText().toString()))) * 100);

                // Prices under 10.00 get one leading zero, so 350 becomes "0350". Prices of 100.00
                // and above (10000 cents) only raise the alert. Prices from 10.00 to 99.99 keep
                // their four digits, so 1234 stays "1234".
                if (fuelPriceInCents < 1000) {
                    fuelPriceResString = String.format("0%d", fuelPriceInCents);
                } else if (fuelPriceInCents >= 10000) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Kiwi4VehicleParametersActivity.this);
                    builder.setMessage("Please double check your fuel price input");
                    builder.setCancelable(false);
                    builder.setPositiveButton("Ok",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                } else {
                    fuelPriceResString = String.format("%d", fuelPriceInCents);
                }
                return false;
            }
        });

        // Choices come from R.array.fuel_eff_array. The chosen text is later compared with "MPG",
        // "km/Liter" and "Liter-100km" to pick the fueleffunit code.
        fuelEffUnits = (EditSpinner) findViewById(R.id.settings_sync_parameters_fuel_eff_units_edit_spinner);
        ArrayAdapter<String> adapterFuelEffUnits = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.fuel_eff_array));
        fuelEffUnits.setAdapter(adapterFuelEffUnits);
        // The next statement replaces this default with the saved value, which is an empty string
        // when nothing has been saved yet.
        fuelEffUnits.setText("MPG");

        fuelEffUnits.setText(getPrefKiwi4FuelEffUnits);

        fuelTankSize = (EditText) findViewById(R.id.settings_sync_parameters_fuel_tank_size_edit_text);
        fuelTankSize.setText(getPrefKiwi4FuelTankSize);
        // Pads the tank size to three digits. This listener runs for any editor action.
        fuelTankSize.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // More than three characters only shows the alert, and the previous padded value
                // is kept.
                if (fuelTankSize.getText().toString().length() > 3) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Kiwi4VehicleParametersActivity.this);
                    builder.setMessage("We currently only support vehicle tank size less than 999 GAL");
                    builder.setCancelable(false);
                    builder.setPositiveButton("Ok",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                } else if (fuelTankSize.getText().toString().length() == 3) {
                    fuelTankSizeResString = String.format("%s", fuelTankSize.getText().toString());
                } else if (fuelTankSize.getText().toString().length() == 2) {
                    fuelTankSizeResString = String.format("0%s", fuelTankSize.getText().toString());
                } else if (fuelTankSize.getText().toString().length() == 1) {
                    // "7" becomes "007" and "57" becomes "057".
                    fuelTankSizeResString = String.format("00%s", fuelTankSize.getText().toString());
                }
                return false;
            }
        });

        // Choices come from R.array.fuel_type_array. The chosen label is matched exactly against
        // seven strings to pick fueltype codes 0 to 6.
        fuelType = (EditSpinner) findViewById(R.id.settings_sync_parameters_fuel_type_edit_spinner);
        ArrayAdapter<String> adapterFuelType = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.fuel_type_array));
        fuelType.setAdapter(adapterFuelType);
        // Like the efficiency default, this is replaced on the next statement by the saved label,
        // which may be empty.
        fuelType.setText("Gasoline (14.7)");

        fuelType.setText(getPrefKiwi4FuelType);

        // Both compensation factors are restored as raw text. They are range-checked and scaled
        // only in the send chain.
        fuelCompensationFactor = (EditText) findViewById(R.id.settings_sync_parameters_fuel_compensation_factor_edit_text);
        fuelCompensationFactor.setText(getPrefKiwi4FuelCompensationFactor);

        vehicleSpeedCompensationFactor = (EditText) findViewById(R.id.settings_sync_parameters_vehicle_speed_compensation_factor_edit_text);
        vehicleSpeedCompensationFactor.setText(getPrefKiwi4VehicleSpeedCompensationFactor);

        fuelCompensationFactorDetailButton = (ImageButton)findViewById(R.id.settings_sync_fuel_compensation_factor_detail_button);
        // Help alerts only. setCancelable(false) means the dialog closes only through its OK
        // button.
        fuelCompensationFactorDetailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Kiwi4VehicleParametersActivity.this);
                builder.setMessage("A scalar multiplication factor to adjust your fuel efficiency, fuel flow, fuel used, CO2 emission rate. For example if Kiwi reads 20MPG and your actual MPG is 22MPG (10% higher). Set this parameter to 1.10.");
                builder.setCancelable(false);
                builder.setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        vehicleSpeedCompensationFactorDetailButton = (ImageButton)findViewById(R.id.settings_sync_vehicle_speed_compensation_factor_detail_button);
        vehicleSpeedCompensationFactorDetailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Kiwi4VehicleParametersActivity.this);
                builder.setMessage("A scalar multiplication factor to adjust your vehicle speed to compensate for mechanical variations such as wheel size. If your Kiwi reads 60 MPH and your actual speed is 65 (8.3% higher). Set this parameter to 1.08.");
                builder.setCancelable(false);
                builder.setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }

    /**
     * Rebuilds the service link each time the activity comes to the foreground. It creates new
     * connection, receiver and filter objects, starts and binds the service, and registers for the
     * service's local broadcasts. onPause undoes the registration and the binding.
     */
    @Override
    protected void onResume() {
        super.onResume();

        initBroadcastManager();

        initServiceConnection();

        initBroadcastReceiver();

        initReceiverIntentFilter();

        Intent startServiceIntent = new Intent(this, TelnetiaOSBLEService.class);
        // A started service keeps running after the unbind in onPause. Here it runs until
        // stopService in onDestroy.
        startService(startServiceIntent);

        // onResume runs on the main thread, so this Handler uses the main looper. Scan stop tasks
        // are posted to it.
        mHandler = new Handler();
        Intent gattServiceIntent = new Intent(this, TelnetiaOSBLEService.class);
        // mTelnetiaOSBLEManager is set only once onServiceConnected runs, so it can be null until
        // the bind completes.
        bindService(gattServiceIntent, mConnection, BIND_AUTO_CREATE);

        // Only the five actions added in initReceiverIntentFilter are delivered to
        // mBroadcastReceiver.
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, mReceiverIntentFilter);
    }

    /**
     * Unregisters and unbinds, then sends "exit\r" to the device. mTelnetiaOSBLEManager must
     * already have been set by onServiceConnected when this runs.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
        // Unbinds the connection object created in the matching onResume. A new one is made on
        // every resume.
        unbindService(mConnection);
        mTelnetiaOSBLEManager.writeData("exit\r");
    }

    /**
     * getInstance returns one shared instance per process. Passing the application context ties it
     * to the process rather than to this activity.
     */
    public void initBroadcastManager() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
    }

    /**
     * These action strings must match exactly what TelnetiaOSBLEService broadcasts. The receiver's
     * switch handles the same five.
     */
    public void initReceiverIntentFilter() {
        mReceiverIntentFilter = new IntentFilter();
        mReceiverIntentFilter.addAction("ACTION_SCAN_RESULT");
        mReceiverIntentFilter.addAction("ACTION_CONNECTED");
        mReceiverIntentFilter.addAction("ACTION_DISCONNECTED");
        mReceiverIntentFilter.addAction("ACTION_ERROR");
        mReceiverIntentFilter.addAction("ACTION_STRING_DATA_READ");
    }

    /**
     * Sets up the service connection for BLE communications from the activity.
     */
    private void initServiceConnection() {
        // Created anew on each onResume and passed to both bindService and unbindService.
        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder service) {
                // The cast works only because the service runs in this process and returns its
                // LocalBinder. That is what lets the activity call service methods directly.
                TelnetiaOSBLEService.LocalBinder binder = (TelnetiaOSBLEService.LocalBinder) service;
                mService = binder.getService();
                mBound = true;
                // Once this assignment runs, onOptionsItemSelected and the receiver can write to
                // the device.
                mTelnetiaOSBLEManager = mService.getManager();
                mTelnetiaOSBLEManager.setMode(1);
                // String receive mode matches the receiver's ACTION_STRING_DATA_READ handling,
                // which reads each payload as text.
                mTelnetiaOSBLEManager.setReceiveMode(BLECallbacks.ReceiveMode.STRING);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                // Called when the connection to the service is lost. The user is then sent back to
                // MainActivity.
                mBound = false;
                Intent connectPageActivityIntent = new Intent(Kiwi4VehicleParametersActivity.this, MainActivity.class);
                startActivity(connectPageActivityIntent);
            }
        };
    }

    // Handles the various actions for the ble service.
    private void initBroadcastReceiver() {
        // LocalBroadcastManager delivers on the main thread, so this receiver can touch views and
        // show dialogs directly.
        mBroadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                final String action = intent.getAction();
                // A switch on a null String would throw NullPointerException. The filter only
                // admits the five named actions.
                switch (action) {
                    // Scan results are ignored on this screen.
                    case "ACTION_SCAN_RESULT":
                        break;
                    case "ACTION_CONNECTED":
                        TelnetiaOSBLEService.getData(intent);
                        mConnected = true;
                        // Cancels any pending connect timeout so it cannot fire after a successful
                        // connection.
                        mHandler.removeCallbacks(mConnectTimeoutTask);
                        // mService is set in onServiceConnected, which must have run before this
                        // broadcast is handled.
                        mService.initCallbacks();
                        break;
                    case "ACTION_DISCONNECTED":
                        mConnected = false;
                        // A lost link sends the user back to MainActivity. No further parameters
                        // are written from this screen.
                        Intent connectPageActivityIntent = new Intent(Kiwi4VehicleParametersActivity.this, MainActivity.class);
                        startActivity(connectPageActivityIntent);
                        break;
                    case "ACTION_ERROR":
                        // A CONNECT_FAILED error while a connection attempt is pending clears
                        // mConnecting; otherwise it clears mConnected. Every error, CONNECT_FAILED
                        // or not, then restarts scanning.
                        if (TelnetiaOSBLEService.getErrorCode(intent) == ErrorCode.CONNECT_FAILED) {
                            if (!mConnected && mConnecting) {
                                mConnecting = false;
                            } else {
                                mConnected = false;
                            }
                        }
                        // startScan does nothing while mTelnetiaOSBLEManager is null.
                        startScan();
                        break;
                    case "ACTION_STRING_DATA_READ":
                        String dataString;
                        StringBuffer tempData = new StringBuffer("");
                        tempData.append(TelnetiaOSBLEService.getData(intent));
                        dataString = tempData.toString();
                        // Carriage returns are stripped so fragments can be compared and searched
                        // without them.
                        dataString = dataString.replaceAll("\r","");

                        Log.d("before assign string","onReceive: " + dataString);

                        // Single-character fragments, such as ">", are always appended. Longer
                        // fragments are appended only when the buffer neither equals nor already
                        // contains them, which drops a repeated delivery. For example, with the
                        // buffer holding "fueltype set to: 0", a second "fueltype set to: 0" is
                        // not added, but a following ">" is.
                        if (dataString.length()==1) {
                            tempStringLongString.append(dataString);
                        } else if (!tempStringLongString.toString().equals(dataString)) {
                            if (!tempStringLongString.toString().contains(dataString)) {
                                tempStringLongString.append(dataString);
                            }
                        }

                        Log.d("tempstringlongstring", "onReceive: " + tempStringLongString);

                        // The chain advances only once ">" is in the buffer. Until then nothing is
                        // sent and fragments keep accumulating.
                        if (tempStringLongString.toString().contains(">")) {
                            // Reply to "set unitmeas". The next command is the weight, always sent
                            // in pounds.
                            if (tempStringLongString.toString().contains("unitmeas set to:")) {
                                // Metric: the field holds kilograms and is converted to pounds for
                                // the device.
                                if (unitsOfMeasureUsStandardOrMetric.isChecked()) {//未经过转换的公制
                                    // Integer.valueOf needs whole-number text, so a field such as
                                    // "1360.5" throws NumberFormatException. Example: 1361 kg ×
                                    // 2.20462 = 3000.49, formatted "3000" and padded below to
                                    // "03000".
                                    String convertedVehicleWeight = String.format("%.0f", (Integer.valueOf(vehicleWeight.getText().toString()) * 2.20462f));
                                    // 45358 kg × 2.20462 = 99997.2, which still fits five digits.
                                    // Anything heavier is refused.
                                    if (Integer.valueOf(vehicleWeight.getText().toString()) > 45358) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(Kiwi4VehicleParametersActivity.this);
                                        builder.setMessage("We currently only support vehicle weight less than 99999 lbs or 45358 kg");
                                        builder.setCancelable(false);
                                        builder.setPositiveButton("Ok",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                        progressHUD.dismiss();
                                                    }
                                                });
                                        AlertDialog alert = builder.create();
                                        alert.show();
                                        // On any alert the buffer is cleared and break leaves the
                                        // switch, skipping all later steps. Nothing more is sent
                                        // until the user submits again.
                                        tempStringLongString.setLength(0);
                                        break;
                                    } else if (convertedVehicleWeight.length() == 5) {
                                        vehicleWeightResString = String.format("%s", convertedVehicleWeight);
                                    } else if (convertedVehicleWeight.length() == 4) {
                                        vehicleWeightResString = String.format("0%s", convertedVehicleWeight);
                                    } else if (convertedVehicleWeight.length() == 3) {
                                        vehicleWeightResString = String.format("00%s", convertedVehicleWeight);
                                    } else if (convertedVehicleWeight.length() == 2) {
                                        vehicleWeightResString = String.format("000%s", convertedVehicleWeight);
                                    } else if (convertedVehicleWeight.length() == 1) {
                                        vehicleWeightResString = String.format("0000%s", convertedVehicleWeight);
                                    }
                                } else {//未经过转换的英制
                                    // US: the field already holds pounds and gets the same
                                    // five-digit padding as the editor listener.
                                    if (vehicleWeight.getText().toString().length() > 5) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(Kiwi4VehicleParametersActivity.this);
                                        builder.setMessage("We currently only support vehicle weight less than 99999 lbs or 45358 kg");
                                        builder.setCancelable(false);
                                        builder.setPositiveButton("Ok",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                        progressHUD.dismiss();
                                                    }
                                                });
                                        AlertDialog alert = builder.create();
                                        alert.show();
                                        tempStringLongString.setLength(0);
                                        break;
                                    } else if (vehicleWeight.getText().toString().length() == 5) {
                                        vehicleWeightResString = String.format("%s", vehicleWeight.getText().toString());
                                    } else if (vehicleWeight.getText().toString().length() == 4) {
                                        vehicleWeightResString = String.format("0%s", vehicleWeight.getText().toString());
                                    } else if (vehicleWeight.getText().toString().length() == 3) {
                                        vehicleWeightResString = String.format("00%s", vehicleWeight.getText().toString());
                                    } else if (vehicleWeight.getText().toString().length() == 2) {
                                        vehicleWeightResString = String.format("000%s", vehicleWeight.getText().toString());
                                    } else if (vehicleWeight.getText().toString().length() == 1) {
                                        vehicleWeightResString = String.format("0000%s", vehicleWeight.getText().toString());
                                    }
                                }
                                // This is sent only when no alert was shown above.
                                mTelnetiaOSBLEManager.writeData(String.format("set vehiclelbs %s\r", vehicleWeightResString));
                                // Cleared here so the later checks in this same pass see an empty
                                // buffer and cannot also match.
                                tempStringLongString.setLength(0);
                            }

                            // Reply to "set vehiclelbs". The next command is the fuel price in
                            // cents per gallon. This block does not clear the buffer itself; the
                            // clear after all the checks does.
                            if (tempStringLongString.toString().contains("vehiclelbs set to:")) {
                                if (unitsOfMeasureUsStandardOrMetric.isChecked()) {//未经过转换的公制
                                    // Per liter is converted to per gallon, rounded to cents, then
                                    // cut to an int: 2.00 × 3.7854 = 7.5708, formatted "7.57",
                                    // giving 757 cents, sent as "0757".
                                    int convertedToGalPriceInCents = (int) (Float.valueOf(String.format(Locale.US, "%.2f", Float.valueOf(fuelPrice.getText().toString()) * 3.7854f)) * 100);
                                    // Same limits as the editor listener: below 1000 gets one
                                    // leading zero, and 10000 or more shows the alert.
                                    if (convertedToGalPriceInCents < 1000) {
                                        fuelPriceResString = String.format("0%d", convertedToGalPriceInCents);
                                    } else if (convertedToGalPriceInCents >= 10000) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(Kiwi4VehicleParametersActivity.this);
                                        builder.setMessage("Please double check your fuel price input.");
                                        builder.setCancelable(false);
                                        builder.setPositiveButton("Ok",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                        progressHUD.dismiss();
                                                    }
                                                });
                                        AlertDialog alert = builder.create();
                                        alert.show();
                                        tempStringLongString.setLength(0);
                                        break;
                                    } else {
                                        fuelPriceResString = String.format("%d", convertedToGalPriceInCents);
                                    }
                                    mTelnetiaOSBLEManager.writeData(String.format("set fuelpricegal %s\r", fuelPriceResString));
                                } else {
                                    // US: the price is already per gallon, so 3.50 gives 350
                                    // cents, sent as "0350".
                                    int fuelPriceInCents = (int) (Float.valueOf(String.format(Locale.US, "%.2f", Float.valueOf(fuelPrice.getText().toString())))* 100);
                                    if (fuelPriceInCents < 1000) {
                                        fuelPriceResString = String.format("0%d", fuelPriceInCents);
                                    } else if (fuelPriceInCents >= 10000) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(Kiwi4VehicleParametersActivity.this);
                                        builder.setMessage("Please double check your fuel price input.");
                                        builder.setCancelable(false);
                                        builder.setPositiveButton("Ok",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                        progressHUD.dismiss();
                                                    }
                                                });
                                        AlertDialog alert = builder.create();
                                        alert.show();
                                        tempStringLongString.setLength(0);
                                        break;
                                    } else {
                                        fuelPriceResString = String.format("%d", fuelPriceInCents);
                                    }
                                    mTelnetiaOSBLEManager.writeData(String.format("set fuelpricegal %s\r", fuelPriceResString));
                                }
                            }

                            // Reply to "set fuelpricegal". The next command is the efficiency-unit
                            // code.
                            if (tempStringLongString.toString().contains("fuelpricegal set to:")) {
                                // Only the three listed spinner strings map to codes 0/1/2. Any
                                // other text sends nothing, so the chain stops here and the HUD
                                // is dismissed.
                                if (fuelEffUnits.getText().toString().equals("MPG")) {
                                    mTelnetiaOSBLEManager.writeData("set fueleffunit 0\r");
                                } else if (fuelEffUnits.getText().toString().equals("km/Liter")) {
                                    mTelnetiaOSBLEManager.writeData("set fueleffunit 1\r");
                                } else if (fuelEffUnits.getText().toString().equals("Liter-100km")) {
                                    mTelnetiaOSBLEManager.writeData("set fueleffunit 2\r");
                                } else {
                                    progressHUD.dismiss();
                                }
                                tempStringLongString.setLength(0);
                            }

                            // Reply to "set fueleffunit". The next command is the tank size in
                            // whole gallons, padded to three digits.
                            if (tempStringLongString.toString().contains("fueleffunit set to:")) {
                                if (unitsOfMeasureUsStandardOrMetric.isChecked()) {
                                    // Integer.valueOf needs whole-number text. Example: 57 L ×
                                    // 0.264172 = 15.06, formatted "15" and padded to "015".
                                    String convertedToGalTankSize = String.format("%.0f", (Integer.valueOf(fuelTankSize.getText().toString()) * 0.264172f));
                                    // 3785 L gives 999.89, which formats as "1000", four digits,
                                    // so it is refused.
                                    if (convertedToGalTankSize.length() > 3) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(Kiwi4VehicleParametersActivity.this);
                                        builder.setMessage("We currently only support vehicle tank size less than 999 GAL.");
                                        builder.setCancelable(false);
                                        builder.setPositiveButton("Ok",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                        progressHUD.dismiss();
                                                    }
                                                });
                                        AlertDialog alert = builder.create();
                                        alert.show();
                                        tempStringLongString.setLength(0);
                                        break;
                                    } else if (convertedToGalTankSize.length() == 3) {
                                        fuelTankSizeResString = String.format("%s", convertedToGalTankSize);
                                    } else if (convertedToGalTankSize.length() == 2) {
                                        fuelTankSizeResString = String.format("0%s", convertedToGalTankSize);
                                    } else if (convertedToGalTankSize.length() == 1) {
                                        fuelTankSizeResString = String.format("00%s", convertedToGalTankSize);
                                    }
                                    mTelnetiaOSBLEManager.writeData(String.format("set fueltankgal %s\r", fuelTankSizeResString));
                                } else {
                                    // US: the field already holds gallons, so "15" becomes "015".
                                    if (fuelTankSize.getText().toString().length() > 3) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(Kiwi4VehicleParametersActivity.this);
                                        builder.setMessage("We currently only support vehicle tank size less than 999 GAL.");
                                        builder.setCancelable(false);
                                        builder.setPositiveButton("Ok",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                        progressHUD.dismiss();
                                                    }
                                                });
                                        AlertDialog alert = builder.create();
                                        alert.show();
                                        tempStringLongString.setLength(0);
                                        break;
                                    } else if (fuelTankSize.getText().toString().length() == 3) {
                                        fuelTankSizeResString = String.format("%s", fuelTankSize.getText().toString());
                                    } else if (fuelTankSize.getText().toString().length() == 2) {
                                        fuelTankSizeResString = String.format("0%s", fuelTankSize.getText().toString());
                                    } else if (fuelTankSize.getText().toString().length() == 1) {
                                        fuelTankSizeResString = String.format("00%s", fuelTankSize.getText().toString());
                                    }
                                    mTelnetiaOSBLEManager.writeData(String.format("set fueltankgal %s\r", fuelTankSizeResString));
                                }
                                // This clear matters because the next check matches the bare word
                                // "fueltankgal" rather than "... set to:". It keeps the same pass
                                // from matching twice.
                                tempStringLongString.setLength(0);
                            }

                            // Reply containing "fueltankgal". The next command is the fuel-type
                            // code. This check and the ones after it match only the command name.
                            if (tempStringLongString.toString().contains("fueltankgal")) {
                                // These labels must match the entries of R.array.fuel_type_array
                                // character for character, including the space in "LPG ( 15.5)".
                                // An unmatched label sends nothing, which ends the chain and
                                // dismisses the HUD.
                                if (fuelType.getText().toString().equals("Gasoline (14.7)")) {
                                    mTelnetiaOSBLEManager.writeData("set fueltype 0\r");
                                } else if (fuelType.getText().toString().equals("Diesel (14.6)")) {
                                    mTelnetiaOSBLEManager.writeData("set fueltype 1\r");
                                } else if (fuelType.getText().toString().equals("Methanol (6.4)")) {
                                    mTelnetiaOSBLEManager.writeData("set fueltype 2\r");
                                } else if (fuelType.getText().toString().equals("Ethanol (9.0)")) {
                                    mTelnetiaOSBLEManager.writeData("set fueltype 3\r");
                                } else if (fuelType.getText().toString().equals("E85 (9.7)")) {
                                    mTelnetiaOSBLEManager.writeData("set fueltype 4\r");
                                } else if (fuelType.getText().toString().equals("LPG ( 15.5)")) {
                                    mTelnetiaOSBLEManager.writeData("set fueltype 5\r");
                                } else if (fuelType.getText().toString().equals("CNG (17.2)")) {
                                    mTelnetiaOSBLEManager.writeData("set fueltype 6\r");
                                } else {
                                    progressHUD.dismiss();
                                }
                                tempStringLongString.setLength(0);
                            }

                            // Reply containing "fueltype". The next command is the fuel
                            // compensation factor, scaled by 100 to three digits.
                            if (tempStringLongString.toString().contains("fueltype")) {

                                // Accepted values are above 0 and below 2.55. Out-of-range values
                                // only show the alert, leaving the chain stopped; the OK button
                                // dismisses the HUD.
                                if (Float.valueOf(fuelCompensationFactor.getText().toString()) >= 2.55 || Float.valueOf(fuelCompensationFactor.getText().toString()) <= 0) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(Kiwi4VehicleParametersActivity.this);
                                    builder.setMessage("Fuel compensation factor is range from 0 to 2.55, please be careful with this setting.");
                                    builder.setCancelable(false);
                                    builder.setPositiveButton("Ok",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.cancel();
                                                    progressHUD.dismiss();
                                                }
                                            });

                                    AlertDialog alert = builder.create();
                                    alert.show();
                                } else {
                                    // 1.10 gives 110, sent as "110". 0.85 gives 85, sent as "085".
                                    // 0.05 gives 5, sent as "005". The int cast drops any fraction
                                    // of a hundredth.
                                    float factor = 100*Float.valueOf(fuelCompensationFactor.getText().toString());
                                    if (factor < 100 && factor >= 10) {
                                        mTelnetiaOSBLEManager.writeData(String.format("set fuelcompfactor 0%d\r", (int) factor));
                                    } else if (factor < 10 && factor > 0) {
                                        mTelnetiaOSBLEManager.writeData(String.format("set fuelcompfactor 00%d\r", (int) factor));
                                    } else {
                                        mTelnetiaOSBLEManager.writeData(String.format("set fuelcompfactor %d\r", (int) factor));
                                    }
                                    // Cleared only on the send path. On the alert path the final
                                    // clear at the end of the pass empties the buffer.
                                    tempStringLongString.setLength(0);
                                }
                            }

                            // Reply containing "fuelcompfactor". The next command is the speed
                            // factor, with the same range and scaling, so 1.08 becomes "108".
                            if (tempStringLongString.toString().contains("fuelcompfactor")) {

                                if (Float.valueOf(vehicleSpeedCompensationFactor.getText().toString()) >= 2.55 || Float.valueOf(vehicleSpeedCompensationFactor.getText().toString()) <= 0) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(Kiwi4VehicleParametersActivity.this);
                                    builder.setMessage("Vehicle speed compensation factor is range from 0 to 2.55, please be careful with this setting.");
                                    builder.setCancelable(false);
                                    builder.setPositiveButton("Ok",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.cancel();
                                                    progressHUD.dismiss();
                                                }
                                            });

                                    AlertDialog alert = builder.create();
                                    alert.show();
                                } else {
                                    float factor2 = 100*Float.valueOf(vehicleSpeedCompensationFactor.getText().toString());
                                    if (factor2 < 100 && factor2 >= 10) {
                                        mTelnetiaOSBLEManager.writeData(String.format("set vehspeedfactor 0%d\r", (int) factor2));
                                    } else if (factor2 < 10 && factor2 > 0) {
                                        mTelnetiaOSBLEManager.writeData(String.format("set vehspeedfactor 00%d\r", (int) factor2));
                                    } else {
                                        mTelnetiaOSBLEManager.writeData(String.format("set vehspeedfactor %d\r", (int) factor2));
                                    }
                                    tempStringLongString.setLength(0);
                                }
                            }

                            // Reply containing "vehspeedfactor" means the last command got its
                            // reply, so the values are saved and the screen closes.
                            if (tempStringLongString.toString().contains("vehspeedfactor")) {

                                // Saves "1" for metric and "0" for US, matching what onCreate
                                // reads back.
                                if (unitsOfMeasureUsStandardOrMetric.isChecked()) {
                                    final SharedPreferences kiwiNewPref = getSharedPreferences("kiwi4_new_sp", 0);
                                    kiwiNewPref.edit().putString("syncParamsWithKiwi4UnitsOfMeasure", "1").commit();//公制
                                } else {
                                    final SharedPreferences kiwiNewPref = getSharedPreferences("kiwi4_new_sp", 0);
                                    kiwiNewPref.edit().putString("syncParamsWithKiwi4UnitsOfMeasure", "0").commit();//英制
                                }

                                // Saves the field text as displayed, in the selected units, not
                                // the converted values sent to the device; onCreate restores it
                                // into the same fields. commit writes each value synchronously.
                                final SharedPreferences kiwiNewPref0 = getSharedPreferences("kiwi4_new_sp", 0);
                                kiwiNewPref0.edit().putString("syncParamsWithKiwi4VehicleWeight", vehicleWeight.getText().toString()).commit();
                                kiwiNewPref0.edit().putString("syncParamsWithKiwi4FuelPrice", fuelPrice.getText().toString()).commit();
                                kiwiNewPref0.edit().putString("syncParamsWithKiwi4FuelEffUnits", fuelEffUnits.getText().toString()).commit();
                                kiwiNewPref0.edit().putString("syncParamsWithKiwi4FuelTankSize", fuelTankSize.getText().toString()).commit();
                                kiwiNewPref0.edit().putString("syncParamsWithKiwi4FuelType", fuelType.getText().toString()).commit();
                                kiwiNewPref0.edit().putString("syncParamsWithKiwi4FuelCompensationFactor", fuelCompensationFactor.getText().toString()).commit();
                                kiwiNewPref0.edit().putString("syncParamsWithKiwi4VehicleSpeedCompensationFactor", vehicleSpeedCompensationFactor.getText().toString()).commit();

                                progressHUD.dismiss();
                                tempStringLongString.setLength(0);
                                // The default back handling finishes the activity, which runs
                                // onPause with its unbind and "exit" write.
                                Kiwi4VehicleParametersActivity.this.onBackPressed();
                            }

                            // "save done" replies are discarded.
                            if (tempStringLongString.toString().contains("save done")) {
                                tempStringLongString.setLength(0);
                            }

                            // Clears whatever reply triggered this pass, matched or not, so the
                            // next ">" starts from a fresh buffer.
                            tempStringLongString.setLength(0);
                        }
                        break;
                }
            }
        };
    }

    /**
     * Stops the service started in onResume. The binding was already released in onPause.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopService(new Intent(this, TelnetiaOSBLEService.class));
    }

    /**
     * Asks the system to turn Bluetooth on. The result returns to onActivityResult with
     * BLE_ENABLE_REQ_CODE.
     */
    private void startBLEEnableIntent() {
        Intent enableBleIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(enableBleIntent, BLE_ENABLE_REQ_CODE);
    }

    /**
     * Starts a scan on the UI thread and schedules mStopScanTask after SCAN_PERIOD. When the
     * manager is null, nothing is started or scheduled.
     */
    private void startScan() {
        if (mTelnetiaOSBLEManager != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTelnetiaOSBLEManager.startScan();
                }
            });
            mHandler.postDelayed(mStopScanTask, SCAN_PERIOD);
        }
    }

    /**
     * Stops the scan on the UI thread. It does nothing while the manager is null.
     */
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
     * Returns true only when the manager is initialised and location permission is held. If the
     * manager is not initialised, it launches the Bluetooth enable request and returns false
     * without checking permission.
     */
    private boolean requirementsMet() {
        if (!mTelnetiaOSBLEManager.isInitialised()) {
            startBLEEnableIntent();
        } else if (requestPermissions()) {
            return true;
        }

        return false;
    }

    /**
     * Returns true only if the permission is already granted. Otherwise it shows the rationale
     * dialog or the system prompt and returns false; the prompt's outcome arrives later in
     * onRequestPermissionsResult.
     */
    private boolean requestPermissions() {
        boolean permissionState = ContextCompat.checkSelfPermission(this, LOC_PERM) == PackageManager.PERMISSION_GRANTED;

        if (!permissionState) {
            boolean show_rationale = ActivityCompat.shouldShowRequestPermissionRationale(this, LOC_PERM);

            if (show_rationale) {
                showPermissionsRationaleDialog();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, LOC_ENABLE_REQ_CODE);
            }
        } else {
            return true;
        }

        return false;
    }

    /**
     * The dialog is kept in mPermissionRationaleDialog. "Enable" issues the same permission
     * request as requestPermissions, and "Cancel" just closes the dialog.
     */
    private void showPermissionsRationaleDialog() {
        mPermissionRationaleDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.permission_rationale_title)
                .setMessage(R.string.permission_rationale_msg)
                .setPositiveButton("Enable", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityCompat.requestPermissions(Kiwi4VehicleParametersActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, LOC_ENABLE_REQ_CODE);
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

    /**
     * Checks only that every field and spinner has at least one character. Numeric format and
     * range are checked later, step by step, in the send chain.
     */
    private boolean checkIfEveryParamsIsFilledIn() {
        return (vehicleWeight.getText().toString().length() >= 1 && fuelPrice.getText().toString().length() >= 1 && fuelEffUnits.getText().toString().length() >= 1 && fuelTankSize.getText().toString().length() >= 1 && fuelType.getText().toString().length() >= 1 && fuelCompensationFactor.getText().toString().length() >= 1 && vehicleSpeedCompensationFactor.getText().toString().length() >= 1);
    }

    /**
     * The inflated menu's action_bar_settings item starts the send chain.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_bar_settings) {
            // The first command is written only when every field has text. The receiver sends the
            // rest as each reply arrives.
            if (checkIfEveryParamsIsFilledIn()) {
                if (unitsOfMeasureUsStandardOrMetric.isChecked()) {
                    // "1" means metric and "0" means US, the same values saved to preferences at
                    // the end of the chain.
                    mTelnetiaOSBLEManager.writeData("set unitmeas 1\r");
                } else {
                    mTelnetiaOSBLEManager.writeData("set unitmeas 0\r");
                }
                // The HUD stays up until the vehspeedfactor reply, an alert's OK button, or an
                // unmatched spinner label dismisses it.
                progressHUD.show();
                progressHUD.setCancellable(false);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(Kiwi4VehicleParametersActivity.this);
                builder.setMessage("Please fill out all these required parameters to fully use your Kiwi 4.");
                builder.setCancelable(false);
                builder.setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alert = builder.create();
                alert.show();
            }
            return true;
        }
        // Any other item goes to the superclass handling.
        return super.onOptionsItemSelected(item);
    }


    /**
     * The Up arrow just finishes this activity rather than navigating to a parent.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
