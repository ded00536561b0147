package com.jalmerel.jalmerel;

import com.jalmerel.jalmerel.domain.entities.User;
import com.jalmerel.jalmerel.domain.identity.Identity;
import com.jalmerel.jalmerel.repository.UserRepositoryImp;
import com.jalmerel.stubs.host.Host;
import com.jalmerel.stubs.server.ApiServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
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

    @Before
    public void cleanState() {
        ApiServer.reset();
        Identity.deleteIdentity();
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
