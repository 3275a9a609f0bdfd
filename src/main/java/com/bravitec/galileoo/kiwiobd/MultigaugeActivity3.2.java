package com.bravitec.galileoo.kiwiobd;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.bravitec.galileo.kiwi_obd.R;
import java.util.ArrayList;

import model.BluetoothSPP;
import model.BluetoothSPPSingleton;
import model.Constants0;
import model.Constants1;
import model.Constants2;
import model.Constants3;
import model.Constants4;
import model.ConstantsGlobal;

/**
 * Dashboard screen with a center bar chart and four side gauges. The center chart cycles through
 * three bar data sets, and each side gauge can show a rainbow dial, a blank view or a line chart.
 * It also takes over the shared Bluetooth link's data and connection listeners while it is the
 * active screen.
 */
public class MultigaugeActivity3 extends AppCompatActivity {

    BluetoothSPP bt;
    private BarChart mChart;
    Button centerButton, dashboardSwitcherButton, engineSwitcherButton, fuelSwitcherButton,
            tripSwitcherButton, gearSwitcherButton, customSwitcherButton, topLeftButton, topRightButton, middleRightButton , bottomRightButton;
    TextView topLeftBigLabel, topLeftBottomLabel, middleLeftBigLabel, middleLeftBottomLabel,
            bottomLeftBigLabel, bottomLeftBottomLabel, topRightBigLabel,
            topRightBottomLabel, middleRightBigLabel, middleRightBottomLabel,
            bottomRightBigLabel, bottomRightBottomLabel;
    private TextView zeroToFiveTextView, zeroToThirtyTextView, zeroToTwoTextView;
    private ImageButton mg3ResetTripButton;
    private TextView mg3TopLeftPlotText, mg3TopRightPlotText, mg3MiddleRightPlotText, mg3BottomRightPlotText;
    private LineChart mg3TopLeftGraphView, mg3TopRightGraphView, mg3MiddleRightGraphView, mg3BottomRightGraphView;
    private ImageView mg3TopLeftRainbowImageView, mg3TopLeftTicksImageView, mg3TopLeftNumbersImageView, mg3TopLeftUnitsImageView, mg3TopLeftBlackRainbowImageView,
            mg3TopRightRainbowImageView, mg3TopRightTicksImageView, mg3TopRightNumbersImageView, mg3TopRightUnitsImageView, mg3TopRightBlackRainbowImageView,
            mg3MiddleRightRainbowImageView, mg3MiddleRightTicksImageView, mg3MiddleRightNumbersImageView, mg3MiddleRightUnitsImageView, mg3MiddleRightBlackRainbowImageView,
            mg3BottomRightRainbowImageView, mg3BottomRightTicksImageView, mg3BottomRightNumbersImageView, mg3BottomRightUnitsImageView, mg3BottomRightBlackRainbowImageView;

    private TextView mg3TopLeftCenterTextView, mg3TopRightCenterTextView, mg3MiddleRightCenterTextView, mg3BottomRightCenterTextView;

    /**
     * These counters are never given a start value here, so they begin at 0. At 0 none of the
     * click or long-click branches match, and the first tap or long press does nothing until some
     * other code sets them to 1.
     */
    private int counterForCenter, counterForTopLeft, counterForTopRight,counterForMiddleRight,counterForBottomRight;

    ArrayList<BarEntry> localZeroToFiveArray, localZeroToThirtyArray, localZeroToTwoArray;

    /**
     * Buffers the text of the current Bluetooth reply. The data listener appends to it and then
     * clears it, so each reply is handled on its own. It is never assigned in this class, so every
     * reply hits the append on a null field unless other code sets it first.
     */
    StringBuffer tempStringLongString;
    /**
     * choosedVehicle comes from the "chooseVehicle" preference. -1 means no saved choice, and 0 to
     * 3 pick which of the Constants1 to Constants4 holders receives the protocol name.
     */
    int choosedVehicle,accelCounter;

