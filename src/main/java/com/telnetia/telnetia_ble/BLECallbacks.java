package com.telnetia.telnetia_ble;

/**
 * This is the interface for callbacks that the calling app will implement to receive notifications
 * regarding the status of operations invoked through the BleHandlerImpl API.
 * <p>
 * Suggestion:  Create a new contructor for objects of the client activity or fragment that accepts
 * an instance of BLECallbacks as a parameter.  This way calls to BleHandler apis can be co-located,
 * and all the BLECallbacks implementations can be together as well.
 */
public interface BLECallbacks {
  /**
   * These enums are listing of various errors that can happen.
   */
  enum Error {
    CONNECT_WITHOUT_REQUEST,
    DISCONNECT_WITHOUT_REQUEST,
    INVALID_MODE,
    NO_TX_CHARACTERISTIC,
    NO_RX_CHARACTERISTIC,
    NO_MODE_CHARACTERISTIC,
    NO_CONNECTION_FOUND,
    NULL_GATT_ON_CALLBACK,
    NULL_CHAR_ON_CALLBACK,
    DATA_READ_FAILED,
    DATA_WRITE_FAILED,
    MODE_READ_FAILED,
    MODE_WRITE_FAILED,
    SET_TX_NOTIFY_FAILED,
    SET_OTA_CONTROL_NOTIFY_FAILED,
    SERVICE_DISCOVERY_FAILED,
    VERSION_READ_FAILED,
    CONNECT_FAILED,
    INSUFFICIENT_ENCRYPTION,
    SCAN_FAILED
  }

  /**
   * How received data is handed to the app.  When you call setReceiveMode(), you must
   * use one of these values.
   */
  enum ReceiveMode {
    STRING,
    BINARY
  }

  /**
   * Reported through onConnectFailed to say why a connection attempt did not finish.
   */
  enum Result {
    //connect callback result
    SUCCESS,
    CONNECT_FAILURE,
    SERVICE_DISC_ERROR,
  }

  /**
   * Called every time string data is read from the peer device.  This interface will only get
   * called when the handler is in the STRING receive mode (versus BINARY).
   *
   * @param address Device address (in string format) to ID which device invoked this callback
   * @param data String that was read from the peer device
   */
  void onStringDataRead(String address, String data);

  /**
   * Called every time binary data is read from the peer device.  This interface will only get
   * called when the handler is in the BINARY receive mode (versus STRING).
   *
   * @param address Device address (in string format) to ID which device invoked this callback
   * @param data Array of actual bytes that was read from the peer device
   */
  void onBinaryDataRead(String address, byte[] data);

  /**
   * Called every time data is written to the peer device.  This does not let the calling
   * app know that the peer device successfully received the data that was sent.  This lets the calling
   * app know that the handler successfully sent the data to the peer device.
   *
   * @param address Device address (in string format) to ID which device invoked this callback
   * @param data String that was attempted to be written to the peer device
   */
  void onStringDataWrite(String address, String data);

  /**
   * Called every time data is written to the peer device.  This does not let the calling
   * app know that the peer device successfully received the data that was sent.  This lets the calling
   * app know that the handler successfully sent the data to the peer device.
   *
   * @param address Device address (in string format) to ID which device invoked this callback
   * @param data Array of actual bytes that was attempted to be written to the peer device
   */
  void onBinaryDataWrite(String address, byte[] data);

  /**
   * Called when an error occurs.  The specific error will be listed by the 2nd parameter.
   *
   * @param address Device address (in string format) to ID which device invoked this callback
   * @param error Specific error that caused this callback - see the Error enum
   * @param event Additional text describing the error
   */
  void onError(String address, Error error, String event);

  /**
   * Called following a call to writeMode().
   *
   * @param address Device address (in string format) to ID which device invoked this callback
   * @param state Mode that this device is reporting it's currently in
   */
  void onModeChanged(String address, int state);

  /**
   * Called following a call to readMode().
   * @param address Device address (in string format) to ID which device invoked this callback
   */
  void onModeRead(String address, int state);

  /**
   * Called following a call to readFirmwareRev().
   *
   * @param rev Revision string of the firmware
   */
  void onFirmwareVersionRead(String address, String rev);

  /**
   * Called following calls to connect.
   *
   * @param address Device address (in string format) to ID which device invoked this callback
   * @param status Status of the connection attempt
   */
  void onConnect(String address, int status);

  /**
   * Called following disconnect - use this as an end-handshake signal to know
   * the disconnect event actually happened.
   *
   * @param address Device address (in string format) to ID which device invoked this callback
   */
  void onDisconnect(String address);

  /**
   * Called with the Result that describes which step of the connection failed.
   */
  void onConnectFailed(String address, Result result);

  /**
   * Called when a disconnect request could not be carried out.
   */
  void onDisconnectFailed(String address);

  /**
   * Reports a device found while scanning. The second argument is named rev.
   */
  void onScanResult(String address, String rev);
}
