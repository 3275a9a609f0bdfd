/*
 * Stand-in for MPAndroidChart's x axis (not served): where it stands, how many labels it shows and
 * whether the first and last labels are kept inside the chart.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    /**
     * Unlike MPAndroidChart, this enum has no BOTH_SIDED or inside positions.
     */
    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition position = XAxisPosition.TOP;
    private int labelCount = 6;
    private boolean avoidFirstLastClipping;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public void setLabelCount(int count) {
        labelCount = count;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
        avoidFirstLastClipping = enabled;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return avoidFirstLastClipping;
    }

    /** The stand-in draws its grid lines solid, never dashed, so there is no dash to take away. */
    public void disableGridDashedLine() {
    }
}
