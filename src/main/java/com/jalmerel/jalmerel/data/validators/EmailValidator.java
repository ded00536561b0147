/*
 * Contract for checking whether an email string is well formed.
 */
package com.jalmerel.jalmerel.data.validators;

public interface EmailValidator {
    Boolean isEmailValid(String email);
}
