package com.bravitec.galileoo.kiwiobd;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.anastr.speedviewlib.Speedometer;
import com.github.anastr.speedviewlib.components.Indicators.ImageIndicator;
import com.github.mikephil.charting.charts.LineChart;
import com.bravitec.galileo.kiwi_obd.R;
import com.telnetia.telnetia_ble_command.TelnetiaOSBLEManager;

import model.BluetoothSPP;
import model.BluetoothSPPSingleton;
import model.Constants0;
import model.Constants1;
import model.Constants2;
import model.Constants3;
import model.Constants4;
import model.TelnetiaOSBLEManagerSingleton;

public class DriveGreenActivity1 extends AppCompatActivity {


    TextView centerGaugeText;
    TextView topLeftBigLabel;
    TextView middleLeftBigLabel;
    TextView bottomLeftBigLabel;
    TextView topRightBigLabel;
    TextView middleRightBigLabel;
    TextView bottomRightBigLabel;
    TextView topLeftBottomLabel;
    TextView middleLeftBottomLabel;
    TextView bottomLeftBottomLabel;
    TextView topRightBottomLabel;
    TextView middleRightBottomLabel;
    TextView bottomRightBottomLabel;
    Button topLeftButton;
    Button middleLeftButton;
    Button bottomLeftButton;
    Button topRightButton;
    Button middleRightButton;
    Button bottomRightButton;
    Button centerButton;
    StringBuffer tempStringLongString;
    Boolean mafAvailableOrNot;
    int choosedVehicle;

    Button firstSwitcherButton;
    Button secondSwitcherButton;
    ImageView averageMarker;

    private Handler mHandler;
    private Runnable mConnectTimeoutTask;
    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;

    private int counterForTopLeft;
    private int counterForMiddleLeft;
    private int counterForBottomLeft;
    private int counterForTopRight;
    private int counterForMiddleRight;
    private int counterForBottomRight;
    private int counterForCenterButton;

    private ImageButton dg1ResetTripButton;

    private ImageView dg1TopLeftRainbowImageView;
    private ImageView dg1TopLeftTicksImageView;
    private ImageView dg1TopLeftNumbersImageView;
    private ImageView dg1TopLeftUnitsImageView;
    private ImageView dg1TopLeftBlackRainbowImageView;
    private TextView dg1TopLeftCenterTextView;
    private LineChart dg1TopLeftGraphView;
    private TextView dg1TopLeftPlotText;

    private LineChart dg1MiddleLeftGraphView;
    private LineChart dg1BottomLeftGraphView;
    private LineChart dg1MiddleRightGraphView;
    private LineChart dg1BottomRightGraphView;

    private TextView dg1MiddleLeftPlotText;
    private TextView dg1BottomLeftPlotText;
    private TextView dg1MiddleRightPlotText;
    private TextView dg1BottomRightPlotText;

    private ImageView dg1MiddleLeftRainbowImageView;
    private ImageView dg1MiddleLeftTicksImageView;
    private ImageView dg1MiddleLeftNumbersImageView;
    private ImageView dg1MiddleLeftUnitsImageView;
    private ImageView dg1MiddleLeftBlackRainbowImageView;
    private TextView dg1MiddleLeftCenterTextView;

    private ImageView dg1BottomLeftRainbowImageView;
    private ImageView dg1BottomLeftTicksImageView;
    private ImageView dg1BottomLeftNumbersImageView;
    private ImageView dg1BottomLeftUnitsImageView;
    private ImageView dg1BottomLeftBlackRainbowImageView;
    private TextView dg1BottomLeftCenterTextView;

    private ImageView dg1MiddleRightRainbowImageView;
    private ImageView dg1MiddleRightTicksImageView;
    private ImageView dg1MiddleRightNumbersImageView;
    private ImageView dg1MiddleRightUnitsImageView;

    private ImageView dg1MiddleRightBlackRainbowImageView;
    private TextView dg1MiddleRightCenterTextView;

    private ImageView dg1BottomRightRainbowImageView;
    private ImageView dg1BottomRightTicksImageView;
    private ImageView dg1BottomRightNumbersImageView;
    private ImageView dg1BottomRightUnitsImageView;
    private ImageView dg1BottomRightBlackRainbowImageView;
    private TextView dg1BottomRightCenterTextView;

    Speedometer speedometer;
    BluetoothSPP bt;
    GestureDetectorCompat gestureObject;


