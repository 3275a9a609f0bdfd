package com.bravitec.galileoo.kiwiobd;
import android.support.v7.app.AppCompatActivity;

public class ScanCodeActivity extends AppCompatActivity {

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
}
