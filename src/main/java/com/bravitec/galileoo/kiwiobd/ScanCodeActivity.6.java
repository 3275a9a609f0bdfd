package com.bravitec.galileoo.kiwiobd;

import android.support.v7.app.AppCompatActivity;

/**
 * Activity that holds the text lookup for diagnostic trouble codes in the P02 group. The method
 * reads no activity state, so its result depends only on the code string passed in.
 */
public class ScanCodeActivity extends AppCompatActivity{

    /*
     * Check the correct description of the DTC
     */
    public String checkCorrespondingDetailP02(String DTC){

        // Starts as an empty string, so any code without a case returns "" rather than null.
        // Callers can tell a missing entry by checking isEmpty() and need no null check. If this
        // start value changes, every caller that tests for "" must change with it.
        String getDescriptionDTC = new String();

        // The last three characters are read as hexadecimal, so the cases run P0200 to P0209, then
        // P020A to P020F, and only then P0210. Adding P0210 right after P0209 in decimal order
        // would not lose anything, since case order does not affect matching. It would, however,
        // make the hex ranges harder to scan for gaps or duplicates. Java rejects a duplicate case
        // label at compile time, so adding a code that already has a case will not build.
        switch (DTC){

            case "P0200":
                getDescriptionDTC = "Injector -circuit malfunction";
                break;

            case "P0201":
                getDescriptionDTC = "Injector 1 -circuit malfunction";
                break;

            case "P0202":
                getDescriptionDTC = "Injector 2 -circuit malfunction";
                break;

            case "P0203":
                getDescriptionDTC = "Injector 3 -circuit malfunction";
                break;

            case "P0204":
                getDescriptionDTC = "Injector 4 -circuit malfunction";
                break;

            case "P0205":
                getDescriptionDTC = "Injector 5 -circuit malfunction";
                break;

            case "P0206":
                getDescriptionDTC = "Injector 6 -circuit malfunction";
                break;

            case "P0207":
                getDescriptionDTC = "Injector 7 -circuit malfunction";
                break;

            case "P0208":
                getDescriptionDTC = "Injector 8 -circuit malfunction";
                break;

            case "P0209":
                getDescriptionDTC = "Injector 9 -circuit malfunction";
                break;

            // Codes with a letter in the last place are distinct entries and do not alias the
            // decimal codes. For example, P020A is cylinder 1 injection timing, while P0210 is
            // injector 10.
            case "P020A":
                getDescriptionDTC = "Cylinder 1 Injection Timing";
                break;

            case "P020B":
                getDescriptionDTC = "Cylinder 2 Injection Timing";
                break;

            case "P020C":
                getDescriptionDTC = "Cylinder 3 Injection Timing";
                break;

            case "P020D":
                getDescriptionDTC = "Cylinder 4 Injection Timing";
                break;

            case "P020E":
                getDescriptionDTC = "Cylinder 5 Injection Timing";
                break;

            case "P020F":
                getDescriptionDTC = "Cylinder 6 Injection Timing";
                break;

            case "P0210":
                getDescriptionDTC = "Injector 10 -circuit malfunction";
                break;

            case "P0211":
                getDescriptionDTC = "Injector 11 -circuit malfunction";
                break;

            case "P0212":
                getDescriptionDTC = "Injector 12 -circuit malfunction";
                break;

            case "P0213":
                getDescriptionDTC = "Cold start injector 1 -circuit malfunction";
                break;

            case "P0214":
                getDescriptionDTC = "Cold start injector 2 -circuit malfunction";
                break;

            case "P0215":
                getDescriptionDTC = "Fuel shut -off solenoid -circuit malfunction";
                break;

            case "P0216":
                getDescriptionDTC = "Fuel injection timing control -circuit malfunction";
                break;

            case "P0217":
                getDescriptionDTC = "Engine over temperature condition";
                break;

            case "P0218":
                getDescriptionDTC = "Transmission over temperature condition";
                break;

            case "P0219":
                getDescriptionDTC = "Engine over speed condition";
                break;

            case "P021A":
                getDescriptionDTC = "Cylinder 7 Injection Timing";
                break;

            case "P021B":
                getDescriptionDTC = "Cylinder 8 Injection Timing";
                break;

            case "P021C":
                getDescriptionDTC = "Cylinder 9 Injection Timing";
                break;

            case "P021D":
                getDescriptionDTC = "Cylinder 10 Injection Timing";
                break;

            case "P021E":
                getDescriptionDTC = "Cylinder 11 Injection Timing";
                break;

            case "P021F":
                getDescriptionDTC = "Cylinder 12 Injection Timing";
                break;

            // The P022x entries come in groups of five per sensor: circuit malfunction, range or
            // performance, low input, high input, then intermittent. P0220 to P0224 cover sensor B
            // and P0225 to P0229 cover sensor C.
            case "P0220":
                getDescriptionDTC = "Throttle position (TP) sensor B/accelerator pedal position (APP) sensor B -circuit malfunction";
                break;

            case "P0221":
                getDescriptionDTC = "Throttle position (TP) sensor B/accelerator pedal position (APP) sensor B -range/performance problem";
                break;

            case "P0222":
                getDescriptionDTC = "Throttle position (TP) sensor B/accelerator pedal position (APP) sensor B -low input";
                break;

            case "P0223":
                getDescriptionDTC = "Throttle position (TP) sensor B/accelerator pedal position (APP) sensor B -high input";
                break;

            case "P0224":
                getDescriptionDTC = "Throttle position (TP) switch B/accelerator pedal position (APP) sensor B -circuit intermittent";
                break;

            case "P0225":
                getDescriptionDTC = "Throttle position (TP) sensor C/accelerator pedal position (APP) sensor C -circuit malfunction";
                break;

            case "P0226":
                getDescriptionDTC = "Throttle position (TP) sensor C/accelerator pedal position (APP) sensor C -range/performance problem";
                break;

            case "P0227":
                getDescriptionDTC = "Throttle position (TP) sensor C/accelerator pedal position (APP) sensor C -low input";
                break;

            case "P0228":
                getDescriptionDTC = "Throttle position (TP) sensor C/accelerator pedal position (APP) sensor C -high input";
                break;

            case "P0229":
                getDescriptionDTC = "Throttle position (TP) sensor C/accelerator pedal position (APP) sensor C -circuit intermittent";
                break;

            case "P022A":
                getDescriptionDTC = "Charge Air Cooler Bypass Control \"A\" Circuit /Open";
                break;

            case "P022B":
                getDescriptionDTC = "Charge Air Cooler Bypass Control \"A\" Circuit Low";
                break;

            case "P022C":
                getDescriptionDTC = "Charge Air Cooler Bypass Control \"A\" Circuit High";
                break;

            case "P022D":
                getDescriptionDTC = "Charge Air Cooler Bypass Control \"B\" Circuit /Open";
                break;

            case "P022E":
                getDescriptionDTC = "Charge Air Cooler Bypass Control \"B\" Circuit Low";
                break;

            case "P022F":
                getDescriptionDTC = "Charge Air Cooler Bypass Control \"B\" Circuit High";
                break;

            case "P0230":
                getDescriptionDTC = "Fuel Pump Primary Circuit Malfunction";
                break;

            case "P0231":
                getDescriptionDTC = "Fuel pump Secondary -circuit low";
                break;

            case "P0232":
                getDescriptionDTC = "Fuel pump Secondary -circuit high";
                break;

            case "P0233":
                getDescriptionDTC = "Fuel pump Secondary -circuit intermittent";
                break;

            case "P0234":
                getDescriptionDTC = "Engine Turbocharger/Supercharger Overboost Condition";
                break;

            case "P0235":
                getDescriptionDTC = "Manifold absolute pressure (MAP) sensor A, TC system circuit malfunction";
                break;

            case "P0236":
                getDescriptionDTC = "Manifold absolute pressure (MAP) sensor A, TC system range/performance problem";
                break;

            case "P0237":
                getDescriptionDTC = "Manifold absolute pressure (MAP) sensor A, TC system low input";
                break;

            case "P0238":
                getDescriptionDTC = "Manifold absolute pressure (MAP) sensor A, TC system high input";
                break;

            case "P0239":
                getDescriptionDTC = "Manifold absolute pressure (MAP) sensor B, TC system circuit malfunction";
                break;

            case "P023A":
                getDescriptionDTC = "Charge Air Cooler Coolant Pump Control Circuit/Open";
                break;

            case "P023B":
                getDescriptionDTC = "Charge Air Cooler Coolant Pump Control Circuit Low";
                break;

            case "P023C":
                getDescriptionDTC = "Charge Air Cooler Coolant Pump Control Circuit High";
                break;

            case "P023D":
                getDescriptionDTC = "Manifold Absolute Pressure - Turbocharger/Supercharger Boost Sensor \"A\" Correlation";
                break;

            case "P023E":
                getDescriptionDTC = "Manifold Absolute Pressure - Turbocharger/Supercharger Boost Sensor \"B\" Correlation";
                break;

            case "P023F":
                getDescriptionDTC = "Fuel Pump Secondary Circuit/Open";
                break;

            case "P0240":
                getDescriptionDTC = "Manifold absolute pressure (MAP) sensor B, TC system range/performance problem";
                break;

            case "P0241":
                getDescriptionDTC = "Manifold absolute pressure (MAP) sensor B, TC system low input";
                break;

            case "P0242":
                getDescriptionDTC = "Manifold absolute pressure (MAP) sensor B, TC system high input";
                break;

            case "P0243":
                getDescriptionDTC = "Turbocharger (TC) wastegate regulating valve A circuit malfunction";
                break;

            case "P0244":
                getDescriptionDTC = "Turbocharger (TC) wastegate regulating valve A range/performance problem";
                break;

            case "P0245":
                getDescriptionDTC = "Turbocharger (TC) wastegate regulating valve A circuit low";
                break;

            case "P0246":
                getDescriptionDTC = "Turbocharger (TC) wastegate regulating valve A circuit high";
                break;

            case "P0247":
                getDescriptionDTC = "Turbocharger (TC) wastegate regulating valve B -circuit malfunction";
                break;

            case "P0248":
                getDescriptionDTC = "Turbocharger (TC) wastegate regulating valve B -range/performance problem";
                break;

            case "P0249":
                getDescriptionDTC = "Turbocharger (TC) wastegate regulating valve B -circuit low";
                break;

            case "P024A":
                getDescriptionDTC = "Charge Air Cooler Bypass Control \"A\" Range/Performance";
                break;

            case "P024B":
                getDescriptionDTC = "Charge Air Cooler Bypass Control \"A\" Stuck";
                break;

            case "P024C":
                getDescriptionDTC = "Charge Air Cooler Bypass Position Sensor \"A\" Circuit";
                break;

            case "P024D":
                getDescriptionDTC = "Charge Air Cooler Bypass Position Sensor \"A\" Circuit Range/Performance";
                break;

            case "P024E":
                getDescriptionDTC = "Charge Air Cooler Bypass Position Sensor \"A\" Circuit Low";
                break;

            case "P024F":
                getDescriptionDTC = "Charge Air Cooler Bypass Position Sensor \"A\" Circuit High";
                break;

            case "P0250":
                getDescriptionDTC = "Turbocharger (TC) wastegate regulating valve B -circuit high";
                break;

            case "P0251":
                getDescriptionDTC = "Injection pump A, rotor/cam -circuit malfunction";
                break;

            case "P0252":
                getDescriptionDTC = "Injection pump A, rotor/cam -range/performance problem";
                break;

            case "P0253":
                getDescriptionDTC = "Injection pump A, rotor/cam -circuit low";
                break;

            case "P0254":
                getDescriptionDTC = "Injection pump A, rotor/cam -circuit high";
                break;

            case "P0255":
                getDescriptionDTC = "Injection pump A, rotor/cam -circuit intermittent";
                break;

            case "P0256":
                getDescriptionDTC = "Injection pump 8, rotor/cam -circuit malfunction";
                break;

            case "P0257":
                getDescriptionDTC = "Injection pump 8, rotor/cam -range/performance problem";
                break;

            case "P0258":
                getDescriptionDTC = "Injection pump B, rotor/cam -circuit low";
                break;

            case "P0259":
                getDescriptionDTC = "Injection pump 8, rotor/cam -circuit high";
                break;

            case "P025A":
                getDescriptionDTC = "Fuel Pump Module Control Circuit/Open";
                break;

            case "P025B":
                getDescriptionDTC = "Fuel Pump Module Control Circuit Range/Performance";
                break;

            case "P025C":
                getDescriptionDTC = "Fuel Pump Module Control Circuit Low";
                break;

            case "P025D":
                getDescriptionDTC = "Fuel Pump Module Control Circuit High";
                break;

            // Reserved codes still return a non-empty text. A caller cannot use an empty result to
            // tell a reserved code from a defined one; it must compare against this exact text.
            case "P025E":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P025F":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P0260":
                getDescriptionDTC = "Injection pump 8, rotor/cam -circuit intermittent";
                break;

            // From P0261 onward, each cylinder takes three codes in a row: injector circuit low,
            // injector circuit high, then contribution or balance fault. The blocks skip the hex
            // letter slots, which return the reserved text. For example, injector 7 low is P0279,
            // but injector 7 high is P0280, because P027A to P027F are reserved.
            case "P0261":
                getDescriptionDTC = "Injector 1 -circuit low";
                break;

            case "P0262":
                getDescriptionDTC = "Injector 1 -circuit high";
                break;

            case "P0263":
                getDescriptionDTC = "Cylinder 1 -contribution/balance fault";
                break;

            case "P0264":
                getDescriptionDTC = "Injector 2 -circuit low";
                break;

            case "P0265":
                getDescriptionDTC = "Injector 2 -circuit high";
                break;

            case "P0266":
                getDescriptionDTC = "Cylinder 2 -contribution/balance fault";
                break;

            case "P0267":
                getDescriptionDTC = "Injector 3 -circuit low";
                break;

            case "P0268":
                getDescriptionDTC = "Injector 3 -circuit high";
                break;

            case "P0269":
                getDescriptionDTC = "Cylinder 3 -contribution/balance fault";
                break;

            // Reserved slots between the decimal runs are listed one by one. Removing one of them
            // would make that code return "" instead of the reserved text.
            case "P026A":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P026B":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P026C":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P026D":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P026E":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P026F":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P0270":
                getDescriptionDTC = "Injector 4 -circuit low";
                break;

            case "P0271":
                getDescriptionDTC = "Injector 4 -circuit high";
                break;

            case "P0272":
                getDescriptionDTC = "Cylinder 4 -contribution/balance fault";
                break;

            case "P0273":
                getDescriptionDTC = "Injector 5 -circuit low";
                break;

            case "P0274":
                getDescriptionDTC = "Injector 5 -circuit high";
                break;

            case "P0275":
                getDescriptionDTC = "Cylinder 5 -contribution/balance fault";
                break;

            case "P0276":
                getDescriptionDTC = "Injector 6 -circuit low";
                break;

            case "P0277":
                getDescriptionDTC = "Injector 6 -circuit high";
                break;

            case "P0278":
                getDescriptionDTC = "Cylinder 6 -contribution/balance fault";
                break;

            case "P0279":
                getDescriptionDTC = "Injector 7 -circuit low";
                break;

            case "P027A":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P027B":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P027C":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P027D":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P027E":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P027F":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P0280":
                getDescriptionDTC = "Injector 7 -circuit high";
                break;

            case "P0281":
                getDescriptionDTC = "Cylinder 7 -contribution/balance fault";
                break;

            case "P0282":
                getDescriptionDTC = "Injector 8 -circuit low";
                break;

            case "P0283":
                getDescriptionDTC = "Injector 8 -circuit high";
                break;

            case "P0284":
                getDescriptionDTC = "Cylinder 8 -contribution/balance fault";
                break;

            case "P0285":
                getDescriptionDTC = "Injector 9 -circuit low";
                break;

            case "P0286":
                getDescriptionDTC = "Injector 9 -circuit high";
                break;

            case "P0287":
                getDescriptionDTC = "Cylinder 9 -contribution/balance fault";
                break;

            case "P0288":
                getDescriptionDTC = "Injector 10 -circuit low";
                break;

            case "P0289":
                getDescriptionDTC = "Injector 10 -circuit high";
                break;

            case "P028A":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P028B":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P028C":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P028D":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P028E":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P028F":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P0290":
                getDescriptionDTC = "Cylinder 10 -contribution/balance fault";
                break;

            case "P0291":
                getDescriptionDTC = "Injector 11 -circuit low";
                break;

            case "P0292":
                getDescriptionDTC = "Injector 11 -circuit high";
                break;

            case "P0293":
                getDescriptionDTC = "Cylinder 11 -contribution/balance fault";
                break;

            case "P0294":
                getDescriptionDTC = "Injector 12 -circuit low";
                break;

            case "P0295":
                getDescriptionDTC = "Injector 12 -circuit high";
                break;

            case "P0296":
                getDescriptionDTC = "Cylinder 12 -contribution/balance fault";
                break;

            case "P0297":
                getDescriptionDTC = "Vehicle over -speed condition";
                break;

            case "P0298":
                getDescriptionDTC = "Engine oil temperature too high";
                break;

            case "P0299":
                getDescriptionDTC = "Turbo/super charger -low boost";
                break;

            // From P029A, each cylinder takes four codes in a row: fuel trim at max, fuel trim at
            // min, injector restricted, injector leaking. Cylinder n starts at hex 0x29A plus 4
            // times (n minus 1). For example, cylinder 3 starts at 0x29A + 8 = 0x2A2, which is
            // P02A2.
            case "P029A":
                getDescriptionDTC = "Cylinder 1 - Fuel Trim at Max Limit";
                break;

            case "P029B":
                getDescriptionDTC = "Cylinder 1 - Fuel Trim at Min Limit";
                break;

            case "P029C":
                getDescriptionDTC = "Cylinder 1 - Injector Restricted";
                break;

            case "P029D":
                getDescriptionDTC = "Cylinder 1 - Injector Leaking";
                break;

            case "P029E":
                getDescriptionDTC = "Cylinder 2 - Fuel Trim at Max Limit";
                break;

            case "P029F":
                getDescriptionDTC = "Cylinder 2 - Fuel Trim at Min Limit";
                break;

            case "P02A0":
                getDescriptionDTC = "Cylinder 2 - Injector Restricted";
                break;

            case "P02A1":
                getDescriptionDTC = "Cylinder 2 - Injector Leaking";
                break;

            case "P02A2":
                getDescriptionDTC = "Cylinder 3 - Fuel Trim at Max Limit";
                break;

            case "P02A3":
                getDescriptionDTC = "Cylinder 3 - Fuel Trim at Min Limit";
                break;

            case "P02A4":
                getDescriptionDTC = "Cylinder 3 - Injector Restricted";
                break;

            case "P02A5":
                getDescriptionDTC = "Cylinder 3 - Injector Leaking";
                break;

            case "P02A6":
                getDescriptionDTC = "Cylinder 4 - Fuel Trim at Max Limit";
                break;

            case "P02A7":
                getDescriptionDTC = "Cylinder 4 - Fuel Trim at Min Limit";
                break;

            case "P02A8":
                getDescriptionDTC = "Cylinder 4 - Injector Restricted";
                break;

            case "P02A9":
                getDescriptionDTC = "Cylinder 4 - Injector Leaking";
                break;

            case "P02AA":
                getDescriptionDTC = "Cylinder 5 - Fuel Trim at Max Limit";
                break;

            case "P02AB":
                getDescriptionDTC = "Cylinder 5 - Fuel Trim at Min Limit";
                break;

            case "P02AC":
                getDescriptionDTC = "Cylinder 5 - Injector Restricted";
                break;

            case "P02AD":
                getDescriptionDTC = "Cylinder 5 - Injector Leaking";
                break;

            case "P02AE":
                getDescriptionDTC = "Cylinder 6 - Fuel Trim at Max Limit";
                break;

            case "P02AF":
                getDescriptionDTC = "Cylinder 6 - Fuel Trim at Min Limit";
                break;

            case "P02B0":
                getDescriptionDTC = "Cylinder 6 - Injector Restricted";
                break;

            case "P02B1":
                getDescriptionDTC = "Cylinder 6 - Injector Leaking";
                break;

            case "P02B2":
                getDescriptionDTC = "Cylinder 7 - Fuel Trim at Max Limit";
                break;

            case "P02B3":
                getDescriptionDTC = "Cylinder 7 - Fuel Trim at Min Limit";
                break;

            case "P02B4":
                getDescriptionDTC = "Cylinder 7 - Injector Restricted";
                break;

            case "P02B5":
                getDescriptionDTC = "Cylinder 7 - Injector Leaking";
                break;

            case "P02B6":
                getDescriptionDTC = "Cylinder 8 - Fuel Trim at Max Limit";
                break;

            case "P02B7":
                getDescriptionDTC = "Cylinder 8 - Fuel Trim at Min Limit";
                break;

            case "P02B8":
                getDescriptionDTC = "Cylinder 8 - Injector Restricted";
                break;

            case "P02B9":
                getDescriptionDTC = "Cylinder 8 - Injector Leaking";
                break;

            case "P02BA":
                getDescriptionDTC = "Cylinder 9 - Fuel Trim at Max Limit";
                break;

            case "P02BB":
                getDescriptionDTC = "Cylinder 9 - Fuel Trim at Min Limit";
                break;

            case "P02BC":
                getDescriptionDTC = "Cylinder 9 - Injector Restricted";
                break;

            case "P02BD":
                getDescriptionDTC = "Cylinder 9 - Injector Leaking";
                break;

            case "P02BE":
                getDescriptionDTC = "Cylinder 10 - Fuel Trim at Max Limit";
                break;

            case "P02BF":
                getDescriptionDTC = "Cylinder 10 - Fuel Trim at Min Limit";
                break;

            case "P02C0":
                getDescriptionDTC = "Cylinder 10 - Injector Restricted";
                break;

            case "P02C1":
                getDescriptionDTC = "Cylinder 10 - Injector Leaking";
                break;

            case "P02C2":
                getDescriptionDTC = "Cylinder 11 - Fuel Trim at Max Limit";
                break;

            case "P02C3":
                getDescriptionDTC = "Cylinder 11 - Fuel Trim at Min Limit";
                break;

            case "P02C4":
                getDescriptionDTC = "Cylinder 11 - Injector Restricted";
                break;

            case "P02C5":
                getDescriptionDTC = "Cylinder 11 - Injector Leaking";
                break;

            case "P02C6":
                getDescriptionDTC = "Cylinder 12 - Fuel Trim at Max Limit";
                break;

            case "P02C7":
                getDescriptionDTC = "Cylinder 12 - Fuel Trim at Min Limit";
                break;

            case "P02C8":
                getDescriptionDTC = "Cylinder 12 - Injector Restricted";
                break;

            case "P02C9":
                getDescriptionDTC = "Cylinder 12 - Injector Leaking";
                break;

            case "P02CA":
                getDescriptionDTC = "Turbocharger/Supercharger \"B\" Overboost Condition";
                break;

            case "P02CB":
                getDescriptionDTC = "Turbocharger/Supercharger \"B\" Underboost Condition";
                break;

            // The offset learning pairs list min before max, which is the reverse of the fuel trim
            // block above. Cylinder n min is 0x2CC plus 2 times (n minus 1). For example, cylinder
            // 4 min is 0x2CC + 6 = 0x2D2, which is P02D2. This run stops at cylinder 10, at P02DF.
            case "P02CC":
                getDescriptionDTC = "Cylinder 1 Fuel Injector Offset Learning At Min Limit";
                break;

            case "P02CD":
                getDescriptionDTC = "Cylinder 1 Fuel Injector Offset Learning At Max Limit";
                break;

            case "P02CE":
                getDescriptionDTC = "Cylinder 2 Fuel Injector Offset Learning At Min Limit";
                break;

            case "P02CF":
                getDescriptionDTC = "Cylinder 2 Fuel Injector Offset Learning At Max Limit";
                break;

            case "P02D0":
                getDescriptionDTC = "Cylinder 3 Fuel Injector Offset Learning At Min Limit";
                break;

            case "P02D1":
                getDescriptionDTC = "Cylinder 3 Fuel Injector Offset Learning At Max Limit";
                break;

            case "P02D2":
                getDescriptionDTC = "Cylinder 4 Fuel Injector Offset Learning At Min Limit";
                break;

            case "P02D3":
                getDescriptionDTC = "Cylinder 4 Fuel Injector Offset Learning At Max Limit";
                break;

            case "P02D4":
                getDescriptionDTC = "Cylinder 5 Fuel Injector Offset Learning At Min Limit";
                break;

            case "P02D5":
                getDescriptionDTC = "Cylinder 5 Fuel Injector Offset Learning At Max Limit";
                break;

            case "P02D6":
                getDescriptionDTC = "Cylinder 6 Fuel Injector Offset Learning At Min Limit";
                break;

            case "P02D7":
                getDescriptionDTC = "Cylinder 6 Fuel Injector Offset Learning At Max Limit";
                break;

            case "P02D8":
                getDescriptionDTC = "Cylinder 7 Fuel Injector Offset Learning At Min Limit";
                break;

            case "P02D9":
                getDescriptionDTC = "Cylinder 7 Fuel Injector Offset Learning At Max Limit";
                break;

            case "P02DA":
                getDescriptionDTC = "Cylinder 8 Fuel Injector Offset Learning At Min Limit";
                break;

            case "P02DB":
                getDescriptionDTC = "Cylinder 8 Fuel Injector Offset Learning At Max Limit";
                break;

            case "P02DC":
                getDescriptionDTC = "Cylinder 9 Fuel Injector Offset Learning At Min Limit";
                break;

            case "P02DD":
                getDescriptionDTC = "Cylinder 9 Fuel Injector Offset Learning At Max Limit";
                break;

            case "P02DE":
                getDescriptionDTC = "Cylinder 10 Fuel Injector Offset Learning At Min Limit";
                break;

            case "P02DF":
                getDescriptionDTC = "Cylinder 10 Fuel Injector Offset Learning At Max Limit";
                break;

            case "P02E0":
                getDescriptionDTC = "Diesel Intake Air Flow Control Circuit/Open";
                break;

            case "P02E1":
                getDescriptionDTC = "Diesel Intake Air Flow Control Performance";
                break;

            case "P02E2":
                getDescriptionDTC = "Diesel Intake Air Flow Control Circuit Low";
                break;

            case "P02E3":
                getDescriptionDTC = "Diesel Intake Air Flow Control Circuit High";
                break;

            case "P02E4":
                getDescriptionDTC = "Diesel Intake Air Flow Control Stuck Open";
                break;

            case "P02E5":
                getDescriptionDTC = "Diesel Intake Air Flow Control Stuck Closed";
                break;

            case "P02E6":
                getDescriptionDTC = "Diesel Intake Air Flow Position Sensor Circuit";
                break;

            case "P02E7":
                getDescriptionDTC = "Diesel Intake Air Flow Position Sensor Circuit Range/Performance";
                break;

            case "P02E8":
                getDescriptionDTC = "Diesel Intake Air Flow Position Sensor Circuit Low";
                break;

            case "P02E9":
                getDescriptionDTC = "Diesel Intake Air Flow Position Sensor Circuit High";
                break;

            case "P02EA":
                getDescriptionDTC = "Diesel Intake Air Flow Position Sensor Circuit Intermittent/Erratic";
                break;

            case "P02EB":
                getDescriptionDTC = "Diesel Intake Air Flow Control Motor Current Range/Performance";
                break;

            case "P02EC":
                getDescriptionDTC = "Diesel Intake Air Flow Control System - High Air Flow Detected";
                break;

            case "P02ED":
                getDescriptionDTC = "Diesel Intake Air Flow Control System - Low Air Flow Detected";
                break;

            // There is one code per cylinder here. Cylinder n is 0x2EE plus (n minus 1), so
            // cylinder 12 is 0x2EE + 11 = 0x2F9, which is P02F9.
            case "P02EE":
                getDescriptionDTC = "Cylinder 1 Injector Circuit Range/Performance";
                break;

            case "P02EF":
                getDescriptionDTC = "Cylinder 2 Injector Circuit Range/Performance";
                break;

            case "P02F0":
                getDescriptionDTC = "Cylinder 3 Injector Circuit Range/Performance";
                break;

            case "P02F1":
                getDescriptionDTC = "Cylinder 4 Injector Circuit Range/Performance";
                break;

            case "P02F2":
                getDescriptionDTC = "Cylinder 5 Injector Circuit Range/Performance";
                break;

            case "P02F3":
                getDescriptionDTC = "Cylinder 6 Injector Circuit Range/Performance";
                break;

            case "P02F4":
                getDescriptionDTC = "Cylinder 7 Injector Circuit Range/Performance";
                break;

            case "P02F5":
                getDescriptionDTC = "Cylinder 8 Injector Circuit Range/Performance";
                break;

            case "P02F6":
                getDescriptionDTC = "Cylinder 9 Injector Circuit Range/Performance";
                break;

            case "P02F7":
                getDescriptionDTC = "Cylinder 10 Injector Circuit Range/Performance";
                break;

            case "P02F8":
                getDescriptionDTC = "Cylinder 11 Injector Circuit Range/Performance";
                break;

            case "P02F9":
                getDescriptionDTC = "Cylinder 12 Injector Circuit Range/Performance";
                break;

            case "P02FA":
                getDescriptionDTC = "Diesel Intake Air Flow Position Sensor Minimum/Maximum Stop Performance";
                break;

            case "P02FB":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P02FC":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P02FD":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P02FE":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

            case "P02FF":
                getDescriptionDTC = "ISO/SAE Reserved";
                break;

        }

        // Each matching case ends with break, so exactly one assignment runs before this return. A
        // case added without a break would fall through, and the next case's text would overwrite
        // its own.
        return getDescriptionDTC;
    }
}
