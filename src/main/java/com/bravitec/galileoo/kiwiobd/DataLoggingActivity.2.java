package com.bravitec.galileoo.kiwiobd;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.bravitec.galileo.kiwi_obd.R;
import com.telnetia.telnetia_ble.BLECallbacks;
import com.telnetia.telnetia_ble_command.TelnetiaOSBLEManager;

import model.BluetoothSPP;
import model.BluetoothSPPSingleton;
import model.Constants0;
import model.Constants1;
import model.Constants2;
import model.Constants3;
import model.Constants4;
import model.GlobalLicense;
import model.TelnetiaOSBLEManagerSingleton;
import model.TelnetiaOSBLEService;

public class DataLoggingActivity extends AppCompatActivity  {

    Button firstButton;
    Button secondButton;
    Button thirdButton;
    Button fourthButton;

    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;
    private boolean mBound;
    private boolean mConnected;
    private boolean mConnecting;
    private Handler mHandler;
    private ServiceConnection mConnection;
    private LocalBroadcastManager mLocalBroadcastManager;
    private Runnable mStopScanTask;
    private Runnable mConnectTimeoutTask;
    private IntentFilter mReceiverIntentFilter;
    private BroadcastReceiver mBroadcastReceiver;
    private TelnetiaOSBLEService mService;
    ListView listView;

    private Boolean zeroOneOneOneAppearOrNotStatus; //throttle position
    private Boolean zeroOneZeroAAppearOrNotStatus; // fuel pressure
    private Boolean zeroOneFourTwoAppearOrNotStatus;
    private Boolean zeroOneZeroThreeAppearOrNotStatus; //fuel system status
    private Boolean zeroOneZeroFourAppearOrNotStatus; //calculated engine load
    private Boolean zeroOneFourThreeAppearOrNotStatus;
    private Boolean zeroOneZeroSixAppearOrNotStatus; //short term fuel bank 1
    private Boolean zeroOneZeroSevenAppearOrNotStatus; //long term fuel bank 1
    private Boolean zeroOneZeroEightAppearOrNotStatus; //sort term fuel bank 2
    private Boolean zeroOneZeroNineAppearOrNotStatus; //long term fuel bank 2
    private Boolean zeroOneOneNineAppearOrNotStatus; //oxygen sensor 6
    private Boolean zeroOneOneFourAppearOrNotStatus; //oxygen sensor 1
    private Boolean zeroOneZeroFAppearOrNotStatus; // intake air temperature
    private Boolean zeroOneZeroEAppearOrNotStatus; //timing advance
    private Boolean zeroOneZeroFiveAppearOrNotStatus; //engine coolant temperature
    private Boolean zeroOneOneFiveAppearOrNotStatus; //oxygen sensor 2
    private Boolean zeroOneOneEightAppearOrNotStatus; //oxygen sensor 5
    private Boolean zeroOneThreeThreeAppearOrNotStatus; //barometric pressure
    private Boolean zeroOneTwoFAppearOrNotStatus;
    private Boolean zeroOneThreeCAppearOrNotStatus; //catalyst temperature: bank 1, sensor 1
    private Boolean zeroOneThreeDAppearOrNotStatus; //catalyst temperature: bank 2, sensor 1
    private Boolean zeroOneThreeEAppearOrNotStatus; //catalyst temperature: bank 1, sensor 2
    private Boolean zeroOneThreeFAppearOrNotStatus; //catalyst temperature: bank 2, sensor2
    int choosedVehicle;
    Boolean mafAvailableOrNot;
    private Boolean recording;

    StringBuffer tempStringLongString;

