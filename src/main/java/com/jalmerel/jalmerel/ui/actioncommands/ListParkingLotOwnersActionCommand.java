/*
 * Opens ListOwnersActivity for one parking lot by passing its view model as an intent extra, and
 * each execute call starts a new screen.
 */
package com.jalmerel.jalmerel.ui.actioncommands;

import android.app.Activity;
import android.content.Intent;

import com.jalmerel.jalmerel.ui.activities.owners.ListOwnersActivity;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingLotViewModel;

public class ListParkingLotOwnersActionCommand implements ActionCommand {
    private Activity activity;
    private ParkingLotViewModel parkingLotViewModel;

    public ListParkingLotOwnersActionCommand(Activity activity, ParkingLotViewModel parkingLotViewModel){
        this.activity = activity;
        this.parkingLotViewModel = parkingLotViewModel;
    }

    @Override
    public void execute() {
        Intent intent = new Intent(this.activity, ListOwnersActivity.class);
        // The owners screen must read this exact key, which has no underscore before "viewmodel",
        // unlike the key ListRentalsActionCommand uses.
        intent.putExtra("param_parkinglotviewmodel", this.parkingLotViewModel);

        this.activity.startActivity(intent);
    }
}
