/*
 * Stand-in for the Kiwi OBD adapter, a device that these machines lack. It answers each command the
 * app sends as an ELM327-style adapter (and, as a Kiwi 4, the Kiwi 4 commands), computing every
 * reply from its own state, which a caller can set. The links in this package carry it to the app
 * over Robolectric's Bluetooth shadows: GATT for a Kiwi 4 or Kiwi 3, an RFCOMM socket for a Kiwi 2+.
 */
package standin;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class KiwiAdapter {
    public static final String KIWI4 = "Kiwi 4";
    public static final String KIWI3 = "Kiwi 3";
    public static final String KIWI2PLUS = "Kiwi 2+";

    /** ELM327 protocol numbers 1 to 9 and the names that "atdp" reports for them. */
    static final String[] PROTOCOL_NAMES = {"", "SAE J1850 PWM", "SAE J1850 VPW", "ISO 9141-2",
            "ISO 14230-4 (KWP 5BAUD)", "ISO 14230-4 (KWP FAST)", "ISO 15765-4 (CAN 11/500)",
            "ISO 15765-4 (CAN 29/500)", "ISO 15765-4 (CAN 11/250)", "ISO 15765-4 (CAN 29/250)"};
    static final String CONFIGURATION_BANNER = "CONFIGURATION MODE";
    static final int MAX_UNLOCK_ATTEMPTS = 3;
    static final long LOCKOUT_MILLIS = 5 * 60 * 1000;
    /** The Kiwi 4 vehicle parameters: name, lowest and highest value that "set <name> N" takes. */
    static final Object[][] PARAMETERS = {{"unitmeas", 0, 1}, {"vehiclelbs", 0, 99999},
            {"fuelpricegal", 0, 9999}, {"fueleffunit", 0, 2}, {"fueltankgal", 0, 999}, {"fueltype", 0, 6},
            {"fuelcompfactor", 1, 254}, {"vehspeedfactor", 1, 254}};

    private final String model;

    // The vehicle behind the adapter
    private final Map<Integer, Double> values = new TreeMap<>();
    private final Set<Integer> unsupported = new HashSet<>();
    private List<String> storedCodes = new ArrayList<>();
    private List<String> pendingCodes = new ArrayList<>();
    private List<String> permanentCodes = new ArrayList<>();
    private int protocol = 6;
    private int requestedProtocol = 0;
    private double longitudinalAccelG, lateralAccelG;

    // The Kiwi 4: settings in use and the ones saved with "save", which a reboot reloads
    private Map<String, String> settings = defaultSettings();
    private Map<String, String> saved = defaultSettings();
    private boolean configured, configurationMode, unlocked, tempSmartphoneMode;
    private boolean gravityLearned, forwardAccelLearned;
    private int failedUnlocks;
    private long lockedOutUntil;
    private int[] clockFields = {0, 1, 1, 0, 0};
    private long clockSetAt = System.currentTimeMillis();

    /**
     * A factory-fresh adapter on a car cruising at 60 km/h (CAN 11/500, no trouble codes). No
     * default reply carries another request's echo in its bytes: the screens route by substring.
     */
    public KiwiAdapter(String model) {
        this.model = model;
        setValue(0x03, 2);
        setEngineLoadPercent(35);
        setCoolantTempC(90);
        setValue(0x06, 1.6);
        setValue(0x07, 3.1);
        setValue(0x08, 0.8);
        setValue(0x09, 2.3);
        setValue(0x0A, 300);
        setMapKpa(45);
        setRpm(1800);
        setSpeedKmh(60);
        setValue(0x0E, 12);
        setIntakeTempC(30);
        setMafGramsPerSecond(12.5);
        setThrottlePercent(18);
        setValue(0x14, 0.45);
        setValue(0x15, 0.70);
        setValue(0x18, 0.45);
        setValue(0x19, 0.70);
        setFuelLevelPercent(65);
        setBaroKpa(101);
        setValue(0x3C, 450);
        setValue(0x3D, 450);
        setValue(0x3E, 380);
        setValue(0x3F, 380);
        setModuleVoltage(14.2);
        setValue(0x43, 30);
    }

    /**
     * Answers one command as the app sends it, without its trailing CR or LF: the whole reply text,
     * ending with the prompt ">". The ELM side echoes the command and ends each line with CR, then
     * a blank line and the prompt; the Kiwi 4's configuration console (after "$") echoes too and
     * ends its lines with CR LF.
     */
    public synchronized String reply(String command) {
        String line = command.trim();
        if (KIWI4.equals(model)) {
            if (configurationMode) {
                return command + "\r\n" + configurationCommand(line) + "\r\n>";
            }
            if (line.equals("$")) {
                configurationMode = true;
                return command + "\r\n" + CONFIGURATION_BANNER + "\r\n>";
            }
            if (line.equals("#")) {
                // Read by the Kiwi 4 itself, not the ELM interpreter: no echo (MultigaugeActivity3
                // takes the fields from index 6 of the buffer)
                return accelerometerLine() + "\r\r>";
            }
        }
        return command + "\r" + elmCommand(line) + "\r\r>";
    }

    // ---- ELM327 side: AT commands and OBD requests ----

    private String elmCommand(String line) {
        String compact = line.replace(" ", "").toUpperCase(Locale.US);
        if (compact.startsWith("AT")) {
            return atCommand(compact.substring(2), line);
        }
        // An empty line gets "?" here, while an ELM327 repeats its last command. An odd digit
        // count also gets "?", while an ELM327 takes a last single digit as the number of replies
        // to wait for.
        if (compact.isEmpty() || compact.length() % 2 != 0 || !compact.matches("[0-9A-F]+")) {
            return "?";
        }
        if (!smartphoneMode() || (requestedProtocol != 0 && requestedProtocol != protocol)) {
            return "NO DATA";
        }
        int mode = Integer.parseInt(compact.substring(0, 2), 16);
        switch (mode) {
            case 0x01:
                // Only the first PID is answered; over CAN a vehicle answers up to six PIDs asked
                // in one mode 01 request.
                return compact.length() >= 4 ? currentData(Integer.parseInt(compact.substring(2, 4), 16)) : "?";
            case 0x03:
                return troubleCodes(0x43, storedCodes);
            case 0x07:
                return troubleCodes(0x47, pendingCodes);
            case 0x0A:
                return troubleCodes(0x4A, permanentCodes);
            case 0x04:
                // Clears stored and pending codes (and so the freeze frame); permanent codes stay
                // until the ECU itself sees the fault gone, as OBD-II requires
                storedCodes.clear();
                pendingCodes.clear();
                return "44";
            default:
                // Mode 02 without a PID and frame, and the modes the app never uses
                return "NO DATA";
        }
    }

    private String atCommand(String at, String line) {
        if (at.equals("Z")) {
            return "\r" + (KIWI4.equals(model) ? "ELM327 V2.1" : "ELM327 V1.3");
        }
        if (at.equals("DP")) {
            // This names the vehicle's protocol even after SPn chose another, while an ELM327
            // names the protocol it was set to.
            return (requestedProtocol == 0 ? "AUTO, " : "") + PROTOCOL_NAMES[protocol];
        }
        // Only SP0 to SP9 are taken. An ELM327 also takes SPA to SPC and the SPAh form (automatic,
        // trying h first), which get "?" here.
        if (at.matches("SP[0-9]")) {
            requestedProtocol = at.charAt(2) - '0';
            // The Kiwi 4 confirms its settings by naming them ("save done", "exit done"), and the
            // home screen waits for "at sp 0 OK" (MainActivity)
            return KIWI4.equals(model) ? line + " OK" : "OK";
        }
        // Any other AT command (ATE0, ATS0, ATH1, ATL1...) gets "?" and changes nothing. An ELM327
        // answers OK and changes its echo, spaces, headers or line ends to match.
        return "?";
    }

    private String currentData(int pid) {
        // PID 00, 20, 40... get NO DATA here, or a single byte if set with setValue. An OBD-II
        // vehicle answers 01 00 with four bytes marking the PIDs it supports.
        if (!values.containsKey(pid) || unsupported.contains(pid)) {
            return "NO DATA";
        }
        double v = values.get(pid);
        switch (pid) {
            case 0x03:
                return hexLine(0x41, pid, (int) v, 0);
            case 0x04: case 0x11: case 0x2F:
                return hexLine(0x41, pid, oneByte(v * 255 / 100));
            case 0x05: case 0x0F:
                return hexLine(0x41, pid, oneByte(v + 40));
            case 0x06: case 0x07: case 0x08: case 0x09:
                return hexLine(0x41, pid, oneByte(v * 128 / 100 + 128));
            case 0x0A:
                return hexLine(0x41, pid, oneByte(v / 3));
            case 0x0C:
                return twoBytes(pid, v * 4);
            case 0x0E:
                return hexLine(0x41, pid, oneByte((v + 64) * 2));
            case 0x10:
                return twoBytes(pid, v * 100);
            case 0x14: case 0x15: case 0x18: case 0x19:
                // Oxygen sensor voltage; B = FF: the sensor is not used for trim
                return hexLine(0x41, pid, oneByte(v * 200), 0xFF);
            case 0x3C: case 0x3D: case 0x3E: case 0x3F:
                return twoBytes(pid, (v + 40) * 10);
            case 0x42:
                return twoBytes(pid, v * 1000);
            case 0x43:
                return twoBytes(pid, v * 255 / 100);
            default:
                // 0B, 0D, 33 and any other PID set with setValue: one byte, the value itself
                return hexLine(0x41, pid, oneByte(v));
        }
    }

    /**
     * Mode 03, 07 or 0A. Non-CAN: one line of three codes per frame, padded with 0000. CAN: the
     * response byte, the count and the codes, on one line if they fit a single frame, else the ELM's
     * multi-frame form: the byte count, then "0:" with six bytes and "1:", "2:"... with seven each.
     */
    private String troubleCodes(int response, List<String> codes) {
        List<Integer> bytes = new ArrayList<>();
        for (String code : codes) {
            int value = encodeCode(code);
            bytes.add(value >> 8);
            bytes.add(value & 0xFF);
        }
        List<String> lines = new ArrayList<>();
        if (!isCan()) {
            do {
                int[] frame = {response, 0, 0, 0, 0, 0, 0};
                for (int i = 0; i < 6 && !bytes.isEmpty(); i++) {
                    frame[i + 1] = bytes.remove(0);
                }
                lines.add(hexLine(frame));
            } while (!bytes.isEmpty());
            return String.join("\r", lines);
        }
        bytes.add(0, codes.size());
        bytes.add(0, response);
        if (bytes.size() <= 7) {
            return hexLine(bytes.stream().mapToInt(Integer::intValue).toArray());
        }
        lines.add(String.format("%03X", bytes.size()));
        for (int start = 0, frame = 0; start < bytes.size(); start += frame == 0 ? 6 : 7, frame++) {
            int[] data = new int[frame == 0 ? 6 : 7];
            for (int i = 0; i < data.length && start + i < bytes.size(); i++) {
                data[i] = bytes.get(start + i);
            }
            lines.add(Integer.toHexString(frame % 16).toUpperCase(Locale.US) + ": " + hexLine(data));
        }
        return String.join("\r", lines);
    }

    /** "P0301" → 0x0301, "C0035" → 0x4035, "B1234" → 0x9234, "U0100" → 0xC100. */
    static int encodeCode(String code) {
        int letter = "PCBU".indexOf(Character.toUpperCase(code.charAt(0)));
        if (code.length() != 5 || letter < 0 || !code.substring(1).matches("[0-3][0-9A-Fa-f]{3}")) {
            throw new IllegalArgumentException("Not a trouble code: " + code);
        }
        return letter << 14 | Integer.parseInt(code.substring(1), 16);
    }

    // ---- Kiwi 4 configuration mode ----

    private String configurationCommand(String line) {
        String[] t = line.split("\\s+");
        switch (line) {
            case "$":
                return CONFIGURATION_BANNER;
            case "exit":
                return exit();
            case "reboot":
                // Restarts with the saved settings, locked, and back in configuration mode, whose
                // banner the unlock screens wait for after a restore or a lock-out
                settings = new LinkedHashMap<>(saved);
                unlocked = false;
                tempSmartphoneMode = false;
                return "rebooting\r\n" + CONFIGURATION_BANNER;
            case "Xrestore defaultX":
                // The factory reset that the unlock screens offer while locked: stored at once
                restoreDefaults();
                saved = defaultSettings();
                configured = false;
                failedUnlocks = 0;
                lockedOutUntil = 0;
                return "restore default done";
            default:
                break;
        }
        if (t[0].equals("unlock")) {
            return unlock(t.length > 1 ? t[1] : "");
        }
        if (isLocked()) {
            return "Locked: Invalid command";
        }
        switch (line) {
            case "get ver":
                return "Kiwi 4 Release 1.0";
            case "get clock":
                return String.format(Locale.US, "Date: %1$tY-%1$tm-%1$td Time: %1$tH:%1$tM:%1$tS", getClock());
            case "get kiwimode":
                return "KiwiMode: " + settings.get("kiwimode");
            case "get kiwi status":
                return "KiwiConfigured: " + (configured ? 1 : 0);
            case "get kiwivariables":
                return variables();
            case "get kiwiaccelparam":
                return String.format(Locale.US, "GravityLearned: %d\r\nForwardAccelLearned: %d\r\n"
                                + "GravityMagnitude: %.2f\r\nLongitudinal: %.2f\r\nLateral: %.2f",
                        gravityLearned ? 1 : 0, forwardAccelLearned ? 1 : 0, accelerometer()[0],
                        accelerometer()[1], accelerometer()[2]);
            case "set tempspmode":
                tempSmartphoneMode = true;
                return "smartphone mode set";
            case "save":
                saved = new LinkedHashMap<>(settings);
                configured = settings.containsKey("passcode");
                return "save done";
            case "restore default":
                restoreDefaults();
                return "restore default done";
            case "reset gravity":
                gravityLearned = false;
                return "GravityLearned Reset";
            case "reset forwardaccel":
                forwardAccelLearned = false;
                return "ForwardAccelLearned Reset";
            default:
                return t[0].equals("set") && t.length >= 3 ? set(t) : "Invalid command";
        }
    }

    private String set(String[] t) {
        String name = t[1];
        String value = t[t.length - 1];
        if (name.equals("clock") && t.length == 4) {
            return setClockField(t[2], value);
        }
        if (name.equals("kiwimode") && t.length == 3 && value.matches("[01]")) {
            settings.put("kiwimode", value);
            tempSmartphoneMode = false;
            return "kiwi mode set to: " + value;
        }
        if (name.equals("passcode") && t.length == 3) {
            if (!value.matches("\\d{4}")) {
                return "Invalid passcode";
            }
            settings.put("passcode", value);
            unlocked = true;
            return "passcode set to: " + value;
        }
        if (name.equals("pollpid") && t.length == 7 && inRange(t[2], 0, 15)) {
            String pid = String.join(" ", Arrays.copyOfRange(t, 3, 7));
            settings.put("pollpid " + Integer.parseInt(t[2]), pid);
            return "pollpid " + Integer.parseInt(t[2]) + " set to: " + pid;
        }
        if (name.equals("calculated") && t.length == 4 && inRange(t[2], 0, 6)) {
            settings.put("calculated " + Integer.parseInt(t[2]), value);
            return "calculated " + Integer.parseInt(t[2]) + " set to: " + value;
        }
        for (Object[] parameter : PARAMETERS) {
            if (parameter[0].equals(name) && t.length == 3) {
                if (!inRange(value, (Integer) parameter[1], (Integer) parameter[2])) {
                    return "Invalid value";
                }
                settings.put(name, String.valueOf(Integer.parseInt(value)));
                return name + " set to: " + settings.get(name);
            }
        }
        return "Invalid command";
    }

    private String unlock(String code) {
        if (!isLocked()) {
            return "Unlocking: currently unlocked";
        }
        long now = System.currentTimeMillis();
        if (now < lockedOutUntil) {
            return "Unlocking: Exceeded maximum number of attempts";
        }
        if (code.equals(settings.get("passcode"))) {
            unlocked = true;
            failedUnlocks = 0;
            return "Unlocking: Done";
        }
        if (++failedUnlocks >= MAX_UNLOCK_ATTEMPTS) {
            failedUnlocks = 0;
            lockedOutUntil = now + LOCKOUT_MILLIS;
            return "Unlocking: Exceeded maximum number of attempts";
        }
        return "Unlocking: Failed";
    }

    /**
     * Leaves configuration mode for the OBD side and locks again. In self-run mode the Kiwi 4 then
     * learns what "reset gravity" and "reset forwardaccel" cleared, and says so: the calibration
     * screens wait for these lines after their "exit".
     */
    private String exit() {
        configurationMode = false;
        unlocked = false;
        StringBuilder reply = new StringBuilder("exit done");
        if (!smartphoneMode() && !gravityLearned) {
            gravityLearned = true;
            reply.append("\r\nGravity Learned");
        }
        if (!smartphoneMode() && !forwardAccelLearned) {
            forwardAccelLearned = true;
            reply.append("\r\nForward Accel Learned");
        }
        return reply.toString();
    }

    private String setClockField(String field, String value) {
        int index = Arrays.asList("year", "month", "day", "hour", "minute").indexOf(field);
        int[] low = {0, 1, 1, 0, 0};
        int[] high = {99, 12, 31, 23, 59};
        if (index < 0 || !inRange(value, low[index], high[index])) {
            return "Invalid value";
        }
        // Each field is a register of its own, as in a clock chip; seconds restart at zero
        clockFields[index] = Integer.parseInt(value);
        clockSetAt = System.currentTimeMillis();
        return field + " set to: " + value;
    }

    private String variables() {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> setting : settings.entrySet()) {
            if (!setting.getKey().equals("passcode")) {
                text.append(text.length() > 0 ? "\r\n" : "").append(setting.getKey()).append(": ").append(setting.getValue());
            }
        }
        return text.toString();
    }

    private void restoreDefaults() {
        settings = defaultSettings();
        unlocked = false;
        tempSmartphoneMode = false;
        gravityLearned = false;
        forwardAccelLearned = false;
    }

    /**
     * Factory settings: no passcode, Smartphone mode (the mode the app assumes before it has read
     * one, MainActivity's "kiwiModeString" default), the vehicle parameters' defaults.
     */
    private static Map<String, String> defaultSettings() {
        Map<String, String> defaults = new LinkedHashMap<>();
        defaults.put("kiwimode", "0");
        String[] parameterDefaults = {"0", "3500", "300", "0", "15", "0", "100", "100"};
        for (int i = 0; i < PARAMETERS.length; i++) {
            defaults.put((String) PARAMETERS[i][0], parameterDefaults[i]);
        }
        for (int i = 0; i < 16; i++) {
            defaults.put("pollpid " + i, "00 0 0 0");
        }
        for (int i = 0; i < 7; i++) {
            defaults.put("calculated " + i, "0");
        }
        return defaults;
    }

    /** "Accel:" gravity learned, forward learned, gravity magnitude (g), longitudinal and lateral (g). */
    private String accelerometerLine() {
        double[] a = accelerometer();
        return String.format(Locale.US, "Accel:%d,%d,%.2f,%.2f,%.2f", gravityLearned ? 1 : 0,
                forwardAccelLearned ? 1 : 0, a[0], a[1], a[2]);
    }

    private double[] accelerometer() {
        // + 0.0 keeps a negative zero from printing as "-0.00"
        return new double[]{gravityLearned ? 1.0 : 0.0,
                forwardAccelLearned ? longitudinalAccelG + 0.0 : 0.0,
                gravityLearned ? lateralAccelG + 0.0 : 0.0};
    }

    private boolean smartphoneMode() {
        return !KIWI4.equals(model) || settings.get("kiwimode").equals("0") || tempSmartphoneMode;
    }

    // ---- hex formatting ----

    /** Bytes as the ELM prints them with spaces on: "41 0C 1A F8 ". */
    private static String hexLine(int... bytes) {
        StringBuilder text = new StringBuilder();
        for (int b : bytes) {
            text.append(String.format("%02X ", b & 0xFF));
        }
        return text.toString();
    }

    private static String twoBytes(int pid, double value) {
        int v = (int) Math.max(0, Math.min(0xFFFF, Math.round(value)));
        return hexLine(0x41, pid, v >> 8, v & 0xFF);
    }

    private static int oneByte(double value) {
        return (int) Math.max(0, Math.min(0xFF, Math.round(value)));
    }

    private static boolean inRange(String number, int low, int high) {
        return number.matches("\\d{1,5}") && Integer.parseInt(number) >= low && Integer.parseInt(number) <= high;
    }

    // ---- state that a start or a test sets ----

    /** A mode 01 value in its physical unit (°C, kPa, %, V, g/s, rpm, km/h, degrees). */
    public synchronized void setValue(int pid, double value) {
        values.put(pid, value);
    }

    public synchronized double getValue(int pid) {
        return values.get(pid);
    }

    /** An unsupported PID answers "NO DATA" (a vehicle without a MAF sensor: 0x10). */
    public synchronized void setSupported(int pid, boolean supported) {
        if (supported) {
            unsupported.remove(pid);
        } else {
            unsupported.add(pid);
        }
    }

    public void setRpm(double rpm) { setValue(0x0C, rpm); }
    public void setSpeedKmh(int speed) { setValue(0x0D, speed); }
    public void setMafGramsPerSecond(double maf) { setValue(0x10, maf); }
    public void setMapKpa(int map) { setValue(0x0B, map); }
    public void setCoolantTempC(int celsius) { setValue(0x05, celsius); }
    public void setIntakeTempC(int celsius) { setValue(0x0F, celsius); }
    public void setEngineLoadPercent(double load) { setValue(0x04, load); }
    public void setThrottlePercent(double throttle) { setValue(0x11, throttle); }
    public void setFuelLevelPercent(double level) { setValue(0x2F, level); }
    public void setBaroKpa(int baro) { setValue(0x33, baro); }
    public void setModuleVoltage(double volts) { setValue(0x42, volts); }

    public synchronized void setAccelerationG(double longitudinal, double lateral) {
        longitudinalAccelG = longitudinal;
        lateralAccelG = lateral;
    }

    public synchronized void setStoredCodes(List<String> codes) { storedCodes = checkedCodes(codes); }
    public synchronized List<String> getStoredCodes() { return new ArrayList<>(storedCodes); }
    public synchronized void setPendingCodes(List<String> codes) { pendingCodes = checkedCodes(codes); }
    public synchronized List<String> getPendingCodes() { return new ArrayList<>(pendingCodes); }
    public synchronized void setPermanentCodes(List<String> codes) { permanentCodes = checkedCodes(codes); }

    private static List<String> checkedCodes(List<String> codes) {
        for (String code : codes) {
            encodeCode(code);
        }
        return new ArrayList<>(codes);
    }

    /** The vehicle's protocol, 1 to 9 as numbered by the ELM327; 6 to 9 are CAN. */
    public synchronized void setProtocol(int number) {
        if (number < 1 || number > 9) {
            throw new IllegalArgumentException("Protocol 1-9: " + number);
        }
        protocol = number;
    }

    public synchronized String getProtocolName() { return PROTOCOL_NAMES[protocol]; }
    public synchronized boolean isCan() { return protocol >= 6; }

    /** A Kiwi 4 set up earlier: the passcode is in use and saved, and locks the next session. */
    public synchronized void setPasscode(String passcode) {
        if (passcode == null) {
            settings.remove("passcode");
            saved.remove("passcode");
        } else {
            settings.put("passcode", passcode);
            saved.put("passcode", passcode);
        }
        unlocked = false;
    }

    public synchronized String getPasscode() { return settings.get("passcode"); }
    public synchronized boolean isLocked() { return settings.containsKey("passcode") && !unlocked; }
    public synchronized void setConfigured(boolean configured) { this.configured = configured; }
    public synchronized boolean isConfigured() { return configured; }
    public synchronized boolean isConfigurationMode() { return configurationMode; }

    /** 0 Smartphone, 1 Self-Run; the app also takes 255 (unset) as Self-Run. */
    public synchronized void setKiwiMode(int mode) {
        settings.put("kiwimode", String.valueOf(mode));
        saved.put("kiwimode", String.valueOf(mode));
    }

    public synchronized int getKiwiMode() { return Integer.parseInt(settings.get("kiwimode")); }

    /** A vehicle parameter, poll PID or calculated slot as "get kiwivariables" lists it. */
    public synchronized String getSetting(String name) { return settings.get(name); }

    public synchronized void setGravityLearned(boolean learned) { gravityLearned = learned; }
    public synchronized boolean isGravityLearned() { return gravityLearned; }
    public synchronized void setForwardAccelLearned(boolean learned) { forwardAccelLearned = learned; }

    /** The Kiwi 4's clock, which then runs on from the time source. */
    public synchronized void setClock(LocalDateTime time) {
        clockFields = new int[]{time.getYear() % 100, time.getMonthValue(), time.getDayOfMonth(),
                time.getHour(), time.getMinute()};
        clockSetAt = System.currentTimeMillis() - time.getSecond() * 1000L;
    }

    public synchronized LocalDateTime getClock() {
        return LocalDateTime.of(2000 + clockFields[0], clockFields[1], 1, clockFields[3], clockFields[4])
                .plusDays(clockFields[2] - 1)
                .plusSeconds((System.currentTimeMillis() - clockSetAt) / 1000);
    }
}
