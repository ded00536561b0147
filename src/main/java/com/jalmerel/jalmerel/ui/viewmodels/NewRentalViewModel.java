/*
 * Holds the form for a new rental: guest email, start and end dates, and a permanent flag. It
 * validates them through the inherited validator and message list; the date rules apply only to
 * rentals that are not permanent.
 */
package com.jalmerel.jalmerel.ui.viewmodels;

import com.jalmerel.jalmerel.JalmeRelApp;
import com.jalmerel.jalmerel.R;

import java.util.Calendar;
import java.util.Date;

public class NewRentalViewModel extends BaseValidableViewModel {

    private Date inDate;
    private Date outDate;
    private String email;
    private Boolean isPermanent;


    public NewRentalViewModel() {
        // Defaults to a one-hour rental starting now: created at 10:00, inDate is 10:00 and
        // outDate is 11:00.
        inDate =  new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(inDate);
        c.add(Calendar.HOUR, 1);
        isPermanent = false;
        outDate = c.getTime();
    }

    public Date getInDate() {
        return this.inDate;
    }

    public Date getOutDate() {
        return this.outDate;
    }

    public String getEmail() {
        return email;
    }

    public void setInDate(Date inDate) {
        this.inDate = inDate;
    }

    public void setOutDate(Date outDate) {
        this.outDate = outDate;
    }

    public void setEmail(String email) {
        // Trimmed on set; a null argument throws NullPointerException.
        this.email = email.trim();
    }

    public Boolean isPermanent() {
        return this.isPermanent;
    }

    /**
     * Must not be null, because isValid unboxes it.
     */
    public void setIsPermanent(Boolean permanent) {
        isPermanent = permanent;
    }

    @Override
    public Boolean isValid() {
        super.isValid();
        Boolean valid = true;
        if (this.validator.isStringEmpty(this.email)) {
            this.errorMessages.add(JalmeRelApp.getContext().getString(R.string.new_admin_email_empty));
            valid = false;
        }
        if (!this.validator.isEmailValid(this.email) ) {
            this.errorMessages.add(JalmeRelApp.getContext().getString(R.string.new_admin_email_invalid));
            valid = false;
        }
        // Permanent rentals skip both date rules. Otherwise, take inDate 10:00 and outDate 09:00:
        // if the call happens at 08:00, only the out-before-in message is added, and at 09:30 both
        // messages are added.
        if (!this.isPermanent) {
            // Compared with the time of the call, so the default end date fails this rule once
            // more than an hour has passed since construction.
            if (this.outDate.before(new Date())) {
                this.errorMessages.add(JalmeRelApp.getContext().getString(R.string.error_out_date_before_now));
                valid = false;
            }
            if (this.outDate.before(this.inDate)) {
                this.errorMessages.add(JalmeRelApp.getContext().getString(R.string.error_out_date_before_in_date));
                valid = false;
            }
        }
        return valid;
    }
}
