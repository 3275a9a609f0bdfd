package com.bravitec.galileoo.kiwiobd;

import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.telnetia.telnetia_ble_command.TelnetiaOSBLEManager;
import java.util.ArrayList;
import java.util.Collections;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.view.ColumnChartView;

import model.BluetoothSPP;
import model.Constants0;
import model.Constants1;
import model.Constants2;
import model.Constants3;
import model.Constants4;

public class MultigaugeActivity3 extends AppCompatActivity{

    private float G_airflowCeil;
    private float G_airflowMin;

    BluetoothSPP bt;
    int choosedVehicle;
    float hourDiffFinal;

    private ColumnChartView chart;
    private ColumnChartData data;

    //------------------------ Gauge Views -------------
    private ImageView mg3TopLeftBlackRainbowImageView;
    private TextView mg3TopLeftCenterTextView;
    private TextView mg3TopLeftPlotText;
    private LineChart mg3TopLeftGraphView;

    private ImageView mg3TopRightBlackRainbowImageView;
    private TextView mg3TopRightCenterTextView;
    private TextView mg3TopRightPlotText;
    private LineChart mg3TopRightGraphView;

    private ImageView mg3MiddleRightBlackRainbowImageView;
    private TextView mg3MiddleRightCenterTextView;
    private TextView mg3MiddleRightPlotText;
    private LineChart mg3MiddleRightGraphView;

    private ImageView mg3BottomRightBlackRainbowImageView;
    private TextView mg3BottomRightCenterTextView;
    private TextView mg3BottomRightPlotText;
    private LineChart mg3BottomRightGraphView;
//------------------------------------------------------------
    //-------- additional big labels ---------
    TextView topLeftBigLabel;
    TextView topRightBigLabel;
    TextView middleLeftBigLabel;
    TextView middleRightBigLabel;
    TextView bottomRightBigLabel;
//---------------------------------------------------
    private int counterForTopLeft, counterForTopRight, counterForMiddleRight, counterForBottomRight;
    private int counterForCenter;
    private Boolean mafAvailableOrNot;

    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;

    StringBuffer tempStringLongString;

    ArrayList<BarEntry> localZeroToFiveArray;
    ArrayList<BarEntry> localZeroToThirtyArray;
    ArrayList<BarEntry> localZeroToTwoArray;

    private BarChart mChart;

