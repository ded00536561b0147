/*
 * Presents a possibly null UserSimplified; when it is null, name and email become localized
 * placeholder strings and the id becomes 0.
 */
package com.jalmerel.jalmerel.ui.viewmodels;

import com.jalmerel.jalmerel.JalmeRelApp;
import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.entities.UserSimplified;

import java.io.Serializable;

public class UserSimplifiedViewModel implements Serializable {

    private UserSimplified userSimplified;

    public UserSimplifiedViewModel(UserSimplified userSimplified) {
        this.userSimplified = userSimplified;
    }

    public String getFullName() {
        if (userSimplified != null) {
            // Name and last name are joined with one space; by Java string concatenation a null
            // part appears as the text "null".
            return userSimplified.getName() + " " + userSimplified.getLastname();
        } else {
            return JalmeRelApp.getContext().getString(R.string.user_deleted);
        }
    }

    public String getEmail() {
        if (userSimplified != null) {
            return userSimplified.getEmail();
        } else {
            return JalmeRelApp.getContext().getString(R.string.email_not_available);
        }
    }

    public int getId() {
        if (userSimplified != null) {
            return userSimplified.getIdd();
        }
        // Returns 0 when there is no user to read an id from.
        return 0;
    }
}
