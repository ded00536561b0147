/*
 * Loads all rentals of one parking lot with the current identity's token and keeps those that have
 * already ended. execute stores the lot id and callback and calls runOnBackground. run filters the
 * repository list and posts the result, or a converted InteractorError, through getMainThread().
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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GetPastRentalsInteractor extends BaseInteractor implements GetPastRentalsUseCase {
    //
    // Interface
    //

    @Override
    public void execute(int parkingLotId, Callback callback) {
        this.callback = callback;
        this.parkingLotId = parkingLotId;
        runOnBackground();
    }

    @Override
    public void run() {
        // Only getRentals sits inside the try; the repository and identity are obtained before it.
        RentalRepository rentalRepository = new RentalRepositoryImp();
        User user = Identity.getIdentity();
        try {
            List<Rental> rentals = rentalRepository.getRentals(parkingLotId, user.getAccessToken());
            final List<Rental> pastRentals = new ArrayList<Rental>();
            for(Rental rental : rentals) {
                // A rental is past only if its end date is strictly before now, and now is read
                // anew on each pass. A rental ending at 10:00 that is checked at 10:00 is left
                // out, and an empty list gives an empty result.
                if(rental.getEndDate().before(new Date())) {
                    pastRentals.add(rental);
                }
            }
            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.getPastRentalsOk(pastRentals);
                }
            });
        } catch (RepositoryError e) {
            final InteractorError finalError = InteractorErrorConverter.interactorErrorFromRepositoryError(e);
            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.getPastRentalsError(finalError);
                }
            });
        }
    }

    //
    // Private
    //

    GetPastRentalsUseCase.Callback callback;
    int parkingLotId;
}
