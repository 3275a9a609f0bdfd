package com.bravitec.galileoo.kiwiobd;

import android.support.v7.app.AppCompatActivity;

/**
 * Activity that holds a lookup from OBD-II P03xx trouble-code strings to readable descriptions;
 * the lookup uses no activity state.
 */
public class ScanCodeActivity extends AppCompatActivity {

    // Maps a P03xx trouble code to its description text; unknown codes give an empty string.
    public String checkCorrespondingDetailP03(String item){

        // Starts as an empty string so the method never returns null; a code that no case matches
        // returns this value unchanged.
        String detail = new String();

        // Case labels must stay unique, since Java rejects a duplicate String label at compile
        // time; check for an existing label before adding a code.
        switch (item) {
            case "P0320":
                detail = "Crankshaft position (CKP) sensor/engine speed (RPM) sensor circuit malfunction";
                break;
            case "P0321":
                detail = "Crankshaft position (CKP) sensor/engine speed (RPM) sensor range/performance problem";
                break;
            case "P0322":
                detail = "Crankshaft position (CKP) sensor/engine speed (RPM) sensor no signal";
                break;
            case "P0323":
                detail = "Crankshaft position (CKP) sensor/engine speed (RPM) sensor circuit intermittent";
                break;
            case "P0324":
                detail = "Knock control system error";
                break;
            case "P0325":
                detail = "Knock sensor (KS) 1 , bank 1 -circuit malfunction";
                break;
            case "P0326":
                detail = "Knock sensor (KS) 1 , bank 1 -range/performance problem";
                break;
            case "P0327":
                detail = "Knock sensor (KS) 1, bank 1 -low input";
                break;
            case "P0328":
                detail = "Knock sensor (KS) 1, bank 1 -high input";
                break;
            case "P0329":
                detail = "Knock sensor (KS) 1, bank 1 -circuit intermittent";
                break;
            // The hex letters A-F in the fourth and fifth characters must be upper case here;
            // "P032a" does not match this label.
            case "P032A" :
                detail = "Knock Sensor 3 Circuit";
                break;
            case "P032B" :
                detail = "Knock Sensor 3 Circuit Range/Performance";
                break;
            case "P032C" :
                detail = "Knock Sensor 3 Circuit Low";
                break;
            case "P032D" :
                detail = "Knock Sensor 3 Circuit High";
                break;
            case "P032E" :
                detail = "Knock Sensor 3 Circuit Intermittent";
                break;
            case "P032F" :
                // Codes that the standard reserves still get a label, so a reserved code shows the
                // text "ISO/SAE Reserved" rather than an empty string; callers can tell reserved
                // codes apart from codes missing from the table.
                detail = "ISO/SAE Reserved";
                break;
            case "P0330":
                detail = "Knock sensor (KS) 2, bank 2 -circuit malfunction";
                break;
            case "P0331":
                detail = "Knock sensor (KS) 2, bank 2 -range/performance problem";
                break;
            case "P0332":
                detail = "Knock sensor (KS) 2, bank 2 -low input";
                break;
            case "P0333":
                detail = "Knock sensor (KS) 2, bank 2 -high input";
                break;
            case "P0334":
                detail = "Knock sensor (KS) 2, bank 2 -circuit intermittent";
                break;
            case "P0335":
                detail = "Crankshaft position (CKP) sensor -circuit malfunction";
                break;
            case "P0336":
                detail = "Crankshaft position (CKP) sensor -range/performance problem";
                break;
            case "P0337":
                detail = "Crankshaft position (CKP) sensor -low input";
                break;
            case "P0338":
                detail = "Crankshaft position (CKP) sensor -high input";
                break;
            case "P0339":
                detail = "Crankshaft position (CKP) sensor -circuit intermittent";
                break;
            case "P033A" :
                detail = "Knock Sensor 4 Circuit";
                break;
            case "P033B" :
                detail = "Knock Sensor 4 Circuit Range/Performance";
                break;
            case "P033C" :
                detail = "Knock Sensor 4 Circuit Low";
                break;
            case "P033D" :
                detail = "Knock Sensor 4 Circuit High";
                break;
            case "P033E" :
                detail = "Knock Sensor 4 Circuit Intermittent";
                break;
            case "P033F" :
                detail = "ISO/SAE Reserved";
                break;
            case "P0340":
                detail = "Camshaft position (CMP) sensor A, bank 1 circuit malfunction";
                break;
            case "P0341":
                detail = "Camshaft position (CMP) sensor A, bank 1 range/performance problem";
                break;
            case "P0342":
                detail = "Camshaft position (CMP) sensor A, bank 1 -low input";
                break;
            case "P0343":
                detail = "Camshaft position (CMP) sensor A, bank 1 -high input";
                break;
            case "P0344":
                detail = "Camshaft position (CMP) sensor A, bank 1 circuit intermittent";
                break;
            case "P0345":
                detail = "Camshaft position (CMP) sensor A, bank 2 circuit malfunction";
                break;
            case "P0346":
                detail = "Camshaft position (CMP) sensor A, bank 2 range/performance problem";
                break;
            case "P0347":
                detail = "Camshaft position (CMP) sensor A, bank 2 -low input";
                break;
            case "P0348":
                detail = "Camshaft position (CMP) sensor A, bank 2 -high input";
                break;
            case "P0349":
                detail = "Camshaft position (CMP) sensor A, bank 2 circuit intermittent";
                break;
            // The whole P034A-P034F run is reserved; each letter needs its own label because the
            // switch compares whole strings and has no range matching.
            case "P034A":
                detail = "ISO/SAE Reserved";
                break;
            case "P034B":
                detail = "ISO/SAE Reserved";
                break;
            case "P034C":
                detail = "ISO/SAE Reserved";
                break;
            case "P034D":
                detail = "ISO/SAE Reserved";
                break;
            case "P034E":
                detail = "ISO/SAE Reserved";
                break;
            case "P034F":
                detail = "ISO/SAE Reserved";
                break;
            case "P0350":
                detail = "Ignition coil, primary/secondary -circuit malfunction";
                break;
            case "P0351":
                detail = "Ignition coil A, primary/secondary -circuit malfunction";
                break;
            case "P0352":
                detail = "Ignition coil B, primary/secondary -circuit malfunction";
                break;
            case "P0353":
                detail = "Ignition coil C, primary/secondary -circuit malfunction";
                break;
            case "P0354":
                detail = "Ignition coil D, primary/secondary -circuit malfunction";
                break;
            case "P0355":
                detail = "Ignition coil E, primary/secondary -circuit malfunction";
                break;
            case "P0356":
                detail = "Ignition coil F, primary/secondary -circuit malfunction";
                break;
            case "P0357":
                detail = "Ignition coil G, primary/secondary -circuit malfunction";
                break;
            case "P0358":
                detail = "Ignition coil H, primary/secondary -circuit malfunction";
                break;
            case "P0359":
                detail = "Ignition coil I, primary/secondary -circuit malfunction";
                break;
            case "P035A" :
                detail = "ISO/SAE Reserved";
                break;
            case "P035B" :
                detail = "ISO/SAE Reserved";
                break;
            case "P035C" :
                detail = "ISO/SAE Reserved";
                break;
            case "P035D" :
                detail = "ISO/SAE Reserved";
                break;
            case "P035E" :
                detail = "ISO/SAE Reserved";
                break;
            case "P035F" :
                detail = "ISO/SAE Reserved";
                break;
            case "P0360" :
                detail = "Ignition coil J, primary/secondary -circuit malfunction";
                break;
            case "P0361" :
                detail = "Ignition coil K, primary/secondary -circuit malfunction";
                break;
            case "P0362" :
                detail = "Ignition coil L, primary/secondary -circuit malfunction";
                break;
            case "P0363" :
                // This code does not follow the ignition-coil pattern of P0360-P0362, so a change
                // made by counting along the coil letters would wrongly relabel it.
                detail = "Misfire detected -fueling disabled";
                break;
            case "P0364" :
                // Written as plain "Reserved" rather than "ISO/SAE Reserved"; code that tests the
                // returned text for reserved codes has to accept both spellings.
                detail = "Reserved";
                break;
            case "P0365" :
                detail = "Camshaft position (CMP) sensor B, bank 1 circuit malfunction";
                break;
            case "P0366" :
                detail = "Camshaft position (CMP) sensor B, bank 1 circuit range/performance";
                break;
            case "P0367" :
                detail = "Camshaft position (CMP) sensor B, bank 1 circuit low input";
                break;
            case "P0368" :
                detail = "Camshaft position (CMP) sensor B, bank 1 circuit high input";
                break;
            case "P0369" :
                detail = "Camshaft position (CMP) sensor B, bank 1 circuit intermittent";
                break;
            case "P036A" :
                detail = "ISO/SAE Reserved";
                break;
            case "P036B" :
                detail = "ISO/SAE Reserved";
                break;
            case "P036C" :
                detail = "ISO/SAE Reserved";
                break;
            case "P036D" :
                detail = "ISO/SAE Reserved";
                break;
            case "P036E" :
                detail = "ISO/SAE Reserved";
                break;
            case "P036F" :
                detail = "ISO/SAE Reserved";
                break;
            case "P0370" :
                detail = "Timing reference, high resolution signal A -malfunction";
                break;
            case "P0371" :
                detail = "Timing reference, high resolution signal A -too many pulses";
                break;
            case "P0372" :
                detail = "Timing reference, high resolution signal A -too few pulses";
                break;
            case "P0373" :
                detail = "Timing reference, high resolution signal A -intermittent erratic pulses";
                break;
            case "P0374" :
                detail = "Timing reference, high resolution signal A -no pulses";
                break;
            case "P0375" :
                detail = "Timing reference, high resolution signal B -malfunction";
                break;
            case "P0376" :
                detail = "Timing reference. high resolution signal B -too many pulses";
                break;
            case "P0377" :
                detail = "Timing reference, high resolution signal B -too few pulses";
                break;
            case "P0378" :
                detail = "Timing reference, high resolution signal B -intermittent erratic pulses";
                break;
            case "P0379" :
                detail = "Timing reference, high resolution signal B -no pulses";
                break;
            case "P037A" :
                detail = "ISO/SAE Reserved";
                break;
            case "P037B" :
                detail = "ISO/SAE Reserved";
                break;
            case "P037C" :
                detail = "ISO/SAE Reserved";
                break;
            case "P037D" :
                // Glow plug sense codes take up P037D-P037F, while P037A-P037C before them stay
                // reserved, so this hex row is mixed.
                detail = "Glow Plug Sense Circuit";
                break;
            case "P037E" :
                detail = "Glow Plug Sense Circuit Low";
                break;
            case "P037F" :
                detail = "Glow Plug Sense Circuit High";
                break;
            case "P0380" :
                detail = "Glow plugs, Heater circuit A -malfunction";
                break;
            case "P0381" :
                detail = "Glow Plug, Heater Indicator Circuit Malfunction";
                break;
            case "P0382" :
                detail = "Glow plugs, Heater circuit B -malfunction";
                break;
            case "P0383" :
                detail = "Glow plug control module -circuit low";
                break;
            case "P0384" :
                detail = "Glow plug control module -circuit high";
                break;
            case "P0385" :
                detail = "Crankshaft position (CKP) sensor B -circuit malfunction";
                break;
            case "P0386" :
                detail = "Crankshaft position (CKP) sensor B -range/performance problem";
                break;
            case "P0387" :
                detail = "Crankshaft position (CKP) sensor B -low input";
                break;
            case "P0388" :
                detail = "Crankshaft position (CKP) sensor B -high input";
                break;
            case "P0389" :
                detail = "Crankshaft position (CKP) sensor B -circuit intermittent";
                break;
            case "P038A" :
                detail = "ISO/SAE Reserved";
                break;
            case "P038B" :
                detail = "ISO/SAE Reserved";
                break;
            case "P038C" :
                detail = "ISO/SAE Reserved";
                break;
            case "P038D" :
                detail = "ISO/SAE Reserved";
                break;
            case "P038E" :
                detail = "ISO/SAE Reserved";
                break;
            case "P038F" :
                detail = "ISO/SAE Reserved";
                break;
            case "P0390" :
                detail = "Camshaft position (CMP) sensor B, bank 2 circuit malfunction";
                break;
            case "P0391" :
                detail = "Camshaft position (CMP) sensor B, bank 2 circuit range/performance";
                break;
            case "P0392" :
                detail = "Camshaft position (CMP) sensor B, bank 2 circuit low input";
                break;
            case "P0393" :
                detail = "Camshaft position (CMP) sensor B, bank 2 circuit high input";
                break;
            case "P0394" :
                detail = "Camshaft position (CMP) sensor B, bank 2circuit intermittent";
                break;
            // The P0300-P031F block sits at the end of the switch; a search that assumes numeric
            // order stops too early and may add a duplicate label that fails to compile.
            case "P0300" :
                detail = "Random/multiple cylinder(s) -misfire detected";
                break;
            case "P0301" :
                detail = "Cylinder 1 -misfire detected";
                break;
            case "P0302" :
                detail = "Cylinder 2 -misfire detected";
                break;
            case "P0303" :
                detail = "Cylinder 3 -misfire detected";
                break;
            case "P0304" :
                detail = "Cylinder 4 -misfire detected";
                break;
            case "P0305" :
                detail = "Cylinder 5 -misfire detected";
                break;
            case "P0306" :
                detail = "Cylinder 6 -misfire detected";
                break;
            case "P0307" :
                detail = "Cylinder 7 -misfire detected";
                break;
            case "P0308" :
                detail = "Cylinder 8 -misfire detected";
                break;
            case "P0309" :
                detail = "Cylinder 9 -misfire detected";
                break;
            // P030A-P030F are reserved, so cylinders 10-12 appear as the decimal-looking codes
            // P0310-P0312 and not as hex suffixes after P0309.
            case "P030A" :
                detail = "ISO/SAE Reserved";
                break;
            case "P030B" :
                detail = "ISO/SAE Reserved";
                break;
            case "P030C" :
                detail = "ISO/SAE Reserved";
                break;
            case "P030D" :
                detail = "ISO/SAE Reserved";
                break;
            case "P030E" :
                detail = "ISO/SAE Reserved";
                break;
            case "P030F" :
                detail = "ISO/SAE Reserved";
                break;
            // Cylinder numbers go past 9 only through P0310-P0312; no code in this table reports a
            // cylinder above 12.
            case "P0310" :
                detail = "Cylinder 10 -misfire detected";
                break;
            case "P0311" :
                detail = "Cylinder 11 -misfire detected";
                break;
            case "P0312" :
                detail = "Cylinder 12 -misfire detected";
                break;
            case "P0313" :
                detail = "Misfire detected -low fuel level";
                break;
            case "P0314" :
                detail = "Single cylinder misfire -cylinder not specified";
                break;
            case "P0315" :
                detail = "Crankshaft position system -variation not learned";
                break;
            case "P0316" :
                // "1000 revolutions" is part of the code's description text and is not a setting
                // read anywhere in this method.
                detail = "Misfire detected during start -up -first 1000 revolutions";
                break;
            case "P0317" :
                detail = "Rough road hardware not present";
                break;
            case "P0318" :
                detail = "Rough road sensor signal A -circuit malfunction";
                break;
            case "P0319" :
                detail = "Rough road sensor signal B -circuit malfunction";
                break;
            case "P031A" :
                detail = "ISO/SAE Reserved";
                break;
            case "P031B" :
                detail = "ISO/SAE Reserved";
                break;
            case "P031C" :
                detail = "ISO/SAE Reserved";
                break;
            case "P031D" :
                detail = "ISO/SAE Reserved";
                break;
            case "P031E" :
                detail = "ISO/SAE Reserved";
                break;
            case "P031F" :
                detail = "ISO/SAE Reserved";
                break;

        }
        // Returns the matched description, or the empty string from the start of the method when
        // no label matched.
        return detail;

    }

}
