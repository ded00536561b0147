/*
 * Runs a zone admin's guest and co-owner jobs from the app's launch: adding co-owners by email or
 * from a contact up to a limit, and removing them. It covers inviting guests with date checks,
 * current and past rental lists, and editing and deleting rentals. It also changes a guest's
 * weekly timetable, so the guest's internet open is refused outside the set interval and allowed
 * inside it. The static helpers tap views and pass a finished screen's result back with
 * Robolectric's receiveResult. PhoneContacts answers contact queries for the contact picker.
 */
package com.jalmerel.jalmerel.guests;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.tabs.TabLayout;
import com.jalmerel.jalmerel.AppTestCase;
import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.entities.Rental;
import com.jalmerel.jalmerel.domain.identity.Identity;
import com.jalmerel.jalmerel.repository.RentalRepositoryImp;
import com.jalmerel.jalmerel.repository.UserRepositoryImp;
import com.jalmerel.jalmerel.ui.adapters.MenuOptionsAdapter.MenuOption;
import com.jalmerel.stubs.host.Host;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Owners, guests and timetables, from the app's start, logged in as a zone's admin. */
public class GuestsJobsTest extends AppTestCase {

    @Test
    public void ownersAreListedAddedByEmailOrContactAndRemoved() throws Exception {
        // Each user signs in once so they exist on the server; ana goes last, so she is the one
        // signed in and owns the lot.
        for (String who : new String[]{"bea", "cai", "dan", "ana"}) signIn(who + "@example.com");
        ownLot("JR-RADIO-0001");
        phoneContacts();
        Activity list = open(parkingDetail(), R.id.btnOwners);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertEquals(0, rows.getAdapter().getItemCount());

        assertEquals("There is no registered user with this email", addOwner(list, "nobody@example.com"));
        assertEquals("bea@example.com is now a co-owner of this zone", addOwner(list, "bea@example.com"));
        assertEquals("cai@example.com is now a co-owner of this zone", addOwner(list, null));
        assertEquals("This user is already a co-owner of the zone", addOwner(list, "bea@example.com"));
        // With bea and cai added the zone is full, so a third person is refused; after resume the
        // list shows those two.
        assertEquals("No more people can be added to this zone.", addOwner(list, "dan@example.com"));
        resume(list);
        assertEquals(2, rows.getAdapter().getItemCount());

        // Tapping the first owner's row and confirming removes bea, leaving cai as the only row.
        rows.getLayoutManager().findViewByPosition(0).performClick();
        confirm();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("cai@example.com", text(rows.getLayoutManager().findViewByPosition(0), R.id.cell_owner_lblEmail));
    }

