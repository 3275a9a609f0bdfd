package com.telnetia.telnetia_ble;

/**
 * Operations that can be queued for a GATT connection.
 */
enum CommandType {
  READ_MODE,
  WRITE_MODE,
  READ_DATA_STR,
  READ_DATA_BIN,
  WRITE_DATA_STR,
  WRITE_DATA_BIN,
  SET_TX_NOTIFY_ENABLE,
  SET_TX_NOTIFY_DISABLE,
  SET_OTA_CONTROL_NOTIFY_ENABLE,
  SET_OTA_CONTROL_NOTIFY_DISABLE,
  READ_VERSION,
  WRITE_OTA_CONTROL,
  WRITE_OTA_DATA,
  DISCOVER_SERVICES,
  /**
   * DISCONNECT and CONNECT are queued like GATT operations, so they run in order with the other
   * requests.
   */
  DISCONNECT, CONNECT,
}
