package com.bravitec.galileoo.kiwiobd;

import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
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
import java.util.List;

import model.BluetoothSPP;
import model.Constants0;
import model.Constants1;
import model.Constants2;
import model.Constants3;
import model.Constants4;

public class DriveGreenActivity1 extends AppCompatActivity {
    BluetoothSPP bt;
    int choosedVehicle;
    StringBuffer tempStringLongString;
    float hourDiffFinal;
    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;
    /**
     * Configures a static, non-interactive line chart: touch, drag, scale, legend and both axes
     * are disabled. The left axis maximum is fixed at maxYPoint, and the chart starts from an
     * empty LineData.
     */
    private void setupGraphView(LineChart chart, float maxYPoint) {
        clearChart(chart);
        chart.setNoDataText("");
        chart.setHighlightPerTapEnabled(false);
        chart.setTouchEnabled(false);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        chart.setBackgroundColor(Color.TRANSPARENT);
        chart.setDescription(null);
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(false);
        // Auto-scaling can recompute the y range from visible data, which may override the fixed
        // maximum set below.
        chart.setAutoScaleMinMaxEnabled(true);
        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setDrawGridLines(false);
        chart.getXAxis().setDrawGridLines(false);
        Legend legend = chart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        // These setters take color values, not resource IDs, so passing R.color constants uses the
        // ID number itself as the ARGB color.
        legend.setTextColor(R.color.transparent);
        XAxis xAxis = chart.getXAxis();
        xAxis.setTextColor(com.androidplot.R.color.ap_white);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(R.color.transparent);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setEnabled(false);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextColor(com.androidplot.R.color.ap_white);
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisLineColor(R.color.transparent);
        leftAxis.setAxisMaximum(maxYPoint);

        leftAxis.setEnabled(false);
        legend.setEnabled(false);
        // invalidate runs before setData, so the empty data attached afterwards is drawn on the
        // next redraw.
        chart.invalidate();
        LineData data = new LineData();
        data.setValueTextColor(com.androidplot.R.color.ap_white);
        chart.setData(data);
    }



    /**
     * Records the current local date and time in the Constants0 singleton only, whichever vehicle
     * is selected.
     */
    private void getDateAndTimeSinceTripReset() {
        Date c = Calendar.getInstance().getTime();
        // The pattern mixes 24-hour HH with an AM/PM marker, so 14:05 shows as "14:05 PM". It uses
        // the device's default locale and time zone.
        SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy HH:mm a");
        Log.d("Drive Green Acitivity 1", "onReceive: engine start time ==== " + df.format(c).toString());
        String formattedDate = df.format(c).toString();
        Constants0.getInstance().setDriveTimeSinceEngineStart(formattedDate);
    }

    // Handles the 010C (engine RPM) reply for the selected vehicle, then requests 010D
    private void process010CKiwi2() {


        StringBuffer tempStringLong = new StringBuffer();
        // Appending copies the field's current text; if tempStringLongString is null,
        // StringBuffer.append adds the four characters "null".
        tempStringLong.append(tempStringLongString);


        // Spaces and '>' prompt characters are stripped first, so the fixed offsets used below
        // index into the compact hex reply rather than the raw text.
        String processedStringWithSpaces = tempStringLong.toString().replaceAll(" ", "").replaceAll(">", "");

        Date date = Calendar.getInstance().getTime();
        // HHmmss always yields six digits, which the substring offsets 0-2, 2-4 and 4 below depend
        // on.
        SimpleDateFormat sdf = new SimpleDateFormat("HHmmss");
        String strDate = sdf.format(date);

        // choosedVehicle selects which singleton holds this vehicle's history: -1 maps to
        // Constants0, and 0 through 3 map to Constants1 through Constants4. Any other value skips
        // all parsing, logging still happens, and 010D is still requested.
        if(choosedVehicle==-1){
            // The timestamp is appended before the elapsed time is computed, so the list always
            // holds at least one entry here. On the first reply, index 0 and the last index are
            // the same entry, and the elapsed time is 0.
            Constants0.getInstance().getTimeStampArray().add(strDate);


            double hour1 = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(0, 2));
            double hour2 = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(0, 2));

