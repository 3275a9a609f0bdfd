/*
 * Opens the adapter's settings screens through SettingsActivity after connecting from the home
 * screen, with the adapter created holding the saved passcode 1234. openFromSettings taps a
 * Settings row, waits, and follows the started screen, checking that the adapter is then in
 * configuration mode and unlocked. Each test then types into the screen's fields, presses its
 * action-bar item, and checks the adapter's settings, its lock state, the saved preferences or the
 * dialog shown. Leaving a screen is modelled by pausing its controller and resuming the Settings
 * controller before the next row is tapped.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.bravitec.galileo.kiwi_obd.R;
import com.bravitec.galileoo.kiwiobd.KiwiTestSupport;
import com.bravitec.galileoo.kiwiobd.MainActivity;
import com.wrapp.floatlabelededittext.FloatLabeledEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import standin.KiwiAdapter;

/**
 * Jobs 6, 7 and 8: the Kiwi 4 screens that Settings opens, from the home screen connected to a
 * Kiwi 4. They send no "$": Settings brings the Kiwi 4 to configuration mode and unlocks it first.
 */
@RunWith(RobolectricTestRunner.class)
public class Kiwi4SettingsScreensTest {
    private KiwiAdapter adapter;
    private ActivityController<SettingsActivity> settings;

    @Before
    public void setUp() {
        KiwiTestSupport.freshApp();
        // The adapter starts with passcode 1234; the reset and mismatch tests compare against it.
        adapter = KiwiTestSupport.kiwi4WithSavedPasscode("1234");
        ActivityController<MainActivity> home = KiwiTestSupport.connectFromHome();
        home.get().findViewById(R.id.settings_button).performClick();
        // settings is kept so that later steps can resume it and open another row from it.
        settings = KiwiTestSupport.follow(home, SettingsActivity.class);
    }

    @Test
    public void passcodeResetSetsSavesAndReturnsToSettings() {
        ActivityController<Kiwi4ResetPasscodeActivity> reset = openFromSettings(R.id.settings_kiwi4_reset_passcode,
                Kiwi4ResetPasscodeActivity.class);
        enter(reset.get(), "5678", "5678");

        // After the reset the adapter holds the new passcode and is locked again.
        assertEquals("5678", adapter.getPasscode());
        assertTrue(adapter.isLocked());
        assertTrue(reset.get().isFinishing());
        // SettingsActivity must have been started again once the reset screen finishes.
        KiwiTestSupport.started(SettingsActivity.class);
        // The app's saved copies follow, or the next unlock would send the old passcode
        assertEquals("5678", PreferenceManager.getDefaultSharedPreferences(KiwiTestSupport.app()).getString("passcode", null));
        assertEquals("5678", KiwiTestSupport.app().getSharedPreferences("kiwi4_new_sp", Context.MODE_PRIVATE)
                .getString("passcode", null));
    }

