/*
 * Stand-in for the support library's ActionBar (appcompat-v7): it hands the calls the app makes on
 * to the window's framework action bar, and does nothing when the window has none (a screen that
 * asked for Window.FEATURE_NO_TITLE).
 */
package android.support.v7.app;

import android.graphics.drawable.Drawable;

public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setBackgroundDrawable(Drawable drawable) {
        if (bar != null) {
            bar.setBackgroundDrawable(drawable);
        }
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }
    }
}
