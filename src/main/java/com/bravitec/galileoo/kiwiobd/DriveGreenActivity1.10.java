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
import model.Constants0;
import model.Constants1;
import model.Constants2;
import model.Constants3;
import model.Constants4;

public class DriveGreenActivity1 extends AppCompatActivity {
    private LineChart dg1TopLeftGraphView, dg1MiddleLeftGraphView;
    private int counterForMiddleLeft = 0, counterForTopLeft = 0;
    TextView centerGaugeText, topLeftBigLabel , topRightBigLabel , middleLeftBigLabel;
    private float G_airflowMin, G_airflowCeil;
    public TelnetiaOSBLEManager mTelnetiaOSBLEManager ;
    Boolean mafAvailableOrNot;
    StringBuffer tempStringLongString;
    private TextView dg1TopLeftCenterTextView, dg1MiddleLeftCenterTextView, dg1TopLeftPlotText , dg1MiddleLeftPlotText;
    private ImageView dg1TopLeftBlackRainbowImageView, dg1MiddleLeftBlackRainbowImageView;
    int choosedVehicle;
    Speedometer speedometer ;
    float hourDiffFinal;
    ImageView averageMarker;

    /**
     * Handles one reply to the 0110 request held in tempStringLongString. It updates the
     * smoothness, drive-green and fuel figures of the selected vehicle store, refreshes whichever
     * widgets the display counters pick, and always ends by sending the 010B request.
     */
    private void process0110() {

        // The selected vehicle is read again on every reply, so a change in preferences takes
        // effect on the next sample. -1 is the default when nothing was saved.
        SharedPreferences prefs = getApplicationContext().getSharedPreferences(
                "myPref", Context.MODE_PRIVATE);
        choosedVehicle = prefs.getInt("chooseVehicle", -1);
        Log.d("Drive Green Acitivity 1", "MG1 onCreate: choosed vehicle ===== " + choosedVehicle);

        // The buffer is copied into a new string so the shared tempStringLongString is not changed
        // here. A null buffer appends as the text "null".
        StringBuffer sb = new StringBuffer();
        sb.append(tempStringLongString);
        String output = sb.toString();
        // Spaces and the '>' prompt are stripped so the payload can be sliced at fixed character
        // offsets below.
        output = output.replaceAll(" ", "");
        output = output.replaceAll(">", "");
        Log.d("0110", "processed string =======" + output);

        // Status replies carry no number to parse. A reply holding DATA is dropped without a
        // retry; only SEARCHING and STOPPED trigger the protocol reset.
        if (output.contains("DATA") || output.contains("SEARCHING") || output.contains("STOPPED")) {
            if (output.contains("SEARCHING")) {
                // Only the command is sent here. This reply produces no sample, and the 010B
                // request at the end is still written.
                mTelnetiaOSBLEManager.writeData("at sp 0\r");
            }

            if (output.contains("STOPPED")) {
                mTelnetiaOSBLEManager.writeData("at sp 0\r");
            }

        } else {
            // Fewer than 12 characters means the offsets 8..11 below do not exist. Such a reply is
            // skipped silently and the flag is left unchanged.
            if (output.length() >= 12) {

                mafAvailableOrNot = true;

                // Characters 8 to 11 of the stripped reply are read as four hex digits. For
                // example, "01F4" gives 500, which is stored as 5.00 after the division by 100.
                String hex = output.substring(8, 12);
                Log.d("before hex to int", "0110: " + hex);

                // Four hex digits fit easily in an int (at most 65535). A non-hex character throws
                // NumberFormatException, and that exception ends the method before 010B is sent.
                final int hexFinal = (int) Long.parseLong(hex, 16);

                Log.d("hex to int", "0110: " + hexFinal);
                // Each of the values -1, 0, 1, 2 and 3 selects its own store, Constants0 to
                // Constants4, and the five branches below repeat the same steps. Any other value
                // updates nothing, though 010B is still sent.
                if (choosedVehicle == -1) {
                    // Every sample is appended, so the sample list only grows. The running fuel
                    // average further down uses every sample since the store was last reset.
                    Constants0.getInstance().getMaf().add(((float) hexFinal / 100));
                    // A smoothness score is produced once per six samples. It fires exactly when
                    // the list size reaches 6, 12, 18 and so on.
                    if (Constants0.getInstance().getMaf().size() % 6 == 0 && Constants0.getInstance().getMaf().size() != 0) {
                        // The window start advances by 6 each time a score is made, so it stays
                        // equal to size - 6 whenever this block runs. If it drifts, subList throws
                        // IndexOutOfBoundsException.
                        float maxNumber = Collections.max(Constants0.getInstance().getMaf().subList(Constants0.getInstance().counterForEvery9ElementInMafArray, Constants0.getInstance().counterForEvery9ElementInMafArray + 6));
                        float minNumber = Collections.min(Constants0.getInstance().getMaf().subList(Constants0.getInstance().counterForEvery9ElementInMafArray, Constants0.getInstance().counterForEvery9ElementInMafArray + 6));
                        // The spread between the highest and lowest of the six samples measures
                        // unevenness. For example, samples from 4.0 to 16.5 give a spread of 12.5.
                        float deltaMafFinal = maxNumber - minNumber;
                        // G_airflowMin is assigned but nothing in this method reads it.
                        G_airflowMin = (float) 0.5;
                        G_airflowCeil = 100;
                        // The spread is capped at 100 so the score below cannot fall under 0.
                        if (deltaMafFinal > G_airflowCeil) {
                            deltaMafFinal = G_airflowCeil;
                        }
                        // With a ceiling of 100 the score is 100 minus the spread. A spread of
                        // 12.5 gives 87.5, and a capped spread of 100 gives 0.
                        Constants0.getInstance().smoothnessScore = (float) (100 - (deltaMafFinal) * 100 / G_airflowCeil);
                        // After the cap above the score is already at least 0, so this branch does
                        // not fire with the current ceiling.
                        if (Constants0.getInstance().smoothnessScore < 0) {
                            Constants0.getInstance().smoothnessScore = 100;
                        }
                        Constants0.getInstance().getSmoothnessScoreArray().add(Constants0.getInstance().getSmoothnessScore());

                        // The advance must stay equal to the window length of 6 used in the modulo
                        // and in subList above.
                        Constants0.getInstance().counterForEvery9ElementInMafArray = Constants0.getInstance().counterForEvery9ElementInMafArray + 6;
                        // counterForMiddleLeft picks the middle-left display mode. 1 and 2 show
                        // the current and average score on the dial, 3 and 4 show them as the big
                        // label, and 5 and 6 add them to the graph. Other values update no widget.
                        if (counterForMiddleLeft == 3) {
                            middleLeftBigLabel.setText(formatNumericString(String.format("%.0f", Constants0.getInstance().smoothnessScore), ""));
                        } else if (counterForMiddleLeft == 4) {
                            // The average is the plain mean of every window score so far. The list
                            // has just had an element added, so the size is at least 1 here.
                            middleLeftBigLabel.setText(formatNumericString(String.format("%.0f", sum(Constants0.getInstance().getSmoothnessScoreArray()) / Constants0.getInstance().getSmoothnessScoreArray().size()), ""));
                        } else if (counterForMiddleLeft == 1) {
                            middleLeftBigLabel.setText("");
                            dg1MiddleLeftCenterTextView.setText(String.format("%.0f", Constants0.getInstance().smoothnessScore));
                            // A score of 0 to 100 maps onto 0 to 180 degrees: 1.8 degrees per
                            // point, so 87.5 gives 157.5 degrees.
                            rotateAnim(dg1MiddleLeftBlackRainbowImageView, Constants0.getInstance().smoothnessScore * 1.8F);
                        } else if (counterForMiddleLeft == 2) {
                            middleLeftBigLabel.setText("");
                            dg1MiddleLeftCenterTextView.setText(String.format("%.0f", sum(Constants0.getInstance().getSmoothnessScoreArray()) / Constants0.getInstance().getSmoothnessScoreArray().size()));
                            rotateAnim(dg1MiddleLeftBlackRainbowImageView, sum(Constants0.getInstance().getSmoothnessScoreArray()) / Constants0.getInstance().getSmoothnessScoreArray().size() * 1.8F);
                        } else if (counterForMiddleLeft == 5) {
                            // The chart update is posted to the UI thread. The TextView writes in
                            // this method are not posted, so they assume the caller is already on
                            // the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The score field is read when the runnable executes, not when
                                    // it is posted. A newer window completing in between would
                                    // plot the newer value.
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
                            dg1MiddleLeftPlotText.setText(String.format("%.0f", (sum(Constants0.getInstance().getSmoothnessScoreArray()) / Constants0.getInstance().getSmoothnessScoreArray().size())));
                        }
                    }
                    // Weights 0.4 + 0.15 + 0.225 + 0.225 add up to 1, so four scores in 0..100
                    // give a result in 0..100. The other three scores are used as stored, and this
                    // is recomputed on every sample, not only when a window completes.
                    float driveGreenScore = (float) (0.4 * Constants0.getInstance().smoothnessScore + 0.15 * Constants0.getInstance().dragScore + 0.225 * Constants0.getInstance().finalAccelScore + 0.225 * Constants0.getInstance().finalDecelScore);
                    // One entry is added per sample, so the average below is weighted by the
                    // number of samples rather than by the number of windows.
                    Constants0.getInstance().getDriveGreenScoreArray().add(driveGreenScore);
                    final float driveGreenScoreAvg = sum(Constants0.getInstance().getDriveGreenScoreArray()) / Constants0.getInstance().getDriveGreenScoreArray().size();
                    Log.d("Drive Green Acitivity 1", "onReceive: drive green score avg === " + driveGreenScoreAvg);

                    // The marker only moves for averages above 50. At or below 50 it keeps its
                    // last rotation.
                    if (driveGreenScoreAvg > 50) {
                        // Rotation is (avg*100 - 5000) * 60 / 1000 - 36. For example, an average
                        // of 75 gives 150 - 36 = 114 degrees, and an average of 100 gives 300 - 36
                        // = 264 degrees.
                        averageMarker.setRotation((float) (((float) ((driveGreenScoreAvg * 100) - 5000) * 60 / 1000) - 36));
                    }

                    // The big centre text shows the current sample's score, not the average.
                    centerGaugeText.setText(formatNumericString(String.format("%.0f", driveGreenScore), ""));

                    // The 50..100 score range is spread over 0..10000 on the speedometer. For
                    // example, a score of 80 gives (8000 - 5000) * 2 = 6000.
                    if (driveGreenScore * 100 > 5000 && driveGreenScore * 100 < 10000) {
                        speedometer.speedTo((float) ((driveGreenScore * 100) - 5000) * 2);
                    } else if (driveGreenScore * 100 == 10000) {
                        speedometer.speedTo(10000);
                    }

                    // This uses the mean of all stored samples, not the latest one. For example, a
                    // mean of 5.0 gives 5.0 * 0.132277 / 100 = 0.00661385.
                    float gphRaw = (float) (sum(Constants0.getInstance().getMaf()) * 0.132277 / Constants0.getInstance().getMaf().size() / 100.0);

                    // The AFR ratio comes from the store and is not checked. A ratio of 0 makes
                    // the result infinite.
                    final double finalFuelUsed = gphRaw / Constants0.getInstance().getFuelTypeAFRRatio() * 60.0F;
                    // Multiplying by hourDiffFinal scales the rate by the elapsed-time value set
                    // elsewhere in the class. If that field was never set it is 0, and the stored
                    // amount is 0.
                    final float currentFuelUsed = (float) (finalFuelUsed / 6.701 * Constants0.getInstance().getFuelCompensationFactor() * hourDiffFinal);
                    Constants0.getInstance().setCurrentFuelUsed(currentFuelUsed);

                    //FOR MPG FUEL EFF
                    double gphAdjustment2 = 1;
                    double AFR2 = 14.7;
                    double denCoef2 = 6.701;
                    // Unlike gphRaw, this uses the latest sample and fixed constants. For example,
                    // a raw value of 500 gives 500 * 0.132277 / 100 / 14.7 * 60 / 6.701 ≈ 0.4029.
                    double gphRaw2 = ((double) hexFinal) * 0.132277 / 100.0 / AFR2 * 60.0 / denCoef2 * gphAdjustment2;
                    // The fuel-flow history receives one value per sample and keeps growing.
                    Constants0.getInstance().getFuelFlow().add((float) gphRaw2);

                    // This starting value only survives when choosedVehicle is outside -1..3, and
                    // that cannot happen inside this branch. The price-based values below replace
                    // it.
                    float fuelUsage = (float) (0.48 * gphRaw / AFR2 * 60.0 / denCoef2 * gphAdjustment2 * hourDiffFinal);
                    if (choosedVehicle == -1) {
                        // The price string is parsed with Float.valueOf. A non-numeric price
                        // throws NumberFormatException, and a null price throws
                        // NullPointerException, either of which ends the method.
                        fuelUsage = (float) (Float.valueOf(Constants0.getInstance().getFuelPrice()) * 0.16 * gphRaw / AFR2 * 60.0 / denCoef2 * gphAdjustment2 * hourDiffFinal);
                    } else if (choosedVehicle == 0) {
                        fuelUsage = (float) (Float.valueOf(Constants1.getInstance().getFuelPrice()) * 0.16 * gphRaw / AFR2 * 60.0 / denCoef2 * gphAdjustment2 * hourDiffFinal);
                    } else if (choosedVehicle == 1) {
                        fuelUsage = (float) (Float.valueOf(Constants2.getInstance().getFuelPrice()) * 0.16 * gphRaw / AFR2 * 60.0 / denCoef2 * gphAdjustment2 * hourDiffFinal);
                    } else if (choosedVehicle == 2) {
                        fuelUsage = (float) (Float.valueOf(Constants3.getInstance().getFuelPrice()) * 0.16 * gphRaw / AFR2 * 60.0 / denCoef2 * gphAdjustment2 * hourDiffFinal);
                    } else if (choosedVehicle == 3) {
                        fuelUsage = (float) (Float.valueOf(Constants4.getInstance().getFuelPrice()) * 0.16 * gphRaw / AFR2 * 60.0 / denCoef2 * gphAdjustment2 * hourDiffFinal);
                    }
                    // Shown with two decimals, for example 0.0426 displays as "0.04".
                    topRightBigLabel.setText(formatNumericString(String.format("%.2f", fuelUsage), ""));

                    // The speed list is filled elsewhere. Only its last element is used here, and
                    // an empty list skips the whole efficiency section, including the time
                    // buckets.
                    int sizeVehicleSpeedArrayList = Constants0.getInstance().getVehicleSpeedArray().size();
                    if (sizeVehicleSpeedArrayList > 0) {

                        // A speed of zero means no instantaneous efficiency can be shown. The
                        // instant modes (1, 3 and 5) show "-", while the average modes below still
                        // show the stored average.
                        if (Constants0.getInstance().getVehicleSpeedArray().get(sizeVehicleSpeedArrayList - 1) == 0) {
                            // Units are compared by reference with ==. A units string built at run
                            // time with equal text fails every branch, and then none of these
                            // widgets are updated.
                            if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopLeft == 3) {
                                    topLeftBigLabel.setText(formatNumericString("-", "MPG"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText("-");
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                } else if (counterForTopLeft == 5) {
                                    dg1TopLeftPlotText.setText("- MPG");
                                }
                            } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopLeft == 3) {
                                    topLeftBigLabel.setText(formatNumericString("-", "km/Liter"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText("-");
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                } else if (counterForTopLeft == 5) {
                                    dg1TopLeftPlotText.setText("- km/Liter");
                                }
                            } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopLeft == 3) {
                                    topLeftBigLabel.setText(formatNumericString("-", "L-100km"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText("-");
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                } else if (counterForTopLeft == 5) {
                                    dg1TopLeftPlotText.setText("- L-100km");
                                }
                            }
                            // When no moving sample has been stored yet, 0 / 0 gives NaN. NaN
                            // fails every range test below, so the dial rotates to 0, but the text
                            // shows "NaN".
                            float sumOfVehicleMPGArrayList = sum(Constants0.getInstance().getVehicleMPGAVG());
                            Log.d("Drive Green Acitivity 1", "onReceive: sum mpg ====== " + sumOfVehicleMPGArrayList);
                            final float avgMPG = sumOfVehicleMPGArrayList / Constants0.getInstance().getVehicleMPGAVG().size();
                            Log.d("Drive Green Acitivity 1", "onReceive: avg mpg ======" + avgMPG);
                            if (counterForTopLeft == 2) {
                                if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", avgMPG));
                                    // MPG in 0..60 maps to 0..180 degrees at 3 degrees per MPG;
                                    // anything above 60 pins the dial at 180.
                                    if (avgMPG <= 60 && avgMPG > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 3.0F * avgMPG);
                                    } else if (avgMPG > 60) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText("");
                                    // 0.425144 converts MPG to km per litre. For example, 30 MPG
                                    // gives about 12.75 km/L.
                                    double avgKmlrs = avgMPG * 0.425144;
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", avgKmlrs));
                                    if (avgKmlrs <= 48.00 && avgKmlrs > 0) {
                                        // The angle is 3 degrees per km/L, so the 48 km/L limit
                                        // only reaches 144 degrees. Above 48 the dial jumps to
                                        // 180.
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) (3.0F * avgMPG * 0.425144));
                                    } else if (avgKmlrs > 48.00) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText("");
                                    // 235.215 divided by MPG gives litres per 100 km. For example,
                                    // 30 MPG gives about 7.84.
                                    double avgLPer100Km = 235.215 / avgMPG;
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) avgLPer100Km));
                                    // Litres per 100 km are used directly as degrees up to 120. An
                                    // average of 0 gives infinity here, which falls into the 180
                                    // branch.
                                    if (avgLPer100Km <= 120 && avgLPer100Km > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) avgLPer100Km);
                                    } else if (avgLPer100Km > 120) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                    }
                                }
                            }
                            if (counterForTopLeft == 6) {
                                // The value is copied into a final local so the anonymous Runnable
                                // can capture it.
                                final float avgMPGForGraph = avgMPG;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1TopLeftGraphView, avgMPGForGraph);
                                    }
                                });
                                if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", avgMPG) + " MPG");
                                } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (avgMPG * 0.425144)) + " km/L");
                                } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / avgMPG)) + " L-100km");
                                }
                            }
                            if (counterForTopLeft == 4) {
                                if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", avgMPG), "MPG"));
                                } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (avgMPG * 0.425144)), "km/L"));
                                } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / avgMPG)), "L-100km"));
                                }
                            }
                        } else {

                            // Speed times 0.621 over the latest fuel flow gives MPG. For example,
                            // a speed of 50 and a flow of 0.4029 give about 77.1. A raw reading of
                            // 0 makes the flow 0 and the result infinite. The cast to Float
                            // assumes the list holds Float values.
                            final double instantMPG = (double) ((Float) Constants0.getInstance().getVehicleSpeedArray().get(sizeVehicleSpeedArrayList - 1)) * 0.621 / gphRaw2;
                            // This repeats the nonzero-speed test of the enclosing else, so the
                            // values are only stored while moving.
                            if (Constants0.getInstance().getVehicleSpeedArray().get(sizeVehicleSpeedArrayList - 1) != 0) {
                                // Values above 100 are stored as 100, so one spike cannot dominate
                                // the average. Zero, negative and NaN values are not stored.
                                if (instantMPG <= 100 && instantMPG > 0) {
                                    Constants0.getInstance().getVehicleMPGAVG().add((float) instantMPG);
                                } else if (instantMPG > 100) {
                                    Constants0.getInstance().getVehicleMPGAVG().add((float) 100);
                                }
                            }

                            // The graph receives the unclamped instantaneous value, even when only
                            // 100 was stored for the average.
                            if (counterForTopLeft == 5) {
                                final double instantMPGForGraph = instantMPG;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1TopLeftGraphView, (float) instantMPGForGraph);
                                    }
                                });

                                if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) instantMPG) + " MPG");
                                } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) (instantMPG * 0.425144)) + " km/L");
                                } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    // An instantaneous MPG of 0 is not possible here, but an
                                    // infinite MPG divides to 0 and shows "0".
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / instantMPG)) + " L-100km");
                                }
                            }
                            if (counterForTopLeft == 3) {
                                if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) instantMPG), "MPG"));
                                } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (instantMPG * 0.425144)), "km/L"));
                                } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / instantMPG)), "L-100km"));
                                }
                            }
                            if (counterForTopLeft == 1) {
                                if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) instantMPG));
                                    if (instantMPG <= 60 && instantMPG > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) instantMPG * 3.0F);
                                    } else if (instantMPG > 60) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText("");
                                    double instantKmlrs = instantMPG * 0.425144;
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) instantKmlrs));
                                    if (instantKmlrs <= 48.00 && instantKmlrs > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) instantKmlrs * 3.0F);
                                    } else if (instantKmlrs > 48.00) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText("");
                                    float instantLPer100Km = (float) (235.215 / instantMPG);
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", instantLPer100Km));
                                    // range check uses the MPG value rounded to float
                                    double instantLPer100KmRounded = 235.215 / (float) instantMPG;
                                    if (instantLPer100KmRounded <= 120 && instantLPer100KmRounded > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, instantLPer100Km);
                                    } else if (instantLPer100KmRounded > 120) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                    }
                                }
                            }

                            // This average now includes the value stored just above on this
                            // sample.
                            float sumOfVehicleMPGArrayList = sum(Constants0.getInstance().getVehicleMPGAVG());
                            Log.d("Drive Green Acitivity 1", "onReceive: sum mpg ====== " + sumOfVehicleMPGArrayList);
                            final float avgMPG = sumOfVehicleMPGArrayList / Constants0.getInstance().getVehicleMPGAVG().size();
                            Log.d("Drive Green Acitivity 1", "onReceive: avg mpg ======" + avgMPG);
                            if (counterForTopLeft == 2) {
                                if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", avgMPG));
                                    if (avgMPG <= 60 && avgMPG > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 3.0F * avgMPG);
                                    } else if (avgMPG > 60) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText("");
                                    double avgKmlrs = avgMPG * 0.425144;
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", avgKmlrs));
                                    if (avgKmlrs <= 48.00 && avgKmlrs > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) (3.0F * avgMPG * 0.425144));
                                    } else if (avgKmlrs > 48.00) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText("");
                                    double avgLPer100Km = 235.215 / avgMPG;
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) avgLPer100Km));
                                    if (avgLPer100Km <= 120 && avgLPer100Km > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) avgLPer100Km);
                                    } else if (avgLPer100Km > 120) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                    }
                                }
                            }
                            if (counterForTopLeft == 6) {
                                final float avgMPGForGraph = avgMPG;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1TopLeftGraphView, avgMPGForGraph);
                                    }
                                });
                                if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", avgMPG) + " MPG");
                                } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (avgMPG * 0.425144)) + " km/L");
                                } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / avgMPG)) + " L-100km");
                                }
                            }
                            if (counterForTopLeft == 4) {
                                if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", avgMPG), "MPG"));
                                } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (avgMPG * 0.425144)), "km/L"));
                                } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / avgMPG)), "L-100km"));
                                }
                            }

                            double startTimeHour, startTimeMin, startTimeSec, endTimeHour, endTimeMin, endTimeSec;

                            // Timestamps are read as HHMMSS with fractional seconds allowed after
                            // position 4. Only the first and latest entries are used. An empty
                            // list throws IndexOutOfBoundsException, and an entry shorter than 4
                            // characters throws StringIndexOutOfBoundsException.
                            startTimeHour = Double.parseDouble((Constants0.getInstance().getTimeStampArray().get(0).substring(0, 2)));
                            endTimeHour = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
                            startTimeMin = Double.parseDouble((Constants0.getInstance().getTimeStampArray().get(0).substring(2, 4)));     // Zaman minutes
                            endTimeMin = Double.parseDouble((Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(2, 4)));
                            startTimeSec = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(4));
                            endTimeSec = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(4));
                            // This is the elapsed time from the first to the latest timestamp. For
                            // example, "101500" to "101800" gives 180. Passing midnight makes it
                            // negative, and a negative multiple of 60 still passes the modulo
                            // test.
                            double seconds = -startTimeHour * 3600 - startTimeMin * 60 - startTimeSec + endTimeHour * 3600 + endTimeMin * 60 + endTimeSec;
                            // The cast binds before %, so the seconds are truncated first. For
                            // example, 120.7 becomes 120, which counts as a minute mark.
                            int mod60seconds = (int) seconds % 60;
                            // At zero elapsed time every modulo is 0, so this guard stops all
                            // three buckets from shifting on the first sample.
                            if (seconds != 0) {
                                // Each sample whose truncated elapsed time is a multiple of 60
                                // shifts this bucket once. Two samples falling in the same whole
                                // second both shift it.
                                if (mod60seconds == 0 && Constants0.getInstance().getZeroToFiveArray().size() != 0) {
                                    // The oldest entry is dropped and the current average
                                    // appended. An empty list is never started here, so it must be
                                    // filled elsewhere.
                                    Constants0.getInstance().getZeroToFiveArray().remove(0);
                                    Constants0.getInstance().getZeroToFiveArray().add(avgMPG);

                                    // The list is padded with zeros up to 5 entries. It is never
                                    // trimmed if it holds more.
                                    while (Constants0.getInstance().getZeroToFiveArray().size() < 5) {
                                        Constants0.getInstance().getZeroToFiveArray().add((float) 0);
                                    }
                                }

                                // 180 s marks fill a 10-entry list. Every 180 mark is also a 60
                                // mark, so both lists shift on that sample.
                                int mod180seconds = (int) seconds % 180;
                                // This repeats the outer nonzero test and is always true here.
                                if (seconds != 0) {
                                    if (mod180seconds == 0 && Constants0.getInstance().getZeroToThirtyArray().size() != 0) {
                                        Constants0.getInstance().getZeroToThirtyArray().remove(0);
                                        Constants0.getInstance().getZeroToThirtyArray().add(avgMPG);

                                        while (Constants0.getInstance().getZeroToThirtyArray().size() < 10) {
                                            Constants0.getInstance().getZeroToThirtyArray().add((float) 0);
                                        }
                                    }

                                    // 1800 s marks fill a 4-entry list. Such a sample also shifts
                                    // the 60 s and 180 s lists.
                                    int mod1800seconds = (int) seconds % 1800;
                                    if (seconds != 0) {
                                        if (mod1800seconds == 0 && Constants0.getInstance().getZeroToTwoArray().size() != 0) {
                                            Constants0.getInstance().getZeroToTwoArray().remove(0);
                                            Constants0.getInstance().getZeroToTwoArray().add(avgMPG);

                                            while (Constants0.getInstance().getZeroToTwoArray().size() < 4) {
                                                Constants0.getInstance().getZeroToTwoArray().add((float) 0);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (choosedVehicle == 0) {
                    // Same steps as the -1 branch, using the Constants1 store.
                    Constants1.getInstance().getMaf().add(((float) hexFinal / 100));
                    if (Constants1.getInstance().getMaf().size() % 6 == 0 && Constants1.getInstance().getMaf().size() != 0) {
                        float maxNumber = Collections.max(Constants1.getInstance().getMaf().subList(Constants1.getInstance().counterForEvery9ElementInMafArray, Constants1.getInstance().counterForEvery9ElementInMafArray + 6));
                        float minNumber = Collections.min(Constants1.getInstance().getMaf().subList(Constants1.getInstance().counterForEvery9ElementInMafArray, Constants1.getInstance().counterForEvery9ElementInMafArray + 6));
                        float deltaMafFinal = maxNumber - minNumber;
                        G_airflowMin = (float) 0.5;
                        G_airflowCeil = 100;
                        if (deltaMafFinal > G_airflowCeil) {
                            deltaMafFinal = G_airflowCeil;
                        }
                        Constants1.getInstance().smoothnessScore = (float) (100 - (deltaMafFinal) * 100 / G_airflowCeil);
                        if (Constants1.getInstance().smoothnessScore < 0) {
                            Constants1.getInstance().smoothnessScore = 100;
                        }
                        Constants1.getInstance().getSmoothnessScoreArray().add(Constants1.getInstance().getSmoothnessScore());

                        Constants1.getInstance().counterForEvery9ElementInMafArray = Constants1.getInstance().counterForEvery9ElementInMafArray + 6;
                        if (counterForMiddleLeft == 3) {
                            middleLeftBigLabel.setText(formatNumericString(String.format("%.0f", Constants1.getInstance().smoothnessScore), ""));
                        } else if (counterForMiddleLeft == 4) {
                            middleLeftBigLabel.setText(formatNumericString(String.format("%.0f", sum(Constants1.getInstance().getSmoothnessScoreArray()) / Constants1.getInstance().getSmoothnessScoreArray().size()), ""));
                        } else if (counterForMiddleLeft == 1) {
                            middleLeftBigLabel.setText("");
                            dg1MiddleLeftCenterTextView.setText(String.format("%.0f", Constants1.getInstance().smoothnessScore));
                            rotateAnim(dg1MiddleLeftBlackRainbowImageView, Constants1.getInstance().smoothnessScore * 1.8F);
                        } else if (counterForMiddleLeft == 2) {
                            middleLeftBigLabel.setText("");
                            dg1MiddleLeftCenterTextView.setText(String.format("%.0f", sum(Constants1.getInstance().getSmoothnessScoreArray()) / Constants1.getInstance().getSmoothnessScoreArray().size()));
                            rotateAnim(dg1MiddleLeftBlackRainbowImageView, sum(Constants1.getInstance().getSmoothnessScoreArray()) / Constants1.getInstance().getSmoothnessScoreArray().size() * 1.8F);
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
                            dg1MiddleLeftPlotText.setText(String.format("%.0f", (sum(Constants1.getInstance().getSmoothnessScoreArray()) / Constants1.getInstance().getSmoothnessScoreArray().size())));
                        }
                    }
                    float driveGreenScore = (float) (0.4 * Constants1.getInstance().smoothnessScore + 0.15 * Constants1.getInstance().dragScore + 0.225 * Constants1.getInstance().finalAccelScore + 0.225 * Constants1.getInstance().finalDecelScore);
                    Constants1.getInstance().getDriveGreenScoreArray().add(driveGreenScore);
                    final float driveGreenScoreAvg = sum(Constants1.getInstance().getDriveGreenScoreArray()) / Constants1.getInstance().getDriveGreenScoreArray().size();
                    Log.d("Drive Green Acitivity 1", "onReceive: drive green score avg === " + driveGreenScoreAvg);

                    if (driveGreenScoreAvg > 50) {
                        averageMarker.setRotation((float) (((float) ((driveGreenScoreAvg * 100) - 5000) * 60 / 1000) - 36));
                    }

                    centerGaugeText.setText(formatNumericString(String.format("%.0f", driveGreenScore), ""));

                    if (driveGreenScore * 100 > 5000 && driveGreenScore * 100 < 10000) {
                        speedometer.speedTo((float) ((driveGreenScore * 100) - 5000) * 2);
                    } else if (driveGreenScore * 100 == 10000) {
                        speedometer.speedTo(10000);
                    }

                    float gphRaw = (float) (sum(Constants1.getInstance().getMaf()) * 0.132277 / Constants1.getInstance().getMaf().size() / 100.0);

                    final double finalFuelUsed = gphRaw / Constants1.getInstance().getFuelTypeAFRRatio() * 60.0F;
                    final float currentFuelUsed = (float) (finalFuelUsed / 6.701 * Constants1.getInstance().getFuelCompensationFactor() * hourDiffFinal);
                    Constants1.getInstance().setCurrentFuelUsed(currentFuelUsed);

                    //FOR MPG FUEL EFF
                    double gphAdjustment2 = 1;
                    double AFR2 = 14.7;
                    double denCoef2 = 6.701;
                    double gphRaw2 = ((double) hexFinal) * 0.132277 / 100.0 / AFR2 * 60.0 / denCoef2 * gphAdjustment2;
                    Constants1.getInstance().getFuelFlow().add((float) gphRaw2);

                    float fuelUsage = (float) (0.48 * gphRaw / AFR2 * 60.0 / denCoef2 * gphAdjustment2 * hourDiffFinal);
                    // Only the choosedVehicle == 0 price applies in this branch; the other arms
                    // are never reached here.
                    if (choosedVehicle == -1) {
                        fuelUsage = (float) (Float.valueOf(Constants0.getInstance().getFuelPrice()) * 0.16 * gphRaw / AFR2 * 60.0 / denCoef2 * gphAdjustment2 * hourDiffFinal);
                    } else if (choosedVehicle == 0) {
                        fuelUsage = (float) (Float.valueOf(Constants1.getInstance().getFuelPrice()) * 0.16 * gphRaw / AFR2 * 60.0 / denCoef2 * gphAdjustment2 * hourDiffFinal);
                    } else if (choosedVehicle == 1) {
                        fuelUsage = (float) (Float.valueOf(Constants2.getInstance().getFuelPrice()) * 0.16 * gphRaw / AFR2 * 60.0 / denCoef2 * gphAdjustment2 * hourDiffFinal);
                    } else if (choosedVehicle == 2) {
                        fuelUsage = (float) (Float.valueOf(Constants3.getInstance().getFuelPrice()) * 0.16 * gphRaw / AFR2 * 60.0 / denCoef2 * gphAdjustment2 * hourDiffFinal);
                    } else if (choosedVehicle == 3) {
                        fuelUsage = (float) (Float.valueOf(Constants4.getInstance().getFuelPrice()) * 0.16 * gphRaw / AFR2 * 60.0 / denCoef2 * gphAdjustment2 * hourDiffFinal);
                    }
                    topRightBigLabel.setText(formatNumericString(String.format("%.2f", fuelUsage), ""));

                    int sizeVehicleSpeedArrayList = Constants1.getInstance().getVehicleSpeedArray().size();
                    if (sizeVehicleSpeedArrayList > 0) {

                        if (Constants1.getInstance().getVehicleSpeedArray().get(sizeVehicleSpeedArrayList - 1) == 0) {
                            if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopLeft == 3) {
                                    topLeftBigLabel.setText(formatNumericString("-", "MPG"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText("-");
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                } else if (counterForTopLeft == 5) {
                                    dg1TopLeftPlotText.setText("- MPG");
                                }
                            } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopLeft == 3) {
                                    topLeftBigLabel.setText(formatNumericString("-", "km/Liter"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText("-");
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                } else if (counterForTopLeft == 5) {
                                    dg1TopLeftPlotText.setText("- km/Liter");
                                }
                            } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopLeft == 3) {
                                    topLeftBigLabel.setText(formatNumericString("-", "L-100km"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText("-");
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                } else if (counterForTopLeft == 5) {
                                    dg1TopLeftPlotText.setText("- L-100km");
                                }
                            }
                            float sumOfVehicleMPGArrayList = sum(Constants1.getInstance().getVehicleMPGAVG());
                            Log.d("Drive Green Acitivity 1", "onReceive: sum mpg ====== " + sumOfVehicleMPGArrayList);
                            final float avgMPG = sumOfVehicleMPGArrayList / Constants1.getInstance().getVehicleMPGAVG().size();
                            Log.d("Drive Green Acitivity 1", "onReceive: avg mpg ======" + avgMPG);
                            if (counterForTopLeft == 2) {
                                if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", avgMPG));
                                    if (avgMPG <= 60 && avgMPG > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 3.0F * avgMPG);
                                    } else if (avgMPG > 60) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText("");
                                    double avgKmlrs = avgMPG * 0.425144;
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", avgKmlrs));
                                    if (avgKmlrs <= 48.00 && avgKmlrs > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) (3.0F * avgMPG * 0.425144));
                                    } else if (avgKmlrs > 48.00) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText("");
                                    double avgLPer100Km = 235.215 / avgMPG;
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) avgLPer100Km));
                                    if (avgLPer100Km <= 120 && avgLPer100Km > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) avgLPer100Km);
                                    } else if (avgLPer100Km > 120) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                    }
                                }
                            }
                            if (counterForTopLeft == 6) {
                                final float avgMPGForGraph = avgMPG;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1TopLeftGraphView, avgMPGForGraph);
                                    }
                                });
                                if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", avgMPG) + " MPG");
                                } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (avgMPG * 0.425144)) + " km/L");
                                } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / avgMPG)) + " L-100km");
                                }
                            }
                            if (counterForTopLeft == 4) {
                                if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", avgMPG), "MPG"));
                                } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (avgMPG * 0.425144)), "km/L"));
                                } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / avgMPG)), "L-100km"));
                                }
                            }
                        } else {

                            // Same speed-to-MPG rule as the -1 branch, using this store's last
                            // speed and this sample's flow.
                            final double instantMPG = (double) ((Float) Constants1.getInstance().getVehicleSpeedArray().get(sizeVehicleSpeedArrayList - 1)) * 0.621 / gphRaw2;
                            if (Constants1.getInstance().getVehicleSpeedArray().get(sizeVehicleSpeedArrayList - 1) != 0) {
                                if (instantMPG <= 100 && instantMPG > 0) {
                                    Constants1.getInstance().getVehicleMPGAVG().add((float) instantMPG);
                                } else if (instantMPG > 100) {
                                    Constants1.getInstance().getVehicleMPGAVG().add((float) 100);
                                }
                            }

                            if (counterForTopLeft == 5) {
                                final double instantMPGForGraph = instantMPG;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1TopLeftGraphView, (float) instantMPGForGraph);
                                    }
                                });

                                if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) instantMPG) + " MPG");
                                } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) (instantMPG * 0.425144)) + " km/L");
                                } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / instantMPG)) + " L-100km");
                                }
                            }
                            if (counterForTopLeft == 3) {
                                if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) instantMPG), "MPG"));
                                } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (instantMPG * 0.425144)), "km/L"));
                                } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / instantMPG)), "L-100km"));
                                }
                            }
                            if (counterForTopLeft == 1) {
                                if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) instantMPG));
                                    if (instantMPG <= 60 && instantMPG > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) instantMPG * 3.0F);
                                    } else if (instantMPG > 60) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText("");
                                    double instantKmlrs = instantMPG * 0.425144;
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) instantKmlrs));
                                    if (instantKmlrs <= 48.00 && instantKmlrs > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) instantKmlrs * 3.0F);
                                    } else if (instantKmlrs > 48.00) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText("");
                                    float instantLPer100Km = (float) (235.215 / instantMPG);
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", instantLPer100Km));
                                    // range check uses the MPG value rounded to float
                                    double instantLPer100KmRounded = 235.215 / (float) instantMPG;
                                    if (instantLPer100KmRounded <= 120 && instantLPer100KmRounded > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, instantLPer100Km);
                                    } else if (instantLPer100KmRounded > 120) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                    }
                                }
                            }

                            float sumOfVehicleMPGArrayList = sum(Constants1.getInstance().getVehicleMPGAVG());
                            Log.d("Drive Green Acitivity 1", "onReceive: sum mpg ====== " + sumOfVehicleMPGArrayList);
                            final float avgMPG = sumOfVehicleMPGArrayList / Constants1.getInstance().getVehicleMPGAVG().size();
                            Log.d("Drive Green Acitivity 1", "onReceive: avg mpg ======" + avgMPG);
                            if (counterForTopLeft == 2) {
                                if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", avgMPG));
                                    if (avgMPG <= 60 && avgMPG > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 3.0F * avgMPG);
                                    } else if (avgMPG > 60) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText("");
                                    double avgKmlrs = avgMPG * 0.425144;
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", avgKmlrs));
                                    if (avgKmlrs <= 48.00 && avgKmlrs > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) (3.0F * avgMPG * 0.425144));
                                    } else if (avgKmlrs > 48.00) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText("");
                                    double avgLPer100Km = 235.215 / avgMPG;
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) avgLPer100Km));
                                    if (avgLPer100Km <= 120 && avgLPer100Km > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) avgLPer100Km);
                                    } else if (avgLPer100Km > 120) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                    }
                                }
                            }
                            if (counterForTopLeft == 6) {
                                final float avgMPGForGraph = avgMPG;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1TopLeftGraphView, avgMPGForGraph);
                                    }
                                });
                                if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", avgMPG) + " MPG");
                                } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (avgMPG * 0.425144)) + " km/L");
                                } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / avgMPG)) + " L-100km");
                                }
                            }
                            if (counterForTopLeft == 4) {
                                if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", avgMPG), "MPG"));
                                } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (avgMPG * 0.425144)), "km/L"));
                                } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / avgMPG)), "L-100km"));
                                }
                            }

                            double startTimeHour, startTimeMin, startTimeSec, endTimeHour, endTimeMin, endTimeSec;

                            // Same HHMMSS elapsed-time rule as the -1 branch, using the Constants1
                            // timestamps.
                            startTimeHour = Double.parseDouble((Constants1.getInstance().getTimeStampArray().get(0).substring(0, 2)));
                            endTimeHour = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
                            startTimeMin = Double.parseDouble((Constants1.getInstance().getTimeStampArray().get(0).substring(2, 4)));     // Zaman minutes
                            endTimeMin = Double.parseDouble((Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(2, 4)));
                            startTimeSec = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(4));
                            endTimeSec = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(4));
                            double seconds = -startTimeHour * 3600 - startTimeMin * 60 - startTimeSec + endTimeHour * 3600 + endTimeMin * 60 + endTimeSec;
                            int mod60seconds = (int) seconds % 60;
                            if (seconds != 0) {
                                if (mod60seconds == 0 && Constants1.getInstance().getZeroToFiveArray().size() != 0) {
                                    Constants1.getInstance().getZeroToFiveArray().remove(0);
                                    Constants1.getInstance().getZeroToFiveArray().add(avgMPG);

                                    while (Constants1.getInstance().getZeroToFiveArray().size() < 5) {
                                        Constants1.getInstance().getZeroToFiveArray().add((float) 0);
                                    }
                                }

                                int mod180seconds = (int) seconds % 180;
                                if (seconds != 0) {
                                    if (mod180seconds == 0 && Constants1.getInstance().getZeroToThirtyArray().size() != 0) {
                                        Constants1.getInstance().getZeroToThirtyArray().remove(0);
                                        Constants1.getInstance().getZeroToThirtyArray().add(avgMPG);

                                        while (Constants1.getInstance().getZeroToThirtyArray().size() < 10) {
                                            Constants1.getInstance().getZeroToThirtyArray().add((float) 0);
                                        }
                                    }

                                    int mod1800seconds = (int) seconds % 1800;
                                    if (seconds != 0) {
                                        if (mod1800seconds == 0 && Constants1.getInstance().getZeroToTwoArray().size() != 0) {
                                            Constants1.getInstance().getZeroToTwoArray().remove(0);
                                            Constants1.getInstance().getZeroToTwoArray().add(avgMPG);

                                            while (Constants1.getInstance().getZeroToTwoArray().size() < 4) {
                                                Constants1.getInstance().getZeroToTwoArray().add((float) 0);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (choosedVehicle == 1) {
                    // Same steps as the -1 branch, using the Constants2 store.
                    Constants2.getInstance().getMaf().add(((float) hexFinal / 100));
                    if (Constants2.getInstance().getMaf().size() % 6 == 0 && Constants2.getInstance().getMaf().size() != 0) {
                        float maxNumber = Collections.max(Constants2.getInstance().getMaf().subList(Constants2.getInstance().counterForEvery9ElementInMafArray, Constants2.getInstance().counterForEvery9ElementInMafArray + 6));
                        float minNumber = Collections.min(Constants2.getInstance().getMaf().subList(Constants2.getInstance().counterForEvery9ElementInMafArray, Constants2.getInstance().counterForEvery9ElementInMafArray + 6));
                        float deltaMafFinal = maxNumber - minNumber;
                        G_airflowMin = (float) 0.5;
                        G_airflowCeil = 100;
                        if (deltaMafFinal > G_airflowCeil) {
                            deltaMafFinal = G_airflowCeil;
                        }
                        Constants2.getInstance().smoothnessScore = (float) (100 - (deltaMafFinal) * 100 / G_airflowCeil);
                        if (Constants2.getInstance().smoothnessScore < 0) {
                            Constants2.getInstance().smoothnessScore = 100;
                        }
                        Constants2.getInstance().getSmoothnessScoreArray().add(Constants2.getInstance().getSmoothnessScore());

                        Constants2.getInstance().counterForEvery9ElementInMafArray = Constants2.getInstance().counterForEvery9ElementInMafArray + 6;
                        if (counterForMiddleLeft == 3) {
                            middleLeftBigLabel.setText(formatNumericString(String.format("%.0f", Constants2.getInstance().smoothnessScore), ""));
                        } else if (counterForMiddleLeft == 4) {
                            middleLeftBigLabel.setText(formatNumericString(String.format("%.0f", sum(Constants2.getInstance().getSmoothnessScoreArray()) / Constants2.getInstance().getSmoothnessScoreArray().size()), ""));
                        } else if (counterForMiddleLeft == 1) {
                            middleLeftBigLabel.setText("");
                            dg1MiddleLeftCenterTextView.setText(String.format("%.0f", Constants2.getInstance().smoothnessScore));
                            rotateAnim(dg1MiddleLeftBlackRainbowImageView, Constants2.getInstance().smoothnessScore * 1.8F);
                        } else if (counterForMiddleLeft == 2) {
                            middleLeftBigLabel.setText("");
                            dg1MiddleLeftCenterTextView.setText(String.format("%.0f", sum(Constants2.getInstance().getSmoothnessScoreArray()) / Constants2.getInstance().getSmoothnessScoreArray().size()));
                            rotateAnim(dg1MiddleLeftBlackRainbowImageView, sum(Constants2.getInstance().getSmoothnessScoreArray()) / Constants2.getInstance().getSmoothnessScoreArray().size() * 1.8F);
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
                            dg1MiddleLeftPlotText.setText(String.format("%.0f", (sum(Constants2.getInstance().getSmoothnessScoreArray()) / Constants2.getInstance().getSmoothnessScoreArray().size())));
                        }
                    }
                    float driveGreenScore = (float) (0.4 * Constants2.getInstance().smoothnessScore + 0.15 * Constants2.getInstance().dragScore + 0.225 * Constants2.getInstance().finalAccelScore + 0.225 * Constants2.getInstance().finalDecelScore);
                    Constants2.getInstance().getDriveGreenScoreArray().add(driveGreenScore);
                    final float driveGreenScoreAvg = sum(Constants2.getInstance().getDriveGreenScoreArray()) / Constants2.getInstance().getDriveGreenScoreArray().size();
                    Log.d("Drive Green Acitivity 1", "onReceive: drive green score avg === " + driveGreenScoreAvg);

                    if (driveGreenScoreAvg > 50) {
                        averageMarker.setRotation((float) (((float) ((driveGreenScoreAvg * 100) - 5000) * 60 / 1000) - 36));
                    }
                    centerGaugeText.setText(formatNumericString(String.format("%.0f", driveGreenScore), ""));

                    if (driveGreenScore * 100 > 5000 && driveGreenScore * 100 < 10000) {
                        speedometer.speedTo((float) ((driveGreenScore * 100) - 5000) * 2);
                    } else if (driveGreenScore * 100 == 10000) {
                        speedometer.speedTo(10000);
                    }

                    float gphRaw = (float) (sum(Constants2.getInstance().getMaf()) * 0.132277 / Constants2.getInstance().getMaf().size() / 100.0);

                    final double finalFuelUsed = gphRaw / Constants2.getInstance().getFuelTypeAFRRatio() * 60.0F;
                    final float currentFuelUsed = (float) (finalFuelUsed / 6.701 * Constants2.getInstance().getFuelCompensationFactor() * hourDiffFinal);
                    Constants2.getInstance().setCurrentFuelUsed(currentFuelUsed);

                    //FOR MPG FUEL EFF
                    double gphAdjustment2 = 1;
                    double AFR2 = 14.7;
                    double denCoef2 = 6.701;
                    double gphRaw2 = ((double) hexFinal) * 0.132277 / 100.0 / AFR2 * 60.0 / denCoef2 * gphAdjustment2;
                    Constants2.getInstance().getFuelFlow().add((float) gphRaw2);

                    float fuelUsage = (float) (0.48 * gphRaw / AFR2 * 60.0 / denCoef2 * gphAdjustment2 * hourDiffFinal);
                    if (choosedVehicle == -1) {
                        fuelUsage = (float) (Float.valueOf(Constants0.getInstance().getFuelPrice()) * 0.16 * gphRaw / AFR2 * 60.0 / denCoef2 * gphAdjustment2 * hourDiffFinal);
                    } else if (choosedVehicle == 0) {
                        fuelUsage = (float) (Float.valueOf(Constants1.getInstance().getFuelPrice()) * 0.16 * gphRaw / AFR2 * 60.0 / denCoef2 * gphAdjustment2 * hourDiffFinal);
                    } else if (choosedVehicle == 1) {
                        fuelUsage = (float) (Float.valueOf(Constants2.getInstance().getFuelPrice()) * 0.16 * gphRaw / AFR2 * 60.0 / denCoef2 * gphAdjustment2 * hourDiffFinal);
                    } else if (choosedVehicle == 2) {
                        fuelUsage = (float) (Float.valueOf(Constants3.getInstance().getFuelPrice()) * 0.16 * gphRaw / AFR2 * 60.0 / denCoef2 * gphAdjustment2 * hourDiffFinal);
                    } else if (choosedVehicle == 3) {
                        fuelUsage = (float) (Float.valueOf(Constants4.getInstance().getFuelPrice()) * 0.16 * gphRaw / AFR2 * 60.0 / denCoef2 * gphAdjustment2 * hourDiffFinal);
                    }
                    topRightBigLabel.setText(formatNumericString(String.format("%.2f", fuelUsage), ""));

                    int sizeVehicleSpeedArrayList = Constants2.getInstance().getVehicleSpeedArray().size();
                    if (sizeVehicleSpeedArrayList > 0) {

                        if (Constants2.getInstance().getVehicleSpeedArray().get(sizeVehicleSpeedArrayList - 1) == 0) {
                            if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopLeft == 3) {
                                    topLeftBigLabel.setText(formatNumericString("-", "MPG"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText("-");
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                } else if (counterForTopLeft == 5) {
                                    dg1TopLeftPlotText.setText("- MPG");
                                }
                            } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopLeft == 3) {
                                    topLeftBigLabel.setText(formatNumericString("-", "km/Liter"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText("-");
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                } else if (counterForTopLeft == 5) {
                                    dg1TopLeftPlotText.setText("- km/Liter");
                                }
                            } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopLeft == 3) {
                                    topLeftBigLabel.setText(formatNumericString("-", "L-100km"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText("-");
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                } else if (counterForTopLeft == 5) {
                                    dg1TopLeftPlotText.setText("- L-100km");
                                }
                            }
                            float sumOfVehicleMPGArrayList = sum(Constants2.getInstance().getVehicleMPGAVG());
                            Log.d("Drive Green Acitivity 1", "onReceive: sum mpg ====== " + sumOfVehicleMPGArrayList);
                            final float avgMPG = sumOfVehicleMPGArrayList / Constants2.getInstance().getVehicleMPGAVG().size();
                            Log.d("Drive Green Acitivity 1", "onReceive: avg mpg ======" + avgMPG);
                            if (counterForTopLeft == 2) {
                                if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", avgMPG));
                                    if (avgMPG <= 60 && avgMPG > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 3.0F * avgMPG);
                                    } else if (avgMPG > 60) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText("");
                                    double avgKmlrs = avgMPG * 0.425144;
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", avgKmlrs));
                                    if (avgKmlrs <= 48.00 && avgKmlrs > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) (3.0F * avgMPG * 0.425144));
                                    } else if (avgKmlrs > 48.00) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText("");
                                    double avgLPer100Km = 235.215 / avgMPG;
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) avgLPer100Km));
                                    if (avgLPer100Km <= 120 && avgLPer100Km > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) avgLPer100Km);
                                    } else if (avgLPer100Km > 120) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                    }
                                }
                            }
                            if (counterForTopLeft == 6) {
                                final float avgMPGForGraph = avgMPG;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1TopLeftGraphView, avgMPGForGraph);
                                    }
                                });
                                if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", avgMPG) + " MPG");
                                } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (avgMPG * 0.425144)) + " km/L");
                                } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / avgMPG)) + " L-100km");
                                }
                            }
                            if (counterForTopLeft == 4) {
                                if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", avgMPG), "MPG"));
                                } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (avgMPG * 0.425144)), "km/L"));
                                } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / avgMPG)), "L-100km"));
                                }
                            }
                        } else {

                            // Same speed-to-MPG rule as above, using the Constants2 speed list.
                            final double instantMPG = (double) ((Float) Constants2.getInstance().getVehicleSpeedArray().get(sizeVehicleSpeedArrayList - 1)) * 0.621 / gphRaw2;
                            if (Constants2.getInstance().getVehicleSpeedArray().get(sizeVehicleSpeedArrayList - 1) != 0) {
                                if (instantMPG <= 100 && instantMPG > 0) {
                                    Constants2.getInstance().getVehicleMPGAVG().add((float) instantMPG);
                                } else if (instantMPG > 100) {
                                    Constants2.getInstance().getVehicleMPGAVG().add((float) 100);
                                }
                            }

                            if (counterForTopLeft == 5) {
                                final double instantMPGForGraph = instantMPG;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1TopLeftGraphView, (float) instantMPGForGraph);
                                    }
                                });

                                if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) instantMPG) + " MPG");
                                } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) (instantMPG * 0.425144)) + " km/L");
                                } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / instantMPG)) + " L-100km");
                                }
                            }
                            if (counterForTopLeft == 3) {
                                if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) instantMPG), "MPG"));
                                } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (instantMPG * 0.425144)), "km/L"));
                                } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / instantMPG)), "L-100km"));
                                }
                            }
                            if (counterForTopLeft == 1) {
                                if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) instantMPG));
                                    if (instantMPG <= 60 && instantMPG > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) instantMPG * 3.0F);
                                    } else if (instantMPG > 60) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText("");
                                    double instantKmlrs = instantMPG * 0.425144;
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) instantKmlrs));
                                    if (instantKmlrs <= 48.00 && instantKmlrs > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) instantKmlrs * 3.0F);
                                    } else if (instantKmlrs > 48.00) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText("");
                                    float instantLPer100Km = (float) (235.215 / instantMPG);
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", instantLPer100Km));
                                    // range check uses the MPG value rounded to float
                                    double instantLPer100KmRounded = 235.215 / (float) instantMPG;
                                    if (instantLPer100KmRounded <= 120 && instantLPer100KmRounded > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, instantLPer100Km);
                                    } else if (instantLPer100KmRounded > 120) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                    }
                                }
                            }

                            float sumOfVehicleMPGArrayList = sum(Constants2.getInstance().getVehicleMPGAVG());
                            Log.d("Drive Green Acitivity 1", "onReceive: sum mpg ====== " + sumOfVehicleMPGArrayList);
                            final float avgMPG = sumOfVehicleMPGArrayList / Constants2.getInstance().getVehicleMPGAVG().size();
                            Log.d("Drive Green Acitivity 1", "onReceive: avg mpg ======" + avgMPG);
                            if (counterForTopLeft == 2) {
                                if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", avgMPG));
                                    if (avgMPG <= 60 && avgMPG > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 3.0F * avgMPG);
                                    } else if (avgMPG > 60) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText("");
                                    double avgKmlrs = avgMPG * 0.425144;
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", avgKmlrs));
                                    if (avgKmlrs <= 48.00 && avgKmlrs > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) (3.0F * avgMPG * 0.425144));
                                    } else if (avgKmlrs > 48.00) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText("");
                                    double avgLPer100Km = 235.215 / avgMPG;
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) avgLPer100Km));
                                    if (avgLPer100Km <= 120 && avgLPer100Km > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) avgLPer100Km);
                                    } else if (avgLPer100Km > 120) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                    }
                                }
                            }
                            if (counterForTopLeft == 6) {
                                final float avgMPGForGraph = avgMPG;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1TopLeftGraphView, avgMPGForGraph);
                                    }
                                });
                                if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", avgMPG) + " MPG");
                                } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (avgMPG * 0.425144)) + " km/L");
                                } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / avgMPG)) + " L-100km");
                                }
                            }
                            if (counterForTopLeft == 4) {
                                if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", avgMPG), "MPG"));
                                } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (avgMPG * 0.425144)), "km/L"));
                                } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / avgMPG)), "L-100km"));
                                }
                            }

                            double startTimeHour, startTimeMin, startTimeSec, endTimeHour, endTimeMin, endTimeSec;

                            // Same elapsed-time and bucket rules as above, using the Constants2
                            // timestamps.
                            startTimeHour = Double.parseDouble((Constants2.getInstance().getTimeStampArray().get(0).substring(0, 2)));
                            endTimeHour = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
                            startTimeMin = Double.parseDouble((Constants2.getInstance().getTimeStampArray().get(0).substring(2, 4)));     // Zaman minutes
                            endTimeMin = Double.parseDouble((Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(2, 4)));
                            startTimeSec = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(4));
                            endTimeSec = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(4));
                            double seconds = -startTimeHour * 3600 - startTimeMin * 60 - startTimeSec + endTimeHour * 3600 + endTimeMin * 60 + endTimeSec;
                            int mod60seconds = (int) seconds % 60;
                            if (seconds != 0) {
                                if (mod60seconds == 0 && Constants2.getInstance().getZeroToFiveArray().size() != 0) {
                                    Constants2.getInstance().getZeroToFiveArray().remove(0);
                                    Constants2.getInstance().getZeroToFiveArray().add(avgMPG);

                                    while (Constants2.getInstance().getZeroToFiveArray().size() < 5) {
                                        Constants2.getInstance().getZeroToFiveArray().add((float) 0);
                                    }
                                }

                                int mod180seconds = (int) seconds % 180;
                                if (seconds != 0) {
                                    if (mod180seconds == 0 && Constants2.getInstance().getZeroToThirtyArray().size() != 0) {
                                        Constants2.getInstance().getZeroToThirtyArray().remove(0);
                                        Constants2.getInstance().getZeroToThirtyArray().add(avgMPG);

                                        while (Constants2.getInstance().getZeroToThirtyArray().size() < 10) {
                                            Constants2.getInstance().getZeroToThirtyArray().add((float) 0);
                                        }
                                    }

                                    int mod1800seconds = (int) seconds % 1800;
                                    if (seconds != 0) {
                                        if (mod1800seconds == 0 && Constants2.getInstance().getZeroToTwoArray().size() != 0) {
                                            Constants2.getInstance().getZeroToTwoArray().remove(0);
                                            Constants2.getInstance().getZeroToTwoArray().add(avgMPG);

                                            while (Constants2.getInstance().getZeroToTwoArray().size() < 4) {
                                                Constants2.getInstance().getZeroToTwoArray().add((float) 0);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (choosedVehicle == 2) {
                    // Same steps as the -1 branch, using the Constants3 store.
                    Constants3.getInstance().getMaf().add(((float) hexFinal / 100));
                    if (Constants3.getInstance().getMaf().size() % 6 == 0 && Constants3.getInstance().getMaf().size() != 0) {
                        float maxNumber = Collections.max(Constants3.getInstance().getMaf().subList(Constants3.getInstance().counterForEvery9ElementInMafArray, Constants3.getInstance().counterForEvery9ElementInMafArray + 6));
                        float minNumber = Collections.min(Constants3.getInstance().getMaf().subList(Constants3.getInstance().counterForEvery9ElementInMafArray, Constants3.getInstance().counterForEvery9ElementInMafArray + 6));
                        float deltaMafFinal = maxNumber - minNumber;
                        G_airflowMin = (float) 0.5;
                        G_airflowCeil = 100;
                        if (deltaMafFinal > G_airflowCeil) {
                            deltaMafFinal = G_airflowCeil;
                        }
                        Constants3.getInstance().smoothnessScore = (float) (100 - (deltaMafFinal) * 100 / G_airflowCeil);
                        if (Constants3.getInstance().smoothnessScore < 0) {
                            Constants3.getInstance().smoothnessScore = 100;
                        }
                        Constants3.getInstance().getSmoothnessScoreArray().add(Constants3.getInstance().getSmoothnessScore());

                        Constants3.getInstance().counterForEvery9ElementInMafArray = Constants3.getInstance().counterForEvery9ElementInMafArray + 6;
                        if (counterForMiddleLeft == 3) {
                            middleLeftBigLabel.setText(formatNumericString(String.format("%.0f", Constants3.getInstance().smoothnessScore), ""));
                        } else if (counterForMiddleLeft == 4) {
                            middleLeftBigLabel.setText(formatNumericString(String.format("%.0f", sum(Constants3.getInstance().getSmoothnessScoreArray()) / Constants3.getInstance().getSmoothnessScoreArray().size()), ""));
                        } else if (counterForMiddleLeft == 1) {
                            middleLeftBigLabel.setText("");
                            dg1MiddleLeftCenterTextView.setText(String.format("%.0f", Constants3.getInstance().smoothnessScore));
                            rotateAnim(dg1MiddleLeftBlackRainbowImageView, Constants3.getInstance().smoothnessScore * 1.8F);
                        } else if (counterForMiddleLeft == 2) {
                            middleLeftBigLabel.setText("");
                            dg1MiddleLeftCenterTextView.setText(String.format("%.0f", sum(Constants3.getInstance().getSmoothnessScoreArray()) / Constants3.getInstance().getSmoothnessScoreArray().size()));
                            rotateAnim(dg1MiddleLeftBlackRainbowImageView, sum(Constants3.getInstance().getSmoothnessScoreArray()) / Constants3.getInstance().getSmoothnessScoreArray().size() * 1.8F);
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
                            dg1MiddleLeftPlotText.setText(String.format("%.0f", (sum(Constants3.getInstance().getSmoothnessScoreArray()) / Constants3.getInstance().getSmoothnessScoreArray().size())));
                        }
                    }
                    float driveGreenScore = (float) (0.4 * Constants3.getInstance().smoothnessScore + 0.15 * Constants3.getInstance().dragScore + 0.225 * Constants3.getInstance().finalAccelScore + 0.225 * Constants3.getInstance().finalDecelScore);
                    Constants3.getInstance().getDriveGreenScoreArray().add(driveGreenScore);
                    final float driveGreenScoreAvg = sum(Constants3.getInstance().getDriveGreenScoreArray()) / Constants3.getInstance().getDriveGreenScoreArray().size();
                    Log.d("Drive Green Acitivity 1", "onReceive: drive green score avg === " + driveGreenScoreAvg);

                    if (driveGreenScoreAvg > 50) {
                        averageMarker.setRotation((float) (((float) ((driveGreenScoreAvg * 100) - 5000) * 60 / 1000) - 36));
                    }

                    centerGaugeText.setText(formatNumericString(String.format("%.0f", driveGreenScore), ""));
                    if (driveGreenScore * 100 > 5000 && driveGreenScore * 100 < 10000) {
                        speedometer.speedTo((float) ((driveGreenScore * 100) - 5000) * 2);
                    } else if (driveGreenScore * 100 == 10000) {
                        speedometer.speedTo(10000);
                    }

                    float gphRaw = (float) (sum(Constants3.getInstance().getMaf()) * 0.132277 / Constants3.getInstance().getMaf().size() / 100.0);

                    final double finalFuelUsed = gphRaw / Constants3.getInstance().getFuelTypeAFRRatio() * 60.0F;
                    final float currentFuelUsed = (float) (finalFuelUsed / 6.701 * Constants3.getInstance().getFuelCompensationFactor() * hourDiffFinal);
                    Constants3.getInstance().setCurrentFuelUsed(currentFuelUsed);

                    //FOR MPG FUEL EFF
                    double gphAdjustment2 = 1;
                    double AFR2 = 14.7;
                    double denCoef2 = 6.701;
                    double gphRaw2 = ((double) hexFinal) * 0.132277 / 100.0 / AFR2 * 60.0 / denCoef2 * gphAdjustment2;
                    Constants3.getInstance().getFuelFlow().add((float) gphRaw2);

                    float fuelUsage = (float) (0.48 * gphRaw / AFR2 * 60.0 / denCoef2 * gphAdjustment2 * hourDiffFinal);
                    if (choosedVehicle == -1) {
                        fuelUsage = (float) (Float.valueOf(Constants0.getInstance().getFuelPrice()) * 0.16 * gphRaw / AFR2 * 60.0 / denCoef2 * gphAdjustment2 * hourDiffFinal);
                    } else if (choosedVehicle == 0) {
                        fuelUsage = (float) (Float.valueOf(Constants1.getInstance().getFuelPrice()) * 0.16 * gphRaw / AFR2 * 60.0 / denCoef2 * gphAdjustment2 * hourDiffFinal);
                    } else if (choosedVehicle == 1) {
                        fuelUsage = (float) (Float.valueOf(Constants2.getInstance().getFuelPrice()) * 0.16 * gphRaw / AFR2 * 60.0 / denCoef2 * gphAdjustment2 * hourDiffFinal);
                    } else if (choosedVehicle == 2) {
                        fuelUsage = (float) (Float.valueOf(Constants3.getInstance().getFuelPrice()) * 0.16 * gphRaw / AFR2 * 60.0 / denCoef2 * gphAdjustment2 * hourDiffFinal);
                    } else if (choosedVehicle == 3) {
                        fuelUsage = (float) (Float.valueOf(Constants4.getInstance().getFuelPrice()) * 0.16 * gphRaw / AFR2 * 60.0 / denCoef2 * gphAdjustment2 * hourDiffFinal);
                    }
                    topRightBigLabel.setText(formatNumericString(String.format("%.2f", fuelUsage), ""));

                    int sizeVehicleSpeedArrayList = Constants3.getInstance().getVehicleSpeedArray().size();
                    if (sizeVehicleSpeedArrayList > 0) {

                        if (Constants3.getInstance().getVehicleSpeedArray().get(sizeVehicleSpeedArrayList - 1) == 0) {
                            if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopLeft == 3) {
                                    topLeftBigLabel.setText(formatNumericString("-", "MPG"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText("-");
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                } else if (counterForTopLeft == 5) {
                                    dg1TopLeftPlotText.setText("- MPG");
                                }
                            } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopLeft == 3) {
                                    topLeftBigLabel.setText(formatNumericString("-", "km/Liter"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText("-");
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                } else if (counterForTopLeft == 5) {
                                    dg1TopLeftPlotText.setText("- km/Liter");
                                }
                            } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopLeft == 3) {
                                    topLeftBigLabel.setText(formatNumericString("-", "L-100km"));
                                } else if (counterForTopLeft == 1 || counterForTopLeft == 2) {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText("-");
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                } else if (counterForTopLeft == 5 || counterForTopLeft == 6) {
                                    dg1TopLeftPlotText.setText("- L-100km");
                                }
                            }
                            float sumOfVehicleMPGArrayList = sum(Constants3.getInstance().getVehicleMPGAVG());
                            Log.d("Drive Green Acitivity 1", "onReceive: sum mpg ====== " + sumOfVehicleMPGArrayList);
                            final float avgMPG = sumOfVehicleMPGArrayList / Constants3.getInstance().getVehicleMPGAVG().size();
                            Log.d("Drive Green Acitivity 1", "onReceive: avg mpg ======" + avgMPG);
                            if (counterForTopLeft == 2) {
                                if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", avgMPG));
                                    if (avgMPG <= 60 && avgMPG > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 3.0F * avgMPG);
                                    } else if (avgMPG > 60) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText("");
                                    double avgKmlrs = avgMPG * 0.425144;
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", avgKmlrs));
                                    if (avgKmlrs <= 48.00 && avgKmlrs > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) (3.0F * avgMPG * 0.425144));
                                    } else if (avgKmlrs > 48.00) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText("");
                                    double avgLPer100Km = 235.215 / avgMPG;
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) avgLPer100Km));
                                    if (avgLPer100Km <= 120 && avgLPer100Km > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) avgLPer100Km);
                                    } else if (avgLPer100Km > 120) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                    }
                                }
                            }
                            if (counterForTopLeft == 6) {
                                final float avgMPGForGraph = avgMPG;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1TopLeftGraphView, avgMPGForGraph);
                                    }
                                });
                                if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", avgMPG) + " MPG");
                                } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (avgMPG * 0.425144)) + " km/L");
                                } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / avgMPG)) + " L-100km");
                                }
                            }
                            if (counterForTopLeft == 4) {
                                if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", avgMPG), "MPG"));
                                } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (avgMPG * 0.425144)), "km/L"));
                                } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / avgMPG)), "L-100km"));
                                }
                            }
                        } else {

                            // Same speed-to-MPG rule as above, using the Constants3 speed list.
                            final double instantMPG = (double) ((Float) Constants3.getInstance().getVehicleSpeedArray().get(sizeVehicleSpeedArrayList - 1)) * 0.621 / gphRaw2;
                            if (Constants3.getInstance().getVehicleSpeedArray().get(sizeVehicleSpeedArrayList - 1) != 0) {
                                if (instantMPG <= 100 && instantMPG > 0) {
                                    Constants3.getInstance().getVehicleMPGAVG().add((float) instantMPG);
                                } else if (instantMPG > 100) {
                                    Constants3.getInstance().getVehicleMPGAVG().add((float) 100);
                                }
                            }

                            if (counterForTopLeft == 5) {
                                final double instantMPGForGraph = instantMPG;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1TopLeftGraphView, (float) instantMPGForGraph);
                                    }
                                });

                                if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) instantMPG) + " MPG");
                                } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) (instantMPG * 0.425144)) + " km/L");
                                } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / instantMPG)) + " L-100km");
                                }
                            }
                            if (counterForTopLeft == 3) {
                                if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) instantMPG), "MPG"));
                                } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (instantMPG * 0.425144)), "km/L"));
                                } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / instantMPG)), "L-100km"));
                                }
                            }
                            if (counterForTopLeft == 1) {
                                if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) instantMPG));
                                    if (instantMPG <= 60 && instantMPG > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) instantMPG * 3.0F);
                                    } else if (instantMPG > 60) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText("");
                                    double instantKmlrs = instantMPG * 0.425144;
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) instantKmlrs));
                                    if (instantKmlrs <= 48.00 && instantKmlrs > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) instantKmlrs * 3.0F);
                                    } else if (instantKmlrs > 48.00) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText("");
                                    float instantLPer100Km = (float) (235.215 / instantMPG);
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", instantLPer100Km));
                                    // range check uses the MPG value rounded to float
                                    double instantLPer100KmRounded = 235.215 / (float) instantMPG;
                                    if (instantLPer100KmRounded <= 120 && instantLPer100KmRounded > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, instantLPer100Km);
                                    } else if (instantLPer100KmRounded > 120) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                    }
                                }
                            }

                            float sumOfVehicleMPGArrayList = sum(Constants3.getInstance().getVehicleMPGAVG());
                            Log.d("Drive Green Acitivity 1", "onReceive: sum mpg ====== " + sumOfVehicleMPGArrayList);
                            final float avgMPG = sumOfVehicleMPGArrayList / Constants3.getInstance().getVehicleMPGAVG().size();
                            Log.d("Drive Green Acitivity 1", "onReceive: avg mpg ======" + avgMPG);
                            if (counterForTopLeft == 2) {
                                if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", avgMPG));
                                    if (avgMPG <= 60 && avgMPG > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 3.0F * avgMPG);
                                    } else if (avgMPG > 60) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText("");
                                    double avgKmlrs = avgMPG * 0.425144;
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", avgKmlrs));
                                    if (avgKmlrs <= 48.00 && avgKmlrs > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) (3.0F * avgMPG * 0.425144));
                                    } else if (avgKmlrs > 48.00) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText("");
                                    double avgLPer100Km = 235.215 / avgMPG;
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) avgLPer100Km));
                                    if (avgLPer100Km <= 120 && avgLPer100Km > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) avgLPer100Km);
                                    } else if (avgLPer100Km > 120) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                    }
                                }
                            }
                            if (counterForTopLeft == 6) {
                                final float avgMPGForGraph = avgMPG;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1TopLeftGraphView, avgMPGForGraph);
                                    }
                                });
                                if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", avgMPG) + " MPG");
                                } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (avgMPG * 0.425144)) + " km/L");
                                } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / avgMPG)) + " L-100km");
                                }
                            }
                            if (counterForTopLeft == 4) {
                                if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", avgMPG), "MPG"));
                                } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (avgMPG * 0.425144)), "km/L"));
                                } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / avgMPG)), "L-100km"));
                                }
                            }

                            double startTimeHour, startTimeMin, startTimeSec, endTimeHour, endTimeMin, endTimeSec;

                            // Same elapsed-time and bucket rules as above, using the Constants3
                            // timestamps.
                            startTimeHour = Double.parseDouble((Constants3.getInstance().getTimeStampArray().get(0).substring(0, 2)));
                            endTimeHour = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
                            startTimeMin = Double.parseDouble((Constants3.getInstance().getTimeStampArray().get(0).substring(2, 4)));     // Zaman minutes
                            endTimeMin = Double.parseDouble((Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(2, 4)));
                            startTimeSec = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(4));
                            endTimeSec = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(4));
                            double seconds = -startTimeHour * 3600 - startTimeMin * 60 - startTimeSec + endTimeHour * 3600 + endTimeMin * 60 + endTimeSec;
                            int mod60seconds = (int) seconds % 60;
                            if (seconds != 0) {
                                if (mod60seconds == 0 && Constants3.getInstance().getZeroToFiveArray().size() != 0) {
                                    Constants3.getInstance().getZeroToFiveArray().remove(0);
                                    Constants3.getInstance().getZeroToFiveArray().add(avgMPG);

                                    while (Constants3.getInstance().getZeroToFiveArray().size() < 5) {
                                        Constants3.getInstance().getZeroToFiveArray().add((float) 0);
                                    }
                                }

                                int mod180seconds = (int) seconds % 180;
                                if (seconds != 0) {
                                    if (mod180seconds == 0 && Constants3.getInstance().getZeroToThirtyArray().size() != 0) {
                                        Constants3.getInstance().getZeroToThirtyArray().remove(0);
                                        Constants3.getInstance().getZeroToThirtyArray().add(avgMPG);

                                        while (Constants3.getInstance().getZeroToThirtyArray().size() < 10) {
                                            Constants3.getInstance().getZeroToThirtyArray().add((float) 0);
                                        }
                                    }

                                    int mod1800seconds = (int) seconds % 1800;
                                    if (seconds != 0) {
                                        if (mod1800seconds == 0 && Constants3.getInstance().getZeroToTwoArray().size() != 0) {
                                            Constants3.getInstance().getZeroToTwoArray().remove(0);
                                            Constants3.getInstance().getZeroToTwoArray().add(avgMPG);

                                            while (Constants3.getInstance().getZeroToTwoArray().size() < 4) {
                                                Constants3.getInstance().getZeroToTwoArray().add((float) 0);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (choosedVehicle == 3) {
                    // Same steps as the -1 branch, using the Constants4 store.
                    Constants4.getInstance().getMaf().add(((float) hexFinal / 100));
                    if (Constants4.getInstance().getMaf().size() % 6 == 0 && Constants4.getInstance().getMaf().size() != 0) {
                        float maxNumber = Collections.max(Constants4.getInstance().getMaf().subList(Constants4.getInstance().counterForEvery9ElementInMafArray, Constants4.getInstance().counterForEvery9ElementInMafArray + 6));
                        float minNumber = Collections.min(Constants4.getInstance().getMaf().subList(Constants4.getInstance().counterForEvery9ElementInMafArray, Constants4.getInstance().counterForEvery9ElementInMafArray + 6));
                        float deltaMafFinal = maxNumber - minNumber;
                        G_airflowMin = (float) 0.5;
                        G_airflowCeil = 100;
                        if (deltaMafFinal > G_airflowCeil) {
                            deltaMafFinal = G_airflowCeil;
                        }
                        Constants4.getInstance().smoothnessScore = (float) (100 - (deltaMafFinal) * 100 / G_airflowCeil);
                        if (Constants4.getInstance().smoothnessScore < 0) {
                            Constants4.getInstance().smoothnessScore = 100;
                        }
                        Constants4.getInstance().getSmoothnessScoreArray().add(Constants4.getInstance().getSmoothnessScore());

                        Constants4.getInstance().counterForEvery9ElementInMafArray = Constants4.getInstance().counterForEvery9ElementInMafArray + 6;
                        if (counterForMiddleLeft == 3) {
                            middleLeftBigLabel.setText(formatNumericString(String.format("%.0f", Constants4.getInstance().smoothnessScore), ""));
                        } else if (counterForMiddleLeft == 4) {
                            middleLeftBigLabel.setText(formatNumericString(String.format("%.0f", sum(Constants4.getInstance().getSmoothnessScoreArray()) / Constants4.getInstance().getSmoothnessScoreArray().size()), ""));
                        } else if (counterForMiddleLeft == 1) {
                            middleLeftBigLabel.setText("");
                            dg1MiddleLeftCenterTextView.setText(String.format("%.0f", Constants4.getInstance().smoothnessScore));
                            rotateAnim(dg1MiddleLeftBlackRainbowImageView, Constants4.getInstance().smoothnessScore * 1.8F);
                        } else if (counterForMiddleLeft == 2) {
                            middleLeftBigLabel.setText("");
                            dg1MiddleLeftCenterTextView.setText(String.format("%.0f", sum(Constants4.getInstance().getSmoothnessScoreArray()) / Constants4.getInstance().getSmoothnessScoreArray().size()));
                            rotateAnim(dg1MiddleLeftBlackRainbowImageView, sum(Constants4.getInstance().getSmoothnessScoreArray()) / Constants4.getInstance().getSmoothnessScoreArray().size() * 1.8F);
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
                            dg1MiddleLeftPlotText.setText(String.format("%.0f", (sum(Constants4.getInstance().getSmoothnessScoreArray()) / Constants4.getInstance().getSmoothnessScoreArray().size())));
                        }
                    }
                    float driveGreenScore = (float) (0.4 * Constants4.getInstance().smoothnessScore + 0.15 * Constants4.getInstance().dragScore + 0.225 * Constants4.getInstance().finalAccelScore + 0.225 * Constants4.getInstance().finalDecelScore);
                    Constants4.getInstance().getDriveGreenScoreArray().add(driveGreenScore);
                    final float driveGreenScoreAvg = sum(Constants4.getInstance().getDriveGreenScoreArray()) / Constants4.getInstance().getDriveGreenScoreArray().size();
                    Log.d("Drive Green Acitivity 1", "onReceive: drive green score avg === " + driveGreenScoreAvg);

                    if (driveGreenScoreAvg > 50) {
                        averageMarker.setRotation((float) (((float) ((driveGreenScoreAvg * 100) - 5000) * 60 / 1000) - 36));
                    }

                    centerGaugeText.setText(formatNumericString(String.format("%.0f", driveGreenScore), ""));
                    if (driveGreenScore * 100 > 5000 && driveGreenScore * 100 < 10000) {
                        speedometer.speedTo((float) ((driveGreenScore * 100) - 5000) * 2);
                    } else if (driveGreenScore * 100 == 10000) {
                        speedometer.speedTo(10000);
                    }

                    float gphRaw = (float) (sum(Constants4.getInstance().getMaf()) * 0.132277 / Constants4.getInstance().getMaf().size() / 100.0);

                    final double finalFuelUsed = gphRaw / Constants4.getInstance().getFuelTypeAFRRatio() * 60.0F;
                    final float currentFuelUsed = (float) (finalFuelUsed / 6.701 * Constants4.getInstance().getFuelCompensationFactor() * hourDiffFinal);
                    Constants4.getInstance().setCurrentFuelUsed(currentFuelUsed);

                    //FOR MPG FUEL EFF
                    double gphAdjustment2 = 1;
                    double AFR2 = 14.7;
                    double denCoef2 = 6.701;
                    double gphRaw2 = ((double) hexFinal) * 0.132277 / 100.0 / AFR2 * 60.0 / denCoef2 * gphAdjustment2;
                    Constants4.getInstance().getFuelFlow().add((float) gphRaw2);

                    float fuelUsage = (float) (0.48 * gphRaw / AFR2 * 60.0 / denCoef2 * gphAdjustment2 * hourDiffFinal);
                    if (choosedVehicle == -1) {
                        fuelUsage = (float) (Float.valueOf(Constants0.getInstance().getFuelPrice()) * 0.16 * gphRaw / AFR2 * 60.0 / denCoef2 * gphAdjustment2 * hourDiffFinal);
                    } else if (choosedVehicle == 0) {
                        fuelUsage = (float) (Float.valueOf(Constants1.getInstance().getFuelPrice()) * 0.16 * gphRaw / AFR2 * 60.0 / denCoef2 * gphAdjustment2 * hourDiffFinal);
                    } else if (choosedVehicle == 1) {
                        fuelUsage = (float) (Float.valueOf(Constants2.getInstance().getFuelPrice()) * 0.16 * gphRaw / AFR2 * 60.0 / denCoef2 * gphAdjustment2 * hourDiffFinal);
                    } else if (choosedVehicle == 2) {
                        fuelUsage = (float) (Float.valueOf(Constants3.getInstance().getFuelPrice()) * 0.16 * gphRaw / AFR2 * 60.0 / denCoef2 * gphAdjustment2 * hourDiffFinal);
                    } else if (choosedVehicle == 3) {
                        fuelUsage = (float) (Float.valueOf(Constants4.getInstance().getFuelPrice()) * 0.16 * gphRaw / AFR2 * 60.0 / denCoef2 * gphAdjustment2 * hourDiffFinal);
                    }
                    topRightBigLabel.setText(formatNumericString(String.format("%.2f", fuelUsage), ""));

                    int sizeVehicleSpeedArrayList = Constants4.getInstance().getVehicleSpeedArray().size();
                    if (sizeVehicleSpeedArrayList > 0) {

                        if (Constants4.getInstance().getVehicleSpeedArray().get(sizeVehicleSpeedArrayList - 1) == 0) {
                            if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                // In this store, every unit also shows "-" for the average modes
                                // 2, 4 and 6. The average blocks that follow then overwrite those
                                // widgets with the stored average.
                                if (counterForTopLeft == 3 || counterForTopLeft == 4) {
                                    topLeftBigLabel.setText(formatNumericString("-", "MPG"));
                                } else if (counterForTopLeft == 1 || counterForTopLeft == 2) {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText("-");
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                } else if (counterForTopLeft == 5 || counterForTopLeft == 6) {
                                    dg1TopLeftPlotText.setText("- MPG");
                                }
                            } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopLeft == 3 || counterForTopLeft == 4) {
                                    topLeftBigLabel.setText(formatNumericString("-", "km/Liter"));
                                } else if (counterForTopLeft == 1 || counterForTopLeft == 2) {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText("-");
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                } else if (counterForTopLeft == 5 || counterForTopLeft == 6) {
                                    dg1TopLeftPlotText.setText("- km/Liter");
                                }
                            } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopLeft == 3 || counterForTopLeft == 4) {
                                    topLeftBigLabel.setText(formatNumericString("-", "L-100km"));
                                } else if (counterForTopLeft == 1 || counterForTopLeft == 2) {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText("-");
                                    rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                } else if (counterForTopLeft == 5 || counterForTopLeft == 6) {
                                    dg1TopLeftPlotText.setText("- L-100km");
                                }
                            }
                            float sumOfVehicleMPGArrayList = sum(Constants4.getInstance().getVehicleMPGAVG());
                            Log.d("Drive Green Acitivity 1", "onReceive: sum mpg ====== " + sumOfVehicleMPGArrayList);
                            final float avgMPG = sumOfVehicleMPGArrayList / Constants4.getInstance().getVehicleMPGAVG().size();
                            Log.d("Drive Green Acitivity 1", "onReceive: avg mpg ======" + avgMPG);
                            if (counterForTopLeft == 2) {
                                if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", avgMPG));
                                    if (avgMPG <= 60 && avgMPG > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 3.0F * avgMPG);
                                    } else if (avgMPG > 60) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText("");
                                    double avgKmlrs = avgMPG * 0.425144;
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", avgKmlrs));
                                    if (avgKmlrs <= 48.00 && avgKmlrs > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) (3.0F * avgMPG * 0.425144));
                                    } else if (avgKmlrs > 48.00) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText("");
                                    double avgLPer100Km = 235.215 / avgMPG;
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) avgLPer100Km));
                                    if (avgLPer100Km <= 120 && avgLPer100Km > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) avgLPer100Km);
                                    } else if (avgLPer100Km > 120) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                    }
                                }
                            }
                            if (counterForTopLeft == 6) {
                                final float avgMPGForGraph = avgMPG;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1TopLeftGraphView, avgMPGForGraph);
                                    }
                                });
                                if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", avgMPG) + " MPG");
                                } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (avgMPG * 0.425144)) + " km/L");
                                } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / avgMPG)) + " L-100km");
                                }
                            }
                            if (counterForTopLeft == 4) {
                                if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", avgMPG), "MPG"));
                                } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (avgMPG * 0.425144)), "km/L"));
                                } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / avgMPG)), "L-100km"));
                                }
                            }
                        } else {

                            // Same speed-to-MPG rule as above, using the Constants4 speed list.
                            final double instantMPG = (double) ((Float) Constants4.getInstance().getVehicleSpeedArray().get(sizeVehicleSpeedArrayList - 1)) * 0.621 / gphRaw2;
                            if (Constants4.getInstance().getVehicleSpeedArray().get(sizeVehicleSpeedArrayList - 1) != 0) {
                                if (instantMPG <= 100 && instantMPG > 0) {
                                    Constants4.getInstance().getVehicleMPGAVG().add((float) instantMPG);
                                } else if (instantMPG > 100) {
                                    Constants4.getInstance().getVehicleMPGAVG().add((float) 100);
                                }
                            }

                            if (counterForTopLeft == 5) {
                                final double instantMPGForGraph = instantMPG;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1TopLeftGraphView, (float) instantMPGForGraph);
                                    }
                                });

                                if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) instantMPG) + " MPG");
                                } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) (instantMPG * 0.425144)) + " km/L");
                                } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / instantMPG)) + " L-100km");
                                }
                            }
                            if (counterForTopLeft == 3) {
                                if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) instantMPG), "MPG"));
                                } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (instantMPG * 0.425144)), "km/L"));
                                } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / instantMPG)), "L-100km"));
                                }
                            }
                            if (counterForTopLeft == 1) {
                                if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) instantMPG));
                                    if (instantMPG <= 60 && instantMPG > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) instantMPG * 3.0F);
                                    } else if (instantMPG > 60) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText("");
                                    double instantKmlrs = instantMPG * 0.425144;
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) instantKmlrs));
                                    if (instantKmlrs <= 48.00 && instantKmlrs > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) instantKmlrs * 3.0F);
                                    } else if (instantKmlrs > 48.00) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText("");
                                    float instantLPer100Km = (float) (235.215 / instantMPG);
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", instantLPer100Km));
                                    // range check uses the MPG value rounded to float
                                    double instantLPer100KmRounded = 235.215 / (float) instantMPG;
                                    if (instantLPer100KmRounded <= 120 && instantLPer100KmRounded > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, instantLPer100Km);
                                    } else if (instantLPer100KmRounded > 120) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                    }
                                }
                            }

                            float sumOfVehicleMPGArrayList = sum(Constants4.getInstance().getVehicleMPGAVG());
                            Log.d("Drive Green Acitivity 1", "onReceive: sum mpg ====== " + sumOfVehicleMPGArrayList);
                            final float avgMPG = sumOfVehicleMPGArrayList / Constants4.getInstance().getVehicleMPGAVG().size();
                            Log.d("Drive Green Acitivity 1", "onReceive: avg mpg ======" + avgMPG);
                            if (counterForTopLeft == 2) {
                                if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText("");
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", avgMPG));
                                    if (avgMPG <= 60 && avgMPG > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 3.0F * avgMPG);
                                    } else if (avgMPG > 60) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText("");
                                    double avgKmlrs = avgMPG * 0.425144;
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", avgKmlrs));
                                    if (avgKmlrs <= 48.00 && avgKmlrs > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) (3.0F * avgMPG * 0.425144));
                                    } else if (avgKmlrs > 48.00) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText("");
                                    double avgLPer100Km = 235.215 / avgMPG;
                                    dg1TopLeftCenterTextView.setText(String.format("%.0f", (float) avgLPer100Km));
                                    if (avgLPer100Km <= 120 && avgLPer100Km > 0) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) avgLPer100Km);
                                    } else if (avgLPer100Km > 120) {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, 0);
                                    }
                                }
                            }
                            if (counterForTopLeft == 6) {
                                final float avgMPGForGraph = avgMPG;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1TopLeftGraphView, avgMPGForGraph);
                                    }
                                });
                                if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", avgMPG) + " MPG");
                                } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (avgMPG * 0.425144)) + " km/L");
                                } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    dg1TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / avgMPG)) + " L-100km");
                                }
                            }
                            if (counterForTopLeft == 4) {
                                if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", avgMPG), "MPG"));
                                } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (avgMPG * 0.425144)), "km/L"));
                                } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / avgMPG)), "L-100km"));
                                }
                            }

                            double startTimeHour, startTimeMin, startTimeSec, endTimeHour, endTimeMin, endTimeSec;

                            // Same elapsed-time and bucket rules as above, using the Constants4
                            // timestamps.
                            startTimeHour = Double.parseDouble((Constants4.getInstance().getTimeStampArray().get(0).substring(0, 2)));
                            endTimeHour = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
                            startTimeMin = Double.parseDouble((Constants4.getInstance().getTimeStampArray().get(0).substring(2, 4)));     // Zaman minutes
                            endTimeMin = Double.parseDouble((Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(2, 4)));
                            startTimeSec = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(4));
                            endTimeSec = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(4));
                            double seconds = -startTimeHour * 3600 - startTimeMin * 60 - startTimeSec + endTimeHour * 3600 + endTimeMin * 60 + endTimeSec;
                            int mod60seconds = (int) seconds % 60;
                            if (seconds != 0) {
                                if (mod60seconds == 0 && Constants4.getInstance().getZeroToFiveArray().size() != 0) {
                                    Constants4.getInstance().getZeroToFiveArray().remove(0);
                                    Constants4.getInstance().getZeroToFiveArray().add(avgMPG);

                                    while (Constants4.getInstance().getZeroToFiveArray().size() < 5) {
                                        Constants4.getInstance().getZeroToFiveArray().add((float) 0);
                                    }
                                }

                                int mod180seconds = (int) seconds % 180;
                                if (seconds != 0) {
                                    if (mod180seconds == 0 && Constants4.getInstance().getZeroToThirtyArray().size() != 0) {
                                        Constants4.getInstance().getZeroToThirtyArray().remove(0);
                                        Constants4.getInstance().getZeroToThirtyArray().add(avgMPG);

                                        while (Constants4.getInstance().getZeroToThirtyArray().size() < 10) {
                                            Constants4.getInstance().getZeroToThirtyArray().add((float) 0);
                                        }
                                    }

                                    int mod1800seconds = (int) seconds % 1800;
                                    if (seconds != 0) {
                                        if (mod1800seconds == 0 && Constants4.getInstance().getZeroToTwoArray().size() != 0) {
                                            Constants4.getInstance().getZeroToTwoArray().remove(0);
                                            Constants4.getInstance().getZeroToTwoArray().add(avgMPG);

                                            while (Constants4.getInstance().getZeroToTwoArray().size() < 4) {
                                                Constants4.getInstance().getZeroToTwoArray().add((float) 0);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The next request is sent on every path that reaches this line, including status replies
        // and replies that were too short. An exception thrown earlier in the method skips it.
        mTelnetiaOSBLEManager.writeData("010B\r");
    }
}
