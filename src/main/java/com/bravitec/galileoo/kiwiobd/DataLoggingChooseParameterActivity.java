/*
 * Lets the user pick which of 44 numbered parameters to record for data logging, and keeps that
 * choice in two places: a per-box boolean in the "myPref" preferences file and a list of box
 * numbers held by one of five Constants singletons. onCreate and onResume restore every box from
 * its stored flag. onResume also fetches the list from the singleton picked by the stored
 * "chooseVehicle" value (-1 through 3), and onPause hands the working list back to the singleton
 * picked the same way. A click routed to onChooseParametersUnitsCheckboxClicked adds or removes
 * the box's number and commits its flag at once, while onChooseParametersTableRowClicked only
 * ticks a box on screen. The save menu item opens DataLoggingActivity.
 */
package com.bravitec.galileoo.kiwiobd;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import com.bravitec.galileo.kiwi_obd.R;

import java.util.ArrayList;

import model.Constants0;
import model.Constants1;
import model.Constants2;
import model.Constants3;
import model.Constants4;

/**
 * Box number N, view id choose_parameters_checkbox_N, preference key
 * setDataLoggingChooseParametersCheckBoxN, field checkedN and the Integer N in selectedParamsArray
 * all stand for the same parameter. Adding, removing or renumbering a box means changing all five
 * together, in onCreate, onResume and both click handlers.
 */
public class DataLoggingChooseParameterActivity extends AppCompatActivity {
    /**
     * Tag for every Log.d call in this class, so one logcat filter shows the vehicle index and the
     * list contents as they change.
     */
    private final static String TAG = "DataLogChooseParam";

    /**
     * Each checkedN holds the flag for box N as last read from preferences in onCreate or
     * onResume. The click handlers write the box and the preferences directly and do not update
     * these fields, so between resumes a field can differ from what the screen shows.
     */
    boolean checked1;
    boolean checked2;
    boolean checked3;
    boolean checked4;
    boolean checked5;
    boolean checked6;
    boolean checked7;
    boolean checked8;
    boolean checked9;
    boolean checked10;
    /**
     * checked11, like checked21 and checked31, comes out true when its key has never been stored,
     * because its getBoolean calls pass true as the default. Every other flag defaults to false.
     */
    boolean checked11;
    boolean checked12;
    boolean checked13;
    boolean checked14;
    boolean checked15;
    boolean checked16;
    boolean checked17;
    boolean checked18;
    boolean checked19;
    boolean checked20;
    boolean checked21;
    boolean checked22;
    boolean checked23;
    boolean checked24;
    boolean checked25;
    boolean checked26;
    boolean checked27;
    boolean checked28;
    boolean checked29;
    boolean checked30;
    boolean checked31;
    boolean checked32;
    boolean checked33;
    boolean checked34;
    boolean checked35;
    boolean checked36;
    boolean checked37;
    boolean checked38;
    boolean checked39;
    boolean checked40;
    boolean checked41;
    boolean checked42;
    boolean checked43;
    /**
     * Last of the 44 flags, one per box, with no flag for a number 0 or 45.
     */
    boolean checked44;

    /**
     * View references bound in onCreate and bound again in onResume. Both switch statements reach
     * a box through these fields by number, so checkBoxN must come from id
     * choose_parameters_checkbox_N, or a click would change the wrong box.
     */
    private CheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8, checkBox9,
            checkBox10, checkBox11, checkBox12, checkBox13, checkBox14, checkBox15, checkBox16, checkBox17, checkBox18, checkBox19,
            checkBox20, checkBox21, checkBox22, checkBox23, checkBox24, checkBox25, checkBox26, checkBox27, checkBox28, checkBox29,
            checkBox30, checkBox31, checkBox32, checkBox33, checkBox34, checkBox35, checkBox36, checkBox37, checkBox38, checkBox39,
            checkBox40, checkBox41, checkBox42, checkBox43, checkBox44;

    /**
     * Working list of selected box numbers. It starts empty in onCreate, is replaced in onResume
     * by the active vehicle's list, is changed by the checkbox handler, and is passed back to the
     * same vehicle's singleton in onPause. New numbers go to the end, so ticking 5 and then 2 on
     * an empty list gives [5, 2].
     */
    private ArrayList<Integer> selectedParamsArray;
    /**
     * Vehicle index read from key "chooseVehicle", or -1 when that key is absent. It is read again
     * in onCreate, onResume and onPause, so the value in use is always the one stored most
     * recently before that callback.
     */
    int choosedVehicle;

