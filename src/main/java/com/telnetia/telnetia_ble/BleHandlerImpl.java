/*
 * Scans for peers and runs their GATT work as BleRequests on one shared queue, which runNext
 * drains so that at most one request is outstanding in current at a time. Each public request
 * method finds the GattConnection for an address, turns the call into one or more requests and
 * queues them; connect queues CONNECT, DISCOVER_SERVICES and SET_TX_NOTIFY_ENABLE in that order.
 * GATT reports are posted to the main thread, where connectionStateChanged, completed or received
 * finish the outstanding request, call the listener, and then runNext starts the next one. The
 * connections list is shared state: dropping a connection makes runNext skip its queued requests.
 * init must run first, because it sets the context, handler, adapter and listener that the other
 * methods use.
 */
package com.telnetia.telnetia_ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The Bluetooth LE handler behind BLEHandlerAPI. It scans, connects to a peer's serial service and
 * runs every GATT operation through the request queue, one at a time, because GATT allows only one
 * outstanding operation. The GATT callbacks are handed to the main thread, where the queue runs.
 * A connection passes through the phases of GattConnection: FIRST connecting, SECOND discovering
 * the serial service, THIRD enabling tx notifications, FOURTH ready, which onConnect reports.
 */
public class BleHandlerImpl implements BLEHandlerAPI {
  /**
   * The serial service. The peer notifies its data on tx and takes data written to rx; mode,
   * version and the two OTA characteristics are optional.
   */
  public static final UUID SERIAL_SERVICE_UUID = UUID.fromString("a05e0001-b3d9-47b6-8d86-69e035a5a2aa");
  /**
   * received compares a notified characteristic's UUID with this one and with the OTA control
   * UUID; notifications from any other characteristic are ignored.
   */
  public static final UUID TX_CHARACTERISTIC_UUID = UUID.fromString("a05e0002-b3d9-47b6-8d86-69e035a5a2aa");
  public static final UUID RX_CHARACTERISTIC_UUID = UUID.fromString("a05e0003-b3d9-47b6-8d86-69e035a5a2aa");
  public static final UUID MODE_CHARACTERISTIC_UUID = UUID.fromString("a05e0004-b3d9-47b6-8d86-69e035a5a2aa");
  public static final UUID VERSION_CHARACTERISTIC_UUID = UUID.fromString("a05e0005-b3d9-47b6-8d86-69e035a5a2aa");
  public static final UUID OTA_CONTROL_CHARACTERISTIC_UUID = UUID.fromString("a05e0006-b3d9-47b6-8d86-69e035a5a2aa");
  public static final UUID OTA_DATA_CHARACTERISTIC_UUID = UUID.fromString("a05e0007-b3d9-47b6-8d86-69e035a5a2aa");

  /**
   * Most bytes one characteristic write or notification carries at the default ATT MTU.
   */
  public static final int MAX_CHUNK = 20;

  /**
   * Holds the devices the current scan has reported: startBLEScan clears it, found adds to it and
   * findAddress searches it by name.
   */
  private final DeviceRegistry registry;
  /**
   * Each connection stays in this list from connect until drop; runNext skips a request whose
   * connection is no longer in it.
   */
  private final ItemList<GattConnection> connections;
  /**
   * Requests wait here until runNext dequeues them; enqueue can refuse a request, and then waiting
   * is not raised.
   */
  private final RequestQueue requestQueue;
  //number of requests in requestQueue, and the request whose GATT operation is outstanding
  private int waiting;
  /**
   * runNext starts nothing while this is set; completed, a successful CONNECT in
   * connectionStateChanged, and drop clear it.
   */
  private BleRequest current;

  /**
   * The application context outlives the caller's activity and is what connectGatt receives.
   */
  private Context context;
  /**
   * Bound to the main looper; every GATT report is posted through it, so the queue state is
   * handled on that thread.
   */
  private Handler handler;
  private BluetoothAdapter adapter;
  private BLECallbacks listener;
  private OTACallbacks otaCallbacks;
  /**
   * Decides how tx notifications reach the listener, as US-ASCII text or as raw bytes.
   */
  private BLECallbacks.ReceiveMode receiveMode = BLECallbacks.ReceiveMode.STRING;
  private boolean scanning;
  //abortBinaryWrite() starts a new generation; queued binary chunks of an older one are skipped
  private int binaryGeneration;
  /**
   * otaChunks is the chunk count of the last writeOTAData call and otaChunksSent is how many of
   * those writes have completed; they give the progress percentage and show whether a lost link
   * cut a transfer short.
   */
  private int otaChunks, otaChunksSent;

