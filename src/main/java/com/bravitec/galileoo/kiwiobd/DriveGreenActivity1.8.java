package com.bravitec.galileoo.kiwiobd;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import com.github.mikephil.charting.charts.LineChart;
import com.telnetia.telnetia_ble_command.TelnetiaOSBLEManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import model.Constants0;
import model.Constants1;
import model.Constants2;
import model.Constants3;
import model.Constants4;

public class DriveGreenActivity1 extends AppCompatActivity {
    int choosedVehicle;
    private float curSpeed;
    private float curDrag;
    private float maxDrag;
    private float finalDrag;
    StringBuffer tempStringLongString;
    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;
    TextView bottomLeftBigLabel;
    TextView bottomRightBigLabel;
    TextView middleRightBigLabel;


    private LineChart dg1MiddleRightGraphView;
    private TextView dg1MiddleRightCenterTextView;
    private ImageView dg1MiddleRightBlackRainbowImageView;
    private TextView dg1MiddleRightPlotText;
    private LineChart dg1BottomLeftGraphView;
    private TextView dg1BottomLeftCenterTextView;
    private ImageView dg1BottomLeftBlackRainbowImageView;
    private TextView dg1BottomLeftPlotText;
    private LineChart dg1BottomRightGraphView;
    private TextView dg1BottomRightCenterTextView;
    private ImageView dg1BottomRightBlackRainbowImageView;
    private TextView dg1BottomRightPlotText;

    private int counterForMiddleRight;
    private int counterForBottomLeft;
    private int counterForBottomRight;

