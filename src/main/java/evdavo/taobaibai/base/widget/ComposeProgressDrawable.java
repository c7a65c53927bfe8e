/*
 * Draws a spinner of twelve capsule shapes spaced 30 degrees apart, each more opaque than the one
 * before, all turned together by rotation. setRotation stores the angle and invalidates, so the
 * next draw uses it.
 */
package evdavo.taobaibai.base.widget;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.scwang.smart.drawable.PaintDrawable;

public class ComposeProgressDrawable extends PaintDrawable {
    public int cachedWidth = 0;
    public int cachedHeight = 0;
    public int rotation = 0;
    public Path path = new Path();

    /**
     * 设置旋转角度
     */
    public void setRotation(int rotation) {
        this.rotation = rotation;
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // Capsule radius is a 22nd of the width, at least 1. Width 44 gives radius 2, so the
        // capsule runs from x=32 to x=44 at mid height.
        float radius = Math.max(1, width / 22f);
        // The path is rebuilt only when the bounds size changes.
        if (cachedWidth != width || cachedHeight != height) {
            cachedWidth = width;
            cachedHeight = height;
            path.reset();
            path.addCircle(width - radius, height / 2f, radius, Path.Direction.CW);
            path.addRect(width - 5 * radius, height / 2f - radius, width - radius, height / 2f + radius, Path.Direction.CW);
            path.addCircle(width - 5 * radius, height / 2f, radius, Path.Direction.CW);
        }
        canvas.save();
        canvas.rotate(rotation, width / 2f, height / 2f);
        for (int n = 5; n <= 16; n++) {
            mPaint.setAlpha(n * 17);
            canvas.rotate(30, width / 2f, height / 2f);
            canvas.drawPath(path, mPaint);
        }
        canvas.restore();
    }
}
