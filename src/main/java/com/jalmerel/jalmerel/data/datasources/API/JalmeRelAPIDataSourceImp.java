/*
 * Connects the app's data-source interface to a Retrofit REST client. Each public method packs its
 * arguments into a request object or path values, forwards the call to the JalmeRelAPI proxy and
 * returns the parsed result where there is one. The constructor builds one RestAdapter with a
 * customized Gson converter, an error handler, a header interceptor and a URL-connection client,
 * so every call shares the same serialization and error mapping. Calls that take a session token
 * turn it into an HTTP Basic header through getAuthorizationValue. Two calls differ: logout
 * forwards the raw token, and loginSocial puts its token into the request body. Image uploads
 * become a multipart file map through convertToFilesMap, and the two beacon updates share one
 * private helper.
 */
package com.jalmerel.jalmerel.data.datasources.API;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalmerel.jalmerel.JalmeRelApp;
import com.jalmerel.jalmerel.data.base64enconder.Base64EncoderImp;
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
import com.jalmerel.jalmerel.data.datasources.API.Entities.Request.NewRenreriaRequestObject;
import com.jalmerel.jalmerel.data.datasources.API.Entities.Request.NewOwnerRequestObject;
import com.jalmerel.jalmerel.data.datasources.API.Entities.Request.NewRentalRequestObject;
import com.jalmerel.jalmerel.data.datasources.API.Entities.Request.UpdateBeaconRequestObject;
import com.jalmerel.jalmerel.data.datasources.API.Entities.Request.UpdateBeaconSerializer;
import com.jalmerel.jalmerel.data.datasources.API.Entities.Request.social.ApiSocialLoginFacebookRequestObject;
import com.jalmerel.jalmerel.data.datasources.API.Entities.Request.social.ApiSocialLoginGoogleRequestObject;
import com.jalmerel.jalmerel.data.datasources.API.Entities.Request.social.ApiSocialLoginRequestObject;
import com.jalmerel.jalmerel.data.datasources.API.Service.JalmeRelAPI;
import com.jalmerel.jalmerel.data.datasources.API.serializers.AccessTypeDeserializer;
import com.jalmerel.jalmerel.data.datasources.API.serializers.ConnectionTypeSerializer;
import com.jalmerel.jalmerel.data.datasources.API.serializers.HardwareTypeSerializer;
import com.jalmerel.jalmerel.data.datasources.API.serializers.OpenTypeSerializer;
import com.jalmerel.jalmerel.data.datasources.API.serializers.TimeDeserializer;
import com.jalmerel.jalmerel.domain.entities.Access;
import com.jalmerel.jalmerel.domain.entities.Beacon;
import com.jalmerel.jalmerel.domain.entities.BeaconWithParking;
import com.jalmerel.jalmerel.domain.entities.Media;
import com.jalmerel.jalmerel.domain.entities.Parking;
import com.jalmerel.jalmerel.domain.entities.ParkingLot;
import com.jalmerel.jalmerel.domain.entities.Rental;
import com.jalmerel.jalmerel.domain.entities.Time;
import com.jalmerel.jalmerel.domain.entities.TimeTable;
import com.jalmerel.jalmerel.domain.entities.User;
import com.jalmerel.jalmerel.domain.entities.UserPreferences;
import com.jalmerel.jalmerel.domain.entities.UserSimplified;
import com.jalmerel.jalmerel.domain.interactors.SocialLoginUseCase;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.RestAdapter;
import retrofit.client.UrlConnectionClient;
import retrofit.converter.GsonConverter;
import retrofit.mime.TypedFile;

/**
 * Both fields are set once in the constructor and never reassigned in this class, so every method
 * uses the same configured client and proxy.
 */
public class JalmeRelAPIDataSourceImp implements JalmeRelAPIDataSource{
	RestAdapter restAdapter;
	JalmeRelAPI jalmeRelAPI;
	/**
	 * Evaluated once when the class is initialized, so JalmeRelApp's config must already be
	 * available the first time this class is used; a host changed in the config afterwards does
	 * not reach this field.
	 */
	static final String API_HOST = JalmeRelApp.getConfig().getJalmeRelAPIHost();
	
