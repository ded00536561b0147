/*
 * Drives the single-day timetable editor. Every user action changes the EditDayTimetableViewModel
 * and then pushes the whole model back to the view through updateViewState. Validation messages
 * come from the view model; the presenter only shows a non-null message and stops. attachView must
 * be called first, because the handlers dereference the view field.
 */
package com.jalmerel.jalmerel.presenter.modules.rental;

import android.content.Context;

import com.jalmerel.jalmerel.domain.entities.DayOfWeek;
import com.jalmerel.jalmerel.domain.entities.Time;
import com.jalmerel.jalmerel.domain.entities.TimeTableInterval;
import com.jalmerel.jalmerel.presenter.modules.rental.viewmodels.EditDayTimetableViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class EditDayTimetablePresenterImp implements EditDayTimetablePresenter {

    private EditDayTimetablePresenter.View view;
    private DayOfWeek dayOfWeek;
    private EditDayTimetableViewModel editDayTimetableViewModel;

    public EditDayTimetablePresenterImp(Context context,
                                        DayOfWeek dayOfWeek,
                                        boolean access24hGranted,
                                        List<TimeTableInterval> currentIntervalList) {
        this.dayOfWeek = dayOfWeek;
        this.editDayTimetableViewModel = new EditDayTimetableViewModel(context,
                access24hGranted,
                currentIntervalList);
    }

    @Override
    public void attachView(View view) {
        this.view = view;
        this.view.setDayStringOnTitle(getViewTitle());
        view.updateViewState(editDayTimetableViewModel);
    }

    private String getViewTitle() {
        // Setting DAY_OF_WEEK moves the calendar to that weekday, so getDisplayName yields the
        // full day name in the device locale. For example, if getCalendarDay returns
        // Calendar.MONDAY, the title is "Monday" under an English locale.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek.getCalendarDay());
        return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());
    }

    @Override
    public void grantedAccessForDayChanged(boolean isChecked) {
        editDayTimetableViewModel.updateAccessGranted(isChecked);
        view.updateViewState(editDayTimetableViewModel);
    }

    @Override
    public void granted24hAccessChanged(boolean isChecked) {
        editDayTimetableViewModel.updateGrant24hAccess(isChecked);
        view.updateViewState(editDayTimetableViewModel);
    }

    @Override
    public void clickedAddTimeInterval(Time startTime, Time endTime) {
        // Invalid input leaves the model untouched; the check has already shown the error.
        if (isValidIntervalToAddAndShowErrorMessages(startTime, endTime)){
            performAddInterval(startTime, endTime);
        }
    }

    /**
     * A null message from the view model means the interval may be added; any other value is shown
     * to the user and rejects it.
     */
    private boolean isValidIntervalToAddAndShowErrorMessages(Time startTime, Time endTime) {
        String error = editDayTimetableViewModel.getErrorMessageFromTimeIntervalToAdd(startTime, endTime);
        if (error != null){
            view.showMessage(error);
            return false;
        }
        return true;
    }

    private void performAddInterval(Time startTime, Time endTime) {
        editDayTimetableViewModel.addInterval(startTime, endTime);
        // Labels are cleared only after a successful add, so a rejected interval stays in the
        // fields for correction.
        view.clearAddLabels();
        view.updateViewState(editDayTimetableViewModel);
    }

    @Override
    public void clickedRemoveTimeInterval(int index) {
        editDayTimetableViewModel.removeInterval(index);
        view.updateViewState(editDayTimetableViewModel);
    }

    @Override
    public void clickedBack() {
        Time startTimeFilled = view.getStartTimeFilled();
        Time endTimeFilled = view.getEndTimeFilled();
        // An interval still being typed is added before leaving, if it is valid
        if (endTimeFilled == null && startTimeFilled == null){
            validateCurrentStateAndGoBack();
        } else if (isValidIntervalToAddAndShowErrorMessages(startTimeFilled, endTimeFilled)){
            // Reached only when the typed interval passed validation; otherwise the error is shown
            // and the screen stays open.
            performAddInterval(startTimeFilled, endTimeFilled);
            validateCurrentStateAndGoBack();
        }
    }

    private void validateCurrentStateAndGoBack() {
        String error = editDayTimetableViewModel.getErrorMessageForCurrentState();
        if (error == null){
            // When access for the day is switched off, an empty list is returned instead of the
            // stored intervals, while the 24h flag is passed through unchanged.
            view.setupUpResultValuesAndFinish(dayOfWeek,
                    editDayTimetableViewModel.is24hAccessGranted(),
                    editDayTimetableViewModel.isAccessGranted() ? editDayTimetableViewModel.getIntervalEntities() : new ArrayList<TimeTableInterval>());
        } else {
            // On a state error no result is set and the editor stays open.
            view.showMessage(error);
        }
    }
}
