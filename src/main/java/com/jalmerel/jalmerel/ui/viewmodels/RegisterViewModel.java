/*
 * Holds the fields of a sign-up form and checks them in isValid, collecting one localized message
 * for each failed rule into the list that getErrorMessages returns. The list is cleared and
 * rebuilt on every isValid call, so it only reflects the field values as of the last validation.
 */
package com.jalmerel.jalmerel.ui.viewmodels;

import com.jalmerel.jalmerel.JalmeRelApp;
import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.entities.validators.Validator;

import java.util.ArrayList;
import java.util.List;

public class RegisterViewModel extends BaseValidableViewModel {

    private String email;
    private String password;
    private String name;
    private String lastname;
    private boolean news;
    private boolean conditions;
    private ArrayList<String> errorMessages = new ArrayList<>();
    private Validator validator = new Validator();

    public RegisterViewModel() {
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        // Only the email is trimmed, so leading or trailing spaces never reach validation; a null
        // argument throws here.
        this.email = email.trim();
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public boolean isNews() {
        return news;
    }

    public void setNews(boolean news) {
        this.news = news;
    }

    public boolean isConditions() {
        return conditions;
    }

    public void setConditions(boolean conditions) {
        this.conditions = conditions;
    }

    /**
     * Every check runs even after an earlier one fails, so several messages can pile up. Their
     * order (name, email, password, conditions) matters because ValidatorValidableModel shows only
     * the first. Last name and the news flag are not checked.
     */
    public Boolean isValid() {
        Boolean isValid = true;
        errorMessages.clear();

        if (validator.isStringEmpty(name)) {
            // Messages are looked up through JalmeRelApp's context at validation time, so that
            // context must be available whenever isValid runs.
            errorMessages.add(JalmeRelApp.getContext().getString(R.string.validate_name_empty));
            isValid = false;
        }

        if (validator.isStringEmpty(email)) {
            errorMessages.add(JalmeRelApp.getContext().getString(R.string.login_empty_mail));
            isValid = false;
        }

        if (!validator.isEmailValid(email)) {
            errorMessages.add(JalmeRelApp.getContext().getString(R.string.invalid_email));
            isValid = false;
        }

        if (validator.isStringEmpty(password)) {
            errorMessages.add(JalmeRelApp.getContext().getString(R.string.login_empty_password));
            isValid = false;
        }

        if (!validator.isPasswordValid(password)) {
            errorMessages.add(JalmeRelApp.getContext().getString(R.string.login_bad_password));
            isValid = false;
        }

        if (!validator.isChecked(conditions)) {
            errorMessages.add(JalmeRelApp.getContext().getString(R.string.error_conditions));
            isValid = false;
        }


        return isValid;
    }

    @Override
    public List<String> getErrorMessages() {
        return errorMessages;
    }

}
