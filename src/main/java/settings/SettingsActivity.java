package settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;

import com.bravitec.galileo.kiwi_obd.R;
import com.bravitec.galileoo.kiwiobd.VehicleListActivity;

import model.Constants0;
import model.Constants1;
import model.Constants2;
import model.Constants3;
import model.Constants4;

/**
 * The settings hub. Its first rows open the settings screens; below them it holds, as checkbox
 * rows with one box of each group checked at a time, the settings the other screens read from
 * "myPref": the OBD hardware (the same four keys MainActivity's hardware dialog writes), US or
 * metric units ("finalusornonus", true for US) and the currency ("setCurrencyCheckBox1" to 4 for
 * $, €, ¥ and £).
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
                startActivity(new Intent(this, Kiwi4VehicleParametersActivity.class));
                break;
            case R.id.settings_kiwi4_reset_passcode:
                startActivity(new Intent(this, Kiwi4ResetPasscodeActivity.class));
                break;
            case R.id.settings_kiwi4_utility:
                startActivity(new Intent(this, Kiwi4UtilityActivity.class));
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
