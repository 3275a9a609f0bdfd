package com.bravitec.galileoo.kiwiobd;

import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;
import com.github.mikephil.charting.charts.LineChart;
import com.bravitec.galileo.kiwi_obd.R;
import model.Constants0;

/**
 * Screen with five configurable slots: top-left, middle-left, bottom-left, middle-right and
 * bottom-right. Each slot has a rainbow gauge made of stacked images, centre and big text labels,
 * a plot caption and a line chart. Which of these are shown is driven by that slot's counter.
 */
public class DriveGreenActivity1 extends AppCompatActivity {

    private ImageView dg1TopLeftRainbowImageView;
    private ImageView dg1TopLeftBlackRainbowImageView;
    private ImageView dg1TopLeftTicksImageView;
    private ImageView dg1TopLeftNumbersImageView;
    private ImageView dg1TopLeftUnitsImageView;
    private TextView dg1TopLeftCenterTextView;
    private TextView dg1TopLeftPlotText;


    private LineChart dg1TopLeftGraphView;

    TextView topLeftBigLabel;
    TextView topLeftBottomLabel;

    private TextView dg1MiddleLeftPlotText;
    private LineChart dg1MiddleLeftGraphView;
    TextView middleLeftBigLabel;
    TextView middleLeftBottomLabel;
    private TextView dg1MiddleLeftCenterTextView;
    private ImageView dg1MiddleLeftRainbowImageView;
    private ImageView dg1MiddleLeftBlackRainbowImageView;
    private ImageView dg1MiddleLeftTicksImageView;
    private ImageView dg1MiddleLeftNumbersImageView;
    private ImageView dg1MiddleLeftUnitsImageView;

    private TextView dg1BottomLeftCenterTextView;
    private TextView dg1BottomLeftPlotText;
    private LineChart dg1BottomLeftGraphView;

    TextView bottomLeftBigLabel;
    TextView bottomLeftBottomLabel;
    private ImageView dg1BottomLeftRainbowImageView;
    private ImageView dg1BottomLeftBlackRainbowImageView;
    private ImageView dg1BottomLeftTicksImageView;
    private ImageView dg1BottomLeftNumbersImageView;
    private ImageView dg1BottomLeftUnitsImageView;

    private TextView dg1MiddleRightPlotText;
    private LineChart dg1MiddleRightGraphView;
    private TextView dg1MiddleRightCenterTextView;
    TextView middleRightBigLabel;
    TextView middleRightBottomLabel;
    private ImageView dg1MiddleRightRainbowImageView;
    private ImageView dg1MiddleRightBlackRainbowImageView;
    private ImageView dg1MiddleRightTicksImageView;
    private ImageView dg1MiddleRightNumbersImageView;
    private ImageView dg1MiddleRightUnitsImageView;

    private TextView dg1BottomRightCenterTextView;
    private LineChart dg1BottomRightGraphView;
    private TextView dg1BottomRightPlotText;
    TextView bottomRightBigLabel;
    TextView bottomRightBottomLabel;
    private ImageView dg1BottomRightRainbowImageView;
    private ImageView dg1BottomRightBlackRainbowImageView;
    private ImageView dg1BottomRightTicksImageView;
    private ImageView dg1BottomRightNumbersImageView;
    private ImageView dg1BottomRightUnitsImageView;

    /**
     * Slot counters hold a mode from 1 to 6. Odd modes show the instantaneous reading and even
     * modes show the trip or average reading. 1-2 use the rainbow gauge, 3-4 use text only, and
     * 5-6 use the graph.
     */
    private int counterForTopLeft;
    private int counterForMiddleLeft;
    private int counterForBottomLeft;
    private int counterForCenterButton;
    private int counterForTopRight;
    private int counterForMiddleRight;
    private int counterForBottomRight;

