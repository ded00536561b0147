/*
 * Declares the parking operations the app uses: fetching the user's related parkings and serving
 * them from a cache, creating and editing parkings and lots, managing media and lot owners,
 * opening beacons over the internet, and recording or listing accesses. Failures are reported as
 * RepositoryError, except for the two cache-helper methods, which declare no exception.
 */
package com.jalmerel.jalmerel.repository;

import android.util.Pair;

import com.jalmerel.jalmerel.domain.entities.Access;
import com.jalmerel.jalmerel.domain.entities.Beacon;
import com.jalmerel.jalmerel.domain.entities.Media;
import com.jalmerel.jalmerel.domain.entities.Parking;
import com.jalmerel.jalmerel.domain.entities.ParkingLot;
import com.jalmerel.jalmerel.domain.entities.UserSimplified;

import java.util.Date;
import java.util.List;

public interface ParkingRepositoty {
    List<Parking> getMyRelatedParkings(String token) throws RepositoryError;

    /**
     * Declares no exception, so callers cannot learn from it whether the refresh succeeded.
     */
    void updateParkingCacheData(String token);

    /**
     * Returns null instead of throwing when no cached list can be given, so callers must check for
     * null.
     */
    List<Parking> getMyRelatedParkingsQuickly(String token);

    void openBeaconByInternet(String token, Long beaconId) throws RepositoryError;

    Parking newParking(String nameOfParking, String streetAddress, Double lat, Double lng, String city, String zip, Integer max_slots, String token) throws RepositoryError;

    List<Media> addMediaToParking(int parkingId, List<String> mediaToSend, int typeOfMedia, String token) throws RepositoryError;

    ParkingLot newParkingLot (String nameOfParkingLot, String descriptionOfParkingLot, Integer vacants, int parkingId, String token) throws RepositoryError;

    List<Media> addMediaToParkingLot(int parkingLotId, List<String> mediaPaths, String activeToken) throws RepositoryError;

    void deleteMedia(int mediaId, String activeToken) throws RepositoryError;

    /**
     * Takes no token; the implementation answers from cached data only.
     */
    Pair<Parking, ParkingLot> getParkingLot(int parkinglotId) throws RepositoryError;

    List<Beacon> getBeaconsFromParkingLot(int parkingLotId, String token) throws RepositoryError;

    UserSimplified newParkingLotOwner(int parkingLotId, String userEmail, String token) throws RepositoryError;

    List<UserSimplified> getParkingLotOwners(int parkingLotId, String token) throws RepositoryError;

    void deleteParkingLotOwner(int parkingLotId, int userId, String token) throws RepositoryError;

    Parking getParking(int parkingId, String token) throws RepositoryError;

    Parking editParking(int parkingId, String parkingName, String parkingStreetAddress, String token) throws RepositoryError;

    /**
     * The implementation passes the first argument to the API as a parking-lot id and the two
     * strings as the lot's name and description.
     */
    Pair<Parking, ParkingLot> editParkingLot(int parkingId, String parkingName, String parkingStreetAddress, String token) throws RepositoryError;

    void newAccess(int parkingLotID, Date time, String token) throws RepositoryError;

    List<Access> getAccess(int parkingLotId, int page, int count, String token) throws RepositoryError;

    /**
     * Sends every access queued by failed newAccess calls as one batch, and keeps them queued if
     * sending fails.
     */
    void sendSavedAcess(String token) throws RepositoryError;
}
