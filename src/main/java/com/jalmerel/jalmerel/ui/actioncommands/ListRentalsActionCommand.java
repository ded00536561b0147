/*
 * Opens ListRentalsActivity for a parking lot, handing over the whole parking lot view model in
 * the intent.
 */
package com.jalmerel.jalmerel.ui.actioncommands;

import android.app.Activity;
import android.content.Intent;

import com.jalmerel.jalmerel.ui.activities.rental.ListRentalsActivity;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingLotViewModel;

public class ListRentalsActionCommand implements ActionCommand{
    private Activity activity;
    private ParkingLotViewModel parkingLotViewModel;

    public ListRentalsActionCommand(Activity activity, ParkingLotViewModel parkingLotViewModel){
        this.activity = activity;
        this.parkingLotViewModel = parkingLotViewModel;
    }

    @Override
    public void execute() {
        Intent intent = new Intent(this.activity, ListRentalsActivity.class);
        // This key has an underscore before "viewmodel", while the owners-list and new-rental
        // commands use "param_parkinglotviewmodel", so the rentals screen must read exactly this
        // spelling.
        intent.putExtra("param_parkinglot_viewmodel", parkingLotViewModel);
        this.activity.startActivity(intent);
    }
}
