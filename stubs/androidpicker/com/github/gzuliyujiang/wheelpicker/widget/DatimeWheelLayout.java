// Stand-in for AndroidPicker's DatimeWheelLayout (com.github.gzuliyujiang.wheelpicker.widget): a
// DateWheelLayout and a TimeWheelLayout side by side.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;
import com.github.gzuliyujiang.wheelpicker.contract.TimeFormatter;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class DatimeWheelLayout extends BaseWheelLayout {
    private DateWheelLayout dateWheelLayout;
    private TimeWheelLayout timeWheelLayout;

    public DatimeWheelLayout(Context context) {
        super(context);
    }

    public DatimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DatimeWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int provideLayoutRes() {
        // Returns 0, so nothing is inflated and onInit puts a new DateWheelLayout and
        // TimeWheelLayout side by side in code. AndroidPicker's DatimeWheelLayout instead inflates
        // its own layout resource.
        return 0;
    }

    @Override
    protected void onInit(Context context) {
        dateWheelLayout = new DateWheelLayout(context);
        timeWheelLayout = new TimeWheelLayout(context);
        addView(dateWheelLayout, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 3f));
        addView(timeWheelLayout, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2f));
    }

    @Override
    public List<WheelView> provideWheelViews() {
        List<WheelView> wheels = new ArrayList<>(dateWheelLayout.provideWheelViews());
        wheels.addAll(timeWheelLayout.provideWheelViews());
        return wheels;
    }

    @Override
    public void onWheelSelected(WheelView view, int position) {
        dateWheelLayout.onWheelSelected(view, position);
        timeWheelLayout.onWheelSelected(view, position);
    }

    /** Date range (and times of day from the start); a null default selects the start. */
    public void setRange(DatimeEntity start, DatimeEntity end) {
        setRange(start, end, null);
    }

    public void setRange(DatimeEntity start, DatimeEntity end, DatimeEntity defaultValue) {
        dateWheelLayout.setRange(start == null ? null : start.getDate(), end == null ? null : end.getDate(),
                defaultValue == null ? null : defaultValue.getDate());
        timeWheelLayout.setRange(null, null, defaultValue == null ? null : defaultValue.getTime());
    }

    public void setDefaultValue(DatimeEntity defaultValue) {
        dateWheelLayout.setDefaultValue(defaultValue.getDate());
        timeWheelLayout.setDefaultValue(defaultValue.getTime());
    }

    public void setDateFormatter(DateFormatter formatter) {
        dateWheelLayout.setDateFormatter(formatter);
    }

    public void setTimeFormatter(TimeFormatter formatter) {
        timeWheelLayout.setTimeFormatter(formatter);
    }

    /** Whether changing the year or month resets the later date wheels, and the hour the later time wheels. */
    public void setResetWhenLinkage(boolean dateReset, boolean timeReset) {
        dateWheelLayout.setResetWhenLinkage(dateReset);
        timeWheelLayout.setResetWhenLinkage(timeReset);
    }

    public DateWheelLayout getDateWheelLayout() {
        return dateWheelLayout;
    }

    public TimeWheelLayout getTimeWheelLayout() {
        return timeWheelLayout;
    }

    public NumberWheelView getYearWheelView() {
        return dateWheelLayout.getYearWheelView();
    }

    public NumberWheelView getMonthWheelView() {
        return dateWheelLayout.getMonthWheelView();
    }

    public NumberWheelView getDayWheelView() {
        return dateWheelLayout.getDayWheelView();
    }

    public NumberWheelView getHourWheelView() {
        return timeWheelLayout.getHourWheelView();
    }

    public NumberWheelView getMinuteWheelView() {
        return timeWheelLayout.getMinuteWheelView();
    }

    public TextView getYearLabelView() {
        return dateWheelLayout.getYearLabelView();
    }

    public TextView getMonthLabelView() {
        return dateWheelLayout.getMonthLabelView();
    }

    public TextView getDayLabelView() {
        return dateWheelLayout.getDayLabelView();
    }

    public TextView getHourLabelView() {
        return timeWheelLayout.getHourLabelView();
    }

    public TextView getMinuteLabelView() {
        return timeWheelLayout.getMinuteLabelView();
    }

    public int getSelectedYear() {
        return dateWheelLayout.getSelectedYear();
    }

    public int getSelectedMonth() {
        return dateWheelLayout.getSelectedMonth();
    }

    public int getSelectedDay() {
        return dateWheelLayout.getSelectedDay();
    }

    public int getSelectedHour() {
        return timeWheelLayout.getSelectedHour();
    }

    public int getSelectedMinute() {
        return timeWheelLayout.getSelectedMinute();
    }
}
