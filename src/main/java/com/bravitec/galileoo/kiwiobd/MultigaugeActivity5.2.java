package com.bravitec.galileoo.kiwiobd;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.daimajia.numberprogressbar.OnProgressBarListener;
import com.bravitec.galileo.kiwi_obd.R;
import com.telnetia.telnetia_ble_command.TelnetiaOSBLEManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import model.BluetoothSPP;
import model.BluetoothSPPSingleton;
import model.Constants0;
import model.Constants1;
import model.Constants2;
import model.Constants3;
import model.Constants4;
import model.ConstantsGlobal;

// Gear multigauge screen: shows vehicle speed and engine speed and polls
// OBD-II PIDs through the Bluetooth adapter.
public class MultigaugeActivity5 extends AppCompatActivity implements OnProgressBarListener {

    /**
     * Shared adapter connection taken from BluetoothSPPSingleton; this screen replaces its data
     * and connection listeners.
     */
    BluetoothSPP bt;
    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;
    Button dashboardSwitcherButton, engineSwitcherButton, fuelSwitcherButton,tripSwitcherButton,gearSwitcherButton,customSwitcherButton;
    TextView mg5GearNumberTextView;
    /**
     * Holds the text of the reply being handled. It is emptied after every received message, so
     * each reply is parsed on its own.
     */
    StringBuffer tempStringLongString;
    /**
     * Read from "chooseVehicle" in "myPref". -1 selects Constants0, and 0 to 3 select Constants1
     * to Constants4. Any other value matches no branch, so nothing is stored for it.
     */
    int choosedVehicle;
    /**
     * Elapsed trip time in hours between the first and the newest timestamp. It is rewritten on
     * every 010C reply.
     */
    float hourDiffFinal;

    private Boolean gear1Switch, gear2Switch, gear3Switch, gear4Switch, gear5Switch, gear6Switch, gear7Switch, gear8Switch, gear9Switch, gear10Switch;
    /**
     * Starts false and becomes true after the first usable 0110 (MAF) reply. From then on, 010B
     * replies no longer add pressure-based air-flow estimates.
     */
    private Boolean mafAvailableOrNot;
    /**
     * Left at 0 when choosedVehicle is outside -1..3, because no branch assigns it.
     */
    private int numberOfGear;

    private NumberProgressBar upperProgressBar; // number of gears progress
    private NumberProgressBar lowerProgressBar; // single gear progress
    private Boolean gearSetupFinish;
    private TextView learningLabel;
    GestureDetectorCompat gestureObject;

    TextView leftBigLabel;
    TextView rightBigLabel;

    private ImageButton mg5ResetTripButton;
    