    // Parses the 0110 (mass air flow) reply, updates the gauges and then requests 010B.
private void process0110Kiwi2() {

    String processed;
    // Copies the shared reply buffer into a String first, so the spaces and '>' prompt can be
    // stripped without changing tempStringLongString.
    processed = new StringBuffer().append(tempStringLongString).toString();
    processed = processed.replaceAll(" ", "");
    processed = processed.replaceAll(">", "");
    Log.d("0110", "processed string =======" + processed);

    // Status replies carry no airflow bytes, so they are never parsed. Only SEARCHING or STOPPED
    // also resets the protocol. A DATA-only reply is just dropped.
    if (processed.contains("DATA") || processed.contains("SEARCHING") || processed.contains("STOPPED")) {
        if(processed.contains("SEARCHING") || processed.contains("STOPPED")){
            // lost connection: reset the protocol
            mTelnetiaOSBLEManager.writeData("at sp 0\r");
        }
        // do not process
        } else {
        // Twelve characters are needed before the substring below. Shorter replies skip every
        // gauge update, but 010B is still sent.
        if( processed.length() >= 12){
            // This is set only once a reply is long enough to decode. A short reply leaves the
            // earlier value unchanged.
            mafAvailableOrNot = true;
            // Characters 8..11 hold the two airflow data bytes as four hex digits. For example,
            // "01F4" parses to 500.
            processed = processed.substring(8,12);

            Log.d("before hex to int", "0110: " + processed);
            //convert hex to int
            int mafValue = (int)Long.parseLong(processed, 16);
            Log.d("hex to int", "0110: " + mafValue);

            // choosedVehicle selects which per-vehicle store gets the sample: -1 goes to
            // Constants0, and 0..3 go to Constants1..Constants4. Any other value adds no sample,
            // and every later section also does nothing.
            if(choosedVehicle == -1){
                Constants0.getInstance().getMaf().add((float) mafValue);
            }else if(choosedVehicle == 0){
                Constants1.getInstance().getMaf().add((float) mafValue);
            }else if(choosedVehicle == 1){
                Constants2.getInstance().getMaf().add((float) mafValue);
            }else if(choosedVehicle == 2){
                Constants3.getInstance().getMaf().add((float) mafValue);
            }else if(choosedVehicle == 3){
                Constants4.getInstance().getMaf().add((float) mafValue);
            }

            // smoothness score for the selected vehicle, from the range of every 6 airflow samples
            if(choosedVehicle == -1){
                // A score is produced only when the stored sample count reaches a multiple of 6.
                // The window starts at counterForEvery9ElementInMafArray and covers the next 6
                // samples.
                if(Constants0.getInstance().getMaf().size() % 6 == 0 && Constants0.getInstance().getMaf().size() != 0){
                    //calculate the range of these 6 airflow
                    float range = Collections.max(Constants0.getInstance().getMaf().subList(Constants0.getInstance().counterForEvery9ElementInMafArray, Constants0.getInstance().counterForEvery9ElementInMafArray+6)) - Collections.min(Constants0.getInstance().getMaf().subList(Constants0.getInstance().counterForEvery9ElementInMafArray, Constants0.getInstance().counterForEvery9ElementInMafArray+6));
                    //convert this MAX-MIN range of mass airflow to 100 as max
                    G_airflowMin = 0.5f;
                    G_airflowCeil = 650f;
                    float rangeScaled;
                    if(range > G_airflowCeil){
                        range = G_airflowCeil;
                    }
                    rangeScaled = range;
                    // Because range is never negative and is capped at G_airflowCeil, the score
                    // stays between 0 and 100.
                    Constants0.getInstance().smoothnessScore = 100 - (((rangeScaled*100)/G_airflowCeil));
                    if(Constants0.getInstance().smoothnessScore < 0){
                        Constants0.getInstance().smoothnessScore = 100;
                    }
                    // Each completed window of 6 samples appends one score, so this array grows
                    // once per 6 airflow samples.
                    Constants0.getInstance().getSmoothnessScoreArray().add(Constants0.getInstance().getSmoothnessScore());
                    // Advancing the start index by 6 keeps it equal to size-6 at the next multiple
                    // of 6. That keeps the subList inside the list bounds only if samples are
                    // added to this store only here.
                    Constants0.getInstance().counterForEvery9ElementInMafArray = Constants0.getInstance().counterForEvery9ElementInMafArray +6;
                }
            }else if(choosedVehicle == 0){
                // Same 6-sample smoothness window as above, for the Constants1 store.
                if(Constants1.getInstance().getMaf().size() % 6 == 0 && Constants1.getInstance().getMaf().size() != 0){
                    //calculate the range of these 6 airflow
                    float range = Collections.max(Constants1.getInstance().getMaf().subList(Constants1.getInstance().counterForEvery9ElementInMafArray, Constants1.getInstance().counterForEvery9ElementInMafArray+6)) - Collections.min(Constants1.getInstance().getMaf().subList(Constants1.getInstance().counterForEvery9ElementInMafArray, Constants1.getInstance().counterForEvery9ElementInMafArray+6));
                    //convert this MAX-MIN range of mass airflow to 100 as max
                    G_airflowMin = 0.5f;
                    G_airflowCeil = 650f;
                    float rangeScaled;
                    if(range > G_airflowCeil){
                        range = G_airflowCeil;
                    }
                    rangeScaled = range;
                    Constants1.getInstance().smoothnessScore = 100 - (((rangeScaled*100)/G_airflowCeil));
                    if(Constants1.getInstance().smoothnessScore < 0){
                        Constants1.getInstance().smoothnessScore = 100;
                    }
                    Constants1.getInstance().getSmoothnessScoreArray().add(Constants1.getInstance().getSmoothnessScore());
                    Constants1.getInstance().counterForEvery9ElementInMafArray = Constants1.getInstance().counterForEvery9ElementInMafArray +6;
                }
            }else if(choosedVehicle == 1){
                // Same 6-sample smoothness window, for the Constants2 store.
                if(Constants2.getInstance().getMaf().size() % 6 == 0 && Constants2.getInstance().getMaf().size() != 0){
                    //calculate the range of these 6 airflow
                    float range = Collections.max(Constants2.getInstance().getMaf().subList(Constants2.getInstance().counterForEvery9ElementInMafArray, Constants2.getInstance().counterForEvery9ElementInMafArray+6)) - Collections.min(Constants2.getInstance().getMaf().subList(Constants2.getInstance().counterForEvery9ElementInMafArray, Constants2.getInstance().counterForEvery9ElementInMafArray+6));
                    //convert this MAX-MIN range of mass airflow to 100 as max
                    G_airflowMin = 0.5f;
                    G_airflowCeil = 650f;
                    float rangeScaled;
                    if(range > G_airflowCeil){
                        range = G_airflowCeil;
                    }
                    rangeScaled = range;
                    Constants2.getInstance().smoothnessScore = 100 - (((rangeScaled*100)/G_airflowCeil));
                    if(Constants2.getInstance().smoothnessScore < 0){
                        Constants2.getInstance().smoothnessScore = 100;
                    }
                    Constants2.getInstance().getSmoothnessScoreArray().add(Constants2.getInstance().getSmoothnessScore());
                    Constants2.getInstance().counterForEvery9ElementInMafArray = Constants2.getInstance().counterForEvery9ElementInMafArray +6;
                }
            }else if(choosedVehicle == 2){
                // Same 6-sample smoothness window, for the Constants3 store.
                if(Constants3.getInstance().getMaf().size() % 6 == 0 && Constants3.getInstance().getMaf().size() != 0){
                    //calculate the range of these 6 airflow
                    float range = Collections.max(Constants3.getInstance().getMaf().subList(Constants3.getInstance().counterForEvery9ElementInMafArray, Constants3.getInstance().counterForEvery9ElementInMafArray+6)) - Collections.min(Constants3.getInstance().getMaf().subList(Constants3.getInstance().counterForEvery9ElementInMafArray, Constants3.getInstance().counterForEvery9ElementInMafArray+6));
                    //convert this MAX-MIN range of mass airflow to 100 as max
                    G_airflowMin = 0.5f;
                    G_airflowCeil = 650f;
                    float rangeScaled;
                    if(range > G_airflowCeil){
                        range = G_airflowCeil;
                    }
                    rangeScaled = range;
                    Constants3.getInstance().smoothnessScore = 100 - (((rangeScaled*100)/G_airflowCeil));
                    if(Constants3.getInstance().smoothnessScore < 0){
                        Constants3.getInstance().smoothnessScore = 100;
                    }
                    Constants3.getInstance().getSmoothnessScoreArray().add(Constants3.getInstance().getSmoothnessScore());
                    Constants3.getInstance().counterForEvery9ElementInMafArray = Constants3.getInstance().counterForEvery9ElementInMafArray +6;
                }
            }else if(choosedVehicle == 3){
                // Same 6-sample smoothness window, for the Constants4 store.
                if(Constants4.getInstance().getMaf().size() % 6 == 0 && Constants4.getInstance().getMaf().size() != 0){
                    //calculate the range of these 6 airflow
                    float range = Collections.max(Constants4.getInstance().getMaf().subList(Constants4.getInstance().counterForEvery9ElementInMafArray, Constants4.getInstance().counterForEvery9ElementInMafArray+6)) - Collections.min(Constants4.getInstance().getMaf().subList(Constants4.getInstance().counterForEvery9ElementInMafArray, Constants4.getInstance().counterForEvery9ElementInMafArray+6));
                    //convert this MAX-MIN range of mass airflow to 100 as max
                    G_airflowMin = 0.5f;
                    G_airflowCeil = 650f;
                    float rangeScaled;
                    if(range > G_airflowCeil){
                        range = G_airflowCeil;
                    }
                    rangeScaled = range;
                    Constants4.getInstance().smoothnessScore = 100 - (((rangeScaled*100)/G_airflowCeil));
                    if(Constants4.getInstance().smoothnessScore < 0){
                        Constants4.getInstance().smoothnessScore = 100;
                    }
                    Constants4.getInstance().getSmoothnessScoreArray().add(Constants4.getInstance().getSmoothnessScore());
                    Constants4.getInstance().counterForEvery9ElementInMafArray = Constants4.getInstance().counterForEvery9ElementInMafArray +6;
                }
            }

            // drive green score
            if(choosedVehicle == -1){
                float driveGreenScore;
                // The weights are 0.4, 0.15, 0.225 and 0.225, which sum to 1.0, so four inputs of
                // 0..100 give a result of 0..100. For example, all four at 80 gives 80. Between
                // 6-sample windows the smoothness input keeps its last value.
                driveGreenScore = (float)((0.4*Constants0.getInstance().smoothnessScore)+(0.15*Constants0.getInstance().dragScore) + (0.225*Constants0.getInstance().finalAccelScore) + (0.225*Constants0.getInstance().finalDecelScore));
                // One drive green value is appended for every decoded reply, not just once per 6
                // samples.
                Constants0.getInstance().getDriveGreenScoreArray().add(driveGreenScore);
                // This averages every drive green value stored so far. The list was just appended
                // to, so its size is at least 1 here.
                float avgGreen = sum(Constants0.getInstance().getDriveGreenScoreArray())/Constants0.getInstance().getDriveGreenScoreArray().size();
                final float finalAverageDriveGreenScore = avgGreen;
                final float finalDriveGreenScore = driveGreenScore;
                // counterForMiddleRight selects the display mode for the middle-right tile. Modes
                // 3 and 4 show the big label, with the current and the average value respectively.
                if(counterForMiddleRight == 3) {
                    middleRightBigLabel.setText(formatNumericString(String.format("%.0f", finalDriveGreenScore),""));
                    mg3MiddleRightCenterTextView.setText("");
                } else if(counterForMiddleRight == 4) {
                    middleRightBigLabel.setText(formatNumericString(String.format("%.0f", finalAverageDriveGreenScore),""));
                    mg3MiddleRightCenterTextView.setText("");
                }
                // Modes 1 and 2 drive the dial instead. Multiplying by 1.8 maps 0..100 onto 0..180
                // degrees, so a score of 50 turns the needle 90 degrees.
                if(counterForMiddleRight == 1) {
                    middleRightBigLabel.setText("");
                    mg3MiddleRightCenterTextView.setText(String.format("%.0f", finalDriveGreenScore));
                    rotateAnim(mg3MiddleRightBlackRainbowImageView, finalDriveGreenScore * 1.8f);
                } else if(counterForMiddleRight == 2) {
                    middleRightBigLabel.setText("");
                    mg3MiddleRightCenterTextView.setText(String.format("%.0f", finalAverageDriveGreenScore));
                    rotateAnim(mg3MiddleRightBlackRainbowImageView, finalAverageDriveGreenScore * 1.8f);
                }
                // Modes 5 and 6 append to the line chart. The chart entry is posted to the UI
                // thread, while the plot caption is set directly.
                if(counterForMiddleRight == 5) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            addEntry(mg3MiddleRightGraphView, finalDriveGreenScore);
                        }
                    });
                    mg3MiddleRightPlotText.setText(String.format("%.0f", finalDriveGreenScore));
                }
                if(counterForMiddleRight == 6) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            addEntry(mg3MiddleRightGraphView, finalAverageDriveGreenScore);
                        }
                    });
                    mg3MiddleRightPlotText.setText(String.format("%.0f", finalAverageDriveGreenScore));
                }
            }else if(choosedVehicle == 0){
                float driveGreenScore;
                // Same weighted drive green score, for the Constants1 store.
                driveGreenScore = (float)((0.4*Constants1.getInstance().smoothnessScore)+(0.15*Constants1.getInstance().dragScore) + (0.225*Constants1.getInstance().finalAccelScore) + (0.225*Constants1.getInstance().finalDecelScore));
                Constants1.getInstance().getDriveGreenScoreArray().add(driveGreenScore);
                float avgGreen = sum(Constants1.getInstance().getDriveGreenScoreArray())/Constants1.getInstance().getDriveGreenScoreArray().size();
                final float finalAverageDriveGreenScore = avgGreen;
                final float finalDriveGreenScore = driveGreenScore;
                if(counterForMiddleRight == 3) {
                    middleRightBigLabel.setText(formatNumericString(String.format("%.0f", finalDriveGreenScore),""));
                    mg3MiddleRightCenterTextView.setText("");
                } else if(counterForMiddleRight == 4) {
                    middleRightBigLabel.setText(formatNumericString(String.format("%.0f", finalAverageDriveGreenScore),""));
                    mg3MiddleRightCenterTextView.setText("");
                }
                if(counterForMiddleRight == 1) {
                    middleRightBigLabel.setText("");
                    mg3MiddleRightCenterTextView.setText(String.format("%.0f", finalDriveGreenScore));
                    rotateAnim(mg3MiddleRightBlackRainbowImageView, finalDriveGreenScore * 1.8f);
                } else if(counterForMiddleRight == 2) {
                    middleRightBigLabel.setText("");
                    mg3MiddleRightCenterTextView.setText(String.format("%.0f", finalAverageDriveGreenScore));
                    rotateAnim(mg3MiddleRightBlackRainbowImageView, finalAverageDriveGreenScore * 1.8f);
                }
                if(counterForMiddleRight == 5) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            addEntry(mg3MiddleRightGraphView, finalDriveGreenScore);
                        }
                    });
                    mg3MiddleRightPlotText.setText(String.format("%.0f", finalDriveGreenScore));
                }
                if(counterForMiddleRight == 6) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            addEntry(mg3MiddleRightGraphView, finalAverageDriveGreenScore);
                        }
                    });
                    mg3MiddleRightPlotText.setText(String.format("%.0f", finalAverageDriveGreenScore));
                }
            }else if(choosedVehicle == 1){
                float driveGreenScore;
                // Same weighted drive green score, for the Constants2 store.
                driveGreenScore = (float)((0.4*Constants2.getInstance().smoothnessScore)+(0.15*Constants2.getInstance().dragScore) + (0.225*Constants2.getInstance().finalAccelScore) + (0.225*Constants2.getInstance().finalDecelScore));
                Constants2.getInstance().getDriveGreenScoreArray().add(driveGreenScore);
                float avgGreen = sum(Constants2.getInstance().getDriveGreenScoreArray())/Constants2.getInstance().getDriveGreenScoreArray().size();
                final float finalAverageDriveGreenScore = avgGreen;
                final float finalDriveGreenScore = driveGreenScore;
                if(counterForMiddleRight == 3) {
                    middleRightBigLabel.setText(formatNumericString(String.format("%.0f", finalDriveGreenScore),""));
                    mg3MiddleRightCenterTextView.setText("");
                } else if(counterForMiddleRight == 4) {
                    middleRightBigLabel.setText(formatNumericString(String.format("%.0f", finalAverageDriveGreenScore),""));
                    mg3MiddleRightCenterTextView.setText("");
                }
                if(counterForMiddleRight == 1) {
                    middleRightBigLabel.setText("");
                    mg3MiddleRightCenterTextView.setText(String.format("%.0f", finalDriveGreenScore));
                    rotateAnim(mg3MiddleRightBlackRainbowImageView, finalDriveGreenScore * 1.8f);
                } else if(counterForMiddleRight == 2) {
                    middleRightBigLabel.setText("");
                    mg3MiddleRightCenterTextView.setText(String.format("%.0f", finalAverageDriveGreenScore));
                    rotateAnim(mg3MiddleRightBlackRainbowImageView, finalAverageDriveGreenScore * 1.8f);
                }
                if(counterForMiddleRight == 5) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            addEntry(mg3MiddleRightGraphView, finalDriveGreenScore);
                        }
                    });
                    mg3MiddleRightPlotText.setText(String.format("%.0f", finalDriveGreenScore));
                }
                if(counterForMiddleRight == 6) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            addEntry(mg3MiddleRightGraphView, finalAverageDriveGreenScore);
                        }
                    });
                    mg3MiddleRightPlotText.setText(String.format("%.0f", finalAverageDriveGreenScore));
                }
            }else if(choosedVehicle == 2){
                float driveGreenScore;
                // Same weighted drive green score, for the Constants3 store.
                driveGreenScore = (float)((0.4*Constants3.getInstance().smoothnessScore)+(0.15*Constants3.getInstance().dragScore) + (0.225*Constants3.getInstance().finalAccelScore) + (0.225*Constants3.getInstance().finalDecelScore));
                Constants3.getInstance().getDriveGreenScoreArray().add(driveGreenScore);
                float avgGreen = sum(Constants3.getInstance().getDriveGreenScoreArray())/Constants3.getInstance().getDriveGreenScoreArray().size();
                final float finalAverageDriveGreenScore = avgGreen;
                final float finalDriveGreenScore = driveGreenScore;
                if(counterForMiddleRight == 3) {
                    middleRightBigLabel.setText(formatNumericString(String.format("%.0f", finalDriveGreenScore),""));
                    mg3MiddleRightCenterTextView.setText("");
                } else if(counterForMiddleRight == 4) {
                    middleRightBigLabel.setText(formatNumericString(String.format("%.0f", finalAverageDriveGreenScore),""));
                    mg3MiddleRightCenterTextView.setText("");
                }
                if(counterForMiddleRight == 1) {
                    middleRightBigLabel.setText("");
                    mg3MiddleRightCenterTextView.setText(String.format("%.0f", finalDriveGreenScore));
                    rotateAnim(mg3MiddleRightBlackRainbowImageView, finalDriveGreenScore * 1.8f);
                } else if(counterForMiddleRight == 2) {
                    middleRightBigLabel.setText("");
                    mg3MiddleRightCenterTextView.setText(String.format("%.0f", finalAverageDriveGreenScore));
                    rotateAnim(mg3MiddleRightBlackRainbowImageView, finalAverageDriveGreenScore * 1.8f);
                }
                if(counterForMiddleRight == 5) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            addEntry(mg3MiddleRightGraphView, finalDriveGreenScore);
                        }
                    });
                    mg3MiddleRightPlotText.setText(String.format("%.0f", finalDriveGreenScore));
                }
                if(counterForMiddleRight == 6) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            addEntry(mg3MiddleRightGraphView, finalAverageDriveGreenScore);
                        }
                    });
                    mg3MiddleRightPlotText.setText(String.format("%.0f", finalAverageDriveGreenScore));
                }
            }else if(choosedVehicle == 3){
                float driveGreenScore;
                // Same weighted drive green score, for the Constants4 store.
                driveGreenScore = (float)((0.4*Constants4.getInstance().smoothnessScore)+(0.15*Constants4.getInstance().dragScore) + (0.225*Constants4.getInstance().finalAccelScore) + (0.225*Constants4.getInstance().finalDecelScore));
                Constants4.getInstance().getDriveGreenScoreArray().add(driveGreenScore);
                float avgGreen = sum(Constants4.getInstance().getDriveGreenScoreArray())/Constants4.getInstance().getDriveGreenScoreArray().size();
                final float finalAverageDriveGreenScore = avgGreen;
                final float finalDriveGreenScore = driveGreenScore;
                if(counterForMiddleRight == 3) {
                    middleRightBigLabel.setText(formatNumericString(String.format("%.0f", finalDriveGreenScore),""));
                    mg3MiddleRightCenterTextView.setText("");
                } else if(counterForMiddleRight == 4) {
                    middleRightBigLabel.setText(formatNumericString(String.format("%.0f", finalAverageDriveGreenScore),""));
                    mg3MiddleRightCenterTextView.setText("");
                }
                if(counterForMiddleRight == 1) {
                    middleRightBigLabel.setText("");
                    mg3MiddleRightCenterTextView.setText(String.format("%.0f", finalDriveGreenScore));
                    rotateAnim(mg3MiddleRightBlackRainbowImageView, finalDriveGreenScore * 1.8f);
                } else if(counterForMiddleRight == 2) {
                    middleRightBigLabel.setText("");
                    mg3MiddleRightCenterTextView.setText(String.format("%.0f", finalAverageDriveGreenScore));
                    rotateAnim(mg3MiddleRightBlackRainbowImageView, finalAverageDriveGreenScore * 1.8f);
                }
                if(counterForMiddleRight == 5) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            addEntry(mg3MiddleRightGraphView, finalDriveGreenScore);
                        }
                    });
                    mg3MiddleRightPlotText.setText(String.format("%.0f", finalDriveGreenScore));
                }
                if(counterForMiddleRight == 6) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            addEntry(mg3MiddleRightGraphView, finalAverageDriveGreenScore);
                        }
                    });
                    mg3MiddleRightPlotText.setText(String.format("%.0f", finalAverageDriveGreenScore));
                }
            }

            // estimated fuel: trip total from the average airflow, current flow from the latest reading
            if(choosedVehicle == -1){
                float estimatedGallonsGasUsedTrip;
                float estimatedGallonsGasUsed;
                // The trip estimate uses the mean of every stored airflow sample. The sample just
                // added makes the list size at least 1.
                float sumOfMaf = sum(Constants0.getInstance().getMaf());
                // The mean airflow is scaled by 0.132277/100 and divided by the vehicle's air-fuel
                // ratio, then multiplied by 60. Dividing by 6.701 in the next line converts this
                // to gallons per hour.
                double averageFlowRate = (float) (sumOfMaf * 0.132277 / (double) Constants0.getInstance().getMaf().size() / 100.0) / Constants0.getInstance().getFuelTypeAFRRatio() * 60.0f;
                // Multiplying by hourDiffFinal turns the rate into a trip total. If hourDiffFinal
                // is 0, the trip total is 0.
                estimatedGallonsGasUsedTrip = (float) (averageFlowRate / 6.701 * Constants0.getInstance().getFuelCompensationFactor() * hourDiffFinal);
                // The instant rate uses the fixed ratio 14.7, not the vehicle's ratio used for the
                // trip. For example, 500 gives 500*0.132277/100/14.7*60/6.701 ≈ 0.403 GPH.
                double fuelFlowRate = mafValue * 0.132277 / 100.0 / 14.7 * 60.0 / 6.701;
                estimatedGallonsGasUsed = (float) fuelFlowRate;
                // The stored fuel flow is always in gallons per hour, whatever the display units.
                Constants0.getInstance().getFuelFlow().add(estimatedGallonsGasUsed);
                final float estimatedGallonsGasUsedTripFINAL = estimatedGallonsGasUsedTrip;
                final float estimatedGallonsGasUsedFINAL = estimatedGallonsGasUsed;
                // getUsOrNonus true means US units (gallons). false means litres, using the 3.7854
                // litres-per-gallon factor.
                if (Constants0.getInstance().getUsOrNonus()) {
                    if (counterForBottomRight == 2) {
                        bottomRightBigLabel.setText(formatNumericString(String.format("%.1f", fuelFlowRate), "GPH"));
                    }
                    if (counterForBottomRight == 1) {
                        bottomRightBigLabel.setText("");
                        mg3BottomRightCenterTextView.setText(String.format("%.1f", fuelFlowRate));
                        // Times 3 scales the dial to degrees, so 60 GPH would reach 180 degrees.
                        // No cap is applied.
                        rotateAnim(mg3BottomRightBlackRainbowImageView, estimatedGallonsGasUsed * 3);
                    }
                    if (counterForBottomRight == 3) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addEntry(mg3BottomRightGraphView, estimatedGallonsGasUsedFINAL);
                            }
                        });
                        mg3BottomRightPlotText.setText(String.format("%.1f", fuelFlowRate) + " GPH");
                    }
                    // The trip total on the middle-left label is refreshed on every reply,
                    // regardless of counterForBottomRight.
                    middleLeftBigLabel.setText(formatNumericString(String.format("%.1f", estimatedGallonsGasUsedTripFINAL), "GAL"));
                }else if (!Constants0.getInstance().getUsOrNonus()) {
                    if (counterForBottomRight == 2) {
                        bottomRightBigLabel.setText(formatNumericString(String.format("%.1f", fuelFlowRate * 3.7854), "L/HR"));
                    }
                    if (counterForBottomRight == 1) {
                        bottomRightBigLabel.setText("");
                        mg3BottomRightCenterTextView.setText(String.format("%.1f", fuelFlowRate * 3.7854));
                        // In litres the dial angle is litres per hour times 1, so 0.403 GPH ≈ 1.5
                        // L/hr turns the needle 1.5 degrees.
                        rotateAnim(mg3BottomRightBlackRainbowImageView, (float) (estimatedGallonsGasUsed * 3.7854));
                    }
                    if (counterForBottomRight == 3) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addEntry(mg3BottomRightGraphView, (float) (estimatedGallonsGasUsedFINAL * 3.7854));
                            }
                        });
                        mg3BottomRightPlotText.setText(String.format("%.1f", fuelFlowRate * 3.7854) + " L/hr");
                    }
                    // This uses 3.78541 rather than 3.7854. The trip total in litres differs from
                    // the flow factor only in the sixth digit.
                    middleLeftBigLabel.setText(formatNumericString(String.format("%.1f", estimatedGallonsGasUsedTripFINAL * 3.78541), "L"));
                }
            }else if(choosedVehicle == 0){
                float estimatedGallonsGasUsedTrip;
                float estimatedGallonsGasUsed;
                // Same fuel estimate as above, for the Constants1 store.
                float sumOfMaf = sum(Constants1.getInstance().getMaf());
                double averageFlowRate = (float) (sumOfMaf * 0.132277 / (double) Constants1.getInstance().getMaf().size() / 100.0) / Constants1.getInstance().getFuelTypeAFRRatio() * 60.0f;
                estimatedGallonsGasUsedTrip = (float) (averageFlowRate / 6.701 * Constants1.getInstance().getFuelCompensationFactor() * hourDiffFinal);
                double fuelFlowRate = mafValue * 0.132277 / 100.0 / 14.7 * 60.0 / 6.701;
                estimatedGallonsGasUsed = (float) fuelFlowRate;
                Constants1.getInstance().getFuelFlow().add(estimatedGallonsGasUsed);
                final float estimatedGallonsGasUsedTripFINAL = estimatedGallonsGasUsedTrip;
                final float estimatedGallonsGasUsedFINAL = estimatedGallonsGasUsed;
                if (Constants1.getInstance().getUsOrNonus()) {
                    if (counterForBottomRight == 2) {
                        bottomRightBigLabel.setText(formatNumericString(String.format("%.1f", fuelFlowRate), "GPH"));
                    }
                    if (counterForBottomRight == 1) {
                        bottomRightBigLabel.setText("");
                        mg3BottomRightCenterTextView.setText(String.format("%.1f", fuelFlowRate));
                        rotateAnim(mg3BottomRightBlackRainbowImageView, estimatedGallonsGasUsed * 3);
                    }
                    if (counterForBottomRight == 3) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addEntry(mg3BottomRightGraphView, estimatedGallonsGasUsedFINAL);
                            }
                        });
                        mg3BottomRightPlotText.setText(String.format("%.1f", fuelFlowRate) + " GPH");
                    }
                    middleLeftBigLabel.setText(formatNumericString(String.format("%.1f", estimatedGallonsGasUsedTripFINAL), "GAL"));
                }else if (!Constants1.getInstance().getUsOrNonus()) {
                    if (counterForBottomRight == 2) {
                        bottomRightBigLabel.setText(formatNumericString(String.format("%.1f", fuelFlowRate * 3.7854), "L/HR"));
                    }
                    if (counterForBottomRight == 1) {
                        bottomRightBigLabel.setText("");
                        mg3BottomRightCenterTextView.setText(String.format("%.1f", fuelFlowRate * 3.7854));
                        rotateAnim(mg3BottomRightBlackRainbowImageView, (float) (estimatedGallonsGasUsed * 3.7854));
                    }
                    if (counterForBottomRight == 3) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addEntry(mg3BottomRightGraphView, (float) (estimatedGallonsGasUsedFINAL * 3.7854));
                            }
                        });
                        mg3BottomRightPlotText.setText(String.format("%.1f", fuelFlowRate * 3.7854) + " L/hr");
                    }
                    middleLeftBigLabel.setText(formatNumericString(String.format("%.1f", estimatedGallonsGasUsedTripFINAL * 3.78541), "L"));
                }
            }else if(choosedVehicle == 1){
                float estimatedGallonsGasUsedTrip;
                float estimatedGallonsGasUsed;
                // Same fuel estimate, for the Constants2 store.
                float sumOfMaf = sum(Constants2.getInstance().getMaf());
                double averageFlowRate = (float) (sumOfMaf * 0.132277 / (double) Constants2.getInstance().getMaf().size() / 100.0) / Constants2.getInstance().getFuelTypeAFRRatio() * 60.0f;
                estimatedGallonsGasUsedTrip = (float) (averageFlowRate / 6.701 * Constants2.getInstance().getFuelCompensationFactor() * hourDiffFinal);
                double fuelFlowRate = mafValue * 0.132277 / 100.0 / 14.7 * 60.0 / 6.701;
                estimatedGallonsGasUsed = (float) fuelFlowRate;
                Constants2.getInstance().getFuelFlow().add(estimatedGallonsGasUsed);
                final float estimatedGallonsGasUsedTripFINAL = estimatedGallonsGasUsedTrip;
                final float estimatedGallonsGasUsedFINAL = estimatedGallonsGasUsed;
                if (Constants2.getInstance().getUsOrNonus()) {
                    if (counterForBottomRight == 2) {
                        bottomRightBigLabel.setText(formatNumericString(String.format("%.1f", fuelFlowRate), "GPH"));
                    }
                    if (counterForBottomRight == 1) {
                        bottomRightBigLabel.setText("");
                        mg3BottomRightCenterTextView.setText(String.format("%.1f", fuelFlowRate));
                        rotateAnim(mg3BottomRightBlackRainbowImageView, estimatedGallonsGasUsed * 3);
                    }
                    if (counterForBottomRight == 3) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addEntry(mg3BottomRightGraphView, estimatedGallonsGasUsedFINAL);
                            }
                        });
                        mg3BottomRightPlotText.setText(String.format("%.1f", fuelFlowRate) + " GPH");
                    }
                    middleLeftBigLabel.setText(formatNumericString(String.format("%.1f", estimatedGallonsGasUsedTripFINAL), "GAL"));
                }else if (!Constants2.getInstance().getUsOrNonus()) {
                    if (counterForBottomRight == 2) {
                        bottomRightBigLabel.setText(formatNumericString(String.format("%.1f", fuelFlowRate * 3.7854), "L/HR"));
                    }
                    if (counterForBottomRight == 1) {
                        bottomRightBigLabel.setText("");
                        mg3BottomRightCenterTextView.setText(String.format("%.1f", fuelFlowRate * 3.7854));
                        rotateAnim(mg3BottomRightBlackRainbowImageView, (float) (estimatedGallonsGasUsed * 3.7854));
                    }
                    if (counterForBottomRight == 3) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addEntry(mg3BottomRightGraphView, (float) (estimatedGallonsGasUsedFINAL * 3.7854));
                            }
                        });
                        mg3BottomRightPlotText.setText(String.format("%.1f", fuelFlowRate * 3.7854) + " L/hr");
                    }
                    middleLeftBigLabel.setText(formatNumericString(String.format("%.1f", estimatedGallonsGasUsedTripFINAL * 3.78541), "L"));
                }
            }else if(choosedVehicle == 2){
                float estimatedGallonsGasUsedTrip;
                float estimatedGallonsGasUsed;
                // Same fuel estimate, for the Constants3 store.
                float sumOfMaf = sum(Constants3.getInstance().getMaf());
                double averageFlowRate = (float) (sumOfMaf * 0.132277 / (double) Constants3.getInstance().getMaf().size() / 100.0) / Constants3.getInstance().getFuelTypeAFRRatio() * 60.0f;
                estimatedGallonsGasUsedTrip = (float) (averageFlowRate / 6.701 * Constants3.getInstance().getFuelCompensationFactor() * hourDiffFinal);
                double fuelFlowRate = mafValue * 0.132277 / 100.0 / 14.7 * 60.0 / 6.701;
                estimatedGallonsGasUsed = (float) fuelFlowRate;
                Constants3.getInstance().getFuelFlow().add(estimatedGallonsGasUsed);
                final float estimatedGallonsGasUsedTripFINAL = estimatedGallonsGasUsedTrip;
                final float estimatedGallonsGasUsedFINAL = estimatedGallonsGasUsed;
                if (Constants3.getInstance().getUsOrNonus()) {
                    if (counterForBottomRight == 2) {
                        bottomRightBigLabel.setText(formatNumericString(String.format("%.1f", fuelFlowRate), "GPH"));
                    }
                    if (counterForBottomRight == 1) {
                        bottomRightBigLabel.setText("");
                        mg3BottomRightCenterTextView.setText(String.format("%.1f", fuelFlowRate));
                        rotateAnim(mg3BottomRightBlackRainbowImageView, estimatedGallonsGasUsed * 3);
                    }
                    if (counterForBottomRight == 3) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addEntry(mg3BottomRightGraphView, estimatedGallonsGasUsedFINAL);
                            }
                        });
                        mg3BottomRightPlotText.setText(String.format("%.1f", fuelFlowRate) + " GPH");
                    }
                    middleLeftBigLabel.setText(formatNumericString(String.format("%.1f", estimatedGallonsGasUsedTripFINAL), "GAL"));
                }else if (!Constants3.getInstance().getUsOrNonus()) {
                    if (counterForBottomRight == 2) {
                        bottomRightBigLabel.setText(formatNumericString(String.format("%.1f", fuelFlowRate * 3.7854), "L/HR"));
                    }
                    if (counterForBottomRight == 1) {
                        bottomRightBigLabel.setText("");
                        mg3BottomRightCenterTextView.setText(String.format("%.1f", fuelFlowRate * 3.7854));
                        rotateAnim(mg3BottomRightBlackRainbowImageView, (float) (estimatedGallonsGasUsed * 3.7854));
                    }
                    if (counterForBottomRight == 3) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addEntry(mg3BottomRightGraphView, (float) (estimatedGallonsGasUsedFINAL * 3.7854));
                            }
                        });
                        mg3BottomRightPlotText.setText(String.format("%.1f", fuelFlowRate * 3.7854) + " L/hr");
                    }
                    middleLeftBigLabel.setText(formatNumericString(String.format("%.1f", estimatedGallonsGasUsedTripFINAL * 3.78541), "L"));
                }
            }else if(choosedVehicle == 3){
                float estimatedGallonsGasUsedTrip;
                float estimatedGallonsGasUsed;
                // Same fuel estimate, for the Constants4 store.
                float sumOfMaf = sum(Constants4.getInstance().getMaf());
                double averageFlowRate = (float) (sumOfMaf * 0.132277 / (double) Constants4.getInstance().getMaf().size() / 100.0) / Constants4.getInstance().getFuelTypeAFRRatio() * 60.0f;
                estimatedGallonsGasUsedTrip = (float) (averageFlowRate / 6.701 * Constants4.getInstance().getFuelCompensationFactor() * hourDiffFinal);
                double fuelFlowRate = mafValue * 0.132277 / 100.0 / 14.7 * 60.0 / 6.701;
                estimatedGallonsGasUsed = (float) fuelFlowRate;
                Constants4.getInstance().getFuelFlow().add(estimatedGallonsGasUsed);
                final float estimatedGallonsGasUsedTripFINAL = estimatedGallonsGasUsedTrip;
                final float estimatedGallonsGasUsedFINAL = estimatedGallonsGasUsed;
                if (Constants4.getInstance().getUsOrNonus()) {
                    if (counterForBottomRight == 2) {
                        bottomRightBigLabel.setText(formatNumericString(String.format("%.1f", fuelFlowRate), "GPH"));
                    }
                    if (counterForBottomRight == 1) {
                        bottomRightBigLabel.setText("");
                        mg3BottomRightCenterTextView.setText(String.format("%.1f", fuelFlowRate));
                        rotateAnim(mg3BottomRightBlackRainbowImageView, estimatedGallonsGasUsed * 3);
                    }
                    if (counterForBottomRight == 3) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addEntry(mg3BottomRightGraphView, estimatedGallonsGasUsedFINAL);
                            }
                        });
                        mg3BottomRightPlotText.setText(String.format("%.1f", fuelFlowRate) + " GPH");
                    }
                    middleLeftBigLabel.setText(formatNumericString(String.format("%.1f", estimatedGallonsGasUsedTripFINAL), "GAL"));
                }else if (!Constants4.getInstance().getUsOrNonus()) {
                    if (counterForBottomRight == 2) {
                        bottomRightBigLabel.setText(formatNumericString(String.format("%.1f", fuelFlowRate * 3.7854), "L/HR"));
                    }
                    if (counterForBottomRight == 1) {
                        bottomRightBigLabel.setText("");
                        mg3BottomRightCenterTextView.setText(String.format("%.1f", fuelFlowRate * 3.7854));
                        rotateAnim(mg3BottomRightBlackRainbowImageView, (float) (estimatedGallonsGasUsed * 3.7854));
                    }
                    if (counterForBottomRight == 3) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addEntry(mg3BottomRightGraphView, (float) (estimatedGallonsGasUsedFINAL * 3.7854));
                            }
                        });
                        mg3BottomRightPlotText.setText(String.format("%.1f", fuelFlowRate * 3.7854) + " L/hr");
                    }
                    middleLeftBigLabel.setText(formatNumericString(String.format("%.1f", estimatedGallonsGasUsedTripFINAL * 3.78541), "L"));
                }
            }

            // current MPG and vehicle MPG average
            if(choosedVehicle == -1){
                // Mileage is computed only after at least one speed sample exists. With none, the
                // top tiles and bar chart are left unchanged.
                if(Constants0.getInstance().getVehicleSpeedArray().size() > 0){
                    // A latest speed of 0 means mileage is undefined. The current value shows "-"
                    // and the dial goes to 0, but the trip average is still shown.
                    if(Constants0.getInstance().getVehicleSpeedArray().get(Constants0.getInstance().getVehicleSpeedArray().size()-1) == 0){
                        // The unit check uses ==, so it matches only when getFuelEfficiencyUnits
                        // returns the same String instance as these literals. If it never matches,
                        // no branch runs.
                        if(Constants0.getInstance().getFuelEfficiencyUnits() == "MPG"){
                            if(counterForTopLeft == 2){
                                // Mode 2 also blanks the top-right big label to "-". The average
                                // block below may overwrite it when counterForTopRight is 2.
                                topLeftBigLabel.setText(formatNumericString("-", "MPG"));
                                topRightBigLabel.setText(formatNumericString("-", "MPG"));
                            }
                            if(counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                mg3TopLeftCenterTextView.setText("-");
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                            }
                            if(counterForTopLeft == 3){
                                mg3TopLeftPlotText.setText("- MPG");
                            }
                        }else if(Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter"){
                            if(counterForTopLeft == 2){
                                topLeftBigLabel.setText(formatNumericString("-", "km/Liter"));
                                topRightBigLabel.setText(formatNumericString("-", "km/Liter"));
                            }
                            if(counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                mg3TopLeftCenterTextView.setText("-");
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                            }
                            if(counterForTopLeft == 3){
                                mg3TopLeftPlotText.setText("- km/Liter");
                            }
                        }else if(Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km"){
                            if(counterForTopLeft == 2){
                                topLeftBigLabel.setText(formatNumericString("-", "L-100km"));
                                topRightBigLabel.setText(formatNumericString("-", "L-100km"));
                            }
                            if(counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                mg3TopLeftCenterTextView.setText("-");
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                            }
                            if(counterForTopLeft == 3){
                                mg3TopLeftPlotText.setText("- L-100km");
                            }
                        }
//vehicleMPGAVG = average of mpg when the car is actually running ignore 0 speed
                        float sum = sum(Constants0.getInstance().getVehicleMPGAVG());
                        Log.d("Multigauge activity 3", "onReceive: sum mpg ====== " + sum);
                        float average;
                        average = sum/Constants0.getInstance().getVehicleMPGAVG().size();
                        Log.d("Multigauge activity 3", "onReceive: avg mpg ======" + average);
                        final float averageMPG = average;

                        if(Constants0.getInstance().getFuelEfficiencyUnits() == "MPG"){
                            if(counterForTopRight == 2){
                                topRightBigLabel.setText(formatNumericString(String.format("%.0f", averageMPG), "MPG"));
                            }
                            if(counterForTopRight == 1){
                                topRightBigLabel.setText("");
                                mg3TopRightCenterTextView.setText(String.format("%.0f", averageMPG));
                                // The MPG dial spans 0..60 at 3 degrees per MPG, so 30 MPG turns
                                // it 90 degrees. Above 60 it pins at 180, and zero or NaN rests at
                                // 0.
                                if(averageMPG <= 60  && averageMPG > 0){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, averageMPG * 3.0f);
                                }else if(averageMPG > 60){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                }else{
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                }
                            }
                            if(counterForTopRight == 3){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(mg3TopRightGraphView, averageMPG);
                                    }
                                });
                                mg3TopRightPlotText.setText(String.format("%.0f", averageMPG) + " MPG");
                            }
                        }else if(Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter"){
                            if(counterForTopRight == 2){
                                // 0.425144 converts MPG to km/L, so 30 MPG shows as 12.75 km/L.
                                // The dial covers 0..48 km/L at 3 degrees each.
                                topRightBigLabel.setText(formatNumericString(String.format("%.0f", 0.425144 * averageMPG), "km/L"));
                            }
                            if(counterForTopRight == 1){
                                topRightBigLabel.setText("");
                                mg3TopRightCenterTextView.setText(String.format("%.0f", 0.425144 * averageMPG));
                                if((0.425144 *averageMPG) <= 48  && (0.425144*averageMPG) > 0){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, (float)((averageMPG * 3.0f) * 0.425144));
                                }else if((0.425144*averageMPG) > 48){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                }else{
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                }
                            }
                            if(counterForTopRight == 3){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(mg3TopRightGraphView, (float)(averageMPG * 0.425144));
                                    }
                                });
                                mg3TopRightPlotText.setText(String.format("%.0f", averageMPG * 0.425144) + " km/L");
                            }
                        }else if(Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km"){
                            if(counterForTopRight == 2){
                                // 235.215 divided by MPG gives litres per 100 km, so 30 MPG shows
                                // 7.84. An average of 0 divides to infinity, and the >120 test
                                // then pins the dial at 180.
                                topRightBigLabel.setText(formatNumericString(String.format("%.0f", (float)(235.215/averageMPG)), "L-100km"));
                            }
                            if(counterForTopRight == 1){
                                topRightBigLabel.setText("");
                                mg3TopRightCenterTextView.setText(String.format("%.0f", (float)(235.215/averageMPG)));
                                // The L/100 km dial is 1 degree per unit up to 120 and pins at 180
                                // beyond that, so the needle jumps from 120 to 180 degrees across
                                // the limit.
                                if((235.215/averageMPG) <= 120  && (235.215/averageMPG) > 0){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, (float)(235.215/averageMPG) * 1.0f);
                                }else if((235.215/averageMPG) > 120){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                }else{
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                }
                            }
                            if(counterForTopRight == 3){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(mg3TopRightGraphView, (float)(235.215/averageMPG));
                                    }
                                });
                                mg3TopRightPlotText.setText(String.format("%.0f", (float)(235.215/averageMPG)) + " L-100km");
                            }
                        }
                    }else{
                        // speed is not zero here
                        double flowRate = mafValue * 0.132277 / 100.0 / 14.7 * 60.0 / 6.701;
                        // Speed times 0.621 converts km/h to mph, and dividing by gallons per hour
                        // gives MPG. For example, 60 km/h at 0.403 GPH gives 37.26/0.403 ≈ 92.5
                        // MPG. An airflow of 0 divides to infinity.
                        double currentMileageValue = (double) Constants0.getInstance().getVehicleSpeedArray().get(Constants0.getInstance().getVehicleSpeedArray().size()-1) * 0.621 / flowRate;

                        // The outer branch already ensures this speed is non-zero, so this check
                        // always passes here.
                        if(Constants0.getInstance().getVehicleSpeedArray().get(Constants0.getInstance().getVehicleSpeedArray().size()-1) != 0) {
                            // Readings above 100 MPG are stored as 100 so one spike cannot
                            // dominate the average. Values of 0 or less, and NaN, are not stored.
                            if (currentMileageValue <= 100 && currentMileageValue > 0) {
                                Constants0.getInstance().getVehicleMPGAVG().add((float) currentMileageValue);
                            } else if (currentMileageValue > 100) {
                                Constants0.getInstance().getVehicleMPGAVG().add(100f);
                            }
                        }

                        if(Constants0.getInstance().getFuelEfficiencyUnits() == "MPG"){
                            // The value is copied into a final local because the Runnable posted
                            // below can capture only final locals.
                            final double finalCurrentMileageValue = currentMileageValue;
                            if(counterForTopLeft == 2){
                                topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float)finalCurrentMileageValue), "MPG"));
                            }
                            if(counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) finalCurrentMileageValue));
                                // The current-MPG dial uses the same 0..60 scale at 3 degrees per
                                // MPG as the average dial.
                                if (finalCurrentMileageValue <= 60 && finalCurrentMileageValue > 0) {
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, (float)(finalCurrentMileageValue * 3));
                                } else if (finalCurrentMileageValue > 60) {
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                } else {
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                }
                            }
                            if(counterForTopLeft == 3){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(mg3TopLeftGraphView, (float)finalCurrentMileageValue);
                                    }
                                });
                                mg3TopLeftPlotText.setText(String.format("%.0f", (float)finalCurrentMileageValue) + " MPG");
                            }
                        }else if(Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter"){
                            final double finalCurrentMileageValue = currentMileageValue;
                            if(counterForTopLeft == 2){
                                topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float)(0.425144*finalCurrentMileageValue)), "km/L"));
                            }
                            if(counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                mg3TopLeftCenterTextView.setText(String.format("%.0f", (float)(0.425144* finalCurrentMileageValue)));
                                // km/L dial: 3 degrees per km/L up to 48. For example, 12.75 km/L
                                // turns it about 38 degrees.
                                if((0.425144* finalCurrentMileageValue) <= 48 && (0.425144* finalCurrentMileageValue) > 0){
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, (float)(0.425144* finalCurrentMileageValue) * 3.0f);
                                }else if((0.425144* finalCurrentMileageValue) > 48){
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                }else{
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                }
                            }
                            if(counterForTopLeft == 3){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(mg3TopLeftGraphView, (float)(0.425144* finalCurrentMileageValue));
                                    }
                                });
                                mg3TopLeftPlotText.setText(String.format("%.0f",(float)(0.425144*finalCurrentMileageValue)) + " km/L");
                            }
                        }else if(Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km"){
                            final double finalCurrentMileageValue = currentMileageValue;
                            if(counterForTopLeft == 2){
                                topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)(235.215/finalCurrentMileageValue)), "L-100km"));
                            }
                            if(counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                mg3TopLeftCenterTextView.setText(String.format("%.0f", (float)(235.215/ finalCurrentMileageValue)));
                                // L/100 km dial: 1 degree per unit up to 120. An infinite current
                                // MPG gives 0 here, and the dial rests at 0.
                                if((235.215/ finalCurrentMileageValue) <= 120 && (235.215/ finalCurrentMileageValue) > 0){
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, (float)(235.215/ finalCurrentMileageValue) * 1.0f);
                                }else if((235.215/ finalCurrentMileageValue) > 120){
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                }else{
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                }
                            }
                            if(counterForTopLeft == 3){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(mg3TopLeftGraphView, (float)(235.215/finalCurrentMileageValue));
                                    }
                                });
                                mg3TopLeftPlotText.setText(String.format("%.0f",(float)(235.215/finalCurrentMileageValue)) + " L-100km");
                            }
                        }

