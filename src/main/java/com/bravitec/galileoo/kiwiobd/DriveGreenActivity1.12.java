package com.bravitec.galileoo.kiwiobd;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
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

public class DriveGreenActivity1 extends AppCompatActivity{

    ImageView averageMarker;
    TextView topLeftBigLabel, topRightBigLabel, middleLeftBigLabel,centerGaugeText;

    Speedometer speedometer;

    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;
    int choosedVehicle;
    StringBuffer tempStringLongString;

    private LineChart dg1TopLeftGraphView, dg1MiddleLeftGraphView;
    private TextView dg1TopLeftPlotText, dg1TopLeftCenterTextView, dg1MiddleLeftPlotText, dg1MiddleLeftCenterTextView;
    private int counterForTopLeft, counterForMiddleLeft;
    private ImageView dg1TopLeftBlackRainbowImageView, dg1MiddleLeftBlackRainbowImageView;

    private float G_airflowMin, G_airflowCeil;
    float hourDiffFinal;
    Boolean mafAvailableOrNot;

    /**
     * Handles the buffered reply to the 010B request. It strips spaces and '>' prompts, skips
     * status replies, and parses one data byte. The result goes to the store picked by the saved
     * vehicle index: -1 uses Constants0, and 0 to 3 use Constants1 to Constants4. It always
     * finishes by requesting 010C.
     */
    private void process010B() {
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("myPref", MODE_PRIVATE);
        // -1 is the default when no vehicle was ever saved, so it selects the Constants0 branch.
        choosedVehicle = prefs.getInt("chooseVehicle",-1);
        Log.d("Drive Green Acitivity 1", "MG1 onCreate: choosed vehicle ===== " + choosedVehicle);
        // Copies the shared buffer into a String so the cleanup below works on a snapshot, not on
        // the buffer that keeps receiving data.
        String tempStringNew = new StringBuffer().append(tempStringLongString).toString();
        tempStringNew = tempStringNew.replaceAll(" ","");
        tempStringNew = tempStringNew.replaceAll(">","");
        Log.d("010b","processed string =======" + tempStringNew);
        // Status words mean there is no data byte to parse, so none of the lists are touched for
        // this reply.
        if (tempStringNew.contains("DATA") || tempStringNew.contains("SEARCHING") || tempStringNew.contains("STOPPED")){
            if (tempStringNew.contains("SEARCHING")){
                // Sends "at sp 0" again while the adapter reports SEARCHING.
                mTelnetiaOSBLEManager.writeData("at sp 0" + "\r");
            }
            // STOPPED gets the same "at sp 0" command as SEARCHING.
            if (tempStringNew.contains("STOPPED")){
                mTelnetiaOSBLEManager.writeData("at sp 0" + "\r");
            }
        }else {
            // substring(8, 10) needs at least 10 characters. Shorter replies are ignored, but 010C
            // is still requested at the end.
            if (tempStringNew.length()>=10) {
                // Characters 8 and 9 of the cleaned reply hold the data byte as two hex digits.
                String cutVehicleStatusHexValue = tempStringNew.substring(8, 10);
                Log.d("before hex to int", "010b: " + cutVehicleStatusHexValue);
                // Two hex digits give a value from 0 to 255, for example "1E" gives 30.
                final int hexToIntValue = (int) Long.parseLong(cutVehicleStatusHexValue, 16);
                Log.d("hex to int", "010b: " + hexToIntValue);
                //010b
                if (choosedVehicle == -1) {
                    // The raw byte is stored before any estimate, so the map list grows by one on
                    // every parsed reply.
                    Constants0.getInstance().getMap().add((float) hexToIntValue);
                    if (mafAvailableOrNot == false){
                        // estimate the air flow from the manifold pressure
                        double mafHexToValue = 0.2953 * (double) hexToIntValue;
                        // Three bands give three linear pieces. For example, 8.859 falls in the
                        // middle band: (8.859 - 3.8) / 4 = 1.265, and 1.265 / 0.132277 ≈ 9.56 is
                        // stored.
                        if (mafHexToValue >= 11.6) {
                            Constants0.getInstance().getMaf().add((float) (((mafHexToValue - 6) / 2.8) / 0.132277));
                        } else if (mafHexToValue >= 7.8 && mafHexToValue < 11.6) {
                            Constants0.getInstance().getMaf().add((float) (((mafHexToValue - 3.8) / 4) / 0.132277));
                        } else {
                            Constants0.getInstance().getMaf().add((float) ((mafHexToValue / 7.8) / 0.132277));
                        }
                        // The speed list must already hold at least one sample, because its last
                        // element is read by size - 1.
                        int newVehicleSpeedArrayRearIndex = Constants0.getInstance().getVehicleSpeedArray().size();
                        int newMafArrayRearIndex = Constants0.getInstance().getMaf().size();
                        // The newest speed is paired with the MAF entry just appended.
                        double curSpeed =  (double)Constants0.getInstance().getVehicleSpeedArray().get(newVehicleSpeedArrayRearIndex - 1);
                        double curMaf = (double)Constants0.getInstance().getMaf().get(newMafArrayRearIndex - 1);
                        //convert to mpg
                        final double curSpeedMiles = curSpeed * .621;
                        // Worked example with curMaf 9.56 and speed 50: 9.56 * 0.132277 / 100 =
                        // 0.012646. Then / 14.7 * 60 / 6.701 gives about 0.0077. Then 50 * 0.621 =
                        // 31.05, and 31.05 / 0.0077 / 100 ≈ 40 MPG.
                        double curMpgCalculated = ((double) curMaf * 0.132277) / 100;
                        final double curMpgGalPerHour = curMpgCalculated / 14.7 * 60 / 6.701 * 1;
                        // A speed of 0 gives 0 here, so the gauge falls to its 0 branch below.
                        final double curMPG = curSpeedMiles / curMpgGalPerHour / 100;
                        if (Constants0.getInstance().getFuelEfficiencyUnits()=="MPG"){
                            // counterForTopLeft picks the top-left display mode. 1 is the rainbow
                            // gauge, 3 is the big label and 5 is the plot. The average modes 2, 4
                            // and 6 are handled further down.
                            if (counterForTopLeft == 3){
                                topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)curMPG),"MPG"));
                            }else if (counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText(String.format("%.0f",(float)curMPG));
                                // 0 to 60 MPG maps to 0 to 180 degrees (x3). Above 60 it pins at
                                // 180, and 0 or less rests at 0.
                                if (curMPG <=60 && curMPG >0){
                                    rotateAnim(dg1TopLeftBlackRainbowImageView,(float)curMPG *3);
                                } else if (curMPG >60){
                                    rotateAnim(dg1TopLeftBlackRainbowImageView,(float)180);
                                }else {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView,(float)0);
                                }
                            }else if (counterForTopLeft == 5){
                                // The chart entry is posted to the UI thread, while the plot
                                // caption is set directly.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1TopLeftGraphView, (float)curMPG);
                                    }
                                });
                                dg1TopLeftPlotText.setText(String.format("%.0f",(float)curMPG) + " MPG");
                            }
                        }else if (Constants0.getInstance().getFuelEfficiencyUnits()=="km/Liter"){
                            if (counterForTopLeft == 3){
                                // 0.425144 converts MPG to km/L, for example 40 MPG ≈ 17 km/L.
                                topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)(curMPG*0.425144)),"km/L"));
                            }else if (counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText(String.format("%.0f",(float)(curMPG*0.425144)));
                                // Values up to 48 km/L are scaled x3. Anything above 48 is pinned
                                // at 180 degrees.
                                if ((float)curMPG*0.425144 <=48 && (float)curMPG*0.425144 >0){
                                    rotateAnim(dg1TopLeftBlackRainbowImageView,(float)(curMPG * 0.425144) *3);
                                } else if ((float)curMPG*0.425144 >48){
                                    rotateAnim(dg1TopLeftBlackRainbowImageView,(float)180);
                                }else {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView,(float)0);
                                }
                            }else if (counterForTopLeft == 5){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1TopLeftGraphView, (float) (curMPG*0.425144));
                                    }
                                });
                                dg1TopLeftPlotText.setText(String.format("%.0f",(float)(curMPG * 0.425144)) + " km/L");
                            }
                        }else if (Constants0.getInstance().getFuelEfficiencyUnits()=="Liter-100km"){
                            if (counterForTopLeft == 3){
                                // 235.215 / MPG gives L/100km, for example 40 MPG ≈ 5.9. At 0 MPG
                                // the division yields infinity.
                                topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)(235.215/curMPG)),"L-100km"));
                            }else if (counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText(String.format("%.0f",(float)(235.215/curMPG)));
                                // L/100km maps one-to-one onto degrees, up to 120.
                                if (235.215/(float)curMPG <=120 && 235.215/(float)curMPG>0){
                                    rotateAnim(dg1TopLeftBlackRainbowImageView,(float)(235.215/curMPG) *1);
                                } else if (235.215/(float)curMPG >120){
                                    rotateAnim(dg1TopLeftBlackRainbowImageView,(float)180);
                                }else {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView,(float)0);
                                }
                            }else if (counterForTopLeft == 5){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1TopLeftGraphView, (float) (235.215/curMPG));
                                    }
                                });
                                dg1TopLeftPlotText.setText(String.format("%.0f",(float)(235.215 / curMPG)) + " L-100km");
                            }
                        }
                    }
                    // This second pass appends another MAF estimate for the same byte and
                    // recomputes from that newest entry.
                    if (mafAvailableOrNot == false){
                        double mafHexToValue = 0.2953 * (double) hexToIntValue;
                        if (mafHexToValue >= 11.6) {
                            Constants0.getInstance().getMaf().add((float) (((mafHexToValue - 6) / 2.8) / 0.132277));
                        } else if (mafHexToValue >= 7.8 && mafHexToValue < 11.6) {
                            Constants0.getInstance().getMaf().add((float) (((mafHexToValue - 3.8) / 4) / 0.132277));
                        } else {
                            Constants0.getInstance().getMaf().add((float) ((mafHexToValue / 7.8) / 0.132277));
                        }
                        int newVehicleSpeedArrayRearIndex = Constants0.getInstance().getVehicleSpeedArray().size();
                        int newMafArrayRearIndex = Constants0.getInstance().getMaf().size();
                        double curSpeed = Constants0.getInstance().getVehicleSpeedArray().get(newVehicleSpeedArrayRearIndex - 1);
                        double curMaf = (double) Constants0.getInstance().getMaf().get(newMafArrayRearIndex - 1);
                        //convert to mpg

                        double curSpeedMiles = (double) curSpeed * .621;
                        double curMpgCalculated = ((double) curMaf * 0.132277) / 100;
                        double curMpgGalPerHour = curMpgCalculated / 14.7 * 60 / 6.701 * 1;
                        double curMPG = (double) curSpeedMiles / curMpgGalPerHour / 100;
                        // Only moving samples reach the MPG average. Values above 100 are stored
                        // as 100, and values of 0 or less are dropped.
                        if (Constants0.getInstance().getVehicleSpeedArray().get(newVehicleSpeedArrayRearIndex - 1) != 0) {
                            if (curMPG <= 100 && curMPG > 0) {
                                Constants0.getInstance().getVehicleMPGAVG().add((float) curMPG);
                            } else if (curMPG > 100) {
                                Constants0.getInstance().getVehicleMPGAVG().add(100f);
                            }

                        }
                        // This pass writes placeholders ("-"). The speed check further down then
                        // overwrites the same views with real or zero values.
                        if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                            if (counterForTopLeft == 3) {
                                topLeftBigLabel.setText(formatNumericString("-", "MPG"));
                            } else if (counterForTopLeft == 1) {
                                topLeftBigLabel.setText("");
                                //angle should be 0.
                                dg1TopLeftCenterTextView.setText("-");
                                rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);

                            } else if (counterForTopLeft == 5) {
                                dg1TopLeftPlotText.setText("- MPG");
                            }
                        } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                            if (counterForTopLeft == 3) {
                                topLeftBigLabel.setText(formatNumericString("-", "km/Liter"));
                            } else if (counterForTopLeft == 1) {
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText("-");
                                rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);

                            } else if (counterForTopLeft == 5) {
                                dg1TopLeftPlotText.setText("- km/Liter");
                            }
                        } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                            if (counterForTopLeft == 3) {
                                topLeftBigLabel.setText(formatNumericString("-", "L-100km"));
                            } else if (counterForTopLeft == 1) {
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText("-");
                                rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);

                            } else if (counterForTopLeft == 5) {
                                dg1TopLeftPlotText.setText("- L-100km");
                            }
                        }
                        // Converts the newest MAF estimate to gallons per hour with the same chain
                        // as above, for the fuel-flow list.
                        double mh = (double) Constants0.getInstance().getMaf().get(newMafArrayRearIndex - 1);
                        double mph = (double) mh * 0.132277;
                        double curMaf100 = mph / 100;
                        double curMafGalPerHour = curMaf100 / 14.7 * 60 / 6.701 * 1;
                        Log.d("Drive Green Acitivity 1","process010B 20180201 test ==== : " + Constants0.getInstance().getMaf().size());
                        Log.d("Drive Green Acitivity 1","process010B 20180201 test ==== : " + Constants0.getInstance().getMaf());
                        // Runs when the MAF count is a multiple of 6, or one past a multiple of 6.
                        // The window of six starting at counterForEvery9ElementInMafArray must
                        // fit, so counter + 6 must not exceed size.
                        if (Constants0.getInstance().getMaf().size() % 6 == 0 && Constants0.getInstance().getMaf().size() != 0 || (Constants0.getInstance().getMaf().size()-1) % 6 == 0 && Constants0.getInstance().getMaf().size() != 0) {

                            // The spread (max - min) of the six-sample window measures how steady
                            // the airflow was.
                            float airflowMinMaxDiff = Collections.max(Constants0.getInstance().getMaf().subList(Constants0.getInstance().counterForEvery9ElementInMafArray,Constants0.getInstance().counterForEvery9ElementInMafArray+6)) - Collections.min(Constants0.getInstance().getMaf().subList(Constants0.getInstance().counterForEvery9ElementInMafArray,Constants0.getInstance().counterForEvery9ElementInMafArray+6));
                            G_airflowMin = 0.5f;
                            G_airflowCeil = 100;
                            // Capping the spread at 100 keeps the score between 0 and 100. For
                            // example, a spread of 30 gives 70, and a spread of 150 gives 0.
                            if (airflowMinMaxDiff > G_airflowCeil) {
                                airflowMinMaxDiff = G_airflowCeil;
                            }
                            Constants0.getInstance().smoothnessScore = 100 - airflowMinMaxDiff * 100 / G_airflowCeil;
                            if (Constants0.getInstance().smoothnessScore < 0) {
                                Constants0.getInstance().smoothnessScore = 100;
                            }
                            Constants0.getInstance().getSmoothnessScoreArray().add(Constants0.getInstance().getSmoothnessScore());
                            // Advances the window by six so the next score covers the following
                            // samples.
                            Constants0.getInstance().counterForEvery9ElementInMafArray += 6;
                            if (counterForMiddleLeft == 3) {
                                middleLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)Constants0.getInstance().smoothnessScore),""));
                            }else if (counterForMiddleLeft == 4){
                                // Modes 2, 4 and 6 show the mean of all smoothness scores so far,
                                // and modes 1, 3 and 5 show the latest.
                                middleLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)sum(Constants0.getInstance().getSmoothnessScoreArray()) / (Constants0.getInstance().getSmoothnessScoreArray().size())),""));
                            }else if (counterForMiddleLeft == 1){
                                middleLeftBigLabel.setText("");
                                dg1MiddleLeftCenterTextView.setText(String.format("%.0f",(float)Constants0.getInstance().smoothnessScore));
                                // Multiplying by 1.8 maps a score of 0 to 100 onto 0 to 180
                                // degrees, for example 70 → 126 degrees.
                                rotateAnim(dg1MiddleLeftBlackRainbowImageView,Constants0.getInstance().smoothnessScore * 1.8f);
                            }else if (counterForMiddleLeft == 2){
                                middleLeftBigLabel.setText("");
                                dg1MiddleLeftCenterTextView.setText(String.format("%.0f",(float)((sum(Constants0.getInstance().getSmoothnessScoreArray()) / (Constants0.getInstance().getSmoothnessScoreArray().size())))));
                                rotateAnim(dg1MiddleLeftBlackRainbowImageView,sum(Constants0.getInstance().getSmoothnessScoreArray()) * 1.8f / (Constants0.getInstance().getSmoothnessScoreArray().size()));
                            }else if (counterForMiddleLeft == 5){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1MiddleLeftGraphView, (float) Constants0.getInstance().smoothnessScore);
                                    }
                                });
                                dg1MiddleLeftPlotText.setText(String.format("%.0f",(float)Constants0.getInstance().smoothnessScore));
                            }else if (counterForMiddleLeft == 6){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1MiddleLeftGraphView, (float) (sum(Constants0.getInstance().getSmoothnessScoreArray()) / (Constants0.getInstance().getSmoothnessScoreArray().size())));
                                    }
                                });
                                dg1MiddleLeftPlotText.setText(String.format("%.0f",(float)(sum(Constants0.getInstance().getSmoothnessScoreArray()) / (Constants0.getInstance().getSmoothnessScoreArray().size()))));
                            }
                        }
                        double smoothnessScoreWeight = Constants0.getInstance().smoothnessScore;
                        double dragScoreWeight = Constants0.getInstance().dragScore;
                        double accelScoreWeight = Constants0.getInstance().finalAccelScore;
                        double decelScoreWeight = Constants0.getInstance().finalDecelScore;
                        // The weights 0.4 + 0.15 + 0.225 + 0.225 add up to 1, so four scores of 0
                        // to 100 give a combined score of 0 to 100.
                        float testforMovingAvgScore = (float)(smoothnessScoreWeight * 0.4 + dragScoreWeight * 0.15 + accelScoreWeight * 0.225 + decelScoreWeight * 0.225);
                        Constants0.getInstance().getDriveGreenScoreArray().add(testforMovingAvgScore);
                        // A running mean over every combined score recorded so far.
                        float driveGreenScoreAvg = sum(Constants0.getInstance().getDriveGreenScoreArray()) / Constants0.getInstance().getDriveGreenScoreArray().size();
                        Log.d("Drive Green Acitivity 1", "onReceive: drive green score avg === " + driveGreenScoreAvg);
                        float markerRotation;
                        // The marker only moves for averages above 50. At or below 50 it keeps its
                        // last rotation.
                        if (driveGreenScoreAvg > 50) {
                            // For example, an average of 75 gives (7500 - 5000) * 60 / 1000 - 36 =
                            // 114 degrees, and 100 gives 264.
                            markerRotation = ((driveGreenScoreAvg * 100 - 5000) * 60) / 1000 - 36;

                            averageMarker.setRotation(markerRotation);
                        }

                        centerGaugeText.setText(formatNumericString(String.format("%.0f",testforMovingAvgScore),""));
                        float speedFormat = testforMovingAvgScore * 100f;
                        // Scores from 50 to 100 are stretched onto 0 to 10000. For example, 80
                        // gives (8000 - 5000) * 2 = 6000. At 50 or below the needle is not moved.
                        if (speedFormat > 5000f && speedFormat < 10000f) {
                            speedometer.speedTo((float) ((speedFormat - 5000f) * 2));
                        } else if (speedFormat == 10000f) {
                            speedometer.speedTo(10000f);
                        }
                        double mafSum = sum(Constants0.getInstance().getMaf());
                        // The mean of all MAF entries, scaled the same way as the per-sample
                        // values.
                        float mafMapCalculated = (float) ((mafSum * .132277) / Constants0.getInstance().getMaf().size() / 100);

                        double tempMafFuelUsed = mafMapCalculated / Constants0.getInstance().getFuelTypeAFRRatio() * 60;

                        // Fuel used scales with hourDiffFinal and the compensation factor from the
                        // active store.
                        Constants0.getInstance().setCurrentFuelUsed((float) ((tempMafFuelUsed / 6.701 * Constants0.getInstance().getFuelCompensationFactor()) * hourDiffFinal));
                        Constants0.getInstance().getFuelFlow().add((float) curMafGalPerHour);
                        double fuelPerMileGrams = 0;
                        int selectedVehicleToLookForFuelPrice = choosedVehicle;
                        // The 0.48 factor is only a default. It is replaced whenever
                        // choosedVehicle is -1 to 3.
                        fuelPerMileGrams = mafMapCalculated * .48 / 14.7 * 60 / 6.701 * 1 * hourDiffFinal;
                        if (selectedVehicleToLookForFuelPrice == -1) {
                            // The fuel price is a string. Float.valueOf throws
                            // NumberFormatException if it is not numeric.
                            fuelPerMileGrams = Float.valueOf(Constants0.getInstance().getFuelPrice()) * .16 * mafMapCalculated / 14.7 * 60 / 6.701 * 1 * hourDiffFinal;
                        } else if (selectedVehicleToLookForFuelPrice == 0) {
                            fuelPerMileGrams = Float.valueOf(Constants1.getInstance().getFuelPrice()) * .16 * mafMapCalculated / 14.7 * 60 / 6.701 * 1 * hourDiffFinal;
                        } else if (selectedVehicleToLookForFuelPrice == 1) {
                            fuelPerMileGrams = Float.valueOf(Constants2.getInstance().getFuelPrice()) * .16 * mafMapCalculated / 14.7 * 60 / 6.701 * 1 * hourDiffFinal;
                        } else if (selectedVehicleToLookForFuelPrice == 2) {
                            fuelPerMileGrams = Float.valueOf(Constants3.getInstance().getFuelPrice()) * .16 * mafMapCalculated / 14.7 * 60 / 6.701 * 1 * hourDiffFinal;
                        } else if (selectedVehicleToLookForFuelPrice == 3) {
                            fuelPerMileGrams = Float.valueOf(Constants4.getInstance().getFuelPrice()) * .16 * mafMapCalculated / 14.7 * 60 / 6.701 * 1 * hourDiffFinal;
                        }
                        topRightBigLabel.setText(formatNumericString(String.format("%.2f", (float) fuelPerMileGrams),""));
                        if (newVehicleSpeedArrayRearIndex > 0) {
                            // At standstill the instant readouts show 0, and the average modes
                            // show the stored mean.
                            if (Constants0.getInstance().getVehicleSpeedArray().get(newVehicleSpeedArrayRearIndex - 1) == 0) {
                                if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    if (counterForTopLeft == 3) {
                                        topLeftBigLabel.setText(formatNumericString("0", "MPG"));
                                    } else if (counterForTopLeft == 1) {
                                        topLeftBigLabel.setText("");
                                        //angle should be 0.
                                        dg1TopLeftCenterTextView.setText("0");
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);

                                    } else if (counterForTopLeft == 5) {
                                        dg1TopLeftPlotText.setText("0 MPG");
                                    }
                                } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    if (counterForTopLeft == 3) {
                                        topLeftBigLabel.setText(formatNumericString("0", "km/Liter"));
                                    } else if (counterForTopLeft == 1) {
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText("0");
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);

                                    } else if (counterForTopLeft == 5) {
                                        dg1TopLeftPlotText.setText("0 km/Liter");
                                    }
                                } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    if (counterForTopLeft == 3) {
                                        topLeftBigLabel.setText(formatNumericString("0", "L-100km"));
                                    } else if (counterForTopLeft == 1) {
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText("0");
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);

                                    } else if (counterForTopLeft == 5) {
                                        dg1TopLeftPlotText.setText("0 L-100km");
                                    }
                                }
                                float sumMpgAvg = sum(Constants0.getInstance().getVehicleMPGAVG());
                                Log.d("Drive Green Acitivity 1", "onReceive: sum mpg ====== " + sumMpgAvg);
                                // The mean covers only moving samples, because stationary readings
                                // never enter this list.
                                float mpgAvg = sumMpgAvg / Constants0.getInstance().getVehicleMPGAVG().size();
                                Log.d("Drive Green Acitivity 1", "onReceive: avg mpg ======" + mpgAvg);
                                if (counterForTopLeft == 2){
                                    if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)mpgAvg),"MPG"));
                                    } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",mpgAvg*0.425144),"km/L"));
                                    } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)(235.215/mpgAvg)),"L-100km"));
                                    }
                                }
                                if (counterForTopLeft == 6){
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(dg1TopLeftGraphView, (float) mpgAvg);
                                        }
                                    });
                                    if (Constants0.getInstance().getFuelEfficiencyUnits()=="MPG"){
                                        dg1TopLeftPlotText.setText(String.format("%.0f",(float)mpgAvg) + " MPG");
                                    }else if (Constants0.getInstance().getFuelEfficiencyUnits()=="km/Liter"){
                                        dg1TopLeftPlotText.setText(String.format("%.0f",mpgAvg*0.425144) + " km/L");
                                    }else if (Constants0.getInstance().getFuelEfficiencyUnits()=="Liter-100km"){
                                        dg1TopLeftPlotText.setText(String.format("%.0f",(float)(235.215/mpgAvg)) + " L-100km");
                                    }
                                }
                                if (counterForTopLeft == 4){
                                    if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)mpgAvg),"MPG"));
                                    } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",mpgAvg*0.425144),"km/L"));
                                    } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)(235.215/mpgAvg)),"L-100km"));
                                    }
                                }
                            } else if (Constants0.getInstance().getVehicleSpeedArray().get(newVehicleSpeedArrayRearIndex - 1) != 0) {
                                // Moving samples are added again here, with the same cap at 100
                                // and the same rule of dropping values of 0 or less.
                                if (curMPG <= 100 && curMPG > 0) {
                                    Constants0.getInstance().getVehicleMPGAVG().add((float) curMPG);
                                } else if (curMPG > 100) {
                                    Constants0.getInstance().getVehicleMPGAVG().add(100f);
                                }
                                if (counterForTopLeft == 3){
                                    if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)curMPG),"MPG"));
                                    } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)(curMPG*0.425144)),"km/L"));
                                    } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)(235.215/curMPG)),"L-100km"));
                                    }
                                }
                                if (counterForTopLeft == 5){
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(dg1TopLeftGraphView, (float)curMPG);
                                        }
                                    });
                                    if (Constants0.getInstance().getFuelEfficiencyUnits()=="MPG"){
                                        dg1TopLeftPlotText.setText(String.format("%.0f",(float)curMPG) + " MPG");
                                    }else if (Constants0.getInstance().getFuelEfficiencyUnits()=="km/Liter"){
                                        dg1TopLeftPlotText.setText(String.format("%.0f",(float)(curMPG*0.425144)) + " km/L");
                                    }else if (Constants0.getInstance().getFuelEfficiencyUnits()=="Liter-100km"){
                                        dg1TopLeftPlotText.setText(String.format("%.0f",(float)(235.215/curMPG)) + " L-100km");
                                    }
                                }

                                if (counterForTopLeft == 1){
                                    if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText(String.format("%.0f",(float)(curMPG)));
                                        if (curMPG <=60 && curMPG >0){
                                            rotateAnim(dg1TopLeftBlackRainbowImageView,(float)curMPG *3);
                                        } else if (curMPG >60){
                                            rotateAnim(dg1TopLeftBlackRainbowImageView,(float)180);
                                        }else {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView,(float)0);
                                        }
                                    } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText(String.format("%.0f",(float)(curMPG*0.425144)));
                                        if (curMPG *0.425144 <=48 && curMPG*0.425144 >0){
                                            rotateAnim(dg1TopLeftBlackRainbowImageView,(float)(curMPG * 0.425144) *3);
                                        } else if (curMPG*0.425144 >48){
                                            rotateAnim(dg1TopLeftBlackRainbowImageView,(float)180);
                                        }else {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView,(float)0);
                                        }
                                    } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText(String.format("%.0f",(float)(235.215/curMPG)));
                                        if (235.215/(float)curMPG <=120 && 235.215/(float)curMPG>0){
                                            rotateAnim(dg1TopLeftBlackRainbowImageView,(float)(235.215/curMPG) *1);
                                        } else if (235.215/(float)curMPG >120){
                                            rotateAnim(dg1TopLeftBlackRainbowImageView,(float)180);
                                        }else {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView,(float)0);
                                        }
                                    }
                                }

                                float sumMpgAvg = sum(Constants0.getInstance().getVehicleMPGAVG());
                                Log.d("Drive Green Acitivity 1", "onReceive: sum mpg ====== " + sumMpgAvg);
                                float mpgAvg = sumMpgAvg / Constants0.getInstance().getVehicleMPGAVG().size();
                                Log.d("Drive Green Acitivity 1", "onReceive: avg mpg ======" + mpgAvg);
                                if (counterForTopLeft == 2){
                                    if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)mpgAvg),"MPG"));
                                    } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",mpgAvg*0.425144),"km/L"));
                                    } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)(235.215/mpgAvg)),"L-100km"));
                                    }
                                }
                                if (counterForTopLeft == 6){
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(dg1TopLeftGraphView, (float) mpgAvg);
                                        }
                                    });
                                    if (Constants0.getInstance().getFuelEfficiencyUnits()=="MPG"){
                                        dg1TopLeftPlotText.setText(String.format("%.0f",(float)mpgAvg) + " MPG");
                                    }else if (Constants0.getInstance().getFuelEfficiencyUnits()=="km/Liter"){
                                        dg1TopLeftPlotText.setText(String.format("%.0f",mpgAvg*0.425144) + " km/L");
                                    }else if (Constants0.getInstance().getFuelEfficiencyUnits()=="Liter-100km"){
                                        dg1TopLeftPlotText.setText(String.format("%.0f",(float)(235.215/mpgAvg)) + " L-100km");
                                    }
                                }
                                if (counterForTopLeft == 4){
                                    if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)mpgAvg),"MPG"));
                                    } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",mpgAvg*0.425144),"km/L"));
                                    } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)(235.215/mpgAvg)),"L-100km"));
                                    }
                                }
                                // elapsed seconds between the first and the last hhmmss time stamp
                                String firstState = Constants0.getInstance().getTimeStampArray().get(0);
                                String lastState = Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size()-1);
                                String firstHour = firstState.substring(0,2);
                                String lastHour = lastState.substring(0,2);
                                String firstMin = firstState.substring(2,4);
                                String lastMin = lastState.substring(2,4);
                                String firstSec = firstState.substring(4);
                                String lastSec = lastState.substring(4);
                                double totalSecs = 0;
                                // Time stamps are read as hhmmss. For example, 101500 to 101600
                                // gives 60 seconds. A last stamp past midnight relative to the
                                // first gives a negative total.
                                totalSecs += (-Double.parseDouble(firstHour) * 60 * 60);
                                totalSecs += (-Double.parseDouble(firstMin) * 60);
                                totalSecs += (-Double.parseDouble(firstSec));
                                totalSecs += (Double.parseDouble(lastHour) * 60 * 60);
                                totalSecs += (Double.parseDouble(lastMin) * 60);
                                totalSecs += Double.parseDouble(lastSec);
                                if (totalSecs!=0) {
                                    // The int cast drops fractional seconds. Rotation happens only
                                    // when the elapsed time is an exact multiple of 60.
                                    if ((int) totalSecs % (60) == 0) {
                                        if (Constants0.getInstance().getZeroToFiveArray().size()!=0) {
                                            // Drops the oldest value and appends the current
                                            // average. Padding with zeros keeps at least 5 slots.
                                            // An empty list is left untouched.
                                            Constants0.getInstance().getZeroToFiveArray().remove(0);
                                            Constants0.getInstance().getZeroToFiveArray().add(mpgAvg);
                                            while (Constants0.getInstance().getZeroToFiveArray().size() < 5) {
                                                Constants0.getInstance().getZeroToFiveArray().add(0f);
                                            }
                                        }
                                    }
                                }
                                if (totalSecs!=0) {
                                    // Every 180 seconds, the same rotation runs on a list padded
                                    // to 10 slots.
                                    if ((int) totalSecs % (60 * 3) == 0) {
                                        if (Constants0.getInstance().getZeroToThirtyArray().size()!=0) {
                                            Constants0.getInstance().getZeroToThirtyArray().remove(0);
                                            Constants0.getInstance().getZeroToThirtyArray().add(mpgAvg);
                                            while (Constants0.getInstance().getZeroToThirtyArray().size() < 10) {
                                                Constants0.getInstance().getZeroToThirtyArray().add(0f);
                                            }
                                        }
                                    }
                                }
                                if (totalSecs!=0) {
                                    // Every 1800 seconds, the same rotation runs on a list padded
                                    // to 4 slots.
                                    if ((int) totalSecs % (60 * 30) == 0) {
                                        if (Constants0.getInstance().getZeroToTwoArray().size()!=0) {
                                            Constants0.getInstance().getZeroToTwoArray().remove(0);
                                            Constants0.getInstance().getZeroToTwoArray().add(mpgAvg);
                                            while (Constants0.getInstance().getZeroToTwoArray().size() < 4) {
                                                Constants0.getInstance().getZeroToTwoArray().add(0f);
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                } else if (choosedVehicle == 0) {
                    // Same flow as the Constants0 branch, but every list and setting comes from
                    // Constants1.
                    Constants1.getInstance().getMap().add((float) hexToIntValue);
                    if (mafAvailableOrNot == false){
                        double mafHexToValue = 0.2953 * (double) hexToIntValue;
                        if (mafHexToValue >= 11.6) {
                            Constants1.getInstance().getMaf().add((float) (((mafHexToValue - 6) / 2.8) / 0.132277));
                        } else if (mafHexToValue >= 7.8 && mafHexToValue < 11.6) {
                            Constants1.getInstance().getMaf().add((float) (((mafHexToValue - 3.8) / 4) / 0.132277));
                        } else {
                            Constants1.getInstance().getMaf().add((float) ((mafHexToValue / 7.8) / 0.132277));
                        }
                        int newVehicleSpeedArrayRearIndex = Constants1.getInstance().getVehicleSpeedArray().size();
                        int newMafArrayRearIndex = Constants1.getInstance().getMaf().size();
                        double curSpeed =  Constants1.getInstance().getVehicleSpeedArray().get(newVehicleSpeedArrayRearIndex - 1);
                        double curMaf = Constants1.getInstance().getMaf().get(newMafArrayRearIndex - 1);
                        //convert to mpg

                        final double curSpeedMiles = curSpeed * .621;
                        double curMpgCalculated = (curMaf * 0.132277) / 100;
                        final double curMpgGalPerHour = curMpgCalculated / 14.7 * 60 / 6.701 * 1;
                        final double curMPG = curSpeedMiles / curMpgGalPerHour / 100;
                        if (Constants1.getInstance().getFuelEfficiencyUnits()=="MPG"){
                            if (counterForTopLeft == 3){
                                topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)curMPG),"MPG"));
                            }else if (counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText(String.format("%.0f",(float)(curMPG)));
                                if (curMPG <=60 && curMPG >0){
                                    rotateAnim(dg1TopLeftBlackRainbowImageView,(float)curMPG *3);
                                } else if (curMPG >60){
                                    rotateAnim(dg1TopLeftBlackRainbowImageView,(float)180);
                                }else {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView,(float)0);
                                }
                            }else if (counterForTopLeft == 5){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1TopLeftGraphView, (float)curMPG);
                                    }
                                });
                                dg1TopLeftPlotText.setText(String.format("%.0f",(float)curMPG) + " MPG");
                            }
                        }else if (Constants1.getInstance().getFuelEfficiencyUnits()=="km/Liter"){
                            if (counterForTopLeft == 3){
                                topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)(curMPG*0.425144)),"km/L"));
                            }else if (counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText(String.format("%.0f",(float)(curMPG*0.425144)));
                                if ((float)curMPG*0.425144 <=48 && (float)curMPG*0.425144 >0){
                                    rotateAnim(dg1TopLeftBlackRainbowImageView,(float)(curMPG * 0.425144) *3);
                                } else if ((float)curMPG*0.425144 >48){
                                    rotateAnim(dg1TopLeftBlackRainbowImageView,(float)180);
                                }else {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView,(float)0);
                                }
                            }else if (counterForTopLeft == 5){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1TopLeftGraphView, (float) (curMPG*0.425144));
                                    }
                                });
                                dg1TopLeftPlotText.setText(String.format("%.0f",(float)(curMPG * 0.425144)) + " km/L");
                            }
                        }else if (Constants1.getInstance().getFuelEfficiencyUnits()=="Liter-100km"){
                            if (counterForTopLeft == 3){
                                topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)(235.215/curMPG)),"L-100km"));
                            }else if (counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText(String.format("%.0f",(float)(235.215/curMPG)));
                                if (235.215/(float)curMPG <=120 && 235.215/(float)curMPG>0){
                                    rotateAnim(dg1TopLeftBlackRainbowImageView,(float)(235.215/curMPG) *1);
                                } else if (235.215/(float)curMPG >120){
                                    rotateAnim(dg1TopLeftBlackRainbowImageView,(float)180);
                                }else {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView,(float)0);
                                }
                            }else if (counterForTopLeft == 5){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1TopLeftGraphView, (float) (235.215/curMPG));
                                    }
                                });
                                dg1TopLeftPlotText.setText(String.format("%.0f",(float)(235.215 / curMPG)) + " L-100km");
                            }
                        }
                    }
                    if (mafAvailableOrNot == false){
                        double mafHexToValue = 0.2953 * (double) hexToIntValue;
                        if (mafHexToValue >= 11.6) {
                            Constants1.getInstance().getMaf().add((float) (((mafHexToValue - 6) / 2.8) / 0.132277));
                        } else if (mafHexToValue >= 7.8 && mafHexToValue < 11.6) {
                            Constants1.getInstance().getMaf().add((float) (((mafHexToValue - 3.8) / 4) / 0.132277));
                        } else {
                            Constants1.getInstance().getMaf().add((float) ((mafHexToValue / 7.8) / 0.132277));
                        }
                        int newVehicleSpeedArrayRearIndex = Constants1.getInstance().getVehicleSpeedArray().size();
                        int newMafArrayRearIndex = Constants1.getInstance().getMaf().size();
                        double curSpeed =  Constants1.getInstance().getVehicleSpeedArray().get(newVehicleSpeedArrayRearIndex - 1);
                        double curMaf = Constants1.getInstance().getMaf().get(newMafArrayRearIndex - 1);
                        //convert to mpg

                        final double curSpeedMiles = curSpeed * .621;
                        double curMpgCalculated = (curMaf * 0.132277) / 100;
                        final double curMpgGalPerHour = curMpgCalculated / 14.7 * 60 / 6.701 * 1;
                        final double curMPG = curSpeedMiles / curMpgGalPerHour / 100;
                        if (Constants1.getInstance().getVehicleSpeedArray().get(newVehicleSpeedArrayRearIndex-1)!=0) {
                            if (curMPG <= 100 && curMPG > 0) {
                                Constants1.getInstance().getVehicleMPGAVG().add((float) curMPG);
                            } else if (curMPG > 100) {
                                Constants1.getInstance().getVehicleMPGAVG().add(100f);
                            }
                        }
                        if (Constants1.getInstance().getFuelEfficiencyUnits()=="MPG"){
                            if (counterForTopLeft == 3){
                                topLeftBigLabel.setText(formatNumericString("-","MPG"));
                            }else if (counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                //angle should be 0.
                                dg1TopLeftCenterTextView.setText("-");
                                rotateAnim(dg1TopLeftBlackRainbowImageView,(float)0);

                            }else if (counterForTopLeft == 5){
                                dg1TopLeftPlotText.setText("- MPG");
                            }
                        }else if (Constants1.getInstance().getFuelEfficiencyUnits()=="km/Liter"){
                            if (counterForTopLeft == 3){
                                topLeftBigLabel.setText(formatNumericString("-","km/Liter"));
                            }else if (counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText("-");
                                rotateAnim(dg1TopLeftBlackRainbowImageView,(float)0);

                            }else if (counterForTopLeft == 5){
                                dg1TopLeftPlotText.setText("- km/Liter");
                            }
                        }else if (Constants1.getInstance().getFuelEfficiencyUnits()=="Liter-100km"){
                            if (counterForTopLeft == 3){
                                topLeftBigLabel.setText(formatNumericString("-","L-100km"));
                            }else if (counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText("-");
                                rotateAnim(dg1TopLeftBlackRainbowImageView,(float)0);

                            }else if (counterForTopLeft == 5){
                                dg1TopLeftPlotText.setText("- L-100km");
                            }
                        }
                        double mh =  Constants1.getInstance().getMaf().get(newMafArrayRearIndex - 1);
                        double mph = mh * 0.132277;
                        double curMaf100 = mph / 100;
                        double curMafGalPerHour = curMaf100 / 14.7 * 60 / 6.701 * 1;
                        Log.d("Drive Green Acitivity 1","process010B 20180201 test ==== : " + Constants1.getInstance().getMaf().size());
                        Log.d("Drive Green Acitivity 1","process010B 20180201 test ==== : " + Constants1.getInstance().getMaf());
                        if (Constants1.getInstance().getMaf().size() % 6 == 0 && Constants1.getInstance().getMaf().size() != 0 || (Constants1.getInstance().getMaf().size()-1)%6 == 0 && Constants1.getInstance().getMaf().size() != 0) {
                            float airflowMinMaxDiff = Collections.max(Constants1.getInstance().getMaf().subList(Constants1.getInstance().counterForEvery9ElementInMafArray,Constants1.getInstance().counterForEvery9ElementInMafArray+6)) - Collections.min(Constants1.getInstance().getMaf().subList(Constants1.getInstance().counterForEvery9ElementInMafArray,Constants1.getInstance().counterForEvery9ElementInMafArray+6));
                            G_airflowMin = 0.5f;
                            G_airflowCeil = 100;
                            if (airflowMinMaxDiff > G_airflowCeil) {
                                airflowMinMaxDiff = G_airflowCeil;
                            }
                            Constants1.getInstance().smoothnessScore = 100 - airflowMinMaxDiff * 100 / G_airflowCeil;
                            if (Constants1.getInstance().smoothnessScore < 0) {
                                Constants1.getInstance().smoothnessScore = 100;
                            }
                            Constants1.getInstance().getSmoothnessScoreArray().add(Constants1.getInstance().getSmoothnessScore());
                            Constants1.getInstance().counterForEvery9ElementInMafArray += 6;
                            if (counterForMiddleLeft == 3) {
                                middleLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)Constants1.getInstance().smoothnessScore),""));
                            }else if (counterForMiddleLeft == 4){
                                middleLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)sum(Constants1.getInstance().getSmoothnessScoreArray()) / (Constants1.getInstance().getSmoothnessScoreArray().size())),""));
                            }else if (counterForMiddleLeft == 1){
                                middleLeftBigLabel.setText("");
                                dg1MiddleLeftCenterTextView.setText(String.format("%.0f",(float)Constants1.getInstance().smoothnessScore));
                                rotateAnim(dg1MiddleLeftBlackRainbowImageView,Constants1.getInstance().smoothnessScore * 1.8f);
                            }else if (counterForMiddleLeft == 2){
                                middleLeftBigLabel.setText("");
                                dg1MiddleLeftCenterTextView.setText(String.format("%.0f",(float)((sum(Constants1.getInstance().getSmoothnessScoreArray()) / (Constants1.getInstance().getSmoothnessScoreArray().size())))));
                                rotateAnim(dg1MiddleLeftBlackRainbowImageView,sum(Constants1.getInstance().getSmoothnessScoreArray()) * 1.8f / (Constants1.getInstance().getSmoothnessScoreArray().size()));
                            }else if (counterForMiddleLeft == 5){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1MiddleLeftGraphView, (float) Constants1.getInstance().smoothnessScore);
                                    }
                                });
                                dg1MiddleLeftPlotText.setText(String.format("%.0f",(float)Constants1.getInstance().smoothnessScore));
                            }else if (counterForMiddleLeft == 6){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1MiddleLeftGraphView, (float) (sum(Constants1.getInstance().getSmoothnessScoreArray()) / (Constants1.getInstance().getSmoothnessScoreArray().size())));
                                    }
                                });
                                dg1MiddleLeftPlotText.setText(String.format("%.0f",(float) (sum(Constants1.getInstance().getSmoothnessScoreArray()) / (Constants1.getInstance().getSmoothnessScoreArray().size()))));
                            }
                        }
                        double smoothnessScoreWeight = Constants1.getInstance().smoothnessScore;
                        double dragScoreWeight = Constants1.getInstance().dragScore;
                        double accelScoreWeight = Constants1.getInstance().finalAccelScore;
                        double decelScoreWeight = Constants1.getInstance().finalDecelScore;
                        float testforMovingAvgScore = (float)(smoothnessScoreWeight * 0.4 + dragScoreWeight * 0.15 + accelScoreWeight * 0.225 + decelScoreWeight * 0.225);
                        Constants1.getInstance().getDriveGreenScoreArray().add(testforMovingAvgScore);
                        float driveGreenScoreAvg = sum(Constants1.getInstance().getDriveGreenScoreArray()) / Constants1.getInstance().getDriveGreenScoreArray().size();
                        Log.d("Drive Green Acitivity 1", "onReceive: drive green score avg === " + driveGreenScoreAvg);
                        float markerRotation;
                        if (driveGreenScoreAvg > 50) {
                            markerRotation = ((driveGreenScoreAvg * 100 - 5000) * 60) / 1000 - 36;

                            averageMarker.setRotation(markerRotation);
                        }

                        centerGaugeText.setText(formatNumericString(String.format("%.0f",testforMovingAvgScore),""));
                        float speedFormat = testforMovingAvgScore * 100f;
                        if (speedFormat > 5000f && speedFormat < 10000f) {
                            speedometer.speedTo((float) ((speedFormat - 5000f) * 2));
                        } else if (speedFormat == 10000f) {
                            speedometer.speedTo(10000f);
                        }
                        double mafSum = sum(Constants1.getInstance().getMaf());
                        float mafMapCalculated = (float) ((mafSum * .132277) / Constants1.getInstance().getMaf().size() / 100);

                        double tempMafFuelUsed = mafMapCalculated / Constants1.getInstance().getFuelTypeAFRRatio() * 60;

                        Constants1.getInstance().setCurrentFuelUsed((float) ((tempMafFuelUsed / 6.701 * Constants1.getInstance().getFuelCompensationFactor()) * hourDiffFinal));
                        Constants1.getInstance().getFuelFlow().add((float) curMafGalPerHour);
                        double fuelPerMileGrams = 0;
                        int selectedVehicleToLookForFuelPrice = choosedVehicle;
                        fuelPerMileGrams = mafMapCalculated * .48 / 14.7 * 60 / 6.701 * 1 * hourDiffFinal;
                        if (selectedVehicleToLookForFuelPrice == -1) {
                            // The fuel price still follows choosedVehicle, which equals 0 inside
                            // this branch, so the Constants1 price is the one used.
                            fuelPerMileGrams = Float.valueOf(Constants0.getInstance().getFuelPrice()) * .16 * mafMapCalculated / 14.7 * 60 / 6.701 * 1 * hourDiffFinal;
                        } else if (selectedVehicleToLookForFuelPrice == 0) {
                            fuelPerMileGrams = Float.valueOf(Constants1.getInstance().getFuelPrice()) * .16 * mafMapCalculated / 14.7 * 60 / 6.701 * 1 * hourDiffFinal;
                        } else if (selectedVehicleToLookForFuelPrice == 1) {
                            fuelPerMileGrams = Float.valueOf(Constants2.getInstance().getFuelPrice()) * .16 * mafMapCalculated / 14.7 * 60 / 6.701 * 1 * hourDiffFinal;
                        } else if (selectedVehicleToLookForFuelPrice == 2) {
                            fuelPerMileGrams = Float.valueOf(Constants3.getInstance().getFuelPrice()) * .16 * mafMapCalculated / 14.7 * 60 / 6.701 * 1 * hourDiffFinal;
                        } else if (selectedVehicleToLookForFuelPrice == 3) {
                            fuelPerMileGrams = Float.valueOf(Constants4.getInstance().getFuelPrice()) * .16 * mafMapCalculated / 14.7 * 60 / 6.701 * 1 * hourDiffFinal;
                        }
                        topRightBigLabel.setText(formatNumericString(String.format("%.2f", (float) fuelPerMileGrams),""));
                        if (newVehicleSpeedArrayRearIndex > 0) {
                            if (Constants1.getInstance().getVehicleSpeedArray().get(newVehicleSpeedArrayRearIndex - 1) == 0) {
                                if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    if (counterForTopLeft == 3) {
                                        topLeftBigLabel.setText(formatNumericString("0", "MPG"));
                                    } else if (counterForTopLeft == 1) {
                                        topLeftBigLabel.setText("");
                                        //angle should be 0.
                                        dg1TopLeftCenterTextView.setText("0");
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);

                                    } else if (counterForTopLeft == 5) {
                                        dg1TopLeftPlotText.setText("0 MPG");
                                    }
                                } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    if (counterForTopLeft == 3) {
                                        topLeftBigLabel.setText(formatNumericString("0", "km/Liter"));
                                    } else if (counterForTopLeft == 1) {
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText("0");
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);

                                    } else if (counterForTopLeft == 5) {
                                        dg1TopLeftPlotText.setText("0 km/Liter");
                                    }
                                } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    if (counterForTopLeft == 3) {
                                        topLeftBigLabel.setText(formatNumericString("0", "L-100km"));
                                    } else if (counterForTopLeft == 1) {
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText("0");
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);

                                    } else if (counterForTopLeft == 5) {
                                        dg1TopLeftPlotText.setText("0 L-100km");
                                    }
                                }
                                float sumMpgAvg = sum(Constants1.getInstance().getVehicleMPGAVG());
                                Log.d("Drive Green Acitivity 1", "onReceive: sum mpg ====== " + sumMpgAvg);
                                float mpgAvg = sumMpgAvg / Constants1.getInstance().getVehicleMPGAVG().size();
                                Log.d("Drive Green Acitivity 1", "onReceive: avg mpg ======" + mpgAvg);
                                if (counterForTopLeft == 2){
                                    if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)mpgAvg),"MPG"));
                                    } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",mpgAvg*0.425144),"km/L"));
                                    } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)(235.215/mpgAvg)),"L-100km"));
                                    }
                                }
                                if (counterForTopLeft == 6){
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(dg1TopLeftGraphView, (float) mpgAvg);
                                        }
                                    });
                                    if (Constants1.getInstance().getFuelEfficiencyUnits()=="MPG"){
                                        dg1TopLeftPlotText.setText(String.format("%.0f",(float)mpgAvg) + " MPG");
                                    }else if (Constants1.getInstance().getFuelEfficiencyUnits()=="km/Liter"){
                                        dg1TopLeftPlotText.setText(String.format("%.0f",mpgAvg*0.425144) + " km/L");
                                    }else if (Constants1.getInstance().getFuelEfficiencyUnits()=="Liter-100km"){
                                        dg1TopLeftPlotText.setText(String.format("%.0f",(float)(235.215/mpgAvg)) + " L-100km");
                                    }
                                }
                                if (counterForTopLeft == 4){
                                    if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)mpgAvg),"MPG"));
                                    } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",mpgAvg*0.425144),"km/L"));
                                    } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)(235.215/mpgAvg)),"L-100km"));
                                    }
                                }
                            } else if (Constants1.getInstance().getVehicleSpeedArray().get(newVehicleSpeedArrayRearIndex - 1) != 0) {
                                if (curMPG <= 100 && curMPG > 0) {
                                    Constants1.getInstance().getVehicleMPGAVG().add((float) curMPG);
                                } else if (curMPG > 100) {
                                    Constants1.getInstance().getVehicleMPGAVG().add(100f);
                                }
                                if (counterForTopLeft == 3){
                                    if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)curMPG),"MPG"));
                                    } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)(curMPG*0.425144)),"km/L"));
                                    } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)(235.215/curMPG)),"L-100km"));
                                    }
                                }
                                if (counterForTopLeft == 5){
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(dg1TopLeftGraphView, (float)curMPG);
                                        }
                                    });
                                    if (Constants1.getInstance().getFuelEfficiencyUnits()=="MPG"){
                                        dg1TopLeftPlotText.setText(String.format("%.0f",(float)curMPG) + " MPG");
                                    }else if (Constants1.getInstance().getFuelEfficiencyUnits()=="km/Liter"){
                                        dg1TopLeftPlotText.setText(String.format("%.0f",(float)(curMPG*0.425144)) + " km/L");
                                    }else if (Constants1.getInstance().getFuelEfficiencyUnits()=="Liter-100km"){
                                        dg1TopLeftPlotText.setText(String.format("%.0f",(float)(235.215/curMPG)) + " L-100km");
                                    }
                                }

                                if (counterForTopLeft == 1){
                                    if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText(String.format("%.0f",(float)(curMPG)));
                                        if (curMPG <=60 && curMPG >0){
                                            rotateAnim(dg1TopLeftBlackRainbowImageView,(float)curMPG *3);
                                        } else if (curMPG >60){
                                            rotateAnim(dg1TopLeftBlackRainbowImageView,(float)180);
                                        }else {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView,(float)0);
                                        }
                                    } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText(String.format("%.0f",(float)(curMPG*0.425144)));
                                        if (curMPG *0.425144 <=48 && curMPG*0.425144 >0){
                                            rotateAnim(dg1TopLeftBlackRainbowImageView,(float)(curMPG * 0.425144) *3);
                                        } else if (curMPG*0.425144 >48){
                                            rotateAnim(dg1TopLeftBlackRainbowImageView,(float)180);
                                        }else {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView,(float)0);
                                        }
                                    } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText(String.format("%.0f",(float)(235.215/curMPG)));
                                        if (235.215/(float)curMPG <=120 && 235.215/(float)curMPG>0){
                                            rotateAnim(dg1TopLeftBlackRainbowImageView,(float)(235.215/curMPG) *1);
                                        } else if (235.215/(float)curMPG >120){
                                            rotateAnim(dg1TopLeftBlackRainbowImageView,(float)180);
                                        }else {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView,(float)0);
                                        }
                                    }
                                }

                                float sumMpgAvg = sum(Constants1.getInstance().getVehicleMPGAVG());
                                Log.d("Drive Green Acitivity 1", "onReceive: sum mpg ====== " + sumMpgAvg);
                                float mpgAvg = sumMpgAvg / Constants1.getInstance().getVehicleMPGAVG().size();
                                Log.d("Drive Green Acitivity 1", "onReceive: avg mpg ======" + mpgAvg);
                                if (counterForTopLeft == 2){
                                    if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)mpgAvg),"MPG"));
                                    } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",mpgAvg*0.425144),"km/L"));
                                    } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)(235.215/mpgAvg)),"L-100km"));
                                    }
                                }
                                if (counterForTopLeft == 6){
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(dg1TopLeftGraphView, (float) mpgAvg);
                                        }
                                    });
                                    if (Constants1.getInstance().getFuelEfficiencyUnits()=="MPG"){
                                        dg1TopLeftPlotText.setText(String.format("%.0f",(float)mpgAvg) + " MPG");
                                    }else if (Constants1.getInstance().getFuelEfficiencyUnits()=="km/Liter"){
                                        dg1TopLeftPlotText.setText(String.format("%.0f",mpgAvg*0.425144) + " km/L");
                                    }else if (Constants1.getInstance().getFuelEfficiencyUnits()=="Liter-100km"){
                                        dg1TopLeftPlotText.setText(String.format("%.0f",(float)(235.215/mpgAvg)) + " L-100km");
                                    }
                                }
                                if (counterForTopLeft == 4){
                                    if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)mpgAvg),"MPG"));
                                    } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",mpgAvg*0.425144),"km/L"));
                                    } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)(235.215/mpgAvg)),"L-100km"));
                                    }
                                }
                                // elapsed seconds between the first and the last hhmmss time stamp
                                String firstState = Constants1.getInstance().getTimeStampArray().get(0);
                                String lastState = Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size()-1);
                                String firstHour = firstState.substring(0,2);
                                String lastHour = lastState.substring(0,2);
                                String firstMin = firstState.substring(2,4);
                                String lastMin = lastState.substring(2,4);
                                String firstSec = firstState.substring(4);
                                String lastSec = lastState.substring(4);
                                double totalSecs = 0;
                                totalSecs += (-Double.parseDouble(firstHour) * 60 * 60);
                                totalSecs += (-Double.parseDouble(firstMin) * 60);
                                totalSecs += (-Double.parseDouble(firstSec));
                                totalSecs += (Double.parseDouble(lastHour) * 60 * 60);
                                totalSecs += (Double.parseDouble(lastMin) * 60);
                                totalSecs += Double.parseDouble(lastSec);
                                if (totalSecs!=0) {
                                    if ((int) totalSecs % (60) == 0) {
                                        if (Constants1.getInstance().getZeroToFiveArray().size()!=0) {
                                            Constants1.getInstance().getZeroToFiveArray().remove(0);
                                            Constants1.getInstance().getZeroToFiveArray().add(mpgAvg);
                                            while (Constants1.getInstance().getZeroToFiveArray().size() < 5) {
                                                Constants1.getInstance().getZeroToFiveArray().add(0f);
                                            }
                                        }
                                    }
                                }
                                if (totalSecs!=0) {
                                    if ((int) totalSecs % (60 * 3) == 0) {
                                        if (Constants1.getInstance().getZeroToThirtyArray().size()!=0) {
                                            Constants1.getInstance().getZeroToThirtyArray().remove(0);
                                            Constants1.getInstance().getZeroToThirtyArray().add(mpgAvg);
                                            while (Constants1.getInstance().getZeroToThirtyArray().size() < 10) {
                                                Constants1.getInstance().getZeroToThirtyArray().add(0f);
                                            }
                                        }
                                    }
                                }
                                if (totalSecs!=0) {
                                    if ((int) totalSecs % (60 * 30) == 0) {
                                        if (Constants1.getInstance().getZeroToTwoArray().size()!=0) {
                                            Constants1.getInstance().getZeroToTwoArray().remove(0);
                                            Constants1.getInstance().getZeroToTwoArray().add(mpgAvg);
                                            while (Constants1.getInstance().getZeroToTwoArray().size() < 4) {
                                                Constants1.getInstance().getZeroToTwoArray().add(0f);
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                } else if (choosedVehicle == 1) {
                    // Same flow as the Constants0 branch, but every list and setting comes from
                    // Constants2.
                    Constants2.getInstance().getMap().add((float) hexToIntValue);
                    if (mafAvailableOrNot == false){
                        double mafHexToValue = 0.2953 * (double) hexToIntValue;
                        if (mafHexToValue >= 11.6) {
                            Constants2.getInstance().getMaf().add((float) (((mafHexToValue - 6) / 2.8) / 0.132277));
                        } else if (mafHexToValue >= 7.8 && mafHexToValue < 11.6) {
                            Constants2.getInstance().getMaf().add((float) (((mafHexToValue - 3.8) / 4) / 0.132277));
                        } else {
                            Constants2.getInstance().getMaf().add((float) ((mafHexToValue / 7.8) / 0.132277));
                        }
                        int newVehicleSpeedArrayRearIndex = Constants2.getInstance().getVehicleSpeedArray().size();
                        int newMafArrayRearIndex = Constants2.getInstance().getMaf().size();
                        double curSpeed =  Constants2.getInstance().getVehicleSpeedArray().get(newVehicleSpeedArrayRearIndex - 1);
                        double curMaf = Constants2.getInstance().getMaf().get(newMafArrayRearIndex - 1);
                        //convert to mpg

                        final double curSpeedMiles = curSpeed * .621;
                        double curMpgCalculated = (curMaf * 0.132277) / 100;
                        final double curMpgGalPerHour = curMpgCalculated / 14.7 * 60 / 6.701 * 1;
                        final double curMPG = curSpeedMiles / curMpgGalPerHour / 100;
                        if (Constants2.getInstance().getFuelEfficiencyUnits()=="MPG"){
                            if (counterForTopLeft == 3){
                                topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)curMPG),"MPG"));
                            }else if (counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText(String.format("%.0f",(float)(curMPG)));
                                if (curMPG <=60 && curMPG >0){
                                    rotateAnim(dg1TopLeftBlackRainbowImageView,(float)curMPG *3);
                                } else if (curMPG >60){
                                    rotateAnim(dg1TopLeftBlackRainbowImageView,(float)180);
                                }else {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView,(float)0);
                                }
                            }else if (counterForTopLeft == 5){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1TopLeftGraphView, (float)curMPG);
                                    }
                                });
                                dg1TopLeftPlotText.setText(String.format("%.0f",(float)curMPG) + " MPG");
                            }
                        }else if (Constants2.getInstance().getFuelEfficiencyUnits()=="km/Liter"){
                            if (counterForTopLeft == 3){
                                topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)(curMPG*0.425144)),"km/L"));
                            }else if (counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText(String.format("%.0f",(float)(curMPG*0.425144)));
                                if ((float)curMPG*0.425144 <=48 && (float)curMPG*0.425144 >0){
                                    rotateAnim(dg1TopLeftBlackRainbowImageView,(float)(curMPG * 0.425144) *3);
                                } else if ((float)curMPG*0.425144 >48){
                                    rotateAnim(dg1TopLeftBlackRainbowImageView,(float)180);
                                }else {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView,(float)0);
                                }
                            }else if (counterForTopLeft == 5){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1TopLeftGraphView, (float) (curMPG*0.425144));
                                    }
                                });
                                dg1TopLeftPlotText.setText(String.format("%.0f",(float)(curMPG * 0.425144)) + " km/L");
                            }
                        }else if (Constants2.getInstance().getFuelEfficiencyUnits()=="Liter-100km"){
                            if (counterForTopLeft == 3){
                                topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)(235.215/curMPG)),"L-100km"));
                            }else if (counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText(String.format("%.0f",(float)(235.215/curMPG)));
                                if (235.215/(float)curMPG <=120 && 235.215/(float)curMPG>0){
                                    rotateAnim(dg1TopLeftBlackRainbowImageView,(float)(235.215/curMPG) *1);
                                } else if (235.215/(float)curMPG >120){
                                    rotateAnim(dg1TopLeftBlackRainbowImageView,(float)180);
                                }else {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView,(float)0);
                                }
                            }else if (counterForTopLeft == 5){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1TopLeftGraphView, (float) (235.215/curMPG));
                                    }
                                });
                                dg1TopLeftPlotText.setText(String.format("%.0f",(float)(235.215 / curMPG)) + " L-100km");
                            }
                        }
                    }
                    if (mafAvailableOrNot == false){
                        double mafHexToValue = 0.2953 * (double) hexToIntValue;
                        if (mafHexToValue >= 11.6) {
                            Constants2.getInstance().getMaf().add((float) (((mafHexToValue - 6) / 2.8) / 0.132277));
                        } else if (mafHexToValue >= 7.8 && mafHexToValue < 11.6) {
                            Constants2.getInstance().getMaf().add((float) (((mafHexToValue - 3.8) / 4) / 0.132277));
                        } else {
                            Constants2.getInstance().getMaf().add((float) ((mafHexToValue / 7.8) / 0.132277));
                        }
                        int newVehicleSpeedArrayRearIndex = Constants2.getInstance().getVehicleSpeedArray().size();
                        int newMafArrayRearIndex = Constants2.getInstance().getMaf().size();
                        double curSpeed =  Constants2.getInstance().getVehicleSpeedArray().get(newVehicleSpeedArrayRearIndex - 1);
                        double curMaf = Constants2.getInstance().getMaf().get(newMafArrayRearIndex - 1);
                        //convert to mpg

                        final double curSpeedMiles = curSpeed * .621;
                        double curMpgCalculated = (curMaf * 0.132277) / 100;
                        final double curMpgGalPerHour = curMpgCalculated / 14.7 * 60 / 6.701 * 1;
                        final double curMPG = curSpeedMiles / curMpgGalPerHour / 100;
                        if (Constants2.getInstance().getVehicleSpeedArray().get(newVehicleSpeedArrayRearIndex-1)!=0) {
                            if (curMPG <= 100 && curMPG > 0) {
                                Constants2.getInstance().getVehicleMPGAVG().add((float) curMPG);
                            } else if (curMPG > 100) {
                                Constants2.getInstance().getVehicleMPGAVG().add(100f);
                            }
                        }
                        if (Constants2.getInstance().getFuelEfficiencyUnits()=="MPG"){
                            if (counterForTopLeft == 3){
                                topLeftBigLabel.setText(formatNumericString("-","MPG"));
                            }else if (counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                //angle should be 0.
                                dg1TopLeftCenterTextView.setText("-");
                                rotateAnim(dg1TopLeftBlackRainbowImageView,(float)0);

                            }else if (counterForTopLeft == 5){
                                dg1TopLeftPlotText.setText("- MPG");
                            }
                        }else if (Constants2.getInstance().getFuelEfficiencyUnits()=="km/Liter"){
                            if (counterForTopLeft == 3){
                                topLeftBigLabel.setText(formatNumericString("-","km/Liter"));
                            }else if (counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText("-");
                                rotateAnim(dg1TopLeftBlackRainbowImageView,(float)0);

                            }else if (counterForTopLeft == 5){
                                dg1TopLeftPlotText.setText("- km/Liter");
                            }
                        }else if (Constants2.getInstance().getFuelEfficiencyUnits()=="Liter-100km"){
                            if (counterForTopLeft == 3){
                                topLeftBigLabel.setText(formatNumericString("-","L-100km"));
                            }else if (counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText("-");
                                rotateAnim(dg1TopLeftBlackRainbowImageView,(float)0);

                            }else if (counterForTopLeft == 5){
                                dg1TopLeftPlotText.setText("- L-100km");
                            }
                        }
                        double mh =  Constants2.getInstance().getMaf().get(newMafArrayRearIndex - 1);
                        double mph = mh * 0.132277;
                        double curMaf100 = mph / 100;
                        double curMafGalPerHour = curMaf100 / 14.7 * 60 / 6.701 * 1;
                        Log.d("Drive Green Acitivity 1","process010B 20180201 test ==== : " + Constants2.getInstance().getMaf().size());
                        Log.d("Drive Green Acitivity 1","process010B 20180201 test ==== : " + Constants2.getInstance().getMaf());
                        if (Constants2.getInstance().getMaf().size() % 6 == 0 && Constants2.getInstance().getMaf().size() != 0 || (Constants2.getInstance().getMaf().size()-1)%6 == 0 && Constants2.getInstance().getMaf().size() != 0) {
                            float airflowMinMaxDiff = Collections.max(Constants2.getInstance().getMaf().subList(Constants2.getInstance().counterForEvery9ElementInMafArray,Constants2.getInstance().counterForEvery9ElementInMafArray+6)) - Collections.min(Constants2.getInstance().getMaf().subList(Constants2.getInstance().counterForEvery9ElementInMafArray,Constants2.getInstance().counterForEvery9ElementInMafArray+6));
                            G_airflowMin = 0.5f;
                            G_airflowCeil = 100;
                            if (airflowMinMaxDiff > G_airflowCeil) {
                                airflowMinMaxDiff = G_airflowCeil;
                            }
                            Constants2.getInstance().smoothnessScore = 100 - airflowMinMaxDiff * 100 / G_airflowCeil;
                            if (Constants2.getInstance().smoothnessScore < 0) {
                                Constants2.getInstance().smoothnessScore = 100;
                            }
                            Constants2.getInstance().getSmoothnessScoreArray().add(Constants2.getInstance().getSmoothnessScore());
                            Constants2.getInstance().counterForEvery9ElementInMafArray += 6;
                            if (counterForMiddleLeft == 3) {
                                middleLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)Constants2.getInstance().smoothnessScore),""));
                            }else if (counterForMiddleLeft == 4){
                                middleLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)sum(Constants2.getInstance().getSmoothnessScoreArray()) / (Constants2.getInstance().getSmoothnessScoreArray().size())),""));
                            }else if (counterForMiddleLeft == 1){
                                middleLeftBigLabel.setText("");
                                dg1MiddleLeftCenterTextView.setText(String.format("%.0f",(float)Constants2.getInstance().smoothnessScore));
                                rotateAnim(dg1MiddleLeftBlackRainbowImageView,Constants2.getInstance().smoothnessScore * 1.8f);
                            }else if (counterForMiddleLeft == 2){
                                middleLeftBigLabel.setText("");
                                dg1MiddleLeftCenterTextView.setText(String.format("%.0f",(float)((sum(Constants2.getInstance().getSmoothnessScoreArray()) / (Constants2.getInstance().getSmoothnessScoreArray().size())))));
                                rotateAnim(dg1MiddleLeftBlackRainbowImageView,sum(Constants2.getInstance().getSmoothnessScoreArray()) * 1.8f / (Constants2.getInstance().getSmoothnessScoreArray().size()));
                            }else if (counterForMiddleLeft == 5){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1MiddleLeftGraphView, (float) Constants2.getInstance().smoothnessScore);
                                    }
                                });
                                dg1MiddleLeftPlotText.setText(String.format("%.0f",(float)Constants2.getInstance().smoothnessScore));
                            }else if (counterForMiddleLeft == 6){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1MiddleLeftGraphView, (float) (sum(Constants2.getInstance().getSmoothnessScoreArray()) / (Constants2.getInstance().getSmoothnessScoreArray().size())));
                                    }
                                });
                                dg1MiddleLeftPlotText.setText(String.format("%.0f",(float)(sum(Constants2.getInstance().getSmoothnessScoreArray()) / (Constants2.getInstance().getSmoothnessScoreArray().size()))));
                            }
                        }
                        double smoothnessScoreWeight = Constants2.getInstance().smoothnessScore;
                        double dragScoreWeight = Constants2.getInstance().dragScore;
                        double accelScoreWeight = Constants2.getInstance().finalAccelScore;
                        double decelScoreWeight = Constants2.getInstance().finalDecelScore;
                        float testforMovingAvgScore = (float)(smoothnessScoreWeight * 0.4 + dragScoreWeight * 0.15 + accelScoreWeight * 0.225 + decelScoreWeight * 0.225);
                        Constants2.getInstance().getDriveGreenScoreArray().add(testforMovingAvgScore);
                        float driveGreenScoreAvg = sum(Constants2.getInstance().getDriveGreenScoreArray()) / Constants2.getInstance().getDriveGreenScoreArray().size();
                        Log.d("Drive Green Acitivity 1", "onReceive: drive green score avg === " + driveGreenScoreAvg);
                        float markerRotation;
                        if (driveGreenScoreAvg > 50) {
                            markerRotation = ((driveGreenScoreAvg * 100 - 5000) * 60) / 1000 - 36;

                            averageMarker.setRotation(markerRotation);
                        }

                        centerGaugeText.setText(formatNumericString(String.format("%.0f",testforMovingAvgScore),""));
                        float speedFormat = testforMovingAvgScore * 100f;
                        if (speedFormat > 5000f && speedFormat < 10000f) {
                            speedometer.speedTo((float) ((speedFormat - 5000f) * 2));
                        } else if (speedFormat == 10000f) {
                            speedometer.speedTo(10000f);
                        }
                        double mafSum = sum(Constants2.getInstance().getMaf());
                        float mafMapCalculated = (float) ((mafSum * .132277) / Constants2.getInstance().getMaf().size() / 100);

                        double tempMafFuelUsed = mafMapCalculated / Constants2.getInstance().getFuelTypeAFRRatio() * 60;

                        Constants2.getInstance().setCurrentFuelUsed((float) ((tempMafFuelUsed / 6.701 * Constants2.getInstance().getFuelCompensationFactor()) * hourDiffFinal));
                        Constants2.getInstance().getFuelFlow().add((float) curMafGalPerHour);
                        double fuelPerMileGrams = 0;
                        int selectedVehicleToLookForFuelPrice = choosedVehicle;
                        fuelPerMileGrams = mafMapCalculated * .48 / 14.7 * 60 / 6.701 * 1 * hourDiffFinal;
                        if (selectedVehicleToLookForFuelPrice == -1) {
                            fuelPerMileGrams = Float.valueOf(Constants0.getInstance().getFuelPrice()) * .16 * mafMapCalculated / 14.7 * 60 / 6.701 * 1 * hourDiffFinal;
                        } else if (selectedVehicleToLookForFuelPrice == 0) {
                            fuelPerMileGrams = Float.valueOf(Constants1.getInstance().getFuelPrice()) * .16 * mafMapCalculated / 14.7 * 60 / 6.701 * 1 * hourDiffFinal;
                        } else if (selectedVehicleToLookForFuelPrice == 1) {
                            fuelPerMileGrams = Float.valueOf(Constants2.getInstance().getFuelPrice()) * .16 * mafMapCalculated / 14.7 * 60 / 6.701 * 1 * hourDiffFinal;
                        } else if (selectedVehicleToLookForFuelPrice == 2) {
                            fuelPerMileGrams = Float.valueOf(Constants3.getInstance().getFuelPrice()) * .16 * mafMapCalculated / 14.7 * 60 / 6.701 * 1 * hourDiffFinal;
                        } else if (selectedVehicleToLookForFuelPrice == 3) {
                            fuelPerMileGrams = Float.valueOf(Constants4.getInstance().getFuelPrice()) * .16 * mafMapCalculated / 14.7 * 60 / 6.701 * 1 * hourDiffFinal;
                        }
                        topRightBigLabel.setText(formatNumericString(String.format("%.2f", (float) fuelPerMileGrams),""));
                        if (newVehicleSpeedArrayRearIndex > 0) {
                            if (Constants2.getInstance().getVehicleSpeedArray().get(newVehicleSpeedArrayRearIndex - 1) == 0) {
                                if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    if (counterForTopLeft == 3) {
                                        topLeftBigLabel.setText(formatNumericString("0", "MPG"));
                                    } else if (counterForTopLeft == 1) {
                                        topLeftBigLabel.setText("");
                                        //angle should be 0.
                                        dg1TopLeftCenterTextView.setText("0");
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);

                                    } else if (counterForTopLeft == 5) {
                                        dg1TopLeftPlotText.setText("0 MPG");
                                    }
                                } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    if (counterForTopLeft == 3) {
                                        topLeftBigLabel.setText(formatNumericString("0", "km/Liter"));
                                    } else if (counterForTopLeft == 1) {
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText("0");
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);

                                    } else if (counterForTopLeft == 5) {
                                        dg1TopLeftPlotText.setText("0 km/Liter");
                                    }
                                } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    if (counterForTopLeft == 3) {
                                        topLeftBigLabel.setText(formatNumericString("0", "L-100km"));
                                    } else if (counterForTopLeft == 1) {
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText("0");
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);

                                    } else if (counterForTopLeft == 5) {
                                        dg1TopLeftPlotText.setText("0 L-100km");
                                    }
                                }
                                float sumMpgAvg = sum(Constants2.getInstance().getVehicleMPGAVG());
                                Log.d("Drive Green Acitivity 1", "onReceive: sum mpg ====== " + sumMpgAvg);
                                float mpgAvg = sumMpgAvg / Constants2.getInstance().getVehicleMPGAVG().size();
                                Log.d("Drive Green Acitivity 1", "onReceive: avg mpg ======" + mpgAvg);
                                if (counterForTopLeft == 2){
                                    if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)mpgAvg),"MPG"));
                                    } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",mpgAvg*0.425144),"km/L"));
                                    } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)(235.215/mpgAvg)),"L-100km"));
                                    }
                                }
                                if (counterForTopLeft == 6){
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(dg1TopLeftGraphView, (float) mpgAvg);
                                        }
                                    });
                                    if (Constants2.getInstance().getFuelEfficiencyUnits()=="MPG"){
                                        dg1TopLeftPlotText.setText(String.format("%.0f",(float)mpgAvg) + " MPG");
                                    }else if (Constants2.getInstance().getFuelEfficiencyUnits()=="km/Liter"){
                                        dg1TopLeftPlotText.setText(String.format("%.0f",mpgAvg*0.425144) + " km/L");
                                    }else if (Constants2.getInstance().getFuelEfficiencyUnits()=="Liter-100km"){
                                        dg1TopLeftPlotText.setText(String.format("%.0f",(float)(235.215/mpgAvg)) + " L-100km");
                                    }
                                }
                                if (counterForTopLeft == 4){
                                    if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)mpgAvg),"MPG"));
                                    } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",mpgAvg*0.425144),"km/L"));
                                    } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)(235.215/mpgAvg)),"L-100km"));
                                    }
                                }
                            } else if (Constants2.getInstance().getVehicleSpeedArray().get(newVehicleSpeedArrayRearIndex - 1) != 0) {
                                if (curMPG <= 100 && curMPG > 0) {
                                    Constants2.getInstance().getVehicleMPGAVG().add((float) curMPG);
                                } else if (curMPG > 100) {
                                    Constants2.getInstance().getVehicleMPGAVG().add(100f);
                                }
                                if (counterForTopLeft == 3){
                                    if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)curMPG),"MPG"));
                                    } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)(curMPG*0.425144)),"km/L"));
                                    } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)(235.215/curMPG)),"L-100km"));
                                    }
                                }
                                if (counterForTopLeft == 5){
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(dg1TopLeftGraphView, (float)curMPG);
                                        }
                                    });
                                    if (Constants2.getInstance().getFuelEfficiencyUnits()=="MPG"){
                                        dg1TopLeftPlotText.setText(String.format("%.0f",(float)curMPG) + " MPG");
                                    }else if (Constants2.getInstance().getFuelEfficiencyUnits()=="km/Liter"){
                                        dg1TopLeftPlotText.setText(String.format("%.0f",(float)(curMPG*0.425144)) + " km/L");
                                    }else if (Constants2.getInstance().getFuelEfficiencyUnits()=="Liter-100km"){
                                        dg1TopLeftPlotText.setText(String.format("%.0f",(float)(235.215/curMPG)) + " L-100km");
                                    }
                                }

                                if (counterForTopLeft == 1){
                                    if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText(String.format("%.0f",(float)(curMPG)));
                                        if (curMPG <=60 && curMPG >0){
                                            rotateAnim(dg1TopLeftBlackRainbowImageView,(float)curMPG *3);
                                        } else if (curMPG >60){
                                            rotateAnim(dg1TopLeftBlackRainbowImageView,(float)180);
                                        }else {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView,(float)0);
                                        }
                                    } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText(String.format("%.0f",(float)(curMPG*0.425144)));
                                        if (curMPG *0.425144 <=48 && curMPG*0.425144 >0){
                                            rotateAnim(dg1TopLeftBlackRainbowImageView,(float)(curMPG * 0.425144) *3);
                                        } else if (curMPG*0.425144 >48){
                                            rotateAnim(dg1TopLeftBlackRainbowImageView,(float)180);
                                        }else {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView,(float)0);
                                        }
                                    } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText(String.format("%.0f",(float)(235.215/curMPG)));
                                        if (235.215/(float)curMPG <=120 && 235.215/(float)curMPG>0){
                                            rotateAnim(dg1TopLeftBlackRainbowImageView,(float)(235.215/curMPG) *1);
                                        } else if (235.215/(float)curMPG >120){
                                            rotateAnim(dg1TopLeftBlackRainbowImageView,(float)180);
                                        }else {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView,(float)0);
                                        }
                                    }
                                }

                                float sumMpgAvg = sum(Constants2.getInstance().getVehicleMPGAVG());
                                Log.d("Drive Green Acitivity 1", "onReceive: sum mpg ====== " + sumMpgAvg);
                                float mpgAvg = sumMpgAvg / Constants2.getInstance().getVehicleMPGAVG().size();
                                Log.d("Drive Green Acitivity 1", "onReceive: avg mpg ======" + mpgAvg);
                                if (counterForTopLeft == 2){
                                    if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)mpgAvg),"MPG"));
                                    } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",mpgAvg*0.425144),"km/L"));
                                    } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)(235.215/mpgAvg)),"L-100km"));
                                    }
                                }
                                if (counterForTopLeft == 6){
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(dg1TopLeftGraphView, (float) mpgAvg);
                                        }
                                    });
                                    if (Constants2.getInstance().getFuelEfficiencyUnits()=="MPG"){
                                        dg1TopLeftPlotText.setText(String.format("%.0f",(float)mpgAvg) + " MPG");
                                    }else if (Constants2.getInstance().getFuelEfficiencyUnits()=="km/Liter"){
                                        dg1TopLeftPlotText.setText(String.format("%.0f",mpgAvg*0.425144) + " km/L");
                                    }else if (Constants2.getInstance().getFuelEfficiencyUnits()=="Liter-100km"){
                                        dg1TopLeftPlotText.setText(String.format("%.0f",(float)(235.215/mpgAvg)) + " L-100km");
                                    }
                                }
                                if (counterForTopLeft == 4){
                                    if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)mpgAvg),"MPG"));
                                    } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",mpgAvg*0.425144),"km/L"));
                                    } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)(235.215/mpgAvg)),"L-100km"));
                                    }
                                }
                                // elapsed seconds between the first and the last hhmmss time stamp
                                String firstState = Constants2.getInstance().getTimeStampArray().get(0);
                                String lastState = Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size()-1);
                                String firstHour = firstState.substring(0,2);
                                String lastHour = lastState.substring(0,2);
                                String firstMin = firstState.substring(2,4);
                                String lastMin = lastState.substring(2,4);
                                String firstSec = firstState.substring(4);
                                String lastSec = lastState.substring(4);
                                double totalSecs = 0;
                                totalSecs += (-Double.parseDouble(firstHour) * 60 * 60);
                                totalSecs += (-Double.parseDouble(firstMin) * 60);
                                totalSecs += (-Double.parseDouble(firstSec));
                                totalSecs += (Double.parseDouble(lastHour) * 60 * 60);
                                totalSecs += (Double.parseDouble(lastMin) * 60);
                                totalSecs += Double.parseDouble(lastSec);
                                if (totalSecs!=0) {
                                    if ((int) totalSecs % (60) == 0) {
                                        if (Constants2.getInstance().getZeroToFiveArray().size()!=0) {
                                            Constants2.getInstance().getZeroToFiveArray().remove(0);
                                            Constants2.getInstance().getZeroToFiveArray().add(mpgAvg);
                                            while (Constants2.getInstance().getZeroToFiveArray().size() < 5) {
                                                Constants2.getInstance().getZeroToFiveArray().add(0f);
                                            }
                                        }
                                    }
                                }
                                if (totalSecs!=0) {
                                    if ((int) totalSecs % (60 * 3) == 0) {
                                        if (Constants2.getInstance().getZeroToThirtyArray().size()!=0) {
                                            Constants2.getInstance().getZeroToThirtyArray().remove(0);
                                            Constants2.getInstance().getZeroToThirtyArray().add(mpgAvg);
                                            while (Constants2.getInstance().getZeroToThirtyArray().size() < 10) {
                                                Constants2.getInstance().getZeroToThirtyArray().add(0f);
                                            }
                                        }
                                    }
                                }
                                if (totalSecs!=0) {
                                    if ((int) totalSecs % (60 * 30) == 0) {
                                        if (Constants2.getInstance().getZeroToTwoArray().size()!=0) {
                                            Constants2.getInstance().getZeroToTwoArray().remove(0);
                                            Constants2.getInstance().getZeroToTwoArray().add(mpgAvg);
                                            while (Constants2.getInstance().getZeroToTwoArray().size() < 4) {
                                                Constants2.getInstance().getZeroToTwoArray().add(0f);
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                } else if (choosedVehicle == 2) {
                    // Same flow as the Constants0 branch, but every list and setting comes from
                    // Constants3.
                    Constants3.getInstance().getMap().add((float) hexToIntValue);
                    if (mafAvailableOrNot == false){
                        double mafHexToValue = 0.2953 * (double) hexToIntValue;
                        if (mafHexToValue >= 11.6) {
                            Constants3.getInstance().getMaf().add((float) (((mafHexToValue - 6) / 2.8) / 0.132277));
                        } else if (mafHexToValue >= 7.8 && mafHexToValue < 11.6) {
                            Constants3.getInstance().getMaf().add((float) (((mafHexToValue - 3.8) / 4) / 0.132277));
                        } else {
                            Constants3.getInstance().getMaf().add((float) ((mafHexToValue / 7.8) / 0.132277));
                        }
                        int newVehicleSpeedArrayRearIndex = Constants3.getInstance().getVehicleSpeedArray().size();
                        int newMafArrayRearIndex = Constants3.getInstance().getMaf().size();
                        double curSpeed =  Constants3.getInstance().getVehicleSpeedArray().get(newVehicleSpeedArrayRearIndex - 1);
                        double curMaf = Constants3.getInstance().getMaf().get(newMafArrayRearIndex - 1);
                        //convert to mpg

                        final double curSpeedMiles = curSpeed * .621;
                        double curMpgCalculated = (curMaf * 0.132277) / 100;
                        final double curMpgGalPerHour = curMpgCalculated / 14.7 * 60 / 6.701 * 1;
                        final double curMPG = curSpeedMiles / curMpgGalPerHour / 100;
                        if (Constants3.getInstance().getFuelEfficiencyUnits()=="MPG"){
                            if (counterForTopLeft == 3){
                                topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)curMPG),"MPG"));
                            }else if (counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText(String.format("%.0f",(float)(curMPG)));
                                if (curMPG <=60 && curMPG >0){
                                    rotateAnim(dg1TopLeftBlackRainbowImageView,(float)curMPG *3);
                                } else if (curMPG >60){
                                    rotateAnim(dg1TopLeftBlackRainbowImageView,(float)180);
                                }else {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView,(float)0);
                                }
                            }else if (counterForTopLeft == 5){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1TopLeftGraphView, (float)curMPG);
                                    }
                                });
                                dg1TopLeftPlotText.setText(String.format("%.0f",(float)curMPG) + " MPG");
                            }
                        }else if (Constants3.getInstance().getFuelEfficiencyUnits()=="km/Liter"){
                            if (counterForTopLeft == 3){
                                topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)(curMPG*0.425144)),"km/L"));
                            }else if (counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText(String.format("%.0f",(float)(curMPG*0.425144)));
                                if ((float)curMPG*0.425144 <=48 && (float)curMPG*0.425144 >0){
                                    rotateAnim(dg1TopLeftBlackRainbowImageView,(float)(curMPG * 0.425144) *3);
                                } else if ((float)curMPG*0.425144 >48){
                                    rotateAnim(dg1TopLeftBlackRainbowImageView,(float)180);
                                }else {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView,(float)0);
                                }
                            }else if (counterForTopLeft == 5){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1TopLeftGraphView, (float) (curMPG*0.425144));
                                    }
                                });
                                dg1TopLeftPlotText.setText(String.format("%.0f",(float)(curMPG * 0.425144)) + " km/L");
                            }
                        }else if (Constants3.getInstance().getFuelEfficiencyUnits()=="Liter-100km"){
                            if (counterForTopLeft == 3){
                                topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)(235.215/curMPG)),"L-100km"));
                            }else if (counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText(String.format("%.0f",(float)(235.215/curMPG)));
                                if (235.215/(float)curMPG <=120 && 235.215/(float)curMPG>0){
                                    rotateAnim(dg1TopLeftBlackRainbowImageView,(float)(235.215/curMPG) *1);
                                } else if (235.215/(float)curMPG >120){
                                    rotateAnim(dg1TopLeftBlackRainbowImageView,(float)180);
                                }else {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView,(float)0);
                                }
                            }else if (counterForTopLeft == 5){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1TopLeftGraphView, (float) (235.215/curMPG));
                                    }
                                });
                                dg1TopLeftPlotText.setText(String.format("%.0f",(float)(235.215 / curMPG)) + " L-100km");
                            }
                        }
                    }
                    if (mafAvailableOrNot == false){
                        double mafHexToValue = 0.2953 * (double) hexToIntValue;
                        if (mafHexToValue >= 11.6) {
                            Constants3.getInstance().getMaf().add((float) (((mafHexToValue - 6) / 2.8) / 0.132277));
                        } else if (mafHexToValue >= 7.8 && mafHexToValue < 11.6) {
                            Constants3.getInstance().getMaf().add((float) (((mafHexToValue - 3.8) / 4) / 0.132277));
                        } else {
                            Constants3.getInstance().getMaf().add((float) ((mafHexToValue / 7.8) / 0.132277));
                        }
                        int newVehicleSpeedArrayRearIndex = Constants3.getInstance().getVehicleSpeedArray().size();
                        int newMafArrayRearIndex = Constants3.getInstance().getMaf().size();
                        double curSpeed =  Constants3.getInstance().getVehicleSpeedArray().get(newVehicleSpeedArrayRearIndex - 1);
                        double curMaf = Constants3.getInstance().getMaf().get(newMafArrayRearIndex - 1);
                        //convert to mpg

                        final double curSpeedMiles = curSpeed * .621;
                        double curMpgCalculated = (curMaf * 0.132277) / 100;
                        final double curMpgGalPerHour = curMpgCalculated / 14.7 * 60 / 6.701 * 1;
                        final double curMPG = curSpeedMiles / curMpgGalPerHour / 100;
                        if (Constants3.getInstance().getVehicleSpeedArray().get(newVehicleSpeedArrayRearIndex-1)!=0) {
                            if (curMPG <= 100 && curMPG > 0) {
                                Constants3.getInstance().getVehicleMPGAVG().add((float) curMPG);
                            } else if (curMPG > 100) {
                                Constants3.getInstance().getVehicleMPGAVG().add(100f);
                            }
                        }
                        if (Constants3.getInstance().getFuelEfficiencyUnits()=="MPG"){
                            if (counterForTopLeft == 3){
                                topLeftBigLabel.setText(formatNumericString("-","MPG"));
                            }else if (counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                //angle should be 0.
                                dg1TopLeftCenterTextView.setText("-");
                                rotateAnim(dg1TopLeftBlackRainbowImageView,(float)0);

                            }else if (counterForTopLeft == 5){
                                dg1TopLeftPlotText.setText("- MPG");
                            }
                        }else if (Constants3.getInstance().getFuelEfficiencyUnits()=="km/Liter"){
                            if (counterForTopLeft == 3){
                                topLeftBigLabel.setText(formatNumericString("-","km/Liter"));
                            }else if (counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText("-");
                                rotateAnim(dg1TopLeftBlackRainbowImageView,(float)0);

                            }else if (counterForTopLeft == 5){
                                dg1TopLeftPlotText.setText("- km/Liter");
                            }
                        }else if (Constants3.getInstance().getFuelEfficiencyUnits()=="Liter-100km"){
                            if (counterForTopLeft == 3){
                                topLeftBigLabel.setText(formatNumericString("-","L-100km"));
                            }else if (counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText("-");
                                rotateAnim(dg1TopLeftBlackRainbowImageView,(float)0);

                            }else if (counterForTopLeft == 5){
                                dg1TopLeftPlotText.setText("- L-100km");
                            }
                        }
                        double mh =  Constants3.getInstance().getMaf().get(newMafArrayRearIndex - 1);
                        double mph = mh * 0.132277;
                        double curMaf100 = mph / 100;
                        double curMafGalPerHour = curMaf100 / 14.7 * 60 / 6.701 * 1;
                        Log.d("Drive Green Acitivity 1","process010B 20180201 test ==== : " + Constants3.getInstance().getMaf().size());
                        Log.d("Drive Green Acitivity 1","process010B 20180201 test ==== : " + Constants3.getInstance().getMaf());
                        if (Constants3.getInstance().getMaf().size() % 6 == 0 && Constants3.getInstance().getMaf().size() != 0 || (Constants3.getInstance().getMaf().size()-1)%6 == 0 && Constants3.getInstance().getMaf().size() != 0) {
                            float airflowMinMaxDiff = Collections.max(Constants3.getInstance().getMaf().subList(Constants3.getInstance().counterForEvery9ElementInMafArray,Constants3.getInstance().counterForEvery9ElementInMafArray+6)) - Collections.min(Constants3.getInstance().getMaf().subList(Constants3.getInstance().counterForEvery9ElementInMafArray,Constants3.getInstance().counterForEvery9ElementInMafArray+6));
                            G_airflowMin = 0.5f;
                            G_airflowCeil = 100;
                            if (airflowMinMaxDiff > G_airflowCeil) {
                                airflowMinMaxDiff = G_airflowCeil;
                            }
                            Constants3.getInstance().smoothnessScore = 100 - airflowMinMaxDiff * 100 / G_airflowCeil;
                            if (Constants3.getInstance().smoothnessScore < 0) {
                                Constants3.getInstance().smoothnessScore = 100;
                            }
                            Constants3.getInstance().getSmoothnessScoreArray().add(Constants3.getInstance().getSmoothnessScore());
                            Constants3.getInstance().counterForEvery9ElementInMafArray += 6;
                            if (counterForMiddleLeft == 3) {
                                middleLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)Constants3.getInstance().smoothnessScore),""));
                            }else if (counterForMiddleLeft == 4){
                                middleLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)sum(Constants3.getInstance().getSmoothnessScoreArray()) / (Constants3.getInstance().getSmoothnessScoreArray().size())),""));
                            }else if (counterForMiddleLeft == 1){
                                middleLeftBigLabel.setText("");
                                dg1MiddleLeftCenterTextView.setText(String.format("%.0f",(float)Constants3.getInstance().smoothnessScore));
                                rotateAnim(dg1MiddleLeftBlackRainbowImageView,Constants3.getInstance().smoothnessScore * 1.8f);
                            }else if (counterForMiddleLeft == 2){
                                middleLeftBigLabel.setText("");
                                dg1MiddleLeftCenterTextView.setText(String.format("%.0f",(float)((sum(Constants3.getInstance().getSmoothnessScoreArray()) / (Constants3.getInstance().getSmoothnessScoreArray().size())))));
                                rotateAnim(dg1MiddleLeftBlackRainbowImageView,sum(Constants3.getInstance().getSmoothnessScoreArray()) * 1.8f / (Constants3.getInstance().getSmoothnessScoreArray().size()));
                            }else if (counterForMiddleLeft == 5){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1MiddleLeftGraphView, (float) Constants3.getInstance().smoothnessScore);
                                    }
                                });
                                dg1MiddleLeftPlotText.setText(String.format("%.0f",(float)Constants3.getInstance().smoothnessScore));
                            }else if (counterForMiddleLeft == 6){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1MiddleLeftGraphView, (float) (sum(Constants3.getInstance().getSmoothnessScoreArray()) / (Constants3.getInstance().getSmoothnessScoreArray().size())));
                                    }
                                });
                                dg1MiddleLeftPlotText.setText(String.format("%.0f",(float)(sum(Constants3.getInstance().getSmoothnessScoreArray()) / (Constants3.getInstance().getSmoothnessScoreArray().size()))));
                            }
                        }
                        double smoothnessScoreWeight = Constants3.getInstance().smoothnessScore;
                        double dragScoreWeight = Constants3.getInstance().dragScore;
                        double accelScoreWeight = Constants3.getInstance().finalAccelScore;
                        double decelScoreWeight = Constants3.getInstance().finalDecelScore;
                        float testforMovingAvgScore = (float)(smoothnessScoreWeight * 0.4 + dragScoreWeight * 0.15 + accelScoreWeight * 0.225 + decelScoreWeight * 0.225);
                        Constants3.getInstance().getDriveGreenScoreArray().add(testforMovingAvgScore);
                        float driveGreenScoreAvg = sum(Constants3.getInstance().getDriveGreenScoreArray()) / Constants3.getInstance().getDriveGreenScoreArray().size();
                        Log.d("Drive Green Acitivity 1", "onReceive: drive green score avg === " + driveGreenScoreAvg);
                        float markerRotation;
                        if (driveGreenScoreAvg > 50) {
                            markerRotation = ((driveGreenScoreAvg * 100 - 5000) * 60) / 1000 - 36;

                            averageMarker.setRotation(markerRotation);
                        }

                        centerGaugeText.setText(formatNumericString(String.format("%.0f",testforMovingAvgScore),""));
                        float speedFormat = testforMovingAvgScore * 100f;
                        if (speedFormat > 5000f && speedFormat < 10000f) {
                            speedometer.speedTo((float) ((speedFormat - 5000f) * 2));
                        } else if (speedFormat == 10000f) {
                            speedometer.speedTo(10000f);
                        }
                        double mafSum = sum(Constants3.getInstance().getMaf());
                        float mafMapCalculated = (float) ((mafSum * .132277) / Constants3.getInstance().getMaf().size() / 100);

                        double tempMafFuelUsed = mafMapCalculated / Constants3.getInstance().getFuelTypeAFRRatio() * 60;

                        Constants3.getInstance().setCurrentFuelUsed((float) ((tempMafFuelUsed / 6.701 * Constants3.getInstance().getFuelCompensationFactor()) * hourDiffFinal));
                        Constants3.getInstance().getFuelFlow().add((float) curMafGalPerHour);
                        double fuelPerMileGrams = 0;
                        int selectedVehicleToLookForFuelPrice = choosedVehicle;
                        fuelPerMileGrams = mafMapCalculated * .48 / 14.7 * 60 / 6.701 * 1 * hourDiffFinal;
                        if (selectedVehicleToLookForFuelPrice == -1) {
                            fuelPerMileGrams = Float.valueOf(Constants0.getInstance().getFuelPrice()) * .16 * mafMapCalculated / 14.7 * 60 / 6.701 * 1 * hourDiffFinal;
                        } else if (selectedVehicleToLookForFuelPrice == 0) {
                            fuelPerMileGrams = Float.valueOf(Constants1.getInstance().getFuelPrice()) * .16 * mafMapCalculated / 14.7 * 60 / 6.701 * 1 * hourDiffFinal;
                        } else if (selectedVehicleToLookForFuelPrice == 1) {
                            fuelPerMileGrams = Float.valueOf(Constants2.getInstance().getFuelPrice()) * .16 * mafMapCalculated / 14.7 * 60 / 6.701 * 1 * hourDiffFinal;
                        } else if (selectedVehicleToLookForFuelPrice == 2) {
                            fuelPerMileGrams = Float.valueOf(Constants3.getInstance().getFuelPrice()) * .16 * mafMapCalculated / 14.7 * 60 / 6.701 * 1 * hourDiffFinal;
                        } else if (selectedVehicleToLookForFuelPrice == 3) {
                            fuelPerMileGrams = Float.valueOf(Constants4.getInstance().getFuelPrice()) * .16 * mafMapCalculated / 14.7 * 60 / 6.701 * 1 * hourDiffFinal;
                        }
                        topRightBigLabel.setText(formatNumericString(String.format("%.2f", (float) fuelPerMileGrams),""));
                        if (newVehicleSpeedArrayRearIndex > 0) {
                            if (Constants3.getInstance().getVehicleSpeedArray().get(newVehicleSpeedArrayRearIndex - 1) == 0) {
                                if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    if (counterForTopLeft == 3) {
                                        topLeftBigLabel.setText(formatNumericString("0", "MPG"));
                                    } else if (counterForTopLeft == 1) {
                                        topLeftBigLabel.setText("");
                                        //angle should be 0.
                                        dg1TopLeftCenterTextView.setText("0");
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);

                                    } else if (counterForTopLeft == 5) {
                                        dg1TopLeftPlotText.setText("0 MPG");
                                    }
                                } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    if (counterForTopLeft == 3) {
                                        topLeftBigLabel.setText(formatNumericString("0", "km/Liter"));
                                    } else if (counterForTopLeft == 1) {
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText("0");
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);

                                    } else if (counterForTopLeft == 5) {
                                        dg1TopLeftPlotText.setText("0 km/Liter");
                                    }
                                } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    if (counterForTopLeft == 3) {
                                        topLeftBigLabel.setText(formatNumericString("0", "L-100km"));
                                    } else if (counterForTopLeft == 1) {
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText("0");
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);

                                    } else if (counterForTopLeft == 5) {
                                        dg1TopLeftPlotText.setText("0 L-100km");
                                    }
                                }
                                float sumMpgAvg = sum(Constants3.getInstance().getVehicleMPGAVG());
                                Log.d("Drive Green Acitivity 1", "onReceive: sum mpg ====== " + sumMpgAvg);
                                float mpgAvg = sumMpgAvg / Constants3.getInstance().getVehicleMPGAVG().size();
                                Log.d("Drive Green Acitivity 1", "onReceive: avg mpg ======" + mpgAvg);
                                if (counterForTopLeft == 2){
                                    if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)mpgAvg),"MPG"));
                                    } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",mpgAvg*0.425144),"km/L"));
                                    } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)(235.215/mpgAvg)),"L-100km"));
                                    }
                                }
                                if (counterForTopLeft == 6){
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(dg1TopLeftGraphView, (float) mpgAvg);
                                        }
                                    });
                                    if (Constants3.getInstance().getFuelEfficiencyUnits()=="MPG"){
                                        dg1TopLeftPlotText.setText(String.format("%.0f",(float)mpgAvg) + " MPG");
                                    }else if (Constants3.getInstance().getFuelEfficiencyUnits()=="km/Liter"){
                                        dg1TopLeftPlotText.setText(String.format("%.0f",mpgAvg*0.425144) + " km/L");
                                    }else if (Constants3.getInstance().getFuelEfficiencyUnits()=="Liter-100km"){
                                        dg1TopLeftPlotText.setText(String.format("%.0f",(float)(235.215/mpgAvg)) + " L-100km");
                                    }
                                }
                                if (counterForTopLeft == 4){
                                    if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)mpgAvg),"MPG"));
                                    } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",mpgAvg*0.425144),"km/L"));
                                    } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)(235.215/mpgAvg)),"L-100km"));
                                    }
                                }
                            } else if (Constants3.getInstance().getVehicleSpeedArray().get(newVehicleSpeedArrayRearIndex - 1) != 0) {
                                if (curMPG <= 100 && curMPG > 0) {
                                    Constants3.getInstance().getVehicleMPGAVG().add((float) curMPG);
                                } else if (curMPG > 100) {
                                    Constants3.getInstance().getVehicleMPGAVG().add(100f);
                                }
                                if (counterForTopLeft == 3){
                                    if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)curMPG),"MPG"));
                                    } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)(curMPG*0.425144)),"km/L"));
                                    } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)(235.215/curMPG)),"L-100km"));
                                    }
                                }
                                if (counterForTopLeft == 5){
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(dg1TopLeftGraphView, (float)curMPG);
                                        }
                                    });
                                    if (Constants3.getInstance().getFuelEfficiencyUnits()=="MPG"){
                                        dg1TopLeftPlotText.setText(String.format("%.0f",(float)curMPG) + " MPG");
                                    }else if (Constants3.getInstance().getFuelEfficiencyUnits()=="km/Liter"){
                                        dg1TopLeftPlotText.setText(String.format("%.0f",(float)(curMPG*0.425144)) + " km/L");
                                    }else if (Constants3.getInstance().getFuelEfficiencyUnits()=="Liter-100km"){
                                        dg1TopLeftPlotText.setText(String.format("%.0f",(float)(235.215/curMPG)) + " L-100km");
                                    }
                                }

                                if (counterForTopLeft == 1){
                                    if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText(String.format("%.0f",(float)(curMPG)));
                                        if (curMPG <=60 && curMPG >0){
                                            rotateAnim(dg1TopLeftBlackRainbowImageView,(float)curMPG *3);
                                        } else if (curMPG >60){
                                            rotateAnim(dg1TopLeftBlackRainbowImageView,(float)180);
                                        }else {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView,(float)0);
                                        }
                                    } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText(String.format("%.0f",(float)(curMPG*0.425144)));
                                        if (curMPG *0.425144 <=48 && curMPG*0.425144 >0){
                                            rotateAnim(dg1TopLeftBlackRainbowImageView,(float)(curMPG * 0.425144) *3);
                                        } else if (curMPG*0.425144 >48){
                                            rotateAnim(dg1TopLeftBlackRainbowImageView,(float)180);
                                        }else {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView,(float)0);
                                        }
                                    } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText(String.format("%.0f",(float)(235.215/curMPG)));
                                        if (235.215/(float)curMPG <=120 && 235.215/(float)curMPG>0){
                                            rotateAnim(dg1TopLeftBlackRainbowImageView,(float)(235.215/curMPG) *1);
                                        } else if (235.215/(float)curMPG >120){
                                            rotateAnim(dg1TopLeftBlackRainbowImageView,(float)180);
                                        }else {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView,(float)0);
                                        }
                                    }
                                }

                                float sumMpgAvg = sum(Constants3.getInstance().getVehicleMPGAVG());
                                Log.d("Drive Green Acitivity 1", "onReceive: sum mpg ====== " + sumMpgAvg);
                                float mpgAvg = sumMpgAvg / Constants3.getInstance().getVehicleMPGAVG().size();
                                Log.d("Drive Green Acitivity 1", "onReceive: avg mpg ======" + mpgAvg);
                                if (counterForTopLeft == 2){
                                    if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)mpgAvg),"MPG"));
                                    } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",mpgAvg*0.425144),"km/L"));
                                    } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)(235.215/mpgAvg)),"L-100km"));
                                    }
                                }
                                if (counterForTopLeft == 6){
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(dg1TopLeftGraphView, (float) mpgAvg);
                                        }
                                    });
                                    if (Constants3.getInstance().getFuelEfficiencyUnits()=="MPG"){
                                        dg1TopLeftPlotText.setText(String.format("%.0f",(float)mpgAvg) + " MPG");
                                    }else if (Constants3.getInstance().getFuelEfficiencyUnits()=="km/Liter"){
                                        dg1TopLeftPlotText.setText(String.format("%.0f",mpgAvg*0.425144) + " km/L");
                                    }else if (Constants3.getInstance().getFuelEfficiencyUnits()=="Liter-100km"){
                                        dg1TopLeftPlotText.setText(String.format("%.0f",(float)(235.215/mpgAvg)) + " L-100km");
                                    }
                                }
                                if (counterForTopLeft == 4){
                                    if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)mpgAvg),"MPG"));
                                    } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",mpgAvg*0.425144),"km/L"));
                                    } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)(235.215/mpgAvg)),"L-100km"));
                                    }
                                }
                                // elapsed seconds between the first and the last hhmmss time stamp
                                String firstState = Constants3.getInstance().getTimeStampArray().get(0);
                                String lastState = Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size()-1);
                                String firstHour = firstState.substring(0,2);
                                String lastHour = lastState.substring(0,2);
                                String firstMin = firstState.substring(2,4);
                                String lastMin = lastState.substring(2,4);
                                String firstSec = firstState.substring(4);
                                String lastSec = lastState.substring(4);
                                double totalSecs = 0;
                                totalSecs += (-Double.parseDouble(firstHour) * 60 * 60);
                                totalSecs += (-Double.parseDouble(firstMin) * 60);
                                totalSecs += (-Double.parseDouble(firstSec));
                                totalSecs += (Double.parseDouble(lastHour) * 60 * 60);
                                totalSecs += (Double.parseDouble(lastMin) * 60);
                                totalSecs += Double.parseDouble(lastSec);
                                if (totalSecs!=0) {
                                    if ((int) totalSecs % (60) == 0) {
                                        if (Constants3.getInstance().getZeroToFiveArray().size()!=0) {
                                            Constants3.getInstance().getZeroToFiveArray().remove(0);
                                            Constants3.getInstance().getZeroToFiveArray().add(mpgAvg);
                                            while (Constants3.getInstance().getZeroToFiveArray().size() < 5) {
                                                Constants3.getInstance().getZeroToFiveArray().add(0f);
                                            }
                                        }
                                    }
                                }
                                if (totalSecs!=0) {
                                    if ((int) totalSecs % (60 * 3) == 0) {
                                        if (Constants3.getInstance().getZeroToThirtyArray().size()!=0) {
                                            Constants3.getInstance().getZeroToThirtyArray().remove(0);
                                            Constants3.getInstance().getZeroToThirtyArray().add(mpgAvg);
                                            while (Constants3.getInstance().getZeroToThirtyArray().size() < 10) {
                                                Constants3.getInstance().getZeroToThirtyArray().add(0f);
                                            }
                                        }
                                    }
                                }
                                if (totalSecs!=0) {
                                    if ((int) totalSecs % (60 * 30) == 0) {
                                        if (Constants3.getInstance().getZeroToTwoArray().size()!=0) {
                                            Constants3.getInstance().getZeroToTwoArray().remove(0);
                                            Constants3.getInstance().getZeroToTwoArray().add(mpgAvg);
                                            while (Constants3.getInstance().getZeroToTwoArray().size() < 4) {
                                                Constants3.getInstance().getZeroToTwoArray().add(0f);
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                } else if (choosedVehicle == 3) {
                    // Same flow as the Constants0 branch, but every list and setting comes from
                    // Constants4.
                    Constants4.getInstance().getMap().add((float) hexToIntValue);
                    if (mafAvailableOrNot == false){
                        double mafHexToValue = 0.2953 * (double) hexToIntValue;
                        if (mafHexToValue >= 11.6) {
                            Constants4.getInstance().getMaf().add((float) (((mafHexToValue - 6) / 2.8) / 0.132277));
                        } else if (mafHexToValue >= 7.8 && mafHexToValue < 11.6) {
                            Constants4.getInstance().getMaf().add((float) (((mafHexToValue - 3.8) / 4) / 0.132277));
                        } else {
                            Constants4.getInstance().getMaf().add((float) ((mafHexToValue / 7.8) / 0.132277));
                        }
                        int newVehicleSpeedArrayRearIndex = Constants4.getInstance().getVehicleSpeedArray().size();
                        int newMafArrayRearIndex = Constants4.getInstance().getMaf().size();
                        double curSpeed =  Constants4.getInstance().getVehicleSpeedArray().get(newVehicleSpeedArrayRearIndex - 1);
                        double curMaf = Constants4.getInstance().getMaf().get(newMafArrayRearIndex - 1);
                        //convert to mpg

                        final double curSpeedMiles = curSpeed * .621;
                        double curMpgCalculated = (curMaf * 0.132277) / 100;
                        final double curMpgGalPerHour = curMpgCalculated / 14.7 * 60 / 6.701 * 1;
                        final double curMPG = curSpeedMiles / curMpgGalPerHour / 100;
                        if (Constants4.getInstance().getFuelEfficiencyUnits()=="MPG"){
                            if (counterForTopLeft == 3){
                                topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)curMPG),"MPG"));
                            }else if (counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText(String.format("%.0f",(float)(curMPG)));
                                if (curMPG <=60 && curMPG >0){
                                    rotateAnim(dg1TopLeftBlackRainbowImageView,(float)curMPG *3);
                                } else if (curMPG >60){
                                    rotateAnim(dg1TopLeftBlackRainbowImageView,(float)180);
                                }else {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView,(float)0);
                                }
                            }else if (counterForTopLeft == 5){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1TopLeftGraphView, (float)curMPG);
                                    }
                                });
                                dg1TopLeftPlotText.setText(String.format("%.0f",(float)curMPG) + " MPG");
                            }
                        }else if (Constants4.getInstance().getFuelEfficiencyUnits()=="km/Liter"){
                            if (counterForTopLeft == 3){
                                topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)(curMPG*0.425144)),"km/L"));
                            }else if (counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText(String.format("%.0f",(float)(curMPG*0.425144)));
                                if ((float)curMPG*0.425144 <=48 && (float)curMPG*0.425144 >0){
                                    rotateAnim(dg1TopLeftBlackRainbowImageView,(float)(curMPG * 0.425144) *3);
                                } else if ((float)curMPG*0.425144 >48){
                                    rotateAnim(dg1TopLeftBlackRainbowImageView,(float)180);
                                }else {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView,(float)0);
                                }
                            }else if (counterForTopLeft == 5){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1TopLeftGraphView, (float) (curMPG*0.425144));
                                    }
                                });
                                dg1TopLeftPlotText.setText(String.format("%.0f",(float)(curMPG * 0.425144)) + " km/L");
                            }
                        }else if (Constants4.getInstance().getFuelEfficiencyUnits()=="Liter-100km"){
                            if (counterForTopLeft == 3){
                                topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)(235.215/curMPG)),"L-100km"));
                            }else if (counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText(String.format("%.0f",(float)(235.215/curMPG)));
                                if (235.215/(float)curMPG <=120 && 235.215/(float)curMPG>0){
                                    rotateAnim(dg1TopLeftBlackRainbowImageView,(float)(235.215/curMPG) *1);
                                } else if (235.215/(float)curMPG >120){
                                    rotateAnim(dg1TopLeftBlackRainbowImageView,(float)180);
                                }else {
                                    rotateAnim(dg1TopLeftBlackRainbowImageView,(float)0);
                                }
                            }else if (counterForTopLeft == 5){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1TopLeftGraphView, (float) (235.215/curMPG));
                                    }
                                });
                                dg1TopLeftPlotText.setText(String.format("%.0f",(float)(235.215 / curMPG)) + " L-100km");
                            }
                        }
                    }
                    if (mafAvailableOrNot == false){
                        double mafHexToValue = 0.2953 * (double) hexToIntValue;
                        if (mafHexToValue >= 11.6) {
                            Constants4.getInstance().getMaf().add((float) (((mafHexToValue - 6) / 2.8) / 0.132277));
                        } else if (mafHexToValue >= 7.8 && mafHexToValue < 11.6) {
                            Constants4.getInstance().getMaf().add((float) (((mafHexToValue - 3.8) / 4) / 0.132277));
                        } else {
                            Constants4.getInstance().getMaf().add((float) ((mafHexToValue / 7.8) / 0.132277));
                        }
                        int newVehicleSpeedArrayRearIndex = Constants4.getInstance().getVehicleSpeedArray().size();
                        int newMafArrayRearIndex = Constants4.getInstance().getMaf().size();
                        double curSpeed =  Constants4.getInstance().getVehicleSpeedArray().get(newVehicleSpeedArrayRearIndex - 1);
                        double curMaf = Constants4.getInstance().getMaf().get(newMafArrayRearIndex - 1);
                        //convert to mpg

                        final double curSpeedMiles = curSpeed * .621;
                        double curMpgCalculated = (curMaf * 0.132277) / 100;
                        final double curMpgGalPerHour = curMpgCalculated / 14.7 * 60 / 6.701 * 1;
                        final double curMPG = curSpeedMiles / curMpgGalPerHour / 100;
                        if (Constants4.getInstance().getVehicleSpeedArray().get(newVehicleSpeedArrayRearIndex-1)!=0) {
                            if (curMPG <= 100 && curMPG > 0) {
                                Constants4.getInstance().getVehicleMPGAVG().add((float) curMPG);
                            } else if (curMPG > 100) {
                                Constants4.getInstance().getVehicleMPGAVG().add(100f);
                            }
                        }
                        if (Constants4.getInstance().getFuelEfficiencyUnits()=="MPG"){
                            if (counterForTopLeft == 3){
                                topLeftBigLabel.setText(formatNumericString("-","MPG"));
                            }else if (counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                //angle should be 0.
                                dg1TopLeftCenterTextView.setText("-");
                                rotateAnim(dg1TopLeftBlackRainbowImageView,(float)0);

                            }else if (counterForTopLeft == 5){
                                dg1TopLeftPlotText.setText("- MPG");
                            }
                        }else if (Constants4.getInstance().getFuelEfficiencyUnits()=="km/Liter"){
                            if (counterForTopLeft == 3){
                                topLeftBigLabel.setText(formatNumericString("-","km/Liter"));
                            }else if (counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText("-");
                                rotateAnim(dg1TopLeftBlackRainbowImageView,(float)0);

                            }else if (counterForTopLeft == 5){
                                dg1TopLeftPlotText.setText("- km/Liter");
                            }
                        }else if (Constants4.getInstance().getFuelEfficiencyUnits()=="Liter-100km"){
                            if (counterForTopLeft == 3){
                                topLeftBigLabel.setText(formatNumericString("-","L-100km"));
                            }else if (counterForTopLeft == 1){
                                topLeftBigLabel.setText("");
                                dg1TopLeftCenterTextView.setText("-");
                                rotateAnim(dg1TopLeftBlackRainbowImageView,(float)0);

                            }else if (counterForTopLeft == 5){
                                dg1TopLeftPlotText.setText("- L-100km");
                            }
                        }
                        double mh =  Constants4.getInstance().getMaf().get(newMafArrayRearIndex - 1);
                        double mph = mh * 0.132277;
                        double curMaf100 = mph / 100;
                        double curMafGalPerHour = curMaf100 / 14.7 * 60 / 6.701 * 1;
                        Log.d("Drive Green Acitivity 1","process010B 20180201 test ==== : " + Constants4.getInstance().getMaf().size());
                        Log.d("Drive Green Acitivity 1","process010B 20180201 test ==== : " + Constants4.getInstance().getMaf());
                        if (Constants4.getInstance().getMaf().size() % 6 == 0 && Constants4.getInstance().getMaf().size() != 0 || (Constants4.getInstance().getMaf().size()-1)%6 == 0 && Constants4.getInstance().getMaf().size() != 0) {
                            float airflowMinMaxDiff = Collections.max(Constants4.getInstance().getMaf().subList(Constants4.getInstance().counterForEvery9ElementInMafArray,Constants4.getInstance().counterForEvery9ElementInMafArray+6)) - Collections.min(Constants4.getInstance().getMaf().subList(Constants4.getInstance().counterForEvery9ElementInMafArray,Constants4.getInstance().counterForEvery9ElementInMafArray+6));
                            G_airflowMin = 0.5f;
                            G_airflowCeil = 100;
                            if (airflowMinMaxDiff > G_airflowCeil) {
                                airflowMinMaxDiff = G_airflowCeil;
                            }
                            Constants4.getInstance().smoothnessScore = 100 - airflowMinMaxDiff * 100 / G_airflowCeil;
                            if (Constants4.getInstance().smoothnessScore < 0) {
                                Constants4.getInstance().smoothnessScore = 100;
                            }
                            Constants4.getInstance().getSmoothnessScoreArray().add(Constants4.getInstance().getSmoothnessScore());
                            Constants4.getInstance().counterForEvery9ElementInMafArray += 6;
                            if (counterForMiddleLeft == 3) {
                                middleLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)Constants4.getInstance().smoothnessScore),""));
                            }else if (counterForMiddleLeft == 4){
                                middleLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)sum(Constants4.getInstance().getSmoothnessScoreArray()) / (Constants4.getInstance().getSmoothnessScoreArray().size())),""));
                            }else if (counterForMiddleLeft == 1){
                                middleLeftBigLabel.setText("");
                                dg1MiddleLeftCenterTextView.setText(String.format("%.0f",(float)Constants4.getInstance().smoothnessScore));
                                rotateAnim(dg1MiddleLeftBlackRainbowImageView,Constants4.getInstance().smoothnessScore * 1.8f);
                            }else if (counterForMiddleLeft == 2){
                                middleLeftBigLabel.setText("");
                                dg1MiddleLeftCenterTextView.setText(String.format("%.0f",(float)((sum(Constants4.getInstance().getSmoothnessScoreArray()) / (Constants4.getInstance().getSmoothnessScoreArray().size())))));
                                rotateAnim(dg1MiddleLeftBlackRainbowImageView,sum(Constants4.getInstance().getSmoothnessScoreArray()) * 1.8f / (Constants4.getInstance().getSmoothnessScoreArray().size()));
                            }else if (counterForMiddleLeft == 5){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1MiddleLeftGraphView, (float) Constants4.getInstance().smoothnessScore);
                                    }
                                });
                                dg1MiddleLeftPlotText.setText(String.format("%.0f",(float)Constants4.getInstance().smoothnessScore));
                            }else if (counterForMiddleLeft == 6){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1MiddleLeftGraphView, (float) (sum(Constants4.getInstance().getSmoothnessScoreArray()) / (Constants4.getInstance().getSmoothnessScoreArray().size())));
                                    }
                                });
                                dg1MiddleLeftPlotText.setText(String.format("%.0f",(float)(sum(Constants4.getInstance().getSmoothnessScoreArray()) / (Constants4.getInstance().getSmoothnessScoreArray().size()))));
                            }
                        }
                        double smoothnessScoreWeight = Constants4.getInstance().smoothnessScore;
                        double dragScoreWeight = Constants4.getInstance().dragScore;
                        double accelScoreWeight = Constants4.getInstance().finalAccelScore;
                        double decelScoreWeight = Constants4.getInstance().finalDecelScore;
                        float testforMovingAvgScore = (float)(smoothnessScoreWeight * 0.4 + dragScoreWeight * 0.15 + accelScoreWeight * 0.225 + decelScoreWeight * 0.225);
                        Constants4.getInstance().getDriveGreenScoreArray().add(testforMovingAvgScore);
                        float driveGreenScoreAvg = sum(Constants4.getInstance().getDriveGreenScoreArray()) / Constants4.getInstance().getDriveGreenScoreArray().size();
                        Log.d("Drive Green Acitivity 1", "onReceive: drive green score avg === " + driveGreenScoreAvg);
                        float markerRotation;
                        if (driveGreenScoreAvg > 50) {
                            markerRotation = ((driveGreenScoreAvg * 100 - 5000) * 60) / 1000 - 36;

                            averageMarker.setRotation(markerRotation);
                        }

                        centerGaugeText.setText(formatNumericString(String.format("%.0f",testforMovingAvgScore),""));
                        float speedFormat = testforMovingAvgScore * 100f;
                        if (speedFormat > 5000f && speedFormat < 10000f) {
                            speedometer.speedTo((float) ((speedFormat - 5000f) * 2));
                        } else if (speedFormat == 10000f) {
                            speedometer.speedTo(10000f);
                        }
                        double mafSum = sum(Constants4.getInstance().getMaf());
                        float mafMapCalculated = (float) ((mafSum * .132277) / Constants4.getInstance().getMaf().size() / 100);

                        double tempMafFuelUsed = mafMapCalculated / Constants4.getInstance().getFuelTypeAFRRatio() * 60;

                        Constants4.getInstance().setCurrentFuelUsed((float) ((tempMafFuelUsed / 6.701 * Constants4.getInstance().getFuelCompensationFactor()) * hourDiffFinal));
                        Constants4.getInstance().getFuelFlow().add((float) curMafGalPerHour);
                        double fuelPerMileGrams = 0;
                        int selectedVehicleToLookForFuelPrice = choosedVehicle;
                        fuelPerMileGrams = mafMapCalculated * .48 / 14.7 * 60 / 6.701 * 1 * hourDiffFinal;
                        if (selectedVehicleToLookForFuelPrice == -1) {
                            fuelPerMileGrams = Float.valueOf(Constants0.getInstance().getFuelPrice()) * .16 * mafMapCalculated / 14.7 * 60 / 6.701 * 1 * hourDiffFinal;
                        } else if (selectedVehicleToLookForFuelPrice == 0) {
                            fuelPerMileGrams = Float.valueOf(Constants1.getInstance().getFuelPrice()) * .16 * mafMapCalculated / 14.7 * 60 / 6.701 * 1 * hourDiffFinal;
                        } else if (selectedVehicleToLookForFuelPrice == 1) {
                            fuelPerMileGrams = Float.valueOf(Constants2.getInstance().getFuelPrice()) * .16 * mafMapCalculated / 14.7 * 60 / 6.701 * 1 * hourDiffFinal;
                        } else if (selectedVehicleToLookForFuelPrice == 2) {
                            fuelPerMileGrams = Float.valueOf(Constants3.getInstance().getFuelPrice()) * .16 * mafMapCalculated / 14.7 * 60 / 6.701 * 1 * hourDiffFinal;
                        } else if (selectedVehicleToLookForFuelPrice == 3) {
                            fuelPerMileGrams = Float.valueOf(Constants4.getInstance().getFuelPrice()) * .16 * mafMapCalculated / 14.7 * 60 / 6.701 * 1 * hourDiffFinal;
                        }
                        topRightBigLabel.setText(formatNumericString(String.format("%.2f", (float) fuelPerMileGrams),""));
                        if (newVehicleSpeedArrayRearIndex > 0) {
                            if (Constants4.getInstance().getVehicleSpeedArray().get(newVehicleSpeedArrayRearIndex - 1) == 0) {
                                if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                    if (counterForTopLeft == 3) {
                                        topLeftBigLabel.setText(formatNumericString("0", "MPG"));
                                    } else if (counterForTopLeft == 1) {
                                        topLeftBigLabel.setText("");
                                        //angle should be 0.
                                        dg1TopLeftCenterTextView.setText("0");
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);

                                    } else if (counterForTopLeft == 5) {
                                        dg1TopLeftPlotText.setText("0 MPG");
                                    }
                                } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                    if (counterForTopLeft == 3) {
                                        topLeftBigLabel.setText(formatNumericString("0", "km/Liter"));
                                    } else if (counterForTopLeft == 1) {
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText("0");
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);

                                    } else if (counterForTopLeft == 5) {
                                        dg1TopLeftPlotText.setText("0 km/Liter");
                                    }
                                } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                    if (counterForTopLeft == 3) {
                                        topLeftBigLabel.setText(formatNumericString("0", "L-100km"));
                                    } else if (counterForTopLeft == 1) {
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText("0");
                                        rotateAnim(dg1TopLeftBlackRainbowImageView, (float) 0);

                                    } else if (counterForTopLeft == 5) {
                                        dg1TopLeftPlotText.setText("0 L-100km");
                                    }
                                }
                                float sumMpgAvg = sum(Constants4.getInstance().getVehicleMPGAVG());
                                Log.d("Drive Green Acitivity 1", "onReceive: sum mpg ====== " + sumMpgAvg);
                                float mpgAvg = sumMpgAvg / Constants4.getInstance().getVehicleMPGAVG().size();
                                Log.d("Drive Green Acitivity 1", "onReceive: avg mpg ======" + mpgAvg);
                                if (counterForTopLeft == 2){
                                    if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)mpgAvg),"MPG"));
                                    } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",mpgAvg*0.425144),"km/L"));
                                    } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)(235.215/mpgAvg)),"L-100km"));
                                    }
                                }
                                if (counterForTopLeft == 6){
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(dg1TopLeftGraphView, (float) mpgAvg);
                                        }
                                    });
                                    if (Constants4.getInstance().getFuelEfficiencyUnits()=="MPG"){
                                        dg1TopLeftPlotText.setText(String.format("%.0f",(float)mpgAvg) + " MPG");
                                    }else if (Constants4.getInstance().getFuelEfficiencyUnits()=="km/Liter"){
                                        dg1TopLeftPlotText.setText(String.format("%.0f",mpgAvg*0.425144) + " km/L");
                                    }else if (Constants4.getInstance().getFuelEfficiencyUnits()=="Liter-100km"){
                                        dg1TopLeftPlotText.setText(String.format("%.0f",(float)(235.215/mpgAvg)) + " L-100km");
                                    }
                                }
                                if (counterForTopLeft == 4){
                                    if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)mpgAvg),"MPG"));
                                    } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",mpgAvg*0.425144),"km/L"));
                                    } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)(235.215/mpgAvg)),"L-100km"));
                                    }
                                }
                            } else if (Constants4.getInstance().getVehicleSpeedArray().get(newVehicleSpeedArrayRearIndex - 1) != 0) {
                                if (curMPG <= 100 && curMPG > 0) {
                                    Constants4.getInstance().getVehicleMPGAVG().add((float) curMPG);
                                } else if (curMPG > 100) {
                                    Constants4.getInstance().getVehicleMPGAVG().add(100f);
                                }
                                if (counterForTopLeft == 3){
                                    if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)curMPG),"MPG"));
                                    } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)(curMPG*0.425144)),"km/L"));
                                    } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)(235.215/curMPG)),"L-100km"));
                                    }
                                }
                                if (counterForTopLeft == 5){
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(dg1TopLeftGraphView, (float)curMPG);
                                        }
                                    });
                                    if (Constants4.getInstance().getFuelEfficiencyUnits()=="MPG"){
                                        dg1TopLeftPlotText.setText(String.format("%.0f",(float)curMPG) + " MPG");
                                    }else if (Constants4.getInstance().getFuelEfficiencyUnits()=="km/Liter"){
                                        dg1TopLeftPlotText.setText(String.format("%.0f",(float)(curMPG*0.425144)) + " km/L");
                                    }else if (Constants4.getInstance().getFuelEfficiencyUnits()=="Liter-100km"){
                                        dg1TopLeftPlotText.setText(String.format("%.0f",(float)(235.215/curMPG)) + " L-100km");
                                    }
                                }

                                if (counterForTopLeft == 1){
                                    if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText(String.format("%.0f",(float)(curMPG)));
                                        if (curMPG <=60 && curMPG >0){
                                            rotateAnim(dg1TopLeftBlackRainbowImageView,(float)curMPG *3);
                                        } else if (curMPG >60){
                                            rotateAnim(dg1TopLeftBlackRainbowImageView,(float)180);
                                        }else {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView,(float)0);
                                        }
                                    } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText(String.format("%.0f",(float)(curMPG*0.425144)));
                                        if (curMPG *0.425144 <=48 && curMPG*0.425144 >0){
                                            rotateAnim(dg1TopLeftBlackRainbowImageView,(float)(curMPG * 0.425144) *3);
                                        } else if (curMPG*0.425144 >48){
                                            rotateAnim(dg1TopLeftBlackRainbowImageView,(float)180);
                                        }else {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView,(float)0);
                                        }
                                    } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText("");
                                        dg1TopLeftCenterTextView.setText(String.format("%.0f",(float)(235.215/curMPG)));
                                        if (235.215/(float)curMPG <=120 && 235.215/(float)curMPG>0){
                                            rotateAnim(dg1TopLeftBlackRainbowImageView,(float)(235.215/curMPG) *1);
                                        } else if (235.215/(float)curMPG >120){
                                            rotateAnim(dg1TopLeftBlackRainbowImageView,(float)180);
                                        }else {
                                            rotateAnim(dg1TopLeftBlackRainbowImageView,(float)0);
                                        }
                                    }
                                }

                                float sumMpgAvg = sum(Constants4.getInstance().getVehicleMPGAVG());
                                Log.d("Drive Green Acitivity 1", "onReceive: sum mpg ====== " + sumMpgAvg);
                                float mpgAvg = sumMpgAvg / Constants4.getInstance().getVehicleMPGAVG().size();
                                Log.d("Drive Green Acitivity 1", "onReceive: avg mpg ======" + mpgAvg);
                                if (counterForTopLeft == 2){
                                    if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)mpgAvg),"MPG"));
                                    } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",mpgAvg*0.425144),"km/L"));
                                    } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)(235.215/mpgAvg)),"L-100km"));
                                    }
                                }
                                if (counterForTopLeft == 6){
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(dg1TopLeftGraphView, (float) mpgAvg);
                                        }
                                    });
                                    if (Constants4.getInstance().getFuelEfficiencyUnits()=="MPG"){
                                        dg1TopLeftPlotText.setText(String.format("%.0f",(float)mpgAvg) + " MPG");
                                    }else if (Constants4.getInstance().getFuelEfficiencyUnits()=="km/Liter"){
                                        dg1TopLeftPlotText.setText(String.format("%.0f",mpgAvg*0.425144) + " km/L");
                                    }else if (Constants4.getInstance().getFuelEfficiencyUnits()=="Liter-100km"){
                                        dg1TopLeftPlotText.setText(String.format("%.0f",(float)(235.215/mpgAvg)) + " L-100km");
                                    }
                                }
                                if (counterForTopLeft == 4){
                                    if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)mpgAvg),"MPG"));
                                    } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",mpgAvg*0.425144),"km/L"));
                                    } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                        topLeftBigLabel.setText(formatNumericString(String.format("%.0f",(float)(235.215/mpgAvg)),"L-100km"));
                                    }
                                }
                                // elapsed seconds between the first and the last hhmmss time stamp
                                String firstState = Constants4.getInstance().getTimeStampArray().get(0);
                                String lastState = Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size()-1);
                                String firstHour = firstState.substring(0,2);
                                String lastHour = lastState.substring(0,2);
                                String firstMin = firstState.substring(2,4);
                                String lastMin = lastState.substring(2,4);
                                String firstSec = firstState.substring(4);
                                String lastSec = lastState.substring(4);
                                double totalSecs = 0;
                                totalSecs += (-Double.parseDouble(firstHour) * 60 * 60);
                                totalSecs += (-Double.parseDouble(firstMin) * 60);
                                totalSecs += (-Double.parseDouble(firstSec));
                                totalSecs += (Double.parseDouble(lastHour) * 60 * 60);
                                totalSecs += (Double.parseDouble(lastMin) * 60);
                                totalSecs += Double.parseDouble(lastSec);
                                if (totalSecs!=0) {
                                    if ((int) totalSecs % (60) == 0) {
                                        if (Constants4.getInstance().getZeroToFiveArray().size()!=0) {
                                            Constants4.getInstance().getZeroToFiveArray().remove(0);
                                            Constants4.getInstance().getZeroToFiveArray().add(mpgAvg);
                                            while (Constants4.getInstance().getZeroToFiveArray().size() < 5) {
                                                Constants4.getInstance().getZeroToFiveArray().add(0f);
                                            }
                                        }
                                    }
                                }
                                if (totalSecs!=0) {
                                    if ((int) totalSecs % (60 * 3) == 0) {
                                        if (Constants4.getInstance().getZeroToThirtyArray().size()!=0) {
                                            Constants4.getInstance().getZeroToThirtyArray().remove(0);
                                            Constants4.getInstance().getZeroToThirtyArray().add(mpgAvg);
                                            while (Constants4.getInstance().getZeroToThirtyArray().size() < 10) {
                                                Constants4.getInstance().getZeroToThirtyArray().add(0f);
                                            }
                                        }
                                    }
                                }
                                if (totalSecs!=0) {
                                    if ((int) totalSecs % (60 * 30) == 0) {
                                        if (Constants4.getInstance().getZeroToTwoArray().size()!=0) {
                                            Constants4.getInstance().getZeroToTwoArray().remove(0);
                                            Constants4.getInstance().getZeroToTwoArray().add(mpgAvg);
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
            }
        }
        // Requests 010C whatever the outcome above, so polling continues after status replies and
        // short replies.
        mTelnetiaOSBLEManager.writeData("010C" + "\r");

    }

    /**
     * A leftward fling opens DriveGreenActivity2 and closes this screen. Other flings are still
     * consumed.
     */
    public class LearnGesture extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Only the horizontal direction counts. A smaller end X than start X means a swipe to
            // the left.
            if (e2.getX() < e1.getX()) {

                Intent intent = new Intent(DriveGreenActivity1.this, DriveGreenActivity2.class);
                startActivity(intent);
                finish();
            }
            return true;
        }
    }
}
