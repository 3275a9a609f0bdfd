package com.bravitec.galileoo.kiwiobd;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.bravitec.galileo.kiwi_obd.R;
import com.telnetia.telnetia_ble_command.TelnetiaOSBLEManager;

import java.util.ArrayList;

import model.BluetoothSPP;
import model.BluetoothSPPSingleton;
import model.Constants0;
import model.TelnetiaOSBLEManagerSingleton;
import model.TelnetiaOSBLEService;
import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;
import com.telnetia.telnetia_ble.BLECallbacks;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import com.telnetia.telnetia_ble_command.ErrorCode;
import java.util.regex.Pattern;

/**
 * Besides the activity lifecycle it inherits, this class holds a pure lookup from a trouble code
 * string to its description text. The lookup uses no Android state, so it can be called before the
 * activity is created.
 *
 * Activity that holds the text lookup for diagnostic trouble codes in the P02 group. The method
 * reads no activity state, so its result depends only on the code string passed in.
 *
 * Activity that holds a lookup from OBD-II P03xx trouble-code strings to readable descriptions;
 * the lookup uses no activity state.
 *
 * Only the P04xx lookup is part of this activity class; it reads no fields and has no side
 * effects, so the same code always yields the same text.
 *
 * Activity that holds lookup tables turning OBD trouble codes read from the vehicle into text for
 * display.
 *
 * Activity that also turns scanned diagnostic codes into readable text; this method uses no
 * instance state, so it can be called without any screen set up.
 *
 * Activity that turns hybrid and EV propulsion trouble codes in the P0A00 to P0AFF range into
 * readable descriptions. Each call depends only on its argument, so a lookup can be made from any
 * point in the activity without setup.
 */
public class ScanCodeActivity extends AppCompatActivity {

    private String TAG = "Scan Code Activity";

    ListView listView ;
    Button scanCodeButton;
    Button clearCodeButton;
    /**
     * The display lists: the detail list at index i describes the code at index i, and header and
     * placeholder rows have an empty detail.
     */
    public ArrayList<String> errorCodeArray = new ArrayList<String>();
    public ArrayList<String> errorCodeDetailArray = new ArrayList<String>();
    public ArrayList<String> pendingCodeArray = new ArrayList<String>();
    public ArrayList<String> pendingCodeDetailArray = new ArrayList<String>();
    public ArrayList<String> permanentCodeArray = new ArrayList<String>();
    public ArrayList<String> permanentCodeDetailArray = new ArrayList<String>();
    String name = "";
    /**
     * This buffer holds the text of the reply currently being handled. Every handler branch parses
     * it and then empties it.
     */
    StringBuffer tempStringLongString = new StringBuffer("");

    ListAdapterForScanCode adapterForScanCode;

    Boolean kiwi4ChoosedOrNot;
    Boolean kiwi3ChoosedOrNot;
    Boolean kiwi2ChoosedOrNot;
    Boolean elm327ChoosedOrNot;
    int choosedVehicle;

    BluetoothSPP bt;

    ArrayList <Object> list = new ArrayList<>();

    //region scan code
    // Definition for BLE functionality check
    private static final int BLE_ENABLE_REQ_CODE = 1;
    private static final int LOC_ENABLE_REQ_CODE = 2;
    private LocalBroadcastManager mLocalBroadcastManager;
    private BroadcastReceiver mBroadcastReceiver;
    private IntentFilter mReceiverIntentFilter;

    // Definition for requesting location permission
    private static final String LOC_PERM = Manifest.permission.ACCESS_COARSE_LOCATION;
    private Dialog mPermissionRationaleDialog;

    // Definition for MAC Address pattern check
    private static final String PATTERN_MAC_ADDRESS = "(\\p{XDigit}{2}:){5}\\p{XDigit}{2}";

    // Definition for BLE scan timeout
    private static final long SCAN_PERIOD = 30000;
    private Handler mHandler;
    private Runnable mStopScanTask;

    // Definition for connecting to a BLE device
    private static final long CONNECT_TIMEOUT_MS = 30000;
    private Runnable mConnectTimeoutTask;

    // Reference to serviceConnection
    private ServiceConnection mConnection;
    private boolean mBound = false;

    // Reference to a service and its API
    private TelnetiaOSBLEService mService;

    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;

    private boolean mConnecting = false;
    private boolean mConnected = false;
    //endregion


    String searchingSubstring = "SEARCHING...";
    String dataSubstring = "NODATA";
    String stopSubstring = "STOPPED";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_scan_code_list);

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#383B94")));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // These eight "N/A" rows are shown until a scan fills the list.
        String s[] = { "N/A", "N/A", "N/A", "N/A", "N/A", "N/A", "N/A", "N/A"};

        // The vehicle choice and adapter flags are read once, when the screen is created; changes
        // made elsewhere later are not seen here.
        SharedPreferences sharedPreferences=getApplicationContext().getSharedPreferences("myPref",0);
        choosedVehicle=sharedPreferences.getInt("chooseVehicle",-1);
        Log.d("", "MG1 onCreate: choosed vehicle ===== " + choosedVehicle);

        kiwi4ChoosedOrNot=sharedPreferences.getBoolean("kiwi4CheckBox",false);
        kiwi3ChoosedOrNot=sharedPreferences.getBoolean("kiwi3CheckBox",false);
        kiwi2ChoosedOrNot=sharedPreferences.getBoolean("kiwi2plusCheckBox",false);
        elm327ChoosedOrNot=sharedPreferences.getBoolean("otherelm327CheckBox",false);

        adapterForScanCode = new ListAdapterForScanCode(ScanCodeActivity.this, s,s,null);
        // Reference to the listView
        listView=findViewById(R.id.list_view);
        listView.setAdapter(adapterForScanCode);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The position indexes errorCodeArray directly, so the list rows must match that
                // array one-to-one.
                int posWithoutDividers = listView.getPositionForView(view);
                Log.d("scan code", "onItemClick: " + posWithoutDividers);
                // The code is upper-cased and used as the last path segment of the lookup URL.
                Uri intentUri = Uri.parse
                        ("https://www.troublecodes.net/pcodes/"
                                + errorCodeArray.get(posWithoutDividers).toUpperCase().toString() + "/");
                Log.d(TAG, "onItemClick: scan code in array is ==== " + errorCodeArray.get(posWithoutDividers));
                // Placeholder rows have no code to look up, so a click on them does nothing.
                if(errorCodeArray.get(posWithoutDividers).equals("Active Freeze Frame")
                        || errorCodeArray.get(posWithoutDividers).equals("No Active Freeze Frame")
                        || errorCodeArray.get(posWithoutDividers).equals("No Permanent Code Found")
                        || errorCodeArray.get(posWithoutDividers).equals("No Trouble Code Found")
                        || errorCodeArray.get(posWithoutDividers).equals("No Pending Code Found")){

                } else {
                    Intent intent = new Intent (Intent.ACTION_VIEW, intentUri);
                    startActivity(intent);
                }
            }
        });

        // This empty adapter replaces the earlier one. The list is then set again just below, so
        // the last setAdapter call decides what is shown.
        listView.setAdapter(new ArrayAdapter(this,
                R.layout.activity_scan_code_single_list, R.id.scan_code_number, errorCodeArray.toArray(new String[0])));

        listView.setAdapter(new ListAdapterForScanCode(ScanCodeActivity.this, errorCodeArray.toArray(new String[errorCodeArray.size()]),s,null));

        scanCodeButton = (Button) findViewById(R.id.scan_code_button);
        clearCodeButton = (Button) findViewById(R.id.clear_code_button);

        scanCodeButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                    // Previous results are cleared before a new request so the reply handlers
                    // start from empty, matching lists.
                    errorCodeArray.clear();
                    errorCodeDetailArray.clear();

                // The checkbox flags from preferences pick the transport: SPP for kiwi2, BLE for
                // kiwi3 or kiwi4. If none is set, nothing is sent.
                if(kiwi2ChoosedOrNot) {
                    bt.send("03", true);
                } else if (kiwi3ChoosedOrNot || kiwi4ChoosedOrNot) {
                    mTelnetiaOSBLEManager.writeData("03\r");
                }

                // Asks for a connection whatever transport was picked.
                if(!Constants0.getInstance().getConnectedTrueOrFalse()) {
                    AlertDialog alertDialog = new AlertDialog.Builder(ScanCodeActivity.this).create();
                    alertDialog.setTitle("Please connect to Kiwi");
                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });alertDialog.show();
                }
            }
        });

        clearCodeButton.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view){

                // The clear request (04) goes out before the local lists are emptied. The dialog
                // reflects only the connection flag, not any reply from the vehicle.
                if(kiwi2ChoosedOrNot) {
                    bt.send("04", true);
                    errorCodeArray.clear();
                    errorCodeDetailArray.clear();
                    // A fresh empty adapter is needed because the adapters were built from array
                    // copies made by toArray(), so clearing the lists alone would not change the
                    // display.
                    listView.setAdapter(new ArrayAdapter(ScanCodeActivity.this,
                            R.layout.activity_scan_code_single_list, R.id.scan_code_number, errorCodeArray.toArray(new String[0])));
                    if(Constants0.getInstance().getConnectedTrueOrFalse()){
                        AlertDialog alertDialog = new AlertDialog.Builder(ScanCodeActivity.this).create();
                        alertDialog.setTitle("Codes Cleared");
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });alertDialog.show();
                    } else {
                        AlertDialog alertDialog = new AlertDialog.Builder(ScanCodeActivity.this).create();
                        alertDialog.setTitle("Please connect to Kiwi");
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });alertDialog.show();
                    }

                } else if (kiwi3ChoosedOrNot || kiwi4ChoosedOrNot) {
                    mTelnetiaOSBLEManager.writeData("04\r");
                    errorCodeArray.clear();
                    errorCodeDetailArray.clear();
                    listView.setAdapter(new ArrayAdapter(ScanCodeActivity.this,
                            R.layout.activity_scan_code_single_list, R.id.scan_code_number, errorCodeArray.toArray(new String[0])));
                    if(Constants0.getInstance().getConnectedTrueOrFalse()){
                        AlertDialog alertDialog = new AlertDialog.Builder(ScanCodeActivity.this).create();
                        alertDialog.setTitle("Codes Cleared");
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });alertDialog.show();
                    } else {
                        AlertDialog alertDialog = new AlertDialog.Builder(ScanCodeActivity.this).create();
                        alertDialog.setTitle("Please connect to Kiwi");
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });alertDialog.show();
                    }
                }
            }
        });

        //region scan code
        mTelnetiaOSBLEManager = TelnetiaOSBLEManagerSingleton.getInstance().telnetiaOSBLEManager;

        mHandler = new Handler();

        // This posts the connect-timeout runnable 30 s ahead, using CONNECT_TIMEOUT_MS.
        mHandler.postDelayed(mConnectTimeoutTask, CONNECT_TIMEOUT_MS);

        // The SPP instance comes from a singleton, so setting the listeners here replaces any
        // listeners set by other screens.
        bt = BluetoothSPPSingleton.getInstance().bt;

        bt.setOnDataReceivedListener(new BluetoothSPP.OnDataReceivedListener() {
            public void onDataReceived(byte[] data, String message) {
                // The buffer is cleared at the end of every callback, so when a branch reads it,
                // it holds only the current message.
                tempStringLongString.append(message);

                // The replies are chained: stored codes (03), then pending (07), then permanent
                // (0A), then freeze frame (02). Each branch sends the next request. The checks are
                // substring matches, so their order matters, and the broad "02" test must come
                // last.
                if(message.toString().contains("ELM327")){
                    bt.send("atdp", true);
                } else if (message.toString().contains("atdp")) {
                    Constants0.getInstance().setProtocolName(tempStringLongString.toString().substring(10,tempStringLongString.length()-1));
                    bt.send("010C", true);
                } else if(message.toString().contains("010C")){
                } else if(message.toString().contains("0343") || message.toString().contains("0: 43")){
                    String checkData = new StringBuffer().append(tempStringLongString).toString();
                    String removeSpacesString = checkData.replaceAll(" ", "");
                    String removeRightKey = removeSpacesString.replaceAll(">","");
                    String trimString; // substring interested
                    String interestedString; //pure data string

                    // The first two characters, the echoed request, are dropped. A reply shorter
                    // than 2 characters throws here.
                    trimString = removeRightKey.substring(2, removeRightKey.length());

                    // The adapter's text replies count as "no codes": NODATA, SEARCHING... and
                    // STOPPED. Spaces are removed first, so "NO DATA" also matches "DATA".
                    if(removeRightKey.contains("DATA") || removeRightKey.contains("SEARCHING") || removeRightKey.contains("STOPPED")){
                        AlertDialog alertDialog = new AlertDialog.Builder(ScanCodeActivity.this).create();
                        alertDialog.setTitle("No Error Codes Found");
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });alertDialog.show();
                    } else {
                        // CAN and non-CAN replies use different layouts. The protocol name stored
                        // in Constants0 picks the parser.
                        if(!Constants0.getInstance().getProtocolName().contains("CAN")){
                            interestedString = "";
                            // For a non-CAN reply, each 14-character line is the response byte
                            // plus 12 hex characters, which is three 4-character codes. Only lines
                            // that start with "43" are kept. The stride assumes the text is a
                            // whole number of 14-character lines, because substring(i + 2, i + 14)
                            // throws on a shorter tail.
                            for(int i = 0 ; i < trimString.length(); i = i+14) {
                                if (trimString.substring(i, i + 2).equals("43")) {
                                    interestedString = new String(interestedString +
                                            trimString.substring(i + 2, i + 14));
                                }
                            }
                        //region parsing
                        if(new String(interestedString).replaceAll("0", "").length() == 0){
                            AlertDialog alertDialog = new AlertDialog.Builder(ScanCodeActivity.this).create();
                            alertDialog.setTitle("No Error Codes Found");
                            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });alertDialog.show();

                            errorCodeArray.add("Diagnostics Trouble Code");
                            errorCodeDetailArray.add("");

                            errorCodeArray.add("No Trouble Code Found");
                            errorCodeDetailArray.add("");

                            listView.setAdapter(new ListAdapterForScanCode(ScanCodeActivity.this, errorCodeArray.toArray(new String[errorCodeArray.size()]),
                                    errorCodeDetailArray.toArray(new String[errorCodeDetailArray.size()]),null));

                        } else {
                            for (int i = 0; i < interestedString.length(); i = i + 4) {
                                String firstCode = interestedString.substring(i, i + 4);

                                // The first hex digit of each 4-digit code picks both the letter
                                // and the second character: 0-3 give P0-P3, 4-7 give C0-C3, 8-B
                                // give B0-B3, and C-F give U0-U3. The other three digits are
                                // copied as they are. For example, "0133" becomes P0133 and "C123"
                                // becomes U0123.
                                if (firstCode.charAt(0) == '0') {
                                    errorCodeArray.add("P0" + firstCode.substring(1, 4));
                                } else if (firstCode.charAt(0) == '1') {
                                    errorCodeArray.add("P1" + firstCode.substring(1, 4));
                                } else if (firstCode.charAt(0) == '2') {
                                    errorCodeArray.add("P2" + firstCode.substring(1, 4));
                                } else if (firstCode.charAt(0) == '3') {
                                    errorCodeArray.add("P3" + firstCode.substring(1, 4));
                                } else if (firstCode.charAt(0) == '4') {
                                    errorCodeArray.add("C0" + firstCode.substring(1, 4));
                                } else if (firstCode.charAt(0) == '5') {
                                    errorCodeArray.add("C1" + firstCode.substring(1, 4));
                                } else if (firstCode.charAt(0) == '6') {
                                    errorCodeArray.add("C2" + firstCode.substring(1, 4));
                                } else if (firstCode.charAt(0) == '7') {
                                    errorCodeArray.add("C3" + firstCode.substring(1, 4));
                                } else if (firstCode.charAt(0) == '8') {
                                    errorCodeArray.add("B0" + firstCode.substring(1, 4));
                                } else if (firstCode.charAt(0) == '9') {
                                    errorCodeArray.add("B1" + firstCode.substring(1, 4));
                                } else if (firstCode.charAt(0) == 'A') {
                                    errorCodeArray.add("B2" + firstCode.substring(1, 4));
                                } else if (firstCode.charAt(0) == 'B') {
                                    errorCodeArray.add("B3" + firstCode.substring(1, 4));
                                } else if (firstCode.charAt(0) == 'C') {
                                    errorCodeArray.add("U0" + firstCode.substring(1, 4));
                                } else if (firstCode.charAt(0) == 'D') {
                                    errorCodeArray.add("U1" + firstCode.substring(1, 4));
                                } else if (firstCode.charAt(0) == 'E') {
                                    errorCodeArray.add("U2" + firstCode.substring(1, 4));
                                } else if (firstCode.charAt(0) == 'F') {
                                    errorCodeArray.add("U3" + firstCode.substring(1, 4));
                                }
                                // An all-zero chunk decodes to P0000 and is treated as filler.
                                // Each call removes only the first match, so calling it on every
                                // pass drops one filler entry per chunk.
                                errorCodeArray.remove("P0000");
                                errorCodeArray.remove("C0300");
                            }

                            Log.d(TAG, "onReceive: error code array parsing 2 ======== " + errorCodeArray);
                            // errorCodeDetailArray is rebuilt here to line up index-for-index with
                            // errorCodeArray. The adapter pairs the two arrays by position, so
                            // they must stay the same length.
                            for (int a = 0; a < errorCodeArray.size(); a++) {
                                Log.d(TAG, "onReceive: sub string of scan code ==== " + errorCodeArray.get(a).substring(0, 2));
                                // This first comparison skips toUpperCase(). The decoded codes are
                                // built from upper-case letters, so the result is the same.
                                if(errorCodeArray.get(a).substring(0, 3).equals("P00")){
                                    errorCodeDetailArray.add(checkCorrespondingDetailP00(errorCodeArray.get(a)));
                                } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P01")){
                                    errorCodeDetailArray.add(checkCorrespondingDetailP01(errorCodeArray.get(a)));
                                } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P02")){
                                    errorCodeDetailArray.add(checkCorrespondingDetailP02(errorCodeArray.get(a)));
                                } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P03")){
                                    errorCodeDetailArray.add(checkCorrespondingDetailP03(errorCodeArray.get(a)));
                                } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P04")){
                                    errorCodeDetailArray.add(checkCorrespondingDetailP04(errorCodeArray.get(a)));
                                } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P05")){
                                    errorCodeDetailArray.add(checkCorrespondingDetailPO5(errorCodeArray.get(a)));
                                } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P06")){
                                    errorCodeDetailArray.add(checkCorrespondingDetailP06(errorCodeArray.get(a)));
                                } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P07")){
                                    errorCodeDetailArray.add(checkCorrespondingDetailP07(errorCodeArray.get(a)));
                                } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P08")){
                                    errorCodeDetailArray.add(checkCorrespondingDetailP08(errorCodeArray.get(a)));
                                } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P09")){
                                    errorCodeDetailArray.add(checkCorrespondingDetailP09(errorCodeArray.get(a)));
                                } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P0A")){
                                    errorCodeDetailArray.add(checkCorrespondingDetailP0A(errorCodeArray.get(a)));
                                } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P0B")){
                                    errorCodeDetailArray.add(checkCorrespondingDetailP0B(errorCodeArray.get(a)));
                                } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().matches("P0[C-F]")){
                                    errorCodeDetailArray.add(checkCorrespondingDetailP0CDEF(errorCodeArray.get(a)));
                                } else {
                                    errorCodeDetailArray.add(checkCorrespondingDetail(errorCodeArray.get(a)));
                                }
                            }

                            Log.d(TAG, "onReceive: error code detail array ======= " + errorCodeDetailArray);
                            // The header row is inserted at index 0 in both lists after the
                            // details are filled. This keeps the detail loop from indexing the
                            // header and keeps the two lists aligned.
                            errorCodeArray.add(0, "Diagnostics Trouble Code");
                            errorCodeDetailArray.add(0, "");
                            listView.setAdapter(new ListAdapterForScanCode(ScanCodeActivity.this, errorCodeArray.toArray(new String[errorCodeArray.size()]),
                                    errorCodeDetailArray.toArray(new String[errorCodeDetailArray.size()]),null));
                        }
                        //endregion
                        } else {
                            // Short CAN replies fit one frame, up to two codes. The response byte
                            // and the count take the first 4 characters, so the codes start at
                            // character 4.
                            if(trimString.length() <= 17){
                                // An echoed reply with a zero count means there are no stored
                                // codes, so no list rows are added.
                                if (trimString.equals("43004300") || trimString.equals("4300")){
                                    AlertDialog alertDialog = new AlertDialog.Builder(ScanCodeActivity.this).create();
                                    alertDialog.setTitle("No Error Codes Found");
                                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });alertDialog.show();
                                } else {
                                    interestedString = trimString.substring(4);

                                    //region parsing
                                    if(new String(interestedString).replaceAll("0", "").length() == 0){
                                        AlertDialog alertDialog = new AlertDialog.Builder(ScanCodeActivity.this).create();
                                        alertDialog.setTitle("No Error Codes Found");
                                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                });alertDialog.show();
                                    } else {
                                        for (int i = 0; i < interestedString.length(); i = i + 4) {
                                            String firstCode = interestedString.substring(i, i + 4);

                                            if (firstCode.charAt(0) == '0') {
                                                errorCodeArray.add("P0" + firstCode.substring(1, 4));
                                            } else if (firstCode.charAt(0) == '1') {
                                                errorCodeArray.add("P1" + firstCode.substring(1, 4));
                                            } else if (firstCode.charAt(0) == '2') {
                                                errorCodeArray.add("P2" + firstCode.substring(1, 4));
                                            } else if (firstCode.charAt(0) == '3') {
                                                errorCodeArray.add("P3" + firstCode.substring(1, 4));
                                            } else if (firstCode.charAt(0) == '4') {
                                                errorCodeArray.add("C0" + firstCode.substring(1, 4));
                                            } else if (firstCode.charAt(0) == '5') {
                                                errorCodeArray.add("C1" + firstCode.substring(1, 4));
                                            } else if (firstCode.charAt(0) == '6') {
                                                errorCodeArray.add("C2" + firstCode.substring(1, 4));
                                            } else if (firstCode.charAt(0) == '7') {
                                                errorCodeArray.add("C3" + firstCode.substring(1, 4));
                                            } else if (firstCode.charAt(0) == '8') {
                                                errorCodeArray.add("B0" + firstCode.substring(1, 4));
                                            } else if (firstCode.charAt(0) == '9') {
                                                errorCodeArray.add("B1" + firstCode.substring(1, 4));
                                            } else if (firstCode.charAt(0) == 'A') {
                                                errorCodeArray.add("B2" + firstCode.substring(1, 4));
                                            } else if (firstCode.charAt(0) == 'B') {
                                                errorCodeArray.add("B3" + firstCode.substring(1, 4));
                                            } else if (firstCode.charAt(0) == 'C') {
                                                errorCodeArray.add("U0" + firstCode.substring(1, 4));
                                            } else if (firstCode.charAt(0) == 'D') {
                                                errorCodeArray.add("U1" + firstCode.substring(1, 4));
                                            } else if (firstCode.charAt(0) == 'E') {
                                                errorCodeArray.add("U2" + firstCode.substring(1, 4));
                                            } else if (firstCode.charAt(0) == 'F') {
                                                errorCodeArray.add("U3" + firstCode.substring(1, 4));
                                            }
                                            errorCodeArray.remove("P0000");
                                            errorCodeArray.remove("C0300");
                                        }

                                        for (int a = 0; a < errorCodeArray.size(); a++) {
                                            Log.d(TAG, "onReceive: sub string of scan code ==== " + errorCodeArray.get(a).substring(0, 2));
                                            if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P00")){
                                                errorCodeDetailArray.add(checkCorrespondingDetailP00(errorCodeArray.get(a)));
                                            } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P01")){
                                                errorCodeDetailArray.add(checkCorrespondingDetailP01(errorCodeArray.get(a)));
                                            } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P02")){
                                                errorCodeDetailArray.add(checkCorrespondingDetailP02(errorCodeArray.get(a)));
                                            } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P03")){
                                                errorCodeDetailArray.add(checkCorrespondingDetailP03(errorCodeArray.get(a)));
                                            } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P04")){
                                                errorCodeDetailArray.add(checkCorrespondingDetailP04(errorCodeArray.get(a)));
                                            } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P05")){
                                                errorCodeDetailArray.add(checkCorrespondingDetailPO5(errorCodeArray.get(a)));
                                            } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P06")){
                                                errorCodeDetailArray.add(checkCorrespondingDetailP06(errorCodeArray.get(a)));
                                            } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P07")){
                                                errorCodeDetailArray.add(checkCorrespondingDetailP07(errorCodeArray.get(a)));
                                            } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P08")){
                                                errorCodeDetailArray.add(checkCorrespondingDetailP08(errorCodeArray.get(a)));
                                            } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P09")){
                                                errorCodeDetailArray.add(checkCorrespondingDetailP09(errorCodeArray.get(a)));
                                            } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P0A")){
                                                errorCodeDetailArray.add(checkCorrespondingDetailP0A(errorCodeArray.get(a)));
                                            } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P0B")){
                                                errorCodeDetailArray.add(checkCorrespondingDetailP0B(errorCodeArray.get(a)));
                                            } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().matches("P0[C-F]")){
                                                errorCodeDetailArray.add(checkCorrespondingDetailP0CDEF(errorCodeArray.get(a)));
                                            } else {
                                                errorCodeDetailArray.add(checkCorrespondingDetail(errorCodeArray.get(a)));
                                            }
                                        }

                                        Log.d(TAG, "onReceive: error code detail array ======= " + errorCodeDetailArray);
                                        errorCodeArray.add(0, "Diagnostics Trouble Code");
                                        errorCodeDetailArray.add(0, "");
                                        listView.setAdapter(new ListAdapterForScanCode(ScanCodeActivity.this, errorCodeArray.toArray(new String[errorCodeArray.size()]),
                                                errorCodeDetailArray.toArray(new String[errorCodeDetailArray.size()]),null));
                                    }
                                    //endregion
                                }
                            } else {
                                // For long CAN replies this keeps the characters from index 9 up
                                // to length - 2. For example, a 30-character trimString gives
                                // substring(9, 28).
                                interestedString = trimString.substring((4+5), trimString.length()+(4+5)-(4+4+3));

                                if(new String(interestedString).replaceAll("0", "").length() == 0){
                                    AlertDialog alertDialog = new AlertDialog.Builder(ScanCodeActivity.this).create();
                                    alertDialog.setTitle("No Error Codes Found");
                                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });alertDialog.show();
                                } else {
                                    // strip the multi-frame line indexes ("0:", "1:", ...)
                                    while(interestedString.contains(":")){
                                        int i = interestedString.indexOf(":");
                                        // Removes every occurrence of the digit-plus-colon pair
                                        // found before the first colon, so one pass clears that
                                        // index wherever it appears in the string; the loop
                                        // repeats until no colon is left.
                                        interestedString = interestedString.replaceAll(interestedString.substring(i-1, i+1), "");
                                    }

                                    // Each code needs 4 hex characters. Padding to a multiple of 4
                                    // keeps the last substring(i, i + 4) in range; for example 10
                                    // characters become 12, and a trailing "0000" chunk becomes
                                    // P0000, which the loop below removes.
                                    if(interestedString.length()%4 != 0){
                                        interestedString = interestedString + "00";
                                    }

                                    for (int i = 0; i < interestedString.length(); i = i + 4) {
                                        String firstCode = interestedString.substring(i, i + 4);

                                        if (firstCode.charAt(0) == '0') {
                                            errorCodeArray.add("P0" + firstCode.substring(1, 4));
                                        } else if (firstCode.charAt(0) == '1') {
                                            errorCodeArray.add("P1" + firstCode.substring(1, 4));
                                        } else if (firstCode.charAt(0) == '2') {
                                            errorCodeArray.add("P2" + firstCode.substring(1, 4));
                                        } else if (firstCode.charAt(0) == '3') {
                                            errorCodeArray.add("P3" + firstCode.substring(1, 4));
                                        } else if (firstCode.charAt(0) == '4') {
                                            errorCodeArray.add("C0" + firstCode.substring(1, 4));
                                        } else if (firstCode.charAt(0) == '5') {
                                            errorCodeArray.add("C1" + firstCode.substring(1, 4));
                                        } else if (firstCode.charAt(0) == '6') {
                                            errorCodeArray.add("C2" + firstCode.substring(1, 4));
                                        } else if (firstCode.charAt(0) == '7') {
                                            errorCodeArray.add("C3" + firstCode.substring(1, 4));
                                        } else if (firstCode.charAt(0) == '8') {
                                            errorCodeArray.add("B0" + firstCode.substring(1, 4));
                                        } else if (firstCode.charAt(0) == '9') {
                                            errorCodeArray.add("B1" + firstCode.substring(1, 4));
                                        } else if (firstCode.charAt(0) == 'A') {
                                            errorCodeArray.add("B2" + firstCode.substring(1, 4));
                                        } else if (firstCode.charAt(0) == 'B') {
                                            errorCodeArray.add("B3" + firstCode.substring(1, 4));
                                        } else if (firstCode.charAt(0) == 'C') {
                                            errorCodeArray.add("U0" + firstCode.substring(1, 4));
                                        } else if (firstCode.charAt(0) == 'D') {
                                            errorCodeArray.add("U1" + firstCode.substring(1, 4));
                                        } else if (firstCode.charAt(0) == 'E') {
                                            errorCodeArray.add("U2" + firstCode.substring(1, 4));
                                        } else if (firstCode.charAt(0) == 'F') {
                                            errorCodeArray.add("U3" + firstCode.substring(1, 4));
                                        }
                                        errorCodeArray.remove("P0000");
                                        errorCodeArray.remove("C0300");
                                    }

                                    for (int a = 0; a < errorCodeArray.size(); a++) {
                                        Log.d(TAG, "onReceive: sub string of scan code ==== " + errorCodeArray.get(a).substring(0, 2));
                                        if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P00")){
                                            errorCodeDetailArray.add(checkCorrespondingDetailP00(errorCodeArray.get(a)));
                                        } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P01")){
                                            errorCodeDetailArray.add(checkCorrespondingDetailP01(errorCodeArray.get(a)));
                                        } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P02")){
                                            errorCodeDetailArray.add(checkCorrespondingDetailP02(errorCodeArray.get(a)));
                                        } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P03")){
                                            errorCodeDetailArray.add(checkCorrespondingDetailP03(errorCodeArray.get(a)));
                                        } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P04")){
                                            errorCodeDetailArray.add(checkCorrespondingDetailP04(errorCodeArray.get(a)));
                                        } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P05")){
                                            errorCodeDetailArray.add(checkCorrespondingDetailPO5(errorCodeArray.get(a)));
                                        } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P06")){
                                            errorCodeDetailArray.add(checkCorrespondingDetailP06(errorCodeArray.get(a)));
                                        } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P07")){
                                            errorCodeDetailArray.add(checkCorrespondingDetailP07(errorCodeArray.get(a)));
                                        } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P08")){
                                            errorCodeDetailArray.add(checkCorrespondingDetailP08(errorCodeArray.get(a)));
                                        } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P09")){
                                            errorCodeDetailArray.add(checkCorrespondingDetailP09(errorCodeArray.get(a)));
                                        } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P0A")){
                                            errorCodeDetailArray.add(checkCorrespondingDetailP0A(errorCodeArray.get(a)));
                                        } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P0B")){
                                            errorCodeDetailArray.add(checkCorrespondingDetailP0B(errorCodeArray.get(a)));
                                        } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().matches("P0[C-F]")){
                                            errorCodeDetailArray.add(checkCorrespondingDetailP0CDEF(errorCodeArray.get(a)));
                                        } else {
                                            errorCodeDetailArray.add(checkCorrespondingDetail(errorCodeArray.get(a)));
                                        }
                                    }

                                    Log.d(TAG, "onReceive: error code detail array ======= " + errorCodeDetailArray);
                                    errorCodeArray.add(0, "Diagnostics Trouble Code");
                                    errorCodeDetailArray.add(0, "");
                                    listView.setAdapter(new ListAdapterForScanCode(ScanCodeActivity.this, errorCodeArray.toArray(new String[errorCodeArray.size()]),
                                            errorCodeDetailArray.toArray(new String[errorCodeDetailArray.size()]),null));
                                }
                            }
                        }
                    }

                    // Clearing the buffer before sending the next request keeps this reply's text
                    // out of the next parse.
                    tempStringLongString.setLength(0);
                    // The next request is pending codes.
                    bt.send("07", true);
                } else if (message.toString().contains("0747") || message.toString().contains("0: 47")){
                    String checkData = new StringBuffer().append(tempStringLongString).toString();
                    String removeSpacesString = checkData.replaceAll(" ", "");
                    String removeRightKey = removeSpacesString.replaceAll(">","");
                    String trimString;
                    String interestedString;

                    trimString = removeRightKey.substring(2, removeRightKey.length());

                    if(removeRightKey.contains("DATA") || removeRightKey.contains("SEARCHING") || removeRightKey.contains("STOPPED")){
                        AlertDialog alertDialog = new AlertDialog.Builder(ScanCodeActivity.this).create();
                        alertDialog.setTitle("No Pending Codes Found");
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });alertDialog.show();

                        // The placeholder rows are added in pairs, one in each list, so the
                        // positions stay matched.
                        errorCodeArray.add("Pending Code");
                        errorCodeDetailArray.add("");

                        errorCodeArray.add("No Pending Code Found");
                        errorCodeDetailArray.add("");

                        listView.setAdapter(new ListAdapterForScanCode(ScanCodeActivity.this, errorCodeArray.toArray(new String[errorCodeArray.size()]),
                                errorCodeDetailArray.toArray(new String[errorCodeDetailArray.size()]),null));
                    } else {
                        if (!Constants0.getInstance().getProtocolName().contains("CAN")){
                            interestedString = "";
                            // This uses the same 14-character line stride as the trouble-code
                            // parser, but keeps only lines that start with "47".
                            for(int i = 0 ; i < trimString.length(); i = i+14) {
                                if (trimString.substring(i, i + 2).equals("47")) {
                                    interestedString = new String(interestedString +
                                            trimString.substring(i + 2, i + 14));
                                }
                            }
                            if(new String(interestedString).replaceAll("0", "").length() == 0){
                                AlertDialog alertDialog = new AlertDialog.Builder(ScanCodeActivity.this).create();
                                alertDialog.setTitle("No Pending Codes Found");
                                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });alertDialog.show();
                            } else {
                                // Each section adds its header row with an empty detail, which
                                // keeps the two lists the same length.
                                errorCodeArray.add("Pending Trouble Code");
                                errorCodeDetailArray.add("");

                                //region parsing
                                for (int i = 0; i < interestedString.length(); i = i + 4) {
                                    String firstCode = interestedString.substring(i, i + 4);

                                    if (firstCode.charAt(0) == '0') {
                                        errorCodeArray.add("P0" + firstCode.substring(1, 4));
                                    } else if (firstCode.charAt(0) == '1') {
                                        errorCodeArray.add("P1" + firstCode.substring(1, 4));
                                    } else if (firstCode.charAt(0) == '2') {
                                        errorCodeArray.add("P2" + firstCode.substring(1, 4));
                                    } else if (firstCode.charAt(0) == '3') {
                                        errorCodeArray.add("P3" + firstCode.substring(1, 4));
                                    } else if (firstCode.charAt(0) == '4') {
                                        errorCodeArray.add("C0" + firstCode.substring(1, 4));
                                    } else if (firstCode.charAt(0) == '5') {
                                        errorCodeArray.add("C1" + firstCode.substring(1, 4));
                                    } else if (firstCode.charAt(0) == '6') {
                                        errorCodeArray.add("C2" + firstCode.substring(1, 4));
                                    } else if (firstCode.charAt(0) == '7') {
                                        errorCodeArray.add("C3" + firstCode.substring(1, 4));
                                    } else if (firstCode.charAt(0) == '8') {
                                        errorCodeArray.add("B0" + firstCode.substring(1, 4));
                                    } else if (firstCode.charAt(0) == '9') {
                                        errorCodeArray.add("B1" + firstCode.substring(1, 4));
                                    } else if (firstCode.charAt(0) == 'A') {
                                        errorCodeArray.add("B2" + firstCode.substring(1, 4));
                                    } else if (firstCode.charAt(0) == 'B') {
                                        errorCodeArray.add("B3" + firstCode.substring(1, 4));
                                    } else if (firstCode.charAt(0) == 'C') {
                                        errorCodeArray.add("U0" + firstCode.substring(1, 4));
                                    } else if (firstCode.charAt(0) == 'D') {
                                        errorCodeArray.add("U1" + firstCode.substring(1, 4));
                                    } else if (firstCode.charAt(0) == 'E') {
                                        errorCodeArray.add("U2" + firstCode.substring(1, 4));
                                    } else if (firstCode.charAt(0) == 'F') {
                                        errorCodeArray.add("U3" + firstCode.substring(1, 4));
                                    }
                                    errorCodeArray.remove("P0000");
                                    errorCodeArray.remove("C0300");
                                }
                                //endregion

                                Log.d(TAG, "onReceive: pending code array parsing 2 ======== " + errorCodeArray);

                                // The loop starts at the current detail count, so earlier
                                // sections' rows are left as they are and only the newly added
                                // codes get details. This works only while both lists had equal
                                // length before this section began.
                                for (int a = errorCodeDetailArray.size(); a < errorCodeArray.size(); a++) {
                                    Log.d(TAG, "onReceive: sub string of scan code ==== " + errorCodeArray.get(a).substring(0, 2));
                                    if(errorCodeArray.get(a).substring(0, 3).equals("P00")){
                                        errorCodeDetailArray.add(checkCorrespondingDetailP00(errorCodeArray.get(a)));
                                    } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P01")){
                                        errorCodeDetailArray.add(checkCorrespondingDetailP01(errorCodeArray.get(a)));
                                    } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P02")){
                                        errorCodeDetailArray.add(checkCorrespondingDetailP02(errorCodeArray.get(a)));
                                    } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P03")){
                                        errorCodeDetailArray.add(checkCorrespondingDetailP03(errorCodeArray.get(a)));
                                    } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P04")){
                                        errorCodeDetailArray.add(checkCorrespondingDetailP04(errorCodeArray.get(a)));
                                    } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P05")){
                                        errorCodeDetailArray.add(checkCorrespondingDetailPO5(errorCodeArray.get(a)));
                                    } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P06")){
                                        errorCodeDetailArray.add(checkCorrespondingDetailP06(errorCodeArray.get(a)));
                                    } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P07")){
                                        errorCodeDetailArray.add(checkCorrespondingDetailP07(errorCodeArray.get(a)));
                                    } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P08")){
                                        errorCodeDetailArray.add(checkCorrespondingDetailP08(errorCodeArray.get(a)));
                                    } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P09")){
                                        errorCodeDetailArray.add(checkCorrespondingDetailP09(errorCodeArray.get(a)));
                                    } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P0A")){
                                        errorCodeDetailArray.add(checkCorrespondingDetailP0A(errorCodeArray.get(a)));
                                    } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P0B")){
                                        errorCodeDetailArray.add(checkCorrespondingDetailP0B(errorCodeArray.get(a)));
                                    } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().matches("P0[C-F]")){
                                        errorCodeDetailArray.add(checkCorrespondingDetailP0CDEF(errorCodeArray.get(a)));
                                    } else {
                                        errorCodeDetailArray.add(checkCorrespondingDetail(errorCodeArray.get(a)));
                                    }
                                }

                                Log.d(TAG, "onReceive: pending code detail array ======= " + errorCodeDetailArray);
                                listView.setAdapter(new ListAdapterForScanCode(ScanCodeActivity.this, errorCodeArray.toArray(new String[errorCodeArray.size()]),
                                        errorCodeDetailArray.toArray(new String[errorCodeDetailArray.size()]),null));
                            }
                        } else {
                            if(trimString.length() <= 17){
                                if (trimString.equals("47004700") || trimString.equals("4700")) {
                                    AlertDialog alertDialog = new AlertDialog.Builder(ScanCodeActivity.this).create();
                                    alertDialog.setTitle("No Pending Codes Found");
                                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });alertDialog.show();
                                } else {
                                    interestedString = trimString.substring(4);

                                    //region parse
                                    if(new String(interestedString).replaceAll("0", "").length() == 0){
                                        AlertDialog alertDialog = new AlertDialog.Builder(ScanCodeActivity.this).create();
                                        alertDialog.setTitle("No Pending Codes Found");
                                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                });alertDialog.show();
                                    } else {
                                        errorCodeArray.add("Pending Trouble Code");
                                        errorCodeDetailArray.add("");

                                        for (int i = 0; i < interestedString.length(); i = i + 4) {
                                            String firstCode = interestedString.substring(i, i + 4);

                                            if (firstCode.charAt(0) == '0') {
                                                errorCodeArray.add("P0" + firstCode.substring(1, 4));
                                            } else if (firstCode.charAt(0) == '1') {
                                                errorCodeArray.add("P1" + firstCode.substring(1, 4));
                                            } else if (firstCode.charAt(0) == '2') {
                                                errorCodeArray.add("P2" + firstCode.substring(1, 4));
                                            } else if (firstCode.charAt(0) == '3') {
                                                errorCodeArray.add("P3" + firstCode.substring(1, 4));
                                            } else if (firstCode.charAt(0) == '4') {
                                                errorCodeArray.add("C0" + firstCode.substring(1, 4));
                                            } else if (firstCode.charAt(0) == '5') {
                                                errorCodeArray.add("C1" + firstCode.substring(1, 4));
                                            } else if (firstCode.charAt(0) == '6') {
                                                errorCodeArray.add("C2" + firstCode.substring(1, 4));
                                            } else if (firstCode.charAt(0) == '7') {
                                                errorCodeArray.add("C3" + firstCode.substring(1, 4));
                                            } else if (firstCode.charAt(0) == '8') {
                                                errorCodeArray.add("B0" + firstCode.substring(1, 4));
                                            } else if (firstCode.charAt(0) == '9') {
                                                errorCodeArray.add("B1" + firstCode.substring(1, 4));
                                            } else if (firstCode.charAt(0) == 'A') {
                                                errorCodeArray.add("B2" + firstCode.substring(1, 4));
                                            } else if (firstCode.charAt(0) == 'B') {
                                                errorCodeArray.add("B3" + firstCode.substring(1, 4));
                                            } else if (firstCode.charAt(0) == 'C') {
                                                errorCodeArray.add("U0" + firstCode.substring(1, 4));
                                            } else if (firstCode.charAt(0) == 'D') {
                                                errorCodeArray.add("U1" + firstCode.substring(1, 4));
                                            } else if (firstCode.charAt(0) == 'E') {
                                                errorCodeArray.add("U2" + firstCode.substring(1, 4));
                                            } else if (firstCode.charAt(0) == 'F') {
                                                errorCodeArray.add("U3" + firstCode.substring(1, 4));
                                            }
                                            errorCodeArray.remove("P0000");
                                            errorCodeArray.remove("C0300");
                                        }

                                        // Starting at the detail count means only the codes added
                                        // for this section get details.
                                        for (int a = errorCodeDetailArray.size() ; a < errorCodeArray.size(); a++) {
                                            Log.d(TAG, "onReceive: sub string of scan code ==== " + errorCodeArray.get(a).substring(0, 2));
                                            if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P00")){
                                                errorCodeDetailArray.add(checkCorrespondingDetailP00(errorCodeArray.get(a)));
                                            } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P01")){
                                                errorCodeDetailArray.add(checkCorrespondingDetailP01(errorCodeArray.get(a)));
                                            } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P02")){
                                                errorCodeDetailArray.add(checkCorrespondingDetailP02(errorCodeArray.get(a)));
                                            } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P03")){
                                                errorCodeDetailArray.add(checkCorrespondingDetailP03(errorCodeArray.get(a)));
                                            } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P04")){
                                                errorCodeDetailArray.add(checkCorrespondingDetailP04(errorCodeArray.get(a)));
                                            } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P05")){
                                                errorCodeDetailArray.add(checkCorrespondingDetailPO5(errorCodeArray.get(a)));
                                            } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P06")){
                                                errorCodeDetailArray.add(checkCorrespondingDetailP06(errorCodeArray.get(a)));
                                            } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P07")){
                                                errorCodeDetailArray.add(checkCorrespondingDetailP07(errorCodeArray.get(a)));
                                            } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P08")){
                                                errorCodeDetailArray.add(checkCorrespondingDetailP08(errorCodeArray.get(a)));
                                            } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P09")){
                                                errorCodeDetailArray.add(checkCorrespondingDetailP09(errorCodeArray.get(a)));
                                            } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P0A")){
                                                errorCodeDetailArray.add(checkCorrespondingDetailP0A(errorCodeArray.get(a)));
                                            } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P0B")){
                                                errorCodeDetailArray.add(checkCorrespondingDetailP0B(errorCodeArray.get(a)));
                                            } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().matches("P0[C-F]")){
                                                errorCodeDetailArray.add(checkCorrespondingDetailP0CDEF(errorCodeArray.get(a)));
                                            } else {
                                                errorCodeDetailArray.add(checkCorrespondingDetail(errorCodeArray.get(a)));
                                            }
                                        }

                                        Log.d(TAG, "onReceive: pending code detail array ======= " + errorCodeDetailArray);
                                        listView.setAdapter(new ListAdapterForScanCode(ScanCodeActivity.this, errorCodeArray.toArray(new String[errorCodeArray.size()]),
                                                errorCodeDetailArray.toArray(new String[errorCodeDetailArray.size()]),null));
                                    }
                                    //endregion
                                }
                            } else {
                                // This uses the same slice as the long CAN trouble-code reply:
                                // from index 9 up to trimString.length() - 2.
                                interestedString = trimString.substring(9, trimString.length()+9-11);

                                if(new String(interestedString).replaceAll("0", "").length() == 0){
                                    AlertDialog alertDialog = new AlertDialog.Builder(ScanCodeActivity.this).create();
                                    alertDialog.setTitle("No Pending Codes Found");
                                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });alertDialog.show();
                                } else {
                                    // strip the multi-frame line indexes ("0:", "1:", ...)
                                    while(interestedString.contains(":") ){
                                        int i = interestedString.indexOf(":");
                                        interestedString = interestedString.replaceAll(interestedString.substring(i-1, i+1), "");
                                    }
                                    if(interestedString.length()%4 != 0){
                                        interestedString = interestedString + "00";
                                    }

                                    errorCodeArray.add("Pending Trouble Code");
                                    errorCodeDetailArray.add("");
                                    for (int i = 0; i < interestedString.length(); i = i + 4) {
                                        String firstCode = interestedString.substring(i, i + 4);

                                        if (firstCode.charAt(0) == '0') {
                                            errorCodeArray.add("P0" + firstCode.substring(1, 4));
                                        } else if (firstCode.charAt(0) == '1') {
                                            errorCodeArray.add("P1" + firstCode.substring(1, 4));
                                        } else if (firstCode.charAt(0) == '2') {
                                            errorCodeArray.add("P2" + firstCode.substring(1, 4));
                                        } else if (firstCode.charAt(0) == '3') {
                                            errorCodeArray.add("P3" + firstCode.substring(1, 4));
                                        } else if (firstCode.charAt(0) == '4') {
                                            errorCodeArray.add("C0" + firstCode.substring(1, 4));
                                        } else if (firstCode.charAt(0) == '5') {
                                            errorCodeArray.add("C1" + firstCode.substring(1, 4));
                                        } else if (firstCode.charAt(0) == '6') {
                                            errorCodeArray.add("C2" + firstCode.substring(1, 4));
                                        } else if (firstCode.charAt(0) == '7') {
                                            errorCodeArray.add("C3" + firstCode.substring(1, 4));
                                        } else if (firstCode.charAt(0) == '8') {
                                            errorCodeArray.add("B0" + firstCode.substring(1, 4));
                                        } else if (firstCode.charAt(0) == '9') {
                                            errorCodeArray.add("B1" + firstCode.substring(1, 4));
                                        } else if (firstCode.charAt(0) == 'A') {
                                            errorCodeArray.add("B2" + firstCode.substring(1, 4));
                                        } else if (firstCode.charAt(0) == 'B') {
                                            errorCodeArray.add("B3" + firstCode.substring(1, 4));
                                        } else if (firstCode.charAt(0) == 'C') {
                                            errorCodeArray.add("U0" + firstCode.substring(1, 4));
                                        } else if (firstCode.charAt(0) == 'D') {
                                            errorCodeArray.add("U1" + firstCode.substring(1, 4));
                                        } else if (firstCode.charAt(0) == 'E') {
                                            errorCodeArray.add("U2" + firstCode.substring(1, 4));
                                        } else if (firstCode.charAt(0) == 'F') {
                                            errorCodeArray.add("U3" + firstCode.substring(1, 4));
                                        }
                                        errorCodeArray.remove("P0000");
                                        errorCodeArray.remove("C0300");
                                    }

                                    // Starting at the detail count means only the codes added for
                                    // this section get details.
                                    for (int a = errorCodeDetailArray.size(); a < errorCodeArray.size(); a++) {
                                        Log.d(TAG, "onReceive: sub string of scan code ==== " + errorCodeArray.get(a).substring(0, 2));
                                        if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P00")){
                                            errorCodeDetailArray.add(checkCorrespondingDetailP00(errorCodeArray.get(a)));
                                        } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P01")){
                                            errorCodeDetailArray.add(checkCorrespondingDetailP01(errorCodeArray.get(a)));
                                        } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P02")){
                                            errorCodeDetailArray.add(checkCorrespondingDetailP02(errorCodeArray.get(a)));
                                        } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P03")){
                                            errorCodeDetailArray.add(checkCorrespondingDetailP03(errorCodeArray.get(a)));
                                        } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P04")){
                                            errorCodeDetailArray.add(checkCorrespondingDetailP04(errorCodeArray.get(a)));
                                        } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P05")){
                                            errorCodeDetailArray.add(checkCorrespondingDetailPO5(errorCodeArray.get(a)));
                                        } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P06")){
                                            errorCodeDetailArray.add(checkCorrespondingDetailP06(errorCodeArray.get(a)));
                                        } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P07")){
                                            errorCodeDetailArray.add(checkCorrespondingDetailP07(errorCodeArray.get(a)));
                                        } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P08")){
                                            errorCodeDetailArray.add(checkCorrespondingDetailP08(errorCodeArray.get(a)));
                                        } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P09")){
                                            errorCodeDetailArray.add(checkCorrespondingDetailP09(errorCodeArray.get(a)));
                                        } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P0A")){
                                            errorCodeDetailArray.add(checkCorrespondingDetailP0A(errorCodeArray.get(a)));
                                        } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P0B")){
                                            errorCodeDetailArray.add(checkCorrespondingDetailP0B(errorCodeArray.get(a)));
                                        } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().matches("P0[C-F]")){
                                            errorCodeDetailArray.add(checkCorrespondingDetailP0CDEF(errorCodeArray.get(a)));
                                        } else {
                                            errorCodeDetailArray.add(checkCorrespondingDetail(errorCodeArray.get(a)));
                                        }
                                    }

                                    Log.d(TAG, "onReceive: pending code detail array ======= " + errorCodeDetailArray);
                                    listView.setAdapter(new ListAdapterForScanCode(ScanCodeActivity.this, errorCodeArray.toArray(new String[errorCodeArray.size()]),
                                            errorCodeDetailArray.toArray(new String[errorCodeDetailArray.size()]),null));
                                }
                            }
                        }
                    }

                    tempStringLongString.setLength(0);
                    // The next request is permanent codes.
                    bt.send("0A", true);
                } else if (message.toString().contains("0A")){
                    String checkData = new StringBuffer().append(tempStringLongString).toString();
                    String removeSpacesString = checkData.replaceAll(" ", "");
                    String removeRightKey = removeSpacesString.replaceAll(">","");
                    String trimString;
                    String interestedString;

                    trimString = removeRightKey.substring(2, removeRightKey.length());

                    if(removeRightKey.contains("DATA") || removeRightKey.contains("SEARCHING") || removeRightKey.contains("STOPPED")){
                        AlertDialog alertDialog = new AlertDialog.Builder(ScanCodeActivity.this).create();
                        alertDialog.setTitle("No Permanent Codes Found");
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });alertDialog.show();

                        errorCodeArray.add("Permanent Code");
                        errorCodeDetailArray.add("");

                        errorCodeArray.add("No Permanent Code Found");
                        errorCodeDetailArray.add("");

                        listView.setAdapter(new ListAdapterForScanCode(ScanCodeActivity.this, errorCodeArray.toArray(new String[errorCodeArray.size()]),
                                errorCodeDetailArray.toArray(new String[errorCodeDetailArray.size()]),null));
                    } else {
                        if (!Constants0.getInstance().getProtocolName().contains("CAN")){
                            interestedString = "";
                            // This uses the same 14-character line stride as the trouble-code
                            // parser, but keeps only lines that start with "4A".
                            for(int i = 0 ; i < trimString.length(); i = i+14) {
                                if (trimString.substring(i, i + 2).equals("4A")) {
                                    interestedString = new String(interestedString +
                                            trimString.substring(i + 2, i + 14));
                                }
                            }
                            if(new String(interestedString).replaceAll("0", "").length() == 0){
                                AlertDialog alertDialog = new AlertDialog.Builder(ScanCodeActivity.this).create();
                                alertDialog.setTitle("No Permanent Codes Found");
                                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });alertDialog.show();
                            } else {
                                errorCodeArray.add("Permanent Trouble Code");
                                errorCodeDetailArray.add("");
                                //region parsing
                                for (int i = 0; i < interestedString.length(); i = i + 4) {
                                    String firstCode = interestedString.substring(i, i + 4);

                                    if (firstCode.charAt(0) == '0') {
                                        errorCodeArray.add("P0" + firstCode.substring(1, 4));
                                    } else if (firstCode.charAt(0) == '1') {
                                        errorCodeArray.add("P1" + firstCode.substring(1, 4));
                                    } else if (firstCode.charAt(0) == '2') {
                                        errorCodeArray.add("P2" + firstCode.substring(1, 4));
                                    } else if (firstCode.charAt(0) == '3') {
                                        errorCodeArray.add("P3" + firstCode.substring(1, 4));
                                    } else if (firstCode.charAt(0) == '4') {
                                        errorCodeArray.add("C0" + firstCode.substring(1, 4));
                                    } else if (firstCode.charAt(0) == '5') {
                                        errorCodeArray.add("C1" + firstCode.substring(1, 4));
                                    } else if (firstCode.charAt(0) == '6') {
                                        errorCodeArray.add("C2" + firstCode.substring(1, 4));
                                    } else if (firstCode.charAt(0) == '7') {
                                        errorCodeArray.add("C3" + firstCode.substring(1, 4));
                                    } else if (firstCode.charAt(0) == '8') {
                                        errorCodeArray.add("B0" + firstCode.substring(1, 4));
                                    } else if (firstCode.charAt(0) == '9') {
                                        errorCodeArray.add("B1" + firstCode.substring(1, 4));
                                    } else if (firstCode.charAt(0) == 'A') {
                                        errorCodeArray.add("B2" + firstCode.substring(1, 4));
                                    } else if (firstCode.charAt(0) == 'B') {
                                        errorCodeArray.add("B3" + firstCode.substring(1, 4));
                                    } else if (firstCode.charAt(0) == 'C') {
                                        errorCodeArray.add("U0" + firstCode.substring(1, 4));
                                    } else if (firstCode.charAt(0) == 'D') {
                                        errorCodeArray.add("U1" + firstCode.substring(1, 4));
                                    } else if (firstCode.charAt(0) == 'E') {
                                        errorCodeArray.add("U2" + firstCode.substring(1, 4));
                                    } else if (firstCode.charAt(0) == 'F') {
                                        errorCodeArray.add("U3" + firstCode.substring(1, 4));
                                    }
                                    errorCodeArray.remove("P0000");
                                    errorCodeArray.remove("C0300");
                                }
                                //endregion

                                Log.d(TAG, "onReceive: Permanent code array parsing 2 ======== " + errorCodeArray);

                                // Starting at the detail count means only the codes added for this
                                // section get details.
                                for (int a = errorCodeDetailArray.size(); a < errorCodeArray.size(); a++) {
                                    Log.d(TAG, "onReceive: sub string of scan code ==== " + errorCodeArray.get(a).substring(0, 2));
                                    if(errorCodeArray.get(a).substring(0, 3).equals("P00")){
                                        errorCodeDetailArray.add(checkCorrespondingDetailP00(errorCodeArray.get(a)));
                                    } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P01")){
                                        errorCodeDetailArray.add(checkCorrespondingDetailP01(errorCodeArray.get(a)));
                                    } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P02")){
                                        errorCodeDetailArray.add(checkCorrespondingDetailP02(errorCodeArray.get(a)));
                                    } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P03")){
                                        errorCodeDetailArray.add(checkCorrespondingDetailP03(errorCodeArray.get(a)));
                                    } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P04")){
                                        errorCodeDetailArray.add(checkCorrespondingDetailP04(errorCodeArray.get(a)));
                                    } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P05")){
                                        errorCodeDetailArray.add(checkCorrespondingDetailPO5(errorCodeArray.get(a)));
                                    } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P06")){
                                        errorCodeDetailArray.add(checkCorrespondingDetailP06(errorCodeArray.get(a)));
                                    } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P07")){
                                        errorCodeDetailArray.add(checkCorrespondingDetailP07(errorCodeArray.get(a)));
                                    } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P08")){
                                        errorCodeDetailArray.add(checkCorrespondingDetailP08(errorCodeArray.get(a)));
                                    } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P09")){
                                        errorCodeDetailArray.add(checkCorrespondingDetailP09(errorCodeArray.get(a)));
                                    } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P0A")){
                                        errorCodeDetailArray.add(checkCorrespondingDetailP0A(errorCodeArray.get(a)));
                                    } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P0B")){
                                        errorCodeDetailArray.add(checkCorrespondingDetailP0B(errorCodeArray.get(a)));
                                    } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().matches("P0[C-F]")){
                                        errorCodeDetailArray.add(checkCorrespondingDetailP0CDEF(errorCodeArray.get(a)));
                                    } else {
                                        errorCodeDetailArray.add(checkCorrespondingDetail(errorCodeArray.get(a)));
                                    }
                                }

                                Log.d(TAG, "onReceive: Permanent code detail array ======= " + errorCodeDetailArray);
                                listView.setAdapter(new ListAdapterForScanCode(ScanCodeActivity.this, errorCodeArray.toArray(new String[errorCodeArray.size()]),
                                        errorCodeDetailArray.toArray(new String[errorCodeDetailArray.size()]),null));
                            }
                        } else {
                            if(trimString.length() <= 17){
                                if (trimString.equals("4A004A00") || trimString.equals("4A00")) {
                                    AlertDialog alertDialog = new AlertDialog.Builder(ScanCodeActivity.this).create();
                                    alertDialog.setTitle("No Permanent Codes Found");
                                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });alertDialog.show();
                                } else {
                                    interestedString = trimString.substring(4);

                                    //region parse
                                    if(new String(interestedString).replaceAll("0", "").length() == 0){
                                        AlertDialog alertDialog = new AlertDialog.Builder(ScanCodeActivity.this).create();
                                        alertDialog.setTitle("No Permanent Codes Found");
                                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                });alertDialog.show();
                                    } else {
                                        errorCodeArray.add("Permanent Trouble Code");
                                        errorCodeDetailArray.add("");

                                        for (int i = 0; i < interestedString.length(); i = i + 4) {
                                            String firstCode = interestedString.substring(i, i + 4);

                                            if (firstCode.charAt(0) == '0') {
                                                errorCodeArray.add("P0" + firstCode.substring(1, 4));
                                            } else if (firstCode.charAt(0) == '1') {
                                                errorCodeArray.add("P1" + firstCode.substring(1, 4));
                                            } else if (firstCode.charAt(0) == '2') {
                                                errorCodeArray.add("P2" + firstCode.substring(1, 4));
                                            } else if (firstCode.charAt(0) == '3') {
                                                errorCodeArray.add("P3" + firstCode.substring(1, 4));
                                            } else if (firstCode.charAt(0) == '4') {
                                                errorCodeArray.add("C0" + firstCode.substring(1, 4));
                                            } else if (firstCode.charAt(0) == '5') {
                                                errorCodeArray.add("C1" + firstCode.substring(1, 4));
                                            } else if (firstCode.charAt(0) == '6') {
                                                errorCodeArray.add("C2" + firstCode.substring(1, 4));
                                            } else if (firstCode.charAt(0) == '7') {
                                                errorCodeArray.add("C3" + firstCode.substring(1, 4));
                                            } else if (firstCode.charAt(0) == '8') {
                                                errorCodeArray.add("B0" + firstCode.substring(1, 4));
                                            } else if (firstCode.charAt(0) == '9') {
                                                errorCodeArray.add("B1" + firstCode.substring(1, 4));
                                            } else if (firstCode.charAt(0) == 'A') {
                                                errorCodeArray.add("B2" + firstCode.substring(1, 4));
                                            } else if (firstCode.charAt(0) == 'B') {
                                                errorCodeArray.add("B3" + firstCode.substring(1, 4));
                                            } else if (firstCode.charAt(0) == 'C') {
                                                errorCodeArray.add("U0" + firstCode.substring(1, 4));
                                            } else if (firstCode.charAt(0) == 'D') {
                                                errorCodeArray.add("U1" + firstCode.substring(1, 4));
                                            } else if (firstCode.charAt(0) == 'E') {
                                                errorCodeArray.add("U2" + firstCode.substring(1, 4));
                                            } else if (firstCode.charAt(0) == 'F') {
                                                errorCodeArray.add("U3" + firstCode.substring(1, 4));
                                            }
                                            errorCodeArray.remove("P0000");
                                            errorCodeArray.remove("C0300");
                                        }

                                        // Starting at the detail count means only the codes added
                                        // for this section get details.
                                        for (int a = errorCodeDetailArray.size() ; a < errorCodeArray.size(); a++) {
                                            Log.d(TAG, "onReceive: sub string of scan code ==== " + errorCodeArray.get(a).substring(0, 2));
                                            if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P00")){
                                                errorCodeDetailArray.add(checkCorrespondingDetailP00(errorCodeArray.get(a)));
                                            } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P01")){
                                                errorCodeDetailArray.add(checkCorrespondingDetailP01(errorCodeArray.get(a)));
                                            } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P02")){
                                                errorCodeDetailArray.add(checkCorrespondingDetailP02(errorCodeArray.get(a)));
                                            } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P03")){
                                                errorCodeDetailArray.add(checkCorrespondingDetailP03(errorCodeArray.get(a)));
                                            } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P04")){
                                                errorCodeDetailArray.add(checkCorrespondingDetailP04(errorCodeArray.get(a)));
                                            } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P05")){
                                                errorCodeDetailArray.add(checkCorrespondingDetailPO5(errorCodeArray.get(a)));
                                            } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P06")){
                                                errorCodeDetailArray.add(checkCorrespondingDetailP06(errorCodeArray.get(a)));
                                            } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P07")){
                                                errorCodeDetailArray.add(checkCorrespondingDetailP07(errorCodeArray.get(a)));
                                            } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P08")){
                                                errorCodeDetailArray.add(checkCorrespondingDetailP08(errorCodeArray.get(a)));
                                            } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P09")){
                                                errorCodeDetailArray.add(checkCorrespondingDetailP09(errorCodeArray.get(a)));
                                            } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P0A")){
                                                errorCodeDetailArray.add(checkCorrespondingDetailP0A(errorCodeArray.get(a)));
                                            } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P0B")){
                                                errorCodeDetailArray.add(checkCorrespondingDetailP0B(errorCodeArray.get(a)));
                                            } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().matches("P0[C-F]")){
                                                errorCodeDetailArray.add(checkCorrespondingDetailP0CDEF(errorCodeArray.get(a)));
                                            } else {
                                                errorCodeDetailArray.add(checkCorrespondingDetail(errorCodeArray.get(a)));
                                            }
                                        }

                                        Log.d(TAG, "onReceive: Permanent code detail array ======= " + errorCodeDetailArray);
                                        listView.setAdapter(new ListAdapterForScanCode(ScanCodeActivity.this, errorCodeArray.toArray(new String[errorCodeArray.size()]),
                                                errorCodeDetailArray.toArray(new String[errorCodeDetailArray.size()]),null));
                                    }
                                    //endregion
                                }
                            } else {
                                // This uses the same slice as the long CAN trouble-code reply:
                                // from index 9 up to trimString.length() - 2.
                                interestedString = trimString.substring(9, trimString.length()+9-11);

                                if(new String(interestedString).replaceAll("0", "").length() == 0){
                                    AlertDialog alertDialog = new AlertDialog.Builder(ScanCodeActivity.this).create();
                                    alertDialog.setTitle("No Permanent Codes Found");
                                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });alertDialog.show();
                                } else {
                                    // strip the multi-frame line indexes ("0:", "1:", ...)
                                    while(interestedString.contains(":")){
                                        int i = interestedString.indexOf(":");
                                        interestedString = interestedString.replaceAll(interestedString.substring(i-1, i+1), "");
                                    }
                                    if(interestedString.length()%4 != 0){
                                        interestedString = interestedString + "00";
                                    }

                                    errorCodeArray.add("Permanent Trouble Code");
                                    errorCodeDetailArray.add("");

                                    for (int i = 0; i < interestedString.length(); i = i + 4) {
                                        String firstCode = interestedString.substring(i, i + 4);

                                        if (firstCode.charAt(0) == '0') {
                                            errorCodeArray.add("P0" + firstCode.substring(1, 4));
                                        } else if (firstCode.charAt(0) == '1') {
                                            errorCodeArray.add("P1" + firstCode.substring(1, 4));
                                        } else if (firstCode.charAt(0) == '2') {
                                            errorCodeArray.add("P2" + firstCode.substring(1, 4));
                                        } else if (firstCode.charAt(0) == '3') {
                                            errorCodeArray.add("P3" + firstCode.substring(1, 4));
                                        } else if (firstCode.charAt(0) == '4') {
                                            errorCodeArray.add("C0" + firstCode.substring(1, 4));
                                        } else if (firstCode.charAt(0) == '5') {
                                            errorCodeArray.add("C1" + firstCode.substring(1, 4));
                                        } else if (firstCode.charAt(0) == '6') {
                                            errorCodeArray.add("C2" + firstCode.substring(1, 4));
                                        } else if (firstCode.charAt(0) == '7') {
                                            errorCodeArray.add("C3" + firstCode.substring(1, 4));
                                        } else if (firstCode.charAt(0) == '8') {
                                            errorCodeArray.add("B0" + firstCode.substring(1, 4));
                                        } else if (firstCode.charAt(0) == '9') {
                                            errorCodeArray.add("B1" + firstCode.substring(1, 4));
                                        } else if (firstCode.charAt(0) == 'A') {
                                            errorCodeArray.add("B2" + firstCode.substring(1, 4));
                                        } else if (firstCode.charAt(0) == 'B') {
                                            errorCodeArray.add("B3" + firstCode.substring(1, 4));
                                        } else if (firstCode.charAt(0) == 'C') {
                                            errorCodeArray.add("U0" + firstCode.substring(1, 4));
                                        } else if (firstCode.charAt(0) == 'D') {
                                            errorCodeArray.add("U1" + firstCode.substring(1, 4));
                                        } else if (firstCode.charAt(0) == 'E') {
                                            errorCodeArray.add("U2" + firstCode.substring(1, 4));
                                        } else if (firstCode.charAt(0) == 'F') {
                                            errorCodeArray.add("U3" + firstCode.substring(1, 4));
                                        }
                                        errorCodeArray.remove("P0000");
                                        errorCodeArray.remove("C0300");
                                    }

                                    // Starting at the detail count means only the codes added for
                                    // this section get details.
                                    for (int a = errorCodeDetailArray.size(); a < errorCodeArray.size(); a++) {
                                        Log.d(TAG, "onReceive: sub string of scan code ==== " + errorCodeArray.get(a).substring(0, 2));
                                        if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P00")){
                                            errorCodeDetailArray.add(checkCorrespondingDetailP00(errorCodeArray.get(a)));
                                        } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P01")){
                                            errorCodeDetailArray.add(checkCorrespondingDetailP01(errorCodeArray.get(a)));
                                        } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P02")){
                                            errorCodeDetailArray.add(checkCorrespondingDetailP02(errorCodeArray.get(a)));
                                        } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P03")){
                                            errorCodeDetailArray.add(checkCorrespondingDetailP03(errorCodeArray.get(a)));
                                        } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P04")){
                                            errorCodeDetailArray.add(checkCorrespondingDetailP04(errorCodeArray.get(a)));
                                        } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P05")){
                                            errorCodeDetailArray.add(checkCorrespondingDetailPO5(errorCodeArray.get(a)));
                                        } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P06")){
                                            errorCodeDetailArray.add(checkCorrespondingDetailP06(errorCodeArray.get(a)));
                                        } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P07")){
                                            errorCodeDetailArray.add(checkCorrespondingDetailP07(errorCodeArray.get(a)));
                                        } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P08")){
                                            errorCodeDetailArray.add(checkCorrespondingDetailP08(errorCodeArray.get(a)));
                                        } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P09")){
                                            errorCodeDetailArray.add(checkCorrespondingDetailP09(errorCodeArray.get(a)));
                                        } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P0A")){
                                            errorCodeDetailArray.add(checkCorrespondingDetailP0A(errorCodeArray.get(a)));
                                        } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P0B")){
                                            errorCodeDetailArray.add(checkCorrespondingDetailP0B(errorCodeArray.get(a)));
                                        } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().matches("P0[C-F]")){
                                            errorCodeDetailArray.add(checkCorrespondingDetailP0CDEF(errorCodeArray.get(a)));
                                        } else {
                                            errorCodeDetailArray.add(checkCorrespondingDetail(errorCodeArray.get(a)));
                                        }
                                    }

                                    Log.d(TAG, "onReceive: Permanent code detail array ======= " + errorCodeDetailArray);
                                    listView.setAdapter(new ListAdapterForScanCode(ScanCodeActivity.this, errorCodeArray.toArray(new String[errorCodeArray.size()]),
                                            errorCodeDetailArray.toArray(new String[errorCodeDetailArray.size()]),null));
                                }
                            }
                        }
                    }

                    tempStringLongString.setLength(0);
                    // The next request is freeze frame, the last step in the chain.
                    bt.send("02", true);
                } else if (message.toString().contains("02")){
                    String checkData = new StringBuffer().append(tempStringLongString).toString();
                    String removeSpacesString = checkData.replaceAll(" ", "");
                    String removeRightKey = removeSpacesString.replaceAll(">","");
                    String trimString;

                    trimString = removeRightKey.substring(2, removeRightKey.length());

                    if(removeRightKey.contains("DATA") || removeRightKey.contains("SEARCHING") || removeRightKey.contains("STOPPED")){
                        AlertDialog alertDialog = new AlertDialog.Builder(ScanCodeActivity.this).create();
                        alertDialog.setTitle("No Freeze Frame Codes Found");
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });alertDialog.show();

                        errorCodeArray.add("Freeze Frame");
                        errorCodeDetailArray.add("");

                        errorCodeArray.add("No Active Freeze Frame");
                        errorCodeDetailArray.add("");

                        listView.setAdapter(new ListAdapterForScanCode(ScanCodeActivity.this, errorCodeArray.toArray(new String[errorCodeArray.size()]),
                                errorCodeDetailArray.toArray(new String[errorCodeDetailArray.size()]),null));
                    } else {
                        // Freeze frame data is not parsed. Both outcomes show the same placeholder
                        // rows.
                        errorCodeArray.add("Freeze Frame");
                        errorCodeDetailArray.add("");

                        errorCodeArray.add("No Active Freeze Frame");
                        errorCodeDetailArray.add("");

                        listView.setAdapter(new ListAdapterForScanCode(ScanCodeActivity.this, errorCodeArray.toArray(new String[errorCodeArray.size()]),
                                errorCodeDetailArray.toArray(new String[errorCodeDetailArray.size()]),null));
                    }

                    tempStringLongString.setLength(0);
                }

                // This runs on every message, including ones no branch handles, so a partial reply
                // is never carried into the next callback.
                tempStringLongString.setLength(0);
            }
        });

        // The connection callbacks are left empty. Connection state is read from Constants0
        // instead.
        bt.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() {
            public void onDeviceConnected(String name, String address) {

            }

            public void onDeviceDisconnected() {

            }

            public void onDeviceConnectionFailed() {

            }
        });
        // As the BLE link does on bind: the reset's banner leads to "atdp", whose reply names the
        // protocol that the code parsers read.
        bt.send("atz", true);



        //endregion
    }


    @Override
    protected void onStart() {
        super.onStart();


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Settings are re-read on each resume, so choices changed elsewhere take effect when this
        // screen returns.
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("myPref", 0);

        // -1 means no vehicle has been stored yet; the device flags default to false.
        choosedVehicle = sharedPreferences.getInt("chooseVehicle", -1);  // getting integer
        Log.d("", "Scan Code choosed vehicle ===== " +choosedVehicle);

        kiwi4ChoosedOrNot = sharedPreferences.getBoolean("kiwi4CheckBox", false);   // getting boolean for kiwi 4
        kiwi3ChoosedOrNot = sharedPreferences.getBoolean("kiwi3CheckBox", false);   // getting boolean for kiwi 3
        kiwi2ChoosedOrNot = sharedPreferences.getBoolean("kiwi2plusCheckBox", false);    // getting boolean for kiwi 2
        elm327ChoosedOrNot = sharedPreferences.getBoolean("otherelm327CheckBox", false);    // getting boolean for elm 327



        // The manager, connection, receiver and filter must all exist before the bind and register
        // calls at the end of onResume.
        initBroadcastManager();
        initServiceConnection();
        initBroadcastReceiver();
        initReceiverIntentFilter();

        Intent intent = new Intent(this, TelnetiaOSBLEService.class);
        startService(intent);

        mHandler = new Handler();
        mStopScanTask = new Runnable() {
            @Override
            public void run() {
                stopScan();
            }
        };

        mConnectTimeoutTask = new Runnable() {
            @Override
            public void run() {
                // The task may run off the main thread, so state changes and disconnect are posted
                // to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ScanCodeActivity.this.mConnecting = false;
                        ScanCodeActivity.this.mConnected = false;
                        // Disconnecting only when a manager exists and reports a link avoids a
                        // null dereference before the service binds.
                        if (ScanCodeActivity.this.mTelnetiaOSBLEManager != null && ScanCodeActivity.this.mTelnetiaOSBLEManager.isConnected()) {
                            ScanCodeActivity.this.mTelnetiaOSBLEManager.disconnect(true);
                        }
                    }
                });
            }
        };


        Intent bindIntent = new Intent(this, TelnetiaOSBLEService.class);
        // Binding happens after startService, so the service is already started when this activity
        // unbinds.
        bindService(bindIntent, mConnection, Context.BIND_AUTO_CREATE);
        // The receiver is registered on every resume; it needs the filter and receiver built by
        // the init calls above.
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, mReceiverIntentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Dropping the pending stop-scan task keeps stopScan from running after the screen leaves
        // the foreground.
        mHandler.removeCallbacks(mStopScanTask);

        // The receiver is unregistered and the service unbound only while mBound is set, so the
        // onPause and onStop calls never both unbind; the flag is cleared right after so the
        // second call skips the block.
        if(mBound) {
            mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
            unbindService(mConnection);
            mBound = false;
        }


        mConnectTimeoutTask = new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ScanCodeActivity.this.mConnecting = false;
                        ScanCodeActivity.this.mConnected = false;
                        if (ScanCodeActivity.this.mTelnetiaOSBLEManager != null && ScanCodeActivity.this.mTelnetiaOSBLEManager.isConnected()) {
                            ScanCodeActivity.this.mTelnetiaOSBLEManager.disconnect(true);
                        }
                    }
                });
            }
        };

    }

    @Override
    protected void onStop() {
        super.onStop();

        mHandler.removeCallbacks(mStopScanTask);

        // onStop repeats the onPause teardown; with mBound already cleared it only removes the
        // pending stop-scan task.
        if(mBound) {
            mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
            unbindService(mConnection);
            mBound = false;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }


    public void initBroadcastManager(){
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
    }



    public void initReceiverIntentFilter(){
        mReceiverIntentFilter = new IntentFilter();
        mReceiverIntentFilter.addAction("ACTION_SCAN_RESULT");
        mReceiverIntentFilter.addAction("ACTION_CONNECTED");
        mReceiverIntentFilter.addAction("ACTION_DISCONNECTED");
        mReceiverIntentFilter.addAction("ACTION_ERROR");
        mReceiverIntentFilter.addAction("ACTION_STRING_DATA_READ");
    }

    private void initServiceConnection() {
        mConnection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName className, IBinder service) {
                TelnetiaOSBLEService.LocalBinder binder = (TelnetiaOSBLEService.LocalBinder) service;
                mService = binder.getService();
                // mBound is set only once the binder arrives, so if the service never connects,
                // onPause and onStop leave the receiver registered and skip unbindService.
                mBound = true;
                mTelnetiaOSBLEManager = mService.getManager();
                // 1 selects command mode
                mTelnetiaOSBLEManager.setMode(1);
                mTelnetiaOSBLEManager.setReceiveMode(BLECallbacks.ReceiveMode.STRING);
                // The ELM327-style reset command is sent once, on every bind, in string receive
                // mode; the trailing carriage return ends the command line.
                mTelnetiaOSBLEManager.writeData("atz\r");
            }

            @Override
            public void onServiceDisconnected(ComponentName arg0) {
                // Only the flag is cleared; mService and mTelnetiaOSBLEManager keep their last
                // values.
                mBound = false;
            }
        };
    }

    // Handles scan results, connection events and the adapter's replies for stored, pending
    // and permanent trouble codes and the freeze frame request.
    private void initBroadcastReceiver() {
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getAction()) {
                    case "ACTION_SCAN_RESULT":
                        name = TelnetiaOSBLEService.getData(intent);
                        if (name != null) {
                            // A name made of six colon-separated hex pairs is an address rather
                            // than a readable name, so it is skipped. Only a name containing
                            // "kiwi" in any letter case starts a connection.
                            if (!Pattern.matches("(\\p{XDigit}{2}:){5}\\p{XDigit}{2}", name)) {
                                Log.d("M1 ", "onReceive: device name ====== "+name);
                                if (name.toLowerCase().contains("kiwi"))
                                mTelnetiaOSBLEManager.connect(name);
                            }
                        }
                        break;
                    case "ACTION_CONNECTED":
                        Log.d("M1  ", "device name test in action_connected onReceive: " + TelnetiaOSBLEService.getData(intent));
                        mService.initCallbacks();
                        break;
                    case "ACTION_DISCONNECTED":
                        break;
                    case "ACTION_STRING_DATA_READ":
                        StringBuffer sb = new StringBuffer();
                        sb.append(TelnetiaOSBLEService.getData(intent));
                        // Carriage returns are stripped so the buffer can be compared against
                        // earlier chunks and searched for markers.
                        String tempString = sb.toString().replaceAll("\r", "");
                        Log.d("before assign string", "onReceive: "+tempString);
                        if(tempString.length() == 1){ // single characters are always appended, longer chunks only if not a repeat of the buffer
                            tempStringLongString.append(tempString);
                        }else{
                            if(!tempStringLongString.toString().equals(tempString)){
                                tempStringLongString.append(tempString);
                            }
                        }
                        Log.d("tempstringlongstring", "onReceive: "+tempStringLongString);
                        // Nothing is parsed until the prompt character is in the buffer. Until
                        // then, chunks keep accumulating.
                        if(tempStringLongString.toString().contains(">")){
                            // The branches are tested in order against the whole buffer. The broad
                            // markers "0A" and "02" come last so that replies already matched by
                            // the banner, "atdp", "0343" or "0747" are not caught by them.
                            if(tempStringLongString.toString().contains("PLXKiwi v2.0")|| tempStringLongString.toString().contains("ELM327 V1.3") || tempStringLongString.toString().contains("ELM327 V2.1")){
                                // Only the local sb is cleared here. The shared buffer is cleared
                                // at the end of the prompt handling.
                                sb.setLength(0);
                                Log.d("sb", "re-initialize sb string ==== "+ sb);
                                mTelnetiaOSBLEManager.writeData("atdp\r");
                            }else if(tempStringLongString.toString().contains("atdp")){
                                // Assumes the protocol text starts at index 10 and the last
                                // character is the prompt. The buffer must be at least 11
                                // characters long.
                                Constants0.getInstance().setProtocolName(tempStringLongString.toString().substring(10,tempStringLongString.length()-1));
                                sb.setLength(0);
                                // After the protocol is known, the request chain continues.
                                mTelnetiaOSBLEManager.writeData("010C\r");
                            }else if(tempStringLongString.toString().contains("010C")){
                                // As on the serial link: the engine speed reply ends the chain, and
                                // its bytes (0A or 02 at idle) must not reach the code parsers.
                            }else if(tempStringLongString.toString().contains("0343") || tempStringLongString.toString().contains("0: 43")){
                                // Spaces and prompts are removed so the hex digits are contiguous.
                                // The first two characters are then dropped to form
                                // processedReplyOfScanCode.
                                String replyOfScanCode = new StringBuffer().append(tempStringLongString).toString().replaceAll(" ","").replaceAll(">","");
                                String processedReplyOfScanCode = replyOfScanCode.substring(2, replyOfScanCode.length());
                                // These words in the reply mean nothing usable came back, so only
                                // a dialog is shown.
                                if(replyOfScanCode.contains("DATA") || replyOfScanCode.contains("SEARCHING") || replyOfScanCode.contains("STOPPED")){
                                    AlertDialog alertDialog = new AlertDialog.Builder(ScanCodeActivity.this).create();
                                    alertDialog.setTitle("No Error Codes Found");
                                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                    alertDialog.show();
                                } else{
                                    // The protocol name saved from the "atdp" reply decides which
                                    // layout is parsed. Any name without "CAN" uses fixed
                                    // 14-character records.
                                    if(!Constants0.getInstance().getProtocolName().contains("CAN")) {
                                        String dataProcessedTemp = "";
                                        // Each record is "43" followed by 12 hex digits, which is
                                        // three 4-digit codes. For example, "430123045600"
                                        // contributes "012304560000". A record shorter than 14
                                        // characters does not fit this loop.
                                        for (int i = 0; i < processedReplyOfScanCode.length(); i = i + 14) {
                                            if (processedReplyOfScanCode.substring(0 + i, 2 + i).equals("43")) {
                                                dataProcessedTemp = new String(dataProcessedTemp + processedReplyOfScanCode.substring(2 + i, 14 + i));
                                            }
                                        }

                                        // A payload made only of zeros means no codes were
                                        // reported.
                                        if (!new String(dataProcessedTemp).replaceAll("0", "").isEmpty()) {
                                            for (int i = 0; i < dataProcessedTemp.length(); ) {
                                                // Each 4-digit group is one code. The first hex
                                                // digit chooses the letter and the digit after it:
                                                // "0123" becomes P0123, "4123" becomes C0123, "8456"
                                                // becomes B0456, and "C789" becomes U0789.
                                                String errorCode = dataProcessedTemp.substring(i, i + 4);
                                                if (errorCode.charAt(0) == '0') {
                                                    errorCodeArray.add("P0" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '1') {
                                                    errorCodeArray.add("P1" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '2') {
                                                    errorCodeArray.add("P2" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '3') {
                                                    errorCodeArray.add("P3" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '4') {
                                                    errorCodeArray.add("C0" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '5') {
                                                    errorCodeArray.add("C1" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '6') {
                                                    errorCodeArray.add("C2" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '7') {
                                                    errorCodeArray.add("C3" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '8') {
                                                    errorCodeArray.add("B0" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '9') {
                                                    errorCodeArray.add("B1" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == 'A') {
                                                    errorCodeArray.add("B2" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == 'B') {
                                                    errorCodeArray.add("B3" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == 'C') {
                                                    errorCodeArray.add("U0" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == 'D') {
                                                    errorCodeArray.add("U1" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == 'E') {
                                                    errorCodeArray.add("U2" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == 'F') {
                                                    errorCodeArray.add("U3" + errorCode.substring(1, 4));
                                                }
                                                // Runs after every add, so each "P0000" padding
                                                // entry (and each "C0300") is dropped as soon as it
                                                // appears.
                                                errorCodeArray.remove("P0000");
                                                errorCodeArray.remove("C0300");
                                                i = i + 4;
                                            }
                                            Log.d(TAG, "onReceive: error code array parsing 2 ======== " + errorCodeArray);

                                            // Details are looked up by the first three characters
                                            // of each code. Codes with no matching prefix fall
                                            // back to checkCorrespondingDetail.
                                            for (int i = 0; i < errorCodeArray.size(); i++) {
                                                Log.d(TAG, "onReceive: sub string of scan code ==== " + errorCodeArray.get(i).substring(0, 2));
                                                if (errorCodeArray.get(i).substring(0, 3).equals("P00")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP00(errorCodeArray.get(i)));
                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P01")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP01(errorCodeArray.get(i)));
                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P02")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP02(errorCodeArray.get(i)));
                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P03")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP03(errorCodeArray.get(i)));
                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P04")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP04(errorCodeArray.get(i)));
                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P05")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailPO5(errorCodeArray.get(i)));
                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P06")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP06(errorCodeArray.get(i)));
                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P07")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP07(errorCodeArray.get(i)));
                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P08")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP08(errorCodeArray.get(i)));
                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P09")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP09(errorCodeArray.get(i)));
                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P0A")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP0A(errorCodeArray.get(i)));
                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P0B")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP0B(errorCodeArray.get(i)));
                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().matches("P0[C-F]")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP0CDEF(errorCodeArray.get(i)));
                                                } else {
                                                    errorCodeDetailArray.add(checkCorrespondingDetail(errorCodeArray.get(i)));
                                                }
                                            }
                                            Log.d(TAG, "onReceive: error code detail array ======= " + errorCodeDetailArray);

                                            // The header is inserted at index 0 in both lists so
                                            // they stay parallel.
                                            errorCodeArray.add(0, "Diagnostics Trouble Code");
                                            errorCodeDetailArray.add(0, "");
                                            ListAdapterForScanCode arrayAdapter = new ListAdapterForScanCode(ScanCodeActivity.this,
                                                    errorCodeArray.toArray(new
                                                            String[errorCodeArray.size()]),
                                                    errorCodeDetailArray.toArray(new
                                                            String[errorCodeDetailArray.size()]), null);
                                            listView.setAdapter(arrayAdapter);
                                        } else {
                                            AlertDialog alertDialog = new AlertDialog.Builder(ScanCodeActivity.this).create();
                                            alertDialog.setTitle("No Error Codes Found");
                                            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    });
                                            alertDialog.show();

                                            errorCodeArray.add("Diagnostics Trouble Code");
                                            errorCodeDetailArray.add("");

                                            errorCodeArray.add("No Trouble Code Found");
                                            errorCodeDetailArray.add("");

                                            ListAdapterForScanCode arrayAdapter = new ListAdapterForScanCode(ScanCodeActivity.this,
                                                    errorCodeArray.toArray(new String[errorCodeArray.size()]),
                                                    errorCodeDetailArray.toArray(new
                                                            String[errorCodeDetailArray.size()]), null);
                                            listView.setAdapter(arrayAdapter);
                                        }

                                    } else if (processedReplyOfScanCode.length() <= 17) {
                                        // "4300" and "43004300" mean the reply reported zero
                                        // codes.
                                        if (!processedReplyOfScanCode.equals("43004300") && !processedReplyOfScanCode.equals("4300")) {
                                            String listOfErrorCodes = processedReplyOfScanCode.substring(4);
                                            if (!new String(listOfErrorCodes).replaceAll("0", "").isEmpty()) {
                                                for (int i = 0; i < listOfErrorCodes.length(); ) {
                                                    String errorCode = listOfErrorCodes.substring(i, i + 4);
                                                    if (errorCode.charAt(0) == '0') {
                                                        errorCodeArray.add("P0" + errorCode.substring(1, 4));
                                                    } else if (errorCode.charAt(0) == '1') {
                                                        errorCodeArray.add("P1" + errorCode.substring(1, 4));
                                                    } else if (errorCode.charAt(0) == '2') {
                                                        errorCodeArray.add("P2" + errorCode.substring(1, 4));
                                                    } else if (errorCode.charAt(0) == '3') {
                                                        errorCodeArray.add("P3" + errorCode.substring(1, 4));
                                                    } else if (errorCode.charAt(0) == '4') {
                                                        errorCodeArray.add("C0" + errorCode.substring(1, 4));
                                                    } else if (errorCode.charAt(0) == '5') {
                                                        errorCodeArray.add("C1" + errorCode.substring(1, 4));
                                                    } else if (errorCode.charAt(0) == '6') {
                                                        errorCodeArray.add("C2" + errorCode.substring(1, 4));
                                                    } else if (errorCode.charAt(0) == '7') {
                                                        errorCodeArray.add("C3" + errorCode.substring(1, 4));
                                                    } else if (errorCode.charAt(0) == '8') {
                                                        errorCodeArray.add("B0" + errorCode.substring(1, 4));
                                                    } else if (errorCode.charAt(0) == '9') {
                                                        errorCodeArray.add("B1" + errorCode.substring(1, 4));
                                                    } else if (errorCode.charAt(0) == 'A') {
                                                        errorCodeArray.add("B2" + errorCode.substring(1, 4));
                                                    } else if (errorCode.charAt(0) == 'B') {
                                                        errorCodeArray.add("B3" + errorCode.substring(1, 4));
                                                    } else if (errorCode.charAt(0) == 'C') {
                                                        errorCodeArray.add("U0" + errorCode.substring(1, 4));
                                                    } else if (errorCode.charAt(0) == 'D') {
                                                        errorCodeArray.add("U1" + errorCode.substring(1, 4));
                                                    } else if (errorCode.charAt(0) == 'E') {
                                                        errorCodeArray.add("U2" + errorCode.substring(1, 4));
                                                    } else if (errorCode.charAt(0) == 'F') {
                                                        errorCodeArray.add("U3" + errorCode.substring(1, 4));
                                                    }
                                                    errorCodeArray.remove("P0000");
                                                    errorCodeArray.remove("C0300");
                                                    i = i + 4;
                                                }

                                                for (int i = 0; i < errorCodeArray.size(); i++) {
                                                    Log.d(TAG, "onReceive: sub string of scan code ==== " + errorCodeArray.get(i).substring(0, 2));
                                                    if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P00")) {
                                                        errorCodeDetailArray.add(checkCorrespondingDetailP00(errorCodeArray.get(i)));
                                                    } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P01")) {
                                                        errorCodeDetailArray.add(checkCorrespondingDetailP01(errorCodeArray.get(i)));
                                                    } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P02")) {
                                                        errorCodeDetailArray.add(checkCorrespondingDetailP02(errorCodeArray.get(i)));
                                                    } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P03")) {
                                                        errorCodeDetailArray.add(checkCorrespondingDetailP03(errorCodeArray.get(i)));
                                                    } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P04")) {
                                                        errorCodeDetailArray.add(checkCorrespondingDetailP04(errorCodeArray.get(i)));
                                                    } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P05")) {
                                                        errorCodeDetailArray.add(checkCorrespondingDetailPO5(errorCodeArray.get(i)));
                                                    } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P06")) {
                                                        errorCodeDetailArray.add(checkCorrespondingDetailP06(errorCodeArray.get(i)));
                                                    } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P07")) {
                                                        errorCodeDetailArray.add(checkCorrespondingDetailP07(errorCodeArray.get(i)));
                                                    } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P08")) {
                                                        errorCodeDetailArray.add(checkCorrespondingDetailP08(errorCodeArray.get(i)));
                                                    } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P09")) {
                                                        errorCodeDetailArray.add(checkCorrespondingDetailP09(errorCodeArray.get(i)));
                                                    } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P0A")) {
                                                        errorCodeDetailArray.add(checkCorrespondingDetailP0A(errorCodeArray.get(i)));
                                                    } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P0B")) {
                                                        errorCodeDetailArray.add(checkCorrespondingDetailP0B(errorCodeArray.get(i)));
                                                    } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().matches("P0[C-F]")) {
                                                        errorCodeDetailArray.add(checkCorrespondingDetailP0CDEF(errorCodeArray.get(i)));
                                                    } else {
                                                        errorCodeDetailArray.add(checkCorrespondingDetail(errorCodeArray.get(i)));
                                                    }
                                                }
                                                Log.d(TAG, "onReceive: error code detail array ======= " + errorCodeDetailArray);

                                                errorCodeArray.add(0, "Diagnostics Trouble Code");
                                                errorCodeDetailArray.add(0, "");
                                                ListAdapterForScanCode arrayAdapter = new ListAdapterForScanCode(ScanCodeActivity.this,
                                                        errorCodeArray.toArray(new
                                                                String[errorCodeArray.size()]),
                                                        errorCodeDetailArray.toArray(new
                                                                String[errorCodeDetailArray.size()]), null);
                                                listView.setAdapter(arrayAdapter);
                                            } else {
                                                AlertDialog alertDialog = new AlertDialog.Builder(ScanCodeActivity.this).create();
                                                alertDialog.setTitle("No Error Codes Found");
                                                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                                        new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                alertDialog.show();
                                            }
                                        } else {
                                            AlertDialog alertDialog = new AlertDialog.Builder(ScanCodeActivity.this).create();
                                            alertDialog.setTitle("No Error Codes Found");
                                            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    });
                                            alertDialog.show();

                                            errorCodeArray.add("Diagnostics Trouble Code");
                                            errorCodeDetailArray.add("");

                                            errorCodeArray.add("No Trouble Code Found");
                                            errorCodeDetailArray.add("");

                                            ListAdapterForScanCode arrayAdapter =  new ListAdapterForScanCode(ScanCodeActivity.this,
                                                    errorCodeArray.toArray(new String[errorCodeArray.size()]),
                                                    errorCodeDetailArray.toArray(new
                                                            String[errorCodeDetailArray.size()]), null);
                                            listView.setAdapter(arrayAdapter);
                                        }
                                    } else {
                                        // For a longer reply, the code list starts at index 9 and
                                        // stops 2 characters before the end. With a length of 30,
                                        // characters 9 to 28 are kept.
                                        String listOfErrorCodes = processedReplyOfScanCode.substring(9, processedReplyOfScanCode.length() + 9 - 11);
                                        if (!new String(listOfErrorCodes).replaceAll("0", "").isEmpty()) {
                                            while (listOfErrorCodes.contains(":")) { // drop the frame numbers ("N:") of multi-frame replies
                                                // Takes the character before the first ':' together
                                                // with the ':'. replaceAll treats this pair as a
                                                // pattern and removes every occurrence of it.
                                                String removingProperty = listOfErrorCodes.substring(listOfErrorCodes.indexOf(":") - 1, listOfErrorCodes.indexOf(":") + 1);
                                                listOfErrorCodes = listOfErrorCodes.replaceAll(removingProperty, "");
                                            }
                                            // Appending "00" only evens out a remainder of 2. Any
                                            // other remainder stays and breaks the 4-character
                                            // stepping.
                                            if(listOfErrorCodes.length()%4 !=0){
                                                listOfErrorCodes = listOfErrorCodes + "00";
                                            }
                                            for (int i = 0; i < listOfErrorCodes.length(); ) {
                                                String errorCode = listOfErrorCodes.substring(i, i + 4);
                                                if (errorCode.charAt(0) == '0') {
                                                    errorCodeArray.add("P0" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '1') {
                                                    errorCodeArray.add("P1" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '2') {
                                                    errorCodeArray.add("P2" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '3') {
                                                    errorCodeArray.add("P3" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '4') {
                                                    errorCodeArray.add("C0" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '5') {
                                                    errorCodeArray.add("C1" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '6') {
                                                    errorCodeArray.add("C2" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '7') {
                                                    errorCodeArray.add("C3" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '8') {
                                                    errorCodeArray.add("B0" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '9') {
                                                    errorCodeArray.add("B1" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == 'A') {
                                                    errorCodeArray.add("B2" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == 'B') {
                                                    errorCodeArray.add("B3" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == 'C') {
                                                    errorCodeArray.add("U0" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == 'D') {
                                                    errorCodeArray.add("U1" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == 'E') {
                                                    errorCodeArray.add("U2" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == 'F') {
                                                    errorCodeArray.add("U3" + errorCode.substring(1, 4));
                                                }
                                                errorCodeArray.remove("P0000");
                                                errorCodeArray.remove("C0300");
                                                i = i + 4;
                                            }

                                            for (int i = 0; i < errorCodeArray.size(); i++) {
                                                Log.d(TAG, "onReceive: sub string of scan code ==== " + errorCodeArray.get(i).substring(0, 2));
                                                if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P00")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP00(errorCodeArray.get(i)));
                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P01")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP01(errorCodeArray.get(i)));
                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P02")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP02(errorCodeArray.get(i)));
                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P03")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP03(errorCodeArray.get(i)));

                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P04")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP04(errorCodeArray.get(i)));

                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P05")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailPO5(errorCodeArray.get(i)));

                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P06")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP06(errorCodeArray.get(i)));

                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P07")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP07(errorCodeArray.get(i)));

                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P08")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP08(errorCodeArray.get(i)));

                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P09")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP09(errorCodeArray.get(i)));

                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P0A")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP0A(errorCodeArray.get(i)));

                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P0B")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP0B(errorCodeArray.get(i)));
                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().matches("P0[C-F]")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP0CDEF(errorCodeArray.get(i)));
                                                } else {
                                                    errorCodeDetailArray.add(checkCorrespondingDetail(errorCodeArray.get(i)));
                                                }
                                            }
                                            Log.d(TAG, "onReceive: error code detail array ======= " + errorCodeDetailArray);

                                            errorCodeArray.add(0, "Diagnostics Trouble Code");
                                            errorCodeDetailArray.add(0, "");

                                            ListAdapterForScanCode arrayAdapter = new ListAdapterForScanCode(ScanCodeActivity.this,
                                                    errorCodeArray.toArray(new
                                                            String[errorCodeArray.size()]),
                                                    errorCodeDetailArray.toArray(new
                                                            String[errorCodeDetailArray.size()]), null);
                                            listView.setAdapter(arrayAdapter);
                                        } else {
                                            AlertDialog alertDialog = new AlertDialog.Builder(ScanCodeActivity.this).create();
                                            alertDialog.setTitle("No Error Codes Found");
                                            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    });
                                            alertDialog.show();

                                            errorCodeArray.add("Diagnostics Trouble Code");
                                            errorCodeDetailArray.add("");

                                            errorCodeArray.add("No Trouble Code Found");
                                            errorCodeDetailArray.add("");

                                            ListAdapterForScanCode arrayAdapter = new ListAdapterForScanCode(ScanCodeActivity.this,
                                                    errorCodeArray.toArray(new
                                                            String[errorCodeArray.size()]),
                                                    errorCodeDetailArray.toArray(new
                                                            String[errorCodeDetailArray.size()]), null);
                                            listView.setAdapter(arrayAdapter);
                                        }
                                    }
                                }
                                // Clears the buffer before the next request so that the next reply
                                // is parsed alone. The chain is 03, then 07, then 0A, then 02.
                                tempStringLongString.setLength(0);
                                // The pending-code request is sent whatever the stored-code result
                                // was.
                                mTelnetiaOSBLEManager.writeData("07\r");
                            }else if(tempStringLongString.toString().contains("0747") || tempStringLongString.toString().contains("0: 47")) {
                                String replyOfScanCode = new StringBuffer().append(tempStringLongString).toString().replaceAll(" ","").replaceAll(">","");
                                String processedReplyOfScanCode = replyOfScanCode.substring(2, replyOfScanCode.length());
                                if(replyOfScanCode.contains("DATA") || replyOfScanCode.contains("SEARCHING") || replyOfScanCode.contains("STOPPED")){
                                    AlertDialog alertDialog = new AlertDialog.Builder(ScanCodeActivity.this).create();
                                    alertDialog.setTitle("No Pending Codes Found");
                                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                    alertDialog.show();

                                    // Pending results are appended after the stored-code rows that
                                    // are already in the lists.
                                    errorCodeArray.add("Pending Code");
                                    errorCodeDetailArray.add("");

                                    errorCodeArray.add("No Pending Code Found");
                                    errorCodeDetailArray.add("");

                                    ListAdapterForScanCode arrayAdapter = new ListAdapterForScanCode(ScanCodeActivity.this,
                                            errorCodeArray.toArray(new String[errorCodeArray.size()]),
                                            errorCodeDetailArray.toArray(new String[errorCodeDetailArray.size()]), null);
                                    listView.setAdapter(arrayAdapter);
                                } else{
                                    if(!Constants0.getInstance().getProtocolName().contains("CAN")){
                                        String dataProcessedTemp = "";
                                        for (int i = 0; i < processedReplyOfScanCode.length(); i = i+14) {
                                            // Same layout as the stored codes, with the record
                                            // marker "47".
                                            if(processedReplyOfScanCode.substring(0+i, 2+i).equals("47")){
                                                dataProcessedTemp = new String(dataProcessedTemp + processedReplyOfScanCode.substring(2+i,14+i));
                                            }
                                        }
                                        if (!new String(dataProcessedTemp).replaceAll("0","").isEmpty()) {
                                            // The section header is added before its codes so that
                                            // it appears above them in the list.
                                            errorCodeArray.add("Pending Trouble Code");
                                            errorCodeDetailArray.add("");
                                            for (int i = 0; i < dataProcessedTemp.length(); ) {
                                                String errorCode = dataProcessedTemp.substring(i, i + 4);
                                                if (errorCode.charAt(0) == '0') {
                                                    errorCodeArray.add("P0" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '1') {
                                                    errorCodeArray.add("P1" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '2') {
                                                    errorCodeArray.add("P2" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '3') {
                                                    errorCodeArray.add("P3" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '4') {
                                                    errorCodeArray.add("C0" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '5') {
                                                    errorCodeArray.add("C1" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '6') {
                                                    errorCodeArray.add("C2" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '7') {
                                                    errorCodeArray.add("C3" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '8') {
                                                    errorCodeArray.add("B0" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '9') {
                                                    errorCodeArray.add("B1" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == 'A') {
                                                    errorCodeArray.add("B2" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == 'B') {
                                                    errorCodeArray.add("B3" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == 'C') {
                                                    errorCodeArray.add("U0" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == 'D') {
                                                    errorCodeArray.add("U1" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == 'E') {
                                                    errorCodeArray.add("U2" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == 'F') {
                                                    errorCodeArray.add("U3" + errorCode.substring(1, 4));
                                                }
                                                errorCodeArray.remove("P0000");
                                                errorCodeArray.remove("C0300");
                                                i = i + 4;
                                            }
                                            Log.d(TAG, "onReceive: pending code array parsing 2 ======== " + errorCodeArray);

                                            // Starts at the current detail count, so rows added
                                            // earlier keep their details and only the new codes
                                            // are looked up.
                                            for (int i = errorCodeDetailArray.size(); i < errorCodeArray.size(); i++) {
                                                Log.d(TAG, "onReceive: sub string of scan code ==== " + errorCodeArray.get(i).substring(0, 2));
                                                if (errorCodeArray.get(i).substring(0, 3).equals("P00")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP00(errorCodeArray.get(i)));
                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P01")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP01(errorCodeArray.get(i)));
                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P02")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP02(errorCodeArray.get(i)));
                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P03")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP03(errorCodeArray.get(i)));

                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P04")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP04(errorCodeArray.get(i)));

                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P05")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailPO5(errorCodeArray.get(i)));

                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P06")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP06(errorCodeArray.get(i)));

                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P07")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP07(errorCodeArray.get(i)));

                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P08")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP08(errorCodeArray.get(i)));

                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P09")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP09(errorCodeArray.get(i)));

                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P0A")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP0A(errorCodeArray.get(i)));

                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P0B")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP0B(errorCodeArray.get(i)));
                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().matches("P0[C-F]")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP0CDEF(errorCodeArray.get(i)));
                                                } else {
                                                    errorCodeDetailArray.add(checkCorrespondingDetail(errorCodeArray.get(i)));
                                                }
                                            }

                                        Log.d(TAG, "onReceive: pending code detail array ======= " + errorCodeDetailArray);
                                        ListAdapterForScanCode arrayAdapter = new ListAdapterForScanCode(ScanCodeActivity.this,
                                                errorCodeArray.toArray(new String[errorCodeArray.size()]),
                                                errorCodeDetailArray.toArray(new String[errorCodeDetailArray.size()]), null);
                                        listView.setAdapter(arrayAdapter);
                                        } else {
                                            AlertDialog alertDialog = new AlertDialog.Builder(ScanCodeActivity.this).create();
                                            alertDialog.setTitle("No Pending Codes Found");
                                            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    });
                                            alertDialog.show();

                                            errorCodeArray.add("Pending Code");
                                            errorCodeDetailArray.add("");

                                            errorCodeArray.add("No Pending Code Found");
                                            errorCodeDetailArray.add("");

                                            ListAdapterForScanCode arrayAdapter = new ListAdapterForScanCode(ScanCodeActivity.this,
                                                    errorCodeArray.toArray(new String[errorCodeArray.size()]),
                                                    errorCodeDetailArray.toArray(new String[errorCodeDetailArray.size()]), null);
                                            listView.setAdapter(arrayAdapter);
                                        }
                                    } else if (processedReplyOfScanCode.length() <= 17) {
                                        // "4700" and "47004700" mean zero pending codes.
                                        if (!processedReplyOfScanCode.equals("47004700") && !processedReplyOfScanCode.equals("4700")) {
                                            String listOfErrorCodes = processedReplyOfScanCode.substring(4);
                                            if (!new String(listOfErrorCodes).replaceAll("0","").isEmpty()) {
                                                errorCodeArray.add("Pending Trouble Code");
                                                errorCodeDetailArray.add("");

                                                for (int i = 0; i < listOfErrorCodes.length();) {
                                                    String errorCode = listOfErrorCodes.substring(i, i + 4);
                                                    if (errorCode.charAt(0) == '0') {
                                                        errorCodeArray.add("P0" + errorCode.substring(1, 4));
                                                    } else if (errorCode.charAt(0) == '1') {
                                                        errorCodeArray.add("P1" + errorCode.substring(1, 4));
                                                    } else if (errorCode.charAt(0) == '2') {
                                                        errorCodeArray.add("P2" + errorCode.substring(1, 4));
                                                    } else if (errorCode.charAt(0) == '3') {
                                                        errorCodeArray.add("P3" + errorCode.substring(1, 4));
                                                    } else if (errorCode.charAt(0) == '4') {
                                                        errorCodeArray.add("C0" + errorCode.substring(1, 4));
                                                    } else if (errorCode.charAt(0) == '5') {
                                                        errorCodeArray.add("C1" + errorCode.substring(1, 4));
                                                    } else if (errorCode.charAt(0) == '6') {
                                                        errorCodeArray.add("C2" + errorCode.substring(1, 4));
                                                    } else if (errorCode.charAt(0) == '7') {
                                                        errorCodeArray.add("C3" + errorCode.substring(1, 4));
                                                    } else if (errorCode.charAt(0) == '8') {
                                                        errorCodeArray.add("B0" + errorCode.substring(1, 4));
                                                    } else if (errorCode.charAt(0) == '9') {
                                                        errorCodeArray.add("B1" + errorCode.substring(1, 4));
                                                    } else if (errorCode.charAt(0) == 'A') {
                                                        errorCodeArray.add("B2" + errorCode.substring(1, 4));
                                                    } else if (errorCode.charAt(0) == 'B') {
                                                        errorCodeArray.add("B3" + errorCode.substring(1, 4));
                                                    } else if (errorCode.charAt(0) == 'C') {
                                                        errorCodeArray.add("U0" + errorCode.substring(1, 4));
                                                    } else if (errorCode.charAt(0) == 'D') {
                                                        errorCodeArray.add("U1" + errorCode.substring(1, 4));
                                                    } else if (errorCode.charAt(0) == 'E') {
                                                        errorCodeArray.add("U2" + errorCode.substring(1, 4));
                                                    } else if (errorCode.charAt(0) == 'F') {
                                                        errorCodeArray.add("U3" + errorCode.substring(1, 4));
                                                    }
                                                    errorCodeArray.remove("P0000");
                                                    errorCodeArray.remove("C0300");
                                                    i = i + 4;
                                                }

                                                for (int i = errorCodeDetailArray.size(); i < errorCodeArray.size(); i++) {
                                                    Log.d(TAG, "onReceive: sub string of scan code ==== " + errorCodeArray.get(i).substring(0, 2));
                                                    if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P00")) {
                                                        errorCodeDetailArray.add(checkCorrespondingDetailP00(errorCodeArray.get(i)));
                                                    } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P01")) {
                                                        errorCodeDetailArray.add(checkCorrespondingDetailP01(errorCodeArray.get(i)));
                                                    } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P02")) {
                                                        errorCodeDetailArray.add(checkCorrespondingDetailP02(errorCodeArray.get(i)));
                                                    } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P03")) {
                                                        errorCodeDetailArray.add(checkCorrespondingDetailP03(errorCodeArray.get(i)));

                                                    } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P04")) {
                                                        errorCodeDetailArray.add(checkCorrespondingDetailP04(errorCodeArray.get(i)));

                                                    } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P05")) {
                                                        errorCodeDetailArray.add(checkCorrespondingDetailPO5(errorCodeArray.get(i)));

                                                    } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P06")) {
                                                        errorCodeDetailArray.add(checkCorrespondingDetailP06(errorCodeArray.get(i)));

                                                    } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P07")) {
                                                        errorCodeDetailArray.add(checkCorrespondingDetailP07(errorCodeArray.get(i)));

                                                    } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P08")) {
                                                        errorCodeDetailArray.add(checkCorrespondingDetailP08(errorCodeArray.get(i)));

                                                    } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P09")) {
                                                        errorCodeDetailArray.add(checkCorrespondingDetailP09(errorCodeArray.get(i)));

                                                    } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P0A")) {
                                                        errorCodeDetailArray.add(checkCorrespondingDetailP0A(errorCodeArray.get(i)));

                                                    } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P0B")) {
                                                        errorCodeDetailArray.add(checkCorrespondingDetailP0B(errorCodeArray.get(i)));
                                                    } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().matches("P0[C-F]")) {
                                                        errorCodeDetailArray.add(checkCorrespondingDetailP0CDEF(errorCodeArray.get(i)));
                                                    } else {
                                                        errorCodeDetailArray.add(checkCorrespondingDetail(errorCodeArray.get(i)));
                                                    }
                                                }

                                                Log.d(TAG, "onReceive: pending code detail array ======= " + errorCodeDetailArray);
                                                ListAdapterForScanCode arrayAdapter = new ListAdapterForScanCode(ScanCodeActivity.this,
                                                        errorCodeArray.toArray(new String[errorCodeArray.size()]),
                                                        errorCodeDetailArray.toArray(new String[errorCodeDetailArray.size()]), null);
                                                listView.setAdapter(arrayAdapter);
                                            } else {
                                                AlertDialog alertDialog = new AlertDialog.Builder(ScanCodeActivity.this).create();
                                                alertDialog.setTitle("No Pending Codes Found");
                                                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                                        new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                alertDialog.show();
                                            }
                                        } else {
                                            AlertDialog alertDialog = new AlertDialog.Builder(ScanCodeActivity.this).create();
                                            alertDialog.setTitle("No Pending Codes Found");
                                            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    });
                                            alertDialog.show();

                                            errorCodeArray.add("Pending Code");
                                            errorCodeDetailArray.add("");

                                            errorCodeArray.add("No Pending Code Found");
                                            errorCodeDetailArray.add("");

                                            ListAdapterForScanCode arrayAdapter = new ListAdapterForScanCode(ScanCodeActivity.this,
                                                    errorCodeArray.toArray(new String[errorCodeArray.size()]),
                                                    errorCodeDetailArray.toArray(new String[errorCodeDetailArray.size()]), null);
                                            listView.setAdapter(arrayAdapter);
                                        }
                                    } else {
                                        // Same slicing as the stored-code long reply: from index 9
                                        // up to 2 characters before the end.
                                        String listOfErrorCodes = processedReplyOfScanCode.substring(9, processedReplyOfScanCode.length() + 9 - 11);
                                        if (!new String(listOfErrorCodes).replaceAll("0","").isEmpty()) {
                                            while (listOfErrorCodes.contains(":")) { // drop the frame numbers ("N:") of multi-frame replies
                                                String removingProperty = listOfErrorCodes.substring(listOfErrorCodes.indexOf(":") - 1, listOfErrorCodes.indexOf(":") + 1);
                                                listOfErrorCodes = listOfErrorCodes.replaceAll(removingProperty, "");
                                            }if(listOfErrorCodes.length()%4 !=0){
                                                listOfErrorCodes = listOfErrorCodes + "00";
                                            }

                                            errorCodeArray.add("Pending Trouble Code");
                                            errorCodeDetailArray.add("");

                                            for (int i = 0; i < listOfErrorCodes.length();) {
                                                String errorCode = listOfErrorCodes.substring(i, i + 4);
                                                if (errorCode.charAt(0) == '0') {
                                                    errorCodeArray.add("P0" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '1') {
                                                    errorCodeArray.add("P1" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '2') {
                                                    errorCodeArray.add("P2" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '3') {
                                                    errorCodeArray.add("P3" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '4') {
                                                    errorCodeArray.add("C0" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '5') {
                                                    errorCodeArray.add("C1" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '6') {
                                                    errorCodeArray.add("C2" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '7') {
                                                    errorCodeArray.add("C3" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '8') {
                                                    errorCodeArray.add("B0" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '9') {
                                                    errorCodeArray.add("B1" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == 'A') {
                                                    errorCodeArray.add("B2" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == 'B') {
                                                    errorCodeArray.add("B3" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == 'C') {
                                                    errorCodeArray.add("U0" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == 'D') {
                                                    errorCodeArray.add("U1" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == 'E') {
                                                    errorCodeArray.add("U2" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == 'F') {
                                                    errorCodeArray.add("U3" + errorCode.substring(1, 4));
                                                }
                                                errorCodeArray.remove("P0000");
                                                errorCodeArray.remove("C0300");
                                                i = i + 4;
                                            }

                                            for (int i = errorCodeDetailArray.size(); i < errorCodeArray.size(); i++) {
                                                Log.d(TAG, "onReceive: sub string of scan code ==== " + errorCodeArray.get(i).substring(0, 2));
                                                if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P00")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP00(errorCodeArray.get(i)));
                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P01")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP01(errorCodeArray.get(i)));
                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P02")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP02(errorCodeArray.get(i)));
                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P03")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP03(errorCodeArray.get(i)));

                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P04")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP04(errorCodeArray.get(i)));

                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P05")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailPO5(errorCodeArray.get(i)));

                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P06")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP06(errorCodeArray.get(i)));

                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P07")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP07(errorCodeArray.get(i)));

                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P08")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP08(errorCodeArray.get(i)));

                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P09")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP09(errorCodeArray.get(i)));

                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P0A")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP0A(errorCodeArray.get(i)));

                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P0B")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP0B(errorCodeArray.get(i)));
                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().matches("P0[C-F]")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP0CDEF(errorCodeArray.get(i)));
                                                } else {
                                                    errorCodeDetailArray.add(checkCorrespondingDetail(errorCodeArray.get(i)));
                                                }
                                            }

                                            Log.d(TAG, "onReceive: pending code detail array ======= " + errorCodeDetailArray);
                                            ListAdapterForScanCode arrayAdapter = new ListAdapterForScanCode(ScanCodeActivity.this,
                                                    errorCodeArray.toArray(new String[errorCodeArray.size()]),
                                                    errorCodeDetailArray.toArray(new String[errorCodeDetailArray.size()]), null);
                                            listView.setAdapter(arrayAdapter);
                                        } else {
                                            AlertDialog alertDialog = new AlertDialog.Builder(ScanCodeActivity.this).create();
                                            alertDialog.setTitle("No Pending Codes Found");
                                            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    });
                                            alertDialog.show();

                                            errorCodeArray.add("Pending Code");
                                            errorCodeDetailArray.add("");

                                            errorCodeArray.add("No Pending Code Found");
                                            errorCodeDetailArray.add("");

                                            ListAdapterForScanCode arrayAdapter = new ListAdapterForScanCode(ScanCodeActivity.this,
                                                    errorCodeArray.toArray(new String[errorCodeArray.size()]),
                                                    errorCodeDetailArray.toArray(new String[errorCodeDetailArray.size()]), null);
                                            listView.setAdapter(arrayAdapter);
                                        }
                                    }
                                }
                                tempStringLongString.setLength(0);
                                // Requests the permanent codes next.
                                mTelnetiaOSBLEManager.writeData("0A\r");
                            }else if(tempStringLongString.toString().contains("0A")){
                                String replyOfScanCode = new StringBuffer().append(tempStringLongString).toString().replaceAll(" ","").replaceAll(">","");
                                String processedReplyOfScanCode = replyOfScanCode.substring(2, replyOfScanCode.length());
                                if(replyOfScanCode.contains("DATA") || replyOfScanCode.contains("SEARCHING") || replyOfScanCode.contains("STOPPED")){
                                    AlertDialog alertDialog = new AlertDialog.Builder(ScanCodeActivity.this).create();
                                    alertDialog.setTitle("No Permanent Codes Found");
                                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                    alertDialog.show();

                                    errorCodeArray.add("Permanent Code");
                                    errorCodeDetailArray.add("");

                                    errorCodeArray.add("No Permanent Code Found");
                                    errorCodeDetailArray.add("");

                                    ListAdapterForScanCode arrayAdapter = new ListAdapterForScanCode(ScanCodeActivity.this,
                                            errorCodeArray.toArray(new String[errorCodeArray.size()]),
                                            errorCodeDetailArray.toArray(new String[errorCodeDetailArray.size()]), null);
                                    listView.setAdapter(arrayAdapter);
                                } else{
                                    if(!Constants0.getInstance().getProtocolName().contains("CAN")){
                                        String dataProcessedTemp = "";
                                        for (int i = 0; i < processedReplyOfScanCode.length(); i = i+14) {
                                            // Permanent-code records are marked "4A".
                                            if(processedReplyOfScanCode.substring(0+i, 2+i).equals("4A")){
                                                dataProcessedTemp = new String(dataProcessedTemp + processedReplyOfScanCode.substring(2+i,14+i));
                                            }
                                        }
                                        if (!new String(dataProcessedTemp).replaceAll("0","").isEmpty()) {
                                            errorCodeArray.add("Permanent Trouble Code");
                                            errorCodeDetailArray.add("");
                                            for (int i = 0; i < dataProcessedTemp.length(); ) {
                                                String errorCode = dataProcessedTemp.substring(i, i + 4);
                                                if (errorCode.charAt(0) == '0') {
                                                    errorCodeArray.add("P0" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '1') {
                                                    errorCodeArray.add("P1" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '2') {
                                                    errorCodeArray.add("P2" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '3') {
                                                    errorCodeArray.add("P3" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '4') {
                                                    errorCodeArray.add("C0" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '5') {
                                                    errorCodeArray.add("C1" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '6') {
                                                    errorCodeArray.add("C2" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '7') {
                                                    errorCodeArray.add("C3" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '8') {
                                                    errorCodeArray.add("B0" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '9') {
                                                    errorCodeArray.add("B1" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == 'A') {
                                                    errorCodeArray.add("B2" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == 'B') {
                                                    errorCodeArray.add("B3" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == 'C') {
                                                    errorCodeArray.add("U0" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == 'D') {
                                                    errorCodeArray.add("U1" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == 'E') {
                                                    errorCodeArray.add("U2" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == 'F') {
                                                    errorCodeArray.add("U3" + errorCode.substring(1, 4));
                                                }
                                                errorCodeArray.remove("P0000");
                                                errorCodeArray.remove("C0300");
                                                i = i + 4;
                                            }
                                            Log.d(TAG, "onReceive: Permanent code array parsing 2 ======== " + errorCodeArray);

                                            for (int i = errorCodeDetailArray.size(); i < errorCodeArray.size(); i++) {
                                                Log.d(TAG, "onReceive: sub string of scan code ==== " + errorCodeArray.get(i).substring(0, 2));
                                                if (errorCodeArray.get(i).substring(0, 3).equals("P00")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP00(errorCodeArray.get(i)));
                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P01")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP01(errorCodeArray.get(i)));
                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P02")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP02(errorCodeArray.get(i)));
                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P03")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP03(errorCodeArray.get(i)));

                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P04")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP04(errorCodeArray.get(i)));

                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P05")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailPO5(errorCodeArray.get(i)));

                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P06")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP06(errorCodeArray.get(i)));

                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P07")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP07(errorCodeArray.get(i)));

                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P08")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP08(errorCodeArray.get(i)));

                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P09")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP09(errorCodeArray.get(i)));

                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P0A")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP0A(errorCodeArray.get(i)));

                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P0B")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP0B(errorCodeArray.get(i)));
                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().matches("P0[C-F]")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP0CDEF(errorCodeArray.get(i)));
                                                } else {
                                                    errorCodeDetailArray.add(checkCorrespondingDetail(errorCodeArray.get(i)));
                                                }
                                            }

                                        Log.d(TAG, "onReceive: Permanent code detail array ======= " + errorCodeDetailArray);
                                        ListAdapterForScanCode arrayAdapter = new ListAdapterForScanCode(ScanCodeActivity.this,
                                                errorCodeArray.toArray(new String[errorCodeArray.size()]),
                                                errorCodeDetailArray.toArray(new String[errorCodeDetailArray.size()]), null);
                                        listView.setAdapter(arrayAdapter);
                                        } else {
                                            AlertDialog alertDialog = new AlertDialog.Builder(ScanCodeActivity.this).create();
                                            alertDialog.setTitle("No Permanent Codes Found");
                                            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    });
                                            alertDialog.show();

                                            errorCodeArray.add("Permanent Code");
                                            errorCodeDetailArray.add("");

                                            errorCodeArray.add("No Permanent Code Found");
                                            errorCodeDetailArray.add("");

                                            ListAdapterForScanCode arrayAdapter = new ListAdapterForScanCode(ScanCodeActivity.this,
                                                    errorCodeArray.toArray(new String[errorCodeArray.size()]),
                                                    errorCodeDetailArray.toArray(new String[errorCodeDetailArray.size()]), null);
                                            listView.setAdapter(arrayAdapter);
                                        }
                                    } else if (processedReplyOfScanCode.length() <= 17) {
                                        // "4A00" and "4A004A00" mean zero permanent codes.
                                        if (!processedReplyOfScanCode.equals("4A004A00") && !processedReplyOfScanCode.equals("4A00")) {
                                            String listOfErrorCodes = processedReplyOfScanCode.substring(4);
                                            if (!new String(listOfErrorCodes).replaceAll("0","").isEmpty()) {
                                                errorCodeArray.add("Permanent Trouble Code");
                                                errorCodeDetailArray.add("");

                                                for (int i = 0; i < listOfErrorCodes.length();) {
                                                    String errorCode = listOfErrorCodes.substring(i, i + 4);
                                                    if (errorCode.charAt(0) == '0') {
                                                        errorCodeArray.add("P0" + errorCode.substring(1, 4));
                                                    } else if (errorCode.charAt(0) == '1') {
                                                        errorCodeArray.add("P1" + errorCode.substring(1, 4));
                                                    } else if (errorCode.charAt(0) == '2') {
                                                        errorCodeArray.add("P2" + errorCode.substring(1, 4));
                                                    } else if (errorCode.charAt(0) == '3') {
                                                        errorCodeArray.add("P3" + errorCode.substring(1, 4));
                                                    } else if (errorCode.charAt(0) == '4') {
                                                        errorCodeArray.add("C0" + errorCode.substring(1, 4));
                                                    } else if (errorCode.charAt(0) == '5') {
                                                        errorCodeArray.add("C1" + errorCode.substring(1, 4));
                                                    } else if (errorCode.charAt(0) == '6') {
                                                        errorCodeArray.add("C2" + errorCode.substring(1, 4));
                                                    } else if (errorCode.charAt(0) == '7') {
                                                        errorCodeArray.add("C3" + errorCode.substring(1, 4));
                                                    } else if (errorCode.charAt(0) == '8') {
                                                        errorCodeArray.add("B0" + errorCode.substring(1, 4));
                                                    } else if (errorCode.charAt(0) == '9') {
                                                        errorCodeArray.add("B1" + errorCode.substring(1, 4));
                                                    } else if (errorCode.charAt(0) == 'A') {
                                                        errorCodeArray.add("B2" + errorCode.substring(1, 4));
                                                    } else if (errorCode.charAt(0) == 'B') {
                                                        errorCodeArray.add("B3" + errorCode.substring(1, 4));
                                                    } else if (errorCode.charAt(0) == 'C') {
                                                        errorCodeArray.add("U0" + errorCode.substring(1, 4));
                                                    } else if (errorCode.charAt(0) == 'D') {
                                                        errorCodeArray.add("U1" + errorCode.substring(1, 4));
                                                    } else if (errorCode.charAt(0) == 'E') {
                                                        errorCodeArray.add("U2" + errorCode.substring(1, 4));
                                                    } else if (errorCode.charAt(0) == 'F') {
                                                        errorCodeArray.add("U3" + errorCode.substring(1, 4));
                                                    }
                                                    errorCodeArray.remove("P0000");
                                                    errorCodeArray.remove("C0300");
                                                    i = i + 4;
                                                }

                                                for (int i = errorCodeDetailArray.size(); i < errorCodeArray.size(); i++) {
                                                    Log.d(TAG, "onReceive: sub string of scan code ==== " + errorCodeArray.get(i).substring(0, 2));
                                                    if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P00")) {
                                                        errorCodeDetailArray.add(checkCorrespondingDetailP00(errorCodeArray.get(i)));
                                                    } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P01")) {
                                                        errorCodeDetailArray.add(checkCorrespondingDetailP01(errorCodeArray.get(i)));
                                                    } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P02")) {
                                                        errorCodeDetailArray.add(checkCorrespondingDetailP02(errorCodeArray.get(i)));
                                                    } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P03")) {
                                                        errorCodeDetailArray.add(checkCorrespondingDetailP03(errorCodeArray.get(i)));

                                                    } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P04")) {
                                                        errorCodeDetailArray.add(checkCorrespondingDetailP04(errorCodeArray.get(i)));

                                                    } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P05")) {
                                                        errorCodeDetailArray.add(checkCorrespondingDetailPO5(errorCodeArray.get(i)));

                                                    } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P06")) {
                                                        errorCodeDetailArray.add(checkCorrespondingDetailP06(errorCodeArray.get(i)));

                                                    } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P07")) {
                                                        errorCodeDetailArray.add(checkCorrespondingDetailP07(errorCodeArray.get(i)));

                                                    } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P08")) {
                                                        errorCodeDetailArray.add(checkCorrespondingDetailP08(errorCodeArray.get(i)));

                                                    } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P09")) {
                                                        errorCodeDetailArray.add(checkCorrespondingDetailP09(errorCodeArray.get(i)));

                                                    } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P0A")) {
                                                        errorCodeDetailArray.add(checkCorrespondingDetailP0A(errorCodeArray.get(i)));

                                                    } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P0B")) {
                                                        errorCodeDetailArray.add(checkCorrespondingDetailP0B(errorCodeArray.get(i)));
                                                    } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().matches("P0[C-F]")) {
                                                        errorCodeDetailArray.add(checkCorrespondingDetailP0CDEF(errorCodeArray.get(i)));
                                                    } else {
                                                        errorCodeDetailArray.add(checkCorrespondingDetail(errorCodeArray.get(i)));
                                                    }
                                                }

                                                Log.d(TAG, "onReceive: Permanent code detail array ======= " + errorCodeDetailArray);
                                                ListAdapterForScanCode arrayAdapter = new ListAdapterForScanCode(ScanCodeActivity.this,
                                                        errorCodeArray.toArray(new String[errorCodeArray.size()]),
                                                        errorCodeDetailArray.toArray(new String[errorCodeDetailArray.size()]), null);
                                                listView.setAdapter(arrayAdapter);
                                            } else {
                                                AlertDialog alertDialog = new AlertDialog.Builder(ScanCodeActivity.this).create();
                                                alertDialog.setTitle("No Permanent Codes Found");
                                                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                                        new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                alertDialog.show();
                                            }
                                        } else {
                                            AlertDialog alertDialog = new AlertDialog.Builder(ScanCodeActivity.this).create();
                                            alertDialog.setTitle("No Permanent Codes Found");
                                            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    });
                                            alertDialog.show();

                                            errorCodeArray.add("Permanent Code");
                                            errorCodeDetailArray.add("");

                                            errorCodeArray.add("No Permanent Code Found");
                                            errorCodeDetailArray.add("");

                                            ListAdapterForScanCode arrayAdapter = new ListAdapterForScanCode(ScanCodeActivity.this,
                                                    errorCodeArray.toArray(new String[errorCodeArray.size()]),
                                                    errorCodeDetailArray.toArray(new String[errorCodeDetailArray.size()]), null);
                                            listView.setAdapter(arrayAdapter);
                                        }
                                    } else {
                                        String listOfErrorCodes = processedReplyOfScanCode.substring(9, processedReplyOfScanCode.length() + 9 - 11);
                                        if (!new String(listOfErrorCodes).replaceAll("0","").isEmpty()) {
                                            while (listOfErrorCodes.contains(":")) { // drop the frame numbers ("N:") of multi-frame replies
                                                String removingProperty = listOfErrorCodes.substring(listOfErrorCodes.indexOf(":") - 1, listOfErrorCodes.indexOf(":") + 1);
                                                listOfErrorCodes = listOfErrorCodes.replaceAll(removingProperty, "");
                                            }if(listOfErrorCodes.length()%4 !=0){
                                                listOfErrorCodes = listOfErrorCodes + "00";
                                            }

                                            errorCodeArray.add("Permanent Trouble Code");
                                            errorCodeDetailArray.add("");

                                            for (int i = 0; i < listOfErrorCodes.length();) {
                                                String errorCode = listOfErrorCodes.substring(i, i + 4);
                                                if (errorCode.charAt(0) == '0') {
                                                    errorCodeArray.add("P0" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '1') {
                                                    errorCodeArray.add("P1" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '2') {
                                                    errorCodeArray.add("P2" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '3') {
                                                    errorCodeArray.add("P3" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '4') {
                                                    errorCodeArray.add("C0" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '5') {
                                                    errorCodeArray.add("C1" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '6') {
                                                    errorCodeArray.add("C2" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '7') {
                                                    errorCodeArray.add("C3" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '8') {
                                                    errorCodeArray.add("B0" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == '9') {
                                                    errorCodeArray.add("B1" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == 'A') {
                                                    errorCodeArray.add("B2" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == 'B') {
                                                    errorCodeArray.add("B3" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == 'C') {
                                                    errorCodeArray.add("U0" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == 'D') {
                                                    errorCodeArray.add("U1" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == 'E') {
                                                    errorCodeArray.add("U2" + errorCode.substring(1, 4));
                                                } else if (errorCode.charAt(0) == 'F') {
                                                    errorCodeArray.add("U3" + errorCode.substring(1, 4));
                                                }
                                                errorCodeArray.remove("P0000");
                                                errorCodeArray.remove("C0300");
                                                i = i + 4;
                                            }

                                            for (int i = errorCodeDetailArray.size(); i < errorCodeArray.size(); i++) {
                                                Log.d(TAG, "onReceive: sub string of scan code ==== " + errorCodeArray.get(i).substring(0, 2));
                                                if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P00")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP00(errorCodeArray.get(i)));
                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P01")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP01(errorCodeArray.get(i)));
                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P02")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP02(errorCodeArray.get(i)));
                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P03")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP03(errorCodeArray.get(i)));

                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P04")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP04(errorCodeArray.get(i)));

                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P05")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailPO5(errorCodeArray.get(i)));

                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P06")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP06(errorCodeArray.get(i)));

                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P07")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP07(errorCodeArray.get(i)));

                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P08")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP08(errorCodeArray.get(i)));

                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P09")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP09(errorCodeArray.get(i)));

                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P0A")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP0A(errorCodeArray.get(i)));

                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P0B")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP0B(errorCodeArray.get(i)));
                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().matches("P0[C-F]")) {
                                                    errorCodeDetailArray.add(checkCorrespondingDetailP0CDEF(errorCodeArray.get(i)));
                                                } else {
                                                    errorCodeDetailArray.add(checkCorrespondingDetail(errorCodeArray.get(i)));
                                                }
                                            }

                                            Log.d(TAG, "onReceive: Permanent code detail array ======= " + errorCodeDetailArray);
                                            ListAdapterForScanCode arrayAdapter = new ListAdapterForScanCode(ScanCodeActivity.this,
                                                    errorCodeArray.toArray(new String[errorCodeArray.size()]),
                                                    errorCodeDetailArray.toArray(new String[errorCodeDetailArray.size()]), null);
                                            listView.setAdapter(arrayAdapter);
                                        } else {
                                            AlertDialog alertDialog = new AlertDialog.Builder(ScanCodeActivity.this).create();
                                            alertDialog.setTitle("No Permanent Codes Found");
                                            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    });
                                            alertDialog.show();

                                            errorCodeArray.add("Permanent Code");
                                            errorCodeDetailArray.add("");

                                            errorCodeArray.add("No Permanent Code Found");
                                            errorCodeDetailArray.add("");

                                            ListAdapterForScanCode arrayAdapter = new ListAdapterForScanCode(ScanCodeActivity.this,
                                                    errorCodeArray.toArray(new String[errorCodeArray.size()]),
                                                    errorCodeDetailArray.toArray(new String[errorCodeDetailArray.size()]), null);
                                            listView.setAdapter(arrayAdapter);
                                        }
                                    }
                                }
                                tempStringLongString.setLength(0);
                                // The freeze frame request is the last step of the chain.
                                mTelnetiaOSBLEManager.writeData("02\r");
                            }else if(tempStringLongString.toString().contains("02")){
                                String replyOfScanCode = new StringBuffer().append(tempStringLongString).toString().replaceAll(" ","").replaceAll(">","");
                                replyOfScanCode.substring(2, replyOfScanCode.length());
                                if(replyOfScanCode.contains("DATA") || replyOfScanCode.contains("SEARCHING") || replyOfScanCode.contains("STOPPED")){
                                    AlertDialog alertDialog = new AlertDialog.Builder(ScanCodeActivity.this).create();
                                    alertDialog.setTitle("No Freeze Frame Codes Found");
                                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                    alertDialog.show();

                                    errorCodeArray.add("Freeze Frame");
                                    errorCodeDetailArray.add("");

                                    errorCodeArray.add("No Active Freeze Frame");
                                    errorCodeDetailArray.add("");

                                    ListAdapterForScanCode arrayAdapter = new ListAdapterForScanCode(ScanCodeActivity.this,
                                            errorCodeArray.toArray(new String[errorCodeArray.size()]),
                                            errorCodeDetailArray.toArray(new String[errorCodeDetailArray.size()]), null);
                                    listView.setAdapter(arrayAdapter);
                                } else{
                                    // Any reply that gets past the no-data check is still shown as
                                    // "No Active Freeze Frame".
                                    errorCodeArray.add("Freeze Frame");
                                    errorCodeDetailArray.add("");

                                    errorCodeArray.add("No Active Freeze Frame");
                                    errorCodeDetailArray.add("");

                                    ListAdapterForScanCode arrayAdapter = new ListAdapterForScanCode(ScanCodeActivity.this,
                                            errorCodeArray.toArray(new String[errorCodeArray.size()]),
                                            errorCodeDetailArray.toArray(new String[errorCodeDetailArray.size()]), null);
                                    listView.setAdapter(arrayAdapter);
                                }
                                tempStringLongString.setLength(0);
                            }
                            // Clears the buffer after every prompt, including unrecognized
                            // replies, so leftovers never merge into the next reply.
                            tempStringLongString.setLength(0);
                        }
                        break;
                    case "ACTION_ERROR":
                        ErrorCode errorCode = TelnetiaOSBLEService.getErrorCode(intent);
                        // A connect failure is received here, but nothing is done with it.
                        if (errorCode == ErrorCode.CONNECT_FAILED) {
                        }
                        break;
                }
            }
        };
    }

    /**
     * Does nothing when no manager exists. The call to the manager is made on the UI thread.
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

    /**
     * Returns true only when coarse location is already granted. When it is not, the request (code
     * 2) is answered later and asynchronously, so false here does not mean denied.
     */
    private boolean requestPermissions() {
        boolean permissionsGranted = true;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissionsGranted = false;
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION)) {
                showPermissionsRationaleDialog();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        2);
            }
        }

        return permissionsGranted;
    }

    /**
     * The permission request is repeated only when the user taps "Enable". "Cancel" just closes
     * the dialog.
     */
    private void showPermissionsRationaleDialog() {
        mPermissionRationaleDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.permission_rationale_title)
                .setMessage(R.string.permission_rationale_msg)
                .setPositiveButton("Enable", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityCompat.requestPermissions(ScanCodeActivity.this,
                                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                                2);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        mPermissionRationaleDialog.show();
    }

    /**
     * The user's answer arrives through onActivityResult with request code 1.
     */
    private void startBLEEnableIntent() {
        Intent enableBLEIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(enableBLEIntent, 1);
    }

    /**
     * The description of a code that none of the P0 range tables holds, such as P1-P3 manufacturer
     * codes and C, B and U codes: every caller tries the tables P00 to P0F first.
     */
    public String checkCorrespondingDetail(String code) {
        return "No Description Found";
    }

    //Assisting method for finding correct details for P00 errors
    public String checkCorrespondingDetailP00(String code){
        // The empty value is always overwritten, since every case and the default assign details
        // before the switch ends.
        String details = "";
        // Java switches on a String by exact, case-sensitive equals, so "p0001", "P000a" or a code
        // with surrounding spaces fall to default. A null code throws NullPointerException here
        // instead of reaching default. Callers must pass the five-character upper-case form, e.g.
        // "P00A7", not "P00a7".
        switch (code){

            // Every case ends in break. Dropping one would let control fall into the next case,
            // and the last assignment made would win.
            case "P0000":
                details = "ISO/SAE Reserved";
                break;
            case "P0001":
                details = "Fuel volume regulator control -circuit open";
                break;
            case "P0002":
                details = "Fuel volume regulator control -circuit range/performance";
                break;
            case "P0003":
                details = "Fuel volume regulator control -circuit low";
                break;
            case "P0004":
                details = "Fuel volume regulator control -circuit high";
                break;
            case "P0005":
                details = "Fuel shut -off valve -circuit open";
                break;
            case "P0006":
                details = "Fuel shut -off valve -circuit low";
                break;
            case "P0007":
                details = "Fuel shut -off valve -circuit high";
                break;
            case "P0008":
                details = "Engine position system, bank 1 -engine performance";
                break;
            case "P0009":
                details = "Engine position system, bank 2 -engine performance";
                break;
            // Stacked labels share one description. Each label string must stay unique in the
            // switch, or the class will not compile. Moving a code out of a group means giving it
            // its own case with its own break.
            case "P000A": case "P000C":
                details = "A Camshaft Position Slow Response";
                break;
            case "P000B": case "P000D":
                details = "B Camshaft Position Slow Response";
                break;
            case "P000E":
                details = "Fuel Volume Regulator Control Exceeded Learning Limit";
                break;
            case "P000F":
                details = "Fuel System Over Pressure Relief Valve Activated";
                break;
            case "P0010":
                details = "\"A\" Camshaft Position Actuator Circuit (Bank 1)";
                break;
            case "P0011":
                details = "\"A\" Camshaft Position - Timing Over-Advanced or System Performance (Bank 1)";
                break;
            case "P0012":
                details = "Camshaft position (CMP), intake/left/front, bank 1 timing over -retarded";
                break;
            case "P0013":
                details = "Camshaft position (CMP) actuator, exhaust/right/rear, bank 1 -circuit malfunction";
                break;
            case "P0014":
                details = "Camshaft position (CMP) actuator, exhaust/right/rear, bank 1 -timing over -advanced/system performance";
                break;
            case "P0015":
                details = "Camshaft position (CMP) actuator, exhaust/right/rear, bank 1 -timing over -retarded";
                break;
            case "P0016":
                details = "Crankshaft position/camshaft position, bank 1 sensor A -correlation";
                break;
            case "P0017":
                details = "Crankshaft position/camshaft position, bank 1 sensor B -correlation";
                break;
            case "P0018":
                details = "Crankshaft position/camshaft position, bank 2 sensor A -correlation";
                break;
            case "P0019":
                details = "Crankshaft position/camshaft position, bank 2 sensor B -correlation";
                break;
            case "P001A": case "P001D":
                details = "A Camshaft Profile Control Circuit/Open";
                break;
            case "P001B": case "P001E":
                details = "A Camshaft Profile Control Circuit Low";
                break;
            case "P001C": case "P001F":
                details = "A Camshaft Profile Control Circuit High";
                break;
            case "P0020":
                details = "Camshaft position (CMP) \u2211actuator, intake/left/front, bank 2 -circuit malfunction";
                break;
            case "P0021":
                details = "Camshaft position (CMP); intake/left/front, bank 2 timing over -advanced/system performance";
                break;
            case "P0022":
                details = "Camshaft position (CMP), intake/left/front, bank 2. timing over -retarded";
                break;
            case "P0023":
                details = "Camshaft position (CMP) actuator, exhaust/right/rear, bank 2 -circuit malfunction";
                break;
            case "P0024":
                details = "Camshaft position (CMP), exhaust/right/rear, bank 2 -timing over -advanced/system performance";
                break;
            case "P0025":
                details = "Camshaft position (CMP), exhaust/right/rear, bank 2 -timing over -retarded";
                break;
            case "P0026":
                details = "Intake valve control solenoid circuit, bank 1 range/performance";
                break;
            case "P0027":
                details = "Exhaust valve control solenoid circuit, bank 1 range/performance";
                break;
            case "P0028":
                details = "Intake valve control solenoid circuit, bank 2 range/performance";
                break;
            case "P0029":
                details = "Exhaust valve control solenoid circuit, bank 2 range/performance";
                break;
            case "P002A": case "P002D":
                details = "B Camshaft Profile Control Circuit/Open";
                break;
            case "P002B": case "P002E":
                details = "B Camshaft Profile Control Circuit Low";
                break;
            case "P002C": case "P002F":
                details = "B Camshaft Profile Control Circuit High";
                break;
            case "P0030":
                details = "Heated oxygen sensor (HO2S) 1, bank 1, heater control -circuit malfunction";
                break;
            case "P0031":
                details = "Heated oxygen sensor (HO2S) 1, bank 1, heater control -circuit low";
                break;
            case "P0032":
                details = "Heated oxygen sensor (HO2S) 1, bank 1, heater control -circuit high";
                break;
            case "P0033":
                details = "Turbocharger (TC) wastegate regulating valve -circuit malfunction";
                break;
            case "P0034":
                details = "Turbocharger (TC) wastegate regulating valve -circuit low";
                break;
            case "P0035":
                details = "Turbocharger (TC) wastegate regulating valve -circuit high";
                break;
            case "P0036":
                details = "Heated oxygen sensor (HO2S) 2, bank 1, heater control -circuit malfunction";
                break;
            case "P0037":
                details = "Heated oxygen sensor (HO2S) 2, bank 1, heater control -circuit low";
                break;
            case "P0038":
                details = "Heated oxygen sensor (HO2S) 2, bank 1, heater control -circuit high";
                break;
            case "P0039":
                details = "Turbo/super charger bypass valve, control circuit range/performance";
                break;
            case "P003A":
                details = "Turbocharger/Supercharger Boost Control \"A\" Position Exceeded Learning Limit";
                break;
            case "P003B":
                details = "Turbocharger/Supercharger Boost Control \"B\" Position Exceeded Learning Limit";
                break;
            case "P003C": case "P003E":
                details = "A Camshaft Profile Control Performance/Stuck Off";
                break;
            case "P003D": case "P003F":
                details = "A Camshaft Profile Control Stuck On";
                break;
            case "P0040":
                details = "Oxygen sensor signals swapped, bank 1 sensor 1 /bank 2 sensor 1";
                break;
            case "P0041":
                details = "Oxygen sensor signals swapped, bank 1 sensor 2/bank 2 sensor 2";
                break;
            case "P0042":
                details = "Heated oxygen sensor (HO2S) 3, bank 1, heater control -circuit malfunction";
                break;
            case "P0043":
                details = "Heated oxygen sensor (HO2S) 3, bank 1, heater control circuit low";
                break;
            case "P0044":
                details = "Heated oxygen sensor (HO2S) 3, bank 1, heater control -circuit high";
                break;
            case "P0045":
                details = "Turbo/super charger boost control solenoid -circuit open";
                break;
            case "P0046":
                details = "Turbo/super charger boost control solenoid circuit range/performance";
                break;
            case "P0047":
                details = "Turbo/super charger boost control solenoid -circuit low";
                break;
            case "P0048":
                details = "Turbo/super charger boost control solenoid -circuit high";
                break;
            case "P0049":
                details = "Turbo/super charger turbine -over -speed";
                break;
            case "P004A":
                details = "Turbocharger/Supercharger Boost Control \"B\" Circuit/Open";
                break;
            case "P004B":
                details = "Turbocharger/Supercharger Boost Control \"B\" Circuit Range/Performance";
                break;
            case "P004C":
                details = "Turbocharger/Supercharger Boost Control \"B\" Circuit Low";
                break;
            case "P004D":
                details = "Turbocharger/Supercharger Boost Control \"B\" Circuit High";
                break;
            case "P004E":
                details = "Turbocharger/Supercharger Boost Control \"A\" Circuit Intermittent/Erratic";
                break;
            case "P004F":
                details = "Turbocharger/Supercharger Boost Control \"B\" Circuit Intermittent/Erratic";
                break;
            case "P0050":
                details = "Heated oxygen sensor (HO2S) 1, bank 2, heater control circuit malfunction";
                break;
            case "P0051":
                details = "Heated oxygen sensor (HO2S) 1, bank 2, heater control -circuit low";
                break;
            case "P0052":
                details = "Heated oxygen sensor (HO2S) 1, bank 2, heater control -circuit high";
                break;
            case "P0053":
                details = "Heated oxygen sensor (HO2S), bank 1, sensor 1 -heater resistance";
                break;
            case "P0054":
                details = "Heated oxygen sensor (HO2S), bank 1, sensor 2 -heater resistance";
                break;
            case "P0055":
                details = "Heated oxygen sensor (HO2S), bank 1, sensor 3 -heater resistance";
                break;
            case "P0056":
                details = "Heated oxygen sensor (HO2S) 2, bank 2, heater control -circuit malfunction";
                break;
            case "P0057":
                details = "Heated oxygen sensor (HO2S) 2, bank 2, heater control heater circuit low";
                break;
            case "P0058":
                details = "Heated oxygen sensor (HO2S) 2, bank 2, heater control circuit high";
                break;
            case "P0059":
                details = "Heated oxygen sensor (HO2S), bank 2, sensor 1 -heater resistance";
                break;
            case "P005A": case "P005C":
                details = "B Camshaft Profile Control Performance/Stuck Off";
                break;
            case "P005B": case "P005D":
                details = "B Camshaft Profile Control Stuck On";
                break;
            case "P005E":
                details = "Turbocharger/Supercharger Boost Control \"B\" Supply Voltage Circuit Low";
                break;
            case "P005F":
                details = "Turbocharger/Supercharger Boost Control \"B\" Supply Voltage Circuit High";
                break;
            case "P0060":
                details = "Heated oxygen sensor (HO2S), bank 2, sensor 2 -heater resistance";
                break;
            case "P0061":
                details = "Heated oxygen sensor (HO2S), bank 2, sensor 3 -heater resistance";
                break;
            case "P0062":
                details = "Heated oxygen sensor (HO2S) 3, bank 2, heater control circuit malfunction";
                break;
            case "P0063":
                details = "Heated oxygen sensor (HO2S) 3, bank 2, heater control circuit low";
                break;
            case "P0064":
                details = "Heated oxygen sensor (HO2S) 3, bank 2, heater control circuit high";
                break;
            case "P0065":
                details = "Air assisted injector -range/performance problem";
                break;
            case "P0066":
                details = "Air assisted injector -circuit malfunction/circuit low";
                break;
            case "P0067":
                details = "Air assisted injector -circuit high";
                break;
            case "P0068":
                details = "Manifold absolute pressure (MAP) sensor/mass air flow (MAF) sensor/throttle position correlation";
                break;
            case "P0069":
                details = "Manifold absolute pressure (MAP) sensor/barometric pressure (BARO) sensor correlation";
                break;
            // This group joins codes far apart in the table, P006A and P00B8. Search for both
            // labels before editing either, since P00B8 has no case of its own further down.
            case "P006A": case "P00B8":
                details = "MAP - Mass or Volume Air Flow Correlation";
                break;
            case "P006B":
                details = "MAP - Exhaust Pressure Correlation";
                break;
            case "P006C":
                details = "MAP - Turbocharger/Supercharger Inlet Pressure Correlation";
                break;
            case "P006D":
                details = "Barometric Pressure - Turbocharger/Supercharger Inlet Pressure Correlation";
                break;
            case "P006E":
                details = "Turbocharger/Supercharger Boost Control \"A\" Supply Voltage Circuit Low";
                break;
            case "P006F":
                details = "Turbocharger/Supercharger Boost Control \"A\" Supply Voltage Circuit High";
                break;
            case "P0070":
                details = "Outside air temperature sensor -circuit malfunction";
                break;
            case "P0071":
                details = "Outside air temperature sensor -range/performance problem";
                break;
            case "P0072":
                details = "Outside air temperature sensor -low input";
                break;
            case "P0073":
                details = "Outside air temperature sensor -high input";
                break;
            case "P0074":
                details = "Outside air temperature sensor -circuit intermittent";
                break;
            case "P0075":
                details = "Intake valve control solenoid, bank 1 -circuit malfunction";
                break;
            case "P0076":
                details = "Intake valve control solenoid, bank 1 -circuit low";
                break;
            case "P0077":
                details = "Intake valve control solenoid, bank 1 -circuit high";
                break;
            case "P0078":
                details = "Exhaust valve control solenoid, bank 1 -circuit malfunction";
                break;
            case "P0079":
                details = "Exhaust valve control solenoid, bank 1 -circuit low";
                break;
            // P00A0 and P00A1 are handled here, not among the other P00A entries near the end.
            // Adding a separate P00A0 case would duplicate a label.
            case "P007A": case "P00A0":
                details = "Charge Air Cooler Temperature Sensor Circuit";
                break;
            case "P007B": case "P00A1":
                details = "Charge Air Cooler Temperature Sensor Circuit Range/Performance";
                break;
            case "P007C":
                details = "Charge Air Cooler Temperature Sensor Circuit Low";
                break;
            case "P007D":
                details = "Charge Air Cooler Temperature Sensor Circuit High";
                break;
            case "P007E":
                details = "Charge Air Cooler Temperature Sensor Circuit Intermittent/Erratic";
                break;
            case "P007F":
                details = "Charge Air Cooler Temperature Sensor Bank1/Bank2 Correlation";
                break;
            case "P0080":
                details = "Exhaust valve control solenoid, bank 1 -circuit high";
                break;
            case "P0081":
                details = "Intake valve control solenoid, bank 2 -circuit malfunction";
                break;
            case "P0082":
                details = "Intake valve control solenoid, bank 2 -circuit low";
                break;
            case "P0083":
                details = "Intake valve control solenoid, bank 2 -circuit high";
                break;
            case "P0084":
                details = "Exhaust valve control solenoid, bank 2 -circuit malfunction";
                break;
            case "P0085":
                details = "Exhaust valve control solenoid, bank 2 -circuit low";
                break;
            case "P0086":
                details = "Exhaust valve control solenoid, bank 2 -circuit high";
                break;
            case "P0087":
                details = "Fuel rail/system pressure too low";
                break;
            case "P0088":
                details = "Fuel rail/system pressure too high";
                break;
            case "P0089":
                details = "Fuel pressure regulator -performance problem";
                break;
            case "P008A":
                details = "Low Pressure Fuel System Pressure - Too Low";
                break;
            case "P008B":
                details = "Low Pressure Fuel System Pressure - Too High";
                break;
            case "P008C":
                details = "Fuel Cooler Pump Control Circuit/Open";
                break;
            case "P008D":
                details = "Fuel Cooler Pump Control Circuit Low";
                break;
            case "P008E":
                details = "Fuel Cooler Pump Control Circuit High";
                break;
            case "P008F":
                details = "Engine Coolant Temperature/Fuel Temperature Correlation";
                break;
            case "P0090":
                details = "Fuel metering solenoid -open circuit";
                break;
            case "P0091":
                details = "Fuel metering solenoid - -short to earth";
                break;
            case "P0092":
                details = "Fuel metering solenoid -short to positive";
                break;
            case "P0093":
                details = "Fuel system leak -large leak detected";
                break;
            case "P0094":
                details = "Fuel system leak -small leak detected";
                break;
            case "P0095":
                details = "Intake air temperature (IAT) sensor 2 -circuit malfunction";
                break;
            case "P0096":
                details = "Intake air temperature (IAT) sensor 2 -circuit range/performance";
                break;
            case "P0097":
                details = "Intake air temperature (IAT) sensor 2 -circuit low input";
                break;
            case "P0098":
                details = "Intake air temperature (IAT) sensor 2 -circuit high input";
                break;
            case "P0099":
                details = "Intake air temperature (IAT) sensor 2 -circuit intermittent/erratic";
                break;
            case "P009A":
                details = "Intake Air Temperature/Ambient Air Temperature Correlation";
                break;
            case "P009B":
                details = "Fuel Pressure Relief Control Circuit/Open";
                break;
            case "P009C":
                details = "Fuel Pressure Relief Control Circuit Low";
                break;
            case "P009D":
                details = "Fuel Pressure Relief Control Circuit High";
                break;
            case "P009E":
                details = "Fuel Pressure Relief Control Performance/Stuck Off";
                break;
            case "P009F":
                details = "Fuel Pressure Relief Control Stuck On";
                break;
            // This text matches the P007C entry, and the next two match P007D and P007E. They are
            // separate cases, so a wording change must be made in both places to keep them
            // consistent.
            case "P00A2":
                details = "Charge Air Cooler Temperature Sensor Circuit Low";
                break;
            case "P00A3":
                details = "Charge Air Cooler Temperature Sensor Circuit High";
                break;
            case "P00A4":
                details = "Charge Air Cooler Temperature Sensor Circuit Intermittent/Erratic";
                break;
            case "P00A5":
                details = "Intake Air Temperature Sensor 2 Circuit";
                break;
            case "P00A6":
                details = "Intake Air Temperature Sensor 2 Circuit Range/Performance";
                break;
            case "P00A7":
                details = "Intake Air Temperature Sensor 2 Circuit Low";
                break;
            case "P00A8":
                details = "Intake Air Temperature Sensor 2 Circuit High";
                break;
            case "P00A9":
                details = "Intake Air Temperature Sensor 2 Circuit Intermittent/Erratic";
                break;
            case "P00AA":
                details = "Intake Air Temperature Sensor 1 Circuit";
                break;
            case "P00AB":
                details = "Intake Air Temperature Sensor 1 Circuit Range/Performance";
                break;
            case "P00AC":
                details = "Intake Air Temperature Sensor 1 Circuit Low";
                break;
            case "P00AD":
                details = "Intake Air Temperature Sensor 1 Circuit High";
                break;
            case "P00AE":
                details = "Intake Air Temperature Sensor 1 Circuit Intermittent";
                break;
            case "P00AF":
                details = "Turbocharger/Supercharger Boost Control \"A\" Module Performance";
                break;
            case "P00B0":
                details = "Turbocharger/Supercharger Boost Control \"B\" Module Performance";
                break;
            case "P00B1":
                details = "Radiator Coolant Temperature Sensor Circuit";
                break;
            case "P00B2":
                details = "Radiator Coolant Temperature Sensor Circuit Range/Performance";
                break;
            case "P00B3":
                details = "Radiator Coolant Temperature Sensor Circuit Low";
                break;
            case "P00B4":
                details = "Radiator Coolant Temperature Sensor Circuit High";
                break;
            case "P00B5":
                details = "Radiator Coolant Temperature Sensor Circuit Intermittent/Erratic";
                break;
            case "P00B6":
                details = "Radiator Coolant Temperature/Engine Coolant Temperature Correlation";
                break;
            case "P00B7":
                details = "Engine Coolant Flow Low/Performance";
                break;
            // This text also appears under P008A. The two are separate cases, so editing one does
            // not change the other.
            case "P00B9":
                details = "Low Pressure Fuel System Pressure - Too Low";
                break;
            case "P00BA":
                details = "Low Fuel Pressure - Forced Limited Power";
                break;
            case "P00BB":
                details = "Fuel Injector Insufficient Flow - Forced Limited Power";
                break;
            case "P00BC":
                details = "Mass or Volume Air Flow \"A\" Circuit Range/Performance - Air Flow Too Low";
                break;
            case "P00BD":
                details = "Mass or Volume Air Flow \"A\" Circuit Range/Performance - Air Flow Too High";
                break;
            case "P00BE":
                details = "Mass or Volume Air Flow \"B\" Circuit Range/Performance - Air Flow Too Low";
                break;
            case "P00BF":
                details = "Mass or Volume Air Flow \"B\" Circuit Range/Performance - Air Flow Too High";
                break;
            // Any code not listed, including ones outside the P00 range such as "P0100" or an
            // empty string, ends here. The method therefore never returns null or "", and callers
            // can tell a miss only by comparing with this exact text.
            default:
                details = "No Description Found";
                break;
        }
        // A single exit returns whichever text the matching case or the default stored.
        return details;
    }


    // Maps a P01xx trouble code to its fault description text.
    public String checkCorrespondingDetailP01(String pCode) {
        // This placeholder is always replaced before the method returns, because every path
        // through the switch, including default, assigns pDetail. The initial value is therefore
        // never returned.
        String pDetail = new String();
        // A null pCode throws a NullPointerException here, because a switch on a String calls
        // hashCode() on it before any case is tested. Callers must pass a non-null code or catch
        // that exception.
        switch (pCode) {
            case "P0100":
                pDetail = "Mass air flow (MAF) sensor/volume air flow (VAF) . sensor circuit malfunction";
                break;
            case "P0101":
                pDetail = "Mass air flow (MAF) sensor/volume air flow (VAF) sensor range/performance problem";
                break;
            case "P0102":
                pDetail = "Mass air flow (MAF) sensor/volume air flow (VAF) sensor low input";
                break;
            case "P0103":
                pDetail = "Mass air flow (MAF) sensor/volume air flow (VAF) sensor high input";
                break;
            case "P0104":
                pDetail = "Mass air flow (MAF) sensor/volume air flow (VAF) sensor circuit intermittent";
                break;
            case "P0105":
                pDetail = "Manifold absolute pressure (MAP) sensor barometric pressure (BARO) sensor -circuit malfunction";
                break;
            case "P0106":
                pDetail = "Manifold absolute pressure (MAF) sensor barometric pressure (BARO) sensor -range/performance problem";
                break;
            case "P0107":
                pDetail = "Manifold absolute pressure (MAP) sensor/barometric pressure (BARO) sensor -low input";
                break;
            case "P0108":
                pDetail = "Manifold absolute pressure (MAP) sensor/barometric pressure (BARO) sensor -high input";
                break;
            case "P0109":
                pDetail = "Manifold absolute pressure (MAP) sensor/barometric pressure (BARO) sensor -circuit intermittent";
                break;
            case "P010A":
                pDetail = "Mass or Volume Air Flow \"B\" Circuit";
                break;
            case "P010B":
                pDetail = "Mass or Volume Air Flow \"B\" Circuit Range/Performance";
                break;
            case "P010C":
                pDetail = "Mass or Volume Air Flow \"B\" Circuit Low";
                break;
            case "P010D":
                pDetail = "Mass or Volume Air Flow \"B\" Circuit High";
                break;
            case "P010E":
                pDetail = "Mass or Volume Air Flow \"B\" Circuit Intermittent/Erratic";
                break;
            case "P010F":
                pDetail = "Mass or Volume Air Flow Sensor A/B Correlation";
                break;
            case "P0110":
                pDetail = "Intake air temperature (IAT) sensor -circuit malfunction";
                break;
            case "P0111":
                pDetail = "Intake air temperature (IAT) sensor range/performance problem";
                break;
            case "P0112":
                pDetail = "Intake air temperature (IAT) sensor -low input";
                break;
            case "P0113":
                pDetail = "Intake air temperature (IAT) sensor -high input";
                break;
            case "P0114":
                pDetail = "Intake air temperature (IAT) sensor -circuit intermittent";
                break;
            case "P0115":
                pDetail = "Engine coolant temperature -(ECT) sensor circuit malfunction";
                break;
            case "P0116":
                pDetail = "Engine coolant temperature (ECT) sensor range/performance problem";
                break;
            case "P0117":
                pDetail = "Engine coolant temperature (ECT) sensor -low input";
                break;
            case "P0118":
                pDetail = "Engine coolant temperature (ECT) sensor -high input";
                break;
            case "P0119":
                pDetail = "Engine coolant temperature\u2211(ECT) sensor circuit intermittent";
                break;
            case "P011A":
                pDetail = "Engine Coolant Temperature Sensor 1/2 Correlation";
                break;
            case "P011B":
                pDetail = "Engine Coolant Temperature/Intake Air Temperature Correlation";
                break;
            // Several labels stacked above one assignment share that text. Adding a label to such
            // a group gives the new code the same description. Splitting a code out of a group
            // means moving its label into its own case with its own break.
            case "P011C":
            case "P011D":
                pDetail = "Charge Air Temperature/Intake Air Temperature Correlation";
                break;
            // Codes mapped to "ISO/SAE Reserved" are still matched on purpose. Because they are
            // listed, they return this text rather than the default, so a caller can tell a
            // reserved slot from an unrecognised code.
            case "P011E":
            case "P011F":
                pDetail = "ISO/SAE Reserved";
                break;
            case "P0120":
                pDetail = "Throttle position (TP) sensor A/accelerator pedal position (APP) sensor A -circuit malfunction";
                break;
            case "P0121":
                pDetail = "Throttle position (TP) sensor A/accelerator pedal position (APP) sensor A -range/performance problem";
                break;
            case "P0122":
                pDetail = "Throttle position (TP) sensor A/accelerator pedal position (APP) sensor A -low input";
                break;
            case "P0123":
                pDetail = "Throttle position (TP) sensor A/accelerator pedal position (APP) sensor A -high input";
                break;
            case "P0124":
                pDetail = "Throttle position (TP) sensor A/accelerator pedal position (APP) sensor A -circuit intermittent";
                break;
            case "P0125":
                pDetail = "Insufficient coolant temperature for closed loop fuel control";
                break;
            case "P0126":
                pDetail = "Insufficient coolant temperature for stable operation";
                break;
            case "P0127":
                pDetail = "Intake air temperature too high";
                break;
            case "P0128":
                pDetail = "Coolant thermostat -coolant temperature below thermostat regulating temperature";
                break;
            case "P0129":
                pDetail = "Barometric pressure too low";
                break;
            case "P012A":
                pDetail = "Turbocharger/Supercharger Inlet Pressure Sensor Circuit";
                break;
            case "P012B":
                pDetail = "Turbocharger/Supercharger Inlet Pressure Sensor Circuit Range/Performance";
                break;
            case "P012C":
                pDetail = "Turbocharger/Supercharger Inlet Pressure Sensor Circuit Low";
                break;
            case "P012D":
                pDetail = "Turbocharger/Supercharger Inlet Pressure Sensor Circuit High";
                break;
            case "P012E":
                pDetail = "Turbocharger/Supercharger Inlet Pressure Sensor Circuit Intermittent/Erratic";
                break;
            case "P012F":
                pDetail = "ISO/SAE Reserved";
                break;
            case "P0130":
                pDetail = "Heated oxygen sensor (HO2S) 1, bank 1 -circuit malfunction";
                break;
            case "P0131":
                pDetail = "Heated oxygen sensor (HO2S) 1, bank 1 -low voltage";
                break;
            case "P0132":
                pDetail = "Heated oxygen sensor (HO2S) 1, bank 1 -high voltage";
                break;
            case "P0133":
                pDetail = "Heated oxygen sensor (HO2S) 1, bank 1 -slow response";
                break;
            case "P0134":
                pDetail = "Heated oxygen sensor (HO2S) 1, bank 1 -no activity detected";
                break;
            case "P0135":
                pDetail = "Heated oxygen sensor (HO2S) 1, bank 1, heater control circuit malfunction";
                break;
            case "P0136":
                pDetail = "Heated oxygen sensor (HO2S) 2, bank 1 circuit malfunction";
                break;
            case "P0137":
                pDetail = "Heated oxygen sensor (HO2S) 2, bank 1 -low voltage";
                break;
            case "P0138":
                pDetail = "Heated oxygen sensor (HO2S) 2, bank 1 -high voltage";
                break;
            case "P0139":
                pDetail = "Heated oxygen sensor (HO2S) 2, bank 1 -slow response";
                break;
            // The pairs in this block are not numerically adjacent: 013A goes with 013C, and 013E
            // goes with 014A. Grouping is by shared text, not by order, so a new case added here
            // must check which group it joins.
            case "P013A":
            case "P013C":
                pDetail = "O2 Sensor Slow Response - Rich to Lean";
                break;
            case "P013B":
            case "P013D":
                pDetail = "O2 Sensor Slow Response - Lean to Rich";
                break;
            // 014A and 014B are matched here, ahead of 0140-0149 further down. A switch matches by
            // value, not by position, so the order of the case labels has no effect on the result.
            case "P013E":
            case "P014A":
                pDetail = "O2 Sensor Delayed Response - Rich to Lean";
                break;
            case "P013F":
            case "P014B":
                pDetail = "O2 Sensor Delayed Response - Lean to Rich";
                break;
            case "P0140":
                pDetail = "Heated oxygen sensor (HO2S) 2, bank 1 no activity detected";
                break;
            case "P0141":
                pDetail = "Heated oxygen sensor (HO2S) 2, bank 1 heater control circuit malfunction";
                break;
            case "P0142":
                pDetail = "Heated oxygen sensor (HO2S) 3, bank. 1 -circuit malfunction";
                break;
            case "P0143":
                pDetail = "Heated oxygen sensor (HO2S) 3, bank 1 -low voltage";
                break;
            case "P0144":
                pDetail = "Heated oxygen sensor(H025) 3, bank 1 -high voltage";
                break;
            case "P0145":
                pDetail = "Heated oxygen sensor (HO2S) 3, bank 1 -slow response";
                break;
            case "P0146":
                pDetail = "Heated oxygen sensor (HO2S) 3, bank 1 -no activity detected";
                break;
            case "P0147":
                pDetail = "Heated oxygen sensor (HO2S) 3, bank 1, heater control circuit malfunction";
                break;
            case "P0148":
                pDetail = "Fuel delivery error";
                break;
            case "P0149":
                pDetail = "Fuel timing error";
                break;
            // This pair returns the same text as the 013A/013C group. Identical descriptions for
            // different codes are expected here, and the code itself is the only thing that tells
            // them apart.
            case "P014C":
            case "P014E":
                pDetail = "O2 Sensor Slow Response - Rich to Lean";
                break;
            case "P014D":
            case "P014F":
                pDetail = "O2 Sensor Slow Response - Lean to Rich";
                break;
            case "P0150":
                pDetail = "Heated oxygen sensor (HO2S) 1, bank 2 -circuit malfunction";
                break;
            case "P0151":
                pDetail = "Heated oxygen sensor (HO2S) 1 , bank 2 -low voltage";
                break;
            case "P0152":
                pDetail = "Heated oxygen sensor (HO2S) 1, bank 2 - - -high voltage";
                break;
            case "P0153":
                pDetail = "Heated oxygen sensor (HO2S) 1, bank 2 -slow response";
                break;
            case "P0154":
                pDetail = "Heated oxygen sensor (H025) 1, bank 2 no activity detected";
                break;
            case "P0155":
                pDetail = "Heated oxygen sensor (HO2S) 1, bank 2, heater control circuit malfunction";
                break;
            case "P0156":
                pDetail = "Heated oxygen sensor (H025) 2, bank 2 circuit malfunction";
                break;
            case "P0157":
                pDetail = "Heated oxygen sensor (HO2S) 2, bank 2 -low voltage";
                break;
            case "P0158":
                pDetail = "Heated oxygen sensor (h025) 2, bank 2, -high voltage";
                break;
            case "P0159":
                pDetail = "Heated oxygen sensor (H025) 2, bank 2 -Slow response";
                break;
            // Each of 015A-015D has its own case even though the texts repeat. Editing one of them
            // leaves the others unchanged, unlike the stacked labels elsewhere.
            case "P015A":
                pDetail = "O2 Sensor Delayed Response - Rich to Lean";
                break;
            case "P015B":
                pDetail = "O2 Sensor Delayed Response - Lean to Rich";
                break;
            case "P015C":
                pDetail = "O2 Sensor Delayed Response - Rich to Lean";
                break;
            case "P015D":
                pDetail = "O2 Sensor Delayed Response - Lean to Rich";
                break;
            case "P015E":
            case "P015F":
                pDetail = "ISO/SAE Reserved";
                break;
            case "P0160":
                pDetail = "Heated oxygen sensor (H025) 2, bank 2 -no activity detected";
                break;
            case "P0161":
                pDetail = "Heated oxygen sensor (HO2S) 2, bank 2, heater control -circuit malfunction";
                break;
            case "P0162":
                pDetail = "Heated oxygen sensor (HO2S) 3, bank 2 -circuit malfunction";
                break;
            case "P0163":
                pDetail = "Heated oxygen sensor (HO2S) 3, bank 2 -low voltage";
                break;
            case "P0164":
                pDetail = "Heated oxygen sensor (HO2S) 3, bank 2 -high voltage";
                break;
            case "P0165":
                pDetail = "Heated oxygen sensor (HO2S) 3, bank 2 -slow response";
                break;
            case "P0166":
                pDetail = "Heated oxygen sensor (HO2S) 3, bank 2 -no activity detected";
                break;
            case "P0167":
                pDetail = "Heated oxygen sensor (HO2S) 3, bank 2, heater control circuit malfunction";
                break;
            case "P0168":
                pDetail = "Fuel temperature too high";
                break;
            case "P0169":
                pDetail = "Incorrect fuel composition";
                break;
            // Every hex suffix from A to F in this row is listed as reserved. Leaving one out
            // would send it to the default text instead.
            case "P016A":
            case "P016B":
            case "P016C":
            case "P016D":
            case "P016E":
            case "P016F":
                pDetail = "ISO/SAE Reserved";
                break;
            case "P0170":
                pDetail = "Fuel trim (FT), bank 1 -malfunction";
                break;
            case "P0171":
                pDetail = "System too lean, bank 1";
                break;
            case "P0172":
                pDetail = "System too rich, bank 1";
                break;
            case "P0173":
                pDetail = "Fuel trim (FT), bank 2 -malfunction";
                break;
            case "P0174":
                pDetail = "System too lean, bank 2";
                break;
            case "P0175":
                pDetail = "System too rich, bank 2";
                break;
            case "P0176":
                pDetail = "Fuel composition sensor -circuit malfunction";
                break;
            case "P0177":
                pDetail = "Fuel composition sensor -range/performance problem";
                break;
            case "P0178":
                pDetail = "Fuel composition sensor -low input";
                break;
            case "P0179":
                pDetail = "Fuel composition sensor -high input";
                break;
            case "P017A":
            case "P017B":
            case "P017C":
            case "P017D":
            case "P017E":
            case "P017F":
                pDetail = "ISO/SAE Reserved";
                break;
            case "P0180":
                pDetail = "Fuel temperature sensor A -circuit malfunction";
                break;
            case "P0181":
                pDetail = "Fuel temperature sensor A -range/performance problem";
                break;
            case "P0182":
                pDetail = "Fuel temperature sensor A -low input";
                break;
            case "P0183":
                pDetail = "Fuel temperature sensor A -high input";
                break;
            case "P0184":
                pDetail = "Fuel temperature sensor A -circuit intermittent";
                break;
            case "P0185":
                pDetail = "Fuel temperature sensor B -circuit malfunction";
                break;
            case "P0186":
                pDetail = "Fuel temperature sensor B -range/performance problem";
                break;
            case "P0187":
                pDetail = "Fuel temperature sensor B -low input";
                break;
            case "P0188":
                pDetail = "Fuel temperature sensor B -high input";
                break;
            case "P0189":
                pDetail = "Fuel temperature sensor B -circuit intermittent";
                break;
            case "P018A":
                pDetail = "Fuel Pressure Sensor \"B\" Circuit";
                break;
            case "P018B":
                pDetail = "Fuel Pressure Sensor \"B\" Circuit Range/Performance";
                break;
            case "P018C":
                pDetail = "Fuel Pressure Sensor \"B\" Circuit Low";
                break;
            case "P018D":
                pDetail = "Fuel Pressure Sensor \"B\" Circuit High";
                break;
            case "P018E":
                pDetail = "Fuel Pressure Sensor \"B\" Circuit Intermittent/Erratic";
                break;
            case "P018F":
                pDetail = "Fuel System Over Pressure Relief Valve Frequent Activation";
                break;
            case "P0190":
                pDetail = "Fuel rail pressure (FRP) sensor -circuit malfunction";
                break;
            case "P0191":
                pDetail = "Fuel rail pressure (FRP) sensor -range/performance problem";
                break;
            case "P0192":
                pDetail = "Fuel rail pressure (FRP) sensor -low input";
                break;
            case "P0193":
                pDetail = "Fuel rail pressure (FRP) sensor -high input";
                break;
            case "P0194":
                pDetail = "Fuel rail pressure (FRP) sensor -circuit intermittent";
                break;
            case "P0195":
                pDetail = "Engine oil temperature (EOT) sensor -circuit malfunction";
                break;
            // This entry carries no qualifier after "sensor". Any caller that parses the part
            // after the dash gets nothing for this code.
            case "P0196":
                pDetail = "Engine oil temperature (EOT) sensor";
                break;
            case "P0197":
                pDetail = "Engine oil temperature (EOT) sensor -low input";
                break;
            case "P0198":
                pDetail = "Engine oil temperature (EOT) sensor -high input";
                break;
            case "P0199":
                pDetail = "Engine oil temperature (EOT) sensor -circuit intermittent";
                break;
            // Every string not listed above ends up here, so the method never returns null. That
            // includes the empty string, codes from other groups such as "P0200" or "C0100", and
            // codes with the wrong length. Callers that need to tell "known code" from "unknown
            // code" must compare the result with this exact text, so changing it changes that
            // test.
            default: {
                pDetail = "No Description Found";
            }
            break;
        }
        // A single return after the switch is what makes the breaks necessary. Without a break,
        // control would fall into the next case and overwrite pDetail with the wrong text.
        return pDetail;
    }

    /*
     * Check the correct description of the DTC
     */
    public String checkCorrespondingDetailP02(String DTC){

        // Starts as an empty string, so any code without a case returns "" rather than null.
        // Callers can tell a missing entry by checking isEmpty() and need no null check. If this
        // start value changes, every caller that tests for "" must change with it.
        String getDescriptionDTC = new String();

        // The last three characters are read as hexadecimal, so the cases run P0200 to P0209, then
        // P020A to P020F, and only then P0210. Adding P0210 right after P0209 in decimal order
        // would not lose anything, since case order does not affect matching. It would, however,
        // make the hex ranges harder to scan for gaps or duplicates. Java rejects a duplicate case
        // label at compile time, so adding a code that already has a case will not build.
        switch (DTC){

            case "P0200":
                getDescriptionDTC = "Injector -circuit malfunction";
                break;

            case "P0201":
                getDescriptionDTC = "Injector 1 -circuit malfunction";
                break;

            case "P0202":
                getDescriptionDTC = "Injector 2 -circuit malfunction";
                break;

            case "P0203":
                getDescriptionDTC = "Injector 3 -circuit malfunction";
                break;

            case "P0204":
                getDescriptionDTC = "Injector 4 -circuit malfunction";
                break;

            case "P0205":
                getDescriptionDTC = "Injector 5 -circuit malfunction";
                break;

            case "P0206":
                getDescriptionDTC = "Injector 6 -circuit malfunction";
                break;

            case "P0207":
                getDescriptionDTC = "Injector 7 -circuit malfunction";
                break;

            case "P0208":
                getDescriptionDTC = "Injector 8 -circuit malfunction";
                break;

            case "P0209":
                getDescriptionDTC = "Injector 9 -circuit malfunction";
                break;

            // Codes with a letter in the last place are distinct entries and do not alias the
            // decimal codes. For example, P020A is cylinder 1 injection timing, while P0210 is
            // injector 10.
            case "P020A":
                getDescriptionDTC = "Cylinder 1 Injection Timing";
                break;

            case "P020B":
                getDescriptionDTC = "Cylinder 2 Injection Timing";
                break;

            case "P020C":
                getDescriptionDTC = "Cylinder 3 Injection Timing";
                break;

            case "P020D":
                getDescriptionDTC = "Cylinder 4 Injection Timing";
                break;

            case "P020E":
                getDescriptionDTC = "Cylinder 5 Injection Timing";
                break;

            case "P020F":
                getDescriptionDTC = "Cylinder 6 Injection Timing";
                break;

            case "P0210":
                getDescriptionDTC = "Injector 10 -circuit malfunction";
                break;

            case "P0211":
                getDescriptionDTC = "Injector 11 -circuit malfunction";
                break;

            case "P0212":
                getDescriptionDTC = "Injector 12 -circuit malfunction";
                break;

            case "P0213":
                getDescriptionDTC = "Cold start injector 1 -circuit malfunction";
                break;

            case "P0214":
                getDescriptionDTC = "Cold start injector 2 -circuit malfunction";
                break;

            case "P0215":
                getDescriptionDTC = "Fuel shut -off solenoid -circuit malfunction";
                break;

            case "P0216":
                getDescriptionDTC = "Fuel injection timing control -circuit malfunction";
                break;

            case "P0217":
                getDescriptionDTC = "Engine over temperature condition";
                break;

            case "P0218":
                getDescriptionDTC = "Transmission over temperature condition";
                break;

            case "P0219":
                getDescriptionDTC = "Engine over speed condition";
                break;

            case "P021A":
                getDescriptionDTC = "Cylinder 7 Injection Timing";
                break;

            case "P021B":
                getDescriptionDTC = "Cylinder 8 Injection Timing";
                break;

            case "P021C":
                getDescriptionDTC = "Cylinder 9 Injection Timing";
                break;

            case "P021D":
                getDescriptionDTC = "Cylinder 10 Injection Timing";
                break;

            case "P021E":
                getDescriptionDTC = "Cylinder 11 Injection Timing";
                break;

            case "P021F":
                getDescriptionDTC = "Cylinder 12 Injection Timing";
                break;

            // The P022x entries come in groups of five per sensor: circuit malfunction, range or
            // performance, low input, high input, then intermittent. P0220 to P0224 cover sensor B
            // and P0225 to P0229 cover sensor C.
            case "P0220":
                getDescriptionDTC = "Throttle position (TP) sensor B/accelerator pedal position (APP) sensor B -circuit malfunction";
                break;

            case "P0221":
                getDescriptionDTC = "Throttle position (TP) sensor B/accelerator pedal position (APP) sensor B -range/performance problem";
                break;

            case "P0222":
                getDescriptionDTC = "Throttle position (TP) sensor B/accelerator pedal position (APP) sensor B -low input";
                break;

            case "P0223":
                getDescriptionDTC = "Throttle position (TP) sensor B/accelerator pedal position (APP) sensor B -high input";
                break;

            case "P0224":
                getDescriptionDTC = "Throttle position (TP) switch B/accelerator pedal position (APP) sensor B -circuit intermittent";
                break;

            case "P0225":
                getDescriptionDTC = "Throttle position (TP) sensor C/accelerator pedal position (APP) sensor C -circuit malfunction";
                break;

            case "P0226":
                getDescriptionDTC = "Throttle position (TP) sensor C/accelerator pedal position (APP) sensor C -range/performance problem";
                break;

            case "P0227":
                getDescriptionDTC = "Throttle position (TP) sensor C/accelerator pedal position (APP) sensor C -low input";
                break;

            case "P0228":
                getDescriptionDTC = "Throttle position (TP) sensor C/accelerator pedal position (APP) sensor C -high input";
                break;

            case "P0229":
                getDescriptionDTC = "Throttle position (TP) sensor C/accelerator pedal position (APP) sensor C -circuit intermittent";
                break;

            case "P022A":
                getDescriptionDTC = "Charge Air Cooler Bypass Control \"A\" Circuit /Open";
                break;

            case "P022B":
                getDescriptionDTC = "Charge Air Cooler Bypass Control \"A\" Circuit Low";
                break;

            case "P022C":
                getDescriptionDTC = "Charge Air Cooler Bypass Control \"A\" Circuit High";
                break;

            case "P022D":
                getDescriptionDTC = "Charge Air Cooler Bypass Control \"B\" Circuit /Open";
                break;

            case "P022E":
                getDescriptionDTC = "Charge Air Cooler Bypass Control \"B\" Circuit Low";
                break;

            case "P022F":
                getDescriptionDTC = "Charge Air Cooler Bypass Control \"B\" Circuit High";
                break;

            case "P0230":
                getDescriptionDTC = "Fuel Pump Primary Circuit Malfunction";
                break;

            case "P0231":
                getDescriptionDTC = "Fuel pump Secondary -circuit low";
                break;

            case "P0232":
                getDescriptionDTC = "Fuel pump Secondary -circuit high";
                break;

            case "P0233":
                getDescriptionDTC = "Fuel pump Secondary -circuit intermittent";
                break;

            case "P0234":
                getDescriptionDTC = "Engine Turbocharger/Supercharger Overboost Condition";
                break;

            case "P0235":
                getDescriptionDTC = "Manifold absolute pressure (MAP) sensor A, TC system circuit malfunction";
                break;

            case "P0236":
                getDescriptionDTC = "Manifold absolute pressure (MAP) sensor A, TC system range/performance problem";
                break;

            case "P0237":
                getDescriptionDTC = "Manifold absolute pressure (MAP) sensor A, TC system low input";
                break;

            case "P0238":
                getDescriptionDTC = "Manifold absolute pressure (MAP) sensor A, TC system high input";
                break;

            case "P0239":
                getDescriptionDTC = "Manifold absolute pressure (MAP) sensor B, TC system circuit malfunction";
                break;

            case "P023A":
                getDescriptionDTC = "Charge Air Cooler Coolant Pump Control Circuit/Open";
                break;

            case "P023B":
                getDescriptionDTC = "Charge Air Cooler Coolant Pump Control Circuit Low";
                break;

            case "P023C":
                getDescriptionDTC = "Charge Air Cooler Coolant Pump Control Circuit High";
                break;

            case "P023D":
                getDescriptionDTC = "Manifold Absolute Pressure - Turbocharger/Supercharger Boost Sensor \"A\" Correlation";
                break;

            case "P023E":
                getDescriptionDTC = "Manifold Absolute Pressure - Turbocharger/Supercharger Boost Sensor \"B\" Correlation";
                break;

            case "P023F":
                getDescriptionDTC = "Fuel Pump Secondary Circuit/Open";
                break;

            case "P0240":
                getDescriptionDTC = "Manifold absolute pressure (MAP) sensor B, TC system range/performance problem";
                break;

            case "P0241":
                getDescriptionDTC = "Manifold absolute pressure (MAP) sensor B, TC system low input";
                break;

            case "P0242":
                getDescriptionDTC = "Manifold absolute pressure (MAP) sensor B, TC system high input";
                break;

            case "P0243":
                getDescriptionDTC = "Turbocharger (TC) wastegate regulating valve A circuit malfunction";
                break;

            case "P0244":
                getDescriptionDTC = "Turbocharger (TC) wastegate regulating valve A range/performance problem";
                break;

            case "P0245":
                getDescriptionDTC = "Turbocharger (TC) wastegate regulating valve A circuit low";
                break;

            case "P0246":
                getDescriptionDTC = "Turbocharger (TC) wastegate regulating valve A circuit high";
                break;

            case "P0247":
                getDescriptionDTC = "Turbocharger (TC) wastegate regulating valve B -circuit malfunction";
                break;

            case "P0248":
                getDescriptionDTC = "Turbocharger (TC) wastegate regulating valve B -range/performance problem";
                break;

            case "P0249":
                getDescriptionDTC = "Turbocharger (TC) wastegate regulating valve B -circuit low";
                break;

            case "P024A":
                getDescriptionDTC = "Charge Air Cooler Bypass Control \"A\" Range/Performance";
                break;

            case "P024B":
                getDescriptionDTC = "Charge Air Cooler Bypass Control \"A\" Stuck";
                break;

            case "P024C":
                getDescriptionDTC = "Charge Air Cooler Bypass Position Sensor \"A\" Circuit";
                break;

            case "P024D":
                getDescriptionDTC = "Charge Air Cooler Bypass Position Sensor \"A\" Circuit Range/Performance";
                break;

            case "P024E":
                getDescriptionDTC = "Charge Air Cooler Bypass Position Sensor \"A\" Circuit Low";
                break;

            case "P024F":
                getDescriptionDTC = "Charge Air Cooler Bypass Position Sensor \"A\" Circuit High";
                break;

            case "P0250":
                getDescriptionDTC = "Turbocharger (TC) wastegate regulating valve B -circuit high";
                break;

            case "P0251":
                getDescriptionDTC = "Injection pump A, rotor/cam -circuit malfunction";
                break;

            case "P0252":
                getDescriptionDTC = "Injection pump A, rotor/cam -range/performance problem";
                break;

            case "P0253":
                getDescriptionDTC = "Injection pump A, rotor/cam -circuit low";
                break;

            case "P0254":
                getDescriptionDTC = "Injection pump A, rotor/cam -circuit high";
                break;

            case "P0255":
                getDescriptionDTC = "Injection pump A, rotor/cam -circuit intermittent";
                break;

            case "P0256":
                getDescriptionDTC = "Injection pump 8, rotor/cam -circuit malfunction";
                break;

            case "P0257":
                getDescriptionDTC = "Injection pump 8, rotor/cam -range/performance problem";
                break;

            case "P0258":
                getDescriptionDTC = "Injection pump B, rotor/cam -circuit low";
                break;

            case "P0259":
                getDescriptionDTC = "Injection pump 8, rotor/cam -circuit high";
                break;

            case "P025A":
                getDescriptionDTC = "Fuel Pump Module Control Circuit/Open";
                break;

            case "P025B":
                getDescriptionDTC = "Fuel Pump Module Control Circuit Range/Performance";
                break;

            case "P025C":
                getDescriptionDTC = "Fuel Pump Module Control Circuit Low";
                break;

            case "P025D":
                getDescriptionDTC = "Fuel Pump Module Control Circuit High";
                break;

            // Reserved codes still return a non-empty text. A caller cannot use an empty result to
            // tell a reserved code from a defined one; it must compare against this exact text.
            case "P025E":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P025F":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P0260":
                getDescriptionDTC = "Injection pump 8, rotor/cam -circuit intermittent";
                break;

            // From P0261 onward, each cylinder takes three codes in a row: injector circuit low,
            // injector circuit high, then contribution or balance fault. The blocks skip the hex
            // letter slots, which return the reserved text. For example, injector 7 low is P0279,
            // but injector 7 high is P0280, because P027A to P027F are reserved.
            case "P0261":
                getDescriptionDTC = "Injector 1 -circuit low";
                break;

            case "P0262":
                getDescriptionDTC = "Injector 1 -circuit high";
                break;

            case "P0263":
                getDescriptionDTC = "Cylinder 1 -contribution/balance fault";
                break;

            case "P0264":
                getDescriptionDTC = "Injector 2 -circuit low";
                break;

            case "P0265":
                getDescriptionDTC = "Injector 2 -circuit high";
                break;

            case "P0266":
                getDescriptionDTC = "Cylinder 2 -contribution/balance fault";
                break;

            case "P0267":
                getDescriptionDTC = "Injector 3 -circuit low";
                break;

            case "P0268":
                getDescriptionDTC = "Injector 3 -circuit high";
                break;

            case "P0269":
                getDescriptionDTC = "Cylinder 3 -contribution/balance fault";
                break;

            // Reserved slots between the decimal runs are listed one by one. Removing one of them
            // would make that code return "" instead of the reserved text.
            case "P026A":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P026B":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P026C":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P026D":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P026E":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P026F":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P0270":
                getDescriptionDTC = "Injector 4 -circuit low";
                break;

            case "P0271":
                getDescriptionDTC = "Injector 4 -circuit high";
                break;

            case "P0272":
                getDescriptionDTC = "Cylinder 4 -contribution/balance fault";
                break;

            case "P0273":
                getDescriptionDTC = "Injector 5 -circuit low";
                break;

            case "P0274":
                getDescriptionDTC = "Injector 5 -circuit high";
                break;

            case "P0275":
                getDescriptionDTC = "Cylinder 5 -contribution/balance fault";
                break;

            case "P0276":
                getDescriptionDTC = "Injector 6 -circuit low";
                break;

            case "P0277":
                getDescriptionDTC = "Injector 6 -circuit high";
                break;

            case "P0278":
                getDescriptionDTC = "Cylinder 6 -contribution/balance fault";
                break;

            case "P0279":
                getDescriptionDTC = "Injector 7 -circuit low";
                break;

            case "P027A":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P027B":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P027C":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P027D":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P027E":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P027F":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P0280":
                getDescriptionDTC = "Injector 7 -circuit high";
                break;

            case "P0281":
                getDescriptionDTC = "Cylinder 7 -contribution/balance fault";
                break;

            case "P0282":
                getDescriptionDTC = "Injector 8 -circuit low";
                break;

            case "P0283":
                getDescriptionDTC = "Injector 8 -circuit high";
                break;

            case "P0284":
                getDescriptionDTC = "Cylinder 8 -contribution/balance fault";
                break;

            case "P0285":
                getDescriptionDTC = "Injector 9 -circuit low";
                break;

            case "P0286":
                getDescriptionDTC = "Injector 9 -circuit high";
                break;

            case "P0287":
                getDescriptionDTC = "Cylinder 9 -contribution/balance fault";
                break;

            case "P0288":
                getDescriptionDTC = "Injector 10 -circuit low";
                break;

            case "P0289":
                getDescriptionDTC = "Injector 10 -circuit high";
                break;

            case "P028A":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P028B":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P028C":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P028D":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P028E":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P028F":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P0290":
                getDescriptionDTC = "Cylinder 10 -contribution/balance fault";
                break;

            case "P0291":
                getDescriptionDTC = "Injector 11 -circuit low";
                break;

            case "P0292":
                getDescriptionDTC = "Injector 11 -circuit high";
                break;

            case "P0293":
                getDescriptionDTC = "Cylinder 11 -contribution/balance fault";
                break;

            case "P0294":
                getDescriptionDTC = "Injector 12 -circuit low";
                break;

            case "P0295":
                getDescriptionDTC = "Injector 12 -circuit high";
                break;

            case "P0296":
                getDescriptionDTC = "Cylinder 12 -contribution/balance fault";
                break;

            case "P0297":
                getDescriptionDTC = "Vehicle over -speed condition";
                break;

            case "P0298":
                getDescriptionDTC = "Engine oil temperature too high";
                break;

            case "P0299":
                getDescriptionDTC = "Turbo/super charger -low boost";
                break;

            // From P029A, each cylinder takes four codes in a row: fuel trim at max, fuel trim at
            // min, injector restricted, injector leaking. Cylinder n starts at hex 0x29A plus 4
            // times (n minus 1). For example, cylinder 3 starts at 0x29A + 8 = 0x2A2, which is
            // P02A2.
            case "P029A":
                getDescriptionDTC = "Cylinder 1 - Fuel Trim at Max Limit";
                break;

            case "P029B":
                getDescriptionDTC = "Cylinder 1 - Fuel Trim at Min Limit";
                break;

            case "P029C":
                getDescriptionDTC = "Cylinder 1 - Injector Restricted";
                break;

            case "P029D":
                getDescriptionDTC = "Cylinder 1 - Injector Leaking";
                break;

            case "P029E":
                getDescriptionDTC = "Cylinder 2 - Fuel Trim at Max Limit";
                break;

            case "P029F":
                getDescriptionDTC = "Cylinder 2 - Fuel Trim at Min Limit";
                break;

            case "P02A0":
                getDescriptionDTC = "Cylinder 2 - Injector Restricted";
                break;

            case "P02A1":
                getDescriptionDTC = "Cylinder 2 - Injector Leaking";
                break;

            case "P02A2":
                getDescriptionDTC = "Cylinder 3 - Fuel Trim at Max Limit";
                break;

            case "P02A3":
                getDescriptionDTC = "Cylinder 3 - Fuel Trim at Min Limit";
                break;

            case "P02A4":
                getDescriptionDTC = "Cylinder 3 - Injector Restricted";
                break;

            case "P02A5":
                getDescriptionDTC = "Cylinder 3 - Injector Leaking";
                break;

            case "P02A6":
                getDescriptionDTC = "Cylinder 4 - Fuel Trim at Max Limit";
                break;

            case "P02A7":
                getDescriptionDTC = "Cylinder 4 - Fuel Trim at Min Limit";
                break;

            case "P02A8":
                getDescriptionDTC = "Cylinder 4 - Injector Restricted";
                break;

            case "P02A9":
                getDescriptionDTC = "Cylinder 4 - Injector Leaking";
                break;

            case "P02AA":
                getDescriptionDTC = "Cylinder 5 - Fuel Trim at Max Limit";
                break;

            case "P02AB":
                getDescriptionDTC = "Cylinder 5 - Fuel Trim at Min Limit";
                break;

            case "P02AC":
                getDescriptionDTC = "Cylinder 5 - Injector Restricted";
                break;

            case "P02AD":
                getDescriptionDTC = "Cylinder 5 - Injector Leaking";
                break;

            case "P02AE":
                getDescriptionDTC = "Cylinder 6 - Fuel Trim at Max Limit";
                break;

            case "P02AF":
                getDescriptionDTC = "Cylinder 6 - Fuel Trim at Min Limit";
                break;

            case "P02B0":
                getDescriptionDTC = "Cylinder 6 - Injector Restricted";
                break;

            case "P02B1":
                getDescriptionDTC = "Cylinder 6 - Injector Leaking";
                break;

            case "P02B2":
                getDescriptionDTC = "Cylinder 7 - Fuel Trim at Max Limit";
                break;

            case "P02B3":
                getDescriptionDTC = "Cylinder 7 - Fuel Trim at Min Limit";
                break;

            case "P02B4":
                getDescriptionDTC = "Cylinder 7 - Injector Restricted";
                break;

            case "P02B5":
                getDescriptionDTC = "Cylinder 7 - Injector Leaking";
                break;

            case "P02B6":
                getDescriptionDTC = "Cylinder 8 - Fuel Trim at Max Limit";
                break;

            case "P02B7":
                getDescriptionDTC = "Cylinder 8 - Fuel Trim at Min Limit";
                break;

            case "P02B8":
                getDescriptionDTC = "Cylinder 8 - Injector Restricted";
                break;

            case "P02B9":
                getDescriptionDTC = "Cylinder 8 - Injector Leaking";
                break;

            case "P02BA":
                getDescriptionDTC = "Cylinder 9 - Fuel Trim at Max Limit";
                break;

            case "P02BB":
                getDescriptionDTC = "Cylinder 9 - Fuel Trim at Min Limit";
                break;

            case "P02BC":
                getDescriptionDTC = "Cylinder 9 - Injector Restricted";
                break;

            case "P02BD":
                getDescriptionDTC = "Cylinder 9 - Injector Leaking";
                break;

            case "P02BE":
                getDescriptionDTC = "Cylinder 10 - Fuel Trim at Max Limit";
                break;

            case "P02BF":
                getDescriptionDTC = "Cylinder 10 - Fuel Trim at Min Limit";
                break;

            case "P02C0":
                getDescriptionDTC = "Cylinder 10 - Injector Restricted";
                break;

            case "P02C1":
                getDescriptionDTC = "Cylinder 10 - Injector Leaking";
                break;

            case "P02C2":
                getDescriptionDTC = "Cylinder 11 - Fuel Trim at Max Limit";
                break;

            case "P02C3":
                getDescriptionDTC = "Cylinder 11 - Fuel Trim at Min Limit";
                break;

            case "P02C4":
                getDescriptionDTC = "Cylinder 11 - Injector Restricted";
                break;

            case "P02C5":
                getDescriptionDTC = "Cylinder 11 - Injector Leaking";
                break;

            case "P02C6":
                getDescriptionDTC = "Cylinder 12 - Fuel Trim at Max Limit";
                break;

            case "P02C7":
                getDescriptionDTC = "Cylinder 12 - Fuel Trim at Min Limit";
                break;

            case "P02C8":
                getDescriptionDTC = "Cylinder 12 - Injector Restricted";
                break;

            case "P02C9":
                getDescriptionDTC = "Cylinder 12 - Injector Leaking";
                break;

            case "P02CA":
                getDescriptionDTC = "Turbocharger/Supercharger \"B\" Overboost Condition";
                break;

            case "P02CB":
                getDescriptionDTC = "Turbocharger/Supercharger \"B\" Underboost Condition";
                break;

            // The offset learning pairs list min before max, which is the reverse of the fuel trim
            // block above. Cylinder n min is 0x2CC plus 2 times (n minus 1). For example, cylinder
            // 4 min is 0x2CC + 6 = 0x2D2, which is P02D2. This run stops at cylinder 10, at P02DF.
            case "P02CC":
                getDescriptionDTC = "Cylinder 1 Fuel Injector Offset Learning At Min Limit";
                break;

            case "P02CD":
                getDescriptionDTC = "Cylinder 1 Fuel Injector Offset Learning At Max Limit";
                break;

            case "P02CE":
                getDescriptionDTC = "Cylinder 2 Fuel Injector Offset Learning At Min Limit";
                break;

            case "P02CF":
                getDescriptionDTC = "Cylinder 2 Fuel Injector Offset Learning At Max Limit";
                break;

            case "P02D0":
                getDescriptionDTC = "Cylinder 3 Fuel Injector Offset Learning At Min Limit";
                break;

            case "P02D1":
                getDescriptionDTC = "Cylinder 3 Fuel Injector Offset Learning At Max Limit";
                break;

            case "P02D2":
                getDescriptionDTC = "Cylinder 4 Fuel Injector Offset Learning At Min Limit";
                break;

            case "P02D3":
                getDescriptionDTC = "Cylinder 4 Fuel Injector Offset Learning At Max Limit";
                break;

            case "P02D4":
                getDescriptionDTC = "Cylinder 5 Fuel Injector Offset Learning At Min Limit";
                break;

            case "P02D5":
                getDescriptionDTC = "Cylinder 5 Fuel Injector Offset Learning At Max Limit";
                break;

            case "P02D6":
                getDescriptionDTC = "Cylinder 6 Fuel Injector Offset Learning At Min Limit";
                break;

            case "P02D7":
                getDescriptionDTC = "Cylinder 6 Fuel Injector Offset Learning At Max Limit";
                break;

            case "P02D8":
                getDescriptionDTC = "Cylinder 7 Fuel Injector Offset Learning At Min Limit";
                break;

            case "P02D9":
                getDescriptionDTC = "Cylinder 7 Fuel Injector Offset Learning At Max Limit";
                break;

            case "P02DA":
                getDescriptionDTC = "Cylinder 8 Fuel Injector Offset Learning At Min Limit";
                break;

            case "P02DB":
                getDescriptionDTC = "Cylinder 8 Fuel Injector Offset Learning At Max Limit";
                break;

            case "P02DC":
                getDescriptionDTC = "Cylinder 9 Fuel Injector Offset Learning At Min Limit";
                break;

            case "P02DD":
                getDescriptionDTC = "Cylinder 9 Fuel Injector Offset Learning At Max Limit";
                break;

            case "P02DE":
                getDescriptionDTC = "Cylinder 10 Fuel Injector Offset Learning At Min Limit";
                break;

            case "P02DF":
                getDescriptionDTC = "Cylinder 10 Fuel Injector Offset Learning At Max Limit";
                break;

            case "P02E0":
                getDescriptionDTC = "Diesel Intake Air Flow Control Circuit/Open";
                break;

            case "P02E1":
                getDescriptionDTC = "Diesel Intake Air Flow Control Performance";
                break;

            case "P02E2":
                getDescriptionDTC = "Diesel Intake Air Flow Control Circuit Low";
                break;

            case "P02E3":
                getDescriptionDTC = "Diesel Intake Air Flow Control Circuit High";
                break;

            case "P02E4":
                getDescriptionDTC = "Diesel Intake Air Flow Control Stuck Open";
                break;

            case "P02E5":
                getDescriptionDTC = "Diesel Intake Air Flow Control Stuck Closed";
                break;

            case "P02E6":
                getDescriptionDTC = "Diesel Intake Air Flow Position Sensor Circuit";
                break;

            case "P02E7":
                getDescriptionDTC = "Diesel Intake Air Flow Position Sensor Circuit Range/Performance";
                break;

            case "P02E8":
                getDescriptionDTC = "Diesel Intake Air Flow Position Sensor Circuit Low";
                break;

            case "P02E9":
                getDescriptionDTC = "Diesel Intake Air Flow Position Sensor Circuit High";
                break;

            case "P02EA":
                getDescriptionDTC = "Diesel Intake Air Flow Position Sensor Circuit Intermittent/Erratic";
                break;

            case "P02EB":
                getDescriptionDTC = "Diesel Intake Air Flow Control Motor Current Range/Performance";
                break;

            case "P02EC":
                getDescriptionDTC = "Diesel Intake Air Flow Control System - High Air Flow Detected";
                break;

            case "P02ED":
                getDescriptionDTC = "Diesel Intake Air Flow Control System - Low Air Flow Detected";
                break;

            // There is one code per cylinder here. Cylinder n is 0x2EE plus (n minus 1), so
            // cylinder 12 is 0x2EE + 11 = 0x2F9, which is P02F9.
            case "P02EE":
                getDescriptionDTC = "Cylinder 1 Injector Circuit Range/Performance";
                break;

            case "P02EF":
                getDescriptionDTC = "Cylinder 2 Injector Circuit Range/Performance";
                break;

            case "P02F0":
                getDescriptionDTC = "Cylinder 3 Injector Circuit Range/Performance";
                break;

            case "P02F1":
                getDescriptionDTC = "Cylinder 4 Injector Circuit Range/Performance";
                break;

            case "P02F2":
                getDescriptionDTC = "Cylinder 5 Injector Circuit Range/Performance";
                break;

            case "P02F3":
                getDescriptionDTC = "Cylinder 6 Injector Circuit Range/Performance";
                break;

            case "P02F4":
                getDescriptionDTC = "Cylinder 7 Injector Circuit Range/Performance";
                break;

            case "P02F5":
                getDescriptionDTC = "Cylinder 8 Injector Circuit Range/Performance";
                break;

            case "P02F6":
                getDescriptionDTC = "Cylinder 9 Injector Circuit Range/Performance";
                break;

            case "P02F7":
                getDescriptionDTC = "Cylinder 10 Injector Circuit Range/Performance";
                break;

            case "P02F8":
                getDescriptionDTC = "Cylinder 11 Injector Circuit Range/Performance";
                break;

            case "P02F9":
                getDescriptionDTC = "Cylinder 12 Injector Circuit Range/Performance";
                break;

            case "P02FA":
                getDescriptionDTC = "Diesel Intake Air Flow Position Sensor Minimum/Maximum Stop Performance";
                break;

            case "P02FB":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P02FC":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P02FD":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P02FE":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P02FF":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

        }

        // Each matching case ends with break, so exactly one assignment runs before this return. A
        // case added without a break would fall through, and the next case's text would overwrite
        // its own.
        return getDescriptionDTC;
    }

    // Maps a P03xx trouble code to its description text; unknown codes give an empty string.
    public String checkCorrespondingDetailP03(String item){

        // Starts as an empty string so the method never returns null; a code that no case matches
        // returns this value unchanged.
        String detail = new String();

        // Case labels must stay unique, since Java rejects a duplicate String label at compile
        // time; check for an existing label before adding a code.
        switch (item) {
            case "P0320":
                detail = "Crankshaft position (CKP) sensor/engine speed (RPM) sensor circuit malfunction";
                break;
            case "P0321":
                detail = "Crankshaft position (CKP) sensor/engine speed (RPM) sensor range/performance problem";
                break;
            case "P0322":
                detail = "Crankshaft position (CKP) sensor/engine speed (RPM) sensor no signal";
                break;
            case "P0323":
                detail = "Crankshaft position (CKP) sensor/engine speed (RPM) sensor circuit intermittent";
                break;
            case "P0324":
                detail = "Knock control system error";
                break;
            case "P0325":
                detail = "Knock sensor (KS) 1 , bank 1 -circuit malfunction";
                break;
            case "P0326":
                detail = "Knock sensor (KS) 1 , bank 1 -range/performance problem";
                break;
            case "P0327":
                detail = "Knock sensor (KS) 1, bank 1 -low input";
                break;
            case "P0328":
                detail = "Knock sensor (KS) 1, bank 1 -high input";
                break;
            case "P0329":
                detail = "Knock sensor (KS) 1, bank 1 -circuit intermittent";
                break;
            // The hex letters A-F in the fourth and fifth characters must be upper case here;
            // "P032a" does not match this label.
            case "P032A" :
                detail = "Knock Sensor 3 Circuit";
                break;
            case "P032B" :
                detail = "Knock Sensor 3 Circuit Range/Performance";
                break;
            case "P032C" :
                detail = "Knock Sensor 3 Circuit Low";
                break;
            case "P032D" :
                detail = "Knock Sensor 3 Circuit High";
                break;
            case "P032E" :
                detail = "Knock Sensor 3 Circuit Intermittent";
                break;
            case "P032F" :
                // Codes that the standard reserves still get a label, so a reserved code shows the
                // text "ISO/SAE Reserved" rather than an empty string; callers can tell reserved
                // codes apart from codes missing from the table.
                detail = "ISO/SAE Reserved";
                break;
            case "P0330":
                detail = "Knock sensor (KS) 2, bank 2 -circuit malfunction";
                break;
            case "P0331":
                detail = "Knock sensor (KS) 2, bank 2 -range/performance problem";
                break;
            case "P0332":
                detail = "Knock sensor (KS) 2, bank 2 -low input";
                break;
            case "P0333":
                detail = "Knock sensor (KS) 2, bank 2 -high input";
                break;
            case "P0334":
                detail = "Knock sensor (KS) 2, bank 2 -circuit intermittent";
                break;
            case "P0335":
                detail = "Crankshaft position (CKP) sensor -circuit malfunction";
                break;
            case "P0336":
                detail = "Crankshaft position (CKP) sensor -range/performance problem";
                break;
            case "P0337":
                detail = "Crankshaft position (CKP) sensor -low input";
                break;
            case "P0338":
                detail = "Crankshaft position (CKP) sensor -high input";
                break;
            case "P0339":
                detail = "Crankshaft position (CKP) sensor -circuit intermittent";
                break;
            case "P033A" :
                detail = "Knock Sensor 4 Circuit";
                break;
            case "P033B" :
                detail = "Knock Sensor 4 Circuit Range/Performance";
                break;
            case "P033C" :
                detail = "Knock Sensor 4 Circuit Low";
                break;
            case "P033D" :
                detail = "Knock Sensor 4 Circuit High";
                break;
            case "P033E" :
                detail = "Knock Sensor 4 Circuit Intermittent";
                break;
            case "P033F" :
                detail = "ISO/SAE Reserved";
                break;
            case "P0340":
                detail = "Camshaft position (CMP) sensor A, bank 1 circuit malfunction";
                break;
            case "P0341":
                detail = "Camshaft position (CMP) sensor A, bank 1 range/performance problem";
                break;
            case "P0342":
                detail = "Camshaft position (CMP) sensor A, bank 1 -low input";
                break;
            case "P0343":
                detail = "Camshaft position (CMP) sensor A, bank 1 -high input";
                break;
            case "P0344":
                detail = "Camshaft position (CMP) sensor A, bank 1 circuit intermittent";
                break;
            case "P0345":
                detail = "Camshaft position (CMP) sensor A, bank 2 circuit malfunction";
                break;
            case "P0346":
                detail = "Camshaft position (CMP) sensor A, bank 2 range/performance problem";
                break;
            case "P0347":
                detail = "Camshaft position (CMP) sensor A, bank 2 -low input";
                break;
            case "P0348":
                detail = "Camshaft position (CMP) sensor A, bank 2 -high input";
                break;
            case "P0349":
                detail = "Camshaft position (CMP) sensor A, bank 2 circuit intermittent";
                break;
            // The whole P034A-P034F run is reserved; each letter needs its own label because the
            // switch compares whole strings and has no range matching.
            case "P034A":
                detail = "ISO/SAE Reserved";
                break;
            case "P034B":
                detail = "ISO/SAE Reserved";
                break;
            case "P034C":
                detail = "ISO/SAE Reserved";
                break;
            case "P034D":
                detail = "ISO/SAE Reserved";
                break;
            case "P034E":
                detail = "ISO/SAE Reserved";
                break;
            case "P034F":
                detail = "ISO/SAE Reserved";
                break;
            case "P0350":
                detail = "Ignition coil, primary/secondary -circuit malfunction";
                break;
            case "P0351":
                detail = "Ignition coil A, primary/secondary -circuit malfunction";
                break;
            case "P0352":
                detail = "Ignition coil B, primary/secondary -circuit malfunction";
                break;
            case "P0353":
                detail = "Ignition coil C, primary/secondary -circuit malfunction";
                break;
            case "P0354":
                detail = "Ignition coil D, primary/secondary -circuit malfunction";
                break;
            case "P0355":
                detail = "Ignition coil E, primary/secondary -circuit malfunction";
                break;
            case "P0356":
                detail = "Ignition coil F, primary/secondary -circuit malfunction";
                break;
            case "P0357":
                detail = "Ignition coil G, primary/secondary -circuit malfunction";
                break;
            case "P0358":
                detail = "Ignition coil H, primary/secondary -circuit malfunction";
                break;
            case "P0359":
                detail = "Ignition coil I, primary/secondary -circuit malfunction";
                break;
            case "P035A" :
                detail = "ISO/SAE Reserved";
                break;
            case "P035B" :
                detail = "ISO/SAE Reserved";
                break;
            case "P035C" :
                detail = "ISO/SAE Reserved";
                break;
            case "P035D" :
                detail = "ISO/SAE Reserved";
                break;
            case "P035E" :
                detail = "ISO/SAE Reserved";
                break;
            case "P035F" :
                detail = "ISO/SAE Reserved";
                break;
            case "P0360" :
                detail = "Ignition coil J, primary/secondary -circuit malfunction";
                break;
            case "P0361" :
                detail = "Ignition coil K, primary/secondary -circuit malfunction";
                break;
            case "P0362" :
                detail = "Ignition coil L, primary/secondary -circuit malfunction";
                break;
            case "P0363" :
                // This code does not follow the ignition-coil pattern of P0360-P0362, so a change
                // made by counting along the coil letters would wrongly relabel it.
                detail = "Misfire detected -fueling disabled";
                break;
            case "P0364" :
                // Written as plain "Reserved" rather than "ISO/SAE Reserved"; code that tests the
                // returned text for reserved codes has to accept both spellings.
                detail = "Reserved";
                break;
            case "P0365" :
                detail = "Camshaft position (CMP) sensor B, bank 1 circuit malfunction";
                break;
            case "P0366" :
                detail = "Camshaft position (CMP) sensor B, bank 1 circuit range/performance";
                break;
            case "P0367" :
                detail = "Camshaft position (CMP) sensor B, bank 1 circuit low input";
                break;
            case "P0368" :
                detail = "Camshaft position (CMP) sensor B, bank 1 circuit high input";
                break;
            case "P0369" :
                detail = "Camshaft position (CMP) sensor B, bank 1 circuit intermittent";
                break;
            case "P036A" :
                detail = "ISO/SAE Reserved";
                break;
            case "P036B" :
                detail = "ISO/SAE Reserved";
                break;
            case "P036C" :
                detail = "ISO/SAE Reserved";
                break;
            case "P036D" :
                detail = "ISO/SAE Reserved";
                break;
            case "P036E" :
                detail = "ISO/SAE Reserved";
                break;
            case "P036F" :
                detail = "ISO/SAE Reserved";
                break;
            case "P0370" :
                detail = "Timing reference, high resolution signal A -malfunction";
                break;
            case "P0371" :
                detail = "Timing reference, high resolution signal A -too many pulses";
                break;
            case "P0372" :
                detail = "Timing reference, high resolution signal A -too few pulses";
                break;
            case "P0373" :
                detail = "Timing reference, high resolution signal A -intermittent erratic pulses";
                break;
            case "P0374" :
                detail = "Timing reference, high resolution signal A -no pulses";
                break;
            case "P0375" :
                detail = "Timing reference, high resolution signal B -malfunction";
                break;
            case "P0376" :
                detail = "Timing reference. high resolution signal B -too many pulses";
                break;
            case "P0377" :
                detail = "Timing reference, high resolution signal B -too few pulses";
                break;
            case "P0378" :
                detail = "Timing reference, high resolution signal B -intermittent erratic pulses";
                break;
            case "P0379" :
                detail = "Timing reference, high resolution signal B -no pulses";
                break;
            case "P037A" :
                detail = "ISO/SAE Reserved";
                break;
            case "P037B" :
                detail = "ISO/SAE Reserved";
                break;
            case "P037C" :
                detail = "ISO/SAE Reserved";
                break;
            case "P037D" :
                // Glow plug sense codes take up P037D-P037F, while P037A-P037C before them stay
                // reserved, so this hex row is mixed.
                detail = "Glow Plug Sense Circuit";
                break;
            case "P037E" :
                detail = "Glow Plug Sense Circuit Low";
                break;
            case "P037F" :
                detail = "Glow Plug Sense Circuit High";
                break;
            case "P0380" :
                detail = "Glow plugs, Heater circuit A -malfunction";
                break;
            case "P0381" :
                detail = "Glow Plug, Heater Indicator Circuit Malfunction";
                break;
            case "P0382" :
                detail = "Glow plugs, Heater circuit B -malfunction";
                break;
            case "P0383" :
                detail = "Glow plug control module -circuit low";
                break;
            case "P0384" :
                detail = "Glow plug control module -circuit high";
                break;
            case "P0385" :
                detail = "Crankshaft position (CKP) sensor B -circuit malfunction";
                break;
            case "P0386" :
                detail = "Crankshaft position (CKP) sensor B -range/performance problem";
                break;
            case "P0387" :
                detail = "Crankshaft position (CKP) sensor B -low input";
                break;
            case "P0388" :
                detail = "Crankshaft position (CKP) sensor B -high input";
                break;
            case "P0389" :
                detail = "Crankshaft position (CKP) sensor B -circuit intermittent";
                break;
            case "P038A" :
                detail = "ISO/SAE Reserved";
                break;
            case "P038B" :
                detail = "ISO/SAE Reserved";
                break;
            case "P038C" :
                detail = "ISO/SAE Reserved";
                break;
            case "P038D" :
                detail = "ISO/SAE Reserved";
                break;
            case "P038E" :
                detail = "ISO/SAE Reserved";
                break;
            case "P038F" :
                detail = "ISO/SAE Reserved";
                break;
            case "P0390" :
                detail = "Camshaft position (CMP) sensor B, bank 2 circuit malfunction";
                break;
            case "P0391" :
                detail = "Camshaft position (CMP) sensor B, bank 2 circuit range/performance";
                break;
            case "P0392" :
                detail = "Camshaft position (CMP) sensor B, bank 2 circuit low input";
                break;
            case "P0393" :
                detail = "Camshaft position (CMP) sensor B, bank 2 circuit high input";
                break;
            case "P0394" :
                detail = "Camshaft position (CMP) sensor B, bank 2circuit intermittent";
                break;
            // The P0300-P031F block sits at the end of the switch; a search that assumes numeric
            // order stops too early and may add a duplicate label that fails to compile.
            case "P0300" :
                detail = "Random/multiple cylinder(s) -misfire detected";
                break;
            case "P0301" :
                detail = "Cylinder 1 -misfire detected";
                break;
            case "P0302" :
                detail = "Cylinder 2 -misfire detected";
                break;
            case "P0303" :
                detail = "Cylinder 3 -misfire detected";
                break;
            case "P0304" :
                detail = "Cylinder 4 -misfire detected";
                break;
            case "P0305" :
                detail = "Cylinder 5 -misfire detected";
                break;
            case "P0306" :
                detail = "Cylinder 6 -misfire detected";
                break;
            case "P0307" :
                detail = "Cylinder 7 -misfire detected";
                break;
            case "P0308" :
                detail = "Cylinder 8 -misfire detected";
                break;
            case "P0309" :
                detail = "Cylinder 9 -misfire detected";
                break;
            // P030A-P030F are reserved, so cylinders 10-12 appear as the decimal-looking codes
            // P0310-P0312 and not as hex suffixes after P0309.
            case "P030A" :
                detail = "ISO/SAE Reserved";
                break;
            case "P030B" :
                detail = "ISO/SAE Reserved";
                break;
            case "P030C" :
                detail = "ISO/SAE Reserved";
                break;
            case "P030D" :
                detail = "ISO/SAE Reserved";
                break;
            case "P030E" :
                detail = "ISO/SAE Reserved";
                break;
            case "P030F" :
                detail = "ISO/SAE Reserved";
                break;
            // Cylinder numbers go past 9 only through P0310-P0312; no code in this table reports a
            // cylinder above 12.
            case "P0310" :
                detail = "Cylinder 10 -misfire detected";
                break;
            case "P0311" :
                detail = "Cylinder 11 -misfire detected";
                break;
            case "P0312" :
                detail = "Cylinder 12 -misfire detected";
                break;
            case "P0313" :
                detail = "Misfire detected -low fuel level";
                break;
            case "P0314" :
                detail = "Single cylinder misfire -cylinder not specified";
                break;
            case "P0315" :
                detail = "Crankshaft position system -variation not learned";
                break;
            case "P0316" :
                // "1000 revolutions" is part of the code's description text and is not a setting
                // read anywhere in this method.
                detail = "Misfire detected during start -up -first 1000 revolutions";
                break;
            case "P0317" :
                detail = "Rough road hardware not present";
                break;
            case "P0318" :
                detail = "Rough road sensor signal A -circuit malfunction";
                break;
            case "P0319" :
                detail = "Rough road sensor signal B -circuit malfunction";
                break;
            case "P031A" :
                detail = "ISO/SAE Reserved";
                break;
            case "P031B" :
                detail = "ISO/SAE Reserved";
                break;
            case "P031C" :
                detail = "ISO/SAE Reserved";
                break;
            case "P031D" :
                detail = "ISO/SAE Reserved";
                break;
            case "P031E" :
                detail = "ISO/SAE Reserved";
                break;
            case "P031F" :
                detail = "ISO/SAE Reserved";
                break;

        }
        // Returns the matched description, or the empty string from the start of the method when
        // no label matched.
        return detail;

    }

    /**
     * Returns the description of a P04xx diagnostic trouble code, or an empty string
     * when the code is not known.
    */
    public String checkCorrespondingDetailP04( String dtcCode){
        // An empty string is the "not found" result: any code without a matching case leaves this
        // value untouched, and callers can test for it with isEmpty() rather than a null check.
        String dtcDetail = new String();

        // A switch on a String compares with equals(), so matching is exact and case-sensitive.
        // For example, "p0420", "P0420 " with a trailing space, or "0420" all fall through to the
        // empty result, so callers must trim and upper-case raw scanner output before calling. A
        // null dtcCode makes the switch throw NullPointerException instead of returning the empty
        // string.
        switch ( dtcCode) {
            // Case order has no effect on the result, because each label is matched exactly. Java
            // rejects duplicate labels at compile time, so adding a code that is already listed
            // fails the build instead of silently shadowing the earlier entry.
            case "P0400":
                dtcDetail = "Exhaust gas recirculation (EGR) system -flow malfunction";
                break;
            case "P0401":
                dtcDetail = "Exhaust gas recirculation (EGR) system -insufficient flow detected";
                break;
            case "P0402":
                dtcDetail = "Exhaust gas recirculation (EGR) system -excessive flow detected";
                break;
            case "P0403":
                dtcDetail = "Exhaust gas recirculation (EGR) -circuit malfunction";
                break;
            case "P0404":
                dtcDetail = "Exhaust gas recirculation (EGR) system range/performance problem";
                break;
            case "P0405":
                dtcDetail = "Exhaust gas recirculation (EGR) valve position sensor A low input";
                break;
            case "P0406":
                dtcDetail = "Exhaust gas recirculation (EGR) valve position sensor A high input";
                break;
            case "P0407":
                dtcDetail = "Exhaust gas recirculation (EGR) valve position sensor B low input";
                break;
            case "P0408":
                dtcDetail = "Exhaust gas recirculation (EGR) valve position sensor B high input";
                break;
            case "P0409":
                dtcDetail = "Exhaust gas recirculation (EGR) sensor A circuit malfunction";
                break;
            case "P0410":
                dtcDetail = "Secondary air injection (AIR) system -malfunction";
                break;
            case "P0412":
                dtcDetail = "Secondary air injection (AIR) solenoid A -circuit malfunction";
                break;
            case "P0413":
                dtcDetail = "Secondary air injection (AIR) solenoid A -open circuit";
                break;
            case "P0414":
                dtcDetail = "Secondary air injection (AIR) solenoid A -short circuit";
                break;
            case "P0415":
                dtcDetail = "Secondary air injection (AIR) solenoid B -circuit malfunction";
                break;
            case "P0416":
                dtcDetail = "Secondary air injection (AIR) solenoid B -open circuit";
                break;
            case "P0417":
                dtcDetail = "Secondary air injection (AIR) solenoid B -short circuit";
                break;
            case "P0418":
                dtcDetail = "Secondary air injection (AIR) pump relay A -circuit malfunction";
                break;
            case "P0419":
                dtcDetail = "Secondary air injection (AIR) pump relay B -circuit malfunction";
                break;
            case "P0420":
                dtcDetail = "Catalytic converter system, bank 1 -efficiency below threshold";
                break;
            case "P0421":
                dtcDetail = "Warm up catalytic converter, bank 1 -efficiency below threshold";
                break;
            case "P0422":
                dtcDetail = "Main catalytic converter, bank 1 -efficiency below threshold";
                break;
            case "P0423":
                dtcDetail = "Heated catalytic converter, bank 1 -efficiency below threshold";
                break;
            case "P0424":
                dtcDetail = "Heated catalytic converter, bank 1 -temperature below threshold";
                break;
            case "P0425":
                dtcDetail = "Catalytic converter temperature sensor, bank 1";
                break;
            case "P0426":
                dtcDetail= "Catalytic converter temperature sensor, bank 1 range/performance";
                break;
            case "P0427":
                dtcDetail = "Catalytic converter temperature sensor, bank 1 -low input";
                break;
            case "P0428":
                dtcDetail = "Catalytic converter temperature sensor, bank 1 high input";
                break;
            case "P0429":
                dtcDetail = "Catalytic converter heater, bank 1 -control circuit malfunction";
                break;
            case "P0430":
                dtcDetail = "Catalytic converter system, bank 2 -efficiency below threshold";
                break;
            case "P0431":
                dtcDetail = "Warm up catalytic converter, bank 2 -efficiency below threshold";
                break;
            case "P0432":
                dtcDetail = "Main catalytic converter, bank 2 -efficiency below threshold";
                break;
            case "P0433":
                dtcDetail = "Heated catalytic converter, bank 2 -efficiency below threshold";
                break;
            case "P0434":
                dtcDetail = "Heated catalytic converter, bank 2 -temperature below threshold";
                break;
            case "P0435":
                dtcDetail = "Catalytic converter temperature sensor, bank 2";
                break;
            case "P0436":
                dtcDetail = "Catalytic converter temperature sensor, bank 2 range/performance";
                break;
            case "P0437":
                dtcDetail = "Catalytic converter temperature sensor, bank 2 -low input";
                break;
            case "P0438":
                dtcDetail = "Catalytic converter temperature sensor, bank 2 high input";
                break;
            case "P0439":
                dtcDetail = "Catalytic converter heater, bank 2 -control circuit malfunction";
                break;
            case "P0440":
                dtcDetail = "Evaporative emission (EVAP) system -malfunction";
                break;
            case "P0441":
                dtcDetail = "Evaporative emission (EVAP) system -incorrect flow detected";
                break;
            case "P0442":
                dtcDetail = "Evaporative emission (EV AP) system -small leak detected";
                break;
            case "P0443":
                dtcDetail = "Evaporative emission (EVAP) canister purge valve circuit malfunction";
                break;
            case "P0444":
                dtcDetail = "Evaporative emission (EVAP) canister purge valve open circuit";
                break;
            case "P0445":
                dtcDetail = "Evaporative emission (EVAP) canister purge valve -short circuit";
                break;
            case "P0446":
                dtcDetail = "Evaporative emission (EVAP) system, vent control -circuit malfunction";
                break;
            case "P0447":
                dtcDetail = "Evaporative emission (EVAP) system, vent control -open circuit";
                break;
            case "P0448":
                dtcDetail = "Evaporative emission (EVAP) system, vent control short circuit";
                break;
            case "P0449":
                dtcDetail = "Evaporative emission (EVAP) system, vent valve circuit malfunction";
                break;
            // Codes whose last two characters include a letter A-F, such as P04AA or P040A, are
            // listed apart from the decimal run. They match only their exact upper-case form, so
            // "P040a" returns the empty string.
            case "P04AA":
                dtcDetail = "Exhaust Pressure Control Valve \"B\" Position Sensor/Switch Circuit Intermittent/Erratic";
                break;
            case "P040A":
                dtcDetail = "Exhaust Gas Recirculation Temperature Sensor \"A\" Circuit";
                break;
            case "P040B":
                dtcDetail = "Exhaust Gas Recirculation Temperature Sensor \"A\" CircuitRange/Performance";
                break;
            case "P040C":
                dtcDetail = "Exhaust Gas Recirculation Temperature Sensor \"A\" Circuit Low";
                break;
            case "P040D":
                dtcDetail = "Exhaust Gas Recirculation Temperature Sensor \"A\" Circuit High";
                break;
            case "P040E":
                dtcDetail = "Exhaust Gas Recirculation Temperature Sensor \"A\" Circuit Intermittent/Erratic";
                break;
            case "P040F":
                dtcDetail = "Exhaust Gas Recirculation Temperature Sensor \"A\"/\"B\" Correlation";
                break;
            // P0411 sits after the P040x letter codes rather than between P0410 and P0412; since
            // labels match exactly, its position changes nothing.
            case "P0411":
                dtcDetail = "Secondary air injection (AIR) system -incorrect flow detected";
                break;
            case "P041A":
                dtcDetail = "Exhaust Gas Recirculation Temperature Sensor \"B\" Circuit";
                break;
            case "P041B":
                dtcDetail = "Exhaust Gas Recirculation Temperature Sensor \"B\" Circuit Range/Performance";
                break;
            case "P041C":
                dtcDetail = "Exhaust Gas Recirculation Temperature Sensor \"B\" Circuit Low";
                break;
            case "P041D":
                dtcDetail = "Exhaust Gas Recirculation Temperature Sensor \"B\" Circuit High";
                break;
            case "P041E":
                dtcDetail = "Exhaust Gas Recirculation Temperature Sensor \"B\" Circuit Intermittent/Erratic";
                break;
            case "P041F":
                dtcDetail = "Secondary Air Injection System Switching Valve \"A\" Circuit Low";
                break;
            // P042A-P042D and P043A-P043D carry identical descriptions, so the returned text alone
            // cannot tell the two groups apart; a caller that needs the distinction must keep the
            // code itself.
            case "P042A":
                dtcDetail = "Catalyst Temperature Sensor Circuit";
                break;
            case "P042B":
                dtcDetail = "Catalyst Temperature Sensor Circuit Range/Performance";
                break;
            case "P042C":
                dtcDetail = "Catalyst Temperature Sensor Circuit Low";
                break;
            case "P042D":
                dtcDetail = "Catalyst Temperature Sensor Circuit High";
                break;
            case "P042E":
                dtcDetail = "Exhaust Gas Recirculation \"A\" Control Stuck Open";
                break;
            case "P042F":
                dtcDetail = "Exhaust Gas Recirculation \"A\" Control Stuck Closed";
                break;
            case "P043A":
                dtcDetail = "Catalyst Temperature Sensor Circuit";
                break;
            case "P043B":
                dtcDetail = "Catalyst Temperature Sensor Circuit Range/Performance";
                break;
            case "P043C":
                dtcDetail = "Catalyst Temperature Sensor Circuit Low";
                break;
            case "P043D":
                dtcDetail = "Catalyst Temperature Sensor Circuit High";
                break;
            case "P043E":
                dtcDetail = "Evaporative Emission System Leak Detection Reference Orifice Low Flow";
                break;
            case "P043F":
                dtcDetail = "Evaporative Emission System Leak Detection Reference Orifice High Flow";
                break;
            case "P044A":
                dtcDetail = "Exhaust Gas Recirculation Sensor \"C\" Circuit";
                break;
            case "P044B":
                dtcDetail = "Exhaust Gas Recirculation Sensor \"C\" Circuit Range/Performance";
                break;
            case "P044C":
                dtcDetail = "Exhaust Gas Recirculation Sensor \"C\" Circuit Low";
                break;
            case "P044D":
                dtcDetail = "Exhaust Gas Recirculation Sensor \"C\" Circuit High";
                break;
            case "P044E":
                dtcDetail = "Exhaust Gas Recirculation Sensor \"C\" Circuit Intermittent/Erratic";
                break;
            case "P044F":
                dtcDetail = "Secondary Air Injection System Switching Valve \"A\" Circuit High";
                break;
            case "P0450":
                dtcDetail = "Evaporative emission (EVAP) pressure sensor -circuit malfunction";
                break;
            case "P0451":
                dtcDetail = "Evaporative emission (EVAP) pressure sensor range/performance problem";
                break;
            case "P0452":
                dtcDetail = "Evaporative emission (EVAP) pressure sensor -low input";
                break;
            case "P0453":
                dtcDetail = "Evaporative emission (EVAP) pressure sensor high input";
                break;
            case "P0454":
                dtcDetail = "Evaporative emission (EVAP) pressure sensor circuit intermittent";
                break;
            case "P0455":
                dtcDetail = "Evaporative emission (EVAP) system -large leak detected";
                break;
            case "P0456":
                dtcDetail = "Evaporative emission (EVAP) system -very small leak detected";
                break;
            case "P0457":
                dtcDetail = "Evaporative emission (EVAP) system -leak detected (filler cap loose/off)";
                break;
            case "P0458":
                dtcDetail = "Evaporative emission (EVAP) system, EVAP valve -circuit low";
                break;
            case "P0459":
                dtcDetail = "Evaporative emission (EVAP) system, EVAP valve -circuit high";
                break;
            case "P045A":
                dtcDetail = "Exhaust Gas Recirculation \"B\" Control Circuit";
                break;
            case "P045B":
                dtcDetail = "Exhaust Gas Recirculation \"B\" Control Circuit Range/Performance";
                break;
            case "P045C":
                dtcDetail = "Exhaust Gas Recirculation \"B\" Control Circuit Low";
                break;
            case "P045D":
                dtcDetail = "Exhaust Gas Recirculation \"B\" Control Circuit High";
                break;
            case "P045E":
                dtcDetail = "Exhaust Gas Recirculation \"B\" Control Stuck Open";
                break;
            case "P045F":
                dtcDetail = "Exhaust Gas Recirculation \"B\" Control Stuck Closed";
                break;
            case "P0460":
                dtcDetail = "Fuel tank level sensor -circuit malfunction";
                break;
            case "P0461":
                dtcDetail = "Fuel tank level sensor range/performance problem";
                break;
            case "P0462":
                dtcDetail = "Fuel tank level sensor -low input";
                break;
            case "P0463":
                dtcDetail = "Fuel tank level sensor -high input";
                break;
            case "P0464":
                dtcDetail = "Fuel tank level sensor -circuit intermittent";
                break;
            case "P0465":
                dtcDetail = "Evaporative emission (EVAP) canister purge flow sensor circuit malfunction";
                break;
            case "P0466":
                dtcDetail = "Evaporative emission (EVAP) canister purge flow sensor range/performance problem";
                break;
            case "P0467":
                dtcDetail = "Evaporative emission (EVAP) canister purge flow sensor -low input";
                break;
            case "P0468":
                dtcDetail = "Evaporative emission (EVAP) canister purge flow sensor -high input";
                break;
            case "P0469":
                dtcDetail = "Evaporative emission (EVAP) canister purge flow sensor circuit intermittent";
                break;
            // P046A has no statement of its own and falls through to P046B, so both codes return
            // the same correlation text. Putting a statement or break between these two labels
            // would split them.
            case "P046A":
            case "P046B":
                dtcDetail = "Catalyst Temperature Sensor 1/2 Correlation";
                break;
            case "P046C":
                dtcDetail = "Exhaust Gas Recirculation Sensor \"A\" Circuit Range/Performance";
                break;
            case "P046D":
                dtcDetail = "Exhaust Gas Recirculation Sensor \"A\" Circuit Intermittent/Erratic";
                break;
            case "P046E":
                dtcDetail = "Exhaust Gas Recirculation Sensor \"B\" Circuit Range/Performance";
                break;
            case "P046F":
                dtcDetail = "Exhaust Gas Recirculation Sensor \"B\" Circuit Intermittent/Erratic";
                break;
            case "P0470":
                dtcDetail = "Exhaust gas pressure sensor -circuit malfunction";
                break;
            case "P0471":
                dtcDetail = "Exhaust gas pressure sensor -range/performance problem";
                break;
            case "P0472":
                dtcDetail = "Exhaust gas pressure sensor -low input";
                break;
            case "P0473":
                dtcDetail = "Exhaust gas pressure sensor -high input";
                break;
            case "P0474":
                dtcDetail = "Exhaust gas pressure sensor -circuit intermittent";
                break;
            case "P0475":
                dtcDetail = "Exhaust gas pressure control valve -circuit malfunction";
                break;
            case "P0476":
                dtcDetail = "Exhaust gas pressure control valve -range/performance problem";
                break;
            case "P0477":
                dtcDetail = "Exhaust gas pressure control valve -low input";
                break;
            case "P0478":
                dtcDetail = "Exhaust gas pressure control valve -high input";
                break;
            case "P0479":
                dtcDetail = "Exhaust gas pressure control valve -circuit intermittent";
                break;
            case "P047A":
                dtcDetail = "Exhaust Pressure Sensor \"B\" Circuit";
                break;
            case "P047B":
                dtcDetail = "Exhaust Pressure Sensor \"B\" Circuit Range/Performance";
                break;
            case "P047C":
                dtcDetail = "Exhaust Pressure Sensor \"B\" Circuit Low";
                break;
            case "P047D":
                dtcDetail = "Exhaust Pressure Sensor \"B\" Circuit High";
                break;
            case "P047E":
                dtcDetail = "Exhaust Pressure Sensor \"B\" Circuit Intermittent/Erratic";
                break;
            case "P047F":
                dtcDetail = "Exhaust Pressure Control Valve \"A\" Stuck Open";
                break;
            case "P0480":
                dtcDetail = "Engine coolant blower motor 1 -circuit malfunction";
                break;
            case "P0481":
                dtcDetail = "Engine coolant blower motor 2 -circuit malfunction";
                break;
            case "P0482":
                dtcDetail = "Engine coolant blower motor 3 -circuit malfunction";
                break;
            case "P0483":
                dtcDetail = "Engine coolant blower motor, rationality check malfunction";
                break;
            case "P0484":
                dtcDetail = "Engine coolant blower motor -circuit over current";
                break;
            case "P0485":
                dtcDetail = "Engine coolant blower motor, power/earth -circuit malfunction";
                break;
            case "P0486":
                dtcDetail = "Exhaust gas recirculation (EGR) valve position sensor B -circuit malfunction";
                break;
            case "P0487":
                dtcDetail = "Exhaust gas recirculation (EGR) system, throttle position control -circuit malfunction";
                break;
            case "P0488":
                dtcDetail = "Exhaust gas recirculation (EGR) system, throttle position control -range/performance";
                break;
            case "P0489":
                dtcDetail = "Exhaust gas recirculation (EGA) system -circuit low";
                break;
            case "P048A":
                dtcDetail = "Exhaust Pressure Control Valve \"A\" Stuck Closed";
                break;
            case "P048B":
                dtcDetail = "Exhaust Pressure Control Valve Position Sensor/Switch Circuit";
                break;
            case "P048C":
                dtcDetail = "Exhaust Pressure Control Valve Position Sensor/Switch Circuit Range/Performance";
                break;
            case "P048D":
                dtcDetail = "Exhaust Pressure Control Valve Position Sensor/Switch Circuit Low";
                break;
            case "P048E":
                dtcDetail = "Exhaust Pressure Control Valve Position Sensor/Switch Circuit High";
                break;
            case "P048F":
                dtcDetail = "Exhaust Pressure Control Valve Position Sensor/Switch Circuit Intermittent/Erratic";
                break;
            case "P0490":
                dtcDetail = "Exhaust gas recirculation (EGA) system -circuit high";
                break;
            case "P0491":
                dtcDetail = "Secondary air injection (AIR) system, bank 1 malfunction";
                break;
            case "P0492":
                dtcDetail = "Secondary air injection (AIR) system, bank 2 malfunction";
                break;
            case "P0493":
                dtcDetail = "Engine coolant blower motor over -speed (clutch locked)";
                break;
            case "P0494":
                dtcDetail = "Engine coolant blower motor speed -low";
                break;
            case "P0495":
                dtcDetail = "Engine coolant blower motor speed -high";
                break;
            case "P0496":
                dtcDetail = "Evaporative emission (EVAP) system -high purge flow";
                break;
            case "P0497":
                dtcDetail = "Evaporative emission (EVAP) system -low purge flow";
                break;
            case "P0498":
                dtcDetail = "Evaporative emission (EVAP) system, vent control circuit low";
                break;
            case "P0499":
                dtcDetail = "Evaporative emission (EVAP) system, vent control -circuit high";
                break;
            case "P049A":
                dtcDetail = "Exhaust Gas Recirculation \"B\" Flow";
                break;
            case "P049B":
                dtcDetail = "Exhaust Gas Recirculation \"B\" Flow Insufficient Detected";
                break;
            case "P049C":
                dtcDetail = "Exhaust Gas Recirculation \"B\" Flow Excessive Detected";
                break;
            case "P049D":
                dtcDetail = "Exhaust Gas Recirculation \"A\" Control Position Exceeded Learning Limit";
                break;
            case "P049E":
                dtcDetail = "Exhaust Gas Recirculation \"B\" Control Position Exceeded Learning Limit";
                break;
            case "P049F":
                dtcDetail = "Exhaust Pressure Control Valve \"B\"";
                break;
        }

        // Exactly one assignment or none has run by this point, because every case ends in break.
        // The result is therefore either a single description or the initial empty string, never
        // null.
        return dtcDetail;
    }

    // Maps a P05xx diagnostic trouble code to its description; unknown codes give an empty string.
    public String checkCorrespondingDetailPO5(String codeCompare) {
        // This is the fallback result. It stays in place for any code that no case lists, so
        // callers get a non-null value and must treat empty as "not found".
        String correspondingDetail = new String();
        // A null code throws NullPointerException here, since a String switch calls hashCode on
        // its argument. Matching uses String.equals, so it is exact and case-sensitive. "p0500", "
        // P0500" or a code with trailing characters falls through to default.
        switch (codeCompare) {
            case ("P0500"):
                correspondingDetail = "Vehicle speed sensor (VSS) -circuit malfunction";
                break;
            case ("P0501"):
                correspondingDetail = "Vehicle speed sensor (VSS) -range/performance problem";
                break;
            case ("P0502"):
                correspondingDetail = "Vehicle speed sensor (VSS) -low input";
                break;
            case ("P0503"):
                correspondingDetail = "Vehicle speed sensor (VSS) -intermittent/erratic/high input";
                break;
            case ("P0504"):
                correspondingDetail = "Brake switch -A/B correlation";
                break;
            case ("P0505"):
                correspondingDetail = "Idle speed control (ISC) system -malfunction";
                break;
            case ("P0506"):
                correspondingDetail = "Idle speed control (ISC) system -rpm lower than expected";
                break;
            case ("P0507"):
                correspondingDetail = "Idle speed control (ISC) system -rpm higher than expected";
                break;
            case ("P0508"):
                correspondingDetail = "Idle air control (IAC) -circuit low";
                break;
            case ("P0509"):
                correspondingDetail = "Idle air control (IAC) -circuit high";
                break;
            // Codes use hex digits for the last place, so A to F sit between 09 and 10. Each needs
            // its own uppercase case label, and "P050a" does not match.
            case ("P050A"):
                correspondingDetail = "Cold Start Idle Air Control System Performance";
                break;
            case ("P050B"):
                correspondingDetail = "Cold Start Ignition Timing Performance";
                break;
            case ("P050C"):
                correspondingDetail = "Cold Start Engine Coolant Temperature Performance";
                break;
            case ("P050D"):
                correspondingDetail = "Cold Start Rough Idle";
                break;
            case ("P050E"):
                correspondingDetail = "Cold Start Engine Exhaust Temperature Too Low";
                break;
            case ("P050F"):
                correspondingDetail = " Assist Vacuum Too LowBrake";
                break;
            case ("P0510"):
                correspondingDetail = "Closed throttle position (CTP) switch -circuit malfunction";
                break;
            case ("P0511"):
                correspondingDetail = "Idle air control (IAC) -circuit malfunction";
                break;
            case ("P0512"):
                correspondingDetail = "Starter request circuit -malfunction";
                break;
            case ("P0513"):
                correspondingDetail = "Incorrect immobilizer key";
                break;
            case ("P0514"):
                correspondingDetail = "Battery temperature sensor -circuit range/performance";
                break;
            case ("P0515"):
                correspondingDetail = "Battery temperature sensor -circuit malfunction";
                break;
            case ("P0516"):
                correspondingDetail = "Battery temperature sensor -circuit low";
                break;
            case ("P0517"):
                correspondingDetail = "Battery temperature sensor -circuit high";
                break;
            case ("P0518"):
                correspondingDetail = "Idle air control (IAC) -circuit intermittent";
                break;
            case ("P0519"):
                correspondingDetail = "Idle air control (IAC) -circuit performance";
                break;
            case ("P051A"):
                correspondingDetail = "Crankcase Pressure Sensor Circuit";
                break;
            case ("P051B"):
                correspondingDetail = "Crankcase Pressure Sensor Circuit Range/Performance";
                break;
            case ("P051C"):
                correspondingDetail = "Crankcase Pressure Sensor Circuit Low";
                break;
            case ("P051D"):
                correspondingDetail = "Crankcase Pressure Sensor Circuit High";
                break;
            case ("P051E"):
                correspondingDetail = "Crankcase Pressure Sensor Circuit Intermittent/Erratic";
                break;
            case ("P051F"):
                correspondingDetail = "Positive Crankcase Ventilation Filter Restriction";
                break;
            case ("P0520"):
                correspondingDetail = "Engine oil pressure sensor/switch -circuit malfunction";
                break;
            case ("P0521"):
                // The string is split across lines only for width. The concatenation is a
                // compile-time constant, so the returned text is one string with no line break.
                correspondingDetail =
                        "Engine oil pressure sensor/switch -range/performance problem";
                break;
            case ("P0522"):
                correspondingDetail = "Engine oil pressure sensor/switch -low voltage";
                break;
            case ("P0523"):
                correspondingDetail = "Engine oil pressure sensor/switch -high voltage";
                break;
            case ("P0524"):
                correspondingDetail = "Engine oil pressure too low";
                break;
            case ("P0525"):
                correspondingDetail =
                        "Cruise control system, actuator control circuit range/performance";
                break;
            case ("P0526"):
                correspondingDetail =
                        "Engine coolant blower motor speed sensor circuit malfunction";
                break;
            case ("P0527"):
                // The literal pieces join with no added separator, so the space at the end of the
                // first piece is what keeps the words apart.
                correspondingDetail = "Engine coolant blower motor speed sensor circuit "
                        + "range/performance";
                break;
            case ("P0528"):
                correspondingDetail = "Engine coolant blower motor speed sensor no signal";
                break;
            case ("P0529"):
                correspondingDetail =
                        "Engine coolant blower motor speed sensor circuit intermittent";
                break;
            // Two codes share one text by falling through stacked labels. P052A and P052C both
            // return the "A" over-advanced text, and P052B and P052D the over-retarded one.
            case ("P052A"):
            case ("P052C"):
                correspondingDetail = "Cold Start \"A\" Camshaft Position Timing Over-Advanced";
                break;
            case ("P052B"):
            case ("P052D"):
                correspondingDetail = "Cold Start \"A\" Camshaft Position Timing Over-Retarded";
                break;
            case ("P052E"):
                correspondingDetail = "Positive Crankcase Ventilation Regulator Valve "
                        + "Performance";
                break;
            // All labels stacked here fall through to one assignment. Adding a real description
            // for any of these codes means moving its label out of this group first. A duplicate
            // label elsewhere would not compile.
            case ("P052F"):
            case ("P053D"):
            case ("P053E"):
            case ("P053F"):
            case ("P054E"):
            case ("P054F"):
            case ("P055A"):
            case ("P055B"):
            case ("P055C"):
            case ("P055D"):
            case ("P055E"):
            case ("P055F"):
            case ("P056C"):
            case ("P056D"):
            case ("P056E"):
            case ("P056F"):
            case ("P057A"):
            case ("P057B"):
            case ("P057C"):
            case ("P057D"):
            case ("P057E"):
            case ("P057F"):
            case ("P058A"):
            case ("P058B"):
            case ("P058C"):
            case ("P058D"):
            case ("P058E"):
            case ("P058F"):
                // Codes known only to be reserved get this text instead of the empty fallback.
                // Callers can therefore tell "reserved" apart from "not listed".
                correspondingDetail = "ISO/SAE Reserved";
                break;
            case ("P0530"):
                correspondingDetail = "AC refrigerant pressure sensor -circuit malfunction";
                break;
            case ("P0531"):
                correspondingDetail = "AC refrigerant pressure sensor -range/performance problem";
                break;
            case ("P0532"):
                correspondingDetail = "AC refrigerant pressure sensor -low input";
                break;
            case ("P0533"):
                correspondingDetail = "AC refrigerant pressure sensor -high input";
                break;
            case ("P0534"):
                correspondingDetail = "AC refrigerant charge loss";
                break;
            case ("P0535"):
                correspondingDetail = "AC evaporator temperature sensor -circuit malfunction";
                break;
            case ("P0536"):
                correspondingDetail = "AC evaporator temperature sensor circuit "
                        + "range/performance";
                break;
            case ("P0537"):
                correspondingDetail = "AC evaporator temperature sensor -circuit low";
                break;
            case ("P0538"):
                correspondingDetail = "AC evaporator temperature sensor -circuit high";
                break;
            case ("P0539"):
                correspondingDetail = "AC evaporator temperature sensor -circuit intermittent";
                break;
            case ("P053A"):
                correspondingDetail = "Positive Crankcase Ventilation Heater Control Circuit /Open";
                break;
            case ("P053B"):
                correspondingDetail = "Positive Crankcase Ventilation Heater Control Circuit Low";
                break;
            case ("P053C"):
                correspondingDetail = "Positive Crankcase Ventilation Heater Control Circuit High";
                break;
            case ("P0540"):
                correspondingDetail = "Intake air heater A -circuit malfunction";
                break;
            case ("P0541"):
                correspondingDetail = "Intake air heater A -circuit low";
                break;
            case ("P0542"):
                correspondingDetail = "Intake air heater A -circuit high";
                break;
            case ("P0543"):
                correspondingDetail = "Intake air heater A -circuit open";
                break;
            case ("P0544"):
                correspondingDetail = "Exhaust gas recirculation temperature (EGRT) sensor, bank 1 -circuit malfunction";
                break;
            case ("P0545"):
                correspondingDetail = "Exhaust gas recirculation temperature (EGRT) sensor, bank 1 -low input";
                break;
            case ("P0546"):
                correspondingDetail = "Exhaust gas recirculation temperature (EGRT) sensor, bank 1 -high input";
                break;
            case ("P0547"):
                correspondingDetail = "Exhaust gas temperature sensor, bank 2 sensor 1 circuit malfunction";
                break;
            case ("P0548"):
                correspondingDetail = "Exhaust gas temperature sensor, bank 2 sensor 1 circuit low";
                break;
            case ("P0549"):
                correspondingDetail = "Exhaust gas temperature sensor, bank 2 sensor 1 circuit high";
                break;
            // This mirrors the stacked pairs above for camshaft "B": P054A and P054C share the
            // over-advanced text, and P054B and P054D the over-retarded one.
            case ("P054A"):
            case ("P054C"):
                correspondingDetail = "Cold Start \"B\" Camshaft Position Timing Over-Advanced";
                break;
            case ("P054B"):
            case ("P054D"):
                correspondingDetail = "Cold Start \"B\" Camshaft Position Timing Over-Retarded";
                break;
            case ("P0550"):
                correspondingDetail = "Power steering pressure (PSP) sensor/switch circuit "
                        + "malfunction";
                break;
            case ("P0551"):
                correspondingDetail = "Power steering pressure (PSP) sensor/switch "
                        + "range/performance problem";
                break;
            case ("P0552"):
                correspondingDetail = "Power steering pressure (PSP) sensor/switch -low input";
                break;
            case ("P0553"):
                correspondingDetail = "Power steering pressure (PSP) sensor/switch -high input";
                break;
            case ("P0554"):
                correspondingDetail = "Power steering pressure (PSP) sensor/switch -circuit "
                        + "intermittent";
                break;
            case ("P0555"):
                correspondingDetail = "Brake servo pressure sensor -circuit malfunction";
                break;
            case ("P0556"):
                correspondingDetail = "Brake servo pressure sensor -circuit range/performance";
                break;
            case ("P0557"):
                correspondingDetail = "Brake servo pressure sensor -circuit low input";
                break;
            case ("P0558"):
                correspondingDetail = "Brake servo pressure sensor -circuit high input";
                break;
            case ("P0559"):
                correspondingDetail = "Brake servo pressure sensor -circuit intermittent";
                break;
            case ("P0560"):
                correspondingDetail = "System voltage malfunction";
                break;
            case ("P0561"):
                correspondingDetail = "System voltage -unstable";
                break;
            case ("P0562"):
                correspondingDetail = "System voltage -low";
                break;
            case ("P0563"):
                correspondingDetail = "System voltage -high";
                break;
            case ("P0564"):
                correspondingDetail = "Cruise control system, multi -function switch input A -circuit malfunction";
                break;
            case ("P0565"):
                correspondingDetail = "Cruise control master switch, ON signal -malfunction";
                break;
            case ("P0566"):
                correspondingDetail = "Cruise control master switch, OFF signal -malfunction";
                break;
            case ("P0567"):
                correspondingDetail = "Cruise control selector switch, RESUME signal malfunction";
                break;
            case ("P0568"):
                correspondingDetail = "Cruise control master switch, SET signal -malfunction";
                break;
            case ("P0569"):
                correspondingDetail = "Cruise control selector switch, COAST signal malfunction";
                break;
            case ("P056A"):
                correspondingDetail = "Cruise Control \"Increase Distance\" Signal";
                break;
            case ("P056B"):
                correspondingDetail = "Cruise Control \"Decrease Distance\" Signal";
                break;
            case ("P0570"):
                correspondingDetail = "Cruise Control Accel Signal Malfunction";
                break;
            case ("P0571"):
                correspondingDetail = "Cruise/brake switch A -circuit malfunction";
                break;
            case ("P0572"):
                correspondingDetail = "Cruise/brake switch A -circuit low";
                break;
            case ("P0573"):
                correspondingDetail = "Cruise/brake switch A -circuit high";
                break;
            case ("P0574"):
                correspondingDetail = "Cruise control system -vehicle speed too high";
                break;
            case ("P0575"):
                correspondingDetail = "Cruise control system -input circuit malfunction";
                break;
            case ("P0576"):
                correspondingDetail = "Cruise control system -input circuit low";
                break;
            case ("P0577"):
                correspondingDetail = "Cruise control system -input circuit high";
                break;
            case ("P0578"):
                correspondingDetail = "Cruise control system, multi -function switch input A circuit stuck";
                break;
            case ("P0579"):
                correspondingDetail = "Cruise control system, multi -function switch input A circuit range/performance";
                break;
            case ("P0580"):
                correspondingDetail = "Cruise control system, multi -function switch input A "
                        + "-circuit low";
                break;
            case ("P0581"):
                correspondingDetail = "Cruise control system, multi -function switch input A "
                        + "circuit high";
                break;
            case ("P0582"):
                correspondingDetail = "Cruise control system, vacuum control -circuit open";
                break;
            case ("P0583"):
                correspondingDetail = "Cruise control system, vacuum control -circuit low";
                break;
            case ("P0584"):
                correspondingDetail = "Cruise control system, vacuum control -circuit high";
                break;
            case ("P0585"):
                correspondingDetail = "Cruise control system, multi -function switch input A/B " +
                        "correlation";
                break;
            case ("P0586"):
                correspondingDetail = "Cruise control system, vent control -circuit open";
                break;
            case ("P0587"):
                correspondingDetail = "Cruise control system, vent control -circuit low";
                break;
            case ("P0588"):
                correspondingDetail = "Cruise control system, vent control -circuit high";
                break;
            case ("P0589"):
                correspondingDetail = "Cruise control system, multi -function switch input B circuit malfunction";
                break;
            case ("P0590"):
                correspondingDetail = "Cruise control system, multi -function switch input 8 " +
                        "-circuit stuck";
                break;
            case ("P0591"):
                correspondingDetail = "Cruise control system, multi -function switch input B - " +
                        "circuit range/performance";
                break;
            case ("P0592"):
                correspondingDetail = "Cruise control system, multi -function switch input 8" +
                        "circuit low";
                break;
            case ("P0593"):
                correspondingDetail = "Cruise control system, multi -function switch input 8 " +
                        "-circuit high";
                break;
            case ("P0594"):
                correspondingDetail = "Cruise control system, actuator control -circuit open";
                break;
            case ("P0595"):
                correspondingDetail = "Cruise control system, actuator control -circuit low";
                break;
            case ("P0596"):
                correspondingDetail = "Cruise control system, actuator control -circuit high";
                break;
            case ("P0597"):
                correspondingDetail = "Thermostat heater control system -circuit open";
                break;
            case ("P0598"):
                correspondingDetail = "Thermostat heater control system -circuit low";
                break;
            case ("P0599"):
                correspondingDetail = "Thermostat heater control system -circuit high";
                break;
            // An empty default leaves the fallback untouched. P05xx codes that are not listed, and
            // codes from other ranges, all return it.
            default:
        }
        // Each case ends in break, so exactly one assignment runs and its text is returned
        // unchanged.
        return correspondingDetail;
    }

    // Maps a P06xx trouble code string to its fault description,
    // returning an empty string when the code is unknown.
    public String checkCorrespondingDetailP06(String dtc){
        // Starts empty so that any code with no case below comes back as "" rather than null.
        // Callers can test the result with isEmpty() to tell a known code from an unknown one.
        String details = new String();

        // Java checks String case labels for duplicates at compile time, so each code maps to
        // exactly one description and the order of the cases does not affect the result. To
        // support a new code, add a case here; no other table is consulted.
        switch (dtc) {
            // Every case assigns its text and then breaks. Leaving out a break would let control
            // fall into the next case, which would overwrite details with the following code's
            // description.
            case "P0600":
                details = "Serial Communication Link Malfunction";
                break;
            case "P0601":
                details = "Engine control module (ECM) -memory check sum error";
                break;
            case "P0602":
                details = "Engine control module (ECM) -programming error";
                break;
            case "P0603":
                details = "Engine control module (ECM) -KAM error";
                break;
            case "P0604":
                details = "Engine control module (ECM) -RAM error";
                break;
            case "P0605":
                details = "Engine control module (ECM) -ROM error";
                break;
            case "P0606":
                details = "Engine control module (ECM)/powertrain control module (PCM) -processor fault";
                break;
            case "P0607":
                details = "Control module -performance problem";
                break;
            case "P0608":
                details = "Engine control module (ECM), VSS output A -malfunction";
                break;
            case "P0609":
                details = "Engine control module (ECM), VSS output B -malfunction";
                break;
            // The last two characters are hexadecimal, and the letters in the labels are
            // uppercase. "P060A" matches, but "P060a" does not. Input has to be uppercased before
            // the call for lowercase hex to be found.
            case "P060A":
                details = "Internal Control Module Monitoring Processor Performance";
                break;
            case "P060B":
                details = "Internal Control Module A/D Processing Performance";
                break;
            case "P060C":
                details = "Internal Control Module Main Processor Performance";
                break;
            case "P060D":
                details = "Internal Control Module Accelerator Pedal Position Performance";
                break;
            case "P060E":
                details = "Internal Control Module Throttle Position Performance";
                break;
            case "P060F":
                details = "Internal Control Module Coolant Temperature Performance";
                break;
            // The numbering runs through each hex group in order: P0600 to P0609, then P060A to
            // P060F, then P0610. A gap in this sequence means that code returns "".
            case "P0610":
                details = "Control module -vehicle options error";
                break;
            case "P0611":
                details = "Fuel injector control module -performance problem";
                break;
            case "P0612":
                details = "Fuel injector control module -control relay circuit";
                break;
            case "P0613":
                details = "Transmission control module (TCM) -processor error";
                break;
            case "P0614":
                details = "Engine control module (ECM)/transmission control module (TCM) -mismatch";
                break;
            case "P0615":
                details = "Starter motor relay -circuit malfunction";
                break;
            case "P0616":
                details = "Starter motor relay -circuit low";
                break;
            case "P0617":
                details = "Starter motor relay -circuit high";
                break;
            case "P0618":
                details = "Alternative fuel control module -KAM error";
                break;
            case "P0619":
                details = "Alternative fuel control module -RAM/ROM error";
                break;
            case "P061A":
                details = "Internal Control Module Torque Performance";
                break;
            case "P061B":
                details = "Internal Control Module Torque Calculation Performance";
                break;
            case "P061C":
                details = "Internal Control Module Engine RPM Performance";
                break;
            case "P061D":
                details = "Internal Control Module Engine Air Mass Performance";
                break;
            case "P061E":
                details = "Internal Control Module Brake Signal Performance";
                break;
            case "P061F":
                details = "Internal Control Module Throttle Actuator Controller Performance";
                break;
            case "P0620":
                details = "Alternator, control -circuit malfunction";
                break;
            case "P0621":
                details = "Alternator warning lamp -circuit malfunction";
                break;
            case "P0622":
                details = "Alternator, field control -circuit malfunction";
                break;
            case "P0623":
                details = "Generator control lamp -circuit malfunction";
                break;
            case "P0624":
                details = "Filler cap control lamp -circuit malfunction";
                break;
            case "P0625":
                details = "Generator field terminal -circuit low";
                break;
            case "P0626":
                details = "Generator field terminal -circuit high";
                break;
            case "P0627":
                details = "Fuel pump control -circuit open";
                break;
            case "P0628":
                details = "Fuel pump control -circuit low";
                break;
            case "P0629":
                details = "Fuel pump control -circuit high";
                break;
            case "P062A":
                details = "Fuel Pump \"A\" Control Circuit Range/Performance";
                break;
            case "P062B":
                details = "Internal Control Module Fuel Injector Control Performance";
                break;
            // Distinct codes may share the same text, as P062D and P062E do below. A caller
            // therefore cannot recover the code from the description.
            case "P062C":
                details = "Internal Control Module Vehicle Speed Performance";
                break;
            case "P062D":
                details = "Fuel Injector Driver Circuit Performance";
                break;
            case "P062E":
                details = "Fuel Injector Driver Circuit Performance";
                break;
            case "P062F":
                details = "Internal Control Module EEPROM Error";
                break;
            case "P0630":
                details = "VIN not programmed or Incompatible - ECM/PCM";
                break;
            case "P0631":
                details = "VIN not programmed or Incompatible - TCM";
                break;
            case "P0632":
                details = "Odometer not programmed -ECM/PCM";
                break;
            case "P0633":
                details = "Immobilizer key not programmed -ECM/PCM";
                break;
            case "P0634":
                details = "PCM/ECM/TCM -internal temperature too high";
                break;
            case "P0635":
                details = "Power steering control -circuit malfunction";
                break;
            case "P0636":
                details = "Power steering control -circuit low";
                break;
            case "P0637":
                details = "Power steering control -circuit high";
                break;
            case "P0638":
                details = "Throttle actuator control, bank 1 -range/performance problem";
                break;
            case "P0639":
                details = "Throttle actuator control, bank 2 -range/performance";
                break;
            case "P063A":
                details = "Generator Voltage Sense Circuit";
                break;
            case "P063B":
                details = "Generator Voltage Sense Circuit Range/Performance";
                break;
            case "P063C":
                details = "Generator Voltage Sense Circuit Low";
                break;
            case "P063D":
                details = "Generator Voltage Sense Circuit High";
                break;
            case "P063E":
                details = "Auto Configuration Throttle Input Not Present";
                break;
            case "P063F":
                details = "Auto Configuration Engine Coolant Temperature Input Not Present";
                break;
            case "P0640":
                details = "Intake air heater control -circuit malfunction";
                break;
            case "P0641":
                details = "Sensor reference voltage A -circuit open";
                break;
            case "P0642":
                details = "Engine control module (ECM), knock control -defective";
                break;
            case "P0643":
                details = "Sensor reference voltage A -circuit high";
                break;
            case "P0644":
                details = "Driver display, serial communication -circuit malfunction";
                break;
            case "P0645":
                details = "Air conditioning (AC)";
                break;
            case "P0646":
                details = "AC compressor clutch relay -circuit low";
                break;
            case "P0647":
                details = "AC compressor clutch relay -circuit high";
                break;
            case "P0648":
                details = "Immobilizer control lamp -circuit malfunction";
                break;
            case "P0649":
                details = "Cruise control lamp -circuit";
                break;
            case "P064A":
                details = "Fuel Pump Control Module";
                break;
            case "P064B":
                details = "PTO Control Module";
                break;
            case "P064C":
                details = "Glow Plug Control Module";
                break;
            case "P064D":
                details = "Internal Control Module O2 Sensor Processor Performance";
                break;
            case "P064E":
                details = "Internal Control Module O2 Sensor Processor Performance";
                break;
            case "P064F":
                details = "Unauthorized Software/Calibration Detected";
                break;
            case "P0650":
                details = "Malfunction indicator lamp (MIL) -circuit malfunction";
                break;
            case "P0651":
                details = "Sensor reference voltage B -circuit open";
                break;
            case "P0652":
                details = "Sensor reference voltage B -circuit low";
                break;
            case "P0653":
                details = "Sensor reference voltage B -circuit high";
                break;
            case "P0654":
                details = "Engine rpm, output -circuit malfunction";
                break;
            case "P0655":
                details = "Engine hot lamp output -circuit malfunction";
                break;
            case "P0656":
                details = "Fuel level output -circuit malfunction";
                break;
            case "P0657":
                details = "Actuator supply voltage -circuit open";
                break;
            case "P0658":
                details = "Actuator supply voltage -circuit low";
                break;
            case "P0659":
                details = "Actuator supply voltage -circuit high";
                break;
            case "P065A":
                details = "Generator System Performance";
                break;
            case "P065B":
                details = "Generator Control Circuit Range/Performance";
                break;
            case "P065C":
                details = "Generator Mechanical Performance";
                break;
            case "P065D":
                details = "Reductant System Malfunction Lamp Control Circuit";
                break;
            case "P065E":
                details = "Intake Manifold Tuning Valve Performance Bank 1";
                break;
            case "P065F":
                details = "Intake Manifold Tuning Valve Performance Bank 2";
                break;
            case "P0660":
                details = "Intake manifold air control solenoid, bank 1 -circuit open";
                break;
            case "P0661":
                details = "Intake manifold air control solenoid, bank 1 -circuit low";
                break;
            case "P0662":
                details = "Intake manifold air control solenoid, bank 1 -circuit high";
                break;
            case "P0663":
                details = "Intake manifold air control solenoid, bank 2 -circuit open";
                break;
            case "P0664":
                details = "Intake manifold air control solenoid, bank 2 -circuit low";
                break;
            case "P0665":
                details = "Intake manifold air control solenoid, bank 2 -circuit high";
                break;
            case "P0666":
                details = "PCM/ECM/TCM internal temperature sensor circuit malfunction";
                break;
            case "P0667":
                details = "PCM/ECM/TCM internal temperature sensor range/performance";
                break;
            case "P0668":
                details = "PCM/ECM/TCM internal temperature sensor -circuit low";
                break;
            case "P0669":
                details = "PCM/ECM/TCM internal temperature sensor -circuit high";
                break;
            case "P066A":
                details = "Cylinder 1 Glow Plug Control Circuit Low";
                break;
            case "P066B":
                details = "Cylinder 1 Glow Plug Control Circuit High";
                break;
            case "P066C":
                details = "Cylinder 2 Glow Plug Control Circuit Low";
                break;
            case "P066D":
                details = "Cylinder 2 Glow Plug Control Circuit High";
                break;
            case "P066E":
                details = "Cylinder 3 Glow Plug Control Circuit Low";
                break;
            case "P066F":
                details = "Cylinder 3 Glow Plug Control Circuit High";
                break;
            case "P0670":
                details = "Glow plug control module -circuit malfunction";
                break;
            case "P0671":
                details = "Glow plug, cylinder 1 -circuit malfunction";
                break;
            case "P0672":
                details = "Glow plug, cylinder 2 -circuit malfunction";
                break;
            case "P0673":
                details = "Glow plug, cylinder 3 -circuit malfunction";
                break;
            case "P0674":
                details = "Glow plug, cylinder 4 -circuit malfunction";
                break;
            case "P0675":
                details = "Glow plug, cylinder 5 -circuit malfunction";
                break;
            case "P0676":
                details = "Glow plug, cylinder 6 -circuit malfunction";
                break;
            case "P0677":
                details = "Glow plug, cylinder 7 -circuit malfunction";
                break;
            case "P0678":
                details = "Glow plug, cylinder 8 -circuit malfunction";
                break;
            case "P0679":
                details = "Glow plug, cylinder 9 -circuit malfunction";
                break;
            case "P067A":
                details = "Cylinder 4 Glow Plug Control Circuit Low";
                break;
            case "P067B":
                details = "Cylinder 4 Glow Plug Control Circuit High";
                break;
            case "P067C":
                details = "Cylinder 5 Glow Plug Control Circuit Low";
                break;
            case "P067D":
                details = "Cylinder 5 Glow Plug Control Circuit High";
                break;
            case "P067E":
                details = "Cylinder 6 Glow Plug Control Circuit Low";
                break;
            case "P067F":
                details = "Cylinder 6 Glow Plug Control Circuit High";
                break;
            case "P0680":
                details = "Glow plug, cylinder 10 -circuit malfunction";
                break;
            case "P0681":
                details = "Glow plug, cylinder 11 -circuit malfunction";
                break;
            case "P0682":
                details = "Glow plug, cylinder 12 -circuit malfunction";
                break;
            case "P0683":
                details = "Glow plug control module/ECM/PCM communication -malfunction";
                break;
            case "P0684":
                details = "Glow plug control module/ECM/PCM communication range/performance";
                break;
            case "P0685":
                details = "ECM/PCM power relay Control -circuit open";
                break;
            case "P0686":
                details = "ECM/PCM power relay Control -circuit low";
                break;
            case "P0687":
                details = "ECM/PCM power relay Control-circuit high";
                break;
            case "P0688":
                details = "ECM/PCM Power Relay Sense -circuit open";
                break;
            case "P0689":
                details = "ECM/PCM power relay Sense -circuit low";
                break;
            case "P068A":
                details = "ECM/PCM Power Relay De-Energized Performance - Too Early";
                break;
            case "P068B":
                details = "ECM/PCM Power Relay De-Energized Performance - Too Late";
                break;
            case "P068C":
                details = "Cylinder 7 Glow Plug Control circuit Low";
                break;
            case "P068D":
                details = "Cylinder 7 Glow Plug Control circuit High";
                break;
            case "P068E":
                details = "Cylinder 8 Glow Plug Control circuit Low";
                break;
            case "P068F":
                details = "Cylinder 8 Glow Plug Control circuit High";
                break;
            case "P0690":
                details = "ECM/PCM power relay -sense circuit high";
                break;
            case "P0691":
                details = "Engine coolant blower motor 1 -circuit low";
                break;
            case "P0692":
                details = "Engine coolant blower motor 1 -circuit high";
                break;
            case "P0693":
                details = "Engine coolant blower motor 2 -circuit low";
                break;
            case "P0694":
                details = "Engine coolant blower motor 2 -circuit high";
                break;
            case "P0695":
                details = "Engine coolant blower motor 3 -circuit low";
                break;
            case "P0696":
                details = "Engine coolant blower motor 3 -circuit high";
                break;
            case "P0697":
                details = "Sensor reference voltage C -circuit open";
                break;
            case "P0698":
                details = "Sensor reference voltage C -circuit low";
                break;
            case "P0699":
                details = "Sensor reference voltage C -circuit high";
                break;
            case "P069A":
                details = "Cylinder 9 Glow Plug Control Circuit Low";
                break;
            case "P069B":
                details = "Cylinder 9 Glow Plug Control Circuit High";
                break;
            case "P069C":
                details = "Cylinder 10 Glow Plug Control Circuit Low";
                break;
            case "P069D":
                details = "Cylinder 10 Glow Plug Control Circuit High";
                break;
            case "P069E":
                details = "Fuel Pump Control Module Requested MIL Illumination";
                break;
            case "P069F":
                details = "Throttle Actuator Control Lamp Control Circuit";
                break;
            // The third character can also be a hex letter. P06A0 and later follow the P069F group
            // in the same sequence.
            case "P06A0":
                details = "Variable A/C Compressor Control Circuit";
                break;
            case "P06A1":
                details = "Variable A/C Compressor Control Circuit Low";
                break;
            case "P06A2":
                details = "Variable A/C Compressor Control Circuit High";
                break;
            case "P06A3":
                details = "Sensor Reference Voltage \"D\" Circuit/Open";
                break;
            case "P06A4":
                details = "Sensor Reference Voltage \"D\" Circuit Low";
                break;
            case "P06A5":
                details = "Sensor Reference Voltage \"D\" Circuit High";
                break;
            case "P06A6":
                details = "Sensor Reference Voltage \"A\" Circuit Range/Performance";
                break;
            case "P06A7":
                details = "Sensor Reference Voltage \"B\" Circuit Range/Performance";
                break;
            case "P06A8":
                details = "Sensor Reference Voltage \"C\" Circuit Range/Performance";
                break;
            case "P06A9":
                details = "Sensor Reference Voltage \"D\" Circuit Range/Performance";
                break;
            case "P06AA":
                details = "PCM/ECM/TCM Internal Temperature \"B\" Too High";
                break;
            case "P06AB":
                details = "PCM/ECM/TCM Internal Temperature Sensor \"B\" Circuit";
                break;
            case "P06AC":
                details = "PCM/ECM/TCM Internal Temperature Sensor \"B\" Range/Performance";
                break;
            case "P06AD":
                details = "PCM/ECM/TCM Internal Temperature Sensor \"B\" Circuit Low";
                break;
            case "P06AE":
                details = "PCM/ECM/TCM Internal Temperature Sensor \"B\" Circuit High";
                break;
            case "P06AF":
                details = "Torque Management System - Forced Engine Shutdown";
                break;
            case "P06B0":
                details = "Sensor Power Supply \"A\" Circuit/Open";
                break;
            case "P06B1":
                details = "Sensor Power Supply \"A\" Circuit Low";
                break;
            case "P06B2":
                details = "Sensor Power Supply \"A\" Circuit High";
                break;
            case "P06B3":
                details = "Sensor Power Supply \"B\" Circuit/Open";
                break;
            case "P06B4":
                details = "Sensor Power Supply \"B\" Circuit Low";
                break;
            case "P06B5":
                details = "Sensor Power Supply \"B\" Circuit High";
                break;
            case "P06B6":
                details = "Internal Control Module Knock Sensor Processor 1 Performance";
                break;
            case "P06B7":
                details = "Internal Control Module Knock Sensor Processor 2 Performance";
                break;
            case "P06B8":
                details = "Internal Control Module Non-Volatile Random Access Memory (NVRAM) Error";
                break;
            case "P06B9":
                details = "Cylinder 1 Glow Plug Circuit Range/Performance";
                break;
            case "P06BA":
                details = "Cylinder 2 Glow Plug Circuit Range/Performance";
                break;
            case "P06BB":
                details = "Cylinder 3 Glow Plug Circuit Range/Performance";
                break;
            case "P06BC":
                details = "Cylinder 4 Glow Plug Circuit Range/Performance";
                break;
            case "P06BD":
                details = "Cylinder 5 Glow Plug Circuit Range/Performance";
                break;
            case "P06BE":
                details = "Cylinder 6 Glow Plug Circuit Range/Performance";
                break;
            case "P06BF":
                details = "Cylinder 7 Glow Plug Circuit Range/Performance";
                break;
            case "P06C0":
                details = "Cylinder 8 Glow Plug Circuit Range/Performance";
                break;
            case "P06C1":
                details = "Cylinder 9 Glow Plug Circuit Range/Performance";
                break;
            case "P06C2":
                details = "Cylinder 10 Glow Plug Circuit Range/Performance";
                break;
            case "P06C3":
                details = "Cylinder 11 Glow Plug Circuit Range/Performance";
                break;
            case "P06C4":
                details = "Cylinder 12 Glow Plug Circuit Range/Performance";
                break;
            case "P06C5":
                details = "Cylinder 1 Glow Plug Incorrect";
                break;
            case "P06C6":
                details = "Cylinder 2 Glow Plug Incorrect";
                break;
            case "P06C7":
                details = "Cylinder 3 Glow Plug Incorrect";
                break;
            case "P06C8":
                details = "Cylinder 4 Glow Plug Incorrect";
                break;
            case "P06C9":
                details = "Cylinder 5 Glow Plug Incorrect";
                break;
            case "P06CA":
                details = "Cylinder 6 Glow Plug Incorrect";
                break;
            case "P06CB":
                details = "Cylinder 7 Glow Plug Incorrect";
                break;
            case "P06CC":
                details = "Cylinder 8 Glow Plug Incorrect";
                break;
            case "P06CD":
                details = "Cylinder 9 Glow Plug Incorrect";
                break;
            case "P06CE":
                details = "Cylinder 10 Glow Plug Incorrect";
                break;
            case "P06CF":
                details = "Cylinder 11 Glow Plug Incorrect";
                break;
            case "P06D0":
                details = "Cylinder 12 Glow Plug Incorrect";
                break;
            // P06D1 is the highest code handled. Any P06xx code above it, and any code outside the
            // P06 prefix, returns "".
            case "P06D1":
                details = "Internal Control Module Ignition Coil Control Performance";
                break;
        }

        // The result is never null. It is either one of the literal descriptions above or the
        // empty string assigned at the start.
        return details;
    }

    // Maps a P07xx diagnostic code to its description; unknown codes give an empty string.
    public String checkCorrespondingDetailP07 (String detail) {
        // Starting value returned when no case matches. Callers can test the result with isEmpty()
        // to tell "no description" from a match, so every case must assign a non-empty text.
        String supplementalDetail = new String();
        // A switch on a String throws NullPointerException when detail is null, so callers must
        // pass a non-null code. Matching is exact and case-sensitive: "p0700", "P0700 " or "P07a0"
        // match nothing and fall to the default.
        switch (detail) {
            case "P0700":
                supplementalDetail = "Transmission control system -malfunction";
                break;

            case "P0701":
                supplementalDetail = "Transmission control system -range/performance problem";
                break;

            case "P0702":
                supplementalDetail = "Transmission control system -electrical";
                break;

            case "P0703":
                supplementalDetail = "Torque converter/brake switch B -circuit malfunction";
                break;

            case "P0704":
                supplementalDetail = "Clutch pedal position(CPP) switch -circuit malfunction";
                break;

            case "P0705":
                supplementalDetail = "Transmission range (TR) sensor/switch, PRNDL input circuit malfunction";
                break;

            case "P0706":
                supplementalDetail = "Transmission range (TR) sensor/switch range/performance problem";
                break;

            case "P0707":
                supplementalDetail = "Transmission range (TR) sensor/switch -low input";
                break;

            case "P0708":
                supplementalDetail = "Transmission range (TR) sensor/switch -high input";
                break;

            case "P0709":
                supplementalDetail = "Transmission range (TR) sensor/switch circuit intermittent";
                break;

            // The last two characters are hexadecimal, so letter codes such as P070A sit between
            // P0709 and P0710. Labels must use uppercase A to F to match input written that way.
            case "P070A":
                supplementalDetail = "Transmission Fluid Level Sensor Circuit";
                break;

            case "P070B":
                supplementalDetail = "Transmission Fluid Level Sensor Circuit Range/Performance";
                break;

            case "P070C":
                supplementalDetail = "Transmission Fluid Level Sensor Circuit Low";
                break;

            case "P070D":
                supplementalDetail = "Transmission Fluid Level Sensor Circuit High";
                break;

            case "P070E":
                supplementalDetail = "Transmission Fluid Level Sensor Circuit intermittent/Erratic";
                break;

            case "P070F":
                supplementalDetail = "Transmission Fluid Level Too Low";
                break;

            case "P0710":
                supplementalDetail = "Transmission fluid temperature (TFT) sensor circuit malfunction";
                break;

            case "P0711":
                supplementalDetail = "Transmission fluid temperature (TFT) sensor range/performance problem";
                break;

            case "P0712":
                supplementalDetail = "Transmission fluid temperature (TFT) sensor -low input";
                break;

            case "P0713":
                supplementalDetail = "Transmission fluid temperature (TFT) sensor -high input";
                break;

            case "P0714":
                supplementalDetail = "Transmission fluid temperature (TFT) sensor -circuit intermittent";
                break;

            case "P0715":
                supplementalDetail = "Turbine shaft speed (TSS) sensor -circuit malfunction";
                break;

            case "P0716":
                supplementalDetail = "Turbine shaft speed (TSS) sensor -range/performance problem";
                break;

            case "P0717":
                supplementalDetail = "Turbine shaft speed (TSS) sensor -no signal";
                break;

            case "P0718":
                supplementalDetail = "Turbine shaft speed (TSS) sensor -circuit intermittent";
                break;

            case "P0719":
                supplementalDetail = "Torque converter/brake switch B -circuit low";
                break;

            case "P071A":
                supplementalDetail = "Transmission Mode Switch \"A\" Circuit";
                break;

            case "P071B":
                supplementalDetail = "Transmission Mode Switch \"A\" Circuit Low";
                break;

            case "P071C":
                supplementalDetail = "Transmission Mode Switch \"A\" Circuit High";
                break;

            case "P071D":
                supplementalDetail = "Transmission Mode Switch \"B\" Circuit";
                break;

            case "P071E":
                supplementalDetail = "Transmission Mode Switch \"B\" Circuit Low";
                break;

            case "P071F":
                supplementalDetail = "Transmission Mode Switch \"B\" Circuit High";
                break;

            case "P0720":
                supplementalDetail = "Output shaft speed (OSS) sensor -circuit malfunction";
                break;

            case "P0721":
                supplementalDetail = "Output shaft speed (OSS) sensor -range/performance problem";
                break;

            case "P0722":
                supplementalDetail = "Output shaft speed (OSS) sensor -no signal";
                break;

            case "P0723":
                supplementalDetail = "Output shaft speed (OSS) sensor -circuit intermittent";
                break;

            case "P0724":
                supplementalDetail = "Torque converter/brake switch B -circuit high";
                break;

            case "P0725":
                supplementalDetail = "Engine RPM input -circuit malfunction";
                break;

            case "P0726":
                supplementalDetail = "Engine RPM input -range/performance problem";
                break;

            case "P0727":
                supplementalDetail = "Engine RPM input -no signal";
                break;

            case "P0728":
                supplementalDetail = "Engine RPM input -circuit intermittent";
                break;

            case "P0729":
                supplementalDetail = "Gear 6 -incorrect ratio";
                break;

            case "P072A":
                supplementalDetail = "Stuck in Neutral";
                break;

            case "P072B":
                supplementalDetail = "Stuck In Reverse";
                break;

            case "P072C":
                supplementalDetail = "Stuck in Gear 1";
                break;

            case "P072D":
                supplementalDetail = "Stuck in Gear 2";
                break;

            case "P072E":
                supplementalDetail = "Stuck in Gear 3";
                break;

            case "P072F":
                supplementalDetail = "Stuck in Gear 4";
                break;

            case "P0730":
                supplementalDetail = "Incorrect gear ratio";
                break;

            case "P0731":
                supplementalDetail = "Gear 1 incorrect ratio";
                break;

            case "P0732":
                supplementalDetail = "Gear 2 incorrect ratio";
                break;

            case "P0733":
                supplementalDetail = "Gear 3 -incorrect ratio";
                break;

            case "P0734":
                supplementalDetail = "Gear 4 -incorrect ratio";
                break;

            case "P0735":
                supplementalDetail = "Gear 5 -incorrect ratio";
                break;

            case "P0736":
                supplementalDetail = "Reverse -incorrect ratio";
                break;

            case "P0737":
                supplementalDetail = "TCM engine speed -output circuit";
                break;

            case "P0738":
                supplementalDetail = "TCM engine speed -output circuit low";
                break;

            case "P0739":
                supplementalDetail = "TCM engine speed -output circuit high";
                break;

            case "P073A":
                supplementalDetail = "Stuck in Gear 5";
                break;

            case "P073B":
                supplementalDetail = "Stuck in Gear 6";
                break;

            case "P073C":
                supplementalDetail = "Stuck in Gear 7";
                break;

            case "P073D":
                supplementalDetail = "Unable to Engage Neutral";
                break;

            case "P073E":
                supplementalDetail = "Unable to Engage Reverse";
                break;

            case "P073F":
                supplementalDetail = "Unable to Engage Gear 1";
                break;

            case "P0740":
                supplementalDetail = "Torque converter clutch (TCC) solenoid - circuit malfunction";
                break;

            case "P0741":
                supplementalDetail = "Torque converter clutch (TCC) solenoid -performance/stuck off";
                break;

            case "P0742":
                supplementalDetail = "Torque converter clutch (TCC) solenoid -stuck on";
                break;

            case "P0743":
                supplementalDetail = "Torque converter clutch (TCC) solenoid -electrical";
                break;

            case "P0744":
                supplementalDetail = "Torque converter clutch (TCC) solenoid -circuit intermittent";
                break;

            case "P0745":
                supplementalDetail = "Transmission fluid pressure (TFP) solenoid circuit malfunction";
                break;

            case "P0746":
                supplementalDetail = "Transmission fluid pressure (TFP) solenoid -performance or stuck off";
                break;

            case "P0747":
                supplementalDetail = "Transmission fluid pressure (TFP) solenoid -stuck on";
                break;

            case "P0748":
                supplementalDetail = "Transmission fluid pressure (TFP) solenoid -electrical";
                break;

            case "P0749":
                supplementalDetail = "Transmission fluid pressure (TFP) solenoid -circuit intermittent";
                break;

            case "P074A":
                supplementalDetail = "Unable To Engage Gear 2";
                break;

            case "P074B":
                supplementalDetail = "Unable To Engage Gear 3";
                break;

            case "P074C":
                supplementalDetail = "Unable To Engage Gear 4";
                break;

            case "P074D":
                supplementalDetail = "Unable To Engage Gear 5";
                break;

            case "P074E":
                supplementalDetail = "Unable To Engage Gear 6";
                break;

            case "P074F":
                supplementalDetail = "Unable To Engage Gear 7";
                break;

            case "P0750":
                supplementalDetail = "Shift solenoid (SS) A -circuit malfunction";
                break;

            case "P0751":
                supplementalDetail = "Shift solenoid (SS) A -performance or stuck off";
                break;

            case "P0752":
                supplementalDetail = "Shift solenoid (SS) A -stuck on";
                break;

            case "P0753":
                supplementalDetail = "Shift solenoid (SS) A -electrical";
                break;

            case "P0754":
                supplementalDetail = "Shift solenoid (SS) A -circuit intermittent";
                break;

            case "P0755":
                supplementalDetail = "Shift solenoid (SS) B -circuit malfunction";
                break;

            case "P0756":
                supplementalDetail = "Shift solenoid (SS) B -performance or stuck off";
                break;

            case "P0757":
                supplementalDetail = "Shift solenoid (SS) B -stuck on";
                break;

            case "P0758":
                supplementalDetail = "Shift solenoid (SS) B -electrical";
                break;

            case "P0759":
                supplementalDetail = "Shift solenoid (SS) B -circuit intermittent";
                break;

            case "P075A":
                supplementalDetail = "Shift Solenoid \"G\"";
                break;

            case "P075B":
                supplementalDetail = "Shift Solenoid \"G\" Performance/Stuck Off";
                break;

            case "P075C":
                supplementalDetail = "Shift Solenoid \"G\" Stuck On";
                break;

            case "P075D":
                supplementalDetail = "Shift Solenoid \"G\" Electrical";
                break;

            case "P075E":
                supplementalDetail = "Shift Solenoid \"G\" Intermittent";
                break;

            case "P075F":
                supplementalDetail = "Transmission Fluid Level Too High";
                break;

            case "P0760":
                supplementalDetail = "Shift solenoid (SS) C -circuit malfunction";
                break;

            case "P0761":
                supplementalDetail = "Shift solenoid (SS) C -performance or stuck off";
                break;

            case "P0762":
                supplementalDetail = "Shift solenoid (SS) C -stuck on";
                break;

            case "P0763":
                supplementalDetail = "Shift solenoid (SS) C -electrical";
                break;

            case "P0764":
                supplementalDetail = "Shift solenoid (SS) C -circuit intermittent";
                break;

            case "P0765":
                supplementalDetail = "Shift solenoid (SS) D -circuit malfunction";
                break;

            case "P0766":
                supplementalDetail = "Shift solenoid (SS) D -performance or stuck off";
                break;

            case "P0767":
                supplementalDetail = "Shift solenoid (SS) D -stuck on";
                break;

            case "P0768":
                supplementalDetail = "Shift solenoid (SS) D -electrical";
                break;

            case "P0769":
                supplementalDetail = "Shift solenoid (SS) D -circuit intermittent";
                break;

            case "P076A":
                supplementalDetail = "Shift Solenoid \"H\"";
                break;

            case "P076B":
                supplementalDetail = "Shift Solenoid \"H\" Performance/Stuck Off";
                break;

            case "P076C":
                supplementalDetail = "Shift Solenoid \"H\" Stuck On";
                break;

            case "P076D":
                supplementalDetail = "Shift Solenoid \"H\" Electrical";
                break;

            case "P076E":
                supplementalDetail = "Shift Solenoid \"H\" Intermittent";
                break;

            case "P076F":
                supplementalDetail = "Gear 7 Incorrect Ratio";
                break;

            case "P0770":
                supplementalDetail = "Shift solenoid (SS) E -circuit malfunction";
                break;

            case "P0771":
                supplementalDetail = "Shift solenoid (SS) E -performance or stuck off";
                break;

            case "P0772":
                supplementalDetail = "Shift solenoid (SS) E -stuck on";
                break;

            case "P0773":
                supplementalDetail = "Shift solenoid (SS) E -electrical";
                break;

            case "P0774":
                supplementalDetail = "Shift solenoid (SS) E -circuit intermittent";
                break;

            case "P0775":
                supplementalDetail = "Pressure control solenoid B -malfunction";
                break;

            case "P0776":
                supplementalDetail = "Pressure control solenoid B -performance or stuck off";
                break;

            case "P0777":
                supplementalDetail = "Pressure control solenoid B -stuck on";
                break;

            case "P0778":
                supplementalDetail = "Pressure control solenoid B -electrical malfunction";
                break;

            case "P0779":
                supplementalDetail = "Pressure control solenoid B -circuit intermittent";
                break;

            case "P077A":
                supplementalDetail = "Output Speed Sensor Circuit - Loss of Direction Signal";
                break;

            case "P077B":
                supplementalDetail = "Output Speed Sensor Circuit - Direction Error";
                break;

            // These four codes share one text through fall-through. A result of "ISO/SAE Reserved"
            // is therefore not empty even though no fault is described. Callers that treat any
            // non-empty result as a known fault will count these codes as known.
            case "P077C":
            case "P077D":
            case "P077E":
            case "P077F":
                supplementalDetail = "ISO/SAE Reserved";
                break;

            case "P0780":
                supplementalDetail = "Gear selection -shift malfunction";
                break;

            case "P0781":
                supplementalDetail = "Gear selection, 1 -2 -shift malfunction";
                break;

            case "P0782":
                supplementalDetail = "Gear selection, 2 -3 -shift malfunction";
                break;

            case "P0783":
                supplementalDetail = "Gear selection, 3 -4 -shift malfunction";
                break;

            case "P0784":
                supplementalDetail = "Gear selection, 4 -5 -shift malfunction";
                break;

            case "P0785":
                supplementalDetail = "Shift/timing solenoid -circuit malfunction";
                break;

            case "P0786":
                supplementalDetail = "Shift/timing solenoid -range/performance problem";
                break;

            case "P0787":
                supplementalDetail = "Shift/timing solenoid -low";
                break;

            case "P0788":
                supplementalDetail = "Shift/timing solenoid -high";
                break;

            case "P0789":
                supplementalDetail = "Shift/timing solenoid -intermittent";
                break;

            case "P078A":
                supplementalDetail = "Shift Timing Solenoid \"B\"";
                break;

            case "P078B":
                supplementalDetail = "Shift Timing Solenoid \"B\" Range/Performance";
                break;

            case "P078C":
                supplementalDetail = "Shift Timing Solenoid \"B\" Low";
                break;

            case "P078D":
                supplementalDetail = "Shift Timing Solenoid \"B\" High";
                break;

            case "P078E":
                supplementalDetail = "Shift Timing Solenoid \"B\" Intermittent";
                break;

            // This is a single reserved code, kept apart from the group above. Adding it to that
            // group would not change the result.
            case "P078F":
                supplementalDetail = "ISO/SAE Reserved";
                break;

            case "P0790":
                supplementalDetail = "Normal/Performance Switch Circuit Malfunction";
                break;

            case "P0791":
                supplementalDetail = "Intermediate shaft speed sensor -circuit malfunction";
                break;

            case "P0792":
                supplementalDetail = "Intermediate shaft speed sensor -range/performance problem";
                break;

            case "P0793":
                supplementalDetail = "Intermediate shaft speed sensor -no signal";
                break;

            case "P0794":
                supplementalDetail = "Intermediate shaft speed sensor -intermittent circuit malfunction";
                break;

            case "P0795":
                supplementalDetail = "Transmission fluid pressure (TFP) solenoid C circuit malfunction";
                break;

            case "P0796":
                supplementalDetail = "Transmission fluid pressure (TFP) solenoid C performance or stuck off";
                break;

            case "P0797":
                supplementalDetail = "Transmission fluid pressure (TFP) solenoid C -stuck on";
                break;

            case "P0798":
                supplementalDetail = "Transmission fluid pressure (TFP) solenoid C electrical malfunction";
                break;

            case "P0799":
                supplementalDetail = "Transmission fluid pressure (TFP) solenoid C intermittent circuit malfunction";
                break;

            case "P079A":
                supplementalDetail = "Transmission Friction Element \"A\" Slip Detected";
                break;

            case "P079B":
                supplementalDetail = "Transmission Friction Element \"B\" Slip Detected";
                break;

            case "P079C":
                supplementalDetail = "Transmission Friction Element \"C\" Slip Detected";
                break;

            case "P079D":
                supplementalDetail = "Transmission Friction Element \"D\" Slip Detected";
                break;

            case "P079E":
                supplementalDetail = "Transmission Friction Element \"E\" Slip Detected";
                break;

            case "P079F":
                supplementalDetail = "Transmission Friction Element \"F\" Slip Detected";
                break;

            // The listing runs on past P079F into P07Ax and P07Bx, up to P07BE. Any code above
            // that, or any code that starts with something other than P07, gets the default.
            case "P07A0":
                supplementalDetail = "Transmission Friction Element \"G\" Slip Detected";
                break;

            case "P07A1":
                supplementalDetail = "Transmission Friction Element \"H\" Slip Detected";
                break;

            case "P07A2":
                supplementalDetail = "Transmission Friction Element \"A\" Performance/Stuck Off";
                break;

            case "P07A3":
                supplementalDetail = "Transmission Friction Element \"A\" Stuck On";
                break;

            case "P07A4":
                supplementalDetail = "Transmission Friction Element \"B\" Performance/Stuck Off";
                break;

            case "P07A5":
                supplementalDetail = "Transmission Friction Element \"B\" Stuck On";
                break;

            case "P07A6":
                supplementalDetail = "Transmission Friction Element \"C\" Performance/Stuck Off";
                break;

            case "P07A7":
                supplementalDetail = "Transmission Friction Element \"C\" Stuck On";
                break;

            case "P07A8":
                supplementalDetail = "Transmission Friction Element \"D\" Performance/Stuck Off";
                break;

            case "P07A9":
                supplementalDetail = "Transmission Friction Element \"D\" Stuck On";
                break;

            case "P07AA":
                supplementalDetail = "Transmission Friction Element \"E\" Performance/Stuck Off";
                break;

            case "P07AB":
                supplementalDetail = "Transmission Friction Element \"E\" Stuck On";
                break;

            case "P07AC":
                supplementalDetail = "Transmission Friction Element \"F\" Performance/Stuck Off";
                break;

            case "P07AD":
                supplementalDetail = "Transmission Friction Element \"F\" Stuck On";
                break;

            case "P07AE":
                supplementalDetail = "Transmission Friction Element \"G\" Performance/Stuck Off";
                break;

            case "P07AF":
                supplementalDetail = "Transmission Friction Element \"G\" Stuck On";
                break;

            case "P07B0":
                supplementalDetail = "Transmission Friction Element \"H\" Performance/Stuck Off";
                break;

            case "P07B1":
                supplementalDetail = "Transmission Friction Element \"H\" Stuck On";
                break;

            case "P07B2":
                supplementalDetail = "Transmission Park Position Sensor/Switch \"A\" Circuit/Open";
                break;

            case "P07B3":
                supplementalDetail = "Transmission Park Position Sensor/Switch \"A\" Circuit Low";
                break;

            case "P07B4":
                supplementalDetail = "Transmission Park Position Sensor/Switch \"A\" Circuit High";
                break;

            case "P07B5":
                supplementalDetail = "Transmission Park Position Sensor/Switch \"A\" Circuit Performance/Low";
                break;

            case "P07B6":
                supplementalDetail = "Transmission Park Position Sensor/Switch \"A\" Circuit Performance High";
                break;

            case "P07B7":
                supplementalDetail = "Transmission Park Position Sensor/Switch \"A\" Circuit Intermittent/Erratic";
                break;

            case "P07B8":
                supplementalDetail = "Transmission Park Position Sensor/Switch \"B\" Circuit/Open";
                break;

            case "P07B9":
                supplementalDetail = "Transmission Park Position Sensor/Switch \"B\" Circuit Low";
                break;

            case "P07BA":
                supplementalDetail = "Transmission Park Position Sensor/Switch \"B\" Circuit High";
                break;

            case "P07BB":
                supplementalDetail = "Transmission Park Position Sensor/Switch \"B\" Circuit Performance/Low";
                break;

            case "P07BC":
                supplementalDetail = "Transmission Park Position Sensor/Switch \"B\" Circuit Performance High";
                break;

            case "P07BD":
                supplementalDetail = "Transmission Park Position Sensor/Switch \"B\" Circuit Intermittent/Erratic";
                break;

            case "P07BE":
                supplementalDetail = "Transmission Park Position Sensor/Switch \"A\"/\"B\" Correlation";
                break;

            // Leaves the empty starting value unchanged. Java rejects a duplicate case label at
            // compile time, so each code can have only one entry when new ones are added.
            default:
                break;
        }
        // There is one exit for every path, so the result is never null.
        return supplementalDetail;
    }

    // Maps a P08xx diagnostic trouble code to its text description.
    public String checkCorrespondingDetailP08(String text) {

        // Starts as an empty string so the method never returns null; callers can tell an unknown
        // code only by checking for "".
        String more_detail = new String();
        // Case labels are the full five-character code, so the caller must pass the prefix letter
        // and all four characters, with hex digits A-F in upper case.
        switch (text) {
            case "P0800":
                more_detail = "Transfer box control system, MIL request -malfunction";
                break;
            case "P0801":
                more_detail = "Reverse inhibit circuit -malfunction";
                break;
            case "P0802":
                more_detail = "Transmission control system, MIL request -circuit open";
                break;
            case "P0803":
                more_detail = "1 -4 Upshift (Skip shift) solenoid -circuit malfunction";
                break;
            case "P0804":
                more_detail = "1 -4 Upshift (Skip shift) warning lamp -circuit malfunction";
                break;
            case "P0805":
                more_detail = "Clutch position sensor -circuit malfunction";
                break;
            case "P0806":
                more_detail = "Clutch position sensor -range/performance problem";
                break;
            case "P0807":
                more_detail = "Clutch position sensor -low input";
                break;
            case "P0808":
                more_detail = "Clutch position sensor -high input";
                break;
            case "P0809":
                more_detail = "Clutch position sensor -intermittent circuit malfunction";
                break;
            // Codes with a letter in the last position (P080A..P080F and so on) sit between the
            // numeric runs, so each group of sixteen is kept in hex order, x0 through xF.
            case "P080A":
                more_detail = "Clutch Position Not Learned";
                break;
            case "P080B":
                more_detail = "Upshift/Skip Shift Solenoid Control Circuit Range/Performance";
                break;
            case "P080C":
                more_detail = "Upshift/Skip Shift Solenoid Control Circuit Low";
                break;
            case "P080D":
                more_detail = "Upshift/Skip Shift Solenoid Control Circuit High";
                break;
            // Grouped labels share one description; adding a real description for one of them
            // means splitting it out of the group, or the others change too.
            case "P080E":
            case "P080F":
                more_detail = "ISO/SAE Reserved";
                break;
            case "P0810":
                more_detail = "Clutch position control error";
                break;
            case "P0811":
                more_detail = "Excessive clutch slip";
                break;
            case "P0812":
                more_detail = "Reverse gear -input circuit malfunction";
                break;
            case "P0813":
                more_detail = "Reverse gear -output circuit malfunction";
                break;
            case "P0814":
                more_detail = "Transmission range (TR) display -circuit malfunction";
                break;
            case "P0815":
                more_detail = "Upshift switch -circuit malfunction";
                break;
            case "P0816":
                more_detail = "Downshift switch -circuit malfunction";
                break;
            case "P0817":
                more_detail = "Starter disable circuit -malfunction";
                break;
            case "P0818":
                more_detail = "Driveline disconnect switch -circuit malfunction";
                break;
            case "P0819":
                more_detail = "Up/down shift switch to transmission range correlation";
                break;
            case "P081A":
                more_detail = "Starter Disable Circuit Low";
                break;
            case "P081B":
                more_detail = "Starter Disable Circuit High";
                break;
            case "P081C":
                more_detail = "Park Input Circuit";
                break;
            case "P081D":
                more_detail = "Neutral Input Circuit";
                break;
            case "P081E":
                // Embedded quotes are escaped so the description text keeps the letter designation
                // in quotes.
                more_detail = "Excessive Clutch \"B\" Slippage";
                break;
            case "P081F":
                more_detail = "ISO/SAE Reserved";
                break;
            // The P082x block continues past P0829 into A..F, unlike P087x and P086x, where A..F
            // are all reserved.
            case "P0820":
                more_detail = "Gear lever X -Y position sensor -circuit malfunction";
                break;
            case "P0821":
                more_detail = "Gear lever X position sensor -circuit malfunction";
                break;
            case "P0822":
                more_detail = "Gear lever Y position sensor -circuit malfunction";
                break;
            case "P0823":
                more_detail = "Gear lever X position sensor -circuit intermittent";
                break;
            case "P0824":
                more_detail = "Gear lever Y position sensor -circuit intermittent";
                break;
            case "P0825":
                more_detail = "Gear lever push -pull switch -circuit malfunction";
                break;
            case "P0826":
                more_detail = "Up/down shift switch -input circuit";
                break;
            case "P0827":
                more_detail = "Up/down shift switch -input circuit low";
                break;
            case "P0828":
                more_detail = "Up/down shift switch -input circuit high";
                break;
            case "P0829":
                // The text for this code is shorter than its neighbours; the switch returns
                // whatever string is stored, so display code should not assume a fixed phrasing or
                // suffix.
                more_detail = "5 -6 Upshift";
                break;
            case "P082A":
                more_detail = "Gear Lever X Position Circuit Range/Performance";
                break;
            case "P082B":
                more_detail = "Gear Lever X Position Circuit Low";
                break;
            case "P082C":
                more_detail = "Gear Lever X Position Circuit High";
                break;
            case "P082D":
                more_detail = "Gear Lever Y Position Circuit Range/Performance";
                break;
            case "P082E":
                more_detail = "Gear Lever Y Position Circuit Low";
                break;
            case "P082F":
                more_detail = "Gear Lever Y Position Circuit High";
                break;
            case "P0830":
                more_detail = "Clutch pedal position (CPP) switch A -circuit malfunction";
                break;
            case "P0831":
                more_detail = "Clutch pedal position (CPP) switch A -low input";
                break;
            case "P0832":
                more_detail = "Clutch pedal position (CPP) switch A -high input";
                break;
            case "P0833":
                more_detail = "Clutch pedal position (CPP) switch B -circuit malfunction";
                break;
            case "P0834":
                more_detail = "Clutch pedal position (CPP) switch B -low input";
                break;
            case "P0835":
                more_detail = "Clutch pedal position (CPP) switch B -high input";
                break;
            case "P0836":
                more_detail = "Four wheel drive switch -circuit malfunction";
                break;
            case "P0837":
                more_detail = "Four wheel drive switch range/performance problem";
                break;
            case "P0838":
                more_detail = "Four wheel drive switch low input";
                break;
            case "P0839":
                more_detail = "Four wheel drive switch high input";
                break;
            case "P083A":
                more_detail = "Transmission Fluid Pressure Sensor/Switch \"G\" Circuit";
                break;
            case "P083B":
                more_detail = "Transmission Fluid Pressure Sensor/Switch \"G\" Circuit Range/Performance";
                break;
            case "P083C":
                more_detail = "Transmission Fluid Pressure Sensor/Switch \"G\" Circuit Low";
                break;
            case "P083D":
                more_detail = "Transmission Fluid Pressure Sensor/Switch \"G\" Circuit High";
                break;
            case "P083E":
                more_detail = "Transmission Fluid Pressure Sensor/Switch \"G\" Circuit Intermittent";
                break;
            case "P083F":
                more_detail = "Clutch Pedal Switch \"A\"/\"B\" Correlation";
                break;
            case "P0840":
                more_detail = "Transmission fluid pressure (TFP) sensor A -circuit malfunction";
                break;
            case "P0841":
                more_detail = "Transmission fluid pressure (TFP) sensor A range/performance problem";
                break;
            case "P0842":
                more_detail = "Transmission fluid pressure (TFP) sensor A -low input";
                break;
            case "P0843":
                more_detail = "Transmission fluid pressure (TFP) sensor A -high input";
                break;
            case "P0844":
                more_detail = "Transmission fluid pressure (TFP) sensor A -intermittent circuit malfunction";
                break;
            case "P0845":
                more_detail = "Transmission fluid pressure (TFP) sensor B -circuit malfunction";
                break;
            case "P0846":
                // The extra space in "range/ performance" is part of the returned text; any caller
                // comparing descriptions must match it exactly.
                more_detail = "Transmission fluid pressure (TFP) sensor B -range/ performance problem";
                break;
            case "P0847":
                more_detail = "Transmission fluid pressure (TFP) sensor B -low input";
                break;
            case "P0848":
                more_detail = "Transmission fluid pressure (TFP) sensor B -high input";
                break;
            case "P0849":
                more_detail = "Transmission fluid pressure (TFP) sensor B -intermittent circuit malfunction";
                break;
            case "P084A":
                more_detail = "Transmission Fluid Pressure Sensor/Switch \"H\" Circuit";
                break;
            case "P084B":
                more_detail = "Transmission Fluid Pressure Sensor/Switch \"H\" Circuit Range/Performance";
                break;
            case "P084C":
                more_detail = "Transmission Fluid Pressure Sensor/Switch \"H\" Circuit Low";
                break;
            case "P084D":
                more_detail = "Transmission Fluid Pressure Sensor/Switch \"H\" Circuit High";
                break;
            case "P084E":
                more_detail = "Transmission Fluid Pressure Sensor/Switch \"H\" Circuit Intermittent";
                break;
            case "P084F":
                more_detail = "Park/Neutral Switch Output Circuit";
                break;
            case "P0850":
                more_detail = "Park/neutral position (PNP) switch -input circuit malfunction";
                break;
            case "P0851":
                more_detail = "Park/neutral position (PNP) switch -input circuit low";
                break;
            case "P0852":
                more_detail = "Park/neutral position (PNP) switch -input circuit high";
                break;
            case "P0853":
                more_detail = "Drive switch -input circuit malfunction";
                break;
            case "P0854":
                more_detail = "Drive switch -input circuit low";
                break;
            case "P0855":
                more_detail = "Drive switch -input circuit high";
                break;
            case "P0856":
                more_detail = "Traction control input signal -malfunction";
                break;
            case "P0857":
                more_detail = "Traction control input signal -range/performance problem";
                break;
            case "P0858":
                more_detail = "Traction control input signal -low";
                break;
            case "P0859":
                more_detail = "Traction control input signal -high";
                break;
            case "P085A":
                more_detail = "Gear Shift Control Module \"B\" Communication Circuit";
                break;
            case "P085B":
                more_detail = "Gear Shift Control Module \"B\" Communication Circuit Low";
                break;
            case "P085C":
                more_detail = "Gear Shift Control Module \"B\" Communication Circuit High";
                break;
            case "P085D":
                more_detail = "Gear Shift Control Module \"A\" Performance";
                break;
            case "P085E":
                more_detail = "Gear Shift Control Module \"B\" Performance";
                break;
            case "P085F":
                more_detail = "ISO/SAE Reserved";
                break;
            case "P0860":
                more_detail = "Gear shift module communication circuit -malfunction";
                break;
            case "P0861":
                more_detail = "Gear shift module communication circuit -low input";
                break;
            case "P0862":
                more_detail = "Gear shift module communication circuit -high input";
                break;
            case "P0863":
                more_detail = "Transmission control module (TCM) communication";
                break;
            case "P0864":
                more_detail = "Transmission control module (TCM) communication circuit -range/performance problem";
                break;
            case "P0865":
                more_detail = "Transmission control module (TCM) communication circuit -low input";
                break;
            case "P0866":
                more_detail = "Transmission control module (TCM) communication -high input";
                break;
            case "P0867":
                more_detail = "Transmission fluid pressure (TFP) sensor";
                break;
            case "P0868":
                more_detail = "Transmission fluid pressure (TFP) sensor -low";
                break;
            case "P0869":
                more_detail = "Transmission fluid pressure (TFP) sensor -high";
                break;
            // Six consecutive reserved codes fall through to one assignment; a code dropped from
            // this list would return "" rather than "ISO/SAE Reserved".
            case "P086A":
            case "P086B":
            case "P086C":
            case "P086D":
            case "P086E":
            case "P086F":
                more_detail = "ISO/SAE Reserved";
                break;
            case "P0870":
                more_detail = "Transmission fluid pressure (TFP) sensor C -circuit malfunction";
                break;
            case "P0871":
                more_detail = "Transmission fluid pressure (TFP) sensor C range/performance";
                break;
            case "P0872":
                more_detail = "Transmission fluid pressure (TFP) sensor C -circuit low";
                break;
            case "P0873":
                more_detail = "Transmission fluid pressure (TFP) sensor C -circuit high";
                break;
            case "P0874":
                more_detail = "Transmission fluid pressure (TFP) sensor C -intermittent circuit malfunction";
                break;
            case "P0875":
                more_detail = "Transmission fluid pressure (TFP) sensor D circuit malfunction";
                break;
            case "P0876":
                more_detail = "Transmission fluid pressure (TFP) sensor D range/performance";
                break;
            case "P0877":
                // This entry says "switch" where its neighbours in the D group say "sensor"; the
                // returned text is exactly what is written here.
                more_detail = "Transmission fluid pressure (TFP) switch D -circuit low";
                break;
            case "P0878":
                more_detail = "Transmission fluid pressure (TFP) sensor D -circuit high";
                break;
            case "P0879":
                more_detail = "Transmission fluid pressure (TFP) sensor D -intermittent circuit malfunction";
                break;
            // Reserved block mirroring P086A..P086F; keep both lists complete so every code in the
            // P08xx range maps to a non-empty string.
            case "P087A":
            case "P087B":
            case "P087C":
            case "P087D":
            case "P087E":
            case "P087F":
                more_detail = "ISO/SAE Reserved";
                break;
            case "P0880":
                more_detail = "Transmission control module (TCM) -power input signal malfunction";
                break;
            case "P0881":
                more_detail = "Transmission control module (TCM) -power input signal range/performance";
                break;
            case "P0882":
                more_detail = "Transmission control module (TCM) -power input signal low";
                break;
            case "P0883":
                more_detail = "Transmission control module (TCM) -power input signal high";
                break;
            case "P0884":
                more_detail = "Transmission control module (TCM) -power input signal intermittent malfunction";
                break;
            case "P0885":
                more_detail = "Transmission control module (TCM) power relay control circuit open";
                break;
            case "P0886":
                more_detail = "Transmission control module (TCM) power relay control circuit low";
                break;
            case "P0887":
                more_detail = "Transmission control module (TCM) power relay control circuit high";
                break;
            case "P0888":
                more_detail = "Transmission control module (TCM) power relay sense circuit malfunction";
                break;
            case "P0889":
                more_detail = "Transmission control module (TCM) power relay sense circuit range/performance";
                break;
            // Only A and B in the P088x block carry a description; C through F fall into the
            // reserved group below.
            case "P088A":
                more_detail = "Transmission Fluid Filter Deteriorated";
                break;
            case "P088B":
                more_detail = "Transmission Fluid Filter Very Deteriorated";
                break;
            case "P088C":
            case "P088D":
            case "P088E":
            case "P088F":
                more_detail = "ISO/SAE Reserved";
                break;
            case "P0890":
                more_detail = "Transmission control module (TCM) power relay sense circuit low";
                break;
            case "P0891":
                more_detail = "Transmission control module (TCM) power relay sense circuit high";
                break;
            case "P0892":
                more_detail = "Transmission control module (TCM) power relay sense circuit intermittent malfunction";
                break;
            case "P0893":
                more_detail = "Multiple gears engaged";
                break;
            case "P0894":
                more_detail = "Transmission component slipping";
                break;
            case "P0895":
                more_detail = "Shift time too short";
                break;
            case "P0896":
                more_detail = "Shift time too long";
                break;
            case "P0897":
                more_detail = "Transmission fluid deteriorated";
                break;
            // The last two entries close the range at P0899; there are no cases for P089A..P089F,
            // so those return "".
            case "P0898":
                more_detail = "Transmission control system -MIL request -circuit low";
                break;
            case "P0899":
                more_detail = "Transmission control system -MIL request -circuit high";
                break;
        }
        // A switch with no default leaves more_detail unchanged for unmatched input, so the result
        // is either one of the strings above or the initial "".
        return more_detail;
    }
	/**
	 * Maps a P09xx diagnostic code string to its matching description text.
	 * Returns an empty string for codes that are not listed.
	 */
	public String checkCorrespondingDetailP09(String code) {
		// Starts as an empty string, not null, so any code without a case label returns "" and
		// callers can test isEmpty() instead of checking for null.
		String correspondingDetail = new String();
		// A null code throws NullPointerException here, because switching on a String calls
		// hashCode() on it. Matching is exact and case-sensitive, so "p0900" or " P0900" falls
		// through to the empty result.
		switch (code) {
			case "P0900":
				correspondingDetail = "Clutch actuator -circuit open";
				break;
			case "P0901":
				correspondingDetail = "Clutch actuator -circuit range/performance";
				break;
			case "P0902":
				correspondingDetail = "Clutch actuator -circuit low";
				break;
			case "P0903":
				correspondingDetail = "Clutch actuator -circuit high";
				break;
			case "P0904":
				correspondingDetail = "Transmission gate select position circuit -malfunction";
				break;
			case "P0905":
				correspondingDetail = "Transmission gate select position circuit range/performance";
				break;
			case "P0906":
				correspondingDetail = "Transmission gate select position circuit -low";
				break;
			case "P0907":
				correspondingDetail = "Transmission gate select position circuit -high";
				break;
			case "P0908":
				correspondingDetail = "Transmission gate select position circuit -intermittent circuit malfunction";
				break;
			case "P0909":
				correspondingDetail = "Transmission gate select control error";
				break;
			// These labels share one body by falling through to it. Only the letter-suffixed slots
			// A-F in the 0x-8x rows are grouped here. Slots 92A-92D and 99A-99F have their own
			// text further down, so moving them into this group would overwrite that text with the
			// reserved label.
			case "P090A":
			case "P090B":
			case "P090C":
			case "P090D":
			case "P090E":
			case "P090F":
			case "P091A":
			case "P091B":
			case "P091C":
			case "P091D":
			case "P091E":
			case "P091F":
			case "P092E":
			case "P092F":
			case "P093A":
			case "P093B":
			case "P093C":
			case "P093D":
			case "P093E":
			case "P093F":
			case "P094A":
			case "P094B":
			case "P094C":
			case "P094D":
			case "P094E":
			case "P094F":
			case "P095A":
			case "P095B":
			case "P095C":
			case "P095D":
			case "P095E":
			case "P095F":
			case "P096A":
			case "P096B":
			case "P096C":
			case "P096D":
			case "P096E":
			case "P096F":
			case "P097A":
			case "P097B":
			case "P097C":
			case "P097D":
			case "P097E":
			case "P097F":
			case "P098A":
			case "P098B":
			case "P098C":
			case "P098D":
			case "P098E":
			case "P098F":
				// Reserved codes return this fixed text, never "". Callers cannot tell a reserved
				// code from an unknown one by checking for emptiness alone.
				correspondingDetail = "ISO/SAE Reserved";
				break;
			// Case labels do not need to be in numeric order. Each label has to be unique across
			// the whole switch, or the file will not compile. Check this before adding a code that
			// may already be in the reserved group above.
			case "P0910":
				correspondingDetail = "Transmission gate select actuator -circuit open";
				break;
			case "P0911":
				correspondingDetail = "Transmission gate select actuator -circuit range/ performance";
				break;
			case "P0912":
				correspondingDetail = "Transmission gate select actuator -circuit low";
				break;
			case "P0913":
				correspondingDetail = "Transmission gate select actuator -circuit high";
				break;
			case "P0914":
				correspondingDetail = "Gear shift position circuit -malfunction";
				break;
			case "P0915":
				correspondingDetail = "Gear shift position circuit -range/performance";
				break;
			case "P0916":
				correspondingDetail = "Gear shift position circuit -low";
				break;
			case "P0917":
				correspondingDetail = "Gear shift position circuit -high";
				break;
			case "P0918":
				correspondingDetail = "Gear shift position circuit -intermittent malfunction";
				break;
			case "P0919":
				correspondingDetail = "Gear shift position control -error";
				break;
			case "P0920":
				correspondingDetail = "Gear shift forward actuator -circuit open";
				break;
			case "P0921":
				correspondingDetail = "Gear shift forward actuator -circuit range/performance";
				break;
			case "P0922":
				correspondingDetail = "Gear shift forward actuator -circuit low";
				break;
			case "P0923":
				correspondingDetail = "Gear shift forward actuator -circuit high";
				break;
			case "P0924":
				correspondingDetail = "Gear shift reverse actuator -circuit open";
				break;
			case "P0925":
				correspondingDetail = "Gear shift reverse actuator -circuit range/performance";
				break;
			case "P0926":
				correspondingDetail = "Gear shift reverse actuator -circuit low";
				break;
			case "P0927":
				correspondingDetail = "Gear shift reverse actuator -circuit high";
				break;
			case "P0928":
				correspondingDetail = "Gear Shift Lock Solenoid/Actuator Control Circuit \"A\" Open";
				break;
			case "P0929":
				correspondingDetail = "Gear Shift Lock Solenoid/Actuator Control Circuit \"A\" Range/Performance";
				break;
			// The last digit can be a hex letter, so "P092A" is a separate key from "P0920".
			// Because the match is on the whole string, it never falls back to a nearby numeric
			// code.
			case "P092A":
				correspondingDetail = "Gear Shift Lock Solenoid/Actuator Control Circuit \"B\"/Open";
				break;
			case "P092B":
				correspondingDetail = "Gear Shift Lock Solenoid/Actuator Control Circuit \"B\" Range/Performance";
				break;
			case "P092C":
				correspondingDetail = "Gear Shift Lock Solenoid/Actuator Control Circuit \"B\" Low";
				break;
			case "P092D":
				correspondingDetail = "Gear Shift Lock Solenoid/Actuator Control Circuit \"B\" High";
				break;
			case "P0930":
				correspondingDetail = "Gear shift lock solenoid -circuit low";
				break;
			case "P0931":
				correspondingDetail = "Gear shift lock solenoid -circuit high";
				break;
			case "P0932":
				correspondingDetail = "Hydraulic pressure sensor -circuit malfunction";
				break;
			case "P0933":
				correspondingDetail = "Hydraulic pressure sensor -range/performance";
				break;
			case "P0934":
				correspondingDetail = "Hydraulic pressure sensor -circuit low input";
				break;
			case "P0935":
				correspondingDetail = "Hydraulic pressure sensor -circuit high input";
				break;
			case "P0936":
				correspondingDetail = "Hydraulic pressure sensor -circuit intermittent";
				break;
			case "P0937":
				correspondingDetail = "Hydraulic oil temperature sensor -circuit malfunction";
				break;
			case "P0938":
				correspondingDetail = "Hydraulic oil temperature sensor -range/performance";
				break;
			case "P0939":
				correspondingDetail = "Hydraulic oil temperature sensor -circuit low input";
				break;
			case "P0940":
				correspondingDetail = "Hydraulic oil temperature sensor -circuit high input";
				break;
			case "P0941":
				correspondingDetail = "Hydraulic oil temperature sensor -circuit intermittent";
				break;
			case "P0942":
				correspondingDetail = "Hydraulic pressure unit";
				break;
			case "P0943":
				correspondingDetail = "Hydraulic pressure unit -cycling period too short";
				break;
			case "P0944":
				correspondingDetail = "Hydraulic pressure unit -loss of pressure";
				break;
			case "P0945":
				// The doubled dash is part of the returned text, and callers get it exactly as
				// written.
				correspondingDetail = "Hydraulic pump relay - -circuit open";
				break;
			case "P0946":
				correspondingDetail = "Hydraulic pump relay -circuit range/performance";
				break;
			case "P0947":
				correspondingDetail = "Hydraulic pump relay -circuit low";
				break;
			case "P0948":
				correspondingDetail = "Hydraulic pump relay -circuit high";
				break;
			case "P0949":
				// This text has no "(ASM)" marker, unlike the neighbouring ASM entries. Any caller
				// that matches on substrings of the description will see that difference.
				correspondingDetail = "Auto Shift Manual Adaptive Learning Not Complete";
				break;
			case "P0950":
				correspondingDetail = "Auto Shift Manual (ASM) control circuit";
				break;
			case "P0951":
				correspondingDetail = "Auto Shift Manual (ASM) control circuit -range/performance";
				break;
			case "P0952":
				correspondingDetail = "Auto Shift Manual (ASM) control circuit -low";
				break;
			case "P0953":
				correspondingDetail = "Auto Shift Manual (ASM) control circuit -high";
				break;
			case "P0954":
				correspondingDetail = "Auto Shift Manual (ASM) -intermittent circuit malfunction";
				break;
			case "P0955":
				correspondingDetail = "Auto Shift Manual (ASM) mode circuit -malfunction";
				break;
			case "P0956":
				correspondingDetail = "Auto Shift Manual (ASM) mode circuit -range/performance";
				break;
			case "P0957":
				correspondingDetail = "Auto Shift Manual (ASM) mode circuit -low";
				break;
			case "P0958":
				correspondingDetail = "Auto Shift Manual (ASM) mode circuit -high";
				break;
			case "P0959":
				correspondingDetail = "Auto Shift Manual (ASM) mode circuit -intermittent circuit malfunction";
				break;
			case "P0960":
				// Solenoids A, B and C each take four consecutive codes: open, range/performance,
				// low, high. Example: C starts at P0968, so its high code is P0968 + 3 = P0971.
				correspondingDetail = "Pressure control (PC) solenoid A -control circuit open";
				break;
			case "P0961":
				correspondingDetail = "Pressure control (PC) solenoid A -control circuit range/performance";
				break;
			case "P0962":
				correspondingDetail = "Pressure control (PC) solenoid A -control circuit low";
				break;
			case "P0963":
				correspondingDetail = "Pressure control (PC) solenoid A -control circuit high";
				break;
			case "P0964":
				correspondingDetail = "Pressure control (PC) solenoid B -control circuit open";
				break;
			case "P0965":
				correspondingDetail = "Pressure control (PC) solenoid B -control circuit range/performance";
				break;
			case "P0966":
				correspondingDetail = "Pressure control (PC) solenoid B -control circuit low";
				break;
			case "P0967":
				correspondingDetail = "Pressure control (PC) solenoid B -control circuit high";
				break;
			case "P0968":
				correspondingDetail = "Pressure control (PC) solenoid C -control circuit open";
				break;
			case "P0969":
				correspondingDetail = "Pressure control (PC) solenoid C -control circuit range/ performance";
				break;
			case "P0970":
				correspondingDetail = "Pressure control (PC) solenoid C -control circuit low";
				break;
			case "P0971":
				correspondingDetail = "Pressure control (PC) solenoid C -control circuit high";
				break;
			case "P0972":
				// Shift solenoids A-F each take three consecutive codes: range/performance, low,
				// high. Example: B starts at P0975, so its high code is P0977. F starts at P0997,
				// which is why G and H continue in the 99A-99F hex slots instead of decimal.
				correspondingDetail = "Shift solenoid (SS) A -control circuit range/performance";
				break;
			case "P0973":
				correspondingDetail = "Shift solenoid (SS) A -control circuit low";
				break;
			case "P0974":
				correspondingDetail = "Shift solenoid (SS) A -control circuit high";
				break;
			case "P0975":
				correspondingDetail = "Shift solenoid (SS) B -control circuit range/performance";
				break;
			case "P0976":
				correspondingDetail = "Shift solenoid (SS) B -control circuit low";
				break;
			case "P0977":
				correspondingDetail = "Shift solenoid (SS) B -control circuit high";
				break;
			case "P0978":
				correspondingDetail = "Shift solenoid (SS) C -control circuit range/performance";
				break;
			case "P0979":
				correspondingDetail = "Shift solenoid (SS) C -control circuit low";
				break;
			case "P0980":
				correspondingDetail = "Shift solenoid (SS) C -control circuit high";
				break;
			case "P0981":
				correspondingDetail = "Shift solenoid (SS) D -control circuit range/performance";
				break;
			case "P0982":
				correspondingDetail = "Shift solenoid (SS) D -control circuit low";
				break;
			case "P0983":
				correspondingDetail = "Shift solenoid (SS) D -control circuit high";
				break;
			case "P0984":
				correspondingDetail = "Shift solenoid (SS) E -control circuit range/performance";
				break;
			case "P0985":
				correspondingDetail = "Shift solenoid (SS) E -control circuit low";
				break;
			case "P0986":
				correspondingDetail = "Shift solenoid (SS) E -control circuit high";
				break;
			case "P0987":
				// Sensors E and F each take five consecutive codes, ending with intermittent.
				// Example: E runs from P0987 to P0991, and F from P0992 to P0996.
				correspondingDetail = "Transmission fluid pressure (TFP) sensor E circuit malfunction";
				break;
			case "P0988":
				correspondingDetail = "Transmission fluid pressure (TFP) sensor E -circuit range/performance";
				break;
			case "P0989":
				correspondingDetail = "Transmission fluid pressure (TFP) sensor E -circuit low";
				break;
			case "P0990":
				correspondingDetail = "Transmission fluid pressure (TFP) sensor E -circuit high";
				break;
			case "P0991":
				correspondingDetail = "Transmission fluid pressure (TFP) sensor E -circuit intermittent";
				break;
			case "P0992":
				correspondingDetail = "Transmission fluid pressure (TFP) sensor F -circuit malfunction";
				break;
			case "P0993":
				correspondingDetail = "Transmission fluid pressure (TFP) sensor F circuit range/performance";
				break;
			case "P0994":
				correspondingDetail = "Transmission fluid pressure (TFP) sensor F -circuit low";
				break;
			case "P0995":
				correspondingDetail = "Transmission fluid pressure (TFP) sensor F -circuit high";
				break;
			case "P0996":
				correspondingDetail = "Transmission fluid pressure (TFP) sensor F circuit intermittent";
				break;
			case "P0997":
				correspondingDetail = "Shift solenoid (SS) F -control circuit range/performance";
				break;
			case "P0998":
				correspondingDetail = "Shift solenoid (SS) F -control circuit low";
				break;
			case "P0999":
				correspondingDetail = "Shift solenoid (SS) F -control circuit high";
				break;
			case "P099A":
				correspondingDetail = "Shift Solenoid \"G\" Control Circuit Range/Performance";
				break;
			case "P099B":
				correspondingDetail = "Shift Solenoid \"G\" Control Circuit Low";
				break;
			case "P099C":
				correspondingDetail = "Shift Solenoid \"G\" Control Circuit High";
				break;
			case "P099D":
				correspondingDetail = "Shift Solenoid \"H\" Control Circuit Range/Performance";
				break;
			case "P099E":
				correspondingDetail = "Shift Solenoid \"H\" Control Circuit Low";
				break;
			case "P099F":
				correspondingDetail = "Shift Solenoid \"H\" Control Circuit High";
				break;
		}
		// There is always exactly one return point. A non-null input never throws, and at most one
		// case assigns the result, because every case body ends in a break.
		return correspondingDetail;
	}

    /**
     * Returns the description for one five-character trouble code from P0A00 through P0AFF. A code
     * is matched only when the whole string is equal, with the same letter case, to one of the
     * case labels. A lowercase code such as "p0a1f", or one with surrounding spaces, falls through
     * to the default and returns an empty result. A null argument throws NullPointerException,
     * because a switch on a String calls hashCode on it. Callers that build the code from raw scan
     * bytes should trim it, uppercase it and check it for null before calling.
     */
    public String checkCorrespondingDetailP0A(String trouble_code){
        // Starts as an empty String so that every path returns a non-null value. Unknown codes
        // come back empty rather than null. A caller can test isEmpty() to tell a code with no
        // entry from one with a description, and never needs a null check on the result.
        String interpreted_code = new String();
        // Codes are grouped in blocks of sixteen that share the first four characters, such as
        // P0A0 or P0A1. The fifth character runs 0 to 9 and then A to F, so each block has exactly
        // sixteen labels. For example, P0A0A follows P0A09 and P0A10 starts the next block. New
        // labels must keep the uppercase letter form used here, or they will never match codes
        // written in that form.
        switch (trouble_code) {
            // TROUBLE CODE P0A00x to P0A0Fx - HYBRID/EV PROPULSION SYSTEM
            case "P0A00":
                interpreted_code = "Motor Electronics Coolant Temperature Sensor Circuit";
                break;
            case "P0A01":
                interpreted_code = "Motor Electronics Coolant Temperature Sensor Circuit Range/Performance";
                break;
            case "P0A02":
                interpreted_code = "Motor Electronics Coolant Temperature Sensor Circuit Low";
                break;
            case "P0A03":
                interpreted_code = "Motor Electronics Coolant Temperature Sensor Circuit High";
                break;
            case "P0A04":
                interpreted_code = "Motor Electronics Coolant Temperature Sensor Circuit Intermittent";
                break;
            case "P0A05":
                interpreted_code = "Motor Electronics Coolant Pump \"A\" Control Circuit/Open";
                break;
            case "P0A06":
                interpreted_code = "Motor Electronics Coolant Pump \"A\" Control Circuit Low";
                break;
            case "P0A07":
                interpreted_code = "Motor Electronics Coolant Pump \"A\" Control Circuit High";
                break;
            case "P0A08":
                interpreted_code = "DC/DC Converter Status Circuit";
                break;
            case "P0A09":
                interpreted_code = "DC/DC Converter Status Circuit Low";
                break;
            case "P0A0A":
                interpreted_code = "High Voltage System Interlock Circuit";
                break;
            case "P0A0B":
                interpreted_code = "High Voltage System Interlock Circuit Performance";
                break;
            case "P0A0C":
                interpreted_code = "High Voltage System Interlock Circuit Low";
                break;
            case "P0A0D":
                interpreted_code = "High Voltage System Interlock Circuit High";
                break;
            case "P0A0E":
                interpreted_code = "High Voltage System Interlock Circuit Intermittent";
                break;
            case "P0A0F":
                interpreted_code = "Engine Failed to Start";
                break;

            // TROUBLE CODE P0A10x to P0A1Fx - HYBRID/EV PROPULSION SYSTEM
            case "P0A10":
                interpreted_code = "DC/DC Converter Status Circuit High";
                break;
            case "P0A11":
                interpreted_code = "DC/DC Converter Enable Circuit/Open";
                break;
            case "P0A12":
                interpreted_code = "DC/DC Converter Enable Circuit Low";
                break;
            case "P0A13":
                interpreted_code = "DC/DC Converter Enable Circuit High";
                break;
            case "P0A14":
                interpreted_code = "Engine Mount \"A\" Control Circuit/OpenSAE";
                break;
            case "P0A15":
                interpreted_code = "Engine Mount \"A\" Control Circuit Low";
                break;
            case "P0A16":
                interpreted_code = "Engine Mount \"A\" Control Circuit High";
                break;
            case "P0A17":
                interpreted_code = "Motor Torque Sensor Circuit";
                break;
            case "P0A18":
                interpreted_code = "Motor Torque Sensor Circuit Range/Performance";
                break;
            case "P0A19":
                interpreted_code = "Motor Torque Sensor Circuit Low";
                break;
            case "P0A1A":
                interpreted_code = "Generator Control Module";
                break;
            case "P0A1B":
                interpreted_code = "Drive Motor \"A\" Control Module";
                break;
            case "P0A1C":
                interpreted_code = "Drive Motor \"B\" Control Module";
                break;
            case "P0A1D":
                interpreted_code = "Hybrid Powertrain Control Module";
                break;
            case "P0A1E":
                interpreted_code = "Starter/Generator Control Module";
                break;
            case "P0A1F":
                interpreted_code = "Battery Energy Control Module";
                break;

            // TROUBLE CODE P0A20x to P0A2Fx - HYBRID/EV PROPULSION SYSTEM
            case "P0A20":
                interpreted_code = "Motor Torque Sensor Circuit High";
                break;
            case "P0A21":
                interpreted_code = "Motor Torque Sensor Circuit Intermittent";
                break;
            case "P0A22":
                interpreted_code = "Generator Torque Sensor Circuit";
                break;
            case "P0A23":
                interpreted_code = "Generator Torque Sensor Circuit Range/Performance";
                break;
            case "P0A24":
                interpreted_code = "Generator Torque Sensor Circuit Low";
                break;
            case "P0A25":
                interpreted_code = "Generator Torque Sensor Circuit High";
                break;
            case "P0A26":
                interpreted_code = "Generator Torque Sensor Circuit Intermittent";
                break;
            case "P0A27":
                interpreted_code = "Hybrid Battery Power Off Circuit";
                break;
            case "P0A28":
                interpreted_code = "Hybrid Battery Power Off Circuit Low";
                break;
            case "P0A29":
                interpreted_code = "Hybrid Battery Power Off Circuit High";
                break;
            case "P0A2A":
                interpreted_code = "Drive Motor \"A\" Temperature Sensor Circuit";
                break;
            case "P0A2B":
                interpreted_code = "Drive Motor \"A\" Temperature Sensor Circuit Range/Performance";
                break;
            case "P0A2C":
                interpreted_code = "Drive Motor \"A\" Temperature Sensor Circuit Low";
                break;
            case "P0A2D":
                interpreted_code = "Drive Motor \"A\" Temperature Sensor Circuit High";
                break;
            case "P0A2E":
                interpreted_code = "Drive Motor \"A\" Temperature Sensor Circuit Intermittent";
                break;
            case "P0A2F":
                interpreted_code = "Drive Motor \"A\" Over Temperature";
                break;

            // TROUBLE CODE P0A30x to P0A3Fx - HYBRID/EV PROPULSION SYSTEM
            case "P0A30":
                interpreted_code = "Drive Motor \"B\" Temperature Sensor Circuit";
                break;
            case "P0A31":
                interpreted_code = "Drive Motor \"B\" Temperature Sensor Circuit Range/Performance";
                break;
            case "P0A32":
                interpreted_code = "Drive Motor \"B\" Temperature Sensor Circuit Low";
                break;
            case "P0A33":
                interpreted_code = "Drive Motor \"B\" Temperature Sensor Circuit High";
                break;
            case "P0A34":
                interpreted_code = "Drive Motor \"B\" Temperature Sensor Circuit Intermittent";
                break;
            case "P0A35":
                interpreted_code = "Drive Motor \"B\" Over Temperature";
                break;
            case "P0A36":
                interpreted_code = "Generator Temperature Sensor Circuit";
                break;
            case "P0A37":
                interpreted_code = "Generator Temperature Sensor Circuit Range/Performance";
                break;
            case "P0A38":
                interpreted_code = "Generator Temperature Sensor Circuit Low";
                break;
            case "P0A39":
                interpreted_code = "Generator Temperature Sensor Circuit High";
                break;
            case "P0A3A":
                interpreted_code = "Generator Temperature Sensor Circuit Intermittent";
                break;
            case "P0A3B":
                interpreted_code = "Generator Over Temperature";
                break;
            case "P0A3C":
                interpreted_code = "Drive Motor \"A\" Inverter Over Temperature";
                break;
            case "P0A3D":
                interpreted_code = "Drive Motor \"B\" Inverter Over Temperature";
                break;
            case "P0A3E":
                interpreted_code = "Generator Inverter Over Temperature";
                break;
            case "P0A3F":
                interpreted_code = "Drive Motor \"A\" Position Sensor Circuit";
                break;

            // TROUBLE CODE P0A40x to P0A4Fx - HYBRID/EV PROPULSION SYSTEM
            case "P0A40":
                interpreted_code = "Drive Motor \"A\" Position Sensor Circuit Range/Performance";
                break;
            case "P0A41":
                interpreted_code = "Drive Motor \"A\" Position Sensor Circuit Low";
                break;
            case "P0A42":
                interpreted_code = "Drive Motor \"A\" Position Sensor Circuit High";
                break;
            case "P0A43":
                interpreted_code = "Drive Motor \"A\" Position Sensor Circuit Intermittent";
                break;
            case "P0A44":
                interpreted_code = "Drive Motor \"A\" Position Sensor Circuit Overspeed";
                break;
            case "P0A45":
                interpreted_code = "Drive Motor \"B\" Position Sensor Circuit";
                break;
            case "P0A46":
                interpreted_code = "Drive Motor \"B\" Position Sensor Circuit Range/Performance";
                break;
            case "P0A47":
                interpreted_code = "Drive Motor \"B\" Position Sensor Circuit Low";
                break;
            case "P0A48":
                interpreted_code = "Drive Motor \"B\" Position Sensor Circuit High";
                break;
            case "P0A49":
                interpreted_code = "Drive Motor \"B\" Position Sensor Circuit Intermittent";
                break;
            case "P0A4A":
                interpreted_code = "Drive Motor \"B\" Position Sensor Circuit Overspeed";
                break;
            case "P0A4B":
                interpreted_code = "Generator Position Sensor Circuit";
                break;
            case "P0A4C":
                interpreted_code = "Generator Position Sensor Circuit Range/Performance";
                break;
            case "P0A4D":
                interpreted_code = "Generator Position Sensor Circuit Low";
                break;
            case "P0A4E":
                interpreted_code = "Generator Position Sensor Circuit High";
                break;
            case "P0A4F":
                interpreted_code = "Generator Position Sensor Circuit Intermittent";
                break;

            // TROUBLE CODE P0A50x to P0A5Fx - HYBRID/EV PROPULSION SYSTEM
            case "P0A50":
                interpreted_code = "Generator Position Sensor Circuit Overspeed";
                break;
            case "P0A51":
                interpreted_code = "Drive Motor \"A\" Current Sensor Circuit";
                break;
            case "P0A52":
                interpreted_code = "Drive Motor \"A\" Current Sensor Circuit Range/Performance";
                break;
            case "P0A53":
                interpreted_code = "Drive Motor \"A\" Current Sensor Circuit Low";
                break;
            case "P0A54":
                interpreted_code = "Drive Motor \"A\" Current Sensor Circuit High";
                break;
            case "P0A55":
                interpreted_code = "Drive Motor \"B\" Current Sensor Circuit";
                break;
            case "P0A56":
                interpreted_code = "Drive Motor \"B\" Current Sensor Circuit Range/Performance";
                break;
            case "P0A57":
                interpreted_code = "Drive Motor \"B\" Current Sensor Circuit Low";
                break;
            case "P0A58":
                interpreted_code = "Drive Motor \"B\" Current Sensor Circuit High";
                break;
            case "P0A59":
                interpreted_code = "Generator Current Sensor Circuit";
                break;
            case "P0A5A":
                interpreted_code = "Generator Current Sensor Circuit Range/Performance";
                break;
            case "P0A5B":
                interpreted_code = "Generator Current Sensor Circuit Low";
                break;
            case "P0A5C":
                interpreted_code = "Generator Current Sensor Circuit High";
                break;
            case "P0A5D":
                interpreted_code = "Drive Motor \"A\" Phase U Current";
                break;
            case "P0A5E":
                interpreted_code = "Drive Motor \"A\" Phase U Current Low";
                break;
            case "P0A5F":
                interpreted_code = "Drive Motor \"A\" Phase U Current High";
                break;

            // TROUBLE CODE P0A60x to P0A6Fx - HYBRID/EV PROPULSION SYSTEM
            case "P0A60":
                interpreted_code = "Drive Motor \"A\" Phase V Current";
                break;
            case "P0A61":
                interpreted_code = "Drive Motor \"A\" Phase V Current Low";
                break;
            case "P0A62":
                interpreted_code = "Drive Motor \"A\" Phase V Current High";
                break;
            case "P0A63":
                interpreted_code = "Drive Motor \"A\" Phase W Current";
                break;
            case "P0A64":
                interpreted_code = "Drive Motor \"A\" Phase W Current Low";
                break;
            case "P0A65":
                interpreted_code = "Drive Motor \"A\" Phase W Current High";
                break;
            case "P0A66":
                interpreted_code = "Drive Motor \"B\" Phase U Current";
                break;
            case "P0A67":
                interpreted_code = "Drive Motor \"B\" Phase U Current Low";
                break;
            case "P0A68":
                interpreted_code = "Drive Motor \"B\" Phase U Current High";
                break;
            case "P0A69":
                interpreted_code = "Drive Motor \"B\" Phase V Current";
                break;
            case "P0A6A":
                interpreted_code = "Drive Motor \"B\" Phase V Current Low";
                break;
            case "P0A6B":
                interpreted_code = "Drive Motor \"B\" Phase V Current High";
                break;
            case "P0A6C":
                interpreted_code = "Drive Motor \"B\" Phase W Current";
                break;
            case "P0A6D":
                interpreted_code = "Drive Motor \"B\" Phase W Current Low";
                break;
            case "P0A6E":
                interpreted_code = "Drive Motor \"B\" Phase W Current High";
                break;
            case "P0A6F":
                interpreted_code = "Generator Phase U Current";
                break;

            // TROUBLE CODE P0A70x to P0A7Fx - HYBRID/EV PROPULSION SYSTEM
            case "P0A70":
                interpreted_code = "Generator Phase U Current Low";
                break;
            case "P0A71":
                interpreted_code = "Generator Phase U Current High";
                break;
            case "P0A72":
                interpreted_code = "Generator Phase V Current";
                break;
            case "P0A73":
                interpreted_code = "Generator Phase V Current Low";
                break;
            case "P0A74":
                interpreted_code = "Generator Phase V Current High";
                break;
            case "P0A75":
                interpreted_code = "Generator Phase W Current";
                break;
            case "P0A76":
                interpreted_code = "Generator Phase W Current Low";
                break;
            case "P0A77":
                interpreted_code = "Generator Phase W Current High";
                break;
            case "P0A78":
                interpreted_code = "Drive Motor \"A\" Inverter Performance";
                break;
            case "P0A79":
                interpreted_code = "Drive Motor \"B\" Inverter Performance";
                break;
            case "P0A7A":
                interpreted_code = "Generator Inverter Performance";
                break;
            case "P0A7B":
                interpreted_code = "Battery Energy Control Module Requested MIL Illumination";
                break;
            case "P0A7C":
                interpreted_code = "Motor Electronics Over Temperature";
                break;
            case "P0A7D":
                interpreted_code = "Hybrid Battery Pack State of Charge Low";
                break;
            case "P0A7E":
                interpreted_code = "Hybrid Battery Pack Over Temperature";
                break;
            case "P0A7F":
                interpreted_code = "Hybrid Battery Pack Deterioration";
                break;

            // TROUBLE CODE P0A80x to P0A8Fx - HYBRID/EV PROPULSION SYSTEM
            case "P0A80":
                interpreted_code = "Replace Hybrid Battery Pack";
                break;
            case "P0A81":
                interpreted_code = "Hybrid Battery Pack Cooling Fan 1 Control Circuit/Open";
                break;
            case "P0A82":
                interpreted_code = "Hybrid Battery Pack Cooling Fan 1 Performance/Stuck Off";
                break;
            case "P0A83":
                interpreted_code = "Hybrid Battery Pack Cooling Fan 1 Stuck On";
                break;
            case "P0A84":
                interpreted_code = "Hybrid Battery Pack Cooling Fan 1 Control Circuit Low";
                break;
            case "P0A85":
                interpreted_code = "Hybrid Battery Pack Cooling Fan 1 Control Circuit High";
                break;
            case "P0A86":
                interpreted_code = "14 Volt Power Module Current Sensor Circuit";
                break;
            case "P0A87":
                interpreted_code = "14 Volt Power Module Current Sensor Circuit Range/Performance";
                break;
            case "P0A88":
                interpreted_code = "14 Volt Power Module Current Sensor Circuit Low";
                break;
            case "P0A89":
                interpreted_code = "14 Volt Power Module Current Sensor Circuit High";
                break;
            case "P0A8A":
                interpreted_code = "14 Volt Power Module Current Sensor Circuit Intermittent";
                break;
            case "P0A8B":
                interpreted_code = "14 Volt Power Module System Voltage";
                break;
            case "P0A8C":
                interpreted_code = "14 Volt Power Module System Voltage Unstable";
                break;
            case "P0A8D":
                interpreted_code = "14 Volt Power Module System Voltage Low";
                break;
            case "P0A8E":
                interpreted_code = "14 Volt Power Module System Voltage High";
                break;
            case "P0A8F":
                interpreted_code = "14 Volt Power Module System Performance";
                break;

            // TROUBLE CODE P0A90x to P0A9Fx - HYBRID/EV PROPULSION SYSTEM
            case "P0A90":
                interpreted_code = "Drive Motor \"A\" Performance";
                break;
            case "P0A91":
                interpreted_code = "Drive Motor \"B\" Performance";
                break;
            case "P0A92":
                interpreted_code = "Hybrid Generator Performance";
                break;
            case "P0A93":
                interpreted_code = "Inverter \"A\" Cooling System Performance";
                break;
            case "P0A94":
                interpreted_code = "DC/DC Converter Performance";
                break;
            case "P0A95":
                interpreted_code = "High Voltage Fuse";
                break;
            case "P0A96":
                interpreted_code = "Hybrid Battery Pack Cooling Fan 2 Control Circuit/Open";
                break;
            case "P0A97":
                interpreted_code = "Hybrid Battery Pack Cooling Fan 2 Performance/Stuck Off";
                break;
            case "P0A98":
                interpreted_code = "Hybrid Battery Pack Cooling Fan 2 Stuck On";
                break;
            case "P0A99":
                interpreted_code = "Hybrid Battery Pack Cooling Fan 2 Control Circuit Low";
                break;
            case "P0A9A":
                interpreted_code = "Hybrid Battery Pack Cooling Fan 2 Control Circuit High";
                break;
            case "P0A9B":
                interpreted_code = "Hybrid Battery Temperature Sensor \"A\" Circuit";
                break;
            case "P0A9C":
                interpreted_code = "Hybrid Battery Temperature Sensor \"A\" Range/Performance";
                break;
            case "P0A9D":
                interpreted_code = "Hybrid Battery Temperature Sensor \"A\" Circuit Low";
                break;
            case "P0A9E":
                interpreted_code = "Hybrid Battery Temperature Sensor \"A\" Circuit High";
                break;
            case "P0A9F":
                interpreted_code = "Hybrid Battery Temperature Sensor \"A\" Circuit Intermittent/Erratic";
                break;

            // TROUBLE CODE P0AA0x to P0AAFx - HYBRID/EV PROPULSION SYSTEM
            case "P0AA0":
                interpreted_code = "Hybrid Battery Positive Contactor Circuit";
                break;
            case "P0AA1":
                interpreted_code = "Hybrid Battery Positive Contactor Circuit Stuck Closed";
                break;
            case "P0AA2":
                interpreted_code = "Hybrid Battery Positive Contactor Circuit Stuck Open";
                break;
            case "P0AA3":
                interpreted_code = "Hybrid Battery Negative Contactor Circuit";
                break;
            case "P0AA4":
                interpreted_code = "Hybrid Battery Negative Contactor Circuit Stuck Closed";
                break;
            case "P0AA5":
                interpreted_code = "Hybrid Battery Negative Contactor Circuit Stuck Open";
                break;
            case "P0AA6":
                interpreted_code = "Hybrid Battery Voltage System Isolation Fault";
                break;
            case "P0AA7":
                interpreted_code = "Hybrid Battery Voltage Isolation Sensor Circuit";
                break;
            case "P0AA8":
                interpreted_code = "Hybrid Battery Voltage Isolation Sensor Circuit Range/Performance";
                break;
            case "P0AA9":
                interpreted_code = "Hybrid Battery Voltage Isolation Sensor Circuit Low";
                break;
            case "P0AAA":
                interpreted_code = "Hybrid Battery Voltage Isolation Sensor Circuit High";
                break;
            case "P0AAB":
                interpreted_code = "Hybrid Battery Voltage Isolation Sensor Circuit Intermittent/Erratic";
                break;
            case "P0AAC":
                interpreted_code = "Hybrid Battery Pack Air Temperature Sensor \"A\" Circuit";
                break;
            case "P0AAD":
                interpreted_code = "Hybrid Battery Pack Air Temperature Sensor \"A\" Circuit Range/Performance";
                break;
            case "P0AAE":
                interpreted_code = "Hybrid Battery Pack Air Temperature Sensor \"A\" Circuit Low";
                break;
            case "P0AAF":
                interpreted_code = "Hybrid Battery Pack Air Temperature Sensor \"A\" Circuit High";
                break;

            // TROUBLE CODE P0AB0x to P0ABFx - HYBRID/EV PROPULSION SYSTEM
            case "P0AB0":
                interpreted_code = "Hybrid Battery Pack Air Temperature Sensor \"A\" Circuit Intermittent/Erratic";
                break;
            case "P0AB1":
                interpreted_code = "Hybrid Battery Pack Air Temperature Sensor \"B\" Circuit";
                break;
            case "P0AB2":
                interpreted_code = "Hybrid Battery Pack Air Temperature Sensor \"B\" Circuit Range/Performance";
                break;
            case "P0AB3":
                interpreted_code = "Hybrid Battery Pack Air Temperature Sensor \"B\" Circuit Low";
                break;
            case "P0AB4":
                interpreted_code = "Hybrid Battery Pack Air Temperature Sensor \"B\" Circuit High";
                break;
            case "P0AB5":
                interpreted_code = "Hybrid Battery Pack Air Temperature Sensor \"B\" Circuit Intermittent/Erratic";
                break;
            case "P0AB6":
                interpreted_code = "Engine Mount \"B\" Control Circuit/Open";
                break;
            case "P0AB7":
                interpreted_code = "Engine Mount \"B\" Control Circuit Low";
                break;
            case "P0AB8":
                interpreted_code = "Engine Mount \"B\" Control Circuit High";
                break;
            case "P0AB9":
                interpreted_code = "Hybrid System Performance";
                break;
            case "P0ABA":
                interpreted_code = "Hybrid Battery Pack Voltage Sense \"A\" Circuit";
                break;
            case "P0ABB":
                interpreted_code = "Hybrid Battery Pack Voltage Sense \"A\" Circuit Range/Performance";
                break;
            case "P0ABC":
                interpreted_code = "Hybrid Battery Pack Voltage Sense \"A\" Circuit Low";
                break;
            case "P0ABD":
                interpreted_code = "Hybrid Battery Pack Voltage Sense \"A\" Circuit High";
                break;
            case "P0ABE":
                interpreted_code = "Hybrid Battery Pack Voltage Sense \"A\" Circuit Intermittent/Erratic";
                break;
            case "P0ABF":
                interpreted_code = "Hybrid Battery Pack Current Sensor \"A\" Circuit";
                break;

            // TROUBLE CODE P0AC0x to P0ACFx - HYBRID/EV PROPULSION SYSTEM
            case "P0AC0":
                interpreted_code = "Hybrid Battery Pack Current Sensor \"A\" Circuit Range/Performance";
                break;
            case "P0AC1":
                interpreted_code = "Hybrid Battery Pack Current Sensor \"A\" Circuit Low";
                break;
            case "P0AC2":
                interpreted_code = "Hybrid Battery Pack Current Sensor \"A\" Circuit High";
                break;
            case "P0AC3":
                interpreted_code = "Hybrid Battery Pack Current Sensor \"A\" Circuit Intermittent/Erratic";
                break;
            case "P0AC4":
                interpreted_code = "Hybrid Powertrain Control Module Requested MIL Illumination";
                break;
            case "P0AC5":
                interpreted_code = "Hybrid Battery Temperature Sensor \"B\" Circuit";
                break;
            case "P0AC6":
                interpreted_code = "Hybrid Battery Temperature Sensor \"B\" Range/Performance";
                break;
            case "P0AC7":
                interpreted_code = "Hybrid Battery Temperature Sensor \"B\" Circuit Low";
                break;
            case "P0AC8":
                interpreted_code = "Hybrid Battery Temperature Sensor \"B\" Circuit High";
                break;
            case "P0AC9":
                interpreted_code = "Hybrid Battery Temperature Sensor \"B\" Circuit Intermittent/Erratic";
                break;
            case "P0ACA":
                interpreted_code = "Hybrid Battery Temperature Sensor \"C\" Circuit";
                break;
            case "P0ACB":
                interpreted_code = "Hybrid Battery Temperature Sensor \"C\" Range/Performance";
                break;
            case "P0ACC":
                interpreted_code = "Hybrid Battery Temperature Sensor \"C\" Circuit Low";
                break;
            case "P0ACD":
                interpreted_code = "Hybrid Battery Temperature Sensor \"C\" Circuit High";
                break;
            case "P0ACE":
                interpreted_code = "Hybrid Battery Temperature Sensor \"C\" Circuit Intermittent/Erratic";
                break;
            case "P0ACF":
                interpreted_code = "Hybrid Battery Pack Cooling Fan 3 Control Circuit/Open";
                break;

            // TROUBLE CODE P0AD0x to P0ADFx - HYBRID/EV PROPULSION SYSTEM
            case "P0AD0":
                interpreted_code = "Hybrid Battery Pack Cooling Fan 3 Performance/Stuck Off";
                break;
            case "P0AD1":
                interpreted_code = "Hybrid Battery Pack Cooling Fan 3 Stuck On";
                break;
            case "P0AD2":
                interpreted_code = "Hybrid Battery Pack Cooling Fan 3 Control Circuit Low";
                break;
            case "P0AD3":
                interpreted_code = "Hybrid Battery Pack Cooling Fan 3 Control Circuit High";
                break;
            case "P0AD4":
                interpreted_code = "Hybrid Battery Pack Air Flow System Insufficient Air Flow";
                break;
            case "P0AD5":
                interpreted_code = "Hybrid Battery Pack Air Flow Valve \"A\" Control Circuit/Open";
                break;
            case "P0AD6":
                interpreted_code = "Hybrid Battery Pack Air Flow Valve \"A\" Control Circuit Range/Performance";
                break;
            case "P0AD7":
                interpreted_code = "Hybrid Battery Pack Air Flow Valve \"A\" Control Circuit Low";
                break;
            case "P0AD8":
                interpreted_code = "Hybrid Battery Pack Air Flow Valve \"A\" Control Circuit High";
                break;
            case "P0AD9":
                interpreted_code = "Hybrid Battery Positive Contactor Control Circuit/Open";
                break;
            case "P0ADA":
                interpreted_code = "Hybrid Battery Positive Contactor Control Circuit Range/Performance";
                break;
            case "P0ADB":
                interpreted_code = "Hybrid Battery Positive Contactor Control Circuit Low";
                break;
            case "P0ADC":
                interpreted_code = "Hybrid Battery Positive Contactor Control Circuit High";
                break;
            case "P0ADD":
                interpreted_code = "Hybrid Battery Negative Contactor Control Circuit/Open";
                break;
            case "P0ADE":
                interpreted_code = "Hybrid Battery Negative Contactor Control Circuit Range/Performance";
                break;
            case "P0ADF":
                interpreted_code = "Hybrid Battery Negative Contactor Control Circuit Low";
                break;

            // TROUBLE CODE P0AE0x to P0AEFx - HYBRID/EV PROPULSION SYSTEM
            case "P0AE0":
                interpreted_code = "Hybrid Battery Negative Contactor Control Circuit High";
                break;
            case "P0AE1":
                interpreted_code = "Hybrid Battery Precharge Contactor Circuit";
                break;
            case "P0AE2":
                interpreted_code = "Hybrid Battery Precharge Contactor Circuit Stuck Closed";
                break;
            case "P0AE3":
                interpreted_code = "Hybrid Battery Precharge Contactor Circuit Stuck Open";
                break;
            case "P0AE4":
                interpreted_code = "Hybrid Battery Precharge Contactor Control Circuit";
                break;
            case "P0AE5":
                interpreted_code = "Hybrid Battery Precharge Contactor Control Circuit Range/Performance";
                break;
            case "P0AE6":
                interpreted_code = "Hybrid Battery Precharge Contactor Control Circuit Low";
                break;
            case "P0AE7":
                interpreted_code = "Hybrid Battery Precharge Contactor Control Circuit High";
                break;
            case "P0AE8":
                interpreted_code = "Hybrid Battery Temperature Sensor \"D\" Circuit";
                break;
            case "P0AE9":
                interpreted_code = "Hybrid Battery Temperature Sensor \"D\" Range/Performance";
                break;
            case "P0AEA":
                interpreted_code = "Hybrid Battery Temperature Sensor \"D\" Circuit Low";
                break;
            case "P0AEB":
                interpreted_code = "Hybrid Battery Temperature Sensor \"D\" Circuit High";
                break;
            case "P0AEC":
                interpreted_code = "Hybrid Battery Temperature Sensor \"D\" Circuit Intermittent/Erratic";
                break;
            case "P0AED":
                interpreted_code = "Drive Motor Inverter Temperature Sensor \"A\" Circuit";
                break;
            case "P0AEE":
                interpreted_code = "Drive Motor Inverter Temperature Sensor \"A\" Circuit Range/Performance";
                break;
            case "P0AEF":
                interpreted_code = "Drive Motor Inverter Temperature Sensor \"A\" Circuit Low";
                break;

            // TROUBLE CODE P0AF0x to P0AFFx - HYBRID/EV PROPULSION SYSTEM
            case "P0AF0":
                interpreted_code = "Drive Motor Inverter Temperature Sensor \"A\" Circuit High";
                break;
            case "P0AF1":
                interpreted_code = "Drive Motor Inverter Temperature Sensor \"A\" Circuit Intermittent/Erratic";
                break;
            case "P0AF2":
                interpreted_code = "Drive Motor Inverter Temperature Sensor \"B\" Circuit";
                break;
            case "P0AF3":
                interpreted_code = "Drive Motor Inverter Temperature Sensor \"B\" Circuit Range/Performance";
                break;
            case "P0AF4":
                interpreted_code = "Drive Motor Inverter Temperature Sensor \"B\" Circuit Low";
                break;
            case "P0AF5":
                interpreted_code = "Drive Motor Inverter Temperature Sensor \"B\" Circuit High";
                break;
            case "P0AF6":
                interpreted_code = "Drive Motor Inverter Temperature Sensor \"B\" Circuit Intermittent/Erratic";
                break;
            case "P0AF7":
                interpreted_code = "14 Volt Power Module Internal Temperature Too High";
                break;
            case "P0AF8":
                interpreted_code = "Hybrid Battery System Voltage";
                break;
            case "P0AF9":
                interpreted_code = "Hybrid Battery System Voltage Unstable";
                break;
            case "P0AFA":
                interpreted_code = "Hybrid Battery System Voltage Low";
                break;
            case "P0AFB":
                interpreted_code = "Hybrid Battery System Voltage High";
                break;
            case "P0AFC":
                interpreted_code = "Hybrid Battery Pack Sensor Module";
                break;
            case "P0AFD":
                interpreted_code = "Hybrid Battery Pack Temperature Too Low";
                break;
            case "P0AFE":
                interpreted_code = "Hybrid Battery System Voltage Too Low for Voltage Step Up Conversion";
                break;
            case "P0AFF":
                interpreted_code = "System Voltage Too Low for Voltage Step Down Conversion";
                break;

            // Any string without a matching label ends here, including codes that are too short or
            // too long and those in other ranges. The empty initial value is then returned
            // unchanged.
            default:
                break;
        }
        // Every path returns a non-null String. A matched code gives one of the literal
        // descriptions above, and an unmatched code gives the empty value set at the start.
        return interpreted_code;
    }

    /**
     * Maps a P0B diagnostic trouble code string to its description text;
     * returns an empty string for unknown codes.
     */
    public String checkCorrespondingDetailP0B(String input){
        // Starts as the empty string, so any input that matches no case below comes back as ""
        // rather than null.
        String detail=new String();

            // A switch on a String throws NullPointerException when input is null, so callers must
            // pass a non-null code; the empty-string fallback covers only non-null codes that
            // match no case.
            switch (input){
                // Every case assigns detail and then breaks. If a break is left out, control falls
                // into the next case, and its text overwrites this one.
                case "P0B00":
                    detail="Auxiliary Transmission Fluid Pump Motor Phase U Current";
                    break;

                case "P0B01":
                    detail="Auxiliary Transmission Fluid Pump Motor Phase U Current Low";
                    break;

                case "P0B02":
                    detail="Auxiliary Transmission Fluid Pump Motor Phase U Current High";
                    break;

                case "P0B03":
                    detail="Auxiliary Transmission Fluid Pump Motor Phase V Current";
                    break;

                case "P0B04":
                    detail="Auxiliary Transmission Fluid Pump Motor Phase V Current Low";
                    break;

                case "P0B05":
                    detail="Auxiliary Transmission Fluid Pump Motor Phase V Current High";
                    break;

                case "P0B06":
                    detail="Auxiliary Transmission Fluid Pump Motor Phase W Current";
                    break;

                case "P0B07":
                    detail="Auxiliary Transmission Fluid Pump Motor Phase W Current Low";
                    break;

                case "P0B08":
                    detail="Auxiliary Transmission Fluid Pump Motor Phase W Current High";
                    break;

                case "P0B09":
                    detail="Auxiliary Transmission Fluid Pump Motor Supply Voltage Circuit/Open";
                    break;

                case "P0B0A":
                    detail="Auxiliary Transmission Fluid Pump Motor Supply Voltage Circuit Low";
                    break;

                case "P0B0B":
                    detail="Auxiliary Transmission Fluid Pump Motor Supply Voltage Circuit High";
                    break;

                case "P0B0C":
                    detail="Auxiliary Transmission Fluid Pump Hydraulic Leakage";
                    break;

                case "P0B0D":
                    detail="Auxiliary Transmission Fluid Pump Motor Control Module";
                    break;

                // P0B0E to P0B13 cover pack current sensor "B". The order is base,
                // Range/Performance, Low, High, Intermittent/Erratic, and the group ends with the
                // "A"/"B" correlation code.
                case "P0B0E":
                    detail="Hybrid Battery Pack Current Sensor \"B\" Circuit";
                    break;

                case "P0B0F":
                    detail="Hybrid Battery Pack Current Sensor \"B\" Circuit Range/Performance";
                    break;

                case "P0B10":
                    detail="Hybrid Battery Pack Current Sensor \"B\" Circuit Low";
                    break;

                case "P0B11":
                    detail="Hybrid Battery Pack Current Sensor \"B\" Circuit High";
                    break;

                case "P0B12":
                    detail="Hybrid Battery Pack Current Sensor \"B\" Circuit Intermittent/Erratic";
                    break;

                case "P0B13":
                    detail="Hybrid Battery Pack Current Sensor \"A\"/\"B\" Correlation";
                    break;

                // Pack voltage sense "B", "C" and "D" each take five codes in the same order as
                // the current sensor group.
                case "P0B14":
                    detail="Hybrid Battery Pack Voltage Sense \"B\" Circuit";
                    break;

                case "P0B15":
                    detail="Hybrid Battery Pack Voltage Sense \"B\" Circuit Range/Performance";
                    break;

                case "P0B16":
                    detail="Hybrid Battery Pack Voltage Sense \"B\" Circuit Low";
                    break;

                case "P0B17":
                    detail="Hybrid Battery Pack Voltage Sense \"B\" Circuit High";
                    break;

                case "P0B18":
                    detail="Hybrid Battery Pack Voltage Sense \"B\" Circuit Intermittent/Erratic";
                    break;

                case "P0B19":
                    detail="Hybrid Battery Pack Voltage Sense \"C\" Circuit";
                    break;

                case "P0B1A":
                    detail="Hybrid Battery Pack Voltage Sense \"C\" Circuit Range/Performance";
                    break;

                case "P0B1B":
                    detail="Hybrid Battery Pack Voltage Sense \"C\" Circuit Low";
                    break;

                case "P0B1C":
                    detail="Hybrid Battery Pack Voltage Sense \"C\" Circuit High";
                    break;

                case "P0B1D":
                    detail="Hybrid Battery Pack Voltage Sense \"C\" Circuit Intermittent/Erratic";
                    break;

                case "P0B1E":
                    detail="Hybrid Battery Pack Voltage Sense \"D\" Circuit";
                    break;

                case "P0B1F":
                    detail="Hybrid Battery Pack Voltage Sense \"D\" Circuit Range/Performance";
                    break;

                case "P0B20":
                    detail="Hybrid Battery Pack Voltage Sense \"D\" Circuit Low";
                    break;

                case "P0B21":
                    detail="Hybrid Battery Pack Voltage Sense \"D\" Circuit High";
                    break;

                case "P0B22":
                    detail="Hybrid Battery Pack Voltage Sense \"D\" Circuit Intermittent/Erratic";
                    break;

                // Batteries "A" to "D" each take four codes in the order base, Unstable, Low,
                // High.
                case "P0B23":
                    detail="Hybrid Battery \"A\" Voltage";
                    break;

                case "P0B24":
                    detail="Hybrid Battery \"A\" Voltage Unstable";
                    break;

                case "P0B25":
                    detail="Hybrid Battery \"A\" Voltage Low";
                    break;

                case "P0B26":
                    detail="Hybrid Battery \"A\" Voltage High";
                    break;

                case "P0B27":
                    detail="Hybrid Battery \"B\" Voltage";
                    break;

                case "P0B28":
                    detail="Hybrid Battery \"B\" Voltage Unstable";
                    break;

                case "P0B29":
                    detail="Hybrid Battery \"B\" Voltage Low";
                    break;

                case "P0B2A":
                    detail="Hybrid Battery \"B\" Voltage High";
                    break;

                case "P0B2B":
                    detail="Hybrid Battery \"C\" Voltage";
                    break;

                case "P0B2C":
                    detail="Hybrid Battery \"C\" Voltage Unstable";
                    break;

                case "P0B2D":
                    detail="Hybrid Battery \"C\" Voltage Low";
                    break;

                case "P0B2E":
                    detail="Hybrid Battery \"C\" Voltage High";
                    break;

                case "P0B2F":
                    detail="Hybrid Battery \"D\" Voltage";
                    break;

                case "P0B30":
                    detail="Hybrid Battery \"D\" Voltage Unstable";
                    break;

                case "P0B31":
                    detail="Hybrid Battery \"D\" Voltage Low";
                    break;

                case "P0B32":
                    detail="Hybrid Battery \"D\" Voltage High";
                    break;

                // P0B33 to P0B37 cover the service disconnect. The order here is base,
                // Performance, Low, High, Open; this group has no Range/Performance code.
                case "P0B33":
                    detail="High Voltage Service Disconnect Circuit";
                    break;

                case "P0B34":
                    detail="High Voltage Service Disconnect Circuit Performance";
                    break;

                case "P0B35":
                    detail="High Voltage Service Disconnect Circuit Low";
                    break;

                case "P0B36":
                    detail="High Voltage Service Disconnect Circuit High";
                    break;

                case "P0B37":
                    detail="High Voltage Service Disconnect Open";
                    break;

                // Coolant pump "B" takes three codes: Circuit/Open, Low and High.
                case "P0B38":
                    detail="Motor Electronics Coolant Pump \"B\" Control Circuit/Open";
                    break;

                case "P0B39":
                    detail="Motor Electronics Coolant Pump \"B\" Control Circuit Low";
                    break;

                case "P0B3A":
                    detail="Motor Electronics Coolant Pump \"B\" Control Circuit High";
                    break;

                // Hybrid Battery Voltage Sense "A" through "Z" run in blocks of five codes, in the
                // order base, Range/Performance, Low, High, Intermittent/Erratic.
                case "P0B3B":
                    detail="Hybrid Battery Voltage Sense \"A\" Circuit";
                    break;

                case "P0B3C":
                    detail="Hybrid Battery Voltage Sense \"A\" Circuit Range/Performance";
                    break;

                case "P0B3D":
                    detail="Hybrid Battery Voltage Sense \"A\" Circuit Low";
                    break;

                case "P0B3E":
                    detail="Hybrid Battery Voltage Sense \"A\" Circuit High";
                    break;

                case "P0B3F":
                    detail="Hybrid Battery Voltage Sense \"A\" Circuit Intermittent/Erratic";
                    break;

                case "P0B40":
                    detail="Hybrid Battery Voltage Sense \"B\" Circuit";
                    break;

                case "P0B41":
                    detail="Hybrid Battery Voltage Sense \"B\" Circuit Range/Performance";
                    break;

                case "P0B42":
                    detail="Hybrid Battery Voltage Sense \"B\" Circuit Low";
                    break;

                case "P0B43":
                    detail="Hybrid Battery Voltage Sense \"B\" Circuit High";
                    break;

                case "P0B44":
                    detail="Hybrid Battery Voltage Sense \"B\" Circuit Intermittent/Erratic";
                    break;

                case "P0B45":
                    detail="Hybrid Battery Voltage Sense \"C\" Circuit";
                    break;

                case "P0B46":
                    detail="Hybrid Battery Voltage Sense \"C\" Circuit Range/Performance";
                    break;

                case "P0B47":
                    detail="Hybrid Battery Voltage Sense \"C\" Circuit Low";
                    break;

                case "P0B48":
                    detail="Hybrid Battery Voltage Sense \"C\" Circuit High";
                    break;

                case "P0B49":
                    detail="Hybrid Battery Voltage Sense \"C\" Circuit Intermittent/Erratic";
                    break;

                case "P0B4A":
                    detail="Hybrid Battery Voltage Sense \"D\" Circuit";
                    break;

                case "P0B4B":
                    detail="Hybrid Battery Voltage Sense \"D\" Circuit Range/Performance";
                    break;

                case "P0B4C":
                    detail="Hybrid Battery Voltage Sense \"D\" Circuit Low";
                    break;

                case "P0B4D":
                    detail="Hybrid Battery Voltage Sense \"D\" Circuit High";
                    break;

                case "P0B4E":
                    detail="Hybrid Battery Voltage Sense \"D\" Circuit Intermittent/Erratic";
                    break;

                case "P0B4F":
                    detail="Hybrid Battery Voltage Sense \"E\" Circuit";
                    break;

                case "P0B50":
                    detail="Hybrid Battery Voltage Sense \"E\" Circuit Range/Performance";
                    break;

                case "P0B51":
                    detail="Hybrid Battery Voltage Sense \"E\" Circuit Low";
                    break;

                case "P0B52":
                    detail="Hybrid Battery Voltage Sense \"E\" Circuit High";
                    break;

                case "P0B53":
                    detail="Hybrid Battery Voltage Sense \"E\" Circuit Intermittent/Erratic";
                    break;

                case "P0B54":
                    detail="Hybrid Battery Voltage Sense \"F\" Circuit";
                    break;

                case "P0B55":
                    detail="Hybrid Battery Voltage Sense \"F\" Circuit Range/Performance";
                    break;

                case "P0B56":
                    detail="Hybrid Battery Voltage Sense \"F\" Circuit Low";
                    break;

                case "P0B57":
                    detail="Hybrid Battery Voltage Sense \"F\" Circuit High";
                    break;

                case "P0B58":
                    detail="Hybrid Battery Voltage Sense \"F\" Circuit Intermittent/Erratic";
                    break;

                case "P0B59":
                    detail="Hybrid Battery Voltage Sense \"G\" Circuit";
                    break;

                case "P0B5A":
                    detail="Hybrid Battery Voltage Sense \"G\" Circuit Range/Performance";
                    break;

                case "P0B5B":
                    detail="Hybrid Battery Voltage Sense \"G\" Circuit Low";
                    break;

                case "P0B5C":
                    detail="Hybrid Battery Voltage Sense \"G\" Circuit High";
                    break;

                case "P0B5D":
                    detail="Hybrid Battery Voltage Sense \"G\" Circuit Intermittent/Erratic";
                    break;

                case "P0B5E":
                    detail="Hybrid Battery Voltage Sense \"H\" Circuit";
                    break;

                case "P0B5F":
                    detail="Hybrid Battery Voltage Sense \"H\" Circuit Range/Performance";
                    break;

                case "P0B60":
                    detail="Hybrid Battery Voltage Sense \"H\" Circuit Low";
                    break;

                case "P0B61":
                    detail="Hybrid Battery Voltage Sense \"H\" Circuit High";
                    break;

                case "P0B62":
                    detail="Hybrid Battery Voltage Sense \"H\" Circuit Intermittent/Erratic";
                    break;

                case "P0B63":
                    detail="Hybrid Battery Voltage Sense \"I\" Circuit";
                    break;

                case "P0B64":
                    detail="Hybrid Battery Voltage Sense \"I\" Circuit Range/Performance";
                    break;

                case "P0B65":
                    detail="Hybrid Battery Voltage Sense \"I\" Circuit Low";
                    break;

                case "P0B66":
                    detail="Hybrid Battery Voltage Sense \"I\" Circuit High";
                    break;

                case "P0B67":
                    detail="Hybrid Battery Voltage Sense \"I\" Circuit Intermittent/Erratic";
                    break;

                case "P0B68":
                    detail="Hybrid Battery Voltage Sense \"J\" Circuit";
                    break;

                case "P0B69":
                    detail="Hybrid Battery Voltage Sense \"J\" Circuit Range/Performance";
                    break;

                case "P0B6A":
                    detail="Hybrid Battery Voltage Sense \"J\" Circuit Low";
                    break;

                case "P0B6B":
                    detail="Hybrid Battery Voltage Sense \"J\" Circuit High";
                    break;

                case "P0B6C":
                    detail="Hybrid Battery Voltage Sense \"J\" Circuit Intermittent/Erratic";
                    break;

                case "P0B6D":
                    detail="Hybrid Battery Voltage Sense \"K\" Circuit";
                    break;

                case "P0B6E":
                    detail="Hybrid Battery Voltage Sense \"K\" Circuit Range/Performance";
                    break;

                case "P0B6F":
                    detail="Hybrid Battery Voltage Sense \"K\" Circuit Low";
                    break;

                case "P0B70":
                    detail="Hybrid Battery Voltage Sense \"K\" Circuit High";
                    break;

                case "P0B71":
                    detail="Hybrid Battery Voltage Sense \"K\" Circuit Intermittent/Erratic";
                    break;

                case "P0B72":
                    detail="Hybrid Battery Voltage Sense \"L\" Circuit";
                    break;

                case "P0B73":
                    detail="Hybrid Battery Voltage Sense \"L\" Circuit Range/Performance";
                    break;

                case "P0B74":
                    detail="Hybrid Battery Voltage Sense \"L\" Circuit Low";
                    break;

                case "P0B75":
                    detail="Hybrid Battery Voltage Sense \"L\" Circuit High";
                    break;

                case "P0B76":
                    detail="Hybrid Battery Voltage Sense \"L\" Circuit Intermittent/Erratic";
                    break;

                case "P0B77":
                    detail="Hybrid Battery Voltage Sense \"M\" Circuit";
                    break;

                case "P0B78":
                    detail="Hybrid Battery Voltage Sense \"M\" Circuit Range/Performance";
                    break;

                case "P0B79":
                    detail="Hybrid Battery Voltage Sense \"M\" Circuit Low";
                    break;

                case "P0B7A":
                    detail="Hybrid Battery Voltage Sense \"M\" Circuit High";
                    break;

                case "P0B7B":
                    detail="Hybrid Battery Voltage Sense \"M\" Circuit Intermittent/Erratic";
                    break;

                case "P0B7C":
                    detail="Hybrid Battery Voltage Sense \"N\" Circuit";
                    break;

                case "P0B7D":
                    detail="Hybrid Battery Voltage Sense \"N\" Circuit Range/Performance";
                    break;

                case "P0B7E":
                    detail="Hybrid Battery Voltage Sense \"N\" Circuit Low";
                    break;

                case "P0B7F":
                    detail="Hybrid Battery Voltage Sense \"N\" Circuit High";
                    break;

                case "P0B80":
                    detail="Hybrid Battery Voltage Sense \"N\" Circuit Intermittent/Erratic";
                    break;

                case "P0B81":
                    detail="Hybrid Battery Voltage Sense \"O\" Circuit";
                    break;

                case "P0B82":
                    detail="Hybrid Battery Voltage Sense \"O\" Circuit Range/Performance";
                    break;

                case "P0B83":
                    detail="Hybrid Battery Voltage Sense \"O\" Circuit Low";
                    break;

                case "P0B84":
                    detail="Hybrid Battery Voltage Sense \"O\" Circuit High";
                    break;

                case "P0B85":
                    detail="Hybrid Battery Voltage Sense \"O\" Circuit Intermittent/Erratic";
                    break;

                case "P0B86":
                    detail="Hybrid Battery Voltage Sense \"P\" Circuit";
                    break;

                case "P0B87":
                    detail="Hybrid Battery Voltage Sense \"P\" Circuit Range/Performance";
                    break;

                case "P0B88":
                    detail="Hybrid Battery Voltage Sense \"P\" Circuit Low";
                    break;

                case "P0B89":
                    detail="Hybrid Battery Voltage Sense \"P\" Circuit High";
                    break;

                case "P0B8A":
                    detail="Hybrid Battery Voltage Sense \"P\" Circuit Intermittent/Erratic";
                    break;

                case "P0B8B":
                    detail="Hybrid Battery Voltage Sense \"Q\" Circuit";
                    break;

                case "P0B8C":
                    detail="Hybrid Battery Voltage Sense \"Q\" Circuit Range/Performance";
                    break;

                case "P0B8D":
                    detail="Hybrid Battery Voltage Sense \"Q\" Circuit Low";
                    break;

                case "P0B8E":
                    detail="Hybrid Battery Voltage Sense \"Q\" Circuit High";
                    break;

                case "P0B8F":
                    detail="Hybrid Battery Voltage Sense \"Q\" Circuit Intermittent/Erratic";
                    break;

                case "P0B90":
                    detail="Hybrid Battery Voltage Sense \"R\" Circuit";
                    break;

                case "P0B91":
                    detail="Hybrid Battery Voltage Sense \"R\" Circuit Range/Performance";
                    break;

                case "P0B92":
                    detail="Hybrid Battery Voltage Sense \"R\" Circuit Low";
                    break;

                case "P0B93":
                    detail="Hybrid Battery Voltage Sense \"R\" Circuit High";
                    break;

                case "P0B94":
                    detail="Hybrid Battery Voltage Sense \"R\" Circuit Intermittent/Erratic";
                    break;

                case "P0B95":
                    detail="Hybrid Battery Voltage Sense \"S\" Circuit";
                    break;

                case "P0B96":
                    detail="Hybrid Battery Voltage Sense \"S\" Circuit Range/Performance";
                    break;

                case "P0B97":
                    detail="Hybrid Battery Voltage Sense \"S\" Circuit Low";
                    break;

                case "P0B98":
                    detail="Hybrid Battery Voltage Sense \"S\" Circuit High";
                    break;

                case "P0B99":
                    detail="Hybrid Battery Voltage Sense \"S\" Circuit Intermittent/Erratic";
                    break;

                case "P0B9A":
                    detail="Hybrid Battery Voltage Sense \"T\" Circuit";
                    break;

                case "P0B9B":
                    detail="Hybrid Battery Voltage Sense \"T\" Circuit Range/Performance";
                    break;

                case "P0B9C":
                    detail="Hybrid Battery Voltage Sense \"T\" Circuit Low";
                    break;

                case "P0B9D":
                    detail="Hybrid Battery Voltage Sense \"T\" Circuit High";
                    break;

                case "P0B9E":
                    detail="Hybrid Battery Voltage Sense \"T\" Circuit Intermittent/Erratic";
                    break;

                case "P0B9F":
                    detail="Hybrid Battery Voltage Sense \"U\" Circuit";
                    break;

                case "P0BA0":
                    detail="Hybrid Battery Voltage Sense \"U\" Circuit Range/Performance";
                    break;

                case "P0BA1":
                    detail="Hybrid Battery Voltage Sense \"U\" Circuit Low";
                    break;

                case "P0BA2":
                    detail="Hybrid Battery Voltage Sense \"U\" Circuit High";
                    break;

                case "P0BA3":
                    detail="Hybrid Battery Voltage Sense \"U\" Circuit Intermittent/Erratic";
                    break;

                case "P0BA4":
                    detail="Hybrid Battery Voltage Sense \"V\" Circuit";
                    break;

                case "P0BA5":
                    detail="Hybrid Battery Voltage Sense \"V\" Circuit Range/Performance";
                    break;

                case "P0BA6":
                    detail="Hybrid Battery Voltage Sense \"V\" Circuit Low";
                    break;

                case "P0BA7":
                    detail="Hybrid Battery Voltage Sense \"V\" Circuit High";
                    break;

                case "P0BA8":
                    detail="Hybrid Battery Voltage Sense \"V\" Circuit Intermittent/Erratic";
                    break;

                case "P0BA9":
                    detail="Hybrid Battery Voltage Sense \"W\" Circuit";
                    break;

                case "P0BAA":
                    detail="Hybrid Battery Voltage Sense \"W\" Circuit Range/Performance";
                    break;

                case "P0BAB":
                    detail="Hybrid Battery Voltage Sense \"W\" Circuit Low";
                    break;

                case "P0BAC":
                    detail="Hybrid Battery Voltage Sense \"W\" Circuit High";
                    break;

                case "P0BAD":
                    detail="Hybrid Battery Voltage Sense \"W\" Circuit Intermittent/Erratic";
                    break;

                case "P0BAE":
                    detail="Hybrid Battery Voltage Sense \"X\" Circuit";
                    break;

                case "P0BAF":
                    detail="Hybrid Battery Voltage Sense \"X\" Circuit Range/Performance";
                    break;

                case "P0BB0":
                    detail="Hybrid Battery Voltage Sense \"X\" Circuit Low";
                    break;

                case "P0BB1":
                    detail="Hybrid Battery Voltage Sense \"X\" Circuit High";
                    break;

                case "P0BB2":
                    detail="Hybrid Battery Voltage Sense \"X\" Circuit Intermittent/Erratic";
                    break;

                case "P0BB3":
                    detail="Hybrid Battery Voltage Sense \"Y\" Circuit";
                    break;

                case "P0BB4":
                    detail="Hybrid Battery Voltage Sense \"Y\" Circuit Range/Performance";
                    break;

                case "P0BB5":
                    detail="Hybrid Battery Voltage Sense \"Y\" Circuit Low";
                    break;

                case "P0BB6":
                    detail="Hybrid Battery Voltage Sense \"Y\" Circuit High";
                    break;

                case "P0BB7":
                    detail="Hybrid Battery Voltage Sense \"Y\" Circuit Intermittent/Erratic";
                    break;

                case "P0BB8":
                    detail="Hybrid Battery Voltage Sense \"Z\" Circuit";
                    break;

                case "P0BB9":
                    detail="Hybrid Battery Voltage Sense \"Z\" Circuit Range/Performance";
                    break;

                case "P0BBA":
                    detail="Hybrid Battery Voltage Sense \"Z\" Circuit Low";
                    break;

                case "P0BBB":
                    detail="Hybrid Battery Voltage Sense \"Z\" Circuit High";
                    break;

                case "P0BBC":
                    detail="Hybrid Battery Voltage Sense \"Z\" Circuit Intermittent/Erratic";
                    break;

                // P0BBD and P0BBE differ only by the trailing words "Exceeded Limit", so take care
                // not to swap them.
                case "P0BBD":
                    detail="Hybrid Battery Pack Voltage Variation Exceeded Limit";
                    break;

                case "P0BBE":
                    detail="Hybrid Battery Pack Voltage Variation";
                    break;

                // The cooling fan supply uses Circuit/Open, Low and High, unlike the five-code
                // sensor groups.
                case "P0BBF":
                    detail="Hybrid Battery Pack Cooling Fan Supply Voltage Circuit/Open";
                    break;

                case "P0BC0":
                    detail="Hybrid Battery Pack Cooling Fan Supply Voltage Circuit Low";
                    break;

                case "P0BC1":
                    detail="Hybrid Battery Pack Cooling Fan Supply Voltage Circuit High";
                    break;

                // Temperature sensor "E" uses "Range/Performance" without the word "Circuit",
                // while its other four codes keep "Circuit".
                case "P0BC2":
                    detail="Hybrid Battery Temperature Sensor \"E\" Circuit";
                    break;

                case "P0BC3":
                    detail="Hybrid Battery Temperature Sensor \"E\" Range/Performance";
                    break;

                case "P0BC4":
                    detail="Hybrid Battery Temperature Sensor \"E\" Circuit Low";
                    break;

                case "P0BC5":
                    detail="Hybrid Battery Temperature Sensor \"E\" Circuit High";
                    break;

                case "P0BC6":
                    detail="Hybrid Battery Temperature Sensor \"E\" Circuit Intermittent/Erratic";
                    break;

                // The cooling fan sense group starts with "Circuit/Open", not a plain "Circuit"
                // base.
                case "P0BC7":
                    detail="Hybrid Battery Pack Cooling Fan Sense Circuit/Open";
                    break;

                case "P0BC8":
                    detail="Hybrid Battery Pack Cooling Fan Sense Range/Performance";
                    break;

                case "P0BC9":
                    detail="Hybrid Battery Pack Cooling Fan Sense Circuit Low";
                    break;

                case "P0BCA":
                    detail="Hybrid Battery Pack Cooling Fan Sense Circuit High";
                    break;

                case "P0BCB":
                    detail="Hybrid Battery Pack Cooling Fan Sense Circuit Intermittent/Erratic";
                    break;

                // The generator inverter sensor has no letter suffix, unlike the drive motor
                // inverter groups that follow it.
                case "P0BCC":
                    detail="Generator Inverter Temperature Sensor Circuit";
                    break;

                case "P0BCD":
                    detail="Generator Inverter Temperature Sensor Circuit Range/Performance";
                    break;

                case "P0BCE":
                    detail="Generator Inverter Temperature Sensor Circuit Low";
                    break;

                case "P0BCF":
                    detail="Generator Inverter Temperature Sensor Circuit High";
                    break;

                case "P0BD0":
                    detail="Generator Inverter Temperature Sensor Circuit Intermittent/Erratic";
                    break;

                // Drive motor inverter sensors "C" to "F" each take five codes, starting at 0xD1,
                // 0xD6, 0xDB and 0xE0.
                case "P0BD1":
                    detail="Drive Motor Inverter Temperature Sensor \"C\" Circuit";
                    break;

                case "P0BD2":
                    detail="Drive Motor Inverter Temperature Sensor \"C\" Circuit Range/Performance";
                    break;

                case "P0BD3":
                    detail="Drive Motor Inverter Temperature Sensor \"C\" Circuit Low";
                    break;

                case "P0BD4":
                    detail="Drive Motor Inverter Temperature Sensor \"C\" Circuit High";
                    break;

                case "P0BD5":
                    detail="Drive Motor Inverter Temperature Sensor \"C\" Circuit Intermittent/Erratic";
                    break;

                case "P0BD6":
                    detail="Drive Motor Inverter Temperature Sensor \"D\" Circuit";
                    break;

                case "P0BD7":
                    detail="Drive Motor Inverter Temperature Sensor \"D\" Circuit Range/Performance";
                    break;

                case "P0BD8":
                    detail="Drive Motor Inverter Temperature Sensor \"D\" Circuit Low";
                    break;

                case "P0BD9":
                    detail="Drive Motor Inverter Temperature Sensor \"D\" Circuit High";
                    break;

                case "P0BDA":
                    detail="Drive Motor Inverter Temperature Sensor \"D\" Circuit Intermittent/Erratic";
                    break;

                case "P0BDB":
                    detail="Drive Motor Inverter Temperature Sensor \"E\" Circuit";
                    break;

                case "P0BDC":
                    detail="Drive Motor Inverter Temperature Sensor \"E\" Circuit Range/Performance";
                    break;

                case "P0BDD":
                    detail="Drive Motor Inverter Temperature Sensor \"E\" Circuit Low";
                    break;

                case "P0BDE":
                    detail="Drive Motor Inverter Temperature Sensor \"E\" Circuit High";
                    break;

                case "P0BDF":
                    detail="Drive Motor Inverter Temperature Sensor \"E\" Circuit Intermittent/Erratic";
                    break;

                case "P0BE0":
                    detail="Drive Motor Inverter Temperature Sensor \"F\" Circuit";
                    break;

                case "P0BE1":
                    detail="Drive Motor Inverter Temperature Sensor \"F\" Circuit Range/Performance";
                    break;

                case "P0BE2":
                    detail="Drive Motor Inverter Temperature Sensor \"F\" Circuit Low";
                    break;

                case "P0BE3":
                    detail="Drive Motor Inverter Temperature Sensor \"F\" Circuit High";
                    break;

                case "P0BE4":
                    detail="Drive Motor Inverter Temperature Sensor \"F\" Circuit Intermittent/Erratic";
                    break;

                // Drive motor current sensors take four codes per phase, in the order base,
                // Range/Performance, Low, High, with no Intermittent/Erratic code.
                case "P0BE5":
                    detail="Drive Motor \"A\" Phase U Current Sensor Circuit";
                    break;

                case "P0BE6":
                    detail="Drive Motor \"A\" Phase U Current Sensor Circuit Range/Performance";
                    break;

                case "P0BE7":
                    detail="Drive Motor \"A\" Phase U Current Sensor Circuit Low";
                    break;

                case "P0BE8":
                    detail="Drive Motor \"A\" Phase U Current Sensor Circuit High";
                    break;

                case "P0BE9":
                    detail="Drive Motor \"A\" Phase V Current Sensor Circuit";
                    break;

                case "P0BEA":
                    detail="Drive Motor \"A\" Phase V Current Sensor Circuit Range/Performance";
                    break;

                case "P0BEB":
                    detail="Drive Motor \"A\" Phase V Current Sensor Circuit Low";
                    break;

                case "P0BEC":
                    detail="Drive Motor \"A\" Phase V Current Sensor Circuit High";
                    break;

                case "P0BED":
                    detail="Drive Motor \"A\" Phase W Current Sensor Circuit";
                    break;

                case "P0BEE":
                    detail="Drive Motor \"A\" Phase W Current Sensor Circuit Range/Performance";
                    break;

                case "P0BEF":
                    detail="Drive Motor \"A\" Phase W Current Sensor Circuit Low";
                    break;

                case "P0BF0":
                    detail="Drive Motor \"A\" Phase W Current Sensor Circuit High";
                    break;

                case "P0BF1":
                    detail="Drive Motor \"B\" Phase U Current Sensor Circuit";
                    break;

                case "P0BF2":
                    detail="Drive Motor \"B\" Phase U Current Sensor Circuit Range/Performance";
                    break;

                case "P0BF3":
                    detail="Drive Motor \"B\" Phase U Current Sensor Circuit Low";
                    break;

                case "P0BF4":
                    detail="Drive Motor \"B\" Phase U Current Sensor Circuit High";
                    break;

                case "P0BF5":
                    detail="Drive Motor \"B\" Phase V Current Sensor Circuit";
                    break;

                case "P0BF6":
                    detail="Drive Motor \"B\" Phase V Current Sensor Circuit Range/Performance";
                    break;

                case "P0BF7":
                    detail="Drive Motor \"B\" Phase V Current Sensor Circuit Low";
                    break;

                case "P0BF8":
                    detail="Drive Motor \"B\" Phase V Current Sensor Circuit High";
                    break;

                case "P0BF9":
                    detail="Drive Motor \"B\" Phase W Current Sensor Circuit";
                    break;

                case "P0BFA":
                    detail="Drive Motor \"B\" Phase W Current Sensor Circuit Range/Performance";
                    break;

                case "P0BFB":
                    detail="Drive Motor \"B\" Phase W Current Sensor Circuit Low";
                    break;

                case "P0BFC":
                    detail="Drive Motor \"B\" Phase W Current Sensor Circuit High";
                    break;

                // P0BFD and P0BFE are the three-phase correlation codes for motors "A" and "B".
                // They follow directly after the per-phase blocks.
                case "P0BFD":
                    detail="Drive Motor \"A\" Phase U-V-W Current Sensor Correlation";
                    break;

                case "P0BFE":
                    detail="Drive Motor \"B\" Phase U-V-W Current Sensor Correlation";
                    break;

                // P0BFF is the last case. Any P0B code above it cannot be written in two
                // hexadecimal digits, so every well-formed five-character code starting with P0B
                // hits one of these cases.
                case "P0BFF":
                    detail="Drive Motor \"A\" Current";
                    break;

            }

        // This returns either one of the literal texts above or the empty string from the initial
        // assignment; it never returns null.
        return detail;

    }


    /**
     * Maps a trouble code from P0C00 to P0F00 to its description text.
     * Unknown codes give an empty string.
     */
    public String checkCorrespondingDetailP0CDEF (String dtc_code) {
        // A fresh empty string is made on every call, so an unknown code comes back as a distinct
        // empty instance. Callers should test it with isEmpty() or equals(""), never with ==.
        String code = new String();

        // Switching on a String calls dtc_code.hashCode(), so a null argument throws
        // NullPointerException instead of returning the empty string.
        switch (dtc_code) {
            //P0C00-P0C0F
            case "P0C00":
                // Case order has no effect on lookup. The cases are kept in ascending hex order so
                // gaps and duplicates are easy to spot. A duplicate label is a compile error.
                code = "Drive Motor \"A\" Current Low";
                break;
            case "P0C01":
                code = "Drive Motor \"A\" Current High";
                break;
            case "P0C02":
                code = "Drive Motor \"B\" Current";
                break;
            case "P0C03":
                code = "Drive Motor \"B\" Current Low";
                break;
            case "P0C04":
                code = "Drive Motor \"B\" Current High";
                break;
            case "P0C05":
                code = "Drive Motor \"A\" Phase U-V-W Circuit/Open";
                break;
            case "P0C06":
                code = "Drive Motor \"A\" Phase U-V-W Circuit Low";
                break;
            case "P0C07":
                code = "Drive Motor \"A\" Phase U-V-W Circuit High";
                break;
            case "P0C08":
                code = "Drive Motor \"B\" Phase U-V-W Circuit/Open";
                break;
            case "P0C09":
                code = "Drive Motor \"B\" Phase U-V-W Circuit Low";
                break;
            case "P0C0A":
                code = "Drive Motor \"B\" Phase U-V-W Circuit High";
                break;
            case "P0C0B":
                code = "Drive Motor \"A\" Inverter Power Supply Circuit/Open";
                break;
            case "P0C0C":
                code = "Drive Motor \"A\" Inverter Power Supply Circuit Low";
                break;
            case "P0C0D":
                code = "Drive Motor \"A\" Inverter Power Supply Circuit High";
                break;
            case "P0C0E":
                code = "Drive Motor \"B\" Inverter Power Supply Circuit/Open";
                break;
            case "P0C0F":
                code = "Drive Motor \"B\" Inverter Power Supply Circuit Low";
                break;
            //P0C10-P0C1F
            case "P0C10":
                // P0C10 finishes the drive motor "B" inverter power supply group that starts at
                // P0C0E. Groups of related codes cross the sixteen-code headers, so look at
                // neighbouring blocks when editing a group.
                code = "Drive Motor \"B\" Inverter Power Supply Circuit High";
                break;
            case "P0C11":
                code = "Drive Motor \"A\" Inverter Phase U Over Temperature";
                break;
            case "P0C12":
                code = "Drive Motor \"A\" Inverter Phase V Over Temperature";
                break;
            case "P0C13":
                code = "Drive Motor \"A\" Inverter Phase W Over Temperature";
                break;
            case "P0C14":
                code = "Drive Motor \"B\" Inverter Phase U Over Temperature";
                break;
            case "P0C15":
                code = "Drive Motor \"B\" Inverter Phase V Over Temperature";
                break;
            case "P0C16":
                code = "Drive Motor \"B\" Inverter Phase W Over Temperature";
                break;
            case "P0C17":
                code = "Drive Motor \"A\" Position Sensor Not Learned";
                break;
            case "P0C18":
                code = "Drive Motor \"B\" Position Sensor Not Learned";
                break;
            case "P0C19":
                code = "Drive Motor \"A\" Torque Delivered Performance";
                break;
            case "P0C1A":
                code = "Drive Motor \"B\" Torque Delivered Performance";
                break;
            case "P0C1B":
                // The auxiliary transmission fluid pump series runs from P0C1B through P0C2E.
                // P0C2F is an unrelated engine speed sensor entry.
                code = "Auxiliary Transmission Fluid Pump Control Module Internal Temperature Too High";
                break;
            case "P0C1C":
                code = "Auxiliary Transmission Fluid Pump Control Module Internal Temperature Sensor Circuit";
                break;
            case "P0C1D":
                code = "Auxiliary Transmission Fluid Pump Control Module Internal Temperature Sensor Circuit Range/Performance";
                break;
            case "P0C1E":
                code = "Auxiliary Transmission Fluid Pump Control Module Internal Temperature Sensor Circuit Low";
                break;
            case "P0C1F":
                code = "Auxiliary Transmission Fluid Pump Control Module Internal Temperature Sensor Circuit High";
                break;
            //P0C20-P0C2F
            case "P0C20":
                code = "Auxiliary Transmission Fluid Pump Phase U-V-W Circuit/Open";
                break;
            case "P0C21":
                code = "Auxiliary Transmission Fluid Pump Phase U-V-W Circuit Low";
                break;
            case "P0C22":
                code = "Auxiliary Transmission Fluid Pump Phase U-V-W Circuit High";
                break;
            case "P0C23":
                code = "Auxiliary Transmission Fluid Pump Control Module Circuit/Open";
                break;
            case "P0C24":
                code = "Auxiliary Transmission Fluid Pump Control Module Circuit Low";
                break;
            case "P0C25":
                code = "Auxiliary Transmission Fluid Pump Control Module Circuit High";
                break;
            case "P0C26":
                code = "Auxiliary Transmission Fluid Pump Motor Current";
                break;
            case "P0C27":
                code = "Auxiliary Transmission Fluid Pump Motor Current Low";
                break;
            case "P0C28":
                code = "Auxiliary Transmission Fluid Pump Motor Current High";
                break;
            case "P0C29":
                code = "Auxiliary Transmission Fluid Pump Driver Circuit Performance";
                break;
            case "P0C2A":
                code = "Auxiliary Transmission Fluid Pump Motor Stalled";
                break;
            case "P0C2B":
                code = "Auxiliary Transmission Fluid Pump Control Module Feedback Signal";
                break;
            case "P0C2C":
                code = "Auxiliary Transmission Fluid Pump Control Module Feedback Signal Range/Performance";
                break;
            case "P0C2D":
                code = "Auxiliary Transmission Fluid Pump Control Module Feedback Signal Low";
                break;
            case "P0C2E":
                code = "Auxiliary Transmission Fluid Pump Control Module Feedback Signal High";
                break;
            case "P0C2F":
                code = "Internal Control Module Drive Motor/Generator - Engine Speed Sensor Performance";
                break;
            //P0C30-P0C3F
            case "P0C30":
                // This block mixes several subsystems. There are battery pack, inverter and
                // cooling entries, then temperature sensor "F" from P0C33 to P0C37 and DC/DC
                // converter sensors "A" and "B" from P0C38 to P0C41.
                code = "Hybrid Battery Pack State of Charge High";
                break;
            case "P0C31":
                code = "Inverter \"B\" Cooling System Performance";
                break;
            case "P0C32":
                code = "Hybrid Battery Cooling System Performance";
                break;
            case "P0C33":
                code = "Hybrid Battery Temperature Sensor \"F\" Circuit";
                break;
            case "P0C34":
                code = "Hybrid Battery Temperature Sensor \"F\" Circuit Range/Performance";
                break;
            case "P0C35":
                code = "Hybrid Battery Temperature Sensor \"F\" Circuit Low";
                break;
            case "P0C36":
                code = "Hybrid Battery Temperature Sensor \"F\" Circuit High";
                break;
            case "P0C37":
                code = "Hybrid Battery Temperature Sensor \"F\" Circuit Intermittent/Erratic";
                break;
            case "P0C38":
                code = "DC/DC Converter Temperature Sensor \"A\" Circuit";
                break;
            case "P0C39":
                code = "DC/DC Converter Temperature Sensor \"A\" Range/Performance";
                break;
            case "P0C3A":
                code = "DC/DC Converter Temperature Sensor \"A\" Low";
                break;
            case "P0C3B":
                code = "DC/DC Converter Temperature Sensor \"A\" High";
                break;
            case "P0C3C":
                code = "DC/DC Converter Temperature Sensor \"A\" Intermittent/Erratic";
                break;
            case "P0C3D":
                code = "DC/DC Converter Temperature Sensor \"B\" Circuit";
                break;
            case "P0C3E":
                code = "DC/DC Converter Temperature Sensor \"B\" Range/Performance";
                break;
            case "P0C3F":
                code = "DC/DC Converter Temperature Sensor \"B\" Low";
                break;
            //P0C40-P0C4F
            case "P0C40":
                code = "DC/DC Converter Temperature Sensor \"B\" High";
                break;
            case "P0C41":
                code = "DC/DC Converter Temperature Sensor \"B\" Intermittent/Erratic";
                break;
            case "P0C42":
                code = "Hybrid Battery Pack Coolant Temperature Sensor Circuit";
                break;
            case "P0C43":
                code = "Hybrid Battery Pack Coolant Temperature Sensor Circuit Range/Performance";
                break;
            case "P0C44":
                code = "Hybrid Battery Pack Coolant Temperature Sensor Circuit Low";
                break;
            case "P0C45":
                code = "Hybrid Battery Pack Coolant Temperature Sensor Circuit High";
                break;
            case "P0C46":
                code = "Hybrid Battery Pack Coolant Temperature Sensor Circuit Intermittent/Erratic";
                break;
            case "P0C47":
                code = "Hybrid Battery Pack Coolant Pump Control Circuit/Open";
                break;
            case "P0C48":
                code = "Hybrid Battery Pack Coolant Pump Control Circuit Low";
                break;
            case "P0C49":
                code = "Hybrid Battery Pack Coolant Pump Control Circuit High";
                break;
            case "P0C4A":
                code = "Hybrid Battery Pack Coolant Pump Control Performance";
                break;
            case "P0C4B":
                code = "Hybrid Battery Pack Coolant Pump Supply Voltage Circuit/Open";
                break;
            case "P0C4C":
                code = "Hybrid Battery Pack Coolant Pump Supply Voltage Circuit Low";
                break;
            case "P0C4D":
                code = "Hybrid Battery Pack Coolant Pump Supply Voltage Circuit High";
                break;
            case "P0C4E":
                code = "Drive Motor \"A\" Position Exceeded Learning Limit";
                break;
            case "P0C4F":
                code = "Drive Motor \"B\" Position Exceeded Learning Limit";
                break;
            //P0C50-P0C5F
            case "P0C50":
                // Position sensor codes come in runs of five per motor and circuit: base,
                // Range/Performance, Low, High, Intermittent/Erratic. For example, motor "A"
                // circuit "A" is P0C50 to P0C54 and motor "B" circuit "A" is P0C55 to P0C59.
                code = "Drive Motor \"A\" Position Sensor Circuit \"A\"";
                break;
            case "P0C51":
                code = "Drive Motor \"A\" Position Sensor Circuit \"A\" Range/Performance";
                break;
            case "P0C52":
                code = "Drive Motor \"A\" Position Sensor Circuit \"A\" Low";
                break;
            case "P0C53":
                code = "Drive Motor \"A\" Position Sensor Circuit \"A\" High";
                break;
            case "P0C54":
                code = "Drive Motor \"A\" Position Sensor Circuit \"A\" Intermittent/Erratic";
                break;
            case "P0C55":
                code = "Drive Motor \"B\" Position Sensor Circuit \"A\"";
                break;
            case "P0C56":
                code = "Drive Motor \"B\" Position Sensor Circuit \"A\" Range/Performance";
                break;
            case "P0C57":
                code = "Drive Motor \"B\" Position Sensor Circuit \"A\" Low";
                break;
            case "P0C58":
                code = "Drive Motor \"B\" Position Sensor Circuit \"A\" High";
                break;
            case "P0C59":
                code = "Drive Motor \"B\" Position Sensor Circuit \"A\" Intermittent/Erratic";
                break;
            case "P0C5A":
                code = "Drive Motor \"A\" Position Sensor Circuit \"B\"";
                break;
            case "P0C5B":
                code = "Drive Motor \"A\" Position Sensor Circuit \"B\" Range/Performance";
                break;
            case "P0C5C":
                code = "Drive Motor \"A\" Position Sensor Circuit \"B\" Low";
                break;
            case "P0C5D":
                code = "Drive Motor \"A\" Position Sensor Circuit \"B\" High";
                break;
            case "P0C5E":
                code = "Drive Motor \"A\" Position Sensor Circuit \"B\" Intermittent/Erratic";
                break;
            case "P0C5F":
                code = "Drive Motor \"B\" Position Sensor Circuit \"B\"";
                break;
            //P0C60-P0C6F
            case "P0C60":
                code = "Drive Motor \"B\" Position Sensor Circuit \"B\" Range/Performance";
                break;
            case "P0C61":
                code = "Drive Motor \"B\" Position Sensor Circuit \"B\" Low";
                break;
            case "P0C62":
                code = "Drive Motor \"B\" Position Sensor Circuit \"B\" High";
                break;
            case "P0C63":
                code = "Drive Motor \"B\" Position Sensor Circuit \"B\" Intermittent/Erratic";
                break;
            case "P0C64":
                code = "Generator Position Sensor Circuit \"A\"";
                break;
            case "P0C65":
                code = "Generator Position Sensor Circuit \"A\" Range/Performance";
                break;
            case "P0C66":
                code = "Generator Position Sensor Circuit \"A\" Low";
                break;
            case "P0C67":
                code = "Generator Position Sensor Circuit \"A\" High";
                break;
            case "P0C68":
                code = "Generator Position Sensor Circuit \"A\" Intermittent/Erratic";
                break;
            case "P0C69":
                code = "Generator Position Sensor Circuit \"B\"";
                break;
            case "P0C6A":
                code = "Generator Position Sensor Circuit \"B\" Range/Performance";
                break;
            case "P0C6B":
                code = "Generator Position Sensor Circuit \"B\" Low";
                break;
            case "P0C6C":
                code = "Generator Position Sensor Circuit \"B\" High";
                break;
            case "P0C6D":
                code = "Generator Position Sensor Circuit \"B\" Intermittent/Erratic";
                break;
            case "P0C6E":
                // The correlation entries pair adjacent sensor letters. "A"/"B" through "E"/"F"
                // run from P0C6E to P0C72, and "F"/"G" and "G"/"H" sit at P0C86 and P0C87.
                code = "Hybrid Battery Temperature Sensor \"A\"/\"B\" Correlation";
                break;
            case "P0C6F":
                code = "Hybrid Battery Temperature Sensor \"B\"/\"C\" Correlation";
                break;
            //P0C70-P0C7F
            case "P0C70":
                code = "Hybrid Battery Temperature Sensor \"C\"/\"D\" Correlation";
                break;
            case "P0C71":
                code = "Hybrid Battery Temperature Sensor \"D\"/\"E\" Correlation";
                break;
            case "P0C72":
                code = "Hybrid Battery Temperature Sensor \"E\"/\"F\" Correlation";
                break;
            case "P0C73":
                code = "Motor Electronics Coolant Pump \"A\" Control Performance";
                break;
            case "P0C74":
                code = "Motor Electronics Coolant Pump \"B\" Control Performance";
                break;
            case "P0C75":
                code = "Hybrid Battery System Discharge Time Too Short";
                break;
            case "P0C76":
                code = "Hybrid Battery System Discharge Time Too Long";
                break;
            case "P0C77":
                code = "Hybrid Battery System Precharge Time Too Short";
                break;
            case "P0C78":
                code = "Hybrid Battery System Precharge Time Too Long";
                break;
            case "P0C79":
                code = "Drive Motor \"A\" Inverter Voltage Too High";
                break;
            case "P0C7A":
                code = "Drive Motor \"B\" Inverter Voltage Too High";
                break;
            case "P0C7B":
                code = "Generator Inverter Voltage Too High";
                break;
            case "P0C7C":
                code = "Hybrid Battery Temperature Sensor \"G\" Circuit";
                break;
            case "P0C7D":
                code = "Hybrid Battery Temperature Sensor \"G\" Range/Performance";
                break;
            case "P0C7E":
                code = "Hybrid Battery Temperature Sensor \"G\" Circuit Low";
                break;
            case "P0C7F":
                code = "Hybrid Battery Temperature Sensor \"G\" Circuit High";
                break;
            //P0C80-P0C87
            case "P0C80":
                // The P0C80 to P0C87 block is the end of the P0C range handled here. Any code from
                // P0C88 to P0CFF has no case and returns "".
                code = "Hybrid Battery Temperature Sensor \"G\" Circuit Intermittent/Erratic";
                break;
            case "P0C81":
                code = "Hybrid Battery Temperature Sensor \"H\" Circuit";
                break;
            case "P0C82":
                code = "Hybrid Battery Temperature Sensor \"H\" Range/Performance";
                break;
            case "P0C83":
                code = "Hybrid Battery Temperature Sensor \"H\" Circuit Low";
                break;
            case "P0C84":
                code = "Hybrid Battery Temperature Sensor \"H\" Circuit High";
                break;
            case "P0C85":
                code = "Hybrid Battery Temperature Sensor \"H\" Circuit Intermittent/Erratic";
                break;
            case "P0C86":
                code = "Hybrid Battery Temperature Sensor \"F\"/\"G\" Correlation";
                break;
            case "P0C87":
                code = "Hybrid Battery Temperature Sensor \"G\"/\"H\" Correlation ";
                break;
            //P0D00
            case "P0D00":
                // Only the single code P0D00 is listed for the P0D range. P0D01 or any other P0Dxx
                // returns "" rather than "ISO/SAE Reserved".
                code = "ISO/SAE Reserved";
                break;
            //P0E00
            case "P0E00":
                // As with P0D00, only P0E00 matches. Every other P0Exx code returns "".
                code = "ISO/SAE Reserved";
                break;
            //P0F00
            case "P0F00":
                // As with P0D00, only P0F00 matches. Every other P0Fxx code returns "".
                code = "ISO/SAE Reserved";
                break;
            // Unlisted codes leave the description empty. This includes codes outside P0C00 to
            // P0F00, such as P0100.
            default:
                break;
        }
        // The result is "" or one of the literals above. The method never returns null for a
        // non-null argument.
        return code;
    }
}
