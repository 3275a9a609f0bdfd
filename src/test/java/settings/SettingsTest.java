/*
 * Checks the settings screens under Robolectric, each test from a fresh app. The long test enters
 * SettingsActivity from home and opens every row's screen in turn. It then picks metric, euro,
 * km/l and a price, and checks that these come back on re-entry and appear on the trip, vehicle
 * setup and dial screens. Finally it switches the hardware and waits for the home screen to
 * connect. The other two tests check that a fuel-efficiency choice keeps stored vehicles and the
 * passcode, and that the price field keeps only a decimal number; checked and text read views by
 * id.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravitec.galileo.kiwi_obd.R;
import com.bravitec.galileoo.kiwiobd.KiwiTestSupport;
import com.bravitec.galileoo.kiwiobd.MainActivity;
import com.bravitec.galileoo.kiwiobd.MultigaugeActivity3;
import com.bravitec.galileoo.kiwiobd.MultigaugeActivity4;
import com.bravitec.galileoo.kiwiobd.SetupVehicleActivity;
import com.bravitec.galileoo.kiwiobd.VehicleListActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import model.MyApplication;
import model.TinyDB;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Before
    public void setUp() {
        KiwiTestSupport.freshApp();
    }

    @Test
    public void settingsOpenEachScreenAndWhatIsChosenThereReachesTheScreensThatUseIt() throws Exception {
        // Adapter and hardware are chosen before home launches, so the settings screen opens with
        // the Kiwi 4 box already ticked.
        KiwiTestSupport.serialAdapter();
        KiwiTestSupport.chooseHardware("kiwi4CheckBox");
        MainActivity home = KiwiTestSupport.launch(MainActivity.class);
        home.findViewById(R.id.settings_button).performClick();
        SettingsActivity settings = KiwiTestSupport.open(home, SettingsActivity.class);
        assertTrue(checked(settings, R.id.settings_hardware_kiwi4_checkbox));

        // rows and screens are parallel: clicking rows[i] must open screens[i], so both arrays
        // need the same order and length.
        int[] rows = {R.id.settings_fuel_efficiency_units, R.id.settings_fuel_price, R.id.settings_vehicles,
                R.id.settings_kiwi4_vehicle_parameters, R.id.settings_kiwi4_reset_passcode, R.id.settings_kiwi4_utility,
                R.id.settings_purchased_license};
        Class<?>[] screens = {FuelEfficiencyUnitsActivity.class, FuelPriceActivity.class, VehicleListActivity.class,
                Kiwi4VehicleParametersActivity.class, Kiwi4ResetPasscodeActivity.class, Kiwi4UtilityActivity.class,
                PurchasedLicenseActivity.class};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            // asSubclass gives each Class<?> the Activity type that open takes, and throws
            // ClassCastException for an entry that is not an Activity.
            KiwiTestSupport.open(settings, screens[i].asSubclass(Activity.class));
        }

        // The rows, not their checkboxes, are clicked; the checkboxes are asserted after the
        // return below.
        settings.findViewById(R.id.settings_units_metric).performClick();
        settings.findViewById(R.id.settings_currency_euro).performClick();
        settings.findViewById(R.id.settings_fuel_efficiency_units).performClick();
        FuelEfficiencyUnitsActivity efficiency = KiwiTestSupport.open(settings, FuelEfficiencyUnitsActivity.class);
        efficiency.findViewById(R.id.fuel_efficiency_units_kmliter).performClick();
        // Leaving through the action bar's settings item gives a new SettingsActivity, so the
        // asserts read the saved choices rather than the old screen's state.
        KiwiTestSupport.clickOptionsItem(efficiency, R.id.action_bar_settings);
        settings = KiwiTestSupport.open(efficiency, SettingsActivity.class);
        assertTrue(checked(settings, R.id.settings_units_metric_checkbox));
        assertFalse(checked(settings, R.id.settings_units_us_checkbox));
        assertTrue(checked(settings, R.id.settings_currency_euro_checkbox));
        assertFalse(checked(settings, R.id.settings_currency_dollar_checkbox));

        settings.findViewById(R.id.settings_fuel_price).performClick();
        FuelPriceActivity price = KiwiTestSupport.open(settings, FuelPriceActivity.class);
        // The euro choice made above sets the currency label.
        assertEquals("€", text(price, R.id.fuel_price_currency_label));
        ((EditText) price.findViewById(R.id.fuel_price_edit_text)).setText("1.89");
        KiwiTestSupport.clickOptionsItem(price, R.id.action_bar_settings);
        settings = KiwiTestSupport.open(price, SettingsActivity.class);
        settings.findViewById(R.id.settings_fuel_price).performClick();
        // The typed price must survive leaving the screen and reopening it from a new settings
        // screen.
        assertEquals("1.89", text(KiwiTestSupport.open(settings, FuelPriceActivity.class), R.id.fuel_price_edit_text));

        // The pages read the choices: currency and units labels, and the fuel-efficiency dial.
        MultigaugeActivity4 trip = KiwiTestSupport.launch(MultigaugeActivity4.class);
        // The trip page prefixes its label with the chosen currency symbol.
        assertEquals("€ Used Since Trip Reset", text(trip, R.id.multigauge4_dollarsign1_label));
        SetupVehicleActivity setup = KiwiTestSupport.launch(SetupVehicleActivity.class);
        // Metric units give litres for the tank and kilograms for the weight.
        assertEquals("Liter", text(setup, R.id.setup_vehicle_fuel_tank_size_units));
        assertEquals("kg", text(setup, R.id.setup_vehicle_vehicle_weight_units));
        ImageView dialUnits = (ImageView) KiwiTestSupport.launch(MultigaugeActivity3.class).findViewById(R.id.mg3_topleft_units);
        // The km/l choice from the efficiency screen must pick the kml label drawable;
        // getCreatedFromResId gives the resource the drawable was loaded from.
        assertEquals(R.drawable.rainbowgauge_mpginstlabels_kml, shadowOf(dialUnits.getDrawable()).getCreatedFromResId());

        // The OBD hardware chosen here is what the home screen's centre button connects to.
        settings.findViewById(R.id.settings_hardware_kiwi2plus).performClick();
        // The hardware choices exclude one another: choosing Kiwi 2 Plus unticks Kiwi 4.
        assertFalse(checked(settings, R.id.settings_hardware_kiwi4_checkbox));
        // A new home screen is launched so it reads the new hardware choice; the serial adapter
        // set at the start is what it should reach.
        MainActivity restarted = KiwiTestSupport.launch(MainActivity.class);
        restarted.findViewById(R.id.center_button_background).performClick();
        // Connecting completes later, so the test waits for the text rather than reading it right
        // after the click.
        KiwiTestSupport.waitFor(() -> text(restarted, R.id.center_button_text).equals("CONNECTED"));
    }

    @Test
    public void choosingFuelEfficiencyUnitsKeepsTheSavedVehiclesAndPasscode() {
        // A vehicle make and a passcode are stored first, so that choosing units can be shown to
        // leave them in place.
        TinyDB tinyDB = new TinyDB(MyApplication.getContext());
        tinyDB.putListString("vehicleMakeArray", new ArrayList<>(List.of("Ford")));
        PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext()).edit().putString("passcode", "1234").commit();

        FuelEfficiencyUnitsActivity efficiency = KiwiTestSupport.launch(FuelEfficiencyUnitsActivity.class);
        efficiency.findViewById(R.id.fuel_efficiciency_checkbox_3).performClick();
        // Ticking box 3 clears box 1: only one unit is chosen at a time.
        assertTrue(checked(efficiency, R.id.fuel_efficiciency_checkbox_3));
        assertFalse(checked(efficiency, R.id.fuel_efficiciency_checkbox_1));

        // Both stores must still hold exactly what was put in before the choice.
        assertEquals(List.of("Ford"), tinyDB.getListString("vehicleMakeArray"));
        assertEquals("1234", PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext()).getString("passcode", null));
    }

    @Test
    public void thePriceFieldTakesOnlyADecimalNumber() {
        FuelPriceActivity price = KiwiTestSupport.launch(FuelPriceActivity.class);
        EditText field = (EditText) price.findViewById(R.id.fuel_price_edit_text);
        // Starting empty and focused makes the key events below land in this field and build the
        // whole text.
        field.setText("");
        field.requestFocus();
        // Traced: A is dropped, 2 kept, the comma dropped, the first period kept, 9 kept, the
        // minus dropped, the second period dropped, 5 kept, giving "2.95".
        for (int key : new int[] {KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_COMMA, KeyEvent.KEYCODE_PERIOD,
                KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_MINUS, KeyEvent.KEYCODE_PERIOD, KeyEvent.KEYCODE_5}) {
            // Each key is sent as a down and an up, as a real key press is.
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        assertEquals("2.95", field.getText().toString());
    }

    /**
     * Throws ClassCastException if the id is not a CheckBox, and NullPointerException if the
     * screen has no such view.
     */
    private static boolean checked(Activity screen, int id) {
        return ((CheckBox) screen.findViewById(id)).isChecked();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
