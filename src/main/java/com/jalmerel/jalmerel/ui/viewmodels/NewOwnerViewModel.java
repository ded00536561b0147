/*
 * Holds and checks the email of a new owner, adding localized messages to the list inherited from
 * the base view model.
 */
package com.jalmerel.jalmerel.ui.viewmodels;

import com.jalmerel.jalmerel.JalmeRelApp;
import com.jalmerel.jalmerel.R;

public class NewOwnerViewModel extends BaseValidableViewModel {

    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        // Trimmed on set; a null argument throws NullPointerException.
        this.email = email.trim();
    }

    @Override
    public Boolean isValid() {
        // The base check runs first, but its return value is not used; only the two email checks
        // below decide the result.
        super.isValid();
        Boolean valid = true;
        if (this.validator.isStringEmpty(this.email)) {
            this.errorMessages.add(JalmeRelApp.getContext().getString(R.string.new_admin_email_empty));
            valid = false;
        }
        if (!this.validator.isEmailValid(this.email)) {
            this.errorMessages.add(JalmeRelApp.getContext().getString(R.string.new_admin_email_invalid));
            valid = false;
        }
        return valid;
    }
}
