// Stand-in for AndroidPicker's DateWheelLayout (com.github.gzuliyujiang.wheelpicker.widget): year,
// month and day wheels kept within a date range; changing the year or month refills the wheels after
// it.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class DateWheelLayout extends BaseWheelLayout {
    private NumberWheelView yearWheelView;
    private NumberWheelView monthWheelView;
    private NumberWheelView dayWheelView;
    private TextView yearLabelView;
    private TextView monthLabelView;
    private TextView dayLabelView;
    private DateEntity startValue;
    private DateEntity endValue;
    private Integer selectedYear;
    private Integer selectedMonth;
    private Integer selectedDay;
    private boolean resetWhenLinkage = true;

    public DateWheelLayout(Context context) {
        super(context);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DateWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int provideLayoutRes() {
        // Returns 0, so nothing is inflated and onInit builds the three wheels and their labels in
        // code. AndroidPicker's DateWheelLayout instead inflates its own layout resource and finds
        // the wheels in it.
        return 0;
    }

    @Override
    protected void onInit(Context context) {
        yearWheelView = new NumberWheelView(context);
        yearLabelView = new TextView(context);
        monthWheelView = new NumberWheelView(context);
        monthLabelView = new TextView(context);
        dayWheelView = new NumberWheelView(context);
        dayLabelView = new TextView(context);
        for (WheelView wheel : provideWheelViews()) {
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            addView(wheel == yearWheelView ? yearLabelView : wheel == monthWheelView ? monthLabelView : dayLabelView,
                    new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public List<WheelView> provideWheelViews() {
        return Arrays.asList(yearWheelView, monthWheelView, dayWheelView);
    }

    /** Range and selection; a null start is today, a null end ten years on, a null default the start. */
    public void setRange(DateEntity start, DateEntity end, DateEntity defaultValue) {
        Calendar today = Calendar.getInstance();
        if (start == null) {
            start = DateEntity.target(today.getTime());
        }
        if (end == null) {
            today.add(Calendar.YEAR, 10);
            end = DateEntity.target(today.getTime());
        }
        if (key(end) < key(start)) {
            throw new IllegalArgumentException("Ensure the start date is less than the end date");
        }
        startValue = start;
        endValue = end;
        if (defaultValue != null) {
            selectedYear = defaultValue.getYear();
            selectedMonth = defaultValue.getMonth();
            selectedDay = defaultValue.getDay();
        } else {
            selectedYear = null;
            selectedMonth = null;
            selectedDay = null;
        }
        fillYears();
    }

    public void setRange(DateEntity start, DateEntity end) {
        setRange(start, end, null);
    }

    public void setDefaultValue(DateEntity defaultValue) {
        setRange(startValue, endValue, defaultValue);
    }

    public void setDateFormatter(DateFormatter formatter) {
        if (formatter == null) {
            return;
        }
        yearWheelView.setFormatter(item -> formatter.formatYear(intOf(item)));
        monthWheelView.setFormatter(item -> formatter.formatMonth(intOf(item)));
        dayWheelView.setFormatter(item -> formatter.formatDay(intOf(item)));
    }

    public void setResetWhenLinkage(boolean resetWhenLinkage) {
        this.resetWhenLinkage = resetWhenLinkage;
    }

    public NumberWheelView getYearWheelView() {
        return yearWheelView;
    }

    public NumberWheelView getMonthWheelView() {
        return monthWheelView;
    }

    public NumberWheelView getDayWheelView() {
        return dayWheelView;
    }

    public TextView getYearLabelView() {
        return yearLabelView;
    }

    public TextView getMonthLabelView() {
        return monthLabelView;
    }

    public TextView getDayLabelView() {
        return dayLabelView;
    }

    public int getSelectedYear() {
        return intOf(yearWheelView.getCurrentItem());
    }

    public int getSelectedMonth() {
        return intOf(monthWheelView.getCurrentItem());
    }

    public int getSelectedDay() {
        return intOf(dayWheelView.getCurrentItem());
    }

    @Override
    public void onWheelSelected(WheelView view, int position) {
        if (view == yearWheelView) {
            selectedYear = yearWheelView.getItem(position);
            if (resetWhenLinkage) {
                selectedMonth = null;
                selectedDay = null;
            }
            fillMonths(selectedYear);
        } else if (view == monthWheelView) {
            selectedMonth = monthWheelView.getItem(position);
            if (resetWhenLinkage) {
                selectedDay = null;
            }
            fillDays(selectedYear, selectedMonth);
        } else if (view == dayWheelView) {
            selectedDay = dayWheelView.getItem(position);
        }
    }

    @Override
    protected void onVisibilityChanged(android.view.View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE && startValue == null) {
            setRange(null, null, null);
        }
    }

    private void fillYears() {
        int min = startValue.getYear();
        int max = endValue.getYear();
        selectedYear = selectedYear == null ? min : Math.max(min, Math.min(selectedYear, max));
        yearWheelView.setRange(min, max, 1);
        yearWheelView.setDefaultValue(selectedYear);
        fillMonths(selectedYear);
    }

    private void fillMonths(int year) {
        int min = year == startValue.getYear() ? startValue.getMonth() : 1;
        int max = year == endValue.getYear() ? endValue.getMonth() : 12;
        selectedMonth = selectedMonth == null ? min : Math.max(min, Math.min(selectedMonth, max));
        monthWheelView.setRange(min, max, 1);
        monthWheelView.setDefaultValue(selectedMonth);
        fillDays(year, selectedMonth);
    }

    private void fillDays(int year, int month) {
        int min = year == startValue.getYear() && month == startValue.getMonth() ? startValue.getDay() : 1;
        int max = year == endValue.getYear() && month == endValue.getMonth() ? endValue.getDay()
                : new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        selectedDay = selectedDay == null ? min : Math.max(min, Math.min(selectedDay, max));
        dayWheelView.setRange(min, max, 1);
        dayWheelView.setDefaultValue(selectedDay);
    }

    private static int key(DateEntity date) {
        return date.getYear() * 10000 + date.getMonth() * 100 + date.getDay();
    }
}
