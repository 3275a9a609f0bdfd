/*
 * Holds one shared BLE manager and a connection flag as public static fields; the private
 * constructor fills them once, when the class first initializes, and sets the flag to false.
 */
package model;

import com.telnetia.telnetia_ble_command.TelnetiaOSBLEManager;

public class TelnetiaOSBLEManagerSingleton {
    public static TelnetiaOSBLEManager telnetiaOSBLEManager;
    public static Boolean connectedTrueOrFaluse;

    private static final TelnetiaOSBLEManagerSingleton telnetiaOSBLEManagerSingleton = new TelnetiaOSBLEManagerSingleton();

    public static TelnetiaOSBLEManagerSingleton getInstance() {
        return telnetiaOSBLEManagerSingleton;
    }

    private TelnetiaOSBLEManagerSingleton() {
        telnetiaOSBLEManager = new TelnetiaOSBLEManager();
        connectedTrueOrFaluse = false;
    }

}
