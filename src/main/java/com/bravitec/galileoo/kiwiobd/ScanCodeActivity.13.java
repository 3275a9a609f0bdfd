package com.bravitec.galileoo.kiwiobd;

import android.support.v7.app.AppCompatActivity;

public class ScanCodeActivity extends AppCompatActivity {
	/**
	 * Maps a P09xx diagnostic code string to its matching description text.
	 * Returns an empty string for codes that are not listed.
	 */
	public String checkCorrespondingDetailP09(String code) {
		// Starts as an empty string, not null, so any code without a case label returns "" and
		// callers can test isEmpty() instead of checking for null.
		String correspondingDetail = new String();
		// A null code throws NullPointerException here, because switching on a String calls
		// hashCode() on it. Matching is exact and case-sensitive, so "p0900" or " P0900" falls
		// through to the empty result.
		switch (code) {
			case "P0900":
				correspondingDetail = "Clutch actuator -circuit open";
				break;
			case "P0901":
				correspondingDetail = "Clutch actuator -circuit range/performance";
				break;
			case "P0902":
				correspondingDetail = "Clutch actuator -circuit low";
				break;
			case "P0903":
				correspondingDetail = "Clutch actuator -circuit high";
				break;
			case "P0904":
				correspondingDetail = "Transmission gate select position circuit -malfunction";
				break;
			case "P0905":
				correspondingDetail = "Transmission gate select position circuit range/performance";
				break;
			case "P0906":
				correspondingDetail = "Transmission gate select position circuit -low";
				break;
			case "P0907":
				correspondingDetail = "Transmission gate select position circuit -high";
				break;
			case "P0908":
				correspondingDetail = "Transmission gate select position circuit -intermittent circuit malfunction";
				break;
			case "P0909":
				correspondingDetail = "Transmission gate select control error";
				break;
			// These labels share one body by falling through to it. Only the letter-suffixed slots
			// A-F in the 0x-8x rows are grouped here. Slots 92A-92D and 99A-99F have their own
			// text further down, so moving them into this group would overwrite that text with the
			// reserved label.
			case "P090A":
			case "P090B":
			case "P090C":
			case "P090D":
			case "P090E":
			case "P090F":
			case "P091A":
			case "P091B":
			case "P091C":
			case "P091D":
			case "P091E":
			case "P091F":
			case "P092E":
			case "P092F":
			case "P093A":
			case "P093B":
			case "P093C":
			case "P093D":
			case "P093E":
			case "P093F":
			case "P094A":
			case "P094B":
			case "P094C":
			case "P094D":
			case "P094E":
			case "P094F":
			case "P095A":
			case "P095B":
			case "P095C":
			case "P095D":
			case "P095E":
			case "P095F":
			case "P096A":
			case "P096B":
			case "P096C":
			case "P096D":
			case "P096E":
			case "P096F":
			case "P097A":
			case "P097B":
			case "P097C":
			case "P097D":
			case "P097E":
			case "P097F":
			case "P098A":
			case "P098B":
			case "P098C":
			case "P098D":
			case "P098E":
			case "P098F":
				// Reserved codes return this fixed text, never "". Callers cannot tell a reserved
				// code from an unknown one by checking for emptiness alone.
				correspondingDetail = "ISO/SAE Reserved";
				break;
			// Case labels do not need to be in numeric order. Each label has to be unique across
			// the whole switch, or the file will not compile. Check this before adding a code that
			// may already be in the reserved group above.
			case "P0910":
				correspondingDetail = "Transmission gate select actuator -circuit open";
				break;
			case "P0911":
				correspondingDetail = "Transmission gate select actuator -circuit range/ performance";
				break;
			case "P0912":
				correspondingDetail = "Transmission gate select actuator -circuit low";
				break;
			case "P0913":
				correspondingDetail = "Transmission gate select actuator -circuit high";
				break;
			case "P0914":
				correspondingDetail = "Gear shift position circuit -malfunction";
				break;
			case "P0915":
				correspondingDetail = "Gear shift position circuit -range/performance";
				break;
			case "P0916":
				correspondingDetail = "Gear shift position circuit -low";
				break;
			case "P0917":
				correspondingDetail = "Gear shift position circuit -high";
				break;
			case "P0918":
				correspondingDetail = "Gear shift position circuit -intermittent malfunction";
				break;
			case "P0919":
				correspondingDetail = "Gear shift position control -error";
				break;
			case "P0920":
				correspondingDetail = "Gear shift forward actuator -circuit open";
				break;
			case "P0921":
				correspondingDetail = "Gear shift forward actuator -circuit range/performance";
				break;
			case "P0922":
				correspondingDetail = "Gear shift forward actuator -circuit low";
				break;
			case "P0923":
				correspondingDetail = "Gear shift forward actuator -circuit high";
				break;
			case "P0924":
				correspondingDetail = "Gear shift reverse actuator -circuit open";
				break;
			case "P0925":
				correspondingDetail = "Gear shift reverse actuator -circuit range/performance";
				break;
			case "P0926":
				correspondingDetail = "Gear shift reverse actuator -circuit low";
				break;
			case "P0927":
				correspondingDetail = "Gear shift reverse actuator -circuit high";
				break;
			case "P0928":
				correspondingDetail = "Gear Shift Lock Solenoid/Actuator Control Circuit \"A\" Open";
				break;
			case "P0929":
				correspondingDetail = "Gear Shift Lock Solenoid/Actuator Control Circuit \"A\" Range/Performance";
				break;
			// The last digit can be a hex letter, so "P092A" is a separate key from "P0920".
			// Because the match is on the whole string, it never falls back to a nearby numeric
			// code.
			case "P092A":
				correspondingDetail = "Gear Shift Lock Solenoid/Actuator Control Circuit \"B\"/Open";
				break;
			case "P092B":
				correspondingDetail = "Gear Shift Lock Solenoid/Actuator Control Circuit \"B\" Range/Performance";
				break;
			case "P092C":
				correspondingDetail = "Gear Shift Lock Solenoid/Actuator Control Circuit \"B\" Low";
				break;
			case "P092D":
				correspondingDetail = "Gear Shift Lock Solenoid/Actuator Control Circuit \"B\" High";
				break;
			case "P0930":
				correspondingDetail = "Gear shift lock solenoid -circuit low";
				break;
			case "P0931":
				correspondingDetail = "Gear shift lock solenoid -circuit high";
				break;
			case "P0932":
				correspondingDetail = "Hydraulic pressure sensor -circuit malfunction";
				break;
			case "P0933":
				correspondingDetail = "Hydraulic pressure sensor -range/performance";
				break;
			case "P0934":
				correspondingDetail = "Hydraulic pressure sensor -circuit low input";
				break;
			case "P0935":
				correspondingDetail = "Hydraulic pressure sensor -circuit high input";
				break;
			case "P0936":
				correspondingDetail = "Hydraulic pressure sensor -circuit intermittent";
				break;
			case "P0937":
				correspondingDetail = "Hydraulic oil temperature sensor -circuit malfunction";
				break;
			case "P0938":
				correspondingDetail = "Hydraulic oil temperature sensor -range/performance";
				break;
			case "P0939":
				correspondingDetail = "Hydraulic oil temperature sensor -circuit low input";
				break;
			case "P0940":
				correspondingDetail = "Hydraulic oil temperature sensor -circuit high input";
				break;
			case "P0941":
				correspondingDetail = "Hydraulic oil temperature sensor -circuit intermittent";
				break;
			case "P0942":
				correspondingDetail = "Hydraulic pressure unit";
				break;
			case "P0943":
				correspondingDetail = "Hydraulic pressure unit -cycling period too short";
				break;
			case "P0944":
				correspondingDetail = "Hydraulic pressure unit -loss of pressure";
				break;
			case "P0945":
				// The doubled dash is part of the returned text, and callers get it exactly as
				// written.
				correspondingDetail = "Hydraulic pump relay - -circuit open";
				break;
			case "P0946":
				correspondingDetail = "Hydraulic pump relay -circuit range/performance";
				break;
			case "P0947":
				correspondingDetail = "Hydraulic pump relay -circuit low";
				break;
			case "P0948":
				correspondingDetail = "Hydraulic pump relay -circuit high";
				break;
			case "P0949":
				// This text has no "(ASM)" marker, unlike the neighbouring ASM entries. Any caller
				// that matches on substrings of the description will see that difference.
				correspondingDetail = "Auto Shift Manual Adaptive Learning Not Complete";
				break;
			case "P0950":
				correspondingDetail = "Auto Shift Manual (ASM) control circuit";
				break;
			case "P0951":
				correspondingDetail = "Auto Shift Manual (ASM) control circuit -range/performance";
				break;
			case "P0952":
				correspondingDetail = "Auto Shift Manual (ASM) control circuit -low";
				break;
			case "P0953":
				correspondingDetail = "Auto Shift Manual (ASM) control circuit -high";
				break;
			case "P0954":
				correspondingDetail = "Auto Shift Manual (ASM) -intermittent circuit malfunction";
				break;
			case "P0955":
				correspondingDetail = "Auto Shift Manual (ASM) mode circuit -malfunction";
				break;
			case "P0956":
				correspondingDetail = "Auto Shift Manual (ASM) mode circuit -range/performance";
				break;
			case "P0957":
				correspondingDetail = "Auto Shift Manual (ASM) mode circuit -low";
				break;
			case "P0958":
				correspondingDetail = "Auto Shift Manual (ASM) mode circuit -high";
				break;
			case "P0959":
				correspondingDetail = "Auto Shift Manual (ASM) mode circuit -intermittent circuit malfunction";
				break;
			case "P0960":
				// Solenoids A, B and C each take four consecutive codes: open, range/performance,
				// low, high. Example: C starts at P0968, so its high code is P0968 + 3 = P0971.
				correspondingDetail = "Pressure control (PC) solenoid A -control circuit open";
				break;
			case "P0961":
				correspondingDetail = "Pressure control (PC) solenoid A -control circuit range/performance";
				break;
			case "P0962":
				correspondingDetail = "Pressure control (PC) solenoid A -control circuit low";
				break;
			case "P0963":
				correspondingDetail = "Pressure control (PC) solenoid A -control circuit high";
				break;
			case "P0964":
				correspondingDetail = "Pressure control (PC) solenoid B -control circuit open";
				break;
			case "P0965":
				correspondingDetail = "Pressure control (PC) solenoid B -control circuit range/performance";
				break;
			case "P0966":
				correspondingDetail = "Pressure control (PC) solenoid B -control circuit low";
				break;
			case "P0967":
				correspondingDetail = "Pressure control (PC) solenoid B -control circuit high";
				break;
			case "P0968":
				correspondingDetail = "Pressure control (PC) solenoid C -control circuit open";
				break;
			case "P0969":
				correspondingDetail = "Pressure control (PC) solenoid C -control circuit range/ performance";
				break;
			case "P0970":
				correspondingDetail = "Pressure control (PC) solenoid C -control circuit low";
				break;
			case "P0971":
				correspondingDetail = "Pressure control (PC) solenoid C -control circuit high";
				break;
			case "P0972":
				// Shift solenoids A-F each take three consecutive codes: range/performance, low,
				// high. Example: B starts at P0975, so its high code is P0977. F starts at P0997,
				// which is why G and H continue in the 99A-99F hex slots instead of decimal.
				correspondingDetail = "Shift solenoid (SS) A -control circuit range/performance";
				break;
			case "P0973":
				correspondingDetail = "Shift solenoid (SS) A -control circuit low";
				break;
			case "P0974":
				correspondingDetail = "Shift solenoid (SS) A -control circuit high";
				break;
			case "P0975":
				correspondingDetail = "Shift solenoid (SS) B -control circuit range/performance";
				break;
			case "P0976":
				correspondingDetail = "Shift solenoid (SS) B -control circuit low";
				break;
			case "P0977":
				correspondingDetail = "Shift solenoid (SS) B -control circuit high";
				break;
			case "P0978":
				correspondingDetail = "Shift solenoid (SS) C -control circuit range/performance";
				break;
			case "P0979":
				correspondingDetail = "Shift solenoid (SS) C -control circuit low";
				break;
			case "P0980":
				correspondingDetail = "Shift solenoid (SS) C -control circuit high";
				break;
			case "P0981":
				correspondingDetail = "Shift solenoid (SS) D -control circuit range/performance";
				break;
			case "P0982":
				correspondingDetail = "Shift solenoid (SS) D -control circuit low";
				break;
			case "P0983":
				correspondingDetail = "Shift solenoid (SS) D -control circuit high";
				break;
			case "P0984":
				correspondingDetail = "Shift solenoid (SS) E -control circuit range/performance";
				break;
			case "P0985":
				correspondingDetail = "Shift solenoid (SS) E -control circuit low";
				break;
			case "P0986":
				correspondingDetail = "Shift solenoid (SS) E -control circuit high";
				break;
			case "P0987":
				// Sensors E and F each take five consecutive codes, ending with intermittent.
				// Example: E runs from P0987 to P0991, and F from P0992 to P0996.
				correspondingDetail = "Transmission fluid pressure (TFP) sensor E circuit malfunction";
				break;
			case "P0988":
				correspondingDetail = "Transmission fluid pressure (TFP) sensor E -circuit range/performance";
				break;
			case "P0989":
				correspondingDetail = "Transmission fluid pressure (TFP) sensor E -circuit low";
				break;
			case "P0990":
				correspondingDetail = "Transmission fluid pressure (TFP) sensor E -circuit high";
				break;
			case "P0991":
				correspondingDetail = "Transmission fluid pressure (TFP) sensor E -circuit intermittent";
				break;
			case "P0992":
				correspondingDetail = "Transmission fluid pressure (TFP) sensor F -circuit malfunction";
				break;
			case "P0993":
				correspondingDetail = "Transmission fluid pressure (TFP) sensor F circuit range/performance";
				break;
			case "P0994":
				correspondingDetail = "Transmission fluid pressure (TFP) sensor F -circuit low";
				break;
			case "P0995":
				correspondingDetail = "Transmission fluid pressure (TFP) sensor F -circuit high";
				break;
			case "P0996":
				correspondingDetail = "Transmission fluid pressure (TFP) sensor F circuit intermittent";
				break;
			case "P0997":
				correspondingDetail = "Shift solenoid (SS) F -control circuit range/performance";
				break;
			case "P0998":
				correspondingDetail = "Shift solenoid (SS) F -control circuit low";
				break;
			case "P0999":
				correspondingDetail = "Shift solenoid (SS) F -control circuit high";
				break;
			case "P099A":
				correspondingDetail = "Shift Solenoid \"G\" Control Circuit Range/Performance";
				break;
			case "P099B":
				correspondingDetail = "Shift Solenoid \"G\" Control Circuit Low";
				break;
			case "P099C":
				correspondingDetail = "Shift Solenoid \"G\" Control Circuit High";
				break;
			case "P099D":
				correspondingDetail = "Shift Solenoid \"H\" Control Circuit Range/Performance";
				break;
			case "P099E":
				correspondingDetail = "Shift Solenoid \"H\" Control Circuit Low";
				break;
			case "P099F":
				correspondingDetail = "Shift Solenoid \"H\" Control Circuit High";
				break;
		}
		// There is always exactly one return point. A non-null input never throws, and at most one
		// case assigns the result, because every case body ends in a break.
		return correspondingDetail;
	}
}
