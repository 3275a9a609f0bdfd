package com.bravitec.galileoo.kiwiobd;
import android.support.v7.app.AppCompatActivity;

public class ScanCodeActivity extends AppCompatActivity {

    // Maps a P08xx diagnostic trouble code to its text description.
    public String checkCorrespondingDetailP08(String text) {

        // Starts as an empty string so the method never returns null; callers can tell an unknown
        // code only by checking for "".
        String more_detail = new String();
        // Case labels are the full five-character code, so the caller must pass the prefix letter
        // and all four characters, with hex digits A-F in upper case.
        switch (text) {
            case "P0800":
                more_detail = "Transfer box control system, MIL request -malfunction";
                break;
            case "P0801":
                more_detail = "Reverse inhibit circuit -malfunction";
                break;
            case "P0802":
                more_detail = "Transmission control system, MIL request -circuit open";
                break;
            case "P0803":
                more_detail = "1 -4 Upshift (Skip shift) solenoid -circuit malfunction";
                break;
            case "P0804":
                more_detail = "1 -4 Upshift (Skip shift) warning lamp -circuit malfunction";
                break;
            case "P0805":
                more_detail = "Clutch position sensor -circuit malfunction";
                break;
            case "P0806":
                more_detail = "Clutch position sensor -range/performance problem";
                break;
            case "P0807":
                more_detail = "Clutch position sensor -low input";
                break;
            case "P0808":
                more_detail = "Clutch position sensor -high input";
                break;
            case "P0809":
                more_detail = "Clutch position sensor -intermittent circuit malfunction";
                break;
            // Codes with a letter in the last position (P080A..P080F and so on) sit between the
            // numeric runs, so each group of sixteen is kept in hex order, x0 through xF.
            case "P080A":
                more_detail = "Clutch Position Not Learned";
                break;
            case "P080B":
                more_detail = "Upshift/Skip Shift Solenoid Control Circuit Range/Performance";
                break;
            case "P080C":
                more_detail = "Upshift/Skip Shift Solenoid Control Circuit Low";
                break;
            case "P080D":
                more_detail = "Upshift/Skip Shift Solenoid Control Circuit High";
                break;
            // Grouped labels share one description; adding a real description for one of them
            // means splitting it out of the group, or the others change too.
            case "P080E":
            case "P080F":
                more_detail = "ISO/SAE Reserved";
                break;
            case "P0810":
                more_detail = "Clutch position control error";
                break;
            case "P0811":
                more_detail = "Excessive clutch slip";
                break;
            case "P0812":
                more_detail = "Reverse gear -input circuit malfunction";
                break;
            case "P0813":
                more_detail = "Reverse gear -output circuit malfunction";
                break;
            case "P0814":
                more_detail = "Transmission range (TR) display -circuit malfunction";
                break;
            case "P0815":
                more_detail = "Upshift switch -circuit malfunction";
                break;
            case "P0816":
                more_detail = "Downshift switch -circuit malfunction";
                break;
            case "P0817":
                more_detail = "Starter disable circuit -malfunction";
                break;
            case "P0818":
                more_detail = "Driveline disconnect switch -circuit malfunction";
                break;
            case "P0819":
                more_detail = "Up/down shift switch to transmission range correlation";
                break;
            case "P081A":
                more_detail = "Starter Disable Circuit Low";
                break;
            case "P081B":
                more_detail = "Starter Disable Circuit High";
                break;
            case "P081C":
                more_detail = "Park Input Circuit";
                break;
            case "P081D":
                more_detail = "Neutral Input Circuit";
                break;
            case "P081E":
                // Embedded quotes are escaped so the description text keeps the letter designation
                // in quotes.
                more_detail = "Excessive Clutch \"B\" Slippage";
                break;
            case "P081F":
                more_detail = "ISO/SAE Reserved";
                break;
            // The P082x block continues past P0829 into A..F, unlike P087x and P086x, where A..F
            // are all reserved.
            case "P0820":
                more_detail = "Gear lever X -Y position sensor -circuit malfunction";
                break;
            case "P0821":
                more_detail = "Gear lever X position sensor -circuit malfunction";
                break;
            case "P0822":
                more_detail = "Gear lever Y position sensor -circuit malfunction";
                break;
            case "P0823":
                more_detail = "Gear lever X position sensor -circuit intermittent";
                break;
            case "P0824":
                more_detail = "Gear lever Y position sensor -circuit intermittent";
                break;
            case "P0825":
                more_detail = "Gear lever push -pull switch -circuit malfunction";
                break;
            case "P0826":
                more_detail = "Up/down shift switch -input circuit";
                break;
            case "P0827":
                more_detail = "Up/down shift switch -input circuit low";
                break;
            case "P0828":
                more_detail = "Up/down shift switch -input circuit high";
                break;
            case "P0829":
                // The text for this code is shorter than its neighbours; the switch returns
                // whatever string is stored, so display code should not assume a fixed phrasing or
                // suffix.
                more_detail = "5 -6 Upshift";
                break;
            case "P082A":
                more_detail = "Gear Lever X Position Circuit Range/Performance";
                break;
            case "P082B":
                more_detail = "Gear Lever X Position Circuit Low";
                break;
            case "P082C":
                more_detail = "Gear Lever X Position Circuit High";
                break;
            case "P082D":
                more_detail = "Gear Lever Y Position Circuit Range/Performance";
                break;
            case "P082E":
                more_detail = "Gear Lever Y Position Circuit Low";
                break;
            case "P082F":
                more_detail = "Gear Lever Y Position Circuit High";
                break;
            case "P0830":
                more_detail = "Clutch pedal position (CPP) switch A -circuit malfunction";
                break;
            case "P0831":
                more_detail = "Clutch pedal position (CPP) switch A -low input";
                break;
            case "P0832":
                more_detail = "Clutch pedal position (CPP) switch A -high input";
                break;
            case "P0833":
                more_detail = "Clutch pedal position (CPP) switch B -circuit malfunction";
                break;
            case "P0834":
                more_detail = "Clutch pedal position (CPP) switch B -low input";
                break;
            case "P0835":
                more_detail = "Clutch pedal position (CPP) switch B -high input";
                break;
            case "P0836":
                more_detail = "Four wheel drive switch -circuit malfunction";
                break;
            case "P0837":
                more_detail = "Four wheel drive switch range/performance problem";
                break;
            case "P0838":
                more_detail = "Four wheel drive switch low input";
                break;
            case "P0839":
                more_detail = "Four wheel drive switch high input";
                break;
            case "P083A":
                more_detail = "Transmission Fluid Pressure Sensor/Switch \"G\" Circuit";
                break;
            case "P083B":
                more_detail = "Transmission Fluid Pressure Sensor/Switch \"G\" Circuit Range/Performance";
                break;
            case "P083C":
                more_detail = "Transmission Fluid Pressure Sensor/Switch \"G\" Circuit Low";
                break;
            case "P083D":
                more_detail = "Transmission Fluid Pressure Sensor/Switch \"G\" Circuit High";
                break;
            case "P083E":
                more_detail = "Transmission Fluid Pressure Sensor/Switch \"G\" Circuit Intermittent";
                break;
            case "P083F":
                more_detail = "Clutch Pedal Switch \"A\"/\"B\" Correlation";
                break;
            case "P0840":
                more_detail = "Transmission fluid pressure (TFP) sensor A -circuit malfunction";
                break;
            case "P0841":
                more_detail = "Transmission fluid pressure (TFP) sensor A range/performance problem";
                break;
            case "P0842":
                more_detail = "Transmission fluid pressure (TFP) sensor A -low input";
                break;
            case "P0843":
                more_detail = "Transmission fluid pressure (TFP) sensor A -high input";
                break;
            case "P0844":
                more_detail = "Transmission fluid pressure (TFP) sensor A -intermittent circuit malfunction";
                break;
            case "P0845":
                more_detail = "Transmission fluid pressure (TFP) sensor B -circuit malfunction";
                break;
            case "P0846":
                // The extra space in "range/ performance" is part of the returned text; any caller
                // comparing descriptions must match it exactly.
                more_detail = "Transmission fluid pressure (TFP) sensor B -range/ performance problem";
                break;
            case "P0847":
                more_detail = "Transmission fluid pressure (TFP) sensor B -low input";
                break;
            case "P0848":
                more_detail = "Transmission fluid pressure (TFP) sensor B -high input";
                break;
            case "P0849":
                more_detail = "Transmission fluid pressure (TFP) sensor B -intermittent circuit malfunction";
                break;
            case "P084A":
                more_detail = "Transmission Fluid Pressure Sensor/Switch \"H\" Circuit";
                break;
            case "P084B":
                more_detail = "Transmission Fluid Pressure Sensor/Switch \"H\" Circuit Range/Performance";
                break;
            case "P084C":
                more_detail = "Transmission Fluid Pressure Sensor/Switch \"H\" Circuit Low";
                break;
            case "P084D":
                more_detail = "Transmission Fluid Pressure Sensor/Switch \"H\" Circuit High";
                break;
            case "P084E":
                more_detail = "Transmission Fluid Pressure Sensor/Switch \"H\" Circuit Intermittent";
                break;
            case "P084F":
                more_detail = "Park/Neutral Switch Output Circuit";
                break;
            case "P0850":
                more_detail = "Park/neutral position (PNP) switch -input circuit malfunction";
                break;
            case "P0851":
                more_detail = "Park/neutral position (PNP) switch -input circuit low";
                break;
            case "P0852":
                more_detail = "Park/neutral position (PNP) switch -input circuit high";
                break;
            case "P0853":
                more_detail = "Drive switch -input circuit malfunction";
                break;
            case "P0854":
                more_detail = "Drive switch -input circuit low";
                break;
            case "P0855":
                more_detail = "Drive switch -input circuit high";
                break;
            case "P0856":
                more_detail = "Traction control input signal -malfunction";
                break;
            case "P0857":
                more_detail = "Traction control input signal -range/performance problem";
                break;
            case "P0858":
                more_detail = "Traction control input signal -low";
                break;
            case "P0859":
                more_detail = "Traction control input signal -high";
                break;
            case "P085A":
                more_detail = "Gear Shift Control Module \"B\" Communication Circuit";
                break;
            case "P085B":
                more_detail = "Gear Shift Control Module \"B\" Communication Circuit Low";
                break;
            case "P085C":
                more_detail = "Gear Shift Control Module \"B\" Communication Circuit High";
                break;
            case "P085D":
                more_detail = "Gear Shift Control Module \"A\" Performance";
                break;
            case "P085E":
                more_detail = "Gear Shift Control Module \"B\" Performance";
                break;
            case "P085F":
                more_detail = "ISO/SAE Reserved";
                break;
            case "P0860":
                more_detail = "Gear shift module communication circuit -malfunction";
                break;
            case "P0861":
                more_detail = "Gear shift module communication circuit -low input";
                break;
            case "P0862":
                more_detail = "Gear shift module communication circuit -high input";
                break;
            case "P0863":
                more_detail = "Transmission control module (TCM) communication";
                break;
            case "P0864":
                more_detail = "Transmission control module (TCM) communication circuit -range/performance problem";
                break;
            case "P0865":
                more_detail = "Transmission control module (TCM) communication circuit -low input";
                break;
            case "P0866":
                more_detail = "Transmission control module (TCM) communication -high input";
                break;
            case "P0867":
                more_detail = "Transmission fluid pressure (TFP) sensor";
                break;
            case "P0868":
                more_detail = "Transmission fluid pressure (TFP) sensor -low";
                break;
            case "P0869":
                more_detail = "Transmission fluid pressure (TFP) sensor -high";
                break;
            // Six consecutive reserved codes fall through to one assignment; a code dropped from
            // this list would return "" rather than "ISO/SAE Reserved".
            case "P086A":
            case "P086B":
            case "P086C":
            case "P086D":
            case "P086E":
            case "P086F":
                more_detail = "ISO/SAE Reserved";
                break;
            case "P0870":
                more_detail = "Transmission fluid pressure (TFP) sensor C -circuit malfunction";
                break;
            case "P0871":
                more_detail = "Transmission fluid pressure (TFP) sensor C range/performance";
                break;
            case "P0872":
                more_detail = "Transmission fluid pressure (TFP) sensor C -circuit low";
                break;
            case "P0873":
                more_detail = "Transmission fluid pressure (TFP) sensor C -circuit high";
                break;
            case "P0874":
                more_detail = "Transmission fluid pressure (TFP) sensor C -intermittent circuit malfunction";
                break;
            case "P0875":
                more_detail = "Transmission fluid pressure (TFP) sensor D circuit malfunction";
                break;
            case "P0876":
                more_detail = "Transmission fluid pressure (TFP) sensor D range/performance";
                break;
            case "P0877":
                // This entry says "switch" where its neighbours in the D group say "sensor"; the
                // returned text is exactly what is written here.
                more_detail = "Transmission fluid pressure (TFP) switch D -circuit low";
                break;
            case "P0878":
                more_detail = "Transmission fluid pressure (TFP) sensor D -circuit high";
                break;
            case "P0879":
                more_detail = "Transmission fluid pressure (TFP) sensor D -intermittent circuit malfunction";
                break;
            // Reserved block mirroring P086A..P086F; keep both lists complete so every code in the
            // P08xx range maps to a non-empty string.
            case "P087A":
            case "P087B":
            case "P087C":
            case "P087D":
            case "P087E":
            case "P087F":
                more_detail = "ISO/SAE Reserved";
                break;
            case "P0880":
                more_detail = "Transmission control module (TCM) -power input signal malfunction";
                break;
            case "P0881":
                more_detail = "Transmission control module (TCM) -power input signal range/performance";
                break;
            case "P0882":
                more_detail = "Transmission control module (TCM) -power input signal low";
                break;
            case "P0883":
                more_detail = "Transmission control module (TCM) -power input signal high";
                break;
            case "P0884":
                more_detail = "Transmission control module (TCM) -power input signal intermittent malfunction";
                break;
            case "P0885":
                more_detail = "Transmission control module (TCM) power relay control circuit open";
                break;
            case "P0886":
                more_detail = "Transmission control module (TCM) power relay control circuit low";
                break;
            case "P0887":
                more_detail = "Transmission control module (TCM) power relay control circuit high";
                break;
            case "P0888":
                more_detail = "Transmission control module (TCM) power relay sense circuit malfunction";
                break;
            case "P0889":
                more_detail = "Transmission control module (TCM) power relay sense circuit range/performance";
                break;
            // Only A and B in the P088x block carry a description; C through F fall into the
            // reserved group below.
            case "P088A":
                more_detail = "Transmission Fluid Filter Deteriorated";
                break;
            case "P088B":
                more_detail = "Transmission Fluid Filter Very Deteriorated";
                break;
            case "P088C":
            case "P088D":
            case "P088E":
            case "P088F":
                more_detail = "ISO/SAE Reserved";
                break;
            case "P0890":
                more_detail = "Transmission control module (TCM) power relay sense circuit low";
                break;
            case "P0891":
                more_detail = "Transmission control module (TCM) power relay sense circuit high";
                break;
            case "P0892":
                more_detail = "Transmission control module (TCM) power relay sense circuit intermittent malfunction";
                break;
            case "P0893":
                more_detail = "Multiple gears engaged";
                break;
            case "P0894":
                more_detail = "Transmission component slipping";
                break;
            case "P0895":
                more_detail = "Shift time too short";
                break;
            case "P0896":
                more_detail = "Shift time too long";
                break;
            case "P0897":
                more_detail = "Transmission fluid deteriorated";
                break;
            // The last two entries close the range at P0899; there are no cases for P089A..P089F,
            // so those return "".
            case "P0898":
                more_detail = "Transmission control system -MIL request -circuit low";
                break;
            case "P0899":
                more_detail = "Transmission control system -MIL request -circuit high";
                break;
        }
        // A switch with no default leaves more_detail unchanged for unmatched input, so the result
        // is either one of the strings above or the initial "".
        return more_detail;
    }
}
