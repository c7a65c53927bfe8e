// Stand-in for AndroidPicker's UnitDateFormatter (com.github.gzuliyujiang.wheelpicker.impl): numbers
// followed by their unit (年, 月, 日).
package com.github.gzuliyujiang.wheelpicker.impl;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;

public class UnitDateFormatter implements DateFormatter {
    @Override
    public String formatMonth(int month) {
        return month + "月";
    }

    @Override
    public String formatDay(int day) {
        return day + "日";
    }

    @Override
    public String formatYear(int year) {
        return year + "年";
    }
}
