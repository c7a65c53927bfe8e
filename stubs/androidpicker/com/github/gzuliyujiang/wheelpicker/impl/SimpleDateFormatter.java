// Stand-in for AndroidPicker's SimpleDateFormatter (com.github.gzuliyujiang.wheelpicker.impl): plain
// numbers, month and day with two digits.
package com.github.gzuliyujiang.wheelpicker.impl;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;

public class SimpleDateFormatter implements DateFormatter {
    @Override
    public String a(int month) {
        return String.format("%02d", month);
    }

    @Override
    public String b(int day) {
        return String.format("%02d", day);
    }

    @Override
    public String c(int year) {
        return String.valueOf(year);
    }
}
