/*
 * Adapts a Rental for display: it exposes the email, user name, id and dates, formats dates with
 * the shared day-and-hour format, and substitutes text when the renter has no linked user or the
 * rental has no end.
 */
package com.jalmerel.jalmerel.ui.viewmodels;

import com.jalmerel.jalmerel.JalmeRelApp;
import com.jalmerel.jalmerel.R;
import com.jalmerel.jalmerel.domain.entities.Rental;
import com.jalmerel.jalmerel.util.Formatters;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RentalViewModel implements Serializable {
    private Rental rental;

    public RentalViewModel(Rental rental) {
        this.rental = rental;
    }

    public String getEmail() {
        return rental.getRentalEmail();
    }

    public String getUserName() {
        // Without a linked user the name is an empty string rather than null.
        if (rental.getUser() == null) {
            return "";
        }
        return rental.getUser().getName() + " " + rental.getUser().getLastname();
    }

    public Date getInDate() {
        return rental.getStartDate();
    }

    public Date getOutDate() {
        return rental.getEndDate();
    }

    public String getTitleText() {
        // Prefers the user's full name and falls back to the rental email when no user is linked.
        if (rental.getUser() != null) {
            return getUserName();
        }
        return getEmail();
    }

    public String getDateInFormatted() {
        return getDateFormat().format(rental.getStartDate());
    }

    public String getDateOutFormatted() {
        // Permanent rentals show a localized "not set" text instead of formatting the end date.
        if (isPermanent()) {
            return JalmeRelApp.getContext().getString(R.string.not_set);
        }
        return getDateFormat().format(rental.getEndDate());
    }

    public Boolean isPermanent() {
        return rental.isPermanent();
    }

    private SimpleDateFormat getDateFormat() {
        return Formatters.getDayTextWithHourDateFormat();
    }

    public boolean showWarningUserNotFound() {
        return rental.getUser() == null;
    }

    public Long getId() {
        return rental.getIdd();
    }

    public boolean supportsTimetable() {
        return rental.supportsTimeTable();
    }

}
