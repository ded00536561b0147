package com.jalmerel.jalmerel;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.jalmerel.jalmerel.domain.bus.SharedBus;
import com.jalmerel.jalmerel.domain.entities.BeaconWithParking;
import com.jalmerel.jalmerel.domain.entities.Parking;
import com.jalmerel.jalmerel.domain.entities.ParkingLot;
import com.jalmerel.jalmerel.domain.entities.User;
import com.jalmerel.jalmerel.domain.identity.Identity;
import com.jalmerel.jalmerel.repository.BeaconRepositoryImp;
import com.jalmerel.jalmerel.repository.ParkingRepositoryImp;
import com.jalmerel.jalmerel.repository.UserRepositoryImp;
import com.jalmerel.jalmerel.ui.adapters.MenuOptionsAdapter;
import com.jalmerel.jalmerel.ui.adapters.MenuOptionsAdapter.MenuOption;
import com.jalmerel.stubs.host.Host;
import com.jalmerel.stubs.server.ApiServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;

/** Base of the tests that run the app against the stand-in backend, from a clean server and no login. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    public static final String PASSWORD = "secret123";

    @BeforeClass
    public static void startServer() {
        ApiServer.start();
    }

    /** A clean server, and the app's statics as a new process has them (ButterKnife's click debounce is re-enabled by a post). */
    @Before
    public void cleanState() throws Exception {
        ApiServer.reset();
        Identity.deleteIdentity();
        Field bus = SharedBus.class.getDeclaredField("busInstace");
        bus.setAccessible(true);
        bus.set(null, null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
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
        String token = token();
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

    /** The signed-in user's session token. */
    protected static String token() {
        return Identity.getIdentity().getAccessToken();
    }

    /** The phone has Bluetooth LE on, the location permission and the location service on. */
    public static void phoneReadyForBluetooth() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
    }

    /** Time passes on the phone while the app's background work settles. */
    protected static void waitFor(long ms) {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            settle();
        }
    }

    /** Taps the view with this id and lets the app settle. */
    protected static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        settle();
    }

    /** Taps the button and returns the screen it opens, settled. */
    protected static Activity open(Activity from, int button) {
        tap(from, button);
        Activity next = Host.follow(from);
        settle();
        return next;
    }

    /** Types the text into the field with this id. */
    protected static void type(Activity screen, int field, String text) {
        ((TextView) screen.findViewById(field)).setText(text);
    }

    /** The text of the view with this id on the screen. */
    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The text of the view with this id inside {@code in}. */
    protected static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    /** The message of the dialog in front, which is then closed; null if none shows. */
    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        dialog.dismiss();
        return text(dialog.getWindow().getDecorView(), android.R.id.message);
    }

    /** Taps the positive button of the dialog in front. */
    protected static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        settle();
    }

    /** Opens the drawer with the toolbar's Menu button and taps this option in its list. */
    protected static Activity menu(Activity drawer, MenuOption option) {
        ArrayList<View> button = new ArrayList<>();
        drawer.getWindow().getDecorView().findViewsWithText(button, "Menu", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        button.get(0).performClick();
        ListView list = drawer.findViewById(R.id.listLeftDrawer);
        for (int i = 0; i < list.getCount(); i++) {
            if (((MenuOptionsAdapter) list.getAdapter()).getMenuOption(i) == option) list.performItemClick(list.getChildAt(i), i, i);
        }
        settle();
        return drawer;
    }

    /** Taps a row of a list where it is drawn, as a finger does. */
    protected static void tapRow(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Presses and holds the first lot's open button on home until its bar is full, then lets go. */
    protected static void holdOpen(Activity home) {
        View button = home.findViewById(R.id.cell_parkinglot_btnOpen);
        long down = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0, 0, 0));
        waitFor(500);
        button.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
        settle();
    }
}
