package com.bravitec.galileoo.kiwiobd;

import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.anastr.speedviewlib.Speedometer;
import com.github.mikephil.charting.charts.LineChart;
import com.telnetia.telnetia_ble_command.TelnetiaOSBLEManager;
import java.util.Collections;

import model.BluetoothSPP;
import model.Constants0;
import model.Constants1;
import model.Constants2;
import model.Constants3;
import model.Constants4;

/**
 * Screen that turns each mode-01 PID 0x0B reply into fuel-economy, smoothness, drive-score and
 * fuel-cost readouts. All running data lives in the per-vehicle singletons Constants0..Constants4,
 * so this activity only keeps display state.
 */
public class DriveGreenActivity1 extends AppCompatActivity {
    private float G_airflowCeil;
    private float G_airflowMin;
    ImageView averageMarker;
    BluetoothSPP bt;
    Speedometer speedometer;
    TextView topLeftBigLabel,middleLeftBigLabel,topRightBigLabel,centerGaugeText;
    private ImageView dg1TopLeftBlackRainbowImageView;
    private ImageView dg1MiddleLeftBlackRainbowImageView;
    private TextView dg1TopLeftCenterTextView;
    private TextView dg1TopLeftPlotText;
    private TextView dg1MiddleLeftPlotText;
    private LineChart dg1TopLeftGraphView;
    private LineChart dg1MiddleLeftGraphView;
    int choosedVehicle;
    private int counterForTopLeft;
    private int counterForMiddleLeft;
    private TextView dg1MiddleLeftCenterTextView;
    float hourDiffFinal;
    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;
    Boolean mafAvailableOrNot;
    StringBuffer tempStringLongString;

