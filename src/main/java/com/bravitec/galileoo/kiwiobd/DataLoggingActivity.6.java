package com.bravitec.galileoo.kiwiobd;

import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;

import com.bravitec.galileo.kiwi_obd.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import model.TinyDB;

/**
 * Screen that collects OBD readings into per-signal lists and writes them out as one CSV file per
 * save; it also drives the blinking of its first button.
 */
public class DataLoggingActivity extends AppCompatActivity {


    //Arrays to hold data logged data
    private ArrayList<String> dataLoggingLocalMapArray;
    private ArrayList<String> dataLoggingLocalMafArray;
    private ArrayList<String> dataLoggingLocalFuelSystemStatusArray;
    private ArrayList<String> dataLoggingLocalFuelEffInstArray;
    private ArrayList<String> dataLoggingLocalTripFuelEffArray;
    private ArrayList<String> dataLoggingLocalFuelFlowArray;
    private ArrayList<String> dataLoggingLocalFuelLevelArray;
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
    private ArrayList<String> dataLoggingLocalCO2EmissionRate;
    private ArrayList<String> dataLoggingLocalTripCO2EmissionArray;
    private ArrayList<String> dataLoggingLocalEngineSpeedArray;
    private ArrayList<String> dataLoggingLocalEnginePowerArray;
    private ArrayList<String> dataLoggingLocalEngineTorqueArray;
    private ArrayList<String> dataLoggingLocalVehicleSpeedArray;
    private ArrayList<String> dataLoggingLocalVehicleECTArray;
    private ArrayList<String> dataLoggingLocalIntakeAirTempArray;
    private ArrayList<String> dataLoggingLocalBaroPressureArray;
    private ArrayList<String> dataLoggingLocalFuelPressureArray;
    private ArrayList<String> dataLoggingLocalBatteryVoltageArray;
    private ArrayList<String> dataLoggingLocalControlModuleVoltageArray;
    private ArrayList<String> dataLoggingLocalKiwiAccelScoreArray;
    private ArrayList<String> dataLoggingLocalKiwiDecelScoreArray;
    private ArrayList<String> dataLoggingLocalKiwiDragScoreArray;
    private ArrayList<String> dataLoggingLocalKiwiSmoothnessScoreArray;
    private ArrayList<String> dataLoggingLocalKiwiTotalScoreArray;

    private ArrayList<String> csvTimeStampArray;

    // Stores the list of saved data logging file names
    TinyDB tinyDB;

