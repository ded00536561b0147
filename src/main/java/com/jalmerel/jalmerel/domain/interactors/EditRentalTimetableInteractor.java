/*
 * Replaces a rental's timetable. Unlike the other interactors, this one sets the repository and
 * the user in the constructor, so the identity used is the one signed in when the instance was
 * built. execute stores the rental id, timetable and callback and queues run(). run sends them to
 * updateRentalTimetable with that user's access token, and notifyOk or notifyError posts the
 * result to the main thread.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.TimeTable;
import com.jalmerel.jalmerel.domain.entities.User;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.errors.InteractorErrorConverter;
import com.jalmerel.jalmerel.domain.identity.Identity;
import com.jalmerel.jalmerel.repository.RentalRepository;
import com.jalmerel.jalmerel.repository.RentalRepositoryImp;
import com.jalmerel.jalmerel.repository.RepositoryError;

public class EditRentalTimetableInteractor extends BaseInteractor implements EditRentalTimetableUseCase {

    private RentalRepository rentalRepository;
    private EditRentalTimetableUseCase.Callback callback;
    private User user;
    private Long rentalIdd;
    private TimeTable timeTable;

    public EditRentalTimetableInteractor() {
        rentalRepository = new RentalRepositoryImp();
        user = Identity.getIdentity();
    }

    @Override
    public void execute(Long rentalIdd, TimeTable timeTable, Callback callback) {
        this.rentalIdd = rentalIdd;
        this.timeTable = timeTable;
        this.callback = callback;

        runOnBackground();
    }

    @Override
    public void run() {
        try {
            final TimeTable newTimetable = rentalRepository.updateRentalTimetable(user.getAccessToken(), rentalIdd, timeTable);
            notifyOk(newTimetable);
        } catch (final RepositoryError error) {
            // Only RepositoryError is handled; it is converted on the background thread before
            // notifyError posts it.
            InteractorError inError = InteractorErrorConverter.interactorErrorFromRepositoryError(error);
            notifyError(inError);

        }

    }

    /**
     * Both notify helpers take final parameters so the anonymous Runnable can capture them.
     */
    private void notifyOk(final TimeTable newTimetable) {
        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.editRentalTimetableOk(newTimetable);
            }
        });
    }

    private void notifyError(final InteractorError inError) {
        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.editRentalTimetableError(inError);
            }
        });
    }
}