    /**
     * Handles one buffered reply to PID 010B. The vehicle slot comes from the stored
     * "chooseVehicle" pref: -1 selects Constants0, and 0..3 select Constants1..Constants4. Any
     * other value skips all processing, but 010C is still requested at the end.
     */
    private void process010BKiwi2() {
        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("myPref", MODE_PRIVATE);
        choosedVehicle = sharedPref.getInt("chooseVehicle",-1);

        Log.d("Drive Green Acitivity 1", "MG1 onCreate: choosed vehicle ===== " + choosedVehicle);
        // Copies the accumulated reply text. A null tempStringLongString is appended as the text
        // "null", which then falls into the short-reply path.
        final String readBufferAsString = new StringBuffer().append(tempStringLongString).toString();
        //removing space from the string
        String stringHasNoSpace = readBufferAsString.replaceAll(" ","");
        //removing > from the string
        final String processedString = stringHasNoSpace.replaceAll(">","");
        //printing out the HEX strings
        Log.d("010b","processed string ======="+processedString);

        // Status words from the adapter carry no data byte. "SEARCHING" and "STOPPED" make it go
        // back to automatic protocol selection with "at sp 0". A reply containing only "DATA" is
        // dropped without any command.
        if(processedString.contains("DATA") || processedString.contains("SEARCHING") || processedString.contains("STOPPED")) {
            if(processedString.contains("SEARCHING")) {
                mTelnetiaOSBLEManager.writeData("at sp 0\r");
            }

            if(processedString.contains("STOPPED")) {
                mTelnetiaOSBLEManager.writeData("at sp 0\r");
            }

        } else {
            // After spaces and prompts are stripped, chars 0-7 are taken as header and mode/PID
            // echo, so the data byte is chars 8-9. Shorter replies are ignored. A non-hex pair
            // there makes parseLong throw NumberFormatException.
            if(processedString.length() >= 10) {
                String removeSubString = processedString.substring(8,10);
                Log.d("before hex to int","010b: " + removeSubString);
                //convert removeSubString to INT unit
                int intValue = (int) Long.parseLong(removeSubString, 16);
                Log.d("hex to int","010b: " + intValue);

                if(choosedVehicle == -1) {
                    Constants0.getInstance().getMap().add(Float.valueOf(intValue));

                    if(mafAvailableOrNot != true) {
                        // Scales the raw byte, then estimates airflow with a three-piece linear
                        // fit in readMAP, and divides by 0.132277. Worked example: byte 50 gives
                        // readMAP 14.765, which is at least 11.6, so (14.765-6)/2.8/0.132277 ≈
                        // 23.67 is appended.
                        double readMAP = intValue * 0.2953;
                        if (readMAP >= 11.6) {
                            Constants0.getInstance().getMaf().add((float) (((readMAP - 6.0) / 2.8) / 0.132277));
                        } else if ((readMAP >= 7.8) && (readMAP < 11.6)) {
                            Constants0.getInstance().getMaf().add((float) (((readMAP - 3.8) / 4) / 0.132277));
                        } else {
                            Constants0.getInstance().getMaf().add((float) ((readMAP / 7.8) / 0.132277));
                        }

                        int speedSize = Constants0.getInstance().getVehicleSpeedArray().size();
                        int mafSize = Constants0.getInstance().getMaf().size();

                        // Needs at least one speed sample. With an empty speed list, get(-1)
                        // throws IndexOutOfBoundsException. A speed of 0 gives curMPG 0, and zero
                        // airflow gives infinity.
                        final double curMPG = 0.621 * ((Float) Constants0.getInstance().getVehicleSpeedArray().get(speedSize - 1)) / ((((Float) Constants0.getInstance().getMaf().get(mafSize - 1)) * 0.132277 / 100.0 / 14.7 * 60.0 / 6.701 * 1.0)) / 100.0;


                        //current MPG
                        if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                            // counterForTopLeft picks the top-left widget mode. Mode 3 is the big
                            // label, 1 is the dial, and 5 is the live plot. Modes 2, 4 and 6 are
                            // the averages, handled further down.
                            if (counterForTopLeft == 3) {
                                topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) curMPG), "MPG"));
                            } else if (counterForTopLeft == 1) {
                                // text view
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) curMPG));
                                // The dial spans 0-180 degrees at 3 degrees per MPG, so 60 MPG or
                                // more pins it at 180. A value of 0 or less, including NaN from
                                // 0/0, resets it to 0.
                                if ((curMPG <= 60.0) && (curMPG > 0)) {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, (float) curMPG * 3.0f);
                                } else if (curMPG > 60) {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 180);
                                } else {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                                }
                            } else if (counterForTopLeft == 5) {
                                // plot view
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //updating graph
                                        addEntry(dg1TopLeftGraphView, (float) curMPG);
                                    }
                                });
                                dg1TopLeftPlotText.setText(String.format("%.0f", (float) curMPG) + " MPG");

                            }
                        } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                            if (counterForTopLeft == 3) {
                                // 0.425144 converts MPG to km/L. Example: 30 MPG × 0.425144 ≈
                                // 12.75, which displays as "13".
                                topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (curMPG * 0.425144)), "km/L"));
                            } else if (counterForTopLeft == 1) {
                                // text view
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) (curMPG * 0.425144)));
                                // In km/L the dial is also 3 degrees per unit, so it caps at 48
                                // km/L = 144 degrees. Values above that jump straight to 180.
                                if (((float) curMPG * 0.425144 <= 48.0) && ((float) curMPG * 0.425144 > 0)) {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, (float) (curMPG * 0.425144) * 3.0f);
                                } else if ((float) curMPG * 0.425144 > 48.0) {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 180);
                                } else {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                                }
                            } else if (counterForTopLeft == 5) {
                                // plot view
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //updating graph
                                        addEntry(dg1TopLeftGraphView, (float) (curMPG * 0.425144));
                                    }
                                });
                                dg1TopLeftPlotText.setText(String.format("%.0f", (float) (curMPG * 0.425144)) + " km/L");
                            }
                        } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                            if (counterForTopLeft == 3) {
                                // 235.215 / MPG gives L/100km. Example: 235.215 / 30 ≈ 7.84, which
                                // displays as "8". With curMPG 0 the result is infinity, and it
                                // shows as "Infinity".
                                topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / curMPG)), "L-100km"));
                            } else if (counterForTopLeft == 1) {
                                // text view
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / curMPG)));
                                // In L/100km the dial is 1 degree per unit up to 120. Above that
                                // it jumps to 180.
                                if ((235.215 / (float) curMPG <= 120.0) && (235.215 / (float) curMPG > 0)) {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, (float) (235.215 / curMPG) * 1.0f);
                                } else if (235.215 / (float) curMPG > 120.0) {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 180);
                                } else {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                                }
                            } else if (counterForTopLeft == 5) {
                                // plot view
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //updating graph
                                        addEntry(dg1TopLeftGraphView, (float) (235.215 / curMPG));
                                    }
                                });
                                dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / curMPG)) + " L-100km");
                            }
                        }
                    }

                    // This second block runs under the same condition, so each reply appends a
                    // second airflow sample from the same byte. The list therefore grows by two
                    // per reply, which affects the block-of-6 timing and the mafAvg below.
                    if(mafAvailableOrNot != true) {
                        double readMAP = intValue * 0.2953;
                        if (readMAP >= 11.6) {
                            Constants0.getInstance().getMaf().add((float) (((readMAP - 6.0) / 2.8) / 0.132277));
                        } else if ((readMAP >= 7.8) && (readMAP < 11.6)) {
                            Constants0.getInstance().getMaf().add((float) (((readMAP - 3.8) / 4) / 0.132277));
                        } else {
                            Constants0.getInstance().getMaf().add((float) ((readMAP / 7.8) / 0.132277));
                        }

                        int speedSize = Constants0.getInstance().getVehicleSpeedArray().size();
                        int mafSize = Constants0.getInstance().getMaf().size();

                        // Same formula as curMPG, but taken after the second append. The newest
                        // airflow entry is equal, so the value matches unless the list was changed
                        // in between.
                        final double liveMPG = 0.621 * Constants0.getInstance().getVehicleSpeedArray().get(speedSize - 1) / (Constants0.getInstance().getMaf().get(mafSize - 1) * 0.132277 / 100 / 14.7 * 60 / 6.701 * 1.0) / 100;

                        //saving non zero MPG for the average
                        if (Constants0.getInstance().getVehicleSpeedArray().get(speedSize - 1) != 0) {
                            if ((liveMPG <= 100) && (liveMPG > 0)) {
                                Constants0.getInstance().getVehicleMPGAVG().add((float) liveMPG);
                            } else if (liveMPG > 100) {
                                Constants0.getInstance().getVehicleMPGAVG().add((float) 100);
                            }
                        }

                        // These placeholders overwrite the current-MPG text set above on every
                        // reply. Non-zero live values are written again further down, in the speed
                        // > 0 branch.
                        if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                            if (counterForTopLeft == 3) {
                                topLeftBigLabel.setText(formatNumericString("-", "MPG"));
                            } else if (counterForTopLeft == 1) {
                                // text view
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText("-");
                                rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                            } else if (counterForTopLeft == 5) {
                                // plot view
                                dg1TopLeftPlotText.setText("- MPG");
                            }
                        } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                            if (counterForTopLeft == 3) {
                                // The placeholder unit text here is "km/Liter", while the live
                                // text uses "km/L".
                                topLeftBigLabel.setText(formatNumericString("-", "km/Liter"));
                            } else if (counterForTopLeft == 1) {
                                // text view
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText("-");
                                rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                            } else if (counterForTopLeft == 5) {
                                // plot view
                                dg1TopLeftPlotText.setText("- km/Liter");
                            }
                        } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                            if (counterForTopLeft == 3) {
                                topLeftBigLabel.setText(formatNumericString("-", "L-100km"));
                            } else if (counterForTopLeft == 1) {
                                // text view
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText("-");
                                rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                            } else if (counterForTopLeft == 5) {
                                // plot view
                                dg1TopLeftPlotText.setText("- L-100km");
                            }
                        }

                        // Despite the name, this is the newest airflow scaled to the same
                        // fuel-rate expression used in the MPG denominator. It is later appended
                        // to the fuel-flow summary.
                        final double curAFR = (Constants0.getInstance().getMaf().get(mafSize - 1)) * 0.132277 / 100 / 14.7 * 60 / 6.701 * 1.0;
                        Log.d("Drive Green Acitivity 1", "process010B 20180201 test ==== : " + Constants0.getInstance().getMaf().size());
                        Log.d("Drive Green Acitivity 1", "process010B 20180201 test ==== : " + Constants0.getInstance().getMaf());

                        //smoothness from the airflow spread over each block of 6 MAF samples
                        if (((Constants0.getInstance().getMaf().size() % 6 == 0) && (Constants0.getInstance().getMaf().size() != 0)) || ((((Constants0.getInstance().getMaf().size() - 1) % 6 == 0) && (Constants0.getInstance().getMaf().size() != 0)))) {
                            float maxEnergyAirFlow;
                            float minEnergyAirFlow;
                            float EnergyAirFlow;

                            // The window starts at counterForEvery9ElementInMafArray and spans 6
                            // entries, so it needs size ≥ counter + 6, or subList throws. Example:
                            // counter 0 at size 6 covers entries 0-5, then the counter moves to 6.
                            maxEnergyAirFlow = Collections.max(Constants0.getInstance().getMaf().subList(Constants0.getInstance().counterForEvery9ElementInMafArray, Constants0.getInstance().counterForEvery9ElementInMafArray + 6));
                            minEnergyAirFlow = Collections.min(Constants0.getInstance().getMaf().subList(Constants0.getInstance().counterForEvery9ElementInMafArray, Constants0.getInstance().counterForEvery9ElementInMafArray + 6));
                            EnergyAirFlow = maxEnergyAirFlow - minEnergyAirFlow;

                            // G_airflowMin is set here and not read anywhere in this method.
                            G_airflowMin = 0.5f;
                            G_airflowCeil = 100;
                            // Clamping the spread to the ceiling of 100 keeps the score in the
                            // range 0..100. Example: spread 23 gives a score of 77, and a spread
                            // of 150 is clamped to 100, giving 0.
                            if (EnergyAirFlow > G_airflowCeil)
                                EnergyAirFlow = G_airflowCeil;

                            //smoothness score = 100 - airflow spread * 100 / airflow ceiling
                            Constants0.getInstance().smoothnessScore = 100 - (((EnergyAirFlow * 100)) / G_airflowCeil);
                            // A score can only go below 0 through NaN-free overflow of the clamp.
                            // If it does, the code maps it to 100, not 0.
                            if (Constants0.getInstance().smoothnessScore < 0) {
                                Constants0.getInstance().smoothnessScore = 100;
                            }
                            Constants0.getInstance().getSmoothnessScoreArray().add(Constants0.getInstance().getSmoothnessScore());
                            // Advances 6 entries, so each block is scored only once. Samples
                            // outside the blocks are never used for smoothness.
                            Constants0.getInstance().counterForEvery9ElementInMafArray += 6;

                            // counterForMiddleLeft picks the smoothness widget mode: 3 and 4 are
                            // the big label for current and average, 1 and 2 are the dial, and 5
                            // and 6 are the plot. The dial uses 1.8 degrees per point, so 100 maps
                            // to 180.
                            if (counterForMiddleLeft == 3) {
                                middleLeftBigLabel.setText(formatNumericString(String.format("%.0f", Constants0.getInstance().smoothnessScore), ""));
                            } else if (counterForMiddleLeft == 4) {
                                middleLeftBigLabel.setText(formatNumericString(String.format("%.0f", (sum(Constants0.getInstance().getSmoothnessScoreArray()) / Constants0.getInstance().getSmoothnessScoreArray().size())), ""));
                            } else if (counterForMiddleLeft == 1) {
                                middleLeftBigLabel.setText("");
                                dg1MiddleLeftCenterTextView.setText(String.format("%.0f", Constants0.getInstance().smoothnessScore));
                                rotateAnim(dg1MiddleLeftBlackRainbowImageView, ((float) (Constants0.getInstance().smoothnessScore) * 1.8f));
                            } else if (counterForMiddleLeft == 2) {
                                middleLeftBigLabel.setText("");
                                dg1MiddleLeftCenterTextView.setText(String.format("%.0f", (sum(Constants0.getInstance().getSmoothnessScoreArray()) / Constants0.getInstance().getSmoothnessScoreArray().size())));
                                rotateAnim(dg1MiddleLeftBlackRainbowImageView, (((float) sum(Constants0.getInstance().getSmoothnessScoreArray()) * 1.8f) / Constants0.getInstance().getSmoothnessScoreArray().size()));
                            } else if (counterForMiddleLeft == 5) {
                                // addEntry is posted to the UI thread, while the setText calls
                                // around it run on the calling thread directly. The chart update
                                // can therefore land after the text change.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //updating graph
                                        addEntry(dg1MiddleLeftGraphView, (float) (Constants0.getInstance().smoothnessScore));
                                    }
                                });
                                dg1MiddleLeftPlotText.setText(String.format("%.0f", Constants0.getInstance().smoothnessScore));
                            } else if (counterForMiddleLeft == 6) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //updating graph
                                        addEntry(dg1MiddleLeftGraphView, (float) (sum(Constants0.getInstance().getSmoothnessScoreArray()) / Constants0.getInstance().getSmoothnessScoreArray().size()));
                                    }
                                });
                                dg1MiddleLeftPlotText.setText(String.format("%.0f", ((sum(Constants0.getInstance().getSmoothnessScoreArray()) / Constants0.getInstance().getSmoothnessScoreArray().size()))));
                            }
                        }

                        //TOTAL DRIVE SCORE = Smoothness (40%) + Drag (15%) + Accel. (22.5%) + Decel. (22.5%)
                        float finalDriveGreenScore = (float) ((Constants0.getInstance().smoothnessScore * 0.40) + (Constants0.getInstance().dragScore * 0.15) + (Constants0.getInstance().finalAccelScore * 0.225) + (Constants0.getInstance().finalDecelScore * 0.225));
                        // Every reply appends one drive score, so the average is taken over
                        // replies, not over time.
                        Constants0.getInstance().getDriveGreenScoreArray().add(finalDriveGreenScore);
                        float dgScoreAvg = sum(Constants0.getInstance().getDriveGreenScoreArray()) / Constants0.getInstance().getDriveGreenScoreArray().size();
                        Log.d("Drive Green Acitivity 1", "onReceive: drive green score avg === " + dgScoreAvg);
                        //rotation for the driveGreenScore average marker
                        if (dgScoreAvg > 50) {
                            averageMarker.setRotation(((dgScoreAvg * 100) - 5000) * 60 / 1000 - 36);
                        }
                        //rotation for the main indicator
                        centerGaugeText.setText(formatNumericString(String.format("%.0f", finalDriveGreenScore), ""));
                        // The gauge shows only the 50..100 half. Example: score 80 gives (8000 −
                        // 5000) × 2 = 6000. A score of 50 or less leaves the needle where it was,
                        // and exactly 100 sends 10000.
                        if ((finalDriveGreenScore * 100 > 5000) && (finalDriveGreenScore * 100 < 10000)) {
                            speedometer.speedTo(((finalDriveGreenScore * 100) - 5000) * 2.0f);
                        } else if (finalDriveGreenScore * 100 == 10000) {
                            speedometer.speedTo(10000);
                        }

                        //currency
                        float mafAvg = (float) ((sum(Constants0.getInstance().getMaf()) * 0.132277 / Constants0.getInstance().getMaf().size()) / 100.0);
                        final float MAP_AFR;
                        MAP_AFR = mafAvg / Constants0.getInstance().getFuelTypeAFRRatio() * 60;
                        // The fuel-used estimate scales with hourDiffFinal, which this method
                        // reads and never sets.
                        Constants0.getInstance().setCurrentFuelUsed((float) (MAP_AFR / 6.701 * Constants0.getInstance().getFuelCompensationFactor() * (hourDiffFinal)));

                        //SUMMARY - Fuel flow
                        Constants0.getInstance().getFuelFlow().add((float) curAFR);

                        // Cost per vehicle slot is the entered fuel price × 0.16 × the same
                        // airflow-to-fuel scaling × hourDiffFinal. Float.valueOf throws
                        // NumberFormatException if the stored price text is not a number.
                        // memoryMAP is only reached for a slot outside -1..3, which this branch
                        // never has.
                        float memoryMAP = (float) (0.48 * mafAvg / 14.7 * 60 / 6.701 * 1.0 * (hourDiffFinal));
                        float fuelAvg;
                        if (choosedVehicle == -1) {
                            fuelAvg = (float) (Float.valueOf(Constants0.getInstance().getFuelPrice()) * 0.16 * mafAvg / 14.7 * 60 / 6.701 * 1.0 * (hourDiffFinal));
                        } else if (choosedVehicle == 0) {
                            fuelAvg = (float) (Float.valueOf(Constants1.getInstance().getFuelPrice()) * 0.16 * mafAvg / 14.7 * 60 / 6.701 * 1.0 * (hourDiffFinal));
                        } else if (choosedVehicle == 1) {
                            fuelAvg = (float) (Float.valueOf(Constants2.getInstance().getFuelPrice()) * 0.16 * mafAvg / 14.7 * 60 / 6.701 * 1.0 * (hourDiffFinal));
                        } else if (choosedVehicle == 2) {
                            fuelAvg = (float) (Float.valueOf(Constants3.getInstance().getFuelPrice()) * 0.16 * mafAvg / 14.7 * 60 / 6.701 * 1.0 * (hourDiffFinal));
                        } else if (choosedVehicle == 3) {
                            fuelAvg = (float) (Float.valueOf(Constants4.getInstance().getFuelPrice()) * 0.16 * mafAvg / 14.7 * 60 / 6.701 * 1.0 * (hourDiffFinal));
                        } else {
                            fuelAvg = memoryMAP;
                        }

                        topRightBigLabel.setText(formatNumericString(String.format("%.2f", fuelAvg), ""));

                        // This is always true once the liveMPG line has run, because speedSize 0
                        // would already have thrown.
                        if (speedSize > 0) {
                            // Stopped: top-left current readouts are forced to 0, and only the
                            // averages are refreshed. The long-period history arrays are not
                            // advanced while stopped.
                            if (Constants0.getInstance().getVehicleSpeedArray().get(speedSize - 1) == 0) {
                                if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    if (counterForTopLeft == 3) {
                                        topLeftBigLabel.setText(formatNumericString("0", "MPG"));
                                    } else if (counterForTopLeft == 1) {
                                        // text view
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText("0");
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                                    } else if (counterForTopLeft == 5) {
                                        // plot view
                                        dg1TopLeftPlotText.setText("0 MPG");
                                    }
                                } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    if (counterForTopLeft == 3) {
                                        topLeftBigLabel.setText(formatNumericString("0", "km/Liter"));
                                    } else if (counterForTopLeft == 1) {
                                        // text view
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText("0");
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                                    } else if (counterForTopLeft == 5) {
                                        // plot view
                                        dg1TopLeftPlotText.setText("0 km/Liter");
                                    }
                                } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    if (counterForTopLeft == 3) {
                                        topLeftBigLabel.setText(formatNumericString("0", "L-100km"));
                                    } else if (counterForTopLeft == 1) {
                                        // text view
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText("0");
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                                    } else if (counterForTopLeft == 5) {
                                        // plot view
                                        dg1TopLeftPlotText.setText("0 L-100km");
                                    }
                                }

                                float sumSpeedMPGAvg = sum(Constants0.getInstance().getVehicleMPGAVG());
                                Log.d("Drive Green Acitivity 1", "onReceive: sum mpg ====== " + sumSpeedMPGAvg);


                                // Dividing by the size of the average list gives NaN (0/0) if no
                                // moving sample has been stored yet. That shows as "NaN" and is
                                // charted as NaN.
                                float avgSpeedMPGAvg = sumSpeedMPGAvg / Constants0.getInstance().getVehicleMPGAVG().size();
                                Log.d("Drive Green Acitivity 1", "onReceive: avg mpg ======" + avgSpeedMPGAvg);

                                //update big label
                                if (counterForTopLeft == 2) {
                                    if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) avgSpeedMPGAvg), "MPG"));
                                    } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", avgSpeedMPGAvg * 0.425144), "km/L"));
                                    } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / avgSpeedMPGAvg)), "L-100km"));
                                    }
                                }
                                //update graph
                                if (counterForTopLeft == 6) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            //updating graph
                                            addEntry(dg1TopLeftGraphView, (float) avgSpeedMPGAvg);
                                        }
                                    });

                                    if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        dg1TopLeftPlotText.setText(String.format("%.0f", (float) avgSpeedMPGAvg) + " MPG");
                                    } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        dg1TopLeftPlotText.setText(String.format("%.0f", avgSpeedMPGAvg * 0.425144) + " km/L");
                                    } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / avgSpeedMPGAvg)) + " L-100km");
                                    }
                                }

                                if (counterForTopLeft == 4) {
                                    if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) avgSpeedMPGAvg), "MPG"));
                                    } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", avgSpeedMPGAvg * 0.425144), "km/L"));
                                    } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / avgSpeedMPGAvg)), "L-100km"));
                                    }
                                }
                            } else {
                                // This repeats the store done above, so each moving reply adds
                                // liveMPG to the average list twice. Both copies count equally
                                // toward avgSpeedMPGAvg.
                                if (Constants0.getInstance().getVehicleSpeedArray().get(speedSize - 1) != 0) {
                                    if ((liveMPG <= 100) && (liveMPG > 0)) {
                                        Constants0.getInstance().getVehicleMPGAVG().add((float) liveMPG);
                                    } else if (liveMPG > 100) {
                                        Constants0.getInstance().getVehicleMPGAVG().add((float) 100);
                                    }
                                }

                                if (counterForTopLeft == 3) {
                                    if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) liveMPG), "MPG"));
                                    } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (liveMPG * 0.425144)), "km/L"));
                                    } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / liveMPG)), "L-100km"));
                                    }
                                }

                                //update graph
                                if (counterForTopLeft == 5) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            //updating graph
                                            addEntry(dg1TopLeftGraphView, (float) liveMPG);
                                        }
                                    });

                                    if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        dg1TopLeftPlotText.setText(String.format("%.0f", (float) liveMPG) + " MPG");
                                    } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        dg1TopLeftPlotText.setText(String.format("%.0f", (float) (liveMPG * 0.425144)) + " km/L");
                                    } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / liveMPG)) + " L-100km");
                                    }
                                }

                                if (counterForTopLeft == 1) {
                                    // text view
                                    if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) liveMPG));
                                        if ((liveMPG <= 60.0) && (liveMPG > 0)) {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView, (float) liveMPG * 3.0f);
                                        } else if (liveMPG > 60) {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 180);
                                        } else {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                                        }
                                    } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) (liveMPG * 0.425144)));
                                        if ((liveMPG * 0.425144 <= 48.0) && (liveMPG * 0.425144 > 0)) {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView, (float) (liveMPG * 0.425144) * 3.0f);
                                        } else if (liveMPG * 0.425144 > 48.0) {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 180);
                                        } else {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                                        }
                                    } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / liveMPG)));
                                        if ((235.215 / (float) liveMPG <= 120.0) && (235.215 / (float) liveMPG > 0)) {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView, (float) (235.215 / liveMPG) * 1.0f);
                                        } else if (235.215 / (float) liveMPG > 120.0) {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 180);
                                        } else {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                                        }
                                    }
                                }

                                float sumSpeedMPGAvg = sum(Constants0.getInstance().getVehicleMPGAVG());
                                Log.d("Drive Green Acitivity 1", "onReceive: sum mpg ====== " + sumSpeedMPGAvg);


                                float avgSpeedMPGAvg = sumSpeedMPGAvg / Constants0.getInstance().getVehicleMPGAVG().size();
                                Log.d("Drive Green Acitivity 1", "onReceive: avg mpg ======" + avgSpeedMPGAvg);

                                //update big label
                                if (counterForTopLeft == 2) {
                                    if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) avgSpeedMPGAvg), "MPG"));
                                    } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", avgSpeedMPGAvg * 0.425144), "km/L"));
                                    } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / avgSpeedMPGAvg)), "L-100km"));
                                    }
                                }
                                //update graph
                                if (counterForTopLeft == 6) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            //updating graph
                                            addEntry(dg1TopLeftGraphView, (float) avgSpeedMPGAvg);
                                        }
                                    });
                                    if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        dg1TopLeftPlotText.setText(String.format("%.0f", (float) avgSpeedMPGAvg) + " MPG");
                                    } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        dg1TopLeftPlotText.setText(String.format("%.0f", avgSpeedMPGAvg * 0.425144) + " km/L");
                                    } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / avgSpeedMPGAvg)) + " L-100km");
                                    }
                                }
                                if (counterForTopLeft == 4) {
                                    if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) avgSpeedMPGAvg), "MPG"));
                                    } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", avgSpeedMPGAvg * 0.425144), "km/L"));
                                    } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / avgSpeedMPGAvg)), "L-100km"));
                                    }
                                }

                                //elapsed seconds between the first and the last time stamp
                                double hoursS = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(0, 2));
                                double hoursF = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
                                double minutesS = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(2, 4));
                                double minutesF = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(2, 4));
                                double secondsS = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(4));
                                double secondsF = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(4));

                                hoursS = hoursS * 3600;
                                minutesS = minutesS * 60;
                                hoursF = hoursF * 3600;
                                minutesF = minutesF * 60;

                                // Elapsed seconds from the first to the last stamp. Example:
                                // 101500 → 101800 gives 180. Across midnight the result is
                                // negative, and a negative multiple still passes the % tests
                                // below.
                                double sDiff = -hoursS - minutesS - secondsS + hoursF + minutesF + secondsF;

                                // Advances the 5-point history when the elapsed time is an exact
                                // whole minute. The check only hits on the reply whose truncated
                                // second count lands on a multiple, so a boundary can be skipped
                                // or counted twice.
                                if ((sDiff != 0) && (((int) sDiff % 60) == 0) && (Constants0.getInstance().getZeroToFiveArray().size() != 0)) {
                                    //drop the oldest point and append the latest average
                                    Constants0.getInstance().getZeroToFiveArray().remove(0);
                                    Constants0.getInstance().getZeroToFiveArray().add(avgSpeedMPGAvg);
                                    while (Constants0.getInstance().getZeroToFiveArray().size() < 5) {
                                        Constants0.getInstance().getZeroToFiveArray().add(0f);
                                    }
                                }

                                // Same rolling step every 180 s, for a 10-point window.
                                if ((sDiff != 0) && (((int) sDiff % 180) == 0) && (Constants0.getInstance().getZeroToThirtyArray().size() != 0)) {
                                    //drop the oldest point and append the latest average
                                    Constants0.getInstance().getZeroToThirtyArray().remove(0);
                                    Constants0.getInstance().getZeroToThirtyArray().add(avgSpeedMPGAvg);
                                    while (Constants0.getInstance().getZeroToThirtyArray().size() < 10) {
                                        Constants0.getInstance().getZeroToThirtyArray().add(0f);
                                    }
                                }

                                // Same rolling step every 1800 s, for a 4-point window.
                                if ((sDiff != 0) && (((int) sDiff % 1800) == 0) && (Constants0.getInstance().getZeroToTwoArray().size() != 0)) {
                                    //drop the oldest point and append the latest average
                                    Constants0.getInstance().getZeroToTwoArray().remove(0);
                                    Constants0.getInstance().getZeroToTwoArray().add(avgSpeedMPGAvg);
                                    while (Constants0.getInstance().getZeroToTwoArray().size() < 4) {
                                        Constants0.getInstance().getZeroToTwoArray().add(0f);
                                    }
                                }

                            }
                        }
                    }
                } else if(choosedVehicle == 0) {
                    // The Constants1 slot, for choosedVehicle 0. The logic is identical to the
                    // Constants0 block above, with all state read from and written to this
                    // singleton.
                    Constants1.getInstance().getMap().add(Float.valueOf(intValue));

                    if(mafAvailableOrNot != true) {
                        double readMAP = intValue * 0.2953;
                        if (readMAP >= 11.6) {
                            Constants1.getInstance().getMaf().add((float) (((readMAP - 6.0) / 2.8) / 0.132277));
                        } else if ((readMAP >= 7.8) && (readMAP < 11.6)) {
                            Constants1.getInstance().getMaf().add((float) (((readMAP - 3.8) / 4) / 0.132277));
                        } else {
                            Constants1.getInstance().getMaf().add((float) ((readMAP / 7.8) / 0.132277));
                        }

                        int speedSize = Constants1.getInstance().getVehicleSpeedArray().size();
                        int mafSize = Constants1.getInstance().getMaf().size();

                        final double curMPG = 0.621 * ((Float) Constants1.getInstance().getVehicleSpeedArray().get(speedSize - 1)) / ((((Float) Constants1.getInstance().getMaf().get(mafSize - 1)) * 0.132277 / 100.0 / 14.7 * 60.0 / 6.701 * 1.0)) / 100.0;


                        //current MPG
                        if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                            if (counterForTopLeft == 3) {
                                topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) curMPG), "MPG"));
                            } else if (counterForTopLeft == 1) {
                                // text view
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) curMPG));
                                if ((curMPG <= 60.0) && (curMPG > 0)) {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, (float) curMPG * 3.0f);
                                } else if (curMPG > 60) {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 180);
                                } else {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                                }
                            } else if (counterForTopLeft == 5) {
                                // plot view
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //updating graph
                                        addEntry(dg1TopLeftGraphView, (float) curMPG);
                                    }
                                });
                                dg1TopLeftPlotText.setText(String.format("%.0f", (float) curMPG) + " MPG");

                            }
                        } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                            if (counterForTopLeft == 3) {
                                topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (curMPG * 0.425144)), "km/L"));
                            } else if (counterForTopLeft == 1) {
                                // text view
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) (curMPG * 0.425144)));
                                if (((float) curMPG * 0.425144 <= 48.0) && ((float) curMPG * 0.425144 > 0)) {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, (float) (curMPG * 0.425144) * 3.0f);
                                } else if ((float) curMPG * 0.425144 > 48.0) {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 180);
                                } else {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                                }
                            } else if (counterForTopLeft == 5) {
                                // plot view
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //updating graph
                                        addEntry(dg1TopLeftGraphView, (float) (curMPG * 0.425144));
                                    }
                                });
                                dg1TopLeftPlotText.setText(String.format("%.0f", (float) (curMPG * 0.425144)) + " km/L");
                            }
                        } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                            if (counterForTopLeft == 3) {
                                topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / curMPG)), "L-100km"));
                            } else if (counterForTopLeft == 1) {
                                // text view
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / curMPG)));
                                if ((235.215 / (float) curMPG <= 120.0) && (235.215 / (float) curMPG > 0)) {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, (float) (235.215 / curMPG) * 1.0f);
                                } else if (235.215 / (float) curMPG > 120.0) {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 180);
                                } else {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                                }
                            } else if (counterForTopLeft == 5) {
                                // plot view
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //updating graph
                                        addEntry(dg1TopLeftGraphView, (float) (235.215 / curMPG));
                                    }
                                });
                                dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / curMPG)) + " L-100km");
                            }
                        }
                    }

                    // The second airflow sample for the same reply, as in the first slot. It keeps
                    // this list growing by two per reply.
                    if(mafAvailableOrNot != true) {
                        double readMAP = intValue * 0.2953;
                        if (readMAP >= 11.6) {
                            Constants1.getInstance().getMaf().add((float) (((readMAP - 6.0) / 2.8) / 0.132277));
                        } else if ((readMAP >= 7.8) && (readMAP < 11.6)) {
                            Constants1.getInstance().getMaf().add((float) (((readMAP - 3.8) / 4) / 0.132277));
                        } else {
                            Constants1.getInstance().getMaf().add((float) ((readMAP / 7.8) / 0.132277));
                        }

                        int speedSize = Constants1.getInstance().getVehicleSpeedArray().size();
                        int mafSize = Constants1.getInstance().getMaf().size();

                        final double liveMPG = 0.621 * Constants1.getInstance().getVehicleSpeedArray().get(speedSize - 1) / (Constants1.getInstance().getMaf().get(mafSize - 1) * 0.132277 / 100 / 14.7 * 60 / 6.701 * 1.0) / 100;

                        //saving non zero MPG for the average
                        if (Constants1.getInstance().getVehicleSpeedArray().get(speedSize - 1) != 0) {
                            if ((liveMPG <= 100) && (liveMPG > 0)) {
                                Constants1.getInstance().getVehicleMPGAVG().add((float) liveMPG);
                            } else if (liveMPG > 100) {
                                Constants1.getInstance().getVehicleMPGAVG().add((float) 100);
                            }
                        }

                        if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                            if (counterForTopLeft == 3) {
                                topLeftBigLabel.setText(formatNumericString("-", "MPG"));
                            } else if (counterForTopLeft == 1) {
                                // text view
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText("-");
                                rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                            } else if (counterForTopLeft == 5) {
                                // plot view
                                dg1TopLeftPlotText.setText("- MPG");
                            }
                        } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                            if (counterForTopLeft == 3) {
                                topLeftBigLabel.setText(formatNumericString("-", "km/Liter"));
                            } else if (counterForTopLeft == 1) {
                                // text view
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText("-");
                                rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                            } else if (counterForTopLeft == 5) {
                                // plot view
                                dg1TopLeftPlotText.setText("- km/Liter");
                            }
                        } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                            if (counterForTopLeft == 3) {
                                topLeftBigLabel.setText(formatNumericString("-", "L-100km"));
                            } else if (counterForTopLeft == 1) {
                                // text view
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText("-");
                                rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                            } else if (counterForTopLeft == 5) {
                                // plot view
                                dg1TopLeftPlotText.setText("- L-100km");
                            }
                        }

                        final double curAFR = (Constants1.getInstance().getMaf().get(mafSize - 1)) * 0.132277 / 100 / 14.7 * 60 / 6.701 * 1.0;
                        Log.d("Drive Green Acitivity 1", "process010B 20180201 test ==== : " + Constants1.getInstance().getMaf().size());
                        Log.d("Drive Green Acitivity 1", "process010B 20180201 test ==== : " + Constants1.getInstance().getMaf());

                        //smoothness from the airflow spread over each block of 6 MAF samples
                        if (((Constants1.getInstance().getMaf().size() % 6 == 0) && (Constants1.getInstance().getMaf().size() != 0)) || ((((Constants1.getInstance().getMaf().size() - 1) % 6 == 0) && (Constants1.getInstance().getMaf().size() != 0)))) {
                            float maxEnergyAirFlow;
                            float minEnergyAirFlow;
                            float EnergyAirFlow;

                            maxEnergyAirFlow = Collections.max(Constants1.getInstance().getMaf().subList(Constants1.getInstance().counterForEvery9ElementInMafArray, Constants1.getInstance().counterForEvery9ElementInMafArray + 6));
                            minEnergyAirFlow = Collections.min(Constants1.getInstance().getMaf().subList(Constants1.getInstance().counterForEvery9ElementInMafArray, Constants1.getInstance().counterForEvery9ElementInMafArray + 6));
                            EnergyAirFlow = maxEnergyAirFlow - minEnergyAirFlow;

                            G_airflowMin = 0.5f;
                            G_airflowCeil = 100;
                            if (EnergyAirFlow > G_airflowCeil)
                                EnergyAirFlow = G_airflowCeil;

                            //smoothness score = 100 - airflow spread * 100 / airflow ceiling
                            Constants1.getInstance().smoothnessScore = 100 - (((EnergyAirFlow * 100)) / G_airflowCeil);
                            if (Constants1.getInstance().smoothnessScore < 0) {
                                Constants1.getInstance().smoothnessScore = 100;
                            }
                            Constants1.getInstance().getSmoothnessScoreArray().add(Constants1.getInstance().getSmoothnessScore());
                            Constants1.getInstance().counterForEvery9ElementInMafArray += 6;

                            if (counterForMiddleLeft == 3) {
                                middleLeftBigLabel.setText(formatNumericString(String.format("%.0f", Constants1.getInstance().smoothnessScore), ""));
                            } else if (counterForMiddleLeft == 4) {
                                middleLeftBigLabel.setText(formatNumericString(String.format("%.0f", (sum(Constants1.getInstance().getSmoothnessScoreArray()) / Constants1.getInstance().getSmoothnessScoreArray().size())), ""));
                            } else if (counterForMiddleLeft == 1) {
                                middleLeftBigLabel.setText("");
                                dg1MiddleLeftCenterTextView.setText(String.format("%.0f", Constants1.getInstance().smoothnessScore));
                                rotateAnim(dg1MiddleLeftBlackRainbowImageView, ((float) (Constants1.getInstance().smoothnessScore) * 1.8f));
                            } else if (counterForMiddleLeft == 2) {
                                middleLeftBigLabel.setText("");
                                dg1MiddleLeftCenterTextView.setText(String.format("%.0f", (sum(Constants1.getInstance().getSmoothnessScoreArray()) / Constants1.getInstance().getSmoothnessScoreArray().size())));
                                rotateAnim(dg1MiddleLeftBlackRainbowImageView, (((float) sum(Constants1.getInstance().getSmoothnessScoreArray()) * 1.8f) / Constants1.getInstance().getSmoothnessScoreArray().size()));
                            } else if (counterForMiddleLeft == 5) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //updating graph
                                        addEntry(dg1MiddleLeftGraphView, (float) (Constants1.getInstance().smoothnessScore));
                                    }
                                });
                                dg1MiddleLeftPlotText.setText(String.format("%.0f", Constants1.getInstance().smoothnessScore));
                            } else if (counterForMiddleLeft == 6) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //updating graph
                                        addEntry(dg1MiddleLeftGraphView, (float) (sum(Constants1.getInstance().getSmoothnessScoreArray()) / Constants1.getInstance().getSmoothnessScoreArray().size()));
                                    }
                                });
                                dg1MiddleLeftPlotText.setText(String.format("%.0f", ((sum(Constants1.getInstance().getSmoothnessScoreArray()) / Constants1.getInstance().getSmoothnessScoreArray().size()))));
                            }
                        }

                        //TOTAL DRIVE SCORE = Smoothness (40%) + Drag (15%) + Accel. (22.5%) + Decel. (22.5%)
                        float finalDriveGreenScore = (float) ((Constants1.getInstance().smoothnessScore * 0.40) + (Constants1.getInstance().dragScore * 0.15) + (Constants1.getInstance().finalAccelScore * 0.225) + (Constants1.getInstance().finalDecelScore * 0.225));
                        Constants1.getInstance().getDriveGreenScoreArray().add(finalDriveGreenScore);
                        float dgScoreAvg = sum(Constants1.getInstance().getDriveGreenScoreArray()) / Constants1.getInstance().getDriveGreenScoreArray().size();
                        Log.d("Drive Green Acitivity 1", "onReceive: drive green score avg === " + dgScoreAvg);
                        //rotation for the driveGreenScore average marker
                        if (dgScoreAvg > 50) {
                            averageMarker.setRotation(((dgScoreAvg * 100) - 5000) * 60 / 1000 - 36);
                        }
                        //rotation for the main indicator
                        centerGaugeText.setText(formatNumericString(String.format("%.0f", finalDriveGreenScore), ""));
                        if ((finalDriveGreenScore * 100 > 5000) && (finalDriveGreenScore * 100 < 10000)) {
                            speedometer.speedTo(((finalDriveGreenScore * 100) - 5000) * 2.0f);
                        } else if (finalDriveGreenScore * 100 == 10000) {
                            speedometer.speedTo(10000);
                        }

                        //currency
                        float mafAvg = (float) ((sum(Constants1.getInstance().getMaf()) * 0.132277 / Constants1.getInstance().getMaf().size()) / 100.0);
                        final float MAP_AFR;
                        MAP_AFR = mafAvg / Constants1.getInstance().getFuelTypeAFRRatio() * 60;
                        Constants1.getInstance().setCurrentFuelUsed((float) (MAP_AFR / 6.701 * Constants1.getInstance().getFuelCompensationFactor() * (hourDiffFinal)));

                        //SUMMARY - Fuel flow
                        Constants1.getInstance().getFuelFlow().add((float) curAFR);

                        float memoryMAP = (float) (0.48 * mafAvg / 14.7 * 60 / 6.701 * 1.0 * (hourDiffFinal));
                        float fuelAvg;
                        // The cost branch still selects on choosedVehicle, which is 0 inside this
                        // block, so the Constants1 fuel price is used.
                        if (choosedVehicle == -1) {
                            fuelAvg = (float) (Float.valueOf(Constants0.getInstance().getFuelPrice()) * 0.16 * mafAvg / 14.7 * 60 / 6.701 * 1.0 * (hourDiffFinal));
                        } else if (choosedVehicle == 0) {
                            fuelAvg = (float) (Float.valueOf(Constants1.getInstance().getFuelPrice()) * 0.16 * mafAvg / 14.7 * 60 / 6.701 * 1.0 * (hourDiffFinal));
                        } else if (choosedVehicle == 1) {
                            fuelAvg = (float) (Float.valueOf(Constants2.getInstance().getFuelPrice()) * 0.16 * mafAvg / 14.7 * 60 / 6.701 * 1.0 * (hourDiffFinal));
                        } else if (choosedVehicle == 2) {
                            fuelAvg = (float) (Float.valueOf(Constants3.getInstance().getFuelPrice()) * 0.16 * mafAvg / 14.7 * 60 / 6.701 * 1.0 * (hourDiffFinal));
                        } else if (choosedVehicle == 3) {
                            fuelAvg = (float) (Float.valueOf(Constants4.getInstance().getFuelPrice()) * 0.16 * mafAvg / 14.7 * 60 / 6.701 * 1.0 * (hourDiffFinal));
                        } else {
                            fuelAvg = memoryMAP;
                        }

                        topRightBigLabel.setText(formatNumericString(String.format("%.2f", fuelAvg), ""));

                        if (speedSize > 0) {
                            if (Constants1.getInstance().getVehicleSpeedArray().get(speedSize - 1) == 0) {
                                if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    if (counterForTopLeft == 3) {
                                        topLeftBigLabel.setText(formatNumericString("0", "MPG"));
                                    } else if (counterForTopLeft == 1) {
                                        // text view
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText("0");
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                                    } else if (counterForTopLeft == 5) {
                                        // plot view
                                        dg1TopLeftPlotText.setText("0 MPG");
                                    }
                                } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    if (counterForTopLeft == 3) {
                                        topLeftBigLabel.setText(formatNumericString("0", "km/Liter"));
                                    } else if (counterForTopLeft == 1) {
                                        // text view
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText("0");
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                                    } else if (counterForTopLeft == 5) {
                                        // plot view
                                        dg1TopLeftPlotText.setText("0 km/Liter");
                                    }
                                } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    if (counterForTopLeft == 3) {
                                        topLeftBigLabel.setText(formatNumericString("0", "L-100km"));
                                    } else if (counterForTopLeft == 1) {
                                        // text view
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText("0");
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                                    } else if (counterForTopLeft == 5) {
                                        // plot view
                                        dg1TopLeftPlotText.setText("0 L-100km");
                                    }
                                }

                                float sumSpeedMPGAvg = sum(Constants1.getInstance().getVehicleMPGAVG());
                                Log.d("Drive Green Acitivity 1", "onReceive: sum mpg ====== " + sumSpeedMPGAvg);


                                float avgSpeedMPGAvg = sumSpeedMPGAvg / Constants1.getInstance().getVehicleMPGAVG().size();
                                Log.d("Drive Green Acitivity 1", "onReceive: avg mpg ======" + avgSpeedMPGAvg);

                                //update big label
                                if (counterForTopLeft == 2) {
                                    if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) avgSpeedMPGAvg), "MPG"));
                                    } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", avgSpeedMPGAvg * 0.425144), "km/L"));
                                    } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / avgSpeedMPGAvg)), "L-100km"));
                                    }
                                }
                                //update graph
                                if (counterForTopLeft == 6) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            //updating graph
                                            addEntry(dg1TopLeftGraphView, (float) avgSpeedMPGAvg);
                                        }
                                    });

                                    if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        dg1TopLeftPlotText.setText(String.format("%.0f", (float) avgSpeedMPGAvg) + " MPG");
                                    } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        dg1TopLeftPlotText.setText(String.format("%.0f", avgSpeedMPGAvg * 0.425144) + " km/L");
                                    } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / avgSpeedMPGAvg)) + " L-100km");
                                    }
                                }

                                if (counterForTopLeft == 4) {
                                    if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) avgSpeedMPGAvg), "MPG"));
                                    } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", avgSpeedMPGAvg * 0.425144), "km/L"));
                                    } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / avgSpeedMPGAvg)), "L-100km"));
                                    }
                                }
                            } else {
                                if (Constants1.getInstance().getVehicleSpeedArray().get(speedSize - 1) != 0) {
                                    if ((liveMPG <= 100) && (liveMPG > 0)) {
                                        Constants1.getInstance().getVehicleMPGAVG().add((float) liveMPG);
                                    } else if (liveMPG > 100) {
                                        Constants1.getInstance().getVehicleMPGAVG().add((float) 100);
                                    }
                                }

                                if (counterForTopLeft == 3) {
                                    if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) liveMPG), "MPG"));
                                    } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (liveMPG * 0.425144)), "km/L"));
                                    } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / liveMPG)), "L-100km"));
                                    }
                                }

                                //update graph
                                if (counterForTopLeft == 5) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            //updating graph
                                            addEntry(dg1TopLeftGraphView, (float) liveMPG);
                                        }
                                    });

                                    if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        dg1TopLeftPlotText.setText(String.format("%.0f", (float) liveMPG) + " MPG");
                                    } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        dg1TopLeftPlotText.setText(String.format("%.0f", (float) (liveMPG * 0.425144)) + " km/L");
                                    } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / liveMPG)) + " L-100km");
                                    }
                                }

                                if (counterForTopLeft == 1) {
                                    // text view
                                    if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) liveMPG));
                                        if ((liveMPG <= 60.0) && (liveMPG > 0)) {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView, (float) liveMPG * 3.0f);
                                        } else if (liveMPG > 60) {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 180);
                                        } else {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                                        }
                                    } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) (liveMPG * 0.425144)));
                                        if ((liveMPG * 0.425144 <= 48.0) && (liveMPG * 0.425144 > 0)) {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView, (float) (liveMPG * 0.425144) * 3.0f);
                                        } else if (liveMPG * 0.425144 > 48.0) {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 180);
                                        } else {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                                        }
                                    } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / liveMPG)));
                                        if ((235.215 / (float) liveMPG <= 120.0) && (235.215 / (float) liveMPG > 0)) {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView, (float) (235.215 / liveMPG) * 1.0f);
                                        } else if (235.215 / (float) liveMPG > 120.0) {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 180);
                                        } else {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                                        }
                                    }
                                }

                                float sumSpeedMPGAvg = sum(Constants1.getInstance().getVehicleMPGAVG());
                                Log.d("Drive Green Acitivity 1", "onReceive: sum mpg ====== " + sumSpeedMPGAvg);


                                float avgSpeedMPGAvg = sumSpeedMPGAvg / Constants1.getInstance().getVehicleMPGAVG().size();
                                Log.d("Drive Green Acitivity 1", "onReceive: avg mpg ======" + avgSpeedMPGAvg);

                                //update big label
                                if (counterForTopLeft == 2) {
                                    if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) avgSpeedMPGAvg), "MPG"));
                                    } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", avgSpeedMPGAvg * 0.425144), "km/L"));
                                    } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / avgSpeedMPGAvg)), "L-100km"));
                                    }
                                }
                                //update graph
                                if (counterForTopLeft == 6) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            //updating graph
                                            addEntry(dg1TopLeftGraphView, (float) avgSpeedMPGAvg);
                                        }
                                    });
                                    if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        dg1TopLeftPlotText.setText(String.format("%.0f", (float) avgSpeedMPGAvg) + " MPG");
                                    } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        dg1TopLeftPlotText.setText(String.format("%.0f", avgSpeedMPGAvg * 0.425144) + " km/L");
                                    } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / avgSpeedMPGAvg)) + " L-100km");
                                    }
                                }
                                if (counterForTopLeft == 4) {
                                    if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) avgSpeedMPGAvg), "MPG"));
                                    } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", avgSpeedMPGAvg * 0.425144), "km/L"));
                                    } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / avgSpeedMPGAvg)), "L-100km"));
                                    }
                                }

                                //elapsed seconds between the first and the last time stamp
                                double hoursS = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(0, 2));
                                double hoursF = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
                                double minutesS = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(2, 4));
                                double minutesF = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(2, 4));
                                double secondsS = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(4));
                                double secondsF = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(4));

                                hoursS = hoursS * 3600;
                                minutesS = minutesS * 60;
                                hoursF = hoursF * 3600;
                                minutesF = minutesF * 60;

                                double sDiff = -hoursS - minutesS - secondsS + hoursF + minutesF + secondsF;

                                if ((sDiff != 0) && (((int) sDiff % 60) == 0) && (Constants1.getInstance().getZeroToFiveArray().size() != 0)) {
                                    //drop the oldest point and append the latest average
                                    Constants1.getInstance().getZeroToFiveArray().remove(0);
                                    Constants1.getInstance().getZeroToFiveArray().add(avgSpeedMPGAvg);
                                    while (Constants1.getInstance().getZeroToFiveArray().size() < 5) {
                                        Constants1.getInstance().getZeroToFiveArray().add(0f);
                                    }
                                }

                                if ((sDiff != 0) && (((int) sDiff % 180) == 0) && (Constants1.getInstance().getZeroToThirtyArray().size() != 0)) {
                                    //drop the oldest point and append the latest average
                                    Constants1.getInstance().getZeroToThirtyArray().remove(0);
                                    Constants1.getInstance().getZeroToThirtyArray().add(avgSpeedMPGAvg);
                                    while (Constants1.getInstance().getZeroToThirtyArray().size() < 10) {
                                        Constants1.getInstance().getZeroToThirtyArray().add(0f);
                                    }
                                }

                                if ((sDiff != 0) && (((int) sDiff % 1800) == 0) && (Constants1.getInstance().getZeroToTwoArray().size() != 0)) {
                                    //drop the oldest point and append the latest average
                                    Constants1.getInstance().getZeroToTwoArray().remove(0);
                                    Constants1.getInstance().getZeroToTwoArray().add(avgSpeedMPGAvg);
                                    while (Constants1.getInstance().getZeroToTwoArray().size() < 4) {
                                        Constants1.getInstance().getZeroToTwoArray().add(0f);
                                    }
                                }

                            }
                        }
                    }
                } else if(choosedVehicle == 1) {
                    // The Constants2 slot, for choosedVehicle 1. Its logic matches the other
                    // slots.
                    Constants2.getInstance().getMap().add(Float.valueOf(intValue));

                    if(mafAvailableOrNot != true) {
                        double readMAP = intValue * 0.2953;
                        if (readMAP >= 11.6) {
                            Constants2.getInstance().getMaf().add((float) (((readMAP - 6.0) / 2.8) / 0.132277));
                        } else if ((readMAP >= 7.8) && (readMAP < 11.6)) {
                            Constants2.getInstance().getMaf().add((float) (((readMAP - 3.8) / 4) / 0.132277));
                        } else {
                            Constants2.getInstance().getMaf().add((float) ((readMAP / 7.8) / 0.132277));
                        }

                        int speedSize = Constants2.getInstance().getVehicleSpeedArray().size();
                        int mafSize = Constants2.getInstance().getMaf().size();

                        final double curMPG = 0.621 * ((Float) Constants2.getInstance().getVehicleSpeedArray().get(speedSize - 1)) / ((((Float) Constants2.getInstance().getMaf().get(mafSize - 1)) * 0.132277 / 100.0 / 14.7 * 60.0 / 6.701 * 1.0)) / 100.0;


                        //current MPG
                        if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                            if (counterForTopLeft == 3) {
                                topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) curMPG), "MPG"));
                            } else if (counterForTopLeft == 1) {
                                // text view
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) curMPG));
                                if ((curMPG <= 60.0) && (curMPG > 0)) {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, (float) curMPG * 3.0f);
                                } else if (curMPG > 60) {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 180);
                                } else {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                                }
                            } else if (counterForTopLeft == 5) {
                                // plot view
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //updating graph
                                        addEntry(dg1TopLeftGraphView, (float) curMPG);
                                    }
                                });
                                dg1TopLeftPlotText.setText(String.format("%.0f", (float) curMPG) + " MPG");

                            }
                        } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                            if (counterForTopLeft == 3) {
                                topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (curMPG * 0.425144)), "km/L"));
                            } else if (counterForTopLeft == 1) {
                                // text view
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) (curMPG * 0.425144)));
                                if (((float) curMPG * 0.425144 <= 48.0) && ((float) curMPG * 0.425144 > 0)) {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, (float) (curMPG * 0.425144) * 3.0f);
                                } else if ((float) curMPG * 0.425144 > 48.0) {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 180);
                                } else {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                                }
                            } else if (counterForTopLeft == 5) {
                                // plot view
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //updating graph
                                        addEntry(dg1TopLeftGraphView, (float) (curMPG * 0.425144));
                                    }
                                });
                                dg1TopLeftPlotText.setText(String.format("%.0f", (float) (curMPG * 0.425144)) + " km/L");
                            }
                        } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                            if (counterForTopLeft == 3) {
                                topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / curMPG)), "L-100km"));
                            } else if (counterForTopLeft == 1) {
                                // text view
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / curMPG)));
                                if ((235.215 / (float) curMPG <= 120.0) && (235.215 / (float) curMPG > 0)) {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, (float) (235.215 / curMPG) * 1.0f);
                                } else if (235.215 / (float) curMPG > 120.0) {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 180);
                                } else {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                                }
                            } else if (counterForTopLeft == 5) {
                                // plot view
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //updating graph
                                        addEntry(dg1TopLeftGraphView, (float) (235.215 / curMPG));
                                    }
                                });
                                dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / curMPG)) + " L-100km");
                            }
                        }
                    }

                    // The second airflow sample per reply for this slot, as above.
                    if(mafAvailableOrNot != true) {
                        double readMAP = intValue * 0.2953;
                        if (readMAP >= 11.6) {
                            Constants2.getInstance().getMaf().add((float) (((readMAP - 6.0) / 2.8) / 0.132277));
                        } else if ((readMAP >= 7.8) && (readMAP < 11.6)) {
                            Constants2.getInstance().getMaf().add((float) (((readMAP - 3.8) / 4) / 0.132277));
                        } else {
                            Constants2.getInstance().getMaf().add((float) ((readMAP / 7.8) / 0.132277));
                        }

                        int speedSize = Constants2.getInstance().getVehicleSpeedArray().size();
                        int mafSize = Constants2.getInstance().getMaf().size();

                        final double liveMPG = 0.621 * Constants2.getInstance().getVehicleSpeedArray().get(speedSize - 1) / (Constants2.getInstance().getMaf().get(mafSize - 1) * 0.132277 / 100 / 14.7 * 60 / 6.701 * 1.0) / 100;

                        //saving non zero MPG for the average
                        if (Constants2.getInstance().getVehicleSpeedArray().get(speedSize - 1) != 0) {
                            if ((liveMPG <= 100) && (liveMPG > 0)) {
                                Constants2.getInstance().getVehicleMPGAVG().add((float) liveMPG);
                            } else if (liveMPG > 100) {
                                Constants2.getInstance().getVehicleMPGAVG().add((float) 100);
                            }
                        }

                        if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                            if (counterForTopLeft == 3) {
                                topLeftBigLabel.setText(formatNumericString("-", "MPG"));
                            } else if (counterForTopLeft == 1) {
                                // text view
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText("-");
                                rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                            } else if (counterForTopLeft == 5) {
                                // plot view
                                dg1TopLeftPlotText.setText("- MPG");
                            }
                        } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                            if (counterForTopLeft == 3) {
                                topLeftBigLabel.setText(formatNumericString("-", "km/Liter"));
                            } else if (counterForTopLeft == 1) {
                                // text view
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText("-");
                                rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                            } else if (counterForTopLeft == 5) {
                                // plot view
                                dg1TopLeftPlotText.setText("- km/Liter");
                            }
                        } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                            if (counterForTopLeft == 3) {
                                topLeftBigLabel.setText(formatNumericString("-", "L-100km"));
                            } else if (counterForTopLeft == 1) {
                                // text view
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText("-");
                                rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                            } else if (counterForTopLeft == 5) {
                                // plot view
                                dg1TopLeftPlotText.setText("- L-100km");
                            }
                        }

                        final double curAFR = (Constants2.getInstance().getMaf().get(mafSize - 1)) * 0.132277 / 100 / 14.7 * 60 / 6.701 * 1.0;
                        Log.d("Drive Green Acitivity 1", "process010B 20180201 test ==== : " + Constants2.getInstance().getMaf().size());
                        Log.d("Drive Green Acitivity 1", "process010B 20180201 test ==== : " + Constants2.getInstance().getMaf());

                        //smoothness from the airflow spread over each block of 6 MAF samples
                        if (((Constants2.getInstance().getMaf().size() % 6 == 0) && (Constants2.getInstance().getMaf().size() != 0)) || ((((Constants2.getInstance().getMaf().size() - 1) % 6 == 0) && (Constants2.getInstance().getMaf().size() != 0)))) {
                            float maxEnergyAirFlow;
                            float minEnergyAirFlow;
                            float EnergyAirFlow;

                            maxEnergyAirFlow = Collections.max(Constants2.getInstance().getMaf().subList(Constants2.getInstance().counterForEvery9ElementInMafArray, Constants2.getInstance().counterForEvery9ElementInMafArray + 6));
                            minEnergyAirFlow = Collections.min(Constants2.getInstance().getMaf().subList(Constants2.getInstance().counterForEvery9ElementInMafArray, Constants2.getInstance().counterForEvery9ElementInMafArray + 6));
                            EnergyAirFlow = maxEnergyAirFlow - minEnergyAirFlow;

                            G_airflowMin = 0.5f;
                            G_airflowCeil = 100;
                            if (EnergyAirFlow > G_airflowCeil)
                                EnergyAirFlow = G_airflowCeil;

                            //smoothness score = 100 - airflow spread * 100 / airflow ceiling
                            Constants2.getInstance().smoothnessScore = 100 - (((EnergyAirFlow * 100)) / G_airflowCeil);
                            if (Constants2.getInstance().smoothnessScore < 0) {
                                Constants2.getInstance().smoothnessScore = 100;
                            }
                            Constants2.getInstance().getSmoothnessScoreArray().add(Constants2.getInstance().getSmoothnessScore());
                            Constants2.getInstance().counterForEvery9ElementInMafArray += 6;

                            if (counterForMiddleLeft == 3) {
                                middleLeftBigLabel.setText(formatNumericString(String.format("%.0f", Constants2.getInstance().smoothnessScore), ""));
                            } else if (counterForMiddleLeft == 4) {
                                middleLeftBigLabel.setText(formatNumericString(String.format("%.0f", (sum(Constants2.getInstance().getSmoothnessScoreArray()) / Constants2.getInstance().getSmoothnessScoreArray().size())), ""));
                            } else if (counterForMiddleLeft == 1) {
                                middleLeftBigLabel.setText("");
                                dg1MiddleLeftCenterTextView.setText(String.format("%.0f", Constants2.getInstance().smoothnessScore));
                                rotateAnim(dg1MiddleLeftBlackRainbowImageView, ((float) (Constants2.getInstance().smoothnessScore) * 1.8f));
                            } else if (counterForMiddleLeft == 2) {
                                middleLeftBigLabel.setText("");
                                dg1MiddleLeftCenterTextView.setText(String.format("%.0f", (sum(Constants2.getInstance().getSmoothnessScoreArray()) / Constants2.getInstance().getSmoothnessScoreArray().size())));
                                rotateAnim(dg1MiddleLeftBlackRainbowImageView, (((float) sum(Constants2.getInstance().getSmoothnessScoreArray()) * 1.8f) / Constants2.getInstance().getSmoothnessScoreArray().size()));
                            } else if (counterForMiddleLeft == 5) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //updating graph
                                        addEntry(dg1MiddleLeftGraphView, (float) (Constants2.getInstance().smoothnessScore));
                                    }
                                });
                                dg1MiddleLeftPlotText.setText(String.format("%.0f", Constants2.getInstance().smoothnessScore));
                            } else if (counterForMiddleLeft == 6) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //updating graph
                                        addEntry(dg1MiddleLeftGraphView, (float) (sum(Constants2.getInstance().getSmoothnessScoreArray()) / Constants2.getInstance().getSmoothnessScoreArray().size()));
                                    }
                                });
                                dg1MiddleLeftPlotText.setText(String.format("%.0f", ((sum(Constants2.getInstance().getSmoothnessScoreArray()) / Constants2.getInstance().getSmoothnessScoreArray().size()))));
                            }
                        }

                        //TOTAL DRIVE SCORE = Smoothness (40%) + Drag (15%) + Accel. (22.5%) + Decel. (22.5%)
                        float finalDriveGreenScore = (float) ((Constants2.getInstance().smoothnessScore * 0.40) + (Constants2.getInstance().dragScore * 0.15) + (Constants2.getInstance().finalAccelScore * 0.225) + (Constants2.getInstance().finalDecelScore * 0.225));
                        Constants2.getInstance().getDriveGreenScoreArray().add(finalDriveGreenScore);
                        float dgScoreAvg = sum(Constants2.getInstance().getDriveGreenScoreArray()) / Constants2.getInstance().getDriveGreenScoreArray().size();
                        Log.d("Drive Green Acitivity 1", "onReceive: drive green score avg === " + dgScoreAvg);
                        //rotation for the driveGreenScore average marker
                        if (dgScoreAvg > 50) {
                            averageMarker.setRotation(((dgScoreAvg * 100) - 5000) * 60 / 1000 - 36);
                        }
                        //rotation for the main indicator
                        centerGaugeText.setText(formatNumericString(String.format("%.0f", finalDriveGreenScore), ""));
                        if ((finalDriveGreenScore * 100 > 5000) && (finalDriveGreenScore * 100 < 10000)) {
                            speedometer.speedTo(((finalDriveGreenScore * 100) - 5000) * 2.0f);
                        } else if (finalDriveGreenScore * 100 == 10000) {
                            speedometer.speedTo(10000);
                        }

                        //currency
                        float mafAvg = (float) ((sum(Constants2.getInstance().getMaf()) * 0.132277 / Constants2.getInstance().getMaf().size()) / 100.0);
                        final float MAP_AFR;
                        MAP_AFR = mafAvg / Constants2.getInstance().getFuelTypeAFRRatio() * 60;
                        Constants2.getInstance().setCurrentFuelUsed((float) (MAP_AFR / 6.701 * Constants2.getInstance().getFuelCompensationFactor() * (hourDiffFinal)));

                        //SUMMARY - Fuel flow
                        Constants2.getInstance().getFuelFlow().add((float) curAFR);

                        float memoryMAP = (float) (0.48 * mafAvg / 14.7 * 60 / 6.701 * 1.0 * (hourDiffFinal));
                        float fuelAvg;
                        // Inside this block choosedVehicle is 1, so the Constants2 fuel price
                        // applies.
                        if (choosedVehicle == -1) {
                            fuelAvg = (float) (Float.valueOf(Constants0.getInstance().getFuelPrice()) * 0.16 * mafAvg / 14.7 * 60 / 6.701 * 1.0 * (hourDiffFinal));
                        } else if (choosedVehicle == 0) {
                            fuelAvg = (float) (Float.valueOf(Constants1.getInstance().getFuelPrice()) * 0.16 * mafAvg / 14.7 * 60 / 6.701 * 1.0 * (hourDiffFinal));
                        } else if (choosedVehicle == 1) {
                            fuelAvg = (float) (Float.valueOf(Constants2.getInstance().getFuelPrice()) * 0.16 * mafAvg / 14.7 * 60 / 6.701 * 1.0 * (hourDiffFinal));
                        } else if (choosedVehicle == 2) {
                            fuelAvg = (float) (Float.valueOf(Constants3.getInstance().getFuelPrice()) * 0.16 * mafAvg / 14.7 * 60 / 6.701 * 1.0 * (hourDiffFinal));
                        } else if (choosedVehicle == 3) {
                            fuelAvg = (float) (Float.valueOf(Constants4.getInstance().getFuelPrice()) * 0.16 * mafAvg / 14.7 * 60 / 6.701 * 1.0 * (hourDiffFinal));
                        } else {
                            fuelAvg = memoryMAP;
                        }

                        topRightBigLabel.setText(formatNumericString(String.format("%.2f", fuelAvg), ""));

                        if (speedSize > 0) {
                            if (Constants2.getInstance().getVehicleSpeedArray().get(speedSize - 1) == 0) {
                                if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    if (counterForTopLeft == 3) {
                                        topLeftBigLabel.setText(formatNumericString("0", "MPG"));
                                    } else if (counterForTopLeft == 1) {
                                        // text view
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText("0");
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                                    } else if (counterForTopLeft == 5) {
                                        // plot view
                                        dg1TopLeftPlotText.setText("0 MPG");
                                    }
                                } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    if (counterForTopLeft == 3) {
                                        topLeftBigLabel.setText(formatNumericString("0", "km/Liter"));
                                    } else if (counterForTopLeft == 1) {
                                        // text view
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText("0");
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                                    } else if (counterForTopLeft == 5) {
                                        // plot view
                                        dg1TopLeftPlotText.setText("0 km/Liter");
                                    }
                                } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    if (counterForTopLeft == 3) {
                                        topLeftBigLabel.setText(formatNumericString("0", "L-100km"));
                                    } else if (counterForTopLeft == 1) {
                                        // text view
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText("0");
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                                    } else if (counterForTopLeft == 5) {
                                        // plot view
                                        dg1TopLeftPlotText.setText("0 L-100km");
                                    }
                                }

                                float sumSpeedMPGAvg = sum(Constants2.getInstance().getVehicleMPGAVG());
                                Log.d("Drive Green Acitivity 1", "onReceive: sum mpg ====== " + sumSpeedMPGAvg);


                                float avgSpeedMPGAvg = sumSpeedMPGAvg / Constants2.getInstance().getVehicleMPGAVG().size();
                                Log.d("Drive Green Acitivity 1", "onReceive: avg mpg ======" + avgSpeedMPGAvg);

                                //update big label
                                if (counterForTopLeft == 2) {
                                    if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) avgSpeedMPGAvg), "MPG"));
                                    } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", avgSpeedMPGAvg * 0.425144), "km/L"));
                                    } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / avgSpeedMPGAvg)), "L-100km"));
                                    }
                                }
                                //update graph
                                if (counterForTopLeft == 6) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            //updating graph
                                            addEntry(dg1TopLeftGraphView, (float) avgSpeedMPGAvg);
                                        }
                                    });

                                    if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        dg1TopLeftPlotText.setText(String.format("%.0f", (float) avgSpeedMPGAvg) + " MPG");
                                    } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        dg1TopLeftPlotText.setText(String.format("%.0f", avgSpeedMPGAvg * 0.425144) + " km/L");
                                    } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / avgSpeedMPGAvg)) + " L-100km");
                                    }
                                }

                                if (counterForTopLeft == 4) {
                                    if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) avgSpeedMPGAvg), "MPG"));
                                    } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", avgSpeedMPGAvg * 0.425144), "km/L"));
                                    } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / avgSpeedMPGAvg)), "L-100km"));
                                    }
                                }
                            } else {
                                if (Constants2.getInstance().getVehicleSpeedArray().get(speedSize - 1) != 0) {
                                    if ((liveMPG <= 100) && (liveMPG > 0)) {
                                        Constants2.getInstance().getVehicleMPGAVG().add((float) liveMPG);
                                    } else if (liveMPG > 100) {
                                        Constants2.getInstance().getVehicleMPGAVG().add((float) 100);
                                    }
                                }

                                if (counterForTopLeft == 3) {
                                    if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) liveMPG), "MPG"));
                                    } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (liveMPG * 0.425144)), "km/L"));
                                    } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / liveMPG)), "L-100km"));
                                    }
                                }

                                //update graph
                                if (counterForTopLeft == 5) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            //updating graph
                                            addEntry(dg1TopLeftGraphView, (float) liveMPG);
                                        }
                                    });

                                    if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        dg1TopLeftPlotText.setText(String.format("%.0f", (float) liveMPG) + " MPG");
                                    } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        dg1TopLeftPlotText.setText(String.format("%.0f", (float) (liveMPG * 0.425144)) + " km/L");
                                    } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / liveMPG)) + " L-100km");
                                    }
                                }

                                if (counterForTopLeft == 1) {
                                    // text view
                                    if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) liveMPG));
                                        if ((liveMPG <= 60.0) && (liveMPG > 0)) {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView, (float) liveMPG * 3.0f);
                                        } else if (liveMPG > 60) {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 180);
                                        } else {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                                        }
                                    } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) (liveMPG * 0.425144)));
                                        if ((liveMPG * 0.425144 <= 48.0) && (liveMPG * 0.425144 > 0)) {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView, (float) (liveMPG * 0.425144) * 3.0f);
                                        } else if (liveMPG * 0.425144 > 48.0) {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 180);
                                        } else {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                                        }
                                    } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / liveMPG)));
                                        if ((235.215 / (float) liveMPG <= 120.0) && (235.215 / (float) liveMPG > 0)) {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView, (float) (235.215 / liveMPG) * 1.0f);
                                        } else if (235.215 / (float) liveMPG > 120.0) {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 180);
                                        } else {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                                        }
                                    }
                                }

                                float sumSpeedMPGAvg = sum(Constants2.getInstance().getVehicleMPGAVG());
                                Log.d("Drive Green Acitivity 1", "onReceive: sum mpg ====== " + sumSpeedMPGAvg);


                                float avgSpeedMPGAvg = sumSpeedMPGAvg / Constants2.getInstance().getVehicleMPGAVG().size();
                                Log.d("Drive Green Acitivity 1", "onReceive: avg mpg ======" + avgSpeedMPGAvg);

                                //update big label
                                if (counterForTopLeft == 2) {
                                    if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) avgSpeedMPGAvg), "MPG"));
                                    } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", avgSpeedMPGAvg * 0.425144), "km/L"));
                                    } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / avgSpeedMPGAvg)), "L-100km"));
                                    }
                                }
                                //update graph
                                if (counterForTopLeft == 6) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            //updating graph
                                            addEntry(dg1TopLeftGraphView, (float) avgSpeedMPGAvg);
                                        }
                                    });
                                    if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        dg1TopLeftPlotText.setText(String.format("%.0f", (float) avgSpeedMPGAvg) + " MPG");
                                    } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        dg1TopLeftPlotText.setText(String.format("%.0f", avgSpeedMPGAvg * 0.425144) + " km/L");
                                    } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / avgSpeedMPGAvg)) + " L-100km");
                                    }
                                }
                                if (counterForTopLeft == 4) {
                                    if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) avgSpeedMPGAvg), "MPG"));
                                    } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", avgSpeedMPGAvg * 0.425144), "km/L"));
                                    } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / avgSpeedMPGAvg)), "L-100km"));
                                    }
                                }

                                //elapsed seconds between the first and the last time stamp
                                double hoursS = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(0, 2));
                                double hoursF = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
                                double minutesS = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(2, 4));
                                double minutesF = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(2, 4));
                                double secondsS = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(4));
                                double secondsF = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(4));

                                hoursS = hoursS * 3600;
                                minutesS = minutesS * 60;
                                hoursF = hoursF * 3600;
                                minutesF = minutesF * 60;

                                double sDiff = -hoursS - minutesS - secondsS + hoursF + minutesF + secondsF;

                                if ((sDiff != 0) && (((int) sDiff % 60) == 0) && (Constants2.getInstance().getZeroToFiveArray().size() != 0)) {
                                    //drop the oldest point and append the latest average
                                    Constants2.getInstance().getZeroToFiveArray().remove(0);
                                    Constants2.getInstance().getZeroToFiveArray().add(avgSpeedMPGAvg);
                                    while (Constants2.getInstance().getZeroToFiveArray().size() < 5) {
                                        Constants2.getInstance().getZeroToFiveArray().add(0f);
                                    }
                                }

                                if ((sDiff != 0) && (((int) sDiff % 180) == 0) && (Constants2.getInstance().getZeroToThirtyArray().size() != 0)) {
                                    //drop the oldest point and append the latest average
                                    Constants2.getInstance().getZeroToThirtyArray().remove(0);
                                    Constants2.getInstance().getZeroToThirtyArray().add(avgSpeedMPGAvg);
                                    while (Constants2.getInstance().getZeroToThirtyArray().size() < 10) {
                                        Constants2.getInstance().getZeroToThirtyArray().add(0f);
                                    }
                                }

                                if ((sDiff != 0) && (((int) sDiff % 1800) == 0) && (Constants2.getInstance().getZeroToTwoArray().size() != 0)) {
                                    //drop the oldest point and append the latest average
                                    Constants2.getInstance().getZeroToTwoArray().remove(0);
                                    Constants2.getInstance().getZeroToTwoArray().add(avgSpeedMPGAvg);
                                    while (Constants2.getInstance().getZeroToTwoArray().size() < 4) {
                                        Constants2.getInstance().getZeroToTwoArray().add(0f);
                                    }
                                }

                            }
                        }
                    }
                } else if(choosedVehicle == 2) {
                    // The Constants3 slot, for choosedVehicle 2. Its logic matches the other
                    // slots.
                    Constants3.getInstance().getMap().add(Float.valueOf(intValue));

                    if(mafAvailableOrNot != true) {
                        double readMAP = intValue * 0.2953;
                        if (readMAP >= 11.6) {
                            Constants3.getInstance().getMaf().add((float) (((readMAP - 6.0) / 2.8) / 0.132277));
                        } else if ((readMAP >= 7.8) && (readMAP < 11.6)) {
                            Constants3.getInstance().getMaf().add((float) (((readMAP - 3.8) / 4) / 0.132277));
                        } else {
                            Constants3.getInstance().getMaf().add((float) ((readMAP / 7.8) / 0.132277));
                        }

                        int speedSize = Constants3.getInstance().getVehicleSpeedArray().size();
                        int mafSize = Constants3.getInstance().getMaf().size();

                        final double curMPG = 0.621 * ((Float) Constants3.getInstance().getVehicleSpeedArray().get(speedSize - 1)) / ((((Float) Constants3.getInstance().getMaf().get(mafSize - 1)) * 0.132277 / 100.0 / 14.7 * 60.0 / 6.701 * 1.0)) / 100.0;


                        //current MPG
                        if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                            if (counterForTopLeft == 3) {
                                topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) curMPG), "MPG"));
                            } else if (counterForTopLeft == 1) {
                                // text view
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) curMPG));
                                if ((curMPG <= 60.0) && (curMPG > 0)) {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, (float) curMPG * 3.0f);
                                } else if (curMPG > 60) {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 180);
                                } else {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                                }
                            } else if (counterForTopLeft == 5) {
                                // plot view
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //updating graph
                                        addEntry(dg1TopLeftGraphView, (float) curMPG);
                                    }
                                });
                                dg1TopLeftPlotText.setText(String.format("%.0f", (float) curMPG) + " MPG");

                            }
                        } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                            if (counterForTopLeft == 3) {
                                topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (curMPG * 0.425144)), "km/L"));
                            } else if (counterForTopLeft == 1) {
                                // text view
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) (curMPG * 0.425144)));
                                if (((float) curMPG * 0.425144 <= 48.0) && ((float) curMPG * 0.425144 > 0)) {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, (float) (curMPG * 0.425144) * 3.0f);
                                } else if ((float) curMPG * 0.425144 > 48.0) {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 180);
                                } else {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                                }
                            } else if (counterForTopLeft == 5) {
                                // plot view
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //updating graph
                                        addEntry(dg1TopLeftGraphView, (float) (curMPG * 0.425144));
                                    }
                                });
                                dg1TopLeftPlotText.setText(String.format("%.0f", (float) (curMPG * 0.425144)) + " km/L");
                            }
                        } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                            if (counterForTopLeft == 3) {
                                topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / curMPG)), "L-100km"));
                            } else if (counterForTopLeft == 1) {
                                // text view
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / curMPG)));
                                if ((235.215 / (float) curMPG <= 120.0) && (235.215 / (float) curMPG > 0)) {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, (float) (235.215 / curMPG) * 1.0f);
                                } else if (235.215 / (float) curMPG > 120.0) {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 180);
                                } else {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                                }
                            } else if (counterForTopLeft == 5) {
                                // plot view
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //updating graph
                                        addEntry(dg1TopLeftGraphView, (float) (235.215 / curMPG));
                                    }
                                });
                                dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / curMPG)) + " L-100km");
                            }
                        }
                    }

                    // The second airflow sample per reply for this slot, as above.
                    if(mafAvailableOrNot != true) {
                        double readMAP = intValue * 0.2953;
                        if (readMAP >= 11.6) {
                            Constants3.getInstance().getMaf().add((float) (((readMAP - 6.0) / 2.8) / 0.132277));
                        } else if ((readMAP >= 7.8) && (readMAP < 11.6)) {
                            Constants3.getInstance().getMaf().add((float) (((readMAP - 3.8) / 4) / 0.132277));
                        } else {
                            Constants3.getInstance().getMaf().add((float) ((readMAP / 7.8) / 0.132277));
                        }

                        int speedSize = Constants3.getInstance().getVehicleSpeedArray().size();
                        int mafSize = Constants3.getInstance().getMaf().size();

                        final double liveMPG = 0.621 * Constants3.getInstance().getVehicleSpeedArray().get(speedSize - 1) / (Constants3.getInstance().getMaf().get(mafSize - 1) * 0.132277 / 100 / 14.7 * 60 / 6.701 * 1.0) / 100;

                        //saving non zero MPG for the average
                        if (Constants3.getInstance().getVehicleSpeedArray().get(speedSize - 1) != 0) {
                            if ((liveMPG <= 100) && (liveMPG > 0)) {
                                Constants3.getInstance().getVehicleMPGAVG().add((float) liveMPG);
                            } else if (liveMPG > 100) {
                                Constants3.getInstance().getVehicleMPGAVG().add((float) 100);
                            }
                        }

                        if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                            if (counterForTopLeft == 3) {
                                topLeftBigLabel.setText(formatNumericString("-", "MPG"));
                            } else if (counterForTopLeft == 1) {
                                // text view
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText("-");
                                rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                            } else if (counterForTopLeft == 5) {
                                // plot view
                                dg1TopLeftPlotText.setText("- MPG");
                            }
                        } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                            if (counterForTopLeft == 3) {
                                topLeftBigLabel.setText(formatNumericString("-", "km/Liter"));
                            } else if (counterForTopLeft == 1) {
                                // text view
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText("-");
                                rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                            } else if (counterForTopLeft == 5) {
                                // plot view
                                dg1TopLeftPlotText.setText("- km/Liter");
                            }
                        } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                            if (counterForTopLeft == 3) {
                                topLeftBigLabel.setText(formatNumericString("-", "L-100km"));
                            } else if (counterForTopLeft == 1) {
                                // text view
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText("-");
                                rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                            } else if (counterForTopLeft == 5) {
                                // plot view
                                dg1TopLeftPlotText.setText("- L-100km");
                            }
                        }

                        final double curAFR = (Constants3.getInstance().getMaf().get(mafSize - 1)) * 0.132277 / 100 / 14.7 * 60 / 6.701 * 1.0;
                        Log.d("Drive Green Acitivity 1", "process010B 20180201 test ==== : " + Constants3.getInstance().getMaf().size());
                        Log.d("Drive Green Acitivity 1", "process010B 20180201 test ==== : " + Constants3.getInstance().getMaf());

                        //smoothness from the airflow spread over each block of 6 MAF samples
                        if (((Constants3.getInstance().getMaf().size() % 6 == 0) && (Constants3.getInstance().getMaf().size() != 0)) || ((((Constants3.getInstance().getMaf().size() - 1) % 6 == 0) && (Constants3.getInstance().getMaf().size() != 0)))) {
                            float maxEnergyAirFlow;
                            float minEnergyAirFlow;
                            float EnergyAirFlow;

                            maxEnergyAirFlow = Collections.max(Constants3.getInstance().getMaf().subList(Constants3.getInstance().counterForEvery9ElementInMafArray, Constants3.getInstance().counterForEvery9ElementInMafArray + 6));
                            minEnergyAirFlow = Collections.min(Constants3.getInstance().getMaf().subList(Constants3.getInstance().counterForEvery9ElementInMafArray, Constants3.getInstance().counterForEvery9ElementInMafArray + 6));
                            EnergyAirFlow = maxEnergyAirFlow - minEnergyAirFlow;

                            G_airflowMin = 0.5f;
                            G_airflowCeil = 100;
                            if (EnergyAirFlow > G_airflowCeil)
                                EnergyAirFlow = G_airflowCeil;

                            //smoothness score = 100 - airflow spread * 100 / airflow ceiling
                            Constants3.getInstance().smoothnessScore = 100 - (((EnergyAirFlow * 100)) / G_airflowCeil);
                            if (Constants3.getInstance().smoothnessScore < 0) {
                                Constants3.getInstance().smoothnessScore = 100;
                            }
                            Constants3.getInstance().getSmoothnessScoreArray().add(Constants3.getInstance().getSmoothnessScore());
                            Constants3.getInstance().counterForEvery9ElementInMafArray += 6;

                            if (counterForMiddleLeft == 3) {
                                middleLeftBigLabel.setText(formatNumericString(String.format("%.0f", Constants3.getInstance().smoothnessScore), ""));
                            } else if (counterForMiddleLeft == 4) {
                                middleLeftBigLabel.setText(formatNumericString(String.format("%.0f", (sum(Constants3.getInstance().getSmoothnessScoreArray()) / Constants3.getInstance().getSmoothnessScoreArray().size())), ""));
                            } else if (counterForMiddleLeft == 1) {
                                middleLeftBigLabel.setText("");
                                dg1MiddleLeftCenterTextView.setText(String.format("%.0f", Constants3.getInstance().smoothnessScore));
                                rotateAnim(dg1MiddleLeftBlackRainbowImageView, ((float) (Constants3.getInstance().smoothnessScore) * 1.8f));
                            } else if (counterForMiddleLeft == 2) {
                                middleLeftBigLabel.setText("");
                                dg1MiddleLeftCenterTextView.setText(String.format("%.0f", (sum(Constants3.getInstance().getSmoothnessScoreArray()) / Constants3.getInstance().getSmoothnessScoreArray().size())));
                                rotateAnim(dg1MiddleLeftBlackRainbowImageView, (((float) sum(Constants3.getInstance().getSmoothnessScoreArray()) * 1.8f) / Constants3.getInstance().getSmoothnessScoreArray().size()));
                            } else if (counterForMiddleLeft == 5) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //updating graph
                                        addEntry(dg1MiddleLeftGraphView, (float) (Constants3.getInstance().smoothnessScore));
                                    }
                                });
                                dg1MiddleLeftPlotText.setText(String.format("%.0f", Constants3.getInstance().smoothnessScore));
                            } else if (counterForMiddleLeft == 6) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //updating graph
                                        addEntry(dg1MiddleLeftGraphView, (float) (sum(Constants3.getInstance().getSmoothnessScoreArray()) / Constants3.getInstance().getSmoothnessScoreArray().size()));
                                    }
                                });
                                dg1MiddleLeftPlotText.setText(String.format("%.0f", ((sum(Constants3.getInstance().getSmoothnessScoreArray()) / Constants3.getInstance().getSmoothnessScoreArray().size()))));
                            }
                        }

                        //TOTAL DRIVE SCORE = Smoothness (40%) + Drag (15%) + Accel. (22.5%) + Decel. (22.5%)
                        float finalDriveGreenScore = (float) ((Constants3.getInstance().smoothnessScore * 0.40) + (Constants3.getInstance().dragScore * 0.15) + (Constants3.getInstance().finalAccelScore * 0.225) + (Constants3.getInstance().finalDecelScore * 0.225));
                        Constants3.getInstance().getDriveGreenScoreArray().add(finalDriveGreenScore);
                        float dgScoreAvg = sum(Constants3.getInstance().getDriveGreenScoreArray()) / Constants3.getInstance().getDriveGreenScoreArray().size();
                        Log.d("Drive Green Acitivity 1", "onReceive: drive green score avg === " + dgScoreAvg);
                        //rotation for the driveGreenScore average marker
                        if (dgScoreAvg > 50) {
                            averageMarker.setRotation(((dgScoreAvg * 100) - 5000) * 60 / 1000 - 36);
                        }
                        //rotation for the main indicator
                        centerGaugeText.setText(formatNumericString(String.format("%.0f", finalDriveGreenScore), ""));
                        if ((finalDriveGreenScore * 100 > 5000) && (finalDriveGreenScore * 100 < 10000)) {
                            speedometer.speedTo(((finalDriveGreenScore * 100) - 5000) * 2.0f);
                        } else if (finalDriveGreenScore * 100 == 10000) {
                            speedometer.speedTo(10000);
                        }

                        //currency
                        float mafAvg = (float) ((sum(Constants3.getInstance().getMaf()) * 0.132277 / Constants3.getInstance().getMaf().size()) / 100.0);
                        final float MAP_AFR;
                        MAP_AFR = mafAvg / Constants3.getInstance().getFuelTypeAFRRatio() * 60;
                        Constants3.getInstance().setCurrentFuelUsed((float) (MAP_AFR / 6.701 * Constants3.getInstance().getFuelCompensationFactor() * (hourDiffFinal)));

                        //SUMMARY - Fuel flow
                        Constants3.getInstance().getFuelFlow().add((float) curAFR);

                        float memoryMAP = (float) (0.48 * mafAvg / 14.7 * 60 / 6.701 * 1.0 * (hourDiffFinal));
                        float fuelAvg;
                        // Inside this block choosedVehicle is 2, so the Constants3 fuel price
                        // applies.
                        if (choosedVehicle == -1) {
                            fuelAvg = (float) (Float.valueOf(Constants0.getInstance().getFuelPrice()) * 0.16 * mafAvg / 14.7 * 60 / 6.701 * 1.0 * (hourDiffFinal));
                        } else if (choosedVehicle == 0) {
                            fuelAvg = (float) (Float.valueOf(Constants1.getInstance().getFuelPrice()) * 0.16 * mafAvg / 14.7 * 60 / 6.701 * 1.0 * (hourDiffFinal));
                        } else if (choosedVehicle == 1) {
                            fuelAvg = (float) (Float.valueOf(Constants2.getInstance().getFuelPrice()) * 0.16 * mafAvg / 14.7 * 60 / 6.701 * 1.0 * (hourDiffFinal));
                        } else if (choosedVehicle == 2) {
                            fuelAvg = (float) (Float.valueOf(Constants3.getInstance().getFuelPrice()) * 0.16 * mafAvg / 14.7 * 60 / 6.701 * 1.0 * (hourDiffFinal));
                        } else if (choosedVehicle == 3) {
                            fuelAvg = (float) (Float.valueOf(Constants4.getInstance().getFuelPrice()) * 0.16 * mafAvg / 14.7 * 60 / 6.701 * 1.0 * (hourDiffFinal));
                        } else {
                            fuelAvg = memoryMAP;
                        }

                        topRightBigLabel.setText(formatNumericString(String.format("%.2f", fuelAvg), ""));

                        if (speedSize > 0) {
                            if (Constants3.getInstance().getVehicleSpeedArray().get(speedSize - 1) == 0) {
                                if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    if (counterForTopLeft == 3) {
                                        topLeftBigLabel.setText(formatNumericString("0", "MPG"));
                                    } else if (counterForTopLeft == 1) {
                                        // text view
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText("0");
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                                    } else if (counterForTopLeft == 5) {
                                        // plot view
                                        dg1TopLeftPlotText.setText("0 MPG");
                                    }
                                } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    if (counterForTopLeft == 3) {
                                        topLeftBigLabel.setText(formatNumericString("0", "km/Liter"));
                                    } else if (counterForTopLeft == 1) {
                                        // text view
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText("0");
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                                    } else if (counterForTopLeft == 5) {
                                        // plot view
                                        dg1TopLeftPlotText.setText("0 km/Liter");
                                    }
                                } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    if (counterForTopLeft == 3) {
                                        topLeftBigLabel.setText(formatNumericString("0", "L-100km"));
                                    } else if (counterForTopLeft == 1) {
                                        // text view
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText("0");
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                                    } else if (counterForTopLeft == 5) {
                                        // plot view
                                        dg1TopLeftPlotText.setText("0 L-100km");
                                    }
                                }

                                float sumSpeedMPGAvg = sum(Constants3.getInstance().getVehicleMPGAVG());
                                Log.d("Drive Green Acitivity 1", "onReceive: sum mpg ====== " + sumSpeedMPGAvg);


                                float avgSpeedMPGAvg = sumSpeedMPGAvg / Constants3.getInstance().getVehicleMPGAVG().size();
                                Log.d("Drive Green Acitivity 1", "onReceive: avg mpg ======" + avgSpeedMPGAvg);

                                //update big label
                                if (counterForTopLeft == 2) {
                                    if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) avgSpeedMPGAvg), "MPG"));
                                    } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", avgSpeedMPGAvg * 0.425144), "km/L"));
                                    } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / avgSpeedMPGAvg)), "L-100km"));
                                    }
                                }
                                //update graph
                                if (counterForTopLeft == 6) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            //updating graph
                                            addEntry(dg1TopLeftGraphView, (float) avgSpeedMPGAvg);
                                        }
                                    });

                                    if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        dg1TopLeftPlotText.setText(String.format("%.0f", (float) avgSpeedMPGAvg) + " MPG");
                                    } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        dg1TopLeftPlotText.setText(String.format("%.0f", avgSpeedMPGAvg * 0.425144) + " km/L");
                                    } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / avgSpeedMPGAvg)) + " L-100km");
                                    }
                                }

                                if (counterForTopLeft == 4) {
                                    if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) avgSpeedMPGAvg), "MPG"));
                                    } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", avgSpeedMPGAvg * 0.425144), "km/L"));
                                    } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / avgSpeedMPGAvg)), "L-100km"));
                                    }
                                }
                            } else {
                                if (Constants3.getInstance().getVehicleSpeedArray().get(speedSize - 1) != 0) {
                                    if ((liveMPG <= 100) && (liveMPG > 0)) {
                                        Constants3.getInstance().getVehicleMPGAVG().add((float) liveMPG);
                                    } else if (liveMPG > 100) {
                                        Constants3.getInstance().getVehicleMPGAVG().add((float) 100);
                                    }
                                }

                                if (counterForTopLeft == 3) {
                                    if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) liveMPG), "MPG"));
                                    } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (liveMPG * 0.425144)), "km/L"));
                                    } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / liveMPG)), "L-100km"));
                                    }
                                }

                                //update graph
                                if (counterForTopLeft == 5) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            //updating graph
                                            addEntry(dg1TopLeftGraphView, (float) liveMPG);
                                        }
                                    });

                                    if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        dg1TopLeftPlotText.setText(String.format("%.0f", (float) liveMPG) + " MPG");
                                    } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        dg1TopLeftPlotText.setText(String.format("%.0f", (float) (liveMPG * 0.425144)) + " km/L");
                                    } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / liveMPG)) + " L-100km");
                                    }
                                }

                                if (counterForTopLeft == 1) {
                                    // text view
                                    if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) liveMPG));
                                        if ((liveMPG <= 60.0) && (liveMPG > 0)) {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView, (float) liveMPG * 3.0f);
                                        } else if (liveMPG > 60) {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 180);
                                        } else {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                                        }
                                    } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) (liveMPG * 0.425144)));
                                        if ((liveMPG * 0.425144 <= 48.0) && (liveMPG * 0.425144 > 0)) {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView, (float) (liveMPG * 0.425144) * 3.0f);
                                        } else if (liveMPG * 0.425144 > 48.0) {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 180);
                                        } else {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                                        }
                                    } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / liveMPG)));
                                        if ((235.215 / (float) liveMPG <= 120.0) && (235.215 / (float) liveMPG > 0)) {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView, (float) (235.215 / liveMPG) * 1.0f);
                                        } else if (235.215 / (float) liveMPG > 120.0) {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 180);
                                        } else {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                                        }
                                    }
                                }

                                float sumSpeedMPGAvg = sum(Constants3.getInstance().getVehicleMPGAVG());
                                Log.d("Drive Green Acitivity 1", "onReceive: sum mpg ====== " + sumSpeedMPGAvg);


                                float avgSpeedMPGAvg = sumSpeedMPGAvg / Constants3.getInstance().getVehicleMPGAVG().size();
                                Log.d("Drive Green Acitivity 1", "onReceive: avg mpg ======" + avgSpeedMPGAvg);

                                //update big label
                                if (counterForTopLeft == 2) {
                                    if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) avgSpeedMPGAvg), "MPG"));
                                    } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", avgSpeedMPGAvg * 0.425144), "km/L"));
                                    } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / avgSpeedMPGAvg)), "L-100km"));
                                    }
                                }
                                //update graph
                                if (counterForTopLeft == 6) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            //updating graph
                                            addEntry(dg1TopLeftGraphView, (float) avgSpeedMPGAvg);
                                        }
                                    });
                                    if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        dg1TopLeftPlotText.setText(String.format("%.0f", (float) avgSpeedMPGAvg) + " MPG");
                                    } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        dg1TopLeftPlotText.setText(String.format("%.0f", avgSpeedMPGAvg * 0.425144) + " km/L");
                                    } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / avgSpeedMPGAvg)) + " L-100km");
                                    }
                                }
                                if (counterForTopLeft == 4) {
                                    if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) avgSpeedMPGAvg), "MPG"));
                                    } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", avgSpeedMPGAvg * 0.425144), "km/L"));
                                    } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / avgSpeedMPGAvg)), "L-100km"));
                                    }
                                }

                                //elapsed seconds between the first and the last time stamp
                                double hoursS = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(0, 2));
                                double hoursF = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
                                double minutesS = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(2, 4));
                                double minutesF = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(2, 4));
                                double secondsS = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(4));
                                double secondsF = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(4));

                                hoursS = hoursS * 3600;
                                minutesS = minutesS * 60;
                                hoursF = hoursF * 3600;
                                minutesF = minutesF * 60;

                                double sDiff = -hoursS - minutesS - secondsS + hoursF + minutesF + secondsF;

                                if ((sDiff != 0) && (((int) sDiff % 60) == 0) && (Constants3.getInstance().getZeroToFiveArray().size() != 0)) {
                                    //drop the oldest point and append the latest average
                                    Constants3.getInstance().getZeroToFiveArray().remove(0);
                                    Constants3.getInstance().getZeroToFiveArray().add(avgSpeedMPGAvg);
                                    while (Constants3.getInstance().getZeroToFiveArray().size() < 5) {
                                        Constants3.getInstance().getZeroToFiveArray().add(0f);
                                    }
                                }

                                if ((sDiff != 0) && (((int) sDiff % 180) == 0) && (Constants3.getInstance().getZeroToThirtyArray().size() != 0)) {
                                    //drop the oldest point and append the latest average
                                    Constants3.getInstance().getZeroToThirtyArray().remove(0);
                                    Constants3.getInstance().getZeroToThirtyArray().add(avgSpeedMPGAvg);
                                    while (Constants3.getInstance().getZeroToThirtyArray().size() < 10) {
                                        Constants3.getInstance().getZeroToThirtyArray().add(0f);
                                    }
                                }

                                if ((sDiff != 0) && (((int) sDiff % 1800) == 0) && (Constants3.getInstance().getZeroToTwoArray().size() != 0)) {
                                    //drop the oldest point and append the latest average
                                    Constants3.getInstance().getZeroToTwoArray().remove(0);
                                    Constants3.getInstance().getZeroToTwoArray().add(avgSpeedMPGAvg);
                                    while (Constants3.getInstance().getZeroToTwoArray().size() < 4) {
                                        Constants3.getInstance().getZeroToTwoArray().add(0f);
                                    }
                                }

                            }
                        }
                    }
                } else if(choosedVehicle == 3) {
                    // The Constants4 slot, for choosedVehicle 3. Its logic matches the other
                    // slots.
                    Constants4.getInstance().getMap().add(Float.valueOf(intValue));

                    if(mafAvailableOrNot != true) {
                        double readMAP = intValue * 0.2953;
                        if (readMAP >= 11.6) {
                            Constants4.getInstance().getMaf().add((float) (((readMAP - 6.0) / 2.8) / 0.132277));
                        } else if ((readMAP >= 7.8) && (readMAP < 11.6)) {
                            Constants4.getInstance().getMaf().add((float) (((readMAP - 3.8) / 4) / 0.132277));
                        } else {
                            Constants4.getInstance().getMaf().add((float) ((readMAP / 7.8) / 0.132277));
                        }

                        int speedSize = Constants4.getInstance().getVehicleSpeedArray().size();
                        int mafSize = Constants4.getInstance().getMaf().size();

                        final double curMPG = 0.621 * ((Float) Constants4.getInstance().getVehicleSpeedArray().get(speedSize - 1)) / ((((Float) Constants4.getInstance().getMaf().get(mafSize - 1)) * 0.132277 / 100.0 / 14.7 * 60.0 / 6.701 * 1.0)) / 100.0;


                        //current MPG
                        if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                            if (counterForTopLeft == 3) {
                                topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) curMPG), "MPG"));
                            } else if (counterForTopLeft == 1) {
                                // text view
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) curMPG));
                                if ((curMPG <= 60.0) && (curMPG > 0)) {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, (float) curMPG * 3.0f);
                                } else if (curMPG > 60) {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 180);
                                } else {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                                }
                            } else if (counterForTopLeft == 5) {
                                // plot view
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //updating graph
                                        addEntry(dg1TopLeftGraphView, (float) curMPG);
                                    }
                                });
                                dg1TopLeftPlotText.setText(String.format("%.0f", (float) curMPG) + " MPG");

                            }
                        } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                            if (counterForTopLeft == 3) {
                                topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (curMPG * 0.425144)), "km/L"));
                            } else if (counterForTopLeft == 1) {
                                // text view
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) (curMPG * 0.425144)));
                                if (((float) curMPG * 0.425144 <= 48.0) && ((float) curMPG * 0.425144 > 0)) {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, (float) (curMPG * 0.425144) * 3.0f);
                                } else if ((float) curMPG * 0.425144 > 48.0) {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 180);
                                } else {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                                }
                            } else if (counterForTopLeft == 5) {
                                // plot view
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //updating graph
                                        addEntry(dg1TopLeftGraphView, (float) (curMPG * 0.425144));
                                    }
                                });
                                dg1TopLeftPlotText.setText(String.format("%.0f", (float) (curMPG * 0.425144)) + " km/L");
                            }
                        } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                            if (counterForTopLeft == 3) {
                                topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / curMPG)), "L-100km"));
                            } else if (counterForTopLeft == 1) {
                                // text view
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / curMPG)));
                                if ((235.215 / (float) curMPG <= 120.0) && (235.215 / (float) curMPG > 0)) {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, (float) (235.215 / curMPG) * 1.0f);
                                } else if (235.215 / (float) curMPG > 120.0) {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 180);
                                } else {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                                }
                            } else if (counterForTopLeft == 5) {
                                // plot view
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //updating graph
                                        addEntry(dg1TopLeftGraphView, (float) (235.215 / curMPG));
                                    }
                                });
                                dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / curMPG)) + " L-100km");
                            }
                        }
                    }

                    // The second airflow sample per reply for this slot, as above.
                    if(mafAvailableOrNot != true) {
                        double readMAP = intValue * 0.2953;
                        if (readMAP >= 11.6) {
                            Constants4.getInstance().getMaf().add((float) (((readMAP - 6.0) / 2.8) / 0.132277));
                        } else if ((readMAP >= 7.8) && (readMAP < 11.6)) {
                            Constants4.getInstance().getMaf().add((float) (((readMAP - 3.8) / 4) / 0.132277));
                        } else {
                            Constants4.getInstance().getMaf().add((float) ((readMAP / 7.8) / 0.132277));
                        }

                        int speedSize = Constants4.getInstance().getVehicleSpeedArray().size();
                        int mafSize = Constants4.getInstance().getMaf().size();

                        final double liveMPG = 0.621 * Constants4.getInstance().getVehicleSpeedArray().get(speedSize - 1) / (Constants4.getInstance().getMaf().get(mafSize - 1) * 0.132277 / 100 / 14.7 * 60 / 6.701 * 1.0) / 100;

                        //saving non zero MPG for the average
                        if (Constants4.getInstance().getVehicleSpeedArray().get(speedSize - 1) != 0) {
                            if ((liveMPG <= 100) && (liveMPG > 0)) {
                                Constants4.getInstance().getVehicleMPGAVG().add((float) liveMPG);
                            } else if (liveMPG > 100) {
                                Constants4.getInstance().getVehicleMPGAVG().add((float) 100);
                            }
                        }

                        if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                            if (counterForTopLeft == 3) {
                                topLeftBigLabel.setText(formatNumericString("-", "MPG"));
                            } else if (counterForTopLeft == 1) {
                                // text view
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText("-");
                                rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                            } else if (counterForTopLeft == 5) {
                                // plot view
                                dg1TopLeftPlotText.setText("- MPG");
                            }
                        } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                            if (counterForTopLeft == 3) {
                                topLeftBigLabel.setText(formatNumericString("-", "km/Liter"));
                            } else if (counterForTopLeft == 1) {
                                // text view
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText("-");
                                rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                            } else if (counterForTopLeft == 5) {
                                // plot view
                                dg1TopLeftPlotText.setText("- km/Liter");
                            }
                        } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                            if (counterForTopLeft == 3) {
                                topLeftBigLabel.setText(formatNumericString("-", "L-100km"));
                            } else if (counterForTopLeft == 1) {
                                // text view
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText("-");
                                rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                            } else if (counterForTopLeft == 5) {
                                // plot view
                                dg1TopLeftPlotText.setText("- L-100km");
                            }
                        }

                        final double curAFR = (Constants4.getInstance().getMaf().get(mafSize - 1)) * 0.132277 / 100 / 14.7 * 60 / 6.701 * 1.0;
                        Log.d("Drive Green Acitivity 1", "process010B 20180201 test ==== : " + Constants4.getInstance().getMaf().size());
                        Log.d("Drive Green Acitivity 1", "process010B 20180201 test ==== : " + Constants4.getInstance().getMaf());

                        //smoothness from the airflow spread over each block of 6 MAF samples
                        if (((Constants4.getInstance().getMaf().size() % 6 == 0) && (Constants4.getInstance().getMaf().size() != 0)) || ((((Constants4.getInstance().getMaf().size() - 1) % 6 == 0) && (Constants4.getInstance().getMaf().size() != 0)))) {
                            float maxEnergyAirFlow;
                            float minEnergyAirFlow;
                            float EnergyAirFlow;

                            maxEnergyAirFlow = Collections.max(Constants4.getInstance().getMaf().subList(Constants4.getInstance().counterForEvery9ElementInMafArray, Constants4.getInstance().counterForEvery9ElementInMafArray + 6));
                            minEnergyAirFlow = Collections.min(Constants4.getInstance().getMaf().subList(Constants4.getInstance().counterForEvery9ElementInMafArray, Constants4.getInstance().counterForEvery9ElementInMafArray + 6));
                            EnergyAirFlow = maxEnergyAirFlow - minEnergyAirFlow;

                            G_airflowMin = 0.5f;
                            G_airflowCeil = 100;
                            if (EnergyAirFlow > G_airflowCeil)
                                EnergyAirFlow = G_airflowCeil;

                            //smoothness score = 100 - airflow spread * 100 / airflow ceiling
                            Constants4.getInstance().smoothnessScore = 100 - (((EnergyAirFlow * 100)) / G_airflowCeil);
                            if (Constants4.getInstance().smoothnessScore < 0) {
                                Constants4.getInstance().smoothnessScore = 100;
                            }
                            Constants4.getInstance().getSmoothnessScoreArray().add(Constants4.getInstance().getSmoothnessScore());
                            Constants4.getInstance().counterForEvery9ElementInMafArray += 6;

                            if (counterForMiddleLeft == 3) {
                                middleLeftBigLabel.setText(formatNumericString(String.format("%.0f", Constants4.getInstance().smoothnessScore), ""));
                            } else if (counterForMiddleLeft == 4) {
                                middleLeftBigLabel.setText(formatNumericString(String.format("%.0f", (sum(Constants4.getInstance().getSmoothnessScoreArray()) / Constants4.getInstance().getSmoothnessScoreArray().size())), ""));
                            } else if (counterForMiddleLeft == 1) {
                                middleLeftBigLabel.setText("");
                                dg1MiddleLeftCenterTextView.setText(String.format("%.0f", Constants4.getInstance().smoothnessScore));
                                rotateAnim(dg1MiddleLeftBlackRainbowImageView, ((float) (Constants4.getInstance().smoothnessScore) * 1.8f));
                            } else if (counterForMiddleLeft == 2) {
                                middleLeftBigLabel.setText("");
                                dg1MiddleLeftCenterTextView.setText(String.format("%.0f", (sum(Constants4.getInstance().getSmoothnessScoreArray()) / Constants4.getInstance().getSmoothnessScoreArray().size())));
                                rotateAnim(dg1MiddleLeftBlackRainbowImageView, (((float) sum(Constants4.getInstance().getSmoothnessScoreArray()) * 1.8f) / Constants4.getInstance().getSmoothnessScoreArray().size()));
                            } else if (counterForMiddleLeft == 5) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //updating graph
                                        addEntry(dg1MiddleLeftGraphView, (float) (Constants4.getInstance().smoothnessScore));
                                    }
                                });
                                dg1MiddleLeftPlotText.setText(String.format("%.0f", Constants4.getInstance().smoothnessScore));
                            } else if (counterForMiddleLeft == 6) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //updating graph
                                        addEntry(dg1MiddleLeftGraphView, (float) (sum(Constants4.getInstance().getSmoothnessScoreArray()) / Constants4.getInstance().getSmoothnessScoreArray().size()));
                                    }
                                });
                                dg1MiddleLeftPlotText.setText(String.format("%.0f", ((sum(Constants4.getInstance().getSmoothnessScoreArray()) / Constants4.getInstance().getSmoothnessScoreArray().size()))));
                            }
                        }

                        //TOTAL DRIVE SCORE = Smoothness (40%) + Drag (15%) + Accel. (22.5%) + Decel. (22.5%)
                        float finalDriveGreenScore = (float) ((Constants4.getInstance().smoothnessScore * 0.40) + (Constants4.getInstance().dragScore * 0.15) + (Constants4.getInstance().finalAccelScore * 0.225) + (Constants4.getInstance().finalDecelScore * 0.225));
                        Constants4.getInstance().getDriveGreenScoreArray().add(finalDriveGreenScore);
                        float dgScoreAvg = sum(Constants4.getInstance().getDriveGreenScoreArray()) / Constants4.getInstance().getDriveGreenScoreArray().size();
                        Log.d("Drive Green Acitivity 1", "onReceive: drive green score avg === " + dgScoreAvg);
                        //rotation for the driveGreenScore average marker
                        if (dgScoreAvg > 50) {
                            averageMarker.setRotation(((dgScoreAvg * 100) - 5000) * 60 / 1000 - 36);
                        }
                        //rotation for the main indicator
                        centerGaugeText.setText(formatNumericString(String.format("%.0f", finalDriveGreenScore), ""));
                        if ((finalDriveGreenScore * 100 > 5000) && (finalDriveGreenScore * 100 < 10000)) {
                            speedometer.speedTo(((finalDriveGreenScore * 100) - 5000) * 2.0f);
                        } else if (finalDriveGreenScore * 100 == 10000) {
                            speedometer.speedTo(10000);
                        }

                        //currency
                        float mafAvg = (float) ((sum(Constants4.getInstance().getMaf()) * 0.132277 / Constants4.getInstance().getMaf().size()) / 100.0);
                        final float MAP_AFR;
                        MAP_AFR = mafAvg / Constants4.getInstance().getFuelTypeAFRRatio() * 60;
                        Constants4.getInstance().setCurrentFuelUsed((float) (MAP_AFR / 6.701 * Constants4.getInstance().getFuelCompensationFactor() * (hourDiffFinal)));

                        //SUMMARY - Fuel flow
                        Constants4.getInstance().getFuelFlow().add((float) curAFR);

                        float memoryMAP = (float) (0.48 * mafAvg / 14.7 * 60 / 6.701 * 1.0 * (hourDiffFinal));
                        float fuelAvg;
                        // Inside this block choosedVehicle is 3, so the Constants4 fuel price
                        // applies.
                        if (choosedVehicle == -1) {
                            fuelAvg = (float) (Float.valueOf(Constants0.getInstance().getFuelPrice()) * 0.16 * mafAvg / 14.7 * 60 / 6.701 * 1.0 * (hourDiffFinal));
                        } else if (choosedVehicle == 0) {
                            fuelAvg = (float) (Float.valueOf(Constants1.getInstance().getFuelPrice()) * 0.16 * mafAvg / 14.7 * 60 / 6.701 * 1.0 * (hourDiffFinal));
                        } else if (choosedVehicle == 1) {
                            fuelAvg = (float) (Float.valueOf(Constants2.getInstance().getFuelPrice()) * 0.16 * mafAvg / 14.7 * 60 / 6.701 * 1.0 * (hourDiffFinal));
                        } else if (choosedVehicle == 2) {
                            fuelAvg = (float) (Float.valueOf(Constants3.getInstance().getFuelPrice()) * 0.16 * mafAvg / 14.7 * 60 / 6.701 * 1.0 * (hourDiffFinal));
                        } else if (choosedVehicle == 3) {
                            fuelAvg = (float) (Float.valueOf(Constants4.getInstance().getFuelPrice()) * 0.16 * mafAvg / 14.7 * 60 / 6.701 * 1.0 * (hourDiffFinal));
                        } else {
                            fuelAvg = memoryMAP;
                        }

                        topRightBigLabel.setText(formatNumericString(String.format("%.2f", fuelAvg), ""));

                        if (speedSize > 0) {
                            if (Constants4.getInstance().getVehicleSpeedArray().get(speedSize - 1) == 0) {
                                if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    if (counterForTopLeft == 3) {
                                        topLeftBigLabel.setText(formatNumericString("0", "MPG"));
                                    } else if (counterForTopLeft == 1) {
                                        // text view
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText("0");
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                                    } else if (counterForTopLeft == 5) {
                                        // plot view
                                        dg1TopLeftPlotText.setText("0 MPG");
                                    }
                                } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    if (counterForTopLeft == 3) {
                                        topLeftBigLabel.setText(formatNumericString("0", "km/Liter"));
                                    } else if (counterForTopLeft == 1) {
                                        // text view
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText("0");
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                                    } else if (counterForTopLeft == 5) {
                                        // plot view
                                        dg1TopLeftPlotText.setText("0 km/Liter");
                                    }
                                } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    if (counterForTopLeft == 3) {
                                        topLeftBigLabel.setText(formatNumericString("0", "L-100km"));
                                    } else if (counterForTopLeft == 1) {
                                        // text view
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText("0");
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                                    } else if (counterForTopLeft == 5) {
                                        // plot view
                                        dg1TopLeftPlotText.setText("0 L-100km");
                                    }
                                }

                                float sumSpeedMPGAvg = sum(Constants4.getInstance().getVehicleMPGAVG());
                                Log.d("Drive Green Acitivity 1", "onReceive: sum mpg ====== " + sumSpeedMPGAvg);


                                float avgSpeedMPGAvg = sumSpeedMPGAvg / Constants4.getInstance().getVehicleMPGAVG().size();
                                Log.d("Drive Green Acitivity 1", "onReceive: avg mpg ======" + avgSpeedMPGAvg);

                                //update big label
                                if (counterForTopLeft == 2) {
                                    if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) avgSpeedMPGAvg), "MPG"));
                                    } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", avgSpeedMPGAvg * 0.425144), "km/L"));
                                    } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / avgSpeedMPGAvg)), "L-100km"));
                                    }
                                }
                                //update graph
                                if (counterForTopLeft == 6) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            //updating graph
                                            addEntry(dg1TopLeftGraphView, (float) avgSpeedMPGAvg);
                                        }
                                    });

                                    if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        dg1TopLeftPlotText.setText(String.format("%.0f", (float) avgSpeedMPGAvg) + " MPG");
                                    } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        dg1TopLeftPlotText.setText(String.format("%.0f", avgSpeedMPGAvg * 0.425144) + " km/L");
                                    } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / avgSpeedMPGAvg)) + " L-100km");
                                    }
                                }

                                if (counterForTopLeft == 4) {
                                    if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) avgSpeedMPGAvg), "MPG"));
                                    } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", avgSpeedMPGAvg * 0.425144), "km/L"));
                                    } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / avgSpeedMPGAvg)), "L-100km"));
                                    }
                                }
                            } else {
                                if (Constants4.getInstance().getVehicleSpeedArray().get(speedSize - 1) != 0) {
                                    if ((liveMPG <= 100) && (liveMPG > 0)) {
                                        Constants4.getInstance().getVehicleMPGAVG().add((float) liveMPG);
                                    } else if (liveMPG > 100) {
                                        Constants4.getInstance().getVehicleMPGAVG().add((float) 100);
                                    }
                                }

                                if (counterForTopLeft == 3) {
                                    if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) liveMPG), "MPG"));
                                    } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (liveMPG * 0.425144)), "km/L"));
                                    } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / liveMPG)), "L-100km"));
                                    }
                                }

                                //update graph
                                if (counterForTopLeft == 5) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            //updating graph
                                            addEntry(dg1TopLeftGraphView, (float) liveMPG);
                                        }
                                    });

                                    if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        dg1TopLeftPlotText.setText(String.format("%.0f", (float) liveMPG) + " MPG");
                                    } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        dg1TopLeftPlotText.setText(String.format("%.0f", (float) (liveMPG * 0.425144)) + " km/L");
                                    } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / liveMPG)) + " L-100km");
                                    }
                                }

                                if (counterForTopLeft == 1) {
                                    // text view
                                    if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) liveMPG));
                                        if ((liveMPG <= 60.0) && (liveMPG > 0)) {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView, (float) liveMPG * 3.0f);
                                        } else if (liveMPG > 60) {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 180);
                                        } else {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                                        }
                                    } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) (liveMPG * 0.425144)));
                                        if ((liveMPG * 0.425144 <= 48.0) && (liveMPG * 0.425144 > 0)) {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView, (float) (liveMPG * 0.425144) * 3.0f);
                                        } else if (liveMPG * 0.425144 > 48.0) {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 180);
                                        } else {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                                        }
                                    } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / liveMPG)));
                                        if ((235.215 / (float) liveMPG <= 120.0) && (235.215 / (float) liveMPG > 0)) {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView, (float) (235.215 / liveMPG) * 1.0f);
                                        } else if (235.215 / (float) liveMPG > 120.0) {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 180);
                                        } else {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);
                                        }
                                    }
                                }

                                float sumSpeedMPGAvg = sum(Constants4.getInstance().getVehicleMPGAVG());
                                Log.d("Drive Green Acitivity 1", "onReceive: sum mpg ====== " + sumSpeedMPGAvg);


                                float avgSpeedMPGAvg = sumSpeedMPGAvg / Constants4.getInstance().getVehicleMPGAVG().size();
                                Log.d("Drive Green Acitivity 1", "onReceive: avg mpg ======" + avgSpeedMPGAvg);

                                //update big label
                                if (counterForTopLeft == 2) {
                                    if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) avgSpeedMPGAvg), "MPG"));
                                    } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", avgSpeedMPGAvg * 0.425144), "km/L"));
                                    } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / avgSpeedMPGAvg)), "L-100km"));
                                    }
                                }
                                //update graph
                                if (counterForTopLeft == 6) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            //updating graph
                                            addEntry(dg1TopLeftGraphView, (float) avgSpeedMPGAvg);
                                        }
                                    });
                                    if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        dg1TopLeftPlotText.setText(String.format("%.0f", (float) avgSpeedMPGAvg) + " MPG");
                                    } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        dg1TopLeftPlotText.setText(String.format("%.0f", avgSpeedMPGAvg * 0.425144) + " km/L");
                                    } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / avgSpeedMPGAvg)) + " L-100km");
                                    }
                                }
                                if (counterForTopLeft == 4) {
                                    if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) avgSpeedMPGAvg), "MPG"));
                                    } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", avgSpeedMPGAvg * 0.425144), "km/L"));
                                    } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / avgSpeedMPGAvg)), "L-100km"));
                                    }
                                }

                                //elapsed seconds between the first and the last time stamp
                                double hoursS = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(0, 2));
                                double hoursF = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
                                double minutesS = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(2, 4));
                                double minutesF = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(2, 4));
                                double secondsS = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(4));
                                double secondsF = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(4));

                                hoursS = hoursS * 3600;
                                minutesS = minutesS * 60;
                                hoursF = hoursF * 3600;
                                minutesF = minutesF * 60;

                                double sDiff = -hoursS - minutesS - secondsS + hoursF + minutesF + secondsF;

                                if ((sDiff != 0) && (((int) sDiff % 60) == 0) && (Constants4.getInstance().getZeroToFiveArray().size() != 0)) {
                                    //drop the oldest point and append the latest average
                                    Constants4.getInstance().getZeroToFiveArray().remove(0);
                                    Constants4.getInstance().getZeroToFiveArray().add(avgSpeedMPGAvg);
                                    while (Constants4.getInstance().getZeroToFiveArray().size() < 5) {
                                        Constants4.getInstance().getZeroToFiveArray().add(0f);
                                    }
                                }

                                if ((sDiff != 0) && (((int) sDiff % 180) == 0) && (Constants4.getInstance().getZeroToThirtyArray().size() != 0)) {
                                    //drop the oldest point and append the latest average
                                    Constants4.getInstance().getZeroToThirtyArray().remove(0);
                                    Constants4.getInstance().getZeroToThirtyArray().add(avgSpeedMPGAvg);
                                    while (Constants4.getInstance().getZeroToThirtyArray().size() < 10) {
                                        Constants4.getInstance().getZeroToThirtyArray().add(0f);
                                    }
                                }

                                if ((sDiff != 0) && (((int) sDiff % 1800) == 0) && (Constants4.getInstance().getZeroToTwoArray().size() != 0)) {
                                    //drop the oldest point and append the latest average
                                    Constants4.getInstance().getZeroToTwoArray().remove(0);
                                    Constants4.getInstance().getZeroToTwoArray().add(avgSpeedMPGAvg);
                                    while (Constants4.getInstance().getZeroToTwoArray().size() < 4) {
                                        Constants4.getInstance().getZeroToTwoArray().add(0f);
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
        //request engine RPM
        bt.send("010C", true);
    }
}
