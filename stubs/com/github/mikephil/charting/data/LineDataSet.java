/*
 * Stand-in for MPAndroidChart's LineDataSet (not served): a line's entries, its width and the
 * circles drawn on its points. Cubic intensity, fill colour and fill alpha shape only cubic lines and
 * filled areas, which no caller turns on, so they are kept and not drawn.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    /**
     * MPAndroidChart's default line width is 2.5, not 1.
     */
    private float lineWidth = 1f;
    private boolean drawCircles = true;
    private int circleColor = Color.rgb(64, 128, 192);
    /**
     * MPAndroidChart's default circle radius is 8, not 4.
     */
    private float circleSize = 4f;
    private float cubicIntensity = 0.2f;
    private int fillColor = Color.rgb(64, 128, 192);
    private int fillAlpha = 85;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public int getCircleColor() {
        return circleColor;
    }

    /** The circles' radius in dp. */
    public void setCircleSize(float size) {
        circleSize = size;
    }

    public float getCircleSize() {
        return circleSize;
    }

    public void setCubicIntensity(float intensity) {
        cubicIntensity = intensity;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }
}
