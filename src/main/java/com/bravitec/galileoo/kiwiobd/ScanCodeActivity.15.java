package com.bravitec.galileoo.kiwiobd;
import android.support.v7.app.AppCompatActivity;

public class ScanCodeActivity extends AppCompatActivity {

    /**
     * Maps a P0B diagnostic trouble code string to its description text;
     * returns an empty string for unknown codes.
     */
    public String checkCorrespondingDetailP0B(String input){
        // Starts as the empty string, so any input that matches no case below comes back as ""
        // rather than null.
        String detail=new String();

            // A switch on a String throws NullPointerException when input is null, so callers must
            // pass a non-null code; the empty-string fallback covers only non-null codes that
            // match no case.
            switch (input){
                // Every case assigns detail and then breaks. If a break is left out, control falls
                // into the next case, and its text overwrites this one.
                case "P0B00":
                    detail="Auxiliary Transmission Fluid Pump Motor Phase U Current";
                    break;

                case "P0B01":
                    detail="Auxiliary Transmission Fluid Pump Motor Phase U Current Low";
                    break;

                case "P0B02":
                    detail="Auxiliary Transmission Fluid Pump Motor Phase U Current High";
                    break;

                case "P0B03":
                    detail="Auxiliary Transmission Fluid Pump Motor Phase V Current";
                    break;

                case "P0B04":
                    detail="Auxiliary Transmission Fluid Pump Motor Phase V Current Low";
                    break;

                case "P0B05":
                    detail="Auxiliary Transmission Fluid Pump Motor Phase V Current High";
                    break;

                case "P0B06":
                    detail="Auxiliary Transmission Fluid Pump Motor Phase W Current";
                    break;

                case "P0B07":
                    detail="Auxiliary Transmission Fluid Pump Motor Phase W Current Low";
                    break;

                case "P0B08":
                    detail="Auxiliary Transmission Fluid Pump Motor Phase W Current High";
                    break;

                case "P0B09":
                    detail="Auxiliary Transmission Fluid Pump Motor Supply Voltage Circuit/Open";
                    break;

                case "P0B0A":
                    detail="Auxiliary Transmission Fluid Pump Motor Supply Voltage Circuit Low";
                    break;

                case "P0B0B":
                    detail="Auxiliary Transmission Fluid Pump Motor Supply Voltage Circuit High";
                    break;

                case "P0B0C":
                    detail="Auxiliary Transmission Fluid Pump Hydraulic Leakage";
                    break;

                case "P0B0D":
                    detail="Auxiliary Transmission Fluid Pump Motor Control Module";
                    break;

                // P0B0E to P0B13 cover pack current sensor "B". The order is base,
                // Range/Performance, Low, High, Intermittent/Erratic, and the group ends with the
                // "A"/"B" correlation code.
                case "P0B0E":
                    detail="Hybrid Battery Pack Current Sensor \"B\" Circuit";
                    break;

                case "P0B0F":
                    detail="Hybrid Battery Pack Current Sensor \"B\" Circuit Range/Performance";
                    break;

                case "P0B10":
                    detail="Hybrid Battery Pack Current Sensor \"B\" Circuit Low";
                    break;

                case "P0B11":
                    detail="Hybrid Battery Pack Current Sensor \"B\" Circuit High";
                    break;

                case "P0B12":
                    detail="Hybrid Battery Pack Current Sensor \"B\" Circuit Intermittent/Erratic";
                    break;

                case "P0B13":
                    detail="Hybrid Battery Pack Current Sensor \"A\"/\"B\" Correlation";
                    break;

                // Pack voltage sense "B", "C" and "D" each take five codes in the same order as
                // the current sensor group.
                case "P0B14":
                    detail="Hybrid Battery Pack Voltage Sense \"B\" Circuit";
                    break;

                case "P0B15":
                    detail="Hybrid Battery Pack Voltage Sense \"B\" Circuit Range/Performance";
                    break;

                case "P0B16":
                    detail="Hybrid Battery Pack Voltage Sense \"B\" Circuit Low";
                    break;

                case "P0B17":
                    detail="Hybrid Battery Pack Voltage Sense \"B\" Circuit High";
                    break;

                case "P0B18":
                    detail="Hybrid Battery Pack Voltage Sense \"B\" Circuit Intermittent/Erratic";
                    break;

                case "P0B19":
                    detail="Hybrid Battery Pack Voltage Sense \"C\" Circuit";
                    break;

                case "P0B1A":
                    detail="Hybrid Battery Pack Voltage Sense \"C\" Circuit Range/Performance";
                    break;

                case "P0B1B":
                    detail="Hybrid Battery Pack Voltage Sense \"C\" Circuit Low";
                    break;

                case "P0B1C":
                    detail="Hybrid Battery Pack Voltage Sense \"C\" Circuit High";
                    break;

                case "P0B1D":
                    detail="Hybrid Battery Pack Voltage Sense \"C\" Circuit Intermittent/Erratic";
                    break;

                case "P0B1E":
                    detail="Hybrid Battery Pack Voltage Sense \"D\" Circuit";
                    break;

                case "P0B1F":
                    detail="Hybrid Battery Pack Voltage Sense \"D\" Circuit Range/Performance";
                    break;

                case "P0B20":
                    detail="Hybrid Battery Pack Voltage Sense \"D\" Circuit Low";
                    break;

                case "P0B21":
                    detail="Hybrid Battery Pack Voltage Sense \"D\" Circuit High";
                    break;

                case "P0B22":
                    detail="Hybrid Battery Pack Voltage Sense \"D\" Circuit Intermittent/Erratic";
                    break;

                // Batteries "A" to "D" each take four codes in the order base, Unstable, Low,
                // High.
                case "P0B23":
                    detail="Hybrid Battery \"A\" Voltage";
                    break;

                case "P0B24":
                    detail="Hybrid Battery \"A\" Voltage Unstable";
                    break;

                case "P0B25":
                    detail="Hybrid Battery \"A\" Voltage Low";
                    break;

                case "P0B26":
                    detail="Hybrid Battery \"A\" Voltage High";
                    break;

                case "P0B27":
                    detail="Hybrid Battery \"B\" Voltage";
                    break;

                case "P0B28":
                    detail="Hybrid Battery \"B\" Voltage Unstable";
                    break;

                case "P0B29":
                    detail="Hybrid Battery \"B\" Voltage Low";
                    break;

                case "P0B2A":
                    detail="Hybrid Battery \"B\" Voltage High";
                    break;

                case "P0B2B":
                    detail="Hybrid Battery \"C\" Voltage";
                    break;

                case "P0B2C":
                    detail="Hybrid Battery \"C\" Voltage Unstable";
                    break;

                case "P0B2D":
                    detail="Hybrid Battery \"C\" Voltage Low";
                    break;

                case "P0B2E":
                    detail="Hybrid Battery \"C\" Voltage High";
                    break;

                case "P0B2F":
                    detail="Hybrid Battery \"D\" Voltage";
                    break;

                case "P0B30":
                    detail="Hybrid Battery \"D\" Voltage Unstable";
                    break;

                case "P0B31":
                    detail="Hybrid Battery \"D\" Voltage Low";
                    break;

                case "P0B32":
                    detail="Hybrid Battery \"D\" Voltage High";
                    break;

                // P0B33 to P0B37 cover the service disconnect. The order here is base,
                // Performance, Low, High, Open; this group has no Range/Performance code.
                case "P0B33":
                    detail="High Voltage Service Disconnect Circuit";
                    break;

                case "P0B34":
                    detail="High Voltage Service Disconnect Circuit Performance";
                    break;

                case "P0B35":
                    detail="High Voltage Service Disconnect Circuit Low";
                    break;

                case "P0B36":
                    detail="High Voltage Service Disconnect Circuit High";
                    break;

                case "P0B37":
                    detail="High Voltage Service Disconnect Open";
                    break;

                // Coolant pump "B" takes three codes: Circuit/Open, Low and High.
                case "P0B38":
                    detail="Motor Electronics Coolant Pump \"B\" Control Circuit/Open";
                    break;

                case "P0B39":
                    detail="Motor Electronics Coolant Pump \"B\" Control Circuit Low";
                    break;

                case "P0B3A":
                    detail="Motor Electronics Coolant Pump \"B\" Control Circuit High";
                    break;

                // Hybrid Battery Voltage Sense "A" through "Z" run in blocks of five codes, in the
                // order base, Range/Performance, Low, High, Intermittent/Erratic.
                case "P0B3B":
                    detail="Hybrid Battery Voltage Sense \"A\" Circuit";
                    break;

                case "P0B3C":
                    detail="Hybrid Battery Voltage Sense \"A\" Circuit Range/Performance";
                    break;

                case "P0B3D":
                    detail="Hybrid Battery Voltage Sense \"A\" Circuit Low";
                    break;

                case "P0B3E":
                    detail="Hybrid Battery Voltage Sense \"A\" Circuit High";
                    break;

                case "P0B3F":
                    detail="Hybrid Battery Voltage Sense \"A\" Circuit Intermittent/Erratic";
                    break;

                case "P0B40":
                    detail="Hybrid Battery Voltage Sense \"B\" Circuit";
                    break;

                case "P0B41":
                    detail="Hybrid Battery Voltage Sense \"B\" Circuit Range/Performance";
                    break;

                case "P0B42":
                    detail="Hybrid Battery Voltage Sense \"B\" Circuit Low";
                    break;

                case "P0B43":
                    detail="Hybrid Battery Voltage Sense \"B\" Circuit High";
                    break;

                case "P0B44":
                    detail="Hybrid Battery Voltage Sense \"B\" Circuit Intermittent/Erratic";
                    break;

                case "P0B45":
                    detail="Hybrid Battery Voltage Sense \"C\" Circuit";
                    break;

                case "P0B46":
                    detail="Hybrid Battery Voltage Sense \"C\" Circuit Range/Performance";
                    break;

                case "P0B47":
                    detail="Hybrid Battery Voltage Sense \"C\" Circuit Low";
                    break;

                case "P0B48":
                    detail="Hybrid Battery Voltage Sense \"C\" Circuit High";
                    break;

                case "P0B49":
                    detail="Hybrid Battery Voltage Sense \"C\" Circuit Intermittent/Erratic";
                    break;

                case "P0B4A":
                    detail="Hybrid Battery Voltage Sense \"D\" Circuit";
                    break;

                case "P0B4B":
                    detail="Hybrid Battery Voltage Sense \"D\" Circuit Range/Performance";
                    break;

                case "P0B4C":
                    detail="Hybrid Battery Voltage Sense \"D\" Circuit Low";
                    break;

                case "P0B4D":
                    detail="Hybrid Battery Voltage Sense \"D\" Circuit High";
                    break;

                case "P0B4E":
                    detail="Hybrid Battery Voltage Sense \"D\" Circuit Intermittent/Erratic";
                    break;

                case "P0B4F":
                    detail="Hybrid Battery Voltage Sense \"E\" Circuit";
                    break;

                case "P0B50":
                    detail="Hybrid Battery Voltage Sense \"E\" Circuit Range/Performance";
                    break;

                case "P0B51":
                    detail="Hybrid Battery Voltage Sense \"E\" Circuit Low";
                    break;

                case "P0B52":
                    detail="Hybrid Battery Voltage Sense \"E\" Circuit High";
                    break;

                case "P0B53":
                    detail="Hybrid Battery Voltage Sense \"E\" Circuit Intermittent/Erratic";
                    break;

                case "P0B54":
                    detail="Hybrid Battery Voltage Sense \"F\" Circuit";
                    break;

                case "P0B55":
                    detail="Hybrid Battery Voltage Sense \"F\" Circuit Range/Performance";
                    break;

                case "P0B56":
                    detail="Hybrid Battery Voltage Sense \"F\" Circuit Low";
                    break;

                case "P0B57":
                    detail="Hybrid Battery Voltage Sense \"F\" Circuit High";
                    break;

                case "P0B58":
                    detail="Hybrid Battery Voltage Sense \"F\" Circuit Intermittent/Erratic";
                    break;

                case "P0B59":
                    detail="Hybrid Battery Voltage Sense \"G\" Circuit";
                    break;

                case "P0B5A":
                    detail="Hybrid Battery Voltage Sense \"G\" Circuit Range/Performance";
                    break;

                case "P0B5B":
                    detail="Hybrid Battery Voltage Sense \"G\" Circuit Low";
                    break;

                case "P0B5C":
                    detail="Hybrid Battery Voltage Sense \"G\" Circuit High";
                    break;

                case "P0B5D":
                    detail="Hybrid Battery Voltage Sense \"G\" Circuit Intermittent/Erratic";
                    break;

                case "P0B5E":
                    detail="Hybrid Battery Voltage Sense \"H\" Circuit";
                    break;

                case "P0B5F":
                    detail="Hybrid Battery Voltage Sense \"H\" Circuit Range/Performance";
                    break;

                case "P0B60":
                    detail="Hybrid Battery Voltage Sense \"H\" Circuit Low";
                    break;

                case "P0B61":
                    detail="Hybrid Battery Voltage Sense \"H\" Circuit High";
                    break;

                case "P0B62":
                    detail="Hybrid Battery Voltage Sense \"H\" Circuit Intermittent/Erratic";
                    break;

                case "P0B63":
                    detail="Hybrid Battery Voltage Sense \"I\" Circuit";
                    break;

                case "P0B64":
                    detail="Hybrid Battery Voltage Sense \"I\" Circuit Range/Performance";
                    break;

                case "P0B65":
                    detail="Hybrid Battery Voltage Sense \"I\" Circuit Low";
                    break;

                case "P0B66":
                    detail="Hybrid Battery Voltage Sense \"I\" Circuit High";
                    break;

                case "P0B67":
                    detail="Hybrid Battery Voltage Sense \"I\" Circuit Intermittent/Erratic";
                    break;

                case "P0B68":
                    detail="Hybrid Battery Voltage Sense \"J\" Circuit";
                    break;

                case "P0B69":
                    detail="Hybrid Battery Voltage Sense \"J\" Circuit Range/Performance";
                    break;

                case "P0B6A":
                    detail="Hybrid Battery Voltage Sense \"J\" Circuit Low";
                    break;

                case "P0B6B":
                    detail="Hybrid Battery Voltage Sense \"J\" Circuit High";
                    break;

                case "P0B6C":
                    detail="Hybrid Battery Voltage Sense \"J\" Circuit Intermittent/Erratic";
                    break;

                case "P0B6D":
                    detail="Hybrid Battery Voltage Sense \"K\" Circuit";
                    break;

                case "P0B6E":
                    detail="Hybrid Battery Voltage Sense \"K\" Circuit Range/Performance";
                    break;

                case "P0B6F":
                    detail="Hybrid Battery Voltage Sense \"K\" Circuit Low";
                    break;

                case "P0B70":
                    detail="Hybrid Battery Voltage Sense \"K\" Circuit High";
                    break;

                case "P0B71":
                    detail="Hybrid Battery Voltage Sense \"K\" Circuit Intermittent/Erratic";
                    break;

                case "P0B72":
                    detail="Hybrid Battery Voltage Sense \"L\" Circuit";
                    break;

                case "P0B73":
                    detail="Hybrid Battery Voltage Sense \"L\" Circuit Range/Performance";
                    break;

                case "P0B74":
                    detail="Hybrid Battery Voltage Sense \"L\" Circuit Low";
                    break;

                case "P0B75":
                    detail="Hybrid Battery Voltage Sense \"L\" Circuit High";
                    break;

                case "P0B76":
                    detail="Hybrid Battery Voltage Sense \"L\" Circuit Intermittent/Erratic";
                    break;

                case "P0B77":
                    detail="Hybrid Battery Voltage Sense \"M\" Circuit";
                    break;

                case "P0B78":
                    detail="Hybrid Battery Voltage Sense \"M\" Circuit Range/Performance";
                    break;

                case "P0B79":
                    detail="Hybrid Battery Voltage Sense \"M\" Circuit Low";
                    break;

                case "P0B7A":
                    detail="Hybrid Battery Voltage Sense \"M\" Circuit High";
                    break;

                case "P0B7B":
                    detail="Hybrid Battery Voltage Sense \"M\" Circuit Intermittent/Erratic";
                    break;

                case "P0B7C":
                    detail="Hybrid Battery Voltage Sense \"N\" Circuit";
                    break;

                case "P0B7D":
                    detail="Hybrid Battery Voltage Sense \"N\" Circuit Range/Performance";
                    break;

                case "P0B7E":
                    detail="Hybrid Battery Voltage Sense \"N\" Circuit Low";
                    break;

                case "P0B7F":
                    detail="Hybrid Battery Voltage Sense \"N\" Circuit High";
                    break;

                case "P0B80":
                    detail="Hybrid Battery Voltage Sense \"N\" Circuit Intermittent/Erratic";
                    break;

                case "P0B81":
                    detail="Hybrid Battery Voltage Sense \"O\" Circuit";
                    break;

                case "P0B82":
                    detail="Hybrid Battery Voltage Sense \"O\" Circuit Range/Performance";
                    break;

                case "P0B83":
                    detail="Hybrid Battery Voltage Sense \"O\" Circuit Low";
                    break;

                case "P0B84":
                    detail="Hybrid Battery Voltage Sense \"O\" Circuit High";
                    break;

                case "P0B85":
                    detail="Hybrid Battery Voltage Sense \"O\" Circuit Intermittent/Erratic";
                    break;

                case "P0B86":
                    detail="Hybrid Battery Voltage Sense \"P\" Circuit";
                    break;

                case "P0B87":
                    detail="Hybrid Battery Voltage Sense \"P\" Circuit Range/Performance";
                    break;

                case "P0B88":
                    detail="Hybrid Battery Voltage Sense \"P\" Circuit Low";
                    break;

                case "P0B89":
                    detail="Hybrid Battery Voltage Sense \"P\" Circuit High";
                    break;

                case "P0B8A":
                    detail="Hybrid Battery Voltage Sense \"P\" Circuit Intermittent/Erratic";
                    break;

                case "P0B8B":
                    detail="Hybrid Battery Voltage Sense \"Q\" Circuit";
                    break;

                case "P0B8C":
                    detail="Hybrid Battery Voltage Sense \"Q\" Circuit Range/Performance";
                    break;

                case "P0B8D":
                    detail="Hybrid Battery Voltage Sense \"Q\" Circuit Low";
                    break;

                case "P0B8E":
                    detail="Hybrid Battery Voltage Sense \"Q\" Circuit High";
                    break;

                case "P0B8F":
                    detail="Hybrid Battery Voltage Sense \"Q\" Circuit Intermittent/Erratic";
                    break;

                case "P0B90":
                    detail="Hybrid Battery Voltage Sense \"R\" Circuit";
                    break;

                case "P0B91":
                    detail="Hybrid Battery Voltage Sense \"R\" Circuit Range/Performance";
                    break;

                case "P0B92":
                    detail="Hybrid Battery Voltage Sense \"R\" Circuit Low";
                    break;

                case "P0B93":
                    detail="Hybrid Battery Voltage Sense \"R\" Circuit High";
                    break;

                case "P0B94":
                    detail="Hybrid Battery Voltage Sense \"R\" Circuit Intermittent/Erratic";
                    break;

                case "P0B95":
                    detail="Hybrid Battery Voltage Sense \"S\" Circuit";
                    break;

                case "P0B96":
                    detail="Hybrid Battery Voltage Sense \"S\" Circuit Range/Performance";
                    break;

                case "P0B97":
                    detail="Hybrid Battery Voltage Sense \"S\" Circuit Low";
                    break;

                case "P0B98":
                    detail="Hybrid Battery Voltage Sense \"S\" Circuit High";
                    break;

                case "P0B99":
                    detail="Hybrid Battery Voltage Sense \"S\" Circuit Intermittent/Erratic";
                    break;

                case "P0B9A":
                    detail="Hybrid Battery Voltage Sense \"T\" Circuit";
                    break;

                case "P0B9B":
                    detail="Hybrid Battery Voltage Sense \"T\" Circuit Range/Performance";
                    break;

                case "P0B9C":
                    detail="Hybrid Battery Voltage Sense \"T\" Circuit Low";
                    break;

                case "P0B9D":
                    detail="Hybrid Battery Voltage Sense \"T\" Circuit High";
                    break;

                case "P0B9E":
                    detail="Hybrid Battery Voltage Sense \"T\" Circuit Intermittent/Erratic";
                    break;

                case "P0B9F":
                    detail="Hybrid Battery Voltage Sense \"U\" Circuit";
                    break;

                case "P0BA0":
                    detail="Hybrid Battery Voltage Sense \"U\" Circuit Range/Performance";
                    break;

                case "P0BA1":
                    detail="Hybrid Battery Voltage Sense \"U\" Circuit Low";
                    break;

                case "P0BA2":
                    detail="Hybrid Battery Voltage Sense \"U\" Circuit High";
                    break;

                case "P0BA3":
                    detail="Hybrid Battery Voltage Sense \"U\" Circuit Intermittent/Erratic";
                    break;

                case "P0BA4":
                    detail="Hybrid Battery Voltage Sense \"V\" Circuit";
                    break;

                case "P0BA5":
                    detail="Hybrid Battery Voltage Sense \"V\" Circuit Range/Performance";
                    break;

                case "P0BA6":
                    detail="Hybrid Battery Voltage Sense \"V\" Circuit Low";
                    break;

                case "P0BA7":
                    detail="Hybrid Battery Voltage Sense \"V\" Circuit High";
                    break;

                case "P0BA8":
                    detail="Hybrid Battery Voltage Sense \"V\" Circuit Intermittent/Erratic";
                    break;

                case "P0BA9":
                    detail="Hybrid Battery Voltage Sense \"W\" Circuit";
                    break;

                case "P0BAA":
                    detail="Hybrid Battery Voltage Sense \"W\" Circuit Range/Performance";
                    break;

                case "P0BAB":
                    detail="Hybrid Battery Voltage Sense \"W\" Circuit Low";
                    break;

                case "P0BAC":
                    detail="Hybrid Battery Voltage Sense \"W\" Circuit High";
                    break;

                case "P0BAD":
                    detail="Hybrid Battery Voltage Sense \"W\" Circuit Intermittent/Erratic";
                    break;

                case "P0BAE":
                    detail="Hybrid Battery Voltage Sense \"X\" Circuit";
                    break;

                case "P0BAF":
                    detail="Hybrid Battery Voltage Sense \"X\" Circuit Range/Performance";
                    break;

                case "P0BB0":
                    detail="Hybrid Battery Voltage Sense \"X\" Circuit Low";
                    break;

                case "P0BB1":
                    detail="Hybrid Battery Voltage Sense \"X\" Circuit High";
                    break;

                case "P0BB2":
                    detail="Hybrid Battery Voltage Sense \"X\" Circuit Intermittent/Erratic";
                    break;

                case "P0BB3":
                    detail="Hybrid Battery Voltage Sense \"Y\" Circuit";
                    break;

                case "P0BB4":
                    detail="Hybrid Battery Voltage Sense \"Y\" Circuit Range/Performance";
                    break;

                case "P0BB5":
                    detail="Hybrid Battery Voltage Sense \"Y\" Circuit Low";
                    break;

                case "P0BB6":
                    detail="Hybrid Battery Voltage Sense \"Y\" Circuit High";
                    break;

                case "P0BB7":
                    detail="Hybrid Battery Voltage Sense \"Y\" Circuit Intermittent/Erratic";
                    break;

                case "P0BB8":
                    detail="Hybrid Battery Voltage Sense \"Z\" Circuit";
                    break;

                case "P0BB9":
                    detail="Hybrid Battery Voltage Sense \"Z\" Circuit Range/Performance";
                    break;

                case "P0BBA":
                    detail="Hybrid Battery Voltage Sense \"Z\" Circuit Low";
                    break;

                case "P0BBB":
                    detail="Hybrid Battery Voltage Sense \"Z\" Circuit High";
                    break;

                case "P0BBC":
                    detail="Hybrid Battery Voltage Sense \"Z\" Circuit Intermittent/Erratic";
                    break;

                // P0BBD and P0BBE differ only by the trailing words "Exceeded Limit", so take care
                // not to swap them.
                case "P0BBD":
                    detail="Hybrid Battery Pack Voltage Variation Exceeded Limit";
                    break;

                case "P0BBE":
                    detail="Hybrid Battery Pack Voltage Variation";
                    break;

                // The cooling fan supply uses Circuit/Open, Low and High, unlike the five-code
                // sensor groups.
                case "P0BBF":
                    detail="Hybrid Battery Pack Cooling Fan Supply Voltage Circuit/Open";
                    break;

                case "P0BC0":
                    detail="Hybrid Battery Pack Cooling Fan Supply Voltage Circuit Low";
                    break;

                case "P0BC1":
                    detail="Hybrid Battery Pack Cooling Fan Supply Voltage Circuit High";
                    break;

                // Temperature sensor "E" uses "Range/Performance" without the word "Circuit",
                // while its other four codes keep "Circuit".
                case "P0BC2":
                    detail="Hybrid Battery Temperature Sensor \"E\" Circuit";
                    break;

                case "P0BC3":
                    detail="Hybrid Battery Temperature Sensor \"E\" Range/Performance";
                    break;

                case "P0BC4":
                    detail="Hybrid Battery Temperature Sensor \"E\" Circuit Low";
                    break;

                case "P0BC5":
                    detail="Hybrid Battery Temperature Sensor \"E\" Circuit High";
                    break;

                case "P0BC6":
                    detail="Hybrid Battery Temperature Sensor \"E\" Circuit Intermittent/Erratic";
                    break;

                // The cooling fan sense group starts with "Circuit/Open", not a plain "Circuit"
                // base.
                case "P0BC7":
                    detail="Hybrid Battery Pack Cooling Fan Sense Circuit/Open";
                    break;

                case "P0BC8":
                    detail="Hybrid Battery Pack Cooling Fan Sense Range/Performance";
                    break;

                case "P0BC9":
                    detail="Hybrid Battery Pack Cooling Fan Sense Circuit Low";
                    break;

                case "P0BCA":
                    detail="Hybrid Battery Pack Cooling Fan Sense Circuit High";
                    break;

                case "P0BCB":
                    detail="Hybrid Battery Pack Cooling Fan Sense Circuit Intermittent/Erratic";
                    break;

                // The generator inverter sensor has no letter suffix, unlike the drive motor
                // inverter groups that follow it.
                case "P0BCC":
                    detail="Generator Inverter Temperature Sensor Circuit";
                    break;

                case "P0BCD":
                    detail="Generator Inverter Temperature Sensor Circuit Range/Performance";
                    break;

                case "P0BCE":
                    detail="Generator Inverter Temperature Sensor Circuit Low";
                    break;

                case "P0BCF":
                    detail="Generator Inverter Temperature Sensor Circuit High";
                    break;

                case "P0BD0":
                    detail="Generator Inverter Temperature Sensor Circuit Intermittent/Erratic";
                    break;

                // Drive motor inverter sensors "C" to "F" each take five codes, starting at 0xD1,
                // 0xD6, 0xDB and 0xE0.
                case "P0BD1":
                    detail="Drive Motor Inverter Temperature Sensor \"C\" Circuit";
                    break;

                case "P0BD2":
                    detail="Drive Motor Inverter Temperature Sensor \"C\" Circuit Range/Performance";
                    break;

                case "P0BD3":
                    detail="Drive Motor Inverter Temperature Sensor \"C\" Circuit Low";
                    break;

                case "P0BD4":
                    detail="Drive Motor Inverter Temperature Sensor \"C\" Circuit High";
                    break;

                case "P0BD5":
                    detail="Drive Motor Inverter Temperature Sensor \"C\" Circuit Intermittent/Erratic";
                    break;

                case "P0BD6":
                    detail="Drive Motor Inverter Temperature Sensor \"D\" Circuit";
                    break;

                case "P0BD7":
                    detail="Drive Motor Inverter Temperature Sensor \"D\" Circuit Range/Performance";
                    break;

                case "P0BD8":
                    detail="Drive Motor Inverter Temperature Sensor \"D\" Circuit Low";
                    break;

                case "P0BD9":
                    detail="Drive Motor Inverter Temperature Sensor \"D\" Circuit High";
                    break;

                case "P0BDA":
                    detail="Drive Motor Inverter Temperature Sensor \"D\" Circuit Intermittent/Erratic";
                    break;

                case "P0BDB":
                    detail="Drive Motor Inverter Temperature Sensor \"E\" Circuit";
                    break;

                case "P0BDC":
                    detail="Drive Motor Inverter Temperature Sensor \"E\" Circuit Range/Performance";
                    break;

                case "P0BDD":
                    detail="Drive Motor Inverter Temperature Sensor \"E\" Circuit Low";
                    break;

                case "P0BDE":
                    detail="Drive Motor Inverter Temperature Sensor \"E\" Circuit High";
                    break;

                case "P0BDF":
                    detail="Drive Motor Inverter Temperature Sensor \"E\" Circuit Intermittent/Erratic";
                    break;

                case "P0BE0":
                    detail="Drive Motor Inverter Temperature Sensor \"F\" Circuit";
                    break;

                case "P0BE1":
                    detail="Drive Motor Inverter Temperature Sensor \"F\" Circuit Range/Performance";
                    break;

                case "P0BE2":
                    detail="Drive Motor Inverter Temperature Sensor \"F\" Circuit Low";
                    break;

                case "P0BE3":
                    detail="Drive Motor Inverter Temperature Sensor \"F\" Circuit High";
                    break;

                case "P0BE4":
                    detail="Drive Motor Inverter Temperature Sensor \"F\" Circuit Intermittent/Erratic";
                    break;

                // Drive motor current sensors take four codes per phase, in the order base,
                // Range/Performance, Low, High, with no Intermittent/Erratic code.
                case "P0BE5":
                    detail="Drive Motor \"A\" Phase U Current Sensor Circuit";
                    break;

                case "P0BE6":
                    detail="Drive Motor \"A\" Phase U Current Sensor Circuit Range/Performance";
                    break;

                case "P0BE7":
                    detail="Drive Motor \"A\" Phase U Current Sensor Circuit Low";
                    break;

                case "P0BE8":
                    detail="Drive Motor \"A\" Phase U Current Sensor Circuit High";
                    break;

                case "P0BE9":
                    detail="Drive Motor \"A\" Phase V Current Sensor Circuit";
                    break;

                case "P0BEA":
                    detail="Drive Motor \"A\" Phase V Current Sensor Circuit Range/Performance";
                    break;

                case "P0BEB":
                    detail="Drive Motor \"A\" Phase V Current Sensor Circuit Low";
                    break;

                case "P0BEC":
                    detail="Drive Motor \"A\" Phase V Current Sensor Circuit High";
                    break;

                case "P0BED":
                    detail="Drive Motor \"A\" Phase W Current Sensor Circuit";
                    break;

                case "P0BEE":
                    detail="Drive Motor \"A\" Phase W Current Sensor Circuit Range/Performance";
                    break;

                case "P0BEF":
                    detail="Drive Motor \"A\" Phase W Current Sensor Circuit Low";
                    break;

                case "P0BF0":
                    detail="Drive Motor \"A\" Phase W Current Sensor Circuit High";
                    break;

                case "P0BF1":
                    detail="Drive Motor \"B\" Phase U Current Sensor Circuit";
                    break;

                case "P0BF2":
                    detail="Drive Motor \"B\" Phase U Current Sensor Circuit Range/Performance";
                    break;

                case "P0BF3":
                    detail="Drive Motor \"B\" Phase U Current Sensor Circuit Low";
                    break;

                case "P0BF4":
                    detail="Drive Motor \"B\" Phase U Current Sensor Circuit High";
                    break;

                case "P0BF5":
                    detail="Drive Motor \"B\" Phase V Current Sensor Circuit";
                    break;

                case "P0BF6":
                    detail="Drive Motor \"B\" Phase V Current Sensor Circuit Range/Performance";
                    break;

                case "P0BF7":
                    detail="Drive Motor \"B\" Phase V Current Sensor Circuit Low";
                    break;

                case "P0BF8":
                    detail="Drive Motor \"B\" Phase V Current Sensor Circuit High";
                    break;

                case "P0BF9":
                    detail="Drive Motor \"B\" Phase W Current Sensor Circuit";
                    break;

                case "P0BFA":
                    detail="Drive Motor \"B\" Phase W Current Sensor Circuit Range/Performance";
                    break;

                case "P0BFB":
                    detail="Drive Motor \"B\" Phase W Current Sensor Circuit Low";
                    break;

                case "P0BFC":
                    detail="Drive Motor \"B\" Phase W Current Sensor Circuit High";
                    break;

                // P0BFD and P0BFE are the three-phase correlation codes for motors "A" and "B".
                // They follow directly after the per-phase blocks.
                case "P0BFD":
                    detail="Drive Motor \"A\" Phase U-V-W Current Sensor Correlation";
                    break;

                case "P0BFE":
                    detail="Drive Motor \"B\" Phase U-V-W Current Sensor Correlation";
                    break;

                // P0BFF is the last case. Any P0B code above it cannot be written in two
                // hexadecimal digits, so every well-formed five-character code starting with P0B
                // hits one of these cases.
                case "P0BFF":
                    detail="Drive Motor \"A\" Current";
                    break;

            }

        // This returns either one of the literal texts above or the empty string from the initial
        // assignment; it never returns null.
        return detail;

    }

}
