/*
 * Starts SyntonizeBeaconStepProgramActivity with a beacon view model as its only extra. It sends
 * the same key as SyntonizeBeaconStepOpenActionCommand, so both beacon screens read the beacon
 * identically.
 */
package com.jalmerel.jalmerel.ui.actioncommands;

import android.app.Activity;
import android.content.Intent;

import com.jalmerel.jalmerel.ui.activities.SyntonizeBeaconStepProgramActivity;
import com.jalmerel.jalmerel.ui.viewmodels.BeaconViewModel;

public class SyntonizeBeaconActionCommand implements ActionCommand {
    private Activity activity;
    private BeaconViewModel beaconViewModel;

    public SyntonizeBeaconActionCommand(Activity activity, BeaconViewModel beaconViewModel){
        this.activity = activity;
        this.beaconViewModel = beaconViewModel;
    }

    @Override
    public void execute() {
        Intent intent = new Intent(activity, SyntonizeBeaconStepProgramActivity.class);
        // The beacon screen must read this exact key to get the view model back.
        intent.putExtra("param_beaconviewmodel",beaconViewModel);
        activity.startActivity(intent);
    }

}
