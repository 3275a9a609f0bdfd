package com.bravitec.galileoo.kiwiobd;

import android.support.v7.app.AppCompatActivity;

/**
 * Besides the activity lifecycle it inherits, this class holds a pure lookup from a trouble code
 * string to its description text. The lookup uses no Android state, so it can be called before the
 * activity is created.
 */
public class ScanCodeActivity extends AppCompatActivity {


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
}