    /**
     * Builds the whole CSV in memory, records its file name in tinyDB, writes it to the root of
     * external storage and reads it back for the log. The file name is recorded before the write,
     * so it stays in the list even if the write throws. The number of rows is the smaller of the
     * vehicle speed list size and the timestamp list size. With 10 speed samples and 8 timestamps,
     * 8 rows are written; with a null speed list only the header is written.
     */
    private void saveCSVFile() {
        StringBuilder localStringBuilder = new StringBuilder();
        // The values appended per row must follow this column order exactly. Any column added here
        // needs an append at the same position below, or every later column shifts by one.
        String csvHeaderRead = "TimeStamp, Absolute Load Value, Ambient Air Temperature, Bank1 Sensor1 Oxygen Sensor " +
                "Voltage,Bank1 Sensor2 Oxygen Sensor Voltage,Bank2 Sensor 1 Oxygen Sensor " +
                "Voltage,Bank2 Sensor2 Oxygen Sensor Voltage,Barometric Pressure,Battery " +
                "Voltage,Calculated Engine " +
                "Load,Catalyst Temperature Bank 1 Sensor 1,Catalyst Temperature Bank 1 Sensor " +
                "2,Catalyst Temperature Bank 2 Sensor 1,Catalyst Temperature Bank 2 " +
                "Sensor 2,CO2 Emission Rate,Control Module Voltage,Engine Coolant " +
                "Temperature,Engine Power,Engine Speed,Engine Torque,Fuel Eff Inst,Fuel " +
                "Flow,Fuel Level Input,Fuel Pressure,Fuel Rail Pressure " +
                "(diesel),Fuel Rail Pressure (relative manifold vacuum),Fuel System Status,Intake " +
                "Air Temperature,Intake Manifold Pressure,Kiwi Accel Score Inst,Kiwi Decel Score " +
                "Inst,Kiwi Drag Score Inst,Kiwi Smoothness Score Inst,Kiwi Total Score " +
                "Inst,Long Term Fuel % Trim Bank1,Long Term Fuel % Trim " +
                "Bank2,Mass Air Flow Rate,Relative Throttle Position,Short Term Fuel % Trim " +
                "Bank1,Short Term Fuel % Trim Bank2,Timing Advance,Throttle Position,Trip CO2 " +
                "Emission,Trip Fuel Eff,Vehicle Speed\n";
        localStringBuilder.append(csvHeaderRead);
        // The name is the current time to the second plus ".csv", for example
        // "20xx0101093005.csv". Two saves within the same second get the same name, so the second
        // save replaces the file on disk and the name is listed twice.
        final String dataLoggingTimeStamp = getCurrentDateToSeconds() + ".csv";
        // Add the new file name to the saved file list in tinyDB
        ArrayList<String> list = new ArrayList<>();

        list.add(dataLoggingTimeStamp);
        // On the first save nothing is stored under the key, so a new one-item list is stored
        // instead of appending.
        ArrayList<String> listSavedFileData = tinyDB.getListString("savedDataLoggingFileArray");
        if (listSavedFileData == null) {
            tinyDB.putListString("savedDataLoggingFileArray", list);
        } else {
            // Appends the new name after the existing ones, so the stored list keeps save order.
            for (int t = 0; t < list.size(); t++) {
                listSavedFileData.add(list.get(t));
            }
            tinyDB.putListString("savedDataLoggingFileArray", listSavedFileData);
        }
        // The vehicle speed list sets how many rows are attempted; the other lists only supply
        // values for those rows.
        if (dataLoggingLocalVehicleSpeedArray != null) {
            for (int i = 0; i < dataLoggingLocalVehicleSpeedArray.size(); i++) {
                // A row is written only when a timestamp entry exists at the same index. Rows
                // beyond the timestamp list are skipped rather than written with a blank time.
                if (csvTimeStampArray.size() > i) {
                    String absLoadValueString;
                    String airTemp;
                    String o2b1s1;
                    String o2b1s2;
                    String o2b2s1;
                    String o2b2s2;
                    String baroPressure;
                    String batteryVoltage;
                    String calcLoadValue;
                    String cataTempB1S1;
                    String cataTempB1S2;
                    String cataTempB2S1;
                    String cataTempB2S2;
                    String co2EmissionRate;
                    String controlModuleVoltage;
                    String vehicleECT;
                    String enginePower;
                    String engineSpeed;
                    String engineTorque;
                    String fuelEffInst;
                    String fuelFlow;
                    String fuelLevel;
                    String fuelPressure;
                    String fuelSystemStatus;

                    String intakeAirTemp;
                    String map;
                    String kiwiAccelScore;
                    String kiwiDecelScore;
                    String kiwiDragScore;
                    String kiwiSmoothnessScore;
                    String kiwiTotalScore;
                    String longTermFuelTrimBank1;
                    String longTermFuelTrimBank2;
                    String maf;
                    String rel;
                    String shortTermFuelTrimBank1;
                    String shortTermFuelTrimBank2;
                    String timingAdvance;
                    String tripCO2Emission;
                    String tripFuelEff;
                    String vehicleSpeed;
                    // Every column below follows the same fill rule: take the value at row i, else
                    // repeat the list's last value, else write an empty field. For example, a list
                    // with 3 values fills rows 0 to 2 from itself and repeats its value at index 2
                    // for rows 3 onward; an empty list leaves the column blank in every row.
                    if (dataLoggingLocalAbsLoadValueArray.size() > i) {
                        absLoadValueString = dataLoggingLocalAbsLoadValueArray.get(i);
                    } else if (dataLoggingLocalAbsLoadValueArray.size() >= 1) {
                        absLoadValueString = dataLoggingLocalAbsLoadValueArray.get(dataLoggingLocalAbsLoadValueArray.size() - 1);
                    } else {
                        absLoadValueString = "";
                    }

                    // Both the ambient air column and the intake air column are filled from the
                    // intake air temperature list, so they always hold the same value.
                    if (dataLoggingLocalIntakeAirTempArray.size() > i) {
                        airTemp = dataLoggingLocalIntakeAirTempArray.get(i);
                    } else if (dataLoggingLocalIntakeAirTempArray.size() >= 1) {
                        airTemp = dataLoggingLocalIntakeAirTempArray.get(dataLoggingLocalIntakeAirTempArray.size() - 1);
                    } else {
                        airTemp = "";
                    }

                    if (dataLoggingLocalo2b1s1Array.size() > i) {
                        o2b1s1 = dataLoggingLocalo2b1s1Array.get(i);
                    } else if (dataLoggingLocalo2b1s1Array.size() >= 1) {
                        o2b1s1 = dataLoggingLocalo2b1s1Array.get(dataLoggingLocalo2b1s1Array.size() - 1);
                    } else {
                        o2b1s1 = "";
                    }

                    if (dataLoggingLocalo2b1s2Array.size() > i) {
                        o2b1s2 = dataLoggingLocalo2b1s2Array.get(i);
                    } else if (dataLoggingLocalo2b1s2Array.size() >= 1) {
                        o2b1s2 = dataLoggingLocalo2b1s2Array.get(dataLoggingLocalo2b1s2Array.size() - 1);
                    } else {
                        o2b1s2 = "";
                    }

                    if (dataLoggingLocalo2b2s1Array.size() > i) {
                        o2b2s1 = dataLoggingLocalo2b2s1Array.get(i);
                    } else if (dataLoggingLocalo2b2s1Array.size() >= 1) {
                        o2b2s1 = dataLoggingLocalo2b2s1Array.get(dataLoggingLocalo2b2s1Array.size() - 1);
                    } else {
                        o2b2s1 = "";
                    }
                    // Unlike the other columns, no fallback to the last value here
                    if (dataLoggingLocalo2b2s2Array.size() > i) {
                        o2b2s2 = dataLoggingLocalo2b2s2Array.get(i);
                    } else if (dataLoggingLocalo2b2s2Array.size() >= 1) {
                        o2b2s2 = "";
                    } else {
                        o2b2s2 = "";
                    }
                    if (dataLoggingLocalBaroPressureArray.size() > i) {
                        baroPressure = dataLoggingLocalBaroPressureArray.get(i);
                    } else if (dataLoggingLocalBaroPressureArray.size() >= 1) {
                        baroPressure = dataLoggingLocalBaroPressureArray.get(dataLoggingLocalBaroPressureArray.size() - 1);
                    } else {
                        baroPressure = "";
                    }
                    if (dataLoggingLocalBatteryVoltageArray.size() > i) {
                        batteryVoltage = dataLoggingLocalBatteryVoltageArray.get(i);
                    } else if (dataLoggingLocalBatteryVoltageArray.size() >= 1) {
                        batteryVoltage = dataLoggingLocalBatteryVoltageArray.get(dataLoggingLocalBatteryVoltageArray.size() - 1);
                    } else {
                        batteryVoltage = "";
                    }
                    if (dataLoggingLocalCalcLoadValueArray.size() > i) {
                        calcLoadValue = dataLoggingLocalCalcLoadValueArray.get(i);
                    } else if (dataLoggingLocalCalcLoadValueArray.size() >= 1) {
                        calcLoadValue = dataLoggingLocalCalcLoadValueArray.get(dataLoggingLocalCalcLoadValueArray.size() - 1);
                    } else {
                        calcLoadValue = "";
                    }
                    if (dataLoggingLocalCataTempB1S1Array.size() > i) {
                        cataTempB1S1 = dataLoggingLocalCataTempB1S1Array.get(i);
                    } else if (dataLoggingLocalCataTempB1S1Array.size() >= 1) {
                        cataTempB1S1 = dataLoggingLocalCataTempB1S1Array.get(dataLoggingLocalCataTempB1S1Array.size() - 1);
                    } else {
                        cataTempB1S1 = "";
                    }
                    if (dataLoggingLocalCataTempB1S2Array.size() > i) {
                        cataTempB1S2 = dataLoggingLocalCataTempB1S2Array.get(i);
                    } else if (dataLoggingLocalCataTempB1S2Array.size() >= 1) {
                        cataTempB1S2 = dataLoggingLocalCataTempB1S2Array.get(dataLoggingLocalCataTempB1S2Array.size() - 1);
                    } else {
                        cataTempB1S2 = "";
                    }
                    if (dataLoggingLocalCataTempB2S1Array.size() > i) {
                        cataTempB2S1 = dataLoggingLocalCataTempB2S1Array.get(i);
                    } else if (dataLoggingLocalCataTempB2S1Array.size() >= 1) {
                        cataTempB2S1 = dataLoggingLocalCataTempB2S1Array.get(dataLoggingLocalCataTempB2S1Array.size() - 1);
                    } else {
                        cataTempB2S1 = "";
                    }
                    if (dataLoggingLocalCataTempB2S2Array.size() > i) {
                        cataTempB2S2 = dataLoggingLocalCataTempB2S2Array.get(i);
                    } else if (dataLoggingLocalCataTempB2S2Array.size() >= 1) {
                        cataTempB2S2 = dataLoggingLocalCataTempB2S2Array.get(dataLoggingLocalCataTempB2S2Array.size() - 1);
                    } else {
                        cataTempB2S2 = "";
                    }
                    if (dataLoggingLocalCO2EmissionRate.size() > i) {
                        co2EmissionRate = dataLoggingLocalCO2EmissionRate.get(i);
                    } else if (dataLoggingLocalCO2EmissionRate.size() >= 1) {
                        co2EmissionRate = dataLoggingLocalCO2EmissionRate.get(dataLoggingLocalCO2EmissionRate.size() - 1);
                    } else {
                        co2EmissionRate = "";
                    }
                    if (dataLoggingLocalControlModuleVoltageArray.size() > i) {
                        controlModuleVoltage = dataLoggingLocalControlModuleVoltageArray.get(i);
                    } else if (dataLoggingLocalControlModuleVoltageArray.size() >= 1) {
                        controlModuleVoltage = dataLoggingLocalControlModuleVoltageArray.get(dataLoggingLocalControlModuleVoltageArray.size() - 1);
                    } else {
                        controlModuleVoltage = "";
                    }
                    if (dataLoggingLocalVehicleECTArray.size() > i) {
                        vehicleECT = dataLoggingLocalVehicleECTArray.get(i);
                    } else if (dataLoggingLocalVehicleECTArray.size() >= 1) {
                        vehicleECT = dataLoggingLocalVehicleECTArray.get(dataLoggingLocalVehicleECTArray.size() - 1);
                    } else {
                        vehicleECT = "";
                    }
                    if (dataLoggingLocalEnginePowerArray.size() > i) {
                        enginePower = dataLoggingLocalEnginePowerArray.get(i);
                    } else if (dataLoggingLocalEnginePowerArray.size() >= 1) {
                        enginePower = dataLoggingLocalEnginePowerArray.get(dataLoggingLocalEnginePowerArray.size() - 1);
                    } else {
                        enginePower = "";
                    }
                    if (dataLoggingLocalEngineSpeedArray.size() > i) {
                        engineSpeed = dataLoggingLocalEngineSpeedArray.get(i);
                    } else if (dataLoggingLocalEngineSpeedArray.size() >= 1) {
                        engineSpeed = dataLoggingLocalEngineSpeedArray.get(dataLoggingLocalEngineSpeedArray.size() - 1);
                    } else {
                        engineSpeed = "";
                    }
                    if (dataLoggingLocalEngineTorqueArray.size() > i) {
                        engineTorque = dataLoggingLocalEngineTorqueArray.get(i);
                    } else if (dataLoggingLocalEngineTorqueArray.size() >= 1) {
                        engineTorque = dataLoggingLocalEngineTorqueArray.get(dataLoggingLocalEngineTorqueArray.size() - 1);
                    } else {
                        engineTorque = "";
                    }
                    if (dataLoggingLocalFuelEffInstArray.size() > i) {
                        fuelEffInst = dataLoggingLocalFuelEffInstArray.get(i);
                    } else if (dataLoggingLocalFuelEffInstArray.size() >= 1) {
                        fuelEffInst = dataLoggingLocalFuelEffInstArray.get(dataLoggingLocalFuelEffInstArray.size() - 1);
                    } else {
                        fuelEffInst = "";
                    }
                    if (dataLoggingLocalFuelFlowArray.size() > i) {
                        fuelFlow = dataLoggingLocalFuelFlowArray.get(i);
                    } else if (dataLoggingLocalFuelFlowArray.size() >= 1) {
                        fuelFlow = dataLoggingLocalFuelFlowArray.get(dataLoggingLocalFuelFlowArray.size() - 1);
                    } else {
                        fuelFlow = "";
                    }
                    if (dataLoggingLocalFuelLevelArray.size() > i) {
                        fuelLevel = dataLoggingLocalFuelLevelArray.get(i);
                    } else if (dataLoggingLocalFuelLevelArray.size() >= 1) {
                        fuelLevel = dataLoggingLocalFuelLevelArray.get(dataLoggingLocalFuelLevelArray.size() - 1);
                    } else {
                        fuelLevel = "";
                    }
                    if (dataLoggingLocalFuelPressureArray.size() > i) {
                        fuelPressure = dataLoggingLocalFuelPressureArray.get(i);
                    } else if (dataLoggingLocalFuelPressureArray.size() >= 1) {
                        fuelPressure = dataLoggingLocalFuelPressureArray.get(dataLoggingLocalFuelPressureArray.size() - 1);
                    } else {
                        fuelPressure = "";
                    }
                    if (dataLoggingLocalFuelSystemStatusArray.size() > i) {
                        fuelSystemStatus = dataLoggingLocalFuelSystemStatusArray.get(i);
                    } else if (dataLoggingLocalFuelSystemStatusArray.size() >= 1) {
                        fuelSystemStatus = dataLoggingLocalFuelSystemStatusArray.get(dataLoggingLocalFuelSystemStatusArray.size() - 1);
                    } else {
                        fuelSystemStatus = "";
                    }
                    // Same source list as airTemp above, giving the intake air temperature column.
                    if (dataLoggingLocalIntakeAirTempArray.size() > i) {
                        intakeAirTemp = dataLoggingLocalIntakeAirTempArray.get(i);
                    } else if (dataLoggingLocalIntakeAirTempArray.size() >= 1) {
                        intakeAirTemp = dataLoggingLocalIntakeAirTempArray.get(dataLoggingLocalIntakeAirTempArray.size() - 1);
                    } else {
                        intakeAirTemp = "";
                    }
                    if (dataLoggingLocalMapArray.size() > i) {
                        map = dataLoggingLocalMapArray.get(i);
                    } else if (dataLoggingLocalMapArray.size() >= 1) {
                        map = dataLoggingLocalMapArray.get(dataLoggingLocalMapArray.size() - 1);
                    } else {
                        map = "";
                    }
                    if (dataLoggingLocalKiwiAccelScoreArray.size() > i) {
                        kiwiAccelScore = dataLoggingLocalKiwiAccelScoreArray.get(i);
                    } else if (dataLoggingLocalKiwiAccelScoreArray.size() >= 1) {
                        kiwiAccelScore = dataLoggingLocalKiwiAccelScoreArray.get(dataLoggingLocalKiwiAccelScoreArray.size() - 1);
                    } else {
                        kiwiAccelScore = "";
                    }
                    if (dataLoggingLocalKiwiDecelScoreArray.size() > i) {
                        kiwiDecelScore = dataLoggingLocalKiwiDecelScoreArray.get(i);
                    } else if (dataLoggingLocalKiwiDecelScoreArray.size() >= 1) {
                        kiwiDecelScore = dataLoggingLocalKiwiDecelScoreArray.get(dataLoggingLocalKiwiDecelScoreArray.size() - 1);
                    } else {
                        kiwiDecelScore = "";
                    }
                    if (dataLoggingLocalKiwiDragScoreArray.size() > i) {
                        kiwiDragScore = dataLoggingLocalKiwiDragScoreArray.get(i);
                    } else if (dataLoggingLocalKiwiDragScoreArray.size() >= 1) {
                        kiwiDragScore = dataLoggingLocalKiwiDragScoreArray.get(dataLoggingLocalKiwiDragScoreArray.size() - 1);
                    } else {
                        kiwiDragScore = "";
                    }
                    if (dataLoggingLocalKiwiSmoothnessScoreArray.size() > i) {
                        kiwiSmoothnessScore = dataLoggingLocalKiwiSmoothnessScoreArray.get(i);
                    } else if (dataLoggingLocalKiwiSmoothnessScoreArray.size() >= 1) {
                        kiwiSmoothnessScore = dataLoggingLocalKiwiSmoothnessScoreArray.get(dataLoggingLocalKiwiSmoothnessScoreArray.size() - 1);
                    } else {
                        kiwiSmoothnessScore = "";
                    }
                    if (dataLoggingLocalKiwiTotalScoreArray.size() > i) {
                        kiwiTotalScore = dataLoggingLocalKiwiTotalScoreArray.get(i);
                    } else if (dataLoggingLocalKiwiTotalScoreArray.size() >= 1) {
                        kiwiTotalScore = dataLoggingLocalKiwiTotalScoreArray.get(dataLoggingLocalKiwiTotalScoreArray.size() - 1);
                    } else {
                        kiwiTotalScore = "";
                    }
                    if (dataLoggingLocalLongTermFuelTrimBank1Array.size() > i) {
                        longTermFuelTrimBank1 = dataLoggingLocalLongTermFuelTrimBank1Array.get(i);
                    } else if (dataLoggingLocalLongTermFuelTrimBank1Array.size() >= 1) {
                        longTermFuelTrimBank1 = dataLoggingLocalLongTermFuelTrimBank1Array.get(dataLoggingLocalLongTermFuelTrimBank1Array.size() - 1);
                    } else {
                        longTermFuelTrimBank1 = "";
                    }
                    if (dataLoggingLocalLongTermFuelTrimBank2Array.size() > i) {
                        longTermFuelTrimBank2 = dataLoggingLocalLongTermFuelTrimBank2Array.get(i);
                    } else if (dataLoggingLocalLongTermFuelTrimBank2Array.size() >= 1) {
                        longTermFuelTrimBank2 = dataLoggingLocalLongTermFuelTrimBank2Array.get(dataLoggingLocalLongTermFuelTrimBank2Array.size() - 1);
                    } else {
                        longTermFuelTrimBank2 = "";
                    }
                    if (dataLoggingLocalShortTermFuelTrimBank1Array.size() > i) {
                        shortTermFuelTrimBank1 = dataLoggingLocalShortTermFuelTrimBank1Array.get(i);
                    } else if (dataLoggingLocalShortTermFuelTrimBank1Array.size() >= 1) {
                        shortTermFuelTrimBank1 = dataLoggingLocalShortTermFuelTrimBank1Array.get(dataLoggingLocalShortTermFuelTrimBank1Array.size() - 1);
                    } else {
                        shortTermFuelTrimBank1 = "";
                    }
                    if (dataLoggingLocalShortTermFuelTrimBank2Array.size() > i) {
                        shortTermFuelTrimBank2 = dataLoggingLocalShortTermFuelTrimBank2Array.get(i);
                    } else if (dataLoggingLocalShortTermFuelTrimBank2Array.size() >= 1) {
                        shortTermFuelTrimBank2 = dataLoggingLocalShortTermFuelTrimBank2Array.get(dataLoggingLocalShortTermFuelTrimBank2Array.size() - 1);
                    } else {
                        shortTermFuelTrimBank2 = "";
                    }
                    if (dataLoggingLocalMafArray.size() > i) {
                        maf = dataLoggingLocalMafArray.get(i);
                    } else if (dataLoggingLocalMafArray.size() >= 1) {
                        maf = dataLoggingLocalMafArray.get(dataLoggingLocalMafArray.size() - 1);
                    } else {
                        maf = "";
                    }
                    // The relative throttle position column is filled from the throttle position
                    // list.
                    if (dataLoggingLocalThrottlePositionArray.size() > i) {
                        rel = dataLoggingLocalThrottlePositionArray.get(i);
                    } else if (dataLoggingLocalThrottlePositionArray.size() >= 1) {
                        rel = dataLoggingLocalThrottlePositionArray.get(dataLoggingLocalThrottlePositionArray.size() - 1);
                    } else {
                        rel = "";
                    }
                    if (dataLoggingLocalTimingAdvanceArray.size() > i) {
                        timingAdvance = dataLoggingLocalTimingAdvanceArray.get(i);
                    } else if (dataLoggingLocalTimingAdvanceArray.size() >= 1) {
                        timingAdvance = dataLoggingLocalTimingAdvanceArray.get(dataLoggingLocalTimingAdvanceArray.size() - 1);
                    } else {
                        timingAdvance = "";
                    }
                    if (dataLoggingLocalTripCO2EmissionArray.size() > i) {
                        tripCO2Emission = dataLoggingLocalTripCO2EmissionArray.get(i);
                    } else if (dataLoggingLocalTripCO2EmissionArray.size() >= 1) {
                        tripCO2Emission = dataLoggingLocalTripCO2EmissionArray.get(dataLoggingLocalTripCO2EmissionArray.size() - 1);
                    } else {
                        tripCO2Emission = "";
                    }
                    if (dataLoggingLocalTripFuelEffArray.size() > i) {
                        tripFuelEff = dataLoggingLocalTripFuelEffArray.get(i);
                    } else if (dataLoggingLocalTripFuelEffArray.size() >= 1) {
                        tripFuelEff = dataLoggingLocalTripFuelEffArray.get(dataLoggingLocalTripFuelEffArray.size() - 1);
                    } else {
                        tripFuelEff = "";
                    }
                    // Always takes the first branch, because i is bounded by this list's size in
                    // the loop.
                    if (dataLoggingLocalVehicleSpeedArray.size() > i) {
                        vehicleSpeed = dataLoggingLocalVehicleSpeedArray.get(i);
                    } else if (dataLoggingLocalVehicleSpeedArray.size() >= 1) {
                        vehicleSpeed = dataLoggingLocalVehicleSpeedArray.get(dataLoggingLocalVehicleSpeedArray.size() - 1);
                    } else {
                        vehicleSpeed = "";
                    }
                    // The time column uses the clock at save time, not csvTimeStampArray. All rows
                    // of one file therefore carry nearly the same time, one second apart at most.
                    localStringBuilder.append(getCurrentDateToSeconds());
                    localStringBuilder.append(",");
                    localStringBuilder.append(absLoadValueString);
                    localStringBuilder.append(",");
                    localStringBuilder.append(airTemp);
                    localStringBuilder.append(",");
                    // Values are appended unquoted, so a value containing a comma or newline would
                    // break the column alignment of the row.
                    localStringBuilder.append(o2b1s1);      // O2 B1S1  -Bank1 Sensor1 Oxygen Sensor Voltage,
                    localStringBuilder.append(",");
                    localStringBuilder.append(o2b1s2);      // O2 B1S2 - Bank1 Sensor2 Oxygen Sensor Voltage,
                    localStringBuilder.append(",");
                    localStringBuilder.append(o2b2s1);      // O2 B2S1 - Bank2 Sensor 1 Oxygen Sensor Voltage,
                    localStringBuilder.append(",");
                    localStringBuilder.append(o2b2s2);      // O2 B2S2 - Bank2 Sensor2 Oxygen Sensor Voltage,
                    localStringBuilder.append(",");
                    localStringBuilder.append(baroPressure);
                    localStringBuilder.append(",");
                    localStringBuilder.append(batteryVoltage);
                    localStringBuilder.append(",");
                    localStringBuilder.append(calcLoadValue);
                    localStringBuilder.append(",");
                    localStringBuilder.append(cataTempB1S1);
                    localStringBuilder.append(",");
                    localStringBuilder.append(cataTempB1S2);
                    localStringBuilder.append(",");
                    localStringBuilder.append(cataTempB2S1);
                    localStringBuilder.append(",");
                    localStringBuilder.append(cataTempB2S2);
                    localStringBuilder.append(",");
                    localStringBuilder.append(co2EmissionRate);
                    localStringBuilder.append(",");
                    localStringBuilder.append(controlModuleVoltage);
                    localStringBuilder.append(",");
                    localStringBuilder.append(vehicleECT);
                    localStringBuilder.append(",");
                    localStringBuilder.append(enginePower);
                    localStringBuilder.append(",");
                    localStringBuilder.append(engineSpeed);
                    localStringBuilder.append(",");
                    localStringBuilder.append(engineTorque);
                    localStringBuilder.append(",");
                    localStringBuilder.append(fuelEffInst);
                    localStringBuilder.append(",");
                    localStringBuilder.append(fuelFlow);
                    localStringBuilder.append(",");
                    localStringBuilder.append(fuelLevel);
                    localStringBuilder.append(",");
                    localStringBuilder.append(fuelPressure);
                    localStringBuilder.append(",");
                    localStringBuilder.append(fuelPressure); // Fuel rail pressure column, filled with fuel pressure
                    localStringBuilder.append(",");
                    localStringBuilder.append(fuelPressure); // Fuel rail pressure column, filled with fuel pressure
                    localStringBuilder.append(",");
                    localStringBuilder.append(fuelSystemStatus);
                    localStringBuilder.append(",");
                    localStringBuilder.append(intakeAirTemp);
                    localStringBuilder.append(",");
                    localStringBuilder.append(map);
                    localStringBuilder.append(",");
                    localStringBuilder.append(kiwiAccelScore);
                    localStringBuilder.append(",");
                    localStringBuilder.append(kiwiDecelScore);
                    localStringBuilder.append(",");
                    localStringBuilder.append(kiwiDragScore);
                    localStringBuilder.append(",");
                    localStringBuilder.append(kiwiSmoothnessScore);
                    localStringBuilder.append(",");
                    localStringBuilder.append(kiwiTotalScore);
                    localStringBuilder.append(",");
                    localStringBuilder.append(longTermFuelTrimBank1);
                    localStringBuilder.append(",");
                    localStringBuilder.append(longTermFuelTrimBank2);
                    localStringBuilder.append(",");
                    localStringBuilder.append(maf);
                    localStringBuilder.append(",");
                    localStringBuilder.append(rel); // Relative Throttle Position
                    localStringBuilder.append(",");
                    localStringBuilder.append(shortTermFuelTrimBank1);
                    localStringBuilder.append(",");
                    localStringBuilder.append(shortTermFuelTrimBank2);
                    localStringBuilder.append(",");
                    localStringBuilder.append(timingAdvance);
                    localStringBuilder.append(",");
                    localStringBuilder.append(timingAdvance);
                    localStringBuilder.append(",");
                    localStringBuilder.append(tripCO2Emission);
                    localStringBuilder.append(",");
                    localStringBuilder.append(tripFuelEff);
                    localStringBuilder.append(",");
                    localStringBuilder.append(vehicleSpeed);
                    // Each row ends with a newline and no trailing comma, matching the header
                    // line.
                    localStringBuilder.append("\n");

                }
            }
        }


        // get path to external storage(SD card)
        File sdCard = Environment.getExternalStorageDirectory();
        // Store in directory
        File dir = new File(sdCard.getAbsolutePath());
        // The file goes directly into the external storage root, with no subfolder, so the name
        // alone must be unique there.
        File file = new File(dir, dataLoggingTimeStamp);
        try {
            FileOutputStream f = new FileOutputStream(file);
            // getBytes uses the platform default charset. If the write throws, the stack trace is
            // printed and the code carries on to the read-back.
            f.write(localStringBuilder.toString().getBytes());
            f.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The buffer is sized from the file on disk. If the file was never created its length is
        // 0, so the buffer is empty and the later open fails into the outer catch.
        byte[] bytes = new byte[(int) file.length()];
        try {
            FileInputStream in = new FileInputStream(file);
            try {
                in.read(bytes);
                in.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The read-back serves only the debug log; nothing else uses contents.
            String contents = new String(bytes);
            Log.d("Data Logging Activity", "saveCSVFile: savesavesave!!!!! ===== " + contents);

        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    /**
     * get current date formatted down to seconds
     */

    private String getCurrentDateToSeconds() {
        // The pattern yields 14 digits: year, month, day, hour, minute, second. The same format
        // names the file and fills the time column. hh is the 12-hour field, with no AM or PM
        // marker.
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMddhhmmss");
        Date date = new Date();
        Log.d("Data Logging Activity", "getCurrentDateToSeconds:  ========= " + dateFormat.format(date));
        return dateFormat.format(date);
    }


    /*
    * Function to make the first button blink
    * */
    private void firstButtonBlink() {
        // Fades from fully visible to invisible over 500 ms. REVERSE fades back in, so one full
        // blink takes 1 s and repeats until cleared.
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(500); //You can manage the blinking time with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        // Requires the layout holding data_logging_firstbutton to be set already, or findViewById
        // returns null and startAnimation throws.
        Button button = (Button) findViewById(R.id.data_logging_firstbutton);
        button.startAnimation(anim);
    }

    /**
     * Stops the blink and sets a click listener that clears any animation on click. This replaces
     * any click listener set on the button before.
     */
    private void firstButtonStopBlink(){
        Button button = (Button) findViewById(R.id.data_logging_firstbutton);
        button.clearAnimation();
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.clearAnimation();
            }
        });
    }


}
