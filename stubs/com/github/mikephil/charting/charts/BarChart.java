/*
 * Stand-in for MPAndroidChart's BarChart (not served): draws each entry as a bar from the y axis's
 * lowest bound up to its value (BarLineChartBase does the scaling, axes and legend). animateY grows
 * the bars from nothing to their height over the given time.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    /** A bar's width, in x units. */
    private static final float BAR_WIDTH = 0.85f;

    private boolean drawBarShadow;
    private boolean fitBars;
    private float phaseY = 1f;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A shadow fills the whole height behind each bar. */
    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    /** Widens the x span by half a bar on each side, so the first and last bars show whole. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
        invalidate();
    }

    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        phaseY = 0f;
        animator.start();
    }

    @Override
    protected float xPadding() {
        return fitBars ? BAR_WIDTH / 2 : 0f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            float base = py(yBase(set.getAxisDependency()), set.getAxisDependency());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                // The bar width is fixed at 0.85 here, while MPAndroidChart reads it from
                // BarData.setBarWidth, whose default is 0.85.
                float left = px(entry.getX() - BAR_WIDTH / 2);
                float right = px(entry.getX() + BAR_WIDTH / 2);
                if (drawBarShadow) {
                    // The shadow is always translucent black here, while MPAndroidChart uses the
                    // data set's bar shadow colour.
                    paint.setColor(Color.argb(40, 0, 0, 0));
                    canvas.drawRect(left, area.top, right, area.bottom, paint);
                }
                float value = yBase(set.getAxisDependency())
                        + (entry.getY() - yBase(set.getAxisDependency())) * phaseY;
                paint.setColor(set.getColor());
                canvas.drawRect(left, Math.min(base, py(value, set.getAxisDependency())), right,
                        Math.max(base, py(value, set.getAxisDependency())), paint);
            }
        }
    }
}