    /**
     * The view lookups, listener wiring and Bluetooth takeover all happen once per screen
     * instance. The switcher buttons call finish() and start a fresh activity instead of reusing
     * this one.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        accelCounter=1;
        // requestWindowFeature only takes effect before setContentView, so the title and
        // fullscreen setup has to stay above the layout inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the display awake while live readings are on screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(com.bravitec.galileo.kiwi_obd.R.layout.activity_multigauge3);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1e1e1e")));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Records this screen as tab 3 in the global holder so other screens know which multigauge
        // page is active.
        ConstantsGlobal.getInstance().setMgChooseTab(3);
        SharedPreferences myPrefs = getApplicationContext().getSharedPreferences("myPref", MODE_PRIVATE);
        // -1 is the fallback when no vehicle was ever saved, and that routes the protocol name to
        // Constants0 further down.
        choosedVehicle = myPrefs.getInt("chooseVehicle", -1);
        Log.d("Multigauge activity 3", "MG3 onCreate: choosed vehicle ===== " + choosedVehicle);

        centerButton = (Button) findViewById(R.id.multigauge3_center_button);
        dashboardSwitcherButton = (Button) findViewById(R.id.multigauge3_dashboard_switcher_button);
        engineSwitcherButton = (Button) findViewById(R.id.multigauge3_engine_switcher_button);
        fuelSwitcherButton = (Button) findViewById(R.id.multigauge3_fuel_switcher_button);

        tripSwitcherButton = (Button) findViewById(R.id.multigauge3_trip_switcher_button);
        gearSwitcherButton = (Button) findViewById(R.id.multigauge3_gear_switcher_button);
        customSwitcherButton = (Button) findViewById(R.id.multigauge3_custom_switcher_button);
        topLeftButton = (Button) findViewById(R.id.multigauge3_top_left_button);
        topLeftBigLabel = (TextView) findViewById(R.id.multigauge3_top_left_big_label);
        topLeftBottomLabel = (TextView) findViewById(R.id.multigauge3_top_left_bottom_label);
        middleLeftBigLabel = (TextView) findViewById(R.id.multigauge3_middle_left_big_label);
        middleLeftBottomLabel = (TextView) findViewById(R.id.multigauge3_middle_left_bottom_label);
        bottomLeftBigLabel = (TextView) findViewById(R.id.multigauge3_bottom_left_big_label);
        bottomLeftBottomLabel = (TextView) findViewById(R.id.multigauge3_bottom_left_bottom_label);
        topRightButton = (Button) findViewById(R.id.multigauge3_top_right_button);
        topRightBigLabel = (TextView) findViewById(R.id.multigauge3_top_right_big_label);
        topRightBottomLabel = (TextView) findViewById(R.id.multigauge3_top_right_bottom_label);
        middleRightBigLabel = (TextView) findViewById(R.id.multigauge3_middle_right_big_label);
        middleRightBottomLabel = (TextView) findViewById(R.id.multigauge3_middle_right_bottom_label);
        bottomRightButton = (Button) findViewById(R.id.multigauge3_bottom_right_button);
        bottomRightBigLabel = (TextView) findViewById(R.id.multigauge3_bottom_right_big_label);
        bottomRightBottomLabel = (TextView) findViewById(R.id.multigauge3_bottom_right_bottom_label);
        middleRightButton = (Button) findViewById(R.id.multigauge3_middle_right_button);

        mg3TopLeftGraphView = (LineChart) findViewById(R.id.mg3_topleft_graphview);
        mg3TopRightGraphView = (LineChart) findViewById(R.id.mg3_topright_graphview);
        mg3MiddleRightGraphView = (LineChart) findViewById(R.id.mg3_middleright_graphview);
        mg3BottomRightGraphView = (LineChart) findViewById(R.id.mg3_bottomright_graphview);

        mg3TopLeftPlotText = (TextView) findViewById(R.id.mg3_topleft_plottext);
        mg3TopRightPlotText = (TextView) findViewById(R.id.mg3_topright_plottext);
        mg3MiddleRightPlotText = (TextView) findViewById(R.id.mg3_middleright_plottext);
        mg3BottomRightPlotText = (TextView) findViewById(R.id.mg3_bottomright_plottext);

        // Sets the starting Y ceilings for the four line charts: 255 for top left, 60 for the top
        // and middle right, and 100 for bottom right. The long-press cycles below rebuild some of
        // them with other ceilings, such as 60 for top left.
        setupGraphView(mg3TopLeftGraphView, 255f);
        setupGraphView(mg3TopRightGraphView, 60);
        setupGraphView(mg3MiddleRightGraphView, 60);
        setupGraphView(mg3BottomRightGraphView, 100);

        mg3TopLeftRainbowImageView = (ImageView) findViewById(R.id.mg3_topleft_rainbow);
        mg3TopLeftTicksImageView = (ImageView) findViewById(R.id.mg3_topleft_ticks);
        mg3TopLeftNumbersImageView = (ImageView) findViewById(R.id.mg3_topleft_numbers);
        mg3TopLeftUnitsImageView = (ImageView) findViewById(R.id.mg3_topleft_units);
        mg3TopLeftBlackRainbowImageView = (ImageView) findViewById(R.id.mg3_topleft_blackrainbow);
        mg3TopLeftCenterTextView = (TextView) findViewById(R.id.mg3_topleft_center_label);

        mg3TopRightRainbowImageView = (ImageView) findViewById(R.id.mg3_topright_rainbow);
        mg3TopRightTicksImageView = (ImageView) findViewById(R.id.mg3_topright_ticks);
        mg3TopRightNumbersImageView = (ImageView) findViewById(R.id.mg3_topright_numbers);
        mg3TopRightUnitsImageView = (ImageView) findViewById(R.id.mg3_topright_units);
        mg3TopRightBlackRainbowImageView = (ImageView) findViewById(R.id.mg3_topright_blackrainbow);
        mg3TopRightCenterTextView = (TextView) findViewById(R.id.mg3_topright_center_label);

        mg3MiddleRightRainbowImageView = (ImageView) findViewById(R.id.mg3_middleright_rainbow);
        mg3MiddleRightTicksImageView = (ImageView) findViewById(R.id.mg3_middleright_ticks);
        mg3MiddleRightNumbersImageView = (ImageView) findViewById(R.id.mg3_middleright_numbers);
        mg3MiddleRightUnitsImageView = (ImageView) findViewById(R.id.mg3_middleright_units);
        mg3MiddleRightBlackRainbowImageView = (ImageView) findViewById(R.id.mg3_middleright_blackrainbow);
        mg3MiddleRightCenterTextView = (TextView) findViewById(R.id.mg3_middleright_center_label);

        mg3BottomRightRainbowImageView = (ImageView) findViewById(R.id.mg3_bottomright_rainbow);
        mg3BottomRightTicksImageView = (ImageView) findViewById(R.id.mg3_bottomright_ticks);
        mg3BottomRightNumbersImageView = (ImageView) findViewById(R.id.mg3_bottomright_numbers);
        mg3BottomRightUnitsImageView = (ImageView) findViewById(R.id.mg3_bottomright_units);
        mg3BottomRightBlackRainbowImageView = (ImageView) findViewById(R.id.mg3_bottomright_blackrainbow);
        mg3BottomRightCenterTextView = (TextView) findViewById(R.id.mg3_bottomright_center_label);

        zeroToFiveTextView = (TextView) findViewById(R.id.zerotofivetextview);
        zeroToThirtyTextView = (TextView) findViewById(R.id.zerotothirtytextview);
        zeroToTwoTextView = (TextView) findViewById(R.id.zerototwotextview);
        mg3ResetTripButton = (ImageButton) findViewById(R.id.mg3_refresh_button);
        // Opens a confirmation dialog before wiping the trip statistics.
        mg3ResetTripButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //reset trip confirmation dialog box
                final AlertDialog alertDialog = new AlertDialog.Builder(
                        MultigaugeActivity3.this).create();
                alertDialog.setTitle("Reset Trip Data?");
                alertDialog.setMessage("All trip statistics will be cleared");
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "YES",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Clears all shared trip arrays together so that speed, timestamps
                                // and the derived scores stay the same length. Clearing only some
                                // of them would leave later calculations pairing samples that no
                                // longer match.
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
                                // Resets the every-ninth-sample counter along with the MAF list,
                                // so the next sampling cycle starts from an empty array.
                                Constants0.getInstance().counterForEvery9ElementInMafArray=0;
                                getDateAndTimeSinceTripReset();
                                // Also empties this screen's copies of the bar data. The local
                                // lists are only assigned inside the generate methods, so this
                                // relies on generateFiveMinData having run in onCreate.
                                localZeroToFiveArray.clear();
                                localZeroToThirtyArray.clear();
                                localZeroToTwoArray.clear();
                                // Zeroing saved distance and fuel restarts trip fuel efficiency
                                // from scratch.
                                Constants0.getInstance().savedDistTraveled=0f;
                                Constants0.getInstance().savedFuelUsed=0f;
                                dialog.dismiss();

                            }
                        });
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "NO",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                // Button colours can only be set once the dialog is shown, because getButton
                // returns null before that. NO is drawn in green and YES in red.
                alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        Button nbutton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                        nbutton.setTextColor(getResources().getColor(com.bravitec.galileo.kiwi_obd.R.color.editgreen));
                        Button pbutton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        pbutton.setTextColor(Color.RED);
                    }
                });
                alertDialog.show();
            }
        });

        mChart = (BarChart) findViewById(R.id.multigage3_centerchart);
        mChart.getDescription().setEnabled(false);
        // Bar value labels are hidden once more than 60 entries are visible.
        mChart.setMaxVisibleValueCount(60);
        mChart.setPinchZoom(false);
        mChart.setDrawBarShadow(false);
        mChart.setDrawGridBackground(false);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.disableGridDashedLine();
        // A label count of 0 keeps tick labels off the X axis.
        xAxis.setLabelCount(0);
        YAxis leftAxis = mChart.getAxisLeft();
        // The Y axis is fixed at 0 to 60 whatever the data, so larger bar values are cut off at
        // the top.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(60f);
        mChart.getAxisLeft().setDrawGridLines(false);
        mChart.getAxisLeft().setTextColor(Color.rgb(255, 255, 255));
        mChart.getAxisRight().setEnabled(false);
        mChart.animateY(2500);
        mChart.getLegend().setEnabled(false);

        // The first view is the five-minute data, with its tab highlighted to match. The center
        // counter still starts at 0, so the cycle below only starts once it holds 1.
        generateFiveMinData();
        zeroToFiveTextView.setBackgroundResource(com.bravitec.galileo.kiwi_obd.R.color.plx_orange);

        // Each switcher opens another multigauge screen and finishes this one, so the back stack
        // never piles up dashboard pages. Fuel and custom only log, because fuel is this screen
        // and custom has no target.
        dashboardSwitcherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MultigaugeActivity3.this, MultigaugeActivity1.class);
                startActivity(intent);
                finish();
            }
        });
        engineSwitcherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MultigaugeActivity3.this, MultigaugeActivity2.class);
                startActivity(intent);
                finish();
            }
        });
        // This screen is the fuel page, so its own switcher only logs.
        fuelSwitcherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("Multigauge activity 3", "onClick: 3333333");
            }
        });
        tripSwitcherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MultigaugeActivity3.this, MultigaugeActivity4.class);
                startActivity(intent);
                finish();
            }
        });
        gearSwitcherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MultigaugeActivity3.this, MultigaugeActivity5.class);
                startActivity(intent);
                finish();
            }
        });
        customSwitcherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("Multigauge activity 3", "onClick: 666666");
            }
        });

        // Center tap cycles 1 to 2 to 3 and back to 1: five minutes, then thirty minutes, then two
        // hours. Only the active range label is highlighted orange, and the other two are set
        // transparent.
        centerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(counterForCenter==1){
                    counterForCenter=2;
                    zeroToFiveTextView.setBackgroundResource(com.androidplot.R.color.ap_transparent);
                    zeroToThirtyTextView.setBackgroundResource(com.bravitec.galileo.kiwi_obd.R.color.plx_orange);
                    zeroToTwoTextView.setBackgroundResource(com.androidplot.R.color.ap_transparent);
                    generateThirtyMinData();
                }
                else if(counterForCenter==2){
                    zeroToFiveTextView.setBackgroundResource(com.androidplot.R.color.ap_transparent);
                    zeroToThirtyTextView.setBackgroundResource(com.androidplot.R.color.ap_transparent);
                    zeroToTwoTextView.setBackgroundResource(com.bravitec.galileo.kiwi_obd.R.color.plx_orange);
                    counterForCenter=3;
                    generateTwoHourData();
                }
                else if(counterForCenter==3){
                    counterForCenter=1;
                    zeroToFiveTextView.setBackgroundResource(com.bravitec.galileo.kiwi_obd.R.color.plx_orange);
                    zeroToThirtyTextView.setBackgroundResource(com.androidplot.R.color.ap_transparent);
                    zeroToTwoTextView.setBackgroundResource(com.androidplot.R.color.ap_transparent);
                    generateFiveMinData();
                }

            }
        });


        // Long press cycles the top-left gauge through three states. At 1 it goes to 2, a blank
        // state with the dial images and texts cleared. At 2 it goes to 3, a line chart with a
        // ceiling of 60. At 3 it goes back to 1, the rainbow dial. Each step clears the text left
        // by the previous state.
        topLeftButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                if(counterForTopLeft==1){
                    counterForTopLeft=2;
                    topLeftBottomLabel.setText("Fuel Eff Inst");
                    mg3TopLeftBlackRainbowImageView.setImageBitmap(null);
                    mg3TopLeftNumbersImageView.setImageBitmap(null);
                    mg3TopLeftRainbowImageView.setImageBitmap(null);
                    mg3TopLeftTicksImageView.setImageBitmap(null);
                    mg3TopLeftUnitsImageView.setImageBitmap(null);
                    topLeftBigLabel.setText("");
                    mg3TopLeftCenterTextView.setText("");
                    mg3TopLeftPlotText.setText("");
                }

                else if(counterForTopLeft==2){
                    counterForTopLeft=3;
                    topLeftBottomLabel.setText("Fuel Eff Inst");
                    mg3TopLeftBlackRainbowImageView.setImageBitmap(null);
                    mg3TopLeftNumbersImageView.setImageBitmap(null);
                    mg3TopLeftRainbowImageView.setImageBitmap(null);
                    mg3TopLeftTicksImageView.setImageBitmap(null);
                    mg3TopLeftUnitsImageView.setImageBitmap(null);
                    topLeftBigLabel.setText("");
                    mg3TopLeftCenterTextView.setText("");
                    mg3TopLeftPlotText.setText("");
                    setupGraphView(mg3TopLeftGraphView, 60f);
                }

                else if(counterForTopLeft==3){
                    counterForTopLeft=1;
                    topLeftBottomLabel.setText("Fuel Eff Inst");
                    topLeftBigLabel.setText("");
                    mg3TopLeftCenterTextView.setText("");
                    mg3TopLeftPlotText.setText("");

                    mg3TopLeftBlackRainbowImageView.setImageResource(com.bravitec.galileo.kiwi_obd.R.drawable.smallgaugerainbowblack);
                    mg3TopLeftRainbowImageView.setImageResource(com.bravitec.galileo.kiwi_obd.R.drawable.rainbowgauge_rainbow);
                    mg3TopLeftTicksImageView.setImageResource(com.bravitec.galileo.kiwi_obd.R.drawable.rainbowgauge_ticks);
                    // These compare with ==, which checks reference identity, not string content.
                    // They only match when the getter returns the very same literal instance.
                    // Otherwise no units or number images are set and those layers stay empty.
                    if(Constants0.getInstance().getFuelEfficiencyUnits()=="MPG"){
                        mg3TopLeftUnitsImageView.setImageResource(com.bravitec.galileo.kiwi_obd.R.drawable.rainbowgauge_mpginstlabels_mpg);
                        mg3TopLeftNumbersImageView.setImageResource(com.bravitec.galileo.kiwi_obd.R.drawable.rainbowgauge_mpgvalues_mpg);
                    }
                    else if(Constants0.getInstance().getFuelEfficiencyUnits()=="km/Liter"){
                        mg3TopLeftUnitsImageView.setImageResource(com.bravitec.galileo.kiwi_obd.R.drawable.rainbowgauge_mpginstlabels_kml);
                        mg3TopLeftNumbersImageView.setImageResource(com.bravitec.galileo.kiwi_obd.R.drawable.rainbowgauge_mpgvalues_kml);
                    }
                    else if(Constants0.getInstance().getFuelEfficiencyUnits()=="Liter-100km"){
                        mg3TopLeftUnitsImageView.setImageResource(com.bravitec.galileo.kiwi_obd.R.drawable.rainbowgauge_mpginstlabels_l_100km);
                        mg3TopLeftNumbersImageView.setImageResource(com.bravitec.galileo.kiwi_obd.R.drawable.rainbowgauge_mpgvalues_l_100km);
                    }
                    // Clearing the chart removes the leftover plot from state 3 so it doesn't show
                    // over the dial.
                    mg3TopLeftGraphView.clear();
                }

                return true;
            }
        });
        // Same three-state cycle as the top-left gauge, using the trip average labels instead of
        // the instant labels.
        topRightButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if(counterForTopRight==1){
                    counterForTopRight=2;
                    topRightBottomLabel.setText("Trip Fuel Eff");
                    mg3TopRightBlackRainbowImageView.setImageBitmap(null);
                    mg3TopRightNumbersImageView.setImageBitmap(null);
                    mg3TopRightRainbowImageView.setImageBitmap(null);
                    mg3TopRightTicksImageView.setImageBitmap(null);
                    mg3TopRightUnitsImageView.setImageBitmap(null);
                    topRightBigLabel.setText("");
                    mg3TopRightCenterTextView.setText("");
                    mg3TopRightPlotText.setText("");
                }
                else if(counterForTopRight==2){
                    counterForTopRight=3;
                    topRightBottomLabel.setText("Trip Fuel Eff");
                    mg3TopRightBlackRainbowImageView.setImageBitmap(null);
                    mg3TopRightNumbersImageView.setImageBitmap(null);
                    mg3TopRightRainbowImageView.setImageBitmap(null);
                    mg3TopRightTicksImageView.setImageBitmap(null);
                    mg3TopRightUnitsImageView.setImageBitmap(null);
                    setupGraphView(mg3TopRightGraphView, 60f);
                    topRightBigLabel.setText("");
                    mg3TopRightCenterTextView.setText("");
                    mg3TopRightPlotText.setText("");
                }
                else if(counterForTopRight==3){
                    counterForTopRight=1;
                    topRightBottomLabel.setText("Trip Fuel Eff");
                    topRightBigLabel.setText("");
                    mg3TopRightCenterTextView.setText("");
                    mg3TopRightPlotText.setText("");
                    // Clears the chart before the dial images are restored.
                    mg3TopRightGraphView.clear();
                    mg3TopRightBlackRainbowImageView.setImageResource(com.bravitec.galileo.kiwi_obd.R.drawable.smallgaugerainbowblack);
                    mg3TopRightRainbowImageView.setImageResource(com.bravitec.galileo.kiwi_obd.R.drawable.rainbowgauge_rainbow);
                    mg3TopRightTicksImageView.setImageResource(com.bravitec.galileo.kiwi_obd.R.drawable.rainbowgauge_ticks);
                    // Uses the same reference comparison as the top-left gauge, so an unmatched
                    // units string leaves the units and number layers empty.
                    if(Constants0.getInstance().getFuelEfficiencyUnits()=="MPG"){
                        mg3TopRightUnitsImageView.setImageResource(com.bravitec.galileo.kiwi_obd.R.drawable.rainbowgauge_mpgavglabels_mpg);
                        mg3TopRightNumbersImageView.setImageResource(com.bravitec.galileo.kiwi_obd.R.drawable.rainbowgauge_mpgvalues_mpg);
                    }
                    else if(Constants0.getInstance().getFuelEfficiencyUnits()=="km/Liter"){
                        mg3TopRightUnitsImageView.setImageResource(com.bravitec.galileo.kiwi_obd.R.drawable.rainbowgauge_mpgavglabels_kml);
                        mg3TopRightNumbersImageView.setImageResource(com.bravitec.galileo.kiwi_obd.R.drawable.rainbowgauge_mpgvalues_kml);
                    }
                    else if(Constants0.getInstance().getFuelEfficiencyUnits()=="Liter-100km"){
                        mg3TopRightUnitsImageView.setImageResource(com.bravitec.galileo.kiwi_obd.R.drawable.rainbowgauge_mpgavglabels_l_100km);
                        mg3TopRightNumbersImageView.setImageResource(com.bravitec.galileo.kiwi_obd.R.drawable.rainbowgauge_mpgvalues_l_100km);
                    }
                }
                return true;
            }
        });

        // The middle-right gauge has six states. Odd states (1, 3, 5) are "Drive Green Inst" and
        // even states (2, 4, 6) are "Trip Drive Green". States 1 and 2 are the dial, 3 and 4 are
        // blank, and 5 and 6 are the chart. Long press moves between display modes and keeps the
        // inst or trip side: 1 to 3 to 5 to 1, and 2 to 4 to 6 to 2.
        middleRightButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // 1 goes to 3: the instant reading moves from dial to blank.
                if(counterForMiddleRight==1){
                    counterForMiddleRight=3;
                    middleRightBottomLabel.setText("Drive Green Inst");
                    mg3MiddleRightCenterTextView.setText("");
                    middleRightBigLabel.setText("");
                    mg3MiddleRightPlotText.setText("");
                    mg3MiddleRightBlackRainbowImageView.setImageBitmap(null);
                    mg3MiddleRightNumbersImageView.setImageBitmap(null);
                    mg3MiddleRightRainbowImageView.setImageBitmap(null);
                    mg3MiddleRightTicksImageView.setImageBitmap(null);
                    mg3MiddleRightUnitsImageView.setImageBitmap(null);

                }
                else if(counterForMiddleRight==2){
                    counterForMiddleRight=4;
                    middleRightBottomLabel.setText("Trip Drive Green");
                    mg3MiddleRightCenterTextView.setText("");
                    middleRightBigLabel.setText("");
                    mg3MiddleRightPlotText.setText("");

                    mg3MiddleRightBlackRainbowImageView.setImageBitmap(null);
                    mg3MiddleRightNumbersImageView.setImageBitmap(null);
                    mg3MiddleRightRainbowImageView.setImageBitmap(null);
                    mg3MiddleRightTicksImageView.setImageBitmap(null);
                    mg3MiddleRightUnitsImageView.setImageBitmap(null);
                    mg3MiddleRightCenterTextView.setText("");

                }
                else if(counterForMiddleRight==3){
                    counterForMiddleRight=5;
                    middleRightBottomLabel.setText("Drive Green Inst");
                    mg3MiddleRightCenterTextView.setText("");
                    middleRightBigLabel.setText("");
                    mg3MiddleRightPlotText.setText("");

                    mg3MiddleRightBlackRainbowImageView.setImageBitmap(null);
                    mg3MiddleRightNumbersImageView.setImageBitmap(null);
                    mg3MiddleRightRainbowImageView.setImageBitmap(null);
                    mg3MiddleRightTicksImageView.setImageBitmap(null);
                    mg3MiddleRightUnitsImageView.setImageBitmap(null);
                    setupGraphView(mg3MiddleRightGraphView, 100f);
                }
                else if(counterForMiddleRight==4){
                    counterForMiddleRight=6;
                    middleRightBottomLabel.setText("Trip Drive Green");
                    mg3MiddleRightCenterTextView.setText("");
                    middleRightBigLabel.setText("");
                    mg3MiddleRightPlotText.setText("");

                    mg3MiddleRightBlackRainbowImageView.setImageBitmap(null);
                    mg3MiddleRightNumbersImageView.setImageBitmap(null);
                    mg3MiddleRightRainbowImageView.setImageBitmap(null);
                    mg3MiddleRightTicksImageView.setImageBitmap(null);
                    mg3MiddleRightUnitsImageView.setImageBitmap(null);
                    mg3MiddleRightCenterTextView.setText("");
                    setupGraphView(mg3MiddleRightGraphView, 100f);

                }
                else if(counterForMiddleRight==5){
                    counterForMiddleRight=1;
                    middleRightBottomLabel.setText("Drive Green Inst");
                    mg3MiddleRightCenterTextView.setText("");
                    middleRightBigLabel.setText("");
                    mg3MiddleRightPlotText.setText("");

                    mg3MiddleRightBlackRainbowImageView.setImageResource(com.bravitec.galileo.kiwi_obd.R.drawable.smallgaugerainbowblack);
                    mg3MiddleRightRainbowImageView.setImageResource(com.bravitec.galileo.kiwi_obd.R.drawable.rainbowgauge_rainbow);
                    mg3MiddleRightTicksImageView.setImageResource(com.bravitec.galileo.kiwi_obd.R.drawable.rainbowgauge_ticks);
                    mg3MiddleRightUnitsImageView.setImageResource(com.bravitec.galileo.kiwi_obd.R.drawable.rainbowgauge_drivegreenlabels);
                    mg3MiddleRightNumbersImageView.setImageResource(com.bravitec.galileo.kiwi_obd.R.drawable.rainbowgauge_drivegreenvalues);
                    mg3MiddleRightGraphView.clear();
                }
                else if(counterForMiddleRight==6){
                    counterForMiddleRight=2;
                    middleRightBottomLabel.setText("Trip Drive Green");
                    mg3MiddleRightCenterTextView.setText("");
                    middleRightBigLabel.setText("");
                    mg3MiddleRightPlotText.setText("");

                    mg3MiddleRightBlackRainbowImageView.setImageResource(com.bravitec.galileo.kiwi_obd.R.drawable.smallgaugerainbowblack);
                    mg3MiddleRightRainbowImageView.setImageResource(com.bravitec.galileo.kiwi_obd.R.drawable.rainbowgauge_rainbow);
                    mg3MiddleRightTicksImageView.setImageResource(com.bravitec.galileo.kiwi_obd.R.drawable.rainbowgauge_ticks);
                    mg3MiddleRightUnitsImageView.setImageResource(com.bravitec.galileo.kiwi_obd.R.drawable.rainbowgauge_drivegreenlabels);
                    mg3MiddleRightNumbersImageView.setImageResource(com.bravitec.galileo.kiwi_obd.R.drawable.rainbowgauge_drivegreenvalues);
                    mg3MiddleRightGraphView.clear();

                }
                return true;
            }
        });
        // A short tap flips between inst and trip and keeps the display mode, swapping each odd
        // state with its even partner: 1 and 2, 3 and 4, 5 and 6. This works because long press
        // keeps odd and even paired.
        middleRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dial images are set again on every dial swap, because the labels and values
                // drawables are the same for both sides.
                if(counterForMiddleRight==1){
                    counterForMiddleRight=2;
                    middleRightBottomLabel.setText("Trip Drive Green");
                    mg3MiddleRightCenterTextView.setText("");
                    middleRightBigLabel.setText("");
                    mg3MiddleRightPlotText.setText("");

                    mg3MiddleRightBlackRainbowImageView.setImageResource(com.bravitec.galileo.kiwi_obd.R.drawable.smallgaugerainbowblack);
                    mg3MiddleRightRainbowImageView.setImageResource(com.bravitec.galileo.kiwi_obd.R.drawable.rainbowgauge_rainbow);
                    mg3MiddleRightTicksImageView.setImageResource(com.bravitec.galileo.kiwi_obd.R.drawable.rainbowgauge_ticks);
                    mg3MiddleRightUnitsImageView.setImageResource(com.bravitec.galileo.kiwi_obd.R.drawable.rainbowgauge_drivegreenlabels);
                    mg3MiddleRightNumbersImageView.setImageResource(com.bravitec.galileo.kiwi_obd.R.drawable.rainbowgauge_drivegreenvalues);
                }
                else if(counterForMiddleRight==2){
                    counterForMiddleRight=1;
                    middleRightBottomLabel.setText("Drive Green Inst");
                    mg3MiddleRightCenterTextView.setText("");
                    middleRightBigLabel.setText("");
                    mg3MiddleRightPlotText.setText("");

                    mg3MiddleRightBlackRainbowImageView.setImageResource(com.bravitec.galileo.kiwi_obd.R.drawable.smallgaugerainbowblack);
                    mg3MiddleRightRainbowImageView.setImageResource(com.bravitec.galileo.kiwi_obd.R.drawable.rainbowgauge_rainbow);
                    mg3MiddleRightTicksImageView.setImageResource(com.bravitec.galileo.kiwi_obd.R.drawable.rainbowgauge_ticks);
                    mg3MiddleRightUnitsImageView.setImageResource(com.bravitec.galileo.kiwi_obd.R.drawable.rainbowgauge_drivegreenlabels);
                    mg3MiddleRightNumbersImageView.setImageResource(com.bravitec.galileo.kiwi_obd.R.drawable.rainbowgauge_drivegreenvalues);
                }
                else if(counterForMiddleRight==3){
                    counterForMiddleRight=4;
                    middleRightBottomLabel.setText("Trip Drive Green");
                    mg3MiddleRightCenterTextView.setText("");
                    middleRightBigLabel.setText("");
                    mg3MiddleRightPlotText.setText("");

                    mg3MiddleRightBlackRainbowImageView.setImageBitmap(null);
                    mg3MiddleRightNumbersImageView.setImageBitmap(null);
                    mg3MiddleRightRainbowImageView.setImageBitmap(null);
                    mg3MiddleRightTicksImageView.setImageBitmap(null);
                    mg3MiddleRightUnitsImageView.setImageBitmap(null);
                }
                else if(counterForMiddleRight==4){
                    counterForMiddleRight=3;
                    middleRightBottomLabel.setText("Drive Green Inst");
                    mg3MiddleRightCenterTextView.setText("");
                    middleRightBigLabel.setText("");
                    mg3MiddleRightPlotText.setText("");

                    mg3MiddleRightBlackRainbowImageView.setImageBitmap(null);
                    mg3MiddleRightNumbersImageView.setImageBitmap(null);
                    mg3MiddleRightRainbowImageView.setImageBitmap(null);
                    mg3MiddleRightTicksImageView.setImageBitmap(null);
                    mg3MiddleRightUnitsImageView.setImageBitmap(null);
                }
                else if(counterForMiddleRight==5){
                    counterForMiddleRight=6;
                    middleRightBottomLabel.setText("Trip Drive Green");
                    mg3MiddleRightCenterTextView.setText("");
                    middleRightBigLabel.setText("");
                    mg3MiddleRightPlotText.setText("");
                    mg3MiddleRightBlackRainbowImageView.setImageBitmap(null);
                    mg3MiddleRightNumbersImageView.setImageBitmap(null);
                    mg3MiddleRightRainbowImageView.setImageBitmap(null);
                    mg3MiddleRightTicksImageView.setImageBitmap(null);
                    mg3MiddleRightUnitsImageView.setImageBitmap(null);
                    mg3MiddleRightCenterTextView.setText("");
                    mg3MiddleRightGraphView.clear();
                    setupGraphView(mg3MiddleRightGraphView, 100f);
                }
                else if(counterForMiddleRight==6){
                    counterForMiddleRight=5;
                    middleRightBottomLabel.setText("Drive Green Inst");
                    mg3MiddleRightCenterTextView.setText("");
                    middleRightBigLabel.setText("");
                    mg3MiddleRightPlotText.setText("");

                    mg3MiddleRightBlackRainbowImageView.setImageBitmap(null);
                    mg3MiddleRightNumbersImageView.setImageBitmap(null);
                    mg3MiddleRightRainbowImageView.setImageBitmap(null);
                    mg3MiddleRightTicksImageView.setImageBitmap(null);
                    mg3MiddleRightUnitsImageView.setImageBitmap(null);
                    mg3MiddleRightGraphView.clear();
                    setupGraphView(mg3MiddleRightGraphView, 100f);
                }

            }
        });



        // Bottom-right gauge uses the same three-state cycle of dial, blank and chart with a
        // ceiling of 60. Its dial units follow the US or non-US setting: gallons per hour or
        // litres per hour.
        bottomRightButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(counterForBottomRight==1){
                    counterForBottomRight=2;
                    bottomRightBottomLabel.setText("Fuel Flow");
                    mg3BottomRightBlackRainbowImageView.setImageBitmap(null);
                    mg3BottomRightNumbersImageView.setImageBitmap(null);
                    mg3BottomRightRainbowImageView.setImageBitmap(null);
                    mg3BottomRightTicksImageView.setImageBitmap(null);
                    mg3BottomRightUnitsImageView.setImageBitmap(null);
                    bottomRightBigLabel.setText("");
                    mg3BottomRightCenterTextView.setText("");
                    mg3BottomRightPlotText.setText("");
                }
                else if(counterForBottomRight==2){
                    counterForBottomRight=3;
                    bottomRightBottomLabel.setText("Fuel Flow");
                    mg3BottomRightBlackRainbowImageView.setImageBitmap(null);
                    mg3BottomRightNumbersImageView.setImageBitmap(null);
                    mg3BottomRightRainbowImageView.setImageBitmap(null);
                    mg3BottomRightTicksImageView.setImageBitmap(null);
                    mg3BottomRightUnitsImageView.setImageBitmap(null);
                    bottomRightBigLabel.setText("");
                    mg3BottomRightCenterTextView.setText("");
                    mg3BottomRightPlotText.setText("");

                    setupGraphView(mg3BottomRightGraphView, 60f);
                }
                else if(counterForBottomRight==3){
                    counterForBottomRight=1;
                    bottomRightBigLabel.setText("");
                    mg3BottomRightCenterTextView.setText("");
                    mg3BottomRightPlotText.setText("");

                    bottomRightBottomLabel.setText( String.valueOf("Fuel Flow"));

                    mg3BottomRightBlackRainbowImageView.setImageResource(com.bravitec.galileo.kiwi_obd.R.drawable.smallgaugerainbowblack);
                    mg3BottomRightRainbowImageView.setImageResource(com.bravitec.galileo.kiwi_obd.R.drawable.rainbowgauge_rainbow);
                    mg3BottomRightTicksImageView.setImageResource(com.bravitec.galileo.kiwi_obd.R.drawable.rainbowgauge_ticks);

                    if(Constants0.getInstance().getUsOrNonus()){
                        mg3BottomRightUnitsImageView.setImageResource(com.bravitec.galileo.kiwi_obd.R.drawable.rainbowgauge_fuelflowlabels_gph);
                        mg3BottomRightNumbersImageView.setImageResource(com.bravitec.galileo.kiwi_obd.R.drawable.rainbowgauge_fuelflowvalues_gph);
                    }
                    else{
                        mg3BottomRightUnitsImageView.setImageResource(com.bravitec.galileo.kiwi_obd.R.drawable.rainbowgauge_fuelflowlabels_lhr);
                        mg3BottomRightNumbersImageView.setImageResource(com.bravitec.galileo.kiwi_obd.R.drawable.rainbowgauge_fuelflowvalues_lhr);
                    }

                    mg3BottomRightGraphView.clear();
                }
                return true;
            }
        });

        //shared bluetooth instance
        BluetoothSPPSingleton.getInstance();
        bt = BluetoothSPPSingleton.bt;
        // Sends a 010C request at once so the request and reply loop starts when the screen opens.
        bt.send("010C", true);

        bt.setOnDataReceivedListener(new BluetoothSPP.OnDataReceivedListener() {
            public void onDataReceived(byte[] data, String message) {
                Log.d("", "onDataReceived: "+"010c return message ===== " + message);
                tempStringLongString.append(message);
                // Dispatch depends on the reply text. An ELM327 banner triggers "atdp". The atdp
                // echo stores the protocol name and then restarts the 010C polling. PID echoes go
                // to their own handler.
                if ((message).toString().contains("ELM327")) {
                    bt.send("atdp", true);
                } else if ((message).toString().contains("atdp")) {
                    // Any vehicle value outside -1 to 3 stores no protocol name, but polling still
                    // restarts.
                    if(choosedVehicle==-1){
                        // The name is taken from character 10 up to, but not including, the last
                        // character. The first 10 characters of the reply are dropped. A reply of
                        // 10 characters or fewer throws here, since the end index falls before the
                        // start.
                        Constants0.getInstance().setProtocolName(tempStringLongString.toString().substring(10,tempStringLongString.length()-1));
                    }
                    else if(choosedVehicle==0){
                        Constants1.getInstance().setProtocolName(tempStringLongString.toString().substring(10,tempStringLongString.length()-1));
                    }
                    else if(choosedVehicle==1){
                        Constants2.getInstance().setProtocolName(tempStringLongString.toString().substring(10,tempStringLongString.length()-1));
                    }
                    else if(choosedVehicle==2){
                        Constants3.getInstance().setProtocolName(tempStringLongString.toString().substring(10,tempStringLongString.length()-1));
                    }
                    else if(choosedVehicle==3){
                        Constants4.getInstance().setProtocolName(tempStringLongString.toString().substring(10,tempStringLongString.length()-1));
                    }
                    bt.send("010C", true);

                } else if ((message).toString().contains("010C")) { //engine rpm
                    process010CKiwi2();
                } else if ((message).toString().contains("010D")) {
                    process010DKiwi2();
                } else if ((message).toString().contains("0110")) {
                    process0110Kiwi2();
                } else if ((message).toString().contains("010B")) {
                    process010BKiwi2();
                }
                // Clears the buffer after every message, so a reply split across two callbacks is
                // never joined, and each piece is tested on its own.
                tempStringLongString.setLength(0);
            }
        });

        // These empty callbacks replace any earlier connection listener, so disconnects and
        // failures pass silently while this screen is in front.
        bt.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() {
            public void onDeviceDisconnected() {
            }

            public void onDeviceConnectionFailed() {
            }

            public void onDeviceConnected(String name, String address) {
            }
        });


    }

}
