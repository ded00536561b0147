package com.jalmerel.jalmerel.domain.entities;

import java.util.Calendar;

/**
 * Days of a TimeTable, Monday first; each knows its Calendar.DAY_OF_WEEK value.
 */
public enum DayOfWeek {
    MONDAY(Calendar.MONDAY),
    TUESDAY(Calendar.TUESDAY),
    WEDNESDAY(Calendar.WEDNESDAY),
    THURSDAY(Calendar.THURSDAY),
    FRIDAY(Calendar.FRIDAY),
    SATURDAY(Calendar.SATURDAY),
    SUNDAY(Calendar.SUNDAY);

    private final int calendarDay;

    DayOfWeek(int calendarDay) {
        this.calendarDay = calendarDay;
    }

    public int getCalendarDay() {
        return calendarDay;
    }
}
