package com.telnetia.telnetia_ble_command;

import android.content.Context;

import com.telnetia.telnetia_ble.BLECallbacks;
import com.telnetia.telnetia_ble.BLEHandlerSingleton;
import com.telnetia.telnetia_ble.BleHandlerImpl;

/**
 * The command layer the screens use: it scans, connects to a device by the name the scan reported
 * and writes command text to it, over the shared BleHandlerImpl. What happens is reported to the
 * BLECallbacks given to init, which TelnetiaOSBLEService supplies.
 */
public class TelnetiaOSBLEManager {
  /**
   * The mode before setMode is called: none is written to the device.
   */
  private static final int NO_MODE = 0;

  private final BleHandlerImpl mBleHandler = BLEHandlerSingleton.getInstance();
  //address of the device last asked to connect, or null
  private String mAddress;
  private int mMode = NO_MODE;

  public TelnetiaOSBLEManager() {
  }

  /**
   * Sets the context and the callbacks that receive the reports. Returns whether Bluetooth is on.
   */
  public boolean init(Context context, BLECallbacks callbacks) {
    return mBleHandler.init(context, callbacks);
  }

  public void deinit() {
    mBleHandler.deinit();
  }

  /**
   * Whether Bluetooth is available and on.
   */
  public boolean isInitialised() {
    return mBleHandler.isBLEEnabled();
  }

  public void startScan() {
    mBleHandler.startBLEScan();
  }

  public void stopScan() {
    mBleHandler.stopBLEScan();
  }

  /**
   * Connects to the device that the scan reported under this name, then writes the mode set by
   * setMode. A name the scan did not report is reported through onConnectFailed.
   */
  public void connect(String name) {
    mAddress = mBleHandler.findAddress(name);
    if (mBleHandler.connect(mAddress, false) && mMode != NO_MODE) {
      mBleHandler.writeMode(mAddress, mMode);
    }
  }

  public void disconnect(boolean forced) {
    if (mAddress != null) {
      mBleHandler.disconnect(mAddress, forced);
    }
  }

  public boolean isConnected() {
    return mAddress != null && mBleHandler.isConnected(mAddress);
  }

  /**
   * Sets the device's mode, now if connected, else once connected.
   */
  public void setMode(int mode) {
    mMode = mode;
    if (isConnected()) {
      mBleHandler.writeMode(mAddress, mode);
    }
  }

  public void setReceiveMode(BLECallbacks.ReceiveMode mode) {
    mBleHandler.setReceiveMode(mode);
  }

  /**
   * Sends the text to the connected device, in writes of at most 20 bytes.
   */
  public void writeData(String data) {
    if (mAddress != null) {
      mBleHandler.writeData(mAddress, data);
    }
  }
}
