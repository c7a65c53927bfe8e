// Stand-in for AndroidPicker's TimeWheelLayout (com.github.gzuliyujiang.wheelpicker.widget): hour,
// minute and second wheels kept within a time range (by default the whole day); changing the hour
// or minute refills the wheels after it. Time mode 0 (the default) hides the second wheel, -1 all
// wheels, any other mode shows all three.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.TimeFormatter;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Arrays;
import java.util.List;

/**
 * Builds the hour, minute and second wheels, each followed by a label, in code; provideLayoutRes
 * returns 0 in this stub, whereas AndroidPicker's layout inflates its views. The selection is
 * clamped into the range from the top down: fillHours calls fillMinutes, which calls fillSeconds,
 * because each level's bounds depend on the level above it. This stub has no AM/PM wheel and
 * always counts hours from 0 to 23, so AndroidPicker's 12-hour modes 2 and 3 look the same here as
 * mode 1.
 */
public class TimeWheelLayout extends BaseWheelLayout {
    private NumberWheelView hourWheelView;
    private NumberWheelView minuteWheelView;
    private NumberWheelView secondWheelView;
    private TextView hourLabelView;
    private TextView minuteLabelView;
    private TextView secondLabelView;
    private TimeEntity startValue;
    private TimeEntity endValue;
    private Integer selectedHour;
    private Integer selectedMinute;
    private Integer selectedSecond;
    private boolean resetWhenLinkage = true;

    public TimeWheelLayout(Context context) {
        super(context);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int provideLayoutRes() {
        return 0;
    }

    @Override
    protected void onInit(Context context) {
        hourWheelView = new NumberWheelView(context);
        hourLabelView = new TextView(context);
        minuteWheelView = new NumberWheelView(context);
        minuteLabelView = new TextView(context);
        secondWheelView = new NumberWheelView(context);
        secondLabelView = new TextView(context);
        for (WheelView wheel : provideWheelViews()) {
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            addView(wheel == hourWheelView ? hourLabelView : wheel == minuteWheelView ? minuteLabelView : secondLabelView,
                    new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        setTimeMode(0);
        setRange(null, null, null);
    }

    @Override
    public List<WheelView> provideWheelViews() {
        return Arrays.asList(hourWheelView, minuteWheelView, secondWheelView);
    }

    /** Range and selection; a null start is 00:00:00, a null end 23:59:59, a null default the start. */
    public void setRange(TimeEntity start, TimeEntity end, TimeEntity defaultValue) {
        startValue = start == null ? TimeEntity.target(0, 0, 0) : start;
        endValue = end == null ? TimeEntity.target(23, 59, 59) : end;
        if (defaultValue != null) {
            selectedHour = defaultValue.getHour();
            selectedMinute = defaultValue.getMinute();
            selectedSecond = defaultValue.getSecond();
        } else {
            selectedHour = null;
            selectedMinute = null;
            selectedSecond = null;
        }
        fillHours();
    }

    public void setDefaultValue(TimeEntity defaultValue) {
        setRange(startValue, endValue, defaultValue);
    }

    public void setTimeFormatter(TimeFormatter formatter) {
        if (formatter == null) {
            return;
        }
        hourWheelView.setFormatter(item -> formatter.formatHour(intOf(item)));
        minuteWheelView.setFormatter(item -> formatter.formatMinute(intOf(item)));
        secondWheelView.setFormatter(item -> formatter.formatSecond(intOf(item)));
    }

    /** Label texts beside the hour, minute and second wheels. */
    public void setTimeLabel(CharSequence hour, CharSequence minute, CharSequence second) {
        hourLabelView.setText(hour);
        minuteLabelView.setText(minute);
        secondLabelView.setText(second);
    }

    public void setTimeMode(int mode) {
        int all = mode == -1 ? GONE : VISIBLE;
        int second = mode == 0 ? GONE : all;
        hourWheelView.setVisibility(all);
        hourLabelView.setVisibility(all);
        minuteWheelView.setVisibility(all);
        minuteLabelView.setVisibility(all);
        secondWheelView.setVisibility(second);
        secondLabelView.setVisibility(second);
    }

    public void setResetWhenLinkage(boolean resetWhenLinkage) {
        this.resetWhenLinkage = resetWhenLinkage;
    }

    public NumberWheelView getHourWheelView() {
        return hourWheelView;
    }

    public NumberWheelView getMinuteWheelView() {
        return minuteWheelView;
    }

    public TextView getHourLabelView() {
        return hourLabelView;
    }

    public TextView getMinuteLabelView() {
        return minuteLabelView;
    }

    public int getSelectedHour() {
        return intOf(hourWheelView.getCurrentItem());
    }

    public int getSelectedMinute() {
        return intOf(minuteWheelView.getCurrentItem());
    }

    public int getSelectedSecond() {
        return intOf(secondWheelView.getCurrentItem());
    }

    @Override
    public void onWheelSelected(WheelView view, int position) {
        if (view == hourWheelView) {
            selectedHour = hourWheelView.getItem(position);
            if (resetWhenLinkage) {
                selectedMinute = null;
                selectedSecond = null;
            }
            fillMinutes(selectedHour);
        } else if (view == minuteWheelView) {
            selectedMinute = minuteWheelView.getItem(position);
            if (resetWhenLinkage) {
                selectedSecond = null;
            }
            fillSeconds(selectedHour, selectedMinute);
        } else if (view == secondWheelView) {
            selectedSecond = secondWheelView.getItem(position);
        }
    }

    private void fillHours() {
        int min = startValue.getHour();
        int max = endValue.getHour();
        selectedHour = selectedHour == null ? min : Math.max(min, Math.min(selectedHour, max));
        hourWheelView.setRange(min, max, 1);
        hourWheelView.setDefaultValue(selectedHour);
        fillMinutes(selectedHour);
    }

    private void fillMinutes(int hour) {
        int min = hour == startValue.getHour() ? startValue.getMinute() : 0;
        int max = hour == endValue.getHour() ? endValue.getMinute() : 59;
        selectedMinute = selectedMinute == null ? min : Math.max(min, Math.min(selectedMinute, max));
        minuteWheelView.setRange(min, max, 1);
        minuteWheelView.setDefaultValue(selectedMinute);
        fillSeconds(hour, selectedMinute);
    }

    private void fillSeconds(int hour, int minute) {
        int min = hour == startValue.getHour() && minute == startValue.getMinute() ? startValue.getSecond() : 0;
        int max = hour == endValue.getHour() && minute == endValue.getMinute() ? endValue.getSecond() : 59;
        selectedSecond = selectedSecond == null ? min : Math.max(min, Math.min(selectedSecond, max));
        secondWheelView.setRange(min, max, 1);
        secondWheelView.setDefaultValue(selectedSecond);
    }
}
