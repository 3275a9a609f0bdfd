package com.bravitec.galileoo.kiwiobd;
import android.support.v7.app.AppCompatActivity;

public class ScanCodeActivity extends AppCompatActivity {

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
}
