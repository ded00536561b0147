/*
 * Presenter contract for the weekly rental timetable screen. The view reports day taps, results
 * from the day editor and save clicks. The presenter fills the day list, opens the day editor with
 * that day's values, and finishes or reports errors. The view also receives the WaitForTask busy
 * callbacks.
 */
package com.jalmerel.jalmerel.presenter.modules.rental;

import com.jalmerel.jalmerel.domain.entities.DayOfWeek;
import com.jalmerel.jalmerel.domain.entities.TimeTableInterval;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.presenter.WaitForTask;
import com.jalmerel.jalmerel.presenter.modules.rental.viewmodels.DayTimetableViewModel;

import java.util.List;

public interface EditRentalTimetablePresenter {

    void attachView(View view);

    void clickedDayTimetable(int position);

    void updateDayTimetableValues(DayOfWeek dayOfWeek, boolean isChecked, List<TimeTableInterval> intervals);

    void clickedSave();

    interface View extends WaitForTask {

        void showBackButton();

        void hideBackButton();

        void goToEditDay(DayOfWeek dayOfWeek, boolean is24hAccessGranted, List<TimeTableInterval> intervalList);

        void populateDayTimetables(List<DayTimetableViewModel> daysTimetable);

        void setNextButtonTextIdd(int stringId);

        void finish();

        void showErrorAndFinish(InteractorError interactorError);

        void showMessageAndFinish(int stringId);

        void showError(InteractorError e);
    }
}