	/**
	 * Because of the error handler, a failed call reaches callers as a JalmeRelAPIDataSourceError
	 * rather than a raw RetrofitError. The interceptor is applied to every request this adapter
	 * sends.
	 */
	public JalmeRelAPIDataSourceImp(){
		Gson gson = getCustomizedGsonInstance();
		// FULL logs headers and bodies, which include the Basic authorization header, so it is
		// enabled only when the config's showLogs flag is set.
		RestAdapter.LogLevel logLevel = JalmeRelApp.getConfig().showLogs() ? RestAdapter.LogLevel.FULL : RestAdapter.LogLevel.NONE;
		this.restAdapter = new RestAdapter.Builder()
				.setEndpoint(API_HOST)
				.setConverter(new GsonConverter(gson))
				.setErrorHandler(new RetrofitErrorHandler())
                .setRequestInterceptor(new DefaultHeadersInterceptor())
                .setClient(new UrlConnectionClient())
				.setLogLevel(logLevel)
				.build();
		// create builds a proxy that implements JalmeRelAPI, turning each of its annotated methods
		// into an HTTP request against API_HOST.
		this.jalmeRelAPI = this.restAdapter.create(JalmeRelAPI.class);
	}
	
	/**
	 * Registers the given adapters so these request objects, beacon enums, Access and Time are
	 * converted by them instead of Gson's default reflection-based mapping; a type left out here
	 * falls back to that default.
	 */
	private Gson getCustomizedGsonInstance(){
		return new GsonBuilder()
				.registerTypeAdapter(UpdateBeaconRequestObject.class, new UpdateBeaconSerializer())
				.registerTypeAdapter(Beacon.ConnectionType.class, new ConnectionTypeSerializer())
				.registerTypeAdapter(Beacon.HardwareType.class, new HardwareTypeSerializer())
				.registerTypeAdapter(Access.class, new AccessTypeDeserializer())
				.registerTypeAdapter(Beacon.OpenType.class, new OpenTypeSerializer())
				.registerTypeAdapter(Time.class, new TimeDeserializer())
				.create();
	}

    /**
     * Only the user inside the login response is returned; a failure surfaces as the exception
     * built by RetrofitErrorHandler.
     */
    @Override
    public User login(String username, String password, String deviceToken, String deviceType) throws JalmeRelAPIDataSourceError {
        ApiLoginRequestObject apiLoginRequestObject = new ApiLoginRequestObject(username, password, deviceToken, deviceType);
        return jalmeRelAPI.login(apiLoginRequestObject).getUser();
    }

    /**
     * Unlike the other token-taking calls, the token is passed as it is and is not wrapped in a
     * Basic header.
     */
    @Override
    public void logout(String token) {
        jalmeRelAPI.logout(token);
    }

    @Override
    public User loginSocial(String token, String appId, SocialLoginUseCase.TypeSocialLogin typeSocialLogin, String deviceToken, String deviceType) {
        ApiSocialLoginRequestObject apiSocialLoginRequestObject;
        // Any type other than FACEBOOK, null included, takes the Google branch, and appId is only
        // sent in that branch.
        if(typeSocialLogin == SocialLoginUseCase.TypeSocialLogin.FACEBOOK){
            apiSocialLoginRequestObject = new ApiSocialLoginFacebookRequestObject(token, deviceToken, deviceType);
        }else{
            apiSocialLoginRequestObject =  new ApiSocialLoginGoogleRequestObject(token, appId, deviceToken, deviceType);
        }
        return jalmeRelAPI.socialLogin(apiSocialLoginRequestObject).getUser();
    }

    @Override
    public void register(String email, String firstname, String lastname, String password, String gender, boolean newsletter, boolean termsLaw) {
        ApiRegisterRequestObject apiRegisterRequestObject = new ApiRegisterRequestObject(email, firstname, lastname, password, gender, newsletter, termsLaw);
        jalmeRelAPI.register(apiRegisterRequestObject);
    }

