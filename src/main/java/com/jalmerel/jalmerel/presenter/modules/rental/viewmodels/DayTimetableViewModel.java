/*
 * Holds one weekday's access settings for display: whether the day is open all day, and its list
 * of open intervals. It turns them into a localized day name, a colour resource and summary
 * strings. Access is forbidden only when the day is not 24h and has no intervals; otherwise 24h
 * wins over any intervals in every description. Strings come from the application context captured
 * at construction, and interval text is built through TimetableIntervalViewModel.
 */
package com.jalmerel.jalmerel.presenter.modules.rental.viewmodels;

import android.content.Context;

import com.jalmerel.jalmerel.JalmeRelApp;
import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.entities.DayOfWeek;
import com.jalmerel.jalmerel.domain.entities.TimeTableInterval;
import com.jalmerel.jalmerel.util.StringUtils;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DayTimetableViewModel {

    private DayOfWeek dayOfWeek;
    private boolean active24h;
    private List<TimeTableInterval> intervalList;

    private Context context;

    public DayTimetableViewModel(DayOfWeek dayOfWeek, boolean active24, List<TimeTableInterval> intervalList) {
        this.dayOfWeek = dayOfWeek;
        this.active24h = active24;
        this.intervalList = intervalList;

        // Resolved once here, so every string lookup in this object uses whatever
        // JalmeRelApp.getContext() returned when the object was built.
        this.context = JalmeRelApp.getContext();
    }

    public DayOfWeek getDayOfWeek() {
        return dayOfWeek;
    }

    public String getDayName() {
        // Only the weekday field of a current-date calendar is changed, so the name is that
        // weekday's long name in the default locale, such as "lunes" under Spanish, before
        // StringUtils.capitalize is applied.
        Calendar now = Calendar.getInstance();
        now.set(Calendar.DAY_OF_WEEK, dayOfWeek.getCalendarDay());
        return StringUtils.capitalize(now.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()));
    }

    public int getAccessColorResourceId() {
        if (isAccessForbiden()) {
            return R.color.blackText;
        } else {
            return R.color.primary;
        }
    }

    public String getAccessDescription() {
        String accessForbiden = context.getString(R.string.access_forbiden);
        String access24h = context.getString(R.string.access_24h);
        String accessWithTimeInterval = context.getString(R.string.access_with_timeinterval);
        if (isAccessForbiden()) return accessForbiden;
        if (isAccess24hActive()) return access24h;
        return accessWithTimeInterval;
    }

    public String getFullAccessDescription() {
        String accessForbiden = context.getString(R.string.access_forbiden);
        String access24h = context.getString(R.string.twenty_four_h);
        if (isAccessForbiden()) return accessForbiden;
        if (isAccess24hActive()) return access24h;

        // Intervals are joined in list order with " | ", so two intervals give "09:00 - 13:00 |
        // 16:00 - 20:00"; an empty list never reaches here because it was returned above as
        // forbidden.
        String description = "";
        for (int i=0; i<intervalList.size(); i++) {
            TimetableIntervalViewModel interval = new TimetableIntervalViewModel(intervalList.get(i));
            if ((i != 0)) {
                description += " | ";
            }
            description += interval.getDescription();
        }

        return description;
    }

    public boolean isAccessForbiden() {
        return (!active24h && intervalList.size() == 0);
    }

    public boolean isAccess24hActive() {
        return active24h;
    }

    public List<TimeTableInterval> getIntervalList() {
        return intervalList;
    }
}
