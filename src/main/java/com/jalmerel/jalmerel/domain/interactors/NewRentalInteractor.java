/*
 * Books a rental of a parking lot for a user identified by email. execute turns the requested
 * dates into epoch seconds, or uses the current time as the start when isNow is set. run() sends
 * these values to the rental repository with the current access token. The Rental, or an error in
 * which only SLOT_LIMIT_REACHED is mapped separately, is posted to the callback through
 * getMainThread().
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

public class NewRentalInteractor extends BaseInteractor implements NewRentalUseCase {

    private Callback callback;
    private String email;
    private Integer parkingLotId;
    private Long startDate;
    private Long endDate;
    
    @Override
    public void execute(String email, Date startDate, Date endDate, boolean isNow, Integer parkingLotId, Callback callback) {
        this.parkingLotId = parkingLotId;
        this.email = email;
        // Date.getTime() gives milliseconds, and integer division by 1000 yields seconds, so
        // 1,500,000,999 ms becomes 1,500,000 s. Both dates must be non-null on this branch.
        if(!isNow) {
            this.startDate = startDate.getTime() / 1000L;
            this.endDate = endDate.getTime() / 1000L;
        }else
        {
            // With isNow, endDate is not assigned, so it keeps its earlier value, which is null on
            // a new instance.
            this.startDate = System.currentTimeMillis() / 1000L;
        }
        this.callback = callback;
        runOnBackground();
    }

    @Override
    public void run() {
        try {
            final RentalRepository repository = new RentalRepositoryImp();
            final User identity = Identity.getIdentity();
            final Rental r = repository.newRental(parkingLotId, email, startDate, endDate,identity.getAccessToken());

            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.newRentalOk(r);
                }
            });
        }catch(final RepositoryError e){
            final InteractorError error = convertToInteractorError(e);
            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    // Rental failures are reported through the callback method named
                    // newParkingError, as NewRentalUseCase declares it.
                    callback.newParkingError(error);
                }
            });
        }
    }

    private InteractorError convertToInteractorError(RepositoryError e) {
        if (e.getKind() == RepositoryError.Kind.SLOT_LIMIT_REACHED) {
            return new InteractorError(InteractorError.Kind.SLOT_LIMIT_REACHED);
        }else{
            return InteractorErrorConverter.interactorErrorFromRepositoryError(e);
        }
    }


}
