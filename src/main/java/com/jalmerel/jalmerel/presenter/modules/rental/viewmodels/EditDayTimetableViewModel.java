/*
 * Backs the editor for one day's access: a granted flag, a 24h flag, and an ordered list of time
 * intervals mirrored by a parallel list of TimetableIntervalViewModel objects. Each change to the
 * interval list made here is followed by updateViewModels, so the two lists keep the same length
 * and order. New intervals are checked by getErrorMessageFromTimeIntervalToAdd before addInterval
 * appends them. getErrorMessageForCurrentState reports a granted, non-24h day with no intervals.
 */
package com.jalmerel.jalmerel.presenter.modules.rental.viewmodels;

import android.content.Context;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.entities.Time;
import com.jalmerel.jalmerel.domain.entities.TimeTableInterval;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EditDayTimetableViewModel {

    private boolean isAccessGranted;
    private boolean allow24hAccess;
    private List<TimeTableInterval> timeTableIntervals;
    private List<TimetableIntervalViewModel> timetableIntervalViewModels;
    private Context context;

    /**
     * When 24h is allowed, the given intervals are dropped for an empty list; otherwise the
     * caller's list object is kept, so later add, remove and clear calls change that same list.
     */
    public EditDayTimetableViewModel(Context context, boolean allow24hAccess, List<TimeTableInterval> timeTableIntervals) {
        this.context = context;
        this.allow24hAccess = allow24hAccess;
        if (allow24hAccess) {
            this.timeTableIntervals = new ArrayList<>();
        } else {
            this.timeTableIntervals = timeTableIntervals;
        }
        // Runs before the null replacement below, so a null list with 24h off leaves access not
        // granted, while an empty list is still made afterwards for editing.
        setupAccessGranted();
        if (this.timeTableIntervals == null) {
            this.timeTableIntervals = new ArrayList<>();
        }
        timetableIntervalViewModels = new ArrayList<>();
        updateViewModels();
    }

    private void setupAccessGranted() {
        isAccessGranted = (allow24hAccess || (timeTableIntervals != null && timeTableIntervals.size() > 0));
    }

    public boolean addInterval(Time start, Time end) {
        String error = getErrorMessageFromTimeIntervalToAdd(start, end);
        if (error != null) return false;
        TimeTableInterval interval = new TimeTableInterval(start, end);
        timeTableIntervals.add(interval);
        updateViewModels();

        return true;
    }

    public String getErrorMessageFromTimeIntervalToAdd(Time start, Time end) {
        if (start == null) {
            return context.getString(R.string.fill_start_date);
        }
        if (end == null) {
            return context.getString(R.string.fill_end_date);
        }
        // Equal start and end is rejected as well, so 10:00 to 10:00 fails and 10:00 to 10:01
        // passes.
        if (start.getDate().after(end.getDate()) || start.getDate().equals(end.getDate())) {
            return context.getString(R.string.error_start_time_after_end_time);
        }
        // A new interval must start after the end of the last one
        if (timeTableIntervals.size() > 0) {
            TimeTableInterval lastInterval = timeTableIntervals.get(timeTableIntervals.size()-1);
            Date lastEndDate = lastInterval.getEnd().getDate();
            // Only the last interval is compared: with a last end of 12:00, a start of 12:00 is
            // rejected and 12:01 is accepted, so intervals appended here stay in increasing order.
            if (start.getDate().before(lastEndDate) || start.getDate().equals(lastEndDate)) {
                return context.getString(R.string.error_start_time_before_end_time_last_timeinterval);
            }
        }

        return null;
    }

    public void removeInterval(int position) {
        // An index outside the list makes List.remove throw IndexOutOfBoundsException before the
        // view models are rebuilt.
        timeTableIntervals.remove(position);
        updateViewModels();
    }

    public void updateAccessGranted(boolean accessGranted) {
        // Turning access on also turns 24h on and clears the intervals; turning it off only clears
        // the 24h flag and keeps any existing intervals.
        if (!accessGranted) {
            updateGrant24hAccess(false);
        } else {
            updateGrant24hAccess(true);
        }
        isAccessGranted = accessGranted;
    }

    public void updateGrant24hAccess(boolean accessGranted) {
        if (accessGranted) {
            allow24hAccess = true;
            timeTableIntervals.clear();
            updateViewModels();
        } else {
            allow24hAccess = false;
        }
    }

    public boolean isAccessGranted() {
        return isAccessGranted;
    }

    public boolean is24hAccessGranted() {
        return allow24hAccess;
    }
    public boolean showIntervals() {
        return isAccessGranted() && !is24hAccessGranted();
    }

    public List<TimetableIntervalViewModel> getIntervalViewModels() {
        return timetableIntervalViewModels;
    }

    public List<TimeTableInterval> getIntervalEntities() {
        return timeTableIntervals;
    }

    private void updateViewModels() {
        timetableIntervalViewModels.clear();
        for (TimeTableInterval interval: timeTableIntervals) {
            TimetableIntervalViewModel viewModel = new TimetableIntervalViewModel(interval);
            timetableIntervalViewModels.add(viewModel);
        }
    }

    public String getErrorMessageForCurrentState() {
        // An error is returned only for a granted day that is not 24h and has no intervals; denied
        // days and 24h days need no intervals.
        if (!isAccessGranted || allow24hAccess || timeTableIntervals.size() != 0) return null;

        return context.getString(R.string.error_no_timeintervals);
    }
}