//vehicleMPGAVG = average of mpg when the car is actually running ignore 0 speed
                        float sum = sum(Constants0.getInstance().getVehicleMPGAVG());
                        Log.d("Multigauge activity 3", "onReceive: sum mpg ====== " + sum);
                        float average;
                        average = sum/Constants0.getInstance().getVehicleMPGAVG().size();
                        Log.d("Multigauge activity 3", "onReceive: avg mpg ======" + average);
                        final float averageMPG = average;

                        if(Constants0.getInstance().getFuelEfficiencyUnits() == "MPG"){
                            if(counterForTopRight == 2){
                                topRightBigLabel.setText(formatNumericString(String.format("%.0f", averageMPG), "MPG"));
                            }
                            if(counterForTopRight == 1){
                                topRightBigLabel.setText("");
                                mg3TopRightCenterTextView.setText(String.format("%.0f", averageMPG));
                                if(averageMPG <= 60  && averageMPG > 0){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, averageMPG * 3.0f);
                                }else if(averageMPG > 60){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                }else{
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                }
                            }
                            if(counterForTopRight == 3){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(mg3TopRightGraphView, averageMPG);
                                    }
                                });
                                mg3TopRightPlotText.setText(String.format("%.0f", averageMPG) + " MPG");
                            }
                        }else if(Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter"){
                            if(counterForTopRight == 2){
                                topRightBigLabel.setText(formatNumericString(String.format("%.0f", 0.425144 * averageMPG), "km/L"));
                            }
                            if(counterForTopRight == 1){
                                topRightBigLabel.setText("");
                                mg3TopRightCenterTextView.setText(String.format("%.0f", 0.425144 * averageMPG));
                                if((0.425144 *averageMPG) <= 48  && (0.425144*averageMPG) > 0){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, (float)((averageMPG * 3.0f) * 0.425144));
                                }else if((0.425144*averageMPG) > 48){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                }else{
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                }
                            }
                            if(counterForTopRight == 3){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(mg3TopRightGraphView, (float)(averageMPG * 0.425144));
                                    }
                                });
                                mg3TopRightPlotText.setText(String.format("%.0f", averageMPG * 0.425144) + " km/L");
                            }
                        }else if(Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km"){
                            if(counterForTopRight == 2){
                                topRightBigLabel.setText(formatNumericString(String.format("%.0f", (float)(235.215/averageMPG)), "L-100km"));
                            }
                            if(counterForTopRight == 1){
                                topRightBigLabel.setText("");
                                mg3TopRightCenterTextView.setText(String.format("%.0f", (float)(235.215/averageMPG)));
                                if((235.215/averageMPG) <= 120  && (235.215/averageMPG) > 0){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, (float)(235.215/averageMPG) * 1.0f);
                                }else if((235.215/averageMPG) > 120){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                }else{
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                }
                            }
                            if(counterForTopRight == 3){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(mg3TopRightGraphView, (float)(235.215/averageMPG));
                                    }
                                });
                                mg3TopRightPlotText.setText(String.format("%.0f", (float)(235.215/averageMPG)) + " L-100km");
                            }
                        }
                        // seconds between the first and the last timestamp (hhmmss...)
                        double startTimeHour = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(0,2));
                        double endTimeHour = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size()-1).substring(0,2));
                        double startTimeMinute = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(2,4));
                        double endTimeMinute = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size()-1).substring(2,4));
                        double startSeconds = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(4));
                        double endSeconds = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size()-1).substring(4));
                        // Only the difference within a day is taken. A trip that crosses midnight
                        // gives a negative total.
                        double totalTimeInSecondsInCurrentEntity = -(startTimeHour*3600) - (startTimeMinute*60) - startSeconds + (endTimeHour*3600) + (endTimeMinute*60) + endSeconds;

                        // At every whole minute of elapsed time the oldest bar is dropped and the
                        // current average appended. 300 s matches here, but 300 % 180 does not
                        // match below. The check runs on each reply, so several replies in the
                        // same second each shift the bars.
                        if((int)totalTimeInSecondsInCurrentEntity % 60 == 0 && totalTimeInSecondsInCurrentEntity != 0 &&  Constants0.getInstance().getZeroToFiveArray().size() != 0){
                            //remove the first value in array and replace by new value
                            Constants0.getInstance().getZeroToFiveArray().remove(0);
                            Constants0.getInstance().getZeroToFiveArray().add(averageMPG);
                            // The padding loop tops the list up to 5 bars with zeros, so a list
                            // that started shorter grows to 5. A list that was already longer
                            // keeps its length.
                            while(Constants0.getInstance().getZeroToFiveArray().size() < 5){
                                Constants0.getInstance().getZeroToFiveArray().add(0f);
                            }
                        }
                        // Every 180 seconds the 10-bar series shifts by one. The mod is taken
                        // after truncating to int, so 180.4 s still counts.
                        if((int)totalTimeInSecondsInCurrentEntity % 180 == 0 && totalTimeInSecondsInCurrentEntity != 0 &&  Constants0.getInstance().getZeroToThirtyArray().size() != 0){
                            Constants0.getInstance().getZeroToThirtyArray().remove(0);
                            Constants0.getInstance().getZeroToThirtyArray().add(averageMPG);
                            while(Constants0.getInstance().getZeroToThirtyArray().size() < 10){
                                Constants0.getInstance().getZeroToThirtyArray().add(0f);
                            }
                        }
                        // Every 1800 seconds the 4-bar series shifts by one.
                        if((int)totalTimeInSecondsInCurrentEntity % 1800 == 0 && totalTimeInSecondsInCurrentEntity != 0 &&  Constants0.getInstance().getZeroToTwoArray().size() != 0){
                            Constants0.getInstance().getZeroToTwoArray().remove(0);
                            Constants0.getInstance().getZeroToTwoArray().add(averageMPG);
                            while(Constants0.getInstance().getZeroToTwoArray().size() < 4){
                                Constants0.getInstance().getZeroToTwoArray().add(0f);
                            }
                        }

                        // counterForCenter selects which bar series the center chart shows: 1 for
                        // the 5-bar series, 2 for the 10-bar, 3 for the 4-bar.
                        if(counterForCenter == 1){
                            Log.d("Multigauge activity 3", "onReceive: zero to five arrrrray ==== " + Constants0.getInstance().getZeroToFiveArray());
                            // The local entry list is rebuilt from scratch, so bars removed from
                            // the stored series do not linger. The x value is the index.
                            localZeroToFiveArray.clear();
                            for (int j = 0; j < Constants0.getInstance().getZeroToFiveArray().size(); j ++){
                                //                                            (x, y)
                                localZeroToFiveArray.add(new BarEntry(j ,(Constants0.getInstance().getZeroToFiveArray().get(j))));
                            }
                            // Once the chart has a data set, the existing set is refilled and both
                            // notify calls are made. Without them the chart keeps its old bounds.
                            if (mChart.getData() != null &&
                                    mChart.getData().getDataSetCount() > 0) {
                                BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                set1.setValues(localZeroToFiveArray);
                                mChart.getData().notifyDataChanged();
                                mChart.notifyDataSetChanged();
                            }else{
                                BarDataSet set1;
                                // The first time, the data set is created with one color and
                                // visible values. setFitBars then pads the x axis so the edge bars
                                // are not cut off.
                                set1 = new BarDataSet(localZeroToFiveArray, "Data Set");
                                set1.setColor(Color.rgb(241, 107, 66));
                                set1.setDrawValues(true);
                                ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                                dataSets.add(set1);
                                BarData bardata = new BarData(dataSets);
                                mChart.setData(bardata);
                                mChart.setFitBars(true);
                            }
                            // invalidate is called on both paths so the new bars are redrawn
                            // immediately.
                            mChart.invalidate();
                        }
                        if(counterForCenter == 2){
                            Log.d("Multigauge activity 3", "onReceive: zero to thirty arrrrray ==== " + Constants0.getInstance().getZeroToThirtyArray());
                            localZeroToThirtyArray.clear();
                            for (int j = 0; j < Constants0.getInstance().getZeroToThirtyArray().size(); j ++){
                                //                                            (x, y)
                                localZeroToThirtyArray.add(new BarEntry(j ,(Constants0.getInstance().getZeroToThirtyArray().get(j))));
                            }
                            if (mChart.getData() != null &&
                                    mChart.getData().getDataSetCount() > 0) {
                                BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                set1.setValues(localZeroToThirtyArray);
                                mChart.getData().notifyDataChanged();
                                mChart.notifyDataSetChanged();
                            }else{
                                BarDataSet set1;
                                set1 = new BarDataSet(localZeroToThirtyArray, "Data Set");
                                set1.setColor(Color.rgb(241, 107, 66));
                                set1.setDrawValues(true);
                                ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                                dataSets.add(set1);
                                BarData bardata = new BarData(dataSets);
                                mChart.setData(bardata);
                                mChart.setFitBars(true);
                            }
                            mChart.invalidate();
                        }
                        if(counterForCenter == 3){
                            Log.d("Multigauge activity 3", "onReceive: zero to two arrrrray ==== " + Constants0.getInstance().getZeroToTwoArray());
                            localZeroToTwoArray.clear();
                            for (int j = 0; j < Constants0.getInstance().getZeroToTwoArray().size(); j ++){
                                //                                            (x, y)
                                localZeroToTwoArray.add(new BarEntry(j ,(Constants0.getInstance().getZeroToTwoArray().get(j))));
                            }
                            if (mChart.getData() != null &&
                                    mChart.getData().getDataSetCount() > 0) {
                                BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                set1.setValues(localZeroToTwoArray);
                                mChart.getData().notifyDataChanged();
                                mChart.notifyDataSetChanged();
                            }else{
                                BarDataSet set1;
                                set1 = new BarDataSet(localZeroToTwoArray, "Data Set");
                                set1.setColor(Color.rgb(241, 107, 66));
                                set1.setDrawValues(true);
                                ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                                dataSets.add(set1);
                                BarData bardata = new BarData(dataSets);
                                mChart.setData(bardata);
                                mChart.setFitBars(true);
                            }
                            mChart.invalidate();
                        }
                    }
                }
            }else if(choosedVehicle == 0){
                // Same mileage, average and bar-chart logic as above, for the Constants1 store.
                if(Constants1.getInstance().getVehicleSpeedArray().size() > 0){
                    if(Constants1.getInstance().getVehicleSpeedArray().get(Constants1.getInstance().getVehicleSpeedArray().size()-1) == 0){
                        if(Constants1.getInstance().getFuelEfficiencyUnits() == "MPG"){
                            if(counterForTopLeft == 2){
                                topLeftBigLabel.setText(formatNumericString("-", "MPG"));
                                topRightBigLabel.setText(formatNumericString("-", "MPG"));
                            }
                            if(counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                mg3TopLeftCenterTextView.setText("-");
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                            }
                            if(counterForTopLeft == 3){
                                mg3TopLeftPlotText.setText("- MPG");
                            }
                        }else if(Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter"){
                            if(counterForTopLeft == 2){
                                topLeftBigLabel.setText(formatNumericString("-", "km/Liter"));
                                topRightBigLabel.setText(formatNumericString("-", "km/Liter"));
                            }
                            if(counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                mg3TopLeftCenterTextView.setText("-");
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                            }
                            if(counterForTopLeft == 3){
                                mg3TopLeftPlotText.setText("- km/Liter");
                            }
                        }else if(Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km"){
                            if(counterForTopLeft == 2){
                                topLeftBigLabel.setText(formatNumericString("-", "L-100km"));
                                topRightBigLabel.setText(formatNumericString("-", "L-100km"));
                            }
                            if(counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                mg3TopLeftCenterTextView.setText("-");
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                            }
                            if(counterForTopLeft == 3){
                                mg3TopLeftPlotText.setText("- L-100km");
                            }
                        }
//vehicleMPGAVG = average of mpg when the car is actually running ignore 0 speed
                        float sum = sum(Constants1.getInstance().getVehicleMPGAVG());
                        Log.d("Multigauge activity 3", "onReceive: sum mpg ====== " + sum);
                        float average;
                        average = sum/Constants1.getInstance().getVehicleMPGAVG().size();
                        Log.d("Multigauge activity 3", "onReceive: avg mpg ======" + average);
                        final float averageMPG = average;

                        if(Constants1.getInstance().getFuelEfficiencyUnits() == "MPG"){
                            if(counterForTopRight == 2){
                                topRightBigLabel.setText(formatNumericString(String.format("%.0f", averageMPG), "MPG"));
                            }
                            if(counterForTopRight == 1){
                                topRightBigLabel.setText("");
                                mg3TopRightCenterTextView.setText(String.format("%.0f", averageMPG));
                                if(averageMPG <= 60  && averageMPG > 0){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, averageMPG * 3.0f);
                                }else if(averageMPG > 60){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                }else{
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                }
                            }
                            if(counterForTopRight == 3){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(mg3TopRightGraphView, averageMPG);
                                    }
                                });
                                mg3TopRightPlotText.setText(String.format("%.0f", averageMPG) + " MPG");
                            }
                        }else if(Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter"){
                            if(counterForTopRight == 2){
                                topRightBigLabel.setText(formatNumericString(String.format("%.0f", 0.425144 * averageMPG), "km/L"));
                            }
                            if(counterForTopRight == 1){
                                topRightBigLabel.setText("");
                                mg3TopRightCenterTextView.setText(String.format("%.0f", 0.425144 * averageMPG));
                                if((0.425144 *averageMPG) <= 48  && (0.425144*averageMPG) > 0){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, (float)((averageMPG * 3.0f) * 0.425144));
                                }else if((0.425144*averageMPG) > 48){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                }else{
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                }
                            }
                            if(counterForTopRight == 3){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(mg3TopRightGraphView, (float)(averageMPG * 0.425144));
                                    }
                                });
                                mg3TopRightPlotText.setText(String.format("%.0f", averageMPG * 0.425144) + " km/L");
                            }
                        }else if(Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km"){
                            if(counterForTopRight == 2){
                                topRightBigLabel.setText(formatNumericString(String.format("%.0f", (float)(235.215/averageMPG)), "L-100km"));
                            }
                            if(counterForTopRight == 1){
                                topRightBigLabel.setText("");
                                mg3TopRightCenterTextView.setText(String.format("%.0f", (float)(235.215/averageMPG)));
                                if((235.215/averageMPG) <= 120  && (235.215/averageMPG) > 0){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, (float)(235.215/averageMPG) * 1.0f);
                                }else if((235.215/averageMPG) > 120){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                }else{
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                }
                            }
                            if(counterForTopRight == 3){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(mg3TopRightGraphView, (float)(235.215/averageMPG));
                                    }
                                });
                                mg3TopRightPlotText.setText(String.format("%.0f", (float)(235.215/averageMPG)) + " L-100km");
                            }
                        }
                    }else{
                        // speed is not zero here
                        double flowRate = mafValue * 0.132277 / 100.0 / 14.7 * 60.0 / 6.701;
                        double currentMileageValue = (double) Constants1.getInstance().getVehicleSpeedArray().get(Constants1.getInstance().getVehicleSpeedArray().size()-1) * 0.621 / flowRate;

                        if(Constants1.getInstance().getVehicleSpeedArray().get(Constants1.getInstance().getVehicleSpeedArray().size()-1) != 0) {
                            if (currentMileageValue <= 100 && currentMileageValue > 0) {
                                Constants1.getInstance().getVehicleMPGAVG().add((float) currentMileageValue);
                            } else if (currentMileageValue > 100) {
                                Constants1.getInstance().getVehicleMPGAVG().add(100f);
                            }
                        }

                        if(Constants1.getInstance().getFuelEfficiencyUnits() == "MPG"){
                            final double finalCurrentMileageValue = currentMileageValue;
                            if(counterForTopLeft == 2){
                                topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float)finalCurrentMileageValue), "MPG"));
                            }
                            if(counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) finalCurrentMileageValue));
                                if (finalCurrentMileageValue <= 60 && finalCurrentMileageValue > 0) {
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, (float)(finalCurrentMileageValue * 3));
                                } else if (finalCurrentMileageValue > 60) {
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                } else {
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                }
                            }
                            if(counterForTopLeft == 3){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(mg3TopLeftGraphView, (float)finalCurrentMileageValue);
                                    }
                                });
                                mg3TopLeftPlotText.setText(String.format("%.0f", (float)finalCurrentMileageValue) + " MPG");
                            }
                        }else if(Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter"){
                            final double finalCurrentMileageValue = currentMileageValue;
                            if(counterForTopLeft == 2){
                                topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float)(0.425144*finalCurrentMileageValue)), "km/L"));
                            }
                            if(counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                mg3TopLeftCenterTextView.setText(String.format("%.0f", (float)(0.425144* finalCurrentMileageValue)));
                                if((0.425144* finalCurrentMileageValue) <= 48 && (0.425144* finalCurrentMileageValue) > 0){
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, (float)(0.425144* finalCurrentMileageValue) * 3.0f);
                                }else if((0.425144* finalCurrentMileageValue) > 48){
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                }else{
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                }
                            }
                            if(counterForTopLeft == 3){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(mg3TopLeftGraphView, (float)(0.425144* finalCurrentMileageValue));
                                    }
                                });
                                mg3TopLeftPlotText.setText(String.format("%.0f",(float)(0.425144*finalCurrentMileageValue)) + " km/L");
                            }
                        }else if(Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km"){
                            final double finalCurrentMileageValue = currentMileageValue;
                            if(counterForTopLeft == 2){
                                topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)(235.215/finalCurrentMileageValue)), "L-100km"));
                            }
                            if(counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                mg3TopLeftCenterTextView.setText(String.format("%.0f", (float)(235.215/ finalCurrentMileageValue)));
                                if((235.215/ finalCurrentMileageValue) <= 120 && (235.215/ finalCurrentMileageValue) > 0){
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, (float)(235.215/ finalCurrentMileageValue) * 1.0f);
                                }else if((235.215/ finalCurrentMileageValue) > 120){
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                }else{
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                }
                            }
                            if(counterForTopLeft == 3){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(mg3TopLeftGraphView, (float)(235.215/finalCurrentMileageValue));
                                    }
                                });
                                mg3TopLeftPlotText.setText(String.format("%.0f",(float)(235.215/finalCurrentMileageValue)) + " L-100km");
                            }
                        }

