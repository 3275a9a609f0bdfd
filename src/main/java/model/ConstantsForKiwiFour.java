package model;

/**
 * Process-wide state of a connected Kiwi 4 or Kiwi 3: which of the two answered, whether its
 * accelerometer is calibrated, and the fields of its last "Accel:" reply (gravity learned, accel
 * learned, magnitude, longitude and, when sent, a fifth value).
 */
public class ConstantsForKiwiFour {
    private static ConstantsForKiwiFour mInstance = null;

    public boolean accelLearned = false;
    public String gravityParams1;
    public String gravityParams2;
    public String gravityParams3;
    public String gravityParams4;
    public String gravityParams5;
    /**
     * "kiwi3" or "kiwi4", as the reply to "$" told them apart.
     */
    private String kiwi3orKiwi4 = "";

    public static ConstantsForKiwiFour getInstance() {
        if (mInstance == null) {
            mInstance = new ConstantsForKiwiFour();
        }
        return mInstance;
    }

    public void setKiwi3orKiwi4(String kiwi3orKiwi4) {
        this.kiwi3orKiwi4 = kiwi3orKiwi4;
    }
}
