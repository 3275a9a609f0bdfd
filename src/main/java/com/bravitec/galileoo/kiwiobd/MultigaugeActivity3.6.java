package com.bravitec.galileoo.kiwiobd;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.TextView;
import com.telnetia.telnetia_ble_command.TelnetiaOSBLEManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import model.Constants0;
import model.Constants1;
import model.Constants2;
import model.Constants3;
import model.Constants4;

public class MultigaugeActivity3 extends AppCompatActivity {

    int accelCounter;
    int choosedVehicle;
    float hourDiffFinal;
    Boolean kiwi4ChoosedOrNot;
    Boolean kiwi3ChoosedOrNot;
    Boolean kiwi2ChoosedOrNot;
    Boolean elm327ChoosedOrNot;



    TextView bottomLeftBigLabel;
    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;
    StringBuffer tempStringLongString;

    /*
     * Handles a 010C response: updates the distance label for the selected vehicle,
     * stores the engine value and sends the next command.
     */
    private void process010C() {
        // Spaces and the ">" prompt are removed first so the fixed offsets used below (8 to 12)
        // land on the same characters however the adapter spaces its reply.
        String processedString = new StringBuffer().append(tempStringLongString).toString().replaceAll(" ", "").replaceAll(">", "");

        Date time = Calendar.getInstance().getTime();
        // The "HHmmss" pattern always gives six digits, which the substring(0, 2), (2, 4) and (4)
        // splits below depend on.
        SimpleDateFormat formatter22 = new SimpleDateFormat("HHmmss");
        String timestamp = formatter22.format(time);
        // choosedVehicle picks which store is updated: -1 uses Constants0, and 0 to 3 use
        // Constants1 to Constants4. Any other value updates no store and leaves the label
        // unchanged.
        if (choosedVehicle == -1) {
            // A timestamp is appended on every call before the span is measured, so the list is
            // never empty when get(0) runs.
            Constants0.getInstance().getTimeStampArray().add(timestamp);

            // Index 0 is the first timestamp ever added to this store and the last index is the
            // one just added, so the span covers the whole recorded session.
            double dourHour = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(0, 2));
            double dourLastHour = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get((Constants0.getInstance().getTimeStampArray().size()) - 1).substring(0, 2));

