/*
 * Loads the rentals of one parking lot for the current identity and reports only those whose end
 * date is still ahead. execute stores the lot id and callback in fields and then calls
 * runOnBackground. run reads those fields, queries a new RentalRepositoryImp with the user's
 * access token, and posts either the filtered list or a converted error through getMainThread().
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

public class GetCurrentRentalsInteractor extends BaseInteractor implements GetCurrentRentalsUseCase {

    GetCurrentRentalsUseCase.Callback callback;
    int parkingLotId;

    @Override
    public void execute(int parkingLotId, GetCurrentRentalsUseCase.Callback callback) {
        this.callback = callback;
        this.parkingLotId = parkingLotId;
        runOnBackground();
    }

    @Override
    public void run() {
        RentalRepository rentalRepository = new RentalRepositoryImp();
        User user = Identity.getIdentity();
        try {
            List<Rental> rentals = rentalRepository.getRentals(parkingLotId, user.getAccessToken());

            // Filter future expiring rentals
            final List<Rental> currentRentals = new ArrayList<>();
            for (Rental rental: rentals) {
                // The test is strictly after, so a rental ending at exactly the current instant is
                // dropped. A fresh Date is taken for each rental, so the cutoff moves forward
                // slightly during the loop.
                if (rental.getEndDate().after(new Date())) {
                    currentRentals.add(rental);
                }
            }

            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.getCurrentRentalsOk(currentRentals);
                }
            });
        }
        catch (final RepositoryError repositoryError) {
            // The RepositoryError is translated to a domain InteractorError before posting, so the
            // callback receives only domain error types.
            final InteractorError finalError = InteractorErrorConverter.interactorErrorFromRepositoryError(repositoryError);

            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.getCurrentRentalsError(finalError);
                }
            });
        }
    }

}
