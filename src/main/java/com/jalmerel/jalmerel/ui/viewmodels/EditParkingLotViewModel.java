package com.jalmerel.jalmerel.ui.viewmodels;

import com.jalmerel.jalmerel.JalmeRelApp;
import com.jalmerel.jalmerel.R;

/**
 * Form state for editing a parking lot, starting from the name and description of the given lot.
 */
public class EditParkingLotViewModel extends BaseValidableViewModel {

    private String name;
    private String description;

    public EditParkingLotViewModel(ParkingLotViewModel parkingLotViewModel) {
        this.name = parkingLotViewModel.getName();
        this.description = parkingLotViewModel.getDescription();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public Boolean isValid() {
        super.isValid();
        Boolean success = true;
        if (this.validator.isStringEmpty(this.name)) {
            this.errorMessages.add(JalmeRelApp.getContext().getString(R.string.new_parkinglot_error_no_name));
            success = false;
        }
        if (this.validator.isStringEmpty(this.description)) {
            this.errorMessages.add(JalmeRelApp.getContext().getString(R.string.new_parkinglot_error_no_description));
            success = false;
        }
        return success;
    }
}
