package com.evdavo.whitepeachplanet.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * An indicator that draws a drawable under the selected title instead of a line: the drawable
 * spans the line rect's width, at its own height (the line height when it has none), on the bottom
 * edge. Without a drawable the plain line is drawn.
 */
public class DrawablePagerIndicator extends LinePagerIndicatorEx {
    private Drawable drawable;

    public DrawablePagerIndicator(Context context) {
        super(context);
    }

    public void setDrawableRes(int drawableRes) {
        drawable = ContextCompat.getDrawable(getContext(), drawableRes);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawable == null) {
            super.onDraw(canvas);
            return;
        }
        RectF rect = getLineRect();
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : (int) rect.height();
        drawable.setBounds((int) rect.left, (int) rect.bottom - height, (int) rect.right, (int) rect.bottom);
        drawable.draw(canvas);
    }
}