//vehicleMPGAVG = average of mpg when the car is actually running ignore 0 speed
                        float sum = sum(Constants1.getInstance().getVehicleMPGAVG());
                        Log.d("Multigauge activity 3", "onReceive: sum mpg ====== " + sum);
                        float average;
                        average = sum/Constants1.getInstance().getVehicleMPGAVG().size();
                        Log.d("Multigauge activity 3", "onReceive: avg mpg ======" + average);
                        final float averageMPG = average;

                        if(Constants1.getInstance().getFuelEfficiencyUnits() == "MPG"){
                            if(counterForTopRight == 2){
                                topRightBigLabel.setText(formatNumericString(String.format("%.0f", averageMPG), "MPG"));
                            }
                            if(counterForTopRight == 1){
                                topRightBigLabel.setText("");
                                mg3TopRightCenterTextView.setText(String.format("%.0f", averageMPG));
                                if(averageMPG <= 60  && averageMPG > 0){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, averageMPG * 3.0f);
                                }else if(averageMPG > 60){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                }else{
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                }
                            }
                            if(counterForTopRight == 3){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(mg3TopRightGraphView, averageMPG);
                                    }
                                });
                                mg3TopRightPlotText.setText(String.format("%.0f", averageMPG) + " MPG");
                            }
                        }else if(Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter"){
                            if(counterForTopRight == 2){
                                topRightBigLabel.setText(formatNumericString(String.format("%.0f", 0.425144 * averageMPG), "km/L"));
                            }
                            if(counterForTopRight == 1){
                                topRightBigLabel.setText("");
                                mg3TopRightCenterTextView.setText(String.format("%.0f", 0.425144 * averageMPG));
                                if((0.425144 *averageMPG) <= 48  && (0.425144*averageMPG) > 0){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, (float)((averageMPG * 3.0f) * 0.425144));
                                }else if((0.425144*averageMPG) > 48){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                }else{
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                }
                            }
                            if(counterForTopRight == 3){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(mg3TopRightGraphView, (float)(averageMPG * 0.425144));
                                    }
                                });
                                mg3TopRightPlotText.setText(String.format("%.0f", averageMPG * 0.425144) + " km/L");
                            }
                        }else if(Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km"){
                            if(counterForTopRight == 2){
                                topRightBigLabel.setText(formatNumericString(String.format("%.0f", (float)(235.215/averageMPG)), "L-100km"));
                            }
                            if(counterForTopRight == 1){
                                topRightBigLabel.setText("");
                                mg3TopRightCenterTextView.setText(String.format("%.0f", (float)(235.215/averageMPG)));
                                if((235.215/averageMPG) <= 120  && (235.215/averageMPG) > 0){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, (float)(235.215/averageMPG) * 1.0f);
                                }else if((235.215/averageMPG) > 120){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                }else{
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                }
                            }
                            if(counterForTopRight == 3){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(mg3TopRightGraphView, (float)(235.215/averageMPG));
                                    }
                                });
                                mg3TopRightPlotText.setText(String.format("%.0f", (float)(235.215/averageMPG)) + " L-100km");
                            }
                        }
                        // seconds between the first and the last timestamp (hhmmss...)
                        double startTimeHour = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(0,2));
                        double endTimeHour = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size()-1).substring(0,2));
                        double startTimeMinute = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(2,4));
                        double endTimeMinute = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size()-1).substring(2,4));
                        double startSeconds = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(4));
                        double endSeconds = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size()-1).substring(4));
                        double totalTimeInSecondsInCurrentEntity = -(startTimeHour*3600) - (startTimeMinute*60) - startSeconds + (endTimeHour*3600) + (endTimeMinute*60) + endSeconds;

                        if((int)totalTimeInSecondsInCurrentEntity % 60 == 0 && totalTimeInSecondsInCurrentEntity != 0 &&  Constants1.getInstance().getZeroToFiveArray().size() != 0){
                            //remove the first value in array and replace by new value
                            Constants1.getInstance().getZeroToFiveArray().remove(0);
                            Constants1.getInstance().getZeroToFiveArray().add(averageMPG);
                            while(Constants1.getInstance().getZeroToFiveArray().size() < 5){
                                Constants1.getInstance().getZeroToFiveArray().add(0f);
                            }
                        }
                        if((int)totalTimeInSecondsInCurrentEntity % 180 == 0 && totalTimeInSecondsInCurrentEntity != 0 &&  Constants1.getInstance().getZeroToThirtyArray().size() != 0){
                            Constants1.getInstance().getZeroToThirtyArray().remove(0);
                            Constants1.getInstance().getZeroToThirtyArray().add(averageMPG);
                            while(Constants1.getInstance().getZeroToThirtyArray().size() < 10){
                                Constants1.getInstance().getZeroToThirtyArray().add(0f);
                            }
                        }
                        if((int)totalTimeInSecondsInCurrentEntity % 1800 == 0 && totalTimeInSecondsInCurrentEntity != 0 &&  Constants1.getInstance().getZeroToTwoArray().size() != 0){
                            Constants1.getInstance().getZeroToTwoArray().remove(0);
                            Constants1.getInstance().getZeroToTwoArray().add(averageMPG);
                            while(Constants1.getInstance().getZeroToTwoArray().size() < 4){
                                Constants1.getInstance().getZeroToTwoArray().add(0f);
                            }
                        }

                        if(counterForCenter == 1){
                            Log.d("Multigauge activity 3", "onReceive: zero to five arrrrray ==== " + Constants1.getInstance().getZeroToFiveArray());
                            localZeroToFiveArray.clear();
                            for (int j = 0; j < Constants1.getInstance().getZeroToFiveArray().size(); j ++){
                                //                                            (x, y)
                                localZeroToFiveArray.add(new BarEntry(j ,(Constants1.getInstance().getZeroToFiveArray().get(j))));
                            }
                            if (mChart.getData() != null &&
                                    mChart.getData().getDataSetCount() > 0) {
                                BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                set1.setValues(localZeroToFiveArray);
                                mChart.getData().notifyDataChanged();
                                mChart.notifyDataSetChanged();
                            }else{
                                BarDataSet set1;
                                set1 = new BarDataSet(localZeroToFiveArray, "Data Set");
                                set1.setColor(Color.rgb(241, 107, 66));
                                set1.setDrawValues(true);
                                ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                                dataSets.add(set1);
                                BarData bardata = new BarData(dataSets);
                                mChart.setData(bardata);
                                mChart.setFitBars(true);
                            }
                            mChart.invalidate();
                        }
                        if(counterForCenter == 2){
                            Log.d("Multigauge activity 3", "onReceive: zero to thirty arrrrray ==== " + Constants1.getInstance().getZeroToThirtyArray());
                            localZeroToThirtyArray.clear();
                            for (int j = 0; j < Constants1.getInstance().getZeroToThirtyArray().size(); j ++){
                                //                                            (x, y)
                                localZeroToThirtyArray.add(new BarEntry(j ,(Constants1.getInstance().getZeroToThirtyArray().get(j))));
                            }
                            if (mChart.getData() != null &&
                                    mChart.getData().getDataSetCount() > 0) {
                                BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                set1.setValues(localZeroToThirtyArray);
                                mChart.getData().notifyDataChanged();
                                mChart.notifyDataSetChanged();
                            }else{
                                BarDataSet set1;
                                set1 = new BarDataSet(localZeroToThirtyArray, "Data Set");
                                set1.setColor(Color.rgb(241, 107, 66));
                                set1.setDrawValues(true);
                                ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                                dataSets.add(set1);
                                BarData bardata = new BarData(dataSets);
                                mChart.setData(bardata);
                                mChart.setFitBars(true);
                            }
                            mChart.invalidate();
                        }
                        if(counterForCenter == 3){
                            Log.d("Multigauge activity 3", "onReceive: zero to two arrrrray ==== " + Constants1.getInstance().getZeroToTwoArray());
                            localZeroToTwoArray.clear();
                            for (int j = 0; j < Constants1.getInstance().getZeroToTwoArray().size(); j ++){
                                //                                            (x, y)
                                localZeroToTwoArray.add(new BarEntry(j ,(Constants1.getInstance().getZeroToTwoArray().get(j))));
                            }
                            if (mChart.getData() != null &&
                                    mChart.getData().getDataSetCount() > 0) {
                                BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                set1.setValues(localZeroToTwoArray);
                                mChart.getData().notifyDataChanged();
                                mChart.notifyDataSetChanged();
                            }else{
                                BarDataSet set1;
                                set1 = new BarDataSet(localZeroToTwoArray, "Data Set");
                                set1.setColor(Color.rgb(241, 107, 66));
                                set1.setDrawValues(true);
                                ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                                dataSets.add(set1);
                                BarData bardata = new BarData(dataSets);
                                mChart.setData(bardata);
                                mChart.setFitBars(true);
                            }
                            mChart.invalidate();
                        }
                    }
                }
            }else if(choosedVehicle == 1){
                // Same mileage, average and bar-chart logic, for the Constants2 store.
                if(Constants2.getInstance().getVehicleSpeedArray().size() > 0){
                    if(Constants2.getInstance().getVehicleSpeedArray().get(Constants2.getInstance().getVehicleSpeedArray().size()-1) == 0){
                        if(Constants2.getInstance().getFuelEfficiencyUnits() == "MPG"){
                            if(counterForTopLeft == 2){
                                topLeftBigLabel.setText(formatNumericString("-", "MPG"));
                                topRightBigLabel.setText(formatNumericString("-", "MPG"));
                            }
                            if(counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                mg3TopLeftCenterTextView.setText("-");
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                            }
                            if(counterForTopLeft == 3){
                                mg3TopLeftPlotText.setText("- MPG");
                            }
                        }else if(Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter"){
                            if(counterForTopLeft == 2){
                                topLeftBigLabel.setText(formatNumericString("-", "km/Liter"));
                                topRightBigLabel.setText(formatNumericString("-", "km/Liter"));
                            }
                            if(counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                mg3TopLeftCenterTextView.setText("-");
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                            }
                            if(counterForTopLeft == 3){
                                mg3TopLeftPlotText.setText("- km/Liter");
                            }
                        }else if(Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km"){
                            if(counterForTopLeft == 2){
                                topLeftBigLabel.setText(formatNumericString("-", "L-100km"));
                                topRightBigLabel.setText(formatNumericString("-", "L-100km"));
                            }
                            if(counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                mg3TopLeftCenterTextView.setText("-");
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                            }
                            if(counterForTopLeft == 3){
                                mg3TopLeftPlotText.setText("- L-100km");
                            }
                        }
//vehicleMPGAVG = average of mpg when the car is actually running ignore 0 speed
                        float sum = sum(Constants2.getInstance().getVehicleMPGAVG());
                        Log.d("Multigauge activity 3", "onReceive: sum mpg ====== " + sum);
                        float average;
                        average = sum/Constants2.getInstance().getVehicleMPGAVG().size();
                        Log.d("Multigauge activity 3", "onReceive: avg mpg ======" + average);
                        final float averageMPG = average;

                        if(Constants2.getInstance().getFuelEfficiencyUnits() == "MPG"){
                            if(counterForTopRight == 2){
                                topRightBigLabel.setText(formatNumericString(String.format("%.0f", averageMPG), "MPG"));
                            }
                            if(counterForTopRight == 1){
                                topRightBigLabel.setText("");
                                mg3TopRightCenterTextView.setText(String.format("%.0f", averageMPG));
                                if(averageMPG <= 60  && averageMPG > 0){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, averageMPG * 3.0f);
                                }else if(averageMPG > 60){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                }else{
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                }
                            }
                            if(counterForTopRight == 3){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(mg3TopRightGraphView, averageMPG);
                                    }
                                });
                                mg3TopRightPlotText.setText(String.format("%.0f", averageMPG) + " MPG");
                            }
                        }else if(Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter"){
                            if(counterForTopRight == 2){
                                topRightBigLabel.setText(formatNumericString(String.format("%.0f", 0.425144 * averageMPG), "km/L"));
                            }
                            if(counterForTopRight == 1){
                                topRightBigLabel.setText("");
                                mg3TopRightCenterTextView.setText(String.format("%.0f", 0.425144 * averageMPG));
                                if((0.425144 *averageMPG) <= 48  && (0.425144*averageMPG) > 0){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, (float)((averageMPG * 3.0f) * 0.425144));
                                }else if((0.425144*averageMPG) > 48){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                }else{
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                }
                            }
                            if(counterForTopRight == 3){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(mg3TopRightGraphView, (float)(averageMPG * 0.425144));
                                    }
                                });
                                mg3TopRightPlotText.setText(String.format("%.0f", averageMPG * 0.425144) + " km/L");
                            }
                        }else if(Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km"){
                            if(counterForTopRight == 2){
                                topRightBigLabel.setText(formatNumericString(String.format("%.0f", (float)(235.215/averageMPG)), "L-100km"));
                            }
                            if(counterForTopRight == 1){
                                topRightBigLabel.setText("");
                                mg3TopRightCenterTextView.setText(String.format("%.0f", (float)(235.215/averageMPG)));
                                if((235.215/averageMPG) <= 120  && (235.215/averageMPG) > 0){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, (float)(235.215/averageMPG) * 1.0f);
                                }else if((235.215/averageMPG) > 120){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                }else{
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                }
                            }
                            if(counterForTopRight == 3){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(mg3TopRightGraphView, (float)(235.215/averageMPG));
                                    }
                                });
                                mg3TopRightPlotText.setText(String.format("%.0f", (float)(235.215/averageMPG)) + " L-100km");
                            }
                        }
                    }else{
                        // speed is not zero here
                        double flowRate = mafValue * 0.132277 / 100.0 / 14.7 * 60.0 / 6.701;
                        double currentMileageValue = (double) Constants2.getInstance().getVehicleSpeedArray().get(Constants2.getInstance().getVehicleSpeedArray().size()-1) * 0.621 / flowRate;

                        if(Constants2.getInstance().getVehicleSpeedArray().get(Constants2.getInstance().getVehicleSpeedArray().size()-1) != 0) {
                            if (currentMileageValue <= 100 && currentMileageValue > 0) {
                                Constants2.getInstance().getVehicleMPGAVG().add((float) currentMileageValue);
                            } else if (currentMileageValue > 100) {
                                Constants2.getInstance().getVehicleMPGAVG().add(100f);
                            }
                        }

                        if(Constants2.getInstance().getFuelEfficiencyUnits() == "MPG"){
                            final double finalCurrentMileageValue = currentMileageValue;
                            if(counterForTopLeft == 2){
                                topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float)finalCurrentMileageValue), "MPG"));
                            }
                            if(counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) finalCurrentMileageValue));
                                if (finalCurrentMileageValue <= 60 && finalCurrentMileageValue > 0) {
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, (float)(finalCurrentMileageValue * 3));
                                } else if (finalCurrentMileageValue > 60) {
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                } else {
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                }
                            }
                            if(counterForTopLeft == 3){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(mg3TopLeftGraphView, (float)finalCurrentMileageValue);
                                    }
                                });
                                mg3TopLeftPlotText.setText(String.format("%.0f", (float)finalCurrentMileageValue) + " MPG");
                            }
                        }else if(Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter"){
                            final double finalCurrentMileageValue = currentMileageValue;
                            if(counterForTopLeft == 2){
                                topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float)(0.425144*finalCurrentMileageValue)), "km/L"));
                            }
                            if(counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                mg3TopLeftCenterTextView.setText(String.format("%.0f", (float)(0.425144* finalCurrentMileageValue)));
                                if((0.425144* finalCurrentMileageValue) <= 48 && (0.425144* finalCurrentMileageValue) > 0){
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, (float)(0.425144* finalCurrentMileageValue) * 3.0f);
                                }else if((0.425144* finalCurrentMileageValue) > 48){
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                }else{
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                }
                            }
                            if(counterForTopLeft == 3){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(mg3TopLeftGraphView, (float)(0.425144* finalCurrentMileageValue));
                                    }
                                });
                                mg3TopLeftPlotText.setText(String.format("%.0f",(float)(0.425144*finalCurrentMileageValue)) + " km/L");
                            }
                        }else if(Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km"){
                            final double finalCurrentMileageValue = currentMileageValue;
                            if(counterForTopLeft == 2){
                                topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)(235.215/finalCurrentMileageValue)), "L-100km"));
                            }
                            if(counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                mg3TopLeftCenterTextView.setText(String.format("%.0f", (float)(235.215/ finalCurrentMileageValue)));
                                if((235.215/ finalCurrentMileageValue) <= 120 && (235.215/ finalCurrentMileageValue) > 0){
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, (float)(235.215/ finalCurrentMileageValue) * 1.0f);
                                }else if((235.215/ finalCurrentMileageValue) > 120){
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                }else{
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                }
                            }
                            if(counterForTopLeft == 3){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(mg3TopLeftGraphView, (float)(235.215/finalCurrentMileageValue));
                                    }
                                });
                                mg3TopLeftPlotText.setText(String.format("%.0f",(float)(235.215/finalCurrentMileageValue)) + " L-100km");
                            }
                        }
