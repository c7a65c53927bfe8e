// Stand-in for MPAndroidChart's ChartAnimator (com.github.mikephil.charting.animation): the chart's
// animation state, handed to its renderer. The chart is drawn at once, not animated.
package com.github.mikephil.charting.animation;

public class ChartAnimator {
}
