package com.telnetia.telnetia_ble;

import android.content.Context;

import java.nio.ByteBuffer;

/**
 * Public API that callers are allowed to access.
 */
public interface BLEHandlerAPI {
  /**
   * Call this to connect before doing any other functionality.  After calling this, you must then
   * implement callbacks from the BLECallbacks section, such as onConnect.  The address to connect
   * can be gotten from the BLE scan (see startBLEScan method).
   *
   * @param address String of address for the peer device to connect to
   * @param autoConnect Whether to connect automatically when the device becomes available
   * @return Success or failure of the call to connect
   */
  boolean connect(String address, boolean autoConnect);

  /**
   * Call this following a successful call to connect and calls to read, changing mode, etc...
   * (basically, anything you need to do with the device)
   *
   * @param address String of address for the peer device to disconnect from
   * @param forced If true, calls disconnect and force cleanup
   * @return Result, used to verify disconnect call was able to be performed - actual status will
   * be returned via the interface
   */
  boolean disconnect(String address, boolean forced);

  /**
   * Returns whether a connection to the given address is currently established.
   */
  boolean isConnected(String address);

  /**
   * Checks whether Bluetooth is enabled.
   *
   * @return returns true if enabled, false otherwise.
   */
  boolean isBLEEnabled();

  /**
   * Call in onCreate().  Used to set the connect and/or scan listener for the activity/fragment
   * @param listener - {@link BLECallbacks} interface instance
   */
  boolean init(Context context, BLECallbacks listener);

  /**
   * Call this inside onDestroy().
   */
  void deinit();

  /**
   * Starts the scan for BLE devices.
   */
  boolean startBLEScan();

  /**
   * Stops the scan for BLE devices.
   */
  boolean stopBLEScan();

  /**
   * If the scan has finished or not.
   *
   * @return returns true if scan is currently running - false means it isn't.
   */
  boolean isScanning();

  /**
   * The read, write and notify calls below only report whether the request was accepted. Their
   * outcomes arrive later through BLECallbacks or OTACallbacks.
   */
  boolean readFirmwareRev(String address);

  boolean readMode(String address);

  boolean writeMode(String address, int mode);

  boolean readBinaryData(String address);

  boolean readStringData(String address);

  boolean writeData(String address, ByteBuffer data);

  boolean writeData(String address, String data);

  boolean setTxNotify(String address, boolean enable);

  boolean setOTAControlNotify(String address, boolean enable);

  boolean writeOTAControl(String address, ByteBuffer data);

  boolean writeOTAData(String address, ByteBuffer data);

  /**
   * Decides whether received data is delivered through onStringDataRead or onBinaryDataRead.
   */
  boolean setReceiveMode(BLECallbacks.ReceiveMode mode);

  BLECallbacks.ReceiveMode getReceiveMode();

  /**
   * Must be set before the OTA calls if their progress and errors are to be reported.
   */
  void setOTACallbacks(OTACallbacks otaCallbacks);

  void abortBinaryWrite();
}