    @Override
    public void changePassword(String currentPassword, String newPassword, int userId, String token) {
        String authHeader = getAuthorizationValue(token);
        jalmeRelAPI.editPassword(userId, authHeader, new ChangePasswordRequestObject(currentPassword, newPassword));
    }

    /**
     * Returns the user parsed from the response; the boxed subscribed flag is passed through
     * unchanged, so it may be null.
     */
    @Override
    public User editUser(int userId, String name, String surname, Boolean subscribed, String token) {
        String authHeader = getAuthorizationValue(token);
        return jalmeRelAPI.editUser(userId, authHeader, new EditUserDataRequestObject(name, surname, subscribed));
    }

    @Override
    public List<Parking> getMyRelatedParkings(String token) {
        return jalmeRelAPI.getMyRelatedParkings(getAuthorizationValue(token));
    }

    @Override
    public List<BeaconWithParking> getBeacons(String token, int userId) {
        return jalmeRelAPI.getBeacons(getAuthorizationValue(token), userId);
    }

    /**
     * Battery and sync updates both go through updateBeacon, each with a request object built from
     * just its one value and written by the registered UpdateBeaconSerializer.
     */
    @Override
    public void updateBeaconBattery(int idBeaconWithParking, int battery, String token) {
        updateBeacon(token, idBeaconWithParking, new UpdateBeaconRequestObject(battery));
    }

    @Override
    public void updateBeaconSyntonizedValue(int idBeaconWithParking, boolean synchronizedBeacon, String token) {
        updateBeacon(token, idBeaconWithParking, new UpdateBeaconRequestObject(synchronizedBeacon));
    }

    private void updateBeacon(String token, int idBeaconWithParking, UpdateBeaconRequestObject updateBeaconRequestObject) {
        String authHeader = getAuthorizationValue(token);
        jalmeRelAPI.updateBeacon(authHeader, idBeaconWithParking, updateBeaconRequestObject);
    }

    /**
     * The boxed coordinates and place count are forwarded as given; no range or null check happens
     * here.
     */
    @Override
    public Parking newParking(String name, String description, Double latitude, Double longitude, String url, String phone, Integer numberPlaces, String token) {
        String authHeader = getAuthorizationValue(token);
        ApiNewParkingRequestObject apiNewParkingRequestObject = new ApiNewParkingRequestObject(name, description, latitude, longitude, url, phone, numberPlaces);
        return jalmeRelAPI.newParking(authHeader, apiNewParkingRequestObject);
    }

    /**
     * images.size() is sent as the file count and matches the number of entries convertToFilesMap
     * puts in the map; an empty list sends an empty map and a count of 0.
     */
    @Override
    public List<Media> addMediaToParking(int id, List<String> images, String token) {
        String authHeader = getAuthorizationValue(token);
        HashMap<String,TypedFile> map = convertToFilesMap(images);
        return jalmeRelAPI.addMediaToParking(authHeader, id, map, images.size());
    }

    @Override
    public ParkingLot newParkingLot(String name, String description, Integer parkingId, String token) {
        String authHeader = getAuthorizationValue(token);
        ApiNewParkingLotRequestObject apiNewParkingLotRequestObject = new ApiNewParkingLotRequestObject(name, description);
        return jalmeRelAPI.newParkingLot(authHeader, parkingId, apiNewParkingLotRequestObject);
    }

    @Override
    public List<Media> addMediaToParkingLot(int parkingLotId, List<String> images, String token) {
        String authHeader = getAuthorizationValue(token);
        HashMap<String,TypedFile> map = convertToFilesMap(images);
        return jalmeRelAPI.addMediaToParkingLot(authHeader, parkingLotId, map, images.size());
    }

    /**
     * Keys follow list position, so three paths give file0, file1 and file2, even if two paths are
     * equal. A null list throws NullPointerException at images.size() before any request is made.
     */
    private HashMap<String,TypedFile> convertToFilesMap(List<String> images){
        HashMap<String,TypedFile> map = new HashMap<>();
        for(int i = 0; i < images.size(); i++){
            String path = images.get(i);
            // Every file is labeled image/jpeg whatever its extension, and the path is not checked
            // for existence here.
            map.put("file" + i, new TypedFile("image/jpeg", new File(path)));
        }
        return map;
    }

