package model;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The classic Bluetooth serial link (RFCOMM) to a Kiwi 2+ adapter. The app is the client: it
 * connects to the adapter's serial port, sends text commands and gets the adapter's replies.
 *
 * An ELM327-style adapter ends every reply with the prompt ">". The reading thread gathers the
 * bytes up to and including that prompt into one message, drops the CR and LF line breaks, and
 * hands it to the OnDataReceivedListener: the echo of the command followed by its answer, such as
 * "010C41 0C 1A F8>" or "atdpAUTO, ISO 15765-4 (CAN 11/500)>". Every listener callback runs on the
 * main thread, so the screens may touch their views and send the next command from it.
 */
public class BluetoothSPP {
    /** The standard serial port profile, which the adapter offers. */
    private static final UUID UUID_OTHER_DEVICE = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /** This app's own service, for a link with another phone running it. */
    private static final UUID UUID_ANDROID_DEVICE = UUID.nameUUIDFromBytes("model.BluetoothSPP".getBytes(StandardCharsets.US_ASCII));

    private static final int STATE_NONE = 0;
    private static final int STATE_CONNECTING = 1;
    private static final int STATE_CONNECTED = 2;

    public interface OnDataReceivedListener {
        void onDataReceived(byte[] data, String message);
    }

    public interface BluetoothConnectionListener {
        void onDeviceConnected(String name, String address);

        void onDeviceDisconnected();

        void onDeviceConnectionFailed();
    }

    private OnDataReceivedListener mDataReceivedListener;
    private BluetoothConnectionListener mConnectionListener;
    private UUID mUuid = UUID_OTHER_DEVICE;
    private boolean mServiceAvailable = false;

    private int mState = STATE_NONE;
    /** The socket being connected or connected; null when there is none. */
    private BluetoothSocket mSocket;
    private Thread mReadThread;

    public boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public boolean isServiceAvailable() {
        return mServiceAvailable;
    }

    public void setupService() {
        mServiceAvailable = true;
    }

    /**
     * Readies the link for a device of the given kind. The adapter never calls in, so nothing
     * listens for incoming connections; connect() makes the link.
     */
    public void startService(boolean isAndroid) {
        setDeviceTarget(isAndroid);
    }

    /**
     * false for an adapter or other serial device (the serial port profile), true for a phone.
     */
    public void setDeviceTarget(boolean isAndroid) {
        mUuid = isAndroid ? UUID_ANDROID_DEVICE : UUID_OTHER_DEVICE;
    }

    public void setOnDataReceivedListener(OnDataReceivedListener listener) {
        mDataReceivedListener = listener;
    }

    public void setBluetoothConnectionListener(BluetoothConnectionListener listener) {
        mConnectionListener = listener;
    }

    /**
     * Connects to the device with this address on a thread of its own, dropping any earlier
     * connection first. The connection listener hears onDeviceConnected or
     * onDeviceConnectionFailed.
     */
    @SuppressLint("MissingPermission")
    public void connect(final String address) {
        disconnect();
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        final BluetoothDevice device = adapter.getRemoteDevice(address);
        final BluetoothSocket socket;
        try {
            socket = device.createRfcommSocketToServiceRecord(mUuid);
        } catch (IOException e) {
            postConnectionFailed();
            return;
        }
        synchronized (this) {
            mSocket = socket;
            mState = STATE_CONNECTING;
        }
        Thread connectThread = new Thread(new Runnable() {
            public void run() {
                // Discovery slows a connection down.
                adapter.cancelDiscovery();
                try {
                    socket.connect();
                } catch (IOException e) {
                    closeQuietly(socket);
                    synchronized (BluetoothSPP.this) {
                        if (mSocket != socket) {
                            return;
                        }
                        mSocket = null;
                        mState = STATE_NONE;
                    }
                    postConnectionFailed();
                    return;
                }
                synchronized (BluetoothSPP.this) {
                    if (mSocket != socket) {
                        // disconnect() came while connecting
                        closeQuietly(socket);
                        return;
                    }
                    mState = STATE_CONNECTED;
                    mReadThread = new Thread(new Runnable() {
                        public void run() {
                            read(socket);
                        }
                    }, "BluetoothSPP read");
                    mReadThread.setDaemon(true);
                    mReadThread.start();
                }
                final String name = device.getName();
                post(new Runnable() {
                    public void run() {
                        if (mConnectionListener != null) {
                            mConnectionListener.onDeviceConnected(name, address);
                        }
                    }
                });
            }
        }, "BluetoothSPP connect");
        connectThread.setDaemon(true);
        connectThread.start();
    }

    /**
     * Sends the text, followed by CR LF when crlf is true. Nothing is sent while no device is
     * connected.
     */
    public void send(String data, boolean crlf) {
        BluetoothSocket socket;
        synchronized (this) {
            if (mState != STATE_CONNECTED) {
                return;
            }
            socket = mSocket;
        }
        String text = crlf ? data + "\r\n" : data;
        try {
            synchronized (socket) {
                socket.getOutputStream().write(text.getBytes(StandardCharsets.ISO_8859_1));
                socket.getOutputStream().flush();
            }
        } catch (IOException e) {
            connectionLost(socket);
        }
    }

    /**
     * Closes the link. A connected device is reported through onDeviceDisconnected.
     */
    public void disconnect() {
        BluetoothSocket socket;
        boolean wasConnected;
        synchronized (this) {
            socket = mSocket;
            if (socket == null) {
                return;
            }
            wasConnected = mState == STATE_CONNECTED;
            mSocket = null;
            mState = STATE_NONE;
            if (mReadThread != null) {
                mReadThread.interrupt();
                mReadThread = null;
            }
        }
        closeQuietly(socket);
        if (wasConnected) {
            postDisconnected();
        }
    }

    private void read(BluetoothSocket socket) {
        StringBuilder message = new StringBuilder();
        byte[] buffer = new byte[1024];
        try {
            InputStream in = socket.getInputStream();
            int count;
            while ((count = in.read(buffer)) >= 0) {
                for (int i = 0; i < count; i++) {
                    char c = (char) (buffer[i] & 0xFF);
                    if (c == '\r' || c == '\n') {
                        continue;
                    }
                    message.append(c);
                    if (c == '>') {
                        deliver(message.toString());
                        message.setLength(0);
                    }
                }
            }
        } catch (IOException e) {
            // the link broke, or disconnect() closed it
        }
        connectionLost(socket);
    }

    private void deliver(final String message) {
        final byte[] data = message.getBytes(StandardCharsets.ISO_8859_1);
        post(new Runnable() {
            public void run() {
                if (mDataReceivedListener != null) {
                    mDataReceivedListener.onDataReceived(data, message);
                }
            }
        });
    }

    /**
     * Ends the connection of this socket unless disconnect() or a newer connection already did.
     */
    private void connectionLost(BluetoothSocket socket) {
        synchronized (this) {
            if (mSocket != socket) {
                return;
            }
            mSocket = null;
            mState = STATE_NONE;
            mReadThread = null;
        }
        closeQuietly(socket);
        postDisconnected();
    }

    private void postConnectionFailed() {
        post(new Runnable() {
            public void run() {
                if (mConnectionListener != null) {
                    mConnectionListener.onDeviceConnectionFailed();
                }
            }
        });
    }

    private void postDisconnected() {
        post(new Runnable() {
            public void run() {
                if (mConnectionListener != null) {
                    mConnectionListener.onDeviceDisconnected();
                }
            }
        });
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    private static void closeQuietly(BluetoothSocket socket) {
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
    }
}
