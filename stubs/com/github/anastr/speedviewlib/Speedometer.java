/*
 * Stand-in for speedviewlib's Speedometer (not served), concrete so that a layout can name it: a
 * dial over 270 degrees from its minimum to its maximum speed (0 and 100, or the app's attributes
 * sv_minSpeed and sv_maxSpeed where it declares them) that keeps the speed it is sent, clamped to
 * that range, and draws it as an arc, a number and its indicator (a plain needle until one is set).
 * The speed moves at once, without the library's sweep.
 */
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.anastr.speedviewlib.components.Indicators.ImageIndicator;

public class Speedometer extends View {
    private static final float START_ANGLE = 135f;
    private static final float SWEEP = 270f;

    private final float minSpeed;
    private final float maxSpeed;
    private float speed;
    private ImageIndicator indicator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public Speedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        minSpeed = floatAttribute(context, attrs, "sv_minSpeed", 0f);
        // A maximum not above the minimum is raised to minimum + 1 here; speedviewlib rejects such
        // a range with an exception.
        maxSpeed = Math.max(floatAttribute(context, attrs, "sv_maxSpeed", 100f), minSpeed + 1f);
        speed = minSpeed;
    }

    private static float floatAttribute(Context context, AttributeSet attrs, String name, float fallback) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrs == null || id == 0) {
            return fallback;
        }
        TypedArray values = context.obtainStyledAttributes(attrs, new int[] {id});
        float value = values.getFloat(0, fallback);
        values.recycle();
        return value;
    }

    public void speedTo(float speed) {
        this.speed = Math.max(minSpeed, Math.min(maxSpeed, speed));
        invalidate();
    }

    public void setIndicator(ImageIndicator indicator) {
        this.indicator = indicator;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2;
        float cy = getPaddingTop() + height / 2;
        float stroke = radius / 10;
        float sweep = (speed - minSpeed) / (maxSpeed - minSpeed) * SWEEP;
        oval.set(cx - radius + stroke, cy - radius + stroke, cx + radius - stroke, cy + radius - stroke);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.DKGRAY);
        canvas.drawArc(oval, START_ANGLE, SWEEP, false, paint);
        paint.setColor(Color.rgb(0, 170, 80));
        canvas.drawArc(oval, START_ANGLE, sweep, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(radius / 4);
        paint.setColor(Color.WHITE);
        canvas.drawText(String.valueOf(Math.round(speed)), cx, cy + radius * 0.7f, paint);

        float degrees = START_ANGLE + sweep;
        if (indicator != null) {
            indicator.draw(canvas, cx, cy, radius, degrees);
        } else {
            double angle = Math.toRadians(degrees);
            paint.setStrokeWidth(stroke / 2);
            paint.setColor(Color.RED);
            canvas.drawLine(cx, cy, cx + (float) Math.cos(angle) * (radius - 2 * stroke),
                    cy + (float) Math.sin(angle) * (radius - 2 * stroke), paint);
        }
    }
}