    /**
     * Full-screen mode and the no-title feature are requested before setContentView, because
     * Android only accepts window features before the content view is set. The keep-screen-on flag
     * stops the display from sleeping while live data is shown.
     */
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_drivegreen1);

        //Set the background color and enable home button (back button) of support action bar.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1e1e1e")));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Get vehicle choice (-1, 0, 1, 2, or 3).
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("myPref",0);
        // A vehicle choice of -1 is stored as the default when no vehicle was ever picked. That
        // value routes the protocol name to Constants0, and 0 to 3 route it to Constants1 to
        // Constants4 further down. Any other stored value matches no branch, so no protocol name
        // is saved.
        choosedVehicle = sharedPreferences.getInt("chooseVehicle",-1);
        Log.d("Drive Green Acitivity 1", "DG1 onCreate: choosed vehicle ===== " + choosedVehicle);



        //Instantiate speedometer.
        speedometer = (Speedometer) findViewById(R.id.drivegreen1_imageSpeedometer);

        //Set speedometer needle.
        ImageIndicator indicator = new ImageIndicator(getApplicationContext(), R.drawable.needle0);
        // The needle is built from the application context, so the indicator does not keep a
        // reference to this activity.
        speedometer.setIndicator(indicator);



        //Instantiate objects (some are class level objects) and set their initial values.
        mafAvailableOrNot = false;
        // Every gauge counter starts at 1, the round rainbow gauge in its instant ("Inst") mode.
        // Odd states 1, 3 and 5 show instant values and even states 2, 4 and 6 show average or
        // trip values. States 1 and 2 draw the rainbow gauge images, 3 and 4 clear all images, and
        // 5 and 6 show the line chart. Each click handler below assumes the counter stays in 1 to
        // 6. Any other value matches no branch and leaves the button dead.
        counterForTopLeft = 1;
        counterForMiddleLeft = 1;
        counterForBottomLeft = 1;
        counterForTopRight = 1;
        counterForMiddleRight = 1;
        counterForBottomRight = 1;
        counterForCenterButton = 1;

        firstSwitcherButton = (Button) findViewById(R.id.drivegreen1_first_switcher_button);
        secondSwitcherButton = (Button) findViewById(R.id.drivegreen1_second_switcher_button);
        averageMarker =  (ImageView) findViewById(R.id.drivegreen1_centergauge_average_marker);
        centerGaugeText = (TextView) findViewById(R.id.drivegreen1_center_button_text);
        topLeftBigLabel = (TextView) findViewById(R.id.drivegreen1_top_left_big_label);
        middleLeftBigLabel = (TextView) findViewById(R.id.drivegreen1_middle_left_big_label);
        bottomLeftBigLabel = (TextView) findViewById(R.id.drivegreen1_bottom_left_big_label);
        topRightBigLabel = (TextView) findViewById(R.id.drivegreen1_top_right_big_label);
        middleRightBigLabel = (TextView) findViewById(R.id.drivegreen1_middle_right_big_label);
        bottomRightBigLabel = (TextView) findViewById(R.id.drivegreen1_bottom_right_big_label);
        topLeftBottomLabel = (TextView) findViewById(R.id.drivegreen1_top_left_bottom_label);
        middleLeftBottomLabel = (TextView) findViewById(R.id.drivegreen1_middle_left_bottom_label);
        bottomLeftBottomLabel = (TextView) findViewById(R.id.drivegreen1_bottom_left_bottom_label);
        topRightBottomLabel = (TextView) findViewById(R.id.drivegreen1_top_right_bottom_label);
        middleRightBottomLabel = (TextView) findViewById(R.id.drivegreen1_middle_right_bottom_label);
        bottomRightBottomLabel = (TextView) findViewById(R.id.drivegreen1_bottom_right_bottom_label);
        topLeftButton = (Button) findViewById(R.id.drivegreen1_top_left_button);
        middleLeftButton = (Button) findViewById(R.id.drivegreen1_middle_left_button);
        bottomLeftButton = (Button) findViewById(R.id.drivegreen1_bottom_left_button);
        topRightButton = (Button) findViewById(R.id.drivegreen1_top_right_button);
        middleRightButton = (Button) findViewById(R.id.drivegreen1_middle_right_button);
        bottomRightButton = (Button) findViewById(R.id.drivegreen1_bottom_right_button);
        centerButton = (Button) findViewById(R.id.drivegreen1_center_button);

        // The gesture detector only turns a left swipe into navigation once touch events reach it.
        gestureObject = new GestureDetectorCompat(this,new LearnGesture());

        dg1TopLeftRainbowImageView = (ImageView) findViewById(R.id.drivegreen1_topleft_rainbow);
        dg1TopLeftTicksImageView = (ImageView) findViewById(R.id.drivegreen1_topleft_ticks);
        dg1TopLeftNumbersImageView = (ImageView) findViewById(R.id.drivegreen1_topleft_numbers);
        dg1TopLeftUnitsImageView = (ImageView) findViewById(R.id.drivegreen1_topleft_units);
        dg1TopLeftBlackRainbowImageView = (ImageView) findViewById(R.id.drivegreen1_topleft_blackrainbow);
        dg1TopLeftCenterTextView = (TextView) findViewById(R.id.drivegreen1_topleft_center_label);
        dg1TopLeftGraphView = (LineChart) findViewById(R.id.drivegreen1_topleft_graphview);

        dg1MiddleLeftGraphView = (LineChart) findViewById(R.id.drivegreen1_middleleft_graphview);
        dg1BottomLeftGraphView = (LineChart) findViewById(R.id.drivegreen1_bottomleft_graphview);
        dg1MiddleRightGraphView = (LineChart) findViewById(R.id.drivegreen1_middleright_graphview);
        dg1BottomRightGraphView = (LineChart) findViewById(R.id.drivegreen1_bottomright_graphview);

        dg1TopLeftPlotText = (TextView) findViewById(R.id.drivegreen1_topleft_plottext);
        dg1MiddleLeftPlotText = (TextView) findViewById(R.id.drivegreen1_middleleft_plottext);
        dg1BottomLeftPlotText = (TextView) findViewById(R.id.drivegreen1_bottomleft_plottext);
        dg1MiddleRightPlotText = (TextView) findViewById(R.id.drivegreen1_middleright_plottext);
        dg1BottomRightPlotText = (TextView) findViewById(R.id.drivegreen1_bottomright_plottext);

        //Set up the line charts.
        setupGraphView(dg1TopLeftGraphView, 60);
        // The top-left chart is set up with 60 and the other four charts with 100. Each state
        // change that reopens a chart passes the same number again, so a chart keeps the setting
        // it had at startup.
        setupGraphView(dg1MiddleLeftGraphView, 100);
        setupGraphView(dg1BottomLeftGraphView, 100);
        setupGraphView(dg1MiddleRightGraphView, 100);
        setupGraphView(dg1BottomRightGraphView, 100);


        dg1MiddleLeftRainbowImageView = (ImageView) findViewById(R.id.drivegreen1_middleleft_rainbow);
        dg1MiddleLeftTicksImageView = (ImageView) findViewById(R.id.drivegreen1_middleleft_ticks);
        dg1MiddleLeftNumbersImageView = (ImageView) findViewById(R.id.drivegreen1_middleleft_numbers);
        dg1MiddleLeftUnitsImageView = (ImageView) findViewById(R.id.drivegreen1_middleleft_units);
        dg1MiddleLeftBlackRainbowImageView = (ImageView) findViewById(R.id.drivegreen1_middleleft_blackrainbow);
        dg1MiddleLeftCenterTextView = (TextView) findViewById(R.id.drivegreen1_middleleft_center_label);

        dg1BottomLeftRainbowImageView = (ImageView) findViewById(R.id.drivegreen1_bottomleft_rainbow);
        dg1BottomLeftTicksImageView = (ImageView) findViewById(R.id.drivegreen1_bottomleft_ticks);
        dg1BottomLeftNumbersImageView = (ImageView) findViewById(R.id.drivegreen1_bottomleft_numbers);
        dg1BottomLeftUnitsImageView = (ImageView) findViewById(R.id.drivegreen1_bottomleft_units);
        dg1BottomLeftBlackRainbowImageView = (ImageView) findViewById(R.id.drivegreen1_bottomleft_blackrainbow);
        dg1BottomLeftCenterTextView = (TextView) findViewById(R.id.drivegreen1_bottomleft_center_label);

        dg1MiddleRightRainbowImageView = (ImageView) findViewById(R.id.drivegreen1_middleright_rainbow);
        dg1MiddleRightTicksImageView = (ImageView) findViewById(R.id.drivegreen1_middleright_ticks);
        dg1MiddleRightNumbersImageView = (ImageView) findViewById(R.id.drivegreen1_middleright_numbers);
        dg1MiddleRightUnitsImageView = (ImageView) findViewById(R.id.drivegreen1_middleright_units);
        dg1MiddleRightBlackRainbowImageView = (ImageView) findViewById(R.id.drivegreen1_middleright_blackrainbow);
        dg1MiddleRightCenterTextView = (TextView) findViewById(R.id.drivegreen1_middleright_center_label);

        dg1BottomRightRainbowImageView = (ImageView) findViewById(R.id.drivegreen1_bottomright_rainbow);
        dg1BottomRightTicksImageView = (ImageView) findViewById(R.id.drivegreen1_bottomright_ticks);
        dg1BottomRightNumbersImageView = (ImageView) findViewById(R.id.drivegreen1_bottomright_numbers);
        dg1BottomRightUnitsImageView = (ImageView) findViewById(R.id.drivegreen1_bottomright_units);
        dg1BottomRightBlackRainbowImageView = (ImageView) findViewById(R.id.drivegreen1_bottomright_blackrainbow);
        dg1BottomRightCenterTextView = (TextView) findViewById(R.id.drivegreen1_bottomright_center_label);

        dg1ResetTripButton = (ImageButton) findViewById(R.id.dg1_refresh_button);

        //Set the bottom label text for button top right. (Saved # text)
        if(sharedPreferences.getBoolean("setCurrencyCheckBox1", false)){
            topRightBottomLabel.setText("$ Saved");
        }else if(sharedPreferences.getBoolean("setCurrencyCheckBox2", false)){
            topRightBottomLabel.setText("\u20AC Saved");
        }else if(sharedPreferences.getBoolean("setCurrencyCheckBox3", false)){
            topRightBottomLabel.setText("\u00A5 Saved");
        }else if(sharedPreferences.getBoolean("setCurrencyCheckBox4", false)){
            topRightBottomLabel.setText("\u00A3 Saved");
        }else{
            topRightBottomLabel.setText("$ Saved");
        }

        //Set onclick listener for reset button and an alert dialog box with yes/no buttons.
        dg1ResetTripButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog alertDialog = new AlertDialog.Builder(DriveGreenActivity1.this).create();
                alertDialog.setTitle("Reset Trip Data?");
                alertDialog.setMessage("All trip statistics will be cleared");

                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        //Clear these arrays everytime logic comes here - logic that gets hit when user presses on refresh button in drivegreen1 screen.
                        Constants0.getInstance().vehicleSpeedArray.clear();
                        Constants0.getInstance().timeStampArray.clear();
                        Constants0.getInstance().maf.clear();
                        Constants0.getInstance().vehicleMPGAVG.clear();
                        Constants0.getInstance().driveGreenScoreArray.clear();
                        Constants0.getInstance().smoothnessScoreArray.clear();
                        Constants0.getInstance().dragScoreArray.clear();
                        Constants0.getInstance().accelScoreArray.clear();
                        Constants0.getInstance().decelScoreArray.clear();
                        Constants0.getInstance().zeroToFiveArray.clear();
                        Constants0.getInstance().zeroToThirtyArray.clear();
                        Constants0.getInstance().zeroToTwoArray.clear();
                        Constants0.getInstance().enginePowerMax.clear();
                        Constants0.getInstance().engineTorqueMax.clear();

                        // The every-ninth-element counter for the air-flow series is set back to
                        // zero together with the cleared series. Otherwise it would go on counting
                        // from the old trip and skip or repeat samples.
                        Constants0.getInstance().counterForEvery9ElementInMafArray = 0;

                        // The reset time is recorded before the saved distance and fuel are
                        // zeroed. Anything that reads these values sees the new trip start before
                        // the totals go back to zero.
                        getDateAndTimeSinceTripReset();

                        // Distance and fuel are zeroed after the series are cleared, so trip
                        // efficiency begins again from nothing. A derived value such as distance
                        // divided by fuel would hit zero over zero until new samples arrive.
                        Constants0.getInstance().savedDistTraveled = 0;
                        Constants0.getInstance().savedFuelUsed = 0;

                        dialog.dismiss();
                    }
                });

                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // Button colours are set in the show listener, because an AlertDialog creates its
                // buttons only when it is shown. getButton would return nothing if called before
                // show().
                alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    public void onShow(DialogInterface dialog) {
                        Button btnCancel = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                        btnCancel.setTextColor(getResources().getColor(R.color.editgreen));
                        Button btnOk = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        // YES is red because it clears trip data and cannot be undone. NO uses the
                        // app's green.
                        btnOk.setTextColor(Color.RED);
                    }
                });

                alertDialog.show();
            }
        });


        //Set click listeners for the buttons.
        firstSwitcherButton.setOnClickListener(new View.OnClickListener() {
            // This screen is the first of the pair, so its own switcher button stays inert.
            @Override
            public void onClick(View v) {
                //Do nothing.
            }
        });

        secondSwitcherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Go to second screen of drive green
                Intent intent = new Intent(DriveGreenActivity1.this, DriveGreenActivity2.class);
                // The activity is finished after the new one starts, so switching screens back and
                // forth never stacks copies of either screen.
                startActivity(intent);
                finish(); //Finish current activity to destroy it.
            }
        });

        centerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The center button only toggles its counter between 1 and 2. Nothing in this
                // class redraws anything from it, so whatever reads counterForCenterButton decides
                // what each state means.
                if(counterForCenterButton == 1){
                    counterForCenterButton = 2;
                }else if(counterForCenterButton == 2){
                    counterForCenterButton = 1;
                }
            }
        });

        // A long press moves the top-left gauge to the next display style and keeps instant/trip:
        // 1 to 3, 2 to 4 (images cleared), 3 to 5, 4 to 6 (chart), 5 to 1, 6 to 2 (gauge). Odd
        // states stay on "Fuel Eff Inst" and even ones on "Trip Fuel Eff".
        topLeftButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if(counterForTopLeft == 1){
                    counterForTopLeft = 3;
                    topLeftBottomLabel.setText("Fuel Eff Inst");
                    // Setting a null bitmap blanks each gauge layer while keeping the views in the
                    // layout, so switching back to the gauge only needs the drawables set again.
                    dg1TopLeftBlackRainbowImageView.setImageBitmap(null);
                    dg1TopLeftNumbersImageView.setImageBitmap(null);
                    dg1TopLeftRainbowImageView.setImageBitmap(null);
                    dg1TopLeftTicksImageView.setImageBitmap(null);
                    dg1TopLeftUnitsImageView.setImageBitmap(null);
                    topLeftBigLabel.setText("");
                    dg1TopLeftCenterTextView.setText("");
                    dg1TopLeftPlotText.setText("");

                }else if(counterForTopLeft == 2){
                    counterForTopLeft = 4;
                    topLeftBottomLabel.setText("Trip Fuel Eff");
                    dg1TopLeftBlackRainbowImageView.setImageBitmap(null);
                    dg1TopLeftNumbersImageView.setImageBitmap(null);
                    dg1TopLeftRainbowImageView.setImageBitmap(null);
                    dg1TopLeftTicksImageView.setImageBitmap(null);
                    dg1TopLeftUnitsImageView.setImageBitmap(null);
                    topLeftBigLabel.setText("");
                    dg1TopLeftCenterTextView.setText("");
                    dg1TopLeftPlotText.setText("");

                }else if(counterForTopLeft == 3){
                    counterForTopLeft = 5;
                    topLeftBottomLabel.setText("Fuel Eff Inst");
                    dg1TopLeftBlackRainbowImageView.setImageBitmap(null);
                    dg1TopLeftNumbersImageView.setImageBitmap(null);
                    dg1TopLeftRainbowImageView.setImageBitmap(null);
                    dg1TopLeftTicksImageView.setImageBitmap(null);
                    dg1TopLeftUnitsImageView.setImageBitmap(null);
                    // Entering a chart state runs setupGraphView again, so the chart starts with
                    // its base setup of 60 each time the chart style is picked.
                    setupGraphView(dg1TopLeftGraphView, 60);
                    topLeftBigLabel.setText("");
                    dg1TopLeftCenterTextView.setText("");
                    dg1TopLeftPlotText.setText("");

                }else if(counterForTopLeft == 4){
                    counterForTopLeft = 6;
                    topLeftBottomLabel.setText("Trip Fuel Eff");
                    dg1TopLeftBlackRainbowImageView.setImageBitmap(null);
                    dg1TopLeftNumbersImageView.setImageBitmap(null);
                    dg1TopLeftRainbowImageView.setImageBitmap(null);
                    dg1TopLeftTicksImageView.setImageBitmap(null);
                    dg1TopLeftUnitsImageView.setImageBitmap(null);
                    topLeftBigLabel.setText("");
                    dg1TopLeftCenterTextView.setText("");
                    dg1TopLeftPlotText.setText("");
                    setupGraphView(dg1TopLeftGraphView, 60);

                }else if(counterForTopLeft == 5){
                    counterForTopLeft = 1;
                    topLeftBottomLabel.setText("Fuel Eff Inst");
                    topLeftBigLabel.setText("");
                    dg1TopLeftCenterTextView.setText("");
                    dg1TopLeftPlotText.setText("");
                    // Leaving the chart for the gauge clears the chart's data so it is not drawn
                    // behind the gauge images.
                    dg1TopLeftGraphView.clear();
                    dg1TopLeftBlackRainbowImageView.setImageResource(R.drawable.smallgaugerainbowblack);
                    dg1TopLeftRainbowImageView.setImageResource(R.drawable.rainbowgauge_rainbow);
                    dg1TopLeftTicksImageView.setImageResource(R.drawable.rainbowgauge_ticks);
                    // The units and number images depend on the fuel-efficiency unit of
                    // Constants0. Instant mode uses the "inst" label images and trip mode the
                    // "avg" label images, while both share the same number scale. If the unit
                    // matches none of the three values, the units and number layers keep their
                    // cleared state, so only the rainbow, ticks and backing image show.
                    if(Constants0.getInstance().getFuelEfficiencyUnits() == "MPG"){
                        dg1TopLeftUnitsImageView.setImageResource(R.drawable.rainbowgauge_mpginstlabels_mpg);
                        dg1TopLeftNumbersImageView.setImageResource(R.drawable.rainbowgauge_mpgvalues_mpg);
                    }else if(Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter"){
                        dg1TopLeftUnitsImageView.setImageResource(R.drawable.rainbowgauge_mpginstlabels_kml);
                        dg1TopLeftNumbersImageView.setImageResource(R.drawable.rainbowgauge_mpgvalues_kml);
                    }else if(Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km"){
                        dg1TopLeftUnitsImageView.setImageResource(R.drawable.rainbowgauge_mpginstlabels_l_100km);
                        dg1TopLeftNumbersImageView.setImageResource(R.drawable.rainbowgauge_mpgvalues_l_100km);
                    }

                }else if(counterForTopLeft == 6){
                    counterForTopLeft = 2;
                    topLeftBottomLabel.setText("Trip Fuel Eff");
                    topLeftBigLabel.setText("");
                    dg1TopLeftCenterTextView.setText("");
                    dg1TopLeftPlotText.setText("");
                    dg1TopLeftGraphView.clear();
                    dg1TopLeftBlackRainbowImageView.setImageResource(R.drawable.smallgaugerainbowblack);
                    dg1TopLeftRainbowImageView.setImageResource(R.drawable.rainbowgauge_rainbow);
                    dg1TopLeftTicksImageView.setImageResource(R.drawable.rainbowgauge_ticks);
                    if(Constants0.getInstance().getFuelEfficiencyUnits() == "MPG"){
                        dg1TopLeftUnitsImageView.setImageResource(R.drawable.rainbowgauge_mpgavglabels_mpg);
                        dg1TopLeftNumbersImageView.setImageResource(R.drawable.rainbowgauge_mpgvalues_mpg);
                    }else if(Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter"){
                        dg1TopLeftUnitsImageView.setImageResource(R.drawable.rainbowgauge_mpgavglabels_kml);
                        dg1TopLeftNumbersImageView.setImageResource(R.drawable.rainbowgauge_mpgvalues_kml);
                    }else if(Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km"){
                        dg1TopLeftUnitsImageView.setImageResource(R.drawable.rainbowgauge_mpgavglabels_l_100km);
                        dg1TopLeftNumbersImageView.setImageResource(R.drawable.rainbowgauge_mpgvalues_l_100km);
                    }
                }

                // Returning true marks the long press as handled, so releasing the finger does not
                // also fire the click handler and flip instant/trip straight after the style
                // change.
                return true;
            }
        });

        // A short click flips instant against trip within the current display style: 1 and 2, 3
        // and 4, 5 and 6 swap, and the style never changes.
        topLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(counterForTopLeft == 1){
                    counterForTopLeft = 2;
                    topLeftBottomLabel.setText("Trip Fuel Eff");
                    topLeftBigLabel.setText("");
                    dg1TopLeftCenterTextView.setText("");
                    dg1TopLeftPlotText.setText("");
                    // In gauge states the images are set again on each flip, because the units
                    // image differs between the instant and trip labels.
                    dg1TopLeftBlackRainbowImageView.setImageResource(R.drawable.smallgaugerainbowblack);
                    dg1TopLeftRainbowImageView.setImageResource(R.drawable.rainbowgauge_rainbow);
                    dg1TopLeftTicksImageView.setImageResource(R.drawable.rainbowgauge_ticks);
                    if(Constants0.getInstance().getFuelEfficiencyUnits() == "MPG"){
                        dg1TopLeftUnitsImageView.setImageResource(R.drawable.rainbowgauge_mpgavglabels_mpg);
                        dg1TopLeftNumbersImageView.setImageResource(R.drawable.rainbowgauge_mpgvalues_mpg);
                    }else if(Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter"){
                        dg1TopLeftUnitsImageView.setImageResource(R.drawable.rainbowgauge_mpgavglabels_kml);
                        dg1TopLeftNumbersImageView.setImageResource(R.drawable.rainbowgauge_mpgvalues_kml);
                    }else if(Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km"){
                        dg1TopLeftUnitsImageView.setImageResource(R.drawable.rainbowgauge_mpgavglabels_l_100km);
                        dg1TopLeftNumbersImageView.setImageResource(R.drawable.rainbowgauge_mpgvalues_l_100km);
                    }

                }else if(counterForTopLeft == 2){
                    counterForTopLeft = 1;
                    topLeftBottomLabel.setText("Fuel Eff Inst");
                    topLeftBigLabel.setText("");
                    dg1TopLeftCenterTextView.setText("");
                    dg1TopLeftPlotText.setText("");
                    dg1TopLeftBlackRainbowImageView.setImageResource(R.drawable.smallgaugerainbowblack);
                    dg1TopLeftRainbowImageView.setImageResource(R.drawable.rainbowgauge_rainbow);
                    dg1TopLeftTicksImageView.setImageResource(R.drawable.rainbowgauge_ticks);
                    if(Constants0.getInstance().getFuelEfficiencyUnits() == "MPG"){
                        dg1TopLeftUnitsImageView.setImageResource(R.drawable.rainbowgauge_mpginstlabels_mpg);
                        dg1TopLeftNumbersImageView.setImageResource(R.drawable.rainbowgauge_mpgvalues_mpg);
                    }else if(Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter"){
                        dg1TopLeftUnitsImageView.setImageResource(R.drawable.rainbowgauge_mpginstlabels_kml);
                        dg1TopLeftNumbersImageView.setImageResource(R.drawable.rainbowgauge_mpgvalues_kml);
                    }else if(Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km"){
                        dg1TopLeftUnitsImageView.setImageResource(R.drawable.rainbowgauge_mpginstlabels_l_100km);
                        dg1TopLeftNumbersImageView.setImageResource(R.drawable.rainbowgauge_mpgvalues_l_100km);
                    }

                }else if(counterForTopLeft == 3){
                    counterForTopLeft = 4;
                    topLeftBottomLabel.setText("Trip Fuel Eff");
                    dg1TopLeftBlackRainbowImageView.setImageBitmap(null);
                    dg1TopLeftNumbersImageView.setImageBitmap(null);
                    dg1TopLeftRainbowImageView.setImageBitmap(null);
                    dg1TopLeftTicksImageView.setImageBitmap(null);
                    dg1TopLeftUnitsImageView.setImageBitmap(null);
                    topLeftBigLabel.setText("");
                    dg1TopLeftCenterTextView.setText("");
                    dg1TopLeftPlotText.setText("");

                }else if(counterForTopLeft == 4){
                    counterForTopLeft = 3;
                    topLeftBottomLabel.setText("Fuel Eff Inst");
                    dg1TopLeftBlackRainbowImageView.setImageBitmap(null);
                    dg1TopLeftNumbersImageView.setImageBitmap(null);
                    dg1TopLeftRainbowImageView.setImageBitmap(null);
                    dg1TopLeftTicksImageView.setImageBitmap(null);
                    dg1TopLeftUnitsImageView.setImageBitmap(null);
                    topLeftBigLabel.setText("");
                    dg1TopLeftCenterTextView.setText("");
                    dg1TopLeftPlotText.setText("");

                }else if(counterForTopLeft == 5){
                    counterForTopLeft = 6;
                    topLeftBottomLabel.setText("Trip Fuel Eff");
                    dg1TopLeftBlackRainbowImageView.setImageBitmap(null);
                    dg1TopLeftNumbersImageView.setImageBitmap(null);
                    dg1TopLeftRainbowImageView.setImageBitmap(null);
                    dg1TopLeftTicksImageView.setImageBitmap(null);
                    dg1TopLeftUnitsImageView.setImageBitmap(null);
                    topLeftBigLabel.setText("");
                    dg1TopLeftCenterTextView.setText("");
                    dg1TopLeftPlotText.setText("");
                    // Between the two chart states the chart is set up again, so instant and trip
                    // data never share one plotted series.
                    setupGraphView(dg1TopLeftGraphView, 60);

                }else if(counterForTopLeft == 6){
                    counterForTopLeft = 5;
                    topLeftBottomLabel.setText("Fuel Eff Inst");
                    dg1TopLeftBlackRainbowImageView.setImageBitmap(null);
                    dg1TopLeftNumbersImageView.setImageBitmap(null);
                    dg1TopLeftRainbowImageView.setImageBitmap(null);
                    dg1TopLeftTicksImageView.setImageBitmap(null);
                    dg1TopLeftUnitsImageView.setImageBitmap(null);
                    setupGraphView(dg1TopLeftGraphView, 60);
                    topLeftBigLabel.setText("");
                    dg1TopLeftCenterTextView.setText("");
                    dg1TopLeftPlotText.setText("");
                }
            }
        });

        // The middle-left gauge follows the same six-state cycle on long press: 1 to 3, 2 to 4, 3
        // to 5, 4 to 6, 5 to 1, 6 to 2, with odd states labelled "Smoothness Inst" and even
        // "Smoothness Avg".
        middleLeftButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if(counterForMiddleLeft == 1){
                    middleLeftBottomLabel.setText("Smoothness Inst");
                    dg1MiddleLeftCenterTextView.setText("");
                    middleLeftBigLabel.setText("");
                    dg1MiddleLeftPlotText.setText("");
                    dg1MiddleLeftBlackRainbowImageView.setImageBitmap(null);
                    dg1MiddleLeftNumbersImageView.setImageBitmap(null);
                    dg1MiddleLeftRainbowImageView.setImageBitmap(null);
                    dg1MiddleLeftTicksImageView.setImageBitmap(null);
                    dg1MiddleLeftUnitsImageView.setImageBitmap(null);
                    // The counter is written after the views are changed. Both happen in one
                    // handler on the main thread, so nothing in between sees the mixed state.
                    counterForMiddleLeft = 3;

                }else if(counterForMiddleLeft == 2){
                    middleLeftBottomLabel.setText("Smoothness Avg");
                    dg1MiddleLeftCenterTextView.setText("");
                    middleLeftBigLabel.setText("");
                    dg1MiddleLeftPlotText.setText("");
                    dg1MiddleLeftBlackRainbowImageView.setImageBitmap(null);
                    dg1MiddleLeftNumbersImageView.setImageBitmap(null);
                    dg1MiddleLeftRainbowImageView.setImageBitmap(null);
                    dg1MiddleLeftTicksImageView.setImageBitmap(null);
                    dg1MiddleLeftUnitsImageView.setImageBitmap(null);
                    counterForMiddleLeft = 4;

                }else if(counterForMiddleLeft == 3){
                    middleLeftBottomLabel.setText("Smoothness Inst");
                    dg1MiddleLeftCenterTextView.setText("");
                    middleLeftBigLabel.setText("");
                    dg1MiddleLeftPlotText.setText("");
                    dg1MiddleLeftBlackRainbowImageView.setImageBitmap(null);
                    dg1MiddleLeftNumbersImageView.setImageBitmap(null);
                    dg1MiddleLeftRainbowImageView.setImageBitmap(null);
                    dg1MiddleLeftTicksImageView.setImageBitmap(null);
                    dg1MiddleLeftUnitsImageView.setImageBitmap(null);
                    setupGraphView(dg1MiddleLeftGraphView, 100);
                    counterForMiddleLeft = 5;

                }else if(counterForMiddleLeft == 4){
                    middleLeftBottomLabel.setText("Smoothness Avg");
                    dg1MiddleLeftCenterTextView.setText("");
                    middleLeftBigLabel.setText("");
                    dg1MiddleLeftPlotText.setText("");
                    dg1MiddleLeftBlackRainbowImageView.setImageBitmap(null);
                    dg1MiddleLeftNumbersImageView.setImageBitmap(null);
                    dg1MiddleLeftRainbowImageView.setImageBitmap(null);
                    dg1MiddleLeftTicksImageView.setImageBitmap(null);
                    dg1MiddleLeftUnitsImageView.setImageBitmap(null);
                    setupGraphView(dg1MiddleLeftGraphView, 100);
                    counterForMiddleLeft = 6;

                }else if(counterForMiddleLeft == 5) {
                    middleLeftBottomLabel.setText("Smoothness Inst");
                    dg1MiddleLeftCenterTextView.setText("");
                    middleLeftBigLabel.setText("");
                    dg1MiddleLeftPlotText.setText("");
                    dg1MiddleLeftGraphView.clear();
                    dg1MiddleLeftBlackRainbowImageView.setImageResource(R.drawable.smallgaugerainbowblack);
                    dg1MiddleLeftRainbowImageView.setImageResource(R.drawable.rainbowgauge_rainbow);
                    dg1MiddleLeftTicksImageView.setImageResource(R.drawable.rainbowgauge_ticks);
                    // The smoothness gauge uses the shared drive-green labels and values images,
                    // so instant and average look the same apart from the bottom label.
                    dg1MiddleLeftUnitsImageView.setImageResource(R.drawable.rainbowgauge_drivegreenlabels);
                    dg1MiddleLeftNumbersImageView.setImageResource(R.drawable.rainbowgauge_drivegreenvalues);
                    counterForMiddleLeft = 1;

                }else if(counterForMiddleLeft == 6) {
                    middleLeftBottomLabel.setText("Smoothness Avg");
                    dg1MiddleLeftCenterTextView.setText("");
                    middleLeftBigLabel.setText("");
                    dg1MiddleLeftPlotText.setText("");
                    dg1MiddleLeftGraphView.clear();
                    dg1MiddleLeftBlackRainbowImageView.setImageResource(R.drawable.smallgaugerainbowblack);
                    dg1MiddleLeftRainbowImageView.setImageResource(R.drawable.rainbowgauge_rainbow);
                    dg1MiddleLeftTicksImageView.setImageResource(R.drawable.rainbowgauge_ticks);
                    dg1MiddleLeftUnitsImageView.setImageResource(R.drawable.rainbowgauge_drivegreenlabels);
                    dg1MiddleLeftNumbersImageView.setImageResource(R.drawable.rainbowgauge_drivegreenvalues);
                    counterForMiddleLeft = 2;

                }

                return true;
            }
        });

        // A click swaps instant against average within the current style, 1 and 2, 3 and 4, 5 and
        // 6.
        middleLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // In gauge states only the big label is blanked here. The center and plot text
                // keep whatever was last written until the next update overwrites them.
                if(counterForMiddleLeft == 1){
                    middleLeftBottomLabel.setText("Smoothness Avg");
                    middleLeftBigLabel.setText("");
                    dg1MiddleLeftBlackRainbowImageView.setImageResource(R.drawable.smallgaugerainbowblack);
                    dg1MiddleLeftRainbowImageView.setImageResource(R.drawable.rainbowgauge_rainbow);
                    dg1MiddleLeftTicksImageView.setImageResource(R.drawable.rainbowgauge_ticks);
                    dg1MiddleLeftUnitsImageView.setImageResource(R.drawable.rainbowgauge_drivegreenlabels);
                    dg1MiddleLeftNumbersImageView.setImageResource(R.drawable.rainbowgauge_drivegreenvalues);
                    counterForMiddleLeft = 2;

                }else if(counterForMiddleLeft == 2){
                    middleLeftBottomLabel.setText("Smoothness Inst");
                    middleLeftBigLabel.setText("");
                    dg1MiddleLeftBlackRainbowImageView.setImageResource(R.drawable.smallgaugerainbowblack);
                    dg1MiddleLeftRainbowImageView.setImageResource(R.drawable.rainbowgauge_rainbow);
                    dg1MiddleLeftTicksImageView.setImageResource(R.drawable.rainbowgauge_ticks);
                    dg1MiddleLeftUnitsImageView.setImageResource(R.drawable.rainbowgauge_drivegreenlabels);
                    dg1MiddleLeftNumbersImageView.setImageResource(R.drawable.rainbowgauge_drivegreenvalues);
                    counterForMiddleLeft = 1;

                }else if(counterForMiddleLeft == 3){
                    // In the text-only states 3 and 4 only the center text is cleared. The big
                    // label and plot text are left as they are.
                    middleLeftBottomLabel.setText("Smoothness Avg");
                    dg1MiddleLeftBlackRainbowImageView.setImageBitmap(null);
                    dg1MiddleLeftNumbersImageView.setImageBitmap(null);
                    dg1MiddleLeftRainbowImageView.setImageBitmap(null);
                    dg1MiddleLeftTicksImageView.setImageBitmap(null);
                    dg1MiddleLeftUnitsImageView.setImageBitmap(null);
                    dg1MiddleLeftCenterTextView.setText("");
                    counterForMiddleLeft = 4;

                }else if(counterForMiddleLeft == 4){
                    middleLeftBottomLabel.setText("Smoothness Inst");
                    dg1MiddleLeftBlackRainbowImageView.setImageBitmap(null);
                    dg1MiddleLeftNumbersImageView.setImageBitmap(null);
                    dg1MiddleLeftRainbowImageView.setImageBitmap(null);
                    dg1MiddleLeftTicksImageView.setImageBitmap(null);
                    dg1MiddleLeftUnitsImageView.setImageBitmap(null);
                    dg1MiddleLeftCenterTextView.setText("");
                    counterForMiddleLeft = 3;

                }else if(counterForMiddleLeft == 5) {
                    middleLeftBottomLabel.setText("Smoothness Avg");
                    dg1MiddleLeftCenterTextView.setText("");
                    middleLeftBigLabel.setText("");
                    dg1MiddleLeftPlotText.setText("");
                    dg1MiddleLeftBlackRainbowImageView.setImageBitmap(null);
                    dg1MiddleLeftNumbersImageView.setImageBitmap(null);
                    dg1MiddleLeftRainbowImageView.setImageBitmap(null);
                    dg1MiddleLeftTicksImageView.setImageBitmap(null);
                    dg1MiddleLeftUnitsImageView.setImageBitmap(null);
                    // Flipping between chart states sets up the chart again, so the new mode
                    // starts with an empty plot.
                    setupGraphView(dg1MiddleLeftGraphView, 100);
                    counterForMiddleLeft = 6;

                }else if(counterForMiddleLeft == 6) {
                    middleLeftBottomLabel.setText("Smoothness Inst");
                    dg1MiddleLeftCenterTextView.setText("");
                    middleLeftBigLabel.setText("");
                    dg1MiddleLeftPlotText.setText("");
                    dg1MiddleLeftBlackRainbowImageView.setImageBitmap(null);
                    dg1MiddleLeftNumbersImageView.setImageBitmap(null);
                    dg1MiddleLeftRainbowImageView.setImageBitmap(null);
                    dg1MiddleLeftTicksImageView.setImageBitmap(null);
                    dg1MiddleLeftUnitsImageView.setImageBitmap(null);
                    setupGraphView(dg1MiddleLeftGraphView, 100);
                    counterForMiddleLeft = 5;

                }

            }
        });

        // The bottom-left drag gauge uses the same long-press cycle: 1 to 3, 2 to 4, 3 to 5, 4 to
        // 6, 5 to 1, 6 to 2. Odd states show "Drag Inst" and even "Drag Avg".
        bottomLeftButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if(counterForBottomLeft == 1){
                    bottomLeftBottomLabel.setText("Drag Inst");
                    dg1BottomLeftBlackRainbowImageView.setImageBitmap(null);
                    dg1BottomLeftNumbersImageView.setImageBitmap(null);
                    dg1BottomLeftRainbowImageView.setImageBitmap(null);
                    dg1BottomLeftTicksImageView.setImageBitmap(null);
                    dg1BottomLeftUnitsImageView.setImageBitmap(null);
                    dg1BottomLeftCenterTextView.setText("");
                    bottomLeftBigLabel.setText("");
                    dg1BottomLeftPlotText.setText("");
                    counterForBottomLeft = 3;

                }else if(counterForBottomLeft == 2){
                    bottomLeftBottomLabel.setText("Drag Avg");
                    dg1BottomLeftBlackRainbowImageView.setImageBitmap(null);
                    dg1BottomLeftNumbersImageView.setImageBitmap(null);
                    dg1BottomLeftRainbowImageView.setImageBitmap(null);
                    dg1BottomLeftTicksImageView.setImageBitmap(null);
                    dg1BottomLeftUnitsImageView.setImageBitmap(null);
                    dg1BottomLeftCenterTextView.setText("");
                    bottomLeftBigLabel.setText("");
                    dg1BottomLeftPlotText.setText("");
                    counterForBottomLeft = 4;

                }else if(counterForBottomLeft == 3){
                    bottomLeftBottomLabel.setText("Drag Inst");
                    dg1BottomLeftBlackRainbowImageView.setImageBitmap(null);
                    dg1BottomLeftNumbersImageView.setImageBitmap(null);
                    dg1BottomLeftRainbowImageView.setImageBitmap(null);
                    dg1BottomLeftTicksImageView.setImageBitmap(null);
                    dg1BottomLeftUnitsImageView.setImageBitmap(null);
                    dg1BottomLeftCenterTextView.setText("");
                    bottomLeftBigLabel.setText("");
                    dg1BottomLeftPlotText.setText("");
                    setupGraphView(dg1BottomLeftGraphView, 100);
                    counterForBottomLeft = 5;

                }else if(counterForBottomLeft == 4){
                    bottomLeftBottomLabel.setText("Drag Avg");
                    dg1BottomLeftBlackRainbowImageView.setImageBitmap(null);
                    dg1BottomLeftNumbersImageView.setImageBitmap(null);
                    dg1BottomLeftRainbowImageView.setImageBitmap(null);
                    dg1BottomLeftTicksImageView.setImageBitmap(null);
                    dg1BottomLeftUnitsImageView.setImageBitmap(null);
                    dg1BottomLeftCenterTextView.setText("");
                    bottomLeftBigLabel.setText("");
                    dg1BottomLeftPlotText.setText("");
                    setupGraphView(dg1BottomLeftGraphView, 100);
                    counterForBottomLeft = 6;

                }else if(counterForBottomLeft == 5){
                    bottomLeftBottomLabel.setText("Drag Inst");
                    dg1BottomLeftCenterTextView.setText("");
                    bottomLeftBigLabel.setText("");
                    dg1BottomLeftPlotText.setText("");
                    dg1BottomLeftBlackRainbowImageView.setImageResource(R.drawable.smallgaugerainbowblack);
                    dg1BottomLeftRainbowImageView.setImageResource(R.drawable.rainbowgauge_rainbow);
                    dg1BottomLeftTicksImageView.setImageResource(R.drawable.rainbowgauge_ticks);
                    dg1BottomLeftUnitsImageView.setImageResource(R.drawable.rainbowgauge_drivegreenlabels);
                    dg1BottomLeftNumbersImageView.setImageResource(R.drawable.rainbowgauge_drivegreenvalues);
                    // Here the chart is cleared after the gauge images are restored. The order
                    // does not matter, since both run before the next frame is drawn.
                    dg1BottomLeftGraphView.clear();
                    counterForBottomLeft = 1;

                }else if(counterForBottomLeft == 6){
                    bottomLeftBottomLabel.setText("Drag Avg");
                    dg1BottomLeftCenterTextView.setText("");
                    bottomLeftBigLabel.setText("");
                    dg1BottomLeftPlotText.setText("");
                    dg1BottomLeftBlackRainbowImageView.setImageResource(R.drawable.smallgaugerainbowblack);
                    dg1BottomLeftRainbowImageView.setImageResource(R.drawable.rainbowgauge_rainbow);
                    dg1BottomLeftTicksImageView.setImageResource(R.drawable.rainbowgauge_ticks);
                    dg1BottomLeftUnitsImageView.setImageResource(R.drawable.rainbowgauge_drivegreenlabels);
                    dg1BottomLeftNumbersImageView.setImageResource(R.drawable.rainbowgauge_drivegreenvalues);
                    dg1BottomLeftGraphView.clear();
                    counterForBottomLeft = 2;

                }
                return true;
            }
        });

        // A click swaps "Drag Inst" against "Drag Avg" within the current style and keeps the
        // counter inside the same pair.
        bottomLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(counterForBottomLeft == 1){
                    bottomLeftBottomLabel.setText("Drag Avg");
                    bottomLeftBigLabel.setText("");
                    dg1BottomLeftBlackRainbowImageView.setImageResource(R.drawable.smallgaugerainbowblack);
                    dg1BottomLeftRainbowImageView.setImageResource(R.drawable.rainbowgauge_rainbow);
                    dg1BottomLeftTicksImageView.setImageResource(R.drawable.rainbowgauge_ticks);
                    dg1BottomLeftUnitsImageView.setImageResource(R.drawable.rainbowgauge_drivegreenlabels);
                    dg1BottomLeftNumbersImageView.setImageResource(R.drawable.rainbowgauge_drivegreenvalues);
                    counterForBottomLeft = 2;

                }else if(counterForBottomLeft == 2){
                    bottomLeftBottomLabel.setText("Drag Inst");
                    bottomLeftBigLabel.setText("");
                    dg1BottomLeftBlackRainbowImageView.setImageResource(R.drawable.smallgaugerainbowblack);
                    dg1BottomLeftRainbowImageView.setImageResource(R.drawable.rainbowgauge_rainbow);
                    dg1BottomLeftTicksImageView.setImageResource(R.drawable.rainbowgauge_ticks);
                    dg1BottomLeftUnitsImageView.setImageResource(R.drawable.rainbowgauge_drivegreenlabels);
                    dg1BottomLeftNumbersImageView.setImageResource(R.drawable.rainbowgauge_drivegreenvalues);
                    counterForBottomLeft = 1;

                }else if(counterForBottomLeft == 3){
                    bottomLeftBottomLabel.setText("Drag Avg");
                    dg1BottomLeftBlackRainbowImageView.setImageBitmap(null);
                    dg1BottomLeftNumbersImageView.setImageBitmap(null);
                    dg1BottomLeftRainbowImageView.setImageBitmap(null);
                    dg1BottomLeftTicksImageView.setImageBitmap(null);
                    dg1BottomLeftUnitsImageView.setImageBitmap(null);
                    dg1BottomLeftCenterTextView.setText("");
                    counterForBottomLeft = 4;

                }else if(counterForBottomLeft == 4){
                    bottomLeftBottomLabel.setText("Drag Inst");
                    dg1BottomLeftBlackRainbowImageView.setImageBitmap(null);
                    dg1BottomLeftNumbersImageView.setImageBitmap(null);
                    dg1BottomLeftRainbowImageView.setImageBitmap(null);
                    dg1BottomLeftTicksImageView.setImageBitmap(null);
                    dg1BottomLeftUnitsImageView.setImageBitmap(null);
                    dg1BottomLeftCenterTextView.setText("");
                    counterForBottomLeft = 3;

                }else if(counterForBottomLeft == 5){
                    bottomLeftBottomLabel.setText("Drag Avg");
                    dg1BottomLeftBlackRainbowImageView.setImageBitmap(null);
                    dg1BottomLeftNumbersImageView.setImageBitmap(null);
                    dg1BottomLeftRainbowImageView.setImageBitmap(null);
                    dg1BottomLeftTicksImageView.setImageBitmap(null);
                    dg1BottomLeftUnitsImageView.setImageBitmap(null);
                    dg1BottomLeftCenterTextView.setText("");
                    bottomLeftBigLabel.setText("");
                    dg1BottomLeftPlotText.setText("");
                    // Between chart states the chart is cleared and then set up again, so no
                    // points from the other mode stay visible.
                    dg1BottomLeftGraphView.clear();
                    setupGraphView(dg1BottomLeftGraphView, 100);
                    counterForBottomLeft = 6;

                }else if(counterForBottomLeft == 6){
                    bottomLeftBottomLabel.setText("Drag Inst");
                    dg1BottomLeftBlackRainbowImageView.setImageBitmap(null);
                    dg1BottomLeftNumbersImageView.setImageBitmap(null);
                    dg1BottomLeftRainbowImageView.setImageBitmap(null);
                    dg1BottomLeftTicksImageView.setImageBitmap(null);
                    dg1BottomLeftUnitsImageView.setImageBitmap(null);
                    dg1BottomLeftCenterTextView.setText("");
                    bottomLeftBigLabel.setText("");
                    dg1BottomLeftPlotText.setText("");
                    dg1BottomLeftGraphView.clear();
                    setupGraphView(dg1BottomLeftGraphView, 100);
                    counterForBottomLeft = 5;

                }

            }
        });

        // The middle-right acceleration gauge follows the same long-press cycle, with "Accel Inst"
        // on odd states and "Accel Avg" on even ones.
        middleRightButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if(counterForMiddleRight == 1){
                    middleRightBottomLabel.setText("Accel Inst");
                    dg1MiddleRightCenterTextView.setText("");
                    middleRightBigLabel.setText("");
                    dg1MiddleRightPlotText.setText("");
                    dg1MiddleRightBlackRainbowImageView.setImageBitmap(null);
                    dg1MiddleRightNumbersImageView.setImageBitmap(null);
                    dg1MiddleRightRainbowImageView.setImageBitmap(null);
                    dg1MiddleRightTicksImageView.setImageBitmap(null);
                    dg1MiddleRightUnitsImageView.setImageBitmap(null);
                    counterForMiddleRight = 3;

                }else if(counterForMiddleRight == 2){
                    middleRightBottomLabel.setText("Accel Avg");
                    dg1MiddleRightCenterTextView.setText("");
                    middleRightBigLabel.setText("");
                    dg1MiddleRightPlotText.setText("");
                    dg1MiddleRightBlackRainbowImageView.setImageBitmap(null);
                    dg1MiddleRightNumbersImageView.setImageBitmap(null);
                    dg1MiddleRightRainbowImageView.setImageBitmap(null);
                    dg1MiddleRightTicksImageView.setImageBitmap(null);
                    dg1MiddleRightUnitsImageView.setImageBitmap(null);
                    counterForMiddleRight = 4;

                }else if(counterForMiddleRight == 3){
                    middleRightBottomLabel.setText("Accel Inst");
                    dg1MiddleRightCenterTextView.setText("");
                    middleRightBigLabel.setText("");
                    dg1MiddleRightPlotText.setText("");
                    dg1MiddleRightBlackRainbowImageView.setImageBitmap(null);
                    dg1MiddleRightNumbersImageView.setImageBitmap(null);
                    dg1MiddleRightRainbowImageView.setImageBitmap(null);
                    dg1MiddleRightTicksImageView.setImageBitmap(null);
                    dg1MiddleRightUnitsImageView.setImageBitmap(null);
                    setupGraphView(dg1MiddleRightGraphView, 100);
                    counterForMiddleRight = 5;

                }else if(counterForMiddleRight == 4){
                    middleRightBottomLabel.setText("Accel Avg");
                    dg1MiddleRightCenterTextView.setText("");
                    middleRightBigLabel.setText("");
                    dg1MiddleRightPlotText.setText("");
                    dg1MiddleRightBlackRainbowImageView.setImageBitmap(null);
                    dg1MiddleRightNumbersImageView.setImageBitmap(null);
                    dg1MiddleRightRainbowImageView.setImageBitmap(null);
                    dg1MiddleRightTicksImageView.setImageBitmap(null);
                    dg1MiddleRightUnitsImageView.setImageBitmap(null);
                    setupGraphView(dg1MiddleRightGraphView, 100);
                    counterForMiddleRight = 6;

                }else if(counterForMiddleRight == 5){
                    middleRightBottomLabel.setText("Accel Inst");
                    dg1MiddleRightCenterTextView.setText("");
                    middleRightBigLabel.setText("");
                    dg1MiddleRightPlotText.setText("");
                    dg1MiddleRightGraphView.clear();
                    dg1MiddleRightBlackRainbowImageView.setImageResource(R.drawable.smallgaugerainbowblack);
                    dg1MiddleRightRainbowImageView.setImageResource(R.drawable.rainbowgauge_rainbow);
                    dg1MiddleRightTicksImageView.setImageResource(R.drawable.rainbowgauge_ticks);
                    dg1MiddleRightUnitsImageView.setImageResource(R.drawable.rainbowgauge_drivegreenlabels);
                    dg1MiddleRightNumbersImageView.setImageResource(R.drawable.rainbowgauge_drivegreenvalues);
                    counterForMiddleRight = 1;

                }else if(counterForMiddleRight == 6) {
                    middleRightBottomLabel.setText("Accel Avg");
                    dg1MiddleRightCenterTextView.setText("");
                    middleRightBigLabel.setText("");
                    dg1MiddleRightPlotText.setText("");
                    dg1MiddleRightGraphView.clear();
                    dg1MiddleRightBlackRainbowImageView.setImageResource(R.drawable.smallgaugerainbowblack);
                    dg1MiddleRightRainbowImageView.setImageResource(R.drawable.rainbowgauge_rainbow);
                    dg1MiddleRightTicksImageView.setImageResource(R.drawable.rainbowgauge_ticks);
                    dg1MiddleRightUnitsImageView.setImageResource(R.drawable.rainbowgauge_drivegreenlabels);
                    dg1MiddleRightNumbersImageView.setImageResource(R.drawable.rainbowgauge_drivegreenvalues);
                    counterForMiddleRight = 2;
                }

                return true;
            }
        });

        // A click swaps "Accel Inst" against "Accel Avg" within the current style. In gauge states
        // the center, big and plot text are also blanked, so values from the other mode disappear
        // at once.
        middleRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(counterForMiddleRight == 1){
                    middleRightBottomLabel.setText("Accel Avg");
                    dg1MiddleRightCenterTextView.setText("");
                    middleRightBigLabel.setText("");
                    dg1MiddleRightPlotText.setText("");
                    dg1MiddleRightBlackRainbowImageView.setImageResource(R.drawable.smallgaugerainbowblack);
                    dg1MiddleRightRainbowImageView.setImageResource(R.drawable.rainbowgauge_rainbow);
                    dg1MiddleRightTicksImageView.setImageResource(R.drawable.rainbowgauge_ticks);
                    dg1MiddleRightUnitsImageView.setImageResource(R.drawable.rainbowgauge_drivegreenlabels);
                    dg1MiddleRightNumbersImageView.setImageResource(R.drawable.rainbowgauge_drivegreenvalues);
                    counterForMiddleRight = 2;

                }else if(counterForMiddleRight == 2){
                    middleRightBottomLabel.setText("Accel Inst");
                    dg1MiddleRightCenterTextView.setText("");
                    middleRightBigLabel.setText("");
                    dg1MiddleRightPlotText.setText("");
                    dg1MiddleRightBlackRainbowImageView.setImageResource(R.drawable.smallgaugerainbowblack);
                    dg1MiddleRightRainbowImageView.setImageResource(R.drawable.rainbowgauge_rainbow);
                    dg1MiddleRightTicksImageView.setImageResource(R.drawable.rainbowgauge_ticks);
                    dg1MiddleRightUnitsImageView.setImageResource(R.drawable.rainbowgauge_drivegreenlabels);
                    dg1MiddleRightNumbersImageView.setImageResource(R.drawable.rainbowgauge_drivegreenvalues);
                    counterForMiddleRight = 1;

                }else if(counterForMiddleRight == 3){
                    middleRightBottomLabel.setText("Accel Avg");
                    dg1MiddleRightBlackRainbowImageView.setImageBitmap(null);
                    dg1MiddleRightNumbersImageView.setImageBitmap(null);
                    dg1MiddleRightRainbowImageView.setImageBitmap(null);
                    dg1MiddleRightTicksImageView.setImageBitmap(null);
                    dg1MiddleRightUnitsImageView.setImageBitmap(null);
                    dg1MiddleRightCenterTextView.setText("");
                    middleRightBigLabel.setText("");
                    dg1MiddleRightPlotText.setText("");
                    counterForMiddleRight = 4;


                }else if(counterForMiddleRight == 4){
                    middleRightBottomLabel.setText("Accel Inst");
                    dg1MiddleRightBlackRainbowImageView.setImageBitmap(null);
                    dg1MiddleRightNumbersImageView.setImageBitmap(null);
                    dg1MiddleRightRainbowImageView.setImageBitmap(null);
                    dg1MiddleRightTicksImageView.setImageBitmap(null);
                    dg1MiddleRightUnitsImageView.setImageBitmap(null);
                    dg1MiddleRightCenterTextView.setText("");
                    middleRightBigLabel.setText("");
                    dg1MiddleRightPlotText.setText("");
                    counterForMiddleRight = 3;

                }else if(counterForMiddleRight == 5) {
                    middleRightBottomLabel.setText("Accel Avg");
                    dg1MiddleRightCenterTextView.setText("");
                    middleRightBigLabel.setText("");
                    dg1MiddleRightPlotText.setText("");
                    dg1MiddleRightBlackRainbowImageView.setImageBitmap(null);
                    dg1MiddleRightNumbersImageView.setImageBitmap(null);
                    dg1MiddleRightRainbowImageView.setImageBitmap(null);
                    dg1MiddleRightTicksImageView.setImageBitmap(null);
                    dg1MiddleRightUnitsImageView.setImageBitmap(null);
                    setupGraphView(dg1MiddleRightGraphView, 100);
                    counterForMiddleRight = 6;

                }else if(counterForMiddleRight == 6) {
                    middleRightBottomLabel.setText("Accel Inst");
                    dg1MiddleRightCenterTextView.setText("");
                    middleRightBigLabel.setText("");
                    dg1MiddleRightPlotText.setText("");
                    dg1MiddleRightBlackRainbowImageView.setImageBitmap(null);
                    dg1MiddleRightNumbersImageView.setImageBitmap(null);
                    dg1MiddleRightRainbowImageView.setImageBitmap(null);
                    dg1MiddleRightTicksImageView.setImageBitmap(null);
                    dg1MiddleRightUnitsImageView.setImageBitmap(null);
                    setupGraphView(dg1MiddleRightGraphView, 100);
                    counterForMiddleRight = 5;

                }

            }
        });

        // The bottom-right deceleration gauge follows the same long-press cycle, with "Decel Inst"
        // on odd states and "Decel Avg" on even ones.
        bottomRightButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if(counterForBottomRight == 1){
                    bottomRightBottomLabel.setText("Decel Inst");
                    dg1BottomRightBlackRainbowImageView.setImageBitmap(null);
                    dg1BottomRightNumbersImageView.setImageBitmap(null);
                    dg1BottomRightRainbowImageView.setImageBitmap(null);
                    dg1BottomRightTicksImageView.setImageBitmap(null);
                    dg1BottomRightUnitsImageView.setImageBitmap(null);
                    dg1BottomRightCenterTextView.setText("");
                    dg1BottomRightPlotText.setText("");
                    bottomRightBigLabel.setText("");
                    counterForBottomRight = 3;

                }else if(counterForBottomRight == 2){
                    bottomRightBottomLabel.setText("Decel Avg");
                    dg1BottomRightBlackRainbowImageView.setImageBitmap(null);
                    dg1BottomRightNumbersImageView.setImageBitmap(null);
                    dg1BottomRightRainbowImageView.setImageBitmap(null);
                    dg1BottomRightTicksImageView.setImageBitmap(null);
                    dg1BottomRightUnitsImageView.setImageBitmap(null);
                    dg1BottomRightCenterTextView.setText("");
                    dg1BottomRightPlotText.setText("");
                    bottomRightBigLabel.setText("");
                    counterForBottomRight = 4;

                }else if(counterForBottomRight == 3){
                    bottomRightBottomLabel.setText("Decel Inst");
                    dg1BottomRightBlackRainbowImageView.setImageBitmap(null);
                    dg1BottomRightNumbersImageView.setImageBitmap(null);
                    dg1BottomRightRainbowImageView.setImageBitmap(null);
                    dg1BottomRightTicksImageView.setImageBitmap(null);
                    dg1BottomRightUnitsImageView.setImageBitmap(null);
                    dg1BottomRightCenterTextView.setText("");
                    dg1BottomRightPlotText.setText("");
                    bottomRightBigLabel.setText("");
                    setupGraphView(dg1BottomRightGraphView, 100);
                    counterForBottomRight = 5;

                }else if(counterForBottomRight == 4){
                    bottomRightBottomLabel.setText("Decel Avg");
                    dg1BottomRightBlackRainbowImageView.setImageBitmap(null);
                    dg1BottomRightNumbersImageView.setImageBitmap(null);
                    dg1BottomRightRainbowImageView.setImageBitmap(null);
                    dg1BottomRightTicksImageView.setImageBitmap(null);
                    dg1BottomRightUnitsImageView.setImageBitmap(null);
                    dg1BottomRightCenterTextView.setText("");
                    dg1BottomRightPlotText.setText("");
                    bottomRightBigLabel.setText("");
                    setupGraphView(dg1BottomRightGraphView, 100);
                    counterForBottomRight = 6;

                }else if(counterForBottomRight == 5){
                    bottomRightBottomLabel.setText("Decel Inst");
                    dg1BottomRightCenterTextView.setText("");
                    dg1BottomRightPlotText.setText("");
                    bottomRightBigLabel.setText("");
                    dg1BottomRightBlackRainbowImageView.setImageResource(R.drawable.smallgaugerainbowblack);
                    dg1BottomRightRainbowImageView.setImageResource(R.drawable.rainbowgauge_rainbow);
                    dg1BottomRightTicksImageView.setImageResource(R.drawable.rainbowgauge_ticks);
                    dg1BottomRightUnitsImageView.setImageResource(R.drawable.rainbowgauge_drivegreenlabels);
                    dg1BottomRightNumbersImageView.setImageResource(R.drawable.rainbowgauge_drivegreenvalues);
                    dg1BottomRightGraphView.clear();
                    counterForBottomRight = 1;

                }else if(counterForBottomRight == 6){
                    bottomRightBottomLabel.setText("Decel Avg");
                    dg1BottomRightCenterTextView.setText("");
                    dg1BottomRightPlotText.setText("");
                    bottomRightBigLabel.setText("");
                    dg1BottomRightBlackRainbowImageView.setImageResource(R.drawable.smallgaugerainbowblack);
                    dg1BottomRightRainbowImageView.setImageResource(R.drawable.rainbowgauge_rainbow);
                    dg1BottomRightTicksImageView.setImageResource(R.drawable.rainbowgauge_ticks);
                    dg1BottomRightUnitsImageView.setImageResource(R.drawable.rainbowgauge_drivegreenlabels);
                    dg1BottomRightNumbersImageView.setImageResource(R.drawable.rainbowgauge_drivegreenvalues);
                    dg1BottomRightGraphView.clear();
                    counterForBottomRight = 2;
                }
                return true;
            }
        });

        // A click swaps "Decel Inst" against "Decel Avg" within the current style and clears every
        // text field, so nothing from the other mode stays on screen.
        bottomRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(counterForBottomRight == 1){
                    bottomRightBottomLabel.setText("Decel Avg");
                    dg1BottomRightCenterTextView.setText("");
                    dg1BottomRightPlotText.setText("");
                    bottomRightBigLabel.setText("");
                    dg1BottomRightBlackRainbowImageView.setImageResource(R.drawable.smallgaugerainbowblack);
                    dg1BottomRightRainbowImageView.setImageResource(R.drawable.rainbowgauge_rainbow);
                    dg1BottomRightTicksImageView.setImageResource(R.drawable.rainbowgauge_ticks);
                    dg1BottomRightUnitsImageView.setImageResource(R.drawable.rainbowgauge_drivegreenlabels);
                    dg1BottomRightNumbersImageView.setImageResource(R.drawable.rainbowgauge_drivegreenvalues);
                    counterForBottomRight = 2;

                }else if(counterForBottomRight == 2){
                    bottomRightBottomLabel.setText("Decel Inst");
                    dg1BottomRightCenterTextView.setText("");
                    dg1BottomRightPlotText.setText("");
                    bottomRightBigLabel.setText("");
                    dg1BottomRightBlackRainbowImageView.setImageResource(R.drawable.smallgaugerainbowblack);
                    dg1BottomRightRainbowImageView.setImageResource(R.drawable.rainbowgauge_rainbow);
                    dg1BottomRightTicksImageView.setImageResource(R.drawable.rainbowgauge_ticks);
                    dg1BottomRightUnitsImageView.setImageResource(R.drawable.rainbowgauge_drivegreenlabels);
                    dg1BottomRightNumbersImageView.setImageResource(R.drawable.rainbowgauge_drivegreenvalues);
                    counterForBottomRight = 1;

                }else if(counterForBottomRight == 3){
                    bottomRightBottomLabel.setText("Decel Avg");
                    dg1BottomRightBlackRainbowImageView.setImageBitmap(null);
                    dg1BottomRightNumbersImageView.setImageBitmap(null);
                    dg1BottomRightRainbowImageView.setImageBitmap(null);
                    dg1BottomRightTicksImageView.setImageBitmap(null);
                    dg1BottomRightUnitsImageView.setImageBitmap(null);
                    dg1BottomRightCenterTextView.setText("");
                    dg1BottomRightPlotText.setText("");
                    bottomRightBigLabel.setText("");
                    counterForBottomRight = 4;

                }else if(counterForBottomRight == 4){
                    bottomRightBottomLabel.setText("Decel Inst");
                    dg1BottomRightBlackRainbowImageView.setImageBitmap(null);
                    dg1BottomRightNumbersImageView.setImageBitmap(null);
                    dg1BottomRightRainbowImageView.setImageBitmap(null);
                    dg1BottomRightTicksImageView.setImageBitmap(null);
                    dg1BottomRightUnitsImageView.setImageBitmap(null);
                    dg1BottomRightCenterTextView.setText("");
                    dg1BottomRightPlotText.setText("");
                    bottomRightBigLabel.setText("");
                    counterForBottomRight = 3;

                }else if(counterForBottomRight == 5){
                    bottomRightBottomLabel.setText("Decel Avg");
                    dg1BottomRightBlackRainbowImageView.setImageBitmap(null);
                    dg1BottomRightNumbersImageView.setImageBitmap(null);
                    dg1BottomRightRainbowImageView.setImageBitmap(null);
                    dg1BottomRightTicksImageView.setImageBitmap(null);
                    dg1BottomRightUnitsImageView.setImageBitmap(null);
                    dg1BottomRightCenterTextView.setText("");
                    dg1BottomRightPlotText.setText("");
                    bottomRightBigLabel.setText("");
                    setupGraphView(dg1BottomRightGraphView, 100);
                    counterForBottomRight = 6;

                }else if(counterForBottomRight == 6){
                    bottomRightBottomLabel.setText("Decel Inst");
                    dg1BottomRightBlackRainbowImageView.setImageBitmap(null);
                    dg1BottomRightNumbersImageView.setImageBitmap(null);
                    dg1BottomRightRainbowImageView.setImageBitmap(null);
                    dg1BottomRightTicksImageView.setImageBitmap(null);
                    dg1BottomRightUnitsImageView.setImageBitmap(null);
                    dg1BottomRightCenterTextView.setText("");
                    dg1BottomRightPlotText.setText("");
                    bottomRightBigLabel.setText("");
                    setupGraphView(dg1BottomRightGraphView, 100);
                    counterForBottomRight = 5;

                }

            }
        });



        //Instantiate telnetia object.
        TelnetiaOSBLEManagerSingleton.getInstance();
        // The manager is read from a static field after getInstance(). The getInstance() call has
        // to come first so the field is filled before it is read.
        mTelnetiaOSBLEManager = TelnetiaOSBLEManagerSingleton.telnetiaOSBLEManager;


        //Schedule the connect timeout task.
        mHandler = new Handler();
        // The task runs 30000 ms (30 seconds) after onCreate on the main thread's looper, unless
        // something removes it from mHandler first.
        mHandler.postDelayed(mConnectTimeoutTask, 30000);




        //Get BT SPP instance.
        BluetoothSPPSingleton.getInstance();
        // The shared SPP connection is taken from a static field after getInstance(), so this
        // screen uses the same link as the other screens and does not open a new one.
        bt = BluetoothSPPSingleton.bt;


        //Send to get 010C command.
        bt.send("010C", true);



        //When data is received.
        bt.setOnDataReceivedListener(new BluetoothSPP.OnDataReceivedListener() {
            @Override
            public void onDataReceived(byte[] data, String message) {
                // Replies are handled in the order they arrive. The first matching branch wins, so
                // "ELM327" is checked before "atdp" and the PID markers. A reply that contains two
                // markers is handled only by the earlier one.
                Log.d("", "onDataReceived: 010c return message ===== " + message);

                //All the data that comes to this method will be appended to tempStringLongString object.
                tempStringLongString.append(message);

                //... and then check if it contains a full useful string.
                if (message.toString().contains("ELM327")) {
                    //Send response for vehicle protocol.
                    bt.send("atdp", true);

                } else if (message.toString().contains("atdp")) {
                    //Put vehicle protocol into a variable.
                    if(choosedVehicle == -1) {
                        // The protocol name is the text from index 10 up to but not including the
                        // last character. For a 20-character buffer it keeps indices 10 to 18,
                        // which is 9 characters. A buffer shorter than 11 characters makes
                        // substring throw.
                        Constants0.getInstance().setProtocolName(tempStringLongString.toString().substring(10, tempStringLongString.length() - 1));
                    }else if(choosedVehicle == 0){
                        Constants1.getInstance().setProtocolName(tempStringLongString.toString().substring(10, tempStringLongString.length() - 1));
                    }else if(choosedVehicle == 1){
                        Constants2.getInstance().setProtocolName(tempStringLongString.toString().substring(10, tempStringLongString.length() - 1));
                    }else if(choosedVehicle == 2){
                        Constants3.getInstance().setProtocolName(tempStringLongString.toString().substring(10, tempStringLongString.length() - 1));
                    }else if(choosedVehicle == 3){
                        Constants4.getInstance().setProtocolName(tempStringLongString.toString().substring(10, tempStringLongString.length() - 1));
                    }

                    //Send the first command after vehicle protocol.
                    bt.send("010C", true);

                } else if (message.toString().contains("010C")) {
                    //Calculate vehicles rpm.
                    process010CKiwi2();

                } else if (message.toString().contains("010D")) {
                    //Calculate vehicle's speed.
                    process010DKiwi2();

                } else if (message.toString().contains("0110")) {
                    //Calculate vehicle's mass air flow.
                    process0110Kiwi2();

                } else if (message.toString().contains("010B")) {
                    //Calculate vehicle's map.
                    process010BKiwi2();

                }
                //Clear the buffer for the next message.
                tempStringLongString.setLength(0);
            }
        });

        //Set a connection listener.
        bt.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() {
            // Connection events are deliberately ignored here. A drop or a failed connect leaves
            // the screen showing its last values.
            @Override
            public void onDeviceConnected(String name, String address) {
                //Do nothing.
            }

            @Override
            public void onDeviceDisconnected() {
                //Do nothing.
            }

            @Override
            public void onDeviceConnectionFailed() {
                //Do nothing.
            }
        });

    }




    //Listen for a left/right swipes.
    public class LearnGesture extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // A swipe to the right does nothing, because this is the first screen of the pair.
            // Only a swipe to the left opens the second screen, and an exactly vertical fling,
            // with both x positions equal, does nothing.
            if (e2.getX() > e1.getX()) {//moved to the right.
                //nothing here

            } else if (e2.getX() < e1.getX()) {//moved to the left.

                Intent intent = new Intent(DriveGreenActivity1.this, DriveGreenActivity2.class);
                startActivity(intent);
                finish(); //Finish current activity to destroy it.
            }
            // Returning true marks every fling as consumed, including right swipes that do
            // nothing.
            return true;
        }
    }




}