    /**
     * Sets up a full-screen window that keeps the screen on, inflates the layout, then binds all
     * 44 boxes and restores each one from preferences. The list is only an empty placeholder here.
     * onResume, which Android always runs after onCreate before the screen is interactive, loads
     * the real list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requesting to turn the title OFF
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // making it full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Set to ON unable the screen to sleep when the app is active
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // requestWindowFeature above must run before setContentView, or Android throws an
        // AndroidRuntimeException. The window calls therefore have to stay ahead of this line.
        setContentView(R.layout.activity_data_logging_choose_parameters);

        // Every preference access in this class uses the file "myPref" in private mode. Renaming
        // it here alone would make onCreate read flags that the click handlers no longer write.
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
        // The fallback -1 is the value that selects Constants0 in onResume and onPause, so a
        // device that never stored a vehicle works with Constants0's list.
        choosedVehicle = sharedPreferences.getInt("chooseVehicle", -1);
        Log.d(TAG, "MG1 onCreate: choosed vehicle ===== " + choosedVehicle);

        // Keeps the field non-null between onCreate and onResume. onResume replaces it before any
        // click can reach the handler.
        selectedParamsArray = new ArrayList<>();

        // findViewById returns null when the inflated layout has no view with this id, and the
        // setChecked call two lines down would then throw a NullPointerException. The layout must
        // contain all 44 ids.
        checkBox1 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_1);
        // A missing key gives false, so on a fresh install box 1 is shown unticked until the user
        // ticks it and the handler commits true.
        checked1 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox1", false);
        checkBox1.setChecked(checked1);

        // The same three steps, lookup, read and apply, repeat for each number up to 44. Box 2
        // reads key …CheckBox2, box 3 reads …CheckBox3, and so on.
        checkBox2 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_2);
        checked2 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox2", false);
        checkBox2.setChecked(checked2);

        checkBox3 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_3);
        checked3 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox3", false);
        checkBox3.setChecked(checked3);

        checkBox4 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_4);
        checked4 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox4", false);
        checkBox4.setChecked(checked4);

        checkBox5 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_5);
        checked5 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox5", false);
        checkBox5.setChecked(checked5);

        checkBox6 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_6);
        checked6 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox6", false);
        checkBox6.setChecked(checked6);

        checkBox7 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_7);
        checked7 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox7", false);
        checkBox7.setChecked(checked7);

        checkBox8 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_8);
        checked8 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox8", false);
        checkBox8.setChecked(checked8);

        checkBox9 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_9);
        checked9 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox9", false);
        checkBox9.setChecked(checked9);

        checkBox10 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_10);
        checked10 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox10", false);
        checkBox10.setChecked(checked10);

        checkBox11 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_11);
        // Default true: with no key stored, checked11 becomes true and box 11 is drawn ticked. The
        // list is not built from these flags, so this default affects only the box on screen. The
        // number 11 enters selectedParamsArray through the checkbox handler or through the
        // singleton's own list.
        checked11 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox11", true);
        checkBox11.setChecked(checked11);

        checkBox12 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_12);
        checked12 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox12", false);
        checkBox12.setChecked(checked12);

        checkBox13 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_13);
        checked13 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox13", false);
        checkBox13.setChecked(checked13);

        checkBox14 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_14);
        checked14 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox14", false);
        checkBox14.setChecked(checked14);

        checkBox15 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_15);
        checked15 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox15", false);
        checkBox15.setChecked(checked15);

        checkBox16 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_16);
        checked16 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox16", false);
        checkBox16.setChecked(checked16);

        checkBox17 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_17);
        checked17 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox17", false);
        checkBox17.setChecked(checked17);

        checkBox18 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_18);
        checked18 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox18", false);
        checkBox18.setChecked(checked18);

        checkBox19 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_19);
        checked19 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox19", false);
        checkBox19.setChecked(checked19);

        checkBox20 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_20);
        checked20 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox20", false);
        checkBox20.setChecked(checked20);

        checkBox21 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_21);
        // Box 21 shares the true default of boxes 11 and 31. A stored false from an earlier untick
        // overrides it.
        checked21 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox21", true);
        checkBox21.setChecked(checked21);

        checkBox22 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_22);
        checked22 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox22", false);
        checkBox22.setChecked(checked22);

        checkBox23 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_23);
        checked23 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox23", false);
        checkBox23.setChecked(checked23);

        checkBox24 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_24);
        checked24 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox24", false);
        checkBox24.setChecked(checked24);

        checkBox25 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_25);
        checked25 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox25", false);
        checkBox25.setChecked(checked25);

        checkBox26 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_26);
        checked26 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox26", false);
        checkBox26.setChecked(checked26);

        checkBox27 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_27);
        checked27 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox27", false);
        checkBox27.setChecked(checked27);

        checkBox28 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_28);
        checked28 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox28", false);
        checkBox28.setChecked(checked28);

        checkBox29 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_29);
        checked29 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox29", false);
        checkBox29.setChecked(checked29);

        checkBox30 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_30);
        checked30 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox30", false);
        checkBox30.setChecked(checked30);

        checkBox31 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_31);
        // Third and last box whose missing key reads as true. Boxes 32 to 44 go back to false.
        checked31 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox31", true);
        checkBox31.setChecked(checked31);

        checkBox32 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_32);
        checked32 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox32", false);
        checkBox32.setChecked(checked32);

        checkBox33 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_33);
        checked33 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox33", false);
        checkBox33.setChecked(checked33);

        checkBox34 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_34);
        checked34 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox34", false);
        checkBox34.setChecked(checked34);

        checkBox35 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_35);
        checked35 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox35", false);
        checkBox35.setChecked(checked35);

        checkBox36 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_36);
        checked36 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox36", false);
        checkBox36.setChecked(checked36);

        checkBox37 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_37);
        checked37 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox37", false);
        checkBox37.setChecked(checked37);

        checkBox38 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_38);
        checked38 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox38", false);
        checkBox38.setChecked(checked38);

        checkBox39 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_39);
        checked39 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox39", false);
        checkBox39.setChecked(checked39);

        checkBox40 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_40);
        checked40 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox40", false);
        checkBox40.setChecked(checked40);

        checkBox41 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_41);
        checked41 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox41", false);
        checkBox41.setChecked(checked41);

        checkBox42 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_42);
        checked42 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox42", false);
        checkBox42.setChecked(checked42);

        checkBox43 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_43);
        checked43 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox43", false);
        checkBox43.setChecked(checked43);

        // Box 44 is the highest number. The layout ids, preference keys and list values handled in
        // this class all stop at 44.
        checkBox44 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_44);
        checked44 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox44", false);
        checkBox44.setChecked(checked44);
    }

    /**
     * Runs after onCreate and each time the screen returns to the foreground. It swaps in the
     * current vehicle's list and then binds and reads all 44 boxes again, so flags committed while
     * the screen was away show on return. The preference keys carry no vehicle index, so every
     * vehicle shares the same ticks while each one has its own list.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Fallback when chooseVehicle holds a value outside -1..3: no branch below matches, and
        // this fresh empty list stays as the working list until the next resume.
        selectedParamsArray = new ArrayList<>();

        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
        // Read again instead of using the field, so a vehicle change stored while this screen was
        // paused takes effect here.
        choosedVehicle = sharedPreferences.getInt("chooseVehicle", -1);
        Log.d(TAG, "MG1 onCreate: choosed vehicle ===== " + choosedVehicle);

        // The vehicle index maps to singletons offset by one: -1 → Constants0, 0 → Constants1, 1 →
        // Constants2, 2 → Constants3, 3 → Constants4. onPause uses the same mapping, and both
        // chains must be changed together or one vehicle's list would be saved under another.
        if (choosedVehicle == -1) {
            // The list returned by the singleton's getter becomes the working list. Whatever that
            // getter returns is what the click handler edits until onPause.
            selectedParamsArray = Constants0.getInstance().getSelectedParamsArray();
        } else if (choosedVehicle == 0) {
            selectedParamsArray = Constants1.getInstance().getSelectedParamsArray();
        } else if (choosedVehicle == 1) {
            selectedParamsArray = Constants2.getInstance().getSelectedParamsArray();
        } else if (choosedVehicle == 2) {
            selectedParamsArray = Constants3.getInstance().getSelectedParamsArray();
        } else if (choosedVehicle == 3) {
            selectedParamsArray = Constants4.getInstance().getSelectedParamsArray();
        }

        // ArrayList.toString prints the numbers in list order, for example "[5, 2]" after ticking
        // 5 and then 2, or "[]" when the fallback branch was taken.
        Log.d(TAG, "onResume:  selected parames array ===== " + selectedParamsArray);

        // The layout is set only once, in onCreate, so these lookups return the same views as
        // before. Reading the flags again is what brings in values committed since onCreate.
        checkBox1 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_1);
        checked1 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox1", false);
        checkBox1.setChecked(checked1);

        checkBox2 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_2);
        checked2 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox2", false);
        checkBox2.setChecked(checked2);

        checkBox3 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_3);
        checked3 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox3", false);
        checkBox3.setChecked(checked3);

        checkBox4 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_4);
        checked4 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox4", false);
        checkBox4.setChecked(checked4);

        checkBox5 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_5);
        checked5 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox5", false);
        checkBox5.setChecked(checked5);

        checkBox6 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_6);
        checked6 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox6", false);
        checkBox6.setChecked(checked6);

        checkBox7 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_7);
        checked7 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox7", false);
        checkBox7.setChecked(checked7);

        checkBox8 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_8);
        checked8 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox8", false);
        checkBox8.setChecked(checked8);

        checkBox9 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_9);
        checked9 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox9", false);
        checkBox9.setChecked(checked9);

        checkBox10 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_10);
        checked10 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox10", false);
        checkBox10.setChecked(checked10);

        checkBox11 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_11);
        // Same true default as in onCreate. The two defaults must match, or a box with no stored
        // key would be drawn one way at creation and the other way once the screen resumes.
        checked11 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox11", true);
        checkBox11.setChecked(checked11);

        checkBox12 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_12);
        checked12 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox12", false);
        checkBox12.setChecked(checked12);

        checkBox13 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_13);
        checked13 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox13", false);
        checkBox13.setChecked(checked13);

        checkBox14 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_14);
        checked14 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox14", false);
        checkBox14.setChecked(checked14);

        checkBox15 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_15);
        checked15 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox15", false);
        checkBox15.setChecked(checked15);

        checkBox16 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_16);
        checked16 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox16", false);
        checkBox16.setChecked(checked16);

        checkBox17 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_17);
        checked17 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox17", false);
        checkBox17.setChecked(checked17);

        checkBox18 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_18);
        checked18 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox18", false);
        checkBox18.setChecked(checked18);

        checkBox19 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_19);
        checked19 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox19", false);
        checkBox19.setChecked(checked19);

        checkBox20 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_20);
        checked20 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox20", false);
        checkBox20.setChecked(checked20);

        checkBox21 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_21);
        // Matches the true default for box 21 in onCreate.
        checked21 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox21", true);
        checkBox21.setChecked(checked21);

        checkBox22 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_22);
        checked22 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox22", false);
        checkBox22.setChecked(checked22);

        checkBox23 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_23);
        checked23 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox23", false);
        checkBox23.setChecked(checked23);

        checkBox24 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_24);
        checked24 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox24", false);
        checkBox24.setChecked(checked24);

        checkBox25 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_25);
        checked25 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox25", false);
        checkBox25.setChecked(checked25);

        checkBox26 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_26);
        checked26 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox26", false);
        checkBox26.setChecked(checked26);

        checkBox27 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_27);
        checked27 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox27", false);
        checkBox27.setChecked(checked27);

        checkBox28 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_28);
        checked28 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox28", false);
        checkBox28.setChecked(checked28);

        checkBox29 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_29);
        checked29 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox29", false);
        checkBox29.setChecked(checked29);

        checkBox30 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_30);
        checked30 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox30", false);
        checkBox30.setChecked(checked30);

        checkBox31 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_31);
        // Matches the true default for box 31 in onCreate.
        checked31 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox31", true);
        checkBox31.setChecked(checked31);

        checkBox32 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_32);
        checked32 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox32", false);
        checkBox32.setChecked(checked32);

        checkBox33 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_33);
        checked33 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox33", false);
        checkBox33.setChecked(checked33);

        checkBox34 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_34);
        checked34 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox34", false);
        checkBox34.setChecked(checked34);

        checkBox35 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_35);
        checked35 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox35", false);
        checkBox35.setChecked(checked35);

        checkBox36 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_36);
        checked36 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox36", false);
        checkBox36.setChecked(checked36);

        checkBox37 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_37);
        checked37 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox37", false);
        checkBox37.setChecked(checked37);

        checkBox38 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_38);
        checked38 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox38", false);
        checkBox38.setChecked(checked38);

        checkBox39 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_39);
        checked39 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox39", false);
        checkBox39.setChecked(checked39);

        checkBox40 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_40);
        checked40 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox40", false);
        checkBox40.setChecked(checked40);

        checkBox41 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_41);
        checked41 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox41", false);
        checkBox41.setChecked(checked41);

        checkBox42 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_42);
        checked42 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox42", false);
        checkBox42.setChecked(checked42);

        checkBox43 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_43);
        checked43 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox43", false);
        checkBox43.setChecked(checked43);

        // Last restore. After it the boxes reflect the stored flags and selectedParamsArray
        // reflects the singleton's list, two sources that are read independently of each other.
        checkBox44 = (CheckBox) findViewById(R.id.choose_parameters_checkbox_44);
        checked44 = sharedPreferences.getBoolean("setDataLoggingChooseParametersCheckBox44", false);
        checkBox44.setChecked(checked44);

    }

    /**
     * Hands the working list to the singleton for the current vehicle. Android runs this before
     * another activity started from here resumes, so when the save item opens DataLoggingActivity
     * the list is already with the singleton.
     */
    @Override
    protected void onPause() {
        super.onPause();

        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
        // The vehicle is read again here. If it changed between onResume and now, the list loaded
        // for the earlier vehicle is handed to the singleton of the new one.
        choosedVehicle = sharedPreferences.getInt("chooseVehicle", -1);
        Log.d(TAG, "MG1 onCreate: choosed vehicle ===== " + choosedVehicle);

        // Same -1..3 mapping as onResume. Any other stored value matches no branch, and no
        // singleton receives the list.
        if (choosedVehicle == -1) {
            // For the default vehicle (-1), the list goes to Constants0's setter. Constants0
            // decides what it keeps.
            Constants0.getInstance().setSelectedParamsArray(selectedParamsArray);
        } else if (choosedVehicle == 0) {
            Constants1.getInstance().setSelectedParamsArray(selectedParamsArray);
        } else if (choosedVehicle == 1) {
            Constants2.getInstance().setSelectedParamsArray(selectedParamsArray);
        } else if (choosedVehicle == 2) {
            Constants3.getInstance().setSelectedParamsArray(selectedParamsArray);
        } else if (choosedVehicle == 3) {
            Constants4.getInstance().setSelectedParamsArray(selectedParamsArray);
        }
    }