  /**
   * Collaborators come from the caller; init must still run before any other method is used.
   */
  BleHandlerImpl(DeviceRegistry registry, ItemList<GattConnection> connections, RequestQueue requestQueue) {
    this.registry = registry;
    this.connections = connections;
    this.requestQueue = requestQueue;
  }

  @Override
  public boolean init(Context context, BLECallbacks listener) {
    this.context = context.getApplicationContext();
    this.listener = listener;
    // Built from the caller's main looper, so posted GATT reports run on the main thread.
    handler = new Handler(context.getMainLooper());
    BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
    // A missing Bluetooth service leaves adapter null, so isBLEEnabled is false and connect fails
    // at once.
    adapter = manager == null ? null : manager.getAdapter();
    // The fields are set even when this returns false, so a later call can succeed once Bluetooth
    // is turned on.
    return isBLEEnabled();
  }

  @Override
  public void deinit() {
    // Only stops scanning; open connections and queued requests are left as they are.
    stopBLEScan();
  }

  @Override
  public boolean isBLEEnabled() {
    return adapter != null && adapter.isEnabled();
  }

  @Override
  public boolean startBLEScan() {
    // No scanner is available while the adapter is off, and then no scan starts.
    BluetoothLeScanner scanner = isBLEEnabled() ? adapter.getBluetoothLeScanner() : null;
    if (scanner == null) {
      return false;
    }
    if (scanning) {
      // A running scan is stopped first, so that the same callback is not registered twice.
      scanner.stopScan(scanCallback);
    }
    // A new scan reports every device again, including ones an earlier scan found.
    registry.devices.clear();
    scanning = true;
    scanner.startScan(scanCallback);
    return true;
  }

  @Override
  public boolean stopBLEScan() {
    BluetoothLeScanner scanner = isBLEEnabled() ? adapter.getBluetoothLeScanner() : null;
    // Returns false when no scan is running or when Bluetooth is off.
    if (!scanning || scanner == null) {
      return false;
    }
    scanning = false;
    scanner.stopScan(scanCallback);
    return true;
  }

  @Override
  public boolean isScanning() {
    return scanning;
  }

  /**
   * Returns the address of the device that the current scan reported under this name, or null.
   */
  public String findAddress(String name) {
    ScannedDevice scanned = registry.devices.findByName(name);
    // Null when no scanned device matches the name.
    return scanned == null ? null : scanned.device.getAddress();
  }

  @Override
  public boolean connect(String address, boolean autoConnect) {
    // A bad address is reported through both onError and onConnectFailed before returning false,
    // and no connection is created.
    if (adapter == null || address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
      listener.onError(address, BLECallbacks.Error.CONNECT_FAILED, "No device at " + address);
      listener.onConnectFailed(address, BLECallbacks.Result.CONNECT_FAILURE);
      return false;
    }
    // A second connect for the same address queues nothing, and its autoConnect value is ignored.
    if (findConnection(address) != null) {
      // already connecting or connected
      return true;
    }
    GattConnection connection = new GattConnection();
    connection.device = adapter.getRemoteDevice(address);
    // Added before queuing, because runNext skips requests whose connection is not in the list.
    connections.add(connection);
    // The three requests run in this order, each only after the previous one has completed,
    // because runNext keeps one request outstanding; the flag is handed to connectGatt as
    // autoConnect.
    queue(new BleRequest(connection, CommandType.CONNECT, autoConnect));
    queue(new BleRequest(connection, CommandType.DISCOVER_SERVICES));
    queue(new BleRequest(connection, CommandType.SET_TX_NOTIFY_ENABLE));
    return true;
  }

  @Override
  public boolean disconnect(String address, boolean forced) {
    GattConnection connection = findConnection(address);
    if (connection == null) {
      listener.onDisconnectFailed(address);
      return false;
    }
    if (forced) {
      // Closing the gatt drops its callbacks, so the disconnect is reported here.
      if (connection.gatt != null) {
        connection.gatt.disconnect();
      }
      // drop closes the gatt and clears current if it belonged to this connection; the
      // connection's requests that are still queued are skipped later.
      drop(connection);
      listener.onDisconnect(address);
      // No GATT report will follow a closed gatt, so the queue has to be restarted here.
      runNext();
      return true;
    }
    // An unforced disconnect waits behind requests already queued and finishes in
    // connectionStateChanged.
    return queue(new BleRequest(connection, CommandType.DISCONNECT));
  }

