/*
 * Formats one TimeTableInterval's start and end as 24-hour "HH:mm" strings and joins them as
 * "start - end", for example "09:00 - 13:30".
 */
package com.jalmerel.jalmerel.presenter.modules.rental.viewmodels;

import com.jalmerel.jalmerel.domain.entities.TimeTableInterval;

import java.text.SimpleDateFormat;

public class TimetableIntervalViewModel {

    private TimeTableInterval timeTableInterval;

    public TimetableIntervalViewModel(TimeTableInterval timeTableInterval) {
        this.timeTableInterval = timeTableInterval;
    }

    public String getStartTime() {
        SimpleDateFormat sdf = getTimeFormat();
        return sdf.format(timeTableInterval.getStart().getDate());
    }

    public String getEndTime() {
        SimpleDateFormat sdf = getTimeFormat();
        return sdf.format(timeTableInterval.getEnd().getDate());
    }

    private SimpleDateFormat getTimeFormat() {
        // A new formatter is made on each call, using the default locale and time zone, so no
        // formatter state is shared between calls.
        return new SimpleDateFormat("HH:mm");
    }

    public String getDescription() {
        String description = "";
        description += getStartTime();
        description += " - ";
        description += getEndTime();
        return description;
    }
}
