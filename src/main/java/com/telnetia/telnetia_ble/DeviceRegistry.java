package com.telnetia.telnetia_ble;

/**
 * This class takes care of updating the devices that are scanned.
 */
final class DeviceRegistry {
  /**
   * {@link ItemList} of {@link ScannedDevice} objects
   */
  ItemList<ScannedDevice> devices;

  /**
   * Instantiates a DeviceRegistry object with the given device list
   *
   * @param devices - list of type {@link ScannedDevice}
   */
  DeviceRegistry(ItemList<ScannedDevice> devices) {
    this.devices = devices;
  }

  /**
   * Adds a scanned device to the list if no device with the same name is in the list already
   *
   * @param device - {@link ScannedDevice}
   * @return returns true if the device is added to the list
   */
  final boolean addDevice(ScannedDevice device) {
    boolean success = false;
    // Duplicates are checked by name, so two different devices with the same advertised name count
    // as one. Devices with a null name are also matched together by findByName.
    if (devices.findByName(device.device.getName()) == null) {
      success = devices.add(device);
    }

    return success;
  }
}
