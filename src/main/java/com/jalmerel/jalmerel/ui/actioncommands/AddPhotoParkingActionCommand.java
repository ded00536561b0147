/*
 * Opens the photo screen for a whole parking rather than a single lot, passing the parking's view
 * model as an intent extra.
 */
package com.jalmerel.jalmerel.ui.actioncommands;

import android.app.Activity;
import android.content.Intent;

import com.jalmerel.jalmerel.ui.activities.AddPhotoParkingActivity;
import com.jalmerel.jalmerel.ui.viewmodels.ParkingViewModel;

public class AddPhotoParkingActionCommand implements ActionCommand {

    private Activity activity;
    private ParkingViewModel parkingViewModel;

    public AddPhotoParkingActionCommand(Activity activity, ParkingViewModel parkingViewModel) {
        this.activity = activity;
        this.parkingViewModel = parkingViewModel;
    }

    @Override
    public void execute() {
        Intent intent = new Intent(activity, AddPhotoParkingActivity.class);
        // The receiving activity reads the parking view model under this exact key, so renaming it
        // here breaks that read.
        intent.putExtra("param_parkingviewmodel", parkingViewModel);
        activity.startActivity(intent);
    }
}
