/*
 * Implements BeaconRepository over the JalmeRel API data source and translates API errors into
 * RepositoryError kinds. getBeacons is the only method here that uses KeyChainDataSource directly:
 * a valid API result is saved there, and on non-401 API failures the cached copy is returned
 * instead. HTTP 409 and 404 from device registration become BEACON_TAKEN and BEACON_NOT_EXISTS,
 * and other errors go through RepositoryErrorConverter. Setting a beacon syntonized also refreshes
 * the parking cache through ParkingRepositoryImp.
 */
package com.jalmerel.jalmerel.repository;

import com.jalmerel.jalmerel.data.datasources.API.JalmeRelAPIDataSource;
import com.jalmerel.jalmerel.data.datasources.API.JalmeRelAPIDataSourceError;
import com.jalmerel.jalmerel.data.datasources.API.JalmeRelAPIDataSourceImp;
import com.jalmerel.jalmerel.data.datasources.KeyChain.KeyChainDataSource;
import com.jalmerel.jalmerel.data.datasources.KeyChain.KeyChainDataSourceImp;
import com.jalmerel.jalmerel.domain.entities.BeaconWithParking;
import com.jalmerel.jalmerel.domain.entities.RenreriaLock;
import com.jalmerel.jalmerel.repository.repositorymodels.validablemodels.BeaconWithParkingRepositoryEntity;
import com.jalmerel.jalmerel.repository.repositorymodels.validablemodels.RepositoryValidator;

import java.util.ArrayList;
import java.util.List;

public class BeaconRepositoryImp implements BeaconRepository {

    private static final int HTTP_CODE_BEACON_NOT_FOUND = 404;
    private static final int HTTP_CODE_BEACON_TAKEN = 409;
    JalmeRelAPIDataSource apiDataSource;

    RepositoryValidator repositoryValidator;

    /**
     * Both collaborators are built once per repository instance, whereas the key chain source is
     * created fresh inside each method that needs it.
     */
    public BeaconRepositoryImp() {
        apiDataSource = new JalmeRelAPIDataSourceImp();
        repositoryValidator = new RepositoryValidator();
    }

    @Override
    public List<BeaconWithParking> getBeacons(int parkingId, String token) throws RepositoryError {
        List<BeaconWithParking> beacons;
        try {
            beacons = apiDataSource.getBeacons(token, parkingId);
        } catch (JalmeRelAPIDataSourceError jalmeRelAPIDataSourceError) {
            // A 401 is rethrown at once with the API error as cause, so an authorization failure
            // is never masked by cached data.
            if (isUnauthorizedError(jalmeRelAPIDataSourceError)) {
                throw new RepositoryError(jalmeRelAPIDataSourceError, RepositoryError.Kind.UNAUTHORIZED);
            }
            // Fall back to the beacons cached in the key chain
            KeyChainDataSource keyChainDataSource = new KeyChainDataSourceImp();
            try {
                // The cached list is returned as stored, without the validation applied to fresh
                // results below.
                return keyChainDataSource.getBeaconWithParking();
            } catch (KeyChainDataSource.KeyChainDataSourceError error) {
                // If the cache read also fails, the caller sees the original API error converted,
                // not the key chain error.
                throw RepositoryErrorConverter.repositoryErrorFromJalmeRelAPIError(jalmeRelAPIDataSourceError);
            }
        }

        List<BeaconWithParkingRepositoryEntity> beaconWithParkingRepositoryEntities = convertBeaconsToRepositoryEntities(beacons);
        // The whole list is validated in one call; if that fails, nothing is cached and UNKNOWN is
        // thrown. The copy into a new ArrayList takes its element type from the validator's
        // parameter.
        if (repositoryValidator.isValidArrayOfObjects(new ArrayList<>(beaconWithParkingRepositoryEntities))) {
            // A failed save turns a successful fetch into an UNKNOWN error, so this path returns
            // only beacons that were written to the key chain.
            saveBeaconsToKeyChain(beacons);
            return beacons;
        } else {
            throw new RepositoryError(RepositoryError.Kind.UNKNOWN);
        }
    }

    private boolean isUnauthorizedError(JalmeRelAPIDataSourceError error) {
        // Errors of any other kind, or with any other status, take the cache fallback in
        // getBeacons.
        return error.getKind() == JalmeRelAPIDataSourceError.Kind.HTTP && error.getHTTPStatusCode() == 401;
    }

    private void saveBeaconsToKeyChain(List<BeaconWithParking> beacons) throws RepositoryError {
        KeyChainDataSource keyChainDataSource = new KeyChainDataSourceImp();
        try {
            keyChainDataSource.saveBeaconWithParkings(beacons);
        } catch (KeyChainDataSource.KeyChainDataSourceError error) {
            throw new RepositoryError(RepositoryError.Kind.UNKNOWN);
        }
    }

