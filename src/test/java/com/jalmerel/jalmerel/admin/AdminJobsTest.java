/*
 * Walks a parking's admin through the app's screens under Robolectric, from signing in and
 * launching the app to checking the result on the server. Each test signs in, gives the user a
 * zone or a device, opens the app through Host and a drawer menu option, and chains screens with
 * Host.follow, open, tap and type. Each change is verified by reading the parking back through
 * ParkingRepositoryImp in myParking. The lot field is set by openMyParking and by the access tests
 * before anything reads it. The shared device to configure lives in a static, so it is cleared
 * before each test.
 */
package com.jalmerel.jalmerel.admin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.jalmerel.jalmerel.AppTestCase;
import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.entities.Parking;
import com.jalmerel.jalmerel.domain.entities.ParkingLot;
import com.jalmerel.jalmerel.domain.identity.Identity;
import com.jalmerel.jalmerel.repository.BeaconRepositoryImp;
import com.jalmerel.jalmerel.repository.ParkingRepositoryImp;
import com.jalmerel.jalmerel.ui.activities.*;
import com.jalmerel.jalmerel.ui.adapters.AccessAdapter;
import com.jalmerel.jalmerel.ui.adapters.MenuOptionsAdapter.MenuOption;
import com.jalmerel.jalmerel.ui.viewmodels.SharedBeaconForConfigure;
import com.jalmerel.stubs.host.Host;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/** A parking's admin, from the launcher. */
public class AdminJobsTest extends AppTestCase {

    /** A static that outlives a test: the device to configure. */
    @Before
    public void resetStatics() {
        // Without this reset, a device chosen for configuring in one test would still be set when
        // the next test's screens read it.
        SharedBeaconForConfigure.shared().setBeaconForConfigure(null);
    }

    @Test
    public void myParkingsListsWhatIAdministerAndOpensItsDetail() throws Exception {
        Activity detail = openMyParking();
        assertEquals(ParkingDetailActivity.class, detail.getClass());
        assertEquals("Calle Mayor 1, Madrid", text(detail, R.id.lblParkingAddress));
        // The zones button is shown on this detail for a parking the signed-in user administers.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnParkingLots).getVisibility());
    }

    @Test
    public void editAParkingRefusesAnEmptyNameThenSaves() throws Exception {
        Activity detail = openMyParking();
        Activity edit = open(detail, R.id.toolbar_edit_button);
        assertEquals("Garage", text(edit, R.id.txtName));
        // A name of a single space is refused just like an empty one, and the server copy keeps
        // its old name.
        type(edit, R.id.txtName, " ");
        tap(edit, R.id.btnEdit);
        assertEquals("Enter the parking's name.", dialogMessage());
        assertEquals("Garage", myParking().getName());
        type(edit, R.id.txtName, "North garage");
        type(edit, R.id.txtDescription, "Two floors");
        // Typed fields must survive the screen being stopped and started, as happens when the user
        // returns from the photo picker.
        leaveAndComeBack(edit);
        assertEquals("North garage", text(edit, R.id.txtName));
        tap(edit, R.id.btnEdit);
        assertEquals("The changes have been saved.", dialogMessage());
        assertEquals("North garage", myParking().getName());
        assertEquals("Two floors", myParking().getDescription());
    }

    @Test
    public void listAndEditZones() throws Exception {
        Activity zones = openZones();
        RecyclerView list = zones.findViewById(R.id.recyclerView);
        // The parking starts with a single zone, the one ownLot gave the user.
        assertEquals(1, list.getAdapter().getItemCount());
        tapRow(list, 0);
        Activity edit = Host.follow(zones);
        settle();
        assertEquals(ParkingLotEditActivity.class, edit.getClass());
        assertEquals("Door", text(edit, R.id.txtName));
        // An empty zone name is refused with the zone's own message before anything is saved.
        type(edit, R.id.txtName, "");
        tap(edit, R.id.btnEdit);
        assertEquals("Enter the zone's name.", dialogMessage());
        type(edit, R.id.txtName, "Back door");
        type(edit, R.id.txtDescription, "Opens to the lane");
        leaveAndComeBack(edit);
        assertEquals("Back door", text(edit, R.id.txtName));
        tap(edit, R.id.btnEdit);
        assertEquals("The changes have been saved.", dialogMessage());
        // The first zone on the server carries the new name, so the edit reached the repository
        // and not only the screen.
        assertEquals("Back door", myParking().getAllParkingLots().get(0).getName());
    }

