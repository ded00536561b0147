/*
 * Opens NewParkingLotActivity and passes along a parking view model as an intent extra.
 */
package com.jalmerel.jalmerel.ui.actioncommands;

import android.app.Activity;
import android.content.Intent;

import com.jalmerel.jalmerel.ui.activities.NewParkingLotActivity;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingViewModel;

public class NewParkingLotActionCommand implements ActionCommand {
    private Activity activity;
    private ParkingViewModel parkingViewModel;

    public NewParkingLotActionCommand(Activity activity, ParkingViewModel parkingViewModel){
        this.activity = activity;
        this.parkingViewModel = parkingViewModel;
    }

    @Override
    public void execute() {
        Intent intent = new Intent(this.activity, NewParkingLotActivity.class);
        // This is the same key ParkingDetailActionCommand uses, so both screens read the parking
        // under "param_parking_viewmodel".
        intent.putExtra("param_parking_viewmodel", this.parkingViewModel);
        this.activity.startActivity(intent);
    }
}
