package com.bravitec.galileoo.kiwiobd;
import android.annotation.SuppressLint;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import com.telnetia.telnetia_ble_command.TelnetiaOSBLEManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import model.Constants0;
import model.Constants1;
import model.Constants2;
import model.Constants3;
import model.Constants4;

/**
 * Activity part that parses ELM327-style OBD replies read over BLE and keeps per-vehicle timestamp
 * and engine RPM series in one of five singleton stores, chosen by choosedVehicle.
 */
public class DriveGreenActivity1 extends AppCompatActivity {

    float hourDiffFinal;
    StringBuffer tempStringLongString;

    // For OBD
    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;

    int choosedVehicle;// the one who keeps track of which vehicle is being paired to a particuar OBD and is been used

    /**
     * Handles the reply to the 010C (engine RPM) request, then always asks for 010D next, so each
     * reply drives the following request in the polling chain.
     */
    private void process010C() {
        final StringBuffer processedString = new StringBuffer().append(tempStringLongString);
        // Spaces and the '>' prompt are stripped so the fixed character offsets used below land on
        // the same data bytes whatever the adapter's spacing.
        final String processAsciiStringTemp = processedString.toString().replaceAll(" ", "");
        final String processAsciiString = processAsciiStringTemp.replaceAll(">", "");

        Date c = Calendar.getInstance().getTime();
        // HHmmss gives a fixed six-character stamp, so the substring(0,2), (2,4) and (4) cuts
        // below always read hour, minute and second.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("HHmmss");
        String formattedDate = df.format(c);

        // Only -1 and 0 to 3 select a store; any other value records nothing, though the 010D
        // request at the end is still sent.
        if (choosedVehicle == -1) {
            // The stamp is added before the series is read, so get(0) and the last element always
            // exist here; with a single stamp the difference is 0.
            Constants0.getInstance().getTimeStampArray().add(formattedDate);
            String startHour = Constants0.getInstance().getTimeStampArray().get(0).substring(0, 2);
            String lastHour = Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(0, 2);
            String startMin = Constants0.getInstance().getTimeStampArray().get(0).substring(2, 4);
            String lastMin = Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(2, 4);
            // Elapsed hours between the first and newest stamp of this vehicle's series, from
            // HHmmss seconds: first 093000 and last 101500 give (36900 - 34200) / 3600 = 0.75.
            // Stamps carry no date, so a run across midnight gives a negative value.
            hourDiffFinal = (float) (((-1 * Double.parseDouble(startHour) * 3600) - (Double.parseDouble(startMin) * 60) - Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(4))) + (Double.parseDouble(lastHour) * 3600) + (Double.parseDouble(lastMin) * 60) + Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(4))) / 3600;
            float speedSum = sum(Constants0.getInstance().getVehicleSpeedArray());
            int vehicleSpeedArraySize = Constants0.getInstance().getVehicleSpeedArray().size();
            // Status words instead of data mean no usable RPM value in this reply, so nothing is
            // added to the engine series for it.
            if (processAsciiString.contains("DATA") || processAsciiString.contains("SEARCHING") || processAsciiString.contains("STOPPED")) {
                if (processAsciiString.contains("SEARCHING")) {
                    // SEARCHING or STOPPED makes the adapter return to automatic protocol
                    // detection before the next request.
                    mTelnetiaOSBLEManager.writeData("at sp 0\r");
                }
                if (processAsciiString.contains("STOPPED")) {
                    mTelnetiaOSBLEManager.writeData("at sp 0\r");
                }
            } else {
                // Shorter replies cannot hold the two RPM bytes at offsets 8 to 12 and are dropped
                // without a value.
                if (processAsciiString.length() >= 12) {
                    String engineValue = "";
                    // Characters 8 to 12 are the two data bytes after the reply header, read
                    // together as one 16-bit hex value.
                    engineValue = processAsciiString.substring(8, 12);
                    Log.d("before hex to int", "010c: " + engineValue);
                    // The raw value is stored as it is, with no division by 4, so the series holds
                    // four times the engine RPM. A value that is not hex throws
                    // NumberFormatException out of this method and the 010D request is then not
                    // sent.
                    int rpm = (int) Long.parseLong(engineValue, 16);
                    Log.d("hex to int", "010c: " + rpm);
                    Constants0.getInstance().getVehicleEngineArray().add((float) rpm);
                }
            }
        }
        else if (choosedVehicle == 0) {
            // Same steps as the -1 branch, applied to Constants1's series.
            Constants1.getInstance().getTimeStampArray().add(formattedDate);
            String startHour = Constants1.getInstance().getTimeStampArray().get(0).substring(0, 2);
            String lastHour = Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(0, 2);
            String startMin = Constants1.getInstance().getTimeStampArray().get(0).substring(2, 4);
            String lastMin = Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(2, 4);
            hourDiffFinal = (float) (((-1 * Double.parseDouble(startHour) * 3600) - (Double.parseDouble(startMin) * 60) - Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(4))) + (Double.parseDouble(lastHour) * 3600) + (Double.parseDouble(lastMin) * 60) + Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(4))) / 3600;
            float speedSum = sum(Constants1.getInstance().getVehicleSpeedArray());
            int vehicleSpeedArraySize = Constants1.getInstance().getVehicleSpeedArray().size();
            if (processAsciiString.contains("DATA") || processAsciiString.contains("SEARCHING") || processAsciiString.contains("STOPPED")) {
                if (processAsciiString.contains("SEARCHING")) {
                    mTelnetiaOSBLEManager.writeData("at sp 0\r");
                }
                if (processAsciiString.contains("STOPPED")) {
                    mTelnetiaOSBLEManager.writeData("at sp 0\r");
                }
            } else {
                if (processAsciiString.length() >= 12) {
                    String engineValue = "";
                    engineValue = processAsciiString.substring(8, 12);
                    Log.d("before hex to int", "010c: " + engineValue);
                    int rpm = (int) Long.parseLong(engineValue, 16);
                    Log.d("hex to int", "010c: " + rpm);
                    Constants1.getInstance().getVehicleEngineArray().add((float) rpm);
                }
            }
        }
        else if (choosedVehicle == 1) {
            // Same steps as the -1 branch, applied to Constants2's series.
            Constants2.getInstance().getTimeStampArray().add(formattedDate);
            String startHour = Constants2.getInstance().getTimeStampArray().get(0).substring(0, 2);
            String lastHour = Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(0, 2);
            String startMin = Constants2.getInstance().getTimeStampArray().get(0).substring(2, 4);
            String lastMin = Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(2, 4);
            hourDiffFinal = (float) (((-1 * Double.parseDouble(startHour) * 3600) - (Double.parseDouble(startMin) * 60) - Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(4))) + (Double.parseDouble(lastHour) * 3600) + (Double.parseDouble(lastMin) * 60) + Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(4))) / 3600;
            float speedSum = sum(Constants2.getInstance().getVehicleSpeedArray());
            int vehicleSpeedArraySize = Constants2.getInstance().getVehicleSpeedArray().size();
            if (processAsciiString.contains("DATA") || processAsciiString.contains("SEARCHING") || processAsciiString.contains("STOPPED")) {
                if (processAsciiString.contains("SEARCHING")) {
                    mTelnetiaOSBLEManager.writeData("at sp 0\r");
                }
                if (processAsciiString.contains("STOPPED")) {
                    mTelnetiaOSBLEManager.writeData("at sp 0\r");
                }
            } else {
                if (processAsciiString.length() >= 12) {
                    String engineValue;
                    engineValue = processAsciiString.substring(8, 12);
                    Log.d("before hex to int", "010c: " + engineValue);
                    int rpm = (int) Long.parseLong(engineValue, 16);
                    Log.d("hex to int", "010c: " + rpm);
                    Constants2.getInstance().getVehicleEngineArray().add((float) rpm);
                }
            }
        }
        else if (choosedVehicle == 2) {
            // Same steps as the -1 branch, applied to Constants3's series.
            Constants3.getInstance().getTimeStampArray().add(formattedDate);
            String startHour = Constants3.getInstance().getTimeStampArray().get(0).substring(0, 2);
            String lastHour = Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(0, 2);
            String startMin = Constants3.getInstance().getTimeStampArray().get(0).substring(2, 4);
            String lastMin = Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(2, 4);
            hourDiffFinal = (float) (((-1 * Double.parseDouble(startHour) * 3600) - (Double.parseDouble(startMin) * 60) - Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(4))) + (Double.parseDouble(lastHour) * 3600) + (Double.parseDouble(lastMin) * 60) + Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(4))) / 3600;
            float speedSum = sum(Constants3.getInstance().getVehicleSpeedArray());
            int vehicleSpeedArraySize = Constants3.getInstance().getVehicleSpeedArray().size();
            if (processAsciiString.contains("DATA") || processAsciiString.contains("SEARCHING") || processAsciiString.contains("STOPPED")) {
                if (processAsciiString.contains("SEARCHING")) {
                    mTelnetiaOSBLEManager.writeData("at sp 0\r");
                }
                if (processAsciiString.contains("STOPPED")) {
                    mTelnetiaOSBLEManager.writeData("at sp 0\r");
                }
            } else {
                if (processAsciiString.length() >= 12) {
                    String engineValue;
                    engineValue = processAsciiString.substring(8, 12);
                    Log.d("before hex to int", "010c: " + engineValue);
                    int rpm = (int) Long.parseLong(engineValue, 16);
                    Log.d("hex to int", "010c: " + rpm);
                    Constants3.getInstance().getVehicleEngineArray().add((float) rpm);
                }
            }
        }
        else if (choosedVehicle == 3) {
            // Same steps as the -1 branch, applied to Constants4's series.
            Constants4.getInstance().getTimeStampArray().add(formattedDate);
            String startHour = Constants4.getInstance().getTimeStampArray().get(0).substring(0, 2);
            String lastHour = Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(0, 2);
            String startMin = Constants4.getInstance().getTimeStampArray().get(0).substring(2, 4);
            String lastMin = Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(2, 4);
            hourDiffFinal = (float) (((-1 * Double.parseDouble(startHour) * 3600) - (Double.parseDouble(startMin) * 60) - Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(4))) + (Double.parseDouble(lastHour) * 3600) + (Double.parseDouble(lastMin) * 60) + Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(4))) / 3600;
            float speedSum = sum(Constants4.getInstance().getVehicleSpeedArray());
            int vehicleSpeedArraySize = Constants4.getInstance().getVehicleSpeedArray().size();
            if (processAsciiString.contains("DATA") || processAsciiString.contains("SEARCHING") || processAsciiString.contains("STOPPED")) {

                if (processAsciiString.contains("SEARCHING")) {
                    mTelnetiaOSBLEManager.writeData("at sp 0\r");
                }
                if (processAsciiString.contains("STOPPED")) {
                    mTelnetiaOSBLEManager.writeData("at sp 0\r");
                }


            } else {
                if (processAsciiString.length() >= 12) {
                    String engineValue = "";
                    engineValue = processAsciiString.substring(8, 12);
                    Log.d("before hex to int", "010c: " + engineValue);
                    int rpm = (int) Long.parseLong(engineValue, 16);
                    Log.d("hex to int", "010c: " + rpm);
                    Constants4.getInstance().getVehicleEngineArray().add((float) rpm);
                }
            }
        }

        Log.d("010c", "processed string =======" + processAsciiString);
        // The next request, vehicle speed (010D), is sent from here, so the 010C/010D polling
        // depends on this method finishing.
        mTelnetiaOSBLEManager.writeData("010D\r");
    }


}
