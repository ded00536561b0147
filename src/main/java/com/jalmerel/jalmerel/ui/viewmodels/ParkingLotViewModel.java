/*
 * Presents one parking lot to the UI together with its parent ParkingViewModel. Name, description,
 * permissions, opening date and id come from the lot. Address, coordinates and parking name come
 * from the parent, and the image list combines the lot's media with the parent's. It also builds
 * display text for the owner and the weekly timetable from application strings.
 */
package com.jalmerel.jalmerel.ui.viewmodels;

import com.jalmerel.jalmerel.JalmeRelApp;
import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.entities.DayOfWeek;
import com.jalmerel.jalmerel.domain.entities.ParkingLot;
import com.jalmerel.jalmerel.domain.entities.TimeTable;
import com.jalmerel.jalmerel.domain.identity.Identity;
import com.jalmerel.jalmerel.presenter.modules.rental.viewmodels.DayTimetableViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.MediasViewModel.MediasViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.MediasViewModel.ParkingLotMediasViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ParkingLotViewModel implements Serializable {

    private ParkingLot parkingLot;
    /**
     * Parent parking view that supplies location, address and fallback images; it must be
     * non-null.
     */
    private ParkingViewModel parkingViewModel;
    private ParkingLotMediasViewModel mediasViewModel;
    private UserSimplifiedViewModel ownerViewModel;

    public ParkingLotViewModel(ParkingLot parkingLot, ParkingViewModel parkingViewModel) {
        this.parkingViewModel = parkingViewModel;
        this.parkingLot = parkingLot;
        // Media and owner wrappers are built once, at construction, from the lot.
        this.mediasViewModel = new ParkingLotMediasViewModel(parkingLot.getMedias());
        this.ownerViewModel = new UserSimplifiedViewModel(parkingLot.getOwner());
    }

    public String getName() {
        return this.parkingLot.getName();
    }


    public String getURLMainImage() {
        // Falls back to the parent's main image only when the lot has no media of its own.
        return (this.mediasViewModel.getMediaList().size()>0) ? this.mediasViewModel.getMainMediaURL() : this.getParentParking().getURLMainImage();
    }

    public List<MediaViewModel> getListMedias(){
        ArrayList<MediaViewModel> mediaList = new ArrayList<>();
        // The lot's own media come first, followed by the parent parking's media, in a new list on
        // each call.
        mediaList.addAll(this.mediasViewModel.getMediaList());
        mediaList.addAll(this.getParentParking().getListMedias());
        return mediaList;
    }

    public String getFullAddress() {
        return this.parkingViewModel.getFullAddress();
    }

    public String getParkingNameAndAddress() {
        return this.parkingViewModel.getName() + ", " + this.getFullAddress();
    }

    public String getParkingName() {
        return this.parkingViewModel.getName();
    }

    public double getLatitude() {
        return this.parkingViewModel.getLatitude();
    }

    public double getLongitude() {
        return this.parkingViewModel.getLongitude();
    }

    public String getDescription() {
        return this.parkingLot.getDescription();
    }



    public boolean canEdit(){
        return this.parkingLot.canEdit();
    }

    public boolean canRental() {
        return this.parkingLot.canRental();
    }

    public MediasViewModel getMediasViewModel(){
        return this.mediasViewModel;
    }

    public int getId() {
        return this.parkingLot.getIdd();
    }

    public ParkingViewModel getParentParking() {
        return this.parkingViewModel;
    }

    public boolean canIAskForShowPopUp() {
        // Pop-up is allowed only for users who cannot edit the lot.
        return !this.canEdit() ;
    }

    public boolean showOpenButton() {
        return this.parkingLot.canOpenNow();
    }

    public boolean showCommingSoonButton() {
        // Always the opposite of showOpenButton, so exactly one of the two buttons is shown.
        return !this.parkingLot.canOpenNow();
    }

    public Date getDateCanOpen() {
        return this.parkingLot.getOpenStartDate();
    }

    public String getOwnerFullName() {
        // Compares the signed-in identity's id with the owner's id; on a match, the localized word
        // for "you" replaces the owner's name.
        if (Identity.getIdentity().getIdd().intValue() == this.ownerViewModel.getId()) {
            return JalmeRelApp.getContext().getString(R.string.you);
        }
        return this.ownerViewModel.getFullName();
    }

    public String getTimetableDescription() {
        // Returns null when the lot has no timetable; a timetable open all day every day collapses
        // to a single string.
        if(this.parkingLot.getTimeTable()!=null) {
            if (this.parkingLot.getTimeTable().is24hEveryDay()) {
                return JalmeRelApp.getContext().getString(R.string.all_days_24h);
            } else {
                String timetableDescription = "";
                // Days are visited in DayOfWeek declaration order. Days with no access give an
                // empty string and add nothing, while every other day, the last included, is
                // followed by a blank line.
                for (DayOfWeek dayOfWeek : DayOfWeek.values()) {
                    String desription = this.getTimetableDescriptionForDay(dayOfWeek, this.parkingLot.getTimeTable());
                    timetableDescription += desription;
                    if (!desription.equals("")) {
                        timetableDescription += "\n\n";
                    }

                }
                return timetableDescription;
            }
        }
        return null;
    }

    private String getTimetableDescriptionForDay(DayOfWeek dayOfWeek, TimeTable timeTable) {
        DayTimetableViewModel dayTimetableViewModel = new DayTimetableViewModel(dayOfWeek, timeTable.getOpen24hForDayOfWeek(dayOfWeek), timeTable.getOpenIntervalsOnDayOfWeek(dayOfWeek));
        // Forbidden days produce an empty string so the caller can skip them.
        if (!dayTimetableViewModel.isAccessForbiden()) {
            // A middle dot, then the day name left-aligned in 13 columns, then the day's access
            // description. A name longer than 13 characters is not cut.
            return String.format("\u00b7 %-13s %s", dayTimetableViewModel.getDayName(), dayTimetableViewModel.getFullAccessDescription());
        }
        return "";
    }
}
