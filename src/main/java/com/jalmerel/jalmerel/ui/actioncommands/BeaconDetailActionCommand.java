/*
 * Opens the beacon detail screen with the beacon view model as an intent extra. It accepts any
 * BeaconViewModel, including the beacon-with-parking form sent by the configuration command.
 */
package com.jalmerel.jalmerel.ui.actioncommands;

import android.app.Activity;
import android.content.Intent;

import com.jalmerel.jalmerel.ui.activities.BeaconDetailActivity;
import com.jalmerel.jalmerel.ui.viewmodels.BeaconViewModel;

public class BeaconDetailActionCommand implements ActionCommand {

    private Activity activity;
    private BeaconViewModel beaconViewModel;

    public BeaconDetailActionCommand(Activity activity, BeaconViewModel beaconViewModel) {
        this.activity = activity;
        this.beaconViewModel = beaconViewModel;
    }

    @Override
    public void execute() {
        Intent intent = new Intent(activity, BeaconDetailActivity.class);
        intent.putExtra("param_beacon_view_model", beaconViewModel);
        activity.startActivity(intent);
    }
}
