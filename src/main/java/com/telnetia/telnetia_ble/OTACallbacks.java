package com.telnetia.telnetia_ble;

/**
 * Application that wants the OTA upgrade functionality must implement these callbacks
 */
public interface OTACallbacks {
  /**
   * Error enum with possible reasons why an error could occur during OTA upgrade
   */
  enum Error {
    COMMUNICATION_ERROR,
    SET_CONTROL_NOTIFY_FAIL,
    CONNECTION_LOST,
  }

  /**
   * Called when the firmware revision is received
   */
  void onFirmwareRevReceive(String firmwareRev);

  /**
   * Called as data is sent.  Use this to update the status/progress bar if
   * working with an OTA screen
   *
   * @param percent What status the upgrade has reached
   */
  void onOTADataSent(int percent);

  /**
   * Called upon successfully setting the Control Notify
   */
  void onOTAControlNotifyWritten();

  /**
   * Called when a notification is received from the OTA control characteristic
   */
  void onOTAControlReceive(byte[] control);

  /**
   * Called when sending the OTA data has finished.
   */
  void onOTADataSendFinished();

  /**
   * Called if an error (or a connection loss) occurs while performing the OTA upgrade
   */
  void onError(Error error);
}