    @Test
    public void guestsAreInvitedListedEditedAndDeleted() throws Exception {
        // bea signs in only so that she exists as a user; ana, signed in last, owns the lot.
        signIn("bea@example.com");
        signIn("ana@example.com");
        int lot = ownLot("JR-RADIO-0001").getIdd();
        long now = System.currentTimeMillis() / 1000;
        // A rental that ended an hour ago, so it belongs in the past list.
        new RentalRepositoryImp().newRental(lot, "old@example.com", now - 7200, now - 3600, token());
        Activity list = open(parkingDetail(), R.id.btnRentals);

        Activity add = open(list, R.id.toolbar_add_button);
        type(add, R.id.txtEmail, "bea@example.com");
        // pickDate moves the wheel from the value shown, so -1 puts the exit before now. Then +2
        // and +3 put the entry after the exit.
        pickDate(add, add.findViewById(R.id.customview_select_date_in_out_lblOutDate), -1);
        tap(add, R.id.btnConfirm);
        assertEquals("The exit date must be later than now", dialogMessage());
        pickDate(add, add.findViewById(R.id.customview_select_date_in_out_lblOutDate), 2);
        pickDate(add, add.findViewById(R.id.customview_select_date_in_out_lblEntryDate), 3);
        tap(add, R.id.btnConfirm);
        assertEquals("The exit date must be later than the entry date", dialogMessage());
        // Moving the entry back 3 days undoes the +3, so the dates are valid. The confirm leads to
        // the timetable screen, which is saved unchanged and closes.
        pickDate(add, add.findViewById(R.id.customview_select_date_in_out_lblEntryDate), -3);
        tap(add, R.id.btnConfirm);
        Activity timetable = Host.follow(add);
        tap(timetable, R.id.btnSave);
        assertTrue(timetable.isFinishing());

        // Second invite: the recent-guests picker fills in bea's email, and the permanent switch
        // takes the place of dates.
        add = open(list, R.id.toolbar_add_button);
        Activity recent = open(add, R.id.btnRecent);
        pick(add, recent, 0);
        assertEquals("bea@example.com", text(add, R.id.txtEmail));
        ((CompoundButton) add.findViewById(R.id.customview_select_date_in_out_switchPermanent)).setChecked(true);
        tap(add, R.id.btnConfirm);
        assertNotNull(Host.follow(add));
        resume(list);

        // The past tab must hold only the rental that ended an hour ago, and the current tab the
        // two new ones.
        RecyclerView current = list.findViewById(R.id.recyclerViewCurrentRentals), past = list.findViewById(R.id.recyclerViewPastRentals);
        ((TabLayout) list.findViewById(R.id.tabLayout)).getTabAt(1).select();
        settle();
        assertEquals(1, past.getAdapter().getItemCount());
        assertEquals("old@example.com", text(past.getLayoutManager().findViewByPosition(0), R.id.cell_rental_lblEmail));
        ((TabLayout) list.findViewById(R.id.tabLayout)).getTabAt(0).select();
        settle();
        assertEquals(2, current.getAdapter().getItemCount());
        // The indexes rely on the server listing rentals in creation order: 0 is the past rental,
        // 1 the dated invite lasting 25 hours, 2 the permanent one.
        List<Rental> held = new RentalRepositoryImp().getRentals(lot, token());
        assertEquals(25 * 3600, seconds(held.get(1)));
        assertTrue(held.get(2).isPermanent());

        // Row 0 of the current list is the dated rental; moving its exit one more day gives 25 +
        // 24 = 49 hours.
        View edit = editRental(list, 0);
        pickDate(list, edit.findViewById(R.id.customview_select_date_in_out_lblOutDate), 1);
        edit.findViewById(R.id.dialog_fragment_edit_rental_btnConfirm).performClick();
        settle();
        assertEquals(49 * 3600, seconds(new RentalRepositoryImp().getRentals(lot, token()).get(1)));

        // Deleting row 1, the permanent rental, needs a confirmation; afterwards one current row
        // is left and the server keeps two rentals.
        editRental(list, 1).findViewById(R.id.dialog_fragment_edit_rental_btnDelete).performClick();
        settle();
        confirm();
        assertEquals(1, current.getAdapter().getItemCount());
        assertEquals(2, new RentalRepositoryImp().getRentals(lot, token()).size());
    }

