// Stand-in for YImagePicker's CropImageView (com.ypx.imagepicker.widget.cropimage): an image view
// that, once enable() turns its gestures on, zooms with two fingers (up to the maximum scale), turns
// with them when rotation is on, pans while zoomed, springs back when let go below its fitted size
// (bounce) and draws thirds lines while touched (touch lines). A tap is a click.
package com.ypx.imagepicker.widget.cropimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    private boolean gesturesEnabled;
    private boolean rotateEnable;
    private boolean bounceEnable = true;
    private boolean canShowTouchLine = true;
    private float maxScale = 4f;
    private float scale = 1f;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix gestureMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;
    private float lastY;
    private float lastAngle = Float.NaN;
    private boolean moved;
    private boolean touching;

    /**
     * This stub has only a code constructor. The library's view also has the AttributeSet
     * constructors that layout inflation uses, so this stub cannot be declared in an XML layout.
     */
    public CropImageView(Context context) {
        super(context);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = Math.max(0.5f / scale, Math.min(detector.getScaleFactor(), maxScale / scale));
                scale *= factor;
                gestureMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
    }

    /** Turns the gestures on. */
    public void enable() {
        gesturesEnabled = true;
    }

    public void setRotateEnable(boolean enable) {
        rotateEnable = enable;
    }

    public void setBounceEnable(boolean enable) {
        bounceEnable = enable;
    }

    public void setCanShowTouchLine(boolean show) {
        canShowTouchLine = show;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    private void apply() {
        Matrix m = new Matrix(baseMatrix);
        m.postConcat(gestureMatrix);
        setImageMatrix(m);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!gesturesEnabled || getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        if (getScaleType() != ScaleType.MATRIX) {
            baseMatrix.set(getImageMatrix());
            gestureMatrix.reset();
            scale = 1f;
            setScaleType(ScaleType.MATRIX);
            apply();
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                moved = false;
                touching = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                moved = true;
                lastAngle = Float.NaN;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float angle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
                    if (rotateEnable && !Float.isNaN(lastAngle)) {
                        gestureMatrix.postRotate(angle - lastAngle, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                        apply();
                    }
                    lastAngle = angle;
                } else {
                    float dx = event.getX() - lastX;
                    float dy = event.getY() - lastY;
                    if (Math.abs(dx) + Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                        moved = true;
                    }
                    if (moved && scale > 1f) {
                        gestureMatrix.postTranslate(dx, dy);
                        apply();
                    }
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                lastAngle = Float.NaN;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                // When let go below its fitted size, the image snaps straight back to that size
                // here, with no spring-back animation as in the library.
                if (bounceEnable && scale < 1f) {
                    gestureMatrix.reset();
                    scale = 1f;
                    apply();
                }
                if (!moved && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (touching && canShowTouchLine) {
            for (int i = 1; i < 3; i++) {
                float x = getWidth() * i / 3f;
                float y = getHeight() * i / 3f;
                canvas.drawLine(x, 0, x, getHeight(), linePaint);
                canvas.drawLine(0, y, getWidth(), y, linePaint);
            }
        }
    }
}
