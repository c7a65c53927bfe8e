// Stand-in for MPAndroidChart's ViewPortHandler (com.github.mikephil.charting.utils): the chart's
// size and the rectangle its data is drawn in.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF content = new RectF();

    /** Sets the content rectangle from the chart size less the given offsets. */
    public void restrainViewPort(float width, float height, float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        content.set(offsetLeft, offsetTop, width - offsetRight, height - offsetBottom);
    }

    public RectF getContentRect() {
        return content;
    }

    public float contentLeft() {
        return content.left;
    }

    public float contentRight() {
        return content.right;
    }

    /** Top of the content rectangle. */
    public float contentTop() {
        return content.top;
    }

    /** Bottom of the content rectangle. */
    public float contentBottom() {
        return content.bottom;
    }
}
