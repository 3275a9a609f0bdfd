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
import model.Constants0;
import model.Constants1;
import model.Constants2;
import model.Constants3;
import model.Constants4;

public class MultigaugeActivity3 extends AppCompatActivity {

    private LineChart mg3BottomRightGraphView;
    private LineChart mg3TopLeftGraphView;
    private LineChart mg3MiddleRightGraphView;
    private LineChart mg3TopRightGraphView;

    private TextView mg3TopLeftCenterTextView;
    private TextView mg3TopRightCenterTextView;
    private TextView mg3MiddleRightCenterTextView;
    private TextView mg3BottomRightCenterTextView;

    private TextView mg3TopLeftPlotText;
    private TextView mg3TopRightPlotText;
    private TextView mg3MiddleRightPlotText;
    private TextView mg3BottomRightPlotText;

    private ImageView mg3TopLeftBlackRainbowImageView;
    private ImageView mg3TopRightBlackRainbowImageView;
    private ImageView mg3MiddleRightBlackRainbowImageView;
    private ImageView mg3BottomRightBlackRainbowImageView;

    ///////global variables

    private Boolean mafAvailableOrNot;
    private float G_airflowCeil, G_airflowMin;

    float hourDiffFinal;

    private ColumnChartData data;
    private ColumnChartView chart;
    private BarChart mChart;

    TextView topLeftBigLabel;
    TextView topRightBigLabel;
    TextView bottomRightBigLabel;
    TextView middleLeftBigLabel;
    TextView middleRightBigLabel;

    StringBuffer tempStringLongString;

    private int counterForTopLeft;
    private int counterForTopRight;
    private int counterForMiddleRight;
    private int counterForBottomRight;
    private int counterForCenter;

    int choosedVehicle;

    ArrayList<BarEntry> localZeroToFiveArray;
    ArrayList<BarEntry> localZeroToThirtyArray;
    ArrayList<BarEntry> localZeroToTwoArray;

    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;


