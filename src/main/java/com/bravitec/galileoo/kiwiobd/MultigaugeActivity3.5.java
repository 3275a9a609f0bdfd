package com.bravitec.galileoo.kiwiobd;

import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.TextView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.bravitec.galileo.kiwi_obd.R;
import com.telnetia.telnetia_ble_command.TelnetiaOSBLEManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import model.BluetoothSPP;
import model.Constants0;
import model.Constants1;
import model.Constants2;
import model.Constants3;
import model.Constants4;

public class MultigaugeActivity3 extends AppCompatActivity {

    // Choose the vehicle (-1 selects the default profile, 0..3 the stored vehicles)
    int choosedVehicle;

    TextView bottomLeftBigLabel;

    /**
     * Holds the most recent raw reply text, which the processing methods read.
     */
    StringBuffer tempStringLongString;

    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;

    /**
     * Elapsed hours from the last distance computation. Each 010C reply overwrites it.
     */
    float hourDiffFinal;

    BluetoothSPP bt;


    /**
     * Resets the chart and turns it into a static, non-interactive display with hidden axes, grid
     * and legend. The left axis is capped at maxGraphRange.
     */
    private void setupGraphView(LineChart graph, float maxGraphRange) {
        // The chart is cleared first so old data does not remain once the new settings are
        // applied.
        clearChart(graph);
        graph.setNoDataText("");
        graph.setHighlightPerTapEnabled(false);
        graph.setTouchEnabled(false);
        graph.setDragEnabled(false);
        graph.setScaleEnabled(false);
        graph.setPinchZoom(false);
        graph.setBackgroundColor(Color.TRANSPARENT);
        graph.setDescription(null);
        graph.setDrawGridBackground(false);
        graph.setDrawBorders(false);
        // With auto-scaling on, the visible range follows the data, and maxGraphRange bounds it
        // from above.
        graph.setAutoScaleMinMaxEnabled(true);

        YAxis axisRight = graph.getAxisRight();
        axisRight.setEnabled(false);

        //get the left axis
        YAxis axisLeft = graph.getAxisLeft();
        axisLeft.setDrawGridLines(false);

        //get the bottom x axis
        XAxis bottomAxis = graph.getXAxis();
        bottomAxis.setDrawGridLines(false);

        //get legends and customize them
        Legend legends = graph.getLegend();
        legends.setForm(Legend.LegendForm.LINE);
        legends.setTextColor(R.color.transparent);

        XAxis xAxis = graph.getXAxis();
        xAxis.setTextColor(com.androidplot.R.color.ap_white);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(R.color.transparent);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setEnabled(false);

        YAxis yAxis = graph.getAxisLeft();
        yAxis.setTextColor(com.androidplot.R.color.ap_white);
        yAxis.setDrawGridLines(false);
        yAxis.setAxisLineColor(R.color.transparent);
        yAxis.setAxisMaximum(maxGraphRange);
        yAxis.setEnabled(false);
        legends.setEnabled(false);

        graph.invalidate();

        // An empty LineData is attached so that later data sets have a container to be added to.
        LineData lineData = new LineData();
        lineData.setValueTextColor(com.androidplot.R.color.ap_white);
        graph.setData(lineData);
    }

    /**
     * Records the current time as the engine start time in Constants0. This happens regardless of
     * choosedVehicle.
     */
    private void getDateAndTimeSinceTripReset() {
        // Date: MM-dd-yyyy HH:mm a
        // e.g. 03-05-2017 04:20 PM

        Date currentTime = Calendar.getInstance().getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd-yyyy HH:mm a");
        Log.d("Multigauge activity 3", "onReceive: engine start time ==== " + formatter.format(currentTime));
        Constants0.getInstance().setDriveTimeSinceEngineStart(formatter.format(currentTime));
    }

    /**
     * Stores the protocol name taken from the latest reply in the profile of the selected vehicle.
     */
    private void setupProtocolName() {
        // -1 writes to Constants0, and 0..3 write to Constants1..Constants4. Any other value
        // leaves every profile unchanged.
        if (choosedVehicle == -1) {
            // This drops the first 10 characters and the final one. The buffer must hold at least
            // 11 characters, or substring throws.
            Constants0.getInstance().setProtocolName(tempStringLongString.toString().substring(10, tempStringLongString.length() - 1));
        } else if (choosedVehicle == 0) {
            Constants1.getInstance().setProtocolName(tempStringLongString.toString().substring(10, tempStringLongString.length() - 1));

        } else if (choosedVehicle == 1) {
            Constants2.getInstance().setProtocolName(tempStringLongString.toString().substring(10, tempStringLongString.length() - 1));

        } else if (choosedVehicle == 2) {
            Constants3.getInstance().setProtocolName(tempStringLongString.toString().substring(10, tempStringLongString.length() - 1));

        } else if (choosedVehicle == 3) {
            Constants4.getInstance().setProtocolName(tempStringLongString.toString().substring(10, tempStringLongString.length() - 1));
        }
    }