//vehicleMPGAVG = average of mpg when the car is actually running ignore 0 speed
                        float sum = sum(Constants2.getInstance().getVehicleMPGAVG());
                        Log.d("Multigauge activity 3", "onReceive: sum mpg ====== " + sum);
                        float average;
                        average = sum/Constants2.getInstance().getVehicleMPGAVG().size();
                        Log.d("Multigauge activity 3", "onReceive: avg mpg ======" + average);
                        final float averageMPG = average;

                        if(Constants2.getInstance().getFuelEfficiencyUnits() == "MPG"){
                            if(counterForTopRight == 2){
                                topRightBigLabel.setText(formatNumericString(String.format("%.0f", averageMPG), "MPG"));
                            }
                            if(counterForTopRight == 1){
                                topRightBigLabel.setText("");
                                mg3TopRightCenterTextView.setText(String.format("%.0f", averageMPG));
                                if(averageMPG <= 60  && averageMPG > 0){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, averageMPG * 3.0f);
                                }else if(averageMPG > 60){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                }else{
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                }
                            }
                            if(counterForTopRight == 3){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(mg3TopRightGraphView, averageMPG);
                                    }
                                });
                                mg3TopRightPlotText.setText(String.format("%.0f", averageMPG) + " MPG");
                            }
                        }else if(Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter"){
                            if(counterForTopRight == 2){
                                topRightBigLabel.setText(formatNumericString(String.format("%.0f", 0.425144 * averageMPG), "km/L"));
                            }
                            if(counterForTopRight == 1){
                                topRightBigLabel.setText("");
                                mg3TopRightCenterTextView.setText(String.format("%.0f", 0.425144 * averageMPG));
                                if((0.425144 *averageMPG) <= 48  && (0.425144*averageMPG) > 0){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, (float)((averageMPG * 3.0f) * 0.425144));
                                }else if((0.425144*averageMPG) > 48){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                }else{
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                }
                            }
                            if(counterForTopRight == 3){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(mg3TopRightGraphView, (float)(averageMPG * 0.425144));
                                    }
                                });
                                mg3TopRightPlotText.setText(String.format("%.0f", averageMPG * 0.425144) + " km/L");
                            }
                        }else if(Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km"){
                            if(counterForTopRight == 2){
                                topRightBigLabel.setText(formatNumericString(String.format("%.0f", (float)(235.215/averageMPG)), "L-100km"));
                            }
                            if(counterForTopRight == 1){
                                topRightBigLabel.setText("");
                                mg3TopRightCenterTextView.setText(String.format("%.0f", (float)(235.215/averageMPG)));
                                if((235.215/averageMPG) <= 120  && (235.215/averageMPG) > 0){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, (float)(235.215/averageMPG) * 1.0f);
                                }else if((235.215/averageMPG) > 120){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                }else{
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                }
                            }
                            if(counterForTopRight == 3){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(mg3TopRightGraphView, (float)(235.215/averageMPG));
                                    }
                                });
                                mg3TopRightPlotText.setText(String.format("%.0f", (float)(235.215/averageMPG)) + " L-100km");
                            }
                        }
                        // seconds between the first and the last timestamp (hhmmss...)
                        double startTimeHour = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(0,2));
                        double endTimeHour = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size()-1).substring(0,2));
                        double startTimeMinute = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(2,4));
                        double endTimeMinute = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size()-1).substring(2,4));
                        double startSeconds = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(4));
                        double endSeconds = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size()-1).substring(4));
                        double totalTimeInSecondsInCurrentEntity = -(startTimeHour*3600) - (startTimeMinute*60) - startSeconds + (endTimeHour*3600) + (endTimeMinute*60) + endSeconds;

                        if((int)totalTimeInSecondsInCurrentEntity % 60 == 0 && totalTimeInSecondsInCurrentEntity != 0 &&  Constants2.getInstance().getZeroToFiveArray().size() != 0){
                            //remove the first value in array and replace by new value
                            Constants2.getInstance().getZeroToFiveArray().remove(0);
                            Constants2.getInstance().getZeroToFiveArray().add(averageMPG);
                            while(Constants2.getInstance().getZeroToFiveArray().size() < 5){
                                Constants2.getInstance().getZeroToFiveArray().add(0f);
                            }
                        }
                        if((int)totalTimeInSecondsInCurrentEntity % 180 == 0 && totalTimeInSecondsInCurrentEntity != 0 &&  Constants2.getInstance().getZeroToThirtyArray().size() != 0){
                            Constants2.getInstance().getZeroToThirtyArray().remove(0);
                            Constants2.getInstance().getZeroToThirtyArray().add(averageMPG);
                            while(Constants2.getInstance().getZeroToThirtyArray().size() < 10){
                                Constants2.getInstance().getZeroToThirtyArray().add(0f);
                            }
                        }
                        if((int)totalTimeInSecondsInCurrentEntity % 1800 == 0 && totalTimeInSecondsInCurrentEntity != 0 &&  Constants2.getInstance().getZeroToTwoArray().size() != 0){
                            Constants2.getInstance().getZeroToTwoArray().remove(0);
                            Constants2.getInstance().getZeroToTwoArray().add(averageMPG);
                            while(Constants2.getInstance().getZeroToTwoArray().size() < 4){
                                Constants2.getInstance().getZeroToTwoArray().add(0f);
                            }
                        }

                        if(counterForCenter == 1){
                            Log.d("Multigauge activity 3", "onReceive: zero to five arrrrray ==== " + Constants2.getInstance().getZeroToFiveArray());
                            localZeroToFiveArray.clear();
                            for (int j = 0; j < Constants2.getInstance().getZeroToFiveArray().size(); j ++){
                                //                                            (x, y)
                                localZeroToFiveArray.add(new BarEntry(j ,(Constants2.getInstance().getZeroToFiveArray().get(j))));
                            }
                            if (mChart.getData() != null &&
                                    mChart.getData().getDataSetCount() > 0) {
                                BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                set1.setValues(localZeroToFiveArray);
                                mChart.getData().notifyDataChanged();
                                mChart.notifyDataSetChanged();
                            }else{
                                BarDataSet set1;
                                set1 = new BarDataSet(localZeroToFiveArray, "Data Set");
                                set1.setColor(Color.rgb(241, 107, 66));
                                set1.setDrawValues(true);
                                ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                                dataSets.add(set1);
                                BarData bardata = new BarData(dataSets);
                                mChart.setData(bardata);
                                mChart.setFitBars(true);
                            }
                            mChart.invalidate();
                        }
                        if(counterForCenter == 2){
                            Log.d("Multigauge activity 3", "onReceive: zero to thirty arrrrray ==== " + Constants2.getInstance().getZeroToThirtyArray());
                            localZeroToThirtyArray.clear();
                            for (int j = 0; j < Constants2.getInstance().getZeroToThirtyArray().size(); j ++){
                                //                                            (x, y)
                                localZeroToThirtyArray.add(new BarEntry(j ,(Constants2.getInstance().getZeroToThirtyArray().get(j))));
                            }
                            if (mChart.getData() != null &&
                                    mChart.getData().getDataSetCount() > 0) {
                                BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                set1.setValues(localZeroToThirtyArray);
                                mChart.getData().notifyDataChanged();
                                mChart.notifyDataSetChanged();
                            }else{
                                BarDataSet set1;
                                set1 = new BarDataSet(localZeroToThirtyArray, "Data Set");
                                set1.setColor(Color.rgb(241, 107, 66));
                                set1.setDrawValues(true);
                                ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                                dataSets.add(set1);
                                BarData bardata = new BarData(dataSets);
                                mChart.setData(bardata);
                                mChart.setFitBars(true);
                            }
                            mChart.invalidate();
                        }
                        if(counterForCenter == 3){
                            Log.d("Multigauge activity 3", "onReceive: zero to two arrrrray ==== " + Constants2.getInstance().getZeroToTwoArray());
                            localZeroToTwoArray.clear();
                            for (int j = 0; j < Constants2.getInstance().getZeroToTwoArray().size(); j ++){
                                //                                            (x, y)
                                localZeroToTwoArray.add(new BarEntry(j ,(Constants2.getInstance().getZeroToTwoArray().get(j))));
                            }
                            if (mChart.getData() != null &&
                                    mChart.getData().getDataSetCount() > 0) {
                                BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                set1.setValues(localZeroToTwoArray);
                                mChart.getData().notifyDataChanged();
                                mChart.notifyDataSetChanged();
                            }else{
                                BarDataSet set1;
                                set1 = new BarDataSet(localZeroToTwoArray, "Data Set");
                                set1.setColor(Color.rgb(241, 107, 66));
                                set1.setDrawValues(true);
                                ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                                dataSets.add(set1);
                                BarData bardata = new BarData(dataSets);
                                mChart.setData(bardata);
                                mChart.setFitBars(true);
                            }
                            mChart.invalidate();
                        }
                    }
                }
            }else if(choosedVehicle == 2){
                // Same mileage, average and bar-chart logic, for the Constants3 store.
                if(Constants3.getInstance().getVehicleSpeedArray().size() > 0){
                    if(Constants3.getInstance().getVehicleSpeedArray().get(Constants3.getInstance().getVehicleSpeedArray().size()-1) == 0){
                        if(Constants3.getInstance().getFuelEfficiencyUnits() == "MPG"){
                            if(counterForTopLeft == 2){
                                topLeftBigLabel.setText(formatNumericString("-", "MPG"));
                                topRightBigLabel.setText(formatNumericString("-", "MPG"));
                            }
                            if(counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                mg3TopLeftCenterTextView.setText("-");
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                            }
                            if(counterForTopLeft == 3){
                                mg3TopLeftPlotText.setText("- MPG");
                            }
                        }else if(Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter"){
                            if(counterForTopLeft == 2){
                                topLeftBigLabel.setText(formatNumericString("-", "km/Liter"));
                                topRightBigLabel.setText(formatNumericString("-", "km/Liter"));
                            }
                            if(counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                mg3TopLeftCenterTextView.setText("-");
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                            }
                            if(counterForTopLeft == 3){
                                mg3TopLeftPlotText.setText("- km/Liter");
                            }
                        }else if(Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km"){
                            if(counterForTopLeft == 2){
                                topLeftBigLabel.setText(formatNumericString("-", "L-100km"));
                                topRightBigLabel.setText(formatNumericString("-", "L-100km"));
                            }
                            if(counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                mg3TopLeftCenterTextView.setText("-");
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                            }
                            if(counterForTopLeft == 3){
                                mg3TopLeftPlotText.setText("- L-100km");
                            }
                        }
//vehicleMPGAVG = average of mpg when the car is actually running ignore 0 speed
                        float sum = sum(Constants3.getInstance().getVehicleMPGAVG());
                        Log.d("Multigauge activity 3", "onReceive: sum mpg ====== " + sum);
                        float average;
                        average = sum/Constants3.getInstance().getVehicleMPGAVG().size();
                        Log.d("Multigauge activity 3", "onReceive: avg mpg ======" + average);
                        final float averageMPG = average;

                        if(Constants3.getInstance().getFuelEfficiencyUnits() == "MPG"){
                            if(counterForTopRight == 2){
                                topRightBigLabel.setText(formatNumericString(String.format("%.0f", averageMPG), "MPG"));
                            }
                            if(counterForTopRight == 1){
                                topRightBigLabel.setText("");
                                mg3TopRightCenterTextView.setText(String.format("%.0f", averageMPG));
                                if(averageMPG <= 60  && averageMPG > 0){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, averageMPG * 3.0f);
                                }else if(averageMPG > 60){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                }else{
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                }
                            }
                            if(counterForTopRight == 3){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(mg3TopRightGraphView, averageMPG);
                                    }
                                });
                                mg3TopRightPlotText.setText(String.format("%.0f", averageMPG) + " MPG");
                            }
                        }else if(Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter"){
                            if(counterForTopRight == 2){
                                topRightBigLabel.setText(formatNumericString(String.format("%.0f", 0.425144 * averageMPG), "km/L"));
                            }
                            if(counterForTopRight == 1){
                                topRightBigLabel.setText("");
                                mg3TopRightCenterTextView.setText(String.format("%.0f", 0.425144 * averageMPG));
                                if((0.425144 *averageMPG) <= 48  && (0.425144*averageMPG) > 0){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, (float)((averageMPG * 3.0f) * 0.425144));
                                }else if((0.425144*averageMPG) > 48){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                }else{
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                }
                            }
                            if(counterForTopRight == 3){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(mg3TopRightGraphView, (float)(averageMPG * 0.425144));
                                    }
                                });
                                mg3TopRightPlotText.setText(String.format("%.0f", averageMPG * 0.425144) + " km/L");
                            }
                        }else if(Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km"){
                            if(counterForTopRight == 2){
                                topRightBigLabel.setText(formatNumericString(String.format("%.0f", (float)(235.215/averageMPG)), "L-100km"));
                            }
                            if(counterForTopRight == 1){
                                topRightBigLabel.setText("");
                                mg3TopRightCenterTextView.setText(String.format("%.0f", (float)(235.215/averageMPG)));
                                if((235.215/averageMPG) <= 120  && (235.215/averageMPG) > 0){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, (float)(235.215/averageMPG) * 1.0f);
                                }else if((235.215/averageMPG) > 120){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                }else{
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                }
                            }
                            if(counterForTopRight == 3){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(mg3TopRightGraphView, (float)(235.215/averageMPG));
                                    }
                                });
                                mg3TopRightPlotText.setText(String.format("%.0f", (float)(235.215/averageMPG)) + " L-100km");
                            }
                        }
                    }else{
                        // speed is not zero here
                        double flowRate = mafValue * 0.132277 / 100.0 / 14.7 * 60.0 / 6.701;
                        double currentMileageValue = (double) Constants3.getInstance().getVehicleSpeedArray().get(Constants3.getInstance().getVehicleSpeedArray().size()-1) * 0.621 / flowRate;

                        if(Constants3.getInstance().getVehicleSpeedArray().get(Constants3.getInstance().getVehicleSpeedArray().size()-1) != 0) {
                            if (currentMileageValue <= 100 && currentMileageValue > 0) {
                                Constants3.getInstance().getVehicleMPGAVG().add((float) currentMileageValue);
                            } else if (currentMileageValue > 100) {
                                Constants3.getInstance().getVehicleMPGAVG().add(100f);
                            }
                        }

                        if(Constants3.getInstance().getFuelEfficiencyUnits() == "MPG"){
                            final double finalCurrentMileageValue = currentMileageValue;
                            if(counterForTopLeft == 2){
                                topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float)finalCurrentMileageValue), "MPG"));
                            }
                            if(counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) finalCurrentMileageValue));
                                if (finalCurrentMileageValue <= 60 && finalCurrentMileageValue > 0) {
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, (float)(finalCurrentMileageValue * 3));
                                } else if (finalCurrentMileageValue > 60) {
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                } else {
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                }
                            }
                            if(counterForTopLeft == 3){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(mg3TopLeftGraphView, (float)finalCurrentMileageValue);
                                    }
                                });
                                mg3TopLeftPlotText.setText(String.format("%.0f", (float)finalCurrentMileageValue) + " MPG");
                            }
                        }else if(Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter"){
                            final double finalCurrentMileageValue = currentMileageValue;
                            if(counterForTopLeft == 2){
                                topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float)(0.425144*finalCurrentMileageValue)), "km/L"));
                            }
                            if(counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                mg3TopLeftCenterTextView.setText(String.format("%.0f", (float)(0.425144* finalCurrentMileageValue)));
                                if((0.425144* finalCurrentMileageValue) <= 48 && (0.425144* finalCurrentMileageValue) > 0){
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, (float)(0.425144* finalCurrentMileageValue) * 3.0f);
                                }else if((0.425144* finalCurrentMileageValue) > 48){
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                }else{
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                }
                            }
                            if(counterForTopLeft == 3){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(mg3TopLeftGraphView, (float)(0.425144* finalCurrentMileageValue));
                                    }
                                });
                                mg3TopLeftPlotText.setText(String.format("%.0f",(float)(0.425144*finalCurrentMileageValue)) + " km/L");
                            }
                        }else if(Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km"){
                            final double finalCurrentMileageValue = currentMileageValue;
                            if(counterForTopLeft == 2){
                                topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)(235.215/finalCurrentMileageValue)), "L-100km"));
                            }
                            if(counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                mg3TopLeftCenterTextView.setText(String.format("%.0f", (float)(235.215/ finalCurrentMileageValue)));
                                if((235.215/ finalCurrentMileageValue) <= 120 && (235.215/ finalCurrentMileageValue) > 0){
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, (float)(235.215/ finalCurrentMileageValue) * 1.0f);
                                }else if((235.215/ finalCurrentMileageValue) > 120){
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                }else{
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                }
                            }
                            if(counterForTopLeft == 3){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(mg3TopLeftGraphView, (float)(235.215/finalCurrentMileageValue));
                                    }
                                });
                                mg3TopLeftPlotText.setText(String.format("%.0f",(float)(235.215/finalCurrentMileageValue)) + " L-100km");
                            }
                        }

