/*
 * Loads the parkings related to the current user, keeps only those the user can administer, and
 * posts the filtered list to the callback. run wraps getParkingsAndNotify so that a
 * RepositoryError from the repository call is converted to an InteractorError and posted instead.
 * Only the single full getMyRelatedParkings call is made, not a quick-then-full pair.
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

import java.util.ArrayList;
import java.util.List;

public class GetMyParkingLotsInteractor extends BaseInteractor implements GetMyParkingLotsUseCase {

    GetMyParkingLotsUseCase.Callback callback;

    @Override
    public void execute(GetMyParkingLotsUseCase.Callback callback) {
        this.callback = callback;
        runOnBackground();
    }

    @Override
    public void run() {
        try {
            getParkingsAndNotify();
        } catch (RepositoryError repositoryError) {
            convertErrorToDomainAndNotify(repositoryError);
        }
    }

    private void getParkingsAndNotify() throws RepositoryError {
        ParkingRepositoty parkingRepository = new ParkingRepositoryImp();
        User user = Identity.getIdentity();

        // Takes the access token from Identity, so a user must be signed in before execute.
        List<Parking> parkings = parkingRepository.getMyRelatedParkings(user.getAccessToken());
        final List<Parking> parkingsCanAdmin = findParkingsCanAdminAndNotify(parkings);

        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.getMyParkingLotsOk(parkingsCanAdmin);
            }
        });
    }

    /**
     * Only filters, keeping the input order; the posting is done by the caller.
     */
    private List<Parking> findParkingsCanAdminAndNotify(List<Parking> parkings) {
        List<Parking> parkingsCanAdminTemp = new ArrayList<>();

        for (Parking parking: parkings) {
            if (canAdminParking(parking))
                parkingsCanAdminTemp.add(parking);
        }

        return parkingsCanAdminTemp;
    }

    /**
     * A parking counts as administrable when any one of four lot lists is non-empty: editable,
     * owner-addable, invitable or log-viewable. For example, a parking with no editable lots but
     * one lot where the user can invite passes, while one with all four lists empty is dropped.
     */
    private Boolean canAdminParking(Parking parking) {
        Boolean canAdmin = parking.getParkinglotsCanEdit().size() > 0;
        canAdmin = canAdmin || parking.getParkinglotsCanAddOwners().size() > 0;
        canAdmin = canAdmin || parking.getParkinglotsCanInvite().size() > 0;
        canAdmin = canAdmin || parking.getParkinglotsCanShowLogs().size() > 0;
        return canAdmin;
    }

    private void convertErrorToDomainAndNotify(RepositoryError repositoryError) {
        final InteractorError finalError = InteractorErrorConverter.interactorErrorFromRepositoryError(repositoryError);
        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.getMyParkingLotsError(finalError);
            }
        });
    }

}
