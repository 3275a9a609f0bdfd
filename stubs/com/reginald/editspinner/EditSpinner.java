/*
 * Stand-in for EditSpinner (not served): an EditText whose dropdown, opened by a tap, offers all
 * of its adapter's items; choosing one puts it in the text, which can also be typed. It is built on
 * the framework's AutoCompleteTextView, whose typing never filters the list here.
 */
package com.reginald.editspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public class EditSpinner extends AutoCompleteTextView {
    public EditSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setThreshold(Integer.MAX_VALUE);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (getAdapter() != null && getWindowToken() != null) {
            showDropDown();
        }
        return handled;
    }
}
