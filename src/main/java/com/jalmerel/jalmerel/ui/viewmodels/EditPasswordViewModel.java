/*
 * Collects the three fields of a change-password form and validates them together. isValid runs
 * every check even after one fails, so the caller gets all error messages at once.
 */
package com.jalmerel.jalmerel.ui.viewmodels;

import com.jalmerel.jalmerel.JalmeRelApp;
import com.jalmerel.jalmerel.R;

/**
 * Form model for changing the password: the current password, a valid new one, and the new one
 * repeated.
 */
public class EditPasswordViewModel extends BaseValidableViewModel {

    private String currentPassword;
    private String newPassword;
    private String repeatNewPassword;

    public String getCurrentPassword() {
        return currentPassword;
    }

    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setRepeatNewPassword(String repeatNewPassword) {
        this.repeatNewPassword = repeatNewPassword;
    }

    @Override
    public Boolean isValid() {
        super.isValid();

        boolean result = true;

        if (validator.isStringEmpty(currentPassword)) {
            result = false;
            errorMessages.add(JalmeRelApp.getContext().getString(R.string.change_password_empty_current));
        }

        // The new password must pass the validator's password rule; the message reuses the login
        // screen's bad-password string.
        if (!validator.isPasswordValid(newPassword)) {
            result = false;
            errorMessages.add(JalmeRelApp.getContext().getString(R.string.login_bad_password));
        }

        // The null test keeps equals from being called on null; for example, a new password
        // "abc12345" with a repeat of "abc1234" adds the mismatch message.
        if (newPassword == null || !newPassword.equals(repeatNewPassword)) {
            result = false;
            errorMessages.add(JalmeRelApp.getContext().getString(R.string.change_password_repeat_missmatch));
        }

        return result;
    }
}
