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
                    if (!Constants0.getInstance().getConnectedTrueOrFalse()) {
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
                    mTelnetiaOSBLEManager.writeData("03\r");
                    if (!Constants0.getInstance().getConnectedTrueOrFalse()) {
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

                // This check runs whatever transport was picked, so with a flag set and no
                // connection, a second identical dialog appears.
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
                    bt.send("010C", true);
                } else if(message.toString().contains("010C")){
                } else if(message.toString().contains("0343")){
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
                                } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P0B")){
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
                            // Short CAN replies carry at most one code. The response byte and the
                            // count take the first 4 characters, so the code sits at characters 4
                            // to 8.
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
                                    // This needs at least 8 characters. A short reply that is
                                    // neither of the two empty forms but has fewer than 8
                                    // characters throws here.
                                    interestedString = trimString.substring(4, 8);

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
                                            } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P0B")){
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
                                        } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P0B")){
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
                    // The next request (pending codes) always goes over the BLE manager, even on
                    // the SPP path.
                    mTelnetiaOSBLEManager.writeData("07\r");
                } else if (message.toString().contains("0747")){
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
                                    } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P0B")){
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
                                    interestedString = trimString.substring(4, 8);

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
                                            } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P0B")){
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
                                        } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P0B")){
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
                    mTelnetiaOSBLEManager.writeData("0A\r");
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
                                    } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P0B")){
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
                                    interestedString = trimString.substring(4, 8);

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
                                            } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P0B")){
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
                                        } else if(errorCodeArray.get(a).substring(0, 3).toUpperCase().equals("P0B")){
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
                    mTelnetiaOSBLEManager.writeData("02\r");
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



        //endregion
    }

}
