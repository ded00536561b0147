/*
 * Serializable parking model read by Gson, with the JSON key parkingLots mapped to allParkingLots.
 * Besides getters, it offers filtered views of its lots, each built as a new list in one pass over
 * allParkingLots using a ParkingLot permission check. It also holds a lazily cached Location.
 * equals and hashCode cover every field, including that derived location.
 */
package com.jalmerel.jalmerel.domain.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Parking implements Serializable {

    @SerializedName("id")
    Integer idd;
    String name;
    String address;
    String timeZone;
    String description;
    ArrayList<Beacon> beacons;
    Double latitude;
    Double longitude;
    Location location;
    Boolean can_edit;
    Boolean can_add;
    @SerializedName("parkingLots")
    ArrayList<ParkingLot> allParkingLots = new ArrayList<>();
    ArrayList<Media> medias = new ArrayList<>();

    public Integer getIdd() {
        return idd;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<Beacon> getBeacons() {
        return beacons;
    }

    public ArrayList<ParkingLot> getAllParkingLots() {
        return allParkingLots;
    }

    /**
     * Created from latitude and longitude on the first call and cached; location also takes part
     * in equals and hashCode, by its coordinates, whether or not it was read before.
     */
    public Location getLocation() {
        // Both latitude and longitude must be non-null here: Location takes primitives, and
        // unboxing null throws NullPointerException. equals and hashCode reach this path too.
        if (location == null) {
            location = new Location(latitude, longitude);
        }
        return location;
    }

    /**
     * Unboxes can_edit, so a null value throws NullPointerException; canAdd does the same with
     * can_add.
     */
    public boolean canEdit() {
        return can_edit;
    }
    public boolean canAdd(){
        return can_add;
    }

    public List<Media> getMedias() {
        return medias;
    }

    /**
     * Like the other filters, this keeps the order of allParkingLots and returns a fresh list on
     * each call, so a caller changing the result leaves the parking untouched.
     */
    public List<ParkingLot> getParkinglotsCanInvite() {
        ArrayList<ParkingLot> ret = new ArrayList<>();
        for (ParkingLot parkingLot : allParkingLots) {
            if (parkingLot.canRental()) {
                ret.add(parkingLot);
            }
        }
        return ret;
    }

    public List<ParkingLot> getParkinglotsCanShowLogs() {
        ArrayList<ParkingLot> ret = new ArrayList<>();
        for (ParkingLot parkingLot : allParkingLots) {
            if (parkingLot.canShowAccessLogs()) {
                ret.add(parkingLot);
            }
        }
        return ret;
    }

    public List<ParkingLot> getParkinglotsCanEdit() {
        ArrayList<ParkingLot> ret = new ArrayList<>();
        for (ParkingLot parkingLot : allParkingLots) {
            if (parkingLot.canEdit()) {
                ret.add(parkingLot);
            }
        }
        return ret;
    }

    public List<ParkingLot> getParkinglotsCanAddOwners() {
        ArrayList<ParkingLot> ret = new ArrayList<>();
        for (ParkingLot parkingLot : allParkingLots) {
            if (parkingLot.canEditCoOwners()) {
                ret.add(parkingLot);
            }
        }
        return ret;
    }

    /**
     * This is the only filter with two conditions: a lot needs the open permission and must also
     * be valid.
     */
    public List<ParkingLot> getParkinglotsCanOpen() {
        ArrayList<ParkingLot> ret = new ArrayList<>();
        for (ParkingLot parkingLot : allParkingLots) {
            if (parkingLot.hasCanOpenPermission() && parkingLot.isValid()) {
                ret.add(parkingLot);
            }
        }
        return ret;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Parking parking = (Parking) o;

        // Each nullable field counts as equal when both values are null or when equals holds.
        if (idd != null ? !idd.equals(parking.idd) : parking.idd != null) return false;
        if (name != null ? !name.equals(parking.name) : parking.name != null) return false;
        if (address != null ? !address.equals(parking.address) : parking.address != null)
            return false;
        if (timeZone != null ? !timeZone.equals(parking.timeZone) : parking.timeZone != null)
            return false;
        if (description != null ? !description.equals(parking.description) : parking.description != null)
            return false;
        if (beacons != null ? !beacons.equals(parking.beacons) : parking.beacons != null)
            return false;
        if (allParkingLots != null ? !allParkingLots.equals(parking.allParkingLots) : parking.allParkingLots != null)
            return false;
        if (latitude != null ? !latitude.equals(parking.latitude) : parking.latitude != null)
            return false;
        if (longitude != null ? !longitude.equals(parking.longitude) : parking.longitude != null)
            return false;
        // Calling getLocation on the other parking can create and cache its location as a side
        // effect.
        if (!getLocation().equals(parking.getLocation()))
            return false;
        if (can_edit != null ? !can_edit.equals(parking.can_edit) : parking.can_edit != null)
            return false;
        if (can_add != null ? !can_add.equals(parking.can_add) : parking.can_add != null)
            return false;
        return medias != null ? medias.equals(parking.medias) : parking.medias == null;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal parkings hash alike, and int overflow wraps
        // silently. For example, idd 5 and a null name give 31*5+0 = 155 after the first two
        // steps.
        int result = idd != null ? idd.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (timeZone != null ? timeZone.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (beacons != null ? beacons.hashCode() : 0);
        result = 31 * result + (allParkingLots != null ? allParkingLots.hashCode() : 0);
        result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
        result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
        result = 31 * result + getLocation().hashCode();
        result = 31 * result + (can_edit != null ? can_edit.hashCode() : 0);
        result = 31 * result + (can_add != null ? can_add.hashCode() : 0);
        result = 31 * result + (medias != null ? medias.hashCode() : 0);
        return result;
    }
}
