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
import java.util.List;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.view.ColumnChartView;

import model.BluetoothSPP;
import model.Constants0;
import model.Constants1;
import model.Constants2;
import model.Constants3;
import model.Constants4;

public class MultigaugeActivity3 extends AppCompatActivity {

    int choosedVehicle;

    private LineChart mg3TopLeftGraphView, mg3TopRightGraphView, mg3MiddleRightGraphView, mg3BottomRightGraphView;
    private TextView mg3TopLeftPlotText, mg3TopRightPlotText, mg3MiddleRightPlotText, mg3BottomRightPlotText;
    private TextView mg3TopLeftCenterTextView, mg3TopRightCenterTextView, mg3MiddleRightCenterTextView, mg3BottomRightCenterTextView;
    private ImageView mg3TopLeftBlackRainbowImageView, mg3TopRightBlackRainbowImageView, mg3MiddleRightBlackRainbowImageView, mg3BottomRightBlackRainbowImageView;
    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;
    private Boolean mafAvailableOrNot;

    TextView topLeftBigLabel, topRightBigLabel, middleRightBigLabel, middleLeftBigLabel, bottomRightBigLabel;

    private ColumnChartView chart;
    private ColumnChartData data;

    private int counterForTopLeft;
    private int counterForTopRight;
    private int counterForMiddleRight;
    private int counterForCenter;
    private int counterForBottomRight;

    BluetoothSPP bt;

    private BarChart mChart;
    ArrayList<BarEntry> localZeroToFiveArray;
    ArrayList<BarEntry> localZeroToThirtyArray;
    ArrayList<BarEntry> localZeroToTwoArray;
    StringBuffer tempStringLongString;

    float hourDiffFinal;
    private float G_airflowCeil;
    private float G_airflowMin;

