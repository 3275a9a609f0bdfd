package com.bravitec.galileoo.kiwiobd;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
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

import lecho.lib.hellocharts.listener.ColumnChartOnValueSelectListener;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ColumnChartView;
import model.Constants0;
import model.Constants1;
import model.Constants2;
import model.Constants3;
import model.Constants4;

public class MultigaugeActivity3 extends AppCompatActivity {

    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;
    private LineChart mg3TopLeftGraphView, mg3TopRightGraphView, mg3MiddleRightGraphView, mg3BottomRightGraphView;
    private BarChart mChart;
    private ColumnChartView chart;
    private ColumnChartData data;
    private ImageView mg3TopLeftBlackRainbowImageView;
    private ImageView mg3TopRightBlackRainbowImageView;
    private ImageView mg3MiddleRightBlackRainbowImageView;
    private ImageView mg3BottomRightBlackRainbowImageView;
    int choosedVehicle;
    float hourDiffFinal;

    private TextView mg3TopLeftCenterTextView, mg3TopRightCenterTextView, mg3MiddleRightCenterTextView, mg3BottomRightCenterTextView;
    private TextView mg3TopLeftPlotText, mg3TopRightPlotText, mg3MiddleRightPlotText, mg3BottomRightPlotText;

    private int counterForTopLeft, counterForTopRight, counterForCenter;

    private int counterForMiddleRight, counterForBottomRight;

    private Boolean mafAvailableOrNot;
    TextView topLeftBigLabel, topRightBigLabel;
    TextView middleLeftBigLabel, middleRightBigLabel, bottomRightBigLabel;

    StringBuffer tempStringLongString;

    private float G_airflowMin;
    private float G_airflowCeil;

    ArrayList<BarEntry> localZeroToFiveArray ;
    ArrayList<BarEntry> localZeroToTwoArray ;
    ArrayList<BarEntry> localZeroToThirtyArray;

