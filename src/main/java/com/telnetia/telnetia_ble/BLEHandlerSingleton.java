package com.telnetia.telnetia_ble;

/**
 * Implementation of the singleton pattern on an instance of BleHandlerImpl
 */
public class BLEHandlerSingleton {
  /**
   * Built once in the static block, when the class loads, so getInstance() never returns null.
   */
  private static BleHandlerImpl instance;

  static {
    // The registry, the connection list and the request queue are created once here and shared by
    // every user of the singleton.
    ItemList<GattConnection> connections = new ItemList<GattConnection>();
    DeviceRegistry registry = new DeviceRegistry(new ItemList<ScannedDevice>());
    RequestQueue requestQueue = new RequestQueue();
    instance = new BleHandlerImpl(registry, connections, requestQueue);
  }

  protected BLEHandlerSingleton() {
    //do nothing
  }

  public static BleHandlerImpl getInstance() {
    return instance;
  }
}
