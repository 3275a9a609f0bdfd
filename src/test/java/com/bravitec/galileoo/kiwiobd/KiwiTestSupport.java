package com.bravitec.galileoo.kiwiobd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.preference.PreferenceManager;

import com.bravitec.galileo.kiwi_obd.R;

import com.telnetia.telnetia_ble.BLEHandlerSingleton;
import com.telnetia.telnetia_ble_command.TelnetiaOSBLEManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import model.BluetoothSPPSingleton;
import model.TelnetiaOSBLEManagerSingleton;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import standin.BillingStandIn;
import standin.KiwiAdapter;
import standin.KiwiBleLink;
import standin.KiwiSerialLink;

/**
 * What every screen test starts from: a fresh process (the app's singletons outlive a Robolectric
 * test, so they are reset here), the billing stand-in bound, and the adapter stand-in reachable.
 */
public final class KiwiTestSupport {
    public static final String BLE_ADDRESS = "00:11:22:33:44:55";
    /**
     * Differs from BLE_ADDRESS, so the two links never name the same device.
     */
    public static final String SERIAL_ADDRESS = "00:11:22:33:44:66";

    /**
     * Kept so the next freshApp can stop the thread of the previous serial link.
     */
    private static KiwiSerialLink serialLink;

    private KiwiTestSupport() {
    }

