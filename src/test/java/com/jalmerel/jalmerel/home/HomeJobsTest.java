/*
 * Drives home-screen jobs end to end: activities are started through Host, data lives on
 * ApiServer, and doors are BleDevice objects. Each test first builds data through the repository
 * classes as a signed-in owner, then often signs in as a guest and checks what that guest sees.
 * Fixtures such as lotAt, rentTo and guestDetail set up parkings, rentals and photos. phoneAt and
 * the Pebble helper feed the app location and watch messages the way the platform would. Times
 * passed to the server here are epoch seconds.
 */
package com.jalmerel.jalmerel.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.getpebble.android.kit.Constants;
import com.google.gson.Gson;
import com.getpebble.android.kit.util.PebbleDictionary;
import com.jalmerel.jalmerel.AppTestCase;
import com.jalmerel.jalmerel.JalmeRelApp;
import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.entities.Parking;
import com.jalmerel.jalmerel.domain.entities.ParkingLot;
import com.jalmerel.jalmerel.domain.entities.TimeTable;
import com.jalmerel.jalmerel.domain.entities.TimeTableInterval;
import com.jalmerel.jalmerel.domain.identity.Identity;
import com.jalmerel.jalmerel.repository.BeaconRepositoryImp;
import com.jalmerel.jalmerel.repository.ParkingRepositoryImp;
import com.jalmerel.jalmerel.repository.RentalRepositoryImp;
import com.jalmerel.jalmerel.services.pebble.PebbleService;
import com.jalmerel.jalmerel.ui.activities.MediaGalleryActivity;
import com.jalmerel.jalmerel.ui.activities.ParkingLotDetailActivity;
import com.jalmerel.stubs.device.BleDevice;
import com.jalmerel.stubs.host.Host;
import com.jalmerel.stubs.server.ApiServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/** Home, opening, saved accesses, lot detail, gallery, directions, what's new, Pebble. */
public class HomeJobsTest extends AppTestCase {
    /**
     * Seconds, not milliseconds, because now() and the server timestamps are epoch seconds.
     */
    static final long HOUR = 3600;
    /**
     * The app id every message from the watch carries, so the Pebble service takes the broadcast
     * as its own.
     */
    static final UUID WATCH_APP = UUID.fromString("5186aded-0b1c-4bf3-809c-91c72ba53e40");

    @Test
    public void homeListsTheLotsICanOpen_nearestFirst_orTheEmptyView() throws Exception {
        signIn("ana@example.com");
        Activity drawer = Host.launch();
        settle();
        // With no lots yet, the home list is replaced by the empty view.
        assertTrue(drawer.findViewById(R.id.viewEmpty).isShown());

        ownLot("JR-RADIO-0001");                                   // Madrid
        lotAt("JR-RADIO-0006", "Beach house", 41.3874, 2.1686);    // Barcelona
        // A parking with no beacon and no zone.
        new ParkingRepositoryImp().newParking("Empty", "No zones", 40.0, -3.0, "Nowhere", "Europe/Madrid", null, token());
        drawer = Host.launch();
        settle();
        assertFalse(drawer.findViewById(R.id.viewEmpty).isShown());
        assertEquals(2, list(drawer).getChildCount());             // the parking with no zone to open is left out
        assertEquals("Garage", text(row(drawer, 0), R.id.cell_openparking_lblParkingName));
        // Before the phone has a location, no distance can be worked out and the first row is the
        // Madrid lot.
        assertEquals("Unknown distance", text(row(drawer, 0), R.id.cell_openparking_lblParkingDistance));

        // The Barcelona lot is 0.0026° of latitude (about 289 m) and 0.0014° of longitude (about
        // 117 m at this latitude) away, roughly 311 m. That puts it ahead of the Madrid one, about
        // 506 km off.
        phoneAt(41.39, 2.17);
        drawer = Host.launch();
        settle();
        assertEquals("Beach house", text(row(drawer, 0), R.id.cell_openparking_lblParkingName));
        assertEquals("311 m", text(row(drawer, 0), R.id.cell_openparking_lblParkingDistance));
        assertEquals("Garage", text(row(drawer, 1), R.id.cell_openparking_lblParkingName));
        assertEquals("506 km", text(row(drawer, 1), R.id.cell_openparking_lblParkingDistance));
    }

