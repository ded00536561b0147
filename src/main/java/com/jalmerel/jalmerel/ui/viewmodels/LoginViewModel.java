/*
 * Holds the login form's email and password and checks them. Each failed rule adds a localized
 * message to a list, which the caller reads through getErrorMessages after calling isValid.
 */
package com.jalmerel.jalmerel.ui.viewmodels;

import com.jalmerel.jalmerel.JalmeRelApp;
import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.entities.validators.Validator;

import java.util.ArrayList;
import java.util.List;

public class LoginViewModel implements ValidableModel {

    private String email;
    private String password;
    private Validator validator;
    private ArrayList<String> errorMessages;

    public LoginViewModel() {
        this.errorMessages = new ArrayList<>();
        this.validator = new Validator();
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        // Trims surrounding spaces; a null argument throws NullPointerException.
        this.email = email.trim();
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        // Trimmed like the email, so the length check below sees the trimmed value; null throws
        // NullPointerException.
        this.password = password.trim();
    }

    @Override
    public Boolean isValid() {
        Boolean success=true;
        // Messages from the previous run are cleared, so the list only describes the latest call.
        this.errorMessages.clear();
        // Every check runs even after a failure, so one field can add more than one message.
        if (this.validator.isStringEmpty(this.email)) {
            this.errorMessages.add(JalmeRelApp.getContext().getString(R.string.login_empty_mail));
            success=false;
        }
        if (!this.validator.isEmailValid(this.email) ) {
            this.errorMessages.add(JalmeRelApp.getContext().getString(R.string.invalid_email));
            success=false;
        }

        if (this.validator.isStringEmpty(this.password)) {
            this.errorMessages.add(JalmeRelApp.getContext().getString(R.string.login_empty_password));
            success=false;
        }
        // The minimum length passed to the validator is 6, applied to the already trimmed
        // password.
        if (!this.validator.hasStringMinLength(this.password,6)) {
            this.errorMessages.add(JalmeRelApp.getContext().getString(R.string.login_min_length_password));
            success=false;
        }
        return success;
    }


    @Override
    public List<String> getErrorMessages() {
        return this.errorMessages;
    }
}
