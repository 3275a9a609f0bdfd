/*
 * Stand-in for the Android support library's AppCompatActivity (appcompat-v7), which no reachable
 * registry serves. It is a plain framework Activity with the two AppCompat members the app uses:
 * getSupportActionBar() and onSupportNavigateUp(), called when the action bar's Up is tapped.
 */
package android.support.v7.app;

import android.app.Activity;
import android.view.MenuItem;

public class AppCompatActivity extends Activity {
    private ActionBar supportActionBar;

    public ActionBar getSupportActionBar() {
        if (supportActionBar == null) {
            supportActionBar = new ActionBar(getActionBar());
        }
        return supportActionBar;
    }

    public boolean onSupportNavigateUp() {
        return false;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        if (super.onMenuItemSelected(featureId, item)) {
            return true;
        }
        return item.getItemId() == android.R.id.home && onSupportNavigateUp();
    }
}
