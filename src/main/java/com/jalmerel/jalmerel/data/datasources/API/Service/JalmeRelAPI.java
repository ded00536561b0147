/*
 * Declares the Retrofit 1 REST client for the server's /v1 endpoints: Retrofit builds the
 * implementation from the annotations, turning each method's arguments into path segments, query
 * parameters, headers, JSON bodies or multipart parts. Every method is synchronous, so a call
 * blocks the calling thread until the reply arrives, and HTTP or network failures are thrown
 * rather than returned. Authenticated calls take the token as an explicit Authorization header
 * argument on each call. Login, social login, password recovery and registration send no token,
 * and logout puts its token in the path. Methods returning retrofit's Response hand back the raw
 * reply unconverted, while the rest decode the body into the named types.
 */
package com.jalmerel.jalmerel.data.datasources.API.Service;

import com.jalmerel.jalmerel.data.datasources.API.Entities.Request.AccessRequestObject;
import com.jalmerel.jalmerel.data.datasources.API.Entities.Request.ApiLoginRequestObject;
import com.jalmerel.jalmerel.data.datasources.API.Entities.Request.ApiNewParkingLotRequestObject;
import com.jalmerel.jalmerel.data.datasources.API.Entities.Request.ApiNewParkingRequestObject;
import com.jalmerel.jalmerel.data.datasources.API.Entities.Request.ApiRegisterRequestObject;
import com.jalmerel.jalmerel.data.datasources.API.Entities.Request.ChangePasswordRequestObject;
import com.jalmerel.jalmerel.data.datasources.API.Entities.Request.EditParkingLotRequestObject;
import com.jalmerel.jalmerel.data.datasources.API.Entities.Request.EditParkingRequestObject;
import com.jalmerel.jalmerel.data.datasources.API.Entities.Request.EditRentalRequestObject;
import com.jalmerel.jalmerel.data.datasources.API.Entities.Request.EditUserDataRequestObject;
import com.jalmerel.jalmerel.data.datasources.API.Entities.Request.EditUserPreferencesRequestObject;
import com.jalmerel.jalmerel.data.datasources.API.Entities.Request.NewAccessRequestObject;
import com.jalmerel.jalmerel.data.datasources.API.Entities.Request.NewBeaconWithRenreriaRequestObject;
import com.jalmerel.jalmerel.data.datasources.API.Entities.Request.NewOwnerRequestObject;
import com.jalmerel.jalmerel.data.datasources.API.Entities.Request.NewRentalRequestObject;
import com.jalmerel.jalmerel.data.datasources.API.Entities.Request.UpdateBeaconRequestObject;
import com.jalmerel.jalmerel.data.datasources.API.Entities.Request.social.ApiSocialLoginRequestObject;
import com.jalmerel.jalmerel.data.datasources.API.Entities.Response.LoginResponse;
import com.jalmerel.jalmerel.data.datasources.API.Entities.Response.NewOwner;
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

import java.util.List;
import java.util.Map;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Headers;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Part;
import retrofit.http.PartMap;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.mime.TypedFile;

public interface JalmeRelAPI {

    /**
     * Returns one page of access records for the lot. page and per-page are appended after the
     * fixed expand=user, so lot 5, page 2 and pageSize 20 request
     * /v1/parkinglots/5/access?expand=user&page=2&per-page=20.
     */
    @GET("/v1/parkinglots/{id}/access?expand=user")
    List<Access> getAccess(@Path("id") int id, @Header("Authorization") String token,
                           @Query("page") int page, @Query("per-page") int pageSize);

    /**
     * Uses the same paging parameters as getAccess, but targets the /users/me resource and has no
     * expand parameter.
     */
    @GET("/v1/users/me/access")
    List<Access> getMyAccess(@Header("Authorization") String token,
                                                          @Query("page") int page, @Query("per-page") int pageSize);

    /**
     * Unlike the access lists, this call takes no paging parameters.
     */
    @GET("/v1/users/me/parkings")
    List<Parking> getMyRelatedParkings(@Header("Authorization") String token);

    // Use beaconCode
    @PUT("/v1/users/me/beacons/{beaconCode}")
    BeaconWithParking addBeacon(@Header("Authorization") String token, @Path("beaconCode") String beaconCode);

