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
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.daimajia.numberprogressbar.OnProgressBarListener;
import com.bravitec.galileo.kiwi_obd.R;
import com.telnetia.telnetia_ble_command.TelnetiaOSBLEManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import model.Constants0;
import model.Constants1;
import model.Constants2;
import model.Constants3;
import model.Constants4;

public class MultigaugeActivity5 extends AppCompatActivity implements OnProgressBarListener {

    int choosedVehicle;
    TextView mg5GearNumberTextView;
    private  TextView learningLabel;
    private  NumberProgressBar upperProgressBar;
    /**
     * Boxed Booleans start as null, not false, until the matching gear dialog sets them.
     */
    private Boolean gear1Switch, gear2Switch, gear4Switch, gear3Switch, gear5Switch, gear7Switch, gear6Switch, gear8Switch, gear10Switch, gear9Switch;
    private NumberProgressBar lowerProgressBar;
    private String m_Text;
    private int numberOfGear,countWhichStepIAmIn;

    /**
     * @return true if the app meets all its ble requirements
     */
    private boolean requirementsMet() {
        boolean result = false;

        // If the manager is not initialised, this only asks the user to enable Bluetooth and
        // returns false. Permissions are checked on a later call, not in this one.
        if (!mTelnetiaOSBLEManager.isInitialised()) {
            startBLEEnableIntent();
        } else if (requestPermissions()) {
            result = true;
        }

        return result;
    }


