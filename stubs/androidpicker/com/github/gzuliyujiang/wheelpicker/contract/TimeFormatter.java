// Stand-in for AndroidPicker's TimeFormatter (com.github.gzuliyujiang.wheelpicker.contract): text of
// the hour, minute and second wheel items.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface TimeFormatter {
    /** Minute text. */
    String formatMinute(int minute);

    /** Hour text. */
    String formatHour(int hour);

    /** Second text. */
    String formatSecond(int second);
}
