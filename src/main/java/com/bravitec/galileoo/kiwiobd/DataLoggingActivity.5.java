package com.bravitec.galileoo.kiwiobd;

import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import java.util.ArrayList;
import java.util.List;
import model.Constants0;

public class DataLoggingActivity extends AppCompatActivity {
    private ListAdapterForDataLoggingMainPage adapter;
    ArrayList<ListAdapterForDataLoggingMainPage.DataLoggingRowObject> concreteObjects;
    ListView listView;
    List<String> selectedParamsList;

    /**
     * Rebuilds the data-logging list from the parameter codes in Constants0's selected-params
     * array. One row is added per code, in the array's order, and each row shows the newest sample
     * of the matching series. A code that appears twice gives two rows. A code outside 1 to 44
     * adds no row. Every matching case builds a new adapter over the same concreteObjects list, so
     * the adapter that ends up on the ListView is the one from the last matching code.
     */
    private void setupList() {
        String value = "";
        int num = Constants0.getInstance().getSelectedParamsArray().size();
        int i, j;
        // The scroll position is read before the rows are cleared and the adapter is replaced, so
        // the view can return to the same row at the end. Setting a new adapter would otherwise
        // jump back to the top.
        int firstVisiblePnt = listView.getFirstVisiblePosition();
        // Rows are cleared before being refilled, so concreteObjects always holds exactly one
        // refresh's rows. addParams appends to this same list.
        concreteObjects.clear();
        for (i = 0; i < num; i++) {
            // Inside the loop num is at least 1, so this check always passes. An empty selection
            // skips the loop entirely, and the method goes straight to setAdapter with whatever
            // adapter the field already holds.
            if (!(num == 0)) {
                // Each entry is unboxed as an Integer code. The case labels below map the code to
                // the series it reads and the label it shows.
                j = (Integer) Constants0.getInstance().getSelectedParamsArray().get(i);
                switch (j) {
                    case 1: //Load
                        if (Constants0.getInstance().absLoadValue.size() != 0) {
                            // Raw value scaled from 0..255 to a percentage with no decimals. For
                            // example, 255 gives 100 % and 128 gives 50 %.
                            value = String.format("%.0f", (Constants0.getInstance().absLoadValue.get(Constants0.getInstance().absLoadValue.size() - 1) * 100 / 255)) + " %";
                            concreteObjects = addParams("Absolute Load Value", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Absolute Load Value", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 2: //TAMB
                        if (Constants0.getInstance().intakeAirTemperature.size() != 0) {
                            // Subtracts the 40 offset to get °C, then converts to °F. For example,
                            // a raw 100 gives 60 °C, which shows as 140.0 ºF. Case 27 reads the
                            // same series but shows it without this conversion.
                            value = String.format("%.1f", (((Constants0.getInstance().intakeAirTemperature.get(Constants0.getInstance().intakeAirTemperature.size() - 1) - 40) * 1.8 + 32))) + " \u00BAF";
                            concreteObjects = addParams("Ambient Air Temperature", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Ambient Air Temperature", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 3: //O2S1_B1
                        if (Constants0.getInstance().o2SensorB1S1.size() != 0) {
                            // Shown as the stored value to one decimal with no further scaling.
                            // The same applies to the other three oxygen sensor cases.
                            value = String.format("%.1f", (Constants0.getInstance().o2SensorB1S1.get(Constants0.getInstance().o2SensorB1S1.size() - 1))) + " V";
                            concreteObjects = addParams("Bank 1, Sensor 1 Oxygen Sensor Voltage", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Bank 1, Sensor 1 Oxygen Sensor Voltage", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 4: //O2S2_B1
                        if (Constants0.getInstance().o2SensorB1S2.size() != 0) {
                            value = String.format("%.1f", (Constants0.getInstance().o2SensorB1S2.get(Constants0.getInstance().o2SensorB1S2.size() - 1))) + " V";
                            concreteObjects = addParams("Bank 1, Sensor 2 Oxygen Sensor Voltage", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Bank 1, Sensor 2 Oxygen Sensor Voltage", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 5: //O2S1_B2
                        if (Constants0.getInstance().o2SensorB2S1.size() != 0) {
                            value = String.format("%.1f", (Constants0.getInstance().o2SensorB2S1.get(Constants0.getInstance().o2SensorB2S1.size() - 1))) + " V";
                            concreteObjects = addParams("Bank 2, Sensor 1 Oxygen Sensor Voltage", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Bank 2, Sensor 1 Oxygen Sensor Voltage", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 6: //O2S2_B2
                        if (Constants0.getInstance().o2SensorB2S2.size() != 0) {
                            value = String.format("%.1f", (Constants0.getInstance().o2SensorB2S2.get(Constants0.getInstance().o2SensorB2S2.size() - 1))) + " V";
                            concreteObjects = addParams("Bank 2, Sensor 2 Oxygen Sensor Voltage", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Bank 2, Sensor 2 Oxygen Sensor Voltage", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 7: //Barometric pressure
                        if (Constants0.getInstance().baroPressure.size() != 0) {
                            // Multiplies by 0.2953 to convert kPa to inches of mercury. For
                            // example, 101 gives 29.8 in/Hg.
                            value = String.format("%.1f", (Constants0.getInstance().baroPressure.get(Constants0.getInstance().baroPressure.size() - 1) * 0.2953)) + " in/Hg";
                            concreteObjects = addParams("Barometric Pressure", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Barometric Pressure", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 8: //Battery voltage
                        if (Constants0.getInstance().batteryVolrage.size() != 0) {
                            // The stored value is divided by 1000 to get volts, which suggests it
                            // is held in millivolts. For example, 12600 shows as 12.6 V.
                            value = String.format("%.1f", (Constants0.getInstance().batteryVolrage.get(Constants0.getInstance().batteryVolrage.size() - 1) / 1000f)) + " V";
                            concreteObjects = addParams("Battery Voltage", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Battery Voltage", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 9: //Calculated engine load
                        if (Constants0.getInstance().calcEngineLoad.size() != 0) {
                            // Same 0..255-to-percent scaling as case 1, but shown with one
                            // decimal. For example, 51 gives 20.0 %.
                            value = String.format("%.1f", (Constants0.getInstance().calcEngineLoad.get(Constants0.getInstance().calcEngineLoad.size() - 1) * 100 / 255)) + " %";
                            concreteObjects = addParams("Calculated Engine Load", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Calculated Engine Load", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 10: //CATEMP11
                        if (Constants0.getInstance().catTempB1S1.size() != 0) {
                            // Divides by 10, subtracts the 40 offset to get °C, then applies 9/5
                            // plus 32. For example, 5000 gives 500, then 460 °C, then 860.0 ºF.
                            // Cases 11 to 13 use the same formula on their own series.
                            value = String.format("%.1f", (9 * ((Constants0.getInstance().catTempB1S1.get(Constants0.getInstance().catTempB1S1.size() - 1) / 10) - 40)) / 5 + 32) + " \u00BAF";
                            concreteObjects = addParams("Catalyst Temperature Bank 1, Sensor 1", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Catalyst Temperature Bank 1, Sensor 1", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 11: //CATEMP12
                        if (Constants0.getInstance().catTempB1S2.size() != 0) {
                            value = String.format("%.1f", (9 * ((Constants0.getInstance().catTempB1S2.get(Constants0.getInstance().catTempB1S2.size() - 1) / 10) - 40)) / 5 + 32) + " \u00BAF";
                            concreteObjects = addParams("Catalyst Temperature Bank 1, Sensor 2", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Catalyst Temperature Bank 1, Sensor 2", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 12: //CATEMP21
                        if (Constants0.getInstance().catTempB2S1.size() != 0) {
                            value = String.format("%.1f", (9 * ((Constants0.getInstance().catTempB2S1.get(Constants0.getInstance().catTempB2S1.size() - 1) / 10) - 40)) / 5 + 32) + " \u00BAF";
                            concreteObjects = addParams("Catalyst Temperature Bank 2, Sensor 1", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Catalyst Temperature Bank 2, Sensor 1", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 13: //CATEMP22
                        if (Constants0.getInstance().catTempB2S2.size() != 0) {
                            value = String.format("%.1f", (9 * ((Constants0.getInstance().catTempB2S2.get(Constants0.getInstance().catTempB2S2.size() - 1) / 10) - 40)) / 5 + 32) + " \u00BAF";
                            concreteObjects = addParams("Catalyst Temperature Bank 2, Sensor 2", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Catalyst Temperature Bank 2, Sensor 2", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 14: //CO2 emission rate
                        if (Constants0.getInstance().co2EmissionRateArray.size() != 0) {
                            value = String.format("%.0f", (Constants0.getInstance().co2EmissionRateArray.get(Constants0.getInstance().co2EmissionRateArray.size() - 1))) + " lbs/h";
                            concreteObjects = addParams("CO2 Emission Rate", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("CO2 Emission Rate", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 15: //Control module voltage, taken from the battery voltage readings
                        if (Constants0.getInstance().batteryVolrage.size() != 0) {
                            // Reads the same battery series as case 8 but formats with no
                            // decimals. For example, 12600 shows as 13 V here and as 12.6 V in
                            // case 8.
                            value = String.format("%.0f", (Constants0.getInstance().batteryVolrage.get(Constants0.getInstance().batteryVolrage.size() - 1) / 1000f)) + " V";
                            concreteObjects = addParams("Control Module Voltage", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Control Module Voltage", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 16: //Coolant temperature
                        if (Constants0.getInstance().engineCoolant.size() != 0) {

                            // The sample is cast to float before the offset and the °F conversion
                            // are applied. For example, a raw 130 gives 90 °C, which shows as 194
                            // ºF.
                            value = String.format("%.0f", (((float) Constants0.getInstance().getEngineCoolant().get(Constants0.getInstance().getEngineCoolant().size() - 1) - 40) * 1.8 + 32)) + " \u00BAF";
                            concreteObjects = addParams("Engine Coolant Temperature", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Engine Coolant Temperature", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 17: //Max power
                        if (Constants0.getInstance().enginePowerMax.size() != 0) {
                            value = String.format("%.0f", (Constants0.getInstance().enginePowerMax.get(Constants0.getInstance().enginePowerMax.size() - 1))) + " HP";
                            concreteObjects = addParams("Engine Power Max", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Engine Power Max", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 18: //vehicleEngineArray RPM
                        if (Constants0.getInstance().vehicleEngineArray.size() != 0) {
                            // Engine speed is shown as a bare number with no unit suffix.
                            value = String.format("%.0f", (Constants0.getInstance().vehicleEngineArray.get(Constants0.getInstance().vehicleEngineArray.size() - 1)));
                            concreteObjects = addParams("Engine Speed", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Engine Speed", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 19: //Max torque
                        if (Constants0.getInstance().engineTorqueMax.size() != 0) {
                            value = String.format("%.0f", (Constants0.getInstance().engineTorqueMax.get(Constants0.getInstance().engineTorqueMax.size() - 1))) + " ft-lbs";
                            concreteObjects = addParams("Engine Torque Max", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Engine Torque Max", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 20: //vehicleMPGAVG MPG (Instantaneous)
                        if (Constants0.getInstance().vehicleMPGAVG.size() != 0) {
                            value = String.format("%.0f", (Constants0.getInstance().vehicleMPGAVG.get(Constants0.getInstance().vehicleMPGAVG.size() - 1))) + " MPG";
                            concreteObjects = addParams("Fuel Eff Inst", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Fuel Eff Inst", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 21: //Fuel flow rate
                        if (Constants0.getInstance().fuelFlow.size() != 0) {
                            value = String.format("%.0f", (Constants0.getInstance().fuelFlow.get(Constants0.getInstance().fuelFlow.size() - 1))) + " GPH";
                            concreteObjects = addParams("Fuel Flow", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Fuel Flow", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 22: //Fuel level input
                        if (Constants0.getInstance().fuelLevelInput.size() != 0) {
                            value = String.format("%.0f", (Constants0.getInstance().fuelLevelInput.get(Constants0.getInstance().fuelLevelInput.size() - 1))) + " %";
                            concreteObjects = addParams("Fuel Level Input", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Fuel Level Input", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 23: //Fuel pressure
                        if (Constants0.getInstance().fuelPressure.size() != 0) {
                            value = String.format("%.0f", (Constants0.getInstance().fuelPressure.get(Constants0.getInstance().fuelPressure.size() - 1))) + " PSI";
                            concreteObjects = addParams("Fuel Pressure", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Fuel Pressure", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 24: //Fuel rail pressure for diesel engines
                        // Cases 23, 24 and 25 all read fuelPressure. They show the same number
                        // under three different labels.
                        if (Constants0.getInstance().fuelPressure.size() != 0) {
                            value = String.format("%.0f", (Constants0.getInstance().fuelPressure.get(Constants0.getInstance().fuelPressure.size() - 1))) + " PSI";
                            concreteObjects = addParams("Fuel Rail Pressure (diesel)", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Fuel Rail Pressure (diesel)", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 25: //Fuel rail pressure relative to manifold vacuum
                        if (Constants0.getInstance().fuelPressure.size() != 0) {
                            value = String.format("%.0f", (Constants0.getInstance().fuelPressure.get(Constants0.getInstance().fuelPressure.size() - 1))) + " PSI";
                            concreteObjects = addParams("Fuel Rail Pressure (relative manifold vacuum)", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Fuel Rail Pressure (relative manifold vacuum)", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 26: //Fuel system status
                        if (Constants0.getInstance().fuelSystemStatus.size() != 0) {
                            // The status sample is compared as text against the single-bit codes
                            // 1, 2, 4, 8 and 16. Codes 1, 4 and 8 show as Open, and codes 2 and 16
                            // show as Closed. Any other value, including combined bits such as 3,
                            // shows as N/A.
                            value = String.valueOf((Constants0.getInstance().fuelSystemStatus.get(Constants0.getInstance().fuelSystemStatus.size() - 1)));
                            if (value.equals("1")) {
                                value = "Open";
                                concreteObjects = addParams("Fuel System Status", value);
                                adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);
                            } else if (value.equals("2")) {
                                value = "Closed";
                                concreteObjects = addParams("Fuel System Status", value);
                                adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);
                            } else if (value.equals("4")) {
                                value = "Open";
                                concreteObjects = addParams("Fuel System Status", value);
                                adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);
                            } else if (value.equals("8")) {
                                value = "Open";
                                concreteObjects = addParams("Fuel System Status", value);
                                adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);
                            } else if (value.equals("16")) {
                                value = "Closed";
                                concreteObjects = addParams("Fuel System Status", value);
                                adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);
                            } else {
                                value = "N/A";
                                concreteObjects = addParams("Fuel System Status", value);
                                adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);
                            }


                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Fuel System Status", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);
                        }
                        break;
                    case 27: //Intake air temperature
                        if (Constants0.getInstance().intakeAirTemperature.size() != 0) {
                            // Unlike case 2, no offset or °F conversion is applied here, yet the
                            // ºF suffix is still attached.
                            value = String.format("%.1f", (Constants0.getInstance().intakeAirTemperature.get(Constants0.getInstance().intakeAirTemperature.size() - 1))) + " \u00BAF";
                            concreteObjects = addParams("Intake Air Temperature", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Intake Air Temperature", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 28: //Intake manifold pressure
                        if (Constants0.getInstance().map.size() != 0) {
                            value = String.format("%.0f", (Constants0.getInstance().map.get(Constants0.getInstance().map.size() - 1))) + " in/Hg";
                            concreteObjects = addParams("Intake Manifold Pressure", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Intake Manifold Pressure", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 29: //accelScoreArray
                        if (Constants0.getInstance().accelScoreArray.size() != 0) {
                            value = String.format("%.0f", (Constants0.getInstance().accelScoreArray.get(Constants0.getInstance().accelScoreArray.size() - 1)));
                            concreteObjects = addParams("Kiwi Accel Score Inst", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Kiwi Accel Score Inst", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 30: //decelScoreArray
                        if (Constants0.getInstance().decelScoreArray.size() != 0) {
                            value = String.format("%.0f", (Constants0.getInstance().decelScoreArray.get(Constants0.getInstance().decelScoreArray.size() - 1)));
                            concreteObjects = addParams("Kiwi Decel Score Inst", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Kiwi Decel Score Inst", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 31: //dragScoreArray
                        if (Constants0.getInstance().dragScoreArray.size() != 0) {
                            value = String.format("%.0f", (Constants0.getInstance().dragScoreArray.get(Constants0.getInstance().dragScoreArray.size() - 1)));
                            concreteObjects = addParams("Kiwi Drag Score Inst", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Kiwi Drag Score Inst", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 32: //smoothnessScoreArray
                        if (Constants0.getInstance().smoothnessScoreArray.size() != 0) {
                            value = String.format("%.0f", (Constants0.getInstance().smoothnessScoreArray.get(Constants0.getInstance().smoothnessScoreArray.size() - 1)));
                            concreteObjects = addParams("Kiwi Smoothness Score Inst", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Kiwi Smoothness Score Inst", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 33: //driveGreenScoreArray
                        if (Constants0.getInstance().driveGreenScoreArray.size() != 0) {
                            value = String.format("%.0f", (Constants0.getInstance().driveGreenScoreArray.get(Constants0.getInstance().driveGreenScoreArray.size() - 1)));
                            concreteObjects = addParams("Kiwi Total Score Inst", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Kiwi Total Score Inst", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 34: //ltFuelTrimB1
                        if (Constants0.getInstance().ltFuelTrimB1.size() != 0) {
                            // Maps the raw byte so that 128 means 0 %. The result is
                            // value×100/128−100. For example, 160 gives 25%, and 96 gives −25%.
                            // Cases 35, 38 and 39 use the same formula.
                            value = String.format("%.0f", ((Constants0.getInstance().ltFuelTrimB1.get(Constants0.getInstance().ltFuelTrimB1.size() - 1) * 100) / 128 - 100)) + "%";
                            concreteObjects = addParams("Long Term Fuel % Trim Bank1", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Long Term Fuel % Trim Bank1", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 35: //ltFuelTrimB2
                        if (Constants0.getInstance().ltFuelTrimB2.size() != 0) {
                            value = String.format("%.0f", (Constants0.getInstance().ltFuelTrimB2.get(Constants0.getInstance().ltFuelTrimB2.size() - 1) * 100) / 128 - 100) + "%";
                            concreteObjects = addParams("Long Term Fuel % Trim Bank2", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Long Term Fuel % Trim Bank2", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 36: //MAF rate
                        if (Constants0.getInstance().maf.size() != 0) {
                            value = String.format("%.0f", (Constants0.getInstance().maf.get(Constants0.getInstance().maf.size() - 1))) + " lb/min";
                            concreteObjects = addParams("Mass Air Flow Rate", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Mass Air Flow Rate", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 37: //Relative throttle position
                        if (Constants0.getInstance().throttlePosition.size() != 0) {
                            value = String.format("%.0f", ((Constants0.getInstance().throttlePosition.get(Constants0.getInstance().throttlePosition.size() - 1) * 100 / 255))) + "%";
                            concreteObjects = addParams("Relative Throttle Position", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Relative Throttle Position", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 38: //Short Term Fuel % Trim Bank1
                        if (Constants0.getInstance().stFuelTrimB1.size() != 0) {
                            value = String.format("%.0f", ((Constants0.getInstance().stFuelTrimB1.get(Constants0.getInstance().stFuelTrimB1.size() - 1) * 100) / 128 - 100)) + "%";
                            concreteObjects = addParams("Short Term Fuel % Trim Bank1", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Short Term Fuel % Trim Bank1", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 39: //Short Term Fuel % Trim Bank2
                        if (Constants0.getInstance().stFuelTrimB2.size() != 0) {
                            value = String.format("%.0f", ((Constants0.getInstance().stFuelTrimB2.get(Constants0.getInstance().stFuelTrimB2.size() - 1) * 100) / 128 - 100)) + "%";
                            concreteObjects = addParams("Short Term Fuel % Trim Bank2", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Short Term Fuel % Trim Bank2", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 40: //Timing advance
                        if (Constants0.getInstance().timingAdbvance.size() != 0) {
                            // Halves the raw value and subtracts 64 to get degrees. For example,
                            // 140 gives 6ºDeg, and 128 gives 0ºDeg.
                            value = String.format("%.0f", ((Constants0.getInstance().timingAdbvance.get(Constants0.getInstance().timingAdbvance.size() - 1) / 2) - 64)) + "\u00BADeg";
                            concreteObjects = addParams("Timing Advance", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Timing Advance", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 41: //Throttle position
                        if (Constants0.getInstance().throttlePosition.size() != 0) {
                            // Cases 37 and 41 read the same throttlePosition series with the same
                            // 0..255-to-percent scaling. Only their labels differ.
                            value = String.format("%.0f", ((Constants0.getInstance().throttlePosition.get(Constants0.getInstance().throttlePosition.size() - 1) * 100 / 255))) + "%";
                            concreteObjects = addParams("Throttle Position", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Throttle Position", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 42: //Trip CO2 emission
                        if (Constants0.getInstance().co2EmissionRateArray.size() != 0) {
                            // Reads co2EmissionRateArray, the same series as case 14, but labels
                            // it as a trip total in lbs.
                            value = String.format("%.0f", (Constants0.getInstance().co2EmissionRateArray.get(Constants0.getInstance().co2EmissionRateArray.size() - 1))) + " lbs";
                            concreteObjects = addParams("Trip CO2 Emission", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Trip CO2 Emission", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 43: //Trip fuel efficiency
                        if (Constants0.getInstance().vehicleMPGAVG.size() != 0) {
                            // Reads vehicleMPGAVG, the same series as case 20, but labels it as
                            // trip efficiency.
                            value = String.format("%.0f", (Constants0.getInstance().vehicleMPGAVG.get(Constants0.getInstance().vehicleMPGAVG.size() - 1))) + " MPG";
                            concreteObjects = addParams("Trip Fuel Eff", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Trip Fuel Eff", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    case 44: //VehicleSpeed
                        if (Constants0.getInstance().vehicleSpeedArray.size() != 0) {
                            value = String.format("%.0f", (Constants0.getInstance().vehicleSpeedArray.get(Constants0.getInstance().vehicleSpeedArray.size() - 1))) + " MPH";
                            concreteObjects = addParams("Vehicle Speed", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        } else {
                            value = "N/A";
                            concreteObjects = addParams("Vehicle Speed", value);
                            adapter = new ListAdapterForDataLoggingMainPage(this, concreteObjects);

                        }
                        break;
                    default:
                        break;

                }


                // Called once per selected code, including codes that matched no case. It acts on
                // whichever adapter the field holds at that point.
                adapter.notifyDataSetChanged();

            }
        }
        // Attached after the loop, so the ListView receives the adapter built for the last
        // matching code. All adapters share the one concreteObjects list.
        listView.setAdapter(adapter);
        // Restores the first visible row captured before the rebuild. If the list is now shorter,
        // the row may no longer exist.
        listView.setSelection(firstVisiblePnt);
    }

    /**
     * Appends one row and returns the shared concreteObjects list itself, so the assignments in
     * setupList keep the same list reference. The label is also appended to selectedParamsList,
     * which is never cleared here, so that list grows by one name per row on every refresh.
     */
    private ArrayList<ListAdapterForDataLoggingMainPage.DataLoggingRowObject> addParams(String param, String value) {
        selectedParamsList.add(param);
        ListAdapterForDataLoggingMainPage.DataLoggingRowObject object = new ListAdapterForDataLoggingMainPage.DataLoggingRowObject(param, value);
        concreteObjects.add(object);
        return concreteObjects;
    }

    /**
     * An empty list returns 0. Each Float is unboxed as it is added, so a null element throws a
     * NullPointerException.
     */
    public static float sum(List<Float> list) {
        // Accumulates into an int, so the fraction is dropped at every step
        int sum = 0;
        for (Float item : list) {
            sum += item;
        }
        return sum;
    }

}