    @Override
    public void updateBattery(int beaconId, int batteryLevel, String token) throws RepositoryError {
        try {
            apiDataSource.updateBeaconBattery(beaconId, batteryLevel, token);
        } catch (JalmeRelAPIDataSourceError jalmeRelAPIDataSourceError) {
            throw RepositoryErrorConverter.repositoryErrorFromJalmeRelAPIError(jalmeRelAPIDataSourceError);
        }
    }

    @Override
    public void setSyntonized(int beaconId, String token) throws RepositoryError {
        try {
            // The syntonized value sent is always true.
            apiDataSource.updateBeaconSyntonizedValue(beaconId, true, token);
            ParkingRepositoryImp parkingRepository = new ParkingRepositoryImp();
            // The refresh runs only after the API update returned without error, so a failed
            // update leaves the parking cache as it was.
            parkingRepository.updateParkingCacheData(token);
        } catch (JalmeRelAPIDataSourceError jalmeRelAPIDataSourceError) {
            throw RepositoryErrorConverter.repositoryErrorFromJalmeRelAPIError(jalmeRelAPIDataSourceError);
        }
    }

    @Override
    public BeaconWithParking addBeacon(String beaconId, String token) throws RepositoryError {
        BeaconWithParking beaconWithParking;
        try {
            // The result is returned as is; unlike getBeacons, it is neither validated nor cached.
            beaconWithParking = apiDataSource.addBeacon(beaconId, token);
        } catch (JalmeRelAPIDataSourceError jalmeRelAPIDataSourceError) {
            // 409 and 404 are mapped to beacon-specific kinds before the general conversion.
            // addRenreriaDevice uses the same mapping.
            if (jalmeRelAPIDataSourceError.getKind() == JalmeRelAPIDataSourceError.Kind.HTTP && jalmeRelAPIDataSourceError.getHTTPStatusCode() == 409) {
                throw new RepositoryError(RepositoryError.Kind.BEACON_TAKEN);
            } else if (jalmeRelAPIDataSourceError.getKind() == JalmeRelAPIDataSourceError.Kind.HTTP && jalmeRelAPIDataSourceError.getHTTPStatusCode() == 404) {
                throw new RepositoryError(RepositoryError.Kind.BEACON_NOT_EXISTS);
            }
            throw RepositoryErrorConverter.repositoryErrorFromJalmeRelAPIError(jalmeRelAPIDataSourceError);
        }
        return beaconWithParking;
    }

    @Override
    public BeaconWithParking addRenreriaDevice(String password, RenreriaLock renreriaLock, String token) throws RepositoryError {
        BeaconWithParking beaconWithParking;
        try {
            // The lock fields are sent by position between the password and the token, so this
            // argument order must match the data source method's parameter order.
            beaconWithParking = apiDataSource.addOmniteckDevice(
                    password,
                    renreriaLock.getName(),
                    renreriaLock.getMacAddress(),
                    renreriaLock.getAdminPassword(),
                    renreriaLock.getAesKey(),
                    renreriaLock.getLockKey(),
                    renreriaLock.getLockVersion(),
                    renreriaLock.getAdminKeyboardPassword(),
                    renreriaLock.getDeletePassword(),
                    renreriaLock.getPasswordInfo(),
                    renreriaLock.getFeature(),
                    renreriaLock.getModelNumber(),
                    renreriaLock.getHardwareRevision(),
                    renreriaLock.getFirmwareRevision(),
                    token);
        } catch (JalmeRelAPIDataSourceError jalmeRelAPIDataSourceError) {
            if (jalmeRelAPIDataSourceError.getKind() == JalmeRelAPIDataSourceError.Kind.HTTP && jalmeRelAPIDataSourceError.getHTTPStatusCode() == 409) {
                throw new RepositoryError(RepositoryError.Kind.BEACON_TAKEN);
            } else if (jalmeRelAPIDataSourceError.getKind() == JalmeRelAPIDataSourceError.Kind.HTTP && jalmeRelAPIDataSourceError.getHTTPStatusCode() == 404) {
                throw new RepositoryError(RepositoryError.Kind.BEACON_NOT_EXISTS);
            }
            throw RepositoryErrorConverter.repositoryErrorFromJalmeRelAPIError(jalmeRelAPIDataSourceError);
        }
        return beaconWithParking;
    }

    private List<BeaconWithParkingRepositoryEntity> convertBeaconsToRepositoryEntities(List<BeaconWithParking> beacons) {
        // The list is presized to the beacon count, and one entity is added per beacon in the same
        // order.
        ArrayList<BeaconWithParkingRepositoryEntity> beaconsRepositoryEntities = new ArrayList<>(beacons.size());
        for (BeaconWithParking b: beacons) {
            beaconsRepositoryEntities.add(new BeaconWithParkingRepositoryEntity(b));
        }
        return beaconsRepositoryEntities;
    }
}
