// Stand-in for MPAndroidChart's ValueFormatter (com.github.mikephil.charting.formatter): text of an
// axis value. Subclasses override getFormattedValue.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
