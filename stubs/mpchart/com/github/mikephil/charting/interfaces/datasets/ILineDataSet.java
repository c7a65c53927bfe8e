// Stand-in for MPAndroidChart's ILineDataSet (com.github.mikephil.charting.interfaces.datasets): a
// line's entries and how it is drawn. V/y/h1/h/r are the short names of getAxisDependency/
// getEntryForIndex/getEntryCount/getYMax/getYMin.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

public interface ILineDataSet {
    YAxis.AxisDependency V();

    Entry getEntryForIndex(int index);

    Entry y(int index);

    int h1();

    float h();

    float r();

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