//vehicleMPGAVG = average of mpg when the car is actually running ignore 0 speed
                        float sum = sum(Constants3.getInstance().getVehicleMPGAVG());
                        Log.d("Multigauge activity 3", "onReceive: sum mpg ====== " + sum);
                        float average;
                        average = sum/Constants3.getInstance().getVehicleMPGAVG().size();
                        Log.d("Multigauge activity 3", "onReceive: avg mpg ======" + average);
                        final float averageMPG = average;

                        if(Constants3.getInstance().getFuelEfficiencyUnits() == "MPG"){
                            if(counterForTopRight == 2){
                                topRightBigLabel.setText(formatNumericString(String.format("%.0f", averageMPG), "MPG"));
                            }
                            if(counterForTopRight == 1){
                                topRightBigLabel.setText("");
                                mg3TopRightCenterTextView.setText(String.format("%.0f", averageMPG));
                                if(averageMPG <= 60  && averageMPG > 0){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, averageMPG * 3.0f);
                                }else if(averageMPG > 60){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                }else{
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                }
                            }
                            if(counterForTopRight == 3){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(mg3TopRightGraphView, averageMPG);
                                    }
                                });
                                mg3TopRightPlotText.setText(String.format("%.0f", averageMPG) + " MPG");
                            }
                        }else if(Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter"){
                            if(counterForTopRight == 2){
                                topRightBigLabel.setText(formatNumericString(String.format("%.0f", 0.425144 * averageMPG), "km/L"));
                            }
                            if(counterForTopRight == 1){
                                topRightBigLabel.setText("");
                                mg3TopRightCenterTextView.setText(String.format("%.0f", 0.425144 * averageMPG));
                                if((0.425144 *averageMPG) <= 48  && (0.425144*averageMPG) > 0){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, (float)((averageMPG * 3.0f) * 0.425144));
                                }else if((0.425144*averageMPG) > 48){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                }else{
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                }
                            }
                            if(counterForTopRight == 3){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(mg3TopRightGraphView, (float)(averageMPG * 0.425144));
                                    }
                                });
                                mg3TopRightPlotText.setText(String.format("%.0f", averageMPG * 0.425144) + " km/L");
                            }
                        }else if(Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km"){
                            if(counterForTopRight == 2){
                                topRightBigLabel.setText(formatNumericString(String.format("%.0f", (float)(235.215/averageMPG)), "L-100km"));
                            }
                            if(counterForTopRight == 1){
                                topRightBigLabel.setText("");
                                mg3TopRightCenterTextView.setText(String.format("%.0f", (float)(235.215/averageMPG)));
                                if((235.215/averageMPG) <= 120  && (235.215/averageMPG) > 0){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, (float)(235.215/averageMPG) * 1.0f);
                                }else if((235.215/averageMPG) > 120){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                }else{
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                }
                            }
                            if(counterForTopRight == 3){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(mg3TopRightGraphView, (float)(235.215/averageMPG));
                                    }
                                });
                                mg3TopRightPlotText.setText(String.format("%.0f", (float)(235.215/averageMPG)) + " L-100km");
                            }
                        }
                        // seconds between the first and the last timestamp (hhmmss...)
                        double startTimeHour = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(0,2));
                        double endTimeHour = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size()-1).substring(0,2));
                        double startTimeMinute = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(2,4));
                        double endTimeMinute = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size()-1).substring(2,4));
                        double startSeconds = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(4));
                        double endSeconds = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size()-1).substring(4));
                        double totalTimeInSecondsInCurrentEntity = -(startTimeHour*3600) - (startTimeMinute*60) - startSeconds + (endTimeHour*3600) + (endTimeMinute*60) + endSeconds;

                        if((int)totalTimeInSecondsInCurrentEntity % 60 == 0 && totalTimeInSecondsInCurrentEntity != 0 &&  Constants3.getInstance().getZeroToFiveArray().size() != 0){
                            //remove the first value in array and replace by new value
                            Constants3.getInstance().getZeroToFiveArray().remove(0);
                            Constants3.getInstance().getZeroToFiveArray().add(averageMPG);
                            while(Constants3.getInstance().getZeroToFiveArray().size() < 5){
                                Constants3.getInstance().getZeroToFiveArray().add(0f);
                            }
                        }
                        if((int)totalTimeInSecondsInCurrentEntity % 180 == 0 && totalTimeInSecondsInCurrentEntity != 0 &&  Constants3.getInstance().getZeroToThirtyArray().size() != 0){
                            Constants3.getInstance().getZeroToThirtyArray().remove(0);
                            Constants3.getInstance().getZeroToThirtyArray().add(averageMPG);
                            while(Constants3.getInstance().getZeroToThirtyArray().size() < 10){
                                Constants3.getInstance().getZeroToThirtyArray().add(0f);
                            }
                        }
                        if((int)totalTimeInSecondsInCurrentEntity % 1800 == 0 && totalTimeInSecondsInCurrentEntity != 0 &&  Constants3.getInstance().getZeroToTwoArray().size() != 0){
                            Constants3.getInstance().getZeroToTwoArray().remove(0);
                            Constants3.getInstance().getZeroToTwoArray().add(averageMPG);
                            while(Constants3.getInstance().getZeroToTwoArray().size() < 4){
                                Constants3.getInstance().getZeroToTwoArray().add(0f);
                            }
                        }

                        if(counterForCenter == 1){
                            Log.d("Multigauge activity 3", "onReceive: zero to five arrrrray ==== " + Constants3.getInstance().getZeroToFiveArray());
                            localZeroToFiveArray.clear();
                            for (int j = 0; j < Constants3.getInstance().getZeroToFiveArray().size(); j ++){
                                //                                            (x, y)
                                localZeroToFiveArray.add(new BarEntry(j ,(Constants3.getInstance().getZeroToFiveArray().get(j))));
                            }
                            if (mChart.getData() != null &&
                                    mChart.getData().getDataSetCount() > 0) {
                                BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                set1.setValues(localZeroToFiveArray);
                                mChart.getData().notifyDataChanged();
                                mChart.notifyDataSetChanged();
                            }else{
                                BarDataSet set1;
                                set1 = new BarDataSet(localZeroToFiveArray, "Data Set");
                                set1.setColor(Color.rgb(241, 107, 66));
                                set1.setDrawValues(true);
                                ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                                dataSets.add(set1);
                                BarData bardata = new BarData(dataSets);
                                mChart.setData(bardata);
                                mChart.setFitBars(true);
                            }
                            mChart.invalidate();
                        }
                        if(counterForCenter == 2){
                            Log.d("Multigauge activity 3", "onReceive: zero to thirty arrrrray ==== " + Constants3.getInstance().getZeroToThirtyArray());
                            localZeroToThirtyArray.clear();
                            for (int j = 0; j < Constants3.getInstance().getZeroToThirtyArray().size(); j ++){
                                //                                            (x, y)
                                localZeroToThirtyArray.add(new BarEntry(j ,(Constants3.getInstance().getZeroToThirtyArray().get(j))));
                            }
                            if (mChart.getData() != null &&
                                    mChart.getData().getDataSetCount() > 0) {
                                BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                set1.setValues(localZeroToThirtyArray);
                                mChart.getData().notifyDataChanged();
                                mChart.notifyDataSetChanged();
                            }else{
                                BarDataSet set1;
                                set1 = new BarDataSet(localZeroToThirtyArray, "Data Set");
                                set1.setColor(Color.rgb(241, 107, 66));
                                set1.setDrawValues(true);
                                ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                                dataSets.add(set1);
                                BarData bardata = new BarData(dataSets);
                                mChart.setData(bardata);
                                mChart.setFitBars(true);
                            }
                            mChart.invalidate();
                        }
                        if(counterForCenter == 3){
                            Log.d("Multigauge activity 3", "onReceive: zero to two arrrrray ==== " + Constants3.getInstance().getZeroToTwoArray());
                            localZeroToTwoArray.clear();
                            for (int j = 0; j < Constants3.getInstance().getZeroToTwoArray().size(); j ++){
                                //                                            (x, y)
                                localZeroToTwoArray.add(new BarEntry(j ,(Constants3.getInstance().getZeroToTwoArray().get(j))));
                            }
                            if (mChart.getData() != null &&
                                    mChart.getData().getDataSetCount() > 0) {
                                BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                set1.setValues(localZeroToTwoArray);
                                mChart.getData().notifyDataChanged();
                                mChart.notifyDataSetChanged();
                            }else{
                                BarDataSet set1;
                                set1 = new BarDataSet(localZeroToTwoArray, "Data Set");
                                set1.setColor(Color.rgb(241, 107, 66));
                                set1.setDrawValues(true);
                                ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                                dataSets.add(set1);
                                BarData bardata = new BarData(dataSets);
                                mChart.setData(bardata);
                                mChart.setFitBars(true);
                            }
                            mChart.invalidate();
                        }
                    }
                }
            }else if(choosedVehicle == 3){
                // Same mileage, average and bar-chart logic, for the Constants4 store.
                if(Constants4.getInstance().getVehicleSpeedArray().size() > 0){
                    if(Constants4.getInstance().getVehicleSpeedArray().get(Constants4.getInstance().getVehicleSpeedArray().size()-1) == 0){
                        if(Constants4.getInstance().getFuelEfficiencyUnits() == "MPG"){
                            if(counterForTopLeft == 2){
                                topLeftBigLabel.setText(formatNumericString("-", "MPG"));
                                topRightBigLabel.setText(formatNumericString("-", "MPG"));
                            }
                            if(counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                mg3TopLeftCenterTextView.setText("-");
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                            }
                            if(counterForTopLeft == 3){
                                mg3TopLeftPlotText.setText("- MPG");
                            }
                        }else if(Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter"){
                            if(counterForTopLeft == 2){
                                topLeftBigLabel.setText(formatNumericString("-", "km/Liter"));
                                topRightBigLabel.setText(formatNumericString("-", "km/Liter"));
                            }
                            if(counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                mg3TopLeftCenterTextView.setText("-");
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                            }
                            if(counterForTopLeft == 3){
                                mg3TopLeftPlotText.setText("- km/Liter");
                            }
                        }else if(Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km"){
                            if(counterForTopLeft == 2){
                                topLeftBigLabel.setText(formatNumericString("-", "L-100km"));
                                topRightBigLabel.setText(formatNumericString("-", "L-100km"));
                            }
                            if(counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                mg3TopLeftCenterTextView.setText("-");
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                            }
                            if(counterForTopLeft == 3){
                                mg3TopLeftPlotText.setText("- L-100km");
                            }
                        }
//vehicleMPGAVG = average of mpg when the car is actually running ignore 0 speed
                        float sum = sum(Constants4.getInstance().getVehicleMPGAVG());
                        Log.d("Multigauge activity 3", "onReceive: sum mpg ====== " + sum);
                        float average;
                        average = sum/Constants4.getInstance().getVehicleMPGAVG().size();
                        Log.d("Multigauge activity 3", "onReceive: avg mpg ======" + average);
                        final float averageMPG = average;

                        if(Constants4.getInstance().getFuelEfficiencyUnits() == "MPG"){
                            if(counterForTopRight == 2){
                                topRightBigLabel.setText(formatNumericString(String.format("%.0f", averageMPG), "MPG"));
                            }
                            if(counterForTopRight == 1){
                                topRightBigLabel.setText("");
                                mg3TopRightCenterTextView.setText(String.format("%.0f", averageMPG));
                                if(averageMPG <= 60  && averageMPG > 0){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, averageMPG * 3.0f);
                                }else if(averageMPG > 60){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                }else{
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                }
                            }
                            if(counterForTopRight == 3){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(mg3TopRightGraphView, averageMPG);
                                    }
                                });
                                mg3TopRightPlotText.setText(String.format("%.0f", averageMPG) + " MPG");
                            }
                        }else if(Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter"){
                            if(counterForTopRight == 2){
                                topRightBigLabel.setText(formatNumericString(String.format("%.0f", 0.425144 * averageMPG), "km/L"));
                            }
                            if(counterForTopRight == 1){
                                topRightBigLabel.setText("");
                                mg3TopRightCenterTextView.setText(String.format("%.0f", 0.425144 * averageMPG));
                                if((0.425144 *averageMPG) <= 48  && (0.425144*averageMPG) > 0){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, (float)((averageMPG * 3.0f) * 0.425144));
                                }else if((0.425144*averageMPG) > 48){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                }else{
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                }
                            }
                            if(counterForTopRight == 3){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(mg3TopRightGraphView, (float)(averageMPG * 0.425144));
                                    }
                                });
                                mg3TopRightPlotText.setText(String.format("%.0f", averageMPG * 0.425144) + " km/L");
                            }
                        }else if(Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km"){
                            if(counterForTopRight == 2){
                                topRightBigLabel.setText(formatNumericString(String.format("%.0f", (float)(235.215/averageMPG)), "L-100km"));
                            }
                            if(counterForTopRight == 1){
                                topRightBigLabel.setText("");
                                mg3TopRightCenterTextView.setText(String.format("%.0f", (float)(235.215/averageMPG)));
                                if((235.215/averageMPG) <= 120  && (235.215/averageMPG) > 0){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, (float)(235.215/averageMPG) * 1.0f);
                                }else if((235.215/averageMPG) > 120){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                }else{
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                }
                            }
                            if(counterForTopRight == 3){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(mg3TopRightGraphView, (float)(235.215/averageMPG));
                                    }
                                });
                                mg3TopRightPlotText.setText(String.format("%.0f", (float)(235.215/averageMPG)) + " L-100km");
                            }
                        }
                    }else{
                        // speed is not zero here
                        double flowRate = mafValue * 0.132277 / 100.0 / 14.7 * 60.0 / 6.701;
                        double currentMileageValue = (double) Constants4.getInstance().getVehicleSpeedArray().get(Constants4.getInstance().getVehicleSpeedArray().size()-1) * 0.621 / flowRate;

                        if(Constants4.getInstance().getVehicleSpeedArray().get(Constants4.getInstance().getVehicleSpeedArray().size()-1) != 0) {
                            if (currentMileageValue <= 100 && currentMileageValue > 0) {
                                Constants4.getInstance().getVehicleMPGAVG().add((float) currentMileageValue);
                            } else if (currentMileageValue > 100) {
                                Constants4.getInstance().getVehicleMPGAVG().add(100f);
                            }
                        }

                        if(Constants4.getInstance().getFuelEfficiencyUnits() == "MPG"){
                            final double finalCurrentMileageValue = currentMileageValue;
                            if(counterForTopLeft == 2){
                                topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float)finalCurrentMileageValue), "MPG"));
                            }
                            if(counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) finalCurrentMileageValue));
                                if (finalCurrentMileageValue <= 60 && finalCurrentMileageValue > 0) {
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, (float)(finalCurrentMileageValue * 3));
                                } else if (finalCurrentMileageValue > 60) {
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                } else {
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                }
                            }
                            if(counterForTopLeft == 3){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(mg3TopLeftGraphView, (float)finalCurrentMileageValue);
                                    }
                                });
                                mg3TopLeftPlotText.setText(String.format("%.0f", (float)finalCurrentMileageValue) + " MPG");
                            }
                        }else if(Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter"){
                            final double finalCurrentMileageValue = currentMileageValue;
                            if(counterForTopLeft == 2){
                                topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float)(0.425144*finalCurrentMileageValue)), "km/L"));
                            }
                            if(counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                mg3TopLeftCenterTextView.setText(String.format("%.0f", (float)(0.425144* finalCurrentMileageValue)));
                                if((0.425144* finalCurrentMileageValue) <= 48 && (0.425144* finalCurrentMileageValue) > 0){
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, (float)(0.425144* finalCurrentMileageValue) * 3.0f);
                                }else if((0.425144* finalCurrentMileageValue) > 48){
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                }else{
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                }
                            }
                            if(counterForTopLeft == 3){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(mg3TopLeftGraphView, (float)(0.425144* finalCurrentMileageValue));
                                    }
                                });
                                mg3TopLeftPlotText.setText(String.format("%.0f",(float)(0.425144*finalCurrentMileageValue)) + " km/L");
                            }
                        }else if(Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km"){
                            final double finalCurrentMileageValue = currentMileageValue;
                            if(counterForTopLeft == 2){
                                topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)(235.215/finalCurrentMileageValue)), "L-100km"));
                            }
                            if(counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                mg3TopLeftCenterTextView.setText(String.format("%.0f", (float)(235.215/ finalCurrentMileageValue)));
                                if((235.215/ finalCurrentMileageValue) <= 120 && (235.215/ finalCurrentMileageValue) > 0){
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, (float)(235.215/ finalCurrentMileageValue) * 1.0f);
                                }else if((235.215/ finalCurrentMileageValue) > 120){
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                }else{
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                }
                            }
                            if(counterForTopLeft == 3){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(mg3TopLeftGraphView, (float)(235.215/finalCurrentMileageValue));
                                    }
                                });
                                mg3TopLeftPlotText.setText(String.format("%.0f",(float)(235.215/finalCurrentMileageValue)) + " L-100km");
                            }
                        }
