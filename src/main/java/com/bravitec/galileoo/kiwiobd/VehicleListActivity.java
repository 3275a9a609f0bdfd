/*
 * Shows the saved vehicles as a list whose rows can be swiped to edit or delete, and lets the user
 * add a vehicle or return to MainActivity. setupList() loads eleven parallel string lists from
 * TinyDB into the VehicleManager singleton and then builds one display row per index.
 * deleteOnClick() removes one index from VehicleManager, writes the shorter lists back through
 * updateVehicleModel(), and reloads them. The chosen vehicle is stored as an index under
 * "chooseVehicle" in the "myPref" preferences, so a delete can shift or clear it, and it is set to
 * -1 whenever the list is empty.
 */
package com.bravitec.galileoo.kiwiobd;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.bravitec.galileo.kiwi_obd.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import model.MyApplication;
import model.TinyDB;
import model.VehicleManager;

public class VehicleListActivity extends AppCompatActivity
{

    public MainActivity activity;

    ListView listView;

    Button saveVehicleSelectionButton;

    /**
     * Display strings for the rows, one per vehicle index. setupList() clears it, addVehicle()
     * appends to it, and the adapter is given this same list object.
     */
    List<String> vehicleList = new ArrayList<>();

    /**
     * Created inside setupList() and set on listView there; it is built again on every reload.
     */
    private ListAdapter adapter;

    /**
     * Stores the vehicle lists between runs. setupList() reads the same eleven keys that
     * updateVehicleModel() writes, so a key renamed in one place must be renamed in the other.
     */
    TinyDB tinyDB = new TinyDB(MyApplication.getContext());

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // requestWindowFeature() must run before setContentView(), because Android rejects a
        // feature request once content is set, so these window calls come first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_vehicle_list);

        // change background color of the action bar to 1e1e1e
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1e1e1e")));

        // Shows the up arrow. Selecting it reaches onOptionsItemSelected(), which passes it to the
        // superclass because it is not the add item.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listView = (ListView) findViewById(R.id.list_view);

        saveVehicleSelectionButton = (Button) findViewById(R.id.save_vehicle_selection_button);