    @Test
    public void timetableIsEditedDayByDayAndTheGuestsInternetOpeningFollowsIt() throws Exception {
        signIn("bea@example.com");
        signIn("ana@example.com");
        ownLot("JR-RADIO-0001");
        ZoneId madrid = ZoneId.of("Europe/Madrid");                         // the parking's time zone
        // the server checks the weekday at each opening: in Madrid's last minute the test waits for the new day
        while (LocalTime.now(madrid).isAfter(LocalTime.of(23, 59))) Thread.sleep(1000);
        // DayOfWeek ordinal runs from 0 for Monday to 6 for Sunday and is used as the day's row on
        // the timetable screen.
        ZonedDateTime now = ZonedDateTime.now(madrid);
        int hour = now.getHour(), today = now.getDayOfWeek().ordinal();
        Activity list = open(parkingDetail(), R.id.btnRentals);
        Activity add = open(list, R.id.toolbar_add_button);
        type(add, R.id.txtEmail, "bea@example.com");
        tap(add, R.id.btnConfirm);
        Activity timetable = Host.follow(add);
        Activity day = editDay(timetable, today);
        // After the 24-hour switch is tapped, an interval is added that excludes now. Before 02:00
        // it is 22:00 to 23:59 (addInterval turns 23 into 23:59); otherwise it is 00:00 to 01:00.
        tap(day, R.id.switchAccess24h);
        addInterval(day, hour < 2 ? 22 : 0, hour < 2 ? 23 : 1);
        back(timetable, day);
        tap(timetable, R.id.btnSave);
        assertTrue(timetable.isFinishing());

        logIn("bea@example.com");
        // bea logs in and her open is refused with the out-of-hours message.
        assertEquals("You are outside your access hours for this parking lot.", openAsGuest());

        logIn("ana@example.com");
        list = open(parkingDetail(), R.id.btnRentals);
        // The edit dialog of bea's rental leads back to her timetable.
        editRental(list, 0).findViewById(R.id.dialog_fragment_edit_rental_viewEditTimetable).performClick();
        timetable = Host.follow(list);
        // The earlier interval is deleted, and one from the current hour to two hours later is
        // added, capped at 23 and so 23:59. For example, hour 22 gives 22:00 to 23:59, with now
        // inside it.
        day = editDay(timetable, today);
        ((RecyclerView) day.findViewById(R.id.recyclerView)).getLayoutManager().findViewByPosition(0).findViewById(R.id.cell_timetable_interval_btnDelete).performClick();
        settle();
        addInterval(day, hour, Math.min(hour + 2, 23));
        back(timetable, day);
        tap(timetable, R.id.btnSave);
        assertEquals("The timetable has been saved", dialogMessage());

        logIn("bea@example.com");
        // Inside the interval no dialog appears, so the message is null.
        assertNull(openAsGuest());
    }

    /** Opens the add screen from the owners list, types the email (or picks the first contact when null) and sends it; what the user is told. */
    static String addOwner(Activity list, String email) {
        // Each call opens a fresh add screen from the list.
        Activity add = open(list, R.id.toolbar_add_button);
        if (email == null) pick(add, open(add, R.id.btnContacts), 0);
        else type(add, R.id.txtEmail, email);
        tap(add, R.id.btnAdd);
        Activity done = Host.follow(add);
        // No next screen means the add was refused and its reason is in a dialog; otherwise the
        // success label is read and OK must close that screen.
        if (done == null) return dialogMessage();
        String shown = text(done, R.id.lblOwnerAdded);
        tap(done, R.id.btnOk);
        assertTrue(done.isFinishing());
        return shown;
    }

