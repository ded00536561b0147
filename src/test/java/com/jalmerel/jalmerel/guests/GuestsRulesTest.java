/*
 * Checks the rules under the owner and guest screens, mostly through view models and interactors
 * rather than by tapping. Form tests build view models directly and read their validity and error
 * lists. Rental and timetable tests create data on the server through RentalRepositoryImp under a
 * signed-in owner and read it back through interactors or repositories. Interactor callbacks only
 * fill local lists or arrays, and the asserts read them after settle().
 */
package com.jalmerel.jalmerel.guests;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.jalmerel.jalmerel.AppTestCase;
import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.entities.Contact;
import com.jalmerel.jalmerel.domain.entities.DayOfWeek;
import com.jalmerel.jalmerel.domain.entities.Rental;
import com.jalmerel.jalmerel.domain.entities.Time;
import com.jalmerel.jalmerel.domain.entities.TimeTableInterval;
import com.jalmerel.jalmerel.domain.errors.InteractorError;
import com.jalmerel.jalmerel.domain.interactors.FilterContactsInteractor;
import com.jalmerel.jalmerel.domain.interactors.FilterContactsUseCase;
import com.jalmerel.jalmerel.domain.interactors.GetCurrentRentalsInteractor;
import com.jalmerel.jalmerel.domain.interactors.GetCurrentRentalsUseCase;
import com.jalmerel.jalmerel.domain.interactors.GetPastRentalsInteractor;
import com.jalmerel.jalmerel.domain.interactors.GetPastRentalsUseCase;
import com.jalmerel.jalmerel.domain.interactors.NewRentalInteractor;
import com.jalmerel.jalmerel.domain.interactors.NewRentalUseCase;
import com.jalmerel.jalmerel.presenter.modules.rental.viewmodels.DayTimetableViewModel;
import com.jalmerel.jalmerel.presenter.modules.rental.viewmodels.EditDayTimetableViewModel;
import com.jalmerel.jalmerel.presenter.modules.rental.viewmodels.EditTimetableViewModel;
import com.jalmerel.jalmerel.repository.RentalRepositoryImp;
import com.jalmerel.jalmerel.ui.activities.rental.EditDayTimetableActivity;
import com.jalmerel.jalmerel.ui.viewmodels.EditRentalViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.NewOwnerViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.NewRentalViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.RentalViewModel;
import com.jalmerel.stubs.host.Host;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The rules the owner and guest jobs rest on: form validation, the current/past split, timetable intervals and their trip to the server. */
public class GuestsRulesTest extends AppTestCase {
    /**
     * Milliseconds, to match System.currentTimeMillis() and Date: HOUR is 3,600,000 and DAY is 24
     * × 3,600,000 = 86,400,000.
     */
    static final long HOUR = 3600_000L, DAY = 24 * HOUR;

    @Test
    public void formsRefuseBadEmailsAndOutDatesBeforeNowOrBeforeTheInDate() {
        NewOwnerViewModel owner = new NewOwnerViewModel();
        // A blank email gets both messages, so checks add to the error list instead of stopping at
        // the first failure.
        owner.setEmail("  ");
        assertFalse(owner.isValid());
        assertEquals(asList("Type an email address", "The email address is not valid"), owner.getErrorMessages());
        // Not blank but malformed, so only the second message is left.
        owner.setEmail("bea@");
        assertFalse(owner.isValid());
        assertEquals(asList("The email address is not valid"), owner.getErrorMessages());
        // Surrounding spaces are not an error; getEmail hands back the trimmed address.
        owner.setEmail(" bea@example.com ");
        assertTrue(owner.isValid());
        assertEquals("bea@example.com", owner.getEmail());

        NewRentalViewModel rental = new NewRentalViewModel();
        rental.setEmail("bea@example.com");
        assertTrue(rental.isValid()); // now until an hour later
        long now = System.currentTimeMillis();
        // With the entry a day ahead and the exit an hour ago, both date rules fail. Their
        // messages come in the order asserted below.
        rental.setInDate(new Date(now + DAY));
        rental.setOutDate(new Date(now - HOUR));
        assertFalse(rental.isValid());
        assertEquals(asList("The exit date must be later than now", "The exit date must be later than the entry date"), rental.getErrorMessages());
        rental.setOutDate(new Date(now + DAY));
        assertTrue(rental.isValid()); // in and out alike pass
        rental.setOutDate(new Date(now - HOUR));
        // A permanent rental passes with the same past exit date, so the exit-date checks are
        // skipped when permanent.
        rental.setIsPermanent(true);
        assertTrue(rental.isValid());

        // The JSON has unquoted keys and single quotes, which Gson's fromJson reads. Timestamps
        // are epoch seconds (now / 1000), unlike the milliseconds used for Date.
        Rental held = new Gson().fromJson("{id:7,email:'bea@example.com',start_timestamp:" + now / 1000 + ",end_timestamp:" + (now + DAY) / 1000 + ",permanent:false}", Rental.class);
        EditRentalViewModel edit = new EditRentalViewModel(new RentalViewModel(held), 3);
        assertTrue(edit.isValid());
        // The stored exit is now + DAY, which now lies before the new entry at now + 2 × DAY, so
        // only the ordering rule fails.
        edit.setInDate(new Date(now + 2 * DAY));
        assertFalse(edit.isValid());
        assertEquals(asList("The exit date must be later than the entry date"), edit.getErrorMessages());
        edit.setIsPermanent(true);
        assertTrue(edit.isValid());
    }

