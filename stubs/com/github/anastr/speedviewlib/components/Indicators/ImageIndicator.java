/*
 * Stand-in for speedviewlib's ImageIndicator (not served): a Speedometer's needle drawn from a
 * drawable that points up, scaled to the dial and turned to the speed.
 */
package com.github.anastr.speedviewlib.components.Indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class ImageIndicator {
    private final Drawable image;

    public ImageIndicator(Context context, int resourceId) {
        image = context.getDrawable(resourceId);
    }

    /** Draws the image over the dial of that centre and radius, pointing at the angle in degrees. */
    public void draw(Canvas canvas, float cx, float cy, float radius, float degrees) {
        canvas.save();
        canvas.rotate(degrees + 90f, cx, cy);
        image.setBounds(Math.round(cx - radius), Math.round(cy - radius),
                Math.round(cx + radius), Math.round(cy + radius));
        image.draw(canvas);
        canvas.restore();
    }
}
