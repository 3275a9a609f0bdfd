package com.bravitec.galileoo.kiwiobd;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.TextView;
import com.telnetia.telnetia_ble_command.TelnetiaOSBLEManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import model.Constants0;
import model.Constants1;
import model.Constants2;
import model.Constants3;
import model.Constants4;

/**
 * Shows live gauges for one vehicle and keeps their running totals in the Constants0..Constants4
 * singletons, so the figures outlive this screen when the user swipes between gauge pages.
 */
public class MultigaugeActivity4 extends AppCompatActivity {
    StringBuffer tempStringLongString;
    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;
    TextView dateTimeSinceEngineStartTextView;
    TextView dateTimeSinceTripResetTextView;
    TextView distTraveledSinceEngineStartTextView;
    TextView distTraveledSinceTripResetTextView;
    TextView engineSpeedAvgTextView;
    TextView engineSpeedMaxTextView;
    float hourDiffFinal;

    int choosedVehicle;
    /**
     * Handles one reply to the 010C request. It adds the current sample to the selected vehicle's
     * history, refreshes the distance, average and max readouts, and then always sends "010D\r".
     * The next request therefore goes out whether this reply parsed, was skipped, or triggered a
     * protocol reset.
     */
    private void process010C(){

        // Concatenating with "" copies the buffer's current text into an immutable String. If the
        // buffer is null, the result is the text "null", which is too short to parse and matches
        // none of the status words.
        String rawString = tempStringLongString + "";
        String noSpaces = rawString.replaceAll(" ","");
        // Spaces and the '>' prompt are removed so the fixed character offsets used below land on
        // the data digits.
        String response = noSpaces.replaceAll(">","");

        float totalVehicleSpeed;
        String timeStamp;
        // The "HHmmss" format gives fixed positions: hours at 0-1, minutes at 2-3 and seconds from
        // 4 on. The elapsed-time arithmetic below depends on this layout.
        SimpleDateFormat sdf= new SimpleDateFormat("HHmmss");
        Date currentLocalTimes=Calendar.getInstance().getTime();
        timeStamp= sdf.format(currentLocalTimes);

        // Both drive-time views are filled from the same getter, so they always show the same
        // value.
        dateTimeSinceEngineStartTextView.setText(Constants0.getInstance().getDriveTimeSinceEngineStart());
        dateTimeSinceTripResetTextView.setText(Constants0.getInstance().getDriveTimeSinceEngineStart());

        // choosedVehicle picks which singleton holds the history: 0-3 map to Constants1-Constants4
        // and -1 maps to Constants0. Any other value updates no history and only sends the next
        // request.
        if(choosedVehicle==0) {//we are within first vehicle
            // The stamp is appended before the elapsed time is read, so the latest entry is always
            // this sample. With only one entry, the elapsed time is 0.
            Constants1.getInstance().getTimeStampArray().add(timeStamp);

            double hourStart = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(0, 2));
            double hourEnd = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
            // Elapsed hours between the first and latest stamps, taken as a difference in seconds
            // of the day. Example: "093000" to "101500" gives 36900 - 34200 = 2700 s, and 2700 /
            // 3600 = 0.75 h.
            hourDiffFinal=(float)((hourEnd*3600) +(Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(2, 4))*60)
                    +(Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(4)))
                    - (hourStart*3600) - (Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(2, 4))*60) - (Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(4))))/3600;
            // Distance is elapsed hours times the mean of the stored speed samples. Example: 0.75
            // h at a mean of 40 gives 30. The speed samples are read here but are not added in
            // this method.
            totalVehicleSpeed = hourDiffFinal*(MultigaugeActivity4.sum(Constants1.getInstance().getVehicleSpeedArray()))/Constants1.getInstance().getVehicleSpeedArray().size();
            if (Constants1.getInstance().getUsOrNonus()) {
                // In the US branch, the value is divided by 1.6 to turn km into miles. Example: 30
                // / 1.6 = 18.75, which is shown as "18.8Mi".
                distTraveledSinceEngineStartTextView.setText(String.format("%.1f", (totalVehicleSpeed / 1.6)) + "Mi");
                distTraveledSinceTripResetTextView.setText(String.format("%.1f", (totalVehicleSpeed / 1.6)) + "Mi");
            } else {
                distTraveledSinceEngineStartTextView.setText(String.format("%.1f", (totalVehicleSpeed)) + "km");
                distTraveledSinceTripResetTextView.setText(String.format("%.1f", (totalVehicleSpeed)) + "km");
            }
            // Replies containing NO DATA or a status word carry no engine-speed bytes and must not
            // reach the hex parse.
            if (!response.contains("DATA") && !response.contains("SEARCHING")&& !response.contains("STOPPED")) {
                // The length check guards substring(8, 12). A shorter reply is ignored without any
                // update.
                if (response.length()>=12) {
                    String engineSpeedString;
                    // Characters 8-11 are the four hex digits of the engine-speed value that
                    // follow the header and echo in the stripped reply.
                    engineSpeedString = response.substring(8, 12);
                    Log.d("before hex to int", "010c: " + engineSpeedString);
                    // The value is parsed as a long and then narrowed. Four hex digits are at most
                    // 0xFFFF = 65535, so the cast is lossless. Non-hex characters here would throw
                    // NumberFormatException.
                    int engineSpeedInteger = (int) Long.parseLong(engineSpeedString, 16);
                    Log.d("hex to int", "010c: " + engineSpeedInteger);

                    // The raw value is stored, not yet divided. Both the average and the max
                    // divide by 4 at display time.
                    Constants1.getInstance().getVehicleEngineArray().add((float) engineSpeedInteger);
                    // Mean of the raw samples divided by 4. Example: samples 0x1AF8 = 6904 and
                    // 0x0C80 = 3200 give (6904 + 3200) / 2 / 4 = 1263.
                    float engineSpeedAvg = MultigaugeActivity4.sum(Constants1.getInstance().getVehicleEngineArray()) / Constants1.getInstance().getVehicleEngineArray().size()/4;
                    engineSpeedAvgTextView.setText(String.format("%.0f", engineSpeedAvg));
                    // The list cannot be empty here because a sample was added just above.
                    float engineSpeedMax = Collections.max(Constants1.getInstance().getVehicleEngineArray())/4;
                    engineSpeedMaxTextView.setText(String.format("%.0f", engineSpeedMax));
                }

            }else if(response.contains("SEARCHING")||response.contains("STOPPED")){
                // When the adapter reports SEARCHING or STOPPED, "at sp 0" is sent to put it back
                // into automatic protocol selection. A NO DATA reply alone sends nothing extra.
                mTelnetiaOSBLEManager.writeData("at sp 0\r");
            }
        }else if(choosedVehicle==1) {//we are within second vehicle
            // Same steps as the first vehicle, on the Constants2 history.
            Constants2.getInstance().getTimeStampArray().add(timeStamp);

            double hourStart = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(0, 2));
            double hourEnd = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
            hourDiffFinal=(float)((hourEnd*3600) +(Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(2, 4))*60)
                    +(Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(4)))
                    - (hourStart*3600) - (Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(2, 4))*60) - (Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(4))))/3600;
            totalVehicleSpeed = hourDiffFinal*(MultigaugeActivity4.sum(Constants2.getInstance().getVehicleSpeedArray()))/Constants2.getInstance().getVehicleSpeedArray().size();
            if (Constants2.getInstance().getUsOrNonus()) {
                distTraveledSinceEngineStartTextView.setText(String.format("%.1f", (totalVehicleSpeed / 1.6)) + "Mi");
                distTraveledSinceTripResetTextView.setText(String.format("%.1f", (totalVehicleSpeed / 1.6)) + "Mi");
            } else {
                distTraveledSinceEngineStartTextView.setText(String.format("%.1f", (totalVehicleSpeed)) + "km");
                distTraveledSinceTripResetTextView.setText(String.format("%.1f", (totalVehicleSpeed)) + "km");
            }

            if (!response.contains("DATA") && !response.contains("SEARCHING")&& !response.contains("STOPPED")) {
                if (response.length()>=12) {
                    String engineSpeedString;
                    engineSpeedString = response.substring(8, 12);
                    Log.d("before hex to int", "010c: " + engineSpeedString);
                    int engineSpeedInteger = (int) Long.parseLong(engineSpeedString, 16);
                    Log.d("hex to int", "010c: " + engineSpeedInteger);

                    Constants2.getInstance().getVehicleEngineArray().add((float) engineSpeedInteger);
                    float engineSpeedAvg = MultigaugeActivity4.sum(Constants2.getInstance().getVehicleEngineArray()) / Constants2.getInstance().getVehicleEngineArray().size()/4;
                    engineSpeedAvgTextView.setText(String.format("%.0f", engineSpeedAvg));
                    float engineSpeedMax = Collections.max(Constants2.getInstance().getVehicleEngineArray())/4;
                    engineSpeedMaxTextView.setText(String.format("%.0f", engineSpeedMax));
                }
            }else if(response.contains("SEARCHING")||response.contains("STOPPED")){
                mTelnetiaOSBLEManager.writeData("at sp 0\r");
            }
        }else if(choosedVehicle==2) {//we are within third vehicle
            // Same steps as the first vehicle, on the Constants3 history.
            Constants3.getInstance().getTimeStampArray().add(timeStamp);

            double hourStart = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(0, 2));
            double hourEnd = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
            hourDiffFinal=(float)((hourEnd*3600) +(Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(2, 4))*60)
                    +(Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(4)))
                    - (hourStart*3600) - (Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(2, 4))*60) - (Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(4))))/3600;
            totalVehicleSpeed = hourDiffFinal*(MultigaugeActivity4.sum(Constants3.getInstance().getVehicleSpeedArray()))/Constants3.getInstance().getVehicleSpeedArray().size();
            if (Constants3.getInstance().getUsOrNonus()) {
                distTraveledSinceEngineStartTextView.setText(String.format("%.1f", (totalVehicleSpeed / 1.6)) + "Mi");
                distTraveledSinceTripResetTextView.setText(String.format("%.1f", (totalVehicleSpeed / 1.6)) + "Mi");
            } else {
                distTraveledSinceEngineStartTextView.setText(String.format("%.1f", (totalVehicleSpeed)) + "km");
                distTraveledSinceTripResetTextView.setText(String.format("%.1f", (totalVehicleSpeed)) + "km");
            }

            if (!response.contains("DATA") && !response.contains("SEARCHING")&& !response.contains("STOPPED")) {
                if (response.length()>=12) {
                    String engineSpeedString;
                    engineSpeedString = response.substring(8, 12);
                    Log.d("before hex to int", "010c: " + engineSpeedString);
                    int engineSpeedInteger = (int) Long.parseLong(engineSpeedString, 16);
                    Log.d("hex to int", "010c: " + engineSpeedInteger);

                    Constants3.getInstance().getVehicleEngineArray().add((float) engineSpeedInteger);
                    float engineSpeedAvg = MultigaugeActivity4.sum(Constants3.getInstance().getVehicleEngineArray()) / Constants3.getInstance().getVehicleEngineArray().size()/4;
                    engineSpeedAvgTextView.setText(String.format("%.0f", engineSpeedAvg));
                    float engineSpeedMax = Collections.max(Constants3.getInstance().getVehicleEngineArray())/4;
                    engineSpeedMaxTextView.setText(String.format("%.0f", engineSpeedMax));
                }

            }else if(response.contains("SEARCHING")||response.contains("STOPPED")){
                mTelnetiaOSBLEManager.writeData("at sp 0\r");
            }
        }else if(choosedVehicle==3) {//we are within fourth vehicle
            // Same steps as the first vehicle, on the Constants4 history.
            Constants4.getInstance().getTimeStampArray().add(timeStamp);

            double hourStart = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(0, 2));
            double hourEnd = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
            hourDiffFinal=(float)((hourEnd*3600) +(Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(2, 4))*60)
                    +(Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(4)))
                    - (hourStart*3600) - (Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(2, 4))*60) - (Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(4))))/3600;
            totalVehicleSpeed = hourDiffFinal*(MultigaugeActivity4.sum(Constants4.getInstance().getVehicleSpeedArray()))/Constants4.getInstance().getVehicleSpeedArray().size();
            if (Constants4.getInstance().getUsOrNonus()) {
                distTraveledSinceEngineStartTextView.setText(String.format("%.1f", (totalVehicleSpeed / 1.6)) + "Mi");
                distTraveledSinceTripResetTextView.setText(String.format("%.1f", (totalVehicleSpeed / 1.6)) + "Mi");
            } else {
                distTraveledSinceEngineStartTextView.setText(String.format("%.1f", (totalVehicleSpeed)) + "km");
                distTraveledSinceTripResetTextView.setText(String.format("%.1f", (totalVehicleSpeed)) + "km");
            }
            if (!response.contains("DATA") && !response.contains("SEARCHING")&& !response.contains("STOPPED")) {
                if (response.length()>=12) {
                    String engineSpeedString;
                    engineSpeedString = response.substring(8, 12);
                    Log.d("before hex to int", "010c: " + engineSpeedString);
                    int engineSpeedInteger = (int) Long.parseLong(engineSpeedString, 16);
                    Log.d("hex to int", "010c: " + engineSpeedInteger);

                    Constants4.getInstance().getVehicleEngineArray().add((float) engineSpeedInteger);
                    float engineSpeedAvg = MultigaugeActivity4.sum(Constants4.getInstance().getVehicleEngineArray()) / Constants4.getInstance().getVehicleEngineArray().size()/4;
                    engineSpeedAvgTextView.setText(String.format("%.0f", engineSpeedAvg));
                    float engineSpeedMax = Collections.max(Constants4.getInstance().getVehicleEngineArray())/4;
                    engineSpeedMaxTextView.setText(String.format("%.0f", engineSpeedMax));
                }

            }else if(response.contains("SEARCHING")||response.contains("STOPPED")){
                mTelnetiaOSBLEManager.writeData("at sp 0\r");
            }
        }else if(choosedVehicle==-1) {
            // The -1 selection keeps its history in Constants0, which is also the source of the
            // drive-time text above.
            Constants0.getInstance().getTimeStampArray().add(timeStamp);

            double hourStart = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(0, 2));
            double hourEnd = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
            hourDiffFinal=(float)((hourEnd*3600) +(Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(2, 4))*60)
                    +(Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(4)))
                    - (hourStart*3600) - (Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(2, 4))*60) - (Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(4))))/3600;
            totalVehicleSpeed = hourDiffFinal*(MultigaugeActivity4.sum(Constants0.getInstance().getVehicleSpeedArray()))/Constants0.getInstance().getVehicleSpeedArray().size();
            if (Constants0.getInstance().getUsOrNonus()) {
                distTraveledSinceEngineStartTextView.setText(String.format("%.1f", (totalVehicleSpeed / 1.6)) + "Mi");
                distTraveledSinceTripResetTextView.setText(String.format("%.1f", (totalVehicleSpeed / 1.6)) + "Mi");
            } else {
                distTraveledSinceEngineStartTextView.setText(String.format("%.1f", (totalVehicleSpeed)) + "km");
                distTraveledSinceTripResetTextView.setText(String.format("%.1f", (totalVehicleSpeed)) + "km");
            }
            if (!response.contains("DATA") && !response.contains("SEARCHING")&& !response.contains("STOPPED")) {
                if (response.length()>=12) {
                    String engineSpeedString;
                    engineSpeedString = response.substring(8, 12);
                    Log.d("before hex to int", "010c: " + engineSpeedString);
                    int engineSpeedInteger = (int) Long.parseLong(engineSpeedString, 16);
                    Log.d("hex to int", "010c: " + engineSpeedInteger);

                    Constants0.getInstance().getVehicleEngineArray().add((float) engineSpeedInteger);
                    float engineSpeedAvg = MultigaugeActivity4.sum(Constants0.getInstance().getVehicleEngineArray()) / Constants0.getInstance().getVehicleEngineArray().size()/4;
                    engineSpeedAvgTextView.setText(String.format("%.0f", engineSpeedAvg));
                    float engineSpeedMax = Collections.max(Constants0.getInstance().getVehicleEngineArray())/4;
                    engineSpeedMaxTextView.setText(String.format("%.0f", engineSpeedMax));
                }

            }else if(response.contains("SEARCHING")||response.contains("STOPPED")){
                mTelnetiaOSBLEManager.writeData("at sp 0\r");
            }
        }

    Log.d("010c", "processed string =======" + response);
        // This is sent unconditionally at the end, which chains the polling cycle to the next PID.
        mTelnetiaOSBLEManager.writeData("010D\r");
    }

    // Swipe right opens the previous gauge page, swipe left the next one.
    public class LearnGesture extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
            if (end.getX() > start.getX()) {
                Intent intent = new Intent(MultigaugeActivity4.this, MultigaugeActivity3.class);
                MultigaugeActivity4.this.startActivity(intent);
                // finish() keeps the gauge pages from piling up on the back stack as the user
                // swipes.
                MultigaugeActivity4.this.finish();
            } else if (end.getX() < start.getX()) {
                Intent intent = new Intent(MultigaugeActivity4.this, MultigaugeActivity5.class);
                MultigaugeActivity4.this.startActivity(intent);
                MultigaugeActivity4.this.finish();
            }
            // Returning true marks the fling as handled in every case.
            return true;
        }
    }

}
