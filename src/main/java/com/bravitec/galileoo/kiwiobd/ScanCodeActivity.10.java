package com.bravitec.galileoo.kiwiobd;
import android.support.v7.app.AppCompatActivity;

/**
 * Activity that holds lookup tables turning OBD trouble codes read from the vehicle into text for
 * display.
 */
public class ScanCodeActivity extends AppCompatActivity {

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

}