    /**
     * The stop is posted to the UI thread, so it runs later rather than before this method
     * returns. A null manager makes this a no-op.
     */
    private void stopScan() {
        if (mTelnetiaOSBLEManager != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTelnetiaOSBLEManager.stopScan();
                }
            });
        }
    }
    public TelnetiaOSBLEManager					mTelnetiaOSBLEManager;
    private Dialog mPermissionRationaleDialog;
    /**
     * Returns true only if coarse location is already granted. Otherwise it starts an asynchronous
     * request and returns false, so the caller must retry after the answer comes back.
     */
    private boolean requestPermissions() {
        boolean result = true;

        // check if we have an android permission to access coarse locations (required for ble scanning)
        int locationPermission_Result = ContextCompat.checkSelfPermission(MultigaugeActivity5.this, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (locationPermission_Result != PackageManager.PERMISSION_GRANTED) {
            // If we don't have the app needs this permission, ask th user
            if (ActivityCompat.shouldShowRequestPermissionRationale(MultigaugeActivity5.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                result = false;
                // Show a dialog explaining why we need the permission
                showPermissionsRationaleDialog();
            } else {
                result = false;
                // Ask the permission
                ActivityCompat.requestPermissions(
                        MultigaugeActivity5.this,
                        new String[]{ Manifest.permission.ACCESS_COARSE_LOCATION },
                        2  // request code checked in onRequestPermissionsResult
                );
            }
        }

        return result;
    }
    private void showPermissionsRationaleDialog() {
        mPermissionRationaleDialog = new AlertDialog.Builder(MultigaugeActivity5.this)
                .setTitle(R.string.permission_rationale_title)
                .setMessage(R.string.permission_rationale_msg)
                .setPositiveButton("Enable", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();

                        ActivityCompat.requestPermissions(
                                MultigaugeActivity5.this,
                                new String[]{ Manifest.permission.ACCESS_COARSE_LOCATION },
                                2  // request code checked in onRequestPermissionsResult
                        );
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Cancelling leaves the permission ungranted, and requestPermissions keeps
                        // returning false.
                        dialog.dismiss();
                    }
                })
                .create();
        mPermissionRationaleDialog.show();
    }
    private void startBLEEnableIntent() {
        // Make sure Bluetooth is enabled.
        Intent enableBtIntent = new Intent(
                BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // Request code 1 is how the result of the enable-Bluetooth screen is recognised when it
        // returns.
        startActivityForResult(enableBtIntent,
                1);
    }
    /**
     * Prompts the driver to begin learning gear 1. Proceed is the only item, so which is always 0,
     * and tapping it arms gear1Switch and resets the lower bar to 0 for the new gear.
     */
    private void firstGearSetup(){
         AlertDialog.Builder multiPicker = new AlertDialog.Builder(this);
         multiPicker.setTitle("Place your vehicle in gear #1, locate a safe road and drvie forward, keep RPM between 1500 - 5000 for best performance, Tap proceed to begin.");

        String[] buttName={"Proceed"};
        multiPicker.setItems(buttName, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if(which==0) {
                    gear1Switch = true;
                    lowerProgressBar.setProgress(0);
                    dialog.dismiss();
                }

            }
        });
        multiPicker.show();
    }
    /**
     * Same flow as firstGearSetup, but arms gear2Switch. Gears 3 through 10 below repeat this
     * pattern, each arming only its own flag.
     */
    private void secondGearSetup(){
        AlertDialog.Builder multiPicker = new AlertDialog.Builder(this);
        multiPicker.setTitle("Place your vehicle in gear #2, locate a safe road and drvie forward, keep RPM between 1500 - 5000 for best performance, Tap proceed to begin.");

        String[] buttName={"Proceed"};
        multiPicker.setItems(buttName, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                if(which==0) {
                    gear2Switch = true;
                    lowerProgressBar.setProgress(0);
                    dialog.dismiss();
                }

            }
        });
        multiPicker.show();
    }
    private void thirdGearSetup(){
        AlertDialog.Builder multiPicker = new AlertDialog.Builder(this);
        multiPicker.setTitle("Place your vehicle in gear #3, locate a safe road and drvie forward, keep RPM between 1500 - 5000 for best performance, Tap proceed to begin.");

        String[] buttName={"Proceed"};
        multiPicker.setItems(buttName, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                if(which==0) {
                    gear3Switch = true;
                    lowerProgressBar.setProgress(0);
                    dialog.dismiss();
                }

            }
        });
        multiPicker.show();
    }
    private void fourthGearSetup(){
        AlertDialog.Builder multiPicker = new AlertDialog.Builder(this);
        multiPicker.setTitle("Place your vehicle in gear #4, locate a safe road and drvie forward, keep RPM between 1500 - 5000 for best performance, Tap proceed to begin.");

        String[] buttName={"Proceed"};
        multiPicker.setItems(buttName, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                if(which==0) {
                    gear4Switch = true;
                    lowerProgressBar.setProgress(0);
                    dialog.dismiss();
                }

            }
        });
        multiPicker.show();
    }
    private void fifthGearSetup(){
        AlertDialog.Builder multiPicker = new AlertDialog.Builder(this);
        multiPicker.setTitle("Place your vehicle in gear #5, locate a safe road and drvie forward, keep RPM between 1500 - 5000 for best performance, Tap proceed to begin.");

        String[] buttName={"Proceed"};
        multiPicker.setItems(buttName, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                if(which==0) {
                    gear5Switch = true;
                    lowerProgressBar.setProgress(0);
                    dialog.dismiss();
                }

            }
        });
        multiPicker.show();
    }
    private void sixthGearSetup(){
        AlertDialog.Builder multiPicker = new AlertDialog.Builder(this);
        multiPicker.setTitle("Place your vehicle in gear #6, locate a safe road and drvie forward, keep RPM between 1500 - 5000 for best performance, Tap proceed to begin.");

        String[] buttName={"Proceed"};
        multiPicker.setItems(buttName, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                if(which==0) {
                    gear6Switch = true;
                    lowerProgressBar.setProgress(0);
                    dialog.dismiss();
                }

            }
        });
        multiPicker.show();
    }
    private void seventhGearSetup(){
        AlertDialog.Builder multiPicker = new AlertDialog.Builder(this);
        multiPicker.setTitle("Place your vehicle in gear #7, locate a safe road and drvie forward, keep RPM between 1500 - 5000 for best performance, Tap proceed to begin.");

        String[] buttName={"Proceed"};
        multiPicker.setItems(buttName, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                if(which==0) {
                    gear7Switch = true;
                    lowerProgressBar.setProgress(0);
                    dialog.dismiss();
                }

            }
        });
        multiPicker.show();
    }
    private void eighthGearSetup(){
        AlertDialog.Builder multiPicker = new AlertDialog.Builder(this);
        multiPicker.setTitle("Place your vehicle in gear #8, locate a safe road and drvie forward, keep RPM between 1500 - 5000 for best performance, Tap proceed to begin.");

        String[] buttName={"Proceed"};
        multiPicker.setItems(buttName, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                if(which==0) {
                    gear8Switch = true;
                    lowerProgressBar.setProgress(0);
                    dialog.dismiss();
                }

            }
        });
        multiPicker.show();
    }
    private void ninthGearSetup(){
        AlertDialog.Builder multiPicker = new AlertDialog.Builder(this);
        multiPicker.setTitle("Place your vehicle in gear #9, locate a safe road and drvie forward, keep RPM between 1500 - 5000 for best performance, Tap proceed to begin.");

        String[] buttName={"Proceed"};
        multiPicker.setItems(buttName, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                if(which==0) {
                    gear9Switch = true;
                    lowerProgressBar.setProgress(0);
                    dialog.dismiss();
                }

            }
        });
        multiPicker.show();
    }
    private void tenthGearSetup(){
        AlertDialog.Builder multiPicker = new AlertDialog.Builder(this);
        multiPicker.setTitle("Place your vehicle in gear #10, locate a safe road and drvie forward, keep RPM between 1500 - 5000 for best performance, Tap proceed to begin.");

        String[] buttName={"Proceed"};
        multiPicker.setItems(buttName, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                if(which==0) {
                    gear10Switch = true;
                    lowerProgressBar.setProgress(0);
                    dialog.dismiss();
                }

            }
        });
        multiPicker.show();
    }
    /**
     * setCancelable(false) forces the user through OK, which is the only place the learning views
     * are hidden and the gear number is shown again.
     */
    private void setupComplete() {
        AlertDialog.Builder multiPicker = new AlertDialog.Builder(this);
        multiPicker.setMessage("Your gear ratios are now calibrated.").setTitle("Congratulations !")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Hides both progress bars and the label, undoing what settingGearProcess
                        // made visible.
                        upperProgressBar.setVisibility(View.INVISIBLE);
                        lowerProgressBar.setVisibility(View.INVISIBLE);
                        learningLabel.setVisibility(View.INVISIBLE);
                        mg5GearNumberTextView.setVisibility(View.VISIBLE);
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = multiPicker.create();
        alert.show();
    }
    /**
     * Offers gear learning when ratios are unknown. Ok asks for a gear count from 1 to 10, and No
     * thanks only warns that the centre gear number will not work.
     */
    private void settingGearProcess() {
        AlertDialog.Builder multiPicker = new AlertDialog.Builder(this);
        multiPicker.setTitle("Your gear ratios have not been learned yet, would you like to setup?");

        String[] buttName={"Ok", "No thanks"};
        multiPicker.setItems(buttName, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch(which){
                    case 0:
                        AlertDialog.Builder builder = new AlertDialog.Builder(MultigaugeActivity5.this);
                        builder.setTitle("How many gears you have?");

// Set up the input
                        final EditText input = new EditText(MultigaugeActivity5.this);
// Specify the type of input expected; this, for example, sets the input as a password, and will mask the text
                        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        builder.setView(input);

                        // The learning views are switched on before the count dialog is even
                        // answered, so they stay visible if the user cancels.
                        lowerProgressBar.setVisibility(View.VISIBLE);
                        mg5GearNumberTextView.setVisibility(View.INVISIBLE);
                        learningLabel.setVisibility(View.VISIBLE);

// Set up the buttons
                        builder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                int enteredGears;
                                try {
                                    // Integer.parseInt accepts a leading sign, so "-3" parses and
                                    // is then rejected by the range check, just like bad text.
                                    enteredGears = Integer.parseInt(input.getText().toString());
                                } catch (NumberFormatException e) {
                                    // Empty or non-numeric input is treated as invalid
                                    enteredGears = 0;
                                }

                                // Only counts 1 to 10 pass, and empty or non-numeric text never
                                // gets here because the parse above maps it to 0, so the second
                                // parse of the same text below cannot throw.
                                if(enteredGears >0 &&  enteredGears <= 10){
                                    m_Text = input.getText().toString();

                                    numberOfGear = Integer.valueOf(input.getText().toString());
                                    // The step counter starts at the full gear count, so for 6
                                    // gears it starts at 6 rather than 1.
                                    countWhichStepIAmIn = numberOfGear;
                                    // choosedVehicle picks which settings singleton receives the
                                    // gear count: -1 maps to Constants0 and 0 through 3 map to
                                    // Constants1 through Constants4. Any other value stores
                                    // nothing, but the gear walk-through still starts.
                                    if(choosedVehicle == -1){
                                        Constants0.getInstance().numberOfGear = numberOfGear;
                                    }else if(choosedVehicle == 0){
                                        Constants1.getInstance().numberOfGear = numberOfGear;
                                    }else if(choosedVehicle == 1){
                                        Constants2.getInstance().numberOfGear = numberOfGear;
                                    }else if(choosedVehicle == 2){
                                        Constants3.getInstance().numberOfGear = numberOfGear;
                                    }else if(choosedVehicle == 3){
                                        Constants4.getInstance().numberOfGear = numberOfGear;
                                    }




                                    // Only gear 1's prompt is opened from here. Each later gear
                                    // has its own setup dialog.
                                    firstGearSetup();
                                }else
                                {
                                    AlertDialog.Builder multiPicker = new AlertDialog.Builder(MultigaugeActivity5.this);
                                    multiPicker.setTitle("Invalid Input");
                                    // After Dismiss, the user has to restart the flow, because the
                                    // count dialog has already closed.
                                    multiPicker.setMessage("We currently Only support 1 - 10 Gears, Try again?");

                                    String[] buttName={"Dismiss"};
                                    multiPicker.setItems(buttName, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {


                                            if(which==0) {

                                                dialog.dismiss();
                                            }

                                        }
                                    });
                                    multiPicker.show();

                                }

                            }
                        });
                        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });

                        builder.show();

                    break;
                    case 1:
                        AlertDialog.Builder builder2 = new AlertDialog.Builder(MultigaugeActivity5.this);
                        builder2.setTitle("Your Gear has not yet been calibrated. Center Gear number will not function.");

                        String[] buttName={"Dismiss"};
                        builder2.setItems(buttName, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {


                                if(which==0) {

                                    dialog.dismiss();
                                }

                            }
                        });
                        builder2.show();
                    break;
                }

            }
        });
        multiPicker.show();
    }
    private CharSequence formatNumericString(String theInt, String theString){
        SpannableString intString = new SpannableString(theInt);
        // Scale 1f keeps the number at normal size, while the label after it is drawn at half
        // size.
        intString.setSpan(new RelativeSizeSpan(1f), 0, theInt.length(), 0);

        SpannableString theStringTitled = new SpannableString(theString);
        theStringTitled.setSpan(new RelativeSizeSpan(0.5f), 0, theString.length(), 0);

        // A single space separates the number and the label, for example "42 mph" with "mph" drawn
        // smaller.
        return TextUtils.concat(intString, " ", theStringTitled);
    }

    /**
     * The running total is an int, so each float is truncated as it is added. For example, 1.7 and
     * 2.6 give 3, not 4.3, and the int result is then widened back to float. An empty list gives
     * 0.
     */
    public static float sum(List<Float> list) {
        int sum = 0;
        for (float i: list)
            sum += i;
        return sum;
    }

    public class LearnGesture extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            // A swipe to the right goes back to the previous gauge page
            if (e2.getX() > e1.getX()) {
                Intent j = new Intent(MultigaugeActivity5.this, MultigaugeActivity4.class);
                startActivity(j);
                // finish() removes this page so that going back does not return to it.
                finish();
            } else if (e2.getX() < e1.getX()) {
                // No page to the right of this one
            }
            // The fling is reported as handled in every direction, including a leftward swipe that
            // does nothing and an equal start and end.
            return true;
        }
    }



    /**
     * Records the current time as the engine start time, always in Constants0 whichever vehicle is
     * chosen.
     */
    private void getDateAndTimeSinceTripReset(){
        Date currentTime = Calendar.getInstance().getTime();
        // The pattern pairs 24-hour HH with an am/pm marker, so 14:05 is written as "14:05 PM". It
        // uses the default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy HH:mm a");
        Log.d("Multigauge activity 5", "onReceive: engine start time ==== " + dateFormat.format(currentTime));
        Constants0.getInstance().setDriveTimeSinceEngineStart(dateFormat.format(currentTime));
    }

}
