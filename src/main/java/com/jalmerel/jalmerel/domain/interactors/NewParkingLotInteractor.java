/*
 * Creates a parking lot inside an existing parking. execute saves the name, description and
 * parking id, and run() sends them to the parking repository along with the current identity's idd
 * and access token. It then posts the new ParkingLot, or a converted error, to the callback via
 * getMainThread().
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.ParkingLot;
import com.jalmerel.jalmerel.domain.entities.User;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.errors.InteractorErrorConverter;
import com.jalmerel.jalmerel.domain.identity.Identity;
import com.jalmerel.jalmerel.repository.ParkingRepositoryImp;
import com.jalmerel.jalmerel.repository.ParkingRepositoty;
import com.jalmerel.jalmerel.repository.RepositoryError;

public class NewParkingLotInteractor extends BaseInteractor implements NewParkingLotUseCase {

    private Callback callback;
    private String name;
    private String description;
    private Integer parkingId;

    @Override
    public void execute(String name, String description, int parkingId, Callback callback) {
        this.callback = callback;
        this.name = name;
        this.description = description;
        // The int argument is boxed into the Integer field, so parkingId is never null here.
        this.parkingId =  parkingId;
        runOnBackground();
    }

    @Override
    public void run() {
        try {
            final ParkingRepositoty repositoty = new ParkingRepositoryImp();
            final User identity = Identity.getIdentity();
            // Unlike the parking and owner requests, this one sends the identity's idd as well as
            // its access token.
            final ParkingLot parking = repositoty.newParkingLot(name, description, parkingId, identity.getIdd(), identity.getAccessToken());

            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.newParkingLotOk(parking);
                }
            });
        }catch(final RepositoryError e){
            // Every RepositoryError kind is handled by the shared converter.
            final InteractorError error = InteractorErrorConverter.interactorErrorFromRepositoryError(e);

            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.newParkingLotError(error);
                }
            });
        }
    }

}
