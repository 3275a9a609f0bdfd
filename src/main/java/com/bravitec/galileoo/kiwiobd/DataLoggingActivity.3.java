package com.bravitec.galileoo.kiwiobd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import com.telnetia.telnetia_ble_command.TelnetiaOSBLEManager;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;
import model.Constants0;
import model.Constants1;
import model.Constants2;
import model.Constants3;
import model.Constants4;
import model.TelnetiaOSBLEService;

public class DataLoggingActivity extends AppCompatActivity {

    private ListAdapterForDataLoggingMainPage adapter;
    int choosedVehicle;
    /////Broadcast Receiver
    private BroadcastReceiver mBroadcastReceiver;
    private TelnetiaOSBLEService mService;
    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;
    Boolean mafAvailableOrNot;
    private Boolean zeroOneFourThreeAppearOrNotStatus;
    private Boolean zeroOneOneEightAppearOrNotStatus;
    private Boolean zeroOneOneFiveAppearOrNotStatus;
    private Boolean zeroOneOneFourAppearOrNotStatus;
    private Boolean zeroOneOneNineAppearOrNotStatus;
    private Boolean zeroOneOneOneAppearOrNotStatus;
    private Boolean zeroOneThreeCAppearOrNotStatus;
    private Boolean zeroOneThreeDAppearOrNotStatus;
    private Boolean zeroOneThreeEAppearOrNotStatus;
    private Boolean zeroOneThreeFAppearOrNotStatus;
    private Boolean zeroOneZeroEAppearOrNotStatus;
    private Boolean zeroOneZeroEightAppearOrNotStatus;
    private Boolean zeroOneZeroFourAppearOrNotStatus;
    private Boolean zeroOneZeroNineAppearOrNotStatus;
    private Boolean zeroOneZeroSevenAppearOrNotStatus;
    private Boolean zeroOneZeroSixAppearOrNotStatus;
    private Boolean zeroOneZeroThreeAppearOrNotStatus;
    String name;
    StringBuffer tempStringLongString;
    private ArrayList<String> dataLoggingLocalCurMpgArray;
    private ArrayList<String> dataLoggingLocalMapArray;
    private ArrayList<String> dataLoggingLocalMafArray;
    private ArrayList<String> dataLoggingLocalFuelSystemStatusArray;
    private ArrayList<String> dataLoggingLocalCalcLoadValueArray;
    private ArrayList<String> dataLoggingLocalAbsLoadValueArray;
    private ArrayList<String> dataLoggingLocalThrottlePositionArray;
    private ArrayList<String> dataLoggingLocalTimingAdvanceArray;
    private ArrayList<String> dataLoggingLocalShortTermFuelTrimBank1Array;
    private ArrayList<String> dataLoggingLocalLongTermFuelTrimBank1Array;
    private ArrayList<String> dataLoggingLocalShortTermFuelTrimBank2Array;
    private ArrayList<String> dataLoggingLocalLongTermFuelTrimBank2Array;
    private ArrayList<String> dataLoggingLocalo2b1s1Array;
    private ArrayList<String> dataLoggingLocalo2b1s2Array;
    private ArrayList<String> dataLoggingLocalo2b2s1Array;
    private ArrayList<String> dataLoggingLocalo2b2s2Array;
    private ArrayList<String> dataLoggingLocalCataTempB1S1Array;
    private ArrayList<String> dataLoggingLocalCataTempB1S2Array;
    private ArrayList<String> dataLoggingLocalCataTempB2S1Array;
    private ArrayList<String> dataLoggingLocalCataTempB2S2Array;
    private ArrayList<String> dataLoggingLocalEngineSpeedArray;
    private ArrayList<String> dataLoggingLocalVehicleSpeedArray;
    private ArrayList<String> dataLoggingLocalVehicleECTArray;
    private ArrayList<String> dataLoggingLocalIntakeAirTempArray;
    private ArrayList<String> dataLoggingLocalBaroPressureArray;
    private ArrayList<String> dataLoggingLocalFuelLevelInputArray;
    private ArrayList<String> dataLoggingLocalFuelPressureArray;
    private ArrayList<String> dataLoggingLocalControlModuleVoltageArray;
    private ArrayList<String> csvTimeStampArray;
    private Boolean recording;
    int marker;