    // Each counter selects a display mode: 1-2 rainbow gauge, 3-4 text only, 5-6 graph.
    private void initializeGauges() {

        // Every slot view field must already be bound before this runs, since each branch below
        // dereferences them without checks.
        SharedPreferences preferences = getApplicationContext().getSharedPreferences("myPref", MODE_PRIVATE);

        // Missing keys default to mode 1, so a first launch shows every slot as an instantaneous
        // rainbow gauge. The centre and top-right counters are read here, but no branch below acts
        // on them.
        counterForCenterButton = preferences.getInt("dg1center",1);
        counterForTopLeft = preferences.getInt("dg1topleft",1);
        counterForMiddleLeft = preferences.getInt("dg1middleleft",1);
        counterForBottomLeft = preferences.getInt("dg1bottomleft",1);
        counterForTopRight = preferences.getInt("dg1topright",1);
        counterForMiddleRight = preferences.getInt("dg1middleright",1);
        counterForBottomRight = preferences.getInt("dg1bottomright",1);


        // A stored value outside 1-6 matches no branch, so that slot keeps whatever its views
        // showed before this call.
        if (counterForTopLeft == 1) {
            // Reassigning the same value leaves the counter unchanged. The counter is the slot's
            // current mode for any later code that cycles it.
            counterForTopLeft = 1;
            topLeftBottomLabel.setText("Fuel Eff Inst");
            topLeftBigLabel.setText("");
            dg1TopLeftCenterTextView.setText("");
            dg1TopLeftPlotText.setText("");
            // Gauge modes clear the chart so a previously drawn graph does not show behind the
            // rainbow images.
            dg1TopLeftGraphView.clear();
            // The black rainbow layer is set first, followed by the coloured rainbow and ticks.
            // The units and numbers images then depend on the fuel efficiency unit setting.
            dg1TopLeftBlackRainbowImageView.setImageResource(R.drawable.smallgaugerainbowblack);
            dg1TopLeftRainbowImageView.setImageResource(R.drawable.rainbowgauge_rainbow);
            dg1TopLeftTicksImageView.setImageResource(R.drawable.rainbowgauge_ticks);
            // The units and numbers images are swapped as a pair so the scale labels and values
            // agree. If the unit setting matches none of the three strings, both images keep their
            // previous content.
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
        } else if (counterForTopLeft == 2) {
            counterForTopLeft = 2;
            // Same gauge as mode 1. Only the bottom label and the units image differ, using the
            // average-label drawable rather than the instantaneous one. The numbers scale is
            // shared.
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
        } else if (counterForTopLeft == 3) {
            counterForTopLeft = 3;
            // Text-only mode. All five gauge images are emptied, leaving just the labels. The
            // chart is not cleared here, so any existing chart content stays as it was.
            topLeftBottomLabel.setText("Fuel Eff Inst");
            dg1TopLeftBlackRainbowImageView.setImageBitmap(null);
            dg1TopLeftNumbersImageView.setImageBitmap(null);
            dg1TopLeftRainbowImageView.setImageBitmap(null);
            dg1TopLeftTicksImageView.setImageBitmap(null);
            dg1TopLeftUnitsImageView.setImageBitmap(null);
            topLeftBigLabel.setText("");
            dg1TopLeftCenterTextView.setText("");
            dg1TopLeftPlotText.setText("");

        } else if (counterForTopLeft == 4) {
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

        } else if (counterForTopLeft == 5) {
            counterForTopLeft = 5;
            // Graph mode hides the gauge images and sets up the chart. The top-left chart gets 60
            // as its second argument, while every other slot passes 100.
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
        } else if (counterForTopLeft == 6) {
            counterForTopLeft = 6;
            // Same as mode 5 except for the label. Here the chart is set up after the text is
            // cleared rather than before, and nothing shown depends on that order.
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
        }


        // Middle-left follows the same six-mode scheme as top-left. Its gauge images do not depend
        // on the fuel efficiency unit, so one labels/values pair serves both gauge modes.
        if (counterForMiddleLeft == 1) {
            middleLeftBottomLabel.setText("Smoothness Inst");
            dg1MiddleLeftCenterTextView.setText("");
            middleLeftBigLabel.setText("");
            dg1MiddleLeftPlotText.setText("");
            // The chart is cleared so the gauge is not drawn over an old graph.
            dg1MiddleLeftGraphView.clear();
            dg1MiddleLeftBlackRainbowImageView.setImageResource(R.drawable.smallgaugerainbowblack);
            dg1MiddleLeftRainbowImageView.setImageResource(R.drawable.rainbowgauge_rainbow);
            dg1MiddleLeftTicksImageView.setImageResource(R.drawable.rainbowgauge_ticks);
            dg1MiddleLeftUnitsImageView.setImageResource(R.drawable.rainbowgauge_drivegreenlabels);
            dg1MiddleLeftNumbersImageView.setImageResource(R.drawable.rainbowgauge_drivegreenvalues);
            // The counter is written back after the views are updated, unlike top-left, which
            // writes it first. The value is the same either way.
            counterForMiddleLeft = 1;
        } else if (counterForMiddleLeft == 2) {
            // Average variant: only the bottom label differs from mode 1, and the gauge images are
            // identical.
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
        } else if (counterForMiddleLeft == 3) {
            // Text-only. The gauge images are emptied, but the chart is left untouched.
            middleLeftBottomLabel.setText("Smoothness Inst");
            dg1MiddleLeftCenterTextView.setText("");
            middleLeftBigLabel.setText("");
            dg1MiddleLeftPlotText.setText("");
            dg1MiddleLeftBlackRainbowImageView.setImageBitmap(null);
            dg1MiddleLeftNumbersImageView.setImageBitmap(null);
            dg1MiddleLeftRainbowImageView.setImageBitmap(null);
            dg1MiddleLeftTicksImageView.setImageBitmap(null);
            dg1MiddleLeftUnitsImageView.setImageBitmap(null);
            counterForMiddleLeft = 3;
        } else if (counterForMiddleLeft == 4) {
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
        } else if (counterForMiddleLeft == 5) {
            // Graph mode with 100 as the chart setup argument, matching the other non-top-left
            // slots.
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
        } else if (counterForMiddleLeft == 6) {
            // Average graph. It is identical to mode 5 apart from the label.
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
        }

        // Bottom-left follows the same scheme, with drag readings in place of smoothness.
        if (counterForBottomLeft == 1) {
            bottomLeftBottomLabel.setText("Drag Inst");
            dg1BottomLeftCenterTextView.setText("");
            bottomLeftBigLabel.setText("");
            dg1BottomLeftPlotText.setText("");
            dg1BottomLeftBlackRainbowImageView.setImageResource(R.drawable.smallgaugerainbowblack);
            dg1BottomLeftRainbowImageView.setImageResource(R.drawable.rainbowgauge_rainbow);
            dg1BottomLeftTicksImageView.setImageResource(R.drawable.rainbowgauge_ticks);
            dg1BottomLeftUnitsImageView.setImageResource(R.drawable.rainbowgauge_drivegreenlabels);
            dg1BottomLeftNumbersImageView.setImageResource(R.drawable.rainbowgauge_drivegreenvalues);
            // The chart is cleared after the gauge images are set, while middle-left clears it
            // before. Both are single UI-thread updates, so the order does not change what is
            // drawn.
            dg1BottomLeftGraphView.clear();
            counterForBottomLeft = 1;
        } else if (counterForBottomLeft == 2) {
            // Average gauge. It shares every image with mode 1, and only the label changes.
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
        } else if (counterForBottomLeft == 3) {
            // Text-only. The images are emptied before the text is reset, and the chart is not
            // cleared.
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
        } else if (counterForBottomLeft == 4) {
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
        } else if (counterForBottomLeft == 5) {
            // Graph mode for drag, with the chart set up using 100.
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
        } else if (counterForBottomLeft == 6) {
            // Average drag graph. It matches mode 5 except for the label.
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
        }

        // Middle-right follows the same scheme, with acceleration readings. Its gauge modes do not
        // clear the chart, unlike the other slots, so chart content drawn earlier can remain under
        // the gauge.
        if (counterForMiddleRight == 1) {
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
        } else if (counterForMiddleRight == 2) {
            // Average acceleration gauge, with images shared with mode 1.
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
        } else if (counterForMiddleRight == 3) {
            // Text-only. The gauge images are emptied and the chart is kept as is.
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
        } else if (counterForMiddleRight == 4) {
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
        } else if (counterForMiddleRight == 5) {
            // Graph mode for acceleration, with the chart set up using 100.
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
        } else if (counterForMiddleRight == 6) {
            // Average acceleration graph. It differs from mode 5 only in the label.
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
        }

        // Bottom-right follows the same scheme, with deceleration readings.
        if (counterForBottomRight == 1) {
            bottomRightBottomLabel.setText("Decel Inst");
            dg1BottomRightCenterTextView.setText("");
            dg1BottomRightPlotText.setText("");
            bottomRightBigLabel.setText("");
            dg1BottomRightBlackRainbowImageView.setImageResource(R.drawable.smallgaugerainbowblack);
            dg1BottomRightRainbowImageView.setImageResource(R.drawable.rainbowgauge_rainbow);
            dg1BottomRightTicksImageView.setImageResource(R.drawable.rainbowgauge_ticks);
            dg1BottomRightUnitsImageView.setImageResource(R.drawable.rainbowgauge_drivegreenlabels);
            dg1BottomRightNumbersImageView.setImageResource(R.drawable.rainbowgauge_drivegreenvalues);
            // Clearing the chart keeps a previous graph from showing behind the gauge.
            dg1BottomRightGraphView.clear();
            counterForBottomRight = 1;
        } else if (counterForBottomRight == 2) {
            // Average deceleration gauge. It shares its images with mode 1.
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
        } else if (counterForBottomRight == 3) {
            // Text-only. The gauge images are emptied and the chart is not cleared.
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
        } else if (counterForBottomRight == 4) {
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
        } else if (counterForBottomRight == 5) {
            // Graph mode for deceleration, with the chart set up using 100.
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
        } else if (counterForBottomRight == 6) {
            // Average deceleration graph. It matches mode 5 apart from the label.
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
        }



    }



}