    /**
     * Only a fling whose end point lies to the right of its start leaves this screen. Any other
     * fling is consumed and does nothing.
     */
    public class LearnGesture extends GestureDetector.SimpleOnGestureListener{
        @Override
        public boolean onFling(MotionEvent event1,MotionEvent event2, float velocityX, float velocityY){
            Intent intent;
            if (event2.getX() > event1.getX()) { // swipe right goes back to the trip screen
                intent = new Intent(MultigaugeActivity5.this, MultigaugeActivity4.class);
                startActivity(intent);
                finish();
            }
            return true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mafAvailableOrNot = false;
        setContentView(R.layout.activity_multigauge5);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1e1e1e")));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Records this screen as multigauge tab 5 so the shared state knows which tab was last
        // shown.
        ConstantsGlobal.getInstance().setMgChooseTab(5);
        SharedPreferences pref = getApplicationContext().getSharedPreferences("myPref", MODE_PRIVATE);
        choosedVehicle = pref.getInt("chooseVehicle", -1);
        Log.d("Multigauge activity 5", "MG 5 onCreate: choosed vehicle ===== " + choosedVehicle);

        dashboardSwitcherButton = (Button) findViewById(R.id.multigauge5_dashboard_switcher_button);
        engineSwitcherButton = (Button) findViewById(R.id.multigauge5_engine_switcher_button);
        fuelSwitcherButton = (Button) findViewById(R.id.multigauge5_fuel_switcher_button);
        tripSwitcherButton = (Button) findViewById(R.id.multigauge5_trip_switcher_button);
        gearSwitcherButton = (Button) findViewById(R.id.multigauge5_gear_switcher_button);
        customSwitcherButton = (Button) findViewById(R.id.multigauge5_custom_switcher_button);
        mg5GearNumberTextView = (TextView) findViewById(R.id.multigauge5_center_gear_number_text);

        upperProgressBar = (NumberProgressBar) findViewById(R.id.number_of_gear_progress_bar);
        lowerProgressBar = (NumberProgressBar) findViewById(R.id.single_gear_progress_bar);
        upperProgressBar.setVisibility(View.INVISIBLE);
        lowerProgressBar.setVisibility(View.INVISIBLE);
        upperProgressBar.setOnProgressBarListener(this);
        lowerProgressBar.setOnProgressBarListener(this);
        learningLabel = (TextView) findViewById(R.id.multigauge5_learning_label);

        gear1Switch = false;
        gear2Switch = false;
        gear3Switch = false;
        gear4Switch = false;
        gear5Switch = false;
        gear6Switch = false;
        gear7Switch = false;
        gear8Switch = false;
        gear9Switch = false;
        gear10Switch = false;
        // The same -1..3 to Constants0..Constants4 mapping is repeated throughout the file. Change
        // every copy together, or readings will go to different vehicles.
        if (choosedVehicle == -1) {
            numberOfGear  = Constants0.getInstance().numberOfGear;
        } else if (choosedVehicle == 0) {
            numberOfGear  = Constants1.getInstance().numberOfGear;
        } else if (choosedVehicle == 1) {
            numberOfGear  = Constants2.getInstance().numberOfGear;
        } else if (choosedVehicle == 2) {
            numberOfGear  = Constants3.getInstance().numberOfGear;
        } else if (choosedVehicle == 3) {
            numberOfGear  = Constants4.getInstance().numberOfGear;
        }
        gearSetupFinish = false;

        leftBigLabel = (TextView) findViewById(R.id.multigauge5_vehicle_speed_label);
        rightBigLabel = (TextView) findViewById(R.id.multigauge5_engine_speed_label);

        gestureObject = new GestureDetectorCompat(this,new LearnGesture());

        mg5ResetTripButton = (ImageButton) findViewById(R.id.mg5_refresh_button);
        mg5ResetTripButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is built once per tap and is not reused.
                AlertDialog alertDialog = new AlertDialog.Builder(MultigaugeActivity5.this).create();
                alertDialog.setTitle("Reset Trip Data?");
                alertDialog.setMessage("All trip statistics will be cleared");

                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        Constants0.getInstance().vehicleSpeedArray.clear();
                        Constants0.getInstance().timeStampArray.clear();
                        Constants0.getInstance().maf.clear();
                        Constants0.getInstance().vehicleMPGAVG.clear();

                        Constants0.getInstance().driveGreenScoreArray.clear();
                        Constants0.getInstance().smoothnessScoreArray.clear();
                        Constants0.getInstance().dragScoreArray.clear();
                        Constants0.getInstance().accelScoreArray.clear();
                        Constants0.getInstance().decelScoreArray.clear();

                        Constants0.getInstance().zeroToFiveArray.clear();
                        Constants0.getInstance().zeroToThirtyArray.clear();
                        Constants0.getInstance().zeroToTwoArray.clear();

                        Constants0.getInstance().enginePowerMax.clear();
                        Constants0.getInstance().engineTorqueMax.clear();
                        Constants0.getInstance().counterForEvery9ElementInMafArray = 0;
                        // Called between clearing the lists and zeroing the saved totals. It
                        // records the time the trip was reset.
                        getDateAndTimeSinceTripReset();
                        Constants0.getInstance().savedDistTraveled = 0;
                        Constants0.getInstance().savedFuelUsed = 0;
                        dialog.dismiss();
                    }
                });
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // Button colours can only be set once the dialog is shown, because getButton
                // returns the buttons only after that.
                alertDialog.setOnShowListener( new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface arg0) {
                        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.editgreen));
                        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
                    }
                });
                alertDialog.show();
            }
        });

        dashboardSwitcherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MultigaugeActivity5.this , MultigaugeActivity1.class);
                startActivity(intent);
                finish();
            }
        });

        engineSwitcherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MultigaugeActivity5.this , MultigaugeActivity2.class);
                startActivity(intent);
                finish();
            }
        });

        fuelSwitcherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MultigaugeActivity5.this , MultigaugeActivity3.class);
                startActivity(intent);
                finish();
            }
        });

        tripSwitcherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MultigaugeActivity5.this , MultigaugeActivity4.class);
                startActivity(intent);
                finish();
            }
        });

        // The gear button leads to this screen itself, so it only logs.
        gearSwitcherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("Multigauge activity 5", "onClick: 555555");
            }
        });

        customSwitcherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("Multigauge activity 5", "onClick: 666666");
            }
        });

        // start the gear setup unless the gear ratios of the chosen vehicle are already saved
        if (choosedVehicle == -1) {
            if (Constants0.getInstance().gearRatioSaved == false) {
                settingGearProcess();
            } else {
                learningLabel.setVisibility(View.INVISIBLE);
                lowerProgressBar.setVisibility(View.INVISIBLE);
            }
        } else if (choosedVehicle == 0) {
            if (Constants1.getInstance().gearRatioSaved == false) {
                settingGearProcess();
            } else {
                learningLabel.setVisibility(View.INVISIBLE);
                lowerProgressBar.setVisibility(View.INVISIBLE);
            }
        } else if (choosedVehicle == 1) {
            if (Constants2.getInstance().gearRatioSaved == false) {
                settingGearProcess();
            } else {
                learningLabel.setVisibility(View.INVISIBLE);
                lowerProgressBar.setVisibility(View.INVISIBLE);
            }
        } else if (choosedVehicle == 2) {
            if (Constants3.getInstance().gearRatioSaved == false) {
                settingGearProcess();
            } else {
                learningLabel.setVisibility(View.INVISIBLE);
                lowerProgressBar.setVisibility(View.INVISIBLE);
            }
        } else if (choosedVehicle == 3) {
            if (Constants4.getInstance().gearRatioSaved == false) {
                settingGearProcess();
            } else {
                learningLabel.setVisibility(View.INVISIBLE);
                lowerProgressBar.setVisibility(View.INVISIBLE);
            }
        }


        // Polling starts with engine speed. Each reply branch below sends the next PID, which
        // gives the cycle 010C, 010D, 0110, 010B, 0133 and back to 010C. The next request goes out
        // only after a reply arrives.
        String firstCommand = "010C";

        BluetoothSPPSingleton.getInstance();
        bt = BluetoothSPPSingleton.bt;
        bt.send(firstCommand, true);


        // Replies are told apart by the command echo they contain, for example "010C". The order
        // of the else-if tests matters, because only the first match is handled.
        bt.setOnDataReceivedListener(new BluetoothSPP.OnDataReceivedListener() {
            public void onDataReceived(byte[] data, String message) {
                Log.d("", "onDataReceived: 010c return message ===== " + message);
                tempStringLongString.append(message);

                // An adapter banner containing "ELM327" triggers an "atdp" query, which asks for
                // the protocol in use.
                if (message.toString().contains("ELM327")) {
                    bt.send("atdp", true);
                } else if (message.toString().contains("atdp")) {

                    if (choosedVehicle == -1) {
                        // The protocol name is the reply with its first 10 characters and its last
                        // character cut off. A reply shorter than 11 characters makes substring
                        // throw.
                        Constants0.getInstance().setProtocolName(tempStringLongString.toString().substring(10,tempStringLongString.length()-1));
                    } else if (choosedVehicle == 0) {
                        Constants1.getInstance().setProtocolName(tempStringLongString.toString().substring(10,tempStringLongString.length()-1));
                    } else if (choosedVehicle == 1) {
                        Constants2.getInstance().setProtocolName(tempStringLongString.toString().substring(10,tempStringLongString.length()-1));
                    } else if (choosedVehicle == 2) {
                        Constants3.getInstance().setProtocolName(tempStringLongString.toString().substring(10,tempStringLongString.length()-1));
                    } else if (choosedVehicle == 3) {
                        Constants4.getInstance().setProtocolName(tempStringLongString.toString().substring(10,tempStringLongString.length()-1));
                    }

                    bt.send("010C", true);

                } else if (message.toString().contains("010C")) {

                    // Spaces and '>' prompts are removed, so the reply is the echo followed by the
                    // response. For example, "010C 41 0C 1A F8 >" becomes "010C410C1AF8", and
                    // characters 8 onward are the data bytes.
                    String processedString = new StringBuffer().append(tempStringLongString).toString().replaceAll(" ", "").replaceAll(">", "");

                    // Timestamps are stored as "HHmmss" text. Elapsed time is rebuilt from the
                    // first and last entries, so both must be on the same day's clock.
                    Date date = Calendar.getInstance().getTime();
                    SimpleDateFormat sdf = new SimpleDateFormat("HHmmss");
                    String formattedDate = sdf.format(date);
                    if (choosedVehicle == -1) {
                        Constants0.getInstance().getTimeStampArray().add(formattedDate);
                        double hourBegin = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(0,2));
                        double hourEnd = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size()-1).substring(0,2));
                        double minuteBegin = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(2,4));
                        double minuteEnd = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size()-1).substring(2,4));
                        double secondBegin = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(4));
                        double secondEnd = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size()-1).substring(4));
                        // Example: a first stamp of "101500" and a last stamp of "103000" give 900
                        // seconds, which is 0.25 hours.
                        double secondTotal = -hourBegin * 3600 - minuteBegin * 60 - secondBegin + hourEnd * 3600 + minuteEnd * 60 + secondEnd;
                        hourDiffFinal = (float) secondTotal / 3600;
                        float hourDiff = hourDiffFinal;

                        float sum1 = sum(Constants0.getInstance().getVehicleSpeedArray());
                        int count1 = Constants0.getInstance().getVehicleSpeedArray().size();

                        // Adapter status texts such as "NO DATA", "SEARCHING" and "STOPPED" carry
                        // no data bytes, so they are skipped.
                        if (!processedString.contains("DATA")
                                && !processedString.contains("SEARCHING") && !processedString.contains("STOPPED") ) {
                            if (processedString.length() >= 12) {
                                String hexString = processedString.substring(8, 12);
                                Log.d("before hex to int", "010c: " + hexString);
                                // Engine speed is two bytes, A*256+B, in quarter-rpm. Example:
                                // 1AF8 = 6904, and 6904 / 4 = 1726 RPM. The raw quarter-rpm value
                                // is what gets stored, and the label shows the divided value.
                                int engineSpeed = (int) Long.parseLong(hexString, 16);

                                Log.d("hex to int", "010c: " + engineSpeed);
                                Constants0.getInstance().getVehicleEngineArray().add((float) engineSpeed);

                                rightBigLabel.setText(formatNumericString(String.format("%.0f", engineSpeed / 4f), "RPM"));
                            }

                        }
                    }
                    else if (choosedVehicle == 0) {
                        Constants1.getInstance().getTimeStampArray().add(formattedDate);
                        double hourBegin = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(0,2));
                        double hourEnd = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size()-1).substring(0,2));
                        double minuteBegin = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(2,4));
                        double minuteEnd = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size()-1).substring(2,4));
                        double secondBegin = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(4));
                        double secondEnd = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size()-1).substring(4));
                        double secondTotal = -hourBegin * 3600 - minuteBegin * 60 - secondBegin + hourEnd * 3600 + minuteEnd * 60 + secondEnd;
                        hourDiffFinal = (float) secondTotal / 3600;
                        float hourDiff = hourDiffFinal;

                        float sum1 = sum(Constants1.getInstance().getVehicleSpeedArray());
                        int count1 = Constants1.getInstance().getVehicleSpeedArray().size();

                        if (!processedString.contains("DATA")
                                && !processedString.contains("SEARCHING") && !processedString.contains("STOPPED")) {
                            if (processedString.length() >= 12) {
                                String hexString = processedString.substring(8, 12);
                                Log.d("before hex to int", "010c: " + hexString);
                                int engineSpeed = (int) Long.parseLong(hexString, 16);

                                Log.d("hex to int", "010c: " + engineSpeed);
                                Constants1.getInstance().getVehicleEngineArray().add((float) engineSpeed);

                                rightBigLabel.setText(formatNumericString(String.format("%.0f", engineSpeed / 4f), "RPM"));
                            }

                        }
                    }
                    else if (choosedVehicle == 1) {
                        Constants2.getInstance().getTimeStampArray().add(formattedDate);
                        double hourBegin = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(0,2));
                        double hourEnd = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size()-1).substring(0,2));
                        double minuteBegin = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(2,4));
                        double minuteEnd = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size()-1).substring(2,4));
                        double secondBegin = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(4));
                        double secondEnd = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size()-1).substring(4));
                        double secondTotal = -hourBegin * 3600 - minuteBegin * 60 - secondBegin + hourEnd * 3600 + minuteEnd * 60 + secondEnd;
                        hourDiffFinal = (float) secondTotal / 3600;
                        float hourDiff = hourDiffFinal;

                        float sum1 = sum(Constants2.getInstance().getVehicleSpeedArray());
                        int count1 = Constants2.getInstance().getVehicleSpeedArray().size();

                        if (!processedString.contains("DATA")
                                && !processedString.contains("SEARCHING") && !processedString.contains("STOPPED")) {
                            if (processedString.length() >= 12) {
                                String hexString = processedString.substring(8, 12);
                                Log.d("before hex to int", "010c: " + hexString);
                                int engineSpeed = (int) Long.parseLong(hexString, 16);

                                Log.d("hex to int", "010c: " + engineSpeed);
                                Constants2.getInstance().getVehicleEngineArray().add((float) engineSpeed);

                                rightBigLabel.setText(formatNumericString(String.format("%.0f", engineSpeed / 4f), "RPM"));
                            }

                        }
                    }
                    else if (choosedVehicle == 2) {
                        Constants3.getInstance().getTimeStampArray().add(formattedDate);
                        double hourBegin = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(0,2));
                        double hourEnd = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size()-1).substring(0,2));
                        double minuteBegin = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(2,4));
                        double minuteEnd = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size()-1).substring(2,4));
                        double secondBegin = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(4));
                        double secondEnd = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size()-1).substring(4));
                        double secondTotal = -hourBegin * 3600 - minuteBegin * 60 - secondBegin + hourEnd * 3600 + minuteEnd * 60 + secondEnd;
                        hourDiffFinal = (float) secondTotal / 3600;
                        float hourDiff = hourDiffFinal;

                        float sum1 = sum(Constants3.getInstance().getVehicleSpeedArray());
                        int count1 = Constants3.getInstance().getVehicleSpeedArray().size();

                        if (!processedString.contains("DATA")
                                && !processedString.contains("SEARCHING") && !processedString.contains("STOPPED")) {
                            if (processedString.length() >= 12) {
                                String hexString = processedString.substring(8, 12);
                                Log.d("before hex to int", "010c: " + hexString);
                                int engineSpeed = (int) Long.parseLong(hexString, 16);

                                Log.d("hex to int", "010c: " + engineSpeed);
                                Constants3.getInstance().getVehicleEngineArray().add((float) engineSpeed);

                                rightBigLabel.setText(formatNumericString(String.format("%.0f", engineSpeed / 4f), "RPM"));
                            }

                        }
                    }
                    else if (choosedVehicle == 3) {
                        Constants4.getInstance().getTimeStampArray().add(formattedDate);
                        double hourBegin = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(0,2));
                        double hourEnd = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size()-1).substring(0,2));
                        double minuteBegin = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(2,4));
                        double minuteEnd = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size()-1).substring(2,4));
                        double secondBegin = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(4));
                        double secondEnd = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size()-1).substring(4));
                        double secondTotal = -hourBegin * 3600 - minuteBegin * 60 - secondBegin + hourEnd * 3600 + minuteEnd * 60 + secondEnd;
                        hourDiffFinal = (float) secondTotal / 3600;
                        float hourDiff = hourDiffFinal;

                        float sum1 = sum(Constants4.getInstance().getVehicleSpeedArray());
                        int count1 = Constants4.getInstance().getVehicleSpeedArray().size();

                        if (!processedString.contains("DATA")
                                && !processedString.contains("SEARCHING") && !processedString.contains("STOPPED")) {
                            if (processedString.length() >= 12) {
                                String hexString = processedString.substring(8, 12);
                                Log.d("before hex to int", "010c: " + hexString);
                                int engineSpeed = (int) Long.parseLong(hexString, 16);

                                Log.d("hex to int", "010c: " + engineSpeed);
                                Constants4.getInstance().getVehicleEngineArray().add((float) engineSpeed);

                                rightBigLabel.setText(formatNumericString(String.format("%.0f", engineSpeed / 4f), "RPM"));
                            }

                        }
                    }

                    Log.d("010c", "processed string =======" + processedString);
                        // The next PID is requested whether or not this reply carried data, so the
                        // loop keeps running.
                        bt.send("010D", true);
                } else if (message.toString().contains("010D")) {
                    String processedString = new StringBuffer().append(tempStringLongString).toString().replaceAll(" ", "").replaceAll(">", "");
                    Log.d("010d", "processed string =======" + processedString);
                        if (!processedString.contains("DATA")
                                && !processedString.contains("SEARCHING") && !processedString.contains("STOPPED")) {
                            // Speed is a single byte in km/h, so 10 characters (echo, header and
                            // one byte) are enough.
                            if (processedString.length() >= 10) {

                                String hexString = processedString.substring(8, 10); // vehicle speed
                                Log.d("before hex to int", "010d: " + hexString);
                                int speed = (int) Long.parseLong(hexString, 16);

                                Log.d("hex to int", "010d: " + speed);

                                if (choosedVehicle == -1) {
                                    Constants0.getInstance().getVehicleSpeedArray().add((float) speed);

                                    if (Constants0.getInstance().getUsOrNonus() == true) {
                                        // km/h is converted to mph for display only; the stored
                                        // value stays in km/h. Example: 0x3C = 60 km/h, and 60 /
                                        // 1.60934 = 37 MPH.
                                        leftBigLabel.setText(formatNumericString(String.format("%.0f", (speed / 1.60934)), "MPH"));
                                    } else if (Constants0.getInstance().getUsOrNonus() == false) {
                                        leftBigLabel.setText(formatNumericString(String.format("%.0f", (float) speed), "KM/H"));
                                    }
                                }
                                else if (choosedVehicle == 0) {
                                    Constants1.getInstance().getVehicleSpeedArray().add((float) speed);

                                    if (Constants1.getInstance().getUsOrNonus() == true) {
                                        leftBigLabel.setText(formatNumericString(String.format("%.0f", (speed / 1.60934)), "MPH"));
                                    } else if (Constants1.getInstance().getUsOrNonus() == false) {
                                        leftBigLabel.setText(formatNumericString(String.format("%.0f", (float) speed), "KM/H"));
                                    }
                                }
                                else if (choosedVehicle == 1) {
                                    Constants2.getInstance().getVehicleSpeedArray().add((float) speed);

                                    if (Constants2.getInstance().getUsOrNonus() == true) {
                                        leftBigLabel.setText(formatNumericString(String.format("%.0f", (speed / 1.60934)), "MPH"));
                                    } else if (Constants2.getInstance().getUsOrNonus() == false) {
                                        leftBigLabel.setText(formatNumericString(String.format("%.0f", (float) speed), "KM/H"));
                                    }
                                }
                                else if (choosedVehicle == 2) {
                                    Constants3.getInstance().getVehicleSpeedArray().add((float) speed);

                                    if (Constants3.getInstance().getUsOrNonus() == true) {
                                        leftBigLabel.setText(formatNumericString(String.format("%.0f", (speed / 1.60934)), "MPH"));
                                    } else if (Constants3.getInstance().getUsOrNonus() == false) {
                                        leftBigLabel.setText(formatNumericString(String.format("%.0f", (float) speed), "KM/H"));
                                    }
                                }
                                else if (choosedVehicle == 3) {
                                    Constants4.getInstance().getVehicleSpeedArray().add((float) speed);

                                    if (Constants4.getInstance().getUsOrNonus() == true) {
                                        leftBigLabel.setText(formatNumericString(String.format("%.0f", (speed / 1.60934)), "MPH"));
                                    } else if (Constants4.getInstance().getUsOrNonus() == false) {
                                        leftBigLabel.setText(formatNumericString(String.format("%.0f", (float) speed), "KM/H"));
                                    }
                                }

                            }

                        } else if (processedString.contains("STOPPED")) {
                            // On "STOPPED", the string "at sp 0\r" is written through
                            // mTelnetiaOSBLEManager rather than bt. In ELM327 commands, "AT SP 0"
                            // selects automatic protocol search.
                            mTelnetiaOSBLEManager.writeData("at sp 0\r");
                        }

                    bt.send("0110", true);
                } else if (message.toString().contains("0110")) {
                        String processedString = new StringBuffer().append(tempStringLongString).toString().replaceAll(" ", "").replaceAll(">", "");
                        Log.d("0110", "processed string =======" + processedString);
                        if (!processedString.contains("DATA")
                                && !processedString.contains("SEARCHING") && !processedString.contains("STOPPED")) {
                            // Any valid MAF reply switches off the pressure-based estimate for the
                            // rest of this activity.
                            if (processedString.length() >= 12) {
                                mafAvailableOrNot = true;
                                String hexString = processedString.substring(8, 12); // maf high byte and low byte
                                Log.d("before hex to int", "0110: " + hexString);
                                // Raw MAF is two bytes, in hundredths of g/s.
                                int maf = (int) Long.parseLong(hexString, 16);

                                Log.d("hex to int", "0110: " + maf);

                                if (choosedVehicle == -1) {
                                    Constants0.getInstance().getMaf().add((float) maf);

                                    float sum1 = sum(Constants0.getInstance().getMaf());
                                    int count1 = Constants0.getInstance().getMaf().size();

                                    // These two getters are called but their results are not used.
                                    // The fuel-flow formula below uses fixed values instead.
                                    Constants0.getInstance().getFuelTypeAFRRatio();
                                    Constants0.getInstance().getFuelCompensationFactor();

                                    float timeDiff = hourDiffFinal;
                                    // The raw value is divided by 100 to get g/s. Multiplying by
                                    // 0.132277 gives lb of air per minute, dividing by 14.7 gives
                                    // fuel mass, multiplying by 60 gives lb per hour, and dividing
                                    // by 6.701 gives gal/h. Example: raw 1000 becomes 10 g/s and
                                    // about 0.81 gal/h.
                                    Constants0.getInstance().getFuelFlow().add(Float.valueOf((float) (maf * 0.132277 / 100 / 14.7 * 60 / 6.701 * 1)));

                                    float mafSum = sum(Constants0.getInstance().getVehicleMPGAVG());
                                    Log.d("Multigauge activity 5", "onReceive: sum mpg ====== " + mafSum);
                                    // This is the average of vehicleMPGAVG, not of MAF. If that
                                    // list is empty, float division by zero gives NaN rather than
                                    // an exception.
                                    float mafAvg = mafSum / (Constants0.getInstance().getVehicleMPGAVG().size());

                                    double hourBegin = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(0, 2));
                                    double hourEnd = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
                                    double minuteBegin = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(2, 4));
                                    double minuteEnd = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(2, 4));
                                    double secondBegin = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(4));
                                    double secondEnd = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(4));
                                    double secondTotal = -hourBegin * 3600 - minuteBegin * 60 - secondBegin + hourEnd * 3600 + minuteEnd * 60 + secondEnd;
                                    // The windows only advance when the elapsed seconds fall
                                    // exactly on a 60, 180 or 1800 second multiple at the moment a
                                    // reply arrives. Samples that miss that second skip the shift.
                                    if (secondTotal != 0) {
                                        if ((int) secondTotal % 60 == 0) {
                                            // Each window works as a fixed-length queue. The
                                            // oldest value is dropped, the current average is
                                            // appended, and the list is padded with zeros to 5, 10
                                            // or 4 entries. An empty list is never started here;
                                            // it must already hold at least one entry.
                                            if (Constants0.getInstance().getZeroToFiveArray().size() != 0) {
                                                Constants0.getInstance().getZeroToFiveArray().remove(0);
                                                Constants0.getInstance().getZeroToFiveArray().add(mafAvg);
                                                while (Constants0.getInstance().getZeroToFiveArray().size() < 5) {
                                                    Constants0.getInstance().getZeroToFiveArray().add((float) 0);
                                                }
                                            }
                                        }
                                        if ((int) secondTotal % 180 == 0) {
                                            if (Constants0.getInstance().getZeroToThirtyArray().size() != 0) {
                                                Constants0.getInstance().getZeroToThirtyArray().remove(0);
                                                Constants0.getInstance().getZeroToThirtyArray().add(mafAvg);
                                                while (Constants0.getInstance().getZeroToThirtyArray().size() < 10) {
                                                    Constants0.getInstance().getZeroToThirtyArray().add((float) 0);
                                                }
                                            }
                                        }
                                        if ((int) secondTotal % 1800 == 0) {
                                            if (Constants0.getInstance().getZeroToTwoArray().size() != 0) {
                                                Constants0.getInstance().getZeroToTwoArray().remove(0);
                                                Constants0.getInstance().getZeroToTwoArray().add(mafAvg);
                                                while (Constants0.getInstance().getZeroToTwoArray().size() < 4) {
                                                    Constants0.getInstance().getZeroToTwoArray().add((float) 0);
                                                }
                                            }
                                        }
                                    }

                                    int speedSize = Constants0.getInstance().getVehicleSpeedArray().size();
                                } else if (choosedVehicle == 0) {
                                    Constants1.getInstance().getMaf().add((float) maf);

                                    float sum1 = sum(Constants1.getInstance().getMaf());
                                    int count1 = Constants1.getInstance().getMaf().size();

                                    Constants1.getInstance().getFuelTypeAFRRatio();
                                    Constants1.getInstance().getFuelCompensationFactor();

                                    float timeDiff = hourDiffFinal;
                                    Constants1.getInstance().getFuelFlow().add(Float.valueOf((float) (maf * 0.132277 / 100 / 14.7 * 60 / 6.701 * 1)));

                                    float mafSum = sum(Constants1.getInstance().getVehicleMPGAVG());
                                    Log.d("Multigauge activity 5", "onReceive: sum mpg ====== " + mafSum);
                                    float mafAvg = mafSum / (Constants1.getInstance().getVehicleMPGAVG().size());

                                    double hourBegin = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(0, 2));
                                    double hourEnd = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
                                    double minuteBegin = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(2, 4));
                                    double minuteEnd = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(2, 4));
                                    double secondBegin = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(4));
                                    double secondEnd = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(4));
                                    double secondTotal = -hourBegin * 3600 - minuteBegin * 60 - secondBegin + hourEnd * 3600 + minuteEnd * 60 + secondEnd;
                                    if (secondTotal != 0) {
                                        if ((int) secondTotal % 60 == 0) {
                                            if (Constants1.getInstance().getZeroToFiveArray().size() != 0) {
                                                Constants1.getInstance().getZeroToFiveArray().remove(0);
                                                Constants1.getInstance().getZeroToFiveArray().add(mafAvg);
                                                while (Constants1.getInstance().getZeroToFiveArray().size() < 5) {
                                                    Constants1.getInstance().getZeroToFiveArray().add((float) 0);
                                                }
                                            }
                                        }
                                        if ((int) secondTotal % 180 == 0) {
                                            if (Constants1.getInstance().getZeroToThirtyArray().size() != 0) {
                                                Constants1.getInstance().getZeroToThirtyArray().remove(0);
                                                Constants1.getInstance().getZeroToThirtyArray().add(mafAvg);
                                                while (Constants1.getInstance().getZeroToThirtyArray().size() < 10) {
                                                    Constants1.getInstance().getZeroToThirtyArray().add((float) 0);
                                                }
                                            }
                                        }
                                        if ((int) secondTotal % 1800 == 0) {
                                            if (Constants1.getInstance().getZeroToTwoArray().size() != 0) {
                                                Constants1.getInstance().getZeroToTwoArray().remove(0);
                                                Constants1.getInstance().getZeroToTwoArray().add(mafAvg);
                                                while (Constants1.getInstance().getZeroToTwoArray().size() < 4) {
                                                    Constants1.getInstance().getZeroToTwoArray().add((float) 0);
                                                }
                                            }
                                        }
                                    }

                                    int speedSize = Constants1.getInstance().getVehicleSpeedArray().size();
                                }
                                else if (choosedVehicle == 1) {
                                    Constants2.getInstance().getMaf().add((float) maf);

                                    float sum1 = sum(Constants2.getInstance().getMaf());
                                    int count1 = Constants2.getInstance().getMaf().size();

                                    Constants2.getInstance().getFuelTypeAFRRatio();
                                    Constants2.getInstance().getFuelCompensationFactor();

                                    float timeDiff = hourDiffFinal;
                                    Constants2.getInstance().getFuelFlow().add(Float.valueOf((float) (maf * 0.132277 / 100 / 14.7 * 60 / 6.701 * 1)));

                                    float mafSum = sum(Constants2.getInstance().getVehicleMPGAVG());
                                    Log.d("Multigauge activity 5", "onReceive: sum mpg ====== " + mafSum);
                                    float mafAvg = mafSum / (Constants2.getInstance().getVehicleMPGAVG().size());

                                    double hourBegin = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(0, 2));
                                    double hourEnd = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
                                    double minuteBegin = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(2, 4));
                                    double minuteEnd = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(2, 4));
                                    double secondBegin = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(4));
                                    double secondEnd = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(4));
                                    double secondTotal = -hourBegin * 3600 - minuteBegin * 60 - secondBegin + hourEnd * 3600 + minuteEnd * 60 + secondEnd;
                                    if (secondTotal != 0) {
                                        if ((int) secondTotal % 60 == 0) {
                                            if (Constants2.getInstance().getZeroToFiveArray().size() != 0) {
                                                Constants2.getInstance().getZeroToFiveArray().remove(0);
                                                Constants2.getInstance().getZeroToFiveArray().add(mafAvg);
                                                while (Constants2.getInstance().getZeroToFiveArray().size() < 5) {
                                                    Constants2.getInstance().getZeroToFiveArray().add((float) 0);
                                                }
                                            }
                                        }
                                        if ((int) secondTotal % 180 == 0) {
                                            if (Constants2.getInstance().getZeroToThirtyArray().size() != 0) {
                                                Constants2.getInstance().getZeroToThirtyArray().remove(0);
                                                Constants2.getInstance().getZeroToThirtyArray().add(mafAvg);
                                                while (Constants2.getInstance().getZeroToThirtyArray().size() < 10) {
                                                    Constants2.getInstance().getZeroToThirtyArray().add((float) 0);
                                                }
                                            }
                                        }
                                        if ((int) secondTotal % 1800 == 0) {
                                            if (Constants2.getInstance().getZeroToTwoArray().size() != 0) {
                                                Constants2.getInstance().getZeroToTwoArray().remove(0);
                                                Constants2.getInstance().getZeroToTwoArray().add(mafAvg);
                                                while (Constants2.getInstance().getZeroToTwoArray().size() < 4) {
                                                    Constants2.getInstance().getZeroToTwoArray().add((float) 0);
                                                }
                                            }
                                        }
                                    }

                                    int speedSize = Constants2.getInstance().getVehicleSpeedArray().size();
                                }
                                else if (choosedVehicle == 2) {
                                    Constants3.getInstance().getMaf().add((float) maf);

                                    float sum1 = sum(Constants3.getInstance().getMaf());
                                    int count1 = Constants3.getInstance().getMaf().size();

                                    Constants3.getInstance().getFuelTypeAFRRatio();
                                    Constants3.getInstance().getFuelCompensationFactor();

                                    float timeDiff = hourDiffFinal;
                                    Constants3.getInstance().getFuelFlow().add(Float.valueOf((float) (maf * 0.132277 / 100 / 14.7 * 60 / 6.701 * 1)));

                                    float mafSum = sum(Constants3.getInstance().getVehicleMPGAVG());
                                    Log.d("Multigauge activity 5", "onReceive: sum mpg ====== " + mafSum);
                                    float mafAvg = mafSum / (Constants3.getInstance().getVehicleMPGAVG().size());

                                    double hourBegin = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(0, 2));
                                    double hourEnd = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
                                    double minuteBegin = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(2, 4));
                                    double minuteEnd = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(2, 4));
                                    double secondBegin = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(4));
                                    double secondEnd = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(4));
                                    double secondTotal = -hourBegin * 3600 - minuteBegin * 60 - secondBegin + hourEnd * 3600 + minuteEnd * 60 + secondEnd;
                                    if (secondTotal != 0) {
                                        if ((int) secondTotal % 60 == 0) {
                                            if (Constants3.getInstance().getZeroToFiveArray().size() != 0) {
                                                Constants3.getInstance().getZeroToFiveArray().remove(0);
                                                Constants3.getInstance().getZeroToFiveArray().add(mafAvg);
                                                while (Constants3.getInstance().getZeroToFiveArray().size() < 5) {
                                                    Constants3.getInstance().getZeroToFiveArray().add((float) 0);
                                                }
                                            }
                                        }
                                        if ((int) secondTotal % 180 == 0) {
                                            if (Constants3.getInstance().getZeroToThirtyArray().size() != 0) {
                                                Constants3.getInstance().getZeroToThirtyArray().remove(0);
                                                Constants3.getInstance().getZeroToThirtyArray().add(mafAvg);
                                                while (Constants3.getInstance().getZeroToThirtyArray().size() < 10) {
                                                    Constants3.getInstance().getZeroToThirtyArray().add((float) 0);
                                                }
                                            }
                                        }
                                        if ((int) secondTotal % 1800 == 0) {
                                            if (Constants3.getInstance().getZeroToTwoArray().size() != 0) {
                                                Constants3.getInstance().getZeroToTwoArray().remove(0);
                                                Constants3.getInstance().getZeroToTwoArray().add(mafAvg);
                                                while (Constants3.getInstance().getZeroToTwoArray().size() < 4) {
                                                    Constants3.getInstance().getZeroToTwoArray().add((float) 0);
                                                }
                                            }
                                        }
                                    }

                                    int speedSize = Constants3.getInstance().getVehicleSpeedArray().size();
                                }
                                else if (choosedVehicle == 3) {
                                    Constants4.getInstance().getMaf().add((float) maf);

                                    float sum1 = sum(Constants4.getInstance().getMaf());
                                    int count1 = Constants4.getInstance().getMaf().size();

                                    Constants4.getInstance().getFuelTypeAFRRatio();
                                    Constants4.getInstance().getFuelCompensationFactor();

                                    float timeDiff = hourDiffFinal;
                                    Constants4.getInstance().getFuelFlow().add(Float.valueOf((float) (maf * 0.132277 / 100 / 14.7 * 60 / 6.701 * 1)));

                                    float mafSum = sum(Constants4.getInstance().getVehicleMPGAVG());
                                    Log.d("Multigauge activity 5", "onReceive: sum mpg ====== " + mafSum);
                                    float mafAvg = mafSum / (Constants4.getInstance().getVehicleMPGAVG().size());

                                    double hourBegin = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(0, 2));
                                    double hourEnd = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
                                    double minuteBegin = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(2, 4));
                                    double minuteEnd = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(2, 4));
                                    double secondBegin = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(4));
                                    double secondEnd = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(4));
                                    double secondTotal = -hourBegin * 3600 - minuteBegin * 60 - secondBegin + hourEnd * 3600 + minuteEnd * 60 + secondEnd;
                                    if (secondTotal != 0) {
                                        if ((int) secondTotal % 60 == 0) {
                                            if (Constants4.getInstance().getZeroToFiveArray().size() != 0) {
                                                Constants4.getInstance().getZeroToFiveArray().remove(0);
                                                Constants4.getInstance().getZeroToFiveArray().add(mafAvg);
                                                while (Constants4.getInstance().getZeroToFiveArray().size() < 5) {
                                                    Constants4.getInstance().getZeroToFiveArray().add((float) 0);
                                                }
                                            }
                                        }
                                        if ((int) secondTotal % 180 == 0) {
                                            if (Constants4.getInstance().getZeroToThirtyArray().size() != 0) {
                                                Constants4.getInstance().getZeroToThirtyArray().remove(0);
                                                Constants4.getInstance().getZeroToThirtyArray().add(mafAvg);
                                                while (Constants4.getInstance().getZeroToThirtyArray().size() < 10) {
                                                    Constants4.getInstance().getZeroToThirtyArray().add((float) 0);
                                                }
                                            }
                                        }
                                        if ((int) secondTotal % 1800 == 0) {
                                            if (Constants4.getInstance().getZeroToTwoArray().size() != 0) {
                                                Constants4.getInstance().getZeroToTwoArray().remove(0);
                                                Constants4.getInstance().getZeroToTwoArray().add(mafAvg);
                                                while (Constants4.getInstance().getZeroToTwoArray().size() < 4) {
                                                    Constants4.getInstance().getZeroToTwoArray().add((float) 0);
                                                }
                                            }
                                        }
                                    }

                                    int speedSize = Constants4.getInstance().getVehicleSpeedArray().size();
                                }

                            }

                        } else if (processedString.contains("STOPPED")) {
                            mTelnetiaOSBLEManager.writeData("at sp 0\r");
                        }

                    bt.send("010B", true);
                } else if (message.toString().contains("010B")) {
                    String processedString = new StringBuffer().append(tempStringLongString).toString().replaceAll(" ", "").replaceAll(">", "");
                    Log.d("010b", "processed string =======" + processedString);
                    if (!processedString.contains("DATA")
                            && !processedString.contains("SEARCHING") && !processedString.contains("STOPPED")) {
                        if (processedString.length() >= 10) {

                            String hexString = processedString.substring(8, 10); // intake manifold pressure
                            Log.d("before hex to int", "010b: " + hexString);
                            int intakePressure = (int) Long.parseLong(hexString, 16);
                            Log.d("hex to int", "010b: " + intakePressure);

                            if (choosedVehicle == -1) {
                                Constants0.getInstance().getMap().add((float) intakePressure);
                                if (!mafAvailableOrNot) {
                                    // no MAF sensor: estimate the air flow from the manifold pressure in inHg
                                    double pressureInHg = intakePressure * 0.2953;
                                    // The three bands form a piecewise-linear map from pressure to
                                    // air flow. Each result is divided by 0.132277 so it is in the
                                    // same g/s-style unit as real MAF readings, and it is appended
                                    // to the same maf list.
                                    if (pressureInHg >= 11.6) {
                                        Constants0.getInstance().getMaf().add((float) ((pressureInHg - 6.0) / 2.8 / 0.132277));
                                    } else if (pressureInHg >= 7.8 && pressureInHg < 11.6) {
                                        Constants0.getInstance().getMaf().add((float) ((pressureInHg - 3.8) / 4.0 / 0.132277));
                                    } else {
                                        Constants0.getInstance().getMaf().add((float) (pressureInHg / 7.8 / 0.132277));
                                    }
                                    int speedSize = Constants0.getInstance().getVehicleSpeedArray().size();
                                    int mafSize = Constants0.getInstance().getMaf().size();
                                    // Takes the last speed sample. An empty speed list makes
                                    // get(-1) throw, so 010D must have produced data before this
                                    // point.
                                    float speed = Constants0.getInstance().getVehicleSpeedArray().get(speedSize - 1);
                                    float lastMaf = Constants0.getInstance().getMaf().get(mafSize - 1);

                                    float mafSum = sum(Constants0.getInstance().getVehicleMPGAVG());
                                    Log.d("Multigauge activity 5", "onReceive: sum mpg ====== " + mafSum);
                                    float mafAvg = mafSum / (Constants0.getInstance().getVehicleMPGAVG().size());

                                    double hourBegin = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(0, 2));
                                    double hourEnd = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
                                    double minuteBegin = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(2, 4));
                                    double minuteEnd = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(2, 4));
                                    double secondBegin = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(4));
                                    double secondEnd = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(4));
                                    double secondTotal = -hourBegin * 3600 - minuteBegin * 60 - secondBegin + hourEnd * 3600 + minuteEnd * 60 + secondEnd;
                                    if (secondTotal != 0) {
                                        if ((int) secondTotal % 60 == 0) {
                                            if (Constants0.getInstance().getZeroToFiveArray().size() != 0) {
                                                Constants0.getInstance().getZeroToFiveArray().remove(0);
                                                Constants0.getInstance().getZeroToFiveArray().add(mafAvg);
                                                while (Constants0.getInstance().getZeroToFiveArray().size() < 5) {
                                                    Constants0.getInstance().getZeroToFiveArray().add((float) 0);
                                                }
                                            }
                                        }
                                        if ((int) secondTotal % 180 == 0) {
                                            if (Constants0.getInstance().getZeroToThirtyArray().size() != 0) {
                                                Constants0.getInstance().getZeroToThirtyArray().remove(0);
                                                Constants0.getInstance().getZeroToThirtyArray().add(mafAvg);
                                                while (Constants0.getInstance().getZeroToThirtyArray().size() < 10) {
                                                    Constants0.getInstance().getZeroToThirtyArray().add((float) 0);
                                                }
                                            }
                                        }
                                        if ((int) secondTotal % 1800 == 0) {
                                            if (Constants0.getInstance().getZeroToTwoArray().size() != 0) {
                                                Constants0.getInstance().getZeroToTwoArray().remove(0);
                                                Constants0.getInstance().getZeroToTwoArray().add(mafAvg);
                                                while (Constants0.getInstance().getZeroToTwoArray().size() < 4) {
                                                    Constants0.getInstance().getZeroToTwoArray().add((float) 0);
                                                }
                                            }
                                        }
                                    }
                                }
                            } else if (choosedVehicle == 0) {
                                Constants1.getInstance().getMap().add((float) intakePressure);
                                if (!mafAvailableOrNot) {
                                    // no MAF sensor: estimate the air flow from the manifold pressure in inHg
                                    double pressureInHg = intakePressure * 0.2953;
                                    if (pressureInHg >= 11.6) {
                                        Constants1.getInstance().getMaf().add((float) ((pressureInHg - 6.0) / 2.8 / 0.132277));
                                    } else if (pressureInHg >= 7.8 && pressureInHg < 11.6) {
                                        Constants1.getInstance().getMaf().add((float) ((pressureInHg - 3.8) / 4.0 / 0.132277));
                                    } else {
                                        Constants1.getInstance().getMaf().add((float) (pressureInHg / 7.8 / 0.132277));
                                    }
                                    int speedSize = Constants1.getInstance().getVehicleSpeedArray().size();
                                    int mafSize = Constants1.getInstance().getMaf().size();
                                    float speed = Constants1.getInstance().getVehicleSpeedArray().get(speedSize - 1);
                                    float lastMaf = Constants1.getInstance().getMaf().get(mafSize - 1);

                                    float mafSum = sum(Constants1.getInstance().getVehicleMPGAVG());
                                    Log.d("Multigauge activity 5", "onReceive: sum mpg ====== " + mafSum);
                                    float mafAvg = mafSum / (Constants1.getInstance().getVehicleMPGAVG().size());

                                    double hourBegin = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(0, 2));
                                    double hourEnd = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
                                    double minuteBegin = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(2, 4));
                                    double minuteEnd = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(2, 4));
                                    double secondBegin = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(4));
                                    double secondEnd = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(4));
                                    double secondTotal = -hourBegin * 3600 - minuteBegin * 60 - secondBegin + hourEnd * 3600 + minuteEnd * 60 + secondEnd;
                                    if (secondTotal != 0) {
                                        if ((int) secondTotal % 60 == 0) {
                                            if (Constants1.getInstance().getZeroToFiveArray().size() != 0) {
                                                Constants1.getInstance().getZeroToFiveArray().remove(0);
                                                Constants1.getInstance().getZeroToFiveArray().add(mafAvg);
                                                while (Constants1.getInstance().getZeroToFiveArray().size() < 5) {
                                                    Constants1.getInstance().getZeroToFiveArray().add((float) 0);
                                                }
                                            }
                                        }
                                        if ((int) secondTotal % 180 == 0) {
                                            if (Constants1.getInstance().getZeroToThirtyArray().size() != 0) {
                                                Constants1.getInstance().getZeroToThirtyArray().remove(0);
                                                Constants1.getInstance().getZeroToThirtyArray().add(mafAvg);
                                                while (Constants1.getInstance().getZeroToThirtyArray().size() < 10) {
                                                    Constants1.getInstance().getZeroToThirtyArray().add((float) 0);
                                                }
                                            }
                                        }
                                        if ((int) secondTotal % 1800 == 0) {
                                            if (Constants1.getInstance().getZeroToTwoArray().size() != 0) {
                                                Constants1.getInstance().getZeroToTwoArray().remove(0);
                                                Constants1.getInstance().getZeroToTwoArray().add(mafAvg);
                                                while (Constants1.getInstance().getZeroToTwoArray().size() < 4) {
                                                    Constants1.getInstance().getZeroToTwoArray().add((float) 0);
                                                }
                                            }
                                        }
                                    }
                                }
                            } else if (choosedVehicle == 1) {
                                Constants2.getInstance().getMap().add((float) intakePressure);
                                if (!mafAvailableOrNot) {
                                    // no MAF sensor: estimate the air flow from the manifold pressure in inHg
                                    double pressureInHg = intakePressure * 0.2953;
                                    if (pressureInHg >= 11.6) {
                                        Constants2.getInstance().getMaf().add((float) ((pressureInHg - 6.0) / 2.8 / 0.132277));
                                    } else if (pressureInHg >= 7.8 && pressureInHg < 11.6) {
                                        Constants2.getInstance().getMaf().add((float) ((pressureInHg - 3.8) / 4.0 / 0.132277));
                                    } else {
                                        Constants2.getInstance().getMaf().add((float) (pressureInHg / 7.8 / 0.132277));
                                    }
                                    int speedSize = Constants2.getInstance().getVehicleSpeedArray().size();
                                    int mafSize = Constants2.getInstance().getMaf().size();
                                    float speed = Constants2.getInstance().getVehicleSpeedArray().get(speedSize - 1);
                                    float lastMaf = Constants2.getInstance().getMaf().get(mafSize - 1);

                                    float mafSum = sum(Constants2.getInstance().getVehicleMPGAVG());
                                    Log.d("Multigauge activity 5", "onReceive: sum mpg ====== " + mafSum);
                                    float mafAvg = mafSum / (Constants2.getInstance().getVehicleMPGAVG().size());

                                    double hourBegin = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(0, 2));
                                    double hourEnd = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
                                    double minuteBegin = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(2, 4));
                                    double minuteEnd = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(2, 4));
                                    double secondBegin = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(4));
                                    double secondEnd = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(4));
                                    double secondTotal = -hourBegin * 3600 - minuteBegin * 60 - secondBegin + hourEnd * 3600 + minuteEnd * 60 + secondEnd;
                                    if (secondTotal != 0) {
                                        if ((int) secondTotal % 60 == 0) {
                                            if (Constants2.getInstance().getZeroToFiveArray().size() != 0) {
                                                Constants2.getInstance().getZeroToFiveArray().remove(0);
                                                Constants2.getInstance().getZeroToFiveArray().add(mafAvg);
                                                while (Constants2.getInstance().getZeroToFiveArray().size() < 5) {
                                                    Constants2.getInstance().getZeroToFiveArray().add((float) 0);
                                                }
                                            }
                                        }
                                        if ((int) secondTotal % 180 == 0) {
                                            if (Constants2.getInstance().getZeroToThirtyArray().size() != 0) {
                                                Constants2.getInstance().getZeroToThirtyArray().remove(0);
                                                Constants2.getInstance().getZeroToThirtyArray().add(mafAvg);
                                                while (Constants2.getInstance().getZeroToThirtyArray().size() < 10) {
                                                    Constants2.getInstance().getZeroToThirtyArray().add((float) 0);
                                                }
                                            }
                                        }
                                        if ((int) secondTotal % 1800 == 0) {
                                            if (Constants2.getInstance().getZeroToTwoArray().size() != 0) {
                                                Constants2.getInstance().getZeroToTwoArray().remove(0);
                                                Constants2.getInstance().getZeroToTwoArray().add(mafAvg);
                                                while (Constants2.getInstance().getZeroToTwoArray().size() < 4) {
                                                    Constants2.getInstance().getZeroToTwoArray().add((float) 0);
                                                }
                                            }
                                        }
                                    }
                                }
                            } else if (choosedVehicle == 2) {
                                Constants3.getInstance().getMap().add((float) intakePressure);
                                if (!mafAvailableOrNot) {
                                    // no MAF sensor: estimate the air flow from the manifold pressure in inHg
                                    double pressureInHg = intakePressure * 0.2953;
                                    if (pressureInHg >= 11.6) {
                                        Constants3.getInstance().getMaf().add((float) ((pressureInHg - 6.0) / 2.8 / 0.132277));
                                    } else if (pressureInHg >= 7.8 && pressureInHg < 11.6) {
                                        Constants3.getInstance().getMaf().add((float) ((pressureInHg - 3.8) / 4.0 / 0.132277));
                                    } else {
                                        Constants3.getInstance().getMaf().add((float) (pressureInHg / 7.8 / 0.132277));
                                    }
                                    int speedSize = Constants3.getInstance().getVehicleSpeedArray().size();
                                    int mafSize = Constants3.getInstance().getMaf().size();
                                    float speed = Constants3.getInstance().getVehicleSpeedArray().get(speedSize - 1);
                                    float lastMaf = Constants3.getInstance().getMaf().get(mafSize - 1);

                                    float mafSum = sum(Constants3.getInstance().getVehicleMPGAVG());
                                    Log.d("Multigauge activity 5", "onReceive: sum mpg ====== " + mafSum);
                                    float mafAvg = mafSum / (Constants3.getInstance().getVehicleMPGAVG().size());

                                    double hourBegin = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(0, 2));
                                    double hourEnd = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
                                    double minuteBegin = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(2, 4));
                                    double minuteEnd = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(2, 4));
                                    double secondBegin = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(4));
                                    double secondEnd = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(4));
                                    double secondTotal = -hourBegin * 3600 - minuteBegin * 60 - secondBegin + hourEnd * 3600 + minuteEnd * 60 + secondEnd;
                                    if (secondTotal != 0) {
                                        if ((int) secondTotal % 60 == 0) {
                                            if (Constants3.getInstance().getZeroToFiveArray().size() != 0) {
                                                Constants3.getInstance().getZeroToFiveArray().remove(0);
                                                Constants3.getInstance().getZeroToFiveArray().add(mafAvg);
                                                while (Constants3.getInstance().getZeroToFiveArray().size() < 5) {
                                                    Constants3.getInstance().getZeroToFiveArray().add((float) 0);
                                                }
                                            }
                                        }
                                        if ((int) secondTotal % 180 == 0) {
                                            if (Constants3.getInstance().getZeroToThirtyArray().size() != 0) {
                                                Constants3.getInstance().getZeroToThirtyArray().remove(0);
                                                Constants3.getInstance().getZeroToThirtyArray().add(mafAvg);
                                                while (Constants3.getInstance().getZeroToThirtyArray().size() < 10) {
                                                    Constants3.getInstance().getZeroToThirtyArray().add((float) 0);
                                                }
                                            }
                                        }
                                        if ((int) secondTotal % 1800 == 0) {
                                            if (Constants3.getInstance().getZeroToTwoArray().size() != 0) {
                                                Constants3.getInstance().getZeroToTwoArray().remove(0);
                                                Constants3.getInstance().getZeroToTwoArray().add(mafAvg);
                                                while (Constants3.getInstance().getZeroToTwoArray().size() < 4) {
                                                    Constants3.getInstance().getZeroToTwoArray().add((float) 0);
                                                }
                                            }
                                        }
                                    }
                                }
                            } else if (choosedVehicle == 3) {
                                Constants4.getInstance().getMap().add((float) intakePressure);
                                if (!mafAvailableOrNot) {
                                    // no MAF sensor: estimate the air flow from the manifold pressure in inHg
                                    double pressureInHg = intakePressure * 0.2953;
                                    if (pressureInHg >= 11.6) {
                                        Constants4.getInstance().getMaf().add((float) ((pressureInHg - 6.0) / 2.8 / 0.132277));
                                    } else if (pressureInHg >= 7.8 && pressureInHg < 11.6) {
                                        Constants4.getInstance().getMaf().add((float) ((pressureInHg - 3.8) / 4.0 / 0.132277));
                                    } else {
                                        Constants4.getInstance().getMaf().add((float) (pressureInHg / 7.8 / 0.132277));
                                    }
                                    int speedSize = Constants4.getInstance().getVehicleSpeedArray().size();
                                    int mafSize = Constants4.getInstance().getMaf().size();
                                    float speed = Constants4.getInstance().getVehicleSpeedArray().get(speedSize - 1);
                                    float lastMaf = Constants4.getInstance().getMaf().get(mafSize - 1);

                                    float mafSum = sum(Constants4.getInstance().getVehicleMPGAVG());
                                    Log.d("Multigauge activity 5", "onReceive: sum mpg ====== " + mafSum);
                                    float mafAvg = mafSum / (Constants4.getInstance().getVehicleMPGAVG().size());

                                    double hourBegin = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(0, 2));
                                    double hourEnd = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(0, 2));
                                    double minuteBegin = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(2, 4));
                                    double minuteEnd = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(2, 4));
                                    double secondBegin = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(4));
                                    double secondEnd = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(4));
                                    double secondTotal = -hourBegin * 3600 - minuteBegin * 60 - secondBegin + hourEnd * 3600 + minuteEnd * 60 + secondEnd;
                                    if (secondTotal != 0) {
                                        if ((int) secondTotal % 60 == 0) {
                                            if (Constants4.getInstance().getZeroToFiveArray().size() != 0) {
                                                Constants4.getInstance().getZeroToFiveArray().remove(0);
                                                Constants4.getInstance().getZeroToFiveArray().add(mafAvg);
                                                while (Constants4.getInstance().getZeroToFiveArray().size() < 5) {
                                                    Constants4.getInstance().getZeroToFiveArray().add((float) 0);
                                                }
                                            }
                                        }
                                        if ((int) secondTotal % 180 == 0) {
                                            if (Constants4.getInstance().getZeroToThirtyArray().size() != 0) {
                                                Constants4.getInstance().getZeroToThirtyArray().remove(0);
                                                Constants4.getInstance().getZeroToThirtyArray().add(mafAvg);
                                                while (Constants4.getInstance().getZeroToThirtyArray().size() < 10) {
                                                    Constants4.getInstance().getZeroToThirtyArray().add((float) 0);
                                                }
                                            }
                                        }
                                        if ((int) secondTotal % 1800 == 0) {
                                            if (Constants4.getInstance().getZeroToTwoArray().size() != 0) {
                                                Constants4.getInstance().getZeroToTwoArray().remove(0);
                                                Constants4.getInstance().getZeroToTwoArray().add(mafAvg);
                                                while (Constants4.getInstance().getZeroToTwoArray().size() < 4) {
                                                    Constants4.getInstance().getZeroToTwoArray().add((float) 0);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    } else if (processedString.contains("STOPPED")) {
                        mTelnetiaOSBLEManager.writeData("at sp 0\r");
                    }

                    bt.send("0133", true);
                } else if (message.toString().contains("0133")) {
                    String processedString = new StringBuffer().append(tempStringLongString).toString().replaceAll(" ", "").replaceAll(">", "");
                    Log.d("0133", "processed string =======" + processedString);
                    if (!processedString.contains("DATA")
                            && !processedString.contains("SEARCHING") && !processedString.contains("STOPPED")) {
                            // Barometric pressure is a single byte in kPa and is stored
                            // unconverted.
                            if (processedString.length() >= 10) {

                                String hexString = processedString.substring(8, 10); // barometric pressure
                                Log.d("before hex to int", "0133: " + hexString);
                                int baroPressure = (int) Long.parseLong(hexString, 16);
                                Log.d("hex to int", "0133: " + baroPressure);

                                if (choosedVehicle == -1) {
                                    Constants0.getInstance().getBaroPressure().add((float) baroPressure);
                                } else if (choosedVehicle == 0) {
                                    Constants1.getInstance().getBaroPressure().add((float) baroPressure);
                                } else if (choosedVehicle == 1) {
                                    Constants2.getInstance().getBaroPressure().add((float) baroPressure);
                                } else if (choosedVehicle == 2) {
                                    Constants3.getInstance().getBaroPressure().add((float) baroPressure);
                                } else if (choosedVehicle == 3) {
                                    Constants4.getInstance().getBaroPressure().add((float) baroPressure);
                                }
                            }

                        }

                    // Closes the polling cycle by requesting engine speed again.
                    bt.send("010C", true);

                }

                // The buffer is cleared after every message, whichever branch ran, so fragments
                // are never joined across replies.
                tempStringLongString.setLength(0);
            } // End of onDataReceived
        });

        bt.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() {
            @Override
            public void onDeviceConnected(String name, String address) {

            }
            @Override
            public void onDeviceDisconnected() {
            }
            @Override
            public void onDeviceConnectionFailed() {
            }
        });

    }

}
