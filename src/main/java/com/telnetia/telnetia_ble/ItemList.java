package com.telnetia.telnetia_ble;

import java.util.ArrayList;

/**
 * List of scanned devices or connections. Items are looked up by the name their toString() gives.
 */
final class ItemList<T> extends ArrayList<T> {
  /**
   * Returns the first item whose toString() equals name, or null. A null name matches an item
   * whose toString() is null.
   */
  final T findByName(String name) {
    for (T item : this) {
      String itemName = item.toString();
      if (name == null ? itemName == null : name.equals(itemName)) {
        return item;
      }
    }
    return null;
  }
}
