/*
 * Checks three rules behind the admin screens. The new-parking and new-zone forms report one
 * message per blank field and drop a message once its field is filled. My parkings leaves out a
 * parking where the user only holds a rental. Two Parking objects parsed from the same JSON stay
 * equal, and keep their set membership, after getLocation is read.
 */
package com.jalmerel.jalmerel.admin;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalmerel.jalmerel.AppTestCase;
import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.entities.Location;
import com.jalmerel.jalmerel.domain.entities.Parking;
import com.jalmerel.jalmerel.domain.entities.ParkingLot;
import com.jalmerel.jalmerel.repository.RentalRepositoryImp;
import com.jalmerel.jalmerel.ui.adapters.MenuOptionsAdapter.MenuOption;
import com.jalmerel.jalmerel.ui.viewmodels.NewParkingLotViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.NewParkingViewModel;
import com.jalmerel.stubs.host.Host;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The rules the admin jobs rest on. */
public class AdminRulesTest extends AppTestCase {

    @Test
    public void formsRefuseBlankFieldsWithEveryMessageAndForgetTheOldOnes() {
        // The form starts with every field empty, so isValid fails on all four, and
        // getErrorMessages lists them in this order: name, description, map location, address.
        NewParkingViewModel parking = new NewParkingViewModel(7);
        assertFalse(parking.isValid());
        assertEquals(Arrays.asList("Enter the parking's name.", "Enter the parking's description.",
                "Locate the parking on the map.", "Enter the parking's address."), parking.getErrorMessages());
        // A name of only spaces still counts as blank, so once the other three fields are set the
        // list must shrink to the name message alone, showing that earlier messages are dropped on
        // each check.
        parking.setName("  ");
        parking.setDescription("Our garage");
        parking.setAddress("Calle Mayor 1");
        parking.setLocation(new Location(40.4, -3.7));
        assertFalse(parking.isValid());
        assertEquals(Collections.singletonList("Enter the parking's name."), parking.getErrorMessages());
        // With a real name the same object passes and its message list is empty rather than
        // keeping the previous result.
        parking.setName("Garage");
        assertTrue(parking.isValid());
        assertTrue(parking.getErrorMessages().isEmpty());

        // Tabs and spaces count as blank here too; this form has no location or address, so only
        // two messages are expected.
        NewParkingLotViewModel zone = new NewParkingLotViewModel();
        zone.setName(" ");
        zone.setDescription("\t");
        assertFalse(zone.isValid());
        assertEquals(Arrays.asList("Enter the zone's name.", "Enter the zone's description."), zone.getErrorMessages());
    }

    @Test
    public void myParkingsLeavesOutParkingsWhereIAmOnlyAGuest() throws Exception {
        // Ana owns the lot and gives Bob a rental that began a minute ago with no end (null), so
        // Bob can use a parking he does not own.
        signIn("ana@example.com");
        ParkingLot lot = ownLot("JR-RADIO-0001");
        new RentalRepositoryImp().newRental(lot.getIdd(), "bob@example.com", System.currentTimeMillis() / 1000 - 60, null, token());
        signIn("bob@example.com");
        Activity drawer = Host.launch();
        settle();
        // Bob's home list shows the one lot he is a guest of, while My parkings must be empty and
        // show its empty view.
        assertEquals(1, ((RecyclerView) drawer.findViewById(R.id.list)).getAdapter().getItemCount());
        menu(drawer, MenuOption.MYPARKINGS);
        assertEquals(0, ((RecyclerView) drawer.findViewById(R.id.list)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.viewEmpty).getVisibility());
    }

    @Test
    public void aParkingStaysEqualAndFoundInASetOnceItsLocationIsRead() {
        // Two copies parsed separately from the same JSON, with the first put into a HashSet
        // before getLocation is read on either.
        String json = "{\"id\":7,\"name\":\"Garage\",\"latitude\":40.4,\"longitude\":-3.7}";
        Parking first = new Gson().fromJson(json, Parking.class);
        Parking second = new Gson().fromJson(json, Parking.class);
        Set<Parking> seen = new HashSet<>(Collections.singleton(first));
        first.getLocation();
        second.getLocation();
        // If reading the location changed anything used by hashCode or equals, the set lookup
        // would miss the first copy and the two copies would no longer be equal.
        assertTrue(seen.contains(first));
        assertEquals(first, second);
    }
}