    /**
     * Ticks the box whose id matches the clicked view. It only ever ticks and never unticks. It
     * changes neither selectedParamsArray nor any stored flag, so on the next onResume the box
     * goes back to whatever flag was last committed for it. Views with ids other than the 44 boxes
     * fall through the switch with no effect.
     */
    public void onChooseParametersTableRowClicked(View v) {

        // Same "myPref" file as the rest of the class.
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);

        // An editor is opened, but no key is put on it in this method, so the commit at the end
        // leaves the stored values as they were.
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // The case labels are the same 44 checkbox ids used by
        // onChooseParametersUnitsCheckboxClicked, each paired with the field of the same number.
        switch (v.getId()) {
            // Check if our button is clicked
            case R.id.choose_parameters_checkbox_1:
                // Ticking from code with setChecked does not fire a view's click listener, so this
                // neither runs the other handler nor adds 1 to the list.
                checkBox1.setChecked(true);

                checkBox1.setChecked(true);
                break;
            case R.id.choose_parameters_checkbox_2:
                checkBox2.setChecked(true);

                checkBox2.setChecked(true);
                break;
            case R.id.choose_parameters_checkbox_3:
                checkBox3.setChecked(true);

                checkBox3.setChecked(true);
                break;
            case R.id.choose_parameters_checkbox_4:
                checkBox4.setChecked(true);

                checkBox4.setChecked(true);
                break;
            case R.id.choose_parameters_checkbox_5:
                checkBox5.setChecked(true);

                checkBox5.setChecked(true);
                break;
            case R.id.choose_parameters_checkbox_6:
                checkBox6.setChecked(true);

                checkBox6.setChecked(true);
                break;
            case R.id.choose_parameters_checkbox_7:
                checkBox7.setChecked(true);

                checkBox7.setChecked(true);
                break;
            case R.id.choose_parameters_checkbox_8:
                checkBox8.setChecked(true);

                checkBox8.setChecked(true);
                break;
            case R.id.choose_parameters_checkbox_9:
                checkBox9.setChecked(true);

                checkBox9.setChecked(true);
                break;
            case R.id.choose_parameters_checkbox_10:
                checkBox10.setChecked(true);

                checkBox10.setChecked(true);
                break;
            case R.id.choose_parameters_checkbox_11:
                // Box 11 can be ticked here even after the user stored false for it. The stored
                // false is read again and wins on the next onResume.
                checkBox11.setChecked(true);

                checkBox11.setChecked(true);
                break;
            case R.id.choose_parameters_checkbox_12:
                checkBox12.setChecked(true);

                checkBox12.setChecked(true);
                break;
            case R.id.choose_parameters_checkbox_13:
                checkBox13.setChecked(true);

                checkBox13.setChecked(true);
                break;
            case R.id.choose_parameters_checkbox_14:
                checkBox14.setChecked(true);

                checkBox14.setChecked(true);
                break;
            case R.id.choose_parameters_checkbox_15:
                checkBox15.setChecked(true);

                checkBox15.setChecked(true);
                break;
            case R.id.choose_parameters_checkbox_16:
                checkBox16.setChecked(true);

                checkBox16.setChecked(true);
                break;
            case R.id.choose_parameters_checkbox_17:
                checkBox17.setChecked(true);

                checkBox17.setChecked(true);
                break;
            case R.id.choose_parameters_checkbox_18:
                checkBox18.setChecked(true);

                checkBox18.setChecked(true);
                break;
            case R.id.choose_parameters_checkbox_19:
                checkBox19.setChecked(true);

                checkBox19.setChecked(true);
                break;
            case R.id.choose_parameters_checkbox_20:
                checkBox20.setChecked(true);

                checkBox20.setChecked(true);
                break;
            case R.id.choose_parameters_checkbox_21:
                // Box 21 behaves like box 11: ticked on screen now, then reset on resume to its
                // stored flag, or to true if none was ever stored.
                checkBox21.setChecked(true);

                checkBox21.setChecked(true);
                break;
            case R.id.choose_parameters_checkbox_22:
                checkBox22.setChecked(true);

                checkBox22.setChecked(true);
                break;
            case R.id.choose_parameters_checkbox_23:
                checkBox23.setChecked(true);

                checkBox23.setChecked(true);
                break;
            case R.id.choose_parameters_checkbox_24:
                checkBox24.setChecked(true);

                checkBox24.setChecked(true);
                break;
            case R.id.choose_parameters_checkbox_25:
                checkBox25.setChecked(true);

                checkBox25.setChecked(true);
                break;
            case R.id.choose_parameters_checkbox_26:
                checkBox26.setChecked(true);

                checkBox26.setChecked(true);
                break;
            case R.id.choose_parameters_checkbox_27:
                checkBox27.setChecked(true);

                checkBox27.setChecked(true);
                break;
            case R.id.choose_parameters_checkbox_28:
                checkBox28.setChecked(true);

                checkBox28.setChecked(true);
                break;
            case R.id.choose_parameters_checkbox_29:
                checkBox29.setChecked(true);

                checkBox29.setChecked(true);
                break;
            case R.id.choose_parameters_checkbox_30:
                checkBox30.setChecked(true);

                checkBox30.setChecked(true);
                break;
            case R.id.choose_parameters_checkbox_31:
                checkBox31.setChecked(true);

                checkBox31.setChecked(true);
                break;
            case R.id.choose_parameters_checkbox_32:
                checkBox32.setChecked(true);

                checkBox32.setChecked(true);
                break;
            case R.id.choose_parameters_checkbox_33:
                checkBox33.setChecked(true);

                checkBox33.setChecked(true);
                break;
            case R.id.choose_parameters_checkbox_34:
                checkBox34.setChecked(true);

                checkBox34.setChecked(true);
                break;
            case R.id.choose_parameters_checkbox_35:
                checkBox35.setChecked(true);

                checkBox35.setChecked(true);
                break;
            case R.id.choose_parameters_checkbox_36:
                checkBox36.setChecked(true);

                checkBox36.setChecked(true);
                break;
            case R.id.choose_parameters_checkbox_37:
                checkBox37.setChecked(true);

                checkBox37.setChecked(true);
                break;
            case R.id.choose_parameters_checkbox_38:
                checkBox38.setChecked(true);

                checkBox38.setChecked(true);
                break;
            case R.id.choose_parameters_checkbox_39:
                checkBox39.setChecked(true);

                checkBox39.setChecked(true);
                break;
            case R.id.choose_parameters_checkbox_40:
                checkBox40.setChecked(true);

                checkBox40.setChecked(true);
                break;
            case R.id.choose_parameters_checkbox_41:
                checkBox41.setChecked(true);

                checkBox41.setChecked(true);
                break;
            case R.id.choose_parameters_checkbox_42:
                checkBox42.setChecked(true);

                checkBox42.setChecked(true);
                break;
            case R.id.choose_parameters_checkbox_43:
                checkBox43.setChecked(true);

                checkBox43.setChecked(true);
                break;
            case R.id.choose_parameters_checkbox_44:
                // Box 44 is the last case. Any id not listed above reaches the end of the switch
                // unchanged.
                checkBox44.setChecked(true);

                checkBox44.setChecked(true);
                break;

        }
        // commit writes synchronously on the calling thread, the UI thread here, and returns a
        // success flag that is not read.
        editor.commit();
    }

    /**
     * Handles a click on any of the 44 boxes. For box N it adds or removes Integer N in
     * selectedParamsArray and puts the new state under key
     * setDataLoggingChooseParametersCheckBoxN, then commits once after the switch. For example,
     * ticking box 7 with list [3] gives [3, 7] and stores true, and unticking it again gives [3]
     * and stores false. The cast requires v to be a CheckBox; any other view throws
     * ClassCastException.
     */
    public void onChooseParametersUnitsCheckboxClicked(View v) {

        // Captured before any setChecked below, so it holds the state the user's click produced
        // and not the forced tick that follows.
        boolean checked = ((CheckBox) v).isChecked();

        // Uses the same file that onCreate and onResume read, so a flag committed here shows on
        // the next resume.
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();

        // An id outside the 44 boxes matches no case, and the commit after the switch then finds
        // nothing to write.
        switch (v.getId()) {
            case R.id.choose_parameters_checkbox_1:
                // Ticks the box before the branch runs. Because checked was read above, the branch
                // still follows the user's choice, and the else branch sets the box back to
                // unticked.
                checkBox1.setChecked(true);

                // Tick path. Checking contains before add keeps each number in the list at most
                // once, so a second ticked report for box 1 leaves [1] as [1] rather than [1, 1].
                if (checked) {
                    checkBox1.setChecked(true);
                    // add to array selectedParamsArray
                    if (!selectedParamsArray.contains(1)) selectedParamsArray.add(1);

                    // This flag is what onCreate and onResume read back. The list is not written
                    // to preferences here; it leaves this screen only through onPause.
                    editor.putBoolean("setDataLoggingChooseParametersCheckBox1", checked);

                    // Only box 1's tick path logs the list. Starting from an empty list it prints
                    // "[1]".
                    Log.d(TAG, "onChooseParametersUnitsCheckboxClicked: selected params array ====== " + selectedParamsArray);

                } else {
                    // Untick path. The removal below casts to Object, so ArrayList.remove(Object)
                    // drops the value 1 rather than remove(int) dropping the entry at index 1.
                    // With [1, 4], remove((Object) 1) gives [4], while remove(1) would give [1].
                    checkBox1.setChecked(false);
                    // Remove from global arraylist
                    selectedParamsArray.remove((Object) 1);

                    // Stores false under the same key that onCreate reads with a false default, so
                    // box 1 comes back unticked.
                    editor.putBoolean("setDataLoggingChooseParametersCheckBox1", checked);
                }

                // Without this break, control would fall into case 2 and also tick box 2, add 2
                // and store its flag.
                break;
            case R.id.choose_parameters_checkbox_2:
                checkBox2.setChecked(true);

                if (checked) {
                    checkBox2.setChecked(true);
                    // add to array selectedParamsArray
                    if (!selectedParamsArray.contains(2)) selectedParamsArray.add(Integer.valueOf(2));

                    // From box 2 onward the add uses Integer.valueOf(n). Box 1's add(1) autoboxes
                    // to the same Integer, so both forms fill the list alike.
                    editor.putBoolean("setDataLoggingChooseParametersCheckBox2", checked);

                } else {
                    checkBox2.setChecked(false);
                    // Remove from global arraylist
                    selectedParamsArray.remove((Object) 2);

                    // Puts false for key …CheckBox2. The put inside the if stores true, so the key
                    // always ends up holding the final state of the click.
                    editor.putBoolean("setDataLoggingChooseParametersCheckBox2", checked);
                }

                // Each case ends with a break, so exactly one box's number and key change per
                // click.
                break;
            case R.id.choose_parameters_checkbox_3:
                checkBox3.setChecked(true);

                if (checked) {
                    checkBox3.setChecked(true);
                    // add to array selectedParamsArray
                    if (!selectedParamsArray.contains(3)) selectedParamsArray.add(Integer.valueOf(3));

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox3", checked);

                } else {
                    checkBox3.setChecked(false);
                    // Remove from global arraylist
                    selectedParamsArray.remove((Object) 3);

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox3", checked);
                }

                break;
            case R.id.choose_parameters_checkbox_4:
                checkBox4.setChecked(true);

                if (checked) {
                    checkBox4.setChecked(true);
                    // add to array selectedParamsArray
                    if (!selectedParamsArray.contains(4)) selectedParamsArray.add(Integer.valueOf(4));

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox4", checked);

                } else {
                    checkBox4.setChecked(false);
                    // Remove from global arraylist
                    selectedParamsArray.remove((Object) 4);

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox4", checked);
                }

                // Box 4 follows the same pattern: tick adds 4 if absent, untick removes the value
                // 4, and its key gets the matching boolean.
                break;
            case R.id.choose_parameters_checkbox_5:
                checkBox5.setChecked(true);

                if (checked) {
                    checkBox5.setChecked(true);
                    // add to array selectedParamsArray
                    if (!selectedParamsArray.contains(5)) selectedParamsArray.add(Integer.valueOf(5));

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox5", checked);

                } else {
                    checkBox5.setChecked(false);
                    // Remove from global arraylist
                    selectedParamsArray.remove((Object) 5);

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox5", checked);
                }

                break;
            case R.id.choose_parameters_checkbox_6:
                checkBox6.setChecked(true);

                if (checked) {
                    checkBox6.setChecked(true);
                    // add to array selectedParamsArray
                    if (!selectedParamsArray.contains(6)) selectedParamsArray.add(Integer.valueOf(6));

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox6", checked);

                } else {
                    checkBox6.setChecked(false);
                    // Remove from global arraylist
                    selectedParamsArray.remove((Object) 6);

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox6", checked);
                }

                break;
            case R.id.choose_parameters_checkbox_7:
                checkBox7.setChecked(true);

                if (checked) {
                    checkBox7.setChecked(true);
                    // add to array selectedParamsArray
                    if (!selectedParamsArray.contains(7)) selectedParamsArray.add(Integer.valueOf(7));

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox7", checked);

                } else {
                    checkBox7.setChecked(false);
                    // Remove from global arraylist
                    selectedParamsArray.remove((Object) 7);

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox7", checked);
                }

                // The same add, remove and put steps apply to box 7, matching the example in the
                // method comment.
                break;
            case R.id.choose_parameters_checkbox_8:
                checkBox8.setChecked(true);

                if (checked) {
                    checkBox8.setChecked(true);
                    // add to array selectedParamsArray
                    if (!selectedParamsArray.contains(8)) selectedParamsArray.add(Integer.valueOf(8));

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox8", checked);

                } else {
                    checkBox8.setChecked(false);
                    // Remove from global arraylist
                    selectedParamsArray.remove((Object) 8);

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox8", checked);
                }

                break;
            case R.id.choose_parameters_checkbox_9:
                checkBox9.setChecked(true);

                if (checked) {
                    checkBox9.setChecked(true);
                    // add to array selectedParamsArray
                    if (!selectedParamsArray.contains(9)) selectedParamsArray.add(Integer.valueOf(9));

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox9", checked);

                } else {
                    checkBox9.setChecked(false);
                    // Remove from global arraylist
                    selectedParamsArray.remove((Object) 9);

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox9", checked);
                }

                break;
            // Box 10 is the first two-digit number. Its key is …CheckBox10, and the value 10 goes
            // into the list.
            case R.id.choose_parameters_checkbox_10:
                checkBox10.setChecked(true);

                if (checked) {
                    checkBox10.setChecked(true);
                    // add to array selectedParamsArray
                    if (!selectedParamsArray.contains(10)) selectedParamsArray.add(Integer.valueOf(10));

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox10", checked);

                } else {
                    // Example for the Object cast: with [10, 3], remove((Object) 10) gives [3],
                    // while remove(10) would throw IndexOutOfBoundsException because the list has
                    // only two entries.
                    checkBox10.setChecked(false);
                    // Remove from global arraylist
                    selectedParamsArray.remove((Object) 10);

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox10", checked);
                }

                break;
            case R.id.choose_parameters_checkbox_11:
                checkBox11.setChecked(true);

                // Box 11 is drawn ticked when nothing is stored, so the first click on it usually
                // reports unticked and takes the else branch. That removes 11 and commits false.
                if (checked) {
                    checkBox11.setChecked(true);
                    // add to array selectedParamsArray
                    if (!selectedParamsArray.contains(11)) selectedParamsArray.add(Integer.valueOf(11));

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox11", checked);

                } else {
                    // remove on a number that is not in the list returns false and leaves the list
                    // unchanged, so unticking box 11 when the list never held 11 only stores the
                    // flag.
                    checkBox11.setChecked(false);
                    // Remove from global arraylist
                    selectedParamsArray.remove((Object) 11);

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox11", checked);
                }

                break;
            case R.id.choose_parameters_checkbox_12:
                checkBox12.setChecked(true);

                if (checked) {
                    checkBox12.setChecked(true);
                    // add to array selectedParamsArray
                    if (!selectedParamsArray.contains(12)) selectedParamsArray.add(Integer.valueOf(12));

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox12", checked);

                } else {
                    checkBox12.setChecked(false);
                    // Remove from global arraylist
                    selectedParamsArray.remove((Object) 12);

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox12", checked);
                }

                break;
            case R.id.choose_parameters_checkbox_13:
                checkBox13.setChecked(true);

                if (checked) {
                    checkBox13.setChecked(true);
                    // add to array selectedParamsArray
                    if (!selectedParamsArray.contains(13)) selectedParamsArray.add(Integer.valueOf(13));

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox13", checked);

                } else {
                    checkBox13.setChecked(false);
                    // Remove from global arraylist
                    selectedParamsArray.remove((Object) 13);

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox13", checked);
                }

                break;
            case R.id.choose_parameters_checkbox_14:
                checkBox14.setChecked(true);

                if (checked) {
                    checkBox14.setChecked(true);
                    // add to array selectedParamsArray
                    if (!selectedParamsArray.contains(14)) selectedParamsArray.add(Integer.valueOf(14));

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox14", checked);

                } else {
                    checkBox14.setChecked(false);
                    // Remove from global arraylist
                    selectedParamsArray.remove((Object) 14);

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox14", checked);
                }

                // Box 14's case mirrors the ones above it, with the number and key both at 14.
                break;
            case R.id.choose_parameters_checkbox_15:
                checkBox15.setChecked(true);

                if (checked) {
                    checkBox15.setChecked(true);
                    // add to array selectedParamsArray
                    if (!selectedParamsArray.contains(15)) selectedParamsArray.add(Integer.valueOf(15));

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox15", checked);

                } else {
                    checkBox15.setChecked(false);
                    // Remove from global arraylist
                    selectedParamsArray.remove((Object) 15);

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox15", checked);
                }

                break;
            case R.id.choose_parameters_checkbox_16:
                checkBox16.setChecked(true);

                if (checked) {
                    checkBox16.setChecked(true);
                    // add to array selectedParamsArray
                    if (!selectedParamsArray.contains(16)) selectedParamsArray.add(Integer.valueOf(16));

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox16", checked);

                } else {
                    checkBox16.setChecked(false);
                    // Remove from global arraylist
                    selectedParamsArray.remove((Object) 16);

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox16", checked);
                }

                break;
            case R.id.choose_parameters_checkbox_17:
                checkBox17.setChecked(true);

                if (checked) {
                    checkBox17.setChecked(true);
                    // add to array selectedParamsArray
                    if (!selectedParamsArray.contains(17)) selectedParamsArray.add(Integer.valueOf(17));

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox17", checked);

                } else {
                    checkBox17.setChecked(false);
                    // Remove from global arraylist
                    selectedParamsArray.remove((Object) 17);

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox17", checked);
                }

                break;
            case R.id.choose_parameters_checkbox_18:
                checkBox18.setChecked(true);

                if (checked) {
                    checkBox18.setChecked(true);
                    // add to array selectedParamsArray
                    if (!selectedParamsArray.contains(18)) selectedParamsArray.add(Integer.valueOf(18));

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox18", checked);

                } else {
                    checkBox18.setChecked(false);
                    // Remove from global arraylist
                    selectedParamsArray.remove((Object) 18);

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox18", checked);
                }

                break;
            case R.id.choose_parameters_checkbox_19:
                checkBox19.setChecked(true);

                if (checked) {
                    checkBox19.setChecked(true);
                    // add to array selectedParamsArray
                    if (!selectedParamsArray.contains(19)) selectedParamsArray.add(Integer.valueOf(19));

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox19", checked);

                } else {
                    checkBox19.setChecked(false);
                    // Remove from global arraylist
                    selectedParamsArray.remove((Object) 19);

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox19", checked);
                }

                break;
            case R.id.choose_parameters_checkbox_20:
                checkBox20.setChecked(true);

                if (checked) {
                    checkBox20.setChecked(true);
                    // add to array selectedParamsArray
                    if (!selectedParamsArray.contains(20)) selectedParamsArray.add(Integer.valueOf(20));

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox20", checked);

                } else {
                    checkBox20.setChecked(false);
                    // Remove from global arraylist
                    selectedParamsArray.remove((Object) 20);

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox20", checked);
                }

                break;
            case R.id.choose_parameters_checkbox_21:
                checkBox21.setChecked(true);

                // Box 21 has the same true default as box 11, so its first click typically unticks
                // it and stores false for …CheckBox21.
                if (checked) {
                    checkBox21.setChecked(true);
                    // add to array selectedParamsArray
                    if (!selectedParamsArray.contains(21)) selectedParamsArray.add(Integer.valueOf(21));

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox21", checked);

                } else {
                    checkBox21.setChecked(false);
                    // Remove from global arraylist
                    selectedParamsArray.remove((Object) 21);

                    // Once false is stored, onResume and onCreate show box 21 unticked, overriding
                    // the true default.
                    editor.putBoolean("setDataLoggingChooseParametersCheckBox21", checked);
                }

                break;
            case R.id.choose_parameters_checkbox_22:
                checkBox22.setChecked(true);

                if (checked) {
                    checkBox22.setChecked(true);
                    // add to array selectedParamsArray
                    if (!selectedParamsArray.contains(22)) selectedParamsArray.add(Integer.valueOf(22));

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox22", checked);

                } else {
                    checkBox22.setChecked(false);
                    // Remove from global arraylist
                    selectedParamsArray.remove((Object) 22);

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox22", checked);
                }

                break;
            case R.id.choose_parameters_checkbox_23:
                checkBox23.setChecked(true);

                if (checked) {
                    checkBox23.setChecked(true);
                    // add to array selectedParamsArray
                    if (!selectedParamsArray.contains(23)) selectedParamsArray.add(Integer.valueOf(23));

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox23", checked);

                } else {
                    checkBox23.setChecked(false);
                    // Remove from global arraylist
                    selectedParamsArray.remove((Object) 23);

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox23", checked);
                }

                break;
            case R.id.choose_parameters_checkbox_24:
                checkBox24.setChecked(true);

                if (checked) {
                    checkBox24.setChecked(true);
                    // add to array selectedParamsArray
                    if (!selectedParamsArray.contains(24)) selectedParamsArray.add(Integer.valueOf(24));

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox24", checked);

                } else {
                    checkBox24.setChecked(false);
                    // Remove from global arraylist
                    selectedParamsArray.remove((Object) 24);

                    // For box 24 the key gets the same boolean in both branches, so it always
                    // matches the box's final state after the click.
                    editor.putBoolean("setDataLoggingChooseParametersCheckBox24", checked);
                }

                break;
            case R.id.choose_parameters_checkbox_25:
                checkBox25.setChecked(true);

                if (checked) {
                    checkBox25.setChecked(true);
                    // add to array selectedParamsArray
                    if (!selectedParamsArray.contains(25)) selectedParamsArray.add(Integer.valueOf(25));

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox25", checked);

                } else {
                    checkBox25.setChecked(false);
                    // Remove from global arraylist
                    selectedParamsArray.remove((Object) 25);

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox25", checked);
                }

                break;
            case R.id.choose_parameters_checkbox_26:
                checkBox26.setChecked(true);

                if (checked) {
                    checkBox26.setChecked(true);
                    // add to array selectedParamsArray
                    if (!selectedParamsArray.contains(26)) selectedParamsArray.add(Integer.valueOf(26));

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox26", checked);

                } else {
                    checkBox26.setChecked(false);
                    // Remove from global arraylist
                    selectedParamsArray.remove((Object) 26);

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox26", checked);
                }

                break;
            case R.id.choose_parameters_checkbox_27:
                checkBox27.setChecked(true);

                if (checked) {
                    checkBox27.setChecked(true);
                    // add to array selectedParamsArray
                    if (!selectedParamsArray.contains(27)) selectedParamsArray.add(Integer.valueOf(27));

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox27", checked);

                } else {
                    checkBox27.setChecked(false);
                    // Remove from global arraylist
                    selectedParamsArray.remove((Object) 27);

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox27", checked);
                }

                // Box 27 breaks before box 28's case, the same as every other case.
                break;
            case R.id.choose_parameters_checkbox_28:
                checkBox28.setChecked(true);

                if (checked) {
                    checkBox28.setChecked(true);
                    // add to array selectedParamsArray
                    if (!selectedParamsArray.contains(28)) selectedParamsArray.add(Integer.valueOf(28));

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox28", checked);

                } else {
                    checkBox28.setChecked(false);
                    // Remove from global arraylist
                    selectedParamsArray.remove((Object) 28);

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox28", checked);
                }

                break;
            case R.id.choose_parameters_checkbox_29:
                checkBox29.setChecked(true);

                if (checked) {
                    checkBox29.setChecked(true);
                    // add to array selectedParamsArray
                    if (!selectedParamsArray.contains(29)) selectedParamsArray.add(Integer.valueOf(29));

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox29", checked);

                } else {
                    checkBox29.setChecked(false);
                    // Remove from global arraylist
                    selectedParamsArray.remove((Object) 29);

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox29", checked);
                }

                break;
            case R.id.choose_parameters_checkbox_30:
                checkBox30.setChecked(true);

                if (checked) {
                    checkBox30.setChecked(true);
                    // add to array selectedParamsArray
                    if (!selectedParamsArray.contains(30)) selectedParamsArray.add(Integer.valueOf(30));

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox30", checked);

                } else {
                    checkBox30.setChecked(false);
                    // Remove from global arraylist
                    selectedParamsArray.remove((Object) 30);

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox30", checked);
                }

                break;
            case R.id.choose_parameters_checkbox_31:
                checkBox31.setChecked(true);

                // Box 31 is the third box with a true default, and it takes the same first-click
                // path as boxes 11 and 21.
                if (checked) {
                    checkBox31.setChecked(true);
                    // add to array selectedParamsArray
                    if (!selectedParamsArray.contains(31)) selectedParamsArray.add(Integer.valueOf(31));

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox31", checked);

                } else {
                    checkBox31.setChecked(false);
                    // Remove from global arraylist
                    selectedParamsArray.remove((Object) 31);

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox31", checked);
                }

                // Break after box 31, the last box whose stored key defaults to true.
                break;
            case R.id.choose_parameters_checkbox_32:
                checkBox32.setChecked(true);

                if (checked) {
                    checkBox32.setChecked(true);
                    // add to array selectedParamsArray
                    if (!selectedParamsArray.contains(32)) selectedParamsArray.add(Integer.valueOf(32));

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox32", checked);

                } else {
                    checkBox32.setChecked(false);
                    // Remove from global arraylist
                    selectedParamsArray.remove((Object) 32);

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox32", checked);
                }

                break;
            case R.id.choose_parameters_checkbox_33:
                checkBox33.setChecked(true);

                if (checked) {
                    checkBox33.setChecked(true);
                    // add to array selectedParamsArray
                    if (!selectedParamsArray.contains(33)) selectedParamsArray.add(Integer.valueOf(33));

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox33", checked);

                } else {
                    checkBox33.setChecked(false);
                    // Remove from global arraylist
                    selectedParamsArray.remove((Object) 33);

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox33", checked);
                }

                break;
            case R.id.choose_parameters_checkbox_34:
                checkBox34.setChecked(true);

                if (checked) {
                    checkBox34.setChecked(true);
                    // add to array selectedParamsArray
                    if (!selectedParamsArray.contains(34)) selectedParamsArray.add(Integer.valueOf(34));

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox34", checked);

                } else {
                    checkBox34.setChecked(false);
                    // Remove from global arraylist
                    selectedParamsArray.remove((Object) 34);

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox34", checked);
                }

                break;
            case R.id.choose_parameters_checkbox_35:
                checkBox35.setChecked(true);

                if (checked) {
                    checkBox35.setChecked(true);
                    // add to array selectedParamsArray
                    if (!selectedParamsArray.contains(35)) selectedParamsArray.add(Integer.valueOf(35));

                    // Box 35 stores true only in the tick branch and false only in the untick
                    // branch, under …CheckBox35.
                    editor.putBoolean("setDataLoggingChooseParametersCheckBox35", checked);

                } else {
                    checkBox35.setChecked(false);
                    // Remove from global arraylist
                    selectedParamsArray.remove((Object) 35);

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox35", checked);
                }

                break;
            case R.id.choose_parameters_checkbox_36:
                checkBox36.setChecked(true);

                if (checked) {
                    checkBox36.setChecked(true);
                    // add to array selectedParamsArray
                    if (!selectedParamsArray.contains(36)) selectedParamsArray.add(Integer.valueOf(36));

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox36", checked);

                } else {
                    checkBox36.setChecked(false);
                    // Remove from global arraylist
                    selectedParamsArray.remove((Object) 36);

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox36", checked);
                }

                break;
            case R.id.choose_parameters_checkbox_37:
                checkBox37.setChecked(true);

                if (checked) {
                    checkBox37.setChecked(true);
                    // add to array selectedParamsArray
                    if (!selectedParamsArray.contains(37)) selectedParamsArray.add(Integer.valueOf(37));

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox37", checked);

                } else {
                    checkBox37.setChecked(false);
                    // Remove from global arraylist
                    selectedParamsArray.remove((Object) 37);

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox37", checked);
                }

                break;
            case R.id.choose_parameters_checkbox_38:
                checkBox38.setChecked(true);

                if (checked) {
                    checkBox38.setChecked(true);
                    // add to array selectedParamsArray
                    if (!selectedParamsArray.contains(38)) selectedParamsArray.add(Integer.valueOf(38));

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox38", checked);

                } else {
                    checkBox38.setChecked(false);
                    // Remove from global arraylist
                    selectedParamsArray.remove((Object) 38);

                    // Unticking box 38 with [38, 2, 38] would remove only the first 38, but the
                    // contains check on the tick path keeps that list shape from arising here.
                    editor.putBoolean("setDataLoggingChooseParametersCheckBox38", checked);
                }

                break;
            case R.id.choose_parameters_checkbox_39:
                checkBox39.setChecked(true);

                if (checked) {
                    checkBox39.setChecked(true);
                    // add to array selectedParamsArray
                    if (!selectedParamsArray.contains(39)) selectedParamsArray.add(Integer.valueOf(39));

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox39", checked);

                } else {
                    checkBox39.setChecked(false);
                    // Remove from global arraylist
                    selectedParamsArray.remove((Object) 39);

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox39", checked);
                }

                break;
            case R.id.choose_parameters_checkbox_40:
                checkBox40.setChecked(true);

                // Ticking box 40 after ticking 2 and 9 gives [2, 9, 40]; the order is the order of
                // ticking, not numeric order.
                if (checked) {
                    checkBox40.setChecked(true);
                    // add to array selectedParamsArray
                    if (!selectedParamsArray.contains(40)) selectedParamsArray.add(Integer.valueOf(40));

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox40", checked);

                } else {
                    checkBox40.setChecked(false);
                    // Remove from global arraylist
                    selectedParamsArray.remove((Object) 40);

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox40", checked);
                }

                break;
            case R.id.choose_parameters_checkbox_41:
                checkBox41.setChecked(true);

                if (checked) {
                    checkBox41.setChecked(true);
                    // add to array selectedParamsArray
                    if (!selectedParamsArray.contains(41)) selectedParamsArray.add(Integer.valueOf(41));

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox41", checked);

                } else {
                    checkBox41.setChecked(false);
                    // Remove from global arraylist
                    selectedParamsArray.remove((Object) 41);

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox41", checked);
                }

                break;
            case R.id.choose_parameters_checkbox_42:
                checkBox42.setChecked(true);

                if (checked) {
                    checkBox42.setChecked(true);
                    // add to array selectedParamsArray
                    if (!selectedParamsArray.contains(42)) selectedParamsArray.add(Integer.valueOf(42));

                    // Box 42 writes its flag under the two-digit key …CheckBox42.
                    editor.putBoolean("setDataLoggingChooseParametersCheckBox42", checked);

                } else {
                    checkBox42.setChecked(false);
                    // Remove from global arraylist
                    selectedParamsArray.remove((Object) 42);

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox42", checked);
                }

                break;
            case R.id.choose_parameters_checkbox_43:
                checkBox43.setChecked(true);

                if (checked) {
                    checkBox43.setChecked(true);
                    // add to array selectedParamsArray
                    if (!selectedParamsArray.contains(43)) selectedParamsArray.add(Integer.valueOf(43));

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox43", checked);

                } else {
                    checkBox43.setChecked(false);
                    // Remove from global arraylist
                    selectedParamsArray.remove((Object) 43);

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox43", checked);
                }

                break;
            case R.id.choose_parameters_checkbox_44:
                checkBox44.setChecked(true);

                if (checked) {
                    // Box 44 is the last case and its number is the largest value this handler can
                    // add.
                    checkBox44.setChecked(true);
                    // add to array selectedParamsArray
                    if (!selectedParamsArray.contains(44)) selectedParamsArray.add(Integer.valueOf(44));

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox44", checked);

                } else {
                    checkBox44.setChecked(false);
                    // Remove from global arraylist
                    selectedParamsArray.remove((Object) 44);

                    editor.putBoolean("setDataLoggingChooseParametersCheckBox44", checked);
                }

                break;
        }
        // One commit covers the single put from whichever case ran. It writes on the UI thread,
        // and its boolean result is ignored.
        editor.commit();
    }

    /**
     * Inflates menu_save into the options menu. Returning true lets Android display it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    /**
     * Handles only the item with id action_bar_settings, which starts DataLoggingActivity. Every
     * other item goes to AppCompatActivity's handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_bar_settings) {

            // Explicit intent built from this activity's context, naming DataLoggingActivity as
            // its target.
            Intent intent = new Intent(DataLoggingChooseParameterActivity.this, DataLoggingActivity.class);
            // Starting the next activity makes Android call this activity's onPause, which hands
            // selectedParamsArray to the current vehicle's singleton before DataLoggingActivity
            // resumes.
            startActivity(intent);
            // Returning true marks the click as consumed, so super.onOptionsItemSelected is not
            // called for this item.
            return true;
        }

        // Items other than action_bar_settings, including any home or up button shown in the
        // action bar, fall back to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