    BluetoothSPP bt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_datalogging);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#383B94")));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        firstButton = (Button) findViewById(R.id.data_logging_firstbutton);
        secondButton = (Button) findViewById(R.id.data_logging_secondbutton);
        thirdButton = (Button) findViewById(R.id.data_logging_thirdbutton);
        fourthButton = (Button) findViewById(R.id.data_logging_fourthbutton);
        // The same private "myPref" file holds the vehicle choice, the SPP checkbox and the data
        // logging license flag.
        final SharedPreferences pref = getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
        // -1 means no vehicle has been chosen, and it maps to Constants0 below.
        choosedVehicle = pref.getInt("chooseVehicle", -1);
        Log.d("Data Logging Activity", "DL onCreate: choosed vehicle ===== "+ choosedVehicle);

        mafAvailableOrNot = false;
        listView = (ListView) findViewById(R.id.list_view_data_logging_main_page);


        // Every PID flag starts as true, so every row is shown until something clears a flag.
        zeroOneZeroFiveAppearOrNotStatus = true; // engine coolant temperature
        zeroOneZeroFAppearOrNotStatus = true; //intake air temperature
        zeroOneThreeThreeAppearOrNotStatus = true; // barometric pressure
        zeroOneTwoFAppearOrNotStatus = true;
        zeroOneZeroAAppearOrNotStatus = true; // fuel pressure
        zeroOneFourTwoAppearOrNotStatus = true;
        zeroOneZeroThreeAppearOrNotStatus = true; // fuel system status
        zeroOneZeroFourAppearOrNotStatus = true; // calculated engine load
        zeroOneFourThreeAppearOrNotStatus = true;
        zeroOneOneOneAppearOrNotStatus = true;
        zeroOneZeroEAppearOrNotStatus = true; // timing advance
        zeroOneZeroSixAppearOrNotStatus = true; // short term fuel trim bank 1
        zeroOneZeroSevenAppearOrNotStatus = true;// long term fuel trim bank 1
        zeroOneZeroEightAppearOrNotStatus = true; // short term fuel trim bank 2
        zeroOneZeroNineAppearOrNotStatus = true; // long term fuel trim bank 2
        zeroOneOneFourAppearOrNotStatus = true; // oxygen sensor 1
        zeroOneOneFiveAppearOrNotStatus = true; // oxygen sensor 2
        zeroOneOneEightAppearOrNotStatus = true; //oxygen sensor 5
        zeroOneOneNineAppearOrNotStatus = true; //oxygen sensor 6
        zeroOneThreeCAppearOrNotStatus = true; // catalyst_temperature:_bank_1,_sensor_1
        zeroOneThreeDAppearOrNotStatus = true; // (B) catalyst_temperature:_bank_2,_sensor_1
        zeroOneThreeEAppearOrNotStatus = true; // catalyst_temperature:_bank_1,_sensor_2
        zeroOneThreeFAppearOrNotStatus = true; // catalyst_temperature:_bank_2,_sensor_2

        // setupList runs after the flags are set, so the list is built from these starting values.
        setupList();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Log.d("cell on click", "onItemClick: "+listView.getItemAtPosition(position).toString());
            }
        });

        TelnetiaOSBLEManagerSingleton.getInstance();
        mTelnetiaOSBLEManager = TelnetiaOSBLEManagerSingleton.telnetiaOSBLEManager;
        mHandler = new Handler();
        // mConnectTimeoutTask is first assigned in onResume, and onResume runs after onCreate.
        mHandler.postDelayed(mConnectTimeoutTask, 30000);

        // The classic Bluetooth SPP link is used only when the "kiwi2plusCheckBox" preference is
        // set. Otherwise only the BLE service set up in onResume talks to the adapter.
        if(pref.getBoolean("kiwi2plusCheckBox", false)){
            BluetoothSPPSingleton.getInstance();
            bt = BluetoothSPPSingleton.bt;
            // The first "010C" request starts the request and reply exchange that the listener
            // below keeps going.
            bt.send("010C", true);



            bt.setOnDataReceivedListener(new BluetoothSPP.OnDataReceivedListener() {
                @Override
                public void onDataReceived(byte[] data, String message) {
                    Log.d("", "onDataReceived: 010c return message ===== "+message);
                    tempStringLongString.append(message);
                    // Replies are matched by substring, in this order. A message holding both
                    // "ELM327" and "atdp" is handled only as the ELM327 case.
                    if(message.toString().contains("ELM327")){
                        // After the adapter identifies itself, ask it for the protocol in use.
                        // That reply is handled by the "atdp" branch below.
                        bt.send("atdp", true);
                    }else if(message.toString().contains("atdp")){
                        // choosedVehicle picks which Constants singleton gets the protocol name:
                        // -1 (no saved choice) goes to Constants0, and 0 to 3 go to Constants1 to
                        // Constants4. Any other value stores nothing, but "010C" is still sent.
                        if(choosedVehicle == -1){
                            // The protocol name is the buffered reply with its first 10 characters
                            // and its last character cut off; a 30-character reply keeps indexes
                            // 10 to 28, 19 characters in all. A reply shorter than 11 characters
                            // makes substring throw.
                            Constants0.getInstance().setProtocolName(tempStringLongString.toString().substring(10,tempStringLongString.length()-1));
                        }else if(choosedVehicle == 0){
                            Constants1.getInstance().setProtocolName(tempStringLongString.toString().substring(10,tempStringLongString.length()-1));
                        }else if(choosedVehicle == 1){
                            Constants2.getInstance().setProtocolName(tempStringLongString.toString().substring(10,tempStringLongString.length()-1));
                        }else if(choosedVehicle == 2) {
                            Constants3.getInstance().setProtocolName(tempStringLongString.toString().substring(10,tempStringLongString.length()-1));
                        }else if(choosedVehicle == 3) {
                            Constants4.getInstance().setProtocolName(tempStringLongString.toString().substring(10,tempStringLongString.length()-1));
                        }
                        // After the protocol is stored, request "010C" again so the polling goes
                        // on.
                        bt.send("010C", true);
                    }else if(message.toString().contains("010C")){

                    }else if(message.toString().contains("010D")){

                    }else if(message.toString().contains("0110")){

                    }else if(message.toString().contains("010B")){

                    }
                    // The buffer is cleared after every message, including messages that match no
                    // branch. Each reply is therefore parsed on its own and never joined with
                    // earlier ones.
                    tempStringLongString.setLength(0);
                }
            });

            bt.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() {
                public void onDeviceConnected(String name, String address) {
                }

                public void onDeviceDisconnected() {
                }

                public void onDeviceConnectionFailed() {
                }
            });

        }

        firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The license flag is read again from preferences on every tap. A change to the
                // stored flag takes effect without restarting the activity.
                GlobalLicense.getInstance().setDataLoggingLicense(pref.getBoolean("datalogginglicense", false));
                if (GlobalLicense.getInstance().isDataLoggingLicense()) {
                    // Recording starts. Only stop (second) and save (third) stay enabled, and
                    // history (fourth) is disabled while recording.
                    recording = true;
                    firstButton.setEnabled(false);
                    secondButton.setEnabled(true);
                    thirdButton.setEnabled(true);
                    fourthButton.setEnabled(false);
                    firstButtonBlink(); // Blinking function
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(DataLoggingActivity.this);
                    builder.setTitle("You need Data Logging License to enable this funtion");
                    builder.setNegativeButton("Dismiss", null);
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        });

        secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalLicense.getInstance().setDataLoggingLicense(pref.getBoolean("datalogginglicense", false));
                if (GlobalLicense.getInstance().isDataLoggingLicense()){
                    // Stopping clears the blink but leaves recording true. Only a "YES" on the
                    // save dialog sets recording back to false.
                    firstButtonStopBlink(); // Stop blinking
                    firstButton.setEnabled(true);
                    thirdButton.setEnabled(true);
                    fourthButton.setEnabled(false);
                }else {

                    AlertDialog.Builder builder = new AlertDialog.Builder(DataLoggingActivity.this);
                    builder.setTitle("You need Data Logging License to enable this funtion");
                    builder.setNegativeButton("Dismiss", null);
                    AlertDialog alert = builder.create();
                    alert.show();

                }
            }
        });

        thirdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalLicense.getInstance().setDataLoggingLicense(pref.getBoolean("datalogginglicense", false));
                if (GlobalLicense.getInstance().isDataLoggingLicense()) {
                    // Saving re-enables start and history and disables stop and save, before the
                    // user answers the dialog.
                    firstButton.setEnabled(true);
                    secondButton.setEnabled(false);
                    thirdButton.setEnabled(false);
                    fourthButton.setEnabled(true);

                    final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(DataLoggingActivity.this).create();

                    alertDialog.setTitle("Do you want to save your data logging?");
                    // Only "YES" writes the CSV file and ends recording. "NO" just closes the
                    // dialog, and recording keeps its value.
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "YES", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            saveCSVFile();
                            recording = false;
                            dialog.dismiss();
                        }
                    });

                    alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "NO", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    alertDialog.setOnShowListener( new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface arg0) {
                            // Button colors can only be set once the dialog is shown, because
                            // getButton returns the buttons only after the dialog has been
                            // created.
                            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(DataLoggingActivity.this.getResources().getColor(R.color.editgreen));
                            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED );
                        }

                    });
                    alertDialog.show();
                }else{
                    AlertDialog.Builder builder = new AlertDialog.Builder(DataLoggingActivity.this);
                    builder.setTitle("You need Data Logging License to enable this funtion");
                    builder.setNegativeButton("Dismiss", null);
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        });

        fourthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalLicense.getInstance().setDataLoggingLicense(pref.getBoolean("datalogginglicense", false));
                if (GlobalLicense.getInstance().isDataLoggingLicense()) {
                    Intent intent = new Intent(DataLoggingActivity.this, DataLoggingHistoryActivity.class);
                    startActivity(intent);
                }else{
                    AlertDialog.Builder builder = new AlertDialog.Builder(DataLoggingActivity.this);
                    builder.setTitle("You need Data Logging License to enable this funtion");
                    builder.setNegativeButton("Dismiss", null);
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The vehicle choice is read again on resume, so a choice changed in another activity
        // applies to protocol parsing here.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
        choosedVehicle = pref.getInt("chooseVehicle", -1);
        Log.d("Data Logging Activity", "DG1 onCreate: choosed vehicle ===== "+ choosedVehicle);

        // These calls must come before bindService and registerReceiver below, which use
        // mConnection, mBroadcastReceiver and mReceiverIntentFilter.
        initBroadcastManager();
        initServiceConnection();
        initBroadcastReceiver();
        initReceiverIntentFilter();

        // startService is called before bindService so the service keeps running after onPause
        // unbinds it.
        startService(new Intent(this, TelnetiaOSBLEService.class));
        // A new Handler replaces the one from onCreate, so callbacks posted on the old handler are
        // not removed by removeCallbacks in onPause or onStop.
        mHandler = new Handler();
        mStopScanTask = new Runnable() {
            @Override
            public void run() {
                stopScan();
            }
        };
        // On timeout, mark the link as neither connecting nor connected, and disconnect if the
        // manager still reports a connection.
        mConnectTimeoutTask = new Runnable() {
            @Override
            public void run() {
                // The flags and the BLE manager are changed on the UI thread, so they are never
                // changed at the same time as UI callbacks.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mConnecting = false;
                        mConnected = false;
                        if (mTelnetiaOSBLEManager != null)
                            if (mTelnetiaOSBLEManager.isConnected())
                                mTelnetiaOSBLEManager.disconnect(true);
                    }
                });
            }
        };

        // mBound becomes true only in onServiceConnected. The receiver is still registered here
        // even before the bind completes.
        bindService(new Intent(this, TelnetiaOSBLEService.class), mConnection, Context.BIND_AUTO_CREATE);
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, mReceiverIntentFilter);

    }

    /*
   Unbind the service; this does not stop the service
  */
    @Override
    protected void onPause() {
        super.onPause();
        mHandler.removeCallbacks(mStopScanTask);
        // The receiver is unregistered only when mBound is true. If the service never connected,
        // the registration made in onResume stays in place.
        if (mBound) {
            mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
            unbindService(mConnection);
            mBound = false;
        }
        // This replaces the timeout task with a new Runnable that does the same thing. Nothing
        // here posts it or cancels the old one.
        mConnectTimeoutTask = new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mConnecting = false;
                        mConnected = false;
                        if (mTelnetiaOSBLEManager != null)
                            if (mTelnetiaOSBLEManager.isConnected())
                                mTelnetiaOSBLEManager.disconnect(true);
                    }
                });
            }
        };

    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStop repeats the onPause cleanup. Because mBound is reset, unbinding happens at most
        // once per bind.
        mHandler.removeCallbacks(mStopScanTask);
        if (mBound){
            mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
            unbindService(mConnection);
            mBound = false;
        }
    }

    /*
  Initialize LocalBroadcastManager instance
   */
    public void initBroadcastManager() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
    }






    /*
  Add actions which we want to receive in our broadcast receiver
   */
    public void initReceiverIntentFilter() {
        mReceiverIntentFilter = new IntentFilter();
        // Only these action strings reach mBroadcastReceiver. The service must broadcast these
        // exact strings through LocalBroadcastManager.
        mReceiverIntentFilter.addAction("ACTION_SCAN_RESULT");
        mReceiverIntentFilter.addAction("ACTION_CONNECTED");
        mReceiverIntentFilter.addAction("ACTION_DISCONNECTED");
        mReceiverIntentFilter.addAction("ACTION_ERROR");
        mReceiverIntentFilter.addAction("ACTION_STRING_DATA_READ");
    }

    private void initServiceConnection() {
        mConnection = new ServiceConnection() {
            public void onServiceConnected(ComponentName className, IBinder service) {
                // We've bound to LocalService, cast the IBinder and get LocalService instance
                TelnetiaOSBLEService.LocalBinder binder = (TelnetiaOSBLEService.LocalBinder) service;
                mService = binder.getService();
                mBound = true;
                mTelnetiaOSBLEManager = mService.getManager();
                // Mode 1 and STRING receive mode are set before the first write, so replies arrive
                // as strings.
                mTelnetiaOSBLEManager.setMode(1);
                mTelnetiaOSBLEManager.setReceiveMode(BLECallbacks.ReceiveMode.STRING);
                // The "\r" ends the command for the adapter. This first request starts the
                // exchange over BLE.
                mTelnetiaOSBLEManager.writeData("010C\r");

            }

            public void onServiceDisconnected(ComponentName arg0) {
                // This is called only when the service is lost unexpectedly. onPause and onStop
                // reset mBound themselves after unbindService.
                mBound = false;
            }
        };
    }





    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation always starts MainActivity rather than returning to the previous screen.
        Intent startIntent = new Intent(this, MainActivity.class);
        startActivity(startIntent);
        return true;
    }
}
