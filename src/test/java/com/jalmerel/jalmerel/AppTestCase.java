package com.jalmerel.jalmerel;

import com.jalmerel.jalmerel.domain.bus.SharedBus;
import com.jalmerel.jalmerel.domain.entities.BeaconWithParking;
import com.jalmerel.jalmerel.domain.entities.Parking;
import com.jalmerel.jalmerel.domain.entities.ParkingLot;
import com.jalmerel.jalmerel.domain.entities.User;
import com.jalmerel.jalmerel.domain.identity.Identity;
import com.jalmerel.jalmerel.repository.BeaconRepositoryImp;
import com.jalmerel.jalmerel.repository.ParkingRepositoryImp;
import com.jalmerel.jalmerel.repository.UserRepositoryImp;
import com.jalmerel.stubs.host.Host;
import com.jalmerel.stubs.server.ApiServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;

/** Base of the tests that run the app against the stand-in backend, from a clean server and no login. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    public static final String PASSWORD = "secret123";

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    /** A clean server, and the app's statics as a new process has them. */
    @Before
    public void cleanState() throws Exception {
        ApiServer.reset();
        Identity.deleteIdentity();
        Field bus = SharedBus.class.getDeclaredField("busInstace");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Registers an account, opens the validation link the server printed for it, and logs in through the app. */
    protected static User signIn(String email) throws Exception {
        UserRepositoryImp users = new UserRepositoryImp();
        users.register(email.substring(0, email.indexOf('@')), "Tester", email, PASSWORD, null, true, false);
        openLink(ApiServer.lastValidationLink(email));
        User user = users.login(email, PASSWORD, "test-device", "Robolectric");
        Identity.refreshIdentity();
        return user;
    }

    /**
     * The signed-in user claims a device by its code (devices.json) and sets up a parking for it with one zone,
     * through the app's repositories, as the device setup screens do.
     */
    protected static ParkingLot ownLot(String deviceCode) throws Exception {
        String token = Identity.getIdentity().getAccessToken();
        BeaconWithParking beacon = new BeaconRepositoryImp().addBeacon(deviceCode, token);
        ParkingRepositoryImp parkings = new ParkingRepositoryImp();
        Parking parking = parkings.newParking("Garage", "Our garage", 40.4168, -3.7038, "Calle Mayor 1, Madrid",
                "Europe/Madrid", beacon.getIdd(), token);
        // as NewParkingLotInteractor calls it: the parking's id goes third
        return parkings.newParkingLot("Door", "Main door", parking.getIdd(), Identity.getIdentity().getIdd(), token);
    }

    /** Opens a link the way a mail reader's browser would (a plain GET). */
    protected static int openLink(String link) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(link).openConnection();
        try {
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }

    protected static void settle() {
        Host.settle();
    }
}
