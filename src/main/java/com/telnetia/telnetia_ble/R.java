package com.telnetia.telnetia_ble;

public final class R {
  private R() {
  }
}
