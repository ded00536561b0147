/*
 * Fetches the parkings the signed-in user is related to, keeps those with at least one lot the
 * user can open, and sorts them by distance from the device. getParkingsAndNotify makes a quick
 * repository call and then a full one, and each result goes through filterOrderParkingsAndNotify.
 * The callback can therefore fire twice, first with endCall false and then with endCall true. The
 * parkings field carries the latest list between these steps, and run uses it to decide whether to
 * report a failure. A location failure does not fail the call; the list is delivered unsorted with
 * a null location.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.device.location.DeviceLocation;
import com.jalmerel.jalmerel.device.location.DeviceLocationError;
import com.jalmerel.jalmerel.device.location.DeviceLocationImp;
import com.jalmerel.jalmerel.domain.entities.Location;
import com.jalmerel.jalmerel.domain.entities.Parking;
import com.jalmerel.jalmerel.domain.entities.User;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.errors.InteractorErrorConverter;
import com.jalmerel.jalmerel.domain.identity.Identity;
import com.jalmerel.jalmerel.repository.ParkingRepositoryImp;
import com.jalmerel.jalmerel.repository.ParkingRepositoty;
import com.jalmerel.jalmerel.repository.RepositoryError;
import com.jalmerel.jalmerel.util.Transformer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GetGrantedAccessParkingLotsInteractor extends BaseInteractor implements GetGrantedAccessParkingLotsUseCase {

    private GetGrantedAccessParkingLotsUseCase.Callback callback;
    /**
     * Holds the most recent repository result; null means no list has been obtained yet in this
     * run.
     */
    private List<Parking> parkings;
    private DeviceLocation deviceLocation = new DeviceLocationImp();

    @Override
    public void execute(Callback callback) {
        this.callback = callback;
        runOnBackground();
    }

    @Override
    public void run() {

        try {
            getParkingsAndNotify();
        } catch (RepositoryError error) {
            // An error is reported only if nothing was delivered yet (parkings still null, for
            // example when the quick call threw) or if the token was rejected. If the slow call
            // fails after the quick list was posted, the failure is swallowed and the quick result
            // stays as the last delivery.
            if (parkings == null || error.getKind() == RepositoryError.Kind.UNAUTHORIZED) {
                convertErrorToDomainAndNotify(error);
            }
        }
    }

    private void getParkingsAndNotify() throws RepositoryError {

        ParkingRepositoty parkingRepository = new ParkingRepositoryImp();
        User user = Identity.getIdentity();

        if (user != null) {
            // This will respond quickly
            parkings = null;
            parkings = parkingRepository.getMyRelatedParkingsQuickly(user.getAccessToken());
            // The quick call may return null; in that case no early notification is sent and only
            // the full result is delivered.
            if (parkings != null)
                filterOrderParkingsAndNotify(false);

            // This will take a while...
            parkings = parkingRepository.getMyRelatedParkings(user.getAccessToken());
            filterOrderParkingsAndNotify(true);

        }
        else {
            // Without an identity no repository call is made, and an UNAUTHORIZED error is posted
            // instead.
            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.getGrantedAccessParkingLotsError(new InteractorError(InteractorError.Kind.UNAUTHORIZED));
                }
            });
        }

    }

    private void filterOrderParkingsAndNotify(final boolean endCall) {

        // Filter and order
        final List<Parking> parkingsCanOpen = findParkingsNotExpiredAndCanOpen(parkings);
        try {
            final Location currentLocation = deviceLocation.getCurrentLocation();
            // Sorts ascending by straight-line distance in metres from the device, using
            // android.location.Location.distanceTo, so the nearest parking comes first. All three
            // locations are converted again on every comparison.
            Collections.sort(parkingsCanOpen, new Comparator<Parking>() {
                @Override
                public int compare(Parking parking, Parking parking2) {
                    android.location.Location location1 = Transformer.convertLocationToAndroiLocation(parking.getLocation());
                    android.location.Location location2 = Transformer.convertLocationToAndroiLocation(parking2.getLocation());
                    android.location.Location currentLocationToCompare = Transformer.convertLocationToAndroiLocation(currentLocation);
                    return Float.compare(location1.distanceTo(currentLocationToCompare), location2.distanceTo(currentLocationToCompare));

                }
            });

            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.getGrantedAccessParkingLotsOk(parkingsCanOpen, currentLocation, endCall);
                }
            });
        } catch (DeviceLocationError deviceLocationError) {
            // Notify unsorted, without location
            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.getGrantedAccessParkingLotsOk(parkingsCanOpen, null, endCall);
                }
            });
        }

    }

    private List<Parking> findParkingsNotExpiredAndCanOpen(List<Parking> all) {
        List<Parking> notExpiredTemp = new ArrayList<>();

        for (Parking parking: all) {
            // A parking qualifies when its getParkinglotsCanOpen list is non-empty; for example, a
            // parking where the user can only edit lots is dropped.
            if (parking.getParkinglotsCanOpen().size() > 0)
                notExpiredTemp.add(parking);
        }

        return notExpiredTemp;
    }

    private void convertErrorToDomainAndNotify(RepositoryError repositoryError) {
        final InteractorError finalError = InteractorErrorConverter.interactorErrorFromRepositoryError(repositoryError);
        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.getGrantedAccessParkingLotsError(finalError);
            }
        });
    }
}
