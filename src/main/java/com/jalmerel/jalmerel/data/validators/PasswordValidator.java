/*
 * Contract for deciding whether a password string is acceptable.
 */
package com.jalmerel.jalmerel.data.validators;

public interface PasswordValidator {
    Boolean isPasswordValid(String password);
}