    @Test
    public void lotsAreFilteredByTheRightToOpenAndByTheirDates() throws Exception {
        // Single quotes are turned into double quotes before parsing, so the test text stays
        // readable. end_date values are epoch seconds.
        Parking parking = new Gson().fromJson(("{'id':1,'name':'P','latitude':0,'longitude':0,'can_edit':false,'can_add':false,'parkingLots':["
                + "{'id':1,'name':'a','description':'a','can_open':false},"
                + "{'id':2,'name':'b','description':'b','can_open':true,'end_date':" + (now() - 60) + "},"
                + "{'id':3,'name':'c','description':'c','can_open':true,'end_date':" + (now() + 60) + "},"
                + "{'id':4,'name':'d','description':'d','can_open':true}]}").replace('\'', '"'), Parking.class);
        List<Integer> canOpen = new ArrayList<>();
        for (ParkingLot lot : parking.getParkinglotsCanOpen()) canOpen.add(lot.getIdd());
        // Lot 1 may not be opened and lot 2 ended 60 s ago. Lot 3 ends in 60 s and lot 4 has no
        // end date, so only 3 and 4 are kept.
        assertEquals(Arrays.asList(3, 4), canOpen);

        signIn("ana@example.com");
        ParkingLot ended = ownLot("JR-RADIO-0001");
        ParkingLot later = lotAt("JR-RADIO-0006", "Beach house", 41.3874, 2.1686);
        long tomorrow = now() + 24 * HOUR;
        // One rental ended an hour ago; the other starts tomorrow and has no end.
        rentTo(ended, "bea@example.com", now() - 2 * HOUR, now() - HOUR, null);
        rentTo(later, "bea@example.com", tomorrow, null, null);
        signIn("bea@example.com");
        Activity drawer = Host.launch();
        settle();
        // The ended rental's lot is gone; the future one is listed.
        assertEquals(1, list(drawer).getChildCount());
        assertEquals("Beach house", text(row(drawer, 0), R.id.cell_openparking_lblParkingName));
        // A lot whose rental has not started yet shows no open button.
        assertFalse(row(drawer, 0).findViewById(R.id.cell_parkinglot_btnOpen).isShown());
        // Seconds are turned into milliseconds for Date. The expected text uses the phone's
        // default time zone, like the formatters.
        Date opens = new Date(tomorrow * 1000);
        assertEquals("Opens on " + new SimpleDateFormat("dd/MM/yyyy").format(opens) + " at " + new SimpleDateFormat("HH:mm").format(opens),
                text(row(drawer, 0), R.id.cell_parkinglot_lblCommingSoon));
    }

    @Test
    public void openingByInternetRecordsAnAccess_outOfHoursAGuestIsTold() throws Exception {
        signIn("ana@example.com");
        ParkingLot lot = ownLot("JR-RADIO-0001");
        Activity drawer = Host.launch();
        settle();
        holdOpen(drawer);
        assertEquals("Opened", text(row(drawer, 0), R.id.customview_btn_open_lblOpen));
        // The open was recorded as one access on the server.
        assertEquals(1, new ParkingRepositoryImp().getAccess(lot.getIdd(), 1, 20, token()).size());

        // All seven days have no 24h access and no interval, so the guest has no hours at all.
        TimeTable closed = new TimeTable(false, none(), false, none(), false, none(), false, none(), false, none(), false, none(), false, none());
        rentTo(lot, "bea@example.com", now() - HOUR, null, closed);
        signIn("bea@example.com");
        drawer = Host.launch();
        settle();
        holdOpen(drawer);
        assertEquals(drawer.getString(R.string.error_access_out_of_hour), dialogMessage());
        // The refusal is a message, not the no-internet dialog offering another way in.
        assertNull(drawer.getFragmentManager().findFragmentByTag("error_internet_dialog"));
    }

    @Test
    public void anAccessQueuedWhileTheServerIsDownReachesItAtTheNextStart() throws Exception {
        signIn("ana@example.com");
        ParkingLot lot = ownLot("JR-RADIO-0001");
        phoneReadyForBluetooth();
        Activity drawer = Host.launch();
        settle();
        // The server is stopped inside try so the finally block always starts it again for the
        // tests that follow.
        ApiServer.stop();
        try {
            holdOpen(drawer);
            // With the server down, opening shows the no-internet dialog, whose button opens over
            // Bluetooth.
            View retry = drawer.getFragmentManager().findFragmentByTag("error_internet_dialog").getView();
            BleDevice door = BleDevice.inRange("1A2B3C4D");
            retry.findViewById(R.id.dialog_fragment_error_cant_open_internet_btnOpenBle).performClick();
            // Gives the Bluetooth exchange time to reach the door.
            waitFor(3000);
            assertEquals(1, door.getOpens());
            door.outOfRange();
        } finally {
            ApiServer.start();
        }
        // The Bluetooth open has not reached the server yet.
        assertEquals(0, new ParkingRepositoryImp().getAccess(lot.getIdd(), 1, 20, token()).size());
        ((JalmeRelApp) RuntimeEnvironment.getApplication()).onCreate();   // the app starts again
        settle();
        // After the restart the queued access is sent, so the server now lists it.
        assertEquals(1, new ParkingRepositoryImp().getAccess(lot.getIdd(), 1, 20, token()).size());
    }

