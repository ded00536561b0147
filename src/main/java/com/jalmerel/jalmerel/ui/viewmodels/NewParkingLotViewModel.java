/*
 * Holds the name and description entered for a new parking lot and checks that neither is empty,
 * adding one localized message per missing field. EditParkingLotViewModel reuses this validation
 * with prefilled values.
 */
package com.jalmerel.jalmerel.ui.viewmodels;

import com.jalmerel.jalmerel.JalmeRelApp;
import com.jalmerel.jalmerel.R;

/**
 * Form state for a new parking lot. Fields are stored as given, and isValid reports every missing
 * field at once.
 */
public class NewParkingLotViewModel extends BaseValidableViewModel {

    private String name;
    private String description;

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
        // The base check's result is ignored; only the two field checks decide the returned value,
        // so an empty name alone gives false with one message.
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
