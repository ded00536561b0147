/*
 * Opens the screen for adding an owner to a parking lot, handing over the lot's view model as an
 * intent extra.
 */
package com.jalmerel.jalmerel.ui.actioncommands;

import android.app.Activity;
import android.content.Intent;

import com.jalmerel.jalmerel.ui.activities.owners.AddParkingLotOwnerActivity;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingLotViewModel;

public class AddOwnerParkingLotActionCommand implements ActionCommand {

    private Activity activity;
    private ParkingLotViewModel parkingLotViewModel;

    public AddOwnerParkingLotActionCommand(Activity activity, ParkingLotViewModel parkingLotViewModel) {
        this.activity = activity;
        this.parkingLotViewModel = parkingLotViewModel;
    }

    @Override
    public void execute() {
        Intent intent = new Intent(activity, AddParkingLotOwnerActivity.class);
        // This key has no underscore before viewmodel, unlike the access-list and lot-photo
        // commands; the target screen must read this exact spelling.
        intent.putExtra("param_parkinglotviewmodel", parkingLotViewModel);
        activity.startActivity(intent);
    }
}
