/*
 * Presents a parking to the UI. Name, address, coordinates, role, media and beacons come from the
 * wrapped Parking, while the distance text needs the user location given to the two-argument
 * constructor. Five permission-filtered lists of its lots are each converted on first request into
 * ParkingLotViewModels that point back to this object, and then cached.
 */
package com.jalmerel.jalmerel.ui.viewmodels;

import com.jalmerel.jalmerel.JalmeRelApp;
import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.entities.Beacon;
import com.jalmerel.jalmerel.domain.entities.Location;
import com.jalmerel.jalmerel.domain.entities.Parking;
import com.jalmerel.jalmerel.domain.entities.ParkingLot;
import com.jalmerel.jalmerel.ui.viewmodels.MediasViewModel.MediasViewModel;
import com.jalmerel.jalmerel.ui.viewmodels.MediasViewModel.ParkingMediasViewModel;
import com.jalmerel.jalmerel.util.Transformer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ParkingViewModel implements Serializable {

    private Parking parking;
    /**
     * Null when built with the one-argument constructor, which makes the distance null and the
     * text the no-location string.
     */
    private Location userLocation;
    private ParkingMediasViewModel mediasViewModel;
    /**
     * These five caches stay null until their accessor runs; after that, the same list is returned
     * even if the parking's lots change.
     */
    private List<ParkingLotViewModel> parkinglotsCanEdit;
    private List<ParkingLotViewModel> parkinglotsCanAddOwners;
    private List<ParkingLotViewModel> parkinglotsCanOpen;
    private List<ParkingLotViewModel> parkinglotsCanInvite;
    private List<ParkingLotViewModel> parkinglotsCanShowLogs;


    public ParkingViewModel(Parking parking, Location userLocation) {
        this.init(parking);
        this.userLocation = userLocation;
    }

    public ParkingViewModel(Parking parking) {
        this.init(parking);
    }

    private void init(Parking parking) {
        this.parking = parking;
        this.mediasViewModel = new ParkingMediasViewModel(parking.getMedias());
    }

    public String getName() {
        return this.parking.getName();
    }

    public String getDistanceText() {
        Float distance = this.getDistanceToUserLocation();
        if (distance != null) {
            // Distances are treated as metres, and values above 1000 are shown in kilometres,
            // truncated. So 2500 gives "2" with the kilometre abbreviation, exactly 1000 gives
            // "1000" with the metre abbreviation, and 999.7 gives "999".
            String unit = (distance > 1000) ? JalmeRelApp.getContext().getString(R.string.kilometer_abbreviation) : JalmeRelApp.getContext().getString(R.string.meter_abbreviation);
            int value = (int) ((distance > 1000)?distance/1000 : distance);
            return value +" "+unit;
        }
        return JalmeRelApp.getContext().getString(R.string.no_location);
    }

    public Float getDistanceToUserLocation() {
        if (this.userLocation != null) {
            // Both domain locations are converted by Transformer and measured with distanceTo; the
            // parking must have a location.
            return Transformer.convertLocationToAndroiLocation(this.parking.getLocation()).distanceTo(Transformer.convertLocationToAndroiLocation(this.userLocation));
        }
        return null;
    }

    public String getFullAddress() {
        return this.parking.getAddress();
    }

    public String getMyParkingsRoleName() {
        // Users who can edit see the admin label; everyone else sees the owner label.
        return this.canEdit() ? JalmeRelApp.getContext().getString(R.string.admin) : JalmeRelApp.getContext().getString(R.string.owner);
    }

    public double getLatitude() {
        return this.parking.getLocation().getLatitude();
    }

    public double getLongitude() {
        return this.parking.getLocation().getLongitude();
    }

    public boolean canEdit(){
        return this.parking.canEdit();
    }

    public boolean canAdd(){return this.parking.canAdd();}

    public List<MediaViewModel> getListMedias(){
        return this.mediasViewModel.getMediaList();
    }

    public MediasViewModel getMediasViewModel(){
        return this.mediasViewModel;
    }

    public String getDescription() {
        return this.parking.getDescription();
    }

    public String getURLMainImage() {
        // Unlike the lot version, there is no fallback when the parking has no media.
        return this.mediasViewModel.getMainMediaURL();
    }

    public int getId() {
        return this.parking.getIdd();
    }

    public List<Beacon> getBeacons() {
        return this.parking.getBeacons();
    }


    public List<ParkingLotViewModel> parkinglotsCanInvite() {
        if (this.parkinglotsCanInvite == null) {
            this.parkinglotsCanInvite = this.convertParkinglots(this.parking.getParkinglotsCanInvite());
        }
        return this.parkinglotsCanInvite;
    }

    public List<ParkingLotViewModel> parkinglotsCanShowLogs() {
        if (this.parkinglotsCanShowLogs == null) {
            this.parkinglotsCanShowLogs = this.convertParkinglots(this.parking.getParkinglotsCanShowLogs());
        }
        return this.parkinglotsCanShowLogs;
    }

    public List<ParkingLotViewModel> parkinglotsCanEdit() {
        if (this.parkinglotsCanEdit == null) {
            this.parkinglotsCanEdit = this.convertParkinglots(this.parking.getParkinglotsCanEdit());
        }
        return this.parkinglotsCanEdit;
    }

    public List<ParkingLotViewModel> parkinglotsCanAddOwners() {
        if (this.parkinglotsCanAddOwners == null) {
            this.parkinglotsCanAddOwners = this.convertParkinglots(this.parking.getParkinglotsCanAddOwners());
        }
        return this.parkinglotsCanAddOwners;
    }

    public List<ParkingLotViewModel> parkinglotsCanOpen() {
        if (this.parkinglotsCanOpen == null) {
            this.parkinglotsCanOpen = this.convertParkinglots(this.parking.getParkinglotsCanOpen());
        }
        return this.parkinglotsCanOpen;
    }

    private List<ParkingLotViewModel> convertParkinglots(List<ParkingLot> parkingLots) {
        ArrayList<ParkingLotViewModel> parkingLotViewModels = new ArrayList<>();
        // A null list from the parking would throw here, and an empty one gives an empty list.
        // Each lot gets this view as its parent, and a lot present in several filtered lists gets
        // a separate view model in each.
        for (ParkingLot parkingLot : parkingLots) {
            parkingLotViewModels.add(new ParkingLotViewModel(parkingLot, this));
        }
        return parkingLotViewModels;
    }
}
