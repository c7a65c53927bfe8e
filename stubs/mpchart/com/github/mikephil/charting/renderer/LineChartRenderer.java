// Stand-in for MPAndroidChart's LineChartRenderer (com.github.mikephil.charting.renderer): draws the
// lines of a LineChart (straight or as smooth curves, optionally filled), then drawExtras draws the extras:
// circles and values at the entries.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer {
    protected LineChart mChart;
    /**
     * The animator is kept but never read, so the animation phase that MPAndroidChart applies to
     * drawn y values has no effect in this stub.
     */
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
    }

    private float[] pixels(ILineDataSet set, Transformer trans) {
        float[] pts = new float[set.getEntryCount() * 2];
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            pts[i * 2] = e.getX();
            pts[i * 2 + 1] = e.getY();
        }
        trans.pointValuesToPixel(pts);
        return pts;
    }

    public void drawData(Canvas c) {
        if (mChart.getData() == null) {
            return;
        }
        for (ILineDataSet set : mChart.getData().getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) {
                continue;
            }
            float[] pts = pixels(set, mChart.getTransformer(set.getAxisDependency()));
            Path path = new Path();
            path.moveTo(pts[0], pts[1]);
            for (int i = 2; i < pts.length; i += 2) {
                if (set.getMode() == LineDataSet.Mode.LINEAR) {
                    path.lineTo(pts[i], pts[i + 1]);
                } else {
                    float midX = (pts[i - 2] + pts[i]) / 2;
                    path.cubicTo(midX, pts[i - 1], midX, pts[i + 1], pts[i], pts[i + 1]);
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                // The fill closes at the content bottom, whereas MPAndroidChart closes it at the
                // line given by the set's fill formatter.
                fill.lineTo(pts[pts.length - 2], mViewPortHandler.contentBottom());
                fill.lineTo(pts[0], mViewPortHandler.contentBottom());
                fill.close();
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor((set.getFillColor() & 0xffffff) | (set.getFillAlpha() << 24));
                c.drawPath(fill, mRenderPaint);
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setColor(set.getColor());
            mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
            c.drawPath(path, mRenderPaint);
        }
    }

    /** Draws circles and values at the entries. */
    public void drawExtras(Canvas c) {
        if (mChart.getData() == null) {
            return;
        }
        for (ILineDataSet set : mChart.getData().getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) {
                continue;
            }
            float[] pts = pixels(set, mChart.getTransformer(set.getAxisDependency()));
            for (int i = 0; i < pts.length; i += 2) {
                if (set.isDrawCirclesEnabled()) {
                    mRenderPaint.setStyle(Paint.Style.FILL);
                    mRenderPaint.setColor(set.getCircleColor());
                    c.drawCircle(pts[i], pts[i + 1], Utils.convertDpToPixel(set.getCircleRadius()), mRenderPaint);
                    mRenderPaint.setColor(set.getCircleHoleColor());
                    c.drawCircle(pts[i], pts[i + 1], Utils.convertDpToPixel(set.getCircleHoleRadius()), mRenderPaint);
                }
                // MPAndroidChart draws values in drawValues through the set's value formatter;
                // this stub draws them in drawExtras with a fixed number format.
                if (set.isDrawValuesEnabled()) {
                    mRenderPaint.setStyle(Paint.Style.FILL);
                    mRenderPaint.setColor(set.getColor());
                    mRenderPaint.setTextSize(Utils.convertDpToPixel(9f));
                    mRenderPaint.setTextAlign(Paint.Align.CENTER);
                    float value = set.getEntryForIndex(i / 2).getY();
                    c.drawText(value == (int) value ? String.valueOf((int) value) : String.valueOf(value),
                            pts[i], pts[i + 1] - Utils.convertDpToPixel(5f), mRenderPaint);
                }
            }
        }
    }

    /** Draws the highlight lines through the highlighted entry. */
    public void drawHighlighted(Canvas c, Highlight highlight) {
        ILineDataSet set = mChart.getData() == null ? null : mChart.getData().getDataSetByIndex(highlight.getDataSetIndex());
        if (set == null) {
            return;
        }
        float[] pt = {highlight.getX(), highlight.getY()};
        mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pt);
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setColor(set.getColor());
        mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(set.getHighlightLineWidth()));
        if (set.isVerticalHighlightIndicatorEnabled()) {
            c.drawLine(pt[0], mViewPortHandler.contentTop(), pt[0], mViewPortHandler.contentBottom(), mRenderPaint);
        }
        if (set.isHorizontalHighlightIndicatorEnabled()) {
            c.drawLine(mViewPortHandler.contentLeft(), pt[1], mViewPortHandler.contentRight(), pt[1], mRenderPaint);
        }
    }
}
