/*
 * Loads the user's beacons, each paired with its parking, and orders them for display. execute
 * rejects a caller without an identity at once, on the calling thread and without a background
 * run. Otherwise run queries BeaconRepositoryImp with the user's idd and access token, sorts the
 * list, and posts it, or posts a converted repository error. The sort groups beacons by status and
 * orders configured ones by distance when the device location can be read.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.device.location.DeviceLocation;
import com.jalmerel.jalmerel.device.location.DeviceLocationError;
import com.jalmerel.jalmerel.device.location.DeviceLocationImp;
import com.jalmerel.jalmerel.domain.entities.BeaconWithParking;
import com.jalmerel.jalmerel.domain.entities.Location;
import com.jalmerel.jalmerel.domain.entities.User;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.errors.InteractorErrorConverter;
import com.jalmerel.jalmerel.domain.identity.Identity;
import com.jalmerel.jalmerel.repository.BeaconRepository;
import com.jalmerel.jalmerel.repository.BeaconRepositoryImp;
import com.jalmerel.jalmerel.repository.RepositoryError;
import com.jalmerel.jalmerel.util.Transformer;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GetMyBeaconsInteractor extends BaseInteractor implements GetMyBeaconsUseCase {

    GetMyBeaconsUseCase.Callback callback;
    private final DeviceLocation deviceLocation = new DeviceLocationImp();

    @Override
    public void execute(Callback callback) {
        // This early error is delivered synchronously rather than through getMainThread(), and the
        // callback field is left unset.
        if (!Identity.hasIdentity()) {
            callback.getMyBeaconsError(new InteractorError(InteractorError.Kind.UNAUTHORIZED));
            return;
        }

        this.callback = callback;
        runOnBackground();

    }

    @Override
    public void run() {

        try {
            BeaconRepository beaconRepository = new BeaconRepositoryImp();
            User user = Identity.getIdentity();

            List<BeaconWithParking> beacons = beaconRepository.getBeacons(user.getIdd(), user.getAccessToken());
            final List<BeaconWithParking> finalBeacons = sortBeaconsUnconfiguredFirstAndByDistance(beacons);

            getMainThread().post(new Runnable() {
                @Override
                public void run() {
                    callback.getMyBeaconsOk(finalBeacons);
                }
            });

        } catch (RepositoryError repositoryError) {
            convertErrorToDomainAndNotify(repositoryError);
        }

    }

    private List<BeaconWithParking> sortBeaconsUnconfiguredFirstAndByDistance(List<BeaconWithParking> beacons) {
        // Read once before sorting so every comparison uses the same position; the value is null
        // when the location is unavailable.
        final Location currentLocation = getCurrentLocation();

        // Collections.sort reorders the repository's list in place and is stable, so beacons that
        // compare equal keep the repository's order.
        Collections.sort(beacons, new Comparator<BeaconWithParking>() {
            @Override
            public int compare(BeaconWithParking beacon1, BeaconWithParking beacon2) {
                // The primary key is the Status enum ordinal, lowest first, so the order of
                // constants in BeaconWithParking.Status decides which group leads.
                if (beacon1.getStatus().ordinal() > beacon2.getStatus().ordinal()) return 1;
                if (beacon1.getStatus().ordinal() < beacon2.getStatus().ordinal()) return -1;

                // Only two CONFIGURED beacons are compared by distance, and only when a location
                // exists. Any other pair with equal status, or a missing location, returns 0 and
                // keeps its relative order.
                if (beacon1.getStatus() == BeaconWithParking.Status.CONFIGURED && currentLocation != null)
                    return compareByDistance(beacon1, beacon2, currentLocation);

                return 0;
            }
        });
        return beacons;
    }

    private Location getCurrentLocation() {
        try {
            return deviceLocation.getCurrentLocation();
        } catch (DeviceLocationError e) {
            // A location failure is not an error for this use case; it only turns off distance
            // ordering.
            return null;
        }
    }

    private int compareByDistance(BeaconWithParking beacon1, BeaconWithParking beacon2, Location currentLocation) {
        android.location.Location parking1Location = Transformer.convertLocationToAndroiLocation(beacon1.getParking().getLocation());
        android.location.Location parking2Location = Transformer.convertLocationToAndroiLocation(beacon2.getParking().getLocation());
        android.location.Location currentLocationToCompare = Transformer.convertLocationToAndroiLocation(currentLocation);

        // Orders ascending by distance in metres from the device, so the nearest parking comes
        // first. Each configured beacon needs a parking with a location.
        return Float.compare(parking1Location.distanceTo(currentLocationToCompare), parking2Location.distanceTo(currentLocationToCompare));
    }

    private void convertErrorToDomainAndNotify(RepositoryError repositoryError) {
        final InteractorError finalError = InteractorErrorConverter.interactorErrorFromRepositoryError(repositoryError);
        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.getMyBeaconsError(finalError);
            }
        });
    }

}
