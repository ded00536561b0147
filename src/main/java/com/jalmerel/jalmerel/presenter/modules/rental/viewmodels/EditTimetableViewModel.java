/*
 * Edits a whole week's timetable as one DayTimetableViewModel per weekday, built from a TimeTable
 * and turned back into a new TimeTable on request. The list is filled in DayOfWeek.values() order,
 * which is ordinal order, so a day's ordinal is its index. updateDayAccessData replaces a day by
 * that index, and getCurrentState reads each day back by it. The TimeTable passed in is read only
 * during construction.
 */
package com.jalmerel.jalmerel.presenter.modules.rental.viewmodels;

import com.jalmerel.jalmerel.domain.entities.DayOfWeek;
import com.jalmerel.jalmerel.domain.entities.TimeTable;
import com.jalmerel.jalmerel.domain.entities.TimeTableInterval;

import java.util.ArrayList;
import java.util.List;

public class EditTimetableViewModel {

    private final TimeTable timeTable;
    private List<DayTimetableViewModel> dayTimetableViewModels;

    public EditTimetableViewModel(TimeTable timeTable) {
        this.timeTable = timeTable;
        initDayTimetableArray();
    }

    private void initDayTimetableArray() {
        dayTimetableViewModels = new ArrayList<>();
        for (DayOfWeek day: DayOfWeek.values()) {
            // Each day's 24h flag and intervals come straight from the TimeTable, and the interval
            // list is passed on as returned.
            boolean active24h = timeTable.getOpen24hForDayOfWeek(day);
            List<TimeTableInterval> intervals = timeTable.getOpenIntervalsOnDayOfWeek(day);
            DayTimetableViewModel dayTimetableViewModel = new DayTimetableViewModel(day, active24h, intervals);
            dayTimetableViewModels.add(dayTimetableViewModel);
        }
    }

    public List<DayTimetableViewModel> getDaysTimetable() {
        return dayTimetableViewModels;
    }

    public void updateDayAccessData(DayOfWeek dayOfWeek, boolean accessGranted, List<TimeTableInterval> timeTableIntervals) {
        int dayPosition = dayOfWeek.ordinal();
        // accessGranted becomes the day's 24h flag, so false with an empty list makes the day
        // forbidden and false with intervals makes it open only in those intervals.
        DayTimetableViewModel dayTimetableViewModel = new DayTimetableViewModel(dayOfWeek, accessGranted, timeTableIntervals);
        dayTimetableViewModels.set(dayPosition, dayTimetableViewModel);
    }

    public TimeTable getCurrentState() {
        DayTimetableViewModel monday = dayTimetableViewModels.get(DayOfWeek.MONDAY.ordinal());
        DayTimetableViewModel tuesday = dayTimetableViewModels.get(DayOfWeek.TUESDAY.ordinal());
        DayTimetableViewModel wendsday = dayTimetableViewModels.get(DayOfWeek.WEDNESDAY.ordinal());
        DayTimetableViewModel thursday = dayTimetableViewModels.get(DayOfWeek.THURSDAY.ordinal());
        DayTimetableViewModel friday = dayTimetableViewModels.get(DayOfWeek.FRIDAY.ordinal());
        DayTimetableViewModel saturday = dayTimetableViewModels.get(DayOfWeek.SATURDAY.ordinal());
        DayTimetableViewModel sunday = dayTimetableViewModels.get(DayOfWeek.SUNDAY.ordinal());
        // The constructor receives the days as 24h flag and interval list pairs from Monday to
        // Sunday, fetched by name, so the order DayOfWeek declares them in does not matter here.
        return new TimeTable(
                monday.isAccess24hActive(),
                monday.getIntervalList(),
                tuesday.isAccess24hActive(),
                tuesday.getIntervalList(),
                wendsday.isAccess24hActive(),
                wendsday.getIntervalList(),
                thursday.isAccess24hActive(),
                thursday.getIntervalList(),
                friday.isAccess24hActive(),
                friday.getIntervalList(),
                saturday.isAccess24hActive(),
                saturday.getIntervalList(),
                sunday.isAccess24hActive(),
                sunday.getIntervalList());
    }
}
