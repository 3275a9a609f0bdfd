package com.bravitec.galileoo.kiwiobd;
import android.content.Context;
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

public class DriveGreenActivity1 extends AppCompatActivity {
    Speedometer speedometer;
    ImageView averageMarker;
    TextView centerGaugeText, topLeftBigLabel, topRightBigLabel, middleLeftBigLabel;
    Boolean mafAvailableOrNot;
    StringBuffer tempStringLongString;
    BluetoothSPP bt;
    int choosedVehicle;
    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;
    private LineChart dg1TopLeftGraphView;
    private TextView dg1TopLeftPlotText;
    private TextView dg1TopLeftCenterTextView;
    private ImageView dg1TopLeftBlackRainbowImageView;
    private LineChart dg1MiddleLeftGraphView;
    private TextView dg1MiddleLeftPlotText;
    private TextView dg1MiddleLeftCenterTextView;
    private ImageView dg1MiddleLeftBlackRainbowImageView;
    private float G_airflowCeil, G_airflowMin;

    private int counterForTopLeft, counterForMiddleLeft;
    float hourDiffFinal;

    /**
     * Handles one reply to the 0110 request: stores the MAF sample, updates the smoothness, drive
     * green, fuel and fuel-economy readouts, and always ends by sending 010B.
     */
    private void process0110Kiwi2() {
        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
        // -1 selects the Constants0 store, and 0 to 3 select Constants1 to Constants4. Any other
        // value stores nothing, but 010B is still sent at the end.
        choosedVehicle = sharedPref.getInt("chooseVehicle", -1);

        Log.d("Drive Green Acitivity 1", "MG1 onCreate: choosed vehicle ===== " + choosedVehicle);
        StringBuilder pbS1 = new StringBuilder();
        pbS1.append(tempStringLongString);

        // Spaces and '>' prompts are stripped first, so the fixed character offsets used below
        // count only payload characters.
        String pbSwithoutSpaces = pbS1.toString().replaceAll(" ", "");
        String processed = pbSwithoutSpaces.replaceAll(">", "");
        Log.d("0110", "processed string =======" + processed);

        // Replies carrying adapter status words hold no MAF value and go to the protocol-reset
        // branch instead.
        if (!(processed.contains("DATA") | processed.contains("SEARCHING") | processed.contains("STOPPED"))) {
            // At least 12 characters are needed because substring(8, 12) below would throw on a
            // shorter reply.
            if (processed.length() >= 12) {
                mafAvailableOrNot = true;
                // MAF reading in g/s is in the hex digits after the response header
                String hexNumber = processed.substring(8, 12);

                Log.d("before hex to int", "0110: " + hexNumber);
                // Four hex digits give 0 to 65535. For example, "01F4" is 500, which is stored as
                // 5.00 g/s.
                int decimal = Integer.parseInt(hexNumber, 16);
                Log.d("hex to int", "0110: " + decimal);

                if (choosedVehicle == -1) {
                    // The raw value is divided by 100 to get g/s. The later fuelFlow step works
                    // from the undivided value.
                    Constants0.getInstance().getMaf().add(decimal / 100.0f);

                    // SMOOTHNESS SCORE STARTS
                    // For smoothness
                    if (Constants0.getInstance().getMaf().size() % 6 == 0) {
                        if (Constants0.getInstance().getMaf().size() != 0) {
                            // take first 6 now next in next iteration take next 6 items
                            float max = Collections.max(Constants0.getInstance().getMaf().subList(Constants0.getInstance().counterForEvery9ElementInMafArray, Constants0.getInstance().counterForEvery9ElementInMafArray + 6));
                            float min = Collections.min(Constants0.getInstance().getMaf().subList(Constants0.getInstance().counterForEvery9ElementInMafArray, Constants0.getInstance().counterForEvery9ElementInMafArray + 6));

                            // SMOOZY CALCULATION CORE LOGIC WHERE SMOOTHNESS SCORE IS CALCULATED IN LOGIC
                            G_airflowMin = (float) 0.5;
                            // The ceiling caps the spread, so the score stays within 0..100.
                            // G_airflowMin is assigned but not read in this method.
                            G_airflowCeil = (float) 100.0;

                            float airflow = max - min;
                            if (airflow > G_airflowCeil)
                                airflow = G_airflowCeil;

                            // Spread-to-score example: max 12.5 and min 4.5 give a spread of 8 and
                            // a score of 100 - 8 * 100 / 100 = 92. A spread of 100 or more scores
                            // 0.
                            Constants0.getInstance().smoothnessScore = 100.0f - airflow * 100.0f / G_airflowCeil;

                            if (Constants0.getInstance().smoothnessScore < 0.0f) {
                                Constants0.getInstance().smoothnessScore = 100.0f;
                            }

                            // The store's getter is read after the field is set, so the list
                            // receives this window's score.
                            Constants0.getInstance().getSmoothnessScoreArray().add(Constants0.getInstance().getSmoothnessScore());
                            // The counter advances only after the window is read. Moving it
                            // earlier would skip 6 samples and could run the subList past the end
                            // of the list.
                            Constants0.getInstance().counterForEvery9ElementInMafArray = Constants0.getInstance().counterForEvery9ElementInMafArray + 6;

                            // For smoothness
                            if (counterForMiddleLeft == 3) {
                                middleLeftBigLabel.setText(formatNumericString(String.format("%.0f", Constants0.getInstance().smoothnessScore), ""));
                            } else if (counterForMiddleLeft == 4) {
                                middleLeftBigLabel.setText(formatNumericString(String.format("%.0f", sum(Constants0.getInstance().getSmoothnessScoreArray()) / Constants0.getInstance().getSmoothnessScoreArray().size()), ""));
                            } else if (counterForMiddleLeft == 1) {
                                middleLeftBigLabel.setText("");
                                dg1MiddleLeftCenterTextView.setText(String.format("%.0f", Constants0.getInstance().smoothnessScore));
                                // 1.8 maps the 0..100 score onto a 0..180 degree needle, so a
                                // score of 50 gives 90 degrees.
                                rotateAnim(dg1MiddleLeftBlackRainbowImageView, Constants0.getInstance().smoothnessScore * 1.8f);
                            } else if (counterForMiddleLeft == 2) {
                                middleLeftBigLabel.setText("");
                                dg1MiddleLeftCenterTextView.setText(String.format("%.0f", sum(Constants0.getInstance().getSmoothnessScoreArray()) / Constants0.getInstance().getSmoothnessScoreArray().size()));
                                rotateAnim(dg1MiddleLeftBlackRainbowImageView, (sum(Constants0.getInstance().getSmoothnessScoreArray()) / Constants0.getInstance().getSmoothnessScoreArray().size()) * 1.8f);
                            } else if (counterForMiddleLeft == 5) {
                                // Chart entries are posted to the UI thread because the chart is
                                // changed there.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1MiddleLeftGraphView, Constants0.getInstance().smoothnessScore);
                                    }
                                });
                                dg1MiddleLeftPlotText.setText(String.format("%.0f", Constants0.getInstance().smoothnessScore));
                            } else if (counterForMiddleLeft == 6) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1MiddleLeftGraphView, sum(Constants0.getInstance().getSmoothnessScoreArray()) / Constants0.getInstance().getSmoothnessScoreArray().size());
                                    }
                                });
                                dg1MiddleLeftPlotText.setText(String.format("%.0f", sum(Constants0.getInstance().getSmoothnessScoreArray()) / Constants0.getInstance().getSmoothnessScoreArray().size()));
                            }
                        }
                        // SMOOTHNESS SCORE ENDS
                        // DRIVE GREEN SCORE STARTS
                    }
                    // The weights 0.4 + 0.15 + 0.225 + 0.225 sum to 1, so sub-scores in 0..100
                    // give a result in 0..100. Between 6-sample windows, the last smoothness score
                    // is reused.
                    float driveGreenScore = (float) (Constants0.getInstance().smoothnessScore * 0.4 + Constants0.getInstance().dragScore * 0.15 + Constants0.getInstance().finalAccelScore * 0.225 + Constants0.getInstance().finalDecelScore * 0.225);

                    Constants0.getInstance().getDriveGreenScoreArray().add(driveGreenScore);
                    // Do average calc here
                    float total = sum(Constants0.getInstance().getDriveGreenScoreArray());
                    // This is the running mean over every score added since the list was last
                    // cleared.
                    float avg = total / Constants0.getInstance().getDriveGreenScoreArray().size();
                    Log.d("Drive Green Acitivity 1", "onReceive: drive green score avg === " + avg);

                    if (avg > 50) {
                        // The marker maps averages above 50 onto degrees. For example, 75 gives
                        // (7500 - 5000) * 60 / 1000 - 36 = 114, and 100 gives 264. Averages of 50
                        // or below leave it where it was.
                        averageMarker.setRotation(((avg * 100 - 5000) * 60 / 1000) - 36);
                    }


                    centerGaugeText.setText(formatNumericString(String.format("%.0f", driveGreenScore), ""));
                    // The gauge shows only scores above 50. For example, 75 gives (7500 - 5000) *
                    // 2 = 5000, and exactly 100 gives 10000. Scores of 50 or less leave the needle
                    // unchanged.
                    if (driveGreenScore * 100 > 5000 && driveGreenScore * 100 < 10000) {
                        speedometer.speedTo((driveGreenScore * 100 - 5000) * 2);
                    } else if (driveGreenScore * 100 == 10000) {
                        speedometer.speedTo(10000);
                    }
                    //fuel saved logic
                    //Here gs stands for g/s

                    // Fuel fuel = sum
                    double fuel = (sum(Constants0.getInstance().getMaf()) * 0.132277) / Constants0.getInstance().getMaf().size();
                    // KiwiFuel kiwiFuel = fuel / 100
                    float newKiwiFuel = (float) (fuel / 100.0);
                    // gph = (kiwiFuel / A:F ratio)  * 60 / 6.701
                    double gph = (newKiwiFuel / Constants0.getInstance().getFuelTypeAFRRatio()) * 60.0f / 6.701;
                    // CurrentFuelUsed = gph * fuelCompensationFactor * timeDiff (in hours)
                    Constants0.getInstance().setCurrentFuelUsed((float) (gph * Constants0.getInstance().getFuelCompensationFactor() * hourDiffFinal));
                    // instantaneous fuel flow from the current MAF reading
                    double fuelFlow = (decimal * 0.132277) / 100.0 / 14.7 * 60.0 / 6.701 * 1;
                    Constants0.getInstance().getFuelFlow().add((float) fuelFlow);
                    // fuel cost = price per gallon * 0.16 * kiwiFuel
                    float fuelCost = (float) ((Float.valueOf(Constants0.getInstance().getFuelPrice()) * 0.16 * newKiwiFuel / 14.7 * 60.0 / 6.701 * 1) * hourDiffFinal);

                    // The fuel price is read from the store that matches the selected vehicle.
                    // Float.valueOf throws if the stored price is not numeric.
                    if (choosedVehicle == -1) {
                        fuelCost = (float) ((Float.valueOf(Constants0.getInstance().getFuelPrice()) * 0.16 * newKiwiFuel / 14.7 * 60.0 / 6.701 * 1) * hourDiffFinal);
                    } else if (choosedVehicle == 0) {
                        fuelCost = (float) ((Float.valueOf(Constants1.getInstance().getFuelPrice()) * 0.16 * newKiwiFuel / 14.7 * 60.0 / 6.701 * 1) * hourDiffFinal);
                    } else if (choosedVehicle == 1) {
                        fuelCost = (float) ((Float.valueOf(Constants2.getInstance().getFuelPrice()) * 0.16 * newKiwiFuel / 14.7 * 60.0 / 6.701 * 1) * hourDiffFinal);
                    } else if (choosedVehicle == 2) {
                        fuelCost = (float) ((Float.valueOf(Constants3.getInstance().getFuelPrice()) * 0.16 * newKiwiFuel / 14.7 * 60.0 / 6.701 * 1) * hourDiffFinal);
                    } else if (choosedVehicle == 3) {
                        fuelCost = (float) ((Float.valueOf(Constants4.getInstance().getFuelPrice()) * 0.16 * newKiwiFuel / 14.7 * 60.0 / 6.701 * 1) * hourDiffFinal);
                    }

                    // Two decimals are shown because this is a cost.
                    topRightBigLabel.setText(formatNumericString(String.format("%.2f", fuelCost), ""));
                    // the last vehicle speed tells whether the car is moving
                    int l = Constants0.getInstance().getVehicleSpeedArray().size();
                    float speed;
                    // With no speed samples yet, the whole fuel-economy block is skipped.
                    if (l > 0) {
                        speed = Constants0.getInstance().getVehicleSpeedArray().get(l - 1);
                        // At zero speed there is no meaningful distance per fuel, so the current
                        // value is shown as "-". Averages are still drawn from the stored list.
                        if (speed == 0.0f) {
                            // The unit is compared by reference, so only a string identical to the
                            // literal takes a branch. Any other unit updates nothing here.
                            if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopLeft == 3) {
                                    topLeftBigLabel.setText(formatNumericString("-", "MPG"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText("-");
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, 0.0f);
                                } else if (counterForTopLeft == 5) {
                                    dg1TopLeftPlotText.setText("- MPG");
                                }
                            } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopLeft == 3) {
                                    topLeftBigLabel.setText(formatNumericString("-", "km/Liter"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText("-");
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, 0.0f);
                                } else if (counterForTopLeft == 5) {
                                    dg1TopLeftPlotText.setText("- km/Liter");
                                }
                            } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopLeft == 3) {
                                    topLeftBigLabel.setText(formatNumericString("-", "L-100km"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText("-");
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, 0.0f);
                                } else if (counterForTopLeft == 5) {
                                    dg1TopLeftPlotText.setText("- L-100km");
                                }
                            }


                            float totalMph = sum(Constants0.getInstance().getVehicleMPGAVG());
                            Log.d("Drive Green Acitivity 1", "onReceive: sum mpg ====== " + totalMph);
                            // If the list is empty, this float division yields NaN rather than
                            // throwing.
                            float avgMpg2 = totalMph / Constants0.getInstance().getVehicleMPGAVG().size();
                            Log.d("Drive Green Acitivity 1", "onReceive: avg mpg ======" + avgMpg2);
                            if (counterForTopLeft == 2) {
                                if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", avgMpg2));
                                    // MPG maps 3 degrees per MPG up to 60 MPG (180 degrees). For
                                    // example, 40 MPG gives 120 degrees, and values of 0 or less
                                    // give 0.
                                    if (avgMpg2 <= 60 && avgMpg2 > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 3 * avgMpg2);
                                    } else if (avgMpg2 > 60) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180.0f);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0f);
                                    }
                                } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText("");
                                    // 0.425144 converts MPG to km/L. For example, 40 MPG is about
                                    // 17.0 km/L.
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", 0.425144 * avgMpg2));
                                    if (0.425144 * avgMpg2 <= 48 && 0.425144 * avgMpg2 > 0) {
                                        // The km/L needle uses 3 degrees per km/L up to 48 km/L
                                        // and pins at 180 above that.
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) (3 * avgMpg2 * 0.425144));
                                    } else if (0.425144 * avgMpg2 > 48) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180.0f);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0f);
                                    }
                                } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText("");
                                    // 235.215 / MPG gives L/100km. For example, 40 MPG is about
                                    // 5.9 L/100km.
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / avgMpg2)));
                                    if (235.215 / avgMpg2 <= 120.0 && 235.215 / avgMpg2 > 0) {
                                        // For L/100km the value is used directly as degrees up to
                                        // 120, and pinned at 180 above 120.
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) ((float) (235.215 / avgMpg2)));
                                    } else if (235.215 / avgMpg2 > 120.0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180.0f);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0f);
                                    }
                                }
                            }

                            // FOR GRAPH
                            if (counterForTopLeft == 6) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1TopLeftGraphView, avgMpg2);
                                    }
                                });

                                if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", avgMpg2) + " MPG");
                                } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", 0.425144 * avgMpg2) + " km/L");
                                } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / avgMpg2)) + " L-100km");
                                }
                            }

                            if (counterForTopLeft == 4) {
                                if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", avgMpg2), "MPG"));
                                } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", 0.425144 * avgMpg2), "km/L"));
                                } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / avgMpg2)), "L-100km"));
                                }
                            }

                        } else {
                            // Speed times 0.621 converts to miles per hour, then divides by the
                            // instantaneous flow. For example, 50 * 0.621 / 0.806 ≈ 38.5 MPG.
                            double mpg = ((Float) Constants0.getInstance().getVehicleSpeedArray().get(l - 1)) * 0.621 / fuelFlow;
                            if (Constants0.getInstance().getVehicleSpeedArray().get(l - 1) != 0) {
                                // readings at or below zero are not added
                                if (mpg > (double) 100.0 || mpg <= 0)
                                    if (mpg > (double) 100.0)
                                        Constants0.getInstance().getVehicleMPGAVG().add((float) 100.0);
                                    else {

                                    }
                                else {
                                    Constants0.getInstance().getVehicleMPGAVG().add((float) mpg);
                                }
                            }

                            // FOR GRAPH
                            if (counterForTopLeft == 5) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // mpg is never reassigned, so the Runnable can capture it.
                                        addEntry(dg1TopLeftGraphView, (float) mpg);
                                    }
                                });

                                if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) mpg) + " MPG");
                                } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) (0.425144 * mpg)) + " km/L");
                                } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / mpg)) + " L-100km");
                                }
                            }

                            if (counterForTopLeft == 3) {
                                if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) mpg), "MPG"));
                                } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (0.425144 * mpg)), "km/L"));
                                } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / mpg)), "L-100km"));
                                }
                            }

                            if (counterForTopLeft == 1) {
                                if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) mpg));
                                    if (mpg <= 60 && mpg > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) mpg * 3);
                                    } else if (mpg > 60) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180.0f);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0f);
                                    }
                                } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) (0.425144 * mpg)));
                                    if (0.425144 * mpg <= 48 && 0.425144 * mpg > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) (0.425144 * mpg) * 3);
                                    } else if (0.425144 * mpg > 48) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180.0f);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0f);
                                    }
                                } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / mpg)));
                                    if (235.215 / (float) mpg <= 120.0 && 235.215 / (float) mpg > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 1 * (float) (235.215 / mpg));
                                    } else if (235.215 / (float) mpg > 120.0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180.0f);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0f);
                                    }
                                }
                            }

                            // The average is computed after this reading was added, so it includes
                            // the current value.
                            float totalMph = sum(Constants0.getInstance().getVehicleMPGAVG());
                            Log.d("Drive Green Acitivity 1", "onReceive: sum mpg ====== " + totalMph);
                            float avgMpg2 = totalMph / Constants0.getInstance().getVehicleMPGAVG().size();
                            Log.d("Drive Green Acitivity 1", "onReceive: avg mpg ======" + avgMpg2);

                            if (counterForTopLeft == 2) {
                                if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", avgMpg2));
                                    if (avgMpg2 <= 60 && avgMpg2 > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 3 * avgMpg2);
                                    } else if (avgMpg2 > 60) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180.0f);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0f);
                                    }
                                } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", 0.425144 * avgMpg2));
                                    if (0.425144 * avgMpg2 <= 48 && 0.425144 * avgMpg2 > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) (3 * avgMpg2 * 0.425144));
                                    } else if (0.425144 * avgMpg2 > 48) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180.0f);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0f);
                                    }
                                } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / avgMpg2)));
                                    if (235.215 / avgMpg2 <= 120.0 && 235.215 / avgMpg2 > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 1 * (float) (235.215 / avgMpg2));
                                    } else if (235.215 / avgMpg2 > 120.0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180.0f);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0f);
                                    }
                                }
                            }

                            // FOR GRAPH
                            if (counterForTopLeft == 6) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1TopLeftGraphView, avgMpg2);
                                    }
                                });

                                if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", avgMpg2) + " MPG");
                                } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", 0.425144 * avgMpg2) + " km/L");
                                } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / avgMpg2)) + " L-100km");
                                }

                            }

                            if (counterForTopLeft == 4) {
                                if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", avgMpg2), "MPG"));
                                } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", 0.425144 * avgMpg2), "km/L"));
                                } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / avgMpg2)), "L-100km"));
                                }
                            }

                            // seconds between the first and the last timestamp (hhmmss)
                            double diff = 0;
                            double startHour, startMin, startSec, endHour, endMin, endSec;
                            // Both the first and last timestamps must exist, and each must be at
                            // least 4 characters with numeric parts, or parsing throws.
                            startHour = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(0, 2));
                            endHour = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
                            startMin = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(2, 4));
                            endMin = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(2, 4));
                            startSec = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(4));
                            endSec = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(4));

                            // Example: start "101500" and end "101700" give 120 seconds. An end
                            // that is past midnight relative to the start gives a negative value.
                            diff = (-1 * startHour * 3600) + (-1 * startMin * 60) + (-1 * startSec) + (endHour * 3600) + (endMin * 60) + (endSec);


                            // Zero is excluded because 0 % n == 0 would otherwise update every
                            // rolling list on the first sample.
                            if (diff != 0) {
                                // Fractional seconds are dropped before the test, so 120.4 counts
                                // as a whole minute.
                                if ((int) diff % 60 == 0) {
                                    // An empty list is left alone. Otherwise the oldest entry is
                                    // removed, the average is appended, and the list is padded
                                    // with zeros to 5 entries.
                                    if (Constants0.getInstance().getZeroToFiveArray().size() != 0) {
                                        Constants0.getInstance().getZeroToFiveArray().remove(0);
                                        Constants0.getInstance().getZeroToFiveArray().add(avgMpg2);
                                        while (Constants0.getInstance().getZeroToFiveArray().size() < 5) {
                                            Constants0.getInstance().getZeroToFiveArray().add((float) 0.0);
                                        }
                                    }
                                }
                            }

                            if (diff != 0) {
                                // Every 180 seconds the second list shifts the same way and is
                                // padded to 10 entries.
                                if ((int) diff % 180 == 0) {
                                    if (Constants0.getInstance().getZeroToThirtyArray().size() != 0) {
                                        Constants0.getInstance().getZeroToThirtyArray().remove(0);
                                        Constants0.getInstance().getZeroToThirtyArray().add(avgMpg2);
                                        while (Constants0.getInstance().getZeroToThirtyArray().size() < 10) {
                                            Constants0.getInstance().getZeroToThirtyArray().add((float) 0.0);
                                        }
                                    }
                                }
                            }
                            if (diff != 0) {
                                // Every 1800 seconds the third list shifts the same way and is
                                // padded to 4 entries.
                                if ((int) diff % 1800 == 0) {
                                    if (Constants0.getInstance().getZeroToTwoArray().size() != 0) {
                                        Constants0.getInstance().getZeroToTwoArray().remove(0);
                                        Constants0.getInstance().getZeroToTwoArray().add(avgMpg2);
                                        while (Constants0.getInstance().getZeroToTwoArray().size() < 4) {
                                            Constants0.getInstance().getZeroToTwoArray().add((float) 0.0);
                                        }
                                    }
                                }
                            }
                        }
                    }

                } else if (choosedVehicle == 0) {
                    // This follows the same flow as the -1 branch, using the Constants1 store.
                    Constants1.getInstance().getMaf().add(decimal / 100.0f);

                    // SMOOTHNESS SCORE STARTS
                    // For smoothness
                    if (Constants1.getInstance().getMaf().size() % 6 == 0) {
                        if (Constants1.getInstance().getMaf().size() != 0) {
                            // take first 6 now next in next iteration take next 6 items
                            float max = Collections.max(Constants1.getInstance().getMaf().subList(Constants1.getInstance().counterForEvery9ElementInMafArray, Constants1.getInstance().counterForEvery9ElementInMafArray + 6));
                            float min = Collections.min(Constants1.getInstance().getMaf().subList(Constants1.getInstance().counterForEvery9ElementInMafArray, Constants1.getInstance().counterForEvery9ElementInMafArray + 6));

                            // SMOOZY CALCULATION CORE LOGIC WHERE SMOOTHNESS SCORE IS CALCULATED IN LOGIC
                            G_airflowMin = (float) 0.5;
                            G_airflowCeil = (float) 100.0;

                            float airflow = max - min;
                            if (airflow > G_airflowCeil)
                                airflow = G_airflowCeil;

                            Constants1.getInstance().smoothnessScore = 100.0f - airflow * 100.0f / G_airflowCeil;

                            if (Constants1.getInstance().smoothnessScore < 0.0f) {
                                Constants1.getInstance().smoothnessScore = 100.0f;
                            }

                            Constants1.getInstance().getSmoothnessScoreArray().add(Constants1.getInstance().getSmoothnessScore());
                            Constants1.getInstance().counterForEvery9ElementInMafArray = Constants1.getInstance().counterForEvery9ElementInMafArray + 6;

                            // For smoothness
                            if (counterForMiddleLeft == 3) {
                                middleLeftBigLabel.setText(formatNumericString(String.format("%.0f", Constants1.getInstance().smoothnessScore), ""));
                            } else if (counterForMiddleLeft == 4) {
                                middleLeftBigLabel.setText(formatNumericString(String.format("%.0f", sum(Constants1.getInstance().getSmoothnessScoreArray()) / Constants1.getInstance().getSmoothnessScoreArray().size()), ""));
                            } else if (counterForMiddleLeft == 1) {
                                middleLeftBigLabel.setText("");
                                dg1MiddleLeftCenterTextView.setText(String.format("%.0f", Constants1.getInstance().smoothnessScore));
                                rotateAnim(dg1MiddleLeftBlackRainbowImageView, Constants1.getInstance().smoothnessScore * 1.8f);
                            } else if (counterForMiddleLeft == 2) {
                                middleLeftBigLabel.setText("");
                                dg1MiddleLeftCenterTextView.setText(String.format("%.0f", sum(Constants1.getInstance().getSmoothnessScoreArray()) / Constants1.getInstance().getSmoothnessScoreArray().size()));
                                rotateAnim(dg1MiddleLeftBlackRainbowImageView, (sum(Constants1.getInstance().getSmoothnessScoreArray()) / Constants1.getInstance().getSmoothnessScoreArray().size()) * 1.8f);
                            } else if (counterForMiddleLeft == 5) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1MiddleLeftGraphView, Constants1.getInstance().smoothnessScore);
                                    }
                                });
                                dg1MiddleLeftPlotText.setText(String.format("%.0f", Constants1.getInstance().smoothnessScore));
                            } else if (counterForMiddleLeft == 6) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1MiddleLeftGraphView, sum(Constants1.getInstance().getSmoothnessScoreArray()) / Constants1.getInstance().getSmoothnessScoreArray().size());
                                    }
                                });
                                dg1MiddleLeftPlotText.setText(String.format("%.0f", sum(Constants1.getInstance().getSmoothnessScoreArray()) / Constants1.getInstance().getSmoothnessScoreArray().size()));
                            }
                        }
                        // SMOOTHNESS SCORE ENDS
                        // DRIVE GREEN SCORE STARTS
                    }
                    // The same 0.4 / 0.15 / 0.225 / 0.225 weighting is used, reading Constants1.
                    float driveGreenScore = (float) (Constants1.getInstance().smoothnessScore * 0.4 + Constants1.getInstance().dragScore * 0.15 + Constants1.getInstance().finalAccelScore * 0.225 + Constants1.getInstance().finalDecelScore * 0.225);

                    Constants1.getInstance().getDriveGreenScoreArray().add(driveGreenScore);
                    // Do average calc here
                    float total = sum(Constants1.getInstance().getDriveGreenScoreArray());
                    float avg = total / Constants1.getInstance().getDriveGreenScoreArray().size();
                    Log.d("Drive Green Acitivity 1", "onReceive: drive green score avg === " + avg);

                    if (avg > 50) {
                        averageMarker.setRotation(((avg * 100 - 5000) * 60 / 1000) - 36);
                    }


                    centerGaugeText.setText(formatNumericString(String.format("%.0f", driveGreenScore), ""));
                    if (driveGreenScore * 100 > 5000 && driveGreenScore * 100 < 10000) {
                        speedometer.speedTo((driveGreenScore * 100 - 5000) * 2);
                    } else if (driveGreenScore * 100 == 10000) {
                        speedometer.speedTo(10000);
                    }
                    //fuel saved logic
                    //Here gs stands for g/s

                    // Fuel fuel = sum
                    double fuel = (sum(Constants1.getInstance().getMaf()) * 0.132277) / Constants1.getInstance().getMaf().size();
                    // KiwiFuel kiwiFuel = fuel / 100
                    float newKiwiFuel = (float) (fuel / 100.0);
                    // gph = (kiwiFuel / A:F ratio)  * 60 / 6.701
                    double gph = (newKiwiFuel / Constants1.getInstance().getFuelTypeAFRRatio()) * 60.0f / 6.701;
                    // CurrentFuelUsed = gph * fuelCompensationFactor * timeDiff (in hours)
                    Constants1.getInstance().setCurrentFuelUsed((float) (gph * Constants1.getInstance().getFuelCompensationFactor() * hourDiffFinal));
                    // instantaneous fuel flow from the current MAF reading
                    double fuelFlow = (decimal * 0.132277) / 100.0 / 14.7 * 60.0 / 6.701 * 1;
                    // fuelFlow is stored even while the vehicle is stopped, so the flow list grows
                    // on every valid reply.
                    Constants1.getInstance().getFuelFlow().add((float) fuelFlow);
                    // fuel cost = price per gallon * 0.16 * kiwiFuel
                    float fuelCost = (float) ((Float.valueOf(Constants1.getInstance().getFuelPrice()) * 0.16 * newKiwiFuel / 14.7 * 60.0 / 6.701 * 1) * hourDiffFinal);

                    // This repeats the assignment above, so the displayed cost comes from the same
                    // formula.
                    fuelCost = (float) ((Float.valueOf(Constants1.getInstance().getFuelPrice()) * 0.16 * newKiwiFuel / 14.7 * 60.0 / 6.701 * 1) * hourDiffFinal);
                    topRightBigLabel.setText(formatNumericString(String.format("%.2f", fuelCost), ""));
                    // the last vehicle speed tells whether the car is moving
                    int l = Constants1.getInstance().getVehicleSpeedArray().size();
                    float speed;
                    if (l > 0) {
                        speed = Constants1.getInstance().getVehicleSpeedArray().get(l - 1);
                        if (speed == 0.0f) {
                            if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopLeft == 3) {
                                    topLeftBigLabel.setText(formatNumericString("-", "MPG"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText("-");
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, 0.0f);
                                } else if (counterForTopLeft == 5) {
                                    dg1TopLeftPlotText.setText("- MPG");
                                }
                            } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopLeft == 3) {
                                    topLeftBigLabel.setText(formatNumericString("-", "km/Liter"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText("-");
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, 0.0f);
                                } else if (counterForTopLeft == 5) {
                                    dg1TopLeftPlotText.setText("- km/Liter");
                                }
                            } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopLeft == 3) {
                                    topLeftBigLabel.setText(formatNumericString("-", "L-100km"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText("-");
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, 0.0f);
                                } else if (counterForTopLeft == 5) {
                                    dg1TopLeftPlotText.setText("- L-100km");
                                }
                            }


                            float totalMph = sum(Constants1.getInstance().getVehicleMPGAVG());
                            Log.d("Drive Green Acitivity 1", "onReceive: sum mpg ====== " + totalMph);
                            float avgMpg2 = totalMph / Constants1.getInstance().getVehicleMPGAVG().size();
                            Log.d("Drive Green Acitivity 1", "onReceive: avg mpg ======" + avgMpg2);
                            if (counterForTopLeft == 2) {
                                if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", avgMpg2));
                                    if (avgMpg2 <= 60 && avgMpg2 > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 3 * avgMpg2);
                                    } else if (avgMpg2 > 60) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180.0f);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0f);
                                    }
                                } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", 0.425144 * avgMpg2));
                                    if (0.425144 * avgMpg2 <= 48 && 0.425144 * avgMpg2 > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) (3 * avgMpg2 * 0.425144));
                                    } else if (0.425144 * avgMpg2 > 48) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180.0f);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0f);
                                    }
                                } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / avgMpg2)));
                                    if (235.215 / avgMpg2 <= 120.0 && 235.215 / avgMpg2 > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) ((float) (235.215 / avgMpg2)));
                                    } else if (235.215 / avgMpg2 > 120.0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180.0f);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0f);
                                    }
                                }
                            }

                            // FOR GRAPH
                            if (counterForTopLeft == 6) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1TopLeftGraphView, avgMpg2);
                                    }
                                });

                                if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", avgMpg2) + " MPG");
                                } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", 0.425144 * avgMpg2) + " km/L");
                                } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / avgMpg2)) + " L-100km");
                                }
                            }

                            if (counterForTopLeft == 4) {
                                if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", avgMpg2), "MPG"));
                                } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", 0.425144 * avgMpg2), "km/L"));
                                } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / avgMpg2)), "L-100km"));
                                }
                            }

                        } else {
                            // The same MPG formula applies: speed * 0.621 / fuelFlow.
                            double mpg = ((Float) Constants1.getInstance().getVehicleSpeedArray().get(l - 1)) * 0.621 / fuelFlow;
                            if (Constants1.getInstance().getVehicleSpeedArray().get(l - 1) != 0) {
                                // readings at or below zero are not added
                                if (mpg > (double) 100.0 || mpg <= 0)
                                    if (mpg > (double) 100.0)
                                        Constants1.getInstance().getVehicleMPGAVG().add((float) 100.0);
                                    else {

                                    }
                                else {
                                    Constants1.getInstance().getVehicleMPGAVG().add((float) mpg);
                                }
                            }

                            // FOR GRAPH
                            if (counterForTopLeft == 5) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1TopLeftGraphView, (float) mpg);
                                    }
                                });

                                if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) mpg) + " MPG");
                                } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) (0.425144 * mpg)) + " km/L");
                                } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / mpg)) + " L-100km");
                                }
                            }

                            if (counterForTopLeft == 3) {
                                if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) mpg), "MPG"));
                                } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (0.425144 * mpg)), "km/L"));
                                } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / mpg)), "L-100km"));
                                }
                            }

                            if (counterForTopLeft == 1) {
                                if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) mpg));
                                    if (mpg <= 60 && mpg > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) mpg * 3);
                                    } else if (mpg > 60) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180.0f);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0f);
                                    }
                                } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) (0.425144 * mpg)));
                                    if (0.425144 * mpg <= 48 && 0.425144 * mpg > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) (0.425144 * mpg) * 3);
                                    } else if (0.425144 * mpg > 48) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180.0f);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0f);
                                    }
                                } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / mpg)));
                                    if (235.215 / (float) mpg <= 120.0 && 235.215 / (float) mpg > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 1 * (float) (235.215 / mpg));
                                    } else if (235.215 / (float) mpg > 120.0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180.0f);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0f);
                                    }
                                }
                            }

                            float totalMph = sum(Constants1.getInstance().getVehicleMPGAVG());
                            Log.d("Drive Green Acitivity 1", "onReceive: sum mpg ====== " + totalMph);
                            float avgMpg2 = totalMph / Constants1.getInstance().getVehicleMPGAVG().size();
                            Log.d("Drive Green Acitivity 1", "onReceive: avg mpg ======" + avgMpg2);

                            if (counterForTopLeft == 2) {
                                if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", avgMpg2));
                                    if (avgMpg2 <= 60 && avgMpg2 > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 3 * avgMpg2);
                                    } else if (avgMpg2 > 60) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180.0f);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0f);
                                    }
                                } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", 0.425144 * avgMpg2));
                                    if (0.425144 * avgMpg2 <= 48 && 0.425144 * avgMpg2 > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) (3 * avgMpg2 * 0.425144));
                                    } else if (0.425144 * avgMpg2 > 48) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180.0f);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0f);
                                    }
                                } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / avgMpg2)));
                                    if (235.215 / avgMpg2 <= 120.0 && 235.215 / avgMpg2 > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 1 * (float) (235.215 / avgMpg2));
                                    } else if (235.215 / avgMpg2 > 120.0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180.0f);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0f);
                                    }
                                }
                            }

                            // FOR GRAPH
                            if (counterForTopLeft == 6) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1TopLeftGraphView, avgMpg2);
                                    }
                                });

                                if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", avgMpg2) + " MPG");
                                } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", 0.425144 * avgMpg2) + " km/L");
                                } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / avgMpg2)) + " L-100km");
                                }
                            }

                            if (counterForTopLeft == 4) {
                                if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", avgMpg2), "MPG"));
                                } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", 0.425144 * avgMpg2), "km/L"));
                                } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / avgMpg2)), "L-100km"));
                                }
                            }

                            // seconds between the first and the last timestamp (hhmmss)
                            double diff = 0;
                            double startHour, startMin, startSec, endHour, endMin, endSec;
                            // The same hhmmss parsing applies, reading the Constants1 timestamp
                            // list.
                            startHour = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(0, 2));
                            endHour = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
                            startMin = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(2, 4));
                            endMin = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(2, 4));
                            startSec = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(4));
                            endSec = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(4));

                            diff = (-1 * startHour * 3600) + (-1 * startMin * 60) + (-1 * startSec) + (endHour * 3600) + (endMin * 60) + (endSec);


                            if (diff != 0) {
                                if ((int) diff % 60 == 0) {
                                    if (Constants1.getInstance().getZeroToFiveArray().size() != 0) {
                                        Constants1.getInstance().getZeroToFiveArray().remove(0);
                                        Constants1.getInstance().getZeroToFiveArray().add(avgMpg2);
                                        while (Constants1.getInstance().getZeroToFiveArray().size() < 5) {
                                            Constants1.getInstance().getZeroToFiveArray().add((float) 0.0);
                                        }
                                    }
                                }
                            }

                            if (diff != 0) {
                                if ((int) diff % 180 == 0) {
                                    if (Constants1.getInstance().getZeroToThirtyArray().size() != 0) {
                                        Constants1.getInstance().getZeroToThirtyArray().remove(0);
                                        Constants1.getInstance().getZeroToThirtyArray().add(avgMpg2);
                                        while (Constants1.getInstance().getZeroToThirtyArray().size() < 10) {
                                            Constants1.getInstance().getZeroToThirtyArray().add((float) 0.0);
                                        }
                                    }
                                }
                            }
                            if (diff != 0) {
                                if ((int) diff % 1800 == 0) {
                                    if (Constants1.getInstance().getZeroToTwoArray().size() != 0) {
                                        Constants1.getInstance().getZeroToTwoArray().remove(0);
                                        Constants1.getInstance().getZeroToTwoArray().add(avgMpg2);
                                        while (Constants1.getInstance().getZeroToTwoArray().size() < 4) {
                                            Constants1.getInstance().getZeroToTwoArray().add((float) 0.0);
                                        }
                                    }
                                }
                            }
                        }
                    }


                } else if (choosedVehicle == 1) {
                    // This follows the same flow as the -1 branch, using the Constants2 store.
                    Constants2.getInstance().getMaf().add(decimal / 100.0f);

                    // SMOOTHNESS SCORE STARTS
                    // For smoothness
                    if (Constants2.getInstance().getMaf().size() % 6 == 0) {
                        if (Constants2.getInstance().getMaf().size() != 0) {
                            // take first 6 now next in next iteration take next 6 items
                            float max = Collections.max(Constants2.getInstance().getMaf().subList(Constants2.getInstance().counterForEvery9ElementInMafArray, Constants2.getInstance().counterForEvery9ElementInMafArray + 6));
                            float min = Collections.min(Constants2.getInstance().getMaf().subList(Constants2.getInstance().counterForEvery9ElementInMafArray, Constants2.getInstance().counterForEvery9ElementInMafArray + 6));

                            // SMOOZY CALCULATION CORE LOGIC WHERE SMOOTHNESS SCORE IS CALCULATED IN LOGIC
                            G_airflowMin = (float) 0.5;
                            G_airflowCeil = (float) 100.0;

                            float airflow = max - min;
                            if (airflow > G_airflowCeil)
                                airflow = G_airflowCeil;

                            Constants2.getInstance().smoothnessScore = 100.0f - airflow * 100.0f / G_airflowCeil;

                            if (Constants2.getInstance().smoothnessScore < 0.0f) {
                                Constants2.getInstance().smoothnessScore = 100.0f;
                            }

                            Constants2.getInstance().getSmoothnessScoreArray().add(Constants2.getInstance().getSmoothnessScore());
                            Constants2.getInstance().counterForEvery9ElementInMafArray = Constants2.getInstance().counterForEvery9ElementInMafArray + 6;

                            // For smoothness
                            if (counterForMiddleLeft == 3) {
                                middleLeftBigLabel.setText(formatNumericString(String.format("%.0f", Constants2.getInstance().smoothnessScore), ""));
                            } else if (counterForMiddleLeft == 4) {
                                middleLeftBigLabel.setText(formatNumericString(String.format("%.0f", sum(Constants2.getInstance().getSmoothnessScoreArray()) / Constants2.getInstance().getSmoothnessScoreArray().size()), ""));
                            } else if (counterForMiddleLeft == 1) {
                                middleLeftBigLabel.setText("");
                                dg1MiddleLeftCenterTextView.setText(String.format("%.0f", Constants2.getInstance().smoothnessScore));
                                rotateAnim(dg1MiddleLeftBlackRainbowImageView, Constants2.getInstance().smoothnessScore * 1.8f);
                            } else if (counterForMiddleLeft == 2) {
                                middleLeftBigLabel.setText("");
                                dg1MiddleLeftCenterTextView.setText(String.format("%.0f", sum(Constants2.getInstance().getSmoothnessScoreArray()) / Constants2.getInstance().getSmoothnessScoreArray().size()));
                                rotateAnim(dg1MiddleLeftBlackRainbowImageView, (sum(Constants2.getInstance().getSmoothnessScoreArray()) / Constants2.getInstance().getSmoothnessScoreArray().size()) * 1.8f);
                            } else if (counterForMiddleLeft == 5) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1MiddleLeftGraphView, Constants2.getInstance().smoothnessScore);
                                    }
                                });
                                dg1MiddleLeftPlotText.setText(String.format("%.0f", Constants2.getInstance().smoothnessScore));
                            } else if (counterForMiddleLeft == 6) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1MiddleLeftGraphView, sum(Constants2.getInstance().getSmoothnessScoreArray()) / Constants2.getInstance().getSmoothnessScoreArray().size());
                                    }
                                });
                                dg1MiddleLeftPlotText.setText(String.format("%.0f", sum(Constants2.getInstance().getSmoothnessScoreArray()) / Constants2.getInstance().getSmoothnessScoreArray().size()));
                            }
                        }
                        // SMOOTHNESS SCORE ENDS
                        // DRIVE GREEN SCORE STARTS
                    }
                    // The same weighting is used, reading Constants2.
                    float driveGreenScore = (float) (Constants2.getInstance().smoothnessScore * 0.4 + Constants2.getInstance().dragScore * 0.15 + Constants2.getInstance().finalAccelScore * 0.225 + Constants2.getInstance().finalDecelScore * 0.225);

                    Constants2.getInstance().getDriveGreenScoreArray().add(driveGreenScore);
                    // Do average calc here
                    float total = sum(Constants2.getInstance().getDriveGreenScoreArray());
                    float avg = total / Constants2.getInstance().getDriveGreenScoreArray().size();
                    Log.d("Drive Green Acitivity 1", "onReceive: drive green score avg === " + avg);

                    if (avg > 50) {
                        averageMarker.setRotation(((avg * 100 - 5000) * 60 / 1000) - 36);
                    }


                    centerGaugeText.setText(formatNumericString(String.format("%.0f", driveGreenScore), ""));
                    if (driveGreenScore * 100 > 5000 && driveGreenScore * 100 < 10000) {
                        speedometer.speedTo((driveGreenScore * 100 - 5000) * 2);
                    } else if (driveGreenScore * 100 == 10000) {
                        speedometer.speedTo(10000);
                    }
                    //fuel saved logic
                    //Here gs stands for g/s

                    // Fuel fuel = sum
                    double fuel = (sum(Constants2.getInstance().getMaf()) * 0.132277) / Constants2.getInstance().getMaf().size();
                    // KiwiFuel kiwiFuel = fuel / 100
                    float newKiwiFuel = (float) (fuel / 100.0);
                    // gph = (kiwiFuel / A:F ratio)  * 60 / 6.701
                    double gph = (newKiwiFuel / Constants2.getInstance().getFuelTypeAFRRatio()) * 60.0f / 6.701;
                    // CurrentFuelUsed = gph * fuelCompensationFactor * timeDiff (in hours)
                    Constants2.getInstance().setCurrentFuelUsed((float) (gph * Constants2.getInstance().getFuelCompensationFactor() * hourDiffFinal));
                    // instantaneous fuel flow from the current MAF reading
                    double fuelFlow = (decimal * 0.132277) / 100.0 / 14.7 * 60.0 / 6.701 * 1;
                    Constants2.getInstance().getFuelFlow().add((float) fuelFlow);
                    // fuel cost = price per gallon * 0.16 * kiwiFuel
                    float fuelCost = (float) ((Float.valueOf(Constants2.getInstance().getFuelPrice()) * 0.16 * newKiwiFuel / 14.7 * 60.0 / 6.701 * 1) * hourDiffFinal);

                    fuelCost = (float) ((Float.valueOf(Constants2.getInstance().getFuelPrice()) * 0.16 * newKiwiFuel / 14.7 * 60.0 / 6.701 * 1) * hourDiffFinal);
                    topRightBigLabel.setText(formatNumericString(String.format("%.2f", fuelCost), ""));
                    // the last vehicle speed tells whether the car is moving
                    int l = Constants2.getInstance().getVehicleSpeedArray().size();
                    float speed;
                    if (l > 0) {
                        speed = Constants2.getInstance().getVehicleSpeedArray().get(l - 1);
                        if (speed == 0.0f) {
                            if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopLeft == 3) {
                                    topLeftBigLabel.setText(formatNumericString("-", "MPG"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText("-");
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, 0.0f);
                                } else if (counterForTopLeft == 5) {
                                    dg1TopLeftPlotText.setText("- MPG");
                                }
                            } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopLeft == 3) {
                                    topLeftBigLabel.setText(formatNumericString("-", "km/Liter"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText("-");
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, 0.0f);
                                } else if (counterForTopLeft == 5) {
                                    dg1TopLeftPlotText.setText("- km/Liter");
                                }
                            } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopLeft == 3) {
                                    topLeftBigLabel.setText(formatNumericString("-", "L-100km"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText("-");
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, 0.0f);
                                } else if (counterForTopLeft == 5) {
                                    dg1TopLeftPlotText.setText("- L-100km");
                                }
                            }


                            float totalMph = sum(Constants2.getInstance().getVehicleMPGAVG());
                            Log.d("Drive Green Acitivity 1", "onReceive: sum mpg ====== " + totalMph);
                            float avgMpg2 = totalMph / Constants2.getInstance().getVehicleMPGAVG().size();
                            Log.d("Drive Green Acitivity 1", "onReceive: avg mpg ======" + avgMpg2);
                            if (counterForTopLeft == 2) {
                                if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", avgMpg2));
                                    if (avgMpg2 <= 60 && avgMpg2 > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 3 * avgMpg2);
                                    } else if (avgMpg2 > 60) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180.0f);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0f);
                                    }
                                } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", 0.425144 * avgMpg2));
                                    if (0.425144 * avgMpg2 <= 48 && 0.425144 * avgMpg2 > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) (3 * avgMpg2 * 0.425144));
                                    } else if (0.425144 * avgMpg2 > 48) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180.0f);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0f);
                                    }
                                } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / avgMpg2)));
                                    if (235.215 / avgMpg2 <= 120.0 && 235.215 / avgMpg2 > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) ((float) (235.215 / avgMpg2)));
                                    } else if (235.215 / avgMpg2 > 120.0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180.0f);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0f);
                                    }
                                }
                            }

                            // FOR GRAPH
                            if (counterForTopLeft == 6) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1TopLeftGraphView, avgMpg2);
                                    }
                                });

                                if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", avgMpg2) + " MPG");
                                } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", 0.425144 * avgMpg2) + " km/L");
                                } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / avgMpg2)) + " L-100km");
                                }
                            }

                            if (counterForTopLeft == 4) {
                                if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", avgMpg2), "MPG"));
                                } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", 0.425144 * avgMpg2), "km/L"));
                                } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / avgMpg2)), "L-100km"));
                                }
                            }

                        } else {
                            // Values above 100 MPG are stored as 100 and values of 0 or less are
                            // dropped, as in the other branches.
                            double mpg = ((Float) Constants2.getInstance().getVehicleSpeedArray().get(l - 1)) * 0.621 / fuelFlow;
                            if (Constants2.getInstance().getVehicleSpeedArray().get(l - 1) != 0) {
                                // readings at or below zero are not added
                                if (mpg > (double) 100.0 || mpg <= 0)
                                    if (mpg > (double) 100.0)
                                        Constants2.getInstance().getVehicleMPGAVG().add((float) 100.0);
                                    else {

                                    }
                                else {
                                    Constants2.getInstance().getVehicleMPGAVG().add((float) mpg);
                                }
                            }

                            // FOR GRAPH
                            if (counterForTopLeft == 5) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1TopLeftGraphView, (float) mpg);
                                    }
                                });

                                if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) mpg) + " MPG");
                                } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) (0.425144 * mpg)) + " km/L");
                                } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / mpg)) + " L-100km");
                                }
                            }

                            if (counterForTopLeft == 3) {
                                if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) mpg), "MPG"));
                                } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (0.425144 * mpg)), "km/L"));
                                } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / mpg)), "L-100km"));
                                }
                            }

                            if (counterForTopLeft == 1) {
                                if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) mpg));
                                    if (mpg <= 60 && mpg > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) mpg * 3);
                                    } else if (mpg > 60) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180.0f);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0f);
                                    }
                                } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) (0.425144 * mpg)));
                                    if (0.425144 * mpg <= 48 && 0.425144 * mpg > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) (0.425144 * mpg) * 3);
                                    } else if (0.425144 * mpg > 48) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180.0f);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0f);
                                    }
                                } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / mpg)));
                                    if (235.215 / (float) mpg <= 120.0 && 235.215 / (float) mpg > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 1 * (float) (235.215 / mpg));
                                    } else if (235.215 / (float) mpg > 120.0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180.0f);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0f);
                                    }
                                }
                            }

                            float totalMph = sum(Constants2.getInstance().getVehicleMPGAVG());
                            Log.d("Drive Green Acitivity 1", "onReceive: sum mpg ====== " + totalMph);
                            float avgMpg2 = totalMph / Constants2.getInstance().getVehicleMPGAVG().size();
                            Log.d("Drive Green Acitivity 1", "onReceive: avg mpg ======" + avgMpg2);

                            if (counterForTopLeft == 2) {
                                if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", avgMpg2));
                                    if (avgMpg2 <= 60 && avgMpg2 > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 3 * avgMpg2);
                                    } else if (avgMpg2 > 60) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180.0f);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0f);
                                    }
                                } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", 0.425144 * avgMpg2));
                                    if (0.425144 * avgMpg2 <= 48 && 0.425144 * avgMpg2 > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) (3 * avgMpg2 * 0.425144));
                                    } else if (0.425144 * avgMpg2 > 48) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180.0f);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0f);
                                    }
                                } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / avgMpg2)));
                                    if (235.215 / avgMpg2 <= 120.0 && 235.215 / avgMpg2 > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 1 * (float) (235.215 / avgMpg2));
                                    } else if (235.215 / avgMpg2 > 120.0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180.0f);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0f);
                                    }
                                }
                            }

                            // FOR GRAPH
                            if (counterForTopLeft == 6) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1TopLeftGraphView, avgMpg2);
                                    }
                                });

                                if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", avgMpg2) + " MPG");
                                } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", 0.425144 * avgMpg2) + " km/L");
                                } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / avgMpg2)) + " L-100km");
                                }

                            }

                            if (counterForTopLeft == 4) {
                                if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", avgMpg2), "MPG"));
                                } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", 0.425144 * avgMpg2), "km/L"));
                                } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / avgMpg2)), "L-100km"));
                                }
                            }

                            // seconds between the first and the last timestamp (hhmmss)
                            double diff = 0;
                            double startHour, startMin, startSec, endHour, endMin, endSec;
                            // The same hhmmss parsing applies, reading the Constants2 timestamp
                            // list.
                            startHour = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(0, 2));
                            endHour = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
                            startMin = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(2, 4));
                            endMin = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(2, 4));
                            startSec = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(4));
                            endSec = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(4));

                            diff = (-1 * startHour * 3600) + (-1 * startMin * 60) + (-1 * startSec) + (endHour * 3600) + (endMin * 60) + (endSec);


                            if (diff != 0) {
                                if ((int) diff % 60 == 0) {
                                    if (Constants2.getInstance().getZeroToFiveArray().size() != 0) {
                                        Constants2.getInstance().getZeroToFiveArray().remove(0);
                                        Constants2.getInstance().getZeroToFiveArray().add(avgMpg2);
                                        while (Constants2.getInstance().getZeroToFiveArray().size() < 5) {
                                            Constants2.getInstance().getZeroToFiveArray().add((float) 0.0);
                                        }
                                    }
                                }
                            }

                            if (diff != 0) {
                                if ((int) diff % 180 == 0) {
                                    if (Constants2.getInstance().getZeroToThirtyArray().size() != 0) {
                                        Constants2.getInstance().getZeroToThirtyArray().remove(0);
                                        Constants2.getInstance().getZeroToThirtyArray().add(avgMpg2);
                                        while (Constants2.getInstance().getZeroToThirtyArray().size() < 10) {
                                            Constants2.getInstance().getZeroToThirtyArray().add((float) 0.0);
                                        }
                                    }
                                }
                            }
                            if (diff != 0) {
                                if ((int) diff % 1800 == 0) {
                                    if (Constants2.getInstance().getZeroToTwoArray().size() != 0) {
                                        Constants2.getInstance().getZeroToTwoArray().remove(0);
                                        Constants2.getInstance().getZeroToTwoArray().add(avgMpg2);
                                        while (Constants2.getInstance().getZeroToTwoArray().size() < 4) {
                                            Constants2.getInstance().getZeroToTwoArray().add((float) 0.0);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (choosedVehicle == 2) {
                    // This follows the same flow as the -1 branch, using the Constants3 store.
                    Constants3.getInstance().getMaf().add(decimal / 100.0f);

                    // SMOOTHNESS SCORE STARTS
                    // For smoothness
                    if (Constants3.getInstance().getMaf().size() % 6 == 0) {
                        if (Constants3.getInstance().getMaf().size() != 0) {
                            // take first 6 now next in next iteration take next 6 items
                            float max = Collections.max(Constants3.getInstance().getMaf().subList(Constants3.getInstance().counterForEvery9ElementInMafArray, Constants3.getInstance().counterForEvery9ElementInMafArray + 6));
                            float min = Collections.min(Constants3.getInstance().getMaf().subList(Constants3.getInstance().counterForEvery9ElementInMafArray, Constants3.getInstance().counterForEvery9ElementInMafArray + 6));

                            // SMOOZY CALCULATION CORE LOGIC WHERE SMOOTHNESS SCORE IS CALCULATED IN LOGIC
                            G_airflowMin = (float) 0.5;
                            G_airflowCeil = (float) 100.0;

                            float airflow = max - min;
                            if (airflow > G_airflowCeil)
                                airflow = G_airflowCeil;

                            Constants3.getInstance().smoothnessScore = 100.0f - airflow * 100.0f / G_airflowCeil;

                            if (Constants3.getInstance().smoothnessScore < 0.0f) {
                                Constants3.getInstance().smoothnessScore = 100.0f;
                            }

                            Constants3.getInstance().getSmoothnessScoreArray().add(Constants3.getInstance().getSmoothnessScore());
                            Constants3.getInstance().counterForEvery9ElementInMafArray = Constants3.getInstance().counterForEvery9ElementInMafArray + 6;

                            // For smoothness
                            if (counterForMiddleLeft == 3) {
                                middleLeftBigLabel.setText(formatNumericString(String.format("%.0f", Constants3.getInstance().smoothnessScore), ""));
                            } else if (counterForMiddleLeft == 4) {
                                middleLeftBigLabel.setText(formatNumericString(String.format("%.0f", sum(Constants3.getInstance().getSmoothnessScoreArray()) / Constants3.getInstance().getSmoothnessScoreArray().size()), ""));
                            } else if (counterForMiddleLeft == 1) {
                                middleLeftBigLabel.setText("");
                                dg1MiddleLeftCenterTextView.setText(String.format("%.0f", Constants3.getInstance().smoothnessScore));
                                rotateAnim(dg1MiddleLeftBlackRainbowImageView, Constants3.getInstance().smoothnessScore * 1.8f);
                            } else if (counterForMiddleLeft == 2) {
                                middleLeftBigLabel.setText("");
                                dg1MiddleLeftCenterTextView.setText(String.format("%.0f", sum(Constants3.getInstance().getSmoothnessScoreArray()) / Constants3.getInstance().getSmoothnessScoreArray().size()));
                                rotateAnim(dg1MiddleLeftBlackRainbowImageView, (sum(Constants3.getInstance().getSmoothnessScoreArray()) / Constants3.getInstance().getSmoothnessScoreArray().size()) * 1.8f);
                            } else if (counterForMiddleLeft == 5) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1MiddleLeftGraphView, Constants3.getInstance().smoothnessScore);
                                    }
                                });
                                dg1MiddleLeftPlotText.setText(String.format("%.0f", Constants3.getInstance().smoothnessScore));
                            } else if (counterForMiddleLeft == 6) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1MiddleLeftGraphView, sum(Constants3.getInstance().getSmoothnessScoreArray()) / Constants3.getInstance().getSmoothnessScoreArray().size());
                                    }
                                });
                                dg1MiddleLeftPlotText.setText(String.format("%.0f", sum(Constants3.getInstance().getSmoothnessScoreArray()) / Constants3.getInstance().getSmoothnessScoreArray().size()));
                            }
                        }
                        // SMOOTHNESS SCORE ENDS
                        // DRIVE GREEN SCORE STARTS
                    }
                    // The same weighting is used, reading Constants3.
                    float driveGreenScore = (float) (Constants3.getInstance().smoothnessScore * 0.4 + Constants3.getInstance().dragScore * 0.15 + Constants3.getInstance().finalAccelScore * 0.225 + Constants3.getInstance().finalDecelScore * 0.225);

                    Constants3.getInstance().getDriveGreenScoreArray().add(driveGreenScore);
                    // Do average calc here
                    float total = sum(Constants3.getInstance().getDriveGreenScoreArray());
                    float avg = total / Constants3.getInstance().getDriveGreenScoreArray().size();
                    Log.d("Drive Green Acitivity 1", "onReceive: drive green score avg === " + avg);

                    if (avg > 50) {
                        averageMarker.setRotation(((avg * 100 - 5000) * 60 / 1000) - 36);
                    }


                    centerGaugeText.setText(formatNumericString(String.format("%.0f", driveGreenScore), ""));
                    if (driveGreenScore * 100 > 5000 && driveGreenScore * 100 < 10000) {
                        speedometer.speedTo((driveGreenScore * 100 - 5000) * 2);
                    } else if (driveGreenScore * 100 == 10000) {
                        speedometer.speedTo(10000);
                    }
                    //fuel saved logic
                    //Here gs stands for g/s

                    // Fuel fuel = sum
                    double fuel = (sum(Constants3.getInstance().getMaf()) * 0.132277) / Constants3.getInstance().getMaf().size();
                    // KiwiFuel kiwiFuel = fuel / 100
                    float newKiwiFuel = (float) (fuel / 100.0);
                    // gph = (kiwiFuel / A:F ratio)  * 60 / 6.701
                    double gph = (newKiwiFuel / Constants3.getInstance().getFuelTypeAFRRatio()) * 60.0f / 6.701;
                    // CurrentFuelUsed = gph * fuelCompensationFactor * timeDiff (in hours)
                    Constants3.getInstance().setCurrentFuelUsed((float) (gph * Constants3.getInstance().getFuelCompensationFactor() * hourDiffFinal));
                    // instantaneous fuel flow from the current MAF reading
                    double fuelFlow = (decimal * 0.132277) / 100.0 / 14.7 * 60.0 / 6.701 * 1;
                    Constants3.getInstance().getFuelFlow().add((float) fuelFlow);
                    // fuel cost = price per gallon * 0.16 * kiwiFuel
                    float fuelCost = (float) ((Float.valueOf(Constants3.getInstance().getFuelPrice()) * 0.16 * newKiwiFuel / 14.7 * 60.0 / 6.701 * 1) * hourDiffFinal);

                    fuelCost = (float) ((Float.valueOf(Constants3.getInstance().getFuelPrice()) * 0.16 * newKiwiFuel / 14.7 * 60.0 / 6.701 * 1) * hourDiffFinal);
                    topRightBigLabel.setText(formatNumericString(String.format("%.2f", fuelCost), ""));
                    // the last vehicle speed tells whether the car is moving
                    int l = Constants3.getInstance().getVehicleSpeedArray().size();
                    float speed;
                    if (l > 0) {
                        speed = Constants3.getInstance().getVehicleSpeedArray().get(l - 1);
                        if (speed == 0.0f) {
                            if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopLeft == 3) {
                                    topLeftBigLabel.setText(formatNumericString("-", "MPG"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText("-");
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, 0.0f);
                                } else if (counterForTopLeft == 5) {
                                    dg1TopLeftPlotText.setText("- MPG");
                                }
                            } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopLeft == 3) {
                                    topLeftBigLabel.setText(formatNumericString("-", "km/Liter"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText("-");
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, 0.0f);
                                } else if (counterForTopLeft == 5) {
                                    dg1TopLeftPlotText.setText("- km/Liter");
                                }
                            } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopLeft == 3) {
                                    topLeftBigLabel.setText(formatNumericString("-", "L-100km"));
                                } else if ((counterForTopLeft == 1) || (counterForTopLeft == 2)) {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText("-");
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, 0.0f);
                                } else if ((counterForTopLeft == 5) || (counterForTopLeft == 6)) {
                                    dg1TopLeftPlotText.setText("- L-100km");
                                }
                            }


                            float totalMph = sum(Constants3.getInstance().getVehicleMPGAVG());
                            Log.d("Drive Green Acitivity 1", "onReceive: sum mpg ====== " + totalMph);
                            float avgMpg2 = totalMph / Constants3.getInstance().getVehicleMPGAVG().size();
                            Log.d("Drive Green Acitivity 1", "onReceive: avg mpg ======" + avgMpg2);
                            if (counterForTopLeft == 2) {
                                if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", avgMpg2));
                                    if (avgMpg2 <= 60 && avgMpg2 > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 3 * avgMpg2);
                                    } else if (avgMpg2 > 60) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180.0f);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0f);
                                    }
                                } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", 0.425144 * avgMpg2));
                                    if (0.425144 * avgMpg2 <= 48 && 0.425144 * avgMpg2 > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) (3 * avgMpg2 * 0.425144));
                                    } else if (0.425144 * avgMpg2 > 48) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180.0f);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0f);
                                    }
                                } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / avgMpg2)));
                                    if (235.215 / avgMpg2 <= 120.0 && 235.215 / avgMpg2 > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 1 * (float) (235.215 / avgMpg2));
                                    } else if (235.215 / avgMpg2 > 120.0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180.0f);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0f);
                                    }
                                }
                            }

                            // FOR GRAPH
                            if (counterForTopLeft == 6) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1TopLeftGraphView, avgMpg2);
                                    }
                                });

                                if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", avgMpg2) + " MPG");
                                } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", 0.425144 * avgMpg2) + " km/L");
                                } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / avgMpg2)) + " L-100km");
                                }
                            }

                            if (counterForTopLeft == 4) {
                                if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", avgMpg2), "MPG"));
                                } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", 0.425144 * avgMpg2), "km/L"));
                                } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / avgMpg2)), "L-100km"));
                                }
                            }

                        } else {
                            // The same MPG formula applies: speed * 0.621 / fuelFlow.
                            double mpg = ((Float) Constants3.getInstance().getVehicleSpeedArray().get(l - 1)) * 0.621 / fuelFlow;
                            if (Constants3.getInstance().getVehicleSpeedArray().get(l - 1) != 0) {
                                // readings at or below zero are not added
                                if (mpg > (double) 100.0 || mpg <= 0)
                                    if (mpg > (double) 100.0)
                                        Constants3.getInstance().getVehicleMPGAVG().add((float) 100.0);
                                    else {

                                    }
                                else {
                                    Constants3.getInstance().getVehicleMPGAVG().add((float) mpg);
                                }
                            }

                            // FOR GRAPH
                            if (counterForTopLeft == 5) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1TopLeftGraphView, (float) mpg);
                                    }
                                });

                                if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) mpg) + " MPG");
                                } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) (0.425144 * mpg)) + " km/L");
                                } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / mpg)) + " L-100km");
                                }
                            }

                            if (counterForTopLeft == 3) {
                                if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) mpg), "MPG"));
                                } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (0.425144 * mpg)), "km/L"));
                                } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / mpg)), "L-100km"));
                                }
                            }

                            if (counterForTopLeft == 1) {
                                if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) mpg));
                                    if (mpg <= 60 && mpg > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) mpg * 3);
                                    } else if (mpg > 60) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180.0f);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0f);
                                    }
                                } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) (0.425144 * mpg)));
                                    if (0.425144 * mpg <= 48 && 0.425144 * mpg > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) (0.425144 * mpg) * 3);
                                    } else if (0.425144 * mpg > 48) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180.0f);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0f);
                                    }
                                } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / mpg)));
                                    if (235.215 / (float) mpg <= 120.0 && 235.215 / (float) mpg > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 1 * (float) (235.215 / mpg));
                                    } else if (235.215 / (float) mpg > 120.0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180.0f);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0f);
                                    }
                                }
                            }

                            float totalMph = sum(Constants3.getInstance().getVehicleMPGAVG());
                            Log.d("Drive Green Acitivity 1", "onReceive: sum mpg ====== " + totalMph);
                            float avgMpg2 = totalMph / Constants3.getInstance().getVehicleMPGAVG().size();
                            Log.d("Drive Green Acitivity 1", "onReceive: avg mpg ======" + avgMpg2);

                            if (counterForTopLeft == 2) {
                                if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", avgMpg2));
                                    if (avgMpg2 <= 60 && avgMpg2 > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 3 * avgMpg2);
                                    } else if (avgMpg2 > 60) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180.0f);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0f);
                                    }
                                } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", 0.425144 * avgMpg2));
                                    if (0.425144 * avgMpg2 <= 48 && 0.425144 * avgMpg2 > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) (3 * avgMpg2 * 0.425144));
                                    } else if (0.425144 * avgMpg2 > 48) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180.0f);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0f);
                                    }
                                } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / avgMpg2)));
                                    if (235.215 / avgMpg2 <= 120.0 && 235.215 / avgMpg2 > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 1 * (float) (235.215 / avgMpg2));
                                    } else if (235.215 / avgMpg2 > 120.0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180.0f);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0f);
                                    }
                                }
                            }

                            // FOR GRAPH
                            if (counterForTopLeft == 6) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1TopLeftGraphView, avgMpg2);
                                    }
                                });

                                if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", avgMpg2) + " MPG");
                                } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", 0.425144 * avgMpg2) + " km/L");
                                } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / avgMpg2)) + " L-100km");
                                }

                            }

                            if (counterForTopLeft == 4) {
                                if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", avgMpg2), "MPG"));
                                } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", 0.425144 * avgMpg2), "km/L"));
                                } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / avgMpg2)), "L-100km"));
                                }
                            }

                            // seconds between the first and the last timestamp (hhmmss)
                            double diff = 0;
                            double startHour, startMin, startSec, endHour, endMin, endSec;
                            // The same hhmmss parsing applies, reading the Constants3 timestamp
                            // list.
                            startHour = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(0, 2));
                            endHour = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
                            startMin = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(2, 4));
                            endMin = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(2, 4));
                            startSec = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(4));
                            endSec = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(4));

                            diff = (-1 * startHour * 3600) + (-1 * startMin * 60) + (-1 * startSec) + (endHour * 3600) + (endMin * 60) + (endSec);


                            if (diff != 0) {
                                if ((int) diff % 60 == 0) {
                                    if (Constants3.getInstance().getZeroToFiveArray().size() != 0) {
                                        Constants3.getInstance().getZeroToFiveArray().remove(0);
                                        Constants3.getInstance().getZeroToFiveArray().add(avgMpg2);
                                        while (Constants3.getInstance().getZeroToFiveArray().size() < 5) {
                                            Constants3.getInstance().getZeroToFiveArray().add((float) 0.0);
                                        }
                                    }
                                }
                            }

                            if (diff != 0) {
                                if ((int) diff % 180 == 0) {
                                    if (Constants3.getInstance().getZeroToThirtyArray().size() != 0) {
                                        Constants3.getInstance().getZeroToThirtyArray().remove(0);
                                        Constants3.getInstance().getZeroToThirtyArray().add(avgMpg2);
                                        while (Constants3.getInstance().getZeroToThirtyArray().size() < 10) {
                                            Constants3.getInstance().getZeroToThirtyArray().add((float) 0.0);
                                        }
                                    }
                                }
                            }
                            if (diff != 0) {
                                if ((int) diff % 1800 == 0) {
                                    if (Constants3.getInstance().getZeroToTwoArray().size() != 0) {
                                        Constants3.getInstance().getZeroToTwoArray().remove(0);
                                        Constants3.getInstance().getZeroToTwoArray().add(avgMpg2);
                                        while (Constants3.getInstance().getZeroToTwoArray().size() < 4) {
                                            Constants3.getInstance().getZeroToTwoArray().add((float) 0.0);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (choosedVehicle == 3) {
                    // This follows the same flow as the -1 branch, using the Constants4 store.
                    Constants4.getInstance().getMaf().add(decimal / 100.0f);

                    // SMOOTHNESS SCORE STARTS
                    // For smoothness
                    if (Constants4.getInstance().getMaf().size() % 6 == 0) {
                        if (Constants4.getInstance().getMaf().size() != 0) {
                            // take first 6 now next in next iteration take next 6 items
                            float max = Collections.max(Constants4.getInstance().getMaf().subList(Constants4.getInstance().counterForEvery9ElementInMafArray, Constants4.getInstance().counterForEvery9ElementInMafArray + 6));
                            float min = Collections.min(Constants4.getInstance().getMaf().subList(Constants4.getInstance().counterForEvery9ElementInMafArray, Constants4.getInstance().counterForEvery9ElementInMafArray + 6));

                            // SMOOZY CALCULATION CORE LOGIC WHERE SMOOTHNESS SCORE IS CALCULATED IN LOGIC
                            G_airflowMin = (float) 0.5;
                            G_airflowCeil = (float) 100.0;

                            float airflow = max - min;
                            if (airflow > G_airflowCeil)
                                airflow = G_airflowCeil;

                            Constants4.getInstance().smoothnessScore = 100.0f - airflow * 100.0f / G_airflowCeil;

                            if (Constants4.getInstance().smoothnessScore < 0.0f) {
                                Constants4.getInstance().smoothnessScore = 100.0f;
                            }

                            Constants4.getInstance().getSmoothnessScoreArray().add(Constants4.getInstance().getSmoothnessScore());
                            Constants4.getInstance().counterForEvery9ElementInMafArray = Constants4.getInstance().counterForEvery9ElementInMafArray + 6;

                            // For smoothness
                            if (counterForMiddleLeft == 3) {
                                middleLeftBigLabel.setText(formatNumericString(String.format("%.0f", Constants4.getInstance().smoothnessScore), ""));
                            } else if (counterForMiddleLeft == 4) {
                                middleLeftBigLabel.setText(formatNumericString(String.format("%.0f", sum(Constants4.getInstance().getSmoothnessScoreArray()) / Constants4.getInstance().getSmoothnessScoreArray().size()), ""));
                            } else if (counterForMiddleLeft == 1) {
                                middleLeftBigLabel.setText("");
                                dg1MiddleLeftCenterTextView.setText(String.format("%.0f", Constants4.getInstance().smoothnessScore));
                                rotateAnim(dg1MiddleLeftBlackRainbowImageView, Constants4.getInstance().smoothnessScore * 1.8f);
                            } else if (counterForMiddleLeft == 2) {
                                middleLeftBigLabel.setText("");
                                dg1MiddleLeftCenterTextView.setText(String.format("%.0f", sum(Constants4.getInstance().getSmoothnessScoreArray()) / Constants4.getInstance().getSmoothnessScoreArray().size()));
                                rotateAnim(dg1MiddleLeftBlackRainbowImageView, (sum(Constants4.getInstance().getSmoothnessScoreArray()) / Constants4.getInstance().getSmoothnessScoreArray().size()) * 1.8f);
                            } else if (counterForMiddleLeft == 5) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1MiddleLeftGraphView, Constants4.getInstance().smoothnessScore);
                                    }
                                });
                                dg1MiddleLeftPlotText.setText(String.format("%.0f", Constants4.getInstance().smoothnessScore));
                            } else if (counterForMiddleLeft == 6) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1MiddleLeftGraphView, sum(Constants4.getInstance().getSmoothnessScoreArray()) / Constants4.getInstance().getSmoothnessScoreArray().size());
                                    }
                                });
                                dg1MiddleLeftPlotText.setText(String.format("%.0f", sum(Constants4.getInstance().getSmoothnessScoreArray()) / Constants4.getInstance().getSmoothnessScoreArray().size()));
                            }
                        }
                        // SMOOTHNESS SCORE ENDS
                        // DRIVE GREEN SCORE STARTS
                    }
                    // The same weighting is used, reading Constants4.
                    float driveGreenScore = (float) (Constants4.getInstance().smoothnessScore * 0.4 + Constants4.getInstance().dragScore * 0.15 + Constants4.getInstance().finalAccelScore * 0.225 + Constants4.getInstance().finalDecelScore * 0.225);

                    Constants4.getInstance().getDriveGreenScoreArray().add(driveGreenScore);
                    // Do average calc here
                    float total = sum(Constants4.getInstance().getDriveGreenScoreArray());
                    float avg = total / Constants4.getInstance().getDriveGreenScoreArray().size();
                    Log.d("Drive Green Acitivity 1", "onReceive: drive green score avg === " + avg);

                    if (avg > 50) {
                        averageMarker.setRotation(((avg * 100 - 5000) * 60 / 1000) - 36);
                    }


                    centerGaugeText.setText(formatNumericString(String.format("%.0f", driveGreenScore), ""));
                    if (driveGreenScore * 100 > 5000 && driveGreenScore * 100 < 10000) {
                        speedometer.speedTo((driveGreenScore * 100 - 5000) * 2);
                    } else if (driveGreenScore * 100 == 10000) {
                        speedometer.speedTo(10000);
                    }
                    //fuel saved logic
                    //Here gs stands for g/s

                    // Fuel fuel = sum
                    double fuel = (sum(Constants4.getInstance().getMaf()) * 0.132277) / Constants4.getInstance().getMaf().size();
                    // KiwiFuel kiwiFuel = fuel / 100
                    float newKiwiFuel = (float) (fuel / 100.0);
                    // gph = (kiwiFuel / A:F ratio)  * 60 / 6.701
                    double gph = (newKiwiFuel / Constants4.getInstance().getFuelTypeAFRRatio()) * 60.0f / 6.701;
                    // CurrentFuelUsed = gph * fuelCompensationFactor * timeDiff (in hours)
                    Constants4.getInstance().setCurrentFuelUsed((float) (gph * Constants4.getInstance().getFuelCompensationFactor() * hourDiffFinal));
                    // instantaneous fuel flow from the current MAF reading
                    double fuelFlow = (decimal * 0.132277) / 100.0 / 14.7 * 60.0 / 6.701 * 1;
                    Constants4.getInstance().getFuelFlow().add((float) fuelFlow);
                    // fuel cost = price per gallon * 0.16 * kiwiFuel
                    float fuelCost = (float) ((Float.valueOf(Constants4.getInstance().getFuelPrice()) * 0.16 * newKiwiFuel / 14.7 * 60.0 / 6.701 * 1) * hourDiffFinal);

                    fuelCost = (float) ((Float.valueOf(Constants4.getInstance().getFuelPrice()) * 0.16 * newKiwiFuel / 14.7 * 60.0 / 6.701 * 1) * hourDiffFinal);
                    topRightBigLabel.setText(formatNumericString(String.format("%.2f", fuelCost), ""));
                    // the last vehicle speed tells whether the car is moving
                    int l = Constants4.getInstance().getVehicleSpeedArray().size();
                    float speed;
                    if (l > 0) {
                        speed = Constants4.getInstance().getVehicleSpeedArray().get(l - 1);
                        if (speed == 0.0f) {
                            if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                // For this store, the stopped case covers both current and average
                                // modes for every unit. Average modes 2, 4 and 6 are then
                                // overwritten by the average code below.
                                if ((counterForTopLeft == 3) || (counterForTopLeft == 4)) {
                                    topLeftBigLabel.setText(formatNumericString("-", "MPG"));
                                } else if ((counterForTopLeft == 1) || (counterForTopLeft == 2)) {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText("-");
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, 0.0f);
                                } else if ((counterForTopLeft == 5) || (counterForTopLeft == 6)) {
                                    dg1TopLeftPlotText.setText("- MPG");
                                }
                            } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if ((counterForTopLeft == 3) || (counterForTopLeft == 4)) {
                                    topLeftBigLabel.setText(formatNumericString("-", "km/Liter"));
                                } else if ((counterForTopLeft == 1) || (counterForTopLeft == 2)) {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText("-");
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, 0.0f);
                                } else if ((counterForTopLeft == 5) || (counterForTopLeft == 6)) {
                                    dg1TopLeftPlotText.setText("- km/Liter");
                                }
                            } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if ((counterForTopLeft == 3) || (counterForTopLeft == 4)) {
                                    topLeftBigLabel.setText(formatNumericString("-", "L-100km"));
                                } else if ((counterForTopLeft == 1) || (counterForTopLeft == 2)) {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText("-");
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, 0.0f);
                                } else if ((counterForTopLeft == 5) || (counterForTopLeft == 6)) {
                                    dg1TopLeftPlotText.setText("- L-100km");
                                }
                            }


                            float totalMph = sum(Constants4.getInstance().getVehicleMPGAVG());
                            Log.d("Drive Green Acitivity 1", "onReceive: sum mpg ====== " + totalMph);
                            float avgMpg2 = totalMph / Constants4.getInstance().getVehicleMPGAVG().size();
                            Log.d("Drive Green Acitivity 1", "onReceive: avg mpg ======" + avgMpg2);
                            if (counterForTopLeft == 2) {
                                if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", avgMpg2));
                                    if (avgMpg2 <= 60 && avgMpg2 > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 3 * avgMpg2);
                                    } else if (avgMpg2 > 60) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180.0f);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0f);
                                    }
                                } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", 0.425144 * avgMpg2));
                                    if (0.425144 * avgMpg2 <= 48 && 0.425144 * avgMpg2 > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) (3 * avgMpg2 * 0.425144));
                                    } else if (0.425144 * avgMpg2 > 48) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180.0f);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0f);
                                    }
                                } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / avgMpg2)));
                                    if (235.215 / avgMpg2 <= 120.0 && 235.215 / avgMpg2 > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 1 * (float) (235.215 / avgMpg2));
                                    } else if (235.215 / avgMpg2 > 120.0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180.0f);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0f);
                                    }
                                }
                            }

                            // FOR GRAPH
                            if (counterForTopLeft == 6) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1TopLeftGraphView, avgMpg2);
                                    }
                                });

                                if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", avgMpg2) + " MPG");
                                } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", 0.425144 * avgMpg2) + " km/L");
                                } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / avgMpg2)) + " L-100km");
                                }
                            }

                            if (counterForTopLeft == 4) {
                                if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", avgMpg2), "MPG"));
                                } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", 0.425144 * avgMpg2), "km/L"));
                                } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / avgMpg2)), "L-100km"));
                                }
                            }

                        } else {
                            // The same MPG formula applies: speed * 0.621 / fuelFlow.
                            double mpg = ((Float) Constants4.getInstance().getVehicleSpeedArray().get(l - 1)) * 0.621 / fuelFlow;
                            if (Constants4.getInstance().getVehicleSpeedArray().get(l - 1) != 0) {
                                // readings at or below zero are not added
                                if (mpg > (double) 100.0 || mpg <= 0)
                                    if (mpg > (double) 100.0)
                                        Constants4.getInstance().getVehicleMPGAVG().add((float) 100.0);
                                    else {

                                    }
                                else {
                                    Constants4.getInstance().getVehicleMPGAVG().add((float) mpg);
                                }
                            }

                            // FOR GRAPH
                            if (counterForTopLeft == 5) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1TopLeftGraphView, (float) mpg);
                                    }
                                });

                                if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) mpg) + " MPG");
                                } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) (0.425144 * mpg)) + " km/L");
                                } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / mpg)) + " L-100km");
                                }
                            }

                            if (counterForTopLeft == 3) {
                                if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) mpg), "MPG"));
                                } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (0.425144 * mpg)), "km/L"));
                                } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / mpg)), "L-100km"));
                                }
                            }

                            if (counterForTopLeft == 1) {
                                if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) mpg));
                                    if (mpg <= 60 && mpg > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) mpg * 3);
                                    } else if (mpg > 60) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180.0f);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0f);
                                    }
                                } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) (0.425144 * mpg)));
                                    if (0.425144 * mpg <= 48 && 0.425144 * mpg > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) (0.425144 * mpg) * 3);
                                    } else if (0.425144 * mpg > 48) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180.0f);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0f);
                                    }
                                } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / mpg)));
                                    if (235.215 / (float) mpg <= 120.0 && 235.215 / (float) mpg > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 1 * (float) (235.215 / mpg));
                                    } else if (235.215 / (float) mpg > 120.0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180.0f);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0f);
                                    }
                                }
                            }

                            float totalMph = sum(Constants4.getInstance().getVehicleMPGAVG());
                            Log.d("Drive Green Acitivity 1", "onReceive: sum mpg ====== " + totalMph);
                            float avgMpg2 = totalMph / Constants4.getInstance().getVehicleMPGAVG().size();
                            Log.d("Drive Green Acitivity 1", "onReceive: avg mpg ======" + avgMpg2);

                            if (counterForTopLeft == 2) {
                                if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", avgMpg2));
                                    if (avgMpg2 <= 60 && avgMpg2 > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 3 * avgMpg2);
                                    } else if (avgMpg2 > 60) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180.0f);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0f);
                                    }
                                } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", 0.425144 * avgMpg2));
                                    if (0.425144 * avgMpg2 <= 48 && 0.425144 * avgMpg2 > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) (3 * avgMpg2 * 0.425144));
                                    } else if (0.425144 * avgMpg2 > 48) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180.0f);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0f);
                                    }
                                } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / avgMpg2)));
                                    if (235.215 / avgMpg2 <= 120.0 && 235.215 / avgMpg2 > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 1 * (float) (235.215 / avgMpg2));
                                    } else if (235.215 / avgMpg2 > 120.0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180.0f);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0f);
                                    }
                                }
                            }

                            // FOR GRAPH
                            if (counterForTopLeft == 6) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1TopLeftGraphView, avgMpg2);
                                    }
                                });

                                if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", avgMpg2) + " MPG");
                                } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", 0.425144 * avgMpg2) + " km/L");
                                } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / avgMpg2)) + " L-100km");
                                }

                            }

                            if (counterForTopLeft == 4) {
                                if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", avgMpg2), "MPG"));
                                } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", 0.425144 * avgMpg2), "km/L"));
                                } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / avgMpg2)), "L-100km"));
                                }
                            }

                            // seconds between the first and the last timestamp (hhmmss)
                            double diff = 0;
                            double startHour, startMin, startSec, endHour, endMin, endSec;
                            // The same hhmmss parsing applies, reading the Constants4 timestamp
                            // list.
                            startHour = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(0, 2));
                            endHour = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
                            startMin = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(2, 4));
                            endMin = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(2, 4));
                            startSec = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(4));
                            endSec = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(4));

                            diff = (-1 * startHour * 3600) + (-1 * startMin * 60) + (-1 * startSec) + (endHour * 3600) + (endMin * 60) + (endSec);


                            if (diff != 0) {
                                if ((int) diff % 60 == 0) {
                                    if (Constants4.getInstance().getZeroToFiveArray().size() != 0) {
                                        Constants4.getInstance().getZeroToFiveArray().remove(0);
                                        Constants4.getInstance().getZeroToFiveArray().add(avgMpg2);
                                        while (Constants4.getInstance().getZeroToFiveArray().size() < 5) {
                                            Constants4.getInstance().getZeroToFiveArray().add((float) 0.0);
                                        }
                                    }
                                }
                            }

                            if (diff != 0) {
                                if ((int) diff % 180 == 0) {
                                    if (Constants4.getInstance().getZeroToThirtyArray().size() != 0) {
                                        Constants4.getInstance().getZeroToThirtyArray().remove(0);
                                        Constants4.getInstance().getZeroToThirtyArray().add(avgMpg2);
                                        while (Constants4.getInstance().getZeroToThirtyArray().size() < 10) {
                                            Constants4.getInstance().getZeroToThirtyArray().add((float) 0.0);
                                        }
                                    }
                                }
                            }
                            if (diff != 0) {
                                if ((int) diff % 1800 == 0) {
                                    if (Constants4.getInstance().getZeroToTwoArray().size() != 0) {
                                        Constants4.getInstance().getZeroToTwoArray().remove(0);
                                        Constants4.getInstance().getZeroToTwoArray().add(avgMpg2);
                                        while (Constants4.getInstance().getZeroToTwoArray().size() < 4) {
                                            Constants4.getInstance().getZeroToTwoArray().add((float) 0.0);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // adapter is searching or stopped: set the protocol back to automatic
            if (processed.contains("SEARCHING")) {
                // The reset command needs the trailing carriage return, which ends the command
                // line.
                mTelnetiaOSBLEManager.writeData("at sp 0\r");
            }
            if (processed.contains("STOPPED")) {
                mTelnetiaOSBLEManager.writeData("at sp 0\r");
            }
        }


        // 010B is requested after every reply, including status replies and short ones, so polling
        // keeps moving to the next value.
        bt.send("010B", true);
    }
}
