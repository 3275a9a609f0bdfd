/*
 * Stand-in for MPAndroidChart's legend (not served): whether it shows, the form drawn beside each
 * data set's label, and its text colour (ComponentBase).
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    /**
     * MPAndroidChart also has NONE, EMPTY, DEFAULT and CIRCLE forms.
     */
    public enum LegendForm { SQUARE, LINE }

    private LegendForm form = LegendForm.SQUARE;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }
}