  @Override
  public boolean isConnected(String address) {
    GattConnection connection = findConnection(address);
    // True from phase SECOND on, once the link is up, so it can be true before onConnect reports
    // phase FOURTH.
    return connection != null && connection.state >= GattConnection.Phase.SECOND;
  }

  @Override
  public boolean readFirmwareRev(String address) {
    return queue(address, CommandType.READ_VERSION);
  }

  @Override
  public boolean readMode(String address) {
    return queue(address, CommandType.READ_MODE);
  }

  @Override
  public boolean writeMode(String address, int mode) {
    // The mode is sent as one unsigned byte, so it must lie in 0 to 255; 256 is rejected and
    // nothing is queued.
    if (mode < 0 || mode > 0xFF) {
      listener.onError(address, BLECallbacks.Error.INVALID_MODE, "Mode " + mode);
      return false;
    }
    GattConnection connection = connectionFor(address);
    // connectionFor has already reported NO_CONNECTION_FOUND when this is null.
    return connection != null && queue(new BleRequest(connection, CommandType.WRITE_MODE, mode));
  }

  @Override
  public boolean readBinaryData(String address) {
    return queue(address, CommandType.READ_DATA_BIN);
  }

  @Override
  public boolean readStringData(String address) {
    return queue(address, CommandType.READ_DATA_STR);
  }

  @Override
  public boolean writeData(String address, ByteBuffer data) {
    GattConnection connection = connectionFor(address);
    if (connection == null) {
      return false;
    }
    // Each chunk becomes its own request tagged with the current generation; an empty buffer
    // queues nothing, and the result is true once the connection is found.
    for (ByteBuffer chunk : chunks(data)) {
      queue(binaryRequest(connection, CommandType.WRITE_DATA_BIN, chunk));
    }
    return true;
  }

  /**
   * Queues the text in writes of at most MAX_CHUNK characters, each sent as one byte a character.
   */
  @Override
  public boolean writeData(String address, String data) {
    GattConnection connection = connectionFor(address);
    if (connection == null) {
      return false;
    }
    // Chunks are cut by character, so 45 characters give writes of 20, 20 and 5; an empty string
    // queues nothing.
    for (int i = 0; i < data.length(); i += MAX_CHUNK) {
      String chunk = data.substring(i, Math.min(data.length(), i + MAX_CHUNK));
      queue(new BleRequest(connection, CommandType.WRITE_DATA_STR, chunk));
    }
    return true;
  }

  @Override
  public boolean setTxNotify(String address, boolean enable) {
    return queue(address, enable ? CommandType.SET_TX_NOTIFY_ENABLE : CommandType.SET_TX_NOTIFY_DISABLE);
  }

  @Override
  public boolean setOTAControlNotify(String address, boolean enable) {
    return queue(address, enable ? CommandType.SET_OTA_CONTROL_NOTIFY_ENABLE
        : CommandType.SET_OTA_CONTROL_NOTIFY_DISABLE);
  }

  @Override
  public boolean writeOTAControl(String address, ByteBuffer data) {
    GattConnection connection = connectionFor(address);
    return connection != null && queue(new BleRequest(connection, CommandType.WRITE_OTA_CONTROL, data));
  }

  /**
   * Queues the image in chunks of MAX_CHUNK bytes; onOTADataSent reports the share sent so far.
   */
  @Override
  public boolean writeOTAData(String address, ByteBuffer data) {
    GattConnection connection = connectionFor(address);
    if (connection == null) {
      return false;
    }
    List<ByteBuffer> chunks = chunks(data);
    // The counters are reset for each image, so 1000 bytes give otaChunks 50 and a progress step
    // of 2 percent.
    otaChunks = chunks.size();
    otaChunksSent = 0;
    for (ByteBuffer chunk : chunks) {
      queue(binaryRequest(connection, CommandType.WRITE_OTA_DATA, chunk));
    }
    return true;
  }

