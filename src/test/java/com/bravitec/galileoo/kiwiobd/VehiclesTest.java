/*
 * Checks the vehicle list under Robolectric. Vehicles are added through SetupVehicleActivity,
 * changed through EditVehicleActivity, and removed and chosen in VehicleListActivity. The results
 * are checked against the row texts, the home screen label, the Constants1 store and the lists
 * that TinyDB keeps in preferences. On the setup and edit screens, the action bar item with the
 * action_bar_settings id saves the vehicle and leads back to the list. Calls to freshApp between
 * steps show that the lists and the chosen vehicle come back from storage alone.
 */
package com.bravitec.galileoo.kiwiobd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.bravitec.galileo.kiwi_obd.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import model.Constants1;
import model.MyApplication;
import model.TinyDB;

@RunWith(RobolectricTestRunner.class)
public class VehiclesTest {
    /**
     * Row text of the first vehicle added, read as year, make, model, fuel, cylinders and litres;
     * it stays listed until the deletes near the end.
     */
    private static final String HONDA = "2015 - Honda - Civic - Gas - 4 - 1.8 Liter";
    /**
     * Row text of the Ford after the edit: model and fuel type changed, with the fuel ratio in
     * brackets, while cylinders and litres are kept.
     */
    private static final String FIESTA = "2012 - Ford - Fiesta - E85 (9.7) - 4 - 2.0 Liter";

    @Before
    public void setUp() {
        KiwiTestSupport.freshApp();
        KiwiTestSupport.chooseHardware("kiwi4CheckBox");
    }

    @Test
    public void vehiclesAreAddedEditedDeletedAndChosenAndOutliveARestart() {
        VehicleListActivity list = openVehicleList();
        // A fresh app starts with an empty list.
        assertEquals(0, list.listView.getCount());
        list = addVehicle(list, "Honda", "Civic", "2015", "1.8");
        list = addVehicle(list, "Kia", "Rio", "2018", "1.6");
        list = addVehicle(list, "Ford", "Focus", "2012", "2.0");
        assertRows(list, HONDA, "2018 - Kia - Rio - Gas - 4 - 1.6 Liter", "2012 - Ford - Focus - Gas - 4 - 2.0 Liter");

        // A restart: the lists come back from the preferences alone.
        KiwiTestSupport.freshApp();
        list = openVehicleList();
        // row takes list positions, so position 2 is the third vehicle added, the Ford Focus.
        row(list, 2).findViewById(R.id.row_list_vehicle_edit_button).performClick();
        EditVehicleActivity edit = KiwiTestSupport.open(list, EditVehicleActivity.class);
        assertEquals("Focus", text(edit, R.id.edit_vehicle_vehicle_model_edit_text));
        ((TextView) edit.findViewById(R.id.edit_vehicle_vehicle_model_edit_text)).setText("Fiesta");
        ((TextView) edit.findViewById(R.id.edit_vehicle_vehicle_weight_edit_text)).setText("2600");
        ((TextView) edit.findViewById(R.id.edit_vehicle_fuel_type_edit_spinner)).setText("E85 (9.7)");
        ((TextView) edit.findViewById(R.id.edit_vehicle_fuel_compensation_factor_edit_text)).setText("1.1");
        // On the edit screen this item saves the changes and returns to the list.
        KiwiTestSupport.clickOptionsItem(edit, R.id.action_bar_settings);
        list = KiwiTestSupport.open(edit, VehicleListActivity.class);
        assertRows(list, HONDA, "2018 - Kia - Rio - Gas - 4 - 1.6 Liter", FIESTA);

        // Deleting the chosen vehicle leaves none chosen; deleting one above it keeps it chosen.
        tap(list, 1, R.id.row_list_vehicle_text);
        tap(list, 1, R.id.row_list_vehicle_delete_button);
        assertRows(list, HONDA, FIESTA);
        assertFalse(chosen(list, 1));
        // Choosing the Fiesta and deleting the Honda above it moves the Fiesta to position 0 and
        // keeps it chosen.
        tap(list, 1, R.id.row_list_vehicle_text);
        tap(list, 0, R.id.row_list_vehicle_delete_button);
        assertRows(list, FIESTA);
        assertTrue(chosen(list, 0));
        // Saving the choice opens the home screen, which names the vehicle by year, make, model
        // and litres.
        list.findViewById(R.id.save_vehicle_selection_button).performClick();
        MainActivity home = KiwiTestSupport.open(list, MainActivity.class);
        assertEquals("2012 Ford Fiesta 2.0 L", text(home, R.id.homescreen_choose_vehicle_textview));
        // The ratio 9.7 comes from the bracketed number in E85 (9.7), and 1.1 comes from the
        // compensation field filled in above.
        assertEquals(9.7f, Constants1.getInstance().getFuelTypeAFRRatio(), 0); // the store of vehicle 0
        assertEquals(1.1f, Constants1.getInstance().getFuelCompensationFactor(), 0);

        // After another restart, the chosen vehicle is still on the home screen and its weight is
        // still on the edit screen.
        KiwiTestSupport.freshApp();
        home = KiwiTestSupport.launch(MainActivity.class);
        assertEquals("2012 Ford Fiesta 2.0 L", text(home, R.id.homescreen_choose_vehicle_textview));
        home.findViewById(R.id.vehicle_button).performClick();
        list = KiwiTestSupport.open(home, VehicleListActivity.class);
        assertRows(list, FIESTA);
        row(list, 0).findViewById(R.id.row_list_vehicle_edit_button).performClick();
        edit = KiwiTestSupport.open(list, EditVehicleActivity.class);
        assertEquals("2600", text(edit, R.id.edit_vehicle_vehicle_weight_edit_text));
    }

