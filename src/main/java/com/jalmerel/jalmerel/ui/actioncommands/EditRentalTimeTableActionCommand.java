/*
 * Opens the rental timetable editor with the rental id, a new-rental mode flag and the lot's view
 * model, using key constants declared on the target activity.
 */
package com.jalmerel.jalmerel.ui.actioncommands;

import android.app.Activity;
import android.content.Intent;

import com.jalmerel.jalmerel.ui.activities.rental.EditRentalTimetableActivity;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingLotViewModel;

public class EditRentalTimeTableActionCommand implements ActionCommand {

    private Activity activity;
    private Long rentalIdd;
    private boolean isForNewRentalProcess;
    private ParkingLotViewModel parkingLotViewModel;


    public EditRentalTimeTableActionCommand(Activity activity, Long rentalIdd, boolean isForNewRentalProcess, ParkingLotViewModel parkingLotViewModel) {
        this.activity = activity;
        this.rentalIdd = rentalIdd;
        this.isForNewRentalProcess = isForNewRentalProcess;
        this.parkingLotViewModel = parkingLotViewModel;
    }

    @Override
    public void execute() {

        Intent intent = new Intent(activity, EditRentalTimetableActivity.class);
        // Because the id is a boxed Long, the Serializable overload of putExtra is used, so a null
        // id can be sent and reads back as missing.
        intent.putExtra(EditRentalTimetableActivity.PARAM_RENTAL_ID, rentalIdd);
        intent.putExtra(EditRentalTimetableActivity.PARAM_MODE_NEW_RENTAL_PROCCESS, isForNewRentalProcess);
        intent.putExtra(EditRentalTimetableActivity.PARAM_PARKINGLOT_VIEWMODEL, parkingLotViewModel);
        activity.startActivity(intent);
    }
}