//vehicleMPGAVG = average of mpg when the car is actually running ignore 0 speed
                        float sum = sum(Constants4.getInstance().getVehicleMPGAVG());
                        Log.d("Multigauge activity 3", "onReceive: sum mpg ====== " + sum);
                        float average;
                        average = sum/Constants4.getInstance().getVehicleMPGAVG().size();
                        Log.d("Multigauge activity 3", "onReceive: avg mpg ======" + average);
                        final float averageMPG = average;

                        if(Constants4.getInstance().getFuelEfficiencyUnits() == "MPG"){
                            if(counterForTopRight == 2){
                                topRightBigLabel.setText(formatNumericString(String.format("%.0f", averageMPG), "MPG"));
                            }
                            if(counterForTopRight == 1){
                                topRightBigLabel.setText("");
                                mg3TopRightCenterTextView.setText(String.format("%.0f", averageMPG));
                                if(averageMPG <= 60  && averageMPG > 0){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, averageMPG * 3.0f);
                                }else if(averageMPG > 60){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                }else{
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                }
                            }
                            if(counterForTopRight == 3){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(mg3TopRightGraphView, averageMPG);
                                    }
                                });
                                mg3TopRightPlotText.setText(String.format("%.0f", averageMPG) + " MPG");
                            }
                        }else if(Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter"){
                            if(counterForTopRight == 2){
                                topRightBigLabel.setText(formatNumericString(String.format("%.0f", 0.425144 * averageMPG), "km/L"));
                            }
                            if(counterForTopRight == 1){
                                topRightBigLabel.setText("");
                                mg3TopRightCenterTextView.setText(String.format("%.0f", 0.425144 * averageMPG));
                                if((0.425144 *averageMPG) <= 48  && (0.425144*averageMPG) > 0){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, (float)((averageMPG * 3.0f) * 0.425144));
                                }else if((0.425144*averageMPG) > 48){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                }else{
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                }
                            }
                            if(counterForTopRight == 3){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(mg3TopRightGraphView, (float)(averageMPG * 0.425144));
                                    }
                                });
                                mg3TopRightPlotText.setText(String.format("%.0f", averageMPG * 0.425144) + " km/L");
                            }
                        }else if(Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km"){
                            if(counterForTopRight == 2){
                                topRightBigLabel.setText(formatNumericString(String.format("%.0f", (float)(235.215/averageMPG)), "L-100km"));
                            }
                            if(counterForTopRight == 1){
                                topRightBigLabel.setText("");
                                mg3TopRightCenterTextView.setText(String.format("%.0f", (float)(235.215/averageMPG)));
                                if((235.215/averageMPG) <= 120  && (235.215/averageMPG) > 0){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, (float)(235.215/averageMPG) * 1.0f);
                                }else if((235.215/averageMPG) > 120){
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                }else{
                                    rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                }
                            }
                            if(counterForTopRight == 3){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(mg3TopRightGraphView, (float)(235.215/averageMPG));
                                    }
                                });
                                mg3TopRightPlotText.setText(String.format("%.0f", (float)(235.215/averageMPG)) + " L-100km");
                            }
                        }
                        // seconds between the first and the last timestamp (hhmmss...)
                        double startTimeHour = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(0,2));
                        double endTimeHour = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size()-1).substring(0,2));
                        double startTimeMinute = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(2,4));
                        double endTimeMinute = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size()-1).substring(2,4));
                        double startSeconds = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(4));
                        double endSeconds = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size()-1).substring(4));
                        double totalTimeInSecondsInCurrentEntity = -(startTimeHour*3600) - (startTimeMinute*60) - startSeconds + (endTimeHour*3600) + (endTimeMinute*60) + endSeconds;

                        if((int)totalTimeInSecondsInCurrentEntity % 60 == 0 && totalTimeInSecondsInCurrentEntity != 0 &&  Constants4.getInstance().getZeroToFiveArray().size() != 0){
                            //remove the first value in array and replace by new value
                            Constants4.getInstance().getZeroToFiveArray().remove(0);
                            Constants4.getInstance().getZeroToFiveArray().add(averageMPG);
                            while(Constants4.getInstance().getZeroToFiveArray().size() < 5){
                                Constants4.getInstance().getZeroToFiveArray().add(0f);
                            }
                        }
                        if((int)totalTimeInSecondsInCurrentEntity % 180 == 0 && totalTimeInSecondsInCurrentEntity != 0 &&  Constants4.getInstance().getZeroToThirtyArray().size() != 0){
                            Constants4.getInstance().getZeroToThirtyArray().remove(0);
                            Constants4.getInstance().getZeroToThirtyArray().add(averageMPG);
                            while(Constants4.getInstance().getZeroToThirtyArray().size() < 10){
                                Constants4.getInstance().getZeroToThirtyArray().add(0f);
                            }
                        }
                        if((int)totalTimeInSecondsInCurrentEntity % 1800 == 0 && totalTimeInSecondsInCurrentEntity != 0 &&  Constants4.getInstance().getZeroToTwoArray().size() != 0){
                            Constants4.getInstance().getZeroToTwoArray().remove(0);
                            Constants4.getInstance().getZeroToTwoArray().add(averageMPG);
                            while(Constants4.getInstance().getZeroToTwoArray().size() < 4){
                                Constants4.getInstance().getZeroToTwoArray().add(0f);
                            }
                        }

                        if(counterForCenter == 1){
                            Log.d("Multigauge activity 3", "onReceive: zero to five arrrrray ==== " + Constants4.getInstance().getZeroToFiveArray());
                            localZeroToFiveArray.clear();
                            for (int j = 0; j < Constants4.getInstance().getZeroToFiveArray().size(); j ++){
                                //                                            (x, y)
                                localZeroToFiveArray.add(new BarEntry(j ,(Constants4.getInstance().getZeroToFiveArray().get(j))));
                            }
                            if (mChart.getData() != null &&
                                    mChart.getData().getDataSetCount() > 0) {
                                BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                set1.setValues(localZeroToFiveArray);
                                mChart.getData().notifyDataChanged();
                                mChart.notifyDataSetChanged();
                            }else{
                                BarDataSet set1;
                                set1 = new BarDataSet(localZeroToFiveArray, "Data Set");
                                set1.setColor(Color.rgb(241, 107, 66));
                                set1.setDrawValues(true);
                                ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                                dataSets.add(set1);
                                BarData bardata = new BarData(dataSets);
                                mChart.setData(bardata);
                                mChart.setFitBars(true);
                            }
                            mChart.invalidate();
                        }
                        if(counterForCenter == 2){
                            Log.d("Multigauge activity 3", "onReceive: zero to thirty arrrrray ==== " + Constants4.getInstance().getZeroToThirtyArray());
                            localZeroToThirtyArray.clear();
                            for (int j = 0; j < Constants4.getInstance().getZeroToThirtyArray().size(); j ++){
                                //                                            (x, y)
                                localZeroToThirtyArray.add(new BarEntry(j ,(Constants4.getInstance().getZeroToThirtyArray().get(j))));
                            }
                            if (mChart.getData() != null &&
                                    mChart.getData().getDataSetCount() > 0) {
                                BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                set1.setValues(localZeroToThirtyArray);
                                mChart.getData().notifyDataChanged();
                                mChart.notifyDataSetChanged();
                            }else{
                                BarDataSet set1;
                                set1 = new BarDataSet(localZeroToThirtyArray, "Data Set");
                                set1.setColor(Color.rgb(241, 107, 66));
                                set1.setDrawValues(true);
                                ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                                dataSets.add(set1);
                                BarData bardata = new BarData(dataSets);
                                mChart.setData(bardata);
                                mChart.setFitBars(true);
                            }
                            mChart.invalidate();
                            // Only this vehicle's 10-bar mode also pushes data into the column
                            // chart view.
                            chart.setColumnChartData(data);
                        }
                        if(counterForCenter == 3){
                            Log.d("Multigauge activity 3", "onReceive: zero to two arrrrray ==== " + Constants4.getInstance().getZeroToTwoArray());
                            localZeroToTwoArray.clear();
                            for (int j = 0; j < Constants4.getInstance().getZeroToTwoArray().size(); j ++){
                                //                                            (x, y)
                                localZeroToTwoArray.add(new BarEntry(j ,(Constants4.getInstance().getZeroToTwoArray().get(j))));
                            }
                            if (mChart.getData() != null &&
                                    mChart.getData().getDataSetCount() > 0) {
                                BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                set1.setValues(localZeroToTwoArray);
                                mChart.getData().notifyDataChanged();
                                mChart.notifyDataSetChanged();
                            }else{
                                BarDataSet set1;
                                set1 = new BarDataSet(localZeroToTwoArray, "Data Set");
                                set1.setColor(Color.rgb(241, 107, 66));
                                set1.setDrawValues(true);
                                ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                                dataSets.add(set1);
                                BarData bardata = new BarData(dataSets);
                                mChart.setData(bardata);
                                mChart.setFitBars(true);
                            }
                            mChart.invalidate();
                        }
                    }
                }
            }
        }
    }

    // The next request is sent after all processing, including for rejected and short replies. An
    // exception thrown earlier in this method skips it.
    bt.send("010B", true);
}

}