    /** Resets the app's singletons and binds the billing stand-in (unpaid). */
    public static BillingStandIn freshApp() {
        try {
            // Each class keeps its single instance in a static mInstance; clearing it drops what
            // an earlier test left behind.
            for (String name : new String[] {"model.GlobalLicense", "model.Constants0", "model.Constants1",
                    "model.Constants2", "model.Constants3", "model.Constants4", "model.ConstantsGlobal",
                    "model.ConstantsForKiwiFour", "model.VehicleManager"}) {
                Field instance = Class.forName(name).getDeclaredField("mInstance");
                instance.setAccessible(true);
                instance.set(null, null);
            }
            // The BLE handler is rebuilt from a new registry, item lists and queue, so no device
            // or queued request carries over.
            Field handler = BLEHandlerSingleton.class.getDeclaredField("instance");
            handler.setAccessible(true);
            // This relies on each of these classes declaring one constructor, because
            // getDeclaredConstructors returns them in no set order.
            Constructor<?> fresh = Class.forName("com.telnetia.telnetia_ble.BleHandlerImpl").getDeclaredConstructors()[0];
            fresh.setAccessible(true);
            handler.set(null, fresh.newInstance(newInstance("com.telnetia.telnetia_ble.DeviceRegistry",
                    newInstance("com.telnetia.telnetia_ble.ItemList")),
                    newInstance("com.telnetia.telnetia_ble.ItemList"), newInstance("com.telnetia.telnetia_ble.RequestQueue")));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // getInstance runs first to set the singleton up, and only then is its manager replaced
        // with a new one.
        TelnetiaOSBLEManagerSingleton.getInstance();
        TelnetiaOSBLEManagerSingleton.telnetiaOSBLEManager = new TelnetiaOSBLEManager();
        BluetoothSPPSingleton.getInstance();
        // Closes any serial link an earlier test left open.
        BluetoothSPPSingleton.bt.disconnect();
        if (serialLink != null) {
            serialLink.stop();
            serialLink = null;
        }
        // Each test starts unpaid; tests that need a purchase set it on the returned object.
        return BillingStandIn.register(app());
    }

    private static Object newInstance(String className, Object... args) throws ReflectiveOperationException {
        Constructor<?> constructor = Class.forName(className).getDeclaredConstructors()[0];
        constructor.setAccessible(true);
        return constructor.newInstance(args);
    }

    /** A Kiwi 4 or Kiwi 3 in range over BLE, and chosen as the OBD hardware. */
    public static KiwiAdapter bleAdapter(String model) {
        KiwiAdapter adapter = new KiwiAdapter(model);
        KiwiBleLink.advertise(adapter, model, BLE_ADDRESS);
        // Any model other than KIWI4 is chosen as a Kiwi 3.
        chooseHardware(KiwiAdapter.KIWI4.equals(model) ? "kiwi4CheckBox" : "kiwi3CheckBox");
        return adapter;
    }

    /** A Kiwi 2+ paired over Bluetooth serial, and chosen as the OBD hardware. */
    public static KiwiAdapter serialAdapter() {
        KiwiAdapter adapter = new KiwiAdapter(KiwiAdapter.KIWI2PLUS);
        serialLink = KiwiSerialLink.pair(adapter, "BraviTec Kiwi 2+", SERIAL_ADDRESS);
        chooseHardware("kiwi2plusCheckBox");
        return adapter;
    }

    /** What MainActivity's hardware dialog stores: one of the four hardware keys, the others off. */
    public static void chooseHardware(String key) {
        SharedPreferences.Editor editor = myPref().edit();
        // Exactly one key is true; the others are written as false so that an earlier choice
        // cannot linger.
        for (String each : new String[] {"kiwi4CheckBox", "kiwi3CheckBox", "kiwi2plusCheckBox", "otherelm327CheckBox"}) {
            editor.putBoolean(each, each.equals(key));
        }
        editor.commit();
        // Marks the hardware question as answered, so the first-run dialog does not show it again.
        app().getSharedPreferences("kiwi4_new_sp", Context.MODE_PRIVATE).edit().putString("selecthardware", "selected").commit();
    }

    public static SharedPreferences myPref() {
        return app().getSharedPreferences("myPref", Context.MODE_PRIVATE);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper for the given time of its clock, in small steps, as the app would. */
    public static void idle(long millis) {
        // 10 ms steps run delayed posts at their own times and in order. A length that is not a
        // multiple of 10 rounds up: 15 runs 20 ms.
        for (long done = 0; done < millis; done += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Runs the main looper, letting real time pass too (the serial link's far end answers from its own thread), until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        // At most 1000 rounds of 10 ms of looper time and a 2 ms sleep: about 10 s of looper time
        // and at least 2 s of real time.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            idle(10);
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Starts the screen that {@code from} started last, which must be a {@code screen}. */
    public static <T extends Activity> T open(Activity from, Class<T> screen) {
        T opened = Robolectric.buildActivity(screen, nextStarted(from, screen)).setup().get();
        idle(100);
        return opened;
    }

    private static Intent nextStarted(Activity from, Class<? extends Activity> screen) {
        // Reading the next started intent consumes it, so each call sees the next one.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Taps an item of the screen's menu where the user sees it: its view on the action bar in the screen's window. */
    public static void clickOptionsItem(Activity screen, int id) {
        // Searched from the decor view, because action bar items are outside the content view.
        View item = screen.getWindow().getDecorView().findViewById(id);
        assertNotNull("no menu item " + id, item);
        // An item that is only in the overflow menu, or hidden, fails here instead of being
        // clicked unseen.
        assertTrue("menu item " + id + " not shown", item.isShown());
        item.performClick();
    }

    /** Draws the screen's whole window at the display's size and saves it as a PNG (in a test class run in native graphics mode). */
    public static void screenshot(Activity screen, String file) throws IOException {
        DisplayMetrics size = screen.getResources().getDisplayMetrics();
        View window = screen.getWindow().getDecorView();
        // Measured and laid out exactly at the display's size, because a window that was never
        // attached has no size of its own.
        window.measure(View.MeasureSpec.makeMeasureSpec(size.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size.heightPixels, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, size.widthPixels, size.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(size.widthPixels, size.heightPixels, Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        new File(file).getParentFile().mkdirs();
        try (FileOutputStream png = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the image.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    /** Starts a screen (created, started, resumed and shown) and lets it run briefly. */
    public static <T extends Activity> T launch(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle(100);
        return activity;
    }

    /** A Kiwi 4 set up earlier, whose passcode the user let the app save (the unlock screen's "Yes"). */
    public static KiwiAdapter kiwi4WithSavedPasscode(String passcode) {
        KiwiAdapter adapter = bleAdapter(KiwiAdapter.KIWI4);
        adapter.setPasscode(passcode);
        adapter.setConfigured(true);
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("passcode", passcode)
                .putString("globalPasscodeSaving", "saveGlobalPasscode").commit();
        app().getSharedPreferences("kiwi4_new_sp", Context.MODE_PRIVATE).edit().putString("passcode", passcode).commit();
        return adapter;
    }

    /** Starts MainActivity and presses its centre button: the app scans, connects and runs its handshake. */
    public static ActivityController<MainActivity> connectFromHome() {
        // One second is enough for the connection and handshake; tests that wait for more idle
        // afterwards.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        idle(100);
        home.get().findViewById(R.id.center_button_background).performClick();
        idle(1000);
        return home;
    }

    /** The intent that started the given screen, skipping any other started since the last call. */
    public static Intent started(Class<? extends Activity> screen) {
        Intent intent;
        do {
            intent = shadowOf(app()).getNextStartedActivity();
            assertNotNull(screen.getSimpleName() + " was not started", intent);
        } while (intent.getComponent() == null || !intent.getComponent().getClassName().equals(screen.getName()));
        return intent;
    }

    /** Opens the screen that {@code from} started last, which must be a {@code screen}, as Android would: {@code from} pauses, then stops. */
    public static <T extends Activity> ActivityController<T> follow(ActivityController<?> from, Class<T> screen) {
        return open(from, screen, nextStarted(from.get(), screen));
    }

    /** Opens a screen over {@code from} with the given intent. */
    public static <T extends Activity> ActivityController<T> open(ActivityController<?> from, Class<T> screen, Intent intent) {
        // As Android does: the old screen pauses, the new one is created and resumed, and only
        // then does the old one stop.
        from.pause();
        ActivityController<T> next = Robolectric.buildActivity(screen, intent).setup();
        from.stop();
        idle(100);
        return next;
    }
}
