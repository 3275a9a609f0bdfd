/*
 * Runs the Kiwi 4 first-time passcode screen under Robolectric. setUp builds a fresh app and a
 * KIWI4 adapter, then connects from the home screen and keeps the controller of the passcode
 * activity this leads to. Each test calls enter, which types the passcode and its confirmation,
 * submits, accepts the Notice dialog and idles. A matching pair must reach the adapter and the
 * kiwi4_new_sp preferences and lead on to the vehicle parameters. A mismatched pair must end on a
 * refusal with the adapter unchanged.
 */
package settings;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;

import com.bravitec.galileo.kiwi_obd.R;
import com.bravitec.galileoo.kiwiobd.KiwiTestSupport;
import com.wrapp.floatlabelededittext.FloatLabeledEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import standin.KiwiAdapter;

/** Job 5: a Kiwi 4 that is not configured gets its passcode, then the vehicle parameters screen. */
@RunWith(RobolectricTestRunner.class)
public class KiwiFirstTimeSetupTest {
    private KiwiAdapter adapter;
    private ActivityController<KiwiFirstTimeSetupPasscodeActivity> setup;

    @Before
    public void setUp() {
        KiwiTestSupport.freshApp();
        adapter = KiwiTestSupport.bleAdapter(KiwiAdapter.KIWI4);
        // The adapter is created before connecting, so it already exists when the home screen
        // connects; both tests read the passcode screen through setup.get().
        setup = KiwiTestSupport.follow(KiwiTestSupport.connectFromHome(), KiwiFirstTimeSetupPasscodeActivity.class);
    }

    @Test
    public void theNewPasscodeIsSetAndSavedThenTheVehicleParametersOpen() {
        enter("4321", "4321");

        KiwiTestSupport.follow(setup, Kiwi4VehicleParametersActivity.class);
        // Step 1 is done: closing the parameters returns past it, not to it
        assertTrue(setup.get().isFinishing());
        // The adapter must end with the new passcode, configured and still in configuration mode,
        // and the same passcode must be stored under "passcode" in the kiwi4_new_sp file.
        assertEquals("4321", adapter.getPasscode());
        assertTrue(adapter.isConfigured());
        assertTrue(adapter.isConfigurationMode());
        assertEquals("4321", KiwiTestSupport.app().getSharedPreferences("kiwi4_new_sp", Context.MODE_PRIVATE)
                .getString("passcode", null));
    }

    @Test
    public void passcodesThatDoNotMatchAreNotSent() {
        // The two entries differ only in their last digit.
        enter("4321", "4322");

        // After enter the latest dialog is no longer the Notice but the refusal that followed it.
        AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Passcode doesn't match", shadowOf(refusal).getMessage().toString());
        assertTrue(refusal.isShowing());
        // Nothing reaches the adapter: its passcode stays null and it stays unconfigured.
        assertNull(adapter.getPasscode());
        assertFalse(adapter.isConfigured());
    }

    private void enter(String passcode, String confirmation) {
        ((FloatLabeledEditText) setup.get().findViewById(R.id.firsttime_passcode_edittext)).getEditText().setText(passcode);
        ((FloatLabeledEditText) setup.get().findViewById(R.id.firsttime_confirm_passcode_edittext)).getEditText()
                .setText(confirmation);
        setup.get().findViewById(R.id.firsttime_setup_page_step1_submit_button).performClick();
        // In both tests submitting first shows a Notice; the passcode goes to the adapter, or the
        // refusal appears, only after its positive button is pressed and time is idled.
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Notice", shadowOf(notice).getTitle().toString());
        notice.getButton(BUTTON_POSITIVE).performClick();
        // Gives the app's pending work a chance to run before the caller asserts.
        KiwiTestSupport.idle(1000);
    }
}
