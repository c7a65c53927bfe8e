/*
 * Shows a bottom dialog for picking a date and time, either on Gregorian
 * year/month/day/hour/minute wheels or on Chinese lunar year/month/day wheels with a separate
 * hour/minute wheel, and for picking a time-zone entry from a fixed table. initView looks up the
 * buttons and tabs and computes padding. initData then builds the lunar wheels, the solar wheels
 * and the zone wheel, in that order, because the lunar step can replace zero init values that the
 * solar step reads. Wheel listeners keep the shared fields (solarDay, lunarYear, lunarMonth,
 * lunarDay, lunarMonths, monthItems, dayItems, selectedZone) in step with what is on screen. On
 * confirm, onClick reads either the solar wheels or the lunar fields converted to a solar date,
 * builds a "yyyy-MM-dd HH:mm" string and passes it with the zone to the listener before
 * dismissing.
 */
package com.evdavo.whitepeachplanet.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evdavo.whitepeachplanet.R;
import com.github.gzuliyujiang.dialog.BottomDialog;
import com.github.gzuliyujiang.wheelpicker.contract.TimeFormatter;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;
import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;

import evdavo.taobaibai.base.utils.ExtKt;
import evdavo.taobaibai.base.utils.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class CustomTimePicker extends BottomDialog implements View.OnClickListener {

    /**
     * Twenty-five entries ordered by code from 东12 through 0 to 西12. Wheel positions index this
     * array directly, and index 4 (code 东8) is the fallback in initZonePicker, so reordering
     * changes both the fallback and the meaning of each position.
     */
    public static TimeZoneItem[] timeZones = new TimeZoneItem[]{
            new TimeZoneItem("New Zealand", "东12"),
            new TimeZoneItem("Solomon Islands", "东11"),
            new TimeZoneItem("Australia", "东10"),
            new TimeZoneItem("Japan", "东9"),
            new TimeZoneItem("中国大陆,香港,台湾","东8"),
            new TimeZoneItem("Thailand", "东7"),
            new TimeZoneItem("Kazakhstan", "东6"),
            new TimeZoneItem("Pakistan", "东5"),
            new TimeZoneItem("United Arab Emirates", "东4"),
            new TimeZoneItem("Russia", "东3"),
            new TimeZoneItem("Germany", "东2"),
            new TimeZoneItem("France", "东1"),
            new TimeZoneItem("London", "0"),
            new TimeZoneItem("Portugal", "西1"),
            new TimeZoneItem("Brasília", "西2"),
            new TimeZoneItem("Brazil", "西3"),
            new TimeZoneItem("Argentina", "西4"),
            new TimeZoneItem("New York", "西5"),
            new TimeZoneItem("Colombia", "西6"),
            new TimeZoneItem("Mexico", "西7"),
            new TimeZoneItem("United States", "西8"),
            new TimeZoneItem("Alaska", "西9"),
            new TimeZoneItem("Hawaii", "西10"),
            new TimeZoneItem("Samoa", "西11"),
            new TimeZoneItem("Baker Island", "西12")
    };
    public DatimeWheelLayout datimeLayout;
    public TimeWheelLayout lunarTimeLayout;
    public TextView solarTab, lunarTab, zoneTab, datimeTab;
    public WheelView zoneWheel, lunarDayWheel;
    public NumberWheelView lunarYearWheel;
    /**
     * monthNames is indexed by month number minus one, for example 正 for month 1 and 腊 for month
     * 12. buildDayNames builds day names from dayPrefixes and digitNames.
     */
    public String[] monthNames = new String[]{"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "腊"};
    public String[] dayPrefixes = new String[]{"初", "十", "廿", "三"};
    public String[] digitNames = new String[]{"一", "二", "三", "四", "五", "六", "七", "八", "九"};
    /**
     * The default* values are used by initLunarPicker when initYear is not positive: year 2000,
     * month 7, day 1, 12:00. solarDay holds the last picked solar day, so updateDayWheel can keep
     * it when the month range changes.
     */
    public int defaultYear = 2000, defaultMonth = 7, defaultDay = 1, solarDay = 1,
            defaultHour = 12, defaultMinute = 0;
    public OnTimePickedListener listener;
    public boolean solarMode = true;
    public TimeZoneItem selectedZone;
    /**
     * lunarMonth stores getMonth() of the chosen LunarMonth unchanged, so a leap month is stored
     * as a non-positive value. lunarDay is 1-based.
     */
    public int lunarYear, lunarMonth, lunarDay;
    public List<String> monthItems = new ArrayList<>();
    public List<String> dayItems = new ArrayList<>();
    public List<LunarMonth> lunarMonths = new ArrayList<>();
    public int padding, smallPadding;
    public LinearLayout solarLayout, headLayout, lunarLayout;
    public View datimeContainer, zoneContainer;
    /**
     * These are copied from the constructor. initSolarPicker treats a zero year, month or day as
     * "not given".
     */
    public int initYear, initMonth, initDay, initHour, initMinute;
    /**
     * Set by buildMonthNames once a leap entry has been seen, so later entries take the previous
     * month name.
     */
    public boolean leapMonth = false;
    /**
     * needHead picks the year range (1950 to the current year, otherwise 1900 to 2100) and shows
     * or hides the head and solar layouts.
     */
    public boolean needHead;
    public boolean maskEnabled = true;


    /**
     * needHead is unboxed into a primitive field, so a null argument throws NullPointerException.
     * solarLayout and headLayout are only assigned in initView(), so initView() must already have run before
     * they are touched here.
     */
    public CustomTimePicker(@NonNull Activity activity, int initYear, int initMonth, int initDay, int initHour, int initMinute, TimeZoneItem timeZoneItem, Boolean needHead) {
        super(activity);
        selectedZone = timeZoneItem;
        this.initYear = initYear;
        this.initMonth = initMonth;
        this.initDay = initDay;
        this.initHour = initHour;
        this.initMinute = initMinute;
        this.needHead = needHead;
        if (needHead) {
            solarLayout.setVisibility(View.VISIBLE);
            headLayout.setVisibility(View.VISIBLE);
        } else {
            solarLayout.setVisibility(View.GONE);
            headLayout.setVisibility(View.GONE);
        }

    }

    /**
     * This constructor leaves the init fields at 0, needHead false and selectedZone null. The
     * lunar step therefore falls back to the defaults, the year wheels span 1900 to 2100, and the
     * zone wheel falls back to index 4.
     */
    public CustomTimePicker(@NonNull Activity activity, int themeResId) {
        super(activity, themeResId);
    }

    @Override
    public boolean enableMaskView() {
        // maskEnabled starts true and is changed only by setMaskEnabled.
        return maskEnabled;
    }


    /**
     * Resets the day wheel to 1 up to the month's length and clamps the remembered solarDay to fit
     * it. For example, with solarDay 31 and a switch to April, the default becomes 30. solarDay
     * itself is not changed, so moving back to a 31-day month restores 31.
     */
    public final void updateDayWheel(int year, int month) {
        int days = daysInMonth(year, month);
        datimeLayout.getDayWheelView().setRange(1, days, 1);
        if (days < solarDay) {
            datimeLayout.getDayWheelView().setDefaultValue(days);
        } else
            datimeLayout.getDayWheelView().setDefaultValue(solarDay);
    }

    /**
     * One name per index below lunarMonth.getDayCount(): 0 is 初一, 9 is 初十, 14 is 十 + 五, 19 is 二 + 十, 29 is
     * 三十. Any index past 29 gets an empty name.
     */
    public final void buildDayNames(LunarMonth lunarMonth) {
        // The same dayItems list is given to the day wheel's setData, so it is cleared and
        // refilled rather than replaced.
        dayItems.clear();
        //初一……初十，十一……十九，二十，廿一……廿九，三十
        for (int i = 0; i < lunarMonth.getDayCount(); i++) {
            String name = "";
            if (i < 9) {
                name = dayPrefixes[0] + digitNames[i];
            } else if (i == 9) {
                name = dayPrefixes[0] + dayPrefixes[1];
            } else if (i < 19) {
                name = dayPrefixes[1] + digitNames[i - 10];
            } else if (i == 19) {
                name = digitNames[1] + dayPrefixes[1];
            } else if (i < 29) {
                // Positions 20 to 28 give 廿一 to 廿九 from digitNames[i - 20].
                name = dayPrefixes[2] + digitNames[i - 20];
            } else if (i == 29) {
                name = "三十";
            }
            dayItems.add(name);
        }
    }

    /**
     * Entries with positive getMonth() are named by position. A non-positive getMonth() gets 润 plus the name at
     * |getMonth()|-1, and every later entry shifts back one name. For example, getMonth() of -4 at index 4 gives
     * 润四, and index 5 then gives monthNames[4], 五.
     */
    public final void buildMonthNames(List<LunarMonth> lunarMonths) {
        monthItems.clear();
        // Reset so that a leap month in the previously shown year does not shift this year's
        // names.
        leapMonth = false;
        for (int i = 0; i < lunarMonths.size(); i++) {
            if (lunarMonths.get(i).getMonth() > 0) {
                if (!leapMonth)
                    monthItems.add(monthNames[i]);
                else
                    monthItems.add(monthNames[i - 1]);
            } else {
                leapMonth = true;
                monthItems.add("润" + monthNames[Math.abs(lunarMonths.get(i).getMonth()) - 1]);
            }

        }
    }


    /**
     * Gregorian month length for months 1 to 12. For example, 1900 is divisible by 100 but not by
     * 400, so February has 28 days, while 2000 is divisible by 400, so February has 29. Any month
     * outside 1 to 12 gives 30.
     */
    public final int daysInMonth(int year, int month) {
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            case 2:
                if (year <= 0) {
                    // Non-positive year → treat February as leap
                    return 29;
                }
                boolean isLeap = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
                return isLeap ? 29 : 28;
            default:
                return 30;
        }
    }


    /**
     * Needs padding from initView(). It may also overwrite the init values, which initSolarPicker reads
     * afterwards.
     */
    public final void initLunarPicker() {
        lunarYearWheel = contentView.findViewById(R.id.ds);
        lunarDayWheel = contentView.findViewById(R.id.as);
        lunarTimeLayout = contentView.findViewById(R.id.fs);
        lunarLayout = contentView.findViewById(R.id.ua);
        // The curtain radius is 8dp converted to pixels with the screen density.
        lunarYearWheel.setCurtainRadius(8 * activity.getResources().getDisplayMetrics().density);
        lunarYearWheel.setCurtainCorner(4);
        lunarYearWheel.setPadding(padding, 0, 0, 0);
        // smallPadding must be computed before styleTimeLabel on the next line, because that
        // method pads with it.
        smallPadding = (int) (4.5F * activity.getResources().getDisplayMetrics().density);
        styleTimeLabel(lunarTimeLayout.getHourLabelView());

        // The minute label gets the same size and colour as the hour label, but a drawable
        // background instead of the grey fill, and its padding is left unchanged.
        lunarTimeLayout.getMinuteLabelView().setTextSize(20);
        lunarTimeLayout.getMinuteLabelView().setTextColor(activity.getColor(R.color.h));
        lunarTimeLayout.getMinuteLabelView().setBackgroundResource(R.drawable.f0);

        WheelView lunarMonthWheel = contentView.findViewById(R.id.bs);
        WheelView lunarDayWheel = contentView.findViewById(R.id.as);
        Lunar lunar;

        // A positive initYear is converted from the solar init values to a lunar date. Otherwise
        // the defaults are written back into the init fields, so initSolarPicker later opens on
        // the same moment.
        if (initYear > 0) {
            // GregorianCalendar months are zero-based, so 1-based initMonth is reduced by one.
            Calendar solarCalendar = new GregorianCalendar(initYear, initMonth - 1, initDay, initHour, initMinute);
            lunar = Lunar.fromDate(solarCalendar.getTime());
        } else {
            initYear = defaultYear;
            initMonth = defaultMonth;
            initDay = defaultDay;
            initHour = defaultHour;
            initMinute = defaultMinute;
            Calendar solarCalendar = new GregorianCalendar(initYear, initMonth - 1, initDay, initHour, initMinute);
            lunar = Lunar.fromDate(solarCalendar.getTime());
        }

        lunarYear = lunar.getYear();
        lunarMonth = lunar.getMonth();
        lunarDay = lunar.getDay();

        // monthItems must be filled for the starting lunar year before it is handed to the month
        // wheel below.
        buildMonthNames(LunarYear.fromYear(this.lunarYear).getMonthsInYear());
        // Position 0 of the year wheel is the lower bound, 1950 or 1900. The year listener relies
        // on this to turn a position back into a year.
        if (needHead)
            lunarYearWheel.setRange(1950, Calendar.getInstance().get(Calendar.YEAR), 1);
        else
            lunarYearWheel.setRange(1900, 2100, 1);

        lunarYearWheel.setDefaultValue(this.lunarYear);


        // lunarMonths is indexed in the same order as monthItems, so a month-wheel position picks
        // both the shown name and its LunarMonth.
        this.lunarMonths = LunarYear.fromYear(this.lunarYear).getMonthsInYear();
        lunarMonthWheel.setData(monthItems);
        // When leap is non-zero, a getMonth() above leap or below 1 sits one slot further on. Example
        // with leap 4: getMonth() of 3 gives position 2, 6 gives 6, and -4 gives 4.
        int leap = LunarYear.fromYear(this.lunarYear).getLeapMonth();
        if (leap != 0) {
            if (lunar.getMonth() > 0 && lunar.getMonth() <= leap) {
                lunarMonthWheel.setDefaultPosition(lunar.getMonth() - 1);
                buildDayNames(this.lunarMonths.get(lunar.getMonth() - 1));
            } else {
                lunarMonthWheel.setDefaultPosition(Math.abs(lunar.getMonth()));
                buildDayNames(this.lunarMonths.get(Math.abs(lunar.getMonth())));
            }
        } else {
            lunarMonthWheel.setDefaultPosition(lunar.getMonth() - 1);
            buildDayNames(this.lunarMonths.get(lunar.getMonth() - 1));
        }

        lunarYearWheel.setFormatter(new WheelFormatter() {
            @Override
            public String formatItem(@NonNull Object o) {
                Integer year = (Integer) o;
                return year + "年";
            }
        });
        lunarDayWheel.setData(dayItems);
        // Day positions are zero-based, so lunar day 1 is position 0.
        lunarDayWheel.setDefaultPosition(lunar.getDay() - 1);
        // The time wheel starts at the init hour and minute with seconds 0, and its labels come
        // from UnitTimeFormatter.
        lunarTimeLayout.setDefaultValue(TimeEntity.target(initHour, initMinute, 0));
        lunarTimeLayout.setTimeFormatter(new UnitTimeFormatter());


        lunarYearWheel.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelLoopFinished(WheelView wheelView) {

            }

            @Override
            public void onWheelScrolled(WheelView wheelView, int i) {

            }

            @Override
            public void onWheelScrollStateChanged(WheelView wheelView, int i) {

            }

            @Override
            public void onWheelSelected(WheelView wheelView, int i) {
                // 位置从年份范围的起点开始计数
                int year = (needHead ? 1950 : 1900) + i;
                // lunarYear and lunarMonths are replaced before the names are rebuilt. lunarMonth
                // and lunarDay return to the first month and day of the new year.
                lunarMonths = LunarYear.fromYear(year).getMonthsInYear();
                lunarYear = year;
                // monthItems is rebuilt here before setData hands it to the month wheel, and the
                // same holds for dayItems just below.
                CustomTimePicker.refreshMonthNames(CustomTimePicker.this, lunarMonths);
                lunarMonthWheel.setData(monthItems);
                lunarMonthWheel.setDefaultPosition(0);
                lunarMonth = lunarMonths.get(0).getMonth();
                lunarDay = 1;
                CustomTimePicker.refreshDayNames(CustomTimePicker.this, lunarMonths.get(0));
                lunarDayWheel.setData(dayItems);
                lunarDayWheel.setDefaultPosition(0);

            }
        });
        lunarMonthWheel.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelLoopFinished(WheelView wheelView) {

            }

            @Override
            public void onWheelScrolled(WheelView wheelView, int i) {

            }

            @Override
            public void onWheelScrollStateChanged(WheelView wheelView, int i) {

            }

            @Override
            public void onWheelSelected(WheelView wheelView, int i) {
                // lunarMonth takes the entry's getMonth() unchanged, so a 润 entry passes its non-positive
                // value to Lunar.fromYmdHms on confirm. lunarDay returns to 1 because the day list is
                // rebuilt.
                CustomTimePicker.refreshDayNames(CustomTimePicker.this, lunarMonths.get(i));
                lunarMonth = lunarMonths.get(i).getMonth();
                lunarDay = 1;
                lunarDayWheel.setData(dayItems);
            }
        });

        lunarDayWheel.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelLoopFinished(WheelView wheelView) {

            }

            @Override
            public void onWheelScrolled(WheelView wheelView, int i) {

            }

            @Override
            public void onWheelScrollStateChanged(WheelView wheelView, int i) {

            }

            @Override
            public void onWheelSelected(WheelView wheelView, int i) {
                // Position 0 is day 1.
                lunarDay = i + 1;
            }
        });

        // The hour listener does nothing. The lunar hour and minute are read from lunarTimeLayout
        // only when confirming.
        lunarTimeLayout.getHourWheelView().setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelLoopFinished(WheelView wheelView) {

            }

            @Override
            public void onWheelScrolled(WheelView wheelView, int i) {

            }

            @Override
            public void onWheelScrollStateChanged(WheelView wheelView, int i) {

            }

            @Override
            public void onWheelSelected(WheelView wheelView, int i) {

            }
        });

    }

    /**
     * Needs padding from initView, and reads the init values after initLunarPicker may have
     * replaced them.
     */
    public final void initSolarPicker() {
        datimeLayout = contentView.findViewById(R.id.Ad);
        datimeContainer = contentView.findViewById(R.id.Jr);
        zoneContainer = contentView.findViewById(R.id.Or);

        LinearLayout.LayoutParams dateLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                0.38f // 日期面板占38%
        );

        LinearLayout.LayoutParams timeLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                0.62f // 时间面板占62%
        );

        datimeLayout.getDateWheelLayout().setLayoutParams(dateLayoutParams);
        datimeLayout.getTimeWheelLayout().setLayoutParams(timeLayoutParams);

        styleDateLabel(datimeLayout.getYearLabelView());
        styleDateLabel(datimeLayout.getMonthLabelView());
        styleDateLabel(datimeLayout.getDayLabelView());
        styleDateLabel(datimeLayout.getHourLabelView());
        // The minute label gets vertical padding, 8dp of right padding and a right margin of
        // padding. The cast requires its layout params to be LinearLayout.LayoutParams.
        datimeLayout.getMinuteLabelView().setPadding(0, padding, (int) (8 * activity.getResources().getDisplayMetrics().density), padding);

        ((LinearLayout.LayoutParams) datimeLayout.getMinuteLabelView().getLayoutParams()).setMargins(0, 0, padding, 0);

        datimeLayout.getMinuteLabelView().setTextSize(20);
        datimeLayout.getMinuteLabelView().setTextColor(activity.getColor(R.color.h));



        if (needHead) {
            // With needHead, the range runs from DatimeEntity.yearOnFuture(-50) up to now.
            // Otherwise it runs from 1900-01-01 00:00 to 2100-12-31 23:59.
            datimeLayout.setRange(DatimeEntity.yearOnFuture(-50), DatimeEntity.now());
        } else {
            DatimeEntity start = new DatimeEntity();
            start.setDate(DateEntity.target(1900, 1, 1));
            start.setTime(TimeEntity.target(0, 0, 0));
            DatimeEntity end = new DatimeEntity();
            end.setDate(DateEntity.target(2100, 12, 31));
            end.setTime(TimeEntity.target(23, 59, 0));
            datimeLayout.setRange(start, end);
        }

        // solarDay starts at initDay so that updateDayWheel clamps from the initial day. A zero in
        // any date part makes the wheels open on the current moment.
        if (initYear != 0 && initMonth != 0 && initDay != 0) {
            solarDay = initDay;
            datimeLayout.getDateWheelLayout().setDefaultValue(DateEntity.target(initYear, initMonth, initDay));
            datimeLayout.getTimeWheelLayout().setDefaultValue(TimeEntity.target(initHour, initMinute, 0));
        } else {
            datimeLayout.setDefaultValue(DatimeEntity.now());
        }

        datimeLayout.setDateFormatter(new UnitDateFormatter());
        datimeLayout.setTimeFormatter(new UnitTimeFormatter());
        datimeLayout.getYearWheelView().setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelLoopFinished(WheelView wheelView) {

            }

            @Override
            public void onWheelScrolled(WheelView wheelView, int i) {

            }

            @Override
            public void onWheelScrollStateChanged(WheelView wheelView, int i) {

            }

            @Override
            public void onWheelSelected(WheelView wheelView, int i) {
                // A year or month change rebuilds the day range. For example, February of a
                // non-leap year limits days to 28 and clamps solarDay.
                CustomTimePicker.refreshDays(CustomTimePicker.this, datimeLayout.getSelectedYear(), datimeLayout.getSelectedMonth());
            }
        });

        datimeLayout.getMonthWheelView().setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelLoopFinished(WheelView wheelView) {

            }

            @Override
            public void onWheelScrolled(WheelView wheelView, int i) {

            }

            @Override
            public void onWheelScrollStateChanged(WheelView wheelView, int i) {

            }

            @Override
            public void onWheelSelected(WheelView wheelView, int i) {
                CustomTimePicker.refreshDays(CustomTimePicker.this, datimeLayout.getSelectedYear(), datimeLayout.getSelectedMonth());
            }
        });

        datimeLayout.getDayWheelView().setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelLoopFinished(WheelView wheelView) {

            }

            @Override
            public void onWheelScrolled(WheelView wheelView, int i) {

            }

            @Override
            public void onWheelScrollStateChanged(WheelView wheelView, int i) {


            }

            @Override
            public void onWheelSelected(WheelView wheelView, int i) {
                // Position 0 is day 1. Keeping solarDay lets a later range change restore the
                // picked day.
                solarDay = i + 1;
            }
        });

        datimeLayout.getHourWheelView().setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelLoopFinished(WheelView wheelView) {

            }

            @Override
            public void onWheelScrolled(WheelView wheelView, int i) {

            }

            @Override
            public void onWheelScrollStateChanged(WheelView wheelView, int i) {

            }

            @Override
            public void onWheelSelected(WheelView wheelView, int i) {

            }
        });

    }

    /**
     * Appends a unit character with no zero padding: hour 9 shows as "9时" and minute 5 as "5分".
     */
    public class UnitTimeFormatter implements TimeFormatter {
        @Override
        public String formatMinute(int minute) {
            return minute + "分";
        }

        @Override
        public String formatHour(int hour) {
            return hour + "时";
        }

        @Override
        public String formatSecond(int second) {
            return second + "秒";
        }
    }

    /**
     * Matches the given zone by code and shows items as "[code] label", e.g. "[东8] 中国大陆,香港,台湾". A
     * null or unmatched zone falls back to index 4. zoneTab must already be set by initView().
     */
    public final void initZonePicker() {
        zoneWheel = contentView.findViewById(R.id.gs);
        List<String> items = new ArrayList<>();
        int find = -1;
        for (int i = 0; i < timeZones.length; ++i) {
            // Matching compares codes only, so a TimeZoneItem with a table code matches whatever
            // its label.
            if (selectedZone != null && timeZones[i].code.equals(selectedZone.code)) find = i;
            items.add("[" + timeZones[i].code + "] " + timeZones[i].label);
        }
        zoneWheel.setCurtainRadius(8 * activity.getResources().getDisplayMetrics().density);
        zoneWheel.setPadding(padding, 0, padding, 0);
        zoneWheel.setCurtainCorner(1);
        zoneWheel.setData(items);
        if (find != -1) {
            zoneWheel.setDefaultPosition(find);
            zoneTab.setText(timeZones[find].code);
        } else {
            // A null or unmatched zone is replaced by timeZones[4], so the confirm callback still
            // gets a zone when none was passed in.
            selectedZone = timeZones[4];
            zoneWheel.setDefaultPosition(4);
            zoneTab.setText(selectedZone.code);
        }
        zoneWheel.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelLoopFinished(WheelView wheelView) {

            }

            @Override
            public void onWheelScrolled(WheelView wheelView, int i) {

            }

            @Override
            public void onWheelScrollStateChanged(WheelView wheelView, int i) {

            }

            @Override
            public void onWheelSelected(WheelView wheelView, int i) {
                // The items were built in timeZones order, so the wheel position indexes the array
                // directly.
                getZoneTab(CustomTimePicker.this).setText(timeZones[i].code);
                selectedZone = timeZones[i];
            }
        });
    }

    /**
     * Pads with smallPadding, which initLunarPicker computes just before its only call here.
     */
    public final void styleTimeLabel(TextView textView) {
        textView.setTextSize(20);
        textView.setTextColor(activity.getColor(R.color.h));
        textView.setBackgroundColor(Color.parseColor("#F0F0F0"));
        textView.setPadding(0, smallPadding, 0, smallPadding);
    }

    public void setMaskEnabled(boolean enableMaskView) {
        maskEnabled = enableMaskView;
    }

    public void setListener(OnTimePickedListener listener) {
        this.listener = listener;
    }

    /**
     * Uses padding, which initView() computes.
     */
    public final void styleDateLabel(TextView textView) {
        textView.setTextSize(20);
        textView.setTextColor(activity.getColor(R.color.h));
        textView.setBackgroundColor(Color.parseColor("#F0F0F0"));
        textView.setPadding(0, padding, 0, padding);
    }

    @NonNull
    @Override
    public View createContentView() {
        return View.inflate(activity, R.layout.L6, null);
    }

    @Override
    public void initData() {
        super.initData();
        initLunarPicker();
        initSolarPicker();
        initZonePicker();
    }

    @Override
    public void initView() {
        super.initView();
        // The cancel and confirm buttons and the four tabs all route to onClick through
        // ExtKt.setNoDoubleClickListener with the default delay. The tab fields are assigned
        // inline here, and initZonePicker later needs zoneTab.
        ExtKt.setNoDoubleClickListener(contentView.findViewById(R.id.o0),NoDoubleClickListener.DEFAULT_CLICK_DELAY,this);
        ExtKt.setNoDoubleClickListener(contentView.findViewById(R.id.p0),NoDoubleClickListener.DEFAULT_CLICK_DELAY,this);
        ExtKt.setNoDoubleClickListener(datimeTab = contentView.findViewById(R.id.Ap),NoDoubleClickListener.DEFAULT_CLICK_DELAY,this);
        ExtKt.setNoDoubleClickListener(zoneTab = contentView.findViewById(R.id.Cp),NoDoubleClickListener.DEFAULT_CLICK_DELAY,this);
        ExtKt.setNoDoubleClickListener(solarTab = contentView.findViewById(R.id.op),NoDoubleClickListener.DEFAULT_CLICK_DELAY,this);
        ExtKt.setNoDoubleClickListener(lunarTab = contentView.findViewById(R.id.hn),NoDoubleClickListener.DEFAULT_CLICK_DELAY,this);
        // Converts 10.5dp to pixels and truncates. For example, a density of 3 gives 31.
        padding = (int) (10.5F * activity.getResources().getDisplayMetrics().density);
        solarLayout = contentView.findViewById(R.id.yb);
        headLayout = contentView.findViewById(R.id.t9);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onClick(View v) {
        // Cancel dismisses without calling the listener.
        if (v.getId() == R.id.o0) {
            dismiss();
        } else if (v.getId() == R.id.p0) {
            String picked;
            if (solarMode) {
                // The solar branch reads the wheels directly and zero-pads month, day, hour and
                // minute. For example, month 3 becomes "-03", hour 9 becomes " 09" and minute 7
                // becomes ":07".
                int year = datimeLayout.getSelectedYear();
                int month = datimeLayout.getSelectedMonth();
                int day = datimeLayout.getSelectedDay();
                int hour = datimeLayout.getSelectedHour();
                int minute = datimeLayout.getSelectedMinute();
                Log.i("TimePicker", year + "- " + month + "- " + day + "- " + hour + "- " + minute);
                picked = year + "";
                if (month < 10) picked += "-0" + month;
                else picked += "-" + month;
                if (day < 10) picked += "-0" + day;
                else picked += "-" + day;
                if (hour < 10) picked += " 0" + hour;
                else picked += " " + hour;
                if (minute < 10) picked += ":0" + minute;
                else picked += ":" + minute;
                if (listener != null)
                    listener.onTimePicked(solarMode, datimeLayout.getSelectedYear(), datimeLayout.getSelectedMonth(), datimeLayout.getSelectedDay(), datimeLayout.getSelectedHour(), datimeLayout.getSelectedMinute(), picked, selectedZone);
            } else {
                Log.i("TimePicker", lunarYear + "- " + lunarMonth + "- " + lunarDay + "- " + lunarTimeLayout.getSelectedHour() + "- " + lunarTimeLayout.getSelectedMinute());
                // The lunar selection is converted through Lunar.fromYmdHms, and the listener receives
                // values read from lunar.getSolar(), not the lunar fields.
                Lunar lunar = Lunar.fromYmdHms(lunarYear, lunarMonth, lunarDay, lunarTimeLayout.getSelectedHour(), lunarTimeLayout.getSelectedMinute(), lunarTimeLayout.getSelectedSecond());
                // toYmd supplies the date part, and %02d pads the hour and minute the same way as
                // the solar branch.
                picked = lunar.getSolar().toYmd() + " " + String.format("%02d:%02d", lunarTimeLayout.getSelectedHour(), lunarTimeLayout.getSelectedMinute());
                if (listener != null)
                    listener.onTimePicked(solarMode, lunar.getSolar().getYear(), lunar.getSolar().getMonth(), lunar.getSolar().getDay(), lunarTimeLayout.getSelectedHour(), lunarTimeLayout.getSelectedMinute(), picked, selectedZone);
            }
            Log.i("TimePicker", picked);
            dismiss();
        } else if (v.getId() == R.id.op) {
            solarMode = true;
            solarTab.setBackgroundResource(R.drawable.K1);
            solarTab.setTextColor(activity.getColor(R.color.g));
            lunarTab.setTextColor(activity.getColor(R.color.a1));
            lunarTab.setBackground(null);
            lunarLayout.setVisibility(View.GONE);
            solarLayout.setVisibility(View.VISIBLE);
            datimeContainer.setVisibility(View.VISIBLE);
            zoneContainer.setVisibility(View.GONE);
            datimeLayout.setVisibility(View.VISIBLE);
            zoneWheel.setVisibility(View.GONE);
        } else if (v.getId() == R.id.hn) {
            // Switches to lunar mode. The solar layout is made INVISIBLE here rather than GONE, so
            // it keeps its space.
            solarMode = false;
            lunarTab.setBackgroundResource(R.drawable.K1);
            lunarTab.setTextColor(activity.getColor(R.color.g));
            solarTab.setTextColor(activity.getColor(R.color.a1));
            solarTab.setBackground(null);
            lunarLayout.setVisibility(View.VISIBLE);
            solarLayout.setVisibility(View.INVISIBLE);
            datimeLayout.setVisibility(View.GONE);
            zoneWheel.setVisibility(View.GONE);
        } else if (v.getId() == R.id.Ap) {
            // The date/time and zone tabs only swap which container and wheel are visible. They do
            // not change solarMode.
            datimeTab.setTextColor(activity.getColor(R.color.h));
            zoneTab.setTextColor(activity.getColor(R.color.a1));
            datimeContainer.setVisibility(View.VISIBLE);
            zoneContainer.setVisibility(View.GONE);
            datimeLayout.setVisibility(View.VISIBLE);
            zoneWheel.setVisibility(View.GONE);
        } else if (v.getId() == R.id.Cp) {
            datimeTab.setTextColor(activity.getColor(R.color.a1));
            zoneTab.setTextColor(activity.getColor(R.color.h));
            datimeContainer.setVisibility(View.GONE);
            zoneContainer.setVisibility(View.VISIBLE);
            datimeLayout.setVisibility(View.GONE);
            zoneWheel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * These static helpers forward to instance members. The anonymous listeners above call them
     * with CustomTimePicker.this.
     */
    public static TextView getZoneTab(CustomTimePicker dialog) {
        return dialog.zoneTab;
    }

    public static void refreshDays(CustomTimePicker dialog, int year, int month) {
        dialog.updateDayWheel(year, month);
    }

    public static void refreshDayNames(CustomTimePicker dialog, LunarMonth month) {
        dialog.buildDayNames(month);
    }

    public static void refreshMonthNames(CustomTimePicker dialog, List<LunarMonth> months) {
        dialog.buildMonthNames(months);
    }

    /**
     * A table row holding a display label and a code. Zone matching and the zone tab text use the
     * code.
     */
    public static class TimeZoneItem {
        public String label, code;

        public TimeZoneItem(String label, String code) {
            this.label = label;
            this.code = code;
        }
    }

    /**
     * Month and day are 1-based. For a lunar pick they are the converted solar date.
     * originDatetime is the "yyyy-MM-dd HH:mm" string built in onClick.
     */
    public interface OnTimePickedListener {
        void onTimePicked(boolean isSolar, int year, int month, int day, int hour, int minute, String originDatetime, TimeZoneItem timeZone);
    }
}
