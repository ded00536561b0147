/*
 * Editable copy of a rental's in date, out date and permanence, taken from a RentalViewModel when
 * it is built. The setters change only this copy, while id, title, email and timetable support are
 * read from the wrapped model. isValid checks dates only for rentals that are not permanent, and
 * it can report both date errors at once.
 */
package com.jalmerel.jalmerel.ui.viewmodels;

import com.jalmerel.jalmerel.JalmeRelApp;
import com.jalmerel.jalmerel.R;

import java.io.Serializable;
import java.util.Date;

public class EditRentalViewModel extends BaseValidableViewModel implements Serializable {
    private RentalViewModel rentalViewModel;
    private Date inDate;
    private Date outDate;
    /**
     * This is a boxed Boolean and is unboxed in isValid, so it must not be null there.
     */
    private Boolean isPermanent;
    private int parkingLotId;

    public EditRentalViewModel(RentalViewModel rentalViewModel, int parkingLotId) {
        this.rentalViewModel = rentalViewModel;
        this.inDate = rentalViewModel.getInDate();
        this.outDate = rentalViewModel.getOutDate();
        this.isPermanent = rentalViewModel.isPermanent();
        this.parkingLotId = parkingLotId;
    }

    public int getParkingLotId() {
        return parkingLotId;
    }

    public Long getRentalId() {
        return rentalViewModel.getId();
    }

    public String getTitleText() {
        return rentalViewModel.getTitleText();
    }

    public String getEmail() {
        return rentalViewModel.getEmail();
    }

    public Date getInDate() {
        return inDate;
    }

    public void setInDate(Date inDate) {
        this.inDate = inDate;
    }

    public Date getOutDate() {
        return outDate;
    }

    public void setOutDate(Date outDate) {
        this.outDate = outDate;
    }

    public Boolean isPermanent() {
        return isPermanent;
    }

    public void setIsPermanent(Boolean isPermanent) {
        this.isPermanent = isPermanent;
    }

    public boolean supportsTimeTable() {
        return rentalViewModel.supportsTimetable();
    }

    @Override
    public Boolean isValid() {
        super.isValid();

        boolean result = true;
        // Permanent rentals skip both checks, so the dates may then be null.
        if (!isPermanent) {
            // Compares with the current time on each call, so an out date of 10:00 fails at 11:00
            // even though it passed earlier.
            if (outDate.before(new Date())) {
                result = false;
                errorMessages.add(JalmeRelApp.getContext().getString(R.string.error_out_date_before_now));
            }

            // The test is strict: equal dates pass, and an out date one hour before the in date
            // fails.
            if (outDate.before(inDate)) {
                result = false;
                errorMessages.add(JalmeRelApp.getContext().getString(R.string.error_out_date_before_in_date));
            }
        }

        return result;
    }
}
