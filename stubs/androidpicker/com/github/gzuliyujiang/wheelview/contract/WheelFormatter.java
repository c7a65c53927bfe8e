// Stand-in for AndroidPicker's WheelFormatter (com.github.gzuliyujiang.wheelview.contract): turns a
// wheel item into the text shown.
package com.github.gzuliyujiang.wheelview.contract;

public interface WheelFormatter {
    String formatItem(Object item);
}
