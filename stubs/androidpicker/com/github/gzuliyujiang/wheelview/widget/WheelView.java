// Stand-in for AndroidPicker's WheelView (com.github.gzuliyujiang.wheelview.widget): a vertical
// wheel that shows a list of items around the selected one, is dragged by touch to another item and
// tells its OnWheelChangedListener.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the selected item centred between two indicator lines, with an optional rounded curtain
 * behind it, and up to three neighbours above and below it. A touch drag shifts the list, and on
 * release the nearest item is selected at once. Unlike AndroidPicker's wheel, this stub has no
 * fling, settle animation, cyclic mode or curved mode. As a result onWheelLoopFinished is never
 * called, and onWheelScrollStateChanged only ever reports 1 on touch down and 0 on release.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    private List<?> data = new ArrayList<>();
    private int currentPosition;
    /** The item at the current position (null while the wheel is empty); read by Kotlin callers. */
    public Object currentItem;
    private WheelFormatter formatter;
    private OnWheelChangedListener onWheelChangedListener;

    private int textColor = Color.GRAY;
    private int selectedTextColor = Color.BLACK;
    private float textSize;
    private float selectedTextSize;
    private boolean selectedTextBold;
    private boolean curtainEnabled;
    private int curtainColor = 0x20000000;
    private float curtainRadius;
    private int curtainCorner;
    private int indicatorColor = 0xFFDDDDDD;
    private float indicatorSize;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downY;
    private float dragOffset;
    private int dragStartPosition;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        selectedTextSize = textSize;
        indicatorSize = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<?> data) {
        setData(data, 0);
    }

    public void setData(List<?> data, int defaultPosition) {
        this.data = data == null ? new ArrayList<>() : data;
        select(defaultPosition);
        requestLayout();
    }

    public List<?> getData() {
        return data;
    }

    /** Selects the item equal to value (or shown as value); nothing changes when none is. */
    public void setDefaultValue(Object value) {
        int index = data.indexOf(value);
        if (index < 0 && value != null) {
            for (int i = 0; i < data.size(); i++) {
                if (value.toString().equals(formatItem(data.get(i)))) {
                    index = i;
                    break;
                }
            }
        }
        if (index >= 0) {
            select(index);
        }
    }

    public void setDefaultPosition(int position) {
        select(position);
    }

    public int getDefaultPosition() {
        return currentPosition;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() {
        return (T) currentItem;
    }

    @SuppressWarnings("unchecked")
    public <T> T getItem(int position) {
        return position >= 0 && position < data.size() ? (T) data.get(position) : null;
    }

    public void setFormatter(WheelFormatter formatter) {
        this.formatter = formatter;
        invalidate();
    }

    public String formatItem(Object item) {
        if (item == null) {
            return "";
        }
        return formatter != null ? formatter.formatItem(item) : item.toString();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        onWheelChangedListener = listener;
    }

    public OnWheelChangedListener getOnWheelChangedListener() {
        return onWheelChangedListener;
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        invalidate();
    }

    public void setTextSize(float px) {
        textSize = px;
        requestLayout();
    }

    public void setSelectedTextSize(float px) {
        selectedTextSize = px;
        requestLayout();
    }

    public void setSelectedTextBold(boolean bold) {
        selectedTextBold = bold;
        invalidate();
    }

    public void setCurtainEnabled(boolean enabled) {
        curtainEnabled = enabled;
        invalidate();
    }

    public void setCurtainColor(int color) {
        curtainColor = color;
        invalidate();
    }

    public void setCurtainRadius(float radius) {
        curtainRadius = radius;
        invalidate();
    }

    /** Which corners of the curtain are rounded: 4 the left ones, 5 the right ones, any other all. */
    public void setCurtainCorner(int corner) {
        curtainCorner = corner;
        invalidate();
    }

    public void setIndicatorSize(float size) {
        indicatorSize = size;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public int getIndicatorColor() {
        return indicatorColor;
    }

    private void select(int position) {
        currentPosition = data.isEmpty() ? 0 : Math.max(0, Math.min(position, data.size() - 1));
        currentItem = data.isEmpty() ? null : data.get(currentPosition);
        invalidate();
    }

    private float itemHeight() {
        return Math.max(textSize, selectedTextSize) * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(Math.max(textSize, selectedTextSize));
        float widest = 0;
        for (Object item : data) {
            widest = Math.max(widest, paint.measureText(formatItem(item)));
        }
        int width = (int) widest + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = centerY - itemHeight / 2;
        float bottom = centerY + itemHeight / 2;
        if (curtainEnabled) {
            float r = curtainRadius;
            float[] radii = curtainCorner == 4 ? new float[]{r, r, 0, 0, 0, 0, r, r}
                    : curtainCorner == 5 ? new float[]{0, 0, r, r, r, r, 0, 0}
                    : new float[]{r, r, r, r, r, r, r, r};
            Path path = new Path();
            path.addRoundRect(new RectF(left, top, right, bottom), radii, Path.Direction.CW);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(curtainColor);
            canvas.drawPath(path, paint);
        }
        if (indicatorSize > 0) {
            paint.setColor(indicatorColor);
            paint.setStrokeWidth(indicatorSize);
            canvas.drawLine(left, top, right, top, paint);
            canvas.drawLine(left, bottom, right, bottom, paint);
        }
        float x = left + (right - left) / 2f;
        int shift = Math.round(-dragOffset / itemHeight);
        float rest = dragOffset + shift * itemHeight;
        int center = Math.max(0, Math.min(dragStartPosition + shift, data.size() - 1));
        if (dragOffset == 0) {
            center = currentPosition;
            rest = 0;
        }
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = center + i;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            boolean selected = i == 0;
            paint.setTextSize(selected ? selectedTextSize : textSize);
            paint.setColor(selected ? selectedTextColor : textColor);
            paint.setTypeface(selected && selectedTextBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            float y = centerY + i * itemHeight + rest;
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(formatItem(data.get(index)), x, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragOffset = 0;
                dragStartPosition = currentPosition;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (onWheelChangedListener != null) {
                    onWheelChangedListener.onWheelScrollStateChanged(this, 1);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset = event.getY() - downY;
                if (onWheelChangedListener != null) {
                    onWheelChangedListener.onWheelScrolled(this, (int) dragOffset);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int target = dragStartPosition + Math.round(-dragOffset / itemHeight());
                dragOffset = 0;
                select(target);
                if (onWheelChangedListener != null) {
                    onWheelChangedListener.onWheelScrolled(this, 0);
                    onWheelChangedListener.onWheelScrollStateChanged(this, 0);
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        onWheelChangedListener.onWheelSelected(this, currentPosition);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
