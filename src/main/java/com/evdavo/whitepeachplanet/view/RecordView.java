/*
 * Draws a circular progress ring inside the largest square that fits the view, starting at twelve
 * o'clock and running clockwise. Callers set maxProgress and progress. Each onDraw paints a full
 * background ring, then a track arc up to the highest progress shown since the last reset, then
 * the progress arc up to the current value, then round caps at the start and at both arc ends.
 * shownProgress carries state from one draw to the next, so lowering progress leaves the track at
 * its old peak until reset() zeroes both values.
 */
package com.evdavo.whitepeachplanet.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RecordView extends View {
    public int maxProgress = 60; // 进度最大值
    public int progress = 0; // 实际进度值
    /**
     * Highest progress drawn since the last reset; onDraw raises it to progress but never lowers
     * it.
     */
    public int shownProgress = 0; // 显示的进度值
    /**
     * Full stroke width in pixels; onDraw uses half of it as the inset and as the cap radius, so
     * the stroke stays inside the square.
     */
    public final int strokeWidth = 22; // 线条宽度

    // 背景色 、未完成进度颜色、已完成进度颜色
    public String backgroundColor = "#F9F7F6",
            trackColor = "#E0E0E0",
            progressColor = "#FA7DA5";

    public final RectF arcRect = new RectF();
    public final Paint progressPaint = new Paint(), trackPaint = new Paint();

    public RecordView(Context context) {
        super(context, null);
    }

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public RecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void reset() {
        shownProgress = 0;
        progress = 0;
        invalidate();
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        // 取宽高中较小的值作为绘制区域边长
        if (width != height) {
            int finnalWidth = Math.min(width, height);
            height = width = finnalWidth;
        }

        // Draw the arc
        int strokeWidth = this.strokeWidth / 2;

        canvas.drawColor(Color.TRANSPARENT);
        // Paint setup is redone on every draw because the end of onDraw switches both paints to
        // FILL and changes their colours.
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(Color.parseColor(backgroundColor));
        progressPaint.setStrokeWidth(this.strokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);

        trackPaint.setAntiAlias(true);
        trackPaint.setColor(Color.parseColor(backgroundColor));
        trackPaint.setStrokeWidth(this.strokeWidth);
        trackPaint.setStyle(Paint.Style.STROKE);

        // The oval is inset by half the stroke on every side, so the centred stroke reaches the
        // square's edge but does not cross it.
        arcRect.left = strokeWidth;
        arcRect.top = strokeWidth;
        arcRect.right = width - strokeWidth;
        arcRect.bottom = height - strokeWidth;

        float percentage = ((float) this.progress / (float) this.maxProgress);

        // 背景圆环
        canvas.drawArc(arcRect, -90, 360, false, progressPaint);

        // 已完成的进度  实际进度
        progressPaint.setColor(Color.parseColor(progressColor));
        trackPaint.setColor(Color.parseColor(trackColor));
        // The track reaches whichever is larger, progress or shownProgress, and shownProgress is
        // pulled up when progress has caught up. Example with max 60: after shownProgress reaches
        // 40, setting progress to 20 draws the track to 240 degrees and the progress arc to 120.
        if (shownProgress <= progress) {
            float percentage2 = ((float) this.progress / (float) this.maxProgress);
            canvas.drawArc(arcRect, -90, 360 * percentage2, false, trackPaint);
            shownProgress = progress;
        } else {
            float percentage2 = ((float) this.shownProgress / (float) this.maxProgress);
            canvas.drawArc(arcRect, -90, 360 * percentage2, false, trackPaint);
        }
        // 进度变化
        canvas.drawArc(arcRect, -90, 360 * percentage, false, progressPaint);


        canvas.save();
        // The caps are placed in coordinates centred on the square, so (0, -rl) is the top of the
        // ring's centre line, where both arcs begin.
        canvas.translate(width / 2, height / 2);

        progressPaint.setColor(Color.parseColor(progressColor));
        float x = 0, y = 0;
        int rl = (width / 2) - strokeWidth;
        // Sine and cosine measure from three o'clock, so a quarter turn is subtracted to start at
        // the top. Example: progress 15 of 60 gives a1 = pi/2, so the cap lands at (rl, 0), the
        // three o'clock point.
        double a1 = 1f * (progress * 1) / maxProgress * Math.PI * 2;
        y = (float) (rl * Math.sin(a1 - Math.PI / 2));
        x = (float) (rl * Math.cos(a1 - Math.PI / 2));

        float x2 = 0, y2 = 0;
        double a2 = 1f * shownProgress * 1 / maxProgress * Math.PI * 2 - Math.PI / 2;
        y2 = (float) (rl * Math.sin(a2));
        x2 = (float) (rl * Math.cos(a2));

        trackPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x2, y2, strokeWidth, trackPaint);

        progressPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x, y, strokeWidth, progressPaint);
        x = 0;
        y = -rl;
        canvas.drawCircle(x, y, strokeWidth, progressPaint);

        canvas.restore();
    }

    /**
     * Stores progress without requesting a redraw, unlike setProgress.
     */
    public void setInitialProgress(int mProgress) {
        this.progress = mProgress;
    }

    public void setMaxProgress(int mMaxProgress) {
        this.maxProgress = mMaxProgress;
    }

    /**
     * postInvalidate lets this be called off the UI thread; the redraw then runs later on the UI
     * thread.
     */
    public void setProgress(final int progress) {
        this.progress = progress;
        postInvalidate();
    }
}
