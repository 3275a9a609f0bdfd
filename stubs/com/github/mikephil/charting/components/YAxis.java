/*
 * Stand-in for MPAndroidChart's y axis (not served): a fixed minimum or maximum, when one is set,
 * takes the place of the bound worked out from the data.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private Float minimum;
    private Float maximum;

    public void setAxisMinimum(float min) {
        minimum = min;
    }

    public void setAxisMaximum(float max) {
        maximum = max;
    }

    /** The fixed minimum, or null when the data decide it. */
    public Float getAxisMinimum() {
        return minimum;
    }

    /** The fixed maximum, or null when the data decide it. */
    public Float getAxisMaximum() {
        return maximum;
    }
}
