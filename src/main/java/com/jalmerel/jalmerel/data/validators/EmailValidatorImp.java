/*
 * Null yields false; otherwise the whole string must match Android's Patterns.EMAIL_ADDRESS, since
 * matches() anchors both ends.
 */
package com.jalmerel.jalmerel.data.validators;

import android.util.Patterns;

public class EmailValidatorImp implements EmailValidator {

    @Override
    public Boolean isEmailValid(String email) {
        if (email != null) {
            return Patterns.EMAIL_ADDRESS.matcher(email).matches();
        }
        return false;
    }
}
