// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting.charts): a line chart view.
// It fits the lines into the view (the y range from the left axis when set, else from the data),
// draws the left axis, the x axis through its XAxisRenderer and the lines through its
// LineChartRenderer, highlights the entry nearest a touch and shows the marker there. It does not
// zoom or pan.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChart extends View {
    private LineData data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * Callers can configure this axis, but it is never drawn and never affects the range. The
     * library draws an enabled right axis.
     */
    private final YAxis axisRight = new YAxis();
    /**
     * Neither the legend nor the description is ever drawn in this stub. The library draws both
     * while they are enabled.
     */
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final ChartAnimator animator = new ChartAnimator();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Transformer transformer = new Transformer(viewPortHandler);
    private LineChartRenderer renderer;
    private XAxisRenderer xAxisRenderer;
    private MarkerView marker;
    private Highlight highlight;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private boolean touchEnabled = true;
    /**
     * This flag is only stored and returned, and touch handling never reads it. The library pans
     * on drag.
     */
    private boolean dragEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean drawGridBackground;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        renderer = new LineChartRenderer(this, animator, viewPortHandler);
        xAxisRenderer = new XAxisRenderer(viewPortHandler, xAxis, transformer);
        paint.setTextSize(Utils.convertDpToPixel(10f));
    }

    public LineData getData() {
        return data;
    }

    public void setData(ChartData<ILineDataSet> data) {
        // Any ChartData of lines is accepted and copied into a LineData, whereas the library's
        // setData takes only a LineData.
        this.data = data == null ? null : data instanceof LineData ? (LineData) data : new LineData(data.getDataSets());
        highlight = null;
        if (!isEmpty() && getWidth() > 0) {
            calculateOffsets();
        }
        invalidate();
    }

    /** Removes the data (and the highlight). */
    public void clear() {
        data = null;
        highlight = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    /**
     * The axis argument is ignored, and one transformer serves both sides. The library keeps a
     * separate transformer per axis.
     */
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return transformer;
    }

    public void setRenderer(LineChartRenderer renderer) {
        this.renderer = renderer;
    }

    public void setXAxisRenderer(XAxisRenderer xAxisRenderer) {
        this.xAxisRenderer = xAxisRenderer;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /**
     * This sets only the y flag, whereas the library turns x and y scaling on or off together.
     */
    public void setScaleEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return scaleYEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    /** Pinch zoom; the chart does not zoom, so this changes nothing. */
    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    private boolean isEmpty() {
        if (data == null) {
            return true;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() > 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Fits the data into the view: the content rectangle and the value-to-pixel mapping, as the
     * library does on new data and on a new size, so the mapping holds before the first draw.
     * Returns the y range {min, max}.
     */
    private float[] calculateOffsets() {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            xMin = Math.min(xMin, set.getXMin());
            xMax = Math.max(xMax, set.getXMax());
            yMin = Math.min(yMin, set.getYMin());
            yMax = Math.max(yMax, set.getYMax());
        }
        if (axisLeft.getAxisMinimum() != null) {
            yMin = axisLeft.getAxisMinimum();
        }
        if (axisLeft.getAxisMaximum() != null) {
            yMax = axisLeft.getAxisMaximum();
        }
        // Unlike the library, the range gets no 10% space at top and bottom. A flat or inverted
        // range grows only upward by 1, whereas the library widens a flat range by 1 each way.
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
        int labelCount = Math.max(axisLeft.getLabelCount(), 2);
        float gap = Utils.convertDpToPixel(5f);
        float left = gap;
        if (axisLeft.isEnabled()) {
            for (int i = 0; i < labelCount; i++) {
                float value = yMin + (yMax - yMin) * i / (labelCount - 1);
                left = Math.max(left, paint.measureText(axisLeft.getValueFormatter().getFormattedValue(value)) + 2 * gap);
            }
        }
        boolean xBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float xLabels = xAxis.isEnabled() ? paint.getTextSize() + gap : gap;
        viewPortHandler.restrainViewPort(getWidth(), getHeight(), left, xBottom ? gap : xLabels, gap, xBottom ? xLabels : gap);
        transformer.prepareMatrixValuePx(xMin, xMax - xMin, yMin, yMax - yMin);
        xAxisRenderer.computeAxis(xMin, xMax);
        return new float[] {yMin, yMax};
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!isEmpty()) {
            calculateOffsets();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isEmpty()) {
            paint.setColor(noDataTextColor);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float[] range = calculateOffsets();
        float yMin = range[0], yMax = range[1];
        int labelCount = Math.max(axisLeft.getLabelCount(), 2);

        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(viewPortHandler.getContentRect(), paint);
        }
        drawLeftAxis(canvas, yMin, yMax, labelCount);
        xAxisRenderer.renderGridLines(canvas);
        renderer.drawData(canvas);
        renderer.drawExtras(canvas);
        xAxisRenderer.renderAxisLine(canvas);
        xAxisRenderer.renderAxisLabels(canvas);
        if (highlight != null) {
            renderer.drawHighlighted(canvas, highlight);
            ILineDataSet set = data.getDataSetByIndex(highlight.getDataSetIndex());
            if (marker != null && set != null) {
                float[] pt = {highlight.getX(), highlight.getY()};
                transformer.pointValuesToPixel(pt);
                marker.refreshContent(entryAt(set, highlight.getX()), highlight);
                marker.draw(canvas, pt[0], pt[1]);
            }
        }
    }

    private void drawLeftAxis(Canvas canvas, float yMin, float yMax, int labelCount) {
        if (!axisLeft.isEnabled()) {
            return;
        }
        float left = viewPortHandler.contentLeft();
        float right = viewPortHandler.contentRight();
        float[] pt = new float[2];
        paint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < labelCount; i++) {
            // Labels split the range evenly and ignore granularity, whereas the library rounds
            // them to tidy steps.
            float value = yMin + (yMax - yMin) * i / (labelCount - 1);
            pt[0] = 0f;
            pt[1] = value;
            transformer.pointValuesToPixel(pt);
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(axisLeft.getGridColor());
                paint.setStrokeWidth(Utils.convertDpToPixel(axisLeft.getGridLineWidth()));
                canvas.drawLine(left, pt[1], right, pt[1], paint);
            }
            paint.setColor(axisLeft.getTextColor());
            canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(value), left - Utils.convertDpToPixel(5f), pt[1] + paint.getTextSize() / 3, paint);
        }
        if (axisLeft.isDrawZeroLineEnabled() && yMin < 0 && yMax > 0) {
            pt[1] = 0f;
            transformer.pointValuesToPixel(pt);
            paint.setColor(axisLeft.getGridColor());
            canvas.drawLine(left, pt[1], right, pt[1], paint);
        }
        if (axisLeft.isDrawAxisLineEnabled()) {
            paint.setColor(axisLeft.getAxisLineColor());
            paint.setStrokeWidth(Utils.convertDpToPixel(axisLeft.getAxisLineWidth()));
            canvas.drawLine(left, viewPortHandler.contentTop(), left, viewPortHandler.contentBottom(), paint);
        }
    }

    private static Entry entryAt(ILineDataSet set, float x) {
        Entry nearest = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (nearest == null || Math.abs(e.getX() - x) < Math.abs(nearest.getX() - x)) {
                nearest = e;
            }
        }
        return nearest;
    }

    /** Highlights the entry nearest the touch: nearest in x, then nearest in y among the lines. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || isEmpty()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float x = transformer.pixelToValueX(event.getX());
            Highlight best = null;
            float bestDistance = Float.MAX_VALUE;
            for (int i = 0; i < data.getDataSets().size(); i++) {
                ILineDataSet set = data.getDataSets().get(i);
                if (!set.isVisible() || !set.isHighlightEnabled() || set.getEntryCount() == 0) {
                    continue;
                }
                Entry e = entryAt(set, x);
                float[] pt = {e.getX(), e.getY()};
                transformer.pointValuesToPixel(pt);
                float distance = Math.abs(pt[1] - event.getY());
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
            highlight = best;
            invalidate();
            return true;
        }
        if (action == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