  @Override
  public boolean setReceiveMode(BLECallbacks.ReceiveMode mode) {
    receiveMode = mode;
    return true;
  }

  @Override
  public BLECallbacks.ReceiveMode getReceiveMode() {
    return receiveMode;
  }

  @Override
  public void setOTACallbacks(OTACallbacks otaCallbacks) {
    this.otaCallbacks = otaCallbacks;
  }

  /**
   * Drops the binary and OTA data chunks that are still queued.
   */
  @Override
  public void abortBinaryWrite() {
    // runNext compares each queued binary request's generation with this counter; a write that is
    // already outstanding still finishes.
    binaryGeneration++;
  }

  private BleRequest binaryRequest(GattConnection connection, CommandType type, ByteBuffer chunk) {
    BleRequest request = new BleRequest(connection, type, chunk);
    // Binary chunks use intArg for their generation, while WRITE_MODE uses it for the mode.
    request.intArg = binaryGeneration;
    return request;
  }

  private GattConnection findConnection(String address) {
    for (GattConnection connection : connections) {
      // Addresses must match exactly as strings.
      if (connection.device.getAddress().equals(address)) {
        return connection;
      }
    }
    return null;
  }

  private GattConnection connectionFor(String address) {
    GattConnection connection = findConnection(address);
    if (connection == null) {
      listener.onError(address, BLECallbacks.Error.NO_CONNECTION_FOUND, "No connection to " + address);
    }
    return connection;
  }

  private boolean queue(String address, CommandType type) {
    GattConnection connection = connectionFor(address);
    return connection != null && queue(new BleRequest(connection, type));
  }

  private boolean queue(BleRequest request) {
    // A refused request is not reported to the listener, and nothing is started.
    if (!requestQueue.enqueue(request)) {
      return false;
    }
    waiting++;
    // Starts the request at once when no other request is outstanding.
    runNext();
    return true;
  }

  /**
   * Starts queued requests until one is outstanding or none is left. Requests of a closed
   * connection and aborted binary chunks are skipped.
   */
  private void runNext() {
    // The loop goes on after a skipped request or one that failed to start, so a single bad
    // request does not stall the queue.
    while (current == null && waiting > 0) {
      // Lowered before each dequeue, so waiting keeps matching the number of queued requests.
      waiting--;
      BleRequest request = requestQueue.dequeue();
      boolean binary = request.type == CommandType.WRITE_DATA_BIN || request.type == CommandType.WRITE_OTA_DATA;
      // Skipped requests are dropped silently, without any callback.
      if (!connections.contains(request.connection) || (binary && request.intArg != binaryGeneration)) {
        continue;
      }
      current = request;
      // No GATT report follows a start that failed, so current is cleared and the failure reported
      // here; for a connect-phase request, failed drops the connection, and its later requests are
      // then skipped.
      if (!start(request)) {
        current = null;
        failed(request, errorOf(request), "Could not start " + request.type);
      }
    }
  }

  private boolean start(BleRequest request) {
    GattConnection connection = request.connection;
    switch (request.type) {
      case CONNECT:
        connection.state = GattConnection.Phase.FIRST;
        // request.flag carries the autoConnect value given to connect.
        connection.gatt = connection.device.connectGatt(context, request.flag, gattCallback);
        // A null gatt counts as a failed start.
        return connection.gatt != null;
      case DISCOVER_SERVICES:
        // The GATT cache is refreshed before every discovery.
        GattConnection.refreshGattCache(connection.gatt);
        return connection.gatt.discoverServices();
      case SET_TX_NOTIFY_ENABLE:
      case SET_TX_NOTIFY_DISABLE:
        return connection.setTxNotify(request.type == CommandType.SET_TX_NOTIFY_ENABLE);
      case SET_OTA_CONTROL_NOTIFY_ENABLE:
      case SET_OTA_CONTROL_NOTIFY_DISABLE:
        return connection.setOtaControlNotify(request.type == CommandType.SET_OTA_CONTROL_NOTIFY_ENABLE);
      case READ_MODE:
        return connection.readCharacteristic(connection.modeCharacteristic);
      case READ_DATA_STR:
      case READ_DATA_BIN:
        // String and binary reads start the same read; completed decodes the value according to
        // the request type.
        return connection.readTxCharacteristic();
      case READ_VERSION:
        return connection.readCharacteristic(connection.versionCharacteristic);
      case WRITE_MODE:
        // The mode is sent as one byte, so 200 goes out as 0xC8.
        return write(connection, connection.modeCharacteristic, new byte[] {(byte) request.intArg});
      case WRITE_DATA_STR:
        // US-ASCII turns each character into one byte; characters outside it are replaced.
        return write(connection, connection.rxCharacteristic, request.stringArg.getBytes(StandardCharsets.US_ASCII));
      case WRITE_DATA_BIN:
        return write(connection, connection.rxCharacteristic, bytes(request.binaryArg));
      case WRITE_OTA_CONTROL:
        return write(connection, connection.otaControlCharacteristic, bytes(request.binaryArg));
      case WRITE_OTA_DATA:
        return write(connection, connection.otaDataCharacteristic, bytes(request.binaryArg));
      default:
        // DISCONNECT finishes when the link reports that it is down
        connection.gatt.disconnect();
        // Returning true keeps DISCONNECT as current until connectionStateChanged sees the link go
        // down.
        return true;
    }
  }

