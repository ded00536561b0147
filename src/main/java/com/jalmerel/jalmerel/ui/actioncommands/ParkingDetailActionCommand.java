/*
 * Opens ParkingDetailActivity for one parking, sending the whole parking view model as an extra.
 */
package com.jalmerel.jalmerel.ui.actioncommands;

import android.app.Activity;
import android.content.Intent;

import com.jalmerel.jalmerel.ui.activities.ParkingDetailActivity;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingViewModel;

public class ParkingDetailActionCommand implements ActionCommand {
    private Activity activity;
    private ParkingViewModel parkingViewModel;

    public ParkingDetailActionCommand(Activity activity, ParkingViewModel parkingViewModel){
        this.activity = activity;
        this.parkingViewModel = parkingViewModel;
    }

    @Override
    public void execute()
    {
        Intent intent = new Intent(this.activity, ParkingDetailActivity.class);
        // The detail screen must read the parking back under this exact key.
        intent.putExtra("param_parking_viewmodel", this.parkingViewModel);
        this.activity.startActivity(intent);
    }
}
