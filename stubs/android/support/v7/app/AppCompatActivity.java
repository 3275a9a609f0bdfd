/*
 * Stand-in for the Android support library's AppCompatActivity (appcompat-v7), which no reachable
 * registry serves. It is a plain framework Activity with the two AppCompat members the app uses:
 * getSupportActionBar() and onSupportNavigateUp(), called when the action bar's Up is tapped.
 * As appcompat does, it draws the action bar itself, above the content, whatever the window's title
 * feature: a Toolbar set as the Activity's action bar (the manifest's theme has no window bar).
 */
package android.support.v7.app;

import android.app.Activity;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toolbar;

public class AppCompatActivity extends Activity {
    private ActionBar supportActionBar;
    private FrameLayout content;

    @Override
    public void setContentView(int layoutResID) {
        if (content == null) {
            Toolbar bar = new Toolbar(new ContextThemeWrapper(this, android.R.style.ThemeOverlay_Material_Dark_ActionBar));
            bar.setBackgroundColor(0xFF212121);
            content = new FrameLayout(this);
            LinearLayout screen = new LinearLayout(this);
            screen.setOrientation(LinearLayout.VERTICAL);
            screen.addView(bar);
            screen.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            super.setContentView(screen);
            setActionBar(bar);
        }
        content.removeAllViews();
        getLayoutInflater().inflate(layoutResID, content);
    }

    public ActionBar getSupportActionBar() {
        // Never null here; AppCompat gives null when there is no action bar.
        if (supportActionBar == null) {
            supportActionBar = new ActionBar(getActionBar());
        }
        return supportActionBar;
    }

    public boolean onSupportNavigateUp() {
        // AppCompat's default instead goes up to a declared parent activity and returns true.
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
