/*
 * Opens the access-list screen for one parking lot, passing the lot's view model as an intent
 * extra that the screen must read back under the same key string.
 */
package com.jalmerel.jalmerel.ui.actioncommands;

import android.app.Activity;
import android.content.Intent;

import com.jalmerel.jalmerel.ui.activities.AccessListActivity;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingLotViewModel;

public class AccessListActionCommand implements ActionCommand {

    private Activity activity;
    private ParkingLotViewModel parkingLotViewModel;

    public AccessListActionCommand(Activity activity, ParkingLotViewModel parkingLotViewModel) {
        this.activity = activity;
        this.parkingLotViewModel = parkingLotViewModel;
    }

    @Override
    public void execute() {

        Intent intent = new Intent(activity, AccessListActivity.class);
        // Same key string as the lot-photo command, while the add-owner command spells its key
        // differently, so copy the exact string.
        intent.putExtra("param_parkinglot_viewmodel", parkingLotViewModel);
        activity.startActivity(intent);
    }
}
