/*
 * Carries one queued GATT operation: the connection it targets, its CommandType and at most one
 * argument.
 */
package com.telnetia.telnetia_ble;

import java.nio.ByteBuffer;

final class BleRequest {
  GattConnection connection;
  CommandType type;

  //Only the argument fields a request uses are set
  String stringArg;
  ByteBuffer binaryArg;
  int intArg;
  boolean flag;

  BleRequest(GattConnection connection, CommandType type) {
    this.connection = connection;
    this.type = type;
  }

  BleRequest(GattConnection connection, CommandType type, int arg) {
    this.connection = connection;
    this.type = type;
    this.intArg = arg;
  }

  BleRequest(GattConnection connection, CommandType type, boolean isEnabled) {
    this.connection = connection;
    this.type = type;
    this.flag = isEnabled;
  }

  BleRequest(GattConnection connection, CommandType type, String arg) {
    this.connection = connection;
    this.type = type;
    this.stringArg = arg;
    // The string and binary constructors set the other payload to null, so a reader can tell them
    // apart by which one is non-null. intArg and flag keep their defaults of 0 and false.
    this.binaryArg = null;
  }

  BleRequest(GattConnection connection, CommandType type, ByteBuffer arg) {
    this.connection = connection;
    this.type = type;
    this.binaryArg = arg;
    this.stringArg = null;
  }
}
