/*
 * Declares each backend call the data layer makes, one method per endpoint, taking plain values
 * and, for most calls, a token, and returning domain entities or nothing.
 */
package com.jalmerel.jalmerel.data.datasources.API;

import com.jalmerel.jalmerel.domain.entities.Access;
import com.jalmerel.jalmerel.domain.entities.BeaconWithParking;
import com.jalmerel.jalmerel.domain.entities.Media;
import com.jalmerel.jalmerel.domain.entities.Parking;
import com.jalmerel.jalmerel.domain.entities.ParkingLot;
import com.jalmerel.jalmerel.domain.entities.Rental;
import com.jalmerel.jalmerel.domain.entities.TimeTable;
import com.jalmerel.jalmerel.domain.entities.User;
import com.jalmerel.jalmerel.domain.entities.UserPreferences;
import com.jalmerel.jalmerel.domain.entities.UserSimplified;
import com.jalmerel.jalmerel.domain.interactors.SocialLoginUseCase;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The backend API as the repositories see it. Every call blocks; failures are thrown as the
 * unchecked JalmeRelAPIDataSourceError.
 */
public interface JalmeRelAPIDataSource {
    /**
     * The throws clause is documentation only, since the error is unchecked; callers of the other
     * methods must expect it just the same.
     */
    User login(String username, String password, String deviceToken, String deviceType) throws JalmeRelAPIDataSourceError;
    void logout(String token);
    User loginSocial(String token, String appId, SocialLoginUseCase.TypeSocialLogin typeSocialLogin, String deviceToken, String deviceType);
    void register(String email, String firstname, String lastname, String password, String gender, boolean newsletter, boolean termsLaw);
    void changePassword(String currentPassword, String newPassword, int userId, String token);
    /**
     * Boolean rather than boolean, so subscribed may be passed as null.
     */
    User editUser(int userId, String name, String surname, Boolean subscribed, String token);
    List<Parking> getMyRelatedParkings(String token);
    List<BeaconWithParking> getBeacons(String token, int userId);
    void updateBeaconBattery(int idBeaconWithParking, int battery, String token);
    void updateBeaconSyntonizedValue(int idBeaconWithParking, boolean synchronizedBeacon, String token);
    /**
     * Latitude, longitude and numberPlaces are boxed and may be null; the token comes last, as in
     * most calls here.
     */
    Parking newParking(String name, String description, Double latitude, Double longitude, String url, String phone, Integer numberPlaces, String token);
    List<Media> addMediaToParking(int id, List<String> images, String token);
    ParkingLot newParkingLot(String name, String description, Integer parkingId, String token);
    List<Media> addMediaToParkingLot(int parkingLotId, List<String> images, String token);
    void deleteMedia(int id, String token);
    void recoverPassword(String email);
    UserSimplified newParkingLotOwner(int parkingLotId, String email, String token);
    List<UserSimplified> getParkingLotOwners(int parkingLotId, String token);
    void deleteParkingLotOwner(int parkingLotId, int ownerId, String token);
    Rental newRental(int parkingLotId, String email, Long from, Long ending, String token);
    Parking editParking(int parkingId, String name, String description, String token);
    ParkingLot editParkingLot(int parkingLotId, String name, String description, String token);
    List<Rental> getRentals(int parkingLotId, String token);
    /**
     * Rentals are addressed by a Long id inside an int parking lot id, here and in newRental and
     * editRental.
     */
    void deleteRental(int parkingLotId, Long rentalId, String token);
    Rental editRental(int parkingLotId, Long rentalId, Long from, Long to, String token);
    List<UserSimplified> getPastGuests(String token);
    Access newAccess(int beaconId, Date date, String token);
    /**
     * offset and limit page the results; getMyAccess pages the same way.
     */
    List<Access> getAccessForParkingLot(int parkingId, int offset, int limit, String token);
    /**
     * Sends a batch in one call, each list element being its own Integer-to-Long map.
     */
    void sendListAccess(List<HashMap<Integer,Long>> accessRequestList, String token);
    List<Access> getMyAccess(int offset, int limit, String token);
    BeaconWithParking addBeacon(String hash, String token);
    /**
     * Ten String arguments precede the int version and four more follow it; the compiler cannot
     * catch two swapped strings, so callers must keep this exact order.
     */
    BeaconWithParking addOmniteckDevice(String hash, String name, String identifier, String serialNumber, String key, String model, String softwareVersion, String hardwareVersion, String firmwareVersion, String MAC, int version, String latitude, String longitude, String location, String token);
    UserPreferences getUserPreferences(String token);
    /**
     * Either flag may be passed as null.
     */
    UserPreferences editUserPreferences(Boolean newAccessesAcceptsNotification, Boolean reminderAcceptsNotification, String token);
    /**
     * In these last three methods the token comes first rather than last; keep that order when
     * calling them.
     */
    void openParkingLotByInternet(String token, Long id);
    TimeTable updateRentalTimetable(String token, Long rentalId, TimeTable table);
    Rental getRental(String token, Long rentalId);
}
