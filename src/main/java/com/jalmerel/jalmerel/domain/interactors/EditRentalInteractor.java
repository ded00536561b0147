/*
 * Changes a rental's start and end times. execute converts the given Dates to whole seconds, or
 * takes the current time as the start when startNow is true, then queues run(). run sends the lot
 * id, rental id and both times to the rental repository with the signed-in user's access token. It
 * then posts the returned Rental, or an error, to the main thread.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.Rental;
import com.jalmerel.jalmerel.domain.entities.User;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.errors.InteractorErrorConverter;
import com.jalmerel.jalmerel.domain.identity.Identity;
import com.jalmerel.jalmerel.repository.RentalRepository;
import com.jalmerel.jalmerel.repository.RentalRepositoryImp;
import com.jalmerel.jalmerel.repository.RepositoryError;

import java.util.Date;

public class EditRentalInteractor extends BaseInteractor implements EditRentalUseCase{

    int parkintLotId;
    Long rentalId;
    /**
     * Seconds since the epoch, boxed so they can be null.
     */
    Long startDate;
    Long endDate;
    EditRentalUseCase.Callback callback;

    @Override
    public void execute(int parkingLotId, Long rentalId, Date startDate, Date endDate, Boolean startNow, EditRentalUseCase.Callback callback) {
        this.parkintLotId = parkingLotId;
        this.rentalId = rentalId;

        // startNow is unboxed here, so a null value throws NullPointerException; with false, both
        // Dates must be non-null. Integer division drops the milliseconds, e.g. 1,500,000,000,999
        // ms becomes 1,500,000,000 s.
        if(startNow == false)
        {
            this.startDate = startDate.getTime()/1000;
            this.endDate = endDate.getTime()/1000;
        }else {
            // endDate is not assigned on this branch, so it stays null on a fresh instance or
            // keeps the value from a previous execute.
            this.startDate = System.currentTimeMillis()/1000;
        }

        this.callback = callback;

        runOnBackground();
    }

    @Override
    public void run()
    {
        try {

            //Repository
            RentalRepository rentalRepositoty = new RentalRepositoryImp();
            User user = Identity.getIdentity();

            final Rental rental = rentalRepositoty.editRental(parkintLotId, rentalId, startDate, endDate, user.getAccessToken());

            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.editRentalOk(rental);
                }
            });

        }catch(final RepositoryError error)
        {
            final InteractorError repositoryError = convertToInteractorError(error);

            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.editRentalError(repositoryError);
                }
            });
        }
    }

    private InteractorError convertToInteractorError(RepositoryError e) {

        // A reached slot limit keeps its own kind; all other errors go through the shared
        // converter.
        if (e.getKind() == RepositoryError.Kind.SLOT_LIMIT_REACHED) {
            return new InteractorError(InteractorError.Kind.SLOT_LIMIT_REACHED);
        } else {
            return InteractorErrorConverter.interactorErrorFromRepositoryError(e);
        }
    }

}
