/*
 * Starts SyntonizeBeaconStepOpenActivity and hands it the beacon view model. It uses the same
 * extra key as SyntonizeBeaconActionCommand, which starts the program step instead.
 */
package com.jalmerel.jalmerel.ui.actioncommands;

import android.app.Activity;
import android.content.Intent;

import com.jalmerel.jalmerel.ui.activities.SyntonizeBeaconStepOpenActivity;
import com.jalmerel.jalmerel.ui.viewmodels.BeaconViewModel;

public class SyntonizeBeaconStepOpenActionCommand implements ActionCommand{
    private Activity activity;
    private BeaconViewModel beaconViewModel;

    public SyntonizeBeaconStepOpenActionCommand(Activity activity, BeaconViewModel beaconViewModel){
        this.activity = activity;
        this.beaconViewModel = beaconViewModel;
    }

    @Override
    public void execute() {
        Intent intent = new Intent(activity, SyntonizeBeaconStepOpenActivity.class);
        // The key matches the one used for the program step, so both beacon screens read
        // "param_beaconviewmodel".
        intent.putExtra("param_beaconviewmodel", beaconViewModel);
        activity.startActivity(intent);
    }
}