    /**
     * Handles a 010B response: stores the manifold pressure reading for the chosen vehicle,
     * estimates the airflow from it, derives fuel economy and drive scores, updates the gauges,
     * labels and charts, and finally requests 010C.
     */
    private void process010BKiwi2() {
        // Spaces and '>' prompt characters are removed first so the fixed character positions used
        // below line up regardless of how the adapter spaced the reply.
        String tempStringString = new StringBuffer().append(tempStringLongString).toString().replaceAll(" ", "").replaceAll(">", "");
        Log.d("010b", "processed string =======" + tempStringString);
        // Status replies carry no reading; they skip all parsing and fall through to the 010C
        // request at the end.
        if (tempStringString.contains("DATA") || tempStringString.contains("SEARCHING") || tempStringString.contains("STOPPED")) {
            if (tempStringString.contains("SEARCHING") || tempStringString.contains("STOPPED")) {
                // Only SEARCHING and STOPPED reset the protocol to automatic with "at sp 0"; a
                // reply holding only DATA is dropped without any command.
                mTelnetiaOSBLEManager.writeData("at sp 0\r");
            }
        } else if (tempStringString.length() >= 10) {

            // one hex byte of the response holds the reading
            String maf = tempStringString.substring(8, 10);

            // Replies shorter than 10 characters after stripping are ignored, since characters 8
            // and 9 must exist for the substring above.
            Log.d("before hex to int", "010b: " + maf);
            // Parsed as base 16, so the byte ranges 0 to 255; for example "64" gives 100. A
            // non-hex pair throws NumberFormatException out of this method.
            int airPressure = (int) Long.parseLong(maf, 16);
            Log.d("hex to int", "010b: " + airPressure);
            // choosedVehicle -1 to 3 selects Constants0 to Constants4; any other value stores
            // nothing here and skips every later branch too.
            if (choosedVehicle == -1) {
                Constants0.getInstance().getMap().add((float) airPressure);
            } else if (choosedVehicle == 0) {
                Constants1.getInstance().getMap().add((float) airPressure);
            } else if (choosedVehicle == 1) {
                Constants2.getInstance().getMap().add((float) airPressure);
            } else if (choosedVehicle == 2) {
                Constants3.getInstance().getMap().add((float) airPressure);
            } else if (choosedVehicle == 3) {
                Constants4.getInstance().getMap().add((float) airPressure);
            }

            // Unboxes a Boolean, so mafAvailableOrNot must be set before the first 010B reply
            // arrives. When it is true, nothing past the pressure sample is computed and only 010C
            // is sent.
            if (!mafAvailableOrNot) {
                // no MAF sensor: estimate the airflow from the manifold pressure (kPa to inHg)
                if (choosedVehicle == -1) {
                    // Pressure byte in kPa times 0.2953 gives inches of mercury; for example 100
                    // kPa gives 29.53 inHg.
                    double intakeManifoldAbsolutePressure = ((double) airPressure) * (0.2953);
                    // Three linear pieces map inHg to an airflow value, and the result is divided
                    // by 0.132277 so it is stored on the same scale that the MPG and fuel formulas
                    // multiply back by 0.132277. At 29.53 inHg this gives (29.53 - 6.0) / 2.8 =
                    // 8.404, then 8.404 / 0.132277 = 63.53.
                    if (intakeManifoldAbsolutePressure >= 11.6) {
                        float d = (float) (((intakeManifoldAbsolutePressure - 6.0) / 2.8) / 0.132277);
                        Constants0.getInstance().getMaf().add(d);
                    } else if ((intakeManifoldAbsolutePressure >= 7.8) && (intakeManifoldAbsolutePressure < 11.6)) {
                        Constants0.getInstance().getMaf().add((float) (((intakeManifoldAbsolutePressure - 3.8) / 4) / 0.132277));
                    } else {
                        Constants0.getInstance().getMaf().add((float) ((intakeManifoldAbsolutePressure / 7.8) / 0.132277));
                    }

                } else if (choosedVehicle == 0) {
                    // Same three-piece estimate as the -1 branch, written into Constants1.
                    double intakeManifoldAbsolutePressure = ((double) airPressure) * (0.2953);
                    if (intakeManifoldAbsolutePressure >= 11.6) {
                        Constants1.getInstance().getMaf().add((float) (((intakeManifoldAbsolutePressure - 6.0) / 2.8) / 0.132277));
                    } else if ((intakeManifoldAbsolutePressure >= 7.8) && (intakeManifoldAbsolutePressure < 11.6)) {
                        Constants1.getInstance().getMaf().add((float) (((intakeManifoldAbsolutePressure - 3.8) / 4) / 0.132277));
                    } else {
                        Constants1.getInstance().getMaf().add((float) ((intakeManifoldAbsolutePressure / 7.8) / 0.132277));
                    }
                } else if (choosedVehicle == 1) {
                    // Same three-piece estimate, written into Constants2.
                    double intakeManifoldAbsolutePressure = ((double) airPressure) * (0.2953);
                    if (intakeManifoldAbsolutePressure >= 11.6) {
                        Constants2.getInstance().getMaf().add((float) (((intakeManifoldAbsolutePressure - 6.0) / 2.8) / 0.132277));
                    } else if ((intakeManifoldAbsolutePressure >= 7.8) && (intakeManifoldAbsolutePressure < 11.6)) {
                        Constants2.getInstance().getMaf().add((float) (((intakeManifoldAbsolutePressure - 3.8) / 4) / 0.132277));
                    } else {
                        Constants2.getInstance().getMaf().add((float) ((intakeManifoldAbsolutePressure / 7.8) / 0.132277));
                    }
                } else if (choosedVehicle == 2) {
                    // Same three-piece estimate, written into Constants3.
                    double intakeManifoldAbsolutePressure = ((double) airPressure) * (0.2953);
                    if (intakeManifoldAbsolutePressure >= 11.6) {
                        Constants3.getInstance().getMaf().add((float) (((intakeManifoldAbsolutePressure - 6.0) / 2.8) / 0.132277));
                    } else if ((intakeManifoldAbsolutePressure >= 7.8) && (intakeManifoldAbsolutePressure < 11.6)) {
                        Constants3.getInstance().getMaf().add((float) (((intakeManifoldAbsolutePressure - 3.8) / 4) / 0.132277));
                    } else {
                        Constants3.getInstance().getMaf().add((float) ((intakeManifoldAbsolutePressure / 7.8) / 0.132277));
                    }
                } else if (choosedVehicle == 3) {
                    // Same three-piece estimate, written into Constants4.
                    double intakeManifoldAbsolutePressure = ((double) airPressure) * (0.2953);
                    if (intakeManifoldAbsolutePressure >= 11.6) {
                        Constants4.getInstance().getMaf().add((float) (((intakeManifoldAbsolutePressure - 6.0) / 2.8) / 0.132277));
                    } else if ((intakeManifoldAbsolutePressure >= 7.8) && (intakeManifoldAbsolutePressure < 11.6)) {
                        Constants4.getInstance().getMaf().add((float) (((intakeManifoldAbsolutePressure - 3.8) / 4) / 0.132277));
                    } else {
                        Constants4.getInstance().getMaf().add((float) ((intakeManifoldAbsolutePressure / 7.8) / 0.132277));
                    }
                }

                // Each vehicle branch below repeats the same sequence against its own Constants
                // store: instant economy, smoothness, drive score, fuel flow, then average economy
                // and the time-bucketed bar chart.
                if (choosedVehicle == -1) {

                    // The speed list must hold at least one value here; it is indexed at size - 1
                    // on the next lines before the later size > 0 check runs.
                    int vehicleSpeedArraySize = Constants0.getInstance().getVehicleSpeedArray().size();
                    int mafArraySize = Constants0.getInstance().getMaf().size();

                    // Instant MPG from the newest speed and airflow. Speed times 0.621 turns km/h
                    // into mph; airflow times 0.132277, divided by 100 and by 14.7, times 60 and
                    // divided by 6.701 gives fuel per hour. Example: speed 100 and airflow 63.53
                    // give 62.1 / 0.05119 / 100 = 12.13 MPG.
                    double MPG = (Constants0.getInstance().getVehicleSpeedArray().get(vehicleSpeedArraySize - 1) * (0.621)) / (Constants0.getInstance().getMaf().get(mafArraySize - 1) * (0.132277) / (100) / (14.7) * (60) / (6.701) * (1)) / 100;

                    // Units are compared with ==, so only the very String instances the store
                    // hands back for these literals match; an equal but separately built string
                    // selects none of the three branches and leaves the top left gauge untouched.
                    if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                        // counterForTopLeft picks the display mode: 1 rotates the dial, 2 shows
                        // the big label, 3 appends to the line chart. Other values change nothing.
                        if (counterForTopLeft == 2) {
                            topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) MPG), "MPG"));
                        } else if (counterForTopLeft == 1) {
                            topLeftBigLabel.setText("");
                            mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) MPG));
                            // Dial maps 0 to 60 MPG onto 0 to 180 degrees at 3 degrees per MPG;
                            // 12.13 MPG turns it 36.4 degrees. Above 60 it pins at 180, and zero,
                            // negative or NaN rest at 0.
                            if ((MPG <= 60) && (MPG > 0)) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, (float) MPG * 3.0f);
                            } else if (MPG > 60) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                            } else {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                            }

                        } else if (counterForTopLeft == 3) {
                            // Chart points are posted to the UI thread; the label set on the next
                            // line is changed directly on the calling thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3TopLeftGraphView, (float) MPG);
                                }
                            });

                            mg3TopLeftPlotText.setText(String.format("%.0f", (float) MPG) + " MPG");
                        }
                    } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                        if (counterForTopLeft == 2) {
                            topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (MPG * 0.425144)), "km/L"));
                        } else if (counterForTopLeft == 1) {
                            topLeftBigLabel.setText("");
                            mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (MPG * 0.425144)));
                            // Dial range for km/L is 0 to 48 at 3.75 degrees each, so 48 km/L also
                            // lands on 180 degrees.
                            if (((MPG * 0.425144) <= 48) && ((MPG * 0.425144) > 0)) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (MPG * 0.425144) * 3.75f);
                            } else if ((MPG * 0.425144) > 48) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                            } else {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                            }

                        } else if (counterForTopLeft == 3) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3TopLeftGraphView, (float) (MPG * 0.425144));
                                }
                            });

                            mg3TopLeftPlotText.setText(String.format("%.0f", (float) (MPG * 0.425144)) + " km/L");
                        }

                    } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {

                        if (counterForTopLeft == 2) {
                            topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / MPG)), "L-100km"));
                        } else if (counterForTopLeft == 1) {
                            topLeftBigLabel.setText("");
                            mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / MPG)));
                            // Dial range is 0 to 120 L/100km at 1.5 degrees each; 19.4 L/100km
                            // turns it 29.1 degrees.
                            if (((235.215 / MPG) <= 120) && ((235.215 / MPG) > 0)) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (235.215 / MPG) * 1.5f);
                            } else if ((235.215 / MPG) > 120) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                            } else {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                            }

                        } else if (counterForTopLeft == 3) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3TopLeftGraphView, (float) (235.215 / MPG));
                                }
                            });

                            mg3TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / MPG)) + " L-100km");
                        }
                    }

                    // every 6 airflow samples, score the spread of the last 6 as smoothness
                    if ((Constants0.getInstance().getMaf().size() % 6 == 0) && (Constants0.getInstance().getMaf().size() != 0)) {
                        // The window runs from counterForEvery9ElementInMafArray to that index
                        // plus 6. The counter advances by 6 per scored window, so it stays aligned
                        // with the list only while every airflow sample is added through this
                        // path.
                        List<Float> smoothnessList = Constants0.getInstance().getMaf().subList(Constants0.getInstance().counterForEvery9ElementInMafArray, Constants0.getInstance().counterForEvery9ElementInMafArray + 6);
                        // Smoothness is the spread of the 6 samples; for example a max of 80 and a
                        // min of 15 give 65.
                        float smoothnessFloat = Collections.max(smoothnessList) - Collections.min(smoothnessList);
                        G_airflowMin = 0.5f;
                        G_airflowCeil = 650.0f;
                        // Capping the spread at 650 keeps the score at or above 0.
                        if (smoothnessFloat > G_airflowCeil) {
                            smoothnessFloat = G_airflowCeil;
                        }

                        // Score falls linearly from 100 for a flat window to 0 for a spread of
                        // 650; a spread of 65 gives 100 - 10 = 90.
                        Constants0.getInstance().smoothnessScore = 100.0f - (smoothnessFloat * 100.0f / G_airflowCeil);
                        if (Constants0.getInstance().smoothnessScore < 0)
                            Constants0.getInstance().smoothnessScore = 100;
                        Constants0.getInstance().getSmoothnessScoreArray().add(Constants0.getInstance().getSmoothnessScore());
                        // Advance to the next 6-sample window so the one just scored is not read
                        // again.
                        Constants0.getInstance().counterForEvery9ElementInMafArray = Constants0.getInstance().counterForEvery9ElementInMafArray + 6;
                    }

                    // Weights 0.4, 0.15, 0.225 and 0.225 add up to 1.0, so four component scores
                    // of 100 give 100. Between windows the previous smoothnessScore is reused.
                    float driveGreenScore = (float) ((0.4 * (Constants0.getInstance().smoothnessScore)) + (0.15 * (Constants0.getInstance().dragScore)) + (0.225 * (Constants0.getInstance().finalAccelScore)) + (0.225 * (Constants0.getInstance().finalDecelScore)));
                    Constants0.getInstance().getDriveGreenScoreArray().add(driveGreenScore);

                    // Running mean over every drive score stored so far, including the one added
                    // just above, so the divisor is at least 1.
                    float driveGreenScoreAvg = (sum(Constants0.getInstance().getDriveGreenScoreArray()) / Constants0.getInstance().getDriveGreenScoreArray().size());

                    // counterForMiddleRight selects the drive score display: 1 and 2 rotate the
                    // dial with the instant and average score, 3 and 4 set the big label, 5 and 6
                    // chart them.
                    if (counterForMiddleRight == 3) {
                        middleRightBigLabel.setText(formatNumericString(String.format("%.0f", driveGreenScore), ""));
                    } else if (counterForMiddleRight == 4) {
                        middleRightBigLabel.setText(formatNumericString(String.format("%.0f", driveGreenScoreAvg), ""));
                    } else if (counterForMiddleRight == 1) {
                        middleRightBigLabel.setText("");
                        mg3MiddleRightCenterTextView.setText(String.format("%.0f", driveGreenScore));
                        // A score of 0 to 100 maps to 0 to 180 degrees at 1.8 degrees per point;
                        // 90 turns it 162 degrees.
                        rotateAnim(mg3MiddleRightBlackRainbowImageView, driveGreenScore * 1.8f);
                    } else if (counterForMiddleRight == 2) {
                        middleRightBigLabel.setText("");
                        mg3MiddleRightCenterTextView.setText(String.format("%.0f", driveGreenScoreAvg));
                        rotateAnim(mg3MiddleRightBlackRainbowImageView, driveGreenScoreAvg * 1.8f);
                    } else if (counterForMiddleRight == 5) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addEntry(mg3MiddleRightGraphView, driveGreenScore);
                            }
                        });

                        mg3MiddleRightPlotText.setText(String.format("%.0f", driveGreenScore));
                    } else if (counterForMiddleRight == 6) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addEntry(mg3MiddleRightGraphView, driveGreenScoreAvg);
                            }
                        });

                        mg3MiddleRightPlotText.setText(String.format("%.0f", driveGreenScoreAvg));
                    }

                    // Fuel used so far: the mean airflow converted with the stored air-fuel ratio
                    // and compensation factor, times hourDiffFinal. This reads the float field,
                    // not the local of the same name computed further down, which is a separate
                    // variable.
                    double fuelFLow = (((float) ((sum(Constants0.getInstance().getMaf())) * (0.132277) / (Constants0.getInstance().getMaf().size()) / (100)) / (Constants0.getInstance().getFuelTypeAFRRatio()) * 60) / (6.701) * (Constants0.getInstance().getFuelCompensationFactor()) * hourDiffFinal);
                    float fuel = (float) fuelFLow;
                    // Fuel per hour from the newest airflow only, with a fixed 14.7 ratio; airflow
                    // 63.53 gives 8.404 / 14.7 * 60 / 6.701 = 5.12 gallons per hour.
                    double individualFuelFlow = ((Constants0.getInstance().getMaf().get(Constants0.getInstance().getMaf().size() - 1)) * (0.132277) / (14.7) * (60) / (6.701) * (1));
                    Constants0.getInstance().getFuelFlow().add((float) individualFuelFlow);
                    // getUsOrNonus true shows gallons, false shows litres.
                    if (Constants0.getInstance().getUsOrNonus() == true) {

                        if (counterForBottomRight == 2) {
                            bottomRightBigLabel.setText(formatNumericString(String.format("%.1f", individualFuelFlow), "GPH"));
                        } else if (counterForBottomRight == 1) {
                            bottomRightBigLabel.setText("");
                            mg3BottomRightCenterTextView.setText(String.format("%.1f", individualFuelFlow));
                            // The GPH dial turns 3 degrees per gallon per hour and has no upper
                            // pin here; 5.12 GPH turns it 15.4 degrees.
                            rotateAnim(mg3BottomRightBlackRainbowImageView, (float) (individualFuelFlow * 3.0));
                        } else if (counterForBottomRight == 3) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3BottomRightGraphView, (float) individualFuelFlow);
                                }
                            });

                            mg3BottomRightPlotText.setText(String.format("%.1f", individualFuelFlow) + "GPH");
                        }
                        // The total fuel label is refreshed every sample whatever
                        // counterForBottomRight is.
                        middleLeftBigLabel.setText(formatNumericString(String.format("%.1f", fuel), "GAL"));
                    } else if (Constants0.getInstance().getUsOrNonus() == false) {
                        if (counterForBottomRight == 2) {
                            // Litres per hour is gallons per hour times 3.7854; 5.12 GPH gives
                            // 19.4 L/HR.
                            bottomRightBigLabel.setText(formatNumericString(String.format("%.1f", 3.7854 * individualFuelFlow), "L/HR"));
                        } else if (counterForBottomRight == 1) {
                            bottomRightBigLabel.setText("");
                            mg3BottomRightCenterTextView.setText(String.format("%.1f", 3.7854 * individualFuelFlow));
                            // In litres the dial turns 1 degree per L/HR with no upper pin, so
                            // 19.4 L/HR turns it 19.4 degrees.
                            rotateAnim(mg3BottomRightBlackRainbowImageView, (float) (3.7854 * individualFuelFlow));
                        } else if (counterForBottomRight == 3) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3BottomRightGraphView, (float) (3.7854 * individualFuelFlow));
                                }
                            });

                            mg3BottomRightPlotText.setText(String.format("%.1f", 3.7854 * individualFuelFlow) + "L/HR");
                        }
                        // Total litres use 3.78541 per gallon.
                        middleLeftBigLabel.setText(formatNumericString(String.format("%.1f", fuel * 3.78541), "L"));
                    }

                    // The zero-speed and moving branches below first update the top left gauge
                    // again, then the average economy, so a zero speed overrides the instant
                    // reading drawn above with 0.
                    if (vehicleSpeedArraySize > 0) {
                        // Speed is compared as an exact 0; any non-zero reading is treated as
                        // moving.
                        if (Constants0.getInstance().getVehicleSpeedArray().get(vehicleSpeedArraySize - 1) == 0) {

                            if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString("0", "MPG"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText("0");
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (0));
                                } else if (counterForTopLeft == 3) {
                                    mg3TopLeftPlotText.setText("0" + " MPG");
                                }
                            } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopLeft == 2) {
                                    // Unit text here is "km/Liter" while the moving branch shows
                                    // "km/L".
                                    topLeftBigLabel.setText(formatNumericString("0", "km/Liter"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText("0");
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (0));
                                } else if (counterForTopLeft == 3) {
                                    mg3TopLeftPlotText.setText("0" + " km/Liter");
                                }

                            } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {

                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString("0", "L-100km"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText("0");
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (0));
                                } else if (counterForTopLeft == 3) {
                                    mg3TopLeftPlotText.setText("0" + " L-100km");
                                }
                            }

                            // The average spans only samples stored while moving. If none have
                            // been stored yet the list is empty and the division gives NaN, which
                            // prints as "NaN" and falls to the 0-degree dial branch.
                            float arraySum = sum(Constants0.getInstance().getVehicleMPGAVG());
                            Log.d("Multigauge activity 3", "onReceive: sum mpg ====== " + arraySum);
                            // Mean of the stored per-sample MPG values; 10, 12 and 14 give 12.
                            float mpgAvg = (arraySum / Constants0.getInstance().getVehicleMPGAVG().size());
                            Log.d("Multigauge activity 3", "onReceive: avg mpg ======" + mpgAvg);

                            // Stopped: the top right gauge still shows the running average, using
                            // the same unit rules and dial scales as the top left.
                            if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", mpgAvg), "MPG"));
                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", mpgAvg));

                                    if ((mpgAvg <= 60) && (mpgAvg > 0)) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, mpgAvg * 3.0f);
                                    } else if (mpgAvg > 60) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }

                                } else if (counterForTopRight == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, mpgAvg);
                                        }
                                    });

                                    mg3TopRightPlotText.setText(String.format("%.0f", mpgAvg) + " MPG");
                                }

                            } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", mpgAvg * 0.425144), "km/L"));
                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", mpgAvg * 0.425144));

                                    // The km/L dial for the average uses the same 0 to 48 range
                                    // and 3.75 degrees per unit.
                                    if (((mpgAvg * 0.425144) <= 48) && ((mpgAvg * 0.425144) > 0)) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (mpgAvg * 3.75f * 0.425144));
                                    } else if ((mpgAvg * 0.425144) > 48) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }

                                } else if (counterForTopRight == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) (mpgAvg * 0.425144));
                                        }
                                    });

                                    mg3TopRightPlotText.setText(String.format("%.0f", mpgAvg * 0.425144) + " km/L");
                                }

                            } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / mpgAvg)), "L-100km"));
                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", (float) (235.215 / mpgAvg)));
                                    if (((235.215 / mpgAvg) <= 120) && ((235.215 / mpgAvg) > 0)) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (235.215 / mpgAvg) * 1.5f);
                                    } else if ((235.215 / mpgAvg) > 120) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }

                                } else if (counterForTopRight == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) (235.215 / mpgAvg));
                                        }
                                    });

                                    mg3TopRightPlotText.setText(String.format("%.0f", (float) (235.215 / mpgAvg)) + " L-100km");
                                }
                            }

                        } else {

                            // Always true here, since the zero case took the other branch.
                            if (Constants0.getInstance().getVehicleSpeedArray().get(vehicleSpeedArraySize - 1) != 0) {
                                // Only positive MPG enters the average, capped at 100 so a
                                // near-zero airflow cannot swamp it; 250 is stored as 100, and 0,
                                // negative or NaN values are skipped.
                                if ((MPG <= 100) && (MPG > 0)) {
                                    Constants0.getInstance().getVehicleMPGAVG().add((float) MPG);
                                } else if (MPG > 100) {
                                    Constants0.getInstance().getVehicleMPGAVG().add((float) 100);
                                }
                            }

                            // Moving: same top left display as at the start of this branch,
                            // repeated after the average list has been updated.
                            if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) MPG), "MPG"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) MPG));

                                    if ((MPG <= 60) && (MPG > 0)) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, (float) MPG * 3.0f);
                                    } else if (MPG > 60) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopLeft == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopLeftGraphView, (float) MPG);
                                        }
                                    });

                                    mg3TopLeftPlotText.setText(String.format("%.0f", (float) MPG) + " MPG");
                                }

                            } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (MPG * 0.425144)), "km/L"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (MPG * 0.425144)));

                                    // MPG is narrowed to float before converting here, which can
                                    // differ from the double path above only in the last digits.
                                    if (((float) MPG * 0.425144 <= 48) && ((float) MPG * 0.425144 > 0)) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, (float) ((float) MPG * 0.425144) * 3.75f);
                                    } else if ((float) MPG * 0.425144 > 48) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                    }

                                } else if (counterForTopLeft == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopLeftGraphView, (float) ((float) MPG * 0.425144));
                                        }
                                    });

                                    mg3TopLeftPlotText.setText(String.format("%.0f", (float) (MPG * 0.425144)) + " km/L");
                                }

                            } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {

                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / MPG)), "L-100km"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / MPG)));

                                    if (((235.215 / (float) MPG) <= 120) && ((235.215 / (float) MPG) > 0)) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (235.215 / (float) MPG) * 1.5f);
                                    } else if ((235.215 / (float) MPG) > 120) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                    }

                                } else if (counterForTopLeft == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopLeftGraphView, (float) (235.215 / (float) MPG));
                                        }
                                    });

                                    mg3TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / MPG)) + " L-100km");
                                }
                            }

                            // Recomputed after the new MPG value was appended, so the average
                            // includes the current sample.
                            float arraySum = sum(Constants0.getInstance().getVehicleMPGAVG());
                            Log.d("Multigauge activity 3", "onReceive: sum mpg ====== " + arraySum);
                            float mpgAvg = (arraySum / Constants0.getInstance().getVehicleMPGAVG().size());
                            Log.d("Multigauge activity 3", "onReceive: avg mpg ======" + mpgAvg);

                            if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", mpgAvg), "MPG"));
                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", mpgAvg));

                                    if ((mpgAvg <= 60) && (mpgAvg > 0)) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 3.0f * mpgAvg);
                                    } else if (mpgAvg > 60) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }

                                } else if (counterForTopRight == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, mpgAvg);
                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", mpgAvg) + " MPG");
                                }

                            } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", mpgAvg * 0.425144), "km/L"));
                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", mpgAvg * 0.425144));

                                    if (((mpgAvg * 0.425144) <= 48) && ((mpgAvg * 0.425144) > 0)) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (3.75f * mpgAvg * 0.425144));
                                    } else if ((mpgAvg * 0.425144) > 48) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }

                                } else if (counterForTopRight == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) (mpgAvg * 0.425144));
                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", mpgAvg * 0.425144) + " km/L");
                                }

                            } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / mpgAvg)), "L-100km"));
                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", (float) (235.215 / mpgAvg)));

                                    if (((235.215 / mpgAvg) <= 120) && ((235.215 / mpgAvg) > 0)) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (235.215 / mpgAvg) * 1.5f);
                                    } else if ((235.215 / mpgAvg) > 120) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) (235.215 / mpgAvg));
                                        }
                                    });

                                    mg3TopRightPlotText.setText(String.format("%.0f", (float) (235.215 / mpgAvg)) + " L-100km");
                                }
                            }

                            // time stamps are HHMMSS...; seconds elapsed between the first and the last one
                            double hour1 = (Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(0, 2)));
                            double hour2 = (Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(0, 2)));
                            double min1 = (Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(2, 4)));
                            double min2 = (Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(2, 4)));
                            double sec1 = (Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(4)));
                            double sec2 = (Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(4)));

                            // Seconds between the first and newest stamp; "101500" to "103000"
                            // gives 900. A newest stamp from after midnight gives a negative
                            // value.
                            double hourDiffFinal = (-hour1 * 3600 - min1 * 60 - sec1 + hour2 * 3600 + min2 * 60 + sec2);

                            // A difference of 0, i.e. the first sample, never shifts the buckets.
                            if (hourDiffFinal != 0) {
                                // Fires only when the elapsed whole seconds are an exact multiple
                                // of 60, so a sample that lands on another second skips that
                                // minute. 900 seconds passes this check and the 180 check but not
                                // the 1800 one.
                                if (((int) hourDiffFinal % 60 == 0) && (Constants0.getInstance().getZeroToFiveArray().size() != 0)) {
                                    // Drops the oldest bar and appends the current average,
                                    // keeping the window moving; the size check above stops
                                    // remove(0) on an empty list.
                                    Constants0.getInstance().getZeroToFiveArray().remove(0);
                                    Constants0.getInstance().getZeroToFiveArray().add(mpgAvg);
                                    // Pads with zeros until the list holds 5 bars; a longer list
                                    // is left as it is.
                                    while (Constants0.getInstance().getZeroToFiveArray().size() < 5) {
                                        Constants0.getInstance().getZeroToFiveArray().add(0.0f);
                                    }

                                }
                                // Every 180 seconds the 10-bar series shifts the same way.
                                if (((int) hourDiffFinal % 180 == 0) && (Constants0.getInstance().getZeroToThirtyArray().size() != 0)) {
                                    Constants0.getInstance().getZeroToThirtyArray().remove(0);
                                    Constants0.getInstance().getZeroToThirtyArray().add(mpgAvg);
                                    while (Constants0.getInstance().getZeroToThirtyArray().size() < 10) {
                                        Constants0.getInstance().getZeroToThirtyArray().add(0.0f);
                                    }
                                }
                                // Every 1800 seconds the 4-bar series shifts the same way.
                                if (((int) hourDiffFinal % 1800 == 0) && (Constants0.getInstance().getZeroToTwoArray().size() != 0)) {
                                    Constants0.getInstance().getZeroToTwoArray().remove(0);
                                    Constants0.getInstance().getZeroToTwoArray().add(mpgAvg);
                                    while (Constants0.getInstance().getZeroToTwoArray().size() < 4) {
                                        Constants0.getInstance().getZeroToTwoArray().add(0.0f);
                                    }
                                }
                            }

                            // counterForCenter chooses which series the bar chart shows: 1 is the
                            // 5-bar, 2 the 10-bar, 3 the 4-bar series. Bars are redrawn only while
                            // moving.
                            if (counterForCenter == 1) {
                                // The bar entries list is cleared and refilled from the store, so
                                // its x positions always run from 0 with no gaps.
                                localZeroToFiveArray.clear();
                                for (int i = 0; i < Constants0.getInstance().getZeroToFiveArray().size(); i++) {

                                    localZeroToFiveArray.add(new BarEntry(i, Constants0.getInstance().getZeroToFiveArray().get(i)));
                                }
                                // Reuses the first existing data set so colour and layout set on
                                // creation survive; notifyDataChanged then notifyDataSetChanged
                                // make the chart recalculate its bounds.
                                if (mChart.getData() != null &&
                                        mChart.getData().getDataSetCount() > 0) {
                                    BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                    set1.setValues(localZeroToFiveArray);
                                    mChart.getData().notifyDataChanged();
                                    mChart.notifyDataSetChanged();

                                } else {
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
                                // invalidate triggers the redraw after either path.
                                mChart.invalidate();
                            }

                            // Same refill and redraw as above for the 10-bar series.
                            if (counterForCenter == 2) {
                                localZeroToThirtyArray.clear();
                                for (int i = 0; i < Constants0.getInstance().getZeroToThirtyArray().size(); i++) {

                                    localZeroToThirtyArray.add(new BarEntry(i, Constants0.getInstance().getZeroToThirtyArray().get(i)));
                                }
                                if (mChart.getData() != null &&
                                        mChart.getData().getDataSetCount() > 0) {
                                    BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                    set1.setValues(localZeroToThirtyArray);
                                    mChart.getData().notifyDataChanged();
                                    mChart.notifyDataSetChanged();

                                } else {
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

                            // Same refill and redraw for the 4-bar series.
                            if (counterForCenter == 3) {
                                localZeroToTwoArray.clear();
                                for (int i = 0; i < Constants0.getInstance().getZeroToTwoArray().size(); i++) {
                                    localZeroToTwoArray.add(new BarEntry(i, Constants0.getInstance().getZeroToTwoArray().get(i)));
                                }
                                if (mChart.getData() != null &&
                                        mChart.getData().getDataSetCount() > 0) {
                                    BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                    set1.setValues(localZeroToTwoArray);
                                    mChart.getData().notifyDataChanged();
                                    mChart.notifyDataSetChanged();

                                } else {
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

                } else if (choosedVehicle == 0) {

                    int vehicleSpeedArraySize = Constants1.getInstance().getVehicleSpeedArray().size();
                    int mafArraySize = Constants1.getInstance().getMaf().size();

                    // Same instant MPG formula as above; speed 100 and airflow 63.53 give 12.13
                    // MPG.
                    double MPG = (Constants1.getInstance().getVehicleSpeedArray().get(vehicleSpeedArraySize - 1) * (0.621)) / (Constants1.getInstance().getMaf().get(mafArraySize - 1) * (0.132277) / (100) / (14.7) * (60) / (6.701) * (1)) / 100;

                    if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                        if (counterForTopLeft == 2) {
                            topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) MPG), "MPG"));
                        } else if (counterForTopLeft == 1) {
                            topLeftBigLabel.setText("");
                            mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) MPG));
                            if ((MPG <= 60) && (MPG > 0)) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, (float) MPG * 3.0f);
                            } else if (MPG > 60) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                            } else {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                            }

                        } else if (counterForTopLeft == 3) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3TopLeftGraphView, (float) MPG);
                                }
                            });

                            mg3TopLeftPlotText.setText(String.format("%.0f", (float) MPG) + " MPG");
                        }
                    } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                        if (counterForTopLeft == 2) {
                            topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (MPG * 0.425144)), "km/L"));
                        } else if (counterForTopLeft == 1) {
                            topLeftBigLabel.setText("");
                            mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (MPG * 0.425144)));
                            if (((MPG * 0.425144) <= 48) && ((MPG * 0.425144) > 0)) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (MPG * 0.425144) * 3.75f);
                            } else if ((MPG * 0.425144) > 48) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                            } else {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                            }

                        } else if (counterForTopLeft == 3) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3TopLeftGraphView, (float) (MPG * 0.425144));
                                }
                            });

                            mg3TopLeftPlotText.setText(String.format("%.0f", (float) (MPG * 0.425144)) + " km/L");
                        }

                    } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {

                        if (counterForTopLeft == 2) {
                            topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / MPG)), "L-100km"));
                        } else if (counterForTopLeft == 1) {
                            topLeftBigLabel.setText("");
                            mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / MPG)));
                            if (((235.215 / MPG) <= 120) && ((235.215 / MPG) > 0)) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (235.215 / MPG) * 1.5f);
                            } else if ((235.215 / MPG) > 120) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                            } else {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                            }

                        } else if (counterForTopLeft == 3) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3TopLeftGraphView, (float) (235.215 / MPG));
                                }
                            });

                            mg3TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / MPG)) + " L-100km");
                        }
                    }

                    // Same 6-sample smoothness window, on Constants1's airflow list.
                    if ((Constants1.getInstance().getMaf().size() % 6 == 0) && (Constants1.getInstance().getMaf().size() != 0)) {
                        List<Float> smoothnessList = Constants1.getInstance().getMaf().subList(Constants1.getInstance().counterForEvery9ElementInMafArray, Constants1.getInstance().counterForEvery9ElementInMafArray + 6);
                        float smoothnessFloat = Collections.max(smoothnessList) - Collections.min(smoothnessList);
                        G_airflowMin = 0.5f;
                        G_airflowCeil = 650.0f;
                        if (smoothnessFloat > G_airflowCeil) {
                            smoothnessFloat = G_airflowCeil;
                        }

                        Constants1.getInstance().smoothnessScore = 100.0f - (smoothnessFloat * 100.0f / G_airflowCeil);
                        if (Constants1.getInstance().smoothnessScore < 0)
                            Constants1.getInstance().smoothnessScore = 100;
                        Constants1.getInstance().getSmoothnessScoreArray().add(Constants1.getInstance().getSmoothnessScore());
                        Constants1.getInstance().counterForEvery9ElementInMafArray = Constants1.getInstance().counterForEvery9ElementInMafArray + 6;
                    }

                    // Same weights that add up to 1.0.
                    float driveGreenScore = (float) ((0.4 * (Constants1.getInstance().smoothnessScore)) + (0.15 * (Constants1.getInstance().dragScore)) + (0.225 * (Constants1.getInstance().finalAccelScore)) + (0.225 * (Constants1.getInstance().finalDecelScore)));
                    Constants1.getInstance().getDriveGreenScoreArray().add(driveGreenScore);

                    float driveGreenScoreAvg = (sum(Constants1.getInstance().getDriveGreenScoreArray()) / Constants1.getInstance().getDriveGreenScoreArray().size());

                    if (counterForMiddleRight == 3) {
                        middleRightBigLabel.setText(formatNumericString(String.format("%.0f", driveGreenScore), ""));
                    } else if (counterForMiddleRight == 4) {
                        middleRightBigLabel.setText(formatNumericString(String.format("%.0f", driveGreenScoreAvg), ""));
                    } else if (counterForMiddleRight == 1) {
                        middleRightBigLabel.setText("");
                        mg3MiddleRightCenterTextView.setText(String.format("%.0f", driveGreenScore));
                        rotateAnim(mg3MiddleRightBlackRainbowImageView, driveGreenScore * 1.8f);
                    } else if (counterForMiddleRight == 2) {
                        middleRightBigLabel.setText("");
                        mg3MiddleRightCenterTextView.setText(String.format("%.0f", driveGreenScoreAvg));
                        rotateAnim(mg3MiddleRightBlackRainbowImageView, driveGreenScoreAvg * 1.8f);
                    } else if (counterForMiddleRight == 5) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addEntry(mg3MiddleRightGraphView, driveGreenScore);
                            }
                        });

                        mg3MiddleRightPlotText.setText(String.format("%.0f", driveGreenScore));
                    } else if (counterForMiddleRight == 6) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addEntry(mg3MiddleRightGraphView, driveGreenScoreAvg);
                            }
                        });

                        mg3MiddleRightPlotText.setText(String.format("%.0f", driveGreenScoreAvg));
                    }

                    // Reads the float field hourDiffFinal, not the local computed later in this
                    // branch.
                    double fuelFLow = (((float) ((sum(Constants1.getInstance().getMaf())) * (0.132277) / (Constants1.getInstance().getMaf().size()) / (100)) / (Constants1.getInstance().getFuelTypeAFRRatio()) * 60) / (6.701) * (Constants1.getInstance().getFuelCompensationFactor()) * hourDiffFinal);
                    float fuel = (float) fuelFLow;
                    double individualFuelFlow = ((Constants1.getInstance().getMaf().get(Constants1.getInstance().getMaf().size() - 1)) * (0.132277) / (14.7) * (60) / (6.701) * (1));
                    Constants1.getInstance().getFuelFlow().add((float) individualFuelFlow);
                    // true shows gallons, false litres.
                    if (Constants1.getInstance().getUsOrNonus() == true) {
                        if (counterForBottomRight == 2) {
                            bottomRightBigLabel.setText(formatNumericString(String.format("%.1f", individualFuelFlow), "GPH"));
                        } else if (counterForBottomRight == 1) {
                            bottomRightBigLabel.setText("");
                            mg3BottomRightCenterTextView.setText(String.format("%.1f", individualFuelFlow));
                            rotateAnim(mg3BottomRightBlackRainbowImageView, (float) (individualFuelFlow * 3.0));
                        } else if (counterForBottomRight == 3) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3BottomRightGraphView, (float) individualFuelFlow);
                                }
                            });
                            mg3BottomRightPlotText.setText(String.format("%.1f", individualFuelFlow) + "GPH");
                        }
                        middleLeftBigLabel.setText(formatNumericString(String.format("%.1f", fuel), "GAL"));
                    } else if (Constants1.getInstance().getUsOrNonus() == false) {
                        if (counterForBottomRight == 2) {
                            bottomRightBigLabel.setText(formatNumericString(String.format("%.1f", 3.7854 * individualFuelFlow), "L/HR"));
                        } else if (counterForBottomRight == 1) {
                            bottomRightBigLabel.setText("");
                            mg3BottomRightCenterTextView.setText(String.format("%.1f", 3.7854 * individualFuelFlow));
                            rotateAnim(mg3BottomRightBlackRainbowImageView, (float) (3.7854 * individualFuelFlow));
                        } else if (counterForBottomRight == 3) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3BottomRightGraphView, (float) (3.7854 * individualFuelFlow));
                                }
                            });

                            mg3BottomRightPlotText.setText(String.format("%.1f", 3.7854 * individualFuelFlow) + "L/HR");
                        }
                        middleLeftBigLabel.setText(formatNumericString(String.format("%.1f", fuel * 3.78541), "L"));
                    }

                    // Zero speed draws 0 on the top left and shows the moving-only average on the
                    // top right.
                    if (vehicleSpeedArraySize > 0) {
                        if (Constants1.getInstance().getVehicleSpeedArray().get(vehicleSpeedArraySize - 1) == 0) {

                            if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString("0", "MPG"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText("0");
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (0));
                                } else if (counterForTopLeft == 3) {
                                    mg3TopLeftPlotText.setText("0" + " MPG");
                                }
                            } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString("0", "km/Liter"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText("0");
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (0));
                                } else if (counterForTopLeft == 3) {
                                    mg3TopLeftPlotText.setText("0" + " km/Liter");
                                }

                            } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {

                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString("0", "L-100km"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText("0");
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (0));
                                } else if (counterForTopLeft == 3) {
                                    mg3TopLeftPlotText.setText("0" + " L-100km");
                                }
                            }

                            float arraySum = sum(Constants1.getInstance().getVehicleMPGAVG());
                            Log.d("Multigauge activity 3", "onReceive: sum mpg ====== " + arraySum);
                            // NaN while no moving sample has been stored.
                            float mpgAvg = (arraySum / Constants1.getInstance().getVehicleMPGAVG().size());
                            Log.d("Multigauge activity 3", "onReceive: avg mpg ======" + mpgAvg);

                            if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", mpgAvg), "MPG"));
                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", mpgAvg));

                                    if ((mpgAvg <= 60) && (mpgAvg > 0)) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, mpgAvg * 3.0f);
                                    } else if (mpgAvg > 60) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }

                                } else if (counterForTopRight == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, mpgAvg);
                                        }
                                    });

                                    mg3TopRightPlotText.setText(String.format("%.0f", mpgAvg) + " MPG");
                                }

                            } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", mpgAvg * 0.425144), "km/L"));
                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", mpgAvg * 0.425144));

                                    if (((mpgAvg * 0.425144) <= 48) && ((mpgAvg * 0.425144) > 0)) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (mpgAvg * 3.75f * 0.425144));
                                    } else if ((mpgAvg * 0.425144) > 48) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }

                                } else if (counterForTopRight == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) (mpgAvg * 0.425144));
                                        }
                                    });

                                    mg3TopRightPlotText.setText(String.format("%.0f", mpgAvg * 0.425144) + " km/L");
                                }

                            } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / mpgAvg)), "L-100km"));
                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", (float) (235.215 / mpgAvg)));
                                    if (((235.215 / mpgAvg) <= 120) && ((235.215 / mpgAvg) > 0)) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (235.215 / mpgAvg) * 1.5f);
                                    } else if ((235.215 / mpgAvg) > 120) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }

                                } else if (counterForTopRight == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) (235.215 / mpgAvg));
                                        }
                                    });

                                    mg3TopRightPlotText.setText(String.format("%.0f", (float) (235.215 / mpgAvg)) + " L-100km");
                                }
                            }

                        } else {

                            // Stores the capped positive MPG before averaging.
                            if (Constants1.getInstance().getVehicleSpeedArray().get(vehicleSpeedArraySize - 1) != 0) {
                                if ((MPG <= 100) && (MPG > 0)) {
                                    Constants1.getInstance().getVehicleMPGAVG().add((float) MPG);
                                } else if (MPG > 100) {
                                    Constants1.getInstance().getVehicleMPGAVG().add((float) 100);
                                }
                            }

                            if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) MPG), "MPG"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) MPG));

                                    if ((MPG <= 60) && (MPG > 0)) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, (float) MPG * 3.0f);
                                    } else if (MPG > 60) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopLeft == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopLeftGraphView, (float) MPG);
                                        }
                                    });

                                    mg3TopLeftPlotText.setText(String.format("%.0f", (float) MPG) + " MPG");
                                }

                            } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (MPG * 0.425144)), "km/L"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (MPG * 0.425144)));

                                    if (((float) MPG * 0.425144 <= 48) && ((float) MPG * 0.425144 > 0)) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, (float) ((float) MPG * 0.425144) * 3.75f);
                                    } else if ((float) MPG * 0.425144 > 48) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                    }

                                } else if (counterForTopLeft == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopLeftGraphView, (float) ((float) MPG * 0.425144));
                                        }
                                    });

                                    mg3TopLeftPlotText.setText(String.format("%.0f", (float) (MPG * 0.425144)) + " km/L");
                                }

                            } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {

                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / MPG)), "L-100km"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / MPG)));

                                    if (((235.215 / (float) MPG) <= 120) && ((235.215 / (float) MPG) > 0)) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (235.215 / (float) MPG) * 1.5f);
                                    } else if ((235.215 / (float) MPG) > 120) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                    }

                                } else if (counterForTopLeft == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopLeftGraphView, (float) (235.215 / (float) MPG));
                                        }
                                    });

                                    mg3TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / MPG)) + " L-100km");
                                }
                            }

                            float arraySum = sum(Constants1.getInstance().getVehicleMPGAVG());
                            Log.d("Multigauge activity 3", "onReceive: sum mpg ====== " + arraySum);
                            // Includes the sample just appended.
                            float mpgAvg = (arraySum / Constants1.getInstance().getVehicleMPGAVG().size());
                            Log.d("Multigauge activity 3", "onReceive: avg mpg ======" + mpgAvg);

                            if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", mpgAvg), "MPG"));
                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", mpgAvg));

                                    if ((mpgAvg <= 60) && (mpgAvg > 0)) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 3.0f * mpgAvg);
                                    } else if (mpgAvg > 60) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }

                                } else if (counterForTopRight == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, mpgAvg);
                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", mpgAvg) + " MPG");
                                }

                            } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", mpgAvg * 0.425144), "km/L"));
                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", mpgAvg * 0.425144));

                                    if (((mpgAvg * 0.425144) <= 48) && ((mpgAvg * 0.425144) > 0)) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (3.75f * mpgAvg * 0.425144));
                                    } else if ((mpgAvg * 0.425144) > 48) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }

                                } else if (counterForTopRight == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) (mpgAvg * 0.425144));
                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", mpgAvg * 0.425144) + " km/L");
                                }

                            } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / mpgAvg)), "L-100km"));
                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", (float) (235.215 / mpgAvg)));

                                    if (((235.215 / mpgAvg) <= 120) && ((235.215 / mpgAvg) > 0)) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (235.215 / mpgAvg) * 1.5f);
                                    } else if ((235.215 / mpgAvg) > 120) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) (235.215 / mpgAvg));
                                        }
                                    });

                                    mg3TopRightPlotText.setText(String.format("%.0f", (float) (235.215 / mpgAvg)) + " L-100km");
                                }
                            }

                            // Same HHMMSS elapsed-seconds rule as above.
                            double hour1 = (Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(0, 2)));
                            double hour2 = (Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(0, 2)));
                            double min1 = (Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(2, 4)));
                            double min2 = (Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(2, 4)));
                            double sec1 = (Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(4)));
                            double sec2 = (Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(4)));

                            double hourDiffFinal = (-hour1 * 3600 - min1 * 60 - sec1 + hour2 * 3600 + min2 * 60 + sec2);

                            // Bucket shifts on exact multiples of 60, 180 and 1800 seconds.
                            if (hourDiffFinal != 0) {
                                if (((int) hourDiffFinal % 60 == 0) && (Constants1.getInstance().getZeroToFiveArray().size() != 0)) {
                                    Constants1.getInstance().getZeroToFiveArray().remove(0);
                                    Constants1.getInstance().getZeroToFiveArray().add(mpgAvg);
                                    while (Constants1.getInstance().getZeroToFiveArray().size() < 5) {
                                        Constants1.getInstance().getZeroToFiveArray().add(0.0f);
                                    }

                                }
                                if (((int) hourDiffFinal % 180 == 0) && (Constants1.getInstance().getZeroToThirtyArray().size() != 0)) {
                                    Constants1.getInstance().getZeroToThirtyArray().remove(0);
                                    Constants1.getInstance().getZeroToThirtyArray().add(mpgAvg);
                                    while (Constants1.getInstance().getZeroToThirtyArray().size() < 10) {
                                        Constants1.getInstance().getZeroToThirtyArray().add(0.0f);
                                    }
                                }
                                if (((int) hourDiffFinal % 1800 == 0) && (Constants1.getInstance().getZeroToTwoArray().size() != 0)) {
                                    Constants1.getInstance().getZeroToTwoArray().remove(0);
                                    Constants1.getInstance().getZeroToTwoArray().add(mpgAvg);
                                    while (Constants1.getInstance().getZeroToTwoArray().size() < 4) {
                                        Constants1.getInstance().getZeroToTwoArray().add(0.0f);
                                    }
                                }
                            }

                            // Same bar chart refill, series picked by counterForCenter.
                            if (counterForCenter == 1) {
                                localZeroToFiveArray.clear();
                                for (int i = 0; i < Constants1.getInstance().getZeroToFiveArray().size(); i++) {

                                    localZeroToFiveArray.add(new BarEntry(i, Constants1.getInstance().getZeroToFiveArray().get(i)));
                                }
                                if (mChart.getData() != null &&
                                        mChart.getData().getDataSetCount() > 0) {
                                    BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                    set1.setValues(localZeroToFiveArray);
                                    mChart.getData().notifyDataChanged();
                                    mChart.notifyDataSetChanged();

                                } else {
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

                            if (counterForCenter == 2) {
                                localZeroToThirtyArray.clear();
                                for (int i = 0; i < Constants1.getInstance().getZeroToThirtyArray().size(); i++) {

                                    localZeroToThirtyArray.add(new BarEntry(i, Constants1.getInstance().getZeroToThirtyArray().get(i)));
                                }
                                if (mChart.getData() != null &&
                                        mChart.getData().getDataSetCount() > 0) {
                                    BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                    set1.setValues(localZeroToThirtyArray);
                                    mChart.getData().notifyDataChanged();
                                    mChart.notifyDataSetChanged();

                                } else {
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

                            if (counterForCenter == 3) {
                                localZeroToTwoArray.clear();
                                for (int i = 0; i < Constants1.getInstance().getZeroToTwoArray().size(); i++) {
                                    localZeroToTwoArray.add(new BarEntry(i, Constants1.getInstance().getZeroToTwoArray().get(i)));
                                }
                                if (mChart.getData() != null &&
                                        mChart.getData().getDataSetCount() > 0) {
                                    BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                    set1.setValues(localZeroToTwoArray);
                                    mChart.getData().notifyDataChanged();
                                    mChart.notifyDataSetChanged();

                                } else {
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

                } else if (choosedVehicle == 1) {

                    int vehicleSpeedArraySize = Constants2.getInstance().getVehicleSpeedArray().size();
                    int mafArraySize = Constants2.getInstance().getMaf().size();

                    // Same instant MPG formula.
                    double MPG = (Constants2.getInstance().getVehicleSpeedArray().get(vehicleSpeedArraySize - 1) * (0.621)) / (Constants2.getInstance().getMaf().get(mafArraySize - 1) * (0.132277) / (100) / (14.7) * (60) / (6.701) * (1)) / 100;

                    if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                        if (counterForTopLeft == 2) {
                            topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) MPG), "MPG"));
                        } else if (counterForTopLeft == 1) {
                            topLeftBigLabel.setText("");
                            mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) MPG));
                            if ((MPG <= 60) && (MPG > 0)) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, (float) MPG * 3.0f);
                            } else if (MPG > 60) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                            } else {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                            }

                        } else if (counterForTopLeft == 3) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3TopLeftGraphView, (float) MPG);
                                }
                            });

                            mg3TopLeftPlotText.setText(String.format("%.0f", (float) MPG) + " MPG");
                        }
                    } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                        if (counterForTopLeft == 2) {
                            topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (MPG * 0.425144)), "km/L"));
                        } else if (counterForTopLeft == 1) {
                            topLeftBigLabel.setText("");
                            mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (MPG * 0.425144)));
                            if (((MPG * 0.425144) <= 48) && ((MPG * 0.425144) > 0)) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (MPG * 0.425144) * 3.75f);
                            } else if ((MPG * 0.425144) > 48) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                            } else {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                            }

                        } else if (counterForTopLeft == 3) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3TopLeftGraphView, (float) (MPG * 0.425144));
                                }
                            });

                            mg3TopLeftPlotText.setText(String.format("%.0f", (float) (MPG * 0.425144)) + " km/L");
                        }

                    } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {

                        if (counterForTopLeft == 2) {
                            topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / MPG)), "L-100km"));
                        } else if (counterForTopLeft == 1) {
                            topLeftBigLabel.setText("");
                            mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / MPG)));
                            if (((235.215 / MPG) <= 120) && ((235.215 / MPG) > 0)) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (235.215 / MPG) * 1.5f);
                            } else if ((235.215 / MPG) > 120) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                            } else {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                            }

                        } else if (counterForTopLeft == 3) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3TopLeftGraphView, (float) (235.215 / MPG));
                                }
                            });

                            mg3TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / MPG)) + " L-100km");
                        }
                    }

                    // Same 6-sample smoothness window on Constants2.
                    if ((Constants2.getInstance().getMaf().size() % 6 == 0) && (Constants2.getInstance().getMaf().size() != 0)) {
                        List<Float> smoothnessList = Constants2.getInstance().getMaf().subList(Constants2.getInstance().counterForEvery9ElementInMafArray, Constants2.getInstance().counterForEvery9ElementInMafArray + 6);
                        float smoothnessFloat = Collections.max(smoothnessList) - Collections.min(smoothnessList);
                        G_airflowMin = 0.5f;
                        G_airflowCeil = 650.0f;
                        if (smoothnessFloat > G_airflowCeil) {
                            smoothnessFloat = G_airflowCeil;
                        }

                        Constants2.getInstance().smoothnessScore = 100.0f - (smoothnessFloat * 100.0f / G_airflowCeil);
                        if (Constants2.getInstance().smoothnessScore < 0)
                            Constants2.getInstance().smoothnessScore = 100;
                        Constants2.getInstance().getSmoothnessScoreArray().add(Constants2.getInstance().getSmoothnessScore());
                        Constants2.getInstance().counterForEvery9ElementInMafArray = Constants2.getInstance().counterForEvery9ElementInMafArray + 6;
                    }

                    // Same weights that add up to 1.0.
                    float driveGreenScore = (float) ((0.4 * (Constants2.getInstance().smoothnessScore)) + (0.15 * (Constants2.getInstance().dragScore)) + (0.225 * (Constants2.getInstance().finalAccelScore)) + (0.225 * (Constants2.getInstance().finalDecelScore)));
                    Constants2.getInstance().getDriveGreenScoreArray().add(driveGreenScore);

                    float driveGreenScoreAvg = (sum(Constants2.getInstance().getDriveGreenScoreArray()) / Constants2.getInstance().getDriveGreenScoreArray().size());

                    if (counterForMiddleRight == 3) {
                        middleRightBigLabel.setText(formatNumericString(String.format("%.0f", driveGreenScore), ""));
                    } else if (counterForMiddleRight == 4) {
                        middleRightBigLabel.setText(formatNumericString(String.format("%.0f", driveGreenScoreAvg), ""));
                    } else if (counterForMiddleRight == 1) {
                        middleRightBigLabel.setText("");
                        mg3MiddleRightCenterTextView.setText(String.format("%.0f", driveGreenScore));
                        rotateAnim(mg3MiddleRightBlackRainbowImageView, driveGreenScore * 1.8f);
                    } else if (counterForMiddleRight == 2) {
                        middleRightBigLabel.setText("");
                        mg3MiddleRightCenterTextView.setText(String.format("%.0f", driveGreenScoreAvg));
                        rotateAnim(mg3MiddleRightBlackRainbowImageView, driveGreenScoreAvg * 1.8f);
                    } else if (counterForMiddleRight == 5) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addEntry(mg3MiddleRightGraphView, driveGreenScore);
                            }
                        });

                        mg3MiddleRightPlotText.setText(String.format("%.0f", driveGreenScore));
                    } else if (counterForMiddleRight == 6) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addEntry(mg3MiddleRightGraphView, driveGreenScoreAvg);
                            }
                        });

                        mg3MiddleRightPlotText.setText(String.format("%.0f", driveGreenScoreAvg));
                    }

                    // Uses the hourDiffFinal field, not the later local.
                    double fuelFLow = (((float) ((sum(Constants2.getInstance().getMaf())) * (0.132277) / (Constants2.getInstance().getMaf().size()) / (100)) / (Constants2.getInstance().getFuelTypeAFRRatio()) * 60) / (6.701) * (Constants2.getInstance().getFuelCompensationFactor()) * hourDiffFinal);
                    float fuel = (float) fuelFLow;
                    double individualFuelFlow = ((Constants2.getInstance().getMaf().get(Constants2.getInstance().getMaf().size() - 1)) * (0.132277) / (14.7) * (60) / (6.701) * (1));
                    Constants2.getInstance().getFuelFlow().add((float) individualFuelFlow);
                    if (Constants2.getInstance().getUsOrNonus() == true) {

                        if (counterForBottomRight == 2) {
                            bottomRightBigLabel.setText(formatNumericString(String.format("%.1f", individualFuelFlow), "GPH"));
                        } else if (counterForBottomRight == 1) {
                            bottomRightBigLabel.setText("");
                            mg3BottomRightCenterTextView.setText(String.format("%.1f", individualFuelFlow));
                            rotateAnim(mg3BottomRightBlackRainbowImageView, (float) (individualFuelFlow * 3.0));
                        } else if (counterForBottomRight == 3) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3BottomRightGraphView, (float) individualFuelFlow);
                                }
                            });
                            mg3BottomRightPlotText.setText(String.format("%.1f", individualFuelFlow) + "GPH");
                        }
                        middleLeftBigLabel.setText(formatNumericString(String.format("%.1f", fuel), "GAL"));
                    } else if (Constants2.getInstance().getUsOrNonus() == false) {
                        if (counterForBottomRight == 2) {
                            bottomRightBigLabel.setText(formatNumericString(String.format("%.1f", 3.7854 * individualFuelFlow), "L/HR"));
                        } else if (counterForBottomRight == 1) {
                            bottomRightBigLabel.setText("");
                            mg3BottomRightCenterTextView.setText(String.format("%.1f", 3.7854 * individualFuelFlow));
                            rotateAnim(mg3BottomRightBlackRainbowImageView, (float) (3.7854 * individualFuelFlow));
                        } else if (counterForBottomRight == 3) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3BottomRightGraphView, (float) (3.7854 * individualFuelFlow));
                                }
                            });

                            mg3BottomRightPlotText.setText(String.format("%.1f", 3.7854 * individualFuelFlow) + "L/HR");
                        }
                        middleLeftBigLabel.setText(formatNumericString(String.format("%.1f", fuel * 3.78541), "L"));
                    }

                    // Zero speed shows 0 instant economy and the moving-only average.
                    if (vehicleSpeedArraySize > 0) {
                        if (Constants2.getInstance().getVehicleSpeedArray().get(vehicleSpeedArraySize - 1) == 0) {

                            if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString("0", "MPG"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText("0");
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (0));
                                } else if (counterForTopLeft == 3) {
                                    mg3TopLeftPlotText.setText("0" + " MPG");
                                }
                            } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString("0", "km/Liter"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText("0");
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (0));
                                } else if (counterForTopLeft == 3) {
                                    mg3TopLeftPlotText.setText("0" + " km/Liter");
                                }

                            } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {

                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString("0", "L-100km"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText("0");
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (0));
                                } else if (counterForTopLeft == 3) {
                                    mg3TopLeftPlotText.setText("0" + " L-100km");
                                }
                            }

                            float arraySum = sum(Constants2.getInstance().getVehicleMPGAVG());
                            Log.d("Multigauge activity 3", "onReceive: sum mpg ====== " + arraySum);
                            float mpgAvg = (arraySum / Constants2.getInstance().getVehicleMPGAVG().size());
                            Log.d("Multigauge activity 3", "onReceive: avg mpg ======" + mpgAvg);

                            if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", mpgAvg), "MPG"));
                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", mpgAvg));

                                    if ((mpgAvg <= 60) && (mpgAvg > 0)) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, mpgAvg * 3.0f);
                                    } else if (mpgAvg > 60) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }

                                } else if (counterForTopRight == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, mpgAvg);
                                        }
                                    });

                                    mg3TopRightPlotText.setText(String.format("%.0f", mpgAvg) + " MPG");
                                }

                            } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", mpgAvg * 0.425144), "km/L"));
                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", mpgAvg * 0.425144));

                                    if (((mpgAvg * 0.425144) <= 48) && ((mpgAvg * 0.425144) > 0)) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (mpgAvg * 3.75f * 0.425144));
                                    } else if ((mpgAvg * 0.425144) > 48) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }

                                } else if (counterForTopRight == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) (mpgAvg * 0.425144));
                                        }
                                    });

                                    mg3TopRightPlotText.setText(String.format("%.0f", mpgAvg * 0.425144) + " km/L");
                                }

                            } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / mpgAvg)), "L-100km"));
                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", (float) (235.215 / mpgAvg)));
                                    if (((235.215 / mpgAvg) <= 120) && ((235.215 / mpgAvg) > 0)) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (235.215 / mpgAvg) * 1.5f);
                                    } else if ((235.215 / mpgAvg) > 120) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }

                                } else if (counterForTopRight == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) (235.215 / mpgAvg));
                                        }
                                    });

                                    mg3TopRightPlotText.setText(String.format("%.0f", (float) (235.215 / mpgAvg)) + " L-100km");
                                }
                            }

                        } else {

                            // Capped positive MPG joins the average.
                            if (Constants2.getInstance().getVehicleSpeedArray().get(vehicleSpeedArraySize - 1) != 0) {
                                if ((MPG <= 100) && (MPG > 0)) {
                                    Constants2.getInstance().getVehicleMPGAVG().add((float) MPG);
                                } else if (MPG > 100) {
                                    Constants2.getInstance().getVehicleMPGAVG().add((float) 100);
                                }
                            }

                            if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) MPG), "MPG"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) MPG));

                                    if ((MPG <= 60) && (MPG > 0)) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, (float) MPG * 3.0f);
                                    } else if (MPG > 60) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopLeft == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopLeftGraphView, (float) MPG);
                                        }
                                    });

                                    mg3TopLeftPlotText.setText(String.format("%.0f", (float) MPG) + " MPG");
                                }

                            } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (MPG * 0.425144)), "km/L"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (MPG * 0.425144)));

                                    if (((float) MPG * 0.425144 <= 48) && ((float) MPG * 0.425144 > 0)) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, (float) ((float) MPG * 0.425144) * 3.75f);
                                    } else if ((float) MPG * 0.425144 > 48) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                    }

                                } else if (counterForTopLeft == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopLeftGraphView, (float) ((float) MPG * 0.425144));
                                        }
                                    });

                                    mg3TopLeftPlotText.setText(String.format("%.0f", (float) (MPG * 0.425144)) + " km/L");
                                }

                            } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {

                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / MPG)), "L-100km"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / MPG)));

                                    if (((235.215 / (float) MPG) <= 120) && ((235.215 / (float) MPG) > 0)) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (235.215 / (float) MPG) * 1.5f);
                                    } else if ((235.215 / (float) MPG) > 120) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                    }

                                } else if (counterForTopLeft == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopLeftGraphView, (float) (235.215 / (float) MPG));
                                        }
                                    });

                                    mg3TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / MPG)) + " L-100km");
                                }
                            }

                            float arraySum = sum(Constants2.getInstance().getVehicleMPGAVG());
                            Log.d("Multigauge activity 3", "onReceive: sum mpg ====== " + arraySum);
                            float mpgAvg = (arraySum / Constants2.getInstance().getVehicleMPGAVG().size());
                            Log.d("Multigauge activity 3", "onReceive: avg mpg ======" + mpgAvg);

                            if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", mpgAvg), "MPG"));
                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", mpgAvg));

                                    if ((mpgAvg <= 60) && (mpgAvg > 0)) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 3.0f * mpgAvg);
                                    } else if (mpgAvg > 60) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }

                                } else if (counterForTopRight == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, mpgAvg);
                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", mpgAvg) + " MPG");
                                }

                            } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", mpgAvg * 0.425144), "km/L"));
                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", mpgAvg * 0.425144));

                                    if (((mpgAvg * 0.425144) <= 48) && ((mpgAvg * 0.425144) > 0)) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (3.75f * mpgAvg * 0.425144));
                                    } else if ((mpgAvg * 0.425144) > 48) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }

                                } else if (counterForTopRight == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) (mpgAvg * 0.425144));
                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", mpgAvg * 0.425144) + " km/L");
                                }

                            } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / mpgAvg)), "L-100km"));
                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", (float) (235.215 / mpgAvg)));

                                    if (((235.215 / mpgAvg) <= 120) && ((235.215 / mpgAvg) > 0)) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (235.215 / mpgAvg) * 1.5f);
                                    } else if ((235.215 / mpgAvg) > 120) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) (235.215 / mpgAvg));
                                        }
                                    });

                                    mg3TopRightPlotText.setText(String.format("%.0f", (float) (235.215 / mpgAvg)) + " L-100km");
                                }
                            }

                            // Same HHMMSS elapsed-seconds rule.
                            double hour1 = (Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(0, 2)));
                            double hour2 = (Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(0, 2)));
                            double min1 = (Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(2, 4)));
                            double min2 = (Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(2, 4)));
                            double sec1 = (Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(4)));
                            double sec2 = (Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(4)));

                            double hourDiffFinal = (-hour1 * 3600 - min1 * 60 - sec1 + hour2 * 3600 + min2 * 60 + sec2);

                            // Same 60, 180 and 1800 second bucket shifts.
                            if (hourDiffFinal != 0) {
                                if (((int) hourDiffFinal % 60 == 0) && (Constants2.getInstance().getZeroToFiveArray().size() != 0)) {
                                    Constants2.getInstance().getZeroToFiveArray().remove(0);
                                    Constants2.getInstance().getZeroToFiveArray().add(mpgAvg);
                                    while (Constants2.getInstance().getZeroToFiveArray().size() < 5) {
                                        Constants2.getInstance().getZeroToFiveArray().add(0.0f);
                                    }

                                }
                                if (((int) hourDiffFinal % 180 == 0) && (Constants2.getInstance().getZeroToThirtyArray().size() != 0)) {
                                    Constants2.getInstance().getZeroToThirtyArray().remove(0);
                                    Constants2.getInstance().getZeroToThirtyArray().add(mpgAvg);
                                    while (Constants2.getInstance().getZeroToThirtyArray().size() < 10) {
                                        Constants2.getInstance().getZeroToThirtyArray().add(0.0f);
                                    }
                                }
                                if (((int) hourDiffFinal % 1800 == 0) && (Constants2.getInstance().getZeroToTwoArray().size() != 0)) {
                                    Constants2.getInstance().getZeroToTwoArray().remove(0);
                                    Constants2.getInstance().getZeroToTwoArray().add(mpgAvg);
                                    while (Constants2.getInstance().getZeroToTwoArray().size() < 4) {
                                        Constants2.getInstance().getZeroToTwoArray().add(0.0f);
                                    }
                                }
                            }

                            // Same bar chart refill.
                            if (counterForCenter == 1) {
                                localZeroToFiveArray.clear();
                                for (int i = 0; i < Constants2.getInstance().getZeroToFiveArray().size(); i++) {

                                    localZeroToFiveArray.add(new BarEntry(i, Constants2.getInstance().getZeroToFiveArray().get(i)));
                                }

                                if (mChart.getData() != null &&
                                        mChart.getData().getDataSetCount() > 0) {
                                    BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                    set1.setValues(localZeroToFiveArray);
                                    mChart.getData().notifyDataChanged();
                                    mChart.notifyDataSetChanged();

                                } else {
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

                            if (counterForCenter == 2) {
                                localZeroToThirtyArray.clear();
                                for (int i = 0; i < Constants2.getInstance().getZeroToThirtyArray().size(); i++) {

                                    localZeroToThirtyArray.add(new BarEntry(i, Constants2.getInstance().getZeroToThirtyArray().get(i)));
                                }
                                if (mChart.getData() != null &&
                                        mChart.getData().getDataSetCount() > 0) {
                                    BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                    set1.setValues(localZeroToThirtyArray);
                                    mChart.getData().notifyDataChanged();
                                    mChart.notifyDataSetChanged();

                                } else {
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

                            if (counterForCenter == 3) {
                                localZeroToTwoArray.clear();
                                for (int i = 0; i < Constants2.getInstance().getZeroToTwoArray().size(); i++) {
                                    localZeroToTwoArray.add(new BarEntry(i, Constants2.getInstance().getZeroToTwoArray().get(i)));
                                }
                                if (mChart.getData() != null &&
                                        mChart.getData().getDataSetCount() > 0) {
                                    BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                    set1.setValues(localZeroToTwoArray);
                                    mChart.getData().notifyDataChanged();
                                    mChart.notifyDataSetChanged();

                                } else {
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

                } else if (choosedVehicle == 2) {

                    int vehicleSpeedArraySize = Constants3.getInstance().getVehicleSpeedArray().size();
                    int mafArraySize = Constants3.getInstance().getMaf().size();

                    // Same instant MPG formula.
                    double MPG = (Constants3.getInstance().getVehicleSpeedArray().get(vehicleSpeedArraySize - 1) * (0.621)) / (Constants3.getInstance().getMaf().get(mafArraySize - 1) * (0.132277) / (100) / (14.7) * (60) / (6.701) * (1)) / 100;

                    if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                        if (counterForTopLeft == 2) {
                            topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) MPG), "MPG"));
                        } else if (counterForTopLeft == 1) {
                            topLeftBigLabel.setText("");
                            mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) MPG));
                            if ((MPG <= 60) && (MPG > 0)) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, (float) MPG * 3.0f);
                            } else if (MPG > 60) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                            } else {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                            }

                        } else if (counterForTopLeft == 3) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3TopLeftGraphView, (float) MPG);
                                }
                            });

                            mg3TopLeftPlotText.setText(String.format("%.0f", (float) MPG) + " MPG");
                        }
                    } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                        if (counterForTopLeft == 2) {
                            topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (MPG * 0.425144)), "km/L"));
                        } else if (counterForTopLeft == 1) {
                            topLeftBigLabel.setText("");
                            mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (MPG * 0.425144)));
                            if (((MPG * 0.425144) <= 48) && ((MPG * 0.425144) > 0)) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (MPG * 0.425144) * 3.75f);
                            } else if ((MPG * 0.425144) > 48) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                            } else {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                            }

                        } else if (counterForTopLeft == 3) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3TopLeftGraphView, (float) (MPG * 0.425144));
                                }
                            });

                            mg3TopLeftPlotText.setText(String.format("%.0f", (float) (MPG * 0.425144)) + " km/L");
                        }

                    } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {

                        if (counterForTopLeft == 2) {
                            topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / MPG)), "L-100km"));
                        } else if (counterForTopLeft == 1) {
                            topLeftBigLabel.setText("");
                            mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / MPG)));
                            if (((235.215 / MPG) <= 120) && ((235.215 / MPG) > 0)) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (235.215 / MPG) * 1.5f);
                            } else if ((235.215 / MPG) > 120) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                            } else {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                            }

                        } else if (counterForTopLeft == 3) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3TopLeftGraphView, (float) (235.215 / MPG));
                                }
                            });

                            mg3TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / MPG)) + " L-100km");
                        }
                    }

                    // Same 6-sample smoothness window on Constants3.
                    if ((Constants3.getInstance().getMaf().size() % 6 == 0) && (Constants3.getInstance().getMaf().size() != 0)) {
                        List<Float> smoothnessList = Constants3.getInstance().getMaf().subList(Constants3.getInstance().counterForEvery9ElementInMafArray, Constants3.getInstance().counterForEvery9ElementInMafArray + 6);
                        float smoothnessFloat = Collections.max(smoothnessList) - Collections.min(smoothnessList);
                        G_airflowMin = 0.5f;
                        G_airflowCeil = 650.0f;
                        if (smoothnessFloat > G_airflowCeil) {
                            smoothnessFloat = G_airflowCeil;
                        }

                        Constants3.getInstance().smoothnessScore = 100.0f - (smoothnessFloat * 100.0f / G_airflowCeil);
                        if (Constants3.getInstance().smoothnessScore < 0)
                            Constants3.getInstance().smoothnessScore = 100;
                        Constants3.getInstance().getSmoothnessScoreArray().add(Constants3.getInstance().getSmoothnessScore());
                        Constants3.getInstance().counterForEvery9ElementInMafArray = Constants3.getInstance().counterForEvery9ElementInMafArray + 6;
                    }

                    // Same weights that add up to 1.0.
                    float driveGreenScore = (float) ((0.4 * (Constants3.getInstance().smoothnessScore)) + (0.15 * (Constants3.getInstance().dragScore)) + (0.225 * (Constants3.getInstance().finalAccelScore)) + (0.225 * (Constants3.getInstance().finalDecelScore)));
                    Constants3.getInstance().getDriveGreenScoreArray().add(driveGreenScore);

                    float driveGreenScoreAvg = (sum(Constants3.getInstance().getDriveGreenScoreArray()) / Constants3.getInstance().getDriveGreenScoreArray().size());

                    if (counterForMiddleRight == 3) {
                        middleRightBigLabel.setText(formatNumericString(String.format("%.0f", driveGreenScore), ""));
                    } else if (counterForMiddleRight == 4) {
                        middleRightBigLabel.setText(formatNumericString(String.format("%.0f", driveGreenScoreAvg), ""));
                    } else if (counterForMiddleRight == 1) {
                        middleRightBigLabel.setText("");
                        mg3MiddleRightCenterTextView.setText(String.format("%.0f", driveGreenScore));
                        rotateAnim(mg3MiddleRightBlackRainbowImageView, driveGreenScore * 1.8f);
                    } else if (counterForMiddleRight == 2) {
                        middleRightBigLabel.setText("");
                        mg3MiddleRightCenterTextView.setText(String.format("%.0f", driveGreenScoreAvg));
                        rotateAnim(mg3MiddleRightBlackRainbowImageView, driveGreenScoreAvg * 1.8f);
                    } else if (counterForMiddleRight == 5) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addEntry(mg3MiddleRightGraphView, driveGreenScore);
                            }
                        });

                        mg3MiddleRightPlotText.setText(String.format("%.0f", driveGreenScore));
                    } else if (counterForMiddleRight == 6) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addEntry(mg3MiddleRightGraphView, driveGreenScoreAvg);
                            }
                        });

                        mg3MiddleRightPlotText.setText(String.format("%.0f", driveGreenScoreAvg));
                    }

                    // Uses the hourDiffFinal field, not the later local.
                    double fuelFLow = (((float) ((sum(Constants3.getInstance().getMaf())) * (0.132277) / (Constants3.getInstance().getMaf().size()) / (100)) / (Constants3.getInstance().getFuelTypeAFRRatio()) * 60) / (6.701) * (Constants3.getInstance().getFuelCompensationFactor()) * hourDiffFinal);
                    float fuel = (float) fuelFLow;
                    double individualFuelFlow = ((Constants3.getInstance().getMaf().get(Constants3.getInstance().getMaf().size() - 1)) * (0.132277) / (14.7) * (60) / (6.701) * (1));
                    Constants3.getInstance().getFuelFlow().add((float) individualFuelFlow);
                    if (Constants3.getInstance().getUsOrNonus() == true) {

                        if (counterForBottomRight == 2) {
                            bottomRightBigLabel.setText(formatNumericString(String.format("%.1f", individualFuelFlow), "GPH"));
                        } else if (counterForBottomRight == 1) {
                            bottomRightBigLabel.setText("");
                            mg3BottomRightCenterTextView.setText(String.format("%.1f", individualFuelFlow));
                            rotateAnim(mg3BottomRightBlackRainbowImageView, (float) (individualFuelFlow * 3.0));
                        } else if (counterForBottomRight == 3) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3BottomRightGraphView, (float) individualFuelFlow);
                                }
                            });
                            mg3BottomRightPlotText.setText(String.format("%.1f", individualFuelFlow) + "GPH");
                        }
                        middleLeftBigLabel.setText(formatNumericString(String.format("%.1f", fuel), "GAL"));
                    } else if (Constants3.getInstance().getUsOrNonus() == false) {
                        if (counterForBottomRight == 2) {
                            bottomRightBigLabel.setText(formatNumericString(String.format("%.1f", 3.7854 * individualFuelFlow), "L/HR"));
                        } else if (counterForBottomRight == 1) {
                            bottomRightBigLabel.setText("");
                            mg3BottomRightCenterTextView.setText(String.format("%.1f", 3.7854 * individualFuelFlow));
                            rotateAnim(mg3BottomRightBlackRainbowImageView, (float) (3.7854 * individualFuelFlow));
                        } else if (counterForBottomRight == 3) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3BottomRightGraphView, (float) (3.7854 * individualFuelFlow));
                                }
                            });

                            mg3BottomRightPlotText.setText(String.format("%.1f", 3.7854 * individualFuelFlow) + "L/HR");
                        }
                        middleLeftBigLabel.setText(formatNumericString(String.format("%.1f", fuel * 3.78541), "L"));
                    }

                    // Zero speed shows 0 instant economy and the moving-only average.
                    if (vehicleSpeedArraySize > 0) {
                        if (Constants3.getInstance().getVehicleSpeedArray().get(vehicleSpeedArraySize - 1) == 0) {

                            if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString("0", "MPG"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText("0");
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (0));
                                } else if (counterForTopLeft == 3) {
                                    mg3TopLeftPlotText.setText("0" + " MPG");
                                }
                            } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString("0", "km/Liter"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText("0");
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (0));
                                } else if (counterForTopLeft == 3) {
                                    mg3TopLeftPlotText.setText("0" + " km/Liter");
                                }

                            } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {

                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString("0", "L-100km"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText("0");
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (0));
                                } else if (counterForTopLeft == 3) {
                                    mg3TopLeftPlotText.setText("0" + " L-100km");
                                }
                            }

                            float arraySum = sum(Constants3.getInstance().getVehicleMPGAVG());
                            Log.d("Multigauge activity 3", "onReceive: sum mpg ====== " + arraySum);
                            float mpgAvg = (arraySum / Constants3.getInstance().getVehicleMPGAVG().size());
                            Log.d("Multigauge activity 3", "onReceive: avg mpg ======" + mpgAvg);

                            if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", mpgAvg), "MPG"));
                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", mpgAvg));

                                    if ((mpgAvg <= 60) && (mpgAvg > 0)) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, mpgAvg * 3.0f);
                                    } else if (mpgAvg > 60) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }

                                } else if (counterForTopRight == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, mpgAvg);
                                        }
                                    });

                                    mg3TopRightPlotText.setText(String.format("%.0f", mpgAvg) + " MPG");
                                }

                            } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", mpgAvg * 0.425144), "km/L"));
                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", mpgAvg * 0.425144));

                                    if (((mpgAvg * 0.425144) <= 48) && ((mpgAvg * 0.425144) > 0)) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (mpgAvg * 3.75f * 0.425144));
                                    } else if ((mpgAvg * 0.425144) > 48) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }

                                } else if (counterForTopRight == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) (mpgAvg * 0.425144));
                                        }
                                    });

                                    mg3TopRightPlotText.setText(String.format("%.0f", mpgAvg * 0.425144) + " km/L");
                                }

                            } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / mpgAvg)), "L-100km"));
                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", (float) (235.215 / mpgAvg)));
                                    if (((235.215 / mpgAvg) <= 120) && ((235.215 / mpgAvg) > 0)) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (235.215 / mpgAvg) * 1.5f);
                                    } else if ((235.215 / mpgAvg) > 120) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }

                                } else if (counterForTopRight == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) (235.215 / mpgAvg));
                                        }
                                    });

                                    mg3TopRightPlotText.setText(String.format("%.0f", (float) (235.215 / mpgAvg)) + " L-100km");
                                }
                            }

                        } else {

                            // Capped positive MPG joins the average.
                            if (Constants3.getInstance().getVehicleSpeedArray().get(vehicleSpeedArraySize - 1) != 0) {
                                if ((MPG <= 100) && (MPG > 0)) {
                                    Constants3.getInstance().getVehicleMPGAVG().add((float) MPG);
                                } else if (MPG > 100) {
                                    Constants3.getInstance().getVehicleMPGAVG().add((float) 100);
                                }
                            }

                            if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) MPG), "MPG"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) MPG));

                                    if ((MPG <= 60) && (MPG > 0)) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, (float) MPG * 3.0f);
                                    } else if (MPG > 60) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopLeft == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopLeftGraphView, (float) MPG);
                                        }
                                    });

                                    mg3TopLeftPlotText.setText(String.format("%.0f", (float) MPG) + " MPG");
                                }

                            } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (MPG * 0.425144)), "km/L"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (MPG * 0.425144)));

                                    if (((float) MPG * 0.425144 <= 48) && ((float) MPG * 0.425144 > 0)) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, (float) ((float) MPG * 0.425144) * 3.75f);
                                    } else if ((float) MPG * 0.425144 > 48) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                    }

                                } else if (counterForTopLeft == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopLeftGraphView, (float) ((float) MPG * 0.425144));
                                        }
                                    });

                                    mg3TopLeftPlotText.setText(String.format("%.0f", (float) (MPG * 0.425144)) + " km/L");
                                }

                            } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {

                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / MPG)), "L-100km"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / MPG)));

                                    if (((235.215 / (float) MPG) <= 120) && ((235.215 / (float) MPG) > 0)) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (235.215 / (float) MPG) * 1.5f);
                                    } else if ((235.215 / (float) MPG) > 120) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                    }

                                } else if (counterForTopLeft == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopLeftGraphView, (float) (235.215 / (float) MPG));
                                        }
                                    });

                                    mg3TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / MPG)) + " L-100km");
                                }
                            }

                            float arraySum = sum(Constants3.getInstance().getVehicleMPGAVG());
                            Log.d("Multigauge activity 3", "onReceive: sum mpg ====== " + arraySum);
                            float mpgAvg = (arraySum / Constants3.getInstance().getVehicleMPGAVG().size());
                            Log.d("Multigauge activity 3", "onReceive: avg mpg ======" + mpgAvg);

                            if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", mpgAvg), "MPG"));
                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", mpgAvg));

                                    if ((mpgAvg <= 60) && (mpgAvg > 0)) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 3.0f * mpgAvg);
                                    } else if (mpgAvg > 60) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }

                                } else if (counterForTopRight == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, mpgAvg);
                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", mpgAvg) + " MPG");
                                }

                            } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", mpgAvg * 0.425144), "km/L"));
                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", mpgAvg * 0.425144));

                                    if (((mpgAvg * 0.425144) <= 48) && ((mpgAvg * 0.425144) > 0)) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (3.75f * mpgAvg * 0.425144));
                                    } else if ((mpgAvg * 0.425144) > 48) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }

                                } else if (counterForTopRight == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) (mpgAvg * 0.425144));
                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", mpgAvg * 0.425144) + " km/L");
                                }

                            } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / mpgAvg)), "L-100km"));
                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", (float) (235.215 / mpgAvg)));

                                    if (((235.215 / mpgAvg) <= 120) && ((235.215 / mpgAvg) > 0)) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (235.215 / mpgAvg) * 1.5f);
                                    } else if ((235.215 / mpgAvg) > 120) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) (235.215 / mpgAvg));
                                        }
                                    });

                                    mg3TopRightPlotText.setText(String.format("%.0f", (float) (235.215 / mpgAvg)) + " L-100km");
                                }
                            }

                            // Same HHMMSS elapsed-seconds rule.
                            double hour1 = (Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(0, 2)));
                            double hour2 = (Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(0, 2)));
                            double min1 = (Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(2, 4)));
                            double min2 = (Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(2, 4)));
                            double sec1 = (Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(4)));
                            double sec2 = (Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(4)));

                            double hourDiffFinal = (-hour1 * 3600 - min1 * 60 - sec1 + hour2 * 3600 + min2 * 60 + sec2);

                            // Same 60, 180 and 1800 second bucket shifts.
                            if (hourDiffFinal != 0) {
                                if (((int) hourDiffFinal % 60 == 0) && (Constants3.getInstance().getZeroToFiveArray().size() != 0)) {
                                    Constants3.getInstance().getZeroToFiveArray().remove(0);
                                    Constants3.getInstance().getZeroToFiveArray().add(mpgAvg);
                                    while (Constants3.getInstance().getZeroToFiveArray().size() < 5) {
                                        Constants3.getInstance().getZeroToFiveArray().add(0.0f);
                                    }

                                }
                                if (((int) hourDiffFinal % 180 == 0) && (Constants3.getInstance().getZeroToThirtyArray().size() != 0)) {
                                    Constants3.getInstance().getZeroToThirtyArray().remove(0);
                                    Constants3.getInstance().getZeroToThirtyArray().add(mpgAvg);
                                    while (Constants3.getInstance().getZeroToThirtyArray().size() < 10) {
                                        Constants3.getInstance().getZeroToThirtyArray().add(0.0f);
                                    }
                                }
                                if (((int) hourDiffFinal % 1800 == 0) && (Constants3.getInstance().getZeroToTwoArray().size() != 0)) {
                                    Constants3.getInstance().getZeroToTwoArray().remove(0);
                                    Constants3.getInstance().getZeroToTwoArray().add(mpgAvg);
                                    while (Constants3.getInstance().getZeroToTwoArray().size() < 4) {
                                        Constants3.getInstance().getZeroToTwoArray().add(0.0f);
                                    }
                                }
                            }

                            // Same bar chart refill.
                            if (counterForCenter == 1) {
                                localZeroToFiveArray.clear();
                                for (int i = 0; i < Constants3.getInstance().getZeroToFiveArray().size(); i++) {

                                    localZeroToFiveArray.add(new BarEntry(i, Constants3.getInstance().getZeroToFiveArray().get(i)));
                                }
                                if (mChart.getData() != null &&
                                        mChart.getData().getDataSetCount() > 0) {
                                    BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                    set1.setValues(localZeroToFiveArray);
                                    mChart.getData().notifyDataChanged();
                                    mChart.notifyDataSetChanged();

                                } else {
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

                            if (counterForCenter == 2) {
                                localZeroToThirtyArray.clear();
                                for (int i = 0; i < Constants3.getInstance().getZeroToThirtyArray().size(); i++) {

                                    localZeroToThirtyArray.add(new BarEntry(i, Constants3.getInstance().getZeroToThirtyArray().get(i)));
                                }
                                if (mChart.getData() != null &&
                                        mChart.getData().getDataSetCount() > 0) {
                                    BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                    set1.setValues(localZeroToThirtyArray);
                                    mChart.getData().notifyDataChanged();
                                    mChart.notifyDataSetChanged();

                                } else {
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

                            if (counterForCenter == 3) {
                                localZeroToTwoArray.clear();
                                for (int i = 0; i < Constants3.getInstance().getZeroToTwoArray().size(); i++) {
                                    localZeroToTwoArray.add(new BarEntry(i, Constants3.getInstance().getZeroToTwoArray().get(i)));
                                }
                                if (mChart.getData() != null &&
                                        mChart.getData().getDataSetCount() > 0) {
                                    BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                    set1.setValues(localZeroToTwoArray);
                                    mChart.getData().notifyDataChanged();
                                    mChart.notifyDataSetChanged();

                                } else {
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

                } else if (choosedVehicle == 3) {

                    int vehicleSpeedArraySize = Constants4.getInstance().getVehicleSpeedArray().size();
                    int mafArraySize = Constants4.getInstance().getMaf().size();

                    // Same instant MPG formula.
                    double MPG = (Constants4.getInstance().getVehicleSpeedArray().get(vehicleSpeedArraySize - 1) * (0.621)) / (Constants4.getInstance().getMaf().get(mafArraySize - 1) * (0.132277) / (100) / (14.7) * (60) / (6.701) * (1)) / 100;

                    if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                        if (counterForTopLeft == 2) {
                            topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) MPG), "MPG"));
                        } else if (counterForTopLeft == 1) {
                            topLeftBigLabel.setText("");
                            mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) MPG));
                            if ((MPG <= 60) && (MPG > 0)) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, (float) MPG * 3.0f);
                            } else if (MPG > 60) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                            } else {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                            }

                        } else if (counterForTopLeft == 3) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3TopLeftGraphView, (float) MPG);
                                }
                            });

                            mg3TopLeftPlotText.setText(String.format("%.0f", (float) MPG) + " MPG");
                        }
                    } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                        if (counterForTopLeft == 2) {
                            topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (MPG * 0.425144)), "km/L"));
                        } else if (counterForTopLeft == 1) {
                            topLeftBigLabel.setText("");
                            mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (MPG * 0.425144)));
                            if (((MPG * 0.425144) <= 48) && ((MPG * 0.425144) > 0)) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (MPG * 0.425144) * 3.75f);
                            } else if ((MPG * 0.425144) > 48) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                            } else {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                            }

                        } else if (counterForTopLeft == 3) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3TopLeftGraphView, (float) (MPG * 0.425144));
                                }
                            });

                            mg3TopLeftPlotText.setText(String.format("%.0f", (float) (MPG * 0.425144)) + " km/L");
                        }

                    } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {

                        if (counterForTopLeft == 2) {
                            topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / MPG)), "L-100km"));
                        } else if (counterForTopLeft == 1) {
                            topLeftBigLabel.setText("");
                            mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / MPG)));
                            if (((235.215 / MPG) <= 120) && ((235.215 / MPG) > 0)) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (235.215 / MPG) * 1.5f);
                            } else if ((235.215 / MPG) > 120) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                            } else {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                            }

                        } else if (counterForTopLeft == 3) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3TopLeftGraphView, (float) (235.215 / MPG));
                                }
                            });

                            mg3TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / MPG)) + " L-100km");
                        }
                    }

                    // Same 6-sample smoothness window on Constants4.
                    if ((Constants4.getInstance().getMaf().size() % 6 == 0) && (Constants4.getInstance().getMaf().size() != 0)) {
                        List<Float> smoothnessList = Constants4.getInstance().getMaf().subList(Constants4.getInstance().counterForEvery9ElementInMafArray, Constants4.getInstance().counterForEvery9ElementInMafArray + 6);
                        float smoothnessFloat = Collections.max(smoothnessList) - Collections.min(smoothnessList);
                        G_airflowMin = 0.5f;
                        G_airflowCeil = 650.0f;
                        if (smoothnessFloat > G_airflowCeil) {
                            smoothnessFloat = G_airflowCeil;
                        }

                        Constants4.getInstance().smoothnessScore = 100.0f - (smoothnessFloat * 100.0f / G_airflowCeil);
                        if (Constants4.getInstance().smoothnessScore < 0)
                            Constants4.getInstance().smoothnessScore = 100;
                        Constants4.getInstance().getSmoothnessScoreArray().add(Constants4.getInstance().getSmoothnessScore());
                        Constants4.getInstance().counterForEvery9ElementInMafArray = Constants4.getInstance().counterForEvery9ElementInMafArray + 6;
                    }

                    // Same weights that add up to 1.0.
                    float driveGreenScore = (float) ((0.4 * (Constants4.getInstance().smoothnessScore)) + (0.15 * (Constants4.getInstance().dragScore)) + (0.225 * (Constants4.getInstance().finalAccelScore)) + (0.225 * (Constants4.getInstance().finalDecelScore)));
                    Constants4.getInstance().getDriveGreenScoreArray().add(driveGreenScore);

                    float driveGreenScoreAvg = (sum(Constants4.getInstance().getDriveGreenScoreArray()) / Constants4.getInstance().getDriveGreenScoreArray().size());

                    if (counterForMiddleRight == 3) {
                        middleRightBigLabel.setText(formatNumericString(String.format("%.0f", driveGreenScore), ""));
                    } else if (counterForMiddleRight == 4) {
                        middleRightBigLabel.setText(formatNumericString(String.format("%.0f", driveGreenScoreAvg), ""));
                    } else if (counterForMiddleRight == 1) {
                        middleRightBigLabel.setText("");
                        mg3MiddleRightCenterTextView.setText(String.format("%.0f", driveGreenScore));
                        rotateAnim(mg3MiddleRightBlackRainbowImageView, driveGreenScore * 1.8f);
                    } else if (counterForMiddleRight == 2) {
                        middleRightBigLabel.setText("");
                        mg3MiddleRightCenterTextView.setText(String.format("%.0f", driveGreenScoreAvg));
                        rotateAnim(mg3MiddleRightBlackRainbowImageView, driveGreenScoreAvg * 1.8f);
                    } else if (counterForMiddleRight == 5) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addEntry(mg3MiddleRightGraphView, driveGreenScore);
                            }
                        });

                        mg3MiddleRightPlotText.setText(String.format("%.0f", driveGreenScore));
                    } else if (counterForMiddleRight == 6) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addEntry(mg3MiddleRightGraphView, driveGreenScoreAvg);
                            }
                        });

                        mg3MiddleRightPlotText.setText(String.format("%.0f", driveGreenScoreAvg));
                    }

                    // Uses the hourDiffFinal field, not the later local.
                    double fuelFLow = (((float) ((sum(Constants4.getInstance().getMaf())) * (0.132277) / (Constants4.getInstance().getMaf().size()) / (100)) / (Constants4.getInstance().getFuelTypeAFRRatio()) * 60) / (6.701) * (Constants4.getInstance().getFuelCompensationFactor()) * hourDiffFinal);
                    float fuel = (float) fuelFLow;
                    double individualFuelFlow = ((Constants4.getInstance().getMaf().get(Constants4.getInstance().getMaf().size() - 1)) * (0.132277) / (14.7) * (60) / (6.701) * (1));
                    Constants4.getInstance().getFuelFlow().add((float) individualFuelFlow);
                    if (Constants4.getInstance().getUsOrNonus() == true) {

                        if (counterForBottomRight == 2) {
                            bottomRightBigLabel.setText(formatNumericString(String.format("%.1f", individualFuelFlow), "GPH"));
                        } else if (counterForBottomRight == 1) {
                            bottomRightBigLabel.setText("");
                            mg3BottomRightCenterTextView.setText(String.format("%.1f", individualFuelFlow));
                            rotateAnim(mg3BottomRightBlackRainbowImageView, (float) (individualFuelFlow * 3.0));
                        } else if (counterForBottomRight == 3) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3BottomRightGraphView, (float) individualFuelFlow);
                                }
                            });
                            mg3BottomRightPlotText.setText(String.format("%.1f", individualFuelFlow) + "GPH");
                        }
                        middleLeftBigLabel.setText(formatNumericString(String.format("%.1f", fuel), "GAL"));
                    } else if (Constants4.getInstance().getUsOrNonus() == false) {
                        if (counterForBottomRight == 2) {
                            bottomRightBigLabel.setText(formatNumericString(String.format("%.1f", 3.7854 * individualFuelFlow), "L/HR"));
                        } else if (counterForBottomRight == 1) {
                            bottomRightBigLabel.setText("");
                            mg3BottomRightCenterTextView.setText(String.format("%.1f", 3.7854 * individualFuelFlow));
                            rotateAnim(mg3BottomRightBlackRainbowImageView, (float) (3.7854 * individualFuelFlow));
                        } else if (counterForBottomRight == 3) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3BottomRightGraphView, (float) (3.7854 * individualFuelFlow));
                                }
                            });

                            mg3BottomRightPlotText.setText(String.format("%.1f", 3.7854 * individualFuelFlow) + "L/HR");
                        }
                        middleLeftBigLabel.setText(formatNumericString(String.format("%.1f", fuel * 3.78541), "L"));
                    }

                    // Zero speed shows 0 instant economy and the moving-only average.
                    if (vehicleSpeedArraySize > 0) {
                        if (Constants4.getInstance().getVehicleSpeedArray().get(vehicleSpeedArraySize - 1) == 0) {

                            if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString("0", "MPG"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText("0");
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (0));
                                } else if (counterForTopLeft == 3) {
                                    mg3TopLeftPlotText.setText("0" + " MPG");
                                }
                            } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString("0", "km/Liter"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText("0");
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (0));
                                } else if (counterForTopLeft == 3) {
                                    mg3TopLeftPlotText.setText("0" + " km/Liter");
                                }

                            } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {

                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString("0", "L-100km"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText("0");
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (0));
                                } else if (counterForTopLeft == 3) {
                                    mg3TopLeftPlotText.setText("0" + " L-100km");
                                }
                            }

                            float arraySum = sum(Constants4.getInstance().getVehicleMPGAVG());
                            Log.d("Multigauge activity 3", "onReceive: sum mpg ====== " + arraySum);
                            float mpgAvg = (arraySum / Constants4.getInstance().getVehicleMPGAVG().size());
                            Log.d("Multigauge activity 3", "onReceive: avg mpg ======" + mpgAvg);

                            if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", mpgAvg), "MPG"));
                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", mpgAvg));

                                    if ((mpgAvg <= 60) && (mpgAvg > 0)) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 3.0f * mpgAvg);
                                    } else if (mpgAvg > 60) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }

                                } else if (counterForTopRight == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, mpgAvg);
                                        }
                                    });

                                    mg3TopRightPlotText.setText(String.format("%.0f", mpgAvg) + " MPG");
                                }

                            } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", mpgAvg * 0.425144), "km/L"));
                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", mpgAvg * 0.425144));

                                    if (((mpgAvg * 0.425144) <= 48) && ((mpgAvg * 0.425144) > 0)) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (3.75f * mpgAvg * 0.425144));
                                    } else if ((mpgAvg * 0.425144) > 48) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }

                                } else if (counterForTopRight == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) (mpgAvg * 0.425144));
                                        }
                                    });

                                    mg3TopRightPlotText.setText(String.format("%.0f", mpgAvg * 0.425144) + " km/L");
                                }

                            } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / mpgAvg)), "L-100km"));
                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", (float) (235.215 / mpgAvg)));
                                    if (((235.215 / mpgAvg) <= 120) && ((235.215 / mpgAvg) > 0)) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (235.215 / mpgAvg) * 1.5f);
                                    } else if ((235.215 / mpgAvg) > 120) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }

                                } else if (counterForTopRight == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) (235.215 / mpgAvg));
                                        }
                                    });

                                    mg3TopRightPlotText.setText(String.format("%.0f", (float) (235.215 / mpgAvg)) + " L-100km");
                                }
                            }

                            // This update runs a second time with the same mpgAvg, so in chart
                            // mode the top right line chart gets the point twice per sample.
                            Log.d("Multigauge activity 3", "onReceive: sum mpg ====== " + sum(Constants4.getInstance().getVehicleMPGAVG()));
                            Log.d("Multigauge activity 3", "onReceive: avg mpg ======" + mpgAvg);

                            if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", mpgAvg), "MPG"));
                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", mpgAvg));

                                    if ((mpgAvg <= 60) && (mpgAvg > 0)) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, mpgAvg * 3.0f);
                                    } else if (mpgAvg > 60) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }

                                } else if (counterForTopRight == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, mpgAvg);
                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", mpgAvg) + " MPG");
                                }

                            } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", mpgAvg * 0.425144), "km/L"));
                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", mpgAvg * 0.425144));

                                    if (((mpgAvg * 0.425144) <= 48) && ((mpgAvg * 0.425144) > 0)) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (mpgAvg * 3.75f * 0.425144));
                                    } else if ((mpgAvg * 0.425144) > 48) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }

                                } else if (counterForTopRight == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) (mpgAvg * 0.425144));
                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", mpgAvg * 0.425144) + " km/L");
                                }

                            } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / mpgAvg)), "L-100km"));
                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", (float) (235.215 / mpgAvg)));

                                    if (((235.215 / mpgAvg) <= 120) && ((235.215 / mpgAvg) > 0)) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (235.215 / mpgAvg) * 1.5f);
                                    } else if ((235.215 / mpgAvg) > 120) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) (235.215 / mpgAvg));
                                        }
                                    });

                                    mg3TopRightPlotText.setText(String.format("%.0f", (float) (235.215 / mpgAvg)) + " L-100km");
                                }
                            }

                        } else {

                            // Capped positive MPG joins the average.
                            if (Constants4.getInstance().getVehicleSpeedArray().get(vehicleSpeedArraySize - 1) != 0) {
                                if ((MPG <= 100) && (MPG > 0)) {
                                    Constants4.getInstance().getVehicleMPGAVG().add((float) MPG);
                                } else if (MPG > 100) {
                                    Constants4.getInstance().getVehicleMPGAVG().add((float) 100);
                                }
                            }

                            if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) MPG), "MPG"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) MPG));

                                    if ((MPG <= 60) && (MPG > 0)) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, (float) MPG * 3.0f);
                                    } else if (MPG > 60) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopLeft == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopLeftGraphView, (float) MPG);
                                        }
                                    });

                                    mg3TopLeftPlotText.setText(String.format("%.0f", (float) MPG) + " MPG");
                                }

                            } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (MPG * 0.425144)), "km/L"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (MPG * 0.425144)));

                                    if (((float) MPG * 0.425144 <= 48) && ((float) MPG * 0.425144 > 0)) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, (float) ((float) MPG * 0.425144) * 3.75f);
                                    } else if ((float) MPG * 0.425144 > 48) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                    }

                                } else if (counterForTopLeft == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopLeftGraphView, (float) ((float) MPG * 0.425144));
                                        }
                                    });

                                    mg3TopLeftPlotText.setText(String.format("%.0f", (float) (MPG * 0.425144)) + " km/L");
                                }

                            } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {

                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / MPG)), "L-100km"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / MPG)));

                                    if (((235.215 / (float) MPG) <= 120) && ((235.215 / (float) MPG) > 0)) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (235.215 / (float) MPG) * 1.5f);
                                    } else if ((235.215 / (float) MPG) > 120) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                    }

                                } else if (counterForTopLeft == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopLeftGraphView, (float) (235.215 / (float) MPG));
                                        }
                                    });

                                    mg3TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / MPG)) + " L-100km");
                                }
                            }

                            float arraySum = sum(Constants4.getInstance().getVehicleMPGAVG());
                            Log.d("Multigauge activity 3", "onReceive: sum mpg ====== " + arraySum);
                            float mpgAvg = (arraySum / Constants4.getInstance().getVehicleMPGAVG().size());
                            Log.d("Multigauge activity 3", "onReceive: avg mpg ======" + mpgAvg);

                            if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", mpgAvg), "MPG"));
                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", mpgAvg));

                                    if ((mpgAvg <= 60) && (mpgAvg > 0)) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 3.0f * mpgAvg);
                                    } else if (mpgAvg > 60) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }

                                } else if (counterForTopRight == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, mpgAvg);
                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", mpgAvg) + " MPG");
                                }

                            } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", mpgAvg * 0.425144), "km/L"));
                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", mpgAvg * 0.425144));

                                    if (((mpgAvg * 0.425144) <= 48) && ((mpgAvg * 0.425144) > 0)) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (3.75f * mpgAvg * 0.425144));
                                    } else if ((mpgAvg * 0.425144) > 48) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }

                                } else if (counterForTopRight == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) (mpgAvg * 0.425144));
                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", mpgAvg * 0.425144) + " km/L");
                                }

                            } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / mpgAvg)), "L-100km"));
                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", (float) (235.215 / mpgAvg)));

                                    if (((235.215 / mpgAvg) <= 120) && ((235.215 / mpgAvg) > 0)) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (235.215 / mpgAvg) * 1.5f);
                                    } else if ((235.215 / mpgAvg) > 120) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) (235.215 / mpgAvg));
                                        }
                                    });

                                    mg3TopRightPlotText.setText(String.format("%.0f", (float) (235.215 / mpgAvg)) + " L-100km");
                                }
                            }

                            // Same HHMMSS elapsed-seconds rule.
                            double hour1 = (Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(0, 2)));
                            double hour2 = (Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(0, 2)));
                            double min1 = (Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(2, 4)));
                            double min2 = (Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(2, 4)));
                            double sec1 = (Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(4)));
                            double sec2 = (Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(4)));

                            double hourDiffFinal = (-hour1 * 3600 - min1 * 60 - sec1 + hour2 * 3600 + min2 * 60 + sec2);

                            // Same 60, 180 and 1800 second bucket shifts.
                            if (hourDiffFinal != 0) {
                                if (((int) hourDiffFinal % 60 == 0) && (Constants4.getInstance().getZeroToFiveArray().size() != 0)) {
                                    Constants4.getInstance().getZeroToFiveArray().remove(0);
                                    Constants4.getInstance().getZeroToFiveArray().add(mpgAvg);
                                    while (Constants4.getInstance().getZeroToFiveArray().size() < 5) {
                                        Constants4.getInstance().getZeroToFiveArray().add(0.0f);
                                    }

                                }
                                if (((int) hourDiffFinal % 180 == 0) && (Constants4.getInstance().getZeroToThirtyArray().size() != 0)) {
                                    Constants4.getInstance().getZeroToThirtyArray().remove(0);
                                    Constants4.getInstance().getZeroToThirtyArray().add(mpgAvg);
                                    while (Constants4.getInstance().getZeroToThirtyArray().size() < 10) {
                                        Constants4.getInstance().getZeroToThirtyArray().add(0.0f);
                                    }
                                }
                                if (((int) hourDiffFinal % 1800 == 0) && (Constants4.getInstance().getZeroToTwoArray().size() != 0)) {
                                    Constants4.getInstance().getZeroToTwoArray().remove(0);
                                    Constants4.getInstance().getZeroToTwoArray().add(mpgAvg);
                                    while (Constants4.getInstance().getZeroToTwoArray().size() < 4) {
                                        Constants4.getInstance().getZeroToTwoArray().add(0.0f);
                                    }
                                }
                            }

                            // Same bar chart refill.
                            if (counterForCenter == 1) {
                                localZeroToFiveArray.clear();
                                for (int i = 0; i < Constants4.getInstance().getZeroToFiveArray().size(); i++) {

                                    localZeroToFiveArray.add(new BarEntry(i, Constants4.getInstance().getZeroToFiveArray().get(i)));
                                }

                                if (mChart.getData() != null &&
                                        mChart.getData().getDataSetCount() > 0) {
                                    BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                    set1.setValues(localZeroToFiveArray);
                                    mChart.getData().notifyDataChanged();
                                    mChart.notifyDataSetChanged();

                                } else {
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

                            if (counterForCenter == 2) {
                                localZeroToThirtyArray.clear();
                                for (int i = 0; i < Constants4.getInstance().getZeroToThirtyArray().size(); i++) {

                                    localZeroToThirtyArray.add(new BarEntry(i, Constants4.getInstance().getZeroToThirtyArray().get(i)));
                                }
                                if (mChart.getData() != null &&
                                        mChart.getData().getDataSetCount() > 0) {
                                    BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                    set1.setValues(localZeroToThirtyArray);
                                    mChart.getData().notifyDataChanged();
                                    mChart.notifyDataSetChanged();

                                } else {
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

                            if (counterForCenter == 3) {
                                localZeroToTwoArray.clear();
                                for (int i = 0; i < Constants4.getInstance().getZeroToTwoArray().size(); i++) {
                                    localZeroToTwoArray.add(new BarEntry(i, Constants4.getInstance().getZeroToTwoArray().get(i)));
                                }
                                if (mChart.getData() != null &&
                                        mChart.getData().getDataSetCount() > 0) {
                                    BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                    set1.setValues(localZeroToTwoArray);
                                    mChart.getData().notifyDataChanged();
                                    mChart.notifyDataSetChanged();

                                } else {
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

        // Always sent, including after status replies, short replies and unknown vehicles, so
        // polling moves on to 010C after every 010B reply.
        bt.send("010C", true);
    }

}
