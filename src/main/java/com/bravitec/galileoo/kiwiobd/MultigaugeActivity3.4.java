package com.bravitec.galileoo.kiwiobd;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.bravitec.galileo.kiwi_obd.R;
import java.util.ArrayList;
import lecho.lib.hellocharts.model.ColumnChartData;
import model.Constants0;

/**
 * Screen with four configurable gauge slots: top left, top right, middle right and bottom right.
 * Each slot shows a rainbow dial, a blank face or a line graph, depending on its counter.
 */
public class MultigaugeActivity3 extends AppCompatActivity{
    ArrayList<BarEntry> localZeroToThirtyArray;
    ArrayList<BarEntry> localZeroToTwoArray;
    private ColumnChartData data;
    private BarChart mChart;

    /**
     * Appends ten zero-height bars (x = 0..9) to localZeroToThirtyArray. Then it either swaps them
     * into the chart's first bar dataset or builds a new one. Entries accumulate across calls
     * because the list is never cleared here.
     */
    private void generateThirtyMinData() {

        for (int j = 0; j < 10; ++j) {
            localZeroToThirtyArray.add(new BarEntry(j, (float) 0));
        }
        // An existing dataset is reused so its colour and styling stay. Both notify calls are
        // needed so the chart recomputes its bounds from the new values.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(localZeroToThirtyArray);
            mChart.getData().notifyDataChanged();
            set1.setDrawValues(false);
            mChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            BarDataSet set1 = new BarDataSet(localZeroToThirtyArray, "Data Set");

            set1.setColor(Color.rgb(241, 107, 66));
            set1.setDrawValues(false);
            // create a data object with the datasets
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData lineData = new BarData(dataSets);
            // setFitBars pads the x axis by half a bar width, so the first and last bars are not
            // cut off at the edges.
            mChart.setData(lineData);
            mChart.setFitBars(true);
        }
        mChart.invalidate();
    }

    /**
     * Same as generateThirtyMinData, but with four bars (x = 0..3) taken from localZeroToTwoArray.
     */
    private void generateTwoHourData() {

        for (int j = 0; j < 4; ++j) {
            localZeroToTwoArray.add(new BarEntry(j, (float) 0));
        }
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(localZeroToTwoArray);
            mChart.getData().notifyDataChanged();
            set1.setDrawValues(false);
            mChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            BarDataSet set1 = new BarDataSet(localZeroToTwoArray, "Data Set");

            set1.setColor(Color.rgb(241, 107, 66));
            set1.setDrawValues(false);
            // create a data object with the datasets
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData lineData = new BarData(dataSets);
            mChart.setData(lineData);
            mChart.setFitBars(true);
        }
        mChart.invalidate();
    }

    /**
     * Sets the needle to a fixed angle at once. From and to are both `degrees` and the duration is
     * 0, so nothing visibly sweeps. fillAfter keeps the view at that angle after the animation
     * ends.
     */
    public void rotateAnim(ImageView imageView, float degrees){
        // The pivot is at the horizontal centre and the bottom edge of the image (0.5, 1.0), so
        // the needle turns about its base.
        final Animation rotateAnim = new RotateAnimation(degrees, degrees,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF,1.0f);
        rotateAnim.setFillAfter(true);
        rotateAnim.setDuration(0);
        imageView.startAnimation(rotateAnim);

    }

    /**
     * Appends one sample to the first dataset of LChart and scrolls so the newest ten points are
     * in view. If the chart has no data object, the sample is dropped.
     */
    private void addEntry(LineChart LChart, float data) {
        LineData lineData = LChart.getData();
        if(lineData != null) {
            LineDataSet set = (LineDataSet) lineData.getDataSetByIndex(0);
            // Creates the dataset on the first sample. Later calls find it at index 0.
            if(set == null){
                set = (LineDataSet)createSet();
                lineData.addDataSet(set);
            }
            // The x value is the count before this entry, so samples land at x = 0, 1, 2, ... in
            // arrival order.
            lineData.addEntry(new Entry(set.getEntryCount(), data), 0);
            // let the chart know it's data has changed
            LChart.notifyDataSetChanged();
            // This is applied after notifyDataSetChanged so the range limit uses the updated x
            // bounds.
            LChart.setVisibleXRangeMaximum(10);

            // this automatically refreshes the chart (calls invalidate())
            LChart.moveViewToX(set.getEntryCount()-10);
        }
    }

    private void clearChart(LineChart Chart){
        Chart.clear();
    }

    /**
     * Returns an empty white line dataset with no circles or value labels. Points are added later
     * through addEntry.
     */
    private LineDataSet createSet() {

        LineDataSet set = new LineDataSet(null, "");
        set.setDrawCircles(false);
        set.setDrawValues(false);
        set.setCubicIntensity(.5f);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(Color.WHITE);
        set.setCircleColor(Color.WHITE);
        set.setLineWidth(2f);
        set.setCircleSize(1f);
        set.setFillAlpha(65);
        set.setFillColor(Color.WHITE);
        set.setValueTextColor(R.color.transparent);
        return set;
    }

    /**
     * Restores each slot's display mode from the "myPref" preferences and sets that slot's views
     * to match. Missing keys default to mode 1, the dial. A stored value outside a slot's known
     * modes leaves that slot's views as they were. The middle-left and bottom-left counters are
     * read but not used here.
     */
    private void initializeGauges(){

        SharedPreferences settings = getApplicationContext().getSharedPreferences("myPref", 0);

        counterForTopLeft = settings.getInt("mg3topleft", 1);
        counterForMiddleLeft = settings.getInt("mg3middleleft", 1);
        counterForBottomLeft = settings.getInt("mg3bottomleft", 1);
        counterForTopRight = settings.getInt("mg3topright", 1);
        counterForMiddleRight = settings.getInt("mg3middleright", 1);
        counterForBottomRight = settings.getInt("mg3bottomright", 1);

        // Top left modes: 1 is the dial with images, 2 is a blank face, 3 is a graph with a 60
        // maximum. The dial mode clears the graph so both are not drawn at once.
        if(counterForTopLeft==1){ //MPG inst
            counterForTopLeft = 1;
            topLeftBottomLabel.setText("Fuel Eff Inst");
            topLeftBigLabel.setText("");
            mg3TopLeftCenterTextView.setText("");
            mg3TopLeftPlotText.setText("");
            mg3TopLeftBlackRainbowImageView.setImageResource(R.drawable.smallgaugerainbowblack);
            mg3TopLeftRainbowImageView.setImageResource(R.drawable.rainbowgauge_rainbow);
            mg3TopLeftTicksImageView.setImageResource(R.drawable.rainbowgauge_ticks);
            // Unit images are picked by matching the unit string. If it matches none of the three,
            // the units and numbers images keep whatever they showed before.
            if(Constants0.getInstance().getFuelEfficiencyUnits()=="MPG"){
                mg3TopLeftUnitsImageView.setImageResource(R.drawable.rainbowgauge_mpginstlabels_mpg);
                mg3TopLeftNumbersImageView.setImageResource(R.drawable.rainbowgauge_mpgvalues_mpg);
            } else if(Constants0.getInstance().getFuelEfficiencyUnits()=="km/Liter"){
                mg3TopLeftUnitsImageView.setImageResource(R.drawable.rainbowgauge_mpginstlabels_kml);
                mg3TopLeftNumbersImageView.setImageResource(R.drawable.rainbowgauge_mpgvalues_kml);
            } else if(Constants0.getInstance().getFuelEfficiencyUnits()=="Liter-100km"){
                mg3TopLeftUnitsImageView.setImageResource(R.drawable.rainbowgauge_mpginstlabels_l_100km);
                mg3TopLeftNumbersImageView.setImageResource(R.drawable.rainbowgauge_mpgvalues_l_100km);
            }
            mg3TopLeftGraphView.clear();
        } else if(counterForTopLeft==2){
            counterForTopLeft=2;
            topLeftBottomLabel.setText("Fuel Eff Inst");
            // Setting null bitmaps clears the dial layers so the face is blank in the non-dial
            // modes.
            mg3TopLeftBlackRainbowImageView.setImageBitmap(null);
            mg3TopLeftNumbersImageView.setImageBitmap(null);
            mg3TopLeftRainbowImageView.setImageBitmap(null);
            mg3TopLeftTicksImageView.setImageBitmap(null);
            mg3TopLeftUnitsImageView.setImageBitmap(null);
            topLeftBigLabel.setText("");
            mg3TopLeftCenterTextView.setText("");
            mg3TopLeftPlotText.setText("");
        } else if(counterForTopLeft==3){ // MPG inst graph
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

        // Top right uses the same 1/2/3 scheme as top left, with average-efficiency label images
        // in place of instant ones.
        if(counterForTopRight==1){ //MPG Trip
            counterForTopRight = 1;
            topRightBottomLabel.setText("Trip Fuel Eff");
            topRightBigLabel.setText("");
            mg3TopRightCenterTextView.setText("");
            mg3TopRightPlotText.setText("");
            mg3TopRightGraphView.clear();
            mg3TopRightBlackRainbowImageView.setImageResource(R.drawable.smallgaugerainbowblack);
            mg3TopRightRainbowImageView.setImageResource(R.drawable.rainbowgauge_rainbow);
            mg3TopRightTicksImageView.setImageResource(R.drawable.rainbowgauge_ticks);
            if(Constants0.getInstance().getFuelEfficiencyUnits()=="MPG"){
                mg3TopRightUnitsImageView.setImageResource(R.drawable.rainbowgauge_mpgavglabels_mpg);
                mg3TopRightNumbersImageView.setImageResource(R.drawable.rainbowgauge_mpgvalues_mpg);
            } else if(Constants0.getInstance().getFuelEfficiencyUnits()=="km/Liter"){
                mg3TopRightUnitsImageView.setImageResource(R.drawable.rainbowgauge_mpgavglabels_kml);
                mg3TopRightNumbersImageView.setImageResource(R.drawable.rainbowgauge_mpgvalues_kml);
            } else if(Constants0.getInstance().getFuelEfficiencyUnits()=="Liter-100km"){
                mg3TopRightUnitsImageView.setImageResource(R.drawable.rainbowgauge_mpgavglabels_l_100km);
                mg3TopRightNumbersImageView.setImageResource(R.drawable.rainbowgauge_mpgvalues_l_100km);
            }
        } else if(counterForTopRight==2){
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
        } else if(counterForTopRight==3){ // MPG Trip graph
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

        // Middle right has six modes: 1 is the instant dial, 2 is the trip dial, 3 and 4 are blank
        // faces, 5 and 6 are graphs with a 100 maximum. Odd modes carry the instant label and even
        // modes the trip label.
        if(counterForMiddleRight==1){ //Drive green
            counterForMiddleRight = 1;
            middleRightBottomLabel.setText("Drive Green Inst");
            mg3MiddleRightCenterTextView.setText("");
            middleRightBigLabel.setText("");
            mg3MiddleRightPlotText.setText("");
            mg3MiddleRightBlackRainbowImageView.setImageResource(R.drawable.smallgaugerainbowblack);
            mg3MiddleRightRainbowImageView.setImageResource(R.drawable.rainbowgauge_rainbow);
            mg3MiddleRightTicksImageView.setImageResource(R.drawable.rainbowgauge_ticks);
            mg3MiddleRightUnitsImageView.setImageResource(R.drawable.rainbowgauge_drivegreenlabels);
            mg3MiddleRightNumbersImageView.setImageResource(R.drawable.rainbowgauge_drivegreenvalues);
            mg3MiddleRightGraphView.clear();
        } else if(counterForMiddleRight==2) { // Trip Drive Green
            counterForMiddleRight = 2;
            middleRightBottomLabel.setText("Trip Drive Green");
            mg3MiddleRightCenterTextView.setText("");
            middleRightBigLabel.setText("");
            mg3MiddleRightPlotText.setText("");
            mg3MiddleRightBlackRainbowImageView.setImageResource(R.drawable.smallgaugerainbowblack);
            mg3MiddleRightRainbowImageView.setImageResource(R.drawable.rainbowgauge_rainbow);
            mg3MiddleRightTicksImageView.setImageResource(R.drawable.rainbowgauge_ticks);
            mg3MiddleRightUnitsImageView.setImageResource(R.drawable.rainbowgauge_drivegreenlabels);
            mg3MiddleRightNumbersImageView.setImageResource(R.drawable.rainbowgauge_drivegreenvalues);
            mg3MiddleRightGraphView.clear();
        } else if(counterForMiddleRight==3){ /// empty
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
        } else if(counterForMiddleRight==4){ /// empty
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
        } else if(counterForMiddleRight==5){ /// drive green graph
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
        } else if(counterForMiddleRight==6){ /// trip drive green graph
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

        // Bottom right uses the same 1/2/3 scheme, and its 60 maximum graph is in mode 3. The flow
        // images follow the boolean from getUsOrNonus: true selects the gallons-per-hour images,
        // false selects the litres-per-hour images.
        if(counterForBottomRight==1){
            counterForBottomRight= 1;
            bottomRightBigLabel.setText("");
            mg3BottomRightCenterTextView.setText("");
            mg3BottomRightPlotText.setText("");
            bottomRightBottomLabel.setText("Fuel Flow");
            mg3BottomRightBlackRainbowImageView.setImageResource(R.drawable.smallgaugerainbowblack);
            mg3BottomRightRainbowImageView.setImageResource(R.drawable.rainbowgauge_rainbow);
            mg3BottomRightTicksImageView.setImageResource(R.drawable.rainbowgauge_ticks);
            if(Constants0.getInstance().getUsOrNonus()) {
                mg3BottomRightUnitsImageView.setImageResource(R.drawable.rainbowgauge_fuelflowlabels_gph);
                mg3BottomRightNumbersImageView.setImageResource(R.drawable.rainbowgauge_fuelflowvalues_gph);
            } else {
                mg3BottomRightUnitsImageView.setImageResource(R.drawable.rainbowgauge_fuelflowlabels_lhr);
                mg3BottomRightNumbersImageView.setImageResource(R.drawable.rainbowgauge_fuelflowvalues_lhr);
            }
            mg3BottomRightGraphView.clear();
        } else if(counterForBottomRight==2) {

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
        } else if(counterForBottomRight==3){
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
    }

    TextView topLeftBigLabel;
    TextView topLeftBottomLabel;
    private ImageView mg3TopLeftRainbowImageView;
    private ImageView mg3TopLeftNumbersImageView;
    private ImageView mg3TopLeftTicksImageView;
    private ImageView mg3TopLeftUnitsImageView;
    private ImageView mg3TopLeftBlackRainbowImageView;
    private TextView mg3TopLeftCenterTextView;
    private TextView mg3TopLeftPlotText;
    private LineChart mg3TopLeftGraphView;

    TextView topRightBigLabel;
    TextView topRightBottomLabel;
    private ImageView mg3TopRightRainbowImageView;
    private ImageView mg3TopRightNumbersImageView;
    private ImageView mg3TopRightTicksImageView;
    private ImageView mg3TopRightUnitsImageView;
    private ImageView mg3TopRightBlackRainbowImageView;
    private TextView mg3TopRightCenterTextView;
    private TextView mg3TopRightPlotText;
    private LineChart mg3TopRightGraphView;

    TextView middleRightBigLabel;
    TextView middleRightBottomLabel;
    private ImageView mg3MiddleRightRainbowImageView;
    private ImageView mg3MiddleRightNumbersImageView;
    private ImageView mg3MiddleRightTicksImageView;
    private ImageView mg3MiddleRightUnitsImageView;
    private ImageView mg3MiddleRightBlackRainbowImageView;
    private TextView mg3MiddleRightCenterTextView;
    private TextView mg3MiddleRightPlotText;
    private LineChart mg3MiddleRightGraphView;

    TextView bottomRightBigLabel;
    TextView bottomRightBottomLabel;
    private ImageView mg3BottomRightRainbowImageView;
    private ImageView mg3BottomRightNumbersImageView;
    private ImageView mg3BottomRightTicksImageView;
    private ImageView mg3BottomRightUnitsImageView;
    private ImageView mg3BottomRightBlackRainbowImageView;
    private TextView mg3BottomRightCenterTextView;
    private TextView mg3BottomRightPlotText;
    private LineChart mg3BottomRightGraphView;


    /**
     * Slot counters hold the mode restored from preferences. Valid values are 1..3 for most slots
     * and 1..6 for middle right.
     */
    private int counterForTopLeft;
    private int counterForMiddleLeft;
    private int counterForBottomLeft;


    private int counterForTopRight;
    private int counterForMiddleRight;
    private int counterForBottomRight;
}
