/*
 * Stand-in for MPAndroidChart (not served): what its line and bar charts share. A chart keeps the
 * data it is given and, at each draw, scales the visible entries to its area: x from the data (or
 * the visible window that setVisibleXRangeMaximum and moveViewToX set), y from 0 or below to the
 * largest value unless the y axis fixes a bound. It draws the axes, grid lines, legend and values
 * that are switched on. The stand-in charts take no gestures (highlight, drag, scale, pinch zoom),
 * so those switches have nothing to turn on or off.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Unlike MPAndroidChart, this stub keeps no viewport between draws: at every onDraw it works out
 * the area, the x window and both y ranges again from the entries, and zoom and scroll exist only
 * as that x window.
 */
public abstract class BarLineChartBase<D extends ChartData<? extends IDataSet>> extends View {
    private static final int Y_LABELS = 5;

    protected D data;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private String noDataText = "No chart data";
    private boolean drawGridBackground = true;
    private boolean drawBorders;
    private boolean autoScaleMinMax;
    private int maxVisibleValueCount = 100;
    private float visibleXRangeMaximum;
    private float viewLeftX = Float.NaN;

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density;
    protected final RectF area = new RectF();
    protected float xMin;
    protected float xMax;
    private final float[] leftRange = new float[2];
    private final float[] rightRange = new float[2];

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * density);
    }

    public void setData(D data) {
        this.data = data;
        invalidate();
    }

    public D getData() {
        return data;
    }

    /** Drops the data: the chart shows its no-data text again. */
    public void clear() {
        data = null;
        invalidate();
    }

    /** Bounds are worked out at each draw, so the chart only has to draw again. */
    public void notifyDataSetChanged() {
        // In MPAndroidChart, notifyDataSetChanged only recalculates and the caller must still call
        // invalidate; in this stub it only asks for a redraw.
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setNoDataText(String text) {
        noDataText = text == null ? "" : text;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    /** When on, the y bounds come from the visible entries only. */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        autoScaleMinMax = enabled;
    }

    /** Values are written beside the points only while no more entries than this are visible. */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    /** The widest span of x that is shown at once. */
    public void setVisibleXRangeMaximum(float range) {
        // The range is stored and applied at each draw, so here it works whether it is set before
        // or after setData, unlike MPAndroidChart, where it takes effect only once data is set.
        visibleXRangeMaximum = range;
        invalidate();
    }

    /** Puts the left edge of the visible window at x. */
    public void moveViewToX(float x) {
        viewLeftX = x;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    /** Space on each side of the data's x span, in x units. */
    protected float xPadding() {
        return 0f;
    }

    /** Draws every data set in the area, with px() and py() placing its points. */
    protected abstract void drawData(Canvas canvas);

    protected float px(float x) {
        return area.left + (x - xMin) / (xMax - xMin) * area.width();
    }

    protected float py(float y, YAxis.AxisDependency dependency) {
        float[] range = dependency == YAxis.AxisDependency.RIGHT ? rightRange : leftRange;
        return area.bottom - (y - range[0]) / (range[1] - range[0]) * area.height();
    }

    /** Where bars stand on that axis: 0, or the nearer bound when 0 lies outside it. */
    protected float yBase(YAxis.AxisDependency dependency) {
        float[] range = dependency == YAxis.AxisDependency.RIGHT ? rightRange : leftRange;
        return Math.max(range[0], Math.min(0f, range[1]));
    }

    protected boolean isVisible(Entry entry) {
        return entry.getX() >= xMin && entry.getX() <= xMax;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        area.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        if (data == null || data.getEntryCount() == 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, area.centerX(), area.centerY(), paint);
            return;
        }
        float line = paint.getTextSize() * 1.5f;
        if (legend.isEnabled()) {
            area.bottom -= line;
        }
        if (xAxis.isEnabled() && xAxis.getLabelCount() > 0) {
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                area.bottom -= line;
            } else {
                area.top += line;
            }
        }
        if (axisLeft.isEnabled()) {
            area.left += 3 * line;
        }
        if (axisRight.isEnabled()) {
            area.right -= 3 * line;
        }
        if (area.width() <= 0 || area.height() <= 0) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        findXWindow();
        findYRange(axisLeft, YAxis.AxisDependency.LEFT, leftRange);
        findYRange(axisRight, YAxis.AxisDependency.RIGHT, rightRange);

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(area, paint);
        }
        drawXAxis(canvas);
        drawYAxis(canvas, axisLeft, YAxis.AxisDependency.LEFT, leftRange);
        drawYAxis(canvas, axisRight, YAxis.AxisDependency.RIGHT, rightRange);

        canvas.save();
        canvas.clipRect(area);
        drawData(canvas);
        canvas.restore();
        drawValues(canvas);

        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            paint.setColor(Color.BLACK);
            canvas.drawRect(area, paint);
            paint.setStyle(Paint.Style.FILL);
        }
        if (legend.isEnabled()) {
            drawLegend(canvas);
        }
    }

    private void findXWindow() {
        float lo = Float.MAX_VALUE;
        float hi = -Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                lo = Math.min(lo, set.getEntryForIndex(i).getX());
                hi = Math.max(hi, set.getEntryForIndex(i).getX());
            }
        }
        if (visibleXRangeMaximum > 0 && hi - lo > visibleXRangeMaximum) {
            float left = Float.isNaN(viewLeftX) ? lo : viewLeftX;
            left = Math.max(lo, Math.min(left, hi - visibleXRangeMaximum));
            lo = left;
            hi = left + visibleXRangeMaximum;
        }
        xMin = lo - xPadding();
        xMax = hi + xPadding();
        if (xMax <= xMin) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
    }

    private void findYRange(YAxis axis, YAxis.AxisDependency dependency, float[] range) {
        float lo = 0f;
        float hi = 0f;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IDataSet set = data.getDataSetByIndex(s);
            if (set.getAxisDependency() != dependency) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                if (!autoScaleMinMax || isVisible(entry)) {
                    lo = Math.min(lo, entry.getY());
                    hi = Math.max(hi, entry.getY());
                }
            }
        }
        // Bounds taken from the data stop exactly at the data, unlike MPAndroidChart, whose y axis
        // by default leaves ten percent of the range free above and below.
        range[0] = axis.getAxisMinimum() != null ? axis.getAxisMinimum() : lo;
        range[1] = axis.getAxisMaximum() != null ? axis.getAxisMaximum() : hi;
        if (range[1] <= range[0]) {
            range[1] = range[0] + 1f;
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float edge = bottom ? area.bottom : area.top;
        int count = xAxis.getLabelCount();
        paint.setStrokeWidth(density);
        for (int i = 0; i < count; i++) {
            float x = count == 1 ? (xMin + xMax) / 2 : xMin + (xMax - xMin) * i / (count - 1);
            float at = px(x);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(at, area.top, at, area.bottom, paint);
            }
            String label = formatValue(x);
            float half = paint.measureText(label) / 2;
            if (xAxis.isAvoidFirstLastClippingEnabled()) {
                at = Math.max(area.left + half, Math.min(at, area.right - half));
            }
            paint.setColor(xAxis.getTextColor());
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(label, at, bottom ? edge + paint.getTextSize() * 1.2f : edge - paint.getTextSize() * 0.4f, paint);
        }
        paint.setColor(xAxis.getAxisLineColor());
        canvas.drawLine(area.left, edge, area.right, edge, paint);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, YAxis.AxisDependency dependency, float[] range) {
        if (!axis.isEnabled()) {
            return;
        }
        boolean left = dependency == YAxis.AxisDependency.LEFT;
        float edge = left ? area.left : area.right;
        paint.setStrokeWidth(density);
        // There are always five y labels, evenly spaced from bound to bound, unlike
        // MPAndroidChart, whose y axis label count can be set and whose labels fall on rounded
        // steps.
        for (int i = 0; i < Y_LABELS; i++) {
            float y = range[0] + (range[1] - range[0]) * i / (Y_LABELS - 1);
            float at = py(y, dependency);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(area.left, at, area.right, at, paint);
            }
            paint.setColor(axis.getTextColor());
            paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            canvas.drawText(formatValue(y), left ? edge - 4 * density : edge + 4 * density,
                    at + paint.getTextSize() / 3, paint);
        }
        paint.setColor(axis.getAxisLineColor());
        canvas.drawLine(edge, area.top, edge, area.bottom, paint);
    }

    private void drawValues(Canvas canvas) {
        int visible = 0;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                if (isVisible(set.getEntryForIndex(i))) {
                    visible++;
                }
            }
        }
        if (visible > maxVisibleValueCount) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IDataSet set = data.getDataSetByIndex(s);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            paint.setColor(set.getValueTextColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                if (isVisible(entry)) {
                    canvas.drawText(formatValue(entry.getY()), px(entry.getX()),
                            py(entry.getY(), set.getAxisDependency()) - 3 * density, paint);
                }
            }
        }
    }

    private void drawLegend(Canvas canvas) {
        float size = paint.getTextSize();
        float x = area.left;
        float y = getHeight() - getPaddingBottom() - size * 0.5f;
        paint.setTextAlign(Paint.Align.LEFT);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IDataSet set = data.getDataSetByIndex(s);
            paint.setColor(set.getColor());
            if (legend.getForm() == Legend.LegendForm.LINE) {
                paint.setStrokeWidth(2 * density);
                canvas.drawLine(x, y - size / 3, x + size, y - size / 3, paint);
            } else {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(x, y - size * 0.8f, x + size * 0.8f, y, paint);
            }
            x += size * 1.4f;
            String label = set.getLabel() == null ? "" : set.getLabel();
            paint.setColor(legend.getTextColor());
            canvas.drawText(label, x, y, paint);
            x += paint.measureText(label) + size;
        }
    }

    private static String formatValue(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format("%.1f", value);
    }
}
