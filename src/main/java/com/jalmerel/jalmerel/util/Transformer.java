/*
 * Converts lists of domain entities into lists of UI view models, one output entry per input entry
 * in the same order, and also converts a domain location into an Android Location. Most methods
 * build each view model directly, but the access and help conversions go through their factories,
 * so those lists can hold nulls wherever a factory returns null. Each list method builds a new
 * ArrayList and throws NullPointerException when given a null list.
 */
package com.jalmerel.jalmerel.util;

import android.location.Location;

import com.jalmerel.jalmerel.domain.entities.Access;
import com.jalmerel.jalmerel.domain.entities.BeaconWithParking;
import com.jalmerel.jalmerel.domain.entities.Contact;
import com.jalmerel.jalmerel.domain.entities.HelpItem;
import com.jalmerel.jalmerel.domain.entities.Parking;
import com.jalmerel.jalmerel.domain.entities.Rental;
import com.jalmerel.jalmerel.domain.entities.UserSimplified;
import com.jalmerel.jalmerel.ui.viewmodels.BeaconWithParkingViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.ContactViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.ContactViewModelContactImp;
import com.jalmerel.jalmerel.ui.viewmodels.ContactViewModelUserSimplifiedImp;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.RentalViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.UserSimplifiedViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.access.AccessViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.access.AccessViewModelFactory;
import com.jalmerel.jalmerel.ui.viewmodels.help.HelpItemViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.help.HelpItemViewModelFactory;

import java.util.ArrayList;
import java.util.List;

public class Transformer {

    /**
     * Copies only latitude and longitude into a new android.location.Location; the provider name
     * is empty, and other fields such as altitude or time stay unset.
     */
    public static Location convertLocationToAndroiLocation(com.jalmerel.jalmerel.domain.entities.Location targetLocation){
        Location location = new Location("");
        location.setLatitude(targetLocation.getLatitude());
        location.setLongitude(targetLocation.getLongitude());
        return  location;
    }
    /**
     * Works like the one-argument overload but passes the current location to every
     * ParkingViewModel constructor.
     */
    public static List<ParkingViewModel> convertToParkingViewModels(List<Parking> parkings, com.jalmerel.jalmerel.domain.entities.Location currentLocation){

        List<ParkingViewModel> parkingMobileAppViewModels = new ArrayList<>();

        for (Parking p : parkings){

            ParkingViewModel parkingViewModel = new ParkingViewModel(p,currentLocation);
            parkingMobileAppViewModels.add(parkingViewModel);
        }
        return parkingMobileAppViewModels;
    }
    /**
     * Builds the view models without a reference location.
     */
    public static List<ParkingViewModel> convertToParkingViewModels(List<Parking> parkings){

        List<ParkingViewModel> parkingMobileAppViewModels = new ArrayList<>();

        for (Parking p : parkings){

            ParkingViewModel parkingViewModel = new ParkingViewModel(p);
            parkingMobileAppViewModels.add(parkingViewModel);
        }
        return parkingMobileAppViewModels;
    }
    /**
     * Wraps each Contact in the Contact-based ContactViewModel implementation, so the result has
     * the same list type as the user-based conversion below.
     */
    public static List<ContactViewModel> convertToContactContactViewModels(List<Contact> contacts){

        List<ContactViewModel> contactContactViewModels = new ArrayList<>();

        for (Contact c: contacts){

            ContactViewModelContactImp parkingViewModel = new ContactViewModelContactImp(c);
            contactContactViewModels.add(parkingViewModel);
        }
        return contactContactViewModels;
    }

    /**
     * Produces the same ContactViewModel interface from UserSimplified entities, so contacts and
     * users can be shown through one type.
     */
    public static List<ContactViewModel> convertToContactUserSimplifiedViewModels(List<UserSimplified> userSimplifieds){

        List<ContactViewModel> contactContactViewModels = new ArrayList<>();

        for (UserSimplified c: userSimplifieds){

            ContactViewModelUserSimplifiedImp parkingViewModel = new ContactViewModelUserSimplifiedImp(c);
            contactContactViewModels.add(parkingViewModel);
        }
        return contactContactViewModels;
    }

    /**
     * Unlike the method above, this returns concrete UserSimplifiedViewModel objects rather than
     * ContactViewModel.
     */
    public static List<UserSimplifiedViewModel> convertToUserSimplifiedViewModels(List<UserSimplified> userSimplifieds){

        List<UserSimplifiedViewModel> contactContactViewModels = new ArrayList<>();

        for (UserSimplified c: userSimplifieds){

            UserSimplifiedViewModel userSimplifiedViewModel = new UserSimplifiedViewModel(c);
            contactContactViewModels.add(userSimplifiedViewModel);
        }
        return contactContactViewModels;
    }

    /**
     * Builds one RentalViewModel per rental; an empty input gives an empty list.
     */
    public static List<RentalViewModel> convertToRentalViewModels(List<Rental> rentals){

        List<RentalViewModel> rentalViewModels = new ArrayList<>();

        for (Rental r: rentals){

            RentalViewModel rentalViewModel = new RentalViewModel(r);
            rentalViewModels.add(rentalViewModel);
        }
        return rentalViewModels;
    }
    /**
     * The same type is applied to every access, so one list never mixes user-titled and
     * parking-titled entries; a null type makes the factory throw NullPointerException.
     */
    public static List<AccessViewModel> convertToAccessViewModels(AccessViewModelFactory.Type type, List<Access> accesses){

        List<AccessViewModel> accessViewModels = new ArrayList<>();

        for (Access r: accesses){

            AccessViewModel accessViewModel = AccessViewModelFactory.build(type,r);
            accessViewModels.add(accessViewModel);
        }
        return accessViewModels;
    }

    /**
     * Builds one BeaconWithParkingViewModel per beacon entry, in input order.
     */
    public static List<BeaconWithParkingViewModel> convertToBeaconWithParkingViewModels(List<BeaconWithParking> beaconWithParkings){

        List<BeaconWithParkingViewModel> beaconWithParkingViewModels = new ArrayList<>();

        for (BeaconWithParking b: beaconWithParkings){
            BeaconWithParkingViewModel beaconWithParkingViewModel = new BeaconWithParkingViewModel(b);
            beaconWithParkingViewModels.add(beaconWithParkingViewModel);
        }
        return beaconWithParkingViewModels;
    }
    /**
     * HelpItemMenuViewModel calls this for its children, so a menu tree is converted one level per
     * call; items that are neither menu nor content become null entries.
     */
    public static List<HelpItemViewModel> convertToHelpItemViewModels(List<HelpItem> beaconWithParkings){

        List<HelpItemViewModel>  helpItemViewModels= new ArrayList<>();

        for (HelpItem b: beaconWithParkings){
            HelpItemViewModel helpItemViewModel = HelpItemViewModelFactory.build(b);
            helpItemViewModels.add(helpItemViewModel);
        }
        return helpItemViewModels;
    }

}
