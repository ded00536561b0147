/*
 * Nothing is read from the view model until execute, which puts it into the intent for
 * NewRentalActivity.
 */
package com.jalmerel.jalmerel.ui.actioncommands;

import android.app.Activity;
import android.content.Intent;

import com.jalmerel.jalmerel.ui.activities.rental.NewRentalActivity;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingLotViewModel;

/**
 * Performs transition to NewRentalActivity.
 */
public class NewRentalActionCommand implements ActionCommand {
    Activity activity;
    ParkingLotViewModel parkingLotViewModel;

    public NewRentalActionCommand(Activity activity, ParkingLotViewModel parkingLotViewModel){
        this.activity = activity;
        this.parkingLotViewModel = parkingLotViewModel;
    }

    @Override
    public void execute() {
        Intent intent = new Intent(this.activity, NewRentalActivity.class);
        // This is the same key ListParkingLotOwnersActionCommand uses, and the new rental screen
        // must read this exact string.
        intent.putExtra("param_parkinglotviewmodel", this.parkingLotViewModel);
        this.activity.startActivity(intent);
    }
}
