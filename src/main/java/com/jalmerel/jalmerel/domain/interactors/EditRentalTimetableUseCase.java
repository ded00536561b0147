/*
 * Contract for replacing a rental's timetable; on success it returns the TimeTable the repository
 * sends back, and on failure an InteractorError.
 */
package com.jalmerel.jalmerel.domain.interactors;

import com.jalmerel.jalmerel.domain.entities.TimeTable;
import com.jalmerel.jalmerel.domain.errors.InteractorError;

public interface EditRentalTimetableUseCase {
    void execute(Long rentalId, TimeTable timeTable, Callback callback);

    public interface Callback {

        void editRentalTimetableOk(TimeTable newTimetable);

        void editRentalTimetableError(InteractorError error);
    }
}