    // Receives BLE events, parses OBD responses, stores the values per vehicle and requests the next PID
    private void initBroadcastReceiver()
    {
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();

                switch (action)
                {
                    case "ACTION_SCAN_RESULT":
                        // Device found; connect to it if it is a Kiwi
                        name = TelnetiaOSBLEService.getData(intent);
                        // Scan results whose name is just a MAC address are skipped, and only
                        // devices whose name contains "kiwi", in any case, are connected.
                        if(name != null && !Pattern.matches("(\\p{XDigit}{2}:){5}\\p{XDigit}{2}", name))
                        {
                            Log.d("M1 ", "onReceive: device name ====== " + name);
                            if (name.toLowerCase().contains("kiwi")) {
                                mTelnetiaOSBLEManager.connect(name);
                            }
                        }
                        break;

                    case "ACTION_CONNECTED":
                        // Connected to device
                        Log.d("M1  ", "device name test in action_connected onReceive: " + TelnetiaOSBLEService.getData(intent));

                        // The service callbacks must be set up after the connection is made,
                        // before any data is read.
                        mService.initCallbacks();
                        break;

                    case "ACTION_DISCONNECTED":
                        // Selected device disconnected
                        break;

                    case "ACTION_STRING_DATA_READ":
                        {
                            StringBuffer sb = new StringBuffer();
                            String tempString = TelnetiaOSBLEService.getData(intent);
                            sb.append(tempString);
                            // Carriage returns are removed so that the index offsets used in
                            // parsing count only the visible characters.
                            tempString = sb.toString().replaceAll("\r", "");
                            Log.d("before assign string", "onReceive: " + tempString);
                            // A one-character notification, often just the ">" prompt, is always
                            // appended; a longer chunk is appended only if the buffer does not
                            // already hold it, so repeated notifications of the same text are not
                            // stored twice.
                            if (tempString.length() == 1)
                                tempStringLongString.append(tempString);
                            else {

                                if (!tempStringLongString.toString().equals(tempString) && !tempStringLongString.toString().contains(tempString))
                                    tempStringLongString.append(tempString);
                            }
                            Log.d("tempstringlongstring", "onReceive: " + tempStringLongString);
                            // The ">" prompt marks the end of one reply, so a full reply is parsed
                            // only once it has arrived; until then chunks keep piling up in
                            // tempStringLongString, which is cleared only after parsing.
                            if (tempStringLongString.toString().contains(">")) {

                                // A version banner in the buffer means the adapter has just reset,
                                // so the first request asks it to describe the protocol it is
                                // using.
                                if (tempStringLongString.toString().contains("PLXKiwi v2.0") || tempStringLongString.toString().contains("ELM327 V1.3") || tempStringLongString.toString().contains("ELM327 V2.1")) {
                                    sb.setLength(0);
                                    Log.d("sb", "re-initialize sb string ==== " + sb);
                                    mTelnetiaOSBLEManager.writeData("atdp\r");
                                } else if (tempStringLongString.toString().contains("atdp")) {

                                    if (choosedVehicle == -1) {

                                        // The text is cut at index 10 and the last character is
                                        // dropped, which removes the trailing ">" prompt; the
                                        // result is stored for whichever vehicle slot is selected.
                                        Constants0.getInstance().setProtocolName(tempStringLongString.toString().substring(10, tempStringLongString.length() - 1));
                                    } else if (choosedVehicle == 0) {
                                        Constants1.getInstance().setProtocolName(tempStringLongString.toString().substring(10, tempStringLongString.length() - 1));
                                    } else if (choosedVehicle == 1) {
                                        Constants2.getInstance().setProtocolName(tempStringLongString.toString().substring(10, tempStringLongString.length() - 1));
                                    } else if (choosedVehicle == 2) {
                                        Constants3.getInstance().setProtocolName(tempStringLongString.toString().substring(10, tempStringLongString.length() - 1));
                                    } else if (choosedVehicle == 3) {
                                        Constants4.getInstance().setProtocolName(tempStringLongString.toString().substring(10, tempStringLongString.length() - 1));
                                    }

                                    sb.setLength(0);
                                    mTelnetiaOSBLEManager.writeData("010C\r");
                                } else if (tempStringLongString.toString().contains("at sp 0")) {
                                    sb.setLength(0);
                                    mTelnetiaOSBLEManager.writeData("010C\r");
                                } else if (tempStringLongString.toString().contains("010C")) {

                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    // Once spaces and the prompt are removed, the buffer reads
                                    // echo + reply, e.g. "010C" + "410C1AF8"; characters 0-3 are
                                    // the echo, 4-7 are the reply header and the data bytes start
                                    // at index 8.
                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");

                                    // Replies containing NO DATA, SEARCHING... or STOPPED carry no
                                    // value, so they are logged as "N/A" and never parsed.
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        // Engine speed takes two data bytes, so at least 12
                                        // characters are needed; e.g. 1AF8 = 6904, and 6904 / 4 =
                                        // 1726 rpm.
                                        if (tempString.length() >= 12) {
                                            String alteredString = tempString.substring(8, 12);
                                            Log.d("before hex to int", "010c: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "010c: " + num);
                                            if (choosedVehicle == -1) {
                                                Constants0.getInstance().getVehicleEngineArray().add((float) num / 4);

                                                if (recording)
                                                    dataLoggingLocalEngineSpeedArray.add(String.format("%.0f", ((float) num / 4)));

                                            } else if (choosedVehicle == 0) {
                                                Constants1.getInstance().getVehicleEngineArray().add((float) num / 4);
                                                if (recording)
                                                    dataLoggingLocalEngineSpeedArray.add(String.format("%.0f", ((float) num / 4)));
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getVehicleEngineArray().add((float) num / 4);
                                                if (recording)
                                                    dataLoggingLocalEngineSpeedArray.add(String.format("%.0f", ((float) num / 4)));
                                            } else if (choosedVehicle == 2) {

                                                Constants3.getInstance().getVehicleEngineArray().add((float) num / 4);
                                                if (recording)
                                                    dataLoggingLocalEngineSpeedArray.add(String.format("%.0f", ((float) num / 4)));
                                            } else if (choosedVehicle == 3) {

                                                Constants4.getInstance().getVehicleEngineArray().add((float) num / 4);
                                                if (recording)
                                                    dataLoggingLocalEngineSpeedArray.add(String.format("%.0f", ((float) num / 4)));
                                            }

                                        }
                                    } else {
                                        // When the adapter is still searching, "at sp 0" puts it
                                        // back on automatic protocol selection; its reply starts
                                        // the polling loop again at 010C.
                                        if (tempString.contains("SEARCHING"))
                                            mTelnetiaOSBLEManager.writeData("at sp 0\r");
                                        if (recording)
                                            dataLoggingLocalEngineSpeedArray.add("N/A");

                                    }

                                    // The list refreshes only after the 010C and 010D replies,
                                    // once per polling cycle, not after every PID.
                                    if (adapter != null) {

                                        adapter.notifyDataSetChanged();
                                        setupList();
                                    }

                                    Log.d("010c", "processed string =======" + tempString);
                                    // This is the fixed start of each cycle: 010C → 010D → 0105 →
                                    // 010F → 0133 → 012F → 010A → 0142 → 0110, then the optional
                                    // PIDs, then 010B.
                                    mTelnetiaOSBLEManager.writeData("010D\r");

                                } else if (tempStringLongString.toString().contains("010D")) {

                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("010d", "processed string =======" + tempString);
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        // Each valid speed reply adds one HHmmss stamp per vehicle
                                        // and one full date stamp for the CSV, so the stamps are
                                        // counted in cycles, not per PID.
                                        Date currentTime = Calendar.getInstance().getTime();
                                        SimpleDateFormat dateFormat = new SimpleDateFormat("HHmmss");
                                        String time_stamp = dateFormat.format(currentTime);
                                        csvTimeStampArray.add(getCurrentDateToSeconds());

                                        if (choosedVehicle == -1) {
                                            Constants0.getInstance().getTimeStampArray().add(time_stamp);
                                            // One data byte; e.g. 32 = 50 km/h, and 50 / 1.60934 ≈
                                            // 31 mph.
                                            if (tempString.length() >= 10) {
                                                String alteredString = tempString.substring(8, 10);
                                                Log.d("before hex to int", "010d: " + alteredString);
                                                int num = (int) Long.parseLong(alteredString, 16);

                                                Log.d("hex to int", "010d: " + num);

                                                Constants0.getInstance().getVehicleSpeedArray().add((float) (num / 1.60934));
                                                if (recording)
                                                    dataLoggingLocalVehicleSpeedArray.add(String.format("%.0f", (float) (num / 1.60934)));
                                            }

                                        } else if (choosedVehicle == 0) {
                                            Constants1.getInstance().getTimeStampArray().add(time_stamp);
                                            if (tempString.length() >= 10) {
                                                String alteredString = tempString.substring(8, 10);
                                                Log.d("before hex to int", "010d: " + alteredString);
                                                int num = (int) Long.parseLong(alteredString, 16);

                                                Log.d("hex to int", "010d: " + num);

                                                Constants1.getInstance().getVehicleSpeedArray().add((float) (num / 1.60934));
                                                if (recording)
                                                    dataLoggingLocalVehicleSpeedArray.add(String.format("%.0f", (float) (num / 1.60934)));
                                            }
                                        } else if (choosedVehicle == 1) {
                                            Constants2.getInstance().getTimeStampArray().add(time_stamp);
                                            if (tempString.length() >= 10) {
                                                String alteredString = tempString.substring(8, 10);
                                                Log.d("before hex to int", "010d: " + alteredString);
                                                int num = (int) Long.parseLong(alteredString, 16);

                                                Log.d("hex to int", "010d: " + num);

                                                Constants2.getInstance().getVehicleSpeedArray().add((float) (num / 1.60934));
                                                if (recording)
                                                    dataLoggingLocalVehicleSpeedArray.add(String.format("%.0f", (float) (num / 1.60934)));
                                            }
                                        } else if (choosedVehicle == 2) {
                                            Constants3.getInstance().getTimeStampArray().add(time_stamp);
                                            if (tempString.length() >= 10) {
                                                String alteredString = tempString.substring(8, 10);
                                                Log.d("before hex to int", "010d: " + alteredString);
                                                int num = (int) Long.parseLong(alteredString, 16);

                                                Log.d("hex to int", "010d: " + num);

                                                Constants3.getInstance().getVehicleSpeedArray().add((float) (num / 1.60934));
                                                if (recording)
                                                    dataLoggingLocalVehicleSpeedArray.add(String.format("%.0f", (float) (num / 1.60934)));

                                            }
                                        } else if (choosedVehicle == 3) {
                                            Constants4.getInstance().getTimeStampArray().add(time_stamp);
                                            if (tempString.length() >= 10) {
                                                String alteredString = tempString.substring(8, 10);
                                                Log.d("before hex to int", "010d: " + alteredString);
                                                int num = (int) Long.parseLong(alteredString, 16);

                                                Log.d("hex to int", "010d: " + num);

                                                Constants4.getInstance().getVehicleSpeedArray().add((float) (num / 1.60934));
                                                if (recording)
                                                    dataLoggingLocalVehicleSpeedArray.add(String.format("%.0f", (float) (num / 1.60934)));

                                            }
                                        }


                                    } else {
                                        // Unlike the 010C branch, this one also resets the
                                        // protocol on STOPPED.
                                        if (tempString.contains("SEARCHING") || tempString.contains("STOPPED")) {
                                            mTelnetiaOSBLEManager.writeData("at sp 0\r");
                                        }
                                        if (recording)
                                            dataLoggingLocalVehicleSpeedArray.add("N/A");

                                    }

                                    if (adapter != null) {

                                        adapter.notifyDataSetChanged();
                                        setupList();
                                    }
                                    mTelnetiaOSBLEManager.writeData("0105\r");
                                } else if (tempStringLongString.toString().contains("0105")) {
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("0105", "processed string =======" + tempString);
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        // Coolant temperature is byte A minus 40 °C; the raw byte
                                        // is stored and only the recorded text is converted, e.g.
                                        // 5A = 90 → 50 °C → 122 °F.
                                        if (tempString.length() >= 10) {
                                            String alteredString = tempString.substring(8, 10);
                                            Log.d("before hex to int", "0105: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "0105: " + num);
                                            if (choosedVehicle == -1) {
                                                Constants0.getInstance().getEngineCoolant().add((float) num);

                                                if (recording) {
                                                    dataLoggingLocalVehicleECTArray.add(String.format("%.0f", (num - 40) * 1.8 + 32) + " \u00baF");
                                                }

                                            } else if (choosedVehicle == 0) {
                                                Constants1.getInstance().getEngineCoolant().add((float) num);

                                                if (recording) {
                                                    dataLoggingLocalVehicleECTArray.add(String.format("%.0f", (num - 40) * 1.8 + 32) + " \u00baF");
                                                }

                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getEngineCoolant().add((float) num);

                                                if (recording) {
                                                    dataLoggingLocalVehicleECTArray.add(String.format("%.0f", (num - 40) * 1.8 + 32) + " \u00baF");

                                                }

                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getEngineCoolant().add((float) num);

                                                if (recording) {
                                                    dataLoggingLocalVehicleECTArray.add(String.format("%.0f", (num - 40) * 1.8 + 32) + " \u00baF");

                                                }

                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getEngineCoolant().add((float) num);

                                                if (recording) {
                                                    dataLoggingLocalVehicleECTArray.add(String.format("%.0f", (num - 40) * 1.8 + 32) + " \u00baF");

                                                }

                                            }
                                        }
                                    } else {
                                        if (recording)
                                            dataLoggingLocalVehicleECTArray.add("N/A");

                                    }


                                    mTelnetiaOSBLEManager.writeData("010F\r");
                                } else if (tempStringLongString.toString().contains("010F")) {
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("010f", "processed string =======" + tempString);
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        // Intake air temperature uses the same offset as coolant,
                                        // e.g. 46 = 70 → 30 °C → 86.0 °F.
                                        if (tempString.length() >= 10) {
                                            String alteredString = tempString.substring(8, 10);
                                            Log.d("before hex to int", "010f: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "010f: " + num);
                                            if (choosedVehicle == -1) {
                                                Constants0.getInstance().getIntakeAirTemperature().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalIntakeAirTempArray.add(String.format("%.1f", (num - 40) * 1.8 + 32) + "\u00baF");
                                            } else if (choosedVehicle == 0) {
                                                Constants1.getInstance().getIntakeAirTemperature().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalIntakeAirTempArray.add(String.format("%.1f", (num - 40) * 1.8 + 32) + "\u00baF");
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getIntakeAirTemperature().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalIntakeAirTempArray.add(String.format("%.1f", (num - 40) * 1.8 + 32) + "\u00baF");
                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getIntakeAirTemperature().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalIntakeAirTempArray.add(String.format("%.1f", (num - 40) * 1.8 + 32) + "\u00baF");
                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getIntakeAirTemperature().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalIntakeAirTempArray.add(String.format("%.1f", (num - 40) * 1.8 + 32) + "\u00baF");
                                            }
                                        }
                                    } else {
                                        if (recording)
                                            dataLoggingLocalIntakeAirTempArray.add("N/A");

                                    }


                                    mTelnetiaOSBLEManager.writeData("0133\r");
                                } else if (tempStringLongString.toString().contains("0133")) {
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("0133", "processed string =======" + tempString);
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        // Barometric pressure is byte A in kPa, and 0.2953
                                        // converts it to inHg, e.g. 65 = 101 kPa → 29.8 in/Hg.
                                        if (tempString.length() >= 10) {
                                            String alteredString = tempString.substring(8, 10);
                                            Log.d("before hex to int", "0133: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "0133: " + num);
                                            if (choosedVehicle == -1) {
                                                Constants0.getInstance().getBaroPressure().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalBaroPressureArray.add(String.format("%.1f", 0.2953 * num) + "in/Hg");
                                            } else if (choosedVehicle == 0) {
                                                Constants1.getInstance().getBaroPressure().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalBaroPressureArray.add(String.format("%.1f", 0.2953 * num) + "in/Hg");
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getBaroPressure().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalBaroPressureArray.add(String.format("%.1f", 0.2953 * num) + "in/Hg");
                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getBaroPressure().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalBaroPressureArray.add(String.format("%.1f", 0.2953 * num) + "in/Hg");
                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getBaroPressure().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalBaroPressureArray.add(String.format("%.1f", 0.2953 * num) + "in/Hg");
                                            }
                                        }
                                    } else {
                                        if (recording)
                                            dataLoggingLocalBaroPressureArray.add("N/A");

                                    }


                                    mTelnetiaOSBLEManager.writeData("012F\r");
                                } else if (tempStringLongString.toString().contains("012F")) {

                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("012F", "processed string =======" + tempString);
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        // Fuel level is A*100/255, computed in integer arithmetic,
                                        // so the percentage is rounded down, e.g. FF → 100, 80 →
                                        // 50.
                                        if (tempString.length() >= 10) {
                                            String alteredString = tempString.substring(8, 10);
                                            Log.d("before hex to int", "012F: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "012F: " + num);
                                            if (choosedVehicle == -1) {
                                                Constants0.getInstance().getFuelLevelInput().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalFuelLevelInputArray.add(String.valueOf(num * 100 / 255) + " %");
                                            } else if (choosedVehicle == 0) {
                                                Constants1.getInstance().getFuelLevelInput().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalFuelLevelInputArray.add(String.valueOf(num * 100 / 255) + " %");
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getFuelLevelInput().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalFuelLevelInputArray.add(String.valueOf(num * 100 / 255) + " %");
                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getFuelLevelInput().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalFuelLevelInputArray.add(String.valueOf(num * 100 / 255) + " %");
                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getFuelLevelInput().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalFuelLevelInputArray.add(String.valueOf(num * 100 / 255) + " %");
                                            }
                                        }
                                    } else {
                                        if (recording)
                                            dataLoggingLocalFuelLevelInputArray.add("N/A");

                                    }


                                    mTelnetiaOSBLEManager.writeData("010A\r");
                                } else if (tempStringLongString.toString().contains("010A")) {

                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("010A", "processed string =======" + tempString);
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        // Fuel pressure is 3 kPa per count, shown in PSI, e.g. 64
                                        // = 100 → 300 kPa → 43.5 PSI.
                                        if (tempString.length() >= 10) {
                                            String alteredString = tempString.substring(8, 10);
                                            Log.d("before hex to int", "010A: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "010A: " + num);
                                            if (choosedVehicle == -1) {
                                                Constants0.getInstance().getFuelPressure().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalFuelPressureArray.add(String.format("%.1f", 3 * num * 0.145038) + " PSI");
                                            } else if (choosedVehicle == 0) {
                                                Constants1.getInstance().getFuelPressure().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalFuelPressureArray.add(String.format("%.1f", 3 * num * 0.145038) + " PSI");
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getFuelPressure().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalFuelPressureArray.add(String.format("%.1f", 3 * num * 0.145038) + " PSI");
                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getFuelPressure().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalFuelPressureArray.add(String.format("%.1f", 3 * num * 0.145038) + " PSI");
                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getFuelPressure().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalFuelPressureArray.add(String.format("%.1f", 3 * num * 0.145038) + " PSI");
                                            }
                                        }
                                    } else {
                                        if (recording)
                                            dataLoggingLocalFuelPressureArray.add("N/A");

                                    }


                                    mTelnetiaOSBLEManager.writeData("0142\r");
                                } else if (tempStringLongString.toString().contains("0142")) {
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("0142", "processed string =======" + tempString);
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        // Control module voltage is a two-byte value in
                                        // millivolts, e.g. 36B0 = 14000 → 14.0 V.
                                        if (tempString.length() >= 12) {
                                            String alteredString = tempString.substring(8, 12);
                                            Log.d("before hex to int", "0142: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "0142: " + num);
                                            if (choosedVehicle == -1) {
                                                Constants0.getInstance().getBatteryVolrage().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalControlModuleVoltageArray.add(String.format("%.1f", num / 1000.0) + " V");
                                            } else if (choosedVehicle == 0) {
                                                Constants1.getInstance().getBatteryVolrage().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalControlModuleVoltageArray.add(String.format("%.1f", num / 1000.0) + " V");
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getBatteryVolrage().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalControlModuleVoltageArray.add(String.format("%.1f", num / 1000.0) + " V");
                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getBatteryVolrage().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalControlModuleVoltageArray.add(String.format("%.1f", num / 1000.0) + " V");
                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getBatteryVolrage().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalControlModuleVoltageArray.add(String.format("%.1f", num / 1000.0) + " V");
                                            }
                                        }
                                    } else {
                                        if (recording)
                                            dataLoggingLocalControlModuleVoltageArray.add("N/A");

                                    }


                                    mTelnetiaOSBLEManager.writeData("0110\r");
                                } else if (tempStringLongString.toString().contains("0110")) {
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("0110", "processed string =======" + tempString);
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        // A full two-byte MAF reply marks the vehicle as having a
                                        // MAF sensor; from then on 010B no longer adds an
                                        // estimated MAF value.
                                        if (tempString.length() >= 12) {
                                            mafAvailableOrNot = true;
                                            String alteredString = tempString.substring(8, 12);
                                            Log.d("before hex to int", "0110: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "0110: " + num);
                                            if (choosedVehicle == -1) {
                                                Constants0.getInstance().getMaf().add((float) num);

                                                if (recording)
                                                    dataLoggingLocalMafArray.add(String.format("%.1f", 0.132277 * num / 100.0) + " lb/min");
                                                DecimalFormat df = new DecimalFormat("#.#");
                                                float currentMPG = 0;

                                                float sum = sum(Constants0.getInstance().getVehicleMPGAVG());
                                                Log.d("Data Logging Activity", "onReceive: sum mpg ====== " + sum);
                                                // The average is sum / count of the stored MPG
                                                // samples; with no samples this float division gives
                                                // NaN, not an exception.
                                                currentMPG = sum / Constants0.getInstance().getVehicleMPGAVG().size();

                                                if (recording)
                                                    dataLoggingLocalCurMpgArray.add(String.format("%.1f", currentMPG));

                                                // The stamps are HHmmss strings; the first and the
                                                // latest are turned into seconds and subtracted to
                                                // get the elapsed logging time, e.g. 101500 → 103000
                                                // gives 900 s.
                                                double startHour = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(0, 2));
                                                double endHour = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(0, 2));

                                                double startMinute = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(2, 4));
                                                double endMinute = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(2, 4));

                                                double startSecond = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(4));
                                                double endSecond = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(4));

                                                double secondsResult = (endHour * 3600) + (endMinute * 60) + (endSecond) - (startHour * 3600) - (startMinute * 60) - (startSecond);
                                                // Zero elapsed time would pass every modulo test
                                                // below, so the first cycle is skipped.
                                                if (secondsResult != 0) {
                                                    // The 5-entry window moves only when the elapsed
                                                    // time is an exact multiple of 60 s; a cycle that
                                                    // steps past that second leaves it unchanged.
                                                    if ((int) secondsResult % 60 == 0 && (Constants0.getInstance().getZeroToFiveArray().size() != 0)) {
                                                        // Drop the oldest entry, append the current MPG, and
                                                        // pad with zeros so the window keeps exactly 5
                                                        // slots.
                                                        Constants0.getInstance().getZeroToFiveArray().remove(0);
                                                        Constants0.getInstance().getZeroToFiveArray().add(currentMPG);
                                                        while (Constants0.getInstance().getZeroToFiveArray().size() < 5) {
                                                            Constants0.getInstance().getZeroToFiveArray().add((float) 0);
                                                        }
                                                    }
                                                    // Same rolling update every 180 s, with a 10-slot
                                                    // window.
                                                    if ((int) secondsResult % 180 == 0 && (Constants0.getInstance().getZeroToThirtyArray().size() != 0)) {
                                                        Constants0.getInstance().getZeroToThirtyArray().remove(0);
                                                        Constants0.getInstance().getZeroToThirtyArray().add(currentMPG);
                                                        while (Constants0.getInstance().getZeroToThirtyArray().size() < 10) {
                                                            Constants0.getInstance().getZeroToThirtyArray().add((float) 0);
                                                        }
                                                    }
                                                    // Same rolling update every 1800 s, with a 4-slot
                                                    // window.
                                                    if ((int) secondsResult % 1800 == 0 && (Constants0.getInstance().getZeroToTwoArray().size() != 0)) {
                                                        Constants0.getInstance().getZeroToTwoArray().remove(0);
                                                        Constants0.getInstance().getZeroToTwoArray().add(currentMPG);
                                                        while (Constants0.getInstance().getZeroToTwoArray().size() < 4) {
                                                            Constants0.getInstance().getZeroToTwoArray().add((float) 0);
                                                        }
                                                    }
                                                }


                                            } else if (choosedVehicle == 0) {

                                                Constants1.getInstance().getMaf().add((float) num);

                                                if (recording)
                                                    dataLoggingLocalMafArray.add(String.format("%.1f", 0.132277 * num / 100.0) + " lb/min");
                                                DecimalFormat df = new DecimalFormat("#.#");
                                                float currentMPG = 0;

                                                float sum = sum(Constants1.getInstance().getVehicleMPGAVG());
                                                Log.d("Data Logging Activity", "onReceive: sum mpg ====== " + sum);
                                                currentMPG = sum / Constants1.getInstance().getVehicleMPGAVG().size();

                                                if (recording)
                                                    dataLoggingLocalCurMpgArray.add(String.format("%.1f", currentMPG));

                                                double startHour = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(0, 2));
                                                double endHour = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(0, 2));

                                                double startMinute = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(2, 4));
                                                double endMinute = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(2, 4));

                                                double startSecond = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(4));
                                                double endSecond = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(4));

                                                double secondsResult = (endHour * 3600) + (endMinute * 60) + (endSecond) - (startHour * 3600) - (startMinute * 60) - (startSecond);
                                                if (secondsResult != 0) {
                                                    if ((int) secondsResult % 60 == 0 && (Constants1.getInstance().getZeroToFiveArray().size() != 0)) {
                                                        Constants1.getInstance().getZeroToFiveArray().remove(0);
                                                        Constants1.getInstance().getZeroToFiveArray().add(currentMPG);
                                                        while (Constants1.getInstance().getZeroToFiveArray().size() < 5) {
                                                            Constants1.getInstance().getZeroToFiveArray().add((float) 0);
                                                        }
                                                    }
                                                    if ((int) secondsResult % 180 == 0 && (Constants1.getInstance().getZeroToThirtyArray().size() != 0)) {
                                                        Constants1.getInstance().getZeroToThirtyArray().remove(0);
                                                        Constants1.getInstance().getZeroToThirtyArray().add(currentMPG);
                                                        while (Constants1.getInstance().getZeroToThirtyArray().size() < 10) {
                                                            Constants1.getInstance().getZeroToThirtyArray().add((float) 0);
                                                        }
                                                    }
                                                    if ((int) secondsResult % 1800 == 0 && (Constants1.getInstance().getZeroToTwoArray().size() != 0)) {
                                                        Constants1.getInstance().getZeroToTwoArray().remove(0);
                                                        Constants1.getInstance().getZeroToTwoArray().add(currentMPG);
                                                        while (Constants1.getInstance().getZeroToTwoArray().size() < 4) {
                                                            Constants1.getInstance().getZeroToTwoArray().add((float) 0);
                                                        }
                                                    }
                                                }
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getMaf().add((float) num);

                                                if (recording)
                                                    dataLoggingLocalMafArray.add(String.format("%.1f", 0.132277 * num / 100.0) + " lb/min");

                                                DecimalFormat df = new DecimalFormat("#.#");
                                                float currentMPG = 0;

                                                float sum = sum(Constants2.getInstance().getVehicleMPGAVG());
                                                Log.d("Data Logging Activity", "onReceive: sum mpg ====== " + sum);
                                                currentMPG = sum / Constants2.getInstance().getVehicleMPGAVG().size();

                                                if (recording)
                                                    dataLoggingLocalCurMpgArray.add(String.format("%.1f", currentMPG));

                                                double startHour = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(0, 2));
                                                double endHour = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(0, 2));

                                                double startMinute = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(2, 4));
                                                double endMinute = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(2, 4));

                                                double startSecond = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(4));
                                                double endSecond = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(4));

                                                double secondsResult = (endHour * 3600) + (endMinute * 60) + (endSecond) - (startHour * 3600) - (startMinute * 60) - (startSecond);
                                                if (secondsResult != 0) {
                                                    if ((int) secondsResult % 60 == 0 && (Constants2.getInstance().getZeroToFiveArray().size() != 0)) {
                                                        Constants2.getInstance().getZeroToFiveArray().remove(0);
                                                        Constants2.getInstance().getZeroToFiveArray().add(currentMPG);
                                                        while (Constants2.getInstance().getZeroToFiveArray().size() < 5) {
                                                            Constants2.getInstance().getZeroToFiveArray().add((float) 0);
                                                        }
                                                    }
                                                    if ((int) secondsResult % 180 == 0 && (Constants2.getInstance().getZeroToThirtyArray().size() != 0)) {
                                                        Constants2.getInstance().getZeroToThirtyArray().remove(0);
                                                        Constants2.getInstance().getZeroToThirtyArray().add(currentMPG);
                                                        while (Constants2.getInstance().getZeroToThirtyArray().size() < 10) {
                                                            Constants2.getInstance().getZeroToThirtyArray().add((float) 0);
                                                        }
                                                    }
                                                    if ((int) secondsResult % 1800 == 0 && (Constants2.getInstance().getZeroToTwoArray().size() != 0)) {
                                                        Constants2.getInstance().getZeroToTwoArray().remove(0);
                                                        Constants2.getInstance().getZeroToTwoArray().add(currentMPG);
                                                        while (Constants2.getInstance().getZeroToTwoArray().size() < 4) {
                                                            Constants2.getInstance().getZeroToTwoArray().add((float) 0);
                                                        }
                                                    }
                                                }


                                            } else if (choosedVehicle == 2) {

                                                Constants3.getInstance().getMaf().add((float) num);

                                                if (recording)
                                                    dataLoggingLocalMafArray.add(String.format("%.1f", 0.132277 * num / 100.0) + " lb/min");

                                                DecimalFormat df = new DecimalFormat("#.#");
                                                float currentMPG = 0;

                                                float sum = sum(Constants3.getInstance().getVehicleMPGAVG());
                                                Log.d("Data Logging Activity", "onReceive: sum mpg ====== " + sum);
                                                currentMPG = sum / Constants3.getInstance().getVehicleMPGAVG().size();

                                                if (recording)
                                                    dataLoggingLocalCurMpgArray.add(String.format("%.1f", currentMPG));

                                                double startHour = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(0, 2));
                                                double endHour = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(0, 2));

                                                double startMinute = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(2, 4));
                                                double endMinute = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(2, 4));

                                                double startSecond = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(4));
                                                double endSecond = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(4));

                                                double secondsResult = (endHour * 3600) + (endMinute * 60) + (endSecond) - (startHour * 3600) - (startMinute * 60) - (startSecond);
                                                if (secondsResult != 0) {
                                                    if ((int) secondsResult % 60 == 0 && (Constants3.getInstance().getZeroToFiveArray().size() != 0)) {
                                                        Constants3.getInstance().getZeroToFiveArray().remove(0);
                                                        Constants3.getInstance().getZeroToFiveArray().add(currentMPG);
                                                        while (Constants3.getInstance().getZeroToFiveArray().size() < 5) {
                                                            Constants3.getInstance().getZeroToFiveArray().add((float) 0);
                                                        }
                                                    }
                                                    if ((int) secondsResult % 180 == 0 && (Constants3.getInstance().getZeroToThirtyArray().size() != 0)) {
                                                        Constants3.getInstance().getZeroToThirtyArray().remove(0);
                                                        Constants3.getInstance().getZeroToThirtyArray().add(currentMPG);
                                                        while (Constants3.getInstance().getZeroToThirtyArray().size() < 10) {
                                                            Constants3.getInstance().getZeroToThirtyArray().add((float) 0);
                                                        }
                                                    }
                                                    if ((int) secondsResult % 1800 == 0 && (Constants3.getInstance().getZeroToTwoArray().size() != 0)) {
                                                        Constants3.getInstance().getZeroToTwoArray().remove(0);
                                                        Constants3.getInstance().getZeroToTwoArray().add(currentMPG);
                                                        while (Constants3.getInstance().getZeroToTwoArray().size() < 4) {
                                                            Constants3.getInstance().getZeroToTwoArray().add((float) 0);
                                                        }
                                                    }
                                                }

                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getMaf().add((float) num);
                                                DecimalFormat df = new DecimalFormat("#.#");
                                                float currentMPG = 0;

                                                float sum = sum(Constants4.getInstance().getVehicleMPGAVG());
                                                Log.d("Data Logging Activity", "onReceive: sum mpg ====== " + sum);
                                                currentMPG = sum / Constants4.getInstance().getVehicleMPGAVG().size();

                                                if (recording)
                                                    dataLoggingLocalCurMpgArray.add(String.format("%.1f", currentMPG));

                                                double startHour = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(0, 2));
                                                double endHour = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(0, 2));

                                                double startMinute = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(2, 4));
                                                double endMinute = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(2, 4));

                                                double startSecond = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(4));
                                                double endSecond = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(4));

                                                double secondsResult = (endHour * 3600) + (endMinute * 60) + (endSecond) - (startHour * 3600) - (startMinute * 60) - (startSecond);
                                                if (secondsResult != 0) {
                                                    if ((int) secondsResult % 60 == 0 && (Constants4.getInstance().getZeroToFiveArray().size() != 0)) {
                                                        Constants4.getInstance().getZeroToFiveArray().remove(0);
                                                        Constants4.getInstance().getZeroToFiveArray().add(currentMPG);
                                                        while (Constants4.getInstance().getZeroToFiveArray().size() < 5) {
                                                            Constants4.getInstance().getZeroToFiveArray().add((float) 0);
                                                        }
                                                    }
                                                    if ((int) secondsResult % 180 == 0 && (Constants4.getInstance().getZeroToThirtyArray().size() != 0)) {
                                                        Constants4.getInstance().getZeroToThirtyArray().remove(0);
                                                        Constants4.getInstance().getZeroToThirtyArray().add(currentMPG);
                                                        while (Constants4.getInstance().getZeroToThirtyArray().size() < 10) {

                                                            Constants4.getInstance().getZeroToThirtyArray().add((float) 0);
                                                        }
                                                    }
                                                    if ((int) secondsResult % 1800 == 0 && (Constants4.getInstance().getZeroToTwoArray().size() != 0)) {
                                                        Constants4.getInstance().getZeroToTwoArray().remove(0);
                                                        Constants4.getInstance().getZeroToTwoArray().add(currentMPG);
                                                        while (Constants4.getInstance().getZeroToTwoArray().size() < 4) {
                                                            Constants4.getInstance().getZeroToTwoArray().add((float) 0);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        if (tempString.contains("SEARCHING"))
                                            mTelnetiaOSBLEManager.writeData("at sp 0\r");
                                        if (recording)
                                            dataLoggingLocalMafArray.add("N/A");

                                    }

                                    // After MAF, each optional PID is requested only if its flag
                                    // is set; the first supported one in the order 0103, 0104,
                                    // 0143, 0111, 010E is chosen, and if none is supported the
                                    // request goes straight to 010B.
                                    if (zeroOneZeroThreeAppearOrNotStatus)
                                        mTelnetiaOSBLEManager.writeData("0103\r");
                                    else if (zeroOneZeroFourAppearOrNotStatus)
                                        mTelnetiaOSBLEManager.writeData("0104\r");
                                    else if (zeroOneFourThreeAppearOrNotStatus)
                                        mTelnetiaOSBLEManager.writeData("0143\r");
                                    else if (zeroOneOneOneAppearOrNotStatus)
                                        mTelnetiaOSBLEManager.writeData("0111\r");
                                    else if (zeroOneZeroEAppearOrNotStatus)
                                        mTelnetiaOSBLEManager.writeData("010E\r");
                                    else
                                        mTelnetiaOSBLEManager.writeData("010B\r");
                                } else if (tempStringLongString.toString().contains("0103")) {
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("0103", "processed string =======" + tempString);
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        if (tempString.length() >= 10) {
                                            String alteredString = tempString.substring(8, 10);
                                            Log.d("before hex to int", "0103: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "0103: " + num);

                                            if (choosedVehicle == -1) {

                                                Constants0.getInstance().getFuelSystemStatus().add((float) num);

                                                if (recording) {

                                                } else {

                                                }
                                            } else if (choosedVehicle == 0) {
                                                Constants1.getInstance().getFuelSystemStatus().add((float) num);
                                                if (recording) {
                                                    // Fuel system status: 1, 4 and 8 are shown as
                                                    // "Open", 2 and 16 as "Closed", and any other value
                                                    // as "N/A".
                                                    if (num == 1)
                                                        dataLoggingLocalFuelSystemStatusArray.add("Open");
                                                    else if (num == 2)
                                                        dataLoggingLocalFuelSystemStatusArray.add("Closed");
                                                    else if (num == 4)
                                                        dataLoggingLocalFuelSystemStatusArray.add("Open");
                                                    else if (num == 8)
                                                        dataLoggingLocalFuelSystemStatusArray.add("Open");
                                                    else if (num == 16)
                                                        dataLoggingLocalFuelSystemStatusArray.add("Closed");
                                                    else
                                                        dataLoggingLocalFuelSystemStatusArray.add("N/A");

                                                }
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getFuelSystemStatus().add((float) num);
                                                if (num == 1)
                                                    dataLoggingLocalFuelSystemStatusArray.add("Open");
                                                else if (num == 2)
                                                    dataLoggingLocalFuelSystemStatusArray.add("Closed");
                                                else if (num == 4)
                                                    dataLoggingLocalFuelSystemStatusArray.add("Open");
                                                else if (num == 8)
                                                    dataLoggingLocalFuelSystemStatusArray.add("Open");
                                                else if (num == 16)
                                                    dataLoggingLocalFuelSystemStatusArray.add("Closed");
                                                else
                                                    dataLoggingLocalFuelSystemStatusArray.add("N/A");
                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getFuelSystemStatus().add((float) num);
                                                if (num == 1)
                                                    dataLoggingLocalFuelSystemStatusArray.add("Open");
                                                else if (num == 2)
                                                    dataLoggingLocalFuelSystemStatusArray.add("Closed");
                                                else if (num == 4)
                                                    dataLoggingLocalFuelSystemStatusArray.add("Open");
                                                else if (num == 8)
                                                    dataLoggingLocalFuelSystemStatusArray.add("Open");
                                                else if (num == 16)
                                                    dataLoggingLocalFuelSystemStatusArray.add("Closed");
                                                else
                                                    dataLoggingLocalFuelSystemStatusArray.add("N/A");
                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getFuelSystemStatus().add((float) num);
                                                if (num == 1)
                                                    dataLoggingLocalFuelSystemStatusArray.add("Open");
                                                else if (num == 2)
                                                    dataLoggingLocalFuelSystemStatusArray.add("Closed");
                                                else if (num == 4)
                                                    dataLoggingLocalFuelSystemStatusArray.add("Open");
                                                else if (num == 8)
                                                    dataLoggingLocalFuelSystemStatusArray.add("Open");
                                                else if (num == 16)
                                                    dataLoggingLocalFuelSystemStatusArray.add("Closed");
                                                else
                                                    dataLoggingLocalFuelSystemStatusArray.add("N/A");
                                            }
                                        }
                                    } else {
                                        if (recording)
                                            dataLoggingLocalFuelSystemStatusArray.add("N/A");

                                    }


                                    // This continues the optional chain from the PID after 0103,
                                    // so the later PIDs keep the same order whichever ones are
                                    // missing.
                                    if (zeroOneZeroFourAppearOrNotStatus)
                                        mTelnetiaOSBLEManager.writeData("0104\r");
                                    else if (zeroOneFourThreeAppearOrNotStatus)
                                        mTelnetiaOSBLEManager.writeData("0143\r");
                                    else if (zeroOneOneOneAppearOrNotStatus)
                                        mTelnetiaOSBLEManager.writeData("0111\r");
                                    else if (zeroOneZeroEAppearOrNotStatus)
                                        mTelnetiaOSBLEManager.writeData("010E\r");
                                    else
                                        mTelnetiaOSBLEManager.writeData("010B\r");
                                } else if (tempStringLongString.toString().contains("0104")) {
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("0104", "processed string =======" + tempString);
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        // Calculated load is A*100/255 in floating point, e.g. 80
                                        // = 128 → 50.2 → "50 %".
                                        if (tempString.length() >= 10) {
                                            String alteredString = tempString.substring(8, 10);
                                            Log.d("before hex to int", "0104: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "0104: " + num);
                                            if (choosedVehicle == -1) {
                                                Constants0.getInstance().getCalcEngineLoad().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCalcLoadValueArray.add(String.format("%.0f", (float) (num * 100.0f / 255.0f)) + " %");
                                            } else if (choosedVehicle == 0) {
                                                Constants1.getInstance().getCalcEngineLoad().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCalcLoadValueArray.add(String.format("%.0f", (float) (num * 100.0f / 255.0f)) + " %");
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getCalcEngineLoad().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCalcLoadValueArray.add(String.format("%.0f", (float) (num * 100.0f / 255.0f)) + " %");
                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getCalcEngineLoad().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCalcLoadValueArray.add(String.format("%.0f", (float) (num * 100.0f / 255.0f)) + " %");
                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getCalcEngineLoad().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCalcLoadValueArray.add(String.format("%.0f", (float) (num * 100.0f / 255.0f)) + " %");
                                            }
                                        }
                                    } else {
                                        if (recording)
                                            dataLoggingLocalCalcLoadValueArray.add("N/A");

                                    }

                                    if (zeroOneFourThreeAppearOrNotStatus)
                                        mTelnetiaOSBLEManager.writeData("0143\r");
                                    else if (zeroOneOneOneAppearOrNotStatus)
                                        mTelnetiaOSBLEManager.writeData("0111\r");
                                    else if (zeroOneZeroEAppearOrNotStatus)
                                        mTelnetiaOSBLEManager.writeData("010E\r");
                                    else
                                        mTelnetiaOSBLEManager.writeData("010B\r");
                                } else if (tempStringLongString.toString().contains("0143")) {
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("0143", "processed string =======" + tempString);
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        // Absolute load takes two bytes but uses the same 100/255
                                        // scale, so the result can go well above 100 %.
                                        if (tempString.length() >= 12) {
                                            String alteredString = tempString.substring(8, 12);
                                            Log.d("before hex to int", "0143: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "0143: " + num);
                                            if (choosedVehicle == -1) {
                                                Constants0.getInstance().getAbsLoadValue().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalAbsLoadValueArray.add(String.format("%.1f", (float) (num * 100.0f / 255.0f)) + " %");
                                            } else if (choosedVehicle == 0) {
                                                Constants1.getInstance().getAbsLoadValue().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalAbsLoadValueArray.add(String.format("%.1f", (float) (num * 100.0f / 255.0f)) + " %");
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getAbsLoadValue().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalAbsLoadValueArray.add(String.format("%.1f", (float) (num * 100.0f / 255.0f)) + " %");
                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getAbsLoadValue().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalAbsLoadValueArray.add(String.format("%.1f", (float) (num * 100.0f / 255.0f)) + " %");
                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getAbsLoadValue().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalAbsLoadValueArray.add(String.format("%.1f", (float) (num * 100.0f / 255.0f)) + " %");
                                            }
                                        }
                                    } else {
                                        if (recording)
                                            dataLoggingLocalAbsLoadValueArray.add("N/A");

                                    }


                                    if (zeroOneOneOneAppearOrNotStatus)
                                        mTelnetiaOSBLEManager.writeData("0111\r");
                                    else if (zeroOneZeroEAppearOrNotStatus)
                                        mTelnetiaOSBLEManager.writeData("010E\r");
                                    else
                                        mTelnetiaOSBLEManager.writeData("010B\r");
                                } else if (tempStringLongString.toString().contains("0111")) {
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("0111", "processed string =======" + tempString);
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        // Throttle position is divided as integers before the cast
                                        // to float, so the decimals are dropped, e.g. 80 = 128 →
                                        // 12800/255 = 50.
                                        if (tempString.length() >= 10) {
                                            String alteredString = tempString.substring(8, 10);
                                            Log.d("before hex to int", "0111: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "0111: " + num);
                                            if (choosedVehicle == -1) {

                                                Constants0.getInstance().getThrottlePosition().add((float) num);

                                                if (recording)
                                                    dataLoggingLocalThrottlePositionArray.add(String.format("%.0f", (float) (num * 100 / 255)) + " %");

                                            } else if (choosedVehicle == 0) {
                                                Constants1.getInstance().getThrottlePosition().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalThrottlePositionArray.add(String.format("%.0f", (float) (num * 100 / 255)) + " %");
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getThrottlePosition().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalThrottlePositionArray.add(String.format("%.0f", (float) (num * 100 / 255)) + " %");
                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getThrottlePosition().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalThrottlePositionArray.add(String.format("%.0f", (float) (num * 100 / 255)) + " %");
                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getThrottlePosition().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalThrottlePositionArray.add(String.format("%.0f", (float) (num * 100 / 255)) + " %");
                                            }
                                        }
                                    } else {
                                        if (recording)
                                            dataLoggingLocalThrottlePositionArray.add("N/A");

                                    }

                                    if (zeroOneZeroEAppearOrNotStatus)
                                        mTelnetiaOSBLEManager.writeData("010E\r");
                                    else
                                        mTelnetiaOSBLEManager.writeData("010B\r");
                                } else if (tempStringLongString.toString().contains("010E")) {
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("010E", "processed string =======" + tempString);
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        // Timing advance is A/2 − 64 degrees, e.g. 90 = 144 → 8°.
                                        if (tempString.length() >= 10) {
                                            String alteredString = tempString.substring(8, 10);
                                            Log.d("before hex to int", "010E: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "010E: " + num);
                                            if (choosedVehicle == -1) {
                                                Constants0.getInstance().getTimingAdbvance().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalTimingAdvanceArray.add(String.format("%.0f", (float) num / 2 - 64) + " \u00baDeg");
                                            } else if (choosedVehicle == 0) {
                                                Constants1.getInstance().getTimingAdbvance().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalTimingAdvanceArray.add(String.format("%.0f", (float) num / 2 - 64) + " \u00baDeg");
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getTimingAdbvance().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalTimingAdvanceArray.add(String.format("%.0f", (float) num / 2 - 64) + " \u00baDeg");
                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getTimingAdbvance().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalTimingAdvanceArray.add(String.format("%.0f", (float) num / 2 - 64) + " \u00baDeg");
                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getTimingAdbvance().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalTimingAdvanceArray.add(String.format("%.0f", (float) num / 2 - 64) + " \u00baDeg");
                                            }
                                        }
                                    } else {
                                        if (recording)
                                            dataLoggingLocalTimingAdvanceArray.add("N/A");

                                    }

                                    mTelnetiaOSBLEManager.writeData("010B\r");
                                } else if (tempStringLongString.toString().contains("010B")) {
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("010b", "processed string =======" + tempString);
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        // Manifold pressure is byte A in kPa, shown in inHg with
                                        // the same 0.2953 factor as barometric pressure.
                                        if (tempString.length() >= 10) {
                                            String alteredString = tempString.substring(8, 10);
                                            Log.d("before hex to int", "010b: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "010b: " + num);
                                            if (choosedVehicle == -1) {
                                                Constants0.getInstance().getMap().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalMapArray.add(String.format("%.1f", 0.2953 * num) + "in/Hg");
                                            } else if (choosedVehicle == 0) {
                                                Constants1.getInstance().getMap().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalMapArray.add(String.format("%.1f", 0.2953 * num) + "in/Hg");
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getMap().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalMapArray.add(String.format("%.1f", 0.2953 * num) + "in/Hg");
                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getMap().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalMapArray.add(String.format("%.1f", 0.2953 * num) + "in/Hg");
                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getMap().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalMapArray.add(String.format("%.1f", 0.2953 * num) + "in/Hg");
                                            }

                                            // Without a MAF sensor, estimate the air flow from the manifold pressure
                                            if (choosedVehicle == -1) {
                                                if (!mafAvailableOrNot) {
                                                    // Bands: 11.6 inHg and up uses (p−6)/2.8, from 7.8
                                                    // up to 11.6 uses (p−3.8)/4, and below 7.8 uses
                                                    // p/7.8.
                                                    if ((0.2953 * num) >= 11.6) {
                                                        Constants0.getInstance().getMaf().add((float) (((0.2953 * num) - 6) / 2.8 / 0.132277));
                                                    } else if ((0.2953 * num) >= 7.8 && (0.2953 * num) < 11.6) {
                                                        Constants0.getInstance().getMaf().add((float) (((0.2953 * num) - 3.8) / 4 / 0.132277));
                                                    } else {
                                                        Constants0.getInstance().getMaf().add((float) ((0.2953 * num) / 7.8 / 0.132277));
                                                    }
                                                }
                                                float sum = sum(Constants0.getInstance().getVehicleMPGAVG());
                                                Log.d("Data Logging Activity", "onReceive: sum mpg ====== " + sum);
                                                float currentMPG = sum / Constants0.getInstance().getVehicleMPGAVG().size();

                                                double startHour = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(0, 2));
                                                double endHour = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(0, 2));

                                                double startMinute = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(2, 4));
                                                double endMinute = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(2, 4));

                                                double startSecond = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(0).substring(4));
                                                double endSecond = Double.parseDouble(Constants0.getInstance().getTimeStampArray().get(Constants0.getInstance().getTimeStampArray().size() - 1).substring(4));

                                                double secondsResult = (endHour * 3600) + (endMinute * 60) + (endSecond) - (startHour * 3600) - (startMinute * 60) - (startSecond);
                                                // The averaging windows are updated again here so
                                                // that vehicles without a MAF sensor, which skip
                                                // that part of the 0110 branch, still get window
                                                // updates.
                                                if (secondsResult != 0) {
                                                    if ((int) secondsResult % 60 == 0 && (Constants0.getInstance().getZeroToFiveArray().size() != 0)) {
                                                        Constants0.getInstance().getZeroToFiveArray().remove(0);
                                                        Constants0.getInstance().getZeroToFiveArray().add(currentMPG);
                                                        while (Constants0.getInstance().getZeroToFiveArray().size() < 5) {
                                                            Constants0.getInstance().getZeroToFiveArray().add((float) 0);
                                                        }
                                                    }
                                                    if ((int) secondsResult % 180 == 0 && (Constants0.getInstance().getZeroToThirtyArray().size() != 0)) {
                                                        Constants0.getInstance().getZeroToThirtyArray().remove(0);
                                                        Constants0.getInstance().getZeroToThirtyArray().add(currentMPG);
                                                        while (Constants0.getInstance().getZeroToThirtyArray().size() < 10) {
                                                            Constants0.getInstance().getZeroToThirtyArray().add((float) 0);
                                                        }
                                                    }
                                                    if ((int) secondsResult % 1800 == 0 && (Constants0.getInstance().getZeroToTwoArray().size() != 0)) {
                                                        Constants0.getInstance().getZeroToTwoArray().remove(0);
                                                        Constants0.getInstance().getZeroToTwoArray().add(currentMPG);
                                                        while (Constants0.getInstance().getZeroToTwoArray().size() < 4) {
                                                            Constants0.getInstance().getZeroToTwoArray().add((float) 0);
                                                        }
                                                    }
                                                }


                                            } else if (choosedVehicle == 0) {

                                                if (!mafAvailableOrNot) {
                                                    if ((0.2953 * num) >= 11.6) {
                                                        Constants1.getInstance().getMaf().add((float) (((0.2953 * num) - 6) / 2.8 / 0.132277));
                                                    } else if ((0.2953 * num) >= 7.8 && (0.2953 * num) < 11.6) {
                                                        Constants1.getInstance().getMaf().add((float) (((0.2953 * num) - 3.8) / 4 / 0.132277));
                                                    } else {
                                                        Constants1.getInstance().getMaf().add((float) ((0.2953 * num) / 7.8 / 0.132277));
                                                    }
                                                }
                                                float sum = sum(Constants1.getInstance().getVehicleMPGAVG());
                                                Log.d("Data Logging Activity", "onReceive: sum mpg ====== " + sum);
                                                float currentMPG = sum / Constants1.getInstance().getVehicleMPGAVG().size();

                                                double startHour = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(0, 2));
                                                double endHour = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(0, 2));

                                                double startMinute = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(2, 4));
                                                double endMinute = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(2, 4));

                                                double startSecond = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(0).substring(4));
                                                double endSecond = Double.parseDouble(Constants1.getInstance().getTimeStampArray().get(Constants1.getInstance().getTimeStampArray().size() - 1).substring(4));

                                                double secondsResult = (endHour * 3600) + (endMinute * 60) + (endSecond) - (startHour * 3600) - (startMinute * 60) - (startSecond);

                                                if (secondsResult != 0) {
                                                    if ((int) secondsResult % 60 == 0 && (Constants1.getInstance().getZeroToFiveArray().size() != 0)) {

                                                        Constants1.getInstance().getZeroToFiveArray().remove(0);
                                                        Constants1.getInstance().getZeroToFiveArray().add(currentMPG);
                                                        while (Constants1.getInstance().getZeroToFiveArray().size() < 5) {
                                                            Constants1.getInstance().getZeroToFiveArray().add((float) 0);
                                                        }
                                                    }
                                                    if ((int) secondsResult % 180 == 0 && (Constants1.getInstance().getZeroToThirtyArray().size() != 0)) {

                                                        Constants1.getInstance().getZeroToThirtyArray().remove(0);
                                                        Constants1.getInstance().getZeroToThirtyArray().add(currentMPG);
                                                        while (Constants1.getInstance().getZeroToThirtyArray().size() < 10) {
                                                            Constants1.getInstance().getZeroToThirtyArray().add((float) 0);
                                                        }
                                                    }
                                                    if ((int) secondsResult % 1800 == 0 && (Constants1.getInstance().getZeroToTwoArray().size() != 0)) {

                                                        Constants1.getInstance().getZeroToTwoArray().remove(0);
                                                        Constants1.getInstance().getZeroToTwoArray().add(currentMPG);
                                                        while (Constants1.getInstance().getZeroToTwoArray().size() < 4) {
                                                            Constants1.getInstance().getZeroToTwoArray().add((float) 0);
                                                        }
                                                    }
                                                }
                                            } else if (choosedVehicle == 1) {

                                                if (!mafAvailableOrNot) {
                                                    if ((0.2953 * num) >= 11.6) {
                                                        Constants2.getInstance().getMaf().add((float) (((0.2953 * num) - 6) / 2.8 / 0.132277));
                                                    } else if ((0.2953 * num) >= 7.8 && (0.2953 * num) < 11.6) {
                                                        Constants2.getInstance().getMaf().add((float) (((0.2953 * num) - 3.8) / 4 / 0.132277));
                                                    } else {
                                                        Constants2.getInstance().getMaf().add((float) ((0.2953 * num) / 7.8 / 0.132277));
                                                    }
                                                }

                                                float sum = sum(Constants2.getInstance().getVehicleMPGAVG());
                                                Log.d("Data Logging Activity", "onReceive: sum mpg ====== " + sum);
                                                float currentMPG = sum / Constants2.getInstance().getVehicleMPGAVG().size();

                                                double startHour = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(0, 2));
                                                double endHour = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(0, 2));

                                                double startMinute = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(2, 4));
                                                double endMinute = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(2, 4));

                                                double startSecond = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(0).substring(4));
                                                double endSecond = Double.parseDouble(Constants2.getInstance().getTimeStampArray().get(Constants2.getInstance().getTimeStampArray().size() - 1).substring(4));

                                                double secondsResult = (endHour * 3600) + (endMinute * 60) + (endSecond) - (startHour * 3600) - (startMinute * 60) - (startSecond);

                                                if (secondsResult != 0) {
                                                    if ((int) secondsResult % 60 == 0 && (Constants2.getInstance().getZeroToFiveArray().size() != 0)) {

                                                        Constants2.getInstance().getZeroToFiveArray().remove(0);
                                                        Constants2.getInstance().getZeroToFiveArray().add(currentMPG);
                                                        while (Constants2.getInstance().getZeroToFiveArray().size() < 5) {
                                                            Constants2.getInstance().getZeroToFiveArray().add((float) 0);
                                                        }
                                                    }
                                                    if ((int) secondsResult % 180 == 0 && (Constants2.getInstance().getZeroToThirtyArray().size() != 0)) {

                                                        Constants2.getInstance().getZeroToThirtyArray().remove(0);
                                                        Constants2.getInstance().getZeroToThirtyArray().add(currentMPG);
                                                        while (Constants2.getInstance().getZeroToThirtyArray().size() < 10) {

                                                            Constants2.getInstance().getZeroToThirtyArray().add((float) 0);
                                                        }
                                                    }
                                                    if ((int) secondsResult % 1800 == 0 && (Constants2.getInstance().getZeroToTwoArray().size() != 0)) {

                                                        Constants2.getInstance().getZeroToTwoArray().remove(0);
                                                        Constants2.getInstance().getZeroToTwoArray().add(currentMPG);
                                                        while (Constants2.getInstance().getZeroToTwoArray().size() < 4) {
                                                            Constants2.getInstance().getZeroToTwoArray().add((float) 0);
                                                        }
                                                    }
                                                }


                                            } else if (choosedVehicle == 2) {

                                                if (!mafAvailableOrNot) {
                                                    if ((0.2953 * num) >= 11.6) {
                                                        Constants3.getInstance().getMaf().add((float) (((0.2953 * num) - 6) / 2.8 / 0.132277));
                                                    } else if ((0.2953 * num) >= 7.8 && (0.2953 * num) < 11.6) {
                                                        Constants3.getInstance().getMaf().add((float) (((0.2953 * num) - 3.8) / 4 / 0.132277));
                                                    } else {
                                                        Constants3.getInstance().getMaf().add((float) ((0.2953 * num) / 7.8 / 0.132277));
                                                    }
                                                }
                                                float sum = sum(Constants3.getInstance().getVehicleMPGAVG());
                                                Log.d("Data Logging Activity", "onReceive: sum mpg ====== " + sum);
                                                float currentMPG = sum / Constants3.getInstance().getVehicleMPGAVG().size();

                                                double startHour = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(0, 2));
                                                double endHour = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(0, 2));

                                                double startMinute = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(2, 4));
                                                double endMinute = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(2, 4));

                                                double startSecond = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(0).substring(4));
                                                double endSecond = Double.parseDouble(Constants3.getInstance().getTimeStampArray().get(Constants3.getInstance().getTimeStampArray().size() - 1).substring(4));

                                                double secondsResult = (endHour * 3600) + (endMinute * 60) + (endSecond) - (startHour * 3600) - (startMinute * 60) - (startSecond);
                                                if (secondsResult != 0) {
                                                    if ((int) secondsResult % 60 == 0 && (Constants3.getInstance().getZeroToFiveArray().size() != 0)) {

                                                        Constants3.getInstance().getZeroToFiveArray().remove(0);
                                                        Constants3.getInstance().getZeroToFiveArray().add(currentMPG);
                                                        while (Constants3.getInstance().getZeroToFiveArray().size() < 5) {
                                                            Constants3.getInstance().getZeroToFiveArray().add((float) 0);
                                                        }
                                                    }
                                                    if ((int) secondsResult % 180 == 0 && (Constants3.getInstance().getZeroToThirtyArray().size() != 0)) {

                                                        Constants3.getInstance().getZeroToThirtyArray().remove(0);
                                                        Constants3.getInstance().getZeroToThirtyArray().add(currentMPG);
                                                        while (Constants3.getInstance().getZeroToThirtyArray().size() < 10) {
                                                            Constants3.getInstance().getZeroToThirtyArray().add((float) 0);
                                                        }
                                                    }
                                                    if ((int) secondsResult % 1800 == 0 && (Constants3.getInstance().getZeroToTwoArray().size() != 0)) {

                                                        Constants3.getInstance().getZeroToTwoArray().remove(0);
                                                        Constants3.getInstance().getZeroToTwoArray().add(currentMPG);
                                                        while (Constants3.getInstance().getZeroToTwoArray().size() < 4) {
                                                            Constants3.getInstance().getZeroToTwoArray().add((float) 0);
                                                        }
                                                    }
                                                }

                                            } else if (choosedVehicle == 3) {

                                                if (!mafAvailableOrNot) {
                                                    if ((0.2953 * num) >= 11.6) {
                                                        Constants4.getInstance().getMaf().add((float) (((0.2953 * num) - 6) / 2.8 / 0.132277));
                                                    } else if ((0.2953 * num) >= 7.8 && (0.2953 * num) < 11.6) {
                                                        Constants4.getInstance().getMaf().add((float) (((0.2953 * num) - 3.8) / 4 / 0.132277));
                                                    } else {
                                                        Constants4.getInstance().getMaf().add((float) ((0.2953 * num) / 7.8 / 0.132277));
                                                    }
                                                }
                                                float sum = sum(Constants4.getInstance().getVehicleMPGAVG());
                                                Log.d("Data Logging Activity", "onReceive: sum mpg ====== " + sum);
                                                float currentMPG = sum / Constants4.getInstance().getVehicleMPGAVG().size();

                                                double startHour = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(0, 2));
                                                double endHour = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(0, 2));

                                                double startMinute = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(2, 4));
                                                double endMinute = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(2, 4));

                                                double startSecond = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(0).substring(4));
                                                double endSecond = Double.parseDouble(Constants4.getInstance().getTimeStampArray().get(Constants4.getInstance().getTimeStampArray().size() - 1).substring(4));

                                                double secondsResult = (endHour * 3600) + (endMinute * 60) + (endSecond) - (startHour * 3600) - (startMinute * 60) - (startSecond);
                                                if (secondsResult != 0) {
                                                    if ((int) secondsResult % 60 == 0 && (Constants4.getInstance().getZeroToFiveArray().size() != 0)) {

                                                        Constants4.getInstance().getZeroToFiveArray().remove(0);
                                                        Constants4.getInstance().getZeroToFiveArray().add(currentMPG);
                                                        while (Constants4.getInstance().getZeroToFiveArray().size() < 5) {
                                                            Constants4.getInstance().getZeroToFiveArray().add((float) 0);
                                                        }
                                                    }
                                                    if ((int) secondsResult % 180 == 0 && (Constants4.getInstance().getZeroToThirtyArray().size() != 0)) {

                                                        Constants4.getInstance().getZeroToThirtyArray().remove(0);
                                                        Constants4.getInstance().getZeroToThirtyArray().add(currentMPG);
                                                        while (Constants4.getInstance().getZeroToThirtyArray().size() < 10) {
                                                            Constants4.getInstance().getZeroToThirtyArray().add((float) 0);
                                                        }
                                                    }
                                                    if ((int) secondsResult % 1800 == 0 && (Constants4.getInstance().getZeroToTwoArray().size() != 0)) {

                                                        Constants4.getInstance().getZeroToTwoArray().remove(0);
                                                        Constants4.getInstance().getZeroToTwoArray().add(currentMPG);
                                                        while (Constants4.getInstance().getZeroToTwoArray().size() < 4) {
                                                            Constants4.getInstance().getZeroToTwoArray().add((float) 0);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        if (recording)
                                            dataLoggingLocalMapArray.add("N/A");
                                        // On STOPPED the cycle is restarted at 010C here; note
                                        // that the marker chain below still sends its own request
                                        // after this one.
                                        if (tempString.contains("STOPPED"))
                                            mTelnetiaOSBLEManager.writeData("010C\r");

                                    }


                                    // Request the next supported PID after the one recorded in marker
                                    if (marker == 0) {
                                        // Starting from marker 0, pick the first supported slow
                                        // PID in the fixed order 0106, 0107, 0108, 0109, 0114,
                                        // 0115, 0118, 0119, 013C, 013D, 013E, 013F.
                                        if (zeroOneZeroSixAppearOrNotStatus) {
                                            marker = 1;
                                            mTelnetiaOSBLEManager.writeData("0106\r");
                                        } else if (zeroOneZeroSevenAppearOrNotStatus) {
                                            marker = 2;
                                            mTelnetiaOSBLEManager.writeData("0107\r");
                                        } else if (zeroOneZeroEightAppearOrNotStatus) {
                                            marker = 3;
                                            mTelnetiaOSBLEManager.writeData("0108\r");
                                        } else if (zeroOneZeroNineAppearOrNotStatus) {
                                            marker = 4;
                                            mTelnetiaOSBLEManager.writeData("0109\r");
                                        } else if (zeroOneOneFourAppearOrNotStatus) {
                                            marker = 5;
                                            mTelnetiaOSBLEManager.writeData("0114\r");
                                        } else if (zeroOneOneFiveAppearOrNotStatus) {
                                            marker = 6;
                                            mTelnetiaOSBLEManager.writeData("0115\r");
                                        } else if (zeroOneOneEightAppearOrNotStatus) {
                                            marker = 7;
                                            mTelnetiaOSBLEManager.writeData("0118\r");
                                        } else if (zeroOneOneNineAppearOrNotStatus) {
                                            marker = 8;
                                            mTelnetiaOSBLEManager.writeData("0119\r");
                                        } else if (zeroOneThreeCAppearOrNotStatus) {
                                            marker = 9;
                                            mTelnetiaOSBLEManager.writeData("013C\r");
                                        } else if (zeroOneThreeDAppearOrNotStatus) {
                                            marker = 10;
                                            mTelnetiaOSBLEManager.writeData("013D\r");
                                        } else if (zeroOneThreeEAppearOrNotStatus) {
                                            marker = 11;
                                            mTelnetiaOSBLEManager.writeData("013E\r");
                                        } else if (zeroOneThreeFAppearOrNotStatus) {
                                            marker = 12;
                                            mTelnetiaOSBLEManager.writeData("013F\r");
                                        } else{
                                            marker = 0;
                                            mTelnetiaOSBLEManager.writeData("010C\r");
                                        }
                                    } else if (marker == 1) {
                                        // Every later marker resumes the same order just after its
                                        // own PID, so each supported slow PID gets one turn before
                                        // the order wraps round.
                                        if (zeroOneZeroSevenAppearOrNotStatus) {
                                            marker = 2;
                                            mTelnetiaOSBLEManager.writeData("0107\r");
                                        } else if (zeroOneZeroEightAppearOrNotStatus) {
                                            marker = 3;
                                            mTelnetiaOSBLEManager.writeData("0108\r");
                                        } else if (zeroOneZeroNineAppearOrNotStatus) {
                                            marker = 4;
                                            mTelnetiaOSBLEManager.writeData("0109\r");
                                        } else if (zeroOneOneFourAppearOrNotStatus) {
                                            marker = 5;
                                            mTelnetiaOSBLEManager.writeData("0114\r");
                                        } else if (zeroOneOneFiveAppearOrNotStatus) {
                                            marker = 6;
                                            mTelnetiaOSBLEManager.writeData("0115\r");
                                        } else if (zeroOneOneEightAppearOrNotStatus) {
                                            marker = 7;
                                            mTelnetiaOSBLEManager.writeData("0118\r");
                                        } else if (zeroOneOneNineAppearOrNotStatus) {
                                            marker = 8;
                                            mTelnetiaOSBLEManager.writeData("0119\r");
                                        } else if (zeroOneThreeCAppearOrNotStatus) {
                                            marker = 9;
                                            mTelnetiaOSBLEManager.writeData("013C\r");
                                        } else if (zeroOneThreeDAppearOrNotStatus) {
                                            marker = 10;
                                            mTelnetiaOSBLEManager.writeData("013D\r");
                                        } else if (zeroOneThreeEAppearOrNotStatus) {
                                            marker = 11;
                                            mTelnetiaOSBLEManager.writeData("013E\r");
                                        } else if (zeroOneThreeFAppearOrNotStatus) {
                                            marker = 12;
                                            mTelnetiaOSBLEManager.writeData("013F\r");
                                        } else{
                                            marker = 0;
                                            mTelnetiaOSBLEManager.writeData("010C\r");
                                        }
                                    } else if (marker == 2) {
                                        if (zeroOneZeroEightAppearOrNotStatus) {
                                            marker = 3;
                                            mTelnetiaOSBLEManager.writeData("0108\r");
                                        } else if (zeroOneZeroNineAppearOrNotStatus) {
                                            marker = 4;
                                            mTelnetiaOSBLEManager.writeData("0109\r");
                                        } else if (zeroOneOneFourAppearOrNotStatus) {
                                            marker = 5;
                                            mTelnetiaOSBLEManager.writeData("0114\r");
                                        } else if (zeroOneOneFiveAppearOrNotStatus) {
                                            marker = 6;
                                            mTelnetiaOSBLEManager.writeData("0115\r");
                                        } else if (zeroOneOneEightAppearOrNotStatus) {
                                            marker = 7;
                                            mTelnetiaOSBLEManager.writeData("0118\r");
                                        } else if (zeroOneOneNineAppearOrNotStatus) {
                                            marker = 8;
                                            mTelnetiaOSBLEManager.writeData("0119\r");
                                        } else if (zeroOneThreeCAppearOrNotStatus) {
                                            marker = 9;
                                            mTelnetiaOSBLEManager.writeData("013C\r");
                                        } else if (zeroOneThreeDAppearOrNotStatus) {
                                            marker = 10;
                                            mTelnetiaOSBLEManager.writeData("013D\r");
                                        } else if (zeroOneThreeEAppearOrNotStatus) {
                                            marker = 11;
                                            mTelnetiaOSBLEManager.writeData("013E\r");
                                        } else if (zeroOneThreeFAppearOrNotStatus) {
                                            marker = 12;
                                            mTelnetiaOSBLEManager.writeData("013F\r");
                                        } else{
                                            marker = 0;
                                            mTelnetiaOSBLEManager.writeData("010C\r");
                                        }
                                    } else if (marker == 3) {
                                        if (zeroOneZeroNineAppearOrNotStatus) {
                                            marker = 4;
                                            mTelnetiaOSBLEManager.writeData("0109\r");
                                        } else if (zeroOneOneFourAppearOrNotStatus) {
                                            marker = 5;
                                            mTelnetiaOSBLEManager.writeData("0114\r");
                                        } else if (zeroOneOneFiveAppearOrNotStatus) {
                                            marker = 6;
                                            mTelnetiaOSBLEManager.writeData("0115\r");
                                        } else if (zeroOneOneEightAppearOrNotStatus) {
                                            marker = 7;
                                            mTelnetiaOSBLEManager.writeData("0118\r");
                                        } else if (zeroOneOneNineAppearOrNotStatus) {
                                            marker = 8;
                                            mTelnetiaOSBLEManager.writeData("0119\r");
                                        } else if (zeroOneThreeCAppearOrNotStatus) {
                                            marker = 9;
                                            mTelnetiaOSBLEManager.writeData("013C\r");
                                        } else if (zeroOneThreeDAppearOrNotStatus) {
                                            marker = 10;
                                            mTelnetiaOSBLEManager.writeData("013D\r");
                                        } else if (zeroOneThreeEAppearOrNotStatus) {
                                            marker = 11;
                                            mTelnetiaOSBLEManager.writeData("013E\r");
                                        } else if (zeroOneThreeFAppearOrNotStatus) {
                                            marker = 12;
                                            mTelnetiaOSBLEManager.writeData("013F\r");
                                        } else{
                                            marker = 0;
                                            mTelnetiaOSBLEManager.writeData("010C\r");
                                        }
                                    } else if (marker == 4) {
                                        if (zeroOneOneFourAppearOrNotStatus) {
                                            marker = 5;
                                            mTelnetiaOSBLEManager.writeData("0114\r");
                                        } else if (zeroOneOneFiveAppearOrNotStatus) {
                                            marker = 6;
                                            mTelnetiaOSBLEManager.writeData("0115\r");
                                        } else if (zeroOneOneEightAppearOrNotStatus) {
                                            marker = 7;
                                            mTelnetiaOSBLEManager.writeData("0118\r");
                                        } else if (zeroOneOneNineAppearOrNotStatus) {
                                            marker = 8;
                                            mTelnetiaOSBLEManager.writeData("0119\r");
                                        } else if (zeroOneThreeCAppearOrNotStatus) {
                                            marker = 9;
                                            mTelnetiaOSBLEManager.writeData("013C\r");
                                        } else if (zeroOneThreeDAppearOrNotStatus) {
                                            marker = 10;
                                            mTelnetiaOSBLEManager.writeData("013D\r");
                                        } else if (zeroOneThreeEAppearOrNotStatus) {
                                            marker = 11;
                                            mTelnetiaOSBLEManager.writeData("013E\r");
                                        } else if (zeroOneThreeFAppearOrNotStatus) {
                                            marker = 12;
                                            mTelnetiaOSBLEManager.writeData("013F\r");
                                        } else{
                                            marker = 0;
                                            mTelnetiaOSBLEManager.writeData("010C\r");
                                        }
                                    } else if (marker == 5) {
                                        if (zeroOneOneFiveAppearOrNotStatus) {
                                            marker = 6;
                                            mTelnetiaOSBLEManager.writeData("0115\r");
                                        } else if (zeroOneOneEightAppearOrNotStatus) {
                                            marker = 7;
                                            mTelnetiaOSBLEManager.writeData("0118\r");
                                        } else if (zeroOneOneNineAppearOrNotStatus) {
                                            marker = 8;
                                            mTelnetiaOSBLEManager.writeData("0119\r");
                                        } else if (zeroOneThreeCAppearOrNotStatus) {
                                            marker = 9;
                                            mTelnetiaOSBLEManager.writeData("013C\r");
                                        } else if (zeroOneThreeDAppearOrNotStatus) {
                                            marker = 10;
                                            mTelnetiaOSBLEManager.writeData("013D\r");
                                        } else if (zeroOneThreeEAppearOrNotStatus) {
                                            marker = 11;
                                            mTelnetiaOSBLEManager.writeData("013E\r");
                                        } else if (zeroOneThreeFAppearOrNotStatus) {
                                            marker = 12;
                                            mTelnetiaOSBLEManager.writeData("013F\r");
                                        } else{
                                            marker = 0;
                                            mTelnetiaOSBLEManager.writeData("010C\r");
                                        }
                                    } else if (marker == 6) {
                                        if (zeroOneOneEightAppearOrNotStatus) {
                                            marker = 7;
                                            mTelnetiaOSBLEManager.writeData("0118\r");
                                        } else if (zeroOneOneNineAppearOrNotStatus) {
                                            marker = 8;
                                            mTelnetiaOSBLEManager.writeData("0119\r");
                                        } else if (zeroOneThreeCAppearOrNotStatus) {
                                            marker = 9;
                                            mTelnetiaOSBLEManager.writeData("013C\r");
                                        } else if (zeroOneThreeDAppearOrNotStatus) {
                                            marker = 10;
                                            mTelnetiaOSBLEManager.writeData("013D\r");
                                        } else if (zeroOneThreeEAppearOrNotStatus) {
                                            marker = 11;
                                            mTelnetiaOSBLEManager.writeData("013E\r");
                                        } else if (zeroOneThreeFAppearOrNotStatus) {
                                            marker = 12;
                                            mTelnetiaOSBLEManager.writeData("013F\r");
                                        } else{
                                            marker = 0;
                                            mTelnetiaOSBLEManager.writeData("010C\r");
                                        }
                                    } else if (marker == 7) {
                                        if (zeroOneOneNineAppearOrNotStatus) {
                                            marker = 8;
                                            mTelnetiaOSBLEManager.writeData("0119\r");
                                        } else if (zeroOneThreeCAppearOrNotStatus) {
                                            marker = 9;
                                            mTelnetiaOSBLEManager.writeData("013C\r");
                                        } else if (zeroOneThreeDAppearOrNotStatus) {
                                            marker = 10;
                                            mTelnetiaOSBLEManager.writeData("013D\r");
                                        } else if (zeroOneThreeEAppearOrNotStatus) {
                                            marker = 11;
                                            mTelnetiaOSBLEManager.writeData("013E\r");
                                        } else if (zeroOneThreeFAppearOrNotStatus) {
                                            marker = 12;
                                            mTelnetiaOSBLEManager.writeData("013F\r");
                                        } else{
                                            marker = 0;
                                            mTelnetiaOSBLEManager.writeData("010C\r");
                                        }
                                    } else if (marker == 8) {
                                        if (zeroOneThreeCAppearOrNotStatus) {
                                            marker = 9;
                                            mTelnetiaOSBLEManager.writeData("013C\r");
                                        } else if (zeroOneThreeDAppearOrNotStatus) {
                                            marker = 10;
                                            mTelnetiaOSBLEManager.writeData("013D\r");
                                        } else if (zeroOneThreeEAppearOrNotStatus) {
                                            marker = 11;
                                            mTelnetiaOSBLEManager.writeData("013E\r");
                                        } else if (zeroOneThreeFAppearOrNotStatus) {
                                            marker = 12;
                                            mTelnetiaOSBLEManager.writeData("013F\r");
                                        } else{
                                            marker = 0;
                                            mTelnetiaOSBLEManager.writeData("010C\r");
                                        }
                                    } else if (marker == 9) {
                                        if (zeroOneThreeDAppearOrNotStatus) {
                                            marker = 10;
                                            mTelnetiaOSBLEManager.writeData("013D\r");
                                        } else if (zeroOneThreeEAppearOrNotStatus) {
                                            marker = 11;
                                            mTelnetiaOSBLEManager.writeData("013E\r");
                                        } else if (zeroOneThreeFAppearOrNotStatus) {
                                            marker = 12;
                                            mTelnetiaOSBLEManager.writeData("013F\r");
                                        } else{
                                            marker = 0;
                                            mTelnetiaOSBLEManager.writeData("010C\r");
                                        }
                                    } else if (marker == 10) {
                                        if (zeroOneThreeEAppearOrNotStatus) {
                                            marker = 11;
                                            mTelnetiaOSBLEManager.writeData("013E\r");
                                        } else if (zeroOneThreeFAppearOrNotStatus) {
                                            marker = 12;
                                            mTelnetiaOSBLEManager.writeData("013F\r");
                                        } else{
                                            marker = 0;
                                            mTelnetiaOSBLEManager.writeData("010C\r");
                                        }
                                    } else if (marker == 11) {
                                        if (zeroOneThreeFAppearOrNotStatus) {
                                            marker = 12;
                                            mTelnetiaOSBLEManager.writeData("013F\r");
                                        } else{
                                            marker = 0;
                                            mTelnetiaOSBLEManager.writeData("010C\r");
                                        }
                                    } else if (marker == 12) {
                                        // 013F is last in the order, so the next cycle starts from
                                        // the beginning.
                                        marker = 0;
                                        mTelnetiaOSBLEManager.writeData("010C\r");
                                    }
                                } else if(tempStringLongString.toString().contains("0106")){
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("0106", "processed string =======" + tempString);
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        // Fuel trim is A*100/128 − 100 percent, e.g. 80 = 128 → 0
                                        // %, 00 → −100 %, FF → 99 %.
                                        if (tempString.length() >= 10) {
                                            String alteredString = tempString.substring(8, 10);
                                            Log.d("before hex to int", "0106: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "0106: " + num);
                                            if (choosedVehicle == -1) {
                                                Constants0.getInstance().getStFuelTrimB1().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalShortTermFuelTrimBank1Array.add(String.format("%.0f", ((float) num * 100 / 128 - 100)) + " %");
                                            } else if (choosedVehicle == 0) {
                                                Constants1.getInstance().getStFuelTrimB1().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalShortTermFuelTrimBank1Array.add(String.format("%.0f", ((float) num * 100 / 128 - 100)) + " %");
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getStFuelTrimB1().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalShortTermFuelTrimBank1Array.add(String.format("%.0f", ((float) num * 100 / 128 - 100)) + " %");
                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getStFuelTrimB1().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalShortTermFuelTrimBank1Array.add(String.format("%.0f", ((float) num * 100 / 128 - 100)) + " %");
                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getStFuelTrimB1().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalShortTermFuelTrimBank1Array.add(String.format("%.0f", ((float) num * 100 / 128 - 100)) + " %");
                                            }
                                        }
                                    } else {
                                        if (recording)
                                            dataLoggingLocalShortTermFuelTrimBank1Array.add("N/A");

                                    }

                                    // After a slow PID the marker records which one it was and the
                                    // loop goes back to 010C, so the fast PIDs are polled again
                                    // before the next slow one.
                                    marker = 1;
                                    mTelnetiaOSBLEManager.writeData("010C\r");
                                }
                                else if(tempStringLongString.toString().contains("0107")) {
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("0107", "processed string =======" + tempString);
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        if (tempString.length() >= 10) {
                                            String alteredString = tempString.substring(8, 10);
                                            Log.d("before hex to int", "0107: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "0107: " + num);
                                            if (choosedVehicle == -1) {
                                                Constants0.getInstance().getLtFuelTrimB1().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalLongTermFuelTrimBank1Array.add(String.format("%.0f", ((float) num * 100 / 128 - 100)) + " %");
                                            } else if (choosedVehicle == 0) {
                                                Constants1.getInstance().getLtFuelTrimB1().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalLongTermFuelTrimBank1Array.add(String.format("%.0f", ((float) num * 100 / 128 - 100)) + " %");
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getLtFuelTrimB1().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalLongTermFuelTrimBank1Array.add(String.format("%.0f", ((float) num * 100 / 128 - 100)) + " %");
                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getLtFuelTrimB1().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalLongTermFuelTrimBank1Array.add(String.format("%.0f", ((float) num * 100 / 128 - 100)) + " %");
                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getLtFuelTrimB1().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalLongTermFuelTrimBank1Array.add(String.format("%.0f", ((float) num * 100 / 128 - 100)) + " %");
                                            }
                                        }
                                    } else {
                                        if (recording)
                                            dataLoggingLocalLongTermFuelTrimBank1Array.add("N/A");

                                    }

                                    marker = 2;
                                    mTelnetiaOSBLEManager.writeData("010C\r");
                                }
                                else if(tempStringLongString.toString().contains("0108")){
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("0108", "processed string =======" + tempString);
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        if (tempString.length() >= 10) {
                                            String alteredString = tempString.substring(8, 10);
                                            Log.d("before hex to int", "0108: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "0108: " + num);
                                            if (choosedVehicle == -1) {
                                                Constants0.getInstance().getStFuelTrimB2().add((float) num);
                                                // String.valueOf prints the full float rather than
                                                // rounding it, e.g. 81 = 129 → "0.78125 %".
                                                if (recording)
                                                    dataLoggingLocalShortTermFuelTrimBank2Array.add(String.valueOf((float) num * 100 / 128 - 100) + " %");
                                            } else if (choosedVehicle == 0) {
                                                Constants1.getInstance().getStFuelTrimB2().add((float) num);

                                                if (recording)
                                                    dataLoggingLocalShortTermFuelTrimBank2Array.add(String.valueOf((float) num * 100 / 128 - 100) + " %");
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getStFuelTrimB2().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalShortTermFuelTrimBank2Array.add(String.valueOf((float) num * 100 / 128 - 100) + " %");
                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getStFuelTrimB2().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalShortTermFuelTrimBank2Array.add(String.valueOf((float) num * 100 / 128 - 100) + " %");
                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getStFuelTrimB2().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalShortTermFuelTrimBank2Array.add(String.valueOf((float) num * 100 / 128 - 100) + " %");
                                            }
                                        }
                                    } else {
                                        if (recording)
                                            dataLoggingLocalShortTermFuelTrimBank2Array.add("N/A");

                                    }

                                    marker = 3;
                                    mTelnetiaOSBLEManager.writeData("010C\r");
                                }
                                else if(tempStringLongString.toString().contains("0109")){
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("0109", "processed string =======" + tempString);
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        if (tempString.length() >= 10) {
                                            String alteredString = tempString.substring(8, 10);
                                            Log.d("before hex to int", "0109: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "0109: " + num);
                                            if (choosedVehicle == -1) {
                                                Constants0.getInstance().getLtFuelTrimB2().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalLongTermFuelTrimBank2Array.add(String.valueOf((float) num * 100 / 128 - 100) + " %");
                                            } else if (choosedVehicle == 0) {
                                                Constants1.getInstance().getLtFuelTrimB2().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalLongTermFuelTrimBank2Array.add(String.valueOf((float) num * 100 / 128 - 100) + " %");
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getLtFuelTrimB2().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalLongTermFuelTrimBank2Array.add(String.valueOf((float) num * 100 / 128 - 100) + " %");
                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getLtFuelTrimB2().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalLongTermFuelTrimBank2Array.add(String.valueOf((float) num * 100 / 128 - 100) + " %");
                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getLtFuelTrimB2().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalLongTermFuelTrimBank2Array.add(String.valueOf((float) num * 100 / 128 - 100) + " %");
                                            }
                                        }
                                    } else {
                                        if (recording)
                                            dataLoggingLocalLongTermFuelTrimBank2Array.add("N/A");

                                    }

                                    marker = 4;
                                    mTelnetiaOSBLEManager.writeData("010C\r");
                                }
                                else if(tempStringLongString.toString().contains("0114")){
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("0114", "processed string =======" + tempString);
                                    DecimalFormat df = new DecimalFormat("#.#");
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        // The O2 sensor reply has two bytes, and num >> 8 keeps
                                        // only byte A as the voltage at 0.005 V per count, e.g.
                                        // 5A80 → 90 → 0.45 V.
                                        if (tempString.length() >= 12) {
                                            String alteredString = tempString.substring(8, 12);
                                            Log.d("before hex to int", "0114: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "0114: " + num);
                                            if (choosedVehicle == -1) {

                                                Constants0.getInstance().getO2SensorB1S1().add((float) (((float) (num >> 8)) * .005));
                                                if (recording)
                                                    dataLoggingLocalo2b1s1Array.add(String.format("%.1f", ((num >> 8) * .005)) + " V");
                                            } else if (choosedVehicle == 0) {
                                                Constants1.getInstance().getO2SensorB1S1().add((float) (((float) (num >> 8)) * .005));
                                                if (recording)
                                                    dataLoggingLocalo2b1s1Array.add(String.format("%.1f", ((num >> 8) * .005)) + " V");
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getO2SensorB1S1().add((float) (((float) (num >> 8)) * .005));
                                                if (recording)
                                                    dataLoggingLocalo2b1s1Array.add(String.format("%.1f", ((num >> 8) * .005)) + " V");
                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getO2SensorB1S1().add((float) (((float) (num >> 8)) * .005));
                                                if (recording)
                                                    dataLoggingLocalo2b1s1Array.add(String.format("%.1f", ((num >> 8) * .005)) + " V");
                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getO2SensorB1S1().add((float) (((float) (num >> 8)) * .005));
                                                if (recording)
                                                    dataLoggingLocalo2b1s1Array.add(String.format("%.1f", ((num >> 8) * .005)) + " V");
                                            }
                                        }
                                    } else {
                                        if (recording)
                                            dataLoggingLocalo2b1s1Array.add("N/A");

                                    }

                                    marker = 5;
                                    mTelnetiaOSBLEManager.writeData("010C\r");
                                }
                                else if(tempStringLongString.toString().contains("0115")){
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("0115", "processed string =======" + tempString);
                                    DecimalFormat df = new DecimalFormat("#.#");
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        if (tempString.length() >= 12) {
                                            String alteredString = tempString.substring(8, 12);
                                            Log.d("before hex to int", "0115: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "0115: " + num);
                                            if (choosedVehicle == -1) {
                                                // Unlike B1S1, which stores volts, this sensor
                                                // stores the raw two-byte value; only the recorded
                                                // text is converted to volts.
                                                Constants0.getInstance().getO2SensorB1S2().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalo2b1s2Array.add(String.format("%.1f", ((num >> 8) * .005)) + " V");
                                            } else if (choosedVehicle == 0) {
                                                Constants1.getInstance().getO2SensorB1S2().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalo2b1s2Array.add(String.format("%.1f", ((num >> 8) * .005)) + " V");
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getO2SensorB1S2().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalo2b1s2Array.add(String.format("%.1f", ((num >> 8) * .005)) + " V");
                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getO2SensorB1S2().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalo2b1s2Array.add(String.format("%.1f", ((num >> 8) * .005)) + " V");
                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getO2SensorB1S2().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalo2b1s2Array.add(String.format("%.1f", ((num >> 8) * .005)) + " V");
                                            }
                                        }
                                    } else {
                                        if (recording)
                                            dataLoggingLocalo2b1s2Array.add("N/A");

                                    }

                                    marker = 6;
                                    mTelnetiaOSBLEManager.writeData("010C\r");
                                }
                                else if(tempStringLongString.toString().contains("0118")){
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("0118", "processed string =======" + tempString);
                                    DecimalFormat df = new DecimalFormat("#.#");
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        if (tempString.length() >= 12) {
                                            String alteredString = tempString.substring(8, 12);
                                            Log.d("before hex to int", "0118: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "0118: " + num);
                                            if (choosedVehicle == -1) {
                                                Constants0.getInstance().getO2SensorB2S1().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalo2b2s1Array.add(String.format("%.1f", ((num >> 8) * .005)) + " V");
                                            } else if (choosedVehicle == 0) {
                                                Constants1.getInstance().getO2SensorB2S1().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalo2b2s1Array.add(String.format("%.1f", ((num >> 8) * .005)) + " V");
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getO2SensorB2S1().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalo2b2s1Array.add(String.format("%.1f", ((num >> 8) * .005)) + " V");
                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getO2SensorB2S1().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalo2b2s1Array.add(String.format("%.1f", ((num >> 8) * .005)) + " V");
                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getO2SensorB2S1().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalo2b2s1Array.add(String.format("%.1f", ((num >> 8) * .005)) + " V");
                                            }
                                        }
                                    } else {
                                        if (recording)
                                            dataLoggingLocalo2b2s1Array.add("N/A");

                                    }

                                    marker = 7;
                                    mTelnetiaOSBLEManager.writeData("010C\r");
                                }
                                else if(tempStringLongString.toString().contains("0119")){
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("0119", "processed string =======" + tempString);
                                    DecimalFormat df = new DecimalFormat("#.#");
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        if (tempString.length() >= 12) {
                                            String alteredString = tempString.substring(8, 12);
                                            Log.d("before hex to int", "0119: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "0119: " + num);
                                            if (choosedVehicle == -1) {
                                                Constants0.getInstance().getO2SensorB2S2().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalo2b2s2Array.add(String.format("%.1f", ((num >> 8) * .005)) + " V");
                                            } else if (choosedVehicle == 0) {
                                                Constants1.getInstance().getO2SensorB2S2().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalo2b2s2Array.add(String.format("%.1f", ((num >> 8) * .005)) + " V");
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getO2SensorB2S2().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalo2b2s2Array.add(String.format("%.1f", ((num >> 8) * .005)) + " V");
                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getO2SensorB2S2().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalo2b2s2Array.add(String.format("%.1f", ((num >> 8) * .005)) + " V");
                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getO2SensorB2S2().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalo2b2s2Array.add(String.format("%.1f", ((num >> 8) * .005)) + " V");
                                            }
                                        }
                                    } else {
                                        if (recording)
                                            dataLoggingLocalo2b2s2Array.add("N/A");

                                    }

                                    marker = 8;
                                    mTelnetiaOSBLEManager.writeData("010C\r");
                                }
                                else if(tempStringLongString.toString().contains("013C")){
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("013C", "processed string =======" + tempString);
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        // Catalyst temperature is (A*256+B)/10 − 40 °C, shown in
                                        // °F, e.g. 1194 = 4500 → 410 °C → 770 °F.
                                        if (tempString.length() >= 12) {
                                            String alteredString = tempString.substring(8, 12);
                                            Log.d("before hex to int", "013C: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "013C: " + num);
                                            if (choosedVehicle == -1) {
                                                Constants0.getInstance().getCatTempB1S1().add((float) num);

                                                if (recording)
                                                    dataLoggingLocalCataTempB1S1Array.add(String.format("%.0f", ((float) num / 10 - 40) * 9 / 5 + 32) + " \u00baF");
                                            } else if (choosedVehicle == 0) {
                                                Constants1.getInstance().getCatTempB1S1().add((float) num);

                                                if (recording)
                                                    dataLoggingLocalCataTempB1S1Array.add(String.format("%.0f", ((float) num / 10 - 40) * 9 / 5 + 32) + " \u00baF");
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getCatTempB1S1().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCataTempB1S1Array.add(String.format("%.0f", ((float) num / 10 - 40) * 9 / 5 + 32) + " \u00baF");
                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getCatTempB1S1().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCataTempB1S1Array.add(String.format("%.0f", ((float) num / 10 - 40) * 9 / 5 + 32) + " \u00baF");
                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getCatTempB1S1().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCataTempB1S1Array.add(String.format("%.0f", ((float) num / 10 - 40) * 9 / 5 + 32) + " \u00baF");
                                            }
                                        }
                                    } else {
                                        if (recording)
                                            dataLoggingLocalCataTempB1S1Array.add("N/A");

                                    }

                                    marker = 9;
                                    mTelnetiaOSBLEManager.writeData("010C\r");
                                }
                                else if(tempStringLongString.toString().contains("013D")){
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("013D", "processed string =======" + tempString);
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        if (tempString.length() >= 12) {
                                            String alteredString = tempString.substring(8, 12);
                                            Log.d("before hex to int", "013D: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "013D: " + num);
                                            if (choosedVehicle == -1) {
                                                Constants0.getInstance().getCatTempB1S2().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCataTempB1S2Array.add(String.format("%.0f", ((float) num / 10 - 40) * 9 / 5 + 32) + " \u00baF");
                                            } else if (choosedVehicle == 0) {
                                                Constants1.getInstance().getCatTempB1S2().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCataTempB1S2Array.add(String.format("%.0f", ((float) num / 10 - 40) * 9 / 5 + 32) + " \u00baF");
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getCatTempB1S2().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCataTempB1S2Array.add(String.format("%.0f", ((float) num / 10 - 40) * 9 / 5 + 32) + " \u00baF");
                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getCatTempB1S2().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCataTempB1S2Array.add(String.format("%.0f", ((float) num / 10 - 40) * 9 / 5 + 32) + " \u00baF");
                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getCatTempB1S2().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCataTempB1S2Array.add(String.format("%.0f", ((float) num / 10 - 40) * 9 / 5 + 32) + " \u00baF");
                                            }
                                        }
                                    } else {
                                        if (recording)
                                            dataLoggingLocalCataTempB1S2Array.add("N/A");

                                    }

                                    marker = 10;
                                    mTelnetiaOSBLEManager.writeData("010C\r");
                                }
                                else if(tempStringLongString.toString().contains("013E")){
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("013E", "processed string =======" + tempString);
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        if (tempString.length() >= 12) {
                                            String alteredString = tempString.substring(8, 12);
                                            Log.d("before hex to int", "013E: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "013E: " + num);
                                            if (choosedVehicle == -1) {
                                                Constants0.getInstance().getCatTempB2S1().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCataTempB2S1Array.add(String.format("%.0f", ((float) num / 10 - 40) * 9 / 5 + 32) + " \u00baF");

                                            } else if (choosedVehicle == 0) {
                                                Constants1.getInstance().getCatTempB2S1().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCataTempB2S1Array.add(String.format("%.0f", ((float) num / 10 - 40) * 9 / 5 + 32) + " \u00baF");
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getCatTempB2S1().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCataTempB2S1Array.add(String.format("%.0f", ((float) num / 10 - 40) * 9 / 5 + 32) + " \u00baF");
                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getCatTempB2S1().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCataTempB2S1Array.add(String.format("%.0f", ((float) num / 10 - 40) * 9 / 5 + 32) + " \u00baF");
                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getCatTempB2S1().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCataTempB2S1Array.add(String.format("%.0f", ((float) num / 10 - 40) * 9 / 5 + 32) + " \u00baF");
                                            }
                                        }
                                    }else{
                                        if(recording)
                                            dataLoggingLocalCataTempB2S1Array.add("N/A");

                                    }


                                    marker = 11;
                                    mTelnetiaOSBLEManager.writeData("010C\r");
                                }
                                else if(tempStringLongString.toString().contains("013F")){
                                    StringBuffer sb2 = new StringBuffer();
                                    sb2.append(tempStringLongString);

                                    tempString = sb2.toString().replaceAll(" ", "");
                                    tempString = tempString.replaceAll(">", "");
                                    Log.d("013E", "processed string =======" + tempString);
                                    if (!tempString.contains("DATA") && !tempString.contains("SEARCHING") && !tempString.contains("STOPPED")) {
                                        if (tempString.length() >= 12) {
                                            String alteredString = tempString.substring(8, 12);
                                            Log.d("before hex to int", "013F: " + alteredString);
                                            int num = (int) Long.parseLong(alteredString, 16);
                                            Log.d("hex to int", "013F: " + num);
                                            if (choosedVehicle == -1) {
                                                Constants0.getInstance().getCatTempB2S2().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCataTempB2S2Array.add(String.format("%.0f", ((float) num / 10 - 40) * 9 / 5 + 32) + " \u00baF");

                                            } else if (choosedVehicle == 0) {
                                                Constants1.getInstance().getCatTempB2S2().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCataTempB2S2Array.add(String.format("%.0f", ((float) num / 10 - 40) * 9 / 5 + 32) + " \u00baF");
                                            } else if (choosedVehicle == 1) {
                                                Constants2.getInstance().getCatTempB2S2().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCataTempB2S2Array.add(String.format("%.0f", ((float) num / 10 - 40) * 9 / 5 + 32) + " \u00baF");
                                            } else if (choosedVehicle == 2) {
                                                Constants3.getInstance().getCatTempB2S2().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCataTempB2S2Array.add(String.format("%.0f", ((float) num / 10 - 40) * 9 / 5 + 32) + " \u00baF");
                                            } else if (choosedVehicle == 3) {
                                                Constants4.getInstance().getCatTempB2S2().add((float) num);
                                                if (recording)
                                                    dataLoggingLocalCataTempB2S2Array.add(String.format("%.0f", ((float) num / 10 - 40) * 9 / 5 + 32) + " \u00baF");
                                            }
                                        }
                                    }else{
                                        if(recording)
                                            dataLoggingLocalCataTempB2S2Array.add("N/A");

                                    }


                                    // 013F is last in the order, so the marker wraps to 0.
                                    marker = 0;
                                    mTelnetiaOSBLEManager.writeData("010C\r");
                                }
                                // The buffer is cleared only after a prompt-terminated reply, so
                                // the next reply starts from empty; text that arrives after a ">"
                                // in the same chunk is dropped along with it.
                                tempStringLongString.setLength(0);
                            }
                        }
                        break;


                    case "ACTION_ERROR":
                        // The error code is read from the intent but is not used to retry or
                        // reconnect.
                        TelnetiaOSBLEService.getErrorCode(intent);
                        break;
                }
            }
        };
    }
}
