package com.bravitec.galileoo.kiwiobd;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ListView;

import com.bravitec.galileo.kiwi_obd.R;
import com.telnetia.telnetia_ble_command.ErrorCode;
import com.telnetia.telnetia_ble_command.TelnetiaOSBLEManager;

import java.util.ArrayList;
import java.util.regex.Pattern;
import model.Constants0;
import model.TelnetiaOSBLEService;

public class ScanCodeActivity extends AppCompatActivity {

    ListView listView;

    private String TAG = "Scan Code Activity";

    private TelnetiaOSBLEService mService;
    private BroadcastReceiver mBroadcastReceiver;
    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;
    private Dialog mPermissionRationaleDialog;

    /**
     * Stays index-aligned with errorCodeDetailArray: entry i here is shown with detail i there, so
     * every add to one list has a matching add to the other.
     */
    public ArrayList <String> errorCodeArray = new ArrayList<>();

    public ArrayList <String> errorCodeDetailArray = new ArrayList<>();

    String name = "";

    /**
     * Collects reply chunks across broadcasts until the '>' prompt arrives. It is cleared after
     * each complete reply is handled.
     */
    StringBuffer tempStringLongString = new StringBuffer("");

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
                            }else if(tempStringLongString.toString().contains("0343")){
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
                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P0B")) {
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
                                            String listOfErrorCodes = processedReplyOfScanCode.substring(4, 8);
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
                                                    } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P0B")) {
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
                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P0B")) {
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
                            }else if(tempStringLongString.toString().contains("0747")) {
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
                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P0B")) {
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
                                            String listOfErrorCodes = processedReplyOfScanCode.substring(4, 8);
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
                                                    } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P0B")) {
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
                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P0B")) {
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
                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P0B")) {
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
                                            String listOfErrorCodes = processedReplyOfScanCode.substring(4, 8);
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
                                                    } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P0B")) {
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
                                                } else if (errorCodeArray.get(i).substring(0, 3).toUpperCase().equals("P0B")) {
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
}
