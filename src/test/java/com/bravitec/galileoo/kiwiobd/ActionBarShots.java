package com.bravitec.galileoo.kiwiobd;

import android.app.Activity;
import android.content.Intent;

import com.bravitec.galileo.kiwi_obd.R;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import settings.FuelPriceActivity;
import settings.Kiwi4UtilityActivity;
import settings.Kiwi4VehicleParametersActivity;

/**
 * Not a test (surefire's default run leaves it out): saves each screen that offers a menu, as
 * StartApp saves the home screen, to target/action-bars/, to see its action bar and items.
 * Run: mvn -B -q test -Dtest=ActionBarShots
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ActionBarShots {
    @Test
    public void saveScreens() throws IOException {
        KiwiTestSupport.freshApp();
        // A saved hardware choice, set before any screen is built.
        KiwiTestSupport.chooseHardware("kiwi4CheckBox");
        // A blank vehicle saved through the setup screen, for the edit screen to show
        KiwiTestSupport.clickOptionsItem(KiwiTestSupport.launch(SetupVehicleActivity.class), R.id.action_bar_settings);
        for (Class<? extends Activity> screen : new Class[] {VehicleListActivity.class, SetupVehicleActivity.class,
                EditVehicleActivity.class, MultigaugeActivity1.class, MultigaugeActivity2.class, MultigaugeActivity3.class,
                MultigaugeActivity4.class, MultigaugeActivity5.class, DriveGreenActivity1.class, DataLoggingActivity.class,
                FuelPriceActivity.class, Kiwi4VehicleParametersActivity.class, Kiwi4UtilityActivity.class}) {
            // Position 0 is the blank vehicle saved above. Every screen gets the same extra.
            Intent intent = new Intent(KiwiTestSupport.app(), screen).putExtra("editVehiclePosition", 0);
            // Each screen is built on its own from its intent, not opened from the one before.
            Activity shown = Robolectric.buildActivity(screen, intent).setup().get();
            // Lets posted layout work run before the shot is taken.
            KiwiTestSupport.idle(300);
            // Files are named after the screen class, so a second run overwrites them.
            KiwiTestSupport.screenshot(shown, "target/action-bars/" + screen.getSimpleName() + ".png");
        }
    }
}