    // Use beaconCode
    @PUT("/v1/users/me/beacons/{beaconCode}")
    BeaconWithParking addRenreriaLock(@Header("Authorization") String token,
                                               @Path("beaconCode") String beaconCode,
                                               @Body NewBeaconWithRenreriaRequestObject newBeaconWithRenreriaRequestObject);

    /**
     * Unlike the /users/me calls, this one addresses the user by numeric id, with
     * expand=parkingwithlots fixed in the path.
     */
    @GET("/v1/users/{id}/beacons?expand=parkingwithlots")
    List<BeaconWithParking> getBeacons(@Header("Authorization") String token, @Path("id") int userId);

    /**
     * Sends the credentials as a JSON body without an Authorization header and decodes the reply
     * into LoginResponse, with expand=user fixed in the path.
     */
    @Headers("Content-Type: application/json")
    @POST("/v1/logins?expand=user")
    LoginResponse login(@Body ApiLoginRequestObject loginRequestObject);

    /**
     * Has the same shape as login, but posts the social-login request object to the social-logins
     * resource.
     */
    @Headers("Content-Type: application/json")
    @POST("/v1/social-logins?expand=user")
    LoginResponse socialLogin(@Body ApiSocialLoginRequestObject loginRequestObject);




    /**
     * The token is a path segment that Retrofit URL-encodes, not an Authorization header; the
     * caller inspects the returned raw Response.
     */
    @DELETE("/v1/logins/{token}")
    @Headers("Content-Type: application/json")
    Response logout(@Path("token") String token);


    /**
     * The email is a path segment, so Retrofit URL-encodes characters such as @. The call sends no
     * body.
     */
    @Headers("Content-Type: application/json")
    @PUT("/v1/logins/{email}")
    Response recoverPassword(@Path("email") String email);

    /**
     * Sends the same PUT to the same path as recoverPassword; the only difference is that it has
     * no explicit JSON Content-Type header.
     */
    @PUT("/v1/logins/{email}")
    Response passwordRecover(@Path("email") String email);



    /**
     * Posts the registration as JSON without an Authorization header and returns the raw Response.
     */
    @Headers("Content-Type: application/json")
    @POST("/v1/accounts")
    Response register(@Body ApiRegisterRequestObject registerRequestObject);

    /**
     * Sends the whole list of access requests as one JSON array body.
     */
    @POST("/v1/access")
    Response saveListAccess(@Header("Authorization") String token, @Body List<AccessRequestObject> newsAccessList);

    /**
     * The lot id is an int while the rental id is a Long; both become path segments.
     */
    @DELETE("/v1/parkinglots/{parkingLotId}/rentals/{rentalId}")
    Response deleteRental(@Path("parkingLotId") int parkingLotId, @Path("rentalId") Long rentalId, @Header("Authorization") String token);

    @POST("/v1/parkinglots/{id}/access")
    Access newAccess(@Path("id") int id, @Header("Authorization") String token, @Body NewAccessRequestObject addAccessRequestObject);

    @GET("/v1/rentals/{idRental}")
    Rental getRental(@Header("Authorization") String token, @Path("idRental") Long idRental);

    @GET("/v1/parkinglots/{id}/rentals")
    List<Rental> getRentals(@Path("id") int id, @Header("Authorization") String token);

    @POST("/v1/parkinglots/{id}/rentals")
    Rental newRental(@Path("id") int id, @Header("Authorization") String token, @Body NewRentalRequestObject rentalRequestObject);

    /**
     * The created owner comes back nested under the JSON user key, which NewOwner exposes through
     * getUserSimplified.
     */
    @POST("/v1/parkinglots/{id}/owners?expand=user")
    NewOwner newParkingLotOwner(@Path("id") int id, @Header("Authorization") String token, @Body NewOwnerRequestObject ownerRequestObject);

    /**
     * Identifies the rental by both its lot id and its own id.
     */
    @PUT("/v1/parkinglots/{parkingLotId}/rentals/{rentalId}")
    Rental editRental(@Path("parkingLotId") int id, @Path("rentalId") Long rentalId, @Header("Authorization") String token, @Body EditRentalRequestObject rentalRequestObject);

