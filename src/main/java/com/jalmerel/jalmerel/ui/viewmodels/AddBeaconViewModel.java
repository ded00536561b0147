/*
 * Holds the beacon code the user entered and validates that it is not empty, adding a localized
 * error message when it is.
 */
package com.jalmerel.jalmerel.ui.viewmodels;

import com.jalmerel.jalmerel.JalmeRelApp;
import com.jalmerel.jalmerel.R;

public class AddBeaconViewModel extends BaseValidableViewModel {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public Boolean isValid() {
        // The super call clears the messages left from the previous run, and its false result is
        // ignored.
        super.isValid();
        boolean result = true;
        if (validator.isStringEmpty(code)) {
            result = false;
            errorMessages.add(JalmeRelApp.getContext().getString(R.string.error_empty_beacon_id));
        }

        return result;
    }
}