    /**
     * Handles one 010C reply. It first refreshes the distance shown in the bottom-left label for
     * the selected vehicle, then parses the reply and stores its value, and finally requests 010D.
     */
    private void process010CKiwi2() {
        String data = "";
        StringBuffer tempStringBuffer = new StringBuffer();
        tempStringBuffer.append(tempStringLongString);

        // Spaces and the '>' prompt are removed, so index-based parsing works on the bare hex
        // string.
        data = tempStringBuffer.toString().replaceAll(" ", "").replaceAll(">", "");
        Date calculateTimeCurrent = Calendar.getInstance().getTime();
        // Six digits are written as HHmmss, and the parsing below depends on that fixed layout.
        SimpleDateFormat dateFormatTime = new SimpleDateFormat("HHmmss");
        String currentTimeString = dateFormatTime.format(calculateTimeCurrent);
        if (choosedVehicle == -1) {
            // The current time is appended before any reads, so the list is never empty here.
            // Entry 0 is the first timestamp recorded and marks the start of the interval.
            Constants0.getInstance().getTimeStampArray().add(currentTimeString);

            double startTimeHour = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(0, 2));
            double endTimeHour = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(0, 2));

            double startTimeMinute = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(2, 4));
            double endTimeMinute = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(2, 4));

            double startTimeSecond = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(4));
            double endTimeSecond = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(4));

            // This is seconds from the first timestamp to the newest one, using only HHmmss. For
            // example, 101500 to 103000 gives (37800) - (36900) = 900 s.
            double totalTimeElapsed = (endTimeHour * 3600 + endTimeMinute * 60 + endTimeSecond) - (startTimeHour * 3600 + startTimeMinute * 60 + startTimeSecond);
            // This converts seconds to hours, so 900 s becomes 0.25 h.
            float hourDifference = (float) totalTimeElapsed / 3600.0F;
            hourDiffFinal = hourDifference;
            // Distance is elapsed hours times the mean of the recorded speeds. For example, 0.25 h
            // at an average of 40 gives 10.0.
            float valueFinal = hourDiffFinal * sum(Constants0.getInstance().getVehicleSpeedArray()) / Constants0.getInstance().getVehicleSpeedArray().size();

            if (Constants0.getInstance().getUsOrNonus()) {
                // This divides by 1.60934 km per mile, so 10.0 km is shown as 6.2 mi.
                bottomLeftBigLabel.setText(formatNumericString(String.format("%.1f", valueFinal / 1.60934), "mi"));
            } else if (!Constants0.getInstance().getUsOrNonus()) {
                bottomLeftBigLabel.setText(formatNumericString(String.format("%.1f", valueFinal), "km"));
            }
        } else if (choosedVehicle == 0) {
            Constants1.getInstance().getTimeStampArray().add(currentTimeString);

            double startTimeHour = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(0, 2));
            double endTimeHour = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(0, 2));

            double startTimeMinute = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(2, 4));
            double endTimeMinute = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(2, 4));

            double startTimeSecond = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(4));
            double endTimeSecond = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(4));

            double totalTimeElapsed = (endTimeHour * 3600 + endTimeMinute * 60 + endTimeSecond) - (startTimeHour * 3600 + startTimeMinute * 60 + startTimeSecond);
            float hourDifference = (float) totalTimeElapsed / 3600.0F;
            hourDiffFinal = hourDifference;
            float valueFinal = hourDiffFinal * sum(Constants1.getInstance().getVehicleSpeedArray()) / Constants1.getInstance().getVehicleSpeedArray().size();

            if (Constants1.getInstance().getUsOrNonus()) {
                bottomLeftBigLabel.setText(formatNumericString(String.format("%.1f", valueFinal / 1.60934), "mi"));
            } else if (!Constants1.getInstance().getUsOrNonus()) {
                bottomLeftBigLabel.setText(formatNumericString(String.format("%.1f", valueFinal), "km"));
            }
        } else if (choosedVehicle == 1) {
            Constants2.getInstance().getTimeStampArray().add(currentTimeString);

            double startTimeHour = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(0, 2));
            double endTimeHour = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(0, 2));

            double startTimeMinute = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(2, 4));
            double endTimeMinute = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(2, 4));

            double startTimeSecond = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(4));
            double endTimeSecond = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(4));

            double totalTimeElapsed = (endTimeHour * 3600 + endTimeMinute * 60 + endTimeSecond) - (startTimeHour * 3600 + startTimeMinute * 60 + startTimeSecond);
            float hourDifference = (float) totalTimeElapsed / 3600.0F;
            hourDiffFinal = hourDifference;
            float valueFinal = hourDiffFinal * sum(Constants2.getInstance().getVehicleSpeedArray()) / Constants2.getInstance().getVehicleSpeedArray().size();

            if (Constants2.getInstance().getUsOrNonus()) {
                bottomLeftBigLabel.setText(formatNumericString(String.format("%.1f", valueFinal / 1.60934), "mi"));
            } else if (!Constants2.getInstance().getUsOrNonus()) {
                bottomLeftBigLabel.setText(formatNumericString(String.format("%.1f", valueFinal), "km"));
            }
        } else if (choosedVehicle == 2) {
            Constants3.getInstance().getTimeStampArray().add(currentTimeString);

            double startTimeHour = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(0, 2));
            double endTimeHour = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(0, 2));

            double startTimeMinute = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(2, 4));
            double endTimeMinute = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(2, 4));

            double startTimeSecond = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(4));
            double endTimeSecond = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(4));

            double totalTimeElapsed = (endTimeHour * 3600 + endTimeMinute * 60 + endTimeSecond) - (startTimeHour * 3600 + startTimeMinute * 60 + startTimeSecond);
            float hourDifference = (float) totalTimeElapsed / 3600.0F;
            hourDiffFinal = hourDifference;
            float valueFinal = hourDiffFinal * sum(Constants3.getInstance().getVehicleSpeedArray()) / Constants3.getInstance().getVehicleSpeedArray().size();

            if (Constants3.getInstance().getUsOrNonus()) {
                bottomLeftBigLabel.setText(formatNumericString(String.format("%.1f", valueFinal / 1.60934), "mi"));
            } else if (!Constants3.getInstance().getUsOrNonus()) {
                bottomLeftBigLabel.setText(formatNumericString(String.format("%.1f", valueFinal), "km"));
            }
        } else if (choosedVehicle == 3) {
            Constants4.getInstance().getTimeStampArray().add(currentTimeString);

            double startTimeHour = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(0, 2));
            double endTimeHour = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(0, 2));

            double startTimeMinute = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(2, 4));
            double endTimeMinute = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(2, 4));

            double startTimeSecond = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(4));
            double endTimeSecond = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(4));

            double totalTimeElapsed = (endTimeHour * 3600 + endTimeMinute * 60 + endTimeSecond) - (startTimeHour * 3600 + startTimeMinute * 60 + startTimeSecond);
            float hourDifference = (float) totalTimeElapsed / 3600.0F;
            hourDiffFinal = hourDifference;
            float valueFinal = hourDiffFinal * sum(Constants4.getInstance().getVehicleSpeedArray()) / Constants4.getInstance().getVehicleSpeedArray().size();

            if (Constants4.getInstance().getUsOrNonus()) {
                bottomLeftBigLabel.setText(formatNumericString(String.format("%.1f", valueFinal / 1.60934), "mi"));
            } else if (!Constants4.getInstance().getUsOrNonus()) {
                bottomLeftBigLabel.setText(formatNumericString(String.format("%.1f", valueFinal), "km"));
            }
        }

        // Only replies without these status words are parsed. A STOPPED reply instead triggers a
        // protocol reset.
        if (!data.contains("DATA") && !data.contains("SEARCHING") && !data.contains("STOPPED")) {
            // At least 12 characters are needed because the value is read from positions 8 to 11.
            if (data.length() >= 12) {
                // After spaces and '>' are removed, characters 8 to 11 are four hex digits. For
                // example, "1AF8" parses to 6904.
                String hexValue = data.substring(8, 12);
                Log.d("before hex to int", "010c: " + hexValue);

                long hex2decimal = Long.parseLong(hexValue, 16);
                int hex2decimal2 = (int) hex2decimal;
                Log.d("hex to int", "010c: " + hex2decimal2);

                if (choosedVehicle == -1) {
                    // The parsed integer is stored as it is, without scaling.
                    Constants0.getInstance().getVehicleEngineArray().add((float) hex2decimal2);
                } else if (choosedVehicle == 0) {
                    Constants1.getInstance().getVehicleEngineArray().add((float) hex2decimal2);
                } else if (choosedVehicle == 1) {
                    Constants2.getInstance().getVehicleEngineArray().add((float) hex2decimal2);
                } else if (choosedVehicle == 2) {
                    Constants3.getInstance().getVehicleEngineArray().add((float) hex2decimal2);
                } else if (choosedVehicle == 3) {
                    Constants4.getInstance().getVehicleEngineArray().add((float) hex2decimal2);
                }
            }
        } else if (data.contains("STOPPED")) {
            // "at sp 0" is the ELM327 command that selects automatic protocol search.
            mTelnetiaOSBLEManager.writeData("at sp 0\r");
        }

        Log.d("010c", "processed string =======" + data);
        // The next request, 010D, is sent only after this reply has been handled. Each handler
        // therefore chains the following PID.
        bt.send("010D", true);

    }

}
