// Stand-in for AndroidPicker's DateFormatter (com.github.gzuliyujiang.wheelpicker.contract): text of
// the year, month and day wheel items.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface DateFormatter {
    /** Month text. */
    String formatMonth(int month);

    /** Day text. */
    String formatDay(int day);

    /** Year text. */
    String formatYear(int year);
}
