/*
 * Stand-in for MPAndroidChart's chart description (not served). The app only switches it off, and the
 * stand-in's description has no text to draw.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