    /** Taps a row of a picker screen and hands its result back to the screen that asked. */
    static void pick(Activity asker, Activity picker, int row) {
        ((RecyclerView) picker.findViewById(R.id.recyclerView)).getLayoutManager().findViewByPosition(row).performClick();
        // The picker's own intent is passed as the request, so receiveResult can match it to the
        // request the asker made when it opened the picker.
        shadowOf(asker).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Taps a current rental's edit button; the edit dialog's view. */
    static View editRental(Activity list, int row) {
        ((RecyclerView) list.findViewById(R.id.recyclerViewCurrentRentals)).getLayoutManager().findViewByPosition(row).findViewById(R.id.cell_rental_btnEdit).performClick();
        settle();
        // The edit dialog is found by its fragment tag; its view holds the date, timetable,
        // confirm and delete controls.
        return ((DialogFragment) list.getFragmentManager().findFragmentByTag("EditRentalDialog")).getView();
    }

    /** Opens the date picker behind a date label, moves its day wheel by the given days and confirms. */
    static void pickDate(Activity activity, View label, int days) {
        label.performClick();
        settle();
        // The date dialog is a framework DialogFragment tagged "dialog"; its day wheel is moved
        // relative to the value shown, so a negative count goes back.
        Dialog dialog = ((DialogFragment) activity.getFragmentManager().findFragmentByTag("dialog")).getDialog();
        NumberPicker day = dialog.findViewById(R.id.daysPicker);
        day.setValue(day.getValue() + days);
        ((AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Taps a day of the week on the timetable screen and shows that day's screen. */
    static Activity editDay(Activity timetable, int position) {
        settle();
        RecyclerView days = timetable.findViewById(R.id.recyclerView);
        // Scrolling first makes sure the day's row is laid out before the tap; idling the main
        // looper for 50 ms lets that layout run.
        days.scrollToPosition(position);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        tapRow(days, position);
        Activity day = Host.follow(timetable);
        settle();
        return day;
    }

    /** Sets start and end in the day's add row with the time pickers and adds the interval. */
    static void addInterval(Activity day, int from, int to) {
        pickTime(day, R.id.cell_add_timeinterval_viewStarDate, from, 0);
        // An end hour of 23 becomes 23:59 so the interval reaches the end of the day; any other
        // end hour falls on the hour.
        pickTime(day, R.id.cell_add_timeinterval_viewEndDate, to, to == 23 ? 59 : 0);
        tap(day, R.id.cell_add_timeinterval_btnAddInterval);
    }

    /**
     * Taps the time label, sets the radial picker in the dialog tagged "Timepickerdialog" and
     * presses its OK button.
     */
    static void pickTime(Activity activity, int label, int hour, int minute) {
        tap(activity, label);
        View picker = ((DialogFragment) activity.getFragmentManager().findFragmentByTag("Timepickerdialog")).getView();
        ((RadialPickerLayout) picker.findViewById(R.id.time_picker)).setTime(new Timepoint(hour, minute));
        picker.findViewById(R.id.ok).performClick();
        settle();
    }

    /** Leaves the day's screen with back and hands its result to the timetable screen. */
    static void back(Activity timetable, Activity day) {
        // The back press must finish the day screen, and its result is then delivered to the
        // timetable by hand.
        day.onBackPressed();
        settle();
        assertTrue(day.isFinishing());
        shadowOf(timetable).receiveResult(day.getIntent(), shadowOf(day).getResultCode(), shadowOf(day).getResultIntent());
        settle();
    }

    /** Starts the app as the logged-in guest and holds the zone's open button on the home screen; the message shown, if any. */
    static String openAsGuest() {
        // A fresh launch starts the app as the user set by logIn.
        Activity home = Host.launch();
        settle();
        holdOpen(home);
        return dialogMessage();
    }

    static void logIn(String email) throws Exception {
        // Logs in with the shared test password and then refreshes Identity, so later screens act
        // as this user.
        new UserRepositoryImp().login(email, PASSWORD, "test-device", "Robolectric");
        Identity.refreshIdentity();
    }

    static long seconds(Rental rental) {
        // Length of a rental in whole seconds, from the millisecond difference; 25 hours gives
        // 90000.
        return (rental.getEndDate().getTime() - rental.getStartDate().getTime()) / 1000;
    }

    /** Brings an activity back to the front, as Android does when the one above it finishes. */
    static void resume(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        settle();
    }

    /** Launcher → drawer → My parkings → the first parking's detail screen. */
    static Activity parkingDetail() {
        Activity drawer = Host.launch();
        settle();
        menu(drawer, MenuOption.MYPARKINGS);
        // Each test owns one lot, so the first row of My parkings is that lot.
        tapRow(drawer.findViewById(R.id.list), 0);
        Activity detail = Host.follow(drawer);
        settle();
        return detail;
    }

    /** The phone's address book, with reading it allowed: one contact with an email, one without. */
    static void phoneContacts() {
        // READ_CONTACTS is granted and PhoneContacts is registered under the contacts authority,
        // so the app's contact queries reach it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
    }

    /**
     * A provider that only answers queries, with two fixed contacts.
     */
    public static class PhoneContacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The contacts URI returns ids and names. Any other URI is taken as an email lookup
            // whose first selection argument is the contact id.
            if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
                c.addRow(new Object[]{"1", "Cai Lee"});
                c.addRow(new Object[]{"2", "No Mail"});
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Email.DATA});
            // Only contact 1 has an email; for contact 2 the cursor is empty, as for a contact
            // without one.
            if ("1".equals(args[0])) c.addRow(new Object[]{"cai@example.com"});
            return c;
        }
        /**
         * Type lookups and writes are not used here: they return null or 0 and change nothing.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