    @Test
    public void emptyFieldsAreSavedAsBlanksAndZerosAndTheVehicleIsStillListed() {
        VehicleListActivity list = openVehicleList();
        KiwiTestSupport.clickOptionsItem(list, R.id.action_bar_settings);
        SetupVehicleActivity setup = KiwiTestSupport.open(list, SetupVehicleActivity.class);
        KiwiTestSupport.clickOptionsItem(setup, R.id.action_bar_settings);
        list = KiwiTestSupport.open(setup, VehicleListActivity.class);
        // With every field empty, each text column shows as blank between the dashes, and the
        // vehicle is still added.
        assertRows(list, "  -   -   -   -   -   Liter");
        TinyDB tinyDB = new TinyDB(MyApplication.getContext());
        // Empty numbers are saved as 0.0 for weight and 0 for tank size, and an empty compensation
        // factor is saved as a single space.
        assertEquals(List.of("0.0"), tinyDB.getListString("vehicleWeightArray"));
        assertEquals(List.of("0"), tinyDB.getListString("vehicleTankSizeArray"));
        assertEquals(List.of(" "), tinyDB.getListString("vehicleCompensationFactorArray"));
    }

    /** A weight that is no number is refused on the setup screen, and nothing is saved. */
    @Test
    public void aWeightThatIsNoNumberIsRefused() {
        VehicleListActivity list = openVehicleList();
        KiwiTestSupport.clickOptionsItem(list, R.id.action_bar_settings);
        SetupVehicleActivity setup = KiwiTestSupport.open(list, SetupVehicleActivity.class);
        ((TextView) setup.findViewById(R.id.setup_vehicle_vehicle_weight_edit_text)).setText(".");
        KiwiTestSupport.clickOptionsItem(setup, R.id.action_bar_settings);
        // The toast names both rules, and the weight list stays empty, so no vehicle was stored.
        assertEquals("Please enter a valid weight and a whole-number tank size", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), new TinyDB(MyApplication.getContext()).getListString("vehicleWeightArray"));
    }

    private static VehicleListActivity openVehicleList() {
        MainActivity home = KiwiTestSupport.launch(MainActivity.class);
        // Each call checks that no vehicle is chosen yet, so it only fits before a choice is
        // saved.
        assertEquals("No Vehicle Selected", text(home, R.id.homescreen_choose_vehicle_textview));
        home.findViewById(R.id.vehicle_button).performClick();
        return KiwiTestSupport.open(home, VehicleListActivity.class);
    }

    /**
     * Fills make, model, year, litres, fuel Gas, 4 cylinders and weight 2900, then saves and
     * returns the list that opens next.
     */
    private static VehicleListActivity addVehicle(VehicleListActivity list, String make, String model, String year, String litres) {
        KiwiTestSupport.clickOptionsItem(list, R.id.action_bar_settings);
        SetupVehicleActivity setup = KiwiTestSupport.open(list, SetupVehicleActivity.class);
        ((TextView) setup.findViewById(R.id.setup_vehicle_vehicle_make_edit_text)).setText(make);
        ((TextView) setup.findViewById(R.id.setup_vehicle_vehicle_model_edit_text)).setText(model);
        ((TextView) setup.findViewById(R.id.setup_vehicle_year_edit_spinner)).setText(year);
        ((TextView) setup.findViewById(R.id.setup_vehicle_fuel_type_edit_spinner)).setText("Gas");
        ((TextView) setup.findViewById(R.id.setup_vehicle_number_of_cylinders_edit_spinner)).setText("4");
        ((TextView) setup.findViewById(R.id.setup_vehicle_engine_displacement_edit_text)).setText(litres);
        ((TextView) setup.findViewById(R.id.setup_vehicle_vehicle_weight_edit_text)).setText("2900");
        KiwiTestSupport.clickOptionsItem(setup, R.id.action_bar_settings);
        return KiwiTestSupport.open(setup, VehicleListActivity.class);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static android.view.View row(VehicleListActivity list, int position) {
        // getChildAt counts only the rows on screen, so the position is shifted by the first
        // visible one; a row off screen gives null.
        return list.listView.getChildAt(position - list.listView.getFirstVisiblePosition());
    }

    private static void tap(VehicleListActivity list, int position, int id) {
        row(list, position).findViewById(id).performClick();
        // 100 ms of idle time lets the list redraw after a choose or delete, before the next row
        // is read.
        KiwiTestSupport.idle(100);
    }

    private static boolean chosen(VehicleListActivity list, int position) {
        // A row's chosen mark is the checked state of its CheckedTextView.
        return ((CheckedTextView) row(list, position).findViewById(R.id.row_list_vehicle_text)).isChecked();
    }

    private static void assertRows(VehicleListActivity list, String... rows) {
        ListView listView = list.listView;
        // The count is checked first, so a missing or extra row fails before the texts are
        // compared in order.
        assertEquals(rows.length, listView.getCount());
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i], ((TextView) row(list, i).findViewById(R.id.row_list_vehicle_text)).getText().toString());
        }
    }
}
