/*
 * Opens the photo screen for a single parking lot, passing the lot's view model as an intent
 * extra.
 */
package com.jalmerel.jalmerel.ui.actioncommands;

import android.app.Activity;
import android.content.Intent;

import com.jalmerel.jalmerel.ui.activities.AddPhotoParkingLotActivity;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingLotViewModel;

public class AddPhotoParkingLotActionCommand implements ActionCommand {

    private Activity activity;
    private ParkingLotViewModel parkingLotViewModel;

    public AddPhotoParkingLotActionCommand(Activity activity, ParkingLotViewModel parkingLotViewModel) {
        this.activity = activity;
        this.parkingLotViewModel = parkingLotViewModel;
    }

    @Override
    public void execute() {
        Intent intent = new Intent(activity, AddPhotoParkingLotActivity.class);
        // Same key string as the access-list command; the lot-photo activity must read the view
        // model under exactly this name.
        intent.putExtra("param_parkinglot_viewmodel", parkingLotViewModel);
        activity.startActivity(intent);
    }
}
