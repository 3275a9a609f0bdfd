/*
 * Shows and edits the fuel price for the currently selected vehicle, with a currency symbol taken
 * from saved preferences. The "chooseVehicle" value in "myPref" selects one of five singletons,
 * shifted by one: -1 maps to Constants0, 0 to Constants1, and so on up to 3 for Constants4. That
 * singleton supplies the starting text. The save menu item writes the edited text back to the same
 * singleton and opens SettingsActivity, while the Up arrow closes the screen without saving.
 */
package settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.bravitec.galileo.kiwi_obd.R;

import model.Constants0;
import model.Constants1;
import model.Constants2;
import model.Constants3;
import model.Constants4;

public class FuelPriceActivity extends AppCompatActivity {

    TextView fuelPriceCurrencyTextView;
    EditText fuelPriceEditText;
    /**
     * Read once in onCreate; the save handler reuses it, so both directions target the same
     * singleton.
     */
    int choosedVehicle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, which is why this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_fuel_price);
        fuelPriceCurrencyTextView = (TextView) findViewById(R.id.fuel_price_currency_label);

        // get the SharedPrefences object
        SharedPreferences mSharedPreferences = getApplicationContext().getSharedPreferences("myPref", MODE_PRIVATE);
        choosedVehicle = mSharedPreferences.getInt("chooseVehicle", -1);

        fuelPriceEditText = (EditText) findViewById(R.id.fuel_price_edit_text);
        // Any value outside -1..3 matches no branch, so the edit text and currency label keep
        // their layout defaults and saving writes nothing.
        if (choosedVehicle == -1) {
            fuelPriceEditText.setText(Constants0.getInstance().getFuelPrice().toString());

            // The first true key among setCurrencyCheckBox1..4 picks the symbol. If none is true,
            // the label keeps its layout text.
            if (mSharedPreferences.getBoolean("setCurrencyCheckBox1", false)) {
                fuelPriceCurrencyTextView.setText("$");
            } else if (mSharedPreferences.getBoolean("setCurrencyCheckBox2", false)) {
                fuelPriceCurrencyTextView.setText("€");
            } else if (mSharedPreferences.getBoolean("setCurrencyCheckBox3", false)) {
                fuelPriceCurrencyTextView.setText("¥");
            } else if (mSharedPreferences.getBoolean("setCurrencyCheckBox4", false)) {
                fuelPriceCurrencyTextView.setText("£");
            }

        } else if (choosedVehicle == 0) {
            fuelPriceEditText.setText(Constants1.getInstance().getFuelPrice().toString());

            if (mSharedPreferences.getBoolean("setCurrencyCheckBox1", false)) {
                fuelPriceCurrencyTextView.setText("$");
            } else if (mSharedPreferences.getBoolean("setCurrencyCheckBox2", false)) {
                fuelPriceCurrencyTextView.setText("€");
            } else if (mSharedPreferences.getBoolean("setCurrencyCheckBox3", false)) {
                fuelPriceCurrencyTextView.setText("¥");
            } else if (mSharedPreferences.getBoolean("setCurrencyCheckBox4", false)) {
                fuelPriceCurrencyTextView.setText("£");
            }

        } else if (choosedVehicle == 1) {
            fuelPriceEditText.setText(Constants2.getInstance().getFuelPrice().toString());

            if (mSharedPreferences.getBoolean("setCurrencyCheckBox1", false)) {
                fuelPriceCurrencyTextView.setText("$");
            } else if (mSharedPreferences.getBoolean("setCurrencyCheckBox2", false)) {
                fuelPriceCurrencyTextView.setText("€");
            } else if (mSharedPreferences.getBoolean("setCurrencyCheckBox3", false)) {
                fuelPriceCurrencyTextView.setText("¥");
            } else if (mSharedPreferences.getBoolean("setCurrencyCheckBox4", false)) {
                fuelPriceCurrencyTextView.setText("£");
            }

        } else if (choosedVehicle == 2) {
            fuelPriceEditText.setText(Constants3.getInstance().getFuelPrice().toString());

            if (mSharedPreferences.getBoolean("setCurrencyCheckBox1", false)) {
                fuelPriceCurrencyTextView.setText("$");
            } else if (mSharedPreferences.getBoolean("setCurrencyCheckBox2", false)) {
                fuelPriceCurrencyTextView.setText("€");
            } else if (mSharedPreferences.getBoolean("setCurrencyCheckBox3", false)) {
                fuelPriceCurrencyTextView.setText("¥");
            } else if (mSharedPreferences.getBoolean("setCurrencyCheckBox4", false)) {
                fuelPriceCurrencyTextView.setText("£");
            }

        } else if (choosedVehicle == 3) {
            fuelPriceEditText.setText(Constants4.getInstance().getFuelPrice().toString());

            if (mSharedPreferences.getBoolean("setCurrencyCheckBox1", false)) {
                fuelPriceCurrencyTextView.setText("$");
            } else if (mSharedPreferences.getBoolean("setCurrencyCheckBox2", false)) {
                fuelPriceCurrencyTextView.setText("€");
            } else if (mSharedPreferences.getBoolean("setCurrencyCheckBox3", false)) {
                fuelPriceCurrencyTextView.setText("¥");
            } else if (mSharedPreferences.getBoolean("setCurrencyCheckBox4", false)) {
                fuelPriceCurrencyTextView.setText("£");
            }
        }

        // Gives the action bar a fixed dark background and shows the Up arrow that
        // onSupportNavigateUp handles.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1e1e1e")));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_bar_settings:

                // Passes the raw EditText string with no parsing or validation here, so whatever
                // the user typed (even an empty string) goes to setFuelPrice.
                if (choosedVehicle == -1) {
                    Constants0.getInstance().setFuelPrice(fuelPriceEditText.getText().toString());
                } else if (choosedVehicle == 0) {
                    Constants1.getInstance().setFuelPrice(fuelPriceEditText.getText().toString());
                } else if (choosedVehicle == 1) {
                    Constants2.getInstance().setFuelPrice(fuelPriceEditText.getText().toString());
                } else if (choosedVehicle == 2) {
                    Constants3.getInstance().setFuelPrice(fuelPriceEditText.getText().toString());
                } else if (choosedVehicle == 3) {
                    Constants4.getInstance().setFuelPrice(fuelPriceEditText.getText().toString());
                }

                // Opens SettingsActivity without finishing this one, so Back returns here.
                Intent intent4 = new Intent(this, SettingsActivity.class);
                startActivity(intent4);

                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closing via Up discards edits, because only the save item calls setFuelPrice.
        finish();
        return true;
    }
}