    @Override
    public void deleteMedia(int id, String token) {
        String authHeader = getAuthorizationValue(token);
        jalmeRelAPI.deleteMedia(id, authHeader);
    }

    @Override
    public void recoverPassword(String email) {
        jalmeRelAPI.recoverPassword(email);
    }

    /**
     * Only the simplified user inside the response is returned to the caller.
     */
    @Override
    public UserSimplified newParkingLotOwner(int parkingLotId, String email, String token) {
        String auth = getAuthorizationValue(token);
        return jalmeRelAPI.newParkingLotOwner(parkingLotId, auth, new NewOwnerRequestObject(email)).getUserSimplified();
    }

    @Override
    public List<UserSimplified> getParkingLotOwners(int parkingLotId, String token) {
        String auth = getAuthorizationValue(token);
        return jalmeRelAPI.getParkingLotOwners(parkingLotId, auth);
    }

    @Override
    public void deleteParkingLotOwner(int parkingLotId, int ownerId, String token) {
        String auth = getAuthorizationValue(token);
        jalmeRelAPI.deleteParkingLotOwner(parkingLotId, ownerId, auth);
    }

    /**
     * from and ending are forwarded unchanged; unlike newAccess, no unit conversion is applied
     * here.
     */
    @Override
    public Rental newRental(int parkingLotId, String email, Long from, Long ending, String token) {
        String auth = getAuthorizationValue(token);
        return jalmeRelAPI.newRental(parkingLotId, auth, new NewRentalRequestObject(email, from, ending));
    }

    @Override
    public Parking editParking(int parkingId, String name, String description, String token) {
        String auth = getAuthorizationValue(token);
        return jalmeRelAPI.editParking(auth, parkingId, new EditParkingRequestObject(name, description));
    }

    @Override
    public ParkingLot editParkingLot(int parkingLotId, String name, String description, String token) {
        String auth = getAuthorizationValue(token);
        return jalmeRelAPI.editParkingLot(auth, parkingLotId, new EditParkingLotRequestObject(name, description));
    }

    @Override
    public List<Rental> getRentals(int parkingLotId, String token) {
        String auth = getAuthorizationValue(token);
        return jalmeRelAPI.getRentals(parkingLotId, auth);
    }

    @Override
    public void deleteRental(int parkingLotId, Long rentalId, String token) {
        String auth = getAuthorizationValue(token);
        jalmeRelAPI.deleteRental(parkingLotId, rentalId, auth);
    }

    @Override
    public Rental editRental(int parkingLotId, Long rentalId, Long from, Long to, String token) {
        String auth = getAuthorizationValue(token);
        return jalmeRelAPI.editRental(parkingLotId, rentalId, auth, new EditRentalRequestObject(from, to));
    }

    @Override
    public List<UserSimplified> getPastGuests(String token) {
        String auth = getAuthorizationValue(token);
        return jalmeRelAPI.getPastGuests(auth);
    }

    /**
     * Sends the token as the user name of an HTTP Basic credential with an empty password. For
     * token abc, the text abc: is encoded, and the header becomes Basic followed by a space and
     * that encoding.
     */
    private String getAuthorizationValue(String username){
		String authHeader = "";
		try{
			Base64EncoderImp base64Encoder = new Base64EncoderImp();
			String base64code;

			// A null token is formatted as the text null, giving null: rather than an exception.
			String toAuth = String.format("%s:", username);

			byte[] bytes = base64Encoder.encode(toAuth.getBytes("UTF-8"));
			base64code = new String(bytes);

			// trim removes any leading or trailing whitespace, such as a line terminator, from the
			// encoded text so it does not end up inside the header value.
			authHeader = String.format("Basic %s", base64code.trim());
		}catch(Exception e){
			// The header stays empty if encoding fails
		}

		return authHeader;
	}

	@Override
	public Access newAccess(int beaconId, Date date, String token) {
		String auth = getAuthorizationValue(token);
		// Converts milliseconds to whole seconds by integer division, so 1500000001999 ms becomes
		// 1500000001. A null date throws NullPointerException before any request is made.
		return jalmeRelAPI.newAccess(beaconId, auth, new NewAccessRequestObject(date.getTime() / 1000));
	}

