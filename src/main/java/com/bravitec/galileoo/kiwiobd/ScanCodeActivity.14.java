package com.bravitec.galileoo.kiwiobd;
import android.support.v7.app.AppCompatActivity;

/**
 * Activity that turns hybrid and EV propulsion trouble codes in the P0A00 to P0AFF range into
 * readable descriptions. Each call depends only on its argument, so a lookup can be made from any
 * point in the activity without setup.
 */
public class ScanCodeActivity extends AppCompatActivity{

    /**
     * Returns the description for one five-character trouble code from P0A00 through P0AFF. A code
     * is matched only when the whole string is equal, with the same letter case, to one of the
     * case labels. A lowercase code such as "p0a1f", or one with surrounding spaces, falls through
     * to the default and returns an empty result. A null argument throws NullPointerException,
     * because a switch on a String calls hashCode on it. Callers that build the code from raw scan
     * bytes should trim it, uppercase it and check it for null before calling.
     */
    public String checkCorrespondingDetailP0A(String trouble_code){
        // Starts as an empty String so that every path returns a non-null value. Unknown codes
        // come back empty rather than null. A caller can test isEmpty() to tell a code with no
        // entry from one with a description, and never needs a null check on the result.
        String interpreted_code = new String();
        // Codes are grouped in blocks of sixteen that share the first four characters, such as
        // P0A0 or P0A1. The fifth character runs 0 to 9 and then A to F, so each block has exactly
        // sixteen labels. For example, P0A0A follows P0A09 and P0A10 starts the next block. New
        // labels must keep the uppercase letter form used here, or they will never match codes
        // written in that form.
        switch (trouble_code) {
            // TROUBLE CODE P0A00x to P0A0Fx - HYBRID/EV PROPULSION SYSTEM
            case "P0A00":
                interpreted_code = "Motor Electronics Coolant Temperature Sensor Circuit";
                break;
            case "P0A01":
                interpreted_code = "Motor Electronics Coolant Temperature Sensor Circuit Range/Performance";
                break;
            case "P0A02":
                interpreted_code = "Motor Electronics Coolant Temperature Sensor Circuit Low";
                break;
            case "P0A03":
                interpreted_code = "Motor Electronics Coolant Temperature Sensor Circuit High";
                break;
            case "P0A04":
                interpreted_code = "Motor Electronics Coolant Temperature Sensor Circuit Intermittent";
                break;
            case "P0A05":
                interpreted_code = "Motor Electronics Coolant Pump \"A\" Control Circuit/Open";
                break;
            case "P0A06":
                interpreted_code = "Motor Electronics Coolant Pump \"A\" Control Circuit Low";
                break;
            case "P0A07":
                interpreted_code = "Motor Electronics Coolant Pump \"A\" Control Circuit High";
                break;
            case "P0A08":
                interpreted_code = "DC/DC Converter Status Circuit";
                break;
            case "P0A09":
                interpreted_code = "DC/DC Converter Status Circuit Low";
                break;
            case "P0A0A":
                interpreted_code = "High Voltage System Interlock Circuit";
                break;
            case "P0A0B":
                interpreted_code = "High Voltage System Interlock Circuit Performance";
                break;
            case "P0A0C":
                interpreted_code = "High Voltage System Interlock Circuit Low";
                break;
            case "P0A0D":
                interpreted_code = "High Voltage System Interlock Circuit High";
                break;
            case "P0A0E":
                interpreted_code = "High Voltage System Interlock Circuit Intermittent";
                break;
            case "P0A0F":
                interpreted_code = "Engine Failed to Start";
                break;

            // TROUBLE CODE P0A10x to P0A1Fx - HYBRID/EV PROPULSION SYSTEM
            case "P0A10":
                interpreted_code = "DC/DC Converter Status Circuit High";
                break;
            case "P0A11":
                interpreted_code = "DC/DC Converter Enable Circuit/Open";
                break;
            case "P0A12":
                interpreted_code = "DC/DC Converter Enable Circuit Low";
                break;
            case "P0A13":
                interpreted_code = "DC/DC Converter Enable Circuit High";
                break;
            case "P0A14":
                interpreted_code = "Engine Mount \"A\" Control Circuit/OpenSAE";
                break;
            case "P0A15":
                interpreted_code = "Engine Mount \"A\" Control Circuit Low";
                break;
            case "P0A16":
                interpreted_code = "Engine Mount \"A\" Control Circuit High";
                break;
            case "P0A17":
                interpreted_code = "Motor Torque Sensor Circuit";
                break;
            case "P0A18":
                interpreted_code = "Motor Torque Sensor Circuit Range/Performance";
                break;
            case "P0A19":
                interpreted_code = "Motor Torque Sensor Circuit Low";
                break;
            case "P0A1A":
                interpreted_code = "Generator Control Module";
                break;
            case "P0A1B":
                interpreted_code = "Drive Motor \"A\" Control Module";
                break;
            case "P0A1C":
                interpreted_code = "Drive Motor \"B\" Control Module";
                break;
            case "P0A1D":
                interpreted_code = "Hybrid Powertrain Control Module";
                break;
            case "P0A1E":
                interpreted_code = "Starter/Generator Control Module";
                break;
            case "P0A1F":
                interpreted_code = "Battery Energy Control Module";
                break;

            // TROUBLE CODE P0A20x to P0A2Fx - HYBRID/EV PROPULSION SYSTEM
            case "P0A20":
                interpreted_code = "Motor Torque Sensor Circuit High";
                break;
            case "P0A21":
                interpreted_code = "Motor Torque Sensor Circuit Intermittent";
                break;
            case "P0A22":
                interpreted_code = "Generator Torque Sensor Circuit";
                break;
            case "P0A23":
                interpreted_code = "Generator Torque Sensor Circuit Range/Performance";
                break;
            case "P0A24":
                interpreted_code = "Generator Torque Sensor Circuit Low";
                break;
            case "P0A25":
                interpreted_code = "Generator Torque Sensor Circuit High";
                break;
            case "P0A26":
                interpreted_code = "Generator Torque Sensor Circuit Intermittent";
                break;
            case "P0A27":
                interpreted_code = "Hybrid Battery Power Off Circuit";
                break;
            case "P0A28":
                interpreted_code = "Hybrid Battery Power Off Circuit Low";
                break;
            case "P0A29":
                interpreted_code = "Hybrid Battery Power Off Circuit High";
                break;
            case "P0A2A":
                interpreted_code = "Drive Motor \"A\" Temperature Sensor Circuit";
                break;
            case "P0A2B":
                interpreted_code = "Drive Motor \"A\" Temperature Sensor Circuit Range/Performance";
                break;
            case "P0A2C":
                interpreted_code = "Drive Motor \"A\" Temperature Sensor Circuit Low";
                break;
            case "P0A2D":
                interpreted_code = "Drive Motor \"A\" Temperature Sensor Circuit High";
                break;
            case "P0A2E":
                interpreted_code = "Drive Motor \"A\" Temperature Sensor Circuit Intermittent";
                break;
            case "P0A2F":
                interpreted_code = "Drive Motor \"A\" Over Temperature";
                break;

            // TROUBLE CODE P0A30x to P0A3Fx - HYBRID/EV PROPULSION SYSTEM
            case "P0A30":
                interpreted_code = "Drive Motor \"B\" Temperature Sensor Circuit";
                break;
            case "P0A31":
                interpreted_code = "Drive Motor \"B\" Temperature Sensor Circuit Range/Performance";
                break;
            case "P0A32":
                interpreted_code = "Drive Motor \"B\" Temperature Sensor Circuit Low";
                break;
            case "P0A33":
                interpreted_code = "Drive Motor \"B\" Temperature Sensor Circuit High";
                break;
            case "P0A34":
                interpreted_code = "Drive Motor \"B\" Temperature Sensor Circuit Intermittent";
                break;
            case "P0A35":
                interpreted_code = "Drive Motor \"B\" Over Temperature";
                break;
            case "P0A36":
                interpreted_code = "Generator Temperature Sensor Circuit";
                break;
            case "P0A37":
                interpreted_code = "Generator Temperature Sensor Circuit Range/Performance";
                break;
            case "P0A38":
                interpreted_code = "Generator Temperature Sensor Circuit Low";
                break;
            case "P0A39":
                interpreted_code = "Generator Temperature Sensor Circuit High";
                break;
            case "P0A3A":
                interpreted_code = "Generator Temperature Sensor Circuit Intermittent";
                break;
            case "P0A3B":
                interpreted_code = "Generator Over Temperature";
                break;
            case "P0A3C":
                interpreted_code = "Drive Motor \"A\" Inverter Over Temperature";
                break;
            case "P0A3D":
                interpreted_code = "Drive Motor \"B\" Inverter Over Temperature";
                break;
            case "P0A3E":
                interpreted_code = "Generator Inverter Over Temperature";
                break;
            case "P0A3F":
                interpreted_code = "Drive Motor \"A\" Position Sensor Circuit";
                break;

            // TROUBLE CODE P0A40x to P0A4Fx - HYBRID/EV PROPULSION SYSTEM
            case "P0A40":
                interpreted_code = "Drive Motor \"A\" Position Sensor Circuit Range/Performance";
                break;
            case "P0A41":
                interpreted_code = "Drive Motor \"A\" Position Sensor Circuit Low";
                break;
            case "P0A42":
                interpreted_code = "Drive Motor \"A\" Position Sensor Circuit High";
                break;
            case "P0A43":
                interpreted_code = "Drive Motor \"A\" Position Sensor Circuit Intermittent";
                break;
            case "P0A44":
                interpreted_code = "Drive Motor \"A\" Position Sensor Circuit Overspeed";
                break;
            case "P0A45":
                interpreted_code = "Drive Motor \"B\" Position Sensor Circuit";
                break;
            case "P0A46":
                interpreted_code = "Drive Motor \"B\" Position Sensor Circuit Range/Performance";
                break;
            case "P0A47":
                interpreted_code = "Drive Motor \"B\" Position Sensor Circuit Low";
                break;
            case "P0A48":
                interpreted_code = "Drive Motor \"B\" Position Sensor Circuit High";
                break;
            case "P0A49":
                interpreted_code = "Drive Motor \"B\" Position Sensor Circuit Intermittent";
                break;
            case "P0A4A":
                interpreted_code = "Drive Motor \"B\" Position Sensor Circuit Overspeed";
                break;
            case "P0A4B":
                interpreted_code = "Generator Position Sensor Circuit";
                break;
            case "P0A4C":
                interpreted_code = "Generator Position Sensor Circuit Range/Performance";
                break;
            case "P0A4D":
                interpreted_code = "Generator Position Sensor Circuit Low";
                break;
            case "P0A4E":
                interpreted_code = "Generator Position Sensor Circuit High";
                break;
            case "P0A4F":
                interpreted_code = "Generator Position Sensor Circuit Intermittent";
                break;

            // TROUBLE CODE P0A50x to P0A5Fx - HYBRID/EV PROPULSION SYSTEM
            case "P0A50":
                interpreted_code = "Generator Position Sensor Circuit Overspeed";
                break;
            case "P0A51":
                interpreted_code = "Drive Motor \"A\" Current Sensor Circuit";
                break;
            case "P0A52":
                interpreted_code = "Drive Motor \"A\" Current Sensor Circuit Range/Performance";
                break;
            case "P0A53":
                interpreted_code = "Drive Motor \"A\" Current Sensor Circuit Low";
                break;
            case "P0A54":
                interpreted_code = "Drive Motor \"A\" Current Sensor Circuit High";
                break;
            case "P0A55":
                interpreted_code = "Drive Motor \"B\" Current Sensor Circuit";
                break;
            case "P0A56":
                interpreted_code = "Drive Motor \"B\" Current Sensor Circuit Range/Performance";
                break;
            case "P0A57":
                interpreted_code = "Drive Motor \"B\" Current Sensor Circuit Low";
                break;
            case "P0A58":
                interpreted_code = "Drive Motor \"B\" Current Sensor Circuit High";
                break;
            case "P0A59":
                interpreted_code = "Generator Current Sensor Circuit";
                break;
            case "P0A5A":
                interpreted_code = "Generator Current Sensor Circuit Range/Performance";
                break;
            case "P0A5B":
                interpreted_code = "Generator Current Sensor Circuit Low";
                break;
            case "P0A5C":
                interpreted_code = "Generator Current Sensor Circuit High";
                break;
            case "P0A5D":
                interpreted_code = "Drive Motor \"A\" Phase U Current";
                break;
            case "P0A5E":
                interpreted_code = "Drive Motor \"A\" Phase U Current Low";
                break;
            case "P0A5F":
                interpreted_code = "Drive Motor \"A\" Phase U Current High";
                break;

            // TROUBLE CODE P0A60x to P0A6Fx - HYBRID/EV PROPULSION SYSTEM
            case "P0A60":
                interpreted_code = "Drive Motor \"A\" Phase V Current";
                break;
            case "P0A61":
                interpreted_code = "Drive Motor \"A\" Phase V Current Low";
                break;
            case "P0A62":
                interpreted_code = "Drive Motor \"A\" Phase V Current High";
                break;
            case "P0A63":
                interpreted_code = "Drive Motor \"A\" Phase W Current";
                break;
            case "P0A64":
                interpreted_code = "Drive Motor \"A\" Phase W Current Low";
                break;
            case "P0A65":
                interpreted_code = "Drive Motor \"A\" Phase W Current High";
                break;
            case "P0A66":
                interpreted_code = "Drive Motor \"B\" Phase U Current";
                break;
            case "P0A67":
                interpreted_code = "Drive Motor \"B\" Phase U Current Low";
                break;
            case "P0A68":
                interpreted_code = "Drive Motor \"B\" Phase U Current High";
                break;
            case "P0A69":
                interpreted_code = "Drive Motor \"B\" Phase V Current";
                break;
            case "P0A6A":
                interpreted_code = "Drive Motor \"B\" Phase V Current Low";
                break;
            case "P0A6B":
                interpreted_code = "Drive Motor \"B\" Phase V Current High";
                break;
            case "P0A6C":
                interpreted_code = "Drive Motor \"B\" Phase W Current";
                break;
            case "P0A6D":
                interpreted_code = "Drive Motor \"B\" Phase W Current Low";
                break;
            case "P0A6E":
                interpreted_code = "Drive Motor \"B\" Phase W Current High";
                break;
            case "P0A6F":
                interpreted_code = "Generator Phase U Current";
                break;

            // TROUBLE CODE P0A70x to P0A7Fx - HYBRID/EV PROPULSION SYSTEM
            case "P0A70":
                interpreted_code = "Generator Phase U Current Low";
                break;
            case "P0A71":
                interpreted_code = "Generator Phase U Current High";
                break;
            case "P0A72":
                interpreted_code = "Generator Phase V Current";
                break;
            case "P0A73":
                interpreted_code = "Generator Phase V Current Low";
                break;
            case "P0A74":
                interpreted_code = "Generator Phase V Current High";
                break;
            case "P0A75":
                interpreted_code = "Generator Phase W Current";
                break;
            case "P0A76":
                interpreted_code = "Generator Phase W Current Low";
                break;
            case "P0A77":
                interpreted_code = "Generator Phase W Current High";
                break;
            case "P0A78":
                interpreted_code = "Drive Motor \"A\" Inverter Performance";
                break;
            case "P0A79":
                interpreted_code = "Drive Motor \"B\" Inverter Performance";
                break;
            case "P0A7A":
                interpreted_code = "Generator Inverter Performance";
                break;
            case "P0A7B":
                interpreted_code = "Battery Energy Control Module Requested MIL Illumination";
                break;
            case "P0A7C":
                interpreted_code = "Motor Electronics Over Temperature";
                break;
            case "P0A7D":
                interpreted_code = "Hybrid Battery Pack State of Charge Low";
                break;
            case "P0A7E":
                interpreted_code = "Hybrid Battery Pack Over Temperature";
                break;
            case "P0A7F":
                interpreted_code = "Hybrid Battery Pack Deterioration";
                break;

            // TROUBLE CODE P0A80x to P0A8Fx - HYBRID/EV PROPULSION SYSTEM
            case "P0A80":
                interpreted_code = "Replace Hybrid Battery Pack";
                break;
            case "P0A81":
                interpreted_code = "Hybrid Battery Pack Cooling Fan 1 Control Circuit/Open";
                break;
            case "P0A82":
                interpreted_code = "Hybrid Battery Pack Cooling Fan 1 Performance/Stuck Off";
                break;
            case "P0A83":
                interpreted_code = "Hybrid Battery Pack Cooling Fan 1 Stuck On";
                break;
            case "P0A84":
                interpreted_code = "Hybrid Battery Pack Cooling Fan 1 Control Circuit Low";
                break;
            case "P0A85":
                interpreted_code = "Hybrid Battery Pack Cooling Fan 1 Control Circuit High";
                break;
            case "P0A86":
                interpreted_code = "14 Volt Power Module Current Sensor Circuit";
                break;
            case "P0A87":
                interpreted_code = "14 Volt Power Module Current Sensor Circuit Range/Performance";
                break;
            case "P0A88":
                interpreted_code = "14 Volt Power Module Current Sensor Circuit Low";
                break;
            case "P0A89":
                interpreted_code = "14 Volt Power Module Current Sensor Circuit High";
                break;
            case "P0A8A":
                interpreted_code = "14 Volt Power Module Current Sensor Circuit Intermittent";
                break;
            case "P0A8B":
                interpreted_code = "14 Volt Power Module System Voltage";
                break;
            case "P0A8C":
                interpreted_code = "14 Volt Power Module System Voltage Unstable";
                break;
            case "P0A8D":
                interpreted_code = "14 Volt Power Module System Voltage Low";
                break;
            case "P0A8E":
                interpreted_code = "14 Volt Power Module System Voltage High";
                break;
            case "P0A8F":
                interpreted_code = "14 Volt Power Module System Performance";
                break;

            // TROUBLE CODE P0A90x to P0A9Fx - HYBRID/EV PROPULSION SYSTEM
            case "P0A90":
                interpreted_code = "Drive Motor \"A\" Performance";
                break;
            case "P0A91":
                interpreted_code = "Drive Motor \"B\" Performance";
                break;
            case "P0A92":
                interpreted_code = "Hybrid Generator Performance";
                break;
            case "P0A93":
                interpreted_code = "Inverter \"A\" Cooling System Performance";
                break;
            case "P0A94":
                interpreted_code = "DC/DC Converter Performance";
                break;
            case "P0A95":
                interpreted_code = "High Voltage Fuse";
                break;
            case "P0A96":
                interpreted_code = "Hybrid Battery Pack Cooling Fan 2 Control Circuit/Open";
                break;
            case "P0A97":
                interpreted_code = "Hybrid Battery Pack Cooling Fan 2 Performance/Stuck Off";
                break;
            case "P0A98":
                interpreted_code = "Hybrid Battery Pack Cooling Fan 2 Stuck On";
                break;
            case "P0A99":
                interpreted_code = "Hybrid Battery Pack Cooling Fan 2 Control Circuit Low";
                break;
            case "P0A9A":
                interpreted_code = "Hybrid Battery Pack Cooling Fan 2 Control Circuit High";
                break;
            case "P0A9B":
                interpreted_code = "Hybrid Battery Temperature Sensor \"A\" Circuit";
                break;
            case "P0A9C":
                interpreted_code = "Hybrid Battery Temperature Sensor \"A\" Range/Performance";
                break;
            case "P0A9D":
                interpreted_code = "Hybrid Battery Temperature Sensor \"A\" Circuit Low";
                break;
            case "P0A9E":
                interpreted_code = "Hybrid Battery Temperature Sensor \"A\" Circuit High";
                break;
            case "P0A9F":
                interpreted_code = "Hybrid Battery Temperature Sensor \"A\" Circuit Intermittent/Erratic";
                break;

            // TROUBLE CODE P0AA0x to P0AAFx - HYBRID/EV PROPULSION SYSTEM
            case "P0AA0":
                interpreted_code = "Hybrid Battery Positive Contactor Circuit";
                break;
            case "P0AA1":
                interpreted_code = "Hybrid Battery Positive Contactor Circuit Stuck Closed";
                break;
            case "P0AA2":
                interpreted_code = "Hybrid Battery Positive Contactor Circuit Stuck Open";
                break;
            case "P0AA3":
                interpreted_code = "Hybrid Battery Negative Contactor Circuit";
                break;
            case "P0AA4":
                interpreted_code = "Hybrid Battery Negative Contactor Circuit Stuck Closed";
                break;
            case "P0AA5":
                interpreted_code = "Hybrid Battery Negative Contactor Circuit Stuck Open";
                break;
            case "P0AA6":
                interpreted_code = "Hybrid Battery Voltage System Isolation Fault";
                break;
            case "P0AA7":
                interpreted_code = "Hybrid Battery Voltage Isolation Sensor Circuit";
                break;
            case "P0AA8":
                interpreted_code = "Hybrid Battery Voltage Isolation Sensor Circuit Range/Performance";
                break;
            case "P0AA9":
                interpreted_code = "Hybrid Battery Voltage Isolation Sensor Circuit Low";
                break;
            case "P0AAA":
                interpreted_code = "Hybrid Battery Voltage Isolation Sensor Circuit High";
                break;
            case "P0AAB":
                interpreted_code = "Hybrid Battery Voltage Isolation Sensor Circuit Intermittent/Erratic";
                break;
            case "P0AAC":
                interpreted_code = "Hybrid Battery Pack Air Temperature Sensor \"A\" Circuit";
                break;
            case "P0AAD":
                interpreted_code = "Hybrid Battery Pack Air Temperature Sensor \"A\" Circuit Range/Performance";
                break;
            case "P0AAE":
                interpreted_code = "Hybrid Battery Pack Air Temperature Sensor \"A\" Circuit Low";
                break;
            case "P0AAF":
                interpreted_code = "Hybrid Battery Pack Air Temperature Sensor \"A\" Circuit High";
                break;

            // TROUBLE CODE P0AB0x to P0ABFx - HYBRID/EV PROPULSION SYSTEM
            case "P0AB0":
                interpreted_code = "Hybrid Battery Pack Air Temperature Sensor \"A\" Circuit Intermittent/Erratic";
                break;
            case "P0AB1":
                interpreted_code = "Hybrid Battery Pack Air Temperature Sensor \"B\" Circuit";
                break;
            case "P0AB2":
                interpreted_code = "Hybrid Battery Pack Air Temperature Sensor \"B\" Circuit Range/Performance";
                break;
            case "P0AB3":
                interpreted_code = "Hybrid Battery Pack Air Temperature Sensor \"B\" Circuit Low";
                break;
            case "P0AB4":
                interpreted_code = "Hybrid Battery Pack Air Temperature Sensor \"B\" Circuit High";
                break;
            case "P0AB5":
                interpreted_code = "Hybrid Battery Pack Air Temperature Sensor \"B\" Circuit Intermittent/Erratic";
                break;
            case "P0AB6":
                interpreted_code = "Engine Mount \"B\" Control Circuit/Open";
                break;
            case "P0AB7":
                interpreted_code = "Engine Mount \"B\" Control Circuit Low";
                break;
            case "P0AB8":
                interpreted_code = "Engine Mount \"B\" Control Circuit High";
                break;
            case "P0AB9":
                interpreted_code = "Hybrid System Performance";
                break;
            case "P0ABA":
                interpreted_code = "Hybrid Battery Pack Voltage Sense \"A\" Circuit";
                break;
            case "P0ABB":
                interpreted_code = "Hybrid Battery Pack Voltage Sense \"A\" Circuit Range/Performance";
                break;
            case "P0ABC":
                interpreted_code = "Hybrid Battery Pack Voltage Sense \"A\" Circuit Low";
                break;
            case "P0ABD":
                interpreted_code = "Hybrid Battery Pack Voltage Sense \"A\" Circuit High";
                break;
            case "P0ABE":
                interpreted_code = "Hybrid Battery Pack Voltage Sense \"A\" Circuit Intermittent/Erratic";
                break;
            case "P0ABF":
                interpreted_code = "Hybrid Battery Pack Current Sensor \"A\" Circuit";
                break;

            // TROUBLE CODE P0AC0x to P0ACFx - HYBRID/EV PROPULSION SYSTEM
            case "P0AC0":
                interpreted_code = "Hybrid Battery Pack Current Sensor \"A\" Circuit Range/Performance";
                break;
            case "P0AC1":
                interpreted_code = "Hybrid Battery Pack Current Sensor \"A\" Circuit Low";
                break;
            case "P0AC2":
                interpreted_code = "Hybrid Battery Pack Current Sensor \"A\" Circuit High";
                break;
            case "P0AC3":
                interpreted_code = "Hybrid Battery Pack Current Sensor \"A\" Circuit Intermittent/Erratic";
                break;
            case "P0AC4":
                interpreted_code = "Hybrid Powertrain Control Module Requested MIL Illumination";
                break;
            case "P0AC5":
                interpreted_code = "Hybrid Battery Temperature Sensor \"B\" Circuit";
                break;
            case "P0AC6":
                interpreted_code = "Hybrid Battery Temperature Sensor \"B\" Range/Performance";
                break;
            case "P0AC7":
                interpreted_code = "Hybrid Battery Temperature Sensor \"B\" Circuit Low";
                break;
            case "P0AC8":
                interpreted_code = "Hybrid Battery Temperature Sensor \"B\" Circuit High";
                break;
            case "P0AC9":
                interpreted_code = "Hybrid Battery Temperature Sensor \"B\" Circuit Intermittent/Erratic";
                break;
            case "P0ACA":
                interpreted_code = "Hybrid Battery Temperature Sensor \"C\" Circuit";
                break;
            case "P0ACB":
                interpreted_code = "Hybrid Battery Temperature Sensor \"C\" Range/Performance";
                break;
            case "P0ACC":
                interpreted_code = "Hybrid Battery Temperature Sensor \"C\" Circuit Low";
                break;
            case "P0ACD":
                interpreted_code = "Hybrid Battery Temperature Sensor \"C\" Circuit High";
                break;
            case "P0ACE":
                interpreted_code = "Hybrid Battery Temperature Sensor \"C\" Circuit Intermittent/Erratic";
                break;
            case "P0ACF":
                interpreted_code = "Hybrid Battery Pack Cooling Fan 3 Control Circuit/Open";
                break;

            // TROUBLE CODE P0AD0x to P0ADFx - HYBRID/EV PROPULSION SYSTEM
            case "P0AD0":
                interpreted_code = "Hybrid Battery Pack Cooling Fan 3 Performance/Stuck Off";
                break;
            case "P0AD1":
                interpreted_code = "Hybrid Battery Pack Cooling Fan 3 Stuck On";
                break;
            case "P0AD2":
                interpreted_code = "Hybrid Battery Pack Cooling Fan 3 Control Circuit Low";
                break;
            case "P0AD3":
                interpreted_code = "Hybrid Battery Pack Cooling Fan 3 Control Circuit High";
                break;
            case "P0AD4":
                interpreted_code = "Hybrid Battery Pack Air Flow System Insufficient Air Flow";
                break;
            case "P0AD5":
                interpreted_code = "Hybrid Battery Pack Air Flow Valve \"A\" Control Circuit/Open";
                break;
            case "P0AD6":
                interpreted_code = "Hybrid Battery Pack Air Flow Valve \"A\" Control Circuit Range/Performance";
                break;
            case "P0AD7":
                interpreted_code = "Hybrid Battery Pack Air Flow Valve \"A\" Control Circuit Low";
                break;
            case "P0AD8":
                interpreted_code = "Hybrid Battery Pack Air Flow Valve \"A\" Control Circuit High";
                break;
            case "P0AD9":
                interpreted_code = "Hybrid Battery Positive Contactor Control Circuit/Open";
                break;
            case "P0ADA":
                interpreted_code = "Hybrid Battery Positive Contactor Control Circuit Range/Performance";
                break;
            case "P0ADB":
                interpreted_code = "Hybrid Battery Positive Contactor Control Circuit Low";
                break;
            case "P0ADC":
                interpreted_code = "Hybrid Battery Positive Contactor Control Circuit High";
                break;
            case "P0ADD":
                interpreted_code = "Hybrid Battery Negative Contactor Control Circuit/Open";
                break;
            case "P0ADE":
                interpreted_code = "Hybrid Battery Negative Contactor Control Circuit Range/Performance";
                break;
            case "P0ADF":
                interpreted_code = "Hybrid Battery Negative Contactor Control Circuit Low";
                break;

            // TROUBLE CODE P0AE0x to P0AEFx - HYBRID/EV PROPULSION SYSTEM
            case "P0AE0":
                interpreted_code = "Hybrid Battery Negative Contactor Control Circuit High";
                break;
            case "P0AE1":
                interpreted_code = "Hybrid Battery Precharge Contactor Circuit";
                break;
            case "P0AE2":
                interpreted_code = "Hybrid Battery Precharge Contactor Circuit Stuck Closed";
                break;
            case "P0AE3":
                interpreted_code = "Hybrid Battery Precharge Contactor Circuit Stuck Open";
                break;
            case "P0AE4":
                interpreted_code = "Hybrid Battery Precharge Contactor Control Circuit";
                break;
            case "P0AE5":
                interpreted_code = "Hybrid Battery Precharge Contactor Control Circuit Range/Performance";
                break;
            case "P0AE6":
                interpreted_code = "Hybrid Battery Precharge Contactor Control Circuit Low";
                break;
            case "P0AE7":
                interpreted_code = "Hybrid Battery Precharge Contactor Control Circuit High";
                break;
            case "P0AE8":
                interpreted_code = "Hybrid Battery Temperature Sensor \"D\" Circuit";
                break;
            case "P0AE9":
                interpreted_code = "Hybrid Battery Temperature Sensor \"D\" Range/Performance";
                break;
            case "P0AEA":
                interpreted_code = "Hybrid Battery Temperature Sensor \"D\" Circuit Low";
                break;
            case "P0AEB":
                interpreted_code = "Hybrid Battery Temperature Sensor \"D\" Circuit High";
                break;
            case "P0AEC":
                interpreted_code = "Hybrid Battery Temperature Sensor \"D\" Circuit Intermittent/Erratic";
                break;
            case "P0AED":
                interpreted_code = "Drive Motor Inverter Temperature Sensor \"A\" Circuit";
                break;
            case "P0AEE":
                interpreted_code = "Drive Motor Inverter Temperature Sensor \"A\" Circuit Range/Performance";
                break;
            case "P0AEF":
                interpreted_code = "Drive Motor Inverter Temperature Sensor \"A\" Circuit Low";
                break;

            // TROUBLE CODE P0AF0x to P0AFFx - HYBRID/EV PROPULSION SYSTEM
            case "P0AF0":
                interpreted_code = "Drive Motor Inverter Temperature Sensor \"A\" Circuit High";
                break;
            case "P0AF1":
                interpreted_code = "Drive Motor Inverter Temperature Sensor \"A\" Circuit Intermittent/Erratic";
                break;
            case "P0AF2":
                interpreted_code = "Drive Motor Inverter Temperature Sensor \"B\" Circuit";
                break;
            case "P0AF3":
                interpreted_code = "Drive Motor Inverter Temperature Sensor \"B\" Circuit Range/Performance";
                break;
            case "P0AF4":
                interpreted_code = "Drive Motor Inverter Temperature Sensor \"B\" Circuit Low";
                break;
            case "P0AF5":
                interpreted_code = "Drive Motor Inverter Temperature Sensor \"B\" Circuit High";
                break;
            case "P0AF6":
                interpreted_code = "Drive Motor Inverter Temperature Sensor \"B\" Circuit Intermittent/Erratic";
                break;
            case "P0AF7":
                interpreted_code = "14 Volt Power Module Internal Temperature Too High";
                break;
            case "P0AF8":
                interpreted_code = "Hybrid Battery System Voltage";
                break;
            case "P0AF9":
                interpreted_code = "Hybrid Battery System Voltage Unstable";
                break;
            case "P0AFA":
                interpreted_code = "Hybrid Battery System Voltage Low";
                break;
            case "P0AFB":
                interpreted_code = "Hybrid Battery System Voltage High";
                break;
            case "P0AFC":
                interpreted_code = "Hybrid Battery Pack Sensor Module";
                break;
            case "P0AFD":
                interpreted_code = "Hybrid Battery Pack Temperature Too Low";
                break;
            case "P0AFE":
                interpreted_code = "Hybrid Battery System Voltage Too Low for Voltage Step Up Conversion";
                break;
            case "P0AFF":
                interpreted_code = "System Voltage Too Low for Voltage Step Down Conversion";
                break;

            // Any string without a matching label ends here, including codes that are too short or
            // too long and those in other ranges. The empty initial value is then returned
            // unchanged.
            default:
                break;
        }
        // Every path returns a non-null String. A matched code gives one of the literal
        // descriptions above, and an unmatched code gives the empty value set at the start.
        return interpreted_code;
    }
}