    // Handles the reply to the 010D (vehicle speed) request: updates the acceleration,
    // deceleration and drag scores of the selected vehicle, refreshes the gauges and
    // graphs, then requests 0110.
    private void process010D() {
        // Spaces and the '>' prompt are stripped first, so the fixed offsets and the keyword
        // checks below work on the compact reply.
        String temp = String.valueOf(tempStringLongString).replaceAll(" ", "").replaceAll(">", "");
        Log.d("010d", "processed string =======" + temp);
        // Status replies carry no speed byte and are not parsed. SEARCHING and STOPPED both resend
        // "at sp 0" (automatic protocol select). A reply containing only DATA sends nothing extra.
        // In every case the method still falls through to the 0110 request at the end.
        if (temp.contains("DATA") || temp.contains("SEARCHING") || temp.contains("STOPPED") ) {
            if (temp.contains("SEARCHING")) {
                mTelnetiaOSBLEManager.writeData("at sp 0\r");
            }
            if (temp.contains("STOPPED")) {
                mTelnetiaOSBLEManager.writeData("at sp 0\r");
            }
        }
        else {
            // substring(8,10) needs at least 10 characters; shorter replies are dropped without
            // recording anything. Example: a 10-character reply whose last two characters are "3C"
            // gives a speed of 60.
            if (temp.length() >= 10) {
                String temp2 = temp.substring(8,10);                                              // speed byte, in hex
                Log.d("before hex to int", "010d: " + temp2);
                // Non-hex characters at offsets 8–9 make parseLong throw NumberFormatException,
                // and nothing in this method catches it. One byte gives a range of 0–255.
                int realSpeedDecimal = (int) Long.parseLong(temp2, 16);
                Log.d("hex to int", "010d: " + realSpeedDecimal);
                // choosedVehicle selects the store: -1, 0, 1, 2 and 3 map to Constants0 through
                // Constants4. Any other value records nothing and updates no display, though 0110
                // is still requested. The five branches are identical apart from the store, so a
                // change to one must be repeated in all five.
                if (choosedVehicle == -1) {
                    // The speed and its timestamp are appended together, so both lists stay the
                    // same length. The size check below relies on that.
                    Constants0.getInstance().getVehicleSpeedArray().add((float) realSpeedDecimal);
                    Date c = Calendar.getInstance().getTime();
                    // The timestamp is HHmmss with whole-second resolution. The elapsed-time maths
                    // below slices it as hours (0,2), minutes (2,4) and seconds (4).
                    SimpleDateFormat df = new SimpleDateFormat("HHmmss");
                    String timeStamp = df.format(c);
                    Constants0.getInstance().getSpeedTimeStampArray().add(timeStamp);
                    // A rate needs two samples, so the first reply for a vehicle only records
                    // speed and drag.
                    if (Constants0.getInstance().getVehicleSpeedArray().size() > 1 && Constants0.getInstance().getSpeedTimeStampArray().size() > 1) {
                        float vehicleDifferenceSpeed = Constants0.getInstance().getVehicleSpeedArray().get(Constants0.getInstance().getVehicleSpeedArray().size() - 1) - Constants0.getInstance().getVehicleSpeedArray().get(Constants0.getInstance().getVehicleSpeedArray().size() - 2);
                        double sValueH = Double.parseDouble(Constants0.getInstance().getSpeedTimeStampArray().get(Constants0.getInstance().getSpeedTimeStampArray().size() - 2).substring(0, 2));
                        double sValueM = Double.parseDouble(Constants0.getInstance().getSpeedTimeStampArray().get(Constants0.getInstance().getSpeedTimeStampArray().size() - 1).substring(0, 2));
                        double sValueMi = Double.parseDouble(Constants0.getInstance().getSpeedTimeStampArray().get(Constants0.getInstance().getSpeedTimeStampArray().size() - 2).substring(2, 4));
                        double sValueMin = Double.parseDouble(Constants0.getInstance().getSpeedTimeStampArray().get(Constants0.getInstance().getSpeedTimeStampArray().size() - 1).substring(2, 4));
                        // This is the elapsed seconds between the previous and latest timestamps.
                        // Example: 123058 then 123102 gives -(12*3600) - (30*60) - 58 + 12*3600 +
                        // 31*60 + 2 = 4. Crossing midnight gives a large negative value, because
                        // the date is not part of the stamp.
                        double sValue = (-sValueH * 60 * 60) - (sValueMi * 60) - Double.parseDouble(Constants0.getInstance().getSpeedTimeStampArray().get(Constants0.getInstance().getSpeedTimeStampArray().size() - 2).substring(4)) + (sValueM * 60 * 60) + (sValueMin * 60) + Double.parseDouble(Constants0.getInstance().getSpeedTimeStampArray().get(Constants0.getInstance().getSpeedTimeStampArray().size() - 1).substring(4));
                        // Two samples in the same second give 0 and skip scoring, which avoids
                        // dividing by zero. Their speeds and timestamps stay in the lists, so the
                        // next difference is taken against the latest one only.
                        if (sValue != 0) {
                            // gValue = (speed change / 3600) / seconds / 32.2 * latest speed *
                            // 2200. Example: a change of 10, 2 seconds and latest speed 60 give
                            // 10/3600/2/32.2*60*2200 ≈ 5.69. A falling speed gives a negative
                            // value.
                            float gValue = ((float) ((vehicleDifferenceSpeed / (60 * 60)) / sValue / 32.2)) * Constants0.getInstance().getVehicleSpeedArray().get(Constants0.getInstance().getVehicleSpeedArray().size() - 1) * 2200;
                            float instantaneous_accel_score = 0.0f;
                            float instantaneous_decel_score = 0.0f;
                            // Within ±2 both scores are 0.6 - 0.15*|g|: 0.6 at g = 0 and 0.3 at
                            // |g| = 2. Values above 2 or below -2 are handled by the two cases
                            // below instead.
                            if (gValue >= -2 && gValue <= 2) {
                                instantaneous_decel_score = (float) (Math.abs(gValue) * -0.15 + 0.6);
                                instantaneous_accel_score = (float) (Math.abs(gValue) * -0.15 + 0.6);
                            }
                            // Above 2 the decel score becomes -g (e.g. 5.69 gives -5.69), a
                            // penalty. The accel score becomes 0.
                            if (gValue > 2) {
                                instantaneous_decel_score = gValue * -1;
                                instantaneous_accel_score = 0.0f;
                            }
                            // Below -2 the accel score becomes g itself, which is already
                            // negative.
                            if (gValue < -2) {
                                instantaneous_decel_score = 0.0f;
                                instantaneous_accel_score = gValue * 1;
                            }
                            // When the latest speed is 0, both running scores are left unchanged.
                            // They are still clamped and appended below, so the averages gain an
                            // entry anyway.
                            if (Constants0.getInstance().getVehicleSpeedArray().get(Constants0.getInstance().getVehicleSpeedArray().size() - 1) == 0) {
                                Constants0.getInstance().finalAccelScore = Constants0.getInstance().finalAccelScore + 0;
                                Constants0.getInstance().finalDecelScore = Constants0.getInstance().finalDecelScore + 0;
                            } else {
                                // finalAccelScore accumulates instantaneous_decel_score and
                                // finalDecelScore accumulates instantaneous_accel_score. So a
                                // sample with g > 2 lowers finalAccelScore, and one with g < -2
                                // lowers finalDecelScore.
                                Constants0.getInstance().finalAccelScore = Constants0.getInstance().finalAccelScore + instantaneous_decel_score;
                                Constants0.getInstance().finalDecelScore = Constants0.getInstance().finalDecelScore + instantaneous_accel_score;
                            }
                            // Both running scores are held in 0–100. This keeps the gauge angle
                            // (score*1.8) within 0–180 and the averages within the same range.
                            if (Constants0.getInstance().finalAccelScore > 100) {
                                Constants0.getInstance().finalAccelScore = 100;
                            }
                            if (Constants0.getInstance().finalAccelScore < 0) {
                                Constants0.getInstance().finalAccelScore = 0;
                            }
                            if (Constants0.getInstance().finalDecelScore > 100) {
                                Constants0.getInstance().finalDecelScore = 100;
                            }
                            if (Constants0.getInstance().finalDecelScore < 0) {
                                Constants0.getInstance().finalDecelScore = 0;
                            }
                            // One entry is appended per scored sample. These lists feed the
                            // averages, and each is non-empty here, so the divisions by size()
                            // below cannot divide by zero.
                            Constants0.getInstance().getAccelScoreArray().add(Constants0.getInstance().finalAccelScore);
                            Constants0.getInstance().getDecelScoreArray().add(Constants0.getInstance().finalDecelScore);
                            // The panel counters pick what is shown. 3 and 4 put the current or
                            // average score in the big label and clear the centre text. 1 and 2
                            // put it in the centre text and turn the gauge. 5 and 6 add it to the
                            // graph. Any other value leaves the panel untouched.
                            if (counterForMiddleRight == 3) {
                                dg1MiddleRightCenterTextView.setText("");
                                middleRightBigLabel.setText(formatNumericString(String.format("%.0f", Constants0.getInstance().finalAccelScore), ""));
                            } else if (counterForMiddleRight == 4) {
                                dg1MiddleRightCenterTextView.setText("");
                                middleRightBigLabel.setText(formatNumericString(String.format("%.0f", sum(Constants0.getInstance().getAccelScoreArray()) / Constants0.getInstance().getAccelScoreArray().size()), ""));
                            }
                            if (counterForMiddleRight == 1) {
                                dg1MiddleRightCenterTextView.setText(String.format("%.0f", Constants0.getInstance().finalAccelScore));
                                // Multiplying by 1.8 maps a 0–100 score onto 0–180 for the gauge
                                // image.
                                rotateAnim(dg1MiddleRightBlackRainbowImageView, (Constants0.getInstance().finalAccelScore) * 1.8f);
                            } else if (counterForMiddleRight == 2) {
                                dg1MiddleRightCenterTextView.setText(String.format("%.0f", (sum(Constants0.getInstance().getAccelScoreArray()) / Constants0.getInstance().getAccelScoreArray().size())));
                                rotateAnim(dg1MiddleRightBlackRainbowImageView, (sum(Constants0.getInstance().getAccelScoreArray()) * 1.8f) / Constants0.getInstance().getAccelScoreArray().size());
                            }
                            if (counterForMiddleRight == 5) {
                                // addEntry is posted to the UI thread and reads finalAccelScore
                                // when it runs, not when it is posted. A later reply processed
                                // first would show its own value on the graph, while the plot text
                                // shows this one.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1MiddleRightGraphView, Constants0.getInstance().finalAccelScore);
                                    }
                                });
                                dg1MiddleRightPlotText.setText(String.format("%.0f", Constants0.getInstance().finalAccelScore));
                            } else if (counterForMiddleRight == 6) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1MiddleRightGraphView, (sum(Constants0.getInstance().getAccelScoreArray()) / Constants0.getInstance().getAccelScoreArray().size()));
                                    }
                                });
                                dg1MiddleRightPlotText.setText(String.format("%.0f", (sum(Constants0.getInstance().getAccelScoreArray()) / Constants0.getInstance().getAccelScoreArray().size())));
                            }
                            // The bottom-right panel follows the same counter scheme as the
                            // middle-right panel, but shows the decel score and decel history.
                            if (counterForBottomRight == 3) {
                                dg1BottomRightCenterTextView.setText("");
                                bottomRightBigLabel.setText(formatNumericString(String.format("%.0f", Constants0.getInstance().finalDecelScore), ""));
                            } else if (counterForBottomRight == 4) {
                                dg1BottomRightCenterTextView.setText("");
                                bottomRightBigLabel.setText(formatNumericString(String.format("%.0f", sum(Constants0.getInstance().getDecelScoreArray()) / Constants0.getInstance().getDecelScoreArray().size()), ""));
                            }
                            if (counterForBottomRight == 1) {
                                dg1BottomRightCenterTextView.setText(String.format("%.0f", Constants0.getInstance().finalDecelScore));
                                rotateAnim(dg1BottomRightBlackRainbowImageView, (Constants0.getInstance().finalDecelScore) * 1.8f);
                            } else if (counterForBottomRight == 2) {
                                dg1BottomRightCenterTextView.setText(String.format("%.0f", (sum(Constants0.getInstance().getDecelScoreArray()) / Constants0.getInstance().getDecelScoreArray().size())));
                                rotateAnim(dg1BottomRightBlackRainbowImageView, (sum(Constants0.getInstance().getDecelScoreArray()) * 1.8f) / Constants0.getInstance().getDecelScoreArray().size());
                            }
                            if (counterForBottomRight == 5) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1BottomRightGraphView, Constants0.getInstance().finalDecelScore);
                                    }
                                });
                                dg1BottomRightPlotText.setText(String.format("%.0f", Constants0.getInstance().finalDecelScore));
                            } else if (counterForBottomRight == 6) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1BottomRightGraphView, (sum(Constants0.getInstance().getDecelScoreArray()) / Constants0.getInstance().getDecelScoreArray().size()));
                                    }
                                });
                                dg1BottomRightPlotText.setText(String.format("%.0f", (sum(Constants0.getInstance().getDecelScoreArray()) / Constants0.getInstance().getDecelScoreArray().size())));
                            }
                        }
                    }
                    // Drag scoring runs for every parsed reply, including the first sample and
                    // same-second samples that skipped acceleration scoring. maxDrag of 2025
                    // equals 45*45, so the score falls to 0 once curSpeed reaches 95.
                    maxDrag = 2025;
                    curSpeed = 0;
                    curDrag = 0;
                    finalDrag = 0;
                    // The raw speed is divided by 1.6 before scoring. Example: a raw value of 128
                    // gives 80.
                    double kmhValue = (double) realSpeedDecimal / 1.6;
                    // Anything below 50 is treated as 50, so low speeds incur no drag and score
                    // 100.
                    if (kmhValue < 50) {
                        curSpeed = 50;
                    } else {
                        curSpeed = (float) kmhValue;
                    }
                    // Drag grows with the square of the excess over 50 and is capped at maxDrag.
                    // Example: 80 gives 30*30 = 900, and the score is 100 - 900*100/2025 ≈ 55.6,
                    // shown as "56". 95 or above gives 0.
                    curDrag = (curSpeed - 50) * (curSpeed - 50);
                    if (curDrag > maxDrag) {
                        curDrag = maxDrag;
                    }
                    // The drag score is stored before it is displayed, so the averages below
                    // already include this sample. The list cannot be empty here.
                    Constants0.getInstance().dragScore = 100 - (curDrag * 100 / maxDrag);
                    Constants0.getInstance().getDragScoreArray().add(Constants0.getInstance().getDragScore());
                    // This panel uses a single if/else chain. Values 1 and 2 clear the big label,
                    // but 3 and 4 do not clear the centre text, unlike the other two panels.
                    if (counterForBottomLeft == 3) {
                        bottomLeftBigLabel.setText(formatNumericString(String.format("%.0f", 100 - (curDrag * 100 / maxDrag)), ""));

                    } else if (counterForBottomLeft == 4) {
                        bottomLeftBigLabel.setText(formatNumericString(String.format("%.0f", sum(Constants0.getInstance().getDragScoreArray()) / Constants0.getInstance().getDragScoreArray().size()), ""));
                    } else if (counterForBottomLeft == 1) {
                        bottomLeftBigLabel.setText("");
                        dg1BottomLeftCenterTextView.setText(String.format("%.0f", (100 - (curDrag * 100 / maxDrag))));
                        rotateAnim(dg1BottomLeftBlackRainbowImageView, (100 - (curDrag * 100 / maxDrag)) * 1.8f);
                    } else if (counterForBottomLeft == 2) {
                        bottomLeftBigLabel.setText("");
                        dg1BottomLeftCenterTextView.setText(String.format("%.0f", (sum(Constants0.getInstance().getDragScoreArray()) / Constants0.getInstance().getDragScoreArray().size())));
                        rotateAnim(dg1BottomLeftBlackRainbowImageView, (sum(Constants0.getInstance().getDragScoreArray()) / Constants0.getInstance().getDragScoreArray().size()) * 1.8f);
                    } else if (counterForBottomLeft == 5) {
                        // The posted runnable reads the fields curDrag and maxDrag when it runs.
                        // If another reply is processed before then, the graph gets that reply's
                        // drag score, not this one's.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addEntry(dg1BottomLeftGraphView, 100 - (curDrag * 100 / maxDrag));
                            }
                        });
                        dg1BottomLeftPlotText.setText(String.format("%.0f", (100 - (curDrag * 100 / maxDrag))));
                    } else if (counterForBottomLeft == 6) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addEntry(dg1BottomLeftGraphView, (sum(Constants0.getInstance().getDragScoreArray()) / Constants0.getInstance().getDragScoreArray().size()));
                            }
                        });
                        dg1BottomLeftPlotText.setText(String.format("%.0f", (sum(Constants0.getInstance().getDragScoreArray()) / Constants0.getInstance().getDragScoreArray().size())));
                    }
                }
                else if (choosedVehicle == 0){
                    // This branch matches the Constants0 branch exactly but uses the Constants1
                    // store.
                    Constants1.getInstance().getVehicleSpeedArray().add((float) realSpeedDecimal);
                    Date c = Calendar.getInstance().getTime();
                    SimpleDateFormat df = new SimpleDateFormat("HHmmss");
                    String timeStamp = df.format(c);
                    Constants1.getInstance().getSpeedTimeStampArray().add(timeStamp);
                    if (Constants1.getInstance().getVehicleSpeedArray().size() > 1 && Constants1.getInstance().getSpeedTimeStampArray().size() > 1) {
                        float vehicleDifferenceSpeed = Constants1.getInstance().getVehicleSpeedArray().get(Constants1.getInstance().getVehicleSpeedArray().size() - 1) - Constants1.getInstance().getVehicleSpeedArray().get(Constants1.getInstance().getVehicleSpeedArray().size() - 2);
                        double sValueH = Double.parseDouble(Constants1.getInstance().getSpeedTimeStampArray().get(Constants1.getInstance().getSpeedTimeStampArray().size() - 2).substring(0, 2));
                        double sValueM = Double.parseDouble(Constants1.getInstance().getSpeedTimeStampArray().get(Constants1.getInstance().getSpeedTimeStampArray().size() - 1).substring(0, 2));
                        double sValueMi = Double.parseDouble(Constants1.getInstance().getSpeedTimeStampArray().get(Constants1.getInstance().getSpeedTimeStampArray().size() - 2).substring(2, 4));
                        double sValueMin = Double.parseDouble(Constants1.getInstance().getSpeedTimeStampArray().get(Constants1.getInstance().getSpeedTimeStampArray().size() - 1).substring(2, 4));
                        // Same elapsed-seconds formula as above: 123058 then 123102 gives 4. A
                        // zero result skips scoring.
                        double sValue = (-sValueH * 60 * 60) - (sValueMi * 60) - Double.parseDouble(Constants1.getInstance().getSpeedTimeStampArray().get(Constants1.getInstance().getSpeedTimeStampArray().size() - 2).substring(4)) + (sValueM * 60 * 60) + (sValueMin * 60) + Double.parseDouble(Constants1.getInstance().getSpeedTimeStampArray().get(Constants1.getInstance().getSpeedTimeStampArray().size() - 1).substring(4));
                        if (sValue != 0) {
                            float gValue = ((float) ((vehicleDifferenceSpeed / (60 * 60)) / sValue / 32.2)) * Constants1.getInstance().getVehicleSpeedArray().get(Constants1.getInstance().getVehicleSpeedArray().size() - 1) * 2200;
                            float instantaneous_accel_score = 0.0f;
                            float instantaneous_decel_score = 0.0f;
                            if (gValue >= -2 && gValue <= 2) {
                                instantaneous_accel_score = (float) (Math.abs(gValue) * -0.15 + 0.6);
                                instantaneous_decel_score = (float) (Math.abs(gValue) * -0.15 + 0.6);
                            }
                            if (gValue > 2) {
                                instantaneous_decel_score = gValue * -1;
                                instantaneous_accel_score = 0.0f;
                            }
                            if (gValue < -2) {
                                instantaneous_decel_score = 0.0f;
                                instantaneous_accel_score = gValue * 1;
                            }
                            if (Constants1.getInstance().getVehicleSpeedArray().get(Constants1.getInstance().getVehicleSpeedArray().size() - 1) == 0) {
                                Constants1.getInstance().finalAccelScore = Constants1.getInstance().finalAccelScore + 0;
                                Constants1.getInstance().finalDecelScore = Constants1.getInstance().finalDecelScore + 0;
                            } else {
                                // As in the first branch, the decel instant score feeds
                                // finalAccelScore and the accel instant score feeds
                                // finalDecelScore.
                                Constants1.getInstance().finalAccelScore = Constants1.getInstance().finalAccelScore + instantaneous_decel_score;
                                Constants1.getInstance().finalDecelScore = Constants1.getInstance().finalDecelScore + instantaneous_accel_score;
                            }
                            if (Constants1.getInstance().finalAccelScore > 100) {
                                Constants1.getInstance().finalAccelScore = 100;
                            }
                            if (Constants1.getInstance().finalAccelScore < 0) {
                                Constants1.getInstance().finalAccelScore = 0;
                            }
                            if (Constants1.getInstance().finalDecelScore > 100) {
                                Constants1.getInstance().finalDecelScore = 100;
                            }
                            if (Constants1.getInstance().finalDecelScore < 0) {
                                Constants1.getInstance().finalDecelScore = 0;
                            }
                            Constants1.getInstance().getAccelScoreArray().add(Constants1.getInstance().finalAccelScore);
                            Constants1.getInstance().getDecelScoreArray().add(Constants1.getInstance().finalDecelScore);
                            if (counterForMiddleRight == 3) {
                                dg1MiddleRightCenterTextView.setText("");
                                middleRightBigLabel.setText(formatNumericString(String.format("%.0f", Constants1.getInstance().finalAccelScore), ""));
                            } else if (counterForMiddleRight == 4) {
                                dg1MiddleRightCenterTextView.setText("");
                                middleRightBigLabel.setText(formatNumericString(String.format("%.0f", sum(Constants1.getInstance().getAccelScoreArray()) / Constants1.getInstance().getAccelScoreArray().size()), ""));
                            }
                            if (counterForMiddleRight == 1) {
                                dg1MiddleRightCenterTextView.setText(String.format("%.0f", Constants1.getInstance().finalAccelScore));
                                rotateAnim(dg1MiddleRightBlackRainbowImageView, (Constants1.getInstance().finalAccelScore) * 1.8f);
                            } else if (counterForMiddleRight == 2) {
                                dg1MiddleRightCenterTextView.setText(String.format("%.0f", (sum(Constants1.getInstance().getAccelScoreArray()) / Constants1.getInstance().getAccelScoreArray().size())));
                                rotateAnim(dg1MiddleRightBlackRainbowImageView, (sum(Constants1.getInstance().getAccelScoreArray()) * 1.8f) / Constants1.getInstance().getAccelScoreArray().size());
                            }
                            if (counterForMiddleRight == 5) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1MiddleRightGraphView, Constants1.getInstance().finalAccelScore);
                                    }
                                });
                                dg1MiddleRightPlotText.setText(String.format("%.0f", Constants1.getInstance().finalAccelScore));
                            } else if (counterForMiddleRight == 6) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1MiddleRightGraphView, (sum(Constants1.getInstance().getAccelScoreArray()) / Constants1.getInstance().getAccelScoreArray().size()));
                                    }
                                });
                                dg1MiddleRightPlotText.setText(String.format("%.0f", (sum(Constants1.getInstance().getAccelScoreArray()) / Constants1.getInstance().getAccelScoreArray().size())));
                            }
                            if (counterForBottomRight == 3) {
                                dg1BottomRightCenterTextView.setText("");
                                bottomRightBigLabel.setText(formatNumericString(String.format("%.0f", Constants1.getInstance().finalDecelScore), ""));
                            } else if (counterForBottomRight == 4) {
                                dg1BottomRightCenterTextView.setText("");
                                bottomRightBigLabel.setText(formatNumericString(String.format("%.0f", sum(Constants1.getInstance().getDecelScoreArray()) / Constants1.getInstance().getDecelScoreArray().size()), ""));
                            }
                            if (counterForBottomRight == 1) {
                                dg1BottomRightCenterTextView.setText(String.format("%.0f", Constants1.getInstance().finalDecelScore));
                                rotateAnim(dg1BottomRightBlackRainbowImageView, (Constants1.getInstance().finalDecelScore) * 1.8f);
                            } else if (counterForBottomRight == 2) {
                                dg1BottomRightCenterTextView.setText(String.format("%.0f", (sum(Constants1.getInstance().getDecelScoreArray()) / Constants1.getInstance().getDecelScoreArray().size())));
                                rotateAnim(dg1BottomRightBlackRainbowImageView, (sum(Constants1.getInstance().getDecelScoreArray()) * 1.8f) / Constants1.getInstance().getDecelScoreArray().size());
                            }
                            if (counterForBottomRight == 5) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1BottomRightGraphView, Constants1.getInstance().finalDecelScore);
                                    }
                                });
                                dg1BottomRightPlotText.setText(String.format("%.0f", Constants1.getInstance().finalDecelScore));
                            } else if (counterForBottomRight == 6) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1BottomRightGraphView, (sum(Constants1.getInstance().getDecelScoreArray()) / Constants1.getInstance().getDecelScoreArray().size()));
                                    }
                                });
                                dg1BottomRightPlotText.setText(String.format("%.0f", (sum(Constants1.getInstance().getDecelScoreArray()) / Constants1.getInstance().getDecelScoreArray().size())));
                            }
                        }
                    }
                    maxDrag = 2025;
                    curSpeed = 0;
                    curDrag = 0;
                    finalDrag = 0;
                    // Same drag maths: below 50 is treated as 50, the cap is 2025 (45*45), and a
                    // raw 128 scores about 56.
                    double kmhValue = (double) realSpeedDecimal / 1.6;
                    if (kmhValue < 50) {
                        curSpeed = 50;
                    } else {
                        curSpeed = (float) kmhValue;
                    }
                    curDrag = (curSpeed - 50) * (curSpeed - 50);
                    if (curDrag > maxDrag) {
                        curDrag = maxDrag;
                    }
                    Constants1.getInstance().dragScore = 100 - (curDrag * 100 / maxDrag);
                    Constants1.getInstance().getDragScoreArray().add(Constants1.getInstance().getDragScore());
                    if (counterForBottomLeft == 3) {
                        bottomLeftBigLabel.setText(formatNumericString(String.format("%.0f", 100 - (curDrag * 100 / maxDrag)), ""));

                    } else if (counterForBottomLeft == 4) {
                        bottomLeftBigLabel.setText(formatNumericString(String.format("%.0f", sum(Constants1.getInstance().getDragScoreArray()) / Constants1.getInstance().getDragScoreArray().size()), ""));
                    } else if (counterForBottomLeft == 1) {
                        bottomLeftBigLabel.setText("");
                        dg1BottomLeftCenterTextView.setText(String.format("%.0f", (100 - (curDrag * 100 / maxDrag))));
                        rotateAnim(dg1BottomLeftBlackRainbowImageView, (100 - (curDrag * 100 / maxDrag)) * 1.8f);
                    } else if (counterForBottomLeft == 2) {
                        bottomLeftBigLabel.setText("");
                        dg1BottomLeftCenterTextView.setText(String.format("%.0f", (sum(Constants1.getInstance().getDragScoreArray()) / Constants1.getInstance().getDragScoreArray().size())));
                        rotateAnim(dg1BottomLeftBlackRainbowImageView, (sum(Constants1.getInstance().getDragScoreArray()) / Constants1.getInstance().getDragScoreArray().size()) * 1.8f);
                    } else if (counterForBottomLeft == 5) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addEntry(dg1BottomLeftGraphView, 100 - (curDrag * 100 / maxDrag));
                            }
                        });
                        dg1BottomLeftPlotText.setText(String.format("%.0f", (100 - (curDrag * 100 / maxDrag))));
                    } else if (counterForBottomLeft == 6) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addEntry(dg1BottomLeftGraphView, (sum(Constants1.getInstance().getDragScoreArray()) / Constants1.getInstance().getDragScoreArray().size()));
                            }
                        });
                        dg1BottomLeftPlotText.setText(String.format("%.0f", (sum(Constants1.getInstance().getDragScoreArray()) / Constants1.getInstance().getDragScoreArray().size())));
                    }
                }
                else if (choosedVehicle == 1) {
                    // This branch matches the Constants0 branch exactly but uses the Constants2
                    // store.
                    Constants2.getInstance().getVehicleSpeedArray().add((float) realSpeedDecimal);
                    Date c = Calendar.getInstance().getTime();
                    SimpleDateFormat df = new SimpleDateFormat("HHmmss");
                    String timeStamp = df.format(c);
                    Constants2.getInstance().getSpeedTimeStampArray().add(timeStamp);
                    if (Constants2.getInstance().getVehicleSpeedArray().size() > 1 && Constants2.getInstance().getSpeedTimeStampArray().size() > 1) {
                        float vehicleDifferenceSpeed = Constants2.getInstance().getVehicleSpeedArray().get(Constants2.getInstance().getVehicleSpeedArray().size() - 1) - Constants2.getInstance().getVehicleSpeedArray().get(Constants2.getInstance().getVehicleSpeedArray().size() - 2);
                        double sValueH = Double.parseDouble(Constants2.getInstance().getSpeedTimeStampArray().get(Constants2.getInstance().getSpeedTimeStampArray().size() - 2).substring(0, 2));
                        double sValueM = Double.parseDouble(Constants2.getInstance().getSpeedTimeStampArray().get(Constants2.getInstance().getSpeedTimeStampArray().size() - 1).substring(0, 2));
                        double sValueMi = Double.parseDouble(Constants2.getInstance().getSpeedTimeStampArray().get(Constants2.getInstance().getSpeedTimeStampArray().size() - 2).substring(2, 4));
                        double sValueMin = Double.parseDouble(Constants2.getInstance().getSpeedTimeStampArray().get(Constants2.getInstance().getSpeedTimeStampArray().size() - 1).substring(2, 4));
                        // Same elapsed-seconds formula. A value of 0 skips scoring, and crossing
                        // midnight gives a negative value.
                        double sValue = (-sValueH * 60 * 60) - (sValueMi * 60) - Double.parseDouble(Constants2.getInstance().getSpeedTimeStampArray().get(Constants2.getInstance().getSpeedTimeStampArray().size() - 2).substring(4)) + (sValueM * 60 * 60) + (sValueMin * 60) + Double.parseDouble(Constants2.getInstance().getSpeedTimeStampArray().get(Constants2.getInstance().getSpeedTimeStampArray().size() - 1).substring(4));
                        if (sValue != 0) {
                            float gValue = ((float) ((vehicleDifferenceSpeed / (60 * 60)) / sValue / 32.2)) * Constants2.getInstance().getVehicleSpeedArray().get(Constants2.getInstance().getVehicleSpeedArray().size() - 1) * 2200;
                            float instantaneous_accel_score = 0.0f;
                            float instantaneous_decel_score = 0.0f;
                            if (gValue >= -2 && gValue <= 2) {
                                instantaneous_accel_score = (float) (Math.abs(gValue) * -0.15 + 0.6);
                                instantaneous_decel_score = (float) (Math.abs(gValue) * -0.15 + 0.6);
                            }
                            if (gValue > 2) {
                                instantaneous_decel_score = gValue * -1;
                                instantaneous_accel_score = 0.0f;
                            }
                            if (gValue < -2) {
                                instantaneous_decel_score = 0.0f;
                                instantaneous_accel_score = gValue * 1;
                            }
                            if (Constants2.getInstance().getVehicleSpeedArray().get(Constants2.getInstance().getVehicleSpeedArray().size() - 1) == 0) {
                                Constants2.getInstance().finalAccelScore = Constants2.getInstance().finalAccelScore + 0;
                                Constants2.getInstance().finalDecelScore = Constants2.getInstance().finalDecelScore + 0;
                            } else {
                                // The instant scores are crossed here as well: decel feeds accel
                                // and accel feeds decel.
                                Constants2.getInstance().finalAccelScore = Constants2.getInstance().finalAccelScore + instantaneous_decel_score;
                                Constants2.getInstance().finalDecelScore = Constants2.getInstance().finalDecelScore + instantaneous_accel_score;
                            }
                            if (Constants2.getInstance().finalAccelScore > 100) {
                                Constants2.getInstance().finalAccelScore = 100;
                            }
                            if (Constants2.getInstance().finalAccelScore < 0) {
                                Constants2.getInstance().finalAccelScore = 0;
                            }
                            if (Constants2.getInstance().finalDecelScore > 100) {
                                Constants2.getInstance().finalDecelScore = 100;
                            }
                            if (Constants2.getInstance().finalDecelScore < 0) {
                                Constants2.getInstance().finalDecelScore = 0;
                            }
                            Constants2.getInstance().getAccelScoreArray().add(Constants2.getInstance().finalAccelScore);
                            Constants2.getInstance().getDecelScoreArray().add(Constants2.getInstance().finalDecelScore);
                            if (counterForMiddleRight == 3) {
                                dg1MiddleRightCenterTextView.setText("");
                                middleRightBigLabel.setText(formatNumericString(String.format("%.0f", Constants2.getInstance().finalAccelScore), ""));
                            } else if (counterForMiddleRight == 4) {
                                dg1MiddleRightCenterTextView.setText("");
                                middleRightBigLabel.setText(formatNumericString(String.format("%.0f", sum(Constants2.getInstance().getAccelScoreArray()) / Constants2.getInstance().getAccelScoreArray().size()), ""));
                            }
                            if (counterForMiddleRight == 1) {
                                dg1MiddleRightCenterTextView.setText(String.format("%.0f", Constants2.getInstance().finalAccelScore));
                                rotateAnim(dg1MiddleRightBlackRainbowImageView, (Constants2.getInstance().finalAccelScore) * 1.8f);
                            } else if (counterForMiddleRight == 2) {
                                dg1MiddleRightCenterTextView.setText(String.format("%.0f", (sum(Constants2.getInstance().getAccelScoreArray()) / Constants2.getInstance().getAccelScoreArray().size())));
                                rotateAnim(dg1MiddleRightBlackRainbowImageView, (sum(Constants2.getInstance().getAccelScoreArray()) * 1.8f) / Constants2.getInstance().getAccelScoreArray().size());
                            }
                            if (counterForMiddleRight == 5) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1MiddleRightGraphView, Constants2.getInstance().finalAccelScore);
                                    }
                                });
                                dg1MiddleRightPlotText.setText(String.format("%.0f", Constants2.getInstance().finalAccelScore));
                            } else if (counterForMiddleRight == 6) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1MiddleRightGraphView, (sum(Constants2.getInstance().getAccelScoreArray()) / Constants2.getInstance().getAccelScoreArray().size()));
                                    }
                                });
                                dg1MiddleRightPlotText.setText(String.format("%.0f", (sum(Constants2.getInstance().getAccelScoreArray()) / Constants2.getInstance().getAccelScoreArray().size())));
                            }
                            if (counterForBottomRight == 3) {
                                dg1BottomRightCenterTextView.setText("");
                                bottomRightBigLabel.setText(formatNumericString(String.format("%.0f", Constants2.getInstance().finalDecelScore), ""));
                            } else if (counterForBottomRight == 4) {
                                dg1BottomRightCenterTextView.setText("");
                                bottomRightBigLabel.setText(formatNumericString(String.format("%.0f", sum(Constants2.getInstance().getDecelScoreArray()) / Constants2.getInstance().getDecelScoreArray().size()), ""));
                            }
                            if (counterForBottomRight == 1) {
                                dg1BottomRightCenterTextView.setText(String.format("%.0f", Constants2.getInstance().finalDecelScore));
                                rotateAnim(dg1BottomRightBlackRainbowImageView, (Constants2.getInstance().finalDecelScore) * 1.8f);
                            } else if (counterForBottomRight == 2) {
                                dg1BottomRightCenterTextView.setText(String.format("%.0f", (sum(Constants2.getInstance().getDecelScoreArray()) / Constants2.getInstance().getDecelScoreArray().size())));
                                rotateAnim(dg1BottomRightBlackRainbowImageView, (sum(Constants2.getInstance().getDecelScoreArray()) * 1.8f) / Constants2.getInstance().getDecelScoreArray().size());
                            }
                            if (counterForBottomRight == 5) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1BottomRightGraphView, Constants2.getInstance().finalDecelScore);
                                    }
                                });
                                dg1BottomRightPlotText.setText(String.format("%.0f", Constants2.getInstance().finalDecelScore));
                            } else if (counterForBottomRight == 6) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1BottomRightGraphView, (sum(Constants2.getInstance().getDecelScoreArray()) / Constants2.getInstance().getDecelScoreArray().size()));
                                    }
                                });
                                dg1BottomRightPlotText.setText(String.format("%.0f", (sum(Constants2.getInstance().getDecelScoreArray()) / Constants2.getInstance().getDecelScoreArray().size())));
                            }
                        }
                    }
                    maxDrag = 2025;
                    curSpeed = 0;
                    curDrag = 0;
                    finalDrag = 0;
                    // Same drag maths as the other branches.
                    double kmhValue = (double) realSpeedDecimal / 1.6;
                    if (kmhValue < 50) {
                        curSpeed = 50;
                    } else {
                        curSpeed = (float) kmhValue;
                    }
                    curDrag = (curSpeed - 50) * (curSpeed - 50);
                    if (curDrag > maxDrag) {
                        curDrag = maxDrag;
                    }
                    Constants2.getInstance().dragScore = 100 - (curDrag * 100 / maxDrag);
                    Constants2.getInstance().getDragScoreArray().add(Constants2.getInstance().getDragScore());
                    if (counterForBottomLeft == 3) {
                        bottomLeftBigLabel.setText(formatNumericString(String.format("%.0f", 100 - (curDrag * 100 / maxDrag)), ""));

                    } else if (counterForBottomLeft == 4) {
                        bottomLeftBigLabel.setText(formatNumericString(String.format("%.0f", sum(Constants2.getInstance().getDragScoreArray()) / Constants2.getInstance().getDragScoreArray().size()), ""));
                    } else if (counterForBottomLeft == 1) {
                        bottomLeftBigLabel.setText("");
                        dg1BottomLeftCenterTextView.setText(String.format("%.0f", (100 - (curDrag * 100 / maxDrag))));
                        rotateAnim(dg1BottomLeftBlackRainbowImageView, (100 - (curDrag * 100 / maxDrag)) * 1.8f);
                    } else if (counterForBottomLeft == 2) {
                        bottomLeftBigLabel.setText("");
                        dg1BottomLeftCenterTextView.setText(String.format("%.0f", (sum(Constants2.getInstance().getDragScoreArray()) / Constants2.getInstance().getDragScoreArray().size())));
                        rotateAnim(dg1BottomLeftBlackRainbowImageView, (sum(Constants2.getInstance().getDragScoreArray()) / Constants2.getInstance().getDragScoreArray().size()) * 1.8f);
                    } else if (counterForBottomLeft == 5) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addEntry(dg1BottomLeftGraphView, 100 - (curDrag * 100 / maxDrag));
                            }
                        });
                        dg1BottomLeftPlotText.setText(String.format("%.0f", (100 - (curDrag * 100 / maxDrag))));
                    } else if (counterForBottomLeft == 6) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addEntry(dg1BottomLeftGraphView, (sum(Constants2.getInstance().getDragScoreArray()) / Constants2.getInstance().getDragScoreArray().size()));
                            }
                        });
                        dg1BottomLeftPlotText.setText(String.format("%.0f", (sum(Constants2.getInstance().getDragScoreArray()) / Constants2.getInstance().getDragScoreArray().size())));
                    }
                }
                else if (choosedVehicle == 2){
                    // This branch matches the Constants0 branch exactly but uses the Constants3
                    // store.
                    Constants3.getInstance().getVehicleSpeedArray().add((float) realSpeedDecimal);
                    Date c = Calendar.getInstance().getTime();
                    SimpleDateFormat df = new SimpleDateFormat("HHmmss");
                    String timeStamp = df.format(c);
                    Constants3.getInstance().getSpeedTimeStampArray().add(timeStamp);
                    if (Constants3.getInstance().getVehicleSpeedArray().size() > 1 && Constants3.getInstance().getSpeedTimeStampArray().size() > 1) {
                        float vehicleDifferenceSpeed = Constants3.getInstance().getVehicleSpeedArray().get(Constants3.getInstance().getVehicleSpeedArray().size() - 1) - Constants3.getInstance().getVehicleSpeedArray().get(Constants3.getInstance().getVehicleSpeedArray().size() - 2);
                        double sValueH = Double.parseDouble(Constants3.getInstance().getSpeedTimeStampArray().get(Constants3.getInstance().getSpeedTimeStampArray().size() - 2).substring(0, 2));
                        double sValueM = Double.parseDouble(Constants3.getInstance().getSpeedTimeStampArray().get(Constants3.getInstance().getSpeedTimeStampArray().size() - 1).substring(0, 2));
                        double sValueMi = Double.parseDouble(Constants3.getInstance().getSpeedTimeStampArray().get(Constants3.getInstance().getSpeedTimeStampArray().size() - 2).substring(2, 4));
                        double sValueMin = Double.parseDouble(Constants3.getInstance().getSpeedTimeStampArray().get(Constants3.getInstance().getSpeedTimeStampArray().size() - 1).substring(2, 4));
                        // Same elapsed-seconds formula. A value of 0 skips scoring.
                        double sValue = (-sValueH * 60 * 60) - (sValueMi * 60) - Double.parseDouble(Constants3.getInstance().getSpeedTimeStampArray().get(Constants3.getInstance().getSpeedTimeStampArray().size() - 2).substring(4)) + (sValueM * 60 * 60) + (sValueMin * 60) + Double.parseDouble(Constants3.getInstance().getSpeedTimeStampArray().get(Constants3.getInstance().getSpeedTimeStampArray().size() - 1).substring(4));
                        if (sValue != 0) {
                            float gValue = ((float) ((vehicleDifferenceSpeed / (60 * 60)) / sValue / 32.2)) * Constants3.getInstance().getVehicleSpeedArray().get(Constants3.getInstance().getVehicleSpeedArray().size() - 1) * 2200;
                            float instantaneous_accel_score = 0.0f;
                            float instantaneous_decel_score = 0.0f;
                            if (gValue >= -2 && gValue <= 2) {
                                instantaneous_accel_score = (float) (Math.abs(gValue) * -0.15 + 0.6);
                                instantaneous_decel_score = (float) (Math.abs(gValue) * -0.15 + 0.6);
                            }
                            if (gValue > 2) {
                                instantaneous_decel_score = gValue * -1;
                                instantaneous_accel_score = 0.0f;
                            }
                            if (gValue < -2) {
                                instantaneous_decel_score = 0.0f;
                                instantaneous_accel_score = gValue * 1;
                            }
                            if (Constants3.getInstance().getVehicleSpeedArray().get(Constants3.getInstance().getVehicleSpeedArray().size() - 1) == 0) {
                                Constants3.getInstance().finalAccelScore = Constants3.getInstance().finalAccelScore + 0;
                                Constants3.getInstance().finalDecelScore = Constants3.getInstance().finalDecelScore + 0;
                            } else {
                                // The same crossed accumulation as in the other branches.
                                Constants3.getInstance().finalAccelScore = Constants3.getInstance().finalAccelScore + instantaneous_decel_score;
                                Constants3.getInstance().finalDecelScore = Constants3.getInstance().finalDecelScore + instantaneous_accel_score;
                            }
                            if (Constants3.getInstance().finalAccelScore > 100) {
                                Constants3.getInstance().finalAccelScore = 100;
                            }
                            if (Constants3.getInstance().finalAccelScore < 0) {
                                Constants3.getInstance().finalAccelScore = 0;
                            }
                            if (Constants3.getInstance().finalDecelScore > 100) {
                                Constants3.getInstance().finalDecelScore = 100;
                            }
                            if (Constants3.getInstance().finalDecelScore < 0) {
                                Constants3.getInstance().finalDecelScore = 0;
                            }
                            Constants3.getInstance().getAccelScoreArray().add(Constants3.getInstance().finalAccelScore);
                            Constants3.getInstance().getDecelScoreArray().add(Constants3.getInstance().finalDecelScore);
                            if (counterForMiddleRight == 3) {
                                dg1MiddleRightCenterTextView.setText("");
                                middleRightBigLabel.setText(formatNumericString(String.format("%.0f", Constants3.getInstance().finalAccelScore), ""));
                            } else if (counterForMiddleRight == 4) {
                                dg1MiddleRightCenterTextView.setText("");
                                middleRightBigLabel.setText(formatNumericString(String.format("%.0f", sum(Constants3.getInstance().getAccelScoreArray()) / Constants3.getInstance().getAccelScoreArray().size()), ""));
                            }
                            if (counterForMiddleRight == 1) {
                                dg1MiddleRightCenterTextView.setText(String.format("%.0f", Constants3.getInstance().finalAccelScore));
                                rotateAnim(dg1MiddleRightBlackRainbowImageView, (Constants3.getInstance().finalAccelScore) * 1.8f);
                            } else if (counterForMiddleRight == 2) {
                                dg1MiddleRightCenterTextView.setText(String.format("%.0f", (sum(Constants3.getInstance().getAccelScoreArray()) / Constants3.getInstance().getAccelScoreArray().size())));
                                rotateAnim(dg1MiddleRightBlackRainbowImageView, (sum(Constants3.getInstance().getAccelScoreArray()) * 1.8f) / Constants3.getInstance().getAccelScoreArray().size());
                            }
                            if (counterForMiddleRight == 5) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1MiddleRightGraphView, Constants3.getInstance().finalAccelScore);
                                    }
                                });
                                dg1MiddleRightPlotText.setText(String.format("%.0f", Constants3.getInstance().finalAccelScore));
                            } else if (counterForMiddleRight == 6) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1MiddleRightGraphView, (sum(Constants3.getInstance().getAccelScoreArray()) / Constants3.getInstance().getAccelScoreArray().size()));
                                    }
                                });
                                dg1MiddleRightPlotText.setText(String.format("%.0f", (sum(Constants3.getInstance().getAccelScoreArray()) / Constants3.getInstance().getAccelScoreArray().size())));
                            }
                            if (counterForBottomRight == 3) {
                                dg1BottomRightCenterTextView.setText("");
                                bottomRightBigLabel.setText(formatNumericString(String.format("%.0f", Constants3.getInstance().finalDecelScore), ""));
                            } else if (counterForBottomRight == 4) {
                                dg1BottomRightCenterTextView.setText("");
                                bottomRightBigLabel.setText(formatNumericString(String.format("%.0f", sum(Constants3.getInstance().getDecelScoreArray()) / Constants3.getInstance().getDecelScoreArray().size()), ""));
                            }
                            if (counterForBottomRight == 1) {
                                dg1BottomRightCenterTextView.setText(String.format("%.0f", Constants3.getInstance().finalDecelScore));
                                rotateAnim(dg1BottomRightBlackRainbowImageView, (Constants3.getInstance().finalDecelScore) * 1.8f);
                            } else if (counterForBottomRight == 2) {
                                dg1BottomRightCenterTextView.setText(String.format("%.0f", (sum(Constants3.getInstance().getDecelScoreArray()) / Constants3.getInstance().getDecelScoreArray().size())));
                                rotateAnim(dg1BottomRightBlackRainbowImageView, (sum(Constants3.getInstance().getDecelScoreArray()) * 1.8f) / Constants3.getInstance().getDecelScoreArray().size());
                            }
                            if (counterForBottomRight == 5) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1BottomRightGraphView, Constants3.getInstance().finalDecelScore);
                                    }
                                });
                                dg1BottomRightPlotText.setText(String.format("%.0f", Constants3.getInstance().finalDecelScore));
                            } else if (counterForBottomRight == 6) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1BottomRightGraphView, (sum(Constants3.getInstance().getDecelScoreArray()) / Constants3.getInstance().getDecelScoreArray().size()));
                                    }
                                });
                                dg1BottomRightPlotText.setText(String.format("%.0f", (sum(Constants3.getInstance().getDecelScoreArray()) / Constants3.getInstance().getDecelScoreArray().size())));
                            }
                        }
                    }
                    maxDrag = 2025;
                    curSpeed = 0;
                    curDrag = 0;
                    finalDrag = 0;
                    // Same drag maths as the other branches.
                    double kmhValue = (double) realSpeedDecimal / 1.6;
                    if (kmhValue < 50) {
                        curSpeed = 50;
                    } else {
                        curSpeed = (float) kmhValue;
                    }
                    curDrag = (curSpeed - 50) * (curSpeed - 50);
                    if (curDrag > maxDrag) {
                        curDrag = maxDrag;
                    }
                    Constants3.getInstance().dragScore = 100 - (curDrag * 100 / maxDrag);
                    Constants3.getInstance().getDragScoreArray().add(Constants3.getInstance().getDragScore());
                    if (counterForBottomLeft == 3) {
                        bottomLeftBigLabel.setText(formatNumericString(String.format("%.0f", 100 - (curDrag * 100 / maxDrag)), ""));

                    } else if (counterForBottomLeft == 4) {
                        bottomLeftBigLabel.setText(formatNumericString(String.format("%.0f", sum(Constants3.getInstance().getDragScoreArray()) / Constants3.getInstance().getDragScoreArray().size()), ""));
                    } else if (counterForBottomLeft == 1) {
                        bottomLeftBigLabel.setText("");
                        dg1BottomLeftCenterTextView.setText(String.format("%.0f", (100 - (curDrag * 100 / maxDrag))));
                        rotateAnim(dg1BottomLeftBlackRainbowImageView, (100 - (curDrag * 100 / maxDrag)) * 1.8f);
                    } else if (counterForBottomLeft == 2) {
                        bottomLeftBigLabel.setText("");
                        dg1BottomLeftCenterTextView.setText(String.format("%.0f", (sum(Constants3.getInstance().getDragScoreArray()) / Constants3.getInstance().getDragScoreArray().size())));
                        rotateAnim(dg1BottomLeftBlackRainbowImageView, (sum(Constants3.getInstance().getDragScoreArray()) / Constants3.getInstance().getDragScoreArray().size()) * 1.8f);
                    } else if (counterForBottomLeft == 5) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addEntry(dg1BottomLeftGraphView, 100 - (curDrag * 100 / maxDrag));
                            }
                        });
                        dg1BottomLeftPlotText.setText(String.format("%.0f", (100 - (curDrag * 100 / maxDrag))));
                    } else if (counterForBottomLeft == 6) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addEntry(dg1BottomLeftGraphView, (sum(Constants3.getInstance().getDragScoreArray()) / Constants3.getInstance().getDragScoreArray().size()));
                            }
                        });
                        dg1BottomLeftPlotText.setText(String.format("%.0f", (sum(Constants3.getInstance().getDragScoreArray()) / Constants3.getInstance().getDragScoreArray().size())));
                    }
                }
                else if (choosedVehicle == 3){
                    // This branch matches the Constants0 branch exactly but uses the Constants4
                    // store.
                    Constants4.getInstance().getVehicleSpeedArray().add((float) realSpeedDecimal);
                    Date c = Calendar.getInstance().getTime();
                    SimpleDateFormat df = new SimpleDateFormat("HHmmss");
                    String timeStamp = df.format(c);
                    Constants4.getInstance().getSpeedTimeStampArray().add(timeStamp);
                    if (Constants4.getInstance().getVehicleSpeedArray().size() > 1 && Constants4.getInstance().getSpeedTimeStampArray().size() > 1) {
                        float vehicleDifferenceSpeed = Constants4.getInstance().getVehicleSpeedArray().get(Constants4.getInstance().getVehicleSpeedArray().size() - 1) - Constants4.getInstance().getVehicleSpeedArray().get(Constants4.getInstance().getVehicleSpeedArray().size() - 2);
                        double sValueH = Double.parseDouble(Constants4.getInstance().getSpeedTimeStampArray().get(Constants4.getInstance().getSpeedTimeStampArray().size() - 2).substring(0, 2));
                        double sValueM = Double.parseDouble(Constants4.getInstance().getSpeedTimeStampArray().get(Constants4.getInstance().getSpeedTimeStampArray().size() - 1).substring(0, 2));
                        double sValueMi = Double.parseDouble(Constants4.getInstance().getSpeedTimeStampArray().get(Constants4.getInstance().getSpeedTimeStampArray().size() - 2).substring(2, 4));
                        double sValueMin = Double.parseDouble(Constants4.getInstance().getSpeedTimeStampArray().get(Constants4.getInstance().getSpeedTimeStampArray().size() - 1).substring(2, 4));
                        // Same elapsed-seconds formula. A value of 0 skips scoring.
                        double sValue = (-sValueH * 60 * 60) - (sValueMi * 60) - Double.parseDouble(Constants4.getInstance().getSpeedTimeStampArray().get(Constants4.getInstance().getSpeedTimeStampArray().size() - 2).substring(4)) + (sValueM * 60 * 60) + (sValueMin * 60) + Double.parseDouble(Constants4.getInstance().getSpeedTimeStampArray().get(Constants4.getInstance().getSpeedTimeStampArray().size() - 1).substring(4));
                        if (sValue != 0) {
                            float gValue = ((float) ((vehicleDifferenceSpeed / (60 * 60)) / sValue / 32.2)) * Constants4.getInstance().getVehicleSpeedArray().get(Constants4.getInstance().getVehicleSpeedArray().size() - 1) * 2200;
                            float instantaneous_accel_score = 0.0f;
                            float instantaneous_decel_score = 0.0f;
                            if (gValue >= -2 && gValue <= 2) {
                                instantaneous_accel_score = (float) (Math.abs(gValue) * -0.15 + 0.6);
                                instantaneous_decel_score = (float) (Math.abs(gValue) * -0.15 + 0.6);
                            }
                            if (gValue > 2) {
                                instantaneous_decel_score = gValue * -1;
                                instantaneous_accel_score = 0.0f;
                            }
                            if (gValue < -2) {
                                instantaneous_decel_score = 0.0f;
                                instantaneous_accel_score = gValue * 1;
                            }
                            if (Constants4.getInstance().getVehicleSpeedArray().get(Constants4.getInstance().getVehicleSpeedArray().size() - 1) == 0) {
                                Constants4.getInstance().finalAccelScore = Constants4.getInstance().finalAccelScore + 0;
                                Constants4.getInstance().finalDecelScore = Constants4.getInstance().finalDecelScore + 0;
                            } else {
                                // The same crossed accumulation as in the other branches.
                                Constants4.getInstance().finalAccelScore = Constants4.getInstance().finalAccelScore + instantaneous_decel_score;
                                Constants4.getInstance().finalDecelScore = Constants4.getInstance().finalDecelScore + instantaneous_accel_score;
                            }
                            if (Constants4.getInstance().finalAccelScore > 100) {
                                Constants4.getInstance().finalAccelScore = 100;
                            }
                            if (Constants4.getInstance().finalAccelScore < 0) {
                                Constants4.getInstance().finalAccelScore = 0;
                            }
                            if (Constants4.getInstance().finalDecelScore > 100) {
                                Constants4.getInstance().finalDecelScore = 100;
                            }
                            if (Constants4.getInstance().finalDecelScore < 0) {
                                Constants4.getInstance().finalDecelScore = 0;
                            }
                            Constants4.getInstance().getAccelScoreArray().add(Constants4.getInstance().finalAccelScore);
                            Constants4.getInstance().getDecelScoreArray().add(Constants4.getInstance().finalDecelScore);
                            if (counterForMiddleRight == 3) {
                                dg1MiddleRightCenterTextView.setText("");
                                middleRightBigLabel.setText(formatNumericString(String.format("%.0f", Constants4.getInstance().finalAccelScore), ""));
                            } else if (counterForMiddleRight == 4) {
                                dg1MiddleRightCenterTextView.setText("");
                                middleRightBigLabel.setText(formatNumericString(String.format("%.0f", sum(Constants4.getInstance().getAccelScoreArray()) / Constants4.getInstance().getAccelScoreArray().size()), ""));
                            }
                            if (counterForMiddleRight == 1) {
                                dg1MiddleRightCenterTextView.setText(String.format("%.0f", Constants4.getInstance().finalAccelScore));
                                rotateAnim(dg1MiddleRightBlackRainbowImageView, (Constants4.getInstance().finalAccelScore) * 1.8f);
                            } else if (counterForMiddleRight == 2) {
                                dg1MiddleRightCenterTextView.setText(String.format("%.0f", (sum(Constants4.getInstance().getAccelScoreArray()) / Constants4.getInstance().getAccelScoreArray().size())));
                                rotateAnim(dg1MiddleRightBlackRainbowImageView, (sum(Constants4.getInstance().getAccelScoreArray()) * 1.8f) / Constants4.getInstance().getAccelScoreArray().size());
                            }
                            if (counterForMiddleRight == 5) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1MiddleRightGraphView, Constants4.getInstance().finalAccelScore);
                                    }
                                });
                                dg1MiddleRightPlotText.setText(String.format("%.0f", Constants4.getInstance().finalAccelScore));
                            } else if (counterForMiddleRight == 6) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1MiddleRightGraphView, (sum(Constants4.getInstance().getAccelScoreArray()) / Constants4.getInstance().getAccelScoreArray().size()));
                                    }
                                });
                                dg1MiddleRightPlotText.setText(String.format("%.0f", (sum(Constants4.getInstance().getAccelScoreArray()) / Constants4.getInstance().getAccelScoreArray().size())));
                            }
                            if (counterForBottomRight == 3) {
                                dg1BottomRightCenterTextView.setText("");
                                bottomRightBigLabel.setText(formatNumericString(String.format("%.0f", Constants4.getInstance().finalDecelScore), ""));
                            } else if (counterForBottomRight == 4) {
                                dg1BottomRightCenterTextView.setText("");
                                bottomRightBigLabel.setText(formatNumericString(String.format("%.0f", sum(Constants4.getInstance().getDecelScoreArray()) / Constants4.getInstance().getDecelScoreArray().size()), ""));
                            }
                            if (counterForBottomRight == 1) {
                                dg1BottomRightCenterTextView.setText(String.format("%.0f", Constants4.getInstance().finalDecelScore));
                                rotateAnim(dg1BottomRightBlackRainbowImageView, (Constants4.getInstance().finalDecelScore) * 1.8f);
                            } else if (counterForBottomRight == 2) {
                                dg1BottomRightCenterTextView.setText(String.format("%.0f", (sum(Constants4.getInstance().getDecelScoreArray()) / Constants4.getInstance().getDecelScoreArray().size())));
                                rotateAnim(dg1BottomRightBlackRainbowImageView, (sum(Constants4.getInstance().getDecelScoreArray()) * 1.8f) / Constants4.getInstance().getDecelScoreArray().size());
                            }
                            if (counterForBottomRight == 5) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1BottomRightGraphView, Constants4.getInstance().finalDecelScore);
                                    }
                                });
                                dg1BottomRightPlotText.setText(String.format("%.0f", Constants4.getInstance().finalDecelScore));
                            } else if (counterForBottomRight == 6) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        addEntry(dg1BottomRightGraphView, (sum(Constants4.getInstance().getDecelScoreArray()) / Constants4.getInstance().getDecelScoreArray().size()));
                                    }
                                });
                                dg1BottomRightPlotText.setText(String.format("%.0f", (sum(Constants4.getInstance().getDecelScoreArray()) / Constants4.getInstance().getDecelScoreArray().size())));
                            }
                        }
                    }
                    maxDrag = 2025;
                    curSpeed = 0;
                    curDrag = 0;
                    finalDrag = 0;
                    // Same drag maths as the other branches.
                    double kmhValue = (double) realSpeedDecimal / 1.6;
                    if (kmhValue < 50) {
                        curSpeed = 50;
                    } else {
                        curSpeed = (float) kmhValue;
                    }
                    curDrag = (curSpeed - 50) * (curSpeed - 50);
                    if (curDrag > maxDrag) {
                        curDrag = maxDrag;
                    }
                    Constants4.getInstance().dragScore = 100 - (curDrag * 100 / maxDrag);
                    Constants4.getInstance().getDragScoreArray().add(Constants4.getInstance().getDragScore());
                    if (counterForBottomLeft == 3) {
                        bottomLeftBigLabel.setText(formatNumericString(String.format("%.0f", 100 - (curDrag * 100 / maxDrag)), ""));

                    } else if (counterForBottomLeft == 4) {
                        bottomLeftBigLabel.setText(formatNumericString(String.format("%.0f", sum(Constants4.getInstance().getDragScoreArray()) / Constants4.getInstance().getDragScoreArray().size()), ""));
                    } else if (counterForBottomLeft == 1) {
                        bottomLeftBigLabel.setText("");
                        dg1BottomLeftCenterTextView.setText(String.format("%.0f", (100 - (curDrag * 100 / maxDrag))));
                        rotateAnim(dg1BottomLeftBlackRainbowImageView, (100 - (curDrag * 100 / maxDrag)) * 1.8f);
                    } else if (counterForBottomLeft == 2) {
                        bottomLeftBigLabel.setText("");
                        dg1BottomLeftCenterTextView.setText(String.format("%.0f", (sum(Constants4.getInstance().getDragScoreArray()) / Constants4.getInstance().getDragScoreArray().size())));
                        rotateAnim(dg1BottomLeftBlackRainbowImageView, (sum(Constants4.getInstance().getDragScoreArray()) / Constants4.getInstance().getDragScoreArray().size()) * 1.8f);
                    } else if (counterForBottomLeft == 5) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addEntry(dg1BottomLeftGraphView, 100 - (curDrag * 100 / maxDrag));
                            }
                        });
                        dg1BottomLeftPlotText.setText(String.format("%.0f", (100 - (curDrag * 100 / maxDrag))));
                    } else if (counterForBottomLeft == 6) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addEntry(dg1BottomLeftGraphView, (sum(Constants4.getInstance().getDragScoreArray()) / Constants4.getInstance().getDragScoreArray().size()));
                            }
                        });
                        dg1BottomLeftPlotText.setText(String.format("%.0f", (sum(Constants4.getInstance().getDragScoreArray()) / Constants4.getInstance().getDragScoreArray().size())));
                    }
                }
            }
        }

        // 0110 is always requested next, even after a status reply or a reply too short to parse.
        // That keeps the request cycle moving. An exception from parseLong above would skip this
        // line.
        mTelnetiaOSBLEManager.writeData("0110\r");

    }
}
