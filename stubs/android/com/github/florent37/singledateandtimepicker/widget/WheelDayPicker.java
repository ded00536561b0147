// Stand-in for the single-date-and-time-picker library (not served by any registry here): the day wheel, an
// Android NumberPicker over the 365 days before and after the day it was set to.
package com.github.florent37.singledateandtimepicker.widget;

import android.content.Context;
import android.text.format.DateFormat;
import android.widget.NumberPicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class WheelDayPicker extends NumberPicker {
    private static final int DAYS_AROUND = 365;

    private Calendar firstDay;

    public WheelDayPicker(Context context) {
        super(context);
        setWrapSelectorWheel(false);
        selectDay(Calendar.getInstance());
    }

    public void selectDay(Calendar day) {
        firstDay = (Calendar) day.clone();
        firstDay.add(Calendar.DAY_OF_YEAR, -DAYS_AROUND);
        SimpleDateFormat format = new SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(), "EEEdMMM"), Locale.getDefault());
        String[] labels = new String[2 * DAYS_AROUND + 1];
        Calendar label = (Calendar) firstDay.clone();
        for (int i = 0; i < labels.length; i++) {
            labels[i] = format.format(label.getTime());
            label.add(Calendar.DAY_OF_YEAR, 1);
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
        setValue(DAYS_AROUND);
    }

    /** The chosen day (its time of day is that of the day last set). */
    public Calendar getSelectedDay() {
        Calendar day = (Calendar) firstDay.clone();
        day.add(Calendar.DAY_OF_YEAR, getValue());
        return day;
    }
}