    /**
     * The TimeTable body and reply both pass through the configured Gson, so any Time values
     * inside use whatever Time adapter is registered.
     */
    @PUT("/v1/rentals/{idRental}/timetable")
    TimeTable updateRentalTimetable(@Header("Authorization") String token, @Path("idRental") Long rentalId, @Body TimeTable timetable);

    @DELETE("/v1/parkinglots/{parkingLotId}/owners/{ownerId}")
    Response deleteParkingLotOwner(@Path("parkingLotId") int parkingLotId, @Path("ownerId") int ownerId, @Header("Authorization") String token);

    @GET("/v1/parkinglots/{id}/owners")
    List<UserSimplified> getParkingLotOwners(@Path("id") int id, @Header("Authorization") String token);

    @GET("/v1/users/me/preferences-jalmerel")
    UserPreferences getUserPreferences(@Header("Authorization") String token);

    /**
     * Decodes the reply into the same UserPreferences type that getUserPreferences returns.
     */
    @PUT("/v1/users/me/preferences-jalmerel")
    UserPreferences editUserPreferences(@Header("Authorization") String token,
                                        @Body EditUserPreferencesRequestObject editUserPreferencesRequestObject);

    @PUT("/v1/parkings/{id}")
    Parking editParking(@Header("Authorization") String token, @Path("id") int id,
                        @Body EditParkingRequestObject newRequestObject);

    @PUT("/v1/parkinglots/{id}")
    ParkingLot editParkingLot(@Header("Authorization") String token, @Path("id") int id,
                        @Body EditParkingLotRequestObject editParkingLotRequestObject);

    @POST("/v1/parkings")
    Parking newParking(@Header("Authorization") String token, @Body ApiNewParkingRequestObject newParkingRequestObject);

    /**
     * Creates the lot under the parking given by parkingId.
     */
    @POST("/v1/parkings/{parkingId}/parkinglots")
    ParkingLot newParkingLot(@Header("Authorization") String token, @Path("parkingId") int parkingId,
                                   @Body ApiNewParkingLotRequestObject newParkingLotRequestObject);

    /**
     * Multipart upload. Each map entry becomes a part named by its key, with the file as content,
     * and num_files is sent as a separate part. The count is not derived from the map, so the
     * caller supplies it: a map of three files needs 3.
     */
    @Multipart
    @POST("/v1/parkings/{id}/medias")
    List<Media> addMediaToParking(@Header("Authorization") String token,
                                  @Path("id") int id,
                                  @PartMap Map<String, TypedFile> files,
                                  @Part("num_files") int numberOfFiles);

    /**
     * Uses the same multipart layout as addMediaToParking, but posts to a parking lot's media.
     */
    @Multipart
    @POST("/v1/parkinglots/{id}/medias")
    List<Media> addMediaToParkingLot(@Header("Authorization") String token,
                                  @Path("id") int id,
                                  @PartMap Map<String, TypedFile> files,
                                  @Part("num_files") int numberOfFiles);

    @DELETE("/v1/medias/{mediaId}")
    Response deleteMedia(@Path("mediaId") int mediaId, @Header("Authorization") String token);

    /**
     * Shares its PUT path with editUser; the body type, here a password-change object, decides
     * what is sent, and the reply is returned raw.
     */
    @PUT("/v1/users/{userId}")
    public Response editPassword(@Path("userId") int idUser, @Header("Authorization") String token,
                                 @Body ChangePasswordRequestObject changePasswordRequestObject);

    /**
     * Hits the same endpoint as editPassword, but sends user data and decodes the reply into a
     * User.
     */
    @PUT("/v1/users/{userId}")
    User editUser(@Path("userId") int idUser, @Header("Authorization") String token,
                                 @Body EditUserDataRequestObject editUserDataRequestObject);

    @GET("/v1/users/me/guests")
    List<UserSimplified> getPastGuests(@Header("Authorization") String token);

    @PUT("/v1/beacons/{id}")
    Response updateBeacon(@Header("Authorization") String token, @Path("id") int id,
                        @Body UpdateBeaconRequestObject updateBeaconRequestObject);

    /**
     * Posts no body, so only the token and the Long lot id identify the request; the raw Response
     * is returned.
     */
    @POST("/v1/parking-lot/{idParkingLot}/access")
    Response openParkingLotByInternet(@Header("Authorization") String token, @Path("idParkingLot") Long parkingLotId);
}