  private static boolean write(GattConnection connection, BluetoothGattCharacteristic characteristic, byte[] value) {
    // An optional characteristic that the peer lacks, such as mode or OTA, makes the start fail,
    // and runNext then reports it through errorOf.
    if (connection.gatt == null || characteristic == null) {
      return false;
    }
    // The value is stored on the characteristic object before the write is started.
    characteristic.setValue(value);
    return connection.gatt.writeCharacteristic(characteristic);
  }

  private static BLECallbacks.Error errorOf(BleRequest request) {
    switch (request.type) {
      case CONNECT:
        return BLECallbacks.Error.CONNECT_FAILED;
      case DISCOVER_SERVICES:
        return BLECallbacks.Error.SERVICE_DISCOVERY_FAILED;
      case SET_TX_NOTIFY_ENABLE:
      case SET_TX_NOTIFY_DISABLE:
        return BLECallbacks.Error.SET_TX_NOTIFY_FAILED;
      case SET_OTA_CONTROL_NOTIFY_ENABLE:
      case SET_OTA_CONTROL_NOTIFY_DISABLE:
        return BLECallbacks.Error.SET_OTA_CONTROL_NOTIFY_FAILED;
      case READ_MODE:
        // Tells a peer without a mode characteristic apart from a mode read that failed.
        return request.connection.modeCharacteristic == null ? BLECallbacks.Error.NO_MODE_CHARACTERISTIC
            : BLECallbacks.Error.MODE_READ_FAILED;
      case WRITE_MODE:
        return request.connection.modeCharacteristic == null ? BLECallbacks.Error.NO_MODE_CHARACTERISTIC
            : BLECallbacks.Error.MODE_WRITE_FAILED;
      case READ_DATA_STR:
      case READ_DATA_BIN:
        return BLECallbacks.Error.DATA_READ_FAILED;
      case READ_VERSION:
        return BLECallbacks.Error.VERSION_READ_FAILED;
      default:
        // Covers the data writes, the OTA control and data writes, and anything else not listed.
        return BLECallbacks.Error.DATA_WRITE_FAILED;
    }
  }

  /**
   * Reports a request that failed. A failure while connecting ends the connection attempt.
   */
  private void failed(BleRequest request, BLECallbacks.Error error, String event) {
    GattConnection connection = request.connection;
    String address = connection.device.getAddress();
    listener.onError(address, error, event);
    switch (request.type) {
      case CONNECT:
      case DISCOVER_SERVICES:
      case SET_TX_NOTIFY_ENABLE:
        // After phase FOURTH, a failed notify enable leaves the connection open and reports only
        // through onError.
        if (connection.state != GattConnection.Phase.FOURTH) {
          if (connection.gatt != null) {
            connection.gatt.disconnect();
          }
          drop(connection);
          // SERVICE_DISC_ERROR is reported only when discovery failed; the other connect-phase
          // failures give CONNECT_FAILURE.
          listener.onConnectFailed(address, request.type == CommandType.DISCOVER_SERVICES
              ? BLECallbacks.Result.SERVICE_DISC_ERROR : BLECallbacks.Result.CONNECT_FAILURE);
        }
        break;
      case SET_OTA_CONTROL_NOTIFY_ENABLE:
      case SET_OTA_CONTROL_NOTIFY_DISABLE:
        if (otaCallbacks != null) {
          otaCallbacks.onError(OTACallbacks.Error.SET_CONTROL_NOTIFY_FAIL);
        }
        break;
      case WRITE_OTA_CONTROL:
      case WRITE_OTA_DATA:
        if (otaCallbacks != null) {
          otaCallbacks.onError(OTACallbacks.Error.COMMUNICATION_ERROR);
        }
        break;
      default:
        break;
    }
  }

