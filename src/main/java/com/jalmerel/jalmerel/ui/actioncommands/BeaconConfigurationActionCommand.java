/*
 * Chooses the next screen for a beacon from its setup status, either starting an activity directly
 * or running the matching command.
 */
package com.jalmerel.jalmerel.ui.actioncommands;

import android.app.Activity;
import android.content.Intent;

import com.jalmerel.jalmerel.domain.entities.BeaconWithParking;
import com.jalmerel.jalmerel.ui.activities.NewParkingActivity;
import com.jalmerel.jalmerel.ui.viewmodels.BeaconWithParkingViewModel;

public class BeaconConfigurationActionCommand implements ActionCommand {

    Activity activity;
    BeaconWithParkingViewModel beaconWithParkingViewModel;
    boolean hasMoreParkings;

    public BeaconConfigurationActionCommand(Activity activity, BeaconWithParkingViewModel beaconWithParkingViewModel){
        this.activity = activity;
        this.beaconWithParkingViewModel = beaconWithParkingViewModel;
        this.hasMoreParkings = hasMoreParkings;
    }

    @Override
    public void execute() {
        // Statuses are tested in order: NOPARKING opens the new-parking screen with no extras,
        // NOPARKINGLOT starts lot creation for the beacon's parking, NOSINTONIZED starts syncing,
        // and every other status falls through to the detail screen.
        if(beaconWithParkingViewModel.getStatus() == BeaconWithParking.Status.NOPARKING){
            Intent intent = new Intent(activity,NewParkingActivity.class );
            activity.startActivity(intent);
        }
        else if(beaconWithParkingViewModel.getStatus() == BeaconWithParking.Status.NOPARKINGLOT){
            new NewParkingLotActionCommand(activity, beaconWithParkingViewModel.getParkingViewModel()).execute();
        }
        else if(beaconWithParkingViewModel.getStatus() == BeaconWithParking.Status.NOSINTONIZED){
            new SyntonizeBeaconActionCommand(activity,beaconWithParkingViewModel).execute();
        }
        else {
            // BeaconDetailActionCommand takes a BeaconViewModel, so the beacon-with-parking view
            // model is passed on as that type.
            new BeaconDetailActionCommand(activity, beaconWithParkingViewModel).execute();
        }
    }
}
