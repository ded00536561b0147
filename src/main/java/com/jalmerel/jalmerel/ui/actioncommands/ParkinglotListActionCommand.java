/*
 * Opens ParkinglotListActivity for one parking, identified by an int id sent as an extra.
 */
package com.jalmerel.jalmerel.ui.actioncommands;

import android.app.Activity;
import android.content.Intent;

import com.jalmerel.jalmerel.ui.activities.ParkinglotListActivity;

public class ParkinglotListActionCommand implements ActionCommand {
    private Activity activity;
    private int parkingId;

    public ParkinglotListActionCommand(Activity activity, int parkingId){
        this.activity = activity;
        this.parkingId = parkingId;
    }

    @Override
    public void execute() {
        Intent intent = new Intent(this.activity, ParkinglotListActivity.class);
        // The value is stored as an int extra, so the list screen must read it as an int under
        // this same key.
        intent.putExtra("param_parking_id", this.parkingId);
        this.activity.startActivity(intent);
    }
}
