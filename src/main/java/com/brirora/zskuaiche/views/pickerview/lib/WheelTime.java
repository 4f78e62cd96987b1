/*
 * Drives five WheelViews found in a given layout as a year, month, day, hour and minute picker.
 * setPicker fills each wheel with a numeric range and moves it to a date, and getTime reads the
 * indexes back as text that dateFormat can parse. A month listener keeps the day wheel matched to
 * the month and is re-run whenever the year wheel moves. The year bounds are static, so every
 * instance shares them, and setPicker and getTime must see the same START_YEAR.
 */
package com.brirora.zskuaiche.views.pickerview.lib;

import android.view.View;

import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.views.pickerview.TimePopupWindow;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

/**
 * 年 / 月 / 日 / 时 / 分 五个滚轮；按 TimePopupWindow.Type 隐藏不用的滚轮。
 * The month listener is WheelTime$2 (days per month); the Type switch map is WheelTime$3.
 */
public class WheelTime {

    /**
     * Shared by all pickers; TimePopupWindow parses getTime's output with it.
     */
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    static int START_YEAR = 1990;
    static int END_YEAR = 2100;

    /**
     * Screen height in pixels; zero keeps the wheels' own text size.
     */
    public int screenheight;

    View view;
    WheelView wv_year;
    WheelView wv_month;
    WheelView wv_day;
    WheelView wv_hours;
    WheelView wv_mins;
    TimePopupWindow.Type type;
    OnWheelChangedListener monthListener;

    public WheelTime(View view, TimePopupWindow.Type type) {
        this.view = view;
        this.type = type;
        wv_year = (WheelView) view.findViewById(R.id.year);
        wv_month = (WheelView) view.findViewById(R.id.month);
        wv_day = (WheelView) view.findViewById(R.id.day);
        wv_hours = (WheelView) view.findViewById(R.id.hour);
        wv_mins = (WheelView) view.findViewById(R.id.min);

        // Month numbers, as text, of the 31-day and 30-day months, handed to the month listener.
        List<String> list_big = Arrays.asList("1", "3", "5", "7", "8", "10", "12");
        List<String> list_little = Arrays.asList("4", "6", "9", "11");
        monthListener = new WheelTime$2(this, list_big, list_little);
        wv_month.addChangingListener(monthListener);
        // A new year changes February's days: recount them for the month shown.
        wv_year.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Passes the same index as old and new, so the day count is redone without the
                // month changing.
                monthListener.onChanged(wv_month, wv_month.getCurrentItem(), wv_month.getCurrentItem());
            }
        });

        wv_year.setLabel(view.getContext().getString(R.string.year));
        wv_month.setLabel(view.getContext().getString(R.string.month));
        wv_day.setLabel(view.getContext().getString(R.string.day));
        wv_hours.setLabel(view.getContext().getString(R.string.hours));
        wv_mins.setLabel(view.getContext().getString(R.string.minutes));

        // Hides wheels by type; any case not listed, such as ALL, leaves all five showing.
        switch (WheelTime$3.TYPE_CASES[type.ordinal()]) {
            case 2: // YEAR_MONTH_DAY
                wv_hours.setVisibility(View.GONE);
                wv_mins.setVisibility(View.GONE);
                break;
            case 3: // HOURS_MINS
                wv_year.setVisibility(View.GONE);
                wv_month.setVisibility(View.GONE);
                wv_day.setVisibility(View.GONE);
                break;
            case 4: // MONTH_DAY_HOUR_MIN
                wv_year.setVisibility(View.GONE);
                break;
            default: // ALL
                break;
        }
    }

    public static void setSTART_YEAR(int startYear) {
        START_YEAR = startYear;
    }

    public static void setEND_YEAR(int endYear) {
        END_YEAR = endYear;
    }

    /** month: 0..11 as in Calendar. */
    public void setPicker(int year, int month, int day, int hour, int minute) {
        if (screenheight > 0) {
            // For example, a 1920-pixel screen gives 48-pixel text on every wheel.
            float textSize = screenheight / 40f;
            wv_year.setTextSize(textSize);
            wv_month.setTextSize(textSize);
            wv_day.setTextSize(textSize);
            wv_hours.setTextSize(textSize);
            wv_mins.setTextSize(textSize);
        }
        wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));
        // The index is an offset from START_YEAR: 2024 with START_YEAR 1990 is index 34.
        wv_year.setCurrentItem(year - START_YEAR);
        wv_month.setAdapter(new NumericWheelAdapter(1, 12));
        wv_month.setCyclic(true);
        // Calendar months are already 0..11, which match the indexes of the 1..12 adapter
        // directly.
        wv_month.setCurrentItem(month);
        wv_day.setAdapter(new NumericWheelAdapter(1, 31));
        wv_day.setCyclic(true);
        // Days of the month shown (the listener sets the day wheel's adapter).
        monthListener.onChanged(wv_month, month, month);
        // Set only after the day wheel is matched to the month; day 1 is index 0.
        wv_day.setCurrentItem(day - 1);
        wv_hours.setAdapter(new NumericWheelAdapter(0, 23));
        wv_hours.setCyclic(true);
        // The hour and minute adapters start at 0, so each index equals its value.
        wv_hours.setCurrentItem(hour);
        wv_mins.setAdapter(new NumericWheelAdapter(0, 59));
        wv_mins.setCyclic(true);
        wv_mins.setCurrentItem(minute);
    }

    /** The chosen time as dateFormat reads it: year-month-day hour:minute. */
    public String getTime() {
        StringBuilder sb = new StringBuilder();
        // Adds START_YEAR back to the year and 1 to the month and day. Indexes 34, 2, 4, 9, 7 with
        // START_YEAR 1990 give 2024-3-5 9:7, unpadded numbers that dateFormat still parses.
        sb.append(wv_year.getCurrentItem() + START_YEAR).append("-")
                .append(wv_month.getCurrentItem() + 1).append("-")
                .append(wv_day.getCurrentItem() + 1).append(" ")
                .append(wv_hours.getCurrentItem()).append(":")
                .append(wv_mins.getCurrentItem());
        return sb.toString();
    }

    /**
     * Static package-level access to the start year.
     */
    static int getStartYear() {
        return START_YEAR;
    }

    /**
     * Static access to a picker's day wheel for classes in this package.
     */
    static WheelView getDayWheel(WheelTime wheelTime) {
        return wheelTime.wv_day;
    }

    static WheelView getYearWheel(WheelTime wheelTime) {
        return wheelTime.wv_year;
    }
}
