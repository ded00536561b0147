/*
 * Holds the email for a password-recovery request and checks it, leaving one localized message per
 * failed rule in a list read through getErrorMessages.
 */
package com.jalmerel.jalmerel.ui.viewmodels;

import com.jalmerel.jalmerel.JalmeRelApp;
import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.entities.validators.Validator;

import java.util.ArrayList;
import java.util.List;

public class RecoverPasswordViewModel implements ValidableModel{

    private Validator validator;
    private ArrayList<String> errorMessages;
    private String email;

    public RecoverPasswordViewModel(){
        this.errorMessages = new ArrayList<>();
        this.validator = new Validator();
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        // Stored as given, without trimming, unlike the login form's setter.
        this.email = email;
    }

    @Override
    public Boolean isValid() {
        Boolean success=true;
        // Cleared first so messages from earlier calls do not remain; both checks always run, so
        // one email can add two messages.
        this.errorMessages.clear();
        if (this.validator.isStringEmpty(this.email)) {
            this.errorMessages.add(JalmeRelApp.getContext().getString(R.string.login_empty_mail));
            success=false;
        }
        if (!validator.isEmailValid(this.email) ) {
            this.errorMessages.add(JalmeRelApp.getContext().getString(R.string.invalid_email));
            success=false;
        }
        return success;
    }

    @Override
    public List<String> getErrorMessages() {
        return this.errorMessages;
    }
}
