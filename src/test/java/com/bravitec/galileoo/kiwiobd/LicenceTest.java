/*
 * Drives the licence flow of the app under Robolectric against the BillingStandIn that freshApp
 * returns. Each test starts MainActivity, which asks the store when it starts, and then reads what
 * follows from three places: the intents the activity starts, the latest alert dialog and the
 * licence screens. Purchases recorded in the store only show once a new MainActivity is launched,
 * so the Data Logging test records them and then opens the page again. The first two tests mark
 * the licence agreement as accepted in the default preferences before the launch.
 */
package com.bravitec.galileoo.kiwiobd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.bravitec.galileo.kiwi_obd.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import settings.PurchasedLicenseActivity;
import settings.SettingsActivity;
import standin.BillingStandIn;

/** Job 3: the store query at start, the trial and purchase dialogs, and the Data Logging licence. */
@RunWith(RobolectricTestRunner.class)
public class LicenceTest {
    /**
     * Product id that MainActivity puts in the sku extra of the purchase intent on an unpaid
     * start; recording it in the store turns the Basic licence row to Activated.
     */
    private static final String BASIC = "com.bravitec.kiwiobd101.basiclicense";
    /**
     * Recorded together with BASIC, this id turns the Data Logging row to Activated and lets
     * recording start.
     */
    private static final String DATA_LOGGING = "kiwi_obd_datalogging_license";
    /**
     * Replaced by freshApp before each test, so no purchase carries over; MainActivity reads the
     * purchases recorded here when it starts.
     */
    private BillingStandIn store;

    @Before
    public void setUp() {
        store = KiwiTestSupport.freshApp();
        // All three tests run with the Kiwi 4 hardware chosen before any screen opens.
        KiwiTestSupport.chooseHardware("kiwi4CheckBox");
    }

    /** The user accepted the licence agreement on an earlier run. */
    private static void agreementAccepted() {
        // commit writes synchronously, so the flag is already stored when MainActivity reads it on
        // the same thread.
        PreferenceManager.getDefaultSharedPreferences(KiwiTestSupport.app()).edit().putBoolean("firstTime", true).commit();
    }

    private static String latestTitle() {
        // Every check after a new dialog relies on that dialog being the last one shown.
        return HomeScreenTest.title(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void unpaidStartOpensThePurchaseAndOffersTheTrial() {
        agreementAccepted();
        MainActivity home = KiwiTestSupport.launch(MainActivity.class);
        // Robolectric records started activities instead of running them, so the purchase intent
        // is read back from the shadow.
        Intent purchase = shadowOf(home).getNextStartedActivity();
        assertEquals("com.android.vending.billing.PURCHASE", purchase.getAction());
        assertEquals(BASIC, purchase.getStringExtra("sku"));
        assertTrue(latestTitle().startsWith("Thank you for downloading"));

        // Picks the second item of the welcome dialog, not the trial at item 0, so the licence
        // stays unbought.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        SettingsActivity settings = KiwiTestSupport.open(home, SettingsActivity.class);
        settings.findViewById(R.id.settings_purchased_license).performClick();
        PurchasedLicenseActivity licences = KiwiTestSupport.open(settings, PurchasedLicenseActivity.class);
        // With no purchase recorded, the Basic row reads Not Activated even after the dialog has
        // been answered.
        assertEquals("Not Activated", ((TextView) licences.findViewById(
                R.id.purchased_license_basic_license_activation_textview)).getText().toString());
    }

    @Test
    public void expiredTrialOffersThePurchase() {
        agreementAccepted();
        // With currwholeseconds preset to 1500, taking the trial with item 0 leads the counter to
        // Trial Expired within the 2000 ms of idle time checked below.
        KiwiTestSupport.myPref().edit().putInt("currwholeseconds", 1500).commit();
        MainActivity home = KiwiTestSupport.launch(MainActivity.class);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        KiwiTestSupport.idle(2000);
        assertEquals("Trial Expired", ((TextView) home.findViewById(R.id.trial_counter_textview)).getText().toString());

        // A second launch reads the stored state and opens the Trial Expired. dialog instead of
        // the welcome dialog.
        KiwiTestSupport.launch(MainActivity.class);
        assertEquals("Trial Expired.", latestTitle());
    }

    @Test
    public void dataLoggingRunsOnlyOnceItsLicenceIsBought() {
        DataLoggingActivity logging = openDataLogging();
        logging.findViewById(R.id.data_logging_firstbutton).performClick();
        // Without the licence, the click only opens this dialog and the button stays enabled.
        assertEquals("You need Data Logging License to enable this funtion", latestTitle());
        assertTrue(logging.findViewById(R.id.data_logging_firstbutton).isEnabled());

        // Both ids are recorded before the page is reopened, because the home screen only asks the
        // store when it starts.
        store.recordPurchase(BASIC);
        store.recordPurchase(DATA_LOGGING);
        logging = openDataLogging();
        logging.findViewById(R.id.data_logging_firstbutton).performClick();
        assertFalse(logging.findViewById(R.id.data_logging_firstbutton).isEnabled()); // recording

        PurchasedLicenseActivity owned = KiwiTestSupport.launch(PurchasedLicenseActivity.class);
        assertEquals("Activated", ((TextView) owned.findViewById(
                R.id.purchased_license_basic_license_activation_textview)).getText().toString());
        assertEquals("Activated", ((TextView) owned.findViewById(
                R.id.purchased_license_data_logging_license_activation_textview)).getText().toString());
        // Only the two recorded ids activate rows, so the Video Overlay row stays Not Activated.
        assertEquals("Not Activated", ((TextView) owned.findViewById(
                R.id.purchased_license_video_overlay_license_activation_textview)).getText().toString());
    }

    /** Starts the home screen (which asks the store) and opens Data Logging from its button. */
    private static DataLoggingActivity openDataLogging() {
        MainActivity home = KiwiTestSupport.launch(MainActivity.class);
        home.findViewById(R.id.datalogging_button).performClick();
        // The Data Logging intent is taken from the shadow and built into an activity, because
        // setup runs create, start and resume on it.
        Intent next = shadowOf(home).getNextStartedActivity();
        DataLoggingActivity logging = Robolectric.buildActivity(DataLoggingActivity.class, next).setup().get();
        // Lets work that the page posts on start run before the caller clicks.
        KiwiTestSupport.idle(100);
        return logging;
    }
}
