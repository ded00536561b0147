/*
 * Opens the editor for one weekday's time intervals and expects a result under the caller's
 * request code, so the calling activity must handle onActivityResult for that code.
 */
package com.jalmerel.jalmerel.ui.actioncommands;

import android.app.Activity;
import android.content.Intent;

import com.jalmerel.jalmerel.domain.entities.DayOfWeek;
import com.jalmerel.jalmerel.domain.entities.TimeTableInterval;
import com.jalmerel.jalmerel.ui.activities.rental.EditDayTimetableActivity;

import java.util.ArrayList;
import java.util.List;

public class EditDayTimetableActionCommand implements ActionCommand {

    private Activity activity;
    private Boolean isGranted24hAccess;
    private List<TimeTableInterval> timeTableIntervalList;
    private DayOfWeek dayOfWeek;
    private int requestCode;

    public EditDayTimetableActionCommand(Activity activity, DayOfWeek dayOfWeek, Boolean isGranted24hAccess, List<TimeTableInterval> timeTableIntervalList, int requestCode ) {
        this.activity = activity;
        this.dayOfWeek = dayOfWeek;
        this.isGranted24hAccess = isGranted24hAccess;
        this.timeTableIntervalList = timeTableIntervalList;
        this.requestCode = requestCode;
    }

    @Override
    public void execute() {
        Intent intent = new Intent(activity, EditDayTimetableActivity.class);
        intent.putExtra("param_day_of_week", dayOfWeek);
        intent.putExtra("param_access_granted_24h", isGranted24hAccess);
        // The List is copied into an ArrayList so putExtra takes the Serializable overload. A null
        // interval list throws NullPointerException in addAll, while an empty one sends an empty
        // list.
        ArrayList<TimeTableInterval> timeTableIntervalArrayList = new ArrayList<>();
        timeTableIntervalArrayList.addAll(timeTableIntervalList);
        intent.putExtra("param_timeinterval", timeTableIntervalArrayList);
        activity.startActivityForResult(intent, requestCode);

    }
}
