/*
 * Vertical letter index bar: letters are drawn in equal-height rows, and each touch is mapped to a
 * row index and reported to a single listener. dispatchTouchEvent consumes every gesture itself.
 * It reports a letter on down and on each move into a new row, and calls onTouchEnd when the
 * finger lifts or the gesture is cancelled. While a finger is down, touching makes onDraw fill the
 * background with touchBackgroundColor. onMeasure sizes the bar from the letter count unless the
 * parent gives exact sizes.
 */
package com.evdavo.whitepeachplanet.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.evdavo.whitepeachplanet.fun.FunctionKt;

public class SlideBar extends View {
    // 触摸事件
    public OnChooseLetterChangedListener listener;
    public Paint paint = new Paint();

    public boolean touching;
    public int touchBackgroundColor;

    /**
     * Row last reported to the listener, or -1 between gestures; it keeps a drag within one row
     * from reporting the same letter again.
     */
    public int selectedIndex = -1;// 选中索引
    public int textColor = Color.parseColor("#AFB4C4");// 字母颜色
    public int defaultColor;

    //字母
    public String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
            "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z","#"};


    public SlideBar(Context context) {
        super(context);
        defaultColor = Color.parseColor("#999999");
    }

    public SlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();// 点击y坐标
        final int oldChoose = selectedIndex;

        // 计算点击索引
        final int index = (int) (y / getMeasuredHeight() * letters.length);

        // The touched row is y as a fraction of the height, times the letter count. Example:
        // height 540 with 27 letters and y 100 gives 100/540*27 = 5, the sixth letter. A touch far
        // enough above the bar gives a negative index and one below it gives an index past the
        // end; the checks below drop both.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                Log.i("SideBar", "ACTION_DOWN");
                touching = true;
                invalidate();
                if (oldChoose != index) { // 当前选择模型和点击模型不同
                    // selectedIndex only changes when a listener is set, so without one every
                    // event counts as a new row.
                    if (listener != null && index > -1 && index < letters.length) {
                        listener.onLetterChanged(letters[index], index);
                        selectedIndex = index;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:   // 拖动改变事件
                Log.i("SideBar", "ACTION_MOVE");
                if (oldChoose != index) {
                    if (listener != null && index > -1 && index < letters.length) {
                        listener.onLetterChanged(letters[index], index);
                        selectedIndex = index;
                    }
                }
                break;
            case MotionEvent.ACTION_UP: // 滑动结束
            case MotionEvent.ACTION_CANCEL:
                Log.i("SideBar", "ACTION_UP");
                touching = false;
                invalidate();
                // Clearing the selection means the next touch on the same letter is reported
                // again.
                selectedIndex = -1;
                if (listener != null) {
                    listener.onTouchEnd();
                }
                break;
            default:
                break;
        }
        // Returning true, including for ACTION_DOWN, keeps the rest of the gesture coming to this
        // view.
        return true;
    }

    /**
     * 重绘
     *
     * @param canvas
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (touching) {
            canvas.drawColor(touchBackgroundColor);
        }
        final int measuredHeight = getMeasuredHeight();// 高度
        final int width = getWidth();// 宽度
        // The early return avoids dividing by zero when the letter array is empty.
        if (letters.length == 0) {
            return;
        }
        // Integer division can leave a few pixels unused at the bottom; each letter's baseline
        // sits on the bottom edge of its row.
        final int singleHeight = measuredHeight / letters.length;// 每一个字母对应的高度
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(textColor);
            paint.setAntiAlias(true);
            paint.setTextSize(30);

            float singleRight = width / 2 - paint.measureText(letters[i]) / 2; // 居中对齐
            canvas.drawText(letters[i], singleRight, i * singleHeight + singleHeight, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // The defaults are 22dp wide and 18dp per letter, so 27 letters give 486dp of height.
        // EXACTLY keeps the given size, AT_MOST caps the default at the given size, and any other
        // mode uses the default.
        int defaultWidth = (int) FunctionKt.dpToPx(22.0F, getContext());
        int defaultHeight = (int) (letters.length * FunctionKt.dpToPx(18.0F, getContext()));
        //如果宽高设定值为match或者确定值，将用设定值
        if (widthMode != View.MeasureSpec.EXACTLY) {
            if (widthMode == View.MeasureSpec.AT_MOST) {
                width = Math.min(defaultWidth, width);//如果是AT_MOST，取最小值
            } else {
                width = defaultWidth;//否则使用缺省值
            }
        }

        if (heightMode != View.MeasureSpec.EXACTLY) {
            if (heightMode == View.MeasureSpec.AT_MOST) {
                height = Math.min(defaultHeight, height);
            } else {
                height = defaultHeight;
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * 接口
     *
     */
    public interface OnChooseLetterChangedListener {
        void onTouchEnd();

        void onLetterChanged(String letter, int position);
    }

    /**
     * 设置字母
     *
     * @param letters
     */
    public void setLetters(String[] letters) {
        this.letters = letters;
        // The default height depends on the letter count, so a layout pass is requested as well as
        // a redraw.
        requestLayout();
        invalidate();
    }

    /**
     * 设置监听
     *
     * @param onChooseLetterChangedListener
     */
    public void setOnTouchingLetterChangedListener(
            OnChooseLetterChangedListener onChooseLetterChangedListener) {
        this.listener = onChooseLetterChangedListener;
    }
}
