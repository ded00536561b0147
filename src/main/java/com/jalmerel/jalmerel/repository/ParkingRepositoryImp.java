/*
 * Wraps the remote API and a local key-chain cache of the user's related parkings behind the
 * ParkingRepositoty contract. getMyRelatedParkings is the refresh path: it fetches the parkings,
 * validates them, resets a preference counter and overwrites the cache. Calls that create or edit
 * parkings, lots or media refresh the cache afterwards. getParking, getParkingLot and
 * getBeaconsFromParkingLot read only from that cache, and getMyRelatedParkingsQuickly serves it a
 * limited number of times between refreshes. API failures become RepositoryError kinds, and access
 * records that fail to upload are queued in preferences under LOCK until sendSavedAcess sends them
 * as one batch.
 */
package com.jalmerel.jalmerel.repository;

import android.util.Pair;

import com.jalmerel.jalmerel.data.datasources.API.JalmeRelAPIDataSource;
import com.jalmerel.jalmerel.data.datasources.API.JalmeRelAPIDataSourceError;
import com.jalmerel.jalmerel.data.datasources.API.JalmeRelAPIDataSourceImp;
import com.jalmerel.jalmerel.data.datasources.KeyChain.KeyChainDataSource;
import com.jalmerel.jalmerel.data.datasources.KeyChain.KeyChainDataSourceImp;
import com.jalmerel.jalmerel.data.datasources.preferences.Preferences;
import com.jalmerel.jalmerel.data.datasources.preferences.PreferencesImp;
import com.jalmerel.jalmerel.domain.entities.Access;
import com.jalmerel.jalmerel.domain.entities.Beacon;
import com.jalmerel.jalmerel.domain.entities.Media;
import com.jalmerel.jalmerel.domain.entities.Parking;
import com.jalmerel.jalmerel.domain.entities.ParkingLot;
import com.jalmerel.jalmerel.domain.entities.UserSimplified;
import com.jalmerel.jalmerel.repository.repositorymodels.validablemodels.ParkingLotRepositoryEntity;
import com.jalmerel.jalmerel.repository.repositorymodels.validablemodels.ParkingRepositoryEntity;
import com.jalmerel.jalmerel.repository.repositorymodels.validablemodels.RepositoryValidator;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ParkingRepositoryImp implements ParkingRepositoty {
    /**
     * Static monitor shared by every instance; newAccess and sendSavedAcess both lock on it, so
     * appending a saved access cannot interleave with reading, sending and clearing the saved
     * list.
     */
    private static Integer LOCK = 0;
    /**
     * Mapped to SLOT_LIMIT_REACHED only in addOwnerException; other callers pass a 451 to the
     * generic converter, which yields UNKNOWN.
     */
    private static final int HTTP_CODE_SLOTS_LIMIT_REACHED = 451;
    /**
     * Checked only when adding a lot owner; a 404 from any other call ends up as UNKNOWN.
     */
    private static final int HTTP_CODE_ERROR_ADDUSER_NOT_REGISTERED = 404;
    private static final int HTTP_CODE_ERROR_ADDUSER_ALREADY_ADDED = 403;

    /**
     * Recognised only by openBeaconByInternetError, and only when the error kind is HTTP.
     */
    private static final int HTTP_CODE_OPEN_OUT_OF_TIME = 470;

    private static final int HTTP_CODE_NOT_PASSED_VALIDATION = 422;
    /**
     * With 5, getMyRelatedParkingsQuickly returns the cache while the stored counter is 0 to 4, so
     * it does so five times. After that it returns null until a successful getMyRelatedParkings
     * resets the counter to 0.
     */
    private static final int MAX_ACCESS_TO_CACHE_PARKINGLOTS = 5;

    /**
     * Every remote call in this class goes through this one per-instance data source.
     */
    private JalmeRelAPIDataSource apiDataSource = new JalmeRelAPIDataSourceImp();
    private RepositoryValidator repositoryValidator = new RepositoryValidator();

    /**
     * Wraps each fetched parking in a ParkingRepositoryEntity so the whole list can be validated
     * at once. Only a valid list resets the quick-read counter and replaces the key-chain cache.
     * An invalid list throws UNKNOWN and leaves the old cache in place, and an HTTP 401 becomes
     * UNAUTHORIZED.
     */
    @Override
    public List<Parking> getMyRelatedParkings(String token) throws RepositoryError {
        try {
            List<Parking> myRelatedParking   = apiDataSource.getMyRelatedParkings(token);
            List<ParkingRepositoryEntity> parkingRepositoryEntities = convertParkingToRepositoryEntities(myRelatedParking);
            if (repositoryValidator.isValidArrayOfObjects(parkingRepositoryEntities)){
                // cache is updated so we reset the cache counter
                PreferencesImp preferencesImp = new PreferencesImp();
                // The counter is reset before the save. If saveParkingsToKeyChain then fails, the
                // counter is already 0 while the cache still holds the previous data.
                preferencesImp.saveTimeAccessGrantedParkingLotFromCahche(0);
                saveParkingsToKeyChain(myRelatedParking);
            } else
                throw new RepositoryError(RepositoryError.Kind.UNKNOWN);

            return myRelatedParking;
        } catch (JalmeRelAPIDataSourceError e) {
            // Gives the same UNAUTHORIZED result the converter would produce for a 401, but checks
            // it here explicitly.
            if (isUnauthorizedError(e))
                throw new RepositoryError(e, RepositoryError.Kind.UNAUTHORIZED);
            else
                throw RepositoryErrorConverter.repositoryErrorFromJalmeRelAPIError(e);
        }

    }

    /**
     * Swallows every RepositoryError from the refresh, so callers cannot tell whether the cache
     * was actually updated. The create and edit methods rely on this so that their API result is
     * not lost when the refresh fails.
     */
    @Override
    public void updateParkingCacheData(String token) {
        try {
            getMyRelatedParkings(token);
        } catch (RepositoryError e) {}

    }

    /**
     * Sends the open request straight to the API and does not touch the cache; an HTTP 470 is
     * reported as OPEN_OUT_OF_TIME.
     */
    @Override
    public void openBeaconByInternet(String token, Long beaconId) throws RepositoryError{
        try {
            apiDataSource.openParkingLotByInternet(token, beaconId);
        } catch (JalmeRelAPIDataSourceError jalmeRelAPIDataSourceError) {
            throw openBeaconByInternetError(jalmeRelAPIDataSourceError);
        }
    }

    /**
     * The kind is checked before the status code, so a network error is never matched against 470
     * and falls through to the generic converter.
     */
    private RepositoryError openBeaconByInternetError(JalmeRelAPIDataSourceError jalmeRelAPIDataSourceError) {
        if (jalmeRelAPIDataSourceError.getKind() == JalmeRelAPIDataSourceError.Kind.HTTP
                && jalmeRelAPIDataSourceError.getHTTPStatusCode() == HTTP_CODE_OPEN_OUT_OF_TIME)
            return new RepositoryError(RepositoryError.Kind.OPEN_OUT_OF_TIME);
        else
            return RepositoryErrorConverter.repositoryErrorFromJalmeRelAPIError(jalmeRelAPIDataSourceError);

    }

    /**
     * The counter is incremented before the cache is read, so a failed key-chain read still uses
     * up one of the allowed reads. Null means either the limit was reached or the cache could not
     * be read, and the caller should then fall back to getMyRelatedParkings. For example, a stored
     * 4 is saved as 5 and the cache is returned; on the next call 5 is not below 5, so the method
     * returns null.
     */
    @Override
    public List<Parking> getMyRelatedParkingsQuickly(String token) {
        PreferencesImp preferencesImp =  new PreferencesImp();
        int timesAccessedGrantedAccessParkingsFromCache = preferencesImp.getTimeAccessGrantedParkingLotFromCahche();
        if (timesAccessedGrantedAccessParkingsFromCache < MAX_ACCESS_TO_CACHE_PARKINGLOTS) {
            try {
                preferencesImp.saveTimeAccessGrantedParkingLotFromCahche(timesAccessedGrantedAccessParkingsFromCache + 1);
                return getGrantedAccessParkingLotsFromCache();

            } catch (KeyChainDataSource.KeyChainDataSourceError keyChainDataSourceError) {
                return null;
            }
        }
        return null;
    }

    /**
     * Opens a new key-chain data source on every call and returns its list of parkings as is.
     */
    private List<Parking> getGrantedAccessParkingLotsFromCache() throws KeyChainDataSource.KeyChainDataSourceError {
        KeyChainDataSourceImp keyChainDataSource = new KeyChainDataSourceImp();
        List<Parking> grantedAccessParking = keyChainDataSource.getParkings();
        return grantedAccessParking;
    }

    private boolean isUnauthorizedError(JalmeRelAPIDataSourceError e) {
        return e.getKind() == JalmeRelAPIDataSourceError.Kind.HTTP &&
                e.getHTTPStatusCode() == 401;
    }

    /**
     * Turns a key-chain failure into UNKNOWN; the key-chain exception is not attached as the
     * cause.
     */
    private void saveParkingsToKeyChain(List<Parking> parkings) throws RepositoryError {
        KeyChainDataSource keyChainDataSource = new KeyChainDataSourceImp();
        try {
            keyChainDataSource.saveParkings(parkings);
        } catch (KeyChainDataSource.KeyChainDataSourceError keyChainDataSourceError) {
            throw new RepositoryError(RepositoryError.Kind.UNKNOWN);
        }
    }

    /**
     * Produces exactly one entity per parking, in the same order, in a list sized up front to the
     * input.
     */
    private List<ParkingRepositoryEntity> convertParkingToRepositoryEntities(List<Parking> myRelatedParking) {
        List<ParkingRepositoryEntity> parkingLotRepositoryEntities = new ArrayList<>(myRelatedParking.size());

        for (Parking pa : myRelatedParking) {
            parkingLotRepositoryEntities.add(new ParkingRepositoryEntity(pa));
        }

        return  parkingLotRepositoryEntities;
    }


    /**
     * The cache refresh happens inside the try, but updateParkingCacheData never throws, so only a
     * failure of the API creation call reaches the caller.
     */
    @Override
    public Parking newParking(String nameOfParking, String streetAddress, Double lat, Double lng, String city, String zip, Integer max_slots, String token) throws RepositoryError {
        Parking newParking;
        try {
            newParking = apiDataSource.newParking(nameOfParking, streetAddress, lat, lng, city, zip, max_slots, token);
            new ParkingRepositoryEntity(newParking);

            updateParkingCacheData(token);

        } catch (JalmeRelAPIDataSourceError e) {
            throw RepositoryErrorConverter.repositoryErrorFromJalmeRelAPIError(e);
        }


        return newParking;
    }

    /**
     * The API returns the created media; the cache refresh runs only after the upload succeeds,
     * and any exception it raises is ignored.
     */
    @Override
    public List<Media> addMediaToParking(int parkingId, List<String> mediaToSend, int typeOfMedia, String token) throws RepositoryError {
        List<Media> media;
        try {
            media = apiDataSource.addMediaToParking(parkingId, mediaToSend, token);

            try {
                updateParkingCacheData(token);
            } catch (Exception ex) {}


        } catch (JalmeRelAPIDataSourceError e) {
            throw RepositoryErrorConverter.repositoryErrorFromJalmeRelAPIError(e);
        }


        return media;
    }

    /**
     * Validation runs after the cache refresh, so an invalid reply still triggers a refresh before
     * UNKNOWN is thrown. That RepositoryError is not caught by the catch below, because that catch
     * handles only API errors.
     */
    @Override
    public ParkingLot newParkingLot(String nameOfParkingLot, String descriptionOfParkingLot, Integer vacants, int parkingId, String token) throws RepositoryError {

        ParkingLot newParkingLot;
        try {
            newParkingLot = apiDataSource.newParkingLot(nameOfParkingLot, descriptionOfParkingLot, vacants, token);
            ParkingLotRepositoryEntity parkingLotRepositoryEntity = new ParkingLotRepositoryEntity(newParkingLot);

            // not making exception if the cache update fails
            try {
                updateParkingCacheData(token);
            } catch (Exception ex) {}


            if (!parkingLotRepositoryEntity.isValid())
                throw new RepositoryError(RepositoryError.Kind.UNKNOWN);

        } catch (JalmeRelAPIDataSourceError e) {
            throw RepositoryErrorConverter.repositoryErrorFromJalmeRelAPIError(e);
        }


        return  newParkingLot;
    }

    /**
     * Same flow as addMediaToParking: upload the media, refresh the cache and ignore any refresh
     * failure, and convert only API errors.
     */
    @Override
    public List<Media> addMediaToParkingLot(int parkingLotId, List<String> mediaToSend, String token) throws RepositoryError {
        List<Media> media;
        try {
            media = apiDataSource.addMediaToParkingLot(parkingLotId, mediaToSend, token);

            // not making exception if the cache update fails
            try {
                updateParkingCacheData(token);
            } catch (Exception ex) {}


        } catch (JalmeRelAPIDataSourceError e) {
            throw RepositoryErrorConverter.repositoryErrorFromJalmeRelAPIError(e);

        }


        return media;
    }

    /**
     * The media is deleted through the API first; the cache is refreshed only after that call
     * succeeds.
     */
    @Override
    public void deleteMedia(int mediaId, String token) throws RepositoryError {
        try {
            apiDataSource.deleteMedia(mediaId, token);
            // not making exception if the cache update fails
            try {
                updateParkingCacheData(token);
            } catch (Exception ex) {}

        } catch (JalmeRelAPIDataSourceError e) {
            throw RepositoryErrorConverter.repositoryErrorFromJalmeRelAPIError(e);
        }

    }


    /**
     * Reads only the cached parkings, with no network call. It returns null when the cache is
     * empty, cannot be read or has no lot with this id. The cast requires the key chain to return
     * an ArrayList.
     */
    @Override
    public Pair<Parking, ParkingLot> getParkingLot(int parkinglotId) throws RepositoryError {
        KeyChainDataSource keyChainDataSource = new KeyChainDataSourceImp();
        try {
            ArrayList<Parking> parkings = (ArrayList<Parking>) keyChainDataSource.getParkings();
            if (parkings != null)
                return  getParkingLotFromParkings(parkinglotId, parkings);
        } catch (KeyChainDataSource.KeyChainDataSourceError keyChainDataSourceError) {
            keyChainDataSourceError.printStackTrace();
        }
        return null;
    }


    /**
     * Scans the parkings in order and the lots inside each one, and returns the first lot whose id
     * matches, paired with its parent parking. For example, if lot 7 belongs to the second
     * parking, the method returns Pair(secondParking, lot7). It returns null when no lot matches.
     */
    public Pair<Parking, ParkingLot> getParkingLotFromParkings(int parkinglotId, List<Parking> parkings) {
        for (int i = 0 , n = parkings.size() ;  i < n ; i++) {
            Parking parking = parkings.get(i);
            ArrayList<ParkingLot> parkingLots = parking.getAllParkingLots();
            for (int j = 0 , k = parkingLots.size(); j < k ; j++) {
                ParkingLot parkingLot = parkingLots.get(j);

                if (parkingLot.getIdd().intValue() == parkinglotId)
                    return  new Pair<>(parking, parkingLot);
            }
        }
        return null;
    }


    /**
     * The beacons come from the lot's parent parking, not from the lot itself. A lot that is
     * missing from the cache, or that fails isValid, gives an empty list rather than null.
     */
    @Override
    public List<Beacon> getBeaconsFromParkingLot(int parkingLotId, String token) throws RepositoryError {
        Pair<Parking, ParkingLot> p = getParkingLot(parkingLotId);
        List<Beacon> beaconsList = null;
        if (p != null && p.second.isValid()) {
            beaconsList = p.first.getBeacons();
        } else
            return  new ArrayList<>();
        return beaconsList;

    }

    /**
     * Adds the owner through the API only, without refreshing the cache. Owner-specific status
     * codes are translated by addOwnerException.
     */
    @Override
    public UserSimplified newParkingLotOwner(int parkingLotId, String registrationEmail, String token) throws RepositoryError {

        UserSimplified userSimplified;
        try {
            userSimplified = apiDataSource.newParkingLotOwner(parkingLotId, registrationEmail, token);
        } catch (JalmeRelAPIDataSourceError e) {
            throw addOwnerException(e);
        }

        return userSimplified;
    }

    /**
     * Reads the owner list directly from the API; no cache is involved.
     */
    @Override
    public List<UserSimplified> getParkingLotOwners(int parkingLotId, String token) throws RepositoryError {
        List<UserSimplified> usersSimplified;
        try {
            usersSimplified = apiDataSource.getParkingLotOwners(parkingLotId, token);
        } catch (JalmeRelAPIDataSourceError e) {
            throw RepositoryErrorConverter.repositoryErrorFromJalmeRelAPIError(e);
        }

        return usersSimplified;
    }

    /**
     * Compares status codes without checking the error kind first, in this order: 404, then 403,
     * then 451. Any other code goes to the generic converter.
     */
    private RepositoryError addOwnerException(JalmeRelAPIDataSourceError e) {
        if (e.getHTTPStatusCode() == HTTP_CODE_ERROR_ADDUSER_NOT_REGISTERED)
            return new RepositoryError(RepositoryError.Kind.CANTADDUSER_USER_NOT_REGISTERED);
        else if (e.getHTTPStatusCode() == HTTP_CODE_ERROR_ADDUSER_ALREADY_ADDED)
            return new RepositoryError(RepositoryError.Kind.CANTADDUSER_USER_ALREADY_ADDED);
        else if (e.getHTTPStatusCode() == HTTP_CODE_SLOTS_LIMIT_REACHED)
            return new RepositoryError(RepositoryError.Kind.SLOT_LIMIT_REACHED);
        else  return RepositoryErrorConverter.repositoryErrorFromJalmeRelAPIError(e);
    }

    /**
     * Removes the owner through the API only; the cached parkings are left unchanged.
     */
    @Override
    public void deleteParkingLotOwner(int parkingLotId, int userId, String token) throws RepositoryError {
        try {
            apiDataSource.deleteParkingLotOwner(parkingLotId, userId, token);
        } catch (JalmeRelAPIDataSourceError e) {
            throw RepositoryErrorConverter.repositoryErrorFromJalmeRelAPIError(e);
        }
    }

    /**
     * A linear search of the cached parkings by id. It returns null when the cache is empty,
     * cannot be read or has no match; the token is never sent anywhere.
     */
    @Override
    public Parking getParking(int parkingId, String token) throws RepositoryError {
        try {
            KeyChainDataSource keyChainDataSource = new KeyChainDataSourceImp();
            ArrayList<Parking> parkings = null;
            try {
                parkings = (ArrayList<Parking>) keyChainDataSource.getParkings();
                for (int i = 0 ; parkings != null && i < parkings.size(); i++){
                    if (parkings.get(i).getIdd().intValue() == parkingId)
                        return parkings.get(i);
                }

            } catch (KeyChainDataSource.KeyChainDataSourceError keyChainDataSourceError) {
                keyChainDataSourceError.printStackTrace();
            }

        } catch (JalmeRelAPIDataSourceError e) {
            throw RepositoryErrorConverter.repositoryErrorFromJalmeRelAPIError(e);
        }

        return null;
    }

    /**
     * After the API edit, refreshes the cache and then reads the parking back from it. If the
     * silent refresh failed, the result may be stale data or null. Any exception from the refresh
     * or the read is ignored and also gives null.
     */
    @Override
    public Parking editParking(int parkingId, String parkingName, String parkingStreetAddress, String token) throws RepositoryError {
        try {
            apiDataSource.editParking(parkingId, parkingName, parkingStreetAddress, token);
            try {
                updateParkingCacheData(token);
                Parking updatedParking = getParking(parkingId, token);
                return updatedParking;
            } catch (Exception ex) {}
        } catch (JalmeRelAPIDataSourceError e) {
            throw RepositoryErrorConverter.repositoryErrorFromJalmeRelAPIError(e);
        }

        return null;
    }

    /**
     * Same pattern as editParking, but the edited lot is returned together with its parent
     * parking, as read from the refreshed cache.
     */
    @Override
    public Pair<Parking, ParkingLot> editParkingLot(int parkingLotId, String parkingLotName, String parkingLotDescription, String token) throws RepositoryError {
        try {
            apiDataSource.editParkingLot(parkingLotId, parkingLotName, parkingLotDescription, token);

            try {
                updateParkingCacheData(token);
                Pair<Parking, ParkingLot> updatedPair = getParkingLot(parkingLotId);
                return updatedPair;
            } catch (Exception ex) {}
        } catch (JalmeRelAPIDataSourceError e) {
            throw RepositoryErrorConverter.repositoryErrorFromJalmeRelAPIError(e);
        }
        return null;
    }

    /**
     * On any API failure, including network errors and 401, the lot id and the time in epoch
     * milliseconds are saved under LOCK before the error is rethrown. The caller still sees the
     * failure, but the record stays queued for sendSavedAcess. The time argument must not be null.
     */
    @Override
    public void newAccess(int parkingLotId, Date time, String token) throws RepositoryError {
        try {
            apiDataSource.newAccess(parkingLotId, time, token);
        } catch (JalmeRelAPIDataSourceError e) {
            synchronized(LOCK) {
                new PreferencesImp().saveAccess(parkingLotId, time.getTime());
            }
            throw RepositoryErrorConverter.repositoryErrorFromJalmeRelAPIError(e);

        }
    }

    /**
     * The page and count values are passed to the API unchanged.
     */
    @Override
    public List<Access> getAccess(int parkingLotId, int page, int count, String token) throws RepositoryError {
        try {
            return apiDataSource.getAccessForParkingLot(parkingLotId, page, count,  token);
        } catch (JalmeRelAPIDataSourceError e) {
            throw RepositoryErrorConverter.repositoryErrorFromJalmeRelAPIError(e);
        }

    }

    /**
     * Holds LOCK for the whole read, send and clear, so newAccess cannot add a record that would
     * then be cleared without being sent. A null or empty queue returns without a network call.
     * The queue is cleared only after a successful send, so on failure it is kept for the next
     * attempt.
     */
    @Override
    public void sendSavedAcess(String token) throws RepositoryError {
        synchronized(LOCK) {
            Preferences preferences = new PreferencesImp();
            List<HashMap<Integer,Long>> accessList = preferences.getAccess();
            if (accessList == null || accessList.size() <= 0)
                return;
            try {
                apiDataSource.sendListAccess(preferences.getAccess(), token);
                preferences.clearAccess();
            } catch (JalmeRelAPIDataSourceError e) {
                throw RepositoryErrorConverter.repositoryErrorFromJalmeRelAPIError(e);
            }
        }

    }


}
