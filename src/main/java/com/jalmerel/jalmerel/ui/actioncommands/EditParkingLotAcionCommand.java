/*
 * Opens the lot edit screen, passing only the lot's numeric id rather than its view model.
 */
package com.jalmerel.jalmerel.ui.actioncommands;

import android.app.Activity;
import android.content.Intent;

import com.jalmerel.jalmerel.ui.activities.ParkingLotEditActivity;

public class EditParkingLotAcionCommand implements ActionCommand {

    int parkingLotId;
    Activity activity;

    public EditParkingLotAcionCommand(Activity activity, int parkingLotId) {
        this.parkingLotId = parkingLotId;
        this.activity = activity;
    }

    @Override
    public void execute() {

        Intent intent = new Intent(activity, ParkingLotEditActivity.class);
        // Passed as an int extra; the edit activity must read it as an int under this exact key or
        // it gets its default.
        intent.putExtra("param_parkinglot_id", parkingLotId);
        activity.startActivity(intent);
    }
}
