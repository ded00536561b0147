/*
 * Deletes a rental in a given parking lot. execute captures the lot id, rental id and callback,
 * then queues run() on the background executor. run calls the rental repository with the signed-in
 * user's access token and posts deleteRentalOk, or deleteRentalError with the converted error, to
 * the main thread.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.User;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.errors.InteractorErrorConverter;
import com.jalmerel.jalmerel.domain.identity.Identity;
import com.jalmerel.jalmerel.repository.RentalRepository;
import com.jalmerel.jalmerel.repository.RentalRepositoryImp;
import com.jalmerel.jalmerel.repository.RepositoryError;

public class DeleteRentalInteractor extends BaseInteractor implements DeleteRentalUseCase {
    private int parkingLotId;
    /**
     * Boxed Long, so it may be null; it is forwarded to the repository as is.
     */
    private Long rentalId;
    private DeleteRentalUseCase.Callback callback;
    @Override
    public void execute(int parkingLotId, Long rentalId, DeleteRentalUseCase.Callback callback) {
        this.parkingLotId = parkingLotId;
        this.rentalId     = rentalId;
        this.callback     = callback;

        runOnBackground();
    }

    @Override
    public void run()
    {
        try {

            //Repository
            RentalRepository rentalRepositoty = new RentalRepositoryImp();
            User user = Identity.getIdentity();
            // The identity is read on each run, so the token belongs to whichever user is signed
            // in at that moment.
            rentalRepositoty.deleteRental(parkingLotId, rentalId, user.getAccessToken());

            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.deleteRentalOk();
                }
            });

        }catch(final RepositoryError repositoryError)
        {
            // Every RepositoryError kind goes through the generic converter; no kind is
            // special-cased here.
            final InteractorError finalError = InteractorErrorConverter.interactorErrorFromRepositoryError(repositoryError);

            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.deleteRentalError(finalError);
                }
            });
        }
    }
}