            double min1 = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(2, 4));
            double min2 = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(2, 4));

            double sec1 = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(4));
            double sec2 = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(4));

            double hourDiff=0.0;
            double minDiff= 0.0;
            double secDiff= 0.0;
            // Elapsed time is (last - first) in seconds, built up field by field. For example,
            // first "101530" and last "103000" give (10-10)*3600 + (30-15)*60 + (0-30) = 870 s.
            // Divided by 3600, that is about 0.2417 h. A span crossing midnight comes out
            // negative, because the HHmmss stamps carry no date.
            secDiff = -sec1;
            minDiff=-(min1*60);
            hourDiff=-(hour1*3600);
            secDiff += sec2;
            minDiff+=(min2*60);
            hourDiff+=(hour2*3600);

            // This value is written to a field, so it is the most recent elapsed-hours figure for
            // whichever vehicle branch ran last.
            hourDiffFinal = (float)(hourDiff+minDiff+secDiff);
            hourDiffFinal= hourDiffFinal/3600;

            // calculate sum of speed array
            List<Float> middleList = Constants0.getInstance().getVehicleSpeedArray();

            // tempSum and arrSize are computed in every branch but not read later in this method.
            float tempSum = sum(middleList);

            float arrSize = Constants0.getInstance().getVehicleSpeedArray().size();



            // Replies containing DATA, SEARCHING or STOPPED are status text, not a value, so
            // nothing is appended to the engine array. Only SEARCHING and STOPPED trigger "at sp
            // 0\r" over the BLE manager; DATA is ignored.
            if (processedStringWithSpaces.contains("DATA") || processedStringWithSpaces.contains("SEARCHING") || processedStringWithSpaces.contains("STOPPED")) {
                if (processedStringWithSpaces.contains("SEARCHING")){
                    mTelnetiaOSBLEManager.writeData("at sp 0\r");
                }
                if (processedStringWithSpaces.contains("STOPPED")){
                    mTelnetiaOSBLEManager.writeData("at sp 0\r");
                }
            } else {
                // Shorter replies are dropped silently, so no engine sample is added for that
                // reading.
                if (processedStringWithSpaces.length() >= 12) {
                    // Characters 8..12 of the compact reply are the four hex digits taken as the
                    // value. For example, "410C1AF8" would yield nothing here because it is only 8
                    // characters long, while a 12-character reply whose last four digits are
                    // "1AF8" stores 6904. The raw count is stored with no further scaling.
                    String processedString = processedStringWithSpaces.substring(8, 12);
                    Log.d("before hex to int", "010c: " + processedString);
                    // Parsing as a long and casting to int cannot overflow, since four hex digits
                    // are at most 0xFFFF (65535). A non-hex character at these positions makes
                    // parseLong throw NumberFormatException, which is not caught here.
                    int hexToInt = (int) Long.parseLong(processedString, 16);
                    Log.d("hex to int", "010c: " + hexToInt);
                    Constants0.getInstance().getVehicleEngineArray().add((float) hexToInt);
                }
            }
        } else if(choosedVehicle==0){
            Constants1.getInstance().getTimeStampArray().add(strDate);

            double hour1 = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(0, 2));
            double hour2 = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(0, 2));

            double min1 = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(2, 4));
            double min2 = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(2, 4));

            double sec1 = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(4));
            double sec2 = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(4));

            double hourDiff=0.0;
            double minDiff= 0.0;
            double secDiff= 0.0;
            secDiff = -sec1;
            minDiff=-(min1*60);
            hourDiff=-(hour1*3600);
            secDiff += sec2;
            minDiff+=(min2*60);
            hourDiff+=(hour2*3600);

            hourDiffFinal = (float)(hourDiff+minDiff+secDiff);
            hourDiffFinal= hourDiffFinal/3600;

            // calculate sum of speed array
            List<Float> middleList = Constants1.getInstance().getVehicleSpeedArray();

            float tempSum = sum(middleList);

            float arrSize = Constants1.getInstance().getVehicleSpeedArray().size();



            if (processedStringWithSpaces.contains("DATA") || processedStringWithSpaces.contains("SEARCHING") || processedStringWithSpaces.contains("STOPPED")) {
                if (processedStringWithSpaces.contains("SEARCHING")){
                    mTelnetiaOSBLEManager.writeData("at sp 0\r");
                }
                if (processedStringWithSpaces.contains("STOPPED")){
                    mTelnetiaOSBLEManager.writeData("at sp 0\r");
                }
            } else {
                if (processedStringWithSpaces.length() >= 12) {
                    String processedString = processedStringWithSpaces.substring(8, 12);
                    Log.d("before hex to int", "010c: " + processedString);
                    int hexToInt = (int) Long.parseLong(processedString, 16);
                    Log.d("hex to int", "010c: " + hexToInt);
                    Constants1.getInstance().getVehicleEngineArray().add((float) hexToInt);
                }
            }
        } else if(choosedVehicle==1){
            Constants2.getInstance().getTimeStampArray().add(strDate);

            double hour1 = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(0, 2));
            double hour2 = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(0, 2));

            double min1 = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(2, 4));
            double min2 = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(2, 4));

            double sec1 = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(4));
            double sec2 = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(4));

            double hourDiff=0.0;
            double minDiff= 0.0;
            double secDiff= 0.0;
            secDiff = -sec1;
            minDiff=-(min1*60);
            hourDiff=-(hour1*3600);
            secDiff += sec2;
            minDiff+=(min2*60);
            hourDiff+=(hour2*3600);

            hourDiffFinal = (float)(hourDiff+minDiff+secDiff);
            hourDiffFinal= hourDiffFinal/3600;

            // calculate sum of speed array
            List<Float> middleList = Constants2.getInstance().getVehicleSpeedArray();

            float tempSum = sum(middleList);

            float arrSize = Constants2.getInstance().getVehicleSpeedArray().size();



            if (processedStringWithSpaces.contains("DATA") || processedStringWithSpaces.contains("SEARCHING") || processedStringWithSpaces.contains("STOPPED")) {
                if (processedStringWithSpaces.contains("SEARCHING")){
                    mTelnetiaOSBLEManager.writeData("at sp 0\r");
                }
                if (processedStringWithSpaces.contains("STOPPED")){
                    mTelnetiaOSBLEManager.writeData("at sp 0\r");
                }
            } else {
                if (processedStringWithSpaces.length() >= 12) {
                    String processedString = processedStringWithSpaces.substring(8, 12);
                    Log.d("before hex to int", "010c: " + processedString);
                    int hexToInt = (int) Long.parseLong(processedString, 16);
                    Log.d("hex to int", "010c: " + hexToInt);
                    Constants2.getInstance().getVehicleEngineArray().add((float) hexToInt);
                }
            }
        } else if(choosedVehicle==2){
            Constants3.getInstance().getTimeStampArray().add(strDate);

            double hour1 = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(0, 2));
            double hour2 = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(0, 2));

            double min1 = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(2, 4));
            double min2 = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(2, 4));

            double sec1 = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(4));
            double sec2 = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(4));

            double hourDiff=0.0;
            double minDiff= 0.0;
            double secDiff= 0.0;
            secDiff = -sec1;
            minDiff=-(min1*60);
            hourDiff=-(hour1*3600);
            secDiff += sec2;
            minDiff+=(min2*60);
            hourDiff+=(hour2*3600);

            hourDiffFinal = (float)(hourDiff+minDiff+secDiff);
            hourDiffFinal= hourDiffFinal/3600;

            // calculate sum of speed array
            List<Float> middleList = Constants3.getInstance().getVehicleSpeedArray();

            float tempSum = sum(middleList);

            float arrSize = Constants3.getInstance().getVehicleSpeedArray().size();



            if (processedStringWithSpaces.contains("DATA") || processedStringWithSpaces.contains("SEARCHING") || processedStringWithSpaces.contains("STOPPED")) {
                if (processedStringWithSpaces.contains("SEARCHING")){
                    mTelnetiaOSBLEManager.writeData("at sp 0\r");
                }
                if (processedStringWithSpaces.contains("STOPPED")){
                    mTelnetiaOSBLEManager.writeData("at sp 0\r");
                }
            } else {
                if (processedStringWithSpaces.length() >= 12) {
                    String processedString = processedStringWithSpaces.substring(8, 12);
                    Log.d("before hex to int", "010c: " + processedString);
                    int hexToInt = (int) Long.parseLong(processedString, 16);
                    Log.d("hex to int", "010c: " + hexToInt);
                    Constants3.getInstance().getVehicleEngineArray().add((float) hexToInt);
                }
            }
        } else if(choosedVehicle==3){
            Constants4.getInstance().getTimeStampArray().add(strDate);

            double hour1 = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(0, 2));
            double hour2 = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(0, 2));

            double min1 = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(2, 4));
            double min2 = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(2, 4));

            double sec1 = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(4));
            double sec2 = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(4));

            double hourDiff=0.0;
            double minDiff= 0.0;
            double secDiff= 0.0;
            secDiff = -sec1;
            minDiff=-(min1*60);
            hourDiff=-(hour1*3600);
            secDiff += sec2;
            minDiff+=(min2*60);
            hourDiff+=(hour2*3600);

            hourDiffFinal = (float)(hourDiff+minDiff+secDiff);
            hourDiffFinal= hourDiffFinal/3600;

            // calculate sum of speed array
            List<Float> middleList = Constants4.getInstance().getVehicleSpeedArray();

            float tempSum = sum(middleList);

            float arrSize = Constants4.getInstance().getVehicleSpeedArray().size();



            if (processedStringWithSpaces.contains("DATA") || processedStringWithSpaces.contains("SEARCHING") || processedStringWithSpaces.contains("STOPPED")) {
                if (processedStringWithSpaces.contains("SEARCHING")){
                    mTelnetiaOSBLEManager.writeData("at sp 0\r");
                }
                if (processedStringWithSpaces.contains("STOPPED")){
                    mTelnetiaOSBLEManager.writeData("at sp 0\r");
                }
            } else {
                if (processedStringWithSpaces.length() >= 12) {
                    String processedString = processedStringWithSpaces.substring(8, 12);
                    Log.d("before hex to int", "010c: " + processedString);
                    int hexToInt = (int) Long.parseLong(processedString, 16);
                    Log.d("hex to int", "010c: " + hexToInt);
                    Constants4.getInstance().getVehicleEngineArray().add((float) hexToInt);
                }
            }
        }


        Log.d("010c", "processed string =======" + processedStringWithSpaces);

        // The next request is sent after every reply, including status replies and ignored vehicle
        // indexes, so polling continues even when no value was stored.
        bt.send("010D", true);
    }}
