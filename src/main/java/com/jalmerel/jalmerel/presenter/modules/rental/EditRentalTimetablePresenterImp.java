/*
 * Loads a rental, shows its weekly timetable as one row per day, lets the user edit days one at a
 * time, and saves the whole timetable through the edit use case. attachView starts the load. The
 * EditTimetableViewModel only exists after the load succeeds, so day clicks, updates and save
 * depend on that callback having run. isForNewRentalProcess sets the button text and back-button
 * visibility. It also decides whether errors and success are reported or the screen simply
 * finishes.
 */
package com.jalmerel.jalmerel.presenter.modules.rental;

import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.entities.DayOfWeek;
import com.jalmerel.jalmerel.domain.entities.Rental;
import com.jalmerel.jalmerel.domain.entities.TimeTable;
import com.jalmerel.jalmerel.domain.entities.TimeTableInterval;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.interactors.EditRentalTimetableInteractor;
import com.jalmerel.jalmerel.domain.interactors.EditRentalTimetableUseCase;
import com.jalmerel.jalmerel.presenter.modules.rental.viewmodels.DayTimetableViewModel;
import com.jalmerel.jalmerel.presenter.modules.rental.viewmodels.EditTimetableViewModel;
import com.jalmerel.jalmerel.ui.activities.rental.GetRentalInteractor;
import com.jalmerel.jalmerel.ui.activities.rental.GetRentalUseCase;
import com.jalmerel.jalmerel.ui.showerros.ShowMessageManager;
import com.jalmerel.jalmerel.ui.showerros.ShowMessageManagerAlertImp;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingLotViewModel;

import java.util.List;

public class EditRentalTimetablePresenterImp implements EditRentalTimetablePresenter {

    private Long rentalIdd;
    private Boolean isForNewRentalProcess;
    private ParkingLotViewModel parkingLotViewModel;
    private EditRentalTimetablePresenter.View view;
    private EditTimetableViewModel editTimetableViewModel;
    private GetRentalUseCase getRentalUseCase;
    private EditRentalTimetableUseCase editRentalTimetableUseCase;
    private ShowMessageManager showMessageManager;
    private Rental rental;

    public EditRentalTimetablePresenterImp(Long rentalIdd, boolean isForNewRental, ParkingLotViewModel parkingLotViewModel) {
        this.rentalIdd = rentalIdd;
        isForNewRentalProcess = isForNewRental;
        this.parkingLotViewModel = parkingLotViewModel;
        this.getRentalUseCase = new GetRentalInteractor();
        this.editRentalTimetableUseCase = new EditRentalTimetableInteractor();
        this.showMessageManager = new ShowMessageManagerAlertImp();
    }

    @Override
    public void attachView(EditRentalTimetablePresenter.View view) {
        this.view = view;
        initView();
        getRentalFromDomain();
    }

    private void initView() {
        // In the new-rental flow the back button is hidden and the button reads save-and-next;
        // when editing an existing rental the back button shows and the button reads save-changes.
        if (isForNewRentalProcess){
            view.setNextButtonTextIdd(R.string.save_and_next);
            view.hideBackButton();
        } else {
            view.showBackButton();
            view.setNextButtonTextIdd(R.string.save_changes);
        }
    }

    private void getRentalFromDomain() {
        // The wait view shown here is hidden first in both callbacks.
        view.showWaitView();
        getRentalUseCase.execute(rentalIdd, new GetRentalUseCase.Callback() {
            @Override
            public void getRentalOk(Rental rental) {
                handleGetRentalOk(rental);
            }

            @Override
            public void getRentalError(InteractorError error) {
                handleGetRentalError(error);
            }
        });
    }

    private void handleGetRentalOk(Rental rental) {
        view.hideWaitView();
        this.rental = rental;
        // Replaces any previous model, so each successful load discards unsaved day edits.
        editTimetableViewModel = new EditTimetableViewModel(rental.getTimeTableDetail());
        view.populateDayTimetables(editTimetableViewModel.getDaysTimetable());
    }

    private void handleGetRentalError(InteractorError error) {
        view.hideWaitView();
        // During new-rental setup a load failure closes the screen silently; otherwise the error
        // is shown before finishing.
        if (isForNewRentalProcess){
            view.finish();
        } else {
            view.showErrorAndFinish(error);
        }
    }

    @Override
    public void clickedDayTimetable(int position) {
        // position indexes the same list passed to populateDayTimetables, so it must match the row
        // order shown.
        DayTimetableViewModel dayTimetableViewModel = editTimetableViewModel.getDaysTimetable().get(position);
        view.goToEditDay(dayTimetableViewModel.getDayOfWeek(),
                dayTimetableViewModel.isAccess24hActive(),
                dayTimetableViewModel.getIntervalList());
    }

    @Override
    public void updateDayTimetableValues(DayOfWeek dayOfWeek, boolean is24hAccessGranted, List<TimeTableInterval> intervals) {
        // Called with the day editor's result; the list is then repopulated so the row shows the
        // new values.
        editTimetableViewModel.updateDayAccessData(dayOfWeek, is24hAccessGranted, intervals);
        view.populateDayTimetables(editTimetableViewModel.getDaysTimetable());
    }

    @Override
    public void clickedSave() {
        view.showWaitView();
        // Sends the model's current state under the same rentalIdd that was loaded.
        editRentalTimetableUseCase.execute(rentalIdd,
                editTimetableViewModel.getCurrentState(),
                new EditRentalTimetableUseCase.Callback() {
                    @Override
                    public void editRentalTimetableOk(TimeTable timeTable) {
                        view.hideWaitView();
                        // On success the new-rental flow finishes without a message, while the
                        // edit flow shows a saved confirmation first.
                        if (isForNewRentalProcess) {
                            view.finish();
                        } else {
                            view.showMessageAndFinish(R.string.timetable_saved_ok);
                        }
                    }

                    @Override
                    public void editRentalTimetableError(InteractorError error) {
                        // On failure the screen stays open with the error, so the user can try
                        // saving again.
                        view.hideWaitView();
                        view.showError(error);
                    }
                });
    }
}
