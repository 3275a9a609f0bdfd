/*
 * Holds one peer's BluetoothGatt, its device and the characteristics found on it, along with a
 * phase counter for the connection. Reads and notification changes go through the held gatt and
 * return false while gatt or the characteristic is null, which is also true after close(). Turning
 * notifications on or off takes two steps: setting them locally and then writing the client
 * configuration descriptor to the peer.
 */
package com.telnetia.telnetia_ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.UUID;

/**
 * Holds the Android Gatt object and characteristics of one connection, plus the phase the
 * connection is in.
 */

class GattConnection {
  static final int NO_MODE = 0;

  /**
   * If any of these is still null, the matching read or notify call returns false.
   */
  BluetoothGattCharacteristic txCharacteristic,
      rxCharacteristic,
      modeCharacteristic,
      otaControlCharacteristic,
      otaDataCharacteristic,
      versionCharacteristic;

  BluetoothGatt gatt;
  BluetoothDevice device;

  private final int reserved = NO_MODE;
  //current phase that the connection is operating in
  int state = Phase.FIRST;

  @Override
  public String toString() {
    // Needs device to be set; if device is null this throws NullPointerException.
    return device.getName();
  }

  final void close() {
    if (gatt != null) {
      Log.d(logTag, "Gatt closed: " + gatt);
      gatt.close();
      // Setting gatt to null after closing it makes later calls on this connection return false
      // instead of using a closed object.
      gatt = null;
    } else {
      Log.e(logTag, "mGatt was null!");
    }
  }

  final boolean readTxCharacteristic() {
    return readCharacteristic(txCharacteristic);
  }

  final boolean setTxNotify(boolean enabled) {
    return setNotification(txCharacteristic, enabled);
  }

  final boolean setOtaControlNotify(boolean enabled) {
    return setNotification(otaControlCharacteristic, enabled);
  }

  private boolean setNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
    if (gatt == null || characteristic == null) {
      return false;
    } else if (gatt.setCharacteristicNotification(characteristic, enabled)) {
      BluetoothGattDescriptor descriptor = characteristic.getDescriptor(descriptorUuid);
      if (descriptor != null) {
        if (enabled) {
          descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        } else {
          descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        }
        // Returns whether the write was started; its result arrives later through the GATT
        // callback.
        return gatt.writeDescriptor(descriptor);
      }
    }
    return false;
  }

  final boolean readCharacteristic(BluetoothGattCharacteristic characteristic) {
    if (gatt == null || characteristic == null) {
      return false;
    } else {
      return gatt.readCharacteristic(characteristic);
    }
  }

  // Calls the hidden BluetoothGatt.refresh() to clear the cached services
  static boolean refreshGattCache(BluetoothGatt gatt) {
    try {
      // getMethod() throws instead of returning null when refresh is absent, and the catch handles
      // that, so the result is false whenever the call cannot be made.
      Method refresh = gatt.getClass().getMethod("refresh");
      if (refresh != null) {
        return (Boolean) refresh.invoke(gatt);
      }
    } catch (Exception e) {
      Log.e(logTag, "An exception occured while refreshing device");
    }
    return false;
  }

  final static class Phase {
    //Enum of phases that the connection process passes through
    public static final int FIRST = 1;
    /**
     * Each phase is one more than the one before, so FIRST through FOURTH are 1 through 4.
     */
    public static final int SECOND = Phase.FIRST + 1;
    public static final int THIRD = Phase.SECOND + 1;
    public static final int FOURTH = Phase.THIRD + 1;

    private static final int[] VALUES = {Phase.FIRST,
        Phase.SECOND,
        Phase.THIRD,
        Phase.FOURTH};

    public static int[] values() {
      // Returns a clone so callers cannot change VALUES.
      return VALUES.clone();
    }

    protected Phase() {
      //do not allow instantiation
    }
  }

  static final String logTag = GattConnection.class.getSimpleName();

  /**
   * Client characteristic configuration descriptor UUID, needed for notifications
   */
  static final UUID descriptorUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
}
