/*
 * Groups simple input checks: blank text, minimum length, positive number, and email and password
 * checks. The last two are handed to EmailValidatorImp and PasswordValidatorImp, a new instance
 * per call.
 */
package com.jalmerel.jalmerel.domain.entities.validators;

import com.jalmerel.jalmerel.data.validators.EmailValidatorImp;
import com.jalmerel.jalmerel.data.validators.PasswordValidatorImp;

public class Validator {

    /**
     * Null counts as empty, and so does whitespace only: "  " trims to length 0, giving true.
     */
    public Boolean isStringEmpty(String value){
        if(value != null){
            return(value.trim().length() == 0);
        }else{
            return true;
        }
    }

    /**
     * maxLength acts as a minimum and null fails it. With 6, "abcde" gives false and "abcdef"
     * gives true.
     */
    public boolean hasStringMinLength(String value, int maxLength){
        return !(value == null || value.length() < maxLength);
    }

    /**
     * Null and zero both give false.
     */
    public Boolean isIntPositiveNumber(Integer value){
        return value != null && value > 0;
    }

    public Boolean isEmailValid(String value){
        return new EmailValidatorImp().isEmailValid(value);
    }

    public Boolean isPasswordValid(String value){
        return new PasswordValidatorImp().isPasswordValid(value);
    }

    public boolean isChecked(boolean isChecked) {
        return isChecked;
    }
}
