// Stand-in for MPAndroidChart's XAxisRenderer (com.github.mikephil.charting.renderer): draws the x
// axis; renderGridLines draws its grid lines (the app's subclass draws over it).
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer {
    protected ViewPortHandler mViewPortHandler;
    protected XAxis mXAxis;
    protected Transformer mTrans;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min;
    private float max;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mTrans = trans;
        mPaint.setTextSize(Utils.convertDpToPixel(10f));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The x range the labels and grid lines cover. */
    public void computeAxis(float min, float max) {
        // MPAndroidChart's computeAxis also takes an inverted flag and computes the label entries;
        // this stub only stores the range.
        this.min = min;
        this.max = max;
    }

    private float[] labelPixels() {
        // Labels fall at every step of at least 1 from min, not at the label count and
        // granularity-limited interval MPAndroidChart computes.
        float step = Math.max(mXAxis.getGranularity(), 1f);
        int count = (int) Math.floor((max - min) / step) + 1;
        float[] pts = new float[count * 2];
        for (int i = 0; i < count; i++) {
            pts[i * 2] = min + i * step;
        }
        mTrans.pointValuesToPixel(pts);
        return pts;
    }

    /** Grid lines at the labels. */
    public void renderGridLines(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawGridLinesEnabled()) {
            return;
        }
        mPaint.setColor(mXAxis.getGridColor());
        mPaint.setStrokeWidth(Utils.convertDpToPixel(mXAxis.getGridLineWidth()));
        float[] pts = labelPixels();
        for (int i = 0; i < pts.length; i += 2) {
            c.drawLine(pts[i], mViewPortHandler.contentTop(), pts[i], mViewPortHandler.contentBottom(), mPaint);
        }
    }

    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawAxisLineEnabled()) {
            return;
        }
        mPaint.setColor(mXAxis.getAxisLineColor());
        mPaint.setStrokeWidth(Utils.convertDpToPixel(mXAxis.getAxisLineWidth()));
        float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? mViewPortHandler.contentBottom() : mViewPortHandler.contentTop();
        c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mPaint);
    }

    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        mPaint.setColor(mXAxis.getTextColor());
        float step = Math.max(mXAxis.getGranularity(), 1f);
        float[] pts = labelPixels();
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float y = bottom ? mViewPortHandler.contentBottom() + mPaint.getTextSize() + Utils.convertDpToPixel(2f) : mViewPortHandler.contentTop() - Utils.convertDpToPixel(4f);
        for (int i = 0; i < pts.length; i += 2) {
            c.drawText(mXAxis.getValueFormatter().getFormattedValue(min + (i / 2) * step), pts[i], y, mPaint);
        }
    }
}
