package com.bravitec.galileoo.kiwiobd;
import android.support.v7.app.AppCompatActivity;

/**
 * Activity that also turns scanned diagnostic codes into readable text; this method uses no
 * instance state, so it can be called without any screen set up.
 */
public class ScanCodeActivity extends AppCompatActivity {

    // Maps a P07xx diagnostic code to its description; unknown codes give an empty string.
    public String checkCorrespondingDetailP07 (String detail) {
        // Starting value returned when no case matches. Callers can test the result with isEmpty()
        // to tell "no description" from a match, so every case must assign a non-empty text.
        String supplementalDetail = new String();
        // A switch on a String throws NullPointerException when detail is null, so callers must
        // pass a non-null code. Matching is exact and case-sensitive: "p0700", "P0700 " or "P07a0"
        // match nothing and fall to the default.
        switch (detail) {
            case "P0700":
                supplementalDetail = "Transmission control system -malfunction";
                break;

            case "P0701":
                supplementalDetail = "Transmission control system -range/performance problem";
                break;

            case "P0702":
                supplementalDetail = "Transmission control system -electrical";
                break;

            case "P0703":
                supplementalDetail = "Torque converter/brake switch B -circuit malfunction";
                break;

            case "P0704":
                supplementalDetail = "Clutch pedal position(CPP) switch -circuit malfunction";
                break;

            case "P0705":
                supplementalDetail = "Transmission range (TR) sensor/switch, PRNDL input circuit malfunction";
                break;

            case "P0706":
                supplementalDetail = "Transmission range (TR) sensor/switch range/performance problem";
                break;

            case "P0707":
                supplementalDetail = "Transmission range (TR) sensor/switch -low input";
                break;

            case "P0708":
                supplementalDetail = "Transmission range (TR) sensor/switch -high input";
                break;

            case "P0709":
                supplementalDetail = "Transmission range (TR) sensor/switch circuit intermittent";
                break;

            // The last two characters are hexadecimal, so letter codes such as P070A sit between
            // P0709 and P0710. Labels must use uppercase A to F to match input written that way.
            case "P070A":
                supplementalDetail = "Transmission Fluid Level Sensor Circuit";
                break;

            case "P070B":
                supplementalDetail = "Transmission Fluid Level Sensor Circuit Range/Performance";
                break;

            case "P070C":
                supplementalDetail = "Transmission Fluid Level Sensor Circuit Low";
                break;

            case "P070D":
                supplementalDetail = "Transmission Fluid Level Sensor Circuit High";
                break;

            case "P070E":
                supplementalDetail = "Transmission Fluid Level Sensor Circuit intermittent/Erratic";
                break;

            case "P070F":
                supplementalDetail = "Transmission Fluid Level Too Low";
                break;

            case "P0710":
                supplementalDetail = "Transmission fluid temperature (TFT) sensor circuit malfunction";
                break;

            case "P0711":
                supplementalDetail = "Transmission fluid temperature (TFT) sensor range/performance problem";
                break;

            case "P0712":
                supplementalDetail = "Transmission fluid temperature (TFT) sensor -low input";
                break;

            case "P0713":
                supplementalDetail = "Transmission fluid temperature (TFT) sensor -high input";
                break;

            case "P0714":
                supplementalDetail = "Transmission fluid temperature (TFT) sensor -circuit intermittent";
                break;

            case "P0715":
                supplementalDetail = "Turbine shaft speed (TSS) sensor -circuit malfunction";
                break;

            case "P0716":
                supplementalDetail = "Turbine shaft speed (TSS) sensor -range/performance problem";
                break;

            case "P0717":
                supplementalDetail = "Turbine shaft speed (TSS) sensor -no signal";
                break;

            case "P0718":
                supplementalDetail = "Turbine shaft speed (TSS) sensor -circuit intermittent";
                break;

            case "P0719":
                supplementalDetail = "Torque converter/brake switch B -circuit low";
                break;

            case "P071A":
                supplementalDetail = "Transmission Mode Switch \"A\" Circuit";
                break;

            case "P071B":
                supplementalDetail = "Transmission Mode Switch \"A\" Circuit Low";
                break;

            case "P071C":
                supplementalDetail = "Transmission Mode Switch \"A\" Circuit High";
                break;

            case "P071D":
                supplementalDetail = "Transmission Mode Switch \"B\" Circuit";
                break;

            case "P071E":
                supplementalDetail = "Transmission Mode Switch \"B\" Circuit Low";
                break;

            case "P071F":
                supplementalDetail = "Transmission Mode Switch \"B\" Circuit High";
                break;

            case "P0720":
                supplementalDetail = "Output shaft speed (OSS) sensor -circuit malfunction";
                break;

            case "P0721":
                supplementalDetail = "Output shaft speed (OSS) sensor -range/performance problem";
                break;

            case "P0722":
                supplementalDetail = "Output shaft speed (OSS) sensor -no signal";
                break;

            case "P0723":
                supplementalDetail = "Output shaft speed (OSS) sensor -circuit intermittent";
                break;

            case "P0724":
                supplementalDetail = "Torque converter/brake switch B -circuit high";
                break;

            case "P0725":
                supplementalDetail = "Engine RPM input -circuit malfunction";
                break;

            case "P0726":
                supplementalDetail = "Engine RPM input -range/performance problem";
                break;

            case "P0727":
                supplementalDetail = "Engine RPM input -no signal";
                break;

            case "P0728":
                supplementalDetail = "Engine RPM input -circuit intermittent";
                break;

            case "P0729":
                supplementalDetail = "Gear 6 -incorrect ratio";
                break;

            case "P072A":
                supplementalDetail = "Stuck in Neutral";
                break;

            case "P072B":
                supplementalDetail = "Stuck In Reverse";
                break;

            case "P072C":
                supplementalDetail = "Stuck in Gear 1";
                break;

            case "P072D":
                supplementalDetail = "Stuck in Gear 2";
                break;

            case "P072E":
                supplementalDetail = "Stuck in Gear 3";
                break;

            case "P072F":
                supplementalDetail = "Stuck in Gear 4";
                break;

            case "P0730":
                supplementalDetail = "Incorrect gear ratio";
                break;

            case "P0731":
                supplementalDetail = "Gear 1 incorrect ratio";
                break;

            case "P0732":
                supplementalDetail = "Gear 2 incorrect ratio";
                break;

            case "P0733":
                supplementalDetail = "Gear 3 -incorrect ratio";
                break;

            case "P0734":
                supplementalDetail = "Gear 4 -incorrect ratio";
                break;

            case "P0735":
                supplementalDetail = "Gear 5 -incorrect ratio";
                break;

            case "P0736":
                supplementalDetail = "Reverse -incorrect ratio";
                break;

            case "P0737":
                supplementalDetail = "TCM engine speed -output circuit";
                break;

            case "P0738":
                supplementalDetail = "TCM engine speed -output circuit low";
                break;

            case "P0739":
                supplementalDetail = "TCM engine speed -output circuit high";
                break;

            case "P073A":
                supplementalDetail = "Stuck in Gear 5";
                break;

            case "P073B":
                supplementalDetail = "Stuck in Gear 6";
                break;

            case "P073C":
                supplementalDetail = "Stuck in Gear 7";
                break;

            case "P073D":
                supplementalDetail = "Unable to Engage Neutral";
                break;

            case "P073E":
                supplementalDetail = "Unable to Engage Reverse";
                break;

            case "P073F":
                supplementalDetail = "Unable to Engage Gear 1";
                break;

            case "P0740":
                supplementalDetail = "Torque converter clutch (TCC) solenoid - circuit malfunction";
                break;

            case "P0741":
                supplementalDetail = "Torque converter clutch (TCC) solenoid -performance/stuck off";
                break;

            case "P0742":
                supplementalDetail = "Torque converter clutch (TCC) solenoid -stuck on";
                break;

            case "P0743":
                supplementalDetail = "Torque converter clutch (TCC) solenoid -electrical";
                break;

            case "P0744":
                supplementalDetail = "Torque converter clutch (TCC) solenoid -circuit intermittent";
                break;

            case "P0745":
                supplementalDetail = "Transmission fluid pressure (TFP) solenoid circuit malfunction";
                break;

            case "P0746":
                supplementalDetail = "Transmission fluid pressure (TFP) solenoid -performance or stuck off";
                break;

            case "P0747":
                supplementalDetail = "Transmission fluid pressure (TFP) solenoid -stuck on";
                break;

            case "P0748":
                supplementalDetail = "Transmission fluid pressure (TFP) solenoid -electrical";
                break;

            case "P0749":
                supplementalDetail = "Transmission fluid pressure (TFP) solenoid -circuit intermittent";
                break;

            case "P074A":
                supplementalDetail = "Unable To Engage Gear 2";
                break;

            case "P074B":
                supplementalDetail = "Unable To Engage Gear 3";
                break;

            case "P074C":
                supplementalDetail = "Unable To Engage Gear 4";
                break;

            case "P074D":
                supplementalDetail = "Unable To Engage Gear 5";
                break;

            case "P074E":
                supplementalDetail = "Unable To Engage Gear 6";
                break;

            case "P074F":
                supplementalDetail = "Unable To Engage Gear 7";
                break;

            case "P0750":
                supplementalDetail = "Shift solenoid (SS) A -circuit malfunction";
                break;

            case "P0751":
                supplementalDetail = "Shift solenoid (SS) A -performance or stuck off";
                break;

            case "P0752":
                supplementalDetail = "Shift solenoid (SS) A -stuck on";
                break;

            case "P0753":
                supplementalDetail = "Shift solenoid (SS) A -electrical";
                break;

            case "P0754":
                supplementalDetail = "Shift solenoid (SS) A -circuit intermittent";
                break;

            case "P0755":
                supplementalDetail = "Shift solenoid (SS) B -circuit malfunction";
                break;

            case "P0756":
                supplementalDetail = "Shift solenoid (SS) B -performance or stuck off";
                break;

            case "P0757":
                supplementalDetail = "Shift solenoid (SS) B -stuck on";
                break;

            case "P0758":
                supplementalDetail = "Shift solenoid (SS) B -electrical";
                break;

            case "P0759":
                supplementalDetail = "Shift solenoid (SS) B -circuit intermittent";
                break;

            case "P075A":
                supplementalDetail = "Shift Solenoid \"G\"";
                break;

            case "P075B":
                supplementalDetail = "Shift Solenoid \"G\" Performance/Stuck Off";
                break;

            case "P075C":
                supplementalDetail = "Shift Solenoid \"G\" Stuck On";
                break;

            case "P075D":
                supplementalDetail = "Shift Solenoid \"G\" Electrical";
                break;

            case "P075E":
                supplementalDetail = "Shift Solenoid \"G\" Intermittent";
                break;

            case "P075F":
                supplementalDetail = "Transmission Fluid Level Too High";
                break;

            case "P0760":
                supplementalDetail = "Shift solenoid (SS) C -circuit malfunction";
                break;

            case "P0761":
                supplementalDetail = "Shift solenoid (SS) C -performance or stuck off";
                break;

            case "P0762":
                supplementalDetail = "Shift solenoid (SS) C -stuck on";
                break;

            case "P0763":
                supplementalDetail = "Shift solenoid (SS) C -electrical";
                break;

            case "P0764":
                supplementalDetail = "Shift solenoid (SS) C -circuit intermittent";
                break;

            case "P0765":
                supplementalDetail = "Shift solenoid (SS) D -circuit malfunction";
                break;

            case "P0766":
                supplementalDetail = "Shift solenoid (SS) D -performance or stuck off";
                break;

            case "P0767":
                supplementalDetail = "Shift solenoid (SS) D -stuck on";
                break;

            case "P0768":
                supplementalDetail = "Shift solenoid (SS) D -electrical";
                break;

            case "P0769":
                supplementalDetail = "Shift solenoid (SS) D -circuit intermittent";
                break;

            case "P076A":
                supplementalDetail = "Shift Solenoid \"H\"";
                break;

            case "P076B":
                supplementalDetail = "Shift Solenoid \"H\" Performance/Stuck Off";
                break;

            case "P076C":
                supplementalDetail = "Shift Solenoid \"H\" Stuck On";
                break;

            case "P076D":
                supplementalDetail = "Shift Solenoid \"H\" Electrical";
                break;

            case "P076E":
                supplementalDetail = "Shift Solenoid \"H\" Intermittent";
                break;

            case "P076F":
                supplementalDetail = "Gear 7 Incorrect Ratio";
                break;

            case "P0770":
                supplementalDetail = "Shift solenoid (SS) E -circuit malfunction";
                break;

            case "P0771":
                supplementalDetail = "Shift solenoid (SS) E -performance or stuck off";
                break;

            case "P0772":
                supplementalDetail = "Shift solenoid (SS) E -stuck on";
                break;

            case "P0773":
                supplementalDetail = "Shift solenoid (SS) E -electrical";
                break;

            case "P0774":
                supplementalDetail = "Shift solenoid (SS) E -circuit intermittent";
                break;

            case "P0775":
                supplementalDetail = "Pressure control solenoid B -malfunction";
                break;

            case "P0776":
                supplementalDetail = "Pressure control solenoid B -performance or stuck off";
                break;

            case "P0777":
                supplementalDetail = "Pressure control solenoid B -stuck on";
                break;

            case "P0778":
                supplementalDetail = "Pressure control solenoid B -electrical malfunction";
                break;

            case "P0779":
                supplementalDetail = "Pressure control solenoid B -circuit intermittent";
                break;

            case "P077A":
                supplementalDetail = "Output Speed Sensor Circuit - Loss of Direction Signal";
                break;

            case "P077B":
                supplementalDetail = "Output Speed Sensor Circuit - Direction Error";
                break;

            // These four codes share one text through fall-through. A result of "ISO/SAE Reserved"
            // is therefore not empty even though no fault is described. Callers that treat any
            // non-empty result as a known fault will count these codes as known.
            case "P077C":
            case "P077D":
            case "P077E":
            case "P077F":
                supplementalDetail = "ISO/SAE Reserved";
                break;

            case "P0780":
                supplementalDetail = "Gear selection -shift malfunction";
                break;

            case "P0781":
                supplementalDetail = "Gear selection, 1 -2 -shift malfunction";
                break;

            case "P0782":
                supplementalDetail = "Gear selection, 2 -3 -shift malfunction";
                break;

            case "P0783":
                supplementalDetail = "Gear selection, 3 -4 -shift malfunction";
                break;

            case "P0784":
                supplementalDetail = "Gear selection, 4 -5 -shift malfunction";
                break;

            case "P0785":
                supplementalDetail = "Shift/timing solenoid -circuit malfunction";
                break;

            case "P0786":
                supplementalDetail = "Shift/timing solenoid -range/performance problem";
                break;

            case "P0787":
                supplementalDetail = "Shift/timing solenoid -low";
                break;

            case "P0788":
                supplementalDetail = "Shift/timing solenoid -high";
                break;

            case "P0789":
                supplementalDetail = "Shift/timing solenoid -intermittent";
                break;

            case "P078A":
                supplementalDetail = "Shift Timing Solenoid \"B\"";
                break;

            case "P078B":
                supplementalDetail = "Shift Timing Solenoid \"B\" Range/Performance";
                break;

            case "P078C":
                supplementalDetail = "Shift Timing Solenoid \"B\" Low";
                break;

            case "P078D":
                supplementalDetail = "Shift Timing Solenoid \"B\" High";
                break;

            case "P078E":
                supplementalDetail = "Shift Timing Solenoid \"B\" Intermittent";
                break;

            // This is a single reserved code, kept apart from the group above. Adding it to that
            // group would not change the result.
            case "P078F":
                supplementalDetail = "ISO/SAE Reserved";
                break;

            case "P0790":
                supplementalDetail = "Normal/Performance Switch Circuit Malfunction";
                break;

            case "P0791":
                supplementalDetail = "Intermediate shaft speed sensor -circuit malfunction";
                break;

            case "P0792":
                supplementalDetail = "Intermediate shaft speed sensor -range/performance problem";
                break;

            case "P0793":
                supplementalDetail = "Intermediate shaft speed sensor -no signal";
                break;

            case "P0794":
                supplementalDetail = "Intermediate shaft speed sensor -intermittent circuit malfunction";
                break;

            case "P0795":
                supplementalDetail = "Transmission fluid pressure (TFP) solenoid C circuit malfunction";
                break;

            case "P0796":
                supplementalDetail = "Transmission fluid pressure (TFP) solenoid C performance or stuck off";
                break;

            case "P0797":
                supplementalDetail = "Transmission fluid pressure (TFP) solenoid C -stuck on";
                break;

            case "P0798":
                supplementalDetail = "Transmission fluid pressure (TFP) solenoid C electrical malfunction";
                break;

            case "P0799":
                supplementalDetail = "Transmission fluid pressure (TFP) solenoid C intermittent circuit malfunction";
                break;

            case "P079A":
                supplementalDetail = "Transmission Friction Element \"A\" Slip Detected";
                break;

            case "P079B":
                supplementalDetail = "Transmission Friction Element \"B\" Slip Detected";
                break;

            case "P079C":
                supplementalDetail = "Transmission Friction Element \"C\" Slip Detected";
                break;

            case "P079D":
                supplementalDetail = "Transmission Friction Element \"D\" Slip Detected";
                break;

            case "P079E":
                supplementalDetail = "Transmission Friction Element \"E\" Slip Detected";
                break;

            case "P079F":
                supplementalDetail = "Transmission Friction Element \"F\" Slip Detected";
                break;

            // The listing runs on past P079F into P07Ax and P07Bx, up to P07BE. Any code above
            // that, or any code that starts with something other than P07, gets the default.
            case "P07A0":
                supplementalDetail = "Transmission Friction Element \"G\" Slip Detected";
                break;

            case "P07A1":
                supplementalDetail = "Transmission Friction Element \"H\" Slip Detected";
                break;

            case "P07A2":
                supplementalDetail = "Transmission Friction Element \"A\" Performance/Stuck Off";
                break;

            case "P07A3":
                supplementalDetail = "Transmission Friction Element \"A\" Stuck On";
                break;

            case "P07A4":
                supplementalDetail = "Transmission Friction Element \"B\" Performance/Stuck Off";
                break;

            case "P07A5":
                supplementalDetail = "Transmission Friction Element \"B\" Stuck On";
                break;

            case "P07A6":
                supplementalDetail = "Transmission Friction Element \"C\" Performance/Stuck Off";
                break;

            case "P07A7":
                supplementalDetail = "Transmission Friction Element \"C\" Stuck On";
                break;

            case "P07A8":
                supplementalDetail = "Transmission Friction Element \"D\" Performance/Stuck Off";
                break;

            case "P07A9":
                supplementalDetail = "Transmission Friction Element \"D\" Stuck On";
                break;

            case "P07AA":
                supplementalDetail = "Transmission Friction Element \"E\" Performance/Stuck Off";
                break;

            case "P07AB":
                supplementalDetail = "Transmission Friction Element \"E\" Stuck On";
                break;

            case "P07AC":
                supplementalDetail = "Transmission Friction Element \"F\" Performance/Stuck Off";
                break;

            case "P07AD":
                supplementalDetail = "Transmission Friction Element \"F\" Stuck On";
                break;

            case "P07AE":
                supplementalDetail = "Transmission Friction Element \"G\" Performance/Stuck Off";
                break;

            case "P07AF":
                supplementalDetail = "Transmission Friction Element \"G\" Stuck On";
                break;

            case "P07B0":
                supplementalDetail = "Transmission Friction Element \"H\" Performance/Stuck Off";
                break;

            case "P07B1":
                supplementalDetail = "Transmission Friction Element \"H\" Stuck On";
                break;

            case "P07B2":
                supplementalDetail = "Transmission Park Position Sensor/Switch \"A\" Circuit/Open";
                break;

            case "P07B3":
                supplementalDetail = "Transmission Park Position Sensor/Switch \"A\" Circuit Low";
                break;

            case "P07B4":
                supplementalDetail = "Transmission Park Position Sensor/Switch \"A\" Circuit High";
                break;

            case "P07B5":
                supplementalDetail = "Transmission Park Position Sensor/Switch \"A\" Circuit Performance/Low";
                break;

            case "P07B6":
                supplementalDetail = "Transmission Park Position Sensor/Switch \"A\" Circuit Performance High";
                break;

            case "P07B7":
                supplementalDetail = "Transmission Park Position Sensor/Switch \"A\" Circuit Intermittent/Erratic";
                break;

            case "P07B8":
                supplementalDetail = "Transmission Park Position Sensor/Switch \"B\" Circuit/Open";
                break;

            case "P07B9":
                supplementalDetail = "Transmission Park Position Sensor/Switch \"B\" Circuit Low";
                break;

            case "P07BA":
                supplementalDetail = "Transmission Park Position Sensor/Switch \"B\" Circuit High";
                break;

            case "P07BB":
                supplementalDetail = "Transmission Park Position Sensor/Switch \"B\" Circuit Performance/Low";
                break;

            case "P07BC":
                supplementalDetail = "Transmission Park Position Sensor/Switch \"B\" Circuit Performance High";
                break;

            case "P07BD":
                supplementalDetail = "Transmission Park Position Sensor/Switch \"B\" Circuit Intermittent/Erratic";
                break;

            case "P07BE":
                supplementalDetail = "Transmission Park Position Sensor/Switch \"A\"/\"B\" Correlation";
                break;

            // Leaves the empty starting value unchanged. Java rejects a duplicate case label at
            // compile time, so each code can have only one entry when new ones are added.
            default:
                break;
        }
        // There is one exit for every path, so the result is never null.
        return supplementalDetail;
    }
}
