/*
 * Opens the parking edit screen, passing only the parking's numeric id rather than a view model.
 */
package com.jalmerel.jalmerel.ui.actioncommands;

import android.app.Activity;
import android.content.Intent;

import com.jalmerel.jalmerel.ui.activities.ParkingEditActivity;

public class EditParkingAcionCommand implements ActionCommand {

    int parkingId;
    Activity activity;

    public EditParkingAcionCommand(Activity activity, int parkingId) {
        this.parkingId = parkingId;
        this.activity = activity;
    }

    @Override
    public void execute() {

        Intent intent = new Intent(activity, ParkingEditActivity.class);
        // Sent as an int extra, so the edit screen must read it with an int getter under this key.
        intent.putExtra("param_parking_id", parkingId);
        activity.startActivity(intent);
    }
}