        // setupList() calls listView.setAdapter(), so it must run after listView has been found.
        setupList();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Only logs the row text; tapping a row does not choose a vehicle here.
                String cellItem = listView.getItemAtPosition(position).toString();
                Log.d("cell on click", "onItemClick: " + cellItem);
            }
        });

        saveVehicleSelectionButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // With no vehicles left, "chooseVehicle" is set to -1 so that no stale index into
                // the empty lists stays selected. The vehicles are counted in the lists setupList()
                // loads from TinyDB.
                if (VehicleManager.getInstance().getVehicleYearArray().size() == 0)
                {
                    // commit() writes synchronously, so the -1 is stored before MainActivity is
                    // started.
                    SharedPreferences chosenVehiclePref = getApplicationContext().getSharedPreferences("myPref", MODE_PRIVATE);
                    SharedPreferences.Editor editor = chosenVehiclePref.edit();
                    editor.putInt("chooseVehicle", -1);
                    editor.commit();
                }

                Intent intent = new Intent(VehicleListActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });



    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Applies the same reset as the save button, so the choice is also cleared when the screen
        // is left by back, up or home after every vehicle has been deleted.
        if (VehicleManager.getInstance().getVehicleYearArray().size() == 0)
        {
            SharedPreferences chosenVehiclePref = getApplicationContext().getSharedPreferences("myPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = chosenVehiclePref.edit();
            editor.putInt("chooseVehicle", -1);
            editor.commit();
        }
    }

    private void setupList()
    {
        // Each key holds one list, and entry i of every list describes the same vehicle, so the
        // lists must keep the same length and order.
        ArrayList<String> retrievedVehicleYearArray = tinyDB.getListString("vehicleYearArray");
        ArrayList<String> retrievedVehicleMakeArray = tinyDB.getListString("vehicleMakeArray");
        ArrayList<String> retrievedVehicleModelArray = tinyDB.getListString("vehicleModelArray");
        ArrayList<String> retrievedFuelTypeArray = tinyDB.getListString("vehicleFuelTypeArray");
        ArrayList<String> retrievedNumberOfCylinderArray = tinyDB.getListString("vehicleNumberOfCylinderArray");
        ArrayList<String> retrievedEngineDisplacementArray = tinyDB.getListString("vehicleEngineDisplacementArray");
        ArrayList<String> retrievedVehicleWeightArray = tinyDB.getListString("vehicleWeightArray");
        ArrayList<String> retrievedTankSizeArray = tinyDB.getListString("vehicleTankSizeArray");

        ArrayList<String> retrievedVehicleEngineRedLineArray = tinyDB.getListString("vehicleEngineRedLineArray");

        ArrayList<String> retrievedVehicleCompensationFactorArray = tinyDB.getListString("vehicleCompensationFactorArray");

        ArrayList<String> retrievedVehicleTripDataOnOrOffArray = tinyDB.getListString("vehicleTripDataOnOrOffArray");

        // Replaces the singleton's lists with the stored ones, so anything in VehicleManager that
        // has not been written to TinyDB is lost here.
        VehicleManager.getInstance().setVehicleYearArray(retrievedVehicleYearArray);
        VehicleManager.getInstance().setVehicleMakeArray(retrievedVehicleMakeArray);
        VehicleManager.getInstance().setVehicleModelArray(retrievedVehicleModelArray);
        VehicleManager.getInstance().setFuelTypeArray(retrievedFuelTypeArray);
        VehicleManager.getInstance().setNumberOfCylindersArray(retrievedNumberOfCylinderArray);
        VehicleManager.getInstance().setEngineDisplacementArray(retrievedEngineDisplacementArray);
        VehicleManager.getInstance().setVehicleWeightArray(retrievedVehicleWeightArray);
        VehicleManager.getInstance().setEngineRedlineArray(retrievedVehicleEngineRedLineArray);
        VehicleManager.getInstance().setTankSizeArray(retrievedTankSizeArray);
        VehicleManager.getInstance().setFuelCompensationFactorArray(retrievedVehicleCompensationFactorArray);
        VehicleManager.getInstance().setTripDataOnOrOffArray(retrievedVehicleTripDataOnOrOffArray);

        // The row count comes from the year list. Every other list is indexed up to this count, so
        // a shorter list throws IndexOutOfBoundsException.
        int vehicleIndex = VehicleManager.getInstance().getVehicleYearArray().size();
        // Clearing first stops a reload after a delete from adding the old rows a second time.
        vehicleList.clear();

        for (int i=0; i<vehicleIndex; i++)
        {
            // addVehicle() returns the shared vehicleList, so the adapter made on the last pass
            // holds every row. For example, year 2010, fuel Gas, 4 cylinders and displacement 2.0
            // show as "2010 - <make> - <model> - Gas - 4 - 2.0 Liter".
            adapter = new ListAdapter(this, addVehicle("" + VehicleManager.getInstance().getVehicleYearArray().get(i).toString(),
                    "" + VehicleManager.getInstance().getVehicleMakeArray().get(i).toString(),
                    "" + VehicleManager.getInstance().getVehicleModelArray().get(i).toString(),
                    "" + VehicleManager.getInstance().getFuelTypeArray().get(i).toString(),
                    "" + VehicleManager.getInstance().getNumberOfCylindersArray().get(i).toString(),
                    VehicleManager.getInstance().getEngineDisplacementArray().get(i).toString() + " Liter"));
        }

        listView.setAdapter(adapter);
    }

    public void deleteOnClick(View view)
    {
        // The button's parent is the row. The row sits in a FrameLayout inside a SwipeRevealLayout
        // whose parent is the ListView, and each cast throws ClassCastException if the row layout
        // changes this nesting.
        View parentRow = (View) view.getParent();
        ListView listView = (ListView) ((SwipeRevealLayout) ((FrameLayout) parentRow.getParent()).getParent()).getParent();
        // getPositionForView() gives the adapter position of the row, which is also the vehicle's
        // index in every VehicleManager list.
        final int position = listView.getPositionForView(parentRow);

        // The chosen vehicle keeps its choice when a row above it goes; when its own row goes,
        // none is chosen.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("myPref", MODE_PRIVATE);
        int chosenVehicle = pref.getInt("chooseVehicle", -1);
        // With chooseVehicle at 3, deleting row 1 shifts it to 2, deleting row 3 sets it to -1,
        // and deleting row 5 leaves it at 3. A stored -1 never passes this test, whatever row is
        // deleted.
        if (position <= chosenVehicle)
        {
            pref.edit().putInt("chooseVehicle", position == chosenVehicle ? -1 : chosenVehicle - 1).commit();
        }

        // The order matters: the index is removed in memory, the shorter lists are written to
        // TinyDB, and only then does setupList() reload from TinyDB. Reloading before the write
        // would bring the deleted vehicle back.
        VehicleManager.getInstance().deleteVehicleAtIndex(position);
        updateVehicleModel(VehicleManager.getInstance().getVehicleYearArray().size());
        setupList();

        if (VehicleManager.getInstance().getVehicleYearArray().size() == 0)
        {
            SharedPreferences chosenVehiclePref = getApplicationContext().getSharedPreferences("myPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = chosenVehiclePref.edit();
            editor.putInt("chooseVehicle", -1);
            editor.commit();
        }
    }

    public void editOnClick(View view)
    {
        View parentRow = (View) view.getParent();
        // Uses the same view nesting as deleteOnClick(), so the same casts apply.
        ListView listView = (ListView) ((SwipeRevealLayout) ((FrameLayout) parentRow.getParent()).getParent()).getParent();
        final int position = listView.getPositionForView(parentRow);

        Intent intent = new Intent(VehicleListActivity.this, EditVehicleActivity.class);
        // The position is an index into the shared VehicleManager lists, which match the rows only
        // while the order loaded by setupList() stays in place.
        intent.putExtra("editVehiclePosition", position);
        startActivity(intent);
    }

    /**
     * Appends one formatted row and returns the field itself, so every call adds to the same list.
     */
    private List<String> addVehicle(String year, String make, String model, String fuelType, String cylinder, String displacement)
    {
        vehicleList.add(year + " - " + make + " - " + model + " - " + fuelType + " - " + cylinder + " - " + displacement);
        return vehicleList;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // add new vehicle setting
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Only the add item from menu_add is handled here, and it opens SetupVehicleActivity.
        // Every other item, including the up arrow, goes to the superclass.
        int id = item.getItemId();
        switch (id)
        {
            case R.id.action_bar_settings:
                startActivity(new Intent(this, SetupVehicleActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Copies the first vehicleIndex entries of each of the eleven VehicleManager lists into new
     * lists and stores each one under the key that setupList() reads. vehicleIndex must not exceed
     * the size of any list. deleteOnClick() passes the year list size after the removal, so with
     * two vehicles left each key gets two entries, and with none each key gets an empty list.
     */
    public void updateVehicleModel(int vehicleIndex)
    {
        SharedPreferences sharedPreferences = getSharedPreferences("prefChoosedVehicle", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // store the arrays in tinydb which is a lightweight alternative to sqlite database
        ArrayList<String> vehicleYearArray = new ArrayList<>();
        for (int i=0; i<vehicleIndex; i++)
        {
            String vehicleYear = VehicleManager.getInstance().getVehicleYearArray().get(i).toString();
            vehicleYearArray.add(vehicleYear);
        }
        tinyDB.putListString("vehicleYearArray", vehicleYearArray);

        // store the arrays in tinydb which is a lightweight alternative to sqlite database
        ArrayList<String> vehicleMakeArray = new ArrayList<>();
        for (int i=0; i<vehicleIndex; i++)
        {
            String vehicleMake = VehicleManager.getInstance().getVehicleMakeArray().get(i).toString();
            vehicleMakeArray.add(vehicleMake);
        }
        tinyDB.putListString("vehicleMakeArray", vehicleMakeArray);

        // store the arrays in tinydb which is a lightweight alternative to sqlite database
        ArrayList<String> vehicleModelArray = new ArrayList<>();
        for (int i=0; i<vehicleIndex; i++)
        {
            String vehicleModel = VehicleManager.getInstance().getVehicleModelArray().get(i).toString();
            vehicleModelArray.add(vehicleModel);
        }
        tinyDB.putListString("vehicleModelArray", vehicleModelArray);

        // store the arrays in tinydb which is a lightweight alternative to sqlite database
        ArrayList<String> vehicleWeightArray = new ArrayList<>();
        for (int i=0; i<vehicleIndex; i++)
        {
            String vehicleWeight = VehicleManager.getInstance().getVehicleWeightArray().get(i).toString();
            vehicleWeightArray.add(vehicleWeight);
        }
        tinyDB.putListString("vehicleWeightArray", vehicleWeightArray);

        // store the arrays in tinydb which is a lightweight alternative to sqlite database
        ArrayList<String> vehicleTankSizeArray = new ArrayList<>();
        for (int i=0; i<vehicleIndex; i++)
        {
            String vehicleTankSize = VehicleManager.getInstance().getTankSizeArray().get(i).toString();
            vehicleTankSizeArray.add(vehicleTankSize);
        }
        tinyDB.putListString("vehicleTankSizeArray", vehicleTankSizeArray);

        // store the arrays in tinydb which is a lightweight alternative to sqlite database
        ArrayList<String> vehicleRedLineArray = new ArrayList<>();
        for (int i=0; i<vehicleIndex; i++)
        {
            String vehicleRedLine = VehicleManager.getInstance().getEngineRedlineArray().get(i).toString();
            vehicleRedLineArray.add(vehicleRedLine);
        }
        // This key is spelled differently from its getter and must match the key setupList() reads
        // for the redline list.
        tinyDB.putListString("vehicleEngineRedLineArray", vehicleRedLineArray);

        // store the arrays in tinydb which is a lightweight alternative to sqlite database
        ArrayList<String> vehicleFuelCompensationFactorArray = new ArrayList<>();
        for (int i=0; i<vehicleIndex; i++)
        {
            String vehicleFuelCompensationFactor = VehicleManager.getInstance().getFuelCompensationFactorArray().get(i).toString();
            vehicleFuelCompensationFactorArray.add(vehicleFuelCompensationFactor);
        }
        // This key leaves out "Fuel" from the getter's name; it must match the key setupList()
        // reads for the compensation list.
        tinyDB.putListString("vehicleCompensationFactorArray", vehicleFuelCompensationFactorArray);

        // store the arrays in tinydb which is a lightweight alternative to sqlite database
        ArrayList<String> vehicleTripDataArray = new ArrayList<>();
        for (int i=0; i<vehicleIndex; i++)
        {
            String vehicleTripData = VehicleManager.getInstance().getTripDataOnOrOffArray().get(i).toString();
            vehicleTripDataArray.add(vehicleTripData);
        }
        tinyDB.putListString("vehicleTripDataOnOrOffArray", vehicleTripDataArray);

        // store the arrays in tinydb which is a lightweight alternative to sqlite database
        ArrayList<String> vehicleFuelTypeArray = new ArrayList<>();
        for (int i=0; i<vehicleIndex; i++)
        {
            String vehicleFuelType = VehicleManager.getInstance().getFuelTypeArray().get(i).toString();
            vehicleFuelTypeArray.add(vehicleFuelType);
        }
        tinyDB.putListString("vehicleFuelTypeArray", vehicleFuelTypeArray);

        // store the arrays in tinydb which is a lightweight alternative to sqlite database
        ArrayList<String> vehicleNumberOfCylinderArray = new ArrayList<>();
        for (int i=0; i<vehicleIndex; i++)
        {
            String vehicleNumberOfCylinder = VehicleManager.getInstance().getNumberOfCylindersArray().get(i).toString();
            vehicleNumberOfCylinderArray.add(vehicleNumberOfCylinder);
        }
        tinyDB.putListString("vehicleNumberOfCylinderArray", vehicleNumberOfCylinderArray);

        // store the arrays in tinydb which is a lightweight alternative to sqlite database
        ArrayList<String> vehicleEngineDisplacementArray = new ArrayList<>();
        for (int i=0; i<vehicleIndex; i++)
        {
            String vehicleEngineDisplacement = VehicleManager.getInstance().getEngineDisplacementArray().get(i).toString();
            vehicleEngineDisplacementArray.add(vehicleEngineDisplacement);
        }
        tinyDB.putListString("vehicleEngineDisplacementArray", vehicleEngineDisplacementArray);

        Set<String> test1 = sharedPreferences.getStringSet("vehicleYearArray", null);
        Set<String> test2 = sharedPreferences.getStringSet("vehicleMakeArray", null);
        Log.d("", "test test test updateVehicleModel: " + test1);
        Log.d("", "test test test updateVehicleModel: " + test2);
        Log.d("", "test test test updateVehicleModel: ");
    }

}
