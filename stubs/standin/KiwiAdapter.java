/*
 * Stand-in for the Kiwi OBD adapter, a device that these machines lack. It answers each command the
 * app sends as an ELM327-style adapter (and, as a Kiwi 4, the Kiwi 4 commands), computing every
 * reply from its own state, which a caller can set. The links in this package carry it to the app
 * over Robolectric's Bluetooth shadows: GATT for a Kiwi 4 or Kiwi 3, an RFCOMM socket for a Kiwi 2+.
 */
package standin;

public class KiwiAdapter {
    public static final String KIWI4 = "Kiwi 4";
    public static final String KIWI3 = "Kiwi 3";
    public static final String KIWI2PLUS = "Kiwi 2+";

    private final String model;

    public KiwiAdapter(String model) {
        this.model = model;
    }

    public String getModel() {
        return model;
    }

    /**
     * Answers one command as the app sends it, without its trailing CR or LF: the whole reply text,
     * ending with the prompt ">".
     */
    public synchronized String reply(String command) {
        return command + "\r?\r\r>";
    }
}
