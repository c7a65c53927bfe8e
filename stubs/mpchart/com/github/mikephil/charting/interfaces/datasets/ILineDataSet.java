// Stand-in for MPAndroidChart's ILineDataSet (com.github.mikephil.charting.interfaces.datasets): a
// line's entries and how it is drawn.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * MPAndroidChart's version extends generic dataset interfaces over Entry; this stub stands alone
 * with only these getters.
 */
public interface ILineDataSet {
    YAxis.AxisDependency getAxisDependency();

    Entry getEntryForIndex(int index);

    int getEntryCount();

    float getYMax();

    float getYMin();

    float getXMin();

    float getXMax();

    boolean isVisible();

    boolean isHighlightEnabled();

    LineDataSet.Mode getMode();

    int getColor();

    float getLineWidth();

    boolean isDrawFilledEnabled();

    int getFillColor();

    int getFillAlpha();

    boolean isDrawCirclesEnabled();

    int getCircleColor();

    int getCircleHoleColor();

    float getCircleRadius();

    float getCircleHoleRadius();

    boolean isDrawValuesEnabled();

    boolean isVerticalHighlightIndicatorEnabled();

    boolean isHorizontalHighlightIndicatorEnabled();

    float getHighlightLineWidth();
}
