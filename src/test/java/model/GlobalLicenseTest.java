package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlobalLicenseTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        Field instance = GlobalLicense.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        prefs = MyApplication.getContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
    }

    @Test
    public void firstRunSeedsTheTrialClockAndLicenceDefaults() {
        GlobalLicense license = GlobalLicense.getInstance();
        assertEquals(59, license.currMinute);
        assertEquals(59, prefs.getInt("currseconds", 0));
        assertTrue(license.basicLicense);
        assertFalse(license.dataLoggingLicense);
    }

    @Test
    public void negativeStoredTimeIsClampedToZero() {
        prefs.edit().putInt("currminute", -3).putInt("currseconds", 10).commit();
        GlobalLicense license = GlobalLicense.getInstance();
        assertEquals(0, license.currMinute);
        assertEquals(0, license.currSeconds);
    }
}
