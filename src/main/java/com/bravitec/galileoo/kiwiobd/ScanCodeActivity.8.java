package com.bravitec.galileoo.kiwiobd;
import android.support.v7.app.AppCompatActivity;

/**
 * Only the P04xx lookup is part of this activity class; it reads no fields and has no side
 * effects, so the same code always yields the same text.
 */
public class ScanCodeActivity extends AppCompatActivity{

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
}