	/**
	 * offset and limit are forwarded unchanged for the server to page the results.
	 */
	@Override
	public List<Access> getAccessForParkingLot(int parkingId, int offset, int limit, String token) {
		String auth = getAuthorizationValue(token);
		return jalmeRelAPI.getAccess(parkingId, auth, offset, limit);
	}

    /**
     * Flattens the list of maps into one list with one AccessRequestObject per entry and sends
     * them in a single call; for example, [{1:10},{2:20,3:30}] yields three objects. Order within
     * each map follows HashMap iteration, not insertion. Equal entries in different maps are all
     * kept.
     */
    @Override
    public void sendListAccess(List<HashMap<Integer,Long>> accessRequestList, String token) {
        String auth = getAuthorizationValue(token);
        List<AccessRequestObject> objects = new ArrayList<>();
        for(HashMap<Integer, Long> object:accessRequestList){
            for (Map.Entry<Integer, Long> access:object.entrySet()){
                objects.add(new AccessRequestObject(access.getKey(), access.getValue()));
            }
        }

        jalmeRelAPI.saveListAccess(auth,objects);
    }

    @Override
    public List<Access> getMyAccess(int offset, int limit, String token) {
        String auth = getAuthorizationValue(token);
        return jalmeRelAPI.getMyAccess(auth, offset, limit);
    }

    @Override
    public BeaconWithParking addBeacon(String hash, String token) {
        String auth = getAuthorizationValue(token);
        return jalmeRelAPI.addBeacon(auth, hash);
    }

    @Override
    public BeaconWithParking addOmniteckDevice(String hash, String name, String identifier, String serialNumber, String key, String model, String softwareVersion, String hardwareVersion, String firmwareVersion, String MAC, int version, String latitude, String longitude, String location, String token) {
        String auth = getAuthorizationValue(token);
        // Argument order differs from this method's parameters, so keep it aligned with the
        // NewRenreriaRequestObject constructor.
        NewRenreriaRequestObject newRenreriaRequestObject = new NewRenreriaRequestObject(name, serialNumber, model, key, identifier, softwareVersion, hardwareVersion, firmwareVersion, MAC, version, latitude, longitude, location);

        // The device request is nested inside a wrapper object and sent together with the hash in
        // one call.
        NewBeaconWithRenreriaRequestObject newBeaconWithRenreriaRequestObject = new NewBeaconWithRenreriaRequestObject(newRenreriaRequestObject);
        return jalmeRelAPI.addRenreriaLock(auth, hash, newBeaconWithRenreriaRequestObject);
    }

    @Override
    public UserPreferences getUserPreferences(String token) {
        String auth = getAuthorizationValue(token);
        return jalmeRelAPI.getUserPreferences(auth);
    }

    @Override
    public UserPreferences editUserPreferences(Boolean newAccessesAcceptsNotification, Boolean reminderAcceptsNotification, String token) {
        EditUserPreferencesRequestObject editUserPreferencesRequestObject = new EditUserPreferencesRequestObject(newAccessesAcceptsNotification, reminderAcceptsNotification);
        return jalmeRelAPI.editUserPreferences(getAuthorizationValue(token), editUserPreferencesRequestObject);
    }

    /**
     * The call's result is discarded, so this method reports nothing back unless the call throws.
     */
    @Override
    public void openParkingLotByInternet(String token, Long id) {
        String auth = getAuthorizationValue(token);
        jalmeRelAPI.openParkingLotByInternet(auth, id);
    }

    /**
     * Returns the TimeTable parsed from the response, not the instance passed in.
     */
    @Override
    public TimeTable updateRentalTimetable(String token, Long rentalId, TimeTable table) {
        String auth = getAuthorizationValue(token);
        return jalmeRelAPI.updateRentalTimetable(auth, rentalId, table);
    }

    @Override
    public Rental getRental(String token, Long rentalId) {
        String auth = getAuthorizationValue(token);
        return jalmeRelAPI.getRental(auth, rentalId);
    }


}
