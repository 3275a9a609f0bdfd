/*
 * Lets the user pick one of three fuel efficiency units (MPG, km/Liter, Liter-100km) with three
 * mutually exclusive checkboxes, and pushes the choice into the five singletons Constants0 to
 * Constants4. onCreate and onResume load the checkbox states from the "myPref" preferences, and
 * the click handlers keep at most one box checked. onPause writes the three states back to
 * "myPref", sets each unit flag, and sets the units string on every singleton. The save menu item
 * also sets the units string and then opens SettingsActivity, which in turn triggers onPause.
 */
package settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import com.bravitec.galileo.kiwi_obd.R;

import model.Constants0;
import model.Constants1;
import model.Constants2;
import model.Constants3;
import model.Constants4;

public class FuelEfficiencyUnitsActivity extends AppCompatActivity {

    private static final String TAG = "Fuel Eff Activity";
    /**
     * Copies of the stored checkbox states, filled in onCreate and onResume; onPause and the menu
     * handler read the CheckBox widgets instead of these fields.
     */
    boolean checked1, checked2, checked3;
    private CheckBox checkBox1, checkBox2, checkBox3;
    /**
     * Value of the "chooseVehicle" preference, -1 when the key is absent; this class reads and
     * logs it but does not branch on it.
     */
    int choosedVehicle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_efficiency_units);


        // get the SharedPrefences object
        SharedPreferences mSharedPreferences = getApplicationContext().getSharedPreferences("myPref", MODE_PRIVATE);
        // Read from the same "myPref" file that FuelPriceActivity uses, so both screens see the
        // same value.
        choosedVehicle = mSharedPreferences.getInt("chooseVehicle", -1);

        Log.d(TAG, "MG1 onCreate: choosed vehicle ===== " + choosedVehicle);

        // Get checkboxes.
        checkBox1 = (CheckBox) findViewById(R.id.fuel_efficiciency_checkbox_1);
        // Only the first box defaults to true, so a first launch with no saved state shows MPG
        // checked and the other two unchecked.
        checked1 = mSharedPreferences.getBoolean("fuelEffCheckBox1", true);
        checkBox1.setChecked(checked1);

        checkBox2 = (CheckBox) findViewById(R.id.fuel_efficiciency_checkbox_2);
        checked2 = mSharedPreferences.getBoolean("fuelEffCheckBox2", false);
        checkBox2.setChecked(checked2);

        checkBox3 = (CheckBox) findViewById(R.id.fuel_efficiciency_checkbox_3);
        checked3 = mSharedPreferences.getBoolean("fuelEffCheckBox3", false);
        checkBox3.setChecked(checked3);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // get the SharedPrefences object
        SharedPreferences mSharedPreferences = getApplicationContext().getSharedPreferences("myPref", MODE_PRIVATE);
        choosedVehicle = mSharedPreferences.getInt("chooseVehicle", -1);

        Log.d(TAG, "MG1 onCreate: choosed vehicle ===== " + choosedVehicle);

        // Get checkboxes.
        checkBox1 = (CheckBox) findViewById(R.id.fuel_efficiciency_checkbox_1);
        checked1 = mSharedPreferences.getBoolean("fuelEffCheckBox1", true);
        checkBox1.setChecked(checked1);

        checkBox2 = (CheckBox) findViewById(R.id.fuel_efficiciency_checkbox_2);
        checked2 = mSharedPreferences.getBoolean("fuelEffCheckBox2", false);
        checkBox2.setChecked(checked2);

        checkBox3 = (CheckBox) findViewById(R.id.fuel_efficiciency_checkbox_3);
        checked3 = mSharedPreferences.getBoolean("fuelEffCheckBox3", false);
        checkBox3.setChecked(checked3);
    }

    @Override
    protected void onPause() {
        super.onPause();

        SharedPreferences mSharedPreferences = getApplicationContext().getSharedPreferences("myPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();

        // Saves the live widget states, not the checked1..3 fields, so any toggles made since
        // loading are kept.
        editor.putBoolean("fuelEffCheckBox1", checkBox1.isChecked());
        editor.putBoolean("fuelEffCheckBox2", checkBox2.isChecked());
        editor.putBoolean("fuelEffCheckBox3", checkBox3.isChecked());

        // commit() writes synchronously before onPause returns, so the next onResume or onCreate
        // reads the new values.
        editor.commit();

        // True if MPG units is selected.
        if (checkBox1.isChecked()) {
            Constants0.getInstance().setFuelEfficiencyUnits("MPG");
            Constants0.getInstance().setFuelEffUnitsMpgTrueOrFalse(true);

            Constants1.getInstance().setFuelEfficiencyUnits("MPG");
            Constants1.getInstance().setFuelEffUnitsMpgTrueOrFalse(true);

            Constants2.getInstance().setFuelEfficiencyUnits("MPG");
            Constants2.getInstance().setFuelEffUnitsMpgTrueOrFalse(true);

            Constants3.getInstance().setFuelEfficiencyUnits("MPG");
            Constants3.getInstance().setFuelEffUnitsMpgTrueOrFalse(true);

            Constants4.getInstance().setFuelEfficiencyUnits("MPG");
            Constants4.getInstance().setFuelEffUnitsMpgTrueOrFalse(true);

        } else {
            // Clears the MPG flag on every singleton without touching the units string.
            Constants0.getInstance().setFuelEffUnitsMpgTrueOrFalse(false);
            Constants1.getInstance().setFuelEffUnitsMpgTrueOrFalse(false);
            Constants2.getInstance().setFuelEffUnitsMpgTrueOrFalse(false);
            Constants3.getInstance().setFuelEffUnitsMpgTrueOrFalse(false);
            Constants4.getInstance().setFuelEffUnitsMpgTrueOrFalse(false);
        }

        // True if Km/Liter units is selected.
        if (checkBox2.isChecked()) {
            Constants0.getInstance().setFuelEfficiencyUnits("km/Liter");
            Constants0.getInstance().setFuelEffUnitsKmLiterTrueOrFalse(true);

            Constants1.getInstance().setFuelEfficiencyUnits("km/Liter");
            Constants1.getInstance().setFuelEffUnitsKmLiterTrueOrFalse(true);

            Constants2.getInstance().setFuelEfficiencyUnits("km/Liter");
            Constants2.getInstance().setFuelEffUnitsKmLiterTrueOrFalse(true);

            Constants3.getInstance().setFuelEfficiencyUnits("km/Liter");
            Constants3.getInstance().setFuelEffUnitsKmLiterTrueOrFalse(true);

            Constants4.getInstance().setFuelEfficiencyUnits("km/Liter");
            Constants4.getInstance().setFuelEffUnitsKmLiterTrueOrFalse(true);

        } else {
            Constants0.getInstance().setFuelEffUnitsKmLiterTrueOrFalse(false);
            Constants1.getInstance().setFuelEffUnitsKmLiterTrueOrFalse(false);
            Constants2.getInstance().setFuelEffUnitsKmLiterTrueOrFalse(false);
            Constants3.getInstance().setFuelEffUnitsKmLiterTrueOrFalse(false);
            Constants4.getInstance().setFuelEffUnitsKmLiterTrueOrFalse(false);
        }

        // True if Liter/100km units is selected.
        if (checkBox3.isChecked()) {
            Constants0.getInstance().setFuelEfficiencyUnits("Liter-100km");
            Constants0.getInstance().setFuelEffUnitsLiter100kmTrueOrFalse(true);

            Constants1.getInstance().setFuelEfficiencyUnits("Liter-100km");
            Constants1.getInstance().setFuelEffUnitsLiter100kmTrueOrFalse(true);

            Constants2.getInstance().setFuelEfficiencyUnits("Liter-100km");
            Constants2.getInstance().setFuelEffUnitsLiter100kmTrueOrFalse(true);

            Constants3.getInstance().setFuelEfficiencyUnits("Liter-100km");
            Constants3.getInstance().setFuelEffUnitsLiter100kmTrueOrFalse(true);

            Constants4.getInstance().setFuelEfficiencyUnits("Liter-100km");
            Constants4.getInstance().setFuelEffUnitsLiter100kmTrueOrFalse(true);

        } else {
            Constants0.getInstance().setFuelEffUnitsLiter100kmTrueOrFalse(false);
            Constants1.getInstance().setFuelEffUnitsLiter100kmTrueOrFalse(false);
            Constants2.getInstance().setFuelEffUnitsLiter100kmTrueOrFalse(false);
            Constants3.getInstance().setFuelEffUnitsLiter100kmTrueOrFalse(false);
            Constants4.getInstance().setFuelEffUnitsLiter100kmTrueOrFalse(false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save item (action_bar_settings) returns to the settings screen.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            case R.id.action_bar_settings:

                // An else-if chain, so the first checked box wins, unlike the last-wins order in
                // onPause. Example: with boxes 1 and 2 checked, this sets "MPG", but the onPause
                // that follows startActivity resets it to "km/Liter". With exactly one box
                // checked, both paths agree.
                if (checkBox1.isChecked()) {
                    Constants0.getInstance().setFuelEfficiencyUnits("MPG");
                    Constants1.getInstance().setFuelEfficiencyUnits("MPG");
                    Constants2.getInstance().setFuelEfficiencyUnits("MPG");
                    Constants3.getInstance().setFuelEfficiencyUnits("MPG");
                    Constants4.getInstance().setFuelEfficiencyUnits("MPG");

                } else if (checkBox2.isChecked()) {
                    Constants0.getInstance().setFuelEfficiencyUnits("km/Liter");
                    Constants1.getInstance().setFuelEfficiencyUnits("km/Liter");
                    Constants2.getInstance().setFuelEfficiencyUnits("km/Liter");
                    Constants3.getInstance().setFuelEfficiencyUnits("km/Liter");
                    Constants4.getInstance().setFuelEfficiencyUnits("km/Liter");

                } else if (checkBox3.isChecked()) {
                    Constants0.getInstance().setFuelEfficiencyUnits("Liter-100km");
                    Constants1.getInstance().setFuelEfficiencyUnits("Liter-100km");
                    Constants2.getInstance().setFuelEfficiencyUnits("Liter-100km");
                    Constants3.getInstance().setFuelEfficiencyUnits("Liter-100km");
                    Constants4.getInstance().setFuelEfficiencyUnits("Liter-100km");

                }

                // Starts SettingsActivity without calling finish(), so this activity stays on the
                // back stack and its onPause saves the selection.
                Intent intent4 = new Intent(this, SettingsActivity.class);
                startActivity(intent4);

                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Click handler for the three table rows; it receives the row view, not a checkbox, and
     * selects the matching unit.
     */
    public void onFuelEfficiencyTableRowClicked(View view) {

        switch (view.getId()) {
            case R.id.fuel_efficiency_units_mpg:
                // Forces the row's box on, even if it was already checked, rather than toggling
                // it.
                checkBox1.setChecked(true);
                // Writes to the default preferences store, which is a separate file from "myPref"
                // that onCreate and onResume read. "myPref" only gets the new state when onPause
                // runs.
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("fuelEffCheckBox1", checkBox1.isChecked()).commit();
                // Only the MPG flag is set here. The other two flags stay as they were until
                // onPause recomputes all three from the widgets.
                Constants0.getInstance().setFuelEffUnitsMpgTrueOrFalse(checkBox1.isChecked());
                Constants1.getInstance().setFuelEffUnitsMpgTrueOrFalse(checkBox1.isChecked());
                Constants2.getInstance().setFuelEffUnitsMpgTrueOrFalse(checkBox1.isChecked());
                Constants3.getInstance().setFuelEffUnitsMpgTrueOrFalse(checkBox1.isChecked());
                Constants4.getInstance().setFuelEffUnitsMpgTrueOrFalse(checkBox1.isChecked());

                // Unchecking the other boxes keeps the selection exclusive; their stored values
                // and flags are not updated until onPause.
                checkBox2.setChecked(false);
                checkBox3.setChecked(false);
                break;
            case R.id.fuel_efficiency_units_kmliter:
                // Same steps as the MPG row, applied to the km/Liter box and flag.
                checkBox2.setChecked(true);
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("fuelEffCheckBox2", checkBox2.isChecked()).commit();
                Constants0.getInstance().setFuelEffUnitsKmLiterTrueOrFalse(checkBox2.isChecked());
                Constants1.getInstance().setFuelEffUnitsKmLiterTrueOrFalse(checkBox2.isChecked());
                Constants2.getInstance().setFuelEffUnitsKmLiterTrueOrFalse(checkBox2.isChecked());
                Constants3.getInstance().setFuelEffUnitsKmLiterTrueOrFalse(checkBox2.isChecked());
                Constants4.getInstance().setFuelEffUnitsKmLiterTrueOrFalse(checkBox2.isChecked());

                checkBox1.setChecked(false);
                checkBox3.setChecked(false);
                break;
            case R.id.fuel_efficiency_units_liter_100km:
                // Same steps as the MPG row, applied to the Liter-100km box and flag.
                checkBox3.setChecked(true);
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("fuelEffCheckBox3", checkBox3.isChecked()).commit();
                Constants0.getInstance().setFuelEffUnitsLiter100kmTrueOrFalse(checkBox3.isChecked());
                Constants1.getInstance().setFuelEffUnitsLiter100kmTrueOrFalse(checkBox3.isChecked());
                Constants2.getInstance().setFuelEffUnitsLiter100kmTrueOrFalse(checkBox3.isChecked());
                Constants3.getInstance().setFuelEffUnitsLiter100kmTrueOrFalse(checkBox3.isChecked());
                Constants4.getInstance().setFuelEffUnitsLiter100kmTrueOrFalse(checkBox3.isChecked());

                checkBox1.setChecked(false);
                checkBox2.setChecked(false);
                break;
        }
    }

    /**
     * Sets the checkbox "checked" attribute to true or false on check/uncheck
     */
    public void onFuelEfficiencyUnitsCheckboxClicked(View view) {
        // Is the view now checked?
        boolean checked = ((CheckBox) view).isChecked();

        // Check which checkbox was clicked
        switch (view.getId()) {
            // The view must be a CheckBox, or the cast above throws ClassCastException. Android
            // has already toggled the box when this runs, so "checked" is its new state.
            case R.id.fuel_efficiciency_checkbox_1:

                // Saves all three states as they are right after the toggle, before the other
                // boxes are adjusted.
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("fuelEffCheckBox1", checkBox1.isChecked()).commit();
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("fuelEffCheckBox2", checkBox2.isChecked()).commit();
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("fuelEffCheckBox3", checkBox3.isChecked()).commit();

                // Checking a box clears the other two. Unchecking leaves the box cleared, so all
                // three can end up unchecked; onPause then keeps the previous units string.
                if (checked) {
                    checkBox2.setChecked(false);
                    checkBox3.setChecked(false);

                } else {
                    checkBox1.setChecked(false);
                }

                // Saves again so the stored values match the boxes after the exclusivity step,
                // e.g. true, false, false after checking box 1 while box 2 was on.
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("fuelEffCheckBox1", checkBox1.isChecked()).commit();
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("fuelEffCheckBox2", checkBox2.isChecked()).commit();
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("fuelEffCheckBox3", checkBox3.isChecked()).commit();
                break;

            // Same pattern as box 1, with the other two boxes cleared on check.
            case R.id.fuel_efficiciency_checkbox_2:

                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("fuelEffCheckBox1", checkBox1.isChecked()).commit();
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("fuelEffCheckBox2", checkBox2.isChecked()).commit();
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("fuelEffCheckBox3", checkBox3.isChecked()).commit();

                if (checked) {
                    checkBox1.setChecked(false);
                    checkBox3.setChecked(false);

                } else {
                    checkBox2.setChecked(false);
                }

                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("fuelEffCheckBox1", checkBox1.isChecked()).commit();
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("fuelEffCheckBox2", checkBox2.isChecked()).commit();
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("fuelEffCheckBox3", checkBox3.isChecked()).commit();
                break;

            // Same pattern as box 1, applied to the Liter-100km box.
            case R.id.fuel_efficiciency_checkbox_3:

                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("fuelEffCheckBox1", checkBox1.isChecked()).commit();
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("fuelEffCheckBox2", checkBox2.isChecked()).commit();
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("fuelEffCheckBox3", checkBox3.isChecked()).commit();

                if (checked) {
                    checkBox1.setChecked(false);
                    checkBox2.setChecked(false);

                } else {
                    checkBox3.setChecked(false);
                }

                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("fuelEffCheckBox1", checkBox1.isChecked()).commit();
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("fuelEffCheckBox2", checkBox2.isChecked()).commit();
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("fuelEffCheckBox3", checkBox3.isChecked()).commit();
                break;
        }
    }
}