    /**
     * Parses one reply to the 0110 request held in tempStringLongString, updates the selected
     * vehicle's MAF, score and fuel lists, refreshes whichever gauges the counters select, and
     * always ends by sending the 010B request.
     */
    private void process0110() {
        String orignalElmRespone;
        // Spaces and the '>' prompt are stripped first so that the fixed character positions used
        // below line up.
        orignalElmRespone = new StringBuffer()
                .append(tempStringLongString).toString()
                .replaceAll(" ", "").replaceAll(">", "");
        Log.d("0110", "processed string =======" + orignalElmRespone);
        // Replies containing DATA, SEARCHING or STOPPED carry no reading and are skipped;
        // SEARCHING and STOPPED also trigger a protocol reset in the else branch.
        if (!orignalElmRespone.contains("DATA") &&
                !orignalElmRespone.contains("SEARCHING") &&
                !orignalElmRespone.contains("STOPPED")) {
            // Replies shorter than 12 characters are ignored, because substring(8, 12) would throw
            // on them.
            if (orignalElmRespone.length() >= 12) {
                // mass air flow value taken from characters 8..12 of the response
                mafAvailableOrNot = true;
                // The four hex digits at positions 8 to 11 are the raw MAF reading, for example
                // "01F4" gives 500.
                String getMafHex = orignalElmRespone.substring(8, 12);
                Log.d("before hex to int", "0110: " + getMafHex);
                int mafValue = (int) Long.parseLong(getMafHex, 16);
                Log.d("hex to int", "0110: " + mafValue);

                // choosedVehicle selects which singleton holds the data: -1 uses Constants0, and 0
                // to 3 use Constants1 to Constants4. Any other value records nothing.
                if (choosedVehicle == -1) {
                    Constants0.getInstance().getMaf().add((float) mafValue);
                } else if (choosedVehicle == 0) {
                    Constants1.getInstance().getMaf().add((float) mafValue);
                } else if (choosedVehicle == 1) {
                    Constants2.getInstance().getMaf().add((float) mafValue);
                } else if (choosedVehicle == 2) {
                    Constants3.getInstance().getMaf().add((float) mafValue);
                } else if (choosedVehicle == 3) {
                    Constants4.getInstance().getMaf().add((float) mafValue);
                }


                // smoothness score from the range of each block of 6 MAF samples
                if (choosedVehicle == -1) {
                    // A new score is produced each time the list reaches a multiple of 6, from the
                    // block of 6 that starts at counterForEvery9ElementInMafArray. That counter
                    // then moves forward by 6.
                    if (Constants0.getInstance().getMaf().size() % 6 == 0) {
                        if (Constants0.getInstance().getMaf().size() != 0) {
                            // The sublist end is exclusive, so exactly six samples are used, at
                            // offsets counter to counter+5.
                            float maxMafInRange = Collections.max(Constants0.getInstance().getMaf().
                                    subList(Constants0.getInstance().counterForEvery9ElementInMafArray,
                                            Constants0.getInstance().counterForEvery9ElementInMafArray + 6));
                            float minMafInRange = Collections.min(Constants0.getInstance().getMaf().
                                    subList(Constants0.getInstance().counterForEvery9ElementInMafArray,
                                            Constants0.getInstance().counterForEvery9ElementInMafArray + 6));

                            float rangeMaf = maxMafInRange - minMafInRange;
                            G_airflowMin = (float) 0.5;
                            G_airflowCeil = (float) 650;

                            // The range is capped at 650, so the score bottoms out at 0. For
                            // example, a range of 130 gives 100 - 13000/650 = 80.
                            if (rangeMaf > G_airflowCeil) {
                                rangeMaf = G_airflowCeil;
                            }

                            Constants0.getInstance().smoothnessScore = 100 - (((rangeMaf) * 100) / G_airflowCeil);
                            if (Constants0.getInstance().smoothnessScore < 0) {
                                Constants0.getInstance().smoothnessScore = 100;
                            }
                            Constants0.getInstance().getSmoothnessScoreArray().add(Constants0.getInstance().getSmoothnessScore());

                            // The counter must advance by the same block size as the modulus
                            // check, or later blocks would overlap or skip samples.
                            Constants0.getInstance().counterForEvery9ElementInMafArray = Constants0.getInstance().counterForEvery9ElementInMafArray + 6;
                        }
                    }
                } else if (choosedVehicle == 0) {
                    if (Constants1.getInstance().getMaf().size() % 6 == 0) {
                        if (Constants1.getInstance().getMaf().size() != 0) {
                            float maxMafInRange = Collections.max(Constants1.getInstance().getMaf().
                                    subList(Constants1.getInstance().counterForEvery9ElementInMafArray,
                                            Constants1.getInstance().counterForEvery9ElementInMafArray + 6));
                            float minMafInRange = Collections.min(Constants1.getInstance().getMaf().
                                    subList(Constants1.getInstance().counterForEvery9ElementInMafArray,
                                            Constants1.getInstance().counterForEvery9ElementInMafArray + 6));

                            float rangeMaf = maxMafInRange - minMafInRange;
                            G_airflowMin = (float) 0.5;
                            G_airflowCeil = (float) 650;

                            if (rangeMaf > G_airflowCeil) {
                                rangeMaf = G_airflowCeil;
                            }

                            Constants1.getInstance().smoothnessScore = 100 - (((rangeMaf) * 100) / G_airflowCeil);
                            if (Constants1.getInstance().smoothnessScore < 0) {
                                Constants1.getInstance().smoothnessScore = 100;
                            }
                            Constants1.getInstance().getSmoothnessScoreArray().add(Constants1.getInstance().getSmoothnessScore());

                            Constants1.getInstance().counterForEvery9ElementInMafArray = Constants1.getInstance().counterForEvery9ElementInMafArray + 6;
                        }
                    }
                } else if (choosedVehicle == 1) {
                    if (Constants2.getInstance().getMaf().size() % 6 == 0) {
                        if (Constants2.getInstance().getMaf().size() != 0) {
                            float maxMafInRange = Collections.max(Constants2.getInstance().getMaf().
                                    subList(Constants2.getInstance().counterForEvery9ElementInMafArray,
                                            Constants2.getInstance().counterForEvery9ElementInMafArray + 6));
                            float minMafInRange = Collections.min(Constants2.getInstance().getMaf().
                                    subList(Constants2.getInstance().counterForEvery9ElementInMafArray,
                                            Constants2.getInstance().counterForEvery9ElementInMafArray + 6));

                            float rangeMaf = maxMafInRange - minMafInRange;
                            G_airflowMin = (float) 0.5;
                            G_airflowCeil = (float) 650;

                            if (rangeMaf > G_airflowCeil) {
                                rangeMaf = G_airflowCeil;
                            }

                            Constants2.getInstance().smoothnessScore = 100 - (((rangeMaf) * 100) / G_airflowCeil);
                            if (Constants2.getInstance().smoothnessScore < 0) {
                                Constants2.getInstance().smoothnessScore = 100;
                            }
                            Constants2.getInstance().getSmoothnessScoreArray().add(Constants2.getInstance().getSmoothnessScore());

                            Constants2.getInstance().counterForEvery9ElementInMafArray = Constants2.getInstance().counterForEvery9ElementInMafArray + 6;
                        }
                    }
                } else if (choosedVehicle == 2) {
                    if (Constants3.getInstance().getMaf().size() % 6 == 0) {
                        if (Constants3.getInstance().getMaf().size() != 0) {
                            float maxMafInRange = Collections.max(Constants3.getInstance().getMaf().
                                    subList(Constants3.getInstance().counterForEvery9ElementInMafArray,
                                            Constants3.getInstance().counterForEvery9ElementInMafArray + 6));
                            float minMafInRange = Collections.min(Constants3.getInstance().getMaf().
                                    subList(Constants3.getInstance().counterForEvery9ElementInMafArray,
                                            Constants3.getInstance().counterForEvery9ElementInMafArray + 6));

                            float rangeMaf = maxMafInRange - minMafInRange;
                            G_airflowMin = (float) 0.5;
                            G_airflowCeil = (float) 650;

                            if (rangeMaf > G_airflowCeil) {
                                rangeMaf = G_airflowCeil;
                            }

                            Constants3.getInstance().smoothnessScore = 100 - (((rangeMaf) * 100) / G_airflowCeil);
                            if (Constants3.getInstance().smoothnessScore < 0) {
                                Constants3.getInstance().smoothnessScore = 100;
                            }
                            Constants3.getInstance().getSmoothnessScoreArray().add(Constants3.getInstance().getSmoothnessScore());

                            Constants3.getInstance().counterForEvery9ElementInMafArray = Constants3.getInstance().counterForEvery9ElementInMafArray + 6;
                        }
                    }
                } else if (choosedVehicle == 3) {
                    if (Constants4.getInstance().getMaf().size() % 6 == 0) {
                        if (Constants4.getInstance().getMaf().size() != 0) {
                            float maxMafInRange = Collections.max(Constants4.getInstance().getMaf().
                                    subList(Constants4.getInstance().counterForEvery9ElementInMafArray,
                                            Constants4.getInstance().counterForEvery9ElementInMafArray + 6));
                            float minMafInRange = Collections.min(Constants4.getInstance().getMaf().
                                    subList(Constants4.getInstance().counterForEvery9ElementInMafArray,
                                            Constants4.getInstance().counterForEvery9ElementInMafArray + 6));

                            float rangeMaf = maxMafInRange - minMafInRange;
                            G_airflowMin = (float) 0.5;
                            G_airflowCeil = (float) 650;

                            if (rangeMaf > G_airflowCeil) {
                                rangeMaf = G_airflowCeil;
                            }

                            Constants4.getInstance().smoothnessScore = 100 - (((rangeMaf) * 100) / G_airflowCeil);
                            if (Constants4.getInstance().smoothnessScore < 0) {
                                Constants4.getInstance().smoothnessScore = 100;
                            }
                            Constants4.getInstance().getSmoothnessScoreArray().add(Constants4.getInstance().getSmoothnessScore());

                            Constants4.getInstance().counterForEvery9ElementInMafArray = Constants4.getInstance().counterForEvery9ElementInMafArray + 6;
                        }
                    }
                }


                // drive green score out of 100:
                // smoothness 40%, drag 15%, acceleration 22.5%, deceleration 22.5%

                float driveGreenScore;
                if (choosedVehicle == -1) {
                    // Weights sum to 1.0, so four sub-scores of 0 to 100 give a total of 0 to 100.
                    // For example, all at 80 gives 80.
                    driveGreenScore = (float) (0.40 * Constants0.getInstance().smoothnessScore +
                            0.15 * Constants0.getInstance().dragScore +
                            0.225 * Constants0.getInstance().finalAccelScore +
                            0.225 * Constants0.getInstance().finalDecelScore);

                    Constants0.getInstance().getDriveGreenScoreArray().add((float) driveGreenScore);

                    //average of all scores so far
                    float avgDriveGreenScore = sum(Constants0.getInstance().getDriveGreenScoreArray()) / Constants0.getInstance().getDriveGreenScoreArray().size();

                    // counterForMiddleRight selects the display mode: 1 and 2 show the needle
                    // (current or average), 3 and 4 show the big label, and 5 and 6 plot the
                    // value.
                    if (counterForMiddleRight == 3) {
                        middleRightBigLabel.setText(formatNumericString(String.format("%.0f", driveGreenScore), ""));
                        mg3MiddleRightCenterTextView.setText("");
                    } else if (counterForMiddleRight == 4) {
                        middleRightBigLabel.setText(formatNumericString(String.format("%.0f", avgDriveGreenScore), ""));
                        mg3MiddleRightCenterTextView.setText("");
                    }


                    ///////center textview plot with needle

                    if (counterForMiddleRight == 1) {
                        middleRightBigLabel.setText("");
                        mg3MiddleRightCenterTextView.setText(String.format("%.0f", driveGreenScore));
                        // The needle turns 1.8 degrees per point, so a score of 100 gives 180
                        // degrees, a half circle.
                        rotateAnim(mg3MiddleRightBlackRainbowImageView, driveGreenScore * 1.8f);

                    } else if (counterForMiddleRight == 2) {
                        middleRightBigLabel.setText("");
                        mg3MiddleRightCenterTextView.setText(String.format("%.0f", avgDriveGreenScore));
                        rotateAnim(mg3MiddleRightBlackRainbowImageView, avgDriveGreenScore * 1.8f);
                    }


                    if (counterForMiddleRight == 5) {

                        // Chart entries are posted to the UI thread, since addEntry changes a
                        // chart view.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addEntry(mg3MiddleRightGraphView, (float) driveGreenScore);
                            }
                        });
                        mg3MiddleRightPlotText.setText(String.format("%.0f", (float) driveGreenScore));
                    }

                    if (counterForMiddleRight == 6) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addEntry(mg3MiddleRightGraphView, avgDriveGreenScore);
                            }
                        });
                        mg3MiddleRightPlotText.setText(String.format("%.0f", avgDriveGreenScore));
                    }


                } else if (choosedVehicle == 0) {
                    driveGreenScore = (float) (0.40 * Constants1.getInstance().smoothnessScore +
                            0.15 * Constants1.getInstance().dragScore +
                            0.225 * Constants1.getInstance().finalAccelScore +
                            0.225 * Constants1.getInstance().finalDecelScore);

                    Constants1.getInstance().getDriveGreenScoreArray().add((float) driveGreenScore);

                    //average of all scores so far
                    float avgDriveGreenScore = sum(Constants1.getInstance().getDriveGreenScoreArray()) / Constants1.getInstance().getDriveGreenScoreArray().size();

                    if (counterForMiddleRight == 3) {
                        middleRightBigLabel.setText(formatNumericString(String.format("%.0f", driveGreenScore), ""));
                        mg3MiddleRightCenterTextView.setText("");
                    } else if (counterForMiddleRight == 4) {
                        middleRightBigLabel.setText(formatNumericString(String.format("%.0f", avgDriveGreenScore), ""));
                        mg3MiddleRightCenterTextView.setText("");
                    }


                    ///////center textview plot with needle

                    if (counterForMiddleRight == 1) {
                        middleRightBigLabel.setText("");
                        mg3MiddleRightCenterTextView.setText(String.format("%.0f", driveGreenScore));
                        rotateAnim(mg3MiddleRightBlackRainbowImageView, driveGreenScore * 1.8f);

                    } else if (counterForMiddleRight == 2) {
                        middleRightBigLabel.setText("");
                        mg3MiddleRightCenterTextView.setText(String.format("%.0f", avgDriveGreenScore));
                        rotateAnim(mg3MiddleRightBlackRainbowImageView, avgDriveGreenScore * 1.8f);
                    }


                    if (counterForMiddleRight == 5) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addEntry(mg3MiddleRightGraphView, (float) driveGreenScore);
                            }
                        });
                        mg3MiddleRightPlotText.setText(String.format("%.0f", (float) driveGreenScore));
                    }

                    if (counterForMiddleRight == 6) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addEntry(mg3MiddleRightGraphView, avgDriveGreenScore);
                            }
                        });
                        mg3MiddleRightPlotText.setText(String.format("%.0f", avgDriveGreenScore));
                    }

                } else if (choosedVehicle == 1) {
                    driveGreenScore = (float) (0.40 * Constants2.getInstance().smoothnessScore +
                            0.15 * Constants2.getInstance().dragScore +
                            0.225 * Constants2.getInstance().finalAccelScore +
                            0.225 * Constants2.getInstance().finalDecelScore);

                    Constants2.getInstance().getDriveGreenScoreArray().add((float) driveGreenScore);

                    //average of all scores so far
                    float avgDriveGreenScore = sum(Constants2.getInstance().getDriveGreenScoreArray()) / Constants2.getInstance().getDriveGreenScoreArray().size();

                    if (counterForMiddleRight == 3) {
                        middleRightBigLabel.setText(formatNumericString(String.format("%.0f", driveGreenScore), ""));
                        mg3MiddleRightCenterTextView.setText("");
                    } else if (counterForMiddleRight == 4) {
                        middleRightBigLabel.setText(formatNumericString(String.format("%.0f", avgDriveGreenScore), ""));
                        mg3MiddleRightCenterTextView.setText("");
                    }


                    ///////center textview plot with needle

                    if (counterForMiddleRight == 1) {
                        middleRightBigLabel.setText("");
                        mg3MiddleRightCenterTextView.setText(String.format("%.0f", driveGreenScore));
                        rotateAnim(mg3MiddleRightBlackRainbowImageView, driveGreenScore * 1.8f);

                    } else if (counterForMiddleRight == 2) {
                        middleRightBigLabel.setText("");
                        mg3MiddleRightCenterTextView.setText(String.format("%.0f", avgDriveGreenScore));
                        rotateAnim(mg3MiddleRightBlackRainbowImageView, avgDriveGreenScore * 1.8f);
                    }


                    if (counterForMiddleRight == 5) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addEntry(mg3MiddleRightGraphView, (float) driveGreenScore);
                            }
                        });
                        mg3MiddleRightPlotText.setText(String.format("%.0f", (float) driveGreenScore));
                    }

                    if (counterForMiddleRight == 6) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addEntry(mg3MiddleRightGraphView, avgDriveGreenScore);
                            }
                        });
                        mg3MiddleRightPlotText.setText(String.format("%.0f", avgDriveGreenScore));
                    }

                } else if (choosedVehicle == 2) {
                    driveGreenScore = (float) (0.40 * Constants3.getInstance().smoothnessScore +
                            0.15 * Constants3.getInstance().dragScore +
                            0.225 * Constants3.getInstance().finalAccelScore +
                            0.225 * Constants3.getInstance().finalDecelScore);

                    Constants3.getInstance().getDriveGreenScoreArray().add((float) driveGreenScore);

                    //average of all scores so far
                    float avgDriveGreenScore = sum(Constants3.getInstance().getDriveGreenScoreArray()) / Constants3.getInstance().getDriveGreenScoreArray().size();

                    if (counterForMiddleRight == 3) {
                        middleRightBigLabel.setText(formatNumericString(String.format("%.0f", driveGreenScore), ""));
                        mg3MiddleRightCenterTextView.setText("");
                    } else if (counterForMiddleRight == 4) {
                        middleRightBigLabel.setText(formatNumericString(String.format("%.0f", avgDriveGreenScore), ""));
                        mg3MiddleRightCenterTextView.setText("");
                    }


                    ///////center textview plot with needle

                    if (counterForMiddleRight == 1) {
                        middleRightBigLabel.setText("");
                        mg3MiddleRightCenterTextView.setText(String.format("%.0f", driveGreenScore));
                        rotateAnim(mg3MiddleRightBlackRainbowImageView, driveGreenScore * 1.8f);

                    } else if (counterForMiddleRight == 2) {
                        middleRightBigLabel.setText("");
                        mg3MiddleRightCenterTextView.setText(String.format("%.0f", avgDriveGreenScore));
                        rotateAnim(mg3MiddleRightBlackRainbowImageView, avgDriveGreenScore * 1.8f);
                    }


                    if (counterForMiddleRight == 5) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addEntry(mg3MiddleRightGraphView, (float) driveGreenScore);
                            }
                        });
                        mg3MiddleRightPlotText.setText(String.format("%.0f", (float) driveGreenScore));
                    }

                    if (counterForMiddleRight == 6) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addEntry(mg3MiddleRightGraphView, avgDriveGreenScore);
                            }
                        });
                        mg3MiddleRightPlotText.setText(String.format("%.0f", avgDriveGreenScore));
                    }

                } else if (choosedVehicle == 3) {
                    driveGreenScore = (float) (0.40 * Constants4.getInstance().smoothnessScore +
                            0.15 * Constants4.getInstance().dragScore +
                            0.225 * Constants4.getInstance().finalAccelScore +
                            0.225 * Constants4.getInstance().finalDecelScore);

                    Constants4.getInstance().getDriveGreenScoreArray().add((float) driveGreenScore);

                    //average of all scores so far
                    float avgDriveGreenScore = sum(Constants4.getInstance().getDriveGreenScoreArray()) / Constants4.getInstance().getDriveGreenScoreArray().size();

                    if (counterForMiddleRight == 3) {
                        middleRightBigLabel.setText(formatNumericString(String.format("%.0f", driveGreenScore), ""));
                        mg3MiddleRightCenterTextView.setText("");
                    } else if (counterForMiddleRight == 4) {
                        middleRightBigLabel.setText(formatNumericString(String.format("%.0f", avgDriveGreenScore), ""));
                        mg3MiddleRightCenterTextView.setText("");
                    }


                    ///////center textview plot with needle

                    if (counterForMiddleRight == 1) {
                        middleRightBigLabel.setText("");
                        mg3MiddleRightCenterTextView.setText(String.format("%.0f", driveGreenScore));
                        rotateAnim(mg3MiddleRightBlackRainbowImageView, driveGreenScore * 1.8f);

                    } else if (counterForMiddleRight == 2) {
                        middleRightBigLabel.setText("");
                        mg3MiddleRightCenterTextView.setText(String.format("%.0f", avgDriveGreenScore));
                        rotateAnim(mg3MiddleRightBlackRainbowImageView, avgDriveGreenScore * 1.8f);
                    }


                    if (counterForMiddleRight == 5) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addEntry(mg3MiddleRightGraphView, (float) driveGreenScore);
                            }
                        });
                        mg3MiddleRightPlotText.setText(String.format("%.0f", (float) driveGreenScore));
                    }

                    if (counterForMiddleRight == 6) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addEntry(mg3MiddleRightGraphView, avgDriveGreenScore);
                            }
                        });
                        mg3MiddleRightPlotText.setText(String.format("%.0f", avgDriveGreenScore));
                    }


                }


                ////// fuel consumption

                float fuelUsedGallon;
                double fuelUsedLitres;
                float averageFuelFlow;


                if (choosedVehicle == -1) {
                    // This is the average fuel flow over all MAF samples, using the vehicle's
                    // air-fuel ratio, then scaled by the compensation factor and hourDiffFinal to
                    // get the fuel used.
                    averageFuelFlow = (float) ((0.132277 * sum(Constants0.getInstance().getMaf()) / Constants0.getInstance().getMaf().size())
                            / 100.0) / Constants0.getInstance().getFuelTypeAFRRatio() * 60;
                    fuelUsedGallon = (float) (averageFuelFlow / 6.701 * Constants0.getInstance().getFuelCompensationFactor() * hourDiffFinal);
                    // 1 gallon is 3.78541 litres.
                    fuelUsedLitres = fuelUsedGallon * 3.78541;

                    double currentConsumptionRate; ///current fuel flow rate

                    // This is the instantaneous flow from the latest reading, with a fixed 14.7
                    // ratio. For example, MAF 500 gives 66.14/100/14.7*60/6.701, which is about
                    // 0.40 gallons per hour.
                    currentConsumptionRate = (((0.132277 * mafValue) / 100.0) /
                            14.7 * 60) / 6.701 * 1;

                    // Every reading is stored in the gallons-per-hour unit. The litre conversion
                    // happens only when displaying.
                    Constants0.getInstance().getFuelFlow().add((float) currentConsumptionRate);

                    // The US setting shows GPH and gallons; otherwise values are multiplied by
                    // 3.7854 and shown as L/hr and litres.
                    if (Constants0.getInstance().getUsOrNonus()) {


                        if (counterForBottomRight == 2) {
                            bottomRightBigLabel.setText(formatNumericString(String.format("%.1f", currentConsumptionRate), "GPH"));

                        } else if (counterForBottomRight == 1) {
                            bottomRightBigLabel.setText("");
                            mg3BottomRightCenterTextView.setText(String.format("%.1f", currentConsumptionRate));
                            // The needle turns 3 degrees per GPH, so 60 GPH reaches 180 degrees.
                            rotateAnim(mg3BottomRightBlackRainbowImageView, (float) currentConsumptionRate * 3);
                        } else if (counterForBottomRight == 3) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3BottomRightGraphView, (float) currentConsumptionRate);
                                }
                            });
                            mg3BottomRightPlotText.setText(String.format("%.1f", currentConsumptionRate) + " GPH");
                        }


                        // The total fuel used is refreshed on every reading, whatever mode
                        // counterForBottomRight is in.
                        middleLeftBigLabel.setText(formatNumericString(String.format("%.1f", fuelUsedGallon), "GAL"));

                    } else if (!Constants0.getInstance().getUsOrNonus()) {

                        if (counterForBottomRight == 2) {
                            bottomRightBigLabel.setText(formatNumericString(String.format("%.1f", currentConsumptionRate * 3.7854), "L/HR"));

                        } else if (counterForBottomRight == 1) {
                            bottomRightBigLabel.setText("");
                            mg3BottomRightCenterTextView.setText(String.format("%.1f", currentConsumptionRate * 3.7854));
                            rotateAnim(mg3BottomRightBlackRainbowImageView, (float) ((float) currentConsumptionRate * 3.7854));
                        } else if (counterForBottomRight == 3) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3BottomRightGraphView, (float) ((float) currentConsumptionRate * 3.7854));
                                }
                            });
                            mg3BottomRightPlotText.setText(String.format("%.1f", currentConsumptionRate * 3.7854) + " L/hr");
                        }


                        middleLeftBigLabel.setText(formatNumericString(String.format("%.1f", fuelUsedLitres), "L"));

                    }


                } else if (choosedVehicle == 0) {
                    averageFuelFlow = (float) ((0.132277 * sum(Constants1.getInstance().getMaf()) / Constants1.getInstance().getMaf().size())
                            / 100.0) / Constants1.getInstance().getFuelTypeAFRRatio() * 60;
                    fuelUsedGallon = (float) (averageFuelFlow / 6.701 * Constants1.getInstance().getFuelCompensationFactor() * hourDiffFinal);
                    fuelUsedLitres = fuelUsedGallon * 3.78541;

                    double currentConsumptionRate; ///current fuel flow rate

                    currentConsumptionRate = (((0.132277 * mafValue) / 100.0) /
                            14.7 * 60) / 6.701 * 1;

                    Constants1.getInstance().getFuelFlow().add((float) currentConsumptionRate);

                    if (Constants1.getInstance().getUsOrNonus()) {


                        if (counterForBottomRight == 2) {
                            bottomRightBigLabel.setText(formatNumericString(String.format("%.1f", currentConsumptionRate), "GPH"));

                        } else if (counterForBottomRight == 1) {
                            bottomRightBigLabel.setText("");
                            mg3BottomRightCenterTextView.setText(String.format("%.1f", currentConsumptionRate));
                            rotateAnim(mg3BottomRightBlackRainbowImageView, (float) currentConsumptionRate * 3);
                        } else if (counterForBottomRight == 3) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3BottomRightGraphView, (float) currentConsumptionRate);
                                }
                            });
                            mg3BottomRightPlotText.setText(String.format("%.1f", currentConsumptionRate) + " GPH");
                        }


                        middleLeftBigLabel.setText(formatNumericString(String.format("%.1f", fuelUsedGallon), "GAL"));

                    } else if (!Constants1.getInstance().getUsOrNonus()) {

                        if (counterForBottomRight == 2) {
                            bottomRightBigLabel.setText(formatNumericString(String.format("%.1f", currentConsumptionRate * 3.7854), "L/HR"));

                        } else if (counterForBottomRight == 1) {
                            bottomRightBigLabel.setText("");
                            mg3BottomRightCenterTextView.setText(String.format("%.1f", currentConsumptionRate * 3.7854));
                            rotateAnim(mg3BottomRightBlackRainbowImageView, (float) ((float) currentConsumptionRate * 3.7854));
                        } else if (counterForBottomRight == 3) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3BottomRightGraphView, (float) ((float) currentConsumptionRate * 3.7854));
                                }
                            });
                            mg3BottomRightPlotText.setText(String.format("%.1f", currentConsumptionRate * 3.7854) + " L/hr");
                        }


                        middleLeftBigLabel.setText(formatNumericString(String.format("%.1f", fuelUsedLitres), "L"));

                    }


                } else if (choosedVehicle == 1) {
                    averageFuelFlow = (float) ((0.132277 * sum(Constants2.getInstance().getMaf()) / Constants2.getInstance().getMaf().size())
                            / 100.0) / Constants2.getInstance().getFuelTypeAFRRatio() * 60;
                    fuelUsedGallon = (float) (averageFuelFlow / 6.701 * Constants2.getInstance().getFuelCompensationFactor() * hourDiffFinal);
                    fuelUsedLitres = fuelUsedGallon * 3.78541;

                    double currentConsumptionRate; ///current fuel flow rate

                    currentConsumptionRate = (((0.132277 * mafValue) / 100.0) /
                            14.7 * 60) / 6.701 * 1;

                    Constants2.getInstance().getFuelFlow().add((float) currentConsumptionRate);

                    if (Constants2.getInstance().getUsOrNonus()) {


                        if (counterForBottomRight == 2) {
                            bottomRightBigLabel.setText(formatNumericString(String.format("%.1f", currentConsumptionRate), "GPH"));
                        } else if (counterForBottomRight == 1) {
                            bottomRightBigLabel.setText("");
                            mg3BottomRightCenterTextView.setText(String.format("%.1f", currentConsumptionRate));
                            rotateAnim(mg3BottomRightBlackRainbowImageView, (float) currentConsumptionRate * 3);
                        } else if (counterForBottomRight == 3) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3BottomRightGraphView, (float) currentConsumptionRate);
                                }
                            });
                            mg3BottomRightPlotText.setText(String.format("%.1f", currentConsumptionRate) + " GPH");
                        }


                        middleLeftBigLabel.setText(formatNumericString(String.format("%.1f", fuelUsedGallon), "GAL"));

                    } else if (!Constants2.getInstance().getUsOrNonus()) {

                        if (counterForBottomRight == 2) {
                            bottomRightBigLabel.setText(formatNumericString(String.format("%.1f", currentConsumptionRate * 3.7854), "L/HR"));
                        } else if (counterForBottomRight == 1) {
                            bottomRightBigLabel.setText("");
                            mg3BottomRightCenterTextView.setText(String.format("%.1f", currentConsumptionRate * 3.7854));
                            rotateAnim(mg3BottomRightBlackRainbowImageView, (float) ((float) currentConsumptionRate * 3.7854));
                        } else if (counterForBottomRight == 3) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3BottomRightGraphView, (float) ((float) currentConsumptionRate * 3.7854));
                                }
                            });
                            mg3BottomRightPlotText.setText(String.format("%.1f", currentConsumptionRate * 3.7854) + " L/hr");
                        }


                        middleLeftBigLabel.setText(formatNumericString(String.format("%.1f", fuelUsedLitres), "L"));

                    }


                } else if (choosedVehicle == 2) {
                    averageFuelFlow = (float) ((0.132277 * sum(Constants3.getInstance().getMaf()) / Constants3.getInstance().getMaf().size())
                            / 100.0) / Constants3.getInstance().getFuelTypeAFRRatio() * 60;
                    fuelUsedGallon = (float) (averageFuelFlow / 6.701 * Constants3.getInstance().getFuelCompensationFactor() * hourDiffFinal);
                    fuelUsedLitres = fuelUsedGallon * 3.78541;

                    double currentConsumptionRate; ///current fuel flow rate

                    currentConsumptionRate = (((0.132277 * mafValue) / 100.0) /
                            14.7 * 60) / 6.701 * 1;

                    Constants3.getInstance().getFuelFlow().add((float) currentConsumptionRate);

                    if (Constants3.getInstance().getUsOrNonus()) {


                        if (counterForBottomRight == 2) {
                            bottomRightBigLabel.setText(formatNumericString(String.format("%.1f", currentConsumptionRate), "GPH"));

                        } else if (counterForBottomRight == 1) {
                            bottomRightBigLabel.setText("");
                            mg3BottomRightCenterTextView.setText(String.format("%.1f", currentConsumptionRate));
                            rotateAnim(mg3BottomRightBlackRainbowImageView, (float) currentConsumptionRate * 3);
                        } else if (counterForBottomRight == 3) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3BottomRightGraphView, (float) currentConsumptionRate);
                                }
                            });
                            mg3BottomRightPlotText.setText(String.format("%.1f", currentConsumptionRate) + " GPH");
                        }


                        middleLeftBigLabel.setText(formatNumericString(String.format("%.1f", fuelUsedGallon), "GAL"));

                    } else if (!Constants3.getInstance().getUsOrNonus()) {

                        if (counterForBottomRight == 2) {
                            bottomRightBigLabel.setText(formatNumericString(String.format("%.1f", currentConsumptionRate * 3.7854), "L/HR"));

                        } else if (counterForBottomRight == 1) {
                            bottomRightBigLabel.setText("");
                            mg3BottomRightCenterTextView.setText(String.format("%.1f", currentConsumptionRate * 3.7854));
                            rotateAnim(mg3BottomRightBlackRainbowImageView, (float) ((float) currentConsumptionRate * 3.7854));
                        } else if (counterForBottomRight == 3) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3BottomRightGraphView, (float) ((float) currentConsumptionRate * 3.7854));
                                }
                            });
                            mg3BottomRightPlotText.setText(String.format("%.1f", currentConsumptionRate * 3.7854) + " L/hr");
                        }


                        middleLeftBigLabel.setText(formatNumericString(String.format("%.1f", fuelUsedLitres), "L"));

                    }


                } else if (choosedVehicle == 3) {
                    averageFuelFlow = (float) ((0.132277 * sum(Constants4.getInstance().getMaf()) / Constants4.getInstance().getMaf().size())
                            / 100.0) / Constants4.getInstance().getFuelTypeAFRRatio() * 60;
                    fuelUsedGallon = (float) (averageFuelFlow / 6.701 * Constants4.getInstance().getFuelCompensationFactor() * hourDiffFinal);
                    fuelUsedLitres = fuelUsedGallon * 3.78541;

                    double currentConsumptionRate; ///current fuel flow rate

                    currentConsumptionRate = (((0.132277 * mafValue) / 100.0) /
                            14.7 * 60) / 6.701 * 1;

                    Constants4.getInstance().getFuelFlow().add((float) currentConsumptionRate);

                    if (Constants4.getInstance().getUsOrNonus()) {


                        if (counterForBottomRight == 2) {
                            bottomRightBigLabel.setText(formatNumericString(String.format("%.1f", currentConsumptionRate), "GPH"));

                        } else if (counterForBottomRight == 1) {
                            bottomRightBigLabel.setText("");
                            mg3BottomRightCenterTextView.setText(String.format("%.1f", currentConsumptionRate));
                            rotateAnim(mg3BottomRightBlackRainbowImageView, (float) currentConsumptionRate * 3);
                        } else if (counterForBottomRight == 3) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3BottomRightGraphView, (float) currentConsumptionRate);
                                }
                            });
                            mg3BottomRightPlotText.setText(String.format("%.1f", currentConsumptionRate) + " GPH");
                        }


                        middleLeftBigLabel.setText(formatNumericString(String.format("%.1f", fuelUsedGallon), "GAL"));


                    } else if (!Constants4.getInstance().getUsOrNonus()) {

                        if (counterForBottomRight == 2) {
                            bottomRightBigLabel.setText(formatNumericString(String.format("%.1f", currentConsumptionRate * 3.7854), "L/HR"));

                        } else if (counterForBottomRight == 1) {
                            bottomRightBigLabel.setText("");
                            mg3BottomRightCenterTextView.setText(String.format("%.1f", currentConsumptionRate * 3.7854));
                            rotateAnim(mg3BottomRightBlackRainbowImageView, (float) ((float) currentConsumptionRate * 3.7854));
                        } else if (counterForBottomRight == 3) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3BottomRightGraphView, (float) ((float) currentConsumptionRate * 3.7854));
                                }
                            });
                            mg3BottomRightPlotText.setText(String.format("%.1f", currentConsumptionRate * 3.7854) + " L/hr");
                        }


                        middleLeftBigLabel.setText(formatNumericString(String.format("%.1f", fuelUsedLitres), "L"));

                    }
                }


                ///speed and MPG calculations

                //Here 0.621 is speed converter KMPH to MPH
                int i;
                if (choosedVehicle == -1) {
                    // MPG needs at least one speed sample; without one this whole section is
                    // skipped.
                    int vehicleSpeedSize = Constants0.getInstance().getVehicleSpeedArray().size();

                    if (vehicleSpeedSize > 0) {
                        //vehicle stopped: show dashes instead of the current MPG
                        if (Constants0.getInstance().getVehicleSpeedArray().get(vehicleSpeedSize - 1) == 0) {
                            // The unit strings here must match exactly what getFuelEfficiencyUnits
                            // returns: "MPG", "km/Liter" or "Liter-100km".
                            if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString("-", "MPG"));
                                    topRightBigLabel.setText(formatNumericString("-", "MPG"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText("-");
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                } else if (counterForTopLeft == 3) {
                                    mg3TopLeftPlotText.setText("- MPG");
                                }

                            } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString("-", "km/Liter"));
                                    topRightBigLabel.setText(formatNumericString("-", "km/Liter"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText("-");
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                } else if (counterForTopLeft == 3) {
                                    mg3TopLeftPlotText.setText("- km/Liter");
                                }
                            } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString("-", "L-100km"));
                                    topRightBigLabel.setText(formatNumericString("-", "L-100km"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText("-");
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                } else if (counterForTopLeft == 3) {
                                    mg3TopLeftPlotText.setText("- L-100km");
                                }
                            }


                            // While stopped, the average MPG gauge keeps showing the running
                            // average; no new MPG value is recorded.
                            float mpgsum = sum(Constants0.getInstance().getVehicleMPGAVG());
                            Log.d("Multigauge activity 3", "onReceive: sum mpg ====== " + mpgsum);
                            float avg_mpg = mpgsum / Constants0.getInstance().getVehicleMPGAVG().size();
                            Log.d("Multigauge activity 3", "onReceive: avg mpg ======" + avg_mpg);


                            if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopRight == 2) { //big lable
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", avg_mpg), "MPG"));
                                } else if (counterForTopRight == 1) { //center text
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", avg_mpg));

                                    // The needle turns 3 degrees per MPG up to 60 (180 degrees).
                                    // Above 60 it is pinned at 180, and 0 or below rests at 0.
                                    if (avg_mpg <= 60 && avg_mpg > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (avg_mpg * 3));
                                    } else if (avg_mpg > 60) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) { //MPG line cart plot text - MPG

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) avg_mpg);
                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", avg_mpg) + " MPG");
                                }
                            } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopRight == 2) { //big lable
                                    // 1 MPG is 0.425144 km/L, so 30 MPG shows as about 13 km/L.
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", (avg_mpg) * 0.425144), "km/L"));
                                } else if (counterForTopRight == 1) { //center text
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", (avg_mpg) * 0.425144));

                                    if (((avg_mpg) * 0.425144) <= 48 && ((avg_mpg) * 0.425144) > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) ((avg_mpg * 3) * 0.425144));
                                    } else if (((avg_mpg) * 0.425144) > 48) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) { //MPG line cart plot text - MPG

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) ((avg_mpg) * 0.425144));
                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", (avg_mpg) * 0.425144) + " km/L");
                                }
                            } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopRight == 2) { //big lable
                                    // L/100km is 235.215 divided by MPG, so 30 MPG gives about
                                    // 7.8.
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / (avg_mpg))), "L-100km"));
                                } else if (counterForTopRight == 1) { //center text
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", (float) (235.215 / (avg_mpg))));

                                    if (((235.215 / (avg_mpg))) <= 120 && ((235.215 / (avg_mpg))) > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) ((235.215 / (avg_mpg)) * 1));
                                    } else if (((235.215 / (avg_mpg))) > 120) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) { //MPG line cart plot text - MPG

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) (235.215 / (avg_mpg)));
                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", (float) (235.215 / (avg_mpg))) + " L-100km");
                                }
                            }

                        } else {
                            // MPG is speed in mph divided by gallons per hour. For example, 60
                            // km/h is 37.26 mph, and at 0.40 GPH that gives about 93 MPG.
                            double currentMPG = (Constants0.getInstance().getVehicleSpeedArray().get(vehicleSpeedSize - 1) * 0.621) /
                                    ((((0.132277 * mafValue) / 100.0) /
                                            14.7 * 60) / 6.701 * 1);
                            //mafValue is the last mafparameter
                            //if found to be more than 100 make it to 100

                            if (Constants0.getInstance().getVehicleSpeedArray().get(vehicleSpeedSize - 1) != 0) {
                                // Only positive values enter the average; anything above 100 is
                                // stored as 100, so one spike cannot dominate avg_mpg.
                                if (currentMPG <= 100 && currentMPG > 0) {
                                    Constants0.getInstance().getVehicleMPGAVG().add((float) currentMPG);
                                } else if (currentMPG > 100) {
                                    Constants0.getInstance().getVehicleMPGAVG().add((float) 100);
                                }
                            }


                            if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopLeft == 2) { //big lable
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (currentMPG)), "MPG"));
                                } else if (counterForTopLeft == 1) { //center text

                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (currentMPG)));

                                    // The current MPG needle uses the same 3 degrees per unit and
                                    // 180-degree limit as the average needle.
                                    if (currentMPG <= 60 && currentMPG > 0) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (currentMPG * 3));
                                    } else if (currentMPG > 60) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                    }


                                } else if (counterForTopLeft == 3) { //MPG line cart plot text - MPG
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopLeftGraphView, (float) (currentMPG));

                                        }
                                    });
                                    mg3TopLeftPlotText.setText(String.format("%.0f", (float) (currentMPG)) + " MPG");
                                }
                            } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopLeft == 2) { //big lable
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (currentMPG * 0.425144)), "km/L"));
                                } else if (counterForTopLeft == 1) { //center text

                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (currentMPG * 0.425144)));

                                    if ((currentMPG * 0.425144) <= 48 && (currentMPG * 0.425144) > 0) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (currentMPG * 0.425144) * 3);
                                    } else if ((currentMPG * 0.425144) > 48) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopLeft == 3) { //MPG line cart plot text - MPG
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopLeftGraphView, (float) (currentMPG * 0.425144));
                                        }
                                    });
                                    mg3TopLeftPlotText.setText(String.format("%.0f", (float) (currentMPG * 0.425144)) + " km/L");
                                }
                            } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopLeft == 2) { //big lable
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / (currentMPG))), "L-100km"));
                                } else if (counterForTopLeft == 1) { //center text
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / (currentMPG))));

                                    // In L/100km the needle turns 1 degree per unit, and values
                                    // above 120 pin it at 180.
                                    if (((235.215 / (currentMPG))) <= 120 && ((235.215 / (currentMPG))) > 0) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, (float) ((235.215 / (currentMPG)) * 1));
                                    } else if (((235.215 / (currentMPG))) > 120) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopLeft == 3) { //MPG line cart plot text - MPG
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopLeftGraphView, (float) (235.215 / (currentMPG)));
                                        }
                                    });
                                    mg3TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / (currentMPG))) + " L-100km");
                                }
                            }


                            //// calculating MPG as averrage of all MPG values in drive===================

                            float mpgsum = sum(Constants0.getInstance().getVehicleMPGAVG());
                            Log.d("Multigauge activity 3", "onReceive: sum mpg ====== " + mpgsum);
                            float avg_mpg = mpgsum / Constants0.getInstance().getVehicleMPGAVG().size();
                            Log.d("Multigauge activity 3", "onReceive: avg mpg ======" + avg_mpg);


                            if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopRight == 2) { //big lable
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", avg_mpg), "MPG"));
                                } else if (counterForTopRight == 1) { //center text
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", avg_mpg));

                                    if (avg_mpg <= 60 && avg_mpg > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, avg_mpg * 3);
                                    } else if (avg_mpg > 60) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) { //MPG line cart plot text - MPG
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) avg_mpg);
                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", avg_mpg) + " MPG");
                                }
                            } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopRight == 2) { //big lable
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", (avg_mpg) * 0.425144), "km/L"));
                                } else if (counterForTopRight == 1) { //center text
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", (avg_mpg) * 0.425144));

                                    if (((avg_mpg) * 0.425144) <= 48 && ((avg_mpg) * 0.425144) > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) ((avg_mpg * 3) * 0.425144));
                                    } else if (((avg_mpg) * 0.425144) > 48) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) { //MPG line cart plot text - MPG

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) ((avg_mpg) * 0.425144));
                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", (avg_mpg) * 0.425144) + " km/L");
                                }
                            } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopRight == 2) { //big lable
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / (avg_mpg))), "L-100km"));
                                } else if (counterForTopRight == 1) { //center text
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", (float) (235.215 / (avg_mpg))));

                                    if (((235.215 / (avg_mpg))) <= 120 && ((235.215 / (avg_mpg))) > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) ((235.215 / (avg_mpg)) * 1));
                                    } else if (((235.215 / (avg_mpg))) > 120) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) { //MPG line cart plot text - MPG
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) (235.215 / (avg_mpg)));
                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", (float) (235.215 / (avg_mpg))) + " L-100km");
                                }
                            }


                            double t0, t1;
                            {
                                // timestamps are HHmmss strings: seconds between the first and the last one
                                t0 = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(0, 2)) * 3600 +
                                        Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(2, 4)) * 60 +
                                        Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(4));
                                t1 = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(0, 2)) * 3600 +
                                        Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(2, 4)) * 60 +
                                        Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(4));

                                double timeInSeconds = t1 - t0;
                                // On each exact whole minute of elapsed time, the oldest entry is
                                // dropped and the current average is appended. The list is then
                                // padded with zeros to 5 entries so the chart keeps a fixed width.
                                if (timeInSeconds != 0 && (int) timeInSeconds % 60 == 0 && Constants0.getInstance().getZeroToFiveArray().size() != 0) {
                                    Constants0.getInstance().getZeroToFiveArray().remove(0);  //remove entry at the most
                                    Constants0.getInstance().getZeroToFiveArray().add((float) (avg_mpg));

                                    while (Constants0.getInstance().getZeroToFiveArray().size() < 5) {
                                        Constants0.getInstance().getZeroToFiveArray().add(0.0f);
                                    }

                                }

                                // The same rolling update runs every 3 minutes, with a width of
                                // 10.
                                if (timeInSeconds != 0 && (int) timeInSeconds % (60 * 3) == 0 && Constants0.getInstance().getZeroToThirtyArray().size() != 0) {
                                    Constants0.getInstance().getZeroToThirtyArray().remove(0);  //remove entry at the most
                                    Constants0.getInstance().getZeroToThirtyArray().add((float) (avg_mpg));
                                    while (Constants0.getInstance().getZeroToThirtyArray().size() < 10) {
                                        Constants0.getInstance().getZeroToThirtyArray().add(0.0f);
                                    }


                                }

                                // The same rolling update runs every 30 minutes, with a width of
                                // 4.
                                if (timeInSeconds != 0 && (int) timeInSeconds % (60 * 30) == 0 && Constants0.getInstance().getZeroToTwoArray().size() != 0) {
                                    Constants0.getInstance().getZeroToTwoArray().remove(0);  //remove entry at the most
                                    Constants0.getInstance().getZeroToTwoArray().add((float) (avg_mpg));
                                    while (Constants0.getInstance().getZeroToTwoArray().size() < 4) {
                                        Constants0.getInstance().getZeroToTwoArray().add(0.0f);
                                    }

                                }

                                // counterForCenter picks which rolling list the bar chart shows:
                                // 1, 2 or 3.
                                if (counterForCenter == 1) {

                                    Log.d("Multigauge activity 3", "onReceive: zero to five arrrrray ==== " + Constants0.getInstance().getZeroToFiveArray());

                                    // The entry list is rebuilt from scratch so that bar x
                                    // positions match list indexes 0 to n-1.
                                    localZeroToFiveArray.clear();
                                    for (i = 0; i < Constants0.getInstance().getZeroToFiveArray().size(); i++) {
                                        localZeroToFiveArray.add(new BarEntry(i, Constants0.getInstance().getZeroToFiveArray().get(i)));
                                    }

                                    // An existing data set is updated in place; only the first
                                    // time is a new BarData built and attached.
                                    if (mChart.getData() != null &&
                                            mChart.getData().getDataSetCount() > 0) {
                                        BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                        set1.setValues(localZeroToFiveArray);
                                        mChart.getData().notifyDataChanged();
                                        mChart.notifyDataSetChanged();
                                    } else {
                                        BarDataSet set1 = new BarDataSet(localZeroToFiveArray, "Data Set");
                                        set1.setColor(Color.rgb(241, 107, 66));
                                        set1.setDrawValues(true);
                                        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
                                        dataSets.add(set1);

                                        BarData barData = new BarData(dataSets);
                                        mChart.setData(barData);
                                        mChart.setFitBars(true);
                                    }
                                    // invalidate forces a redraw after either path.
                                    mChart.invalidate();
                                }


                                if (counterForCenter == 2) {

                                    Log.d("Multigauge activity 3", "onReceive: zero to thirty arrrrray ==== " + Constants0.getInstance().getZeroToThirtyArray());

                                    localZeroToThirtyArray.clear();
                                    for (i = 0; i < Constants0.getInstance().getZeroToThirtyArray().size(); i++) {
                                        localZeroToThirtyArray.add(new BarEntry(i, Constants0.getInstance().getZeroToThirtyArray().get(i)));
                                    }
                                    if (mChart.getData() != null &&
                                            mChart.getData().getDataSetCount() > 0) {
                                        BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                        set1.setValues(localZeroToThirtyArray);
                                        mChart.getData().notifyDataChanged();
                                        mChart.notifyDataSetChanged();
                                    } else {
                                        BarDataSet set1 = new BarDataSet(localZeroToThirtyArray, "Data Set");
                                        set1.setColor(Color.rgb(241, 107, 66));
                                        set1.setDrawValues(true);
                                        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
                                        dataSets.add(set1);

                                        BarData barData = new BarData(dataSets);
                                        mChart.setData(barData);
                                        mChart.setFitBars(true);
                                    }
                                    mChart.invalidate();


                                }
                                if (counterForCenter == 3) {

                                    Log.d("Multigauge activity 3", "onReceive: zero to two arrrrray ==== " + Constants0.getInstance().getZeroToTwoArray());

                                    localZeroToTwoArray.clear();
                                    for (i = 0; i < Constants0.getInstance().getZeroToTwoArray().size(); i++) {
                                        localZeroToTwoArray.add(new BarEntry(i, Constants0.getInstance().getZeroToTwoArray().get(i)));
                                    }
                                    if (mChart.getData() != null &&
                                            mChart.getData().getDataSetCount() > 0) {
                                        BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                        set1.setValues(localZeroToTwoArray);
                                        mChart.getData().notifyDataChanged();
                                        mChart.notifyDataSetChanged();
                                    } else {
                                        BarDataSet set1 = new BarDataSet(localZeroToTwoArray, "Data Set");
                                        set1.setColor(Color.rgb(241, 107, 66));
                                        set1.setDrawValues(true);
                                        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
                                        dataSets.add(set1);

                                        BarData barData = new BarData(dataSets);
                                        mChart.setData(barData);
                                        mChart.setFitBars(true);
                                    }
                                    mChart.invalidate();

                                }


                            }

                        }

                    }
                } else if (choosedVehicle == 0) {
                    int vehicleSpeedSize = Constants1.getInstance().getVehicleSpeedArray().size();

                    if (vehicleSpeedSize > 0) {
                        //vehicle stopped: show dashes instead of the current MPG
                        if (Constants1.getInstance().getVehicleSpeedArray().get(vehicleSpeedSize - 1) == 0) {
                            if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString("-", "MPG"));
                                    topRightBigLabel.setText(formatNumericString("-", "MPG"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText("-");
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                } else if (counterForTopLeft == 3) {
                                    mg3TopLeftPlotText.setText("- MPG");
                                }

                            } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString("-", "km/Liter"));
                                    topRightBigLabel.setText(formatNumericString("-", "km/Liter"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText("-");
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                } else if (counterForTopLeft == 3) {
                                    mg3TopLeftPlotText.setText("- km/Liter");
                                }
                            } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString("-", "L-100km"));
                                    topRightBigLabel.setText(formatNumericString("-", "L-100km"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText("-");
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                } else if (counterForTopLeft == 3) {
                                    mg3TopLeftPlotText.setText("- L-100km");
                                }
                            }


                            float mpgsum = sum(Constants1.getInstance().getVehicleMPGAVG());
                            Log.d("Multigauge activity 3", "onReceive: sum mpg ====== " + mpgsum);
                            float avg_mpg = mpgsum / Constants1.getInstance().getVehicleMPGAVG().size();
                            Log.d("Multigauge activity 3", "onReceive: avg mpg ======" + avg_mpg);


                            if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopRight == 2) { //big lable
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", avg_mpg), "MPG"));
                                } else if (counterForTopRight == 1) { //center text
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", avg_mpg));

                                    if (avg_mpg <= 60 && avg_mpg > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (avg_mpg * 3));
                                    } else if (avg_mpg > 60) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) { //MPG line cart plot text - MPG

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) avg_mpg);
                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", avg_mpg) + " MPG");
                                }
                            } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopRight == 2) { //big lable
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", (avg_mpg) * 0.425144), "km/L"));
                                } else if (counterForTopRight == 1) { //center text
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", (avg_mpg) * 0.425144));

                                    if (((avg_mpg) * 0.425144) <= 48 && ((avg_mpg) * 0.425144) > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) ((avg_mpg * 3) * 0.425144));
                                    } else if (((avg_mpg) * 0.425144) > 48) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) {

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) ((avg_mpg) * 0.425144));
                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", (avg_mpg) * 0.425144) + " km/L");
                                }
                            } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopRight == 2) { //big lable
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / (avg_mpg))), "L-100km"));
                                } else if (counterForTopRight == 1) { //center text
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", (float) (235.215 / (avg_mpg))));

                                    if (((235.215 / (avg_mpg))) <= 120 && ((235.215 / (avg_mpg))) > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) ((235.215 / (avg_mpg)) * 1));
                                    } else if (((235.215 / (avg_mpg))) > 120) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) { //MPG line cart plot text - MPG

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) (235.215 / (avg_mpg)));
                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", (float) (235.215 / (avg_mpg))) + " L-100km");
                                }
                            }

                        } else {
                            double currentMPG = (Constants1.getInstance().getVehicleSpeedArray().get(vehicleSpeedSize - 1) * 0.621) /
                                    ((((0.132277 * mafValue) / 100.0) /
                                            14.7 * 60) / 6.701 * 1);
                            //mafValue is the last mafparameter
                            //if found to be more than 100 make it to 100

                            if (Constants1.getInstance().getVehicleSpeedArray().get(vehicleSpeedSize - 1) != 0) {
                                if (currentMPG <= 100 && currentMPG > 0) {
                                    Constants1.getInstance().getVehicleMPGAVG().add((float) currentMPG);
                                } else if (currentMPG > 100) {
                                    Constants1.getInstance().getVehicleMPGAVG().add((float) 100);
                                }
                            }


                            if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopLeft == 2) { //big lable
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (currentMPG)), "MPG"));
                                } else if (counterForTopLeft == 1) { //center text

                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (currentMPG)));

                                    if (currentMPG <= 60 && currentMPG > 0) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (currentMPG * 3));
                                    } else if (currentMPG > 60) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                    }


                                } else if (counterForTopLeft == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopLeftGraphView, (float) (currentMPG));
                                        }
                                    });
                                    mg3TopLeftPlotText.setText(String.format("%.0f", (float) (currentMPG)) + " MPG");
                                }
                            } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopLeft == 2) { //big lable
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (currentMPG * 0.425144)), "km/L"));
                                } else if (counterForTopLeft == 1) { //center text

                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (currentMPG * 0.425144)));

                                    if ((currentMPG * 0.425144) <= 48 && (currentMPG * 0.425144) > 0) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (currentMPG * 0.425144) * 3);
                                    } else if ((currentMPG * 0.425144) > 48) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopLeft == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopLeftGraphView, (float) (currentMPG * 0.425144));
                                        }
                                    });
                                    mg3TopLeftPlotText.setText(String.format("%.0f", (float) (currentMPG * 0.425144)) + " km/L");
                                }
                            } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopLeft == 2) { //big lable
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / (currentMPG))), "L-100km"));
                                } else if (counterForTopLeft == 1) { //center text
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / (currentMPG))));

                                    if (((235.215 / (currentMPG))) <= 120 && ((235.215 / (currentMPG))) > 0) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, (float) ((235.215 / (currentMPG)) * 1));
                                    } else if (((235.215 / (currentMPG))) > 120) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopLeft == 3) { //MPG line cart plot text - MPG
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopLeftGraphView, (float) (235.215 / (currentMPG)));
                                        }
                                    });
                                    mg3TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / (currentMPG))) + " L-100km");
                                }
                            }


                            //// calculating MPG as averrage of all MPG values in drive===================

                            float mpgsum = sum(Constants1.getInstance().getVehicleMPGAVG());
                            Log.d("Multigauge activity 3", "onReceive: sum mpg ====== " + mpgsum);
                            float avg_mpg = mpgsum / Constants1.getInstance().getVehicleMPGAVG().size();
                            Log.d("Multigauge activity 3", "onReceive: avg mpg ======" + avg_mpg);


                            if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopRight == 2) { //big lable
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", avg_mpg), "MPG"));
                                } else if (counterForTopRight == 1) { //center text
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", avg_mpg));

                                    if (avg_mpg <= 60 && avg_mpg > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, avg_mpg * 3);
                                    } else if (avg_mpg > 60) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) { //MPG line cart plot text - MPG
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) avg_mpg);
                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", avg_mpg) + " MPG");
                                }
                            } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopRight == 2) { //big lable
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", (avg_mpg) * 0.425144), "km/L"));
                                } else if (counterForTopRight == 1) { //center text
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", (avg_mpg) * 0.425144));

                                    if (((avg_mpg) * 0.425144) <= 48 && ((avg_mpg) * 0.425144) > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) ((avg_mpg * 3) * 0.425144));
                                    } else if (((avg_mpg) * 0.425144) > 48) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) { //MPG line cart plot text - MPG
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) ((avg_mpg) * 0.425144));
                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", (avg_mpg) * 0.425144) + " km/L");
                                }
                            } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopRight == 2) { //big lable
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / (avg_mpg))), "L-100km"));
                                } else if (counterForTopRight == 1) { //center text
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", (float) (235.215 / (avg_mpg))));

                                    if (((235.215 / (avg_mpg))) <= 120 && ((235.215 / (avg_mpg))) > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) ((235.215 / (avg_mpg)) * 1));
                                    } else if (((235.215 / (avg_mpg))) > 120) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) { //MPG line cart plot text - MPG
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) (235.215 / (avg_mpg)));

                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", (float) (235.215 / (avg_mpg))) + " L-100km");
                                }
                            }


                            double t0, t1;
                            {
                                // timestamps are HHmmss strings: seconds between the first and the last one
                                t0 = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(0, 2)) * 3600 +
                                        Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(2, 4)) * 60 +
                                        Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(4));
                                t1 = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(0, 2)) * 3600 +
                                        Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(2, 4)) * 60 +
                                        Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(4));

                                double timeInSeconds = t1 - t0;
                                // The minute, 3-minute and 30-minute rolling updates work the same
                                // way as for the other vehicle slots.
                                if (timeInSeconds != 0 && (int) timeInSeconds % 60 == 0 && Constants1.getInstance().getZeroToFiveArray().size() != 0) {
                                    Constants1.getInstance().getZeroToFiveArray().remove(0);  //remove entry at the most
                                    Constants1.getInstance().getZeroToFiveArray().add((float) (avg_mpg));

                                    while (Constants1.getInstance().getZeroToFiveArray().size() < 5) {
                                        Constants1.getInstance().getZeroToFiveArray().add(0.0f);
                                    }

                                }

                                if (timeInSeconds != 0 && (int) timeInSeconds % (60 * 3) == 0 && Constants1.getInstance().getZeroToThirtyArray().size() != 0) {
                                    Constants1.getInstance().getZeroToThirtyArray().remove(0);  //remove entry at the most
                                    Constants1.getInstance().getZeroToThirtyArray().add((float) (avg_mpg));
                                    while (Constants1.getInstance().getZeroToThirtyArray().size() < 10) {
                                        Constants1.getInstance().getZeroToThirtyArray().add(0.0f);
                                    }

                                }

                                if (timeInSeconds != 0 && (int) timeInSeconds % (60 * 30) == 0 && Constants1.getInstance().getZeroToTwoArray().size() != 0) {
                                    Constants1.getInstance().getZeroToTwoArray().remove(0);  //remove entry at the most
                                    Constants1.getInstance().getZeroToTwoArray().add((float) (avg_mpg));
                                    while (Constants1.getInstance().getZeroToTwoArray().size() < 4) {
                                        Constants1.getInstance().getZeroToTwoArray().add(0.0f);
                                    }

                                }

                                if (counterForCenter == 1) {

                                    Log.d("Multigauge activity 3", "onReceive: zero to five arrrrray ==== " + Constants1.getInstance().getZeroToFiveArray());

                                    localZeroToFiveArray.clear();
                                    for (i = 0; i < Constants1.getInstance().getZeroToFiveArray().size(); i++) {
                                        localZeroToFiveArray.add(new BarEntry(i, Constants1.getInstance().getZeroToFiveArray().get(i)));
                                    }

                                    if (mChart.getData() != null &&
                                            mChart.getData().getDataSetCount() > 0) {
                                        BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                        set1.setValues(localZeroToFiveArray);
                                        mChart.getData().notifyDataChanged();
                                        mChart.notifyDataSetChanged();
                                    } else {
                                        BarDataSet set1 = new BarDataSet(localZeroToFiveArray, "Data Set");
                                        set1.setColor(Color.rgb(241, 107, 66));
                                        set1.setDrawValues(true);
                                        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
                                        dataSets.add(set1);

                                        BarData barData = new BarData(dataSets);
                                        mChart.setData(barData);
                                        mChart.setFitBars(true);
                                    }
                                    mChart.invalidate();
                                }


                                if (counterForCenter == 2) {

                                    Log.d("Multigauge activity 3", "onReceive: zero to thirty arrrrray ==== " + Constants1.getInstance().getZeroToThirtyArray());

                                    localZeroToThirtyArray.clear();
                                    for (i = 0; i < Constants1.getInstance().getZeroToThirtyArray().size(); i++) {
                                        localZeroToThirtyArray.add(new BarEntry(i, Constants1.getInstance().getZeroToThirtyArray().get(i)));
                                    }
                                    if (mChart.getData() != null &&
                                            mChart.getData().getDataSetCount() > 0) {
                                        BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                        set1.setValues(localZeroToThirtyArray);
                                        mChart.getData().notifyDataChanged();
                                        mChart.notifyDataSetChanged();
                                    } else {
                                        BarDataSet set1 = new BarDataSet(localZeroToThirtyArray, "Data Set");
                                        set1.setColor(Color.rgb(241, 107, 66));
                                        set1.setDrawValues(true);
                                        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
                                        dataSets.add(set1);

                                        BarData barData = new BarData(dataSets);
                                        mChart.setData(barData);
                                        mChart.setFitBars(true);
                                    }
                                    mChart.invalidate();


                                }
                                if (counterForCenter == 3) {

                                    Log.d("Multigauge activity 3", "onReceive: zero to two arrrrray ==== " + Constants1.getInstance().getZeroToTwoArray());

                                    localZeroToTwoArray.clear();
                                    for (i = 0; i < Constants1.getInstance().getZeroToTwoArray().size(); i++) {
                                        localZeroToTwoArray.add(new BarEntry(i, Constants1.getInstance().getZeroToTwoArray().get(i)));
                                    }
                                    if (mChart.getData() != null &&
                                            mChart.getData().getDataSetCount() > 0) {
                                        BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                        set1.setValues(localZeroToTwoArray);
                                        mChart.getData().notifyDataChanged();
                                        mChart.notifyDataSetChanged();
                                    } else {
                                        BarDataSet set1 = new BarDataSet(localZeroToTwoArray, "Data Set");
                                        set1.setColor(Color.rgb(241, 107, 66));
                                        set1.setDrawValues(true);
                                        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
                                        dataSets.add(set1);

                                        BarData barData = new BarData(dataSets);
                                        mChart.setData(barData);
                                        mChart.setFitBars(true);
                                    }
                                    mChart.invalidate();

                                }


                            }

                        }

                    }
                } else if (choosedVehicle == 1) {
                    int vehicleSpeedSize = Constants2.getInstance().getVehicleSpeedArray().size();

                    if (vehicleSpeedSize > 0) {
                        //vehicle stopped: show dashes instead of the current MPG
                        if (Constants2.getInstance().getVehicleSpeedArray().get(vehicleSpeedSize - 1) == 0) {
                            if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString("-", "MPG"));
                                    topRightBigLabel.setText(formatNumericString("-", "MPG"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText("-");
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                } else if (counterForTopLeft == 3) {
                                    mg3TopLeftPlotText.setText("- MPG");
                                }

                            } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString("-", "km/Liter"));
                                    topRightBigLabel.setText(formatNumericString("-", "km/Liter"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText("-");
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                } else if (counterForTopLeft == 3) {
                                    mg3TopLeftPlotText.setText("- km/Liter");
                                }
                            } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString("-", "L-100km"));
                                    topRightBigLabel.setText(formatNumericString("-", "L-100km"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText("-");
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                } else if (counterForTopLeft == 3) {
                                    mg3TopLeftPlotText.setText("- L-100km");
                                }
                            }


                            float mpgsum = sum(Constants2.getInstance().getVehicleMPGAVG());
                            Log.d("Multigauge activity 3", "onReceive: sum mpg ====== " + mpgsum);
                            float avg_mpg = mpgsum / Constants2.getInstance().getVehicleMPGAVG().size();
                            Log.d("Multigauge activity 3", "onReceive: avg mpg ======" + avg_mpg);


                            if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopRight == 2) { //big lable
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", avg_mpg), "MPG"));
                                } else if (counterForTopRight == 1) { //center text
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", avg_mpg));

                                    if (avg_mpg <= 60 && avg_mpg > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (avg_mpg * 3));
                                    } else if (avg_mpg > 60) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) { //MPG line cart plot text - MPG

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) avg_mpg);
                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", avg_mpg) + " MPG");
                                }
                            } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopRight == 2) { //big lable
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", (avg_mpg) * 0.425144), "km/L"));
                                } else if (counterForTopRight == 1) { //center text
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", (avg_mpg) * 0.425144));

                                    if (((avg_mpg) * 0.425144) <= 48 && ((avg_mpg) * 0.425144) > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) ((avg_mpg * 3) * 0.425144));
                                    } else if (((avg_mpg) * 0.425144) > 48) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) {

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) ((avg_mpg) * 0.425144));
                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", (avg_mpg) * 0.425144) + " km/L");
                                }
                            } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopRight == 2) { //big lable
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / (avg_mpg))), "L-100km"));
                                } else if (counterForTopRight == 1) { //center text
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", (float) (235.215 / (avg_mpg))));

                                    if (((235.215 / (avg_mpg))) <= 120 && ((235.215 / (avg_mpg))) > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) ((235.215 / (avg_mpg)) * 1));
                                    } else if (((235.215 / (avg_mpg))) > 120) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) { //MPG line cart plot text - MPG

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) (235.215 / (avg_mpg)));
                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", (float) (235.215 / (avg_mpg))) + " L-100km");
                                }
                            }

                        } else {
                            double currentMPG = (Constants2.getInstance().getVehicleSpeedArray().get(vehicleSpeedSize - 1) * 0.621) /
                                    ((((0.132277 * mafValue) / 100.0) /
                                            14.7 * 60) / 6.701 * 1);
                            //mafValue is the last mafparameter
                            //if found to be more than 100 make it to 100

                            if (Constants2.getInstance().getVehicleSpeedArray().get(vehicleSpeedSize - 1) != 0) {
                                if (currentMPG <= 100 && currentMPG > 0) {
                                    Constants2.getInstance().getVehicleMPGAVG().add((float) currentMPG);
                                } else if (currentMPG > 100) {
                                    Constants2.getInstance().getVehicleMPGAVG().add((float) 100);
                                }
                            }


                            if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopLeft == 2) { //big lable
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (currentMPG)), "MPG"));
                                } else if (counterForTopLeft == 1) { //center text

                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (currentMPG)));

                                    if (currentMPG <= 60 && currentMPG > 0) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (currentMPG * 3));
                                    } else if (currentMPG > 60) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                    }


                                } else if (counterForTopLeft == 3) { //MPG line cart plot text - MPG
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopLeftGraphView, (float) (currentMPG));
                                        }
                                    });
                                    mg3TopLeftPlotText.setText(String.format("%.0f", (float) (currentMPG)) + " MPG");
                                }
                            } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopLeft == 2) { //big lable
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (currentMPG * 0.425144)), "km/L"));
                                } else if (counterForTopLeft == 1) { //center text

                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (currentMPG * 0.425144)));

                                    if ((currentMPG * 0.425144) <= 48 && (currentMPG * 0.425144) > 0) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (currentMPG * 0.425144) * 3);
                                    } else if ((currentMPG * 0.425144) > 48) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopLeft == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopLeftGraphView, (float) (currentMPG * 0.425144));
                                        }
                                    });
                                    mg3TopLeftPlotText.setText(String.format("%.0f", (float) (currentMPG * 0.425144)) + " km/L");
                                }
                            } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopLeft == 2) { //big lable
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / (currentMPG))), "L-100km"));
                                } else if (counterForTopLeft == 1) { //center text
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / (currentMPG))));

                                    if (((235.215 / (currentMPG))) <= 120 && ((235.215 / (currentMPG))) > 0) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, (float) ((235.215 / (currentMPG)) * 1));
                                    } else if (((235.215 / (currentMPG))) > 120) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopLeft == 3) { //MPG line cart plot text - MPG
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopLeftGraphView, (float) (235.215 / (currentMPG)));
                                        }
                                    });
                                    mg3TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / (currentMPG))) + " L-100km");
                                }
                            }


                            //// calculating MPG as averrage of all MPG values in drive===================

                            float mpgsum = sum(Constants2.getInstance().getVehicleMPGAVG());
                            Log.d("Multigauge activity 3", "onReceive: sum mpg ====== " + mpgsum);
                            float avg_mpg = mpgsum / Constants2.getInstance().getVehicleMPGAVG().size();
                            Log.d("Multigauge activity 3", "onReceive: avg mpg ======" + avg_mpg);


                            if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopRight == 2) { //big lable
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", avg_mpg), "MPG"));
                                } else if (counterForTopRight == 1) { //center text
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", avg_mpg));

                                    if (avg_mpg <= 60 && avg_mpg > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, avg_mpg * 3);
                                    } else if (avg_mpg > 60) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) { //MPG line cart plot text - MPG
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) avg_mpg);
                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", avg_mpg) + " MPG");
                                }
                            } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopRight == 2) { //big lable
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", (avg_mpg) * 0.425144), "km/L"));
                                } else if (counterForTopRight == 1) { //center text
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", (avg_mpg) * 0.425144));

                                    if (((avg_mpg) * 0.425144) <= 48 && ((avg_mpg) * 0.425144) > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) ((avg_mpg * 3) * 0.425144));
                                    } else if (((avg_mpg) * 0.425144) > 48) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) { //MPG line cart plot text - MPG

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) ((avg_mpg) * 0.425144));
                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", (avg_mpg) * 0.425144) + " km/L");
                                }
                            } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopRight == 2) { //big lable
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / (avg_mpg))), "L-100km"));
                                } else if (counterForTopRight == 1) { //center text
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", (float) (235.215 / (avg_mpg))));

                                    if (((235.215 / (avg_mpg))) <= 120 && ((235.215 / (avg_mpg))) > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) ((235.215 / (avg_mpg)) * 1));
                                    } else if (((235.215 / (avg_mpg))) > 120) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) { //MPG line cart plot text - MPG
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) (235.215 / (avg_mpg)));

                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", (float) (235.215 / (avg_mpg))) + " L-100km");
                                }
                            }


                            double t0, t1;
                            {
                                // timestamps are HHmmss strings: seconds between the first and the last one
                                t0 = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(0, 2)) * 3600 +
                                        Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(2, 4)) * 60 +
                                        Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(4));
                                t1 = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(0, 2)) * 3600 +
                                        Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(2, 4)) * 60 +
                                        Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(4));

                                double timeInSeconds = t1 - t0;
                                if (timeInSeconds != 0 && (int) timeInSeconds % 60 == 0 && Constants2.getInstance().getZeroToFiveArray().size() != 0) {
                                    Constants2.getInstance().getZeroToFiveArray().remove(0);  //remove entry at the most
                                    Constants2.getInstance().getZeroToFiveArray().add((float) (avg_mpg));

                                    while (Constants2.getInstance().getZeroToFiveArray().size() < 5) {
                                        Constants2.getInstance().getZeroToFiveArray().add(0.0f);
                                    }

                                }

                                if (timeInSeconds != 0 && (int) timeInSeconds % (60 * 3) == 0 && Constants2.getInstance().getZeroToThirtyArray().size() != 0) {
                                    Constants2.getInstance().getZeroToThirtyArray().remove(0);  //remove entry at the most
                                    Constants2.getInstance().getZeroToThirtyArray().add((float) (avg_mpg));
                                    while (Constants2.getInstance().getZeroToThirtyArray().size() < 10) {
                                        Constants2.getInstance().getZeroToThirtyArray().add(0.0f);
                                    }

                                }

                                if (timeInSeconds != 0 && (int) timeInSeconds % (60 * 30) == 0 && Constants2.getInstance().getZeroToTwoArray().size() != 0) {
                                    Constants2.getInstance().getZeroToTwoArray().remove(0);  //remove entry at the most
                                    Constants2.getInstance().getZeroToTwoArray().add((float) (avg_mpg));
                                    while (Constants2.getInstance().getZeroToTwoArray().size() < 4) {
                                        Constants2.getInstance().getZeroToTwoArray().add(0.0f);
                                    }

                                }

                                if (counterForCenter == 1) {

                                    Log.d("Multigauge activity 3", "onReceive: zero to five arrrrray ==== " + Constants2.getInstance().getZeroToFiveArray());

                                    localZeroToFiveArray.clear();
                                    for (i = 0; i < Constants2.getInstance().getZeroToFiveArray().size(); i++) {
                                        localZeroToFiveArray.add(new BarEntry(i, Constants2.getInstance().getZeroToFiveArray().get(i)));
                                    }

                                    if (mChart.getData() != null &&
                                            mChart.getData().getDataSetCount() > 0) {
                                        BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                        set1.setValues(localZeroToFiveArray);
                                        mChart.getData().notifyDataChanged();
                                        mChart.notifyDataSetChanged();
                                    } else {
                                        BarDataSet set1 = new BarDataSet(localZeroToFiveArray, "Data Set");
                                        set1.setColor(Color.rgb(241, 107, 66));
                                        set1.setDrawValues(true);
                                        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
                                        dataSets.add(set1);

                                        BarData barData = new BarData(dataSets);
                                        mChart.setData(barData);
                                        mChart.setFitBars(true);
                                    }
                                    mChart.invalidate();
                                }


                                if (counterForCenter == 2) {

                                    Log.d("Multigauge activity 3", "onReceive: zero to thirty arrrrray ==== " + Constants2.getInstance().getZeroToThirtyArray());

                                    localZeroToThirtyArray.clear();
                                    for (i = 0; i < Constants2.getInstance().getZeroToThirtyArray().size(); i++) {
                                        localZeroToThirtyArray.add(new BarEntry(i, Constants2.getInstance().getZeroToThirtyArray().get(i)));
                                    }
                                    if (mChart.getData() != null &&
                                            mChart.getData().getDataSetCount() > 0) {
                                        BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                        set1.setValues(localZeroToThirtyArray);
                                        mChart.getData().notifyDataChanged();
                                        mChart.notifyDataSetChanged();
                                    } else {
                                        BarDataSet set1 = new BarDataSet(localZeroToThirtyArray, "Data Set");
                                        set1.setColor(Color.rgb(241, 107, 66));
                                        set1.setDrawValues(true);
                                        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
                                        dataSets.add(set1);

                                        BarData barData = new BarData(dataSets);
                                        mChart.setData(barData);
                                        mChart.setFitBars(true);
                                    }
                                    mChart.invalidate();


                                }
                                if (counterForCenter == 3) {
                                    Log.d("Multigauge activity 3", "onReceive: zero to two arrrrray ==== " + Constants2.getInstance().getZeroToTwoArray());

                                    localZeroToTwoArray.clear();
                                    for (i = 0; i < Constants2.getInstance().getZeroToTwoArray().size(); i++) {
                                        localZeroToTwoArray.add(new BarEntry(i, Constants2.getInstance().getZeroToTwoArray().get(i)));
                                    }
                                    if (mChart.getData() != null &&
                                            mChart.getData().getDataSetCount() > 0) {
                                        BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                        set1.setValues(localZeroToTwoArray);
                                        mChart.getData().notifyDataChanged();
                                        mChart.notifyDataSetChanged();
                                    } else {
                                        BarDataSet set1 = new BarDataSet(localZeroToTwoArray, "Data Set");
                                        set1.setColor(Color.rgb(241, 107, 66));
                                        set1.setDrawValues(true);
                                        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
                                        dataSets.add(set1);

                                        BarData barData = new BarData(dataSets);
                                        mChart.setData(barData);
                                        mChart.setFitBars(true);
                                    }
                                    mChart.invalidate();

                                }


                            }

                        }

                    }
                } else if (choosedVehicle == 2) {
                    int vehicleSpeedSize = Constants3.getInstance().getVehicleSpeedArray().size();

                    if (vehicleSpeedSize > 0) {
                        //vehicle stopped: show dashes instead of the current MPG
                        if (Constants3.getInstance().getVehicleSpeedArray().get(vehicleSpeedSize - 1) == 0) {
                            if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString("-", "MPG"));
                                    topRightBigLabel.setText(formatNumericString("-", "MPG"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText("-");
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                } else if (counterForTopLeft == 3) {
                                    mg3TopLeftPlotText.setText("- MPG");
                                }

                            } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString("-", "km/Liter"));
                                    topRightBigLabel.setText(formatNumericString("-", "km/Liter"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText("-");
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                } else if (counterForTopLeft == 3) {
                                    mg3TopLeftPlotText.setText("- km/Liter");
                                }
                            } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString("-", "L-100km"));
                                    topRightBigLabel.setText(formatNumericString("-", "L-100km"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText("-");
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                } else if (counterForTopLeft == 3) {
                                    mg3TopLeftPlotText.setText("- L-100km");
                                }
                            }


                            float mpgsum = sum(Constants3.getInstance().getVehicleMPGAVG());
                            Log.d("Multigauge activity 3", "onReceive: sum mpg ====== " + mpgsum);
                            float avg_mpg = mpgsum / Constants3.getInstance().getVehicleMPGAVG().size();
                            Log.d("Multigauge activity 3", "onReceive: avg mpg ======" + avg_mpg);


                            if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopRight == 2) { //big lable
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", avg_mpg), "MPG"));
                                } else if (counterForTopRight == 1) { //center text
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", avg_mpg));

                                    if (avg_mpg <= 60 && avg_mpg > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (avg_mpg * 3));
                                    } else if (avg_mpg > 60) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) { //MPG line cart plot text - MPG

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) avg_mpg);
                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", avg_mpg) + " MPG");
                                }
                            } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopRight == 2) { //big lable
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", (avg_mpg) * 0.425144), "km/L"));
                                } else if (counterForTopRight == 1) { //center text
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", (avg_mpg) * 0.425144));

                                    if (((avg_mpg) * 0.425144) <= 48 && ((avg_mpg) * 0.425144) > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) ((avg_mpg * 3) * 0.425144));
                                    } else if (((avg_mpg) * 0.425144) > 48) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) {

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) ((avg_mpg) * 0.425144));
                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", (avg_mpg) * 0.425144) + " km/L");
                                }
                            } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopRight == 2) { //big lable
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / (avg_mpg))), "L-100km"));
                                } else if (counterForTopRight == 1) { //center text
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", (float) (235.215 / (avg_mpg))));

                                    if (((235.215 / (avg_mpg))) <= 120 && ((235.215 / (avg_mpg))) > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) ((235.215 / (avg_mpg)) * 1));
                                    } else if (((235.215 / (avg_mpg))) > 120) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) { //MPG line cart plot text - MPG

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) (235.215 / (avg_mpg)));
                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", (float) (235.215 / (avg_mpg))) + " L-100km");
                                }
                            }

                        } else {
                            double currentMPG = (Constants3.getInstance().getVehicleSpeedArray().get(vehicleSpeedSize - 1) * 0.621) /
                                    ((((0.132277 * mafValue) / 100.0) /
                                            14.7 * 60) / 6.701 * 1);
                            //mafValue is the last mafparameter
                            //if found to be more than 100 make it to 100

                            if (Constants3.getInstance().getVehicleSpeedArray().get(vehicleSpeedSize - 1) != 0) {
                                if (currentMPG <= 100 && currentMPG > 0) {
                                    Constants3.getInstance().getVehicleMPGAVG().add((float) currentMPG);
                                } else if (currentMPG > 100) {
                                    Constants3.getInstance().getVehicleMPGAVG().add((float) 100);
                                }
                            }


                            if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopLeft == 2) { //big lable
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (currentMPG)), "MPG"));
                                } else if (counterForTopLeft == 1) { //center text

                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (currentMPG)));

                                    if (currentMPG <= 60 && currentMPG > 0) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (currentMPG * 3));
                                    } else if (currentMPG > 60) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                    }


                                } else if (counterForTopLeft == 3) { //MPG line cart plot text - MPG
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopLeftGraphView, (float) (currentMPG));
                                        }
                                    });
                                    mg3TopLeftPlotText.setText(String.format("%.0f", (float) (currentMPG)) + " MPG");
                                }
                            } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopLeft == 2) { //big lable
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (currentMPG * 0.425144)), "km/L"));
                                } else if (counterForTopLeft == 1) { //center text

                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (currentMPG * 0.425144)));

                                    if ((currentMPG * 0.425144) <= 48 && (currentMPG * 0.425144) > 0) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (currentMPG * 0.425144) * 3);
                                    } else if ((currentMPG * 0.425144) > 48) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopLeft == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopLeftGraphView, (float) (currentMPG * 0.425144));
                                        }
                                    });
                                    mg3TopLeftPlotText.setText(String.format("%.0f", (float) (currentMPG * 0.425144)) + " km/L");
                                }
                            } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopLeft == 2) { //big lable
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / (currentMPG))), "L-100km"));
                                } else if (counterForTopLeft == 1) { //center text
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / (currentMPG))));

                                    if (((235.215 / (currentMPG))) <= 120 && ((235.215 / (currentMPG))) > 0) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, (float) ((235.215 / (currentMPG)) * 1));
                                    } else if (((235.215 / (currentMPG))) > 120) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopLeft == 3) { //MPG line cart plot text - MPG
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopLeftGraphView, (float) (235.215 / (currentMPG)));
                                        }
                                    });
                                    mg3TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / (currentMPG))) + " L-100km");
                                }
                            }


                            //// calculating MPG as averrage of all MPG values in drive===================

                            float mpgsum = sum(Constants3.getInstance().getVehicleMPGAVG());
                            Log.d("Multigauge activity 3", "onReceive: sum mpg ====== " + mpgsum);
                            float avg_mpg = mpgsum / Constants3.getInstance().getVehicleMPGAVG().size();
                            Log.d("Multigauge activity 3", "onReceive: avg mpg ======" + avg_mpg);


                            if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopRight == 2) { //big lable
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", avg_mpg), "MPG"));
                                } else if (counterForTopRight == 1) { //center text
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", avg_mpg));

                                    if (avg_mpg <= 60 && avg_mpg > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, avg_mpg * 3);
                                    } else if (avg_mpg > 60) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) { //MPG line cart plot text - MPG
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) avg_mpg);
                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", avg_mpg) + " MPG");
                                }
                            } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopRight == 2) { //big lable
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", (avg_mpg) * 0.425144), "km/L"));
                                } else if (counterForTopRight == 1) { //center text
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", (avg_mpg) * 0.425144));

                                    if (((avg_mpg) * 0.425144) <= 48 && ((avg_mpg) * 0.425144) > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) ((avg_mpg * 3) * 0.425144));
                                    } else if (((avg_mpg) * 0.425144) > 48) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) { //MPG line cart plot text - MPG

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) ((avg_mpg) * 0.425144));
                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", (avg_mpg) * 0.425144) + " km/L");
                                }
                            } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopRight == 2) { //big lable
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / (avg_mpg))), "L-100km"));
                                } else if (counterForTopRight == 1) { //center text
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", (float) (235.215 / (avg_mpg))));

                                    if (((235.215 / (avg_mpg))) <= 120 && ((235.215 / (avg_mpg))) > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) ((235.215 / (avg_mpg)) * 1));
                                    } else if (((235.215 / (avg_mpg))) > 120) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) { //MPG line cart plot text - MPG
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) (235.215 / (avg_mpg)));

                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", (float) (235.215 / (avg_mpg))) + " L-100km");
                                }
                            }


                            double t0, t1;
                            {
                                // timestamps are HHmmss strings: seconds between the first and the last one
                                t0 = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(0, 2)) * 3600 +
                                        Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(2, 4)) * 60 +
                                        Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(4));
                                t1 = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(0, 2)) * 3600 +
                                        Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(2, 4)) * 60 +
                                        Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(4));

                                double timeInSeconds = t1 - t0;
                                if (timeInSeconds != 0 && (int) timeInSeconds % 60 == 0 && Constants3.getInstance().getZeroToFiveArray().size() != 0) {
                                    Constants3.getInstance().getZeroToFiveArray().remove(0);  //remove entry at the most
                                    Constants3.getInstance().getZeroToFiveArray().add((float) (avg_mpg));

                                    while (Constants3.getInstance().getZeroToFiveArray().size() < 5) {
                                        Constants3.getInstance().getZeroToFiveArray().add(0.0f);
                                    }

                                }

                                if (timeInSeconds != 0 && (int) timeInSeconds % (60 * 3) == 0 && Constants3.getInstance().getZeroToThirtyArray().size() != 0) {
                                    Constants3.getInstance().getZeroToThirtyArray().remove(0);  //remove entry at the most
                                    Constants3.getInstance().getZeroToThirtyArray().add((float) (avg_mpg));
                                    while (Constants3.getInstance().getZeroToThirtyArray().size() < 10) {
                                        Constants3.getInstance().getZeroToThirtyArray().add(0.0f);
                                    }

                                }

                                if (timeInSeconds != 0 && (int) timeInSeconds % (60 * 30) == 0 && Constants3.getInstance().getZeroToTwoArray().size() != 0) {
                                    Constants3.getInstance().getZeroToTwoArray().remove(0);  //remove entry at the most
                                    Constants3.getInstance().getZeroToTwoArray().add((float) (avg_mpg));
                                    while (Constants3.getInstance().getZeroToTwoArray().size() < 4) {
                                        Constants3.getInstance().getZeroToTwoArray().add(0.0f);
                                    }

                                }

                                if (counterForCenter == 1) {

                                    Log.d("Multigauge activity 3", "onReceive: zero to five arrrrray ==== " + Constants3.getInstance().getZeroToFiveArray());

                                    localZeroToFiveArray.clear();
                                    for (i = 0; i < Constants3.getInstance().getZeroToFiveArray().size(); i++) {
                                        localZeroToFiveArray.add(new BarEntry(i, Constants3.getInstance().getZeroToFiveArray().get(i)));
                                    }

                                    if (mChart.getData() != null &&
                                            mChart.getData().getDataSetCount() > 0) {
                                        BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                        set1.setValues(localZeroToFiveArray);
                                        mChart.getData().notifyDataChanged();
                                        mChart.notifyDataSetChanged();
                                    } else {
                                        BarDataSet set1 = new BarDataSet(localZeroToFiveArray, "Data Set");
                                        set1.setColor(Color.rgb(241, 107, 66));
                                        set1.setDrawValues(true);
                                        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
                                        dataSets.add(set1);

                                        BarData barData = new BarData(dataSets);
                                        mChart.setData(barData);
                                        mChart.setFitBars(true);
                                    }
                                    mChart.invalidate();
                                }


                                if (counterForCenter == 2) {

                                    Log.d("Multigauge activity 3", "onReceive: zero to thirty arrrrray ==== " + Constants3.getInstance().getZeroToThirtyArray());

                                    localZeroToThirtyArray.clear();
                                    for (i = 0; i < Constants3.getInstance().getZeroToThirtyArray().size(); i++) {
                                        localZeroToThirtyArray.add(new BarEntry(i, Constants3.getInstance().getZeroToThirtyArray().get(i)));
                                    }
                                    if (mChart.getData() != null &&
                                            mChart.getData().getDataSetCount() > 0) {
                                        BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                        set1.setValues(localZeroToThirtyArray);
                                        mChart.getData().notifyDataChanged();
                                        mChart.notifyDataSetChanged();
                                    } else {
                                        BarDataSet set1 = new BarDataSet(localZeroToThirtyArray, "Data Set");
                                        set1.setColor(Color.rgb(241, 107, 66));
                                        set1.setDrawValues(true);
                                        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
                                        dataSets.add(set1);

                                        BarData barData = new BarData(dataSets);
                                        mChart.setData(barData);
                                        mChart.setFitBars(true);
                                    }
                                    mChart.invalidate();


                                }
                                if (counterForCenter == 3) {
                                    Log.d("Multigauge activity 3", "onReceive: zero to two arrrrray ==== " + Constants3.getInstance().getZeroToTwoArray());

                                    localZeroToTwoArray.clear();
                                    for (i = 0; i < Constants3.getInstance().getZeroToTwoArray().size(); i++) {
                                        localZeroToTwoArray.add(new BarEntry(i, Constants3.getInstance().getZeroToTwoArray().get(i)));
                                    }
                                    if (mChart.getData() != null &&
                                            mChart.getData().getDataSetCount() > 0) {
                                        BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                        set1.setValues(localZeroToTwoArray);
                                        mChart.getData().notifyDataChanged();
                                        mChart.notifyDataSetChanged();
                                    } else {
                                        BarDataSet set1 = new BarDataSet(localZeroToTwoArray, "Data Set");
                                        set1.setColor(Color.rgb(241, 107, 66));
                                        set1.setDrawValues(true);
                                        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
                                        dataSets.add(set1);

                                        BarData barData = new BarData(dataSets);
                                        mChart.setData(barData);
                                        mChart.setFitBars(true);
                                    }
                                    mChart.invalidate();

                                }


                            }

                        }

                    }
                } else if (choosedVehicle == 3) {

                    int vehicleSpeedSize = Constants4.getInstance().getVehicleSpeedArray().size();

                    if (vehicleSpeedSize > 0) {
                        //vehicle stopped: show dashes instead of the current MPG
                        if (Constants4.getInstance().getVehicleSpeedArray().get(vehicleSpeedSize - 1) == 0) {
                            if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString("-", "MPG"));
                                    topRightBigLabel.setText(formatNumericString("-", "MPG"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText("-");
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                } else if (counterForTopLeft == 3) {
                                    mg3TopLeftPlotText.setText("- MPG");
                                }

                            } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString("-", "km/Liter"));
                                    topRightBigLabel.setText(formatNumericString("-", "km/Liter"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText("-");
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                } else if (counterForTopLeft == 3) {
                                    mg3TopLeftPlotText.setText("- km/Liter");
                                }
                            } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString("-", "L-100km"));
                                    topRightBigLabel.setText(formatNumericString("-", "L-100km"));
                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText("-");
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                } else if (counterForTopLeft == 3) {
                                    mg3TopLeftPlotText.setText("- L-100km");
                                }
                            }


                            float mpgsum = sum(Constants4.getInstance().getVehicleMPGAVG());
                            Log.d("Multigauge activity 3", "onReceive: sum mpg ====== " + mpgsum);
                            float avg_mpg = mpgsum / Constants4.getInstance().getVehicleMPGAVG().size();
                            Log.d("Multigauge activity 3", "onReceive: avg mpg ======" + avg_mpg);


                            if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopRight == 2) { //big lable
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", avg_mpg), "MPG"));
                                } else if (counterForTopRight == 1) { //center text
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", avg_mpg));

                                    if (avg_mpg <= 60 && avg_mpg > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (avg_mpg * 3));
                                    } else if (avg_mpg > 60) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) { //MPG line cart plot text - MPG

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) avg_mpg);
                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", avg_mpg) + " MPG");
                                }
                            } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopRight == 2) { //big lable
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", (avg_mpg) * 0.425144), "km/L"));
                                } else if (counterForTopRight == 1) { //center text
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", (avg_mpg) * 0.425144));

                                    if (((avg_mpg) * 0.425144) <= 48 && ((avg_mpg) * 0.425144) > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) ((avg_mpg * 3) * 0.425144));
                                    } else if (((avg_mpg) * 0.425144) > 48) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) {

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) ((avg_mpg) * 0.425144));
                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", (avg_mpg) * 0.425144) + " km/L");
                                }
                            } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopRight == 2) { //big lable
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / (avg_mpg))), "L-100km"));
                                } else if (counterForTopRight == 1) { //center text
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", (float) (235.215 / (avg_mpg))));

                                    if (((235.215 / (avg_mpg))) <= 120 && ((235.215 / (avg_mpg))) > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) ((235.215 / (avg_mpg)) * 1));
                                    } else if (((235.215 / (avg_mpg))) > 120) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) { //MPG line cart plot text - MPG

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) (235.215 / (avg_mpg)));
                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", (float) (235.215 / (avg_mpg))) + " L-100km");
                                }
                            }

                        } else {
                            double currentMPG = (Constants4.getInstance().getVehicleSpeedArray().get(vehicleSpeedSize - 1) * 0.621) /
                                    ((((0.132277 * mafValue) / 100.0) /
                                            14.7 * 60) / 6.701 * 1);
                            //mafValue is the last mafparameter
                            //if found to be more than 100 make it to 100

                            if (Constants4.getInstance().getVehicleSpeedArray().get(vehicleSpeedSize - 1) != 0) {
                                if (currentMPG <= 100 && currentMPG > 0) {
                                    Constants4.getInstance().getVehicleMPGAVG().add((float) currentMPG);
                                } else if (currentMPG > 100) {
                                    Constants4.getInstance().getVehicleMPGAVG().add((float) 100);
                                }
                            }


                            if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopLeft == 2) { //big lable
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (currentMPG)), "MPG"));
                                } else if (counterForTopLeft == 1) { //center text

                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (currentMPG)));

                                    if (currentMPG <= 60 && currentMPG > 0) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (currentMPG * 3));
                                    } else if (currentMPG > 60) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                    }


                                } else if (counterForTopLeft == 3) { //MPG line cart plot text - MPG
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopLeftGraphView, (float) (currentMPG));

                                        }
                                    });
                                    mg3TopLeftPlotText.setText(String.format("%.0f", (float) (currentMPG)) + " MPG");
                                }
                            } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopLeft == 2) { //big lable
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (currentMPG * 0.425144)), "km/L"));
                                } else if (counterForTopLeft == 1) { //center text

                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (currentMPG * 0.425144)));

                                    if ((currentMPG * 0.425144) <= 48 && (currentMPG * 0.425144) > 0) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (currentMPG * 0.425144) * 3);
                                    } else if ((currentMPG * 0.425144) > 48) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopLeft == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopLeftGraphView, (float) (currentMPG * 0.425144));
                                        }
                                    });
                                    mg3TopLeftPlotText.setText(String.format("%.0f", (float) (currentMPG * 0.425144)) + " km/L");
                                }
                            } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopLeft == 2) { //big lable
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / (currentMPG))), "L-100km"));
                                } else if (counterForTopLeft == 1) { //center text
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / (currentMPG))));

                                    if (((235.215 / (currentMPG))) <= 120 && ((235.215 / (currentMPG))) > 0) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, (float) ((235.215 / (currentMPG)) * 1));
                                    } else if (((235.215 / (currentMPG))) > 120) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopLeft == 3) { //MPG line cart plot text - MPG
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopLeftGraphView, (float) (235.215 / (currentMPG)));
                                        }
                                    });
                                    mg3TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / (currentMPG))) + " L-100km");
                                }
                            }


                            //// calculating MPG as averrage of all MPG values in drive===================

                            float mpgsum = sum(Constants4.getInstance().getVehicleMPGAVG());
                            Log.d("Multigauge activity 3", "onReceive: sum mpg ====== " + mpgsum);
                            float avg_mpg = mpgsum / Constants4.getInstance().getVehicleMPGAVG().size();
                            Log.d("Multigauge activity 3", "onReceive: avg mpg ======" + avg_mpg);


                            if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopRight == 2) { //big lable
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", avg_mpg), "MPG"));
                                } else if (counterForTopRight == 1) { //center text
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", avg_mpg));

                                    if (avg_mpg <= 60 && avg_mpg > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, avg_mpg * 3);
                                    } else if (avg_mpg > 60) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) { //MPG line cart plot text - MPG
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) avg_mpg);
                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", avg_mpg) + " MPG");
                                }
                            } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopRight == 2) { //big lable
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", (avg_mpg) * 0.425144), "km/L"));
                                } else if (counterForTopRight == 1) { //center text
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", (avg_mpg) * 0.425144));

                                    if (((avg_mpg) * 0.425144) <= 48 && ((avg_mpg) * 0.425144) > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) ((avg_mpg * 3) * 0.425144));
                                    } else if (((avg_mpg) * 0.425144) > 48) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) { //MPG line cart plot text - MPG
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) ((avg_mpg) * 0.425144));
                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", (avg_mpg) * 0.425144) + " km/L");
                                }
                            } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopRight == 2) { //big lable
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / (avg_mpg))), "L-100km"));
                                } else if (counterForTopRight == 1) { //center text
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", (float) (235.215 / (avg_mpg))));

                                    if (((235.215 / (avg_mpg))) <= 120 && ((235.215 / (avg_mpg))) > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) ((235.215 / (avg_mpg)) * 1));
                                    } else if (((235.215 / (avg_mpg))) > 120) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) { //MPG line cart plot text - MPG
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) (235.215 / (avg_mpg)));

                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", (float) (235.215 / (avg_mpg))) + " L-100km");
                                }
                            }


                            double t0, t1;
                            {
                                // timestamps are HHmmss strings: seconds between the first and the last one
                                t0 = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(0, 2)) * 3600 +
                                        Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(2, 4)) * 60 +
                                        Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(4));
                                t1 = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(0, 2)) * 3600 +
                                        Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(2, 4)) * 60 +
                                        Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(4));

                                double timeInSeconds = t1 - t0;
                                if (timeInSeconds != 0 && (int) timeInSeconds % 60 == 0 && Constants4.getInstance().getZeroToFiveArray().size() != 0) {
                                    Constants4.getInstance().getZeroToFiveArray().remove(0);  //remove entry at the most
                                    Constants4.getInstance().getZeroToFiveArray().add((float) (avg_mpg));

                                    while (Constants4.getInstance().getZeroToFiveArray().size() < 5) {
                                        Constants4.getInstance().getZeroToFiveArray().add(0.0f);
                                    }

                                }

                                if (timeInSeconds != 0 && (int) timeInSeconds % (60 * 3) == 0 && Constants4.getInstance().getZeroToThirtyArray().size() != 0) {
                                    Constants4.getInstance().getZeroToThirtyArray().remove(0);  //remove entry at the most
                                    Constants4.getInstance().getZeroToThirtyArray().add((float) (avg_mpg));
                                    while (Constants4.getInstance().getZeroToThirtyArray().size() < 10) {
                                        Constants4.getInstance().getZeroToThirtyArray().add(0.0f);
                                    }

                                }

                                if (timeInSeconds != 0 && (int) timeInSeconds % (60 * 30) == 0 && Constants4.getInstance().getZeroToTwoArray().size() != 0) {
                                    Constants4.getInstance().getZeroToTwoArray().remove(0);  //remove entry at the most
                                    Constants4.getInstance().getZeroToTwoArray().add((float) (avg_mpg));
                                    while (Constants4.getInstance().getZeroToTwoArray().size() < 4) {
                                        Constants4.getInstance().getZeroToTwoArray().add(0.0f);
                                    }

                                }

                                if (counterForCenter == 1) {

                                    Log.d("Multigauge activity 3", "onReceive: zero to five arrrrray ==== " + Constants4.getInstance().getZeroToFiveArray());

                                    localZeroToFiveArray.clear();
                                    for (i = 0; i < Constants4.getInstance().getZeroToFiveArray().size(); i++) {
                                        localZeroToFiveArray.add(new BarEntry(i, Constants4.getInstance().getZeroToFiveArray().get(i)));
                                    }

                                    if (mChart.getData() != null &&
                                            mChart.getData().getDataSetCount() > 0) {
                                        BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                        set1.setValues(localZeroToFiveArray);
                                        mChart.getData().notifyDataChanged();
                                        mChart.notifyDataSetChanged();
                                    } else {
                                        BarDataSet set1 = new BarDataSet(localZeroToFiveArray, "Data Set");
                                        set1.setColor(Color.rgb(241, 107, 66));
                                        set1.setDrawValues(true);
                                        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
                                        dataSets.add(set1);

                                        BarData barData = new BarData(dataSets);
                                        mChart.setData(barData);
                                        mChart.setFitBars(true);
                                    }
                                    mChart.invalidate();
                                }


                                if (counterForCenter == 2) {

                                    Log.d("Multigauge activity 3", "onReceive: zero to thirty arrrrray ==== " + Constants4.getInstance().getZeroToThirtyArray());

                                    localZeroToThirtyArray.clear();
                                    for (i = 0; i < Constants4.getInstance().getZeroToThirtyArray().size(); i++) {
                                        localZeroToThirtyArray.add(new BarEntry(i, Constants4.getInstance().getZeroToThirtyArray().get(i)));
                                    }
                                    if (mChart.getData() != null &&
                                            mChart.getData().getDataSetCount() > 0) {
                                        BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                        set1.setValues(localZeroToThirtyArray);
                                        mChart.getData().notifyDataChanged();
                                        mChart.notifyDataSetChanged();
                                    } else {
                                        BarDataSet set1 = new BarDataSet(localZeroToThirtyArray, "Data Set");
                                        set1.setColor(Color.rgb(241, 107, 66));
                                        set1.setDrawValues(true);
                                        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
                                        dataSets.add(set1);

                                        BarData barData = new BarData(dataSets);
                                        mChart.setData(barData);
                                        mChart.setFitBars(true);
                                    }
                                    mChart.invalidate();
                                    // Only this branch also pushes data to the hellocharts column
                                    // chart.
                                    chart.setColumnChartData(data);

                                }
                                if (counterForCenter == 3) {

                                    Log.d("Multigauge activity 3", "onReceive: zero to two arrrrray ==== " + Constants4.getInstance().getZeroToTwoArray());

                                    localZeroToTwoArray.clear();
                                    for (i = 0; i < Constants4.getInstance().getZeroToTwoArray().size(); i++) {
                                        localZeroToTwoArray.add(new BarEntry(i, Constants4.getInstance().getZeroToTwoArray().get(i)));
                                    }
                                    if (mChart.getData() != null &&
                                            mChart.getData().getDataSetCount() > 0) {
                                        BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                        set1.setValues(localZeroToTwoArray);
                                        mChart.getData().notifyDataChanged();
                                        mChart.notifyDataSetChanged();
                                    } else {
                                        BarDataSet set1 = new BarDataSet(localZeroToTwoArray, "Data Set");
                                        set1.setColor(Color.rgb(241, 107, 66));
                                        set1.setDrawValues(true);
                                        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
                                        dataSets.add(set1);

                                        BarData barData = new BarData(dataSets);
                                        mChart.setData(barData);
                                        mChart.setFitBars(true);
                                    }
                                    mChart.invalidate();

                                }


                            }
                        }
                    }
                }
            }

        } else {

            // Sends "at sp 0" so the adapter chooses the protocol automatically.
            if (orignalElmRespone.contains("SEARCHING") || orignalElmRespone.contains("STOPPED")) {
                // let the adapter choose the protocol automatically
                mTelnetiaOSBLEManager.writeData("at sp 0\r");
            }
        }

        // The next request is sent whether or not this reply held data, which keeps the polling
        // chain going.
        mTelnetiaOSBLEManager.writeData("010B\r");

    }


}
