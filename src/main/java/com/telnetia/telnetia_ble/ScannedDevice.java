package com.telnetia.telnetia_ble;

import android.bluetooth.BluetoothDevice;

/**
 * Simple "wrapper" class for the Bluetooth device class, mainly to put in formatted toString
 * for our lists.
 */
final class ScannedDevice {
  BluetoothDevice device;

  /**
   * Constructor to create a new scanned device instance
   *
   * @param bluetoothDevice - {@link BluetoothDevice} found while scanning for BLE devices
   */
  public ScannedDevice(BluetoothDevice bluetoothDevice) {
    this.device = bluetoothDevice;
  }

  /**
   * Returns the name of the BLE peripheral device
   *
   * @return string representing the name
   */
  @Override
  public final String toString() {
    // getName() can be null for devices that advertise no name.
    return device.getName();
  }
}
