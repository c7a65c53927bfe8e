/*
 * ImageView that clips its content to rounded corners or a circle, draws an optional stroke and
 * acts as a Checkable. Each setter writes into the shared RCHelper and calls invalidate, which
 * rebuilds the path before redrawing. onDraw paints the image in an offscreen layer and lets the
 * helper mask it. dispatchTouchEvent ignores gestures that start outside the clip region. Drawable
 * state changes, including checked, refresh the stroke color.
 */
package evdavo.taobaibai.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角ImageView
 */

@SuppressLint("AppCompatCustomView")
public class RCImageView extends AppCompatImageView implements Checkable, RCAttrs {
    /**
     * Holds all shape, stroke and checked state; it is assigned only after the super constructor
     * returns.
     */
    public RCHelper helper;

    public RCImageView(Context context) {
        this(context, null);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper = new RCHelper();
        // Attributes are read here because readAttributes creates the helper's path, paints and
        // region.
        helper.readAttributes(context, attrs);
    }

    @Override
    public boolean isClipBackground() {
        return helper.clipBackground;
    }

    @Override
    public boolean isRoundAsCircle() {
        return helper.roundAsCircle;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // A down event outside the shape returns false, so this view does not take the gesture and
        // later events of that gesture do not reach it.
        if (action == MotionEvent.ACTION_DOWN) {
            boolean contains = helper.clipRegion.contains((int) event.getX(), (int) event.getY());
            if (!contains) {
                return false;
            }
        }

        // 点击效果修复
        switch (action) {
            // Down and up events refresh the drawable state, so the stroke color follows pressed
            // changes. Cancel also clears the pressed flag first.
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP: {
                refreshDrawableState();
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                setPressed(false);
                refreshDrawableState();
                break;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void draw(Canvas canvas) {
        // With clipBackground, the whole view draw, background included, is clipped to the path.
        // Otherwise only the onDraw content is shaped.
        if (helper.clipBackground) {
            canvas.save();
            canvas.clipPath(helper.path);
            super.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas);
        }
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // Runs after the state set changes, including checked toggles made through
        // refreshDrawableState.
        helper.updateStrokeColor(this);
    }

    @Override
    public float getBottomLeftRadius() {
        // The getters return the x radius of each corner pair.
        return helper.radii[6];
    }

    @Override
    public float getBottomRightRadius() {
        return helper.radii[4];
    }

    @Override
    public int getStrokeColor() {
        return helper.strokeColor;
    }

    @Override
    public int getStrokeWidth() {
        return helper.strokeWidth;
    }

    @Override
    public float getTopLeftRadius() {
        return helper.radii[0];
    }

    @Override
    public float getTopRightRadius() {
        return helper.radii[2];
    }

    @Override
    public void invalidate() {
        // helper is null while the super constructor runs, so any invalidate call made then skips
        // the path rebuild.
        if (helper != null) {
            helper.updatePath(this);
        }
        super.invalidate();
    }

    @Override
    public boolean isChecked() {
        return helper.checked;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The layer lets the helper's erase modes clear only this view's pixels; restore
        // composites the layer back.
        canvas.saveLayer(helper.bounds, null, Canvas.ALL_SAVE_FLAG);
        super.onDraw(canvas);
        helper.draw(canvas);
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Passes the new size so that bounds and the path match the view.
        helper.onSizeChanged(this, w, h);
    }

    @Override
    public void setBottomLeftRadius(int radius) {
        float[] floats = helper.radii;
        // The x and y radius of the corner both get the same value.
        floats[6] = floats[7] = radius;
        invalidate();
    }

    @Override
    public void setBottomRightRadius(int radius) {
        float[] floats = helper.radii;
        floats[4] = floats[5] = radius;
        invalidate();
    }

    @Override
    public void setChecked(boolean checked) {
        // Repeating the current value does nothing, so the listener fires only on a real change.
        if (helper.checked != checked) {
            helper.checked = checked;
            refreshDrawableState();

            if (helper.checkedChangeListener != null) {
                helper.checkedChangeListener.onCheckedChanged(this, helper.checked);
            }
        }
    }

    @Override
    public void setClipBackground(boolean clipBackground) {
        helper.clipBackground = clipBackground;
        invalidate();
    }

    public void setOnCheckedChangeListener(RCHelper.OnCheckedChangeListener checkedChangeListener) {
        helper.checkedChangeListener = checkedChangeListener;
    }

    @Override
    public void setRadius(int radius) {
        // Overwrites all eight entries, replacing any per-corner radii.
        for (int i = 0; i < helper.radii.length; i++) {
            helper.radii[i] = radius;
        }
        invalidate();
    }

    @Override
    public void setRoundAsCircle(boolean roundAsCircle) {
        helper.roundAsCircle = roundAsCircle;
        invalidate();
    }

    @Override
    public void setStrokeColor(int color) {
        helper.strokeColor = color;
        invalidate();
    }

    @Override
    public void setStrokeWidth(int width) {
        helper.strokeWidth = width;
        invalidate();
    }

    @Override
    public void setTopLeftRadius(int radius) {
        float[] floats = helper.radii;
        floats[0] = floats[1] = radius;
        invalidate();
    }

    @Override
    public void setTopRightRadius(int radius) {
        float[] floats = helper.radii;
        floats[2] = floats[3] = radius;
        invalidate();
    }

    @Override
    public void toggle() {
        // Goes through setChecked so that the listener and the state refresh still run.
        setChecked(!helper.checked);
    }
}
