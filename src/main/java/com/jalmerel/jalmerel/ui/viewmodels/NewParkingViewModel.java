/*
 * Collects the fields of a new parking tied to a beacon id given at construction. It validates
 * them by adding one localized message per missing field to the inherited list.
 */
package com.jalmerel.jalmerel.ui.viewmodels;

import com.jalmerel.jalmerel.JalmeRelApp;
import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.entities.Location;

public class NewParkingViewModel extends BaseValidableViewModel{

    private String name;
    private String description;
    private Location location;
    private String address;
    /**
     * Fixed at construction; no setter exists.
     */
    private Integer idBeacon;

    public NewParkingViewModel(Integer idBeacon) {
        this.idBeacon = idBeacon;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        // Text fields here are stored as given, without trimming.
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getIdBeacon() {
        return idBeacon;
    }

    @Override
    public Boolean isValid() {
        super.isValid();
        // Every check runs even after a failure, so all missing fields are reported together.
        Boolean success=true;
        if (this.validator.isStringEmpty(this.name)) {
            this.errorMessages.add(JalmeRelApp.getContext().getString(R.string.new_parking_error_no_name));
            success=false;
        }
        if (this.validator.isStringEmpty(this.description)) {
            this.errorMessages.add(JalmeRelApp.getContext().getString(R.string.new_parking_error_no_description));
            success=false;
        }
        // A location counts as missing when the object or either coordinate is null. The object is
        // tested first, so the coordinate reads cannot throw. For example, a latitude with a null
        // longitude still adds the no-location message.
        if (this.location == null || this.location.getLatitude() == null || this.location.getLongitude() == null) {
            this.errorMessages.add(JalmeRelApp.getContext().getString(R.string.new_parking_error_no_location));
            success=false;
        }

        if (this.validator.isStringEmpty(this.address)) {
            this.errorMessages.add(JalmeRelApp.getContext().getString(R.string.new_parking_error_no_address));
            success=false;
        }

        return success;
    }

}
