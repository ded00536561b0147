/*
 * Creates a parking from caller-supplied details. execute stores the arguments in fields and calls
 * runOnBackground(), and run() does the work. run() calls the parking repository with the current
 * identity's access token, then posts either the created Parking or a converted error to the
 * callback through getMainThread().
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.Parking;
import com.jalmerel.jalmerel.domain.entities.User;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.errors.InteractorErrorConverter;
import com.jalmerel.jalmerel.domain.identity.Identity;
import com.jalmerel.jalmerel.repository.ParkingRepositoryImp;
import com.jalmerel.jalmerel.repository.ParkingRepositoty;
import com.jalmerel.jalmerel.repository.RepositoryError;

public class NewParkingInteractor  extends BaseInteractor  implements NewParkingUseCase {

    private Callback callback;
    private String name;
    private String description;
    private Double latitude;
    private Double longitude;
    private String address;
    private Integer idBeacon;

    @Override
    public void execute(String name, String description, Double latitude, Double longitude, String address, Integer idBeacon, Callback callback) {
        // The fields carry the arguments into run(), which takes no parameters, so all of them
        // must be set before runOnBackground() is called.
        this.callback = callback;
        this.name = name;
        this.description = description;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.idBeacon = idBeacon;
        runOnBackground();
    }

    @Override
    public void run() {
        try {
            final ParkingRepositoty repositoty = new ParkingRepositoryImp();
            final User identity = Identity.getIdentity();
            // The time zone is a fixed literal rather than a caller argument, so every parking is
            // created with that same zone.
            final Parking parking = repositoty.newParking(name, description, latitude, longitude, address, "Europe/Madrid", idBeacon, identity.getAccessToken());

            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.newParkingOk(parking);
                }
            });
        }catch(final RepositoryError e){
            // Every repository failure goes through the shared converter; unlike the lot-owner and
            // rental interactors, no kind is handled here.
            final InteractorError error = InteractorErrorConverter.interactorErrorFromRepositoryError(e);

            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.newParkingError(error);
                }
            });
        }
    }

}
