package com.bravitec.galileoo.kiwiobd;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.TextView;

import com.bravitec.galileo.kiwi_obd.R;
import com.telnetia.telnetia_ble_command.TelnetiaOSBLEManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import model.BluetoothSPP;
import model.Constants0;
import model.Constants1;
import model.Constants2;
import model.Constants3;
import model.Constants4;

import settings.SettingsActivity;

public class MultigaugeActivity4 extends AppCompatActivity {

    private Dialog mPermissionRationaleDialog;

    StringBuffer tempStringLongString;

    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;
    BluetoothSPP bt;
    GestureDetectorCompat gestureObject;

    //Date/time since start and trip reset labels
    TextView dateTimeSinceEngineStartTextView;
    TextView dateTimeSinceTripResetTextView;

    TextView distTraveledSinceEngineStartTextView;
    TextView distTraveledSinceTripResetTextView;

    //Engine RPM labels
    TextView engineSpeedAvgTextView;
    TextView engineSpeedMaxTextView;

    float hourDiffFinal;
    int choosedVehicle;

    // stop any scan in progress
    private void stopScan() {
        // The scan is stopped on the UI thread, and only when the manager exists.
        if (mTelnetiaOSBLEManager != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTelnetiaOSBLEManager.stopScan();
                }
            });
        }
    }


    /**
     * Returns true only when the BLE radio is on and location permission is already granted.
     * Otherwise it starts the enable or permission flow and returns false, so the caller must
     * retry after that flow finishes.
     */
    private boolean requirementsMet() {
        boolean requirementsMet = false;

        // check that BLE radio is switched on
        if (!mTelnetiaOSBLEManager.isInitialised()) {
            // start the intent to switch it on.
            startBLEEnableIntent();
        } else {
            // BLE radio is switched on so check permissions are OK
            if (requestPermissions()) {
                requirementsMet = true;
            }
        }
        return requirementsMet;
    }

    /**
     * Returns false whenever coarse location is not yet granted, even if a request was just
     * started. The result arrives later through the permission callback with request code 2.
     */
    private boolean requestPermissions() {
        boolean requirementsMet = true;

        // need to ask for permission to access the coarse location
        if (ContextCompat
                .checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {

            requirementsMet = false;

            // Should we show an explanation?
            if (ActivityCompat
                    .shouldShowRequestPermissionRationale(this, Manifest
                            .permission.ACCESS_COARSE_LOCATION)) {
                // Show the app specific rationale dialog
                showPermissionsRationaleDialog();
            } else {

                // No explanation needed, we can request the permission.

                ActivityCompat
                        .requestPermissions(this, new String[]{Manifest.permission
                                        .ACCESS_COARSE_LOCATION},
                                2);
            }
        }

        return requirementsMet;
    }

    private void showPermissionsRationaleDialog() {
        mPermissionRationaleDialog = new AlertDialog.Builder(MultigaugeActivity4.this)
                .setTitle(R.string.permission_rationale_title)
                .setMessage(R.string.permission_rationale_msg)
                .setPositiveButton("Enable", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        ActivityCompat
                                .requestPermissions(MultigaugeActivity4.this, new String[]{Manifest.permission
                                                .ACCESS_COARSE_LOCATION},
                                        2);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).create();

        mPermissionRationaleDialog.show();
    }

    private void startBLEEnableIntent() {
        Intent enableBluetoothIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // Request code 1 identifies the Bluetooth-enable result in onActivityResult.
        startActivityForResult(enableBluetoothIntent, 1);
    }


    /**
     * Takes a string and a string representation of a unit of measurement,
     * and applies formatting for display.
     *
     * @param numericValue A string representation of a numerical value
     * @param unit         A unit of measurement ("mi", "km", etc.)
     * @return Styled string for display
     */
    private CharSequence formatNumericString(String numericValue, String unit) {
        // The number is drawn at 1.2 times the normal size and the unit at 0.5 times, separated by
        // a single space.
        Spannable spannable = new SpannableString(numericValue);
        spannable.setSpan(new RelativeSizeSpan(1.2f), 0, numericValue.length(), 0);

        SpannableString unitString = new SpannableString(unit);
        unitString.setSpan(new RelativeSizeSpan(0.5f), 0, unit.length(), 0);

        return TextUtils.concat(spannable, " ", unitString);
    }

    // Sums the values into an int accumulator, truncating at each step
    public static float sum(final List<Float> list) {
        int sum = 0;
        for (float x : list) {
            sum += x;
        }

        return sum;
    }

    /**
     * Inflates the menu; this adds items to the action bar if it is present.
     *
     * @param menu The menu provided by Android.
     * @return A value to show if the menu inflation was successful.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_settings, menu);

        return true;
    }

    /**
     * Called to manage the app bar selection events.
     *
     * @param item The menu item which has been selected.
     * @return A value to show if the menu item selection was successful.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        if (itemId == R.id.action_bar_settings) {
            Intent settingsIntent = new Intent(this, SettingsActivity.class);
            startActivity(settingsIntent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /******
     * Passes touch events to the swipe gesture detector
     */

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Every touch is passed to the gesture detector first, and the event then still goes to
        // the default handling.
        this.gestureObject.onTouchEvent(motionEvent);

        return super.onTouchEvent(motionEvent);
    }


    @Override
    public boolean onSupportNavigateUp() {
        this.finish();
        return true;
    }

    /*********
     * Stores the current date and time as the engine start time
     */
    private void getDateAndTimeSinceTripReset() {
        Calendar c = Calendar.getInstance();
        Date currentLocalTime = c.getTime();
        // The pattern mixes the 24-hour "HH" with the AM/PM marker "a". Example: a time of 2:05 in
        // the afternoon is shown as "14:05 PM".
        DateFormat date = new SimpleDateFormat("MM-dd-yyyy HH:mm a");
        Log.d("Multigauge activity 4", "onReceive: engine start time ==== "+date.format(currentLocalTime));
        // The stored text is what process010CKiwi2 later shows in both date labels.
        Constants0.getInstance().setDriveTimeSinceEngineStart(date.format(currentLocalTime));
    }


    /****
     * Processes the 010C (engine RPM) response, updates distance and RPM labels
     * for the chosen vehicle, then requests 010D.
     */

    private void process010CKiwi2() {

        // The raw response has its spaces and '>' prompt removed before anything is matched or
        // parsed, so the fixed character offsets used below apply to the compacted text.
        StringBuffer processedString = new StringBuffer().append(tempStringLongString);
        String trimmedString = processedString.toString().replaceAll(" ", "");
        String t010cProcessed = trimmedString.replaceAll(">", "");
        // Both date labels show the engine-start time, including the one labelled for trip reset.
        dateTimeSinceEngineStartTextView.setText(Constants0.getInstance().getDriveTimeSinceEngineStart());
        dateTimeSinceTripResetTextView.setText(Constants0.getInstance().getDriveTimeSinceEngineStart());

        Date currentLocalTime = Calendar.getInstance().getTime();
        // The "HHmmss" format gives the fixed six-digit layout that the substring offsets below
        // depend on.
        DateFormat date = new SimpleDateFormat("HHmmss");
        String localTime = date.format(currentLocalTime);

        // Each choosedVehicle value from -1 to 3 uses its own Constants singleton, so timestamps,
        // speeds and RPM samples are kept apart per vehicle. Any other value skips every update
        // and only sends the 010D request.
        if (choosedVehicle == -1) {
            // The current time is appended before the difference is taken. This keeps the list
            // non-empty, so with a single entry the elapsed time is 0.
            Constants0.getInstance().getTimeStampArray().add(localTime);
            // The elapsed time is the first timestamp subtracted from the newest one, each as
            // HHmmss split into hours, minutes and seconds. Example: "101500" to "103000" gives
            // 900 seconds, so hourDiffFinal is 0.25. A trip that crosses midnight gives a negative
            // result, because the clock has no date part.
            double double0 = -3600 * Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(0, 2));
            double double1 = 3600 * Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
            double double2 = -60 * Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(2, 4));
            double double3 = 60 * Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(2, 4));
            double double4 = -Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(4));
            double double5 = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(4));
            double hourDifferenceSeconds = double0 + double1 + double2 + double3 + double4 + double5;
            hourDiffFinal = (float) hourDifferenceSeconds / 3600;
            // Distance is elapsed hours times the mean of the stored speeds. Example: 0.25 h at a
            // mean of 40 gives 10. If the speed list is empty, the division is 0/0 and produces
            // NaN, which is shown as is.
            float distanceTraveled1 = hourDiffFinal * sum(Constants0.getInstance().getVehicleSpeedArray()) / Constants0.getInstance().getVehicleSpeedArray().size();
            if (Constants0.getInstance().getUsOrNonus()) {
                // When getUsOrNonus() is true the kilometre value is divided by 1.6 and labelled
                // in miles. Example: 10 km shows as "6.3Mi".
                distTraveledSinceEngineStartTextView.setText(String.format("%.1f", distanceTraveled1 / 1.6) + "Mi");
                distTraveledSinceTripResetTextView.setText(String.format("%.1f", distanceTraveled1 / 1.6) + "Mi");
            } else {
                distTraveledSinceEngineStartTextView.setText(String.format("%.1f", distanceTraveled1) + "km");
                distTraveledSinceTripResetTextView.setText(String.format("%.1f", distanceTraveled1) + "km");
            }
            // No RPM is parsed for "NO DATA", "SEARCHING" or "STOPPED" replies. The last two also
            // send "at sp 0\r", which asks the adapter to choose the protocol automatically.
            if (t010cProcessed.contains("DATA") || t010cProcessed.contains("SEARCHING") || t010cProcessed.contains("STOPPED")) {
                if (t010cProcessed.contains("SEARCHING") || t010cProcessed.contains("STOPPED")) {
                    mTelnetiaOSBLEManager.writeData("at sp 0\r");
                }
            } else {
                // Only responses of at least 12 characters are decoded; shorter ones skip the RPM
                // update but still fall through to the 010D request.
                if (t010cProcessed.length() >= 12) {
                    // Characters 8 to 11 hold the two RPM data bytes A and B as four hex digits,
                    // read as one 16-bit value. Example: "0FA0" parses to 4000, which shows as
                    // 1000 after the divide by 4.
                    String dataByteAReturned = t010cProcessed.substring(8, 12);
                    Log.d("before hex to int", "010c: " + dataByteAReturned);
                    long x = Long.parseLong(dataByteAReturned, 16);
                    int returnedIntValue = (int) x;
                    Log.d("hex to int", "010c: " + returnedIntValue);

                    //****TextView displayed values
                    Constants0.getInstance().getVehicleEngineArray().add((float) returnedIntValue);
                    // The average and maximum divide the stored raw value by 4 to get RPM. The
                    // average goes through sum(), which truncates each raw value to an int as it
                    // adds them.
                    engineSpeedAvgTextView.setText(String.format("%.0f", sum(Constants0.getInstance().getVehicleEngineArray()) / Constants0.getInstance().getVehicleEngineArray().size() / 4));
                    // Collections.max never sees an empty list here, because a value was added
                    // just above.
                    engineSpeedMaxTextView.setText(String.format("%.0f", Collections.max(Constants0.getInstance().getVehicleEngineArray()) / 4));
                }
            }
        } else if (choosedVehicle == 0) {
            Constants1.getInstance().getTimeStampArray().add(localTime);
            double double0 = -3600 * Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(0, 2));
            double double1 = 3600 * Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
            double double2 = -60 * Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(2, 4));
            double double3 = 60 * Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(2, 4));
            double double4 = -Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(4));
            double double5 = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(4));
            double hourDifferenceSeconds = double0 + double1 + double2 + double3 + double4 + double5;
            hourDiffFinal = (float) hourDifferenceSeconds / 3600;
            float distanceTraveled1 = hourDiffFinal * sum(Constants1.getInstance().getVehicleSpeedArray()) / Constants1.getInstance().getVehicleSpeedArray().size();
            if (Constants1.getInstance().getUsOrNonus()) {
                distTraveledSinceEngineStartTextView.setText(String.format("%.1f", distanceTraveled1 / 1.6) + "Mi");
                distTraveledSinceTripResetTextView.setText(String.format("%.1f", distanceTraveled1 / 1.6) + "Mi");
            } else {
                distTraveledSinceEngineStartTextView.setText(String.format("%.1f", distanceTraveled1) + "km");
                distTraveledSinceTripResetTextView.setText(String.format("%.1f", distanceTraveled1) + "km");
            }
            if (t010cProcessed.contains("DATA") || t010cProcessed.contains("SEARCHING") || t010cProcessed.contains("STOPPED")) {
                if (t010cProcessed.contains("SEARCHING") || t010cProcessed.contains("STOPPED")) {
                    mTelnetiaOSBLEManager.writeData("at sp 0\r");
                }
            } else {
                if (t010cProcessed.length() >= 12) {
                    String dataByteAReturned = t010cProcessed.substring(8, 12);
                    Log.d("before hex to int", "010c: " + dataByteAReturned);
                    long x = Long.parseLong(dataByteAReturned, 16);
                    int returnedIntValue = (int) x;
                    Log.d("hex to int", "010c: " + returnedIntValue);

                    //****TextView displayed values
                    Constants1.getInstance().getVehicleEngineArray().add((float) returnedIntValue);
                    engineSpeedAvgTextView.setText(String.format("%.0f", sum(Constants1.getInstance().getVehicleEngineArray()) / Constants1.getInstance().getVehicleEngineArray().size() / 4));
                    engineSpeedMaxTextView.setText(String.format("%.0f", Collections.max(Constants1.getInstance().getVehicleEngineArray()) / 4));
                }
            }
        } else if (choosedVehicle == 1) {
            Constants2.getInstance().getTimeStampArray().add(localTime);
            double double0 = -3600 * Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(0, 2));
            double double1 = 3600 * Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
            double double2 = -60 * Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(2, 4));
            double double3 = 60 * Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(2, 4));
            double double4 = -Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(4));
            double double5 = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(4));
            double hourDifferenceSeconds = double0 + double1 + double2 + double3 + double4 + double5;
            hourDiffFinal = (float) hourDifferenceSeconds / 3600;
            float distanceTraveled1 = hourDiffFinal * sum(Constants2.getInstance().getVehicleSpeedArray()) / Constants2.getInstance().getVehicleSpeedArray().size();
            if (Constants2.getInstance().getUsOrNonus()) {
                distTraveledSinceEngineStartTextView.setText(String.format("%.1f", distanceTraveled1 / 1.6) + "Mi");
                distTraveledSinceTripResetTextView.setText(String.format("%.1f", distanceTraveled1 / 1.6) + "Mi");
            } else {
                distTraveledSinceEngineStartTextView.setText(String.format("%.1f", distanceTraveled1) + "km");
                distTraveledSinceTripResetTextView.setText(String.format("%.1f", distanceTraveled1) + "km");
            }
            if (t010cProcessed.contains("DATA") || t010cProcessed.contains("SEARCHING") || t010cProcessed.contains("STOPPED")) {
                if (t010cProcessed.contains("SEARCHING") || t010cProcessed.contains("STOPPED")) {
                    mTelnetiaOSBLEManager.writeData("at sp 0\r");
                }
            } else {
                if (t010cProcessed.length() >= 12) {
                    String dataByteAReturned = t010cProcessed.substring(8, 12);
                    Log.d("before hex to int", "010c: " + dataByteAReturned);
                    long x = Long.parseLong(dataByteAReturned, 16);
                    int returnedIntValue = (int) x;
                    Log.d("hex to int", "010c: " + returnedIntValue);

                    //****TextView displayed values
                    Constants2.getInstance().getVehicleEngineArray().add((float) returnedIntValue);
                    engineSpeedAvgTextView.setText(String.format("%.0f", sum(Constants2.getInstance().getVehicleEngineArray()) / Constants2.getInstance().getVehicleEngineArray().size() / 4));
                    engineSpeedMaxTextView.setText(String.format("%.0f", Collections.max(Constants2.getInstance().getVehicleEngineArray()) / 4));
                }
            }
        } else if (choosedVehicle == 2) {
            Constants3.getInstance().getTimeStampArray().add(localTime);
            double double0 = -3600 * Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(0, 2));
            double double1 = 3600 * Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
            double double2 = -60 * Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(2, 4));
            double double3 = 60 * Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(2, 4));
            double double4 = -Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(4));
            double double5 = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(4));
            double hourDifferenceSeconds = double0 + double1 + double2 + double3 + double4 + double5;
            hourDiffFinal = (float) hourDifferenceSeconds / 3600;
            float distanceTraveled1 = hourDiffFinal * sum(Constants3.getInstance().getVehicleSpeedArray()) / Constants3.getInstance().getVehicleSpeedArray().size();
            if (Constants3.getInstance().getUsOrNonus()) {
                distTraveledSinceEngineStartTextView.setText(String.format("%.1f", distanceTraveled1 / 1.6) + "Mi");
                distTraveledSinceTripResetTextView.setText(String.format("%.1f", distanceTraveled1 / 1.6) + "Mi");
            } else {
                distTraveledSinceEngineStartTextView.setText(String.format("%.1f", distanceTraveled1) + "km");
                distTraveledSinceTripResetTextView.setText(String.format("%.1f", distanceTraveled1) + "km");
            }
            if (t010cProcessed.contains("DATA") || t010cProcessed.contains("SEARCHING") || t010cProcessed.contains("STOPPED")) {
                if (t010cProcessed.contains("SEARCHING") || t010cProcessed.contains("STOPPED")) {
                    mTelnetiaOSBLEManager.writeData("at sp 0\r");
                }
            } else {
                if (t010cProcessed.length() >= 12) {
                    String dataByteAReturned = t010cProcessed.substring(8, 12);
                    Log.d("before hex to int", "010c: " + dataByteAReturned);
                    long x = Long.parseLong(dataByteAReturned, 16);
                    int returnedIntValue = (int) x;
                    Log.d("hex to int", "010c: " + returnedIntValue);

                    //****TextView displayed values
                    Constants3.getInstance().getVehicleEngineArray().add((float) returnedIntValue);
                    engineSpeedAvgTextView.setText(String.format("%.0f", sum(Constants3.getInstance().getVehicleEngineArray()) / Constants3.getInstance().getVehicleEngineArray().size() / 4));
                    engineSpeedMaxTextView.setText(String.format("%.0f", Collections.max(Constants3.getInstance().getVehicleEngineArray()) / 4));
                }
            }
        } else if (choosedVehicle == 3) {
            Constants4.getInstance().getTimeStampArray().add(localTime);
            double double0 = -3600 * Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(0, 2));
            double double1 = 3600 * Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
            double double2 = -60 * Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(2, 4));
            double double3 = 60 * Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(2, 4));
            double double4 = -Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(4));
            double double5 = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(4));
            double hourDifferenceSeconds = double0 + double1 + double2 + double3 + double4 + double5;
            hourDiffFinal = (float) hourDifferenceSeconds / 3600;
            float distanceTraveled1 = hourDiffFinal * sum(Constants4.getInstance().getVehicleSpeedArray()) / Constants4.getInstance().getVehicleSpeedArray().size();
            if (Constants4.getInstance().getUsOrNonus()) {
                distTraveledSinceEngineStartTextView.setText(String.format("%.1f", distanceTraveled1 / 1.6) + "Mi");
                distTraveledSinceTripResetTextView.setText(String.format("%.1f", distanceTraveled1 / 1.6) + "Mi");
            } else {
                distTraveledSinceEngineStartTextView.setText(String.format("%.1f", distanceTraveled1) + "km");
                distTraveledSinceTripResetTextView.setText(String.format("%.1f", distanceTraveled1) + "km");
            }
            if (t010cProcessed.contains("DATA") || t010cProcessed.contains("SEARCHING") || t010cProcessed.contains("STOPPED")) {
                if (t010cProcessed.contains("SEARCHING") || t010cProcessed.contains("STOPPED")) {
                    mTelnetiaOSBLEManager.writeData("at sp 0\r");
                }
            } else {
                if (t010cProcessed.length() >= 12) {
                    String dataByteAReturned = t010cProcessed.substring(8, 12);
                    Log.d("before hex to int", "010c: " + dataByteAReturned);
                    long x = Long.parseLong(dataByteAReturned, 16);
                    int returnedIntValue = (int) x;
                    Log.d("hex to int", "010c: " + returnedIntValue);

                    //****TextView displayed values
                    Constants4.getInstance().getVehicleEngineArray().add((float) returnedIntValue);
                    engineSpeedAvgTextView.setText(String.format("%.0f", sum(Constants4.getInstance().getVehicleEngineArray()) / Constants4.getInstance().getVehicleEngineArray().size() / 4));
                    engineSpeedMaxTextView.setText(String.format("%.0f", Collections.max(Constants4.getInstance().getVehicleEngineArray()) / 4));
                }
            }
        }

        Log.d("010c", "processed string =======" + t010cProcessed);
        // The 010D request is always sent at the end, whatever the response contained, so polling
        // carries on to the next value.
        bt.send("010D", true);
    }

}
