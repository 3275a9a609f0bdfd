/*
 * Lets the user edit one saved vehicle's details and write them back to storage. On creation it
 * loads the vehicle field lists from TinyDB into the VehicleManager singleton. It then picks the
 * weight and tank-size unit labels from the selected-vehicle index and fills the form from the
 * list entry at the position passed in the launching intent. When the save action is chosen, the
 * form values replace that entry in the singleton's lists, and every list is written back to
 * TinyDB before VehicleListActivity is opened. The singleton and the TinyDB key names are the
 * state shared between loading and saving.
 */
package com.bravitec.galileoo.kiwiobd;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bravitec.galileo.kiwi_obd.R;
import com.reginald.editspinner.EditSpinner;

import java.util.ArrayList;
import java.util.Set;

import model.Constants0;
import model.Constants1;
import model.Constants2;
import model.Constants3;
import model.Constants4;
import model.MyApplication;
import model.TinyDB;
import model.VehicleManager;

/**
 * The form works on one index across many parallel lists, one list per vehicle field. Entry i of
 * each list describes the same vehicle, so every list must have at least editVehiclePostion + 1
 * entries for loading and saving to succeed.
 */
public class EditVehicleActivity extends AppCompatActivity {

    EditText vehicleMakeEditText;
    EditText vehicleModelEditText;
    EditSpinner yearEditSpinner;
    EditText vehicleWeightEditText;
    EditText vehicleTankSizeEditText;
    EditSpinner fuelTypeEditSpinner;
    EditText fuelCompensationFactorEditText;
    EditSpinner numberOfCylindersEditSpinner;
    EditText engineDisplacementEditText;
    EditSpinner engineRedlineEditSpinner;
    /**
     * The switch state is saved as the integer 1 when checked and 0 otherwise, and it is read back
     * the same way.
     */
    Switch tripDataOnOrOff;
    TextView editVehicleWeightUnits;
    TextView editVehicleFuelTankSizeUnits;
    /**
     * This default of 0 is replaced in onCreate by the intent extra before any list is read.
     */
    int editVehiclePostion=0;
    /**
     * Holds the index read from the "myPref" preferences, or -1 when none is stored. It selects
     * which settings singleton decides the unit labels.
     */
    int choosedVehicle;
    /**
     * Built when the field is initialised, before onCreate, so it uses the application-wide
     * context from MyApplication rather than this activity.
     */
    TinyDB tinyDB = new TinyDB(MyApplication.getContext());
    /**
     * Sets up the window, loads stored lists and fills the form. The order matters:
     * setupVehicleList runs before any list entry is read, and the views are looked up before
     * their text is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, so this call must stay ahead
        // of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_edit_vehicle);
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
        // The default of -1 is a real case below: it maps to Constants0, not to "no vehicle".
        choosedVehicle = prefs.getInt("chooseVehicle", -1);
        Log.d("", "MG1 onCreate: choosed vehicle ===== "+choosedVehicle);


        // Replaces the singleton's lists with the stored ones so that the form shows persisted
        // values rather than whatever was held in memory.
        setupVehicleList();


        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1e1e1e")));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        vehicleMakeEditText = (EditText)findViewById(R.id.edit_vehicle_vehicle_make_edit_text);
        vehicleModelEditText = (EditText)findViewById(R.id.edit_vehicle_vehicle_model_edit_text);
        yearEditSpinner = (EditSpinner)findViewById(R.id.edit_vehicle_year_edit_spinner);
        // Each EditSpinner gets its choices from a string-array resource. The user can still type
        // a value, and the text shown is what gets saved.
        ArrayAdapter<CharSequence> adapter1 = new ArrayAdapter<CharSequence>(this,
                android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.year_array));
        yearEditSpinner.setAdapter(adapter1);
        vehicleWeightEditText = (EditText)findViewById(R.id.edit_vehicle_vehicle_weight_edit_text);
        vehicleTankSizeEditText = (EditText)findViewById(R.id.edit_vehicle_fuel_tank_size_edit_text);
        fuelTypeEditSpinner = (EditSpinner)findViewById(R.id.edit_vehicle_fuel_type_edit_spinner);
        ArrayAdapter<CharSequence> adapter2 = new ArrayAdapter<CharSequence>(this,
                android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.fuel_type_array));
        fuelTypeEditSpinner.setAdapter(adapter2);
        fuelCompensationFactorEditText = (EditText)findViewById(R.id.edit_vehicle_fuel_compensation_factor_edit_text);
        numberOfCylindersEditSpinner = (EditSpinner)findViewById(R.id.edit_vehicle_number_of_cylinders_edit_spinner);
        ArrayAdapter<CharSequence> adapter3 = new ArrayAdapter<CharSequence>(this,
                android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.number_of_cylinder_array));
        numberOfCylindersEditSpinner.setAdapter(adapter3);
        engineDisplacementEditText = (EditText)findViewById(R.id.edit_vehicle_engine_displacement_edit_text);
        engineRedlineEditSpinner = (EditSpinner)findViewById(R.id.edit_vehicle_engine_redline_edit_spinner);
        ArrayAdapter<CharSequence> adapter4 = new ArrayAdapter<CharSequence>(this,
                android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.engine_redline_array));
        engineRedlineEditSpinner.setAdapter(adapter4);
        tripDataOnOrOff = (Switch)findViewById(R.id.edit_vehicle_switch_trip_on_off);
        editVehicleWeightUnits = (TextView)findViewById(R.id.edit_vehicle_vehicle_weight_units);
        editVehicleFuelTankSizeUnits = (TextView)findViewById(R.id.edit_vehicle_fuel_tank_size_units);
        // Indexes -1 to 3 map one-to-one onto Constants0 to Constants4. For example,
        // choosedVehicle 1 consults Constants2. A true getUsOrNonus gives GAL and LBS, false gives
        // Liter and kg, and any other index leaves the labels as the layout sets them.
        if(choosedVehicle==-1){
            if(Constants0.getInstance().getUsOrNonus()){
                editVehicleFuelTankSizeUnits.setText("GAL");
                editVehicleWeightUnits.setText("LBS");
            }
            else {
                editVehicleFuelTankSizeUnits.setText("Liter");
                editVehicleWeightUnits.setText("kg");
            }
        }
        else if(choosedVehicle==0){
            if(Constants1.getInstance().getUsOrNonus()){
                editVehicleFuelTankSizeUnits.setText("GAL");
                editVehicleWeightUnits.setText("LBS");
            }
            else {
                editVehicleFuelTankSizeUnits.setText("Liter");
                editVehicleWeightUnits.setText("kg");
            }
        }
        else if(choosedVehicle==1){
            if(Constants2.getInstance().getUsOrNonus()){
                editVehicleFuelTankSizeUnits.setText("GAL");
                editVehicleWeightUnits.setText("LBS");
            }
            else {
                editVehicleFuelTankSizeUnits.setText("Liter");
                editVehicleWeightUnits.setText("kg");
            }
        }
        else if(choosedVehicle==2){
            if(Constants3.getInstance().getUsOrNonus()){
                editVehicleFuelTankSizeUnits.setText("GAL");
                editVehicleWeightUnits.setText("LBS");
            }
            else {
                editVehicleFuelTankSizeUnits.setText("Liter");
                editVehicleWeightUnits.setText("kg");
            }
        }
        else if(choosedVehicle==3){
            if(Constants4.getInstance().getUsOrNonus()){
                editVehicleFuelTankSizeUnits.setText("GAL");
                editVehicleWeightUnits.setText("LBS");
            }
            else {
                editVehicleFuelTankSizeUnits.setText("Liter");
                editVehicleWeightUnits.setText("kg");
            }
        }

        // The list index of the vehicle being edited. When the extra is absent, 100 is used, which
        // only works if every list holds more than 100 entries.
        editVehiclePostion = getIntent().getIntExtra("editVehiclePosition", 100);
        // getPreferences is private to this activity, so the "VehicleModel" key here is separate
        // from the "myPref" and "prefChoosedVehicle" files.
        SharedPreferences mPrefs = getPreferences(MODE_PRIVATE);
        Gson gson = new Gson();
        String json = mPrefs.getString("VehicleModel", "");
        // Gson returns null for an empty string, so with no stored JSON the branch below falls
        // back to the singleton that setupVehicleList just filled.
        VehicleManager vehicleManager = gson.fromJson(json, VehicleManager.class);
        // Both branches fill the same widgets in the same order and differ only in which
        // VehicleManager supplies the lists.
        if(vehicleManager==null){
            vehicleMakeEditText.setText(VehicleManager.getInstance().getVehicleMakeArray().get(editVehiclePostion).toString());
            vehicleModelEditText.setText(VehicleManager.getInstance().getVehicleModelArray().get(editVehiclePostion).toString());
            yearEditSpinner.setText(VehicleManager.getInstance().getVehicleYearArray().get(editVehiclePostion).toString());
            vehicleWeightEditText.setText(VehicleManager.getInstance().getVehicleWeightArray().get(editVehiclePostion).toString());
            vehicleTankSizeEditText.setText(VehicleManager.getInstance().getTankSizeArray().get(editVehiclePostion).toString());
            fuelTypeEditSpinner.setText(VehicleManager.getInstance().getFuelTypeArray().get(editVehiclePostion).toString());
            fuelCompensationFactorEditText.setText(VehicleManager.getInstance().getFuelCompensationFactorArray().get(editVehiclePostion).toString());
            numberOfCylindersEditSpinner.setText(VehicleManager.getInstance().getNumberOfCylindersArray().get(editVehiclePostion).toString());
            engineDisplacementEditText.setText(VehicleManager.getInstance().getEngineDisplacementArray().get(editVehiclePostion).toString());

            engineRedlineEditSpinner.setText(VehicleManager.getInstance().getEngineRedlineArray().get(editVehiclePostion).toString());
            // setupVehicleList does not replace the trip-data list, so this reads whatever the
            // singleton already holds. Its entry must print as an integer, such as 1 or "1", or
            // parseInt throws NumberFormatException.
            if(Integer.parseInt(VehicleManager.getInstance().getTripDataOnOrOffArray().get(editVehiclePostion).toString())==1){
                tripDataOnOrOff.setChecked(true);
            }
            else {
                tripDataOnOrOff.setChecked(false);
            }
        }
        else{
            // Reads from the deserialized object, which also needs each list long enough for
            // editVehiclePostion.
            vehicleMakeEditText.setText(vehicleManager.getVehicleMakeArray().get(editVehiclePostion).toString());
            vehicleModelEditText.setText(vehicleManager.getVehicleModelArray().get(editVehiclePostion).toString());
            yearEditSpinner.setText(vehicleManager.getVehicleYearArray().get(editVehiclePostion).toString());
            vehicleWeightEditText.setText(vehicleManager.getVehicleWeightArray().get(editVehiclePostion).toString());
            vehicleTankSizeEditText.setText(vehicleManager.getTankSizeArray().get(editVehiclePostion).toString());
            fuelTypeEditSpinner.setText(vehicleManager.getFuelTypeArray().get(editVehiclePostion).toString());
            fuelCompensationFactorEditText.setText(vehicleManager.getFuelCompensationFactorArray().get(editVehiclePostion).toString());
            numberOfCylindersEditSpinner.setText(vehicleManager.getNumberOfCylindersArray().get(editVehiclePostion).toString());
            engineDisplacementEditText.setText(vehicleManager.getEngineDisplacementArray().get(editVehiclePostion).toString());

            engineRedlineEditSpinner.setText(vehicleManager.getEngineRedlineArray().get(editVehiclePostion).toString());
            if(Integer.parseInt(vehicleManager.getTripDataOnOrOffArray().get(editVehiclePostion).toString())==1){
                tripDataOnOrOff.setChecked(true);
            }
            else {
                tripDataOnOrOff.setChecked(false);
            }
        }
    }

    /**
     * Adds the save menu to the action bar. Returning true makes the menu visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    /**
     * Only the item with id action_bar_settings is handled here. Every other item, including the
     * home-as-up button, goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_bar_settings) {
            // List.set replaces the entry in place, so the list sizes do not change. Setting an
            // index outside any list throws IndexOutOfBoundsException before anything is
            // persisted.
            VehicleManager.getInstance().getVehicleMakeArray().set(editVehiclePostion, vehicleMakeEditText.getText().toString());
            VehicleManager.getInstance().getVehicleModelArray().set(editVehiclePostion, vehicleModelEditText.getText().toString());
            VehicleManager.getInstance().getVehicleYearArray().set(editVehiclePostion, yearEditSpinner.getText().toString());
            VehicleManager.getInstance().getVehicleWeightArray().set(editVehiclePostion, vehicleWeightEditText.getText().toString());
            VehicleManager.getInstance().getTankSizeArray().set(editVehiclePostion, vehicleTankSizeEditText.getText().toString());
            VehicleManager.getInstance().getFuelTypeArray().set(editVehiclePostion, fuelTypeEditSpinner.getText().toString());
            VehicleManager.getInstance().getFuelCompensationFactorArray().set(editVehiclePostion, fuelCompensationFactorEditText.getText().toString());
            VehicleManager.getInstance().getNumberOfCylindersArray().set(editVehiclePostion, numberOfCylindersEditSpinner.getText().toString());
            VehicleManager.getInstance().getEngineDisplacementArray().set(editVehiclePostion, engineDisplacementEditText.getText().toString());

            VehicleManager.getInstance().getEngineRedlineArray().set(editVehiclePostion, engineRedlineEditSpinner.getText().toString());
            // Stored as Integer 1 or 0. updateVehicleModel turns it into "1" or "0" when writing
            // to TinyDB.
            if(tripDataOnOrOff.isChecked()){
                VehicleManager.getInstance().getTripDataOnOrOffArray().set(editVehiclePostion, 1);
            }
            else{
                VehicleManager.getInstance().getTripDataOnOrOffArray().set(editVehiclePostion, 0);
            }
            // Every vehicle in the lists loaded from TinyDB is written back, the edited one
            // included.
            updateVehicleModel(VehicleManager.getInstance().getVehicleYearArray().size());
            // A new VehicleListActivity is started on top of this one. This activity is not
            // finished here.
            Intent intent = new Intent(this, VehicleListActivity.class);
            startActivity(intent);
            return true;
        }

        // Unhandled items keep the default behaviour of AppCompatActivity.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Copies every field list of the form from the singleton into TinyDB as string lists. Entries
     * are taken from index 0 up to vehicleSize - 1.
     */
    public void updateVehicleModel(int vehicleSize){
        //test SharedPreferences
        SharedPreferences preferences = getSharedPreferences("prefChoosedVehicle", MODE_PRIVATE);
        // The editor returned here is neither kept nor committed, so this call writes nothing.
        preferences.edit();

        //vehicleYearArray set
        ArrayList<String> vehicleYearArray = new ArrayList<>();
        // vehicleSize comes from the year list's size. Every other list is read with the same
        // bound, so a shorter list makes get throw. A longer list is cut to vehicleSize entries in
        // storage. For example, with 3 years and 4 makes, only the first 3 makes are saved.
        for (int i =0; i<vehicleSize; i++){
            vehicleYearArray.add(VehicleManager.getInstance().getVehicleYearArray().get(i).toString());
        }
        // The key strings must match the ones setupVehicleList reads, or saved values will not be
        // loaded again the next time the screen opens.
        tinyDB.putListString("vehicleYearArray", vehicleYearArray);

        //vehicleMakeArray set
        ArrayList<String> vehicleMakeArray = new ArrayList<>();
        for (int i =0; i<vehicleSize; i++){
            vehicleMakeArray.add(VehicleManager.getInstance().getVehicleMakeArray().get(i).toString());
        }
        tinyDB.putListString("vehicleMakeArray", vehicleMakeArray);

        //vehicleModelArray set
        ArrayList<String> vehicleModelArray = new ArrayList<>();
        for (int i =0; i<vehicleSize; i++){
            vehicleModelArray.add(VehicleManager.getInstance().getVehicleModelArray().get(i).toString());
        }
        tinyDB.putListString("vehicleModelArray", vehicleModelArray);

        //vehicleFuelTypeArray set
        ArrayList<String> vehicleFuelTypeArray = new ArrayList<>();
        for (int i =0; i<vehicleSize; i++){
            vehicleFuelTypeArray.add(VehicleManager.getInstance().getFuelTypeArray().get(i).toString());
        }
        tinyDB.putListString("vehicleFuelTypeArray", vehicleFuelTypeArray);

        //vehicleNumberOfCylinderArray set
        ArrayList<String> vehicleNumberOfCylinderArray = new ArrayList<>();
        for (int i =0; i<vehicleSize; i++){
            vehicleNumberOfCylinderArray.add(VehicleManager.getInstance().getNumberOfCylindersArray().get(i).toString());
        }
        tinyDB.putListString("vehicleNumberOfCylinderArray", vehicleNumberOfCylinderArray);

        //vehicleEngineDisplacementArray set
        ArrayList<String> vehicleEngineDisplacementArray = new ArrayList<>();
        for (int i =0; i<vehicleSize; i++){
            vehicleEngineDisplacementArray.add(VehicleManager.getInstance().getEngineDisplacementArray().get(i).toString());
        }
        tinyDB.putListString("vehicleEngineDisplacementArray", vehicleEngineDisplacementArray);

        //vehicle factor
        ArrayList<String> vehicleFactorArray = new ArrayList<>();
        for (int i =0; i<vehicleSize; i++){
            vehicleFactorArray.add(VehicleManager.getInstance().getFuelCompensationFactorArray().get(i).toString());
        }
        // The compensation factors are stored under "vehicleCompensationFactorArray", which
        // differs from the name of the local list.
        tinyDB.putListString("vehicleCompensationFactorArray", vehicleFactorArray);

        ArrayList<String> vehicleWeightArray = new ArrayList<>();
        for (int i =0; i<vehicleSize; i++){
            vehicleWeightArray.add(VehicleManager.getInstance().getVehicleWeightArray().get(i).toString());
        }
        tinyDB.putListString("vehicleWeightArray", vehicleWeightArray);

        ArrayList<String> vehicleTankSizeArray = new ArrayList<>();
        for (int i =0; i<vehicleSize; i++){
            vehicleTankSizeArray.add(VehicleManager.getInstance().getTankSizeArray().get(i).toString());
        }
        tinyDB.putListString("vehicleTankSizeArray", vehicleTankSizeArray);

        ArrayList<String> vehicleEngineRedLineArray = new ArrayList<>();
        for (int i =0; i<vehicleSize; i++){
            vehicleEngineRedLineArray.add(VehicleManager.getInstance().getEngineRedlineArray().get(i).toString());
        }
        tinyDB.putListString("vehicleEngineRedLineArray", vehicleEngineRedLineArray);

        ArrayList<String> vehicleTripDataOnOrOffArray = new ArrayList<>();
        for (int i =0; i<vehicleSize; i++){
            // toString turns the Integer 1 or 0 set on save into the text "1" or "0". parseInt in
            // onCreate reads either form back.
            vehicleTripDataOnOrOffArray.add(VehicleManager.getInstance().getTripDataOnOrOffArray().get(i).toString());
        }
        tinyDB.putListString("vehicleTripDataOnOrOffArray", vehicleTripDataOnOrOffArray);

        // Both sets come from the "prefChoosedVehicle" file and are null when their key is absent
        // there. They are only logged.
        Set<String> yearArray = preferences.getStringSet("vehicleYearArray", null);
        Set<String> makeArray = preferences.getStringSet("vehicleMakeArray", null);
        Log.d("", "test test test updateVehicleModel: "+yearArray);
        Log.d("", "test test test updateVehicleModel: "+makeArray);
        Log.d("", "test test test updateVehicleModel: ");
    }