    @Test
    public void createAZoneThenAddPhotos() throws Exception {
        Activity zones = openZones();
        Activity form = open(zones, R.id.toolbar_add_button);
        assertEquals(NewParkingLotActivity.class, form.getClass());
        type(form, R.id.inputName, "Garden gate");
        // The wizard checks fields on Next: the name is filled in, so the missing description is
        // reported.
        tap(form, R.id.btnNext);
        assertEquals("Enter the zone's description.", dialogMessage());
        type(form, R.id.inputDescription, "Side entrance");
        Activity photos = open(form, R.id.btnNext);
        assertEquals(AddPhotoParkingLotActivity.class, photos.getClass());
        // This picks one photo from the gallery rather than taking one with the camera.
        addPhoto(photos, R.id.managerImage, false);
        photos.findViewById(R.id.btnNext).performClick();
        // Next on the photo step creates the zone and closes the wizard.
        assertTrue(photos.isFinishing());
        List<ParkingLot> lots = myParking().getAllParkingLots();
        // The new zone sits after the existing one, at index 1, and carries the single photo.
        assertEquals("Garden gate", lots.get(1).getName());
        assertEquals(1, lots.get(1).getMedias().size());
    }

    @Test
    public void createAParkingForAClaimedDeviceWithAPlaceChosenOnTheMap() throws Exception {
        signIn("ana@example.com");
        // Registering the device code to the signed-in user lists it under the devices menu;
        // tapping its row opens the new-parking form.
        new BeaconRepositoryImp().addBeacon("JR-CABLE-0003", token());
        Activity drawer = menu(Host.launch(), MenuOption.MYBEACONS);
        ((RecyclerView) drawer.findViewById(R.id.recyclerView)).getLayoutManager().findViewByPosition(0).performClick();
        Activity form = Host.follow(drawer);
        assertEquals(NewParkingActivity.class, form.getClass());
        type(form, R.id.inputName, "Beach house");
        type(form, R.id.inputDescription, "Under the house");
        // the phone knows where it is
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(41.3874);
        here.setLongitude(2.1686);
        here.setTime(System.currentTimeMillis());
        // This last known GPS fix is where the map screen first centres, as the latitude assertion
        // checks.
        shadowOf((LocationManager) form.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Activity map = open(form, R.id.btnLocateInMap);
        GoogleMap[] googleMap = new GoogleMap[1];
        ((MapFragment) map.getFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> googleMap[0] = m);
        settle();
        assertEquals(41.3874, googleMap[0].getCameraPosition().target.latitude, 1e-9);
        // what Android's geocoder answers, then the user drags the map a little
        Address address = new Address(Locale.US);
        address.setAddressLine(0, "Rambla 12, Barcelona");
        // The geocoder sits inside the map screen's georeverse use case and is reached by
        // reflection, so that its shadow can be told which address to answer.
        Object georeverse = ReflectionHelpers.getField(ReflectionHelpers.getField(map, "georeversePositionUseCase"), "georeverseDataSource");
        shadowOf((Geocoder) ReflectionHelpers.getField(georeverse, "geocoder")).setFromLocation(Collections.singletonList(address));
        // Moving the camera stands for the user's drag; the new centre is what gets geocoded and
        // is later saved.
        googleMap[0].moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(41.3801, 2.1734), 16));
        settle();
        assertEquals("Rambla 12, Barcelona", text(map, R.id.textAddress));
        tap(map, R.id.btnOk);
        // The map screen's result code and intent are handed back to the form explicitly, so the
        // form fills in the chosen address.
        shadowOf(form).receiveResult(map.getIntent(), shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("Rambla 12, Barcelona", text(form, R.id.inputAddress));
        Activity photos = open(form, R.id.btnNext);
        assertEquals(AddPhotoParkingActivity.class, photos.getClass());
        // Next with no photo added still creates the parking.
        photos.findViewById(R.id.btnNext).performClick();
        assertTrue(photos.isFinishing());
        Parking created = myParking();
        assertEquals("Beach house", created.getName());
        assertEquals("Rambla 12, Barcelona", created.getAddress());
        // The saved coordinates are the dragged centre, not the GPS fix.
        assertEquals(41.3801, created.getLocation().getLatitude(), 1e-9);
        assertEquals(2.1734, created.getLocation().getLongitude(), 1e-9);
        // The parking is tied to the one device it was created from.
        assertEquals(1, created.getBeacons().size());
    }