    @Test
    public void lotDetailShowsNameDescriptionPhotosTimetableAndMap() throws Exception {
        Activity detail = guestDetail();
        String screen = Host.screen(detail);
        assertTrue(screen.contains("Door"));
        assertTrue(screen.contains("Main door"));
        assertTrue(screen.contains("Calle Mayor 1, Madrid"));
        assertTrue(screen.contains("40.41680, -3.70380 (zoom 15), 1 marker(s)"));
        // Two children for the two photos guestDetail adds.
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.custom_slider_parkinglots_list)).getChildCount());
        assertTrue(detail.findViewById(R.id.lblTimetable).isShown());
    }

    @Test
    public void theGalleryPagesThroughThePhotos() throws Exception {
        Activity detail = guestDetail();
        ((ViewGroup) detail.findViewById(R.id.custom_slider_parkinglots_list)).getChildAt(1).performClick();
        Activity gallery = Host.follow(detail);
        ViewPager pager = gallery.findViewById(R.id.view_pager);
        assertEquals(MediaGalleryActivity.class, gallery.getClass());
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // +1 drags left to right, back to the previous page, so index 1 becomes 0.
        swipe(pager, +1);
        assertEquals(0, pager.getCurrentItem());
        swipe(pager, -1);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(Host.screen(gallery).contains("Photos of Door"));
    }

    @Test
    public void directionsStartsAnIntentWithTheLotsCoordinates() throws Exception {
        Activity detail = guestDetail();
        tap(detail, R.id.btnDirections);
        confirm();
        Intent directions = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        // Coordinates are written with six decimals, both in the geo point and in the query.
        assertEquals("geo:40.416800,-3.703800?q=40.416800,-3.703800", directions.getDataString());
    }

    @Test
    public void whatsNewShowsOnce() throws Exception {
        signIn("ana@example.com");
        Activity drawer = Host.launch();
        settle();
        assertEquals(drawer.getString(R.string.whats_new_34), dialogMessage());
        // The second launch shows nothing, so the state saved by the first launch persists between
        // launches.
        Host.launch();
        settle();
        assertNull(dialogMessage());
    }

    @Test
    public void aPebbleListsTheLotsAndOpensOne() throws Exception {
        signIn("ana@example.com");
        ParkingLot lot = ownLot("JR-RADIO-0001");
        Application app = RuntimeEnvironment.getApplication();
        // Signing in and setting up the lot started the Pebble service. The test builds the same
        // service from that intent and delivers its start command.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PebbleService.class.getName(), started.getComponent().getClassName());
        ServiceController<PebbleService> service = Robolectric.buildService(PebbleService.class, started).create().startCommand(0, 1);

        List<String> replies = watch(1, 100);
        // One reply per key: the parking name, the lot id and the lot name, among the values
        // asserted.
        assertEquals(Arrays.asList("100=0", "101=Garage", "102=" + lot.getIdd(), "103=0", "104=Door", "199=0"), replies);
        // Key 200 with the lot id opens it, and the open is recorded as an access below.
        assertEquals(Arrays.asList("200=0"), watch(2, 200, lot.getIdd()));
        assertEquals(1, new ParkingRepositoryImp().getAccess(lot.getIdd(), 1, 20, token()).size());

        // restarted as sticky, the service is also started by the app's start: each reply still reaches the watch
        service.startCommand(0, 2);
        assertEquals(replies, watch(3, 100));
    }

    // ------------------------------------------------------------------ fixtures and helpers

    /** The signed-in user claims a device and sets up a parking at this place with one zone. */
    static ParkingLot lotAt(String code, String name, double lat, double lng) throws Exception {
        // Claims the device by its code, so the parking can be tied to that beacon.
        Integer beacon = new BeaconRepositoryImp().addBeacon(code, token()).getIdd();
        ParkingRepositoryImp parkings = new ParkingRepositoryImp();
        int parking = parkings.newParking(name, "By the sea", lat, lng, name + " street", "Europe/Madrid", beacon, token()).getIdd();
        // The one zone is named "Door" and belongs to the signed-in identity.
        return parkings.newParkingLot("Door", "Main door", parking, Identity.getIdentity().getIdd(), token());
    }

    /** The signed-in owner rents the lot to this email, as the rental screens do (end null: permanent). */
    static void rentTo(ParkingLot lot, String email, long start, Long end, TimeTable timetable) throws Exception {
        RentalRepositoryImp rentals = new RentalRepositoryImp();
        Long id = rentals.newRental(lot.getIdd(), email, start, end, token()).getIdd();
        // The timetable goes on only after creation, because it needs the new rental's id. With
        // null the server's default timetable stays.
        if (timetable != null) rentals.updateRentalTimetable(token(), id, timetable);
    }

    /** A guest of a lot with two photos and a timetable, on that lot's detail screen reached from home. */
    static Activity guestDetail() throws Exception {
        signIn("ana@example.com");
        ParkingLot lot = ownLot("JR-RADIO-0001");
        // Two photos are attached to the lot, which the slider and the gallery then show.
        new ParkingRepositoryImp().addMediaToParkingLot(lot.getIdd(), Arrays.asList(photo(), photo()), token());
        // Started an hour ago so the guest's access is already active.
        rentTo(lot, "bea@example.com", now() - HOUR, null, new TimeTable());
        signIn("bea@example.com");
        Activity drawer = Host.launch();
        settle();
        // Tapping the lot's title opens its detail screen.
        Activity detail = open(drawer, R.id.cell_parkinglot_viewTitle);
        assertEquals(ParkingLotDetailActivity.class, detail.getClass());
        return detail;
    }

    static String photo() throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        // Writes four fixed bytes, so the upload has a real file behind its path.
        Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        return file.getPath();
    }

    static List<TimeTableInterval> none() {
        return new ArrayList<>();
    }

    static long now() {
        // Epoch seconds, the unit the server and the rental calls expect.
        return System.currentTimeMillis() / 1000;
    }

    /** The phone knows where it is and the app may read it. */
    static void phoneAt(double lat, double lng) {
        Context app = RuntimeEnvironment.getApplication();
        // Without the location permission the app could not read the fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        // Stamped with the current time so the fix counts as fresh.
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    /**
     * The watch sends one message (key, value…) as the Pebble app hands it to PebbleKit's receiver, then acknowledges
     * every reply the service sends until it stops; returns the replies as "key=value".
     */
    static List<String> watch(int transaction, int key, int... value) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PebbleDictionary message = new PebbleDictionary();
        // A message carries one int32 under the key, the first value or 0 when none is given.
        message.addInt32(key, value.length > 0 ? value[0] : 0);
        Intent in = new Intent(Constants.INTENT_APP_RECEIVE).putExtra(Constants.APP_UUID, WATCH_APP)
                .putExtra(Constants.TRANSACTION_ID, transaction).putExtra(Constants.MSG_DATA, message.toJsonString());
        app.sendBroadcast(in);
        settle();
        List<String> replies = new ArrayList<>();
        // The broadcast log holds every broadcast sent so far, so each pass takes only the newest
        // send. The loop ends when an ack brings no new send. For example, the first reply is
        // read, acked, and the loop stops once the count stops growing.
        for (int seen = 0; ; ) {
            List<Intent> sent = new ArrayList<>();
            for (Intent i : shadowOf(app).getBroadcastIntents()) if (Constants.INTENT_APP_SEND.equals(i.getAction())) sent.add(i);
            if (sent.size() == seen) return replies;
            PebbleDictionary reply = PebbleDictionary.fromJson(sent.get(sent.size() - 1).getStringExtra(Constants.MSG_DATA));
            for (com.getpebble.android.kit.util.PebbleTuple t : reply) replies.add(t.key + "=" + t.value);
            seen = sent.size();
            // The ack lets the service send its next reply. Transaction id 0 is used for every
            // ack.
            app.sendBroadcast(new Intent(Constants.INTENT_APP_RECEIVE_ACK).putExtra(Constants.TRANSACTION_ID, 0));
            settle();
        }
    }

    static ViewGroup list(Activity a) {
        return a.findViewById(R.id.list);
    }

    static View row(Activity a, int i) {
        // The index counts child views of the list, so i must be below list(a).getChildCount().
        return list(a).getChildAt(i);
    }

    /** A finger drags across the view: +1 left to right (to the previous page), -1 right to left. */
    static void swipe(View view, int direction) {
        // Starting at 10% or 90% of the width leaves room to drag 80% across. On a 1000 px view,
        // +1 goes down at 100, moves 200…900 in eight steps 10 ms apart, and lifts at 900 after 90
        // ms.
        float from = view.getWidth() * (direction > 0 ? 0.1f : 0.9f), y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 8; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, from + direction * i * view.getWidth() / 10f, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, from + direction * 0.8f * view.getWidth(), y, 0));
        // Lets the pager finish settling on its new page before the caller reads it.
        waitFor(500);
    }
}
