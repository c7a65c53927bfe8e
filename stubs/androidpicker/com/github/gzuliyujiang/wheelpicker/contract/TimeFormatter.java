// Stand-in for AndroidPicker's TimeFormatter (com.github.gzuliyujiang.wheelpicker.contract): text of
// the hour, minute and second wheel items.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface TimeFormatter {
    /** Minute text. */
    String a(int minute);

    /** Hour text. */
    String b(int hour);

    /** Second text. */
    String c(int second);
}