    @Test
    public void addAPhotoToAParkingAndDeleteIt() throws Exception {
        Activity detail = openMyParking();
        Activity edit = open(detail, R.id.toolbar_edit_button);
        // Adds the photo through the camera path, from the edit screen's grid.
        addPhoto(edit, R.id.gridview, true);
        String url = myParking().getMedias().get(0).getOriginalURL();
        java.awt.image.BufferedImage jpeg = javax.imageio.ImageIO.read(new URL(url));
        // The uploaded 1600×1200 JPEG comes back from its URL at 1000×750, keeping the 4:3 ratio.
        assertEquals(1000, jpeg.getWidth());
        assertEquals(750, jpeg.getHeight());
        AbsListView grid = edit.findViewById(R.id.gridview);
        // Two cells: the photo and the add cell, which stays last (addPhoto taps count minus one).
        assertEquals(2, grid.getAdapter().getCount());
        ImageView shown = (ImageView) ((ViewGroup) grid.getChildAt(0)).getChildAt(0);
        // Picasso fetches the server's URL on its own threads and hands the bitmap over after a short delay
        for (int i = 0; i < 300 && !shown.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertEquals("PicassoDrawable", shown.getDrawable().getClass().getSimpleName());
        // Tapping the photo asks for confirmation; once it is confirmed, the server holds no media
        // and the grid keeps only the add cell.
        grid.performItemClick(null, 0, 0);
        confirm();
        assertEquals(0, myParking().getMedias().size());
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void accessHistoryOfTheZoneChosenAmongSeveralGroupedByDay() throws Exception {
        signIn("ana@example.com");
        lot = ownLot("JR-RADIO-0001");
        ParkingLot back = new ParkingRepositoryImp().newParkingLot("Back door", "Opens to the lane", myParking().getIdd(),
                Identity.getIdentity().getIdd(), token());
        // One access in the first zone, on 9 March at 12:00, which the history of the other zone
        // must not show.
        openedAt(lot.getIdd(), 9, 12, 0);
        // Three accesses in the chosen zone: 9 March 00:01, 9 March 23:59 and 10 March 00:00.
        openedAt(back.getIdd(), 9, 0, 1, 9, 23, 59, 10, 0, 0);
        // The 498 older accesses bring this zone to 501, one past the first page.
        openedInFebruary(back.getIdd());
        Activity detail = openDetail();
        tap(detail, R.id.btnAccess);
        // two zones: the user chooses one
        RecyclerView zones = ((DialogFragment) detail.getFragmentManager().findFragmentByTag("dialog_list_parkinglots"))
                .getView().findViewById(R.id.dialog_parkinglot_RecyclerView);
        // Row 1 must be the new back zone, since only its history holds the 501 accesses asserted
        // below.
        zones.getLayoutManager().findViewByPosition(1).performClick();
        Activity history = Host.follow(detail);
        settle();
        assertEquals(AccessListActivity.class, history.getClass());
        RecyclerView list = history.findViewById(R.id.recyclerView);
        // In a zone's history, each row names who opened the door, by full name and email.
        assertEquals("ana Tester", rowText(list, 0, R.id.cell_access_lblName));
        assertEquals("ana@example.com", rowText(list, 0, R.id.cell_access_lblEmail));
        assertGroupedByDay(list);
        assertOlderAccessesFollowAScrollToTheEnd(list);
    }

    @Test
    public void myAccessHistoryGroupedByDay() throws Exception {
        signIn("ana@example.com");
        lot = ownLot("JR-RADIO-0001");
        openedAt(lot.getIdd(), 9, 0, 1, 9, 23, 59, 10, 0, 0);
        openedInFebruary(lot.getIdd());
        Activity drawer = menu(Host.launch(), MenuOption.MYACCESS);
        RecyclerView list = drawer.findViewById(R.id.recyclerView);
        assertEquals("Garage", rowText(list, 0, R.id.cell_access_lblName));
        // In the user's own history, the row names the parking instead and hides the email line.
        assertEquals(View.GONE, list.getLayoutManager().findViewByPosition(0).findViewById(R.id.cell_access_lblEmail).getVisibility());
        assertGroupedByDay(list);
        assertOlderAccessesFollowAScrollToTheEnd(list);
    }

    /** Newest first: 10 March 00:00 alone, then 9 March 23:59 and 00:01 together, each day under its header. */
    private static void assertGroupedByDay(RecyclerView list) {
        AccessAdapter adapter = (AccessAdapter) list.getAdapter();
        // Row 0 is the newest access, 10 March 00:00.
        assertEquals("00:00", rowText(list, 0, R.id.cell_access_lblHour));
        // Header ids group rows by day: row 0 stands alone, and rows 1 and 2 share 9 March.
        assertNotEquals(adapter.getHeaderId(0), adapter.getHeaderId(1));
        assertEquals(adapter.getHeaderId(1), adapter.getHeaderId(2));
        assertEquals("10 March 2024", header(list, adapter, 0));
        assertEquals("09 March 2024", header(list, adapter, 1));
        // a separator closes each row but the last of its day
        assertEquals(View.GONE, list.getLayoutManager().findViewByPosition(0).findViewById(R.id.cell_access_separatorBottom).getVisibility());
        assertEquals(View.VISIBLE, list.getLayoutManager().findViewByPosition(1).findViewById(R.id.cell_access_separatorBottom).getVisibility());
    }

    /**
     * The first page holds 500 accesses; a scroll to its end brings the 501st, and one more past the
     * last page hands the same list on again, with no row twice.
     */
    private static void assertOlderAccessesFollowAScrollToTheEnd(RecyclerView list) {
        // Only the first page of 500 is loaded on opening, so the oldest February access is not
        // there yet.
        assertEquals(500, list.getAdapter().getItemCount());
        // Two passes: the first loads the page holding the last access, and the second scrolls
        // past the final page, which must leave the count at 501.
        for (int i = 0; i < 2; i++) {
            while (list.canScrollVertically(1)) list.scrollBy(0, 100000);
            settle();
        }
        assertEquals(501, list.getAdapter().getItemCount());
    }

    /** The sticky header the list draws above a row. */
    private static String header(RecyclerView list, AccessAdapter adapter, int row) {
        // The header is not a row of the list, so a holder is built and bound for the row's
        // position to read its text.
        RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(list);
        adapter.onBindHeaderViewHolder(holder, row);
        return ((TextView) holder.itemView.findViewById(R.id.cell_access_header_lblMonth)).getText().toString();
    }

    private static String rowText(RecyclerView list, int row, int id) {
        // findViewByPosition returns null for a row that has not been laid out, so the row must be
        // on screen.
        return text(list.getLayoutManager().findViewByPosition(row), id);
    }

    /** The door opened over Bluetooth at these March 2024 days and local times (day, hour, minute …): the app posts each access. */
    static void openedAt(int lotId, int... dayHourMinute) throws Exception {
        // Reads the arguments in threes; a length that is not a multiple of three throws at the
        // missing index.
        for (int i = 0; i < dayHourMinute.length; i += 3) {
            // The months are zero-based constants and the calendar uses the default time zone; for
            // example, (9, 0, 1) gives 9 March 2024 at 00:01 local time.
            Calendar at = new GregorianCalendar(2024, Calendar.MARCH, dayHourMinute[i], dayHourMinute[i + 1], dayHourMinute[i + 2]);
            new ParkingRepositoryImp().newAccess(lotId, at.getTime(), token());
        }
    }

    /** 498 accesses in February 2024, before those of March: the history now runs past its first page of 500. */
    private static void openedInFebruary(int lotId) throws Exception {
        for (int i = 0; i < 498; i++) {
            // Each access comes one minute after the previous one, starting from a fixed instant,
            // so all of them are distinct and in order.
            new ParkingRepositoryImp().newAccess(lotId, new Date(1706745600000L + i * 60000L), token());
        }
    }

    // ---- the user's steps

    private ParkingLot lot;

    /**
     * Signs in, gives the user the zone tied to the device code, keeps it in lot and opens the
     * parking's detail.
     */
    private Activity openMyParking() throws Exception {
        signIn("ana@example.com");
        lot = ownLot("JR-RADIO-0001");
        return openDetail();
    }

    /**
     * Opens the detail from the my-parkings entry; the first row must be the parking named Garage.
     */
    private Activity openDetail() {
        Activity drawer = menu(Host.launch(), MenuOption.MYPARKINGS);
        assertEquals("Garage", text(drawer, R.id.cell_my_parking_lblParkingName));
        tapRow((RecyclerView) drawer.findViewById(R.id.list), 0);
        Activity detail = Host.follow(drawer);
        settle();
        return detail;
    }

    /** The screen is stopped and started again, as when the user opens the photo picker and returns. */
    private static void leaveAndComeBack(Activity screen) {
        // Runs only onStop and onStart, so the activity keeps its state, as it would when coming
        // back from another app.
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnStop(screen);
        instrumentation.callActivityOnStart(screen);
        settle();
    }

    private Activity openZones() throws Exception {
        // Opens the zone list from the detail's zones button.
        return open(openMyParking(), R.id.btnParkingLots);
    }

    /**
     * Taps the add cell, grants the permissions and adds a 1600×1200 photo: taken with the camera app into the
     * file it is handed through the FileProvider, or picked from the phone's media store in the gallery picker.
     */
    private void addPhoto(Activity screen, int gridId, boolean camera) throws Exception {
        // one storage volume, as on a phone (Robolectric puts the public folders outside the external root);
        // FileProvider keeps the roots of an earlier test in a static cache
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Makes the pictures folder's parent the external root, so the file the FileProvider hands
        // out and the file written below are the same.
        ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A camera activity is registered for the image-capture intent, so that intent resolves
        // when the camera is chosen.
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "com.example.camera";
        cameraApp.activityInfo.name = "Camera";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
        AbsListView grid = screen.findViewById(gridId);
        // The add cell is the grid's last item.
        int add = grid.getAdapter().getCount() - 1;
        grid.performItemClick(grid.getAdapter().getView(add, null, grid), add, 0);
        ListView sources = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The source dialog lists the camera at 0 and the gallery at 1.
        sources.performItemClick(null, camera ? 0 : 1, 0);
        Intent started = shadowOf(screen).getNextStartedActivity();
        File photo = camera
                ? new File(pictures.getParentFile(), ((Uri) started.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath().replace("/external_files/", ""))
                : new File(pictures, "beach.jpg");
        pictures.mkdirs();
        try (OutputStream file = new FileOutputStream(photo)) {
            // A blank 1600×1200 bitmap, saved as a JPEG at quality 90, is the photo in both paths.
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, file);
        }
        Intent result = null;
        if (!camera) {
            // The gallery path runs a picker activity over the fake media store: its first list
            // row selects the photo, and the second child of the content view confirms it.
            MediaStoreProvider.photo = photo.getPath();
            Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY);
            Activity picker = Host.start(started);
            ViewGroup content = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
            ((ListView) content.getChildAt(0)).performItemClick(null, 0, 0);
            content.getChildAt(1).performClick();
            result = shadowOf(picker).getResultIntent();
        }
        // Returns RESULT_OK to the screen, with null data for the camera, whose photo is already
        // in the output file, or with the picker's result for the gallery.
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, result);
        settle();
    }

    /** The phone's media store, holding one photo. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * The path answered in the DATA column; it is static because Robolectric builds the
         * provider instance itself.
         */
        static String photo;

        @Override public boolean onCreate() { return true; }
        /**
         * Answers every query with the same single row, whatever the Uri, selection or order.
         */
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{1L, "beach.jpg", photo});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    /** The parking as the server now holds it, read through the app's repository. */
    static Parking myParking() throws Exception {
        // Takes the first of the user's related parkings; every test here leaves the user with
        // only one.
        return new ParkingRepositoryImp().getMyRelatedParkings(token()).get(0);
    }
}
