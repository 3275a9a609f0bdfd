package model;

/**
 * Holds the one serial link that every screen shares, so that a connection made on the home
 * screen carries on in the gauge, diagnostics and logging screens. Created when the class loads.
 */
public class BluetoothSPPSingleton {
    public static BluetoothSPP bt;

    private static final BluetoothSPPSingleton bluetoothSPPSingleton = new BluetoothSPPSingleton();

    public static BluetoothSPPSingleton getInstance() {
        return bluetoothSPPSingleton;
    }

    private BluetoothSPPSingleton() {
        bt = new BluetoothSPP();
    }
}
