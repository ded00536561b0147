/*
 * Presenter contract for editing one weekday's timetable. The view forwards checkbox changes, add
 * and remove clicks, and back presses. The presenter pushes a view model back and shows messages.
 * On exit it hands the day, the 24h flag and the intervals to the view to return as the result.
 */
package com.jalmerel.jalmerel.presenter.modules.rental;

import com.jalmerel.jalmerel.domain.entities.DayOfWeek;
import com.jalmerel.jalmerel.domain.entities.Time;
import com.jalmerel.jalmerel.domain.entities.TimeTableInterval;
import com.jalmerel.jalmerel.presenter.modules.rental.viewmodels.EditDayTimetableViewModel;

import java.util.List;

public interface EditDayTimetablePresenter {

    void attachView(View view);

    void grantedAccessForDayChanged(boolean isChecked);

    void granted24hAccessChanged(boolean isChecked);

    void clickedAddTimeInterval(Time startTime, Time endTime);

    void clickedRemoveTimeInterval(int index);

    void clickedBack();

    interface View {
        void updateViewState(EditDayTimetableViewModel currentViewModel);

        void clearAddLabels();

        void showMessage(String message);

        void setupUpResultValuesAndFinish(DayOfWeek dayOfWeek, boolean access24hGranted, List<TimeTableInterval> intervalList);

        Time getStartTimeFilled();

        Time getEndTimeFilled();

        void setDayStringOnTitle(String title);
    }
}
