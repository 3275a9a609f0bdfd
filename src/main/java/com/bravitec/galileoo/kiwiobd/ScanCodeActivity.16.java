package com.bravitec.galileoo.kiwiobd;

import android.support.v7.app.AppCompatActivity;

public class ScanCodeActivity extends AppCompatActivity {


    /**
     * Maps a trouble code from P0C00 to P0F00 to its description text.
     * Unknown codes give an empty string.
     */
    public String checkCorrespondingDetailP0CDEF (String dtc_code) {
        // A fresh empty string is made on every call, so an unknown code comes back as a distinct
        // empty instance. Callers should test it with isEmpty() or equals(""), never with ==.
        String code = new String();

        // Switching on a String calls dtc_code.hashCode(), so a null argument throws
        // NullPointerException instead of returning the empty string.
        switch (dtc_code) {
            //P0C00-P0C0F
            case "P0C00":
                // Case order has no effect on lookup. The cases are kept in ascending hex order so
                // gaps and duplicates are easy to spot. A duplicate label is a compile error.
                code = "Drive Motor \"A\" Current Low";
                break;
            case "P0C01":
                code = "Drive Motor \"A\" Current High";
                break;
            case "P0C02":
                code = "Drive Motor \"B\" Current";
                break;
            case "P0C03":
                code = "Drive Motor \"B\" Current Low";
                break;
            case "P0C04":
                code = "Drive Motor \"B\" Current High";
                break;
            case "P0C05":
                code = "Drive Motor \"A\" Phase U-V-W Circuit/Open";
                break;
            case "P0C06":
                code = "Drive Motor \"A\" Phase U-V-W Circuit Low";
                break;
            case "P0C07":
                code = "Drive Motor \"A\" Phase U-V-W Circuit High";
                break;
            case "P0C08":
                code = "Drive Motor \"B\" Phase U-V-W Circuit/Open";
                break;
            case "P0C09":
                code = "Drive Motor \"B\" Phase U-V-W Circuit Low";
                break;
            case "P0C0A":
                code = "Drive Motor \"B\" Phase U-V-W Circuit High";
                break;
            case "P0C0B":
                code = "Drive Motor \"A\" Inverter Power Supply Circuit/Open";
                break;
            case "P0C0C":
                code = "Drive Motor \"A\" Inverter Power Supply Circuit Low";
                break;
            case "P0C0D":
                code = "Drive Motor \"A\" Inverter Power Supply Circuit High";
                break;
            case "P0C0E":
                code = "Drive Motor \"B\" Inverter Power Supply Circuit/Open";
                break;
            case "P0C0F":
                code = "Drive Motor \"B\" Inverter Power Supply Circuit Low";
                break;
            //P0C10-P0C1F
            case "P0C10":
                // P0C10 finishes the drive motor "B" inverter power supply group that starts at
                // P0C0E. Groups of related codes cross the sixteen-code headers, so look at
                // neighbouring blocks when editing a group.
                code = "Drive Motor \"B\" Inverter Power Supply Circuit High";
                break;
            case "P0C11":
                code = "Drive Motor \"A\" Inverter Phase U Over Temperature";
                break;
            case "P0C12":
                code = "Drive Motor \"A\" Inverter Phase V Over Temperature";
                break;
            case "P0C13":
                code = "Drive Motor \"A\" Inverter Phase W Over Temperature";
                break;
            case "P0C14":
                code = "Drive Motor \"B\" Inverter Phase U Over Temperature";
                break;
            case "P0C15":
                code = "Drive Motor \"B\" Inverter Phase V Over Temperature";
                break;
            case "P0C16":
                code = "Drive Motor \"B\" Inverter Phase W Over Temperature";
                break;
            case "P0C17":
                code = "Drive Motor \"A\" Position Sensor Not Learned";
                break;
            case "P0C18":
                code = "Drive Motor \"B\" Position Sensor Not Learned";
                break;
            case "P0C19":
                code = "Drive Motor \"A\" Torque Delivered Performance";
                break;
            case "P0C1A":
                code = "Drive Motor \"B\" Torque Delivered Performance";
                break;
            case "P0C1B":
                // The auxiliary transmission fluid pump series runs from P0C1B through P0C2E.
                // P0C2F is an unrelated engine speed sensor entry.
                code = "Auxiliary Transmission Fluid Pump Control Module Internal Temperature Too High";
                break;
            case "P0C1C":
                code = "Auxiliary Transmission Fluid Pump Control Module Internal Temperature Sensor Circuit";
                break;
            case "P0C1D":
                code = "Auxiliary Transmission Fluid Pump Control Module Internal Temperature Sensor Circuit Range/Performance";
                break;
            case "P0C1E":
                code = "Auxiliary Transmission Fluid Pump Control Module Internal Temperature Sensor Circuit Low";
                break;
            case "P0C1F":
                code = "Auxiliary Transmission Fluid Pump Control Module Internal Temperature Sensor Circuit High";
                break;
            //P0C20-P0C2F
            case "P0C20":
                code = "Auxiliary Transmission Fluid Pump Phase U-V-W Circuit/Open";
                break;
            case "P0C21":
                code = "Auxiliary Transmission Fluid Pump Phase U-V-W Circuit Low";
                break;
            case "P0C22":
                code = "Auxiliary Transmission Fluid Pump Phase U-V-W Circuit High";
                break;
            case "P0C23":
                code = "Auxiliary Transmission Fluid Pump Control Module Circuit/Open";
                break;
            case "P0C24":
                code = "Auxiliary Transmission Fluid Pump Control Module Circuit Low";
                break;
            case "P0C25":
                code = "Auxiliary Transmission Fluid Pump Control Module Circuit High";
                break;
            case "P0C26":
                code = "Auxiliary Transmission Fluid Pump Motor Current";
                break;
            case "P0C27":
                code = "Auxiliary Transmission Fluid Pump Motor Current Low";
                break;
            case "P0C28":
                code = "Auxiliary Transmission Fluid Pump Motor Current High";
                break;
            case "P0C29":
                code = "Auxiliary Transmission Fluid Pump Driver Circuit Performance";
                break;
            case "P0C2A":
                code = "Auxiliary Transmission Fluid Pump Motor Stalled";
                break;
            case "P0C2B":
                code = "Auxiliary Transmission Fluid Pump Control Module Feedback Signal";
                break;
            case "P0C2C":
                code = "Auxiliary Transmission Fluid Pump Control Module Feedback Signal Range/Performance";
                break;
            case "P0C2D":
                code = "Auxiliary Transmission Fluid Pump Control Module Feedback Signal Low";
                break;
            case "P0C2E":
                code = "Auxiliary Transmission Fluid Pump Control Module Feedback Signal High";
                break;
            case "P0C2F":
                code = "Internal Control Module Drive Motor/Generator - Engine Speed Sensor Performance";
                break;
            //P0C30-P0C3F
            case "P0C30":
                // This block mixes several subsystems. There are battery pack, inverter and
                // cooling entries, then temperature sensor "F" from P0C33 to P0C37 and DC/DC
                // converter sensors "A" and "B" from P0C38 to P0C41.
                code = "Hybrid Battery Pack State of Charge High";
                break;
            case "P0C31":
                code = "Inverter \"B\" Cooling System Performance";
                break;
            case "P0C32":
                code = "Hybrid Battery Cooling System Performance";
                break;
            case "P0C33":
                code = "Hybrid Battery Temperature Sensor \"F\" Circuit";
                break;
            case "P0C34":
                code = "Hybrid Battery Temperature Sensor \"F\" Circuit Range/Performance";
                break;
            case "P0C35":
                code = "Hybrid Battery Temperature Sensor \"F\" Circuit Low";
                break;
            case "P0C36":
                code = "Hybrid Battery Temperature Sensor \"F\" Circuit High";
                break;
            case "P0C37":
                code = "Hybrid Battery Temperature Sensor \"F\" Circuit Intermittent/Erratic";
                break;
            case "P0C38":
                code = "DC/DC Converter Temperature Sensor \"A\" Circuit";
                break;
            case "P0C39":
                code = "DC/DC Converter Temperature Sensor \"A\" Range/Performance";
                break;
            case "P0C3A":
                code = "DC/DC Converter Temperature Sensor \"A\" Low";
                break;
            case "P0C3B":
                code = "DC/DC Converter Temperature Sensor \"A\" High";
                break;
            case "P0C3C":
                code = "DC/DC Converter Temperature Sensor \"A\" Intermittent/Erratic";
                break;
            case "P0C3D":
                code = "DC/DC Converter Temperature Sensor \"B\" Circuit";
                break;
            case "P0C3E":
                code = "DC/DC Converter Temperature Sensor \"B\" Range/Performance";
                break;
            case "P0C3F":
                code = "DC/DC Converter Temperature Sensor \"B\" Low";
                break;
            //P0C40-P0C4F
            case "P0C40":
                code = "DC/DC Converter Temperature Sensor \"B\" High";
                break;
            case "P0C41":
                code = "DC/DC Converter Temperature Sensor \"B\" Intermittent/Erratic";
                break;
            case "P0C42":
                code = "Hybrid Battery Pack Coolant Temperature Sensor Circuit";
                break;
            case "P0C43":
                code = "Hybrid Battery Pack Coolant Temperature Sensor Circuit Range/Performance";
                break;
            case "P0C44":
                code = "Hybrid Battery Pack Coolant Temperature Sensor Circuit Low";
                break;
            case "P0C45":
                code = "Hybrid Battery Pack Coolant Temperature Sensor Circuit High";
                break;
            case "P0C46":
                code = "Hybrid Battery Pack Coolant Temperature Sensor Circuit Intermittent/Erratic";
                break;
            case "P0C47":
                code = "Hybrid Battery Pack Coolant Pump Control Circuit/Open";
                break;
            case "P0C48":
                code = "Hybrid Battery Pack Coolant Pump Control Circuit Low";
                break;
            case "P0C49":
                code = "Hybrid Battery Pack Coolant Pump Control Circuit High";
                break;
            case "P0C4A":
                code = "Hybrid Battery Pack Coolant Pump Control Performance";
                break;
            case "P0C4B":
                code = "Hybrid Battery Pack Coolant Pump Supply Voltage Circuit/Open";
                break;
            case "P0C4C":
                code = "Hybrid Battery Pack Coolant Pump Supply Voltage Circuit Low";
                break;
            case "P0C4D":
                code = "Hybrid Battery Pack Coolant Pump Supply Voltage Circuit High";
                break;
            case "P0C4E":
                code = "Drive Motor \"A\" Position Exceeded Learning Limit";
                break;
            case "P0C4F":
                code = "Drive Motor \"B\" Position Exceeded Learning Limit";
                break;
            //P0C50-P0C5F
            case "P0C50":
                // Position sensor codes come in runs of five per motor and circuit: base,
                // Range/Performance, Low, High, Intermittent/Erratic. For example, motor "A"
                // circuit "A" is P0C50 to P0C54 and motor "B" circuit "A" is P0C55 to P0C59.
                code = "Drive Motor \"A\" Position Sensor Circuit \"A\"";
                break;
            case "P0C51":
                code = "Drive Motor \"A\" Position Sensor Circuit \"A\" Range/Performance";
                break;
            case "P0C52":
                code = "Drive Motor \"A\" Position Sensor Circuit \"A\" Low";
                break;
            case "P0C53":
                code = "Drive Motor \"A\" Position Sensor Circuit \"A\" High";
                break;
            case "P0C54":
                code = "Drive Motor \"A\" Position Sensor Circuit \"A\" Intermittent/Erratic";
                break;
            case "P0C55":
                code = "Drive Motor \"B\" Position Sensor Circuit \"A\"";
                break;
            case "P0C56":
                code = "Drive Motor \"B\" Position Sensor Circuit \"A\" Range/Performance";
                break;
            case "P0C57":
                code = "Drive Motor \"B\" Position Sensor Circuit \"A\" Low";
                break;
            case "P0C58":
                code = "Drive Motor \"B\" Position Sensor Circuit \"A\" High";
                break;
            case "P0C59":
                code = "Drive Motor \"B\" Position Sensor Circuit \"A\" Intermittent/Erratic";
                break;
            case "P0C5A":
                code = "Drive Motor \"A\" Position Sensor Circuit \"B\"";
                break;
            case "P0C5B":
                code = "Drive Motor \"A\" Position Sensor Circuit \"B\" Range/Performance";
                break;
            case "P0C5C":
                code = "Drive Motor \"A\" Position Sensor Circuit \"B\" Low";
                break;
            case "P0C5D":
                code = "Drive Motor \"A\" Position Sensor Circuit \"B\" High";
                break;
            case "P0C5E":
                code = "Drive Motor \"A\" Position Sensor Circuit \"B\" Intermittent/Erratic";
                break;
            case "P0C5F":
                code = "Drive Motor \"B\" Position Sensor Circuit \"B\"";
                break;
            //P0C60-P0C6F
            case "P0C60":
                code = "Drive Motor \"B\" Position Sensor Circuit \"B\" Range/Performance";
                break;
            case "P0C61":
                code = "Drive Motor \"B\" Position Sensor Circuit \"B\" Low";
                break;
            case "P0C62":
                code = "Drive Motor \"B\" Position Sensor Circuit \"B\" High";
                break;
            case "P0C63":
                code = "Drive Motor \"B\" Position Sensor Circuit \"B\" Intermittent/Erratic";
                break;
            case "P0C64":
                code = "Generator Position Sensor Circuit \"A\"";
                break;
            case "P0C65":
                code = "Generator Position Sensor Circuit \"A\" Range/Performance";
                break;
            case "P0C66":
                code = "Generator Position Sensor Circuit \"A\" Low";
                break;
            case "P0C67":
                code = "Generator Position Sensor Circuit \"A\" High";
                break;
            case "P0C68":
                code = "Generator Position Sensor Circuit \"A\" Intermittent/Erratic";
                break;
            case "P0C69":
                code = "Generator Position Sensor Circuit \"B\"";
                break;
            case "P0C6A":
                code = "Generator Position Sensor Circuit \"B\" Range/Performance";
                break;
            case "P0C6B":
                code = "Generator Position Sensor Circuit \"B\" Low";
                break;
            case "P0C6C":
                code = "Generator Position Sensor Circuit \"B\" High";
                break;
            case "P0C6D":
                code = "Generator Position Sensor Circuit \"B\" Intermittent/Erratic";
                break;
            case "P0C6E":
                // The correlation entries pair adjacent sensor letters. "A"/"B" through "E"/"F"
                // run from P0C6E to P0C72, and "F"/"G" and "G"/"H" sit at P0C86 and P0C87.
                code = "Hybrid Battery Temperature Sensor \"A\"/\"B\" Correlation";
                break;
            case "P0C6F":
                code = "Hybrid Battery Temperature Sensor \"B\"/\"C\" Correlation";
                break;
            //P0C70-P0C7F
            case "P0C70":
                code = "Hybrid Battery Temperature Sensor \"C\"/\"D\" Correlation";
                break;
            case "P0C71":
                code = "Hybrid Battery Temperature Sensor \"D\"/\"E\" Correlation";
                break;
            case "P0C72":
                code = "Hybrid Battery Temperature Sensor \"E\"/\"F\" Correlation";
                break;
            case "P0C73":
                code = "Motor Electronics Coolant Pump \"A\" Control Performance";
                break;
            case "P0C74":
                code = "Motor Electronics Coolant Pump \"B\" Control Performance";
                break;
            case "P0C75":
                code = "Hybrid Battery System Discharge Time Too Short";
                break;
            case "P0C76":
                code = "Hybrid Battery System Discharge Time Too Long";
                break;
            case "P0C77":
                code = "Hybrid Battery System Precharge Time Too Short";
                break;
            case "P0C78":
                code = "Hybrid Battery System Precharge Time Too Long";
                break;
            case "P0C79":
                code = "Drive Motor \"A\" Inverter Voltage Too High";
                break;
            case "P0C7A":
                code = "Drive Motor \"B\" Inverter Voltage Too High";
                break;
            case "P0C7B":
                code = "Generator Inverter Voltage Too High";
                break;
            case "P0C7C":
                code = "Hybrid Battery Temperature Sensor \"G\" Circuit";
                break;
            case "P0C7D":
                code = "Hybrid Battery Temperature Sensor \"G\" Range/Performance";
                break;
            case "P0C7E":
                code = "Hybrid Battery Temperature Sensor \"G\" Circuit Low";
                break;
            case "P0C7F":
                code = "Hybrid Battery Temperature Sensor \"G\" Circuit High";
                break;
            //P0C80-P0C87
            case "P0C80":
                // The P0C80 to P0C87 block is the end of the P0C range handled here. Any code from
                // P0C88 to P0CFF has no case and returns "".
                code = "Hybrid Battery Temperature Sensor \"G\" Circuit Intermittent/Erratic";
                break;
            case "P0C81":
                code = "Hybrid Battery Temperature Sensor \"H\" Circuit";
                break;
            case "P0C82":
                code = "Hybrid Battery Temperature Sensor \"H\" Range/Performance";
                break;
            case "P0C83":
                code = "Hybrid Battery Temperature Sensor \"H\" Circuit Low";
                break;
            case "P0C84":
                code = "Hybrid Battery Temperature Sensor \"H\" Circuit High";
                break;
            case "P0C85":
                code = "Hybrid Battery Temperature Sensor \"H\" Circuit Intermittent/Erratic";
                break;
            case "P0C86":
                code = "Hybrid Battery Temperature Sensor \"F\"/\"G\" Correlation";
                break;
            case "P0C87":
                code = "Hybrid Battery Temperature Sensor \"G\"/\"H\" Correlation ";
                break;
            //P0D00
            case "P0D00":
                // Only the single code P0D00 is listed for the P0D range. P0D01 or any other P0Dxx
                // returns "" rather than "ISO/SAE Reserved".
                code = "ISO/SAE Reserved";
                break;
            //P0E00
            case "P0E00":
                // As with P0D00, only P0E00 matches. Every other P0Exx code returns "".
                code = "ISO/SAE Reserved";
                break;
            //P0F00
            case "P0F00":
                // As with P0D00, only P0F00 matches. Every other P0Fxx code returns "".
                code = "ISO/SAE Reserved";
                break;
            // Unlisted codes leave the description empty. This includes codes outside P0C00 to
            // P0F00, such as P0100.
            default:
                break;
        }
        // The result is "" or one of the literals above. The method never returns null for a
        // non-null argument.
        return code;
    }

}