            double dourMinute = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(2, 4));
            double dourLastMinute = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get((Constants0.getInstance().getTimeStampArray().size()) - 1).substring(2, 4));

            double dourSecond = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(4));
            double dourLastSecond = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get((Constants0.getInstance().getTimeStampArray().size()) - 1).substring(4));

            // Both times are turned into seconds of the day and subtracted. For example, first
            // "093000" and last "094530" give -(32400 + 1800 + 0) + (32400 + 2700 + 30) = 930
            // seconds.
            float hourDiff = (float) ((-dourHour * 3600 - dourMinute * 60 - dourSecond) + (dourLastHour * 3600 + dourLastMinute * 60 + dourLastSecond));
            // The span is converted from seconds to hours, so 930 / 3600 gives about 0.258 h. The
            // result is kept in a field, not a local.
            hourDiffFinal = hourDiff / 3600;
            // sum / size is the mean of the stored speeds, and multiplying by hours gives a
            // distance. For example, 0.258 h at a mean of 60 gives about 15.5.
            float avgSpeed = (hourDiffFinal * sum(Constants0.getInstance().getVehicleSpeedArray())) / (Constants0.getInstance().getVehicleSpeedArray().size());
            if (Constants0.getInstance().getUsOrNonus()) {
                // Dividing by 1.60934 (km per mile) converts the km figure to miles. For example,
                // 15.5 km shows as about 9.6 mi.
                bottomLeftBigLabel.setText(formatNumericString(String.format("%.1f", (float) avgSpeed / 1.60934), "mi"));
            } else if (!Constants0.getInstance().getUsOrNonus()) {
                bottomLeftBigLabel.setText(formatNumericString(String.format("%.1f", avgSpeed), "km"));
            }

        } else if (choosedVehicle == 0) {
            Constants1.getInstance().getTimeStampArray().add(timestamp);

            double dourHour = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(0, 2));
            double dourLastHour = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get((Constants1.getInstance().getTimeStampArray().size()) - 1).substring(0, 2));

            double dourMinute = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(2, 4));
            double dourLastMinute = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get((Constants1.getInstance().getTimeStampArray().size()) - 1).substring(2, 4));

            double dourSecond = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(4));
            double dourLastSecond = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get((Constants1.getInstance().getTimeStampArray().size()) - 1).substring(4));

            float hourDiff = (float) ((-dourHour * 3600 - dourMinute * 60 - dourSecond) + (dourLastHour * 3600 + dourLastMinute * 60 + dourLastSecond));
            hourDiffFinal = hourDiff / 3600;
            float avgSpeed = (hourDiffFinal * sum(Constants1.getInstance().getVehicleSpeedArray())) / ((Constants1.getInstance().getVehicleSpeedArray()).size());
            if (Constants1.getInstance().getUsOrNonus()) {
                bottomLeftBigLabel.setText(formatNumericString(String.format("%.1f", (float) avgSpeed / 1.60934), "mi"));
            } else if (!Constants1.getInstance().getUsOrNonus()) {
                bottomLeftBigLabel.setText(formatNumericString(String.format("%.1f", avgSpeed), "km"));
            }
        } else if (choosedVehicle == 1) {
            Constants2.getInstance().getTimeStampArray().add(timestamp);

            double dourHour = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(0, 2));
            double dourLastHour = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get((Constants2.getInstance().getTimeStampArray().size()) - 1).substring(0, 2));

            double dourMinute = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(2, 4));
            double dourLastMinute = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get((Constants2.getInstance().getTimeStampArray().size()) - 1).substring(2, 4));

            double dourSecond = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(4));
            double dourLastSecond = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get((Constants2.getInstance().getTimeStampArray().size()) - 1).substring(4));

            float hourDiff = (float) ((-dourHour * 3600 - dourMinute * 60 - dourSecond) + (dourLastHour * 3600 + dourLastMinute * 60 + dourLastSecond));
            hourDiffFinal = hourDiff / 3600;
            float avgSpeed = (hourDiffFinal * sum(Constants2.getInstance().getVehicleSpeedArray())) / ((Constants2.getInstance().getVehicleSpeedArray()).size());

            if (Constants2.getInstance().getUsOrNonus()) {
                bottomLeftBigLabel.setText(formatNumericString(String.format("%.1f", (float) avgSpeed / 1.60934), "mi"));
            } else if (!Constants2.getInstance().getUsOrNonus()) {
                bottomLeftBigLabel.setText(formatNumericString(String.format("%.1f", avgSpeed), "km"));
            }
        } else if (choosedVehicle == 2) {
            Constants3.getInstance().getTimeStampArray().add(timestamp);

            double dourHour = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(0, 2));
            double dourLastHour = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get((Constants3.getInstance().getTimeStampArray().size()) - 1).substring(0, 2));

            double dourMinute = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(2, 4));
            double dourLastMinute = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get((Constants3.getInstance().getTimeStampArray().size()) - 1).substring(2, 4));

            double dourSecond = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(4));
            double dourLastSecond = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get((Constants3.getInstance().getTimeStampArray().size()) - 1).substring(4));

            float hourDiff = (float) ((-dourHour * 3600 - dourMinute * 60 - dourSecond) + (dourLastHour * 3600 + dourLastMinute * 60 + dourLastSecond));
            hourDiffFinal = hourDiff / 3600;
            float avgSpeed = (hourDiffFinal * sum(Constants3.getInstance().getVehicleSpeedArray())) / ((Constants3.getInstance().getVehicleSpeedArray()).size());
            if (Constants3.getInstance().getUsOrNonus()) {
                bottomLeftBigLabel.setText(formatNumericString(String.format("%.1f", (float) avgSpeed / 1.60934), "mi"));
            } else if (!Constants3.getInstance().getUsOrNonus()) {
                bottomLeftBigLabel.setText(formatNumericString(String.format("%.1f", avgSpeed), "km"));
            }
        } else if (choosedVehicle == 3) {
            Constants4.getInstance().getTimeStampArray().add(timestamp);

            double dourHour = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(0, 2));
            double dourLastHour = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get((Constants4.getInstance().getTimeStampArray().size()) - 1).substring(0, 2));

            double dourMinute = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(2, 4));
            double dourLastMinute = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get((Constants4.getInstance().getTimeStampArray().size()) - 1).substring(2, 4));

            double dourSecond = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(4));
            double dourLastSecond = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get((Constants4.getInstance().getTimeStampArray().size()) - 1).substring(4));

            float hourDiff = (float) ((-dourHour * 3600 - dourMinute * 60 - dourSecond) + (dourLastHour * 3600 + dourLastMinute * 60 + dourLastSecond));
            hourDiffFinal = hourDiff / 3600;
            float avgSpeed = (hourDiffFinal * sum(Constants4.getInstance().getVehicleSpeedArray())) / ((Constants4.getInstance().getVehicleSpeedArray()).size());
            if (Constants4.getInstance().getUsOrNonus()) {
                bottomLeftBigLabel.setText(formatNumericString(String.format("%.1f", (float) avgSpeed / 1.60934), "mi"));
            } else if (!Constants4.getInstance().getUsOrNonus()) {
                bottomLeftBigLabel.setText(formatNumericString(String.format("%.1f", avgSpeed), "km"));
            }
        }
        // Replies containing DATA, SEARCHING or STOPPED are status text, not values, so no number
        // is parsed from them.
        if (processedString.contains("DATA") || processedString.contains("SEARCHING") || processedString.contains("STOPPED")) {

            if (processedString.contains("STOPPED")) {
                // After a STOPPED reply, "at sp 0" is sent to set the adapter's protocol selection
                // back to automatic.
                mTelnetiaOSBLEManager.writeData("at sp 0\r");
            }
        } else {
            // At least 12 characters are needed before reading the 4-digit value at offsets 8 to
            // 11. Shorter replies are ignored without storing anything.
            if (processedString.length() >= 12) {
                // In a reply such as "010C410C1AF8" (the echoed command followed by the response
                // header), characters 8 to 11 are the two data bytes, here "1AF8".
                String s = processedString.substring(8, 12);
                Log.d("before hex to int", "010c: " + s);
                // The 4 hex digits are parsed as a long and then cast to int. "1AF8" gives 6904,
                // and that raw value is stored without scaling.
                int hexToInt = (int) Long.parseLong(s, 16);
                Log.d("hex to int", "010c: " + hexToInt);

                // The raw value goes into the same store that the distance step above used, chosen
                // by the same choosedVehicle rule.
                if (choosedVehicle == -1) {
                    Constants0.getInstance().getVehicleEngineArray().add(Float.valueOf(hexToInt));
                } else if (choosedVehicle == 0) {
                    Constants1.getInstance().getVehicleEngineArray().add(Float.valueOf(hexToInt));
                } else if (choosedVehicle == 1) {
                    Constants2.getInstance().getVehicleEngineArray().add(Float.valueOf(hexToInt));
                } else if (choosedVehicle == 2) {
                    Constants3.getInstance().getVehicleEngineArray().add(Float.valueOf(hexToInt));
                } else if (choosedVehicle == 3) {
                    Constants4.getInstance().getVehicleEngineArray().add(Float.valueOf(hexToInt));
                }
            }

        }
        Log.d("010c", "processed string =======" + processedString);
        // The settings are read again on every reply, so a change to the device checkboxes applies
        // to the next command. Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences settingForBLE = getApplicationContext().getSharedPreferences("myPref", 0);
        kiwi4ChoosedOrNot = settingForBLE.getBoolean("kiwi4CheckBox", false);
        kiwi3ChoosedOrNot = settingForBLE.getBoolean("kiwi3CheckBox", false);
        kiwi2ChoosedOrNot = settingForBLE.getBoolean("kiwi2plusCheckBox", false);
        elm327ChoosedOrNot = settingForBLE.getBoolean("otherelm327CheckBox", false);

        // The next command depends on two things. When the kiwi4 option is off and accelCounter is
        // 1, speed (010D) is requested next. Otherwise "#" is sent.
        if ((!kiwi4ChoosedOrNot) && (accelCounter == 1)) {
            mTelnetiaOSBLEManager.writeData("010D" + "\r");
        } else {
            // A command is written on every call, including after a status reply, so the request
            // cycle keeps going.
            mTelnetiaOSBLEManager.writeData("#" + "\r");
        }
    }
}