    @Test
    public void rentalsSplitIntoCurrentAndPastAndAFourthActiveOneHitsTheSlotLimit() throws Exception {
        signIn("ana@example.com");
        int lot = ownLot("JR-RADIO-0001").getIdd();
        String token = token();
        // Rentals on the server take epoch seconds, so now is divided by 1000 here.
        long now = System.currentTimeMillis() / 1000;
        RentalRepositoryImp rentals = new RentalRepositoryImp();
        // Three rentals: one ended five seconds ago, one starts in an hour, and one is permanent
        // from now (null end).
        rentals.newRental(lot, "past@example.com", now - 7200, now - 5, token);
        rentals.newRental(lot, "later@example.com", now + 3600, now + 7200, token);
        rentals.newRental(lot, "always@example.com", now, null, token);
        List<String> current = new ArrayList<>(), past = new ArrayList<>();
        // The callbacks only collect emails; a failure reports the error kind's name.
        new GetCurrentRentalsInteractor().execute(lot, new GetCurrentRentalsUseCase.Callback() {
            @Override public void getCurrentRentalsOk(List<Rental> list) { for (Rental r : list) current.add(r.getRentalEmail()); }
            @Override public void getCurrentRentalsError(InteractorError error) { fail(error.getKind().name()); }
        });
        new GetPastRentalsInteractor().execute(lot, new GetPastRentalsUseCase.Callback() {
            @Override public void getPastRentalsOk(List<Rental> list) { for (Rental r : list) past.add(r.getRentalEmail()); }
            @Override public void getPastRentalsError(InteractorError error) { fail(error.getKind().name()); }
        });
        settle();
        // A rental that has not started yet still counts as current. Both lists keep creation
        // order.
        assertEquals(asList("later@example.com", "always@example.com"), current);
        assertEquals(asList("past@example.com"), past);

        // This third active rental, with the future one and the permanent one, makes three. The
        // ended rental is not counted.
        rentals.newRental(lot, "third@example.com", now, now + 60, token);
        // A one-element array lets the anonymous callback hand the error out of its closure.
        InteractorError[] refused = new InteractorError[1];
        // The interactor takes Dates in milliseconds, unlike the repository's seconds.
        new NewRentalInteractor().execute("fourth@example.com", new Date(), new Date(System.currentTimeMillis() + HOUR), false, lot, new NewRentalUseCase.Callback() {
            @Override public void newRentalOk(Rental r) { fail("a fourth active rental was accepted"); }
            @Override public void newParkingError(InteractorError e) { refused[0] = e; }
        });
        settle();
        assertEquals(InteractorError.Kind.SLOT_LIMIT_REACHED, refused[0].getKind());
    }

