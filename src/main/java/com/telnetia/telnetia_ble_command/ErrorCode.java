package com.telnetia.telnetia_ble_command;

/**
 * What an "ACTION_ERROR" broadcast of TelnetiaOSBLEService reports.
 */
public enum ErrorCode {
  /**
   * A connection attempt did not finish: the scan reported no device of that name, or the link,
   * the serial service or its notifications failed.
   */
  CONNECT_FAILED
}