    @Test
    public void vehicleParametersInMetricUnitsReachTheKiwi4() {
        ActivityController<Kiwi4VehicleParametersActivity> parameters = openFromSettings(
                R.id.settings_kiwi4_vehicle_parameters, Kiwi4VehicleParametersActivity.class);
        // Turning the units switch on selects metric input for the values typed below.
        Activity screen = parameters.get();
        ((Switch) screen.findViewById(R.id.settings_sync_parameters_units_of_measure_switch)).setChecked(true);
        type(screen, R.id.settings_sync_parameters_vehicle_weight_edit_text, "1500");
        // Done is pressed on the emptied price field before the real price is typed; the table
        // below shows that the 1.00 typed afterwards is the value sent.
        type(screen, R.id.settings_sync_parameters_fuel_price_edit_text, "");
        ((EditText) screen.findViewById(R.id.settings_sync_parameters_fuel_price_edit_text)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        type(screen, R.id.settings_sync_parameters_fuel_price_edit_text, "1.00");
        type(screen, R.id.settings_sync_parameters_fuel_eff_units_edit_spinner, "Liter-100km");
        type(screen, R.id.settings_sync_parameters_fuel_tank_size_edit_text, "60");
        type(screen, R.id.settings_sync_parameters_fuel_type_edit_spinner, "E85 (9.7)");
        type(screen, R.id.settings_sync_parameters_fuel_compensation_factor_edit_text, "1.10");
        type(screen, R.id.settings_sync_parameters_vehicle_speed_compensation_factor_edit_text, "0.95");
        KiwiTestSupport.clickOptionsItem(screen, R.id.action_bar_settings);
        KiwiTestSupport.idle(1000);

        // Weight in pounds, price in cents a gallon, tank in gallons, factors in hundredths
        String[][] expected = {{"unitmeas", "1"}, {"vehiclelbs", "3307"}, {"fuelpricegal", "379"}, {"fueleffunit", "2"},
                {"fueltankgal", "16"}, {"fueltype", "4"}, {"fuelcompfactor", "110"}, {"vehspeedfactor", "95"}};
        // Worked values: 1500 kg times about 2.2046 gives 3306.9, sent as 3307; 1.00 a litre times
        // about 3.785 litres a gallon gives 378.5 cents, sent as 379; 60 litres over 3.785 gives
        // 15.9, sent as 16; 1.10 and 0.95 become 110 and 95; unitmeas 1 follows the switch.
        for (String[] setting : expected) {
            assertEquals(setting[0], setting[1], adapter.getSetting(setting[0]));
        }
        // Saving finishes the screen and keeps the weight as typed, in kilograms, in the
        // kiwi4_new_sp preferences.
        assertTrue(screen.isFinishing());
        assertEquals("1500", KiwiTestSupport.app().getSharedPreferences("kiwi4_new_sp", Context.MODE_PRIVATE)
                .getString("syncParamsWithKiwi4VehicleWeight", null));
        // Pausing the screen takes the adapter out of configuration mode once the looper runs.
        parameters.pause();
        KiwiTestSupport.idle(100);
        assertFalse(adapter.isConfigurationMode());

        // Opened again, the saved metric values come with metric units
        settings.resume();
        // With Settings resumed, its row can be tapped again, and the reopened screen must find
        // the adapter configured and unlocked.
        Activity again = openFromSettings(R.id.settings_kiwi4_vehicle_parameters, Kiwi4VehicleParametersActivity.class).get();
        assertEquals("kg", ((TextView) again.findViewById(R.id.settings_sync_parameters_vehicle_weight_units)).getText().toString());
    }

    @Test
    public void utilityShowsTheReplyToEachCommand() {
        // Gravity is marked learned so that the restore below can be seen clearing it.
        adapter.setGravityLearned(true);
        ActivityController<Kiwi4UtilityActivity> utility = openFromSettings(R.id.settings_kiwi4_utility,
                Kiwi4UtilityActivity.class);

        // vehiclelbs 3500 is the adapter's value before any change; the mismatch test relies on it
        // as well.
        assertTrue(run(utility.get(), "Get Variables").contains("vehiclelbs: 3500"));
        assertTrue(run(utility.get(), "Get Acceleration Variables").contains("GravityLearned: 1"));
        assertTrue(run(utility.get(), "Restore to defaults").contains("save done"));
        // An unrecognised command must leave no dialog showing.
        run(utility.get(), "Get Nothing");
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // Restore to defaults has cleared the learned-gravity flag.
        assertFalse(adapter.isGravityLearned());
        utility.pause();
        KiwiTestSupport.idle(100);
        assertFalse(adapter.isConfigurationMode());
    }

    @Test
    public void mismatchedPasscodesAndEmptyParametersAreRefused() {
        ActivityController<Kiwi4ResetPasscodeActivity> reset = openFromSettings(R.id.settings_kiwi4_reset_passcode,
                Kiwi4ResetPasscodeActivity.class);
        // The two entries differ, so nothing is sent and the passcode stays 1234.
        enter(reset.get(), "5678", "8765");
        assertShowing("Passcode doesn't match");
        assertEquals("1234", adapter.getPasscode());

        // Back to Settings, the Kiwi 4 still unlocked, then the parameters
        reset.pause();
        settings.resume();
        ActivityController<Kiwi4VehicleParametersActivity> parameters = openFromSettings(
                R.id.settings_kiwi4_vehicle_parameters, Kiwi4VehicleParametersActivity.class);
        type(parameters.get(), R.id.settings_sync_parameters_vehicle_weight_edit_text, "4000");
        // Only the weight is filled, so saving is refused with the required-parameters dialog and
        // the adapter keeps 3500.
        KiwiTestSupport.clickOptionsItem(parameters.get(), R.id.action_bar_settings);
        KiwiTestSupport.idle(500);
        assertShowing("Please fill out all these required parameters to fully use your Kiwi 4.");
        assertEquals("3500", adapter.getSetting("vehiclelbs"));
    }

    /** Taps the Settings entry; the screen opens on the Kiwi 4 in configuration mode and unlocked. */
    private <T extends Activity> ActivityController<T> openFromSettings(int row, Class<T> screen) {
        settings.get().findViewById(row).performClick();
        // Half a second of looper time lets Settings bring the adapter to configuration mode and
        // unlock it before the started screen is followed.
        KiwiTestSupport.idle(500);
        ActivityController<T> opened = KiwiTestSupport.follow(settings, screen);
        assertTrue(adapter.isConfigurationMode());
        assertFalse(adapter.isLocked());
        return opened;
    }

    /**
     * Fills the passcode and its confirmation inside the floating-label wrappers, submits, then
     * idles so the adapter's reply is handled.
     */
    private static void enter(Activity reset, String passcode, String confirmation) {
        ((FloatLabeledEditText) reset.findViewById(R.id.passcode_edittext)).getEditText().setText(passcode);
        ((FloatLabeledEditText) reset.findViewById(R.id.confirm_passcode_edittext)).getEditText().setText(confirmation);
        reset.findViewById(R.id.setup_page_step1_submit_button).performClick();
        KiwiTestSupport.idle(500);
    }

    /**
     * The spinner fields are EditText too, so commands and list choices are typed as plain text.
     */
    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /**
     * Types the command, presses the action-bar item, waits half a second, and returns the centre
     * text, which holds the adapter's reply.
     */
    private static String run(Activity utility, String command) {
        type(utility, R.id.kiwi4_utility_edit_spinner, command);
        KiwiTestSupport.clickOptionsItem(utility, R.id.action_bar_settings);
        KiwiTestSupport.idle(500);
        return ((TextView) utility.findViewById(R.id.kiwi4_utility_page_center_text_view)).getText().toString();
    }

    private static void assertShowing(String message) {
        // Takes the most recent AlertDialog; it must still be showing and carry exactly this
        // message.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, shadowOf(dialog).getMessage().toString());
    }
}