  private void drop(GattConnection connection) {
    if (connection.gatt != null) {
      // A CONNECT that failed to start leaves gatt null, so there is nothing to close.
      connection.close();
    }
    connections.remove(connection);
    // Clearing current lets runNext move on, since no report will come for a closed gatt.
    if (current != null && current.connection == connection) {
      current = null;
    }
  }

  private GattConnection connectionOf(BluetoothGatt gatt) {
    for (GattConnection connection : connections) {
      // Matched by identity, because each report carries the gatt object that connectGatt
      // returned.
      if (connection.gatt == gatt) {
        return connection;
      }
    }
    return null;
  }

  private void connectionStateChanged(BluetoothGatt gatt, int status, int newState) {
    GattConnection connection = connectionOf(gatt);
    if (connection == null) {
      // already closed
      return;
    }
    String address = connection.device.getAddress();
    // Another connection's outstanding request is left alone; only this connection's request is
    // finished here.
    BleRequest request = current != null && current.connection == connection ? current : null;
    if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
      // A link that comes up while CONNECT is outstanding moves to SECOND and frees the queue, and
      // handle's runNext then starts DISCOVER_SERVICES.
      if (request != null && request.type == CommandType.CONNECT) {
        connection.state = GattConnection.Phase.SECOND;
        current = null;
      } else {
        listener.onError(address, BLECallbacks.Error.CONNECT_WITHOUT_REQUEST, "");
      }
    } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
      // Read before drop, which removes the connection.
      boolean ready = connection.state == GattConnection.Phase.FOURTH;
      if (newState != BluetoothProfile.STATE_DISCONNECTED) {
        // A link still reported as up is taken down before the gatt is closed.
        gatt.disconnect();
      }
      drop(connection);
      // A requested disconnect reports onDisconnect; a loss before ready reports a connect
      // failure; a loss after ready reports an unrequested disconnect, OTA connection loss if
      // chunks remain, then onDisconnect.
      if (request != null && request.type == CommandType.DISCONNECT) {
        listener.onDisconnect(address);
      } else if (!ready) {
        listener.onError(address, BLECallbacks.Error.CONNECT_FAILED, "GATT status " + status);
        listener.onConnectFailed(address, BLECallbacks.Result.CONNECT_FAILURE);
      } else {
        listener.onError(address, BLECallbacks.Error.DISCONNECT_WITHOUT_REQUEST, "GATT status " + status);
        // For example, losing the link after 30 of 50 chunks reports CONNECTION_LOST.
        if (otaCallbacks != null && otaChunksSent < otaChunks) {
          otaCallbacks.onError(OTACallbacks.Error.CONNECTION_LOST);
        }
        listener.onDisconnect(address);
      }
    }
  }

  /**
   * Finishes the outstanding request when its GATT operation completes. value is what a read
   * returned.
   */
  private void completed(BluetoothGatt gatt, int status, byte[] value) {
    BleRequest request = current;
    // Reports that arrive with nothing outstanding, or from another connection's gatt, are
    // ignored.
    if (request == null || request.connection.gatt != gatt) {
      return;
    }
    // Cleared before the listener is called, so a request queued from inside a callback starts at
    // once.
    current = null;
    if (status != BluetoothGatt.GATT_SUCCESS) {
      // Encryption and authentication failures are reported as INSUFFICIENT_ENCRYPTION, whatever
      // the request type.
      boolean encryption = status == BluetoothGatt.GATT_INSUFFICIENT_ENCRYPTION
          || status == BluetoothGatt.GATT_INSUFFICIENT_AUTHENTICATION;
      failed(request, encryption ? BLECallbacks.Error.INSUFFICIENT_ENCRYPTION : errorOf(request),
          "GATT status " + status);
      return;
    }
    GattConnection connection = request.connection;
    String address = connection.device.getAddress();
    switch (request.type) {
      case DISCOVER_SERVICES:
        BluetoothGattService service = gatt.getService(SERIAL_SERVICE_UUID);
        if (service == null) {
          // Without the serial service, failed drops the connection and reports
          // SERVICE_DISC_ERROR.
          failed(request, BLECallbacks.Error.SERVICE_DISCOVERY_FAILED, "No serial service");
          return;
        }
        connection.txCharacteristic = service.getCharacteristic(TX_CHARACTERISTIC_UUID);
        connection.rxCharacteristic = service.getCharacteristic(RX_CHARACTERISTIC_UUID);
        connection.modeCharacteristic = service.getCharacteristic(MODE_CHARACTERISTIC_UUID);
        connection.versionCharacteristic = service.getCharacteristic(VERSION_CHARACTERISTIC_UUID);
        connection.otaControlCharacteristic = service.getCharacteristic(OTA_CONTROL_CHARACTERISTIC_UUID);
        connection.otaDataCharacteristic = service.getCharacteristic(OTA_DATA_CHARACTERISTIC_UUID);
        // tx and rx are required; the other characteristics may be null and fail only when a
        // request uses them.
        if (connection.txCharacteristic == null) {
          failed(request, BLECallbacks.Error.NO_TX_CHARACTERISTIC, "");
        } else if (connection.rxCharacteristic == null) {
          failed(request, BLECallbacks.Error.NO_RX_CHARACTERISTIC, "");
        } else {
          // THIRD lets the following SET_TX_NOTIFY_ENABLE finish the connection.
          connection.state = GattConnection.Phase.THIRD;
        }
        break;
      case SET_TX_NOTIFY_ENABLE:
        // Only the enable made while connecting reports onConnect; later enables in phase FOURTH
        // report nothing.
        if (connection.state == GattConnection.Phase.THIRD) {
          connection.state = GattConnection.Phase.FOURTH;
          listener.onConnect(address, status);
        }
        break;
      case SET_OTA_CONTROL_NOTIFY_ENABLE:
      case SET_OTA_CONTROL_NOTIFY_DISABLE:
        if (otaCallbacks != null) {
          otaCallbacks.onOTAControlNotifyWritten();
        }
        break;
      case READ_MODE:
        // The first byte is read as unsigned, so 0xC8 gives 200; an empty value gives NO_MODE.
        listener.onModeRead(address, value.length > 0 ? value[0] & 0xFF : GattConnection.NO_MODE);
        break;
      case WRITE_MODE:
        // Reports the mode that was requested, without reading it back.
        listener.onModeChanged(address, request.intArg);
        break;
      case READ_DATA_STR:
        listener.onStringDataRead(address, new String(value, StandardCharsets.US_ASCII));
        break;
      case READ_DATA_BIN:
        listener.onBinaryDataRead(address, value);
        break;
      case READ_VERSION:
        String rev = new String(value, StandardCharsets.US_ASCII);
        listener.onFirmwareVersionRead(address, rev);
        if (otaCallbacks != null) {
          otaCallbacks.onFirmwareRevReceive(rev);
        }
        break;
      case WRITE_DATA_STR:
        listener.onStringDataWrite(address, request.stringArg);
        break;
      case WRITE_DATA_BIN:
        listener.onBinaryDataWrite(address, bytes(request.binaryArg));
        break;
      case WRITE_OTA_DATA:
        // Progress is rounded down: with 3 chunks it reports 33, 66 and 100, then finished; the
        // counter goes up even without otaCallbacks.
        otaChunksSent++;
        if (otaCallbacks != null) {
          otaCallbacks.onOTADataSent(otaChunksSent * 100 / otaChunks);
          if (otaChunksSent == otaChunks) {
            otaCallbacks.onOTADataSendFinished();
          }
        }
        break;
      default:
        break;
    }
  }

  /**
   * A notification from the peer: data on tx, or an OTA control response.
   */
  private void received(BluetoothGatt gatt, UUID characteristic, byte[] value) {
    // Notifications arrive outside the queue and leave current untouched.
    GattConnection connection = connectionOf(gatt);
    if (connection == null) {
      return;
    }
    if (TX_CHARACTERISTIC_UUID.equals(characteristic)) {
      String address = connection.device.getAddress();
      // The mode set at the moment of arrival decides the decoding.
      if (receiveMode == BLECallbacks.ReceiveMode.STRING) {
        listener.onStringDataRead(address, new String(value, StandardCharsets.US_ASCII));
      } else {
        listener.onBinaryDataRead(address, value);
      }
    } else if (OTA_CONTROL_CHARACTERISTIC_UUID.equals(characteristic) && otaCallbacks != null) {
      otaCallbacks.onOTAControlReceive(value);
    }
  }

  private static List<ByteBuffer> chunks(ByteBuffer data) {
    // The duplicate leaves the caller's buffer position unchanged; 45 remaining bytes give chunks
    // of 20, 20 and 5, and an empty buffer gives an empty list.
    ByteBuffer rest = data.duplicate();
    List<ByteBuffer> chunks = new ArrayList<ByteBuffer>();
    while (rest.hasRemaining()) {
      byte[] chunk = new byte[Math.min(MAX_CHUNK, rest.remaining())];
      rest.get(chunk);
      chunks.add(ByteBuffer.wrap(chunk));
    }
    return chunks;
  }

  private static byte[] bytes(ByteBuffer data) {
    byte[] bytes = new byte[data.remaining()];
    // Copies the bytes from position to limit without moving the buffer's position.
    data.duplicate().get(bytes);
    return bytes;
  }

  private static byte[] valueOf(BluetoothGattCharacteristic characteristic) {
    byte[] value = characteristic.getValue();
    // The copy is taken on the callback thread before posting, because a later operation may
    // overwrite the characteristic's value; null becomes an empty array, so decoding and value[0]
    // checks still work.
    return value == null ? new byte[0] : value.clone();
  }

  private final ScanCallback scanCallback = new ScanCallback() {
    @Override
    public void onScanResult(int callbackType, ScanResult result) {
      found(result.getDevice());
    }

    @Override
    public void onBatchScanResults(List<ScanResult> results) {
      for (ScanResult result : results) {
        found(result.getDevice());
      }
    }

    @Override
    public void onScanFailed(int errorCode) {
      // Cleared so that the next startBLEScan does not stop a scan that has already ended.
      scanning = false;
      listener.onError(null, BLECallbacks.Error.SCAN_FAILED, "Scan error " + errorCode);
    }

    private void found(BluetoothDevice device) {
      // Reported only when addDevice accepts the device, and the name passed on may be null.
      if (registry.addDevice(new ScannedDevice(device))) {
        listener.onScanResult(device.getAddress(), device.getName());
      }
    }
  };

  /**
   * GATT reports arrive on a binder thread; each is handed to the main thread, and the next queued
   * request starts once it is handled. Values are copied first, as the characteristic may change.
   */
  private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
    @Override
    public void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
      handle(new Runnable() {
        @Override
        public void run() {
          connectionStateChanged(gatt, status, newState);
        }
      });
    }

    @Override
    public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
      handle(new Runnable() {
        @Override
        public void run() {
          // Service discovery carries no value; completed reads the services from the gatt.
          completed(gatt, status, null);
        }
      });
    }

    @Override
    public void onDescriptorWrite(final BluetoothGatt gatt, BluetoothGattDescriptor descriptor, final int status) {
      handle(new Runnable() {
        @Override
        public void run() {
          completed(gatt, status, null);
        }
      });
    }

    @Override
    public void onCharacteristicWrite(final BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
                                      final int status) {
      handle(new Runnable() {
        @Override
        public void run() {
          completed(gatt, status, null);
        }
      });
    }

    @Override
    public void onCharacteristicRead(final BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
                                     final int status) {
      // Copied on the binder thread, before another operation can change it.
      final byte[] value = valueOf(characteristic);
      handle(new Runnable() {
        @Override
        public void run() {
          completed(gatt, status, value);
        }
      });
    }

    @Override
    public void onCharacteristicChanged(final BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
      // The UUID is captured along with the value, so received does not need the characteristic.
      final UUID uuid = characteristic.getUuid();
      final byte[] value = valueOf(characteristic);
      handle(new Runnable() {
        @Override
        public void run() {
          received(gatt, uuid, value);
        }
      });
    }

    private void handle(final Runnable report) {
      handler.post(new Runnable() {
        @Override
        public void run() {
          report.run();
          // Runs after every report, because a completion may have freed the queue; after a
          // notification it starts nothing while a request is still outstanding.
          runNext();
        }
      });
    }
  };
}