    /**
     * Loads nine field lists from TinyDB and installs them in the singleton, each under the same
     * key that updateVehicleModel writes. The trip-data and compensation-factor lists are not
     * loaded here, so the singleton keeps its existing lists for those two fields.
     */
    private void setupVehicleList() {

        ArrayList<String> vehicleYearArray = tinyDB.getListString("vehicleYearArray");
        ArrayList<String> vehicleMakeArray = tinyDB.getListString("vehicleMakeArray");
        ArrayList<String> vehicleModelArray = tinyDB.getListString("vehicleModelArray");
        ArrayList<String> vehicleFuelTypeArray = tinyDB.getListString("vehicleFuelTypeArray");
        ArrayList<String> vehicleNumberOfCylinderArray = tinyDB.getListString("vehicleNumberOfCylinderArray");
        ArrayList<String> vehicleEngineDisplacementArray = tinyDB.getListString("vehicleEngineDisplacementArray");
        ArrayList<String> vehicleWeightArray = tinyDB.getListString("vehicleWeightArray");
        ArrayList<String> vehicleTankSizeArray = tinyDB.getListString("vehicleTankSizeArray");
        ArrayList<String> vehicleEngineRedLineArray = tinyDB.getListString("vehicleEngineRedLineArray");

        // The setters receive the lists returned by TinyDB. Later set calls in
        // onOptionsItemSelected change the lists the singleton holds, and those lists are then
        // persisted.
        VehicleManager.getInstance().setVehicleYearArray(vehicleYearArray);
        VehicleManager.getInstance().setVehicleMakeArray(vehicleMakeArray);
        VehicleManager.getInstance().setVehicleModelArray(vehicleModelArray);
        VehicleManager.getInstance().setFuelTypeArray(vehicleFuelTypeArray);
        VehicleManager.getInstance().setNumberOfCylindersArray(vehicleNumberOfCylinderArray);
        VehicleManager.getInstance().setEngineDisplacementArray(vehicleEngineDisplacementArray);
        VehicleManager.getInstance().setVehicleWeightArray(vehicleWeightArray);
        // The tank-size list is set last, but the setters are independent, so their order does not
        // affect the result.
        VehicleManager.getInstance().setEngineRedlineArray(vehicleEngineRedLineArray);
        VehicleManager.getInstance().setTankSizeArray(vehicleTankSizeArray);
    }
}