    @Test
    public void dayIntervalsMustBeOrderedAndADayWithoutAccessSendsNone() {
        Context context = RuntimeEnvironment.getApplication();
        // Built with access off and no intervals. A day without access has nothing to check, so no
        // error message is returned.
        EditDayTimetableViewModel day = new EditDayTimetableViewModel(context, false, new ArrayList<>());
        assertFalse(day.isAccessGranted());
        assertNull(day.getErrorMessageForCurrentState());
        // Granting access switches 24h access on by default.
        day.updateAccessGranted(true);
        assertTrue(day.is24hAccessGranted());
        // Turning 24h off without any interval leaves the day invalid until one is added or access
        // is removed.
        day.updateGrant24hAccess(false);
        assertEquals("Add at least one time interval, or remove access for this day", day.getErrorMessageForCurrentState());
        assertEquals("Set the start time", day.getErrorMessageFromTimeIntervalToAdd(null, t(9, 0)));
        assertEquals("Set the end time", day.getErrorMessageFromTimeIntervalToAdd(t(9, 0), null));
        // Equal start and end times are refused, so an interval must have a positive length.
        assertEquals("The start time must be earlier than the end time", day.getErrorMessageFromTimeIntervalToAdd(t(9, 0), t(9, 0)));
        assertTrue(day.addInterval(t(8, 0), t(12, 0)));
        // Starting exactly at the previous end (12:00) is refused. The next interval must start
        // strictly later, so 12:01 is accepted below.
        assertEquals("The interval must start after the end of the previous one", day.getErrorMessageFromTimeIntervalToAdd(t(12, 0), t(13, 0)));
        assertTrue(day.addInterval(t(12, 1), t(13, 0)));
        assertNull(day.getErrorMessageForCurrentState());
        // Switching 24h back on drops the intervals from what would be sent.
        day.updateGrant24hAccess(true);
        assertTrue(day.getIntervalEntities().isEmpty());

        // The screen opens for Monday with 24h off and one 08:00–12:00 interval. Tapping the
        // access switch turns access off, and going back returns the result.
        Activity screen = Host.start(new Intent(context, EditDayTimetableActivity.class)
                .putExtra(EditDayTimetableActivity.PARAM_DAY_OF_WEEK, DayOfWeek.MONDAY)
                .putExtra(EditDayTimetableActivity.PARAM_ACCESS_GRANTED_24H, false)
                .putExtra(EditDayTimetableActivity.PARAM_LIST_TIMEINTERVALS, new ArrayList<>(asList(new TimeTableInterval(t(8, 0), t(12, 0))))));
        screen.findViewById(R.id.switchAccessGranted).performClick();
        screen.onBackPressed();
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The default is true, so a false here must come from the result extra.
        assertFalse(result.getBooleanExtra(EditDayTimetableActivity.RESULT_PARAM_ACCESS_GRANTED_24H, true));
        // Removing access clears the day's interval that was passed in.
        assertTrue(((List<?>) result.getSerializableExtra(EditDayTimetableActivity.RESULT_PARAM_LIST_TIMEINTERVALS)).isEmpty());
    }

    @Test
    public void aTimetableGoesToTheServerAndComesBackDayByDay() throws Exception {
        signIn("ana@example.com");
        int lot = ownLot("JR-RADIO-0001").getIdd();
        String token = token();
        RentalRepositoryImp rentals = new RentalRepositoryImp();
        // A new permanent rental starts with 24h access on every day.
        Rental rental = rentals.newRental(lot, "bea@example.com", System.currentTimeMillis() / 1000, null, token);
        assertTrue(rental.getTimeTableDetail().is24hEveryDay());

        EditTimetableViewModel week = new EditTimetableViewModel(rental.getTimeTableDetail());
        // Monday loses access; Tuesday gets two intervals and no 24h access.
        week.updateDayAccessData(DayOfWeek.MONDAY, false, new ArrayList<>());
        week.updateDayAccessData(DayOfWeek.TUESDAY, false, asList(new TimeTableInterval(t(8, 0), t(12, 0)), new TimeTableInterval(t(16, 30), t(20, 0))));
        rentals.updateRentalTimetable(token, rental.getIdd(), week.getCurrentState());

        // The rental is read back from the server before the week is rebuilt, so this checks the
        // saved state. Index 0 is Monday.
        List<DayTimetableViewModel> days = new EditTimetableViewModel(rentals.getRental(token, rental.getIdd()).getTimeTableDetail()).getDaysTimetable();
        assertEquals("No access", days.get(0).getFullAccessDescription());
        assertEquals("08:00 - 12:00 | 16:30 - 20:00", days.get(1).getFullAccessDescription());
        // The five days that were not edited keep their 24h access.
        for (int i = 2; i < 7; i++) assertEquals("24h", days.get(i).getFullAccessDescription());
        assertEquals("Tuesday", days.get(1).getDayName());
    }

    @Test
    public void contactsAreFilteredByNameOrEmailIgnoringCaseAndAccents() {
        List<String> found = new ArrayList<>();
        new FilterContactsInteractor().execute(new FilterContactsUseCase.Callback() {
            @Override public void getContacsFilteredOk(List<Contact> list) { for (Contact c : list) found.add(c.getEmail()); }
            @Override public void getContactsFilteredError(InteractorError error) { fail(); }
        }, asList(new Contact("José Núñez", "jn@example.com"), new Contact("Ann", "ANNE.JOSE@example.com"), new Contact("Bo", "bo@example.com")), "jose");
        settle();
        assertEquals(asList("jn@example.com", "ANNE.JOSE@example.com"), found);
    }

    /**
     * Seconds are always 0, so intervals here differ only in hours and minutes.
     */
    static Time t(int hour, int minute) {
        return new Time(hour, minute, 0);
    }
}