    /**
     * Handles one buffered reply to the 010B request and always ends by sending the 010C request,
     * so the polling chain continues whatever the reply held.
     */
    private void process010B() {
        // Works on a copy of the buffered reply, so tempStringLongString itself is left as it was.
        StringBuffer data = new StringBuffer().append(tempStringLongString);
        // Spaces and the '>' prompt are stripped so that the fixed character offsets used below
        // line up whatever spacing the reply used.
        String longString = data.toString().replaceAll(" ", "");
        longString = longString.replaceAll(">", "");

        Log.d("010b", "processed string =======" +longString );

        // Status text such as DATA, SEARCHING or STOPPED carries no value byte, so no sample is
        // recorded for this reply.
        if(longString.contains("DATA") || longString.contains("SEARCHING") || longString.contains("STOPPED"))
        {
            // Only SEARCHING and STOPPED trigger the protocol command; a reply that only contains
            // DATA is dropped with no command sent.
            if(longString.contains("SEARCHING") || longString.contains("STOPPED") ) {
                mTelnetiaOSBLEManager.writeData("at sp 0\r"); //Trying Auto protocol
            }
        }
        else if(longString.length() >= 10) {
            // Two hex characters form one byte, so MAP is always in the range 0 to 255. For
            // example, "1E" gives 30.
            String hexInHex = longString.substring(8,10);
            Log.d("before hex to int", "010b: " + hexInHex);
            int MAP = (int) Long.parseLong(hexInHex, 16);
            Log.d("hex to int", "010b: " + MAP);


            // choosedVehicle selects which per-vehicle store receives the sample: -1 uses
            // Constants0, and 0 to 3 use Constants1 to Constants4. Any other value records
            // nothing, but the 010C request is still sent.
            if(choosedVehicle == -1) {
                Constants0.getInstance().getMap().add((float)MAP);
            }
            else if(choosedVehicle == 0)
            {
                Constants1.getInstance().getMap().add((float)MAP);
            }
            else if(choosedVehicle == 1)
            {
                Constants2.getInstance().getMap().add((float)MAP);
            }
            else if(choosedVehicle == 2)
            {
                Constants3.getInstance().getMap().add((float)MAP);
            }
            else if(choosedVehicle == 3)
            {
                Constants4.getInstance().getMap().add((float)MAP);
            }

            Float maf;
            // The airflow estimate is stored only when mafAvailableOrNot is false. All of the
            // gauge work below is nested in this branch, so no gauge is updated here when it is
            // true.
            if (mafAvailableOrNot == false) {

                // estimate airflow from the manifold pressure when no MAF sensor is available
                if(choosedVehicle == -1) {
                    // The scaled pressure selects one of three linear segments. For MAP 40, the
                    // pressure is 11.812, so the top segment applies: (11.812 - 6) / 2.8 = 2.076,
                    // and 2.076 / 0.132277 gives about 15.69. The lower two segments meet at 7.8,
                    // where both give 1.0 / 0.132277, about 7.56. At 11.6 the middle segment gives
                    // 1.95 but the top one gives 2.0, so the estimate steps slightly there.
                    double preIntakeMAPinPSI = ((double) MAP * 0.2953);
                    if (preIntakeMAPinPSI >= 11.6) {
                        maf = (float) (((preIntakeMAPinPSI - 6) / 2.8) / 0.132277);
                    } else if (preIntakeMAPinPSI >= 7.8 && preIntakeMAPinPSI < 11.6) {
                        maf = (float) (((preIntakeMAPinPSI - 3.8) / 4.0) / 0.132277);
                    } else {
                        maf = (float) ((preIntakeMAPinPSI / 7.8) / 0.132277);
                    }
                    Constants0.getInstance().getMaf().add((float) maf);
                }
                else if(choosedVehicle == 0)
                {
                    // Same three-segment estimate as for choosedVehicle -1, written into
                    // Constants1.
                    double preIntakeMAPinPSI = ((double) MAP * 0.2953);

                    if (preIntakeMAPinPSI >= 11.6) {
                        maf = (float) (((preIntakeMAPinPSI - 6) / 2.8) / 0.132277);
                    } else if (preIntakeMAPinPSI >= 7.8 && preIntakeMAPinPSI < 11.6) {
                        maf = (float) (((preIntakeMAPinPSI - 3.8) / 4.0) / 0.132277);
                    } else {
                        maf = (float) ((preIntakeMAPinPSI / 7.8) / 0.132277);
                    }
                    Constants1.getInstance().getMaf().add((float) maf);
                }
                else if(choosedVehicle == 1)
                {
                    // Same three-segment estimate, written into Constants2.
                    double preIntakeMAPinPSI = ((double) MAP * 0.2953);

                    if (preIntakeMAPinPSI >= 11.6) {
                        maf = (float) (((preIntakeMAPinPSI - 6) / 2.8) / 0.132277);
                    } else if (preIntakeMAPinPSI >= 7.8 && preIntakeMAPinPSI < 11.6) {
                        maf = (float) (((preIntakeMAPinPSI - 3.8) / 4.0) / 0.132277);
                    } else {
                        maf = (float) ((preIntakeMAPinPSI / 7.8) / 0.132277);
                    }
                    Constants2.getInstance().getMaf().add((float) maf);
                }
                else if(choosedVehicle == 2)
                {
                    // Same three-segment estimate, written into Constants3.
                    double preIntakeMAPinPSI = ((double) MAP * 0.2953);

                    if (preIntakeMAPinPSI >= 11.6) {
                        maf = (float) (((preIntakeMAPinPSI - 6) / 2.8) / 0.132277);
                    } else if (preIntakeMAPinPSI >= 7.8 && preIntakeMAPinPSI < 11.6) {
                        maf = (float) (((preIntakeMAPinPSI - 3.8) / 4.0) / 0.132277);
                    } else {
                        maf = (float) ((preIntakeMAPinPSI / 7.8) / 0.132277);
                    }
                    Constants3.getInstance().getMaf().add((float) maf);
                }
                else if(choosedVehicle == 3)
                {
                    // Same three-segment estimate, written into Constants4.
                    double preIntakeMAPinPSI = ((double) MAP * 0.2953);

                    if (preIntakeMAPinPSI >= 11.6) {
                        maf = (float) (((preIntakeMAPinPSI - 6) / 2.8) / 0.132277);
                    } else if (preIntakeMAPinPSI >= 7.8 && preIntakeMAPinPSI < 11.6) {
                        maf = (float) (((preIntakeMAPinPSI - 3.8) / 4.0) / 0.132277);
                    } else {
                        maf = (float) ((preIntakeMAPinPSI / 7.8) / 0.132277);
                    }
                    Constants4.getInstance().getMaf().add((float) maf);
                }

                if(choosedVehicle == -1) {

                    // Both values below read the last element of each list. The speed list is
                    // expected to already hold at least one sample, and the MAF list always does
                    // here, since an entry was just added above.
                    int vehicleSpeedArraySize = Constants0.getInstance().getVehicleSpeedArray().size();
                    int mafArraySize = Constants0.getInstance().getMaf().size();

                    //Start: find miles per gallon
                    double miles_per_Gallon = Constants0.getInstance().getVehicleSpeedArray().get(vehicleSpeedArraySize - 1) * .621 /
                            (((Constants0.getInstance().getMaf().get(mafArraySize - 1) * .132277) / 100 / 14.7 * 60) / 6.701 * 1) / 100;


                    // The unit is chosen by comparing against "MPG", "km/Liter" and "Liter-100km"
                    // with ==. This matches only when getFuelEfficiencyUnits returns that very
                    // String instance; any other value updates none of the top-left views.
                    if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                        // counterForTopLeft picks the display mode: 2 shows the big label, 1 shows
                        // the needle gauge with its centre text, and 3 appends to the line chart.
                        if (counterForTopLeft == 2) {
                            topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) miles_per_Gallon), "MPG"));

                        } else if (counterForTopLeft == 1) {
                            topLeftBigLabel.setText("");
                            mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) miles_per_Gallon));


                            // The gauge covers 0 to 180 degrees. MPG is scaled by 3, so 60 MPG
                            // gives a full sweep; values above 60 are pinned at 180, and zero or
                            // negative values rest at 0.
                            if (miles_per_Gallon <= 60 && miles_per_Gallon > 0) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, (float) miles_per_Gallon * 3);
                            } else if (miles_per_Gallon > 60) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                            } else {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                            }
                        } else if (counterForTopLeft == 3) {


                            // addEntry is posted to the UI thread, while the text updates around
                            // it run on whatever thread called this method.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3TopLeftGraphView, (float) miles_per_Gallon);
                                }
                            });


                            mg3TopLeftPlotText.setText((String.format("%.0f", (float) miles_per_Gallon) + " MPG"));
                        }
                    } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                        if (counterForTopLeft == 2) {
                            topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (miles_per_Gallon * .425144)), "km/L"));
                        } else if (counterForTopLeft == 1) {
                            topLeftBigLabel.setText("");
                            mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (miles_per_Gallon * .425144)));

                            // For km/L the scale factor is 3.75, so 48 km/L fills the 180 degree
                            // sweep.
                            if (miles_per_Gallon * .425144 <= 48 && miles_per_Gallon * .425144 > 0) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (miles_per_Gallon * .425144) * 3.75f);
                            } else if (miles_per_Gallon * .425144 > 48) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                            } else {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                            }
                        } else if (counterForTopLeft == 3) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3TopLeftGraphView, (float) (miles_per_Gallon * .425144));
                                }
                            });

                            mg3TopLeftPlotText.setText((String.format("%.0f", (float) (miles_per_Gallon * .425144)) + " km/L"));

                        }
                    } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                        if (counterForTopLeft == 2) {
                            topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / miles_per_Gallon)), "L-100km"));
                        } else if (counterForTopLeft == 1) {
                            topLeftBigLabel.setText("");
                            mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / miles_per_Gallon)));

                            // For L/100km the scale factor is 1.5, so 120 L/100km fills the 180
                            // degree sweep.
                            if (235.215 / miles_per_Gallon <= 120 && 235.215 / miles_per_Gallon > 0) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (235.215 / miles_per_Gallon) * 1.5f);
                            } else if (235.215 / miles_per_Gallon > 120) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                            } else {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                            }
                        } else if (counterForTopLeft == 3) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3TopLeftGraphView, (float) (235.215 / miles_per_Gallon));
                                }
                            });
                            mg3TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / miles_per_Gallon)) + " L-100km");

                        }
                    }


                    // Every sixth MAF sample, the spread of the last six samples is scored. The
                    // list is non-empty at this point, but the zero check keeps the rule explicit.
                    if (Constants0.getInstance().getMaf().size() % 6 == 0 && Constants0.getInstance().getMaf().size() != 0) {

                        // The window starts at counterForEvery9ElementInMafArray and is six long.
                        // Because the counter moves by 6 each time the size reaches a multiple of
                        // 6, the window covers exactly the six newest samples, provided one sample
                        // is added per call.
                        float airflowMax = Collections.max(Constants0.getInstance().getMaf().subList(Constants0.getInstance().counterForEvery9ElementInMafArray, Constants0.getInstance().counterForEvery9ElementInMafArray + 6));
                        float airflowMin = Collections.min(Constants0.getInstance().getMaf().subList(Constants0.getInstance().counterForEvery9ElementInMafArray, Constants0.getInstance().counterForEvery9ElementInMafArray + 6));


                        G_airflowMin = .5f;
                        // A spread of 650 or more gives a score of 0. For example, a spread of 65
                        // gives 100 - 100 * 65 / 650 = 90.
                        G_airflowCeil = 650.0F;
                        float airflow = airflowMax - airflowMin;
                        airflow = airflow > G_airflowCeil ? G_airflowCeil : airflow;
                        Constants0.getInstance().smoothnessScore = 100.0F - 100F * (airflow) / G_airflowCeil;
                        if (Constants0.getInstance().smoothnessScore < 0) {
                            Constants0.getInstance().smoothnessScore = 100;
                        }
                        Constants0.getInstance().getSmoothnessScoreArray().add(Constants0.getInstance().getSmoothnessScore());
                        // Advancing the window start only after the score is stored keeps the next
                        // window aligned with the following six samples.
                        Constants0.getInstance().counterForEvery9ElementInMafArray += 6;


                    }

                    // The weights 0.4, 0.15, 0.225 and 0.225 add up to 1.0. If every component
                    // score stays within 0 to 100, the combined score stays within that range too.
                    float smoothnessScoreAVG = (float) ((Constants0.getInstance().smoothnessScore * 0.4) + (Constants0.getInstance().dragScore * 0.15)
                            + (Constants0.getInstance().finalAccelScore * 0.225) + (Constants0.getInstance().finalDecelScore * 0.225));
                    Constants0.getInstance().getDriveGreenScoreArray().add(smoothnessScoreAVG);
                    // This is a running mean over every combined score stored so far. The list
                    // cannot be empty here, because a score was just added.
                    float avgOfdriveGreenScore = sum(Constants0.getInstance().getDriveGreenScoreArray()) / Constants0.getInstance().getDriveGreenScoreArray().size();


                    // counterForMiddleRight selects the view: 3 and 4 show the current score or
                    // the mean on the big label, 1 and 2 show them on the gauge, and 5 and 6 plot
                    // them.
                    if (counterForMiddleRight == 3) {
                        middleRightBigLabel.setText(formatNumericString(String.format("%.0f", smoothnessScoreAVG), ""));

                    } else if (counterForMiddleRight == 4) {
                        middleRightBigLabel.setText(formatNumericString(String.format("%.0f", avgOfdriveGreenScore), ""));

                    } else if (counterForMiddleRight == 1) {
                        middleRightBigLabel.setText("");
                        mg3MiddleRightCenterTextView.setText(String.format("%.0f", smoothnessScoreAVG));
                        // Scores run from 0 to 100, so multiplying by 1.8 maps them onto the 0 to
                        // 180 degree sweep. For example, a score of 50 gives 90 degrees.
                        rotateAnim(mg3MiddleRightBlackRainbowImageView, smoothnessScoreAVG * 1.8F);

                    } else if (counterForMiddleRight == 2) {
                        middleRightBigLabel.setText("");
                        mg3MiddleRightCenterTextView.setText(String.format("%.0f", avgOfdriveGreenScore));
                        rotateAnim(mg3MiddleRightBlackRainbowImageView, avgOfdriveGreenScore * 1.8F);

                    } else if (counterForMiddleRight == 5) {


                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                addEntry(mg3MiddleRightGraphView, smoothnessScoreAVG);
                            }
                        });

                        mg3MiddleRightPlotText.setText((String.format("%.0f", smoothnessScoreAVG)));
                    } else if (counterForMiddleRight == 6) {


                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addEntry(mg3MiddleRightGraphView, avgOfdriveGreenScore);
                            }
                        });

                        mg3MiddleRightPlotText.setText((String.format("%.0f", avgOfdriveGreenScore)));
                    }

                    // Total fuel uses the mean MAF (the sum divided by the count), adjusts it by
                    // the fuel's air/fuel ratio and the compensation factor, and scales the result
                    // by hourDiffFinal.
                    float totalFuel = sum(Constants0.getInstance().getMaf());
                    float fuelConsumedGallon = (float) ((float) (totalFuel * .132277 / Constants0.getInstance().getMaf().size() / 100.0) / Constants0.getInstance().getFuelTypeAFRRatio() * 60.0f / 6.701 * Constants0.getInstance().getFuelCompensationFactor() * hourDiffFinal);

                    // Instantaneous flow uses only the latest MAF sample. For 15.69, this is 15.69
                    // * 0.132277 = 2.075, then 2.075 / 14.7 * 60 = 8.47, then 8.47 / 6.701, about
                    // 1.26.
                    double gph = ((Constants0.getInstance().getMaf().get(Constants0.getInstance().getMaf().size() - 1) * .132277) / 14.7 * 60) / 6.701 * 1;
                    Constants0.getInstance().getFuelFlow().add((float) gph);
                    // When getUsOrNonus is true, values are shown in gallons; when false, they are
                    // converted to litres with 3.7854.
                    if (Constants0.getInstance().getUsOrNonus() == true) {


                        if (counterForBottomRight == 2) {
                            bottomRightBigLabel.setText(formatNumericString(String.format("%.1f", gph), "GPH"));

                        } else if (counterForBottomRight == 1) {
                            bottomRightBigLabel.setText("");
                            mg3BottomRightCenterTextView.setText(String.format("%.1f", gph));
                            // In gallons per hour the gauge factor is 3, so 60 GPH fills the 180
                            // degree sweep. The litre branch passes the raw L/HR value with no
                            // scaling.
                            rotateAnim(mg3BottomRightBlackRainbowImageView, (float) (gph * 3));

                        } else if (counterForBottomRight == 3) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3BottomRightGraphView, (float) gph);
                                }
                            });

                            mg3BottomRightPlotText.setText((String.format("%.1f", gph) + "GPH"));
                        }
                        // The total-consumption label is updated on every call, whatever the value
                        // of counterForBottomRight.
                        middleLeftBigLabel.setText(formatNumericString(String.format("%.1f", (float) fuelConsumedGallon), "GAL"));
                    } else if (Constants0.getInstance().getUsOrNonus() == false) {


                        if (counterForBottomRight == 2) {
                            bottomRightBigLabel.setText(formatNumericString(String.format("%.1f", gph * 3.7854), "L/HR"));

                        } else if (counterForBottomRight == 1) {
                            bottomRightBigLabel.setText("");
                            mg3BottomRightCenterTextView.setText(String.format("%.1f", gph * 3.7854));
                            rotateAnim(mg3BottomRightBlackRainbowImageView, (float) (gph * 3.7854));

                        } else if (counterForBottomRight == 3) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3BottomRightGraphView, (float) (gph * 3.7854));
                                }
                            });

                            mg3BottomRightPlotText.setText((String.format("%.1f", gph * 3.7854) + "L/HR"));
                        }
                        middleLeftBigLabel.setText(formatNumericString(String.format("%.1f", fuelConsumedGallon * 3.78541), "L"));

                    }

                    // From here, the newest speed sample decides whether this sample counts toward
                    // the average economy.
                    if (vehicleSpeedArraySize > 0) {
                        // At zero speed, the instant economy display is forced to 0 and nothing is
                        // added to the average. The average economy is still displayed.
                        if (Constants0.getInstance().getVehicleSpeedArray().get(vehicleSpeedArraySize - 1) == 0.0F) {

                            if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString("0", "MPG"));

                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("0"));
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                } else if (counterForTopLeft == 3) {
                                    mg3TopLeftPlotText.setText("0 MPG");
                                }
                            } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopLeft == 2) {
                                    // In this zero-speed branch the big label and plot text use
                                    // the unit text "km/Liter", while the moving branch uses
                                    // "km/L".
                                    topLeftBigLabel.setText(formatNumericString("0", "km/Liter"));

                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("0"));
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                } else if (counterForTopLeft == 3) {
                                    mg3TopLeftPlotText.setText("0 km/Liter");
                                }
                            } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString("0", "L-100km"));

                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("0"));
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                } else if (counterForTopLeft == 3) {
                                    mg3TopLeftPlotText.setText("0 L-100km");
                                }
                            }

                            float mpg_sum = sum(Constants0.getInstance().getVehicleMPGAVG());
                            Log.d("Multigauge activity 3", "onReceive: sum mpg ====== " + mpg_sum);
                            // If no moving sample has been stored yet, the size is 0. Float
                            // division then gives NaN, and String.format prints "NaN" rather than
                            // throwing.
                            float mpg_avg = mpg_sum / Constants0.getInstance().getVehicleMPGAVG().size();
                            Log.d("Multigauge activity 3", "onReceive: avg mpg ======" + mpg_avg);


                            if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString((String.format("%.0f", mpg_avg)), "MPG"));

                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", mpg_avg));

                                    if (mpg_avg <= 60 && mpg_avg > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, mpg_avg * 3);
                                    } else if (mpg_avg > 60) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) {

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            addEntry(mg3TopRightGraphView, (float) mpg_avg);
                                        }
                                    });


                                    mg3TopRightPlotText.setText(String.format("%.0f", mpg_avg) + " MPG");
                                }
                            } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", mpg_avg * .425144), "km/L"));

                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", mpg_avg * .425144));

                                    if (mpg_avg * .425144 <= 48 && mpg_avg * .425144 > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (mpg_avg * 3.75f * .425144));
                                    } else if (mpg_avg * .425144 > 48) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) {

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            addEntry(mg3TopRightGraphView, (float) (mpg_avg * .425144));
                                        }
                                    });

                                    mg3TopRightPlotText.setText(String.format("%.0f", (mpg_avg * .425144)) + " km/L");
                                }
                            } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / mpg_avg)), "L-100km"));

                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", (float) (235.215 / mpg_avg)));

                                    if ((235.215 / mpg_avg) <= 120 && (235.215 / mpg_avg) > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (235.215 / mpg_avg) * 1.5f);
                                    } else if ((235.215 / mpg_avg) > 120) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) (235.215 / mpg_avg));
                                        }
                                    });

                                    mg3TopRightPlotText.setText(String.format("%.0f", (float) (235.215 / mpg_avg)) + " L-100km");

                                }
                            }


                        } else if (Constants0.getInstance().getVehicleSpeedArray().get(vehicleSpeedArraySize - 1) != 0.0F) {

                            // only plausible values go into the average, capped at 100
                            if (miles_per_Gallon <= 100 && miles_per_Gallon > 0) {
                                Constants0.getInstance().getVehicleMPGAVG().add((float) miles_per_Gallon);
                            } else if (miles_per_Gallon > 100) {
                                Constants0.getInstance().getVehicleMPGAVG().add(100.0f);
                            }


                            if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) miles_per_Gallon), "MPG"));

                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) miles_per_Gallon));

                                    if (miles_per_Gallon <= 60 && miles_per_Gallon > 0) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, (float) miles_per_Gallon * 3);
                                    } else if (miles_per_Gallon > 60) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopLeft == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopLeftGraphView, (float) miles_per_Gallon);
                                        }
                                    });
                                    mg3TopLeftPlotText.setText(String.format("%.0f", (float) miles_per_Gallon) + " MPG");
                                }
                            } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (miles_per_Gallon * .425144)), "km/L"));

                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (miles_per_Gallon * .425144)));

                                    if ((float) miles_per_Gallon * .425144 <= 48 && (float) miles_per_Gallon * .425144 > 0) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, (float) ((float) miles_per_Gallon * .425144) * 3.75f);
                                    } else if ((float) miles_per_Gallon * .425144 > 48) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopLeft == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopLeftGraphView, (float) ((float) miles_per_Gallon * .425144));
                                        }
                                    });

                                    mg3TopLeftPlotText.setText(String.format("%.0f", (float) (miles_per_Gallon * .425144)) + " km/L");
                                }
                            } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / miles_per_Gallon)), "L-100km"));

                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / miles_per_Gallon)));

                                    if (235.215 / (float) miles_per_Gallon <= 120 && 235.215 / (float) miles_per_Gallon > 0) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (235.215 / (float) miles_per_Gallon) * 1.5f);
                                    } else if (235.215 / (float) miles_per_Gallon > 120) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopLeft == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopLeftGraphView, (float) (235.215 / (float) miles_per_Gallon));
                                        }
                                    });
                                    mg3TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / miles_per_Gallon)) + " L-100km");

                                }
                            }


                            // to find averge mpg
                            float mpg_sum = sum(Constants0.getInstance().getVehicleMPGAVG());
                            Log.d("Multigauge activity 3", "onReceive: sum mpg ====== " + mpg_sum);
                            float mpg_avg = mpg_sum / Constants0.getInstance().getVehicleMPGAVG().size();
                            Log.d("Multigauge activity 3", "onReceive: avg mpg ======" + mpg_avg);


                            if (Constants0.getInstance().getFuelEfficiencyUnits() == "MPG") {

                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString((String.format("%.0f", mpg_avg)), "MPG"));

                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", mpg_avg));

                                    if (mpg_avg <= 60 && mpg_avg > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 3F * mpg_avg);
                                    } else if (mpg_avg > 60) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) {

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            addEntry(mg3TopRightGraphView, (float) mpg_avg);
                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", mpg_avg) + " MPG");
                                }
                            } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", mpg_avg * .425144), "km/L"));


                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", mpg_avg * .425144));

                                    if (mpg_avg * .425144 <= 48 && mpg_avg * .425144 > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (3.75f * mpg_avg * .425144));
                                    } else if (mpg_avg * .425144 > 48) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) {

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            addEntry(mg3TopRightGraphView, (float) (mpg_avg * .425144));
                                        }
                                    });

                                    mg3TopRightPlotText.setText(String.format("%.0f", (mpg_avg * .425144)) + " km/L");
                                }
                            } else if (Constants0.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / mpg_avg)), "L-100km"));


                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", (float) (235.215 / mpg_avg)));

                                    if ((235.215 / mpg_avg) <= 120 && (235.215 / mpg_avg) > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (235.215 / mpg_avg) * 1.5f);
                                    } else if ((235.215 / mpg_avg) > 120) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) (235.215 / mpg_avg));
                                        }
                                    });

                                    mg3TopRightPlotText.setText(String.format("%.0f", (float) (235.215 / mpg_avg)) + " L-100km");

                                }
                            }

                            // Timestamps are read as fixed fields: characters 0 to 1 are hours, 2
                            // to 3 are minutes, and the rest is seconds. Each part is turned into
                            // seconds before the parts are combined.
                            double hour_value1 = 0.0D;
                            hour_value1 = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(0, 2)) * 3600;
                            double hour_value2 = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(0, 2)) * 3600;

                            double minute_value1 = 0.0D;

                            minute_value1 = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(2, 4)) * 60;
                            double minute_value2 = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(2, 4)) * 60;

                            double second_value1 = 0.0D;
                            second_value1 = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(4));
                            double second_value2 = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(4));

                            // To convert time to seconds
                            double hour = hour_value1 - hour_value2;
                            double minute = minute_value1 - minute_value2;

                            double second = second_value1 - second_value2;

                            // time is the first timestamp minus the latest one, in seconds. With
                            // the first at "101500" and the latest at "101600", the result is -60.
                            // Java's % keeps the sign, so -60 % 60 is 0 and the minute step still
                            // fires.
                            double time = hour + minute + second;

                            // every minute, shift the latest average into the five-minute array

                            if (time != 0 && (int) time % 60 == 0) {
                                // The shift only runs when the list already has entries. It drops
                                // the oldest value, appends the current average, and then pads
                                // with zeros to at least five slots.
                                if (Constants0.getInstance().getZeroToFiveArray().size() != 0) {
                                    Constants0.getInstance().getZeroToFiveArray().remove(0);
                                    Constants0.getInstance().getZeroToFiveArray().add((float) mpg_avg);
                                    while (Constants0.getInstance().getZeroToFiveArray().size() < 5) {
                                        Constants0.getInstance().getZeroToFiveArray().add(0.0f);
                                    }
                                }
                            }

                            // every three minutes, shift the latest average into the thirty-minute array
                            if (time != 0 && (int) time % (3 * 60) == 0) {
                                if (Constants0.getInstance().getZeroToThirtyArray().size() != 0) {
                                    Constants0.getInstance().getZeroToThirtyArray().remove(0);
                                    Constants0.getInstance().getZeroToThirtyArray().add((float) mpg_avg);
                                    while (Constants0.getInstance().getZeroToThirtyArray().size() < 10) {
                                        Constants0.getInstance().getZeroToThirtyArray().add(0.0f);
                                    }
                                }
                            }

                            // every thirty minutes, shift the latest average into the two-hour array
                            if (time != 0 && (int) time % (30 * 60) == 0) {
                                if (Constants0.getInstance().getZeroToTwoArray().size() != 0) {

                                    Constants0.getInstance().getZeroToTwoArray().remove(0);
                                    Constants0.getInstance().getZeroToTwoArray().add((float) mpg_avg);
                                    while (Constants0.getInstance().getZeroToTwoArray().size() < 4) {
                                        Constants0.getInstance().getZeroToTwoArray().add(0.0f);
                                    }
                                }
                            }


                            // counterForCenter selects which rolling list the bar chart shows: 1
                            // is the five-slot list, 2 the ten-slot list, and 3 the four-slot
                            // list.
                            if (counterForCenter == 1) {


                                // The entry list is rebuilt from scratch so its x positions always
                                // run from 0 to size - 1, matching the current list.
                                localZeroToFiveArray.clear();
                                for (int i = 0; i < Constants0.getInstance().getZeroToFiveArray().size(); i++) {
                                    localZeroToFiveArray.add(new BarEntry(i, Constants0.getInstance().getZeroToFiveArray().get(i)));
                                }
                                // If a data set already exists, it is updated in place so the
                                // chart keeps its styling. Only the first call builds a new one.
                                if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
                                    // set the data and list of lables into chart
                                    BarDataSet barDataSet = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                    barDataSet.setValues(localZeroToFiveArray);
                                    // Both the data object and the chart must be told of the
                                    // change before invalidate, otherwise the axis range stays
                                    // stale.
                                    mChart.getData().notifyDataChanged();
                                    mChart.notifyDataSetChanged();
                                } else {
                                    BarDataSet barDataSet = new BarDataSet(localZeroToFiveArray, "Data Set");
                                    barDataSet.setColor(Color.rgb(241, 107, 66));
                                    barDataSet.setDrawValues(true);

                                    ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                                    dataSets.add(barDataSet); // add the datasets

                                    // create a data object with the datasets


                                    BarData localBarData = new BarData(dataSets);


                                    mChart.setData(localBarData);
                                    mChart.setFitBars(true); // make the x-axis fit exactly all bars
                                }

                                mChart.invalidate(); // refresh
                            }

                            if (counterForCenter == 2) {


                                localZeroToThirtyArray.clear();
                                for (int i = 0; i < Constants0.getInstance().getZeroToThirtyArray().size(); i++) {
                                    localZeroToThirtyArray.add(new BarEntry(i, Constants0.getInstance().getZeroToThirtyArray().get(i)));
                                }
                                if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
                                    // set the data and list of lables into chart
                                    BarDataSet barDataSet = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                    barDataSet.setValues(localZeroToThirtyArray);
                                    mChart.getData().notifyDataChanged();
                                    mChart.notifyDataSetChanged();
                                } else {
                                    BarDataSet barDataSet = new BarDataSet(localZeroToThirtyArray, "Data Set");
                                    barDataSet.setColor(Color.rgb(241, 107, 66));
                                    barDataSet.setDrawValues(true);

                                    ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                                    dataSets.add(barDataSet); // add the datasets

                                    // create a data object with the datasets
                                    BarData localBarData = new BarData(dataSets);


                                    mChart.setData(localBarData);
                                    mChart.setFitBars(true); // make the x-axis fit exactly all bars
                                }

                                mChart.invalidate(); // refresh
                            }


                            if (counterForCenter == 3) {

                                localZeroToTwoArray.clear();
                                for (int i = 0; i < Constants0.getInstance().getZeroToTwoArray().size(); i++) {
                                    localZeroToTwoArray.add(new BarEntry(i, Constants0.getInstance().getZeroToTwoArray().get(i)));
                                }
                                if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
                                    // set the data and list of lables into chart
                                    BarDataSet barDataSet = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                    barDataSet.setValues(localZeroToTwoArray);
                                    mChart.getData().notifyDataChanged();
                                    mChart.notifyDataSetChanged();
                                } else {
                                    BarDataSet barDataSet = new BarDataSet(localZeroToTwoArray, "Data Set");
                                    barDataSet.setColor(Color.rgb(241, 107, 66));
                                    barDataSet.setDrawValues(true);

                                    ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                                    dataSets.add(barDataSet); // add the datasets

                                    // create a data object with the datasets
                                    BarData localBarData = new BarData(dataSets);


                                    mChart.setData(localBarData);
                                    mChart.setFitBars(true); // make the x-axis fit exactly all bars
                                }

                                mChart.invalidate(); // refresh
                            }
                        }
                    }

                }
                else if(choosedVehicle == 0) {

                    // This branch repeats the economy, score, fuel and chart logic of
                    // choosedVehicle -1, reading and writing Constants1.
                    int vehicleSpeedArraySize = Constants1.getInstance().getVehicleSpeedArray().size();
                    int mafArraySize = Constants1.getInstance().getMaf().size();

                    //Start: find miles per gallon
                    double miles_per_Gallon = Constants1.getInstance().getVehicleSpeedArray().get(vehicleSpeedArraySize - 1) * .621 /
                            (((Constants1.getInstance().getMaf().get(mafArraySize - 1) * .132277) / 100 / 14.7 * 60) / 6.701 * 1) / 100;


                    if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                        if (counterForTopLeft == 2) {
                            topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) miles_per_Gallon), "MPG"));

                        } else if (counterForTopLeft == 1) {
                            topLeftBigLabel.setText("");
                            mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) miles_per_Gallon));


                            if (miles_per_Gallon <= 60 && miles_per_Gallon > 0) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, (float) miles_per_Gallon * 3);
                            } else if (miles_per_Gallon > 60) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                            } else {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                            }
                        } else if (counterForTopLeft == 3) {


                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3TopLeftGraphView, (float) miles_per_Gallon);
                                }
                            });


                            mg3TopLeftPlotText.setText((String.format("%.0f", (float) miles_per_Gallon) + " MPG"));
                        }
                    } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                        if (counterForTopLeft == 2) {
                            topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (miles_per_Gallon * .425144)), "km/L"));
                        } else if (counterForTopLeft == 1) {
                            topLeftBigLabel.setText("");
                            mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (miles_per_Gallon * .425144)));

                            if (miles_per_Gallon * .425144 <= 48 && miles_per_Gallon * .425144 > 0) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (miles_per_Gallon * .425144) * 3.75f);
                            } else if (miles_per_Gallon * .425144 > 48) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                            } else {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                            }
                        } else if (counterForTopLeft == 3) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3TopLeftGraphView, (float) (miles_per_Gallon * .425144));
                                }
                            });

                            mg3TopLeftPlotText.setText((String.format("%.0f", (float) (miles_per_Gallon * .425144)) + " km/L"));

                        }
                    } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                        if (counterForTopLeft == 2) {
                            topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / miles_per_Gallon)), "L-100km"));
                        } else if (counterForTopLeft == 1) {
                            topLeftBigLabel.setText("");
                            mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / miles_per_Gallon)));

                            if (235.215 / miles_per_Gallon <= 120 && 235.215 / miles_per_Gallon > 0) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (235.215 / miles_per_Gallon) * 1.5f);
                            } else if (235.215 / miles_per_Gallon > 120) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                            } else {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                            }
                        } else if (counterForTopLeft == 3) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3TopLeftGraphView, (float) (235.215 / miles_per_Gallon));
                                }
                            });
                            mg3TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / miles_per_Gallon)) + " L-100km");

                        }
                    }


                    // This is the same six-sample smoothness window, kept in Constants1.
                    if (Constants1.getInstance().getMaf().size() % 6 == 0 && Constants1.getInstance().getMaf().size() != 0) {

                        float airflowMax = Collections.max(Constants1.getInstance().getMaf().subList(Constants1.getInstance().counterForEvery9ElementInMafArray, Constants1.getInstance().counterForEvery9ElementInMafArray + 6));
                        float airflowMin = Collections.min(Constants1.getInstance().getMaf().subList(Constants1.getInstance().counterForEvery9ElementInMafArray, Constants1.getInstance().counterForEvery9ElementInMafArray + 6));


                        G_airflowMin = .5f;
                        G_airflowCeil = 650.0F;
                        float airflow = airflowMax - airflowMin;
                        airflow = airflow > G_airflowCeil ? G_airflowCeil : airflow;
                        Constants1.getInstance().smoothnessScore = 100.0F - 100F * (airflow) / G_airflowCeil;
                        if (Constants1.getInstance().smoothnessScore < 0) {
                            Constants1.getInstance().smoothnessScore = 100;
                        }
                        Constants1.getInstance().getSmoothnessScoreArray().add(Constants1.getInstance().getSmoothnessScore());
                        Constants1.getInstance().counterForEvery9ElementInMafArray += 6;


                    }

                    float smoothnessScoreAVG = (float) ((Constants1.getInstance().smoothnessScore * 0.4) + (Constants1.getInstance().dragScore * 0.15)
                            + (Constants1.getInstance().finalAccelScore * 0.225) + (Constants1.getInstance().finalDecelScore * 0.225));
                    Constants1.getInstance().getDriveGreenScoreArray().add(smoothnessScoreAVG);
                    float avgOfdriveGreenScore = sum(Constants1.getInstance().getDriveGreenScoreArray()) / Constants1.getInstance().getDriveGreenScoreArray().size();


                    if (counterForMiddleRight == 3) {
                        middleRightBigLabel.setText(formatNumericString(String.format("%.0f", smoothnessScoreAVG), ""));

                    } else if (counterForMiddleRight == 4) {
                        middleRightBigLabel.setText(formatNumericString(String.format("%.0f", avgOfdriveGreenScore), ""));

                    } else if (counterForMiddleRight == 1) {
                        middleRightBigLabel.setText("");
                        mg3MiddleRightCenterTextView.setText(String.format("%.0f", smoothnessScoreAVG));
                        rotateAnim(mg3MiddleRightBlackRainbowImageView, smoothnessScoreAVG * 1.8F);

                    } else if (counterForMiddleRight == 2) {
                        middleRightBigLabel.setText("");
                        mg3MiddleRightCenterTextView.setText(String.format("%.0f", avgOfdriveGreenScore));
                        rotateAnim(mg3MiddleRightBlackRainbowImageView, avgOfdriveGreenScore * 1.8F);

                    } else if (counterForMiddleRight == 5) {


                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                addEntry(mg3MiddleRightGraphView, smoothnessScoreAVG);
                            }
                        });

                        mg3MiddleRightPlotText.setText((String.format("%.0f", smoothnessScoreAVG)));
                    } else if (counterForMiddleRight == 6) {


                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addEntry(mg3MiddleRightGraphView, avgOfdriveGreenScore);
                            }
                        });

                        mg3MiddleRightPlotText.setText((String.format("%.0f", avgOfdriveGreenScore)));
                    }

                    float totalFuel = sum(Constants1.getInstance().getMaf());
                    // This is the same total-consumption formula, using the Constants1 lists and
                    // factors.
                    float fuelConsumedGallon = (float) ((float) (totalFuel * .132277 / Constants1.getInstance().getMaf().size() / 100.0) / Constants1.getInstance().getFuelTypeAFRRatio() * 60.0f / 6.701 * Constants1.getInstance().getFuelCompensationFactor() * hourDiffFinal);

                    double gph = ((Constants1.getInstance().getMaf().get(Constants1.getInstance().getMaf().size() - 1) * .132277) / 14.7 * 60) / 6.701 * 1;
                    Constants1.getInstance().getFuelFlow().add((float) gph);
                    if (Constants1.getInstance().getUsOrNonus() == true) {


                        if (counterForBottomRight == 2) {
                            bottomRightBigLabel.setText(formatNumericString(String.format("%.1f", gph), "GPH"));

                        } else if (counterForBottomRight == 1) {
                            bottomRightBigLabel.setText("");
                            mg3BottomRightCenterTextView.setText(String.format("%.1f", gph));
                            rotateAnim(mg3BottomRightBlackRainbowImageView, (float) (gph * 3));

                        } else if (counterForBottomRight == 3) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3BottomRightGraphView, (float) gph);
                                }
                            });

                            mg3BottomRightPlotText.setText((String.format("%.1f", gph) + "GPH"));
                        }
                        middleLeftBigLabel.setText(formatNumericString(String.format("%.1f", (float) fuelConsumedGallon), "GAL"));
                    } else if (Constants1.getInstance().getUsOrNonus() == false) {


                        if (counterForBottomRight == 2) {
                            bottomRightBigLabel.setText(formatNumericString(String.format("%.1f", gph * 3.7854), "L/HR"));

                        } else if (counterForBottomRight == 1) {
                            bottomRightBigLabel.setText("");
                            mg3BottomRightCenterTextView.setText(String.format("%.1f", gph * 3.7854));
                            rotateAnim(mg3BottomRightBlackRainbowImageView, (float) (gph * 3.7854));

                        } else if (counterForBottomRight == 3) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3BottomRightGraphView, (float) (gph * 3.7854));
                                }
                            });

                            mg3BottomRightPlotText.setText((String.format("%.1f", gph * 3.7854) + "L/HR"));
                        }
                        middleLeftBigLabel.setText(formatNumericString(String.format("%.1f", fuelConsumedGallon * 3.78541), "L"));

                    }

                    if (vehicleSpeedArraySize > 0) {
                        if (Constants1.getInstance().getVehicleSpeedArray().get(vehicleSpeedArraySize - 1) == 0.0F) {

                            if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString("0", "MPG"));

                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("0"));
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                } else if (counterForTopLeft == 3) {
                                    mg3TopLeftPlotText.setText("0 MPG");
                                }
                            } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString("0", "km/Liter"));

                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("0"));
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                } else if (counterForTopLeft == 3) {
                                    mg3TopLeftPlotText.setText("0 km/Liter");
                                }
                            } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString("0", "L-100km"));

                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("0"));
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                } else if (counterForTopLeft == 3) {
                                    mg3TopLeftPlotText.setText("0 L-100km");
                                }
                            }

                            float mpg_sum = sum(Constants1.getInstance().getVehicleMPGAVG());
                            Log.d("Multigauge activity 3", "onReceive: sum mpg ====== " + mpg_sum);
                            // If Constants1 holds no moving samples yet, this gives NaN rather
                            // than throwing.
                            float mpg_avg = mpg_sum / Constants1.getInstance().getVehicleMPGAVG().size();
                            Log.d("Multigauge activity 3", "onReceive: avg mpg ======" + mpg_avg);


                            if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString((String.format("%.0f", mpg_avg)), "MPG"));

                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", mpg_avg));

                                    if (mpg_avg <= 60 && mpg_avg > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, mpg_avg * 3);
                                    } else if (mpg_avg > 60) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) {

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            addEntry(mg3TopRightGraphView, (float) mpg_avg);
                                        }
                                    });


                                    mg3TopRightPlotText.setText(String.format("%.0f", mpg_avg) + " MPG");
                                }
                            } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", mpg_avg * .425144), "km/L"));

                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", mpg_avg * .425144));

                                    if (mpg_avg * .425144 <= 48 && mpg_avg * .425144 > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (mpg_avg * 3.75f * .425144));
                                    } else if (mpg_avg * .425144 > 48) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) {

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            addEntry(mg3TopRightGraphView, (float) (mpg_avg * .425144));
                                        }
                                    });

                                    mg3TopRightPlotText.setText(String.format("%.0f", (mpg_avg * .425144)) + " km/L");
                                }
                            } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / mpg_avg)), "L-100km"));


                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", (float) (235.215 / mpg_avg)));

                                    if ((235.215 / mpg_avg) <= 120 && (235.215 / mpg_avg) > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (235.215 / mpg_avg) * 1.5f);
                                    } else if ((235.215 / mpg_avg) > 120) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) (235.215 / mpg_avg));
                                        }
                                    });

                                    mg3TopRightPlotText.setText(String.format("%.0f", (float) (235.215 / mpg_avg)) + " L-100km");

                                }
                            }


                        } else if (Constants1.getInstance().getVehicleSpeedArray().get(vehicleSpeedArraySize - 1) != 0.0F) {

                            // only plausible values go into the average, capped at 100
                            if (miles_per_Gallon <= 100 && miles_per_Gallon > 0) {
                                Constants1.getInstance().getVehicleMPGAVG().add((float) miles_per_Gallon);
                            } else if (miles_per_Gallon > 100) {
                                Constants1.getInstance().getVehicleMPGAVG().add(100.0f);
                            }


                            if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) miles_per_Gallon), "MPG"));

                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) miles_per_Gallon));

                                    if (miles_per_Gallon <= 60 && miles_per_Gallon > 0) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, (float) miles_per_Gallon * 3);
                                    } else if (miles_per_Gallon > 60) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopLeft == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopLeftGraphView, (float) miles_per_Gallon);
                                        }
                                    });
                                    mg3TopLeftPlotText.setText(String.format("%.0f", (float) miles_per_Gallon) + " MPG");
                                }
                            } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (miles_per_Gallon * .425144)), "km/L"));

                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (miles_per_Gallon * .425144)));

                                    if ((float) miles_per_Gallon * .425144 <= 48 && (float) miles_per_Gallon * .425144 > 0) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, (float) ((float) miles_per_Gallon * .425144) * 3.75f);
                                    } else if ((float) miles_per_Gallon * .425144 > 48) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopLeft == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopLeftGraphView, (float) ((float) miles_per_Gallon * .425144));
                                        }
                                    });

                                    mg3TopLeftPlotText.setText(String.format("%.0f", (float) (miles_per_Gallon * .425144)) + " km/L");
                                }
                            } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / miles_per_Gallon)), "L-100km"));

                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / miles_per_Gallon)));

                                    if (235.215 / (float) miles_per_Gallon <= 120 && 235.215 / (float) miles_per_Gallon > 0) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (235.215 / (float) miles_per_Gallon) * 1.5f);
                                    } else if (235.215 / (float) miles_per_Gallon > 120) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopLeft == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopLeftGraphView, (float) (235.215 / (float) miles_per_Gallon));
                                        }
                                    });
                                    mg3TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / miles_per_Gallon)) + " L-100km");

                                }
                            }


                            // to find averge mpg
                            float mpg_sum = sum(Constants1.getInstance().getVehicleMPGAVG());
                            Log.d("Multigauge activity 3", "onReceive: sum mpg ====== " + mpg_sum);
                            float mpg_avg = mpg_sum / Constants1.getInstance().getVehicleMPGAVG().size();
                            Log.d("Multigauge activity 3", "onReceive: avg mpg ======" + mpg_avg);


                            if (Constants1.getInstance().getFuelEfficiencyUnits() == "MPG") {

                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString((String.format("%.0f", mpg_avg)), "MPG"));

                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", mpg_avg));

                                    if (mpg_avg <= 60 && mpg_avg > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 3F * mpg_avg);
                                    } else if (mpg_avg > 60) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) {

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            addEntry(mg3TopRightGraphView, (float) mpg_avg);
                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", mpg_avg) + " MPG");
                                }
                            } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", mpg_avg * .425144), "km/L"));


                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", mpg_avg * .425144));

                                    if (mpg_avg * .425144 <= 48 && mpg_avg * .425144 > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (3.75f * mpg_avg * .425144));
                                    } else if (mpg_avg * .425144 > 48) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) {

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            addEntry(mg3TopRightGraphView, (float) (mpg_avg * .425144));
                                        }
                                    });

                                    mg3TopRightPlotText.setText(String.format("%.0f", (mpg_avg * .425144)) + " km/L");
                                }
                            } else if (Constants1.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / mpg_avg)), "L-100km"));


                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", (float) (235.215 / mpg_avg)));

                                    if ((235.215 / mpg_avg) <= 120 && (235.215 / mpg_avg) > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (235.215 / mpg_avg) * 1.5f);
                                    } else if ((235.215 / mpg_avg) > 120) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) (235.215 / mpg_avg));
                                        }
                                    });

                                    mg3TopRightPlotText.setText(String.format("%.0f", (float) (235.215 / mpg_avg)) + " L-100km");

                                }
                            }

                            double hour_value1 = 0.0D;
                            hour_value1 = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(0, 2)) * 3600;
                            double hour_value2 = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(0, 2)) * 3600;

                            double minute_value1 = 0.0D;

                            minute_value1 = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(2, 4)) * 60;
                            double minute_value2 = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(2, 4)) * 60;

                            double second_value1 = 0.0D;
                            second_value1 = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(4));
                            double second_value2 = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(4));

                            // To convert time to seconds
                            double hour = hour_value1 - hour_value2;
                            double minute = minute_value1 - minute_value2;

                            double second = second_value1 - second_value2;

                            // This is the first timestamp minus the latest one, in seconds, as for
                            // choosedVehicle -1.
                            double time = hour + minute + second;

                            // every minute, shift the latest average into the five-minute array

                            if (time != 0 && (int) time % 60 == 0) {
                                if (Constants1.getInstance().getZeroToFiveArray().size() != 0) {
                                    Constants1.getInstance().getZeroToFiveArray().remove(0);
                                    Constants1.getInstance().getZeroToFiveArray().add((float) mpg_avg);
                                    while (Constants1.getInstance().getZeroToFiveArray().size() < 5) {
                                        Constants1.getInstance().getZeroToFiveArray().add(0.0f);
                                    }
                                }
                            }

                            // every three minutes, shift the latest average into the thirty-minute array
                            if (time != 0 && (int) time % (3 * 60) == 0) {
                                if (Constants1.getInstance().getZeroToThirtyArray().size() != 0) {
                                    Constants1.getInstance().getZeroToThirtyArray().remove(0);
                                    Constants1.getInstance().getZeroToThirtyArray().add((float) mpg_avg);
                                    while (Constants1.getInstance().getZeroToThirtyArray().size() < 10) {
                                        Constants1.getInstance().getZeroToThirtyArray().add(0.0f);
                                    }
                                }
                            }

                            // every thirty minutes, shift the latest average into the two-hour array
                            if (time != 0 && (int) time % (30 * 60) == 0) {
                                if (Constants1.getInstance().getZeroToTwoArray().size() != 0) {

                                    Constants1.getInstance().getZeroToTwoArray().remove(0);
                                    Constants1.getInstance().getZeroToTwoArray().add((float) mpg_avg);
                                    while (Constants1.getInstance().getZeroToTwoArray().size() < 4) {
                                        Constants1.getInstance().getZeroToTwoArray().add(0.0f);
                                    }
                                }
                            }
                            // This is the same bar chart refresh, fed from the Constants1 rolling
                            // lists.
                            if (counterForCenter == 1) {


                                localZeroToFiveArray.clear();
                                for (int i = 0; i < Constants1.getInstance().getZeroToFiveArray().size(); i++) {
                                    localZeroToFiveArray.add(new BarEntry(i, Constants1.getInstance().getZeroToFiveArray().get(i)));
                                }
                                if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
                                    // set the data and list of lables into chart
                                    BarDataSet barDataSet = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                    barDataSet.setValues(localZeroToFiveArray);
                                    mChart.getData().notifyDataChanged();
                                    mChart.notifyDataSetChanged();
                                } else {
                                    BarDataSet barDataSet = new BarDataSet(localZeroToFiveArray, "Data Set");
                                    barDataSet.setColor(Color.rgb(241, 107, 66));
                                    barDataSet.setDrawValues(true);

                                    ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                                    dataSets.add(barDataSet); // add the datasets

                                    // create a data object with the datasets


                                    BarData localBarData = new BarData(dataSets);


                                    mChart.setData(localBarData);
                                    mChart.setFitBars(true); // make the x-axis fit exactly all bars
                                }

                                mChart.invalidate(); // refresh
                            }

                            if (counterForCenter == 2) {


                                localZeroToThirtyArray.clear();
                                for (int i = 0; i < Constants1.getInstance().getZeroToThirtyArray().size(); i++) {
                                    localZeroToThirtyArray.add(new BarEntry(i, Constants1.getInstance().getZeroToThirtyArray().get(i)));
                                }
                                if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
                                    // set the data and list of lables into chart
                                    BarDataSet barDataSet = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                    barDataSet.setValues(localZeroToThirtyArray);
                                    mChart.getData().notifyDataChanged();
                                    mChart.notifyDataSetChanged();
                                } else {
                                    BarDataSet barDataSet = new BarDataSet(localZeroToThirtyArray, "Data Set");
                                    barDataSet.setColor(Color.rgb(241, 107, 66));
                                    barDataSet.setDrawValues(true);

                                    ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                                    dataSets.add(barDataSet); // add the datasets

                                    // create a data object with the datasets
                                    BarData localBarData = new BarData(dataSets);


                                    mChart.setData(localBarData);
                                    mChart.setFitBars(true); // make the x-axis fit exactly all bars
                                }

                                mChart.invalidate(); // refresh
                            }


                            if (counterForCenter == 3) {

                                localZeroToTwoArray.clear();
                                for (int i = 0; i < Constants1.getInstance().getZeroToTwoArray().size(); i++) {
                                    localZeroToTwoArray.add(new BarEntry(i, Constants1.getInstance().getZeroToTwoArray().get(i)));
                                }
                                if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
                                    // set the data and list of lables into chart
                                    BarDataSet barDataSet = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                    barDataSet.setValues(localZeroToTwoArray);
                                    mChart.getData().notifyDataChanged();
                                    mChart.notifyDataSetChanged();
                                } else {
                                    BarDataSet barDataSet = new BarDataSet(localZeroToTwoArray, "Data Set");
                                    barDataSet.setColor(Color.rgb(241, 107, 66));
                                    barDataSet.setDrawValues(true);

                                    ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                                    dataSets.add(barDataSet); // add the datasets

                                    // create a data object with the datasets
                                    BarData localBarData = new BarData(dataSets);


                                    mChart.setData(localBarData);
                                    mChart.setFitBars(true); // make the x-axis fit exactly all bars
                                }

                                mChart.invalidate(); // refresh
                            }
                        }
                    }

                }
                else if(choosedVehicle == 1) {

                    // This branch repeats the same logic for choosedVehicle 1, using Constants2.
                    int vehicleSpeedArraySize = Constants2.getInstance().getVehicleSpeedArray().size();
                    int mafArraySize = Constants2.getInstance().getMaf().size();

                    //Start: find miles per gallon
                    double miles_per_Gallon = Constants2.getInstance().getVehicleSpeedArray().get(vehicleSpeedArraySize - 1) * .621 /
                            (((Constants2.getInstance().getMaf().get(mafArraySize - 1) * .132277) / 100 / 14.7 * 60) / 6.701 * 1) / 100;


                    if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                        if (counterForTopLeft == 2) {
                            topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) miles_per_Gallon), "MPG"));

                        } else if (counterForTopLeft == 1) {
                            topLeftBigLabel.setText("");
                            mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) miles_per_Gallon));


                            if (miles_per_Gallon <= 60 && miles_per_Gallon > 0) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, (float) miles_per_Gallon * 3);
                            } else if (miles_per_Gallon > 60) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                            } else {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                            }
                        } else if (counterForTopLeft == 3) {


                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3TopLeftGraphView, (float) miles_per_Gallon);
                                }
                            });


                            mg3TopLeftPlotText.setText((String.format("%.0f", (float) miles_per_Gallon) + " MPG"));
                        }
                    } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                        if (counterForTopLeft == 2) {
                            topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (miles_per_Gallon * .425144)), "km/L"));
                        } else if (counterForTopLeft == 1) {
                            topLeftBigLabel.setText("");
                            mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (miles_per_Gallon * .425144)));

                            if (miles_per_Gallon * .425144 <= 48 && miles_per_Gallon * .425144 > 0) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (miles_per_Gallon * .425144) * 3.75f);
                            } else if (miles_per_Gallon * .425144 > 48) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                            } else {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                            }
                        } else if (counterForTopLeft == 3) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3TopLeftGraphView, (float) (miles_per_Gallon * .425144));
                                }
                            });

                            mg3TopLeftPlotText.setText((String.format("%.0f", (float) (miles_per_Gallon * .425144)) + " km/L"));

                        }
                    } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                        if (counterForTopLeft == 2) {
                            topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / miles_per_Gallon)), "L-100km"));
                        } else if (counterForTopLeft == 1) {
                            topLeftBigLabel.setText("");
                            mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / miles_per_Gallon)));

                            if (235.215 / miles_per_Gallon <= 120 && 235.215 / miles_per_Gallon > 0) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (235.215 / miles_per_Gallon) * 1.5f);
                            } else if (235.215 / miles_per_Gallon > 120) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                            } else {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                            }
                        } else if (counterForTopLeft == 3) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3TopLeftGraphView, (float) (235.215 / miles_per_Gallon));
                                }
                            });
                            mg3TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / miles_per_Gallon)) + " L-100km");

                        }
                    }


                    // This is the same six-sample smoothness window, kept in Constants2.
                    if (Constants2.getInstance().getMaf().size() % 6 == 0 && Constants2.getInstance().getMaf().size() != 0) {

                        float airflowMax = Collections.max(Constants2.getInstance().getMaf().subList(Constants2.getInstance().counterForEvery9ElementInMafArray, Constants2.getInstance().counterForEvery9ElementInMafArray + 6));
                        float airflowMin = Collections.min(Constants2.getInstance().getMaf().subList(Constants2.getInstance().counterForEvery9ElementInMafArray, Constants2.getInstance().counterForEvery9ElementInMafArray + 6));


                        G_airflowMin = .5f;
                        G_airflowCeil = 650.0F;
                        float airflow = airflowMax - airflowMin;
                        airflow = airflow > G_airflowCeil ? G_airflowCeil : airflow;
                        Constants2.getInstance().smoothnessScore = 100.0F - 100F * (airflow) / G_airflowCeil;
                        if (Constants2.getInstance().smoothnessScore < 0) {
                            Constants2.getInstance().smoothnessScore = 100;
                        }
                        Constants2.getInstance().getSmoothnessScoreArray().add(Constants2.getInstance().getSmoothnessScore());
                        Constants2.getInstance().counterForEvery9ElementInMafArray += 6;


                    }

                    float smoothnessScoreAVG = (float) ((Constants2.getInstance().smoothnessScore * 0.4) + (Constants2.getInstance().dragScore * 0.15)
                            + (Constants2.getInstance().finalAccelScore * 0.225) + (Constants2.getInstance().finalDecelScore * 0.225));
                    Constants2.getInstance().getDriveGreenScoreArray().add(smoothnessScoreAVG);
                    float avgOfdriveGreenScore = sum(Constants2.getInstance().getDriveGreenScoreArray()) / Constants2.getInstance().getDriveGreenScoreArray().size();


                    if (counterForMiddleRight == 3) {
                        middleRightBigLabel.setText(formatNumericString(String.format("%.0f", smoothnessScoreAVG), ""));

                    } else if (counterForMiddleRight == 4) {
                        middleRightBigLabel.setText(formatNumericString(String.format("%.0f", avgOfdriveGreenScore), ""));

                    } else if (counterForMiddleRight == 1) {
                        middleRightBigLabel.setText("");
                        mg3MiddleRightCenterTextView.setText(String.format("%.0f", smoothnessScoreAVG));
                        rotateAnim(mg3MiddleRightBlackRainbowImageView, smoothnessScoreAVG * 1.8F);

                    } else if (counterForMiddleRight == 2) {
                        middleRightBigLabel.setText("");
                        mg3MiddleRightCenterTextView.setText(String.format("%.0f", avgOfdriveGreenScore));
                        rotateAnim(mg3MiddleRightBlackRainbowImageView, avgOfdriveGreenScore * 1.8F);

                    } else if (counterForMiddleRight == 5) {


                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                addEntry(mg3MiddleRightGraphView, smoothnessScoreAVG);
                            }
                        });

                        mg3MiddleRightPlotText.setText((String.format("%.0f", smoothnessScoreAVG)));
                    } else if (counterForMiddleRight == 6) {


                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addEntry(mg3MiddleRightGraphView, avgOfdriveGreenScore);
                            }
                        });

                        mg3MiddleRightPlotText.setText((String.format("%.0f", avgOfdriveGreenScore)));
                    }

                    float totalFuel = sum(Constants2.getInstance().getMaf());
                    // This is the same total-consumption formula, using the Constants2 lists and
                    // factors.
                    float fuelConsumedGallon = (float) ((float) (totalFuel * .132277 / Constants2.getInstance().getMaf().size() / 100.0) / Constants2.getInstance().getFuelTypeAFRRatio() * 60.0f / 6.701 * Constants2.getInstance().getFuelCompensationFactor() * hourDiffFinal);

                    double gph = ((Constants2.getInstance().getMaf().get(Constants2.getInstance().getMaf().size() - 1) * .132277) / 14.7 * 60) / 6.701 * 1;
                    Constants2.getInstance().getFuelFlow().add((float) gph);
                    if (Constants2.getInstance().getUsOrNonus() == true) {


                        if (counterForBottomRight == 2) {
                            bottomRightBigLabel.setText(formatNumericString(String.format("%.1f", gph), "GPH"));

                        } else if (counterForBottomRight == 1) {
                            bottomRightBigLabel.setText("");
                            mg3BottomRightCenterTextView.setText(String.format("%.1f", gph));
                            rotateAnim(mg3BottomRightBlackRainbowImageView, (float) (gph * 3));

                        } else if (counterForBottomRight == 3) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3BottomRightGraphView, (float) gph);
                                }
                            });

                            mg3BottomRightPlotText.setText((String.format("%.1f", gph) + "GPH"));
                        }
                        middleLeftBigLabel.setText(formatNumericString(String.format("%.1f", (float) fuelConsumedGallon), "GAL"));
                    } else if (Constants2.getInstance().getUsOrNonus() == false) {


                        if (counterForBottomRight == 2) {
                            bottomRightBigLabel.setText(formatNumericString(String.format("%.1f", gph * 3.7854), "L/HR"));

                        } else if (counterForBottomRight == 1) {
                            bottomRightBigLabel.setText("");
                            mg3BottomRightCenterTextView.setText(String.format("%.1f", gph * 3.7854));
                            rotateAnim(mg3BottomRightBlackRainbowImageView, (float) (gph * 3.7854));

                        } else if (counterForBottomRight == 3) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3BottomRightGraphView, (float) (gph * 3.7854));
                                }
                            });

                            mg3BottomRightPlotText.setText((String.format("%.1f", gph * 3.7854) + "L/HR"));
                        }
                        middleLeftBigLabel.setText(formatNumericString(String.format("%.1f", fuelConsumedGallon * 3.78541), "L"));

                    }

                    if (vehicleSpeedArraySize > 0) {
                        if (Constants2.getInstance().getVehicleSpeedArray().get(vehicleSpeedArraySize - 1) == 0.0F) {

                            if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString("0", "MPG"));

                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("0"));
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                } else if (counterForTopLeft == 3) {
                                    mg3TopLeftPlotText.setText("0 MPG");
                                }
                            } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString("0", "km/Liter"));

                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("0"));
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                } else if (counterForTopLeft == 3) {
                                    mg3TopLeftPlotText.setText("0 km/Liter");
                                }
                            } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString("0", "L-100km"));

                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("0"));
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                } else if (counterForTopLeft == 3) {
                                    mg3TopLeftPlotText.setText("0 L-100km");
                                }
                            }

                            float mpg_sum = sum(Constants2.getInstance().getVehicleMPGAVG());
                            Log.d("Multigauge activity 3", "onReceive: sum mpg ====== " + mpg_sum);
                            // If Constants2 holds no moving samples yet, this gives NaN rather
                            // than throwing.
                            float mpg_avg = mpg_sum / Constants2.getInstance().getVehicleMPGAVG().size();
                            Log.d("Multigauge activity 3", "onReceive: avg mpg ======" + mpg_avg);


                            if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString((String.format("%.0f", mpg_avg)), "MPG"));

                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", mpg_avg));

                                    if (mpg_avg <= 60 && mpg_avg > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, mpg_avg * 3);
                                    } else if (mpg_avg > 60) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) {

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            addEntry(mg3TopRightGraphView, (float) mpg_avg);
                                        }
                                    });


                                    mg3TopRightPlotText.setText(String.format("%.0f", mpg_avg) + " MPG");
                                }
                            } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", mpg_avg * .425144), "km/L"));

                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", mpg_avg * .425144));

                                    if (mpg_avg * .425144 <= 48 && mpg_avg * .425144 > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (mpg_avg * 3.75f * .425144));
                                    } else if (mpg_avg * .425144 > 48) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) {

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            addEntry(mg3TopRightGraphView, (float) (mpg_avg * .425144));
                                        }
                                    });

                                    mg3TopRightPlotText.setText(String.format("%.0f", (mpg_avg * .425144)) + " km/L");
                                }
                            } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / mpg_avg)), "L-100km"));


                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", (float) (235.215 / mpg_avg)));

                                    if ((235.215 / mpg_avg) <= 120 && (235.215 / mpg_avg) > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (235.215 / mpg_avg) * 1.5f);
                                    } else if ((235.215 / mpg_avg) > 120) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) (235.215 / mpg_avg));
                                        }
                                    });

                                    mg3TopRightPlotText.setText(String.format("%.0f", (float) (235.215 / mpg_avg)) + " L-100km");

                                }
                            }


                        } else if (Constants2.getInstance().getVehicleSpeedArray().get(vehicleSpeedArraySize - 1) != 0.0F) {

                            // only plausible values go into the average, capped at 100
                            if (miles_per_Gallon <= 100 && miles_per_Gallon > 0) {
                                Constants2.getInstance().getVehicleMPGAVG().add((float) miles_per_Gallon);
                            } else if (miles_per_Gallon > 100) {
                                Constants2.getInstance().getVehicleMPGAVG().add(100.0f);
                            }


                            if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) miles_per_Gallon), "MPG"));

                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) miles_per_Gallon));

                                    if (miles_per_Gallon <= 60 && miles_per_Gallon > 0) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, (float) miles_per_Gallon * 3);
                                    } else if (miles_per_Gallon > 60) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopLeft == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopLeftGraphView, (float) miles_per_Gallon);
                                        }
                                    });
                                    mg3TopLeftPlotText.setText(String.format("%.0f", (float) miles_per_Gallon) + " MPG");
                                }
                            } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (miles_per_Gallon * .425144)), "km/L"));

                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (miles_per_Gallon * .425144)));

                                    if ((float) miles_per_Gallon * .425144 <= 48 && (float) miles_per_Gallon * .425144 > 0) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, (float) ((float) miles_per_Gallon * .425144) * 3.75f);
                                    } else if ((float) miles_per_Gallon * .425144 > 48) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopLeft == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopLeftGraphView, (float) ((float) miles_per_Gallon * .425144));
                                        }
                                    });

                                    mg3TopLeftPlotText.setText(String.format("%.0f", (float) (miles_per_Gallon * .425144)) + " km/L");
                                }
                            } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / miles_per_Gallon)), "L-100km"));

                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / miles_per_Gallon)));

                                    if (235.215 / (float) miles_per_Gallon <= 120 && 235.215 / (float) miles_per_Gallon > 0) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (235.215 / (float) miles_per_Gallon) * 1.5f);
                                    } else if (235.215 / (float) miles_per_Gallon > 120) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopLeft == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopLeftGraphView, (float) (235.215 / (float) miles_per_Gallon));
                                        }
                                    });
                                    mg3TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / miles_per_Gallon)) + " L-100km");

                                }
                            }


                            // to find averge mpg
                            float mpg_sum = sum(Constants2.getInstance().getVehicleMPGAVG());
                            Log.d("Multigauge activity 3", "onReceive: sum mpg ====== " + mpg_sum);
                            float mpg_avg = mpg_sum / Constants2.getInstance().getVehicleMPGAVG().size();
                            Log.d("Multigauge activity 3", "onReceive: avg mpg ======" + mpg_avg);


                            if (Constants2.getInstance().getFuelEfficiencyUnits() == "MPG") {

                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString((String.format("%.0f", mpg_avg)), "MPG"));

                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", mpg_avg));

                                    if (mpg_avg <= 60 && mpg_avg > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 3F * mpg_avg);
                                    } else if (mpg_avg > 60) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) {

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            addEntry(mg3TopRightGraphView, (float) mpg_avg);
                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", mpg_avg) + " MPG");
                                }
                            } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", mpg_avg * .425144), "km/L"));


                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", mpg_avg * .425144));

                                    if (mpg_avg * .425144 <= 48 && mpg_avg * .425144 > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (3.75f * mpg_avg * .425144));
                                    } else if (mpg_avg * .425144 > 48) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) {

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            addEntry(mg3TopRightGraphView, (float) (mpg_avg * .425144));
                                        }
                                    });

                                    mg3TopRightPlotText.setText(String.format("%.0f", (mpg_avg * .425144)) + " km/L");
                                }
                            } else if (Constants2.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / mpg_avg)), "L-100km"));


                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", (float) (235.215 / mpg_avg)));

                                    if ((235.215 / mpg_avg) <= 120 && (235.215 / mpg_avg) > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (235.215 / mpg_avg) * 1.5f);
                                    } else if ((235.215 / mpg_avg) > 120) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) (235.215 / mpg_avg));
                                        }
                                    });

                                    mg3TopRightPlotText.setText(String.format("%.0f", (float) (235.215 / mpg_avg)) + " L-100km");

                                }
                            }

                            double hour_value1 = 0.0D;
                            hour_value1 = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(0, 2)) * 3600;
                            double hour_value2 = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(0, 2)) * 3600;

                            double minute_value1 = 0.0D;

                            minute_value1 = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(2, 4)) * 60;
                            double minute_value2 = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(2, 4)) * 60;

                            double second_value1 = 0.0D;
                            second_value1 = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(4));
                            double second_value2 = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(4));

                            // To convert time to seconds
                            double hour = hour_value1 - hour_value2;
                            double minute = minute_value1 - minute_value2;

                            double second = second_value1 - second_value2;

                            // This is the first timestamp minus the latest one, in seconds, as for
                            // choosedVehicle -1.
                            double time = hour + minute + second;

                            // every minute, shift the latest average into the five-minute array

                            if (time != 0 && (int) time % 60 == 0) {
                                if (Constants2.getInstance().getZeroToFiveArray().size() != 0) {
                                    Constants2.getInstance().getZeroToFiveArray().remove(0);
                                    Constants2.getInstance().getZeroToFiveArray().add((float) mpg_avg);
                                    while (Constants2.getInstance().getZeroToFiveArray().size() < 5) {
                                        Constants2.getInstance().getZeroToFiveArray().add(0.0f);
                                    }
                                }
                            }

                            // every three minutes, shift the latest average into the thirty-minute array
                            if (time != 0 && (int) time % (3 * 60) == 0) {
                                if (Constants2.getInstance().getZeroToThirtyArray().size() != 0) {
                                    Constants2.getInstance().getZeroToThirtyArray().remove(0);
                                    Constants2.getInstance().getZeroToThirtyArray().add((float) mpg_avg);
                                    while (Constants2.getInstance().getZeroToThirtyArray().size() < 10) {
                                        Constants2.getInstance().getZeroToThirtyArray().add(0.0f);
                                    }
                                }
                            }

                            // every thirty minutes, shift the latest average into the two-hour array
                            if (time != 0 && (int) time % (30 * 60) == 0) {
                                if (Constants2.getInstance().getZeroToTwoArray().size() != 0) {

                                    Constants2.getInstance().getZeroToTwoArray().remove(0);
                                    Constants2.getInstance().getZeroToTwoArray().add((float) mpg_avg);
                                    while (Constants2.getInstance().getZeroToTwoArray().size() < 4) {
                                        Constants2.getInstance().getZeroToTwoArray().add(0.0f);
                                    }
                                }
                            }


                            // This is the same bar chart refresh, fed from the Constants2 rolling
                            // lists.
                            if (counterForCenter == 1) {


                                localZeroToFiveArray.clear();
                                for (int i = 0; i < Constants2.getInstance().getZeroToFiveArray().size(); i++) {
                                    localZeroToFiveArray.add(new BarEntry(i, Constants2.getInstance().getZeroToFiveArray().get(i)));
                                }
                                if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
                                    // set the data and list of lables into chart
                                    BarDataSet barDataSet = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                    barDataSet.setValues(localZeroToFiveArray);
                                    mChart.getData().notifyDataChanged();
                                    mChart.notifyDataSetChanged();
                                } else {
                                    BarDataSet barDataSet = new BarDataSet(localZeroToFiveArray, "Data Set");
                                    barDataSet.setColor(Color.rgb(241, 107, 66));
                                    barDataSet.setDrawValues(true);

                                    ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                                    dataSets.add(barDataSet); // add the datasets

                                    // create a data object with the datasets


                                    BarData localBarData = new BarData(dataSets);


                                    mChart.setData(localBarData);
                                    mChart.setFitBars(true); // make the x-axis fit exactly all bars
                                }

                                mChart.invalidate(); // refresh
                            }

                            if (counterForCenter == 2) {


                                localZeroToThirtyArray.clear();
                                for (int i = 0; i < Constants2.getInstance().getZeroToThirtyArray().size(); i++) {
                                    localZeroToThirtyArray.add(new BarEntry(i, Constants2.getInstance().getZeroToThirtyArray().get(i)));
                                }
                                if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
                                    // set the data and list of lables into chart
                                    BarDataSet barDataSet = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                    barDataSet.setValues(localZeroToThirtyArray);
                                    mChart.getData().notifyDataChanged();
                                    mChart.notifyDataSetChanged();
                                } else {
                                    BarDataSet barDataSet = new BarDataSet(localZeroToThirtyArray, "Data Set");
                                    barDataSet.setColor(Color.rgb(241, 107, 66));
                                    barDataSet.setDrawValues(true);

                                    ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                                    dataSets.add(barDataSet); // add the datasets

                                    // create a data object with the datasets
                                    BarData localBarData = new BarData(dataSets);


                                    mChart.setData(localBarData);
                                    mChart.setFitBars(true); // make the x-axis fit exactly all bars
                                }

                                mChart.invalidate(); // refresh
                            }


                            if (counterForCenter == 3) {

                                localZeroToTwoArray.clear();
                                for (int i = 0; i < Constants2.getInstance().getZeroToTwoArray().size(); i++) {
                                    localZeroToTwoArray.add(new BarEntry(i, Constants2.getInstance().getZeroToTwoArray().get(i)));
                                }
                                if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
                                    // set the data and list of lables into chart
                                    BarDataSet barDataSet = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                    barDataSet.setValues(localZeroToTwoArray);
                                    mChart.getData().notifyDataChanged();
                                    mChart.notifyDataSetChanged();
                                } else {
                                    BarDataSet barDataSet = new BarDataSet(localZeroToTwoArray, "Data Set");
                                    barDataSet.setColor(Color.rgb(241, 107, 66));
                                    barDataSet.setDrawValues(true);

                                    ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                                    dataSets.add(barDataSet); // add the datasets

                                    // create a data object with the datasets
                                    BarData localBarData = new BarData(dataSets);


                                    mChart.setData(localBarData);
                                    mChart.setFitBars(true); // make the x-axis fit exactly all bars
                                }

                                mChart.invalidate(); // refresh
                            }
                        }
                    }

                }
                else if(choosedVehicle == 2) {

                    // This branch repeats the same logic for choosedVehicle 2, using Constants3.
                    int vehicleSpeedArraySize = Constants3.getInstance().getVehicleSpeedArray().size();
                    int mafArraySize = Constants3.getInstance().getMaf().size();

                    //Start: find miles per gallon
                    double miles_per_Gallon = Constants3.getInstance().getVehicleSpeedArray().get(vehicleSpeedArraySize - 1) * .621 /
                            (((Constants3.getInstance().getMaf().get(mafArraySize - 1) * .132277) / 100 / 14.7 * 60) / 6.701 * 1) / 100;


                    if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                        if (counterForTopLeft == 2) {
                            topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) miles_per_Gallon), "MPG"));

                        } else if (counterForTopLeft == 1) {
                            topLeftBigLabel.setText("");
                            mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) miles_per_Gallon));


                            if (miles_per_Gallon <= 60 && miles_per_Gallon > 0) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, (float) miles_per_Gallon * 3);
                            } else if (miles_per_Gallon > 60) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                            } else {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                            }
                        } else if (counterForTopLeft == 3) {


                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3TopLeftGraphView, (float) miles_per_Gallon);
                                }
                            });


                            mg3TopLeftPlotText.setText((String.format("%.0f", (float) miles_per_Gallon) + " MPG"));
                        }
                    } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                        if (counterForTopLeft == 2) {
                            topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (miles_per_Gallon * .425144)), "km/L"));
                        } else if (counterForTopLeft == 1) {
                            topLeftBigLabel.setText("");
                            mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (miles_per_Gallon * .425144)));

                            if (miles_per_Gallon * .425144 <= 48 && miles_per_Gallon * .425144 > 0) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (miles_per_Gallon * .425144) * 3.75f);
                            } else if (miles_per_Gallon * .425144 > 48) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                            } else {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                            }
                        } else if (counterForTopLeft == 3) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3TopLeftGraphView, (float) (miles_per_Gallon * .425144));
                                }
                            });

                            mg3TopLeftPlotText.setText((String.format("%.0f", (float) (miles_per_Gallon * .425144)) + " km/L"));

                        }
                    } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                        if (counterForTopLeft == 2) {
                            topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / miles_per_Gallon)), "L-100km"));
                        } else if (counterForTopLeft == 1) {
                            topLeftBigLabel.setText("");
                            mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / miles_per_Gallon)));

                            if (235.215 / miles_per_Gallon <= 120 && 235.215 / miles_per_Gallon > 0) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (235.215 / miles_per_Gallon) * 1.5f);
                            } else if (235.215 / miles_per_Gallon > 120) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                            } else {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                            }
                        } else if (counterForTopLeft == 3) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3TopLeftGraphView, (float) (235.215 / miles_per_Gallon));
                                }
                            });
                            mg3TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / miles_per_Gallon)) + " L-100km");

                        }
                    }


                    // This is the same six-sample smoothness window, kept in Constants3.
                    if (Constants3.getInstance().getMaf().size() % 6 == 0 && Constants3.getInstance().getMaf().size() != 0) {

                        float airflowMax = Collections.max(Constants3.getInstance().getMaf().subList(Constants3.getInstance().counterForEvery9ElementInMafArray, Constants3.getInstance().counterForEvery9ElementInMafArray + 6));
                        float airflowMin = Collections.min(Constants3.getInstance().getMaf().subList(Constants3.getInstance().counterForEvery9ElementInMafArray, Constants3.getInstance().counterForEvery9ElementInMafArray + 6));


                        G_airflowMin = .5f;
                        G_airflowCeil = 650.0F;
                        float airflow = airflowMax - airflowMin;
                        airflow = airflow > G_airflowCeil ? G_airflowCeil : airflow;
                        Constants3.getInstance().smoothnessScore = 100.0F - 100F * (airflow) / G_airflowCeil;
                        if (Constants3.getInstance().smoothnessScore < 0) {
                            Constants3.getInstance().smoothnessScore = 100;
                        }
                        Constants3.getInstance().getSmoothnessScoreArray().add(Constants3.getInstance().getSmoothnessScore());
                        Constants3.getInstance().counterForEvery9ElementInMafArray += 6;


                    }

                    float smoothnessScoreAVG = (float) ((Constants3.getInstance().smoothnessScore * 0.4) + (Constants3.getInstance().dragScore * 0.15)
                            + (Constants3.getInstance().finalAccelScore * 0.225) + (Constants3.getInstance().finalDecelScore * 0.225));
                    Constants3.getInstance().getDriveGreenScoreArray().add(smoothnessScoreAVG);
                    float avgOfdriveGreenScore = sum(Constants3.getInstance().getDriveGreenScoreArray()) / Constants3.getInstance().getDriveGreenScoreArray().size();


                    if (counterForMiddleRight == 3) {
                        middleRightBigLabel.setText(formatNumericString(String.format("%.0f", smoothnessScoreAVG), ""));

                    } else if (counterForMiddleRight == 4) {
                        middleRightBigLabel.setText(formatNumericString(String.format("%.0f", avgOfdriveGreenScore), ""));

                    } else if (counterForMiddleRight == 1) {
                        middleRightBigLabel.setText("");
                        mg3MiddleRightCenterTextView.setText(String.format("%.0f", smoothnessScoreAVG));
                        rotateAnim(mg3MiddleRightBlackRainbowImageView, smoothnessScoreAVG * 1.8F);

                    } else if (counterForMiddleRight == 2) {
                        middleRightBigLabel.setText("");
                        mg3MiddleRightCenterTextView.setText(String.format("%.0f", avgOfdriveGreenScore));
                        rotateAnim(mg3MiddleRightBlackRainbowImageView, avgOfdriveGreenScore * 1.8F);

                    } else if (counterForMiddleRight == 5) {


                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                addEntry(mg3MiddleRightGraphView, smoothnessScoreAVG);
                            }
                        });

                        mg3MiddleRightPlotText.setText((String.format("%.0f", smoothnessScoreAVG)));
                    } else if (counterForMiddleRight == 6) {


                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addEntry(mg3MiddleRightGraphView, avgOfdriveGreenScore);
                            }
                        });

                        mg3MiddleRightPlotText.setText((String.format("%.0f", avgOfdriveGreenScore)));
                    }

                    float totalFuel = sum(Constants3.getInstance().getMaf());
                    // This is the same total-consumption formula, using the Constants3 lists and
                    // factors.
                    float fuelConsumedGallon = (float) ((float) (totalFuel * .132277 / Constants3.getInstance().getMaf().size() / 100.0) / Constants3.getInstance().getFuelTypeAFRRatio() * 60.0f / 6.701 * Constants3.getInstance().getFuelCompensationFactor() * hourDiffFinal);

                    double gph = ((Constants3.getInstance().getMaf().get(Constants3.getInstance().getMaf().size() - 1) * .132277) / 14.7 * 60) / 6.701 * 1;
                    Constants3.getInstance().getFuelFlow().add((float) gph);
                    if (Constants3.getInstance().getUsOrNonus() == true) {


                        if (counterForBottomRight == 2) {
                            bottomRightBigLabel.setText(formatNumericString(String.format("%.1f", gph), "GPH"));

                        } else if (counterForBottomRight == 1) {
                            bottomRightBigLabel.setText("");
                            mg3BottomRightCenterTextView.setText(String.format("%.1f", gph));
                            rotateAnim(mg3BottomRightBlackRainbowImageView, (float) (gph * 3));

                        } else if (counterForBottomRight == 3) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3BottomRightGraphView, (float) gph);
                                }
                            });

                            mg3BottomRightPlotText.setText((String.format("%.1f", gph) + "GPH"));
                        }
                        middleLeftBigLabel.setText(formatNumericString(String.format("%.1f", (float) fuelConsumedGallon), "GAL"));
                    } else if (Constants3.getInstance().getUsOrNonus() == false) {


                        if (counterForBottomRight == 2) {
                            bottomRightBigLabel.setText(formatNumericString(String.format("%.1f", gph * 3.7854), "L/HR"));

                        } else if (counterForBottomRight == 1) {
                            bottomRightBigLabel.setText("");
                            mg3BottomRightCenterTextView.setText(String.format("%.1f", gph * 3.7854));
                            rotateAnim(mg3BottomRightBlackRainbowImageView, (float) (gph * 3.7854));

                        } else if (counterForBottomRight == 3) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3BottomRightGraphView, (float) (gph * 3.7854));
                                }
                            });

                            mg3BottomRightPlotText.setText((String.format("%.1f", gph * 3.7854) + "L/HR"));
                        }
                        middleLeftBigLabel.setText(formatNumericString(String.format("%.1f", fuelConsumedGallon * 3.78541), "L"));

                    }

                    if (vehicleSpeedArraySize > 0) {
                        if (Constants3.getInstance().getVehicleSpeedArray().get(vehicleSpeedArraySize - 1) == 0.0F) {

                            if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString("0", "MPG"));

                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("0"));
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                } else if (counterForTopLeft == 3) {
                                    mg3TopLeftPlotText.setText("0 MPG");
                                }
                            } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString("0", "km/Liter"));

                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("0"));
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                } else if (counterForTopLeft == 3) {
                                    mg3TopLeftPlotText.setText("0 km/Liter");
                                }
                            } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString("0", "L-100km"));

                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("0"));
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                } else if (counterForTopLeft == 3) {
                                    mg3TopLeftPlotText.setText("0 L-100km");
                                }
                            }

                            float mpg_sum = sum(Constants3.getInstance().getVehicleMPGAVG());
                            Log.d("Multigauge activity 3", "onReceive: sum mpg ====== " + mpg_sum);
                            // If Constants3 holds no moving samples yet, this gives NaN rather
                            // than throwing.
                            float mpg_avg = mpg_sum / Constants3.getInstance().getVehicleMPGAVG().size();
                            Log.d("Multigauge activity 3", "onReceive: avg mpg ======" + mpg_avg);


                            if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString((String.format("%.0f", mpg_avg)), "MPG"));

                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", mpg_avg));

                                    if (mpg_avg <= 60 && mpg_avg > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, mpg_avg * 3);
                                    } else if (mpg_avg > 60) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) {

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            addEntry(mg3TopRightGraphView, (float) mpg_avg);
                                        }
                                    });


                                    mg3TopRightPlotText.setText(String.format("%.0f", mpg_avg) + " MPG");
                                }
                            } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", mpg_avg * .425144), "km/L"));

                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", mpg_avg * .425144));

                                    if (mpg_avg * .425144 <= 48 && mpg_avg * .425144 > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (mpg_avg * 3.75f * .425144));
                                    } else if (mpg_avg * .425144 > 48) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) {

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            addEntry(mg3TopRightGraphView, (float) (mpg_avg * .425144));
                                        }
                                    });

                                    mg3TopRightPlotText.setText(String.format("%.0f", (mpg_avg * .425144)) + " km/L");
                                }
                            } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / mpg_avg)), "L-100km"));


                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", (float) (235.215 / mpg_avg)));

                                    if ((235.215 / mpg_avg) <= 120 && (235.215 / mpg_avg) > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (235.215 / mpg_avg) * 1.5f);
                                    } else if ((235.215 / mpg_avg) > 120) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) (235.215 / mpg_avg));
                                        }
                                    });

                                    mg3TopRightPlotText.setText(String.format("%.0f", (float) (235.215 / mpg_avg)) + " L-100km");

                                }
                            }


                        } else if (Constants3.getInstance().getVehicleSpeedArray().get(vehicleSpeedArraySize - 1) != 0.0F) {

                            // only plausible values go into the average, capped at 100
                            if (miles_per_Gallon <= 100 && miles_per_Gallon > 0) {
                                Constants3.getInstance().getVehicleMPGAVG().add((float) miles_per_Gallon);
                            } else if (miles_per_Gallon > 100) {
                                Constants3.getInstance().getVehicleMPGAVG().add(100.0f);
                            }


                            if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) miles_per_Gallon), "MPG"));

                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) miles_per_Gallon));

                                    if (miles_per_Gallon <= 60 && miles_per_Gallon > 0) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, (float) miles_per_Gallon * 3);
                                    } else if (miles_per_Gallon > 60) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopLeft == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopLeftGraphView, (float) miles_per_Gallon);
                                        }
                                    });
                                    mg3TopLeftPlotText.setText(String.format("%.0f", (float) miles_per_Gallon) + " MPG");
                                }
                            } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (miles_per_Gallon * .425144)), "km/L"));

                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (miles_per_Gallon * .425144)));

                                    if ((float) miles_per_Gallon * .425144 <= 48 && (float) miles_per_Gallon * .425144 > 0) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, (float) ((float) miles_per_Gallon * .425144) * 3.75f);
                                    } else if ((float) miles_per_Gallon * .425144 > 48) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopLeft == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopLeftGraphView, (float) ((float) miles_per_Gallon * .425144));
                                        }
                                    });

                                    mg3TopLeftPlotText.setText(String.format("%.0f", (float) (miles_per_Gallon * .425144)) + " km/L");
                                }
                            } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / miles_per_Gallon)), "L-100km"));

                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / miles_per_Gallon)));

                                    if (235.215 / (float) miles_per_Gallon <= 120 && 235.215 / (float) miles_per_Gallon > 0) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (235.215 / (float) miles_per_Gallon) * 1.5f);
                                    } else if (235.215 / (float) miles_per_Gallon > 120) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopLeft == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopLeftGraphView, (float) (235.215 / (float) miles_per_Gallon));
                                        }
                                    });
                                    mg3TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / miles_per_Gallon)) + " L-100km");

                                }
                            }


                            // to find averge mpg
                            float mpg_sum = sum(Constants3.getInstance().getVehicleMPGAVG());
                            Log.d("Multigauge activity 3", "onReceive: sum mpg ====== " + mpg_sum);
                            float mpg_avg = mpg_sum / Constants3.getInstance().getVehicleMPGAVG().size();
                            Log.d("Multigauge activity 3", "onReceive: avg mpg ======" + mpg_avg);


                            if (Constants3.getInstance().getFuelEfficiencyUnits() == "MPG") {

                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString((String.format("%.0f", mpg_avg)), "MPG"));

                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", mpg_avg));

                                    if (mpg_avg <= 60 && mpg_avg > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 3F * mpg_avg);
                                    } else if (mpg_avg > 60) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) {

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            addEntry(mg3TopRightGraphView, (float) mpg_avg);
                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", mpg_avg) + " MPG");
                                }
                            } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", mpg_avg * .425144), "km/L"));


                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", mpg_avg * .425144));

                                    if (mpg_avg * .425144 <= 48 && mpg_avg * .425144 > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (3.75f * mpg_avg * .425144));
                                    } else if (mpg_avg * .425144 > 48) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) {

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            addEntry(mg3TopRightGraphView, (float) (mpg_avg * .425144));
                                        }
                                    });

                                    mg3TopRightPlotText.setText(String.format("%.0f", (mpg_avg * .425144)) + " km/L");
                                }
                            } else if (Constants3.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / mpg_avg)), "L-100km"));


                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", (float) (235.215 / mpg_avg)));

                                    if ((235.215 / mpg_avg) <= 120 && (235.215 / mpg_avg) > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (235.215 / mpg_avg) * 1.5f);
                                    } else if ((235.215 / mpg_avg) > 120) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) (235.215 / mpg_avg));
                                        }
                                    });

                                    mg3TopRightPlotText.setText(String.format("%.0f", (float) (235.215 / mpg_avg)) + " L-100km");

                                }
                            }

                            double hour_value1 = 0.0D;
                            hour_value1 = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(0, 2)) * 3600;
                            double hour_value2 = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(0, 2)) * 3600;

                            double minute_value1 = 0.0D;

                            minute_value1 = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(2, 4)) * 60;
                            double minute_value2 = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(2, 4)) * 60;

                            double second_value1 = 0.0D;
                            second_value1 = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(4));
                            double second_value2 = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(4));

                            // To convert time to seconds
                            double hour = hour_value1 - hour_value2;
                            double minute = minute_value1 - minute_value2;

                            double second = second_value1 - second_value2;

                            // This is the first timestamp minus the latest one, in seconds, as for
                            // choosedVehicle -1.
                            double time = hour + minute + second;

                            // every minute, shift the latest average into the five-minute array

                            if (time != 0 && (int) time % 60 == 0) {
                                if (Constants3.getInstance().getZeroToFiveArray().size() != 0) {
                                    Constants3.getInstance().getZeroToFiveArray().remove(0);
                                    Constants3.getInstance().getZeroToFiveArray().add((float) mpg_avg);
                                    while (Constants3.getInstance().getZeroToFiveArray().size() < 5) {
                                        Constants3.getInstance().getZeroToFiveArray().add(0.0f);
                                    }
                                }
                            }

                            // every three minutes, shift the latest average into the thirty-minute array
                            if (time != 0 && (int) time % (3 * 60) == 0) {
                                if (Constants3.getInstance().getZeroToThirtyArray().size() != 0) {
                                    Constants3.getInstance().getZeroToThirtyArray().remove(0);
                                    Constants3.getInstance().getZeroToThirtyArray().add((float) mpg_avg);
                                    while (Constants3.getInstance().getZeroToThirtyArray().size() < 10) {
                                        Constants3.getInstance().getZeroToThirtyArray().add(0.0f);
                                    }
                                }
                            }

                            // every thirty minutes, shift the latest average into the two-hour array
                            if (time != 0 && (int) time % (30 * 60) == 0) {
                                if (Constants3.getInstance().getZeroToTwoArray().size() != 0) {

                                    Constants3.getInstance().getZeroToTwoArray().remove(0);
                                    Constants3.getInstance().getZeroToTwoArray().add((float) mpg_avg);
                                    while (Constants3.getInstance().getZeroToTwoArray().size() < 4) {
                                        Constants3.getInstance().getZeroToTwoArray().add(0.0f);
                                    }
                                }
                            }

                            // This is the same bar chart refresh, fed from the Constants3 rolling
                            // lists.
                            if (counterForCenter == 1) {


                                localZeroToFiveArray.clear();
                                for (int i = 0; i < Constants3.getInstance().getZeroToFiveArray().size(); i++) {
                                    localZeroToFiveArray.add(new BarEntry(i, Constants3.getInstance().getZeroToFiveArray().get(i)));
                                }
                                if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
                                    // set the data and list of lables into chart
                                    BarDataSet barDataSet = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                    barDataSet.setValues(localZeroToFiveArray);
                                    mChart.getData().notifyDataChanged();
                                    mChart.notifyDataSetChanged();
                                } else {
                                    BarDataSet barDataSet = new BarDataSet(localZeroToFiveArray, "Data Set");
                                    barDataSet.setColor(Color.rgb(241, 107, 66));
                                    barDataSet.setDrawValues(true);

                                    ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                                    dataSets.add(barDataSet); // add the datasets

                                    // create a data object with the datasets


                                    BarData localBarData = new BarData(dataSets);


                                    mChart.setData(localBarData);
                                    mChart.setFitBars(true); // make the x-axis fit exactly all bars
                                }

                                mChart.invalidate(); // refresh
                            }

                            if (counterForCenter == 2) {


                                localZeroToThirtyArray.clear();
                                for (int i = 0; i < Constants3.getInstance().getZeroToThirtyArray().size(); i++) {
                                    localZeroToThirtyArray.add(new BarEntry(i, Constants3.getInstance().getZeroToThirtyArray().get(i)));
                                }
                                if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
                                    // set the data and list of lables into chart
                                    BarDataSet barDataSet = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                    barDataSet.setValues(localZeroToThirtyArray);
                                    mChart.getData().notifyDataChanged();
                                    mChart.notifyDataSetChanged();
                                } else {
                                    BarDataSet barDataSet = new BarDataSet(localZeroToThirtyArray, "Data Set");
                                    barDataSet.setColor(Color.rgb(241, 107, 66));
                                    barDataSet.setDrawValues(true);

                                    ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                                    dataSets.add(barDataSet); // add the datasets

                                    // create a data object with the datasets
                                    BarData localBarData = new BarData(dataSets);


                                    mChart.setData(localBarData);
                                    mChart.setFitBars(true); // make the x-axis fit exactly all bars
                                }

                                mChart.invalidate(); // refresh
                            }


                            if (counterForCenter == 3) {

                                localZeroToTwoArray.clear();
                                for (int i = 0; i < Constants3.getInstance().getZeroToTwoArray().size(); i++) {
                                    localZeroToTwoArray.add(new BarEntry(i, Constants3.getInstance().getZeroToTwoArray().get(i)));
                                }
                                if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
                                    // set the data and list of lables into chart
                                    BarDataSet barDataSet = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                    barDataSet.setValues(localZeroToTwoArray);
                                    mChart.getData().notifyDataChanged();
                                    mChart.notifyDataSetChanged();
                                } else {
                                    BarDataSet barDataSet = new BarDataSet(localZeroToTwoArray, "Data Set");
                                    barDataSet.setColor(Color.rgb(241, 107, 66));
                                    barDataSet.setDrawValues(true);

                                    ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                                    dataSets.add(barDataSet); // add the datasets

                                    // create a data object with the datasets
                                    BarData localBarData = new BarData(dataSets);


                                    mChart.setData(localBarData);
                                    mChart.setFitBars(true); // make the x-axis fit exactly all bars
                                }

                                mChart.invalidate(); // refresh
                            }
                        }
                    }

                }
                else if(choosedVehicle == 3) {

                    // This branch repeats the same logic for choosedVehicle 3, using Constants4.
                    int vehicleSpeedArraySize = Constants4.getInstance().getVehicleSpeedArray().size();
                    int mafArraySize = Constants4.getInstance().getMaf().size();

                    //Start: find miles per gallon
                    double miles_per_Gallon = Constants4.getInstance().getVehicleSpeedArray().get(vehicleSpeedArraySize - 1) * .621 /
                            (((Constants4.getInstance().getMaf().get(mafArraySize - 1) * .132277) / 100 / 14.7 * 60) / 6.701 * 1) / 100;


                    if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                        if (counterForTopLeft == 2) {
                            topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) miles_per_Gallon), "MPG"));

                        } else if (counterForTopLeft == 1) {
                            topLeftBigLabel.setText("");
                            mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) miles_per_Gallon));


                            if (miles_per_Gallon <= 60 && miles_per_Gallon > 0) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, (float) miles_per_Gallon * 3);
                            } else if (miles_per_Gallon > 60) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                            } else {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                            }
                        } else if (counterForTopLeft == 3) {


                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3TopLeftGraphView, (float) miles_per_Gallon);
                                }
                            });


                            mg3TopLeftPlotText.setText((String.format("%.0f", (float) miles_per_Gallon) + " MPG"));
                        }
                    } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                        if (counterForTopLeft == 2) {
                            topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (miles_per_Gallon * .425144)), "km/L"));
                        } else if (counterForTopLeft == 1) {
                            topLeftBigLabel.setText("");
                            mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (miles_per_Gallon * .425144)));

                            if (miles_per_Gallon * .425144 <= 48 && miles_per_Gallon * .425144 > 0) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (miles_per_Gallon * .425144) * 3.75f);
                            } else if (miles_per_Gallon * .425144 > 48) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                            } else {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                            }
                        } else if (counterForTopLeft == 3) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3TopLeftGraphView, (float) (miles_per_Gallon * .425144));
                                }
                            });

                            mg3TopLeftPlotText.setText((String.format("%.0f", (float) (miles_per_Gallon * .425144)) + " km/L"));

                        }
                    } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                        if (counterForTopLeft == 2) {
                            topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / miles_per_Gallon)), "L-100km"));
                        } else if (counterForTopLeft == 1) {
                            topLeftBigLabel.setText("");
                            mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / miles_per_Gallon)));

                            if (235.215 / miles_per_Gallon <= 120 && 235.215 / miles_per_Gallon > 0) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (235.215 / miles_per_Gallon) * 1.5f);
                            } else if (235.215 / miles_per_Gallon > 120) {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                            } else {
                                rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                            }
                        } else if (counterForTopLeft == 3) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3TopLeftGraphView, (float) (235.215 / miles_per_Gallon));
                                }
                            });
                            mg3TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / miles_per_Gallon)) + " L-100km");

                        }
                    }


                    // This is the same six-sample smoothness window, kept in Constants4.
                    if (Constants4.getInstance().getMaf().size() % 6 == 0 && Constants4.getInstance().getMaf().size() != 0) {

                        float airflowMax = Collections.max(Constants4.getInstance().getMaf().subList(Constants4.getInstance().counterForEvery9ElementInMafArray, Constants4.getInstance().counterForEvery9ElementInMafArray + 6));
                        float airflowMin = Collections.min(Constants4.getInstance().getMaf().subList(Constants4.getInstance().counterForEvery9ElementInMafArray, Constants4.getInstance().counterForEvery9ElementInMafArray + 6));


                        G_airflowMin = .5f;
                        G_airflowCeil = 650.0F;
                        float airflow = airflowMax - airflowMin;
                        airflow = airflow > G_airflowCeil ? G_airflowCeil : airflow;
                        Constants4.getInstance().smoothnessScore = 100.0F - 100F * (airflow) / G_airflowCeil;
                        if (Constants4.getInstance().smoothnessScore < 0) {
                            Constants4.getInstance().smoothnessScore = 100;
                        }
                        Constants4.getInstance().getSmoothnessScoreArray().add(Constants4.getInstance().getSmoothnessScore());
                        Constants4.getInstance().counterForEvery9ElementInMafArray += 6;


                    }

                    float smoothnessScoreAVG = (float) ((Constants4.getInstance().smoothnessScore * 0.4) + (Constants4.getInstance().dragScore * 0.15)
                            + (Constants4.getInstance().finalAccelScore * 0.225) + (Constants4.getInstance().finalDecelScore * 0.225));
                    Constants4.getInstance().getDriveGreenScoreArray().add(smoothnessScoreAVG);
                    float avgOfdriveGreenScore = sum(Constants4.getInstance().getDriveGreenScoreArray()) / Constants4.getInstance().getDriveGreenScoreArray().size();


                    if (counterForMiddleRight == 3) {
                        middleRightBigLabel.setText(formatNumericString(String.format("%.0f", smoothnessScoreAVG), ""));

                    } else if (counterForMiddleRight == 4) {
                        middleRightBigLabel.setText(formatNumericString(String.format("%.0f", avgOfdriveGreenScore), ""));

                    } else if (counterForMiddleRight == 1) {
                        middleRightBigLabel.setText("");
                        mg3MiddleRightCenterTextView.setText(String.format("%.0f", smoothnessScoreAVG));
                        rotateAnim(mg3MiddleRightBlackRainbowImageView, smoothnessScoreAVG * 1.8F);

                    } else if (counterForMiddleRight == 2) {
                        middleRightBigLabel.setText("");
                        mg3MiddleRightCenterTextView.setText(String.format("%.0f", avgOfdriveGreenScore));
                        rotateAnim(mg3MiddleRightBlackRainbowImageView, avgOfdriveGreenScore * 1.8F);

                    } else if (counterForMiddleRight == 5) {


                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                addEntry(mg3MiddleRightGraphView, smoothnessScoreAVG);
                            }
                        });

                        mg3MiddleRightPlotText.setText((String.format("%.0f", smoothnessScoreAVG)));
                    } else if (counterForMiddleRight == 6) {


                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addEntry(mg3MiddleRightGraphView, avgOfdriveGreenScore);
                            }
                        });

                        mg3MiddleRightPlotText.setText((String.format("%.0f", avgOfdriveGreenScore)));
                    }

                    float totalFuel = sum(Constants4.getInstance().getMaf());
                    // This is the same total-consumption formula, using the Constants4 lists and
                    // factors.
                    float fuelConsumedGallon = (float) ((float) (totalFuel * .132277 / Constants4.getInstance().getMaf().size() / 100.0) / Constants4.getInstance().getFuelTypeAFRRatio() * 60.0f / 6.701 * Constants4.getInstance().getFuelCompensationFactor() * hourDiffFinal);

                    double gph = ((Constants4.getInstance().getMaf().get(Constants4.getInstance().getMaf().size() - 1) * .132277) / 14.7 * 60) / 6.701 * 1;
                    Constants4.getInstance().getFuelFlow().add((float) gph);
                    if (Constants4.getInstance().getUsOrNonus() == true) {


                        if (counterForBottomRight == 2) {
                            bottomRightBigLabel.setText(formatNumericString(String.format("%.1f", gph), "GPH"));

                        } else if (counterForBottomRight == 1) {
                            bottomRightBigLabel.setText("");
                            mg3BottomRightCenterTextView.setText(String.format("%.1f", gph));
                            rotateAnim(mg3BottomRightBlackRainbowImageView, (float) (gph * 3));

                        } else if (counterForBottomRight == 3) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3BottomRightGraphView, (float) gph);
                                }
                            });

                            mg3BottomRightPlotText.setText((String.format("%.1f", gph) + "GPH"));
                        }
                        middleLeftBigLabel.setText(formatNumericString(String.format("%.1f", (float) fuelConsumedGallon), "GAL"));
                    } else if (Constants4.getInstance().getUsOrNonus() == false) {


                        if (counterForBottomRight == 2) {
                            bottomRightBigLabel.setText(formatNumericString(String.format("%.1f", gph * 3.7854), "L/HR"));

                        } else if (counterForBottomRight == 1) {
                            bottomRightBigLabel.setText("");
                            mg3BottomRightCenterTextView.setText(String.format("%.1f", gph * 3.7854));
                            rotateAnim(mg3BottomRightBlackRainbowImageView, (float) (gph * 3.7854));

                        } else if (counterForBottomRight == 3) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addEntry(mg3BottomRightGraphView, (float) (gph * 3.7854));
                                }
                            });

                            mg3BottomRightPlotText.setText((String.format("%.1f", gph * 3.7854) + "L/HR"));
                        }
                        middleLeftBigLabel.setText(formatNumericString(String.format("%.1f", fuelConsumedGallon * 3.78541), "L"));

                    }

                    if (vehicleSpeedArraySize > 0) {
                        if (Constants4.getInstance().getVehicleSpeedArray().get(vehicleSpeedArraySize - 1) == 0.0F) {

                            if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString("0", "MPG"));

                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("0"));
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                } else if (counterForTopLeft == 3) {
                                    mg3TopLeftPlotText.setText("0 MPG");
                                }
                            } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString("0", "km/Liter"));

                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("0"));
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                } else if (counterForTopLeft == 3) {
                                    mg3TopLeftPlotText.setText("0 km/Liter");
                                }
                            } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString("0", "L-100km"));

                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("0"));
                                    rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                } else if (counterForTopLeft == 3) {
                                    mg3TopLeftPlotText.setText("0 L-100km");
                                }
                            }

                            float mpg_sum = sum(Constants4.getInstance().getVehicleMPGAVG());
                            Log.d("Multigauge activity 3", "onReceive: sum mpg ====== " + mpg_sum);
                            // If Constants4 holds no moving samples yet, this gives NaN rather
                            // than throwing.
                            float mpg_avg = mpg_sum / Constants4.getInstance().getVehicleMPGAVG().size();
                            Log.d("Multigauge activity 3", "onReceive: avg mpg ======" + mpg_avg);


                            if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString((String.format("%.0f", mpg_avg)), "MPG"));

                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", mpg_avg));

                                    if (mpg_avg <= 60 && mpg_avg > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 3F * mpg_avg);
                                    } else if (mpg_avg > 60) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) {

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            addEntry(mg3TopRightGraphView, (float) mpg_avg);
                                        }
                                    });


                                    mg3TopRightPlotText.setText(String.format("%.0f", mpg_avg) + " MPG");
                                }
                            } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", mpg_avg * .425144), "km/L"));


                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", mpg_avg * .425144));

                                    if (mpg_avg * .425144 <= 48 && mpg_avg * .425144 > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (3.75f * mpg_avg * .425144));
                                    } else if (mpg_avg * .425144 > 48) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) {

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            addEntry(mg3TopRightGraphView, (float) (mpg_avg * .425144));
                                        }
                                    });

                                    mg3TopRightPlotText.setText(String.format("%.0f", (mpg_avg * .425144)) + " km/L");
                                }
                            } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / mpg_avg)), "L-100km"));


                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", (float) (235.215 / mpg_avg)));

                                    if ((235.215 / mpg_avg) <= 120 && (235.215 / mpg_avg) > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (235.215 / mpg_avg) * 1.5f);
                                    } else if ((235.215 / mpg_avg) > 120) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) (235.215 / mpg_avg));
                                        }
                                    });

                                    mg3TopRightPlotText.setText(String.format("%.0f", (float) (235.215 / mpg_avg)) + " L-100km");

                                }
                            }


                            // The average display is written again here with the same mpg_avg, so
                            // the views end in the same state as after the first pass.
                            Log.d("Multigauge activity 3", "onReceive: sum mpg ====== " + sum(Constants4.getInstance().getVehicleMPGAVG()));
                            Log.d("Multigauge activity 3", "onReceive: avg mpg ======" + mpg_avg);

                            if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString((String.format("%.0f", mpg_avg)), "MPG"));

                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", mpg_avg));

                                    if (mpg_avg <= 60 && mpg_avg > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, mpg_avg * 3);
                                    } else if (mpg_avg > 60) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) {

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            addEntry(mg3TopRightGraphView, (float) mpg_avg);
                                        }
                                    });


                                    mg3TopRightPlotText.setText(String.format("%.0f", mpg_avg) + " MPG");
                                }
                            } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", mpg_avg * .425144), "km/L"));


                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", mpg_avg * .425144));

                                    if (mpg_avg * .425144 <= 48 && mpg_avg * .425144 > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (mpg_avg * 3.75f * .425144));
                                    } else if (mpg_avg * .425144 > 48) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) {

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            addEntry(mg3TopRightGraphView, (float) (mpg_avg * .425144));
                                        }
                                    });

                                    mg3TopRightPlotText.setText(String.format("%.0f", (mpg_avg * .425144)) + " km/L");
                                }
                            } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / mpg_avg)), "L-100km"));


                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", (float) (235.215 / mpg_avg)));

                                    if ((235.215 / mpg_avg) <= 120 && (235.215 / mpg_avg) > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (235.215 / mpg_avg) * 1.5f);
                                    } else if ((235.215 / mpg_avg) > 120) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) (235.215 / mpg_avg));
                                        }
                                    });

                                    mg3TopRightPlotText.setText(String.format("%.0f", (float) (235.215 / mpg_avg)) + " L-100km");

                                }
                            }


                        } else if (Constants4.getInstance().getVehicleSpeedArray().get(vehicleSpeedArraySize - 1) != 0.0F) {

                            // only plausible values go into the average, capped at 100
                            if (miles_per_Gallon <= 100 && miles_per_Gallon > 0) {
                                Constants4.getInstance().getVehicleMPGAVG().add((float) miles_per_Gallon);
                            } else if (miles_per_Gallon > 100) {
                                Constants4.getInstance().getVehicleMPGAVG().add(100.0f);
                            }


                            if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) miles_per_Gallon), "MPG"));

                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) miles_per_Gallon));

                                    if (miles_per_Gallon <= 60 && miles_per_Gallon > 0) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, (float) miles_per_Gallon * 3);
                                    } else if (miles_per_Gallon > 60) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopLeft == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopLeftGraphView, (float) miles_per_Gallon);
                                        }
                                    });
                                    mg3TopLeftPlotText.setText(String.format("%.0f", (float) miles_per_Gallon) + " MPG");
                                }
                            } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (miles_per_Gallon * .425144)), "km/L"));

                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (miles_per_Gallon * .425144)));

                                    if ((float) miles_per_Gallon * .425144 <= 48 && (float) miles_per_Gallon * .425144 > 0) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, (float) ((float) miles_per_Gallon * .425144) * 3.75f);
                                    } else if ((float) miles_per_Gallon * .425144 > 48) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopLeft == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopLeftGraphView, (float) ((float) miles_per_Gallon * .425144));
                                        }
                                    });

                                    mg3TopLeftPlotText.setText(String.format("%.0f", (float) (miles_per_Gallon * .425144)) + " km/L");
                                }
                            } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopLeft == 2) {
                                    topLeftBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / miles_per_Gallon)), "L-100km"));

                                } else if (counterForTopLeft == 1) {
                                    topLeftBigLabel.setText("");
                                    mg3TopLeftCenterTextView.setText(String.format("%.0f", (float) (235.215 / miles_per_Gallon)));

                                    if (235.215 / (float) miles_per_Gallon <= 120 && 235.215 / (float) miles_per_Gallon > 0) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, (float) (235.215 / (float) miles_per_Gallon) * 1.5f);
                                    } else if (235.215 / (float) miles_per_Gallon > 120) {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopLeftBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopLeft == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopLeftGraphView, (float) (235.215 / (float) miles_per_Gallon));
                                        }
                                    });
                                    mg3TopLeftPlotText.setText(String.format("%.0f", (float) (235.215 / miles_per_Gallon)) + " L-100km");

                                }
                            }


                            // to find averge mpg
                            float mpg_sum = sum(Constants4.getInstance().getVehicleMPGAVG());
                            Log.d("Multigauge activity 3", "onReceive: sum mpg ====== " + mpg_sum);
                            float mpg_avg = mpg_sum / Constants4.getInstance().getVehicleMPGAVG().size();
                            Log.d("Multigauge activity 3", "onReceive: avg mpg ======" + mpg_avg);


                            if (Constants4.getInstance().getFuelEfficiencyUnits() == "MPG") {

                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString((String.format("%.0f", mpg_avg)), "MPG"));

                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", mpg_avg));

                                    if (mpg_avg <= 60 && mpg_avg > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 3F * mpg_avg);
                                    } else if (mpg_avg > 60) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) {

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            addEntry(mg3TopRightGraphView, (float) mpg_avg);
                                        }
                                    });
                                    mg3TopRightPlotText.setText(String.format("%.0f", mpg_avg) + " MPG");
                                }
                            } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "km/Liter") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", mpg_avg * .425144), "km/L"));


                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", mpg_avg * .425144));

                                    if (mpg_avg * .425144 <= 48 && mpg_avg * .425144 > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (3.75f * mpg_avg * .425144));
                                    } else if (mpg_avg * .425144 > 48) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) {

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            addEntry(mg3TopRightGraphView, (float) (mpg_avg * .425144));
                                        }
                                    });

                                    mg3TopRightPlotText.setText(String.format("%.0f", (mpg_avg * .425144)) + " km/L");
                                }
                            } else if (Constants4.getInstance().getFuelEfficiencyUnits() == "Liter-100km") {
                                if (counterForTopRight == 2) {
                                    topRightBigLabel.setText(formatNumericString(String.format("%.0f", (float) (235.215 / mpg_avg)), "L-100km"));


                                } else if (counterForTopRight == 1) {
                                    topRightBigLabel.setText("");
                                    mg3TopRightCenterTextView.setText(String.format("%.0f", (float) (235.215 / mpg_avg)));

                                    if ((235.215 / mpg_avg) <= 120 && (235.215 / mpg_avg) > 0) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, (float) (235.215 / mpg_avg) * 1.5f);
                                    } else if ((235.215 / mpg_avg) > 120) {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 180);
                                    } else {
                                        rotateAnim(mg3TopRightBlackRainbowImageView, 0);
                                    }
                                } else if (counterForTopRight == 3) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addEntry(mg3TopRightGraphView, (float) (235.215 / mpg_avg));
                                        }
                                    });

                                    mg3TopRightPlotText.setText(String.format("%.0f", (float) (235.215 / mpg_avg)) + " L-100km");

                                }
                            }

                            double hour_value1 = 0.0D;
                            hour_value1 = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(0, 2)) * 3600;
                            double hour_value2 = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(0, 2)) * 3600;

                            double minute_value1 = 0.0D;

                            minute_value1 = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(2, 4)) * 60;
                            double minute_value2 = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(2, 4)) * 60;

                            double second_value1 = 0.0D;
                            second_value1 = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(4));
                            double second_value2 = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(4));

                            // To convert time to seconds
                            double hour = hour_value1 - hour_value2;
                            double minute = minute_value1 - minute_value2;

                            double second = second_value1 - second_value2;

                            // This is the first timestamp minus the latest one, in seconds, as for
                            // choosedVehicle -1.
                            double time = hour + minute + second;

                            // every minute, shift the latest average into the five-minute array

                            if (time != 0 && (int) time % 60 == 0) {
                                if (Constants4.getInstance().getZeroToFiveArray().size() != 0) {
                                    Constants4.getInstance().getZeroToFiveArray().remove(0);
                                    Constants4.getInstance().getZeroToFiveArray().add((float) mpg_avg);
                                    while (Constants4.getInstance().getZeroToFiveArray().size() < 5) {
                                        Constants4.getInstance().getZeroToFiveArray().add(0.0f);
                                    }
                                }
                            }

                            // every three minutes, shift the latest average into the thirty-minute array
                            if (time != 0 && (int) time % (3 * 60) == 0) {
                                if (Constants4.getInstance().getZeroToThirtyArray().size() != 0) {
                                    Constants4.getInstance().getZeroToThirtyArray().remove(0);
                                    Constants4.getInstance().getZeroToThirtyArray().add((float) mpg_avg);
                                    while (Constants4.getInstance().getZeroToThirtyArray().size() < 10) {
                                        Constants4.getInstance().getZeroToThirtyArray().add(0.0f);
                                    }
                                }
                            }

                            // every thirty minutes, shift the latest average into the two-hour array
                            if (time != 0 && (int) time % (30 * 60) == 0) {
                                if (Constants4.getInstance().getZeroToTwoArray().size() != 0) {

                                    Constants4.getInstance().getZeroToTwoArray().remove(0);
                                    Constants4.getInstance().getZeroToTwoArray().add((float) mpg_avg);
                                    while (Constants4.getInstance().getZeroToTwoArray().size() < 4) {
                                        Constants4.getInstance().getZeroToTwoArray().add(0.0f);
                                    }
                                }
                            }

                            // This is the same bar chart refresh, fed from the Constants4 rolling
                            // lists.
                            if (counterForCenter == 1) {


                                localZeroToFiveArray.clear();
                                for (int i = 0; i < Constants4.getInstance().getZeroToFiveArray().size(); i++) {
                                    localZeroToFiveArray.add(new BarEntry(i, Constants4.getInstance().getZeroToFiveArray().get(i)));
                                }
                                if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
                                    // set the data and list of lables into chart
                                    BarDataSet barDataSet = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                    barDataSet.setValues(localZeroToFiveArray);
                                    mChart.getData().notifyDataChanged();
                                    mChart.notifyDataSetChanged();
                                } else {
                                    BarDataSet barDataSet = new BarDataSet(localZeroToFiveArray, "Data Set");
                                    barDataSet.setColor(Color.rgb(241, 107, 66));
                                    barDataSet.setDrawValues(true);

                                    ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                                    dataSets.add(barDataSet); // add the datasets

                                    // create a data object with the datasets


                                    BarData localBarData = new BarData(dataSets);


                                    mChart.setData(localBarData);
                                    mChart.setFitBars(true); // make the x-axis fit exactly all bars
                                }

                                mChart.invalidate(); // refresh
                            }

                            if (counterForCenter == 2) {


                                localZeroToThirtyArray.clear();
                                for (int i = 0; i < Constants4.getInstance().getZeroToThirtyArray().size(); i++) {
                                    localZeroToThirtyArray.add(new BarEntry(i, Constants4.getInstance().getZeroToThirtyArray().get(i)));
                                }
                                if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
                                    // set the data and list of lables into chart
                                    BarDataSet barDataSet = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                    barDataSet.setValues(localZeroToThirtyArray);
                                    mChart.getData().notifyDataChanged();
                                    mChart.notifyDataSetChanged();
                                } else {
                                    BarDataSet barDataSet = new BarDataSet(localZeroToThirtyArray, "Data Set");
                                    barDataSet.setColor(Color.rgb(241, 107, 66));
                                    barDataSet.setDrawValues(true);

                                    ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                                    dataSets.add(barDataSet); // add the datasets

                                    // create a data object with the datasets
                                    BarData localBarData = new BarData(dataSets);


                                    mChart.setData(localBarData);
                                    mChart.setFitBars(true); // make the x-axis fit exactly all bars
                                }

                                mChart.invalidate(); // refresh
                            }


                            if (counterForCenter == 3) {

                                localZeroToTwoArray.clear();
                                for (int i = 0; i < Constants4.getInstance().getZeroToTwoArray().size(); i++) {
                                    localZeroToTwoArray.add(new BarEntry(i, Constants4.getInstance().getZeroToTwoArray().get(i)));
                                }
                                if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
                                    // set the data and list of lables into chart
                                    BarDataSet barDataSet = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                                    barDataSet.setValues(localZeroToTwoArray);
                                    mChart.getData().notifyDataChanged();
                                    mChart.notifyDataSetChanged();
                                } else {
                                    BarDataSet barDataSet = new BarDataSet(localZeroToTwoArray, "Data Set");
                                    barDataSet.setColor(Color.rgb(241, 107, 66));
                                    barDataSet.setDrawValues(true);

                                    ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                                    dataSets.add(barDataSet); // add the datasets

                                    // create a data object with the datasets
                                    BarData localBarData = new BarData(dataSets);


                                    mChart.setData(localBarData);
                                    mChart.setFitBars(true); // make the x-axis fit exactly all bars
                                }

                                mChart.invalidate(); // refresh
                            }
                        }
                    }

                }
            }
        }

        // This runs after every branch, including status replies and short replies, so the next
        // request always goes out.
        mTelnetiaOSBLEManager.writeData("010C\r");


    }
    /**
     * A horizontal fling pages between the gauge screens. A rightward fling opens
     * MultigaugeActivity2 and a leftward fling opens MultigaugeActivity4.
     */
    public class LearnGesture extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2,
                               float velocityX, float velocityY) {

            // Only the horizontal direction is compared; speed and vertical travel are ignored. If
            // both X positions are equal, no screen change happens.
            if (e2.getX() > e1.getX()) {
                Intent mg3 = new Intent(MultigaugeActivity3.this, MultigaugeActivity2.class);
                MultigaugeActivity3.this.startActivity(mg3);
                // Finishing this screen after starting the next stops repeated flings from
                // stacking up screens.
                MultigaugeActivity3.this.finish();
            } else if (e2.getX() < e1.getX()) {
                Intent mg3 = new Intent(MultigaugeActivity3.this, MultigaugeActivity4.class );
                MultigaugeActivity3.this.startActivity(mg3);
                MultigaugeActivity3.this.finish();
            }
            // The fling is reported as handled even when both X positions are equal.
            return true;
        }
    }

    /**
     * This listener receives column selection events, but both callbacks are empty, so selecting
     * or deselecting a column has no effect.
     */
    private class ValueTouchListener implements ColumnChartOnValueSelectListener {
        @Override
        public void onValueSelected(int columnIndex, int subcolumnIndex, SubcolumnValue value) {
        }
        @Override
        public void onValueDeselected() {
        }
    }
}
